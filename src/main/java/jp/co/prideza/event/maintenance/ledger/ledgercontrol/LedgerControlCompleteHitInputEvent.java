/*
 * Puts a new detail EVO in the session with an empty keyword, add mode on and match flag "1". The
 * add exec event later reads this EVO, fills in the keyword and validates it.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * LedgerControlCompleteHitInputEvent.java<br>
 * コンプリートヒット指定要求イベント
 */
public class LedgerControlCompleteHitInputEvent extends ForwardEvent {


	/**
	 * コンプリートヒット指定要求。
	 * <p>
	 * EVOの初期化を行う。<br>
	 * </p>
	 *
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
		ledgerControlDetailInfoEVO.setKeyword("");
		ledgerControlDetailInfoEVO.setIsAdd(true);
		// Flag "1" means that, once added, this entry is checked against later keywords by exact
		// match rather than by prefix.
		ledgerControlDetailInfoEVO.setMatchFlg("1");

		// EVOをセッションに登録
		session.setAttribute("LedgerControlDetailInfoEVO", ledgerControlDetailInfoEVO);

		return msg;
	}
}
