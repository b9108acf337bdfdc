/*
 * Maps rows of trn_loginuser_table onto four String fields and two boolean flags. mappingDefine
 * pairs snake_case column names with underscore-suffixed field names, for example "user_name" with
 * userName_ and "export_flag" with exportFlag_. Each setter registers the column name, not the
 * field name, with addUpdatVOColumn before storing its value. The six-argument constructor only
 * stores values and registers nothing.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * ログインユーザテーブル
*/
public class TrnLoginuserTableMappingVO extends AbstractORMappingBaseVO{

	private static final long serialVersionUID = 5963704707398361595L;

	/**
	 *@account_ アカウント
	 *@password_ パスワード
	 *@userName_ ユーザ名
	 *@authorityID_ 権限id
	 *@common_ 共通ユーザフラグ
	 *@exportFlag_ ログイン制限フラグ
	*/
	private String account_;
	private String password_;
	private String userName_;
	private String authorityID_;
	/**
	 * Both flags are primitive booleans, so an instance from the no-argument constructor reads
	 * false for each until it is set.
	 */
	private boolean common_;
	private boolean exportFlag_;

	@Override
	public String mappingTable() {
		return "trn_loginuser_table";
	}

	@Override
	public void mappingDefine() {

		// The first argument is the column and the second is the field. These column strings are
		// the ones the setters register, so a column rename must change both places.
		this.addMappingInfo( "account", "account_" );
		this.addMappingInfo( "password", "password_" );
		this.addMappingInfo( "user_name", "userName_" );
		this.addMappingInfo( "authority_id", "authorityID_" );
		this.addMappingInfo( "common", "common_" );
		this.addMappingInfo( "export_flag", "exportFlag_" );

	}

	public TrnLoginuserTableMappingVO(){
		super();
		this.setThisVO(this);
	}

	/**
	 * @param account アカウント
	 * @param password パスワード
	 * @param userName ユーザ名
	 * @param authorityID 権限id
	 * @param common 共通ユーザフラグ
	 * @param exportFlag ログイン制限フラグ
	 */
	public TrnLoginuserTableMappingVO( String account, String password, String userName, String authorityID, boolean common, boolean exportFlag ){
		super();
		this.setThisVO(this);

		this.account_ = account;
		this.password_ = password;
		this.userName_ = userName;
		this.authorityID_ = authorityID;
		this.common_ = common;
		this.exportFlag_ = exportFlag;
	}

	/**
	 * ログイン制限フラグ変更
	 * @param p_bExportFlag
	 */
	public void setExportFlag(boolean p_bExportFlag) {
		// This registers "export_flag", the column name from mappingDefine, rather than the Java
		// field name exportFlag_.
		this.addUpdatVOColumn( "export_flag" );
		exportFlag_ = p_bExportFlag;
	}

	/**
	 * ログイン制限フラグ取得
	 */
	public boolean getExportFlag() {
		return exportFlag_;
	}

	/**
	 * アカウント変更
	 * @param account
	 */
	public void setAccount( String account ) {
		this.addUpdatVOColumn( "account" );
		this.account_ = account;
	}

	/**
	 * パスワード変更
	 * @param password
	 */
	public void setPassword( String password ) {
		this.addUpdatVOColumn( "password" );
		this.password_ = password;
	}

	/**
	 * ユーザ名変更
	 * @param username
	 */
	public void setUserName( String username ) {
		this.addUpdatVOColumn( "user_name" );
		this.userName_ = username;
	}

	/**
	 * 権限id変更
	 * @param authorityID
	 */
	public void setAuthorityID( String authorityID ) {
		this.addUpdatVOColumn( "authority_id" );
		this.authorityID_ = authorityID;
	}

	/**
	 * 管理ユーザ・一般ユーザ判定
	 * @param common
	 */
	public void setCommon( boolean common ) {
		this.addUpdatVOColumn( "common" );
		this.common_ = common;
	}

	/**
	 * アカウント取得
	 */
	public String getAccount() {
		return account_;
	}

	/**
	 * パスワード取得
	 */
	public String getPassword() {
		return password_;
	}

	/**
	 * ユーザ名取得
	 */
	public String getUserName() {
		return userName_;
	}

	/**
	 * 権限id取得
	 */
	public String getAuthorityID() {
		return authorityID_;
	}

	/**
	 * 管理ユーザ>一般ユーザ判定
	 */
	public boolean getCommon() {
		return common_;
	}

}
