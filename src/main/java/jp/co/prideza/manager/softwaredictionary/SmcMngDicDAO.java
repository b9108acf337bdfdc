/*
 * Declares the data-access contract that SmcMngDicManager casts to: setvalues takes one
 * RecordSmcMngDicMVO and returns an int, and getvalues returns a VOList.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface SmcMngDicDAO extends ImplBaseDAO {
	public int setvalues(RecordSmcMngDicMVO p_RecordSmcMngDicMVO) throws QueryRunnerException;
	public VOList getvalues() throws QueryRunnerException;
}
