package jp.co.prideza.manager.ledger.base.inventory.util;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * InventoryUtilDAOを定義するインターフェースです。<br/>
 */
public interface InventoryUtilDAO extends ImplBaseDAO {

  /**
   * <p>
   * ノード名を取得します。<br/>
   * </p>
   * @param ledgerID
   * @return
   * @throws QueryRunnerException
   */
  public VOList getAppNameValue(String ledgerID) throws QueryRunnerException;

}
