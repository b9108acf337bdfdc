package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 自動送信情報を管理するEVO<br>
 */
public class AutoSendControlEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = -6175849847104023737L;

	//*******************************
	//メンバ変数
	//*******************************
	/** メール送信制御フラグ */
	private boolean m_isMailSend;
	/** ネット送信制御フラグ */
	private boolean m_isNetSend;
	/** 件名 */
	private String m_strSubject;
	/** メール本文 */
	private String m_strMessage;
	/** ネット送信文 */
	private String m_strNetSendMessage;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public AutoSendControlEVO() {
		// Both send flags start false and all texts start empty, so a new instance requests
		// neither mail nor network sending.
		super();
		super.setThisVO(this);
		m_isMailSend = false;
		m_isNetSend = false;
		m_strSubject = "";
		m_strMessage = "";
		m_strNetSendMessage = "";
	}

	/**
	 * メール送信制御フラグを設定する。<br>
	 * @param p_isMailSend メール送信制御フラグ
	 */
	public void setIsMailSend(final boolean p_isMailSend) {
		// The mail flag and the network flag are independent; either, both or neither may be set.
		m_isMailSend = p_isMailSend;
	}
	/**
	 * メール送信制御フラグを取得する。<br>
	 * @return メール送信制御フラグ
	 */
	public boolean isMailSend() {
		return m_isMailSend;
	}

	/**
	 * ネット送信制御フラグを設定する。<br>
	 * @param p_isNetSend ネット送信制御フラグ
	 */
	public void setIsNetSend(final boolean p_isNetSend) {
		m_isNetSend = p_isNetSend;
	}
	/**
	 * ネット送信制御フラグを取得する。<br>
	 * @return ネット送信制御フラグ
	 */
	public boolean isNetSend() {
		return m_isNetSend;
	}

	/**
	 * 件名を設定する。<br>
	 * @param p_strSubject 件名
	 */
	public void setSubject(final String p_strSubject) {
		m_strSubject = p_strSubject;
	}
	/**
	 * 件名を取得する。<br>
	 * @return 件名
	 */
	public String getSubject() {
		return m_strSubject;
	}

	/**
	 * メール本文を設定する。<br>
	 * @param p_strMessage メール本文
	 */
	public void setMessage(final String p_strMessage) {
		m_strMessage = p_strMessage;
	}
	/**
	 * メール本文を取得する。<br>
	 * @return メール本文
	 */
	public String getMessage() {
		return m_strMessage;
	}

	/**
	 * ネット送信文を設定する。<br>
	 * @param p_strNetSendMessage ネット送信文
	 */
	public void setNetSendMessage(final String p_strNetSendMessage) {
		// The network send text is kept apart from the mail body, so each channel can carry its
		// own wording.
		m_strNetSendMessage = p_strNetSendMessage;
	}
	/**
	 * ネット送信文を取得する。<br>
	 * @return ネット送信文
	 */
	public String getNetSendMessage() {
		return m_strNetSendMessage;
	}

}
