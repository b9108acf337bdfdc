/*
 * Exports the list of processing errors for abolished or deleted slips, read from
 * InvDelBackWarningMessageUtil, as an Excel workbook. execute first takes the export flag. It then
 * builds the workbook with makeXLS from getWarningList and the header names configured under
 * "WARNING_INV_DEL_BACKUP". Depending on its size, it either stores the workbook as a file and
 * forwards to the download event or writes it straight to the response. Once the flag has been
 * taken, the finally block clears it on every path.
 */
package jp.co.prideza.event.common.warning;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.InvDelBackWarningMessageUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 廃止伝票処理エラー出力実行時のイベント
 */
public class InvDelBackWarningDetailExportExecEvent extends ForwardEvent {

    /**
     * 廃止伝票処理エラー出力
     * イベントのエントリーポイント
     */
    public MessageInfo execute() {

        // 排他制御フラグを一時的にセット
        if(!super.setExportFlg()){  // エラーならそのまま返す
            // Returned before the try, so the finally block does not clear a flag this call never
            // set.
            return super.getExportErrMsg();
        }

        // Records which branch was taken, so the IOException handler can tell a file-storage
        // failure from a response-write failure.
        boolean blnToFile = false;
        try {
            // 設定ファイルの取得
            ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_INV_DEL_BACKUP", locale);

            // エクセル生成
            XLSUtil xlsUtil = this.makeXLS(getWarningList(), exportHeaderVO.getHeaderNamesList());

            // ワークブックのサイズが100KB越えならストレージにストアしてリンク生成。以外ならレスポンスに直接書き込む
            int intXlsSize = xlsUtil.getWorkbookSize();
            // Only a size strictly greater than EXPORT_TYPE_REGULATION goes to file storage; equal
            // or smaller sizes are written to the response.
            if(intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION){
                blnToFile = true;
                // ファイルストレージにストア
                String strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());

                // 出来たら次はダウンロードイベントへ
                msg.setURL("FILE_DOWNLOAD_EVENT");

                // For example, context path "/app" and stored path "k/list.xls" give
                // "/app/export/k/list.xls".
                request.setAttribute("downLoadLinkPath", request.getContextPath()+ "/export/" + strDownLoadPath);
            }else{
                // HttpServletResponseへ直接書き込み
                xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
            }
        }catch(IOException e){
            // レスポンス書き込み時のIOExceptionは取り扱わない
            if(blnToFile){
                // Only a file-storage IOException is reported as an export error; an IOException
                // while writing to the response falls through to the final return with msg
                // unchanged.
                Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),e);
                msg.setURL("EXPORT_ERR");
                msg.addMessage("MSG_020");
                return this.msg;
            }
        }catch(Exception ex){
            // Covers failures loading the header settings, reading the list or building the
            // workbook, all shown as EXPORT_ERR with MSG_020.
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),ex);
            msg.setURL("EXPORT_ERR");
            msg.addMessage("MSG_020");
            return this.msg;
        }finally{
            // Runs after every return in the try and catch blocks, so the flag is released on
            // error paths too.
            super.setNowExecExportFlg(false);
        }

        return this.msg;
    }

    /**
     * エクセル生成
     *
     * @param p_shmWarning SequencedHashMap 警告リスト(詳細)
     * @param p_lstHeaderNames ArrayList<String> ヘッダリスト
     * @return 生成したエクセル
     */
    private XLSUtil makeXLS(SequencedHashMap<String, ArrayList<String>> p_shmWarning, ArrayList<String> p_lstHeaderNames)
        throws Exception {

        // One CSVLine is reused for the header row and every data row, which is why it is cleared
        // before each row is built.
        CSVLine csvLine = CSVLine.getInstance();
        XLSUtil xlsUtil = null;

        try {
            xlsUtil = new XLSUtil(super.response);
            String strKey = null;

            csvLine.clear();
            for(int i = 0;i < p_lstHeaderNames.size();i++){
                csvLine.add(p_lstHeaderNames.get(i));
            }
            xlsUtil.setTitle(csvLine.toStringArrayForTitle());

            // 1件ノード
            for(int i = 0;i < p_shmWarning.size();i++){
                // Entries are read by position: get(i) gives the key and getValue(i) its detail
                // list, so rows follow the map's order.
                strKey = p_shmWarning.get(i);
                ArrayList<String> lstDetail = p_shmWarning.getValue(i);
                csvLine.clear();
                csvLine.add(strKey);

                // A null detail list still yields one row holding only the key.
                if(lstDetail != null){

                    for(int j = 0;j < lstDetail.size();j++){
                        String strDetail = lstDetail.get(j);
                        csvLine.add(strDetail);

                        // 1件ノードに複数個値があったら改行
                        if(j + 1 < lstDetail.size()){
                            xlsUtil.add(csvLine.toStringArray());
                            csvLine.clear();
                            csvLine.add(strKey);
                        }
                    }
                }

                xlsUtil.add(csvLine.toStringArray());
            }

            return xlsUtil;
        }catch(Exception ex){
            // Logged here and rethrown so execute's generic handler sets EXPORT_ERR.
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_04"),ex);
            throw ex;
        }

    }

    /**
     * 廃止・削除伝票処理エラーリスト(詳細)取得
     *
     * @return SequencedHashMap 廃止・削除伝票処理エラーリスト(詳細)
     */
    private SequencedHashMap<String, ArrayList<String>> getWarningList() throws Exception {

        try {
            InvDelBackWarningMessageUtil wmu = new InvDelBackWarningMessageUtil();
            return wmu.getWarningMsg();

        }catch(Exception ex){
            // Logs with the class name and rethrows, leaving the error handling to execute.
            Logger.error(this,this.getClass().getName(),ex);
            throw ex;
        }

    }

}
