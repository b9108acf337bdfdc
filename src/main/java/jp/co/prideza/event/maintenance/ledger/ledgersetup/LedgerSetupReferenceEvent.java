/*
 * Builds the session data for the ledger settings screen of one table. The table name comes from
 * the "ledgerIndex" request parameter, or else from "tableName". execute fills a
 * LedgerSetupInfoEVO with the table list, item setups, ledger type, feature flags and
 * protected-field sets, and also builds three view EVOs for the inventory, PC user and asset lease
 * panels. Each private helper opens a bridge to one manager with makeBridge, runs named methods
 * through execMethod, closes it with finish and converts the returned VOList; on failure it logs
 * and rethrows. The four session attributes are written only after every step succeeds; an early
 * return sends the inherited msg to an error URL and leaves the session untouched.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseViewInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.pcuser.PCUserViewInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 台帳情報設定画面表示.<br>
 *
 */
public class LedgerSetupReferenceEvent extends ForwardEvent {

    /**
     * イベント処理.<br>
     *
     * @return
     *   処理結果
     */
    @Override
    public MessageInfo execute() {

        String strTableName = null;

        // "ledgerIndex" takes precedence: when both parameters are sent, "tableName" is ignored.
        if (super.getParameter("ledgerIndex") != null) {
            strTableName = super.getParameter("ledgerIndex");
        } else {
            strTableName = super.getParameter("tableName");
        }

        // Collects everything the settings screen needs about the selected table; it is stored in
        // the session only at the end of the method.
        LedgerSetupInfoEVO viewEVO = new LedgerSetupInfoEVO();

        // The inventory view gets only its DB name here; its table info and header list are set
        // inside the try, after the table list has been loaded.
        InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();

        invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        TableInfoEVO tableInfoEVO1 = new TableInfoEVO();
        tableInfoEVO1.setTableName("trn_pc_user_detail");

        // The PC user and lease views are bound to their fixed detail tables rather than to the
        // selected table, and summary use is turned off for both.
        PCUserViewInfoEVO pcUserViewInfoEVO = new PCUserViewInfoEVO();
        pcUserViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        pcUserViewInfoEVO.setTableInfoEVO(tableInfoEVO1);
        pcUserViewInfoEVO.setIsSummaryUsed(false);

        TableInfoEVO tableInfoEVO2 = new TableInfoEVO();
        tableInfoEVO2.setTableName("trn_asset_lease_detail");

        AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = new AssetLeaseViewInfoEVO();
        assetLeaseViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        assetLeaseViewInfoEVO.setTableInfoEVO(tableInfoEVO2);
        assetLeaseViewInfoEVO.setIsSummaryUsed(false);

        try {
            //TableListEVOの取得
            TableListEVO tableListEVO = super.getTableListEVO(true, true, true, false);
            // The network device table uses a separate item setup query that handles device types.
            // Every other table goes through getViewInfo, which also remaps one classification
            // name.
            ArrayList<ItemSetupEVO> lstItemSetupEVO = null;
            //ネットワーク機器情報はデバイス種別による編集に対応
            if ("trn_network_device_info".equals(strTableName)) {
                lstItemSetupEVO = this.getViewInfoNetworkDevice(strTableName);
            } else {
                lstItemSetupEVO = this.getViewInfo(strTableName);
            }

            viewEVO.setTableName(strTableName);
            viewEVO.setTableListEVO(tableListEVO);

            viewEVO.setItemSetupEVOList(lstItemSetupEVO);

            //台帳の種類を取得。
            viewEVO.setTableType(getLedgerType(strTableName));

            // The table info for the selected name is looked up in the same table list that the
            // screen shows. Its type code drives the fallback flag branches below, and for
            // approvers it also supplies the XP mode setting.
            TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(strTableName);

            invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
            // The header list combines the visible header names of the selected table with the
            // selectable fields from getUserInvFields, which are the PC user fields without the
            // login ID plus the lease fields. getViewHeader is called again for each of the three
            // views, each time as a new bridge call.
            invViewInfoEVO.setHeaderInfoEVOList(AssetUtil.makeHederEVOList(this.getUserInvFields(),
                    this.getViewHeader(StaticObject.dbControl.getCurrentDBName(), strTableName)));
            // The test is "at most one", not "empty": a header list with exactly one entry also
            // stops the screen. It redirects through ERR_TO_EVENT with RETURN_TO_TOP_EVENT as the
            // next event, before any session attribute is written.
            if (invViewInfoEVO.getHeaderInfoEVOList().size() <= 1) {
                //表示項目にところが一つも無い場合。
                msg.addMessage("MSG_046");

                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                return msg;
            }

            // The PC user view gets the same build and the same at-most-one check; its field set
            // leaves out the login ID column.
            pcUserViewInfoEVO.setHeaderInfoEVOList(AssetUtil.makeHederEVOList(this.getPCUserFields(),
                    this.getViewHeader(StaticObject.dbControl.getCurrentDBName(), strTableName)));
            if (pcUserViewInfoEVO.getHeaderInfoEVOList().size() <= 1) {
                //表示項目にところが一つも無い場合。
                msg.addMessage("MSG_046");

                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                return msg;
            }

            // getPCUserFields is queried a second time here to fill the field set. A failure in
            // this call is caught locally but ends with the same ERR_TO_TOP and MSG_013 result as
            // the outer catch.
            try {
                pcUserViewInfoEVO.setPCUserFieldSet(this.getPCUserFields());
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }

            //リース
            assetLeaseViewInfoEVO.setHeaderInfoEVOList(AssetUtil.makeHederEVOList(this.getAssetLeaseFields(),
                    this.getViewHeader(StaticObject.dbControl.getCurrentDBName(), strTableName)));
            // The lease view gets the same check. Its field set, from getAssetLeaseFields, keeps
            // every lease field with no exclusion.
            if (assetLeaseViewInfoEVO.getHeaderInfoEVOList().size() <= 1) {
                //表示項目にところが一つも無い場合。
                msg.addMessage("MSG_046");

                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                return msg;
            }

            // The lease fields are fetched again here for the field set, with the same local error
            // handling as the PC user set.
            try {
                assetLeaseViewInfoEVO.setAssetLeaseFieldSet(this.getAssetLeaseFields());
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }

            // 認証情報が承認者の場合
            if (super.getNowLonginAuthority().equals("A00002")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // The approver authority code is tested before any table name, so for an approver
                // it overrides every per-table branch below. In this branch only item ordering
                // stays enabled.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(false);     //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(false);       //絞込
                viewEVO.setIsDisp(false);   //在庫検索・利用履歴表示切替
                // For an approver, the network device flag still follows the table name. The XP
                // mode flag is set from the table info only in this approver branch.
                if (strTableName.equals("trn_network_device_info")) {
                    viewEVO.setIsNetDevice(true);  //ネットワーク機器
                } else {
                    viewEVO.setIsNetDevice(false);
                }
                //ＸＰ対応モードを取得する
                //XPモード対象外の場合、在庫検索・利用履歴画面での「XPモード」の色づけをしない
                viewEVO.setXpModeNotManage((tableInfoEVO.isNotManageXpMode()) ? "true" : "false");
            } else if (strTableName.equals("trn_pc_user_detail")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // PC user detail turns on user fields, data copy, ordering, narrowing and display
                // switching, and turns off header and software category swapping.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(true);     //ユーザ項目
                viewEVO.setIsDataCopy(true);      //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            } else if (strTableName.equals("trn_network_device_info")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // The network device table is like PC user detail but without user fields or data
                // copy, and it turns the network device flag on.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(false);     //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(true);  //ネットワーク機器
            } else if (strTableName.equals("trn_asset_lease_detail")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // Asset lease detail turns user fields on and data copy off.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(true);     //ユーザ項目
                viewEVO.setIsDataCopy(false);     //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            } else if (strTableName.equals("soft_other_info")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // soft_other_info turns both item ordering and display switching off; of these
                // options, only narrowing remains.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(false);     //データコピー項目
                viewEVO.setIsOrder(false);        //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(false);   //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            } else if (tableInfoEVO.getTabelType().equals("0")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(true);   //見出し項用入替ボタン
                // Any other table is branched by the type code from its table info; type "0"
                // allows header swapping.
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(true);      //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            } else if (tableInfoEVO.getTabelType().equals("1")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(false);  //見出し項用入替ボタン
                // Type "1" swaps software categories instead of headers.
                viewEVO.setIsSoftReplace(true);   //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(true);      //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            } else if (tableInfoEVO.getTabelType().equals("2")) {
                //台帳情報毎に、制限を記述
                viewEVO.setIsHaedReplace(true);   //見出し項用入替ボタン
                // Type "2" gets the same flags as type "0".
                viewEVO.setIsSoftReplace(false);  //ソフトカテゴリ用入替項目
                viewEVO.setIsUserField(false);    //ユーザ項目
                viewEVO.setIsDataCopy(true);      //データコピー項目
                viewEVO.setIsOrder(true);         //項目の並び順設定
                viewEVO.setIsNarrow(true);        //絞込
                viewEVO.setIsDisp(true);    //在庫検索・利用履歴表示切替
                viewEVO.setIsNetDevice(false);    //ネットワーク機器(対象外)
            }

            // When no branch above matched, for example for a type code other than "0", "1" or
            // "2", no flag is set here and the EVO keeps the values it was created with. App names
            // are read with a fixed group ID, independent of the managed site.
            SequencedHashMap<String, String> shmAppName = this.getAppName(strTableName);

            viewEVO.setAppNameMap(shmAppName);

            //調整対象外項目名リストの作成。
            ArrayList<String> lstNotAdjustEntryName = new ArrayList<String>();
            // Starts from every application name mapped for the table; the loop then removes each
            // name already used by an item setup, and removeAll drops every copy of that name.
            // Example: app names A, B and C, with item setups using A and C, leave only B in the
            // list.
            lstNotAdjustEntryName.addAll(shmAppName.values());

            ItemSetupEVO itemSetupEVO = null;
            if ((lstItemSetupEVO != null) && !lstItemSetupEVO.isEmpty()) {
                for (int i = 0; i < lstItemSetupEVO.size(); i++) {
                    itemSetupEVO = lstItemSetupEVO.get(i);
                    lstNotAdjustEntryName.removeAll(itemSetupEVO.getAppNameList());
                }
            }

            viewEVO.setNotAdjustEntryList(lstNotAdjustEntryName);

            // Three protected-field sets are nested: a name that may not be hidden also may not be
            // swapped, and a name that may not be swapped also may not be deleted.
            HashSet<String> hsNotDeleteField = new HashSet<String>();

            HashSet<String> hsNotReplaceField = new HashSet<String>();

            HashSet<String> hsNotNonDispField = new HashSet<String>();

            String strLoginID = StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID;
            String strPCUserName = StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_PCUSER;
            // The mail address field name comes from the PC user settings. When the manager
            // returns no rows, the helper returns an empty string rather than null, and that value
            // is still added below.
            String strMailAddress = this.getMailAddressByPCUserFieldName();
            String strLastUpdate = StaticObject.lastUpdateInfo.getDispName();
            HashSet<String> hsPositions = this.getPositionNames();
            HashSet<String> hsUserJudges = this.getUserJudgeNames();
            HashSet<String> hsManagerKeys = new HashSet<String>();

            // Collects the display name of each manager key, by index, from the shared static map;
            // the set merges duplicate names.
            for (int i = 0; i < StaticObject.mapManagerKeyInfo.size(); i++) {
                hsManagerKeys.add(StaticObject.mapManagerKeyInfo.getValue(i).getDispName());
            }

            //ネットワーク機器情報固有の項目削除不可
            if (strTableName.equals("trn_network_device_info")) {
                // The network device specific fields are protected only from deletion, not from
                // hiding or swapping.
                ArrayList<String> lstNotDeleteField = this.getNotDeleteFieldNetworkDevice();
                hsNotDeleteField.addAll(lstNotDeleteField);
            }

            // The login ID, the PC user name, the mail address and the manager key names may not
            // be hidden.
            hsNotNonDispField.add(strLoginID);
            hsNotNonDispField.add(strPCUserName);
            hsNotNonDispField.add(strMailAddress);
            //管理項目も削除不可項目に含める
            hsNotNonDispField.addAll(hsManagerKeys);

            // The order of these steps matters, because addAll copies the contents a set holds at
            // that moment. Each set must therefore be complete before it is added into the next.
            // The not-replace set adds the position names, and the not-delete set then adds the
            // last update display name and the user judge classifications.
            hsNotReplaceField.addAll(hsNotNonDispField);
            hsNotReplaceField.addAll(hsPositions);
            hsNotDeleteField.addAll(hsNotReplaceField);
            hsNotDeleteField.add(strLastUpdate);
            hsNotDeleteField.addAll(hsUserJudges);

            viewEVO.setNotDeleteFields(hsNotDeleteField);
            viewEVO.setNotRepcaleFields(hsNotReplaceField);
            viewEVO.setNotNonDispFields(hsNotNonDispField);
        } catch (Exception ex) {
            // Any exception from the helpers, including the ledger type lookup, ends here with
            // ERR_TO_TOP and MSG_013, and no session attribute is written.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        // Reached only on success, when all four attributes are replaced together.
        session.setAttribute("ViewLedgerSetupInfoEVO", viewEVO);
        session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
        session.setAttribute("PCUserViewInfoEVO", pcUserViewInfoEVO);
        session.setAttribute("AssetLeaseViewInfoEVO", assetLeaseViewInfoEVO);
        return msg;
    }

    /**
     * ネットワーク機器で削除不可のプロパティ分類名を取得.<br>
     *
     * @return 分類名ArrayList
     * @throws Exception
     */
    private ArrayList<String> getNotDeleteFieldNetworkDevice() throws Exception {

        // Starts empty, so an empty VO list returns an empty list and is never cast.
        ArrayList<String> retList = new ArrayList<String>();

        try {
            // The manager is called with no init VO. The result is the classification names that
            // the network device ledger may not delete.
            super.makeBridge(ItemSetupManager.class);
            VOList lstVO = super.execMethod("getNotDeleteFieldNetworkDevice");

            super.finish();

            if (!lstVO.isEmpty()) {
                retList = (ArrayList<String>) super.getListFromVOList(lstVO);
            }

            return retList;

        } catch (Exception e) {
            // Logs the failure with the class name and rethrows the same exception, so execute's
            // catch decides the response.
            Logger.error(
                    this,
                    LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                            .getName()), e);
            throw e;
        }
    }

