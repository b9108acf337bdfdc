package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <pre>
 * システム情報テーブル O/Rマッピングを記述。<br/>
 *       テーブル名、カラム名は変更しないこと。
 * </pre>
 */
public class TrnSystemInfoORMappingVO extends AbstractORMappingBaseVO {

	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = 8496472189214391628L;
	
	/**
	 * 管理キー char(32) PK
	 */
	private String managerKey_;

	/**
	 * クイックセット（管理サーバセットアップ） char(32)
	 */
	private String quickSetOrder_;

	/**
	 * コンピュータのIPアドレス（メイン）保存 boolean
	 */
	private boolean entrySearchExecFlg_;

	/**
	 * PCユーザマスタのログインユーザ区分更新 boolean
	 */
	private boolean differentDataSearchExecFlg_;

	/**
	 * メール送信設定する boolean
	 */
	private boolean mailSetFlg_;

	/**
	 * インベントリサーバー送信リトライ回数 integer
	 */
	private int inventoryServerRetry_;

	/**
	 * インベントリサーバー送信リトライ間隔（秒） integer
	 */
	private int inventoryServerTime_;

	/**
	 * 管理者画面自動ログアウト時間（分）
	 */
	private int adminTimeout_;

	/**
	 * 一般利用者画面自動ログアウト時間（分）
	 */
	private int siteAdminTimeout_;

	/**
	 * ユーザ画面自動ログアウト時間（分）
	 */
	private int userTimeout_;

	/**
	 * クライアント端末へのPING・NetSend送信方法 integer
	 */
	private int pingNetSendClientMethod_;

	/**
	 * 管理サーバのIPアドレス（メイン） varchar(128)
	 */
	private String adminIPAddress_;

	/**
	 * 管理サーバのホスト名 varchar(20)
	 */
	private String adminPCName_;

	/**
	 * PCユーザ変更、名称変更時のデータベース更新方法 varchar(32)
	 */
	private String pcUserUpdateMethod_;

	/**
	 * ライセンス在庫数が設定値以下になったら警告する台数 integer
	 */
	private int licenseWarningCount_;

	/**
	 * Windows以外のソフト情報 high(000:取得しない、001:プロセス名、002:ファイル名)
	 */
	private String softOtherInfoType_;

	/**
	 * ＳＮMP機器管理収集方法設定しない（0）・拡張MIB（1）・詳細MIB（2）
	 */
	private String networkDeviceMethod_;

	/**
	 * コンストラクター<br>
	 * 業固有VOをセットする
	 */
	public TrnSystemInfoORMappingVO() {
		// Both constructors register this instance with the base class first. The no-arg form
		// leaves strings null, flags false and counts 0 until setters or the mapping fill them.
		setThisVO(this);
	}

	/**
	 * コンストラクタ<br>
	 * 業固有VOをセットする
	 * @param managerKey 管理キー
	 * @param quickSetOrder クイックセット（管理サーバセットアップ）
	 * @param entrySearchExecFlg コンピュータのIPアドレス（メイン）保存
	 * @param differentDataSearchExecFlg PCユーザマスタのログインユーザ区分更新
	 * @param mailSetFlg メール送信設定する
	 * @param inventoryServerRetry インベントリサーバー送信リトライ回数
	 * @param inventoryServerTime インベントリサーバー送信リトライ間隔（秒）
	 * @param adminTimeout 管理者画面自動ログアウト時間（分）
	 * @param siteAdminTimeout 一般利用者画面自動ログアウト時間（分）
	 * @param userTimeout ユーザ画面自動ログアウト時間（分)
	 * @param pingNetSendClientMethod クライアント端末へのPING・NetSend送信方法
	 * @param adminIPAddress 管理サーバのIPアドレス（メイン）
	 * @param adminPCName 管理サーバのホスト名
	 * @param pcUserUpdateMethod PCユーザ変更、名称変更時のデータベース更新方法
	 * @param licenseWarningCount 警告を発行するライセンス在庫数
	 * @param softOtherInfoType ソフト情報の取得形式
	 * @param networkDeviceMethod NW機器収集の取得形式
	 */
	public TrnSystemInfoORMappingVO(String managerKey, String quickSetOrder,
			boolean entrySearchExecFlg, boolean differentDataSearchExecFlg,
			boolean mailSetFlg, int inventoryServerRetry,
			int inventoryServerTime, int adminTimeout, int siteAdminTimeout,
			int userTimeout, int pingNetSendClientMethod, String adminIPAddress,
			String adminPCName, String pcUserUpdateMethod,
			int licenseWarningCount, String softOtherInfoType,
			String networkDeviceMethod) {

		// Fields below are assigned directly rather than through the setters, so this constructor
		// records no columns through addUpdatVOColumn.
		this.setThisVO(this);

		// The assignment order differs from the parameter order (pingNetSendClientMethod comes
		// earlier). Each value goes to its field by name, so the order has no effect.
		this.managerKey_ = managerKey;
		this.quickSetOrder_ = quickSetOrder;
		this.entrySearchExecFlg_ = entrySearchExecFlg;
		this.differentDataSearchExecFlg_ = differentDataSearchExecFlg;
		this.mailSetFlg_ = mailSetFlg;
		this.pingNetSendClientMethod_ = pingNetSendClientMethod;
		this.inventoryServerRetry_ = inventoryServerRetry;
		this.inventoryServerTime_ = inventoryServerTime;
		this.adminTimeout_ = adminTimeout;
		this.siteAdminTimeout_ = siteAdminTimeout;
		this.userTimeout_ = userTimeout;
		this.adminIPAddress_ = adminIPAddress;
		this.adminPCName_ = adminPCName;
		this.pcUserUpdateMethod_ = pcUserUpdateMethod;
		this.licenseWarningCount_ = licenseWarningCount;
		this.softOtherInfoType_ = softOtherInfoType;
		this.networkDeviceMethod_ = networkDeviceMethod;
	}

