/*
 * Exports the ledger item setup stored in the session under "ViewLedgerSetupInfoEVO" as an Excel
 * workbook. execute loads the header names for "LEDGER_SETUP" and adjusts them for the network
 * device table. It then has makeXLS build the workbook. Depending on the workbook's size, the
 * result goes either to a file behind a download link or straight into the response. makeXLS
 * writes one title row, then zero or more data rows per item setup, with a column layout that
 * differs for copy items, network device items and other tables. Once the initial export-flag
 * check passes, the finally block clears the now-executing flag on every return path.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳項目設定-エクスポート実行Event
 *
 */
public class LedgerSetupExportExecEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 *
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// When setExportFlg reports false, the export error message is returned before the try is
		// entered, so the finally that clears the now-executing flag does not run for this path.
		if (super.setExportFlg() == false) {
			return super.getExportErrMsg();
		}
		XLSUtil xlsUtil = null;
		try {
			// セッション情報を取得
			LedgerSetupInfoEVO ledgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("ViewLedgerSetupInfoEVO");
			ExportHeaderVO exportHeaderVO;
			try {
				// The header VO supplies both the column titles, in the request locale, and the
				// file name used for the download or the response.
				exportHeaderVO = ExportUtil.getExportHeaderName("LEDGER_SETUP", locale);
				ArrayList<String> headerNameList = exportHeaderVO.getHeaderNamesList();
				// For "trn_network_device_info" the first two titles are renamed and the
				// thirteenth (index 12) is removed, which shifts every later title one place left.
				// makeXLS then drops the renamed first title, so the network title row starts with
				// "表示名".
				String strTableName = ledgerSetupInfoEVO.getTableName();
				// ネットワーク機器の場合、ヘッダー表示名の変更
				if (strTableName.equals("trn_network_device_info")) {
					// 1カラム目
					headerNameList.set(0, "ネットワーク機器 取得情報");
					// 2カラム目
					headerNameList.set(1, "表示名");
					// 13カラム目を削除
					headerNameList.remove(12);

				}
				// EXCEL作成
				xlsUtil = this.makeXLS(ledgerSetupInfoEVO, headerNameList);

				// The workbook size is compared with StaticFinal.EXPORT_TYPE_REGULATION. A larger
				// workbook is saved to a file and reached through FILE_DOWNLOAD_EVENT. Any other
				// size is written directly into the response.
				int intXlsSize = xlsUtil.getWorkbookSize();

				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					// The file is stored under the unique key. Its returned path is appended to
					// the context path plus "/export/" to form the download link.
					String strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());
					// ダウンロード処理
					this.msg.setURL("FILE_DOWNLOAD_EVENT");
					request.setAttribute("downLoadLinkPath", request.getContextPath() + "/export/" + strDownLoadPath);
				} else {
					xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
				}
			} catch (IOException e) {
				// An IOException gets the same log entry as other exceptions, and the same error
				// page unless the response was already sent.
				Logger.error(this, LOGResourceController.getString( "COMMON_MSG_03" ), e);
				// Once the response is committed it can no longer be sent to another page, so the
				// error page and message are set only while it is still uncommitted.
				if (!response.isCommitted()) {
					this.msg.setURL("EXPORT_ERR");
					this.msg.addMessage("MSG_020");
				}
				return this.msg;
			} catch (Exception ex) {
				// Any other failure, including those rethrown from makeXLS, sets EXPORT_ERR and
				// MSG_020 without checking whether the response is committed.
				Logger.error(this, LOGResourceController.getString( "COMMON_MSG_03" ), ex);
				this.msg.setURL("EXPORT_ERR");
				this.msg.addMessage("MSG_020");
				return this.msg;
			}
		} finally {
			// Runs on the normal return and on both error returns, so the export can be started
			// again afterwards.
			super.setNowExecExportFlg( false );
        }

        return this.msg;
	}

	/**
	 * XLSを作成します。
	 *
	 * @param p_ledgerSetupInfoEVO
	 *            台帳項目設定情報EVO
	 * @param p_lstHeader
	 *            ヘッダー
	 * @return XLSUtil
	 */
	private XLSUtil makeXLS(LedgerSetupInfoEVO p_ledgerSetupInfoEVO, ArrayList<String> p_lstHeader) throws Exception {

		// A single CSVLine is reused for every row. It is cleared before the title and before each
		// data row so that values do not carry over between rows.
		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;
		try {
			// This resource text replaces the app name in the first column of every copy-item row.
			final String strCopyInfo = SRCResourceController.getString("LEDGER_SETUP_EXPORT_EXEC_EVENT_01");

			// The XLSUtil is bound to the response, which is what lets execute later call
			// setXLSToResponse on it.
			xlsUtil = new XLSUtil(response);
			// テーブル名
			String tableName = p_ledgerSetupInfoEVO.getTableName();

			csvLine.clear();

			// For the network table, the title equal to the renamed first header is skipped. For
			// example, headers [取得情報, 表示名, 基準値…] produce a title row that starts at 表示名.
			for (int i = 0; i < p_lstHeader.size(); i++) {
				if ( tableName.equals("trn_network_device_info") ) {
					if ( p_lstHeader.get(i).equals("ネットワーク機器 取得情報") ) {
						continue;
					}
				}
				// タイトル
				csvLine.add(p_lstHeader.get(i));
			}

			xlsUtil.setTitle(csvLine.toStringArrayForTitle());

			TableListEVO tableListEVO = p_ledgerSetupInfoEVO.getTableListEVO();
			// The X mode flag is computed once per export from the table's TableInfoEVO: "0" when
			// the table does not manage X mode, otherwise "1". Every row that writes the flag gets
			// the same value.
			TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(p_ledgerSetupInfoEVO.getTableName());
			// Xモード管理フラグ
			final String strXpModeFlag = tableInfoEVO.isNotManageXpMode() ? "0" : "1";

			for (int i = 0; i < p_ledgerSetupInfoEVO.getItemSetupEVOList().size(); i++) {

				ItemSetupEVO itemSetupEVO = p_ledgerSetupInfoEVO.getItemSetupEVOList().get(i);

				ArrayList<String> lstAppName = itemSetupEVO.getAppNameList();
				// 該当台帳種類名
				String strLedgerKindName = itemSetupEVO.getLedgerKindName();
				// 台帳項目名
				String strName = itemSetupEVO.getClassification();
				// 表示非表示
				boolean isDisp = itemSetupEVO.isDisp();
				// ********************
				// 抽出情報の取得
				// ********************
				ExtractInfoDetailEVO extrac = itemSetupEVO.getExtractInfoDetailEVO();
				// 基準値1
				String strValue1 = extrac.getValue1();
				// 単位1
				String strUnit1 = extrac.getUnit1();
				// 抽出条件1
				String strCondition1 = HTMLUtil.getValueCondition(extrac.getCondition1(), locale);

				// A distinction text is filled in only when condition 1 resolved to a non-empty
				// text, unit 1 is empty and the extract is not numeric. It is ITEM_698 when
				// distinction 1 is true and ITEM_699 otherwise. In every other case the column
				// stays empty.
				String strDistinct1 = "";
				if (!"".equals(strCondition1)) {
					if ("".equals(strUnit1) && !extrac.getIsNumber()) {
						if (extrac.getDistinction1()) {
							strDistinct1 = HTMLUtil.getItem("ITEM_698", locale);
						} else {
							strDistinct1 = HTMLUtil.getItem("ITEM_699", locale);
						}
					}
				}
				// AND_OR
				String strboolean = extrac.getBoolean();
				// 基準値2
				String strValue2 = extrac.getValue2();
				// 単位2
				String strUnit2 = extrac.getUnit2();
				// 抽出条件2
				String strCondition2 = HTMLUtil.getValueCondition(extrac.getCondition2(), locale);

				// Same rule as for condition 1, applied to condition 2, unit 2 and distinction 2.
				String strDistinct2 = "";
				if (!"".equals(strCondition2)) {
					if ("".equals(strUnit2) && !extrac.getIsNumber()) {
						if (extrac.getDistinction2()) {
							strDistinct2 = HTMLUtil.getItem("ITEM_698", locale);
						} else {
							strDistinct2 = HTMLUtil.getItem("ITEM_699", locale);
						}
					}
				}

				// A copy item yields exactly one row, led by the copy-info text instead of an app
				// name.
				if (itemSetupEVO.isCopy()) {
					// データコピー項目
					csvLine.clear();
					// 該当台帳種類名
					csvLine.add(strCopyInfo);
					// 項目表示名
					csvLine.add(strName);
					// 基準値１
					csvLine.add(strValue1);
					// 単位
					csvLine.add(strUnit1);
					// 抽出条件1
					csvLine.add(strCondition1.trim());
					// 区別
					csvLine.add(strDistinct1);
					// AND條件
					csvLine.add(strboolean);
					// 基準値２
					csvLine.add(strValue2);
					// 単位
					csvLine.add(strUnit2);
					// 抽出条件2
					csvLine.add(strCondition2.trim());
					// 区別
					csvLine.add(strDistinct2);
					// エントリー表示
					csvLine.add(StringUtil.convertBoolToFlg(isDisp));

					// Network-table copy rows end at the entry display column, with no X mode
					// flag.
					if ( tableName.equals("trn_network_device_info") ) {}
					else {
						// Xモード管理フラグ
						csvLine.add(strXpModeFlag);
					}

					xlsUtil.add(csvLine.toStringArray());
				} else {
					// For the network table, items with a null or empty name produce no row. The
					// others produce one row with no X mode flag. The app-name check inside never
					// adds a column here, because this branch already matched the network table
					// name.
					if ( tableName.equals("trn_network_device_info") ) {
						// ネットワーク機器の場合
						if (strName == null || strName.isEmpty()) {

						} else {
							csvLine.clear();
							// 該当台帳種類名
							if (! tableName.equals("trn_network_device_info") ) {
								if (lstAppName != null && !lstAppName.isEmpty()) {
									csvLine.add(lstAppName.get(0)); // 該当台帳種類名
								} else {
									csvLine.add("");
								}
							}
							// 項目表示名
							csvLine.add(strName);
							// 基準値１
							csvLine.add(strValue1);
							// 単位
							csvLine.add(strUnit1);
							// 抽出条件1
							csvLine.add(strCondition1.trim());
							// 区別
							csvLine.add(strDistinct1);
							// AND條件
							csvLine.add(strboolean);
							// 基準値２
							csvLine.add(strValue2);
							// 単位
							csvLine.add(strUnit2);
							// 抽出条件2
							csvLine.add(strCondition2.trim());
							// 区別
							csvLine.add(strDistinct2);
							// エントリー表示
							csvLine.add(StringUtil.convertBoolToFlg(isDisp));
							xlsUtil.add(csvLine.toStringArray());
						}
					} else {
						// For other tables, one row is written per app name. For example, an item
						// with three app names yields three rows that share every other value, and
						// an item with an empty list yields no rows. Ledger kinds
						// trn_asset_lease_detail and trn_pc_user_detail get an empty first column
						// instead of the app name.
						for (int j = 0; j < lstAppName.size(); j++) {
							csvLine.clear();
							// 該当台帳種類名
							if (strLedgerKindName.equals("trn_asset_lease_detail") || strLedgerKindName.equals("trn_pc_user_detail")) {
								csvLine.add("");
							} else {
								csvLine.add(lstAppName.get(j));
							}
							// 項目表示名
							csvLine.add(strName);
							// 基準値１
							csvLine.add(strValue1);
							// 単位
							csvLine.add(strUnit1);
							// 抽出条件1
							csvLine.add(strCondition1.trim());
							// 区別
							csvLine.add(strDistinct1);
							// AND條件
							csvLine.add(strboolean);
							// 基準値２
							csvLine.add(strValue2);
							// 単位
							csvLine.add(strUnit2);
							// 抽出条件2
							csvLine.add(strCondition2.trim());
							// 区別
							csvLine.add(strDistinct2);
							// エントリー表示
							csvLine.add(StringUtil.convertBoolToFlg(isDisp));

							// Xモード管理フラグ
							csvLine.add(strXpModeFlag);

							xlsUtil.add(csvLine.toStringArray());
						}
					}
				}
			}
		} catch (Exception ex) {
			// Rethrown unchanged, so execute's general catch logs it and shows the export error
			// page.
			throw ex;
		}
		return xlsUtil;
	}

}
