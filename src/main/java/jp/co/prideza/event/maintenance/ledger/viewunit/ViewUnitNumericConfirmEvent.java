/*
 * Checks, before saving, whether the numeric decode entries the user added can be set. It compares
 * the edited list in the session with the list loaded earlier, by ledger ID, and asks
 * DecodeItemManager through the event bridge to validate only the new entries. If any cannot be
 * set, the user is sent back to re-input with the offending classification names. Otherwise the
 * additions are stored in the session for the submit event, and any exception routes to the
 * close-error page.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemListMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

public class ViewUnitNumericConfirmEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		// Both session lists must be present; a missing one makes compareDecodeList throw on null,
		// which lands in the catch below.
		try
		{
			// 01.変更後のリストを取得
			ItemDecodeListEVO editDecodeListEVO = (ItemDecodeListEVO) session
					.getAttribute("EditNumericItemDecodeListEVO");
			// 02.変更前のリストを取得
			ItemDecodeListEVO decodeListEVO = (ItemDecodeListEVO) session
					.getAttribute("ViewNumericItemDecodeListEVO");
			// 追加される項目一覧を取得
			ItemDecodeListEVO itemDecodeListEVO = compareDecodeList(
					editDecodeListEVO, decodeListEVO);
			// 03.追加される項目を設定できるか判定
			String strErrClassificationName = isCanBeSetDecodeItem(itemDecodeListEVO);
			// Null and the empty string both count as success; any other text is shown inside
			// MSG_294 as the names that cannot be set.
			if (strErrClassificationName != null
					&& strErrClassificationName.length() > 0)
			{
				// 設定できない項目があればエラーMSGを出す。
				msg.addMessage("MSG_293");
				msg.addMessageWithSub("MSG_294",
					strErrClassificationName);
				msg.setURL("ERR_TO_EVENT");
				// ERR_TO_EVENT forwards on to the event named here, and the edit list in session
				// is left as it was.
				super.request.setAttribute("nextEvent",
					"VIEW_UNIT_NUMERIC_REINPUT_EVENT");
				return msg;
			}
			// 04.次画面遷移の準備
			// 追加される項目のリスト
			session.setAttribute("addItemDecodeListEVO",
					itemDecodeListEVO);
		}
		catch (Exception ex)
		{
			// DB操作中に不具合が起こったら エラーページに遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// On success addItemDecodeListEVO stays in the session for ViewUnitNumericSubmitEvent to
		// read.
		return msg;
	}

	/**
	 * @param p_itemDecodeListEVO
	 *            設定できるかどうかを判定する対象となる由来情報項目のリスト
	 * @return String 判定結果（エラーの場合のみ）
	 * @throws Exception
	 */
	private String isCanBeSetDecodeItem(ItemDecodeListEVO p_itemDecodeListEVO)
			throws Exception
	{
		String strErrClassificationName = "";
		try
		{
			// 取得リストに変換
			ArrayList<ItemDecodeEVO> lstItemDecodeEVO = p_itemDecodeListEVO
					.getItemDecodeEVOList();
			// Only ledger ID, decode type, display name and classification of each added entry
			// reach the manager.
			List<GetDecodeItemMVO> listGetDecodeItemMVO = new ArrayList<GetDecodeItemMVO>(
					lstItemDecodeEVO.size());
			for (int i = 0; i < lstItemDecodeEVO.size(); i++)
			{
				ItemDecodeEVO itemDecodeEVO = lstItemDecodeEVO.get(i);
				GetDecodeItemMVO getDecodeItemMVO = new GetDecodeItemMVO();
				getDecodeItemMVO.setLedgerId(itemDecodeEVO.getLedgerId());
				getDecodeItemMVO.setDecodeType(itemDecodeEVO.getDecodeType());
				getDecodeItemMVO.setLedgerDispName(itemDecodeEVO
						.getLedgerDisplayName());
				getDecodeItemMVO.setClassificationName(itemDecodeEVO
						.getClassification());
				listGetDecodeItemMVO.add(getDecodeItemMVO);
			}
			GetDecodeItemListMVO getDecodeItemListMVO = new GetDecodeItemListMVO();
			getDecodeItemListMVO.setGetDecodeItemMVOList(listGetDecodeItemMVO);
			// makeBridge must precede execMethod; finish in the finally block runs whether the
			// call succeeds or throws.
			super.makeBridge(DecodeItemManager.class);
			VOList voList = super.execMethod(
					"isCanBeSetDecodeItem",
					getDecodeItemListMVO);
			strErrClassificationName = super.getStringFromVOList(voList);
		}
		catch (Exception ex)
		{
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);
			// Logged and rethrown so execute picks the error page.
			throw ex;
		}
		finally
		{
			super.finish();
		}
		return strErrClassificationName;
	}

	/**
	 * 由来情報一覧の比較をおこない、追加される由来情報の一覧を返す
	 *
	 * @param p_nowList
	 * @param p_dbList
	 * @return ItemDecodeListEVO
	 */
	private ItemDecodeListEVO compareDecodeList(ItemDecodeListEVO p_nowList,
			ItemDecodeListEVO p_dbList)
	{
		ArrayList<ItemDecodeEVO> lstNow = p_nowList.getItemDecodeEVOList();
		ArrayList<ItemDecodeEVO> lstDb = p_dbList.getItemDecodeEVOList();
		ItemDecodeListEVO retDecodeListEVO = new ItemDecodeListEVO();
		// Only the edited list is walked, so entries deleted during editing never appear in the
		// result.
		retDecodeListEVO.setDecodeType(p_nowList.getDecodeType());
		ArrayList<ItemDecodeEVO> lstItemDecodeEVO = new ArrayList<ItemDecodeEVO>();
		int i = 0;
		// 変更後のリストを１つずつ取出す
		for (ItemDecodeEVO ideNow : lstNow)
		{
			String strLstNowLedgerId = ideNow.getLedgerId();

			boolean hitFlg = false;
			for (ItemDecodeEVO ideDb : lstDb)
			{
				if (ideDb.getLedgerId().equals(strLstNowLedgerId))
				{
					// ヒットした場合
					hitFlg = true;
				}
			}
			// For example, edited IDs A, B, C against loaded IDs A, C give a result holding only
			// B.
			if (!hitFlg)
			{
				Logger.debug(
						this,
						LOGResourceController.getString(
								"VIEW_UNIT_NUMBERIC_CONFIRM_EVENT_01",
								strLstNowLedgerId));
				lstItemDecodeEVO.add(lstNow.get(i));
			}
			i++;
		}
		retDecodeListEVO.setItemDecodeEVOList(lstItemDecodeEVO);
		return retDecodeListEVO;
	}
}
