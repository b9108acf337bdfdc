package jp.co.prideza.manager.ormapping;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

/**
 * ORマッピングテーブルのDAOへのアクセス処理のマネージャ。
 */
public class ORMappingManager extends BaseManager{

	/**
	 * 条件に一致するORマッピング情報を取得する。
	 * @param orMappingManagerMVO 処理条件VO
	 * @return VOList ORマッピング情報リスト
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList select(ORMappingManagerMVO orMappingManagerMVO)
			throws QueryRunnerException {
		VOList lst = null;
		try {
			// コントロール情報取得 ************
			ORMappingControl mapcon = orMappingManagerMVO.getORMappingControl();
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			lst = mappingDAO.select(mapcon);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
		return lst;
	}

	/**
	 * 条件に一致するORマッピング情報を取得する。
	 * @param mapcon ORマッピング条件クラス
	 * @return VOList ORマッピング情報リスト
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList select(ORMappingControl mapcon)
			throws QueryRunnerException {
		VOList lst = null;
		try {
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			lst = mappingDAO.select(mapcon);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
		return lst;
	}

	/**
	 * ORマッピング更新。<br>
	 * ORMAPPINGテーブルのデータを更新する。<br>
	 * 更新前値と一致するデータを、更新後値に更新する。<br>
	 * @param orMappingManagerMVO ORマッピング更新セットクラス
	 * @return 更新結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList update(ORMappingManagerMVO orMappingManagerMVO)
			throws QueryRunnerException {
		try {
			// コントロール情報取得 ************
			ORMappingControl mapcon = orMappingManagerMVO.getORMappingControl();
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			int ret = mappingDAO.update(mapcon);
			return makeVOList(ret);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ORマッピング更新。<br>
	 * ORMAPPINGテーブルのデータを更新する。<br>
	 * 更新前値と一致するデータを、更新後値に更新する。<br>
	 * @param mapcon ORマッピング更新セットクラス
	 * @return 更新結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public int update(ORMappingControl mapcon)
			throws QueryRunnerException {
		try {
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			return mappingDAO.update(mapcon);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ORマッピング登録。<br>
	 * ORMAPPINGテーブルにデータを登録する。<br>
	 * @param orMappingManagerMVO ORマッピング登録セットクラス
	 * @return VOList 登録結果
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList insert(ORMappingManagerMVO orMappingManagerMVO)
			throws QueryRunnerException{
		try {
			// コントロール情報取得 ************
			ORMappingControl mapcon = orMappingManagerMVO.getORMappingControl();
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			return makeVOList(mappingDAO.insert(mapcon));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ORマッピング登録。<br>
	 * ORMAPPINGテーブルにデータを登録する。<br>
	 * @param mapcon ORマッピング登録セットクラス
	 * @return 登録結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public int insert(ORMappingControl mapcon)
			throws QueryRunnerException{
		try {
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			return mappingDAO.insert(mapcon);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ORマッピング情報削除。<br>
	 * ORMAPPINGテーブルの条件に当てはまるデータを削除する。<br>
	 * @param orMappingManagerMVO ORマッピング条件クラス
	 * @return VOList 削除結果
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList delete(ORMappingManagerMVO orMappingManagerMVO)
			throws QueryRunnerException {
		try {
			// コントロール情報取得 ************
			ORMappingControl mapcon = orMappingManagerMVO.getORMappingControl();
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			int ret = mappingDAO.delete(mapcon);
			return makeVOList(ret);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ORマッピング情報削除。<br>
	 * ORMAPPINGテーブルの条件に当てはまるデータを削除する。<br>
	 * @param mapcon ORマッピング条件クラス
	 * @return 削除結果数
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public int delete(ORMappingControl mapcon)
			throws QueryRunnerException {
		try {
			// オブジェクト取得 ************
			ORMappingDAO mappingDAO = (ORMappingDAO)AssetInstance.addAssetInstance(this, ORMappingDAO.class);
			// 結果を返す ************
			return mappingDAO.delete(mapcon);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

}
