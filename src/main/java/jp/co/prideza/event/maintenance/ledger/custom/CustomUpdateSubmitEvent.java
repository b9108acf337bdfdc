/*
 * Saves a custom ledger that is being edited in the session to the database, while holding a
 * database-wide exclusive control for the whole write. Under that control, deleteDB removes the
 * ledger's existing item-setup data. updateDB then rewrites the ledger master record and its item
 * setup list. deleteDB must run before updateDB, and each opens its own manager bridge and closes
 * it with finish. The caller learns the outcome from the SubmitResultEVO put in the request, not
 * from the returned message, which is the same on success and on a failed write.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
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

/**
 * 個別台帳更新サブミットイベント
 */
public class CustomUpdateSubmitEvent extends ForwardEvent {


	/**
	 * 個別台帳更新完了要求。
	 * <p>
	 * 手続き<br>
	 * <ol>
	 * <li>EVOの初期化</li>
	 * <li>DBの更新</li>
	 * </ol>
	 * </p>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		// データの取得
		CustomEditEVO customEditEVO = (CustomEditEVO) session.getAttribute("CustomEditEVO");
		String strImportFlag = (String) session.getAttribute("ImportFlag");
		// The index is read before any database work so it can be passed on to the result screen
		// even when the update fails.
		int intCustomIndex = customEditEVO.getTableInfoEVO().getCustomIndex();

		// 再度DB排他
		try {
			// If acquiring control fails, the method returns here, before the try whose finally
			// block releases control.
			super.dbNowTakeControl(true);
			
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 個別台帳更新結果セット用
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// An exception from deleteDB or updateDB only records a false result and falls through to
		// the request and session setup, while the finally block releases control in every case.
		try {
			// DBの既存データを削除する。
			deleteDB(customEditEVO);

			// DBを更新する。
			updateDB(customEditEVO);

			// 個別台帳更新結果セット
			submitResultEVO.setResult(true);


			// メニュー情報を再取得して自己リンクを最新にしておく。
			try {
				// If the menu refresh fails, the method returns SYSTEM_ERR, and the finally block
				// still releases control before that return completes. No result attributes are
				// set in this case.
				super.refreshMenuInfo();
			} catch (Exception e) {
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

			// 個別台帳更新後リスト設定
			super.setUpdateAfterList();


		} catch (Exception ex) {
			// 個別台帳更新結果セット
			submitResultEVO.setResult(false);
		} finally {
			// 再度DB排他解除
			try {
				// Because this return sits inside finally, a failed release replaces any earlier
				// return or result, including the SYSTEM_ERR return above.
				super.dbNowTakeControl(false);
				
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
		}


		// インデックスを渡す。
		request.setAttribute("customIndex", intCustomIndex);

		// 結果をリクエストスコープに格納
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		// 個別台帳更新EVOをセッションにセットする。
		session.setAttribute("CustomUpdateEVO", customEditEVO);

		// インポートフラグ初期化
		session.removeAttribute("ImportFlag");

		return msg;
	}

	/**
	 * DBを更新する。
	 * @param p_customEditEVO 個別台帳情報EVO
	 * @throws Exception
	 */
	private void updateDB(CustomEditEVO p_customEditEVO) throws Exception {
		// Both the current and the previous ledger kind name are set to the same table name, so
		// the ledger's name stays the same and only its title and description change. Any failure
		// is logged and rethrown so that execute records a false result.
		try {
			// 個別台帳作成情報をMVOに詰替え
			TableInfoEVO tableInfoEVO = p_customEditEVO.getTableInfoEVO();
			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();
			customLedgerMVO.setGroupID(super.getNowManageSiteGroupID());
			customLedgerMVO.setIndex(tableInfoEVO.getCustomIndex());
			customLedgerMVO.setLedgerKindName(tableInfoEVO.getTableName());
			customLedgerMVO.setBeforeLedgerKindName(tableInfoEVO.getTableName());
			customLedgerMVO.setCustomName(tableInfoEVO.getTableTitle());
			customLedgerMVO.setDescription(tableInfoEVO.getDescription());

			// 個別台帳(マスタテーブル）にデータを登録
			super.makeBridge(CustomLedgerManager.class);
			super.execMethod("updateCustomLedgerMVO", customLedgerMVO);

			// 項目設定作成領域処理
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(tableInfoEVO.getTableName());
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 項目設定作成領域EVO→MVO
			ArrayList<ItemSetupMVO> lstMVO = new ArrayList<ItemSetupMVO>();
			ArrayList<ItemSetupEVO> lstEVO = p_customEditEVO.getDetailList();
			// Each detail EVO is converted to an MVO in list order, and the whole list is wrapped
			// in one SimpleVO for a single manager call.
			for (int i = 0; i < lstEVO.size(); i++) {
				ItemSetupEVO itemSetupEVO = lstEVO.get(i);
				lstMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
			}
			SimpleVO simpleVO = super.getSimpleVO(lstMVO);

			// 項目設定（マスタテーブル）にデータを登録
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			super.execMethod("setItemSetupForCustom", simpleVO);

			// 共通終了処理
			super.finish();

		} catch (Exception ex) {
			//ログ出力
			Logger.error(this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			//例外スロー
			throw ex;
		}
	}

	/**
	 * DBの既存のデータを削除する。
	 * @param p_customEditEVO 個別台帳情報EVO
	 */
	private void deleteDB(CustomEditEVO p_customEditEVO) throws Exception {
		// The item setup to remove is identified by table name and managed site group ID, the same
		// pair that updateDB uses, so deletion and re-registration target the same ledger.
		try {
			// 個別台帳更新情報をMVOに詰替え
			TableInfoEVO tableInfoEVO = p_customEditEVO.getTableInfoEVO();

			// 項目設定作成領域処理
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(tableInfoEVO.getTableName());
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 項目設定（マスタテーブル）のデータを削除
			super.makeBridge(ItemSetupManager.class);
			super.execMethod("deleteNarrowCondition", itemSetupInitMVO);

			// 共通終了処理
			super.finish();

		} catch (Exception ex) {
			//ログ出力
			Logger.error(this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			//例外スロー
			throw ex;
		}
	}
}
