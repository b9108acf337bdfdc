/*
 * Runs a multi-condition registration-info search and stores its results in the session for
 * display. execute takes the target database from EntrySearchInfoEVO and the conditions from
 * EntrySearchDirectInfoEVO. getResultEnd packs every condition into one ExecEntrySearchMVO, calls
 * EntrySearchManager through the bridge and sorts the returned keys with sortForIndexList. It then
 * groups the keys by a leading prefix whose length depends on the system's management-key type.
 * execute flattens those groups into a KeyInfoListEVO under IndexKeyList and keeps the grouped
 * result under EntrySearchResultEVO, while getResult builds the same grouping from a single
 * condition.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchResultEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;
import jp.co.prideza.manager.ledger.base.entrysearch.ExecEntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.ResultExecEntrySearchMVO;
import jp.co.prideza.manager.system.SystemInfoMVO;

/**
 * 登録情報検索の条件指定モード検索実行イベント。
 */
public class EntrySearchDirectSubmitEvent extends ForwardEvent {

    /**
     * リクエスト処理を実装。
     * 
     * @return MessageInfo エラーメッセージ・イベント送信
     */
    @Override
    public MessageInfo execute() {

        // 登録情報検索条件EVO取得
        EntrySearchInfoEVO entrySearchInfoEVO = (EntrySearchInfoEVO) session.getAttribute("EntrySearchInfoEVO");

        // 条件指定モードEVO
        EntrySearchRegularInfoEVO entrySearchQuickInfoEVO = (EntrySearchRegularInfoEVO) session
                .getAttribute("EntrySearchDirectInfoEVO");

        // チェック用リスト
        ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = entrySearchQuickInfoEVO.getEntrySearchInfoEVOList();
        // 先頭に対象DB情報をセット
        lstEntrySearchInfoEVO.get(0).setTargetDBHistoryInfoEVO(entrySearchInfoEVO.getTargetDBHistoryInfoEVO());

        // 検索の場合の処理
        EntrySearchResultEVO entrySearchResultEVO;
        // Only the first condition carries the target database, set just above, and getResultEnd
        // reads the database name from it, so the list must hold at least one condition. Any
        // failure in the search, already logged by getResultEnd, ends the request with MSG_013 and
        // the ERR_TO_TOP route.
        try {
            // 台帳種別が終点側
            entrySearchResultEVO = getResultEnd(lstEntrySearchInfoEVO);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 先頭字リスト作成
        SequencedHashMap<String, List<String>> shmIndex = entrySearchResultEVO.getIndexMap();
        // Flattens the grouped keys into one list, walking groups in map order and keys in group
        // order: groups A=[a1,a2] and B=[b1] give a1, a2, b1. Each KeyInfoEVO carries only the
        // manager key.
        ArrayList<KeyInfoEVO> lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();
        for (int i = 0; i < shmIndex.size(); i++) {
            List<String> lst = shmIndex.getValue(i);

            for (int j = 0; j < lst.size(); j++) {
                KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
                keyInfoEVO.setManagerKey(lst.get(j));
                lstKeyInfoEVO.add(keyInfoEVO);

            }

        }
        // IndexKeyList holds the keys in grouped order, while EntrySearchResultEVO keeps the
        // groups themselves together with the values and titles.
        KeyInfoListEVO keyInfoListEVO = new KeyInfoListEVO();
        keyInfoListEVO.setKeyInfoListEVO(lstKeyInfoEVO);

        // セッション保持（かな順）
        session.setAttribute("IndexKeyList", keyInfoListEVO);
        // セッション保持（条件id順）
        session.setAttribute("EntrySearchResultEVO", entrySearchResultEVO);

        return msg;
    }

    /**
     * 登録情報検索条件から検索を実行し、その結果を返却する(台帳種別が終点側)
     * 
     * @param p_lstEntrySearchInfoEVO 登録情報検索条件EVOのリスト
     * @return 検索結果EVO
     * @throws Exception SystemException
     */
    private EntrySearchResultEVO getResultEnd(ArrayList<EntrySearchInfoEVO> p_lstEntrySearchInfoEVO) throws Exception {

        // 検索結果EVO
        EntrySearchResultEVO entrySearchResultEVO = new EntrySearchResultEVO();

        try {
            // 登録情報検索実行MVO
            ExecEntrySearchMVO execEntrySearchMVO = new ExecEntrySearchMVO();
            execEntrySearchMVO.setGroupID(super.getNowManageSiteGroupID());
            // The database name comes from the first condition only; execute places the target
            // database there before calling.
            execEntrySearchMVO.setDbName(p_lstEntrySearchInfoEVO.get(0).getTargetDBHistoryInfoEVO().getDBName());

            // Conditions travel as parallel lists on one MVO. Slot i of each list holds the i-th
            // condition's free-input flag, partial-hit flag, item name, value-check flag, value
            // and operator, so each list gains exactly one entry per condition to stay aligned.
            for (int i = 0; i < p_lstEntrySearchInfoEVO.size(); i++) {

                EntrySearchInfoEVO entrySearchInfoEVO = p_lstEntrySearchInfoEVO.get(i);

                // あいまい検索チェックフラグ
                execEntrySearchMVO.getLstFreeInputCheck().add(i, Boolean.valueOf(entrySearchInfoEVO.isFreeInputCheck()));
                // 部分一致フラグ
                execEntrySearchMVO.getLstPartialHit().add(i, Boolean.valueOf(entrySearchInfoEVO.isPartialHit()));

                // 項目名
                if (entrySearchInfoEVO.isFreeInputCheck()) {
                    // When free input is checked, the typed text takes the place of the selected
                    // item name in the name list.
                    execEntrySearchMVO.getLstEntryName().add(i, entrySearchInfoEVO.getFreeInput());
                } else {
                    execEntrySearchMVO.getLstEntryName().add(i, entrySearchInfoEVO.getEntryName());

                }

                // 値チェックフラグ
                execEntrySearchMVO.getLstValueCheck().add(i, Boolean.valueOf(entrySearchInfoEVO.isValueCheck()));

                // 値
                execEntrySearchMVO.getLstValue().add(i, entrySearchInfoEVO.getValue());

                // 演算子
                execEntrySearchMVO.getLstOperatorSelect().add(i, entrySearchInfoEVO.getOperatorSelect());

            }

            // The bridge is opened for EntrySearchManager, the manager method is invoked by name
            // with the MVO, and the bridge is finished before the result is processed.
            super.makeBridge(EntrySearchManager.class);
            VOList getVOList = super.execMethod("getResultExecEntrySearchEnd", execEntrySearchMVO);
            super.finish();

            // 管理キーでソート
            sortForIndexList(getVOList);

            // With a null or empty result, the method returns an EntrySearchResultEVO with none of
            // its fields set here. Otherwise only the first returned object is read.
            if (getVOList != null && !getVOList.isEmpty()) {

                ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO) getVOList.getObject(0);

                // システム情報取得
                SystemInfoMVO systemInfoMVO = super.getSystemInfoMVO();

                // 管理キー種別
                String strNowKey = systemInfoMVO.getManagerKeyInfoMVO().getManagerKey();

                // 結果リスト
                List<String> lstKey = resultExecEntrySearchMVO.getLstNodeAbsolute();
                // 結果構造リスト
                HashMap<String, String> hmValue = resultExecEntrySearchMVO.getLstResultExecEntrySearch();
                ArrayList<String> lstStrTableTitle = new ArrayList<String>();
                ArrayList<String> lstStrFieldName = new ArrayList<String>();

                // Table titles and field names are copied pairwise from two parallel lists. The
                // loop runs over the display-name list, so the classification list needs at least
                // as many entries.
                for (int i = 0; i < resultExecEntrySearchMVO.getLstLedgerDispName().size(); i++) {

                    lstStrTableTitle.add(i, resultExecEntrySearchMVO.getLstLedgerDispName().get(i));
                    lstStrFieldName.add(i, resultExecEntrySearchMVO.getLstClassificationName().get(i));

                }

                // 台帳種別名
                String strQuickTableName = resultExecEntrySearchMVO.getLedgerKindName();

                int intIndexLen = 0;
                int intReturnIndex = 0;
                // The management-key type sets the prefix length used for grouping and the
                // returnIndex stored on the result: NetLocalName 1/25, MacAddress 6/9, PCID 2/10,
                // MyIPAddress -1/7, any other type 1/20. The -1 serves only to select the IP
                // branch below.
                if (strNowKey.equals("NetLocalName")) {
                    intIndexLen = 1;
                    intReturnIndex = 25;
                } else if (strNowKey.equals("MacAddress")) {
                    intIndexLen = 6;
                    intReturnIndex = 9;
                } else if (strNowKey.equals("PCID")) {
                    intIndexLen = 2;
                    intReturnIndex = 10;
                } else if (strNowKey.equals("MyIPAddress")) {
                    // インデックスは使用しないためダミーの値をセットする
                    intIndexLen = -1;
                    intReturnIndex = 7;
                } else {
                    intIndexLen = 1;
                    intReturnIndex = 20;
                }

                // 順序を保持したマップ
                SequencedHashMap<String, List<String>> shmIndex = new SequencedHashMap<String, List<String>>();

                // 先頭字セット処理
                for (int i = 0; i < lstKey.size(); i++) {
                    // Each key joins the group of its prefix. An existing group gets the key
                    // appended, while a new prefix starts a group at the end of the map, so group
                    // order follows each prefix's first appearance among the keys as sorted by
                    // sortForIndexList.
                    String strKey = lstKey.get(i);
                    String strKashira = "";

                    // 先頭字セット
                    // intIndexLenが0以下の場合（IPアドレスのみ）は、IPアドレスの頭3つを切り出す
                    if (intIndexLen > 0) {
                        // For a positive length, the prefix is the key's first intIndexLen
                        // characters: PCID key 1234 gives 12 before StringUtil.replaceUpperCase. A
                        // key shorter than that length is used whole.
                        if (strKey.length() >= intIndexLen) {
                            // マック・グループの場合
                            strKashira = StringUtil.replaceUpperCase(strKey.substring(0, intIndexLen));
                        } else {
                            // 上記以外の場合
                            strKashira = StringUtil.replaceUpperCase(strKey);
                        }
                    } else {
                        if (CheckUtil.isIPAddress(strKey)) {
                            String straryIP[] = strKey.split("\\.");
                            strKashira = straryIP[0] + "." + straryIP[1] + "." + straryIP[2];
                        } else if (strKey.length() >= 6) {
                            // マック・グループの場合
                            strKashira = StringUtil.replaceUpperCase(strKey.substring(0, 6));
                        } else {
                            // 上記以外の場合
                            strKashira = StringUtil.replaceUpperCase(strKey);
                        }

                    }

                    // 先頭字が存在する場合
                    if (shmIndex.containsKey(strKashira)) {
                        List<String> lstName = shmIndex.get(strKashira);
                        lstName.add(strKey);
                    } else {
                        // 存在しない場合
                        List<String> lstName = new ArrayList<String>(0);
                        lstName.add(strKey);
                        shmIndex.put(strKashira, lstName);
                    }
                }

                // The total is the number of returned keys, not the number of groups.
                entrySearchResultEVO.setTotalCount(lstKey.size());
                entrySearchResultEVO.setReturnIndex(intReturnIndex);
                entrySearchResultEVO.setIndexMap(shmIndex);
                entrySearchResultEVO.setValueMap(hmValue);
                entrySearchResultEVO.setLstTableTitle(lstStrTableTitle);
                entrySearchResultEVO.setLstFieldName(lstStrFieldName);

                // キーアラートがある場合のみ設定
                if (resultExecEntrySearchMVO.getLstResultKeyAlert().size() > 0) {
                    // Key alerts are copied only when the list is non-empty; with none, the result
                    // keeps whatever keyAlert EntrySearchResultEVO starts with.
                    entrySearchResultEVO.setKeyAlert(resultExecEntrySearchMVO.getLstResultKeyAlert());
                }

                entrySearchResultEVO.setQuickTableName(strQuickTableName);
                // メール連携取込があるかどうか
                entrySearchResultEVO.setIsMailSend(systemInfoMVO.getMailSetFlg());
            }

        } catch (Exception ex) {
            // The exception is logged and rethrown unchanged, leaving the caller to choose the
            // error route.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }

        return entrySearchResultEVO;
    }

    /**
     * 登録情報検索条件から検索を実行し、その結果を返却する。
     * 
     * @param p_entrySearchInfoEVO 登録情報検索条件VO
     * @return 検索結果EVO
     * @throws Exception SystemException
     */
    private EntrySearchResultEVO getResult(EntrySearchInfoEVO p_entrySearchInfoEVO) throws Exception {

        // 検索結果EVO
        EntrySearchResultEVO entrySearchResultEVO = new EntrySearchResultEVO();

        try {
            // 登録情報検索実行MVO
            ExecEntrySearchMVO execEntrySearchMVO = new ExecEntrySearchMVO();
            // Single-condition variant. The database, the item name and, only when value checking
            // is on, the value and a match flag go into scalar fields rather than per-condition
            // lists.
            execEntrySearchMVO.setGroupID(super.getNowManageSiteGroupID());
            execEntrySearchMVO.setDbName(p_entrySearchInfoEVO.getTargetDBHistoryInfoEVO().getDBName());
            execEntrySearchMVO.setEntryName(p_entrySearchInfoEVO.getEntryName());

            if (p_entrySearchInfoEVO.isValueCheck()) {
                execEntrySearchMVO.setValue(p_entrySearchInfoEVO.getValue());
                // The match flag is the inverse of partial hit, so with partial hit off an exact
                // match is requested. Without value checking the value is sent as null and the
                // flag is left unset.
                execEntrySearchMVO.setMatchFlg(!p_entrySearchInfoEVO.isPartialHit());
            } else {
                execEntrySearchMVO.setValue(null);
            }

            super.makeBridge(EntrySearchManager.class);
            // Calls getResultExecEntrySearch instead of the multi-condition method. The grouping
            // below repeats getResultEnd's, but it stores a single table title and field name and
            // copies no key alert.
            VOList getVOList = super.execMethod("getResultExecEntrySearch", execEntrySearchMVO);
            super.finish();

            // 管理キーでソート
            sortForIndexList(getVOList);

            if (getVOList != null && !getVOList.isEmpty()) {

                ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO) getVOList.getObject(0);

                // システム情報取得
                SystemInfoMVO systemInfoMVO = super.getSystemInfoMVO();

                // 管理キー種別
                String strNowKey = systemInfoMVO.getManagerKeyInfoMVO().getManagerKey();

                // 結果リスト
                List<String> lstKey = resultExecEntrySearchMVO.getLstNodeAbsolute();
                // 結果構造リスト
                HashMap<String, String> hmValue = resultExecEntrySearchMVO.getLstResultExecEntrySearch();

                String strTableTitle = resultExecEntrySearchMVO.getLedgerDispName();

                String strFieldName = resultExecEntrySearchMVO.getClassificationName();

                // 台帳種別名
                String strQuickTableName = resultExecEntrySearchMVO.getLedgerKindName();

                // These prefix lengths and returnIndex values match those in getResultEnd, so a
                // change to one table needs the same change in the other.
                int intIndexLen = 0;
                int intReturnIndex = 0;
                if (strNowKey.equals("NetLocalName")) {
                    intIndexLen = 1;
                    intReturnIndex = 25;
                } else if (strNowKey.equals("MacAddress")) {
                    intIndexLen = 6;
                    intReturnIndex = 9;
                } else if (strNowKey.equals("PCID")) {
                    intIndexLen = 2;
                    intReturnIndex = 10;
                } else if (strNowKey.equals("MyIPAddress")) {
                    // インデックスは使用しないためダミーの値をセットする
                    intIndexLen = -1;
                    intReturnIndex = 7;
                } else {
                    intIndexLen = 1;
                    intReturnIndex = 20;
                }

                // 順序を保持したマップ
                SequencedHashMap<String, List<String>> shmIndex = new SequencedHashMap<String, List<String>>();

                // 先頭字セット処理
                for (int i = 0; i < lstKey.size(); i++) {
                    String strKey = lstKey.get(i);
                    String strKashira = "";

                    // 先頭字セット
                    // intIndexLenが0以下の場合（IPアドレスのみ）は、IPアドレスの頭3つを切り出す
                    if (intIndexLen > 0) {
                        if (strKey.length() >= intIndexLen) {
                            // マック・グループの場合
                            strKashira = StringUtil.replaceUpperCase(strKey.substring(0, intIndexLen));
                        } else {
                            // 上記以外の場合
                            strKashira = StringUtil.replaceUpperCase(strKey);
                        }
                    } else {
                        if (CheckUtil.isIPAddress(strKey)) {
                            String straryIP[] = strKey.split("\\.");
                            strKashira = straryIP[0] + "." + straryIP[1] + "." + straryIP[2];
                        } else if (strKey.length() >= 6) {
                            // マック・グループの場合
                            strKashira = StringUtil.replaceUpperCase(strKey.substring(0, 6));
                        } else {
                            // 上記以外の場合
                            strKashira = StringUtil.replaceUpperCase(strKey);
                        }

                    }

                    // 先頭字が存在する場合
                    if (shmIndex.containsKey(strKashira)) {
                        List<String> lstName = shmIndex.get(strKashira);
                        lstName.add(strKey);
                    } else {
                        // 存在しない場合
                        List<String> lstName = new ArrayList<String>(0);
                        lstName.add(strKey);
                        shmIndex.put(strKashira, lstName);
                    }
                }

                entrySearchResultEVO.setTotalCount(lstKey.size());
                entrySearchResultEVO.setReturnIndex(intReturnIndex);
                entrySearchResultEVO.setIndexMap(shmIndex);
                entrySearchResultEVO.setValueMap(hmValue);
                entrySearchResultEVO.setTableTitle(strTableTitle);
                entrySearchResultEVO.setFieldName(strFieldName);
                entrySearchResultEVO.setQuickTableName(strQuickTableName);

                // メール連携取込フラグを設定する
                entrySearchResultEVO.setIsMailSend(systemInfoMVO.getMailSetFlg());
            }

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // Logged and rethrown as in getResultEnd.
            throw ex;
        }

        return entrySearchResultEVO;
    }

