/*
 * Prepares the search screen for re-entry by restoring the field name and the exact-match choice
 * in the session; it only updates session attributes and returns the unchanged message.
 */
package jp.co.prideza.event.analyze;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ブロックdiff分析で、絞込み条件を変更するために初期画面に戻るクラスです。
 * <p>
 * DiffDataSearchReInputEvent
 * </p>
 * <br>
 */
public class DiffDataSearchReInputEvent extends ForwardEvent {

	public DiffDataSearchReInputEvent() {
	}

	/**
	 * 絞込み条件を変更するために初期画面に戻るメソッドです。
	 * <p>
	 * execute
	 * </p>
	 * <br>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// 仮に選択中であった値を取得する。
		String strIsMatchWholeWordOnly = super.getParameter("isMatchWholeWordOnly");
		String strFieldName = (String) session.getAttribute("FieldItemName");
		ItemSetupEVO itemSetupEVO = (ItemSetupEVO) session
				.getAttribute("ItemSetupEVO");

		// A selected item's classification takes precedence over the stored field name; otherwise
		// the stored field name is written back as it was.
		if (itemSetupEVO != null) {
			session.setAttribute("FieldItemName", itemSetupEVO.getClassification());
		} else {
			session.setAttribute("FieldItemName", strFieldName);
		}

		if (strIsMatchWholeWordOnly != null) {
			// 要素が入っていた場合だけ、差し替えする。
			session.setAttribute("IsMatchWholeWordOnly", strIsMatchWholeWordOnly);
		}

		return msg;
	}

}
