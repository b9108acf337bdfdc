/*
 * Maps rows of the mst_inventory_server table onto six text fields describing a server: an ID, two
 * paths, a login ID, a password and a taking-in flag. mappingDefine pairs each column with its
 * field, and each setter passes the same column name to addUpdatVOColumn before storing the value.
 * Getters return the fields unchanged, so a null column or a field that was never set comes back
 * as null.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_inventory_server」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstInventoryServerMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstInventoryServerMappingVO を生成します。 <br/>
	 */
	public MstInventoryServerMappingVO() {
		super();
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_inventory_server";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("inventory_server_id", "inventoryServerID");
		addMappingInfo("from_server_join_path", "fromServerJoinPath");
		addMappingInfo("from_server_path", "fromServerPath");
		addMappingInfo("login_id", "loginID");
		// The login_password column is paired with the field named password rather than a name
		// built from the column, so the field string and the column string differ more here than
		// in the other pairs.
		addMappingInfo("login_password", "password");
		// The flag field is a String, so callers compare text rather than test a boolean.
		addMappingInfo("is_taking_in_data", "isTakingInData");
	}
	
	/**
	 * from_server_join_pathを取得します。
	 * @return from_server_join_path
	 */
	public String getFromServerJoinPath() {
		return fromServerJoinPath;
	}
	
	/**
	 * from_server_join_pathを設定します。
	 * @param from_server_join_path from_server_join_path
	 */
	public void setFromServerJoinPath(String from_server_join_path) {
		addUpdatVOColumn("from_server_join_path");
		// Setter parameters carry the column names while the fields use camel case. The string
		// passed to addUpdatVOColumn is the same column text used in mappingDefine, whatever the
		// parameter is called.
		this.fromServerJoinPath = from_server_join_path;
	}
	
	/**
	 * from_server_pathを取得します。
	 * @return from_server_path
	 */
	public String getFromServerPath() {
		return fromServerPath;
	}
	
	/**
	 * from_server_pathを設定します。
	 * @param from_server_path from_server_path
	 */
	public void setFromServerPath(String from_server_path) {
		addUpdatVOColumn("from_server_path");
		this.fromServerPath = from_server_path;
	}
	
	/**
	 * inventory_server_idを取得します。
	 * @return inventory_server_id
	 */
	public String getInventoryServerID() {
		return inventoryServerID;
	}
	
	/**
	 * inventory_server_idを設定します。
	 * @param inventory_server_id inventory_server_id
	 */
	public void setInventoryServerID(String inventory_server_id) {
		addUpdatVOColumn("inventory_server_id");
		this.inventoryServerID = inventory_server_id;
	}
	
	/**
	 * is_taking_in_dataを取得します。
	 * @return is_taking_in_data
	 */
	public String getIsTakingInData() {
		return isTakingInData;
	}

	/**
	 * is_taking_in_dataを設定します。
	 * @param is_taking_in_data is_taking_in_data
	 */
	public void setIsTakingInData(String is_taking_in_data) {
		addUpdatVOColumn("is_taking_in_data");
		this.isTakingInData = is_taking_in_data;
	}
	
	/**
	 * login_idを取得します。
	 * @return login_id
	 */
	public String getLoginID() {
		return loginID;
	}
	
	/**
	 * login_idを設定します。
	 * @param login_id login_id
	 */
	public void setLoginID(String login_id) {
		addUpdatVOColumn("login_id");
		this.loginID = login_id;
	}
	
	/**
	 * login_passwordを取得します。
	 * @return login_password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * login_passwordを設定します。
	 * @param login_password login_password
	 */
	public void setPassword(String login_password) {
		addUpdatVOColumn("login_password");
		// The password is stored exactly as given, with no change in this class, and getPassword
		// returns that same String.
		this.password = login_password;
	}


	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = 9112664905261756779L;
	/**
	 * インベントリサーバID<br/>
	 */
	private String inventoryServerID;
	/**
	 * インベントリサーバへの接続パス<br/>
	 */
	private String fromServerJoinPath;
	/**
	 * 取得パス<br/>
	 */
	private String fromServerPath;
	/**
	 * ログインID<br/>
	 */
	private String loginID;
	/**
	 * パスワード<br/>
	 */
	private String password;
	/**
	 * 取り込み利用フラグ<br/>
	 */
	private String isTakingInData;
}
