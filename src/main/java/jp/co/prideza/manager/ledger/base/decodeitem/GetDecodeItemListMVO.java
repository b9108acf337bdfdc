/*
 * Wraps a list of GetDecodeItemMVO rows in one value object. DecodeItemManager uses it to pass a
 * whole list through makeVOList and to receive the candidate list in isCanBeSetDecodeItem.
 */
package jp.co.prideza.manager.ledger.base.decodeitem;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class GetDecodeItemListMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = -3525402869059448008L;

	/** 取得台帳デコード項目リスト */
	private List<GetDecodeItemMVO> getDecodeItemMVOList_;

	/** Default Constructor */
	public GetDecodeItemListMVO() {
		setThisVO(this);
	}

	/**
	 * Constructor
	 *
	 * @param getDecodeItemMVOList 取得台帳デコード項目リスト
	 *
	 */
	public GetDecodeItemListMVO(List<GetDecodeItemMVO> getDecodeItemMVOList) {
		setThisVO(this);
		// Stores the caller's list itself, not a copy.
		getDecodeItemMVOList_ = getDecodeItemMVOList;
	}

	/**
	 * デコード項目リストをセットする
	 *
	 * @param getDecodeItemMVOList 取得台帳デコード項目リスト
	 */
	public void setGetDecodeItemMVOList(List<GetDecodeItemMVO> getDecodeItemMVOList) {
		getDecodeItemMVOList_ = getDecodeItemMVOList;
	}

	/**
	 * デコード項目リストをゲットする
	 *
	 * @return 取得台帳デコード項目リスト
	 */
	public List<GetDecodeItemMVO> getGetDecodeItemMVOList() {
		return getDecodeItemMVOList_;
	}

}
