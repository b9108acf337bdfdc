package jp.co.prideza.event.common.orderedit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 * 並び替えソートイベントクラス
 * </PRE>
 */
public class OrderEditSortEvent extends ForwardEvent {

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

		// ソート方法
		String strSortKind = super.getParameter("sortKind"); // "ASC","DESC"

		// ソート処理
		ArrayList<String> lstDisp = new ArrayList<String>();
		// Maps each display text to the index of its next unplaced item in the current list so that
		// each item can be found again after the texts are sorted.
		HashMap<String, Integer> hmIndex = new HashMap<String, Integer>();
		for(int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
			OrderEditDetailInfoEVO orderEditDetailInfoEVO = lstOrderEditDetailInfoEVO.get(i);
			String strDisp = orderEditDetailInfoEVO.getDisp();
			lstDisp.add(strDisp);
			if(!hmIndex.containsKey(strDisp)) {
				hmIndex.put(strDisp, i);
			}
		}

		// ソート
		Collections.sort(lstDisp);

		// The texts are in natural String order here, so ASC appends items in that order. Any
		// other sortKind inserts each item at the front, which reverses it. For example, b,a,c
		// gives a,b,c for ASC and c,b,a otherwise.
		ArrayList<OrderEditDetailInfoEVO> newList = new ArrayList<OrderEditDetailInfoEVO>();
		for(int i = 0; i < lstDisp.size(); i++) {
			String strDisp = lstDisp.get(i);
			int intIndex = hmIndex.get(strDisp).intValue();
			int intNext = intIndex + 1;
			while(intNext < lstOrderEditDetailInfoEVO.size()
					&& !strDisp.equals(lstOrderEditDetailInfoEVO.get(intNext).getDisp())) {
				intNext++;
			}
			hmIndex.put(strDisp, intNext);
			if(strSortKind.equals("ASC")) {
				// 昇順の場合
				newList.add(lstOrderEditDetailInfoEVO.get(intIndex));
			}
			else {
				// 降順の場合
				newList.add(0, lstOrderEditDetailInfoEVO.get(intIndex));
			}
		}

		editOrderEditInfoEVO.setOrderEditDetailEVOList(newList);
		// A sort moves no single item, so MoveIndex goes back to -1.
		editOrderEditInfoEVO.setMoveIndex(-1);

		// OrderEditInfo更新
		this.session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

		return this.msg;
	}
}