	/**
	 * 管理キーをセットする
	 * @param managerKey 管理キー
	 */
	public void setManagerKey(String managerKey) {
		// Every setter records its column name before storing the value. The name must match the
		// first argument of the matching addMappingInfo call in mappingDefine, or the change is
		// tracked under a column the mapping does not know.
		addUpdatVOColumn("manager_key");
		this.managerKey_ = managerKey;
	}

	/**
	 * クイックセット（管理サーバセットアップ）
	 * @param quickSetOrder クイックセット（管理サーバセットアップ）
	 */
	public void setQuickSetOrder(String quickSetOrder) {
		addUpdatVOColumn("quick_set_order");
		this.quickSetOrder_ = quickSetOrder;
	}

	/**
	 * コンピュータのIPアドレス（メイン）保存
	 * @param entrySearchExecFlg コンピュータのIPアドレス（メイン）保存
	 */
	public void setEntrySearchExecFlg(boolean entrySearchExecFlg) {
		addUpdatVOColumn("entry_search_exec_flg");
		this.entrySearchExecFlg_ = entrySearchExecFlg;
	}

	/**
	 * PCユーザマスタのログインユーザ区分更新
	 * @param differentDataSearchExecFlg PCユーザマスタのログインユーザ区分更新
	 */
	public void setDifferentDataSearchExecFlg(boolean differentDataSearchExecFlg) {
		// The column is "diff_data_search_exec_flg", not a snake_case form of the field name. Keep
		// it the same as in mappingDefine.
		addUpdatVOColumn("diff_data_search_exec_flg");
		this.differentDataSearchExecFlg_ = differentDataSearchExecFlg;
	}

	/**
	 * メール送信設定する
	 * @param mailSetFlg メール送信設定する
	 */
	public void setMailSetFlg(boolean mailSetFlg) {
		addUpdatVOColumn("mail_set_flg");
		this.mailSetFlg_ = mailSetFlg;
	}

	/**
	 * クライアント端末へのPING・NetSend送信方法
	 * @param pingNetSendClientMethod クライアント端末へのPING・NetSend送信方法
	 */
	public void setPingNetSendClientMethod(int pingNetSendClientMethod) {
		addUpdatVOColumn("ping_netsend_client_method");
		this.pingNetSendClientMethod_ = pingNetSendClientMethod;
	}

	/**
	 * インベントリサーバー送信リトライ回数
	 * @param inventoryServerRetry インベントリサーバー送信リトライ回数
	 */
	public void setInventoryServerRetry(int inventoryServerRetry) {
		addUpdatVOColumn("inventory_server_retry");
		this.inventoryServerRetry_ = inventoryServerRetry;
	}

	/**
	 * インベントリサーバー送信リトライ間隔（秒）
	 * @param inventoryServerTime インベントリサーバー送信リトライ間隔（秒）
	 */
	public void setInventoryServerTime(int inventoryServerTime) {
		addUpdatVOColumn("inventory_server_time");
		this.inventoryServerTime_ = inventoryServerTime;
	}
	
