/*
 * Records the chosen export type and reports how many rows and columns the export will produce.
 * The type parameter is stored in the session, where the export exec event reads it. The row and
 * column counts go into request attributes as strings. For a full export the row count is the view
 * info's total; the other two types ask the inventory manager for a count under a fixed group ID.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * IPユーザのエクスポート設定をするイベント
 *
 */
public class IPUserExportSelectSetEvent extends ForwardEvent{

	/**
	 * エクスポート設定処理
	 */
	@Override
	public MessageInfo execute(){

		// Not null-checked; a null value makes equals throw inside the try, which is answered with
		// ERR_TO_CLOSE and MSG_013.
		String strExportType = super.getParameter("exportType");

		int intExportRow;
		int intExportCol;

		try{

			IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO)session.getAttribute("IPUserViewInfoEVO");

			//フルエクスポートの場合
			if(strExportType.equals("0")){

				intExportRow = ipUserViewInfoEVO.getTotalCount();
				// The column counts 4 and 2 match the header lists built by the export exec event.
				intExportCol = 4;

			//ユーザ設定エクスポートの場合
			}else if(strExportType.equals("1")){

				intExportRow = this.getUserSetCount(ipUserViewInfoEVO);
				intExportCol = 2;

			//テンプレートエクスポートの場合
			}else{

				intExportRow = this.getNodeCount(ipUserViewInfoEVO);
				intExportCol = 2;

			}

		}catch(Exception ex){

			// The count helpers log before rethrowing, but a failure in the session lookup or the
			// type check reaches this point unlogged.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Stored only after the count succeeds, so a failed count leaves any earlier export type
		// in the session.
		session.setAttribute("exportType", strExportType);
		request.setAttribute("exportType", strExportType);
		request.setAttribute("exportRow", Integer.toString(intExportRow));
		request.setAttribute("exportCol", Integer.toString(intExportCol));

		return msg;
	}

	/**
	 * テンプレートエクスポートの場合の件数を取得
	 * @param p_ipUserViewInfoEVO
	 * @return
	 * @throws Exception
	 */
	private int getNodeCount(IPUserViewInfoEVO p_ipUserViewInfoEVO) throws Exception{

		try{

			// Same bridge setup as the export exec event, but with a different fixed group ID.
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());

			//インベントリテーブル設定(このグループの場合は)g0000000000固定
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// Takes no list parameters; the count comes back inside a VOList that getIntFromVOList
			// unpacks.
			VOList getVOList = super.execMethod("getIPListCount");

			super.finish();

			return super.getIntFromVOList(getVOList);

		}catch(Exception ex){

			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);

			throw ex;

		}

	}

	/**
	 * ユーザ設定エクスポートの場合の件数を取得する
	 * @param p_ipUserViewInfoEVO
	 * @return
	 * @throws Exception
	 */
	private int getUserSetCount(IPUserViewInfoEVO p_ipUserViewInfoEVO) throws Exception{

		try{

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());

			//インベントリテーブル設定(このグループの場合は)g0000000000固定
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// Same pattern as getNodeCount, calling the "getUserSetCount" manager method instead.
			VOList getVOList = super.execMethod("getUserSetCount");

			super.finish();

			return super.getIntFromVOList(getVOList);

		}catch(Exception ex){

			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);

			throw ex;

		}

	}

}
