/*
 * Opens the belong-account screen. It builds a BelongAccountViewInfoEVO for the belong_loginid
 * table on the main database, with summaries off, and lets the parent initialise its view
 * conditions. It then stores the EVO in the session under the key that the other events of this
 * package read.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント 画面起動処理EVO
 *
 */
public class BelongAccountReferenceEvent extends SuperReferenceEvent {

	@Override
	public MessageInfo execute() {

		// 画面起動用テーブル情報
		TableInfoEVO tableInfoEVO = new TableInfoEVO();
		tableInfoEVO.setTableName("belong_loginid");
		// 所属アカウント画面表示情報
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = new BelongAccountViewInfoEVO();
		belongAccountViewInfoEVO.setDBName(StaticObject.dbControl.getMainDBName());
		belongAccountViewInfoEVO.setTableInfoEVO(tableInfoEVO);
		// 集計を使用しない
		belongAccountViewInfoEVO.setIsSummaryUsed(false);
		try {
			// 共通処理(個別処理が必要な場合はsuperを呼び出し、テーブル依存部分のみ処理を記述する。)
			super.initLedgerViewConditionEVO(belongAccountViewInfoEVO);
			// メッセージ処理に問題があるときは処理を中断（エラー画面に飛ぶ）
			if (!msg.getMessage().isEmpty()) {
				// Any message added by the parent means initialisation failed, so the EVO is not
				// stored and the message page is shown instead.
				return msg;
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// セッションへ格納（共通）
		session.setAttribute("BelongAccountViewInfoEVO", belongAccountViewInfoEVO);
		return msg;
	}
}
