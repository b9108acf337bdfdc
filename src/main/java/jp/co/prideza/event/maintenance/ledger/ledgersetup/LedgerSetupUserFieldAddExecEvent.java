/*
 * Validates a new user-defined field name from the "fieldName" parameter. If it passes, the
 * pending ItemSetupEVO from the session is put at the front of the edit setup's item list. The
 * checks run in order: empty name, length over the limit, the reserved management-key name, a name
 * already stored for this table, and a duplicate in the current edit list. Each rejection adds a
 * message and routes through ERR_TO_EVENT to the reinput event. Only a DB error in the stored-name
 * check routes to ERR_TO_CLOSE.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class LedgerSetupUserFieldAddExecEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        final LedgerSetupInfoEVO editEVO
        	= (LedgerSetupInfoEVO)this.session.getAttribute("EditLedgerSetupInfoEVO");
        final String strFieldName = super.getParameter("fieldName");
        final ItemSetupEVO itemSetupEVO = (ItemSetupEVO)this.session.getAttribute("ItemSetupEVO");

        // The classification is set before validation, so on any rejection the session item still
        // carries the entered text.
        itemSetupEVO.setClassification(strFieldName);

        if (strFieldName.length() == 0) {
            this.msg.addMessage("MSG_034");
            this.msg.setURL("ERR_TO_EVENT");
            this.request.setAttribute(
                "nextEvent",
                "LEDGER_SETUP_USER_FIELD_ADD_REINPUT_EVENT");
            return this.msg;
        }
        if (strFieldName.length() > StaticFinal.DB_COLUMN_LENGTH_LIMIT) {
            this.msg.setURL("ERR_TO_EVENT");
            // The limit shown to the user is the literal "128", not a value read from
            // DB_COLUMN_LENGTH_LIMIT.
            this.msg.addMessageWithSub(
                "MSG_038",
                "MSG_208",
                "128");
            this.msg.setURL("ERR_TO_EVENT");
            this.request.setAttribute(
                "nextEvent",
                "LEDGER_SETUP_USER_FIELD_ADD_REINPUT_EVENT");
            return this.msg;
        }
        //「管理キー」という名称の登録不可
        if (strFieldName.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)) {
	        this.msg.addMessage("MSG_047");
	        this.msg.setURL("ERR_TO_EVENT");
	        this.request.setAttribute(
	            "nextEvent",
	            "LEDGER_SETUP_USER_FIELD_ADD_REINPUT_EVENT");
	        return this.msg;
        }

        try {
            // This check consults the stored setup for this table and group; an exception here
            // ends with MSG_013 and ERR_TO_CLOSE rather than the reinput screen.
            if (isOtherTabaleName(editEVO.getTableName(), strFieldName)) {
                this.msg.addMessage("MSG_036");
                this.msg.setURL("ERR_TO_EVENT");
                this.request.setAttribute(
                    "nextEvent",
                    "LEDGER_SETUP_USER_FIELD_ADD_REINPUT_EVENT");
                return this.msg;
            }
        } catch (Exception ex) {
            this.msg.setURL("ERR_TO_CLOSE");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        final ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();
        // The comparison is exact and case-sensitive, and it includes fields added earlier in this
        // edit that have not been saved yet.
        for (int i = 0; i < lstItemSetupEVO.size(); i++) {
            final String strNowName
                = lstItemSetupEVO.get(i).getClassification();
            if (strNowName.equals(strFieldName)) {
                this.msg.addMessage("MSG_045");
                this.msg.setURL("ERR_TO_EVENT");
                this.request.setAttribute(
                    "nextEvent",
                    "LEDGER_SETUP_USER_FIELD_ADD_REINPUT_EVENT");
                return this.msg;
            }
        }

        // The new field is inserted at index 0, so it appears first; after success the pending
        // item is dropped from the session.
        lstItemSetupEVO.add(0, itemSetupEVO);
        editEVO.setItemSetupEVOList(lstItemSetupEVO);

        this.session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
        this.session.removeAttribute("ItemSetupEVO");
        return this.msg;
    }

    /**
     *
     * テーブル情報の中で、指定された名前項目が存在するかが判断する
     *
     * @param p_strTableName テーブル名
     * @param p_strName 名前項目名
     *
     * @return true:存在／false:存在しない
     *
     * @throws Exception ERROR
     *
     */
	private boolean isOtherTabaleName(String p_strTableName, String p_strName) throws Exception {
        // Asks ItemSetupManager's isClassification, scoped by table and group, whether the name
        // exists, and reads the answer from the returned VOList as a boolean. Errors are logged
        // and rethrown.
        try {
            final ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            final SimpleVO simpleVO = super.getSimpleVO(p_strName);

            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            final VOList getVOList = super.execMethod("isClassification", simpleVO);
            super.finish();

            return super.getBooleanFromVOList(getVOList);

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }

    }

}
