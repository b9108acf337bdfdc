/*
 * Holds one row of the trn_network_device_item_order table, pairing each database column with a
 * String field in mappingDefine and naming the table in mappingTable. Both constructors first hand
 * the instance to the base class through setThisVO. The setters also record their column through
 * addUpdatVOColumn before storing the value.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_network_device_item_order
 */
public class TrnNetworkDeviceItemOrderMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -810213316789939633L;

	private String groupId_;
	private String itemId_;
	private String dispSequence_;

	public TrnNetworkDeviceItemOrderMappingVO() {
		super.setThisVO(this);
	}
	
	/**
	 * Stores all three values directly, so unlike the setters no column is recorded through
	 * addUpdatVOColumn here.
	 */
	public TrnNetworkDeviceItemOrderMappingVO(
			String groupId,
			String itemId,
			String dispSequence) {
		super.setThisVO(this);
		groupId_ = groupId;
		itemId_ = itemId;
		dispSequence_ = dispSequence;
	}
	
	@Override
	public void mappingDefine() {
		addMappingInfo("group_id", "groupId_");
		addMappingInfo("item_id", "itemId_");
		addMappingInfo("disp_sequence", "dispSequence_");
	}

	@Override
	public String mappingTable() {
		return "trn_network_device_item_order";
	}

	public String getGroupId() {
		return groupId_;
	}

	public void setGroupId(String groupId) {
		addUpdatVOColumn("group_id");
		this.groupId_ = groupId;
	}

	public String getItemId() {
		return itemId_;
	}

	public void setItemId(String itemId) {
		addUpdatVOColumn("item_id");
		this.itemId_ = itemId;
	}

	public String getDispSequence() {
		return dispSequence_;
	}

	public void setDispSequence(String dispSequence) {
		addUpdatVOColumn("disp_sequence");
		this.dispSequence_ = dispSequence;
	}
}
