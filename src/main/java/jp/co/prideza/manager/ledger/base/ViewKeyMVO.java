package jp.co.prideza.manager.ledger.base;

import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * グループID、台帳種別、ピボット名のリストを持つVO
 *
 */
public class ViewKeyMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 4570789348150403836L;

	/** ピボット名のリスト */
	List pivotNames;

	/** グループID */
	String groupId;

	/** 台帳種別 */
	String ledgerKindName;

	/**
	 * Registers this instance through setThisVO. The fields are package-private, so classes in
	 * this package can reach them without the accessors.
	 */
	public ViewKeyMVO() {
		setThisVO(this);
	}

	/**
	 * グループIDの取得
	 *
	 * @return グループID
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * 台帳種別の取得
	 *
	 * @return 台帳種別
	 */
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	/**
	 * グループIDの設定
	 *
	 * @param groupId グループID
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * 台帳種別の設定
	 *
	 * @param ledgerKindName 台帳種別
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * ピボット名のリストの取得
	 *
	 * @return ピボット名のリスト
	 */
	public List getPivotNames() {
		return pivotNames;
	}

	/**
	 * ピボット名のリストの設定
	 *
	 * @param alPivotNames ピボット名のリスト
	 */
	public void setPivotNames(List alPivotNames) {
		// A raw List, so element types are not checked; the caller's list is stored without
		// copying.
		this.pivotNames = alPivotNames;
	}

}
