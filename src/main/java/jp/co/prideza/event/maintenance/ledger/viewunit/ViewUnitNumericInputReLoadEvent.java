/*
 * Adds the ledger just picked on the field-selection screen to the front of the edited numeric
 * list. The new entry takes its ledger ID and classification from the pick, its display name from
 * the table info for the pick's ledger kind, and the list's own decode type. When nothing was
 * picked, the list is stored back unchanged. On the normal path the pick is removed from the
 * session, so a second reload adds nothing.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

public class ViewUnitNumericInputReLoadEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		ItemDecodeListEVO editNumericItemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("EditNumericItemDecodeListEVO");
		// 直前に選択された項目の取得
		ItemSetupEVO itemSetupEVO = (ItemSetupEVO) session.getAttribute(
				"ItemSetupEVO");
		if (itemSetupEVO != null)
		{
			// 03.現在設定済みの項目リストを取得
			// 04.現在選択されている項目を追加
		    try
		    {
				ArrayList<ItemDecodeEVO> lstItemDecodeEVO =
				    editNumericItemDecodeListEVO.getItemDecodeEVOList();
				ItemDecodeEVO itemDecodeEVO = new ItemDecodeEVO();
				itemDecodeEVO.setLedgerId(itemSetupEVO.getLedgerId());
				itemDecodeEVO.setClassification(itemSetupEVO.getClassification());
				itemDecodeEVO.setLedgerDisplayName(
				    super.getTableInfoEVO(itemSetupEVO.getLedgerKindName()).getTableTitle());
				itemDecodeEVO.setDecodeType(editNumericItemDecodeListEVO.getDecodeType());
				// Index 0 puts the newest pick first.
				lstItemDecodeEVO.add(0,itemDecodeEVO);
				editNumericItemDecodeListEVO.setItemDecodeEVOList(lstItemDecodeEVO);
			}
			catch (Exception ex)
			{
			    msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
		}
		session.setAttribute("EditNumericItemDecodeListEVO",
				editNumericItemDecodeListEVO);
		session.removeAttribute("ItemSetupEVO");
		return msg;
	}
}
