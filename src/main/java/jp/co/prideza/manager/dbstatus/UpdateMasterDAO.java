/*
 * Declares data access for master update records: one read returning every record as a
 * String-keyed SequencedHashMap, and one write that takes a record and returns an int result.
 */
package jp.co.prideza.manager.dbstatus;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface UpdateMasterDAO extends ImplBaseDAO {

	/**
	 * マスタ基本情報一覧を取得
	 */
	SequencedHashMap<String, UpdateMasterMVO> getAllUpdateMasterMVO() throws QueryRunnerException;

	/**
	 * マスタDBの更新
	 * マスタ基本情報更新
	 */
	int updateUpdateMasterByMasterDBInfo(UpdateMasterMVO updateMaster) throws QueryRunnerException;
}
