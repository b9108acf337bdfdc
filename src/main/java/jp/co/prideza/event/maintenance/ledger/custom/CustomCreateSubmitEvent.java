/*
 * Registers a new custom ledger from the session's CustomEditEVO. CustomLedgerManager supplies the
 * next index and ledger kind name for the current site group. The ledger record is then inserted
 * with the user's title and description. Each item row is converted to an ItemSetupMVO and the
 * list is passed to ItemSetupManager, set up for that ledger kind and group. The menu is then
 * refreshed, the outcome goes to the request as SubmitResultEVO, and ImportFlag is removed from
 * the session.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class CustomCreateSubmitEvent extends ForwardEvent {

	public MessageInfo execute() {
		// EVOを取得
		CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try{

			// テーブルにデータを登録
			updateDB(customEditEVO);

			submitResultEVO.setResult(true);

			try{
				// The menu is refreshed only after a successful registration. If the refresh
				// fails, the method returns SYSTEM_ERR at once, so neither SubmitResultEVO nor the
				// ImportFlag removal happens.
				super.refreshMenuInfo();
			} catch (Exception ex) {
				this.msg.setURL("SYSTEM_ERR");
				return this.msg;
			}


		} catch (Exception ex) {
			// A registration failure is shown on the result page as false rather than as a system
			// error; the error was already logged in updateDB.
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);

		// 取込フラグをセッションから削除
		session.removeAttribute("ImportFlag");

		return this.msg;
	}

	/**
	 * テーブルにデータを登録する
	 *
	 * @param p_customEditEVO カスタム帳簿編集情報
	 * @throws Exception
	 */
	private void updateDB(CustomEditEVO p_customEditEVO) throws Exception {
		try{
			// テーブル情報の取得
			TableInfoEVO tableInfoEVO = p_customEditEVO.getTableInfoEVO();

			// SimpleVOの生成
			SimpleVO simpleVO = super.getSimpleVO(super.getNowManageSiteGroupID());

			super.makeBridge(CustomLedgerManager.class);
			// The first element of the returned list provides the index and ledger kind name for
			// the new ledger.
			VOList getVOList = super.execMethod("getNextCustomLedgerByGroupID", simpleVO);

			// VOListからデータを取得する
			CustomLedgerMVO getMVO = (CustomLedgerMVO)getVOList.getObject(0);
			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();
			customLedgerMVO.setGroupID(super.getNowManageSiteGroupID());
			customLedgerMVO.setIndex(getMVO.getIndex());
			// The ledger kind name comes from the manager, not from user input; it is reused at
			// 406 so the item setup is tied to the same ledger.
			customLedgerMVO.setLedgerKindName(getMVO.getLedgerKindName());
			customLedgerMVO.setCustomName(tableInfoEVO.getTableTitle());
			customLedgerMVO.setDescription(tableInfoEVO.getDescription());

			// CustomLedgerMVOをインサート
			super.makeBridge(CustomLedgerManager.class);
			super.execMethod("insertCustomLedgerMVO", customLedgerMVO);

			// ItemSetupInitMVOの設定
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(getMVO.getLedgerKindName());
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

			ArrayList<ItemSetupMVO> lstMVO = new ArrayList<ItemSetupMVO>();
			ArrayList<ItemSetupEVO> lstEVO = p_customEditEVO.getDetailList();
			// Rows are converted in list order, so the item order on the input page is kept.
			for(int i = 0; i < lstEVO.size(); i++) {
				ItemSetupEVO itemSetupEVO = lstEVO.get(i);
				lstMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
			}
			simpleVO = super.getSimpleVO(lstMVO);

			//帳簿項目マスタ管理へのBridge
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			super.execMethod("setItemSetupForCustom", simpleVO);

			// finish runs only after the insert and item setup both succeed; any exception is
			// logged and rethrown to execute.
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
