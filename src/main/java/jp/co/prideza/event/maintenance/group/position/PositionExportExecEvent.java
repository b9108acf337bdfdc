/*
 * Builds an Excel workbook of every position and delivers it to the client, either streamed
 * straight into the response or saved to a file reached through a download page. execute guards
 * against concurrent exports with the export flag, which the finally block clears once this call
 * has obtained it. getPositionList fetches the list through PositionInfoManager, and makeXLS
 * writes a header row from the locale's POSITION export headers followed by one row per position.
 * A failed fetch goes to ERR_TO_TOP, and a failed build or file write goes to EXPORT_ERR.
 */
package jp.co.prideza.event.maintenance.group.position;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetListPositionMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * 役職エクスポート実行時のイベントクラス。<br>
 */
public class PositionExportExecEvent extends ForwardEvent {
	/**
	 * イベントのメイン処理<br>
	 * 役職情報エクスポート機構のExcelダウンロード画面をwebクライアントに表示<br>
	 * @return	次のイベントに遷移するMessageInfoオブジェクト<br>
	 **/
	@Override
	public MessageInfo execute() {
		// 多重実行チェックを行う
		if (!super.setExportFlg()) {
			// Another export holds the flag; returning before the try keeps the finally from
			// clearing a flag this call never set.
			return super.getExportErrMsg();
		}
		try {
			GetListPositionMVO getListPositionMVO;
			// 役職一覧を取得
			try {
				getListPositionMVO = this.getPositionList();
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}

			try {
				//ヘッダーVOを読み込み
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("POSITION", locale);
				//Excelを生成
				XLSUtil xlsUtil = this.makeXLS(getListPositionMVO, exportHeaderVO.getHeaderNamesList());
				int intXlsSize = xlsUtil.getWorkbookSize();

				// Small workbooks go straight into the response; above EXPORT_TYPE_REGULATION the
				// workbook is saved under a unique key and the user is forwarded to
				// FILE_DOWNLOAD_EVENT with a link instead.
				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					String strDownLoadPath;
					try {
						strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());
					} catch (IOException iox) {
						// Wrapped so the IOException-only handler below does not match it and the
						// failure reaches the EXPORT_ERR branch.
						throw new Exception(iox);
					}
					msg.setURL("FILE_DOWNLOAD_EVENT");
					/** ダウンロード用のパス */
					request.setAttribute("downLoadLinkPath", request.getContextPath() + "/export/"
							+ strDownLoadPath);
				} else {
					xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
				}
			} catch (IOException e) {
				// ファイルのダウンロードに失敗したときにはIOExceptionが発生
				
			} catch (Exception ex) {
				// An IOException from the response write is ignored above; other failures, including
				// a failed file write, are logged and sent to EXPORT_ERR.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"),
						ex);
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}
		} finally {
			// Runs on every exit past the flag check, including the early returns for a failed
			// fetch and a failed export.
			super.setNowExecExportFlg(false);
		}
		return msg;
	}

	/**
	 * <pre>
	 * [概要]
	 *  役職情報一覧を取得します。
	 * </pre>
	 * 
	 * @return 役職情報一覧
	 * @throws Exception
	 */
	private GetListPositionMVO getPositionList() throws Exception {
		VOList volist;
		try {
			super.makeBridge(PositionInfoManager.class);
			// Bridge生成＆トランザクション開始
			volist = super.execMethod("getPositionMVO");
			super.finish();
			return (GetListPositionMVO) volist.getObject(0);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 役職情報のXLSUtilを作成します。
	 * 
	 * @param getListPositionMVO
	 * @param p_lstHeader
	 * @return XLSUtil
	 * @throws Exception
	 */
	private XLSUtil makeXLS(GetListPositionMVO getListPositionMVO, ArrayList<String> p_lstHeader) throws Exception {
		
		// Undeletable positions are written before deletable ones, so the sheet lists the
		// protected positions first.
		List<GetPositionMVO> listUndeletablePositionMVO = getListPositionMVO.getUndeletablePositionMVO();
		List<GetPositionMVO> listDeletablePositionMVO = getListPositionMVO.getDeletablePositionMVO();

		/* CSVの１行 */
		CSVLine csvLine = CSVLine.getInstance();
		/* 生成したExcel */
		XLSUtil xlsUtil = null;
		try {
			// excel作成
			xlsUtil = new XLSUtil(response);

			// The same CSVLine is reused for the title and every row, so it is cleared before each
			// one; without that a row would also carry the previous row's cells.
			csvLine.clear();
			for (int i = 0; i < p_lstHeader.size(); i++) {
				csvLine.add(p_lstHeader.get(i));
			}
			xlsUtil.setTitle(csvLine.toStringArrayForTitle());

			for (int i=0 ; i<listUndeletablePositionMVO.size() ; i++){
				GetPositionMVO getPositionMVO = listUndeletablePositionMVO.get(i);
				String strPositionName = getPositionMVO.getPositionName();
				String strDescription = getPositionMVO.getDescription();

				csvLine.clear();
				// Each row carries only name and description, the two columns that
				// PositionImportConfirmEvent requires on import.
				csvLine.add(strPositionName);
				csvLine.add(strDescription);
				xlsUtil.add(csvLine.toStringArray());

            }

			for (int i=0 ; i<listDeletablePositionMVO.size() ; i++){
				GetPositionMVO getPositionMVO = listDeletablePositionMVO.get(i);
				String strPositionName = getPositionMVO.getPositionName();
				String strDescription = getPositionMVO.getDescription();

				csvLine.clear();
				csvLine.add(strPositionName);
				csvLine.add(strDescription);
				xlsUtil.add(csvLine.toStringArray());

            }

        } catch (Exception ex) {
			// Rethrown unchanged, so execute decides how the failure is reported.
			throw ex;
        }
        return xlsUtil;
    }

}
