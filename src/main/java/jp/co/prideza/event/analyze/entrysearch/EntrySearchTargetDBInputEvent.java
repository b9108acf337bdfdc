/*
 * Shows the target-database input screen for an entry search; execute changes no state and returns
 * the shared message as it is.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * フォワードイベントクラス。
 * エントリー検索対象DB入力イベントクラス。<br>
 * エントリー検索を行うDBについてのイベントです。<br>
 */
public class EntrySearchTargetDBInputEvent extends ForwardEvent {

	/**
	 * エントリー検索対象DB入力画面表示を行います。<br>
	 * 
	 */
	public MessageInfo execute(){
		return msg;
	}
	
}
