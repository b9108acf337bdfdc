package jp.co.prideza.event.ledger.asset.common.sapl;

import jp.co.prideza.event.BaseVO;

/**
 * <PRE>
 *
 * SAPL詳細情報を保持するEVOクラスです。
 *
 * </PRE>
 */
public class SaplInfoDetailEVO extends BaseVO {

    /** serialVersionUID */
	private static final long serialVersionUID = 6286510254984455011L;

    /** ユーザ名 */
    private String m_userName;

    /** ノード・絶対値 */
    private String m_nodeAbsolute;

    /** バージョン */
    private String m_version;

    /** アラートフラッグ */
    private boolean m_alert;

    /**
     * コンストラクタ
     */
    public SaplInfoDetailEVO() {

        // This instance is passed to BaseVO before any field is set.
        super.setThisVO(this);

        // Fields default to empty strings and false, so an unfilled detail has blank values rather
        // than null.
        this.m_userName = "";
        this.m_nodeAbsolute = "";
        this.m_version = "";
        this.m_alert = false;
    }

    /**
     * ユーザ名
     *
     * @return m_userName
     */
    public String getUserName() {
        return this.m_userName;
    }
    /**
     * ユーザ名
     *
     * @param p_userName セットする userName
     */
    public void setUserName(String p_userName) {
        // The setters store the given value unchanged, including null, so the empty default holds
        // only until a setter is called.
        this.m_userName = p_userName;
    }
    /**
     * ノード・絶対値
     *
     * @return m_nodeAbsolute
     */
    public String getNodeAbsolute() {
        return this.m_nodeAbsolute;
    }
    /**
     * ノード・絶対値
     *
     * @param p_nodeAbsolute セットする nodeAbsolute
     */
    public void setNodeAbsolute(String p_nodeAbsolute) {
        this.m_nodeAbsolute = p_nodeAbsolute;
    }
    /**
     * バージョン
     *
     * @return m_version
     */
    public String getVersion() {
        return this.m_version;
    }
    /**
     * バージョン
     *
     * @param p_version セットする version
     */
    public void setVersion(String p_version) {
        this.m_version = p_version;
    }
    /**
     * アラートフラッグ
     *
     * @return m_alert
     */
    public boolean isAlert() {
        // This returns the alert flag exactly as copied from the manager row.
        return this.m_alert;
    }
    /**
     * アラートフラッグ
     *
     * @param p_alert セットする alert
     */
    public void setAlert(boolean p_alert) {
        this.m_alert = p_alert;
    }
}
