package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 表示台帳項目マスタのMVOクラス
 * 概要：表示台帳項目マスタのデータを格納する
 */
public class LedgerViewInfoMVO extends BaseVO{

	/**
	 * シリアルバージョンID
	 *
	 */
	private static final long serialVersionUID = 4377519570574701215L;

	/**
	 * 	台帳詳細情報名
	 */
	private String dbName;

	/**
	 * グループID
	 */
	private String groupID;

	/**
	 * 象徴となるviewName
	 */
	private String view;

	/**
	 * viewName内のフィールド
	 */
	private String fieldName;

	/**
	 * 表示順
	 */
	private int dispSequence;

	/**
	 * 台帳ID
	 */
	private String ledgerID;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * 購入ライセンス数
	 */
	private int purchaseLicence;

	/**
	 * 使用ライセンス数
	 */
	private int installNumber;

	/**
	 * コンストラクタ
	 */
	public LedgerViewInfoMVO(){

		// The int fields start at 0 and the Strings at null, so a display order or licence count
		// of 0 cannot be told from one never set.
		setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * @param dbname
	 * @param groupId
	 * @param viewname
	 */
	public LedgerViewInfoMVO(String dbname,String groupId,String viewname){

		// Sets only dbName, groupID and view. fieldName, ledgerID and ledgerKindName stay null,
		// and the three int fields stay 0.
		setThisVO(this);

		this.dbName = dbname;
		this.groupID = groupId;
		this.view = viewname;
	}

	/**
	 * 台帳詳細情報名をセットします。
	 * @param dbName
	 */
	public void setDBName(String dbName){
		// The accessors are named DBName. Because the first two letters are capitals, bean-style
		// lookup keeps the property name as "DBName", not "dbName".
		this.dbName = dbName;
	}

	/**
	 * グループIDをセットします。
	 * @param groupID
	 */
	public void setGroupID(String groupID){
		this.groupID = groupID;
	}

	/**
	 * 象徴となるviewNameをセットします。
	 * @param view
	 */
	public void setView(String view){
		this.view = view;
	}

	/**
	 * viewName内のフィールドをセットします。
	 * @param fieldName
	 */
	public void setFieldName(String fieldName){
		this.fieldName = fieldName;
	}

	/**
	 * 台帳詳細情報名を取得します。
	 * @return
	 */
	public String getDBName(){
		return this.dbName;
	}

	/**
	 * グループIDを取得します。
	 * @return
	 */
	public String getGroupID(){
		return this.groupID;
	}

	/**
	 * 象徴となるviewNameを取得します。
	 * @return
	 */
	public String getView(){
		return this.view;
	}

	/**
	 * viewName内のフィールドを取得します。
	 * @return
	 */
	public String getFieldName(){
		return this.fieldName;
	}

	/**
	 * 表示順ID
	 * @return 表示順ID
	 */
	public int getDispSequence() {
		return dispSequence;
	}

	/**
	 * 値設定
	 * @param dispSequence 表示順ID
	 */
	public void setDispSequence(int dispSequence) {
		this.dispSequence = dispSequence;
	}

	/**
	 * インストール数を取得する
	 * @return
	 */
	public int getInstallNumber() {
		return installNumber;
	}

	/**
	 * インストール数を変更する
	 * @param installNumber
	 */
	public void setInstallNumber(int installNumber) {
		// A plain int with no range check, so a negative value is stored as given.
		this.installNumber = installNumber;
	}

	/**
	 * 台帳ID
	 * @return
	 */
	public String getLedgerID() {
		return ledgerID;
	}

	/**
	 * 台帳ID
	 * @param ledgerID
	 */
	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	/**
	 * 台帳種類名
	 * @return
	 */
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	/**
	 * 台帳種類名
	 * @param ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * 購入ライセンス数
	 * @return
	 */
	public int getPurchaseLicence() {
		return purchaseLicence;
	}

	/**
	 * 購入ライセンス数
	 * @param purchaseLicence
	 */
	public void setPurchaseLicence(int purchaseLicence) {
		this.purchaseLicence = purchaseLicence;
	}
}
