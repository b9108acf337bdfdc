/*
 * Exports the saved server path list, taken from the view VO in the session, as an Excel workbook.
 * makeXLS() writes the SERVER_PATH header names, then one row per entry with the six columns in
 * the order the Excel import reads them. execute() then either streams the workbook straight to
 * the response or, when it exceeds the size limit, writes it to a file and forwards to a download
 * page. The export flag is taken at the start and cleared in finally.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバーパス一覧エクスポート実行イベントクラスです。<br>
 */
public class ServerPathExportExecEvent extends ForwardEvent{


	/**
	 * このクラスの処理を実行します。<br>
	 */
	public MessageInfo execute() {
		// When the export flag cannot be set, the parent's error message is returned and no
		// workbook is built.
		if(!super.setExportFlg()){
			return super.getExportErrMsg();

		}

		// 例外処理
		try {
			//セッションから、対象のVOを取得
			InventoryServerListEVO inventoryServerListEVO= (InventoryServerListEVO)session.getAttribute("ViewInventoryServerListEVO");
			String strDownLoadPath = "";// ダウンロードパス
			XLSUtil xlsUtil = null;
			int intXlsSize = 0;// Excelファイルの作成サイズ
			try {
				//Header取得
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("SERVER_PATH", this.locale);
				//Excelファイル情報を取得
				xlsUtil = this.makeXLS(inventoryServerListEVO, exportHeaderVO.getHeaderNamesList());
				// ワークシートの文字列長を取得
				intXlsSize = xlsUtil.getWorkbookSize();

				// 問題ファイルのサイズが100KB(102400byte)より大きい場合
				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					//ファイルを生成して、ダウンロードさせる準備をする。
					try {
						// The file is named with the session's unique key; the returned path is
						// joined to the context path and "/export/" to form the link the download
						// event shows.
						strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());
					} catch (IOException iox) {
						// Wrapping the IOException sends a failed file write to the logged MSG_020
						// handler below instead of the silent IOException handler, which is meant
						// for the response write.
						throw new Exception(iox);
					}
					this.msg.setURL("FILE_DOWNLOAD_EVENT");
					request.setAttribute("downLoadLinkPath", request.getContextPath() + "/export/" + strDownLoadPath);

				// 問題ファイルのサイズが100KB以下の場合
				} else {
					//Responseにセットして、ダウンロード。
					xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
				}

			} catch (IOException ex) {
				// An IOException from the response write returns msg unchanged, with no log entry and no error message.
				return this.msg;

			} catch (Exception ex) {
				// A makeXLS() failure is logged twice: once inside makeXLS() and once here.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
				this.msg.setURL("EXPORT_ERR");
				this.msg.addMessage("MSG_020");
				return this.msg;

			}
			return this.msg;

		// 最終処理
		} finally {
			// Clears the running flag on every path, including the early returns inside the try.
			super.setNowExecExportFlg(false);
		}

	}//execute() ここまで


	/**
	 * Excelブックを作成します。<br>
	 */
	private XLSUtil makeXLS(InventoryServerListEVO p_inventoryServerListEVO, ArrayList<String> p_lstHeaderNames) throws Exception{
		// A single CSVLine instance is reused for the header and every data row, so it is cleared
		// before each one to keep values from the previous row out.
		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;

		try {
			xlsUtil = new XLSUtil(response);

			//ヘッダ行の作成
			csvLine.clear ();
			// The header uses the same SERVER_PATH names that the import compares against, so an
			// exported file passes the import's header check.
			for (int i = 0; i < p_lstHeaderNames.size(); i++) {
				csvLine.add(p_lstHeaderNames.get(i));
			}
			//ヘッダ行の設定
			xlsUtil.setTitle(csvLine.toStringArrayForTitle());

			//データ行をInventoryServerEVOListから取得して格納
			ArrayList<InventoryServerEVO> lstInventoryServerEVO = p_inventoryServerListEVO.getInventoryServerEVOList();
			InventoryServerEVO inventoryServerEVO;
			for (int i = 0; i < lstInventoryServerEVO.size(); i++) {
				inventoryServerEVO= lstInventoryServerEVO.get(i);

				String strServer   = inventoryServerEVO.getFromServer();
				String strJoin     = inventoryServerEVO.getFromJoin();
				String strFolder   = inventoryServerEVO.getFromFolder();
				String strLoginID  = inventoryServerEVO.getLoginID();
				String strPassword = inventoryServerEVO.getPassword();
				String strValidity = inventoryServerEVO.getIsTakingInData();

				csvLine.clear ();
				// The column order must stay server, join, folder, login ID, password, import
				// setting, because the import reads cells 0 to 5 in that order.
				csvLine.add(strServer);
				csvLine.add(strJoin);
				csvLine.add(strFolder);
				csvLine.add(strLoginID);
				csvLine.add(strPassword);
				csvLine.add(strValidity);

				xlsUtil.add(csvLine.toStringArray());
			}
			return xlsUtil;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_04"), ex);
			// Rethrown after logging so execute() can set the export error page.
			throw ex;
		}
	}
}
