/*
 * Validates a keyword entered for the ledger being set up and, if it passes, adds it to the
 * session's list of keyword entries. The keyword is first written into the detail EVO in session.
 * Checks then run in order: the keyword must not be empty, must not contain "=", must not exceed
 * the length limit, must not clash with entries already in the list, and must not be registered
 * for another ledger according to LedgerControlManager. Every rejection returns ERR_TO_EVENT with
 * the next event LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT, except a manager failure, which
 * returns ERR_TO_CLOSE. Both LedgerControlInfoEVO and LedgerControlDetailInfoEVO must already be
 * in the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * LedgerControlCompleteHitAddExecEvent.java<br>
 * 検索条件追加実行イベント
 */
public class LedgerControlCompleteHitAddExecEvent extends ForwardEvent {


	/**
	 * 検索条件追加実行イベント。
	 * <p>
	 * 手続き
	 * <ol>
	 * <li>キーワード指定欄登録処理</li>
	 * </ol>
	 * </p>
	 * @return メッセージ情報
	 *         [MSG_312]
	 *         [MSG_317]
	 *         [MSG_307]
	 *         [MSG_309]
	 *         [MSG_315]
	 *         [MSG_308]
	 *         [MSG_013]
	 *         [MSG_208]
	 */
	@Override
	public MessageInfo execute() {

		LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session
				.getAttribute("LedgerControlInfoEVO");

		// 整備情報EVO：個別台帳情報読込
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO
				.getLedgerControlDetailInfoEVOList();

		// テーブル名取得
		String strTableName = ledgerControlInfoEVO.getTableInfoEVO().getTableName();

		// キーワード指定欄読込
		String strKeyward = super.getParameter("keyward");

		// EVOに登録
		LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlDetailInfoEVO) session
				.getAttribute("LedgerControlDetailInfoEVO");
		// The keyword is stored before validation so that the reinput screen can show what was
		// typed.
		ledgerControlDetailInfoEVO.setKeyword(strKeyward);
		session.setAttribute("LedgerControlDetailInfoEVO", ledgerControlDetailInfoEVO);

		// 128文字まで指定可能
		int intMaxKeyward = StaticFinal.DB_ENTRY_LEDGER_KEYWORD_NAME_LENGTH_LIMIT;

		// 未指定
		if (strKeyward.length() == 0) {
			msg.addMessage("MSG_312");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
			return msg;
		}
		// 「=」入力
		if(strKeyward.indexOf("=") != -1) {
			msg.addMessage("MSG_317");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
			return msg;
		}
		// キーワードが長すぎるので弾く。
		if(strKeyward.length() > intMaxKeyward) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessageWithSub("MSG_307", "MSG_208", String.valueOf(intMaxKeyward));
			request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
			return msg;
		}

		// すでにキーワード欄に登録済みの名称かチェック。
		for (int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++) {
			String strNowKeyward = lstLedgerControlDetailInfoEVO.get(i).getKeyword();
			String strNowMatchFlg = lstLedgerControlDetailInfoEVO.get(i).getMatchFlg();


			// 完全一致の場合
			if(strNowMatchFlg.equals("1")) {
				// すでにキーワード欄に登録済みの名称かチェック。
				if (strNowKeyward.equals(strKeyward)) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_309");
					request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
					return msg;
				}
			} else {
				// Entries whose flag is not "1" are rejected on a prefix overlap in either
				// direction. For an existing "abc", both "ab" and "abcd" are rejected with MSG_315
				// followed by "(abc)".
				if(strNowKeyward.startsWith(strKeyward) || strKeyward.startsWith(strNowKeyward)) {
					// 入力値と前方一致で重なるものが含まれる
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_315");
					msg.addMessage("(" + strNowKeyward + ")");
					request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
					return msg;
				}
			}
		}


		// A manager failure here closes the window with MSG_013 instead of returning to reinput.
		try {
			// 他一覧へのキーワード設定可否をチェック
			// 選択された一覧へのキーワード設定は考慮しない。（設定可能）
			ArrayList<String> lst = isCanSetKeyward(strKeyward, strTableName);

			// 設定不可のキーワードがある場合
			if (!lst.isEmpty()) {
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_308");
				// The display name of each ledger that blocks the keyword is appended as its own
				// parenthesized message.
				for (int i = 0; i < lst.size(); i++) {
					msg.addMessage("(" + lst.get(i) + ")");
				}
				request.setAttribute("nextEvent", "LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT");
				return msg;
			}

		} catch (Exception ex) {
			// メッセージをクローズへと設定する。
			msg.setURL("ERR_TO_CLOSE");
			// データ取得異常メッセージを表示する。[MSG_013]
			msg.addMessage("MSG_013");
			return msg;
		}

		// 画面でのチェック処理を通過した場合
		ArrayList<String> lstEntry = new ArrayList<String>();
		lstEntry.add(strKeyward);

		// The app name list is replaced by a one-element list holding the keyword, and that list
		// is what the create confirm event counts as columns.
		ledgerControlDetailInfoEVO.setAppNameList(lstEntry);
		// EVOに詰替え
		ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList().add(ledgerControlDetailInfoEVO);
		// EVOをセッションに登録
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);


		// ★ 個別編集用セッションEVOを削除
		session.removeAttribute("LedgerControlDetailInfoEVO");

		// The detail session attribute is removed before returning, so the next add has to start
		// again from the input event.
		return msg;
	}


	/**
	 * 指定したキーワードに関するチェック処理を行う。
	 *
	 * @param p_strKeyward 指定コード設定欄指定コード
	 * @param p_strTableName 自一覧テーブル名
	 * @return ArrayList lst 設定不可のキーワードリスト
	 */
	private ArrayList<String> isCanSetKeyward(String p_strKeyward, String p_strTableName) throws Exception {

		// The query always uses match flag "0", whatever flag the entry being added has. The
		// result lists the display names of other ledgers that already use the keyword; an empty
		// list means the keyword may be used.
		ArrayList<String> lst = new ArrayList<String>();
		try {

			// 台帳管理キーワード項目MVO
			LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
			ledgerControlItemMVO.setKeyword(p_strKeyward);
			ledgerControlItemMVO.setMatchFlg("0");

			// キーワード設定可否を取得する。
			super.makeBridge(LedgerControlManager.class);
			VOList getVOList = super.execMethod("isCanSetKeyword", ledgerControlItemMVO);

			// 共通終了処理
			super.finish();


			// Rows for the ledger being edited are skipped by table name, and repeated titles are
			// kept once. For rows (t1,"Sales"), (t2,"Stock"), (t2,"Stock") with own table t1, the
			// result is ["Stock"].
			for (int i = 0; i < getVOList.size(); i++) {
				// マスタ台帳情報
				MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(i);

				// テーブル名取得
				String strTableName = mstLedgerKindInfoMVO.getLedgerKindName();
				// 正式名称取得
				String strTitle = mstLedgerKindInfoMVO.getLedgerDispName();

				// キーワード設定不可リストに含まれていない、かつ、自一覧ではない場合
				if (!lst.contains(strTitle) && !p_strTableName.equals(strTableName)) {
					// キーワード設定不可リストに格納
					lst.add(strTitle);
				}
			}
			return lst;

		} catch (Exception ex) {
			//ログ出力
			Logger.error(this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			//例外スロー
			throw ex;
		}
	}
}
