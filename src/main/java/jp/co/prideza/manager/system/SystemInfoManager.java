/*
 * Reads and writes the system-information record and its manager key, and carries out a manager
 * key change across ledgers and pivot tables. getSystemInfoMVO selects the system row and the
 * manager-key info, merges them into a SystemInfoMVO and stores it in StaticObject.systemInfoMVO,
 * which the other methods read or refresh. Each single-setting update re-reads through
 * getSystemInfoMVO, changes one field and writes every field back through updateSystemInfo.
 * updateManagerKey writes the new key first, deletes data tied to keys the change drops, renames
 * keys in the lease and PC-user ledgers, then rewrites keys by batch in the basic catalog and
 * every pivot table of each executed database.
 */
package jp.co.prideza.manager.system;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ExecBatchControl;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnAssetLeaseDetailMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupNodeAbsoluteMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnPCUserDetailMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnSystemInfoORMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.catalogload.Inventory2_DBLogic;
import jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.pivot.ChangeManagerKeyDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.DeleteManagerInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.DeletePivotDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.ManagerDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ledger.noncatalog.assetlease.AssetLeaseManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;

/**
 * システム情報を管理する。<br>
 *
 */
public class SystemInfoManager extends BaseManager {

	/**
	 * システム情報(マネージャキー情報含む)を取得する。<br>
	 *
	 * @return システム情報（{@link VOList}/{@link SystemInfoMVO}）
	 * @throws QueryRunnerException
	 */
	public VOList getSystemInfoMVO() throws QueryRunnerException {
		try {
			// Both helpers come from AssetInstance.addAssetInstance with this manager as the first
			// argument, the same way every method in this class obtains its collaborators.
			ManagerKeyInfoManager managerKeyInfoManager = (ManagerKeyInfoManager) AssetInstance.addAssetInstance(this, ManagerKeyInfoManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// The select on TrnSystemInfoORMappingVO adds no condition; only the first returned
			// row is used as the system record, so an empty result fails at getObject(0) rather
			// than producing a default.
			VOList lst = mappingManager.select(makeORMappingManagerMVO(new ORMappingControl(new TrnSystemInfoORMappingVO())));
			TrnSystemInfoORMappingVO infoORMappingVO = (TrnSystemInfoORMappingVO)lst.getObject(0);

			// マネージャキー情報＋ピボットテーブル定義情報の取得
			VOList list = managerKeyInfoManager.getManagerKeyInfoAndPivotTableName();
			// Only the first entry of the combined manager-key and pivot-table query is kept; it
			// replaces the bare manager key that the copy step places in the new MVO.
			ManagerKeyInfoMVO managerKeyInfoMVO = (ManagerKeyInfoMVO)list.getObject(0);

			// The private overload copies every column of the row into a fresh SystemInfoMVO; the
			// manager-key info attached on the next line then overrides the key-only object the
			// copy filled in.
			SystemInfoMVO systemInfoMVO = getSystemInfoMVO(infoORMappingVO);
			systemInfoMVO.setManagerKeyInfoMVO(managerKeyInfoMVO);
			// システム情報の格納
			StaticObject.systemInfoMVO = systemInfoMVO;

			// Besides returning the record, this method is the single place that refreshes the
			// shared static copy, which is why the update methods call it again after writing.
			return makeVOList(systemInfoMVO);
		} catch (QueryRunnerException e) {
			// QueryRunnerException passes through unchanged while ORMappingException is wrapped,
			// so callers only ever handle the one checked type declared in the signature.
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * マネージャキーの変更処理
	 *
	 * @param managerKeyInfoMVO
	 * @return マネージャキー変更結果情報（{@link VOList}/{@link UpdateManagerKeyResultMVO}）<br>
	 * @throws QueryRunnerException
	 */
	public VOList updateManagerKey(ManagerKeyInfoMVO managerKeyInfoMVO) throws QueryRunnerException {
		try {
			// Seven collaborators are resolved up front; all database work below goes through them
			// or through mappingManager directly.
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager) AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);
			PCUserManager pcUserManager = (PCUserManager) AssetInstance.addAssetInstance(this, PCUserManager.class);
			AssetLeaseManager assetLeaseManager = (AssetLeaseManager) AssetInstance.addAssetInstance(this, AssetLeaseManager.class);
			Inventory2_DBLogic inventory2_DBLogic = (Inventory2_DBLogic) AssetInstance.addAssetInstance(this, Inventory2_DBLogic.class);
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// マネージャ削除のためにPCユーザー画面情報をファクトリーに登録する
			InventoryFactoryInitMVO	factoryInitMVO = new InventoryFactoryInitMVO();
			// The factory is initialised against the current database only; the PC-user deletions
			// further down run solely when the loop is on that same database.
			factoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());		// カレントDB名設定。
			// The group ID and ledger kind are fixed strings passed as they stand; they register
			// the PC-user ledger so that deletePCUser can run later in this method.
			factoryInitMVO.setGroupID("g0000000000");
			factoryInitMVO.setLedgerKind("trn_pc_user_detail");
			// init must run before any deletePCUser call below, including the ones reached from
			// the per-database loop.
			pcUserManager.init(factoryInitMVO);

			// 現在のシステム情報を取得する
			SystemInfoMVO updateSystemInfoMVO = StaticObject.systemInfoMVO;

			// The early exit compares against the key held in StaticObject.systemInfoMVO, so the
			// in-memory record must already have been loaded by getSystemInfoMVO.
			String strChangeManagerKey = managerKeyInfoMVO.getManagerKey();	// ユーザーから選択された変更後のマネージャキー

			// When the chosen key equals the current one nothing is written and an empty result
			// object is returned; the PC-user factory initialisation above has still been done.
			if (updateSystemInfoMVO.getManagerKeyInfoMVO().getManagerKey().equals(strChangeManagerKey)) {
				// 変更後のマネージャキーが現在のマネージャキーと同等の場合
				return makeVOList(new UpdateManagerKeyResultMVO());
			}

			// 所属グループノード（フルパス）のマネージャキーリスト
			List<String> lstBelongGroupNodes = null;

			// Snapshot of every manager key in the belong-group-node table, taken once; later
			// deletes and updates of that table do not change this list, so every contains() check
			// below tests against the state before the change.
			ORMappingControl mappingControl =
						new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
			mappingControl.addExpresion("node_absolute");
			VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));
			lstBelongGroupNodes = new ArrayList<String>(list.size());
			for(int i=0; i<list.size(); i++) {
				TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO =
					(TrnBelongGroupNodeAbsoluteMappingVO)list.getObject(i);
				lstBelongGroupNodes.add(absoluteMappingVO.getManagerKey());
			}

