/*
 * Validates an uploaded position spreadsheet and sorts its rows into positions to insert and
 * positions to update, storing both lists in the session for the submit step. execute holds the
 * import flag and runs mainExecute, which checks the header row against the locale's POSITION
 * export headers and then checks each data row for column count, byte length and duplicate names.
 * A name already in the database becomes an update carrying its existing ID, and any other name
 * becomes an insert. Every rejection sets ERR_TO_EVENT, adds messages and names
 * POSITION_IMPORT_INPUT_EVENT as the next event, returning the user to the upload screen.
 */
package jp.co.prideza.event.maintenance.group.position;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * 役職インポート確認画面イベント
 */
public class PositionImportConfirmEvent extends MultiPartEvent {
    /**
     * 初期処理
     * @return MessageInfo
     */
    @Override
    @SuppressWarnings("unchecked")
    public MessageInfo execute() {
        // 多重実行チェックを行う
        if (!super.setImportFlg(session)) {
            // Another import is in progress, so nothing is read.
            return super.getImportErrMsg();
        }

        try {
            this.mainExecute();

            // Every error branch of mainExecute sets a URL, which clears the flag here; the
            // success path sets no URL itself, leaving the flag set while the user confirms.
            if (msg != null && !"".equals(msg.getURL())) {
                super.setNowExecImportFlg(false);
            }
        } catch (Exception e) {
            // An unexpected exception also frees the flag, and the caller still receives msg.
            super.setNowExecImportFlg(false);
        }

        return msg;
    }

