/*
 * Deletes every asset-lease record in the ledger named by the session's view object and reports
 * the outcome to the next page. execute hands the view VO to allClear and stores success or
 * failure in a SubmitResultEVO on the request. allClear configures an inventory bridge with the
 * view's database and table name and runs its bulk delete.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 資産賃貸データを全削除するイベントクラス
 */
public class AssetLeaseAllClearSubmitEvent extends ForwardEvent {
	/**
	 * 資産賃貸データを全削除する
	 *
	 * <pre>
	 * (1) セッションから表示用VOを取得する
	 * (2) 資産賃貸データを全削除する
	 * (3) 結果をリクエストに格納する
	 * (4) メッセージ情報を返却する
	 * </pre>
	 */
	@Override
	public MessageInfo execute() {
		/* (1) セッションから表示用VOを取得する */
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
		SubmitResultEVO       submitResultEVO       = new SubmitResultEVO();

		/* (2) 資産賃貸データを全削除する */
		try {
			// If the view VO is absent from the session, allClear fails on its first getter and
			// execute records a false result.
			this.allClear(assetLeaseViewInfoEVO);
			submitResultEVO.setResult(true);
		}
		catch (SQLSubmitCollectionException sqlSbmtEx) {
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(sqlSbmtEx.getMessage());
		}
		catch (Exception ex) {
			submitResultEVO.setResult(false);
		}

		/* (3) 結果をリクエストに格納する */
		request.setAttribute("SubmitResultEVO",  submitResultEVO);

		/* (4) メッセージ情報を返却する */
		return msg;
	}

	/**
	 * 資産賃貸データを全削除する
	 *
	 * <p>
	 * (1)資産賃貸データを削除する
	 * </p>
	 *
	 * @param p_assetLeaseViewInfoEVO   資産賃貸表示情報
	 * @throws Exception
	 */
	private void allClear(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO) throws Exception {
		// 失敗時はログ出力後、呼び出し元へ例外を送出する
		try {
			// (1)資産賃貸データを削除する
			InventoryFactoryInitMVO initMVO = new InventoryFactoryInitMVO();
			// (1-1)DB名をセットする
			initMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			// (1-2)台帳種別をセットする
			initMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// (1-3)グループIDをセットする
			initMVO.setGroupID("g0000000000");

			// The bridge must exist before execMethod can run the named method, and finish is
			// reached only when the delete returns normally.
			super.makeBridge(BridgeInventoryManager.class, initMVO);
			super.execMethod("doBatchDeleteAll");

			super.finish();

		}
		catch (Exception ex) {
			// Log here, then rethrow so execute can set the failure result.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

}
