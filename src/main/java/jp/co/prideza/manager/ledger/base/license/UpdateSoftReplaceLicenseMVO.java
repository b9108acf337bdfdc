/*
 * Identifies one replacement entry for other software by app name, classification name, group ID
 * and license ID. LicenseDAO.InsertOtherSoftReplaceLicense and deleteOtherSoftReplaceLicense take
 * it as their argument.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

/**
 * @description その他ソフト交換MVO
 */
public class UpdateSoftReplaceLicenseMVO extends BaseVO {

	private static final long serialVersionUID = 3977015154330120499L;

	/** アプリ名 */
	private String appName;

	/** 分類名 */
	private String classificationName;
	
	/** グループID */
	private String groupID;

	/** ライセンスID　*/
	private String licenseId;
	
	/**
	 * コンストラクタ
	 */
	public UpdateSoftReplaceLicenseMVO() {
		setThisVO(this);
		// Each field starts as a new empty string, so getters return "" rather than null until a
		// setter runs; a setter given null still stores null.
		this.appName = new String();
		this.classificationName = new String();
		this.groupID = new String();
		this.licenseId = new String();
	}
	
	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public String getClassificationName() {
		return classificationName;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public String getGroupID() {
		return groupID;
	}


	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}
	
}
