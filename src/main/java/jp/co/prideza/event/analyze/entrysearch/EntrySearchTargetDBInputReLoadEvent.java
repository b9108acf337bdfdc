/*
 * Keeps the entry search being edited under the session key EditEntrySearchInfoEVO and applies to
 * it the database chosen in DBHistoryInfoEVO, when one is present.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * フォワードイベントクラス。
 * エントリー検索対象DB入力再読み込みイベントクラス。<br>
 * 選択されたDBを画面に表示するイベントです。<br>
 */
public class EntrySearchTargetDBInputReLoadEvent extends ForwardEvent{

	/**
	 * エントリー検索対象DB入力再読み込み画面表示を行います。<br>
	 * 
	 * <ol>
	 * 	<li>エントリー検索対象DB入力で再読み込みするか通常の遷移かを判断</li>
	 * 	<li>選択したDBの情報をセッションに設定する</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		EntrySearchInfoEVO editEVO;
		DBHistoryInfoEVO historyInfoEVO;
		
		//EVOの取得・設定
		editEVO = (EntrySearchInfoEVO)session.getAttribute("EditEntrySearchInfoEVO");
		//読み込みチェック
		if(editEVO==null){
			editEVO = (EntrySearchInfoEVO)session.getAttribute("EntrySearchInfoEVO");
			session.setAttribute("EditEntrySearchInfoEVO",editEVO);
			session.removeAttribute("EntrySearchInfoEVO");
		}
		historyInfoEVO = (DBHistoryInfoEVO)session.getAttribute("DBHistoryInfoEVO");
		if(historyInfoEVO!=null){
			//選択したDBの情報を設定
			editEVO.setTargetDBHistoryInfoEVO(historyInfoEVO);
		}
		session.setAttribute("EditEntrySearchInfoEVO",editEVO);
		session.setAttribute("DBHistoryInfoEVO",historyInfoEVO);
		return msg;
	}
	
}
