package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * Holds the display order, item ID and display name of one item for a network view.
 */
public class ViewValueNetworkMVO extends BaseVO {

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = -8495304923405185687L;

	private int dispSequence;
	private String itemId;
	private String dispName;

	/**
	 * コンストラクタ
	 */
	public ViewValueNetworkMVO() {
        // Registers this instance through setThisVO; dispSequence is 0 and both strings are null
        // until set.
        setThisVO(this);
	}

	/**
	 * 表示順取得
	 *
	 * @return dispSequence
	 */
	public int getDispSequence() {
		return dispSequence;
	}

	/**
	 * 表示順設定
	 *
	 * @param dispSequence
	 */
	public void setDispSequence(int dispSequence) {
		this.dispSequence = dispSequence;
	}

	/**
	 * 項目ID取得
	 *
	 * @return itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * 項目ID設定
	 *
	 * @param itemId
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * 表示名取得
	 *
	 * @return dispName
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * 表示名設定
	 *
	 * @param dispName
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

}
