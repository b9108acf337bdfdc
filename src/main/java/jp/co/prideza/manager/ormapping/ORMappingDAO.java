package jp.co.prideza.manager.ormapping;

import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 概要：ORMappingDAO.
 */
public interface ORMappingDAO extends ImplBaseDAO{

	/**
	 * 条件に一致するORマッピング情報を取得する。
	 * @param mapcon ORマッピング条件クラス
	 * @return VOList ORマッピング情報リスト
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	VOList select(ORMappingControl mapcon)
			throws QueryRunnerException;

	/**
	 * ORマッピング更新。
	 * ORMAPPINGテーブルのデータを更新する。<br>
	 * 更新前値と一致するデータを、更新後値に更新する。<br>
	 * @param mapcon ORマッピング条件クラス
	 * @return 更新結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	int update(ORMappingControl mapcon)
			throws QueryRunnerException;

	/**
	 * ORマッピング登録。
	 * ORMAPPINGテーブルにデータを登録する。<br>
	 * @param mapcon ORマッピング登録値クラス
	 * @return 登録結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	int insert(ORMappingControl mapcon)
			throws QueryRunnerException;

	/**
	 * ORマッピング情報削除。
	 * ORMAPPINGテーブルの条件に当てはまるデータを削除する。<br>
	 * @param mapcon ORマッピング条件クラス
	 * @return 削除結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	int delete(ORMappingControl mapcon)
			throws QueryRunnerException;

}
