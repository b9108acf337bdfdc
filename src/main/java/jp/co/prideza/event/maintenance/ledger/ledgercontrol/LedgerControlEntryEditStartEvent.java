/*
 * Collects candidate entry names for the ledger item-definition keyword edit screen and stores
 * them, grouped by first character, in the session. The "type" request parameter picks the source:
 * "1" loads catalog app names through getGarbage, and any other value loads soft-other items
 * through getSoftOther. Each loader follows the same bridge order, makeBridge then execMethod then
 * finish, and then sorts the first SimpleVO of the result in place before turning it into a list.
 * execute then builds an index map from initial to names, plus a flat display list, and saves both
 * in a LedgerControlEntryEditEVO for the next screen.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>
 * クラス名 : 汎用台帳項目定義一覧のキーワード追加編集を行うイベント。<br>
 * 機能概要 : 汎用台帳項目定義一覧のキーワード追加編集を行うイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlEntryEditStartEvent extends ForwardEvent {

    /**
     * 処理を実行するメソッド。
     * 
     * 引数 なし。
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {
        // 処理種別
        String strType = super.getParameter("type");
        // エントリー配列
        ArrayList<String> lstEntry = new ArrayList<String>();
        // The comparison on the "type" parameter runs inside this try, so an absent parameter
        // fails here and takes the same MSG_013 path as a database error.
        try {
            // キーワード追加の場合
            if (strType.equals("1")) {
                // GARBAGE 列表示
                lstEntry = this.getGarbage();
            } else {
                // ソフトその他の項目表示
                lstEntry = this.getSoftOther();
            }
        } catch (Exception ex) {
            // 「システムエラーです。恐れ入りますが、窓口までご連絡ください。」
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        // Both error returns end before the session attribute is written, so
        // "LedgerControlEntryEditEVO" keeps whatever an earlier run stored there.
        if (lstEntry.isEmpty()) {
            // MSG_220：対象データが存在しません
            msg.addMessage("MSG_220");
            msg.setURL("ERR_TO_CLOSE");
            return msg;
        }
        
        // index => エントリー配列
        SequencedHashMap<String, ArrayList<String>> shmIndex = new SequencedHashMap<String, ArrayList<String>>();
        // Groups names by their initial while keeping the loaders' sort order inside each group;
        // for example Alpha, Beta, Apex gives one group holding Alpha and Apex and another holding
        // Beta.
        for (int i = 0; i < lstEntry.size(); i++) {
            // エントリー名
            String strEntry = lstEntry.get(i);
            // Only the soft-other source (type "0") has the prefix removed, and the stripped name
            // is the one that is grouped and shown. replaceFirst removes the first occurrence
            // wherever it appears, so "APLREG_Foo" becomes "Foo".
            if (strType.equals("0")) {
                strEntry = strEntry.replaceFirst("APLREG_", "");
            }
            // エントリーの名前で頭文字
            String strKashira = "";
            // An empty name keeps the key "", so all empty names fall into one shared group
            // instead of failing on substring.
            if (strEntry != null && strEntry.length() > 0) {
                // 頭文字
                strKashira = StringUtil.replaceUpperCase(strEntry.substring(0, 1));
            }
            // The first name seen for an initial creates that group's list; later names with the
            // same key append to the same list object held in the map.
            if (shmIndex.containsKey(strKashira)) {
                ArrayList<String> lstName = shmIndex.get(strKashira);
                lstName.add(strEntry);
            } else {
                ArrayList<String> lstName = new ArrayList<String>();
                lstName.add(strEntry);
                shmIndex.put(strKashira, lstName);
            }
        }
        // Flattens the groups in the order getValue(i) returns them, so names sharing an initial
        // stay next to each other in the display list.
        ArrayList<String> lstDispEntry = new ArrayList<String>();
        for (int i = 0; i < shmIndex.size(); i++) {
            lstDispEntry.addAll(shmIndex.getValue(i));
        }
        LedgerControlEntryEditEVO ledgerControlEntryEditEVO = new LedgerControlEntryEditEVO();
        ledgerControlEntryEditEVO.setType(strType);
        ledgerControlEntryEditEVO.setIndexMap(shmIndex);
        ledgerControlEntryEditEVO.setDispEntryList(lstDispEntry);
        // Type, index map and display list travel together so the next screen can render the index
        // and the entries from one object.
        session.setAttribute("LedgerControlEntryEditEVO", ledgerControlEntryEditEVO);
        return msg;
    }
    
    /**
     * GARBAGE のカタログ（ZUMOアプリ名）の一覧を表す。<br>
     * @return カタログ（ZUMOアプリ名）の一覧。
     * @exception Exception 全ての例外。
     */
    private ArrayList<String> getGarbage() throws Exception {
        // 取得されたリスト
        ArrayList<String> lstGet = new ArrayList<String>();

        // Loads catalog app names for the empty ledger kind and the fixed group ID through
        // ItemSetupManager, then removes duplicates and sorts before conversion.
        try {
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();

            itemSetupInitMVO.setLedgerKind("");
            itemSetupInitMVO.setGroupID("g0000000000");

            // 生成： ItemSetupManager
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);

            // 設定値をＤＢより取得（カタログ（ZUMOアプリ名）取得）
            VOList getVOList = super.execMethod("getCatalogAppNameList");

            // 切断：ItemSetupManager
            super.finish();
            // カタログ（ZUMOアプリ名）は重複しないように
            this.sortForCatalogList(getVOList);
            // Conversion runs after sortForCatalogList, because that method replaces the list
            // inside the first SimpleVO that getListFromVOList reads.
            lstGet = (ArrayList<String>) super.getListFromVOList(getVOList);
        } catch (Exception ex) {
            // Logs and rethrows the exception, so execute still sees the failure and shows
            // MSG_013.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
        return lstGet;
    }

    /**
     * ソフトその他項目一覧を取得する。<br>
     * @return ソフトその他項目一覧。
     * @exception Exception 全ての例外。
     */
    private ArrayList<String> getSoftOther() throws Exception {
        // 取得されたリスト
        ArrayList<String> getList = new ArrayList<String>();

        try {
            // The soft_other_info ledger is queried on the current database, summarised on the
            // catalog app name field in ascending order, with an empty extract map.
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // データベース識別名
            inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            // 帳簿種別。ソフトその他項目：soft_other_info
            inventoryFactoryInitMVO.setLedgerKind("soft_other_info");
            // グループＩＤ
            inventoryFactoryInitMVO.setGroupID("g0000000000");

            SummaryInitMVO summaryInitMVO = new SummaryInitMVO();

            // 集約フィールド カタログ（ZUMOアプリ名）：TRN_BASIC_CATALOG_APP_NAME
            summaryInitMVO.setSumField(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME);
            // 順序：昇順
            summaryInitMVO.setOrder("ASC");
            // 抽出マップ。
            summaryInitMVO.setMapExtract(new HashMap());

            // 生成、ブリッジクラス：BridgeInventoryManager
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

            // 指定したカタログテーブルからすべてのＺＵＭＯードアプリの一覧を取得
            VOList getVOList = super.execMethod("getSummary", summaryInitMVO);

            // 切断：BridgeInventoryManager
            super.finish();
            // Sorting the map inside the first SimpleVO must come before
            // getSequencedHashMapFromVOList reads it, or the names would arrive in database order.
            this.sortForSoftOtherList(getVOList);
            SequencedHashMap<String, String> getMap = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
            // sequence() on the sorted map supplies the returned list.
            getList = (ArrayList<String>) getMap.sequence();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
        return getList;
    }

    /**
     * 指定したリストを並び替える。<br>
     * 
     * 引数 ソート対象。 戻り値 なし。
     * 
     * @param sortList
     *            ソートリスト。
     */
    private void sortForCatalogList(VOList sortList) {
        // A null or empty result is left as it is, and getGarbage then converts it unchanged.
        if (sortList == null || sortList.size() == 0) {
            return;
        }
        
        // Names become map keys, so duplicates collapse; for example b, A, b yields only the two
        // keys b and A. The "dummy" value is never read.
        SequencedHashMap<String, String> map = new SequencedHashMap<String, String>();
        
        // Only the first SimpleVO in the VOList is sorted; any later objects are left as they are.
        SimpleVO simpleVo = (SimpleVO) sortList.getObject(0);
        List list = simpleVo.getList();
        for (Object obj : list) {
            String key = obj.toString();
            map.put(key, "dummy");
        }
        // 大文字と小文字を区別しないでソートする
        map.sortIgnoreCase();
        
        // ソートされた後のSequencedHashMapことリストができた
        Iterator it = map.iterator();
        
        // list.size() is only an upper bound on capacity, because duplicates have already been
        // dropped.
        List<String> entryList = new ArrayList<String>(list.size());

        while (it.hasNext()) {
            String entry = (String) it.next();
            entryList.add(entry);
        }
        // Writes the deduplicated, sorted list back into the same SimpleVO, which
        // getListFromVOList reads next.
        simpleVo.setList((ArrayList<String>)entryList);
        sortList.setObject(0, simpleVo);
    }
    
    /**
     * SoftOtherエントリ情報一覧をソートするメソッド。<br>
     * 
     * 引数 ソートリスト。<br>
     * 戻り値 なし。
     * 
     * @param sortList
     *            ソートリスト。
     */
    private void sortForSoftOtherList(VOList sortList) {
        // As with the catalog sort, an empty result is returned untouched.
        if (sortList == null || sortList.size() == 0) {
            return;
        }
        SimpleVO simpleVo = (SimpleVO) sortList.getObject(0);
        
        SequencedHashMap<String, String> targetMap = (SequencedHashMap<String, String>) simpleVo.getSequencedHashMap();
        // Sorts the first SimpleVO's map in place. setSequencedHashMap then stores the same map
        // object back into it.
        targetMap.sortIgnoreCase();
        
        // ソートされた後のSequencedHashMapを保存
        simpleVo.setSequencedHashMap(targetMap);
        sortList.setObject(0, simpleVo);
    }
}
