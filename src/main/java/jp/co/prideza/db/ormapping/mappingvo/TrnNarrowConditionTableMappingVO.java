/*
 * Maps rows of trn_narrow_condition_table onto eight String fields, an int item number and a
 * boolean separator flag. mappingDefine pairs each snake_case column with its underscore-suffixed
 * field, and each setter registers the column with addUpdatVOColumn before storing the value. The
 * eleven-parameter constructor registers all ten mapped columns and then assigns them. The
 * no-argument constructor registers none, so on an empty instance only fields set through setters
 * are registered.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/*
 * 絞込条件変更画面固有　テーブルマッピングVO
*/
public class TrnNarrowConditionTableMappingVO extends AbstractORMappingBaseVO{

	private static final long serialVersionUID = 5963704707398361595L;

	/**
	 *@ledgerId_ 台帳ID
	 *@ledgerKindName_ 台帳種類名
	 *@groupId_ グループID
	 *@conditionNo_ 絞込条件項目番号
	 *@conditionValue_ 絞込条件値
	 *@conditionUnit_ 絞込条件単位
	 *@conditionCompare_ 絞込条件比較記号
	 *@conditionDistinction_ 絞込条件区切り
	 *@conditionConnect_ 絞込条件括弧
	 *@conditionValueType_ 絞込条件値タイプ(文字列、数値など)
	*/
	private String ledgerId_;
	private String ledgerKindName_;
	private String groupId_;
	/**
	 * This is a primitive int, so it reads 0 on an instance built without arguments until
	 * setConditionNo runs.
	 */
	private int conditionNo_;
	private String conditionValue_;
	private String conditionUnit_;
	private String conditionCompare_;
	/**
	 * This is a primitive boolean, false until the constructor or setConditionDistinction sets it.
	 */
	private boolean conditionDistinction_;
	private String conditionConnect_;
	private String conditionValueType_;


	@Override
	public String mappingTable() {
		return "trn_narrow_condition_table";
	}

	@Override
	public void mappingDefine() {

		// Each column string here is the same one its setter registers, for example
		// "condition_value" in setConditionValue, so renaming a column means editing both places.
		this.addMappingInfo( "condition_compare", "conditionCompare_" );//絞込条件比較記号
		this.addMappingInfo("condition_connect", "conditionConnect_");//絞込条件括弧(
		this.addMappingInfo("condition_distinction", "conditionDistinction_");//絞込条件区切り
		this.addMappingInfo("condition_no", "conditionNo_");//絞込条件項目番号
		this.addMappingInfo("condition_unit", "conditionUnit_");//絞込条件単位
		this.addMappingInfo("condition_value", "conditionValue_");//絞込条件値
		this.addMappingInfo("condition_value_type", "conditionValueType_");//絞込条件値タイプ(文字列、数値など)
		this.addMappingInfo( "ledger_id", "ledgerId_" );//台帳ID
		this.addMappingInfo( "ledger_kind_name", "ledgerKindName_" );//台帳種類名
		this.addMappingInfo( "group_id", "groupId_" );//グループID

	}

	/**
	 * Leaves every String field null, conditionNo_ at 0 and conditionDistinction_ false, with no
	 * column registered.
	 */
	public TrnNarrowConditionTableMappingVO(){
		super();
		this.setThisVO(this);
	}

	/**
	 * @param p_strLedgerId 台帳ID
	 * @param p_strlLedgerDetailId
	 * @param p_strLedgerKindName 台帳種類名
	 * @param p_strGroupId グループID
	 * @param p_ConditionNo 絞込条件項目番号
	 * @param p_strConditionValue 絞込条件値
	 * @param p_strConditionUnit 絞込条件単位
	 * @param p_strConditionCompare 絞込条件比較記号
	 * @param p_bConditionDistinction 絞込条件区切り
	 * @param p_strConditionConnect 絞込条件括弧
	 * @param p_strConditionValueType 絞込条件値タイプ(文字列、数値など)
	 */
    public TrnNarrowConditionTableMappingVO( String p_strLedgerId, String p_strlLedgerDetailId,
    		                                 String p_strLedgerKindName, String p_strGroupId, int p_ConditionNo,
    		                                 String p_strConditionValue, String p_strConditionUnit, String p_strConditionCompare,
    		                                 boolean p_bConditionDistinction, String p_strConditionConnect, String p_strConditionValueType){
		super();
		this.setThisVO(this);

		// All ten columns are registered before any field is assigned, in the same order in which
		// mappingDefine lists them.
		this.addUpdatVOColumn( "condition_compare" );//絞込条件比較記号
		this.addUpdatVOColumn( "condition_connect" );//絞込条件括弧(
		this.addUpdatVOColumn( "condition_distinction" );//絞込条件区切り
		this.addUpdatVOColumn( "condition_no" );//絞込条件項目番号
		this.addUpdatVOColumn( "condition_unit" );//絞込条件単位
		this.addUpdatVOColumn( "condition_value" );//絞込条件値
		this.addUpdatVOColumn( "condition_value_type" );//絞込条件値タイプ(文字列、数値など)
		this.addUpdatVOColumn( "ledger_id" );//台帳ID
		this.addUpdatVOColumn( "ledger_kind_name" );//台帳種類名
		this.addUpdatVOColumn( "group_id" );//グループID

		// The assignments follow the field declaration order rather than the registration order,
		// and each parameter goes to the field with the matching name.
		this.ledgerId_ = p_strLedgerId;
		this.ledgerKindName_ = p_strLedgerKindName;
		this.groupId_ = p_strGroupId;
		this.conditionNo_ = p_ConditionNo;
		this.conditionValue_ = p_strConditionValue;
		this.conditionUnit_ = p_strConditionUnit;
		this.conditionCompare_ = p_strConditionCompare;
		this.conditionDistinction_ = p_bConditionDistinction;
		this.conditionConnect_ = p_strConditionConnect;
		this.conditionValueType_ = p_strConditionValueType;

	}

