/*
 * Runs the actual PC-user import from the data the confirm event left in the session and reports
 * the outcome through a SubmitResultEVO request attribute. execute takes the import flag and reads
 * the view settings and NonCatalogImportInfoEVO. It passes the header list and keyed rows to
 * updateDB, which hands them to the inventory bridge's setAll method. The session import data is
 * removed after each attempt, and the finally block releases the import flag on every path past
 * the flag check.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.ImportParameterPCUserMVO;

/** <p>
 * PC(利用者)取込実行イベントクラス
 * <br>処理概要：PC(利用者)取込確認画面の取込ボタンを押した際に呼び出されるイベントクラス
 * </p>
 */
public class PCUserImportSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute(){

		// 取込フラグを設定できない場合エラーとする。
		if (!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}
		try {
			// session内のデータを取得
			PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session
					.getAttribute("PCUserViewInfoEVO");
			NonCatalogImportInfoEVO nonCatalogImportInfoEVO = (NonCatalogImportInfoEVO) session
					.getAttribute("NonCatalogImportInfoEVO");
			// Without confirmed data, for example after an earlier submit removed it, the result
			// is a plain failure with no error text.
			if (nonCatalogImportInfoEVO == null) {
				SubmitResultEVO noDataResultEVO = new SubmitResultEVO();
				noDataResultEVO.setResult(false);
				request.setAttribute("SubmitResultEVO", noDataResultEVO);
				return msg;
			}

			// The header list has the management key first, and each row keeps the same column
			// order, as arranged by the confirm event.
			ArrayList<String> lstImportHeader = nonCatalogImportInfoEVO.getImportHeader();
			SequencedHashMap<String, ArrayList<String>> shmImportDetail = nonCatalogImportInfoEVO.getImportDetail();

			// SubmitResultEVO(実行結果EVO)
			SubmitResultEVO submitResultEVO = new SubmitResultEVO();

			try {
				updateDB(pcUserViewInfoEVO, lstImportHeader, shmImportDetail);
				//DB更新処理成功
				submitResultEVO.setResult(true);
			}
			catch (SQLSubmitCollectionException ex) {
				//DB更新失敗
				submitResultEVO.setResult(false);
				// Only this exception type passes its message to the result screen; any other
				// failure reports false without text.
				submitResultEVO.setErrMsg(ex.getMessage());
			}
			catch (Exception ex) {
				// DB更新失敗
				submitResultEVO.setResult(false);
			}
			// session内の取込VOを削除する。
			session.removeAttribute("NonCatalogImportInfoEVO");

			// RequestにSubmitResultEVOをセットする。
			request.setAttribute("SubmitResultEVO", submitResultEVO);
		}
		finally {
			super.setNowExecImportFlg(false);
		}

		return msg;
	}

	/**
	 * 取込処理にてDB更新処理を行います。
	 * @param p_pcUserViewInfoEVO:PCユーザーViewデータ
	 * @param p_lstImportHeader:取込ヘッダーリスト
	 * @param p_shmImportDetail:取込データ
	 * @throws Exception
	 */
	private void updateDB(PCUserViewInfoEVO p_pcUserViewInfoEVO,
		ArrayList<String> p_lstImportHeader,
		SequencedHashMap<String, ArrayList<String>> p_shmImportDetail)
			throws Exception {

		try {

			// 在庫Factory初期化MVO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(
					p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 取込実行MVO
			ImportParameterPCUserMVO importParameterPCUserMVO = new ImportParameterPCUserMVO();
			importParameterPCUserMVO.setListHeader(p_lstImportHeader);
			importParameterPCUserMVO.setSeqImportData(p_shmImportDetail);

			// The bridge is built for the same database, ledger table and group the confirm event
			// used; setAll runs, then finish.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("setAll", importParameterPCUserMVO);
			super.finish();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Rethrown so execute can mark the result as failed.
			throw ex;
		}
		return;
	}
}
