/*
 * Rebuilds an asset-inventory list on reload from request parameters. commonAction takes a pending
 * extract condition out of the session and checks whether search-condition filters are active. It
 * then applies page size, page number and sort, and recounts the rows. The filter results are
 * written to the session as isFilter and isXpModeFilter. Ledgers whose table name starts with
 * "custom" are checked per group through checkFilterCustom; other ledgers go through
 * checkXpModeFilter and then checkFilter, and the XP-mode result changes how checkFilter treats
 * the XP ledger ID. Each helper calls makeBridge, execMethod and finish in that order.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 資産棚卸画面再読み込み時のSuperEventクラス。
 *
 */
public abstract class SuperReferenceReLoadEvent extends ForwardEvent {

    /**
     * mainメソッド。
     */
    @Override
    public abstract MessageInfo execute();

    /**
     * 資産棚卸の共通イベント処理。共通処理なので子クラスからこのSuperEventのメソッドを呼び出す。
     *
     * @param p_ledgerViewConditionEVO 資産棚卸のLedgerViewConditionEVO
     * @throws Exception 例外
     */
    protected void commonAction(final LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {

        // 抽出かどうかの取得
        String strIsExtract = super.getParameter("isExtract");
        // ページ当たりの表示件数の取得
        String strViewOfPage = super.getParameter("viewOfPage");
        // 次ページの取得
        String strNextPage = super.getParameter("nextPage");
        // ソートの項目インデックスの取得
        String strSortItemIndex = super.getParameter("selectItemIndex");
        // ソートの種類(ASC,DESC)の取得
        String strSortKind = super.getParameter("selectSortKind");

        // 抽出の時
        if ((strIsExtract != null) && strIsExtract.equals("1")) {
            // セッションからExtractInfoEVOを取得する。
            ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO) session.getAttribute("ExtractInfoEVO");
            // ExtractInfoEVOをLedgerViewConditionEVOへ設定する。
            p_ledgerViewConditionEVO.setExtractInfoEVO(extractInfoEVO);
            // セッションのExtractInfoEVOを削除する。
            session.removeAttribute("ExtractInfoEVO");
        }

        TableInfoEVO tableInfoEVO = p_ledgerViewConditionEVO.getTableInfoEVO();

        // フィルタリングされている内容を格納する。
        boolean isXpModeFilter = false;
        // Both flags start false and are written to the session on every successful pass, so each
        // reload overwrites the values left by the previous one.
        boolean isFilter = false;

        // Only non-custom ledgers whose TableInfoEVO reports isNotManageXpMode and table type "1"
        // run the XP-mode check; for every other non-custom ledger, isXpModeFilter stays false
        // when it is passed to checkFilter.
        try {
            // カスタムの時はグループidでチェックする。その他の時はテーブル単位
            if (tableInfoEVO.getTableName().startsWith("custom")) {

                // フィルターされているかチェックする。
                if (checkFilterCustom(tableInfoEVO.getTableName(), super.getNowManageSiteGroupID())) {

                    // フィルターである
                    isFilter = true;
                }
            } else {

                // 台帳＆端末情報かつXP管理をするかしないかの対象の時
                if (tableInfoEVO.isNotManageXpMode() && "1".equals(tableInfoEVO.getTabelType())) {

                    // XP管理をしないようにフィルタリングされているかチェックする。
                    if (checkXpModeFilter(tableInfoEVO.getTableName())) {

                        // フィルターである。
                        isXpModeFilter = true;
                    }
                }

                // フィルターされているかチェックする。
                if (checkFilter(tableInfoEVO.getTableName(), isXpModeFilter)) {

                    // フィルターである
                    isFilter = true;
                }
            }
        } catch (Exception ex) {
            // フレームワークへ例外を返す。
            throw ex;
        }

        // セッションにセットする。
        session.setAttribute("isFilter", isFilter);
        // Stored even when false; the paging steps below read only request parameters and do not
        // depend on these flags.
        session.setAttribute("isXpModeFilter", isXpModeFilter);
        // 表示件数の設定
        if ((strViewOfPage != null) && (strViewOfPage.length() > 0)) {
            // 表示件数をセット
            p_ledgerViewConditionEVO.setViewOfPage(Integer.parseInt(strViewOfPage));
            // 表示件数が変更されたことにより、表示されるページを1ページ目に変更する。
            p_ledgerViewConditionEVO.setNowPage(1);
        }
        // 次ページの設定
        if ((strNextPage != null) && (strNextPage.length() > 0)) {
            // 次ページへセット
            p_ledgerViewConditionEVO.setNowPage(Integer.parseInt(strNextPage));
        }
        // ソートの設定
        if ((strSortKind != null) && (strSortKind.length() > 0)) {

            // ソートのヘッダを設定
            p_ledgerViewConditionEVO.setSortMap(AssetUtil.updateSortMap(p_ledgerViewConditionEVO.getSortMap(),
                    strSortItemIndex, strSortKind));
            // 表示するページを1ページ目に変更する。
            p_ledgerViewConditionEVO.setNowPage(1);
        }
        // Paging has now been applied in this order: page size, next page, sort. A page size
        // change resets to page 1, an explicit nextPage overrides that, and a sort change resets
        // to page 1 again. For viewOfPage=20 and nextPage=3 with no sort kind, the view shows 20
        // rows per page on page 3; adding selectSortKind gives page 1. Integer.parseInt throws
        // NumberFormatException on non-numeric text. The total is recounted on every reload, since
        // the extract condition above can change it. For soft_other_info the headers are rebuilt
        // before AssetUtil.resetPageInfo runs last.
        try {

            // 件数設定
            p_ledgerViewConditionEVO.setTotalCount(getTotalCount(p_ledgerViewConditionEVO));

        } catch (Exception ex) {
            // フレームワークへ例外を返す。
            throw ex;
        }

        // DB名取得
        String strDBName = p_ledgerViewConditionEVO.getDBName();
        // 台帳種別名取得
        String strTableName = p_ledgerViewConditionEVO.getTableInfoEVO().getTableName();
        // ソフトのその他の時
        if (strTableName.equals("soft_other_info")) {
            // ヘッダ情報を設定
            p_ledgerViewConditionEVO
                    .setHeaderInfoEVOList(AssetUtil.makeHederEVOList(getUserInvFields(), getViewHeader(strDBName, strTableName)));
        }

        // 条件による変動をリセットする。
        AssetUtil.resetPageInfo(p_ledgerViewConditionEVO);
    }

