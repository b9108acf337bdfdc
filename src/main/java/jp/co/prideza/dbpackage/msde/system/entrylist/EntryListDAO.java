/*
 * Maintains and searches trn_entry_list_table, a list of app_name values. reflashEntryList adds
 * each distinct app_name from trn_basic_catalog in the current database that the list does not
 * hold yet. The two search methods match names with LIKE, one by substring and one by prefix.
 * SQLUtilException from SQLUtil.makeColumnString is wrapped in QueryRunnerException, so callers
 * handle a single exception type.
 */
package jp.co.prideza.dbpackage.msde.system.entrylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * エントリリスト情報処理用クラス
 */
public class EntryListDAO extends BaseDAO implements jp.co.prideza.manager.system.entrylist.EntryListDAO
{

    public void firstExecMethod() {
        // 処理なし
    }

    /**
     * Returns the names containing the given text, or null when nothing matches, unlike
     * getFrontMatchEntryName.
     */
    public List<String> getLikeAppName(String appName) throws QueryRunnerException
    {
        List<String> list = null;

        try
        {
            String strTrnEntryListTable = SQLUtil.makeColumnString("trn_entry_list_table");
            String strAppName = SQLUtil.makeColumnString("app_name");

            // SQL文
            addSQL("SELECT ");
            addSQL(strAppName);
            addSQL(" FROM ");
            addSQL(strTrnEntryListTable);
            addSQL(" WHERE ");
            // The search text is bound as a parameter, prepared by SQLUtil.preLike and wrapped in
            // % on both sides, so input abc gives a pattern of the form %abc%.
            addSQL(strAppName + " LIKE ? ");

            // パラメータを設定
            addParam("%" + SQLUtil.preLike(appName) + "%");

            EntityList entitylist = executeQuery(this);

            if (!entitylist.isEmpty())
            {
                list = new ArrayList<String>(entitylist.size());
                for (int i = 0; i < entitylist.size(); i++)
                {
                    Entity entity = entitylist.getEntity(i);
                    list.add(entity.getStringValue("app_name"));
                }
            }
            return list;
        } catch (QueryRunnerException e)
        {
            throw e;
        } catch (SQLUtilException e)
        {
            // 致命的なエラーはリスローする
            throw new QueryRunnerException(e);
        } finally
        {
            // Clearing the local in finally does not change the reference already picked for
            // return.
            list = null;
        }
    }

    /**
     * Returns the value that execute gives back for the insert.
     */
    public int reflashEntryList() throws QueryRunnerException
    {
        int ret = 0;
        try
        {
            String trnEntryListTable = SQLUtil.makeColumnString("trn_entry_list_table");

            String appName_entryList = SQLUtil.makeColumnString("app_name");
            String trnBasicCatalog = SQLUtil.makeColumnString("trn_basic_catalog");
            String appName_basic = SQLUtil.makeColumnString("app_name");
            // The database name is read from StaticObject.dbControl at call time, so the source
            // table follows whichever database is current.
            String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());

            // SQL文

            addSQL(" INSERT INTO " + trnEntryListTable);
            addSQL("     SELECT DISTINCT ");
            addSQL("         a." + appName_basic);
            addSQL("     FROM ");
            // database..table is the SQL Server form for a table in another database under its
            // default schema.
            addSQL(currentDB + ".." + trnBasicCatalog + " a ");
            addSQL("     WHERE ");
            // NOT IN skips names already listed and DISTINCT drops repeats within the catalog, so
            // one run adds each new name once.
            addSQL(appName_basic + " NOT IN ");
            addSQL("         ( ");
            addSQL("         SELECT  ");
            addSQL(appName_entryList);
            addSQL("         FROM ");
            addSQL(trnEntryListTable);
            addSQL("         ) ");

            ret = execute(this);
            return ret;
        } catch (QueryRunnerException e)
        {
            throw e;
        } catch (SQLUtilException e)
        {
            throw new QueryRunnerException(e);
        }

    }

    public List<String> getFrontMatchEntryName(String entry) throws QueryRunnerException
    {
        List<String> lstEntryName = null;
        try
        {
            // テーブルと列のエスケープ
            String trnEntryListTable = SQLUtil.makeColumnString("trn_entry_list_table");
            String entryName = SQLUtil.makeColumnString("app_name");

            // SQL文
            addSQL(" SELECT ");
            addSQL(entryName);
            addSQL(" FROM ");
            addSQL(trnEntryListTable);
            addSQL(" WHERE ");
            addSQL(entryName + " like ?");

            // Only a trailing % is added, so input ab gives the prefix pattern ab%.
            addParam(SQLUtil.preLike(entry) + "%");

            // SQLの実行
            EntityList entityList = executeQuery(this);
            // A zero-size list is returned when nothing matches, because the loop then does not
            // run, so no isEmpty check is needed.
            lstEntryName = new ArrayList<String>(entityList.size());
            for (int i = 0; i < entityList.size(); i++)
            {
                Entity entity = entityList.getEntity(i);
                lstEntryName.add(entity.getStringValue("app_name"));
            }

            return lstEntryName;
        } catch (SQLUtilException e)
        {
            throw new QueryRunnerException(e);
        } catch (QueryRunnerException e)
        {
            throw e;
        } finally
        {
            lstEntryName = null;
        }
    }
}
