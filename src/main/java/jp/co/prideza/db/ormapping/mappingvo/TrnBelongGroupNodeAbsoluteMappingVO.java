/*
 * Links a group ID with a node_absolute key as one row of trn_belong_group_node_absolute. Both
 * constructors pass this instance to setThisVO first. The two-argument constructor then assigns
 * the fields directly, so unlike the setters it reports no column to addUpdatVOColumn.
 * mappingDefine pairs group_id and node_absolute with their field names.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/***********************************************************************
 * trn_belong_group_node_absolute テーブルのマッピングVO
 *
 *
 ***********************************************************************/
public class TrnBelongGroupNodeAbsoluteMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -760660471484624096L;

	/**
	 * グループのID
	 */
	private String groupID_;

	/**
	 * マネージャキー
	 */
	private String managerKey_;

	/**
	 * コンストラクタです
	 */
	public TrnBelongGroupNodeAbsoluteMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public TrnBelongGroupNodeAbsoluteMappingVO(String groupID, String managerKey) {
		// setThisVO runs before the fields are assigned, the same first call the no-argument
		// constructor makes.
		super.setThisVO(this);

		groupID_ = groupID;
		managerKey_ = managerKey;
	}

	/**
	 * @param groupID セットする groupID_
	 */
	public void setGroupID(String groupID) {
		super.addUpdatVOColumn("group_id");
		this.groupID_ = groupID;
	}

	/**
	 * @param managerKey セットする managerKey_
	 */
	public void setManagerKey(String managerKey) {
		// managerKey_ is stored under the node_absolute column, which is the name mappingDefine
		// uses for it.
		super.addUpdatVOColumn("node_absolute");
		this.managerKey_ = managerKey;
	}

	/**
	 * @return groupID を戻します
	 */
	public String getGroupID() {
		return groupID_;
	}

	/**
	 * @return managerKey を戻します
	 */
	public String getManagerKey() {
		return managerKey_;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_belong_group_node_absolute";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		super.addMappingInfo("group_id", "groupID_");
		super.addMappingInfo("node_absolute", "managerKey_");
	}
}
