/*
 * Clears the shared result of the periodic take when the request asks for it.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class RegularTakeResultClearEvent extends ForwardEvent {

	public RegularTakeResultClearEvent() {
	}

	/**
	 * 定期取得結果のクリア
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		String strMsgClean = super.getParameter("msgClean");

		// Only msgClean equal to "0" clears it; a missing or other value leaves the static result
		// in place, and clearing affects every user.
		if(strMsgClean != null){
			if(strMsgClean.equals("0")){
				StaticObject.regularTakeAfterResultEVO = null;

			}

		}
		return msg;
	}
}