    /**
     * イベント処理<br>
     * <p>
     * @return MessageInfo
     */
    private MessageInfo mainExecute() {
        // Both lists start empty and fill only as rows pass every check; nothing reaches the
        // session unless the whole file is valid.
        VOList insertPositionVOList = new VOList(0);
        VOList updatePositionVOList = new VOList(0);
        
        String strFileName = super.getParameter("positionFile");
        // An empty file name means no file was chosen in the positionFile field.
        if (strFileName == null || strFileName.length() == 0) {
            msg.addMessage("MSG_016");
            request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
            msg.setURL("ERR_TO_EVENT");
            return msg;
        }

        try {
            InputStream is = super.getUploadBinaryFile("positionFile");
            XLSUtil xlsUtil = new XLSUtil(is, "positionFile", 2);
            
            ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("POSITION", locale);
            List<String> headerList = exportHeaderVO.getHeaderNamesList();

            // The first row is the header: each expected name is compared with the cell in the
            // same column after trimming and removebracketForImportHeader. A header row shorter
            // than the expected list throws an index error that ends in the general catch below.
            if (xlsUtil.hasNext()) {
                String[] headLine = xlsUtil.next();
                for (int i = 0; i < headerList.size(); i++) {
                    String strRemoveHead = StringUtil.removebracketForImportHeader(headLine[i].trim());
                    // A null result is reported as MSG_196 at the header cell of column i in row
                    // 1.
                    if (strRemoveHead == null) {
                        // 引数の数が不正な時の処理
                        msg.setURL("ERR_TO_EVENT");
                        msg.addMessage("MSG_014");
                        msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(i) + "1");
                        request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                        return msg;
                    }

                    if (!strRemoveHead.equals(headerList.get(i))) {
                        // 1行目のカラム名が不正な時の処理
                        msg.setURL("ERR_TO_EVENT");
                        msg.addMessage("MSG_014");
                        msg.addMessageWithSub("MSG_031", "MSG_260", StringUtil.convertColumnIDForExcel(i) + "1");
                        request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                        return msg;
                    }
                }
            }
            
            // Limits come from the mst_position_info columns and are applied as byte lengths by
            // CheckUtil.isByteLength.
            int intPositionNameMaxLength = super.getMaxLength("mst_position_info", "position_name");
            int intDescriptinMaxLength = super.getMaxLength("mst_position_info", "description");
            
            // Maps each existing position ID to its name; rows are looked up by name further down.
            DoubleKeyMap<String, String> getPositionMap = this.getPositionIDAndName();            
            // Holds the trimmed names already seen in this file.
            HashSet<String> hsOverlapCheck = new HashSet<String>();
            
            // i counts data rows read, blank ones included, so i + 2 is the sheet row: the header
            // is row 1 and the first data row (i = 0) is row 2. A name that is too long in the
            // fourth data row (i = 3) is reported at row 5.
            int i = 0;
            while (xlsUtil.hasNext()) {
                String[] straryLine = xlsUtil.next();

                // A row with an empty first cell is skipped but still counted, keeping later row
                // numbers aligned with the sheet.
                if (straryLine.length == 0 || straryLine[0] == null || straryLine[0].equals("")) {
                    i += 1;
                    continue;
                }
                
                //ヘッダ行以外の行では必ず1つ以上のカラムにデータが入っていると想定
                if (straryLine.length != 2) {
                    // 引数の数が不正な時の処理
                    msg.setURL("ERR_TO_EVENT");
                    // Exactly two cells, name and description, are required; this error does not
                    // report the row.
                    msg.addMessage("MSG_014");
                    msg.addMessage("MSG_017");
                    request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                    return msg;
                }
                    
                // The trimmed values are the ones checked, compared for duplicates and stored.
                String strPositionName = straryLine[0].trim();
                String strDescription = straryLine[1].trim();

                //いずれかのカラムの文字数オーバーの場合
                if (!CheckUtil.isByteLength(strPositionName, intPositionNameMaxLength)) {
                    msg.setURL("ERR_TO_EVENT");
                    msg.addMessage("MSG_014");
                    msg.addMessageWithSub("MSG_267", "MSG_260",
                            StringUtil.convertColumnIDForExcel(0) + (i + 2));
                    msg.addMessageWithSub("MSG_208", String.valueOf(intPositionNameMaxLength));
                    request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                    return msg;
                }

                if (!CheckUtil.isByteLength(strDescription, intDescriptinMaxLength)) {
                    msg.setURL("ERR_TO_EVENT");
                    msg.addMessage("MSG_014");
                    msg.addMessageWithSub("MSG_264", "MSG_260",
                            StringUtil.convertColumnIDForExcel(1) + (i + 2));
                    msg.addMessageWithSub("MSG_208", String.valueOf(intDescriptinMaxLength));
                    request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                    return msg;
                }

                // Duplicates are compared after trimming, so a name with surrounding spaces and
                // the same name without them collide; the error points at the second occurrence.
                if (hsOverlapCheck.contains(strPositionName)) {
                    // 役職名が重複している時の処理
                    msg.setURL("ERR_TO_EVENT");
                    msg.addMessage("MSG_014");
                    msg.addMessageWithSub("MSG_015", "MSG_260", StringUtil.convertColumnIDForExcel(0) + (i + 2));
                    msg.addMessage("MSG_001", strPositionName);
                    request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                    return msg;                    
                }
                
                hsOverlapCheck.add(strPositionName);                

                PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
                positionInfoEVO.setPositionName(strPositionName);
                positionInfoEVO.setDescription(strDescription);
                
                // Reverse lookup by name: a known name yields its ID and becomes an update.
                // Because the match is by name, an import can change a description but not rename
                // a position.
                String strPosisionID = getPositionMap.getKeyForValue(strPositionName);
                
                //既存の役職名かどうかによってInsertかUpdateか決まる
                if (strPosisionID == null) {
                    insertPositionVOList.addObject(positionInfoEVO);
                } else {
                    positionInfoEVO.setPositionID(strPosisionID);
                    updatePositionVOList.addObject(positionInfoEVO);
                }
                
                i += 1;
            }

            // A file holding only a header, or only blank rows, is rejected with MSG_018.
            if (insertPositionVOList.isEmpty() && updatePositionVOList.isEmpty()) {
                msg.setURL("ERR_TO_EVENT");
                msg.addMessage("MSG_018");
                request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
                return msg;
            }
           
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
            msg.setURL("ERR_TO_EVENT");
            // The exception's own text becomes the user message, for example the index error from
            // a short header row.
            msg.addMessage(ex.toString());
            request.setAttribute("nextEvent", "POSITION_IMPORT_INPUT_EVENT");
            return msg;
        }

        // These lists are read, and then removed, by PositionImportSubmitEvent.
        session.setAttribute("InsertPositionVolist", insertPositionVOList);
        session.setAttribute("UpdatePositionVolist", updatePositionVOList);            

        return msg;
    }
    
    /**
     * PositionIDとPositionNameのDoubleKeyMapを取得
     * @return DoubleKeyMap keyはPositionID、valueはPositionNameのDoubleKeyMap
     * @throws Exception
     */
    private DoubleKeyMap<String, String> getPositionIDAndName() throws Exception {
        VOList volist;
        try {
            super.makeBridge(PositionInfoManager.class);
            
            //Bridge生成＆トランザクション開始
            volist = super.execMethod("getPositionIDAndNameMVO");
            super.finish();
            
            // The inherited getDoubleKeyMapFromVOList turns the manager's VOList result into the
            // ID-to-name map.
            return (DoubleKeyMap<String, String>) this.getDoubleKeyMapFromVOList(volist);

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }
    }    
}
