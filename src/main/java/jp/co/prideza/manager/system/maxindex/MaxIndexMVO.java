package jp.co.prideza.manager.system.maxindex;

import jp.co.prideza.event.BaseVO;

/**
 * MaxIndexMVO
 *
 *
 */
public class MaxIndexMVO extends BaseVO {
	private static final long serialVersionUID = 3257844402713145653L;
	/**
	 * Each field holds one letter followed by decimal digits, which is the form MaxIndexManager
	 * parses.
	 */
	private String maxApplyID;
	private String maxGroupID;
	private String maxInventoryServerID;
	private String maxPositionID;
	private String maxIPUserID;
	private String maxReportID;
	private String maxLedgerDetailID;
	private String maxLedgerID;
	private String maxLedgerKindID;
	private String maxMenuID;
	/**
	 * Read under the key "max_network_add_id"; the constructor and setter name their parameter
	 * maxIPNetworkID.
	 */
	private String maxNetworkAddID;

	/**
	 * All fields stay null until set; getMaxkeyValue then throws on the null value.
	 */
	public MaxIndexMVO() {
		this.setThisVO(this);
	}

	/**
	 * All eleven arguments are Strings taken by position, so swapped arguments still compile. The
	 * last one fills maxNetworkAddID.
	 */
	public MaxIndexMVO(
		String _maxApplyID,
		String _maxGroupID,
		String _maxInventoryServerID,
		String _maxPositionID,
		String _maxIPUserID,
		String _maxReportID,
		String _maxLedgerDetailID,
		String _maxLedgerID,
		String _maxLedgerKindID,
		String _maxMenuID,
		String _maxIPNetworkID
		) {

			this.setThisVO(this);

			this.maxApplyID			= _maxApplyID;
			this.maxGroupID			= _maxGroupID;
			this.maxInventoryServerID	= _maxInventoryServerID;
			this.maxPositionID			= _maxPositionID;
			this.maxIPUserID			= _maxIPUserID;
			this.maxReportID			= _maxReportID;
			this.maxLedgerDetailID		= _maxLedgerDetailID;
			this.maxLedgerID			= _maxLedgerID;
			this.maxLedgerKindID		= _maxLedgerKindID;
			this.maxMenuID				= _maxMenuID;
			this.maxNetworkAddID		= _maxIPNetworkID;
	}

	/**
	 * @param maxApplyID セットする maxApplyID
	 */
	public void setMaxApplyID(String maxApplyID) {
		this.maxApplyID = maxApplyID;
	}
	/**
	 * @param maxGroupID セットする maxGroupID
	 */
	public void setMaxGroupID(String maxGroupID) {
		this.maxGroupID = maxGroupID;
	}
	/**
	 * @param maxPositionID セットする maxPositionID
	 */
	public void setMaxPositionID(String maxPositionID) {
		this.maxPositionID = maxPositionID;
	}
	/**
	 * @param maxIPUserID セットする maxIPUserID
	 */
	public void setMaxIPUserID(String maxIPUserID) {
		this.maxIPUserID = maxIPUserID;
	}
	/**
	 * @param maxReportID セットする maxReportID
	 */
	public void setMaxReportID(String maxReportID) {
		this.maxReportID = maxReportID;
	}
	/**
	 * @param maxLedgerDetailID セットする maxLedgerDetailID
	 */
	public void setMaxLedgerDetailID(String maxLedgerDetailID) {
		this.maxLedgerDetailID = maxLedgerDetailID;
	}
	/**
	 * @param maxLedgerID セットする maxLedgerID
	 */
	public void setMaxLedgerID(String maxLedgerID) {
		this.maxLedgerID = maxLedgerID;
	}
	/**
	 * @param maxInventoryServerID セットする maxInventoryServerID
	 */
	public void setMaxInventoryServerID(String maxInventoryServerID) {
		this.maxInventoryServerID = maxInventoryServerID;
	}
	/**
	 * @param maxLedgerKindID セットする maxLedgerKindID
	 */
	public void setMaxLedgerKindID(String maxLedgerKindID) {
		this.maxLedgerKindID = maxLedgerKindID;
	}

	/**
	 * @param menuID セットする menuID
	 */
	public void setMaxMenuID(String menuID) {
		this.maxMenuID = menuID;
	}

	/**
	 * @return maxApplyID を戻します。
	 */
	public String getMaxApplyID() {
		return maxApplyID;
	}
	/**
	 * @return maxGroupID を戻します。
	 */
	public String getMaxGroupID() {
		return maxGroupID;
	}
	/**
	 * @return maxPositionID を戻します。
	 */
	public String getMaxPositionID() {
		return maxPositionID;
	}
	/**
	 * @return maxIPUserID を戻します。
	 */
	public String getMaxIPUserID() {
		return maxIPUserID;
	}
	/**
	 * @return maxReportID を戻します。
	 */
	public String getMaxReportID() {
		return maxReportID;
	}
	/**
	 * @return maxLedgerDetailID を戻します。
	 */
	public String getMaxLedgerDetailID() {
		return maxLedgerDetailID;
	}
	/**
	 * @return maxLedgerID を戻します。
	 */
	public String getMaxLedgerID() {
		return maxLedgerID;
	}
	/**
	 * @return maxInventoryServerID を戻します。
	 */
	public String getMaxInventoryServerID() {
		return maxInventoryServerID;
	}
	/**
	 * @return maxLedgerKindID を戻します。
	 */
	public String getMaxLedgerKindID() {
		return maxLedgerKindID;
	}
	/**
	 * @return menuID を戻します。
	 */
	public String getMaxMenuID() {
		return maxMenuID;
	}
	/**
	 * @return maxNetworkAddID を戻します。
	 */
	public String getMaxNetworkAddID() {
		return maxNetworkAddID;
	}
	/**
	 * @param maxIPNetworkID セットする maxIPNetworkID
	 */
	public void setMaxNetworkAddID(String maxIPNetworkID) {
		this.maxNetworkAddID = maxIPNetworkID;
	}
}
