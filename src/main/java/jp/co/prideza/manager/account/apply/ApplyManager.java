/*
 * Reads and changes application records through ApplyInfoDAO, which each method gets from
 * AssetInstance.addAssetInstance with this manager as owner. An insert first rejects an account
 * already present in the application table, then takes an apply ID from MaxIndexManager's
 * max_apply_id entry; an update requires the account to be present. Query failures are rethrown
 * unchanged as QueryRunnerException, and the presence rules raise SQLSubmitCollectionException.
 */
package jp.co.prideza.manager.account.apply;

import java.sql.Timestamp;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;

/**
 * 申請情報を取得するクラス<br>
 */
public class ApplyManager extends BaseManager{

	public ApplyManager(){}

	/**
	 * 会員申請画面上部に表示する申請一覧を生成するメソッド<br>
	 * @return VOList 申請一覧
	 */
	public VOList getApplyList()throws QueryRunnerException{
		VOList listApplyInfoMVO = null;
		try{
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this, ApplyInfoDAO.class);
			listApplyInfoMVO = applyInfoDAO.getApplyList();
		}catch (QueryRunnerException e){
			throw e;
		}
		return listApplyInfoMVO;
	}

	/**
	 * 会員申請画面の申請項目に表示するの申請情報を返すメソッド<br>
	 * @param p_simpleVO アカウント<br>
	 * @return VOList 申請情報<br>
	 * @throws QueryRunnerException
	 */
	public VOList getApplyInfo(SimpleVO p_simpleVO)throws QueryRunnerException, SQLSubmitCollectionException{

		// The one-slot list is a placeholder that the DAO's result replaces whenever the call
		// succeeds.
		VOList listApplyInfoMVO = new VOList(1);

		//VO変換
		String strParamAccount = getStringFromSimpleVO(p_simpleVO);
		try{
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this, ApplyInfoDAO.class);
			//メソッド実行
			listApplyInfoMVO = applyInfoDAO.getApplyInfo(strParamAccount);
		}catch (QueryRunnerException e){
			throw e;
		}
		return listApplyInfoMVO;
	}

	/**
	 * 引数パラメータによって申請情報を登録するメソッド
	 * @param p_ApplyInfoMVO
	 * @throws QueryRunnerException
	 * @throws SQLSubmitCollectionException
	 */
	public void insertApplyInfo(ApplyInfoMVO p_ApplyInfoMVO)throws QueryRunnerException, SQLSubmitCollectionException{

		String strApplyAccount = p_ApplyInfoMVO.getApplyAccount();
		String strApplyMemo = p_ApplyInfoMVO.getApplyMemo();
		Timestamp stampWrittenDate = p_ApplyInfoMVO.getWrittenDate();
		// A missing memo is stored as an empty string rather than null.
		if(strApplyMemo == null){
			strApplyMemo = "";
		}

		try{
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this,ApplyInfoDAO.class);
			MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			// 追加時にアカウントがすでに存在するか確認
			if (isExistedAccountInApplyTable(strApplyAccount)){
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
			}

			//申請IDの最大値の再設定
			String strMaxAbsoluteKey = getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_apply_id")));
			maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_apply_id",strMaxAbsoluteKey));

			//MVOのセット
			ApplyInfoMVO applyInfoMVO = new ApplyInfoMVO();
			applyInfoMVO.setApplyID(strMaxAbsoluteKey);
			applyInfoMVO.setApplyAccount(strApplyAccount);
			applyInfoMVO.setApplyMemo(strApplyMemo);
			applyInfoMVO.setWrittenDate(stampWrittenDate);

			//SQL文実行
			applyInfoDAO.insertApplyInfo(applyInfoMVO);
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLSubmitCollectionException e){
			throw e;
		}
	}

	/**
	 * 存在判定によって申請情報の入力内容をもとに申請情報を更新するメソッド
	 * @param p_ApplyInfoMVO
	 * @throws SQLSubmitCollectionException
	 * @throws QueryRunnerException
	 */
	public void updateApplyInfo(ApplyInfoMVO p_ApplyInfoMVO)throws SQLSubmitCollectionException, QueryRunnerException{

		String strApplyAccount = p_ApplyInfoMVO.getApplyAccount();
		String strApplyMemo = p_ApplyInfoMVO.getApplyMemo();
		// Unlike insert, the empty-string default is written back into the caller's object, which
		// then goes to the DAO as is.
		if(strApplyMemo == null){
			strApplyMemo = "";
			p_ApplyInfoMVO.setApplyMemo(strApplyMemo);
		}

		try{
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this,ApplyInfoDAO.class);
			// 更新時にアカウントが存在するか確認
			if (!isExistedAccountInApplyTable(strApplyAccount)){
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
			}

			//SQL文実行
			applyInfoDAO.updateApplyInfo(p_ApplyInfoMVO);
		}catch(SQLSubmitCollectionException e){
			throw e;
		}catch(QueryRunnerException e){
			throw e;
		}
	}

	/**
	 * 引数パラメータをもとに申請情報を削除するメソッド<br>
	 * @param p_simpleVO (accountCd)
	 * @throws QueryRunnerException
	 */
	public void deleteApplyInfo(SimpleVO p_simpleVO)throws QueryRunnerException{
		//VO変換
		String strParamAccount = getStringFromSimpleVO(p_simpleVO);
		try{
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this, ApplyInfoDAO.class);
			//メソッド実行
			applyInfoDAO.deleteApplyInfoByAccount(strParamAccount);
		}catch (QueryRunnerException e){
			throw e;
		}
	}

	/**
	 * 申請情報テーブルに指定されたユーザの情報が登録されているか確認するメソッド<br>
	 * @param p_strAcount
	 * @return true:登録されている false:登録されていない
	 */
	private boolean isExistedAccountInApplyTable(String p_strAcount)throws QueryRunnerException{
		boolean bRet = false;

		try{
			//DBインスタンス化
			ApplyInfoDAO applyInfoDAO = (ApplyInfoDAO)AssetInstance.addAssetInstance(this, ApplyInfoDAO.class);

			//Sql文実行
			VOList list = makeVOList(makeSimpleVO(applyInfoDAO.isExistedAccountInApplyTable(p_strAcount)));
			bRet = getBooleanFromSimpleVO(list);
		}catch(QueryRunnerException e){
			throw e;
		}
		return bRet;
	}
}
