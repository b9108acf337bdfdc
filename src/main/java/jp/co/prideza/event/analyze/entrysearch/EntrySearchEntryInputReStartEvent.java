/*
 * Starts a new blank entry under edit and stores it as EditEntrySearchInfoEVO, replacing any entry
 * being edited. If the session holds a DBHistoryInfoEVO, the new entry takes that history.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * エントリー検索のエントリー追加イベント。
 */
public class EntrySearchEntryInputReStartEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		EntrySearchInfoEVO editEVO = new EntrySearchInfoEVO();

		try {
			// ヒストリー情報の保持
			DBHistoryInfoEVO historyInfoEVO = (DBHistoryInfoEVO) session
					.getAttribute("DBHistoryInfoEVO");
			if (historyInfoEVO != null) {
				editEVO.setTargetDBHistoryInfoEVO(historyInfoEVO);
			}
			session.setAttribute("EditEntrySearchInfoEVO", editEVO);

		} catch (Exception ex) {
			// Any error here is logged and ends on the system error page.
			Logger.error(this, "Object Copy Error", ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		return msg;
	}

}
