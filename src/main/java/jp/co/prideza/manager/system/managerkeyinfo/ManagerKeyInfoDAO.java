package jp.co.prideza.manager.system.managerkeyinfo;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * ManagerKeyInfoDAO
 * 
 */
public interface ManagerKeyInfoDAO extends ImplBaseDAO {
	
	/**
	 * 
	 * t_control_tableのmanager_keyを取得
	 * 
	 * @return VOList<MangerKeyInfoMVO>
	 * @throws QueryRunnerException
	 */
	VOList getAllManagerKeyDataMVO() throws QueryRunnerException;

	/**
	 * t_control_tableのmanager_keyとpivot_table_nameを取得
	 * 
	 * @return ManagerKeyInfoMVO
	 * @throws QueryRunnerException
	 */
	ManagerKeyInfoMVO getManagerKeyInfoAndPivotTableName() throws QueryRunnerException;
}
