/*
 * Carries an install count update for other software: group ID, target app name, a list of
 * replacement app names, the count to set, and an XP flag. LicenseDAO.setOtherSoftInstallCount and
 * getOtherSoftLicenseInstallNum take it as their argument.
 */
package jp.co.prideza.manager.ledger.base.license;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * @description ライセンス情報インストールデータ設定用MVO
 */
public class UpdateLicenseInstallNumMVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/** グループID */
	private String groupId;

	/** 設定ソフト名 */
	private String appName;

	/** 変換対象 */
	private ArrayList<String> lstSoftReplace;

	/** 設定数(インストール台数) */
	private int updateInstallNum;
	
	/** XPフラグ*/
	private boolean xpFlg;

	public UpdateLicenseInstallNumMVO() {
		setThisVO(this);
		groupId = "";
		appName = "";
		// Every field gets a non-null default here, so a caller can add to getLstSoftReplace at
		// once, and an unset group or app name reads as an empty string.
		lstSoftReplace = new ArrayList<String>();
		updateInstallNum = 0;
		xpFlg = false;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public ArrayList<String> getLstSoftReplace() {
		return lstSoftReplace;
	}

	public void setLstSoftReplace(ArrayList<String> lstSoftReplace) {
		this.lstSoftReplace = lstSoftReplace;
	}

	public int getUpdateInstallNum() {
		return updateInstallNum;
	}

	public void setUpdateInstallNum(int updateInstallNum) {
		this.updateInstallNum = updateInstallNum;
	}

	public boolean isXpFlg() {
		return xpFlg;
	}

	public void setXpFlg(boolean xpFlg) {
		this.xpFlg = xpFlg;
	}

}