	/**
	 * 管理サーバのIPアドレス（メイン） varchar(128)
	 * @param adminIPAddress 管理サーバのIPアドレス（メイン）
	 */
	public void setAdminIPAddress(String adminIPAddress) {
		addUpdatVOColumn("admin_ip_address");
		this.adminIPAddress_ = adminIPAddress;
	}

	/**
	 * 管理サーバのホスト名 varchar(20)
	 * @param adminPCName 管理サーバのホスト名
	 */
	public void setAdminPCName(String adminPCName) {
		// The column is spelled "admin_pcname", without an underscore between pc and name. It must
		// match mappingDefine.
		addUpdatVOColumn("admin_pcname");
		this.adminPCName_ = adminPCName;
	}

	/**
	 * PCユーザ変更、名称変更時のデータベース更新方法 varchar(32)
	 * @param pcUserUpdateMethod PCユーザ変更、名称変更時のデータベース更新方法
	 */
	public void setPCUserUpdateMethod(String pcUserUpdateMethod) {
		addUpdatVOColumn("pc_user_update_method");
		this.pcUserUpdateMethod_ = pcUserUpdateMethod;
	}

	/**
	 * ライセンス在庫数が設定値以下になったら警告する台数
	 * @param licenseWarningCount ライセンス在庫数が設定値以下になったら警告する台数
	 */
	public void setLicenseWarningCount(int licenseWarningCount) {
		addUpdatVOColumn("license_warning_count");
		this.licenseWarningCount_ = licenseWarningCount;
	}

	/**
	 * Windows以外のソフト情報
	 * @param softOtherInfoType Windows以外のソフト情報
	 */
	public void setSoftOtherInfoType(String softOtherInfoType) {
		addUpdatVOColumn("soft_other_info_type");
		this.softOtherInfoType_ = softOtherInfoType;
	}

	/**
	 * ＳＮMP機器管理収集方法
	 * @param networkDeviceMethod ＳＮMP機器管理
	 */
	public void setNetworkDeviceMethod(String networkDeviceMethod) {
		addUpdatVOColumn("network_device_method");
		this.networkDeviceMethod_ = networkDeviceMethod;
	}

	/**
	 * 管理キーを返す
	 * @return 管理キー
	 */
	public String getManagerKey() {
		return this.managerKey_;
	}

	/**
	 * クイックセット（管理サーバセットアップ）を返す
	 * @return クイックセット（管理サーバセットアップ）
	 */
	public String getQuickSetOrder() {
		return this.quickSetOrder_;
	}

	/**
	 * コンピュータのIPアドレス（メイン）保存を返す
	 * @return コンピュータのIPアドレス（メイン）保存
	 */
	public boolean getEntrySearchExecFlg() {
		// The boolean getters use the get prefix rather than is. Code that finds accessors by name
		// has to expect getEntrySearchExecFlg, not isEntrySearchExecFlg.
		return this.entrySearchExecFlg_;
	}

	/**
	 * PCユーザマスタのログインユーザ区分更新を返す
	 * @return PCユーザマスタのログインユーザ区分更新
	 */
	public boolean getDifferentDataSearchExecFlg() {
		return this.differentDataSearchExecFlg_;
	}

	/**
	 * メール送信設定するを返す
	 * @return メール送信設定する
	 */
	public boolean getMailSetFlg() {
		return this.mailSetFlg_;
	}

	/**
	 * クライアント端末へのPING・NetSend送信方法
	 * @return クライアント端末へのPING・NetSend送信方法
	 */
	public int getPingNetSendClientMethod() {
		return this.pingNetSendClientMethod_;
	}

	/**
	 * インベントリサーバー送信リトライ回数を返す
	 * @return インベントリサーバー送信リトライ回数
	 */
	public int getInventoryServerRetry() {
		return this.inventoryServerRetry_;
	}

	/**
	 * インベントリサーバー送信リトライ間隔（秒）を返す
	 * @return インベントリサーバー送信リトライ間隔（秒）
	 */
	public int getInventoryServerTime() {
		return this.inventoryServerTime_;
	}

	/**
	 * 管理者画面自動ログアウト時間（分）を返す(セット処理は行わない）
	 */
	public int getAdminTimeout() {
		return this.adminTimeout_;
	}
	
