/*
 * Holds system settings: a nested manager-key VO, a quick-set order, search and mail flags, and
 * inventory-server retry and time values. It also holds admin, site-admin and user timeouts, a
 * client-method code, admin address and PC name, an update method, a license warning count and two
 * option strings. Values enter either field by field through setters on a no-arg instance, or all
 * at once through the full constructor. Getters return the stored values unchanged. The no-arg
 * constructor creates only a fresh ManagerKeyInfoMVO and leaves every other field at its Java
 * default: null Strings, false flags and zero ints.
 */
package jp.co.prideza.manager.system;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;

/**
 * システム設定テーブルのVOクラスです。
 */
public class SystemInfoMVO extends BaseVO {

	private static final long serialVersionUID = 386590835658299812L;
	
	/** managerKeyInfoMVO_ */
	private ManagerKeyInfoMVO managerKeyInfoMVO_;
	
	/** quickSetOrder_ */
	private String quickSetOrder_;
	
	/** entrySearchExecFlg_ */
	private boolean entrySearchExecFlg_;
	
	/** differentDataSearchExecFlg_ */
	private boolean differentDataSearchExecFlg_;
	
	/** mailSetFlg_ */
	private boolean mailSetFlg_;

	/** inventoryServerRetry_ */
	private int inventoryServerRetry_;
	
	/** inventoryServerTime_ */
	private int inventoryServerTime_;
	
	/** adminTimeout_ */
	private int adminTimeout_;
	
	/** siteAdminTimeout_ */
	private int siteAdminTimeout_;
	
	
	/** userTimeout_ */
	private int userTimeout_;
	
	/** pingNetSendClientMethod_ */
	private int pingNetSendClientMethod_;
	
	/** adminIPAddress_ */
	private String adminIPAddress_;
	
	/** adminPCName_ */
	private String adminPCName_;
	
	/** 外部連携 機器情報連携 更新方法 */
	private String pcUserUpdateMethod_;
	
	/** ライセンス警告回数 */
	private int licenseWarningCount_;
	
	/** ソフトウェア辞書連携時 その他情報 格納方法 */
	private String softOtherInfoType_;
	
	/** ネットワーク連携発見デバイス 資産登録方法 */
	private String networkDeviceMethod_;

	/**
	 * コンストラクタです。
	 */
	public SystemInfoMVO() {
		setThisVO(this);
		// Because only the nested key VO is created here, getManagerKeyInfoMVO is non-null on a
		// fresh instance while the String getters return null.
		managerKeyInfoMVO_ = new ManagerKeyInfoMVO();
	}

	/**
	 * コンストラクタです。
	 */
	public SystemInfoMVO(
			ManagerKeyInfoMVO managerKeyInfoMVO,
			String quickSetOrder,
			boolean entrySearchExecFlg,
			boolean differentDataSearchExecFlg,
			boolean mailSetFlg,
			int inventoryServerRetry,
			int inventoryServerTime,
			int adminTimeout,
			int siteAdminTimeout,
			int userTimeout,
			int pingNetSendClientMethod,
			String adminIPAddress,
			String adminPCName,
			String pcUserUpdateMethod,
			int licenseWarningCount,
			String softOtherInfoType,
			String networkDeviceMethod
	) {
		// Stores each argument as given, including null. The caller's ManagerKeyInfoMVO instance
		// itself is kept, so later changes to that object show through this VO.
		setThisVO(this);
		managerKeyInfoMVO_ = managerKeyInfoMVO;
		quickSetOrder_ = quickSetOrder;
		entrySearchExecFlg_ = entrySearchExecFlg;
		differentDataSearchExecFlg_ = differentDataSearchExecFlg;
		mailSetFlg_ = mailSetFlg;
		// pingNetSendClientMethod comes after userTimeout in the parameter list but is assigned
		// earlier. Several adjacent parameters are plain ints, so a swapped argument at a call
		// site still compiles. Any reordering of the parameters needs each caller checked.
		pingNetSendClientMethod_ = pingNetSendClientMethod;
		inventoryServerRetry_ = inventoryServerRetry;
		inventoryServerTime_ = inventoryServerTime;
		adminTimeout_ = adminTimeout;
		siteAdminTimeout_ = siteAdminTimeout;
		userTimeout_ = userTimeout;
		adminIPAddress_ = adminIPAddress;
		adminPCName_ = adminPCName;
		pcUserUpdateMethod_ = pcUserUpdateMethod;
		licenseWarningCount_ = licenseWarningCount;
		softOtherInfoType_ = softOtherInfoType;
		networkDeviceMethod_ = networkDeviceMethod;
	}

