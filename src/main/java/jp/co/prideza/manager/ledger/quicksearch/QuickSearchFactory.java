/*
 * Abstract base for quick search managers. Subclasses supply init and getHistory, while the shared
 * methods here read user judge data, manager settings and alert flags through QuickSearchDAO,
 * InventoryUtilManager and AlertIntervalManager, each obtained with
 * AssetInstance.addAssetInstance. Node numbers arrive wrapped in a SimpleVO and are unpacked with
 * getStringFromSimpleVO. group_id starts as the empty string and is the filter used by
 * getManagerValue and getAlertInfo, so it must be set before those calls.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalMVO;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalManager;

public abstract class QuickSearchFactory extends BaseManager{

	//グループIDを保持する変数
	protected String group_id = "";

	protected String ledgerName = "";

	protected boolean xpModeType = false;

	public abstract QuickSearchFactory init(QuickSearchInitMVO p_quick_search_initMVO) throws QueryRunnerException;

	public VOList getUserJudge(SimpleVO p_simpleVO) throws QueryRunnerException{

		VOList listUserJudgeInfoMVO = null;

		/*パラメータからノード番号を取得*/
		String strParamNode = getStringFromSimpleVO(p_simpleVO);

		try{

			QuickSearchDAO quickSearchDAO = (QuickSearchDAO)AssetInstance.addAssetInstance(this, QuickSearchDAO.class);

			//棚卸マネージャの取得
			InventoryUtilManager inventoryUtilManager = (InventoryUtilManager)AssetInstance.addAssetInstance(this, InventoryUtilManager.class);

			//仮VOの作成
			InventoryUtilMVO inventoryUtilMVO = null;
			VOList list = quickSearchDAO.getUserJudge();
			UserJudgeInfoMVO userVO = null;
			String DBName = StaticObject.dbControl.getCurrentDBName();

			// One output row is built for each judge row; when the DAO returns an empty list, the
			// method returns null rather than an empty VOList.
			if(!list.isEmpty()){
				listUserJudgeInfoMVO = new VOList(list.size());

				while(list.hasNext()){
					UserJudgeInfoMVO userJudgeInfoMVO = (UserJudgeInfoMVO)list.next();
					String kindName = userJudgeInfoMVO.getTableName();
					String ledgerId = userJudgeInfoMVO.getLedgerID();
					String index = userJudgeInfoMVO.getIndex();
					String classification = userJudgeInfoMVO.getFieldName();

					/*アプリケーション名のみ取得
					 *
					 *条件：
					 * db名：現在ログインDB
					 * ledgerID：台帳ID
					 * node：パラメータのノード番号
					 * */

					inventoryUtilMVO = new InventoryUtilMVO(ledgerId, strParamNode, DBName);
					// The application name is looked up for each row by the row's ledger ID, the
					// caller's node and the current database, and the unpacked string becomes that
					// row's value.
					VOList appNameValue = inventoryUtilManager.getAppNameValue(inventoryUtilMVO);
					String value = getStringFromSimpleVO(appNameValue);

					// A new UserJudgeInfoMVO is built, so the DAO rows stay unchanged; it copies
					// the field name, table name, index and ledger ID and adds the looked-up
					// value.
					userVO = new UserJudgeInfoMVO();

					userVO.setFieldName(classification);
					userVO.setTableName(kindName);
					userVO.setValue(value);
					userVO.setIndex(index);
					userVO.setLedgerID(ledgerId);
					listUserJudgeInfoMVO.addObject(userVO);
				}

		}
		}catch(QueryRunnerException e){
			throw e;
		}

		return listUserJudgeInfoMVO;
	}

	public VOList getUserJudgeInfoLedgerIDList() throws QueryRunnerException{
		VOList listSimpleVO = null;
		try{
			QuickSearchDAO quickSearchDAO = (QuickSearchDAO)AssetInstance.addAssetInstance(this, QuickSearchDAO.class);
			listSimpleVO = quickSearchDAO.getUserJudgeInfoLedgerIDList();

		}catch(QueryRunnerException e){
			throw e;
		}
		return listSimpleVO;
	}


	public VOList getManagerValue(SimpleVO p_simpleVO) throws QueryRunnerException{
		VOList listSimpleVO = new VOList(0);

		String strPrmNode = getStringFromSimpleVO(p_simpleVO);
		try{
			QuickSearchDAO quickSearchDAO = (QuickSearchDAO)AssetInstance.addAssetInstance(this, QuickSearchDAO.class);
			// Manager settings are filtered by this manager's group_id together with the node
			// taken from the parameter.
			listSimpleVO = quickSearchDAO.getQuickSearchManagerValue(group_id, strPrmNode);
		}catch(QueryRunnerException e){
			throw e;
		}

		return listSimpleVO;
	}

	public VOList getAlertInfo(SimpleVO p_simpleVO) throws QueryRunnerException{
		VOList listSimpleVO = new VOList(0);

		String strPrmNode = getStringFromSimpleVO(p_simpleVO);
		try{
			AlertIntervalManager alertIntervalManager = (AlertIntervalManager)AssetInstance.addAssetInstance(this, AlertIntervalManager.class);
			AlertIntervalMVO alertIntervalMVO = new AlertIntervalMVO();
			alertIntervalMVO.setGroupID(group_id);

			alertIntervalMVO.setNode(strPrmNode);

			// Alert flags come from AlertIntervalManager for this group and node, passed to it in
			// an AlertIntervalMVO.
			listSimpleVO = alertIntervalManager.getAlertFlgByGroupID(alertIntervalMVO);
		}catch(QueryRunnerException e){
			throw e;
		}

		return listSimpleVO;
	}

	public abstract VOList getHistory(HistoryParameterMVO p_historyParameterMVO) throws QueryRunnerException, SQLSubmitCollectionException;


	/**
	 * USER定義情報を変更する。
	 * @param userVO UserJudgeInfoMVO
	 * @throws QueryRunnerException
	 */
	public void setUserCustom(UserJudgeInfoMVO userVO) throws QueryRunnerException{
		try{
			QuickSearchDAO quickSearchDAO = (QuickSearchDAO)AssetInstance.addAssetInstance(this, QuickSearchDAO.class);
			// Only the ledger ID and index of the given row are passed on; its field name, table
			// name and value are not written.
			quickSearchDAO.updateUserCustomLedgerID(userVO.getLedgerID(), userVO.getIndex());
		}catch(QueryRunnerException e){
			throw e;
		}
	}
}
