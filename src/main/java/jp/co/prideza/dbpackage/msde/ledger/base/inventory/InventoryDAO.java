/*
 * Reads and updates inventory ledger data on a SQL Server database for the ledger screens: paged
 * row lists, key lists, per-value summary counts, single-row lookups, a security statistics
 * procedure call, and inserts and updates of network device rows. Most methods follow one pattern:
 * they append SQL text with addSQL, bind values with addParam in the same order as the ?
 * placeholders, run the statement with executeQuery or execute from BaseDAO by passing this DAO,
 * and copy each returned Entity into a SimpleVO, ResultSummaryValueMVO, map or string list. The
 * list queries mostly page in SQL. They take TOP (offset + limit) rows and exclude the keys of the
 * first offset rows. Several queries read shared static settings from StaticObject, such as the
 * ledger kind of the last-update pivot table, the current database name, the XP mode entry column
 * and the patch display values. Where identifier quoting through SQLUtil can fail, its
 * SQLUtilException is rethrown wrapped in QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.inventory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.queryrunner.ParamMVO;
import jp.co.prideza.db.queryrunner.ProcedureRunner;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.ResultSummaryValueMVO;
import jp.co.prideza.manager.ledger.base.inventory.InvReferenceDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.ListDAOParameterMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;

/**
 * [概 要]資産棚卸Viewデータ操作クラス(共通DAO処理ロジック)<br>
 */
public class InventoryDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.inventory.InventoryDAO {
	/**
	 * Overrides the base-class hook with an empty body, so this DAO performs no initial processing
	 * of its own.
	 */
	@Override
	public void firstExecMethod() {
		// 初期処理
	}
	/**
	 * [機 能]ＤＢビューのレコードの件数を取得する
	 * [引 数]p_strViewTableName DBView名 p_strExtrect 抽出条件
	 * [戻り値]ＤＢビューのレコードの件数
	 * @throws QueryRunnerException 
	 */
	public int getCount(String p_strViewTableName, String p_strExtrect) throws QueryRunnerException {

		// -1 is returned when the query yields no row, so callers can tell that case apart from a
		// real count of 0.
		int count = -1;

		try {
			try {
				addSQL("SELECT count(*) cnt FROM ");
				// Only the view name is quoted through makeColumnString. p_strExtrect is appended
				// verbatim after a space, so it must already be a complete clause such as a WHERE
				// condition, or an empty string.
				addSQL( SQLUtil.makeColumnString(p_strViewTableName) + " " + p_strExtrect );
				EntityList entityList = executeQuery(this);
				if (!entityList.isEmpty()) {
					Entity entity = entityList.getEntity(0);
					// The first column of the first row holds count(*); for example, a view with
					// 42 rows matching the condition returns 42.
					count = entity.getIntValue(0);
				}

			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				// Identifier quoting failures are surfaced as QueryRunnerException, so callers
				// handle a single exception type.
				throw new QueryRunnerException(e);
			}

			return count;

		} finally {
		}
	}

