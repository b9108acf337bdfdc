/*
 * Builds the input candidate list for the field being edited in an extraction condition and stores
 * it on the session's ExtractInfoEditEVO. execute chooses the lookup from the edit context in the
 * session and the field name. The choice is a plain getSummary, or a getSummaryData call narrowed
 * to the application names of the matching item setup row, in either a ledger-setup edit or a
 * custom edit. Each lookup builds a bridge to BridgeInventoryManager, runs one method, finishes,
 * and returns the sequence of the resulting map. A failure anywhere returns MSG_013 with URL
 * ERR_TO_CLOSE and leaves the session unchanged.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.softwaredictionary.util.SamacUtil;

/**
 * 帳票抽出入力候補表示のイベントクラス.
 *
 */
public class InputCandidateEvent extends ForwardEvent {
    public InputCandidateEvent() {}

    @Override
    @SuppressWarnings("unchecked")
	public MessageInfo execute() {
        // Supplies the database name and ledger table name for every lookup below.
        LedgerViewConditionEVO ledgerViewConditionEVO = (LedgerViewConditionEVO) session
                .getAttribute("LedgerViewConditionEVO");

        LedgerSetupInfoEVO editLedgerSetupInfoEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");

        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
        // Any exception raised inside, including one rethrown by a lookup, turns into MSG_013 with
        // URL ERR_TO_CLOSE.
        try {
            ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO) session.getAttribute("ExtractInfoEditEVO");
            String strTargetField = extractInfoEditEVO.getFieldName();

            // A ledger-setup edit whose field is in this header-name list uses the plain summary.
            List<String> lstSamacHeader = SamacUtil.getSamacHeaderName();

            try {
            	ArrayList<String> lstVariety = null;
                // Branch order decides the lookup. With a ledger-setup edit present, the catalog
                // app name field or a listed header field uses getVariety. With neither edit
                // present, getVariety also runs. A ledger-setup edit with any other field and no
                // custom edit uses the ledger-setup getVarietyData. Every remaining case has a
                // custom edit and uses the custom overload. For example, with both edits present
                // and a listed header field, getVariety runs.
                if (editLedgerSetupInfoEVO != null && StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME.equals(strTargetField)) {
                	lstVariety = this.getVariety(ledgerViewConditionEVO, strTargetField);
                } else if (editLedgerSetupInfoEVO != null && lstSamacHeader.contains(strTargetField)) {
                	lstVariety = this.getVariety(ledgerViewConditionEVO, strTargetField);
                } else if (editLedgerSetupInfoEVO == null && customEditEVO == null) {
                	// 帳票編集ではなく、カスタマイズ編集でない
                	lstVariety = this.getVariety(ledgerViewConditionEVO, strTargetField);
                } else if (customEditEVO == null) {
                	// カスタマイズ編集でない
                	lstVariety = this.getVarietyData(ledgerViewConditionEVO, strTargetField, editLedgerSetupInfoEVO);
                } else {
                	// カスタマイズ編集
                	lstVariety = this.getVarietyData(ledgerViewConditionEVO, strTargetField, customEditEVO,
                			super.getNowManageSiteGroupID());
                }

                // List.remove(Object) drops only the first match, so at most one null and one
                // empty string are removed.
                lstVariety.remove(null);
                lstVariety.remove("");
                extractInfoEditEVO.setVarietyList(lstVariety);
            } catch (Exception ex) {
                // Rethrown so that the outer catch builds the error message.
                throw ex;
            }

            // Reached only when the lookup succeeded, so the candidate list is saved together with
            // the edit object.
            session.setAttribute("ExtractInfoEditEVO",
                    extractInfoEditEVO);
        } catch (Exception ex) {
            super.msg.setURL("ERR_TO_CLOSE");
            super.msg.addMessage("MSG_013");
            return super.msg;
        }

