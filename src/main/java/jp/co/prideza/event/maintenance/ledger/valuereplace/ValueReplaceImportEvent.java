/*
 * Reads an uploaded spreadsheet of original-value/replacement pairs, checks it, and stores the
 * accepted pairs in the session-held ValueReplaceInfoEVO as its new detail list. execute guards
 * the run with the import flag. mainExecute first loads the original values known for the selected
 * table and target ID, the byte limit for replacements and the localized header names, and then
 * walks the rows. The first row must carry both headers in the right order; a later row is kept
 * only when its value is among the known values and appears for the first time. Any failed check
 * stops the walk and sends the user back to the import input event with message codes and the cell
 * position.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 値置換インポートイベント
 *
 */
public class ValueReplaceImportEvent extends MultiPartEvent{
    /**
     * 実行メソッド
     */
    @Override
    public MessageInfo execute(){
        /**インポート実行フラグ設定**/
        if (!super.setImportFlg(session)) {
            // When the import flag cannot be set, the run ends with the base class's import error
            // message and mainExecute is never entered, so the flag reset below is skipped too.
            return (super.getImportErrMsg());
        }

        // The finally clause resets the running flag whether mainExecute returns or throws; the
        // result handed back is the shared msg field, which mainExecute fills in place.
        try {
            mainExecute();
        } finally {
            // 実行中フラグを戻す
            super.setNowExecExportFlg(false);
        }

        return msg;
    }