			// The caller's ManagerKeyInfoMVO replaces the one in the shared record and is written
			// to the system row before any ledger or pivot data is touched, so a later failure
			// leaves the stored row already holding the new key.
			updateSystemInfoMVO.setManagerKeyInfoMVO(managerKeyInfoMVO);
			// 変更後のマネージャキーをシステム情報に先に反映する
			this.updateSystemInfo(updateSystemInfoMVO);

			// 各種ピボットテーブル表のリスト
			List<String> listPivot = getListFromSimpleVO(pivotManager.getAllPivotTableNames(makeSimpleVO(StaticObject.dbControl.getCurrentDBName())));
			// 変更後マネージャキーアプリケーション名のピボットテーブル表名
			VOList lstClassification = ledgerManager.getClassificationByAppName(makeSimpleVO(strChangeManagerKey));
			// The first classification matching the new key's application name supplies the pivot
			// table that holds the new key's data.
			String changeManageKeyPivot = ((ClassificationMVO)lstClassification.getObject(0)).getPivotName();
			lstClassification = null;

			// 変更後マネージャキーに該当する台帳種別情報を取得する。
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addCondition("app_name", strChangeManagerKey);
			// The ledger detail ID of the new key is read with a condition on app_name and only
			// the first row is used; it is what ManagerDataMVO carries as the change key.
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select(makeORMappingManagerMVO(control)).getObject(0);
			// マネージャキーピボット表マネージャMVOの設定
			ManagerDataMVO managerDataMVO = new ManagerDataMVO();
			managerDataMVO.setChangeManagerKey(classificationTableMappingVO.getLedgerDetailID());
			managerDataMVO.setPivotTableName(changeManageKeyPivot);

			// Names of the databases reported by getExecutedDB; every later per-database loop
			// walks this same list in the same order.
			ArrayList<String> listDBNames = getListFromSimpleVO(updateDBStatusManager.getExecutedDB());

