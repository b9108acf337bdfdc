/*
 * Prepares the field-selection screen for adding a numeric decode entry. It loads the ledger table
 * list and the ledgers that have narrowing conditions. It then collects the ledger IDs already in
 * the edited numeric list and in the byte list and hands them to FieldSelectInfoEVO as its without
 * set. Results go to the session, and an earlier pick under ItemSetupEVO is removed so the reload
 * event adds nothing until a new one is chosen.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class ViewUnitNumericFieldSelectEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		// 現在登録されている由来情報を除外リストに追加
		ItemDecodeListEVO editNumericItemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("EditNumericItemDecodeListEVO");
		ItemDecodeListEVO viewByteItemDecodeListEVO = (ItemDecodeListEVO) session
				.getAttribute("ViewByteItemDecodeListEVO");
		ArrayList<ItemDecodeEVO> lstNumericItemDecodeEVO = editNumericItemDecodeListEVO
				.getItemDecodeEVOList();
		ArrayList<ItemDecodeEVO> lstByteItemDecodeEVO = viewByteItemDecodeListEVO
				.getItemDecodeEVOList();
		FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();
		SequencedHashMap<String, String> shmLedgerNarrow = null;
		try
		{
			// 台帳リストをセット
			fieldSelectInfoEVO.setTableListEVO(getTableListEVO(true, true,
					false, false, false, false));
			shmLedgerNarrow = getLedgerHadNarrow();
		}
		catch (Exception ex)
		{
			// DB操作中に不具合が起こったら エラーページに遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// A HashSet keeps one copy of a ledger ID that is present in both lists.
		HashSet<String> hsWithout = new HashSet<String>();
		for (int i = 0; i < lstNumericItemDecodeEVO.size(); i++)
		{
			ItemDecodeEVO itemDecodeEVO = lstNumericItemDecodeEVO.get(i);
			hsWithout.add(itemDecodeEVO.getLedgerId());
		}
		for (int i = 0; i < lstByteItemDecodeEVO.size(); i++)
		{
			ItemDecodeEVO itemDecodeEVO = lstByteItemDecodeEVO.get(i);
			hsWithout.add(itemDecodeEVO.getLedgerId());
		}
		fieldSelectInfoEVO.setWithout(hsWithout);
		session.setAttribute("FieldSelectInfoEVO",
				fieldSelectInfoEVO);
		session.setAttribute("shmLedgerNarrow",
				shmLedgerNarrow);
		session.removeAttribute("ItemSetupEVO");
		return msg;
	}

	/**
	 * 絞込み条件の設定された台帳一覧を取得するメソッド
	 *
	 * @throws Exception
	 */
	private SequencedHashMap<String, String> getLedgerHadNarrow()
			throws Exception
	{
		SequencedHashMap<String, String> shmLedgerId = null;
		// 検索条件クラス
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setString("number");
		// 絞込み条件を取得するメソッドを実行
		super.makeBridge(ItemSetupManager.class);
		VOList vo = super.execMethod("getCondNarr", simpleVO);
		// Only the first object of the returned VOList is read, and it must be a SimpleVO carrying
		// the map.
		SimpleVO simpleVo = (SimpleVO) vo.getObject(0);
		super.finish();
		shmLedgerId = (SequencedHashMap)simpleVo.getSequencedHashMap();
		return shmLedgerId;
	}
}
