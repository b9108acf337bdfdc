/*
 * Exports the warning detail list for one warning kind as an Excel workbook. execute takes the
 * export flag and parses selectKind. It then picks the header settings key for that kind and
 * builds the workbook from WarningMessageUtil's list for the kind. Depending on its size, the
 * workbook is stored as a file for the download event or written straight to the response. The
 * outer try/finally clears the flag on every path after the flag is taken, including a failed
 * parse.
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
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.WarningMessageUtil;

/**
 * 警告出力実行時のイベント
 */
public class WarningDetailExportExecEvent extends ForwardEvent {

    /**
     * 警告出力
     * イベントのエントリーポイント
     *
     * @return 終了時画面URL
     */
    public MessageInfo execute() {

        // 排他制御フラグを一時的にセット
        if(!super.setExportFlg()){  // エラーならそのまま返す
            // Returned before the outer try, so the flag is not cleared by this call.
            return super.getExportErrMsg();
        }

        try {

            // 種別の取得
            String strSelectKind = super.getParameter("selectKind");
            // Outside the inner try, so a NumberFormatException is not caught here; it leaves
            // execute after the finally block has cleared the flag.
            int intSelectKind = Integer.parseInt(strSelectKind);

            try {

                // 設定ファイルから種別による設定読み出し
                ExportHeaderVO   exportHeaderVO = null;

                // There is no default branch: for a kind not listed, exportHeaderVO stays null and
                // the header lookup on the makeXLS line throws NullPointerException, which the
                // generic catch reports as EXPORT_ERR.
                switch(intSelectKind){
                    case StaticFinal.ALEADY_EXISTED_NODE:
                        // 登録済
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_ALEARY_EXISTED_NODE", locale);
                        break;
                    case StaticFinal.OVER_INVENTORY_LENGTH:
                        // ノード名文字数オーバ
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_OVER_ENTRY_NAME", locale);
                        break;
                    case StaticFinal.OVER_VALUE_LENGTH:
                        // 金額桁数オーバ
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_OVER_VALUE", locale);
                        break;
                    case StaticFinal.NOT_EXIST_NODE_ENTRY_NAME:
                        // ノード名存在
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_EXIST_NODE_ENTRY_NAME", locale);
                        break;
                    case StaticFinal.NOT_EXIST_LAST_UPDATE_ENTRY_NAME:
                        // 最終更新不一致
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_EXIST_LAST_UPDATE", locale);
                        break;
                    case StaticFinal.OVER_TOTAL_VALUE_LENGTH:
                        // 金額合計桁数オーバ
                        exportHeaderVO = ExportUtil.getExportHeaderName("WARNING_OVER_TOTAL_VALUE", locale);
                        break;
                }

                // エクセル生成
                XLSUtil xlsUtil = this.makeXLS(getWarningList(intSelectKind), exportHeaderVO.getHeaderNamesList());

                // ワークブックのサイズが100KB越えならストレージにストアしてリンク生成。以外ならレスポンスに直接書き込む
                int intXlsSize = xlsUtil.getWorkbookSize();
                // Only a size strictly greater than EXPORT_TYPE_REGULATION goes to file storage;
                // equal or smaller sizes are written to the response.
                if(intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION){
                    // ファイルストレージにストア
                    String strDownLoadPath = null;
                    // Caught here because the outer IOException handler discards errors silently;
                    // this keeps a storage failure reported as EXPORT_ERR with MSG_020.
                    try {
                        strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName());
                    }catch(IOException e){
                        Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),e);
                        msg.setURL("EXPORT_ERR");
                        msg.addMessage("MSG_020");
                        return this.msg;
                    }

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
                // IOExceptionは取り扱わない

            }catch(Exception ex){
                // Reached for anything except IOException; an IOException from writing to the
                // response ends with msg unchanged.
                Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),ex);
                msg.setURL("EXPORT_ERR");
                msg.addMessage("MSG_020");
                return this.msg;
            }
        }finally{
            // Runs after every return inside the outer try, so error paths release the flag too.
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
     * 警告リスト(詳細)取得
     *
     * @return SequencedHashMap 警告リスト(詳細)
     */
    private SequencedHashMap<String, ArrayList<String>> getWarningList(int p_intSelectKind) throws Exception {

        try {
            WarningMessageUtil wmu = new WarningMessageUtil();
            // The kind is passed through, so the list matches the header settings chosen in
            // execute.
            return wmu.getWarningMsg(p_intSelectKind);

        }catch(Exception ex){
            Logger.error(this,this.getClass().getName(),ex);
            throw ex;
        }
    }

}
