/*
 * Builds an Excel workbook listing the classification of each item selected in the session's diff
 * analysis settings, then delivers it as a download file or streams it straight into the response.
 * execute guards against concurrent exports through the parent's export flag, calls makeXLS to
 * build the workbook, and picks the delivery path by workbook size. The finally block clears the
 * export flag whether the export succeeds or fails.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataConditionExportExecEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// エクスポート中フラグが立っているかどうか
		if (!super.setExportFlg()) {
			// This return happens before the try block, so the finally below does not reset the
			// export flag on this path.
			return super.getExportErrMsg();
		}

		try {

			// セッションに保持した情報取得
			DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");

			// Excelファイル情報取得
			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("DIFF_DATA_CONDITION",locale);
			XLSUtil xlsUtil = makeXLS(diffDataInfoEVO, exportHeaderVO.getHeaderNamesList());

			// Excelファイルサイズにより処理を分ける
			int intXlsSize = xlsUtil.getWorkbookSize();

			// Workbooks larger than StaticFinal.EXPORT_TYPE_REGULATION are written to a file on
			// the server and offered as a link, while smaller ones are streamed directly.
			if(intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION){

				// ファイルに出力
				String strDownLoadPath;
				try {
					strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(),exportHeaderVO.getFileName());
				} catch (IOException iox) {
					// Wrapping turns the write failure into a plain Exception, so the silent
					// IOException handler below does not catch it.
					throw new Exception(iox);
				}

				// ダウンロードリンクを表示させる
				msg.setURL("FILE_DOWNLOAD_EVENT");
				// The link is the context path plus /export/ plus the relative path returned by
				// setXLSToFile.
				request.setAttribute("downLoadLinkPath",request.getContextPath() + "/export/" + strDownLoadPath);

			}else{
				// レスポンスへ直接出力
				xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
			}
		} catch (IOException e) {
			// レスポンス書き込み時のエラーは何もしなくて良い
		} catch (Exception e) {
			// Failures in building the workbook reach this point after makeXLS has logged and
			// rethrown them, as do failures in writing the file, so the user sees EXPORT_ERR with MSG_020.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),e);
			msg.setURL("EXPORT_ERR");
			msg.addMessage("MSG_020");
			return msg;
		}finally{
			super.setNowExecExportFlg(false);
		}

		return msg;
	}

	/** Excel作成 */
	private XLSUtil makeXLS(DiffDataInfoEVO p_diffDataInfoEVO,ArrayList<String> p_lstHeaderNames) throws Exception{

		// 項目情報
		ArrayList<ItemSetupEVO> lstItemSetupEVO = p_diffDataInfoEVO.getItemSetupEVOList();

		// カンマ区切りを配列にする
		CSVLine csvLine = CSVLine.getInstance();

		XLSUtil xlsUtil = null;
		try {
			xlsUtil = new XLSUtil(response);

			// 抽出フィールドタイトル設定
			csvLine.clear();
			for(int i=0;i<p_lstHeaderNames.size();i++){
				csvLine.add(p_lstHeaderNames.get(i));
			}
			xlsUtil.setTitle(csvLine.toStringArrayForTitle());

			// 項目ごとの行設定
			for(int i=0;i<lstItemSetupEVO.size();i++){

				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

				// フィールド名設定
				csvLine.clear();
				csvLine.add(itemSetupEVO.getClassification());

				// Each item yields a one-cell row holding its classification, and the shared
				// csvLine is cleared first so cells from the previous row are not carried over.
				xlsUtil.add(csvLine.toStringArray());
			}
		} catch (Exception e) {
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_04"),e);
			throw e;
		}
		return xlsUtil;
	}

}
