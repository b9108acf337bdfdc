/*
 * Sets up the shared field selection screen for entry search. It builds a FieldSelectInfoEVO with
 * the table list, no excluded fields and entry selection turned on, and stores it in the session.
 * Any error closes the screen with MSG_013.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.HashSet;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 *
 * 要集計対象一括追加のフィールドセレクトイベントクラスです。
 *
 *
 */
public class EntrySearchFieldSelectEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		try {
			FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();

			fieldSelectInfoEVO.setTableListEVO(super.getTableListEVO(false,false ,false, false));

			// An empty set means no field is left out of the list.
			fieldSelectInfoEVO.setWithout(new HashSet<>());
			// エントリーを表示するフラグ
			fieldSelectInfoEVO.setIsWithEntrySelect(true);

			session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
			// 一緒にイベントが飛ばないようにsession削除
			session.removeAttribute("ItemSetupEVO");

		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

}