    //PCユーザ項目設定で定められたメールアドレス項目名を取得
    private String getMailAddressByPCUserFieldName() throws Exception {
        // This empty string is what the method returns when the manager returns no rows.
        String mailAddress = "";
        try {
            super.makeBridge(SystemReferenceValueManager.class);
            VOList getVOList = super.execMethod("getReferenceMailAddressByPCUser");
            super.finish();
            if (!getVOList.isEmpty()) {
                mailAddress = super.getStringFromVOList(getVOList);
            }
            return mailAddress;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    /**
     * Returns only the values of the position ID-to-name map, so the set holds position names and
     * not IDs.
     */
    private HashSet<String> getPositionNames() throws Exception {
        HashSet<String> hsPositionNames = new HashSet<String>();

        try {
            super.makeBridge(SystemReferenceValueManager.class);
            VOList getVOList = super.execMethod("getReferencePositionIDAndName");
            super.finish();

            DoubleKeyMap<String, String> dkmPositionNames =
                    (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);
            hsPositionNames.addAll(dkmPositionNames.getValueList());

            return hsPositionNames;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    /**
     * Collects the classification names of the ledgers used for user judgement, over two bridge
     * sessions. First the quick search manager lists the ledger IDs for the current managed site
     * group. Then the item setup manager, opened with the fixed group ID, is asked for each ledger
     * ID's item setup.
     */
    private HashSet<String> getUserJudgeNames() throws Exception {

        HashSet<String> hsUsetJudgeName = new HashSet<String>();

        //ユーザ判定情報のID取得
        try {

            //ユーザ判定の対象となっている台帳名を取得
            //※グループIDも検索条件に設定する
            QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
            // The ledger kind is left empty here, so only the group ID narrows the quick search.
            quickSearchInitMVO.setLedgerKind("");
            quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());

            //quickSearchManagerのBridge生成
            super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);

            //ユーザ判定対象情報台帳IDリストを取得
            VOList getVOList = super.execMethod("getUserJudgeInfoLedgerIDList");
            super.finish();

            ArrayList<String> lstUserJudgeLedgerID = (ArrayList<String>) super.getListFromVOList(getVOList);

            //分類名を表すカラム名を取得

            //itemSetupManagerのBridge生成
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind("");
            itemSetupInitMVO.setGroupID("g0000000000");
            // This bridge stays open for the whole loop and is finished once, after the loop ends.
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);

            for (int i = 0; i < lstUserJudgeLedgerID.size(); i++) {
                getVOList =
                        super.execMethod("getItemSetup",
                                super.getSimpleVO(lstUserJudgeLedgerID.get(i)));
                // Only the first item setup of each ledger is read, and a null or empty result
                // skips that ledger. The set merges ledgers that share a classification name.
                if (getVOList != null && !getVOList.isEmpty()) {
                    ItemSetupMVO setupMVO = (ItemSetupMVO) getVOList.getObject(0);
                    hsUsetJudgeName.add(setupMVO.getClassification());
                }
            }

            super.finish();

            return hsUsetJudgeName;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            // The bridge open when the failure came is finished too.
            super.finish();
            throw ex;
        }
    }

    /**
     * Queries the item setup manager with the table as ledger kind and the fixed group ID. The
     * returned map keeps its insertion order, but execute uses only its values.
     */
    private SequencedHashMap<String, String> getAppName(String p_strTableName) throws Exception {
        SequencedHashMap<String, String> shmGet = new SequencedHashMap<String, String>();

        try {
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            //GroupIDは固定のグループIDを設定する。
            itemSetupInitMVO.setGroupID("g0000000000");
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            VOList getVOList = super.execMethod("getAppNameMap");

            super.finish();

            shmGet = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
            return shmGet;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }

    }

    /**
     * Loads the table's item setups for the current managed site group and converts each MVO into
     * an EVO for the screen.
     */
    private ArrayList<ItemSetupEVO> getViewInfo(String p_strTableName) throws Exception {
        ArrayList<ItemSetupEVO> getList = null;
        ArrayList<ItemSetupMVO> lstMVO = null;
        VOList getVOList = null;

        try {
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            getVOList = super.execMethod("getItemSetup");
            super.finish();

            lstMVO = (ArrayList<ItemSetupMVO>) super.getListFromVOList(getVOList);
            getList = new ArrayList<ItemSetupEVO>();
            for (int i = 0; i < lstMVO.size(); i++) {
                ItemSetupMVO itemSetupMVO = lstMVO.get(i);

                // Each loaded row is marked as existing, not new, before conversion; the MVO
                // itself is changed in place.
                itemSetupMVO.setIsNew(false);

                // Example: a row whose classification equals the install number constant is shown
                // under the catalog app name constant instead. Other rows pass through unchanged.
                if (StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER.equals(itemSetupMVO.getClassification())) {
                    itemSetupMVO.setClassification(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME);
                }

                getList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
            }

            return getList;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    /**
     * Builds the union of the PC user detail fields, minus the login ID column, and all asset
     * lease detail fields. Both queries share one bridge, which is finished before the loops run.
     */
    private HashSet<String> getUserInvFields() throws Exception {
        HashSet<String> getSet = new HashSet<String>();
        try {
            super.makeBridge(LedgerManager.class);
            VOList getPCUserVOList =
                    super.execMethod("getledgerDetailByLedgerKindName", super
                            .getSimpleVO("trn_pc_user_detail"));
            VOList getAssetRealseVOList =
                    super.execMethod("getledgerDetailByLedgerKindName", super
                            .getSimpleVO("trn_asset_lease_detail")); //リース
            super.finish();
            String strFieldName = null;
            for (int i = 0; i < getPCUserVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getPCUserVOList.getObject(i);
                strFieldName = ledgerDetailMVO.getClassificationName();
                // The login ID column is matched by classification name and left out. The lease
                // loop below has no such exclusion.
                if (!strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)) {
                    getSet.add(ledgerDetailMVO.getClassificationName());
                }
            }

            //リース
            for (int i = 0; i < getAssetRealseVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO =
                        (LedgerDetailMVO) getAssetRealseVOList.getObject(i);
                getSet.add(ledgerDetailMVO.getClassificationName());
            }
            return getSet;

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    /**
     * Returns the header names whose display flag is on for the given DB, table and current
     * managed site group.
     */
    private ArrayList<String> getViewHeader(String p_strDBName, String p_strTableName)
            throws Exception {
        try {
            ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
            viewKeyMVO.setDBName(p_strDBName);
            viewKeyMVO.setLedgerKindName(p_strTableName);
            viewKeyMVO.setGroupId(super.getNowManageSiteGroupID()); //グループID追加
            super.makeBridge(ViewManager.class);
            VOList getVOList = super.execMethod("getViewHeaderNamesByDispFlgOn", viewKeyMVO);
            super.finish();
            return (ArrayList<String>) super.getListFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    // PCユーザ用の選択可能な台帳情報項目を取得
    private HashSet<String> getPCUserFields() throws Exception {
        // Returns the PC user detail fields, with the same login ID exclusion as getUserInvFields.
        HashSet<String> getSet = new HashSet<String>();
        try {
            super.makeBridge(LedgerManager.class);
            VOList getVOList =
                    super.execMethod("getledgerDetailByLedgerKindName", super
                            .getSimpleVO("trn_pc_user_detail"));
            super.finish();
            String strFieldName = null;
            for (int i = 0; i < getVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(i);
                strFieldName = ledgerDetailMVO.getClassificationName();
                // Compares by classification name, so only the login ID column is dropped.
                if (!strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)) {
                    getSet.add(strFieldName);
                }
            }
            return getSet;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    // リースユーザ用の選択可能な台帳情報項目を取得
    private HashSet<String> getAssetLeaseFields() throws Exception {
        // Returns every asset lease detail classification name, with no exclusion.
        HashSet<String> getSet = new HashSet<String>();
        try {
            super.makeBridge(LedgerManager.class);
            VOList getVOList =
                    super.execMethod("getledgerDetailByLedgerKindName", super
                            .getSimpleVO("trn_asset_lease_detail"));
            super.finish();
            for (int i = 0; i < getVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(i);
                getSet.add(ledgerDetailMVO.getClassificationName());
            }
            return getSet;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }

    /**
     * 台帳の種類を取得するメソッド
     * @param ledgerKindName 台帳種名
     * @return 台帳種別
     */
    private String getLedgerType(String ledgerKindName) throws Exception {

        //----------------------------
        // 変数
        //----------------------------
        // 画面向け台帳情報VO
        LedgerKindInfoMVO ledgerKindInfoMVO;

        // VOリスト
        VOList getVOList;

        // マスタ向け台帳情報VO
        MstLedgerKindInfoMVO mstLedgerKindInfoMVO;

        //----------------------------
        // 取得処理
        //----------------------------
        try {
            // 画面向け台帳情報VO
            ledgerKindInfoMVO = new LedgerKindInfoMVO();

            // 台帳種名設定
            ledgerKindInfoMVO.setLedgerKindName(ledgerKindName);

            // ブリッジクラスを設定
            super.makeBridge(LedgerManager.class);

            // メソッドを呼び出す
            getVOList = super.execMethod("getMstLedgerKindInfo", ledgerKindInfoMVO);
            // Only the first returned record is read, and its app master kind becomes the ledger
            // type set on the view.
            super.finish();

            // 先頭のVOを取得
            mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(0);

            // 台帳種別を返す
            return (mstLedgerKindInfoMVO.getAppMstKind());
        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            // An ORMappingException is rewrapped so that the caller sees a QueryRunnerException.
            // Other exceptions propagate without logging.
            throw new QueryRunnerException(e);
        }

    }

    /**
     * ネットワーク機器管理の台帳設定リスト取得(デバイス種別による制御).<br>
     *
     * @param p_strTableName テーブル名
     * @return
     *   ArrayList<ItemSetupEVO>
     * @throws Exception
     */
    private ArrayList<ItemSetupEVO> getViewInfoNetworkDevice(String p_strTableName) throws Exception {

        ArrayList<ItemSetupEVO> retList = null;
        ArrayList<ItemSetupMVO> lstMVO = null;
        ItemSetupMVO itemSetupMVO = null;
        ItemSetupInitMVO itemSetupInitMVO = null;

        VOList lstVO = null;

        try {
            itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);

            lstVO = super.execMethod("getItemSetupNetworkDevice");
            super.finish();

            lstMVO = (ArrayList<ItemSetupMVO>) super.getListFromVOList(lstVO);

            retList = new ArrayList<ItemSetupEVO>();

            // A null or empty result gives an empty list, never null. Unlike getViewInfo, this
            // method does not remap any classification name.
            if ((lstMVO != null) && !lstMVO.isEmpty()) {
                for (int i = 0; i < lstMVO.size(); i++) {
                    itemSetupMVO = lstMVO.get(i);
                    itemSetupMVO.setIsNew(false);
                    retList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
                }
                return retList;
            } else {
                return retList;
            }

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass()
                    .getName()), ex);
            throw ex;
        }
    }
}
