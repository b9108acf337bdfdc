/*
 * Builds a database view for one ledger kind and group when it does not exist yet, naming it
 * "view_" + db name + "_" + ledger kind + "_" + group ID. execute sends the network device kind to
 * its own builder and every other kind to createView, which branches again for soft_other_info,
 * win_store_apl, trn_security_report and all remaining ledgers. executeForLicenseNotice follows
 * the same outline but always uses a reduced builder that passes no position data. Each builder
 * gathers the display columns, trims them to StaticFinal.MAX_VIEW_COLUMN, turns the stored
 * narrowing conditions into WHERE SQL and hands the result to CreateViewDAO. The managerKeyInfo
 * field is loaded by the two public entry points and must be set before any builder runs. For
 * soft-ledger kinds, a second view is also built in the current database, and license purchase
 * counts are then refreshed.
 */
package jp.co.prideza.manager.view;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstLedgerKindInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnCustomLedgerInfoMappingVO;
import jp.co.prideza.dbpackage.msde.ledger.base.itemsetup.ItemSetupDAO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.ledger.base.CatalogInfoMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.ViewValueMVO;
import jp.co.prideza.manager.ledger.base.ViewValueNetworkMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.softwaredictionary.SamacViewKeyMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/**
 * view作成クラス
 */
public class CreateViewManager extends BaseManager {
    // --- フィールド
    /** Ledger_IDの主管理key情報 */
    private ManagerKeyInfoMVO managerKeyInfo = null;

    // --- ビューのインタフェース
    /**
     * 任意の画面のView名称を取得します。 <br>
     * @param createViewInit View作成パラメータ
     * @return ビューの一覧
     */
    public VOList getViewName(CreateViewInitMVO createViewInit) {

        // The name follows the same pattern that execute builds, but no database is touched; for
        // example, db "d1", ledger "soft_other_info" and group "g1" give
        // "view_d1_soft_other_info_g1", and a null part becomes the text "null" through string
        // concatenation.
        String dbName = createViewInit.getDBName();
        String groupID = createViewInit.getGroupID();
        String ledgerKindName = createViewInit.getLedgerKindName();

        // The name is returned wrapped by makeVOList from BaseManager.
        return makeVOList("view_" + dbName + "_" + ledgerKindName + "_"
                + groupID);
    }

