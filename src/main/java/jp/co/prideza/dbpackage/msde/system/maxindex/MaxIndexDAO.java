/*
 * Reads and updates trn_max_index_table, which holds the current maximum ID for each kind of
 * record: applications, groups, inventory servers, ledgers, menus and others. Both methods add
 * their SQL text and parameters to the buffer they inherit, then run it on this object with
 * executeQuery or execute. The SQL and parameters must therefore be added before the run call.
 */
package jp.co.prideza.dbpackage.msde.system.maxindex;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.maxindex.MaxIndexMVO;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;

/**
 * 最大ID情報のDAO実装クラス
 * 
 */
public class MaxIndexDAO extends BaseDAO implements jp.co.prideza.manager.system.maxindex.MaxIndexDAO {

	/**
	 * 最初に実行する処理
	 */
	@Override
	public void firstExecMethod(){

	}

	/**
	 * 最大のIDを取得する
	 * @return MaxIndexMVO 最大ID情報
	 */
	@Override
	public MaxIndexMVO getMaxIndex( ) throws QueryRunnerException {

		// Stays null when the table has no rows, so callers get null rather than an empty MVO.
		MaxIndexMVO ret = null;

		try {
			addSQL(" SELECT ");
			addSQL( "max_apply_id, " );
			addSQL( "max_group_id, " );
			addSQL( "max_inventory_server_id, " );
			addSQL( "max_position_id, " );
			addSQL( "max_ip_user_id, " );
			addSQL( "max_report_id, " );
			addSQL( "max_ledger_detail_id, " );
			addSQL( "max_ledger_id, " );
			addSQL( "max_ledger_kind_id, " );
			addSQL("max_menu_id, ");
			addSQL("max_network_add_id");
			addSQL(" FROM ");
			addSQL("trn_max_index_table");

			EntityList list = executeQuery( this );

			// Only the first row is read, and any further rows are ignored.
			if( !list.isEmpty() ){
				Entity entity = list.getEntity( 0 );
				ret = new MaxIndexMVO();
				
				// 申請ID
				ret.setMaxApplyID( entity.getStringValue("max_apply_id") );

				// グループID
				ret.setMaxGroupID( entity.getStringValue("max_group_id") );

				// インベントリサーバ用ID
				ret.setMaxInventoryServerID( entity.getStringValue( "max_inventory_server_id" ) );

				//　機器設置場所ID
				ret.setMaxPositionID( entity.getStringValue( "max_position_id" ) );

				// IPUserID
				ret.setMaxIPUserID( entity.getStringValue( "max_ip_user_id" ) );

				// 帳票ID
				ret.setMaxReportID( entity.getStringValue( "max_report_id" ) );

				// 資産台帳明細ID
				ret.setMaxLedgerDetailID(entity.getStringValue( "max_ledger_detail_id" ));

				// 資産台帳ID
				ret.setMaxLedgerID(entity.getStringValue( "max_ledger_id" ));

				// 資産台帳種類ID
				ret.setMaxLedgerKindID(entity.getStringValue( "max_ledger_kind_id" ));

				//メニューID
				ret.setMaxMenuID(entity.getStringValue( "max_menu_id" ));

				//デバイスID
				ret.setMaxNetworkAddID(entity.getStringValue( "max_network_add_id" ));
			}
			return ret;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			// The return value is evaluated before this finally block runs, so clearing the local
			// does not change what the caller receives.
			ret = null;
		}
	}

	/**
	 * 最大IDを更新する
	 * @param SetMaxKeyValueMVO p_keyValueMVO 
	 */
	public void updateMaxKeyValue(SetMaxKeyValueMVO p_keyValueMVO) throws QueryRunnerException {

		// The column name comes from the caller and goes into the SQL text through
		// SQLUtil.makeColumnString, while the new value is bound as a parameter.
		String strColumn = p_keyValueMVO.getIndexColumnName();
		try {

			String strValue = p_keyValueMVO.getUpdateValue();

			//UPDATE
			addSQL( "UPDATE " + SQLUtil.makeColumnString( "trn_max_index_table" ) + " SET " );
			// With no WHERE clause, every row of trn_max_index_table gets the new value in the
			// chosen column.
			addSQL( SQLUtil.makeColumnString( strColumn ) + "=? " );
			addParam( strValue );
			execute( this );

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			// An SQLUtilException from building a name is wrapped, so callers only need to handle
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

}