	/**
	 * setManagerKeyInfoMVOです。
	 * @param managerKeyInfoMVO ManagerKeyInfoMVO
	 */
	public void setManagerKeyInfoMVO(ManagerKeyInfoMVO managerKeyInfoMVO) {
		// Stores the reference as given; a null argument undoes the non-null default from the
		// no-arg constructor.
		managerKeyInfoMVO_ = managerKeyInfoMVO;
	}

	/**
	 * setQuickSetOrderです。
	 * @param quickSetOrder String
	 */
	public void setQuickSetOrder(String quickSetOrder) {
		quickSetOrder_ = quickSetOrder;
	}

	/**
	 * setEntrySearchExecFlgです。
	 * @param entrySearchExecFlg boolean
	 */
	public void setEntrySearchExecFlg(boolean entrySearchExecFlg) {
		entrySearchExecFlg_ = entrySearchExecFlg;
	}

	/**
	 * setDifferentDataSearchExecFlgです。
	 * @param differentDataSearchExecFlg boolean
	 */
	public void setDifferentDataSearchExecFlg(boolean differentDataSearchExecFlg) {
		differentDataSearchExecFlg_ = differentDataSearchExecFlg;
	}

	/**
	 * setMailSetFlgです。
	 * @param mailSetFlg boolean
	 */
	public void setMailSetFlg(boolean mailSetFlg) {
		mailSetFlg_ = mailSetFlg;
	}

	/**
	 * setPingNetSendClientMethodです。</p>
	 * @param pingNetSendClientMethod int
	 */
	public void setPingNetSendClientMethod(int pingNetSendClientMethod) {
		pingNetSendClientMethod_ = pingNetSendClientMethod;
	}

	/**
	 * setInventoryServerRetryです。
	 * @param inventoryServerRetry int
	 */
	public void setInventoryServerRetry(int inventoryServerRetry) {
		inventoryServerRetry_ = inventoryServerRetry;
	}

	/**
	 * setInventoryServerTimeです。
	 * @param inventoryServerTime int
	 */
	public void setInventoryServerTime(int inventoryServerTime) {
		inventoryServerTime_ = inventoryServerTime;
	}

	/**
	 * setAdminIPAddressです。
	 * @param adminIPAddress String
	 */
	public void setAdminIPAddress(String adminIPAddress) {
		adminIPAddress_ = adminIPAddress;
	}

	/**
	 * setAdminPCNameです。
	 * @param adminPCName String
	 */
	public void setAdminPCName(String adminPCName) {
		adminPCName_ = adminPCName;
	}

	/**
	 * setPCUserUpdateMethod
	 * @param pcUserUpdateMethod String
	 */
	public void setPCUserUpdateMethod(String pcUserUpdateMethod) {
		pcUserUpdateMethod_ = pcUserUpdateMethod;
	}
	
	/**
	 * set licenseWarningCount<br>
	 * @param licenseWarningCount int
	 */
	public void setLicenseWarningCount(int licenseWarningCount) {
		licenseWarningCount_ = licenseWarningCount;
	}
	
	/**
	 * set softOtherInfoType<br>
	 * @param softOtherInfoType String
	 */
	public void setSoftOtherInfoType(String softOtherInfoType) {
		softOtherInfoType_ = softOtherInfoType;
	}

	/**
	 * getManagerKeyInfoMVOです。
	 * @return ManagerKeyInfoMVO
	 */
	public ManagerKeyInfoMVO getManagerKeyInfoMVO() {
		// Returns the stored reference, so changes made to the returned VO alter this object's key
		// info.
		return managerKeyInfoMVO_;
	}

