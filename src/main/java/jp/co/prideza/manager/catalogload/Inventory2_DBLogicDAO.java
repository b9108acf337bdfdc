/*
 * Declares database operations for pivot tables and the basic catalog: creating pivot tables,
 * filling them with nodes, columns and application rows, reading a pivot table's column count,
 * listing basic pivot table names, and deleting basic catalog rows by application name or where
 * matching ledger detail tables exist. Every method may throw QueryRunnerException.
 */
package jp.co.prideza.manager.catalogload;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface Inventory2_DBLogicDAO extends ImplBaseDAO {

  /**
   * Copies nodes into the named pivot table from a second table named by backPivotTableName.
   */
  public int insertNodeToPivotTableFromTable(final String pivotTableName, final String backPivotTableName)
      throws QueryRunnerException;

  public int insertPivotSoftOther() throws QueryRunnerException;

  public int insertPivotWinStoreApl(final List<String> nodeList) throws QueryRunnerException;

  public int insertColumnToPivotTable(final String tableName, final SequencedHashMap<String, String> mapDef)
      throws QueryRunnerException;

  public int deleteAppNameFromBasicCatalogeExistDescriptionCatalog(final String ledgerKindName)
      throws QueryRunnerException;

  public int deleteBasicCatalogByAppName(final String dbName, final String appName)
      throws QueryRunnerException;

  public VOList getPivotTableColumnCount(final String pivotTableName) throws QueryRunnerException;

  public int createSoftOtherInfoPivotTable() throws QueryRunnerException;

  public int createWinStoreAplPivotTable() throws QueryRunnerException;

  public List<TrnBasicCatalogMVO> getTrnBasicCatalogMVOByLikeEntryName(final String entryName)
      throws QueryRunnerException;

  /**
   * The one-argument form narrows the deletion by pivot name; the overload below takes no name.
   */
  public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable(final String pivotName)
      throws QueryRunnerException;

  public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable() throws QueryRunnerException;

  public List<String> getBasicPivotTableNames() throws QueryRunnerException;

  /**
   * Takes a ledger kind name; the table made is basic_ and that name. The names from
   * getBasicPivotTableNames already carry the basic_ prefix.
   */
  public void makeBasicPivotTable(final String ledgerKindName) throws QueryRunnerException;

  public void insertPivotBasic(final String ledgerKindName, final List<String> appNames)
      throws QueryRunnerException;
}