	/**
	 * [機 能]台帳の集計情報を取得する
	 * [引 数]order フィールド順 or COUNT方式 p_strViewTableName PivotView名 p_strField ページ用フィールド p_strExtrect 抽出条件
	 * [戻り値]台帳の集計情報
	 * @throws QueryRunnerException 
	 */
	public VOList getSummay(String order, String p_strViewTableName,
			String p_strField, String p_strExtrect) throws QueryRunnerException {

		// An empty VOList is returned as is when the grouped query finds no rows.
		VOList listResultSummaryValueMVO = new VOList(0);

		try {
			try {
				// The field name is quoted once and reused as the inner column, the output alias,
				// and the GROUP BY and ORDER BY key.
				String strFieldForSQL = SQLUtil.makeColumnString(p_strField);
				// order is either the literal COUNT, which sorts by frequency, or a direction
				// suffix that the other branch appends after the field name.
				if("COUNT".equals(order)){
					addSQL("SELECT ");
					// ISNULL maps NULL to '', so NULL and empty values fall into one group. The
					// alias keeps the field name so the value can be read back later under
					// p_strField.
					addSQL( "   ISNULL(" + strFieldForSQL + ",'') AS "+strFieldForSQL+"," );
					addSQL( "  COUNT( ISNULL(" + strFieldForSQL + ",'') ) CNT " );
					addSQL("FROM ");
					addSQL("  (SELECT ");
					addSQL( "     ISNULL(" + strFieldForSQL + ",'') "+strFieldForSQL);
					addSQL("   FROM ");
					addSQL( p_strViewTableName+" ");
					addSQL( p_strExtrect );
					addSQL("  ) A ");
					addSQL("GROUP BY ");
					addSQL( strFieldForSQL+" " );
					addSQL("ORDER BY ");
					// 画面表示として左側の数が多い順
					addSQL("  CNT DESC,");
					// Ties in CNT are broken by the value itself, so values with equal counts come
					// out in alphabetical order.
					addSQL(strFieldForSQL);
				}else{
					addSQL("SELECT ");
					addSQL( "   ISNULL(" + strFieldForSQL + ",'') AS "+strFieldForSQL+"," );
					addSQL( "  COUNT( ISNULL(" + strFieldForSQL + ",'') ) CNT " );
					addSQL(" FROM ");
					addSQL("  (SELECT ");
					addSQL( "     ISNULL(" + strFieldForSQL + ",'') "+strFieldForSQL);
					addSQL("   FROM ");
					addSQL( p_strViewTableName+" ");
					addSQL( p_strExtrect );
					addSQL("  ) A ");
					addSQL(" GROUP BY ");
					addSQL( strFieldForSQL );
					addSQL(" ORDER BY ");
					// Example: order DESC yields ORDER BY <field> DESC, which lists the distinct
					// values in descending order with their counts.
					addSQL( strFieldForSQL+" "+order );
				}

				// 集計結果データを検索
				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					// The list is re-created with the row count as its capacity only when rows
					// exist.
					listResultSummaryValueMVO = new VOList(entityList.size());
					for (int i = 0 ; i < entityList.size() ; i++) {
						Entity entity = entityList.getEntity(i);

						ResultSummaryValueMVO resultSummaryValueMVO = new ResultSummaryValueMVO();
						resultSummaryValueMVO.setFieldName(entity.getStringValue(p_strField));
						// CNT is read as a string, so each count is passed on as text.
						resultSummaryValueMVO.setFieldCount(entity.getStringValue("CNT"));
						listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
			return listResultSummaryValueMVO;
		} finally {
			// The return value has already been evaluated when this runs, so clearing the local
			// does not change what the caller receives.
			listResultSummaryValueMVO = null;
		}
	}

	/**
	 * [機 能]その他ソフトの台帳の集計情報を取得する
	 * [引 数]order フィールド順 or COUNT方式 p_strViewTableName PivotView名 p_strField ページ用フィールド p_strExtrect 抽出条件
	 * [戻り値]台帳の集計情報
	 * @throws QueryRunnerException 
	 */
	public VOList getOtherSoftSummay(String order, String p_strViewTableName,
			String p_strField, String p_strExtrect, boolean isReplaceFlg) throws QueryRunnerException {

		VOList listResultSummaryValueMVO = new VOList(0);
		// PivotViewが持つGroupIDを取得
		String strGroupID = p_strViewTableName.substring(p_strViewTableName.length() - 11);

		try {
			try {
				String strFieldForSQL = SQLUtil.makeColumnString(p_strField);
				boolean replaceFlg = isReplaceFlg;

				addSQL("SELECT ");
				addSQL( "   ISNULL(" + strFieldForSQL + ",'') AS "+strFieldForSQL+"," );
				addSQL( "  COUNT( ISNULL(" + strFieldForSQL + ",'') ) CNT " );
				addSQL(" FROM ");
				addSQL("  (SELECT ");
				addSQL( "     ISNULL(" + strFieldForSQL + ",'') "+strFieldForSQL);
				addSQL("   FROM ");
				addSQL( p_strViewTableName + " ");
				addSQL( p_strExtrect );
				addSQL("  ) A ");
				// ライセンス台帳に登録済みのソフトを除外する
				addSQL(" WHERE NOT EXISTS ( ");
				addSQL(" SELECT * FROM ");
				addSQL("trn_license_ledger_table");
				addSQL(" B WHERE ");
				addSQL(" B.group_id");
				addSQL(" = ");
				// The group ID is written between quotes in the SQL instead of being bound, so
				// this statement has no addParam values.
				addSQL("'" + strGroupID + "'");
				addSQL(" AND ");
				// A license ledger entry matches a summarized value when APLREG_ followed by its
				// classification name equals that value, so only values that carry the APLREG_
				// prefix can be excluded here.
				addSQL("'APLREG_' + B.classification_name");
				addSQL(" = ");
				addSQL(" A." + strFieldForSQL);
				addSQL(" AND ");
				addSQL(" B.replace_flg");
				addSQL(" = ");
				// Concatenating the boolean produces the text true or false, which is compared
				// with B.replace_flg. Ledger entries whose flag differs from isReplaceFlg exclude
				// nothing.
				addSQL("'" + replaceFlg +"'");
				addSQL(" ) ");
				// 差替対象のソフトを除外する
				addSQL(" AND NOT EXISTS ( ");
				addSQL(" SELECT * FROM ");
				addSQL("trn_license_soft_replace");
				addSQL(" C WHERE ");
				addSQL( " C.group_id");
				addSQL( " = ");
				addSQL( "'" + strGroupID + "'" );
				addSQL( " AND ");
				// The same APLREG_ prefix rule applies to the replacement table, but with no
				// replace_flg condition, so any replacement entry for the group removes the value.
				addSQL( "'APLREG_' + C.classification_name");
				addSQL( " = ");
				addSQL(" A." + strFieldForSQL);
				addSQL(" ) ");
				addSQL(" GROUP BY ");
				addSQL( strFieldForSQL );
				addSQL(" ORDER BY ");
				// Unlike getSummay, the SELECT and both exclusion clauses are built once, and only
				// the ORDER BY differs between the COUNT mode and the direction mode.
				if ("COUNT".equals(order)) {
					// 画面表示として左側の数が多い順
					addSQL("  CNT DESC,");
					addSQL(strFieldForSQL);
				} else {
					addSQL( strFieldForSQL+" "+order );
				}

				// 集計結果データを検索
				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					listResultSummaryValueMVO = new VOList(entityList.size());
					for (int i = 0 ; i < entityList.size() ; i++) {
						Entity entity = entityList.getEntity(i);

						ResultSummaryValueMVO resultSummaryValueMVO = new ResultSummaryValueMVO();
						resultSummaryValueMVO.setFieldName(entity.getStringValue(p_strField));
						resultSummaryValueMVO.setFieldCount(entity.getStringValue("CNT"));
						listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
			return listResultSummaryValueMVO;
		} finally {
			listResultSummaryValueMVO = null;
		}
	}

	/**
	 * [機 能]指定したアプリケーションが含まれている棚卸データをDBVIEWから取得して件数を返す。
	 * [引 数]p_appName アプリ名 p_ledgerKindName 台帳Key名 groupId グループID
	 * [戻り値]該当する棚卸データの件数
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftAppName(String p_appName, String p_ledgerKindName, String groupId) throws QueryRunnerException {
		int ret = 0;
		// The view name is built from the ledger kind and the group ID; kind X and group G read
		// view_AssetCoordinator_current_X_G.
		String viewName = "view_AssetCoordinator_current_" + p_ledgerKindName + "_" + groupId;

		addSQL(" SELECT * FROM ");
		addSQL(viewName);
		addSQL(" WHERE ");
		addSQL(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME + " = ? ");
		// The bound value adds the APLREG_ prefix; passing Foo matches rows whose app-name column
		// is APLREG_Foo.
		addParam("APLREG_" + p_appName);

		try {
			EntityList entityList = executeQuery(this);
			// The result is the number of matching rows fetched rather than a COUNT query, so
			// every matching row is transferred. With no match, ret stays 0.
			if (!entityList.isEmpty() && entityList.size() > 0) {
				ret = entityList.size();
			}

		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}

		return ret;
	}

	/**
	 * [機 能]台帳の資産情報をＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strMainSort 主キーカラムソート順 lastUpdateField 最終更新日の項目
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getFieldInfo(ListDAOParameterMVO p_parameterMVO,
			String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strDBName = p_parameterMVO.getDbName(); 					// DB名
		String strGroupID = p_parameterMVO.getGroupID(); 				// グループID
		String strExtrect = p_parameterMVO.getExtrect(); 				// 抽出条件
		int limit = p_parameterMVO.getLimit(); 							// 取得件数
		int offSet = p_parameterMVO.getOffSet(); 						// OffSet
		String strSort = p_parameterMVO.getSort(); 						// ソート順
		String strViewName = p_parameterMVO.getViewTableName(); 		// DBView名
		// 主キーが需要なとき別の処理を動く
		String strGroupSortMain = "";
		String strGroupSort = "";
		// セキュリティレポートのみ有効
		if (strViewName.contains("trn_security_report")) {
			// For the security report, the outer key becomes MAIN.<key> + '' +
			// ISNULL(MAIN.<group>, ''), and the inner subquery uses the same expression without
			// MAIN. Both sides of NOT IN therefore compare the same concatenated text.
			strGroupSortMain = " + '' + ISNULL( " + "MAIN." + StaticFinal.SECURITY_REPORT_MANAGEMENT_GROUP + " , '' )";
			strGroupSort = " + '' + ISNULL( " + StaticFinal.SECURITY_REPORT_MANAGEMENT_GROUP + " , '' )";
			// The group column is appended to the sort only if it is not already there, so both
			// TOP subqueries order by it as well as by the given sort.
			if (!strSort.contains(StaticFinal.SECURITY_REPORT_MANAGEMENT_GROUP)) {
				strSort += ("," + StaticFinal.SECURITY_REPORT_MANAGEMENT_GROUP);
			}
		}

		try {
			try {

				/* 主キーSQLの取得とアラート対応するSQL部分の取得（PvotView） **********************************************/
				String sqlAccount_pc = SQLUtil.makeColumnString("e0000000531");
				String sqlAlertColumn = SQLUtil.makeColumnString(StaticFinal.VIEW_ALERT_COLUMN_NAME);
				// ＳＱＬ文を組み立てる
				addSQL(" SELECT ");
				addSQL("    AL.*,");
				// The alert column is 1 when a joined PC user row has a non-NULL value in that
				// column. When no PC user row matched, the column is NULL, both tests are false or
				// unknown, and the result is -1.
				addSQL("    (CASE WHEN PC." + sqlAccount_pc+" IS NOT NULL OR PC." + sqlAccount_pc+" !='' THEN 1 ELSE -1 END) "+ sqlAlertColumn);
				addSQL(" FROM (");
				addSQL("    SELECT MAIN.*,");
				addSQL("        (CASE WHEN ");
				// interval is 1 while the last inventory update plus alert_interval_num days is
				// still in the future. Example: an update 3 days ago with an interval of 7 gives a
				// date 4 days ahead, DATEDIFF is 4 > 0, so 1. A NULL update date falls through to
				// -1.
				addSQL("            DATEDIFF(day, getdate(), ");
				addSQL("            DATEADD(day, ALERT.alert_interval_num, PVT.updateinv)");
				addSQL("        ) > 0 ");
				addSQL("        THEN 1 ELSE -1 END");
				addSQL("    ) interval ");
				addSQL("    FROM ");
				// Paging example: offSet 20 and limit 10 take the first 30 rows in strSort order,
				// then drop the 20 whose keys appear in the first 20, which leaves rows 21 to 30.
				// With offSet 0 the excluding subquery is TOP 0 and removes nothing.
				addSQL("    (SELECT TOP " + (offSet + limit) + " * ");
				addSQL("     FROM " + strViewName + strExtrect + strSort + ") MAIN, ");
				addSQL("    (SELECT ");
				addSQL("node_absolute node, ");
				addSQL( lastUpdateField + " updateinv ");
				addSQL("     FROM ");
				// The pivot table name uses the ledger kind from the shared
				// StaticObject.lastUpdateInfo, not from the parameter object, so that shared value
				// decides which pivot table supplies the update date.
				addSQL(strDBName + "..pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName() + " " );
				addSQL("    ) PVT, ");
				addSQL("   trn_alert_interval ALERT ");
				addSQL("    WHERE ");
				addSQL("    MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME    + strGroupSortMain + " NOT IN ");
				addSQL("    (SELECT TOP " + offSet + " " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME    + strGroupSort);
				addSQL("     FROM " + strViewName + strExtrect + strSort + ") ");
				addSQL("    AND ");
				addSQL("    MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME    + "=");
				addSQL("    PVT.node ");
				addSQL("    AND ");
				// The alert interval row is selected by group ID, which is the only bound
				// parameter of this statement.
				addSQL("    ALERT.group_id=? ");
				addSQL(" ) AL ");
				// アラート対応するSQL文を結合
				addSQL(" LEFT JOIN trn_pc_user_detail PC ");
				addSQL(" ON AL." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " = PC." + "node_absolute" + " AND ");
				// A PC user row is joined only when its account value also appears in
				// trn_loginuser_table; otherwise the alert column stays -1.
				addSQL("    PC." + sqlAccount_pc + " IN (SELECT " + "account" + " FROM " + "trn_loginuser_table" + ") ");
				// ソートを追加
				addSQL( p_strMainSort );

				// GroupIDをセット
				addParam(strGroupID);

				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					listListSimpleVO = new VOList(entityList.size());
					for (int i = 0 ; i < entityList.size() ; i++) {
						Entity entity = entityList.getEntity(i);
						// Each row becomes a HashMap from column name to string value, so column
						// order is not kept.
						HashMap<String, String> seqOneLine = new HashMap<String, String>(entity.size());
						for (int j = 0 ; j < entity.size() ; j++) {
							seqOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
						}
						SimpleVO simpleVO = new SimpleVO();
						simpleVO.setMap(seqOneLine);
						listListSimpleVO.addObject(simpleVO);
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
			return listListSimpleVO;
		} finally {
			listListSimpleVO = null;
		}
	}

	/**
	 * [機 能]台帳の資産情報をＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 lastUpdateField 最終更新日の項目 headerLists ヘッダー情報を格納しているVOList
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getOtherFieldInfo(ListDAOParameterMVO p_parameterMVO, String lastUpdateField, VOList headerLists) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);
		List<String> headerList;
		EntityList entityList = null;

		// パラメータより必要なデータを取り出す
		String strDBName = p_parameterMVO.getDbName();                  // DB名
		String strGroupID = p_parameterMVO.getGroupID();                // グループID
		String strExtrect = p_parameterMVO.getExtrect();                // 抽出条件
		int limit = p_parameterMVO.getLimit();                          // 取得件数
		int offSet = p_parameterMVO.getOffSet();                        // OffSet
		String strSort = p_parameterMVO.getSort();                      // ソート順
		String strViewName = p_parameterMVO.getViewTableName();         // DBView名

		// ヘッダー部分のリスト分解
		SimpleVO headerVO = (SimpleVO) headerLists.getObject(0);
		headerList = headerVO.getList();

		try {
			try {
				// その他ソフト情報取得クエリ発行
				if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
					/* インデックス検索SQL取得 **********************************************（メイン情報）*/
					// 取得件数の上限を抑える
					int topCount = offSet + limit;
					// The page end is capped at 100000 rows by moving the offset back. Example:
					// offSet 99995 and limit 10 give topCount 100005, which becomes offSet 99990
					// and topCount 100000, so the last reachable page is returned instead.
					if(topCount >= 100000){
						offSet = 100000 - limit;
						topCount = offSet + limit;
					}

					// ＳＱＬ文を組み立てる
					addSQL(" SELECT TOP " + Integer.toString(topCount) + " MAIN.idx ");
					addSQL(" FROM ");
					addSQL(strViewName + " MAIN ,");
					addSQL(" (SELECT node_absolute node, ");
					addSQL(" " + lastUpdateField + " updateinv ");
					addSQL(" FROM ");
					addSQL(strDBName + "..pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName() + " ");
					addSQL(" ) PVT, ");
					addSQL(" trn_alert_interval ALERT ");
					// When strExtrect is present, it is expected to start with WHERE, so the join
					// conditions follow it with AND. An empty condition needs its own WHERE.
					if (strExtrect.isEmpty()) {
						addSQL(" WHERE ");
					} else {
						addSQL(strExtrect + " AND ");
					}
					addSQL(" MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " =  PVT.node AND ");
					addSQL(" ALERT.group_id= ? ");
					addSQL(strSort);

					// GroupIDをセット
					if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
						addParam( strGroupID );
					}

					// ＩＤのみを取得
					EntityList entityList_tmp_o = executeQuery(this);

					// offSet and endPos index into the rows of the first query. endPos is clamped
					// to the row count, so a last page shorter than limit is taken as it is.
					if (entityList_tmp_o != null &&  !entityList_tmp_o.isEmpty()) {
						int recCount = entityList_tmp_o.size();
						int endPos = offSet + limit;
						if (recCount < endPos){
							endPos = recCount;
						}

						String inValue = "";

						// 取得したセットを１個ずつ取り出し、inValueにつなぐ
						Entity entityStart_tmp0 = entityList_tmp_o.getEntity(offSet);
						String valueTmp = entityStart_tmp0.getStringValue(0);
						// シングルクォートをエスケープ
						valueTmp = valueTmp.replace("'", "''");
						inValue += valueTmp;

						for(int i = offSet + 1; i < endPos; i++) {
							Entity entityStart_tmp = entityList_tmp_o.getEntity(i);
							String valueTmp0 = entityStart_tmp.getStringValue(0);
							// シングルクォートをエスケープ
							valueTmp0 = valueTmp0.replace("'", "''");
							inValue += "," + valueTmp0;
						}

						/* インデックス検索SQL取得 *********************************************（メイン情報）*/
						// ＳＱＬ文を組み立てる
						addSQL(" SELECT ");
						// ヘッダーに書かれたDBViewの列名を記述
						addSQL(StaticFinal.MANAGEMENT_KEY_VIEW_NAME + ", ");
						addSQL(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME + ", ");
						addSQL(" (CASE WHEN ");
						addSQL(" DATEDIFF( day,  getdate(),");
						addSQL(" DATEADD(day, ALERT.alert_interval_num, PVT.updateinv) ) > 0 ");
						addSQL(" THEN 1 ELSE -1 END ) interval ");
						// Header columns from index 1 onward are appended after the fixed key,
						// app-name and interval columns; index 0 is not selected.
						for(int i=1;i<headerList.size();i++){
							addSQL("," + headerList.get(i));
						}
						addSQL(" FROM ");
						addSQL(strViewName + " MAIN ,");
						addSQL(" (SELECT node_absolute node, ");
						addSQL(" " + lastUpdateField + " updateinv ");
						addSQL(" FROM ");
						addSQL(strDBName + "..pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName() + " ");
						addSQL(" ) PVT, ");
						addSQL(" trn_alert_interval ALERT ");
						// The second query limits rows to the collected idx values and keeps the
						// same extraction condition and the same joins to the pivot and alert
						// tables.
						if (strExtrect.isEmpty()) {
							addSQL(" WHERE ");
							addSQL(" ( MAIN.idx IN ( " + inValue + " ) ) ");
							addSQL(" AND ");
						} else {
							addSQL(strExtrect + " AND ");
							addSQL(" ( MAIN.idx IN ( " + inValue + " ) ) ");
							addSQL(" AND ");
						}
						addSQL(" MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " =  PVT.node AND ");
						addSQL(" ALERT.group_id= ? ");
						addSQL(strSort);

						// GroupIDをセット
						if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
							addParam( strGroupID );
						}

						/* 結果をリストに格納 **************************************************（メイン情報）*/
						entityList = executeQuery(this);
					}
				}else{
					/* インデックス検索SQL取得 **********************************************（メイン情報）*/
					// 取得件数の上限を抑える
					int topCount = offSet + limit;

					// This path caps the page end at 70000 rows in the same way; for example,
					// offSet 69995 and limit 10 become offSet 69990 and topCount 70000.
					if (topCount >= 70000) {
						offSet = 70000 - limit;
						topCount = offSet + limit;
					}
					// ＳＱＬ文を組み立てる
					addSQL(" SELECT TOP " + Integer.toString(topCount) + " ");
					addSQL(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME);
					addSQL(" FROM ");
					// strExtrect and strSort are appended directly after the view name, so they
					// must carry their own WHERE and ORDER BY keywords.
					addSQL(" " + strViewName + strExtrect + strSort + "");

					// GroupIDをセット
					if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
						addParam( strGroupID );
					}

					// アプリ名のみを取得
					EntityList entityList_tmp = executeQuery(this);

					if (entityList_tmp != null && !entityList_tmp.isEmpty()) {
						int recCount = entityList_tmp.size();
						int endPos = offSet + limit;
						if (recCount < endPos){
							endPos = recCount;
						}

						String inValue = "";

						// 取得したセットを１個ずつ取り出し、inValueにつなぐ
						Entity entityStart_tmp0 = entityList_tmp.getEntity(offSet);
						String valueTmp = entityStart_tmp0.getStringValue(0);
						// シングルクォートをエスケープ
						valueTmp = valueTmp.replace("'", "''");
						// '値'という変数作成
						inValue += "'" + valueTmp + "'";

						for(int i = offSet + 1; i < endPos; i++) {
							Entity entityStart_tmp = entityList_tmp.getEntity(i);
							String valueTmp0 = entityStart_tmp.getStringValue(0);
							// シングルクォートをエスケープ
							valueTmp0 = valueTmp0.replace("'", "''");
							// '値'という変数作成
							inValue += "," + "'" +valueTmp0 + "'";
						}

						/* インデックス検索SQL取得 *********************************************（メイン情報）*/
						// ＳＱＬ文を組み立てる

						addSQL(" SELECT ");
						// ヘッダーに書かれたDBViewの列名を記述
						addSQL(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME + ", ");
						// The install-number column follows the app name, and header columns from
						// index 1 are appended after it.
						addSQL(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER);
						for(int i=1;i<headerList.size();i++){
							addSQL(", " + headerList.get(i));
						}
						addSQL(" FROM ");
						addSQL(strViewName);
						addSQL(" WHERE " + StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME);
						// Rows are matched by app name, so every row in the view that carries any
						// name of the page is returned.
						addSQL(" IN ( " + inValue + " ) ");
						addSQL(" " + strSort + "");
						/* 結果をリストに格納 **************************************************（メイン情報）*/
						entityList = executeQuery(this);
					}
				}

				if (entityList != null && !entityList.isEmpty()) {
					listListSimpleVO = new VOList(entityList.size());
					for (int i = 0 ; i < entityList.size() ; i++) {
						Entity entity = entityList.getEntity(i);
						// Unlike getFieldInfo, each row is stored through setSequencedHashMap.
						SequencedHashMap<String, String> seqOneLine = new SequencedHashMap<String, String>(entity.size());
						for (int j = 0 ; j < entity.size() ; j++) {
							seqOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
						}
						SimpleVO simpleVO = new SimpleVO();
						simpleVO.setSequencedHashMap(seqOneLine);
						listListSimpleVO.addObject(simpleVO);
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			}
			return listListSimpleVO;
		} finally {
			listListSimpleVO = null;
		}
	}

	/**
	 * [機 能]台帳の資産情報をＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 lastUpdateField 最終更新日の項目
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getWinStoreAplFieldInfo(ListDAOParameterMVO p_parameterMVO, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect();				// 抽出条件
		int limit = p_parameterMVO.getLimit();							// 取得件数
		int offSet = p_parameterMVO.getOffSet();						// OffSet
		String strSort = p_parameterMVO.getSort();						// ソート順
		String strViewName = p_parameterMVO.getViewTableName();			// DBView名

		// The outer query already has its own WHERE for the NOT IN paging, so the first WHERE in
		// the extraction condition becomes AND; for example, " WHERE a = 1" becomes " AND a = 1".
		if (strExtrect != null) {
			if (strExtrect.length() != 0) {
				strExtrect=strExtrect.replaceFirst("WHERE", "AND");
			}
		}

		try {
			// ＳＱＬ文を組み立てる
			addSQL(" select TOP " + (offSet + limit) + " ");
			// Five fixed columns are selected, whatever the view contains.
			addSQL( StaticFinal.STR_DISPLAY_NAME + ", ");
			addSQL( StaticFinal.STR_PACKAGE_NAME + ", ");
			addSQL( StaticFinal.STR_PUBLISHER + ", ");
			addSQL( StaticFinal.STR_USER_CONUT + ", ");
			addSQL( StaticFinal.STR_POLICY);
			addSQL(" from ");
			addSQL(strViewName+" ");
			// Paging keys on the display name: any row whose display name appears among the first
			// offSet rows is excluded.
			addSQL(" where " + StaticFinal.STR_DISPLAY_NAME);
			addSQL(" NOT IN");
			addSQL(" (select TOP " + offSet);
			addSQL(" " + StaticFinal.STR_DISPLAY_NAME);
			// The inner subquery reads the condition again from the parameter object, where it
			// still starts with WHERE. The outer query appends the converted AND form.
			addSQL(" from "+strViewName+" "+p_parameterMVO.getExtrect()+strSort+") ");
			addSQL(strExtrect + strSort);

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					SequencedHashMap<String, String> seqOneLine = new SequencedHashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
						seqOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setSequencedHashMap(seqOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}
			return listListSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listListSimpleVO = null;
		}
	}

	/**
	 * [機 能]台帳の資産情報をＤＢビューから取得する
	 * [引 数]p_strFieldName アプリ名、p_strGroupID グループID、lastUpdateField 最終更新日の項目、xpModeDispType ＸＰモード表示有無
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getOtherManagerKeyList(String p_strFieldName,String p_strGroupID, String lastUpdateField, boolean xpModeDispType) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		try {
			try {
				/* 主キーSQLの取得とアラート対応するSQL部分の取得（DBTable） **************************************************（メイン情報）*/
				String dbName = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentIdentificationName());
				String pivotName = SQLUtil.makeColumnString("pivot_soft_other_info");
				String managerPivotName = SQLUtil.makeColumnString("pivot_os_info");
				String dbPivotName = dbName+".."+pivotName;
				String managerDbPivotName = dbName+".."+managerPivotName;
				String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
				String strAppName = SQLUtil.makeColumnString("app_name");

				// ＳＱＬ文を組み立てる
				addSQL(" SELECT ");
				addSQL("     MAIN."+strNodeAbsolute+", ");
				addSQL("     (CASE WHEN ");
				addSQL("        DATEDIFF( day,  getdate(),");
				addSQL("        DATEADD(day, ALERT.alert_interval_num, PVT.updateinv)     ) > 0 ");
				addSQL("    THEN 1 ELSE -1 END   ) interval ");
				addSQL(" FROM ");
				addSQL(" (SELECT ");
				// キーが重複の可能性があるため、pivot_os_info（pf側）を基準にして取得
				addSQL(managerDbPivotName+"."+strNodeAbsolute);
				// APP_NAMEも取得する
				addSQL(", "+dbPivotName+"."+strAppName);
				// When XP mode display is on, the XP mode entry column of pivot_os_info is also
				// selected, so the outer query can filter on it.
				if(xpModeDispType){
					addSQL(",");
					addSQL(managerDbPivotName+"."+StaticObject.xpModeInfo.getEntryID());
				}
				addSQL(" FROM "+dbPivotName+"\n");
				addSQL(" LEFT JOIN "+managerDbPivotName+"\n");
				addSQL(" ON ");
				addSQL(dbPivotName+"."+strNodeAbsolute);
				addSQL(" = "+managerDbPivotName+"."+strNodeAbsolute+"\n");
				addSQL(" WHERE ");
				addSQL(dbPivotName+"."+strAppName);
				addSQL(" = ?");
				// Any group ID other than g0000000000 limits nodes to members of that group. The
				// ID is written in through SQLUtil.makeString rather than bound, so the statement
				// keeps exactly two placeholders.
				if (!p_strGroupID.equals("g0000000000")) {
					addSQL(" AND ");
					addSQL(managerDbPivotName+"."+strNodeAbsolute);
					addSQL(" IN (");
					addSQL(" SELECT node_absolute");
					addSQL(" FROM  trn_belong_group_node_absolute");
					addSQL(" WHERE group_id="+SQLUtil.makeString(p_strGroupID));
					addSQL(" )");
				}

				addSQL("     ) MAIN, ");
				addSQL("     (SELECT ");
				addSQL("         node_absolute node, ");
				addSQL("         "+lastUpdateField+" updateinv ");
				addSQL("     FROM ");
				addSQL(dbName + "..pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName()+" ");
				addSQL("     ) PVT, ");
				addSQL("     trn_alert_interval ALERT ");
				addSQL("     WHERE ");
				addSQL("     MAIN."+strNodeAbsolute+" =  PVT.node AND ");
				addSQL("     ALERT.group_id= ? ");
				// With XP mode display on, only rows whose entry value is 0 or NULL are kept.
				if(xpModeDispType){
					addSQL("     AND (MAIN."+StaticObject.xpModeInfo.getEntryID()+"=0");
					addSQL("       OR MAIN."+StaticObject.xpModeInfo.getEntryID()+" is NULL)");
				}
				addSQL(" ORDER BY ");
				addSQL(strNodeAbsolute+" ASC ");

				// Parameter order follows the placeholders: the app name fills app_name = ?, then
				// the group ID fills ALERT.group_id = ?.
				addParam( p_strFieldName );
				addParam( p_strGroupID );

				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					listListSimpleVO = new VOList(entityList.size());
					for (int i = 0 ; i < entityList.size() ; i++) {
						Entity entity = entityList.getEntity(i);
						SequencedHashMap<String, String> seqOneLine = new SequencedHashMap<String, String>(entity.size());
						for (int j = 0 ; j < entity.size() ; j++) {
							seqOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
						}
						SimpleVO simpleVO = new SimpleVO();
						simpleVO.setSequencedHashMap(seqOneLine);
						listListSimpleVO.addObject(simpleVO);
					}
				}
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			} catch (QueryRunnerException e) {
				throw e;
			}

			return listListSimpleVO;
		} finally {
			listListSimpleVO = null;
		}
	}

	/**
	 * [機 能]指定したフィールド文字列に合わせて、台帳データの件数を取り出す
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strColumnName フィールド名 p_strAppMstKind アプリマスタ種別
	 * [戻り値]台帳データの件数
	 * @throws QueryRunnerException
	 */
	public int getInstallCount(ListDAOParameterMVO p_parameterMVO, String p_strColumnName, String p_strAppMstKind) throws QueryRunnerException {

		// -1 signals that no row came back. A COUNT without GROUP BY yields one row, so 0 is
		// returned when nothing matches.
		int ret = -1;

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
		String strViewName = p_parameterMVO.getViewTableName();		// DBView名

		try {
			try {
				// ＳＱＬ文を組み立てる
				addSQL("SELECT ");
				addSQL("   COUNT(*) AS CNT ");
				addSQL("FROM ");
				addSQL("   (SELECT ");
				addSQL(SQLUtil.makeColumnString(p_strColumnName));
				// strExtrect is applied inside the derived table after a space, so it is expected
				// to be a WHERE clause or empty.
				addSQL("    FROM "+strViewName+" "+strExtrect+") A ");
				addSQL("WHERE ");
				addSQL("   A."+SQLUtil.makeColumnString(p_strColumnName)+" = ? ");
				// The compared value depends on the app master kind: 2, 0, -1 and 99 map to the
				// four patch state constants, and any other kind counts INSTALLED. Example: kind 1
				// counts rows whose column equals INSTALLED.
				if(p_strAppMstKind.equals("2")){
					addParam(StaticFinal.PATCH_VALUE_SET);
				}else if (p_strAppMstKind.equals("0")){
					addParam(StaticFinal.PATCH_VALUE_NOTSET);
				}else if (p_strAppMstKind.equals("-1")){
					addParam(StaticFinal.PATCH_VALUE_NEVERSET);
				}else if (p_strAppMstKind.equals("99")){
					addParam(StaticFinal.PATCH_VALUE_OUTSET);
				}else{
					addParam(StaticFinal.INSTALLED);
				}

				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					Entity entity = entityList.getEntity(0);
					// The count is read by the CNT alias rather than by position.
					ret = entity.getIntValue("CNT");
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
			return ret;
		} finally {
		}
	}

	/**
	 * [機 能]指定した台帳データをＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getWithExport(ListDAOParameterMVO p_parameterMVO) throws QueryRunnerException {
		// An empty VOList is returned when no row is found.
		VOList list = new VOList(0);

		// パラメータより必要なデータを取り出す
		String viewTableName = p_parameterMVO.getViewTableName();				// DBView名
		String strExtrect = p_parameterMVO.getExtrect();				// 抽出条件
		String strSort = p_parameterMVO.getSort();						// ソート順
		int offset = p_parameterMVO.getOffSet();						// 先頭からのオフセット
		int limit = p_parameterMVO.getLimit();						// 取得件数

		try {
			// ＳＱＬ文を組み立てる
			addSQL("SELECT * ");
			addSQL("FROM ");
			// Paging mirrors getFieldInfo without the pivot and alert joins; offset 0 and limit 50
			// return the first 50 rows in strSort order.
			addSQL("  (SELECT TOP " + (offset + limit) + " * ");
			addSQL("   FROM " + viewTableName + strExtrect + strSort + ") A ");
			addSQL("WHERE ");
			addSQL(StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " NOT IN ");
			addSQL("  (SELECT TOP " + offset + " " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			addSQL("   FROM " + viewTableName + strExtrect + strSort + ") ");

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				list = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					// Values are stored by column name in a HashMap, so if the view has a repeated
					// column name only its last value is kept.
					HashMap<String, String> map = new HashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
                        String strCol = entity.getColumnName(j);
                        String strValue = entity.getStringValue(j);
						map.put(strCol, strValue);
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(map);
					list.addObject(simpleVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}

		return list;
	}

	/**
	 * [機 能]台帳から主キーの値を一覧でＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]主キーのリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getListManagerKeyValue(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		List<String> list = null;

		try {
			// パラメータより必要なデータを取り出す
			String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
			int limit = p_parameterMVO.getLimit();						// 取得件数
			int offSet = p_parameterMVO.getOffSet();					// OffSet
			String strSort = p_parameterMVO.getSort();						// ソート順
			String strViewName = p_parameterMVO.getViewTableName();	// DBView名

			try {
				// ＳＱＬ文を組み立てる
				addSQL( "SELECT MAIN." + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) );
				addSQL(" FROM ");
				addSQL("  (SELECT TOP " + (offSet + limit) + " * ");
				addSQL("   FROM " + strViewName + strExtrect + strSort + ") MAIN ");
				addSQL(" WHERE ");
				addSQL("  MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " NOT IN ");
				addSQL("  (SELECT TOP " + offSet + " " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
				addSQL("   FROM " + strViewName + strExtrect + strSort + ") ");
				// p_strMainSort orders the returned keys. The inner strSort only decides which
				// rows make up the page.
				addSQL( p_strMainSort );

				EntityList entityList = executeQuery(this);

				// The list is sized from the result and is empty, not null, when the page has no
				// rows.
				list = new ArrayList<String>(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					list.add(entity.getStringValue(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}

			return list;
		} finally {
			list = null;
		}
	}

	/**
	 * [機 能]台帳から主キーの値を一覧でＤＢビューから取得する ※その他ソフト／その他脆弱性で使用
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]主キーのリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getListManagerKeyValueOther(ListDAOParameterMVO p_parameterMVO, String lastUpdateField) throws QueryRunnerException {
		List<String> list = null;

		try {
			// パラメータより必要なデータを取り出す
			String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
			int limit = p_parameterMVO.getLimit();						// 取得件数
			int offSet = p_parameterMVO.getOffSet();					// OffSet
			String strSort = p_parameterMVO.getSort();						// ソート順
			String strViewName = p_parameterMVO.getViewTableName();	// DBView名

			try {
				/* 主キーSQLの取得とアラート対応するSQL部分の取得（DBTable） **************************************************（メイン情報）*/
				String dbName = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentIdentificationName());
				String pivotName = SQLUtil.makeColumnString("pivot_soft_other_info");
				String managerPivotName = SQLUtil.makeColumnString("pivot_os_info");
				String dbPivotName = dbName+".."+pivotName;
				String managerDbPivotName = dbName+".."+managerPivotName;
				String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
				String strAppName = SQLUtil.makeColumnString("app_name");

				// ＳＱＬ文を組み立てる
				addSQL(" SELECT DISTINCT TOP " + (offSet + limit) + " ");
				// The node key from pivot_os_info is aliased to the management key name, so the
				// loop below can read it by that name.
				addSQL(managerDbPivotName+"."+strNodeAbsolute + " " + SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
				addSQL(" FROM "+dbPivotName+"\n");
				addSQL(" LEFT JOIN "+managerDbPivotName+"\n");
				addSQL(" ON ");
				addSQL(dbPivotName+"."+strNodeAbsolute);
				addSQL(" = "+managerDbPivotName+"."+strNodeAbsolute+"\n");

				String strGroupID = p_parameterMVO.getGroupID();	// グループID
				// Any group ID other than g0000000000 adds a WHERE limiting nodes to that group's
				// members, with the ID written in through SQLUtil.makeString.
				if (!strGroupID.equals("g0000000000")) {
					addSQL(" WHERE ");
					addSQL(managerDbPivotName+"."+strNodeAbsolute);
					addSQL(" IN (");
					addSQL(" SELECT node_absolute");
					addSQL(" FROM  trn_belong_group_node_absolute");
					addSQL(" WHERE group_id="+SQLUtil.makeString(strGroupID));
					addSQL(" )");
				}

				addSQL(" ORDER BY ");
				// The alias is used for ordering, so keys come back in ascending text order.
				addSQL( SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) + " ASC ");

				EntityList entityList = executeQuery(this);

				list = new ArrayList<String>(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					list.add(entity.getStringValue(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}

			return list;
		} finally {
			list = null;
		}
	}

	/**
	 * [機 能]ＩＰユーザの台帳から管理キーの値を一覧でＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]管理キーのリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getListIPUserManagerKeyValue(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		List<String> list = null;

		try {
			String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
			int limit = p_parameterMVO.getLimit();						// 取得件数
			int offSet = p_parameterMVO.getOffSet();					// OffSet
			String strSort = p_parameterMVO.getSort();						// ソート順
			String strViewName = p_parameterMVO.getViewTableName();	// DBView名

			try {
				// ＳＱＬ文を組み立てる
				addSQL( "SELECT MAIN." + SQLUtil.makeColumnString(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY) );
				addSQL(" FROM ");
				addSQL("  (SELECT TOP " + (offSet + limit) + " * ");
				addSQL("   FROM " + strViewName + strExtrect + strSort + ") MAIN ");
				addSQL(" WHERE ");
				addSQL("  MAIN." + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " NOT IN ");
				addSQL("  (SELECT TOP " + offSet + " " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
				addSQL("   FROM " + strViewName + strExtrect + strSort + ") ");
				addSQL( p_strMainSort );

				EntityList entityList = executeQuery(this);

				list = new ArrayList<String>(entityList.size());

				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					String val = entity.getStringValue(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY);
					// A repeated manager key is kept once, in first-seen order. contains scans the
					// list each time, so the work grows with the square of the page size.
					if (!list.contains(val)) {
						list.add(val);
					}

				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}

			return list;
		} finally {
			list = null;
		}
	}

	/**
	 * [機 能]台帳から主キーの値を一覧でＤＢビューから取得する ※その他ソフト／その他脆弱性で使用
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]主キーのリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getListOtherManagerKeyValue(ListDAOParameterMVO p_parameterMVO, String lastUpdateField) throws QueryRunnerException {
		// 戻りデータ
		List<String> retListManagerKeyValue = null;

		try {
			String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
			int limit = p_parameterMVO.getLimit();						// 取得件数
			int offSet = p_parameterMVO.getOffSet();					// OffSet
			String strSort = p_parameterMVO.getSort();						// ソート順
			String strViewName = p_parameterMVO.getViewTableName();	// DBView名

			try {
				// ＳＱＬ文を組み立てる
				addSQL(" SELECT MAIN."+SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
				addSQL(" FROM ");
				// Takes the first offSet + limit rows in strSort order and groups them by
				// management key, so each key appears once. No rows are excluded by offset here.
				addSQL("  (SELECT TOP "+(offSet + limit));
				addSQL("   * FROM "+strViewName + strExtrect + strSort+") MAIN");
				// No ORDER BY follows the GROUP BY, so the statement does not fix the order of the
				// returned keys.
				addSQL(" GROUP BY "+SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));

				EntityList entityList = executeQuery(this);

				retListManagerKeyValue = new ArrayList<String>(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					retListManagerKeyValue.add(entity.getStringValue(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}

			return retListManagerKeyValue;
		} finally {
			retListManagerKeyValue = null;
		}
	}

	/**
	 * [機 能]指定した台帳データの指定されたパック情報をＤＢビューから取得する
	 * [引 数]viewName ビュー名 managerKeyValue 主キー
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getOneLineData(String viewName, String managerKeyValue) throws QueryRunnerException {
		Map<String, String> mapRet = null;

		try {
			// 主キーの名称を取得
			String sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT * FROM ");
			addSQL(viewName);
			addSQL(" WHERE ");
			addSQL(sqlManagerKey + "=?");
			addParam(managerKeyValue);
			EntityList entityList = executeQuery(this);

			// Only the first matching row is copied. A key that matches nothing gives an empty map
			// rather than null.
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				mapRet = new HashMap<String, String>(entity.size());
				for (int i = 0 ; i < entity.size() ; i++) {
					String colName = entity.getColumnName(i);
					String val = entity.getStringValue(i);
					mapRet.put(colName, val);
				}
			} else {
				mapRet = new HashMap<String, String>(0);
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {
		}
		return mapRet;
	}

	/**
	 * [機 能]PCユーザ台帳の資産情報をＤＢビューから取得する
	 * [引数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strMainSort 主キーカラムソート順
	 * [戻り値]PC台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getFieldInfoFromPCUser(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect(); 				// 抽出条件
		int limit = p_parameterMVO.getLimit(); 							// 取得件数
		int offSet = p_parameterMVO.getOffSet(); 						// OffSet
		String strSort = p_parameterMVO.getSort(); 						// ソート順
		String strViewName = p_parameterMVO.getViewTableName(); 		// DBView名

		try {
			/* 主キーSQLの取得とアラート対応するSQL部分の取得（DBTable） **************************************************（メイン情報）*/
			String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			// The column e0000000531 of the PC user table is checked against login accounts and
			// drives the alert flag, as in getFieldInfo.
			String sqlAccount_pc = SQLUtil.makeColumnString("e0000000531");
			String sqlManagerKeyView = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			String sqlTrnLoginUser = SQLUtil.makeColumnString("trn_loginuser_table");
			String sqlAccount_login = SQLUtil.makeColumnString("account");
			String sqlAlertColumn = SQLUtil.makeColumnString(StaticFinal.VIEW_ALERT_COLUMN_NAME);
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT ");
			addSQL("    AL.*,");
			// The alert column is 1 when a PC user row with a non-NULL value in that column
			// joined, otherwise -1. No interval column is produced here.
			addSQL("    (CASE WHEN PC." + sqlAccount_pc+" IS NOT NULL OR PC." + sqlAccount_pc+" !='' THEN 1 ELSE -1 END) "+ sqlAlertColumn);
			addSQL(" FROM (");
			addSQL("    SELECT MAIN.* ");
			addSQL("    FROM ");
			addSQL("    (SELECT TOP " + (offSet + limit) + " * ");
			addSQL("     FROM " + strViewName + strExtrect + strSort + ") MAIN ");
			addSQL("    WHERE ");
			// The same TOP and NOT IN paging as getFieldInfo, using the quoted management key on
			// both sides.
			addSQL("    MAIN." + sqlManagerKeyView    + " NOT IN ");
			addSQL("    (SELECT TOP " + offSet + " " + sqlManagerKeyView);
			addSQL("     FROM " + strViewName + strExtrect + strSort + ") ");
			addSQL(" ) AL ");
			// アラート対応するSQL文を結合
			addSQL(" LEFT JOIN " + sqlTrnPCUserDetail + " PC ");
			addSQL(" ON AL." + sqlManagerKeyView + " = PC." + "node_absolute" + " AND ");
			// A PC user row joins only when its account also exists in the login user table.
			addSQL("    PC." + sqlAccount_pc + " IN (SELECT " + sqlAccount_login + " FROM " + sqlTrnLoginUser + ") ");

			// ソートを追加
			addSQL( p_strMainSort );

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					HashMap<String, String> mapOneLine = new HashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
						mapOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(mapOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return listListSimpleVO;
	}

	/**
	 * [機 能]機器貸与台帳の資産情報をＤＢビューから取得する
	 * [引数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strMainSort 主キーカラムソート順
	 * [戻り値]機器貸与台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getFieldInfoFromAssetLease(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect(); 				// 抽出条件
		int limit = p_parameterMVO.getLimit(); 							// 取得件数
		int offSet = p_parameterMVO.getOffSet(); 						// OffSet
		String strSort = p_parameterMVO.getSort(); 						// ソート順
		String strViewName = p_parameterMVO.getViewTableName(); 		// DBView名

		try {
			/* 主キーSQLの取得とアラート対応するSQL部分の取得（DBTable） **************************************************（メイン情報）*/
			String sqlManagerKeyView = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT ");
			addSQL("     AL.* ");
			addSQL(" FROM ");
			addSQL("     (SELECT ");
			addSQL("         TOP  " + (offSet + limit) + " * ");
			addSQL("      FROM ");
			addSQL(strViewName + strExtrect + strSort);
			addSQL("      ) AL ");
			addSQL(" WHERE ");
			// The outer key is quoted while the inner subquery uses the plain key name, so both
			// must refer to the same column for the exclusion to work.
			addSQL("     AL." + sqlManagerKeyView	    + " NOT IN ");
			addSQL("     (SELECT ");
			addSQL("         TOP " + offSet + " " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			addSQL("      FROM ");
			addSQL(strViewName + strExtrect + strSort);
			addSQL("      )  ");

			// ソートを追加
			addSQL( p_strMainSort );

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					HashMap<String, String> mapOneLine = new HashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
						mapOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(mapOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return listListSimpleVO;
	}


	/**
	 * [機 能]IPユーザ詳細画面をＤＢビューから、台帳の資産情報を取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strMainSort 主キーカラムソート順
	 * [戻り値]IPユーザ台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getFieldInfoFromIPUserDetail(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect(); 				// 抽出条件
		int limit = p_parameterMVO.getLimit(); 							// 取得件数
		int offSet = p_parameterMVO.getOffSet(); 						// OffSet
		String strSort = p_parameterMVO.getSort(); 						// ソート順
		String strViewName = p_parameterMVO.getViewTableName(); 		// DBView名

		try {
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT ");
			addSQL("    AL.* ");
			addSQL(" FROM ");
			// Only TOP (offSet + limit) rows are selected; the NOT IN exclusion used by the other
			// list methods is not built here.
			addSQL("     (SELECT TOP  " + (offSet + limit) + " * FROM ");
			addSQL(strViewName + strExtrect + strSort + ") AL ");
			// ソートを追加
			addSQL( p_strMainSort );
			// offSet is handed to the two-argument executeQuery, because the SQL itself does not
			// drop the first offSet rows.
			EntityList entityList = executeQuery(this, offSet);

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					HashMap<String, String> mapOneLine = new HashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
						mapOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(mapOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listListSimpleVO;
	}

	/**
	 * [機 能]ネットワーク機器情報台帳の資産情報をＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報 p_strMainSort 主キーカラムソート順
	 * [戻り値]ネットワーク機器台帳データ
	 * @throws QueryRunnerException
	 */
	public VOList getFieldInfoFromNetworkDeviceInfo(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		VOList listListSimpleVO = new VOList(0);

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect(); 				// 抽出条件
		int limit = p_parameterMVO.getLimit(); 							// 取得件数
		int offSet = p_parameterMVO.getOffSet(); 						// OffSet
		String strSort = p_parameterMVO.getSort(); 						// ソート順
		String strViewName = p_parameterMVO.getViewTableName(); 		// DBView名

		try {
			// Network device rows are paged by their ID column rather than by the management key;
			// the outer reference is quoted and the inner one is plain.
			String id = SQLUtil.makeColumnString("ID");
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT ");
			addSQL("     AL.* ");
			addSQL(" FROM ");
			addSQL("     (SELECT ");
			addSQL("         TOP  " + (offSet + limit) + " * ");
			addSQL("      FROM ");
			addSQL(strViewName + strExtrect + strSort);
			addSQL("      ) AL ");
			addSQL(" WHERE ");
			addSQL("     AL." + id + " NOT IN ");
			addSQL("     (SELECT ");
			addSQL("         TOP " + offSet + " " + "ID");
			addSQL("      FROM ");
			addSQL(strViewName + strExtrect + strSort);
			addSQL("      )  ");

			// ソートを追加
			addSQL( p_strMainSort );

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					HashMap<String, String> mapOneLine = new HashMap<String, String>(entity.size());
					for (int j = 0 ; j < entity.size() ; j++) {
						mapOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(mapOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return listListSimpleVO;
	}

	/**
	 * [機 能]セキュリティ統計情報をＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]セキュリティ統計情報
	 * @throws QueryRunnerException
	 */
	public VOList getSecurityStatisticalByGroup(ListDAOParameterMVO p_parameterMVO) throws QueryRunnerException, Exception {
		VOList listListSimpleVO = new VOList(0);

		try {
			// The procedure runs on a connection taken directly from DBConnector instead of
			// through the DAO statement, and that connection is committed after the call.
			Connection conn = DBConnector.getInstance().getConnection();		// Connection
			ProcedureRunner procRunner = new ProcedureRunner(conn);

			// ストアドプロシージャの必要パラメータをセット
			String command = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_getPercentOfMaruValue(?,?,?,?,?,?,?,?,?,?)}";
			// 各パラメータをセット
			// ＤＢビュー名セット
			String viewTableName = p_parameterMVO.getViewTableName();
			// 棚卸最終更新日
			String strASInventoryUpdate = StaticFinal.SECURITY_REPORT_INVENTORY_UPDATE;
			// 最新パッチ適用
			String strASPatchInv = StaticFinal.SECURITY_REPORT_PATCHINV;
			// ウィルス対策インストール有無
			String strASVirusInvExists = StaticFinal.SECURITY_REPORT_VIRUSINV_EXISTS;
			// ウィルスパターン最新更新日
			String strASVirusInvPatternDate = StaticFinal.SECURITY_REPORT_VIRUSINV_PATTERNDATE;
			// P2Pアプリインストール有無
			String strASP2PInstalled = StaticFinal.SECURITY_REPORT_P2PINV_INSTALLED;
			// Winny使用可設定
			String strASWinnyShare = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_SHARE_WINNY);
			// スクリーンセーバー使用可設定
			String strASScreenSaverPolicy = StaticFinal.SECURITY_REPORT_SCREENSAVER;
			// 共有フォルダ使用設定
			String strASShareFolderPolicy = StaticFinal.SECURITY_REPORT_SHAREFOLDER;
			// アカウントロック・ポリシー
			String strASAccountPolicy = StaticFinal.SECURITY_REPORT_ACCOUNT;

			Object [] params = new Object [10];
			ParamMVO param1 = new ParamMVO();
			ParamMVO param2 = new ParamMVO();
			ParamMVO param3 = new ParamMVO();
			ParamMVO param4 = new ParamMVO();
			ParamMVO param5 = new ParamMVO();
			ParamMVO param6 = new ParamMVO();
			ParamMVO param7 = new ParamMVO();
			ParamMVO param8 = new ParamMVO();
			ParamMVO param9 = new ParamMVO();
			ParamMVO param10 = new ParamMVO();
			
			param1.setParam(viewTableName);
			param2.setParam(strASInventoryUpdate);
			param3.setParam(strASPatchInv);
			param4.setParam(strASVirusInvExists);
			param5.setParam(strASVirusInvPatternDate);
			param6.setParam(strASP2PInstalled);
			param7.setParam(strASWinnyShare);
			param8.setParam(strASScreenSaverPolicy);
			param9.setParam(strASShareFolderPolicy);
			param10.setParam(strASAccountPolicy);

			params[0] = param1;
			params[1] = param2;
			params[2] = param3;
			params[3] = param4;
			params[4] = param5;
			params[5] = param6;
			params[6] = param7;
			params[7] = param8;
			params[8] = param9;
			params[9] = param10;
			// runProcedureResultSet returns the procedure's result as an EntityList, which is
			// turned below into one map per row.
			EntityList entityList = procRunner.runProcedureResultSet(conn, command, params);
			conn.commit();

			if (!entityList.isEmpty()) {
				listListSimpleVO = new VOList(entityList.size());
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);
					HashMap<String, String> mapOneLine = new HashMap<String, String>(entity.size());
					
					for (int j = 0 ; j < entity.size() ; j++) {
						mapOneLine.put(entity.getColumnName(j), entity.getStringValue(j));
					}
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setMap(mapOneLine);
					listListSimpleVO.addObject(simpleVO);
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (Exception ex) {
			throw ex;
		}
		return listListSimpleVO;
	}

	/**
	 * [機 能]台帳の集計情報を取得する
	 * [引 数]order 並び順 p_strDB DB名 p_strField 集計項目名 p_strExtrect 抽出条件 p_lstApp アプリ名リスト
	 * 		p_strLedgerKindName 台帳種別名 p_strGroupID グループID p_strViewTableName DBView名
	 * [戻り値]台帳の集計情報
	 * @throws QueryRunnerException
	 */
	public VOList getSummayData(String order, String p_strDB, String p_strField,
			String p_strExtrect, ArrayList<String> p_lstApp, String p_strLedgerKindName, String p_strGroupID,
			String p_strViewTableName) throws QueryRunnerException {
		// Rows for every ledger detail ID or app are collected in this one list, so the result can
		// hold several runs of summary values one after another.
		VOList listResultSummaryValueMVO = new VOList();

		try {
			try {

				// ネットワーク機器台帳の場合
				if ("trn_network_device_info".equals(p_strLedgerKindName)) {
					ArrayList<String> listValue = this.getDeviceIdFromDeviceName(p_strField);
					if(listValue == null) return listResultSummaryValueMVO;
					// Only the raw field values are listed, one entry per row of the view, without
					// counts or grouping. p_strField is used unquoted as both the column and the
					// alias.
					addSQL(" SELECT ");
					addSQL(" ISNULL( ");
					addSQL( p_strField );
					addSQL( " , '' ) AS " );
					addSQL( p_strField );
					addSQL(" FROM ");
					addSQL( p_strViewTableName );
					EntityList entityList = executeQuery(this);
					if (!entityList.isEmpty()) {
						for (int i = 0 ; i < entityList.size() ; i++) {
							Entity entity = entityList.getEntity(i);
							ResultSummaryValueMVO resultSummaryValueMVO = new ResultSummaryValueMVO();
							resultSummaryValueMVO.setFieldName(entity.getStringValue(p_strField));
							listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
						}
						// If the view has no rows, this branch returns nothing and control falls
						// through to the ledger lookup below.
						return listResultSummaryValueMVO;
					}
				}

				// listValue holds the ledger kind name at index 0 and its ledger detail IDs from
				// index 1 on. It is null when the field is not a ledger classification name.
				ArrayList<String> listValue = this.getLedgerIdFromLedgerName(p_strField);

				// The LedgerDAO is obtained through AssetInstance with this DAO as the first
				// argument and is used for master lookups in both branches.
				LedgerDAO ledgerDAO = (LedgerDAO) AssetInstance.addAssetInstance(this, LedgerDAO.class);

				// マスタ情報取得
				// 該当する台帳が見つからない場合(-> その他ソフト)
				if (listValue == null) {
					// Each app name is looked up separately, and only the first ledger detail ID
					// returned for it is used.
					for (int j = 0; j < p_lstApp.size(); j++) {
						// アプリ名から台帳詳細ＩＤ取得
						VOList lstTemp = ledgerDAO.getLedgerDetailIDByAppName(p_lstApp.get(j));
						SearchConditionItemMVO searchConditionItemMVO = (SearchConditionItemMVO) lstTemp.getObject(0);
						String strLedgerId = searchConditionItemMVO.getLedgerDetailID();

						// The table is the pivot table named after p_strLedgerKindName in database
						// p_strDB, addressed as db..pivot_kind.
						String strTableName = p_strDB + ".." + "pivot_" + p_strLedgerKindName;

						// SQL組み立て
						addSQL( "SELECT ");
						addSQL( "   ISNULL(" + strLedgerId + ",'') AS "+strLedgerId +",");
						addSQL( "  COUNT( ISNULL(" + strLedgerId + ",'') ) CNT " );
						addSQL(" FROM ");
						addSQL("  (SELECT ");
						addSQL( "     ISNULL(" + strLedgerId + ",'') "+strLedgerId);
						addSQL("   FROM ");
						addSQL( strTableName+" ");
						// p_strExtrect filters the pivot table here, while the ledger branch below
						// filters by group ID instead.
						addSQL( p_strExtrect );
						addSQL("  ) A ");
						addSQL(" GROUP BY ");
						addSQL( strLedgerId );
						addSQL(" ORDER BY ");
						addSQL( strLedgerId+" "+order );

						// 集計結果データを検索
						EntityList entityList = executeQuery(this);

						// 結果取得
						if (!entityList.isEmpty()) {
							for (int i = 0 ; i < entityList.size() ; i++) {
								Entity entity = entityList.getEntity(i);
								ResultSummaryValueMVO resultSummaryValueMVO = new ResultSummaryValueMVO();
								// インストールの場合

									if (entity.getStringValue(strLedgerId) == null
											|| entity.getStringValue(strLedgerId).equals("")
											|| entity.getStringValue(strLedgerId).equals("0")) {
										// NULL, empty and "0" count as NOT_INSTALLED, and any
										// other value as INSTALLED. CNT is not copied in this
										// branch, so only the names are filled.
										resultSummaryValueMVO.setFieldName(StaticFinal.NOT_INSTALLED);
									} else {
										resultSummaryValueMVO.setFieldName(StaticFinal.INSTALLED);
									}
								listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
							}
						}
					}
				} else {

					// k starts at 1 because index 0 holds the ledger kind name, not a detail ID.
					for (int k = 1; k < listValue.size(); k++) {
						// 台帳詳細ＩＤ取得
						String strLedgerId = listValue.get(k);

						String strTableName = "";
						HashMap<String, String> hm = new HashMap<String, String>();

						MstLedgerKindInfoMVO ledgerKindInfo = ledgerDAO.getMstLedgerKindInfoByLedgerKindName(listValue.get(0));

						// PC user detail and asset lease detail are read from their own tables.
						// Every other ledger kind reads its pivot table in p_strDB.
						if ("trn_pc_user_detail".equals(listValue.get(0))) {
							strTableName = "trn_pc_user_detail";
						} else if ("trn_asset_lease_detail".equals(listValue.get(0))) {
							strTableName = "trn_asset_lease_detail";
						} else {
							strTableName = p_strDB + ".." + "pivot_" + listValue.get(0);
						}

						//　管理台帳の場合
						if (ledgerKindInfo.getAppMstKind().equals("0")) {
							// そのIDの台帳の値差し替えリスト取得
							VOList listHardValueReplaceMVO = ledgerDAO.getHardValueReplaceByLedgerDetailID(strLedgerId);

							for (int i = 0; i < listHardValueReplaceMVO.size(); i++) {
								HardValueReplaceMVO replaceMVO = (HardValueReplaceMVO)listHardValueReplaceMVO.getObject(i);

								hm.put(replaceMVO.getAppValue(), replaceMVO.getReplaceValue());
							}
						}
						// SQL組み立て
						addSQL( "SELECT ");
						addSQL( "   ISNULL(" + strLedgerId + ",'') AS "+strLedgerId +",");
						addSQL("  COUNT( ISNULL(" + strLedgerId + ",'') ) CNT ");
						addSQL(" FROM ");
						addSQL("  (SELECT ");
						addSQL( "     ISNULL(" + strLedgerId + ",'') "+strLedgerId);
						addSQL("   FROM ");
						addSQL( strTableName+" ");
						// A null group ID or g0000000000 leaves the table unfiltered. Any other ID
						// limits it to nodes listed in trn_belong_group_node_absolute for that
						// group, with the ID bound as a parameter.
						if (p_strGroupID != null && !"g0000000000".equals(p_strGroupID)) {
							addSQL(" WHERE ");
							addSQL( strTableName + "." + "node_absolute" );
							addSQL(" IN (");
							addSQL(" SELECT node_absolute");
							addSQL(" FROM  trn_belong_group_node_absolute");
							addSQL(" WHERE group_id = ?");
							addSQL(" )");
							addParam(p_strGroupID);
						}

						addSQL("  ) A ");
						addSQL(" GROUP BY ");
						addSQL( strLedgerId );
						addSQL(" ORDER BY ");
						addSQL( strLedgerId+" "+order );
						// 集計結果データを検索
						EntityList entityList = executeQuery(this);

						// 結果取得
						if (!entityList.isEmpty()) {
							for (int i = 0 ; i < entityList.size() ; i++) {
								Entity entity = entityList.getEntity(i);
								ResultSummaryValueMVO resultSummaryValueMVO = new ResultSummaryValueMVO();
								// インストールの場合
								if (ledgerKindInfo.getAppMstKind().equals("1")) {
									if (entity.getStringValue(strLedgerId) == null
											|| entity.getStringValue(strLedgerId).equals("")
											|| entity.getStringValue(strLedgerId).equals("0")) {
										resultSummaryValueMVO.setFieldName(StaticFinal.NOT_INSTALLED);
									} else {
										resultSummaryValueMVO.setFieldName(StaticFinal.INSTALLED);
									}
								} else if (ledgerKindInfo.getAppMstKind().equals("2")) {
									// パッチの場合「無」or「有」で振り分ける

									if(StaticObject.patchReplaceValues.containsKey(entity.getStringValue(strLedgerId))){
										resultSummaryValueMVO.setFieldName(StaticObject.patchReplaceValues.get(entity.getStringValue(strLedgerId)));
									}else{
										resultSummaryValueMVO.setFieldName(StaticFinal.PATCH_VALUE_NOTSET);
									}
								} else if (hm.get(entity.getStringValue(strLedgerId)) == null) {
									// 差し替えリストになければ、項目名そのまま
									resultSummaryValueMVO.setFieldName(entity.getStringValue(strLedgerId));
								} else {
									// 差し替えリストにあれば、差し替える
									resultSummaryValueMVO.setFieldName(hm.get(entity.getStringValue(strLedgerId)));
								}
								resultSummaryValueMVO.setFieldCount(entity.getStringValue("CNT"));

								// パッチの場合「無」or「有」で振り分ける、降順で並べる。
								if(ledgerKindInfo.getAppMstKind().equals("2")){
									boolean isFound = false;
									for(int j=0;j<listResultSummaryValueMVO.size() && !isFound;j++){
										if(((ResultSummaryValueMVO)listResultSummaryValueMVO.getObject(j)).getFieldName().compareTo(resultSummaryValueMVO.getFieldName())<0){
											listResultSummaryValueMVO.addObject(j,resultSummaryValueMVO);
											isFound = true;
										}
									}
									// When no lower name exists, the entry is appended at the end.
									if(!isFound){
										listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
									}
								}else{
									listResultSummaryValueMVO.addObject(resultSummaryValueMVO);
								}
							}
						}
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			}

			return listResultSummaryValueMVO;
		} finally {
			listResultSummaryValueMVO = null;
		}
	}

	/**
	 * [機 能]台帳名に対応する台帳詳細ビューＩＤのリストを取得する
	 * [引 数]台帳名
	 * [戻り値]先頭に台帳種別名、以降に台帳詳細ビューＩＤを持つリスト（該当なしはnull）
	 * @throws QueryRunnerException
	 */
	private ArrayList<String> getLedgerIdFromLedgerName(String str_LedgerName) throws QueryRunnerException {
		ArrayList<String> listValue = null;

		try {
			addSQL( " SELECT ");
			addSQL( "ledger_detail_id, ");
			addSQL( "ledger_kind_name");
			addSQL(" FROM ");
			addSQL("trn_ledger_detail_table");
			addSQL(" WHERE ");
			// Rows are selected by classification name, which is the same text the caller passes
			// as the summary field.
			addSQL("classification_name = ?");

			addParam(str_LedgerName);

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listValue = new ArrayList<String>();
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);

					// The kind name is taken from the first row only; rows (d1, K) and (d2, K)
					// give the list [K, d1, d2].
					if (i == 0) {
						listValue.add(entity.getStringValue("ledger_kind_name"));
					}

					listValue.add(entity.getStringValue("ledger_detail_id"));
				}
			}
		} catch (Exception e) {
			// Every exception, including runtime ones, is wrapped in QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		return listValue;
	}

	/**
	 * [機 能]ネットワーク機器の項目表示名に対応する項目ＩＤを取得する
	 * [引 数]項目表示名
	 * [戻り値]項目ＩＤのリスト（該当なしはnull）
	 * @throws QueryRunnerException
	 */
	private ArrayList<String> getDeviceIdFromDeviceName(String str_DeviceName) throws QueryRunnerException {
		ArrayList<String> listValue = null;

		try {
			addSQL(" SELECT ");
			addSQL( "item_id");
			addSQL(" FROM ");
			addSQL("trn_network_device_item_table");
			addSQL(" WHERE ");
			addSQL("disp_name = ?");

			addParam(str_DeviceName);

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				listValue = new ArrayList<String>();
				for (int i = 0 ; i < entityList.size() ; i++) {
					Entity entity = entityList.getEntity(i);

					// Only the first row's item_id is kept, so the list has exactly one element
					// whenever any row matches.
					if (i == 0) {
						listValue.add(entity.getStringValue("item_id"));
					}
				}
			}
		} catch (Exception e) {
			throw new QueryRunnerException(e);
		}

		return listValue;
	}

	/**
	 * [機 能]指定したＤＢビューのレコード中に文字列が存在するか調べる
	 * [引 数]p_strViewTableName DBView名 p_strViewColumnName カラム名
	 * [戻り値]レコード中に文字列が存在するときtrueを返す
	 * @throws QueryRunnerException
	 */
	public boolean isExistStringValue(String p_strViewTableName, String p_strViewColumnName) throws QueryRunnerException {

		try {
			try {
				addSQL("SELECT ");
				addSQL( SQLUtil.makeColumnString(p_strViewColumnName) + " " );
				addSQL("FROM ");
				// Both the column and the view name are quoted, so p_strViewTableName must be a
				// single object name, not a clause.
				addSQL( SQLUtil.makeColumnString(p_strViewTableName) );

				EntityList entityList = executeQuery(this);

				if (!entityList.isEmpty()) {
					for (int i = 0 ; i < entityList.size() ; i ++) {
						Entity entity = entityList.getEntity(i);

						try {
							// NULL and empty values are skipped and never count as text.
							if (entity.getStringValue(0) == null || entity.getStringValue(0).length() == 0) {
								continue;
							}
							// 数値かどうかチェック
							entity.getFloatValue(0);
						} catch (NumberFormatException e) {
							// The first value that cannot be parsed as a float ends the scan with
							// true. For the values 12.5, empty and abc the result is true at abc;
							// 12.5 and 3 alone give false.
							return true;
						}
					}
				}
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}

			// false also covers a view with no rows.
			return false;
		} finally {
		}
	}

	/**
	 * [機 能]ＩＰアドレス情報をＤＢから取得する
	 * [引 数]viewName ビュー名 managerKeyValue IPアドレス groupID グループID
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getNetworkDeviceByIpAddress(String viewName, String managerKeyValue, String groupID) throws QueryRunnerException {
		Map<String, String> mapRet = null;

		try {
			// 主キーの名称を取得
			String sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.IP_ADDRESS);
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT * FROM ");
			addSQL(viewName);
			addSQL(" WHERE ");
			// グループチェックを追加
			if (!groupID.isEmpty()) {
				// A non-empty group ID adds group_id = ? before the IP condition, so its parameter
				// is bound first to follow the placeholder order. An empty ID searches all groups,
				// and a null ID throws NullPointerException on isEmpty.
				String sqlGroupID = SQLUtil.makeColumnString(StaticFinal.GROUP_ID);
				addSQL(sqlGroupID + " = ?" + " AND ");
				addParam(groupID);
			}
			addSQL(sqlManagerKey + "=?");
			addParam(managerKeyValue);
			EntityList entityList = executeQuery(this);

			// Only the first matching row is returned; no match gives an empty map.
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				mapRet = new HashMap<String, String>(entity.size());
				for (int i = 0 ; i < entity.size() ; i++) {
					String colName = entity.getColumnName(i);
					String val = entity.getStringValue(i);
					mapRet.put(colName, val);
				}
			} else {
				mapRet = new HashMap<String, String>(0);
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {
		}
		return mapRet;
	}

	/**
	 * [機 能]ＩＰアドレス、ＰＣ名の情報をＤＢから取得する
	 * [引 数]viewName ビュー名 macAddress MACアドレス ipAddress IPアドレス
	 * 		pcName PC名 kind キー種別 groupID グループID
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getNetworkDeviceInfo(String viewName, String macAddress, String ipAddress
			, String pcName, String kind, String groupID) throws QueryRunnerException {
		Map<String, String> mapRet = null;

		try {
			// Key kind 1 matches by IP address. Any other kind, including null, goes to the PC
			// name lookup, which falls back from PC name to MAC address to IP address.
			if ("1".equals(kind)) {
				// IPアドレスでマッチングする
				mapRet = getNetworkDeviceByIpAddress(viewName, ipAddress, groupID);
			} else {
				// PC名でマッチングする
				mapRet = getNetworkDeviceByPcName(viewName, macAddress, ipAddress, pcName, groupID);
			}
		} catch (Exception e) {
			// Rethrowing the caught Exception compiles under the QueryRunnerException clause
			// because the try body can only throw that checked type.
			throw e;
		} finally {
		}

		return mapRet;
	}

	/**
	 * [機 能]ＰＣ名情報をＤＢから取得する
	 * [引 数]viewName ビュー名 macAddress MACアドレス ipAddress IPアドレス
	 * 		pcName PC名 groupID グループID
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getNetworkDeviceByPcName(String viewName, String macAddress, String ipAddress
			, String pcName, String groupID) throws QueryRunnerException {
		Map<String, String> mapRet = null;

		try {
			// 主キーの名称を取得
			String sqlManagerKey = null;
			String managerKeyValue = null;

			// The lookup column is chosen by the first non-empty value: PC name, then MAC address,
			// then IP address. With an empty PC name and a non-empty MAC, the MAC column is
			// searched; if both are empty, the IP value is used even when it is empty too.
			if (!pcName.isEmpty()) {
				// PC名が指定されている場合
				sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.PC_NAME);
				managerKeyValue = pcName;
			} else if (!macAddress.isEmpty()) {
				// PC名が指定されていない場合
				sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.MAC_ADDRESS);
				managerKeyValue = macAddress;
			} else {
				sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.IP_ADDRESS);
				managerKeyValue = ipAddress;
			}
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT * FROM ");
			addSQL(viewName);
			addSQL(" WHERE ");
			// グループチェックを追加
			if (!groupID.isEmpty()) {
				String sqlGroupID = SQLUtil.makeColumnString(StaticFinal.GROUP_ID);
				// As in the IP lookup, the group condition comes first so its parameter precedes
				// the key value.
				addSQL(sqlGroupID + " = ?" + " AND ");
				addParam(groupID);
			}
			addSQL(sqlManagerKey + "=?");
			addParam(managerKeyValue);
			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				mapRet = new HashMap<String, String>(entity.size());
				for (int i = 0 ; i < entity.size() ; i++) {
					String colName = entity.getColumnName(i);
					String val = entity.getStringValue(i);
					mapRet.put(colName, val);
				}
			} else {
				mapRet = new HashMap<String, String>(0);
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {
		}
		return mapRet;
	}

	/**
	 * [機 能]ネットワーク機器情報をＤＢへアップデート処理を行う
	 * [引 数]p_detailVO ネットワーク機器情報のMVO
	 * [戻り値]ＤＢアップデート状態
	 * @throws QueryRunnerException
	 */
	public int updateNetworkDeviceInfoById(InvReferenceDetailMVO p_detailVO) throws QueryRunnerException {
		int ret = 0;

		// ＳＱＬを組み立て
		addSQL( " UPDATE trn_network_device_info");
		addSQL( " SET ");
		addSQL( "device_category = ?, ");
		addSQL( "ip_address = ?, ");
		addSQL( "mac_address = ?, ");
		addSQL( "device_name = ?, ");
		addSQL( "pc_name = ?, ");
		addSQL( "vendor_name = ? ");
		addSQL( " WHERE id = ? ");
		// The six values follow the SET placeholders in order, and the row ID comes last for WHERE
		// id = ?.
		addParam(p_detailVO.getDeviceCategory());
		addParam(p_detailVO.getIP());
		addParam(p_detailVO.getMACAddress());
		addParam(p_detailVO.getDeviceName());
		addParam(p_detailVO.getPCName());
		addParam(p_detailVO.getVendorName());
		// The manager key is parsed as an int to serve as the ID. A non-numeric key throws
		// NumberFormatException before the statement runs.
		addParam(Integer.parseInt(p_detailVO.getManagerKey()));
		// メインＳＱＬをクエリー発行器に送出する
		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
		return ret;
	}

	/**
	 * [機 能]ネットワーク機器情報をＤＢへ新規登録処理を行う
	 * [引 数]p_invReferenceDetailMVO ネットワーク機器情報のMVO
	 * [戻り値]ＤＢアップデート状態
	 * @throws QueryRunnerException
	 */
	public int insertNetworkDevice(InvReferenceDetailMVO p_invReferenceDetailMVO) throws QueryRunnerException {
		int ret = 0;
		String nodeAbsolute = p_invReferenceDetailMVO.getNodeAbsolute();

		// ＳＱＬを組み立て
		addSQL( " INSERT INTO trn_network_device_info ( ");
		addSQL( "device_category , ");
		addSQL( "ip_address , ");
		addSQL( "mac_address , ");
		addSQL( "device_name , ");
		addSQL( "pc_name , ");
		addSQL( "vendor_name , ");
		addSQL( "node_absolute , ");
		addSQL( "group_id , ");
		addSQL( "admin_name , ");
		addSQL( "location");
		// With an empty node_absolute, the seventh value is written as a literal NULL and its
		// parameter is skipped below, so nine parameters fill nine placeholders; otherwise ten
		// fill ten. A null node_absolute throws NullPointerException on length.
		if (nodeAbsolute.length() > 0) {
			addSQL( ")VALUES(?,?,?,?,?,?,?,?,?,?) ");
		} else {
			addSQL( ")VALUES(?,?,?,?,?,?,NULL,?,?,?) ");
		}

		// ＳＱＬのパラメータをセットする
		addParam(p_invReferenceDetailMVO.getDeviceCategory());
		addParam(p_invReferenceDetailMVO.getIP());
		addParam(p_invReferenceDetailMVO.getMACAddress());
		addParam(p_invReferenceDetailMVO.getDeviceName());
		addParam(p_invReferenceDetailMVO.getPCName());
		addParam(p_invReferenceDetailMVO.getVendorName());
		// This condition must stay identical to the one that chooses the VALUES list, or the
		// parameters shift into the wrong columns.
		if (nodeAbsolute.length() > 0) {
			addParam(nodeAbsolute);
		}
		addParam(p_invReferenceDetailMVO.getGroupID());
		addParam(p_invReferenceDetailMVO.getAdminName());
		addParam(p_invReferenceDetailMVO.getLocation());

		// ＳＱＬをクエリー発行器に送出する
		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
		return ret;
	}

	/**
	 * [機 能]ネットワーク機器情報をＤＢへIDに依頼してアップデート処理を行う
	 * [引 数]p_detailVO
	 * [戻り値]ＤＢアップデート状態
	 * @throws QueryRunnerException
	 */
	public int updateNetworkDeviceByNetworkDeviceID(InvReferenceDetailMVO p_detailVO) throws QueryRunnerException {
		int ret = 0;
		String nodeAbsolute = p_detailVO.getNodeAbsolute();

		// ＳＱＬを組み立て
		addSQL( " UPDATE trn_network_device_info");
		addSQL( " SET ");
		addSQL( "device_category = ?, ");
		addSQL( "ip_address = ?, ");
		addSQL( "mac_address = ?, ");
		addSQL( "device_name = ?, ");
		addSQL( "pc_name = ?, ");
		addSQL( "vendor_name = ?, ");
		// An empty node_absolute leaves that column out of the SET list, so the stored value is
		// kept. The matching parameter is skipped under the same condition.
		if (nodeAbsolute.length() > 0) {
			addSQL( "node_absolute = ?, ");
		}
		addSQL( "group_id = ?, ");
		addSQL( "admin_name = ?, ");
		addSQL( "location = ? ");
		addSQL( " WHERE id = ? ");

		// ＳＱＬのパラメータをセットする
		addParam(p_detailVO.getDeviceCategory());
		addParam(p_detailVO.getIP());
		addParam(p_detailVO.getMACAddress());
		addParam(p_detailVO.getDeviceName());
		addParam(p_detailVO.getPCName());
		addParam(p_detailVO.getVendorName());
		if (nodeAbsolute.length() > 0) {
			addParam(p_detailVO.getNodeAbsolute());
		}
		addParam(p_detailVO.getGroupID());
		addParam(p_detailVO.getAdminName());
		addParam(p_detailVO.getLocation());
		// The ID is parsed to int last to fill WHERE id = ?; a non-numeric key throws
		// NumberFormatException.
		addParam(Integer.parseInt(p_detailVO.getManagerKey()));

		// ＳＱＬをクエリー発行器に送出する
		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
		return ret;

	}

	/**
	 * [機 能]ＩＤに指定したレコードの指定されたパック情報をＤＢビューから取得する
	 * [引 数]viewName ビュー名 idValue ＩＤ
	 * [戻り値]台帳データ
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getNetworkDeviceById(String viewName, String idValue) throws QueryRunnerException {
		Map<String, String> mapRet = null;

		try {
			// 主キーの名称を取得
			String id = SQLUtil.makeColumnString("ID");
			// ＳＱＬ文を組み立てる
			addSQL(" SELECT * FROM ");
			addSQL(viewName);
			addSQL(" WHERE ");
			// The ID is bound as a string here, whereas the typed update methods parse it to an
			// int.
			addSQL(id + "=?");
			addParam(idValue);
			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				mapRet = new HashMap<String, String>(entity.size());
				for (int i = 0 ; i < entity.size() ; i++) {
					String colName = entity.getColumnName(i);
					String val = entity.getStringValue(i);
					mapRet.put(colName, val);
				}
			} else {
				mapRet = new HashMap<String, String>(0);
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {
		}
		return mapRet;
	}

	/**
	 * [機 能]１件のデータを追加する
	 * [引 数]p_seqInsertData 登録内容 p_strGroupID グループID p_strAbsoluteKey キー項目
	 * [戻り値]ＤＢのインサート状態
	 * @throws QueryRunnerException
	 */
	public int insertNetworkDeviceOneLine(SequencedHashMap<String, String> p_seqInsertData,
			String p_strGroupID, String p_strAbsoluteKey) throws QueryRunnerException {
		int ret = 0;

		try {
			// テーブル名を組み立てる
			String sqlTrnNetworkDeviceInfo = SQLUtil.makeColumnString("trn_network_device_info");

			// 追加SQL組み立て
			addSQL( " INSERT INTO " + sqlTrnNetworkDeviceInfo + "(" );
			// Column names come from get(i) and values from getValue(i) at the same index, so
			// column i receives value i. Column names are added as written, without quoting.
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				if (i != 0) {
					addSQL( "," );
				}
					addSQL( p_seqInsertData.get(i) );
			}

			addSQL( " ) VALUES( " );
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				if (i != 0) {
					addSQL( "," );
				}
					// One placeholder is written per entry; three entries give ( a,b,c ) VALUES(
					// ?,?,? ).
					addSQL( "?" );
			}
			addSQL( " )" );
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				addParam(p_seqInsertData.getValue(i));
			}

			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {

		}
		return ret;
	}

	/**
	 * [機 能]１件のデータをＩＤを基準にアップデートする
	 * [引 数]p_seqInsertData 更新内容 p_strGroupID グループID p_strAbsoluteKey ＩＤ
	 * [戻り値]ＤＢのアップデート状態
	 * @throws QueryRunnerException
	 */
	public int updateNetworkDeviceOneLine(SequencedHashMap<String, String> p_seqInsertData,
			String p_strGroupID, String p_strAbsoluteKey) throws QueryRunnerException {
		int ret = 0;

		try {
			// テーブル名を組み立てる
			String sqlTrnNetworkDeviceInfo = SQLUtil.makeColumnString("trn_network_device_info");
			String sqlId = SQLUtil.makeColumnString("id");

			// アップデートＳＱＬ組み立て
			addSQL( " UPDATE " + sqlTrnNetworkDeviceInfo );
			addSQL( " SET " );
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				if (i != 0) {
					addSQL( "," );
				}
				// Each key is quoted and paired with a placeholder, so two entries give two column
				// = ? pairs separated by a comma.
				addSQL( SQLUtil.makeColumnString(p_seqInsertData.get(i)) + " = ?" );
			}
			addSQL( " WHERE " + sqlId + " = ?" );
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				addParam(p_seqInsertData.getValue(i));
			}
			// p_strAbsoluteKey is bound last to fill the WHERE id placeholder after all the SET
			// values.
			addParam(p_strAbsoluteKey);

			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {

		}
		return ret;
	}

