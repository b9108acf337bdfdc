/*
 * Writes the edited lease record from session to the database and reports the outcome. The column
 * map prepared by the input and confirm events is passed whole to the bridge method
 * "updateAssetLease". The result goes into a SubmitResultEVO request attribute, and the view and
 * edit records are then removed from session whatever the outcome.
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
 * AssetLeaseUpdateSubmitEvent<br>
 *
 * マスタの修正内容をDBに反映させ、更新完了画面を表示するロジック。<br>
 *
 */
public class AssetLeaseUpdateSubmitEvent extends ForwardEvent {

	/**
	 * 管理機器情報更新DB処理ロジック
	 */
	@Override
	public MessageInfo execute() {
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session
				.getAttribute("AssetLeaseViewInfoEVO");
		AssetLeaseInfoEVO editAssetLeaseInfoEVO = (AssetLeaseInfoEVO) session
				.getAttribute("EditAssetLeaseInfoEVO");

		// 入力画面からの変更があった場合の値が入ったマップ
		SequencedHashMap<String, String> shmAssetLeaseInfo = editAssetLeaseInfoEVO.getAssetLeaseInfo();

		// 値をDBに更新する
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {

			// The result is true only if updateDB returns without throwing.
			updateDB(assetLeaseViewInfoEVO, shmAssetLeaseInfo);
			submitResultEVO.setResult(true);

		} catch (SQLSubmitCollectionException ex) {
			// Only this exception type passes its message to the result screen; any other failure
			// leaves the result false with no message.
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(ex.getMessage());

		} catch (Exception ex) {

			submitResultEVO.setResult(false);
		}

		// message を飛ばす
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		// 不要なsession属性を削除
		session.removeAttribute("ViewAssetLeaseInfoEVO");
		// Both records are removed even after a failure, so another attempt must start again from
		// the input event; AssetLeaseViewInfoEVO stays in session.
		session.removeAttribute("EditAssetLeaseInfoEVO");

		// msg is returned without a URL or messages set here, so the default forward is used in
		// every case.
		return msg;
	}

	/**
	 * 入力された内容で更新
	 *
	 * @param p_assetLeaseViewInfoEVO
	 * @param p_shm
	 * @throws Exception
	 */
	private void updateDB(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, SequencedHashMap p_shm) throws Exception {
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// The bridge is tied to the current managed site group, unlike the fixed group used
			// when the row was loaded.
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// The full map goes to the update, including non-editable columns holding decoded
			// values.
			super.execMethod("updateAssetLease", super.getSimpleVO(p_shm));
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			// The error is rethrown so that execute can set the failure result.
			throw ex;
		}

	}

}
