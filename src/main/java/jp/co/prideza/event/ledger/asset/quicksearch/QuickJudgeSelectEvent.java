/*
 * Chooses one comparison row for the reference area: execute parses selectIndex, takes that row
 * from the session's judge list, fills its display table name from the table title when a table
 * name is set, and stores the row as ViewUserJudgeInfoEVO.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * 比較情報参照エリア更新イベント
 * 
 */

public class QuickJudgeSelectEvent extends ForwardEvent {

	/**
	 * 比較情報参照エリア更新イベント
	 * 
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		String strSelectIndex = super.getParameter("selectIndex");
		int intSelectIndex = Integer.parseInt(strSelectIndex);
		QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session
				.getAttribute("QuickInfoEVO");
		ArrayList<UserJudgeInfoEVO> lstUserJudge = quickInfoEVO
				.getUserJudge();
		// selectIndex is used as a zero-based position in the judge list.
		UserJudgeInfoEVO viewVO = lstUserJudge.get(intSelectIndex);
		String strTableName = viewVO.getTableName();
		try {
			if (strTableName != null && strTableName.length() > 0) {
				viewVO.setDispTableName(super.getTableInfoEVO(viewVO
						.getTableName()).getTableTitle());
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// Reached only when the title lookup succeeded or was skipped; a lookup failure returns
		// ERR_TO_CLOSE before the session is updated.
		session.setAttribute("ViewUserJudgeInfoEVO", viewVO);

		return msg;
	}

}
