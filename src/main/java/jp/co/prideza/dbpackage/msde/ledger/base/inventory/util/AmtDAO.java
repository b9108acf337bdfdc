/*
 * Looks up the ledger detail ID and pivot table name stored in trn_classification_table for an app
 * name, and reads one column from a pivot table for a device node. Both methods build SQL through
 * BaseDAO's addSQL and addParam, run it with executeQuery and use only the first row.
 * SQLUtilException from makeColumnString is rethrown wrapped in a QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.inventory.util;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.inventory.util.LedgerDetailIdAndPivotNameVO;

public class AmtDAO extends BaseDAO implements
        jp.co.prideza.manager.ledger.base.inventory.util.AmtDAO {

    public void firstExecMethod() {
    }

    public LedgerDetailIdAndPivotNameVO getLedgerDetailIdAndPivotName(String p_strLMName) throws QueryRunnerException {

        // When no row matches, this VO is returned with neither field set.
        LedgerDetailIdAndPivotNameVO resultVO = new LedgerDetailIdAndPivotNameVO();

        try {
            String strTblName = SQLUtil
                    .makeColumnString("trn_classification_table");

            this.addSQL("select ");
            this.addSQL("* from " + strTblName);
            this.addSQL(" where app_name = ?");

            this.addParam(p_strLMName);

            EntityList entList = this.executeQuery(this);

            if (!entList.isEmpty()) {
                Entity ent = entList.getEntity(0);
                String strId = ent.getStringValue("ledger_detail_id");
                String strPivotName = ent.getStringValue("pivot_name");

                resultVO.setLedgerDetailId(strId);
                resultVO.setPivotName(strPivotName);
            }
            return resultVO;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
            // Clearing the local does not change the result, because the return statement has
            // already taken the reference.
            resultVO = null;
        }
    }

    public String getMotherBoardId(String p_strDeviceId, String p_strPivotName, String p_strBaseBoardId)
            throws QueryRunnerException {
        // Stays "" when no pivot row matches the device.
        String strBoardId = "";

        try {
            String strDbName = SQLUtil.makeColumnString(StaticObject.dbControl
                    .getCurrentDBName());

            this.addSQL("select ");
            // The column and pivot table names are joined into the SQL text and only the device ID
            // is bound. "db..table" names the table in the current database under its default
            // schema.
            this.addSQL(SQLUtil.makeColumnString(p_strBaseBoardId));
            this.addSQL(" from " + strDbName + ".." + SQLUtil.makeColumnString(p_strPivotName));
            this.addSQL(" where node_absolute = ?");

            this.addParam(p_strDeviceId);

            EntityList entList = this.executeQuery(this);

            if (!entList.isEmpty()) {
                Entity ent = entList.getEntity(0);
                // Read by the same unquoted name that was put in the select list.
                strBoardId = ent.getStringValue(p_strBaseBoardId);
            }

            return strBoardId;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
    }

}
