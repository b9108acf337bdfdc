/*
 * Reads and writes trn_custom_ledger_info, whose rows are keyed by group_id.
 * insertCustomLedgerByAdminData copies every row of the fixed group g0000000000 to another group
 * in one INSERT ... SELECT. getNextCustomIndexByGroupID returns the next custom_index for a group,
 * and getCustomLedgerCount counts the rows of that fixed group. Each method builds its statement
 * with addSQL, binds any value with addParam and runs it through execute or executeQuery.
 */
package jp.co.prideza.dbpackage.msde.customledger;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * <p>
 * カスタム台帳を操作するDAO
 * </p>
 */
public class CustomLedgerDAO extends BaseDAO
        implements jp.co.prideza.manager.customledger.CustomLedgerDAO {

    /**
     * <p>コンストラクタ</p>
     */
    public CustomLedgerDAO() {
    }

    /**
     * <p>最初に実行されるメソッド</p>
     * なにもしません
     */
    public void firstExecMethod() {
    }

    /**
     * <p>
     * 管理者用の台帳データを、指定したグループIDでコピーします。
     * </p>
     * 
     * @param p_strGroupID グループID
     * @return 更新した件数
     * @exception QueryRunnerException SQL時エラー
     */
    public int insertCustomLedgerByAdminData(String p_strGroupID) throws QueryRunnerException {

        // Holds the value execute returns, which the Javadoc gives as the number of rows inserted.
        int ret = 0;
        try {
            String trnCustomLedgerInfo = SQLUtil.makeColumnString("trn_custom_ledger_info");
            String groupID             = SQLUtil.makeColumnString("group_id");
            String customIndex         = SQLUtil.makeColumnString("custom_index");
            String customName          = SQLUtil.makeColumnString("custom_name");
            String ledgerKindName      = SQLUtil.makeColumnString("ledger_kind_name");
            String description         = SQLUtil.makeColumnString("description");

            addSQL(" INSERT INTO ");
            addSQL(trnCustomLedgerInfo);
            addSQL(" ( ");
            addSQL(groupID + ", ");
            addSQL(customIndex + ", ");
            addSQL(customName + ", ");
            addSQL(ledgerKindName + ", ");
            addSQL(description);
            addSQL(" ) ");
            addSQL(" SELECT ");
            // The bound group ID is selected as a constant, so every copied row gets p_strGroupID
            // while the other four columns are copied unchanged; three source rows give three new
            // rows.
            addSQL("?, ");
            addSQL(customIndex + ", ");
            addSQL(customName + ", ");
            addSQL(ledgerKindName + ", ");
            addSQL(description);
            addSQL(" FROM ");
            addSQL(trnCustomLedgerInfo);
            addSQL(" WHERE ");
            // The source group is written into the SQL text as a literal; the only parameter is
            // the target group in the select list.
            addSQL(groupID + "=");
            addSQL(SQLUtil.makeString("g0000000000"));
            addParam(p_strGroupID);
            ret  = execute(this);

        } catch (QueryRunnerException e1) {

            // ここで発生したエラーはシステムエラーとして扱うので上位へ投げるだけ
            throw e1;

        } catch (SQLUtilException e) {

            // 上位へ投げる
            throw new QueryRunnerException(e);

        }
        return ret;
    }

    /**
     * <p>
     * 指定のグループIDのレコードが持つ
     * 最大のカスタム台帳INDEXに＋１したINDEXを返します。
     * ここでは作成時のINDEXを取得します。
     * </p>
     * 
     * @param p_strGroupID グループID
     * @return カスタム台帳のINDEX
     * @exception QueryRunnerException SQL時エラー
     */
    public int getNextCustomIndexByGroupID(String p_strGroupID) throws QueryRunnerException {

        int ret = 0;
        try {
            String trnCustomLedgerInfo = SQLUtil.makeColumnString("trn_custom_ledger_info");
            String groupID             = SQLUtil.makeColumnString("group_id");
            String customIndex         = SQLUtil.makeColumnString("custom_index");
            addSQL(" SELECT ");
            // For a group whose custom_index values are 1, 2 and 5, this returns 6.
            addSQL("     max(" + customIndex + ") + 1 ");
            addSQL(" FROM ");
            addSQL(trnCustomLedgerInfo);
            addSQL(" WHERE ");
            addSQL(groupID + " = ? ");
            // GROUP BY makes a group with no rows return no row at all instead of one NULL max, so
            // ret then stays 0.
            addSQL(" GROUP BY ");
            addSQL(groupID);
            addParam(p_strGroupID);

            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                // The value is read by column index because the expression has no alias.
                ret = entity.getIntValue(0);
            }

        } catch (QueryRunnerException e1) {

            // ここで発生したエラーはシステムエラーとして扱うので上位へ投げるだけ
            throw e1;

        } catch (SQLUtilException e) {

            // 上位へ投げる
            throw new QueryRunnerException(e);

        }
        return ret;
    }

    /**
     * <p>
     * カスタム台帳がすでに存在するかどうかのチェックを行う。
     * 管理者グループIDで存在するかチェックを行います。
     * </p>
     * 
     * @return 件数
     * @exception QueryRunnerException SQL時エラー
     */
    public int getCustomLedgerCount() throws QueryRunnerException {

        int ret = 0;
        try {
            String trnCustomLedgerInfo = SQLUtil.makeColumnString("trn_custom_ledger_info");
            String groupID             = SQLUtil.makeColumnString("group_id");
            
            // The group literal is written straight into the text, so this query binds no
            // parameters.
            addSQL("SELECT COUNT (*) ");
            addSQL(" FROM ");
            addSQL(trnCustomLedgerInfo);
            addSQL(" WHERE ");
            addSQL(groupID + " = '" + "g0000000000" + "'");

            EntityList entityList = executeQuery(this);
            // COUNT without GROUP BY returns one row even when nothing matches, so ret is 0 or
            // more.
            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                ret = entity.getIntValue(0);
            }

        } catch (QueryRunnerException e1) {

            // ここで発生したエラーはシステムエラーとして扱うので上位へ投げるだけ
            throw e1;

        } catch (SQLUtilException e) {

            // 上位へ投げる
            throw new QueryRunnerException(e);

        }
        return ret;
    }
}
