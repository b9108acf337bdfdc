/*
 * Starts a new direct diff analysis by putting a fresh DiffDataInfoEVO, filled with the full
 * history map from HistoryUtil, into the session in place of any earlier one.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataDirectSelectEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// ▼履歴取得
		DiffDataInfoEVO diffDataInfoEVO = new DiffDataInfoEVO();
		HistoryUtil historyUtil = new HistoryUtil(false);
		diffDataInfoEVO.setAllHistoryInfoEVO(historyUtil.getAllHistoryMap());
        session.setAttribute("DiffDataInfoEVO",diffDataInfoEVO);

        return msg;
	}

}