			UpdateManagerKeyResultMVO updateManagerKeyResultMVO = new UpdateManagerKeyResultMVO();

			// First pass over the databases: for each one, collect the key values the change drops
			// and delete their data before any renaming happens.
			for (String dbName : listDBNames) {
				// managerDataMVO is reused and mutated per database; its DB name is reset to the
				// current database after this loop ends.
				managerDataMVO.setDbName(dbName);

				// マネージャキーの変更が対象となるマネージャキーを持つピボットデータを取得
				VOList listDeleteManagerInfoMVO = pivotManager.getDeleteDataByManagerKeyChange(managerDataMVO);

				// 削除対象のマネージャキーカラム値がNULLとなっているピボットデータを取得
				List<String> listIsNullManagerKey = getListFromSimpleVO(pivotManager.getManagerKeyColumnValueIsNull(managerDataMVO));
				// Pivot rows whose manager-key column is null are added to the same deletion list
				// as extra DeleteManagerInfoMVO entries carrying only that value, so they go
				// through the same deletes below.
				for (String isNullManagerKey : listIsNullManagerKey) {
					DeleteManagerInfoMVO deleteManagerInfoMVO = new DeleteManagerInfoMVO();
					deleteManagerInfoMVO.setNowManagerKeyValue(isNullManagerKey);
					listDeleteManagerInfoMVO.addObject(deleteManagerInfoMVO);
				}

				for(int i = 0; i < listDeleteManagerInfoMVO.size(); i++) {
					DeleteManagerInfoMVO deleteManagerInfoMVO = (DeleteManagerInfoMVO) listDeleteManagerInfoMVO.getObject(i);
					String strNowAbsoluteKeyValue = deleteManagerInfoMVO.getNowManagerKeyValue();

					// Lease, PC-user and group-node deletions happen only for the current
					// database, while the basic-catalog and pivot deletions after this block run
					// for every listed database.
					if(StaticObject.dbControl.getCurrentDBName().equals(dbName)) {
						// PCユーザー台帳でマネージャキーが使用されているか
						ORMappingControl mappingControl1 = new ORMappingControl(new TrnPCUserDetailMappingVO());
						mappingControl1.addExpresion("node_absolute");
						mappingControl1.addCondition("node_absolute", strNowAbsoluteKeyValue);
						VOList list1 = mappingManager.select(makeORMappingManagerMVO(mappingControl1));
						// The PC-user select only checks for existence; the delete itself goes
						// through pcUserManager, which needs the factory set up at the start of
						// this method.
						if(!list1.isEmpty()){
							// SQLSubmitCollectionException from deletePCUser is wrapped in
							// QueryRunnerException and stops the manager key change, so the key is
							// added to the PC user delete list only after a successful delete.
							try {
								// 使用されている場合は削除
								pcUserManager.deletePCUser(makeSimpleVO(strNowAbsoluteKeyValue));
							} catch (SQLSubmitCollectionException e) {
								// ここでpcUserManager内の処理で発生した例外は呼び出し元へ通知する
								throw new QueryRunnerException(e);
							}
							// 削除したマネージャキーを結果に追加する
							updateManagerKeyResultMVO.getLstPCUserDeleteManagerKey().add(strNowAbsoluteKeyValue);
						}

						// 契約台帳詳細でマネージャキーが使用されているか
						mappingControl1 = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
						mappingControl1.addCondition("node_absolute", strNowAbsoluteKeyValue);
						list1 = mappingManager.select(makeORMappingManagerMVO(mappingControl1));
						// A lease key is recorded only when matching rows existed before
						// deleteAssetLeaseByManagerKey was called.
						if(!list1.isEmpty()){
							assetLeaseManager.deleteAssetLeaseByManagerKey(makeSimpleVO(strNowAbsoluteKeyValue));
							// 削除したマネージャキーを結果に追加する
							updateManagerKeyResultMVO.getLstAssetLeaseDeleteManagerKey().add(strNowAbsoluteKeyValue);
						}

						// 所属グループノードに当該マネージャキーがある場合は削除する
						if(lstBelongGroupNodes.contains(strNowAbsoluteKeyValue)){
							// Group-node rows are deleted only if the key was in the snapshot,
							// which avoids a delete call for keys never stored there.
							mappingControl1 = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
							mappingControl1.addCondition("node_absolute", strNowAbsoluteKeyValue);
							mappingManager.delete(mappingControl1);
						}
					}

					// trn_basic_catalogから当該マネージャキーを持つデータを削除する
					inventory2_DBLogic.deleteTrnBasicCatalogByNodeAbsolute(new TrnBasicCatalogMVO(dbName, strNowAbsoluteKeyValue, null, null));

					// 全てのピボットテーブルから当該マネージャキーを持つデータを削除する
					for (String strPivot : listPivot) {
						// One delete per pivot table per key; with five pivot tables and three
						// dropped keys that is fifteen calls for this database.
						DeletePivotDataMVO deletePivotDataMVO = new DeletePivotDataMVO();
						deletePivotDataMVO.setDbName(dbName);
						deletePivotDataMVO.setManagerKeyValue(strNowAbsoluteKeyValue);
						deletePivotDataMVO.setPivotTableName(strPivot);
						// ピボットデータを削除した場合は
						// 削除リストに追加する
						int ret = getIntFromSimpleVO(pivotManager.deletePivotDataByManagerKey(deletePivotDataMVO));
						// Only a return of exactly 1 records the key, and the contains check keeps
						// it once; a key removed from two pivot tables in two databases still
						// appears a single time in the result.
						if (ret == 1
						&& !updateManagerKeyResultMVO.getLstPivotDeleteManagerKey().contains(strNowAbsoluteKeyValue))
							updateManagerKeyResultMVO.getLstPivotDeleteManagerKey().add(strNowAbsoluteKeyValue);
					}
				}
			}

