package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * ネットワーク機器に関する項目を格納するテーブル
 */
public class TrnNetworkDeviceItemTableMappingVO extends AbstractORMappingBaseVO {
	
	/** シリアルバージョン */
	private static final long serialVersionUID = -7426941294815302304L;
	
	/** 項目ID */
	private String itemId_;
	
	/** 項目名 */
	private String dispName_;
	
	/** デコードタイプ */
	private String decodeType_;
	
	/** 項目有効/無効 */
	private String dispFlg_;
	
	/** OID */
	private String searchOid_;
	
	/** 削除フラグ */
	private String deletableFlg_;

	/** コンストラクタ */
	public TrnNetworkDeviceItemTableMappingVO() {
		super.setThisVO(this);
	}
	
	/**
	 * コンストラクタ
	 * @param itemId 項目ID
	 * @param dispName 項目名
	 * @param decodeType デコードタイプ
	 * @param dispFlg 項目有効/無効
	 * @param searchOid OID
	 * @param deletableFlg 削除フラグ
	 */
	public TrnNetworkDeviceItemTableMappingVO(
			String itemId, 
			String dispName, 
			String decodeType, 
			String dispFlg, 
			String searchOid,
			String deletableFlg) {
		// Unlike the no-argument constructor, this one marks all six columns as updated before
		// assigning, null arguments included.
		super.setThisVO(this);
		// Column names here must be spelled exactly as in mappingDefine and in the setters.
		super.addUpdatVOColumn("item_id");
		super.addUpdatVOColumn("disp_name");
		super.addUpdatVOColumn("decode_type");
		super.addUpdatVOColumn("disp_flg");
		super.addUpdatVOColumn("search_oid");
		super.addUpdatVOColumn("deletable_flg");
		itemId_ = itemId;
		dispName_ = dispName;
		decodeType_ = decodeType;
		dispFlg_ = dispFlg;
		searchOid_ = searchOid;
		deletableFlg_ = deletableFlg;
	}

	/**
	 * @return 項目ID
	 */
	public String getItemId() {
		return itemId_;
	}

	/**
	 * @param itemId 項目ID
	 */
	public void setItemId(String itemId) {
		// The column is recorded before the field is assigned, and it is recorded even when the
		// new value equals the old one.
		addUpdatVOColumn("item_id");
		this.itemId_ = itemId;
	}

	/**
	 * @return 項目名
	 */
	public String getDispName() {
		return dispName_;
	}

	/**
	 * @param dispName 項目名
	 */
	public void setDispName(String dispName) {
		addUpdatVOColumn("disp_name");
		this.dispName_ = dispName;
	}

	/**
	 * @return デコードタイプ
	 */
	public String getDecodeType() {
		return decodeType_;
	}

	/**
	 * @param decodeType デコードタイプ
	 */
	public void setDecodeType(String decodeType) {
		addUpdatVOColumn("decode_type");
		this.decodeType_ = decodeType;
	}

	/**
	 * @return 項目有効/無効
	 */
	public String getDispFlg() {
		return dispFlg_;
	}

	/**
	 * @param dispFlg 項目有効/無効
	 */
	public void setDispFlg(String dispFlg) {
		addUpdatVOColumn("disp_flg");
		this.dispFlg_ = dispFlg;
	}

	/**
	 * @return OID
	 */
	public String getSearchOid() {
		return searchOid_;
	}

	/**
	 * @param searchOid OID
	 */
	public void setSearchOid_(String searchOid) {
		// The setter is named setSearchOid_ while the getter is getSearchOid; callers must use
		// these exact names.
		addUpdatVOColumn("search_oid");
		this.searchOid_ = searchOid;
	}

	/**
	 * @return 削除フラグ
	 */
	public String getDeletableFlg() {
		return deletableFlg_;
	}

	/**
	 * @param deletableFlg 削除フラグ
	 */
	public void setDeletableFlg(String deletableFlg) {
		addUpdatVOColumn("deletable_flg");
		this.deletableFlg_ = deletableFlg;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_network_device_item_table";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Each entry pairs a column of trn_network_device_item_table with a field name string that
		// must equal the declared field name, trailing underscore included.
		addMappingInfo("item_id", "itemId_");
		addMappingInfo("disp_name", "dispName_");
		addMappingInfo("decode_type", "decodeType_");
		addMappingInfo("disp_flg", "dispFlg_");
		addMappingInfo("search_oid", "searchOid_");
		addMappingInfo("deletable_flg", "deletableFlg_");
	}
}
