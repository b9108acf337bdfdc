/*
 * Prepares the Excel export choice screen. It estimates the row and column counts for the
 * requested export type and saves that type for InvExportExecEvent. Types "0" and "1" take rows
 * from the view's total count. Any other type counts the whole table through
 * BridgeInventoryManager.getCount. Columns are always the size of the view's header list. The type
 * goes into the session key exportType, which the export event reads, and both counts go into the
 * request as strings. Failures send the user to ERR_TO_CLOSE with MSG_013 and leave the session
 * type untouched.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * インベントリ一覧画面エクセル出力選択画面遷移イベント
 */
public class InvExportSelectSetEvent extends ForwardEvent {

	/**
	 * 処理実行メソッド
	 */
	public MessageInfo execute(){
		// If exportType is missing, the first equals call throws inside the try, and the user gets
		// MSG_013.
		String strExportType = super.getParameter("exportType");
		int intExportRow = 0;
		int intExportCol = 0;
		try{
			//インベントリ情報をセッションから取得
			InvViewInfoEVO pcUserViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
			if(strExportType.equals("0")){
				//指定表示エクスポートの場合
				intExportRow = pcUserViewInfoEVO.getTotalCount();
				intExportCol = pcUserViewInfoEVO.getHeaderInfoEVOList().size();
			}else if(strExportType.equals("1")){
				//抽出データエクスポートの場合
				intExportRow = pcUserViewInfoEVO.getTotalCount();
				// getPCuserColCount returns the same header list size as the "0" branch, so types
				// "0" and "1" estimate identical columns.
				intExportCol = getPCuserColCount(pcUserViewInfoEVO);
			}else{
				//全データエクスポートの場合
				intExportRow = getPivotLateListCount(pcUserViewInfoEVO);
				intExportCol = getPCuserColCount(pcUserViewInfoEVO);
			}
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		//エクスポートタイプをセッションに保存
		session.setAttribute("exportType",strExportType);
		//エクスポートタイプをリクエストに保存
		request.setAttribute("exportType",strExportType);
		//エクスポート処理による予測件数・列数を取得
		request.setAttribute("exportRow",""+intExportRow);
		// Concatenating with an empty string stores both counts as String attributes.
		request.setAttribute("exportCol",""+intExportCol);
		return msg;
	}

	/**
	 * 出力する列数を取得
	 * @param p_pcUserViewInfoEVO
	 */
	private int getPCuserColCount(InvViewInfoEVO p_pcUserViewInfoEVO){
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_pcUserViewInfoEVO.getHeaderInfoEVOList();

		return lstHeaderInfoEVO.size();
	}

	/**
	 * ピボット書き出し用のリストの件数を取得
	 * @param p_pcUserViewInfoEVO
	 */
	private int getPivotLateListCount(InvViewInfoEVO p_pcUserViewInfoEVO)  throws Exception{
		try{
			//ブリッジ生成
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());

			//現在閲覧しているサイトのグループID
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// An empty HashMap is sent as the getCount argument, so the view's extraction
			// conditions are not passed to the count.
			HashMap<String,String> hashMapEVO = new HashMap<String,String>();
			SimpleVO simpleVO = super.getSimpleVO(hashMapEVO);
			super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);

			VOList getVOList = super.execMethod("getCount",simpleVO);
			// finish is reached only on success. On failure, the catch logs with this class name
			// and rethrows to execute.
			super.finish();

			return super.getIntFromVOList(getVOList);

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
	}

}
