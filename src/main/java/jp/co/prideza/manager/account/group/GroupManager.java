/*
 * Reads and writes group master rows, each holding an ID, a name, a description and ten position
 * slots, and keeps the data tied to a group in step when a group is added, changed or removed.
 * Reads build ORMappingControl conditions or column lists, call ORMappingManager.select, and turn
 * each MstGroupInfoMappingVO row into a SiteGroupDetailMVO whose slots are filled from a position
 * map kept in the asset cache. Inserts and updates first check the group by name or by ID, then
 * write the row and rebuild belong nodes, views, ledgers and alert intervals through other
 * managers. Some lookups keep results between calls, either in asset-cache maps that are loaded
 * when empty or in a per-instance list of group IDs already found. getGroupIDFromPostionIDPatten
 * matches ten position values against every group's slots and treats empty slots as wildcards.
 */
package jp.co.prideza.manager.account.group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstGroupInfoMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.position.GetListPositionMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.belonggroupnodeabslute.BelongGroupNodeAbsoluteMVO;
import jp.co.prideza.manager.belonggroupnodeabslute.BelongGroupNodeAbsoluteManager;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Manages the group master rows (ID, name, description and ten position slots) and the data tied
 * to a group, such as views, belong nodes, ledgers and alert intervals. Every method turns
 * ORMappingException into QueryRunnerException, so callers only see QueryRunnerException and
 * SQLSubmitCollectionException.
 */
public class GroupManager extends BaseManager {

    /**
     * Administratorを除いたサイトの管理部門一覧を取得する<br>
     * @return VOList 管理部門IDと管理部門情報のMap
     */
    public VOList getSiteGroupInfoWithoutAdmin() throws QueryRunnerException {

        SequencedHashMap<String, SiteGroupDetailMVO> seq = new SequencedHashMap<String, SiteGroupDetailMVO>();
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

            ORMappingControl control = new ORMappingControl(new MstGroupInfoMappingVO());
            // Sorted by name, so entries are added in group_name order, keyed by group ID.
            control.addOrder("group_name", "ASC");

            // No condition is set, so every row of the group table is read. The Administrator row
            // is dropped in the loop below rather than by the query.
            VOList list = mappingManager.select(makeORMappingManagerMVO(control));
            for(int i = 0; i < list.size() ; i++) {
                MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO)list.getObject(i);
                String strGroupID = groupInfoMappingVO.getGroup_id();

                // "g0000000000" is the Administrator group ID, as the delete method states. It is
                // left out of the result.
                if("g0000000000".equals(strGroupID) == false) {
                    SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();
                    // The helper fills the new MVO in place and returns that same object, so the
                    // assignment keeps the same reference. Slots that are null in the row keep
                    // whatever the new MVO was created with.
                    siteGroupDetailMVO = setPositionMVOBySiteGroupDetailMVO(siteGroupDetailMVO, groupInfoMappingVO);

                    seq.put(strGroupID, siteGroupDetailMVO);
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            // Only ORMappingException needs wrapping. QueryRunnerException is rethrown unchanged
            // by the clause above, so callers get one checked exception type whichever layer
            // failed.
            throw new QueryRunnerException(e);
        }

        // An empty table, or one that holds only the Administrator group, produces an empty map.
        return makeVOList(seq);
    }

