/*
 * Does no processing of its own and returns the inherited message as it is, leaving forwarding to
 * the base event for the forced-logout confirmation step.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class CompulsionLogoutConfirmEvent extends ForwardEvent {

	public CompulsionLogoutConfirmEvent() {
	}


	/**
	 * コンパルション ログアウト コンファームイベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		return msg;
	}
}
