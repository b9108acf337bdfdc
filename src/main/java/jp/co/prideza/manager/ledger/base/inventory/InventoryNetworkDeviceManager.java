/*
 * Serves the network-device ledger: it reads single device rows for display, imports rows from an
 * import file, inserts, updates and deletes device records, and answers lookups for counts, items,
 * OIDs, display names, group lists and manager keys. Each public method gets its collaborators
 * (ViewManager, InventoryDAO, ORMappingManager, GroupManager, PivotManager) through
 * AssetInstance.addAssetInstance. They read the dbName, groupID, ledgerKindName and viewTableName
 * fields, which are not declared in this class. Data keyed by display name is turned into data
 * keyed by column id through a display-name-to-item_id map. That map comes from a cache object or,
 * when the cached map is empty, from the item table. setAll checks the group and the headers
 * first; importNetworkDevice then chooses per row between makeNetwork (insert) and updateNetwork
 * (update) and collects the group IDs it rejected.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstGroupInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceSearchItemMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ledger.base.pivot.ManagerDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * ネットワークデバイスを管理するクラス
 */
public class InventoryNetworkDeviceManager extends InventoryFactory {

	/**
	 * 初期化処理を行う。<br />
	 * 基底クラスの init(InventoryFactoryInitMVO p_factoryInitMVO)メソッドをコールする。<br />
	 */
	@Override
	public InventoryNetworkDeviceManager init(InventoryFactoryInitMVO p_factoryInitMVO) throws QueryRunnerException {
		// Delegates to the base init and narrows the return type; the cast succeeds only when the
		// base returns an instance of this class, otherwise a ClassCastException is thrown, and
		// the catch rethrows the QueryRunnerException unchanged.
		try {
			return (InventoryNetworkDeviceManager)super.init(p_factoryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ネットワークデバイスの詳細データを取得するメソッド
	 * 
	 * @param simpleVO 詳細情報を取得するためのキー
	 * @return VOList ネットワークデバイスの詳細データ
	 * @throws QueryRunnerException 
	 */
	public VOList getNetworkDeviceData(SimpleVO simpleVO)throws QueryRunnerException, SQLSubmitCollectionException {
		// 選択したinventoryIDを取得
		String id = this.getStringFromSimpleVO(simpleVO);
		// 返却用MVO
		SequencedHashMap<String, String> seqRet = null;

		// Reads one device row by id and reshapes it into an ordered map keyed by the view headers
		// whose display flag is on. The header list is fetched from ViewManager only the first
		// time a dbName+groupID+ledgerKindName key is seen. It is then kept in the map obtained
		// from the cache object and reused by later calls.
		try {
			// ViewManagerを生成
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

			// InventoryDAOを生成
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 表示フラグが1のビューテーブルヘッダーのリスト
			List<String> listHeaderList = null;

			// 検索条件を設定
			ViewKeyMVO keyMVO = new ViewKeyMVO();					// キーのVO
			// The view key is built from the same three fields that are concatenated into the
			// cache key below, so each cached header list belongs to the view it was read for.
			keyMVO.setDBName(this.dbName);							// DB名
			keyMVO.setGroupId(this.groupID);							// グループID
			keyMVO.setLedgerKindName(this.ledgerKindName);	// 台帳種別

			// キャッシュから、パラメータとヘッダーのマップを呼び出す
			HashMap<String, VOList> mapParamAndHeaderList = this.getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

			// パラメータ[ dbName + groupID + getLedgerKindName]をキーとして、
			// キャッシュから表示する項目の情報のリストを取得
			if (!mapParamAndHeaderList
					.containsKey(this.dbName + this.groupID + this.ledgerKindName)) {
				// 該当キーのリストがキャッシュに存在しない場合、
				// 表示するヘッダーデータを取得して、mapに追加
				mapParamAndHeaderList.put(this.dbName + this.groupID + this.ledgerKindName,
						viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
			}

			// ヘッダーのリストを取得
			listHeaderList = this.getListFromSimpleVO(mapParamAndHeaderList
					.get(this.dbName + this.groupID + this.ledgerKindName));

			// ネットワークデバイスの詳細データを取得
			Map<String, String> mapOneLine = inventoryDAO.getNetworkDeviceById(this.viewTableName, id);

			// An id with no stored row yields an empty VOList of size zero instead of a list
			// holding an empty map.
			if (mapOneLine.isEmpty()) {
				return new VOList(0);
			}

			// Each display header becomes a key in header order; a header the row lacks maps to
			// null, and row columns outside the header list are dropped. E.g. headers [IP, Name]
			// and row {Name=pc1, Extra=x} give {IP=null, Name=pc1}.
			seqRet = new SequencedHashMap<String, String>(mapOneLine.size());
			for (String header : listHeaderList) {
				String val = mapOneLine.get(header);
				seqRet.put(header, val);
			}
		} catch (QueryRunnerException ex) {
			// Only a message that contains the RESULT_SET_EXCEPTION_05 resource text at a position
			// above zero is turned into OVER_LENGTH_ITEM_VIEW_LOAD; a null message or any other
			// text is rethrown as it came.
			String viewLoadErrorMsg = SRCResourceController.getString("RESULT_SET_EXCEPTION_05");
			if(ex.getMessage() != null && ex.getMessage().indexOf(viewLoadErrorMsg) > 0) {
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.OVER_LENGTH_ITEM_VIEW_LOAD);
			} else {
				throw ex;
			}
		}
		// Reached only after a row was found; the ordered header-to-value map is wrapped into the
		// returned VOList.
		return makeVOList(seqRet);
	}
	
	/**
	 * ネットワークデバイスの詳細データを取得するメソッド
	 * 
	 * @param invDeviceSearchMVO パラメータのMVO
	 * @return VOList ネットワークデバイスの詳細データ
	 * @throws QueryRunnerException 
	 */
	public VOList getNetworkDeviceInfo(InvDeviceSearchMVO invDeviceSearchMVO)throws QueryRunnerException, SQLSubmitCollectionException {
		// 検索条件を取得
		String macAddress = invDeviceSearchMVO.getMACAddress();
		// The search criteria come from the MVO; the local groupID hides the groupID field, and
		// the field is still what builds the view key and cache key below.
		String kind = invDeviceSearchMVO.getKind();
		String ipAddress = invDeviceSearchMVO.getIPAddress();
		String pcName = invDeviceSearchMVO.getPCName();
		String groupID = invDeviceSearchMVO.getGroupID();
		
		// 返却用MVO
		SequencedHashMap<String, String> seqRet = null;

		// Same header caching and reshaping as getNetworkDeviceData, but the row is located by MAC
		// address, IP address, PC name, kind and group instead of by id.
		try {
			// ViewManagerを生成
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

			// InventoryDAOを生成
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 表示フラグが1のビューテーブルヘッダーのリスト
			List<String> listHeaderList = null;

			// 検索条件を設定
			ViewKeyMVO keyMVO = new ViewKeyMVO();					// キーのVO
			keyMVO.setDBName(this.dbName);							// DB名
			keyMVO.setGroupId(this.groupID);							// グループID
			keyMVO.setLedgerKindName(this.ledgerKindName);	// 台帳種別

			// キャッシュから、パラメータとヘッダーのマップを呼び出す
			HashMap<String, VOList> mapParamAndHeaderList = this.getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

			// パラメータ[ dbName + groupID + getLedgerKindName]をキーとして、
			// キャッシュから表示する項目の情報のリストを取得
			if (!mapParamAndHeaderList
					.containsKey(this.dbName + this.groupID + this.ledgerKindName)) {
				// 該当キーのリストがキャッシュに存在しない場合、
				// 表示するヘッダーデータを取得して、mapに追加
				mapParamAndHeaderList.put(this.dbName + this.groupID + this.ledgerKindName,
						viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
			}

			// ヘッダーのリストを取得
			listHeaderList = this.getListFromSimpleVO(mapParamAndHeaderList
					.get(this.dbName + this.groupID + this.ledgerKindName));

			// ネットワークデバイスの詳細データを取得
			Map<String, String> mapOneLine;
			
			// A null group from the search MVO reaches the DAO as an empty string; a non-null
			// group is passed through unchanged.
			if(groupID == null){
				mapOneLine= inventoryDAO.getNetworkDeviceInfo(this.viewTableName, macAddress, ipAddress, pcName, kind, "");
			}else{
				mapOneLine= inventoryDAO.getNetworkDeviceInfo(this.viewTableName, macAddress, ipAddress, pcName, kind, groupID);
			}

			// No matching device yields an empty VOList rather than a map of nulls.
			if (mapOneLine.isEmpty()) {
				return new VOList(0);
			}

			// Keys follow the cached header order, with null for any header the found row does not
			// contain.
			seqRet = new SequencedHashMap<String, String>(mapOneLine.size());
			for (String header : listHeaderList) {
				String val = mapOneLine.get(header);
				seqRet.put(header, val);
			}
		} catch (QueryRunnerException ex) {
			// Same message test as in getNetworkDeviceData: only text found past the first
			// character becomes OVER_LENGTH_ITEM_VIEW_LOAD; other failures are rethrown unchanged.
			String viewLoadErrorMsg = SRCResourceController.getString("RESULT_SET_EXCEPTION_05");
			if(ex.getMessage() != null && ex.getMessage().indexOf(viewLoadErrorMsg) > 0) {
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.OVER_LENGTH_ITEM_VIEW_LOAD);
			} else {
				throw ex;
			}
		}
		return makeVOList(seqRet);
	}

	/**
	 * ネットワークデバイス一覧表からDB上のデータを削除するメソッド
	 * 
	 * @param simpleVO 削除するID
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public void deleteNetworkDevice(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
		// 削除するID
		String id = this.getStringFromSimpleVO(simpleVO);

		// Deletes device-info rows by id. The mapping VO is bound to the main database name from
		// StaticObject.dbControl rather than the dbName field, and the id is the only condition
		// set on the control.
		try {
			// ORMappingManagerを呼び出す
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// ネットワークデバイス情報のOR MappingVOを呼び出す
			TrnNetworkDeviceInfoMappingVO trnNetworkDeviceInfoMappingVO = new TrnNetworkDeviceInfoMappingVO();
			trnNetworkDeviceInfoMappingVO.setDBName(StaticObject.dbControl
					.getMainDBName());

			// ネットワークデバイス情報のOR MappingControl
			// IDからネットワークデバイス情報の削除条件を設定
			ORMappingControl control = new ORMappingControl(
					trnNetworkDeviceInfoMappingVO);
			control.addCondition("id", id);

			// SQL文を実行してDB上のデータを削除
			mappingManager.delete(makeORMappingManagerMVO(control));
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			// ORMappingException is wrapped, so callers only see QueryRunnerException and
			// SQLSubmitCollectionException from this method.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ネットワークデバイス一覧表からDB上のデータを登録するメソッド
	 * もし存在しなければ登録する
	 * 
	 * @param p_importParameterNetworkMVO インポートのヘッダー、データおよびSiteGroupDetailMVO
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public VOList setAll(ImportParameterNetworkMVO p_importParameterNetworkMVO) throws QueryRunnerException, SQLSubmitCollectionException, ORMappingException{

		// CSVデータのヘッダー
		List<String> lstImportHeader = p_importParameterNetworkMVO.getListHeader();

		// データのリスト
		SequencedHashMap<String, ArrayList<String>> seqNetwork = p_importParameterNetworkMVO.getSeqImportData();

		// The keys of the site-group map are the groups this import may write into; get(i) on a
		// SequencedHashMap returns the i-th key, which importNetworkDevice also relies on when it
		// walks seqNetwork.
		SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO = p_importParameterNetworkMVO.getShmSiteGroupInfoMVO();
		List<String> listValidGroup = new ArrayList<String>();

		for(int i=0; i<shmSiteGroupInfoMVO.size(); i++){
			listValidGroup.add(shmSiteGroupInfoMVO.get(i));
		}

		// Checks run in this order: the groupID field must exist as a group, then every import
		// header must be a displayed view header. Either failure throws before any row is written.
		try {
			//GroupManagerにアクセス
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);

			//ViewManagerにアクセス
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

			// isExistGroupID checks the groupID field only; the group values carried in the import
			// rows are filtered later against listValidGroup.
			if (!getBooleanFromSimpleVO(groupManager
					.isExistGroupID(makeSimpleVO(this.groupID)))) {
				// 指定されたグループIDが存在しない
				throw new SQLSubmitCollectionException(
						SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
			}

			// データ格納用のリスト
			List<String> lstViewHeaders = new ArrayList<String>();

			//viewManagerからヘッダーのリストを取得
			ViewKeyMVO keyMVO = new ViewKeyMVO();					// キーのVO
			keyMVO.setDBName(dbName);							// DB名
			keyMVO.setGroupId(groupID);							// グループID
			keyMVO.setLedgerKindName(ledgerKindName);	// 台帳種別

			// ヘッダーデータを取得
			lstViewHeaders = this.getListFromSimpleVO(viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));

			// データ内のすべてのビューヘッダーが
			// DBのビューデータテーブル内に存在しているかどうかチェック
			if (!lstViewHeaders.containsAll(lstImportHeader)) {
				// The subset test runs one way: view headers missing from the import are allowed,
				// and an empty import header list passes.
				throw new SQLSubmitCollectionException(
						SQLSubmitCollectionException.NOT_EXIST_IMPORT_HEADER_FROM_DB_TABLE);
			}

			// インポートに失敗したグループIDのリスト
			List<String> listInvalidGroup = null;

			// 更新フラグ(サイト管理者以上)
			if("A00002".equals(p_importParameterNetworkMVO.getStrLoginUserAuthority())){
				// The boolean only selects which branch of importNetworkDevice runs. An authority
				// code matching neither literal leaves listInvalidGroup null, so no row is
				// imported and the result is an empty string.
				listInvalidGroup = importNetworkDevice(lstImportHeader, seqNetwork, listValidGroup, true);

			// サイトユーザー
			}else if("A00001".equals(p_importParameterNetworkMVO.getStrLoginUserAuthority())){
				listInvalidGroup = importNetworkDevice(lstImportHeader, seqNetwork, listValidGroup, false);
			}

			// グループID⇒グループ名
			DoubleKeyMap<String, String> lstGroupIDandName = this.getAllSiteGroupIDAndName();
			// Rejected group IDs are replaced in place by their names from the ID-to-name map,
			// scanned by position. An ID with no match stays as the ID; e.g. [G9, G7] with map
			// {G9=Sales} becomes [Sales, G7].
			if(listInvalidGroup != null){
				for(int k=0; k<listInvalidGroup.size(); k++){
					for(int i=0; i<lstGroupIDandName.size(); i++){
						if(listInvalidGroup.get(k).equals(lstGroupIDandName.getKey(i))){
							listInvalidGroup.set(k, lstGroupIDandName.getValue(i));
							break;
						}
					}
				}
			}

			//インポート失敗したグループ名
			String invalidGroup = "";

			// Entries are joined with " / " between them and nothing after the last: [A, B, C]
			// gives "A / B / C", a single entry gives just that entry, and an empty or null list
			// gives "".
			if(listInvalidGroup !=null){
				for(int i=0; i<listInvalidGroup.size(); i++){
					invalidGroup += listInvalidGroup.get(i);
					//グループ名の最後にスラッシュを加えない
					if(i<listInvalidGroup.size()-1){
						invalidGroup += " / ";
					}
				}
			}

			// The normal result carries one entry keyed invalidGroup, holding "" when no row was
			// rejected.
			SequencedHashMap<String, String> seqRet = new SequencedHashMap<String, String>(1);
			seqRet.put("invalidGroup", invalidGroup);

			return this.makeVOList(seqRet);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		} catch (ORMappingException e) {
			throw e;
		}
	}

	/**
	 * Writes each import row whose group is in listValidGroup and returns the distinct group IDs
	 * of the rows it skipped, in first-seen order. It first loads the id, MAC, IP and device name
	 * of the stored device-info rows. It also reads the display names used for the MAC, IP, PC
	 * name and group columns, then finds where those names sit in the import header so that row
	 * values can be read by position.
	 */
	private List<String> importNetworkDevice(List<String> lstImportHeader, SequencedHashMap<String, ArrayList<String>> seqNetwork, List<String> listValidGroup, boolean isSiteAdmin)
	throws ORMappingException, QueryRunnerException, SQLSubmitCollectionException{

		// ORMappingManagerを呼び出す
		ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

		// ネットワークデバイスの一覧表からIDを取得
		// IDリスト
		List<String> listId = null;
		// ネットワークデバイスの一覧表のOR MappingControl
		ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceInfoMappingVO());
		// 一覧表のID、MACアドレス、IPアドレス、デバイス名を取得
		control.addExpresion("id");
		control.addExpresion("mac_address");
		control.addExpresion("ip_address");
		control.addExpresion("device_name");
		// 一覧表のデータを取得
		VOList list = mappingManager.select(makeORMappingManagerMVO(control));
		// listId keeps the stored ids in the same order as list, so contains(id) tells whether an
		// import row's id already exists.
		listId = new ArrayList<String>(list.size());

		for(int i = 0; i < list.size(); i++) {

			TrnNetworkDeviceInfoMappingVO detailMappingVO = (TrnNetworkDeviceInfoMappingVO)list.getObject(i);

			listId.add(detailMappingVO.getId());
		}

		// ネットワークデバイス項目テーブルからヘッダーを取得
		// ネットワークデバイス項目テーブルのOR MappingControl
		control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());

		// The item table links each column id, such as mac_address, to the display name that
		// appears as an import header.
		control.addExpresion("item_id");
		control.addExpresion("disp_name");
		VOList lstNetworkItemTable = mappingManager.select(makeORMappingManagerMVO(control));

		// ヘッダー
		// MACアドレス
		String macAddressHeader = null;
		// IPアドレス
		String ipAddressHeader = null;
		// ホスト名称
		String pcNameHeader = null;
		// グループID
		String groupHeader = null;

		// A column id absent from the item table leaves its header null, and a header absent from
		// the import gives -1 from indexOf. Reading a row at -1 throws IndexOutOfBoundsException,
		// so the import header must hold the group column, and the MAC column for rows whose id
		// already exists.
		if(!lstNetworkItemTable.isEmpty()){

			// Only the four column ids compared below are picked up; if two item rows share an
			// item_id, the later row's display name wins.
			for(int i = 0; i < lstNetworkItemTable.size(); i++) {

				TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)lstNetworkItemTable.getObject(i);
				String columnName = trnNetworkDeviceItemTableMappingVO.getItemId();
				// MACアドレス
				if("mac_address".equals(columnName)){
					macAddressHeader = trnNetworkDeviceItemTableMappingVO.getDispName();
				}
				// IPアドレス
				else if("ip_address".equals(columnName)){
					ipAddressHeader = trnNetworkDeviceItemTableMappingVO.getDispName();
				}
				// ホスト名称
				else if("pc_name".equals(columnName)){
					pcNameHeader = trnNetworkDeviceItemTableMappingVO.getDispName();
				}
				// グループID
				else if("group_id".equals(columnName)){
					groupHeader = trnNetworkDeviceItemTableMappingVO.getDispName();
				}
			}
		}

		// インポートするデータ内のMACアドレスのヘッダーの場所を取得
		int macAddressIndex = lstImportHeader.indexOf(macAddressHeader);
		// インポートするデータ内のIPアドレスのヘッダーの場所を取得
		int ipAddressIndex = lstImportHeader.indexOf(ipAddressHeader);
		// インポートするデータ内のホスト名称のヘッダーの場所を取得
		int deviceNameIndex = lstImportHeader.indexOf(pcNameHeader);
		// インポートするデータ内のグループIDのヘッダーの場所を取得
		int groupIndex = lstImportHeader.indexOf(groupHeader);

		// サイト管理者の場合
		if(isSiteAdmin){
			// インポート済みのnID
			String id = null;
			// 1行分のデータ
			List<String> listOneLine = null;

			//MACアドレスの値
			String importMacAddress;
			//IPアドレスの値
			String importIpAddress;
			//ホスト名の値
			String importDeviceName;

			// This branch and the other one below run the same per-row steps; isSiteAdmin only
			// decides which of the two runs.
			SequencedHashMap<String, String> seqChangeData = null;
			// ヘッダー名
			String header;
			// 変更後のデータ
			String val;
			// 新規追加のフラッグ
			boolean makeFlag;
			// インポート済みのグループID
			String groupCd;
			// インポートに失敗したグループIDのリスト
			List<String> listInvalidGroup = new ArrayList<String>();

			// seqNetwork is keyed by each row's id: get(i) returns the i-th id and get(id) the row
			// values, which line up by position with lstImportHeader.
			for(int i=0; i<seqNetwork.size(); i++){

				id = seqNetwork.get(i);
				//１行分のデータ
				listOneLine	= seqNetwork.get(id);
				// グループID
				groupCd = listOneLine.get(groupIndex);

				// 権限があるグループのみ
				if (listValidGroup.contains(groupCd)) {
					// Values are read by header position, so a row shorter than the header list
					// throws IndexOutOfBoundsException while this map is built.
					seqChangeData = new SequencedHashMap<String, String>(lstImportHeader.size());

					// Each value is paired with the import header at its position; the last one is
					// the management key. The first pair becomes the manager key that makeNetwork
					// reads with getValue(0).
					for(int j=0; j< lstImportHeader.size(); j++){
						header = lstImportHeader.get(j);
						val = listOneLine.get(j);
						seqChangeData.put(header, val);
					}

					//IDがDBに存在しない場合
					if(!listId.contains(id)){
						//構成情報一覧表に追加
						makeNetwork(makeSimpleVO(seqChangeData), false);
					}

					//IDがDBに存在する場合
					else{
						// The stored row with the same id is searched for in list. On a hit, the
						// MAC rule picks update or insert and the loop breaks. makeFlag turns true
						// only when the last stored row passes without a hit, and that leads to an
						// insert after the loop.
						int j=0;
						//新規追加するか
						makeFlag = false;

						// 一覧表のデータのループ
						while(j<list.size()){
							makeFlag = false;

							TrnNetworkDeviceInfoMappingVO detailMappingVO = (TrnNetworkDeviceInfoMappingVO)list.getObject(j);

							// IDが一致する場合
							if(detailMappingVO.getId().equals(id)){
								//インポートするデータ内のMACアドレスを取得
								importMacAddress = listOneLine.get(macAddressIndex);

								//MACアドレスの空白の場合
								if("".equals(importMacAddress)||"".equals(importMacAddress.trim())){
									//IPアドレスの値を取得
									importIpAddress = listOneLine.get(ipAddressIndex);

									//ホスト名の値を取得
									importDeviceName = listOneLine.get(deviceNameIndex);

									//IPアドレスとホスト名インポートデータが既存データと異なる場合
									if(!importIpAddress.equals(detailMappingVO.getIpAddress())
										&&!importDeviceName.equals(detailMappingVO.getDeviceName())){
										// 構成情報に新規追加
										makeNetwork(makeSimpleVO(seqChangeData), false);

									// IPアドレスもしくはホスト名がインポートデータが既存データと一致する場合
									}else{
										// 一覧表のデータを更新する
										updateNetwork(makeSimpleVO(seqChangeData));
									}

								// MACアドレスの空白ではない場合
								}else{

									//MACアドレスがインポートデータが既存データと一致する場合
									if(importMacAddress.equals(detailMappingVO.getMacAddress()) ){
										// 一覧表のデータを更新する
										updateNetwork(makeSimpleVO(seqChangeData));
									//MACアドレスがインポートデータが既存データと不一致する場合
									}else{
										// 構成情報に新規追加
										makeNetwork(makeSimpleVO(seqChangeData), false);
									}
								}
								break;
							}

							// This test comes after the id test, so a hit on the last stored row
							// breaks out before the flag can be set.
							if(j==list.size()-1){
								makeFlag=true;
							}
							j++;
						}
						if(makeFlag){
							makeNetwork(makeSimpleVO(seqChangeData), false);
						}
					}
				}

				else {

					// Each rejected group ID is recorded once, however many rows carry it.
					if (!listInvalidGroup.contains(groupCd)) {
						listInvalidGroup.add(groupCd);
					}
				}
			}
			// Rows in permitted groups have been written by this point; the returned list holds
			// only rejected group IDs.
			return listInvalidGroup;

		}else{

			// インポート済みのnID
			String id = null;
			// 1行分のデータ
			List<String> listOneLine = null;

			//MACアドレスの値
			String importMacAddress;
			//IPアドレスの値
			String importIpAddress;
			//ホスト名の値
			String importDeviceName;

			SequencedHashMap<String, String> seqChangeData = null;
			// ヘッダー名
			String header = "";
			// 変更後のデータ
			String val = "";
			// 新規追加のフラッグ
			boolean makeFlag = false;
			// インポート済みのグループID
			String groupCd;
			// インポートに失敗したグループIDのリスト
			List<String> listInvalidGroup = new ArrayList<String>();

			// Same per-row flow as the branch above: group filter, header-to-value map by
			// position, insert for an unknown id, and the MAC/IP/name rule for a known id.
			for(int i=0; i<seqNetwork.size(); i++){

				id = seqNetwork.get(i);
				//１行分のデータ
				listOneLine	= seqNetwork.get(id);
				// グループID
				groupCd = listOneLine.get(groupIndex);

				// 権限があるグループのみ
				if (listValidGroup.contains(groupCd)) {
					seqChangeData = new SequencedHashMap<String, String>(lstImportHeader.size());
					for(int j=0; j< lstImportHeader.size(); j++){
						header = lstImportHeader.get(j);
						val = listOneLine.get(j);
						seqChangeData.put(header, val);
					}

					//IDがDBに存在しない場合
					if(!listId.contains(id)){
						//構成情報一覧表に追加
						makeNetwork(makeSimpleVO(seqChangeData), false);
					}

					//IDがDBに存在する場合
					else{
						int j=0;
						//新規追加するか
						makeFlag = false;

						// 一覧表のデータのループ
						while(j<list.size()){
							makeFlag = false;

							// Same decision as in the first branch: blank MAC compares IP and
							// device name, non-blank MAC compares the stored MAC, and a match
							// updates while a mismatch inserts.
							TrnNetworkDeviceInfoMappingVO detailMappingVO = (TrnNetworkDeviceInfoMappingVO)list.getObject(j);

							// IDが一致する場合
							if(detailMappingVO.getId().equals(id)){
								//インポートするデータ内のMACアドレスを取得
								importMacAddress = listOneLine.get(macAddressIndex);

								//MACアドレスの空白の場合
								if("".equals(importMacAddress)||"".equals(importMacAddress.trim())){
									//IPアドレスの値を取得
									importIpAddress = listOneLine.get(ipAddressIndex);

									//ホスト名の値を取得
									importDeviceName = listOneLine.get(deviceNameIndex);

									//IPアドレスとホスト名インポートデータが既存データと異なる場合
									if(!importIpAddress.equals(detailMappingVO.getIpAddress())
										&&!importDeviceName.equals(detailMappingVO.getDeviceName())){
										// 構成情報に新規追加
										makeNetwork(makeSimpleVO(seqChangeData), false);

									// IPアドレスもしくはホスト名がインポートデータが既存データと一致する場合
									}else{
										// 一覧表のデータを更新する
										updateNetwork(makeSimpleVO(seqChangeData));
									}

								// MACアドレスの空白ではない場合
								}else{

									//MACアドレスがインポートデータが既存データと一致する場合
									if(importMacAddress.equals(detailMappingVO.getMacAddress()) ){
										// 一覧表のデータを更新する
										updateNetwork(makeSimpleVO(seqChangeData));
									//MACアドレスがインポートデータが既存データと不一致する場合
									}else{
										// 構成情報に新規追加
										makeNetwork(makeSimpleVO(seqChangeData), false);
									}
								}
								break;
							}

							if(j==list.size()-1){
								makeFlag=true;
							}
							j++;
						}
						if(makeFlag){
							makeNetwork(makeSimpleVO(seqChangeData), false);
						}
					}
				}

				else {
					// Duplicates are skipped here as well, so the result lists each rejected group
					// once.
					if (!listInvalidGroup.contains(groupCd)) {
						listInvalidGroup.add(groupCd);
					}
				}
			}
			return listInvalidGroup;
		}
	}

