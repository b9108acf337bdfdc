package jp.co.prideza.manager.system.alertinterval;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * トラブル警告時間種別DAOクラスです。
 */
public interface AlertIntervalDAO extends ImplBaseDAO {

	/**
	 * トラブル警告時間の種別更新に必要なグループID値、トラブル警告時間をDBに格納する。
	 * @param p_strGroupID グループID
	 * @param p_nInterval トラブル警告時間(分)
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int updateAlertInterval(String p_strGroupID, int p_nInterval) throws QueryRunnerException;
	
	/**
	 * トラブル警告時間テーブルをグループIDからアラート時間の種別の値だけ取得してリターンする。
	 * @param p_strGroupID グループID
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int getAlertIntervalByGroupID(String p_strGroupID) throws QueryRunnerException;
	
	/**
	 * トラブル警告のグループIDとトラブル警告時間を取得する。
	 * @param lastUpdateColumn 最終更新日のカラム名
	 * @return boolean
	 * @throws QueryRunnerException
	 */
	public boolean getAlertFlgByGroupID(String lastUpdateColumn, AlertIntervalMVO alertIntervalMVO) throws QueryRunnerException;
	
	/**
	 * トラブル警告時間が登録されていない場合、警告時間を挿入処理として行う。
	 * @param p_strGroupID グループID
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int insertAlertIntervalEqualAdminGroupInterval(String p_strGroupID) throws QueryRunnerException;
}
