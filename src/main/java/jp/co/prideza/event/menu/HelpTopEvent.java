/*
 * Performs no processing for the help top request and returns the inherited message as it stands.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class HelpTopEvent extends ForwardEvent {

	public HelpTopEvent() {
	}

	/**
	 * ヘルプ トップイベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 **/
	public MessageInfo execute(){
		return msg;
	}
}
