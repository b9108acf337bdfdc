/*
 * A serializable value object that holds the license warning count as text, shared by the display,
 * edit and submit events through the session.
 */
package jp.co.prideza.event.maintenance.system.licensewarning;

import jp.co.prideza.event.BaseVO;

/**
 *ライセンス警告通知数設定用EVOです。<BR>
 */
public class LicenseWarningInfoEVO extends BaseVO {

	/** Serializable */
    private static final long serialVersionUID = 4858546093319615125L;
    
    /** ライセンス警告通知数 */
    private String m_strLicenseWarningCount;

    /**
     * コンストラクター
     */
    public LicenseWarningInfoEVO() {
        // 自分自身をセットする
        super.setThisVO( this );
        // 予めデータを設定
        m_strLicenseWarningCount = "";
    }

    /**
     * ライセンス警告通知数を設定します。<BR>
     * @param   p_strLicenseWarningCount 警告通知数
     */
    public void setLicenseWarningCount( String p_strLicenseWarningCount ) {
        // Accepts any text, including an empty or non-numeric string;
        // LicenseWarningChangeSubmitEvent validates it only after it has been set.
        m_strLicenseWarningCount = p_strLicenseWarningCount;
    }

    /**
     * ライセンス警告通知数を取得します。<BR>
     * @return  警告通知数
     */
    public String getLicenseWarningCount() {
        // Returns "" when nothing has been set since construction.
        return m_strLicenseWarningCount;
    }

}
