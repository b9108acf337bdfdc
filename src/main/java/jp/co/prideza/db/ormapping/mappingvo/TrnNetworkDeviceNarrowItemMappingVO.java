/*
 * Maps one narrowing condition for network device items onto the trn_network_device_narrow_item
 * table: mappingDefine pairs seven columns with fields, mappingTable names the table, and every
 * constructor registers the instance with the base class via setThisVO. Each setter records its
 * own column through addUpdatVOColumn before assigning. The full constructor records all seven
 * columns at once, so an object built that way starts with every column recorded. The no-argument
 * constructor records nothing and leaves conditionNo_ at 0 and conditionDistinction_ at false
 * until their setters run.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * トラン：機器情報絞り込み用マッピングVO
 */
public class TrnNetworkDeviceNarrowItemMappingVO extends AbstractORMappingBaseVO {
	
	/** シリアルバージョン */
	private static final long serialVersionUID = -4977925198197168648L;

	/** 項目ID */
	private String itemId_;

	/** 絞り込み条件No */
	private int conditionNo_;

	/** 絞り込み条件内の比較値 */
	private String conditionValue_;

	/** 絞り込み条件の比較値単位 */
	private String conditionUnit_;

	/** 絞り込み条件の比較内容 */
	private String conditionCompare_;

	/** 絞り込み条件同士の区別 */
	private boolean conditionDistinction_;

	/** 絞り込み条件同士のつなぎ */
	private String conditionConnect_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_network_device_narrow_item";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Columns are listed alphabetically. The second argument of each call is the exact name of
		// a field above, trailing underscore included, so renaming a field means changing its
		// string here as well.
		addMappingInfo("condition_compare", "conditionCompare_");
		addMappingInfo("condition_connect", "conditionConnect_");
		addMappingInfo("condition_distinction", "conditionDistinction_");
		addMappingInfo("condition_no", "conditionNo_");
		addMappingInfo("condition_unit", "conditionUnit_");
		addMappingInfo("condition_value", "conditionValue_");
		addMappingInfo("item_id", "itemId_");
	}

	public TrnNetworkDeviceNarrowItemMappingVO() {
		super.setThisVO(this);
	}
	
	/**
	 * 
	 * @param p_strLedgerId 項目ID
	 * @param p_ConditionNo 絞り込み条件No
	 * @param p_strConditionValue 絞り込み条件値
	 * @param p_strConditionUnit 条件の比較値単位
	 * @param p_strConditionCompare 絞り込み条件の比較内容
	 * @param p_bConditionDistinction 絞り込み条件同士の区別
	 * @param p_strConditionConnect 絞り込み条件同士のつなぎ
	 */
	public TrnNetworkDeviceNarrowItemMappingVO(
			String p_strLedgerId,
			int p_ConditionNo,
			String p_strConditionValue,
			String p_strConditionUnit,
			String p_strConditionCompare,
			boolean p_bConditionDistinction,
			String p_strConditionConnect) {
		
		super.setThisVO(this);
		// Records the same seven column names mappingDefine uses, in the same order, so all seven
		// are recorded even when an argument is null, 0 or false.
		super.addUpdatVOColumn("condition_compare");
		super.addUpdatVOColumn("condition_connect");
		super.addUpdatVOColumn("condition_distinction");
		super.addUpdatVOColumn("condition_no");
		super.addUpdatVOColumn("condition_unit");
		super.addUpdatVOColumn("condition_value");
		super.addUpdatVOColumn("item_id");
		// The first parameter, p_strLedgerId, is what fills itemId_.
		itemId_ = p_strLedgerId;
		conditionNo_ = p_ConditionNo;
		conditionValue_ = p_strConditionValue;
		conditionUnit_ = p_strConditionUnit;
		conditionCompare_ = p_strConditionCompare;
		conditionDistinction_ = p_bConditionDistinction;
		conditionConnect_ = p_strConditionConnect;
	}

	/**
	 * @param p_strItemId
	 *            項目ID を設定します。
	 */
	public void setItemId(String p_strItemId) {
		// The setter does not compare against the current value, so calling it with an unchanged
		// value still records item_id.
		addUpdatVOColumn("item_id");
		itemId_ = p_strItemId;
	}

	/**
	 * @return 項目ID を戻します。
	 */
	public String getItemId() {
		return itemId_;
	}

	/**
	 * @param p_intConditionNo
	 *            絞り込み条件No を設定します。
	 */
	public void setConditionNo(int p_intConditionNo) {
		// The column is recorded even for 0, so passing the primitive's default still records
		// condition_no.
		addUpdatVOColumn("condition_no");
		conditionNo_ = p_intConditionNo;
	}

	/**
	 * @return 絞り込み条件No を戻します。
	 */
	public int getConditionNo() {
		return conditionNo_;
	}
	
	/**
	 * @param p_strConditionCompare
	 *            絞り込み条件の比較内容 を設定します。
	 */
	public void setConditionCompare(String p_strConditionCompare) {
		addUpdatVOColumn("condition_compare");
		conditionCompare_ = p_strConditionCompare;
	}

	/**
	 * @return 絞り込み条件の比較内容 を戻します。
	 */
	public String getConditionCompare() {
		return conditionCompare_;
	}
	
	/**
	 * @param p_strConditionConnect
	 *            絞り込み条件同士のつなぎ を設定します。
	 */
	public void setConditionConnect(String p_strConditionConnect) {
		addUpdatVOColumn("condition_connect");
		conditionConnect_ = p_strConditionConnect;
	}

	/**
	 * @return 絞り込み条件同士のつなぎ を戻します。
	 */
	public String getConditionConnect() {
		return conditionConnect_;
	}
	
	/**
	 * @param p_bConditionDistinction
	 *            入力画面での絞り込み条件用項目の区別 を設定します。
	 */
	public void setConditionDistinction(boolean p_bConditionDistinction) {
		// As a primitive, conditionDistinction_ cannot hold null. Calling this with false still
		// records condition_distinction, which an object that never called it does not have.
		addUpdatVOColumn("condition_distinction");
		conditionDistinction_ = p_bConditionDistinction;
	}

	/**
	 * @return 入力画面での絞り込み条件用項目の区別 を戻します。
	 */
	public boolean getConditionDistinction() {
		return conditionDistinction_;
	}
	
	/**
	 * @param p_strConditionUnit
	 *            絞り込み条件単位 を設定します。
	 */
	public void setConditionUnit(String p_strConditionUnit) {
		addUpdatVOColumn("condition_unit");
		conditionUnit_ = p_strConditionUnit;
	}

	/**
	 * @return 絞り込み条件単位 を戻します。
	 */
	public String getConditionUnit() {
		return conditionUnit_;
	}

	/**
	 * @return 絞り込み条件値 を戻します。
	 */
	public String getConditionValue() {
		return conditionValue_;
	}

	/**
	 * @param p_strConditionValue
	 *            絞り込み条件値 を設定します。
	 */
	public void setConditionValue(String p_strConditionValue) {
		addUpdatVOColumn("condition_value");
		conditionValue_ = p_strConditionValue;
	}

}