			// The first loop left the DB name at the last listed database; it is reset so the key
			// map below is read from the current database.
			managerDataMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
			// 現在のマネージャキーと変更後マネージャキーの情報のMAP
			DoubleKeyMap<String, String> doubleKeyMap = getDoubleKeyMapFromSimpleVO(pivotManager.getManagerKeyPivotTableData(managerDataMVO));

			// Every lease manager key is read into a list first, so the loop below works from a
			// fixed list while it deletes and updates the same table.
			ORMappingControl mappingControl1 = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
			mappingControl1.addExpresion("node_absolute");
			VOList listAssetLease = mappingManager.select(makeORMappingManagerMVO(mappingControl1));

			List<String> lstAssetLeaseManagerKey = new ArrayList<String>(listAssetLease.size());
			for(int i=0; i<listAssetLease.size(); i++){
				lstAssetLeaseManagerKey.add(((TrnAssetLeaseDetailMappingVO)listAssetLease.getObject(i)).getManagerKeyValue());
			}
			/***********************
			 * 契約台帳のマネージャキー変更
			 ***********************/
			for(String managerKeyByAssetLease : lstAssetLeaseManagerKey){

				// The map is looked up by current key; keys with no entry are left untouched and
				// skipped.
				String nextManagerKeyValue = doubleKeyMap.getValueForKey(managerKeyByAssetLease);
				if(null == nextManagerKeyValue) continue;

				// 1.変更後マネージャキーがすでに使用されているとき
				if(!nextManagerKeyValue.equals(managerKeyByAssetLease) && lstAssetLeaseManagerKey.contains(nextManagerKeyValue)){
					// 1.１変更後マネージャキーの情報が契約台帳詳細にあるとき
					// @変更後マネージャキーの情報を削除する
					mappingControl1 = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
					mappingControl1.addCondition("node_absolute", nextManagerKeyValue);
					VOList list1 = mappingManager.select(makeORMappingManagerMVO(mappingControl1));
					if(!list1.isEmpty()){
						mappingManager.delete(makeORMappingManagerMVO(mappingControl1));
						updateManagerKeyResultMVO.getLstAssetLeaseDeleteManagerKey().add(nextManagerKeyValue);
					}
				}
				// The update VO sets only the new key value and is applied to rows whose
				// node_absolute equals the current key.
				TrnAssetLeaseDetailMappingVO trnAssetLeaseDetailMappingVO = new TrnAssetLeaseDetailMappingVO();
				// 2.現在のマネージャキーを変更後マネージャキーに更新する
				trnAssetLeaseDetailMappingVO.setManagerKeyValue(nextManagerKeyValue);
				mappingControl1 = new ORMappingControl(trnAssetLeaseDetailMappingVO);
				mappingControl1.addCondition("node_absolute", managerKeyByAssetLease);
				mappingManager.update(makeORMappingManagerMVO(mappingControl1));
			}

