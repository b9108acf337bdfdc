/*
 * Builds SQL WHERE and ORDER BY fragments from extraction and sort conditions. It uses
 * InventoryDAO to read rows, counts and summaries for one ledger, mostly from a view whose name
 * init derives from the DB name, ledger kind and group ID. Until init runs, those fields are empty
 * strings, so callers must call init before any query method. getList lines up each row's values
 * in the order of the displayed headers and adds per-column install and patch counts. Results are
 * wrapped with makeVOList. ORMappingException is rethrown as QueryRunnerException, and a query
 * error carrying a particular resource message becomes SQLSubmitCollectionException.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstLedgerKindInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.ResultSummaryValueMVO;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.CreateViewManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Abstract base for ledger-specific factories. Every query reads the view named in viewTableName,
 * so the five protected fields below form the shared state that init fills in.
 */
public abstract class InventoryFactory extends BaseManager {


	/******************** 共通フィールド ********************/
	/** 対象とするテーブルの名称 */
	protected String viewTableName = "";
	/** 台帳種類 */
	protected String ledgerKindName = "";
	/** グループ種別 */
	protected String groupID = "";
	/** DB名 */
	protected String dbName = "";
	/** XP+モード */
	protected boolean xpModeDispType;

	/** 比較条件コードに対する比較記号 */
	private static final DoubleKeyMap<String, String> mapUnitComparison = new DoubleKeyMap<String, String>();
	static{
		// Codes 3 to 8 map to SQL comparison operators. Codes 1 and 2 (contains / does not
		// contain) are handled separately in makeExtractSQL, and any other code has no operator
		// here.
		mapUnitComparison.put("3", ">");
		mapUnitComparison.put("4", "<");
		mapUnitComparison.put("5", ">=");
		mapUnitComparison.put("6", "<=");
		mapUnitComparison.put("7", "=");
		mapUnitComparison.put("8", "!=");
	}



	/**
	 * PC台帳一覧情報を取得します
	 * <br>
	 * @param	p_listInitMVO	ListInitMVO
	 * @return  VOList
	 * 				<ul>
	 * 				<li>index0 DisplayInventoryDataMVO<br>
	 * 					1行情報一覧、及びフィールドごとのライセンス数・パッチ番号未設定数・パッチキー設定なし数・パッチ対象外数
	 * 				</ul>
	 * 　			<br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner
	 * @throws	SQLSubmitCollectionException 		When over-size items will be view-loaded
	 */
	public VOList getList(ListInitMVO p_listInitMVO)
			throws QueryRunnerException,SQLSubmitCollectionException{

		// リスト初期化MVOより、指定された情報を取得
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();
		// The sort map is turned into two ORDER BY strings below: one without a table alias and
		// one prefixed with the alias AL.
		SequencedHashMap<String,String> shmSort = p_listInitMVO.getShmSort();
		int intOffSet = p_listInitMVO.getOffSet();
		int intLimit = p_listInitMVO.getLimit();
		// When this is false, no license or patch counts are queried, and every count map in the
		// result holds 0 for each header.
		boolean blnLicenceFlg = p_listInitMVO.getLicenseFlg();

		// ORMappingException from the LastUpdate and ledger-kind lookups is caught at the end and
		// rethrown as QueryRunnerException.
		try {

			// Collaborators are obtained through AssetInstance.addAssetInstance with this factory
			// as the owner, not constructed directly.
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);
			ORMappingManager omManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			ORMappingControl omControl = null;
			List<String> listHeaderList = null;
			// Each inner list holds one row's values in header order. Its element 0 is later used
			// as the row key.
			ArrayList<ArrayList<String>> alResult = null;	// 取得結果格納用

			// リスト
			HashMap<String, String> hmAlertDetails = null;
			// Keyed by the management key value of each row. hmAlertDetails holds the row's
			// interval value and this map holds its alert-column value.
			HashMap<String, String> hmIssueDetails = null;

			// ライセンス数
			SequencedHashMap<String, Integer> shmLicense = new SequencedHashMap<String, Integer>();
			// パッチ番号未設定数
			SequencedHashMap<String, Integer> shmContractNotSet = new SequencedHashMap<String, Integer>();
			// パッチキー設定なし数
			SequencedHashMap<String, Integer> shmPatchKeyNeverSet = new SequencedHashMap<String, Integer>();
			// パッチ対象外数
			SequencedHashMap<String, Integer> shmOutOfSet = new SequencedHashMap<String, Integer>();

			// 表示対象のヘッダー項目を取得
			ViewKeyMVO keyMVO = new ViewKeyMVO();
			keyMVO.setDBName(dbName);
			keyMVO.setGroupId(groupID);
			keyMVO.setLedgerKindName(ledgerKindName);
			// The order of this header list drives the column order of every row and of every
			// count map in the result.
			listHeaderList = getListFromSimpleVO(viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));

			// ****************************************
			// DBから取得
			// ****************************************
			String strExtrect = getInventoryWhereSQL(hmExtract);
			// The plain sort goes into the parameter MVO, while the AL-prefixed sort goes to the
			// DAO as a separate argument.
			String strSort = getinventoryOrderSQL(shmSort,"");
			String strMainSort = getinventoryOrderSQL(shmSort,"AL");
			// Reads the classification-table row whose app_name is LastUpdate. Its
			// ledger_detail_id is handed to the DAO as lastUpdate.
			omControl = new ORMappingControl(new TrnClassificationTableMappingVO());
			omControl.addExpresion("ledger_detail_id");
			omControl.addExpresion("pivot_name");
			omControl.addCondition("app_name", "LastUpdate");
			// getObject(0) expects at least one LastUpdate row to exist.
			TrnClassificationTableMappingVO classificationTableMappingVO =(TrnClassificationTableMappingVO)omManager.select(makeORMappingManagerMVO(omControl)).getObject(0);
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			// The DB name comes from the current DB connection details, not from the dbName field
			// that init set.
			parameterMVO.setDbName(StaticObject.dbControl.getCurrentDBDetailVO().getDBName());
			parameterMVO.setExtrect(strExtrect);
			parameterMVO.setGroupID(groupID);
			parameterMVO.setLimit(intLimit);
			parameterMVO.setOffSet(intOffSet);
			parameterMVO.setSort(strSort);
			parameterMVO.setViewTableName(viewTableName);

			VOList voResult = null;

			// Picks the DAO query by ledger kind. Both trn_pc_user_detail and belong_loginid use
			// the PC-user query, and any kind not listed falls back to getFieldInfo.
			if("trn_pc_user_detail".equals(ledgerKindName) || "belong_loginid".equals(ledgerKindName))
			{
				//PC持ち出し用台帳情報の取得
				voResult =
						dao.getFieldInfoFromPCUser(parameterMVO,strMainSort,lastUpdate);
			}else if("trn_asset_lease_detail".equals(ledgerKindName))
			{
				voResult =
					dao.getFieldInfoFromAssetLease(parameterMVO,strMainSort,lastUpdate);
			}else if("trn_ip_user_detail".equals(ledgerKindName)){
				//IPユーザ台帳情報の取得
				voResult =
					dao.getFieldInfoFromIPUserDetail(parameterMVO,strMainSort,lastUpdate);
			}else if("trn_network_device_info".equals(ledgerKindName)){
				//ネットワーク機器情報の取得
				voResult =
						dao.getFieldInfoFromNetworkDeviceInfo(parameterMVO,strMainSort,lastUpdate);
			}else {
				//PC台帳情報の取得
				voResult =
						dao.getFieldInfo(parameterMVO,strMainSort,lastUpdate);
			}

