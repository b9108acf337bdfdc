/*
 * Stores the chosen DAT file kind in the session with no file path yet: 1 when datfileKind is "1"
 * and 2 otherwise. A missing parameter throws, is printed, and leaves the session unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class softwareDicImportInputEvent extends ForwardEvent {

	public MessageInfo execute() {
		
		try {
			
			String datfileKind = (String)super.getParameter("datfileKind");			// ファイル種類

			int    idatfileKind;

			if (datfileKind.equals("1")) {
				idatfileKind = 1;
			}
			else {
				idatfileKind = 2;
			}
			
			SoftwareDicImportFileNameVO datfileVO = new SoftwareDicImportFileNameVO(idatfileKind, null);
			session.setAttribute("SoftwareDicImportFileNameVO", datfileVO);
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
			
		return msg;
		
	}
}
