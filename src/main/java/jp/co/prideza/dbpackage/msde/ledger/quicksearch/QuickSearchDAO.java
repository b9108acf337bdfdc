/*
 * Builds SQL Server queries for the quick-search screens by appending text with addSQL and values
 * with addParam on state inherited from BaseDAO, then runs them with executeQuery or execute,
 * passing the DAO itself. Each addParam call must come in the same order as its ? placeholder in
 * the text. The queries cover ledger entries joined to their display slots, a count of filled
 * values for one node, per-node overdue-inventory flags, a key lookup in a group view, an update
 * of a display slot and the ledger IDs in display order. Result rows are copied into VOLists,
 * which stay empty when no rows come back. A SQLUtilException from identifier quoting is rethrown
 * wrapped in a QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ledger.quicksearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchUserInfoMVO;
import jp.co.prideza.manager.ledger.quicksearch.UserJudgeInfoMVO;

/**
 * <pre>
 * クラス概要：クイックサーチ機能に関するDBアクセス
 * </pre>
 */
public class QuickSearchDAO extends BaseDAO
implements jp.co.prideza.manager.ledger.quicksearch.QuickSearchDAO {

    // 初回処理
    public void firstExecMethod() {

    }

    /**
     * <pre>
     * UserJudgeInfoMVOオブジェクトを所有者に持つVOリストを返す
     * データがない場合は空のVOリストを返す
     *
     * 引数なし
     * TABLE:
     *          台帳詳細テーブル(trn_ledger_detail_table)
     *          カスタムセットアップDBテーブル(trn_user_custom_table)
     *
     * @return VOList:UserJudgeInfoMVO
     * @throws QueryRunnerException
     * </pre>
     */
    public VOList getUserJudge()
    throws QueryRunnerException{


        // 戻り値
        VOList voDatas = new VOList(0);

        //--- ＤＢ処理
        addSQL("SELECT ");
        // The select list takes ledger fields from the detail subquery and the display position
        // from the custom table. Rows are sorted by that position at the end.
        addSQL("  DETAIL.ledger_kind_name,");
        addSQL("  DETAIL.ledger_id,");
        addSQL("  USERDB.disp_index,");
        addSQL("  DETAIL.classification_name ");
        addSQL("FROM ");
        // DISTINCT collapses repeated (ledger_id, ledger_kind_name, classification_name) triples
        // in the detail table. A ledger_id with several classification names still gives one row
        // per name.
        addSQL("  (SELECT DISTINCT ");
        addSQL("ledger_id,");
        addSQL("ledger_kind_name,");
        addSQL("classification_name ");
        addSQL("   FROM ");
        addSQL("trn_ledger_detail_table ");
        addSQL("  ) DETAIL, ");
        addSQL("trn_user_custom_table USERDB ");
        // The comma join filtered by ledger_id acts as an inner join, so custom rows with no
        // detail rows are left out.
        addSQL("WHERE ");
        addSQL("  USERDB.ledger_id=");
        addSQL("  DETAIL.ledger_id ");
        addSQL("ORDER BY ");
        addSQL("  USERDB.disp_index");

        EntityList daEntityList = null;
        try {

            daEntityList = executeQuery(this);

            // On an empty result the VOList(0) created above is returned.
            if( !daEntityList.isEmpty() ){
                // データの挿入
                voDatas = new VOList(daEntityList.size());
                Entity daEntity = null;

                // Each row becomes one UserJudgeInfoMVO. Every value is read as a string,
                // disp_index included.
                for(int iCntRow=0;iCntRow<daEntityList.size();iCntRow++){

                    daEntity = daEntityList.getEntity(iCntRow);

                    UserJudgeInfoMVO voUserJudgeInfoMVO = new UserJudgeInfoMVO();

                    // 帳票種類
                    voUserJudgeInfoMVO.setTableName(daEntity.getStringValue("ledger_kind_name"));
                    // 台帳ID
                    voUserJudgeInfoMVO.setLedgerID(daEntity.getStringValue("ledger_id"));
                    // 表示順
                    voUserJudgeInfoMVO.setIndex(daEntity.getStringValue("disp_index"));

                    // カラム名（項目名）
                    voUserJudgeInfoMVO.setFieldName(daEntity.getStringValue("classification_name"));

                    // 作成したBeanを挿入
                    voDatas.addObject(voUserJudgeInfoMVO);
                }

            }

        } catch(QueryRunnerException exception) {
            // The exception is rethrown unchanged. The finally block only drops the local
            // reference.
            throw exception;
        } finally {
            daEntityList = null;
        }

        return voDatas;
    }

    /**
     * 指定ノードで値が設定されている項目の件数を取得する
     * @param listLedgerDetailID 対象の台帳詳細IDリスト
     * @param pivotTable ピボットテーブル名
     * @param dbName DB名
     * @param absoluteKey 管理キー
     * @return 値が "0"、空、NULL 以外の件数。データが無い場合は0
     * @throws QueryRunnerException SQL処理関連例外
     */
    public int getSoftValue(List listLedgerDetailID,String pivotTable,String dbName,String absoluteKey)
    throws QueryRunnerException{

        // This stays 0 when the query returns no row.
        int flg = 0;

        try{
            addSQL("SELECT COUNT(*) FROM (");
            // Adds one SELECT branch per ledger detail ID. Each branch reads that column, aliased
            // as field, from the same pivot table for the same node, and binds absoluteKey once.
            // For example, IDs [a, b] give two branches and two bound copies of the key.
            for (int ii = 0; ii < listLedgerDetailID.size(); ii++) {

                if (ii != 0){
                    // UNION ALL keeps duplicate values across branches, so the count is of rows,
                    // not of distinct field values. E.g. two columns both holding "5" count as 2.
                    addSQL(" UNION ALL ");
                }
                // makeColumnString turns the ID into a column identifier. It may throw
                // SQLUtilException, which is wrapped below.
                String strLedgerDetailID = SQLUtil.makeColumnString( (String) listLedgerDetailID.get(ii));

                addSQL("SELECT ");
                addSQL( strLedgerDetailID + " field ");
                addSQL("FROM ");
                // dbName is concatenated as given, and pivotTable is appended after ".." to form a
                // database..table name.
                addSQL( dbName + (".." + pivotTable) + " ");
                addSQL("WHERE ");
                addSQL("node_absolute= ? ");
                addParam(absoluteKey);
            }

            addSQL(") A ");

            addSQL("WHERE ");
            // The three filters drop "0", empty strings and NULL. For example, branch values "0",
            // "", NULL and "A" give a count of 1.
            addSQL("  A.field != " + SQLUtil.makeString("0") + " ");
            addSQL("AND ");
            addSQL("  A.field !='' ");
            addSQL("AND ");
            addSQL("  A.field IS NOT NULL ");

            EntityList daEntityList = executeQuery(this);



            if( !daEntityList.isEmpty() ) {

                Entity entity = daEntityList.getEntity(0) ;
                // Takes the first column of the first row, which holds the COUNT(*) value.
                int count = entity.getIntValue(0);

                flg = count;
            }

        }catch(QueryRunnerException e){
            throw e;
        }catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return flg;

    }

    /**
     * クイックサーチのユーザ情報リストを作成する
     *
     * @param p_strGroup_id グループID
     * @param p_xpModeType XPモード条件で絞り込むかどうか
     * @param p_strDBName 対象DB名
     * @return クイックサーチのユーザ情報を持つVOリスト
     * @throws QueryRunnerException SQL処理関連例外
     */
    public VOList getQuickSearchUserInfo(String p_strGroup_id,
            boolean p_xpModeType, String p_strDBName ) throws QueryRunnerException {

        VOList userInfo = new VOList(0);

        try {
            // Builds the pivot name as [db]..[pivot_<kind>]. The kind comes from the shared
            // StaticObject.lastUpdateInfo, and each part is quoted separately.
            String pivotName = SQLUtil.makeColumnString( p_strDBName) +"..";
            pivotName = pivotName +
            SQLUtil.makeColumnString("pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName());
            // The entry ID is inserted into the SQL as the column holding the last inventory date,
            // aliased updateinv.
            String ledgerDetailID_lastUpdate = StaticObject.lastUpdateInfo.getEntryID();
            String trnAlertInterval = SQLUtil.makeColumnString("trn_alert_interval");

            String alert_groupID = SQLUtil.makeColumnString("group_id");
            String alert_interval_num = SQLUtil.makeColumnString("alert_interval_num");
            String trnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            String pc_node = SQLUtil.makeColumnString("node_absolute");
            String trnBelongGroup = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
            String belong_node = SQLUtil.makeColumnString("node_absolute");
            String belong_groupID = SQLUtil.makeColumnString("group_id");

            addSQL(" SELECT ");
            addSQL("  PVT.node,");

            // 最終インベントリ実施日からアラート間隔を超えているか(キャストでＢＩＴ型にして取得)
            addSQL("  CAST((CASE WHEN ");
            // The flag is 1 when the date updateinv plus alert_interval_num days is already in the
            // past. For example, an inventory 10 days ago with an interval of 7 gives DATEDIFF -3,
            // so 1. The same inventory with an interval of 14 gives 4, so 0. A NULL updateinv
            // makes the comparison unknown, which falls to ELSE 0.
            addSQL("      DATEDIFF( day,  getdate(), ");
            addSQL("      DATEADD(day, ALERT." + alert_interval_num + ",PVT.updateinv)");
            addSQL("    ) < 0 ");
            addSQL("   THEN 1 ELSE 0 END) as BIT) interval ");
            addSQL(" FROM ");
            addSQL("  (SELECT ");
            addSQL("node_absolute node, ");
            addSQL(ledgerDetailID_lastUpdate + " updateinv ");
            addSQL("   FROM ");
            addSQL(pivotName);
            addSQL("  ) PVT, ");

            // 全体グループ以外の場合は所属グループのノードで絞り込む
            if( !"g0000000000".equals(p_strGroup_id) ){
                addSQL("     ( ");
                addSQL("         SELECT ");
                addSQL("             a." + pc_node);
                addSQL("         FROM ");
                addSQL(trnPCUserDetail + " a, ");
                addSQL(trnBelongGroup + " b ");
                addSQL("         WHERE ");
                addSQL("             a." + pc_node + "=b." + belong_node + " AND ");
                addSQL("             b." + belong_groupID + " = ? ");
                addSQL("     ) NODE, ");
            }

            // ALERT has no join condition to PVT and is filtered only by group_id. Every ALERT row
            // for the group is therefore paired with every node.
            addSQL(trnAlertInterval + " ALERT ");
            // In XP mode, OS lists nodes of the xp-mode pivot whose entry column is 0 or NULL. The
            // WHERE clause below keeps only those nodes.
            if(p_xpModeType )
            {
                addSQL(",");
                addSQL("(SELECT ");
                addSQL("node_absolute nodexp ");
                addSQL("FROM " + SQLUtil.makeColumnString( p_strDBName)+"..");
                addSQL(SQLUtil.makeColumnString("pivot_" + StaticObject.xpModeInfo.getLedgerKindName()));
                addSQL(" WHERE ");
                addSQL(StaticObject.xpModeInfo.getEntryID() + "=0 OR ");
                addSQL(StaticObject.xpModeInfo.getEntryID() + " is NULL) OS ");
            }
            addSQL(" WHERE ");
            addSQL("  ALERT." + alert_groupID + "=? ");
            if( !"g0000000000".equals(p_strGroup_id) ){
                addSQL("AND PVT.node = NODE."+ pc_node);
            }
            if(p_xpModeType )
            {
                addSQL(" AND");
                addSQL("\tOS.nodexp = PVT.node ");
            }
            addSQL(" ORDER BY ");
            addSQL("  PVT.node");

            // The NODE placeholder appears before the ALERT one in the text, so the group ID is
            // bound here first and again for ALERT. The all-groups case binds it once.
            if( !"g0000000000".equals(p_strGroup_id) ){
                addParam(p_strGroup_id);
            }

            addParam(p_strGroup_id);

            EntityList userInfoList = executeQuery(this);

            if( !userInfoList.isEmpty() ) {
                userInfo = new VOList(userInfoList.size());
                QuickSearchUserInfoMVO vo = null;

                // Each row becomes a QuickSearchUserInfoMVO holding the node as manager key and
                // the BIT interval as the alert flag.
                for( Iterator it = userInfoList.iterator(); it.hasNext(); ) {
                    Entity entity = (Entity)it.next();
                    vo = new QuickSearchUserInfoMVO();
                    vo.setManagerKey(entity.getStringValue("node"));
                    vo.setAlert(entity.getBooleanValue("interval"));
                    userInfo.addObject(vo);
                }
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (SQLUtilException ex) {
            throw new QueryRunnerException(ex);
        }

        return userInfo;
    }

    /**
     * グループのビューから指定された管理キーを取得する
     *
     * @param p_strGroupID グループID
     * @param p_strAbsoluteKey 管理キー
     * @return 管理キーを持つVOリスト。データが無い場合は空のVOリスト
     * @throws QueryRunnerException SQL処理関連例外
     */
    public VOList getQuickSearchManagerValue(
            final String p_strGroupID, final String p_strAbsoluteKey)
    throws QueryRunnerException {

        VOList objReturnValue = new VOList(0);

        String strViewName;
        try {
            // Builds the view name as view_<kind>_<groupID> and quotes it as one identifier. This
            // happens before any SQL is added, so a failure here leaves the pending SQL untouched.
            strViewName = SQLUtil.makeColumnString("view_" + StaticObject.lastUpdateInfo.getLedgerKindName() + "_"
                    + p_strGroupID);
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        addSQL("SELECT ");
        addSQL("  VIEWDB." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " ");
        addSQL("FROM ");
        addSQL("  " + strViewName + " VIEWDB ");
        addSQL("WHERE ");
        // The key column is filtered to equal the argument, so the query only tests whether the
        // key is present in the group's view. Only the first row is read.
        addSQL("  VIEWDB." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + "= ? ");
        addParam(p_strAbsoluteKey);

        EntityList objEntityList = null;
        try {
            objEntityList = executeQuery(this);

            if( !objEntityList.isEmpty() ){
                // This VOList(1) is replaced by the makeVOList result two steps later.
                objReturnValue = new VOList(1);

                Entity objEntity = objEntityList.getEntity(0);

                // クイックサーチ検索フォルダの管理キーの取得
                String strManagerKey = objEntity.getStringValue(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

                objReturnValue = makeVOList(strManagerKey);
            }
        } catch (final QueryRunnerException e) {
            throw e;
        }

        return objReturnValue;
    }

    /**
     * カスタムセットアップDBを更新する
     * @param p_strLedgerID 台帳ID
     * @param p_strIndex インデックス
     * @return 更新されたレコード数
     * @throws QueryRunnerException
     */
    public int updateUserCustomLedgerID(String p_strLedgerID, String p_strIndex)
    throws QueryRunnerException{

        int rcdCnt = 0;

        // Sets ledger_id on every row with the given disp_index and returns the row count from
        // execute. The two parameters are bound in placeholder order, ledger ID first and then
        // index.
        addSQL("UPDATE ");
        addSQL("trn_user_custom_table ");
        addSQL("SET ");
        addSQL("ledger_id= ? ");

        addParam(p_strLedgerID);

        addSQL("WHERE ");
        addSQL("disp_index= ? ");

        addParam(p_strIndex);
        try{
            rcdCnt = this.execute(this);
        }catch(QueryRunnerException e){
            throw e;
        }

        return rcdCnt;
    }

    /**
     * 台帳IDリストを表示順で生成して返す<br>
     * <br>
     * @return 台帳IDリスト（VOList:String）。データが無い場合は空のVOリスト
     * @throws QueryRunnerException
     * DB操作時例外発生
     */
    public VOList getUserJudgeInfoLedgerIDList() throws QueryRunnerException {
        VOList voUserJudgeInfoLedgerIDList = new VOList(0);

        // SQL文作成
        addSQL("SELECT ");
        // Rows are ordered by disp_index, so the list follows display order.
        addSQL("ledger_id ");
        addSQL("FROM ");
        addSQL("trn_user_custom_table ");
        addSQL("ORDER BY ");
        addSQL("disp_index");

        try {
            // 台帳IDリストの取得
            EntityList ledgerIDList = executeQuery(this);

            // 情報有れば
            if(!ledgerIDList.isEmpty()) {
                // This VOList(1) is replaced by the makeVOList result after the loop.
                voUserJudgeInfoLedgerIDList = new VOList(1);
                ArrayList<String> lstLedgerID = new ArrayList<String>(ledgerIDList.size());

                // 台帳IDの追加
                for(Iterator iterLedgerID = ledgerIDList.iterator(); iterLedgerID.hasNext(); ) {
                    // データエンティティ取得
                    Entity entityLedgerID = (Entity) iterLedgerID.next();

                    // 台帳IDを追加
                    lstLedgerID.add(entityLedgerID.getStringValue("ledger_id"));
                }
                voUserJudgeInfoLedgerIDList = makeVOList(lstLedgerID);
            }
        } catch(QueryRunnerException e) {
            throw e;
        }

        return voUserJudgeInfoLedgerIDList;
    }

}
