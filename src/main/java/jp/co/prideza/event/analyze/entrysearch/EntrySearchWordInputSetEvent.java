/*
 * Takes a keyword for entry-name lookup and stores it on the entry search being edited in the
 * session. After validation it asks LedgerHelpManager for matching candidate entry names. The
 * candidates and the keyword go into a new EntryListEVO in the session, and the toEntrySelect
 * request flag tells the next page to show the entry selection list.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.entryselect.EntryListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerHelpManager;

/**
 * フォワードイベントクラス。
 * エントリー検索分類選択イベント。<br>
 * エントリー検索欄候補を取得するイベントです。<br>
 */
public class EntrySearchWordInputSetEvent extends ForwardEvent {

	/**
	 * エントリー検索欄ワード入力画面でのエントリー選択画面を表示します。<br>
	 * エントリー選択で使用するEVOのセットを行います。<br>
	 * <br>
	 * <ol>
	 * 	<li>リクエストの文字をEntrySearchInfoEVOのEntryKeyWordにセット</li>
	 * 	<li>リクエストの文字をEntryListEVOのFieldNameにセット</li>
	 *  <li>EntrySearchInfoEVOのEntryKeyWordから候補単語のリストを取得</li>
	 *  <li>取得した候補単語のリストをEntryListEVOにセット</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		EntrySearchInfoEVO entrySearchInfoEVO;
		EntryListEVO entryListEVO;
		String strKeyWard;
		int intKeyWordLength;
		
		//リクエストからエントリーワード、セッションからEntrySearchInfoEVOを取得
		strKeyWard = super.getParameter("entryKeyword");		
		entrySearchInfoEVO = (EntrySearchInfoEVO)session.getAttribute("EditEntrySearchInfoEVO");		
		//リクエストオブジェクトよりエントリーワードを設定//
		entrySearchInfoEVO.setEntryKeyWard(strKeyWard);
		intKeyWordLength = strKeyWard.length();

		// A keyword needs at least two characters: a one-letter keyword gives MSG_218, and one
		// containing "=" gives MSG_317. Both return to the word input event without querying.
		if(intKeyWordLength<2){
			msg.addMessage("MSG_218");
			msg.setURL("ERR_TO_EVENT");
			super.request.setAttribute("nextEvent","ENTRY_SEARCH_WORD_INPUT_EVENT");
			return msg;
		}else if(strKeyWard.indexOf("=") != -1){
		    msg.addMessage("MSG_317");
		    msg.setURL("ERR_TO_EVENT");
		    super.request.setAttribute("nextEvent","ENTRY_SEARCH_WORD_INPUT_EVENT");
		    return msg;
		}
		
		//EVOの生成
		entryListEVO = new EntryListEVO();
		
		try{
			entryListEVO.setEntryList(this.getCandidateEntryList(strKeyWard));
			entryListEVO.setFieldName(strKeyWard);
		}catch(Exception ex){
			//エラーが起きた場合ダイアログを閉じる
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		//セッションにEVOを設定
		session.setAttribute("EntryListEVO",entryListEVO);
		request.setAttribute("toEntrySelect","1");
		return msg;
	}

	/**
	 * エントリー候補文字の取得を行います。<br>
	 * <br>
	 * <ol>
	 * 	<li>LedgerHelpManagerのgetListSearchEntiryメソッドを呼び出す</li>
	 * 	<li>取得したVOListを候補単語のListに変換する</li>
	 * </ol>
	 * 
	 * @param p_strKeyWard 検索単語
	 * @return ArrayList 候補単語リスト
	 */
	private ArrayList<String> getCandidateEntryList(String p_strKeyWard) throws Exception{
		ArrayList<String> lstCandidate = new ArrayList<String>();
		try{
			super.makeBridge(LedgerHelpManager.class);
			// The keyword is passed unchanged. The returned VOList is turned into a list of
			// strings by getListFromVOList and cast, and any failure is logged and rethrown to
			// execute.
			VOList getVOList = super.execMethod("getListSearchEntiry", super.getSimpleVO(p_strKeyWard));
			super.finish();
			//戻り値を入れ替える
			lstCandidate = (ArrayList<String>)super.getListFromVOList(getVOList);
		}catch(Exception ex){
			//コンソールへの出力
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
		return lstCandidate;
	}
}
