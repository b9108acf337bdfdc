/*
 * Holds one row of license detail for display: a software classification, how many machines have
 * it installed, the purchased license count, the usable license count, and copy and warning flags.
 * The constructor sets every field to an empty string, zero or false, so a new row reads as empty
 * rather than null.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

/**
 * @description 台帳種別ごとのライセンス情報詳細画面表示VO
 */
public class LicenseInfoDetailMVO extends BaseVO {

	private static final long serialVersionUID = 6653382771320814979L;

	/** ソフト分類名称 */
	private String m_strAppClassification;

	/** インストール台数 */
	private int m_intInstalledMachine;

	/** 購入ライセンス数 */
	private String m_strBuyLicense;
	
	/** 使用可能ライセンス数 */
	private int m_intUsableLicense;

	/** コピーフラグ */
	private boolean m_isCopy;
	
	/** ライセンス警告フラグ */
	private boolean m_isLicenseWarnig;

	/** コンストラクタ */
	public LicenseInfoDetailMVO() {
		setThisVO(this);
		m_strAppClassification = "";
		m_intInstalledMachine = 0;
		m_strBuyLicense = "";
		m_intUsableLicense = 0;
		m_isCopy = false;
		m_isLicenseWarnig = false;
	}
	
	public void setAppClassification(String p_strAppClassification){
		m_strAppClassification = p_strAppClassification;
	}

	public void setInstalledMachine(int p_intInstalledMachine){
		m_intInstalledMachine = p_intInstalledMachine;
	}

	/**
	 * The purchased count is kept as a String, while the installed and usable counts are ints;
	 * code that compares them must parse this value first.
	 */
	public void setBuyLicense(String p_strBuyLicense){
		m_strBuyLicense = p_strBuyLicense;
	}
	
	public void setUsableLicense(int p_intUsableLicense) {
		m_intUsableLicense = p_intUsableLicense;
	}
	
	/**
	 * Paired with the getter isCopy, so the boolean property uses is-style naming.
	 */
	public void setIsCopy(boolean p_isCopy) {
		m_isCopy = p_isCopy;
	}

	public String getAppClassification(){
		return m_strAppClassification;
	}

	public int getInstalledMachine(){
		return m_intInstalledMachine;
	}

	public String getBuyLicense(){
		return m_strBuyLicense;
	}
	
	public int getUsableLicense() {
		return m_intUsableLicense;
	}
	
	public boolean isCopy() {
		return m_isCopy;
	}
	
	public void setIsLicenseWarning(boolean isLicenseWarning) {
		m_isLicenseWarnig = isLicenseWarning;
	}
	
	public boolean isLicenseWarning() {
		return m_isLicenseWarnig;
	}
	
}//class
