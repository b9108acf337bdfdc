/*
 * Maintains the item setup of one ledger kind for one group: the ledgers it shows, their app-name
 * details, display flags and order, copied ledgers and narrow conditions, plus bulk import of
 * ledgers and a parallel set of methods for network-device items. Callers set group_id and
 * ledgerKindName through init; nearly every method reads these two fields, and the import paths
 * overwrite them with the new ledger's values. setItemSetup runs the structure, display-flag, copy
 * and condition setters for the all-groups ID, then the display order, then drops the affected
 * views. The setters share getSeqClassificationAndLedgerID to find ledger IDs by classification,
 * and isByPassGroupID changes both that lookup and the group list used for copies.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnViewLedgerTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;
import jp.co.prideza.db.ormapping.mappingvo.TrnCustomLedgerInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.manager.ledger.base.CatalogInfoMVO;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.ViewValueMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import java.util.HashSet;
import java.util.Map;
import jp.co.prideza.event.maintenance.ledger.custom.CustomListEditEVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.SoftReplaceMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceNarrowItemMappingVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.manager.customledger.CustomLedgerDAO;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemMVO;
import jp.co.prideza.db.ormapping.mappingvo.MstGroupInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemOrderMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceSearchItemMappingVO;

/**
 * 台帳の項目設定、台帳構造およびビューの状態を設定するマネージャーです。
 */
public class ItemSetupManager extends BaseManager{
	/**
	 * グループID
	 * A group_id of "g0000000000" means all groups. Only then are item definitions and table
	 * columns changed, and views are dropped by ledger kind alone.
	 */
	protected String group_id = "";
	/** 台帳種類名 */
	protected String ledgerKindName = "";
	/** グループIDバイパスし */
	private boolean isByPassGroupID = false;
	/**
	 * Copies the group ID and ledger kind from the init MVO into the two fields that almost every
	 * other method here reads, and returns this so the call can be chained, e.g.
	 * manager.init(mvo).setItemSetup(vo). Without this call both fields keep their initial values,
	 * so every query and view drop below filters on them unchanged.
	 */
	public ItemSetupManager init(ItemSetupInitMVO itemSetupInitMVO){
		group_id = itemSetupInitMVO.getGroupID();
		ledgerKindName = itemSetupInitMVO.getLedgerKind();
		return this;
		}
	/**
	 * 項目設定一覧を設定します。
	 * @param p_simpleVO
	 * @throws QueryRunnerException
	 */
	public void setItemSetup(SimpleVO p_simpleVO)throws QueryRunnerException{
		// The order of steps matters. The structure is written first because setLedgerStructure
		// assigns ledger IDs to new items, and the later setters find each item's ledger ID again
		// by classification from the stored detail rows. Views are dropped and the decode table is
		// reset only after all rows are written.
		try{
			//マネージャーの取得
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			DecodeItemManager decodeItemManager = (DecodeItemManager)AssetInstance.addAssetInstance(this, DecodeItemManager.class);
			GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this, GroupManager.class);

			// An empty list returns at once, so nothing is written, no view is dropped and the
			// decode table is left as it is.
			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);
			//0件の時は処理しない
			if(list.size() == 0)return;
			//全社共通台帳は台帳構造、表示フラグ、コピー台帳、絞込条件を設定できる
			if("g0000000000".equals(group_id)){
				// Group map handed to setCopyLedger: each key is a group that receives a
				// view-ledger row for a newly shown or copied ledger.
				DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());
				// During bulk import isByPassGroupID is true, so only the site groups returned
				// above are used and the all-groups key is not added here. Otherwise the
				// all-groups key is added once when absent, so the all-groups ledger gets its own
				// rows as well.
				if(!isByPassGroupID){
					//自社グループにグループIDが含まれていなければ追加
					if(!dblGroupIDAndName.containsKey("g0000000000"))
						//全社共通の追加
						dblGroupIDAndName.put("g0000000000", "");
				}

				//台帳種類名の台帳構造の設定
				setLedgerStructure(list);

				//表示フラグの設定
				setDispFlg(list);

				//コピー台帳の設定
				setCopyLedger(dblGroupIDAndName, list);

				//絞込条件の設定

