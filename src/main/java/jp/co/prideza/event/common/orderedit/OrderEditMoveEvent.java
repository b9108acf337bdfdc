/*
 * Moves one item of the working ordering list in the session up or down, by one step or all the
 * way to the end, and records where it landed. The item's index comes from "orderIndex"; the list
 * is written back under "EditOrderEditInfoEVO" with the new position as the move index.
 */
package jp.co.prideza.event.common.orderedit;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 * 並び替え移動イベントクラス
 * </PRE>
 */
public class OrderEditMoveEvent extends ForwardEvent {

	/**
	 * 処理
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// 編集用OrderEditInfo取得
		OrderEditInfoEVO editOrderEditInfoEVO
			= (OrderEditInfoEVO)this.session.getAttribute("EditOrderEditInfoEVO");

		// OrderEditDetailInfoのArrayList取得
		ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO
			= editOrderEditInfoEVO.getOrderEditDetailEVOList();

		// 選択されたOrderEditDetail取得
		String strOrderIndex = super.getParameter("orderIndex"); // 選択されたOrderEditDetailInfoのインデックス
		String strMoveCourse = super.getParameter("moveCourse"); // 選択されたOrderEditDetailInfoの移動方向("UP","DOWN")※UP以外はDOWN
		String strMaxMove = super.getParameter("maxMove"); // MAXまで移動するか[0]移動しない[1]移動する
		int intOrderIndex = Integer.parseInt(strOrderIndex);
		OrderEditDetailInfoEVO orderEditDetailInfoEVO = null;

		// An index at or beyond the list size selects no item, so nothing moves and the move index
		// stays -1.
		if(lstOrderEditDetailInfoEVO.size() > intOrderIndex) {
			orderEditDetailInfoEVO = lstOrderEditDetailInfoEVO.get(intOrderIndex);
		}

		int intMoveIndex = -1;

		// OrderEditDetailInfoEVOが存在すれば
		if(orderEditDetailInfoEVO != null) {
			// With 5 items and index 2: UP gives 1, or 0 when maxMove is "1"; DOWN gives 3, or 4
			// with maxMove "1". The Math.max and Math.min clamps keep the first item at 0 going up
			// and the last at 4 going down, so it stays put.
			if(strMoveCourse.equals("UP")) {
				// 移動方向が上
				if(intOrderIndex > 0 && strMaxMove.equals("1")) {
					// 先頭まで移動
					intMoveIndex = 0;
				}
				else {
					intMoveIndex = Math.max(intOrderIndex - 1, 0);
				}
			}
			else {
				// 移動方向が下
				if(intOrderIndex < (lstOrderEditDetailInfoEVO.size() - 1) && strMaxMove.equals("1")) {
					// 末尾まで移動
					intMoveIndex = (lstOrderEditDetailInfoEVO.size() - 1);
				}
				else {
					intMoveIndex = Math.min(intOrderIndex + 1, lstOrderEditDetailInfoEVO.size() - 1);
				}
			}

			// 選択されたindex削除と新しい位置に追加
			lstOrderEditDetailInfoEVO.add(intMoveIndex, lstOrderEditDetailInfoEVO.remove(intOrderIndex));
		}

		editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);
		editOrderEditInfoEVO.setMoveIndex(intMoveIndex);

		// OrderEditInfo更新
		this.session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

		return this.msg;
	}
}
