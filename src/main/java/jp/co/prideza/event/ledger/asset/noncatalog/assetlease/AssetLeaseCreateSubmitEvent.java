/*
 * Inserts the asset-lease record that the previous screen confirmed. execute takes the view VO and
 * the edit VO's field map from the session and passes them to insertDB. It then records success or
 * failure in a SubmitResultEVO on the request and drops the edit VO from the session. insertDB
 * configures an inventory bridge for the view's database and table and calls its insert method
 * with the map wrapped as a simple VO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 資産賃貸追加確定イベントクラス
 */
public class AssetLeaseCreateSubmitEvent extends ForwardEvent {
	/**
	 * 資産賃貸追加確定処理
	 * 
	 * <pre>
	 * （１）セッションから情報を取得する
	 * （２）DBへデータを挿入する
	 * （３）登録完了画面に遷移する
	 * </pre>
	 */
	@Override
	public MessageInfo execute() {
		/* （１）セッションから情報を取得する */
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
		AssetLeaseInfoEVO     editAssetLeaseInfoEVO = (AssetLeaseInfoEVO)session.getAttribute("EditAssetLeaseInfoEVO");
		// The map pairs each display name with its entered value in form order, as saved by the
		// confirm event.
		SequencedHashMap shmAssetLeaseInfo  = editAssetLeaseInfoEVO.getAssetLeaseInfo();
		SubmitResultEVO       submitResultEVO       = new SubmitResultEVO();
		
		/* （２）DBへデータを挿入する */
		try {
			this.insertDB(assetLeaseViewInfoEVO, shmAssetLeaseInfo);
			submitResultEVO.setResult(true);
		}
		catch (SQLSubmitCollectionException sqlSbmtEx) {
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(sqlSbmtEx.getMessage());
		}
		catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		/* （３）登録完了画面に遷移する */
		request.setAttribute("SubmitResultEVO",  submitResultEVO);
 		// The edit VO is removed whether or not the insert succeeded, so the entered values do not
 		// outlive this request.
 		session.removeAttribute("EditAssetLeaseInfoEVO");

		return msg;
	}

	/**
	 * DB挿入処理
	 * 
	 * <pre>
	 *（１）資産賃貸データを挿入する
	 * </pre>
	 * 
	 * @param p_assetLeaseViewInfoEVO 資産賃貸VIEW情報
	 * @param p_shm   挿入データ
	 * @throws Exception
	 */
	private void insertDB(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, SequencedHashMap p_shm) throws Exception {
		try {
			// （１）資産賃貸データを挿入する
			InventoryFactoryInitMVO initMVO = new InventoryFactoryInitMVO();
			// DB名をセットする
			initMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			// 台帳種別をセットする
			initMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// グループＩＤをセット
			initMVO.setGroupID("g0000000000");
			super.makeBridge(BridgeInventoryManager.class, initMVO);
			
			// finish is reached only when the insert returns normally; a failure is logged and
			// rethrown to execute.
			super.execMethod("insertAssetLease", super.getSimpleVO(p_shm));

			super.finish();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
