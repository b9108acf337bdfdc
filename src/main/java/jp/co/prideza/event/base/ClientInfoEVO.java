package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * クライアント情報を格納するEVO
 */
public class ClientInfoEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 572259780649365963L;

	//*******************************
	//メンバ変数
	//*******************************
	/** キー */
	private String m_strKey;
	/** 1つ目のIPアドレス */
	private String m_strIP1;
	/** 2つ目のIPアドレス */
	private String m_strIP2;
	/** 3つ目のIPアドレス */
	private String m_strIP3;
	/** 4つ目のIPアドレス */
	private String m_strIP4;
	/** IPアドレス */
	private String m_strIP;
	/** PC名 */
	private String m_strPCName;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public ClientInfoEVO() {
		// All fields start as empty strings, not null, until a setter stores null.
		super();
		super.setThisVO(this);
		m_strKey = "";
		m_strIP1 = "";
		m_strIP2 = "";
		m_strIP3 = "";
		m_strIP4 = "";
		// The whole IP is a separate field: setting IP1 to IP4 does not rebuild it, and setting it
		// does not split it into the four parts.
		m_strIP = "";
		m_strPCName	= "";
	}

	/**
	 * キーを設定する。
	 * @param p_strKey キー
	 */
	public void setKey(final String p_strKey) {
		// No setter validates its value; any string, including an empty one, is stored as given.
		m_strKey = p_strKey;
	}
	/**
	 * キーを取得する。
	 * @return キー
	 */
	public String getKey() {
		return m_strKey;
	}

	/**
	 * 1つ目のIPアドレスを設定する。
	 * @param p_strIP1 1つ目のIPアドレス
	 */
	public void setIP1(final String p_strIP1) {
		m_strIP1 = p_strIP1;
	}
	/**
	 * 1つ目のIPアドレスを取得する。
	 * @return 1つ目のIPアドレス
	 */
	public String getIP1() { return m_strIP1; }

	/**
	 * 2つ目のIPアドレスを設定する。
	 * @param p_strIP2 2つ目のIPアドレス
	 */
	public void setIP2(final String p_strIP2) { m_strIP2 = p_strIP2; }
	/**
	 * 2つ目のIPアドレスを取得する。
	 * @return 2つ目のIPアドレス
	 */
	public String getIP2() { return m_strIP2; }

	/**
	 * 3つ目のIPアドレスを設定する。
	 * @param p_strIP3 3つ目のIPアドレス
	 */
	public void setIP3(final String p_strIP3) { m_strIP3 = p_strIP3; }
	/**
	 * 3つ目のIPアドレスを取得する。
	 * @return 3つ目のIPアドレス
	 */
	public String getIP3() { return m_strIP3; }

	/**
	 * 4つ目のIPアドレスを設定する。
	 * @param p_strIP4 4つ目のIPアドレス
	 */
	public void setIP4(final String p_strIP4) { m_strIP4 = p_strIP4; }
	/**
	 * 4つ目のIPアドレスを取得する。
	 * @return 4つ目のIPアドレス
	 */
	public String getIP4() { return m_strIP4; }

	/**
	 * IPアドレスを設定する。
	 * @param p_strIP IPアドレス
	 */
	public void setIP(final String p_strIP) { m_strIP = p_strIP; }
	/**
	 * IPアドレスを取得する。
	 * @return IPアドレス
	 */
	public String getIP() { return m_strIP; }

	/**
	 * PC名を設定する。
	 * @param p_strPCName PC名
	 */
	public void setPCName(final String p_strPCName) { m_strPCName = p_strPCName; }
	/**
	 * PC名を取得する。
	 * @return PC名
	 */
	public String getPCName() { return m_strPCName; }

}
