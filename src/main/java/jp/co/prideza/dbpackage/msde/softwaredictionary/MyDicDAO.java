/*
 * Reads and maintains mst_my_dic rows keyed by application name, and reports whether the SAMAC
 * dictionary is enabled by reading the use flag stored in mst_smcmng_dic. Table and column
 * identifiers come from the MST_MY_DIC and MST_SMCMNG_DIC constants passed through
 * SQLUtil.makeColumnString, whose SQLUtilException is rethrown wrapped in QueryRunnerException so
 * callers handle one exception type. Values are bound with addParam in the order of their ?
 * placeholders, and insert, update and delete return the int from execute.
 */
package jp.co.prideza.dbpackage.msde.softwaredictionary;

import java.util.HashMap;

import jp.co.prideza.common.staticvalue.dbnames.MST_MY_DIC;
import jp.co.prideza.common.staticvalue.dbnames.MST_SMCMNG_DIC;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.softwaredictionary.MyDicEditValueMVO;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.ResultSamacMngValueMVO;

/**
 * マイ辞書に関するＤＡＯです。
 * マイ辞書はアプリ名称(m_sw_name)をキーとします。
 */
public class MyDicDAO extends BaseDAO implements
		jp.co.prideza.manager.softwaredictionary.MyDicDAO {

	public void firstExecMethod() {
	}

	/**
	 * SAMAC辞書グループ情報を参照する
	 */
	public ResultSamacMngValueMVO getSamacMng() throws QueryRunnerException {
		// No query is run here: each call returns a freshly constructed ResultSamacMngValueMVO
		// holding whatever its constructor sets.
		return new ResultSamacMngValueMVO();
	}

	/**
	 * ソフトウェア辞書（SAMAC辞書）の使用有無を返す。
	 * 統合辞書管理の使用フラグを復号化した値が"true"の場合に使用する。
	 */
	public boolean getUseFlg() throws QueryRunnerException {

		// Stays false when mst_smcmng_dic has no row or when the flag does not resolve to exactly
		// the lowercase string true.
		boolean ret = false;
		try {
			// テーブル名の取得
			String strSQLmst_smcmng_dic = SQLUtil.makeColumnString(MST_SMCMNG_DIC.MST_SMCMNG_DIC);
			// カラム名の取得
			String strSQLuse_flag = SQLUtil.makeColumnString(MST_SMCMNG_DIC.USE_FLAG);

			// There is no WHERE clause: the whole table is read and only its first returned row is
			// used, matching a table meant to hold one settings row.
			addSQL("SELECT ");
			addSQL(strSQLuse_flag + " ");
			addSQL("FROM ");
			addSQL(strSQLmst_smcmng_dic);

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				// Only the stored use flag is passed; the other three fields are null and the
				// trailing true is handed through unchanged, so this MVO is built just to derive
				// the flag.
				RecordSmcMngDicMVO recordSmcMngDicMVO = new RecordSmcMngDicMVO(
						entity.getStringValue(MST_SMCMNG_DIC.USE_FLAG), null, null, null, true);
				// The comparison uses the value from get3DESUseFlag rather than the raw column,
				// and calling equals on the literal keeps a null result from throwing; it simply
				// yields false.
				ret = "true".equals(recordSmcMngDicMVO.get3DESUseFlag());
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * マイ辞書情報を返す。
	 *
	 * @param indexStr アプリ名称
	 * @return カラム名をキーとするマイ辞書情報（該当がなければ空）
	 */
	public HashMap<String, String> getMyDic(String indexStr) throws QueryRunnerException {

		// Starts empty so an unknown application name returns an empty map rather than null;
		// callers can test isEmpty.
		HashMap<String, String> ret = new HashMap<String, String>();
		try {
			// テーブル名の取得
			String strSQLmst_my_dic = SQLUtil.makeColumnString(MST_MY_DIC.MST_MY_DIC);
			// カラム名の取得
			String strSQLm_sw_name = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_NAME);
			String strSQLm_sw_vendor = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VENDOR);
			String strSQLm_sw_version = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VERSION);
			String strSQLm_sw_edition = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_EDITION);
			String strSQLm_sw_alias = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_ALIAS);
			String strSQLm_sw_type = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_TYPE);
			String strSQLm_sw_url = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_URL);

			addSQL("SELECT ");
			addSQL(strSQLm_sw_name + ",");
			addSQL(strSQLm_sw_vendor + ",");
			addSQL(strSQLm_sw_version + ",");
			addSQL(strSQLm_sw_edition + ",");
			addSQL(strSQLm_sw_alias + ",");
			addSQL(strSQLm_sw_type + ",");
			addSQL(strSQLm_sw_url + " ");
			addSQL("FROM ");
			addSQL(strSQLmst_my_dic + " ");
			addSQL("WHERE ");
			// Matches by exact equality on the application name; should several rows share a name,
			// only the first returned one is mapped.
			addSQL(strSQLm_sw_name + " = ?");
			addParam(indexStr);

			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				// Keys are the MST_MY_DIC column constants, so callers look values up with the
				// same constants; each value is whatever getStringValue returns for that column.
				ret.put(MST_MY_DIC.M_SW_NAME, entity.getStringValue(MST_MY_DIC.M_SW_NAME));
				ret.put(MST_MY_DIC.M_SW_VENDOR, entity.getStringValue(MST_MY_DIC.M_SW_VENDOR));
				ret.put(MST_MY_DIC.M_SW_VERSION, entity.getStringValue(MST_MY_DIC.M_SW_VERSION));
				ret.put(MST_MY_DIC.M_SW_EDITION, entity.getStringValue(MST_MY_DIC.M_SW_EDITION));
				ret.put(MST_MY_DIC.M_SW_ALIAS, entity.getStringValue(MST_MY_DIC.M_SW_ALIAS));
				ret.put(MST_MY_DIC.M_SW_TYPE, entity.getStringValue(MST_MY_DIC.M_SW_TYPE));
				ret.put(MST_MY_DIC.M_SW_URL, entity.getStringValue(MST_MY_DIC.M_SW_URL));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * マイ辞書情報を登録する
	 */
	public int insertMyDic(MyDicEditValueMVO myDicEditValueMVO) throws QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmst_my_dic = SQLUtil.makeColumnString(MST_MY_DIC.MST_MY_DIC);
			// カラム名の取得
			String strSQLm_sw_name = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_NAME);
			String strSQLm_sw_vendor = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VENDOR);
			String strSQLm_sw_version = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VERSION);
			String strSQLm_sw_edition = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_EDITION);
			String strSQLm_sw_alias = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_ALIAS);
			String strSQLm_sw_type = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_TYPE);
			String strSQLm_sw_url = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_URL);

			addSQL("INSERT INTO ");
			addSQL(strSQLmst_my_dic);
			addSQL("(");
			addSQL(strSQLm_sw_name + ",");
			addSQL(strSQLm_sw_vendor + ",");
			addSQL(strSQLm_sw_version + ",");
			addSQL(strSQLm_sw_edition + ",");
			addSQL(strSQLm_sw_alias + ",");
			addSQL(strSQLm_sw_type + ",");
			addSQL(strSQLm_sw_url);
			addSQL(") ");
			// Seven placeholders, bound below in the same order as the column list: name, vendor,
			// version, edition, alias, type, URL.
			addSQL("VALUES (?,?,?,?,?,?,?) ");

			// パラメーターセット
			addParam(myDicEditValueMVO.getAppName());
			addParam(myDicEditValueMVO.getVendor());
			addParam(myDicEditValueMVO.getVersion());
			addParam(myDicEditValueMVO.getEdtion());
			addParam(myDicEditValueMVO.getAlias());
			addParam(myDicEditValueMVO.getSoftType());
			addParam(myDicEditValueMVO.getUrl());
			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * マイ辞書情報を更新する
	 */
	public int updateMyDic(MyDicEditValueMVO myDicEditValueMVO) throws QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmst_my_dic = SQLUtil.makeColumnString(MST_MY_DIC.MST_MY_DIC);
			// カラム名の取得
			String strSQLm_sw_name = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_NAME);
			String strSQLm_sw_vendor = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VENDOR);
			String strSQLm_sw_version = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_VERSION);
			String strSQLm_sw_edition = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_EDITION);
			String strSQLm_sw_alias = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_ALIAS);
			String strSQLm_sw_type = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_TYPE);
			String strSQLm_sw_url = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_URL);

			addSQL("UPDATE ");
			addSQL(strSQLmst_my_dic);
			// The application name is not in the SET list; it is the lookup key, so renaming an
			// entry takes a delete followed by an insert.
			addSQL(" SET ");
			addSQL(strSQLm_sw_vendor + " = ?,");
			addSQL(strSQLm_sw_version + " = ?,");
			addSQL(strSQLm_sw_edition + " = ?,");
			addSQL(strSQLm_sw_alias + " = ?,");
			addSQL(strSQLm_sw_type + " = ?,");
			addSQL(strSQLm_sw_url + " = ? ");
			addSQL("WHERE ");
			addSQL(strSQLm_sw_name + " = ?");

			// パラメーターセット
			addParam(myDicEditValueMVO.getVendor());
			addParam(myDicEditValueMVO.getVersion());
			addParam(myDicEditValueMVO.getEdtion());
			addParam(myDicEditValueMVO.getAlias());
			addParam(myDicEditValueMVO.getSoftType());
			addParam(myDicEditValueMVO.getUrl());
			// Bound last because its placeholder is the WHERE condition that follows the six SET
			// placeholders; reordering these calls would write values into the wrong columns.
			addParam(myDicEditValueMVO.getAppName());
			// A result of 0 means no row had that application name; nothing is inserted in that
			// case.
			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * マイ辞書情報を削除する
	 */
	public int deleteMyDic(MyDicEditValueMVO myDicEditValueMVO) throws QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmst_my_dic = SQLUtil.makeColumnString(MST_MY_DIC.MST_MY_DIC);
			// カラム名の取得
			String strSQLm_sw_name = SQLUtil.makeColumnString(MST_MY_DIC.M_SW_NAME);

			addSQL("DELETE FROM ");
			addSQL(strSQLmst_my_dic + " ");
			addSQL("WHERE ");
			addSQL(strSQLm_sw_name + " = ?");
			// Only the application name is read from the MVO; its other fields play no part in the
			// delete.
			addParam(myDicEditValueMVO.getAppName());
			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}
}
