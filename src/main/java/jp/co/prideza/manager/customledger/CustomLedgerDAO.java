package jp.co.prideza.manager.customledger;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 会社特殊台帳マネージャのＤＡＯクラス
 */
public interface CustomLedgerDAO extends ImplBaseDAO {

	/**
	 * 管理データより取得した帳票情報を元に会社特殊台帳に登録する。
	 * @param p_groupID グループＩＤ
	 * @return 登録した件数
	 * @throws QueryRunnerException
	 */
	public abstract int insertCustomLedgerByAdminData( String p_groupID ) throws QueryRunnerException;

	/**
	 * グループ単位の次の特殊台帳番号を取得する。
	 * @param p_groupID グループＩＤ
	 * @return seq 次の特殊台帳番号
	 * @throws QueryRunnerException DB処理失敗
	 */
	public abstract int getNextCustomIndexByGroupID( String p_groupID ) throws QueryRunnerException;

	/**
	 * 現在登録されている会社特殊台帳の全件数を返す
	 * @return 件数
	 * @throws QueryRunnerException
	 */
	public abstract int getCustomLedgerCount() throws QueryRunnerException;

}
