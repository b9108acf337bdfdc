/*
 * Opens the numeric decode editing screen. It stores a copy of the loaded numeric list as the edit
 * list, so edits leave the loaded list intact for the comparison in the confirm event. It then
 * fetches the numeric filter entries from DecodeItemManager and stores them as a map from
 * classification name to ledger ID. Any failure, including the copy, is logged and routes to the
 * system error page.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemListMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

public class ViewUnitNumericInputEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		try
		{
		// 01.セッションから現在設定済みの数値型由来情報リストＥＶＯを取得
		ItemDecodeListEVO decodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("ViewNumericItemDecodeListEVO");
		// 02.セッションへセット
		session.setAttribute("EditNumericItemDecodeListEVO",
				decodeListEVO.getCopyThisVO());
		// 03.数値型由来情報フィルタリング情報をＭＶＯリストで取得
		SequencedHashMap<String, String> shmDecodeWithFilter = new SequencedHashMap<String, String>();
		// The manager call takes null as its argument; the first object of the result must be a
		// GetDecodeItemListMVO.
		VOList voList = getNumbericItemDecodeListWithFilter();
		// 04.取得したＭＶＯリストをマップへ変換
		GetDecodeItemListMVO decodeItemLst = (GetDecodeItemListMVO) voList
				.getObject(0);
		List<GetDecodeItemMVO> lst = decodeItemLst.getGetDecodeItemMVOList();
		for (int i = 0; i < lst.size(); i++)
		{
			GetDecodeItemMVO item = lst.get(i);
			shmDecodeWithFilter.put(item.getClassificationName(), item
					.getLedgerId());
		}
		// 05.セッションへセット
		session.setAttribute("shmDecodeWithFilter",
				shmDecodeWithFilter);
		}
		catch (Exception ex)
		{
			Logger.error(this,"Object Copy Err",ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		return msg;
	}

	/**
	 * 数値型由来情報フィルタリング情報を取得メソッド
	 *
	 * @return VOList
	 * @throws Exception
	 */
	private VOList getNumbericItemDecodeListWithFilter() throws Exception
	{
		VOList voList = null;
		try
		{
			super.makeBridge(DecodeItemManager.class);
			voList = super.execMethod(
					"getNumericItemDecodeFilterMVOList",
					null);
			super.finish();
		}
		catch (Exception ex)
		{
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);
			// Rethrown after logging, so execute's catch sets SYSTEM_ERR.
			throw ex;
		}
		return voList;
	}

}
