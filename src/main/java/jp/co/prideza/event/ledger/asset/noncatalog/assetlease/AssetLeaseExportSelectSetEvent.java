/*
 * Answers the export settings request: for the chosen exportType it works out how many rows and
 * columns the export would contain and hands both to the page as request attributes. The type is
 * also kept in session, where AssetLeaseExportExecEvent reads it to choose between full and
 * lease-only output.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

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
 * 出力設定
 */
public class AssetLeaseExportSelectSetEvent extends ForwardEvent {
	/**
	 * 出力設定
	 */
	@Override
	public MessageInfo execute() {

		//初期設定
		String strExportType = super.getParameter("exportType");
		int intExportRow = 0;
		int intExportCol = 0;

		try {
			AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");

			// A missing exportType makes equals throw inside the try, ending in the MSG_013 close
			// message. Type "0" uses the list's total count and all header columns.
			if (strExportType.equals("0")) {
				//行数
				intExportRow = assetLeaseViewInfoEVO.getTotalCount();
				//列数
				intExportCol = assetLeaseViewInfoEVO.getHeaderInfoEVOList().size();
			} else {
				//行数
				intExportRow = getPivotLateListCount(assetLeaseViewInfoEVO);
				//列数
				intExportCol = getAssetLeaseColCount(assetLeaseViewInfoEVO);
			}
		} catch (Exception ex) {
			//初期情報の取得に失敗
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// Written only after both counts succeed, so a failed request keeps the previous session
		// choice.
		session.setAttribute("exportType", strExportType);
		request.setAttribute("exportType", strExportType);
		request.setAttribute("exportRow", intExportRow + "");
		request.setAttribute("exportCol", intExportCol + "");
		return msg;
	}

	/**
	 * リース契約画面EVOをもとに書き出すデータの列数を取得します。
	 * @return 書き出しデータの列数
	 */
	private int getAssetLeaseColCount(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO) {

		int intCount = 0;
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		HashSet<String> hsAssetLeaseField = p_assetLeaseViewInfoEVO.getAssetLeaseFieldSet();

		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			// Same filter as AssetLeaseExportExecEvent.getAssetLeaseHeader, so this count matches
			// the number of header columns that export writes.
			if (i == 0 || hsAssetLeaseField.contains(strHeader)) {
				intCount ++;
			}
		}
		return intCount;
	}

	/**
	 * リース契約管理台帳に登録されているデータの件数を取得します。
	 * @return 表示件数
	 */
	private int getPivotLateListCount(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO) throws Exception {

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// The group ID is this fixed value, not the current site group used by the detail
			// lookup.
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			
			// getCount receives an empty parameter map, so no condition from the screen is passed
			// into the count.
			SimpleVO simpleVO = super.getSimpleVO(new HashMap<String, String>());
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getCount", simpleVO);
			super.finish();
			return super.getIntFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
