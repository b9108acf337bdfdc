/*
 * Stores and reads search conditions in the work table trn_entry_search_table, and runs entry
 * searches against a pivot table in a chosen database. Each search returns a map from
 * node_absolute to the matched value. Every query method builds its statement with the inherited
 * addSQL and addParam calls, then runs it through executeQuery or execute. Placeholders are bound
 * in the order they appear in the SQL text. An optional group filter keeps only nodes whose PC
 * detail row matches the group's position columns. Free-input conditions go to a stored procedure
 * instead, and getResultKeyAlert flags nodes whose last update is older than their group's alert
 * interval.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.entrysearch;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.queryrunner.ParamMVO;
import jp.co.prideza.db.queryrunner.ProcedureRunner;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.ExecEntrySearchMVO;

/**
 * 台帳共通で使用される項目を取得するDAO.
 */
public class EntrySearchDAO extends
        BaseDAO implements jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchDAO {
    
    public void firstExecMethod() {}
    
	/**
	 * 項目保存用の一時テーブルに登録されている全てのデータ取得する.
	 * @return 項目情報VOリスト
	 * @throws QueryRunnerException SQLエラー
	 */
	public VOList getListEntrySearchMVO() throws QueryRunnerException{
		// Stays null when the table has no rows, so callers get null rather than an empty VOList.
		VOList objDinamicListBean = null;
		
		try{
			// Identifiers go through SQLUtil.makeColumnString before they are joined into the SQL
			// text; none of the table or column names is bound as a parameter.
			String strTrnEntrySearchTable = SQLUtil.makeColumnString("trn_entry_search_table");
			String strEntryIndex = SQLUtil.makeColumnString("entry_index");
			String strAppName = SQLUtil.makeColumnString("app_name");
			String strAppValue = SQLUtil.makeColumnString("app_value");
			String strExistCheckFlg = SQLUtil.makeColumnString("exist_check_flg");
			String strMatchFlg = SQLUtil.makeColumnString("match_flg");
			String strFreeStringFlg = SQLUtil.makeColumnString("free_string_flg");
			String strOperator = SQLUtil.makeColumnString("operator");
			addSQL("SELECT ");
			addSQL(strEntryIndex + ",");
			addSQL(strAppName + ",");
			addSQL(strAppValue + ",");
			addSQL(strFreeStringFlg + ",");
			addSQL(strExistCheckFlg + ",");			
			addSQL(strMatchFlg + ",");	
			addSQL(strOperator);	
			addSQL(" FROM ");
			addSQL(strTrnEntrySearchTable);
			// Sorting on entry_index makes the returned list follow the stored entry order, not
			// the insertion order.
			addSQL(" ORDER BY " + strEntryIndex);
			
			EntityList objEntityList = executeQuery(this);
			
			// On an empty result this block is skipped and the method returns null.
			if(!objEntityList.isEmpty()){					
				objDinamicListBean = new VOList(objEntityList.size());
				
				for(int intCount = 0; intCount < objEntityList.size(); intCount++){
					Entity objEntity = objEntityList.getEntity(intCount);
					
					EntrySearchMVO objEntrySearchMVO = new EntrySearchMVO();
					// Columns are read by name, so the order of the SELECT list doesn't matter;
					// app_name fills entryName, free_string_flg fills isFreeInputCheck and
					// operator fills operatorSelect, the reverse of the mapping in
					// insertEntrySearchMVO.
					objEntrySearchMVO.setEntryIndex(objEntity.getIntValue("entry_index"));
					objEntrySearchMVO.setEntryName(objEntity.getStringValue("app_name"));
					objEntrySearchMVO.setAppValue(objEntity.getStringValue("app_value"));
					objEntrySearchMVO.setIsFreeInputCheck(objEntity.getBooleanValue("free_string_flg"));
					objEntrySearchMVO.setExistCheckFlg(objEntity.getBooleanValue("exist_check_flg"));
					objEntrySearchMVO.setMatchFlg(objEntity.getBooleanValue("match_flg"));
					objEntrySearchMVO.setOperatorSelect(objEntity.getStringValue("operator"));
					objDinamicListBean.addObject(objEntrySearchMVO);
				}
			}
			
		}catch(QueryRunnerException e){
			// QueryRunnerException is rethrown as is, so the next catch only sees failures from
			// SQLUtil.
			throw e;
			
		}catch(SQLUtilException e){
			// SQLUtilException is wrapped, so callers of every method here only have to handle
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}
		
		return objDinamicListBean;			
	}


	/**
	 * 項目保存用の一時テーブルにデータ登録する.
	 * @param entrySearchMVO 登録する内容
	 * @return 挿入された行数
	 * @throws QueryRunnerException SQLエラー
	 */
	public int insertEntrySearchMVO(EntrySearchMVO entrySearchMVO) throws QueryRunnerException{
		// Stays 0 only if an exception is thrown, because otherwise it is replaced by the count
		// that execute returns.
		int intInsCount = 0;
		
		try{
			String strTrnEntrySearchTable = SQLUtil.makeColumnString("trn_entry_search_table");
			String strEntryIndex = SQLUtil.makeColumnString("entry_index");
			String strAppName = SQLUtil.makeColumnString("app_name");
			String strAppValue = SQLUtil.makeColumnString("app_value");
			String strExistCheckFlg = SQLUtil.makeColumnString("exist_check_flg");
			String strMatchFlg = SQLUtil.makeColumnString("match_flg");
			String strFreeStringFlg = SQLUtil.makeColumnString("free_string_flg");
			String strOperator = SQLUtil.makeColumnString("operator");

			addSQL("INSERT INTO ");
			addSQL(strTrnEntrySearchTable);
			// The column order written here must match the seven addParam calls below one to one;
			// swapping either list stores values in the wrong columns.
			addSQL("(" + strEntryIndex + ",");
			addSQL(strAppName + ",");
			addSQL(strAppValue + ",");	
			addSQL(strFreeStringFlg + ",");	
			addSQL(strExistCheckFlg + ",");
			addSQL(strMatchFlg + ",");	
			addSQL(strOperator + ")");
			addSQL(" values(?,?,?,?,?,?,?) ");
			
			// Bound in the column order above: entry index, name, value, free-input flag,
			// exist-check flag, match flag, operator.
			addParam(entrySearchMVO.getEntryIndex());
			addParam(entrySearchMVO.getEntryName());
			addParam(entrySearchMVO.getAppValue());
			addParam(entrySearchMVO.isFreeInputCheck());
			addParam(entrySearchMVO.getExistCheckFlg());	
			addParam(entrySearchMVO.getMatchFlg());	
			addParam(entrySearchMVO.getOperatorSelect());
			
			// execute reports the number of affected rows, so one successful insert gives 1.
			intInsCount = execute(this);
			
		}catch(QueryRunnerException e){
			throw e;
			
		}catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}
		
		return intInsCount;	
	}


	/**
	 * 項目保存用の一時テーブルのデータを全て削除する.<br>
	 * @return 削除されたデータ数
	 * @throws QueryRunnerException SQLエラー
	 */
	public int deleteAllEntrySearch() throws QueryRunnerException{
		int intUpdCount = 0;
		
		try{			
			String strTrnEntrySearchTable = SQLUtil.makeColumnString("trn_entry_search_table");
			
			// The statement has no WHERE clause, so it removes every stored condition whatever its
			// entry_index.
			addSQL("DELETE FROM ");
			addSQL(strTrnEntrySearchTable);
			intUpdCount = execute(this);
			
		}catch(QueryRunnerException e){
			throw e;
			
		}catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}
		
		return intUpdCount;			
	}

    /**
     * 本メソッドは、項目検索を行い、結果を格納した一覧を返す.
     * @param execEntrySearchMVO 項目検索条件VO
     * @param pivotTableName 検索対象となるテーブル名
     * @return 項目検索結果が格納されたMapオブジェクト
     * @throws QueryRunnerException SQLエラー
     */
    public LinkedHashMap<String, String> getResultExecEntrySearch(
            ExecEntrySearchMVO execEntrySearchMVO,
            String pivotTableName)
            throws QueryRunnerException {
        
        // Stays null only when an exception leaves the method, because otherwise a map is always
        // created, even for zero rows.
        LinkedHashMap<String, String> retSeq = null;
        
        try {            
            String groupID = execEntrySearchMVO.getGroupID();
            String value = execEntrySearchMVO.getValue();
            boolean matchFlg = execEntrySearchMVO.getMatchFlg();
            // The database, column and table names are inserted into the SQL text as identifiers;
            // only the search value and the group ID are bound as parameters.
            String dbName = SQLUtil.makeColumnString(execEntrySearchMVO.getDbName());
            String entryName = SQLUtil.makeColumnString(execEntrySearchMVO.getEntryName());
            String tableName = SQLUtil.makeColumnString(pivotTableName);
            String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            String trnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            
            // The inner query reads node_absolute from trn_pc_user_detail under alias b, so the
            // name is built a second time for that use.
            String nodeAbsolute_pcuser = SQLUtil.makeColumnString("node_absolute");
            // The ten columns e0000000510 to e0000000519 of trn_pc_user_detail are compared one to
            // one with position_id1 to position_id10 of mst_group_info.
            String positionID1_pcuser = SQLUtil.makeColumnString("e0000000510");
            String positionID2_pcuser = SQLUtil.makeColumnString("e0000000511");
            String positionID3_pcuser = SQLUtil.makeColumnString("e0000000512");
            String positionID4_pcuser = SQLUtil.makeColumnString("e0000000513");
            String positionID5_pcuser = SQLUtil.makeColumnString("e0000000514");
            String positionID6_pcuser = SQLUtil.makeColumnString("e0000000515");
            String positionID7_pcuser = SQLUtil.makeColumnString("e0000000516");
            String positionID8_pcuser = SQLUtil.makeColumnString("e0000000517");
            String positionID9_pcuser = SQLUtil.makeColumnString("e0000000518");
            String positionID10_pcuser = SQLUtil.makeColumnString("e0000000519");
            
            String mstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            
            String groupID_grp = SQLUtil.makeColumnString("group_id");
            String positionID1_grp = SQLUtil.makeColumnString("position_id1");
            String positionID2_grp = SQLUtil.makeColumnString("position_id2");
            String positionID3_grp = SQLUtil.makeColumnString("position_id3");
            String positionID4_grp = SQLUtil.makeColumnString("position_id4");
            String positionID5_grp = SQLUtil.makeColumnString("position_id5");
            String positionID6_grp = SQLUtil.makeColumnString("position_id6");
            String positionID7_grp = SQLUtil.makeColumnString("position_id7");
            String positionID8_grp = SQLUtil.makeColumnString("position_id8");
            String positionID9_grp = SQLUtil.makeColumnString("position_id9");
            String positionID10_grp = SQLUtil.makeColumnString("position_id10");
            
            // This value is built with makeString rather than makeColumnString because it is
            // compared with group_id as a value, not used as a column name.
            String adminGroupvalue = SQLUtil.makeString("g0000000000");

            // SQL文の生成 ====================================================
            // SELECT句
            addSQL(" SELECT  ");
            addSQL(nodeAbsolute + "," + entryName);
            // FROM句
            addSQL(" FROM  ");
            // The double dot is the SQL Server form database..table, which takes the default
            // schema, so the pivot table is read from the database named in the condition.
            addSQL(dbName + ".." + tableName);
            // WHERE句
            addSQL(" WHERE ");
            // Rows whose column is NULL are always left out, so a node with no value for the entry
            // never appears in the map.
            addSQL(entryName + " IS NOT NULL ");
            
            // 値が指定されている場合の処理
            if (value != null) {
                // With matchFlg set, the value must equal the column exactly; otherwise it is a
                // LIKE search, with wildcards added when the parameter is bound.
                if (matchFlg) {
                    addSQL(" AND " + entryName + " = ? ");
                } else {
                    addSQL(" AND " + entryName + " like ? ");
                }
            }
            
            // グループで検索する場合の処理
            if (!"g0000000000".equals(groupID)) {
                // The subquery restricts the nodes to PCs whose ten position columns all match a
                // mst_group_info row of the requested group.
                addSQL(" AND  ");
                addSQL(nodeAbsolute + " IN ");
                addSQL("     (SELECT  ");
                addSQL("         b." + nodeAbsolute_pcuser);
                addSQL("     FROM  ");
                addSQL(mstGroupInfo + " a, ");
                addSQL(trnPCUserDetail + " b ");
                addSQL("     WHERE ");
                // isnull maps NULL to an empty string on both sides, so a position that is empty
                // for both the group and the PC still counts as a match instead of failing the
                // comparison.
                addSQL("         isnull(a." + positionID1_grp + ",'') = isnull(b." + positionID1_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID2_grp + ",'') = isnull(b." + positionID2_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID3_grp + ",'') = isnull(b." + positionID3_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID4_grp + ",'') = isnull(b." + positionID4_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID5_grp + ",'') = isnull(b." + positionID5_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID6_grp + ",'') = isnull(b." + positionID6_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID7_grp + ",'') = isnull(b." + positionID7_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID8_grp + ",'') = isnull(b." + positionID8_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID9_grp + ",'') = isnull(b." + positionID9_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID10_grp + ",'') = isnull(b." + positionID10_pcuser + ",'') ");
                addSQL("         AND ");
                // 管理者グループ以外を条件とする
                addSQL("         a." + groupID_grp + " != " + adminGroupvalue + " AND a." + groupID_grp + " = ? ");
                addSQL("     ) ");
            }
            
            // ORDER BY
            addSQL(" ORDER BY " + nodeAbsolute);
            
            // プレースホルダによるパラメータの設定処理
            if (value != null) {
                if (matchFlg) {
                    addParam(value);
                } else {
                    // The value goes through SQLUtil.preLike and is then wrapped in %, so "abc"
                    // matches any entry containing abc.
                    addParam("%" + SQLUtil.preLike(value) + "%");
                }
            }
            if (!"g0000000000".equals(groupID)) {
                addParam(groupID);
            }
            
            // DBへの問い合わせ
            EntityList objEntityList = executeQuery(this);
            // A LinkedHashMap keeps the ORDER BY node_absolute order; if a node came back twice,
            // the later row's value would replace the earlier one.
            retSeq = new LinkedHashMap<String, String>(objEntityList.size());
            for (int intCount = 0; intCount < objEntityList.size(); intCount++) {
                Entity objEntity = objEntityList.getEntity(intCount);
                
                String node = objEntity.getStringValue("node_absolute");
                // The value is read with the unconverted entry name, not the converted entryName
                // string that was put into the SQL.
                String retValue = objEntity.getStringValue(execEntrySearchMVO.getEntryName());
                retSeq.put(node, retValue);
            }
            
        } catch (QueryRunnerException e) {
            throw e;
            
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        
        return retSeq;
    }


    
    /**
     * Searches pivot tables that hold entries as app_name and app_value rows. The entry name
     * selects rows by app_name, and the value condition applies to app_value. The result maps each
     * node_absolute to its app_value.
     */
    public LinkedHashMap<String, String> getResultExecEntrySearchSoftOtherAndtrnBasicCatalog(
            ExecEntrySearchMVO execEntrySearchMVO,
            String pivotTableName)
            throws QueryRunnerException {
        
        LinkedHashMap<String, String> retSeq = null;
        
        try {            
            String groupID = execEntrySearchMVO.getGroupID();
            String value = execEntrySearchMVO.getValue();
            boolean matchFlg = execEntrySearchMVO.getMatchFlg();
            // Kept unconverted because here the entry name is bound as a value for app_name = ?,
            // not used as a column name.
            String entryName = execEntrySearchMVO.getEntryName();
            String dbName = SQLUtil.makeColumnString(execEntrySearchMVO.getDbName());
            String tableName = SQLUtil.makeColumnString(pivotTableName);
            String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            String trnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            
            String nodeAbsolute_pcuser = SQLUtil.makeColumnString("node_absolute");
            String positionID1_pcuser = SQLUtil.makeColumnString("e0000000510");
            String positionID2_pcuser = SQLUtil.makeColumnString("e0000000511");
            String positionID3_pcuser = SQLUtil.makeColumnString("e0000000512");
            String positionID4_pcuser = SQLUtil.makeColumnString("e0000000513");
            String positionID5_pcuser = SQLUtil.makeColumnString("e0000000514");
            String positionID6_pcuser = SQLUtil.makeColumnString("e0000000515");
            String positionID7_pcuser = SQLUtil.makeColumnString("e0000000516");
            String positionID8_pcuser = SQLUtil.makeColumnString("e0000000517");
            String positionID9_pcuser = SQLUtil.makeColumnString("e0000000518");
            String positionID10_pcuser = SQLUtil.makeColumnString("e0000000519");
            
            String mstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            
            String groupID_grp = SQLUtil.makeColumnString("group_id");
            String positionID1_grp = SQLUtil.makeColumnString("position_id1");
            String positionID2_grp = SQLUtil.makeColumnString("position_id2");
            String positionID3_grp = SQLUtil.makeColumnString("position_id3");
            String positionID4_grp = SQLUtil.makeColumnString("position_id4");
            String positionID5_grp = SQLUtil.makeColumnString("position_id5");
            String positionID6_grp = SQLUtil.makeColumnString("position_id6");
            String positionID7_grp = SQLUtil.makeColumnString("position_id7");
            String positionID8_grp = SQLUtil.makeColumnString("position_id8");
            String positionID9_grp = SQLUtil.makeColumnString("position_id9");
            String positionID10_grp = SQLUtil.makeColumnString("position_id10");
            
            String adminGroupvalue = SQLUtil.makeString("g0000000000");

            String searchEntryColumnName = null;
            String searchValueColumnName = null;
            
            // 「その他索引」や「基本情報索引」を選択している場合
            // ピボットテーブルカラムを見に行く
            if ("trn_basic_catalog".equals(pivotTableName)) {
                searchEntryColumnName = SQLUtil.makeColumnString("app_name");
                searchValueColumnName = SQLUtil.makeColumnString("app_value");
            } else {
                // その他ソフト
                searchEntryColumnName = SQLUtil.makeColumnString("app_name");
                searchValueColumnName = SQLUtil.makeColumnString("app_value");                
            }
            
            // SQL文の生成 ====================================================
            // SELECT句
            addSQL(" SELECT  ");
            // app_name is selected as well, but the loop below reads only node_absolute and
            // app_value.
            addSQL(nodeAbsolute + "," + searchValueColumnName + ",app_name");
            // FROM句
            addSQL(" FROM  ");
            addSQL(dbName + ".." + tableName);
            // WHERE句
            addSQL(" WHERE ");
            // This is the first placeholder, so entryName is bound before the search value and the
            // group ID.
            addSQL(searchEntryColumnName + " =? ");
            
            // 値が指定されている場合の処理
            if (value != null) {
                // As in getResultExecEntrySearch, a null value adds no value filter, so every row
                // with the given app_name is returned.
                if (matchFlg) {
                    addSQL(" AND " + searchValueColumnName + " = ? ");
                } else {
                    addSQL(" AND " + searchValueColumnName + " like ? ");
                }
            }
            
            // グループで検索する場合の処理
            if (!"g0000000000".equals(groupID)) {
                addSQL(" AND  ");
                addSQL(nodeAbsolute + " IN ");
                addSQL("     (SELECT  ");
                addSQL("         b." + nodeAbsolute_pcuser);
                addSQL("     FROM  ");
                addSQL(mstGroupInfo + " a, ");
                addSQL(trnPCUserDetail + " b ");
                addSQL("     WHERE ");
                addSQL("         isnull(a." + positionID1_grp + ",'') = isnull(b." + positionID1_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID2_grp + ",'') = isnull(b." + positionID2_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID3_grp + ",'') = isnull(b." + positionID3_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID4_grp + ",'') = isnull(b." + positionID4_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID5_grp + ",'') = isnull(b." + positionID5_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID6_grp + ",'') = isnull(b." + positionID6_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID7_grp + ",'') = isnull(b." + positionID7_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID8_grp + ",'') = isnull(b." + positionID8_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID9_grp + ",'') = isnull(b." + positionID9_pcuser + ",'') AND ");
                addSQL("         isnull(a." + positionID10_grp + ",'') = isnull(b." + positionID10_pcuser + ",'') ");
                addSQL("         AND ");
                // 管理者グループ以外を条件とする
                addSQL("         a." + groupID_grp + " != " + adminGroupvalue + " AND a." + groupID_grp + " = ? ");
                addSQL("     ) ");
            }
            
            // ORDER BY
            addSQL(" ORDER BY " + nodeAbsolute);
            
            // プレースホルダによるパラメータの設定処理
            addParam(entryName);
            
            // 値が指定されている場合の処理
            if (value != null) {
                // These binds follow entryName and come before groupID, the same order as the
                // placeholders in the text.
                if (matchFlg) {
                    addParam(value);
                } else {
                    addParam("%" + SQLUtil.preLike(value) + "%");
                }
            }
            
            if (!"g0000000000".equals(groupID)) {
                addParam(groupID);
            }
            
            // 検索発行
            EntityList objEntityList = executeQuery(this);
            retSeq = new LinkedHashMap<String, String>(objEntityList.size());
            for (int intCount = 0; intCount < objEntityList.size(); intCount++) {
                Entity objEntity = objEntityList.getEntity(intCount);

                String node = null;
                String retValue = null;
                
                // Both branches read node_absolute and app_value, so every pivot table gives the
                // same result shape.
                if ("trn_basic_catalog".equals(pivotTableName)) {
                    node = objEntity.getStringValue("node_absolute");
                    retValue = objEntity.getStringValue("app_value");
                } else {
                    // その他ソフト
                    node = objEntity.getStringValue("node_absolute");
                    retValue = objEntity.getStringValue("app_value");               
                }
                // A node with several matching rows keeps only the app_value of its last row.
                retSeq.put(node, retValue);
            }
            
        } catch (QueryRunnerException e) {
            throw e;
            
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        
        return retSeq;
    }
    
    


	/**
	 * 複数の検索条件ごとに検索を行い、各結果をまとめたMapを返す.
	 */
	public LinkedHashMap<String, String> getResultExecEntrySearchEnd(
			ExecEntrySearchMVO execEntrySearchMVO,
			ArrayList<String> lstPivotTableName) throws QueryRunnerException {
		
        // Built only after the loop, from the per-condition maps.
        LinkedHashMap<String, String> retSeq = null;
        // Holds one map per condition, at the condition's index j, so conditions that are skipped
        // still take up a slot.
        ArrayList<LinkedHashMap<String, String>>  lstRetSeq = new ArrayList<LinkedHashMap<String, String>>();
        LinkedHashMap<String, String> temptSeq = new LinkedHashMap<String, String>();
        EntityList objEntityList = null;
        String dbName;
        
        try {            
        	// The array must hold at least ten entries: the group filter and the stored procedure
        	// both read indexes 0 to 9.
        	String[] arrGroupId = execEntrySearchMVO.getArrGroupId();
        	// The lists in the condition object are parallel and indexed by j: entry name,
        	// free-input flag, partial-hit flag, value, operator, and lstPivotTableName from the
        	// caller. All must be at least as long as the entry-name list.
        	for( int j = 0; j < execEntrySearchMVO.getLstEntryName().size(); j++ ){
	            // Group ID and database are the same for every condition; only the per-condition
	            // values change between iterations.
	            String groupID = execEntrySearchMVO.getGroupID();
	            dbName = SQLUtil.makeColumnString(execEntrySearchMVO.getDbName());
	            
	            //★★★　統計DB用　★★★
	            if(execEntrySearchMVO.getLstFreeInputCheck().get(j)){
	            	String entryName = execEntrySearchMVO.getLstEntryName().get(j);
	            	// The search type passed to the procedure is 1 by default and 0 when partial
	            	// hit is selected for this condition.
	            	Integer intPartital = new Integer(1);
	            	if(execEntrySearchMVO.getLstPartialHit().get(j)){
	            		intPartital = 0;
	            	}
	            	// The entry name itself is passed as the procedure's search value.
	            	objEntityList = createStatictisDB(entryName,intPartital,groupID,dbName,arrGroupId);
	            	temptSeq = new LinkedHashMap<String, String>();
		            // The null check turns a failed procedure call into an empty map for this
		            // condition instead of an exception.
		            for (int intCount = 0; objEntityList != null && intCount < objEntityList.size(); intCount++) {
		                Entity objEntity = objEntityList.getEntity(intCount);
		                String node = objEntity.getStringValue("node_absolute");
		                // The procedure returns nodes only, so each hit is stored with an empty
		                // string as its value.
		                temptSeq.put(node,"");
		            }
		            // add(j, ...) appends, because each earlier iteration has added exactly one
		            // map, so the list size equals j at this point.
		            lstRetSeq.add(j,temptSeq);
	                continue;
	            }
	            // An empty table name gives an empty map but still fills slot j, keeping later
	            // indexes aligned with the condition lists.
	            if(lstPivotTableName.get(j).equals("")){
	            	temptSeq = new LinkedHashMap<String, String>();
	            	lstRetSeq.add(j,temptSeq);
	                continue;
	            }
	            // value must not be null: an empty string is what turns the value filter off
	            // below.
	            String value = execEntrySearchMVO.getLstValue().get(j);
	            String operatorFlg = execEntrySearchMVO.getLstOperatorSelect().get(j);
	            String tableName = SQLUtil.makeColumnString(lstPivotTableName.get(j));
	            String entryName;
	            
	            // 「その他索引」や「基本情報索引」を選択している場合
	            // ピボットテーブルカラムを見に行く
	            if ("trn_basic_catalog".equals(lstPivotTableName.get(j)) || "pivot_soft_other_info".equals(lstPivotTableName.get(j))) {

	                // For the two catalog tables the entry name stays unconverted because it is
	                // bound as a value of app_name; for other tables it is a column name and is
	                // converted.
	                entryName = execEntrySearchMVO.getLstEntryName().get(j);
	            } else {
	            	
	                entryName = SQLUtil.makeColumnString(execEntrySearchMVO.getLstEntryName().get(j));
	            }
	            
	            String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
	            String trnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
	            
	            String nodeAbsolute_pcuser = SQLUtil.makeColumnString("node_absolute");
	            String positionID1_pcuser = SQLUtil.makeColumnString("e0000000510");
	            String positionID2_pcuser = SQLUtil.makeColumnString("e0000000511");
	            String positionID3_pcuser = SQLUtil.makeColumnString("e0000000512");
	            String positionID4_pcuser = SQLUtil.makeColumnString("e0000000513");
	            String positionID5_pcuser = SQLUtil.makeColumnString("e0000000514");
	            String positionID6_pcuser = SQLUtil.makeColumnString("e0000000515");
	            String positionID7_pcuser = SQLUtil.makeColumnString("e0000000516");
	            String positionID8_pcuser = SQLUtil.makeColumnString("e0000000517");
	            String positionID9_pcuser = SQLUtil.makeColumnString("e0000000518");
	            String positionID10_pcuser = SQLUtil.makeColumnString("e0000000519");
	            
	            String mstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
	            
	            String groupID_grp = SQLUtil.makeColumnString("group_id");
	            String positionID1_grp = SQLUtil.makeColumnString("position_id1");
	            String positionID2_grp = SQLUtil.makeColumnString("position_id2");
	            String positionID3_grp = SQLUtil.makeColumnString("position_id3");
	            String positionID4_grp = SQLUtil.makeColumnString("position_id4");
	            String positionID5_grp = SQLUtil.makeColumnString("position_id5");
	            String positionID6_grp = SQLUtil.makeColumnString("position_id6");
	            String positionID7_grp = SQLUtil.makeColumnString("position_id7");
	            String positionID8_grp = SQLUtil.makeColumnString("position_id8");
	            String positionID9_grp = SQLUtil.makeColumnString("position_id9");
	            String positionID10_grp = SQLUtil.makeColumnString("position_id10");
	            
	            String adminGroupvalue = SQLUtil.makeString("g0000000000");
	            // Catalog tables are searched by app_name and app_value rows; any other pivot
	            // table is searched on the column named by the entry.
	            if ("trn_basic_catalog".equals(lstPivotTableName.get(j)) || "pivot_soft_other_info".equals(lstPivotTableName.get(j))) {
	            	String searchEntryColumnName = null;
	                String searchValueColumnName = null;
	                
	                // 「その他索引」や「基本情報索引」を選択している場合
	                // ピボットテーブルカラムを見に行く
	                if ("trn_basic_catalog".equals(lstPivotTableName.get(j))) {
	                    searchEntryColumnName = SQLUtil.makeColumnString("app_name");
	                    searchValueColumnName = SQLUtil.makeColumnString("app_value");
	                } else {
	                    // その他ソフト
	                    searchEntryColumnName = SQLUtil.makeColumnString("app_name");
	                    searchValueColumnName = SQLUtil.makeColumnString("app_value");                
	                }
	                // SQL文の生成 ====================================================
	                // SELECT句
	                addSQL(" SELECT  ");
	                // app_name is selected but never read; the loop below reads node_absolute and
	                // app_value.
	                addSQL(nodeAbsolute + "," + searchValueColumnName + ",app_name");
	                // FROM句
	                addSQL(" FROM  ");
	                addSQL(dbName + ".." + tableName);
	                // WHERE句
	                addSQL(" WHERE ");
	                addSQL(searchEntryColumnName + " =? ");
	                
	                // 値が指定されている場合の処理
	                if (!value.equals("")) {
		                // Operator codes are 1 LIKE, 2 NOT LIKE, 3 >, 4 <, 5 >=, 6 <=, and any
		                // other number means =. A string that isn't a number makes
		                // Integer.parseInt throw NumberFormatException, which leaves this method.
		                switch (Integer.parseInt(operatorFlg)) {
			                case 1:// 文字一致
			                	 addSQL(" AND " + searchValueColumnName + " like ? ");
			                    break;
			                case 2:// 文字不一致
			                	addSQL(" AND " + searchValueColumnName + " not like ? ");
			                    break;
			                case 3:// より大きい
			                	addSQL(" AND " + searchValueColumnName + " > ? ");
			                    break;
			                case 4:// より小さい
			                	addSQL(" AND " + searchValueColumnName + " < ? ");
			                    break;
			                case 5:// 以上
			                	addSQL(" AND " + searchValueColumnName + " >= ? ");
			                    break;
			                case 6:// 以下
			                	addSQL(" AND " + searchValueColumnName + " <= ? ");
			                    break;
			                default:
			                	addSQL(" AND " + searchValueColumnName + " = ? ");
		                }
	                }
	            }
	            else{
		            // SQL文の生成 ====================================================
		            // SELECT句
		            addSQL(" SELECT  ");
		            // Only the node and the entry's own column are selected; the value is read
		            // back by the entry name below.
		            addSQL(nodeAbsolute + "," + entryName);
		            // FROM句
		            addSQL(" FROM  ");
		            addSQL(dbName + ".." + tableName);
		            // WHERE句
		            addSQL(" WHERE ");
		            // NULL cells are excluded, as in getResultExecEntrySearch.
		            addSQL(entryName + " IS NOT NULL ");
		            
		            // 値が指定されている場合の処理
		            if (!value.equals("")) {
		                // Same operator codes as the catalog branch, applied directly to the
		                // entry's column.
		                switch (Integer.parseInt(operatorFlg)) {
			                case 1:// 文字一致
			                	addSQL(" AND " + entryName + " like ? ");
			                    break;
			                case 2:// 文字不一致
			                	addSQL(" AND " + entryName + " not like ? ");
			                    break;
			                case 3:// より大きい
			                	addSQL(" AND " + entryName + " > ? ");
			                    break;
			                case 4:// より小さい
			                	addSQL(" AND " + entryName + " < ? ");
			                    break;
			                case 5:// 以上
			                	addSQL(" AND " + entryName + " >= ? ");
			                    break;
			                case 6:// 以下
			                	addSQL(" AND " + entryName + " <= ? ");
			                    break;
			                default:
			                	addSQL(" AND " + entryName + " = ? ");
		                }
		            }
	            }
	            
	            // グループで検索する場合の処理
	            if (!"g0000000000".equals(groupID)) {
	                // The subquery limits the results to nodes of PCs whose position columns match
	                // the requested group.
	                addSQL(" AND  ");
	                addSQL(nodeAbsolute + " IN ");
	                addSQL("     (SELECT  ");
	                addSQL("         b." + nodeAbsolute_pcuser);
	                addSQL("     FROM  ");
	                addSQL(mstGroupInfo + " a, ");
	                addSQL(trnPCUserDetail + " b ");
	                addSQL("     WHERE ");
		                // A position comparison is added only where the matching arrGroupId entry
		                // is non-null. For example, if only entries 0 and 1 are set, only
		                // position_id1 and position_id2 must match. Each clause ends in AND, so
		                // the group_id test below always closes the chain; with all ten null, only
		                // that test remains.
		                if(arrGroupId[0] != null)
		                	addSQL("         isnull(a." + positionID1_grp + ",'') = isnull(b." + positionID1_pcuser + ",'') AND ");
		                if(arrGroupId[1] != null)
			                addSQL("         isnull(a." + positionID2_grp + ",'') = isnull(b." + positionID2_pcuser + ",'') AND ");
		                if(arrGroupId[2] != null)
			                addSQL("         isnull(a." + positionID3_grp + ",'') = isnull(b." + positionID3_pcuser + ",'') AND ");
		                if(arrGroupId[3] != null)
			                addSQL("         isnull(a." + positionID4_grp + ",'') = isnull(b." + positionID4_pcuser + ",'') AND ");
		                if(arrGroupId[4] != null)
			                addSQL("         isnull(a." + positionID5_grp + ",'') = isnull(b." + positionID5_pcuser + ",'') AND ");
		                if(arrGroupId[5] != null)
			                addSQL("         isnull(a." + positionID6_grp + ",'') = isnull(b." + positionID6_pcuser + ",'') AND ");
		                if(arrGroupId[6] != null)
			                addSQL("         isnull(a." + positionID7_grp + ",'') = isnull(b." + positionID7_pcuser + ",'') AND ");
		                if(arrGroupId[7] != null)
			                addSQL("         isnull(a." + positionID8_grp + ",'') = isnull(b." + positionID8_pcuser + ",'') AND ");
		                if(arrGroupId[8] != null)
			                addSQL("         isnull(a." + positionID9_grp + ",'') = isnull(b." + positionID9_pcuser + ",'') AND ");
		                if(arrGroupId[9] != null)
			                addSQL("         isnull(a." + positionID10_grp + ",'') = isnull(b." + positionID10_pcuser + ",'') AND ");
	                
	                // 管理者グループ以外を条件とする
	                addSQL("         a." + groupID_grp + " != " + adminGroupvalue + " AND a." + groupID_grp + " = ? ");
	                addSQL("     ) ");
	            }
	            
	            // ORDER BY
	            addSQL(" ORDER BY " + nodeAbsolute);
	            
	            // プレースホルダによるパラメータの設定処理
	            
	            if ("trn_basic_catalog".equals(lstPivotTableName.get(j)) || "pivot_soft_other_info".equals(lstPivotTableName.get(j))) {
	            	// For catalog tables the app_name placeholder comes first in the text, so
	            	// entryName must be bound before the value.
	            	addParam(entryName);
	            }
	            
	            // 値が指定されている場合の処理
	            if (!value.equals("")) {                
	                // Codes 1 and 2 wrap the value in % after SQLUtil.preLike, so operator 2 with
	                // "abc" excludes any value containing abc. Every other code binds the value
	                // unchanged, so operator 3 with "100" becomes column > '100'.
	                switch (Integer.parseInt(operatorFlg)) {
			            case 1:// 文字一致
			            case 2:// 文字不一致
			            	addParam("%" + SQLUtil.preLike(value) + "%");
			                break;
			            default:
			            	addParam(value);
		            }
	            }
	            
	            if (!"g0000000000".equals(groupID)) {
	                addParam(groupID);
	            }
	            
	            // 検索発行
	            objEntityList = executeQuery(this);
	            // Each condition gets its own fresh map, sized to its row count.
	            temptSeq = new LinkedHashMap<String, String>(objEntityList.size());
	            for (int intCount = 0; intCount < objEntityList.size(); intCount++) {
	                Entity objEntity = objEntityList.getEntity(intCount);
	
	                String node = objEntity.getStringValue("node_absolute");
	                String retValue = null;
	                // Catalog tables give their value in app_value; other tables give it in the
	                // column named by the unconverted entry name.
	                if ("trn_basic_catalog".equals(lstPivotTableName.get(j)) || "pivot_soft_other_info".equals(lstPivotTableName.get(j))) {
	                    retValue = objEntity.getStringValue("app_value");
	                } else {
	                    retValue = objEntity.getStringValue(execEntrySearchMVO.getLstEntryName().get(j));           
	                }
	                temptSeq.put(node, retValue);
	            }
	            // The map is stored at index j, the same slot the skipped branches use.
	            lstRetSeq.add(j,temptSeq);
        	}
        	// The merge is a union with putAll in condition order, so a later condition overwrites
        	// a shared node's value. With {n1:"A", n2:"B"} then {n2:"", n3:"C"}, the result is
        	// {n1:"A", n2:"", n3:"C"}, and n2 keeps its first position because re-putting a key
        	// doesn't change LinkedHashMap order.
        	retSeq = new LinkedHashMap<String, String>();
        	// With no conditions the loop never runs and an empty map is returned.
        	if(lstRetSeq.size() > 0){//上記で格納されたデータを合体
        		for(int i =0; i < lstRetSeq.size(); i++){
        			retSeq.putAll(lstRetSeq.get(i));
        		}
        	}
        	
        } catch (QueryRunnerException e) {
            throw e;
            
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        
        return retSeq;
	}


	/**
	 * ストアドプロシージャで自由入力の検索を行う. 失敗時はnullを返す.
	 */
	private EntityList createStatictisDB(String searchValue,Integer searchType,String groupId,String dbName, String[] arrGroupId) {
		// Stays null if any step below throws, which callers must treat as no result.
		EntityList objEntityList = null;
		try{

			// The call gets its own connection from DBConnector and runs it through
			// ProcedureRunner rather than the inherited addSQL and executeQuery calls, and commits
			// on it when done.
			Connection conn = DBConnector.getInstance().getConnection();
			// ストアドプロシージャ実行用クラス
			ProcedureRunner procRunner = new ProcedureRunner(conn);

			// Fourteen placeholders: search value, search type, group ID, database name, then the
			// ten group position entries.
			String command = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_GetDataList(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

			// Slot order must match the procedure's parameter order: params[0] to params[3] are
			// the four scalar arguments and params[4] to params[13] are arrGroupId[0] to
			// arrGroupId[9].
			Object[] params = new Object[14];
			ParamMVO pa1 = new ParamMVO();
			pa1.setParam(searchValue);
			ParamMVO pa2 = new ParamMVO();
			pa2.setParam(searchType);
			ParamMVO pa3 = new ParamMVO();
			pa3.setParam(groupId);
			ParamMVO pa4 = new ParamMVO();
			pa4.setParam(dbName);
			ParamMVO pa5 = new ParamMVO();
			// Indexes 0 to 9 are read without a length check; a shorter array throws
			// ArrayIndexOutOfBoundsException, which the catch below turns into a null return.
			pa5.setParam(arrGroupId[0]);
			ParamMVO pa6 = new ParamMVO();
			pa6.setParam(arrGroupId[1]);
			ParamMVO pa7 = new ParamMVO();
			pa7.setParam(arrGroupId[2]);
			ParamMVO pa8 = new ParamMVO();
			pa8.setParam(arrGroupId[3]);
			ParamMVO pa9 = new ParamMVO();
			pa9.setParam(arrGroupId[4]);
			ParamMVO pa10 = new ParamMVO();
			pa10.setParam(arrGroupId[5]);
			ParamMVO pa11 = new ParamMVO();
			pa11.setParam(arrGroupId[6]);
			ParamMVO pa12 = new ParamMVO();
			pa12.setParam(arrGroupId[7]);
			ParamMVO pa13 = new ParamMVO();
			pa13.setParam(arrGroupId[8]);
			ParamMVO pa14 = new ParamMVO();
			pa14.setParam(arrGroupId[9]);
			
			params[0] = pa1;
			params[1] = pa2;
			params[2] = pa3;
			params[3] = pa4;
			params[4] = pa5;
			params[5] = pa6;
			params[6] = pa7;
			params[7] = pa8;
			params[8] = pa9;
			params[9] = pa10;
			params[10] = pa11;
			params[11] = pa12;
			params[12] = pa13;
			params[13] = pa14;
			// The procedure's result set comes back as an EntityList with a node_absolute column,
			// which the caller reads.
			objEntityList = procRunner.runProcedureResultSet(conn, command, params);
			conn.commit();

		} catch (Exception ex) {
			// Any failure, including a failed connection or commit, is logged with the four scalar
			// arguments and swallowed rather than rethrown.
			String strExeStore = String.format("[call] [AssetCoordinator].[dbo].proc_AssetCoordinator_GetDataList[SearchValue:[%s];SearchType:[%s];isAdmin:[%s];sDB:[%s]]", 
					searchValue,""+searchType,""+groupId,dbName);
			Logger.error(this, strExeStore, ex);
		}
		return objEntityList;
	}


	/**
	 * Returns, for each given node, whether its last update is older than the alert interval of
	 * the condition's group. Nodes missing from pivot_pallet_info are absent from the map.
	 */
	public HashMap<String, Boolean> getResultKeyAlert(ExecEntrySearchMVO execEntrySearchMVO,List<String> keys) throws QueryRunnerException {
        HashMap<String, Boolean> retKey = null;
        String group_id = execEntrySearchMVO.getGroupID();
        // Returns early because an empty key list would produce an IN () clause with no
        // placeholders.
        if (keys.isEmpty()) {
            return new HashMap<String, Boolean>();
        }
        
        try {            
            String dbName = SQLUtil.makeColumnString(execEntrySearchMVO.getDbName());
            // The entry ID is used as a column name of pivot_pallet_info and inserted into the SQL
            // text, not bound.
            String ledgerDetailID_lastUpdate = StaticObject.lastUpdateInfo.getEntryID();//前回更新日
            
            // SQL文の生成 ====================================================
            // SELECT句
            addSQL(" SELECT ");
            addSQL(" node_absolute,");
            // isLimited is 1 when the last update plus the interval falls before today. With a
            // 7-day interval and an update 10 days ago, dateadd gives a day 3 days back, datediff
            // returns -3, which is below 0, so the result is 1.
            addSQL(" cast( CASE WHEN datediff(day, getdate(),dateadd(day,");
            // If the group has no trn_alert_interval row, the subquery yields NULL, the comparison
            // is unknown and the CASE falls to 0.
            addSQL(" (select [alert_interval_num]from [AssetCoordinator]..[trn_alert_interval]");
            addSQL(" where group_id = ?");
            addSQL(" ), " + ledgerDetailID_lastUpdate + ")) < 0");//クエリでアップデート日付と本日との比較
            addSQL(" THEN 1 ELSE 0 END as bit) as isLimited");
            addSQL(" from");
            addSQL(" " + dbName);
            addSQL("..pivot_pallet_info");
            addSQL(" Where node_absolute IN (");
	        // Writes one placeholder per key with commas only between them, so three keys give
	        // "?,?,?".
	        for (int i = 0; i < keys.size(); i++) {
	        	if(i == keys.size()-1)
	        		addSQL("?");
	        	else{
	        		addSQL("?");
	        		addSQL(",");
	        	}
	        }
	        addSQL(" )");
            
	        // group_id is bound first because its placeholder in the SELECT list comes before the
	        // IN list; the keys follow in list order.
	        addParam(group_id);
	        for (int i = 0; i < keys.size(); i++) {
	        	addParam(keys.get(i));
	        }
	        
            EntityList objEntityList = executeQuery(this);
            // Sized to the row count; a key listed twice gives one map entry.
            retKey = new HashMap<String, Boolean>(objEntityList.size());
            for (int intCount = 0; intCount < objEntityList.size(); intCount++) {
                Entity objEntity = objEntityList.getEntity(intCount);
                
                String node = objEntity.getStringValue("node_absolute");
                // The bit cast lets the flag be read as a Boolean, true for 1 and false for 0.
                Boolean value = objEntity.getBooleanValue("isLimited");
                retKey.put(node, value);
            }
            
        } catch (QueryRunnerException e) {
            throw e;
            
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        
        return retKey;
}
}
