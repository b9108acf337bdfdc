/*
 * Writes the rows kept by the import confirm event to the database and reports success or failure.
 * The rows are read from the session SimpleVO, converted to IPUserDetailMVO, and sent to the
 * inventory manager under a fixed group ID in a single "setAll" call. The session copy is removed
 * whatever the outcome. The result is passed in the request as a SubmitResultEVO rather than as an
 * error page.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

/**
 * IPユーザの台帳アップロードをデータベースに反映させる処理
 *
 */
public class IPUserImportSubmitEvent extends ForwardEvent {

	/**
	 * IPユーザの台帳アップロード処理
	 */
	@Override
	public MessageInfo execute(){

		// Returns the superclass error message when the import flag cannot be set.
		if(!super.setImportFlg(session)){
			return super.getImportErrMsg();
		}

		try{

			this.mainExecute();

		}finally{

			// Runs whether or not mainExecute throws.
			super.setNowExecExportFlg(false);

		}

		return msg;

	}

	/**
	 * IPユーザの台帳アップロードをデータベースに反映させる処理
	 */
	private void mainExecute(){

		IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO)session.getAttribute("IPUserViewInfoEVO");

		SimpleVO simpleVO = (SimpleVO)session.getAttribute("IPUserImportDetailSimpleVO");

		ArrayList<IPUserDetailEVO> lstImportDetail = (ArrayList<IPUserDetailEVO>) super.getListFromSimpleVO(simpleVO);

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{

			// A failure here only sets the result to false; updateDB has already logged it.
			this.updateDB(ipUserViewInfoEVO,lstImportDetail);

			submitResultEVO.setResult(true);

		}catch(Exception ex){

			submitResultEVO.setResult(false);

		}

		// Removed on both outcomes, so the same confirmed rows cannot be read from the session
		// again.
		session.removeAttribute("IPUserImportDetailSimpleVO");

		request.setAttribute("SubmitResultEVO", submitResultEVO);

	}

	/**
	 * IPユーザの台帳アップロードをデータベースに反映させる処理
	 * @param p_ipUserViewInfoEVO
	 * @param p_lstImportDetail
	 * @throws Exception
	 */
	private void updateDB(IPUserViewInfoEVO p_ipUserViewInfoEVO, ArrayList<IPUserDetailEVO> p_lstImportDetail) throws Exception{

		try{

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());

			//インベントリテーブル設定(このグループの場合は)A00001固定
			inventoryFactoryInitMVO.setGroupID("A00001");

			ArrayList<IPUserDetailMVO> lstMVO = new ArrayList<IPUserDetailMVO>();
			IPUserDetailEVO evo;

			// All rows are converted before the bridge is made, so a conversion failure never
			// starts the manager call.
			for(int i = 0; i < p_lstImportDetail.size(); i++){

				evo = p_lstImportDetail.get(i);

				lstMVO.add(ConvertVOUtil.toIPUserDetailMVO(evo));

			}

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			super.execMethod("setAll",super.getSimpleVO(lstMVO));

			super.finish();

		}catch(Exception ex){

			// Logged with the class name and rethrown, so mainExecute records a false result.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);

			throw ex;
		}

	}

}
