/*
 * Gathers what a license warning message needs about its subject and recipients: group name,
 * ledger display name, a list of admin login IDs, and the site admin's login ID, PC user name and
 * mail address.
 */
package jp.co.prideza.manager.ledger.base.license;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class LicenseWarningMsgParamMVO extends BaseVO{

	private static final long serialVersionUID = -3609790837783244729L;

	private String groupName;
	
	private String ledgerDispName;
	
	private List<String> lstAdminLoginId;
	
	/**
	 * The three site admin fields start as empty strings, so they read as "" when no site admin is
	 * set. The group, ledger and admin list fields have no default and read as null.
	 */
	private String siteAdminLoginId = "";
	
	private String siteAdminPcUserName = "";
	
	private String siteAdminMailAddress = "";
	
	public LicenseWarningMsgParamMVO(){
		super.setThisVO(this);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getLedgerDispName() {
		return ledgerDispName;
	}

	public void setLedgerDispName(String ledgerDispName) {
		this.ledgerDispName = ledgerDispName;
	}

	public List<String> getLstAdminLoginId() {
		return lstAdminLoginId;
	}

	public void setLstAdminLoginId(List<String> lstAdminLoginId) {
		this.lstAdminLoginId = lstAdminLoginId;
	}

	public String getSiteAdminLoginId() {
		return siteAdminLoginId;
	}

	public void setSiteAdminLoginId(String siteAdminLoginId) {
		this.siteAdminLoginId = siteAdminLoginId;
	}

	public String getSiteAdminPcUserName() {
		return siteAdminPcUserName;
	}

	public void setSiteAdminPcUserName(String siteAdminPcUserName) {
		this.siteAdminPcUserName = siteAdminPcUserName;
	}

	public String getSiteAdminMailAddress() {
		return siteAdminMailAddress;
	}
	
	
	public void setSiteAdminMailAddress(String siteAdminMailAddress) {
		this.siteAdminMailAddress = siteAdminMailAddress;
	}
}
