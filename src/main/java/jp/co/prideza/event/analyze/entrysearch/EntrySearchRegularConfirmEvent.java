/*
 * Checks, before the regular-search confirmation page, that the EntrySearchRegularInfoEVO held in
 * the session still has at least one entry search. An empty list sends the user back to the
 * regular input event with message MSG_154.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * フォワードイベントクラス。
 * エントリー検索定期実行内容確認イベントクラス。<br>
 * 定期的に実行するエントリー情報一覧の確認イベントです。<br>
 */
public class EntrySearchRegularConfirmEvent extends ForwardEvent{

	/**
	 * エントリー検索定期実行内容の確認を行います。<br>
	 *
	 * <br>
	 * <ol>
	 * 	<li>セッションからEntrySearchRegularInfoEVOを取得</li>
	 * 	<li>エントリー検索個別情報が1件も無い場合はエラー</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		EntrySearchRegularInfoEVO entrySearchRegularInfoEVO;
		ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO;

		//セッションからEntrySearchRegularInfoEVOを取得
		entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute("EntrySearchRegularInfoEVO");
		//EntrySearchRegularInfoEVOからエントリー検索個別情報を取得
		lstEntrySearchInfoEVO = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
		//取得したエントリー検索個別情報が1件も存在しない場合エラー
		//エントリー検索イベントへ遷移する
		if(lstEntrySearchInfoEVO.isEmpty()){
			// The error path goes through ERR_TO_EVENT, and the nextEvent request attribute names
			// the event that route runs next.
			super.msg.addMessage("MSG_154");
			super.msg.setURL("ERR_TO_EVENT");
			super.request.setAttribute("nextEvent", "ENTRY_SEARCH_REGULAR_INPUT_EVENT");
			return msg;
		}
		return msg;
	}
}
