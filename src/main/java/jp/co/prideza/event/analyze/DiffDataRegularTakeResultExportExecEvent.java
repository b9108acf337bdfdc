/*
 * Exports a window of a stored block diff result to an Excel workbook for the regular extraction
 * view. execute reads the result saved for the session, takes the offset, limit and index request
 * parameters, and builds headers from the export configuration plus each selected item's
 * classification. It hands these to makeXLS, which writes two rows per management key. Depending
 * on workbook size it either streams the file or saves it and forwards to a download page, and the
 * export flag set at the start is cleared in the finally block.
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
import jp.co.prideza.event.util.DiffDataResultUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ブロックdiff分析で、定型抽出の結果をExcelに出力する処理のクラスです。
 * <p>
 * DiffDataRegularTakeResultExportExecEvent
 * </p>
 * <br>
 */
public class DiffDataRegularTakeResultExportExecEvent extends
		ForwardEvent {

	/**
	 * コンストラクタです。
	 * <p>
	 * DiffDataRegularTakeResultExportExecEvent
	 * </p>
	 */
	public DiffDataRegularTakeResultExportExecEvent() {
	}

	/**
	 * 定型抽出表示結果をエクセル出力処理を行います。
	 * <p>
	 * execute
	 * </p>
	 * @return 処理結果コード
	 */
	@Override
	public MessageInfo execute() {

		// When setExportFlg refuses, this returns its error message before the try block, so the
		// finally below never clears a flag that this call did not set.
		if (!super.setExportFlg()) {
			return super.getExportErrMsg();
		}
		try {

			// ディフ結果
			DiffDataResultEVO diffDataResultEVO = null;
			try {
				DiffDataResultUtil diffDataResultUtil = new DiffDataResultUtil();
				diffDataResultEVO = diffDataResultUtil.read(super.session
						.getId());
			} catch (Exception e) {
				// Any failure reading the saved result ends the request on the system error page
				// without building a workbook.
				this.msg.setURL("SYSTEM_ERR");
				return this.msg;
			}

			String strOffset = super.getParameter("offset"); // ブロック開始位置
			String strLimit = super.getParameter("limit"); // ブロックサイズ
			String strIndex = super.getParameter("index"); // ブロック値

			DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO) session
					.getAttribute("DiffDataInfoEVO");

			try {
				// ヘッダー取得
				ExportHeaderVO exportHeaderVO = ExportUtil
						.getExportHeaderName("DIFF_DATA_RESULT", this.locale);
				String strFileName = exportHeaderVO.getFileName();

				if (strIndex != null && strIndex.length() > 0) {
					// The zero-based index becomes a one-based file name suffix: index "2" gives
					// name_3.
					strFileName = strFileName + "_"
							+ (Integer.parseInt(strIndex) + 1);
				}
				// A missing or non-numeric offset or limit throws NumberFormatException, which
				// falls to the generic handler below and yields EXPORT_ERR.
				int intOffset = Integer.parseInt(strOffset);
				int intLimit = Integer.parseInt(strLimit);
				ArrayList<String> lstHeader = exportHeaderVO
						.getHeaderNamesList();

				ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO
						.getItemSetupEVOList();
				for (int i = 0; i < lstItemSetupEVO.size(); i++) {
					lstHeader.add(lstItemSetupEVO.get(i).getClassification());
				}

				XLSUtil xlsUtil = makeXLS(diffDataInfoEVO, diffDataResultEVO,
						lstHeader, intOffset, intLimit);

				// ファイルサイズを判断
				int intXlsSize = xlsUtil.getWorkbookSize();
				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					// ファイルに出力し、そのファイルをダウンロードする様に促す
					String strDownLoadPath;
					try {
						strDownLoadPath = xlsUtil.setXLSToFile(
								super.getUniqueKey(), strFileName);
					} catch (IOException iox) {
						// Wrapped so that a failure writing the server-side file reaches the
						// generic handler and is reported, instead of being swallowed by the
						// silent IOException catch meant for response writes.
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
	 * Excelファイルを出力します。
	 */
	private XLSUtil makeXLS(DiffDataInfoEVO p_diffDataInfoEVO,
			DiffDataResultEVO p_diffDataResultEVO,
			ArrayList<String> p_lstHeaderNames, int p_intOffset, int p_intLimit)
			throws Exception {

		// ディフ結果
		ArrayList<String> lstManagerKey = p_diffDataResultEVO
				.getManagerKeyList();
		HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = p_diffDataResultEVO
				.getDetailMap();

		// 出力順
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

			// Walks the key list from the offset, stopping after limit keys or at the end of the
			// list: with 25 keys, offset 20 and limit 10, keys 20 to 24 are written, ten rows in
			// all.
			for (int i = 0; (p_intOffset < lstManagerKey.size()) && (i < p_intLimit); i++, p_intOffset++) {
				String strKey = lstManagerKey.get(p_intOffset);
				// [0]元データ [1]変更後データ   └→ディフの上下に相当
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
						// The first row of the pair takes the before value and the second row
						// takes the after value, so both rows keep the header's column order.
						csvLine.add(diffDataResultDetailEVO.getValue1());
						csvLine2.add(diffDataResultDetailEVO.getValue2());
					} else {
						// An item with no detail for this key gets an empty cell in both rows,
						// which keeps the columns aligned.
						csvLine.add("");
						csvLine2.add("");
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
