/*
 * Exports one page of block diff results to an Excel workbook. execute fetches the page for the
 * session through loadDiffDirectSearchOnePage and builds headers from the export configuration
 * plus each selected item's classification. makeXLS then writes every key in that page as a before
 * row and an after row. Large workbooks are saved to a file behind a download link, while small
 * ones are streamed in the response. The export flag claimed at the start is released in the
 * finally block on every path past that check.
 */
package jp.co.prideza.event.analyze;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ブロックdiff分析の結果をExcelに出力する処理のクラスです。
 * <p>
 * DiffDataResultExportExecEvent
 * </p>
 * <br>
 */
public class DiffDataResultExportExecEvent extends ForwardEvent {

	/**
	 * コンストラクタ
	 */
	public DiffDataResultExportExecEvent() {
	}

	/**
	 * 差分検索の出力処理を実行するメソッドです。
	 * <p>
	 * execute
	 * </p>
	 * <br>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// A refused export flag returns early, outside the try, so this call leaves the flag as it
		// found it.
		if (!super.setExportFlg()) {
			return super.getExportErrMsg();
		}

		try {

			String strOffset = super.getParameter("offset");
			String strLimit = super.getParameter("limit");
			String strIndex = super.getParameter("index");

			// ディフ結果
			DiffDataResultEVO diffDataResultEVO = null;
			try {
				// The zero-based offset parameter is passed one higher, so offset "20" with limit
				// "10" requests a page starting at 21 of size 10. Unlike the regular export, the
				// loaded page is then written whole, with no further windowing.
				diffDataResultEVO = super.loadDiffDirectSearchOnePage(
						super.session.getId(), Integer.valueOf(Integer.parseInt(strOffset)
								+ 1), Integer.valueOf(strLimit));
			} catch (Exception e) {
				// A failed or malformed page load, including a non-numeric offset or limit, ends
				// on the system error page.
				this.msg.setURL("SYSTEM_ERR");
				return this.msg;
			}

			DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO) session
					.getAttribute("DiffDataInfoEVO");

			ExportHeaderVO exportHeaderVO = null;

			try {
				exportHeaderVO = ExportUtil.getExportHeaderName("DIFF_DATA_RESULT", this.locale);
				String strFileName = exportHeaderVO.getFileName();

				if (strIndex != null && strIndex.length() > 0) {
					// Index "0" appends "_1", which keeps file numbers one-based.
					strFileName = strFileName + "_"
							+ (Integer.parseInt(strIndex) + 1);
				}
				ArrayList<String> lstHeader = exportHeaderVO.getHeaderNamesList();

				ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO
						.getItemSetupEVOList();
				for (int i = 0; i < lstItemSetupEVO.size(); i++) {
					lstHeader.add(lstItemSetupEVO.get(i).getClassification());
				}

				XLSUtil xlsUtil = makeXLS(diffDataInfoEVO, diffDataResultEVO,
						lstHeader);

				// ファイルサイズを判断
				int intXlsSize = xlsUtil.getWorkbookSize();
				// Above the size limit in StaticFinal, the workbook goes to a server file and the
				// user is forwarded to a download page with a link under the context path's export
				// folder.
				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					// ファイルに出力し、そのファイルをダウンロードする様に促す
					String strDownLoadPath;
					try {
						strDownLoadPath = xlsUtil.setXLSToFile(
								super.getUniqueKey(), strFileName);
					} catch (IOException iox) {
						// Rethrown as a plain Exception so that a file write failure is logged and
						// reported as EXPORT_ERR rather than swallowed by the IOException catch
						// below.
						throw new Exception(iox);
					}
					this.msg.setURL("FILE_DOWNLOAD_EVENT");
					super.request.setAttribute("downLoadLinkPath", super.request
							.getContextPath()
							+ "/export/" + strDownLoadPath);
				} else {
					// excelファイルの出力
					xlsUtil.setXLSToResponse(strFileName);
				}
			} catch (IOException iox) {
				// レスポンス書き込み時のエラーは何もしなくて良い
			} catch (Exception e) {
				Logger.error(this,
						LOGResourceController.getString("COMMON_MSG_03"), e);
				this.msg.setURL("EXPORT_ERR");
				this.msg.addMessage("MSG_020");
			}
		} finally {
			super.setNowExecExportFlg(false);
		}
		return this.msg;
	}

	/**
	 * Excelを作成します。
	 * <p>
	 * makeXLS
	 * </p>
	 * <br>
	 * @param p_diffDataInfoEVO 差分EVO
	 * @param p_diffDataResultEVO 差分検索結果EVO
	 * @param p_lstHeaderNames ヘッダー名のリスト
	 * @return Excelファイル
	 * @exception Exception Excel作成時の例外
	 */
	private XLSUtil makeXLS(DiffDataInfoEVO p_diffDataInfoEVO,
			DiffDataResultEVO p_diffDataResultEVO,
			ArrayList<String> p_lstHeaderNames) throws Exception {

		// 元データと変更後データの管理キーを持つ
		ArrayList<String> lstManagerKey = p_diffDataResultEVO
				.getManagerKeyList();
		// ▼明細

		HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = p_diffDataResultEVO
				.getDetailMap();

		ArrayList<ItemSetupEVO> lstItemSetupEVO = p_diffDataInfoEVO
				.getItemSetupEVOList();

		// CSVLineデータを磨く
		CSVLine csvLine = CSVLine.getInstance();
		CSVLine csvLine2 = CSVLine.getInstance();

		XLSUtil xlsUtil = null;

		try {
			xlsUtil = new XLSUtil(this.response);

			// ヘッダーの作成
			csvLine.clear();

			for (int i = 0; i < p_lstHeaderNames.size(); i++) {
				csvLine.add(p_lstHeaderNames.get(i));
			}

			xlsUtil.setTitle(csvLine.toStringArrayForTitle());
			String strValue1 = "";
			String strValue2 = "";

			// Each key yields two rows, the first with before values and the second with after
			// values, both led by the key.
			for (int i = 0; i < lstManagerKey.size(); i++) {
				String strKey = lstManagerKey.get(i);
				// [0]元データ [1]変更後データ
				csvLine.clear();
				csvLine2.clear();
				csvLine.add(strKey);
				csvLine2.add(strKey);

				// ある管理キーの差分情報
				HashMap<String, DiffDataResultDetailEVO> hmDiffDataResultDetailEVO = hmDetail
						.get(strKey);
				for (int j = 0; j < lstItemSetupEVO.size(); j++) {
					ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(j);
					String strID = itemSetupEVO.getLedgerId();
					// ある項目の差分情報
					DiffDataResultDetailEVO diffDataResultDetailEVO = hmDiffDataResultDetailEVO
							.get(strID);
					// あるアイテムの元データ又は変更後データ
					// DiffDataResultDetailが存在しない場合もある
					if (diffDataResultDetailEVO != null) {
						csvLine.add(diffDataResultDetailEVO.getValue1());
						csvLine2.add(diffDataResultDetailEVO.getValue2());
					} else {
						// Items with no detail for this key take the empty strings set above, so
						// every row has one cell per header.
						csvLine.add(strValue1);
						csvLine2.add(strValue2);
					}
				}
				xlsUtil.add(csvLine.toStringArray());
				xlsUtil.add(csvLine2.toStringArray());
			}

		} catch (Exception e) {
			Logger
					.error(this,
							LOGResourceController.getString("COMMON_MSG_04"), e);
			throw e;
		}
		return xlsUtil;
	}
}