    private MessageInfo mainExecute(){
        ValueReplaceInfoEVO valueReplaceInfoEVO
                            = (ValueReplaceInfoEVO)session.getAttribute("ValueReplaceInfoEVO");
        String strTableName = valueReplaceInfoEVO.getTableInfoEVO().getTableName();
        String strTargetID = valueReplaceInfoEVO.getTargetID();

        /**ファイル情報取得**/
        String strFileName = super.getParameter("valueReplaceFile");
        // A missing or empty file parameter returns to the import input event with a message code
        // before any lookup is made.
        if(strFileName == null || strFileName.length() == 0){
            msg.setURL("ERR_TO_EVENT");
            msg.addMessage("MSG_016");
            request.setAttribute("nextEvent", "VALUE_REPLACE_IMPORT_INPUT_EVENT");
            return msg;
        }

        //値一覧を取得
        ArrayList<String> lstValue;
        // The original values returned for this table and target ID decide which data rows are
        // imported; a lookup failure closes the screen with a system error message.
        try {
            lstValue = getValues(strTableName, strTargetID);
        } catch (Exception ex) {
            /**システムエラー**/
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        int intMaxReplaceName; //値置換の最大文字数
        String strValueHedger; //エクスポート用ヘッダ文字列(value)
        String strReplaceHeader; //エクスポート用ヘッダ文字列(replace)
        // The column limit read here bounds each replacement in bytes during the data-row check;
        // the header strings start empty so they are defined before the next block fills them.
        try {
            /**値置換の最大文字数取得**/
            intMaxReplaceName = super.getMaxLength("trn_hard_value_replace", "replace_value");
            strValueHedger = "";
            strReplaceHeader = "";
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // Header names come from the export definition for the same key and locale, so a file
        // exported earlier passes the header check; index 0 is the value column and index 1 the
        // replacement column.
        try {
            /**ヘッダ配列取得**/
            ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("VALUE_REPLACE", locale);
            strValueHedger = exportHeaderVO.getHeaderNamesList().get(0);
            strReplaceHeader = exportHeaderVO.getHeaderNamesList().get(1);
        } catch (Exception ex) {
            msg.setURL("SYSTEM_ERR");
            return msg;
        }

        // The three main fields and the three detail fields hold the first error found as a
        // message code, a sub code and an extra text such as a cell position or a number. They
        // stay empty while the file is valid, and the walk stops as soon as the main code is set.
        String strMissMSG = "";
        String strMissMSG_2 = "";
        String strMissMSG_EX = "";
        String strMissMSG_DETAIL = "";
        String strMissMSG_DETAIL_2 = "";
        String strMissMSG_DETAIL_EX = "";

        ValueReplaceDetailInfoEVO detailVO;
        ArrayList<ValueReplaceDetailInfoEVO> lstImport = new ArrayList<>();
        try {
            /**ファイル読込**/
            InputStream is = super.getUploadBinaryFile("valueReplaceFile");
            // Rows are read one at a time; in each row, the first cell is the value and the second
            // is the replacement.
            XLSUtil xlsUtil = new XLSUtil(is, "valueReplaceFile", 2 );

            // Remembers every value already seen, so a repeated value keeps only its first row and
            // later duplicates are skipped without an error.
            HashSet<String> hsValueOverlap = new HashSet<>();
            String strValue, strReplace;
            // i counts every row read, blank ones included, so i + 1 stays the sheet row number
            // used in error positions; i == 0 is the header row.
            int i = 0;
            while (xlsUtil.hasNext() && strMissMSG.length() == 0) {
                String[] straryLine = xlsUtil.next();
                // A row with no cells is skipped but still counted.
                if (straryLine.length != 0) {
                    strValue = straryLine[0].trim();
                    strReplace = straryLine[1].trim();
                    if(i == 0){
                        //ヘッダチェック

                        if(StringUtil.removebracketForImportHeader(strValue) == null){
                            /**ヘッダ形式違反**/
                            strMissMSG = "MSG_196";
                            strMissMSG_2 = "MSG_260";
                            // The position is the column label for index 0 followed by the 1-based
                            // row, so a failure on the header row (i = 0) ends in 1.
                            strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
                            strMissMSG_DETAIL = "(" + strValue + ")";
                            break;
                        }

                        if(StringUtil.removebracketForImportHeader(strReplace) == null){
                            /**ヘッダ形式違反**/
                            strMissMSG = "MSG_196";
                            strMissMSG_2 = "MSG_260";
                            strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
                            strMissMSG_DETAIL = "(" + strReplace + ")";
                            break;
                        }

                        // Both headers must match after bracket removal, so swapped columns fail
                        // here just as wrong names do.
                        if(!(StringUtil.removebracketForImportHeader(strValue).equals(strValueHedger))
                           || !(StringUtil.removebracketForImportHeader(strReplace).equals(strReplaceHeader))){
                            /**ヘッダ不一致・列の順が違う**/
                            strMissMSG = "MSG_017";
                            break;
                        }
                    }else{
                        //データ部チェック

                        if(strValue.length() == 0) {
                            /**値の空セル**/
                            strMissMSG = "MSG_107";
                            strMissMSG_2 = "MSG_260";
                            strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
                            break;
                        }

                        // Only the first occurrence of a value is checked and stored. A value not
                        // among the known original values is ignored without error, and its
                        // replacement cell is never checked.
                        if(!hsValueOverlap.contains(strValue)) {
                            hsValueOverlap.add(strValue);

                            if(lstValue.contains(strValue)) {
                                if(strReplace.length() == 0) {
                                    /**空セル**/
                                    strMissMSG = "MSG_072";
                                    strMissMSG_2 = "MSG_260";
                                    strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
                                    break;
                                }
                                // The limit is counted in bytes, not characters; on failure the
                                // limit itself is passed as the detail text so the message can
                                // show it.
                                if(!CheckUtil.isByteLength(strReplace, intMaxReplaceName)) {
                                    /**置換後項目；半角で[]文字以内で入力してください。**/
                                    strMissMSG ="MSG_106";
                                    strMissMSG_2 ="MSG_260";
                                    strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
                                    strMissMSG_DETAIL ="MSG_208";
                                    strMissMSG_DETAIL_EX = String.valueOf(intMaxReplaceName);
                                    break;
                                }

                                //リストに格納
                                detailVO = new ValueReplaceDetailInfoEVO();
                                detailVO.setValue(strValue);
                                detailVO.setReplace(strReplace);
                                lstImport.add(detailVO);
                            }
                        }
                    }
                }

                i++;
            }
        } catch (Exception ex) {
            // Any read or parse exception is logged and its text becomes the main message.
            // ex.toString() gives the class name, a colon and the message; when that splits into
            // exactly two parts only the part after the colon is kept, otherwise the whole string
            // is used, as with a message that itself contains a colon.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
            String strMsg = ex.toString();
            String[] strary = strMsg.split(":");
            if(strary.length == 2){
                strMissMSG = strary[1];
            }else{
                strMissMSG = strMsg;
            }
        }

        // MSG_014 comes first, then the main code with its sub code and, when set, the cell
        // position, then the optional detail code. Returning to the import input event lets the
        // user upload a corrected file, and the session object is left untouched.
        if(strMissMSG.length() > 0){
            request.setAttribute("nextEvent", "VALUE_REPLACE_IMPORT_INPUT_EVENT");
            msg.setURL("ERR_TO_EVENT");
            msg.addMessage("MSG_014");
            if(strMissMSG_EX != null && strMissMSG_EX.length() > 0){
                msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
            }else{
                msg.addMessageWithSub(strMissMSG, strMissMSG_2);
            }
            if(strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0){
                if(strMissMSG_DETAIL_EX != null && strMissMSG_DETAIL_EX.length() > 0){
                    msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2, strMissMSG_DETAIL_EX);
                }else{
                    msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2);
                }
            }
            return msg;
        }

        // The imported rows replace the previous detail list as a whole, so values absent from the
        // file drop out of what the submit event later writes.
        valueReplaceInfoEVO.setDetailList(lstImport);
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);
        return msg;
    }

    /**
     * 元の値一覧を取得
     */
    private ArrayList<String> getValues(String p_strTableName, String p_strTargetID) throws Exception{
        // Builds a bridge to ItemSetupManager with the table name as ledger kind and a fixed group
        // ID, calls getAppValueList for the target ID, closes the bridge and converts the result
        // to a list of strings. Failures are logged and rethrown, so mainExecute can report a
        // system error.
        ArrayList<String> lstAppNames = new ArrayList<>();
        try {
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID("g0000000000");
            SimpleVO simpleVO = super.getSimpleVO(p_strTargetID);

            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            VOList getVOList = super.execMethod("getAppValueList", simpleVO);
            super.finish();
            lstAppNames = (ArrayList<String>)super.getListFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
            throw ex;
        }

        return lstAppNames;
    }
}
