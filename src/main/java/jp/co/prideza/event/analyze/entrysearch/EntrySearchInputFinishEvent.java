/*
 * Validates and saves the entry typed on the entry input screen. The request fields are first
 * copied into the session's EditEntrySearchInfoEVO, either as free text or as a named entry with
 * an optional value condition. The name, its length and, where needed, the value are then checked.
 * A failed check returns a message and names the reinput event to run next: the type reinput for
 * value errors and the entry reinput for the others. A passing entry gets the current database
 * history if it has none, and is then placed into the fixed list or the one-time list, as
 * isRegular decides.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * エントリー検索のエントリー入力を確定するイベントです。
 *
 */
public class EntrySearchInputFinishEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO) session
				.getAttribute("EditEntrySearchInfoEVO");

		boolean isValueCheck = false;
		String strValue = "";

		String strInputEntryName;

		// freeInputCheck "1" chooses free text, and a missing parameter counts as a named entry.
		if ("1".equals(super.getParameter("freeInputCheck"))) {

			strInputEntryName = super
					.getParameter("entryFreeString");
			editEVO.setFreeInput(strInputEntryName);

			String strValueHitType = super
					.getParameter("valueHitType");
			boolean isPartialHit = false;

			// valueHitType "1" gives an exact match, and any other value, including none, gives a
			// partial hit.
			if (strValueHitType != null && strValueHitType.equals("1")) {
				isPartialHit = false;
			} else {
				isPartialHit = true;
			}

			editEVO.setIsFreeInputCheck(true);
			editEVO.setIsPartialHit(isPartialHit);

		} else {
			strInputEntryName = super
					.getParameter("entryName");

			editEVO.setEntryName(strInputEntryName);

			String strEntryType = super
					.getParameter("entryType");
			strValue = super.getParameter("value");
			String strValueOperator = super
					.getParameter("selectOperator");
			isValueCheck = false;

			// entryType "1" means no value condition, so the value and operator are blanked. Any
			// other type requires a value.
			if (strEntryType != null && strEntryType.equals("1")) {
				isValueCheck = false;
				strValue = "";
				strValueOperator = "";
			} else {
				isValueCheck = true;
			}

			editEVO.setIsValueCheck(isValueCheck);
			editEVO.setValue(strValue);
			editEVO.setOperatorSelect(strValueOperator);
			editEVO.setIsFreeInputCheck(false);

		}

		// The limits are in characters: free text may hold 300 and a named entry 128. For example,
		// a 129-character entry name fails with MSG_214 and the limit 128.
		final int intMaxFreeString = 300;
		final int intMaxEntryName = 128;
		// エントリー名チェック
		if (strInputEntryName.length() == 0) {
			// An empty name gets the message that fits the input mode.
			if ("1".equals(super.getParameter("freeInputCheck"))) {
				msg.addMessage("MSG_335");
			} else {
				msg.addMessage("MSG_037");
			}
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent",
					"ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
			return msg;
		}

		if ("1".equals(super.getParameter("freeInputCheck"))) {

			if (strInputEntryName.length() > intMaxFreeString) {
				msg.addMessageWithSub("MSG_336", "MSG_208",
						Integer.valueOf(intMaxFreeString).toString());
				msg.setURL("ERR_TO_EVENT_2");
				request.setAttribute("nextEvent",
						"ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
				return msg;
			}

		} else {

			// エントリー名の文字数チェック
			if (strInputEntryName.length() > intMaxEntryName) {
				msg.addMessageWithSub("MSG_214", "MSG_208",
						Integer.valueOf(intMaxEntryName).toString());
				msg.setURL("ERR_TO_EVENT_2");
				request.setAttribute("nextEvent",
						"ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
				return msg;
			}

			// エントリー名の＝チェック
			if (strInputEntryName.indexOf("=") != -1) {
				msg.addMessage("MSG_317");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent",
						"ENTRY_SEARCH_ENTRY_REINPUT_EVENT");
				return msg;
			}

		}

		// The edited values are saved here, so they stay in the session even when a value check
		// below fails.
		session.setAttribute("EditEntrySearchInfoEVO", editEVO);

		// バリューが必須の場合はバリューのチェック
		if (isValueCheck) {
			// 空チェック
			if (strValue.length() == 0) {
				msg.addMessage("MSG_215");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent",
						"ENTRY_SEARCH_TYPE_REINPUT_EVENT");
				return msg;
			}

			try {
				// The value limit is the column length of app_value in trn_hard_value_replace, and
				// it is counted in bytes, not characters. If that length cannot be read, the
				// screen closes with MSG_013.
				final int intMaxValue = super.getMaxLength(
						"trn_hard_value_replace", "app_value");
				// 要集計対象のバイト数チェック
				if (!CheckUtil.isByteLength(strValue, intMaxValue)) {
					msg.addMessageWithSub("MSG_216",
							"MSG_208",
							Integer.valueOf(intMaxValue).toString());
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent",
							"ENTRY_SEARCH_TYPE_REINPUT_EVENT");
					return msg;
				}
			} catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		// システム一定水準ヒストリー
		if (editEVO.getTargetDBHistoryInfoEVO() == null
				|| editEVO.getTargetDBHistoryInfoEVO().getDBName() == null
				|| editEVO.getTargetDBHistoryInfoEVO().getDBName().length() == 0) {
			// If there is no target history, or its name is empty, the current database is used.
			// The same history is also stored in the session as DBHistoryInfoEVO.
			HistoryUtil historyUtil = new HistoryUtil(false);
			editEVO.setTargetDBHistoryInfoEVO(historyUtil
					.convertDBHistoryInfoEVO(StaticObject.dbControl
							.getCurrentDBDetailVO()));
			session.setAttribute("DBHistoryInfoEVO", historyUtil
					.convertDBHistoryInfoEVO(StaticObject.dbControl
							.getCurrentDBDetailVO()));
		}

		session.setAttribute("EditEntrySearchInfoEVO", editEVO);

		// 固定かどうかで格納する変数が違う。
		if (editEVO.isRegular()) {
			// 固定実行を格納
			EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session
					.getAttribute("EntrySearchRegularInfoEVO");
			ArrayList<EntrySearchInfoEVO> lstEVO = entrySearchRegularInfoEVO
					.getEntrySearchInfoEVOList();

			// A select index below zero marks a new entry, which goes to the head of the list.
			// Otherwise the entry replaces the item at that index.
			if (editEVO.getSelectIndex() < 0) {
				lstEVO.add(0, editEVO);
			} else {
				lstEVO.set(editEVO.getSelectIndex(), editEVO);
			}

			entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(lstEVO);
			session.setAttribute("EntrySearchRegularInfoEVO",
					entrySearchRegularInfoEVO);

		} else {
			// 一回きりのリストを格納
			EntrySearchRegularInfoEVO entrySearchQuickInfoEVO = (EntrySearchRegularInfoEVO) session
					.getAttribute("EntrySearchDirectInfoEVO");
			ArrayList<EntrySearchInfoEVO> lstEVO = entrySearchQuickInfoEVO
					.getEntrySearchInfoEVOList();

			// The one-time list is limited to 20. Only a new entry is refused at 20 items; an edit
			// replaces its item and does not grow the list. A refused entry leaves the list as it is.
			final int intMax = 20;

			if (editEVO.getSelectIndex() < 0 && lstEVO.size() >= intMax) {
				msg.addMessageWithSub("MSG_357",
						Integer.valueOf(intMax).toString());
				msg.setURL("ERR_TO_CLOSE");
			} else {
				if (editEVO.getSelectIndex() < 0) {
					lstEVO.add(0, editEVO);
				} else {
					lstEVO.set(editEVO.getSelectIndex(), editEVO);
				}
			}

			entrySearchQuickInfoEVO.setEntrySearchInfoEVOList(lstEVO);
			session.setAttribute("EntrySearchDirectInfoEVO",
					entrySearchQuickInfoEVO);
		}

		return msg;
	}

}
