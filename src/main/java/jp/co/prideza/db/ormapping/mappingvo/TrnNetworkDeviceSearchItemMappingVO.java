/*
 * Carries one row of trn_network_device_search_item with four String fields mapped to columns in
 * mappingDefine. Every constructor passes the instance to the base class through setThisVO. The
 * setters then record their column through addUpdatVOColumn, whereas the four-argument constructor
 * assigns fields without recording any column.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

public class TrnNetworkDeviceSearchItemMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = 1288133972159046585L;

	private String oid_;
	
	private String mibTreeName_;
	
	private String dispName_;
	
	private String description_;
	
	public TrnNetworkDeviceSearchItemMappingVO() {
		super.setThisVO(this);
	}
	
	public TrnNetworkDeviceSearchItemMappingVO(
			String oid,
			String mibTreeName,
			String dispName,
			String description) {
		super.setThisVO(this);
		oid_ = oid;
		mibTreeName_ = mibTreeName;
		dispName_ = dispName;
		description_ = description;
	}

	@Override
	public void mappingDefine() {
		addMappingInfo("oid", "oid_");
		addMappingInfo("mib_tree_name", "mibTreeName_");
		addMappingInfo("disp_name", "dispName_");
		addMappingInfo("description", "description_");
	}

	public String getOid() {
		return oid_;
	}

	/**
	 * The parameter shares the field's name, so the this. qualifier on the assignment is what
	 * reaches the field; without it the parameter would be assigned to itself.
	 */
	public void setOid(String oid_) {
		addUpdatVOColumn("oid");
		this.oid_ = oid_;
	}

	public String getMibTreeName() {
		return mibTreeName_;
	}

	public void setMibTreeName(String mibTreeName_) {
		addUpdatVOColumn("mib_tree_name");
		this.mibTreeName_ = mibTreeName_;
	}

	public String getDispName() {
		return dispName_;
	}

	public void setDispName(String dispName_) {
		addUpdatVOColumn("disp_name");
		this.dispName_ = dispName_;
	}

	public String getDescription() {
		return description_;
	}

	public void setDescription(String description_) {
		addUpdatVOColumn("description");
		this.description_ = description_;
	}

	@Override
	public String mappingTable() {
		return "trn_network_device_search_item";
	}
}
