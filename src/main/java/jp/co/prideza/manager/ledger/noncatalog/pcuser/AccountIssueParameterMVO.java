package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

public class AccountIssueParameterMVO extends BaseVO{
	private static final long serialVersionUID = 3834586621319329584L;
	
	private String groupID;
	/**
	 * Raw HashMap with no key or value types. Both fields stay null until their setters run, and
	 * the getter returns the stored map itself rather than a copy.
	 */
	private HashMap mapAllowOverlapData;
	
	public AccountIssueParameterMVO() {
		super();
		this.setThisVO( this );
	}
	
	/**
	 * @param groupID The groupID to set.
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	/**
	 * @param mapAllowOverlapData The mapAllowOverlapData to set.
	 */
	public void setMapAllowOverlapData(HashMap mapAllowOverlapData) {
		this.mapAllowOverlapData = mapAllowOverlapData;
	}
	/**
	 * @return Returns the groupID.
	 */
	public String getGroupID() {
		return groupID;
	}
	/**
	 * @return Returns the mapAllowOverlapData.
	 */
	public HashMap getMapAllowOverlapData() {
		return mapAllowOverlapData;
	}
}