    /**
     * IndexList用にソートする。
     * 
     * @param p_SortList(in/out) ソート対象リスト
     */
    private void sortForIndexList(VOList p_SortList) {

        // Does nothing for a null or empty result list; otherwise only the first object's key list
        // is reordered.
        if (p_SortList == null || p_SortList.size() == 0) {
            return;
        }

        ResultExecEntrySearchMVO mvo = (ResultExecEntrySearchMVO) p_SortList.getObject(0);

        List<String> absoluteList = mvo.getLstNodeAbsolute();

        SequencedHashMap<String, String> map = new SequencedHashMap<String, String>();

        // Keys go into the map with a placeholder value only so that the map's sortIgnoreCase can
        // order them. The map's iterator then yields the keys in that order.
        for (String absolute : absoluteList) {
            map.put(absolute, "dummy");
        }

        // <管理キー>でソート
        map.sortIgnoreCase();

        Iterator it = map.iterator();

        ArrayList<String> sortAbsoluteList = new ArrayList<String>(absoluteList.size());

        while (it.hasNext()) {
            sortAbsoluteList.add((String) it.next());
        }

        // The sorted copy replaces the key list on the same MVO, and writing it back at index 0
        // lets callers see the new order through the list they passed in.
        mvo.setLstNodeAbsolute(sortAbsoluteList);

        p_SortList.setObject(0, mvo);
    }
}
