/*
 * Builds the PC user list view state and stores it in the session for the related PC user events.
 * execute sets up a PCUserViewInfoEVO for the trn_pc_user_detail table in the current database
 * with summary off, then lets the shared initLedgerViewConditionEVO fill in the view conditions.
 * It then records whether saved search conditions exist for the table and collects the ledger's
 * field names. Any failure in these steps returns ERR_TO_TOP with MSG_013 before the session is
 * updated.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

public class PCUserReferenceEvent extends SuperReferenceEvent {

    @Override
    public MessageInfo execute() {

        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        tableInfoEVO.setTableName("trn_pc_user_detail");

        PCUserViewInfoEVO pcUserViewInfoEVO = new PCUserViewInfoEVO();
        pcUserViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        pcUserViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        pcUserViewInfoEVO.setIsSummaryUsed(false);

        try {

            super.initLedgerViewConditionEVO(pcUserViewInfoEVO);

            // The shared setup reports problems by adding messages rather than throwing, so any
            // message stops execute before the session is written.
            if (!msg.getMessage().isEmpty()) {
                return msg;
            }

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }


        boolean isFilter = false;

        try {

            //check filter kind
            if (checkFilter(tableInfoEVO.getTableName())) {
                isFilter = true;
            }

        } catch (Exception ex) {

            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");

            return msg;
        }

        // Stored in the session so the list pages can show filter controls only when saved
        // conditions exist for this ledger.
        session.setAttribute("isFilter", isFilter);

        try {
            //get fields
            pcUserViewInfoEVO.setPCUserFieldSet(getPCUserFields());

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // The submit, reload, view and mail events all read this session attribute, so it has to
        // be set before any of them run.
        session.setAttribute("PCUserViewInfoEVO", pcUserViewInfoEVO);
        return msg;
    }

    /**
     * Collects the classification names of the trn_pc_user_detail ledger, leaving out the login ID
     * column; the set drops names that appear more than once.
     */
    private HashSet<String> getPCUserFields() throws Exception {

        VOList getVOList = null;
        LedgerDetailMVO ledgerDetailMVO = null;
        HashSet<String> getSet = new HashSet<String>();

        try {

            super.makeBridge(LedgerManager.class);

            getVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_pc_user_detail"));

            super.finish();

            for (int i = 0; i < getVOList.size(); i++) {

                ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(i);
                String strFieldName = ledgerDetailMVO.getClassificationName();

                // Compared on strFieldName, so a row with a null classification name throws and
                // ends in MSG_013.
                if (!strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)){
                    getSet.add(strFieldName);
                }
            }

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }

        return getSet;
    }

    /**
     * Returns true when at least one search condition is stored for the given ledger kind.
     */
    private boolean checkFilter(String p_strLedgerKind) throws Exception {

        boolean isFilter = false;

        try {

            SimpleVO paramMVO = new SimpleVO();
            paramMVO.setString(p_strLedgerKind);
            //call bridge
            super.makeBridge(SearchConditionManager.class);

            VOList getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);

            super.finish();

            if (getVOList.size() > 0) {
                isFilter = true;
            }

            return isFilter;

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }

    }
}
