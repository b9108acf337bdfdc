/*
 * Manages the PC user ledger. It inserts, updates and deletes single user detail rows, imports
 * rows in bulk from CSV data, deletes users in batch, and looks users up by account or manager
 * key. Two sync passes copy owner, mail, telephone and position values from pivot tables, or from
 * the basic catalog, into the detail table. Every write also keeps the node-to-group membership
 * table matched to the user rows: either per key (collect old groups, delete them, reinsert from
 * the position pattern) or by rebuilding every site group's rows. Afterwards, the views of the
 * affected groups are dropped.
 */
package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstPositionInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnBasicCatalogMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupNodeAbsoluteMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnPCUserDetailMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.account.position.PositionMVO;
import jp.co.prideza.manager.belonggroupnodeabslute.BelongGroupNodeAbsoluteManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.TrnBasicCatalogMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.BelongLoginIDManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Collaborators are not held in fields: each call fetches them through
 * AssetInstance.addAssetInstance(this, ...). Data passes in and out wrapped in SimpleVO and VOList
 * through inherited helpers such as makeSimpleVO, makeVOList and getListFromSimpleVO. The
 * inherited groupID is the group the caller works as, and the literal g0000000000 gets its own
 * branch in several methods. With it, membership checks are skipped, the pivot count covers every
 * detail row, and getNotBelongManagerKeyList returns an empty list.
 */
public class PCUserManager extends InventoryFactory {