        return super.msg;
    }

    /**
     * 帳票抽出入力候補項目一覧を取得します.
     *
     * @param p_ledgerViewConditionEVO 帳票抽出条件情報
     * @param p_strExtractItem 抽出項目名
     * @return 帳票抽出候補項目一覧
     * @throws Exception 全ての例外
     */
    private ArrayList<String> getVariety(LedgerViewConditionEVO p_ledgerViewConditionEVO, String p_strExtractItem) throws Exception {
        // Builds the factory from the view condition's database and table, the current managed
        // site group, and the request's selectXpMode flag. It then asks for a summary on the
        // extract field using the system's quick-set order and an empty extract map.
        ArrayList<String> getList = new ArrayList();

        try {
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            // Boolean.valueOf gives true only for "true" in any letter case, so a missing
            // parameter means false.
            inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));
            SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
            summaryInitMVO.setSumField(p_strExtractItem);
            summaryInitMVO.setOrder(super.getSystemInfoMVO().getQuickSetOrder());
            summaryInitMVO.setMapExtract(new HashMap());
            // makeBridge, execMethod and finish run in that order. If execMethod throws, finish is
            // skipped and the exception is logged and rethrown to execute.
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = super.execMethod("getSummary", summaryInitMVO);
            super.finish();
            SequencedHashMap<String, String> getMap = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
            // The list returned is the sequence of the map built from the VOList, in the order the
            // map holds it.
            getList = (ArrayList) getMap.sequence();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return getList;
    }

    /**
     * 帳票抽出入力候補項目一覧を取得します.
     *
     * @param p_ledgerViewConditionEVO 帳票抽出条件情報
     * @param p_strExtractItem 抽出項目名
     * @param p_ledgerSetupInfoEVO 帳票設定情報
     * @return 帳票抽出候補項目一覧
     * @throws Exception 全ての例外
     */
    private ArrayList<String> getVarietyData(LedgerViewConditionEVO p_ledgerViewConditionEVO, String p_strExtractItem,
    		LedgerSetupInfoEVO p_ledgerSetupInfoEVO) throws Exception {
        ArrayList<String> getList = new ArrayList();
        ArrayList<String> lstApp = new ArrayList();

        // Takes the app-name list of the first item setup whose classification equals the extract
        // field. If none matches, an empty list is sent.
        for(int i = 0; i < p_ledgerSetupInfoEVO.getItemSetupEVOList().size(); ++i) {
            ItemSetupEVO itemSetupEVO = p_ledgerSetupInfoEVO.getItemSetupEVOList().get(i);
            if (p_strExtractItem.equals(itemSetupEVO.getClassification())) {
                lstApp = itemSetupEVO.getAppNameList();
                break;
            }
        }

        try {
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
            summaryInitMVO.setSumField(p_strExtractItem);
            summaryInitMVO.setOrder(super.getSystemInfoMVO().getQuickSetOrder());
            summaryInitMVO.setMapExtract(new HashMap());
            // Unlike getVariety, this passes the app list and the ledger setup's table name to
            // getSummaryData, and no XP mode flag is set on the factory.
            summaryInitMVO.setLstApp(lstApp);
            summaryInitMVO.setM_strLedgerKindName(p_ledgerSetupInfoEVO.getTableName());
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = super.execMethod("getSummaryData", summaryInitMVO);
            super.finish();
            SequencedHashMap<String, String> getMap = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
            getList = (ArrayList)getMap.sequence();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return getList;
    }

    /**
     * カスタマイズ編集の入力候補作成です
     *
     * @param p_ledgerViewConditionEVO 帳票抽出条件情報
     * @param p_strExtractItem 抽出項目名
     * @param p_CustomEditEVO カスタマイズ編集情報
     * @param p_strGroupID グループID
     * @return 帳票抽出候補項目一覧
     * @throws Exception 全ての例外
     */
    private ArrayList<String> getVarietyData(LedgerViewConditionEVO p_ledgerViewConditionEVO, String p_strExtractItem,
    		CustomEditEVO p_CustomEditEVO, String p_strGroupID) throws Exception {
        ArrayList<String> getList = new ArrayList();
        ArrayList<String> lstApp = new ArrayList();

        // Same first-match search as the ledger-setup overload, but over the custom edit's detail
        // list.
        for(int i = 0; i < p_CustomEditEVO.getDetailList().size(); ++i) {
            ItemSetupEVO itemSetupEVO = p_CustomEditEVO.getDetailList().get(i);
            if (p_strExtractItem.equals(itemSetupEVO.getClassification())) {
                lstApp = itemSetupEVO.getAppNameList();
                break;
            }
        }

        try {
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
            summaryInitMVO.setSumField(p_strExtractItem);
            summaryInitMVO.setOrder(super.getSystemInfoMVO().getQuickSetOrder());
            summaryInitMVO.setMapExtract(new HashMap());
            summaryInitMVO.setLstApp(lstApp);
            // The ledger kind name comes from the custom edit's table info. The group ID is also
            // set on the summary request, and execute passes the same getNowManageSiteGroupID
            // value that the factory gets.
            summaryInitMVO.setM_strLedgerKindName(p_CustomEditEVO.getTableInfoEVO().getTableName());
            summaryInitMVO.setGroupID(p_strGroupID);
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = super.execMethod("getSummaryData", summaryInitMVO);
            super.finish();
            SequencedHashMap<String, String> getMap = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
            getList = (ArrayList)getMap.sequence();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return getList;
    }

}