				setNarrowCondition(list);


			}
			//表示順の設定
			setDispSequnce(list);

			//全社共通台帳時
			if("g0000000000".equals(group_id)){
				//ビューを削除
				viewManager.dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
			}
			//グループ台帳時
			else{
				// For a single group only the views of that group and ledger kind are dropped,
				// leaving other groups' views of the same kind in place.
				ViewKeyMVO keyMVO = new ViewKeyMVO();
				keyMVO.setGroupId(group_id);
				keyMVO.setLedgerKindName(ledgerKindName);
				viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);
			}
			//デコードテーブルのリセット
			decodeItemManager.resetDecodeItem();

			//全社共通台帳表示から消した場合、様々なデータから削除する
			if("g0000000000".equals(group_id)){
				// Only the all-groups setup can turn a ledger's display off for every group, so
				// the diff-data cleanup by ledger kind runs just in that case, after the views are
				// dropped.
				DiffDataSearchManager dataSearchManager = (DiffDataSearchManager)AssetInstance.addAssetInstance(this, DiffDataSearchManager.class);
				dataSearchManager.deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(makeSimpleVO(ledgerKindName));
			}
		} catch(QueryRunnerException ex){
			// Rethrown unchanged; rows already written by the earlier setters are not undone in
			// this method.
			throw ex;
		}
	}
	/**
	 * SORU独自開発台帳の項目設定を設定します。
	 * 他の場所から台帳をコピーすることはできず、
	 * 台帳のソート順、絞込条件のみ設定できます。
	 * @param p_simpleVO
	 * @throws QueryRunnerException
	 */
	public void setItemSetupForCustom(SimpleVO p_simpleVO)throws QueryRunnerException{
		// Custom ledgers skip setLedgerStructure and setDispFlg: stale view-ledger rows are
		// removed first, then rows are added for the current group only, then display order and
		// narrow conditions are written, and finally the group's view of this kind is dropped.
		try{
			//マネージャーの取得
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			// Unlike setItemSetup there is no early return for an empty list;
			// deleteLedgerDataFromCustom then finds no current ledger IDs and removes every
			// view-ledger row of this group and kind.
			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);
			// A one-entry group map holding only the current group, so setCopyLedger writes rows
			// for this group and no other.
			DoubleKeyMap<String, String> dblGroupIDAndName = new DoubleKeyMap<String, String>(1);
			dblGroupIDAndName.put(group_id, "");

			//今回存在しない台帳に対して削除処理を行う
			deleteLedgerDataFromCustom(list);

			// Runs after the stale rows are removed, so a ledger dropped from the list is not kept
			// by the copy step.
			setCopyLedger(dblGroupIDAndName, list);


			//表示順の設定
			setDispSequnce(list);

			//絞込条件の設定
			setNarrowCondition(list);

			//ビューを削除
			ViewKeyMVO keyMVO = new ViewKeyMVO();
			keyMVO.setGroupId(group_id);
			keyMVO.setLedgerKindName(ledgerKindName);
			viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);

		} catch(QueryRunnerException ex){
			throw ex;
		}
	}
	/**
	 * SORU独自開発台帳の項目設定を設定し、
	 * 今回存在しない台帳に対してデータを削除します。
	 * @param listNotItem
	 * @throws QueryRunnerException
	 */
	private void deleteLedgerDataFromCustom(List<ItemSetupMVO> listNotItem)throws QueryRunnerException{
		// Compares the ledger IDs stored for this group and kind with those in the incoming list
		// and deletes the view-ledger rows whose ledger is no longer listed. Example: stored L1,
		// L2, L3 and incoming L1, L3 delete only the L2 row.
		try{
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = null;
			List<String> lstDBLedgerID = null;
			List<String> lstNowLedgerID = null;

			//データベースの台帳IDを取得
			control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
			// Only the ledger_id column is selected, since the comparison needs nothing else.
			control.addExpresion("ledger_id");
			control.addCondition("group_id", group_id);
			control.addCondition("ledger_kind_name", ledgerKindName);
			VOList list = mappingManager.select(control);
			lstDBLedgerID = new ArrayList<String>(list.size());
			for(int i = 0; i< list.size();i++){
				TrnViewLedgerTableMappingVO mappingVO = (TrnViewLedgerTableMappingVO)list.getObject(i);
				lstDBLedgerID.add(mappingVO.getLedger_id());
			}
			//今回の台帳IDを取得
			lstNowLedgerID = new ArrayList<String>(listNotItem.size());
			// Incoming IDs are collected as given; an ID missing from a new item simply matches no
			// stored row.
			for(ItemSetupMVO itemSetupMVO:listNotItem){
				lstNowLedgerID.add(itemSetupMVO.getLedgerId());
			}
			//データベースに存在する台帳IDで今回削除する台帳のデータを削除
			for(String ledgerID:lstDBLedgerID){
				//今回に存在しなかった場合、データベースの台帳転送用データを削除する。
				if(!lstNowLedgerID.contains(ledgerID)){
					// The delete is narrowed by group, ledger and kind, so rows of the same ledger
					// in other groups or kinds stay.
					control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
					control.addCondition("group_id",  group_id);
					control.addCondition("ledger_id",  ledgerID);
					control.addCondition("ledger_kind_name",  ledgerKindName);
					mappingManager.delete(control);
				}
			}
		} catch(QueryRunnerException e){
			throw e;
		} catch(ORMappingException e){
			// ORMapping failures are wrapped so callers only handle QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 項目設定のリストを取得します。
	 * 台帳構造の設定を行います。
	 * @param itemSetupList
	 * @throws QueryRunnerException
	 */
	public void setLedgerStructure(List<ItemSetupMVO> itemSetupList)throws QueryRunnerException{
		// For each incoming item it loads the ledger's detail rows, creates a user item with a new
		// detail ID and table column when the item has no app names, and for non-copied items
		// rewrites the ledger's detail rows to match its app names, assigning a new ledger ID when
		// it has none. Afterwards ledgers that were in the stored setup but are missing from the
		// list lose their view-ledger row and, when they belong to this kind, their detail rows
		// and user column.
		try{
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			MaxIndexManager indexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			ORMappingControl control = null;
			// The stored setup is read before anything changes, so it is the baseline both for the
			// unique-name check and for finding removed ledgers at the end.
			List<ItemSetupMVO> lstBeforeItemSetupMVO = getListFromSimpleVO(getItemSetup());

			// Classification names already in use; a new user item is only created when its name
			// is not among them.
			List<String> lstLedgerName = new ArrayList<String>(lstBeforeItemSetupMVO.size());
			for(ItemSetupMVO setupMVO:lstBeforeItemSetupMVO){
				lstLedgerName.add(setupMVO.getClassification());
			}
			for(ItemSetupMVO itemSetupMVO:itemSetupList){
				String ledgerID = itemSetupMVO.getLedgerId();
				List<String> lstAppName = itemSetupMVO.getAppNameList();
				String classificationName = itemSetupMVO.getClassification();
				boolean copyFlg =itemSetupMVO.isCopyFlg();
				// Maps each detail ID of the ledger to its classification name; entries still left
				// in it after the app-name loop are details to delete.
				HashMap<String, String> lstNowLedgerDetailIDAndClassificationName = new HashMap<String, String>();
				//台帳IDが存在する場合、台帳明細IDと項目名(分類名）を保持する。
				if(ledgerID!=null && !"".equals(ledgerID)){
					control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
					control.addExpresion("classification_name");
					control.addExpresion("ledger_detail_id");
					control.addCondition("ledger_id", ledgerID);
					VOList list = mappingManager.select(control);
					for(int i = 0; i< list.size();i++){
						TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO)list.getObject(i);
						lstNowLedgerDetailIDAndClassificationName.put(detailTableMappingVO.getLedger_detail_id(),detailTableMappingVO.getClassification_name());
					}
				}
				//もし、DBに項目名が保持されてなければビューをドロップする。
				if(!lstNowLedgerDetailIDAndClassificationName.containsValue(classificationName)){
					// When no stored detail carries this classification, the item is new or
					// renamed, so the ledger's view is dropped to be rebuilt.
					viewManager.dropViewByLedgerID(makeSimpleVO(ledgerID));
				}
				//新規ユーザー項目整合性の確認
				//アプリ名が無い項目は新規ユーザー項目として追加する
				if(lstAppName.isEmpty()){
					if(classificationName!=null){
						//ユニーク名の判定
						if(!lstLedgerName.contains(classificationName)){
							//台帳明細IDの最大値をインクリメントして取得する。
							String ledgerDetailID = getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_ledger_detail_id")));
							indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ledger_detail_id",ledgerDetailID));
							//ACCESSキーをセット
							String entryName = new StringBuilder("=").append(classificationName).toString();
							TrnClassificationTableMappingVO classificationTableMappingVO = new TrnClassificationTableMappingVO();
							classificationTableMappingVO.setLedgerDetailID(ledgerDetailID);
							classificationTableMappingVO.setEntryName(entryName);
							classificationTableMappingVO.setPivotName(ledgerKindName);
							mappingManager.insert(new ORMappingControl(classificationTableMappingVO));
							//追加されたユーザー項目をカラムに追加
							List<String> listCol = new ArrayList<String>(1);
							listCol.add(ledgerDetailID);
							DBDetailMVO detailMVO = new DBDetailMVO();
							detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
							detailMVO.setTableName(ledgerKindName);
							detailMVO.setColumnName(listCol);
							// Adds a column named by the new detail ID to the table named by the
							// ledger kind in the main database.
							dbManager.addColumnToTable(detailMVO);

							// The entry name joins the item's app names so the loops below treat
							// the new user item like any other and build its detail row.
							lstAppName.add(entryName);
						}
					}
				}
				//現在の設定台帳
				if(!copyFlg){
					//アプリ名ごとに台帳明細IDを取得し、台帳明細を更新または新規作成する
					SequencedHashMap<String, String> seqLedgerDetailNameAndID = new SequencedHashMap<String, String>();
					// First pass resolves each distinct app name once to a detail ID through the
					// classification table, taking the first row returned.
					for(String appName:lstAppName){
						//重複するアプリ名は一度だけ取得する
						if(!seqLedgerDetailNameAndID.containsKey(appName)){
							//アプリ名から台帳明細IDを取得する
							control = new ORMappingControl(new TrnClassificationTableMappingVO());
							control.addExpresion("ledger_detail_id");
							control.addCondition("app_name", appName);
							String ledgerDetailID =((TrnClassificationTableMappingVO)mappingManager.select(control).getObject(0)).getLedgerDetailID();
							seqLedgerDetailNameAndID.put(appName, ledgerDetailID);
						}
					}
					// Second pass writes one detail row per app name; a ledger that has an ID gets
					// each row updated or inserted, a ledger without one gets a new ID first.
					for(String appName:lstAppName){
						String ledgerDetailID = seqLedgerDetailNameAndID.get(appName);
						//台帳IDが存在するとき、台帳明細ID
						if(ledgerID!=null && !"".equals(ledgerID)){
							//台帳明細IDが既に存在する場合は更新する
							if(lstNowLedgerDetailIDAndClassificationName.containsKey(ledgerDetailID)){
								TrnLedgerDetailTableMappingVO detailTableMappingVO = new TrnLedgerDetailTableMappingVO();
								detailTableMappingVO.setClassification_name(classificationName);
								control = new ORMappingControl(detailTableMappingVO);
								control.addCondition("ledger_id", ledgerID);
								control.addCondition("ledger_detail_id", ledgerDetailID);
								mappingManager.update(control);
							}
							//無ければ追加する。
							else{
								// Detail not yet linked to this ledger: inserted under the current
								// ledger kind.
								TrnLedgerDetailTableMappingVO detailTableMappingVO = new TrnLedgerDetailTableMappingVO();
								detailTableMappingVO.setLedger_id(ledgerID);
								detailTableMappingVO.setClassification_name(classificationName);
								detailTableMappingVO.setLedger_detail_id(ledgerDetailID);
								detailTableMappingVO.setLedger_kind_name(ledgerKindName);
								mappingManager.insert(new ORMappingControl(detailTableMappingVO));
							}
						}
						else{
							//台帳IDの最大値をインクリメントし、台帳IDのアプリケーションをセットする。
							ledgerID = getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_ledger_id")));
							indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ledger_id",ledgerID));

							TrnLedgerDetailTableMappingVO detailTableMappingVO = new TrnLedgerDetailTableMappingVO();
							detailTableMappingVO.setLedger_id(ledgerID);
							detailTableMappingVO.setClassification_name(classificationName);
							detailTableMappingVO.setLedger_detail_id(ledgerDetailID);
							detailTableMappingVO.setLedger_kind_name(ledgerKindName);
							mappingManager.insert(new ORMappingControl(detailTableMappingVO));
							//採番した台帳IDを項目設定に反映する
							itemSetupMVO.setLedgerId(ledgerID);
						}
						// Removing each handled detail ID leaves only those no longer listed.
						// Example: stored D1, D2, D3 and apps resolving to D1 and D3 leave D2,
						// which is deleted below.
						lstNowLedgerDetailIDAndClassificationName.remove(ledgerDetailID);
					}
					//今回、台帳構造から削除された台帳明細IDを台帳データから削除する。
					Iterator<String> iterator = lstNowLedgerDetailIDAndClassificationName.keySet().iterator();
					// Deletes the detail rows of this ledger whose detail ID was not handled
					// above.
					while(iterator.hasNext()){
						String ledgerDetailID = iterator.next();
						control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						control.addCondition("ledger_id", ledgerID);
						control.addCondition("ledger_detail_id", ledgerDetailID);
						mappingManager.delete(control);
					}
				}//end if(!copyFlg)
			}//end for
			//今回設定した台帳構造ID
			List<String> lstLedgerID =new ArrayList<String>(itemSetupList.size());
			for(ItemSetupMVO itemSetupMVO:itemSetupList){
				lstLedgerID.add(itemSetupMVO.getLedgerId());
			}
			//受け取った台帳構造の台帳IDにDBに存在する台帳IDが無かった場合、削除する。
			for(ItemSetupMVO beforeItemSetupMVO:lstBeforeItemSetupMVO){
				String ledgerID =beforeItemSetupMVO.getLedgerId();
				String classification =beforeItemSetupMVO.getClassification();
				//DBに存在する台帳IDが画面の台帳構造に存在しなければ削除
				if(!lstLedgerID.contains(ledgerID)){
					control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
					control.addCondition("group_id",  group_id);
					control.addCondition("ledger_id",  ledgerID);
					control.addCondition("ledger_kind_name",  ledgerKindName);
					mappingManager.delete(control);
					//データベースの台帳種類名
					String ledgerKindName = beforeItemSetupMVO.getDetailKindName();
					//設定台帳名に一致した場合

					if(ledgerKindName.equals(this.ledgerKindName)){
						//重複保持禁止台帳リスト
						List<String> lstLedgerKind = null;
						//ビューをドロップする台帳種類名取得
						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addExpresion("ledger_kind_name");
						control.addCondition("group_id",  group_id);
						control.addCondition("ledger_id",  ledgerID);
						VOList list2 = mappingManager.select(control);
						//台帳種類を保持
						lstLedgerKind = new ArrayList<String>(list2.size());
						for(int i = 0; i< list2.size();i++){
							TrnViewLedgerTableMappingVO ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)list2.getObject(i);
							String string =ledgerTableMappingVO.getLedger_kind_name();
							if(!lstLedgerKind.contains(string)){
								//ビュードロップ
								viewManager.dropViewByLedgerKindName(makeSimpleVO(string));
								lstLedgerKind.add(string);
							}
						}
						//台帳ID+台帳明細IDを所得
						control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						// The detail ID is read before the detail rows are deleted, because it
						// names the user column and classification row removed afterwards.
						control.addExpresion("ledger_id");
						control.addExpresion("ledger_detail_id");
						control.addCondition("ledger_id", ledgerID);
						control.addCondition("classification_name", classification);
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.setSelectCount(1);
						VOList list = mappingManager.select(control);
						// Only the first matching row is used, as the select count is 1.
						String ledgerDetailID =((TrnLedgerDetailTableMappingVO)list.getObject(0)).getLedger_detail_id();
						//台帳IDに一致する台帳明細を削除する
						control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						control.addCondition("ledger_id", ledgerID);
						// Deletes every detail row of the ledger, whatever its detail ID.
						mappingManager.delete(control);

						//ユーザー項目の場合、DB(カラム）からユーザー項目を削除する
						if("trn_pc_user_detail".equals(this.ledgerKindName)||
								"trn_asset_lease_detail".equals(this.ledgerKindName)){
							// Only the two user detail kinds named above hold user items as table
							// columns, so only they drop the column and the classification row for
							// that detail ID.
							List<String> listCol = new ArrayList<String>(1);
							listCol.add(ledgerDetailID);
							DBDetailMVO detailMVO = new DBDetailMVO();
							detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
							detailMVO.setTableName(this.ledgerKindName);
							detailMVO.setColumnName(listCol);
							dbManager.dropColumnInTable(detailMVO);

							//アクセスキー削除
							control = new ORMappingControl(new TrnClassificationTableMappingVO());
							control.addCondition("ledger_detail_id", ledgerDetailID);
							mappingManager.delete(control);
						}
					}//end if(ledgerKindName.equals(this.ledgerKindName))
				}//end if(!lstLedgerID.contains(ledgerID))
			}//end for
	} catch(QueryRunnerException ex){
		throw ex;
	} catch(ORMappingException e){
		throw new QueryRunnerException(e);
	}
	}



	/**
	 * setDispFlg
	 *
	 * DB表示フラグ設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setDispFlg(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		// Skipped entirely for kinds listed in the custom ledger info table; otherwise each item's
		// display flag is written to the ledger table as "1" or "0", inserting the row when none
		// exists for the ledger and kind.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;
			//オリジナル帳票、一覧機能、詳細機能の場合のみ
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			// All custom-ledger kinds are read and compared in Java rather than filtered in the
			// query.
			VOList list = mappingManager.select(control);
			for(int i = 0; i < list.size(); i++) {
				//オリジナル帳票、一覧機能、詳細機能
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO)list.getObject(i);
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(this.ledgerKindName)) {
					//オリジナル帳票、一覧機能、詳細機能の場合、本メソッドを未処理
					return;
				}
			}

			// Ledger IDs come from the classification map, not from the item, so IDs assigned in
			// setLedgerStructure are found again through the stored detail rows.
			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				boolean dispFlg = itemSetupMVO.getDispFlg();
				String classification = itemSetupMVO.getClassification();
				String ledgerID = seqClassificationAndLedgerID.get(classification);

				TrnLedgerTableMappingVO ledgerTableMappingVO = new TrnLedgerTableMappingVO();
				ledgerTableMappingVO.setLedger_id(ledgerID);
				ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
				if (dispFlg) {
					ledgerTableMappingVO.setDisp_flg("1");
				} else {
					ledgerTableMappingVO.setDisp_flg("0");
				}

				// An existence check on ledger and kind decides between insert and update, keeping
				// one row per pair.
				control = new ORMappingControl(new TrnLedgerTableMappingVO());
				control.addCondition("ledger_id", ledgerID);
				control.addCondition("ledger_kind_name", this.ledgerKindName);
				if (mappingManager.select(control).isEmpty()) {
					mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
				} else {
					control = new ORMappingControl(ledgerTableMappingVO);
					control.addCondition("ledger_id", ledgerID);
					control.addCondition("ledger_kind_name", this.ledgerKindName);
					mappingManager.update(control);
				}
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * setNarrowCondition
	 *
	 * 絞込み条件設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setNarrowCondition(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		// Writes up to two narrow-condition rows, numbers 1 and 2, per item that is not new, keyed
		// by ledger, kind, group and condition number; items with no condition object have their
		// rows deleted instead.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// Set when the current kind is a custom ledger; it makes every item count as existing
			// and stores conditions under the current kind.
			boolean flag = false;
			ORMappingControl control = null;
			//オリジナル帳票、一覧機能、詳細機能の場合
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			VOList list = mappingManager.select(control);
			for(int i = 0; i < list.size(); i++) {
				//オリジナル帳票、一覧機能、詳細機能
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO)list.getObject(i);
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(this.ledgerKindName)) {
					//オリジナル帳票、一覧機能、詳細機能の場合、フラージを修正
					flag = true;
				}
			}

			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);

			TrnNarrowConditionTableMappingVO narrowConditionTableMappingVO = null;

			// Declared outside the loop and reassigned per item before each use.
			String ledgerID = "";
			String strLedgerKindName = "";
			String strUnit1 = "";
			String strUnit2 = "";

			String strValue1 = "";
			String strValue2 = "";

			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				ExtractInfoDetailEVO extractInfoDetailEVO = itemSetupMVO.getExtractInfoDetailEVO();

				if (flag) {
					// Custom ledgers have their items marked as not new so their conditions are
					// stored too.
					itemSetupMVO.setIsNew(false);
				}

				if (!itemSetupMVO.getIsNew()) {

					if (null != extractInfoDetailEVO) {

						//抽出条件1
						strValue1 = extractInfoDetailEVO.getValue1();
						strValue2 = extractInfoDetailEVO.getValue2();

						// Row 1 is written when either its value or its compare operator is set;
						// both empty leaves any stored row 1 untouched.
						if (!strValue1.equals("") || !"".equals(extractInfoDetailEVO.getCondition1())) {
							String classification = itemSetupMVO.getClassification();
							ledgerID = seqClassificationAndLedgerID.get(classification);
							narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
							narrowConditionTableMappingVO.setLedgerId(ledgerID);
							narrowConditionTableMappingVO.setGroupId_(this.group_id);

							// Custom or copied items store conditions under the current kind; own
							// items under their detail kind, which is the kind getItemSetup reads
							// them back with.
							if(flag || itemSetupMVO.isCopyFlg()){
								strLedgerKindName = this.ledgerKindName;
							}else{
								strLedgerKindName = itemSetupMVO.getDetailKindName();
							}

							narrowConditionTableMappingVO.setLedgerKindName(strLedgerKindName);
							narrowConditionTableMappingVO.setConditionNo(1);
							narrowConditionTableMappingVO.setConditionValue(strValue1);
							narrowConditionTableMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition1());

							strUnit1 = extractInfoDetailEVO.getUnit1();
							// Value type: numeric conditions become "number"; otherwise an empty
							// unit gives "string" with a distinction flag, and a unit gives "byte"
							// with that unit. Example: a non-numeric condition with unit "KB" is
							// stored as type "byte" with unit "KB".
							if (extractInfoDetailEVO.getIsNumber()) {
								narrowConditionTableMappingVO.setConditionValueType("number");
							} else {
								if (strUnit1.equals("")) {
									narrowConditionTableMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction1());
									narrowConditionTableMappingVO.setConditionValueType("string");
								} else {
									narrowConditionTableMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit1());
									narrowConditionTableMappingVO.setConditionValueType("byte");
								}
							}

							// Upsert: a fresh control selects the row, and the update uses a
							// control built on the filled VO with the same four conditions.
							control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("ledger_kind_name", strLedgerKindName);
							control.addCondition("group_id", this.group_id);
							control.addCondition("condition_no", "1");
							if (mappingManager.select(control).isEmpty()) {
								mappingManager.insert(new ORMappingControl(narrowConditionTableMappingVO));
							} else {
								control = new ORMappingControl(narrowConditionTableMappingVO);
								control.addCondition("ledger_id", ledgerID);
								control.addCondition("ledger_kind_name", strLedgerKindName);
								control.addCondition("group_id", this.group_id);
								control.addCondition("condition_no", "1");
								mappingManager.update(control);
							}
						}

						// The kind is chosen again for row 2 because the branch above only set it
						// when row 1 was written.
						if(flag || itemSetupMVO.isCopyFlg()){
							strLedgerKindName = this.ledgerKindName;
						}else{
							strLedgerKindName = itemSetupMVO.getDetailKindName();
						}

						// Row 2 also stores the connector between the two conditions, taken from
						// getBoolean.
						if (!strValue2.equals("") || !"".equals(extractInfoDetailEVO.getCondition2())) {
							String classification = itemSetupMVO.getClassification();
							ledgerID = seqClassificationAndLedgerID.get(classification);
							narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
							narrowConditionTableMappingVO.setLedgerId(ledgerID);
							narrowConditionTableMappingVO.setLedgerKindName(strLedgerKindName);
							narrowConditionTableMappingVO.setGroupId_(this.group_id);
							narrowConditionTableMappingVO.setConditionNo(2);
							narrowConditionTableMappingVO.setConditionValue(strValue2);
							narrowConditionTableMappingVO.setConditionConnect(extractInfoDetailEVO.getBoolean());
							narrowConditionTableMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition2());

							strUnit2 = extractInfoDetailEVO.getUnit2();
							if (extractInfoDetailEVO.getIsNumber()) {
								narrowConditionTableMappingVO.setConditionValueType("number");
							} else {
								if (strUnit2.equals("")) {
									narrowConditionTableMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction2());
									narrowConditionTableMappingVO.setConditionValueType("string");
								} else {
									narrowConditionTableMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit2());
									narrowConditionTableMappingVO.setConditionValueType("byte");
								}
							}

							control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("ledger_kind_name", strLedgerKindName);
							control.addCondition("group_id", this.group_id);
							control.addCondition("condition_no", "2");
							if (mappingManager.select(control).isEmpty()) {
								mappingManager.insert(new ORMappingControl(narrowConditionTableMappingVO));
							} else {
								control = new ORMappingControl(narrowConditionTableMappingVO);
								control.addCondition("ledger_id", ledgerID);
								control.addCondition("ledger_kind_name", strLedgerKindName);
								control.addCondition("group_id", this.group_id);
								control.addCondition("condition_no", "2");
								mappingManager.update(control);
							}
						}
					} else {
						// No condition object: the item's stored rows for the current kind and
						// group are looked up by the item's own ledger ID and deleted when any
						// exist.
						control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
						control.addCondition("ledger_id", itemSetupMVO.getLedgerId());
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("group_id", this.group_id);
						control.addCondition("condition_no", "2");
						control.addCondition("condition_no", "1");
						if (!mappingManager.select(control).isEmpty()){
							mappingManager.delete(control);
						}
					}
				}
			}
		} catch (QueryRunnerException qe) {
			throw qe;
		}
		catch (ORMappingException oe) {
			throw new QueryRunnerException(oe);
		}
	}

	/**
	 * deleteNarrowCondition
	 *
	 * 絞込み条件削除
	 *
	 * @param p_itemSetupInitMVO
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void deleteNarrowCondition(ItemSetupInitMVO p_itemSetupInitMVO) throws QueryRunnerException {

		// Works on the kind and group in the argument, not the fields; the select first avoids
		// issuing a delete when no row matches.
		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
			control.addCondition("ledger_kind_name", p_itemSetupInitMVO.getLedgerKind());
			control.addCondition("group_id", p_itemSetupInitMVO.getGroupID());
			control.addCondition("condition_no", "2");
			control.addCondition("condition_no", "1");
			if (!mappingManager.select(control).isEmpty()) {
				mappingManager.delete(control);
			}
		} catch (QueryRunnerException qe) {
			throw qe;
		}
		catch (ORMappingException oe) {
			throw new QueryRunnerException(oe);
		}
	}

	/**
	 * setCopyLedger
	 *
	 * コピー帳票設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setCopyLedger(DoubleKeyMap<String, String> dblGroupIDAndName, List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		// Adds view-ledger rows for displayed items. A copied ledger gets a row in every group of
		// the map that lacks one, with licence and install counts from the source kind's row for
		// that group. An own ledger with no row at all for this kind gets one per group, placed
		// after that group's highest display sequence.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;

			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				TrnViewLedgerTableMappingVO ledgerTableMappingVO = null;

				boolean copyFlg = itemSetupMVO.isCopyFlg();
				boolean dispFlg = itemSetupMVO.getDispFlg();
				String classification = itemSetupMVO.getClassification();
				String detailKindName = itemSetupMVO.getDetailKindName();
				// Ledger ID from the classification map, as in the other setters.
				String ledgerID = seqClassificationAndLedgerID.get(classification);
				// Hidden items are skipped; no existing row is removed here for them.
				if (dispFlg) {
					if (copyFlg) {
						List<String> lstNotExistLedgerIDGroupID = null;

						// Groups that already list this ledger under the current kind, so they are
						// not given a second row.
						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addExpresion("group_id");
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("ledger_id", ledgerID);
						VOList list = mappingManager.select(control);
						lstNotExistLedgerIDGroupID = new ArrayList<String>(list.size());
						for (int i = 0; i < list.size(); i++) {
							TrnViewLedgerTableMappingVO ledgerTableMappingVO2 = (TrnViewLedgerTableMappingVO)list.getObject(i);
							lstNotExistLedgerIDGroupID.add(ledgerTableMappingVO2.getGroup_id());
						}

						for (int i = 0; i < dblGroupIDAndName.size(); i++) {
							String groupID = dblGroupIDAndName.getKey(i);

							// Source row of the copied ledger in its own kind for this group; only
							// the first row is used.
							control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
							control.addCondition("ledger_kind_name", detailKindName);
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("group_id", groupID);
							control.setSelectCount(1);
							ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
							int licence = ledgerTableMappingVO.getPurchase_licence();
							int install = ledgerTableMappingVO.getInstall_number();
							int dispSequence = 1;

							control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
							control.addExpresion("disp_sequence");
							control.addCondition("ledger_kind_name", this.ledgerKindName);
							control.addCondition("group_id", groupID);
							control.addOrder("disp_sequence", "DESC");
							control.setSelectCount(1);
							VOList list2 = mappingManager.select(control);
							if (!list2.isEmpty()) {
								ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
							}

							// A new row gets display sequence 1 and the source's licence and
							// install counts; setDispSequnce can renumber it afterwards.
							if (!lstNotExistLedgerIDGroupID.contains(groupID)) {
								ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();
								ledgerTableMappingVO.setGroup_id(groupID);
								ledgerTableMappingVO.setLedger_id(ledgerID);
								ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
								ledgerTableMappingVO.setDisp_sequence(dispSequence);
								ledgerTableMappingVO.setPurchase_licence(licence);
								ledgerTableMappingVO.setInstall_number(install);
								mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
							}
						}
					} else {
						// Checked across all groups: once any group has a row for this ledger and
						// kind, no group gets a new one here.
						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("ledger_id", ledgerID);
						control.setSelectCount(1);

						if (mappingManager.select(control).isEmpty()) {

							for (int i = 0; i < dblGroupIDAndName.size(); i++) {
								String groupID = dblGroupIDAndName.getKey(i);

								control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
								control.addExpresion("disp_sequence");
								control.addCondition("ledger_kind_name", this.ledgerKindName);
								control.addCondition("group_id", groupID);
								control.addOrder("disp_sequence", "DESC");
								control.setSelectCount(1);
								VOList lst = mappingManager.select(control);
								// Starts at 0 for a group with no rows; otherwise the group's
								// highest sequence plus one. Example: highest 7 gives 8.
								int dispSequence = 0;
								//最大の表示順を取得
								ledgerTableMappingVO = null;
								if (lst.size() != 0) {
									ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
									dispSequence = ledgerTableMappingVO.getDisp_sequence() + 1;
								}

								ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();
								ledgerTableMappingVO.setGroup_id(groupID);
								ledgerTableMappingVO.setLedger_id(ledgerID);
								ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
								ledgerTableMappingVO.setDisp_sequence(dispSequence);
								// Own ledgers start with zero licence and install counts.
								ledgerTableMappingVO.setPurchase_licence(0);
								ledgerTableMappingVO.setInstall_number(0);
								mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
							}
						}
					}
				}
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * setDispSequnce
	 *
	 * 表示順設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setDispSequnce(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		// Rewrites display_sequence on existing view-ledger rows of the current group and kind; it
		// only updates, so a ledger without a row stays without one.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,
					ORMappingManager.class);

			ORMappingControl control = null;

			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			// Counter for items without an explicit sequence, advanced only when used. Example:
			// item sequences 5, 0, 0, 3 are stored as 5, 1, 2, 3.
			int dispsequence = 1;
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {
				String classification = itemSetupMVO.getClassification();
				String ledgerID = seqClassificationAndLedgerID.get(classification);
				TrnViewLedgerTableMappingVO ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();

				//表示順を設定する、設定している場合設定していない
				if (itemSetupMVO.getDispSequence() > 0) {
					ledgerTableMappingVO.setDisp_sequence(itemSetupMVO.getDispSequence());
				} else {
					ledgerTableMappingVO.setDisp_sequence(dispsequence);
					dispsequence ++;
				}

				control = new ORMappingControl(ledgerTableMappingVO);
				control.addCondition("group_id", this.group_id);
				control.addCondition("ledger_kind_name", this.ledgerKindName);
				control.addCondition("ledger_id", ledgerID);
				mappingManager.update(control);
			}
		} catch(QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 項目大分類と台帳IDの対応を取得
	 *
	 * @return SequencedHashMap(KEY...項目大分類 VALUE...台帳ID)
	 * @exception QueryRunnerException
	 */
	private SequencedHashMap<String, String> getSeqClassificationAndLedgerID(List<ItemSetupMVO> itemSetupList)
			throws QueryRunnerException {
		// Maps classification name to ledger ID for the detail kinds of the given items. Normally
		// it starts from the object AssetInstance caches for this manager and returns it unchanged
		// if non-empty; with isByPassGroupID set it always starts empty and reads the database, so
		// freshly written detail rows are seen.
		try {
			SequencedHashMap<String, String> seqClassificationAndLedgerID;
			List<String> lstLedgerKindName = new ArrayList<String>();
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			if (!isByPassGroupID)
				seqClassificationAndLedgerID = getSequencedHashMapFromSimpleVO(AssetInstance
						.getCacheObjectAssetInstance(this, SequencedHashMap.class));
			else
				seqClassificationAndLedgerID = new SequencedHashMap<String, String>();

			// Each distinct detail kind is queried once, and the first ledger ID seen for a
			// classification is kept. Example: rows Memo/L5 then Memo/L9 map Memo to L5.
			if (seqClassificationAndLedgerID.isEmpty()) {
				for (ItemSetupMVO itemSetupMVO : itemSetupList) {
					String ledgerKindName = itemSetupMVO.getDetailKindName();
					if (!lstLedgerKindName.contains(ledgerKindName)) {
						ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						control.addExpresion("ledger_id");
						control.addExpresion("classification_name");
						control.addCondition("ledger_kind_name", ledgerKindName);
						VOList listLedgerDetail = mappingManager.select(control);
						for (int i = 0; i < listLedgerDetail.size(); i++) {
							TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) listLedgerDetail
									.getObject(i);
							String classification = detailTableMappingVO.getClassification_name();
							String ledgerID = detailTableMappingVO.getLedger_id();
							if (!seqClassificationAndLedgerID.containsKey(classification))
								seqClassificationAndLedgerID.put(classification, ledgerID);
						}
						lstLedgerKindName.add(ledgerKindName);
					}
				}
				return seqClassificationAndLedgerID;
			} else {
				return seqClassificationAndLedgerID;
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Returns at most one item for the ledger ID in the argument, built from its first detail row,
	 * with the maximum display sequence, display on and copy off; an unknown ID yields an empty
	 * list.
	 */
	public VOList getItemSetup(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listItemSetupMVO = new VOList(0);
		ItemSetupMVO returnVO = new ItemSetupMVO();
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);
		try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("ledger_id", strParamLedgerID);
			control.setSelectCount(1);

			VOList list = mappingManager.select(control);

			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);

				String classification = detailTableMappingVO.getClassification_name();
				String detailKindName = detailTableMappingVO.getLedger_kind_name();

				// getAppNameList returns an empty VOList when the ledger has no app names, and
				// then the item's app list stays null.
				VOList listAppName = getAppNameList(p_simpleVO);
				List<String> listAppNames = null;
				if (!listAppName.isEmpty()) {
					listAppNames = getListFromSimpleVO(listAppName);
				}

				returnVO.setLedgerId(strParamLedgerID);
				returnVO.setClassification(classification);
				returnVO.setDispSequence(StaticFinal.MAX_DISP_SEQUENCE);
				returnVO.setDispFlg(Boolean.TRUE);
				returnVO.setAppNameList(listAppNames);
				returnVO.setDetailKindName(detailKindName);
				returnVO.setCopyFlg(false);
				listItemSetupMVO.addObject(returnVO);
			}
			return listItemSetupMVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * マッピングテーブルから登録済み設定情報の取得
	 *
	 * @return VOList (SimpleVO(List<ItemSetupMVO>))
	 * @exception QueryRunnerException
	 */
	public VOList getItemSetup() throws QueryRunnerException {
		// Reads the whole setup of the current kind and group. Custom kinds use the custom query
		// and filter conditions by group too. Each item gets its narrow conditions, app names,
		// display order and flag, and a copy flag set when its detail kind differs from the viewed
		// kind. When the DAO returns no items the method returns null, not an empty list.
		VOList listSimpleVO = null;
		ArrayList<ItemSetupMVO> returnList = new ArrayList<ItemSetupMVO>();
		ItemSetupMVO itemVO = null;
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;
			boolean isCustomLedger = false;
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			VOList list = mappingManager.select(control);

			// A kind counts as custom when any custom-ledger info row names it.
			for (int i = 0; i < list.size(); i++) {
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO) list
						.getObject(i);
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(ledgerKindName)) {
					isCustomLedger = true;
				}

			}

			/**
			 * 台帳毎の項目リストを取得
			 */
			VOList listLedgerItemMVO = null;
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerKindName(ledgerKindName);
			ledgerDetailMVO.setGroupID(group_id);

			if (isCustomLedger) {
				listLedgerItemMVO = itemSetupDAO.getCustomLedgerItem(ledgerDetailMVO);
			} else {
				listLedgerItemMVO = itemSetupDAO.getLedgerItem(ledgerDetailMVO);
			}

			if (!listLedgerItemMVO.isEmpty()) {
				while (listLedgerItemMVO.hasNext()) {
					LedgerItemMVO ledgerItemMVO = (LedgerItemMVO) listLedgerItemMVO.next();
					/**
					 * 動的検索条件マッピングからの条件を取得
					 */
					TrnNarrowConditionTableMappingVO narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
					narrowConditionTableMappingVO.setLedgerId(ledgerItemMVO.getLedgerID());

					if (isCustomLedger) {
						narrowConditionTableMappingVO.setGroupId_(group_id);
					}
					narrowConditionTableMappingVO.setLedgerKindName(ledgerItemMVO.getLedgerKindName());
					narrowConditionTableMappingVO.setConditionNo(1);

					// Only custom kinds add a group condition; for other kinds the conditions are
					// matched by ledger, kind and condition number alone.
					control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
					control.addCondition("ledger_id", ledgerItemMVO.getLedgerID());
					if (isCustomLedger) {
						control.addCondition("group_id", group_id);
					}
					control.addCondition("ledger_kind_name", ledgerItemMVO.getLedgerKindName());
					control.addCondition("condition_no", "1");
					control.addCondition("condition_no", "2");
					VOList listCondition = mappingManager.select(control);

					ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();

					if (!listCondition.isEmpty()) {
						TrnNarrowConditionTableMappingVO trnNarrowconditionTableMappingVO = (TrnNarrowConditionTableMappingVO) listCondition
								.getObject(0);
						extractInfoDetailEVO.setValue1(trnNarrowconditionTableMappingVO.getConditionValue());
						extractInfoDetailEVO.setCondition1(trnNarrowconditionTableMappingVO.getConditionCompare());

						// The value type of row 1 decides how both rows are read: "string" fills
						// the distinction, "byte" the unit, anything else sets the numeric flag.
						String strType = trnNarrowconditionTableMappingVO.getConditionValueType();
						if ("string".equals(strType)) {
							extractInfoDetailEVO
									.setDistinction1(trnNarrowconditionTableMappingVO.getConditionDistinction());
						} else if ("byte".equals(strType)) {
							extractInfoDetailEVO.setUnit1(trnNarrowconditionTableMappingVO.getConditionUnit());
						} else {
							extractInfoDetailEVO.setIsNumber(true);
						}

						// The second condition is filled only when exactly two rows came back.
						if (listCondition.size() == 2) {
							TrnNarrowConditionTableMappingVO trnNarrowconditionTableMappingVO2 = (TrnNarrowConditionTableMappingVO) listCondition
									.getObject(1);
							extractInfoDetailEVO.setValue2(trnNarrowconditionTableMappingVO2.getConditionValue());
							extractInfoDetailEVO.setCondition2(trnNarrowconditionTableMappingVO2.getConditionCompare());
							extractInfoDetailEVO.setBoolean(trnNarrowconditionTableMappingVO2.getConditionConnect());

							if ("string".equals(strType)) {
								extractInfoDetailEVO
										.setDistinction2(trnNarrowconditionTableMappingVO2.getConditionDistinction());
							} else if ("byte".equals(strType)) {
								extractInfoDetailEVO.setUnit2(trnNarrowconditionTableMappingVO2.getConditionUnit());
							} else {
								extractInfoDetailEVO.setIsNumber(true);
							}
						}
					}

					itemVO = new ItemSetupMVO();
					itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);

					String ledgerId = ledgerItemMVO.getLedgerID();
					// App names are fetched per item through getAppNameList, one query each.
					List<String> lstAppName = getListFromSimpleVO(getAppNameList(makeSimpleVO(ledgerId)));

					itemVO.setAppNameList(lstAppName);

					String classification = ledgerItemMVO.getClassificationName();
					int dispSequence = ledgerItemMVO.getDispSequence();
					boolean dispFlg = true;
					// A missing flag counts as displayed; only "0" hides the item.
					if (ledgerItemMVO.getDispFlg() != null) {
						if ("0".equals(ledgerItemMVO.getDispFlg()))
							dispFlg = false;
					}
					String detailKindName = ledgerItemMVO.getDetailKindName();
					String viewKindName = ledgerItemMVO.getLedgerKindName();

					itemVO.setLedgerId(ledgerId);
					itemVO.setClassification(classification);
					itemVO.setDispSequence(dispSequence);
					itemVO.setDispFlg(dispFlg);
					itemVO.setDetailKindName(detailKindName);

					// Copy flag is true when the ledger's detail kind differs from the kind it is
					// shown in, e.g. a ledger of kind A listed under kind B.
					if (detailKindName.equals(viewKindName)) {
						itemVO.setCopyFlg(false);
					} else {
						itemVO.setCopyFlg(true);
					}

					returnList.add(itemVO);
				}
				// All items are wrapped as one SimpleVO holding the list, inside a VOList.
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * パラメータ・・・LedgerID 台帳に紐付いたピボットテーブルからデータを取得
	 *
	 * @param p_simpleVO SimpleVO(LedgerID)
	 * @return VOList
	 * @exception QueryRunnerException
	 */
	public VOList getAppValueList(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Looks up catalog info for the ledger ID and, from its first entry, reads the values of
		// the detail column from the pivot table in the current database.
		VOList listSimpleVO = null;
		ArrayList returnList = new ArrayList();

		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);

		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);

			ViewValueMVO valueMVO = new ViewValueMVO();
			valueMVO.setLedgerID(strParamLedgerID);

			VOList listCatalogInfo = ledgerManager.getCatalogInfo(valueMVO);

			String ledgerDetailID = null;
			String pivotTable = "";

			if (!listCatalogInfo.isEmpty()) {
				CatalogInfoMVO catalogInfoMVO = (CatalogInfoMVO) listCatalogInfo.getObject(0);
				pivotTable = catalogInfoMVO.getPivotName();
				ledgerDetailID = catalogInfoMVO.getLedgerDetailId();

				PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();

				pivotInfoMVO.setAppName(ledgerDetailID);
				pivotInfoMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
				pivotInfoMVO.setPivotName(pivotTable);

				listSimpleVO = pivotManager.getOneColumnValues(pivotInfoMVO);
			} else {
				// No catalog info: an empty list is returned, wrapped the same way as other
				// results.
				return makeVOList(makeSimpleVO(returnList));
			}

		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return listSimpleVO;
	}

	/**
	 * コード・・・ピボット名から台帳詳細IDを取得 アプリ名を取得
	 *
	 * @return SequencedHashMap(key...台帳詳細ID value...アプリ名)
	 * @exception QueryRunnerException
	 */
	public VOList getAppNameMap() throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			// The pivot name is the kind prefixed with "pivot_", e.g. kind "trn_pc" gives
			// "pivot_trn_pc".
			String pivotKindName = "pivot_" + ledgerKindName;
			VOList listClassificationMVO = ledgerManager
					.getClassificationByPivotName(makeSimpleVO(pivotKindName));
			SequencedHashMap<String, String> returnMap = null;
			if (!listClassificationMVO.isEmpty()) {
				// Keys are detail IDs and values app names; no classification rows give an empty
				// VOList.
				returnMap = new SequencedHashMap<String, String>(listClassificationMVO.size());
				while (listClassificationMVO.hasNext()) {
					ClassificationMVO classificationMVO = (ClassificationMVO) listClassificationMVO.next();
					String ledgerDetailId = classificationMVO.getLedgerDetailID();
					String appName = classificationMVO.getAppName();
					returnMap.put(ledgerDetailId, appName);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * Delegates to the factory DAO unchanged.
	 */
	public VOList getCatalogAppNameList() throws QueryRunnerException {
		VOList listSimpleVO = null;
		try {
			ItemSetupFactoryDAO factoryDAO = (ItemSetupFactoryDAO) AssetInstance
					.addAssetInstance(this, ItemSetupFactoryDAO.class);
			listSimpleVO = factoryDAO.getCatalogAppNameList();
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * コード・・・台帳詳細IDから項目大分類を取得
	 *
	 * @return SequencedHashMap(KEY...台帳詳細ID VALUE...項目大分類)
	 * @exception QueryRunnerException
	 */
	public VOList getClassificationMap() throws QueryRunnerException {
		// Maps ledger ID to classification name for the current kind and group, in the order the
		// ledger manager returns; no data gives an empty VOList.
		VOList listSimpleVO = new VOList(0);
		SequencedHashMap<String, String> seq = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerKindName(ledgerKindName);
			detailMVO.setGroupID(group_id);
			VOList listLedgerDetailMVO = ledgerManager.getClassificationData(detailMVO);

			if (!listLedgerDetailMVO.isEmpty()) {

				listSimpleVO = new VOList(1);
				seq = new SequencedHashMap<String, String>(listLedgerDetailMVO.size());

				while (listLedgerDetailMVO.hasNext()) {
					jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.next();
					String ledgerID = ledgerDetailMVO.getLedgerID();
					String classification = ledgerDetailMVO.getClassificationName();
					seq.put(ledgerID, classification);
				}
				listSimpleVO = makeVOList(makeSimpleVO(seq));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}

	}

	/**
	 * コード・・・台帳詳細IDから表示対象の項目大分類を取得
	 *
	 * @return SequencedHashMap(KEY...台帳詳細ID VALUE...項目大分類)
	 * @exception QueryRunnerException
	 */
	public VOList getDisplayOnClassificationMap() throws QueryRunnerException {
		// Same shape as getClassificationMap, fed from the display-on data instead.
		VOList listSimpleVO = new VOList(0);
		SequencedHashMap<String, String> seq = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerKindName(ledgerKindName);
			detailMVO.setGroupID(group_id);
			VOList listLedgerDetailMVO = ledgerManager.getDisplayOnClassificationData(detailMVO);

			if (!listLedgerDetailMVO.isEmpty()) {

				listSimpleVO = new VOList(1);
				seq = new SequencedHashMap<String, String>(listLedgerDetailMVO.size());

				while (listLedgerDetailMVO.hasNext()) {
					jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.next();
					String ledgerID = ledgerDetailMVO.getLedgerID();
					String classification = ledgerDetailMVO.getClassificationName();
					seq.put(ledgerID, classification);
				}
				listSimpleVO = makeVOList(makeSimpleVO(seq));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * パラメータ・・・アプリ値から置換値を返すHashMapを生成
	 *
	 * @param p_simpleVO SimpleVO
	 * @return SequencedHashMap(KEY...アプリ値 VALUE...置換値)
	 * @exception QueryRunnerException
	 */
	public VOList getHardReplaceMap(SimpleVO p_simpleVO) throws QueryRunnerException {
		// Maps app value to replacement value; returns null, not an empty list, when no
		// replacement rows exist.
		VOList listSimpleVO = null;
		SequencedHashMap<String, String> returnMap = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			VOList listHardValueReplaceMVO = ledgerManager.getHardReplaceMap(p_simpleVO);

			if (!listHardValueReplaceMVO.isEmpty()) {
				returnMap = new SequencedHashMap<String, String>(listHardValueReplaceMVO.size());
				while (listHardValueReplaceMVO.hasNext()) {
					HardValueReplaceMVO hardValueReplaceMVO = (HardValueReplaceMVO) listHardValueReplaceMVO.next();
					String appValue = hardValueReplaceMVO.getAppValue();
					String replaceValue = hardValueReplaceMVO.getReplaceValue();
					returnMap.put(appValue, replaceValue);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * hard value replace data insert
	 * @param p_setHardValueMVO
	 * SetHardValueMVO
	 * @throws QueryRunnerException
	 */
	public void setHardReplace(SetHardValueMVO p_setHardValueMVO) throws QueryRunnerException {

		// Replaces all hard value replacements of the ledger's detail with the given pairs,
		// updates a stored search condition whose first value equals a replaced app value, and
		// drops the views of every kind that lists the ledger in the all-groups rows.
		String strLedgerID = p_setHardValueMVO.getLedgerID();
		SequencedHashMap<String, String> seqData = p_setHardValueMVO.getSeqSetData();

		try {
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
			SearchConditionManager seachConditionManager = (SearchConditionManager) AssetInstance.addAssetInstance(this, SearchConditionManager.class);

			// insert data
			HardValueReplaceMVO hardValueReplaceMVOTemp = new HardValueReplaceMVO();
			SimpleVO simpleVOLedgerDetailId = null;
			// The first detail row of the ledger supplies the detail ID and the key used to find
			// the search condition.
			VOList listLedgerDetailMVO = ledgerManager.getLedgerDetailByLedgerID(makeSimpleVO(strLedgerID));
			if (!listLedgerDetailMVO.isEmpty()) {
				jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.getObject(0);
				simpleVOLedgerDetailId = makeSimpleVO(detailMVO.getLedgerDetailID());
				hardValueReplaceMVOTemp.setLedgerID(detailMVO.getLedgerID());
				hardValueReplaceMVOTemp.setLedgerDetailID(detailMVO.getLedgerDetailID());
				hardValueReplaceMVOTemp.setLedgerKindName(detailMVO.getLedgerKindName());
			}
			// Old pairs are deleted before the new ones are inserted, so the stored set holds only
			// the given pairs.
			ledgerManager.deleteHardValueReplaceByLedgerDetailID(simpleVOLedgerDetailId);
			int size = seqData.size();
			// In the map's order, seqData.get(i) is stored as the app value and
			// seqData.getValue(i) as the replacement. Example: pair "A" to "B" with a search
			// condition whose value1 is "A" rewrites that condition's value1 to "B".
			for(int i = 0; i < size; i++) {
				HardValueReplaceMVO hardValueReplaceMVO = new HardValueReplaceMVO();
				hardValueReplaceMVO.setLedgerDetailID(getStringFromSimpleVO(simpleVOLedgerDetailId));
				hardValueReplaceMVO.setAppValue(seqData.get(i));
				hardValueReplaceMVO.setReplaceValue(seqData.getValue(i));
				ledgerManager.insertHardValueReplace(hardValueReplaceMVO);

				// Change the Hard mapping value.If replacement is changed, change the retrieval condition.
				SearchConditionItemMVO searchConditionItemMVO = seachConditionManager.getSearchCondition(hardValueReplaceMVOTemp);
				if (searchConditionItemMVO != null && (hardValueReplaceMVO.getAppValue()).equals(searchConditionItemMVO.getValue1())) {
					searchConditionItemMVO.setValue1(hardValueReplaceMVO.getReplaceValue());
					seachConditionManager.updateConditionNarrow(searchConditionItemMVO);
				}
			}

			// Delete all applicable views
			HashSet<String> hashSet = new HashSet<String>();

			// Only all-groups rows are read; the HashSet keeps each kind once so each kind's views
			// are dropped once.
			ORMappingControl control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
			control.addExpresion("ledger_kind_name");
			control.addCondition("group_id", "g0000000000");
			control.addCondition("ledger_id", strLedgerID);
			VOList list = mappingManager.select(control);
			for (int i = 0; i < list.size(); i++) {
				TrnViewLedgerTableMappingVO ledgerTableMappingVO = (TrnViewLedgerTableMappingVO) list.getObject(i);
				hashSet.add(ledgerTableMappingVO.getLedger_kind_name());
			}

			for(String ledgerKindName: hashSet) {
				viewManager.dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
			}
		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		} catch (ORMappingException e) {
			// If ORMappingException occurs, wrap it in QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Retrieve soft mapping data
	 * @return VOList data
	 * @throws QueryRunnerException
	 */
	public VOList getSoftReplaceMap() throws QueryRunnerException {

		// Groups soft-replace detail IDs by ledger ID. Example: rows L1/D1, L1/D2, L2/D3 give L1
		// to [D1, D2] and L2 to [D3]; no rows give null.
		VOList listSimpleVO = null;
		ArrayList<String> detailIdList = null;
		try {
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			VOList listSoftReplaceMVO = ledgerManager.getSoftReplaceMap(makeSimpleVO(ledgerKindName));
			if (!listSoftReplaceMVO.isEmpty()) {
				Map<String, ArrayList<String>>returnMap = new HashMap<String, ArrayList<String>>();

				while (listSoftReplaceMVO.hasNext()){
					SoftReplaceMVO replaceMVO = (SoftReplaceMVO) listSoftReplaceMVO.next();
					String ledgerId = replaceMVO.getLedgerID();
					String ledgerDetailId = replaceMVO.getLedgerDetailID();
					if (returnMap.containsKey(ledgerId)) {
						returnMap.get(ledgerId).add(ledgerDetailId);
					} else {
						detailIdList = new ArrayList<String>();
						detailIdList.add(ledgerDetailId);
						returnMap.put(ledgerId, detailIdList);
					}
				}

				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}


		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
		return listSimpleVO;
	}

	/**
	 * Determine whether there is a Classfication name redundancy
	 * @param p_simpleVO Classification name
	 * @return VOList [0] What duplications there are.true, false (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList isClassification(SimpleVO p_simpleVO) throws QueryRunnerException {

		// True when the classification name appears in a detail row of any kind other than the
		// current one; the select count of 1 stops at the first hit.
		VOList listSimpleVO = null;
		String strParamClassification = getStringFromSimpleVO(p_simpleVO);
		boolean returnFlg = false;

		try {
			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("classification_name", strParamClassification);
			control.addNotCondition("ledger_kind_name", ledgerKindName);

			control.setSelectCount(1);

			if(!mappingManager.select(control).isEmpty()){
				returnFlg = true;
			}

			listSimpleVO = makeVOList(makeSimpleVO(returnFlg));

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		} catch (ORMappingException e) {
			// If ORMappingException occurs, wrap it in QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		return listSimpleVO;

	}

	/**
	 * Get Ledger Id from parameter
	 * @param p_simpleVO Classification name
	 * @return VOList [0] Ledger Id (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerId(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Returns the ledger ID of the first detail row with the classification, in any kind, or
		// null when none exists.
		VOList listSimpleVO = null;

		try {

			String classification = getStringFromSimpleVO(p_simpleVO);

			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("classification_name", classification);
			VOList list = mappingManager.select(control);

			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
				listSimpleVO = makeVOList(detailTableMappingVO.getLedger_id());
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		return listSimpleVO;
	}

	/**
	 * Retrieve ledger kind names from parameters
	 * @param p_simpleVO Ledger Id
	 * @return ledger kind name VOList [0] (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerKindName(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Ledger kind of the first detail row of the ledger, or null when the ledger has none.
		VOList listSimpleVO = null;

		try {
			String ledgerID = getStringFromSimpleVO(p_simpleVO);

			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("ledger_id", ledgerID);

			control.setSelectCount(1);

			VOList list = mappingManager.select(control);
			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
				listSimpleVO = makeVOList(detailTableMappingVO.getLedger_kind_name());
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		return listSimpleVO;
	}

	/**
	 * Retrieve Classification name from ledger ID
	 * @param p_simpleVO Ledger ID
	 * @return Classfication name [0] Classification name (leave Classification name... is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getClassification(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Classification of the first detail row returned for the ledger, or null.
		VOList listSimpleVO = null;

		try {

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			VOList listLedgerDetailMVO = ledgerManager.getLedgerDetailByLedgerID(p_simpleVO);
			if (!listLedgerDetailMVO.isEmpty()) {
				jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.getObject(0);
				listSimpleVO = makeVOList(makeSimpleVO(ledgerDetailMVO.getClassificationName()));
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * Get the name of app from ledger ID
	 * @param p_simpleVO Ledger Id
	 * @return VOList [0] list of app names (returned in the simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getAppNameList(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Copies the app names the ledger manager returns for the ledger into a new list; none
		// gives an empty VOList rather than null.
		VOList listSimpleVO = new VOList(0);
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);

		try {

			ArrayList<String> returnList = new ArrayList<String>();

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			// Get Classification name
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerID(strParamLedgerID);
			detailMVO.setLedgerKindName(ledgerKindName);
			VOList list = ledgerManager.getAppNameList(makeSimpleVO(strParamLedgerID));
			List<String> listClassificationAppName = getListFromSimpleVO(list);

			if (!listClassificationAppName.isEmpty()) {
				for(int i=0; i<listClassificationAppName.size(); i++) {
					returnList.add(listClassificationAppName.get(i));
				}

				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * Custom Item Reorganization
	 * @throws QueryRunnerException
	 */
	public void customArrangement() throws QueryRunnerException {

		// Runs the custom cleanup for every site group and for the all-groups ID.
		try {

			// Getting Manager
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);

			// Get GroupID and group name
			DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());
			List<String> lstGroupID = dblGroupIDAndName.getKeyList();
			// Appended so the all-groups custom ledgers are checked as well.
			lstGroupID.add("g0000000000");	// Add in site group ID

			for (String groupId : lstGroupID) {
				customArrangement(groupId);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Custom Item Reorganization Substance
	 * @param p_group_id Group ID
	 * @throws QueryRunnerException
	 */
	private void customArrangement(String p_group_id) throws QueryRunnerException {

		// A custom ledger kind with no view-ledger rows in the group is removed through
		// customDelete.
		try {

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			CustomLedgerManager customLedgerManager = (CustomLedgerManager) AssetInstance.addAssetInstance(this, CustomLedgerManager.class);

			// Get Custom Names which correspond to a group ID
			VOList listCustom = customLedgerManager.getAllLedgerKindNameByGroupID(makeSimpleVO(p_group_id));
			List<String> listCustomNames = getListFromSimpleVO(listCustom);

			for (int i = 0; i < listCustomNames.size(); i++) {
				String strCustomName = listCustomNames.get(i);
				ViewLedgerInfoMVO infoMVO = new ViewLedgerInfoMVO();
				infoMVO.setGroupID(p_group_id);
				infoMVO.setLedgerKindName(strCustomName);
				VOList list = ledgerManager.getCountViewLedgerInfoByGroupIDAndLedgerKindName(infoMVO);
				int count = getIntFromSimpleVO(list);
				// A count below 1 means no ledger is shown in the custom kind for this group.
				if (count < 1) {
					// Since there is no View name,
					// Custom ledger is not valid, so it should be deleted.
					this.customDelete(strCustomName, p_group_id);
				}
			}

		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * Delete custom ledger
	 * @throws QueryRunnerException
	 */
	public void customDelete() throws QueryRunnerException {
		// Uses the current fields, so init must have set the custom kind and group.
		this.customDelete(this.ledgerKindName, this.group_id);
	}

	/**
	 * Delete custom ledger substance
	 * @param p_ledgerKindName Ledger Kind Name
	 * @param p_group_id Group ID
	 * @throws QueryRunnerException
	 */
	private void customDelete(String p_ledgerKindName, String p_group_id) throws QueryRunnerException {

		// Steps run in order: drop the view, delete the group's view-ledger rows of the kind, then
		// its narrow conditions; a failure part way leaves the later steps undone.
		try{
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// Deleting View Name
			String viewName = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + p_ledgerKindName + "_" + p_group_id;
			// The view name joins "view_", the current database name, the kind and the group with
			// underscores, e.g. database "main", kind "c1" and group "g1" give "view_main_c1_g1".
			viewManager.dropView(makeSimpleVO(viewName));

			// Deleting View Information
			ViewLedgerInfoMVO viewLedgerInfoMVO = new ViewLedgerInfoMVO();
			viewLedgerInfoMVO.setLedgerKindName(p_ledgerKindName);
			viewLedgerInfoMVO.setGroupID(p_group_id);
			ledgerManager.deleteViewLedgerTableByGroupIDAndLedgerKindName(viewLedgerInfoMVO);

			// Delete narrow conditions
			itemSetupDAO.deleteNarrowByLedgerKindName(p_ledgerKindName, p_group_id);

		}catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
	}

	/**
	 * Tree Data Creation
	 * @return VOList node list
	 * @throws QueryRunnerException
	 */
	public VOList getNodeList() throws QueryRunnerException {
		try {
			// Getting Manager
			ItemSetupFactoryDAO factoryDAO = (ItemSetupFactoryDAO) AssetInstance.addAssetInstance(this, ItemSetupFactoryDAO.class);

			return factoryDAO.getNodeList();
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Result List Creation
	 * @param p_simpleVO search string and flag
	 * @return VOList search result
	 * @throws QueryRunnerException
	 */
	public VOList getResult(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// The search string and the flag both come from the same SimpleVO.
			listItemSetupMVO = itemSetupDAO.getResultSearch(p_simpleVO.getString(), p_simpleVO.getBoolean());

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
		return listItemSetupMVO;
	}

	/**
	 * Get ledger items linked to multiple narrow conditions
	 * @param simpleVO Parameter list (arrayList<String>)
	 * @return ledger kind name list VOList [0] (List of rows that are linked).
	 * @throws QueryRunnerException
	 */
	public VOList getConditionNarrowLedgerItem(SimpleVO simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			@SuppressWarnings("unchecked")
			ArrayList<String> list = (ArrayList) simpleVO.getList();

			// Positional list: element 1 is passed first and element 0 second.
			listItemSetupMVO = itemSetupDAO.getConditionNarrowLedgerItem(list.get(1), list.get(0));

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get ledger ID of narrow list
	 * @param simpleVO Item id
	 * @return ledger kind name list VOList [0] (list of narrow names linked).
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerID(SimpleVO simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			listItemSetupMVO = itemSetupDAO.getLedgerID(simpleVO.getString());

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get a list of categories in user-defined ledger
	 * @return VOList custom ledger kind name list VOList [0] (custom ledger list)
	 * @throws QueryRunnerException
	 */
	public VOList getCusLed() throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			listItemSetupMVO = itemSetupDAO.getCusLed();

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get a list of custom ledgers from ledger kind name
	 * @param p_simpleVO Custom ledger kind name
	 * @return Classification name [0] Custom Ledger Data VOList (multiple ledger... returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getCondNarr(SimpleVO p_simpleVO) throws QueryRunnerException {

		SimpleVO simpleVo = null;
		VOList vo = new VOList();

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// The DAO's single SimpleVO is wrapped alone in the returned VOList.
			simpleVo = itemSetupDAO.getCondNarr(p_simpleVO.getString());
			vo.addObject(simpleVo);

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return vo;
	}

	/**
	 * Item Set-up addCusList
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void addCusLed(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// Positional list of at least twelve entries: strings at 0 to 5 and 7 to 10, Booleans
			// at 6 and 11; a shorter list throws IndexOutOfBoundsException and a wrong type
			// ClassCastException.
			ArrayList lstPara = (ArrayList) simpleVO.getList();

			CustomListEditEVO cusEditEVO = new CustomListEditEVO();
			cusEditEVO.setM_strCustom_name((String) lstPara.get(0));
			cusEditEVO.setM_strDescription((String) lstPara.get(1));
			cusEditEVO.setM_strClassName((String) lstPara.get(2));
			cusEditEVO.setM_strCondValu_1((String) lstPara.get(3));
			cusEditEVO.setM_strCondUnit_1((String) lstPara.get(4));
			cusEditEVO.setM_strCondComp_1((String) lstPara.get(5));
			cusEditEVO.setM_boolCondDist_1((Boolean) lstPara.get(6));
			cusEditEVO.setM_strCondConnect((String) lstPara.get(7));
			cusEditEVO.setM_strCondValu_2((String) lstPara.get(8));
			cusEditEVO.setM_strCondUnit_2((String) lstPara.get(9));
			cusEditEVO.setM_strCondComp_2((String) lstPara.get(10));
			cusEditEVO.setM_boolCondDist_2((Boolean) lstPara.get(11));

			itemSetupDAO.addCusLed(cusEditEVO);


		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
	}

    /**
     * <p>
     * 分類名の重複チェック
     * </p>
     * 
     * @param simpleVO
     *            分類名が格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkConflictClassificationName(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // Element 0 is turned into text with String.valueOf, so a null entry becomes the text
            // "null".
            voList = itemSetupDAO.getNoClassificationList(String.valueOf(lstPara.get(0)));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * キーワードの重複チェック
     * </p>
     * 
     * @param simpleVO
     *            キーワードとマッチフラグが格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkConflictKeyword(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // Element 1 is parsed as an int match flag; non-numeric text throws
            // NumberFormatException, which this method does not catch.
            voList = itemSetupDAO.getClassificationList(String.valueOf(lstPara.get(0)),
                    Integer.parseInt(String.valueOf(lstPara.get(1))));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * フリー台帳のキーワード重複チェック
     * </p>
     * 
     * @param simpleVO
     *            キーワードとマッチフラグが格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkKeywordConflictFreeLedger(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // Same two parameters as checkConflictKeyword, checked against free ledgers.
            voList = itemSetupDAO.getFreeClassificationList(String.valueOf(lstPara.get(0)),
                    Integer.parseInt(String.valueOf(lstPara.get(1))));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * 台帳が参照されているかのチェック
     * </p>
     * 
     * @param simpleVO
     *            台帳種類名が格納されたSimpleVO
     * @return 参照有無を格納したVOList
     * @throws QueryRunnerException
     */
    public VOList checkLedgerReference(SimpleVO simpleVO) throws QueryRunnerException {
        boolean isExist = false;
        VOList voList = new VOList(1);
        try {
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // The answer is always one SimpleVO holding the boolean.
            isExist = itemSetupDAO.isLedgerReference(getStringFromSimpleVO(simpleVO));
        } catch (QueryRunnerException ex) {
            throw ex;
        }
        voList.addObject(getSimpleVO(isExist));
        return voList;
    }

    /**
     * <p>
     * 一括登録
     * </p>
     * 
     * @param simpleVO
     *            Excel形式のデータが格納されたLedgerControlImportInfoListEVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList addAllLedgers(LedgerControlImportInfoListEVO simpleVO) throws QueryRunnerException {

        // Bulk-registers imported ledgers. Custom imports go to addCustomLedger and return its
        // index. For others, each entry flagged for a free-ledger keyword conflict is marked not
        // free and gets one extra free-item entry per overlapping classification; the list then
        // goes to addLedgerSoft when the first entry's ledger type is "1", otherwise to addLedger,
        // and the new table name is returned.
        VOList voList = new VOList(1);

        try {

            // simpleVOからLedgerControlImportInfoEVOArrayを取得する
            ArrayList<LedgerControlImportInfoEVO> lstImport = simpleVO.getLedgerControlInfoEVOList();
            int count = lstImport.size();

            // ArrayList.clone is shallow: extra entries are appended to the copy only, but
            // setFreeItems on an existing index changes the same object the original list holds.
            ArrayList<LedgerControlImportInfoEVO> lstImportTemp = (ArrayList) lstImport.clone();
            boolean bFlag = false;

            // うみか台帳用対応追加
            if (!simpleVO.isCustomLedger()) {
                //「うみかフリー台帳」対応
                for (int j = 0; j < count; j++) {
                    LedgerControlImportInfoEVO ledgerControlImportInfo = lstImport.get(j);
                    // Entries are read from the original list up to its initial size, so entries
                    // appended to the copy are never checked again.
                    if (ledgerControlImportInfo.isKeywordConflictFreeLedger()) {
                        bFlag = true;
                        // フリー台帳を一括登録の場合、全て自由新規ではない、キーワードマッチ
                        lstImportTemp.get(j).setFreeItems(false);
                        ArrayList<String> lstPara = new ArrayList<String>();
                        lstPara.add(ledgerControlImportInfo.getKeyword());
                        lstPara.add(String.valueOf(ledgerControlImportInfo.getMatchFlg()));
                        SimpleVO simpleVO2 = new SimpleVO();
                        simpleVO2.setList(lstPara);
                        // 重なっている台帳を取得する
                        VOList List = checkKeywordConflictFreeLedger(simpleVO2);
                        if (List != null && 0 != List.size()) {
                            for (int i = 0; i < List.size(); i++) {
                                // 新規でフリー台帳を作成する
                                LedgerControlImportInfoEVO ledgerControlImportInfoTemp = new LedgerControlImportInfoEVO();

                                ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetails = new ArrayList<LedgerControlImportDetailInfoEVO>();
                                // Each overlap row's app name becomes the new entry's app name,
                                // class name and keyword; the rest of the entry is copied from the
                                // conflicting one.
                                LedgerClassificationMVO ledClaMVO = (LedgerClassificationMVO) List.getObject(i);
                                // 新規でフリー台帳に使う明細を作成する
                                LedgerControlImportDetailInfoEVO ledgerImportDetail = new LedgerControlImportDetailInfoEVO();
                                // 表示フラグ
                                ledgerImportDetail.setDisplayFlg(1);
                                // マッチフラグ
                                ledgerImportDetail.setMatchFlg(1);
                                ledgerImportDetail.setAppName(ledClaMVO.getAppName());
                                // クラス名
                                ledgerImportDetail.setClassName(ledClaMVO.getAppName());
                                // 追加したフリー台帳にクラス名を設定
                                ledgerControlImportInfoTemp.setClassName(ledClaMVO.getAppName());
                                lstLedgerImportDetails.add(ledgerImportDetail);
                                // フリー台帳に使う明細
                                ledgerControlImportInfoTemp.setLedgerControlDetailInfoEVOList(lstLedgerImportDetails);
                                // 元データ
                                ledgerControlImportInfoTemp.setArrOriginalData(ledgerControlImportInfo
                                        .getArrOriginalData());
                                // 二重登録フラグ
                                ledgerControlImportInfoTemp.setDupplicate(ledgerControlImportInfo.isDupplicate());
                                // Excel行番号
                                ledgerControlImportInfoTemp.setExcelRowNum(ledgerControlImportInfo.getExcelRowNum());
                                // フリー台帳
                                ledgerControlImportInfoTemp.setFreeItems(true);
                                // キーワード名

                                ledgerControlImportInfoTemp.setKeyword(ledClaMVO.getAppName());
                                // 台帳説明
                                ledgerControlImportInfoTemp.setLedgerDesc(ledgerControlImportInfo.getLedgerDesc());
                                // 台帳ID
                                ledgerControlImportInfoTemp.setLedgerID(ledgerControlImportInfo.getLedgerID());
                                // 台帳種類名
                                ledgerControlImportInfoTemp.setLedgerKindName(ledgerControlImportInfo
                                        .getLedgerKindName());
                                // 台帳名称
                                ledgerControlImportInfoTemp.setLedgerName(ledgerControlImportInfo.getLedgerName());
                                // 台帳種類
                                ledgerControlImportInfoTemp.setLedgerType(ledgerControlImportInfo.getLedgerType());
                                // スキップ
                                ledgerControlImportInfoTemp.setSkipped(ledgerControlImportInfo.isSkipped());
                                // マッチフラグ
                                ledgerControlImportInfoTemp.setMatchFlg(1);
                                // 管理種別
                                ledgerControlImportInfoTemp.setXpModeFlg(ledgerControlImportInfo.getXpModeFlg());

                                // New entries go after all original ones, so the first entry still
                                // decides the ledger type.
                                lstImportTemp.add(ledgerControlImportInfoTemp);

                            }
                        }
                    }
                }

            } else {
                /* ---------------------------------------------------- */
                /* うみか台帳の登録 */
                /* ---------------------------------------------------- */
                String customIndex = "" + addCustomLedger(lstImport);
                // SimpleVOに追加
                voList.addObject(getSimpleVO(customIndex));
                // Custom imports return here with the custom ledger index.
                return voList;
            }

            if (bFlag) {
                lstImport = lstImportTemp;
            }

            String ledgerIndex;

            // The ledger type of the argument's first entry picks the path: "1" goes to
            // addLedgerSoft, anything else to addLedger.
            if (simpleVO.getLedgerControlInfoEVOList().get(0).getLedgerType().equals("1")) {
                ledgerIndex = addLedgerSoft(lstImport);
            } else {
                ledgerIndex = addLedger(lstImport);
            }

            // SimpleVOに追加
            voList.addObject(getSimpleVO(ledgerIndex));

            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (Exception e) {
            // Any other exception from the import is wrapped as QueryRunnerException.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <p>
     * 一括台帳登録処理
     * </p>
     * 
     * @param ledgerControlImportInfoList
     *            取込対象台帳リスト
     * @return ledgerKindName
     * @throws Exception
     */
    private String addLedger(ArrayList<LedgerControlImportInfoEVO> ledgerControlImportInfoList) throws Exception {

        // Builds a new ledger kind from the import in stages: delete the existing kind when
        // flagged duplicate, create the ledger, number every detail's display order, register
        // keywords, map the new table's items onto the import, store the setup with the group
        // check bypassed, insert narrow conditions and decode settings, register referenced
        // ledgers, then store the refreshed setup again. It leaves group_id, ledgerKindName and
        // isByPassGroupID set for the new ledger.
        String ret = null;

        // 台帳コントロールマネージャのインスタンス化
        LedgerControlManager ledgerControlManager = (LedgerControlManager) AssetInstance.addAssetInstance(this,
                LedgerControlManager.class);

        // 最大コード採番クラスをインスタンス化
        MaxIndexManager maxIndexManager = (MaxIndexManager) AssetInstance.addAssetInstance(this, MaxIndexManager.class);
        // デコードマネージャのインスタンス化
        DecodeItemManager decodeItemManager = (DecodeItemManager) AssetInstance.addAssetInstance(this,
                DecodeItemManager.class);

        // The managers and DAO are obtained before the try block, so a failure here is not logged
        // by the catch below.
        ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

        try {

            // LedgerControlMVOを生成する
            LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();

            // ledgerControlImportInfoListからLedgerControlImportInfoEVOを取得します。（1件取得）
            LedgerControlImportInfoEVO firstledgerControlImportInfo = ledgerControlImportInfoList.get(0);

            // 二重登録判断
            if (firstledgerControlImportInfo.isDupplicate()) {
                // 上書きの場合既存の台帳を削除します
                SimpleVO simpleVO2 = makeSimpleVO(firstledgerControlImportInfo.getLedgerKindName());
                // LedgerControlManagerのdeleteLedgerメソッドの実行
                ledgerControlManager.deleteLedger(simpleVO2);
                LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                ledgerControlItemMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
                ledgerControlItemMVO.setKeyword(firstledgerControlImportInfo.getKeyword());
                ledgerControlItemMVO.setMatchFlg("" + firstledgerControlImportInfo.getMatchFlg());

                // 絞込みデータ削除
                itemSetupDAO.deleteNarrowByLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());

                // 以上ledgerControlMVOを生成します。
                ledgerControlMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
            } else {
                // 以上ledgerControlMVOを生成します。
                ledgerControlMVO.setLedgerKindName("");
            }
            // The first entry alone supplies the ledger name, description, type and the xp mode
            // flag.
            ledgerControlMVO.setLedgerDispName(firstledgerControlImportInfo.getLedgerName());
            ledgerControlMVO.setDescription(firstledgerControlImportInfo.getLedgerDesc());
            ledgerControlMVO.setAppMstKind(firstledgerControlImportInfo.getLedgerType());
            // 管理種別の設定
            ledgerControlMVO.setNotManageXpMode(firstledgerControlImportInfo.getXpModeFlg().equals("0"));
            // LedgerControlManagerのcreateLedgerの実行

            VOList getVOList = ledgerControlManager.createLedger(ledgerControlMVO);
            // キーワードをキーとするディクショナリ
            SequencedHashMap<String, LedgerControlImportInfoEVO> shmKeywordClassName = new SequencedHashMap<String, LedgerControlImportInfoEVO>();

            getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_ledger_id")));

            // 新規作成した台帳のテーブル名
            String strNewTableName = getStringFromVOList(getVOList);
            // The group comes from the first detail of the first entry, and both fields now point
            // at the new ledger so getViewInfo reads its setup.
            group_id = ledgerControlImportInfoList.get(0).getLedgerControlDetailInfoEVOList().get(0).getGroupID();

            ledgerKindName = strNewTableName;

            // One counter runs over every detail of every entry and then continues for items not
            // in the import, keeping display orders unique within the ledger. Example: entries
            // with 2 and 3 details get 1 to 5, and the next unmatched item gets 6.
            int iDispSeq = 0;

            ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVO = new ArrayList<LedgerControlItemMVO>();

            // 明細に表示順を採番し、登録するキーワードを集める
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                for (int j = 0; j < ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList().size(); j++) {
                    LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i)
                            .getLedgerControlDetailInfoEVOList().get(j);
                    iDispSeq++;
                    ledgerControlDetailInfoEVO.setDisplaySeq(iDispSeq);
                }

                LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i)
                        .getLedgerControlDetailInfoEVOList().get(0);

                // A keyword is registered unless the entry's first detail references another
                // ledger; free-item entries are registered either way.
                if (!ledgerControlDetailInfoEVO.IsReference() || ledgerControlImportInfoList.get(i).isFreeItems()) {
                    LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                    ledgerControlItemMVO.setLedgerKindName(strNewTableName);
                    ledgerControlItemMVO.setKeyword(ledgerControlImportInfoList.get(i).getKeyword());
                    ledgerControlItemMVO.setMatchFlg("" + ledgerControlImportInfoList.get(i).getMatchFlg());
                    lstLedgerControlItemMVO.add(ledgerControlItemMVO);
                }

                // LedgerControlImportInfoEVOをキーワードで登録します
                shmKeywordClassName.put(ledgerControlImportInfoList.get(i).getKeyword(),
                        ledgerControlImportInfoList.get(i));
            }

            // キーワードマスタに登録する
            ledgerControlManager.insertKeyword(getSimpleVO(lstLedgerControlItemMVO));

            // Maps the classification finally used for each item to its ledger ID, for the
            // narrow-condition loop below.
            SequencedHashMap<String, String> shmKeywordLedgerID = new SequencedHashMap<String, String>();

            // 表示可能な項目を取得します。（新規テーブルの情報）
            ArrayList<ItemSetupEVO> lstItemSetupEVO = getViewInfo(strNewTableName);

            // SimpleVOに追加します。
            ArrayList<ItemSetupMVO> lstItemSetupMVO = new ArrayList<ItemSetupMVO>();

            // ItemSetupEVOArrayLoop
            for (int i = 0; i < lstItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

                // Items are matched to import entries by classification equal to keyword.
                if (shmKeywordClassName.get(itemSetupEVO.getClassification()) != null) {
                    LedgerControlImportInfoEVO ledgerImportInfo = shmKeywordClassName.get(itemSetupEVO
                            .getClassification());
                    // A non-zero match flag renames the item to the entry's class name.
                    if (ledgerImportInfo.getMatchFlg() != 0) {
                        itemSetupEVO.setClassification(ledgerImportInfo.getClassName());
                    }

                    itemSetupEVO.setIsDisp(ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg() == 1);
                    itemSetupEVO.setDisplaySequence(ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0)
                            .getDisplaySeq());
                } else {
                    // Unmatched items continue the shared counter after the imported details.
                    iDispSeq++;
                    itemSetupEVO.setDisplaySequence(iDispSeq);

                }

                lstItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

                shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
            }

            // グループIDのチェックをしない
            isByPassGroupID = true;

            // ItemSetupManagerのsetItemSetupメソッドの実行
            setItemSetup(getSimpleVO(lstItemSetupMVO));

            // By now setItemSetup has run with isByPassGroupID true, so the classification map was
            // rebuilt from the database rather than the cache.
            ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlDetailInfoEVO;

            // 絞込設定の登録
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                lstLedgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList();
                for (int j = 0; j < lstLedgerControlDetailInfoEVO.size(); j++) {

                    // Each detail is copied before its ledger kind and ID are set, so the import
                    // list itself is not changed.
                    LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO) lstLedgerControlDetailInfoEVO
                            .get(j).getCopyThisVO();

                    // A detail without a class name uses its entry's keyword, matching the names
                    // put into shmKeywordLedgerID.
                    String strClassName = ledgerControlDetailInfoEVO.getClassName();
                    if (strClassName == null || strClassName.length() == 0) {
                        strClassName = ledgerControlImportInfoList.get(i).getKeyword();
                    }

                    // Reference details keep their own ledger ID and only take the new kind.
                    if (ledgerControlDetailInfoEVO.IsReference()) {
                        ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

                        // 参照項目絞込設定を新規作成した台帳に合わせる
                        // 参照項目絞込設定をINSERTする
                        itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
                    } else {
                        ledgerControlDetailInfoEVO.setLedgerID(shmKeywordLedgerID.get(strClassName));
                        ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

                        // 絞込設定をINSERTする
                        int count = itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
                        // 文字列以外のフリー項目はデコード設定を登録する
                        String strType = ledgerControlDetailInfoEVO.getCondType();
                        // Free items whose condition type is not "string" get a decode entry when
                        // at least one row was inserted: pattern 2 for "byte", 1 otherwise.
                        if (count > 0 && ledgerControlDetailInfoEVO.isFreeItem() && !"string".equals(strType)) {
                            SimpleVO simpleVO = new SimpleVO();
                            // LedgerID
                            simpleVO.setString(ledgerControlDetailInfoEVO.getLedgerID());
                            // PatternType
                            if ("byte".equals(strType)) {
                                simpleVO.setInt(2);
                            } else {
                                simpleVO.setInt(1);
                            }
                            // DecodeItemManagerのinsertDecodeItemTableメソッドの実行
                            decodeItemManager.insertDecodeItemTable(simpleVO);
                        }
                    }
                }

            }

            // Entries whose first detail is a reference and whose match flag is 1 are registered
            // as a whole; every other entry registers each of its reference details as its own
            // ledger-table and view-ledger row.
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                LedgerControlImportInfoEVO ledgerControlImportInfo = ledgerControlImportInfoList.get(i);
                if (!ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList().get(0).IsReference()
                        || ledgerControlImportInfoList.get(i).getMatchFlg() != 1) {
                    // 参照項目の明細ごとに台帳テーブルと表示項目テーブルへ追加
                    ArrayList<LedgerControlImportDetailInfoEVO> informationList = ledgerControlImportInfo
                            .getLedgerControlDetailInfoEVOList();
                    for (int j = 0; j < informationList.size(); j++) {
                        LedgerControlImportDetailInfoEVO ledDetail = informationList.get(j);
                        if (ledDetail.IsReference()) {
                            LedgerControlImportInfoEVO ledgerRefer = new LedgerControlImportInfoEVO();
                            ledgerRefer.setLedgerKindName(strNewTableName);
                            ledgerRefer.setLedgerID(ledDetail.getLedgerID());
                            ledgerRefer.addLedgerControlDetailInfoEVO(ledDetail);
                            itemSetupDAO.insertLedgerTable(ledgerRefer);
                            itemSetupDAO.insertViewLedgerTable(ledgerRefer, ledDetail.getDisplaySeq());
                        }
                    }
                } else {
                    ledgerControlImportInfo.setLedgerKindName(strNewTableName);
                    itemSetupDAO.insertLedgerTable(ledgerControlImportInfo);
                    // 表示項目テーブルの追加
                    itemSetupDAO.insertViewLedgerTable(ledgerControlImportInfo, ledgerControlImportInfo
                            .getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());
                }

            }

            ret = strNewTableName;

            // 表示可能な項目を取得します。（新規テーブルの情報）

            ArrayList<ItemSetupEVO> lstNewItemSetupEVO = getViewInfo(strNewTableName);

            // SimpleVOに追加します。
            ArrayList<ItemSetupMVO> lstNewItemSetupMVO = new ArrayList<ItemSetupMVO>();

            // ItemSetupEVOArrayLoop
            for (int i = 0; i < lstNewItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);

                lstNewItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
            }

            // ItemSetupManagerのsetItemSetupメソッドの実行
            isByPassGroupID = true;
            // The setup is read again after all inserts and stored once more, so structure and
            // display order cover the registered ledgers.
            setItemSetup(getSimpleVO(lstNewItemSetupMVO));

        } catch (Exception ex) {
            // Logs and rethrows the same exception.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }

        return ret;
    }

	private String addLedgerSoft(ArrayList<LedgerControlImportInfoEVO> al)throws Exception {
		// Works like addLedger, but entries flagged as group use their class name as keyword, stay
		// out of the keyword master and are appended as extra setup items; narrow conditions and
		// referenced ledgers are written once per ledger ID, and finally a copy-ledger record is
		// stored with the group ID.
		String ret = null;
		LedgerControlManager ledgerControlManager = (LedgerControlManager)AssetInstance.addAssetInstance(this, LedgerControlManager.class);
		MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

		try{
			LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();

			/********** 台帳マスタ情報の設定 **********/
			// 重複チェックしているので、先頭の台帳名だけを取得して比較
			LedgerControlImportInfoEVO firstledgerControlImportInfo = al.get(0);
			if(firstledgerControlImportInfo.isDupplicate()){

				// 同じ台帳が存在する場合は、台帳マスタから台帳種類を削除
				ledgerControlManager.deleteLedger(makeSimpleVO(firstledgerControlImportInfo.getLedgerKindName()));

				LedgerControlItemMVO ledgerControlItemMVO =new LedgerControlItemMVO();
				ledgerControlItemMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
				ledgerControlItemMVO.setKeyword(firstledgerControlImportInfo.getKeyword());
				ledgerControlItemMVO.setMatchFlg(firstledgerControlImportInfo.getMatchFlg()+"");

				// 同じ台帳が存在するので、NarrowConditionからも削除
				itemSetupDAO.deleteNarrowByLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());

				// 台帳マスタの台帳種類に同じ台帳名が有ったので、新規に登録しなおす
				ledgerControlMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
			}
			else{
				// 同じ台帳が存在しない場合、台帳種類は空とする
				ledgerControlMVO.setLedgerKindName("");

			}

			ledgerControlMVO.setLedgerDispName(firstledgerControlImportInfo.getLedgerName());

			ledgerControlMVO.setDescription(firstledgerControlImportInfo.getLedgerDesc());
			ledgerControlMVO.setAppMstKind(firstledgerControlImportInfo.getLedgerType());
			ledgerControlMVO.setNotManageXpMode(firstledgerControlImportInfo.getXpModeFlg().equals("0")); // 0の場合True/1の場合Falseに変換される

			// 台帳を作成
			VOList getVOList = ledgerControlManager.createLedger(ledgerControlMVO);


			/********** キーワードマスタ情報の設定 + item_setup **********/
			SequencedHashMap<String,LedgerControlImportInfoEVO> shmKeywordClassName = new SequencedHashMap<String,LedgerControlImportInfoEVO>();
			// Loop counters shared by every loop below.
			int i = 0, j = 0;

			getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_ledger_id")));

			String strNewTableName = getStringFromVOList(getVOList);
			LedgerControlImportInfoEVO ledgerControlImportInfo;
			LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO;
			// Both fields switch to the new ledger and group for getViewInfo and setItemSetup.
			this.group_id = firstledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0).getGroupID();
			this.ledgerKindName = strNewTableName;

			int iDispSeq = 0;

			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVOOne = new ArrayList<LedgerControlItemMVO>();
			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVOGroup = new ArrayList<LedgerControlItemMVO>();

			SequencedHashMap<String,LedgerControlImportInfoEVO> hmLedgerControlImportInfoEVO = new SequencedHashMap<String,LedgerControlImportInfoEVO>();
			for (i = 0; i < al.size(); i++) {
				// App names of the entry's details, kept with its keyword item.
				ArrayList<String> lstAppNameTemp = new ArrayList<String>();

				LedgerControlImportInfoEVO temp = al.get(i);

				for (j = 0; j < al.get(i).getLedgerControlDetailInfoEVOList().size(); j++) {
					ledgerControlDetailInfoEVO = al
							.get(i).getLedgerControlDetailInfoEVOList().get(j);

					iDispSeq++;
					// 表示順を台帳単位でバラバラの値ではなく台帳単位での一意の値とする
					ledgerControlDetailInfoEVO.setDisplaySeq(iDispSeq);

					// ログに登録のAPP名をセットする
					lstAppNameTemp.add(ledgerControlDetailInfoEVO.getAppName());
				}

				ledgerControlDetailInfoEVO = al
				.get(i).getLedgerControlDetailInfoEVOList().get(0);

				// 参照先台帳以外、またはフリー項目の場合のみ登録
				if(!ledgerControlDetailInfoEVO.IsReference() || al.get(i).isFreeItems()){
					LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
					ledgerControlItemMVO.setLedgerKindName(strNewTableName);
					ledgerControlItemMVO.setKeyword(al.get(i).getKeyword());
					ledgerControlItemMVO.setMatchFlg(al.get(i).getMatchFlg() + "");
					ledgerControlItemMVO.setLstAppName(lstAppNameTemp);

					// Non-group entries go into the keyword master. Group entries take the class
					// name as keyword, are indexed by it, and are used later only to build extra
					// setup items.
					if(!temp.getIsGroup()){
						// 第一キーワードをセットする（構成に一意のキーワードのみ）
						lstLedgerControlItemMVOOne.add(ledgerControlItemMVO);
					}
					else{
						// 所属構成が複数存在　第二キーワードをセット
						ledgerControlItemMVO.setKeyword(al.get(i).getClassName());
						hmLedgerControlImportInfoEVO.put(al.get(i).getClassName(), al.get(i));
						lstLedgerControlItemMVOGroup.add(ledgerControlItemMVO);
					}
				}

				// クラス名（台帳ログ名）がキーワード
				shmKeywordClassName.put(al.get(i).getKeyword(), al.get(i));
			}

			// キーワードマスタ登録
			ledgerControlManager.insertKeyword(getSimpleVO(lstLedgerControlItemMVOOne));

			// ログ項目設定用

			SequencedHashMap<String,String> shmKeywordLedgerID = new SequencedHashMap<String,String>();

			// 特定の台帳のlogdテーブルのIse_itemsetupデータを取得
			ArrayList<ItemSetupEVO> lstItemSetupEVO = getViewInfo(strNewTableName);

			ArrayList<ItemSetupMVO> lstItemSetupMVO = new ArrayList<ItemSetupMVO>();

			for(i = 0;i < lstItemSetupEVO.size();i++){
				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
				// Only entries with match flag 1 rename the item and give it their display flag
				// and order.
				if(shmKeywordClassName.get(itemSetupEVO.getClassification()) != null
				&& shmKeywordClassName.get(itemSetupEVO.getClassification()).getMatchFlg() == 1){
					LedgerControlImportInfoEVO ledgerImportInfo =
					shmKeywordClassName.get(itemSetupEVO.getClassification());
					if(ledgerImportInfo.getMatchFlg() != 0){
						itemSetupEVO.setClassification(ledgerImportInfo.getClassName());
					}
					itemSetupEVO.setIsDisp(ledgerImportInfo.getLedgerControlDetailInfoEVOList()
							.get(0).getDisplayFlg()==1?true:false);
					itemSetupEVO.setDisplaySequence(ledgerImportInfo.getLedgerControlDetailInfoEVOList()
							.get(0).getDisplaySeq());
				}
				else{
					iDispSeq++;
					// 表示順を台帳単位でバラバラの値ではなく台帳単位での一意の値とする
					itemSetupEVO.setDisplaySequence(iDispSeq);
				}
				lstItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

				shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
			}

			ItemSetupMVO itemSetupMVOTemp = null;
			LedgerControlItemMVO ledgerControlItemMVOTemp = null;
			LedgerControlImportInfoEVO LedgerControlImportInfoEVOTemp = null;

			// Each group entry becomes a new setup item without a ledger ID, so setLedgerStructure
			// assigns one and builds details from its app names.
			for (i = 0; i < lstLedgerControlItemMVOGroup.size(); i++) {
				ledgerControlItemMVOTemp = lstLedgerControlItemMVOGroup.get(i);
				LedgerControlImportInfoEVOTemp = hmLedgerControlImportInfoEVO.get(ledgerControlItemMVOTemp.getKeyword());

				itemSetupMVOTemp = new ItemSetupMVO();

				itemSetupMVOTemp.setAppNameList(ledgerControlItemMVOTemp.getLstAppName());
				itemSetupMVOTemp.setDetailKindName(LedgerControlImportInfoEVOTemp.getLedgerKindName());
				itemSetupMVOTemp.setClassification(LedgerControlImportInfoEVOTemp.getClassName());

				// グルーピング項目の場合
				if(itemSetupMVOTemp.getClassification() == null || itemSetupMVOTemp.getClassification().length() == 0){
					itemSetupMVOTemp.setClassification(
					shmKeywordClassName.get(ledgerControlItemMVOTemp.getKeyword()).getClassName());
				}

				// Display flag and order come from the group entry's first detail.
				itemSetupMVOTemp.setDispFlg(LedgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg()==1?true:false);
				itemSetupMVOTemp.setDispSequence(LedgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());

				lstItemSetupMVO.add(itemSetupMVOTemp);
			}

			setItemSetup(getSimpleVO(lstItemSetupMVO));

			// もう一度item_setupデータを取得
			lstItemSetupEVO = getViewInfo(strNewTableName);
			// The refreshed setup fills shmKeywordLedgerID with the ledger IDs just assigned by
			// setItemSetup.
			for(i = 0;i < lstItemSetupEVO.size();i++){

				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

				shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
			}

			// 歯抜け対応の為の保持
			SequencedHashMap<String,String> shmInputtedNarrow = new SequencedHashMap<String,String>();

			// shmInputtedNarrow holds ledger IDs already given conditions; later details with the
			// same ledger ID are skipped, so only the first one's conditions are kept.
			for(i = 0;i < al.size();i++){

				boolean isGroup = false;

				ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlDetailInfoEVO = al.get(i).getLedgerControlDetailInfoEVOList();

				isGroup = al.get(i).getIsGroup();

				for(j = 0;j < lstLedgerControlDetailInfoEVO.size();j++){
					ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO)lstLedgerControlDetailInfoEVO.get(j).getCopyThisVO();

					String strClassName = ledgerControlDetailInfoEVO.getClassName();


					if(strClassName == null || strClassName.length() == 0){
						// クラス名が無い場合はキーワードを使用
						strClassName = al.get(i).getKeyword();
					}

					// 参照先台帳の場合と自台帳で場合分け
					if(ledgerControlDetailInfoEVO.IsReference()){
						if(!shmInputtedNarrow.containsKey(ledgerControlDetailInfoEVO.getLedgerID()))
						{
							ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);
							itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
							shmInputtedNarrow.put(ledgerControlDetailInfoEVO.getLedgerID(), strNewTableName);
						}
					}
					else
					{
						if(!shmInputtedNarrow.containsKey(shmKeywordLedgerID.get(strClassName)))
						{
							ledgerControlDetailInfoEVO.setLedgerID(shmKeywordLedgerID.get(strClassName));
							ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

							// In group entries hidden details get no condition, and nothing is
							// inserted without a ledger ID; the ID is still marked as done.
							if((!isGroup || ledgerControlDetailInfoEVO.getDisplayFlg() != 0)
							&& ledgerControlDetailInfoEVO.getLedgerID() != null
							&& !ledgerControlDetailInfoEVO.getLedgerID().isEmpty()){
								itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
							}

							shmInputtedNarrow.put(shmKeywordLedgerID.get(strClassName), strNewTableName);
						}
					}
				}
			}

			// 絞込条件をＬＥＤＧＥＲテーブルに登録、情報ビュー表へ登録
			SequencedHashMap<String,String> shmImportedReference = new SequencedHashMap<String,String>();

			// shmImportedReference holds ledger IDs already registered in the ledger and
			// view-ledger tables, so each referenced ledger is added once.
			for(i = 0;i < al.size();i++){
				ledgerControlImportInfo = al.get(i);

				// Entries with a ledger ID and match flag 1 are registered whole, and only when
				// their first detail is a reference.
				if(al.get(i).getLedgerID() != null && al.get(i).getLedgerID().length() > 0 // ILCコード入力されている時
				&& al.get(i).getMatchFlg() == 1){ // キーワード紐づいている時

					ledgerControlImportInfo.setLedgerKindName(strNewTableName);

					if(ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0).IsReference()){

						if(!shmImportedReference.containsKey(ledgerControlImportInfo.getLedgerID())){
							itemSetupDAO.insertLedgerTable(ledgerControlImportInfo);

							itemSetupDAO.insertViewLedgerTable(
									ledgerControlImportInfo, ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());

							shmImportedReference.put(ledgerControlImportInfo.getLedgerID(), ledgerControlImportInfo.getLedgerKindName());
						}
					}
				}
				else{
					// Other entries register each reference detail separately, using that detail's
					// ledger ID.
					for(j = 0;j < ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().size();j++){
						LedgerControlImportDetailInfoEVO ledDetail = ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(j);

						if(ledDetail.IsReference()){
							LedgerControlImportInfoEVO ledgerRefer = new LedgerControlImportInfoEVO();
							ledgerRefer.setLedgerKindName(strNewTableName);
							ledgerRefer.setLedgerID(ledDetail.getLedgerID());
							ledgerRefer.addLedgerControlDetailInfoEVO(ledDetail);

							if(!shmImportedReference.containsKey(ledgerRefer.getLedgerID())){
								itemSetupDAO.insertLedgerTable(ledgerRefer);

								itemSetupDAO.insertViewLedgerTable(
										ledgerRefer, ledDetail.getDisplaySeq());

								shmImportedReference.put(ledgerRefer.getLedgerID(), ledgerRefer.getLedgerKindName());
							}
						}
					}
				}
			}

			ret = strNewTableName;

			ArrayList<ItemSetupEVO> lstNewItemSetupEVO = getViewInfo(strNewTableName);

			ArrayList<ItemSetupMVO> lstNewItemSetupMVO = new ArrayList<ItemSetupMVO>();

			for(i = 0;i < lstNewItemSetupEVO.size();i++){
				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);

				lstNewItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
			}

			// グループIDのチェックを省略して登録する
			isByPassGroupID = true;
			setItemSetup(getSimpleVO(lstNewItemSetupMVO));

			/********** コピーログ登録 **********/
			ledgerControlMVO.setLedgerKindName(strNewTableName);

			// グループIDを持っておく
			ledgerControlMVO.setGroupId(this.group_id);
			// After the setup is stored, the copy record is saved with the new kind and the group
			// ID.
			ledgerControlManager.setCopyLedgerForXpMode(ledgerControlMVO);

			return ret;
		}
		catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * Creates the next custom ledger of the group, builds one setup item and one narrow-condition
	 * row per imported detail, then stores the setup through setItemSetupForCustom and returns the
	 * custom ledger's index.
	 */
	private int addCustomLedger(ArrayList<LedgerControlImportInfoEVO> lstLedgerControlImportInfo) throws Exception {

		CustomLedgerManager customLedgerManager = (CustomLedgerManager)AssetInstance.addAssetInstance(this, CustomLedgerManager.class);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);

		try {
			VOList getVOList;
			new TableInfoEVO();
			// The group comes from the first detail of the first entry.
			String strGroupID = lstLedgerControlImportInfo.get(0).getLedgerControlDetailInfoEVOList().get(0).getGroupID();
			SimpleVO simpleVO = super.getSimpleVO(strGroupID);

			// The first object returned gives the index and kind name of the next custom ledger.
			getVOList = customLedgerManager.getNextCustomLedgerByGroupID(simpleVO);
			CustomLedgerMVO getMVO = (CustomLedgerMVO)getVOList.getObject(0);

			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();
            customLedgerMVO.setGroupID(strGroupID);
            customLedgerMVO.setIndex(getMVO.getIndex());
            customLedgerMVO.setLedgerKindName(getMVO.getLedgerKindName());
            customLedgerMVO.setCustomName(lstLedgerControlImportInfo.get(0).getLedgerName());
            customLedgerMVO.setDescription(lstLedgerControlImportInfo.get(0).getLedgerDesc());

            customLedgerManager.insertCustomLedgerMVO(customLedgerMVO);

            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(getMVO.getLedgerKindName());
			itemSetupInitMVO.setGroupID(strGroupID);

	            LedgerControlImportDetailInfoEVO ledgerImportDetail;
	            ArrayList<ItemSetupMVO> lstMVO = new ArrayList<ItemSetupMVO>();
            	ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetail = null;

            	ArrayList<String> lstAppName  = null;


	            for (int i = 0; i < lstLedgerControlImportInfo.size(); i++) {

	            	lstLedgerImportDetail = lstLedgerControlImportInfo.get(i).getLedgerControlDetailInfoEVOList();

	            	lstAppName = new ArrayList<String>();

		            for (int j = 0; j < lstLedgerImportDetail.size(); j++) {
		            	// Copied so setting the custom kind below does not change the import list.
		            	ledgerImportDetail = (LedgerControlImportDetailInfoEVO)lstLedgerImportDetail.get(j).getCopyThisVO();
		                ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
		                // Items are marked new and copied, shown, and named by class name or, when
		                // that is empty, by the entry keyword.
		                itemSetupEVO.setIsNew(true);
		                itemSetupEVO.setIsCopy(true);
		                itemSetupEVO.setLedgerId(ledgerImportDetail.getLedgerID());
		                itemSetupEVO.setIsDisp(true);

		                lstAppName.add(ledgerImportDetail.getAppName());

		                if(null != ledgerImportDetail.getClassName() && 0 != ledgerImportDetail.getClassName().length()){
		                	itemSetupEVO.setClassification(ledgerImportDetail.getClassName());
		                }else{
		                	itemSetupEVO.setClassification(lstLedgerControlImportInfo.get(i).getKeyword());
		                }


		                // The item keeps the detail's own kind; only the condition row below is
		                // stored under the custom kind.
		                itemSetupEVO.setLedgerKindName(ledgerImportDetail.getLedgerKindName());
		                lstMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

		                ledgerImportDetail.setLedgerKindName(getMVO.getLedgerKindName());

		                itemSetupDAO.insertNarrowCondition(ledgerImportDetail);
		            }
	            }

			    simpleVO = super.getSimpleVO(lstMVO);

			    // Fields switch to the custom ledger before its index is looked up and the setup
			    // is stored.
			    group_id = itemSetupInitMVO.getGroupID();

			    ledgerKindName = itemSetupInitMVO.getLedgerKind();

	            int iCustomLedgerIndex = 0;
				VOList lstCustomVO = customLedgerManager.getListCustomLedgerMVO(getSimpleVO(group_id));

	            // Scans the group's custom ledgers for the new kind; the index stays 0 when none
	            // matches.
	            for (int i = 0; i < lstCustomVO.size(); i++) {

	                CustomLedgerMVO tmpCustomLedgerMVO = (CustomLedgerMVO)lstCustomVO.getObject(i);

	                if (ledgerKindName.equals(tmpCustomLedgerMVO.getLedgerKindName())) {
	                    iCustomLedgerIndex = tmpCustomLedgerMVO.getIndex();
	                }
	            }
	            int ret = iCustomLedgerIndex;
	            // The index is computed before the setup is stored, and returned afterwards.
	            setItemSetupForCustom(simpleVO);

	            return ret;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}


	}

	
	public VOList checkExistLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);


		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			String strLedgerDisplayName = simpleVO.getString();
			voList = itemSetupDAO.getLedgerKindName(strLedgerDisplayName);
			return voList;
		}catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * Reads the setup of the current group_id and ledgerKindName fields, so callers set those
	 * first; each item is converted to an EVO.
	 */
	private ArrayList<ItemSetupEVO> getViewInfo(String p_strTableName) throws Exception {

		ArrayList<ItemSetupEVO> getList = null;


		try {
            VOList getVOList;


			getVOList = getItemSetup();

			ArrayList<ItemSetupMVO> lstMVO = (ArrayList<ItemSetupMVO>) getListFromVOList(getVOList);

			getList = new ArrayList<ItemSetupEVO>();

			for (int i = 0; i < lstMVO.size(); i++) {
				ItemSetupMVO itemSetupMVO = lstMVO.get(i);
				getList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
			}

			return getList;
		}catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	public VOList getCustomLedgerCount() throws QueryRunnerException {
		VOList voList = new VOList(1);



		    try {
				CustomLedgerDAO customLedgerDAO = (CustomLedgerDAO)AssetInstance.addAssetInstance(this, CustomLedgerDAO.class);

					int ret = customLedgerDAO.getCustomLedgerCount();

					voList.addObject(makeSimpleVO(ret));
				return voList;

			} catch (QueryRunnerException ex) {
				throw ex;
			}
	}

	public VOList getDispFlag(SimpleVO simpleVO) throws QueryRunnerException {
		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
			listItemSetupMVO =itemSetupDAO.getDispFlag(simpleVO.getString());

		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return listItemSetupMVO;
	}
	public VOList getLedgerKindNameFromKeyword(SimpleVO simpleVO)
			throws QueryRunnerException {
		VOList lstLedgerKindName = new VOList(0);
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			lstLedgerKindName.addObject(getSimpleVO(itemSetupDAO.getLedgerKindNameFromKeyword(simpleVO.getString())));
		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return lstLedgerKindName;
	}

	/**
	 * Wraps the VOList in a SimpleVO and reads its list back out.
	 */
	protected List getListFromVOList(VOList p_list) {
		return getListFromSimpleVO(getSimpleVO(p_list));
	}
	/**
	 * Deletes the ledger's narrow conditions in the given kind and group and, only if any existed,
	 * drops the view of that group and kind.
	 */
	public void deleteNarrowConditionByLedgerId(
			String strLedgerId,
			String strLedgerKindName,
			String strGroupId) throws QueryRunnerException {

		ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
		ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this,ViewManager.class);
		ORMappingControl control = null;
		ViewKeyMVO viewKey = new ViewKeyMVO();
		try {
			control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
			control.addCondition("ledger_id",strLedgerId);
			control.addCondition("ledger_kind_name", strLedgerKindName);
			control.addCondition("group_id", strGroupId);
			control.addCondition("condition_no", "2");
			control.addCondition("condition_no", "1");
			if (!mappingManager.select(control).isEmpty()){
				mappingManager.delete(control);
				viewKey.setGroupId(strGroupId);
				viewKey.setLedgerKindName(strLedgerKindName);
				viewManager.dropViewByGroupIDAndLedgerKindName(viewKey);
			}
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Runs the filter cleanup once for the byte decode type and once for the numeric one, reusing
	 * the same MVO with its ledger IDs and type replaced.
	 */
	public void truncateFilterItem() throws QueryRunnerException {
		DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);

		ArrayList<String> lstLedgerId = (ArrayList<String>)itemSetupDAO.getLedgerIdItem(StaticFinal.DECODE_TYPE_BYTE_NUMBER).getList();
		decodeItemMVO.setLedgerID(lstLedgerId);
		decodeItemMVO.setDecodeType(StaticFinal.DECODE_TYPE_BYTE_NUMBER);
		truncateDecodeFilterItem(decodeItemMVO);

		lstLedgerId = (ArrayList<String>)itemSetupDAO.getLedgerIdItem(StaticFinal.DECODE_TYPE_NUMERIC_NUMBER).getList();
		decodeItemMVO.setLedgerID(lstLedgerId);
		decodeItemMVO.setDecodeType(StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);
		truncateDecodeFilterItem(decodeItemMVO);
	}

	public void truncateDecodeFilterItem(DecodeItemMVO decodeItemMVO) throws QueryRunnerException {

		List<String> lstLedgerId = decodeItemMVO.getLedgerID();
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		// An empty ID list skips the DAO call; each returned row supplies its values under the
		// keys "LedgerId", "LedgerKindName" and "GroupId".
		if (lstLedgerId.size() > 0) {
			VOList vo = itemSetupDAO.getLedgerInfo(lstLedgerId);
			for (int i = 0; i < vo.size(); i++) {
				SimpleVO simpleVo = (SimpleVO)vo.getObject(i);
				SequencedHashMap<String,String> shm = (SequencedHashMap<String,String>)simpleVo.getSequencedHashMap();

				deleteNarrowConditionByLedgerId(shm.get("LedgerId"), shm.get("LedgerKindName"), shm.get("GroupId"));

			}
		}
	}

	public VOList getItemName(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		// The DAO result is wrapped as one SimpleVO.
		voList.addObject(getSimpleVO(itemSetupDAO.getItemNameFromKeyword(simpleVO.getString())));

		return voList;
	}

	public VOList checkConvert(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		boolean result = itemSetupDAO.checkConvert(simpleVO.getString());
		voList.addObject(getSimpleVO(result));
		return voList;
	}


	/**
	 * Network-device counterpart of getItemSetup: conditions are keyed by item ID, and the item
	 * row's decode type ("0" distinction, "2" unit, "1" numeric) decides how they are read.
	 * Returns null when there are no items.
	 */
	public VOList getItemSetupNetworkDevice() throws QueryRunnerException {
		VOList listSimpleVO = null;
		ArrayList<ItemSetupMVO> returnList = new ArrayList<ItemSetupMVO>();
		ItemSetupMVO itemVO = null;
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			ORMappingControl control = null;
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerKindName(ledgerKindName);
			ledgerDetailMVO.setGroupID(group_id);


			VOList listLedgerItemMVO = itemSetupDAO.getNetworkDeviceItem(ledgerDetailMVO);
			if (!listLedgerItemMVO.isEmpty()){
				while(listLedgerItemMVO.hasNext()){
					LedgerItemMVO ledgerItemMVO = (LedgerItemMVO)listLedgerItemMVO.next();
					control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
					control.addCondition("item_id", ledgerItemMVO.getLedgerID());
					control.addCondition("condition_no", "1");
					control.addCondition("condition_no", "2");
					VOList listCondition = mappingManager.select(control);
					ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();
					if (!listCondition.isEmpty()){
						TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO = (TrnNetworkDeviceNarrowItemMappingVO)listCondition.getObject(0);
						extractInfoDetailEVO.setValue1(trnNetworkDeviceNarrowItemMappingVO.getConditionValue());
						extractInfoDetailEVO.setCondition1(trnNetworkDeviceNarrowItemMappingVO.getConditionCompare());
						control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
						control.addCondition("item_id", ledgerItemMVO.getLedgerID());
						VOList listItem = mappingManager.select(control);
						// Stays empty when the item row is missing, so neither distinction, unit
						// nor numeric flag is set.
						String decodeType = "";
						if (!listItem.isEmpty()){
							TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
							decodeType = trnNetworkDeviceItemTableMappingVO.getDecodeType();
						}
						if ("0".equals(decodeType)){
							extractInfoDetailEVO.setDistinction1(trnNetworkDeviceNarrowItemMappingVO.getConditionDistinction());
						}else if ("2".equals(decodeType)){
							extractInfoDetailEVO.setUnit1(trnNetworkDeviceNarrowItemMappingVO.getConditionUnit());
						}else if ("1".equals(decodeType)){
							extractInfoDetailEVO.setIsNumber(true);
						}
						if (listCondition.size() ==2){
							TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO2 = (TrnNetworkDeviceNarrowItemMappingVO)listCondition.getObject(1);
							extractInfoDetailEVO.setValue2(trnNetworkDeviceNarrowItemMappingVO2.getConditionValue());
							extractInfoDetailEVO.setCondition2(trnNetworkDeviceNarrowItemMappingVO2.getConditionCompare());
							extractInfoDetailEVO.setBoolean(trnNetworkDeviceNarrowItemMappingVO2.getConditionConnect());
							if ("0".equals(decodeType)){
								extractInfoDetailEVO.setDistinction2(trnNetworkDeviceNarrowItemMappingVO2.getConditionDistinction());
							}else if ("2".equals(decodeType)){
								extractInfoDetailEVO.setUnit2(trnNetworkDeviceNarrowItemMappingVO2.getConditionUnit());
							}else if ("1".equals(decodeType)){
								extractInfoDetailEVO.setIsNumber(true);
							}
						}
					}
					itemVO = new ItemSetupMVO();
					itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
					String itemId = ledgerItemMVO.getLedgerID();
					List<String> lstAppName =
						getListFromSimpleVO(getAppNameNetworkDeviceList(itemId));
					itemVO.setAppNameList(lstAppName);

					String classification = ledgerItemMVO.getClassificationName();
					int dispSequence      = ledgerItemMVO.getDispSequence();
					boolean dispFlg = true;
					if (ledgerItemMVO.getDispFlg() != null) {
						if ("0".equals(ledgerItemMVO.getDispFlg())) {
							dispFlg = false;
						}
					}
					String detailKindName = ledgerItemMVO.getDetailKindName();
					String viewKindName = ledgerItemMVO.getLedgerKindName();
					itemVO.setLedgerId(itemId);
					itemVO.setClassification(classification);
					itemVO.setDispSequence(dispSequence);
					itemVO.setDispFlg(dispFlg);
					itemVO.setDetailKindName(detailKindName);
					// Copy flag follows the same rule as getItemSetup.
					if(detailKindName.equals(viewKindName)){
						itemVO.setCopyFlg(false);
					}else{
						itemVO.setCopyFlg(true);
					}
					returnList.add(itemVO);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		return listSimpleVO;
	}

	/**
	 * ネットワーク機器のアプリ名リストを取得する。<br>
	 * @param itemId アプリ名リストを参照するID
	 * @return アプリ名リストのリスト
	 */
	public VOList getAppNameNetworkDeviceList(String itemId) throws QueryRunnerException {
		
		// Copies the app names for the item ID into a new list; none gives an empty VOList.
		VOList	listSimpleVO	= new VOList(0);
		
		try {
			
			ArrayList<String> returnList = new ArrayList<String>();

			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			
			VOList list = itemSetupDAO.getAppNameNetworkDeviceList(itemId);
			
			//該当項目のアプリ名リストを取得
			List<String> listNetworkDeviceDispName = getListFromSimpleVO(list);

			if(!listNetworkDeviceDispName.isEmpty()){
				for(int i=0;i<listNetworkDeviceDispName.size();i++){
					//項目名リスト
					returnList.add(listNetworkDeviceDispName.get(i));
				}
				//項目名リストをListSimpleVOに格納
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
				return listSimpleVO;
			}
			else{
				return listSimpleVO;
			}
		}catch(final QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ネットワーク機器項目テーブルより、削除不可フィールドの項目IDを取得する。<br>
	 * 
	 * @return 削除不可項目IDリストを格納したVOList
	 * 
	 * @see	TrnNetworkDeviceItemTableMappingVO
	 * @see	VOList
	 * */
	
	public VOList getNotDeleteFieldNetworkDevice() throws QueryRunnerException {

		// Collects item IDs whose deletable flag is "0"; the list is returned wrapped even when
		// empty.
		VOList			listSimpleVO	= new VOList(0);
		//削除不可フィールド配列
		ArrayList<String> lstNotDelete	= new ArrayList<String>();

		try{
			ORMappingManager	mappingManager	= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl	control	= new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
			
			//item_idのみをexpressionに追加
			control.addExpresion("item_id");

			control.addCondition("deletable_flg", "0");

			VOList	listVO	= mappingManager.select(control);

			if(!listVO.isEmpty()) {
				for(int i=0; i < listVO.size(); i++){
					TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO  = (TrnNetworkDeviceItemTableMappingVO)listVO.getObject(i);
					
					//削除不可IDリストにtrnNetworkDeviceItemTableMappingVOのitemIdを格納
					lstNotDelete.add(trnNetworkDeviceItemTableMappingVO.getItemId());
				}
			}
			
			listSimpleVO = makeVOList(makeSimpleVO(lstNotDelete));
			
			return listSimpleVO;

		} catch(final QueryRunnerException qe){
			throw qe;
		}
		catch(ORMappingException oe){
			throw new QueryRunnerException(oe);
		}
	
	}

	/**
	 * DBよりネットワーク機器の絞込み条件をすべて削除する。<br>
	 * 
	 * @return なし
	 * 
	 * @see	ORMappingManager
	 * @see	TrnNetworkDeviceNarrowItemMappingVO
	 * */
	
	public void deleteNarrowConditionNetworkDevice() throws QueryRunnerException {
		// No condition is added to the control, and the same control is used for both the select
		// and the delete.
		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			//すべての絞込み条件をネットワーク機器絞込み条件Mappingから取得
			ORMappingControl	control	= new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
			
			if(!mappingManager.select(control).isEmpty()){
				mappingManager.delete(control);
			}
			
		}
		catch(QueryRunnerException qe) { 
			throw qe;
		}
		catch(ORMappingException oe) { 
			throw new QueryRunnerException(oe);
		}
	
	}
	
	/**
	 * SimpleVOより取得した各ItemSetupMVOを基に、ネットワーク機器構成設定をセットする。<br>
	 * 
	 * @param p_simpleVO ItemSetupMVOを格納したSimpleVO
	 * 
	 * @return なし
	 * 
	 * @see	ViewManager
	 * @see	ItemSetupMVO
	 * @see	setItemStructureNetworkDevice
	 * @see	setNarrowConditionNetworkDevice
	 * @see	setDispSequnceNetworkDevice
	 * */

	public void setItemSetupNetworkDevice(final SimpleVO p_simpleVO) throws QueryRunnerException {

		// An empty list returns at once. The structure is only changed for the all-groups ID;
		// conditions and display order are written for any group, then the matching views are
		// dropped.
		try {
			
			ViewManager viewManager	= (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);

			if(list.size() == 0){
				return;
			}
			
			//グループＩＤが全グループの場合、項目設定Mappingの追加、更新、削除
			if("g0000000000".equals(group_id))
			{
				setItemStructureNetworkDevice(list);
			}

			setNarrowConditionNetworkDevice(list);
			setDispSequnceNetworkDevice(list);
			
			//グループＩＤが全グループの場合は台帳種別のビューを、それ以外はグループと台帳種別のビューを削除
			if("g0000000000".equals(group_id))
			{
				viewManager.dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
			}
			else
			{
				ViewKeyMVO keyMVO = new ViewKeyMVO();
				keyMVO.setGroupId(group_id);
				keyMVO.setLedgerKindName(ledgerKindName);
				viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);
			}
		}
		catch(QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * ItemSetupMVOの内容を基に、読み込んだデータから項目設定Mappingの追加・更新・削除をおこなう。<br>
	 * 
	 * @param itemSetupList ItemSetupMVOのリスト
	 * 
	 * @return なし
	 * 
	 * @see	DBManager
	 * @see	ViewManager
	 * @see	ORMappingManager
	 * @see	MaxIndexManager
	 * @see	TrnNetworkDeviceItemTableMappingVO
	 * @see	MstGroupInfoMappingVO
	 * @see	DBDetailMVO
	 * @see	TrnNetworkDeviceItemOrderMappingVO
	 * @see	SetMaxKeyValueMVO
	 * @see	VOList
	 * @see	ItemSetupMVO
	 * */

	public void setItemStructureNetworkDevice(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		// Adds, updates or removes network-device items: new items get an ID, an item row, a table
		// column and an order row in every group; listed items are updated; stored items missing
		// from the list lose their order rows, column and item row.
		try {

			ORMappingManager				mappingManager	= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			MaxIndexManager					indexManager	= (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			DBManager						dbManager		= (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			ViewManager						viewManager		= (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			ORMappingControl				control			=  null;

			//すべてのグループＩＤをグループテーブルMappingから取得
			control = new ORMappingControl(new MstGroupInfoMappingVO());
			// Every group in the group master is read so each new item gets an order row per
			// group.
			VOList					groupVOlist			= mappingManager.select(control);
			MstGroupInfoMappingVO		mstGroupInfoMappingVO	= null;
			List<String>			lstGroupId			= new ArrayList<String>();

			if(!groupVOlist.isEmpty()){
				for(int i=0; i < groupVOlist.size() ;i++){
					mstGroupInfoMappingVO	= (MstGroupInfoMappingVO)groupVOlist.getObject(i);
					lstGroupId.add(mstGroupInfoMappingVO.getGroup_id());
				}
			}

			// Stored item IDs before the change; IDs still in it after the loop are deleted at the
			// end.
			List<ItemSetupMVO> lstBeforeItemSetupMVO = getListFromSimpleVO(getItemSetupNetworkDevice());
			List<String> lstBeforeItemId = new ArrayList<String>(lstBeforeItemSetupMVO.size());
			for(ItemSetupMVO setupMVO:lstBeforeItemSetupMVO)
			{
				lstBeforeItemId.add(setupMVO.getLedgerId());
			}

			String itemId = null;
			String dispName = null;
			boolean dispFlg = false;

			List<String> appNameList = null;
			String appName = null;
			for(ItemSetupMVO itemSetupMVO:itemSetupList)
			{
				itemId = itemSetupMVO.getLedgerId();
				dispName = itemSetupMVO.getClassification();
				dispFlg = itemSetupMVO.getDispFlg();

				// A missing ID marks a new item. The view is dropped first, and the ID is the
				// max_network_add_id value, written back through setMaxkeyValue.
				if(itemId == null || "".equals(itemId))	//新規
				{
					//ビューを削除
					viewManager.dropViewNetworkDevice();

					//max_network_add_idから業務明細テーブルIDを取得
					String maxNetworkAddId = getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_network_add_id")));


					//max_network_add_idの値を更新
					indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_network_add_id",maxNetworkAddId));

					appNameList	= itemSetupMVO.getAppNameList();
					appName = null;
					// Only the first app name is used to look up the search OID by display name.
					if(appNameList != null && !appNameList.isEmpty()){
						appName = appNameList.get(0);
					}

					//アプリ名からoidを取得
					control = new ORMappingControl(new TrnNetworkDeviceSearchItemMappingVO());

					//oidを取得する
					control.addExpresion("oid");

					control.addCondition("disp_name", appName);

					VOList list = mappingManager.select(control);
					TrnNetworkDeviceSearchItemMappingVO	trnNetworkDeviceSearchItemMappingVO	= new TrnNetworkDeviceSearchItemMappingVO();

					if(!list.isEmpty()) {
						trnNetworkDeviceSearchItemMappingVO	= (TrnNetworkDeviceSearchItemMappingVO)list.getObject(0);
					}

					String oId	= trnNetworkDeviceSearchItemMappingVO.getOid();

					TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO = new TrnNetworkDeviceItemTableMappingVO();

					trnNetworkDeviceItemTableMappingVO.setItemId(maxNetworkAddId);
					trnNetworkDeviceItemTableMappingVO.setDispName(dispName);
					// New items start with decode type "0" and deletable flag "1".
					trnNetworkDeviceItemTableMappingVO.setDecodeType("0");
					if(dispFlg)
					{
						trnNetworkDeviceItemTableMappingVO.setDispFlg("1");
					}
					else
					{
						trnNetworkDeviceItemTableMappingVO.setDispFlg("0");
					}
					trnNetworkDeviceItemTableMappingVO.setSearchOid_(oId);

					trnNetworkDeviceItemTableMappingVO.setDeletableFlg("1");

					//項目追加Mappingに追加
					mappingManager.insert(new ORMappingControl(trnNetworkDeviceItemTableMappingVO));

					//業務テーブルにカラムを追加
					List<String> listCol = new ArrayList<String>(1);
					listCol.add(maxNetworkAddId);

					DBDetailMVO detailMVO = new DBDetailMVO();
					detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
					detailMVO.setTableName(ledgerKindName);
					detailMVO.setColumnName(listCol);

					dbManager.addColumnToTable(detailMVO);

					TrnNetworkDeviceItemOrderMappingVO trnNetworkDeviceItemOrderMappingVO = null;

					//すべてのグループ用の表示順Mappingを追加
					for(String groupId:lstGroupId)
					{
						//trnNetworkDeviceItemOrderMappingVOにグループIDと
						//新規アイテムIDをセットして格納
						trnNetworkDeviceItemOrderMappingVO = new TrnNetworkDeviceItemOrderMappingVO();
						trnNetworkDeviceItemOrderMappingVO.setGroupId(groupId);
						trnNetworkDeviceItemOrderMappingVO.setItemId(maxNetworkAddId);
						// Order rows start at "0"; setDispSequnceNetworkDevice then sets the value
						// for the current group.
						trnNetworkDeviceItemOrderMappingVO.setDispSequence("0");

						//表示順対応付きMappingに追加
						mappingManager.insert(new ORMappingControl(trnNetworkDeviceItemOrderMappingVO));
					}
					// The new ID is written back to the item so later setters use it; the local
					// itemId stays empty, so the update branch below is skipped for this item.
					itemSetupMVO.setLedgerId(maxNetworkAddId);
				}

				if(itemId != null && !("".equals(itemId)) )//更新
				{
					if(itemId == null && "".equals(itemId))
					{
						continue;
					}

					// Removing listed IDs leaves only stored items that are no longer listed.
					lstBeforeItemId.remove(itemId);

					//更新したい項目のレコードを取得
					control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
					control.addCondition("item_id", itemId);

					VOList list = mappingManager.select(control);
					TrnNetworkDeviceItemTableMappingVO	trnNetworkDeviceItemTableMappingVO  = null;

					if(!list.isEmpty()){
						trnNetworkDeviceItemTableMappingVO  = (TrnNetworkDeviceItemTableMappingVO)list.getObject(0);
						//表示名を更新
						trnNetworkDeviceItemTableMappingVO.setDispName(dispName);
						//表示フラグを更新
						if(dispFlg)
						{
							trnNetworkDeviceItemTableMappingVO.setDispFlg("1");
						}
						else
						{
							trnNetworkDeviceItemTableMappingVO.setDispFlg("0");
						}

						appNameList	= itemSetupMVO.getAppNameList();
						String appEntryName = null;
						if(appNameList != null && !appNameList.isEmpty()){
							appEntryName = appNameList.get(0);
						}

						// The search OID is only changed when an app name is given.
						if(appEntryName!=null)
						{
							//アプリ名からoidを取得
							control = new ORMappingControl(new TrnNetworkDeviceSearchItemMappingVO());

							//oidを取得
							control.addExpresion("oid");

							control.addCondition("disp_name", appEntryName);

							VOList list1 = mappingManager.select(control);
							TrnNetworkDeviceSearchItemMappingVO	trnNetworkDeviceSearchItemMappingVO	= new TrnNetworkDeviceSearchItemMappingVO();

							if(!list1.isEmpty()) {
								trnNetworkDeviceSearchItemMappingVO	= (TrnNetworkDeviceSearchItemMappingVO)list1.getObject(0);
							}

							String oId	= trnNetworkDeviceSearchItemMappingVO.getOid();
							//該当ネットワーク機器項目テーブルのoidを更新する
							trnNetworkDeviceItemTableMappingVO.setSearchOid_(oId);

						}

						control = new ORMappingControl(trnNetworkDeviceItemTableMappingVO);
						control.addCondition("item_id", itemId);
						mappingManager.update(control);
					}
				}

			}

			List<String> listCol			= null;
			DBDetailMVO detailMVO			= null;
			// Each removed item loses its order rows in all groups, its column in the kind's
			// table, then its item row.
			for(int i = 0; i < lstBeforeItemId.size(); i++)
			{
				//項目表示順Mappingからアイテムリストの各アイテムＩＤをが含んでいるレコードを削除
				control = new ORMappingControl(new TrnNetworkDeviceItemOrderMappingVO());
				control.addCondition("item_id", lstBeforeItemId.get(i));
				mappingManager.delete(control);

				//業務明細テーブルのカラムを削除
				listCol = new ArrayList<String>(1);
				listCol.add(lstBeforeItemId.get(i));

				detailMVO = new DBDetailMVO();
				detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
				detailMVO.setTableName(ledgerKindName);
				detailMVO.setColumnName(listCol);

				dbManager.dropColumnInTable(detailMVO);

				//項目追加Mappingから各アイテムＩＤが含まれるレコードを削除
				control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
				control.addCondition("item_id", lstBeforeItemId.get(i));
				mappingManager.delete(control);
			}
		}
		catch(QueryRunnerException ex){
			throw ex;
		}
		catch(ORMappingException ex){
			throw new QueryRunnerException(ex);
		}
	}
	
	/**
	 * ItemSetupMVOの内容を基に、読み込んだデータから絞込み設定Mappingの追加・更新・削除をおこなう。<br>
	 * 
	 * @param itemSetupList ItemSetupMVOのリスト
	 * 
	 * @return なし
	 * 
	 * @see	ORMappingManager
	 * @see	TrnNetworkDeviceNarrowItemMappingVO
	 * @see	ExtractInfoDetailEVO
	 * @see	ItemSetupMVO
	 * */
	
	public void setNarrowConditionNetworkDevice(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {
		// Network-device counterpart of setNarrowCondition, keyed by item ID and condition number
		// only, with no value type stored; new items are skipped and items without a condition
		// object have their rows deleted.
		try {
		
			ORMappingManager				mappingManager			= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl				control					= null;
			ExtractInfoDetailEVO			extractInfoDetailEVO	= null;
	
			//リストの絞込み設定をMappingVOリストから取得
			for(ItemSetupMVO itemSetupMVO:itemSetupList)
			{
				extractInfoDetailEVO = itemSetupMVO.getExtractInfoDetailEVO();
				
				if(!itemSetupMVO.getIsNew()){		//MappingVOリストの要素が新規データじゃないとき

					if(extractInfoDetailEVO != null){
						String strValue1 = extractInfoDetailEVO.getValue1();
						String strValue2 = extractInfoDetailEVO.getValue2();
						
						//条件番号1の条件値と比較条件がともに空文字の場合は、更新処理へ進まない
						if(!strValue1.equals("") || !"".equals(extractInfoDetailEVO.getCondition1())){
							String itemId = itemSetupMVO.getLedgerId();
							TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO = new TrnNetworkDeviceNarrowItemMappingVO();
		
							trnNetworkDeviceNarrowItemMappingVO.setItemId(itemId);
							trnNetworkDeviceNarrowItemMappingVO.setConditionNo(1);
							trnNetworkDeviceNarrowItemMappingVO.setConditionValue(strValue1);
							trnNetworkDeviceNarrowItemMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition1());
							String strUnit1 = extractInfoDetailEVO.getUnit1();
							
							// An empty unit stores the distinction flag, otherwise the unit.
							if(strUnit1.equals("")){
								trnNetworkDeviceNarrowItemMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction1());
							}
							else{
								trnNetworkDeviceNarrowItemMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit1());			
							}
							
							control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
							control.addCondition("item_id", itemId);
							control.addCondition("condition_no", "1");
		
							if(mappingManager.select(control).isEmpty()){
								//該当項目のレコードが存在しないとき
								mappingManager.insert(new ORMappingControl(trnNetworkDeviceNarrowItemMappingVO));					
							}
							else{
								//該当項目のレコードが存在するとき更新する
								control = new ORMappingControl(trnNetworkDeviceNarrowItemMappingVO);
								control.addCondition("item_id", itemId);
								control.addCondition("condition_no", "1");
			
								mappingManager.update(control);
							}
						}
						
						//条件番号2の条件値が空文字（　それに「外部選択条件」コンボボックスが未選択）のときは更新処理へは進まない
						if(strValue2.equals("") && "".equals(extractInfoDetailEVO.getCondition2())){
							continue;
						}
						
						String itemId = itemSetupMVO.getLedgerId();
						TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO = new TrnNetworkDeviceNarrowItemMappingVO();

						trnNetworkDeviceNarrowItemMappingVO.setItemId(itemId);
						trnNetworkDeviceNarrowItemMappingVO.setConditionNo(2);
						trnNetworkDeviceNarrowItemMappingVO.setConditionValue(strValue2);
						trnNetworkDeviceNarrowItemMappingVO.setConditionConnect(extractInfoDetailEVO.getBoolean());
						trnNetworkDeviceNarrowItemMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition2());
						String strUnit2 = extractInfoDetailEVO.getUnit2();	

						//単位のリストの2番目が空白のときは比較コンボボックスの値、そうじゃないとき単位リストの2番目の値をMappingVOに格納
						if(strUnit2.equals("")){
							trnNetworkDeviceNarrowItemMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction2());						
						}
						else{
							trnNetworkDeviceNarrowItemMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit2());													
						}

						control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
						control.addCondition("item_id", itemId);
						control.addCondition("condition_no", "2");

						if(mappingManager.select(control).isEmpty()){
							mappingManager.insert(new ORMappingControl(trnNetworkDeviceNarrowItemMappingVO));
						}
						else{
							control = new ORMappingControl(trnNetworkDeviceNarrowItemMappingVO);
							control.addCondition("item_id", itemId);
							control.addCondition("condition_no", "2");
		
							mappingManager.update(control);
						}
					}
					else{	//ExtractInfoDetailEVOのデータが空のときは削除
						control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
						control.addCondition("item_id", itemSetupMVO.getLedgerId());
						control.addCondition("condition_no", "2");
						control.addCondition("condition_no", "1");

						//テーブルにレコードが存在すれば削除
						if(!mappingManager.select(control).isEmpty()){
							mappingManager.delete(control);
						}
					}
				}
			}
		} 
		catch(QueryRunnerException qe){
			throw qe;
		}
		catch(ORMappingException oe){
			throw new QueryRunnerException(oe);
		}
	}

    /**
     * 棚割機器のIDとソート順を関連付ける
     *
     * @param itemSetupList 保存対象の棚割設定の元MVO群
     */

    public void setDispSequnceNetworkDevice(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

        // Same numbering as setDispSequnce but stored as text in the order table, updating the
        // current group's row of each item. Example: sequences 0, 4, 0 become "1", "4", "2".
        try {
            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = null;

            int dispSequence = 1;

            String itemId = null;

            TrnNetworkDeviceItemOrderMappingVO mappingVO = null;

            for (ItemSetupMVO itemSetupMVO : itemSetupList) {
                itemId = itemSetupMVO.getLedgerId();
                // 表示順が未設定の場合は連番を振る
                mappingVO = new TrnNetworkDeviceItemOrderMappingVO();
                if (itemSetupMVO.getDispSequence() > 0) {
                    mappingVO.setDispSequence(String.valueOf(itemSetupMVO.getDispSequence()));
                } else {
                    mappingVO.setDispSequence(String.valueOf(dispSequence));
                    dispSequence++;
                }

                control = new ORMappingControl(mappingVO);
                control.addCondition("group_id", group_id);
                control.addCondition("item_id", itemId);

                mappingManager.update(control);
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

    }

    /**
     * ネットワーク機器棚割り項目の分類のNetworkIdを取得します。<br/>
     * 
     * @param p_simpleVO 取得対象のOid
     * @return ネットワークIDのVOList
     * @throws QueryRunnerException
     */
    public VOList getNetworkId(SimpleVO p_simpleVO) throws QueryRunnerException {

        // Item ID of the first item whose display name equals the given text, or null when none
        // matches.
        VOList listSimpleVO = null;

        try {
            // 棚割り項目のオブジェクトを取得
            String classification = getStringFromSimpleVO(p_simpleVO);

            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
            control.addCondition("disp_name", classification);
            VOList list = mappingManager.select(control);

            if (!list.isEmpty()) {

                TrnNetworkDeviceItemTableMappingVO detailTableMappingVO =
                    (TrnNetworkDeviceItemTableMappingVO)list.getObject(0);
                listSimpleVO = makeVOList(detailTableMappingVO.getItemId());
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        return listSimpleVO;
    }

    /**
     * ネットワーク機器棚割り項目を取得します。
     *
     * @param p_simpleVO 取得対象のNetworkId、表示アプリケーション名
     * @return ネットワーク機器棚割り項目のVOList
     * @throws QueryRunnerException
     */
    public VOList getItemNetworDeviceImport(SimpleVO p_simpleVO) throws QueryRunnerException {

        // Expects a list whose element 0 is the item ID and element 1 an import OID, and builds
        // one setup item from the item's condition rows, its item row and its order row.
        VOList listItemSetupMVO = new VOList(0);
        ItemSetupMVO itemVO = null;

        VOList listSimpleVO = null;
        // ネットワーク機器棚割り項目のオブジェクトを取得
        List<String> lstParam = this.getListFromSimpleVO(p_simpleVO);
        String strParamLedgerID = lstParam.get(0);

        String strImportOid = lstParam.get(1);

        try {
            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList list = mappingManager.select(control);
            ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();

            control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList listItem = mappingManager.select(control);
            String decodeType = "";
            TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO =
                new TrnNetworkDeviceItemTableMappingVO();
            if (!listItem.isEmpty()) {
                trnNetworkDeviceItemTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
                decodeType = trnNetworkDeviceItemTableMappingVO.getDecodeType();
                TrnNetworkDeviceItemTableMappingVO detailTableMappingVO =
                    (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
                listSimpleVO = makeVOList(detailTableMappingVO.getSearchOid());
            }

            control = new ORMappingControl(new TrnNetworkDeviceItemOrderMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList listDisp = mappingManager.select(control);
            int dispSequence = 0;
            if (!listDisp.isEmpty()) {
                TrnNetworkDeviceItemOrderMappingVO trnNetworkDeviceItemOrderMappingVO =
                    (TrnNetworkDeviceItemOrderMappingVO)listDisp.getObject(0);
                // The first order row's sequence text is parsed; non-numeric text throws
                // NumberFormatException.
                dispSequence = Integer.parseInt(trnNetworkDeviceItemOrderMappingVO.getDispSequence());
            }

            // 狭込み条件が存在する時は(要素あり)
            if (!list.isEmpty()) {
                // 狭込み条件を取得
                TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO =
                    (TrnNetworkDeviceNarrowItemMappingVO)list.getObject(0);

                extractInfoDetailEVO.setValue1(trnNetworkDeviceNarrowItemMappingVO.getConditionValue());
                extractInfoDetailEVO.setCondition1(trnNetworkDeviceNarrowItemMappingVO.getConditionCompare());
                if ("0".equals(decodeType)) {
                    // デコード種別が"0"の場合の処理
                    extractInfoDetailEVO
                        .setDistinction1(trnNetworkDeviceNarrowItemMappingVO.getConditionDistinction());
                } else if ("2".equals(decodeType)) {
                    // デコード種別が"2"の場合の処理
                    extractInfoDetailEVO.setUnit1(trnNetworkDeviceNarrowItemMappingVO.getConditionUnit());
                } else if ("1".equals(decodeType)) {
                    // デコード種別が"1"の場合の処理
                    extractInfoDetailEVO.setIsNumber(true);
                }
                // As elsewhere, row 2 is read only when exactly two condition rows exist.
                if (list.size() == 2) {
                    TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO2 =
                        (TrnNetworkDeviceNarrowItemMappingVO)list.getObject(1);
                    extractInfoDetailEVO.setValue2(trnNetworkDeviceNarrowItemMappingVO2.getConditionValue());
                    extractInfoDetailEVO.setCondition2(trnNetworkDeviceNarrowItemMappingVO2.getConditionCompare());
                    extractInfoDetailEVO.setBoolean(trnNetworkDeviceNarrowItemMappingVO2.getConditionConnect());
                    if ("0".equals(decodeType)) {
                        // デコード種別が"0"の場合の処理
                        extractInfoDetailEVO.setDistinction2(trnNetworkDeviceNarrowItemMappingVO2
                            .getConditionDistinction());
                    } else if ("2".equals(decodeType)) {
                        // デコード種別が"2"の場合の処理
                        extractInfoDetailEVO.setUnit2(trnNetworkDeviceNarrowItemMappingVO2.getConditionUnit());
                    } else if ("1".equals(decodeType)) {
                        // デコード種別が"1"の場合の処理
                        extractInfoDetailEVO.setIsNumber(true);
                    }
                }
            }

            itemVO = new ItemSetupMVO();

            itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);

            // PK設置
            String itemId = strParamLedgerID;

            // アプリケーション表示のnowoid
            String strNowOid = super.getStringFromVOList(listSimpleVO);
            // A missing search OID is looked up as an empty string.
            if (strNowOid == null) {
                strNowOid = "";
            }
            List<String> lstAppName = this.getListFromSimpleVO(this.getDispNameNetworkDeviceList(strNowOid));

            // No display names for the current OID: the import OID becomes the only app name;
            // otherwise a non-empty import OID that differs replaces the first name. Example:
            // names [X, Y] with import OID Z give [Z, Y].
            if (lstAppName.size() == 0) {
                lstAppName = new ArrayList<String>();
                lstAppName.add(strImportOid);

            } else if (!"".equals(strImportOid) && !lstAppName.get(0).equals(strImportOid)) {
                // 一覧からの値渡し
                lstAppName.set(0, strImportOid);
            }

            // 表示用名称設置
            if (lstAppName != null) {
                itemVO.setAppNameList(lstAppName);
            }

            // 分類設置
            String classification = trnNetworkDeviceItemTableMappingVO.getDispName();

            // 表示フラグ設置
            boolean dispFlg = true;
            // A missing flag counts as shown; only "0" hides the item.
            if (trnNetworkDeviceItemTableMappingVO.getDispFlg() != null
                && "0".equals(trnNetworkDeviceItemTableMappingVO.getDispFlg())) {
                dispFlg = false;
            }

            // 各項目をバリューオブジェクトにセット
            itemVO.setLedgerId(itemId);
            itemVO.setClassification(classification);
            itemVO.setDispSequence(dispSequence);
            itemVO.setDispFlg(dispFlg);

            listItemSetupMVO.addObject(itemVO);

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        return listItemSetupMVO;
    }

    /**
     * ネットワーク機器の表示名称一覧を取得します。<br/>
     * ＯＩＤ名称のみ返す
     *
     * @param itemOid 取得対象のOid
     * @return 表示名称のVOList
     * @throws QueryRunnerException
     */
    public VOList getDispNameNetworkDeviceList(String itemOid) throws QueryRunnerException {

        // Display names for the OID are copied into a new list; none gives an empty VOList.
        VOList listSimpleVO = new VOList(0);

        try {

            ArrayList<String> returnList = new ArrayList<String>();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // オイドからアプリケーション名称を取得
            VOList list = itemSetupDAO.getDispNameNetworkDeviceList(itemOid);
            List<String> listNetworkDeviceDispName = getListFromSimpleVO(list);
            if (!listNetworkDeviceDispName.isEmpty()) {
                for (int i = 0; i < listNetworkDeviceDispName.size(); i++) {
                    returnList.add(listNetworkDeviceDispName.get(i));
                }

            } else {
                return listSimpleVO;
            }
            listSimpleVO = makeVOList(makeSimpleVO(returnList));

        } catch (QueryRunnerException e) {
            throw e;
        }

        return listSimpleVO;
    }
}
