package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.event.BaseVO;

/**
 * ライセンス情報(詳細)のVOです。 ライセンスの一覧に出力する情報を持ちます。
 * 
 * 
 */
public class LicenseInfoDetailEVO extends BaseVO {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 3258413932623181616L;

	/** アプリケーション分類 表示用 */
	private String m_strAppClassification;
	/** インストールマシン数 表示用 */
	private int m_intInstalledMachine;
	/** 購入ライセンス 表示用 */
	private String m_strBuyLicense;
	/** 使用可能ライセンス 表示用 */
	private int m_intUsableLicense;
	/** インストールマシン数と使用可能ライセンス数の不整合フラグ */
	private boolean m_isCopy;
	/** 警告フラグ */
	private boolean m_isLicenseWarnig;

	/** 削除フラグ */
	private boolean m_isDelete;

	/**
	 * コンストラクタです。
	 */
	public LicenseInfoDetailEVO() {
		super.setThisVO(this);
		// Strings start as "" and numbers as 0, so an unset field is never null.
		this.m_strAppClassification = "";
		this.m_intInstalledMachine = 0;
		this.m_strBuyLicense = "";
		this.m_intUsableLicense = 0;
		this.m_isCopy = false;
		this.m_isLicenseWarnig = false;
		this.m_isDelete = false;
	}

	/**
	 * アプリケーション分類をセットします。
	 * 
	 * @param p_strAppClassification
	 *            アプリケーション分類
	 */
	public void setAppClassification(String p_strAppClassification) {
		this.m_strAppClassification = p_strAppClassification;
	}

	/**
	 * アプリケーション分類を返します。
	 * 
	 * @return アプリケーション分類
	 */
	public String getAppClassification() {
		return m_strAppClassification;
	}

	/**
	 * インストールマシン数をセットします。
	 * 
	 * @param p_intInstalledMachine
	 *            インストールマシン数
	 */
	public void setInstalledMachine(int p_intInstalledMachine) {
		this.m_intInstalledMachine = p_intInstalledMachine;
	}

	/**
	 * インストールマシン数を返します。
	 * 
	 * @return インストールマシン数
	 */
	public int getInstalledMachine() {
		return m_intInstalledMachine;
	}

	/**
	 * 購入ライセンスをセットします。
	 * 
	 * @param p_strBuyLicense
	 *            購入ライセンス
	 */
	public void setBuyLicense(String p_strBuyLicense) {
		// During import, the value has already passed the byte-length and isHalfLong checks. It
		// stays a string.
		this.m_strBuyLicense = p_strBuyLicense;
	}

	/**
	 * 購入ライセンスを返します。
	 * 
	 * @return 購入ライセンス
	 */
	public String getBuyLicense() {
		return m_strBuyLicense;
	}

	/**
	 * 使用可能ライセンスをセットします。
	 * 
	 * @param p_intUsableLicense
	 *            使用可能ライセンス
	 */
	public void setUsableLicense(int p_intUsableLicense) {
		this.m_intUsableLicense = p_intUsableLicense;
	}

	/**
	 * 使用可能ライセンスを返します。
	 * 
	 * @return 使用可能ライセンス
	 */
	public int getUsableLicense() {
		return m_intUsableLicense;
	}

	/**
	 * インストールマシン数と使用可能ライセンス数の不整合フラグを設定
	 * 
	 * @param p_isCopy
	 *            boolean
	 */
	public void setIsCopy(boolean p_isCopy) {
		this.m_isCopy = p_isCopy;
	}

	/**
	 * インストールマシン数と使用可能ライセンス数の不整合フラグを返す
	 * 
	 * @return boolean
	 */
	public boolean isCopy() {
		return m_isCopy;
	}

	/**
	 * 警告フラグ
	 * 
	 * @param p_isLicenseWarning
	 *            boolean
	 */
	public void setIsLicenseWarning(boolean p_isLicenseWarning) {
		this.m_isLicenseWarnig = p_isLicenseWarning;
	}

	/**
	 * 警告フラグを返します。
	 * 
	 * @return boolean
	 */
	public boolean isLicenseWarning() {
		return m_isLicenseWarnig;
	}

	/**
	 * 削除フラグを返します。
	 * 
	 * @return 削除フラグ
	 */
	public boolean getIsDelete() {
		return m_isDelete;
	}

	/**
	 * The parameter shadows the field, so "this." is required here.
	 */
	public void setIsDelete(boolean m_isDelete) {
		this.m_isDelete = m_isDelete;
	}
}
