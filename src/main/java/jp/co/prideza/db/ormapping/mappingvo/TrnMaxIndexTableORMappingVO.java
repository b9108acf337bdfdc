/*
 * Maps trn_max_index_table onto ten String fields, pairing each column whose name begins with max_
 * with a camel-case field through addMappingInfo in mappingDefine. Values arrive either all at
 * once through the ten-argument constructor or one by one through the setters. No setter and no
 * constructor here calls addUpdatVOColumn, so every change is stored in its field only.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

public class TrnMaxIndexTableORMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = -2966663106025605281L;


	@Override
	public String mappingTable() {
		return "trn_max_index_table";
	}

	@Override
	public void mappingDefine() {
		// Column strings are snake_case and field strings keep the trailing underscore; for
		// example "max_ip_user_id" pairs with maxIPUserID_. The field strings must match the
		// declarations below exactly.
		this.addMappingInfo( "max_apply_id", "maxApplyID_" );
		this.addMappingInfo( "max_group_id", "maxGroupID_" );
		this.addMappingInfo( "max_inventory_server_id", "maxInventoryServerID_" );
		this.addMappingInfo( "max_position_id", "maxPositionID_" );
		this.addMappingInfo( "max_ip_user_id", "maxIPUserID_" );

		//台帳管理用
		this.addMappingInfo( "max_report_id", "maxReportID_" );
		this.addMappingInfo( "max_ledger_detail_id", "maxLedgerDetailID_" );
		this.addMappingInfo( "max_ledger_id", "maxLedgerID_" );
		this.addMappingInfo( "max_ledger_kind_id", "maxLedgerKindID_" );
		this.addMappingInfo( "max_menu_id", "maxMenuID_" );
	}

	public TrnMaxIndexTableORMappingVO(){
		super();
		this.setThisVO(this);
	}

	/**
	 * Parameters are positional and all Strings, so swapping two arguments still compiles. The
	 * order is apply, group, inventory server, position, IP user, report, ledger detail, ledger,
	 * ledger kind, menu.
	 */
	public TrnMaxIndexTableORMappingVO( String maxApplyID,
                                        String maxGroupID,
                                        String maxInventoryServerID,
                                        String maxPositionID,
                                        String maxIPUserID,
                                        String maxReportID,
                                        String maxLedgerDetailID,
                                        String maxLedgerID,
                                        String maxLedgerKindID,
                                        String maxMenuID ) {
		super();
		this.setThisVO(this);

		this.maxApplyID_ = maxApplyID;
		this.maxGroupID_ = maxGroupID;
		this.maxInventoryServerID_ = maxInventoryServerID;
		this.maxPositionID_ = maxPositionID;
		this.maxIPUserID_ = maxIPUserID;
		this.maxReportID_ = maxReportID;
		this.maxLedgerDetailID_ = maxLedgerDetailID;
		this.maxLedgerID_ = maxLedgerID;
		this.maxLedgerKindID_ = maxLedgerKindID;
		this.maxMenuID_ = maxMenuID;

	}

	/**
	 * These fields are declared after the constructors but are ordinary instance fields, and each
	 * stays null under the no-argument constructor until its setter runs.
	 */
	private String maxApplyID_;
	private String maxGroupID_;
	private String maxInventoryServerID_;
	private String maxPositionID_;
	private String maxIPUserID_;
	private String maxReportID_;
	private String maxLedgerDetailID_;
	private String maxLedgerID_;
	private String maxLedgerKindID_;
	private String maxMenuID_;

	/**
	 * This only assigns the field and registers no column, and the same holds for all ten setters
	 * in this class.
	 */
	public void setMaxApplyID( String maxApplyID ) {
		this.maxApplyID_ = maxApplyID;
	}

	public void setMaxGroupID( String maxGroupID ) {
		this.maxGroupID_ = maxGroupID;
	}

	public void setMaxInventoryServerID( String maxInventoryServerID ){
		this.maxInventoryServerID_ = maxInventoryServerID;
	}

	public void setMaxPositionID( String maxPositionID ){
		this.maxPositionID_ = maxPositionID;
	}

	public void setMaxIPUserID( String maxIPUserID ){
		this.maxIPUserID_ = maxIPUserID;
	}

	public void setMaxReportID( String maxReportID ){
		this.maxReportID_ = maxReportID;
	}

	public void setMaxLedgerDetailID( String maxLedgerDetailID ){
		this.maxLedgerDetailID_ = maxLedgerDetailID;
	}

	public void setMaxLedgerID( String maxLedgerID ){
		this.maxLedgerID_ = maxLedgerID;
	}

	public void setMaxLedgerKindID( String maxLedgerKindID ){
		this.maxLedgerKindID_ = maxLedgerKindID;
	}

	public void setMaxMenuID( String maxMenuID ){
		this.maxMenuID_ = maxMenuID;
	}

	public String getMaxApplyID() {
		return this.maxApplyID_;
	}

	public String getMaxGroupID() {
		return this.maxGroupID_;
	}

	public String getMaxInventoryServerID(){
		return this.maxInventoryServerID_;
	}

	public String getMaxPositionID(){
		return this.maxPositionID_;
	}

	public String getMaxIPUserID(){
		return this.maxIPUserID_;
	}

	public String getMaxReportID(){
		return this.maxReportID_;
	}

	public String getMaxLedgerDetailID(){
		return this.maxLedgerDetailID_;
	}

	public String getMaxLedgerID(){
		return this.maxLedgerID_;
	}

	public String getMaxLedgerKindID(){
		return this.maxLedgerKindID_;
	}

	public String getMaxMenuID(){
		return this.maxMenuID_;
	}
}
