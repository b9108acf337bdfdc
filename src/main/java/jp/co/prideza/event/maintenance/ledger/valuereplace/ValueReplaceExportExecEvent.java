/*
 * Exports the session's replacement list as a spreadsheet of before and after values under
 * localized header names. execute first claims the export flag, and returns the base class's error
 * message if it cannot. It then builds the workbook with makeXLS. If the workbook is larger than
 * StaticFinal.EXPORT_TYPE_REGULATION, it is written to a file and a download link is shown;
 * otherwise it is streamed straight into the response. Once the flag has been claimed, the finally
 * block clears it on every path, errors included.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル:固定値置換エクスポートクラス</p>
 * <p>説明:固定値置換の一覧をエクスポートする処理を実施する。</p>
 *
 */
public class ValueReplaceExportExecEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceExportExecEvent() {}

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {

        // エクスポート実行中とする
        if (!super.setExportFlg()) {
            // This return comes before the try, so the finally that clears the flag never runs for
            // a flag this call did not set.
            return super.getExportErrMsg();
        }

        try {
            ValueReplaceInfoEVO valueReplaceInfoEVO =
                (ValueReplaceInfoEVO) session.getAttribute("ValueReplaceInfoEVO");

            try  {
                // ヘッダ情報取得
                ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("VALUE_REPLACE", locale);
                XLSUtil xlsUtil = makeXLS(valueReplaceInfoEVO, exportHeaderVO.getHeaderNamesList());

                int intXlsSize = xlsUtil.getWorkbookSize();
                // Large workbooks are written to a file on the server and fetched through a link;
                // smaller ones are written directly to the response.
                if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
                    // xlsファイルを出力してダウンロードリンクを表示させる
                    String strDownLoadPath;
                    try {
                        strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());
                    } catch (IOException iox) {
                        // An IOException from the file write is wrapped so it reaches the general
                        // Exception handler and is reported as an export error. An IOException
                        // from streaming to the response falls into the catch below instead, which
                        // does nothing.
                        throw new Exception(iox);
                    }

                    msg.setURL("FILE_DOWNLOAD_EVENT");
                    // The link is the servlet context path, then /export/, then the relative path
                    // returned by setXLSToFile.
                    request.setAttribute("downLoadLinkPath",
                        request.getContextPath() + "/export/" + strDownLoadPath);
                } else {
                    xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
                }
            } catch (IOException e) {
                // 何もしない。
            } catch (Exception ex) {
                // Logged, then reported through the export error screen with MSG_020; the finally
                // block still clears the flag.
                Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
                msg.setURL("EXPORT_ERR");
                msg.addMessage("MSG_020");
                return msg;
            }
        } finally {
            super.setNowExecExportFlg(false);
        }

        return msg;
    }

    /**
     * このクラスのみで使用するExcel出力機能
     * @param p_valueReplaceInfoEVO 固定値置換一覧のＥＶＯ
     * @param p_lstHeader ヘッダ名の配列
     * @return XLSUtilクラス
     * @throws Exception 実行時例外
     */
    private XLSUtil makeXLS(ValueReplaceInfoEVO p_valueReplaceInfoEVO, ArrayList<String> p_lstHeader) throws Exception {
        // One CSVLine instance is reused, so it is cleared before the header and before each data
        // row to start each row empty.
        CSVLine csvLine = CSVLine.getInstance();
        XLSUtil xlsUtil = null;

        try {
            xlsUtil = new XLSUtil(response);
            csvLine.clear();

            for (int i = 0; i < p_lstHeader.size(); i++) {
                csvLine.add(p_lstHeader.get(i));
            }
            xlsUtil.setTitle(csvLine.toStringArrayForTitle());

            for (int i = 0; i < p_valueReplaceInfoEVO.getDetailList().size(); i++) {
                csvLine.clear();

                ValueReplaceDetailInfoEVO detailVO =
                    p_valueReplaceInfoEVO.getDetailList().get(i);
                csvLine.add(detailVO.getValue());
                csvLine.add(detailVO.getReplace());
                // Each data row has two columns: the before-value first, then its replacement.
                xlsUtil.add(csvLine.toStringArray());
            }
        } catch (Exception ex) {
            // 例外はそのままスローする。
            throw ex;
        }
        return xlsUtil;
    }

}