    /**
     * 件数取得。
     *
     * @param p_ledgerViewConditionEVO 資産棚卸のLedgerViewConditionEVO
     * @return 件数
     * @throws Exception 例外
     */
    private int getTotalCount(final LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {

        // Sets up the inventory bridge the same way as the initial count: DB name, table name,
        // current group ID, and selectXpMode read through Boolean.valueOf, which gives false when
        // the parameter is missing.
        try {
            // ブリッジに渡すInventoryFactoryInitMVOの生成
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // DB名取得
            inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
            // 台帳種別名取得
            inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
            // グループID
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            // XPアップデートモード用Boolean設定
            inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));

            // The criteria come from AssetUtil.getExtractInfoMVOMap on the current condition, so
            // an extract taken from the session narrows the count; no separate group condition is
            // added here for network devices.
            SimpleVO simpleVO = super.getSimpleVO(AssetUtil.getExtractInfoMVOMap(p_ledgerViewConditionEVO));

            // ブリッジのファサードに引数を渡す。
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // 件数取得
            VOList getVOList = super.execMethod("getCount", simpleVO);
            // 終了処理を行う。
            super.finish();
            // 件数を返す。
            return super.getIntFromVOList(getVOList);

        } catch (Exception ex) {
            // ログにエラーを出力する。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // フレームワークへ例外を返す。
            throw ex;
        }
    }

    /**
     * 表示対象の台帳種別に絞り込む処理がされているかのチェック。
     *
     * @param p_strLedgerKind 台帳種別
     * @param p_isXpModeFilter フィルタリングされたかどうか
     * @return 表示対象の台帳種別に絞り込む処理がされているかどうか
     * @throws Exception 例外
     */
    private boolean checkFilter(final String p_strLedgerKind, final boolean p_isXpModeFilter) throws Exception {

        // Returns true when a condition registered for the ledger kind has a ledger ID other than
        // the XP-mode ID, or when the XP-mode condition exists and p_isXpModeFilter is false. With
        // rows [XP, other] and p_isXpModeFilter true, the XP row is passed over and the other row
        // makes the result true. With only [XP] and true, the result is false.
        boolean isFilter = false;

        try {

            SimpleVO paramMVO = new SimpleVO();
            // 台帳種別をセット
            paramMVO.setString(p_strLedgerKind);

            super.makeBridge(SearchConditionManager.class);
            // 表示対象の台帳種別に検索条件が登録されているかどうかのVOListを取得します。
            VOList getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);
            // 終了処理を行います。
            super.finish();

            for (int i = 0; i < getVOList.size(); i++) {

                // Assumes every returned object is a SearchConditionItemMVO; getLedgerID is
                // compared against the ledger ID held by StaticObject.xpModeInfo.
                SearchConditionItemMVO searchConItem = (SearchConditionItemMVO) getVOList.getObject(i);
                // XP管理をフィルタリング時に照合するIDと一致するか
                if (searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {

                    // フィルタリングされていない場合のみ、フィルタリングだと判定
                    if (!p_isXpModeFilter) {

                        // フィルタリング
                        return true;
                    }
                } else {

                    // A non-XP row marks the filter but does not return, so the loop keeps
                    // scanning; a later XP row can still return true early, and the outcome is
                    // true either way.
                    isFilter = true;
                }
            }
        } catch (Exception ex) {

            // ログにエラーを出力します。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

            // フレームワークへ例外を返します。
            throw ex;
        }

        return isFilter;
    }

    /**
     * 表示対象の台帳種別に絞り込む処理がされているかのチェック。
     *
     * @param p_strLedgerKind 台帳種別
     * @param p_strGroupID グループID
     * @return 表示対象の台帳種別に絞り込む処理がされているかどうか
     * @throws Exception 例外
     */
    private boolean checkFilterCustom(final String p_strLedgerKind, final String p_strGroupID) throws Exception {

        // Any row returned for this custom ledger kind and group means a filter is active; an
        // empty list means none.
        boolean isFilter = false;

        try {

            SimpleVO paramMVO = new SimpleVO();
            // 台帳種別、グループIDをセット
            ArrayList<String> lstParam = new ArrayList<>();
            // The list order is part of the call contract: the ledger kind goes first and the
            // group ID second.
            lstParam.add(p_strLedgerKind);
            lstParam.add(p_strGroupID);
            paramMVO.setList(lstParam);

            super.makeBridge(SearchConditionManager.class);
            // 表示対象の台帳種別に検索条件が登録されているかどうかのVOListを取得します。
            VOList getVOList = super.execMethod("getSearchConditionByCustomLedgerKind", paramMVO);
            // 終了処理を行います。
            super.finish();

            // Only the row count is used; the contents of the rows are not inspected.
            if (getVOList.size() > 0) {

                // フィルターである
                isFilter = true;
            }

        } catch (Exception ex) {
            // ログにエラーを出力します。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // フレームワークへ例外を返します。
            throw ex;
        }

        return isFilter;
    }

    /**
     * XP管理をしないようにフィルタリングされているかチェックする。<br><br>
     * 対象ページ：資産管理＞資産棚卸＞台帳＆端末情報
     *
     * @param p_strLedgerKind 台帳種別
     * @return フィルタリングされているかどうか
     * @throws Exception 例外
     */
    private boolean checkXpModeFilter(final String p_strLedgerKind) throws Exception {

        // Issues the same getSearchConditionByLedgerKind query as checkFilter. It returns true as
        // soon as any row carries the XP-mode ledger ID, and false when no row does.
        boolean isFilter = false;

        try {

            SimpleVO paramMVO = new SimpleVO();
            // 台帳種別をセット
            paramMVO.setString(p_strLedgerKind);

            super.makeBridge(SearchConditionManager.class);
            // 表示対象の台帳種別に検索条件が登録されているかどうかのVOListを取得します。
            VOList getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);
            // 終了処理を行います。
            super.finish();

            for (int i = 0; i < getVOList.size(); i++) {

                SearchConditionItemMVO searchConItem = (SearchConditionItemMVO) getVOList.getObject(i);
                // XP管理をフィルタリング時に照合するIDと一致するか
                if (searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {

                    // フィルタリング
                    return true;
                }
            }
        } catch (Exception ex) {

            // ログにエラーを出力します。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

            // フレームワークへ例外を返します。
            throw ex;
        }

        return isFilter;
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

        // Fetches the display-flagged header names for the DB name, ledger kind and current group
        // ID; used here only when rebuilding the soft_other_info headers.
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

        // Builds one set of classification names from the PC user detail and asset lease detail
        // ledgers; duplicates across the two collapse into a single entry.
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
            // The login-ID column is excluded from the PC user detail names only; every lease
            // detail name is added.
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
