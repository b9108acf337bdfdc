/*
 * Reads and writes export flag records through ExportFlgDAO, which each method obtains again from
 * AssetInstance.addAssetInstance. getExportFlgByUserInfo looks up the user's record, and when none
 * is found it builds a default ExportFlgMVO from the user's authority and first group ID and
 * stores it through insertExportFlg. insertExportFlg acts as an upsert: it first queries by
 * authority and group and hands off to updateExportFlg when a row exists. Failures reach callers
 * as QueryRunnerException; insert, update and the report check wrap other exceptions into that
 * type.
 */
package jp.co.prideza.manager.exportsetting.exportflg;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;

/**
 * エクスポートフラグの処理を行うマネージャクラス
 */
public class ExportFlgManager extends BaseManager {

	/**
	 * エクスポートフラグを取得します
	 * @return エクスポートフラグ
	 * @throws QueryRunnerException 例外
	 */
	public VOList getExportFlg() throws QueryRunnerException{
		VOList getVOList = new VOList(0);
		ExportFlgDAO daoTarget = (ExportFlgDAO)AssetInstance.addAssetInstance(this, ExportFlgDAO.class);
		try{
			// エクスポートフラグを取得
			getVOList = daoTarget.getExportFlg();
		}catch(QueryRunnerException ex ){
			throw ex;
		}

		return getVOList;
	}

	/**
	 * ユーザ情報に該当するエクスポートフラグを取得します
	 * @return エクスポートフラグ
	 * @throws QueryRunnerException 例外
	 */
	public VOList getExportFlgByUserInfo(UserInfoEVO p_userInfo) throws QueryRunnerException{
		VOList listExportFlgMVO = new VOList(0);
		ExportFlgDAO lstExportFlgDAO = (ExportFlgDAO)AssetInstance.addAssetInstance(this, ExportFlgDAO.class);
		try{
			// ユーザ情報から該当するエクスポート、帳票指定フラグを取得する
			listExportFlgMVO = lstExportFlgDAO.getExportFlgByUserInfo(p_userInfo);

			// When no record is found, the default takes the authority and only the first entry of
			// getGroupID(), so the user must belong to at least one group; an empty group list
			// fails at get(0) before anything is stored.
			ExportFlgMVO exportFlgMVO = null;
			if( listExportFlgMVO.hasNext() ){
				// 登録済みの場合
				exportFlgMVO = (ExportFlgMVO)listExportFlgMVO.getObject(0);
				listExportFlgMVO.addObject(exportFlgMVO);
			}else{
				// 新規の場合

				// 初期値は未チェックとする
				exportFlgMVO = new ExportFlgMVO();

				// 権限ＩＤ
				exportFlgMVO.setAuthorityId(p_userInfo.getAuthority());

				// グループＩＤ
				exportFlgMVO.setGroupId(p_userInfo.getGroupID().get(0));

				// エクスポート、帳票指定情報の登録処理
				insertExportFlg(exportFlgMVO.convertToEVO());

				// 戻り値の編集
				listExportFlgMVO.addObject(exportFlgMVO);
			}
		}catch(QueryRunnerException ex ){
			throw ex;
		}

		return listExportFlgMVO;
	}

	/**
	 * 権限ＩＤ、グループＩＤに該当するエクスポートフラグを取得します
	 * @return エクスポートフラグ
	 * @throws QueryRunnerException 例外
	 */
	private VOList getExportFlgByAuthorityAndGroup(ExportFlgMVO p_exportFlgMVO) throws QueryRunnerException{
		// Used only by insertExportFlg to learn whether a row for the authority/group pair already
		// exists; that caller checks only the list size.
		VOList listExportFlgMVO = new VOList(0);
		ExportFlgDAO lstExportFlgDAO = (ExportFlgDAO)AssetInstance.addAssetInstance(this, ExportFlgDAO.class);
		try{
			// エクスポートフラグを取得
			listExportFlgMVO = lstExportFlgDAO.getExportFlgByAuthorityAndGroup(p_exportFlgMVO);

			if( listExportFlgMVO.hasNext() ){
				// 項目の権限情報があれば、内包されている
				ExportFlgMVO exportFlgMVO = (ExportFlgMVO)listExportFlgMVO.getObject(0);
				if( exportFlgMVO != null ){
					listExportFlgMVO.addObject(exportFlgMVO);
				}
			}
		}catch(QueryRunnerException ex ){
			throw ex;
		}

		return listExportFlgMVO;
	}

	/**
	 * エクスポートフラグを登録する
	 * @param p_exportFlgEVO 登録するＥＶＯ
	 * @throws QueryRunnerException 例外
	 */
	public void insertExportFlg(ExportFlgEVO p_exportFlgEVO) throws QueryRunnerException {
		try{
			VOList list = getExportFlgByAuthorityAndGroup(p_exportFlgEVO.convertToMVO());

			// For example, a second insert with the same authority and group finds a non-empty
			// list here, so it goes to updateExportFlg instead of the DAO insert.
			if(list.size() != 0){	// 既に存在するなら追加ではなく更新処理へ
				updateExportFlg(p_exportFlgEVO);
				return;
			}

			// ＤＡＯの作成
			ExportFlgDAO infoDAO = (ExportFlgDAO)AssetInstance.addAssetInstance(this,ExportFlgDAO.class);

			// インサートを行う
			infoDAO.insertExportFlg(p_exportFlgEVO);

		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (Exception ex) {
			// Runtime errors from the lookup or from DAO creation are wrapped, so callers handle a
			// single exception type.
			throw new QueryRunnerException(ex);
		}
	}

	/**
	 * エクスポートフラグを更新する
	 * @param p_exportFlgEVO 更新するＥＶＯ
	 * @throws QueryRunnerException 例外
	 */
	public void updateExportFlg(ExportFlgEVO p_exportFlgEVO) throws QueryRunnerException {
		try{
			// ＤＡＯの作成
			ExportFlgDAO infoDAO = (ExportFlgDAO)AssetInstance.addAssetInstance(this,ExportFlgDAO.class);

			// アップデートを行う
			infoDAO.updateExportFlg(p_exportFlgEVO);
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (Exception ex) {
			// As in insertExportFlg, anything other than QueryRunnerException is wrapped before it
			// leaves the method.
			throw new QueryRunnerException(ex);
		}
	}

	/**
	 * 権限ＩＤ、グループＩＤ、帳票情報ＩＤ、帳票種別から該当するエクスポート、帳票フラグを取得します。
	 * @param p_exportLedgerInfoMVO	権限ＩＤ、グループＩＤ、帳票情報ＩＤ、帳票種別
	 * @return エクスポートフラグ
	 * @throws QueryRunnerException 例外
	 */
	public VOList checkAuthorityReport(ExportLedgerInfoMVO p_exportLedgerInfoMVO) throws QueryRunnerException
	{
		VOList getVOList = new VOList(0);

		try{
			ExportFlgDAO daoTarget = (ExportFlgDAO)AssetInstance.addAssetInstance(this, ExportFlgDAO.class);

			// The DAO result is returned as it comes; the empty list created above is only
			// replaced, never returned on its own.
			getVOList = daoTarget.checkAuthorityReport(p_exportLedgerInfoMVO);
		} catch(QueryRunnerException ex ){
			throw ex;
		} catch (SQLUtilException e) {
			// A SQLUtilException is passed on wrapped in a QueryRunnerException.
			throw new QueryRunnerException(e);
		}
		return getVOList;
	}
}
