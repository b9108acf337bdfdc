/*
 * Puts the maximum number of ledgers allowed by system settings and the number of ledgers that
 * currently exist into the request, so the screen can decide whether a new ledger may be created.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * LedgerControlActionSelectEvent.java<br>
 * 台帳管理アクション選択イベント
 */
public class LedgerControlActionSelectEvent extends ForwardEvent {


	/**
	 * 台帳管理アクション選択表示要求。
	 * <p>
	 * 台帳の作成可能数と、作成済の台帳数を制御部へ送信します。<br>
	 * </p>
	 */
	@Override
	public MessageInfo execute() {
		// 設定最大値
		int intMaxLedgerCount = 0;
		// 現在の台帳数
		int intNowLedgerCount = 0;
		// If either lookup fails, the method returns ERR_TO_TOP with MSG_013, and neither count is
		// set.
		try {
			// 台帳管理機能の可能数取得
			intMaxLedgerCount = super.getSystemDefineValueMVO().getLedgerKindLimit();

			// 現状格納されている台帳数取得
			TableListEVO tableListEVO = super.getTableListEVO(false, false, true, true);
			intNowLedgerCount = tableListEVO.size();

		} catch (Exception ex) {
			// メッセージをトップへと設定する。
			msg.setURL("ERR_TO_TOP");
			// データ取得異常メッセージを表示する。[MSG_013]
			msg.addMessage("MSG_013");
			return msg;
		}

		// The counts are set only when both lookups succeed.
		request.setAttribute("maxLedgerCount", intMaxLedgerCount);
		request.setAttribute("nowLedgerCount", intNowLedgerCount);

		return msg;
	}
}
