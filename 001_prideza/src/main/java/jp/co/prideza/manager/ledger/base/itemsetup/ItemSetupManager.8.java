package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstGroupInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemOrderMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceNarrowItemMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceSearchItemMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Manages network device item setup: item definitions, ledger table columns, narrow conditions and
 * display order. Set group_id and ledgerKindName before calling the set methods, because they
 * choose the group and the ledger table to work on.
 */
public class ItemSetupManager extends BaseManager {


	/**
	 * A group_id of "g0000000000" means all groups. Only then are item definitions and table
	 * columns changed, and views are dropped by ledger kind alone.
	 */
	protected String group_id = "";
	protected String ledgerKindName = "";


	/**
	 * ネットワーク機器のアプリ名リストを取得する。<br>
	 * @param itemId アプリ名リストを参照するID
	 * @return アプリ名リストのリスト
	 */
	public VOList getAppNameNetworkDeviceList(String itemId) throws QueryRunnerException {
		
		VOList	listSimpleVO	= new VOList(0);
		
		try {
			
			ArrayList<String> returnList = new ArrayList<String>();

			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			
			VOList list = itemSetupDAO.getAppNameNetworkDeviceList(itemId);
			
			//該当項目のアプリ名リストを取得
			List<String> listNetworkDeviceDispName = getListFromSimpleVO(list);

			// When no names are found, VOList(0) is returned rather than a wrapped empty list.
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

		VOList			listSimpleVO	= new VOList(0);
		//削除不可フィールド配列
		ArrayList<String> lstNotDelete	= new ArrayList<String>();

		try{
			ORMappingManager	mappingManager	= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl	control	= new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
			
			//item_idのみをexpressionに追加
			control.addExpresion("item_id");

			// deletable_flg "0" marks items that cannot be deleted. Items added by
			// setItemStructureNetworkDevice are stored with "1", so they never appear in this
			// list.
			control.addCondition("deletable_flg", "0");

			VOList	listVO	= mappingManager.select(control);

			if(!listVO.isEmpty()) {
				for(int i=0; i < listVO.size(); i++){
					TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO  = (TrnNetworkDeviceItemTableMappingVO)listVO.getObject(i);
					
					//削除不可IDリストにtrnNetworkDeviceItemTableMappingVOのitemIdを格納
					lstNotDelete.add(trnNetworkDeviceItemTableMappingVO.getItemId());
				}
			}
			
			// The result always wraps one SimpleVO, even when the list is empty.
			listSimpleVO = makeVOList(makeSimpleVO(lstNotDelete));
			
			return listSimpleVO;

		} catch(final QueryRunnerException qe){
			throw qe;
		}
		catch(ORMappingException oe){
			// ORMapping failures are wrapped so that callers only handle QueryRunnerException.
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
		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			//すべての絞込み条件をネットワーク機器絞込み条件Mappingから取得
			ORMappingControl	control	= new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
			
			// The control has no conditions, so the delete covers every narrow condition row. The
			// select check skips the delete when the table is already empty.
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

		try {
			
			ViewManager viewManager	= (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			List<ItemSetupMVO> list = getListFromSimpleVO(p_simpleVO);

			// An empty list changes nothing, and no view is dropped.
			if(list.size() == 0){
				return;
			}
			
			//グループＩＤが全グループの場合、項目設定Mappingの追加、更新、削除
			if("g0000000000".equals(group_id))
			{
				// This must run before the narrow condition and display order steps. It writes
				// each new item ID back into its ItemSetupMVO, and the later steps read that ID
				// through getLedgerId.
				setItemStructureNetworkDevice(list);
			}

			setNarrowConditionNetworkDevice(list);
			setDispSequnceNetworkDevice(list);
			
			//グループＩＤが全グループの場合は台帳種別のビューを、それ以外はグループと台帳種別のビューを削除
			if("g0000000000".equals(group_id))
			{
				// Views are dropped only after items, conditions and order have all been written.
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

		try {

			ORMappingManager				mappingManager	= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			MaxIndexManager					indexManager	= (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			DBManager						dbManager		= (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			ViewManager						viewManager		= (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			ORMappingControl				control			=  null;

			//すべてのグループＩＤをグループテーブルMappingから取得
			control = new ORMappingControl(new MstGroupInfoMappingVO());
			// Group IDs are read once. Each new item gets one display order row per group.
			VOList					groupVOlist			= mappingManager.select(control);
			MstGroupInfoMappingVO		mstGroupInfoMappingVO	= null;
			List<String>			lstGroupId			= new ArrayList<String>();

			if(!groupVOlist.isEmpty()){
				for(int i=0; i < groupVOlist.size() ;i++){
					mstGroupInfoMappingVO	= (MstGroupInfoMappingVO)groupVOlist.getObject(i);
					lstGroupId.add(mstGroupInfoMappingVO.getGroup_id());
				}
			}

			// Item IDs that exist before this call. Each ID that is updated below is removed from
			// this list, and whatever remains is deleted at the end. Example: before {a,b,c},
			// input updates a and c, so item b's rows and column are dropped.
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

				// A null or empty ledger ID marks a new item.
				if(itemId == null || "".equals(itemId))	//新規
				{
					//ビューを削除
					viewManager.dropViewNetworkDevice();

					//max_network_add_idから業務明細テーブルIDを取得
					String maxNetworkAddId = getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_network_add_id")));


					//max_network_add_idの値を更新
					indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_network_add_id",maxNetworkAddId));

					appNameList	= itemSetupMVO.getAppNameList();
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

					// If no search item matches the app name, the oid comes from an empty VO.
					if(!list.isEmpty()) {
						trnNetworkDeviceSearchItemMappingVO	= (TrnNetworkDeviceSearchItemMappingVO)list.getObject(0);
					}

					String oId	= trnNetworkDeviceSearchItemMappingVO.getOid();

					TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO = new TrnNetworkDeviceItemTableMappingVO();

					trnNetworkDeviceItemTableMappingVO.setItemId(maxNetworkAddId);
					trnNetworkDeviceItemTableMappingVO.setDispName(dispName);
					// New items are stored with decode type "0" and deletable flag "1", so they
					// can be removed later.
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

					// The column is added to the table named by ledgerKindName in the main DB.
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
						// Every group starts the new item at display sequence "0".
						trnNetworkDeviceItemOrderMappingVO.setDispSequence("0");

						//表示順対応付きMappingに追加
						mappingManager.insert(new ORMappingControl(trnNetworkDeviceItemOrderMappingVO));
					}
					// Writes the generated ID back so the later steps find the item under its new
					// ID.
					itemSetupMVO.setLedgerId(maxNetworkAddId);
				}

				// Existing item: it is kept from deletion, and its display name, display flag and
				// oid are updated.
				if(itemId != null && !("".equals(itemId)) )//更新
				{
					if(itemId == null && "".equals(itemId))
					{
						continue;
					}

					lstBeforeItemId.remove(itemId);

					//更新したい項目のレコードを取得
					control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
					control.addCondition("item_id", itemId);

					VOList list = mappingManager.select(control);
					TrnNetworkDeviceItemTableMappingVO	trnNetworkDeviceItemTableMappingVO  = null;

					// If no row matches item_id, nothing is updated, but the ID has still been
					// removed from the deletion list.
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

						// With no app name, the stored oid is left unchanged.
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
			// For each removed item, its order rows are deleted first, then its column is dropped,
			// and its item row is deleted last.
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
		try {
		
			ORMappingManager				mappingManager			= (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl				control					= null;
			ExtractInfoDetailEVO			extractInfoDetailEVO	= null;
	
			//リストの絞込み設定をMappingVOリストから取得
			for(ItemSetupMVO itemSetupMVO:itemSetupList)
			{
				extractInfoDetailEVO = itemSetupMVO.getExtractInfoDetailEVO();
				
				// Items flagged as new are skipped, so no narrow conditions are written for them
				// here.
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
							
							// Only one of distinction or unit is stored. The unit is stored when
							// it is non-empty, and the distinction otherwise.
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
						// Condition 2 also stores the connector that joins it to condition 1.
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
						// With no extract info, the item's condition rows are deleted if any
						// exist.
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

}
