/*
 * Handles the submission of a numeric filter for one field, using request parameters and session
 * objects. Unless isClear is "true", it writes the input into the edit object's new detail and
 * validates it. It rejects the column if it has string entries, rejects an empty or non-numeric
 * value1, and, when a joining text is given, rejects an empty or non-numeric value2. On a
 * rejection it forwards to a re-input event; otherwise it stores the detail in ExtractInfoEVO
 * under the field index. On clear it resets the item setup row at the session index, if there is
 * one, and removes the entry. Both successful paths save ExtractInfoEVO and the index to the
 * session and drop the edit object.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class ExtractNumericSubmitEvent extends ForwardEvent {
    
    @Override
    public MessageInfo execute(){
        String strValue1 = super.getParameter("value1");
        String strCondition1 = super.getParameter("condition1");
        String strValue2 = super.getParameter("value2");
        String strCondition2 = super.getParameter("condition2");
        String strBoolean = super.getParameter("boolean");
        String strIsClear = super.getParameter("isClear");
        
        ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO)session.getAttribute("ExtractInfoEditEVO");
        ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO)session.getAttribute("ExtractInfoEVO");
        Integer index=(Integer)session.getAttribute("IndexItemSetup");
        // Boolean(String) is true only for "true", ignoring case; any other text, null included,
        // selects the submit path.
        boolean isClear = new Boolean(strIsClear);
        
        if(!isClear){
            ExtractInfoDetailEVO extractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
            extractInfoDetailEVO.setBoolean(strBoolean);
            extractInfoDetailEVO.setValue1(strValue1);
            extractInfoDetailEVO.setCondition1(strCondition1);
            // Marks the detail as numeric so getNarrowString uses the layout without units or
            // distinction text.
            extractInfoDetailEVO.setIsNumber(true);
            
            // An empty joining text blanks the second clause, so a value2 or condition2 from an
            // earlier edit is not kept.
            if(strBoolean.length()>0){
                extractInfoDetailEVO.setValue2(strValue2);
                extractInfoDetailEVO.setCondition2(strCondition2);
            } else {
                extractInfoDetailEVO.setValue2("");
                extractInfoDetailEVO.setCondition2("");
            }
            
            extractInfoEditEVO.setNewExtractInfoDetailEVO(extractInfoDetailEVO);
            // The edit object is written back before validation, so the entered values stay in the
            // session if the request is forwarded for re-input.
            session.setAttribute("ExtractInfoEditEVO", extractInfoEditEVO);
            
            try{
                String fieldName = extractInfoEditEVO.getFieldName();
                String tableName = extractInfoEditEVO.getTableName();
                // The string-column check runs first. When it is true, four message keys are added
                // and the value checks are skipped.
                if(isExistStringValueForEntryValue(tableName, fieldName)){
                    msg.addMessage("MSG_410");
                    msg.addMessage("MSG_426");
                    msg.addMessage("MSG_411");
                    msg.addMessage("MSG_424");
                    // Every rejection sets ERR_TO_EVENT and names the re-input event in the
                    // request. It returns without changing ExtractInfoEVO and leaves the edit
                    // object in the session.
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent","EXTRACT_NUMERIC_REINPUT_EVENT");
                    return msg;
                }
                
                if(strValue1.length() == 0){
                    msg.addMessage("MSG_255");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent","EXTRACT_NUMERIC_REINPUT_EVENT");
                    return msg;
                } else {
                    // Whether the text is numeric is decided by the database manager's
                    // changeFloatValue method.
                    if(!isChangeNumeric(strValue1)){
                        msg.addMessage("MSG_256");
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent","EXTRACT_NUMERIC_REINPUT_EVENT");
                        return msg;
                    }
                }
                if(strBoolean.length()>0){
                    if(strValue2.length() == 0){
                        msg.addMessage("MSG_255");
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent","EXTRACT_NUMERIC_REINPUT_EVENT");
                        return msg;
                    } else {
                        if(!isChangeNumeric(strValue2)){
                            msg.addMessage("MSG_256");
                            msg.setURL("ERR_TO_EVENT");
                            request.setAttribute("nextEvent","EXTRACT_NUMERIC_REINPUT_EVENT");
                            return msg;
                        }
                    }
                }
            }catch(Exception ex){
                msg.setURL("SYSTEM_ERR");
                return msg;
            }
            
            // Any earlier condition stored under the same field index is replaced.
            extractInfoEVO.putExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex(), extractInfoDetailEVO);
        } else {
            // When IndexItemSetup is present in the session, the item setup row's own detail is
            // reset as well as the map entry being removed.
            if(index != null){
                LedgerSetupInfoEVO editEVO =(LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
                CustomEditEVO customEditEVO =(CustomEditEVO)session.getAttribute("CustomEditEVO");
                ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
                
                // When both are in the session, the custom edit list is used instead of the ledger
                // setup list.
                if(customEditEVO != null){
                    lstItemSetupEVO = customEditEVO.getDetailList();
                } else {
                    lstItemSetupEVO = editEVO.getItemSetupEVOList();
                }

                
                // The session index must lie within the chosen list; otherwise ArrayList.get
                // throws, and nothing here catches it.
                ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(index);
                ExtractInfoDetailEVO extractInfoDetailEVO = itemSetupEVO.getExtractInfoDetailEVO();
                extractInfoDetailEVO.setValue1("");
                extractInfoDetailEVO.setUnit1("");
                extractInfoDetailEVO.setValue2("");
                extractInfoDetailEVO.setUnit2("");
                // The conditions are reset to "1" rather than to empty, and the detail is flagged
                // as deleted so the row records the clear.
                extractInfoDetailEVO.setCondition1("1");
                extractInfoDetailEVO.setCondition2("1");
                extractInfoDetailEVO.setIsDeleted(true);
                itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
                
                // Removing an index that has no entry leaves the map unchanged and returns null.
                extractInfoEVO.removeExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex());
            } else {
                extractInfoEVO.removeExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex());
            }
        }
        
        session.setAttribute("ExtractInfoEVO", extractInfoEVO);
        Integer indexExtractInfoDetailEVO = extractInfoEditEVO.getFieldIndex();
        session.setAttribute("IndexExtractInfoDetailEVO", indexExtractInfoDetailEVO);
        // This removal runs only after a successful submit or clear, which ends the edit.
        session.removeAttribute("ExtractInfoEditEVO");
        
        return msg;
    }
    
    /**
     * 絞込み条件をセットした際に数値に変換の出来る項目か否かを判断する。
     * @param p_str 変換対象の文字列
     * @return boolean true = 数値 false = 数値じゃない
     * @throws java.lang.Exception
     */
    private boolean isChangeNumeric(String p_str) throws Exception{
        // Opens a bridge to DBManager and runs changeFloatValue on the text; the result is true
        // when that call returns a non-null string. finish runs in the finally block on every
        // path, and any exception is logged and rethrown.
        try {
            super.makeBridge(DBManager.class);
            VOList getVOList = super.execMethod("changeFloatValue", super.getSimpleVO(p_str));
            if(getStringFromVOList(getVOList) == null){
                return false;
            }
            
            if(super.getStringFromVOList(getVOList)!= null){
                return true;
            }
            return false;
        } catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        } finally {
            super.finish();
        }
    }
    
    /**
     * 絞込み条件を設定した際に、文字列項目か否かを判断する。
     * 文字列項目の場合、入力値の設定が出来ないのでエラーメッセージを出力する。
     * @param p_tableName チェック対象の台帳種別
     * @param p_columnName チェック対象のコラム名
     * @return boolean true = 文字列項目（エントリーを有する）　false = 文字列項目じゃない　（エントリーを有しない）
     * @throws java.lang.Exception
     */
    private boolean isExistStringValueForEntryValue(String p_tableName, String p_columnName) throws Exception{
        // Builds the inventory manager's setup from the current database name, the table name as
        // the ledger kind and the current site group ID. It then asks isExistStringValue about the
        // column and returns the boolean from the result. Any exception is logged and rethrown.
        try{
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_tableName);
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            
            VOList getVOList = super.execMethod("isExistStringValue", super.getSimpleVO(p_columnName));
            super.finish();
            
            return getBooleanFromVOList(getVOList);
            
        } catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }
}
