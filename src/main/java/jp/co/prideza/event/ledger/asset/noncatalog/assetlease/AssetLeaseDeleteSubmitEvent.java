/*
 * Deletes one asset-lease record, identified by the manager key of the record currently displayed.
 * execute reads the view VO and the displayed record's VO from the session and passes that key to
 * deleteDB. It then stores a SubmitResultEVO on the request and drops the displayed record from
 * the session. deleteDB configures an inventory bridge for the view's database and table and runs
 * its delete-by-key method.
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
 * 資産賃貸削除確定イベントクラス
 */
public class AssetLeaseDeleteSubmitEvent extends ForwardEvent {
	/**
	 * 資産賃貸削除確定処理
	 * 
	 * <pre>
	 * （１）セッションから表示用VOを取得する
	 * （２）DBから変更対象のデータを削除する
	 * （３）完了画面に遷移する
	 * </pre>
	 */
	@Override
	public MessageInfo execute() {
		/* （１）セッションから表示用VOを取得する */
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
		AssetLeaseInfoEVO     viewAssetLeaseInfoEVO = (AssetLeaseInfoEVO)session.getAttribute("ViewAssetLeaseInfoEVO");
		// This line sits outside the try block, so a missing displayed-record VO throws here
		// before any result is recorded.
		String            strKey                = viewAssetLeaseInfoEVO.getManagerKey();
		SubmitResultEVO       submitResultEVO       = new SubmitResultEVO();
		
		/* （２）DBから変更対象のデータを削除する */
		try {
			this.deleteDB(assetLeaseViewInfoEVO, strKey);
			submitResultEVO.setResult(true);
		}
		catch (SQLSubmitCollectionException sqlSbmtEx) {
			// Only this exception type passes its message to the result page; any other failure
			// gives a bare false result.
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(sqlSbmtEx.getMessage());
		}
		catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		
		/* （３）完了画面に遷移する */
		request.setAttribute("SubmitResultEVO",  submitResultEVO);
		// The displayed record is dropped from the session whatever the outcome of the delete.
		session.removeAttribute("ViewAssetLeaseInfoEVO");
		return msg;
	}

	/**
	 * ＤＢ削除処理
	 * 
	 * <pre>
	 *（１）資産賃貸データを削除する
	 * </pre>
	 * 
	 * @param p_assetLeaseViewInfoEVO 資産賃貸VIEW情報
	 * @param p_strTarget 削除対象管理キー
	 * @throws Exception
	 */
	private void deleteDB(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, String p_strTarget) throws Exception {
		try {
			// （１）資産賃貸データを削除する
			InventoryFactoryInitMVO initMVO = new InventoryFactoryInitMVO();
			// DB名をセットする
			initMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			// 台帳種別をセットする
			initMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// グループＩＤをセット
			initMVO.setGroupID("g0000000000");
			super.makeBridge(BridgeInventoryManager.class, initMVO);

			// The key is wrapped as a simple VO; finish is reached only if the delete returns
			// normally.
			super.execMethod("deleteAssetLeaseByManagerKey", super.getSimpleVO(p_strTarget));

			super.finish();

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
