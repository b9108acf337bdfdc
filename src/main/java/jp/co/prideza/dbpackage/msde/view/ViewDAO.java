/*
 * Finds and drops database views whose names start with view_ and contain a ledger kind name and a
 * group ID. It also reads one row of such a view by its management key and lists the ledger kind
 * names recorded for a ledger ID. Every method adds SQL and parameters to the inherited buffer on
 * this DAO and runs them with execute or executeQuery. View names are found by LIKE searches on
 * sys.objects, with the literal pieces passed through SQLUtil.preLike and % placed between them.
 */
package jp.co.prideza.dbpackage.msde.view;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * ビュー情報のDAO実装クラス
 *
 */
public class ViewDAO extends BaseDAO implements jp.co.prideza.manager.view.ViewDAO{

	/**
	 * 最初に実行する処理
	 */
	public void firstExecMethod(){

	}

	/**
	 * ビューを削除する
	 * @param viewName 削除するビューの名前
	 * @return int 更新された件数
	 */
	public int dropView( String viewName ) throws QueryRunnerException {
		// The view name goes into the SQL text through makeColumnString rather than being bound,
		// because SQL cannot bind an identifier as a parameter. The method returns the count from
		// execute.
		int ret = 0;

		try {
			addSQL( " DROP VIEW " );
			addSQL( SQLUtil.makeColumnString( viewName ) );

			ret =  execute( this );

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * グループIDからグループに紐づく台帳種類のビュー名を取得する
	 * @return VOList
	 */
	public VOList getGroupViewNameByGroupID( String p_strGroupID ) throws QueryRunnerException {

		List<String> listViewNames = null;

		//検索条件
		String strDeleteViewLikeSQL;
		try {
			// No % follows the group part, so a match must end with "_" plus the group ID. Group 1
			// therefore selects names ending in _1 but not names ending in _12.
			strDeleteViewLikeSQL = SQLUtil.preLike("view_") + "%" + SQLUtil.preLike("_" + p_strGroupID);
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		// Unqualified sys.objects, so this searches the connection's current database. Group ID
		// "12" gives preLike("view_") + "%" + preLike("_12").
		final String SELECT_VIEW = "SELECT name FROM sys.objects WHERE name like ?";

		addSQL( SELECT_VIEW );
		addParam( strDeleteViewLikeSQL );

		try {
			// 実行
			EntityList list = executeQuery( this );

			listViewNames = new ArrayList<String>( list.size() );

			for( int i = 0; i < list.size(); i++ ) {
				Entity entity = list.getEntity( i );
				listViewNames.add( entity.getStringValue( "name" ) );
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		// The names are wrapped by the inherited makeVOList, and an empty result reaches it as an
		// empty list.
		return makeVOList(listViewNames);
	}

	public VOList getViewNameByLedgerKindName(String ledgerKindName) throws QueryRunnerException {
		try {

			addSQL(" SELECT");
			addSQL(" name ");
			addSQL(" FROM ");
			// Unlike getGroupViewNameByGroupID, this query names the AssetCoordinator database, so
			// it searches that database whatever the connection's current database is.
			addSQL(" AssetCoordinator.sys.objects");
			addSQL(" WHERE ");
			addSQL(" name like ? ");

			// The kind name sits between underscores with % on both sides, so it may appear
			// anywhere after the view_ prefix. For kind PC, both view_a_PC_5 and view_PC_7
			// qualify.
			addParam(SQLUtil.preLike("view_") + "%" + SQLUtil.preLike("_" + ledgerKindName + "_") + "%");

			EntityList list = executeQuery( this );

			List<String> listView = new ArrayList<String>(list.size());

			for( int i = 0; i < list.size(); i++ ) {

				Entity entity = list.getEntity( i );
				String name = entity.getStringValue("name");
				listView.add(name);
			}
			return makeVOList(listView);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

	}

	public SequencedHashMap<String, String> getEntryValueByViewNameAndManagerKeyValue(String viewName,String managerKey) throws QueryRunnerException{
		try {
			addSQL(" SELECT");
			addSQL(" * ");
			addSQL(" FROM ");
			addSQL(SQLUtil.makeColumnString(viewName));
			addSQL(" WHERE ");
			addSQL(SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) + "=?");

			addParam(managerKey);

			EntityList list = executeQuery( this );

			// When no row has the key, the map stays empty. Otherwise only the first matching row
			// is copied into it.
			SequencedHashMap<String,String> listView = new SequencedHashMap<String,String>();

			if(!list.isEmpty()){
				Entity entity = list.getEntity(0);

				// Because the query selects *, every column of the view is added under its column
				// name, with its value read as a string, in column index order.
				for(int i = 0; i<entity.size(); i++){
					String column = entity.getColumnName(i);
					String value = entity.getStringValue(i);

					listView.put(column, value);
				}
				return listView;
			}
			return listView;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}


	public List<String> getViewByGroupIDAndLedgerKindName(String groupID,String ledgerKindName) throws QueryRunnerException {
		try {

			addSQL(" SELECT");
			addSQL(" name ");
			addSQL(" FROM ");
			addSQL(" AssetCoordinator.sys.objects");
			addSQL(" WHERE ");
			addSQL(" name like ? ");

			// The kind and group parts are adjacent, so a name must contain _kind_group after
			// view_, with anything allowed after it. For kind PC and group 5, view_x_PC_5 and
			// view_x_PC_50 both match.
			addParam(SQLUtil.preLike("view_")+"%"+SQLUtil.preLike("_" + ledgerKindName)+
					SQLUtil.preLike("_" + groupID) + "%");

			EntityList list = executeQuery( this );

			List<String> listView = new ArrayList<String>(list.size());

			for( int i = 0; i < list.size(); i++ ) {

				Entity entity = list.getEntity( i );
				String name = entity.getStringValue("name");
				listView.add(name);
			}
			// Returns a plain list, while getGroupViewNameByGroupID and
			// getViewNameByLedgerKindName wrap their names in a VOList.
			return listView;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * IDから資産の種類名を調べる
	 * @param ledgerID 資産台帳ID
	 * @return 資産台帳種類名のリスト
	 */
	public List<String> getLedgerKindNameByUsedLedgerID( String ledgerID ) throws QueryRunnerException {
		try {
			List<String> ret = null;

			String trnViewLedgerTable = SQLUtil.makeColumnString( "trn_view_ledger_table" );
			String ledgerKindName = SQLUtil.makeColumnString( "ledger_kind_name" );
			String ledgerID_sql = SQLUtil.makeColumnString("ledger_id");

			addSQL(" SELECT ");
			// distinct keeps each kind name only once for the ledger, and the alias lets the loop
			// below read the column as ledger_kind_name.
			addSQL("     distinct(" + ledgerKindName + ") as ledger_kind_name ");
			addSQL(" FROM ");
			addSQL( trnViewLedgerTable);
			addSQL( " WHERE " );
			addSQL( ledgerID_sql + "=?" );
			addParam(ledgerID);
			
			EntityList list = executeQuery(this);

			ret = new ArrayList<String>(list.size());

			for(int i = 0; i < list.size(); i++){
				Entity entity = list.getEntity(i);
				String name = entity.getStringValue("ledger_kind_name");
				ret.add(name);
			}

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

}
