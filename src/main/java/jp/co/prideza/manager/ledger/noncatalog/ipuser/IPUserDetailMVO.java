package jp.co.prideza.manager.ledger.noncatalog.ipuser;

import jp.co.prideza.event.BaseVO;

/**
 * IPユーザー台帳明細テーブルの情報を格納するMultiLineVOクラス<br>
 *
 *
 */
public class IPUserDetailMVO extends BaseVO{
	/** シリアルバージョンＩＤ */
	private static final long serialVersionUID = -4191153668520921429L;

	/** IPユーザーID */
	private String id_ = null;
	/** ユーザー名 */
	private String IPUserName_ = null;
	/** 資産（部署）ID */
	private String siteGroupID_ = null;
	/** 資産（部署）名 */
	private String siteGroupName_ = null;
	/** IPアドレス連番 */
	private String IP_ = null;
	/** IPアドレス連番(逆順) */
	private String invIP_ = null;
	/** 絶対キー */
	private String managerKey_ = null;

	/**
	 * デフォルトコンストラクタ<br>
	 */
	public IPUserDetailMVO(){
		// Both constructors make this call before setting any field, so a further constructor
		// should make it too to set every instance up alike.
		this.setThisVO(this);
	}

	/**
	 * オーバーロードコンストラクタ<br>
	 * @param IPUserID IPユーザID
	 * @param IPUserName IPユーザ名
	 * @param siteGroupID 資産（部署）ID
	 * @param siteGroupName 資産（部署）名
	 * @param IP IPアドレス連番
	 * @param invIP IPアドレス連番(逆順)
	 * @param managerKey 絶対キー
	 */
	public IPUserDetailMVO(	String IPUserID, String IPUserName,
							String siteGroupID, String siteGroupName,
							String IP, String invIP, String managerKey) {
		// Values are stored exactly as passed, with no checks. IP and invIP are not compared, so
		// callers must keep the reversed form consistent with the address.
		this.setThisVO(this);
		id_ = IPUserID;
		IPUserName_ = IPUserName;
		siteGroupID_ = siteGroupID;
		siteGroupName_ = siteGroupName;
		IP_ = IP;
		invIP_ = invIP;
		managerKey_ = managerKey;
	}

	/**
	 * IPユーザIDセットメソッド<br>
	 * @param IPUserId IPユーザID
	 */
	public void setID(String IPUserId) {
		this.id_ = IPUserId;
	}
	/**
	 * IPユーザ名セットメソッド<br>
	 * @param IPUserName IPユーザ名
	 */
	public void setIPUserName(String IPUserName) {
		this.IPUserName_ = IPUserName;
	}
	/**
	 * 資産（部署）IDセットメソッド<br>
	 * @param siteGroupID
	 */
	public void setSiteGroupID(String siteGroupID) {
		this.siteGroupID_ = siteGroupID;
	}
	/**
	 * 資産（部署）名セットメソッド<br>
	 * @param siteGroupName
	 */
	public void setSiteGroupName(String siteGroupName) {
		this.siteGroupName_ = siteGroupName;
	}
	/**
	 * IPアドレスセットメソッド<br>
	 * @param IP
	 */
	public void setIP(String IP) {
		this.IP_ = IP;
	}
	/**
	 * IPアドレス(逆順)セットメソッド<br>
	 * @param invIP
	 */
	public void setInvIP(String invIP) {
		this.invIP_ = invIP;
	}
	/**
	 * 主キーセットメソッド<br>
	 * @param managerKey
	 */
	public void setManagerKey(String managerKey) {
		// For a new registration, createIPUser sets this on a copy from the max_ip_user_id
		// counter, so a key set here beforehand is not stored.
		this.managerKey_ = managerKey;
	}
	///////////////////////////////////////////////////////////////
	/**
	 * IPユーザIDゲットメソッド<br>
	 * @return  IPユーザID
	 */
	public String getID() {
		return id_;
	}
	/**
	 * IPユーザ名ゲットメソッド<br>
	 * @return  IPユーザ名
	 */
	public String getIPUserName() {
		return IPUserName_;
	}
	/**
	 * 資産（部署）IDゲットメソッド<br>
	 * @return 資産（部署）ID
	 */
	public String getSiteGroupID() {
		return siteGroupID_;
	}
	/**
	 * 資産（部署）名ゲットメソッド<br>
	 * @return 資産（部署）名
	 */
	public String getSiteGroupName() {
		return siteGroupName_;
	}
	/**
	 * IPアドレスゲットメソッド<br>
	 * @return IPアドレス
	 */
	public String getIP() {
		return IP_;
	}
	/**
	 * IPアドレス(逆順)ゲットメソッド<br>
	 * @return IPアドレス(逆順)
	 */
	public String getInvIP() {
		return invIP_;
	}
	/**
	 * 主キーゲットメソッド<br>
	 * @return 主キー
	 */
	public String getManagerKey() {
		return managerKey_;
	}
}
