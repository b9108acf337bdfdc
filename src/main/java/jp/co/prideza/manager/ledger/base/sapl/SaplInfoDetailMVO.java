package jp.co.prideza.manager.ledger.base.sapl;

import jp.co.prideza.event.BaseVO;

/**
 * <dl>
 * <dt>SaplInfoDetailMVO.java</dt>
 * <dd>Title:フォーマットデータ変換仕様</dd>
 * <dd>Description:S-APL情報詳細Model</dd>
 * </dl>
 */
public class SaplInfoDetailMVO extends BaseVO {

	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long serialVersionUID = -5534305736853212295L;

	private String m_userName;					// ユーザ名
	private String m_nodeAbsolute;				// ノード
	private String m_version;					// バージョン
	private boolean m_alert;					// アラート

	/**
	 * <dl>
	 * <dt>SaplInfoDetailMVO</dt>
	 * <dd>Method name:コンストラクタ</dd>
	 * <dd>Description:SaplInfoDetailMVOインスタンスを作成する</dd>
	 * </dl>
	 */
	public SaplInfoDetailMVO() {
		super.setThisVO(this);
		// Strings start empty and alert starts false, so the getters return non-null until a
		// setter is given null. The setters store values as given.
		this.m_userName = "";
		this.m_nodeAbsolute = "";
		this.m_version = "";
		this.m_alert = false;
	}

	/**
	 * @return userName
	 */
	public String getUserName() {
		return m_userName;
	}

	/**
	 * @param userName 設定する userName
	 */
	public void setUserName(String userName) {
		this.m_userName = userName;
	}

	/**
	 * @return nodeAbsolute
	 */
	public String getNodeAbsolute() {
		return m_nodeAbsolute;
	}

	/**
	 * @param nodeAbsolute 設定する nodeAbsolute
	 */
	public void setNodeAbsolute(String nodeAbsolute) {
		this.m_nodeAbsolute = nodeAbsolute;
	}

	/**
	 * @return version
	 */
	public String getVersion() {
		return m_version;
	}

	/**
	 * @param version 設定する version
	 */
	public void setVersion(String version) {
		this.m_version = version;
	}

	/**
	 * @return alert
	 */
	public boolean isAlert() {
		return m_alert;
	}

	/**
	 * @param alert 設定する alert
	 */
	public void setAlert(boolean alert) {
		this.m_alert = alert;
	}
}
