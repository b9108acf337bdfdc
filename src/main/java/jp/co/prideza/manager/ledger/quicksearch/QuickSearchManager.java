/*
 * Builds quick-search results for one ledger. init copies the ledger kind, group id and display
 * mode from the init MVO into inherited fields, and the query methods read those fields, so init
 * must run first. getQuickSearchUserInfo passes the group, the mode and the current database name
 * to a DAO. getHistory visits each requested database and fetches the node's one-line record
 * through an inventory factory, producing one value row per database. It pairs those rows with a
 * header list from the view manager in a HistoryMVO, which it returns wrapped in a VOList.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryNetworkDeviceManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

public class QuickSearchManager extends QuickSearchFactory {

    /**
     * Returns this so calls can be chained; the fields it sets stay on the instance and are reused
     * by every later query on it.
     */
    @Override
    public QuickSearchManager init(QuickSearchInitMVO p_quickSearchInitMVO) {
        // メンバにセット
        ledgerName = p_quickSearchInitMVO.getLedgerKind();
        // グループ取得
        group_id = p_quickSearchInitMVO.getGroupID();
        xpModeType = p_quickSearchInitMVO.getXpModeDispStatus();
        return this;
    }

    public VOList getQuickSearchUserInfo () throws QueryRunnerException {
        VOList outVO = null;
        try {
            // The DAO instance is obtained through AssetInstance and registered against this
            // manager.
            QuickSearchDAO quickSearchDAO  = (QuickSearchDAO)AssetInstance.addAssetInstance(this,QuickSearchDAO.class);
            outVO = quickSearchDAO.getQuickSearchUserInfo(group_id, xpModeType, StaticObject.dbControl.getCurrentDBName());
        }catch (QueryRunnerException runnerExcption) {
            throw runnerExcption;
        }
        return outVO;
    }

    /**
     * Implementation of QuickSearchFactory getHistory
     */
    @Override
    public VOList getHistory(HistoryParameterMVO p_historyParameterMVO) throws QueryRunnerException, SQLSubmitCollectionException {
        VOList outVO = null;
        List<String> dbNameList = p_historyParameterMVO.getListDBName();
        String node = p_historyParameterMVO.getNode();
        try {
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
            BridgeInventoryManager bridgeInventoryManager = (BridgeInventoryManager) AssetInstance
                    .addAssetInstance(this, BridgeInventoryManager.class);
            // Holds one row list per entry of dbNameList, in the same order, including databases
            // that have no record for the node.
            List<List> dbValuesList = new ArrayList<>();

            // 各DBでOneLineを取得
            for (String dbTargetName : dbNameList) {
                VOList lstSeq;
                InventoryFactoryInitMVO factoryInitMVO  = new InventoryFactoryInitMVO();
                factoryInitMVO.setDBName(dbTargetName);
                factoryInitMVO.setGroupID(group_id);
                factoryInitMVO.setLedgerKind(ledgerName);
                // A fresh factory is initialised for each database with that database's name plus
                // the stored group and ledger, so each row comes from its own database.
                InventoryFactory inventoryFactory = bridgeInventoryManager.init(factoryInitMVO);
                lstSeq = inventoryFactory.getOneLineData(this.makeSimpleVO(node));
                // For this ledger the one-line result fetched just above is discarded and replaced
                // by network device data; the cast requires the bridge to return an
                // InventoryNetworkDeviceManager for this ledger, otherwise a ClassCastException is
                // thrown.
                if ("trn_network_device_info".equals(ledgerName)) {
                    InventoryNetworkDeviceManager inventoryNetworkDeviceManager = (InventoryNetworkDeviceManager) bridgeInventoryManager
                            .init(factoryInitMVO);
                    lstSeq = inventoryNetworkDeviceManager.getNetworkDeviceData(this.makeSimpleVO(node));
                }
                if (!lstSeq.isEmpty()) {
                    SequencedHashMap<String, String> seqOneLineData = this.getSequencedHashMapFromSimpleVO(lstSeq);
                    // Removing the entry at position 0 drops the leading column, matching the
                    // removal of the first header name further down.
                    seqOneLineData.remove(0);
                    List<String> valuesList = new ArrayList<>(seqOneLineData.size());
                    // Values are copied in the map's sequence order, so column order follows the
                    // order of the fetched record.
                    for (int k = 0; k < seqOneLineData.size(); k++) {
                        valuesList.add(seqOneLineData.getValue(k));
                    }
                    dbValuesList.add(valuesList);
                } else {
                    // A database with no row for the node still gets a row of empty strings, one
                    // per displayed header after the first of that database's view, so row positions stay aligned
                    // with dbNameList.
                    ViewKeyMVO keyMVO = new ViewKeyMVO();
                    keyMVO.setDBName(dbTargetName);
                    keyMVO.setGroupId(group_id);
                    keyMVO.setLedgerKindName(ledgerName);
                    List<String> listHeader = this
                            .getListFromSimpleVO(viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
                    List<String> valuesList = new ArrayList<>();
                    for (int i = 1; i < listHeader.size(); i++) {
                        valuesList.add("");
                    }
                    dbValuesList.add(valuesList);
                }
            }
            // Header names come from the current database's view, except for
            // "trn_security_report", which uses the main database. After the first header is
            // removed, a view with headers [A, B, C] gives [B, C], and a database with no record
            // contributes ["", ""].
            ViewKeyMVO keyMVO = new ViewKeyMVO();
            keyMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            if ("trn_security_report".equals(ledgerName)) {
                keyMVO.setDBName(StaticObject.dbControl.getMainDBName());
            }
            keyMVO.setGroupId(group_id);
            keyMVO.setLedgerKindName(ledgerName);
            @SuppressWarnings("unchecked")
            List<String> lstHeaderNames = this
                    .getListFromSimpleVO(viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
            lstHeaderNames.remove(0);
            HistoryMVO historyMVO = new HistoryMVO();
            historyMVO.setLstHeaderNames(lstHeaderNames);
            historyMVO.setListEntryValue(dbValuesList);
            // makeVOList wraps the HistoryMVO so the caller receives headers and rows together.
            outVO = this.makeVOList(historyMVO);
        } catch (QueryRunnerException runnerExcption) {
            throw runnerExcption;
        } catch (SQLSubmitCollectionException sqlSubmitCollectionException) {
            throw sqlSubmitCollectionException;
        }
        return outVO;
    }
}
