/*
 * Loads a tab-separated text file into a table through one T-SQL BULK INSERT statement. bulkInsert
 * reads the database, table and file path from the BulkInsertMVO, joins them into the statement
 * with addSQL and runs it with execute. firstExecMethod is left empty.
 */
package jp.co.prideza.dbpackage.msde.catalogload.controldb;

import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.catalogload.controldb.BulkInsertMVO;

/**
 * <p>BulkInsertを用いてデータベースへカタログデータのインサートを行う必要のある
 *    クラスからインポートされるクラスです。
 * </p>
 */
public class InsertCatalogDataToDBDAO extends BaseDAO
        implements jp.co.prideza.manager.catalogload.controldb.InsertCatalogDataToDBDAO {

    /**
     * <p>コンストラクタ
     * </p>
     */
    public InsertCatalogDataToDBDAO() {
    }

    /**
     * <p>スーパークラスで行うコネクション、DAOの初期化をここでは行っていない。メソッドを空定義している。
     * </p>
     */
    @Override
    public void firstExecMethod() {
        // 接続を行わない為 実装をクリアします

    }

    /**
     * <p>指定されたファイルのデータを、指定されたDBのテーブルへ
     * 一括して挿入します。
     * </p>
     * 
     * @param p_bulkInsertMVO BulkInsertの対象となるDB名、テーブル名、ファイルパス
     * @exception QueryRunnerException
     */
    public void bulkInsert(BulkInsertMVO p_bulkInsertMVO) throws QueryRunnerException {

        try {

            // Names go through makeColumnString and the path through makeString; a
            // SQLUtilException from either is rethrown as QueryRunnerException.
            String strDBName    = SQLUtil.makeColumnString(p_bulkInsertMVO.getDbName());
            String strTableName = SQLUtil.makeColumnString(p_bulkInsertMVO.getTableName());
            String strBulkFilePath = SQLUtil.makeString(p_bulkInsertMVO.getBulkFilePath());

            addSQL(" BULK INSERT ");
            addSQL(strDBName);
            // The database..table form leaves the schema empty, so SQL Server uses the default
            // schema.
            addSQL("..");
            addSQL(strTableName);
            addSQL(" FROM ");
            // BULK INSERT opens this path on the database server, so the file must be reachable
            // from the server.
            addSQL(strBulkFilePath);
            // The doubled backslashes make the SQL text contain \t and \n; widechar expects a
            // Unicode data file.
            addSQL(" WITH (fieldterminator='\\t', rowterminator='\\n', datafiletype='widechar')");
            execute(this);

        } catch (QueryRunnerException e1) {
            // 上位に投げる
            throw e1;

        } catch (SQLUtilException e) {
            // 上位に投げる
            throw new QueryRunnerException(e);
        }
    }

}
