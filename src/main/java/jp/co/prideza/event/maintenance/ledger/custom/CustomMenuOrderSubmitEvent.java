/*
 * Applies the order chosen on the order-editing screen to the custom ledgers of the current
 * managed site group. It rebuilds the session TableListEVO's entries in the key order held in
 * EditOrderEditInfoEVO. It then deletes all stored custom ledgers for the group and re-inserts the
 * rebuilt entries with fresh indexes, then refreshes menu information. The outcome goes to the
 * request as SubmitResultEVO, and the order data is removed from session.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;

/**
 * 情報の順番変更を行うイベントクラスです。
 * 
 *
 */
public class CustomMenuOrderSubmitEvent extends ForwardEvent {

    /**
     * コンストラクタです。
     */
    public CustomMenuOrderSubmitEvent() {
    }

    /**
     * 情報の順番変更を行うメソッドです。
     * 
     * @return メッセージ情報。
     */
    public MessageInfo execute() {

        // TableListEVOを取得する。
        TableListEVO customTableListEVO = (TableListEVO) this.session.getAttribute("TableListEVO");

        // 並び変えた後の情報を取得する。
        OrderEditInfoEVO editOrderEditInfoEVO = (OrderEditInfoEVO) this.session.getAttribute("EditOrderEditInfoEVO");
        // Both session attributes must be present, as written by the order-edit event; otherwise a
        // NullPointerException is thrown here, outside any catch.
        ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = editOrderEditInfoEVO.getOrderEditDetailEVOList();
        // もともとのデータを取得する。
        SequencedHashMap<String, TableInfoEVO> shmNowTableInfoEVO = customTableListEVO.getTableInfoMap();
        SequencedHashMap<String, TableInfoEVO> shmNewTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
        // For each key in order, the inner loop compares it with the current map's entries and
        // moves the first match into the new map, keyed by table name. A moved entry is removed
        // from the current map, so it can't be matched twice, and an entry never matched is left
        // out of the new map.
        for (int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
            // キーを取得する。
            String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();
            for (int j = 0; j < shmNowTableInfoEVO.size(); j++) {
                if (strKey.equals((shmNowTableInfoEVO.get(j)))) {
                    TableInfoEVO tableInfoEVO = shmNowTableInfoEVO.remove(j);
                    shmNewTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
                    break;
                }
            }
        }

        // 結果を格納するEVOクラスを作成する。
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // 並び替えの実行
        try {
            // Result true is set only after updateDB returns. If refreshMenuInfo then fails, the
            // event goes straight to SYSTEM_ERR, skipping the session cleanup and SubmitResultEVO
            // below, though the database changes are already made.
            this.updateDB(shmNewTableInfoEVO);
            submitResultEVO.setResult(true);
            try {
                // Menu情報の更新。
                this.refreshMenuInfo();
            } catch (Exception ex) {
                this.msg.setURL("SYSTEM_ERR");
                return this.msg;
            }
        } catch (Exception ex) {
            // A database failure is reported only through result false; updateDB has already
            // logged it.
            submitResultEVO.setResult(false);
        }

        // セッションからEditOrderEditInfoEVOを削除する。
        this.session.removeAttribute("EditOrderEditInfoEVO");

        // 処理結果を設定する。
        this.request.setAttribute("SubmitResultEVO", submitResultEVO);

        return this.msg;
    }

    /**
     * DB登録を行うメソッドです。
     * 
     * @param p_shmTableListEVO
     *            テーブル情報。
     * @return 成功時はtrue。
     * @throws Exception
     *             例外。
     */
    private boolean updateDB(SequencedHashMap<String, TableInfoEVO> p_shmTableListEVO) throws Exception {
        // Every custom ledger of the current group is deleted first, then one CustomLedgerMVO is
        // inserted per entry in map order. The stored order is therefore exactly the rebuilt
        // map's, and entries left out of it are gone after the call.
        try {
            super.makeBridge(CustomLedgerManager.class);

            SimpleVO simpleVO = super.getSimpleVO(super.getNowManageSiteGroupID());
            super.execMethod("deleteCustomLedgerByGroupID", simpleVO);

            // Indexes start at 1 and rise by one per entry, so three entries get 1, 2 and 3.
            int intNewIndex = 1;

            TableInfoEVO tableInfoEVO;
            CustomLedgerMVO customLedgerMVO;

            int i = 0;
            while (i < p_shmTableListEVO.size()) {
                tableInfoEVO = p_shmTableListEVO.getValue(i);

                customLedgerMVO = new CustomLedgerMVO();
                customLedgerMVO.setGroupID(super.getNowManageSiteGroupID());
                customLedgerMVO.setIndex(intNewIndex);
                customLedgerMVO.setLedgerKindName(tableInfoEVO.getTableName());
                // The before and current ledger kind names are both the table name, since
                // reordering keeps names unchanged.
                customLedgerMVO.setBeforeLedgerKindName(tableInfoEVO.getTableName());
                customLedgerMVO.setCustomName(tableInfoEVO.getTableTitle());
                customLedgerMVO.setDescription(tableInfoEVO.getDescription());
                super.execMethod("insertCustomLedgerMVO", customLedgerMVO);

                i++;
                intNewIndex++;
            }

            // finish() runs only after the delete and all inserts succeed. Any exception skips it,
            // is logged with COMMON_MSG_01 and the class name, and is rethrown to execute, so true
            // is returned only on this path.
            super.finish();

            return true;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
