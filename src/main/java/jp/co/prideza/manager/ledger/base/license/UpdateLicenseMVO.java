/*
 * Carries one change to a license row: the purchased count as text, classification name, group ID,
 * license ID and a replacement flag. The LicenseDAO update, insert, delete and count methods for
 * licenses and other software take it as their argument.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

/**
 * @description ライセンス情報購入ライセンス数変更MVO
 */
public class UpdateLicenseMVO extends BaseVO {

	private static final long serialVersionUID = 3977015154330120499L;

	/** 購入ライセンス数 */
	private String purchaseLicense;

	/** 分類名 */
	private String classificationName;
	
	/** グループID */
	private String groupID;

	/** ライセンスID　*/
	private String licenseId;
	
	/** 交換用ライセンスフラグ*/
	private boolean replaceFlg;

	/**
	 * コンストラクタ
	 */
	public UpdateLicenseMVO() {
		// Only setThisVO runs here, so the strings stay null and replaceFlg stays false until set.
		setThisVO(this);
	}

	public void setPurchaseLicense(String purchaseLicense) {
		this.purchaseLicense = purchaseLicense;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getPurchaseLicense() {
		return purchaseLicense;
	}

	public String getClassificationName() {
		return classificationName;
	}

	public String getGroupID() {
		return groupID;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	/**
	 * This boolean getter uses the get prefix, unlike the is-style boolean getters in the other
	 * models.
	 */
	public boolean getReplaceFlg() {
		return replaceFlg;
	}

	public void setReplaceFlg(boolean replaceFlg) {
		this.replaceFlg = replaceFlg;
	}
	
}
