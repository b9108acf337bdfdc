/*
 * Reads and inserts rows of mst_inventory_server, which describes the servers that device data is
 * taken in from: their join path, path, login ID, password and take-in flag. Each method builds
 * table and column names through SQLUtil.makeColumnString and adds the SQL and parameters to this
 * DAO's inherited buffer. It then runs them with executeQuery or execute. Rows that are read are
 * copied field by field into InventoryServerMVO objects, and an insert takes the same six fields
 * from one. Any SQLUtilException raised while building names is rethrown wrapped in a
 * QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.system.servertiming;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

public class ServerTimingDAO extends BaseDAO implements jp.co.prideza.manager.system.servertiming.ServerTimingDAO {

	/**
	 * 最初に実行される処理
	 */
	public void firstExecMethod(){

	}

	/**
	 * デバイス取込サーバ情報を取得する
	 * @return List<InventoryServerMVO> 取込サーバ情報MVOリスト
	 */
	public List<InventoryServerMVO> getInventoryServerInfo( ) throws QueryRunnerException {

		// Starts as an empty list and is replaced after the query by a list sized to the row
		// count, so zero rows give an empty list rather than null.
		List<InventoryServerMVO> ret = new ArrayList<InventoryServerMVO>( 0 );

		try  {

			String strMstInventoryServer = SQLUtil.makeColumnString( "mst_inventory_server" );//MST_INVENTORY_SERVER

			String strInventoryServerID = SQLUtil.makeColumnString( "inventory_server_id" );//inventory_server_id
			String strInventoryServerJoinPath = SQLUtil.makeColumnString( "from_server_join_path" );//from_server_join_path
			String strInventoryServerPath = SQLUtil.makeColumnString( "from_server_path" );//from_server_path
			String strLoginID = SQLUtil.makeColumnString( "login_id" );//login_id
			String strPassword = SQLUtil.makeColumnString( "login_password" );//login_password
			String strIsTakeInData = SQLUtil.makeColumnString( "is_taking_in_data" );//is_taking_in_data

			addSQL( "SELECT " );

			addSQL( strInventoryServerID + "," );

			addSQL( strInventoryServerJoinPath + "," );

			addSQL( strInventoryServerPath + "," );

			addSQL( strLoginID + "," );

			addSQL( strPassword + "," );

			addSQL( strIsTakeInData );

			addSQL( "FROM " );

			addSQL( strMstInventoryServer );

			// Rows come back sorted by inventory_server_id, so callers see the servers in that
			// column's order.
			addSQL( " ORDER BY " );

			addSQL( strInventoryServerID );


			// 実行
			EntityList list = executeQuery( this );

			// MVOのリストに詰めなおす
			ret = new ArrayList<InventoryServerMVO>( list.size() );
			// Each row becomes one MVO, and every value is read as a string, including the take-in
			// flag.
			for( int i = 0; i < list.size(); i++ ) {

				Entity entity = list.getEntity( i );

				InventoryServerMVO mvo = new InventoryServerMVO();
				// ServerIndex
				mvo.setIdx( entity.getStringValue( "inventory_server_id" ) );

				// FromServerJoinPath
				mvo.setFromServerJoinPath( entity.getStringValue( "from_server_join_path" ) );

				// FromServerPath
				mvo.setFromServerPath( entity.getStringValue( "from_server_path" ) );

				// LoginID
				mvo.setLoginID( entity.getStringValue( "login_id" ) );

				// Password
				mvo.setPassword( entity.getStringValue( "login_password" ) );

				// IsTakingInData
				mvo.setIsTakingInData( entity.getStringValue( "is_taking_in_data" ) );

				ret.add( mvo );
			}

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} finally {
			// The return value is already fixed when this runs, so clearing the local does not
			// affect the list the caller receives.
			ret = null;
		}

	}

	/**
	 * 新規インベントリサーバ情報をDBに追加する
	 * @param InventoryServerMVO p_inventoryServerMVO 追加するインベントリサーバ情報MVO
	 * @return int 更新された件数
	 */
	public int insertInventoryServer( InventoryServerMVO p_inventoryServerMVO ) throws QueryRunnerException {

		int ret = 0;

		try {

			String strMstInventoryServer = SQLUtil.makeColumnString( "mst_inventory_server" );//MST_INVENTORY_SERVER

			String strInventoryServerID = SQLUtil.makeColumnString( "inventory_server_id" );//inventory_server_id
			String strInventoryServerJoinPath = SQLUtil.makeColumnString( "from_server_join_path" );//from_server_join_path
			String strInventoryServerPath = SQLUtil.makeColumnString( "from_server_path" );//from_server_path
			String strLoginID = SQLUtil.makeColumnString( "login_id" );//login_id
			String strPassword = SQLUtil.makeColumnString( "login_password" );//login_password
			String strIsTakeInData = SQLUtil.makeColumnString( "is_taking_in_data" );//is_taking_in_data

			addSQL( " INSERT INTO " );

			addSQL( strMstInventoryServer + " " );

			addSQL( " ( " );

			addSQL( strInventoryServerID + "," );

			addSQL( strInventoryServerJoinPath + "," );

			addSQL( strInventoryServerPath + "," );

			addSQL( strLoginID + "," );

			addSQL( strPassword + "," );

			addSQL( strIsTakeInData );

			// The six placeholders bind in the order of the following addParam calls. That order
			// must match the column list above: ID, join path, path, login ID, password, take-in
			// flag.
			addSQL( " )VALUES(?,?,?,?,?,?)" );


			// サーバインデックス
			addParam( p_inventoryServerMVO.getIdx() );

			// サーバ結合パス
			addParam( p_inventoryServerMVO.getFromServerJoinPath() );

			//サーバーパス
			addParam( p_inventoryServerMVO.getFromServerPath() );

			//LOGINID
			addParam( p_inventoryServerMVO.getLoginID() );

			//PASSWORD
			addParam( p_inventoryServerMVO.getPassword() );

			//取り込むかどうか
			addParam( p_inventoryServerMVO.getIsTakingInData() );

			// Returns the row count that execute reports for this single INSERT.
			ret = execute( this );

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}


}
