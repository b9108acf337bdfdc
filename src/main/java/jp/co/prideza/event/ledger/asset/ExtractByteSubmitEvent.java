/*
 * Handles submission of the byte-based extract condition screen. Unless isClear is "true", it
 * copies the two value/unit/condition sets into the session's editing detail and validates them.
 * On success it stores the detail in ExtractInfoEVO at the edited field index. When clearing, it
 * empties and deletes the matching item setup detail if an item index is in the session, and
 * removes the condition. Both paths then save ExtractInfoEVO and the field index in the session
 * and drop the edit object.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class ExtractByteSubmitEvent extends ForwardEvent {

    /**
     * バイト計算帳簿閲覧からのリクエストに対応
     *
     */
    @Override
    public MessageInfo execute(){

        // リクエストから取得
        String strValue1 = super.getParameter("value1");
        String strUnit1 = super.getParameter("unit1");
        String strCondition1 = super.getParameter("condition1");
        String strValue2 = super.getParameter("value2");
        String strUnit2 = super.getParameter("unit2");
        String strCondition2 = super.getParameter("condition2");
        String strBoolean = super.getParameter("boolean");
        String strIsClear = super.getParameter("isClear");

        // セッションから取得
        ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO)session.getAttribute("ExtractInfoEditEVO");
        ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO)session.getAttribute("ExtractInfoEVO");
        Integer index = (Integer)session.getAttribute("IndexItemSetup");

        // new Boolean(null) is false, so a missing isClear parameter is treated as a submit.
        boolean isClear = new Boolean(strIsClear).booleanValue();
        if(!isClear){
            ExtractInfoDetailEVO extractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
            extractInfoDetailEVO.setBoolean(strBoolean);
            extractInfoDetailEVO.setValue1(strValue1);
            extractInfoDetailEVO.setUnit1(strUnit1);
            extractInfoDetailEVO.setCondition1(strCondition1);
            // With a connector, the second condition is kept; without one, its fields are blanked
            // so a stale second condition cannot survive.
            if(strBoolean.length() > 0){
                extractInfoDetailEVO.setValue2(strValue2);
                extractInfoDetailEVO.setUnit2(strUnit2);
                extractInfoDetailEVO.setCondition2(strCondition2);
            }else{
                extractInfoDetailEVO.setValue2("");
                extractInfoDetailEVO.setUnit2("");
                extractInfoDetailEVO.setCondition2("");
            }
            // 当ページのEVOを再設定
            extractInfoEditEVO.setNewExtractInfoDetailEVO(extractInfoDetailEVO);
            // The edit object is saved before validation, so the re-input screen shows what was
            // entered even when a check fails.
            session.setAttribute("ExtractInfoEditEVO",extractInfoEditEVO);
            //---------------
            // エラーチェック
            //---------------
            try{
                // 対象項目に文字列値が存在する場合エラー
                String fieldName = extractInfoEditEVO.getFieldName();
                String tableName = extractInfoEditEVO.getTableName();
                // The first check rejects a target column that already holds string values; four
                // messages are queued and control returns to re-input.
                if(isExistStringValueForEntryValue(tableName,fieldName)){
                    msg.addMessage("MSG_412");
                    msg.addMessage("MSG_426");
                    msg.addMessage("MSG_411");
                    msg.addMessage("MSG_424");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                    return msg;
                }
                // 空のエラーチェック
                if(strValue1.length() == 0){
                    msg.addMessage("MSG_257");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                    return msg;
                }
                // 半角数字チェックのエラーチェック
                if(!CheckUtil.isHalfLong(strValue1)){
                    msg.addMessage("MSG_062");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                    return msg;
                }
                // 計算チェック
                if(!isChangeNumeric(
                DecodeUtil.convertByteByUnit(strValue1,strUnit1))){
                    msg.addMessage("MSG_049");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                    return msg;
                }
                // The second value goes through the same three checks in the same order, but only
                // when a connector is set.
                if(strBoolean.length() > 0){
                    // 空のエラーチェック
                    if(strValue2.length() == 0){
                        msg.addMessage("MSG_257");
                        msg.setURL("ERR_TO_EVENT");
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                        return msg;
                    }
                    // 半角数字チェックのエラーチェック
                    if(!CheckUtil.isHalfLong(strValue2)){
                        msg.addMessage("MSG_062");
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                        return msg;
                    }
                    // 計算チェック
                    if(!isChangeNumeric(
                    DecodeUtil.convertByteByUnit(strValue2,strUnit2))){
                        msg.addMessage("MSG_049");
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent", "EXTRACT_BYTE_REINPUT_EVENT");
                        return msg;
                    }
                }
            }catch(Exception ex){
                // Any exception from the database checks goes to SYSTEM_ERR instead of re-input,
                // and nothing is stored in ExtractInfoEVO.
                msg.setURL("SYSTEM_ERR");
                return msg;
            }
            // The detail reaches ExtractInfoEVO only after every check has passed.
            extractInfoEVO.putExtractInfoDetailEVO(
            		extractInfoEditEVO.getFieldIndex(),extractInfoDetailEVO);
        }else{
            // An item index in the session means the condition belongs to an item setup row. That
            // row comes from CustomEditEVO when present, otherwise from EditLedgerSetupInfoEVO.
            if(index != null){
                LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
                CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
                ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
                if(customEditEVO != null){
                    lstItemSetupEVO = customEditEVO.getDetailList();
                }else{
                    lstItemSetupEVO = editEVO.getItemSetupEVOList();
                }
                ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(index.intValue());
                ExtractInfoDetailEVO extractInfoDetailEVO = itemSetupEVO.getExtractInfoDetailEVO();
                extractInfoDetailEVO.setValue1("");
                extractInfoDetailEVO.setUnit1("");
                extractInfoDetailEVO.setValue2("");
                extractInfoDetailEVO.setUnit2("");
                extractInfoDetailEVO.setCondition1("1");
                extractInfoDetailEVO.setCondition2("1");
                // Values and units are blanked, both conditions are set to "1", and the detail is
                // flagged as deleted, so the row keeps an emptied object rather than null.
                extractInfoDetailEVO.setIsDeleted(true);
                itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
                extractInfoEVO.removeExtractInfoDetailEVO(
                		extractInfoEditEVO.getFieldIndex());
            }else{
                extractInfoEVO.removeExtractInfoDetailEVO(
                		extractInfoEditEVO.getFieldIndex());
            }
        }
        // 抽出情報をセッションにセット。
        session.setAttribute("ExtractInfoEVO",extractInfoEVO);
        // The field index is read before the edit object is removed below, since it is still
        // needed here.
        Integer indexExtractInfoDetailEVO = extractInfoEditEVO.getFieldIndex();
        session.setAttribute("IndexExtractInfoDetailEVO", indexExtractInfoDetailEVO);
        // Editした情報は削除する
        session.removeAttribute("ExtractInfoEditEVO");
        return msg;
    }

    /**
     * 数値の変換チェック 変換ができるかを調べる
     *
     * @param p_str
     * @return boolean
     * @throws Exception
     */
    private boolean isChangeNumeric(String p_str) throws Exception {
        try {
            // This opens a DBManager bridge, calls changeFloatValue with the text and finishes; a
            // non-null string result means the value converts.
            super.makeBridge(DBManager.class);
            VOList getVOList = super.execMethod("changeFloatValue",
                    super.getSimpleVO(p_str));
            super.finish();
            if (super.getStringFromVOList(getVOList) != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString(
                    "COMMON_MSG_01", getClass().getName()), ex);
            // The exception is logged and rethrown, so the catch in execute routes it to
            // SYSTEM_ERR.
            throw ex;
        }
    }

    /**
     * 対象項目に文字列値が存在するかどうかチェック
     */
    private boolean isExistStringValueForEntryValue(String p_tableName, String p_columnName) throws Exception {
        try {
            // The inventory bridge is set up with the current database name, the table name as
            // ledger kind, and the managed site group ID, and is then asked whether the column
            // holds string values.
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            //橋渡し部に渡す台帳名(テーブル名)を設定
            inventoryFactoryInitMVO.setLedgerKind(p_tableName);
            // 事業主のグループIDを追加
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);
            // 文字列かどうかを判定
            VOList getVOList = super.execMethod("isExistStringValue",
                    super.getSimpleVO(p_columnName));
            super.finish();
            return getBooleanFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString(
                    "COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

}