			// **********************************************
			// Mapに格納
			// **********************************************

			hmAlertDetails = new HashMap<String, String>();	// インターバル
			hmIssueDetails = new HashMap<String, String>();	// 表示可否
			alResult = new ArrayList<ArrayList<String>>();
			// Converts each row into a list of values in header order. A header absent from the
			// row's map adds null.
			while (voResult.hasNext()) {
				// 1行数分のデータ
				HashMap<String, String> hmData = getMapFromSimpleVO((SimpleVO)voResult.next());
				// 管理者キーの取得
				String strAbsoluteKey = hmData.get(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

				// 値を格納するリスト
				ArrayList<String> lstLineTMP = new ArrayList<String>();

				// ヘッダー項目の順に値を取得
				for(int i = 0; i < listHeaderList.size(); i++) {
					// フィールド名
					String strColumn = listHeaderList.get(i);
					// 格納するフィールドに対する値
					String strValue = hmData.get(strColumn);
					//格納していく
					lstLineTMP.add(strValue);
				}

				// **********************************************
				// MAP化する
				// **********************************************
				// インターバルを格納
				hmAlertDetails.put(strAbsoluteKey, hmData.get("interval"));
				// Both per-row flags are keyed by the MANAGEMENT_KEY_VIEW_NAME value. The lookups
				// further down use element 0 of the row, so they only match when the first
				// displayed header is that management key column.
				hmIssueDetails.put(strAbsoluteKey, hmData.get(StaticFinal.VIEW_ALERT_COLUMN_NAME));

				// ラインの追加
				alResult.add(lstLineTMP);
			}


			// ******************************************
			// ライセンス
			// ******************************************
			// ライセンス情報条件分岐
			if((alResult.size() > 0) && blnLicenceFlg){
				// Replaces the empty map created earlier, sized to the number of headers.
				shmLicense = new SequencedHashMap<String, Integer>(listHeaderList.size());

				// リスト用
				String strAppMstKind = null;

				// 台帳種類に対する「媒体区分」を取得
				omControl = new ORMappingControl(new MstLedgerKindInfoMappingVO());
				omControl.addExpresion("app_mst_kind");
				omControl.addCondition("ledger_kind_name", ledgerKindName);
				VOList voAppMstKind = omManager.select(makeORMappingManagerMVO(omControl));
				// If no master row exists for this ledger kind, strAppMstKind stays null, null is
				// passed to getInstallCount, and the patch counts are skipped.
				if(!voAppMstKind.isEmpty()) {

					strAppMstKind = ((MstLedgerKindInfoMappingVO)voAppMstKind.getObject(0)).getAppMstKind();
				}

				// ヘッダー項目ごとに件数を取得
				for(int i = 0; i < listHeaderList.size(); i++) {
					// キー名
					String strColumnName = listHeaderList.get(i);
					// A fresh parameter MVO is built for each header, carrying only the WHERE
					// fragment and the view name. Paging and sort are not applied to counts.
					parameterMVO = new ListDAOParameterMVO();
					parameterMVO.setExtrect(strExtrect);
					parameterMVO.setViewTableName(viewTableName);

					// インストール数の取得
					int intLicense = dao.getInstallCount(parameterMVO, strColumnName, strAppMstKind);
					// 格納
					shmLicense.put(strColumnName, new Integer(intLicense));


					// 媒体区分がソフトパッチの場合、以下を実施
					// 0：ソフトパッチ番号未設定、-1:パッチキー未設定、99:パッチ対象外
					if("2".equals(strAppMstKind)) {

						// 0：ソフトパッチ番号未設定
						int intCountNotSet = dao.getInstallCount(parameterMVO, strColumnName,"0");
						// -1:パッチキー未設定
						int intCountNeverSet = dao.getInstallCount(parameterMVO, strColumnName,"-1");
						// 99:パッチ対象外
						int intCountOutSet = dao.getInstallCount(parameterMVO, strColumnName,"99");

						// These three maps are only filled for media kind 2. For other kinds they
						// stay empty and are padded with 0 later.
						shmContractNotSet.put(strColumnName, new Integer(intCountNotSet));
						shmPatchKeyNeverSet.put(strColumnName, new Integer(intCountNeverSet));
						shmOutOfSet.put(strColumnName, new Integer(intCountOutSet));
					}

				}
			}

			// *********************************************
			// MVO化
			// *********************************************
			//
			// 1行情報（MVO）
			List<InventoryOneLineInfoMVO> listInventoryOneLineInfoMVO = new ArrayList<InventoryOneLineInfoMVO>(alResult.size());
			// Builds one InventoryOneLineInfoMVO per collected row, in the order the DAO returned
			// the rows.
			for(int i = 0; i < alResult.size(); i++) {

				//------------------------------------
				// 1行情報の格納
				//------------------------------------
				InventoryOneLineInfoMVO inventoryOneLineInfoMVO = new InventoryOneLineInfoMVO();

				//1行
				List<String> lstOneLineInfo = alResult.get(i);
				// キー
				String strAbsoluteKey = lstOneLineInfo.get(0);
				// Object
				inventoryOneLineInfoMVO.setAbsoluteKey(strAbsoluteKey);

				// キー以降の値
				List<String> lstValue = new ArrayList<String>(lstOneLineInfo.size() - 1);
				// Copies everything after the key. For a row [K, a, b], the key is K and the
				// values are [a, b].
				for(int j = 1; j < lstOneLineInfo.size(); j++) {

					// リストに格納
					lstValue.add(lstOneLineInfo.get(j));
				}

				// 1行情報を格納
				inventoryOneLineInfoMVO.setLstValues(lstValue);

				//------------------------------------
				// 表示インターバル
				//------------------------------------
				String strAlart = hmAlertDetails.get(strAbsoluteKey);
				// The alert interval is false only when the stored interval is exactly "1". A null
				// or any other value gives true.
				if("1".equals(strAlart)) {
					inventoryOneLineInfoMVO.setAlertInterval(false);
				}
				else {
					inventoryOneLineInfoMVO.setAlertInterval(true);
				}

				String strIssue = hmIssueDetails.get(strAbsoluteKey);
				// The issue flag is true only for exactly "1". A missing entry gives false.
				if("1".equals(strIssue)) {
					inventoryOneLineInfoMVO.setIssue(true);
				}else {
					inventoryOneLineInfoMVO.setIssue(false);
				}

				// 1行情報をリストに格納
				listInventoryOneLineInfoMVO.add(inventoryOneLineInfoMVO);

			}

			// 格納するライセンス
			SequencedHashMap<String, Integer> shmFieldAndInstallCountInfo  = new SequencedHashMap<String, Integer>(shmLicense.size());
			// リストの回数だけループ
			for(int i = 0; i < listHeaderList.size(); i++) {

				// ヘッダーキー
				String strColumn = listHeaderList.get(i);
				// インストール数
				Integer intInstallCnt = shmLicense.get(strColumn);

				// 無い場合
				if(intInstallCnt == null) {

					// 0を入れたインストール数として格納
					intInstallCnt = 0;
				}

				// ヘッダーキーに対するライセンス数
				shmFieldAndInstallCountInfo.put(strColumn, intInstallCnt);
			}

			// パッチ番号未設定
			SequencedHashMap<String, Integer> shmFieldAndUnapplicationCountInfo  = new SequencedHashMap<String, Integer>(shmContractNotSet.size());
			// リストの回数だけループ
			for(int i = 0; i < listHeaderList.size(); i++) {

				// ヘッダーキー
				String strColumn = listHeaderList.get(i);

				// 件数を取得
				Integer intInstallCnt = shmContractNotSet.get(strColumn);
				// 無い場合
				if(intInstallCnt == null) {

					// 0を入れたインストール数
					intInstallCnt = 0;
				}

				// ヘッダーキーに対する件数
				shmFieldAndUnapplicationCountInfo.put(strColumn, intInstallCnt);

			}

			// パッチキー設定なし
			SequencedHashMap<String, Integer> shmFieldAndNotApplyCountInfo  = new SequencedHashMap<String, Integer>(shmPatchKeyNeverSet.size());
			// リストの回数だけループ
			for(int i = 0; i < listHeaderList.size(); i++) {

				// ヘッダーキー
				String strColumn = listHeaderList.get(i);

				// 件数を取得
				Integer intInstallCnt = shmPatchKeyNeverSet.get(strColumn);
				// 無い場合
				if(intInstallCnt == null) {

					// 0を入れたインストール数
					intInstallCnt = 0;
				}

				// ヘッダーキーに対する件数
				shmFieldAndNotApplyCountInfo.put(strColumn, intInstallCnt);
			}

			// パッチ対象外の取得
			SequencedHashMap<String, Integer> shmFieldAndOffTheSubjectCountInfo  = new SequencedHashMap<String, Integer>(shmOutOfSet.size());
			// リストの回数だけループ
			for(int i = 0; i < listHeaderList.size(); i++) {

				// ヘッダーキー
				String strColumn = listHeaderList.get(i);

				// 件数を取得
				Integer intInstallCnt = shmOutOfSet.get(strColumn);
				// 無い場合
				if(intInstallCnt == null) {

					// 0を入れたインストール数
					intInstallCnt = 0;
				}

				// ヘッダーキーに対する件数
				shmFieldAndOffTheSubjectCountInfo.put(strColumn, intInstallCnt);
			}

			// 結果を格納
			DisplayInventoryDataMVO retMVO = new DisplayInventoryDataMVO();
			// 1行一覧情報
			retMVO.setLstInventoryOneLineInfoMVO(listInventoryOneLineInfoMVO);
			// フィールド種類に対するライセンス数の合計(キーはヘッダー項目)
			retMVO.setShmFieldAndInstallCountInfo(shmFieldAndInstallCountInfo);

			// フィールド種類に対するパッチ番号未設定の件数(キーはヘッダー項目)
			retMVO.setShmFieldAndUnapplicationCountInfo(shmFieldAndUnapplicationCountInfo);

			// フィールド種類に対するパッチキー設定なしの件数(キーはヘッダー項目)
			retMVO.setShmFieldAndNotApplyCountInfo(shmFieldAndNotApplyCountInfo);

			// フィールド種類に対するパッチ対象外の件数(キーはヘッダー項目)
			retMVO.setShmFieldAndOffTheSubjectCountInfo(shmFieldAndOffTheSubjectCountInfo);

			// Before this point, each of the four count maps was rebuilt in header order with 0
			// for any header that lacks a count, so every returned map has one entry per displayed
			// header.
			return makeVOList(retMVO);
		}catch(QueryRunnerException e){
			// Resource text used to recognise a view-load failure caused by over-long items.
			String viewLoadErrorMsg = SRCResourceController.getString("RESULT_SET_EXCEPTION_05");
			// If the error message contains the resource text at an index above 0, the error is
			// reported as SQLSubmitCollectionException with OVER_LENGTH_ITEM_VIEW_LOAD. Any other
			// query error is rethrown unchanged.
			if (e.getMessage() != null && e.getMessage().indexOf(viewLoadErrorMsg) > 0) {
			throw new SQLSubmitCollectionException(
					SQLSubmitCollectionException.OVER_LENGTH_ITEM_VIEW_LOAD);
			}else{
			throw e;
			}
		}catch(ORMappingException e){
			// Mapping failures from the LastUpdate or ledger-kind lookup reach the caller as
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}


