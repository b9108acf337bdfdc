/*
 * Exports the SAPL detail list held in the session as an XLS workbook. execute guards against a
 * second concurrent export with the base class's export flag. It then builds the workbook with
 * makeXLS from the SAPL_DETAIL header names for the current locale and from the session's detail
 * rows. Depending on its size, the workbook is either written to a file with a forward to a
 * download screen, or written straight into the response.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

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
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 *
 * SAPL詳細 エクスポートイベントクラスです。
 * XLSの出力処理を行います。
 *
 * </PRE>
 */
public class SaplDetailExportExecEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        //2重押下防止処理の判定
        if(!super.setExportFlg()){

            // Returning here skips the try and its finally, so this request does not clear the
            // export flag.
            return super.getExportErrMsg();

        }

        //詳細一覧VO
        SaplInfoEVO saplInfoEVO =
            (SaplInfoEVO)super.session.getAttribute("SaplInfoEVO");

        // An IOException and other exceptions are logged and go to EXPORT_ERR with MSG_020, except
        // an IOException once the response is committed (the download was already being sent).
        // In every case the finally block clears the double-submit flag.
        try {

            // ヘッダー名VOを取得します
            ExportHeaderVO exportHeaderVO = ExportUtil
                .getExportHeaderName(
                        "SAPL_DETAIL",
                        super.locale);

            // XLSに値を代入していきます。
            XLSUtil xlsUtil =
                this.makeXLS(saplInfoEVO,
                        exportHeaderVO.getHeaderNamesList());

            //  xlsの出力サイズが100KBを超える場合、
            //  ファイルとして出力します。
            //  100KB以下の場合、レスポンスとして出力します。
            int intXlsSize = xlsUtil.getWorkbookSize();

            // The size is compared with StaticFinal.EXPORT_TYPE_REGULATION. A larger workbook is
            // written to a file under a unique key, and the request gets a link made of the
            // context path, then /export/, then the returned path. A smaller one is streamed into
            // the response under the header's file name.
            if(intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {

                // ファイルのパスを取得
                String strDownLoadPath = xlsUtil.setXLSToFile(
                        super.getUniqueKey(),
                        exportHeaderVO.getFileName());

                // ファイルダウンロード画面に遷移
                super.msg.setURL("FILE_DOWNLOAD_EVENT");

                // ダウンロードアドレス格納
                super.request.setAttribute("downLoadLinkPath",
                        super.request.getContextPath()
                        + "/export/" + strDownLoadPath);

            }else {
                // レスポンスにXLSを格納します。
                xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
            }

        } catch (IOException ex) {
            // エクスポートエラー画面に遷移します。
            Logger.error(
                    this, LOGResourceController.getString("COMMON_MSG_03"), ex);
            if (!super.response.isCommitted()) {
                super.msg.setURL("EXPORT_ERR");
                super.msg.addMessage("MSG_020");
            }
          } catch (Exception ex) {
            // エクスポートエラー画面に遷移します。
            Logger.error(
                    this, LOGResourceController.getString("COMMON_MSG_03"), ex);
            super.msg.setURL("EXPORT_ERR");
            super.msg.addMessage("MSG_020");
        } finally {
            // 2重押下防止処理を解除します。
            super.setNowExecExportFlg(false);
        }

        return super.msg;
	}

    /**
     * XLSに値を代入します。
     *
     * @param p_saplInfoEVO SAPL情報VO
     * @param p_lstHeader エクスポートヘッダーリスト
     * @return XLS情報VO
     * @throws Exception 一般例外発生時に返します。
     */
    private XLSUtil makeXLS(SaplInfoEVO p_saplInfoEVO,
            ArrayList<String> p_lstHeader) throws Exception {

        // SAPL詳細VOリスト
        List<SaplInfoDetailEVO> listSaplInfoDetailEVO
                = p_saplInfoEVO.getDetailList();

        //  CSVLine
        CSVLine csvLine = CSVLine.getInstance();

        //  XLSUtil
        XLSUtil xlsUtil = null;

        // CSVLine.getInstance supplies one line buffer that is reused for the title and for every
        // row, so clear is called before each fill.
        try {
            //  XLS情報を初期化します。
            xlsUtil = new XLSUtil(super.response);

            // ヘッダーからタイトルを設定します。
            csvLine.clear();

            //  ヘッダー名を設定
            for(int i = 0; i < p_lstHeader.size(); i++) {

                csvLine.add(p_lstHeader.get(i));

            }

            // Each data row below adds the user name, the node absolute value and the version in
            // that order, so the rows line up with the header names only if the header list has
            // the same order.
            xlsUtil.setTitle(csvLine.toStringArrayForTitle());

            // ＣＳＶ値を設定します
            for(int i = 0; i < listSaplInfoDetailEVO.size(); i++) {

                SaplInfoDetailEVO saplInfoDetailEVO
                    = listSaplInfoDetailEVO.get(i);

                // ユーザ名
                String strUserName = saplInfoDetailEVO.getUserName();

                // ノード・絶対値
                String strNodeAbsolute = saplInfoDetailEVO.getNodeAbsolute();

                // バージョン
                String strVersion = saplInfoDetailEVO.getVersion();

                csvLine.clear();
                csvLine.add(strUserName);
                csvLine.add(strNodeAbsolute);
                csvLine.add(strVersion);

                // The alert flag of each detail row is not written, and an empty detail list gives
                // a workbook with only the title row.
                xlsUtil.add(csvLine.toStringArray());

            }

            //  作成していたXLSUtil情報を返します。
            return xlsUtil;

        } catch (Exception ex) {

            // The exception is rethrown unchanged, so execute's catch blocks choose between the
            // IOException handling and the general error handling.
            throw ex;
        }
    }
}
