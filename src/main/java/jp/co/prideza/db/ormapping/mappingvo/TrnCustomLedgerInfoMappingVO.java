package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_custom_ledger_info テーブルのマッピングVO.
 *
 */
public class TrnCustomLedgerInfoMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -7190053914908805188L;

	/**
	 * グループID
	 */
	private String groupID_;

	/**
	 * カスタムインデックス
	 */
	private int customIndex_;

	/**
	 * カスタム名
	 */
	private String customName_;

	/**
	 * 台帳種別名
	 */
	private String ledgerKindName_;

	/**
	 * このカスタムの説明
	 */
	private String description_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_custom_ledger_info";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// This pairs each column of trn_custom_ledger_info with its field. custom_index is the
		// only int field and the rest are Strings. The field strings must match the declared names
		// exactly.
		super.addMappingInfo("group_id", "groupID_");
		super.addMappingInfo("custom_index", "customIndex_");
		super.addMappingInfo("custom_name", "customName_");
		super.addMappingInfo("ledger_kind_name", "ledgerKindName_");
		super.addMappingInfo("description", "description_");
	}

	/**
	 * コンストラクタです
	 */
	public TrnCustomLedgerInfoMappingVO() {
		// customIndex_ stays at 0 and the String fields stay null until they are set or filled.
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 * @param groupID
	 * @param customIndex
	 * @param customName
	 * @param ledgerKindName
	 * @param description
	 */
	public TrnCustomLedgerInfoMappingVO(String groupID, int customIndex, String customName,
			String ledgerKindName, String description) {
		super.setThisVO(this);

		// The five-argument constructor assigns directly, so it records no updated column. Only
		// the setters below record one.
		groupID_ = groupID;
		customIndex_ = customIndex;
		customName_ = customName;
		ledgerKindName_ = ledgerKindName;
		description_ = description;
	}

	/**
	 * セッター
	 * @param groupID セットする groupID
	 */
	public void setGroupID(String groupID) {
		super.addUpdatVOColumn("group_id");
		this.groupID_ = groupID;
	}

	/**
	 * セッター
	 * @param customIndex セットする customIndex
	 */
	public void setCustomIndex(int customIndex) {
		// customIndex is a primitive int, so a value of 0 cannot be told apart from one never set.
		super.addUpdatVOColumn("custom_index");
		this.customIndex_ = customIndex;
	}

	/**
	 * セッター
	 * @param customName セットする customName
	 */
	public void setCustomName(String customName) {
		super.addUpdatVOColumn("custom_name");
		this.customName_ = customName;
	}

	/**
	 * セッター
	 * @param ledgerKindName セットする ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName) {
		super.addUpdatVOColumn("ledger_kind_name");
		this.ledgerKindName_ = ledgerKindName;
	}

	/**
	 * セッター
	 * @param description セットする description
	 */
	public void setDescription(String description) {
		super.addUpdatVOColumn("description");
		this.description_ = description;
	}

	/**
	 * ゲッター
	 * @return groupID を戻します
	 */
	public String getGroupID() {
		return groupID_;
	}

	/**
	 * ゲッター
	 * @return customIndex を戻します
	 */
	public int getCustomIndex() {
		return customIndex_;
	}

	/**
	 * ゲッター
	 * @return customName を戻します
	 */
	public String getCustomName() {
		return customName_;
	}

	/**
	 * ゲッター
	 * @return ledgerKindName を戻します
	 */
	public String getLedgerKindName() {
		return ledgerKindName_;
	}

	/**
	 * ゲッター
	 * @return description を戻します
	 */
	public String getDescription() {
		return description_;
	}
}
