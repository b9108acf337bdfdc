/*
 * Prepares the first display of an asset-inventory list. initLedgerViewConditionEVO fills a
 * LedgerViewConditionEVO with headers, paging, a default sort, an empty extract condition and a
 * total row count. Headers come from getViewHeader, which returns the view columns whose display
 * flag is on, merged by AssetUtil.makeHederEVOList with the set from getUserInvFields; the count
 * comes from getTotalCount through the inventory bridge. If the merged header list has one entry
 * or fewer, it stops early with MSG_046, the error URL and a nextEvent request attribute that
 * sends the user back to the top screen. Each helper calls makeBridge, execMethod and finish in
 * that order and reads the current managing site group ID.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 資産棚卸の一覧表示時に必要な内容を持つSuperEventクラス。
 *
 */
public abstract class SuperReferenceEvent extends ForwardEvent {

    /**
     * mainメソッド。
     */
    @Override
    public abstract MessageInfo execute();

    /**
     * 資産棚卸のLedgerViewConditionEVOの初期化処理。
     *
     * @param p_ledgerViewConditionEVO 資産棚卸のLedgerViewConditionEVO
     * @return 画面遷移メッセージ
     * @throws Exception 例外
     */
    protected MessageInfo initLedgerViewConditionEVO(final LedgerViewConditionEVO p_ledgerViewConditionEVO)
            throws Exception {

        // Any exception is logged with the class name and rethrown, so a failed header or count
        // lookup reaches the framework instead of returning a partly filled condition.
        try {

            // DB名取得
            String strDBName = p_ledgerViewConditionEVO.getDBName();
            // 台帳種別名
            String strTableName = p_ledgerViewConditionEVO.getTableInfoEVO().getTableName();
            // ユーザ個別項目取得
            p_ledgerViewConditionEVO.setHeaderInfoEVOList(AssetUtil.makeHederEVOList(getUserInvFields(),
                    getViewHeader(strDBName, strTableName)));
            // ヘッダー情報が取得できなかった場合
            if (p_ledgerViewConditionEVO.getHeaderInfoEVOList().size() <= 1) {

                // エラーを設定する。
                msg.addMessage("MSG_046");

                // 次に進むイベントを設定する。
                msg.setURL("ERR_TO_EVENT");

                // 自動的にトップ画面へ戻らせるためにnextEventを設定する。
                request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");

                // 画面遷移を返す。
                return msg;
            }
            // メール送信可否設定
            p_ledgerViewConditionEVO.setIsMailSend(super.getSystemInfoMVO().getMailSetFlg());
            // 1ページ50件ずつ表示
            p_ledgerViewConditionEVO.setViewOfPage(StaticFinal.REFERENCE_VIEW_OF_PAGE_DEFAULT);
            // 現在ページ
            p_ledgerViewConditionEVO.setNowPage(1);

            // ソートの設定
            SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<>();
            // For the network device ledger the default sort column is the header whose display
            // name equals StaticFinal.IP_ADDRESS; every other ledger sorts ascending on index 0.
            // The sort map key is a header position, not a column name.
            if (strTableName.equals("trn_network_device_info")) {

                // Stays 0 when no header matches, so the network device ledger then falls back to
                // the first column like the other ledgers.
                int NetworkDeviceIdx = 0;
                // ヘッダ情報を取得
                ArrayList<HeaderInfoEVO> HeaderList = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
                for (int i = 0; i < HeaderList.size(); i++) {

                    // The first match wins: for headers [A, IP_ADDRESS, B] the loop stops at i =
                    // 1, and the sort key becomes 1.
                    if (HeaderList.get(i).getDispName().equals(StaticFinal.IP_ADDRESS)) {

                        NetworkDeviceIdx = i;
                        break;
                    }
                }

                shmSort.put(NetworkDeviceIdx, "ASC");
            } else {

                shmSort.put(0, "ASC");
            }
            // ソートの設定
            p_ledgerViewConditionEVO.setSortMap(shmSort);
            // 抽出
            p_ledgerViewConditionEVO.setExtractInfoEVO(new ExtractInfoEVO());
            // トータル数を設定
            p_ledgerViewConditionEVO.setTotalCount(getTotalCount(strDBName, strTableName));
            // ソフトのその他の時
            if (strTableName.equals("soft_other_info")) {
                // ユーザ個別項目取得
                p_ledgerViewConditionEVO.setHeaderInfoEVOList(AssetUtil.makeHederEVOList(getUserInvFields(),
                        getViewHeader(strDBName, strTableName)));
            }
            // 条件による変動をリセットする。
            AssetUtil.resetPageInfo(p_ledgerViewConditionEVO);

        } catch (Exception ex) {

            // ログにエラーを出力する。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // フレームワークへ例外を返す。
            throw ex;
        }

        // On success the same msg is returned with no message added here; only the header check
        // above adds MSG_046 and the error URL.
        return msg;
    }