    /**
     * 契約情報が一致する管理部門情報（Administratorを除く）を取得する。
     * @param SiteGroupDetailMVO1 比較する管理部門の情報
     * @return VOList 管理部門IDと管理部門情報のMap
     */
    public VOList checkEqualsSiteGroupInfoWithoutAdmin(SiteGroupDetailMVO SiteGroupDetailMVO1) throws QueryRunnerException {

        SequencedHashMap<String, SiteGroupDetailMVO> seq = new SequencedHashMap<String, SiteGroupDetailMVO>();
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

            // Only the ten position slots of the argument become conditions. Its ID, name and
            // description are not used, so a group with a different name but the same ten slots is
            // returned. All ten position MVOs are dereferenced, so the argument must carry every
            // one of them.
            ORMappingControl control = new ORMappingControl(new MstGroupInfoMappingVO());

            // Unlike getSiteGroupInfo, all ten slots are added as conditions even when they are
            // null. How a null condition matches depends on ORMappingControl.
            control.addCondition("position_id1", SiteGroupDetailMVO1.getPositionMVO1().getPositionID());
            control.addCondition("position_id2", SiteGroupDetailMVO1.getPositionMVO2().getPositionID());
            control.addCondition("position_id3", SiteGroupDetailMVO1.getPositionMVO3().getPositionID());
            control.addCondition("position_id4", SiteGroupDetailMVO1.getPositionMVO4().getPositionID());
            control.addCondition("position_id5", SiteGroupDetailMVO1.getPositionMVO5().getPositionID());
            control.addCondition("position_id6", SiteGroupDetailMVO1.getPositionMVO6().getPositionID());
            control.addCondition("position_id7", SiteGroupDetailMVO1.getPositionMVO7().getPositionID());
            control.addCondition("position_id8", SiteGroupDetailMVO1.getPositionMVO8().getPositionID());
            control.addCondition("position_id9", SiteGroupDetailMVO1.getPositionMVO9().getPositionID());
            control.addCondition("position_id10", SiteGroupDetailMVO1.getPositionMVO10().getPositionID());

            control.addOrder("group_name", "ASC");

            VOList list = mappingManager.select(makeORMappingManagerMVO(control));
            for(int i = 0; i < list.size() ; i++) {
                MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO)list.getObject(i);
                String strGroupID = groupInfoMappingVO.getGroup_id();

                // The Administrator group is filtered here as in getSiteGroupInfoWithoutAdmin. It
                // is never reported as a match, even when its slots equal the argument's.
                if("g0000000000".equals(strGroupID) == false) {
                    SiteGroupDetailMVO getSiteGroupDetailMVO = new SiteGroupDetailMVO();

                    getSiteGroupDetailMVO = setPositionMVOBySiteGroupDetailMVO(getSiteGroupDetailMVO, groupInfoMappingVO);

                    seq.put(strGroupID, getSiteGroupDetailMVO);
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // An empty result means that no row other than the Administrator row met the ten slot
        // conditions.
        return makeVOList(seq);
    }

    /**
     * 管理部門情報を登録する。
     * @param 登録する管理部門の内容
     */
    public void insertSiteGroupInfo(SiteGroupDetailMVO p_siteGroupInfo)
            throws SQLSubmitCollectionException, QueryRunnerException {

        // The name serves both as the key for the duplicate check below and as the stored
        // group_name. The description is stored as given, null included.
        String strGroupName = p_siteGroupInfo.getStrSiteGroupName();
        String strDescription = p_siteGroupInfo.getStrDescription();

        try {
            MaxIndexManager maxIndexManager = (MaxIndexManager) AssetInstance
                    .addAssetInstance(this, MaxIndexManager.class);
            CustomLedgerManager customLedgerManager = (CustomLedgerManager) AssetInstance
                    .addAssetInstance(this, CustomLedgerManager.class);
            AlertIntervalManager alertIntervalManager = (AlertIntervalManager) AssetInstance
                    .addAssetInstance(this, AlertIntervalManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance
                    .addAssetInstance(this, ORMappingManager.class);
            BelongGroupNodeAbsoluteManager belongGroupNodeAbsoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);

            // If a group with the same name already exists, throw an EXISTED_SAME_GROUP_NAME exception.
            if (isExistGroupName(strGroupName)) {
                // The check runs before the ID is taken and before any row is written, so a
                // duplicate name leaves every table and the max_group_id value untouched.
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.EXISTED_SAME_GROUP_NAME);
            }

            // Get the last group id
            String strInsertGroupID = getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_group_id")));

            // Create group's information for inserting
            MstGroupInfoMappingVO groupInfoMappingVO = new MstGroupInfoMappingVO();

            // The value read from max_group_id is used unchanged as the new row's ID, and the same
            // string is written back to max_group_id further down. Any change to how the ID is
            // chosen has to keep those two places in agreement.
            groupInfoMappingVO.setGroup_id(strInsertGroupID);
            groupInfoMappingVO.setGroup_name(strGroupName);
            groupInfoMappingVO.setDescription(strDescription);
            // Slot N of the new row takes the ID held by position MVO N of the request. Each
            // getPositionMVOn() is dereferenced, so the request must carry all ten position MVOs
            // even when their IDs are null.
            groupInfoMappingVO.setPosition_id1(p_siteGroupInfo.getPositionMVO1().getPositionID());
            groupInfoMappingVO.setPosition_id2(p_siteGroupInfo.getPositionMVO2().getPositionID());
            groupInfoMappingVO.setPosition_id3(p_siteGroupInfo.getPositionMVO3().getPositionID());
            groupInfoMappingVO.setPosition_id4(p_siteGroupInfo.getPositionMVO4().getPositionID());
            groupInfoMappingVO.setPosition_id5(p_siteGroupInfo.getPositionMVO5().getPositionID());
            groupInfoMappingVO.setPosition_id6(p_siteGroupInfo.getPositionMVO6().getPositionID());
            groupInfoMappingVO.setPosition_id7(p_siteGroupInfo.getPositionMVO7().getPositionID());
            groupInfoMappingVO.setPosition_id8(p_siteGroupInfo.getPositionMVO8().getPositionID());
            groupInfoMappingVO.setPosition_id9(p_siteGroupInfo.getPositionMVO9().getPositionID());
            groupInfoMappingVO.setPosition_id10(p_siteGroupInfo.getPositionMVO10().getPositionID());

            // Insert new group to DB
            ORMappingControl mappingControl = new ORMappingControl(groupInfoMappingVO);

            // The insert uses the full set of ten position IDs from the request, null slots
            // included.
            mappingManager.insert(makeORMappingManagerMVO(mappingControl));

            // Insert custom ledger to database
            customLedgerManager.insertCustomLedgerByAdminData(makeSimpleVO(strInsertGroupID));

            // Update max group id
            maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_group_id", strInsertGroupID));

            // Insert alert interval
            alertIntervalManager.insertAlertIntervalEqualAdminGroupInterval(makeSimpleVO(strInsertGroupID));

            // Insert ledger table
            ledgerManager.insertLedgerTableToAdminGroup(makeSimpleVO(strInsertGroupID));

            // Insert item order
            ledgerManager.insertNetworkDeviceItemOrderToAdminGroup(makeSimpleVO(strInsertGroupID));

            // Insert belong node
            List<String> lstNode = getListFromSimpleVO(belongGroupNodeAbsoluteManager
                    .getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(strInsertGroupID)));
            // The belong nodes listed for the new group and the current PC user are registered
            // under the new group ID. An empty list registers nothing.
            for (String managerKey : lstNode) {
                // Each node is written as a pair of the new group ID and one manager key, in list
                // order.
                belongGroupNodeAbsoluteManager
                        .insertBelongGroupNodeAbsoluteMVO(new BelongGroupNodeAbsoluteMVO(strInsertGroupID,
                                managerKey));
            }
        } catch (SQLSubmitCollectionException e) {
            // Both checked exceptions pass through unchanged and only ORMappingException is
            // wrapped. A caller can therefore still tell a duplicate name apart from a query
            // failure.
            throw e;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

    }

