/*
 * Declares data access for export flag records identified by authority ID and group ID: reads of
 * all flags, by user info, or by an authority/group pair, plus insert, update and a report
 * permission check. Reads return a VOList and writes an int result; only checkAuthorityReport may
 * also raise SQLUtilException, which ExportFlgManager rewraps as QueryRunnerException.
 */
package jp.co.prideza.manager.exportsetting.exportflg;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;

public interface ExportFlgDAO extends ImplBaseDAO {

	/**
	 * エクスポートフラグを取得
	 */
	public VOList getExportFlg() throws QueryRunnerException;

	/**
	 * ユーザ情報から該当するエクスポートフラグを取得
	 */
	public VOList getExportFlgByUserInfo(UserInfoEVO userInfo) throws QueryRunnerException;

	/**
	 * 権限ＩＤ、グループＩＤから該当するエクスポートフラグを取得
	 */
	public VOList getExportFlgByAuthorityAndGroup(ExportFlgMVO p_exportFlgMVO) throws QueryRunnerException;

	/**
	 * エクスポートフラグを登録
	 */
	public int insertExportFlg(ExportFlgEVO exportFlgEVO) throws QueryRunnerException;

	/**
	 * エクスポートフラグを更新
	 */
	public int updateExportFlg(ExportFlgEVO exportFlgEVO) throws QueryRunnerException;

	/**
	 * 権限ＩＤ、グループＩＤ、帳票情報ＩＤ、帳票種別から該当するエクスポート、帳票フラグを取得
	 */
	public VOList checkAuthorityReport(ExportLedgerInfoMVO exportLedgerInfoMVO) throws QueryRunnerException, SQLUtilException;

}