    /**
     * 件数を取得。
     *
     * @param p_strDBName 台帳区分
     * @param p_strTableName テーブル名
     * @return 件数
     * @throws Exception 例外
     */
    private int getTotalCount(final String p_strDBName, final String p_strTableName) throws Exception {

        // Builds the init MVO from the DB name, ledger kind, current group ID and the selectXpMode
        // request parameter; Boolean.valueOf gives false when that parameter is absent or is any
        // text other than "true", ignoring case.
        try {

            // ブリッジに渡すInventoryFactoryInitMVOの作成
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // 台帳区分
            inventoryFactoryInitMVO.setDBName(p_strDBName);
            // 台帳種別
            inventoryFactoryInitMVO.setLedgerKind(p_strTableName);
            // グループID
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

            // XPアップデートモード用Boolean設定
            inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));

            // The default criteria map is empty, so the count covers the whole ledger unless the
            // network device branch below replaces it.
            SimpleVO simpleVO = super.getSimpleVO(new HashMap<>());

            // ネットワーク機器の時のみ権限を設定する。
            if (p_strTableName.equals("trn_network_device_info")
                    && !"g0000000000".equals(super.getNowManageSiteGroupID())) {

                // For network devices viewed under any group other than the fixed literal ID, the
                // count is narrowed by one extract condition keyed by StaticFinal.GROUP_ID, which
                // compares against the current group ID with comparison code "7".
                ExtractinfoDetailMVO extractinfoDetailMVO = new ExtractinfoDetailMVO();
                // 抽出の比較条件を指定
                extractinfoDetailMVO.setExtactComparation("7");
                // ユーザーグループのグループIDを設定
                extractinfoDetailMVO.setExtractWord(super.getNowManageSiteGroupID());

                ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
                // 抽出クライテリアのMVOをセット
                extractInfoMVO.setFirstExtractInfoDetail(extractinfoDetailMVO);

                HashMap<String, ExtractInfoMVO> hm = new HashMap<>();
                hm.put(StaticFinal.GROUP_ID, extractInfoMVO);

                // Replaces the empty-criteria SimpleVO, so only this group condition is sent to
                // getCount.
                simpleVO = super.getSimpleVO(hm);
            }

            // ブリッジのファクトリに引数を渡す。
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // 件数取得
            VOList getVOList = super.execMethod("getCount", simpleVO);
            // 終了処理を行う。
            super.finish();

            // The count is read from the VOList that getCount returned; finish has already been
            // called at this point.
            return super.getIntFromVOList(getVOList);

        } catch (Exception ex) {
            // フレームワークへ例外を返す。
            throw ex;
        }
    }

    /**
     * VIEWのヘッダを取得。
     *
     * @param p_strDBName 台帳区分
     * @param p_strTableName テーブル名
     * @return ArrayList<String>
     * @throws Exception 例外
     */
    private ArrayList<String> getViewHeader(final String p_strDBName, final String p_strTableName) throws Exception {

        // Looks up header names by DB name, ledger kind name and current group ID through
        // ViewManager and returns them in the order of the returned list.
        try {
            // 接続情報を設定
            ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
            viewKeyMVO.setDBName(p_strDBName);
            viewKeyMVO.setLedgerKindName(p_strTableName);
            viewKeyMVO.setGroupId(super.getNowManageSiteGroupID());
            super.makeBridge(ViewManager.class);
            // ヘッダーを取得
            VOList getVOList = super.execMethod("getViewHeaderNamesByDispFlgOn", viewKeyMVO);
            // 終了処理を行う。
            super.finish();

            return (ArrayList<String>) super.getListFromVOList(getVOList);

        } catch (Exception ex) {

            // ログにエラーを出力する。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

            // フレームワークへ例外を返す。
            throw ex;
        }
    }

    /**
     * ユーザ個別項目のHashSetを取得する。
     *
     * @return ユーザ個別項目のHashSet
     * @throws Exception 例外
     */
    private HashSet<String> getUserInvFields() throws Exception {

        // Collects classification names from the PC user detail and asset lease detail ledgers
        // into one set, so a name present in both appears only once.
        HashSet<String> getSet = new HashSet<>();

        try {
            // ファサードの作成
            super.makeBridge(LedgerManager.class);
            // ユーザ個別項目情報のMVOのVOListを取得します。
            VOList getPCUserVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_pc_user_detail"));
            // ユーザ個別項目情報のMVOのVOListを取得します。
            VOList getAssetRealseVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_asset_lease_detail"));
            // 終了処理を行います。
            super.finish();
            // Only the PC user detail list skips StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID; the
            // lease loop below adds every name it gets.
            for (int i = 0; i < getPCUserVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getPCUserVOList.getObject(i);
                String strFieldName = ledgerDetailMVO.getClassificationName();
                // 所属ログインIDは対象外とする
                if (!strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)) {

                    getSet.add(ledgerDetailMVO.getClassificationName());
                }
            }
            for (int i = 0; i < getAssetRealseVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getAssetRealseVOList.getObject(i);
                getSet.add(ledgerDetailMVO.getClassificationName());
            }
        } catch (Exception ex) {
            // フレームワークへ例外を返す。
            throw ex;
        }

        return getSet;
    }
}
