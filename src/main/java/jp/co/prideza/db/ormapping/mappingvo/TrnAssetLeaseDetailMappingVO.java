/*
 * Maps one column of the trn_asset_lease_detail table, node_absolute, to a single string field.
 * Both constructors first hand this instance to the base class through setThisVO. The setter
 * reports the column name before storing the value, and mappingDefine pairs that same column name
 * with the field name.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
* trn_asset_lease_detail テーブルのマッピングVO.
*
*/
public class TrnAssetLeaseDetailMappingVO extends AbstractORMappingBaseVO {
    private static final long serialVersionUID = -4034316058383034618L;

    /**
     * 管理キー値
     */
	private String managerKeyValue_;
	
	/**
	 * コンストラクタです
	 */
	public TrnAssetLeaseDetailMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public TrnAssetLeaseDetailMappingVO (String managerKeyValue) {
		super.setThisVO(this);
		managerKeyValue_ = managerKeyValue;
	}

	/**
	 * @param managerKeyValue セットする managerKeyValue_
	 */
	public void setManagerKeyValue(String managerKeyValue) {
		// The column reported is node_absolute, the same name mappingDefine pairs with
		// managerKeyValue_, so the two strings must change together.
		super.addUpdatVOColumn("node_absolute");
		this.managerKeyValue_ = managerKeyValue;
	}

	/**
	 * @return managerKeyValue を戻します
	 */
	public String getManagerKeyValue() {
		return managerKeyValue_;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_asset_lease_detail";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		super.addMappingInfo("node_absolute", "managerKeyValue_");
	}
}
