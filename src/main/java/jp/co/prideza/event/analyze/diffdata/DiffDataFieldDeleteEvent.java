/*
 * Removes one selected item from the session's diff analysis item list, using the zero-based index
 * given in deleteIndex.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析項目再選択削除イベント */
public class DiffDataFieldDeleteEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッションに保持した情報取得
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

		// 削除対象インデックス取得
		String strDeleteIndex = super.getParameter("deleteIndex");
		int intDeleteIndex = Integer.parseInt(strDeleteIndex);

		// remove(int) deletes by position and shifts later items down. A non-numeric index throws
		// NumberFormatException above, and an out-of-range index throws IndexOutOfBoundsException
		// here.
		lstItemSetupEVO.remove(intDeleteIndex);

		session.setAttribute("DiffDataInfoEVO",diffDataInfoEVO);

		return msg;
	}

}
