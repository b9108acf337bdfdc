/*
 * Opens the history selection screen for the entry under edit. The entry's current target database
 * name becomes the preselected choice, and every history that HistoryUtil returns is offered.
 * DBHistoryInfoEVO is removed so the entry input events, which read it when it is present, do not
 * pick up an earlier choice.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.historyselect.HistorySelectInfoEVO;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 *
 * エントリー検索のヒストリー選択イベントクラス。
 *
 */
public class EntrySearchHistorySelectEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		try {

			HistorySelectInfoEVO historySelectInfoEVO = new HistorySelectInfoEVO();

			// 編集のヒストリー情報を取得
			EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO) session
					.getAttribute("EditEntrySearchInfoEVO");
			// An entry under edit with no target history throws here and ends with MSG_013.
			String strNowHistory = editEVO.getTargetDBHistoryInfoEVO()
					.getDBName();
			historySelectInfoEVO.setSelectDBName(strNowHistory);

			HistoryUtil historyUtil = new HistoryUtil(false);
			AllHistoryInfoEVO allHistoryInfoEVO = historyUtil
					.getAllHistoryMap();
			historySelectInfoEVO.setAllHistoryInfoEVO(allHistoryInfoEVO);
			session.setAttribute("HistorySelectInfoEVO",
					historySelectInfoEVO);

			// ヒストリーフィールドの情報を削除
			session.removeAttribute("DBHistoryInfoEVO");

		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}

}
