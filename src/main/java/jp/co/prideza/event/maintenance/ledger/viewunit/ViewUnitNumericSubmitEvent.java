/*
 * Saves the edited numeric decode list, then updates filter data for the entries added in this
 * edit. Both manager calls run in order inside one try. A failure in either is logged and becomes
 * a false result in SubmitResultEVO, which goes into the request instead of an error page. The
 * edit list, the additions and shmLedgerNarrow are removed from the session whether or not the
 * save worked.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class ViewUnitNumericSubmitEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		// 01.変更後のリストを取得
		ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("EditNumericItemDecodeListEVO");
		// 02.追加されたリストを取得
		ItemDecodeListEVO newItemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("addItemDecodeListEVO");

		// 03.DBに登録
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		// If setDecodeItem throws, checkFilterNewAddedDecodeItem is skipped; if the second call
		// throws, the first call's changes are not undone here.
		try {
		    this.setDecodeItem(itemDecodeListEVO);
		    // addItemDecodeListEVO is set only by the confirm event; if it is absent, the null
		    // list throws and the result becomes false.
		    this.checkFilterNewAddedDecodeItem(newItemDecodeListEVO);
		    submitResultEVO.setResult(true);
		}
		catch (Exception ex) {
		    submitResultEVO.setResult(false);
		}

		// 04.結果をスタックする
		super.request.setAttribute("SubmitResultEVO",submitResultEVO);

		// Once these are cleared, a new edit has to begin again from the input event, which
		// recreates the edit list.
		session.removeAttribute("EditNumericItemDecodeListEVO");
		session.removeAttribute("addItemDecodeListEVO");
		session.removeAttribute("shmLedgerNarrow");
		return msg;
	}

	/**
	 * 由来情報登録メソッド
	 *
	 * @param p_itemDecodeListEVO
	 *            Managerへ渡すデータ
	 * @throws Exception
	 */
	private void setDecodeItem(ItemDecodeListEVO p_itemDecodeListEVO)
			throws Exception
	{
		try
		{
			// 渡すデータ(DecodeItemMVO)のVO作成
			DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
			// 取得リストに変換
			ArrayList<ItemDecodeEVO> submitArrayList = p_itemDecodeListEVO
					.getItemDecodeEVOList();

			// Only the ledger IDs, in list order, and the decode type are sent; display names and
			// classifications are dropped.
			List<String> listLedgerID = new ArrayList<String>(submitArrayList
					.size());
			// 台帳ＩＤ一覧を取り出す
			for (int i = 0; i < submitArrayList.size(); i++)
			{
				ItemDecodeEVO itemDecodeEVO = submitArrayList.get(i);
				// 台帳IDのリストに追加
				listLedgerID.add(itemDecodeEVO.getLedgerId());
			}
			decodeItemMVO.setLedgerID(listLedgerID);
			// 由来は数値型の情報を登録
			decodeItemMVO.setDecodeType(p_itemDecodeListEVO.getDecodeType());
			// BLへ登録
			super.makeBridge(DecodeItemManager.class);
			super.execMethod("setDecodeItemMVO", decodeItemMVO);
			super.finish();
		}
		catch (Exception ex)
		{
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);
			throw ex;
		}
		return;
	}

	/**
	 * フィルタ情報更新メソッド
	 *
	 * @param p_itemDecodeListEVO
	 *            Managerへ渡すデータ
	 * @throws Exception
	 */
	private void checkFilterNewAddedDecodeItem(
			ItemDecodeListEVO p_itemDecodeListEVO) throws Exception
	{
		try
		{
			// 渡すデータ(DecodeItemMVO)の作成
			DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
			// 取得リストに変換
			ArrayList<ItemDecodeEVO> submitArrayList = p_itemDecodeListEVO
					.getItemDecodeEVOList();

			// Same conversion as setDecodeItem, but only the newly added entries' IDs go to
			// ItemSetupManager's truncateDecodeFilterItem.
			List<String> listLedgerID = new ArrayList<String>(submitArrayList
					.size());
			// 台帳ＩＤ一覧を取り出す
			for (int i = 0; i < submitArrayList.size(); i++)
			{
				ItemDecodeEVO itemDecodeEVO = submitArrayList.get(i);
				// 台帳IDのリストに追加
				listLedgerID.add(itemDecodeEVO.getLedgerId());
			}
			decodeItemMVO.setLedgerID(listLedgerID);
			// 由来は数値型の情報を登録
			decodeItemMVO.setDecodeType(p_itemDecodeListEVO.getDecodeType());
			// BLへ登録
			super.makeBridge(ItemSetupManager.class);
			super.execMethod("truncateDecodeFilterItem", decodeItemMVO);
			super.finish();
		}
		catch (Exception ex)
		{
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);
			throw ex;
		}
		return;
	}
}