			// The PC-user ledger follows the same delete-then-rename pattern as the lease ledger,
			// working from a fixed key list read beforehand.
			mappingControl1 = new ORMappingControl(new TrnPCUserDetailMappingVO());
			mappingControl1.addExpresion("node_absolute");
			VOList listPCUser = mappingManager.select(makeORMappingManagerMVO(mappingControl1));

			List<String> lstPCUserManagerKey = new ArrayList<String>(listPCUser.size());
			for(int i=0; i<listPCUser.size(); i++){
				lstPCUserManagerKey.add(((TrnPCUserDetailMappingVO)listPCUser.getObject(i)).getManagerKeyValue());
			}

			/***********************
			 * PCユーザー台帳のマネージャキー変更
			 ***********************/
			for(String managerKeyByPCUser : lstPCUserManagerKey){

				String nextManagerKeyValue = doubleKeyMap.getValueForKey(managerKeyByPCUser);
				if(null == nextManagerKeyValue) continue;

				// 1.変更後マネージャキーがすでに使用されているとき
				if(!nextManagerKeyValue.equals(managerKeyByPCUser) && lstPCUserManagerKey.contains(nextManagerKeyValue)){
					// 1.１変更後マネージャキーの情報がPCユーザー台帳に存在するとき
					// @変更後マネージャキーの情報を削除する
					mappingControl1 = new ORMappingControl(new TrnPCUserDetailMappingVO());
					mappingControl1.addExpresion("node_absolute");
					mappingControl1.addCondition("node_absolute", nextManagerKeyValue);
					VOList list1 = mappingManager.select(makeORMappingManagerMVO(mappingControl1));
					if(!list1.isEmpty()){
						mappingManager.delete(makeORMappingManagerMVO(mappingControl1));
						updateManagerKeyResultMVO.getLstPCUserDeleteManagerKey().add(nextManagerKeyValue);
					}

					// 所属グループノードに変更後マネージャキーがある場合は削除する
					if(lstBelongGroupNodes.contains(nextManagerKeyValue)){
						mappingControl1 = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
						mappingControl1.addCondition("node_absolute", nextManagerKeyValue);
						mappingManager.delete(mappingControl1);
					}
				}

				TrnPCUserDetailMappingVO trnPCUserDetailMappingVO = new TrnPCUserDetailMappingVO();
				// 2.現在のマネージャキーを変更後マネージャキーに更新する
				trnPCUserDetailMappingVO.setManagerKeyValue(nextManagerKeyValue);
				mappingControl1 = new ORMappingControl(trnPCUserDetailMappingVO);
				mappingControl1.addCondition("node_absolute", managerKeyByPCUser);
				mappingManager.update(makeORMappingManagerMVO(mappingControl1));

				// The group-node row follows its PC-user row to the new key, but only when the old
				// key was in the snapshot taken before any change.
				if(lstBelongGroupNodes.contains(managerKeyByPCUser)){
					TrnBelongGroupNodeAbsoluteMappingVO absoluteMappingVO = new TrnBelongGroupNodeAbsoluteMappingVO();
					absoluteMappingVO.setManagerKey(nextManagerKeyValue);
					mappingControl1 = new ORMappingControl(absoluteMappingVO);
					mappingControl1.addCondition("node_absolute", managerKeyByPCUser);
					mappingManager.update(makeORMappingManagerMVO(mappingControl1));
				}
			}