	/**
	 * ネットワークデバイス一覧表のDB上のデータを登録するメソッド
	 * 
	 * @param simpleVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public VOList makeNetwork(SimpleVO simpleVO) throws SQLSubmitCollectionException, QueryRunnerException {
		// The public entry passes true for belongGroupReset; importNetworkDevice calls the private
		// overload with false.
		return this.makeNetwork(simpleVO, true);
	}

	/**
	 * Inserts one row. The value at position 0 is taken as the manager key, and the rest is
	 * translated from display names to column ids by remakeNetworkDeviceData. The row is inserted
	 * under the groupID field, and the manager key comes back in a one-element VOList.
	 */
	private VOList makeNetwork(SimpleVO simpleVO, boolean belongGroupReset) throws SQLSubmitCollectionException, QueryRunnerException {

		// 登録する構成情報のシーケンシャルマップ
		SequencedHashMap<String, String> seqInsertData = this.getSequencedHashMapFromSimpleVO(simpleVO);

		// 管理キー値
		String strManagerKeyValue = seqInsertData.getValue(0);

		try {
			// InventoryDAOを呼び出す
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 取得したデータのItemURIをSequenceHashMapのキー、値にして設定を変更
			SequencedHashMap<String, String> seqRemakeValue = this.remakeNetworkDeviceData(seqInsertData);

			// ネットワークデバイス一覧表にデータを登録する
			inventoryDAO.insertNetworkDeviceOneLine(seqRemakeValue, groupID, strManagerKeyValue);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return makeVOList(makeSimpleVO(strManagerKeyValue));
	}
	
	/**
	 * Converts display-name keys to item_id column keys, leaving out position 0 and dropping pairs
	 * whose display name is unknown. E.g. {Key=K1, MAC=aa, Memo=x} with map {MAC=mac_address}
	 * gives {mac_address=aa}.
	 */
	private SequencedHashMap<String,String> remakeNetworkDeviceData(
			SequencedHashMap<String,String> seqData)throws QueryRunnerException{
		try{
			// ORMappingManagerを呼び出す
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// DBキャッシュからDisplayNameとColumnNameのHashMapを取得
			Map<String ,String> mapDispAndColumnName
				= this.getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

			// キャッシュが取得できなかった場合
			if(mapDispAndColumnName.isEmpty()){
				// Columnテーブル内のIDDispnameを取り出すOR MappingControl
				ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());

				// The item table is read only when the map from the cache object is empty; a
				// disp_name that occurs twice keeps the later item_id.
				control.addExpresion("item_id");
				control.addExpresion("disp_name");

				// ネットワークデバイス一覧表からColumnテーブル内のデータのリスト
				VOList listLedgerDetail = mappingManager.select(makeORMappingManagerMVO(control));

				for(int i = 0; i < listLedgerDetail.size(); i++) {
					TrnNetworkDeviceItemTableMappingVO detailTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listLedgerDetail.getObject(i);
					//表示名をキーとしてマップに格納
					mapDispAndColumnName.put(detailTableMappingVO.getDispName(), detailTableMappingVO.getItemId());
				}
			}

			// 呼び出したデータのDisplayNameと該当のColumnNameをセットする

			SequencedHashMap<String,String> seqRemakeValue
				= new SequencedHashMap<String, String>(seqData.size());

			// 1:DisplayNameから該当のColumnNameを呼び出す
			//	ここで先頭の管理キー値はとばす
			for(int i = 1; i < seqData.size(); i++){
				// Starting at 1 keeps the manager key at position 0 out of the column data passed
				// to the insert.
				String dispName = seqData.get(i);
				String val = seqData.getValue(i);

				if(mapDispAndColumnName.containsKey(dispName)){
					String ledgerDetailID = mapDispAndColumnName.get(dispName);
					// 2:構成情報一覧表テーブルのColumnNameとデータをセット
					seqRemakeValue.put(ledgerDetailID,val);
				}
			}
			return seqRemakeValue;
		}catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e){
			// ORMappingException from the item-table select is wrapped in QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ネットワークデバイス一覧表のDB上のデータを更新するメソッド
	 * 
	 * @param simpleVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public void updateNetwork(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
		// 上書きする構成情報のシーケンシャルマップ
		SequencedHashMap<String, String> seqUpdateData = this.getSequencedHashMapFromSimpleVO(simpleVO);

		// Updates the row whose id is the value at position 0. The groupID field must first exist
		// as a group; then every pair, position 0 included, is translated by
		// remakeNetworkDeviceInfo. importNetworkDevice calls this per row, so the group check
		// repeats for each updated row.
		try {
			//GroupManagerにアクセス
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);
			//InventoryDAOにアクセス
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			//上書くのID
			String id = seqUpdateData.getValue(0);

			if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(this.groupID)))) {
				// 指定されたグループIDが存在しない
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
			}

			// 取得したデータのItemURIをSequenceHashMapのキー、値にして設定を変更
			SequencedHashMap<String, String> seqRemakeValue = this.remakeNetworkDeviceInfo(seqUpdateData);

			// ネットワークデバイス一覧表からのデータ構成情報を更新する
			inventoryDAO.updateNetworkDeviceOneLine(seqRemakeValue, groupID, id);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}
	
	/**
	 * ネットワークデバイス一覧表のDB上のデータを更新するメソッド
	 * 
	 * @param simpleVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public void updateAllmanagerKey (SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException{
		// 画面から渡された値
		SequencedHashMap<String, String> seqUpdateData = this.getSequencedHashMapFromSimpleVO(simpleVO);
		// The manager key comes from the entry keyed StaticFinal.MANAGEMENT_KEY_VIEW_NAME and the
		// group from the entry keyed UserLoginGroupID. The existence check uses the groupID field,
		// but the DAO receives the group taken from the data.
		try{
		    //GroupManagerにアクセス
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);
		    //InventoryDAOにアクセス
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
		    //上書くのID
			String id = seqUpdateData.getValue(0);
			
			if (!getBooleanFromSimpleVO(groupManager.isExistGroupID(makeSimpleVO(this.groupID)))) {
				// 指定されたグループIDが存在しない
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
			}

			// 管理キー値
			String managerKey = "";
			// This local hides the groupID field; if the data has no UserLoginGroupID key, it
			// stays the empty literal and is passed to the DAO that way.
			String groupID = "";
			
			// Scans the pairs in order, so a later duplicate key overwrites an earlier value
			// unless the loop has already stopped.
			for(int i=0; i<seqUpdateData.size(); i++){
				String strKey = seqUpdateData.get(i);
				String strValue = seqUpdateData.getValue(i);
				
				if(strKey.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){
					managerKey = strValue;
				}
				
				if(strKey.equals("UserLoginGroupID")){
					groupID = strValue;
				}
				
				// The loop stops once both locals no longer refer to the initial empty literals,
				// that is after both keys have been seen.
				if(managerKey != "" && groupID != ""){
					break;
				}
			}
	
			// 取得したデータのItemURIをSequenceHashMapのキー、値にして設定を変更
			SequencedHashMap<String, String> seqRemakeValue = this.remakeNetworkDeviceInfo(seqUpdateData);
	
			// ネットワークデバイス一覧表からのデータ構成情報を更新する
			inventoryDAO.updateAllmanagerKey(seqRemakeValue, groupID, managerKey);
		}catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}
	
	/**
	 * ネットワークデバイス一覧表のDB上のデータを登録するメソッド
	 * 
	 * @param p_detailVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public void createNetworkDevice(InvReferenceDetailMVO p_detailVO)throws QueryRunnerException {
		
		// Inserts a copy made by getCopyThisVO rather than the caller's object;
		// ClassNotFoundException and IOException raised by the copy are wrapped in
		// QueryRunnerException.
		try {
			// InventoryDAOにアクセス
			InventoryDAO inventoryDAO = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 登録するデータのコピーを作成
			InvReferenceDetailMVO invReferenceDetailMVO = (InvReferenceDetailMVO)p_detailVO.getCopyThisVO();

			// 登録するデータをDBに追加
			inventoryDAO.insertNetworkDevice(invReferenceDetailMVO);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ClassNotFoundException e) {
			throw new QueryRunnerException(e);
		} catch (IOException e) {
			throw new QueryRunnerException(e);
		}
	}
	
	/**
	 * ネットワークデバイス一覧表のDB上のデータを更新するメソッド
	 * 
	 * @param p_detailVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public void updateNetworkDevice(InvReferenceDetailMVO p_detailVO) throws QueryRunnerException{
		
		// Passes the caller's MVO straight to the DAO, which updates the row by network device ID.
		try {
			// InventoryDAOにアクセス
			InventoryDAO inventoryDAO = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// ネットワークデバイスIDでデータを更新
			inventoryDAO.updateNetworkDeviceByNetworkDeviceID(p_detailVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 管理キー値の取得
	 *
	 * @param simpleVO 検索種別と台帳ファイルのデータ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 * @return VOListに管理キー値
	 */
	public VOList getManagerKeyByNetworkDevice(SimpleVO simpleVO) throws QueryRunnerException {

		// The input map's first key is the search type, and its first value is the first row of
		// the new ledger file, keyed by StaticFinal constants.
		SequencedHashMap<String, SequencedHashMap<String, String>> seqListData = this
				.getSequencedHashMapFromSimpleVO(simpleVO);

		// 新しい台帳ファイルの一行目のシーケンシャルマップ
		SequencedHashMap<String, String> seqNewData = seqListData.getValue(0);

		VOList ret = new VOList(0);

		try {
			// DBにアクセスするためのManagerを呼び出す
			PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);

			// ピボットデータ一覧表の管理情報MVOを作成
			ManagerDataMVO managerDataMVO = new ManagerDataMVO();
			// The lookup starts against the IP address pivot table in a fixed database name; only
			// the PC name path switches to the OS info pivot table.
			managerDataMVO.setDbName("AssetCoordinator_current");
			managerDataMVO.setPivotTableName("pivot_ipaddress_info");

			String strSearchType = seqListData.get(0);
			String strCol = "";
			String strVal = "";
			String strManagerKey = null;

			// 新しい台帳ファイルの一行目のMACアドレス
			if (!seqNewData.get(StaticFinal.MAC_ADDRESS).isEmpty()) {
				strVal = seqNewData.get(StaticFinal.MAC_ADDRESS);
				ret = pivotManager.getManagerKeyByNetworkDevice(managerDataMVO, strVal, null);
				strManagerKey = super.getStringFromVOList(ret);

			} else {

				// 新しい台帳ファイルの一行目のIPアドレス
				if (strSearchType.equals("1")) {
					strCol = "e0000000384";
					strVal = seqNewData.get(StaticFinal.IP_ADDRESS);
				}

				// 新しい台帳ファイルの一行目のホスト名
				else {
					strCol = "e0000000371";
					strVal = seqNewData.get(StaticFinal.PC_NAME);
					managerDataMVO.setPivotTableName("pivot_os_info");
				}

				ret = pivotManager.getManagerKeyByNetworkDevice(managerDataMVO, strVal, strCol);
				strManagerKey = super.getStringFromVOList(ret);
			}
			return super.makeVOList(strManagerKey);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/***
	 * ビューテーブルのネットワークデバイス一覧表から件数を取得するメソッド
	 * 
	 * @return 件数を含んだVOList
	 * @throws QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 */
	public VOList getNetworkDeviceCount() throws QueryRunnerException{

		// Countを格納
		VOList lstCount = new VOList(1);

		// レコード数
		int record = 0;

		// Counts item-table rows whose item_id matches the LIKE pattern, where each underscore
		// stands for exactly one character, and whose search_oid is not null. The count is
		// returned as one SimpleVO.
		try {

			// InventoryDAOにアクセス
			InventoryDAO networkDeviceDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 実際に数を取得するSQL処理を走らせる
			record = networkDeviceDAO.getCount("trn_network_device_item_table",
				"WHERE " + "item_id" + " LIKE '" + "n__________" + "'" +
				" AND " + "search_oid" + " IS NOT NULL");

			// VOListに追加
			lstCount.addObject(this.makeSimpleVO(record));

		} catch (QueryRunnerException e) {
			throw e;
		}

		return lstCount;
	}
	

	/**
	 * ネットワークデバイス項目テーブルから項目データを取得するメソッド
	 * 
	 * @param simpleVO トグルボタンの状態
	 * @return listNetItemMVO 検索項目の一覧
	 * @throws QueryRunnerException
	 */
	public VOList getNetworkDeviceItems(SimpleVO simpleVO)
			throws QueryRunnerException {
		// 返却用VOList
		VOList listNetItemMVO = new VOList(1);

		try {
			// ネットワークデバイス項目テーブルのテーブル名
			String strViewTableName = "trn_network_device_item_table";
			// 検索条件
			String strColumnName = "search_oid";
			
			// The toggle list must hold at least two entries; the first two become the last two
			// DAO arguments, and a shorter list throws IndexOutOfBoundsException.
			ArrayList<String> listData = this.getListFromSimpleVO(simpleVO);
			
			List<String> listDeviceItem = new ArrayList<String>();
			
			// Queries the item table with search_oid as the condition column and true as the flag
			// argument.
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			// 検索条件とビューデータカラムの状態表示を取得
			listDeviceItem = inventoryDAO.getNetworkDeviceItems(strViewTableName, strColumnName, true, listData.get(0), listData.get(1));
			
			// VOListに格納
			listNetItemMVO = this.makeVOList(listDeviceItem);
					
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listNetItemMVO;
	}
	
	/**
	 * ネットワークデバイスの検索項目を取得する処理
	 *
	 * @throws QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 * @return 検索項目情報
	 */
	public VOList getNetworkDeviceSearchItem() throws QueryRunnerException, ORMappingException {
		
		VOList lst = new VOList(1);
		
		// Unlike the other selects in this class, no column expressions are added to the control
		// before selecting from the search item table.
		try {
			// OR Mappingを実行するManagerのインスタンスを取得
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			
			// ネットワークデバイス検索項目テーブルのOR Mapping VO
			ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceSearchItemMappingVO());
			// SELECT文を実行
			lst = mappingManager.select(makeORMappingManagerMVO(control));
			
			return lst;

		// QueryRunnerException
		} catch (QueryRunnerException e) {
			throw e;

		// ORMappingException
		} catch (ORMappingException e) {
			throw e;
		}
	}
	
	
	/**
	 * ネットワークデバイス一覧表のDB上のデータを登録するメソッド
	 * 画面からインポート
	 * 
	 * @param simpleVO 上書きキーと更新データ
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public VOList makeNetworkDevice(SimpleVO simpleVO) throws SQLSubmitCollectionException, QueryRunnerException {

		// 登録する構成情報のシーケンシャルマップ
		SequencedHashMap<String, String> seqInsertData = this.getSequencedHashMapFromSimpleVO(simpleVO);

		// 管理キー値
		String strManagerKeyValue = seqInsertData.get(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

		// Unlike makeNetwork, the manager key is looked up by the MANAGEMENT_KEY_VIEW_NAME key
		// instead of position 0. Every pair, manager key included, is translated by
		// remakeNetworkDeviceInfo, and pairs with unknown display names are dropped.
		try {
			// InventoryDAOにアクセス
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			// ORMappingManagerを呼び出す
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
			List<String> lstNowManagerKeyValue
				= this.getListFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, ArrayList.class));

			// When the list from the cache object is empty, it is filled with the manager key
			// value of each device-info row, selecting node_absolute.
			if(lstNowManagerKeyValue.isEmpty()){
				// 管理ノード詳細画面のKey値のOR MappingControl
				ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceInfoMappingVO());
				// 管理ノードを取得
				control.addExpresion("node_absolute");
				// 一覧表のデータを取得
				VOList list = mappingManager.select(control);

				for(int i = 0; i < list.size(); i++) {
					TrnNetworkDeviceInfoMappingVO detailMappingVO = (TrnNetworkDeviceInfoMappingVO)list.getObject(i);
					lstNowManagerKeyValue.add(detailMappingVO.getManagerKeyValue());
				}
			}

			// 取得したデータのItemURIをSequenceHashMapのキー、値にして設定を変更
			SequencedHashMap<String, String> seqRemakeValue = this.remakeNetworkDeviceInfo(seqInsertData);

			// ネットワークデバイス一覧表にデータを登録する
			inventoryDAO.insertNetworkDeviceOneLine(seqRemakeValue, this.groupID, strManagerKeyValue);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		// Returns the manager key found by name, wrapped in a VOList as makeNetwork does.
		return this.makeVOList(this.makeSimpleVO(strManagerKeyValue));
	}
	
	/**
	 * Does the same display-name to item_id translation as remakeNetworkDeviceData, but the loop
	 * starts at 0, so the first pair is translated too when its name is known. E.g. {A=1, B=2,
	 * C=3} with map {A=col_a, C=col_c} gives {col_a=1, col_c=3}.
	 */
	private SequencedHashMap<String,String> remakeNetworkDeviceInfo(
			SequencedHashMap<String,String> seqData)throws QueryRunnerException{
		try{
			// ORMappingManagerを呼び出す
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// DBキャッシュからDisplayNameとColumnNameのHashMapを取得
			Map<String ,String> mapDispAndColumnName
				= this.getMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, HashMap.class));

			// キャッシュが取得できなかった場合
			if(mapDispAndColumnName.isEmpty()){
				// Columnテーブル内のIDDispnameを取り出すOR MappingControl
				ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());

				// The item table is read only when the cached map is empty; each disp_name maps to
				// its item_id, and a repeated disp_name keeps the later id.
				control.addExpresion("item_id");
				control.addExpresion("disp_name");

				// ネットワークデバイス一覧表からColumnテーブル内のデータのリスト
				VOList listLedgerDetail = mappingManager.select(makeORMappingManagerMVO(control));

				for(int i = 0; i < listLedgerDetail.size(); i++) {
					TrnNetworkDeviceItemTableMappingVO detailTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listLedgerDetail.getObject(i);
					//表示名をキーとしてマップに格納
					mapDispAndColumnName.put(detailTableMappingVO.getDispName(), detailTableMappingVO.getItemId());
				}
			}


			// 呼び出したデータのDisplayNameと該当のColumnNameをセットする

			SequencedHashMap<String,String> seqRemakeValue
				= new SequencedHashMap<String, String>(seqData.size());

			// 1:DisplayNameから該当のColumnNameを呼び出す
			for(int i = 0; i < seqData.size(); i++){
				String dispName = seqData.get(i);
				String val = seqData.getValue(i);

				if(mapDispAndColumnName.containsKey(dispName)){
					String ledgerDetailID = mapDispAndColumnName.get(dispName);
					// 2:構成情報一覧表テーブルのColumnNameとデータをセット
					seqRemakeValue.put(ledgerDetailID,val);
				}
			}
			return seqRemakeValue;
		}catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e){
			// ORMappingException from the select is wrapped in QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}
	
	/**
	 * ネットワーク情報台帳からOID情報を取得するメソッド
	 * 
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public VOList GetOidFromNetworkInfo()throws QueryRunnerException, ORMappingException{
		
		List<String> lstOid = null;
		
		VOList listOidMVO = new VOList(1);
		
		// The OID strings returned by the DAO replace the initial VOList and become the result.
		try{
			
			// InventoryDAOを呼び出す
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			
			// lstOidの中にOid情報がある
			lstOid = inventoryDAO.GetOidFromNetworkInfo();
			
			// lstOid⇒listOidMVO
			listOidMVO = this.makeVOList(lstOid);
			
		}catch(QueryRunnerException e){
			throw e;
			
		}
		return listOidMVO;
	}
	
	/**
	 * Displayname を全て取得するメソッド
	 * 
	 * @exception QueryRunnerException
	 * @exception にQueryRunnerExceptionがある場合.<br/>
	 * QueryRunnerExceptionに変換してthrow
	 */
	public VOList getDisplayNameNetworkDevice()throws QueryRunnerException, ORMappingException{
		
		List<String>lstDisplay = null;
		VOList listOidMVO = new VOList(1);
		
		// The display names returned by the DAO become the returned VOList.
		try{
			
			// InventoryDAOを呼び出す
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			
			// Displayname を取得
			lstDisplay = inventoryDAO.getDisplayNameNetworkDevice();
			
			//lstDisplay⇒listOidMVO
			listOidMVO = this.makeVOList(lstDisplay);
							
		} catch(QueryRunnerException e) {
			throw e;
		}
		return listOidMVO;		
	}
	
	
	/**
	 * 管理ノードからグループ一覧取得
	 * 
	 * @param simpleVO 管理ノードのID
	 * @throws QueryRunnerException
	 */
	public VOList getListGroupByNodeAbsolute(SimpleVO simpleVO)throws QueryRunnerException, ORMappingException{
		
		// The SimpleVO carries the node_absolute value; the DAO's group list for that node is
		// returned as a VOList.
		String nodeAbsolute = getStringFromSimpleVO(simpleVO);
		
		List<String>lstGroup = null;
		
		VOList listGroupMVO = new VOList(1);
		
		try{
			
			// InventoryDAOを呼び出す
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance.addAssetInstance(this, InventoryDAO.class);
			
			// グループ一覧を取得
			lstGroup = inventoryDAO.getListGroupByNodeAbsolute(nodeAbsolute);
			
			//lstGroup⇒listGroupMVO
			listGroupMVO = this.makeVOList(lstGroup);
							
		} catch(QueryRunnerException e) {
			throw e;
		}
		return listGroupMVO;
	}
	
	/**
	 * 全グループIDとグループ名を取得する
	 * @exception ORMappingExceptionの場合
	 * QueryRunnerExceptionに変換してthrow
	 * @return DoubleKeyMap GroupIDとGroupName
	 */
	public DoubleKeyMap<String,String> getAllSiteGroupIDAndName() throws QueryRunnerException{

		// Returns the group-ID-to-name map obtained from the cache object. When that map is empty,
		// it is filled from group_id and group_name of the group master table. setAll reads it by
		// position with getKey and getValue, and getGroupIDByName uses it for the reverse lookup.
		try{
			// ORMappingManagerを呼び出す
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// DoubleKeyMapをキャッシュサーバーから取得します。
			DoubleKeyMap<String, String> doubleKeyMap
				= getDoubleKeyMapFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this, DoubleKeyMap.class));


			// キャッシュが取得できなかった場合
			if(doubleKeyMap.isEmpty()){
				// マスタサイトグループ情報テーブルのOR MappingControl
				ORMappingControl control = new ORMappingControl(new MstGroupInfoMappingVO());

				// 必要な項目のマッピング情報を設定
				control.addExpresion("group_id");
				control.addExpresion("group_name");
				VOList list = mappingManager.select(makeORMappingManagerMVO(control));

				// 取得したグループIDとグループ名のリストをマップに格納する
				for(int i = 0; i < list.size(); i++) {

					MstGroupInfoMappingVO groupInfoMappingVO = (MstGroupInfoMappingVO)list.getObject(i);
					String id = groupInfoMappingVO.getGroup_id();
					String name = groupInfoMappingVO.getGroup_name();
					//IDをキーとしてマップに格納
					doubleKeyMap.put(id, name);
				}
				return doubleKeyMap;
			}
			return doubleKeyMap;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e){
			// ORMappingException from the group master select is wrapped in QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * グループ名からグループIDを取得する
	 * 
	 * @param sv グループ名
	 * @exception QueryRunnerException
	 * @return VOList 
	 * 			要素>> group_id	      			グループID
	 */
	public VOList getGroupIDByName(SimpleVO sv) throws QueryRunnerException {
	
		VOList lstGroupID = new VOList(1);
		String strGroupID = "";
		// The group name is the SimpleVO's string; its ID comes from getKeyForValue on the map
		// from getAllSiteGroupIDAndName and is returned as one SimpleVO in a VOList.
		String strGroupName = sv.getString();
		
		try {
				
				DoubleKeyMap<String,String> groupMap = new DoubleKeyMap<String,String>();
						
				groupMap = this.getAllSiteGroupIDAndName();
					
				strGroupID = groupMap.getKeyForValue(strGroupName);
					
				lstGroupID.addObject(makeSimpleVO(strGroupID));

				return lstGroupID;	
				
		}catch (QueryRunnerException e) {

				throw e;

		}
	}
	
}