    /**
     * 管理部門情報を削除する。
     * @param 拠点IDと紐ついた拠点内容
     */
    public void deleteSiteGroupInfo(SiteGroupDetailMVO p_SiteGroupDetailMVO) throws QueryRunnerException {
        // Every field is read before the Administrator check, including all ten slots. Each
        // position MVO must therefore be non-null even when only the ID is meant to select the
        // row.
        String strSiteGroupID = p_SiteGroupDetailMVO.getStrSiteGroupID();
        String strSiteGroupName = p_SiteGroupDetailMVO.getStrSiteGroupName();
        String strDescription = p_SiteGroupDetailMVO.getStrDescription();
        String strPositionID1 = p_SiteGroupDetailMVO.getPositionMVO1().getPositionID();
        String strPositionID2 = p_SiteGroupDetailMVO.getPositionMVO2().getPositionID();
        String strPositionID3 = p_SiteGroupDetailMVO.getPositionMVO3().getPositionID();
        String strPositionID4 = p_SiteGroupDetailMVO.getPositionMVO4().getPositionID();
        String strPositionID5 = p_SiteGroupDetailMVO.getPositionMVO5().getPositionID();
        String strPositionID6 = p_SiteGroupDetailMVO.getPositionMVO6().getPositionID();
        String strPositionID7 = p_SiteGroupDetailMVO.getPositionMVO7().getPositionID();
        String strPositionID8 = p_SiteGroupDetailMVO.getPositionMVO8().getPositionID();
        String strPositionID9 = p_SiteGroupDetailMVO.getPositionMVO9().getPositionID();
        String strPositionID10 = p_SiteGroupDetailMVO.getPositionMVO10().getPositionID();

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
            // 管理部門IDがAdministartorである場合は何もしない
            if (strSiteGroupID != null && strSiteGroupID.equals("g0000000000")) {
                // The return comes before any condition is built and before any view call, so
                // neither the Administrator row nor its view is touched. The check compares the ID
                // by exact equality.
                return;
            }

            // Only non-null fields become conditions, so the delete matches rows on every field
            // that was given. An empty string is still a condition.
            ORMappingControl mappingControl = new ORMappingControl(new MstGroupInfoMappingVO());
            if (strSiteGroupID != null) {
                mappingControl.addCondition("group_id", strSiteGroupID);
            }
            if (strSiteGroupName != null) {
                mappingControl.addCondition("group_name", strSiteGroupName);
            }
            if (strDescription != null) {
                mappingControl.addCondition("description", strDescription);
            }
            if (strPositionID1 != null) {
                mappingControl.addCondition("position_id1", strPositionID1);
            }
            if (strPositionID2 != null) {
                mappingControl.addCondition("position_id2", strPositionID2);
            }
            if (strPositionID3 != null) {
                mappingControl.addCondition("position_id3", strPositionID3);
            }
            if (strPositionID4 != null) {
                mappingControl.addCondition("position_id4", strPositionID4);
            }
            if (strPositionID5 != null) {
                mappingControl.addCondition("position_id5", strPositionID5);
            }
            if (strPositionID6 != null) {
                mappingControl.addCondition("position_id6", strPositionID6);
            }
            if (strPositionID7 != null) {
                mappingControl.addCondition("position_id7", strPositionID7);
            }
            if (strPositionID8 != null) {
                mappingControl.addCondition("position_id8", strPositionID8);
            }
            if (strPositionID9 != null) {
                mappingControl.addCondition("position_id9", strPositionID9);
            }
            if (strPositionID10 != null) {
                mappingControl.addCondition("position_id10", strPositionID10);
            }

            // 削除する管理部門の統合画面を削除する
            if (strSiteGroupID != null && strSiteGroupName == null) {
                // With an ID and no name, the view is dropped directly by that ID.
                viewManager.dropViewByGroupID(makeSimpleVO(strSiteGroupID));
            }
            else if (strSiteGroupID == null && strSiteGroupName != null && !"".equals(strSiteGroupName)) {
                // With only a non-empty name, the group ID is looked up through getSiteGroupInfo
                // before the row delete below. After the row is gone the lookup would find nothing
                // and the view would stay. If several groups share the name, only the view of the
                // first row returned is dropped.
                SiteGroupDetailMVO groupInfoMVO = new SiteGroupDetailMVO();
                groupInfoMVO.setStrSiteGroupName(strSiteGroupName);
                VOList lst = this.getSiteGroupInfo(groupInfoMVO);
                if (!lst.isEmpty()) {
                    SiteGroupDetailMVO infoMVO = (SiteGroupDetailMVO)lst.getObject(0);
                    String groupID = infoMVO.getStrSiteGroupID();
                    viewManager.dropViewByGroupID(makeSimpleVO(groupID));
                }
            }
            // The row delete comes last and uses every condition built above. When both ID and
            // name are given, neither view branch runs and only this delete takes place.
            mappingManager.delete(makeORMappingManagerMVO(mappingControl));
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

    }

