/*
 * Validates the entry name typed or chosen for the entry search being edited in the session and
 * stores it in that EVO. Rejected names send the user back to the entry re-input event with a
 * message.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * フォワードイベントクラス。
 * エントリー検索分類登録イベント。<br>
 * エントリー検索分類、属性を選択するイベントです。<br>
 */
public class EntrySearchTypeInputEvent extends ForwardEvent{

	/**
	 * エントリー検索分類、属性入力を行います。<br>
	 * 入力値をセッションのEVOに設定し、チェックします。<br>
	 * 
	 * <ol>
	 * 	<li>	リクエストから自由入力か否かを取得する</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		EntrySearchInfoEVO entrySearchInfoEVO;
		String strInputEntryName;	
		int intMaxEntryName;	
		
		//EVOを取得
		entrySearchInfoEVO = (EntrySearchInfoEVO)session.getAttribute("EditEntrySearchInfoEVO");
		//リクエスト文字列をチェックする
		if("1".equals(super.getParameter("freeInputCheck"))){
			//自由入力の場合
			strInputEntryName = super.getParameter("entryFreeString");
			// The name is stored before it is checked, so a rejected value stays in the EVO for
			// the re-input screen.
			entrySearchInfoEVO.setFreeInput(strInputEntryName);
		}else{
			//選択した場合
			strInputEntryName = super.getParameter("entryName");
			entrySearchInfoEVO.setEntryName(strInputEntryName);
		}
		intMaxEntryName = 128;
		//エントリー名をチェック
		if(strInputEntryName.length()==0){
			msg.addMessage("MSG_037");
			msg.setURL("ERR_TO_EVENT");
			super.request.setAttribute("nextEvent","ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
			return msg;
		}else if(strInputEntryName.indexOf("=") != -1){
		    msg.addMessage("MSG_317");
		    msg.setURL("ERR_TO_EVENT");
		    super.request.setAttribute("nextEvent","ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
		    return msg;
		}else if(strInputEntryName.length() > intMaxEntryName){
		    msg.addMessageWithSub("MSG_214","MSG_208",intMaxEntryName+"");
		    msg.setURL("ERR_TO_EVENT");
		    super.request.setAttribute("nextEvent","ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
		    return msg;
		}
	    return msg;
	}
}