    /**
     * 任意の画面のviewが存在しない場合は、View生成します。 <br>
     * @param createViewInit View作成パラメータ
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    public synchronized void execute(CreateViewInitMVO createViewInit) throws QueryRunnerException {

        // The method is synchronized on this instance, and the builders it calls also lock on
        // CreateViewManager.class, so view creation is serialized across instances as well.
        String dbName = createViewInit.getDBName();
        String groupID = createViewInit.getGroupID();
        String ledgerKindName = createViewInit.getLedgerKindName();
        boolean xpModeDispType = createViewInit.isXpModeDispType();

        try {
            // Collaborators are obtained from AssetInstance by class; the checked
            // ClassNotFoundException and IOException that can arise in this block are caught at
            // the end and rethrown wrapped in QueryRunnerException.
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance.addAssetInstance(this, ManagerKeyInfoManager.class);

            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            LicenseManager licenseManager = (LicenseManager) AssetInstance.addAssetInstance(this, LicenseManager.class);

            // This name must match the one the existence check and getViewName use, because vk
            // carries it to the DAO as the view to create.
            String viewName = "view_" + dbName + "_" + ledgerKindName + "_" + groupID;

            // vk is the key every builder receives; it is copied later with the current DB name
            // for the soft-ledger view.
            ViewKeyMVO vk = new ViewKeyMVO();
            vk.setGroupId(groupID);
            vk.setLedgerKindName(ledgerKindName);
            vk.setDBName(dbName);
            vk.setViewName(viewName);
            vk.setXpModeDispType(xpModeDispType);

            // viewの存在確認を行う
            boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInit));
            if (isExist) {
                // ビューが存在していたら、処理しない
                return;
            }

            // Ledger_IDの主管理key情報と管理ピボットテーブル
            if (managerKeyInfo == null) {
                // The result is cached in the field for the life of this instance, and only the
                // first row is used; every builder passes this value to the DAO, so it must be
                // loaded before the branch below.
                managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager.getManagerKeyInfoAndPivotTableName().getObject(0);
            }
            // Only this exact ledger kind name uses the network-device builder; every other kind,
            // including the special ones, goes through createView.
            if ("trn_network_device_info".equals(ledgerKindName)) {
                // ネットワーク機器の場合
                createViewNetworkDevice(createViewInit, vk);
            } else {
                // createView checks for the view again under the class lock, so a thread that
                // waited on the lock returns without rebuilding a view that another thread has
                // just made.
                createView(createViewInit, vk);
            }

            // ライセンスの購入数の更新
            // 個別ソフト辞書の場合、現在所属しているグループのソフト辞書をview化
            List<String> listSoftLedger = getListFromSimpleVO(ledgerManager.getListLedgerKindNameBySoftLedger());
            // For soft-ledger kinds, a view in the current database is also needed. For example,
            // with dbName "arc" and current DB "main", the view "view_main_<kind>_<group>" is
            // built; when dbName already equals the current DB, the check below finds the view
            // just created and skips the build.
            if (listSoftLedger.contains(ledgerKindName)) {
                // ライセンス更新用のViewを作っていなかったら作成する
                // 現在のDB名に変更
                CreateViewInitMVO createViewInitMVO = (CreateViewInitMVO) createViewInit.getCopyThisVO();
                // The DB name is changed on the object returned by getCopyThisVO rather than on
                // createViewInit, and this object is what the existence check and the builder
                // receive.
                createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());

                // isExist is reused here for the current-database view.
                isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInitMVO));
                if (!isExist) {

                    // 現在のView名を取得
                    String currentViewName = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + ledgerKindName
                            + "_" + groupID;

                    // 現在のDB名、View名に変更
                    ViewKeyMVO viewKeyMVO = (ViewKeyMVO) vk.getCopyThisVO();
                    // Both the DB name and the view name must be switched together, or the DAO
                    // would receive the original view name with the current DB.
                    viewKeyMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
                    viewKeyMVO.setViewName(currentViewName);

                    // This second view always goes through createView, even for a kind that used
                    // the network-device builder above.
                    createView(createViewInitMVO, viewKeyMVO);
                }

                // 製品ライセンスの初期起動
                LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
                licenseInitMVO.setLedgerKind(ledgerKindName);
                licenseInitMVO.setGroupID(groupID);
                // init runs for this ledger kind and group before setPurchaseLicence, and only
                // after both views exist.
                licenseManager.init(licenseInitMVO);

                // ライセンスの購入数を設定
                licenseManager.setPurchaseLicence();
            }
        } catch (QueryRunnerException e) {
            // QueryRunnerException is caught first so that it passes through unchanged instead of
            // being wrapped.
            throw e;
        } catch (ClassNotFoundException e) {
            // The checked exceptions are wrapped so that callers only have to handle
            // QueryRunnerException.
            throw new QueryRunnerException(e);
        } catch (IOException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 任意の画面のviewを作成します。<br>
     * <br>
     * @param createViewInit View作成パラメータ
     * @param p_viewKey ビューKey部の画面情報
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private void createView(CreateViewInitMVO createViewInit, ViewKeyMVO p_viewKey) throws QueryRunnerException {
        // The class-level lock serializes view creation across every instance; the existence check
        // inside the lock makes a second caller return instead of creating the view again.
        synchronized (CreateViewManager.class) {

            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

            // viewの存在確認を行う
            boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInit));
            if (isExist) {
                // ビューが存在していたら、処理しない
                return;
            }

            String ledgerKindName = p_viewKey.getLedgerKindName();
            String groupID = p_viewKey.getGroupId();

            // The start message is logged only when a view is actually going to be built, after
            // the existence check.
            Logger.info(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_01", groupID, ledgerKindName));

            try {
                CreateViewDAO createViewDAO = (CreateViewDAO) AssetInstance.addAssetInstance(this, CreateViewDAO.class);
                ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
                SystemReferenceValueManager referenceValueManager = (SystemReferenceValueManager) AssetInstance.addAssetInstance(this, SystemReferenceValueManager.class);
                PositionInfoManager positionInfoManager = (PositionInfoManager) AssetInstance.addAssetInstance(this, PositionInfoManager.class);
                LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
                // For soft_other_info, the narrowing conditions are split into conditions on the
                // ledger itself and conditions on the dictionary, which are passed to the DAO as
                // separate SQL strings.
                if (ledgerKindName.equals("soft_other_info")) {
                    // 絞込みの条件取得
                    VOList narrowList = this.getNarrowConditionList(ledgerKindName, groupID);
                    String strNarrowQuery = "";

                    VOList samacDicNarrowList = new VOList(0);
                    VOList myDicNarrowList = new VOList(0);

                    String strSamacDicNarrowQuery = "";
                    String strMyDicNarrowQuery = "";
                    VOList headerList = null;

                    // ヘッダリストを生成
                    LedgerViewInfoMVO infoMVO = new LedgerViewInfoMVO();
                    infoMVO.setGroupID(groupID);
                    infoMVO.setLedgerKindName(ledgerKindName);
                    // The header names go into SamacViewKeyMVO whether or not any narrowing
                    // exists.
                    headerList = ledgerManager.getViewHeaderNames(infoMVO);

                    if (narrowList.isEmpty() == false) {

                        int dicNum = 0;

                        List<Integer> removeNum = new ArrayList<Integer>();

                        // Items whose classification equals either of the two resource strings
                        // stay in narrowList, renamed to "app_name"; every other item goes to both
                        // dictionary lists, and its index is recorded. For example, items
                        // [A(kept), B, C] give removeNum [1, 2], and each dictionary list holds
                        // [B, C].
                        for (int i = 0; i < narrowList.size(); i++) {

                            SearchConditionItemMVO searchConditionItemMVO = (SearchConditionItemMVO) narrowList.getObject(i);

                            // A separate new object is built from the item so that the two
                            // dictionary lists do not share the same top-level item instance.
                            SearchConditionItemMVO tempSearchConditionItemMVO = new SearchConditionItemMVO(searchConditionItemMVO);

                            String columName = searchConditionItemMVO.getClassification();

                            if (columName.equals(SRCResourceController.getString("STATIC_FINAL_07")) == true
                                    || columName.equals(SRCResourceController.getString("STATIC_FINAL_28")) == true) {

                                // カラム名をapp_nameに変更
                                searchConditionItemMVO.setClassification("app_name");
                                // The renamed item is written back at the same index, so the
                                // indexes recorded in removeNum stay valid.
                                narrowList.setObject(i, searchConditionItemMVO);

                            } else {

                                // 辞書用の絞込み条件として振り分け、元のリストからは除外する
                                removeNum.add(i);

                                searchConditionItemMVO.setClassification(columName);
                                // dicNum starts at 0 and rises by one per moved item, so each
                                // addObject appends to the end in the original order.
                                samacDicNarrowList.addObject(dicNum, searchConditionItemMVO);

                                tempSearchConditionItemMVO.setClassification(columName);
                                myDicNarrowList.addObject(dicNum, tempSearchConditionItemMVO);

                                dicNum++;
                            }

                        }

                        // 後ろの位置から削除して添字のずれを防ぐ
                        for (int i = 0; i < removeNum.size(); i++) {
                            // Indexes are removed from the highest down; for removeNum [1, 2],
                            // index 2 is removed and then index 1, leaving [A]. Removing from the
                            // lowest up would shift later items and drop the wrong ones.
                            narrowList.remove(removeNum.get(removeNum.size() - 1 - i).intValue());
                        }

                        // 絞込みの条件をセット
                        strNarrowQuery = getNarrowWhereSQL(narrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                        // When nothing was moved, both dictionary SQL strings stay empty.
                        if (samacDicNarrowList.size() > 0) {

                            // Both dictionary strings hold the same conditions, built with the
                            // variant that uses DecodeUtil.getInventoryWhereSQLNotWhere.
                            strSamacDicNarrowQuery = getNarrowWhereSQLNotWhere(samacDicNarrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                            strMyDicNarrowQuery = getNarrowWhereSQLNotWhere(myDicNarrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                        }

                    }

                    // headerList and both dictionary strings travel to the DAO inside this object.
                    SamacViewKeyMVO samacViewKeyMVO = new SamacViewKeyMVO(strSamacDicNarrowQuery, strMyDicNarrowQuery, headerList);

                    // soft_other_info の場合はこちら
                    createViewDAO.createViewSoftOtherInfoByGroupIdAndLedgerKindName(p_viewKey, managerKeyInfo, strNarrowQuery, samacViewKeyMVO);
                } else if (ledgerKindName.equals("win_store_apl")) {
                    // win_store_apl and trn_security_report views are built from the key and
                    // managerKeyInfo only, with no narrowing.
                    createViewDAO.createViewWinStoreAplByGroupIdAndLedgerKindName(p_viewKey, managerKeyInfo);
                } else if (ledgerKindName.equals("trn_security_report")) {
                    // セキュリティレポートはこちら
                    createViewDAO.createViewSecurityReportByGroupIdAndLedgerKindName(p_viewKey, managerKeyInfo);
                } else {
                    // その他の台帳はこちら
                    List<ViewValueInfoMVO> listViewValueInfoMVO = selectViewValues(groupID, p_viewKey.getLedgerKindName());
                    // The full item list is used only in the overload with narrowing below, while
                    // the display list defines the view columns.
                    List<ViewValueInfoMVO> listAllViewValueInfoMVO = selectAllViewValues(groupID, p_viewKey.getLedgerKindName());

                    // Only the display list is capped; the full item list keeps every item.
                    if (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                        // 項目数が上限を超えた場合、超過分を除いて警告ログ出力
                        while (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                            // Removing index MAX_VIEW_COLUMN repeatedly keeps the first items in
                            // order; if the cap were 3 and there were 5 items, index 3 would be
                            // removed twice, leaving the first three.
                            listViewValueInfoMVO.remove(StaticFinal.MAX_VIEW_COLUMN);
                        }

                        ORMappingControl control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
                        control.addExpresion("ledger_disp_name");
                        control.addCondition("ledger_kind_name", ledgerKindName);

                        // This lookup exists only to name the ledger in the warning; when no row
                        // matches, ledgerDispName stays null and that null is passed to the
                        // message.
                        VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                        String ledgerDispName = null;
                        // 台帳種別の表示名を取得
                        if (list.isEmpty() == false) {
                            MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO) list.getObject(0);
                            ledgerDispName = infoMappingVO.getledgerDispName();
                        }

                        // The view is still created, with the trimmed columns, after this warning.
                        Logger.warn(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_02", ledgerDispName));
                    }

                    Set<String> setPositionDispName = new HashSet<String>();
                    // The reference positions are converted into a set of strings by
                    // getHashSetFromSimpleVO, and this set replaces the empty set created above.
                    VOList list = referenceValueManager.getReferencePositionIDAndName();
                    setPositionDispName = getHashSetFromSimpleVO(list);

                    // Position ID and name pairs become a two-key map, which the DAO receives
                    // together with the set.
                    DoubleKeyMap<String, String> doubleKeyMap = getDoubleKeyMapFromSimpleVO(positionInfoManager.getPositionIDAndNameMVO());

                    VOList narrowList = getNarrowConditionList(ledgerKindName, groupID);

                    // With narrowing, the DAO overload that also takes the full item list and the
                    // WHERE SQL is used; without it, the shorter overload is used.
                    if (narrowList.isEmpty() == false) {

                        String strNarrowQuery = getNarrowWhereSQL(narrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                        createViewDAO.createViewByGroupIdAndLedgerKindName(p_viewKey, listViewValueInfoMVO, listAllViewValueInfoMVO, managerKeyInfo, setPositionDispName,
                                doubleKeyMap, strNarrowQuery);

                    } else {
                        createViewDAO.createViewByGroupIdAndLedgerKindName(p_viewKey, listViewValueInfoMVO, managerKeyInfo, setPositionDispName, doubleKeyMap);
                    }
                }

            } catch (QueryRunnerException e) {
                // The class lock is released as the exception leaves the synchronized block.
                throw e;
            } catch (ORMappingException e) {
                // ORMappingException from the display-name lookup is wrapped so that callers see
                // only QueryRunnerException.
                throw new QueryRunnerException(e);
            }
        }
    }

    /**
     * 任意の画面の表示項目のlistを取得します。<br>
     * <br>
     * @param groupId ビューを登録するグループID
     * @param ledgerKindName 台帳種別名
     * @return List<ViewValueInfoMVO>
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private List<ViewValueInfoMVO> selectViewValues(String groupId, String ledgerKindName) throws QueryRunnerException {

        // Each display item becomes a ViewValueInfoMVO holding its catalog list; selectAppNames
        // runs one catalog query for each item.
        List<ViewValueInfoMVO> list = new ArrayList<ViewValueInfoMVO>();
        VOList listViewValueMVO = null;

        try {
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

            boolean isCustomLedgerKindName = false;

            // Only the ledger_kind_name column of the custom-ledger table is read, and the rows
            // are scanned in order to decide whether this kind is custom.
            ORMappingControl control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
            control.addExpresion("ledger_kind_name");

            VOList list2 = mappingManager.select(control);

            TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = null;
            String customLedgerKind = null;

            for (int i = 0; i < list2.size(); i++) {

                customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO) list2.getObject(i);

                customLedgerKind = customLedgerInfoMappingVO.getLedgerKindName();

                // ledgerKindName must be non-null, since equals is called on it; a null row value
                // simply does not match.
                if (ledgerKindName.equals(customLedgerKind) == true) {
                    isCustomLedgerKindName = true;
                    break;
                }
            }

            list2 = null;

            // This is the ViewKeyMVO from the ledger.base package, a different type from the
            // ViewKeyMVO the builders receive.
            jp.co.prideza.manager.ledger.base.ViewKeyMVO viewKeyMVO = new jp.co.prideza.manager.ledger.base.ViewKeyMVO();
            viewKeyMVO.setGroupId(groupId);
            viewKeyMVO.setLedgerKindName(ledgerKindName);

            if (isCustomLedgerKindName) {
                // Custom kinds take their items from getCustomViewValue, and all other kinds take
                // them from getViewValue.
                listViewValueMVO = ledgerManager.getCustomViewValue(viewKeyMVO);
            } else {

                listViewValueMVO = ledgerManager.getViewValue(viewKeyMVO);

            }

            // The VOList is read through its own hasNext and next cursor, so the result is
            // consumed once, in order.
            while (listViewValueMVO.hasNext()) {
                ViewValueMVO viewValueMVO = (ViewValueMVO) listViewValueMVO.next();

                // 項目表示名を取得
                String classificationName = viewValueMVO.getClassificationName();

                // システム項目IDを取得
                String ledgerId = viewValueMVO.getLedgerID();

                // アプリマスタ種別を取得
                String appMstName = viewValueMVO.getAppMstKind();

                ViewValueInfoMVO vv = new ViewValueInfoMVO();
                vv.setLedgerId(ledgerId);
                vv.setClassificationName(classificationName);

                // The catalog lookup is keyed by the system item ID of this row.
                List<CatalogMVO> catalogs = selectAppNames(ledgerId);

                vv.setCatalogs(catalogs);

                vv.setAppMstKind(appMstName);
                list.add(vv);
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            listViewValueMVO = null;
        }

        return list;
    }

    /**
     * 任意の画面の表示項目のlistを取得します。<br>
     * <br>
     * @param groupId ビューを登録するグループID
     * @param ledgerKindName 台帳種別名
     * @return List<ViewValueInfoMVO>
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private List<ViewValueInfoMVO> selectAllViewValues(String groupId, String ledgerKindName) throws QueryRunnerException {

        // This matches selectViewValues except that non-custom kinds read getAllViewValue; for
        // custom kinds, both methods call getCustomViewValue with the same key.
        List<ViewValueInfoMVO> list = new ArrayList<ViewValueInfoMVO>();
        VOList listViewValueMVO = null;

        try {

            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

            boolean isCustomLedgerKindName = false;

            ORMappingControl control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
            control.addExpresion("ledger_kind_name");

            VOList list2 = mappingManager.select(control);

            for (int i = 0; i < list2.size(); i++) {

                TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO) list2.getObject(i);

                String customLedgerKind = customLedgerInfoMappingVO.getLedgerKindName();

                if (ledgerKindName.equals(customLedgerKind) == true) {

                    isCustomLedgerKindName = true;
                    break;
                }
            }

            list2 = null;

            jp.co.prideza.manager.ledger.base.ViewKeyMVO viewKeyMVO = new jp.co.prideza.manager.ledger.base.ViewKeyMVO();
            viewKeyMVO.setGroupId(groupId);
            viewKeyMVO.setLedgerKindName(ledgerKindName);

            if (isCustomLedgerKindName) {
                listViewValueMVO = ledgerManager.getCustomViewValue(viewKeyMVO);
            } else {
                // The builders pass this full item list to the DAO only when narrowing conditions
                // exist.
                listViewValueMVO = ledgerManager.getAllViewValue(viewKeyMVO);
            }

            while (listViewValueMVO.hasNext()) {
                ViewValueMVO viewValueMVO = (ViewValueMVO) listViewValueMVO.next();

                // 項目表示名を取得
                String classificationName = viewValueMVO.getClassificationName();

                // システム項目IDを取得
                String ledgerId = viewValueMVO.getLedgerID();

                // アプリマスタ種別を取得
                String appMstName = viewValueMVO.getAppMstKind();

                ViewValueInfoMVO vv = new ViewValueInfoMVO();
                vv.setLedgerId(ledgerId);
                vv.setClassificationName(classificationName);

                List<CatalogMVO> catalogs = selectAppNames(ledgerId);

                vv.setCatalogs(catalogs);

                vv.setAppMstKind(appMstName);
                list.add(vv);
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            listViewValueMVO = null;
        }

        return list;
    }

    /**
     *
     * 任意の表示項目のピボットテーブル名とアプリ名を取得します。 <br>
     * <br>
     * @param ledgerId システム項目ID
     * @return カタログ情報のリスト
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private List<CatalogMVO> selectAppNames(String ledgerId) throws QueryRunnerException {
        // Each CatalogInfoMVO row becomes a CatalogMVO carrying four fields; when there are no
        // rows, an empty list is returned.
        List<CatalogMVO> list = new ArrayList<CatalogMVO>();

        try {
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            ViewValueMVO valueMVO = new ViewValueMVO();

            valueMVO.setLedgerID(ledgerId);

            // The ViewValueMVO carries only the item ID, which is used as the lookup key.
            VOList listCatalogMVO = ledgerManager.getCatalogInfo(valueMVO);
            while (listCatalogMVO.hasNext()) {
                CatalogInfoMVO catalogInfoMVO = (CatalogInfoMVO) listCatalogMVO.next();
                CatalogMVO catalogMVO = new CatalogMVO();

                catalogMVO.setLedgerDetailId(catalogInfoMVO.getLedgerDetailId());
                catalogMVO.setAppName(catalogInfoMVO.getAppName());
                catalogMVO.setPivotName(catalogInfoMVO.getPivotName());
                catalogMVO.setLedgerKindName(catalogInfoMVO.getLedgerKindName());

                list.add(catalogMVO);
            }
        } catch (QueryRunnerException ex) {
            throw ex;
        }

        return list;
    }

    /**
     * 任意の画面のViewの絞込み条件を取得します。
     * @param p_strLedgerKindName 台帳種別名
     * @param p_strGroupId グループID
     * @return 絞込み条件・VOリスト
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    protected VOList getNarrowConditionList(String p_strLedgerKindName, String p_strGroupId) throws QueryRunnerException {

        // The empty list is replaced by whatever getResult returns for this ledger kind and group.
        VOList list = new VOList(0);
        try {

            SearchConditionManager searchConditionManager = (SearchConditionManager) AssetInstance.addAssetInstance(this, SearchConditionManager.class);
            list = searchConditionManager.getResult(p_strLedgerKindName, p_strGroupId);

        } catch (QueryRunnerException e) {
            throw e;
        }

        return list;
    }

    /**
     * 絞り込み条件からSQLのWhere句を作成します。
     * @param list 絞込みitemのリスト
     * @param dbName db名
     * @param ledgerKind 台帳種別名
     * @return 絞込みのSQL
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    protected String getNarrowWhereSQL(VOList list, String dbName, String ledgerKind) throws QueryRunnerException {

        // Conditions are keyed by classification, so a later item with the same classification
        // replaces an earlier one.
        SearchConditionItemMVO item = null;
        HashMap<String, ExtractInfoMVO> hm = new HashMap<String, ExtractInfoMVO>();
        String result = "";

        try {

            for (int i = 0; i < list.size(); i++) {
                item = (SearchConditionItemMVO) list.getObject(i);

                // Each search item is converted first to an ExtractInfoDetailEVO and then, by
                // convertToExtractInfo, to the ExtractInfoMVO that DecodeUtil reads.
                hm.put(item.getClassification(), convertToExtractInfo(item.convertToExtractInfoDetailEVO()));
            }
            // 条件の無い空のWHERE句を除去
            result = DecodeUtil.getInventoryWhereSQL(hm).replaceAll("WHERE\\s+\\(\\)", "");
            return result;

        } catch (QueryRunnerException e) {
            throw e;
        } finally {
            hm = null;
        }
    }

    /**
     * 絞り込み条件からSQLのWhere句を作成します。
     * @param list 絞込みitemのリスト
     * @param dbName db名
     * @param ledgerKind 台帳種別名
     * @return 絞込みのSQL
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    protected String getNarrowWhereSQLNotWhere(VOList list, String dbName, String ledgerKind) throws QueryRunnerException {

        // This matches getNarrowWhereSQL, including the key rule and the regex cleanup, but the
        // SQL comes from DecodeUtil.getInventoryWhereSQLNotWhere.
        SearchConditionItemMVO item = null;
        HashMap<String, ExtractInfoMVO> hm = new HashMap<String, ExtractInfoMVO>();
        String result = "";

        try {

            for (int i = 0; i < list.size(); i++) {
                item = (SearchConditionItemMVO) list.getObject(i);

                hm.put(item.getClassification(), convertToExtractInfo(item.convertToExtractInfoDetailEVO()));
            }
            // 条件の無い空のWHERE句を除去
            result = DecodeUtil.getInventoryWhereSQLNotWhere(hm).replaceAll("WHERE\\s+\\(\\)", "");
            return result;

        } catch (QueryRunnerException e) {
            throw e;
        } finally {
            hm = null;
        }
    }

    /**
     * 絞り込み条件設定のイベントVOを処理用のMVOに変換します。
     * @param p_evo 絞り込み条件設定のイベントVO
     * @return 処理用のMVO
     */
    protected ExtractInfoMVO convertToExtractInfo(ExtractInfoDetailEVO p_evo) {
        // The first condition is always set; the second is added only when the join value from
        // getBoolean is non-null and non-empty.
        ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
        // 条件の結合方法
        extractInfoMVO.setBool(p_evo.getBoolean());

        ExtractinfoDetailMVO firstMVO = new ExtractinfoDetailMVO();
        // 比較
        firstMVO.setExtactComparation(p_evo.getCondition1());
        // 単位指定がある場合は単位に応じて変換
        if (p_evo.getUnit1() != null && p_evo.getUnit1().length() > 0) {
            // When a unit is given, the value is converted with DecodeUtil.convertByteByUnit
            // before it is stored; with a null or empty unit, the raw value is stored.
            firstMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo.getValue1(), p_evo.getUnit1()));
        } else {
            firstMVO.setExtractWord(p_evo.getValue1());
        }

        firstMVO.setIdentificateWord(p_evo.getDistinction1());
        // 設定
        extractInfoMVO.setFirstExtractInfoDetail(firstMVO);

        // 絞り込み条件２が指定された時
        if (p_evo.getBoolean() != null && p_evo.getBoolean().length() > 0) {
            // For example, a null or "" join value gives a result with only the first detail, and
            // any non-empty join value adds this second one.
            ExtractinfoDetailMVO secondMVO = new ExtractinfoDetailMVO();
            // 比較
            secondMVO.setExtactComparation(p_evo.getCondition2());
            // 単位指定がある場合は単位に応じて変換
            if (p_evo.getUnit2() != null && p_evo.getUnit2().length() > 0) {
                // The second value follows the same unit rule as the first.
                secondMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo.getValue2(), p_evo.getUnit2()));
            } else {
                secondMVO.setExtractWord(p_evo.getValue2());
            }

            secondMVO.setIdentificateWord(p_evo.getDistinction2());
            // 設定
            extractInfoMVO.setSecondExtractInfoDetail(secondMVO);
        }

        return extractInfoMVO;
    }

    // 製品ライセンス通知のインタフェース

    /**
     * 任意の画面のviewを作成します。<br>
     * <br>
     * @param createViewInit View作成パラメータ
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    public void executeForLicenseNotice(CreateViewInitMVO createViewInit) throws QueryRunnerException {

        // This follows the same steps as execute, but it always builds through
        // createViewForLicenseNotice, whatever the ledger kind, and it ends with
        // setPurchaseLicenceForNotification.
        String dbName = createViewInit.getDBName();
        String groupID = createViewInit.getGroupID();
        String ledgerKindName = createViewInit.getLedgerKindName();
        boolean xpModeDispType = createViewInit.isXpModeDispType();

        try {
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance.addAssetInstance(this, ManagerKeyInfoManager.class);

            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            LicenseManager licenseManager = (LicenseManager) AssetInstance.addAssetInstance(this, LicenseManager.class);

            String viewName = "view_" + dbName + "_" + ledgerKindName + "_" + groupID;

            ViewKeyMVO vk = new ViewKeyMVO();
            vk.setGroupId(groupID);
            vk.setLedgerKindName(ledgerKindName);
            vk.setDBName(dbName);
            vk.setViewName(viewName);
            vk.setXpModeDispType(xpModeDispType);

            // viewの存在確認を行う
            boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInit));
            if (isExist) {
                // ビューが存在していたら、処理しない
                return;
            }

            // Ledger_IDの主管理key情報と管理ピボットテーブル
            if (managerKeyInfo == null) {
                // This uses the same cached field as execute, so whichever entry point runs first
                // on an instance loads it.
                managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager.getManagerKeyInfoAndPivotTableName().getObject(0);
            }

            // The network device kind has no separate branch here.
            createViewForLicenseNotice(createViewInit, vk);

            // ライセンスの購入数の更新
            // 個別ソフト辞書の場合、現在所属しているグループのソフト辞書をview化
            List<String> listSoftLedger = getListFromSimpleVO(ledgerManager.getListLedgerKindNameBySoftLedger());
            if (listSoftLedger.contains(ledgerKindName)) {
                // ライセンス更新用のViewを作っていなかったら作成する
                // 現在のDB名に変更
                CreateViewInitMVO createViewInitMVO = (CreateViewInitMVO) createViewInit.getCopyThisVO();
                // As in execute, the current DB name is set on the object from getCopyThisVO.
                createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());

                isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInitMVO));
                if (!isExist) {

                    // 現在のView名を取得
                    String currentViewName = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + ledgerKindName
                            + "_" + groupID;

                    // 現在のDB名、View名に変更
                    ViewKeyMVO viewKeyMVO = (ViewKeyMVO) vk.getCopyThisVO();
                    viewKeyMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
                    viewKeyMVO.setViewName(currentViewName);

                    // The second view is built with the same reduced builder.
                    createViewForLicenseNotice(createViewInitMVO, viewKeyMVO);
                }

                // 製品ライセンスの初期起動
                LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
                licenseInitMVO.setLedgerKind(ledgerKindName);
                licenseInitMVO.setGroupID(groupID);
                // init runs before setPurchaseLicenceForNotification, just as init runs before
                // setPurchaseLicence in execute.
                licenseManager.init(licenseInitMVO);

                // ライセンスの購入数を設定(通知用)
                licenseManager.setPurchaseLicenceForNotification();
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            throw new QueryRunnerException(e);
        } catch (IOException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 任意の画面のviewを作成します。<br>
     * <br>
     * @param createViewInit View作成パラメータ
     * @param p_viewKey ビューKey部の画面情報
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private void createViewForLicenseNotice(CreateViewInitMVO createViewInit, ViewKeyMVO p_viewKey) throws QueryRunnerException {

            // This builder uses only the generic display items and passes null for both the
            // position set and the position map.
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

            // viewの存在確認を行う
            boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInit));
            if (isExist) {
                // ビューが存在していたら、処理しない
                return;
            }

            String ledgerKindName = p_viewKey.getLedgerKindName();
            String groupID = p_viewKey.getGroupId();

            Logger.info(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_01", groupID, ledgerKindName));

            try {
                CreateViewDAO createViewDAO = (CreateViewDAO) AssetInstance.addAssetInstance(this, CreateViewDAO.class);
                ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
                List<ViewValueInfoMVO> listViewValueInfoMVO = selectViewValues(groupID, p_viewKey.getLedgerKindName());

                // The same cap and warning lookup as createView apply here.
                if (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                    // 項目数が上限を超えた場合、超過分を除いて警告ログ出力
                    while (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                        listViewValueInfoMVO.remove(StaticFinal.MAX_VIEW_COLUMN);
                    }

                    ORMappingControl control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
                    control.addExpresion("ledger_disp_name");
                    control.addCondition("ledger_kind_name", ledgerKindName);

                    // When no ledger row matches, ledgerDispName stays null for the warning.
                    VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                    String ledgerDispName = null;
                    // 台帳種別の表示名を取得
                    if (list.isEmpty() == false) {
                        MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO) list.getObject(0);
                        ledgerDispName = infoMappingVO.getledgerDispName();
                    }

                    Logger.warn(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_02", ledgerDispName));
                }

                VOList narrowList = getNarrowConditionList(ledgerKindName, groupID);

                if (narrowList.isEmpty() == false) {
                    // The full item list is fetched only when narrowing exists, because only that
                    // DAO overload uses it.
                    List<ViewValueInfoMVO> listAllViewValueInfoMVO = selectAllViewValues(groupID, p_viewKey.getLedgerKindName());
                    String strNarrowQuery = getNarrowWhereSQL(narrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                    // The two nulls fill the position set and position map parameters.
                    createViewDAO.createViewByGroupIdAndLedgerKindName(p_viewKey, listViewValueInfoMVO, listAllViewValueInfoMVO, managerKeyInfo, null, null,
                            strNarrowQuery);

                } else {
                    // Without narrowing, the shorter overload is called with the same two nulls.
                    createViewDAO.createViewByGroupIdAndLedgerKindName(p_viewKey, listViewValueInfoMVO, managerKeyInfo, null, null);
                }

            } catch (QueryRunnerException e) {
                throw e;
            } catch (ORMappingException e) {
                throw new QueryRunnerException(e);
            }
        }

    /**
     * 任意の画面のviewを作成します。<br>
     * <br>
     * @param createViewInit View作成パラメータ
     * @param p_viewKey ビューKey部の画面情報
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private void createViewNetworkDevice(CreateViewInitMVO createViewInit, ViewKeyMVO p_viewKey) throws QueryRunnerException {
        // This uses the same class-level lock and existence check as createView.
        synchronized (CreateViewManager.class) {

            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

            // viewの存在確認を行う
            boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInit));
            if (isExist) {
                // ビューが存在していたら、処理しない
                return;
            }

            String ledgerKindName = p_viewKey.getLedgerKindName();
            String groupID = p_viewKey.getGroupId();

            Logger.info(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_01", groupID, ledgerKindName));

            try {
                CreateViewDAO createViewDAO = (CreateViewDAO) AssetInstance.addAssetInstance(this, CreateViewDAO.class);
                // 表示項目を取得
                List<ViewValueNetworkMVO> listViewValueInfoMVO = selectViewValuesNetworkDevice(groupID, p_viewKey.getLedgerKindName());

                // 全項目を取得
                List<ViewValueNetworkMVO> listAllViewValueInfoMVO = selectAllViewValuesNetworkDevice(groupID, p_viewKey.getLedgerKindName());

                // The same cap applies, and the warning uses a fixed name instead of a database
                // lookup.
                if (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                    // 項目数が上限を超えた場合、超過分を除いて警告ログ出力
                    while (listViewValueInfoMVO.size() > StaticFinal.MAX_VIEW_COLUMN) {
                        listViewValueInfoMVO.remove(StaticFinal.MAX_VIEW_COLUMN);
                    }
                    Logger.warn(this, LOGResourceController.getString("CREATE_VIEW_MANAGER_02",
                            "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u6a5f\u5668"));
                }

                // These conditions are read without a ledger kind or group.
                VOList narrowList = getNarrowConditionListNetworkDevice();

                if (narrowList.isEmpty() == false) {

                    String strNarrowQuery = getNarrowWhereSQL(narrowList, p_viewKey.getDBName(), p_viewKey.getLedgerKindName());

                    // The argument order differs from createViewByGroupIdAndLedgerKindName: the
                    // SQL comes third and the full item list last.
                    createViewDAO.createViewNetworkDevice(p_viewKey, listViewValueInfoMVO, strNarrowQuery, managerKeyInfo, listAllViewValueInfoMVO);

                } else {
                    // When there are no conditions, null is passed in place of the SQL.
                    createViewDAO.createViewNetworkDevice(p_viewKey, listViewValueInfoMVO, null, managerKeyInfo, listAllViewValueInfoMVO);
                }
            } catch (QueryRunnerException e) {
                throw e;
            }
        }
    }

    /**
     * 任意の画面の表示項目のlistを取得します。<br>
     * <br>
     * @param groupId ビューを登録するグループID
     * @param ledgerKindName 台帳種別名
     * @return List<ViewValueNetworkMVO>
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private List<ViewValueNetworkMVO> selectViewValuesNetworkDevice(String groupId, String ledgerKindName) throws QueryRunnerException {

        // insertValueNetworkDeviceItemOrder runs before the read in both network-device select
        // methods; createViewNetworkDevice calls both, so it runs twice for each build.
        List<ViewValueNetworkMVO> list = new ArrayList<ViewValueNetworkMVO>();
        VOList listViewValueMVO = new VOList(0);

        try {
            jp.co.prideza.manager.ledger.base.ViewKeyMVO viewKeyMVO = new jp.co.prideza.manager.ledger.base.ViewKeyMVO();
            viewKeyMVO.setGroupId(groupId);
            viewKeyMVO.setLedgerKindName(ledgerKindName);

            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            itemSetupDAO.insertValueNetworkDeviceItemOrder(viewKeyMVO);

            // 設定可能な項目を取得
            listViewValueMVO = itemSetupDAO.getViewValueNetworkDevice(viewKeyMVO);

            ViewValueNetworkMVO viewValueNetworkMVO = null;

            // The rows are added to the list as they are, with no conversion.
            while (listViewValueMVO.hasNext()) {
                viewValueNetworkMVO = (ViewValueNetworkMVO) listViewValueMVO.next();

                list.add(viewValueNetworkMVO);
            }
        } catch (QueryRunnerException ex) {
            throw ex;
        } finally {
            listViewValueMVO = null;
        }

        return list;
    }

    /**
     * 任意の画面の表示項目のlistを取得します。<br>
     * <br>
     * @param groupId ビューを登録するグループID
     * @param ledgerKindName 台帳種別名
     * @return List<ViewValueNetworkMVO>
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    private List<ViewValueNetworkMVO> selectAllViewValuesNetworkDevice(String groupId, String ledgerKindName) throws QueryRunnerException {

        // This matches selectViewValuesNetworkDevice except that the rows come from
        // getAllViewValueNetworkDevice.
        List<ViewValueNetworkMVO> list = new ArrayList<ViewValueNetworkMVO>();
        VOList listViewValueMVO = new VOList(0);

        try {
            jp.co.prideza.manager.ledger.base.ViewKeyMVO viewKeyMVO = new jp.co.prideza.manager.ledger.base.ViewKeyMVO();
            viewKeyMVO.setGroupId(groupId);
            viewKeyMVO.setLedgerKindName(ledgerKindName);

            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            itemSetupDAO.insertValueNetworkDeviceItemOrder(viewKeyMVO);

            // 全ての項目を取得
            listViewValueMVO = itemSetupDAO.getAllViewValueNetworkDevice(viewKeyMVO);

            ViewValueNetworkMVO viewValueNetworkMVO = null;

            while (listViewValueMVO.hasNext()) {
                viewValueNetworkMVO = (ViewValueNetworkMVO) listViewValueMVO.next();

                list.add(viewValueNetworkMVO);
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        } finally {
            listViewValueMVO = null;
        }

        return list;
    }

    /**
     * 任意の画面のViewの絞込み条件を取得します(ネットワーク機器用)。
     * @return 絞込み条件・VOリスト
     * @throws QueryRunnerException [QUERYRUNNER例外]
     */
    protected VOList getNarrowConditionListNetworkDevice() throws QueryRunnerException {

        VOList list = new VOList(0);
        try {

            SearchConditionManager searchConditionManager = (SearchConditionManager) AssetInstance.addAssetInstance(this, SearchConditionManager.class);
            // The empty list is replaced by whatever getResultNetworkDevice returns.
            list = searchConditionManager.getResultNetworkDevice();

        } catch (QueryRunnerException e) {
            throw e;
        }

        return list;
    }

}
