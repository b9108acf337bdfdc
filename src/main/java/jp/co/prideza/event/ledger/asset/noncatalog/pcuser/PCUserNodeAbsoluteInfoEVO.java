package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.event.BaseVO;

/** <p>
 * ノード情報絶対情報EVO
 * <br>処理概要：PCユーザー台帳からノード情報を検索する際のHTTPリクエストから情報を取得するクラス。
 * </p>
 */
public class PCUserNodeAbsoluteInfoEVO extends BaseVO {

	/**
	 * This class only carries node lookup values from the request. It does no validation or
	 * parsing.
	 */
	private static final long serialVersionUID = 8210669536378729686L;

	// ********************* クラスフィールド変数 **************************************
	private String m_strIP;           // IPアドレス
	private String m_strMAC;          // MACアドレス
	private String m_strPcName;       // PC名
	private String m_strPcID;         // 個体識別番号
	private String m_strMotherBoardID;// マザーボード識別番号

	/* ************************************************************************
	* コンストラクター
	* **********************************************************************/
	/**
	 * [コンストラクター]<br>
	 */
	public PCUserNodeAbsoluteInfoEVO() {
		super.setThisVO(this);

		// 初期化
		m_strIP            = "";
		m_strMAC           = "";
		m_strPcName        = "";
		m_strPcID          = "";
		m_strMotherBoardID = "";
	}

	/**
	 * IPアドレスを設定します.<br>
	 *
	 * @param p_strIP IPアドレス
	 */
	public void setIP(String p_strIP) {
		// The value is stored as given, with no check of address format. The same holds for the
		// other setters.
		this.m_strIP = p_strIP;
	}

	/**
	 * IPアドレスを取得します.<br>
	 *
	 * @return IPアドレス
	 */
	public String getIP() {
		return this.m_strIP;
	}

	/**
	 * MACアドレスを設定します.<br>
	 *
	 * @param p_strMAC MACアドレス
	 */
	public void setMAC(String p_strMAC) {
		this.m_strMAC = p_strMAC;
	}

	/**
	 * MACアドレスを取得します.<br>
	 *
	 * @return MACアドレス
	 */
	public String getMAC() {
		return this.m_strMAC;
	}

	/**
	 * PC名を設定します.<br>
	 *
	 * @param p_strPcName PC名
	 */
	public void setPcName(String p_strPcName) {
		this.m_strPcName = p_strPcName;
	}

	/**
	 * PC名を取得します.<br>
	 *
	 * @return PC名
	 */
	public String getPcName() {
		return this.m_strPcName;
	}

	/**
	 * 個体識別番号を設定します.<br>
	 *
	 * @param p_strPcID 個体識別番号
	 */
	public void setPcID(String p_strPcID) {
		this.m_strPcID = p_strPcID;
	}

	/**
	 * 個体識別番号を取得します.<br>
	 *
	 * @return 個体識別番号
	 */
	public String getPcID() {
		return this.m_strPcID;
	}

	/**
	 * マザーボード識別番号を設定します.<br>
	 *
	 * @param p_strMotherBoardID マザーボード識別番号
	 */
	public void setMotherBoardID(String p_strMotherBoardID) {
		this.m_strMotherBoardID = p_strMotherBoardID;
	}

	/**
	 * マザーボード識別番号を取得します.<br>
	 *
	 * @return マザーボード識別番号
	 */
	public String getMotherBoardID() {
		return this.m_strMotherBoardID;
	}
}
