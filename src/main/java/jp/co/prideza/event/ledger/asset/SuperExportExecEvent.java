/*
 * Base for export events that turn ledger data into a spreadsheet and hand it to the client.
 * Subclasses implement execute and can combine these helpers. getFullHeader gives the column
 * names, and getTemplateDetail or getExportDetail fetch rows as maps from column name to value
 * through the inventory bridge. makeXLS lays those rows out under a title row, and downLoadAction
 * either streams the workbook or saves it for a download link. Each fetch calls makeBridge, then
 * runs one named method, then calls finish before reading the result. Failures in the fetch and
 * build helpers are logged and rethrown.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.DisplayInventoryDataMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryOneLineInfoMVO;

public abstract class SuperExportExecEvent extends ForwardEvent {

	public SuperExportExecEvent() {
		super();
	}

	public abstract MessageInfo execute();

	/**
	 * Collects display names in header order. These names are also the map keys that the detail
	 * helpers write and makeXLS reads, so all three must agree.
	 */
	protected ArrayList<String> getFullHeader(LedgerViewConditionEVO p_ledgerViewConditionEVO) {
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
		ArrayList<String> lstHeader = new ArrayList<String>();

		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			lstHeader.add(lstHeaderInfoEVO.get(i).getDispName());
		}

		return lstHeader;
	}

	protected ArrayList<HashMap<String, String>> getTemplateDetail(LedgerViewConditionEVO p_ledgerViewConditionEVO, int p_intOffset, int p_intLimit) throws Exception {
		ArrayList<HashMap<String, String>> lstDetail = new ArrayList<HashMap<String, String>>();

		try {
			// With no headers there is no column to key rows by, so an empty list is returned
			// without touching the database.
			if (!p_ledgerViewConditionEVO.getHeaderInfoEVOList().isEmpty()) {
				String strHead = p_ledgerViewConditionEVO.getHeaderInfoEVOList().get(0).getDispName();

				// Sorts ascending by the first column and passes an empty extract map, so the keys
				// come back unfiltered and ordered by that column.
				SequencedHashMap<String, String> hmSort = new SequencedHashMap<String, String>();
				hmSort.put(strHead, "ASC");

				InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
				inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

				ListInitMVO listInitMVO = new ListInitMVO();
				listInitMVO.setMapExtract(new HashMap<>());
				listInitMVO.setShmSort(hmSort);
				listInitMVO.setOffSet(p_intOffset);
				listInitMVO.setLimit(p_intLimit);

				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

				VOList getVOList = super.execMethod("getListManagerKeyValue", listInitMVO);

				super.finish();

				ArrayList<String> lstManagerKey = (ArrayList)super.getListFromVOList(getVOList);

				// Each key becomes a row holding one cell under the first column; for example,
				// keys K1 and K2 give the rows {first=K1} and {first=K2}.
				for (int i = 0; i < lstManagerKey.size(); i++) {
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(strHead, lstManagerKey.get(i));
					lstDetail.add(hm);
				}
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw (ex);
		}

		return lstDetail;
	}

	protected ArrayList<HashMap<String, String>> getExportDetail(LedgerViewConditionEVO p_ledgerViewConditionEVO, int p_intOffset, int p_intLimit) throws Exception {
		ArrayList<HashMap<String, String>> lstDetail = new ArrayList<HashMap<String, String>>();

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName()); 					// DB名
			inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());	// テーブル名
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());				// 業務グループID
			// Boolean.valueOf gives true only for "true", ignoring case, so a missing or other
			// selectXpMode value gives false.
			inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));	// 表示タイプ取得

			ListInitMVO listInitMVO = new ListInitMVO();
			listInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_ledgerViewConditionEVO));	// AND/OR条件キーと抽出条件
			listInitMVO.setShmSort(AssetUtil.getSortMapForDB(p_ledgerViewConditionEVO));	// ソート順
			listInitMVO.setOffSet(p_intOffset);		// 取得開始位置
			listInitMVO.setLimit(p_intLimit);		// 表示件数
			listInitMVO.setLicenseFlg(false);		// ライセンスフラグ

			// DB接続
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			VOList getVOList = super.execMethod("getList", listInitMVO);

			super.finish();

			// 取得情報
			DisplayInventoryDataMVO displayInventoryDataMVO = (DisplayInventoryDataMVO)getVOList.getObject(0);
			ArrayList<InventoryOneLineInfoMVO> lstOnLineMVO = (ArrayList)displayInventoryDataMVO.getLstInventoryOneLineInfoMVO();

			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();

			for (int i = 0; i < lstOnLineMVO.size(); i++) {
				InventoryOneLineInfoMVO inventoryOneLineInfoMVO = lstOnLineMVO.get(i);

				ArrayList<String> lstOnLine = (ArrayList)inventoryOneLineInfoMVO.getLstValues();
				HashMap<String, String> hmDetail = new HashMap<String, String>();

				// When there are no headers, every fetched row is skipped and the result is empty.
				if (!lstHeaderInfoEVO.isEmpty()) {
					String strAbsoluteKey = inventoryOneLineInfoMVO.getAbsoluteKey();

					// その他ソフト情報
					if (p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("soft_other_info")){
						// 先頭のAPLREG_プレフィックス文字列を除去
						strAbsoluteKey = strAbsoluteKey.replaceFirst("APLREG_", "");
					}

					hmDetail.put(lstHeaderInfoEVO.get(0).getDispName(), strAbsoluteKey);

					// Value j goes under header j + 1, because header 0 holds the key, and the
					// loop stops when either list runs out. With headers A, B, C and values v1,
					// v2, v3, the row is A=key, B=v1, C=v2, and v3 is dropped.
					for (int j = 0; (j < (lstHeaderInfoEVO.size() - 1)) && (j < lstOnLine.size()); j++) {
						String strValue = lstOnLine.get(j);

						// その他ソフト情報
						if (p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("soft_other_info")){
							// Null and empty values are left as they are, so replaceFirst only
							// runs on a non-empty string.
							if (strValue!=null && strValue.length()>0){
								// 値に含まれる最初のAPLREG_プレフィックス文字列を除去
								strValue = strValue.replaceFirst("APLREG_", "");
							}
						}
						hmDetail.put(lstHeaderInfoEVO.get(j + 1).getDispName(), strValue);
					}

					lstDetail.add(hmDetail);
				}
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw (ex);
		}

		return lstDetail;
	}

	protected XLSUtil makeXLS(ArrayList<String> p_lstHeader, ArrayList<HashMap<String, String>> p_lstDetail) throws Exception {
		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;

		/* data */
		String[] strData;
		/* 検索結果詳細情報リスト */
		HashMap<String, String> hmOnLine;

		try {
			xlsUtil = new XLSUtil(response);

			// The CSVLine comes from getInstance and is reused, so it is cleared before the title
			// and before each row to drop the previous cells.
			csvLine.clear();

			for (int i = 0; i < p_lstHeader.size(); i++) {
				// Columns at or beyond EXPORT_COLUMNS_LIMIT are left out of the title. The same
				// check in the row loop keeps each row the same width as the title.
				if (i < StaticFinal.EXPORT_COLUMNS_LIMIT) {
					csvLine.add(p_lstHeader.get(i));
				}
			}

			strData = csvLine.toStringArrayForTitle();

			xlsUtil.setTitle(strData);

			for (int i = 0; i < p_lstDetail.size(); i++) {
				csvLine.clear();

				hmOnLine = p_lstDetail.get(i);

				for (int j = 0; j < p_lstHeader.size(); j++) {
					String strDetail = hmOnLine.get(p_lstHeader.get(j));

					// A header missing from the row's map yields null, which is written as an
					// empty cell so the columns stay aligned.
					if (strDetail == null) {
						strDetail = "";
					}

					if (j < StaticFinal.EXPORT_COLUMNS_LIMIT) {
						csvLine.add(strDetail);
					}
				}

				xlsUtil.add(csvLine.toStringArray());
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_04"), ex);
			throw (ex);
		}

		return xlsUtil;
	}

	protected void downLoadAction(XLSUtil p_xlsUtil, String p_strFileName) throws Exception {

		try {
			int intXlsSize = p_xlsUtil.getWorkbookSize();
			String strDownLoadPath;

			// 大きいファイルは一旦保存し、ダウンロードリンク画面へ遷移する
			if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
				strDownLoadPath = p_xlsUtil.setXLSToFile(super.getUniqueKey(), p_strFileName);
				msg.setURL("FILE_DOWNLOAD_EVENT");
				request.setAttribute("downLoadLinkPath", request.getContextPath() + "/export/" + strDownLoadPath);
			} else {
				p_xlsUtil.setXLSToResponse(p_strFileName);
			}
		} catch (Exception ex) {
			throw ex;
		}
	}
}
