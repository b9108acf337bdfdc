/*
 * Reads, inserts and deletes group-to-node rows through ORMappingManager, each time building an
 * ORMappingControl around a TrnBelongGroupNodeAbsoluteMappingVO and turning ORMappingException
 * into QueryRunnerException. Two list methods take a group ID from a SimpleVO, fetch that group's
 * SiteGroupDetailMVO through GroupManager, and pass both to
 * BelongGroupNodeAbsoluteDAO.getListNotBelongNodeAbsolute. One of them keeps each result in a
 * HashMap taken from AssetInstance's cache, keyed by group ID; the other queries on every call.
 * Every collaborator is obtained from AssetInstance.addAssetInstance with this manager as owner,
 * and no field holds it between calls.
 */
package jp.co.prideza.manager.belonggroupnodeabslute;

import java.util.HashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupNodeAbsoluteMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.ormapping.ORMappingManagerMVO;

public class BelongGroupNodeAbsoluteManager extends BaseManager {

  /**
   * <pre>
   * グループ所属端末の一覧をグループID順に取得するメソッドです。
   * </pre>
   *
   * @return
   * @throws QueryRunnerException
   */
  public VOList getBelongGroupNodeAbsoluteMVO() throws QueryRunnerException {
    try {
      ORMappingManager ormappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
          ORMappingManager.class);
      // The mapping VO is left empty and no condition is added, so only the ordering set below
      // shapes the select.
      ORMappingControl control = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());

      control.addOrder("group_id", "ASC");

