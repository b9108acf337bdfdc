/*
 * Holds the belong-account view state in the session; the constructor passes each new instance to
 * its parent through setThisVO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

/**
 * 所属アカウント 画面表示用EVO
 *
 * @see jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO
 */
public class BelongAccountViewInfoEVO extends LedgerViewConditionEVO {

	private static final long serialVersionUID = 7000745153579688114L;

	/**
	 * コンストラクタ
	 */
	public BelongAccountViewInfoEVO() {
		// 自身のVOを親クラスに渡す
		super.setThisVO(this);
	}
}
