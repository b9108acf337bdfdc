/*
 * Holds one detail row as an ordered list of string column values, in a serializable value object
 * that hands itself to its base class through setThisVO.
 */
package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class AssetLeaseDetailMVO extends BaseVO {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -7459568675469406101L;

	/** １明細データ（カラムに対する値） */
	private ArrayList<String> m_lstOneLineData;

	public AssetLeaseDetailMVO() {
		setThisVO(this);
		m_lstOneLineData = new ArrayList<String>();
	}

	/**
	 * １明細データをセットする
	 * @param p_lstOneLineData
	 */
	public void setOneLineData(ArrayList<String> p_lstOneLineData) {
		// Keeps the caller's list reference, not a copy, so later changes to that list show
		// through getOneLineData.
		m_lstOneLineData = p_lstOneLineData;
	}

	/**
	 * １明細データを取得する
	 * @return アクセサ m_lstOneLineData
	 */
	public ArrayList<String> getOneLineData() {
		return m_lstOneLineData;
	}

}
