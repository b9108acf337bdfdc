/*
 * Runs a DB data comparison for the ledgers chosen in a DiffDataInfoEVO and reshapes the result
 * for the screen. getDiffDataResult looks up both target DBs in the history map by name. It packs
 * their types and update indexes, the per-ledger table, ID and field lists, the group ID and the
 * session IDs into a DiffDataSearchMVO. It then calls getResultDiffDataSearch through a Bridge on
 * the request's connection. The returned map, keyed by manager key and then by ledger ID, becomes
 * a manager key list plus a nested map of value pairs. When the commit flag is set, each manager's
 * map is serialized and inserted under the session ID and manager key. The finally block releases
 * instances registered on the connection, whether or not an error occurred.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultDetailEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDirectSearchOneDataMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ResultDiffDataSearchMVO;

/**
 * DBから抽出したデータの比較結果を、DiffDataResultEVOに格納するクラスです。<p/>
 */
public class DiffDataResultUtilFromDB {

    /**
     * DBデータの抽出・比較を行い、比較結果格納画面情報を取得します。<p/>
     *
     * @param p_diffDataInfoEVO DB比較指示格納画面情報
     * @param p_req リクエスト
     * @param p_nowManageSiteGroupID 現在のマネージャーグループID
     * @param p_nowSessionIDList 現在のセッションIDリスト
     * @param p_isDataCommit データコミットフラグ
     * @return 比較結果格納画面情報
     * @throws Exception 比較結果取得例外
     */
    public DiffDataResultEVO getDiffDataResult(DiffDataInfoEVO p_diffDataInfoEVO, HttpServletRequest p_req,
            String p_nowManageSiteGroupID, List<String> p_nowSessionIDList, boolean p_isDataCommit) throws Exception {

        // 格納するための画面情報を生成
        DiffDataResultEVO diffDataResultEVO = new DiffDataResultEVO();
        // con is declared outside the try so the finally block can pass it to
        // destroyConnectionInstance; if the try fails before it is assigned, null is passed.
        Connection con = null;
        try {
            // getSession(false) does not create a session, so an existing one is required;
            // session.getId() is called later without a null check.
            HttpSession session = p_req.getSession(false);

            // DBコネクションを取得
            con = (Connection)p_req.getAttribute("RequestEventConnection");

            // 現在の比較対象DB１の情報取得
            DBHistoryInfoEVO historyInfoEVO_1 = p_diffDataInfoEVO.getAllHistoryInfoEVO(). getAll().
                    get(p_diffDataInfoEVO.getTargetDBName_1());
            // 現在の比較対象DB２の情報取得
            DBHistoryInfoEVO historyInfoEVO_2 = p_diffDataInfoEVO.getAllHistoryInfoEVO().getAll().
                    get(p_diffDataInfoEVO.getTargetDBName_2());

            // 比較対象
            ItemSetupEVO itemSetupEVO = null;
            // 比較対象テーブル名
            ArrayList<String> lstTableName = new ArrayList<String>();
            // 比較対象台帳ID
            ArrayList<String> lstLedgerID = new ArrayList<String>();
            // 比較対象項目名
            ArrayList<String> lstFieldName = new ArrayList<String>();

            // The three lists are filled in the same loop, so index i in each refers to the same
            // ledger. For example, the second ledger's table, ID and field all sit at index 1.
            for (int i = 0;i < p_diffDataInfoEVO.getItemSetupEVOList().size();i ++) {
                itemSetupEVO = p_diffDataInfoEVO.getItemSetupEVOList().get(i);
                // テーブル名を保持
                lstTableName.add(itemSetupEVO.getLedgerKindName());
                // 台帳IDを保持
                lstLedgerID.add(itemSetupEVO.getLedgerId());
                // 該当項目を保持
                lstFieldName.add(itemSetupEVO.getClassification());
            }

            DiffDataSearchMVO diffDataSearchMVO = new DiffDataSearchMVO();
            // DBタイプ－１
            diffDataSearchMVO.setDBType1(historyInfoEVO_1.getDBType());
            // DBタイプ－２
            diffDataSearchMVO.setDBType2(historyInfoEVO_2.getDBType());
            // 更新順序－１
            diffDataSearchMVO.setUpdateIndex1(historyInfoEVO_1.getIndex());
            // 更新順序－２
            diffDataSearchMVO.setUpdateIndex2(historyInfoEVO_2.getIndex());
            // グループID
            diffDataSearchMVO.setGroupID(p_nowManageSiteGroupID);
            // テーブル名リスト
            diffDataSearchMVO.setLedgerKindName(lstTableName);
            // 台帳IDリスト
            diffDataSearchMVO.setLedgerID(lstLedgerID);
            // 該当項目リスト
            diffDataSearchMVO.setClassificationName(lstFieldName);
            // セッションＩＤ
            diffDataSearchMVO.setSessionID(session.getId());
            // 有効セッションＩＤリスト
            diffDataSearchMVO.setSessionIDList(p_nowSessionIDList);

            // DBデータ比較結果取得
            Bridge bridge = new Bridge(con,DiffDataSearchManager.class);
            // The manager receives both DB identities and the ledger lists in one call and returns
            // its result wrapped in a VOList.
            VOList getVOList = bridge.execMethod("getResultDiffDataSearch",diffDataSearchMVO);

            SimpleVO simpleVO = null;
            // マネージャーキー
            ArrayList<String> lstManagerKey = null;
            // 値取得保持
            HashMap<String, ResultDiffDataSearchMVO> shmValue = null;
            // 台帳ID保持
            String strLedgerID = "";
            // 各台帳ＩＤ－比較結果
            HashMap<String, DiffDataResultDetailEVO> hmDiffDataResultDetailEVO = null;
            // 各マネージャーキー－各台帳ＩＤ－比較結果
            HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = null;
            // 比較結果MVO
            ResultDiffDataSearchMVO resultDiffDataSearchMVO = null;
            // 比較結果EVO
            DiffDataResultDetailEVO diffDataResultDetailEVO = null;
            // The result map starts empty, so a null VOList still produces an empty manager list
            // and detail map.
            TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>> shmResult = new TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>>();

            // Only the first element is used. If it is not a SimpleVO, the map is taken from a
            // freshly created SimpleVO instead.
            if(getVOList != null) {
                simpleVO = new SimpleVO();
                if(!getVOList.isEmpty()) {
                    Object obj = getVOList.getObject(0);
                    if (obj != null && obj instanceof SimpleVO) {
                        simpleVO = (SimpleVO)obj;
                    }
                }
                // This is an unchecked cast: the map the manager returns must really be a TreeMap
                // of manager key to a HashMap of ledger ID to result.
                shmResult = (TreeMap)simpleVO.getMap();
            }

            // マネージャーキーリスト生成
            lstManagerKey = new ArrayList<String>();
            // 各マネージャーキー－各台帳ＩＤ－比較結果生成
            hmDetail = new HashMap<String, HashMap<String, DiffDataResultDetailEVO>>();

            // TreeMap keys come out in ascending order, so lstManagerKey is sorted; for example,
            // keys "B" and "A" give the list ["A", "B"].
            Iterator itShmResult = shmResult.keySet().iterator();
            String strKey = "";
            while (itShmResult.hasNext()) {
                strKey = (String)itShmResult.next();
                shmValue = (HashMap)shmResult.get(strKey);

                // マネージャーキーを保持
                lstManagerKey.add(strKey);
                // 各台帳ＩＤ－比較結果生成
                hmDiffDataResultDetailEVO = new HashMap<String, DiffDataResultDetailEVO>();

                // The inner HashMap has no defined order, but each result is stored again by
                // ledger ID, so the order does not matter.
                Iterator itShmValue = shmValue.keySet().iterator();
                while (itShmValue.hasNext()) {
                    strLedgerID = (String)itShmValue.next();
                    resultDiffDataSearchMVO = shmValue.get(strLedgerID);
                    // Only the two DB values are carried over from each search result into the
                    // detail EVO.
                    diffDataResultDetailEVO = new DiffDataResultDetailEVO();
                    // 比較元DBの値
                    diffDataResultDetailEVO.setValue1(resultDiffDataSearchMVO.getDBValue1());
                    // 比較先DBの値
                    diffDataResultDetailEVO.setValue2(resultDiffDataSearchMVO.getDBValue2());
                    hmDiffDataResultDetailEVO.put(strLedgerID, diffDataResultDetailEVO);
                }
                // Each manager key maps to its own new ledger map, so the detail maps of different
                // managers are never shared.
                hmDetail.put(strKey, hmDiffDataResultDetailEVO);
            }

             // マネージャーキーリスト
            diffDataResultEVO.setManagerKeyList(lstManagerKey);
             // 各マネージャーキー－各台帳ＩＤ－比較結果
            diffDataResultEVO.setDetailMap(hmDetail);

             // コミット時、取得したデータをDBへ格納する
            if (p_isDataCommit) {
                // With commit set, each manager's ledger map is serialized to bytes and stored,
                // one insert per manager key; three keys mean three insert calls.
                byte[] val = null;
                DiffDirectSearchOneDataMVO oneDataMVO = null;
                HashMap<String, DiffDataResultDetailEVO> map = null;
                for (String managerKey : lstManagerKey) {
                    // 各台帳ＩＤ－比較結果
                    map = (HashMap)diffDataResultEVO.getDetailMap().get(managerKey);
                    // バイト配列へ変換する
                    val = IOUtil.convertObjectToByteArray(map);

                    // Each record is keyed by this session's ID and the manager key, so results
                    // from different sessions are kept apart.
                    oneDataMVO = new DiffDirectSearchOneDataMVO();
                    // セッションＩＤ
                    oneDataMVO.setSessionID(session.getId());
                    // マネージャーキー
                    oneDataMVO.setManagerKey(managerKey);
                    // 値
                    oneDataMVO.setData(val);
                    // 各セッションの各マネージャーキーの各台帳の比較結果を格納する
                    bridge.execMethod("insertDiffDirectSearchData", oneDataMVO);
                }

                // ブリッジ解放
                bridge.finish();
            }
        } catch (Exception ex) {
            // The error is logged and rethrown; the finally block below still releases the
            // connection instances.
            Logger.error(this, ex.toString(), ex);
            throw ex;
        } finally {
            // コミットせずにコネクションに登録したインスタンスを開放する
            AssetInstance.destroyConnectionInstance(con);
        }
        return diffDataResultEVO;
    }
}
