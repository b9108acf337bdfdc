/*
 * Keeps the nine notification flags of the auto-send master in step with single-flag changes from
 * callers. getAutoSendMVO selects the master through ORMappingManager, copies the first row's
 * flags into an AutoSendMVO and returns it in a VOList. Each update method reads that current
 * state, changes one flag from the boolean carried in its SimpleVO, converts the whole object back
 * to a mapping VO and writes it with ORMappingManager.update, so all nine flags are sent on every
 * write. ORMappingException is wrapped in QueryRunnerException throughout.
 */
package jp.co.prideza.manager.system.autosend;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstAutoSendInfoORMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * 自動送信設定Managerクラスです。
 * カテゴリー:管理者、通知状態の確認を行う。
 */
public class AutoSendManager extends BaseManager{

	/**
	 * 自動送信設定取得
	 * 
	 * @return VOList 結果リスト
	 * @throws QueryRunnerException SQL実行例外
	 */
	public VOList getAutoSendMVO() throws QueryRunnerException{
		try{
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			
			// No expressions or conditions are added to the control, and only the first row of the
			// result is used below.
			ORMappingControl control = new ORMappingControl(new MstAutoSendInfoORMappingVO());
			
			VOList lst = mappingManager.select(makeORMappingManagerMVO(control));
			
			MstAutoSendInfoORMappingVO autoSendInfoORMappingVO = (MstAutoSendInfoORMappingVO)lst.getObject(0);

			// Calls the private overload that copies mapping-VO flags, not this method
			// recursively.
			AutoSendMVO autoSendMVO = getAutoSendMVO(autoSendInfoORMappingVO);
			
			// The returned list holds one AutoSendMVO; each update method reads it back with
			// getObject(0).
			return makeVOList(autoSendMVO);
		}catch(ORMappingException e) {
			throw new QueryRunnerException(e);
		}catch(QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * メールの通知先の設定状態を更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateAutoSendMailFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			// Read-modify-write: the current settings are fetched first so the other eight flags
			// are written back with their stored values; building a new AutoSendMVO instead would
			// send its default false for all of them.
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setAutoSendMailFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ネット通知設定フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateAutoSendNetSendFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The SimpleVO is converted before the settings are read, so if that conversion
			// throws, no select or update is issued.
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setAutoSendNetSendFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * 正常終了フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateNormalTerminateFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setNormalTerminateFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * 通知設定状態にて、警告発生に対する「メール通知」又は「ネット通知」を更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateWarnGenerateFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The boolean from the SimpleVO goes to warnGenerateFlg only; the other eight flags
			// keep the values just read.
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setWarnGenerateFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * 通知設定状態にて、失敗に対する「メール通知」又は「ネット通知」を更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateFailing(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setFailingFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * データ未入力者検索通知フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateEntrySearchFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setEntrySearchFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * データ差分検索通知フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateDiffDataSearchFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setDiffDataSearchFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * サイトユーザーアカウント申請フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateSiteAdminApplyFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setSiteadminApplyFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 * ログインパスワード変更フラグを更新する。
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void updateLoginPwdFlg(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			boolean val = getBooleanFromSimpleVO(simpleVO);
			// As in the methods above, the update is issued only after the read succeeds; a
			// QueryRunnerException from getAutoSendMVO ends the method before any write.
			AutoSendMVO autoSendMVO = (AutoSendMVO)getAutoSendMVO().getObject(0);
			autoSendMVO.setLoginPwdFlg(val);
			updateAutoSendMVO(autoSendMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 自動送信設定MVOからORMAPPING用VOを取得
	 * 
	 * @param autoSendMVO 自動送信設定MVO
	 * @return MstAutoSendInfoORMappingVO ORMAPPING用VO
	 */
	private MstAutoSendInfoORMappingVO getMstAutoSendInfoORMappingVO(AutoSendMVO autoSendMVO){
		MstAutoSendInfoORMappingVO autoSendInfoORMappingVO = new MstAutoSendInfoORMappingVO();

		// A null argument yields a mapping VO left as its constructor made it, which
		// updateAutoSendMVO would then write as is.
		if(autoSendMVO != null){
			autoSendInfoORMappingVO.setAutoSendMailFlg(autoSendMVO.getAutoSendMailFlg());
			autoSendInfoORMappingVO.setAutoSendNetSendFlg(autoSendMVO.getAutoSendNetSendFlg());
			autoSendInfoORMappingVO.setNormalTerminateFlg(autoSendMVO.getNormalTerminateFlg());
			autoSendInfoORMappingVO.setWarnGenerateFlg(autoSendMVO.getWarnGenerateFlg());
			autoSendInfoORMappingVO.setFailingFlg(autoSendMVO.getFailingFlg());
			autoSendInfoORMappingVO.setEntrySearchFlg(autoSendMVO.getEntrySearchFlg());
			autoSendInfoORMappingVO.setDiffDataSearchFlg(autoSendMVO.getDiffDataSearchFlg());
			autoSendInfoORMappingVO.setSiteadminApplyFlg(autoSendMVO.getSiteadminApplyFlg());
			autoSendInfoORMappingVO.setLoginPwdFlg(autoSendMVO.getLoginPwdFlg());
		}
		// Copies all nine flags one by one; a flag added to AutoSendMVO must also be copied here
		// and in the reverse converter, or its value is dropped on the next update.
		return autoSendInfoORMappingVO;
	}

	/**
	 * 自動送信設定ORMAPPING用VOから自動送信設定MVOを取得
	 * 
	 * @param autoSendInfoORMappingVO 自動送信設定ORMAPPING用VO
	 * @return AutoSendMVO 自動送信設定MVO
	 */
	private AutoSendMVO getAutoSendMVO(MstAutoSendInfoORMappingVO autoSendInfoORMappingVO){
		AutoSendMVO autoSendMVO = new AutoSendMVO();

		// If null arrives here, the returned AutoSendMVO keeps all nine flags false, the default
		// for its boolean fields.
		if(autoSendInfoORMappingVO != null){
			autoSendMVO.setAutoSendMailFlg(autoSendInfoORMappingVO.getAutoSendMailFlg());
			autoSendMVO.setAutoSendNetSendFlg(autoSendInfoORMappingVO.getAutoSendNetSendFlg());
			autoSendMVO.setNormalTerminateFlg(autoSendInfoORMappingVO.getNormalTerminateFlg());
			autoSendMVO.setWarnGenerateFlg(autoSendInfoORMappingVO.getWarnGenerateFlg());
			autoSendMVO.setFailingFlg(autoSendInfoORMappingVO.getFailingFlg());
			autoSendMVO.setEntrySearchFlg(autoSendInfoORMappingVO.getEntrySearchFlg());
			autoSendMVO.setDiffDataSearchFlg(autoSendInfoORMappingVO.getDiffDataSearchFlg());
			autoSendMVO.setSiteadminApplyFlg(autoSendInfoORMappingVO.getSiteadminApplyFlg());
			autoSendMVO.setLoginPwdFlg(autoSendInfoORMappingVO.getLoginPwdFlg());
		}
		return autoSendMVO;
	}

	/**
	 * 自動送信設定MVOからORMAPPINGUpdate處理
	 * 
	 * @param autoSendMVO 自動送信設定MVO
	 * @throws QueryRunnerException SQL実行例外
	 */
	private void updateAutoSendMVO(AutoSendMVO autoSendMVO) throws QueryRunnerException {
		try{
			// The ORMappingManager is obtained through AssetInstance on each write, as in the
			// select.
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			// The mapping VO carries every flag and no condition is added to the control here,
			// matching the select in getAutoSendMVO that also adds none.
			ORMappingControl control = new ORMappingControl(getMstAutoSendInfoORMappingVO(autoSendMVO));
			mappingManager.update(makeORMappingManagerMVO(control));
		}catch(ORMappingException e) {
			// Mapping failures during the write reach callers as QueryRunnerException, the only
			// checked type the public update methods declare.
			throw new QueryRunnerException(e);
		}catch(QueryRunnerException e) {
			throw e;
		}
	}
}
