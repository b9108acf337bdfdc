package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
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

/**
 * 台帳の項目設定、台帳構造およびビューの状態を設定するマネージャーです。
 */
public class ItemSetupManager extends BaseManager{
	/** グループID */
	protected String group_id = "";
	/** 台帳種類名 */
	protected String ledgerKindName = "";
	/** グループIDバイパスし */
	private boolean isByPassGroupID = false;
	/**
	 * Must be called before the setters; every query below filters on these two values. Returns
	 * this for chaining.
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
		try{
			//マネージャーの取得
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			DecodeItemManager decodeItemManager = (DecodeItemManager)AssetInstance.addAssetInstance(this, DecodeItemManager.class);
			GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this, GroupManager.class);

			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);
			//0件の時は処理しない
			if(list.size() == 0)return;
			//全社共通台帳は台帳構造、表示フラグ、コピー台帳、絞込条件を設定できる
			if("g0000000000".equals(group_id)){
				DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());
				if(!isByPassGroupID){
					//自社グループにグループIDが含まれていたら削除
					if(dblGroupIDAndName.containsKey("g0000000000"))
						dblGroupIDAndName = new DoubleKeyMap<String, String>();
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
				ViewKeyMVO keyMVO = new ViewKeyMVO();
				keyMVO.setGroupId(group_id);
				keyMVO.setLedgerKindName(ledgerKindName);
				viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);
			}
			//デコードテーブルのリセット
			decodeItemManager.resetDecodeItem();

			//全社共通台帳表示から消した場合、様々なデータから削除する
			if("g0000000000".equals(group_id)){
				// Runs only for the company-wide ledger, after its views are dropped and the
				// decode table is reset.
				DiffDataSearchManager dataSearchManager = (DiffDataSearchManager)AssetInstance.addAssetInstance(this, DiffDataSearchManager.class);
				dataSearchManager.deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(makeSimpleVO(ledgerKindName));
			}
		} catch(QueryRunnerException ex){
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
		try{
			//マネージャーの取得
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);
			// Holds only this group, so copy-ledger settings apply to no other group.
			DoubleKeyMap<String, String> dblGroupIDAndName = new DoubleKeyMap<String, String>(1);
			dblGroupIDAndName.put(group_id, "");

			//今回存在しない台帳に対して削除処理を行う
			deleteLedgerDataFromCustom(list);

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
		try{
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = null;
			List<String> lstDBLedgerID = null;
			List<String> lstNowLedgerID = null;

			//データベースの台帳IDを取得
			control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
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
			// Items without a ledger ID add null, which matches no stored ID.
			for(ItemSetupMVO itemSetupMVO:listNotItem){
				lstNowLedgerID.add(itemSetupMVO.getLedgerId());
			}
			//データベースに存在する台帳IDで今回削除する台帳のデータを削除
			for(String ledgerID:lstDBLedgerID){
				//今回に存在しなかった場合、データベースの台帳転送用データを削除する。
				if(!lstNowLedgerID.contains(ledgerID)){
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
			// Callers only need to handle QueryRunnerException.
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
		try{
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			MaxIndexManager indexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			ORMappingControl control = null;
			// Snapshot of the setup before any change below; the final loop compares against it to
			// find ledgers removed from the screen, so it must be read before the structure is
			// rewritten.
			List<ItemSetupMVO> lstBeforeItemSetupMVO = getListFromSimpleVO(getItemSetup());

			List<String> lstLedgerName = new ArrayList<String>(lstBeforeItemSetupMVO.size());
			for(ItemSetupMVO setupMVO:lstBeforeItemSetupMVO){
				lstLedgerName.add(setupMVO.getClassification());
			}
			for(ItemSetupMVO itemSetupMVO:itemSetupList){
				String ledgerID = itemSetupMVO.getLedgerId();
				List<String> lstAppName = itemSetupMVO.getAppNameList();
				String classificationName = itemSetupMVO.getClassification();
				boolean copyFlg =itemSetupMVO.isCopyFlg();
				// Maps detail ID to classification name. It stays empty when the item has no
				// ledger ID yet, so the view drop below always runs for new ledgers.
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
							// The value read is written back as the new maximum before use, so the
							// next item gets a later ID.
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

							lstAppName.add(entryName);
						}
					}
				}
				//現在の設定台帳
				if(!copyFlg){
					//アプリ名ごとに台帳明細IDを取得し、台帳明細を更新または新規作成する
					SequencedHashMap<String, String> seqLedgerDetailNameAndID = new SequencedHashMap<String, String>();
					for(String appName:lstAppName){
						//重複するアプリ名は一度だけ取得する
						if(!seqLedgerDetailNameAndID.containsKey(appName)){
							//アプリ名から台帳明細IDを取得する
							control = new ORMappingControl(new TrnClassificationTableMappingVO());
							control.addExpresion("ledger_detail_id");
							control.addCondition("app_name", appName);
							// Assumes a classification row exists for every app name.
							String ledgerDetailID =((TrnClassificationTableMappingVO)mappingManager.select(control).getObject(0)).getLedgerDetailID();
							seqLedgerDetailNameAndID.put(appName, ledgerDetailID);
						}
					}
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
						// Removing each handled detail ID leaves only details that were dropped
						// from the structure, which the loop below deletes.
						lstNowLedgerDetailIDAndClassificationName.remove(ledgerDetailID);
					}
					//今回、台帳構造から削除された台帳明細IDを台帳データから削除する。
					Iterator<String> iterator = lstNowLedgerDetailIDAndClassificationName.keySet().iterator();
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
			// Includes IDs numbered above, so newly created ledgers are not treated as removed.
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
						// Drops each distinct kind's view that refers to this ledger in this group
						// only once.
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
						control.addExpresion("ledger_id");
						control.addExpresion("ledger_detail_id");
						control.addCondition("ledger_id", ledgerID);
						control.addCondition("classification_name", classification);
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.setSelectCount(1);
						VOList list = mappingManager.select(control);
						// The detail ID must be read before the details are deleted below, because
						// the column drop and access-key delete need it. getObject(0) assumes a
						// matching row exists.
						String ledgerDetailID =((TrnLedgerDetailTableMappingVO)list.getObject(0)).getLedger_detail_id();
						//台帳IDに一致する台帳明細を削除する
						control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						control.addCondition("ledger_id", ledgerID);
						mappingManager.delete(control);

						//ユーザー項目の場合、DB(カラム）からユーザー項目を削除する
						if("trn_pc_user_detail".equals(this.ledgerKindName)||
								"trn_asset_lease_detail".equals(this.ledgerKindName)){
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


}