    /**
	 * 管理キー値一覧情報を取得します
	 * <br>
	 * @param	p_listInitMVO	ListInitMVO
	 * @return  VOList
	 * 				<ul>
	 * 				<li>管理キー値のリスト
	 * 				</ul>
	 * 　			<br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner
	 */
	public VOList getListManagerKeyValue(ListInitMVO p_listInitMVO)
			throws QueryRunnerException{

		// リスト初期化MVOより、指定された情報を取得
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();
		// Reads the same extraction, sort and paging settings as getList, but the result is only
		// the list of management key values.
		SequencedHashMap<String,String> shmSort = p_listInitMVO.getShmSort();
		int intOffSet = p_listInitMVO.getOffSet();
		int intLimit = p_listInitMVO.getLimit();

		try {
			List<String> retListManagerKeyValue = null;

			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);
			ORMappingManager omManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl omControl = null;
			// ****************************************
			// DBから取得
			// ****************************************
			String strExtrect = getInventoryWhereSQL(hmExtract);
			String strSort = getinventoryOrderSQL(shmSort,"");
			// Here the prefixed sort uses the alias MAIN, whereas getList uses AL.
			String strMainSort = getinventoryOrderSQL(shmSort,"MAIN");
			omControl = new ORMappingControl(new TrnClassificationTableMappingVO());
			omControl.addExpresion("ledger_detail_id");
			omControl.addExpresion("pivot_name");
			omControl.addCondition("app_name", "LastUpdate");
			// Same LastUpdate lookup as in getList. It also requires that row to exist.
			TrnClassificationTableMappingVO classificationTableMappingVO =(TrnClassificationTableMappingVO)omManager.select(makeORMappingManagerMVO(omControl)).getObject(0);
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();
			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			parameterMVO.setDbName(StaticObject.dbControl.getCurrentDBDetailVO().getDBName());
			parameterMVO.setExtrect(strExtrect);
			parameterMVO.setGroupID(groupID);
			parameterMVO.setLimit(intLimit);
			parameterMVO.setOffSet(intOffSet);
			parameterMVO.setSort(strSort);
			parameterMVO.setViewTableName(viewTableName);
			//管理キー値一覧の取得
			retListManagerKeyValue =
					dao.getListManagerKeyValue(parameterMVO,strMainSort,lastUpdate);

			// The DAO's key list is wrapped as a VOList as-is.
			return makeVOList(retListManagerKeyValue);

		}catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e){
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 初期化を行います
	 * <br>
	 * @param p_factoryInitMVO InventoryFactoryInitMVO
	 * @return InventoryFactory
	 * @throws QueryRunnerException	QueryRunnerException
	 */
	protected InventoryFactory init(InventoryFactoryInitMVO p_factoryInitMVO)
		throws QueryRunnerException {

		// Copies the ledger kind, group and DB name. All later queries depend on these values.
		ledgerKindName = p_factoryInitMVO.getLedgerKind();
		groupID = p_factoryInitMVO.getGroupID();
		dbName = p_factoryInitMVO.getDBName();
		// XP+モード
		xpModeDispType = p_factoryInitMVO.isXpModeDispType();

		// Derives the view name. For example, DB db1, kind trn_ip_user_detail and group G1 give
		// view_db1_trn_ip_user_detail_G1.
		viewTableName = new StringBuilder("view_")
			.append(dbName).append("_").append(ledgerKindName)
			.append("_").append(groupID).toString();

		// Returns this so a call to init can be chained.
		return this;
	}

	/**
	 * 一覧用のビューを作成します
	 * <br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner
	 */
	protected void createView() throws QueryRunnerException {

		try {
			// Delegates view creation to CreateViewManager, passing the same four settings that
			// init stored.
			CreateViewManager createViewManager = (CreateViewManager)AssetInstance.addAssetInstance(this, CreateViewManager.class);

			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(dbName);
			createViewInitMVO.setGroupID(groupID);
			createViewInitMVO.setLedgerKindName(ledgerKindName);
			createViewInitMVO.setXpModeDispType(xpModeDispType);

			// Any QueryRunnerException from view creation propagates unchanged.
			createViewManager.execute(createViewInitMVO);

		}catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PC台帳一覧情報(件数)を取得します
	 * <br>
	 * @param	p_simpleVO	SimpleVO
	 * @return  VOList
	 * 				<ul>
	 * 				<li>index0 SimpleVO
	 * 				</ul>
	 * 　			<br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner
	 */
	public VOList getCount(SimpleVO p_simpleVO)
			throws QueryRunnerException{

		// 件数
		VOList voRet = null;
		// マップ
		HashMap<String, ExtractInfoMVO> hmExtract = getMapFromSimpleVO(p_simpleVO);

		// **************************
		// 抽出条件Where句取得
		// **************************
		String strExtrect = getInventoryWhereSQL(hmExtract);

		// The extraction map arrives inside the SimpleVO. A null or empty map yields an empty
		// WHERE fragment, so every row of the view is counted.
		try {

			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 一覧(件数)の取得
			SimpleVO simpleVO = makeSimpleVO(dao.getCount(viewTableName, strExtrect));
			// The DAO count is wrapped in a SimpleVO and then in a one-element VOList.
			voRet = makeVOList(simpleVO);

		}catch(QueryRunnerException e){
			throw e;
		}

		return voRet;
	}

	/**
	 * PC台帳一覧情報の集計を行う。
	 * <br>
	 * 対象の抽出条件に対するPC台帳集計情報を取得する。
	 * <br>
	 * 条件：抽出条件一式,集計フィールド
	 * <br>
	 * @param	p_summaryInitMVO SummaryInitMVO
	 * <br>
	 * @return  VOList
	 * 				<ul>
	 * 				<li>index0 SimpleVO
	 * 				<li>Map(フィールド値,件数)
	 * 				</ul>
	 * 　			<br>
	 * <br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner<br>
	 */
	public VOList getSummary(SummaryInitMVO p_summaryInitMVO)
			throws QueryRunnerException{
		// Groups rows of the view by the summary field under the extraction conditions and returns
		// field value to count.
		VOList vlRet = null;

		HashMap<String, ExtractInfoMVO> hmExtract = p_summaryInitMVO.getMapExtract();
		String strSumField = p_summaryInitMVO.getSumField();
		// An empty or null order is replaced by the system quick-set order before the DAO call.
		String order = p_summaryInitMVO.getOrder();

		try {

			// 取得結果の格納クラス
			SequencedHashMap<String,String> resultMap = null;

			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 集計順が空の場合は優先順を取得
			order = getFilteringOrder(order);

			// **************************
			// 抽出条件Where句取得
			// **************************
			String strExtrect = getInventoryWhereSQL(hmExtract);

			// 集計結果の取得
			VOList list = dao.getSummay(order,viewTableName,strSumField,strExtrect);

			// List→Mapに変換
			resultMap = new SequencedHashMap<String,String>(list.size());
			// Copies each DAO result into the map in the order the DAO returned them, as field
			// value to count string.
			for(int i = 0; i < list.size(); i++) {
				ResultSummaryValueMVO resultSummaryValueMVO = (ResultSummaryValueMVO) list.getObject(i);
				resultMap.put(resultSummaryValueMVO.getFieldName(), resultSummaryValueMVO.getFieldCount());

			}

			// 結果をMapに詰める
			SimpleVO simpleVO = makeSimpleVO(resultMap);
			// The resulting map is the single element of the returned VOList.
			vlRet = makeVOList(simpleVO);

		}catch(QueryRunnerException ex){
			throw ex;
		}

		return vlRet;
	}
	/**
	 * PC台帳一覧からOtherソフト数を取得を行う。
	 * <br>
	 * 引数で与えられたアプリケーションの数をresultNumに格納して返す。
	 * <br>
	 * 条件：アプリケーション名
	 * <br>
	 * @param	p_simpleVO SimpleVO
	 * <br>
	 * @return  VOList
	 * 				<ul>
	 * 				<li>index0 SimpleVO<br>
	 * 						SimpleVOに値をセット。例) resultNum
	 * 				</ul>
	 * 　			<br>
	 * <br>
	 * @throws	QueryRunnerException 		The Exception of QueryRunner<br>
	 */

	public VOList getOtherSoftApp(SimpleVO p_simpleVO)
			throws QueryRunnerException{
		// Counts entries for the given application name within this factory's ledger kind and
		// group. The view and extraction conditions are not used.
		int resultNum = 0;
		String p_appName = p_simpleVO.getString();
		SimpleVO retSimpleVO = new SimpleVO();
		VOList lstVOList = null;

		try {
			InventoryDAO dao = (InventoryDAO)AssetInstance.
				addAssetInstance(this, InventoryDAO.class);

			resultNum = dao.getOtherSoftAppName(
				p_appName,
				ledgerKindName,
				groupID);

			// The count is returned as the int of a SimpleVO, wrapped in a one-element VOList.
			retSimpleVO.setInt(resultNum);

		}catch (QueryRunnerException e){
			throw e;
		}
		lstVOList = makeVOList(retSimpleVO);
		return lstVOList;
	}

	/**
	 * PC台帳一覧情報のOther ソフト件数の集計を行う。
	 * <br>
	 * 対象の抽出条件に対するPC台帳集計情報を取得する。<br>
	 * 条件：抽出条件一式,集計フィールド<br>
	 * <br>
	 * @param	p_summaryInitMVO SummaryInitMVO<br>
	 * <br>
	 * @return  VOList<br>
	 * 				<ul>
	 * 				<li>index0 SimpleVO<br>
	 * 				<li>Map(フィールド値,件数)<br>
	 * 				</ul>
	 * 　			<br>
	 * <br>
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 */
	public VOList getOtherSoftSummary(SummaryInitMVO p_summaryInitMVO)
			throws QueryRunnerException{
		// Same flow as getSummary, but uses the Other-software summary query.
		VOList vlRet = null;

		HashMap<String, ExtractInfoMVO> hmExtract = p_summaryInitMVO.getMapExtract();
		String strSumField = p_summaryInitMVO.getSumField();
		String order = p_summaryInitMVO.getOrder();

		try {

			// 取得結果の格納クラス
			SequencedHashMap<String,String> resultMap = null;

			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 集計順が空の場合は優先順を取得
			order = getFilteringOrder(order);

			// **************************
			// 抽出条件Where句取得
			// **************************
			String strExtrect = getInventoryWhereSQL(hmExtract);

			// The last argument false selects the summary form. getOtherSoftReplaceList calls the
			// same query with true.
			VOList list = dao.getOtherSoftSummay(order,viewTableName,strSumField,strExtrect,false);

			// List→Mapに変換
			resultMap = new SequencedHashMap<String,String>(list.size());
			for(int i = 0; i < list.size(); i++) {
				ResultSummaryValueMVO resultSummaryValueMVO = (ResultSummaryValueMVO) list.getObject(i);
				// Builds field value to count, keeping the DAO's order.
				resultMap.put(resultSummaryValueMVO.getFieldName(), resultSummaryValueMVO.getFieldCount());

			}

			// 結果をMapに詰める
			SimpleVO simpleVO = makeSimpleVO(resultMap);
			vlRet = makeVOList(simpleVO);

		}catch(QueryRunnerException ex){
			throw ex;
		}

		return vlRet;
	}
	/**
	 * PC台帳一覧情報のOther ソフトのフィールド名一覧を取得する。<br>
	 * 対象の抽出条件に対するPC台帳集計情報を取得する。<br>
	 * 条件：抽出条件一式,集計フィールド<br>
	 * <br>
	 * @param	p_summaryInitMVO SummaryInitMVO<br>
	 * <br>
	 * @return  VOList<br>
	 * 				<ul>
	 * 				<li>index0 SimpleVO<br>
	 * 				<li>ArrayList<br>
	 * 				</ul>
	 * 　			<br>
	 * <br>
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 */
	public VOList getOtherSoftReplaceList(SummaryInitMVO p_summaryInitMVO)
			throws QueryRunnerException{
		// If the try block throws, the exception propagates, so this initial empty VOList is only
		// a default.
		VOList listSimpleVO = new VOList();
		ArrayList<String> replaceList = new ArrayList<String>();
		HashMap<String, ExtractInfoMVO> hmExtract = p_summaryInitMVO.getMapExtract();
		String strSumField = p_summaryInitMVO.getSumField();
		String order = p_summaryInitMVO.getOrder();

		try {
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			// 集計順が空の場合は優先順を取得
			order = getFilteringOrder(order);

			// **************************
			// 抽出条件Where句取得
			// **************************
			String strExtrect = getInventoryWhereSQL(hmExtract);

			// Same query as getOtherSoftSummary but with the flag true. Only the field names from
			// its result are kept.
			VOList list = dao.getOtherSoftSummay(
				order,
				viewTableName,
				strSumField,
				strExtrect,
				true
			);

			// フィールド名をListに格納
			for(int i = 0; i < list.size(); i++) {
				ResultSummaryValueMVO resultSummaryValueMVO = (ResultSummaryValueMVO) list.getObject(i);
				replaceList.add(resultSummaryValueMVO.getFieldName());
			}

			// The list of names is wrapped in a SimpleVO inside a one-element VOList.
			listSimpleVO = makeVOList(makeSimpleVO(replaceList));

		}catch(QueryRunnerException ex){
			throw ex;
		}

		return listSimpleVO;
	}
	/**
	 * 1行の台帳情報を取得します。<br>
	 * <br>
	 * @param simpleVO 台帳詳細画面に表示しているレコードの管理キー値
	 * @return VOList<br>
	 * ヘッダー項目と値のMap<br>
	 * <br>
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 * @throws	SQLSubmitCollectionException 		When over-size items will be view-loaded
	 */
	public VOList getOneLineData(SimpleVO simpleVO)
			throws QueryRunnerException,SQLSubmitCollectionException{
		// The SimpleVO carries the management key value of the record to fetch.
		String managerKeyValue = getStringFromSimpleVO(simpleVO);
		SequencedHashMap<String, String> seqRet = null;

		try{
			// Header names are cached per owner through AssetInstance, so the view manager is only
			// queried on a cache miss.
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this ,ViewManager.class);
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			List<String> listHeaderList = null;
			ViewKeyMVO keyMVO = new ViewKeyMVO();
			keyMVO.setDBName(dbName);
			keyMVO.setGroupId(groupID);
			keyMVO.setLedgerKindName(ledgerKindName);

			// キャッシュ済(キー：db名 + グループID + 台帳種類、値：ヘッダー項目List)
			HashMap<String, VOList> mapParamAndHeaderList = getMapFromSimpleVO(
					AssetInstance.getCacheObjectAssetInstance(
							this, HashMap.class));

			// キャッシュ済になければ
			if(!mapParamAndHeaderList.containsKey(new StringBuilder(String.valueOf(dbName)).append(groupID).append(ledgerKindName).toString())){
				// The first call for a key stores the header list. Later calls reuse it until the
				// cache map is discarded.
				mapParamAndHeaderList.put(new StringBuilder(String.valueOf(dbName)).append(groupID).append(ledgerKindName).toString(), viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
			}
			// リストに変換
			listHeaderList = getListFromSimpleVO(mapParamAndHeaderList.get(new StringBuilder(String.valueOf(dbName)).append(groupID).append(ledgerKindName).toString()));


			// Reads the single row of the view whose management key matches.
			Map<String, String> mapOneLine = dao.getOneLineData(viewTableName,managerKeyValue);

			if(mapOneLine.isEmpty()){
				// No matching row returns an empty VOList instead of a map.
				return new VOList(0);
			}
			seqRet = new SequencedHashMap<String, String>(mapOneLine.size());

			// Output follows header order. A header missing from the row maps to null.
			for(String header : listHeaderList){
				String val = mapOneLine.get(header);
				seqRet.put(header,val);
			}
			return makeVOList(seqRet);
		}catch(QueryRunnerException ex){
			String viewLoadErrorMsg = SRCResourceController.getString("RESULT_SET_EXCEPTION_05");
			// Same over-length view-load conversion as in getList. Other errors are rethrown
			// unchanged.
			if (ex.getMessage() != null && ex.getMessage().indexOf(viewLoadErrorMsg) > 0) {
				throw new SQLSubmitCollectionException(
						SQLSubmitCollectionException.OVER_LENGTH_ITEM_VIEW_LOAD);
			}
			throw ex;
		}
	}
	/**
	 * 集計順が空の場合は優先順を取得します。
	 * <br>
	 * @param order String
	 * @return 集計順
	 *
	 * <br>
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 */
	protected String getFilteringOrder(String order)
		throws QueryRunnerException{
		// Falls back to the system quick-set order only for null or an empty string. Any other
		// value, including blanks, is kept as given.
		String retOrder = order;

		if(order == null || "".equals(order)) {
			// 抽出順を取得
			retOrder = StaticObject.systemInfoMVO.getQuickSetOrder();
		}

		return retOrder;
	}



	/**
	 * 抽出条件SQL文の連結
	 * <br>
	 * @param	ledgerDispName	表示属性
	 * @param	extractInfoVO	抽出条件MVO
	 * <br>
	 * @return SQL文
	 */
	protected String getExtractSQL(String ledgerDispName, ExtractInfoMVO extractInfoVO)
		throws SQLUtilException{
		// Builds the condition for one column. It combines one or two detail conditions with the
		// MVO's boolean operator.
		StringBuffer sb = new StringBuffer();
		// bytedecode = 2,numericdecode = 1,noneDecode = 0
		int decodeType = 0;
		String bool = extractInfoVO.getBool();
		ExtractinfoDetailMVO firstExtractinfoDetailMVO = null;
		ExtractinfoDetailMVO secondExtractinfoDetailMVO = null;
		// Byte decoding is checked first, so a name present in both decode maps is treated as
		// byte-decoded. Such columns are cast to FLOAT for the comparisons with codes 3 to 8.
		if(StaticObject.mapBYTEDecodeItem.containsValue(ledgerDispName)){
			decodeType = StaticFinal.DECODE_TYPE_BYTE_NUMBER;
		}else if(StaticObject.mapNUMERICDecodeItem.containsValue(ledgerDispName)){
			decodeType = StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;
		}
		firstExtractinfoDetailMVO = extractInfoVO.getFirstExtractInfoDetail();
		// The second condition is read only when the operator is AND or OR. Any other value,
		// including null, uses the first condition alone.
		if("AND".equals(bool) || "OR".equals(bool)){
			secondExtractinfoDetailMVO = extractInfoVO.getSecondExtractInfoDetail();
		}

		try{
			sb.append(makeExtractSQL(ledgerDispName,decodeType,firstExtractinfoDetailMVO));
			if(secondExtractinfoDetailMVO != null){
				// The operator is inserted verbatim. Each fragment starts and ends with a space,
				// so the result reads like ( a like '%x%') AND ( a like '%y%').
				sb.append(bool);
				sb.append(makeExtractSQL(ledgerDispName,decodeType,secondExtractinfoDetailMVO));
			}
		}catch(SQLUtilException e){
			throw e;
		}
		return sb.toString();
	}

	/**
	 * 抽出条件SQL文の生成
	 * <br>
	 * @param	ledgerDispName	表示属性
	 * @param	decodeType	デコード種別 bytedecode = 2,numericdecode = 1,noneDecode = 0
	 * @param	extractinfoDetailMVO	抽出詳細MVO
	 * <br>
	 * @return SQL文
	 */
	private String makeExtractSQL(String ledgerDispName, int decodeType, ExtractinfoDetailMVO extractinfoDetailMVO)
		throws SQLUtilException{
		// Produces one parenthesised condition for a column from a comparison code, a word and a
		// case flag.
		StringBuffer sb = new StringBuffer();
		String comparation = extractinfoDetailMVO.getExtactComparation();
		String word = extractinfoDetailMVO.getExtractWord();
		boolean identificateWordFlg = extractinfoDetailMVO.getIdentificateWord();

		try{
			// For code 1, an empty or null word matches rows whose column is empty or NULL, not
			// every row.
			if("1".equals(comparation)){// 1(を含む)
				if(word == null || "".equals(word)){
					//文字列が空の場合は空文字またはNULLを抽出
					sb.append(" (");
					sb.append(SQLUtil.makeColumnString((ledgerDispName)));
					sb.append(" = '' OR ");
					sb.append(SQLUtil.makeColumnString((ledgerDispName)));
					sb.append(" IS NULL) ");
				}else{
					// When the flag is true the match is case-sensitive. When it is false, both
					// the column and the word are lower-cased before the LIKE comparison.
					if(identificateWordFlg){
						sb.append(" (");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(" like '%");
						sb.append(SQLUtil.preLike(word));
						sb.append("%') ");
						//APLREG[_]で始まる語は前方一致に置き換える
						if(-1 != sb.indexOf("%APLREG[_]")){
							sb = sb.replace(sb.indexOf("%APLREG[_]"), sb.indexOf("%APLREG[_]")+"%APLREG[_]".length(), "APLREG[_]%");
						}
					}else{
						sb.append(" (lower(");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(") like '%");
						sb.append(SQLUtil.preLike(word.toLowerCase()));
						sb.append("%') ");
						//aplreg[_]で始まる語は前方一致に置き換える
						if(-1 != sb.indexOf("%aplreg[_]")){
							sb = sb.replace(sb.indexOf("%aplreg[_]"), sb.indexOf("%aplreg[_]")+"%aplreg[_]".length(), "aplreg[_]%");
						}
					}
				}
			}else if("2".equals(comparation)){// 2(を含まない)
				// For code 2, an empty or null word matches rows whose column is neither empty nor
				// NULL.
				if(word == null || "".equals(word)){
					//文字列が空の場合は空文字でもNULLでもないものを抽出
					sb.append(" (");
					sb.append(SQLUtil.makeColumnString((ledgerDispName)));
					sb.append(" != '' AND ");
					sb.append(SQLUtil.makeColumnString((ledgerDispName)));
					sb.append(" IS NOT NULL) ");
				}else{
					if(identificateWordFlg){
						sb.append(" (");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(" not like '%");
						sb.append(SQLUtil.preLike(word));
						sb.append("%') ");
						// The same prefix rewrite as for code 1. Here it yields a NOT LIKE on the
						// prefix.
						if(-1 != sb.indexOf("%APLREG[_]")){
							sb = sb.replace(sb.indexOf("%APLREG[_]"), sb.indexOf("%APLREG[_]")+"%APLREG[_]".length(), "APLREG[_]%");
						}
					}else{
						sb.append(" (lower(");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(") not like '%");
						sb.append(SQLUtil.preLike(word.toLowerCase()));
						sb.append("%') ");
						if(-1 != sb.indexOf("%aplreg[_]")){
							sb = sb.replace(sb.indexOf("%aplreg[_]"), sb.indexOf("%aplreg[_]")+"%aplreg[_]".length(), "aplreg[_]%");
						}
					}
				}
			}else{
				// Codes 3 to 8 come from mapUnitComparison. An unmapped code appends nothing, and
				// the method returns an empty string.
				String com = mapUnitComparison.getValueForKey(comparation);
				if(decodeType == StaticFinal.DECODE_TYPE_BYTE_NUMBER || decodeType == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER){//byte or numeric decode項目
					//デコード項目の場合、対象カラムをFLOATに変換して比較
					if(com != null) {
						// Decode columns are cast to FLOAT. For example, code 5 with word 100
						// compares CAST(column AS FLOAT) >= the quoted word.
						sb.append(" CAST(");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(" AS FLOAT) ");
						sb.append(com);
						sb.append(" ");
						sb.append(SQLUtil.makeString(word));
						sb.append(" ");
					}
				}else{
					// Non-decode columns are compared in their own type against the word as
					// formatted by SQLUtil.makeString.
					if(com != null) {
						sb.append(" (");
						sb.append(SQLUtil.makeColumnString((ledgerDispName)));
						sb.append(" ");
						sb.append(com);
						sb.append(" ");
						sb.append(SQLUtil.makeString(word));
						sb.append(") ");
					}
				}
			}
		}catch(SQLUtilException e){
			// SQLUtilException from column or value formatting goes to getExtractSQL, and
			// getInventoryWhereSQL wraps it as QueryRunnerException.
			throw e;
		}
		return sb.toString();
	}

	/**
	 * 台帳一覧取得時の抽出条件のSQLを編集します。<br>
	 * <br>
	 * @param	mapSibori			HashMap<カラム名,ExtractInfoMVO>
	 * @return	String				Where句に引き継ぐ条件文字列
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 */
	protected String getInventoryWhereSQL(HashMap<String,ExtractInfoMVO> mapSibori)
			throws QueryRunnerException{

		// A null or empty map yields an empty string, so callers can append the result without a
		// check.
		StringBuffer sbWhere = new StringBuffer();
		if(mapSibori == null) {
			return "";
		}
		else if(mapSibori.size() < 1) {
			return "";
		}

		try{
		//*************************************************************
		// 抽出条件の数だけWHERE句を追加
		//*************************************************************
			sbWhere.append(" WHERE ");
			// Each key is a column name. The conditions follow HashMap iteration order, which is
			// unspecified, but AND makes the order irrelevant to the result.
			Iterator<String> it = mapSibori.keySet().iterator();
			while(it.hasNext()) {
				// Every column's condition is wrapped in its own parentheses and joined with AND.
				// For keys a and b this gives WHERE ( <a>) AND ( <b>).
				sbWhere.append(" (");
				// 検索条件の取得
				String strKey = it.next();
				ExtractInfoMVO extractInfoVO = mapSibori.get(strKey);

				sbWhere.append(getExtractSQL(strKey,extractInfoVO));
				sbWhere.append(") ");
				if(it.hasNext()) {
				    sbWhere.append(" AND ");
				}
			}

		}catch (SQLUtilException e) {
			// Formatting errors from SQLUtil surface as QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		return sbWhere.toString();
	}


	/**
	 * ソート条件からORDER BY句を作成します
	 * <br>
	 * @param	mapSort			ソート条件(項目名,ソート順)
	 * @param	name			カラムに付けるテーブル別名(空の場合は付けない)
	 * @return	String			ソートSQL文
	 * @throws	QueryRunnerException The Exception of QueryRunner<br>
	 */
	protected String getinventoryOrderSQL(SequencedHashMap<String,String> mapSort, String name)
			throws QueryRunnerException{

		// The map must be non-null. An empty map returns an empty string so that no ORDER BY is
		// added.
		if(mapSort.size() < 1) {
			return "";
		}

		StringBuffer sbOrder = new StringBuffer();
		sbOrder.append(" ORDER BY ");

		// When an alias is given, such as AL, each column is prefixed with AL. An empty name adds
		// no prefix.
		String sortTableName = "";
		if(name.length() > 0) {
			sortTableName = new StringBuilder(name).append(".").toString();
		}

		// ソート条件
		for(int i = 0; i < mapSort.size(); i++) {

			// The entry at position i gives the column through get(i) and its direction through
			// getValue(i), so the sort priority follows the map's sequence.
			String strClassification = mapSort.get(i);
			String strSort = toSortDirection(mapSort.getValue(i));

			// A comma separates every entry after the first.
			if(i != 0) {
				sbOrder.append(" , ");
			}

			try{
				// Decode columns are cast to FLOAT so they sort numerically. For example, desc on
				// such a column with alias AL gives CAST( AL.<column> AS FLOAT) DESC.
				if(StaticObject.mapBYTEDecodeItem.containsValue(strClassification) ||
						StaticObject.mapNUMERICDecodeItem.containsValue(strClassification)){
					//バイトデコード、数値デコードの場合、FLOATに変換してソート
					sbOrder.append(" CAST( ");
					sbOrder.append(sortTableName);//別名.もしくは何もなし
					sbOrder.append(SQLUtil.makeColumnString(strClassification));
					sbOrder.append(" AS FLOAT) ");
					sbOrder.append(strSort);

				}else{
					// Other columns are sorted as stored. An empty direction from toSortDirection
					// leaves the database default.
					sbOrder.append(" ");
					sbOrder.append(sortTableName);//別名.もしくは何もなし
					sbOrder.append(SQLUtil.makeColumnString(strClassification));
					sbOrder.append(" ");
					sbOrder.append(strSort);
				}
			}catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
		}

		return sbOrder.toString();
	}

	/**
	 * ソート順をASC/DESCのいずれかに変換します(それ以外は空)
	 * <br>
	 * @param	sort	ソート順
	 * @return	String	ソート順キーワード
	 */
	private static String toSortDirection(String sort) {
		// Only ASC or DESC can reach the SQL. For example, ' desc ' becomes DESC, while null or
		// any other text becomes an empty string.
		if(sort == null) {
			return "";
		}
		String trimmed = sort.trim();
		if("DESC".equalsIgnoreCase(trimmed)) {
			return "DESC";
		}
		if("ASC".equalsIgnoreCase(trimmed)) {
			return "ASC";
		}
		return "";
	}

	/**
	 * 絞込一覧リストを取得します。(文字列抽出のみ)<br>
	 * <br>
	 * @return	VOList
	 * 　			<ul>
	 *				<li>絞込条件の一覧
	 * 　			</ul>
	 * 　			<br>
	 * @throws	QueryRunnerException		QueryRunnerException
	 */
	protected VOList getNarrowConditionList()
		throws QueryRunnerException{
		// Returns the stored narrowing conditions for this ledger kind and group.
		try{
			SearchConditionManager searchConditionManager =
				(SearchConditionManager)AssetInstance.addAssetInstance(this, SearchConditionManager.class);
			// 処理を終了
			return searchConditionManager.getResult(ledgerKindName, groupID);

		}catch(QueryRunnerException e){
			throw e;
		}
	}

	/**
	 * 取得した値をWhere句に引き継ぐ形に成型します。(文字列抽出のみ)<br>
	 * <br>
	 * @param	VOList	絞込一覧リスト
	 * @return	String								Where句に引き継ぐ条件
	 * @throws	QueryRunnerException				QueryRunnerException
	 */
	protected String getNarrowWhereSQL(VOList VOList)
			throws QueryRunnerException {
		// 絞込条件
		SearchConditionItemMVO mvo = null;

		// Maps each condition's classification to its converted extraction MVO. A repeated
		// classification keeps only the last condition.
		HashMap<String,ExtractInfoMVO> hm = new HashMap<String,ExtractInfoMVO>();
		String strResult = "";

		try {
			// An empty list leaves the map empty, and getInventoryWhereSQL then returns an empty
			// string.
			for(int i = 0; i < VOList.size(); i++) {
				mvo = (SearchConditionItemMVO)VOList.getObject(i);
				hm.put(mvo.getClassification(),
					convertToExtractInfo(mvo.convertToExtractInfoDetailEVO()));
			}

			// 処理終了
			strResult = getInventoryWhereSQL(hm);
			return strResult;
		}catch(QueryRunnerException e){
			throw e;
		}finally{
			// Clearing the local reference has no effect on the returned string.
			hm = null;
		}
	}

	/**
	 * 抽出条件詳細ＥＶＯから抽出条件ＭＶＯに変換します。<br>
	 * <br>
	 * @param	p_evo	抽出条件詳細ＥＶＯ
	 * <br>
	 * @return	ExtractInfoMVO	抽出条件詳細MVO
	 */
	protected ExtractInfoMVO convertToExtractInfo(ExtractInfoDetailEVO p_evo) {
		// The EVO's boolean operator is copied as-is. getExtractSQL later uses the second
		// condition only when this operator is AND or OR.
		ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
		extractInfoMVO.setBool(p_evo.getBoolean());

		ExtractinfoDetailMVO firstMVO = new ExtractinfoDetailMVO();
		firstMVO.setExtactComparation(p_evo.getCondition1());
		// When a unit is given, the value is converted with DecodeUtil.convertByteByUnit before
		// being used as the extract word. Otherwise the raw value is used.
		if(p_evo.getUnit1() != null && p_evo.getUnit1().length() > 0) {
			firstMVO.setExtractWord(
				DecodeUtil.convertByteByUnit(p_evo.getValue1(), p_evo.getUnit1()));
		}
		else {
			firstMVO.setExtractWord(p_evo.getValue1());
		}
		firstMVO.setIdentificateWord(p_evo.getDistinction1());
		extractInfoMVO.setFirstExtractInfoDetail(firstMVO);

		// A second detail is built only when the operator string is non-empty. It is converted the
		// same way as the first.
		if(p_evo.getBoolean() != null && p_evo.getBoolean().length() > 0) {
			ExtractinfoDetailMVO secondMVO = new ExtractinfoDetailMVO();
			secondMVO.setExtactComparation(p_evo.getCondition2());
			if(p_evo.getUnit2() != null && p_evo.getUnit2().length() > 0) {
				secondMVO.setExtractWord(
					DecodeUtil.convertByteByUnit(p_evo.getValue2(), p_evo.getUnit2()));
			}
			else {
				secondMVO.setExtractWord(p_evo.getValue2());
			}
			secondMVO.setIdentificateWord(p_evo.getDistinction2());
			extractInfoMVO.setSecondExtractInfoDetail(secondMVO);
		}

		return extractInfoMVO;
	}

	/**
	 * DAOから取得した集計データ一覧をModelImpl用にフォーマットし返します
	 * <br>
	 * @param p_summaryInitMVO SummaryInitMVO
	 * <br>
	 * @throws QueryRunnerException QueryRunnerException
	 */
	public VOList getSummaryData(SummaryInitMVO p_summaryInitMVO)
			throws QueryRunnerException{
		// Summary used by the model layer. Unlike getSummary, it passes the application list,
		// ledger kind and group from the MVO rather than from this factory's fields.
		VOList vlRet = null;

		HashMap<String, ExtractInfoMVO> hmExtract =
			p_summaryInitMVO.getMapExtract();
		String strSumField = p_summaryInitMVO.getSumField();
		String order = p_summaryInitMVO.getOrder();

		try {

			// 取得結果の格納クラス
			SequencedHashMap<String,String> resultMap = null;

			InventoryDAO dao = (InventoryDAO)AssetInstance.
				addAssetInstance(this, InventoryDAO.class);

			// 集計順が空の場合は優先順を取得
			order = getFilteringOrder(order);

			// **************************
			// 抽出条件Where句取得
			// **************************
			String strExtrect = getInventoryWhereSQL(hmExtract);

			// 集計データの取得
			VOList list = dao.getSummayData(order,
			                                dbName,
			                                strSumField,
			                                strExtrect,
			                                p_summaryInitMVO.getLstApp(),
			                                p_summaryInitMVO.getM_strLedgerKindName(),
			                                p_summaryInitMVO.getGroupID(),
			                                viewTableName);

			// List→Mapに変換
			resultMap = new SequencedHashMap<String,String>(list.size());
			// Converts the result to field value to count in DAO order, as getSummary does.
			for(int i = 0; i < list.size(); i++) {
				ResultSummaryValueMVO resultSummaryValueMVO = (ResultSummaryValueMVO) list.getObject(i);
				resultMap.put(resultSummaryValueMVO.getFieldName(), resultSummaryValueMVO.getFieldCount());

			}

			// 結果をMapに詰める
			SimpleVO simpleVO = makeSimpleVO(resultMap);
			vlRet = makeVOList(simpleVO);

		}catch(QueryRunnerException ex){
			throw ex;
		}

		return vlRet;
	}

	/**
	 * 現在表示するグループに関するセキュリティ項目統計一覧を取得します
	 * <br>
	 * @throws QueryRunnerException DAOからの例外処理
	 * @throws Exception その他の例外処理
	 */
	public VOList getSecurityStatisticalByGroup()
		throws QueryRunnerException,Exception {

		// Uses the main DB name instead of the current DB or the dbName field.
		ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
		parameterMVO.setDbName(StaticObject.dbControl.getMainDBName());
		parameterMVO.setGroupID(groupID);
		parameterMVO.setViewTableName(viewTableName);

		try{
			VOList listSecurityStatisticalByGroup = null;
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);

			listSecurityStatisticalByGroup =
				dao.getSecurityStatisticalByGroup(parameterMVO);

			ArrayList<ArrayList<String>> alResult = null;
			alResult = new ArrayList<ArrayList<String>>();
			// Each statistics row becomes a list of group name, field name and value, in that
			// order.
			while (listSecurityStatisticalByGroup.hasNext()) {
				// 1行数分のデータ
				HashMap<String, String> hmData = getMapFromSimpleVO(
						(SimpleVO)listSecurityStatisticalByGroup.next());
				// 値を格納するリスト
				ArrayList<String> lstLineTMP = new ArrayList<String>();
				lstLineTMP.add(hmData.get("groupname"));
				lstLineTMP.add(hmData.get("fieldname"));
				lstLineTMP.add(hmData.get("value"));

				alResult.add(lstLineTMP);
			}

			// Returns the list of rows as a VOList. Any exception propagates unchanged.
			return makeVOList(alResult);
		}catch(Exception e){
			throw e;
		}
	}

	/**
	 * 入力した文字列と一致するデータの有無を取得します。
	 * <br>
	 * @param simpleVO SimpleVO(String)
	 * @return 該当する文字列が存在するか
	 * <br>
	 *
	 * @throws QueryRunnerException DAOからの例外処理
	 */
	public VOList isExistStringValue(SimpleVO simpleVO) throws QueryRunnerException{

		VOList list = null;
		try{
			// The string from the SimpleVO is passed to the DAO as a column name and checked
			// against this factory's view.
			String strColumnName = getStringFromSimpleVO(simpleVO);
			InventoryDAO dao = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);
			// The DAO's answer is wrapped as-is in a VOList.
			list = makeVOList(dao.isExistStringValue(viewTableName,strColumnName));
		}catch(QueryRunnerException e){
			throw e;
		}
		return list;
	}
}
