/*
 * Adds the items that match a searched field name to the block diff's selected item list and
 * forwards to the sorting confirmation screen. execute checks the name, queries ItemSetupManager
 * through the bridge, converts each result, drops those already selected, and refuses the batch if
 * the total would exceed 20. Every refusal sends the user back through
 * DIFF_DATA_SEARCH_REINPUT_EVENT with the typed name and the exact-match flag kept in the session.
 * Success saves the updated DiffDataInfoEVO and clears ItemSetupEVO and OrderEditInfoEVO.
 */
package jp.co.prideza.event.analyze;

import java.util.ArrayList;

import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * ブロックdiff分析で、「仕分け確認画面」に遷移するクラスです。
 * <p>
 * DiffDataSearchSubmitEvent
 * </p>
 * <br>
 */
public class DiffDataSearchSubmitEvent extends ForwardEvent {

	/**
	 * ブロックdiff分析で、「仕分け確認画面」に遷移するメソッドです。
	 * <p>
	 * execute
	 * </p>
	 * <br>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// セッションよりDiffDataInfoEVOを取得する
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO) session
				.getAttribute("DiffDataInfoEVO");

		// 入力された項目名
		String strItemName = super.getParameter("itemName");

		// An empty name clears FieldItemName so that the re-input screen starts with no field.
		if (strItemName.equals("")) {
			msg.addMessage("MSG_034");
			msg.setURL("ERR_TO_EVENT");
			super.request.setAttribute("nextEvent",
					"DIFF_DATA_SEARCH_REINPUT_EVENT");
			super.session.setAttribute("IsMatchWholeWordOnly", super
					.getParameter("isMatchWholeWordOnly"));
			super.session.setAttribute("FieldItemName", "");
			return msg;
		}

		// 「完全一致」にチェックが入っているかどうか
		boolean bIsMatchWholeWordOnly = false;
		// Only the value "1" turns on exact matching; any other value searches without it.
		if (super.getParameter("isMatchWholeWordOnly").equals(
				"1")) {
			bIsMatchWholeWordOnly = true;
		} else {
			bIsMatchWholeWordOnly = false;
		}

		SimpleVO simpleEVO = new SimpleVO();
		simpleEVO.setString(strItemName);
		simpleEVO.setBoolean(bIsMatchWholeWordOnly);

		// フィールド名検索
		ItemSetupEVO itemSetupEVO = null;
		try {
			super.makeBridge(ItemSetupManager.class);
			VOList list = super.execMethod("getResult", simpleEVO);

			if (list.size() == 0) {
				// 相応しいフィールドが見つからない場合
				msg.addMessage("MSG_033");
				msg.setURL("ERR_TO_EVENT");
				super.request.setAttribute("nextEvent",
						"DIFF_DATA_SEARCH_REINPUT_EVENT");
				super.session.setAttribute("IsMatchWholeWordOnly",
						super
								.getParameter("isMatchWholeWordOnly"));
				super.session.setAttribute("FieldItemName", super
						.getParameter("itemName"));
				// With no match, any previously chosen item is dropped, so the re-input screen
				// falls back to the typed name.
				if (super.session.getAttribute("ItemSetupEVO") != null) {
					super.session.removeAttribute("ItemSetupEVO");
				}
				return msg;

			} else {

				ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO
						.getItemSetupEVOList();
				ArrayList<ItemSetupEVO> tempLstItemSetupEVO = new ArrayList<ItemSetupEVO>();
				if (!list.isEmpty()) {
					// 項目情報先において追加項目と既に選択されている領域情報の領域IDが重複していないかチェックする
					for (int i = 0; i < list.size(); i++) {
						ItemSetupMVO tempItemSetupMVO = (ItemSetupMVO) list
								.getObject(i);
						itemSetupEVO = ConvertVOUtil
								.toItemSetupEVO(tempItemSetupMVO);

						// When nothing is selected yet, every result is added; otherwise
						// checkItemSetupEVO filters out items already in the list.
						if (lstItemSetupEVO.size() != 0) {
							// 重複しなければ追加
							if (!checkItemSetupEVO(lstItemSetupEVO,
									itemSetupEVO)) {
								tempLstItemSetupEVO.add(itemSetupEVO);
							}
						} else {
							tempLstItemSetupEVO.add(itemSetupEVO);
						}
					}

					// 20個を超える場合
					if (lstItemSetupEVO.size() + tempLstItemSetupEVO.size() > 20) {
						msg.addMessage("MSG_032");
						msg.setURL("ERR_TO_EVENT");
						super.request.setAttribute("nextEvent",
								"DIFF_DATA_SEARCH_REINPUT_EVENT");
						super.session.setAttribute(
								"IsMatchWholeWordOnly", super
										.getParameter("isMatchWholeWordOnly"));
						super.session.setAttribute("FieldItemName",
								super.getParameter("itemName"));

						return msg;
					}

					// Appends to the session object's own list, so the change is already in place
					// before setItemSetupEVOList stores it again.
					lstItemSetupEVO.addAll(tempLstItemSetupEVO);
					diffDataInfoEVO.setItemSetupEVOList(lstItemSetupEVO);
				}

				super.finish();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		// Reached only when the search above completed without an exception.
		session.setAttribute("DiffDataInfoEVO", diffDataInfoEVO);
		session.removeAttribute("ItemSetupEVO");
		session.removeAttribute("OrderEditInfoEVO");

		return msg;
	}

	// 重複かどうかチェックする【TRUE】重複【FALSE】重複じゃない
	private boolean checkItemSetupEVO(ArrayList p_oldListItemSetupEVO,
			ItemSetupEVO p_newItemSetupEVO) {
		try {
			for (int j = 0; j < p_oldListItemSetupEVO.size(); j++) {
				ItemSetupEVO oldItemSetupEVO = (ItemSetupEVO) p_oldListItemSetupEVO
						.get(j);
				// Two items count as the same only when both the ledger detail ID and the ledger
				// ID match; any exception during the scan is printed and the item counts as new.
				if ((oldItemSetupEVO.getLedgerDetailId().equals(
						p_newItemSetupEVO.getLedgerDetailId()))
						&& (oldItemSetupEVO.getLedgerId().equals(
								p_newItemSetupEVO.getLedgerId()))) {
					return true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
