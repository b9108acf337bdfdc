/*
 * Connects callers holding an AlertIntervalMVO or SimpleVO to AlertIntervalDAO for reading,
 * updating and seeding a group's alert interval, and to ORMappingManager for a flag lookup. Reads
 * wrap the single DAO result in a SimpleVO inside a VOList. The flag lookup first finds the
 * classification row whose app_name is LastUpdate and hands its ledger detail ID to the DAO.
 * QueryRunnerException passes through unchanged and ORMappingException is wrapped in it.
 */
package jp.co.prideza.manager.system.alertinterval;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * トラブル警告時間種別Managerクラスです。
 * カテゴリー:ActiveControlTowerのポータル画面からカスタマイズ→重大発生時、アラート→MP表示のメール通知期間の設定を行う。
 */
public class AlertIntervalManager extends BaseManager{

	/**
	 * コンストラクタです。
	 */
	public AlertIntervalManager(){}
	
	/**
	 * インスタンス化されたアラート警告時間種別DAOクラスからgetAlertIntervalByGroupIDメソッドを呼び出す。
	 * 取得した値をVOListに格納する。
	 * 
	 * @param p_alertIntervalMVO トラブル警告時間種別
	 * @return lstSimpleVO アラート警告時間種別
	 * @throws QueryRunnerException
	 */
	public VOList getAlertInterval(AlertIntervalMVO p_alertIntervalMVO) throws QueryRunnerException{
		
		VOList lstSimpleVO = new VOList(0);
		
		// Read outside the try, so a null argument fails here with a NullPointerException rather
		// than a QueryRunnerException.
		String strParamGroupID = p_alertIntervalMVO.getGroupID();
		
		try{
			
			AlertIntervalDAO alertIntervalDAO = (AlertIntervalDAO)AssetInstance.addAssetInstance(this,AlertIntervalDAO.class);
			
			int nValue = alertIntervalDAO.getAlertIntervalByGroupID(strParamGroupID);
			
			// The int from the DAO, for example 30, becomes a one-element VOList holding a
			// SimpleVO of 30.
			SimpleVO simpleVO = makeSimpleVO(nValue);
			
			lstSimpleVO = makeVOList(simpleVO);
			
		}catch(QueryRunnerException e){
			
			throw e;
		}
		
		return lstSimpleVO;
	}
	
	/**
	 * インスタンス化されたアラート警告時間種別DAOクラスからupdateAlertIntervalメソッドを呼び出す。
	 * 
	 * @param p_alertIntervalMVO トラブル警告時間種別
	 * @throws QueryRunnerException
	 */
	public void setAlertInterval(AlertIntervalMVO p_alertIntervalMVO) throws QueryRunnerException{
		
		String strParamGroupID = p_alertIntervalMVO.getGroupID();
		int intInterval = p_alertIntervalMVO.getAlertInterval();
		
		try{
			AlertIntervalDAO alertIntervalDAO = (AlertIntervalDAO)AssetInstance.addAssetInstance(this,AlertIntervalDAO.class);
			// Writes the interval taken from the MVO for the MVO's group ID; the DAO's int result
			// is not returned to the caller.
			alertIntervalDAO.updateAlertInterval(strParamGroupID,intInterval);
		}catch(QueryRunnerException e){
			throw e;
		}
	}
	
	/**
	 * インスタンス化されたアラート警告種別DAOクラスからinsertAlertIntervalEqualAdminGroupIntervalメソッドを呼び出す。
	 * 
	 * @param p_simpleVO グループID
	 * @throws QueryRunnerException
	 */
	public void insertAlertIntervalEqualAdminGroupInterval(SimpleVO p_simpleVO) throws QueryRunnerException {
		
		String strParamGroupID = p_simpleVO.getString();
		
		try{
			AlertIntervalDAO alertIntervalDAO = (AlertIntervalDAO)AssetInstance.addAssetInstance(this,AlertIntervalDAO.class);
			alertIntervalDAO.insertAlertIntervalEqualAdminGroupInterval(strParamGroupID);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * データを取得する。
	 * @param alertIntervalMVO
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getAlertFlgByGroupID(AlertIntervalMVO alertIntervalMVO) throws QueryRunnerException {
		
		VOList lstSimpleVO = new VOList(0);
		
		try{
			AlertIntervalDAO alertIntervalDAO = (AlertIntervalDAO)AssetInstance.addAssetInstance(this,AlertIntervalDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			//app_nameがLastUpdateの台帳IDを検索
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			// Selects ledger_detail_id and pivot_name; only ledger_detail_id is read below.
			control.addExpresion("ledger_detail_id");				//台帳ID
			control.addExpresion("pivot_name");						//評価名
			control.addCondition("app_name", "LastUpdate");			//アプリケーション名はLastUpdate(最終更新日時)のみ対象とする。

			//台帳詳細IDを取得する。
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select(makeORMappingManagerMVO(control)).getObject(0);
			// Only the first row of the LastUpdate select is used; its ledger detail ID, not a
			// fixed name, is what the DAO receives as the last-update column.
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();
			
			// boolean型の値を取得
			boolean value = alertIntervalDAO.getAlertFlgByGroupID(lastUpdate, alertIntervalMVO);
			
			// 反転
			value = !value;
			
			// SimpleVOに設定
			SimpleVO simpleVO = makeSimpleVO(value);
			
			// 結果を設定
			lstSimpleVO = makeVOList(simpleVO);
			
		}catch(QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			// ORMappingException from the classification lookup is wrapped so the method keeps its
			// single declared exception type.
			throw new QueryRunnerException(e);
		}
		
		// Holds the inverted DAO answer: a DAO result of true is returned as a SimpleVO of false,
		// and false as true.
		return lstSimpleVO;

	}
}
