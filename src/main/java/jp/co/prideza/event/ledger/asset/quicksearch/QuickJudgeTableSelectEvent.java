/*
 * Prepares the table-selection step for adding a comparison field. execute collects the ledger IDs
 * that the session's judge rows already use and pairs them with the table list in a new
 * FieldSelectInfoEVO, which it stores in the session. Unlike the field select event, it builds no
 * field map, so only tables are offered at first.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * 比較情報のテーブルを選択するイベント
 * 
 */
public class QuickJudgeTableSelectEvent extends ForwardEvent {

	/**
	 * 比較情報のテーブルを選択するイベント
	 * 
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session
				.getAttribute("QuickInfoEVO");
		ArrayList<UserJudgeInfoEVO> lstUserJudge = quickInfoEVO
				.getUserJudge();
		try {
			HashSet<String> hsWithout = new HashSet<String>();
			// すでに登録されている項目は選択画面で選ばせない。
			for (int i = 0; i < lstUserJudge.size(); i++) {
				hsWithout.add(lstUserJudge.get(i).getLedgerID());
			}

			FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();
			fieldSelectInfoEVO.setTableListEVO(super.getTableListEVO(true, true,
					false, false));
			fieldSelectInfoEVO.setWithout(hsWithout);
			session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
			session.removeAttribute("ItemSetupEVO");
		} catch (Exception ex) {
			// Any failure, including one from the table list lookup, ends at ERR_TO_CLOSE with
			// MSG_013.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

}
