/*
 * Reads all current maximum IDs as one MaxIndexMVO and writes one column's new maximum.
 */
package jp.co.prideza.manager.system.maxindex;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * MaxIndexDAO
 * 
 */
public interface MaxIndexDAO extends ImplBaseDAO {
	MaxIndexMVO getMaxIndex() throws QueryRunnerException;

	void updateMaxKeyValue(SetMaxKeyValueMVO keyValueMVO) throws QueryRunnerException;

}