			// Second pass over the same databases: the current-to-new key map is re-read from each
			// one, since the DB name on managerDataMVO changes per iteration.
			for (String dbName : listDBNames) {
				Logger.info(this, LOGResourceController.getString("SYSTEM_INFO_MANAGER_01",dbName));
				managerDataMVO.setDbName(dbName);
				// 現在のマネージャキーと変更後マネージャキーの情報のMAP
				DoubleKeyMap<String, String> dblNowAndChangeManagerKey = getDoubleKeyMapFromSimpleVO(pivotManager.getManagerKeyPivotTableData(managerDataMVO));

				Logger.info(this, LOGResourceController.getString("SYSTEM_INFO_MANAGER_02"));
				// 基本台帳
				ExecBatchControl batchControlTrnBasic = getExecBatchControlFromSimpleVO(pivotManager.getBatchControlChangeManagerKeyByTrnBasicCatalog(makeSimpleVO(dbName)));
				for(int i=0; i<dblNowAndChangeManagerKey.size(); i++){

					String strNowAbsoluteKeyValue = dblNowAndChangeManagerKey.getKey(i);
					String strChangeManagerKeyValue = dblNowAndChangeManagerKey.getValue(i);

					// For each map entry the new value is bound before the current value and the
					// row is queued with addPatch; this order must match the placeholders of the
					// statement pivotManager builds.
					batchControlTrnBasic.addParam(strChangeManagerKeyValue);
					batchControlTrnBasic.addParam(strNowAbsoluteKeyValue);

					batchControlTrnBasic.addPatch();
				}
				// The batch runs once per database after all map entries are queued; an empty map
				// queues nothing.
				batchControlTrnBasic.executeBatch();
				// ピボットテーブル
				ChangeManagerKeyDataMVO changeManagerKeyData = new ChangeManagerKeyDataMVO();
				changeManagerKeyData.setDbName(dbName);
				for (String strPivot : listPivot) {
					Logger.info(this, LOGResourceController.getString("SYSTEM_INFO_MANAGER_03",strPivot));
					// マネージャキーの変更データMVOに各ピボット表を登録
					changeManagerKeyData.setPivotTableName(strPivot);

					ExecBatchControl batchControlPivot = getExecBatchControlFromSimpleVO(pivotManager.getBatchControlChangeManagerKeyByPivotTable(changeManagerKeyData));

					// Same parameter order as the catalog batch, new value then current value,
					// executed once per pivot table.
					for(int i=0; i<dblNowAndChangeManagerKey.size(); i++){
						String strNowAbsoluteKeyValue = dblNowAndChangeManagerKey.getKey(i);
						String strChangeManagerKeyValue = dblNowAndChangeManagerKey.getValue(i);

						batchControlPivot.addParam(strChangeManagerKeyValue);
						batchControlPivot.addParam(strNowAbsoluteKeyValue);

						batchControlPivot.addPatch();
					}
					batchControlPivot.executeBatch();
				}
			}
			// システム情報を再取得する
			getSystemInfoMVO();
			// The result holds the keys deleted from the PC-user ledger, the lease ledger and the
			// pivot tables during this change.
			return makeVOList(updateManagerKeyResultMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * システム情報のクイックセット順序を更新する。<br>
	 * ・チェックはここでは行わない
	 * 
	 * @param simpleVO
	 */
	public void updateQuickSetOrder(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The order string is written as given; no format check is done before storing it.
			String order = getStringFromSimpleVO(simpleVO);

			// Each setter method follows the same steps: reload the full record, change one field,
			// write every field back, so a value changed elsewhere in the row in the meantime is
			// taken from the fresh read.
			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setQuickSetOrder(order);		// クイックセット順序を更新

			this.updateSystemInfo(updateSystemInfoMVO);

			// After this write the record is read again, which refreshes
			// StaticObject.systemInfoMVO from the stored row.
			getSystemInfoMVO();
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 問い合わせ遷移設定フラグ更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateEntrySearchExecFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The boolean is taken from the SimpleVO and written without any further check.
			boolean flg = getBooleanFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setEntrySearchExecFlg(flg);		// EntrySearchExecFlgを更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 差分データ検索転送フラグ更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateDifferentDataSearchExecFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean flg = getBooleanFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setDifferentDataSearchExecFlg(flg);		// 差分データ検索転送フラグを更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Ping送信元指定更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updatePingNetSendClientMethod(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The integer value is stored as given; its meaning is decided by the code that reads
			// the setting.
			int method = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setPingNetSendClientMethod(method);		// Ping送信元指定を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * インベントリー台帳用_SNNNP情報_リトライ回数　更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateInventoryServerRetry(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The retry count is stored as given, with no range check on zero or negative values.
			int num = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setInventoryServerRetry(num);		// インベントリー台帳用_SNNNP情報_リトライ回数を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * インベントリー台帳用_SNNNP情報_タイムアウト時間(ms)　更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateInventoryServerTime(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The timeout in milliseconds is stored as given, with no range check.
			int num = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setInventoryServerTime(num);		// インベントリー台帳用_SNNNP情報_タイムアウト時間を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ログイン関連。<br>
	 * 管理者の自動ログアウトタイムアウト値。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateAdminTimeout(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// Each of the three logout timeouts is stored as given and only that field of the
			// record changes.
			int time = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setAdminTimeout(time);		// 管理者の自動ログアウトタイムアウト値を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ログイン関連。<br>
	 * 部門管理者の自動ログアウトタイムアウト値。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateSiteAdminTimeout(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			int time = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setSiteAdminTimeout(time);		// 部門管理者の自動ログアウトタイムアウト値を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ログイン関連。<br>
	 * 一般ユーザの自動ログアウトタイムアウト値。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateUserTimeout(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			int time = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setUserTimeout(time);		// 一般ユーザの自動ログアウトタイムアウト値を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * 構成管理機能設定ファイル_メール送信設定フラグ更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateMailSetFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean flg = getBooleanFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setMailSetFlg(flg);		// メール送信設定フラグを更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * AdminIPAddress更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateAdminIPAddress(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The address string is stored without any format validation.
			String val = getStringFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setAdminIPAddress(val);			// AdminIPAddress更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * AdminPCName更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateAdminPCName(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String val = getStringFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setAdminPCName(val);			// AdminPCName更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * PCUserUpdateMethod更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updatePCUserUpdateMethod(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String val = getStringFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setPCUserUpdateMethod(val);			// PCUserUpdateMethod更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ライセンス期間警告タイミング更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateLicenseWarningConut(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The warning count is stored as given, with no range check.
			int val = getIntFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);

			updateSystemInfoMVO.setLicenseWarningCount(val);			// ライセンス期間警告タイミングを更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * SoftOtherInfoType更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateSoftOtherInfoType(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String val = getStringFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setSoftOtherInfoType(val);		// SoftOtherInfoType更新

			this.updateSystemInfo(updateSystemInfoMVO);

			// As with the quick-set order, the record is read again after the write so the static
			// copy matches the stored row.
			getSystemInfoMVO();
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ネットワーク機器検索方法更新。<br>
	 *
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateSearchNetworkDevice(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String val = getStringFromSimpleVO(simpleVO);

			SystemInfoMVO updateSystemInfoMVO = (SystemInfoMVO)getSystemInfoMVO().getObject(0);
			updateSystemInfoMVO.setNetworkDeviceMethod(val);		// ネットワーク機器検索方法を更新

			this.updateSystemInfo(updateSystemInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * システム情報を更新する。<br>
	 *
	 * @param systemInfoMVO
	 */
	private void updateSystemInfo(SystemInfoMVO systemInfoMVO)throws QueryRunnerException, ORMappingException {
		// Both checked exceptions are rethrown unchanged; callers wrap ORMappingException
		// themselves.
		try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
			// The update carries no condition, unlike the ledger updates in this class, and writes
			// every field produced by getTrnSystemInfoORMappingVO.
			mappingManager.update(makeORMappingManagerMVO(new ORMappingControl(getTrnSystemInfoORMappingVO(systemInfoMVO))));
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw e;
		}
	}

	/**
	 * TrnSystemInfoORMappingVOの情報をSystemInfoMVOにコピーする<br>
	 *
	 * @param infoORMappingVO
	 * @return SystemInfoMVO
	 */
	private SystemInfoMVO getSystemInfoMVO(TrnSystemInfoORMappingVO infoORMappingVO) {
		SystemInfoMVO systemInfoMVO = new SystemInfoMVO();
		// A null row yields a default SystemInfoMVO instead of null, so the caller can still
		// attach the manager-key info to it.
		if (infoORMappingVO != null) {
			// The manager key is written into the MVO's own ManagerKeyInfoMVO, so that object must
			// already exist in a new SystemInfoMVO.
			systemInfoMVO.getManagerKeyInfoMVO().setManagerKey(infoORMappingVO.getManagerKey());
			systemInfoMVO.setQuickSetOrder(infoORMappingVO.getQuickSetOrder());
			systemInfoMVO.setEntrySearchExecFlg(infoORMappingVO.getEntrySearchExecFlg());
			systemInfoMVO.setDifferentDataSearchExecFlg(infoORMappingVO.getDifferentDataSearchExecFlg());
			systemInfoMVO.setMailSetFlg(infoORMappingVO.getMailSetFlg());
			systemInfoMVO.setInventoryServerRetry(infoORMappingVO.getInventoryServerRetry());
			systemInfoMVO.setInventoryServerTime(infoORMappingVO.getInventoryServerTime());
			systemInfoMVO.setAdminTimeout(infoORMappingVO.getAdminTimeout());
			systemInfoMVO.setSiteAdminTimeout(infoORMappingVO.getSiteAdminTimeout());
			systemInfoMVO.setUserTimeout(infoORMappingVO.getUserTimeout());
			systemInfoMVO.setPingNetSendClientMethod(infoORMappingVO.getPingNetSendClientMethod());
			systemInfoMVO.setAdminIPAddress(infoORMappingVO.getAdminIPAddress());
			systemInfoMVO.setAdminPCName(infoORMappingVO.getAdminPCName());
			systemInfoMVO.setPCUserUpdateMethod(infoORMappingVO.getPCUserUpdateMethod());
			systemInfoMVO.setLicenseWarningCount(infoORMappingVO.getLicenseWarningCount());
			systemInfoMVO.setSoftOtherInfoType(infoORMappingVO.getSoftOtherInfoType());
			systemInfoMVO.setNetworkDeviceMethod(infoORMappingVO.getNetworkDeviceMethod());
		}
		return systemInfoMVO;
	}

	/**
	 * SystemInfoMVOの情報をTrnSystemInfoORMappingVOにコピーする<br>
	 *
	 * @param systemInfoMVO
	 * @return TrnSystemInfoORMappingVO
	 */
	private TrnSystemInfoORMappingVO getTrnSystemInfoORMappingVO(SystemInfoMVO systemInfoMVO) {
		// This is the field-for-field inverse of the copy above; a column added to one method has
		// to be added to the other or it will not survive a read-and-write cycle.
		TrnSystemInfoORMappingVO trnSystemInfoORMappingVO = new TrnSystemInfoORMappingVO();
		if (systemInfoMVO != null) {
			// Only the key string of ManagerKeyInfoMVO reaches the row; any other manager-key data
			// held in the MVO is not written.
			trnSystemInfoORMappingVO.setManagerKey(systemInfoMVO.getManagerKeyInfoMVO().getManagerKey());
			trnSystemInfoORMappingVO.setQuickSetOrder(systemInfoMVO.getQuickSetOrder());
			trnSystemInfoORMappingVO.setEntrySearchExecFlg(systemInfoMVO.getEntrySearchExecFlg());
			trnSystemInfoORMappingVO.setDifferentDataSearchExecFlg(systemInfoMVO.getDifferentDataSearchExecFlg());
			trnSystemInfoORMappingVO.setMailSetFlg(systemInfoMVO.getMailSetFlg());
			trnSystemInfoORMappingVO.setInventoryServerRetry(systemInfoMVO.getInventoryServerRetry());
			trnSystemInfoORMappingVO.setInventoryServerTime(systemInfoMVO.getInventoryServerTime());
			trnSystemInfoORMappingVO.setAdminTimeout(systemInfoMVO.getAdminTimeout());
			trnSystemInfoORMappingVO.setSiteAdminTimeout(systemInfoMVO.getSiteAdminTimeout());
			trnSystemInfoORMappingVO.setUserTimeout(systemInfoMVO.getUserTimeout());
			trnSystemInfoORMappingVO.setPingNetSendClientMethod(systemInfoMVO.getPingNetSendClientMethod());
			trnSystemInfoORMappingVO.setAdminIPAddress(systemInfoMVO.getAdminIPAddress());
			trnSystemInfoORMappingVO.setAdminPCName(systemInfoMVO.getAdminPCName());
			trnSystemInfoORMappingVO.setPCUserUpdateMethod(systemInfoMVO.getPCUserUpdateMethod());
			trnSystemInfoORMappingVO.setLicenseWarningCount(systemInfoMVO.getLicenseWarningCount());
			trnSystemInfoORMappingVO.setSoftOtherInfoType(systemInfoMVO.getSoftOtherInfoType());
			trnSystemInfoORMappingVO.setNetworkDeviceMethod(systemInfoMVO.getNetworkDeviceMethod());
		}
		return trnSystemInfoORMappingVO;
	}

}
