/*
 * Builds and runs the SQL behind a data comparison feature, in three groups. The first group reads
 * and adds registered comparison entries in trn_diff_data_search_table, joined to ledger detail
 * and ledger kind info. The second compares one ledger column row by row between two views matched
 * on the management key. The third manages a per-session scratch table, diff_direct_search_data in
 * the AssetCoordinator_temp database, which holds binary data keyed by session and management key.
 * Every method appends SQL text with addSQL and bound values with addParam on this DAO, then hands
 * itself to the inherited execute or executeQuery, so values must be added in the same order as
 * their ? markers.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.diffdatasearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ForDBDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ResultDiffDataSearchMVO;

/**
 * データ比較のDAO
 */
public class DiffDataSearchDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO {

	public void firstExecMethod(){
		
	}

	/**
	 * Lists every registered comparison entry together with its ledger's classification, kind name
	 * and display name, one ForDBDiffDataSearchMVO per result row, ordered by diff_search_index;
	 * an empty table gives an empty VOList rather than null.
	 */
	public VOList getDiffDataSearchMVO()
			throws QueryRunnerException {

		VOList resultMVO = null;

		try {

			//カラム名取得
			String strTrnDiffDataSearchTable = SQLUtil.makeColumnString(
				"trn_diff_data_search_table");
			String strDiffSearchIndex = SQLUtil.makeColumnString(
				"diff_search_index");
			String strLedgerId = SQLUtil.makeColumnString(
				"ledger_id");
			String strDbType = SQLUtil.makeColumnString(
				"db_type");
			String strUpdateIndex = SQLUtil.makeColumnString(
				"update_index");
			String strTrnLedgerDetailTable = SQLUtil.makeColumnString(
				"trn_ledger_detail_table");
			String strLedgerId2 = SQLUtil.makeColumnString(
				"ledger_id");
			String strClassificationName = SQLUtil.makeColumnString(
				"classification_name");
			String strLedgerKindName = SQLUtil.makeColumnString(
				"ledger_kind_name");
			String strMstLedgerKindInfo = SQLUtil.makeColumnString(
				"mst_ledger_kind_info");
			String strMstLedgerKindName = SQLUtil.makeColumnString(
				"ledger_kind_name");
			String strMstLedgerDispName = SQLUtil.makeColumnString(
				"ledger_disp_name");
			
			//SQL文を作成
			this.addSQL("SELECT DISTINCT");
			this.addSQL("	A." + strDiffSearchIndex + ", ");
			this.addSQL("	A." + strLedgerId + ", ");
			this.addSQL("	A." + strDbType + ", ");
			this.addSQL("	A." + strUpdateIndex + ", ");
			this.addSQL("	B." + strClassificationName + ", ");
			this.addSQL("	B." + strLedgerKindName + ", ");
			this.addSQL("	C." + strMstLedgerDispName);
			this.addSQL(" FROM ");
			this.addSQL(strTrnDiffDataSearchTable + " A, ");
			this.addSQL(strTrnLedgerDetailTable   + " B, ");
			this.addSQL(strMstLedgerKindInfo      + " C ");
			this.addSQL(" WHERE ");
			// Both joins are inner joins written in the WHERE clause, so an entry whose ledger_id
			// has no detail row, or whose kind has no row in mst_ledger_kind_info, is left out;
			// DISTINCT removes repeats that several matching detail or kind rows would otherwise
			// produce.
			this.addSQL("A." + strLedgerId + " = B." + strLedgerId2);
			this.addSQL("   AND   B." + strLedgerKindName + " = C." + strMstLedgerKindName);
			this.addSQL(" ORDER BY ");
			this.addSQL("	A." + strDiffSearchIndex);

			//Entity型の結果を取得
			EntityList result = super.executeQuery(this);
			// Sized to the row count so each Entity maps to exactly one value object in query
			// order.
			resultMVO = new VOList(result.size());
		
			String fieldDiffSearchIndex;
			String fieldLedgerId;
			String fieldDbType;
			String fieldUpdateIndex;
			String fieldClassificationName;
			String fieldLedgerKindName;
			String fieldLedgerDispName;
			
			for(int i = 0 ; i < result.size() ; i++){
			
				Entity entity = result.getEntity(i);
	
				ForDBDiffDataSearchMVO data = new ForDBDiffDataSearchMVO();
	
				//検索結果を取得
				fieldDiffSearchIndex = "diff_search_index";
				fieldLedgerId        = "ledger_id";
				fieldDbType          = "db_type";
				fieldUpdateIndex     = "update_index";
				fieldClassificationName = "classification_name";
				fieldLedgerKindName  = "ledger_kind_name";
				fieldLedgerDispName  = "ledger_disp_name";
			
				// The keys read here are the bare column names picked in the SELECT;
				// diff_search_index, db_type and update_index are read as ints, the rest as
				// strings.
				data.setDiffSearchIndex(entity.getIntValue(fieldDiffSearchIndex));
				data.setLedgerID(entity.getStringValue(fieldLedgerId));
				data.setDbType(entity.getIntValue(fieldDbType));
				data.setUpdateIndex(entity.getIntValue(fieldUpdateIndex));
				data.setClassificationName(entity.getStringValue(fieldClassificationName));
				data.setLedgerKindName(entity.getStringValue(fieldLedgerKindName));
				data.setLedgerDispName(entity.getStringValue(fieldLedgerDispName));
			
				resultMVO.addObject(data);
			}

		} catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return resultMVO;
	}

