/*
 * Manages position master records and the data tied to them: it lists, looks up, inserts, updates
 * and deletes positions through PositionInfoDAO and ORMappingManager, and keeps a set of
 * hard-value-replace rows in step with each position. Each insert writes one replace row per
 * ledger detail ID from e0000000510 to e0000000519, mapping the position ID to its name. Each
 * delete removes those rows again, and updates pass the replace rows to LedgerManager. After a
 * change, ViewManager drops the views built on those ledger detail IDs, or on the
 * trn_pc_user_detail ledger of affected groups. Each helper is obtained per call through
 * AssetInstance.addAssetInstance, and ORMappingException is wrapped in QueryRunnerException, so
 * callers handle one checked exception type.
 */
package jp.co.prideza.manager.account.position;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstPositionInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnHardValueReplaceMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.ormapping.ORMappingManagerMVO;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

public class PositionInfoManager
  extends BaseManager
{
  public PositionInfoManager()
  {
  }

  /**
   * 職位情報一覧（削除不可・削除可能）を取得する。
   *
   * @return VOList
   * @throws QueryRunnerException
   */
  public VOList getPositionMVO() throws QueryRunnerException
  {
    // On success the returned VOList holds exactly one element, a GetListPositionMVO carrying both
    // lists, even when both lists are empty.
    VOList volist = new VOList(0);

    try
    {
      GetListPositionMVO getListPositionMVO = new GetListPositionMVO();

      // 取得するDAOマネージャの用意
      PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
          AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

      // 職位情報の取得を行う。
      VOList undeletablevolist = positionInfoDAO.getUndeletablePositionInfo();
      VOList deletablevolist = positionInfoDAO.getDeletablePositionInfo();

      // Each DAO element is cast to GetPositionMVO, so the DAO results must hold that type or the
      // call ends with a ClassCastException; the lists are pre-sized to the DAO result counts.
      List<GetPositionMVO> undeletable = new ArrayList<GetPositionMVO> (undeletablevolist.size());
      List<GetPositionMVO> deletable = new ArrayList<GetPositionMVO>(deletablevolist.size());

      // An empty DAO result leaves the matching list empty rather than null, so getListPositionMVO
      // always receives two list objects.
      if(!undeletablevolist.isEmpty())
      {
        for( int i=0; i < undeletablevolist.size(); i++)
        {
          undeletable.add((GetPositionMVO)undeletablevolist.getObject(i));
        }
      }
      if(!deletablevolist.isEmpty())
      {
        for(int j=0; j < deletablevolist.size(); j++)
        {
          deletable.add((GetPositionMVO) deletablevolist.getObject(j));
        }
      }

      getListPositionMVO.setUndeletablePositionMVO(undeletable);
      getListPositionMVO.setDeletablePositionMVO(deletable);

      volist.addObject(getListPositionMVO);

      return volist;

    } catch (QueryRunnerException e)
    {
      throw e;
    }

  }

  /**
   * 削除対象の職位情報をDB上より削除する。
   * @param listPositionID SimpleVO
   * @throws QueryRunnerException
   */
  public void deletePositionMVO(SimpleVO listPositionID) throws QueryRunnerException
  {
    try
    {
      // 取得するDAOマネージャの用意
      PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
          AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

      ViewManager viewManager = (ViewManager)
          AssetInstance.addAssetInstance(this, ViewManager.class);

      // The SimpleVO is turned into a list of position IDs by the inherited getListFromSimpleVO,
      // and each ID is processed in turn; an exception on one ID stops the loop there and skips
      // the view drops below.
      List<String> list = getListFromSimpleVO(listPositionID);

      for( int i =0; i < list.size() ; i++)
      {
        String positionID = list.get(i);
        // For each ID the position row is deleted first and then its ten hard-value-replace rows,
        // one per ledger detail ID e0000000510 to e0000000519.
        positionInfoDAO.deletePositionMVO(positionID);
        deletePCUserPositionHardValueReplace(positionID);
      }  // end of i

      // Group IDs go into a Set so a group that uses several of the deleted positions has its view
      // dropped once; for example, positions P1 and P2 both used by group G1 give a single drop
      // for G1.
      Set<String> setGroupID = new HashSet<String> ();

      for( int i =0; i < list.size() ; i++)
      {
        String positionID = list.get(i);
        // 職位を使用する権限グループIDを取得する
        List<String> lstGroupID = positionInfoDAO.getGroupIDUsePositionID(positionID);

        for( String groupID : lstGroupID)
        {
          setGroupID.add(groupID);
        }

      }   // end of i

      // Only the trn_pc_user_detail view of each affected group is dropped here; views of other
      // ledger kinds are left to other code.
      for( String groupID : setGroupID )
      {
        ViewKeyMVO keyMVO = new ViewKeyMVO();
        keyMVO.setGroupId(groupID);
        keyMVO.setLedgerKindName("trn_pc_user_detail");
        viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);

      }

    } catch (QueryRunnerException e)
    {
      throw e;
    }
  }

  /**
   * 選択された職位IDの、職位情報を更新する。
   * @param getPositionMVO 更新する職位情報
   * @throws QueryRunnerException
   */
  public void updatePositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException
  {
    try
    {
      // 取得するDAOマネージャの用意
      PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
          AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

      LedgerManager ledgerManager = (LedgerManager)
          AssetInstance.addAssetInstance(this, LedgerManager.class);


      // 職位を更新する。
      positionInfoDAO.updatePositionMVO(getPositionMVO);
      // The replace rows are updated through LedgerManager, while the private helpers in this
      // class only insert and delete them.
      ledgerManager.updatePCUserPositionHardValueReplace(getPositionMVO);

      // Views on the ten ledger detail entries are dropped last, after both updates; if either
      // update throws, no view is dropped.
      dropPositionIDsUsedView();
    }
    catch (QueryRunnerException e)
    {
      throw e;
    }
  }


  /**
   * 採番した職位IDで、職位情報を登録する
   *
   * @param getPositionMVO 登録する職位情報
   * @throws QueryRunnerException
   */
  public void insertPositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException
  {
    try
    {
      // 取得するマネージャの用意
      MaxIndexManager indexManager = (MaxIndexManager)
          AssetInstance.addAssetInstance(this, MaxIndexManager.class);

      // 最大インデックスを取得する。
      SimpleVO simpleVO = makeSimpleVO("max_position_id");

      // The max-index lookup for max_position_id supplies the new position ID as a string; if it
      // returns an empty list, the method ends without inserting anything and without throwing.
      VOList volist = indexManager.getMaxkeyValue(simpleVO);

      if(!volist.isEmpty())
      {
        SimpleVO simpleVO2 = (SimpleVO) volist.getObject(0);

        String strPositionID = simpleVO2.getString();

        // The ID is written into the caller's MVO, so after the call
        // getPositionMVO.getPositionID() holds the assigned ID.
        getPositionMVO.setPositionID(strPositionID);

        // The fetched value itself is written back as the max_position_id value; nothing is added
        // to it in this method.
        SetMaxKeyValueMVO setMaxKeyValueMVO = new SetMaxKeyValueMVO();
        setMaxKeyValueMVO.setIndexColumnName("max_position_id");
        setMaxKeyValueMVO.setUpdateValue(strPositionID);

        indexManager.setMaxkeyValue( setMaxKeyValueMVO );

        PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
            AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

        positionInfoDAO.insertPositionMVO(getPositionMVO);
        // The replace rows are keyed by the ID just assigned and carry the position name, giving
        // ten rows for each new position.
        insertPCUserPositionHardValueReplace(getPositionMVO.getPositionID(), getPositionMVO.getPositionName());
        // Views are dropped only after the position row and its replace rows have been inserted.
        dropPositionIDsUsedView();
      }
    } catch (QueryRunnerException e)
    {
      throw e;
    }
  }

  /**
   * DB上より削除可能な職位情報を返す。
   * @return VOList
   * @throws QueryRunnerException
   *    DBからの呼び出し時にエラーが発生した場合。
   *
   */
  public VOList getDeleteablePositionInfo() throws QueryRunnerException
  {
    try
    {
      // 取得するDAOマネージャの用意
      PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
          AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

      // Returns the DAO result directly, without the per-element cast to GetPositionMVO that
      // getPositionMVO() applies.
      return positionInfoDAO.getDeletablePositionInfo();
    } catch (QueryRunnerException e)
    {
      throw e;
    }
  }

  /**
   * Mapping用のインターフェースシンプルに職位情報を取得する。
   *
   * @param getPositionMVO
   * @return VOList
   * @throws QueryRunnerException
   */
  public VOList getPositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException
  {
    VOList volist = new VOList(0);
    try
    {
      ORMappingManager mappingManager = (ORMappingManager)
          AssetInstance.addAssetInstance(this, ORMappingManager.class);

      ORMappingControl mappingControl = new ORMappingControl(new MstPositionInfoMappingVO());

      // Only non-null fields become conditions: ID "P01" with a null name adds just a position_id
      // condition for P01, and if both are null neither condition is added.
      if(getPositionMVO.getPositionID() != null )
      {
        mappingControl.addCondition("position_id", getPositionMVO.getPositionID());
      }

      if(getPositionMVO.getPositionName() != null )
      {
        mappingControl.addCondition("position_name", getPositionMVO.getPositionName());
      }

      ORMappingManagerMVO mappingManagerMVO = new ORMappingManagerMVO();
      mappingManagerMVO.setORMappingControl(mappingControl);

      VOList list = mappingManager.select(mappingManagerMVO);
      // The result is rebuilt at the select's size, and each mapping row is copied into a new
      // GetPositionMVO holding only ID, name and description.
      volist = new VOList(list.size());

      for(int i=0; i < list.size() ; i++)
      {
        MstPositionInfoMappingVO mstPositionInfoMappingVO
        =(MstPositionInfoMappingVO)list.getObject(i);

        GetPositionMVO positionMVO = new GetPositionMVO();
        positionMVO.setPositionID(mstPositionInfoMappingVO.getPosition_id());
        positionMVO.setPositionName(mstPositionInfoMappingVO.getPosition_name());
        positionMVO.setDescription(mstPositionInfoMappingVO.getDescription());

        volist.addObject(positionMVO);

      }

      return volist;

    } catch(QueryRunnerException e )
    {
      throw e;
    } catch (ORMappingException e1)
    {
      // ORMappingException is wrapped so the method's only checked exception stays
      // QueryRunnerException.
      throw new QueryRunnerException(e1);
    } finally
    {
      volist = null;
    }

  }

  /**
   * マスタの職位IDと職位名を取得します。
   */
  public VOList getPositionIDAndNameMVO() throws QueryRunnerException
  {
    try
    {
      ORMappingManager mappingManager = (ORMappingManager)
          AssetInstance.addAssetInstance(this, ORMappingManager.class);

      ORMappingControl mappingControl = new ORMappingControl(new MstPositionInfoMappingVO());

      // Only position_id and position_name are selected, sorted by name ascending, so rows reach
      // the map in name order.
      mappingControl.addExpresion("position_id");
      mappingControl.addExpresion("position_name");
      mappingControl.addOrder("position_name", "ASC");

      VOList lst = mappingManager.select(makeORMappingManagerMVO(mappingControl));

      DoubleKeyMap<String,String> doubleKeyMap = null;

      // No rows still yields a DoubleKeyMap, built with size 0, so makeVOList never receives null.
      if(!lst.isEmpty())
      {
        doubleKeyMap = new DoubleKeyMap<String, String>(lst.size());

        for( int i =0; i < lst.size(); i++)
        {
          MstPositionInfoMappingVO  infoMappingVO=(MstPositionInfoMappingVO)lst.getObject(i);
          String id = infoMappingVO.getPosition_id();
          String name = infoMappingVO.getPosition_name();
          doubleKeyMap.put(id, name);
        }

      } else
      {
        doubleKeyMap = new DoubleKeyMap<String, String>(0);
      }

      return makeVOList(doubleKeyMap);

    } catch (QueryRunnerException e)
    {
      throw e;
    } catch (ORMappingException e1)
    {

      throw new QueryRunnerException(e1);
    }

  }

  /**
   * 対象の職位を使用する権限グループIDを取得する
   * @param simpleVO
   * @return VOList
   * @throws QueryRunnerException
   */
  public VOList getGroupIDUsesPositionID(SimpleVO simpleVO) throws QueryRunnerException
  {

    try
    {
      // The SimpleVO must carry one position ID string, which the inherited getStringFromSimpleVO
      // extracts; the DAO's group ID list is wrapped by makeVOList for the caller.
      String positionID = getStringFromSimpleVO(simpleVO);

      PositionInfoDAO positionInfoDAO = (PositionInfoDAO)
          AssetInstance.addAssetInstance(this, PositionInfoDAO.class);

      List<String> lst = positionInfoDAO.getGroupIDUsePositionID(positionID);

      return makeVOList(lst);
    } catch (QueryRunnerException e)
    {

      throw e;
    }

  }

  /**
   * 職位コードを使用しているViewを崩す。
   * @throws QueryRunnerException
   */
  private void dropPositionIDsUsedView() throws QueryRunnerException
  {
    try
    {
      ViewManager viewmanager = (ViewManager) AssetInstance
          .addAssetInstance(this, ViewManager.class);

      // One view drop per ledger detail ID e0000000510 to e0000000519, the same ten IDs the
      // replace-row helpers write and delete; a failure on one ID throws and skips the remaining
      // drops.
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000510"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000511"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000512"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000513"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000514"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000515"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000516"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000517"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000518"));
      viewmanager.dropViewByEntryID(makeSimpleVO("e0000000519"));
    } catch (QueryRunnerException e)
    {
      throw e;
    }

  }

  /**
   * 職位コードを元に職位データの変換データを削除する。
   * @param positionID
   * @throws QueryRunnerException
   */
  private void deletePCUserPositionHardValueReplace(String positionID) throws QueryRunnerException
  {
    try
    {
      ORMappingManager mappingManager = (ORMappingManager)
          AssetInstance.addAssetInstance(this, ORMappingManager.class);

      ORMappingControl control = new ORMappingControl(new TrnHardValueReplaceMappingVO());

      String p1LedgerID = "e0000000510";      // 職位コード１
      String p2LedgerID = "e0000000511";      // 職位コード２
      String p3LedgerID = "e0000000512";      // 職位コード３
      String p4LedgerID = "e0000000513";      // 職位コード４
      String p5LedgerID = "e0000000514";      // 職位コード５
      String p6LedgerID = "e0000000515";      // 職位コード６
      String p7LedgerID = "e0000000516";      // 職位コード７
      String p8LedgerID = "e0000000517";      // 職位コード８
      String p9LedgerID = "e0000000518";      // 職位コード９
      String p10LedgerID = "e0000000519";     // 職位コード１０

      // A new control is built for each delete, so each delete carries only its own two
      // conditions; position P01 gives ten deletes, each matching one ledger detail ID together
      // with app_value P01.
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p1LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p2LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p3LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p4LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p5LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p6LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p7LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p8LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p9LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);
      control = new ORMappingControl(new TrnHardValueReplaceMappingVO());
      control.addCondition("ledger_detail_id", p10LedgerID);
      control.addCondition("app_value", positionID);
      mappingManager.delete(control);

    } catch (QueryRunnerException e)
    {
      throw e;
    } catch (ORMappingException e1)
    {
      // Wrapped so the caller, deletePositionMVO, sees only QueryRunnerException.
      throw new QueryRunnerException(e1);
    }

  }

  /**
   * 職位コードに対応する職位データを挿入する。
   * @param positionID
   * @param positionName
   * @throws QueryRunnerException
   */
  private void insertPCUserPositionHardValueReplace(String positionID, String positionName) throws QueryRunnerException
  {
    try
    {
      ORMappingManager mappingManager = (ORMappingManager)
          AssetInstance.addAssetInstance(this, ORMappingManager.class);

      // One VO instance is reused: all three fields are set again before each insert, and each
      // insert gets a new ORMappingControl wrapping it.
      TrnHardValueReplaceMappingVO hardValueReplaceMappingVO = new TrnHardValueReplaceMappingVO();

      String p1LedgerID = "e0000000510";      // 職位コード１
      String p2LedgerID = "e0000000511";      // 職位コード２
      String p3LedgerID = "e0000000512";      // 職位コード３
      String p4LedgerID = "e0000000513";      // 職位コード４
      String p5LedgerID = "e0000000514";      // 職位コード５
      String p6LedgerID = "e0000000515";      // 職位コード６
      String p7LedgerID = "e0000000516";      // 職位コード７
      String p8LedgerID = "e0000000517";      // 職位コード８
      String p9LedgerID = "e0000000518";      // 職位コード９
      String p10LedgerID = "e0000000519";     // 職位コード１０

      // Position P01 named Manager yields ten rows, one per ledger detail ID, each with app_value
      // P01 and replace_value Manager; no check for existing rows is made here.
      hardValueReplaceMappingVO.setLedgerDetailID(p1LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p2LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p3LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p4LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p5LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p6LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p7LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p8LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p9LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));
      hardValueReplaceMappingVO.setLedgerDetailID(p10LedgerID);
      hardValueReplaceMappingVO.setAppValue(positionID);
      hardValueReplaceMappingVO.setReplaceValue(positionName);
      mappingManager.insert(new ORMappingControl(hardValueReplaceMappingVO));

    } catch (QueryRunnerException e)
    {
      throw e;
    } catch (ORMappingException e1)
    {
      throw new QueryRunnerException(e1);
    }

  }







}
