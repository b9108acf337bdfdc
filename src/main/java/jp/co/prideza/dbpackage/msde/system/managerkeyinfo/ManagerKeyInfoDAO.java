/*
 * Reads manager key information from mst_manager_key_info together with the pivot table name that
 * trn_classification_table holds for the same key in its app_name column. getAllManagerKeyDataMVO
 * lists the registered keys, and getManagerKeyInfoAndPivotTableName resolves only the key recorded
 * in trn_system_info. Each result row is copied into a ManagerKeyInfoMVO with the key, the display
 * name and the pivot table name.
 */
package jp.co.prideza.dbpackage.msde.system.managerkeyinfo;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;

/**
 * 管理クラス識別情報を操作する処理用クラス
 *
 */
public class ManagerKeyInfoDAO extends BaseDAO implements jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoDAO{

	public void firstExecMethod() {
		// 処理なし
	}

	/**
	 * 管理クラス識別情報とピボットテーブル名を全て取得する。
	 *
	 * @throws QueryRunnerException
	 * @return VOList（該当なしの場合は空のリスト）
	 */
	public VOList getAllManagerKeyDataMVO() throws QueryRunnerException {
		// Replaced below by a list sized to the row count when rows exist.
		VOList listManagerKeyInfoMVO =  new VOList(0);

		try {

			//SQL文
			addSQL(" SELECT ");
			addSQL("manager_key, ");
			addSQL("manager_disp_name, ");
			addSQL("pivot_name");
			addSQL(" FROM ");
			addSQL("mst_manager_key_info");
			// The LEFT JOIN keeps keys with no classification row, whose pivot_name then reads as
			// null. A key matched by several classification rows appears once per match.
			addSQL(" LEFT JOIN trn_classification_table"); // 1行目左テーブル 2行目右テーブル 3,4行目結合カラム
			addSQL(" ON mst_manager_key_info.manager_key");
			addSQL(" = trn_classification_table.app_name");
			   
			EntityList entityList = executeQuery(this);
			
			if (!entityList.isEmpty()) {
			    listManagerKeyInfoMVO = new VOList(entityList.size());
			    
			    for (int i = 0; i < entityList.size(); i++) {
			        Entity entity = entityList.getEntity(i);
			        ManagerKeyInfoMVO managerKeyInfoMVO = new ManagerKeyInfoMVO();
			        managerKeyInfoMVO.setManagerKey(entity.getStringValue("manager_key"));
			        managerKeyInfoMVO.setDispName(entity.getStringValue("manager_disp_name"));
			        managerKeyInfoMVO.setPivotTableName(entity.getStringValue("pivot_name"));
			        listManagerKeyInfoMVO.addObject(managerKeyInfoMVO);
			    }
			}
			
			return listManagerKeyInfoMVO;

		} catch (QueryRunnerException e) {
			throw e;

		} finally {
			// Nulling the local in finally does not affect the reference already chosen for
			// return.
			listManagerKeyInfoMVO = null;
		}
	}



	/**
	 * 管理クラス識別情報とピボットテーブル名を取得する。
	 *
	 * @throws QueryRunnerException
	 * @return ManagerKeyInfoMVO（該当なしの場合はnull）
	 */
	@Override
	public ManagerKeyInfoMVO getManagerKeyInfoAndPivotTableName() throws QueryRunnerException {

	    ManagerKeyInfoMVO managerKeyInfoMVO = null;

		try {

            // Names here go through makeColumnString, so unlike getAllManagerKeyDataMVO this
            // method can raise SQLUtilException, which is wrapped below.
            String trnSystemInfo        = SQLUtil.makeColumnString("trn_system_info");
            String managerKey_trnSys    = SQLUtil.makeColumnString("manager_key");

            String trnClassificationTable   = SQLUtil.makeColumnString("trn_classification_table");
            String pivotName                = SQLUtil.makeColumnString("pivot_name");
            String appName                  = SQLUtil.makeColumnString("app_name");

            String mstManagerKeyInfo    = SQLUtil.makeColumnString("mst_manager_key_info");
            String managerKey_mstManager= SQLUtil.makeColumnString("manager_key");
            String managerDispName      = SQLUtil.makeColumnString("manager_disp_name");

			//SQL文
			addSQL(" SELECT ");
            addSQL("     a." + managerKey_trnSys + ", ");
            addSQL("     b." + pivotName + ", ");
            addSQL("     c." + managerDispName);
            addSQL(" FROM ");
            addSQL(trnSystemInfo + " a, ");
            addSQL(trnClassificationTable + " b, ");
            addSQL(mstManagerKeyInfo + " c ");
            addSQL(" WHERE ");
            // Both managerKey strings come from the same column name, so either can qualify a. The
            // two equalities chain the system's key through app_name to the key master, and a
            // missing match in any table yields no row.
            addSQL("     a." + managerKey_mstManager + " = b." + appName + " AND ");
            addSQL("     b." + appName + " = c." + managerKey_mstManager);

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // Only the first row is used. If several classification rows share the key, the
                // query has no ORDER BY, so it does not set which row comes first.
                Entity entity = entityList.getEntity(0);

                managerKeyInfoMVO = new ManagerKeyInfoMVO();
                managerKeyInfoMVO.setManagerKey(entity.getStringValue("manager_key"));
                managerKeyInfoMVO.setPivotTableName(entity.getStringValue("pivot_name"));
                managerKeyInfoMVO.setDispName(entity.getStringValue("manager_disp_name"));
            }

            return managerKeyInfoMVO;

        }catch(QueryRunnerException e){
            throw e;

        } catch (SQLUtilException e) {
            // 致命的なエラーはリスローする
            throw new QueryRunnerException(e);

        }
	}
}