	/**
	 * Inserts one comparison entry from the four fields of the given value object and returns what
	 * the inherited execute reports for the statement.
	 */
	public int insertDiffDataSearchMVO(ForDBDiffDataSearchMVO forDBDiffDataSearchMVO)
	throws QueryRunnerException {

		int result = 0;
		
		try {

			//カラム名取得
			String strTrnDiffDataSearchTable = SQLUtil.makeColumnString(
				"trn_diff_data_search_table");
			String strDiffSearchIndex = SQLUtil.makeColumnString(
				"diff_search_index");
			String strLedgerId = SQLUtil.makeColumnString(
				"ledger_id");
			String strDbType = SQLUtil.makeColumnString(
				"db_type");
			String strUpdateIndex = SQLUtil.makeColumnString(
				"update_index");

			//SQL文作成
			this.addSQL("INSERT INTO ");
			this.addSQL(strTrnDiffDataSearchTable);
			this.addSQL("(" + strDiffSearchIndex + ", ");
			this.addSQL(strLedgerId + ", ");
			this.addSQL(strDbType + ", ");
			this.addSQL(strUpdateIndex + ") ");		
			this.addSQL("VALUES(?,?,?,?)");

			// The parameter order must match the column list above: index, ledger ID, db type,
			// update index.
			this.addParam(forDBDiffDataSearchMVO.getDiffSearchIndex());
			this.addParam(forDBDiffDataSearchMVO.getLedgerID());
			this.addParam(forDBDiffDataSearchMVO.getDbType());
			this.addParam(forDBDiffDataSearchMVO.getUpdateIndex());

			//SQLを実行
			result = super.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return result;

	}

	
	/*
	 * (非 Javadoc)
	 * @param viewName1 DBからデータ取得するビュー名１
	 * @param viewName2 DBからデータ取得するビュー名２
	 * @param ledgerName データを取得する台帳カラム名
	 * @param groupID ユーザーの所属グループID
	 * @return 比較結果を格納したVOList
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#getResultDiffDataSearchMVO(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public VOList getResultDiffDataSearchMVO(String viewName1,String viewName2,String ledgerName,String groupID)
		throws QueryRunnerException {

		// The view names and ledger column name arrive from the caller and go through
		// makeColumnString like the fixed names, so they are placed in the SQL as identifiers, not
		// bound values.
		VOList resultMVO = null;
		
		try{
		
			//カラム名取得
			String strViewName1 = SQLUtil.makeColumnString(viewName1);
			String strViewName2 = SQLUtil.makeColumnString(viewName2);
			String strLedgerName = SQLUtil.makeColumnString(ledgerName);
			String strSQLTrnPcUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String strSQLNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			
			String strSQLPositionName1  = SQLUtil.makeColumnString("e0000000510");
			String strSQLPositionName2  = SQLUtil.makeColumnString("e0000000511");
			String strSQLPositionName3  = SQLUtil.makeColumnString("e0000000512");
			String strSQLPositionName4  = SQLUtil.makeColumnString("e0000000513");
			String strSQLPositionName5  = SQLUtil.makeColumnString("e0000000514");
			String strSQLPositionName6  = SQLUtil.makeColumnString("e0000000515");
			String strSQLPositionName7  = SQLUtil.makeColumnString("e0000000516");
			String strSQLPositionName8  = SQLUtil.makeColumnString("e0000000517");
			String strSQLPositionName9  = SQLUtil.makeColumnString("e0000000518");
			String strSQLPositionName10 = SQLUtil.makeColumnString("e0000000519");
			
			String strMstGroupINFO = SQLUtil.makeColumnString("mst_group_info");
			String strSQLGroupID     = SQLUtil.makeColumnString("group_id");
			String strPositionID1  = SQLUtil.makeColumnString("position_id1");
			String strPositionID2  = SQLUtil.makeColumnString("position_id2");
			String strPositionID3  = SQLUtil.makeColumnString("position_id3");
			String strPositionID4  = SQLUtil.makeColumnString("position_id4");
			String strPositionID5  = SQLUtil.makeColumnString("position_id5");
			String strPositionID6  = SQLUtil.makeColumnString("position_id6");
			String strPositionID7  = SQLUtil.makeColumnString("position_id7");
			String strPositionID8  = SQLUtil.makeColumnString("position_id8");
			String strPositionID9  = SQLUtil.makeColumnString("position_id9");
			String strPositionID10 = SQLUtil.makeColumnString("position_id10");
			
			//SQL文作成
			this.addSQL("SELECT ");
			// The management key column is both the join key between the two views and the value
			// returned as managerkey; the aliases managerkey, dbValue1 and dbValue2 are the names
			// the result loop reads back.
			this.addSQL("VIEW1." + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) + " AS managerkey, ");
			this.addSQL("VIEW1." + strLedgerName + " AS dbValue1, ");
			this.addSQL("VIEW2." + strLedgerName + " AS dbValue2 ");
			this.addSQL("FROM ");
			this.addSQL(strViewName1 + " VIEW1 ,");
			this.addSQL(strViewName2 + " VIEW2 ");
			this.addSQL("WHERE ");
			this.addSQL("VIEW1." + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) + " = ");
			this.addSQL("VIEW2." + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
			this.addSQL("  AND ");
			// NULL is mapped to an empty string on both sides before comparing, so NULL against ''
			// counts as equal and is not reported, while NULL against 'A' becomes '' against 'A'
			// and is reported; a plain != would yield unknown for any NULL and drop that row.
			this.addSQL("ISNULL(VIEW1." + strLedgerName + ",'') != ISNULL(VIEW2." + strLedgerName + ",'')");
			//センター以外の場合は
			//ユーザーの所属先と、VIEWから得られるユーザーの職員証IDのグループIDが一致する職員証IDを絞り込む
			if(!"g0000000000".equals(groupID)){

				// Applied only when groupID is not the literal g0000000000; otherwise every
				// differing key is returned. The subquery limits the keys to node_absolute values
				// from trn_pc_user_detail whose ten position columns match a mst_group_info row
				// for the caller's group.
				this.addSQL(" AND  ");
				this.addSQL(" VIEW1." + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) + " IN ");
				this.addSQL("     (SELECT  ");
				this.addSQL("         b." + strSQLNodeAbsolute);
				this.addSQL("     FROM  ");
				this.addSQL(strMstGroupINFO + " a, ");
				this.addSQL(strSQLTrnPcUserDetail + " b ");
				this.addSQL("     WHERE ");
				// All ten position pairs must match, with NULL on both sides treated as equal
				// through the empty-string mapping; one differing position excludes that user row.
				this.addSQL("         isnull(a." + strPositionID1  + ",'') = isnull(b." + strSQLPositionName1  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID2  + ",'') = isnull(b." + strSQLPositionName2  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID3  + ",'') = isnull(b." + strSQLPositionName3  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID4  + ",'') = isnull(b." + strSQLPositionName4  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID5  + ",'') = isnull(b." + strSQLPositionName5  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID6  + ",'') = isnull(b." + strSQLPositionName6  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID7  + ",'') = isnull(b." + strSQLPositionName7  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID8  + ",'') = isnull(b." + strSQLPositionName8  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID9  + ",'') = isnull(b." + strSQLPositionName9  + ",'') AND ");
				this.addSQL("         isnull(a." + strPositionID10 + ",'') = isnull(b." + strSQLPositionName10 + ",'') ");
				this.addSQL("         AND ");
				// The group literal and groupID are put into the text with makeString, not bound
				// with addParam, so this query has no ? markers.
				this.addSQL("         a." + strSQLGroupID + " != " + SQLUtil.makeString("g0000000000")
										+ " AND a." + strSQLGroupID + " = " + SQLUtil.makeString(groupID) );
				this.addSQL("     ) ");
				
			}
			
			//Entity型の結果を取得
			EntityList result = super.executeQuery(this);
	
			resultMVO = new VOList(result.size());
	
			String fieldDBValue1;
			String fieldDBValue2;
			String fieldManagerKey;
	
			for( int i = 0 ; i < result.size() ; i++){
	
				Entity entity = result.getEntity(i);
	
				ResultDiffDataSearchMVO data = new ResultDiffDataSearchMVO();
	
				//検索結果を取得
				fieldDBValue1    = "dbValue1";
				fieldDBValue2    = "dbValue2";
				fieldManagerKey  = "managerkey";
	
				// One ResultDiffDataSearchMVO per differing key, with the first view's value in
				// DBValue1 and the second's in DBValue2.
				data.setManagerKey(entity.getStringValue(fieldManagerKey));
				data.setDBValue1(entity.getStringValue(fieldDBValue1));
				data.setDBValue2(entity.getStringValue(fieldDBValue2));
	
				resultMVO.addObject(data);
	
			}
	
		} catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		
		return resultMVO;
	}

	
	/*
	 * (非 Javadoc)
	 * @param sessionID 削除対象のSessionID
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#deleteDiffDirectSearchDataForSessionID(java.lang.String)
	 */
	public int deleteDiffDirectSearchDataForSessionID(String sessionID) throws QueryRunnerException
	{
		//ステートメント
		int ret = 0;
		
		//カラム名取得
		try{
			// The scratch table lives in the AssetCoordinator_temp database; the double dot leaves
			// the schema part of the three-part name empty, so the default schema is used.
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
			String sqlSessionID = SQLUtil.makeColumnString("session_id");
	
			//SQL文作成
			this.addSQL(" DELETE FROM ");
			this.addSQL(sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			this.addSQL(" WHERE "); 
			this.addSQL(sqlSessionID + "=? ");
			
			this.addParam(sessionID);
			
			//SQL実行
			ret = super.execute(this);
			
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}
	}
		
		
	/*
	 * (非 Javadoc)
	 * @param sessionID　SessionID
	 * @param managerKey 管理キー
	 * @param val DBから得られるデータ
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#insertDiffDirectSearchData(java.lang.String, java.lang.String, byte[])
	 */
	public int insertDiffDirectSearchData(String sessionID,String managerKey,byte[] val) throws QueryRunnerException
	{
		//ステートメント
		int ret = 0;
		
		//カラム名取得
		try{
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
			String sqlSessionID = SQLUtil.makeColumnString("session_id");
			String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String sqlData = SQLUtil.makeColumnString("data");
	
			//SQL文作成
			this.addSQL(" INSERT INTO ");
			this.addSQL(sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			this.addSQL("(" + sqlSessionID + "," + sqlNodeAbsolute + "," + sqlData + ") ");
			this.addSQL(" VALUES(?,?,?) ");
			
			// The order sessionID, managerKey, val matches the column list session_id,
			// node_absolute, data.
			this.addParam(sessionID);
			this.addParam(managerKey);
			this.addParam(val);
			
			//SQL実行
			ret = super.execute(this);
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}
		
	}
	
	
	/*
	 * (非 Javadoc)
	 * @param sessionID　SessionID
	 * @param top1 何行目から
	 * @param top2 何行表示するか
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#getResultDiffDataSearchByOnePage(java.lang.String, int, int)
	 */
	public LinkedHashMap<String,Object> getResultDiffDataSearchByOnePage(String sessionID,int top1,int top2) throws QueryRunnerException
	{
		//ステートメント
		LinkedHashMap<String, Object> ret = null;
		
		try{
			//カラム名取得
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
			String sqlSessionID = SQLUtil.makeColumnString("session_id");
			String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String sqlData = SQLUtil.makeColumnString("data");
	
			//SQL文作成
			this.addSQL(" SELECT * FROM ( ");
			this.addSQL("  SELECT ");
			// The inner query takes up to top2 rows of the session and the outer filter drops
			// those whose key is among the session's first top1 keys. For example, top1 = 20 and
			// top2 = 40 leaves at most 40 rows, minus those whose keys also appear in the 20-row
			// list. top1 and top2 are concatenated into the text as numbers, not bound.
			this.addSQL("   TOP " + top2 + " " + sqlNodeAbsolute + "," + sqlData);
			this.addSQL("  FROM ");
			this.addSQL("   " + sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			this.addSQL("  WHERE ");
			this.addSQL("   " + sqlSessionID + "=? ");
			this.addSQL("  ) a ");
			this.addSQL(" WHERE a." + sqlNodeAbsolute + " NOT IN ");
			this.addSQL("  ( ");
			this.addSQL("   SELECT ");
			this.addSQL("    TOP " + top1 + " " + sqlNodeAbsolute);
			this.addSQL("   FROM ");
			this.addSQL("    " + sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			this.addSQL("   WHERE ");
			this.addSQL("    " + sqlSessionID + "=?)");
			
			// sessionID is bound twice because it appears twice, once in the inner TOP query and
			// once in the NOT IN subquery.
			this.addParam(sessionID);
			this.addParam(sessionID);
			
			//SQL実行
			EntityList list = super.executeQuery(this);
			
			//EntityListからLinkedHashMapに展開
			ret = new LinkedHashMap<String, Object>(list.size());
			
			// Within one session node_absolute is part of the primary key, so keys are distinct
			// and put never overwrites an earlier row; the data column is read as a plain Object,
			// as the driver returns it.
			for(int i=0; i < list.size(); i++){
				Entity entity = list.getEntity(i);
				String managerKey = entity.getStringValue("node_absolute");
				Object val = entity.get("data");
				ret.put(managerKey,val);
			}
			
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}catch(Throwable e){
			throw new QueryRunnerException(e);
		}
	}
	
	
	/* (非 Javadoc)
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#getListNowRemainingSessionID()
	 */
	public List<String> getListNowRemainingSessionID() throws QueryRunnerException
	{
		//ステートメント
		List<String> ret = null;
		
		try{
			//カラム名取得
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
			String sqlSessionID = SQLUtil.makeColumnString("session_id");
	
			//SQL文作成
			this.addSQL(" SELECT ");
			this.addSQL(sqlSessionID);
			this.addSQL(" FROM ");
			this.addSQL(sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			// GROUP BY session_id collapses all rows of a session into one, so each ID appears
			// once however many keys it stored.
			this.addSQL(" GROUP BY ");
			this.addSQL(sqlSessionID);
			
			//SQL実行
			EntityList list = super.executeQuery(this);
			
			//EntityListからListに展開
			ret = new ArrayList<String>(list.size());
			
			for(int i=0; i < list.size(); i++){
				Entity entity = list.getEntity(i);
				String managerKey = entity.getStringValue("session_id");
				ret.add(managerKey);
			}
			
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}catch(Throwable e){
			throw new QueryRunnerException(e);
		}
	}
	
	
	/*
	 * (非 Javadoc)
	 * テーブルを作成
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#createDiffDirectSearchDataTable()
	 */
	public void createDiffDirectSearchDataTable() throws QueryRunnerException
	{
		
		try{
			//カラム名取得
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
			String sqlSessionID = SQLUtil.makeColumnString("session_id");
			String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String sqlData = SQLUtil.makeColumnString("data");
	
			//SQL文作成
			this.addSQL(" CREATE TABLE ");
			this.addSQL(sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			this.addSQL("(");
			// session_id holds up to 32 characters and node_absolute up to 300, so longer session
			// IDs or management keys do not fit; data uses the IMAGE type to hold the byte array
			// written by insertDiffDirectSearchData.
			this.addSQL(sqlSessionID + " VARCHAR(32),");
			this.addSQL(sqlNodeAbsolute + " VARCHAR(300),");
			this.addSQL(sqlData + " IMAGE,");
			// The composite key makes a session and management key pair unique, which both the
			// paging query and its LinkedHashMap rely on.
			this.addSQL(" PRIMARY KEY(" + sqlSessionID + "," + sqlNodeAbsolute + ")");
			this.addSQL(") ");
			
			super.execute(this);
	
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}
		
	}
	
	/*
	 * (非 Javadoc)
	 * 指定した台帳種類で表示フラグがOFFの台帳IDを、差分データから物理削除するSQLです
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(java.lang.String)
	 */
	public int deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(String ledgerKindName)
	throws QueryRunnerException
	{
		//ステートメント
		int ret = 0;
		
		try{
			//カラム名取得
			//diff
			String sqlDiffDataTable = SQLUtil.makeColumnString("trn_diff_data_search_table");
			String sqlDiffDataLedgerID = SQLUtil.makeColumnString("ledger_id");
			//detail
			String sqlLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
			String sqlLedgerDetailLedgerID = SQLUtil.makeColumnString("ledger_id");
			String sqlLedgerDetailLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			//ledger
			String sqlLedgerTable = SQLUtil.makeColumnString("trn_ledger_table");
			String sqlLedgerLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			String sqlLedgerLedgerID = SQLUtil.makeColumnString("ledger_id");
			String sqlLedgerDispFlg = SQLUtil.makeColumnString("disp_flg");
			
			//SQL文作成
			this.addSQL(" DELETE FROM ");
			this.addSQL(sqlDiffDataTable);
			this.addSQL(" WHERE " + sqlDiffDataLedgerID + " IN  ");
			this.addSQL(" ( ");
			this.addSQL("     SELECT ");
			this.addSQL("         A." + sqlLedgerDetailLedgerID);
			this.addSQL("     FROM ");
			this.addSQL(sqlLedgerDetailTable + " A ");
			this.addSQL("     LEFT JOIN ");
			this.addSQL(sqlLedgerTable + " B ");
			this.addSQL("     ON ");
			// The LEFT JOIN pairs each detail row with the ledger row of the same kind and ID;
			// because the WHERE clause then requires B.disp_flg = 0, detail rows without a ledger
			// row have NULL there and drop out, so only matched rows remain.
			this.addSQL("         A." + sqlLedgerDetailLedgerKindName + " = " + "B." + sqlLedgerLedgerKindName + " AND ");
			this.addSQL("         A." + sqlLedgerDetailLedgerID + " = " + "B." + sqlLedgerLedgerID);
			this.addSQL("     WHERE ");
			this.addSQL("         A." + sqlLedgerDetailLedgerKindName + "=? AND ");
			// Every diff entry whose ledger_id is in the subquery's list is deleted; the diff
			// table itself is not filtered by kind in this statement.
			this.addSQL("         B." + sqlLedgerDispFlg+ "=" + "0");
			this.addSQL(" ) ");
			
			this.addParam(ledgerKindName);
			
			//SQL実行
			ret = super.execute(this);
			
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}
		
	}
	
	/*
	 * (非 Javadoc)
	 * Tempスキーマの差分データをトランケート。完全削除
	 * @see jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchDAO#deleteAllDiffDirectSearchData()
	 */
	public int deleteAllDiffDirectSearchData() throws QueryRunnerException
	{
		//ステートメント
		int ret = -1;
		
		try{
			//カラム名取得
			String sqlAssetCoordinatorTemp = SQLUtil.makeColumnString("AssetCoordinator_temp");
			String sqlDiffDirectSearchDataTable = SQLUtil.makeColumnString("diff_direct_search_data");
	
			//SQL文作成
			this.addSQL(" TRUNCATE TABLE ");
			this.addSQL(sqlAssetCoordinatorTemp + ".." + sqlDiffDirectSearchDataTable);
			
			//SQL実行
			ret = super.execute(this);
			
			return ret;
			
		}catch(QueryRunnerException e){
			throw e;
		}catch(SQLUtilException  e){
			throw new QueryRunnerException(e);
		}
		
	}

}
