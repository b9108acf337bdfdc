/*
 * Builds and runs SQL against the trn_pc_user_detail table and against ledger tables in the
 * current database, all through the statement buffer inherited from BaseDAO. Each method appends
 * SQL text with addSQL, queues bind values with addParam in placeholder order, then passes itself
 * to execute or executeQuery. Identifiers pass through SQLUtil.makeColumnString, and any
 * SQLUtilException from that is wrapped in QueryRunnerException, so callers handle one exception
 * type. The two read methods return maps from node_absolute to one chosen column, and one of them
 * keeps only ledger rows whose key is absent from trn_pc_user_detail.
 */
package jp.co.prideza.dbpackage.msde.ledger.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * PC利用者帳票関連のDB接続を行うクラス
 */
public class PCUserDAO extends BaseDAO implements jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserDAO  {

    /**
     * Empty body, so calling it changes neither the statement buffer nor the database.
     */
    public void firstExecMethod(){}
    
    /**
     * PC利用者一括取込みのなかで１つのＰＣユーザをＤＢに登録します。<br>
     * 
     * @param p_seqInsertData 挿入するデータ
     * @param p_strAbsoluteKey 挿入するデータのキー
     * @throws QueryRunnerException
     * @return 実行結果
     */
    public int insertPCUserOneLine(
            SequencedHashMap<String, String> p_seqInsertData,
                                   String p_strGroupID,
                                   String p_strAbsoluteKey
    		                      )
            throws QueryRunnerException{
        
        int ret = 0;
        try{
            
            // インサート文の作成
            String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            
            // SQLの作成
            addSQL(new StringBuilder(" INSERT INTO ").append(sqlTrnPCUserDetail).append("(").toString());
            
            // データの分追加
            for(int i = 0 ; i < p_seqInsertData.size() ; i ++){
                
                // カンマ追加
                if (i != 0){
                    // The comma goes before every entry except the first, so n entries produce n-1
                    // separators.
                    addSQL(",");
                }
                // get(i) supplies the column name and getValue(i) the bound value, so entries
                // name→A and kana→B give INSERT INTO trn_pc_user_detail( name,kana ) VALUES( ?,?
                // ), with each identifier as makeColumnString renders it.
                addSQL(SQLUtil.makeColumnString(p_seqInsertData.get(i)));
            }
            // 値の挿入部分を追加
            addSQL(" ) VALUES( ");
            
            // データの分追加
            for(int i = 0 ; i < p_seqInsertData.size() ; i ++){
                
                // カンマ追加
                if (i != 0){
                    addSQL(",");
                }
                // One ? per entry keeps the placeholder count equal to the column count, which the
                // binding loop below depends on.
                addSQL("?");
            }
            // Values are bound in the same index order as the column list, so column i receives
            // getValue(i).
            addSQL(" )");
            
            // 値をセットする
            for(int i = 0 ; i < p_seqInsertData.size() ; i ++){
                // データをセットする。
                addParam(p_seqInsertData.getValue(i));
            }
            
            // Insert Update実行
            ret = execute(this);
            
        } catch(QueryRunnerException e){
            // Rethrown as is; only the SQLUtilException below is wrapped.
            throw e;
        } catch(SQLUtilException e){
            // Failures from building identifiers are wrapped so the method declares only
            // QueryRunnerException.
            throw new QueryRunnerException(e);
        }
        
        return ret;
    }
    
    
    /**
     * PC利用者一括登録のなかで１つのＰＣユーザをＤＢ上でアップデートします。<br>
     * 
     * @param p_seqInsertData 更新するデータ
     * @param p_strAbsoluteKey 更新するデータのキー
     * @throws QueryRunnerException
     * @return 実行結果
     */
    public int updatePCUserOneLine(
            SequencedHashMap<String, String> p_seqInsertData,
            String p_strGroupID,
            String p_strAbsoluteKey
    		)
    throws QueryRunnerException{
        
        int ret = 0;
        try{
            
            // 更新文の作成
            String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            
            // キーラベル
            String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            
            // SQLの作成
            addSQL(new StringBuilder(" UPDATE ").append(sqlTrnPCUserDetail).toString());
            addSQL(" SET ");
            
            // データの分追加
            for(int i = 0 ; i < p_seqInsertData.size() ; i ++){
                
                // カンマ追加
                if (i != 0){
                    addSQL(",");
                }
                // Each entry becomes column = ?, so entries name→A and kana→B give SET name =
                // ?,kana = ? WHERE node_absolute = ?, bound in the order A, B, then
                // p_strAbsoluteKey last.
                addSQL(new StringBuilder(String.valueOf(SQLUtil.makeColumnString(p_seqInsertData.get(i)))).append(" = ?").toString());
            }
            // 値の挿入部分を追加
            addSQL(new StringBuilder(" WHERE ").append(sqlNodeAbsolute).append(" = ?").toString());
            
            // 値をセットする
            for(int i = 0 ; i < p_seqInsertData.size() ; i ++){
                // データをセットする。
                addParam(p_seqInsertData.getValue(i));
            }
            
            // 値をセットする(キー部分)
            addParam(p_strAbsoluteKey);
            
            
            // Insert Update実行
            ret = execute(this);
            
        } catch(QueryRunnerException e){
            // Rethrown unchanged.
            throw e;
        } catch(SQLUtilException e){
            // Wrapped so callers see a single exception type.
            throw new QueryRunnerException(e);
        }
        
        return ret;
    }
    