	/**
	 * [機 能]全データからキー項目を基準に項目内容をアップデートする
	 * [引 数]p_seqInsertData 登録内容 p_strGroupID グループID p_node_absolute_Old node_absoluteキー項目
	 * [戻り値]ＤＢのアップデート状態
	 * @throws QueryRunnerException
	 */
	public int updateAllmanagerKey(SequencedHashMap<String, String> p_seqInsertData,
			String p_strGroupID, String p_node_absolute_Old) throws QueryRunnerException {
		int ret = 0;

		try {
			// テーブル名を組み立てる
			String sqlTrnNetworkDeviceInfo = SQLUtil.makeColumnString("trn_network_device_info");
			String sqlnode_absolute = SQLUtil.makeColumnString("node_absolute");
			String sqlgroupID = SQLUtil.makeColumnString("group_id");
			String node_absolute = "";

			// The new node_absolute is the value stored under the management key name. If the map
			// has no such key, it stays an empty string and that empty value is written.
			for (int i = 0 ; i < p_seqInsertData.size() ; i++) {
				String strKey = p_seqInsertData.get(i);
				if(strKey.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){
					node_absolute = p_seqInsertData.getValue(i);
					break;
				}
			}

			// アップデートＳＱＬ組み立て
			addSQL( " UPDATE " + sqlTrnNetworkDeviceInfo );
			// Every row that holds the old node_absolute is given the new one, limited to the
			// given group unless the ID is g0000000000.
			addSQL( " SET " + sqlnode_absolute + " = ? " );
			addSQL( " WHERE " + sqlnode_absolute + " = ? " );
			addParam(node_absolute);
			addParam(p_node_absolute_Old);
			if (!p_strGroupID.equals("g0000000000")) {
				// The group condition is appended after both node parameters, so its parameter is
				// bound third.
				addSQL( " AND " + sqlgroupID + " = ? " );
				addParam(p_strGroupID);
			}

			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {

		}
		return ret;
	}

	/**
	 * [機 能]台帳からＩＤの値を一覧でＤＢビューから取得する
	 * [引 数]p_parameterMVO ListDAOに引き渡すパラメータ情報
	 * [戻り値]ＩＤのリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getListManagerKeyValueInv(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField) throws QueryRunnerException {
		List<String> list = null;

		// パラメータより必要なデータを取り出す
		String strExtrect = p_parameterMVO.getExtrect();	// 抽出条件
		int limit = p_parameterMVO.getLimit();						// 取得件数
		int offSet = p_parameterMVO.getOffSet();					// OffSet
		String strSort = p_parameterMVO.getSort();						// ソート順
		String strViewName = p_parameterMVO.getViewTableName();	// DBView名
		String ID = "ID";

		try {
			// ＳＱＬ文を組み立てる
			addSQL( "SELECT MAIN." + SQLUtil.makeColumnString(ID) );
			addSQL(" FROM ");
			addSQL("  (SELECT TOP " + (offSet + limit) + " * ");
			addSQL("   FROM " + strViewName + strExtrect + strSort + ") MAIN ");
			addSQL(" WHERE ");
			// Pages by the ID column instead of the management key and returns the IDs as strings;
			// the outer column is quoted while the inner one is plain.
			addSQL("  MAIN." + ID + " NOT IN ");
			addSQL("  (SELECT TOP " + offSet + " " + ID);
			addSQL("   FROM " + strViewName + strExtrect + strSort + ") ");
			addSQL( p_strMainSort );

			EntityList entityList = executeQuery(this);

			list = new ArrayList<String>(entityList.size());
			for (int i = 0 ; i < entityList.size() ; i++) {
				Entity entity = entityList.getEntity(i);
				list.add(entity.getStringValue(ID));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {

		}

		return list;
	}

	/**
	 * [機能]ネットワーク機器情報からキーとなる情報を取得する
	 * [引数]hsmData ネットワーク機器情報 strSearchType 検索キー種別
	 * [戻り値]管理キー
	 * @throws QueryRunnerException
	 */
	public VOList getManagerKeyByNetworkDevice(SequencedHashMap<String, String> hsmData, String strSearchType) throws QueryRunnerException {
		VOList ret = new VOList(0);
		ArrayList<String> lstData = null;

		try {
			// MACアドレスでネットワーク機器情報を検索してデバイスキーを取得
			addSQL( " SELECT MAIN.node_absolute, MAIN.id" );
			addSQL( " FROM trn_network_device_info MAIN ");
			addSQL( " WHERE MAIN.mac_address = ?" );
			addParam(hsmData.get(StaticFinal.MAC_ADDRESS));

			EntityList entityList = executeQuery(this);
			if (entityList.size() > 0) {
				lstData = new ArrayList<String>();
				// Only the first matching row is used, giving node_absolute and then id.
				lstData.add(entityList.getEntity(0).getStringValue("node_absolute"));
				lstData.add(entityList.getEntity(0).getStringValue("id"));
			} else {
				String strSearch = "";
				String strValue = "";
				// Search type 1 falls back to the IP address column, and any other type to the PC
				// name column. The column name is written into the SQL, and the value is bound.
				if (strSearchType.equals("1")) {
					strSearch = "ip_address";
					strValue = hsmData.get(StaticFinal.IP_ADDRESS);
				} else {
					strSearch = "pc_name";
					strValue = hsmData.get(StaticFinal.PC_NAME);
				}
				// IPアドレスまたはPC名でネットワーク機器情報を検索してデバイスキーを取得
				addSQL( " SELECT MAIN.node_absolute, MAIN.id" );
				addSQL( " FROM trn_network_device_info MAIN ");
				addSQL( " WHERE MAIN." + strSearch + " = ?" );
				addParam(strValue);

				entityList = executeQuery(this);
				if (entityList.size() > 0) {
					lstData = new ArrayList<String>();
					lstData.add(entityList.getEntity(0).getStringValue("node_absolute"));
					lstData.add(entityList.getEntity(0).getStringValue("id"));
				}
			}

			// lstData is still null when neither lookup matched, and makeVOList receives that
			// null.
			ret = makeVOList(lstData);
		} catch (QueryRunnerException e) {
			throw e;
		} finally {

		}

		return ret;
	}

	// 行番号の範囲でネットワーク機器の項目値を取得する
	public List<String> getNetworkDeviceItems(String p_strViewTableName, String p_strColumnName, boolean p_bAscending, String p_startItem, String p_endItem) throws QueryRunnerException {
		// p_bAscending picks the direction of the ROW_NUMBER ordering, not the order of the outer
		// result.
		String strOder = (p_bAscending ? "asc" : "desc");
		List<String> lstItems = null;

		try {
			String strViewTableName = SQLUtil.makeColumnString(p_strViewTableName);
			String strOidColumn = SQLUtil.makeColumnString(p_strColumnName);

			addSQL(" SELECT " + strOidColumn);
			// Rows are numbered by the column in the chosen direction, then cut to RowId between
			// the two bounds inclusive; p_startItem 1 and p_endItem 10 return the first ten
			// values.
			addSQL(" FROM (SELECT " + strOidColumn + ", ROW_NUMBER() over (order by " + strOidColumn + " " + strOder + ") as RowId");
			addSQL(" FROM " + strViewTableName);
			addSQL(" WHERE " + "item_id");
			// The LIKE pattern keeps item IDs made of n followed by exactly ten characters, since
			// each underscore matches one character. Rows with a NULL search_oid are left out.
			addSQL(" LIKE 'n__________'");
			addSQL(" AND " + "search_oid" + " IS NOT NULL ) dt");
			addSQL(" WHERE RowId between ? and ?");
			addParam(p_startItem);
			addParam(p_endItem);

			EntityList entityList = executeQuery(this);
			lstItems = new ArrayList<String>(entityList.size());
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				// Values are read back by the unquoted column name.
				lstItems.add(entity.getStringValue(p_strColumnName));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {

		}

		return lstItems;
	}

	/**
	 * [機 能]ネットワーク機器情報の検索項目に登録されている表示名を取得する
	 * [引 数]なし
	 * [戻り値]表示名のリスト
	 * @throws QueryRunnerException
	 */
	public List<String> GetOidFromNetworkInfo() throws QueryRunnerException {
		List<String> lstResult = new ArrayList<String>();

		try {
			// Reads every disp_name from the search item table with no ordering; the list is
			// empty, not null, when the table has no rows.
			addSQL( " SELECT disp_name FROM trn_network_device_search_item" );

			EntityList entityList = executeQuery(this);
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				lstResult.add(entity.getStringValue("disp_name"));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}

		return lstResult;
	}

	/**
	 * [機 能]ネットワーク機器情報の項目表示名を取得する
	 * [引 数]なし
	 * [戻り値]表示名のリスト
	 * @throws QueryRunnerException
	 */
	public List<String> getDisplayNameNetworkDevice() throws QueryRunnerException {
		List<String> lstResult = new ArrayList<String>();

		try {
			// Same as GetOidFromNetworkInfo, but over the device item table.
			addSQL( " SELECT disp_name FROM trn_network_device_item_table" );

			EntityList entityList = executeQuery(this);
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				lstResult.add(entity.getStringValue("disp_name"));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}

		return lstResult;
	}

	// 引数：node_absolute
	public List<String> getListGroupByNodeAbsolute(String nodeAbsolute) throws QueryRunnerException {
		List<String> lstResult = new ArrayList<String>();
		
		try {
			addSQL( " SELECT group_id FROM trn_belong_group_node_absolute ");
			// LIKE applies pattern matching, so a value without % or _ acts as an exact match,
			// while one with them can return groups of several nodes.
			addSQL("WHERE node_absolute like ?");
			addParam(nodeAbsolute);

			EntityList entityList = executeQuery(this);
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				lstResult.add(entity.getStringValue("group_id"));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
		}
	
		return lstResult;
	}
}
