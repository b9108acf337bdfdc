/*
 * Stores the chosen import file kind and a work file path under the temp directory in the session
 * as "SoftwareDicImportFileNameVO".
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class softwareDicImportInput01Event extends ForwardEvent {

    @Override
    public MessageInfo execute() {
        SoftwareDicImportFileNameVO datfileVO;
        int idatfileKind;

        try {
            String strdatfileKind = super.getParameter("datfileKind");
            // "1" maps to kind 1 and any other value to 2; a null parameter makes equals throw,
            // which is printed and leaves the session untouched.
            idatfileKind = strdatfileKind.equals("1") ? 1:2;

            String tempPath = System.getProperty("java.io.tmpdir");
            tempPath = tempPath + "\\work.dat";
            datfileVO = new SoftwareDicImportFileNameVO(idatfileKind,tempPath);
            session.setAttribute("SoftwareDicImportFileNameVO",datfileVO);

        }catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}
