/*
 * Holds one network device detail record, from its id, category, IP and MAC address through names,
 * vendor, node absolute, group, administrator, location and manager key. InventoryDAO takes this
 * type in insertNetworkDevice, updateNetworkDeviceByNetworkDeviceID and
 * updateNetworkDeviceInfoById. Both constructors call setThisVO first. Every field is a String
 * that stays null until it is set, and no accessor checks its value.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

public class InvReferenceDetailMVO extends BaseVO{

	private static final long serialVersionUID = 1L;
	private String id_;
	private String deviceCategory_;
	private String IP_;
	private String MACAddress_;
	private String deviceName_;
	private String PCName_;
	private String vendorName_;
	private String nodeAbsolute_;
	private String groupID_;
	private String adminName_;
	private String location_;
	private String managerKey_;

	public InvReferenceDetailMVO(){
		this.setThisVO(this);
	}

	/**
	 * All twelve arguments are Strings matched by position only, so a swapped pair compiles and
	 * silently lands in the wrong fields; nodeAbsoluete is stored in nodeAbsolute_.
	 */
	public InvReferenceDetailMVO(String ID, String deviceCategory, String IP, String MACAddress, String deviceName, String PCName, String vendorName, String nodeAbsoluete, String groupID, String adminName, String location, String managerKey )
	{
		this.setThisVO(this);
		this.id_ = ID;
		this.deviceCategory_ = deviceCategory;
		this.IP_ = IP;
		this.MACAddress_ = MACAddress;
		this.deviceName_ = deviceName;
		this.PCName_ = PCName;
		this.vendorName_ = vendorName;
		this.nodeAbsolute_ = nodeAbsoluete;
		this.groupID_ = groupID;
		this.adminName_ = adminName;
		this.location_ = location;
		this.managerKey_ = managerKey;
	}

	/**
	 * The upper-case accessor name ID pairs with the lower-case field id_, just as getIP pairs
	 * with IP_.
	 */
	public String getID() {
		return id_;
	}

	public void setID(String ID) {
		this.id_ = ID;
	}

	public String getDeviceCategory() {
		return deviceCategory_;
	}

	public void setDeviceCategory(String deviceCategory) {
		this.deviceCategory_ = deviceCategory;
	}

	public String getIP() {
		return IP_;
	}

	public void setIP(String IP) {
		IP_ = IP;
	}

	public String getMACAddress() {
		return MACAddress_;
	}

	public void setMACAddress(String MACAddress) {
		MACAddress_ = MACAddress;
	}

	public String getDeviceName() {
		return deviceName_;
	}

	public void setDeviceName(String deviceName) {
		deviceName_ = deviceName;
	}

	public String getPCName() {
		return PCName_;
	}

	public void setPCName(String PCName) {
		PCName_ = PCName;
	}

	public String getVendorName() {
		return vendorName_;
	}

	public void setVendorName(String vendorName) {
		vendorName_ = vendorName;
	}

	/**
	 * managerKey_ is kept separate from id_ and nodeAbsolute_, and each of the three has its own
	 * setter, so changing one never changes the others.
	 */
	public String getManagerKey() {
		return managerKey_;
	}

	public void setManagerKey(String managerKey) {
		managerKey_ = managerKey;
	}

	public String getGroupID() {
		return groupID_;
	}

	public void setGroupID(String groupID) {
		groupID_ = groupID;
	}

	public String getAdminName() {
		return adminName_;
	}

	public void setAdminName(String adminName) {
		adminName_ = adminName;
	}

	public String getLocation() {
		return location_;
	}

	public void setLocation(String location) {
		location_ = location;
	}

	public String getNodeAbsolute() {
		return nodeAbsolute_;
	}

	public void setNodeAbsolute(String nodeAbsolute) {
		nodeAbsolute_ = nodeAbsolute;
	}

}
