/*
 * Reads, deletes and updates the rows of trn_narrow_condition_table, plus a few related ledger,
 * view and pivot tables, and turns the results into SearchConditionItemMVO objects or VOList lists
 * of them. Each method appends SQL text with addSQL and bind values with addParam, both inherited
 * from BaseDAO, then runs them with executeQuery(this) or execute(this). The "?" placeholders and
 * the addParam calls must therefore appear in the same order and number. A pair of narrowing
 * conditions is read either as two rows sorted by condition_no or as a self-join of condition 1
 * with later conditions. SQLUtilException is rewrapped as QueryRunnerException, except in the two
 * existence checks, which catch query failures themselves.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.searchcondition;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;

/**
 *
 * 絞込条件テーブルにアクセスするデータアクセスオブジェクト
 *
 */
public class SearchConditionDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionDAO {

	/**
	 * Empty body: calling it adds no SQL or parameters and has no effect on the methods below.
	 */
	public void firstExecMethod() {

	}

	/**
	 * グループＩＤ、台帳種別、台帳ＩＤから絞込情報を取得する
	 *
	 * @param strGroupID String
	 * @param strLedgerID String
	 * @param strLedgerDetailID String
	 * @param strLedgerKind String
	 * @return jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionDAO#getSearchConditionByID(String, String, String, String)
	 */
	public SearchConditionItemMVO getSearchConditionByID(String strGroupID, String strLedgerID, String strLedgerDetailID, String strLedgerKind) throws QueryRunnerException{

		// Stays null when no row matches, so callers get null rather than an empty object.
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {
			// makeColumnString can throw SQLUtilException, which the catch below rewraps so
			// callers only handle QueryRunnerException.
			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");
			final String groupID = SQLUtil.makeColumnString("group_id");
			final String ledgerID = SQLUtil.makeColumnString("ledger_id");
			final String ledgerKind = SQLUtil.makeColumnString("ledger_kind_name");
			final String strConditionNo = SQLUtil.makeColumnString("condition_no");
			final String strConditionValue = SQLUtil.makeColumnString("condition_value");
			final String strConditionValueType = SQLUtil.makeColumnString("condition_value_type");
			final String strConditionUnit = SQLUtil.makeColumnString("condition_unit");
			final String strConditionCompare = SQLUtil.makeColumnString("condition_compare");
			final String strConditionDistinction = SQLUtil.makeColumnString("condition_distinction");
			final String strConditionConnect = SQLUtil.makeColumnString("condition_connect");

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			// Every column is read back below by its plain name through getStringValue or
			// getBooleanValue, so renaming one here means renaming the lookup too.
			addSQL(groupID + ", ");
			addSQL(ledgerID + ", ");
			addSQL(ledgerKind + ", ");
			addSQL(strConditionNo + ", ");
			addSQL(strConditionValue + ", ");
			addSQL(strConditionValueType + ", ");
			addSQL(strConditionUnit + ", ");
			addSQL(strConditionCompare + ", ");
			addSQL(strConditionDistinction + ", ");
			addSQL(strConditionConnect);

			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			addSQL(strTrnNarrowConditionTable);

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");
			// Three placeholders in the order group_id, ledger_id, ledger_kind_name, which matches
			// the three addParam calls that follow.
			addSQL(groupID + " = ? ");
			addSQL("  AND ");
			addSQL(ledgerID + " = ? ");

			addSQL("  AND ");
			addSQL(ledgerKind + " = ? ");

			//-----------------------------------------------------------------------
			//ソート句の作成
			//-----------------------------------------------------------------------
			addSQL("  ORDER BY ");
			// Sorting by condition_no puts condition 1 at index 0 and the next condition at index
			// 1, which the mapping below relies on.
			addSQL(strConditionNo);

			//パラメータの付加
			addParam(strGroupID);
			addParam(strLedgerID);

			addParam(strLedgerKind);

			//SQL文を実行する。
			entityList = executeQuery(this);

			// An empty result leaves searchConditionItem null and returns it as such.
			if (!entityList.isEmpty()) {

				searchConditionItem = new SearchConditionItemMVO();

				// The first row supplies the identifying columns and all of condition 1.
				searchConditionItem.setGroupID(entityList.getEntity(0).getStringValue("group_id"));
				searchConditionItem.setLedgerID(entityList.getEntity(0).getStringValue("ledger_id"));
				searchConditionItem.setLedgerKindName(entityList.getEntity(0).getStringValue("ledger_kind_name"));

				searchConditionItem.setValue1(entityList.getEntity(0).getStringValue("condition_value"));
				searchConditionItem.setUnit1(entityList.getEntity(0).getStringValue("condition_unit"));
				searchConditionItem.setCondition1(entityList.getEntity(0).getStringValue("condition_compare"));
				// condition_distinction is read as a boolean, unlike the other condition columns,
				// which stay strings.
				searchConditionItem.setDistinction1(entityList.getEntity(0).getBooleanValue("condition_distinction"));

				// Only the first two rows are used; with condition_no 1, 2 and 3 stored, row 2
				// (condition 3) is ignored.
				if(entityList.size() > 1){
					// The connector between the two conditions is taken from the second row's
					// condition_connect, not the first.
					searchConditionItem.setBoolean(entityList.getEntity(1).getStringValue("condition_connect"));
					searchConditionItem.setValue2(entityList.getEntity(1).getStringValue("condition_value"));
					searchConditionItem.setUnit2(entityList.getEntity(1).getStringValue("condition_unit"));
					searchConditionItem.setCondition2(entityList.getEntity(1).getStringValue("condition_compare"));
					searchConditionItem.setDistinction2(entityList.getEntity(1).getBooleanValue("condition_distinction"));
				}

			}

		}
		catch (QueryRunnerException qre) {
			// Rethrown unchanged so the original query error reaches the caller.
			throw qre;
		}
		catch (SQLUtilException sue) {
			// Wraps the column-name error so this method throws only QueryRunnerException.
			throw new QueryRunnerException(sue);
		}
		finally {
			// Clearing the local reference does not affect the returned item, which holds copies
			// of the field values.
			entityList = null;
		}

		return searchConditionItem;
	}

