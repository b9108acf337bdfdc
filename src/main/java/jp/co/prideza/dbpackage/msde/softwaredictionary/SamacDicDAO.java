/*
 * Writes to and clears the mst_samac_dic table. insert builds a nine-column INSERT with one
 * placeholder per column and binds the record's fields in that order, after cleaning the product
 * name. dataimport appends caller-supplied VALUES text after the same column list, so one call can
 * insert as many rows as that text holds. truncate empties the table, qualified with the main
 * database name. Table and column names pass through SQLUtil.makeColumnString, and its
 * SQLUtilException is rethrown as QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.softwaredictionary;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.softwaredictionary.RecordListSamacDicMVO;
import jp.co.prideza.manager.softwaredictionary.RecordSamacDicMVO;

/**
 * Ｓａｍａｃ辞書に関するＤＡＯです。
 * 
 * 
 */
public class SamacDicDAO extends BaseDAO implements
		jp.co.prideza.manager.softwaredictionary.SamacDicDAO {

	/**
	 * Empty body: calling it has no effect.
	 */
	public void firstExecMethod() {
	}

	/**
	 * レコードを登録します。
	 */
	public int insert(RecordSamacDicMVO p_RecordSamacDicMVO)
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmst_samac_dic = SQLUtil
					.makeColumnString("mst_samac_dic");
			// カラム名の取得
			String strSQLsw_id = SQLUtil.makeColumnString("sw_id");
			// Each column name is formatted the same way as the table name before it goes into the
			// SQL text.
			String strSQLsw_vendor = SQLUtil.makeColumnString("sw_vendor");
			String strSQLsw_name = SQLUtil.makeColumnString("sw_name");
			String strSQLsw_sname = SQLUtil.makeColumnString("sw_sname");
			String strSQLsw_version = SQLUtil.makeColumnString("sw_version");
			String strSQLsw_edition = SQLUtil.makeColumnString("sw_edition");
			String strSQLsw_alias = SQLUtil.makeColumnString("sw_alias");
			String strSQLsw_type = SQLUtil.makeColumnString("sw_type");
			String strSQLsw_url = SQLUtil.makeColumnString("sw_url");

			// 製品名からDEL文字とタブを除去
			String strSQLsw_nameTmp = p_RecordSamacDicMVO.getSwName();
			// A null product name skips the cleaning and is bound as null.
			if (strSQLsw_nameTmp != null) {
				// DEL and tab characters become spaces before trim, so they also disappear at the
				// ends; a name of tab, "Foo", DEL becomes " Foo " and then "Foo".
				strSQLsw_nameTmp = strSQLsw_nameTmp.replace((char) 127, ' ');
				strSQLsw_nameTmp = strSQLsw_nameTmp.replace('\t', ' ');
				strSQLsw_nameTmp = strSQLsw_nameTmp.trim();
			}

			// SQL文の記述
			addSQL("INSERT INTO ");
			addSQL(strSQLmst_samac_dic);
			addSQL("(");
			// These nine columns must stay in the same order as the nine addParam calls below.
			addSQL(strSQLsw_id + ",");
			addSQL(strSQLsw_vendor + ",");
			addSQL(strSQLsw_name + ",");
			addSQL(strSQLsw_sname + ",");
			addSQL(strSQLsw_version + ",");
			addSQL(strSQLsw_edition + ",");
			addSQL(strSQLsw_alias + ",");
			addSQL(strSQLsw_type + ",");
			addSQL(strSQLsw_url);
			addSQL(") ");
			addSQL("VALUES (?,?,?,?,?,?,?,?,?) ");

			// パラメーターセット
			// ソフトウェアＩＤ
			addParam(p_RecordSamacDicMVO.getSwId());
			// ﾍﾞﾝﾀﾞ名
			addParam(p_RecordSamacDicMVO.getSwVendor());
			// 製品名
			addParam(strSQLsw_nameTmp);
			// 製品略称
			addParam(p_RecordSamacDicMVO.getSwSname());
			// ﾊﾞｰｼﾞｮﾝ
			addParam(p_RecordSamacDicMVO.getSwVersion());
			// エディション
			addParam(p_RecordSamacDicMVO.getSwEdition());
			// 製品別名
			addParam(p_RecordSamacDicMVO.getSwAlias());
			// タイプ
			addParam(p_RecordSamacDicMVO.getSwType());
			// ＵＲＬ
			addParam(p_RecordSamacDicMVO.getSwUrl());
			// Returns the affected row count.
			return execute(this);

		} catch (QueryRunnerException e) {
			// Rethrown unchanged, so only SQLUtilException gets wrapped.
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * テキストファイルの内容を一括登録します
	 * 
	 * @param p_RecordListSamacDicMVO テキストファイルのvaluesPart（可変長1レコード）を持つMVO
	 */
	public int dataimport(RecordListSamacDicMVO p_RecordListSamacDicMVO)
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		String strValuesPart = null;

		// コントロールクラスからvaluesPartを受け取る
		strValuesPart = p_RecordListSamacDicMVO.getvaluesPart();

		// 「60000文字以上のチェック」
		if (strValuesPart.length() >= 60000) {
			throw new QueryRunnerException("最大文字数(60,000 約64KB)を超えています。");
		}

		try {

			// テーブル名の取得
			String strSQLmst_samac_dic = SQLUtil
					.makeColumnString("mst_samac_dic");
			// カラム名の取得
			String strSQLsw_id = SQLUtil.makeColumnString("sw_id");
			String strSQLsw_vendor = SQLUtil.makeColumnString("sw_vendor");
			String strSQLsw_name = SQLUtil.makeColumnString("sw_name");
			String strSQLsw_sname = SQLUtil.makeColumnString("sw_sname");
			String strSQLsw_version = SQLUtil.makeColumnString("sw_version");
			String strSQLsw_edition = SQLUtil.makeColumnString("sw_edition");
			String strSQLsw_alias = SQLUtil.makeColumnString("sw_alias");
			String strSQLsw_type = SQLUtil.makeColumnString("sw_type");
			String strSQLsw_url = SQLUtil.makeColumnString("sw_url");

			addSQL("INSERT INTO ");
			addSQL(strSQLmst_samac_dic);
			addSQL("(");
			addSQL(strSQLsw_id + ",");
			addSQL(strSQLsw_vendor + ",");
			addSQL(strSQLsw_name + ",");
			addSQL(strSQLsw_sname + ",");
			addSQL(strSQLsw_version + ",");
			addSQL(strSQLsw_edition + ",");
			addSQL(strSQLsw_alias + ",");
			addSQL(strSQLsw_type + ",");
			addSQL(strSQLsw_url);
			addSQL(") VALUES ");

			// Appended verbatim with no bound parameters, so the text must hold one or more tuples
			// of nine values in the column order listed above.
			addSQL(strValuesPart);

			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Ｓａｍａｃ辞書DB内容を全て削除します。
	 */
	public int truncate()
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmaindbname = SQLUtil
					.makeColumnString(StaticObject.dbControl
							.getMainDBName());
			String strSQLmst_samac_dic = SQLUtil
					.makeColumnString("mst_samac_dic");

			addSQL("TRUNCATE TABLE ");
			addSQL(strSQLmaindbname);
			// The double dot is the SQL Server form database..table, which resolves the table
			// under the default schema.
			addSQL(".." + strSQLmst_samac_dic + " ");
			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}
}
