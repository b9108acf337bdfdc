/*
 * Maps rows of trn_network_device_info onto eleven fixed String fields plus one user value whose
 * column name is chosen at run time. mappingDefine pairs the fixed columns with
 * underscore-suffixed fields, binding managerKeyValue_ to the node_absolute column, and adds one
 * more pair whose column is whatever ledgerDetailID_ holds. Setters register their column with
 * addUpdatVOColumn before storing, while the eleven-argument constructor only assigns fields.
 * setUserInfo has to run before mappingDefine for the user value to be mapped under the ledger
 * detail ID rather than null.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

public class TrnNetworkDeviceInfoMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = -9088133972159046585L;

	private String id_;
	private String managerKeyValue_;
	private String deviceCategory_;
	private String ipAddress_;
	private String macAddress_;
	private String deviceName_;
	private String pcName_;
	private String vendorName_;
	private String groupId_;
	private String adminName_;
	private String location_;
	/**
	 * userValue_ and ledgerDetailID_ are not constructor parameters, and only setUserInfo fills
	 * them.
	 */
	private String userValue_;
	private String ledgerDetailID_;

	public TrnNetworkDeviceInfoMappingVO() {
		super();
		this.setThisVO(this);
	}

	public TrnNetworkDeviceInfoMappingVO(String id, String managerKeyValue,
			String deviceCategory, String ipAddress, String macAddress, String deviceName,
			String pcName, String vendorName, String groupId, String adminName, String location) {
		super();
		this.setThisVO(this);

		id_ = id;
		managerKeyValue_ = managerKeyValue;
		deviceCategory_ = deviceCategory;
		ipAddress_ = ipAddress;
		macAddress_ = macAddress;
		deviceName_ = deviceName;
		pcName_ = pcName;
		vendorName_ = vendorName;
		groupId_ = groupId;
		adminName_ = adminName;
		location_ = location;
	}

	public String getId() {
		return id_;
	}

	public void setId(String id) {
	        this.addUpdatVOColumn("id");
		id_ = id;
	}

	public String getManagerKeyValue() {
		return managerKeyValue_;
	}

	public void setManagerKeyValue(String managerKeyValue) {
	        // The column for managerKeyValue_ is node_absolute, not a name derived from the field,
	        // which matches mappingDefine.
	        this.addUpdatVOColumn("node_absolute");
		managerKeyValue_ = managerKeyValue;
	}

	public String getDeviceCategory() {
		return deviceCategory_;
	}

	/**
	 * The setters for deviceCategory_ and deviceName_ are named setDeviceCategory_ and
	 * setDeviceName_, with a trailing underscore, while their getters have none.
	 */
	public void setDeviceCategory_(String deviceCategory) {
	        this.addUpdatVOColumn("device_category");
		deviceCategory_ = deviceCategory;
	}

	public String getIpAddress() {
		return ipAddress_;
	}

	public void setIpAddress(String ipAddress) {
	        this.addUpdatVOColumn("ip_address");
		ipAddress_ = ipAddress;
	}

	public String getMacAddress() {
		return macAddress_;
	}

	public void setMacAddress(String macAddress) {
	        this.addUpdatVOColumn("mac_address");
		macAddress_ = macAddress;
	}

	public String getDeviceName() {
		return deviceName_;
	}

	public void setDeviceName_(String deviceName) {
	        this.addUpdatVOColumn("device_name");
		deviceName_ = deviceName;
	}

	public String getPcName() {
		return pcName_;
	}

	public void setPcName(String pcName) {
	        this.addUpdatVOColumn("pc_name");
		pcName_ = pcName;
	}

	public String getVendorName() {
		return vendorName_;
	}

	public void setVendorName(String vendorName) {
	        this.addUpdatVOColumn("vendor_name");
		vendorName_ = vendorName;
	}

	public String getGroupId() {
		return groupId_;
	}

	public void setGroupId(String groupId) {
	        this.addUpdatVOColumn("group_id");
		groupId_ = groupId;
	}

	public String getAdminName() {
		return adminName_;
	}

	public void setAdminName(String adminName) {
	        this.addUpdatVOColumn("admin_name");
		adminName_ = adminName;
	}

	public String getLocation() {
		return location_;
	}

	public void setLocation(String location) {
	        this.addUpdatVOColumn("location");
		location_ = location;
	}

	public String getUserValue() {
		return userValue_;
	}

	// 台帳項目IDをユーザ値の列名として使う
	public void setUserInfo(String userValue, String ledgerDetailID) {
		// ledgerDetailID_ is assigned first because the next call registers that field's value as
		// the column name. For example, setUserInfo("abc", "12") registers column "12" and stores
		// "abc" as its value.
		ledgerDetailID_ = ledgerDetailID;
		this.addUpdatVOColumn(ledgerDetailID_);
		userValue_ = userValue;
	}

	@Override
	public String mappingTable() {
		return "trn_network_device_info";
	}

	@Override
	public void mappingDefine() {

		this.addMappingInfo("id", "id_");
		this.addMappingInfo("node_absolute", "managerKeyValue_");
		this.addMappingInfo("device_category", "deviceCategory_");
		this.addMappingInfo("ip_address", "ipAddress_");
		this.addMappingInfo("mac_address", "macAddress_");
		this.addMappingInfo("device_name", "deviceName_");
		this.addMappingInfo("pc_name", "pcName_");
		this.addMappingInfo("vendor_name", "vendorName_");
		this.addMappingInfo("group_id", "groupId_");
		this.addMappingInfo("admin_name", "adminName_");
		this.addMappingInfo("location", "location_");
		// The column name is read from ledgerDetailID_ at the moment this runs, so it stays null
		// unless setUserInfo has been called beforehand.
		this.addMappingInfo(ledgerDetailID_, "userValue_");

	}
}
