/*
 * Holds the MAC address, IP address, PC name, kind and optional group ID that identify a network
 * device in a search, and every constructor registers the instance with BaseVO through setThisVO
 * before any field is assigned.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

public class InvDeviceSearchMVO extends BaseVO{

	private static final long serialVersionUID = 1L;
	private String MACAddress_;
	private String IPAddress_;
	private String PCName_;
	private String kind_;
	private String GroupID_;
	
	public InvDeviceSearchMVO(){
		this.setThisVO(this);
	}

	/**
	 * Leaves GroupID_ null, so a search built here carries no group unless setGroupID is called
	 * afterwards.
	 */
	public InvDeviceSearchMVO(String MACAddress, String IPAddress, String PCName,String kind){
		this.setThisVO(this);
		this.MACAddress_ = MACAddress;
		this.IPAddress_ = IPAddress;
		this.PCName_ = PCName;
		this.kind_ = kind;
	}
	
	/**
	 * The five String arguments are positional and have the same order as the key parameters of
	 * InventoryDAO.getNetworkDeviceInfo, so swapping two of them still compiles.
	 */
	public InvDeviceSearchMVO(String MACAddress, String IPAddress, String PCName,String kind,String GroupID){
		this.setThisVO(this);
		this.MACAddress_ = MACAddress;
		this.IPAddress_ = IPAddress;
		this.PCName_ = PCName;
		this.kind_=kind;
		this.GroupID_ = GroupID;
	}
	
	public String getMACAddress() {
		return MACAddress_;
	}
	public void setMACAddress(String MACAddress) {
		MACAddress_ = MACAddress;
	}
	public String getKind() {
		return kind_;
	}
	public void setKind(String kind_) {
		this.kind_ = kind_;
	}
	public String getIPAddress() {
		return IPAddress_;
	}
	public void setIPAddress(String ipAddress_) {
		IPAddress_ = ipAddress_;
	}
	public String getPCName() {
		return PCName_;
	}
	public void setPCName(String pcName_) {
		PCName_ = pcName_;
	}
	public String getGroupID() {
		return GroupID_;
	}
	public void setGroupID(String groupID_) {
		GroupID_ = groupID_;
	}
	
}
