package jp.co.prideza.event.util;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.prideza.common.text.HTMLUtil;

/**
 * アプリケーションメッセージ表示用クラス
 */
public class MessageInfo {
	
	/**
	 * 戻るボタン押下の場合の戻り先URL
	 */
	private String m_strReturnURL;
	
	/**
	 * 画面のメッセージ一覧
	 */
	private ArrayList<String> m_lstMassageList;
	
	/**
	 * メッセージ表示用ロケール
	 */
	private Locale m_locale;
	
	/**
	 * Hidden so that every instance has a locale for message lookup.
	 */
	private MessageInfo() {
		
	}
	
	/**
	 * コンストラクタ
	 * @param p_locale Locale メッセージ表示用ロケール
	 */
	public MessageInfo(Locale p_locale) {
		m_locale = p_locale;
		// Starts as an empty string, not null.
		m_strReturnURL = new String();
		m_lstMassageList = new ArrayList<String>();
	}
	
	/**
	 * URLをセットする（戻るボタン押下の場合のリクエスト先のパス）
	 * @param p_returnURL String URL
	 */
	public void setURL(String p_returnURL) {
		m_strReturnURL = p_returnURL;
	}
	
	/**
	 * メッセージを追加する
	 * @param p_strMsgID String メッセージID(MSG_XXXX)
	 */
	public void addMessage(String p_strMsgID) {
		addMessage(p_strMsgID,null);
	}
	
	/**
	 * メッセージを追加する
	 * @param p_strMsgID String メッセージID(MSG_XXXX)
	 * @param p_strItem String 項目名
	 */
	public void addMessage(String p_strMsgID,String p_strItem) {
		// The message is resolved to text when added, using the constructor's locale.
		m_lstMassageList.add(HTMLUtil.getMsg(p_strMsgID,p_strItem,m_locale));
	}
	
	/**
	 * 1か所のみ置き換えるメッセージを追加する
	 * @param p_strMsgID  String メッセージID(MSG_XXXX)
	 * @param p_strItem String 項目名
	 * @param p_strSub String 変換後メッセージ
	 */
	public void addMessageWithSub(String p_strMsgID,String p_strItem,String p_strSub) {
		m_lstMassageList.add(HTMLUtil.getMsg(p_strMsgID,p_strItem,p_strSub,m_locale));
	}
	
	/**
	 * 1か所のみ置き換えるメッセージを追加する
	 * @param p_strMsgID  String メッセージID(MSG_XXXX)
	 * @param p_strSub String 変換後メッセージ
	 */
	public void addMessageWithSub(String p_strMsgID,String p_strSub) {
		m_lstMassageList.add(HTMLUtil.getMsg(p_strMsgID,null,p_strSub,m_locale));
	}

	/**
	 * メッセージをクリアする
	 */
	public void clearMessage() {
		// Leaves the return URL unchanged.
		m_lstMassageList.clear();
	}
	/**
	 * 戻るボタン押下の場合の戻り先URLを取得する
	 * @return String URL
	 */
	public String getURL() {
		return m_strReturnURL;
	}
	
	/**
	 * 画面のメッセージ一覧を取得
	 * @return ArrayList<String> メッセージ一覧
	 */
	public ArrayList<String> getMessage() {
		// Returns the internal list itself, so changes by the caller alter this instance.
		return m_lstMassageList;
	}
}
