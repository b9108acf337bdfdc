package jp.co.prideza.event.analyze.filetake;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class FileTakeEntrySearchSelectEvent extends ForwardEvent {

	public MessageInfo execute() {
		SequencedHashMap<String, String> shmAnalyze = new SequencedHashMap<String, String>();
		try {
            String strFolderName = StaticObject.serverAbsolutePathCollections.getAnalyzeResultFolderPath()
                                   + StaticFinal.PATH_SEPARATOR + "entrySearchResult";
            // The map order fixes the index that later view and delete requests send as
            // selectIndex.
            shmAnalyze = ExportUtil.getPathMapByFolderNameIs_yyyyMMddHHmmss(strFolderName);
        }catch(Exception ex){
            msg.setURL("SYSTEM_ERR");
            Logger.error(this, ex.toString(), ex);
            return msg;
        }

        // With no saved results, the user goes back to the file-take selection with MSG_246
        // instead of an empty list.
        if(shmAnalyze.isEmpty()){
            msg.setURL("ERR_TO_EVENT");
            msg.addMessage("MSG_246");
            request.setAttribute("nextEvent", "ANALYZE_FILE_TAKE_SELECT_EVENT");
            return msg;
        }

        FileTakeListEVO takeListEVO = new FileTakeListEVO();
        takeListEVO.setAnalyzeMap(shmAnalyze);
        takeListEVO.setLimit(super.getSystemDefineValueMVO().getAnalysisResultFileLimit());


        // セッションにセット
        session.setAttribute("FileTakeListEVO", takeListEVO);

        return msg;
	}

}
