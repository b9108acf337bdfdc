/*
 * Handles the IP user ledger: callers pass SimpleVO or ListInitMVO values, and results come back
 * wrapped in VOList. Each method gets its collaborators (IPUserDAO, InventoryDAO,
 * ORMappingManager, MaxIndexManager, DBManager) through AssetInstance.addAssetInstance(this, ...).
 * Several paths first read the classification-table row whose app_name is "MyIPAddress" to learn
 * the pivot table name and ledger detail ID for IP addresses, then pass them to the DAO. setAll
 * sends each detail either to createIPUser, which inserts it under a key taken from
 * MaxIndexManager, or to the IP-keyed update. Fields such as groupID, dbName and viewTableName are
 * inherited from InventoryFactory.
 */
package jp.co.prideza.manager.ledger.noncatalog.ipuser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryDAO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.ListDAOParameterMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.CreateViewInitMVO;

/**
 * IPユーザー台帳の処理を行う<BR>
 *
 *
 */
public class IPUserManager extends InventoryFactory {

	/**
	 * The cast requires super.init to return an IPUserManager; any other InventoryFactory subtype
	 * would raise ClassCastException here.
	 */
	@Override
	public IPUserManager init(InventoryFactoryInitMVO factoryInitMVO) throws QueryRunnerException {
		try {
			return (IPUserManager) super.init(factoryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	/**
	 * IPアドレスが格納されている分析表とIPアドレスが属している分析項目{@link TrnLedgerDetailMVO}のIDからビューを作成する<BR>
	 * @throws QueryRunnerException
	 */
	public synchronized void makeIPUserView() throws QueryRunnerException {
		// The method is synchronized on this manager, so two threads sharing one instance cannot
		// run view creation at the same time.
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(dbName);
			createViewInitMVO.setGroupID(groupID);
			createViewInitMVO.setLedgerKindName(ledgerKindName);

			String ipAddressEntryID = null;//IPアドレスが所属する分析項目のID(分析表名を取得用)
			String pivotTable = null;//IPアドレスが所属している分析表名

			// Selects only the ledger_detail_id and pivot_name columns of the "MyIPAddress" row
			// and takes the first row returned; any further matching rows are ignored.
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "MyIPAddress");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select(makeORMappingManagerMVO(control)).getObject(0);
			//IPアドレスの登録されている分析表名とIPアドレスが所属しているエントリIDを取得
			ipAddressEntryID = classificationTableMappingVO.getLedgerDetailID();
			pivotTable = classificationTableMappingVO.getPivotName();
			// Argument order follows IPUserDAO.makeIPUserView: pivot table name first, ledger
			// detail ID second.
			userDAO.makeIPUserView(pivotTable, ipAddressEntryID);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			// ORMapping failures are wrapped, so callers only ever handle QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public VOList getListManagerKeyValue(ListInitMVO listInitMVO)throws QueryRunnerException{
		// Extract conditions, sort order and paging all come from the list settings and are turned
		// into SQL fragments below.
		HashMap<String,ExtractInfoMVO> hmExtract = listInitMVO.getMapExtract();
		SequencedHashMap<String, String> shmSort = listInitMVO.getShmSort();
		int offSet = listInitMVO.getOffSet();
		int limit = listInitMVO.getLimit();

		try {
			List<String> retListManagerKeyValue = null;
			InventoryDAO inventoryDAO = (InventoryDAO)AssetInstance.addAssetInstance(this, InventoryDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			String strExtrect = this.getInventoryWhereSQL(hmExtract);
			// The same sort map yields two ORDER BY fragments, one with an empty prefix and one
			// with "MAIN". The first goes into parameterMVO and the second is passed to the DAO
			// separately.
			String strSort = this.getinventoryOrderSQL(shmSort,"");
			String strMainSort = this.getinventoryOrderSQL(shmSort, "MAIN");
			// 最終利用日が所属する分析項目IDを取得する
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			// The "LastUpdate" row gives the ledger detail ID of the last-use item, which the DAO
			// receives as its third argument.
			control.addCondition("app_name", "LastUpdate");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select(makeORMappingManagerMVO(control)).getObject(0);
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			// The database name comes from the current DB detail here, whereas makeIPUserView uses
			// the inherited dbName.
			parameterMVO.setDbName(StaticObject.dbControl.getCurrentDBDetailVO().getDBName());
			parameterMVO.setExtrect(strExtrect);
			parameterMVO.setGroupID(groupID);
			parameterMVO.setLimit(limit);
			parameterMVO.setOffSet(offSet);
			parameterMVO.setSort(strSort);
			parameterMVO.setViewTableName(viewTableName);
			retListManagerKeyValue = inventoryDAO.getListIPUserManagerKeyValue(parameterMVO,strMainSort, lastUpdate);
			return makeVOList(retListManagerKeyValue);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * IPアドレスを取得する<BR>
	 * @param listInitMVO 一覧設定MVO{@link ListInitMVO}<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getIPList(ListInitMVO listInitMVO) throws QueryRunnerException{
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);
			// The helper's list has a fixed order: index 0 is the pivot name and index 1 is the
			// ledger detail ID.
			List<String> lst = getPivotTableAndLedgerDetailIDForMyIPAddress();
			String strPivotName = lst.get(0);
			String strLedgerDetailID = lst.get(1);
			return makeVOList(userDAO.getIPList(listInitMVO, strPivotName, strLedgerDetailID));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	/**
	 * IPアドレス台帳の一覧に登録されたIPアドレス数を取得する<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getIPListCount() throws QueryRunnerException{
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);
			List<String> lst = getPivotTableAndLedgerDetailIDForMyIPAddress();
			String strPivotName = lst.get(0);
			String strLedgerDetailID = lst.get(1);
			// Unlike getIPList, the ledger detail ID comes first and the pivot name second,
			// matching IPUserDAO.getIPListCount.
			return makeVOList(userDAO.getIPListCount(strLedgerDetailID, strPivotName));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * IPユーザの更新前処理<BR>
	 * <ul>
	 * <li>IPアドレスの重複チェック</li>
	 * <li>{@link #createIPUser(IPUserDetailMVO detailVO)}</li>
	 * <li>{@link #updateIPAdress(IPUserDetailMVO detailVO)}</li>
	 * </ul>
	 * @param simpleVO IPユーザ詳細MVOのList
	 * @throws QueryRunnerException
	 */
	public void setAll(SimpleVO simpleVO)throws QueryRunnerException{
		// The list is raw, so every element must be an IPUserDetailMVO or the cast below throws
		// ClassCastException.
		List lstIPUser =
			getListFromSimpleVO(simpleVO);
		for (int i = 0; i < lstIPUser.size(); i++) {

			IPUserDetailMVO detailVO = (IPUserDetailMVO)lstIPUser.get(i);

				// Items are checked one at a time, so the check for a later item runs after
				// earlier items in the list have already been written.
				boolean isOverlapIP =
					getBooleanFromSimpleVO(isOverlapIP(makeSimpleVO(detailVO.getIP())));

				// A new IP is inserted with a fresh manager key. An IP that is already registered
				// is updated by IP instead, and its existing row and ID stay in place.
				if(!isOverlapIP){
					createIPUser(detailVO);
				} else {
					updateIPAdress(detailVO);
				}
		}
	}

	/**
	 * IPユーザの新規登録処理<BR>
	 * <ul>
	 * <li>絶対キーの取得と更新</li>
	 * <li>新規IPユーザ登録</li>
	 * </ul>
	 * @param detailVO IPユーザ詳細MVO
	 * @throws QueryRunnerException
	 */
	public void createIPUser(IPUserDetailMVO detailVO)throws QueryRunnerException{

		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);
			MaxIndexManager indexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			// The value read under "max_ip_user_id" becomes the new row's manager key, and the
			// same string is written back after the insert; this method does not change it.
			String strMaxAbsoluteKey =
				getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_ip_user_id")));

			//更新するAbsoluteKeyをセットする
			IPUserDetailMVO userDetailMVO = (IPUserDetailMVO)detailVO.getCopyThisVO();
			userDetailMVO.setManagerKey(strMaxAbsoluteKey);

			// The insert runs before setMaxkeyValue, so if the insert throws, the stored max key
			// is not written.
			userDAO.insertIPUser(userDetailMVO);
			indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ip_user_id", strMaxAbsoluteKey));
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ClassNotFoundException e) {
			throw new QueryRunnerException(e);
		} catch (IOException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * IPユーザ詳細1件を更新する<BR>
	 * @param detailVO IPユーザ詳細MVO
	 * @throws QueryRunnerException
	 */
	public void updateIPUser(IPUserDetailMVO detailVO)throws QueryRunnerException{

		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			// This variant matches rows by IP user ID; setAll uses the IP-matched variant instead.
			userDAO.updateIPUserByIPUserID(detailVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * IPアドレスをキーとしてIPユーザを更新する<BR>
	 * @param detailVO IPユーザ詳細MVO
	 * @throws QueryRunnerException
	 */
	public void updateIPAdress(IPUserDetailMVO detailVO)throws QueryRunnerException{

		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			userDAO.updateIPUserByIP(detailVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * IPユーザIDの削除を行う<BR>
	 * @param simpleVO IPユーザID{@link SimpleVO}
	 * @throws QueryRunnerException
	 */
	public void deleteIPUser(SimpleVO simpleVO)throws QueryRunnerException{
		// The ID is taken from the SimpleVO before the try block, so the catch below does not
		// cover this step.
		String strParamIPUserID = getStringFromSimpleVO(simpleVO);
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			userDAO.deleteIPUserByIPUserID(strParamIPUserID);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * IPユーザ台帳に登録されたIPユーザーの総数を取得する<br>
	 * @return 登録されたIPユーザーの総数
	 * @throws QueryRunnerException
	 */
	public VOList getUserSetCount() throws QueryRunnerException{
		VOList listSimpleVO = null;
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			// The int count is boxed into a SimpleVO and then into a one-element VOList.
			listSimpleVO = makeVOList(makeSimpleVO(userDAO.getAllUserCount()));

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * IPユーザ詳細の一覧を取得する<br>
	 * @param listInitMVO 一覧設定MVO{@link ListInitMVO}<BR>
	 * @return IPユーザ詳細MVOのVOList
	 * @throws QueryRunnerException
	 */
	public VOList getUserSet(ListInitMVO listInitMVO)throws QueryRunnerException{
		VOList listIPUserDetailMVO = null;
		// Only offset and limit are used from the settings; extract and sort entries are ignored
		// here.
		int intOffset = listInitMVO.getOffSet();
		int intLimit  = listInitMVO.getLimit();
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			listIPUserDetailMVO = userDAO.getUserSet(intOffset,intLimit);

			// Null IPs and user names become blank strings in place on the returned objects. Other
			// fields, such as the site group, can stay null.
			if (!listIPUserDetailMVO.isEmpty()) {
				for (int i = 0; i < listIPUserDetailMVO.size(); i++) {
					IPUserDetailMVO userDetailMVO = (IPUserDetailMVO)listIPUserDetailMVO.getObject(i);
					//IPアドレスがNullの場合ブランクにする
					userDetailMVO.setIP(StringUtil.nullToBlank(userDetailMVO.getIP()));
					//IPユーザ名がNullの場合ブランクにする
					userDetailMVO.setIPUserName(StringUtil.nullToBlank(userDetailMVO.getIPUserName()));
				}
			}
			return listIPUserDetailMVO;

		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			// The return value is already taken before finally runs, so clearing the local does
			// not change what the caller receives.
			listIPUserDetailMVO = null;
		}

	}

	/**
	 * 選択したIPユーザの詳細を取得する<br>
	 * @param simpleVO IPユーザーID{@link SimpleVO}
	 * @return IPユーザ詳細MVOのVOList
	 * @throws QueryRunnerException
	 */
	public VOList getIPUser(SimpleVO simpleVO)throws QueryRunnerException{
		VOList listIPUserDetailMVO = null;
		String strParamIPUserID = getStringFromSimpleVO(simpleVO);
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			// The view name is "view_", then the main DB name, then "_trn_ip_user_detail_", then
			// groupID. For example, main DB "asset" with groupID "3" gives
			// view_asset_trn_ip_user_detail_3.
			String viewName =	new StringBuilder("view_")
									.append(StaticObject.dbControl.getMainDBName())
									.append("_")
									.append("trn_ip_user_detail")
									.append("_")
									.append(groupID)
									.toString();

			listIPUserDetailMVO =
				userDAO.getIPUserByIPUserID(viewName, strParamIPUserID);
			return listIPUserDetailMVO;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listIPUserDetailMVO = null;
		}
	}

	/**
	 * 該当IPアドレスがすでにIPユーザ台帳に登録されているかどうかを判定する<br>
	 * @param simpleVO 判定対象IPアドレス{@link SimpleVO}
	 * @return 判定結果
	 * @throws QueryRunnerException
	 */
	public VOList isOverlapIP(SimpleVO simpleVO)throws QueryRunnerException{
		VOList listSimpleVO = null;
		String strIP = getStringFromSimpleVO(simpleVO);
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);
			// The DAO's VOList is returned unchanged; setAll reads a boolean from it through
			// getBooleanFromSimpleVO.
			listSimpleVO= userDAO.isOverlapIP(strIP);
			return listSimpleVO;

		} catch (QueryRunnerException e) {
			throw e;
		} finally{
			listSimpleVO = null;
		}
	}

	/**
	 * IPアドレスが所属する分析項目IDを取得する<br>
	 *@return 取得した分析項目ID
	 * @throws QueryRunnerException
	 */
	public VOList getViewIpaAddressName() throws QueryRunnerException{
		VOList listSimpleVO = null;
		try {
			List<String> lst = getPivotTableAndLedgerDetailIDForMyIPAddress();
			// Only the ledger detail ID at index 1 is returned; the pivot name is dropped.
			String strLedgerDetailID = lst.get(1);
			listSimpleVO = makeVOList(makeSimpleVO(strLedgerDetailID));
			return listSimpleVO;

		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listSimpleVO = null;
		}
	}

	/**
	 * 主キーをキーとして、IPアドレスのMapを取得する<BR>
	 * @param simpleVO 絶対キーが格納されたList
	 * @return IPアドレスのMap
	 * @throws QueryRunnerException
	 */
	public VOList getIPAddressByAbsoluteKey(SimpleVO simpleVO)throws QueryRunnerException{
		VOList list = null;
		// The keys are read from the SimpleVO as a list. The DAO's key-to-IP map is then wrapped
		// in a SimpleVO inside a one-element VOList.
		List<String> lstAboluteKeys = getListFromSimpleVO(simpleVO);
		try {
			IPUserDAO userDAO = (IPUserDAO)AssetInstance.addAssetInstance(this, IPUserDAO.class);

			Map<String, String> mapIPAddress = userDAO.getIPAddressByAbsoluteKey(lstAboluteKeys);

			list = makeVOList(makeSimpleVO(mapIPAddress));
			return list;

		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			list = null;
		}
	}

	/**
	 * IPユーザの一括削除を行う<br>
	 * @throws QueryRunnerException
	 */
	public void doBatchDeleteIPUserDetail()throws QueryRunnerException{
		try {
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			// Every row of trn_ip_user_detail is removed through DBManager, with no filter by
			// group or key.
			manager.deleteAllContent(makeSimpleVO("trn_ip_user_detail"));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * IPユーザー台帳画面に登録してあるIPアドレスの分析表名と分析項目IDを取得する<BR>
	 * @return 要素数2で分析表名、分析項目ID
	 * @throws QueryRunnerException
	 */
	private List<String> getPivotTableAndLedgerDetailIDForMyIPAddress()throws QueryRunnerException{
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			//IPの登録されている分析表とそのエントリーIDを取得する
			ORMappingControl mappingControl = new ORMappingControl(new TrnClassificationTableMappingVO());
			// Unlike makeIPUserView, this lookup restricts no columns and passes the control
			// straight to select, without makeORMappingManagerMVO.
			mappingControl.addCondition("app_name", "MyIPAddress");
			VOList list = mappingManager.select(mappingControl);
			// Only the first matching row is used.
			TrnClassificationTableMappingVO trnClassificationTableMappingVO = (TrnClassificationTableMappingVO)list.getObject(0);
			String strLedgerDetailID = trnClassificationTableMappingVO.getLedgerDetailID();
			String strPivotName = trnClassificationTableMappingVO.getPivotName();
			// The list always has two entries, pivot name then ledger detail ID, which is the
			// order callers index by.
			List<String> lstRet = new ArrayList<String>(2);
			lstRet.add(strPivotName);
			lstRet.add(strLedgerDetailID);
			return lstRet;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}
}
