/*
 * Maps rows of the mst_ledger_kind_info table onto five text fields: kind name, display name, app
 * master kind, description and an xpmode management flag. mappingDefine pairs each column with its
 * field, and each setter passes the same column string to addUpdatVOColumn before storing the
 * value. All the fields are String, the getters return them unchanged, and no setter checks or
 * converts its argument.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_ledger_kind_info」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstLedgerKindInfoMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstLedgerKindInfoMappingVO を生成します。 <br/>
	 */
	public MstLedgerKindInfoMappingVO() {
		super();
		// setThisVO runs after super() and before the constructor returns, so it comes before any
		// mapping or setter call a caller makes.
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_ledger_kind_info";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("ledger_kind_name", "ledgerKindName");
		addMappingInfo("ledger_disp_name", "ledgerDispName");
		addMappingInfo("app_mst_kind", "appMstKind");
		addMappingInfo("description", "description");
		// Every second string here is the exact name of a field in this class, such as
		// ledgerDispName for ledger_disp_name. Changing a field name therefore needs the same
		// change in this list.
		addMappingInfo("xpmode_manage_flag", "xpmodeManageFlag");
	}
	
	/**
	 * app_mst_kindを取得します。
	 * @return app_mst_kind
	 */
	public String getAppMstKind() {
		return appMstKind;
	}

	/**
	 * app_mst_kindを設定します。
	 * @param appMstKind app_mst_kind
	 */
	public void setAppMstKind(String appMstKind) {
		addUpdatVOColumn("app_mst_kind");
		this.appMstKind = appMstKind;
	}
	
	/**
	 * descriptionを取得します。
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * descriptionを設定します。
	 * @param description description
	 */
	public void setDescription(String description) {
		addUpdatVOColumn("description");
		this.description = description;
	}
	
	/**
	 * ledger_disp_nameを取得します。
	 * @return ledger_disp_name
	 */
	public String getledgerDispName() {
		return ledgerDispName;
	}

	/**
	 * ledger_disp_nameを設定します。
	 * @param ledgerDispName ledger_disp_name
	 */
	public void setledgerDispName(String ledgerDispName) {
		addUpdatVOColumn("ledger_disp_name");
		this.ledgerDispName = ledgerDispName;
	}
	
	/**
	 * ledger_kind_nameを取得します。
	 * @return ledger_kind_name
	 */
	public String getledgerKindName() {
		return ledgerKindName;
	}

	/**
	 * ledger_kind_nameを設定します。
	 * @param ledgerKindName ledger_kind_name
	 */
	public void setledgerKindName(String ledgerKindName) {
		addUpdatVOColumn("ledger_kind_name");
		this.ledgerKindName = ledgerKindName;
	}
	
	/**
	 * xpmode_manage_flag を取得します。
	 * @return xpmode_manage_flag
	 */
	public String getXpmodeManageFlag() {
		return xpmodeManageFlag;
	}
	
	/**
	 * xpmode_manage_flag を設定します。
	 * @param xpmodeManageFlag xpmode_manage_flag
	 */
	public void setXpmodeManageFlag(String xpmodeManageFlag) {
		addUpdatVOColumn("xpmode_manage_flag");
		// The flag is kept as text, so its values are whatever strings the column or the caller
		// supplies, with no boolean conversion.
		this.xpmodeManageFlag = xpmodeManageFlag;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = -1016832733472136706L;
	/**
	 * 資産種別<br/>
	 */
	private String ledgerKindName;
	/**
	 * 資産名称<br/>
	 */
	private String ledgerDispName;
	/**
	 * アプリマスタ種別<br/>
	 */
	private String appMstKind;
	/**
	 * 備考<br/>
	 */
	private String description;
	/**
	 * xpmode_manage_flag<br/>
	 */
	private String xpmodeManageFlag;
}
