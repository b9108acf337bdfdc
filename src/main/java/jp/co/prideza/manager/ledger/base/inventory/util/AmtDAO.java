/*
 * Declares the two lookups AmtManager chains: first the ledger detail ID and pivot name registered
 * for an app name, then the value read for one device using that pivot and ID.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * マザーボードIDを取得するDAOです。<br/>
 * AmtManagerから利用されるクラスです。<br/>
 * @see jp.co.prideza.manager.ledger.base.inventory.util.AmtManager
 */
public interface AmtDAO extends ImplBaseDAO {

  public String getMotherBoardId(String p_strDeviceId, String p_strPivotName, String p_strBaseBoardId) throws QueryRunnerException;

  public LedgerDetailIdAndPivotNameVO getLedgerDetailIdAndPivotName(String appName) throws QueryRunnerException;

}