	/**
	 * 絞込種別から絞込情報リストを取得する
	 *
	 * @param strLedgerKind
	 * @param strGroupID
	 * @return
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionDAO#getSearchCoditionList(java.lang.String, java.lang.String)
	 */
	public VOList getSearchCoditionList(String strLedgerKind, String strGroupID) throws QueryRunnerException {

		// Starts empty, so a query with no rows returns an empty list, never null.
		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {
			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

			final String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
			final String strClassification = SQLUtil.makeColumnString("classification_name");
			final String groupID = SQLUtil.makeColumnString("group_id");
			final String ledgerID = SQLUtil.makeColumnString("ledger_id");
			final String ledgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
			final String ledgerKind = SQLUtil.makeColumnString("ledger_kind_name");
			final String narrowLedgerKind = SQLUtil.makeColumnString("narrow_ledger_kind_name");
			final String strConditionNo = SQLUtil.makeColumnString("condition_no");
			final String strConditionValue = SQLUtil.makeColumnString("condition_value");
			final String strConditionValueType = SQLUtil.makeColumnString("condition_value_type");
			final String strConditionUnit = SQLUtil.makeColumnString("condition_unit");
			final String strConditionCompare = SQLUtil.makeColumnString("condition_compare");
			final String strConditionDistinction = SQLUtil.makeColumnString("condition_distinction");

			final String strConditionValue2 = SQLUtil.makeColumnString("condition_value_2");
			final String strConditionValueType2 = SQLUtil.makeColumnString("condition_value_type_2");
			final String strConditionUnit2 = SQLUtil.makeColumnString("condition_unit_2");
			final String strConditionCompare2 = SQLUtil.makeColumnString("condition_compare_2");
			final String strConditionDistinction2 = SQLUtil.makeColumnString("condition_distinction_2");
			final String strConditionConnect = SQLUtil.makeColumnString("condition_connect");

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			// T1 is the ledger detail row, T2 is condition 1 and T3 is a later condition of the
			// same ledger; T3 columns get a _2 alias so they do not clash with T2's in the result
			// entity.
			addSQL("T1."+ledgerID + ", ");
			addSQL("T1."+ledgerKind + " "+ledgerKind + ", ");
			addSQL("T1."+strClassification + ", ");
			addSQL("T1."+ledgerDetailID + ", ");
			// T2's kind is aliased narrow_ledger_kind_name, while T1's kind keeps the name
			// ledger_kind_name, so both kinds can be read from one row.
			addSQL("T2."+ledgerKind + " "+narrowLedgerKind + ", ");
			addSQL("T2."+strConditionValue + ", ");
			addSQL("T2."+strConditionValueType + ", ");
			addSQL("T2."+strConditionUnit + ", ");
			addSQL("T2."+strConditionCompare + ", ");
			addSQL("T2."+strConditionDistinction + ", ");
			addSQL("T3." + strConditionConnect + ", ");
			addSQL("T3." + strConditionValue + " "+strConditionValue2 + ", ");
			addSQL("T3." + strConditionValueType + " " + strConditionValueType2 + ", ");
			addSQL("T3." + strConditionUnit + " "+strConditionUnit2 + ", ");
			addSQL("T3." + strConditionCompare + " "+strConditionCompare2 + ", ");
			addSQL("T3." + strConditionDistinction + " " + strConditionDistinction2);


			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			// T1 and T2 are comma-joined and matched in WHERE, while T3 is a LEFT JOIN, so a
			// ledger with only condition 1 still gives a row, just with no second-condition data.
			addSQL(strTrnLedgerDetailTable + " T1, ");
			addSQL(strTrnNarrowConditionTable + " T2 ");
			addSQL("  LEFT JOIN ");
			addSQL(strTrnNarrowConditionTable + " T3 ");


			addSQL("  ON ");

			// For kinds starting with "custom" the self-join also requires the same group_id; the
			// trailing AND links it to the ledger_id test that follows.
			if(strLedgerKind.startsWith("custom")){
				addSQL("T2."+groupID + " = " + "T3."+groupID );
				addSQL("  AND ");

			}

			addSQL("T2."+ledgerID + " = " + "T3."+ledgerID );

			addSQL("  AND ");

			addSQL("T2."+ledgerKind + " = " + "T3."+ledgerKind );
			addSQL("  AND ");
			// With T2 fixed to condition_no 1 by the WHERE, this matches every later condition: a
			// ledger holding conditions 1, 2 and 3 yields two rows, one pairing 1 with 2 and one
			// pairing 1 with 3.
			addSQL("T2."+strConditionNo + " < " +"T3."+strConditionNo);

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");

			// The first placeholder is the ledger kind; the group placeholder is added only in the
			// custom branch below.
			addSQL("T2."+ledgerKind + " = ?");
			addSQL("  AND ");
			addSQL("T2."+strConditionNo + " = 1");

			//カスタム台帳の場合はグループIDでも絞り込む
			if(strLedgerKind.startsWith("custom")){

				addSQL("  AND ");
				addSQL("T2."+groupID + " = ?");
			}

			addSQL("  AND ");

			// Links each condition-1 row to its ledger detail row through ledger_id.
			addSQL("T2."+ledgerID + " = " +"T1."+ledgerID);

			//パラメータの付加
			addParam(strLedgerKind);
			// Repeats the startsWith("custom") test used for the WHERE clause so the bound values
			// match the placeholders: "customA" binds kind and group, any other kind binds only
			// the kind. strLedgerKind must not be null here, because startsWith is called on it.
			if(strLedgerKind.startsWith("custom")){
				addParam(strGroupID);
			}

			//SQL文を実行する。
			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {

				Entity entity;

				for(int i=0;i<entityList.size();i++){

					entity = entityList.getEntity(i);
					// A new item is created for each result row, so each join row becomes its own
					// list entry.
					searchConditionItem = new SearchConditionItemMVO();

					searchConditionItem.setLedgerID(entity.getStringValue("ledger_id"));
					searchConditionItem.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));

					searchConditionItem.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
					searchConditionItem.setNarrowLedgerKindName(entity.getStringValue("narrow_ledger_kind_name"));

					searchConditionItem.setClassification(entity.getStringValue("classification_name"));
					searchConditionItem.setValue1(entity.getStringValue("condition_value"));
					searchConditionItem.setValueType1(entity.getStringValue("condition_value_type"));
					searchConditionItem.setUnit1(entity.getStringValue("condition_unit"));
					searchConditionItem.setDistinction1(entity.getBooleanValue("condition_distinction"));
					searchConditionItem.setCondition1(entity.getStringValue("condition_compare"));

					// The second-condition fields come from the T3 aliases ending in _2, plus the
					// unaliased condition_connect, which is also a T3 column.
					searchConditionItem.setBoolean(entity.getStringValue("condition_connect"));
					searchConditionItem.setValue2(entity.getStringValue("condition_value_2"));
					searchConditionItem.setValueType2(entity.getStringValue("condition_value_type_2"));
					searchConditionItem.setUnit2(entity.getStringValue("condition_unit_2"));
					searchConditionItem.setDistinction2(entity.getBooleanValue("condition_distinction_2"));
					searchConditionItem.setCondition2(entity.getStringValue("condition_compare_2"));

					voList.addObject(searchConditionItem);
				}
			}
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException sue) {
			throw new QueryRunnerException(sue);
		}
		finally {
			entityList = null;
		}

		return voList;
	}

	/**
	 * アプリ名（と台帳種別）に該当する絞込が設定された台帳IDを取得する
	 *
	 * @param p_strKeyword String
	 * @param p_strLedgerKindName String
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList checkSearchCondition(String p_strKeyword, String p_strLedgerKindName) throws QueryRunnerException
	{
		// Returns an empty list when nothing matches.
		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {
			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");
			final String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
			final String strTrnClassficationTable = SQLUtil.makeColumnString("trn_classification_table");
			final String strAppName = SQLUtil.makeColumnString("app_name");
			final String strLedgerID = SQLUtil.makeColumnString("ledger_id");
			final String strLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
			final String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			// Only T2's ledger_id is selected, without DISTINCT, so a ledger appears once for each
			// of its matching condition rows.
			addSQL("T2." + strLedgerID);

			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			addSQL(strTrnLedgerDetailTable + " T1, ");
			addSQL(strTrnNarrowConditionTable + " T2, ");
			addSQL(strTrnClassficationTable + " T3 ");

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");
			// The join chain goes from detail to condition rows by ledger_id, then from detail to
			// classification by ledger_detail_id, and finally filters on the classification's
			// app_name.
			addSQL("T1." + strLedgerID + " = T2." + strLedgerID);
			addSQL("  AND ");
			addSQL("T1." + strLedgerDetailID + " = T3." + strLedgerDetailID);
			addSQL("  AND ");
			addSQL("T3." + strAppName + " = ? ");

			// An empty kind means no kind filter. A null kind is not equal to "", so it adds the
			// filter and binds null.
			if(!"".equals(p_strLedgerKindName)){
				addSQL("  AND ");
				addSQL("T2." + strLedgerKindName + " = ? ");
			}

			//パラメータの付加
			addParam(p_strKeyword);

			// Same test as the WHERE branch so the parameter count matches the placeholders.
			if(!"".equals(p_strLedgerKindName)){
				addParam(p_strLedgerKindName);
			}

			//SQL文を実行する。
			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {

				Entity entity;

				for(int i=0;i<entityList.size();i++){

					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					searchConditionItem.setLedgerID(entity.getStringValue("ledger_id"));

					voList.addObject(searchConditionItem);
				}
			}
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException sue) {
			throw new QueryRunnerException(sue);
		}
		finally {
			entityList = null;
		}

		return voList;
	}

	/**
	 * 特定台帳種別で絞込が設定されている台帳IDを返す
	 *
	 * @param p_strLedgerKindName String
	 * @return VOList
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionDAO#getSearchConditionByLedgerKind(String)
	 */
	public VOList getSearchConditionByLedgerKind(String p_strLedgerKindName) throws QueryRunnerException
	{
		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			// The table and column names are written literally, not through makeColumnString, so
			// no SQLUtilException can arise and only QueryRunnerException is caught.
			addSQL("ledger_id");

			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			addSQL("trn_narrow_condition_table");

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");
			// One placeholder, bound to the given kind below; matching rows from every group are
			// returned.
			addSQL("ledger_kind_name = ?");

			//パラメータの付加
			addParam(p_strLedgerKindName);

			//SQL文を実行する。
			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {

				Entity entity;

				for(int i=0;i<entityList.size();i++){

					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					searchConditionItem.setLedgerID(entity.getStringValue("ledger_id"));

					voList.addObject(searchConditionItem);
				}
			}
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		finally {
			entityList = null;
		}

		return voList;
	}

	/**
	 * Same as getSearchConditionByLedgerKind, but also restricted to one group, and the values are
	 * bound in the order kind then group to match the WHERE clause.
	 */
	public VOList getSearchConditionByCustomLedgerKind(String p_strLedgerKindName , String p_strGroupID) throws QueryRunnerException
	{
		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			addSQL("ledger_id");

			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			addSQL("trn_narrow_condition_table");

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");
			addSQL("ledger_kind_name = ?");
			addSQL("  AND ");
			addSQL("group_id = ?");

			//パラメータの付加
			addParam(p_strLedgerKindName);
			addParam(p_strGroupID);

			//SQL文を実行する。
			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {

				Entity entity;

				for(int i=0;i<entityList.size();i++){

					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					searchConditionItem.setLedgerID(entity.getStringValue("ledger_id"));

					voList.addObject(searchConditionItem);
				}
			}
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		finally {
			entityList = null;
		}

		return voList;
	}

	/**
	 * 管理キーから管理台帳存在チェックを行う(ビュー)
	 *
	 * @param strLedgerKind
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList checkExistOnViewByManageKey(String strLedgerKind, String strManageKey) throws QueryRunnerException {

		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try{
			// The view name is built from the current database name, the kind and a fixed suffix;
			// for example, database "db1" and kind "pc" give view_db1_pc_g0000000000. The kind is
			// part of the SQL text, not a bound value.
			String strView = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + strLedgerKind + "_" + "g0000000000";

			//---------------------------------------------------------------------------------------------------------------------
			//(SQL全体)　select 〇〇,・・・　from view_~~_g0000000000　where 管理キー = strManageKey
			//---------------------------------------------------------------------------------------------------------------------

			addSQL("SELECT ");
			// The same StaticFinal constant serves as the selected column and as the lookup key
			// when reading each entity below.
			addSQL(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY);

			addSQL("  FROM ");
			addSQL(strView);

			addSQL("  WHERE ");
			addSQL(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY + " = ?");

			addParam(strManageKey);

			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity;

				for(int i = 0; i < entityList.size(); i++){
					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					// The management key is stored in the ledgerID field, so callers read it
					// through getLedgerID.
					searchConditionItem.setLedgerID(entity.getStringValue(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY));
					voList.addObject(searchConditionItem);
				}
			}
		}catch (QueryRunnerException qre) {
			// A query failure is not rethrown. The list instead receives searchConditionItem,
			// which is still null if executeQuery failed, so callers see a one-element list
			// holding null instead of an exception.
			voList.addObject(searchConditionItem);
		}finally {
			entityList = null;
		}
		return voList;
	}
	
	/**
	 * 管理キーと絞込条件から管理台帳存在チェックを行う(ピボット)
	 */
	public VOList checkExistOnPivotByManageKey(String strLedgerKind, String strManageKey, String narrowWhere) throws QueryRunnerException {

		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try{
			// The table is qualified as database..pivot_kind; for example, "db1" and "pc" give
			// db1..pivot_pc.
			String strTable = StaticObject.dbControl.getCurrentDBName() + "..pivot_" + strLedgerKind;

			//---------------------------------------------------------------------------------------------------------------------
			//(SQL全体)　select distinct(node_absolute)　from pivot_~~　[絞込条件] node_absolute = strManageKey
			//---------------------------------------------------------------------------------------------------------------------

			addSQL("SELECT ");
			// DISTINCT returns each matching node_absolute at most once, however many pivot rows
			// share it.
			addSQL("distinct(node_absolute)");

			addSQL(" FROM ");
			addSQL(strTable);
			
			// narrowWhere is raw SQL text. When it is empty, WHERE is added here; otherwise it
			// must already begin with its own WHERE clause, and AND is appended. For example, "
			// WHERE a = 1" becomes "... WHERE a = 1 AND node_absolute = ?". A null narrowWhere
			// throws NullPointerException at length().
			if (narrowWhere.length() == 0) {
				addSQL(" WHERE ");
			} else {
				addSQL(narrowWhere);
				addSQL(" AND ");
			}
			addSQL("node_absolute = ?");
			addParam(strManageKey);

			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity;

				for(int i = 0; i < entityList.size(); i++){
					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					searchConditionItem.setLedgerID(entity.getStringValue("node_absolute"));
					voList.addObject(searchConditionItem);
				}
			}
		}catch (QueryRunnerException qre) {
			// As in the view check, a failed query adds a null entry instead of throwing.
			voList.addObject(searchConditionItem);
		}finally {
			entityList = null;
		}
		return voList;
	}


	/**
	 * グループID、台帳ID、台帳種別を条件に絞込情報を削除する。<br>
	 *
	 * @param p_searchConditionMVO
	 * @throws QueryRunnerException
	 */
	public int deleteConditionNarrow(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException
	{
		// Holds whatever execute(this) returns; it stays 0 only if execute returns 0.
		int ret = 0;

		try {

			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

			final String strGroupID = SQLUtil.makeColumnString("group_id");
			final String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			final String strLedgerID = SQLUtil.makeColumnString("ledger_id");

			addSQL(" DELETE FROM ");
			addSQL(strTrnNarrowConditionTable+ " ");
			addSQL(" WHERE ");
			// The ledger_id test is always present and is bound first, by the first addParam
			// below.
			addSQL(strLedgerID+"=?");

			//台帳種別が指定されている場合はグループIDと台帳種別でも絞り込む
			if(!"".equals(p_searchConditionMVO.getLedgerKindName())){
				// When a kind is given, the delete is limited to that group and kind. With an
				// empty kind, every condition row of the ledger is deleted, across all groups and
				// kinds.
				addSQL(" AND ");
				addSQL(strGroupID+"=?");
				addSQL(" AND ");
				addSQL(strLedgerKindName+"=?");
			}

			// Bound values follow the placeholder order: ledger, then group, then kind.
			addParam(p_searchConditionMVO.getLedgerID());

			// Same emptiness test as above so the bound values stay in step with the placeholders.
			if(!"".equals(p_searchConditionMVO.getLedgerKindName())){
				addParam(p_searchConditionMVO.getGroupID());
				addParam(p_searchConditionMVO.getLedgerKindName());
			}
			ret = execute(this);
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}
	/**
	 * Like deleteConditionNarrow but with no group filter: given a kind, it removes that ledger's
	 * rows of that kind in every group; given an empty kind, it removes all of the ledger's rows.
	 */
	public int deleteConditionNarrowAllGroup(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException
	{
		int ret = 0;

		try {

			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

			final String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			final String strLedgerID = SQLUtil.makeColumnString("ledger_id");

			addSQL(" DELETE FROM ");
			addSQL(strTrnNarrowConditionTable+ " ");
			addSQL(" WHERE ");
			addSQL(strLedgerID+"=?");

			//台帳種別が指定されている場合は台帳種別でも絞り込む
			if(!"".equals(p_searchConditionMVO.getLedgerKindName())){
				// Only the kind is added here, so the parameters are ledger_id and then,
				// optionally, the kind.
				addSQL(" AND ");
				addSQL(strLedgerKindName+"=?");
			}

			addParam(p_searchConditionMVO.getLedgerID());

			if(!"".equals(p_searchConditionMVO.getLedgerKindName())){
				addParam(p_searchConditionMVO.getLedgerKindName());
			}
			ret = execute(this);
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * Deletes every condition row for one group and kind, regardless of ledger_id. Both values are
	 * always bound, with no emptiness check.
	 */
	public int deleteAllConditionNarrowOfLedger(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException
	{
		int ret = 0;

		try {

			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

			final String strGroupID = SQLUtil.makeColumnString("group_id");
			final String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

			addSQL(" DELETE FROM ");
			addSQL(strTrnNarrowConditionTable+ " ");
			addSQL(" WHERE ");
			// The placeholder order is group then kind, matching the two addParam calls.
			addSQL(strGroupID + "=?");

			addSQL(" AND ");
			addSQL(strLedgerKindName + "=?");

			addParam(p_searchConditionMVO.getGroupID());
			addParam(p_searchConditionMVO.getLedgerKindName());

			ret = execute(this);
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}


	/**
	 * 絞込値を変更する
	 *
	 * @param p_searchConditionMVO
	 * @return
	 * @throws QueryRunnerException
	 * @see jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionDAO#updateConditionNarrow(jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO)
	 */
	public int updateConditionNarrow(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException
	{
		int ret = 0;

		try {

			final String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

			final String strGroupID = SQLUtil.makeColumnString("group_id");
			final String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			final String strLedgerID = SQLUtil.makeColumnString("ledger_id");

			addSQL(" UPDATE ");
			addSQL(strTrnNarrowConditionTable+ " ");

			addSQL(" SET ");
			// Only condition_value changes, and the WHERE has no condition_no, so every condition
			// row of the ledger gets value1; for example, conditions 1 and 2 both end up with the
			// same value.
			addSQL("condition_value" + " =  ? ");

			addSQL(" WHERE ");
			addSQL(strLedgerKindName+"=?");
			addSQL(" AND ");
			addSQL(strGroupID+"=?");
			addSQL(" AND ");
			addSQL(strLedgerID+"=?");

			// The SET value is bound first, then kind, group and ledger in the order of the WHERE
			// tests, which differs from the order used by the delete methods.
			addParam(p_searchConditionMVO.getValue1());
			addParam(p_searchConditionMVO.getLedgerKindName());
			addParam(p_searchConditionMVO.getGroupID());
			addParam(p_searchConditionMVO.getLedgerID());

			ret = execute(this);
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * ネットワーク機器の絞込情報リストを取得する
	 *
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getSearchCoditionListNetworkDevice() throws QueryRunnerException {

		// Returns an empty list when there are no network-device conditions.
		VOList voList = new VOList(0);
		SearchConditionItemMVO searchConditionItem = null;
		EntityList entityList = null;

		try {

			//-----------------------------------------------------------------------
			//選択句の作成
			//-----------------------------------------------------------------------
			addSQL("SELECT ");
			// T1 is the device item table, which supplies item_id and disp_name. T2 and T3 are the
			// same narrow-item table, read as condition 1 and a later condition, following the
			// same pattern as getSearchCoditionList.
			addSQL("T1."+SQLUtil.makeColumnString("item_id") + ", ");
			addSQL("T1."+SQLUtil.makeColumnString("disp_name") + ", ");
			addSQL("T2."+SQLUtil.makeColumnString("condition_value") + ", ");
			addSQL("T2."+SQLUtil.makeColumnString("condition_unit") + ", ");
			addSQL("T2."+SQLUtil.makeColumnString("condition_compare") + ", ");
			addSQL("T2."+SQLUtil.makeColumnString("condition_distinction") + ", ");
			addSQL("T3." + SQLUtil.makeColumnString("condition_connect") + ", ");
			addSQL("T3." + SQLUtil.makeColumnString("condition_value") + " "+SQLUtil.makeColumnString("condition_value_2") + ", ");
			addSQL("T3." + SQLUtil.makeColumnString("condition_unit") + " "+SQLUtil.makeColumnString("condition_unit_2") + ", ");
			addSQL("T3." + SQLUtil.makeColumnString("condition_compare") + " "+SQLUtil.makeColumnString("condition_compare_2") + ", ");
			addSQL("T3." + SQLUtil.makeColumnString("condition_distinction") + " " + SQLUtil.makeColumnString("condition_distinction_2"));


			//-----------------------------------------------------------------------
			//表空句の作成
			//-----------------------------------------------------------------------
			addSQL("  FROM ");
			addSQL(SQLUtil.makeColumnString("trn_network_device_item_table")+ " T1, ");
			addSQL(SQLUtil.makeColumnString("trn_network_device_narrow_item") + " T2 ");
			addSQL("  LEFT JOIN ");
			addSQL(SQLUtil.makeColumnString("trn_network_device_narrow_item") + " T3 ");


			addSQL("  ON ");

			// The self-join matches only on item_id and condition_no; there is no group or kind
			// filter, and therefore no bound parameters.
			addSQL("T2."+SQLUtil.makeColumnString("item_id") + " = " + "T3."+SQLUtil.makeColumnString("item_id") );

			addSQL("  AND ");

			addSQL("T2."+SQLUtil.makeColumnString("condition_no") + " < " +"T3."+SQLUtil.makeColumnString("condition_no"));

			//-----------------------------------------------------------------------
			//条件絞込句の作成
			//-----------------------------------------------------------------------
			addSQL("  WHERE ");

			// Fixing T2 to condition 1 means an item with conditions 1, 2 and 3 yields two rows,
			// and an item with only condition 1 yields one row without second-condition data.
			addSQL("T2."+SQLUtil.makeColumnString("condition_no") + " = 1");

			addSQL("  AND ");
			addSQL("T2."+SQLUtil.makeColumnString("item_id") + " = " +"T1."+SQLUtil.makeColumnString("item_id"));



			//SQL文を実行する。
			entityList = executeQuery(this);

			if (!entityList.isEmpty()) {

				Entity entity;

				for(int i=0;i<entityList.size();i++){

					entity = entityList.getEntity(i);
					searchConditionItem = new SearchConditionItemMVO();

					// item_id is stored in the ledgerID field and disp_name in classification.
					// Value types and ledger kinds are not read for devices.
					searchConditionItem.setLedgerID(entity.getStringValue("item_id"));
					searchConditionItem.setClassification(entity.getStringValue("disp_name"));

					searchConditionItem.setValue1(entity.getStringValue("condition_value"));
					searchConditionItem.setUnit1(entity.getStringValue("condition_unit"));
					searchConditionItem.setDistinction1(entity.getBooleanValue("condition_distinction"));
					searchConditionItem.setCondition1(entity.getStringValue("condition_compare"));

					searchConditionItem.setBoolean(entity.getStringValue("condition_connect"));
					searchConditionItem.setValue2(entity.getStringValue("condition_value_2"));
					searchConditionItem.setUnit2(entity.getStringValue("condition_unit_2"));
					searchConditionItem.setDistinction2(entity.getBooleanValue("condition_distinction_2"));
					searchConditionItem.setCondition2(entity.getStringValue("condition_compare_2"));

					voList.addObject(searchConditionItem);
				}
			}
		}
		catch (QueryRunnerException qre) {
			throw qre;
		}
		catch (SQLUtilException sue) {
			throw new QueryRunnerException(sue);
		}
		finally {
			entityList = null;
		}

		return voList;
	}

}
