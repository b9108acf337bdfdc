/*
 * Reads distinct value lists from the trn_basic_catalog table of the database currently selected
 * through StaticObject.dbControl: one method lists app_name values in sorted order, the other
 * lists node_absolute values. Both build the SQL with addSQL, run it through executeQuery, collect
 * the one column into a List of strings and pass that list to makeVOList. A SQLUtilException
 * raised while quoting names is rethrown wrapped in QueryRunnerException, so callers handle a
 * single exception type.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

public class ItemSetupFactoryDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupFactoryDAO
{

  public void firstExecMethod()
  {
  }


  	/**
	 * trn_basic_catalog から帳票名（app_name）の一覧を取得するメソッド
 	 */
	public final VOList getCatalogAppNameList()
		throws QueryRunnerException
	{

		// Stays as the zero-capacity list when the catalog has no rows, so the caller gets an
		// empty list rather than null.
		VOList listSimpleVO = new VOList(0);

		try
		{
			//カレントDB名
			String strCurrentDBName = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());

			//カタログテーブル名
			String strSystemDBName = SQLUtil.makeColumnString("trn_basic_catalog");

			addSQL("SELECT ");
			addSQL("   DISTINCT(app_name) ");
			addSQL("FROM ");
			// Database and table are joined with two dots, the SQL Server form that leaves the
			// schema to the default.
			addSQL(strCurrentDBName + ".." + strSystemDBName + " ");
			addSQL("ORDER BY ");
			addSQL("app_name");

			//データを取得
			EntityList entityList = this.executeQuery(this);

			if(! entityList.isEmpty())
			{
				listSimpleVO = new VOList(1);

				List<String> vecAppNameList = new ArrayList<String>(entityList.size());
				// DISTINCT in the query means each app name is added once, and ORDER BY keeps the
				// list sorted by name.
				for (int i = 0; i < entityList.size(); i++)
				{
					Entity entity = entityList.getEntity(i);
					String strAppName = entity.getStringValue("app_name");
					vecAppNameList.add(strAppName);
				}
				listSimpleVO = this.makeVOList(vecAppNameList);

			}
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		finally
		{
		}
		return listSimpleVO;

	}


  	/**
	 * trn_basic_catalog からノード（node_absolute）の一覧を取得するメソッド
 	 */
	public final VOList getNodeList()
		throws QueryRunnerException
	{

		VOList listSimpleVO = new VOList(0);

		try
		{
			//DB指定
			String strCurrentDBName = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());

			//テーブル指定
			addSQL("SELECT DISTINCT ");
			addSQL(	"node_absolute");
			addSQL(" FROM ");
			addSQL(strCurrentDBName + "..");
			// Unlike getCatalogAppNameList there is no ORDER BY here, so node order is whatever
			// the database returns.
			addSQL(	SQLUtil.makeColumnString("trn_basic_catalog"));

			//データを取得
			EntityList entityList = this.executeQuery(this);

			if(! entityList.isEmpty())
			{
				listSimpleVO = new VOList(1);

				List<String> vecNodeList = new ArrayList<String>(entityList.size());
				for (int i = 0; i < entityList.size(); i++)
				{
					Entity entity = entityList.getEntity(i);
					String strAppName = entity.getStringValue("node_absolute");
					vecNodeList.add(strAppName);
				}
				listSimpleVO = this.makeVOList(vecNodeList);
			}
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		finally
		{
		}
		return listSimpleVO;

	}








}
