/*
 * Validates the item names entered on the hard-replace screen for the setup stored in the session
 * under "EditLedgerSetupInfoEVO". First, items whose ledger ID matches the X mode info's ledger ID
 * are marked as X mode items. Then, unless the skip flag is set, "InputFormName_<index>"
 * parameters are copied into the item names and each name is checked in turn. The first failing
 * check adds a message and forwards to ERR_TO_EVENT, with the reinput event as the next event.
 * isOtherTabaleName asks ItemSetupManager, through the base class bridge, whether the name is
 * already used. On success the skip flag becomes the inverse of the soft-replace flag.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 台帳項目設定-ハードリプレース確認Event
 *
 */
public class LedgerSetupHardReplaceConfirmEvent extends ForwardEvent {

	/**
	 * イベントを実行します。<br>
	 * <br>
	 *
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//Xモード項目の場合は、true
		ArrayList<ItemSetupEVO> itemSetupEVOList = editEVO.getItemSetupEVOList();

		for (ItemSetupEVO itemSetupEVO:itemSetupEVOList) {
			// Only sets the X mode mark to true. An item that does not match keeps whatever mark
			// it already had.
			if (itemSetupEVO.getLedgerId().equals(StaticObject.xpModeInfo.getLedgerId())) {
				itemSetupEVO.setXpModeItem(true);
			}
		}
		editEVO.setItemSetupEVOList(itemSetupEVOList);
		// The session attribute is set again after each stage so that the edited object stays
		// stored under the same key.
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		if (!editEVO.isSkip()) {
			// 項目設定リスト
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

			//****************************************************************************************
			// 入力された項目名の格納
			//****************************************************************************************
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				// Parameters are read by position starting at 0, and the first missing one stops
				// copying. For example, with four items and only InputFormName_0 and _1 sent,
				// items 2 and 3 keep their earlier names.
				String strValue = super.getParameter("InputFormName_" + i);
				if (strValue == null) {
					break;
				}
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
				itemSetupEVO.setClassification(strValue);
			}
			editEVO.setItemSetupEVOList(lstItemSetupEVO);
			session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

			//****************************************************************************************
			// 入力項目 バリデーションチェック
			//****************************************************************************************
			// 重複データチェック用
			HashSet<String> shOverLap = new HashSet<String>();

			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				ItemSetupEVO itemSetupEVO =  lstItemSetupEVO.get(i);
				String strName = itemSetupEVO.getClassification();
				//****************************************************************************************
				// 項目名は未設定か？
				//****************************************************************************************
				if (strName.length() == 0) {
					// Checks run in this order: empty, too long, management key name, used by
					// another table, duplicate. The row number in each message is 1-based, so the
					// third item reports "3".
					this.msg.addMessageWithSub("MSG_034", "MSG_248", (i + 1) + "");
					this.msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
					return this.msg;
				}
				//****************************************************************************************
				// 項目名長すぎないか？
				//****************************************************************************************
				if(strName.length() > StaticFinal.DB_COLUMN_LENGTH_LIMIT)
				{
					// A second message, MSG_208, is added with the literal "128" as its sub value.
					this.msg.addMessageWithSub("MSG_038", "MSG_248", (i + 1) + "");
					this.msg.addMessageWithSub("MSG_208", "128");
					this.msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
					return this.msg;
				}
				// The management key name and other-table checks are skipped for the network
				// device table. Copy items also skip the other-table lookup.
				if (!"trn_network_device_info".equals(editEVO.getTableName())) {
					//****************************************************************************************
					// 項目名が管理キー表示名と同じか？
					//****************************************************************************************
					if (strName.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)) {
						this.msg.addMessageWithSub("MSG_047", "MSG_248", (i + 1) + "");
						this.msg.setURL("ERR_TO_EVENT");
						request.setAttribute("nextEvent", "LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
						return this.msg;
					}
					//****************************************************************************************
					// 項目名が他テーブル項目名と同じか？
					//****************************************************************************************
					if (!itemSetupEVO.isCopy()) {
						try {
							if (isOtherTabaleName(editEVO.getTableName(), strName)) {
								this.msg.addMessageWithSub("MSG_036", "MSG_248", (i + 1) + "");
								this.msg.setURL("ERR_TO_EVENT");
								request.setAttribute("nextEvent", "LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
								return this.msg;
							}
						} catch (Exception ex) {
							// A failed lookup ends the screen with ERR_TO_CLOSE and MSG_013 rather
							// than returning to reinput.
							this.msg.setURL("ERR_TO_CLOSE");
							this.msg.addMessage("MSG_013");
							return this.msg;
						}
					}
				}
				//****************************************************************************************
				// 項目名が自分のなかで重複しているか？チェック
				//****************************************************************************************
				if (shOverLap.contains(strName)) {
					// Duplicates are exact string matches against earlier rows, and the later
					// occurrence is the one reported. For example, names A, B, A report row 3.
					this.msg.addMessageWithSub("MSG_045", "MSG_248", (i + 1) + "");
					this.msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
					return this.msg;
				}
				//****************************************************************************************
				// 重複チェック用に項目名を保持
				//****************************************************************************************
				shOverLap.add(strName);
			}

			//****************************************************************************************
			// 戻るイベントリストに再入力イベントを追加
			//****************************************************************************************
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();
			// The returned back-event list is modified in place. This append happens only when
			// every item passed validation.
			lstBackEvent.add("LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
		}

		// This also runs when validation was skipped, so the skip flag is recomputed on every
		// call. It ends up true when soft replace is not selected.
		editEVO.setIsSkip(!editEVO.isSoftReplace());
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return this.msg;
	}

	/**
	 * テーブル項目名が他テーブル項目名と同じか？
	 *
	 * @param p_strTableName
	 *            テーブル名
	 * @param p_strName
	 *            テーブル項目名
	 * @return true / false
	 * @throws Exception
	 */
	private boolean isOtherTabaleName(String p_strTableName, String p_strName) throws Exception {
		try {
			// The lookup is scoped to the table as ledger kind and to the current manage-site
			// group. makeBridge, execMethod and finish must run in that order.
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

			SimpleVO simpleVO = super.getSimpleVO(p_strName);
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			VOList getVOList = super.execMethod("isClassification", simpleVO);
			super.finish();

			// テーブル名・項目名が重複しているかどうか？
			return super.getBooleanFromVOList(getVOList);
		} catch (Exception ex) {
			// The error is logged with the class name and rethrown, and execute maps it to
			// ERR_TO_CLOSE.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
