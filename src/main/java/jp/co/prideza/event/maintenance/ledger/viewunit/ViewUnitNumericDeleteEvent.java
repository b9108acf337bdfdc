/*
 * Removes one entry, chosen by the selectIndex request parameter, from the numeric decode list
 * being edited in the session.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ViewUnitNumericDeleteEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		// 01.選択されたインデックスを取得
		String strSelectIndex = super.getParameter("selectIndex");
		// Non-numeric input throws NumberFormatException and an out-of-range index throws
		// IndexOutOfBoundsException; neither is caught in this method.
		int intSelectIndex = Integer.parseInt(strSelectIndex);
		// 02.数値型由来情報のリストを取得
		ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("EditNumericItemDecodeListEVO");
		// 03.選択された項目を削除
		itemDecodeListEVO.getItemDecodeEVOList().remove(intSelectIndex);
		// 04.更新されたリストをセット
		session.setAttribute("EditNumericItemDecodeListEVO",
				itemDecodeListEVO);
		return msg;
	}

}