	/**
	 * 台帳ID変更
	 * @param p_strLedgerId
	 */
	public void setLedgerId( String p_strLedgerId ) {
		// This registers "ledger_id" before storing the value, and every setter in this class
		// follows the same register-then-assign pattern.
		this.addUpdatVOColumn( "ledger_id" );
		this.ledgerId_ = p_strLedgerId;
	}

	/**
	 * 台帳ID取得
	 * @return
	 */
	public String getLedgerId(){
		return this.ledgerId_;
	}

	/**
	 * The accessors for groupId_ keep the underscore in their names, getGroupId_ and setGroupId_,
	 * unlike the other accessors here, so callers must use these exact names.
	 */
	public String getGroupId_() {
		return groupId_;
	}

	public void setGroupId_(String groupId_) {
		this.addUpdatVOColumn( "group_id" );
		this.groupId_ = groupId_;
	}

	/**
	 * 台帳種類名変更
	 * @param p_strLedgerKindName
	 */
	public void setLedgerKindName( String p_strLedgerKindName ) {
		this.addUpdatVOColumn( "ledger_kind_name" );
		this.ledgerKindName_ = p_strLedgerKindName;
	}

	/**
	 * 台帳種類名取得
	 * @return
	 */
	public String getLedgerKindName(){
		return this.ledgerKindName_;
	}

	/**
	 * 絞込条件項目番号変更
	 * @param p_ConditionNo
	 */
	public void setConditionNo( int p_ConditionNo ) {
		// This setter takes a primitive int, so no null can reach condition_no through it.
		this.addUpdatVOColumn( "condition_no" );
		this.conditionNo_ = p_ConditionNo;
	}

	/**
	 * 台帳絞込条件項目番号取得
	 * @return
	 */
	public int getConditionNo(){
		return this.conditionNo_;
	}

	/**
	 * 絞込条件比較記号変更
	 * @param p_strConditionCompare
	 */
	public void setConditionCompare(String p_strConditionCompare) {
		this.addUpdatVOColumn("condition_compare");
		this.conditionCompare_ = p_strConditionCompare;
	}

	/**
	 * 台帳絞込条件項目比較記号
	 * @return
	 */
	public String getConditionCompare(){
		return this.conditionCompare_;
	}

	/**
	 * 絞り込み条件括弧変更
	 * @param p_strConditionConnect
	 */
	public void setConditionConnect(String p_strConditionConnect) {
		this.addUpdatVOColumn("condition_connect");
		this.conditionConnect_ = p_strConditionConnect;
	}

	/**
	 * 台帳絞込条件括弧取得
	 * @return
	 */
	public String getConditionConnect(){
		return this.conditionConnect_;
	}

	/**
	 * 絞込条件区切り変更
	 * @param p_bConditionDistinction
	 */
	public void setConditionDistinction(boolean p_bConditionDistinction) {
		// This setter takes a primitive boolean, so condition_distinction is always set to true or
		// false through this path.
		this.addUpdatVOColumn("condition_distinction");
		this.conditionDistinction_ = p_bConditionDistinction;
	}

	/**
	 * 台帳絞込条件区切り取得
	 * @return
	 */
	public boolean getConditionDistinction(){
		return this.conditionDistinction_;
	}

	/**
	 * 絞込条件依存項目変更
	 * @param p_strConditionUnit
	 */
	public void setConditionUnit(String p_strConditionUnit) {
		this.addUpdatVOColumn("condition_unit");
		this.conditionUnit_ = p_strConditionUnit;
	}

	/**
	 * 台帳絞込条件依存項目取得
	 * @return
	 */
	public String getConditionUnit(){
		return this.conditionUnit_;
	}

	/**
	 * 項目値取得
	 * @return
	 */
	public String getConditionValue(){
		return this.conditionValue_;
	}

	/**
	 * 台帳絞込条件値変更
	 * @param p_strConditionValue
	 */
	public void setConditionValue(String p_strConditionValue) {
		this.addUpdatVOColumn("condition_value");
		this.conditionValue_ = p_strConditionValue;
	}

	/**
	 * 台帳絞込条件値タイプ取得
	 * @return
	 */
	public String getConditionValueType(){
		return this.conditionValueType_;
	}

	/**
	 * 台帳絞込条件値タイプ変更
	 * @param p_strConditionValueType
	 */
	public void setConditionValueType(String p_strConditionValueType) {
		// This is the last of the ten setters. Together they cover exactly the ten columns in
		// mappingDefine, and each registers the same string that mappingDefine maps.
		this.addUpdatVOColumn("condition_value_type");
		this.conditionValueType_ = p_strConditionValueType;
	}
}
