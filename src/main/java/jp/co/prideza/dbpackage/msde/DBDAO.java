/*
 * Builds and runs SQL statements against a database whose name is passed per call, reading the
 * system tables sysobjects, syscolumns, systypes and sysindexkeys and issuing TRUNCATE, DROP,
 * SELECT INTO and ALTER TABLE statements. Every method follows the same pattern: it appends text
 * with the inherited addSQL, binds values with addParam, then runs the statement with executeQuery
 * for rows or execute for a count. The statement buffer is inherited state shared by all methods,
 * so each statement must be finished and run before the next one is started. Database, table and
 * column names are inserted as text through SQLUtil.makeColumnString, while names compared in
 * WHERE clauses are bound as parameters. A SQLUtilException from building a name is wrapped in a
 * QueryRunnerException, so callers only ever handle QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.NodeInfoMVO;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.system.TableInfoMVO;

/**
 * Implements the manager-side DBDAO interface by extending BaseDAO, which supplies addSQL,
 * addParam, executeQuery and execute; all statement state lives in that base class.
 */
public class DBDAO extends BaseDAO implements jp.co.prideza.manager.DBDAO {

    public void firstExecMethod() {}

    /**
     * Counts the rows of the pivot table for the last-update ledger kind in the given database,
     * for example pivot_X when getLedgerKindName returns X.
     */
    public int getNodeCount(String p_strDBName) throws QueryRunnerException {

        int ret = 0;

        try {

            addSQL(" SELECT ");
            addSQL("  COUNT(*) AS count ");

            addSQL(" FROM ");
            // DB名の妥当性チェック＆差し込み
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." );
            addSQL( SQLUtil.makeColumnString("pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName()) );


        } catch (SQLUtilException e) {
            // A bad database name is reported before any SQL is run, as a QueryRunnerException
            // wrapping the SQLUtilException.
            throw new QueryRunnerException(e);
        }

        try {

            EntityList entityList = executeQuery(this);
            // COUNT(*) yields one row even for an empty table, so the isEmpty guard only keeps ret
            // at 0 if no row comes back at all.
            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                ret = entity.getIntValue("count");
            }

            return ret;

        } catch (QueryRunnerException e) {
            throw e;
        }

    }


    /**
     * <p>このメソッドは全ノードの情報を取得します。</p>
     *
     * @param p_strDBName DB名
     * @return VOListノード情報<BR>[空の場合][0x00000000]
     * @throws QueryRunnerException SQL( SELECT )の実行に失敗した場合
     */
    public VOList getNodeInfoList(String p_strDBName) throws QueryRunnerException {

        // This empty list is replaced at the end; if any query fails the method throws, so the
        // empty value is never returned on failure.
        VOList listNodeInfoMVO = new VOList(0);

        try {
            // 勘定科目カラム名を取得
            LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

            // Each lookup takes the first classification returned for the application name; the
            // six IDs become the column names selected below.
            String ipAddressLedgerDetailID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("MyIPAddress").getObject(0)).getLedgerDetailID();
            String macAddressLedgerDetailID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("MacAddress").getObject(0)).getLedgerDetailID();
            String netLocalNameLedgerDetailID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("NetLocalName").getObject(0)).getLedgerDetailID();
            String lastUpdateLedgerDetailID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("LastUpdate").getObject(0)).getLedgerDetailID();
            String pcIDLedgerDeatilID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("PCID").getObject(0)).getLedgerDetailID();
            String motherBoardIDLedgerDeatilID = ((ClassificationMVO)ledgerDAO.getClassificationByAppName("MotherBoardID").getObject(0)).getLedgerDetailID();

            // ピボットテーブル名を取得
            String ipAddressPivotName =
                    "pivot_" + StaticObject.mapManagerKeyInfo.get("MyIPAddress").getLedgerKindName();
            String macAddressPivotName =
                    "pivot_" + StaticObject.mapManagerKeyInfo.get("MacAddress").getLedgerKindName();
            String netLocalNamePivotName =
                    "pivot_" + StaticObject.mapManagerKeyInfo.get("NetLocalName").getLedgerKindName();
            // The last-update table is named from StaticObject.lastUpdateInfo, while the other
            // five come from mapManagerKeyInfo keyed by the same application names used above.
            String lastUpdatePivotName =
                    "pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName();
            String pcIDPivotName =
                    "pivot_" + StaticObject.mapManagerKeyInfo.get("PCID").getLedgerKindName();
            String motherBoardIDPivotName =
                    "pivot_" + StaticObject.mapManagerKeyInfo.get("MotherBoardID").getLedgerKindName();

            // PC名のピボットテーブルから、ノード数とノード番号・PC名情報を取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(netLocalNameLedgerDetailID) );
            addSQL(" FROM ");
            // DB名の妥当性チェック＆差し込み
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(netLocalNamePivotName) );

            // The PC-name query decides which nodes appear in the result, because only this loop
            // fills lstNode; the other five queries only fill lookup maps.
            EntityList entityListPCName = executeQuery(this);
            ArrayList<String> lstNode = new ArrayList<String>(entityListPCName.size());
            HashMap<String, String> hmPCName = new HashMap<String, String>();
            for (int i = 0; i < entityListPCName.size(); i++) {
                Entity entity = entityListPCName.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strPCName = entity.getStringValue(netLocalNameLedgerDetailID);

                // lstNode keeps the row order of this query; a node_absolute that occurs twice is
                // listed twice, and both entries then read the PC name of the later row.
                lstNode.add(strNode);
                hmPCName.put(strNode, strPCName);
            }

            // IPアドレスのピボットテーブルから、ノード番号・IPアドレス情報の取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(ipAddressLedgerDetailID) );
            addSQL(" FROM ");
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(ipAddressPivotName) );

            EntityList entityListIP = executeQuery(this);
            HashMap<String, String> hmIP = new HashMap<String, String>();
            for (int i = 0; i < entityListIP.size(); i++) {
                Entity entity = entityListIP.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strIP = entity.getStringValue(ipAddressLedgerDetailID);

                // When a node has several IP rows, put keeps only the last one; the MAC,
                // last-update, PC ID and motherboard maps below behave the same way.
                hmIP.put(strNode, strIP);
            }

            // MACアドレスのピボットテーブルから、ノード番号・MACアドレス情報の取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(macAddressLedgerDetailID) );
            addSQL(" FROM ");
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(macAddressPivotName) );

            EntityList entityListMAC = executeQuery(this);
            HashMap<String, String> hmMAC = new HashMap<String, String>();
            for (int i = 0; i < entityListMAC.size(); i++) {
                Entity entity = entityListMAC.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strMAC = entity.getStringValue(macAddressLedgerDetailID);

                hmMAC.put(strNode, strMAC);
            }

            //最終更新日付ピボットテーブルから最終更新日付を取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(lastUpdateLedgerDetailID) );
            addSQL(" FROM ");
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(lastUpdatePivotName) );

            EntityList entityListLastUpdate = executeQuery(this);
            HashMap<String, String> hmLastUpdate = new HashMap<String, String>();
            for (int i = 0; i < entityListLastUpdate.size(); i++) {
                Entity entity = entityListLastUpdate.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strLastUpdate = entity.getStringValue(lastUpdateLedgerDetailID);

                hmLastUpdate.put(strNode, strLastUpdate);
            }

            //PCIDピボットテーブルからPCIDを取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(pcIDLedgerDeatilID) );
            addSQL(" FROM ");
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(pcIDPivotName) );

            EntityList entityListPcID = executeQuery(this);
            HashMap<String, String> hmPcID = new HashMap<String, String>();
            for (int i = 0; i < entityListPcID.size(); i++) {
                Entity entity = entityListPcID.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strPcID = entity.getStringValue(pcIDLedgerDeatilID);

                hmPcID.put(strNode, strPcID);
            }

            //MotherBoardIDピボットテーブルからMotherBoardIDを取得
            addSQL(" SELECT ");
            addSQL( SQLUtil.makeColumnString("node_absolute") + ", " );
            addSQL( SQLUtil.makeColumnString(motherBoardIDLedgerDeatilID) );
            addSQL(" FROM ");
            addSQL( SQLUtil.makeColumnString(p_strDBName) + ".." + SQLUtil.makeColumnString(motherBoardIDPivotName) );

            EntityList entityListMother = executeQuery(this);
            HashMap<String, String> hmMotherBoardID = new HashMap<String, String>();
            for (int i = 0; i < entityListMother.size(); i++) {
                Entity entity = entityListMother.getEntity(i);

                String strNode = entity.getStringValue("node_absolute");
                String strMotherID = entity.getStringValue(motherBoardIDLedgerDeatilID);

                hmMotherBoardID.put(strNode, strMotherID);
            }

            // ノード情報配列作成
            listNodeInfoMVO = new VOList(lstNode.size());
            for (int i = 0; i < lstNode.size(); i++) {
                NodeInfoMVO nodeMVO = new NodeInfoMVO();

                nodeMVO.setNode(lstNode.get(i));
                // HashMap.get returns null for a node with no row in that pivot table, so any of
                // these six setters can receive null.
                nodeMVO.setIP(hmIP.get(lstNode.get(i)));
                nodeMVO.setMAC(hmMAC.get(lstNode.get(i)));
                nodeMVO.setPcName(hmPCName.get(lstNode.get(i)));
                nodeMVO.setLastUpdate(hmLastUpdate.get(lstNode.get(i)));
                nodeMVO.setPcID(hmPcID.get(lstNode.get(i)));
                nodeMVO.setMotherBoardID(hmMotherBoardID.get(lstNode.get(i)));

                listNodeInfoMVO.addObject(nodeMVO);
            }

            return listNodeInfoMVO;

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <p>このメソッドは指定されたテーブルの内容を全て削除します。</p>
     *
     * @param p_detailMVO DB詳細
     * @throws QueryRunnerException
     */
    public void deleteAllContent(DBDetailMVO p_detailMVO) throws QueryRunnerException {
        // Both names come from the detail object and are checked inside makeColumnString; a bad
        // name throws before the statement runs.
        String strDBName = p_detailMVO.getDBName();
        String strTableName = p_detailMVO.getTableName();
        try {

            // The second fragment starts with '..' and finishes the three-part name begun here, so
            // the two calls must stay together and in this order.
            addSQL("truncate table " + SQLUtil.makeColumnString(strDBName));
            addSQL(".." + SQLUtil.makeColumnString(strTableName));

            // TRUNCATE empties the whole table without a WHERE clause; execute's return value is
            // not passed back to the caller.
            execute( this );

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

    }

    /**
     * <p>このメソッドは指定されたテーブルを作成し、もう一つのテーブルからの内容を全て転送します。</p>
     *
     * @param p_lstDBDetailMVO DB詳細のリスト
     * @throws QueryRunnerException
     */
    public int createAndCopyTable(List p_lstDBDetailMVO) throws QueryRunnerException {
        // Holds whatever execute reports for the SELECT INTO statement and is returned unchanged.
        int ret = 0;

        // The list must hold at least two DBDetailMVO entries: index 0 is the source table and
        // index 1 is the target that is created.
        DBDetailMVO fromDBDetailMVO = (DBDetailMVO) p_lstDBDetailMVO.get(0);
        DBDetailMVO toDBDetailMVO = (DBDetailMVO) p_lstDBDetailMVO.get(1);

        String strFromDBName = fromDBDetailMVO.getDBName();
        String strFromTableName = fromDBDetailMVO.getTableName();
        String strToDBName = toDBDetailMVO.getDBName();
        String strToTableName = toDBDetailMVO.getTableName();

        // 対象DB内に、対象テーブルが存在しているかどうかを判定
        boolean isExistTable = isExistSysObjectColumn(toDBDetailMVO);
        // 存在している場合、テーブルを削除
        if (isExistTable) {
            // Dropping discards every row and column definition of the old target before the copy
            // recreates it from the source structure.
            dropTable(toDBDetailMVO);
        }

        try {
            // テーブルを作成↓

            addSQL(" SELECT * INTO ");
            // DB名の妥当性チェック＆差し込み
            // テーブル名の妥当性チェック＆差し込み
            addSQL( SQLUtil.makeColumnString(strToDBName) + ".." + SQLUtil.makeColumnString(strToTableName) );
            addSQL(" FROM ");
            // DB名の妥当性チェック＆差し込み
            // テーブル名の妥当性チェック＆差し込み
            addSQL( SQLUtil.makeColumnString(strFromDBName) + ".." + SQLUtil.makeColumnString(strFromTableName) );

            // The new table takes its column names and types from the source table and receives
            // all source rows in a single statement.
            ret = execute( this );

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <p>このメソッドは指定されたテーブルを削除します。</p>
     *
     * @param p_dbDetailMVO
     * @return
     * @throws QueryRunnerException
     */
    public int dropTable(DBDetailMVO p_dbDetailMVO) throws QueryRunnerException {
        // Returns the value execute reports for the DROP TABLE statement.
        int ret = 0;

        String strDBName = p_dbDetailMVO.getDBName();
        String strTableName = p_dbDetailMVO.getTableName();

        try {
            // テーブルを削除↓

            addSQL(" DROP TABLE ");
            // DB名の妥当性チェック＆差し込み
            // テーブル名の妥当性チェック＆差し込み
            addSQL( SQLUtil.makeColumnString(strDBName) + ".." + SQLUtil.makeColumnString(strTableName) );

            ret = execute( this );

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <p>このメソッドは対象テーブルの対象カラムを追加します</p>
     *
     * @param String dbName DB名
     * @param String tableName テーブル名
     * @param String columnName カラム名
     * @throws QueryRunnerException
     */
    @Override
    public int addColumnToTable(String dbName, String tableName, String columnName) throws QueryRunnerException {
        int ret = 0;
        try{
            // All three names are built before any SQL text is appended, so a bad name throws
            // before the buffer is touched.
            String strDBName = SQLUtil.makeColumnString(dbName);
            String strTblName = SQLUtil.makeColumnString(tableName);
            String strColumnName = SQLUtil.makeColumnString(columnName);

            addSQL(" ALTER TABLE ");
            addSQL( strDBName + ".." + strTblName );
            addSQL( " ADD " );
            addSQL( strColumnName );
            // Every added column is VARCHAR(300); the column type is fixed here and cannot be
            // chosen by the caller.
            addSQL( " VARCHAR(300) " );

            ret = execute(this);

        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <p>このメソッドは対象テーブルの対象カラムを削除します</p>
     *
     * @param String dbName DB名
     * @param String tableName テーブル名
     * @param String columnName カラム名
     * @throws QueryRunnerException
     */
    @Override
    public int dropColumnInTable(String dbName, String tableName, String columnName) throws QueryRunnerException {
        // Returns execute's value directly; no local result variable is used here.
        try{
            String strDBName = SQLUtil.makeColumnString(dbName);
            String strTblName = SQLUtil.makeColumnString(tableName);
            String strColumnName = SQLUtil.makeColumnString(columnName);

            addSQL(" ALTER TABLE ");
            addSQL( strDBName + ".." + strTblName );
            // DROP COLUMN removes the column along with all of its stored values.
            addSQL( " DROP COLUMN " );
            addSQL( strColumnName );

            return execute(this);

        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <p>このメソッドは指定されたテーブルが対象のDBに存在しているかをチェックします</p>
     *
     * @param p_detailMVO DB詳細
     * @throws QueryRunnerException
     */
    public boolean isExistSysObjectColumn(DBDetailMVO p_detailMVO) throws QueryRunnerException{
        // Stays false when no row comes back; COUNT(*) normally yields one row, so the result is
        // usually set from the CASE value.
        boolean ret = false;
        try{
            String strDBName = p_detailMVO.getDBName();
            String strTableName = p_detailMVO.getTableName();

            addSQL(" SELECT ");
            // The CASE collapses the match count to 1 or 0, so two objects with the same name
            // still yield 1.
            addSQL(" (case when count(*) > 0 then 1 else 0 end ) as result ");
            addSQL(" FROM ");
            // DB名の妥当性チェック＆差し込み
            addSQL(SQLUtil.makeColumnString(strDBName) + ".." + "sysobjects");
            addSQL(" WHERE");
            addSQL(" name=? ");
            // The table name is bound as a parameter rather than inserted as text, so it does not
            // pass through makeColumnString.
            addParam(strTableName);

            //テーブルの存在をチェック
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                int value = entity.getIntValue("result");
                if( value > 0){
                    ret = true;
                } else {
                    ret = false;
                }
            }
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        return ret;
    }

    /**
     * <p>このメソッドは指定されたフィールドのフィールド長を取得します。</p>
     *
     * @param p_tableInfoMVO TBL詳細
     * @return フィールド長<BR>[取得できなかった場合][0]
     * @throws QueryRunnerException SQL( SELECT )の実行に失敗した場合
     */
    public int getFieldLength( TableInfoMVO p_tableInfoMVO ) throws QueryRunnerException{

        // Stays 0 when the table or column is not found, which is the documented fallback.
        int returnInt = 0;

        try{

            // SQLの生成・定型部
            addSQL("SELECT ");
            addSQL("    tbl.name as tbl_name, ");
            addSQL("    col.name as col_name, ");
            addSQL("    col.length ");
            addSQL("FROM ");
            // Unlike the other methods, these system tables are read without a database prefix, so
            // the lookup uses the database the connection is currently in.
            addSQL("    dbo.sysobjects tbl, ");
            addSQL("    dbo.syscolumns col ");
            addSQL("where  ");
            // Joins each column to its owning table by object id, then filters by the bound table
            // name and column name.
            addSQL("    tbl.id = col.id  ");
            addSQL("    AND tbl.name = ? ");
            addSQL("    AND col.name = ? ");
            // SQLの生成・パラメータ部
            addParam( p_tableInfoMVO.getTblName() );
            addParam( p_tableInfoMVO.getFieldName() );

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {

                Entity entity = entityList.getEntity(0);
                // Only the first matching row is read; length is the syscolumns length value,
                // given as a byte count.
                returnInt = entity.getIntValue("length");

            }

            return returnInt;

        } catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * <p>この関数は指定されたテーブルのCHAR・VARCHAR型の全フィールド名と長さを取得します。</p>
     * @param p_strTableName テーブル名
     * @return HashMap
     * @throws QueryRunnerException
     */
    public HashMap<String, Integer> getAllFieldLength(String p_strTableName) throws QueryRunnerException {
        // With no matching columns this empty map is returned; otherwise it is replaced by a map
        // sized to the row count.
        HashMap<String, Integer> retMap = new HashMap<String, Integer>(0);

        try{
            // SQLの生成
            addSQL( " SELECT" );
            addSQL( "     col.name," );
            addSQL( "     col.length" );
            addSQL( " FROM" );
            addSQL( "     dbo.sysobjects obj," );
            addSQL( "     dbo.syscolumns col," );
            addSQL( "     dbo.systypes type" );
            addSQL( " where " );
            addSQL( "     obj.id = col.id " );
            // Joining systypes on xtype allows filtering by type name, so only char and varchar
            // columns are kept.
            addSQL( "     AND col.xtype = type.xtype" );
            addSQL( "     AND (type.name = 'varchar' OR type.name = 'char')" );
            addSQL( "     AND obj.name = ? " );
            addParam( p_strTableName );

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 配列初期化
                retMap = new HashMap<String, Integer>(entityList.size());
                for(int i = 0; i < entityList.size(); i++){

                    Entity entity = entityList.getEntity(i);
                    String col = entity.getStringValue("name");
                    int len = entity.getIntValue("length");
                    // Column names are the keys, so if two rows share a name the later row's
                    // length replaces the earlier one.
                    retMap.put(col, new Integer(len));
                }
            }

            return retMap;

        } catch(QueryRunnerException e){
            throw e;
        } finally{
            // Setting the local variable to null in finally does not change the result, because
            // the return value was already evaluated before finally runs.
            retMap = null;
        }

    }

    /**
     * <p>この関数は指定されたテーブルのCHAR・VARCHAR型の全フィールド名を取得します。</p>
     * @param p_strTableName テーブル名
     * @return ArrayList
     * @throws QueryRunnerException
     */
    public List<String> getAllFieldNameTypeCharOrVarChar(String p_strTableName) throws QueryRunnerException {

        // Returned as an empty list when the table has no char or varchar columns.
        List<String> list = new ArrayList<String>(0);

        try{

            // SQLの生成
            addSQL( " SELECT" );
            addSQL( "     col.name" );
            addSQL( " FROM" );
            addSQL( "     dbo.sysobjects obj," );
            addSQL( "     dbo.syscolumns col," );
            addSQL( "     dbo.systypes type" );
            addSQL( " WHERE " );
            addSQL( "     obj.id = col.id " );
            addSQL( "     AND col.xtype = type.xtype" );
            addSQL( "     AND (type.name = 'varchar' OR type.name = 'char')" );
            addSQL( "     AND " + "obj.name = ?" );
            // ORDER BY colid returns the names in the order the columns are defined in the table,
            // unlike getAllFieldLength, whose map has no order.
            addSQL( " ORDER BY col.colid" );
            addParam( p_strTableName );


            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // Unlike the map in getAllFieldLength, this list keeps duplicate names if the
                // query returns them.
                list = new ArrayList<String>( entityList.size() );
                for(int i = 0; i < entityList.size(); i++){

                    Entity entity = entityList.getEntity(i);
                    String col = entity.getStringValue("name");

                    list.add(col);
                }
            }

            return list;

        } catch(QueryRunnerException e){
            throw e;
        } finally{
            // The returned list is already fixed when this runs, so clearing the local variable
            // does not affect the caller.
            list = null;
        }

    }

    /**
     * 指定されたDBに存在するビューテーブルの名前を返します。
     * @param dbName DB名
     * @return
     * @throws QueryRunnerException
     */
    public List<String> getAllViewNames( String dbName ) throws QueryRunnerException {

        List<String> list = new ArrayList<String>(0);

        try{

            String strDBName = SQLUtil.makeColumnString(dbName);
            // Here the system table name also goes through makeColumnString, whereas other methods
            // append sysobjects as plain text.
            String strSysObjects = SQLUtil.makeColumnString("sysobjects");

            addSQL( " SELECT" );
            addSQL( " name " );
            addSQL( " FROM " );
            addSQL( strDBName + ".." + strSysObjects );

            addSQL( " WHERE " );
            // Matches every object whose name begins with 'view', whatever its type; whether the
            // match ignores case depends on the database collation.
            addSQL( " name like 'view%' " );


            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {

                list = new ArrayList<String>(entityList.size());

                for(int i = 0; i < entityList.size(); i++){

                    Entity entity = entityList.getEntity(i);
                    String name = entity.getStringValue("name");

                    list.add(name);
                }
            }

            // Returns an empty list when no name matches, never null.
            return list;

        } catch(QueryRunnerException e){
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally{
            list = null;
        }

    }

    /**
     * <p>指定されたテーブルに、指定されたカラムが存在しているかをチェックします</p>
     * @param detailMVO
     * @return
     * @throws QueryRunnerException
     */
    public boolean isExistColumn(DBDetailMVO detailMVO) throws QueryRunnerException {
        boolean ret = false;

        try{
            String strDBName = SQLUtil.makeColumnString(detailMVO.getDBName());
            String strSysObjects = SQLUtil.makeColumnString("sysobjects");
            String strTable = detailMVO.getTableName();
            // Only the first entry of the column-name list is checked, so any further names are
            // ignored.
            String strColumn = detailMVO.getColumnName().get(0);

            addSQL(" SELECT ");
            // convert to bit turns the 1 or 0 into a value that getBooleanValue reads as true or
            // false.
            addSQL("     convert(bit, (case when count(*) > 0 then 1 else 0 end )) as result ");
            addSQL(" FROM ");
            // The outer syscolumns is read from the given database, the same database whose
            // sysobjects supplies the table id.
            addSQL("     " + strDBName + ".." + "syscolumns ");
            addSQL(" WHERE ");
            // The subquery finds every object id with the given name, and the outer query counts
            // that object's columns with the given column name.
            addSQL("     id  in (SELECT ");
            addSQL("                 id ");
            addSQL("             FROM ");
            addSQL(strDBName + ".." + strSysObjects);
            addSQL("             WHERE ");
            addSQL("                 name=? ");
            addSQL("             ) ");
            addSQL("     and name = ?");
            addParam(strTable);
            addParam(strColumn);

            EntityList entityList = executeQuery(this);

            // Reads row 0 without an isEmpty check, since COUNT(*) always produces one row.
            ret = entityList.getEntity(0).getBooleanValue("result");
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <p>ＦＬＯＡＴ型をキャストするＳＱＬを作成します</p>
     * @param strFloat
     * @return
     * @throws QueryRunnerException
     */
    public String changeFloatValue( String strFloat ) throws QueryRunnerException{
        try{
            // The server does the conversion: the string is bound as a parameter and cast to
            // FLOAT, and the result comes back as text through getStringValue.
            addSQL(" SELECT cast(? as FLOAT) as value");
            addParam( strFloat );
            EntityList entityList = executeQuery(this);

            // A string the server cannot convert to FLOAT makes the statement fail before this
            // line is reached.
            return entityList.getEntity(0).getStringValue("value");
        } catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * <p>指定したカラムにプライマリキーを追加します。</p>
     * @param detailMVO
     * @return
     * @throws QueryRunnerException
     */
    public int addPrimaryKey(DBDetailMVO detailMVO) throws QueryRunnerException {
        int ret = 0;

        try{
            String dbName = SQLUtil.makeColumnString(detailMVO.getDBName());
            String tableName = SQLUtil.makeColumnString(detailMVO.getTableName());
            // Every entry of the column list goes into one composite key, unlike isExistColumn,
            // which reads only the first entry.
            List<String> lstColumn = detailMVO.getColumnName();

            addSQL(" ALTER TABLE " + dbName + ".." + tableName);
            addSQL(" ADD PRIMARY KEY(");
            // A comma is added before every name except the first; for columns a and b the text
            // becomes PRIMARY KEY( a , b ), with each name passed through makeColumnString.
            for(int i=0;i<lstColumn.size();i++){
                if(i != 0){
                    addSQL(",");
                }
                addSQL(SQLUtil.makeColumnString(lstColumn.get(i)));
            }
            addSQL(")");

            // The ALTER fails on the server if the table already has a primary key or any listed
            // column allows NULL.
            ret = execute(this);

            return ret;
        } catch(QueryRunnerException e){
            throw e;

        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);

        }

    }

    /**
     * DB内にある全テーブルを取得します
     * @param dbName
     * @return
     * @throws QueryRunnerException
     */
    public List<String> getAllTableFromDBName(String dbName) throws QueryRunnerException {
        try{
            List<String> ret = null;
            addSQL(" SELECT ");
            addSQL(" name ");
            addSQL(" FROM ");
            addSQL(SQLUtil.makeColumnString(dbName) + ".." + "sysobjects");
            // xtype 'U' keeps only user tables, so views and system objects are left out.
            addSQL(" WHERE xtype='U'");

            EntityList entityList = executeQuery(this);

            // With no user tables the result is an empty list, not the null it was initialized
            // with.
            ret = new ArrayList<String>(entityList.size());

            for(int i=0;i<entityList.size();i++){
                ret.add(entityList.getEntity(i).getStringValue("name"));
            }

            return ret;
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
    }

    /**
     * DB内にある全テーブル＆プライマリキーを取得します
     * @param dbName
     * @return
     * @throws QueryRunnerException
     */
    public Map<String, List<String>> getAllTableAndPrimaryKeyFromDBName(String dbName) throws QueryRunnerException {
        try{
            Map<String, List<String>> ret = null;

            addSQL(" SELECT ");
            addSQL("     a.name as table_name, ");
            addSQL("     b.name as col ");
            addSQL(" FROM ");
            addSQL(SQLUtil.makeColumnString(dbName) + ".." + "sysobjects a, ");
            addSQL(SQLUtil.makeColumnString(dbName) + ".." + "syscolumns b, ");
            // sysindexkeys links each index to its key columns by object id and column id.
            addSQL(SQLUtil.makeColumnString(dbName) + ".." + "sysindexkeys c ");
            // ユーザテーブル(a.xtype='U')かつステータス0より大きい(a.status > 0)もの
            addSQL(" WHERE ");
            addSQL("     a.id = b.id AND ");
            addSQL("     a.id = c.id AND ");
            addSQL("     b.colid = c.colid AND ");
            addSQL("     a.xtype='U' AND ");
            addSQL("     a.status > 0 AND ");
            // indid 1 is the clustered index, so only columns of each table's clustered index are
            // collected.
            addSQL("     c.indid=1 ");

            EntityList entityList = executeQuery(this);

            // Maps each table name to its key column names; tables with no clustered index are not
            // listed.
            ret = new HashMap<String, List<String>>(entityList.size());

            for(int i=0;i<entityList.size();i++){
                String tableName = entityList.getEntity(i).getStringValue("table_name");
                String col = entityList.getEntity(i).getStringValue("col");
                // Groups rows by table: rows (T1,a), (T1,b), (T2,x) become T1 -> [a, b] and T2 ->
                // [x]; with no ORDER BY, the column order in each list follows the order the
                // server returns the rows.
                if(!ret.containsKey(tableName)){
                    ret.put(tableName, new ArrayList<String>());
                }
                List<String> lst = ret.get(tableName);
                lst.add(col);
            }

            return ret;
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
    }

}
