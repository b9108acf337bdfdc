/*
 * Takes the same steps as the logout event: when the base event reports a current login ID, that
 * account is logged as logged out, and the message returns unchanged.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class PopupEvent extends ForwardEvent {

	public PopupEvent() {
	}

	/**
	 * ログアウトイベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		// ログアウト対象のユーザIDを取得し、ログ出力する
		String strAccount = super.getNowLonginID();

		if (strAccount !=null) {
			Logger.info(this, "\"" + strAccount + "\"" + " Logged out");
		}
		return msg;
	}
}
