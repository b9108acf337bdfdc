/*
 * Deletes a saved analysis result folder chosen from the list held in the session. The selectIndex
 * parameter picks a save path from FileTakeListEVO; every entry directly inside that folder is
 * deleted, then the folder itself. Success or failure is reported only through a SubmitResultEVO
 * on the request, and the returned message is left unchanged.
 */
package jp.co.prideza.event.analyze.filetake;

import java.io.File;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

public class FileTakeDeleteEvent extends ForwardEvent {

    public MessageInfo execute(){
        // selectIndex must be numeric and a valid position in the list that a select event stored
        // in the session.
        String strSelectIndex = super.getParameter("selectIndex");
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        FileTakeListEVO fileTakeListEVO = (FileTakeListEVO)session.getAttribute("FileTakeListEVO");
        String strSavePath = fileTakeListEVO.getSavePath(intSelectIndex);

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            File fSavePath = new File(strSavePath);
            if(!fSavePath.exists()) {
                throw new Exception("Folder Not Found Error : " + fSavePath.toString());
            }

            File[] files = fSavePath.listFiles();
            // Entries are deleted one level deep. The first entry that cannot be deleted stops the
            // loop, so later entries and the folder itself stay in place and the result is false.
            for(int i=0; i<files.length; i++) {
                if(!files[i].delete()) {
                    throw new Exception("File Delete Error : " + files[i].toString());
                }
            }

            if(!fSavePath.delete()) {
                throw new Exception("Folder Delete Error : " + fSavePath.toString());
            }

            submitResultEVO.setResult(true);
        }catch(Exception ex){
            submitResultEVO.setResult(false);
            Logger.error(this, ex.toString(), ex);
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return msg;
    }

}
