/*
 * Carries the same device fields as InvReferenceDetailEVO, without the manager key, on the
 * object-relational mapping base class. The constructor registers the instance through setThisVO
 * and sets every field to an empty string. mappingTable names trn_network_device_info as its
 * table, and mappingDefine adds nothing.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * <ul>
 * <li>参照詳細情報。</li>
 * </ul>
 * </p>
 *
*/
public class InvReferenceDetailEVO2 extends AbstractORMappingBaseVO {

	/**
	 * This is the fixed serialization version; changing it makes instances serialized under the
	 * old number unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String m_strID;											//ID
	private String m_strDeviceCategory;								//機器カテゴリ
	private String m_strIP;											//IPaddress
	/**
	 * These are four numbered IP fields, each set only through its own setter; nothing here
	 * combines them into m_strIP.
	 */
	private String m_strInputIP1;
	private String m_strInputIP2;
	private String m_strInputIP3;
	private String m_strInputIP4;
	private String m_strMACAddress;									//MAC番号
	private String m_strDeviceName;									//製品
	private String m_strPCName;										//コンピューターネーム
	private String m_strVendorName;									//ベンダー
	private String m_strNodeAbsolute;								//管理ID
	private String m_strGroupID;									//ネットワークグループ
	private String m_strAdminName;									//管理者
	private String m_strLocation;									//ロケーション

	/**
	 * コンストラクタ
	 */
	public InvReferenceDetailEVO2() {

		// The instance is handed to the mapping base before any field is assigned.
		super.setThisVO(this);

		// Every field starts as "", so getters never return null for an instance no setter has
		// touched.
		m_strID = "";																//ID
		m_strDeviceCategory = "";													//機器カテゴリ

		m_strIP = "";																//IPaddress
		m_strInputIP1 = "";
		m_strInputIP2 = "";
		m_strInputIP3 = "";
		m_strInputIP4 = "";
		m_strMACAddress = "";														//MACアドレス保持用
		m_strDeviceName = "";														//製品
		m_strPCName = "";															//コンピューターネーム
		m_strVendorName = "";														//ベンダー
		m_strNodeAbsolute = "";													//管理ID
		m_strGroupID = "";														//ネットワークグループ
		m_strAdminName = "";														//管理者
		m_strLocation  = "";														//ロケーション
	}

	public String getID() {
		return m_strID;
	}

	/**
	 * Setters store the value as given, with no check, so null or any other string replaces the
	 * empty default.
	 */
	public void setID(String p_strID) {
		m_strID = p_strID;
	}

	public String getDeviceCategory() {
		return m_strDeviceCategory;
	}

	public void setDeviceCategory(String p_strDeviceCategory) {
		m_strDeviceCategory = p_strDeviceCategory;
	}

	public String getIP() {
		return m_strIP;
	}

	public void setIP(String p_strIP) {
		m_strIP = p_strIP;
	}

	public String getInputIP1() {
		return m_strInputIP1;
	}

	public void setInputIP1(String p_strInputIP1) {
		m_strInputIP1 = p_strInputIP1;
	}

	public String getInputIP2() {
		return m_strInputIP2;
	}

	public void setInputIP2(String p_strInputIP2) {
		m_strInputIP2 = p_strInputIP2;
	}

	public String getInputIP3() {
		return m_strInputIP3;
	}

	public void setInputIP3(String p_strInputIP3) {
		m_strInputIP3 = p_strInputIP3;
	}

	public String getInputIP4() {
		return m_strInputIP4;
	}

	public void setInputIP4(String p_strInputIP4) {
		m_strInputIP4 = p_strInputIP4;
	}

	public String getMACAddress() {
		return m_strMACAddress;
	}

	public void setMACAddress(String p_strMACAddress) {
		m_strMACAddress = p_strMACAddress;
	}

	public String getDeviceName() {
		return m_strDeviceName;
	}

	public void setDeviceName(String p_strDeviceName) {
		m_strDeviceName = p_strDeviceName;
	}

	public String getPCName() {
		return m_strPCName;
	}

	public void setPCName(String p_strPCName) {
		m_strPCName = p_strPCName;
	}

	public String getVendorName() {
		return m_strVendorName;
	}

	public void setVendorName(String p_strVendorName) {
		m_strVendorName = p_strVendorName;
	}

	public String getNodeAbsolute() {
		return m_strNodeAbsolute;
	}

	public void setNodeAbsolute(String p_strNodeAbsolute) {
		m_strNodeAbsolute = p_strNodeAbsolute;
	}

	public String getGroupID() {
		return m_strGroupID;
	}

	public void setGroupID(String p_strGroupID) {
		m_strGroupID = p_strGroupID;
	}

	public String getAdminName() {
		return m_strAdminName;
	}

	public void setAdminName(String p_strAdminName) {
		m_strAdminName = p_strAdminName;
	}

	public String getLocation() {
		return m_strLocation;
	}

	public void setLocation(String p_strLocation) {
		m_strLocation = p_strLocation;
	}

	/**
	 * Every instance returns the same fixed table name, whatever its field values.
	 */
	@Override
	public String mappingTable() {
		return "trn_network_device_info";
	}

	/**
	 * The override has an empty body, so this class defines nothing beyond the table name.
	 */
	@Override
	public void mappingDefine() {


	}
}