    /**
     * PCUserManager初期化
     * 
     * @param p_factoryInitMVO
     * @return PCUserManager
     * @throws QueryRunnerException
     */
    @Override
    public PCUserManager init(InventoryFactoryInitMVO p_factoryInitMVO)
            throws QueryRunnerException {
        // The parent init result is cast back to PCUserManager so callers can keep the typed
        // reference. The cast only holds when the parent hands back an instance of this class. The
        // catch block only rethrows and changes nothing.
        try {
            // 親クラスの初期処理
            return (PCUserManager) super.init(p_factoryInitMVO);
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * PCユーザー台帳にPCユーザー情報を登録する。
     * 
     * @param simpleVO
     *            <ul>
     *            <li>Object [ ] … 引数なし
     *            <li>SequencedHashMap [String : String] …
     *            登録するPCユーザー情報のObject配列
     *            </ol>
     * @return VOList
     * <ul>
     * <li>SimpleVO (String) ＝ 新規登録したPCユーザーのManagerKeyValue
     * </ol>
     * @throws SQLSubmitCollectionException,
     *             QueryRunnerException
     */
    public VOList makePCUser(SimpleVO simpleVO)
            throws SQLSubmitCollectionException, QueryRunnerException {
        // マネージャー処理本体を呼び出す
        return makePCUser(simpleVO, true);
    }

    /**
     * PCユーザー台帳のユーザー情報を更新する。
     * 
     * @param simpleVO
     *            <ul>
     *            <li>Object [ ] … 引数なし
     *            <li>SequencedHashMap [String : String] … 更新するPCユーザーの情報を含むHashMap
     *            </ol>
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    @SuppressWarnings("unchecked")
    public void updatePCUser(SimpleVO simpleVO) throws QueryRunnerException,
            SQLSubmitCollectionException {
        // The first entry's value is taken as the manager key of the row to update, so callers
        // must put the management key column first. The whole map, key included, is later renamed
        // to column IDs by remakePCUserData.
        SequencedHashMap<String, String> seqUpdateData = getSequencedHashMapFromSimpleVO(simpleVO);
        // Steps run in this order: check the group, rewrite the user row, read the key's current
        // memberships, delete them, insert memberships from the new position pattern, then drop
        // the views of every group touched. The old memberships must be read before the delete, or
        // the set of views to drop would miss the groups the user is leaving.
        try {
            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(
                    this, PCUserDAO.class);
            ViewManager viewManager = (ViewManager) AssetInstance
                    .addAssetInstance(this, ViewManager.class);

            // 更新対象のManagerKeyValueの取得
            String managerKeyValue = seqUpdateData.getValue(0);

            // ログイン中のグループIDが存在するか確認
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                // The inherited groupID must exist in the group master. Otherwise the update stops
                // with NOT_EXISTED_GROUP_ID before any table is written.
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }
            // Display names from the screen are translated to ledger detail column IDs. Entries
            // whose names have no mapping are dropped, so only mapped columns reach
            // updatePCUserOneLine.
            SequencedHashMap<String, String> seqRemakeValue = remakePCUserData(seqUpdateData);
            // The DAO receives the renamed map, the current groupID and the manager key, which
            // picks the row to overwrite.
            userDAO.updatePCUserOneLine(seqRemakeValue, groupID,
                    managerKeyValue);

            // もともと所属していたグループIDを取得
            Set<String> setTargetGroupID = new HashSet<String>();
            // Selects every membership row whose node_absolute equals the key, across all groups.
            // Each group found is remembered so that its view is dropped even if the user no
            // longer belongs to it after the update.
            ORMappingControl control = new ORMappingControl(
                    new TrnBelongGroupNodeAbsoluteMappingVO());
            control.addCondition("node_absolute", managerKeyValue);
            VOList list = mappingManager.select(control);
            for (int i = 0; i < list.size(); i++) {
                TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = (TrnBelongGroupNodeAbsoluteMappingVO) list
                        .getObject(i);
                // This local groupID shadows the inherited field only inside the loop. Code after
                // the loop still sees the caller's group.
                String groupID = absoluteMappingVO.getGroupID();
                // ViewをDropするリストに追加
                setTargetGroupID.add(groupID);
            }

            // マネージャーキーの削除
            control = new ORMappingControl(
                    new TrnBelongGroupNodeAbsoluteMappingVO());
            // Removes this key's memberships in every group, not only the current one, so the
            // insert loop below replaces them completely.
            control.addCondition("node_absolute", managerKeyValue);
            mappingManager.delete(control);

            // 所属するグループIDを登録する。
            List<String> lstGroupID = getListFromSimpleVO(groupManager
                    .getGroupIDFromPostionIDPatten(makeSimpleVO(seqRemakeValue)));

            // New memberships come from the group manager matching the remade values against each
            // group's position-ID pattern. Each matched group gets one membership row and joins
            // the drop set. Example: old groups {gA, gB} and pattern groups {gB, gC} leave rows
            // for gB and gC, and drop the views of gA, gB and gC.
            for (String strGroupID : lstGroupID) {
                TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
                absoluteMappingVO.setGroupID(strGroupID);
                absoluteMappingVO.setManagerKey(managerKeyValue);
                mappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(
                        absoluteMappingVO)));
                // The set holds each group ID once, so a group that was left and rejoined in the
                // same update has its view dropped a single time.
                setTargetGroupID.add(strGroupID);
            }

            // 作成した一時表を破棄する。
            for (String groupID : setTargetGroupID) {
                // Views are dropped only after every membership change has been written, with one
                // call per distinct group in the set.
                viewManager.dropViewByGroupID(makeSimpleVO(groupID));
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            // ORM failures are wrapped in QueryRunnerException, so callers only ever see the two
            // declared exception types.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 帳票には表示されないが、ユーザ名とアカウント登録の際にリンクされるポジション情報のMap
     * を取得する。
     * 
     * @return VOList
     * <ul>
     * <li>HashMap [String : PositionMVO] =
     * ユーザ名とポジション情報のオブジェクトが格納されたMap
     * </ol>
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    @SuppressWarnings("unchecked")
    public VOList getMapGroupNameAndPositionMVO() throws QueryRunnerException,
            SQLSubmitCollectionException {
        // Builds a map from display name to PositionMVO for up to ten position slots of the
        // current site group. A slot counts when its object is non-null and has a non-null
        // position ID. Each counted slot is keyed by the name the reference map holds for a fixed
        // key: e0000000510 for slot 1 up to e0000000519 for slot 10. Example: with only slots 1
        // and 3 filled, the map has two entries, keyed by the names for e0000000510 and
        // e0000000512. With no filled slot, it is empty.
        try {
            HashMap<String, PositionMVO> mapGroupNameAndPositionMVO = new HashMap<String, PositionMVO>();
            SystemReferenceValueManager referenceValueManager = (SystemReferenceValueManager) AssetInstance
                    .addAssetInstance(this, SystemReferenceValueManager.class);
            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }
            // The double-key map from the reference value manager is read in the key-to-value
            // direction through getValueForKey, one lookup per filled slot.
            DoubleKeyMap<String, String> dblPositionIDAndName = getDoubleKeyMapFromSimpleVO(referenceValueManager
                    .getReferencePositionIDAndName());
            SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();
            siteGroupDetailMVO.setStrSiteGroupID(groupID);
            // The site group info is queried with the current groupID alone, and only the first
            // object of the returned list is used.
            siteGroupDetailMVO = (SiteGroupDetailMVO) groupManager
                    .getSiteGroupInfo(siteGroupDetailMVO).getObject(0);
            PositionMVO positionMVO = null;
            positionMVO = siteGroupDetailMVO.getPositionMVO1();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000510");
                // If two slot keys resolve to the same name, the later slot replaces the earlier
                // one, because HashMap.put overwrites existing keys.
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO2();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000511");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO3();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000512");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO4();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000513");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO5();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000514");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO6();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000515");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO7();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000516");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO8();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000517");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO9();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000518");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            positionMVO = siteGroupDetailMVO.getPositionMVO10();
            if (positionMVO != null && positionMVO.getPositionID() != null) {
                String positioName = dblPositionIDAndName.getValueForKey("e0000000519");
                mapGroupNameAndPositionMVO.put(positioName, positionMVO);
            }

            // The result is a HashMap, which keeps no order, so callers cannot rely on slot order
            // when reading the entries.
            return makeVOList(mapGroupNameAndPositionMVO);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        }
    }

    /**
     * PCユーザー台帳のデータ全てをCSVデータから登録する。
     * 
     * @param p_importParameterPCUserMVO
     *            CSVデータを格納したHashMap
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    @SuppressWarnings("unchecked")
    public void setAll(ImportParameterPCUserMVO p_importParameterPCUserMVO)
            throws QueryRunnerException, SQLSubmitCollectionException {
        // Header names in CSV column order. Row values are matched to them by position further
        // down.
        List<String> lstImportHeader = p_importParameterPCUserMVO
                .getListHeader();
        // Maps each manager key to that row's values, in file order. The same order drives the
        // insert-or-update loop.
        SequencedHashMap<String, ArrayList<String>> seqPCUser = p_importParameterPCUserMVO
                .getSeqImportData();
        // Steps: check the group, check the headers against the view, load the existing keys,
        // insert or update each row, require every imported key to belong to the current group
        // (unless it is g0000000000), then rebuild membership rows for every site group. New rows
        // go through makePCUser with group reset off, because the final rebuild rewrites all
        // memberships anyway.
        try {
            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);
            ViewManager viewManager = (ViewManager) AssetInstance
                    .addAssetInstance(this, ViewManager.class);
            BelongGroupNodeAbsoluteManager absoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this,
                            BelongGroupNodeAbsoluteManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            // CSVをインポートするグループIDが存在するか確認
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                // The import stops with NOT_EXISTED_GROUP_ID when the inherited groupID is not in
                // the group master, before any header or row is read.
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            // DB上のHeaderを取得
            List<String> lstViewHeaders = new ArrayList<String>();
            ViewKeyMVO keyMVO = new ViewKeyMVO();
            keyMVO.setDBName(dbName);
            keyMVO.setGroupId(groupID);
            keyMVO.setLedgerKindName(ledgerKindName);
            // Only headers whose display flag is on, in the view for this database, group and
            // ledger kind, count as known columns.
            lstViewHeaders = getListFromSimpleVO(viewManager
                    .getViewHeaderNamesByDispFlgOn(keyMVO));
            // Every import header must be among the view headers, so one unknown column aborts the
            // import before any row is written. View headers absent from the CSV are allowed.
            if (!lstViewHeaders.containsAll(lstImportHeader)) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXIST_IMPORT_HEADER_FROM_DB_TABLE);
            }

            // DB上のpcuserテーブルのManagerKeyValueを取得
            List<String> listManagerKeys = null;
            // Only node_absolute is requested, giving one key per existing detail row. The list is
            // read once and decides insert versus update for every row below.
            ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            control.addExpresion("node_absolute");
            VOList list = mappingManager.select(makeORMappingManagerMVO(control));
            listManagerKeys = new ArrayList<String>(list.size());
            for (int i = 0; i < list.size(); i++) {
                TrnPCUserDetailMappingVO detailMappingVO = (TrnPCUserDetailMappingVO) list.getObject(i);
                listManagerKeys.add(detailMappingVO.getManagerKeyValue());
            }

            // インポート登録処理を繰り返し、csvに記載されているPCユーザーのデータがない場合は登録、存在する場合は入れ替えを行う
            for (int i = 0; i < seqPCUser.size(); i++) {
                // The index form of get yields the key at that position, and the key form then
                // fetches that row's value list.
                String managerKey = seqPCUser.get(i);
                List<String> listOneLine = seqPCUser.get(managerKey);
                // Values are paired with headers by index, so CSV column j must carry header j. A
                // row shorter than the header list leaves the remaining headers out of its map.
                SequencedHashMap<String, String> seqChangeData = new SequencedHashMap<String, String>(
                        lstImportHeader.size());
                for (int j = 0; j < listOneLine.size(); j++) {
                    String header = lstImportHeader.get(j);
                    String val = listOneLine.get(j);
                    seqChangeData.put(header, val);
                }
                // Keys not yet in the detail table are inserted. Existing keys go through
                // updatePCUser, which also rewrites that key's memberships and drops views per
                // row. The lookup is List.contains, a linear scan for each CSV row.
                if (!listManagerKeys.contains(managerKey)) {
                    // 登録
                    makePCUser(makeSimpleVO(seqChangeData), false);

                } else {
                    // 入れ替え
                    updatePCUser(makeSimpleVO(seqChangeData));
                }
            }

            // For any group other than g0000000000, every imported key must appear in the current
            // group's membership list, or the import ends with DIFFERENT_GROUP_MANAGER_KEY. This
            // check runs after the insert-or-update loop above.
            if (!"g0000000000".equals(groupID)) {
                // インポートしたマネージャーキーを指定
                List<String> lstImportManager = seqPCUser.sequence();
                // カレントグループのマネージャーキーを指定
                List<String> listThisGroupManager = getListFromSimpleVO(absoluteManager
                        .getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(groupID)));

                if (!listThisGroupManager.containsAll(lstImportManager)) {
                    throw new SQLSubmitCollectionException(
                            SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
                }
            }

            // 所属マネージャーキーを再設定する全グループのIDのリスト
            List<String> lstChangeGroupID = null;
            // The group manager's ID-and-name map supplies every site group ID, so the rebuild
            // below covers all groups, not only the current one.
            DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager
                    .getSiteGroupIDAndName());
            lstChangeGroupID = dblGroupIDAndName.getKeyList();

            // For each group, all membership rows are deleted and then recreated from
            // getListBelongNodeAbsoluteFromNowPCUser. The table therefore ends up matching
            // whatever that method computes for the group once the imported rows are in place.
            for (String targetGroupID : lstChangeGroupID) {
                // 指定したグループIDの所属しているマネージャーキーを全部削除する。
                control = new ORMappingControl(
                        new TrnBelongGroupNodeAbsoluteMappingVO());
                control.addCondition("group_id", targetGroupID);
                mappingManager.delete(makeORMappingManagerMVO(control));
                List<String> listThisGroupManager = getListFromSimpleVO(absoluteManager.
                        getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(targetGroupID)));
                for (String managerKey : listThisGroupManager) {
                    TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
                    absoluteMappingVO.setGroupID(targetGroupID);
                    absoluteMappingVO.setManagerKey(managerKey);
                    mappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(absoluteMappingVO)));
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * PCメールにて、指定されたマネージャーキーからメールアドレスを取得する
     * 
     * @param simpleVO
     * @return VOList
     * 
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    @SuppressWarnings("unchecked")
    public VOList getMailAddressByAbsoluteKey(SimpleVO simpleVO)
            throws QueryRunnerException, SQLSubmitCollectionException {
        // The input is a list of manager keys. Each key is looked up with its own select, so n
        // keys cost n queries.
        List<String> lstAbsoluteKey = getListFromSimpleVO(simpleVO);
        // マネージャーキーとメールアドレスのmap
        HashMap<String, String> mapRet = null;
        try {
            mapRet = new HashMap<String, String>(
                    lstAbsoluteKey.size());
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
            for (String managerkey : lstAbsoluteKey) {
                ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
                // The select asks only for the column e0000000524 and matches node_absolute to the
                // key. Only the first returned row is read.
                control.addExpresion("e0000000524");
                control.addCondition("node_absolute", managerkey);
                VOList list2 = mappingManager.select(makeORMappingManagerMVO(control));
                // Keys with no detail row are left out, so the map can be smaller than the input.
                // A key repeated in the input yields a single entry.
                if (!list2.isEmpty())
                {
                    TrnPCUserDetailMappingVO detailMappingVO = (TrnPCUserDetailMappingVO) list2.getObject(0);
                    mapRet.put(managerkey, detailMappingVO.getMailAddress());
                }
            }
        }
        catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
        // The map is returned even when it is empty, for example for an empty input list or when
        // no key matched.
        return makeVOList(mapRet);
    }

    /**
     * PCユーザー台帳のユーザー情報を削除する。
     * 
     * @param simpleVO
     *            <ul>
     *            <li> ManagerKeyValue => ManagerKeyValue (String)
     *            </ol>
     * 
     * @return なし。
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    @SuppressWarnings("unchecked")
    public void deletePCUser(SimpleVO simpleVO) throws QueryRunnerException,
            SQLSubmitCollectionException {

        // PCユーザーのManagerKeyValueの取得
        String managerKeyValue = getStringFromSimpleVO(simpleVO);

        // Steps: check membership, collect the key's groups, delete its membership rows, delete
        // its detail row, then drop the views of the collected groups.
        try {
            // マネージャーの取得
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            BelongGroupNodeAbsoluteManager absoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this,
                            BelongGroupNodeAbsoluteManager.class);
            ViewManager viewManager = (ViewManager) AssetInstance
                    .addAssetInstance(this, ViewManager.class);

            // 閲覧グループがg0000000000の場合、参照、操作できるので
            if (!"g0000000000".equals(groupID)) {
                // 該当のマネージャーキーがカレントグループに所属しているかをチェックする
                List<String> listThisGroupManager = getListFromSimpleVO(absoluteManager.
                        getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(groupID)));
                // For any group other than g0000000000, the key must be in the current group's
                // membership list. Otherwise the delete stops with DIFFERENT_GROUP_MANAGER_KEY
                // before anything changes.
                if (!listThisGroupManager.contains(managerKeyValue)) {
                    throw new SQLSubmitCollectionException(
                            SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
                }
            }

            // The groups holding the key are gathered before the membership delete. Once those
            // rows are gone, the select would find none, and their views would not be dropped.
            Set<String> setTargetGroupID = new HashSet<String>();
            ORMappingControl control = new ORMappingControl(
                    new TrnBelongGroupNodeAbsoluteMappingVO());
            control.addCondition("node_absolute", managerKeyValue);
            VOList list = mappingManager.select(control);

            for (int i = 0; i < list.size(); i++) {
                TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO =	(TrnBelongGroupNodeAbsoluteMappingVO) list.getObject(i);
                String groupID = absoluteMappingVO.getGroupID();
                // ViewをDropするリストに追加
                setTargetGroupID.add(groupID);
            }

            control = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
            control.addCondition("node_absolute", managerKeyValue);
            // Membership rows are removed before the detail row. Both deletes match on
            // node_absolute alone, so they hit the key's rows in every group.
            mappingManager.delete(makeORMappingManagerMVO(control));

            control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            control.addCondition("node_absolute", managerKeyValue);
            mappingManager.delete(makeORMappingManagerMVO(control));

            // 作成した一時表を破棄する。
            for (String groupID : setTargetGroupID) {
                // Views are dropped once per distinct group the key belonged to. Inside this loop
                // the local groupID shadows the field.
                viewManager.dropViewByGroupID(makeSimpleVO(groupID));
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } catch (SQLSubmitCollectionException e) {
            throw e;
        }
    }

    /**
     * PCユーザー台帳の最新リストを取得します。
     * 
     * @param p_listInitMVO
     *            offSetNumberとlimitNumberを格納したMVO
     * @return PivotLateMVO
     * <ul>
     * <li>PivotLateMVO</li>
     * </ul>
     * @throws QueryRunnerException
     */
    public VOList getPivotLateList(ListInitMVO p_listInitMVO)
            throws QueryRunnerException, SQLSubmitCollectionException {
        // Returns a PivotLateMVO holding two lists: the view headers with the display flag on, and
        // the manager keys for the offset and limit in p_listInitMVO, read through the inherited
        // getListManagerKeyValue. No group existence check is made in this method.
        try {
            ViewManager viewManager = (ViewManager) AssetInstance
                    .addAssetInstance(this, ViewManager.class);

            ViewKeyMVO keyMVO = new ViewKeyMVO();
            keyMVO.setDBName(dbName);
            keyMVO.setGroupId(groupID);
            keyMVO.setLedgerKindName(ledgerKindName);

            List<String> lstHeader = getListFromSimpleVO(viewManager
                    .getViewHeaderNamesByDispFlgOn(keyMVO));
            List<String> lstManager = getListFromSimpleVO(getListManagerKeyValue(p_listInitMVO));
            PivotLateMVO lateMVO = new PivotLateMVO();
            lateMVO.setListHeader(lstHeader);
            lateMVO.setListAbsoluteKey(lstManager);
            return makeVOList(lateMVO);
        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * Checks that the current group exists, then returns the size of the key list that
     * getListManagerKeyValue gives for the offset and limit in p_listInitMVO.
     */
    public VOList getPCUserCount(ListInitMVO p_listInitMVO)
            throws QueryRunnerException, SQLSubmitCollectionException {
        try {
            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            VOList list = getListManagerKeyValue(p_listInitMVO);
            return makeVOList(list.size());
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        }
    }

    /**
     * PCユーザー台帳の最新リストの件数を取得します。
     * 
     * @return VOList
     * <ul>
     * <li>pivotLatestListCount = 最新リストの件数</li>
     * </ul>
     * @throws QueryRunnerException
     */
    public VOList getPivotLateListCount() throws SQLSubmitCollectionException,
        QueryRunnerException{
        try {

            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            VOList listCount = null;
            // For g0000000000 the count is the number of detail rows. For any other group it is
            // the number of membership rows for that group. Example: with 120 detail rows, 30 of
            // them in group gA, g0000000000 gets 120 and gA gets 30.
            if (groupID != null && groupID.equals("g0000000000")) {
                ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
                control.addExpresion("node_absolute");
                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                listCount = makeVOList(list.size());
            } else {
                ORMappingControl control = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
                control.addExpresion("node_absolute");
                control.addCondition("group_id", groupID);
                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                listCount = makeVOList(list.size());
            }
            return listCount;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /*
     * 指定したグループIDに属していないマネージャーキの取得
     * 
     * @return 指定したグループIDに属していないマネージャキーのリスト
     * 
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public VOList getNotBelongManagerKeyList() throws QueryRunnerException, SQLSubmitCollectionException {
        // Lists detail-table keys that have no membership row for the current group, in the order
        // the detail select returns them. The group must exist, and for g0000000000 an empty
        // VOList is returned at once.
        try {
            // ORMappingManagerの取得
            ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(
                    this, GroupManager.class);

            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }
            // グループIDがg0000000000の場合は空のリストを返す。
            if (groupID.equals("g0000000000")) {
                return new VOList(0);
            }

            ORMappingControl control = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
            control.addExpresion("node_absolute");
            control.addCondition("group_id", groupID);
            VOList list = manager.select(makeORMappingManagerMVO(control));

            // The group's member keys are collected first, so the loop below can test each detail
            // key against them.
            List<String> lstBelongManagerKey = new ArrayList<String>(list.size());
            for(int i = 0; i < list.size(); i++){
                TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO =(TrnBelongGroupNodeAbsoluteMappingVO) list.getObject(i);
                lstBelongManagerKey.add(absoluteMappingVO.getManagerKey());
            }

            control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            control.addExpresion("node_absolute");
            list = manager.select(makeORMappingManagerMVO(control));

            List<String> lstNotBelongManagerKey = new ArrayList<String>(list.size());
            for (int i = 0; i < list.size(); i++) {
                TrnPCUserDetailMappingVO absoluteMappingVO = (TrnPCUserDetailMappingVO) list.getObject(i);
                // Membership is tested with List.contains, so the cost grows with detail rows
                // times member rows. Example: detail keys {N1, N2, N3} and members {N2} give {N1,
                // N3}.
                if (!lstBelongManagerKey.contains(absoluteMappingVO.getManagerKeyValue())) {
                    lstNotBelongManagerKey.add(absoluteMappingVO.getManagerKeyValue());
                }
            }
            return makeVOList(lstNotBelongManagerKey);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } catch (SQLSubmitCollectionException e) {
            throw e;
        }
    }

    /**
     * PCユーザー台帳のアカウントの情報に基づいて、取得する。該当するアカウントがない場合はエラーを返す。
     * 
     * @param SimpleVO
     *            <ul>
     *            <li>String <= アカウント(画面にて入力する)。</li>
     *            </ul>
     * @return VOList
     * <ul>
     * <li>SimpleVO (SequencedHashMap) ＝ PCユーザー台帳のデータ一行(デフォルトの帳票に表示するデータが入っている)。</li>
     * </ul>
     * @throws QueryRunnerException
     */
    @SuppressWarnings("unchecked")
    public VOList getPCUserInfoByAccount(SimpleVO simpleVO)
            throws QueryRunnerException, SQLSubmitCollectionException {

        // The account string entered on the screen is the only input. It is matched exactly
        // against the detail table.
        String strParamAccount = getStringFromSimpleVO(simpleVO);

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            GroupManager groupManager = (GroupManager) AssetInstance
                    .addAssetInstance(this, GroupManager.class);

            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            // Steps: check the group, find the key whose column e0000000531 equals the account,
            // confirm the key is in the full list from getListManagerKeyValue, then return the row
            // from getOneLineData.
            String managerKey = null;

            ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            control.addExpresion("node_absolute");
            control.addCondition("e0000000531", strParamAccount);
            VOList list = mappingManager.select(makeORMappingManagerMVO(control));
            // No matching detail row raises NOT_EXISTED_ACCOUNT_CD. If several rows match, the
            // first one's key is used.
            if (list.isEmpty()) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
            }
            managerKey = ((TrnPCUserDetailMappingVO) list.getObject(0)).getManagerKeyValue();

            ListInitMVO initMVO = new ListInitMVO();
            initMVO.setOffSet(0);
            initMVO.setLimit(Integer.MAX_VALUE);
            // Offset 0 and limit Integer.MAX_VALUE ask getListManagerKeyValue for its whole list.
            // A key outside that list raises DIFFERENT_GROUP_MANAGER_KEY.
            List<String> listManagerKeys = getListFromSimpleVO(getListManagerKeyValue(initMVO));
            if (!listManagerKeys.contains(managerKey)) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
            }
            // The returned row comes from the inherited getOneLineData, called with the manager
            // key found above.
            return getOneLineData(makeSimpleVO(managerKey));
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /*
     * 指定したアカウントの存在を確認する。
     *
     * @return 指定したアカウントが存在する場合trueを返す
     *
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public VOList isExistAccountOnPCUser(SimpleVO simpleVO) throws QueryRunnerException {
        String account = getStringFromSimpleVO(simpleVO);
        try {
            // The result is true when at least one detail row has column e0000000531 equal to the
            // account, and false otherwise. Neither the group nor the key's memberships are
            // checked.
            boolean ret = true;

            // ORMappingManagerの取得
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            control.addExpresion("node_absolute");
            control.addCondition("e0000000531", account);
            VOList list = mappingManager.select(control);

            // 当該アカウントが無い場合はfalseを返す
            if (list.isEmpty()) {
                ret = false;
            }

            return makeVOList(ret);
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /*
     * PCユーザー台帳の内容をDBから一括削除する。
     * deleteFlgがtrueの場合はログインIDとして登録されているユーザー以外を削除し、
     * falseの場合はアカウントも含めて全て削除する。
     *
     * @return 削除したPCユーザーのマネージャーキーのリスト
     *
     * @throws QueryRunnerException
     *             , SQLSubmitCollectionException
     */
    public VOList doBatchDeletePCUser(SimpleVO simpleVO)
            throws QueryRunnerException, SQLSubmitCollectionException {
        try {
            // The flag picks the mode. True deletes only users whose key has no login account and
            // keeps the rest. False deletes every user, first removing the login account linked to
            // any registered key.
            boolean deleteFlg = getBooleanFromSimpleVO(simpleVO);
            // マネージャーの取得
            BelongLoginIDManager belongLoginIDManager = (BelongLoginIDManager) AssetInstance
                    .addAssetInstance(this, BelongLoginIDManager.class);
            DBLoginManager loginManager = (DBLoginManager) AssetInstance
                    .addAssetInstance(this, DBLoginManager.class);

            // MVOの作成
            InventoryFactoryInitMVO factoryInitMVO = new InventoryFactoryInitMVO();
            factoryInitMVO.setDBName(dbName);
            factoryInitMVO.setGroupID(groupID);
            factoryInitMVO.setLedgerKind(ledgerKindName);
            // The belong-login manager is initialised with this manager's database name, group and
            // ledger kind before its map is read.
            belongLoginIDManager.init(factoryInitMVO);
            // 全てのログインユーザの管理者のマネージャキーとアカウントの取得
            DoubleKeyMap<String, String> dblRegistManagerAndAccount = getDoubleKeyMapFromSimpleVO(belongLoginIDManager
                    .getMapRegistManagerKeyAndAccount());
            // 全PCユーザーのマネージャーキーの取得
            ListInitMVO initMVO = new ListInitMVO();
            initMVO.setOffSet(0);
            initMVO.setLimit(Integer.MAX_VALUE);
            // Offset 0 and limit Integer.MAX_VALUE ask for the whole key list. Every key in it is
            // a candidate for deletion.
            List<String> listManagerKeys = getListFromSimpleVO(getListManagerKeyValue(initMVO));

            ArrayList<String> lstInvDelBackup = new ArrayList<String>();
            if (deleteFlg) {
                // ログインIDとして登録されているユーザー以外のデータを削除
                for (String managerKey : listManagerKeys) {
                    if (!dblRegistManagerAndAccount.containsKey(managerKey)) {
                        // Each delete goes through deletePCUser, so the membership check,
                        // membership delete and view drops happen per key. An exception on one key
                        // ends the loop and propagates, and the keys after it are not processed.
                        deletePCUser(makeSimpleVO(managerKey));
                        lstInvDelBackup.add(managerKey);
                    }
                }
            } else {
                for (String managerKey : listManagerKeys) {
                    // ログインIDとして登録されているユーザー
                    if (dblRegistManagerAndAccount.containsKey(managerKey)) {
                        // The account is read from the registered map in the key-to-account
                        // direction and deleted before the user row. Keys without an account skip
                        // this step.
                        loginManager.deleteAccount(makeSimpleVO(dblRegistManagerAndAccount
                                .getValueForKey(managerKey)));
                    }
                    deletePCUser(makeSimpleVO(managerKey));
                    lstInvDelBackup.add(managerKey);
                }
            }

            // 削除したPCユーザーのマネージャーキーを返す。
            VOList lstManagerKey = new VOList(1);
            SimpleVO rtnSimpleVO = getSimpleVO(lstInvDelBackup);
            lstManagerKey.addObject(rtnSimpleVO);
            return lstManagerKey;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        }
    }

    /**
     * Renames each entry from screen display name to ledger detail column ID, keeping values and
     * entry order. Example: {key view name: N1, Name: X}, with Name mapped to eX, becomes
     * {node_absolute: N1, eX: X}. Names without a mapping are dropped.
     */
    @SuppressWarnings("unchecked")
    private SequencedHashMap<String, String> remakePCUserData(SequencedHashMap<String, String> seqData)
            throws QueryRunnerException {
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            // 画面の表示名とDBに格納される名前を書き換える。
            Map<String, String> mapDispAndColumnName = getMapFromSimpleVO(AssetInstance
                    .getCacheObjectAssetInstance(this, HashMap.class));
            // The name map comes from the asset cache. When the returned map is empty, it is
            // filled in place from the trn_pc_user_detail rows of the ledger detail table.
            if (mapDispAndColumnName.isEmpty()) {
                ORMappingControl control = new ORMappingControl(
                        new TrnLedgerDetailTableMappingVO());
                control.addExpresion("ledger_detail_id");
                control.addExpresion("classification_name");
                control.addCondition("ledger_kind_name", "trn_pc_user_detail");
                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                // The management key display name is put in directly as node_absolute, rather than
                // being read from the ledger detail rows.
                mapDispAndColumnName.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, "node_absolute");
                for (int i = 0; i < list.size(); i++) {
                    TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list
                            .getObject(i);
                    // classification_name becomes the key and ledger_detail_id the value. If two
                    // rows share a name, the later row wins.
                    mapDispAndColumnName.put(detailTableMappingVO.getClassification_name(),
                            detailTableMappingVO.getLedger_detail_id());
                }
            }

            // 書き換えた名前を使用してMapを保存する。
            SequencedHashMap<String, String> seqRemakeValue = new SequencedHashMap<String, String>(
                    seqData.size());
            for (int i = 0; i < seqData.size(); i++) {
                String dispName = seqData.get(i);
                String val = seqData.getValue(i);
                // Display names missing from the map are skipped silently. No error is raised, so
                // a misspelled header simply drops that column.
                if (mapDispAndColumnName.containsKey(dispName)) {
                    String ledgerDetailID = mapDispAndColumnName.get(dispName);
                    seqRemakeValue.put(ledgerDetailID, val);
                }
            }
            return seqRemakeValue;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * TRN_PC_USER_DETAIL_TABLEに登録されていないノードアブソルートデータを新規登録する
     *
     * @param なし。
     *
     * @return なし。
     */
    @SuppressWarnings("unchecked")
    public void insertPCUserDetailNewNodeData() throws QueryRunnerException {
        // Inserts one detail row per key that the DAO reports as missing from the ledger, using
        // the pivot table named by the manager key info. Owner name and mail come from the pivot
        // columns registered under the app names OwnerName and MailAddress. The first
        // classification row for each is used.
        try {
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance
                    .addAssetInstance(this, ManagerKeyInfoManager.class);
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(this, PCUserDAO.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            SequencedHashMap<String, String> seqNode = null;
            SequencedHashMap<String, String> seqOwnerName = null;
            SequencedHashMap<String, String> seqMailAddress = null;

            ManagerKeyInfoMVO managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager
                    .getManagerKeyInfoAndPivotTableName().getObject(0);
            // This call and the two like it below use the same DAO method. Each returns a map
            // keyed by node, and this first one lists the keys to insert.
            seqNode = userDAO.getValueNotExistLedgerTable(
                    managerKeyInfo.getPivotTableName(),
                    "node_absolute");
            ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
            control.addCondition("app_name", "OwnerName");
            VOList list = mappingManager.select(control);
            TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list
                .getObject(0);
            // The pivot table and column come from the OwnerName classification row. The mail
            // lookup below repeats this with MailAddress.
            String pivot = classificationTableMappingVO.getPivotName();
            String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
            seqOwnerName = userDAO.getValueNotExistLedgerTable(
                    pivot,
                    ledgerDetailID);
            ORMappingControl control1 = new ORMappingControl(new TrnClassificationTableMappingVO());
            control1.addCondition("app_name", "MailAddress");
            VOList list1 = mappingManager.select(control1);
            TrnClassificationTableMappingVO classificationTableMappingVO1 = (TrnClassificationTableMappingVO) list1
                .getObject(0);
            String pivot1 = classificationTableMappingVO1.getPivotName();
            String ledgerDetailID1 = classificationTableMappingVO1.getLedgerDetailID();
            seqMailAddress = userDAO.getValueNotExistLedgerTable(
                    pivot1,
                    ledgerDetailID1);

            // Owner name and mail are looked up by node in their maps. Every key gets an insert,
            // whatever those lookups return.
            for (int i = 0; i < seqNode.size(); i++) {
                String node = seqNode.get(i);
                String ownerName = seqOwnerName.get(node);
                String mailAddress = seqMailAddress.get(node);
                TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                detailMappingVO.setManagerKeyValue(node);
                detailMappingVO.setUserName(ownerName);
                detailMappingVO.setMailAddress(mailAddress);
                mappingManager.insert(new ORMappingControl(detailMappingVO));
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * TRN_PC_USER_DETAIL_TABLEに設定されているノードアブソルートデータを更新する。
     *
     * @param なし。
     *
     * @return なし。
     */
    @SuppressWarnings("unchecked")
    public void updatePCUserDetailExistNodeData() throws QueryRunnerException {
        // Same lookups as the insert pass, but over keys that already have ledger rows, read
        // through getValueExistLedgerTable, and ending in updates instead of inserts.
        try {
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance
                    .addAssetInstance(this, ManagerKeyInfoManager.class);
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(this, PCUserDAO.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            SequencedHashMap<String, String> seqNode = null;
            SequencedHashMap<String, String> seqOwnerName = null;
            SequencedHashMap<String, String> seqMailAddress = null;

            ManagerKeyInfoMVO managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager
                    .getManagerKeyInfoAndPivotTableName().getObject(0);
            // The keys found here drive the update loop. The owner-name and mail maps below are
            // read the same way and keyed by node.
            seqNode = userDAO.getValueExistLedgerTable(
                    managerKeyInfo.getPivotTableName(),
                    "node_absolute");
            ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
            control.addCondition("app_name", "OwnerName");
            VOList list = mappingManager.select(control);
            TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list
                    .getObject(0);
            String pivot = classificationTableMappingVO.getPivotName();
            String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
            seqOwnerName = userDAO.getValueExistLedgerTable(
                    pivot,
                    ledgerDetailID);
            ORMappingControl control1 = new ORMappingControl(new TrnClassificationTableMappingVO());
            control1.addCondition("app_name", "MailAddress");
            VOList list1 = mappingManager.select(control1);
            TrnClassificationTableMappingVO classificationTableMappingVO1 = (TrnClassificationTableMappingVO) list1
                    .getObject(0);
            String pivot1 = classificationTableMappingVO1.getPivotName();
            String ledgerDetailID1 = classificationTableMappingVO1.getLedgerDetailID();
            seqMailAddress = userDAO.getValueExistLedgerTable(
                    pivot1,
                    ledgerDetailID1);
            for (int i = 0; i < seqNode.size(); i++) {
                String node = seqNode.get(i);
                String ownerName = seqOwnerName.get(node);
                String mailAddress = seqMailAddress.get(node);
                // ユーザ名とメールアドレスのいずれかが存在する場合のみ更新
                if (ownerName != null || mailAddress != null) {
                    TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                    detailMappingVO.setManagerKeyValue(node);
                    if (ownerName != null) {
                        detailMappingVO.setUserName(ownerName);
                    }
                    if (mailAddress != null) {
                        detailMappingVO.setMailAddress(mailAddress);
                    }
                    ORMappingControl mappingControl = new ORMappingControl(detailMappingVO);
                    mappingControl.addCondition("node_absolute", node);
                    mappingManager.update(mappingControl);
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * TRN_PC_USER_DETAIL_TABLEに未登録のノードアブソルートデータを新規登録し、
     * 既存データ（未登録は空）に関してTRN_PC_USER_DETAIL_TABLEにOUラージ情報取込の値を設定する。
     *
     * @param なし。
     *
     * @return なし。
     */
    @SuppressWarnings("unchecked")
    public void insertPCUserDetailNewNodeDataByOUInfo() throws Exception {
        // Handles keys not yet in the ledger. For thirteen app names (ten position slots, user
        // name, telephone, mail), a node-to-value map is read from the pivot column named in the
        // classification table, or from the basic catalog when no classification row exists.
        // Missing position names are then added to the master and turned into IDs, one detail row
        // per key is inserted, and all site group memberships are rebuilt.
        try {
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance
                    .addAssetInstance(this, ManagerKeyInfoManager.class);
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(this, PCUserDAO.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,
                    GroupManager.class);
            BelongGroupNodeAbsoluteManager absoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);

            SequencedHashMap<String, String> seqNode = null;
            SequencedHashMap<String, String> seqOuInvPos1 = null;
            SequencedHashMap<String, String> seqOuInvPos2 = null;
            SequencedHashMap<String, String> seqOuInvPos3 = null;
            SequencedHashMap<String, String> seqOuInvPos4 = null;
            SequencedHashMap<String, String> seqOuInvPos5 = null;
            SequencedHashMap<String, String> seqOuInvPos6 = null;
            SequencedHashMap<String, String> seqOuInvPos7 = null;
            SequencedHashMap<String, String> seqOuInvPos8 = null;
            SequencedHashMap<String, String> seqOuInvPos9 = null;
            SequencedHashMap<String, String> seqOuInvPos10 = null;
            SequencedHashMap<String, String> seqOuOwnerName = null;
            SequencedHashMap<String, String> seqOuTelNo = null;
            SequencedHashMap<String, String> seqOuMail = null;

            ManagerKeyInfoMVO managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager
                    .getManagerKeyInfoAndPivotTableName().getObject(0);
            // PCユーザ名台帳に存在しない有効なマネージャーキーデータを取得する。
            seqNode = userDAO.getValueNotExistLedgerTable(
                    managerKeyInfo.getPivotTableName(),
                    "node_absolute");

            // With no new keys nothing happens, including no position inserts and no membership
            // rebuild.
            if (seqNode != null && !seqNode.isEmpty()) {

                // OUINV_Position1は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
                control.addCondition("app_name", "OUINV_Position1");
                VOList list = mappingManager.select(control);

                // Every app name below follows this pattern. A classification row means the values
                // are read from that pivot table column. No row means they are read from the basic
                // catalog by app name.
                if (list.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list
                        .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos1 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {
                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position1");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos1 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position2は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control1 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control1.addCondition("app_name", "OUINV_Position2");
                VOList list1 = mappingManager.select(control1);

                if (list1.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list1
                        .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos2 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position2");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos2 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position3は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control2 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control2.addCondition("app_name", "OUINV_Position3");
                VOList list2 = mappingManager.select(control2);
                if (list2.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list2
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos3 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position3");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos3 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position4は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control3 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control3.addCondition("app_name", "OUINV_Position4");
                VOList list3 = mappingManager.select(control3);
                if (list3.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list3
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos4 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position4");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos4 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position5は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control4 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control4.addCondition("app_name", "OUINV_Position5");
                VOList list4 = mappingManager.select(control4);
                if (list4.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list4
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos5 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position5");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos5 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position6は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control5 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control5.addCondition("app_name", "OUINV_Position6");
                VOList list5 = mappingManager.select(control5);
                if (list5.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list5
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos6 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position6");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos6 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position7は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control6 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control6.addCondition("app_name", "OUINV_Position7");
                VOList list6 = mappingManager.select(control6);
                if (list6.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list6
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos7 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position7");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos7 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position8は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control7 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control7.addCondition("app_name", "OUINV_Position8");
                VOList list7 = mappingManager.select(control7);
                if (list7.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list7
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos8 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position8");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos8 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position9は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control8 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control8.addCondition("app_name", "OUINV_Position9");
                VOList list8 = mappingManager.select(control8);
                if (list8.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list8
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos9 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position9");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos9 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position10は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control9 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control9.addCondition("app_name", "OUINV_Position10");
                VOList list9 = mappingManager.select(control9);
                if (list9.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list9
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos10 = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position10");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos10 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_PCUserNameは、マネージャーキーに対応したユーザ名を格納。
                ORMappingControl control10 = new ORMappingControl(new TrnClassificationTableMappingVO());
                // The app name queried is OUINV_PcUserName, with a lowercase c, in both the
                // classification and the catalog lookups.
                control10.addCondition("app_name", "OUINV_PcUserName");
                VOList list10 = mappingManager.select(control10);
                if (list10.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list10
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuOwnerName = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_PcUserName");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuOwnerName = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_TelephoneNumberはマネージャーキーに対応した電話番号を格納。
                ORMappingControl control11 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control11.addCondition("app_name", "OUINV_TelephoneNumber");
                VOList list11 = mappingManager.select(control11);
                if (list11.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list11
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuTelNo = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_TelephoneNumber");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuTelNo = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_MailAddressはマネージャーキーに対応したメールアドレスを格納。
                ORMappingControl control12 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control12.addCondition("app_name", "OUINV_MailAddress");
                VOList list12 = mappingManager.select(control12);
                if (list12.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list12
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuMail = userDAO.getValueNotExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {
                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_MailAddress");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuMail = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // Gathers the position names from all ten slots that are not yet in the position
                // master, each name once.
                SequencedHashMap<String, String> seqNotExistPosition = makeSeqNotExistPosition(
                        seqOuInvPos1, seqOuInvPos2, seqOuInvPos3, seqOuInvPos4, seqOuInvPos5,
                        seqOuInvPos6, seqOuInvPos7, seqOuInvPos8, seqOuInvPos9, seqOuInvPos10);

                for (int i = 0; i < seqNotExistPosition.size(); i++) {
                    // Each missing name is inserted into the master before the ID lookups below.
                    // Without this step, getMstPositionID would find no row for those names.
                    addMstPositionInfo(seqNotExistPosition.get(i));
                }

                // trn_pc_user_detail 台帳における電話番号に該当するclassification_nameが使用しているledger_detail_idを取得する
                ORMappingControl control13 = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
                control13.addCondition("ledger_kind_name", "trn_pc_user_detail");
                control13.addCondition("classification_name", StaticFinal.STR_TELEPHONENUMBER);
                // Finds the ledger detail ID used by the telephone classification name in
                // trn_pc_user_detail. If several rows match, the last one wins. With none,
                // telLedgerDetailID stays null and no telephone value is stored.
                VOList list13 = mappingManager.select(makeORMappingManagerMVO(control13));
                String telLedgerDetailID = null;
                for (int i = 0; i < list13.size(); i++) {
                    TrnLedgerDetailTableMappingVO ledgerDetailTableMappingVO = (TrnLedgerDetailTableMappingVO) list13
                            .getObject(i);
                    telLedgerDetailID = ledgerDetailTableMappingVO.getLedger_detail_id();
                }

                for (int i = 0; i < seqNode.size(); i++) {
                    String node = seqNode.get(i);
                    // Each slot's name is resolved with its own master query, so ten selects run
                    // per key on top of the insert.
                    String ouinvPosID1 = getMstPositionID(seqOuInvPos1.get(node));
                    String ouinvPosID2 = getMstPositionID(seqOuInvPos2.get(node));
                    String ouinvPosID3 = getMstPositionID(seqOuInvPos3.get(node));
                    String ouinvPosID4 = getMstPositionID(seqOuInvPos4.get(node));
                    String ouinvPosID5 = getMstPositionID(seqOuInvPos5.get(node));
                    String ouinvPosID6 = getMstPositionID(seqOuInvPos6.get(node));
                    String ouinvPosID7 = getMstPositionID(seqOuInvPos7.get(node));
                    String ouinvPosID8 = getMstPositionID(seqOuInvPos8.get(node));
                    String ouinvPosID9 = getMstPositionID(seqOuInvPos9.get(node));
                    String ouinvPosID10 = getMstPositionID(seqOuInvPos10.get(node));
                    String ouinvOwnerName = seqOuOwnerName.get(node);
                    String ouinvTelNo = seqOuTelNo.get(node);
                    String ouinvMail = seqOuMail.get(node);
                    TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                    detailMappingVO.setManagerKeyValue(node);

                    // ポジションIDが一つでも存在する場合のみポジションIDを設定する
                    if (ouinvPosID1 != null || ouinvPosID2 != null || ouinvPosID3 != null
                            || ouinvPosID4 != null || ouinvPosID5 != null || ouinvPosID6 != null
                            || ouinvPosID7 != null || ouinvPosID8 != null || ouinvPosID9 != null
                            || ouinvPosID10 != null) {
                        // When any slot has an ID, all ten are set, nulls included. When no slot
                        // has one, no position field is set at all.
                        detailMappingVO.setpositionID1(ouinvPosID1);
                        detailMappingVO.setPositionID2(ouinvPosID2);
                        detailMappingVO.setPositionID3(ouinvPosID3);
                        detailMappingVO.setPositionID4(ouinvPosID4);
                        detailMappingVO.setPositionID5(ouinvPosID5);
                        detailMappingVO.setPositionID6(ouinvPosID6);
                        detailMappingVO.setPositionID7(ouinvPosID7);
                        detailMappingVO.setPositionID8(ouinvPosID8);
                        detailMappingVO.setPositionID9(ouinvPosID9);
                        detailMappingVO.setPositionID10(ouinvPosID10);
                    }
                    // The owner name is set only when present. The telephone goes to setTelNO only
                    // when the telephone column ID is e0000000522, and to setUserInfo under that
                    // column ID whenever the ID is known. Mail is set only when present.
                    if (ouinvOwnerName != null) {
                        detailMappingVO.setUserName(ouinvOwnerName);
                    }

                    // telLedgerDetailIDが#522の場合
                    if (ouinvTelNo != null && "e0000000522".equals(telLedgerDetailID)) {
                        // TELNOに電話番号の値を設定
                        detailMappingVO.setTelNO(ouinvTelNo);
                    }
                    // telLedgerDetailIDが空以外の場合
                    if (ouinvTelNo != null && telLedgerDetailID != null) {
                        // USERINFOに電話番号の値を設定
                        detailMappingVO.setUserInfo(ouinvTelNo, telLedgerDetailID);
                    }
                    // telLedgerDetailIDが#522以外の場合
                    if (ouinvTelNo != null && telLedgerDetailID != null
                            && !"e0000000522".equals(telLedgerDetailID)) {
                        // USERINFOに電話番号の値を設定
                        detailMappingVO.setUserInfo(ouinvTelNo, telLedgerDetailID);
                    }

                    // メールが存在の場合
                    if (ouinvMail != null) {

                        //詰め替え処理
                        detailMappingVO.setMailAddress(ouinvMail);
                    }
                    // One insert per new key. The VO always carries the key, plus whatever fields
                    // the checks above set.
                    mappingManager.insert(new ORMappingControl(detailMappingVO));
                }
                // 各グループIDに所属しているマネージャーキーを設定する。
                VOList getVOList = groupManager.getSiteGroupInfoWithoutAdmin();
                // The first SimpleVO from getSiteGroupInfoWithoutAdmin carries a sequenced map
                // keyed by group ID. The index form of get yields each ID in turn.
                SimpleVO simpleVO = (SimpleVO) getVOList.getObject(0);
                SequencedHashMap<String, SiteGroupDetailMVO> seq = (SequencedHashMap) simpleVO
                        .getSequencedHashMap();
                for (int i = 0; i < seq.size(); i++) {
                    String targetGroupID = seq.get(i);
                    // 指定したグループIDの所属しているマネージャーキーを全部削除する。
                    control13 = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
                    control13.addCondition("group_id", targetGroupID);
                    // Memberships are rebuilt per group: all rows are deleted, then whatever
                    // getListBelongNodeAbsoluteFromNoCacheNowPCUser returns is reinserted. The
                    // update pass below uses the form without NoCache in its name.
                    mappingManager.delete(makeORMappingManagerMVO(control13));
                    List<String> listThisGroupManager = getListFromSimpleVO(absoluteManager
                            .getListBelongNodeAbsoluteFromNoCacheNowPCUser(makeSimpleVO(targetGroupID)));
                    for (String managerKey : listThisGroupManager) {
                        TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
                        absoluteMappingVO.setGroupID(targetGroupID);
                        absoluteMappingVO.setManagerKey(managerKey);
                        mappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(
                                absoluteMappingVO)));
                    }
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * TRN_PC_USER_DETAIL_TABLEに設定されているノードアブソルートデータを更新する。
     *
     * @param なし。
     *
     * @return なし。
     */
    @SuppressWarnings("unchecked")
    public void updatePCUserDetailExistNodeDataByOUInfo() throws Exception {
        // Mirror of the insert pass for keys already present in the ledger. It reads the same
        // thirteen sources through getValueExistLedgerTable, then sends one update per key,
        // matched on node_absolute.
        try {
            ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance
                    .addAssetInstance(this, ManagerKeyInfoManager.class);
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(this, PCUserDAO.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,
                    GroupManager.class);
            BelongGroupNodeAbsoluteManager absoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);

            SequencedHashMap<String, String> seqNode = null;
            SequencedHashMap<String, String> seqOuInvPos1 = null;
            SequencedHashMap<String, String> seqOuInvPos2 = null;
            SequencedHashMap<String, String> seqOuInvPos3 = null;
            SequencedHashMap<String, String> seqOuInvPos4 = null;
            SequencedHashMap<String, String> seqOuInvPos5 = null;
            SequencedHashMap<String, String> seqOuInvPos6 = null;
            SequencedHashMap<String, String> seqOuInvPos7 = null;
            SequencedHashMap<String, String> seqOuInvPos8 = null;
            SequencedHashMap<String, String> seqOuInvPos9 = null;
            SequencedHashMap<String, String> seqOuInvPos10 = null;
            SequencedHashMap<String, String> seqOuOwnerName = null;
            SequencedHashMap<String, String> seqOuTelNo = null;
            SequencedHashMap<String, String> seqOuMail = null;

            ManagerKeyInfoMVO managerKeyInfo = (ManagerKeyInfoMVO) managerKeyInfoManager
                    .getManagerKeyInfoAndPivotTableName().getObject(0);

            // ピボット台帳に存在するマネージャーキーと一致するPCユーザ名台帳に存在するマネージャーキーを取得する。
            seqNode = userDAO.getValueExistLedgerTable(
                    managerKeyInfo.getPivotTableName(),
                    "node_absolute");

            // With no existing keys, nothing is read or written, and the membership rebuild is
            // skipped too.
            if (seqNode != null && !seqNode.isEmpty()) {

                // OUINV_Position1は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
                control.addCondition("app_name", "OUINV_Position1");
                VOList list = mappingManager.select(control);
                // Same choice as in the insert pass: the pivot column when a classification row
                // exists, otherwise the basic catalog by app name.
                if (list.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos1 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position1");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos1 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position2は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control1 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control1.addCondition("app_name", "OUINV_Position2");
                VOList list1 = mappingManager.select(control1);
                if (list1.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list1
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos2 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position2");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos2 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position3は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control2 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control2.addCondition("app_name", "OUINV_Position3");
                VOList list2 = mappingManager.select(control2);
                if (list2.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list2
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos3 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position3");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos3 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position4は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control3 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control3.addCondition("app_name", "OUINV_Position4");
                VOList list3 = mappingManager.select(control3);
                if (list3.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list3
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos4 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position4");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos4 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position5は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control4 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control4.addCondition("app_name", "OUINV_Position5");
                VOList list4 = mappingManager.select(control4);
                if (list4.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list4
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos5 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position5");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos5 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position6は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control5 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control5.addCondition("app_name", "OUINV_Position6");
                VOList list5 = mappingManager.select(control5);
                if (list5.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list5
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos6 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position6");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos6 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position7は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control6 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control6.addCondition("app_name", "OUINV_Position7");
                VOList list6 = mappingManager.select(control6);
                if (list6.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list6
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos7 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position7");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos7 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position8は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control7 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control7.addCondition("app_name", "OUINV_Position8");
                VOList list7 = mappingManager.select(control7);
                if (list7.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list7
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos8 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position8");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos8 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position9は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control8 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control8.addCondition("app_name", "OUINV_Position9");
                VOList list8 = mappingManager.select(control8);
                if (list8.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list8
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuInvPos9 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position9");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos9 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_Position10は、マネージャーキーに対応したポジション名を格納。
                ORMappingControl control9 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control9.addCondition("app_name", "OUINV_Position10");
                VOList list9 = mappingManager.select(control9);
                if (list9.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list9
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // ノードアブソルートに対応した値を取得
                    seqOuInvPos10 = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {
                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_Position10");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuInvPos10 = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_PCUserNameは、マネージャーキーに対応したユーザ名を格納。
                ORMappingControl control10 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control10.addCondition("app_name", "OUINV_PcUserName");
                VOList list10 = mappingManager.select(control10);
                if (list10.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list10
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuOwnerName = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {
                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_PcUserName");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuOwnerName = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_TelephoneNumberはマネージャーキーに対応した電話番号を格納。
                ORMappingControl control11 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control11.addCondition("app_name", "OUINV_TelephoneNumber");
                VOList list11 = mappingManager.select(control11);
                if (list11.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list11
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuTelNo = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_TelephoneNumber");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuTelNo = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // OUINV_MailAddressはマネージャーキーに対応したメールアドレスを格納。
                ORMappingControl control12 = new ORMappingControl(new TrnClassificationTableMappingVO());
                control12.addCondition("app_name", "OUINV_MailAddress");
                VOList list12 = mappingManager.select(control12);
                if (list12.size() != 0) {
                    TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) list12
                            .getObject(0);
                    String pivot = classificationTableMappingVO.getPivotName();
                    String ledgerDetailID = classificationTableMappingVO.getLedgerDetailID();
                    // 各ノードアブソルートに対応した値を取得
                    seqOuMail = userDAO.getValueExistLedgerTable(
                            pivot,
                            ledgerDetailID);
                } else {

                    // 外部テーブルに格納されたデータを取得する。
                    TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                    trnBasicCatalogMVO.setStrAppName("OUINV_MailAddress");
                    // ノードアブソルートをキーとしたデータが格納されたmapを取得する。
                    seqOuMail = getTrnBasicCatalog(trnBasicCatalogMVO);
                }

                // Unknown position names from all ten slots are gathered, then inserted into the
                // master before being turned into IDs.
                SequencedHashMap<String, String> seqNotExistPosition = makeSeqNotExistPosition(
                        seqOuInvPos1, seqOuInvPos2, seqOuInvPos3, seqOuInvPos4, seqOuInvPos5,
                        seqOuInvPos6, seqOuInvPos7, seqOuInvPos8, seqOuInvPos9, seqOuInvPos10);

                for (int i = 0; i < seqNotExistPosition.size(); i++) {
                    addMstPositionInfo(seqNotExistPosition.get(i));
                }

                // trn_pc_user_detail 台帳における電話番号に該当するclassification_nameが使用しているledger_detail_idを取得する
                ORMappingControl control13 = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
                control13.addCondition("ledger_kind_name", "trn_pc_user_detail");
                control13.addCondition("classification_name", StaticFinal.STR_TELEPHONENUMBER);
                // Last matching row wins. If none matches, telLedgerDetailID stays null and the
                // telephone is never stored.
                VOList list13 = mappingManager.select(makeORMappingManagerMVO(control13));
                String telLedgerDetailID = null;
                for (int i = 0; i < list13.size(); i++) {
                    TrnLedgerDetailTableMappingVO ledgerDetailTableMappingVO = (TrnLedgerDetailTableMappingVO) list13
                            .getObject(i);
                    telLedgerDetailID = ledgerDetailTableMappingVO.getLedger_detail_id();
                }

                for (int i = 0; i < seqNode.size(); i++) {
                    String node = seqNode.get(i);
                    String ouinvPosID1 = getMstPositionID(seqOuInvPos1.get(node));
                    String ouinvPosID2 = getMstPositionID(seqOuInvPos2.get(node));
                    String ouinvPosID3 = getMstPositionID(seqOuInvPos3.get(node));
                    String ouinvPosID4 = getMstPositionID(seqOuInvPos4.get(node));
                    String ouinvPosID5 = getMstPositionID(seqOuInvPos5.get(node));
                    String ouinvPosID6 = getMstPositionID(seqOuInvPos6.get(node));
                    String ouinvPosID7 = getMstPositionID(seqOuInvPos7.get(node));
                    String ouinvPosID8 = getMstPositionID(seqOuInvPos8.get(node));
                    String ouinvPosID9 = getMstPositionID(seqOuInvPos9.get(node));
                    String ouinvPosID10 = getMstPositionID(seqOuInvPos10.get(node));
                    String ouinvOwnerName = seqOuOwnerName.get(node);
                    String ouinvTelNo = seqOuTelNo.get(node);
                    String ouinvMail = seqOuMail.get(node);
                    TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                    detailMappingVO.setManagerKeyValue(node);

                    // ポジションIDが一つでも存在する場合のみポジションIDを設定する
                    if (ouinvPosID1 != null || ouinvPosID2 != null || ouinvPosID3 != null
                            || ouinvPosID4 != null || ouinvPosID5 != null || ouinvPosID6 != null
                            || ouinvPosID7 != null || ouinvPosID8 != null || ouinvPosID9 != null
                            || ouinvPosID10 != null) {
                        detailMappingVO.setpositionID1(ouinvPosID1);
                        detailMappingVO.setPositionID2(ouinvPosID2);
                        detailMappingVO.setPositionID3(ouinvPosID3);
                        detailMappingVO.setPositionID4(ouinvPosID4);
                        detailMappingVO.setPositionID5(ouinvPosID5);
                        detailMappingVO.setPositionID6(ouinvPosID6);
                        detailMappingVO.setPositionID7(ouinvPosID7);
                        detailMappingVO.setPositionID8(ouinvPosID8);
                        detailMappingVO.setPositionID9(ouinvPosID9);
                        detailMappingVO.setPositionID10(ouinvPosID10);
                    }
                    // Here the telephone has two branches: setTelNO when the column ID is
                    // e0000000522, and setUserInfo whenever the column ID is known.
                    if (ouinvOwnerName != null) {
                        detailMappingVO.setUserName(ouinvOwnerName);
                    }

                    // telLedgerDetailIDが#522の場合
                    if (ouinvTelNo != null && "e0000000522".equals(telLedgerDetailID)) {
                        // TELNOに電話番号の値を設定
                        detailMappingVO.setTelNO(ouinvTelNo);
                    }
                    // telLedgerDetailIDが空以外の場合
                    if (ouinvTelNo != null && telLedgerDetailID != null) {
                        // USERINFOに電話番号の値を設定
                        detailMappingVO.setUserInfo(ouinvTelNo, telLedgerDetailID);
                    }

                    // メールが存在の場合
                    if (ouinvMail != null) {

                        //詰め替え処理
                        detailMappingVO.setMailAddress(ouinvMail);
                    }
                    // Unlike updatePCUserDetailExistNodeData, no key is skipped. Each key gets an
                    // update carrying whatever fields were set above.
                    ORMappingControl mappingControl = new ORMappingControl(detailMappingVO);
                    mappingControl.addCondition("node_absolute", node);
                    mappingManager.update(mappingControl);
                }

                // 各グループIDに所属しているマネージャーキーを設定する。
                VOList getVOList = groupManager.getSiteGroupInfoWithoutAdmin();
                SimpleVO simpleVO = (SimpleVO) getVOList.getObject(0);
                SequencedHashMap<String, SiteGroupDetailMVO> seq = (SequencedHashMap) simpleVO
                        .getSequencedHashMap();
                // Every group in the site group map has its memberships deleted, then reinserted
                // from getListBelongNodeAbsoluteFromNowPCUser.
                for (int i = 0; i < seq.size(); i++) {
                    String targetGroupID = seq.get(i);
                    // 指定したグループIDの所属しているマネージャーキーを全部削除する。
                    control13 = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
                    control13.addCondition("group_id", targetGroupID);
                    mappingManager.delete(makeORMappingManagerMVO(control13));
                    List<String> listThisGroupManager = getListFromSimpleVO(absoluteManager
                            .getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(targetGroupID)));
                    for (String managerKey : listThisGroupManager) {
                        TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
                        absoluteMappingVO.setGroupID(targetGroupID);
                        absoluteMappingVO.setManagerKey(managerKey);
                        mappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(
                                absoluteMappingVO)));
                    }
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * マネージャーキーに対応したポジションごとの存在しないポジションを統合する
     *
     * @param seqOuInvPos1,seqOuInvPos2……ノードアブソルートをキーとしポジション名が格納されたmap
     *
     * @return MST_POSITION_INFOに存在しないポジション名を統合したmap。
     */
    private SequencedHashMap<String, String> makeSeqNotExistPosition(
            SequencedHashMap<String, String> seqOuInvPos1,
            SequencedHashMap<String, String> seqOuInvPos2,
            SequencedHashMap<String, String> seqOuInvPos3,
            SequencedHashMap<String, String> seqOuInvPos4,
            SequencedHashMap<String, String> seqOuInvPos5,
            SequencedHashMap<String, String> seqOuInvPos6,
            SequencedHashMap<String, String> seqOuInvPos7,
            SequencedHashMap<String, String> seqOuInvPos8,
            SequencedHashMap<String, String> seqOuInvPos9,
            SequencedHashMap<String, String> seqOuInvPos10) throws Exception {
        // Every entry of every slot map is checked against the master with its own query, repeats
        // included. Names not found are kept once, keyed and valued by the name, in first-seen
        // order. Example: slot 1 {N1: Sales, N2: Sales} and slot 2 {N1: Dev}, with only Dev in the
        // master, give {Sales: Sales}. All ten maps must be non-null.
        SequencedHashMap<String, String> seqNotExistPosition = new SequencedHashMap<String, String>();
        for (int i = 0; i < seqOuInvPos1.size(); i++) {
            String node = seqOuInvPos1.get(i);
            String posName1 = seqOuInvPos1.get(node);
            // The master lookup runs before the containsKey test, so a name repeated across nodes
            // is queried each time it appears.
            if (!isExistMstPositionInfo(posName1)) {
                if (!seqNotExistPosition.containsKey(posName1)) {
                    seqNotExistPosition.put(posName1, posName1);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos2.size(); i++) {
            String node = seqOuInvPos2.get(i);
            String posName2 = seqOuInvPos2.get(node);
            if (!isExistMstPositionInfo(posName2)) {
                if (!seqNotExistPosition.containsKey(posName2)) {
                    seqNotExistPosition.put(posName2, posName2);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos3.size(); i++) {
            String node = seqOuInvPos3.get(i);
            String posName3 = seqOuInvPos3.get(node);
            if (!isExistMstPositionInfo(posName3)) {
                if (!seqNotExistPosition.containsKey(posName3)) {
                    seqNotExistPosition.put(posName3, posName3);
                }
            }

        }

        for (int i = 0; i < seqOuInvPos4.size(); i++) {
            String node = seqOuInvPos4.get(i);
            String posName4 = seqOuInvPos4.get(node);
            if (!isExistMstPositionInfo(posName4)) {
                if (!seqNotExistPosition.containsKey(posName4)) {
                    seqNotExistPosition.put(posName4, posName4);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos5.size(); i++) {
            String node = seqOuInvPos5.get(i);
            String posName5 = seqOuInvPos5.get(node);
            if (!isExistMstPositionInfo(posName5)) {
                if (!seqNotExistPosition.containsKey(posName5)) {
                    seqNotExistPosition.put(posName5, posName5);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos6.size(); i++) {
            String node = seqOuInvPos6.get(i);
            String posName6 = seqOuInvPos6.get(node);
            if (!isExistMstPositionInfo(posName6)) {
                if (!seqNotExistPosition.containsKey(posName6)) {
                    seqNotExistPosition.put(posName6, posName6);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos7.size(); i++) {
            String node = seqOuInvPos7.get(i);
            String posName7 = seqOuInvPos7.get(node);
            if (!isExistMstPositionInfo(posName7)) {
                if (!seqNotExistPosition.containsKey(posName7)) {
                    seqNotExistPosition.put(posName7, posName7);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos8.size(); i++) {
            String node = seqOuInvPos8.get(i);
            String posName8 = seqOuInvPos8.get(node);
            if (!isExistMstPositionInfo(posName8)) {
                if (!seqNotExistPosition.containsKey(posName8)) {
                    seqNotExistPosition.put(posName8, posName8);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos9.size(); i++) {
            String node = seqOuInvPos9.get(i);
            String posName9 = seqOuInvPos9.get(node);
            if (!isExistMstPositionInfo(posName9)) {
                if (!seqNotExistPosition.containsKey(posName9)) {
                    seqNotExistPosition.put(posName9, posName9);
                }
            }
        }

        for (int i = 0; i < seqOuInvPos10.size(); i++) {
            String node = seqOuInvPos10.get(i);
            String posName10 = seqOuInvPos10.get(node);
            if (!isExistMstPositionInfo(posName10)) {
                if (!seqNotExistPosition.containsKey(posName10)) {
                    seqNotExistPosition.put(posName10, posName10);
                }
            }
        }
        return seqNotExistPosition;
    }

    /**
     *
     * MST_POSITION_INFOに指定したポジションが存在しているかを確認するメソッド。
     *
     * @param positionName
     *            ポジション名。
     * @return 指定したポジションがMST_POSITION_INFOに存在している場合true。
     */
    private boolean isExistMstPositionInfo(String positionName) throws Exception {
        // Looks the name up through the position manager, which is fetched on every call.
        GetPositionMVO getPositionMVO = new GetPositionMVO();
        getPositionMVO.setPositionName(positionName);
        PositionInfoManager positionInfoManager = (PositionInfoManager) AssetInstance
                .addAssetInstance(this, PositionInfoManager.class);
        VOList list = positionInfoManager.getPositionMVO(getPositionMVO);
        // Any match counts, so true means at least one master row has this name.
        if (list.size() != 0) {
            return true;
        } else { return false; }
    }

    /**
     *
     * MST_POSITION_INFOのポジション名からポジションIDを取得するメソッド。
     *
     * @param positionName
     *            ポジション名。
     * @return MST_POSITION_INFOのポジションID。
     */
    private String getMstPositionID(String positionName) throws QueryRunnerException {
        // Selects master rows whose position_name equals the name and returns one ID.
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            MstPositionInfoMappingVO positionInfoMappingVO = new MstPositionInfoMappingVO();
            ORMappingControl control = new ORMappingControl(positionInfoMappingVO);
            control.addCondition("position_name", positionName);
            VOList list = mappingManager.select(makeORMappingManagerMVO(control));
            // If several rows match, the last row's position_id is returned. With no match the
            // result stays null.
            String positionID = null;
            for (int i = 0; i < list.size(); i++) {
                MstPositionInfoMappingVO mstPositionInfoMappingVO = (MstPositionInfoMappingVO) list
                        .getObject(i);
                positionID = mstPositionInfoMappingVO.getPosition_id();
            }
            return positionID;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     *
     * MST_POSITION_INFOにposition_nameを登録するメソッド。
     *
     * @param positionName
     *            ポジション名。
     * @return なし。
     */
    private void addMstPositionInfo(String positionName) throws Exception {
        // Inserts a master row for the name through the position manager. The callers pass only
        // the names that makeSeqNotExistPosition found missing.
        GetPositionMVO getPositionMVO = new GetPositionMVO();
        getPositionMVO.setPositionName(positionName);
        PositionInfoManager positionInfoManager = (PositionInfoManager) AssetInstance
                .addAssetInstance(this, PositionInfoManager.class);
        positionInfoManager.insertPositionMVO(getPositionMVO);
    }

    /**
     * 指定されたMVOの情報を基に外部の値を取得する。
     *
     * @param p_trnBasicCatalogMVO
     *            外部の値を取得するTrnBasicCatalogMVO
     * @return seqBasicCatalog 外部マスタの値
     */
    @SuppressWarnings("unchecked")
    public SequencedHashMap<String, String> getTrnBasicCatalog(TrnBasicCatalogMVO p_trnBasicCatalogMVO)
            throws QueryRunnerException {
        // Reads basic catalog rows for the app name in the current database (taken from
        // StaticObject.dbControl, not from the inherited dbName). Returns node key to entry value
        // in select order.
        SequencedHashMap<String, String> seqBasicCatalog = null;
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);

            TrnBasicCatalogMappingVO basicCatalogMappingVO = new TrnBasicCatalogMappingVO();
            basicCatalogMappingVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            ORMappingControl control = new ORMappingControl(basicCatalogMappingVO);
            control.addCondition("app_name", p_trnBasicCatalogMVO.getStrAppName());
            VOList list = mappingManager.select(makeORMappingManagerMVO(control));

            // The map is created even when no row matches, so callers get an empty map rather than
            // null.
            seqBasicCatalog = new SequencedHashMap<String, String>(list.size());
            for (int i = 0; i < list.size(); i++) {
                TrnBasicCatalogMappingVO trnBasicCatalogMappingVO = (TrnBasicCatalogMappingVO) list
                        .getObject(i);
                String nodeAbsolute = trnBasicCatalogMappingVO.getManagerKeyValue();
                String entryName = trnBasicCatalogMappingVO.getEntryName();
                String entryValue = trnBasicCatalogMappingVO.getEntryValue();
                TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                trnBasicCatalogMVO.setStrNode(nodeAbsolute);
                trnBasicCatalogMVO.setStrAppName(entryName);
                trnBasicCatalogMVO.setStrAppValue(entryValue);
                // Only the node key and entry value go into the returned map. The entry name is
                // not kept.
                seqBasicCatalog.put(nodeAbsolute, entryValue);
            }
            return seqBasicCatalog;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 実際にPCユーザを作成する処理
     * 
     * @param simpleVO
     * @param belongGroupReset
     * @return VOList
     * @throws SQLSubmitCollectionException
     * 
     *             <pre>
     * @item 入力データがSimpleVOで渡されてくるため、SequencedHashMapへ変換
     * @item 入力されたManagerKeyValueが存在するかをチェック(重複チェック)
     * @item 入力Mapのデータ内容を<ledgerDetailID:value>のMapに変換
     * @item 入力データを挿入。
     *  </pre>
     */
    private VOList makePCUser(SimpleVO simpleVO, boolean belongGroupReset)
            throws SQLSubmitCollectionException, QueryRunnerException {
        // The first entry's value is the new manager key, so callers must put the management key
        // column first.
        SequencedHashMap<String, String> seqInsertData = getSequencedHashMapFromSimpleVO(simpleVO);
        String strManagerKeyValue = seqInsertData.getValue(0);
        try {
            PCUserDAO userDAO = (PCUserDAO) AssetInstance.addAssetInstance(this, PCUserDAO.class);
            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,
                    GroupManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this,
                    ViewManager.class);

            // The current group must exist, or the insert stops with NOT_EXISTED_GROUP_ID before
            // the duplicate check.
            if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(groupID)))) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            // キャッシュされているマネージャキーのリストを取得
            List<String> lstNowManagerKeyValuePCUser = getListFromSimpleVO(AssetInstance
                    .getCacheObjectAssetInstance(this, ArrayList.class));

            // 取得したリストに何もない場合のみ、初めてアクセスしたと判断されるので、DBから取得
            if (lstNowManagerKeyValuePCUser.isEmpty()) {
                // DBからManagerKeyValueをすべて取得
                ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
                // An empty cached list is taken as not loaded yet and is filled with every
                // node_absolute from the detail table. A non-empty list is used as it is.
                control.addExpresion("node_absolute");
                VOList list = mappingManager.select(control);
                for (int i = 0; i < list.size(); i++) {
                    TrnPCUserDetailMappingVO detailMappingVO = (TrnPCUserDetailMappingVO) list.getObject(i);
                    lstNowManagerKeyValuePCUser.add(detailMappingVO.getManagerKeyValue());
                }
            }

            // 取得したManagerKeyValueのリストに追加マネージャーキーが存在するかどうかを確認
            if (lstNowManagerKeyValuePCUser.contains(strManagerKeyValue)) {
                // A key already in the list raises EXISTED_SAME_MANAGER_KEY, and nothing is
                // written.
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.EXISTED_SAME_MANAGER_KEY);
            }

            // Display names become column IDs. Unmapped names are dropped before the insert.
            SequencedHashMap<String, String> seqRemakeValue = remakePCUserData(seqInsertData);
            // The DAO inserts the row using the remade map, the current groupID and the key.
            userDAO.insertPCUserOneLine(seqRemakeValue, groupID, strManagerKeyValue);

            // With belongGroupReset true (the public makePCUser), memberships are added and the
            // views of those groups dropped. setAll passes false and rebuilds all memberships
            // after its loop.
            if (belongGroupReset) {
                // 所属するグループIDを登録する。
                List<String> lstGroupID = resetBelongNodeAbsolute(seqRemakeValue);

                for (String groupID : lstGroupID) {
                    // The loop variable shadows the inherited groupID only inside this loop.
                    viewManager.dropViewByGroupID(makeSimpleVO(groupID));
                }
            }

            // 新規登録データのManagerKeyValueを返す。
            return makeVOList(makeSimpleVO(strManagerKeyValue));
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 入れ替えた、あるいは新規登録したマネージャーキーが管理しているグループIDを上書き、入れ替え処理を行う。
     * 
     * @param seqRemakeValue
     *            マネージャーキーとデータが保存されたHashMap
     * @return グループIDのリスト
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private List<String> resetBelongNodeAbsolute(SequencedHashMap<String, String> seqRemakeValue)
            throws QueryRunnerException, SQLSubmitCollectionException {
        // Adds membership rows for one key and returns the group IDs used, so the caller can drop
        // their views.
        List<String> retLstGroupID = new ArrayList<String>();
        List<String> lstGroupID;
        try {
            BelongGroupNodeAbsoluteManager belongGroupNodeAbsoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);
            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,
                    GroupManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            // The key is the first value of the remade map. It is node_absolute when the caller's
            // first entry was the management key column.
            String strManagerKeyValue = seqRemakeValue.getValue(0);

            // For any group other than g0000000000, the key must already be in the current group's
            // list from getListBelongNodeAbsoluteFromNowPCUser. Otherwise
            // DIFFERENT_GROUP_MANAGER_KEY is thrown.
            if (!"g0000000000".equals(groupID)) {

                // 該当のマネージャーキーがカレントグループに所属しているかをチェックする。
                List<String> listThisGroupManager = getListFromSimpleVO(belongGroupNodeAbsoluteManager
                        .getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(groupID)));
                if (!listThisGroupManager.contains(strManagerKeyValue)) {
                    throw new SQLSubmitCollectionException(
                            SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
                }
            }

            // Group IDs come from the cached list when it is non-empty. Otherwise they come from
            // the position-ID pattern match on the remade values.
            lstGroupID = getListFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this,
                    ArrayList.class));
            // キャッシュが空の場合はポジションパターンに対応するグループIDを取得する。
            if (lstGroupID.isEmpty()) {
                lstGroupID = getListFromSimpleVO(groupManager
                        .getGroupIDFromPostionIDPatten(makeSimpleVO(seqRemakeValue)));
            }

            // 所属するグループIDを登録する。
            for (String strGroupID : lstGroupID) {
                TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
                absoluteMappingVO.setGroupID(strGroupID);
                absoluteMappingVO.setManagerKey(strManagerKeyValue);
                // One membership row is inserted per group. The key's existing rows are not
                // deleted here.
                mappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(absoluteMappingVO)));
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // The list used for the inserts is the one returned, so the caller drops views for exactly
        // those groups.
        retLstGroupID = lstGroupID;
        return retLstGroupID;
    }

    /**
     * デスクトップID取得
     *
     * @param simpleVO
     *            マネージャキー
     * @return デスクトップID
     * @throws QueryRunnerException
     */
    @SuppressWarnings("unchecked")
    public VOList getDesktopID(SimpleVO simpleVO) throws QueryRunnerException{
        // The manager key is read straight from the SimpleVO. The result stays the empty string
        // unless a source below gives a value.
        String nodeAbsolute = simpleVO.getString();
        // デスクトップID取得
        String directoryName = "";

        try {
            LedgerDAO ledgerDAO = (LedgerDAO) AssetInstance.addAssetInstance(this,
                    LedgerDAO.class);
            PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this,
                    PivotManager.class);

            // デスクトップIDの分類情報を取得する。
            VOList lstClssification = ledgerDAO.getClassificationByAppName("DesktopID");
            // デスクトップIDが登録されている場合
            if (!lstClssification.isEmpty()) {
                // When the DesktopID classification exists, the value is read from its pivot table
                // column for this node. Otherwise the basic catalog is used.
                ClassificationMVO classificationMVO = (ClassificationMVO) lstClssification
                        .getObject(0);
                // デスクトップID用のピボット台帳を取得する。
                PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
                pivotInfoMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
                pivotInfoMVO.setPivotName(classificationMVO.getPivotName());
                pivotInfoMVO.setAppName(classificationMVO.getLedgerDetailID());
                pivotInfoMVO.setValue(nodeAbsolute);

                // The pivot manager is queried by node and column, in the current database taken
                // from StaticObject.dbControl.
                VOList lstDesktopVal = pivotManager.getPivotTableByNodeAbsoluteAndColumn(pivotInfoMVO);
                if (!lstDesktopVal.isEmpty()) {
                    List<String> lstVal = getListFromSimpleVO(lstDesktopVal);
                    // If several values come back, the last one is used, with null turned into an
                    // empty string.
                    for (int i = 0; i < lstVal.size(); i++) {
                        String val = lstVal.get(i);
                        directoryName = StringUtil.nullToBlank(val);
                    }
                }
            } else {
                // デスクトップIDが登録されていない場合、外部テーブルの値からデスクトップIDを取得する
                TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();
                trnBasicCatalogMVO.setStrAppName("DesktopID");
                // In the catalog branch, the value is taken from the map by node as it is, with no
                // blank conversion.
                SequencedHashMap<String, String> nodeMap = getTrnBasicCatalog(trnBasicCatalogMVO);
                directoryName = nodeMap.get(nodeAbsolute);
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
        // The result wraps the directory name in a SimpleVO inside a VOList. It stays empty when
        // the classification exists but the pivot returns no rows.
        return makeVOList(makeSimpleVO(directoryName));
    }
}