      ORMappingManagerMVO mvo = new ORMappingManagerMVO();
      mvo.setORMappingControl(control);
      return ormappingManager.select(mvo);
    } catch (QueryRunnerException e) {
      // Rethrown unchanged so it is not wrapped a second time; only ORMappingException is
      // converted below.
      throw e;
    } catch (ORMappingException e) {
      // Wrapping keeps QueryRunnerException as the only checked exception callers must handle.
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <pre>
   * グループ所属端末を登録します。
   * </pre>
   *
   * @param belongGroupNodeAbsoluteMVO
   * @throws QueryRunnerException
   */
  public void insertBelongGroupNodeAbsoluteMVO(BelongGroupNodeAbsoluteMVO belongGroupNodeAbsoluteMVO)
      throws QueryRunnerException {
    try {
      ORMappingManager ormappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
          ORMappingManager.class);

      TrnBelongGroupNodeAbsoluteMappingVO belongGroupNodeAbsoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
      belongGroupNodeAbsoluteMappingVO.setGroupID(belongGroupNodeAbsoluteMVO.getGroupID());
      // The manager key goes into the mapping VO's manager key field, the same value the delete
      // method matches against column node_absolute.
      belongGroupNodeAbsoluteMappingVO.setManagerKey(belongGroupNodeAbsoluteMVO.getManagerKey());

      ORMappingControl control = new ORMappingControl(belongGroupNodeAbsoluteMappingVO);

      ORMappingManagerMVO mvo = new ORMappingManagerMVO();
      mvo.setORMappingControl(control);

      ormappingManager.insert(mvo);
    } catch (QueryRunnerException e) {
      throw e;
    } catch (ORMappingException e) {
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <pre>
   * グループ所属端末を削除します。
   * 
   * 引数belongGroupNodeAbsoluteMVOにnull以外の値がある項目を削除条件とします。
   * 例えば、groupID = null and managerKey = 値の場合はnode_absolute=値のレコードを削除します。
   * </pre>
   *
   * @param belongGroupNodeAbsoluteMVO
   * @throws QueryRunnerException
   */
  public void deleteBelongGroupNodeAbsoluteMVO(BelongGroupNodeAbsoluteMVO belongGroupNodeAbsoluteMVO)
      throws QueryRunnerException {
    try {
      ORMappingManager ormappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
          ORMappingManager.class);

      TrnBelongGroupNodeAbsoluteMappingVO belongGroupNodeAbsoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
      ORMappingControl control = new ORMappingControl(belongGroupNodeAbsoluteMappingVO);

      // Each non-null field adds one equality condition, so both set gives an AND of the two. With
      // both null the control reaches delete without any condition.
      if (belongGroupNodeAbsoluteMVO.getGroupID() != null) {
        control.addCondition("group_id", belongGroupNodeAbsoluteMVO.getGroupID());
      }

      if (belongGroupNodeAbsoluteMVO.getManagerKey() != null) {
        control.addCondition("node_absolute", belongGroupNodeAbsoluteMVO.getManagerKey());
      }

      ORMappingManagerMVO mvo = new ORMappingManagerMVO();
      mvo.setORMappingControl(control);

      ormappingManager.delete(mvo);
    } catch (QueryRunnerException e) {
      throw e;
    } catch (ORMappingException e) {
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <pre>
   * 指定グループIDに対応する端末の一覧を取得します。
   * 返却されるListの型はStringです。
   * また、一度検索したものについてはキャッシュに保持しておくようにします。
   * </pre>
   *
   * @param simpleVO
   * @return
   * @throws QueryRunnerException
   */
  public VOList getListBelongNodeAbsoluteFromNowPCUser(SimpleVO simpleVO) throws QueryRunnerException {
    // The group ID both keys the cache map and is wrapped back into a SimpleVO for the
    // GroupManager lookup.
    String groupID = this.getStringFromSimpleVO(simpleVO);

    try {
      // キーはグループID、値はDAOから取得した端末の一覧
      HashMap<String, List<String>> mapBelongNodeAbsoluteFromNowPCUser = this
          .getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

      // On a miss the group detail and node list are fetched once and stored. This method only
      // adds entries, so later calls for the same ID return the stored list even if the rows
      // change.
      if (!mapBelongNodeAbsoluteFromNowPCUser.containsKey(groupID)) {
        BelongGroupNodeAbsoluteDAO belongGroupNodeAbsoluteDAO = (BelongGroupNodeAbsoluteDAO) AssetInstance
            .addAssetInstance(this, BelongGroupNodeAbsoluteDAO.class);

        GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);

        // Only the first element of the group's detail list is used, and it is passed together
        // with the ID to the DAO.
        SiteGroupDetailMVO detailMVO = (SiteGroupDetailMVO) groupManager
            .getListSiteGroupDetailMVOByGroupID(this.makeSimpleVO(groupID)).getObject(0);

        mapBelongNodeAbsoluteFromNowPCUser.put(groupID,
            belongGroupNodeAbsoluteDAO.getListNotBelongNodeAbsolute(groupID, detailMVO));
      }

      // The stored List is passed to makeVOList on both hit and miss, so the map holds the plain
      // strings.
      return this.makeVOList(mapBelongNodeAbsoluteFromNowPCUser.get(groupID));
    } catch (QueryRunnerException e) {
      throw e;
    }
  }

  /**
   * <pre>
   * 指定グループIDに対応する端末の一覧を取得します。
   * 返却されるListの型はStringです。
   * また、キャッシュに保持は行いません。
   * </pre>
   *
   * @param simpleVO
   * @return
   * @throws QueryRunnerException
   */
  public VOList getListBelongNodeAbsoluteFromNoCacheNowPCUser(SimpleVO simpleVO) throws QueryRunnerException {
    // Follows the same lookup path as the cached variant, but nothing is stored, so every call
    // reaches GroupManager and the DAO.
    String groupID = this.getStringFromSimpleVO(simpleVO);

    try {
      BelongGroupNodeAbsoluteDAO belongGroupNodeAbsoluteDAO = (BelongGroupNodeAbsoluteDAO) AssetInstance
          .addAssetInstance(this, BelongGroupNodeAbsoluteDAO.class);

      GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);

      SiteGroupDetailMVO detailMVO = (SiteGroupDetailMVO) groupManager
          .getListSiteGroupDetailMVOByGroupID(this.makeSimpleVO(groupID)).getObject(0);

      List<String> lstNodeAbsolute = belongGroupNodeAbsoluteDAO.getListNotBelongNodeAbsolute(groupID, detailMVO);

      return makeVOList(lstNodeAbsolute);
    } catch (QueryRunnerException e) {
      throw e;
    }
  }
}
