/*
 * Maintains trn_ip_user_detail rows that link an IP address to a user name and reads them back,
 * either directly or through a view that full-outer-joins them with a pivot table of inventory IPs
 * in the current database. Every method appends SQL text and positional bind values through
 * BaseDAO's addSQL and addParam, then runs the accumulated statement with execute or executeQuery,
 * so parameters are added in the order of their ? placeholders. The list methods page with nested
 * TOP queries, taking the first offset+limit rows and removing the first offset. Quoting failures
 * (SQLUtilException) are rethrown as QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ledger.noncatalog.ipuser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

public class IPUserDAO extends BaseDAO implements
		jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDAO {

	@Override
	public void firstExecMethod() {

	}

	public void makeIPUserView(String pivotIPAddressTable, String ipAddressEntryID) throws QueryRunnerException {

		try {
			// The view name embeds the main database name, while the joined pivot table is
			// qualified with the current database name in db..table form.
			String viewName = "view_" + StaticObject.dbControl.getMainDBName() + "_" + "trn_ip_user_detail" + "_" + "g0000000000";
			String sqlViewName = SQLUtil.makeColumnString(viewName);
			String sqlManagerKey = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
			String sqlDispLedgerID = SQLUtil.makeColumnString(StaticFinal.IP_USER_COLUMN_LEDGER_IP);
			String sqlDispUser = SQLUtil.makeColumnString(StaticFinal.IP_USER_COLUMN_USER);
			String sqlDispInventoryIP = SQLUtil.makeColumnString(StaticFinal.IP_USER_COLUMN_INVENTORY_IP);
			String sqlDispInventoryManagerKey = SQLUtil.makeColumnString(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY);

			String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");

			String sqlTrnIPUserDetail = SQLUtil.makeColumnString("trn_ip_user_detail");
			String sqlIPAddress_ip= SQLUtil.makeColumnString("ip_address");
			String sqlIPUserID_ip = SQLUtil.makeColumnString("ip_user_id");
			String sqlIPUserName_ip = SQLUtil.makeColumnString("ip_user_name");

			String sqlPivotIPAddressInfo = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()) + ".." +
				SQLUtil.makeColumnString(pivotIPAddressTable);
			String sqlIPAddressEntryID = SQLUtil.makeColumnString(ipAddressEntryID);

			// FULL OUTER JOIN keeps ledger rows with no matching inventory IP and inventory IPs
			// with no ledger row; the side without a match yields NULL in its columns. The aliases
			// come from StaticFinal constants that getIPUserByIPUserID reads back by name.
			super.addSQL(" CREATE VIEW " + sqlViewName + " AS ");
			super.addSQL(" SELECT ");
			super.addSQL("     DETAIL." + sqlIPUserID_ip + " AS " + sqlManagerKey + ", ");
			super.addSQL("     DETAIL." + sqlIPAddress_ip + " AS " + sqlDispLedgerID + ", ");
			super.addSQL("     DETAIL." + sqlIPUserName_ip + " AS " + sqlDispUser + ", ");
			super.addSQL("     IP." + sqlIPAddressEntryID + " AS " + sqlDispInventoryIP + ", ");
			super.addSQL("     IP." + sqlNodeAbsolute + " AS " + sqlDispInventoryManagerKey);
			super.addSQL(" FROM ");
			super.addSQL(sqlTrnIPUserDetail + " DETAIL ");
			super.addSQL(" FULL OUTER JOIN ");
			super.addSQL(sqlPivotIPAddressInfo + " IP ");
			super.addSQL(" ON ");
			super.addSQL("     DETAIL." + sqlIPAddress_ip + "= IP." + sqlIPAddressEntryID);

			super.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Returns one page of distinct values of the myIPAddressID column of the pivot table, sorted
	 * ascending.
	 */
	public List<String> getIPList(ListInitMVO p_listInitMVO, String pivotName, String myIPAddressID) throws QueryRunnerException {

		int intOffset = p_listInitMVO.getOffSet();
		int intLimit = p_listInitMVO.getLimit();

		try {
			List<String> lstRet = null;

			String sqlMyIPAddress = SQLUtil.makeColumnString(myIPAddressID);

			String sqlPivotIPAddress = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()) + "..";
			sqlPivotIPAddress += SQLUtil.makeColumnString(pivotName);

			super.addSQL("SELECT ");
			super.addSQL("   A." + sqlMyIPAddress);
			super.addSQL("FROM ");
			// Paging example: offset 20 and limit 10 make A the first 30 distinct IPs in sort
			// order and B the first 20. NOT EXISTS drops every A value found in B, leaving IPs 21
			// to 30. With offset 0, B is TOP 0 and empty, so all of A is returned.
			super.addSQL("  (SELECT TOP " + (intOffset + intLimit));
			super.addSQL("     PVT." + sqlMyIPAddress);
			super.addSQL("   FROM ");
			super.addSQL(sqlPivotIPAddress + " PVT ");
			super.addSQL(" GROUP BY PVT." + sqlMyIPAddress);
			super.addSQL(" ORDER BY PVT." + sqlMyIPAddress);
			super.addSQL("  ) A ");
			super.addSQL("WHERE ");
			super.addSQL("   NOT EXISTS (SELECT * FROM ");
			super.addSQL("  (SELECT TOP " + (intOffset));
			super.addSQL("     PVT." + sqlMyIPAddress);
			super.addSQL("   FROM ");
			super.addSQL(sqlPivotIPAddress + " PVT ");
			super.addSQL(" GROUP BY PVT." + sqlMyIPAddress);
			super.addSQL(" ORDER BY PVT." + sqlMyIPAddress);
			// Plain equality never matches NULL, so the extra IS NULL test lets a NULL group that
			// falls inside the first offset rows be removed from A too.
			super.addSQL("  ) B WHERE B." + sqlMyIPAddress + " = A." + sqlMyIPAddress
					+ " OR (B." + sqlMyIPAddress + " IS NULL AND A." + sqlMyIPAddress + " IS NULL)) ");

			EntityList entityList = super.executeQuery(this);

			// The list is always non-null; no rows give an empty list.
			lstRet = new ArrayList<String>(entityList.size());
			if (!entityList.isEmpty()) {
				for(Iterator iterator = entityList.iterator(); iterator.hasNext();){
					Entity entity = (Entity)iterator.next();
					String strIP = entity.getStringValue(myIPAddressID);
					lstRet.add(strIP);
				}
			}
			return lstRet;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	public int getIPListCount(String p_strLedgerDetailID, String p_strPivotName) throws QueryRunnerException {
		int ret = -1;
		try {
			String strLedgerDetailID = SQLUtil.makeColumnString(p_strLedgerDetailID);
			String sqlPivotIPAddress = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()) + "..";
			sqlPivotIPAddress += SQLUtil.makeColumnString(p_strPivotName);

			super.addSQL("SELECT COUNT(*) ");
			super.addSQL("  FROM (");
			// GROUP BY collapses duplicates, so the outer COUNT gives the number of distinct
			// values in the column, with a NULL group counting as one. Called with the same column
			// and pivot, this matches the rows getIPList pages through.
			super.addSQL("\t\tSELECT " + strLedgerDetailID);
			super.addSQL("\t\t  FROM " + sqlPivotIPAddress);
			super.addSQL("\t\t GROUP BY " + strLedgerDetailID);
			super.addSQL("\t\t) A");

			EntityList entityList = super.executeQuery(this);

			//取得件数は、全データ読込ができているので、件数は1である
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				ret = entity.getIntValue(0);
			}
			return ret;
		} catch(QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * IPユーザ詳細情報の全件数を取得する。<p>
	 *
	 * @return 該当する件数
	 * @throws QueryRunnerException メソッド実行時の例外
	 */
	public int getAllUserCount() throws QueryRunnerException {
		int ret = 0;

		//実際にSQLを実行してデータを取得(以下SQL実行)
		//------------------------------------------
		super.addSQL(" SELECT count(*) as cnt FROM trn_ip_user_detail");

		try {
			EntityList entityList = super.executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				ret = entity.getIntValue(0);

			}
		} catch(QueryRunnerException e) {
			throw e;
		}
		//------------------------------------------
		//以上、SQL実行

		return ret;
	}

	/**
	 * IPユーザ詳細情報のリストを取得する。<p>
	 *
	 * @param p_intOffset 	オフセット
	 * @param p_intLimit	リミット
	 * @return	VOListクラス(要素はIPUserDetailMVOクラス)、登録なければ要素数0のVOListクラス
	 * @throws QueryRunnerException
	 */
	public VOList getUserSet(int p_intOffset, int p_intLimit) throws QueryRunnerException{
		VOList listIPUserDetailMVO = new VOList(0);

		super.addSQL(" SELECT ");
		super.addSQL("A.ip_address,");
		super.addSQL("A.ip_user_name");
		super.addSQL(" FROM ");
		// Paging by exclusion: A takes the first offset+limit rows ordered by ip_address, and any
		// row whose ip_user_id is among the first offset rows in that order is dropped. For
		// example, offset 10 and limit 5 return rows 11 to 15. Only ip_address and ip_user_name
		// are copied into each IPUserDetailMVO.
		super.addSQL("   (SELECT TOP " + (p_intOffset + p_intLimit) + " * ");
		super.addSQL("    FROM trn_ip_user_detail ");
		super.addSQL("    ORDER BY ip_address) A ");
		super.addSQL("WHERE ");
		super.addSQL("   A.ip_user_id NOT IN ");
		super.addSQL("   (SELECT TOP " + p_intOffset + " ");
		super.addSQL("ip_user_id ");
		super.addSQL("    FROM trn_ip_user_detail ");
		super.addSQL("    ORDER BY ip_address) ");

		try {
			EntityList entityList = super.executeQuery(this);

			if (!entityList.isEmpty()) {
				listIPUserDetailMVO = new VOList(entityList.size());
				for(Iterator iterator = entityList.iterator(); iterator.hasNext();){
					Entity entity = (Entity)iterator.next();
					String strIP = entity.getStringValue("ip_address");
					String strIPUserName = entity.getStringValue("ip_user_name");
					IPUserDetailMVO detailVO = new IPUserDetailMVO();
					detailVO.setIP(strIP);
					detailVO.setIPUserName(strIPUserName);
					listIPUserDetailMVO.addObject(detailVO);
				}
			}
			return listIPUserDetailMVO;
		} catch(QueryRunnerException e) {
			throw e;
		}finally{
			listIPUserDetailMVO = null;
		}
	}

	public VOList getIPUserByIPUserID(String p_viewName, String p_strIPUserID) throws QueryRunnerException{
		VOList listIPUserDetailMVO = new VOList(0);

		super.addSQL(" SELECT * ");
		// The view name is concatenated as given; only the key value is bound as a parameter. The
		// column names read below are the aliases produced by makeIPUserView.
		super.addSQL(" FROM " + p_viewName);
		super.addSQL(" WHERE " + StaticFinal.MANAGEMENT_KEY_VIEW_NAME + "=?");
		super.addParam(p_strIPUserID);

		try {
			EntityList entityList = super.executeQuery(this);

			if (!entityList.isEmpty()) {
				listIPUserDetailMVO = new VOList(entityList.size());
				for(Iterator iterator = entityList.iterator(); iterator.hasNext();){
					Entity entity = (Entity)iterator.next();
					IPUserDetailMVO userDetailMVO = new IPUserDetailMVO();
					// ID is taken from the argument rather than the row, since the WHERE clause
					// makes every returned row carry that key.
					userDetailMVO.setID(p_strIPUserID);
					userDetailMVO.setIP(entity.getStringValue(StaticFinal.IP_USER_COLUMN_LEDGER_IP));
					userDetailMVO.setIPUserName(entity.getStringValue(StaticFinal.IP_USER_COLUMN_USER));
					userDetailMVO.setInvIP(entity.getStringValue(StaticFinal.IP_USER_COLUMN_INVENTORY_IP));
					userDetailMVO.setManagerKey(entity.getStringValue(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY));
					listIPUserDetailMVO.addObject(userDetailMVO);
				}
			}
			return listIPUserDetailMVO;
		} catch(QueryRunnerException e) {
			throw e;
		}finally{
			listIPUserDetailMVO = null;
		}
	}

	/**
	 * IP が重複しているかどうかチェックする。
	 *
	 * @param p_strIP IP
	 * @return VOListクラス(重複有無の判定結果)
	 * @throws QueryRunnerException メソッド実行時の例外
	 */
	public VOList isOverlapIP(String p_strIP) throws QueryRunnerException{
		VOList listsimpleVO = new VOList(0);

		super.addSQL(" SELECT ");
		// CAST to BIT turns any nonzero count into 1 and zero into 0, so three rows with this IP
		// give true and none give false; that boolean is passed to makeVOList.
		super.addSQL("     CAST(COUNT(*) AS BIT) ");
		super.addSQL(" FROM ");
		super.addSQL("trn_ip_user_detail");
		super.addSQL(" WHERE ");
		super.addSQL("ip_address = ? ");
		super.addParam(p_strIP);

		try {
			EntityList entityList = super.executeQuery(this);

			if (!entityList.isEmpty()) {
				listsimpleVO = new VOList(1);
				Entity entity = entityList.getEntity(0);
				listsimpleVO = makeVOList(entity.getBooleanValue(0));
			}
			return listsimpleVO;
		} catch(QueryRunnerException e) {
			throw e;
		}finally{
			listsimpleVO = null;
		}
	}

	/**
	 * IPユーザ詳細情報を作成する。
	 *
	 * @param p_userDetailMVO	IPユーザ詳細情報
	 * @return 実行結果
	 * @throws QueryRunnerException メソッド実行時の例外
	 */
	public int insertIPUser(IPUserDetailMVO p_userDetailMVO) throws QueryRunnerException {
		int ret = 0;
		super.addSQL("INSERT INTO trn_ip_user_detail (");
		super.addSQL("ip_user_id,");
		super.addSQL("ip_address,");
		super.addSQL("ip_user_name");
		super.addSQL(")VALUES(?,?,?) ");
		// ip_user_id is filled from getManagerKey(), whereas updateIPUserByIPUserID matches
		// ip_user_id against getID().
		super.addParam(p_userDetailMVO.getManagerKey());
		super.addParam(p_userDetailMVO.getIP());
		super.addParam(p_userDetailMVO.getIPUserName());

		try{
			ret = super.execute(this);
			return ret;
		}catch(QueryRunnerException e) {
			throw e;
		}

	}

	/**
	 * IPユーザ詳細情報を更新する。
	 *
	 * @param p_detailVO ユーザ詳細情報
	 * @return 実行結果
	 * @throws QueryRunnerException
	 */
	public int updateIPUserByIPUserID(IPUserDetailMVO p_detailVO) throws QueryRunnerException{
		int ret = 0;

		super.addSQL(" UPDATE trn_ip_user_detail");
		super.addSQL(" SET ");
		super.addSQL("ip_address = ?, ");
		super.addSQL( "ip_user_name = ? ");
		super.addSQL(" WHERE ip_user_id = ? ");
		super.addParam(p_detailVO.getIP());
		super.addParam(p_detailVO.getIPUserName());
		// Bind order follows the placeholders: new IP, new name, then the ID used in WHERE.
		super.addParam(p_detailVO.getID());

		try {
			ret = super.execute(this);

			return ret;
		} catch(QueryRunnerException e){
			throw e;
		}
	}

	/**
	 * IPユーザ詳細情報を更新する。
	 *
	 * @param p_detailVO ユーザ詳細情報
	 * @return 実行結果
	 * @throws QueryRunnerException
	 */
	public int updateIPUserByIP(IPUserDetailMVO p_detailVO) throws QueryRunnerException{
		int ret = 0;

		super.addSQL(" UPDATE trn_ip_user_detail");
		super.addSQL(" SET ");
		super.addSQL( "ip_user_name = ? ");
		// Matches on ip_address, so every row sharing the IP gets the new name; the IP itself is
		// not changed.
		super.addSQL(" WHERE ip_address = ? ");
		super.addParam(p_detailVO.getIPUserName());
		super.addParam(p_detailVO.getIP());

		try {
			ret = super.execute(this);

			return ret;
		} catch(QueryRunnerException e){
			throw e;
		}
	}

	/**
	 * IPユーザ情報を削除する。
	 *
	 * @param p_strIPUserID IPユーザID
	 * @return 実行結果
	 * @throws QueryRunnerException メソッド実行時の例外
	 */
	public int deleteIPUserByIPUserID(String p_strIPUserID) throws QueryRunnerException{
		int ret = 0;

		// Removes the rows whose ip_user_id equals the argument; an ID with no row leaves the
		// table unchanged.
		super.addSQL(" DELETE FROM trn_ip_user_detail");
		super.addSQL(" WHERE ip_user_id =? ");
		super.addParam(p_strIPUserID);

		try {
			ret = super.execute(this);

			return ret;
		} catch(QueryRunnerException e){
			throw e;
		}
	}

	public Map<String, String> getIPAddressByAbsoluteKey(List<String> lstAbsoluteKey) throws QueryRunnerException {
		return null;
	}
}
