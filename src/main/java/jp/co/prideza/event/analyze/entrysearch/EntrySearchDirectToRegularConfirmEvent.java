/*
 * Builds the fixed entry search list in the session from the stored database rows plus the entries
 * made for a one-time run. execute loads the stored rows through getRegularList and reads the
 * limit and the auto-run flag, then refuses if the stored rows already reach the limit. It then
 * points every one-time entry at the current database history and puts the one-time entries ahead
 * of the stored ones. The combined list is saved as a new EntrySearchRegularInfoEVO. The session
 * attributes EntrySearchInfoEVO and EntrySearchDirectInfoEVO must already be set by earlier
 * events.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;

/**
 * <P>
 * エントリー検索の一度きりの実行から固定エントリー検索へ登録するイベントクラス。
 * </p>
 */
public class EntrySearchDirectToRegularConfirmEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		ArrayList<EntrySearchInfoEVO> lstRegular;
		int intMax;
		boolean isAutoExec;

		// Any failure while loading the rows or reading the system values ends on the
		// close-on-error page with MSG_013, and nothing is written to the session.
		try {
			// 固定実行リストの取得
			lstRegular = this.getRegularList();
			// 固定実行の最大登録数
			intMax = super.getSystemDefineValueMVO().getEntrySearchLimit();
			// 自動実行判定
			isAutoExec = super.getSystemInfoMVO().getEntrySearchExecFlg();

		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 固定実行の要集計対象の最大登録数チェック
		if (lstRegular.size() >= intMax) {
			// The check counts the stored rows only. With a limit of 10 and 10 rows stored, the
			// event stops here and MSG_221 shows 10. With 9 rows stored, it goes on.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessageWithSub("MSG_221",
					Integer.valueOf(intMax).toString());
			return msg;
		}

		EntrySearchInfoEVO entrySearchInfoEVO = (EntrySearchInfoEVO) session
				.getAttribute("EntrySearchInfoEVO");
		boolean isErr = false;
		if (isErr) {
			msg.addMessage("MSG_222");
			msg.setURL("ERR_TO_CLOSE");
			return msg;
		}

		// システム一定水準ヒストリーに変更
		try {
			HistoryUtil historyUtil = new HistoryUtil(false);
			EntrySearchInfoEVO copyEVO = (EntrySearchInfoEVO) entrySearchInfoEVO
					.getCopyThisVO();
			copyEVO.setTargetDBHistoryInfoEVO(historyUtil
					.convertDBHistoryInfoEVO(StaticObject.dbControl
							.getCurrentDBDetailVO()));
			// The entries are changed in place inside the session's one-time list, so they keep
			// the current database history without the attribute being set again.
			for (EntrySearchInfoEVO directEVO : ((EntrySearchRegularInfoEVO) session
					.getAttribute("EntrySearchDirectInfoEVO"))
					.getEntrySearchInfoEVOList()) {
				directEVO.setTargetDBHistoryInfoEVO(historyUtil
						.convertDBHistoryInfoEVO(StaticObject.dbControl
								.getCurrentDBDetailVO()));
			}
		} catch (Exception ex) {
			// Any failure in the copy or the history conversion is logged and ends on the system
			// error page.
			Logger.error(this, "Object Copy Err!! : " + getClass().getName(),
					ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		// 2つのリストの中身を1つにして、一度きりのリストを先頭に詰める
		EntrySearchRegularInfoEVO entrySearchDirectInfoEVO = (EntrySearchRegularInfoEVO) session
				.getAttribute("EntrySearchDirectInfoEVO");
		ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = entrySearchDirectInfoEVO
				.getEntrySearchInfoEVOList();

		// Inserting each item at index i keeps the one-time order ahead of the stored rows, so
		// one-time A, B and stored X, Y give A, B, X, Y.
		for (int i = 0; i < lstEntrySearchInfoEVO.size(); i++) {
			EntrySearchInfoEVO copyEVO = lstEntrySearchInfoEVO.get(i);
			lstRegular.add(i, copyEVO);
		}

		// 固定実行のデータを更新
		EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = new EntrySearchRegularInfoEVO();
		// A new holder replaces EntrySearchRegularInfoEVO in the session. The one-time list stays
		// under EntrySearchDirectInfoEVO.
		entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(lstRegular);
		entrySearchRegularInfoEVO.setMax(intMax);
		entrySearchRegularInfoEVO.setIsRegularExec(isAutoExec);
		session.setAttribute("EntrySearchRegularInfoEVO",
				entrySearchRegularInfoEVO);

		return msg;

	}

	/**
	 * Opens a bridge to EntrySearchManager, fetches the stored rows and closes the bridge before
	 * converting each row. Errors are logged and rethrown, so execute reports them with MSG_013.
	 */
	private ArrayList<EntrySearchInfoEVO> getRegularList() throws Exception {
		ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = new ArrayList<EntrySearchInfoEVO>();
		try {

			super.makeBridge(EntrySearchManager.class);
			VOList getVOList = super.execMethod("getListEntrySearchMVO");
			super.finish();
			HistoryUtil historyUtil = new HistoryUtil(false);

			// 取得したリストをビーンズリストに詰め替え
			for (int i = 0; i < getVOList.size(); i++) {

				EntrySearchMVO entrySearchMVO = (EntrySearchMVO) getVOList
						.getObject(i);
				EntrySearchInfoEVO entrySearchInfoEVO = new EntrySearchInfoEVO();

				if (entrySearchMVO.isFreeInputCheck()) {
					/* 自由記述 */
					entrySearchInfoEVO.setIsFreeInputCheck(true);
					entrySearchInfoEVO.setFreeInput(entrySearchMVO
							.getEntryName());
					if (entrySearchMVO.getMatchFlg()) {
						entrySearchInfoEVO.setIsPartialHit(true);
					} else {
						entrySearchInfoEVO.setIsPartialHit(false);
					}

				} else {

					entrySearchInfoEVO.setIsFreeInputCheck(false);
					entrySearchInfoEVO.setEntryName(entrySearchMVO
							.getEntryName());

					// For a named entry, the exist-check flag decides whether a value condition
					// applies. When it does not, the value and operator are set to empty strings
					// rather than left unset.
					if (entrySearchMVO.getExistCheckFlg()) {
						entrySearchInfoEVO.setIsValueCheck(true);
						entrySearchInfoEVO.setValue(entrySearchMVO
								.getAppValue());
						entrySearchInfoEVO.setOperatorSelect(entrySearchMVO
								.getOperatorSelect());
					} else {
						entrySearchInfoEVO.setIsValueCheck(false);
						entrySearchInfoEVO.setValue("");
						entrySearchInfoEVO.setOperatorSelect("");
					}
				}

				// システム一定水準ヒストリーに変更
				entrySearchInfoEVO.setTargetDBHistoryInfoEVO(historyUtil
						.convertDBHistoryInfoEVO(StaticObject.dbControl
								.getCurrentDBDetailVO()));

				lstEntrySearchInfoEVO.add(entrySearchInfoEVO);
			}

			return lstEntrySearchInfoEVO;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}

}
