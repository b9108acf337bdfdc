/*
 * Runs the inventory ledger on top of InventoryFactory, which supplies groupID, ledgerKindName and
 * viewTableName. getListManagerKeyValue turns the list screen's extract, sort, offset and limit
 * into SQL fragments, looks up the LastUpdate classification entry, and sends both through a
 * ListDAOParameterMVO to the matching InventoryDAO query. The delete methods remove network device
 * detail rows through ORMappingManager, and ORMappingException is rewrapped as
 * QueryRunnerException. deleteDeviceNetwork checks group ownership first and afterwards drops the
 * views of each group the removed device belonged to.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupNodeAbsoluteMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.common.inv.InvReferenceDetailEVO2;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.belonggroupnodeabslute.BelongGroupNodeAbsoluteManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewManager;

public class InventoryManager extends InventoryFactory {

	final private String ID = "id";

	@Override
	public InventoryManager init(InventoryFactoryInitMVO p_factoryInitMVO) throws QueryRunnerException
	{
		try {
			// The cast needs super.init to return an InventoryManager; any other InventoryFactory
			// type throws ClassCastException here.
			return (InventoryManager)super.init(p_factoryInitMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 一覧で表示されるマネージャーキーの値を抽出する
	 * ネットワークデバイスの台帳の場合は専用の抽出を行う
	 */
	@Override
	public VOList getListManagerKeyValue(ListInitMVO p_listInitMVO) throws QueryRunnerException {

		/*
		 * 抽出条件の取得
		 * */
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();

		/*
		 * ソート条件の取得
		 * */
		SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

		/*
		 * Offsetの取得
		 * */
		int offSet = p_listInitMVO.getOffSet();

		/*
		 * Limitの取得
		 * */
		int limit = p_listInitMVO.getLimit();

		try
		{
			List<String> retListManagerKeyValue = null;
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);
			ORMappingManager ormManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			LedgerViewInfoMVO conditionVO = new LedgerViewInfoMVO();	// 検索条件
			conditionVO.setGroupID(this.groupID);
			conditionVO.setLedgerKindName(this.ledgerKindName);


			// 抽出条件文の取得
			String strExtrect = this.getInventoryWhereSQL(hmExtract);

			// ソート条件文の取得
			String strSort = this.getinventoryOrderSQL(shmSort,"");
			// Two order strings come from the same sort map: the empty-prefix one goes into
			// parameterMVO as the sort, and the MAIN one is passed separately to the DAO.
			String strMainSort = this.getinventoryOrderSQL(shmSort,"MAIN");

			// 接続DBの取得
			String dbName = StaticObject.dbControl.getCurrentDBDetailVO().getDBName();

			// 最終更新日を取得する
			ORMappingControl mappingControl = new ORMappingControl(new TrnClassificationTableMappingVO());
			// Only ledger_detail_id and pivot_name are selected, and only rows whose app_name is
			// LastUpdate qualify.
			mappingControl.addExpresion("ledger_detail_id");
			mappingControl.addExpresion("pivot_name");

			mappingControl.addCondition("app_name","LastUpdate");

			TrnClassificationTableMappingVO classificationTableVO =
					(TrnClassificationTableMappingVO) ormManager.select(this.makeORMappingManagerMVO(mappingControl)).getObject(0);

			String lastUpdate = classificationTableVO.getLedgerDetailID();

			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			parameterMVO.setDbName(dbName);
			parameterMVO.setExtrect(strExtrect);
			parameterMVO.setGroupID(this.groupID);
			parameterMVO.setLimit(limit);
			parameterMVO.setOffSet(offSet);
			parameterMVO.setSort(strSort);
			parameterMVO.setViewTableName(this.viewTableName);

			// ネットワークデバイスの場合、特殊
			if (this.ledgerKindName.equals("trn_network_device_info"))
			{
				retListManagerKeyValue = dao.getListManagerKeyValueInv(parameterMVO,strMainSort, lastUpdate);
			}else
			{
				retListManagerKeyValue = dao.getListManagerKeyValue(parameterMVO,strMainSort, lastUpdate);
			}
			return makeVOList(retListManagerKeyValue);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e)
		{
			// Wrapping keeps the declared throws list to QueryRunnerException, so callers never
			// handle ORMappingException themselves.
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * Deletes every device detail row through deleteAllDeviceNetwork, then returns a one-element
	 * VOList holding a SimpleVO built from the empty lstInvDelBackup list.
	 */
	public VOList doBatchDeleteDeviceNetwork(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
		try {
			ArrayList<String> lstInvDelBackup = new ArrayList<String>();

			deleteAllDeviceNetwork();

			VOList lstManagerKey = new VOList(1);
			SimpleVO rtnSimpleVO = this.getSimpleVO(lstInvDelBackup);

			lstManagerKey.addObject(rtnSimpleVO);
			return lstManagerKey;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	public void deleteDeviceNetwork(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {

		String managerKeyValue = this.getStringFromSimpleVO(simpleVO);

		try
		{
			ORMappingManager ormManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			BelongGroupNodeAbsoluteManager belongGroupNodeAbsoluteManager = (BelongGroupNodeAbsoluteManager)AssetInstance.addAssetInstance(this, BelongGroupNodeAbsoluteManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			// グループユーザではない場合のみ、参照ユーザでしかないかを確認する
			if(!"g0000000000".equals(this.groupID)){
				// Any groupID other than g0000000000, null included, must list the target key
				// among the node absolutes of the current PC user's group; otherwise
				// DIFFERENT_GROUP_MANAGER_KEY is thrown before anything is read or deleted.
				List<String> listThisGroupManager = this.getListFromSimpleVO(belongGroupNodeAbsoluteManager.getListBelongNodeAbsoluteFromNowPCUser(this.makeSimpleVO(this.groupID)));

				if(!listThisGroupManager.contains(managerKeyValue)){

					// 参照ユーザならエラーを飛ばす
					throw new SQLSubmitCollectionException(SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
				}
			}

			Set<String> setTargetGroupID = new HashSet<String>();

			// 1. 所属グループを検索し、影響するグループIDを集める
			ORMappingControl mappingControlTrn = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
			mappingControlTrn.addCondition("node_absolute",managerKeyValue);

			VOList lstTrn = ormManager.select(mappingControlTrn);
			// The Set removes duplicates, so belong-group rows for G1, G1 and G2 lead to exactly
			// two dropViewByGroupID calls.
			for(int i = 0;i < lstTrn.size(); i++){
				TrnBelongGroupNodeAbsoluteMappingVO trnBelongGroupNodeAbsoluteMappingVO = (TrnBelongGroupNodeAbsoluteMappingVO)lstTrn.getObject(i);

				String groupID = trnBelongGroupNodeAbsoluteMappingVO.getGroupID();
				setTargetGroupID.add(groupID);
			}

			// 2. 在庫詳細を消す
			mappingControlTrn = new ORMappingControl(new InvReferenceDetailEVO2());
			// The device detail row is matched on its id column, so the manager key here must be
			// the same value as the node_absolute used above.
			mappingControlTrn.addCondition("id",managerKeyValue);
			ormManager.delete(this.makeORMappingManagerMVO(mappingControlTrn));

			// 3. 検索の結果出たグループIDのビューを削除する

			for(String groupID : setTargetGroupID){
				// Views are dropped only for groups found before the delete, and a failure on one
				// group stops the loop with the remaining views left in place.
				viewManager.dropViewByGroupID(this.makeSimpleVO(groupID));
			}
			return;

	} catch (QueryRunnerException e) {
		throw e;
	} catch (ORMappingException e) {

		throw new QueryRunnerException(e);

	} catch (SQLSubmitCollectionException e){
		throw e;
	}
	}

	/**
	 * Unlike deleteDeviceNetwork, this skips the group ownership check and drops no views.
	 */
	public void deleteAllDeviceNetwork() throws QueryRunnerException, SQLSubmitCollectionException {

		try
		{

			ORMappingManager ormManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl mappingControlTrn = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());

			// 在庫詳細を全件削除する
			mappingControlTrn = new ORMappingControl(new InvReferenceDetailEVO2());
			// No condition is added to this control, so the delete is not narrowed to any id.
			ormManager.delete(this.makeORMappingManagerMVO(mappingControlTrn));

			return;

	} catch (QueryRunnerException e) {
		throw e;
	} catch (ORMappingException e) {

		throw new QueryRunnerException(e);

	}
	}
}
