package jp.co.prideza.manager.session;

import java.sql.Timestamp;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * クランク画面の二重起動制限チェックテーブルに対する処理を行うDAO.
 */
public interface SameSessionDAO extends ImplBaseDAO {

	/**
	 * 二重起動状態か否かチェック<br>
	 * @param sessionId セッションID
	 * @param ipAddress IPアドレス
	 * @return int 結果
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	int getSameSessionStatus(String sessionId,String ipAddress)
			throws QueryRunnerException;

	/**
	 * 二重起動データ作成<br>
	 * @param sessionId セッションID
	 * @param ipAddress IPアドレス
	 * @param registrationDate 登録日時
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	void createSessionData(
			String sessionId,
			String ipAddress,
			Timestamp registrationDate)throws QueryRunnerException;


	/**
	 * 二重起動制限データ削除<br>
	 * @param ipAddress IPアドレス
	 * @return int 結果
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	int deleteSameSessionByIpAddress(String ipAddress)
			throws QueryRunnerException;

}