	/**
	 * getQuickSetOrderです。
	 * @return String
	 */
	public String getQuickSetOrder() {
		return quickSetOrder_;
	}

	/**
	 * getEntrySearchExecFlgです。
	 * @return boolean
	 */
	public boolean getEntrySearchExecFlg() {
		// The boolean getters here use the get prefix rather than is, which JavaBeans
		// introspection also accepts for boolean properties.
		return entrySearchExecFlg_;
	}

	/**
	 * getDifferentDataSearchExecFlgです。
	 * @return boolean
	 */
	public boolean getDifferentDataSearchExecFlg() {
		return differentDataSearchExecFlg_;
	}

	/**
	 * getMailSetFlgです。
	 * @return boolean
	 */
	public boolean getMailSetFlg() {
		return mailSetFlg_;
	}

	/**
	 * getPingNetSendClientMethodです。</p>
	 * @return int 機器情報のネットワーク登録方法
	 */
	public int getPingNetSendClientMethod() {
		return pingNetSendClientMethod_;
	}

	/**
	 * getInventoryServerRetryです。
	 * @return int
	 */
	public int getInventoryServerRetry() {
		return inventoryServerRetry_;
	}

	/**
	 * getInventoryServerTimeです。
	 * @return int
	 */
	public int getInventoryServerTime() {
		return inventoryServerTime_;
	}

	/**
	 * getAdminTimeoutです。
	 * @return int
	 */
	public int getAdminTimeout() {
		return adminTimeout_;
	}

	/**
	 * setAdminTimeoutです。
	 * @param adminTimeout int
	 */
	public void setAdminTimeout(int adminTimeout) {
		adminTimeout_ = adminTimeout;
	}

	/**
	 * getSiteAdminTimeoutです。
	 * @return int
	 */
	public int getSiteAdminTimeout() {
		return siteAdminTimeout_;
	}

	/**
	 * setSiteAdminTimeoutです。
	 * @param siteAdminTimeout int
	 */
	public void setSiteAdminTimeout(int siteAdminTimeout) {
		siteAdminTimeout_ = siteAdminTimeout;
	}

	/**
	 * getUserTimeoutです。
	 * @return int
	 */
	public int getUserTimeout() {
		return userTimeout_;
	}

	/**
	 * setUserTimeoutです。
	 * @param userTimeout int
	 */
	public void setUserTimeout(int userTimeout) {
		userTimeout_ = userTimeout;
	}

	/**
	 * getAdminIPAddressです。
	 */
	public String getAdminIPAddress() {
		return adminIPAddress_;
	}

	/**
	 * getAdminPCNameです。
	 */
	public String getAdminPCName() {
		return adminPCName_;
	}
	
	/**
	 * getPCUserUpdateMethod<br>
	 */
	public String getPCUserUpdateMethod() {
		return pcUserUpdateMethod_;
	}
	
	/**
	 * getLicenseWarningCount<br>
	 */
	public int getLicenseWarningCount() {
		// Reads 0 on a no-arg instance until setLicenseWarningCount or the full constructor
		// assigns it.
		return licenseWarningCount_;
	}
	
	/**
	 * getSoftOtherInfoType<br>
	 */
	public String getSoftOtherInfoType() {
		return softOtherInfoType_;
	}

	/**
	 * getNetworkDeviceMethod.<br>
	 * @return networkDeviceMethod_
	 */
	public String getNetworkDeviceMethod() {
		// Only the full constructor and setNetworkDeviceMethod assign this field, so it is null on
		// a no-arg instance until one of them runs.
		return networkDeviceMethod_;
	}

	/**
	 * setNetworkDeviceMethod.<br>
	 * @param networkDeviceMethod セットする networkDeviceMethod
	 */
	public void setNetworkDeviceMethod(String networkDeviceMethod) {
		networkDeviceMethod_ = networkDeviceMethod;
	}

	
}