    /**
     * 管理部門の情報を取得する。
     * @return 拠点IDと紐ついた企業在籍情報
     */
    public VOList getSiteGroupInfo(SiteGroupDetailMVO p_SiteGroupDetailMVO) throws QueryRunnerException {
        // One MVO is appended per matching row, so an empty VOList means that no row matched.
        VOList lstSiteGroupDetailMVO = new VOList(1);

        SiteGroupDetailMVO SiteGroupDetailMVO1;

        // All ten position MVOs are dereferenced here. deleteSiteGroupInfo and updateSiteGroupInfo
        // pass a fresh SiteGroupDetailMVO with only the name set, so they depend on that MVO
        // creating its own slot objects.
        String strSiteGroupID = p_SiteGroupDetailMVO.getStrSiteGroupID();
        String strSiteGroupName = p_SiteGroupDetailMVO.getStrSiteGroupName();
        String strDescription = p_SiteGroupDetailMVO.getStrDescription();
        String strPositionID1 = p_SiteGroupDetailMVO.getPositionMVO1().getPositionID();
        String strPositionID2 = p_SiteGroupDetailMVO.getPositionMVO2().getPositionID();
        String strPositionID3 = p_SiteGroupDetailMVO.getPositionMVO3().getPositionID();
        String strPositionID4 = p_SiteGroupDetailMVO.getPositionMVO4().getPositionID();
        String strPositionID5 = p_SiteGroupDetailMVO.getPositionMVO5().getPositionID();
        String strPositionID6 = p_SiteGroupDetailMVO.getPositionMVO6().getPositionID();
        String strPositionID7 = p_SiteGroupDetailMVO.getPositionMVO7().getPositionID();
        String strPositionID8 = p_SiteGroupDetailMVO.getPositionMVO8().getPositionID();
        String strPositionID9 = p_SiteGroupDetailMVO.getPositionMVO9().getPositionID();
        String strPositionID10 = p_SiteGroupDetailMVO.getPositionMVO10().getPositionID();

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            ORMappingControl mappingControl = new ORMappingControl(new MstGroupInfoMappingVO());

            // Null fields are skipped, so any mix of fields can be used as a filter. No order is
            // set, so rows come back in whatever order select returns them.
            if (strSiteGroupID != null) {
                mappingControl.addCondition("group_id", strSiteGroupID);
            }
            if (strSiteGroupName != null) {
                mappingControl.addCondition("group_name", strSiteGroupName);
            }
            if (strDescription != null) {
                mappingControl.addCondition("description", strDescription);
            }
            if (strPositionID1 != null) {
                mappingControl.addCondition("position_id1", strPositionID1);
            }
            if (strPositionID2 != null) {
                mappingControl.addCondition("position_id2", strPositionID2);
            }
            if (strPositionID3 != null) {
                mappingControl.addCondition("position_id3", strPositionID3);
            }
            if (strPositionID4 != null) {
                mappingControl.addCondition("position_id4", strPositionID4);
            }
            if (strPositionID5 != null) {
                mappingControl.addCondition("position_id5", strPositionID5);
            }
            if (strPositionID6 != null) {
                mappingControl.addCondition("position_id6", strPositionID6);
            }
            if (strPositionID7 != null) {
                mappingControl.addCondition("position_id7", strPositionID7);
            }
            if (strPositionID8 != null) {
                mappingControl.addCondition("position_id8", strPositionID8);
            }
            if (strPositionID9 != null) {
                mappingControl.addCondition("position_id9", strPositionID9);
            }
            if (strPositionID10 != null) {
                mappingControl.addCondition("position_id10", strPositionID10);
            }

            // Each condition is an equality on one column, and all the conditions must hold
            // together. For example, a filter with only the ID set returns just the rows with that
            // ID, while adding a name narrows the result further.
            VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));

            for (int i = 0; i < list.size(); i++) {
                MstGroupInfoMappingVO mstGroupInfoMappingVO = (MstGroupInfoMappingVO) list.getObject(i);

                SiteGroupDetailMVO1 = new SiteGroupDetailMVO();

                // A new MVO is made for every row, so later rows never overwrite entries already
                // added to the list.
                SiteGroupDetailMVO1 = setPositionMVOBySiteGroupDetailMVO(SiteGroupDetailMVO1,
                        mstGroupInfoMappingVO);

                lstSiteGroupDetailMVO.addObject(SiteGroupDetailMVO1);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            // Clearing the local variable has no effect on the list that is returned.
            SiteGroupDetailMVO1 = null;
        }

        return lstSiteGroupDetailMVO;
    }

    /**
     * 管理部門情報を更新する。
     *
     * @param p_siteGroupInfo
     * @throws QueryRunnerException
     */
    public void updateSiteGroupInfo(SiteGroupDetailMVO p_siteGroupInfo)
            throws SQLSubmitCollectionException, QueryRunnerException {

        // Get site group information
        String strSiteGroupID = p_siteGroupInfo.getStrSiteGroupID();
        // The name is not used to locate the row. It only decides, further down, which branch
        // clears the view.
        String strSiteGroupName = p_siteGroupInfo.getStrSiteGroupName();
        try {
            BelongGroupNodeAbsoluteManager belongGroupNodeAbsoluteManager = (BelongGroupNodeAbsoluteManager) AssetInstance
                    .addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);
            // None of the calls in this try block throw ORMappingException, which is why only the
            // two exceptions listed are caught. GroupDAO performs the row update itself, so this
            // method builds no mapping conditions.
            GroupDAO groupDAO = (GroupDAO) AssetInstance.addAssetInstance(this, GroupDAO.class);
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this,
                    ViewManager.class);

            // The group must already exist. If it does not, the method throws NOT_EXISTED_GROUP_ID
            // before anything is written.
            boolean isExistGroupID = getBooleanFromSimpleVO(isExistGroupID(makeSimpleVO(strSiteGroupID)));
            if (!isExistGroupID) {
                throw new SQLSubmitCollectionException(
                        SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);

            }
            // This must run before updateGroupInfoMVO, because it compares the request with the
            // row still stored in the database. If it ran after the update, it would compare the
            // new values with themselves and always report no change.
            boolean updatePosition = isUpdatePosition(p_siteGroupInfo);

            // Update to base table
            groupDAO.updateGroupInfoMVO(p_siteGroupInfo);

            // Delete and insert to network table
            // 全ノード削除.
            belongGroupNodeAbsoluteManager
                    .deleteBelongGroupNodeAbsoluteMVO(new BelongGroupNodeAbsoluteMVO(strSiteGroupID,
                            null));

            // Insert belong absolute node
            List<String> lstNode = getListFromSimpleVO(belongGroupNodeAbsoluteManager
                    .getListBelongNodeAbsoluteFromNowPCUser(makeSimpleVO(strSiteGroupID)));
            // The belong nodes are rebuilt from scratch. The delete above removes the group's
            // nodes, and this loop writes back the list found for the group and the current PC
            // user, so a node missing from that list is gone after the update.
            for (String managerKey : lstNode) {
                belongGroupNodeAbsoluteManager
                        .insertBelongGroupNodeAbsoluteMVO(new BelongGroupNodeAbsoluteMVO(strSiteGroupID,
                                managerKey));
            }
            // 指定した管理部門の統合画面をクリアする
            if (strSiteGroupID != null && strSiteGroupName == null) {
                // When an ID is given with no name, the view is dropped every time, whether or not
                // the slots changed.
                viewManager.dropViewByGroupID(makeSimpleVO(strSiteGroupID));
            }
                else if (strSiteGroupID == null && strSiteGroupName != null && !"".equals(strSiteGroupName)) {
                     // This lookup runs after updateGroupInfoMVO, so it sees the row as already
                     // updated. If several groups share the name, only the view of the first row
                     // returned is dropped.
                     SiteGroupDetailMVO groupInfoMVO = new SiteGroupDetailMVO();
                     groupInfoMVO.setStrSiteGroupName(strSiteGroupName);
                     VOList lst = this.getSiteGroupInfo(groupInfoMVO);
                     if (!lst.isEmpty()) {
                         SiteGroupDetailMVO infoMVO = (SiteGroupDetailMVO)lst.getObject(0);
                         String groupID = infoMVO.getStrSiteGroupID();
                         viewManager.dropViewByGroupID(makeSimpleVO(groupID));
                     }
                 }
                 // 契約情報が変更された場合のみ統合画面をクリアする
                 else if (updatePosition) {
                     // Reached when an ID and a name are both given. The decision rests on the
                     // slot comparison made before the update, so an unchanged set of slots keeps
                     // the existing view.
                     viewManager.dropViewByGroupID(makeSimpleVO(strSiteGroupID));
                 }


        } catch (SQLSubmitCollectionException e) {
            // Both exceptions pass through unchanged. A missing group ID reaches the caller as
            // SQLSubmitCollectionException, not wrapped.
            throw e;
        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * Administratorを除いた全ての拠点IDと拠点名の辞書型を返す。
     * @return 拠点IDと拠点名のDoubleKeyMap
     */
    public VOList getSiteGroupIDAndName() throws QueryRunnerException {
        DoubleKeyMap<String, String> doubleKeyMap;
        ORMappingControl control;

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);
            // アセットへ保存したDoubleKeyMapを取り出す
            doubleKeyMap = getDoubleKeyMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this,
                    DoubleKeyMap.class));
            // The map from the asset cache is filled in place only while it is empty, so for a
            // given map object the select runs once. If the table holds nothing but the
            // Administrator group, the map stays empty and the select runs again on every call.
            if (doubleKeyMap.isEmpty()) {
                control = new ORMappingControl(new MstGroupInfoMappingVO());

                // Only the ID and name columns are requested, so these rows carry no description
                // and no slots.
                control.addExpresion("group_id");
                control.addExpresion("group_name");

                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                for (int i = 0; i < list.size(); i++) {
                    MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO) list.getObject(i);

                    String id = groupInfoMappingVO.getGroup_id();
                    String name = groupInfoMappingVO.getGroup_name();
                    if ("g0000000000".equals(id) == false) {
                        // getGroupIDFromPostionIDPatten later takes its list of groups from
                        // getKeyList of this map. A group left out here is therefore never matched
                        // there either.
                        doubleKeyMap.put(id, name);
                    }
                }
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // The map is returned as filled, so the result lists every group except the Administrator
        // group.
        return makeVOList(doubleKeyMap);
    }

    /**
     * キャッシュを使わずに、Administratorを除いた全ての拠点IDと拠点名の辞書型を返す。
     * @return 拠点IDと拠点名のDoubleKeyMap
     */
    public VOList getSiteGroupIDAndNameNotCache() throws QueryRunnerException {
        DoubleKeyMap<String, String> doubleKeyMap;
        ORMappingControl control;

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            // A new map is made on every call, so the empty check always passes and the data is
            // always read from the database.
            doubleKeyMap = new DoubleKeyMap<String, String>();
            if (doubleKeyMap.isEmpty()) {
                control = new ORMappingControl(new MstGroupInfoMappingVO());

                control.addExpresion("group_id");
                control.addExpresion("group_name");

                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                for (int i = 0; i < list.size(); i++) {
                    MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO) list.getObject(i);

                    String id = groupInfoMappingVO.getGroup_id();
                    String name = groupInfoMappingVO.getGroup_name();
                    if ("g0000000000".equals(id) == false) {
                        // The filter is the same as in the cached variant: the Administrator ID is
                        // never put, so only the other groups are listed.
                        doubleKeyMap.put(id, name);
                    }
                }
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // The fresh map is returned and is not written to the asset cache, so this call leaves the
        // cached map used by getSiteGroupIDAndName as it was.
        return makeVOList(doubleKeyMap);
    }

    /**
     * すべての拠点IDと拠点名の辞書型を返す。<br>
     * この辞書型はadministrator拠点を含む。<br>
     * @return 拠点IDと拠点名のDoubleKeyMap
     */
    public VOList getAllSiteGroupIDAndName() throws QueryRunnerException {
        DoubleKeyMap<String, String> doubleKeyMap;
        ORMappingControl control;

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);
            // アセットへ保存したDoubleKeyMapを取り出す
            doubleKeyMap = getDoubleKeyMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this,
                    DoubleKeyMap.class));
            // As in getSiteGroupIDAndName, the map is filled only while empty, but every row is
            // put here, the Administrator group included.
            if (doubleKeyMap.isEmpty()) {
                control = new ORMappingControl(new MstGroupInfoMappingVO());

                control.addExpresion("group_id");
                control.addExpresion("group_name");

                VOList list = mappingManager.select(makeORMappingManagerMVO(control));
                for (int i = 0; i < list.size(); i++) {
                    MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO) list.getObject(i);

                    String id = groupInfoMappingVO.getGroup_id();
                    String name = groupInfoMappingVO.getGroup_name();

                    doubleKeyMap.put(id, name);
                }
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        return makeVOList(doubleKeyMap);
    }

    /**
     * 部門IDに該当するSiteGroupDetailMVOを返す（キャッシュ済みならキャッシュから返す）．
     * @param p_simpleVO 部門ID
     * @return
     * @throws QueryRunnerException
     */
    public VOList getListSiteGroupDetailMVOByGroupID(SimpleVO p_simpleVO) throws QueryRunnerException {
        // The group ID is unwrapped from the SimpleVO before the null check below.
        String strParamGroupID = getStringFromSimpleVO(p_simpleVO);
        // A null ID is turned into the key "NO_GROUP". That key is used both for the cache and for
        // the DAO lookup.
        if (strParamGroupID == null) {
            strParamGroupID = "NO_GROUP";
        }
        // The cache map is keyed by group ID. Entries are added on each miss, and no method here
        // removes them.
        HashMap<String, SiteGroupDetailMVO> map = getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(
                this, HashMap.class));

        try {
            GroupDAO groupDAO = (GroupDAO) AssetInstance.addAssetInstance(this, GroupDAO.class);
            SiteGroupDetailMVO siteGroupDetailMVO = null;
            // containsKey is used instead of checking for null, so a null result from the DAO is
            // cached too and is not queried again.
            if (map.containsKey(strParamGroupID)) {
                siteGroupDetailMVO = map.get(strParamGroupID);
            } else {
                siteGroupDetailMVO = groupDAO.getGroupInfoMVOByGroupID(strParamGroupID);
                map.put(strParamGroupID, siteGroupDetailMVO);
            }
            // The MVO is wrapped as it came from the cache or the DAO. If the DAO returned null,
            // the VOList holds that null.
            return makeVOList(siteGroupDetailMVO);
        } catch (QueryRunnerException e) {
            throw e;
        }
    }


    /**
     * サイト管理者の拠点管理者として選択可能な拠点と選択可能なサプライヤアカウントを取得する。<br>
    *
    * @return VosList リターンコード
    */
    public VOList getGroupAndSVAccountInfoBySiteAdmin() throws QueryRunnerException {

       // GroupDAO does the whole query. This method adds no filtering and returns the DAO's VOList
       // as it is.
       GroupDAO groupDAO = (GroupDAO) AssetInstance.addAssetInstance(this, GroupDAO.class);
       VOList listGroupAndUserInfoMVO = null;
       try {
           listGroupAndUserInfoMVO = groupDAO.getGroupAndSVAccountInfoBySiteAdmin();

       } catch(QueryRunnerException e) {
           throw e;
       }

       return listGroupAndUserInfoMVO;
   }

    // 存在確認済みの部門ID
    private List<String> lstIsExistGroupID = new ArrayList<String>();

    /**
     * Wraps a boolean SimpleVO in a VOList that says whether a group row with the given ID exists.
     * updateSiteGroupInfo unwraps it with getBooleanFromSimpleVO. The query selects only group_id
     * with an equality condition, so any matching row counts as existing.
     */
    public VOList isExistGroupID(SimpleVO p_simpleVO) throws QueryRunnerException {
        boolean bRet = false;
        String strParamGroupID = getStringFromSimpleVO(p_simpleVO);
        try {
            // Only positive results are remembered, and only in this instance. An ID that is not
            // found is queried again on the next call. An ID once found is reported as existing
            // for the life of this instance without another query.
            if (!lstIsExistGroupID.contains(strParamGroupID)) {

                ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                        ORMappingManager.class);

                ORMappingControl mappingControl = new ORMappingControl(new MstGroupInfoMappingVO());
                mappingControl.addExpresion("group_id");

                // The ID goes into the condition as it was given, a null included. What a null
                // condition matches depends on ORMappingControl.
                mappingControl.addCondition("group_id", strParamGroupID);

                VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));
                if (!list.isEmpty()) {
                    bRet = true;
                    lstIsExistGroupID.add(strParamGroupID);
                }
            } else {
                bRet = true;
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // For example, the first call for an existing ID runs the select, adds the ID to
        // lstIsExistGroupID and returns true. A second call for that ID returns true from the else
        // branch without a query.
        return makeVOList(makeSimpleVO(bRet));
    }

    /**
     * 指定した名前の管理部門が既に存在するかどうかを返す。
     * @param p_strGroupName 管理部門名
     * @return 存在する場合true
     */
    private boolean isExistGroupName(String p_strGroupName)
            throws QueryRunnerException {
        // Called only from insertSiteGroupInfo, before a new group ID is taken.
        boolean bRet = false;

        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            ORMappingControl mappingControl = new ORMappingControl(new MstGroupInfoMappingVO());

            mappingControl.addExpresion("group_id");
            // Names are compared by exact equality through the condition, and any matching row
            // counts as a duplicate.
            mappingControl.addCondition("group_name", p_strGroupName);

            VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));
            if(!list.isEmpty()) {
                bRet = true;
            }

            // The method returns from inside the try block, so both catch clauses only change the
            // type of exception thrown and never the result.
            return bRet;

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }


    // 管理部門の基本情報と契約情報1〜10をSiteGroupDetailMVO1に設定する．
    private SiteGroupDetailMVO setPositionMVOBySiteGroupDetailMVO(SiteGroupDetailMVO SiteGroupDetailMVO1,
            MstGroupInfoMappingVO mstGroupInfoMappingVO) throws QueryRunnerException {
        try {
            // The base fields are always overwritten from the row, null included. The slots below
            // are written only when the row's slot is non-null.
            SiteGroupDetailMVO1.setStrSiteGroupID(mstGroupInfoMappingVO.getGroup_id());
            SiteGroupDetailMVO1.setStrSiteGroupName(mstGroupInfoMappingVO.getGroup_name());
            SiteGroupDetailMVO1.setStrDescription(mstGroupInfoMappingVO.getDescription());

            // Null slots are skipped and keep the values the MVO already had. A slot is filled
            // with its ID, name and description from the position cache.
            if (mstGroupInfoMappingVO.getPosition_id1() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id1();
                // The name and description come from the cached position map by ID. The MVO's own
                // slot object is updated through its getter and is not replaced.
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO1().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO1().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO1().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id2() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id2();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO2().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO2().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO2().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id3() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id3();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO3().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO3().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO3().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id4() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id4();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO4().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO4().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO4().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id5() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id5();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO5().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO5().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO5().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id6() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id6();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO6().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO6().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO6().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id7() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id7();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO7().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO7().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO7().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id8() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id8();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO8().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO8().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO8().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id9() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id9();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO9().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO9().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO9().setDescription(positionMVO.getDescription());
            }

            if (mstGroupInfoMappingVO.getPosition_id10() != null) {
                String positionID = mstGroupInfoMappingVO.getPosition_id10();
                GetPositionMVO positionMVO = getCacheGetPositionMVO(positionID);
                SiteGroupDetailMVO1.getPositionMVO10().setPositionID(positionID);
                SiteGroupDetailMVO1.getPositionMVO10().setPositionName(positionMVO.getPositionName());
                SiteGroupDetailMVO1.getPositionMVO10().setDescription(positionMVO.getDescription());
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
        // The same object that was passed in is returned, so a caller may use either reference.
        return SiteGroupDetailMVO1;
    }

    /**
     * 契約情報IDから契約情報を出力する．
     * @param positionID
     * @return
     * @throws QueryRunnerException
     */
    private GetPositionMVO getCacheGetPositionMVO(String positionID) throws QueryRunnerException {
        try {

            PositionInfoManager positionInfoManager = (PositionInfoManager) AssetInstance
                    .addAssetInstance(this, PositionInfoManager.class);

            // アセットへ保存したMapを取り出す
            HashMap<String, GetPositionMVO> mapPositionIDAndGetPositionMVO = getMapFromSimpleVO(
                    AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

            // The map is loaded only when empty. Once it holds anything, it is returned as is
            // without reloading, so positions added afterwards are not in it. An ID that is not in
            // the map yields null.
            if (mapPositionIDAndGetPositionMVO.isEmpty()) {
                // getPositionMVO returns a VOList whose first entry is a GetListPositionMVO
                // holding the deletable and the undeletable lists. Both lists are merged into one
                // map keyed by position ID.
                VOList list = positionInfoManager.getPositionMVO();
                GetListPositionMVO getListPositionMVO = (GetListPositionMVO) list.getObject(0);
                // Undeletable positions are put after deletable ones, so if both lists hold the
                // same ID, the undeletable entry is the one kept.
                List<GetPositionMVO> delPosition = getListPositionMVO.getDeletablePositionMVO();
                List<GetPositionMVO> unDelPosition = getListPositionMVO.getUndeletablePositionMVO();

                GetPositionMVO getPositionMVO;
                for (int i = 0; i < delPosition.size(); i++) {
                    getPositionMVO = delPosition.get(i);
                    String positionID_ = getPositionMVO.getPositionID();
                    mapPositionIDAndGetPositionMVO.put(positionID_, getPositionMVO);
                }

                for (int i = 0; i < unDelPosition.size(); i++) {
                    getPositionMVO = unDelPosition.get(i);
                    String positionID_ = getPositionMVO.getPositionID();
                    mapPositionIDAndGetPositionMVO.put(positionID_, getPositionMVO);
                }
            }
            return mapPositionIDAndGetPositionMVO.get(positionID);
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 部門情報ImportList登録処理
     * @param importSiteGroupMVO インポートしたデータ
     * @throws QueryRunnerException
     */
    public void importSiteGroupInfo(ImportSiteGroupMVO importSiteGroupMVO)
            throws SQLSubmitCollectionException, QueryRunnerException {

        try {

            // The import is applied in a fixed order: new positions first, then new groups, then
            // updates to existing groups.
            List<GetPositionMVO> insertPositionList = importSiteGroupMVO.getInsertPositionList();
            List<SiteGroupDetailMVO> insertSiteGroupList = importSiteGroupMVO.getInsertSiteGroupList();
            List<SiteGroupDetailMVO> updateSiteGroupList = importSiteGroupMVO.getUpdateSiteGroupList();

            PositionInfoManager positionInfoManager = (PositionInfoManager) AssetInstance
                    .addAssetInstance(this, PositionInfoManager.class);

            GetPositionMVO getPositionMVO = null;
            // Positions are inserted one at a time. A failure stops the import before any group is
            // touched.
            for(int k = 0; k < insertPositionList.size(); k++) {
                getPositionMVO = insertPositionList.get(k);
                positionInfoManager.insertPositionMVO(getPositionMVO);
            }

            // Positions are inserted first so this name-to-ID map also holds the new positions.
            // The imported groups refer to positions by name.
            VOList volist = positionInfoManager.getPositionIDAndNameMVO();
            // This map is read once and reused for every group below. getKeyForValue on it turns a
            // position name into that position's ID.
            DoubleKeyMap<String, String> getPositionMap = getDoubleKeyMapFromSimpleVO(volist);

            SiteGroupDetailMVO SiteGroupDetailMVO1 = new SiteGroupDetailMVO();

            // New groups are inserted before existing ones are updated. Each group goes through
            // insertSiteGroupInfo or updateSiteGroupInfo on its own, so the first failure stops
            // the loop and later groups are not processed.
            for(int i = 0; i < insertSiteGroupList.size(); i++) {
                SiteGroupDetailMVO1 = insertSiteGroupList.get(i);

                // The imported MVO is changed in place: each slot's ID is replaced by the ID the
                // map holds for its position name.
                SiteGroupDetailMVO1.getPositionMVO1().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO1().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO2().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO2().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO3().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO3().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO4().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO4().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO5().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO5().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO6().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO6().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO7().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO7().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO8().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO8().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO9().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO9().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO10().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO10().getPositionName()));

                // Each insert checks the name and takes a new ID. Two imported groups with the
                // same name therefore stop the import at the second one, with a duplicate-name
                // error wrapped as QueryRunnerException.
                this.insertSiteGroupInfo(SiteGroupDetailMVO1);
            }

            for(int j = 0; j < updateSiteGroupList.size(); j++) {
                SiteGroupDetailMVO1 = updateSiteGroupList.get(j);

                // The IDs resolved here are the ones updateSiteGroupInfo compares with the stored
                // row. A name that now resolves to another ID counts as a slot change, and the
                // view is dropped.
                SiteGroupDetailMVO1.getPositionMVO1().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO1().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO2().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO2().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO3().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO3().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO4().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO4().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO5().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO5().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO6().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO6().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO7().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO7().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO8().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO8().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO9().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO9().getPositionName()));
                SiteGroupDetailMVO1.getPositionMVO10().setPositionID(getPositionMap.getKeyForValue(SiteGroupDetailMVO1.getPositionMVO10().getPositionName()));

                // Each group in this list must already exist by ID. Otherwise updateSiteGroupInfo
                // throws, and the groups after it are not processed.
                this.updateSiteGroupInfo(SiteGroupDetailMVO1);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLSubmitCollectionException e) {
            // A duplicate name or an unknown group ID from the insert or update comes out of this
            // method as QueryRunnerException, not as SQLSubmitCollectionException.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 契約IDパターン（組み合わせ）からgroup_idを取得する。
     * @param simpleVO
     * @return
     * @throws QueryRunnerException
     */
    public VOList getGroupIDFromPostionIDPatten(SimpleVO simpleVO) throws QueryRunnerException {
        // The input is unwrapped into a SequencedHashMap. Only the ten keys read inside the loop
        // are used, and any other entries are ignored.
        SequencedHashMap<String, String> seq = getSequencedHashMapFromSimpleVO(simpleVO);
        try {
            List<String> lstGroupID = new ArrayList<String>();
            DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(AssetInstance
                    .getCacheObjectAssetInstance(this, DoubleKeyMap.class));
            if (dblGroupIDAndName.isEmpty()) {
                // getSiteGroupIDAndName reads the table when its own cached map is empty, so this
                // branch also leaves out the Administrator group.
                dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(getSiteGroupIDAndName());
            }

            // The slot lists are read fresh from the table on every call, while the group list may
            // come from the cache. Every group in the ID/name map must also be a key here, because
            // its list is indexed below without a null check.
            Map<String, List<String>> mapAllAllGroupAndPositionIDs = getAllGroupAndPositionIDs();

            // Groups are taken from the cached ID/name map. When that map is empty it is filled
            // through getSiteGroupIDAndName, so the Administrator group is not in it and is never
            // returned here.
            List<String> lstAllGroupID = dblGroupIDAndName.getKeyList();
            Iterator<String> iteratorGroupID = lstAllGroupID.iterator();
            while (iteratorGroupID.hasNext()) {
                String groupId = iteratorGroupID.next();
                // The ten input values are read by fixed keys, in slot order 1 to 10. A missing
                // key gives null, which then only matches groups whose slot at that index is
                // empty.
                String positionID1 = seq.get("e0000000510");
                String positionID2 = seq.get("e0000000511");
                String positionID3 = seq.get("e0000000512");
                String positionID4 = seq.get("e0000000513");
                String positionID5 = seq.get("e0000000514");
                String positionID6 = seq.get("e0000000515");
                String positionID7 = seq.get("e0000000516");
                String positionID8 = seq.get("e0000000517");
                String positionID9 = seq.get("e0000000518");
                String positionID10 = seq.get("e0000000519");

                // Entries 0 to 9 are position_id1 to position_id10 of the group's first row, in
                // the order getAllGroupAndPositionIDs added them. Null slots are kept in place, so
                // the indexes stay aligned.
                List<String> lstPositionID = mapAllAllGroupAndPositionIDs.get(groupId);
                // Null値しか入っていない可能性があるので注意．
                String dbPositionID1 = lstPositionID.get(0);
                // get(0) to get(9) need at least ten entries. getAllGroupAndPositionIDs always
                // adds ten entries per row, so any group present in that map has enough.
                String dbPositionID2 = lstPositionID.get(1);
                String dbPositionID3 = lstPositionID.get(2);
                String dbPositionID4 = lstPositionID.get(3);
                String dbPositionID5 = lstPositionID.get(4);
                String dbPositionID6 = lstPositionID.get(5);
                String dbPositionID7 = lstPositionID.get(6);
                String dbPositionID8 = lstPositionID.get(7);
                String dbPositionID9 = lstPositionID.get(8);
                String dbPositionID10 = lstPositionID.get(9);

                // A group matches only if every slot it defines equals the slot at the same index
                // in the input. A null or blank slot in the group acts as a wildcard. For example,
                // a group with slot 1 = "P1" and all other slots empty matches any input whose
                // first value is "P1", and rejects one whose first value is "P2".
                boolean isBelongGroup = true;
                // 部門に設定された契約IDが全て一致する場合のみ所属とみなす．
                if (dbPositionID1 != null && dbPositionID1.equals("") == false
                        && dbPositionID1.equals(positionID1) == false) {
                    // For example, a stored "P1" against an input of null or "P2" sets the flag to
                    // false, while a stored null or "" never does.
                    isBelongGroup = false;
                }
                // Each later slot is checked only while the group still matches. The first
                // mismatch decides the result and the remaining slots are skipped.
                if (isBelongGroup) {
                    if (dbPositionID2 != null && dbPositionID2.equals("") == false
                            && dbPositionID2.equals(positionID2) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID3 != null && dbPositionID3.equals("") == false
                            && dbPositionID3.equals(positionID3) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID4 != null && dbPositionID4.equals("") == false
                            && dbPositionID4.equals(positionID4) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID5 != null && dbPositionID5.equals("") == false
                            && dbPositionID5.equals(positionID5) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID6 != null && dbPositionID6.equals("") == false
                            && dbPositionID6.equals(positionID6) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID7 != null && dbPositionID7.equals("") == false
                            && dbPositionID7.equals(positionID7) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID8 != null && dbPositionID8.equals("") == false
                            && dbPositionID8.equals(positionID8) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID9 != null && dbPositionID9.equals("") == false
                            && dbPositionID9.equals(positionID9) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    if (dbPositionID10 != null && dbPositionID10.equals("") == false
                            && dbPositionID10.equals(positionID10) == false) {
                        isBelongGroup = false;
                    }
                }
                if (isBelongGroup) {
                    // Groups are added in getKeyList order, and several groups can match one
                    // input. A group whose ten slots are all empty matches every input, and an
                    // empty list means that no group matched.
                    lstGroupID.add(groupId);
                }
            }
            return makeVOList(lstGroupID);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 拠点IDと契約ID、1から10をMapで出力する。
     * @throws QueryRunnerException
     * @throws ORMappingException
     */
    private Map<String, List<String>> getAllGroupAndPositionIDs() throws ORMappingException,
    QueryRunnerException {
        HashMap<String, List<String>> ret = null;
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            // All rows are read, with the ID and the ten slot columns and no condition, the
            // Administrator row included. Filtering is left to the caller.
            ORMappingControl control = new ORMappingControl(new MstGroupInfoMappingVO());

            control.addExpresion("group_id");
            control.addExpresion("position_id1");
            control.addExpresion("position_id2");
            control.addExpresion("position_id3");
            control.addExpresion("position_id4");
            control.addExpresion("position_id5");
            control.addExpresion("position_id6");
            control.addExpresion("position_id7");
            control.addExpresion("position_id8");
            control.addExpresion("position_id9");
            control.addExpresion("position_id10");

            // This select is given the control directly, while the other selects in this class
            // pass it through makeORMappingManagerMVO.
            VOList list = mappingManager.select(control);
            // One entry is kept per group ID. Several rows with the same ID share one list.
            ret = new HashMap<String, List<String>>(list.size());
            for (int i = 0; i < list.size(); i++) {
                MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO) list.getObject(i);
                String groupID = groupInfoMappingVO.getGroup_id();

                // A group ID that appears in more than one row adds ten more entries per row to
                // the same list. Only the first ten are read by the caller.
                if (ret.containsKey(groupID) == false) {
                    ret.put(groupID, new ArrayList<String>());
                }
                List<String> arrayList = ret.get(groupID);

                // Nulls are added as they are so each slot keeps its index. Removing them would
                // shift the later slots.
                arrayList.add(groupInfoMappingVO.getPosition_id1());
                arrayList.add(groupInfoMappingVO.getPosition_id2());
                arrayList.add(groupInfoMappingVO.getPosition_id3());
                arrayList.add(groupInfoMappingVO.getPosition_id4());
                arrayList.add(groupInfoMappingVO.getPosition_id5());
                arrayList.add(groupInfoMappingVO.getPosition_id6());
                arrayList.add(groupInfoMappingVO.getPosition_id7());
                arrayList.add(groupInfoMappingVO.getPosition_id8());
                arrayList.add(groupInfoMappingVO.getPosition_id9());
                arrayList.add(groupInfoMappingVO.getPosition_id10());
            }
        } catch (ORMappingException e) {
            throw e;
        } catch (QueryRunnerException e) {
            throw e;
        }

        // ret is assigned before the loop, so an empty table gives an empty map and never null.
        return ret;
    }

    /**
     * 拠点の契約情報が変更しているかどうかを判断する。<br>
     * 拠点の契約情報が変更した場合、統合画面をクリアするため<br>
     * 変更をしていない場合、統合画面をクリアせず、登録処理時間を短くする<br>
     * @param p_siteGroupInfo
     * @return
     * @throws QueryRunnerException
     */
    private boolean isUpdatePosition(SiteGroupDetailMVO p_siteGroupInfo) throws QueryRunnerException {

        // The result turns true as soon as any one of the ten slots differs after null is turned
        // into blank. For example, request slots P1, P2 against stored P1, P3 give true, while an
        // all-empty request against an all-empty row gives false.
        boolean ret = false;
        // Null and blank are treated as equal on both sides. For example, a request slot of null
        // compared with a stored "" does not count as a change.
        String positionID1 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO1().getPositionID());
        String positionID2 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO2().getPositionID());
        String positionID3 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO3().getPositionID());
        String positionID4 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO4().getPositionID());
        String positionID5 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO5().getPositionID());
        String positionID6 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO6().getPositionID());
        String positionID7 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO7().getPositionID());
        String positionID8 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO8().getPositionID());
        String positionID9 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO9().getPositionID());
        String positionID10 = StringUtil.nullToBlank(p_siteGroupInfo.getPositionMVO10().getPositionID());

        // 変更内容に対して、DBの情報を取得する
        GroupDAO groupDAO = (GroupDAO) AssetInstance.addAssetInstance(this, GroupDAO.class);
        // The stored row is read by the request's group ID. The caller has already confirmed that
        // this ID exists.
        SiteGroupDetailMVO siteGroupDetailMVO = groupDAO.getGroupInfoMVOByGroupID(p_siteGroupInfo.getStrSiteGroupID());

        // 契約IDがnullの場合はブランクに置き換える
        String dbPositionID1 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO1().getPositionID());
        // The stored slots come from a direct GroupDAO call and not from the cache kept by
        // getListSiteGroupDetailMVOByGroupID. The comparison therefore uses the row as it is
        // currently stored.
        String dbPositionID2 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO2().getPositionID());
        String dbPositionID3 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO3().getPositionID());
        String dbPositionID4 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO4().getPositionID());
        String dbPositionID5 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO5().getPositionID());
        String dbPositionID6 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO6().getPositionID());
        String dbPositionID7 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO7().getPositionID());
        String dbPositionID8 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO8().getPositionID());
        String dbPositionID9 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO9().getPositionID());
        String dbPositionID10 = StringUtil.nullToBlank(siteGroupDetailMVO.getPositionMVO10().getPositionID());

        // 値が変更された場合、変更フラグをtrueに切り替え
        if (!(positionID1.equals(dbPositionID1)
                && positionID2.equals(dbPositionID2)
                && positionID3.equals(dbPositionID3)
                && positionID4.equals(dbPositionID4)
                && positionID5.equals(dbPositionID5)
                && positionID6.equals(dbPositionID6)
                && positionID7.equals(dbPositionID7)
                && positionID8.equals(dbPositionID8)
                && positionID9.equals(dbPositionID9)
                && positionID10.equals(dbPositionID10))) {
            ret = true;
        }

        // updateSiteGroupInfo uses this flag only when an ID and a name are both given.
        return ret;
    }

    /**
     * 部門名から部門IDを取得する.<br>
     * 同名の部門が存在する場合は最後に見つかった部門IDをかえす。本来は同名の部門は登録することはできません。<br>
     * @param p_simpleVO
     * @return group_id
     * @throws QueryRunnerException
     */
    public VOList getGroupIDByGroupName(SimpleVO p_simpleVO) throws QueryRunnerException {
        String strGroup = "";
        try {
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);
            ORMappingControl mappingControl = new ORMappingControl(new MstGroupInfoMappingVO());

            // Only group_id is requested, because the name is already known from the condition.
            mappingControl.addExpresion("group_id");
            mappingControl.addCondition("group_name", getStringFromSimpleVO(p_simpleVO));

            VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));
            // If several rows share the name, the last row returned is used. If none match, "" is
            // returned.
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MstGroupInfoMappingVO groupInfo = (MstGroupInfoMappingVO) list.getObject(i);
                    strGroup = groupInfo.getGroup_id();
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        // The ID found is wrapped as a string in a VOList, in the same way as the other lookups
        // here.
        return makeVOList(strGroup);
    }
}
