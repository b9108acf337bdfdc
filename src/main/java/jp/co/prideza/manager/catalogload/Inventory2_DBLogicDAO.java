package jp.co.prideza.manager.catalogload;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Database steps for catalog loading and pivot tables. Write methods return an int from the query
 * runner, and every method can throw QueryRunnerException.
 */
public interface Inventory2_DBLogicDAO extends ImplBaseDAO {

  public int insertNodeToPivotTableFromTable(final String basicSqlDef_, final String tableName_)
      throws QueryRunnerException;

  public int insertPivotSoftOther() throws QueryRunnerException;

  public int insertPivotWinStoreApl(final List<String> winUwpAplNames) throws QueryRunnerException;

  public int insertColumnToPivotTable(final String tableName, final SequencedHashMap<String, String> mapDef)
      throws QueryRunnerException;

  public int deleteAppNameFromBasicCatalogeExistDescriptionCatalog(final String str_)
      throws QueryRunnerException;

  public int deleteBasicCatalogByAppName(final String str_, final String pivotTableName)
      throws QueryRunnerException;

  public VOList getPivotTableColumnCount(final String pivotTableName) throws QueryRunnerException;

  public int createSoftOtherInfoPivotTable() throws QueryRunnerException;

  public int createWinStoreAplPivotTable() throws QueryRunnerException;

  public List<TrnBasicCatalogMVO> getTrnBasicCatalogMVOByLikeEntryName(final String inventoryName)
      throws QueryRunnerException;

  public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable(final String inventoryName)
      throws QueryRunnerException;

  /**
   * No-argument overload of the delete above. It takes no inventory name.
   */
  public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable() throws QueryRunnerException;

  public List<String> getBasicPivotTableNames() throws QueryRunnerException;

  /**
   * Pass a name from getBasicPivotTableNames when building basic pivot tables by name.
   */
  public void makeBasicPivotTable(final String pivotTabelName) throws QueryRunnerException;

  public void insertPivotBasic(final String pivotTabelName, final List<String> profeatureList)
      throws QueryRunnerException;
}
