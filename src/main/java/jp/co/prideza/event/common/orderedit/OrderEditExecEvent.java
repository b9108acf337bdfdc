/*
 * Commits an ordering edit: the working copy under "EditOrderEditInfoEVO", which
 * OrderEditMoveEvent and OrderEditSortEvent rearrange, becomes the session's "OrderEditInfoEVO"
 * and the working key is removed.
 */
package jp.co.prideza.event.common.orderedit;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 * 並び替え実行イベントクラス
 * </PRE>
 */
public class OrderEditExecEvent extends ForwardEvent {

	/**
	 * 処理
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		// 編集用OrderEditInfo取得
		OrderEditInfoEVO editOrderEditInfoEVO
			= (OrderEditInfoEVO)this.session.getAttribute("EditOrderEditInfoEVO");

		// OrderEditInfo作成
		this.session.setAttribute("OrderEditInfoEVO", editOrderEditInfoEVO);

		// 編集用OrderEditInfoは破棄
		this.session.removeAttribute("EditOrderEditInfoEVO");

		return this.msg;
	}
}
