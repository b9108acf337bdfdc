/*
 * Shows a saved entry-search result chosen by index from the session-held FileTakeListEVO.
 * getResult reads the numbered .dat files in the chosen folder, one per search condition. Each
 * file becomes an EntrySearchInfoEVO describing the condition and its hit count. The list and an
 * overall has-result flag are placed on the request for the screen.
 */
package jp.co.prideza.event.analyze.filetake;

import java.io.File;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.ExecEntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.ResultExecEntrySearchMVO;

/**
 * エントリー検索結果参照
 *
 */
public class FileTakeEntrySearchViewEvent extends ForwardEvent {

	public MessageInfo execute(){
        String strSelectIndex = super.getParameter("selectIndex");
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        FileTakeListEVO fileTakeListEVO = (FileTakeListEVO)session.getAttribute("FileTakeListEVO");
        String strSavePath = fileTakeListEVO.getSavePath(intSelectIndex);

        EntrySearchRegularInfoEVO entrySearchRegularInfoEVO;

        try {
        	entrySearchRegularInfoEVO = this.getResult(strSavePath);
        }catch(Exception ex){
            Logger.error(this, ex.toString(), ex);
            msg.setURL("ERR_TO_EVENT");
            // A read or cast failure sends the user back to the entry-search selection event with
            // MSG_247. A folder with no numbered files is not a failure.
            msg.addMessage("MSG_247");
            request.setAttribute("nextEvent", "ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT");
            return msg;
        }

        request.setAttribute("EntrySearchRegularInfoEVO", entrySearchRegularInfoEVO);
        request.setAttribute("selectIndex", strSelectIndex);

        return msg;
	}
	
    /**
     * Each pass of the loop reads one saved search and converts only the first element of each
     * condition list into screen fields.
     */
    private EntrySearchRegularInfoEVO getResult(String p_strSavePath) throws Exception{
    	EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = new EntrySearchRegularInfoEVO();
    	
    	try {
    		boolean hasResult = false;
    		ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = new ArrayList<EntrySearchInfoEVO>();
    		// Files are read as 0.dat, 1.dat and so on until the first missing number. For
    		// example, if 0.dat and 1.dat exist but 2.dat does not, two conditions are read and
    		// any 3.dat is ignored.
    		for(int i=0; ; i++) {
    			String strRealPath = p_strSavePath + StaticFinal.PATH_SEPARATOR + String.valueOf(i) + ".dat";
    			
    			File f = new File(strRealPath);    	
    			if(!f.exists()) {
    				break;
    			}
    			
                ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO) ExportUtil.readFileObject(strRealPath);
                ExecEntrySearchMVO execEntrySearchMVO = resultExecEntrySearchMVO.getExecEntrySearchMVO();

            	EntrySearchInfoEVO entrySearchInfoEVO = new EntrySearchInfoEVO();
                // A free-input condition keeps the typed text and the partial-hit flag. Otherwise
                // the named entry is kept, and its value and operator are kept only when value
                // checking was on.
                if(execEntrySearchMVO.getLstFreeInputCheck().get(0)){
                	entrySearchInfoEVO.setIsFreeInputCheck(true);
                	entrySearchInfoEVO.setFreeInput(execEntrySearchMVO.getLstEntryName().get(0));
                    if(execEntrySearchMVO.getLstPartialHit().get(0)){
                    	entrySearchInfoEVO.setIsPartialHit(true);
                    }else{
                    	entrySearchInfoEVO.setIsPartialHit(false);
                    }
                }else{
                	entrySearchInfoEVO.setIsFreeInputCheck(false);
                	entrySearchInfoEVO.setEntryName(execEntrySearchMVO.getLstEntryName().get(0));
                    if(execEntrySearchMVO.getLstValueCheck().get(0)){
                    	entrySearchInfoEVO.setIsValueCheck(true);
                    	entrySearchInfoEVO.setValue(execEntrySearchMVO.getLstValue().get(0));
                    	entrySearchInfoEVO.setOperatorSelect(execEntrySearchMVO.getLstOperatorSelect().get(0));
                    }else{
                    	entrySearchInfoEVO.setIsValueCheck(false);
                    	// Blanks are set rather than nulls when no value condition applies.
                    	entrySearchInfoEVO.setValue("");
                    	entrySearchInfoEVO.setOperatorSelect("");
                    }
                }
                
                // The hit count is the size of the node list, or 0 when the list is absent.
                // hasResult becomes true once any file has at least one hit.
                if(resultExecEntrySearchMVO.getLstNodeAbsolute() != null) {
                	entrySearchInfoEVO.setSearchCount(resultExecEntrySearchMVO.getLstNodeAbsolute().size());
                	if(!resultExecEntrySearchMVO.getLstNodeAbsolute().isEmpty()) {
                		hasResult = true;
                	}
                } else {
                	entrySearchInfoEVO.setSearchCount(0);
                }
                
                lstEntrySearchInfoEVO.add(entrySearchInfoEVO);
    		}
    		
    		entrySearchRegularInfoEVO.setHasResult(hasResult);
    		entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(lstEntrySearchInfoEVO);
    	}catch(Exception ex) {
    		Logger.error(this, ex.toString(), ex);
    		throw ex;
    	}
    	
    	return entrySearchRegularInfoEVO;
    }
}
