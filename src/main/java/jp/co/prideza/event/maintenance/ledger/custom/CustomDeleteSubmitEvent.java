/*
 * Deletes the custom ledger selected in the session's CustomEditEVO while DB control is held. It
 * deletes the ledger record and its item setup by group ID and ledger kind name. If the session's
 * ListGroup has entries, it also deletes the ledger's report export info for the current authority
 * and group. On success it refreshes the menu and rebuilds the updated list. The outcome goes to
 * the request as SubmitResultEVO, and control is released in finally.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class CustomDeleteSubmitEvent extends ForwardEvent {

	public MessageInfo execute() {

		// TableInfoEVOを取得
		CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
		TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();

		// The table name serves as the ledger kind name in every delete below.
		String strTableName = tableInfoEVO.getTableName();
        // グループ保持
        VOList lstGroup = (VOList)session.getAttribute("ListGroup");
        // 帳簿インデックスの設定
        int intLedgerIndex = tableInfoEVO.getCustomIndex();

		try{
			// If control cannot be taken, nothing is deleted and the user goes to the top page
			// with MSG_013.
			super.dbNowTakeControl(true);
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{
			// deleteDB runs first; if it throws, the report cleanup, menu refresh and list rebuild
			// are all skipped and the result is false.
			deleteDB(strTableName);

			// レポートでの帳簿削除する
            if(lstGroup != null && !lstGroup.isEmpty()) {
                // MVOの設定
                ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();
                // 権限
                exportLedgerInfoMVO.setAuthorityId(super.getNowLonginAuthority());
                // グループID
                exportLedgerInfoMVO.setGroupId(super.getNowManageSiteGroupID());
                // インデックス
                exportLedgerInfoMVO.setCustomIndex(intLedgerIndex);
                // 帳簿種類名
                exportLedgerInfoMVO.setLedgerKindName(strTableName);
                // 削除処理
                this.deleteCustomLedgerInReport(exportLedgerInfoMVO);
            }

			submitResultEVO.setResult(true);

			try{
				super.refreshMenuInfo();
			} catch (Exception ex) {
				// This return still runs the finally block, so control is released even when the
				// menu refresh fails.
				this.msg.setURL("SYSTEM_ERR");
				return this.msg;
			}



			// 更新後一覧用データの設定
			super.setUpdateAfterList();

		} catch (Exception ex) {
			submitResultEVO.setResult(false);

		} finally {
			try {
				// Runs on success, on failure and on the early return above; if the release fails,
				// this return overrides the others and SubmitResultEVO is not set.
				super.dbNowTakeControl(false);
			} catch (Exception ex) {
				this.msg.setURL("ERR_TO_TOP");
				this.msg.addMessage("MSG_013");
				return this.msg;
			}
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return this.msg;
	}

	/**
	 * テーブルからデータを削除する
	 *
	 * @param p_strTableName テーブル名
	 * @throws Exception
	 */
	private void deleteDB(String p_strTableName) throws Exception {
		try{
			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();

			customLedgerMVO.setGroupID(super.getNowManageSiteGroupID());
			// The before and current ledger kind names both get the same table name, because the
			// ledger is being removed, not renamed.
			customLedgerMVO.setBeforeLedgerKindName(p_strTableName);
			customLedgerMVO.setLedgerKindName(p_strTableName);

			//カスタム帳簿管理へのBridge
			super.makeBridge(CustomLedgerManager.class);
			super.execMethod("deleteCustomLedgerByGroupIDAndLedgerKindName", customLedgerMVO);

			// ItemSetupInitMVOの設定
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(getNowManageSiteGroupID());

			//帳簿項目マスタ管理へのBridge
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			super.execMethod("customDelete");

			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * レポートに対しての帳簿削除処理実施
	 * @param p_ExportLedgerInfoMVO
	 * @throws Exception
	 */
    private void deleteCustomLedgerInReport(ExportLedgerInfoMVO p_ExportLedgerInfoMVO) throws Exception {
        // This uses its own makeBridge/finish pair, separate from the one in deleteDB.
        try{
            super.makeBridge(ExportLedgerInfoManager.class);
            super.execMethod("deleteLedgerInfo", p_ExportLedgerInfoMVO);
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
