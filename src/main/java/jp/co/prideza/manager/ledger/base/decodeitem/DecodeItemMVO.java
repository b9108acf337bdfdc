package jp.co.prideza.manager.ledger.base.decodeitem;

import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * Input to DecodeItemManager.setDecodeItemMVO: the complete list of ledger IDs to assign to one
 * decode type.
 */
public class DecodeItemMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 5960585840934055861L;

	/** 台帳ID */
	private List<String> ledgerId_;

	/** デコード項目種類 */
	private int decodeType_;

	public DecodeItemMVO() {
		super();
		setThisVO(this);
	}

	/**
	 * コンストラクタ
	 *
	 * @param ledgerid 台帳ID
	 * @param decodetype デコード項目種類
	 */
	public DecodeItemMVO(List<String> ledgerid, int decodetype) {
		super();
		setThisVO(this);
		ledgerId_ = ledgerid;
		decodeType_ = decodetype;
	}

	/**
	 * デコード項目種類を取得する
	 *
	 * @return デコード項目種類
	 */
	public int getDecodeType() {
		return decodeType_;
	}

	/**
	 * デコード項目種類を設定する
	 *
	 * @param decodetype デコード項目種類
	 */
	public void setDecodeType(int decodetype) {
		decodeType_ = decodetype;
	}

	/**
	 * 台帳IDを取得する
	 *
	 * @return 台帳ID
	 */
	public List<String> getLedgerID() {
		return ledgerId_;
	}

	/**
	 * 台帳IDを設定する
	 *
	 * @param ledgerid 台帳ID
	 */
	public void setLedgerID(List<String> ledgerid) {
		ledgerId_ = ledgerid;
	}
}