    /**
     * 帳票テーブル間の差異のあるデータを取得する。<br>
     * 指定されたテーブルに登録されているデータと、ＰＣＵｓｅｒテーブルの差異のデータを取得します。<br>
     * 差異はただし、取得したカラム名のみ考慮し、データの中身(MSDE管理キーが同じでもデータの中身が違う場合は無視)<br>
     * 
     * @param pivotTable 帳票管理テーブル
     * @param column カラム名
     * @return 差異のあるデータ
     * @throws QueryRunnerException
     */
    public SequencedHashMap<String, String> getValueNotExistLedgerTable(
            String pivotTable,
            String column
    )
    throws QueryRunnerException{
        
        SequencedHashMap<String, String> ret = new SequencedHashMap<String, String>();
        try{
            // カラム文字列を作る
            String sqlColumnName = SQLUtil.makeColumnString(column);
            String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            
            // テーブル名
            String sqlNodeAbsolute_pc = SQLUtil.makeColumnString("node_absolute");
            // The ledger table is qualified in the T-SQL form database..table, so it is read from
            // whichever database dbControl reports as current, while trn_pc_user_detail stays
            // unqualified and resolves against the connection's database.
            String sqlPivotTable = new StringBuilder(String.valueOf(SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()))).append("..").append(SQLUtil.makeColumnString(pivotTable)).toString();
            String sqlNodeAbsolute_pivot = SQLUtil.makeColumnString("node_absolute");
        
            // メインテーブルにあってＰＣＵｓｅｒ帳票にないデータを取得する。
            addSQL(" SELECT ");
            addSQL(new StringBuilder(" a.").append(sqlNodeAbsolute_pivot).append(",").append(sqlColumnName).toString());
            addSQL(" FROM ");
            addSQL(new StringBuilder(String.valueOf(sqlPivotTable)).append(" a ").toString());
            addSQL(" WHERE ");
            // The NOT IN subquery compares node_absolute alone; no other column takes part in the
            // match.
            addSQL(new StringBuilder("  a.").append(sqlNodeAbsolute_pivot).append(" NOT IN (SELECT ").toString());
            addSQL(new StringBuilder(String.valueOf(sqlNodeAbsolute_pc)).append("FROM ").append(sqlTrnPCUserDetail).append(")").toString());
            
            // 実行
            EntityList entityList = executeQuery(this);
            
            // Replaced by a map sized to the result, so the empty map created above is returned
            // only in name; any failure throws before the return.
            ret = new SequencedHashMap<String, String>(entityList.size());
            
            // 取得したListにデータが入っている場合
            for(int i = 0 ; i < entityList.size() ; i ++){
                // 一つ取り出す
                Entity entity = entityList.getEntity(i);
                // Positions 0 and 1 follow the SELECT list: the key first, then the requested
                // column.
                String nodeAbsolute = entity.getStringValue(0);
                String columnValue = entity.getStringValue(1);
                
                ret.put(nodeAbsolute, columnValue);
            }
            
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        return ret;
    }
    
    /**
     * 
     * 指定された帳票管理テーブルに登録されているデータを取得する。<br>
     * 管理キーと指定されたカラムの値を取得します。<br>
     * 
     * @param pivotTable 帳票管理テーブル
     * @param column カラム名
     * @return 管理キーとカラムの値
     * @throws QueryRunnerException
     */
    public SequencedHashMap<String, String> getValueExistLedgerTable(
            String pivotTable,
            String column
    )
    throws QueryRunnerException{
        
        SequencedHashMap<String, String> ret = new SequencedHashMap<String, String>();
        try{
            // カラム文字列を作る
            String sqlColumnName = SQLUtil.makeColumnString(column);
            
            // テーブル名
            String sqlPivotTable = new StringBuilder(String.valueOf(SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()))).append("..").append(SQLUtil.makeColumnString(pivotTable)).toString();
            String sqlNodeAbsolute_pivot = SQLUtil.makeColumnString("node_absolute");
        
            // メインテーブルのデータを取得する。
            addSQL(" SELECT ");
            // Same projection as getValueNotExistLedgerTable but with no WHERE clause, so every
            // row of the ledger table is returned.
            addSQL(new StringBuilder(" a.").append(sqlNodeAbsolute_pivot).append(",").append(sqlColumnName).toString());
            addSQL(" FROM ");
            addSQL(new StringBuilder(String.valueOf(sqlPivotTable)).append(" a ").toString());
            
            // 実行
            EntityList entityList = executeQuery(this);
            
            ret = new SequencedHashMap<String, String>(entityList.size());
            
            // 取得したListにデータが入っている場合
            for(int i = 0 ; i < entityList.size() ; i ++){
                // 一つ取り出す
                Entity entity = entityList.getEntity(i);
                // Read by position, matching the key-then-column order of the SELECT list.
                String nodeAbsolute = entity.getStringValue(0);
                String columnValue = entity.getStringValue(1);
                
                ret.put(nodeAbsolute, columnValue);
            }
            
        } catch(QueryRunnerException e){
            throw e;
        } catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        return ret;
    }
}
