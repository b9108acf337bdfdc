package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.event.BaseVO;

/**
 * Identifying values for one node used in XP mode: node, IP address, MAC address, PC name, unique
 * ID and mail address. Every value is stored as given, with no format check.
 */
public class QuickSearchCoreValueMVO extends BaseVO {


	/**
	 * Keep this value unchanged as long as serialized instances must stay readable.
	 */
	private static final long serialVersionUID = 3257007670102603064L;

	public QuickSearchCoreValueMVO() {
		setThisVO(this);
	}

	/**Node: for　XP*/
	private String node;

	/**IPアドレス for XP*/
	private String IPAddress;

	/** MACアドレス for XP*/
	private String MACAddress;

	/** PC名 for XP*/
	private String PCName;

	/** ユニークID for XP*/
	private String uniqueID;

	/** メールアドレス for XP*/
	private String mailAddress;


	/**
	 * @param node セットする node
	 */
	public void setNode(String node) {
		this.node = node;
	}

	/**
	 * @param iPAddress セットする iPAddress
	 */
	public void setIPAddress(String iPAddress) {
		IPAddress = iPAddress;
	}

	/**
	 * @param mACAddress セットする mACAddress
	 */
	public void setMACAddress(String mACAddress) {
		MACAddress = mACAddress;
	}

	/**
	 * @param pCName セットする pCName
	 */
	public void setPCName(String pCName) {
		PCName = pCName;
	}

	/**
	 * @param uniqueID セットする uniqueID
	 */
	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	/**
	 * @param mailAddress セットする mailAddress
	 */
	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	/**
	 * @return node を戻します。
	 */
	public String getNode() {
		return node;
	}

	/**
	 * @return iPAddress を戻します。
	 */
	public String getIPAddress() {
		return IPAddress;
	}

	/**
	 * @return mACAddress を戻します。
	 */
	public String getMACAddress() {
		return MACAddress;
	}

	/**
	 * @return pCName を戻します。
	 */
	public String getPCName() {
		return PCName;
	}

	/**
	 * @return uniqueID を戻します。
	 */
	public String getUniqueID() {
		return uniqueID;
	}

	/**
	 * @return mailAddress を戻します。
	 */
	public String getMailAddress() {
		return mailAddress;
	}
}