	/**
	 * 管理者画面自動ログアウト時間（分）をセットする
	 * @param adminTimeout
	 */
	public void setAdminTimeout(int adminTimeout) {
		// The three timeout setters follow the same rule as the others: record the column, then
		// store the value.
		addUpdatVOColumn("admin_timeout");
		this.adminTimeout_ = adminTimeout;
	}

	/**
	 * 一般利用者画面自動ログアウト時間（分）を返す
	 */
	public int getSiteAdminTimeout() {
		return this.siteAdminTimeout_;
	}
	
	/**
	 * 一般利用者画面自動ログアウト時間（分）をセットする
	 * @param siteAdminTimeout 一般利用者画面自動ログアウト時間（分）
	 */
	public void setSiteAdminTimeout(int siteAdminTimeout) {
		// The column is "siteadmin_timeout", with no underscore inside siteadmin. It must match
		// mappingDefine.
		addUpdatVOColumn("siteadmin_timeout");
		this.siteAdminTimeout_ = siteAdminTimeout;
	}

	/**
	 * ユーザ画面自動ログアウト時間（分）を返す（セット処理は行わない）
	 */
	public int getUserTimeout() {
		return this.userTimeout_;
	}
	
	/**
	 * ユーザ画面自動ログアウト時間（分）をセットする
	 * @param userTimeout ユーザ画面自動ログアウト時間（分）
	 */
	public void setUserTimeout(int userTimeout) {
		addUpdatVOColumn("user_timeout");
		this.userTimeout_ = userTimeout;
	}

	/**
	 * 管理サーバのIPアドレス（メイン）を返す
	 */
	public String getAdminIPAddress() {
		return this.adminIPAddress_;
	}

	/**
	 * 管理サーバのホスト名を返す
	 */
	public String getAdminPCName() {
		return this.adminPCName_;
	}

	/**
	 * PCユーザ変更、名称変更時のデータベース更新方法を返す
	 */
	public String getPCUserUpdateMethod() {
		return this.pcUserUpdateMethod_;
	}

	/**
	 * ライセンス在庫数が設定値以下になったら警告する台数を返す
	 */
	public int getLicenseWarningCount() {
		return this.licenseWarningCount_;
	}

	/**
	 * Windows以外のソフト情報を返す
	 */
	public String getSoftOtherInfoType() {
		return this.softOtherInfoType_;
	}

	/**
	 * ＳＮMP機器管理収集方法を返す
	 */
	public String getNetworkDeviceMethod() {
		return this.networkDeviceMethod_;
	}

	
	/**
	 * OR Mapping Method<br>
	 * return OR Mapping Table name
	 *
	 * @return OR Mapping Table name
	 */
	@Override
	public String mappingTable() {
		// This is the table every mapping and update for this VO targets. The class header says
		// table and column names are not to be changed.
		return "trn_system_info";
	}

	/**
	 * OR Mapping Method<br>
	 * Table column name vs Entity Name
	 */
	@Override
	public void mappingDefine() {
		// Each pair is (column name, field name). The field name is a plain string written exactly
		// as declared, trailing underscore included. Renaming a field without editing this string
		// is not caught by the compiler.
		addMappingInfo("manager_key", "managerKey_");
		addMappingInfo("quick_set_order", "quickSetOrder_");
		addMappingInfo("entry_search_exec_flg", "entrySearchExecFlg_");
		addMappingInfo("diff_data_search_exec_flg", "differentDataSearchExecFlg_");
		addMappingInfo("mail_set_flg", "mailSetFlg_");
		addMappingInfo("inventory_server_retry", "inventoryServerRetry_");
		addMappingInfo("inventory_server_time", "inventoryServerTime_");
		addMappingInfo("admin_timeout", "adminTimeout_");
		addMappingInfo("siteadmin_timeout", "siteAdminTimeout_");
		addMappingInfo("user_timeout", "userTimeout_");
		addMappingInfo("ping_netsend_client_method", "pingNetSendClientMethod_");
		addMappingInfo("admin_ip_address", "adminIPAddress_");
		addMappingInfo("admin_pcname", "adminPCName_");
		addMappingInfo("pc_user_update_method", "pcUserUpdateMethod_");
		addMappingInfo("license_warning_count", "licenseWarningCount_");
		addMappingInfo("soft_other_info_type", "softOtherInfoType_");
		addMappingInfo("network_device_method", "networkDeviceMethod_");
	}
}
