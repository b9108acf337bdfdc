/*
 * Carries one manager-key row: the key, its display name and its pivot table name.
 * ManagerKeyInfoManager reads these rows from the DAO.
 */
package jp.co.prideza.manager.system.managerkeyinfo;

import jp.co.prideza.event.BaseVO;

/**
 * ManagerKeyInfoMVO
 *
 */
public class ManagerKeyInfoMVO extends BaseVO {
	private static final long serialVersionUID = 2402833902474348911L;
	private String managerKey;
	private String dispName;
	/**
	 * Kept with any "pivot_" prefix intact; ManagerKeyInfoManager strips the first such prefix
	 * when building ledger kind names.
	 */
	private String pivotTableName;

	public ManagerKeyInfoMVO() {
		// Hands this instance to the BaseVO parent through setThisVO, as every constructor of the
		// value classes here does.
		super.setThisVO(this);
	}

	public void setManagerKey(String managerKey) {
		this.managerKey = managerKey;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * @return managerKey
	 */
	public String getManagerKey() {
		return managerKey;
	}

	/**
	 * @return dispName
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * @return pivotTableName
	 */
	public String getPivotTableName() {
		return pivotTableName;
	}

	/**
	 * @param pivotTableName セットする pivotTableName
	 */
	public void setPivotTableName(String pivotTableName) {
		this.pivotTableName = pivotTableName;
	}
}
