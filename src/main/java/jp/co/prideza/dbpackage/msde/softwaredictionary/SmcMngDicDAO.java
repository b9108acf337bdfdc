/*
 * Keeps the integrated dictionary management settings, four stored values for use flag, expiry
 * date, extension mode and alert flag, in mst_smcmng_dic. setvalues writes them with an
 * update-then-insert sequence and getvalues reads them back into a RecordSmcMngDicMVO. This DAO
 * passes the values through the MVO getters and constructor without altering them itself, and
 * wraps SQLUtilException from identifier quoting in QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.softwaredictionary;

import jp.co.prideza.common.staticvalue.dbnames.MST_SMCMNG_DIC;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;

/**
 * 統合辞書管理（ライセンス情報）に関するＤＡＯです。
 * mst_smcmng_dic は暗号化済みの値を持つ１行だけのテーブルです。
 */
public class SmcMngDicDAO extends BaseDAO implements
		jp.co.prideza.manager.softwaredictionary.SmcMngDicDAO {

	public void firstExecMethod() {
	}

	/**
	 * 統合辞書管理レコードを登録します。
	 * レコードがあれば更新し、なければ登録します。値は暗号化済みのまま格納します。
	 *
	 * @param p_RecordSmcMngDicMVO 統合辞書管理データ
	 * @return 処理件数
	 */
	public int setvalues(RecordSmcMngDicMVO p_RecordSmcMngDicMVO)
			throws QueryRunnerException {

		try {
			// テーブル名の取得
			String strSQLmst_smcmng_dic = SQLUtil.makeColumnString(MST_SMCMNG_DIC.MST_SMCMNG_DIC);
			// カラム名の取得
			String strSQLuse_flag = SQLUtil.makeColumnString(MST_SMCMNG_DIC.USE_FLAG);
			String strSQLexpiry_date = SQLUtil.makeColumnString(MST_SMCMNG_DIC.EXPIRY_DATE);
			String strSQLextension_mode = SQLUtil.makeColumnString(MST_SMCMNG_DIC.EXTENSION_MODE);
			String strSQLalert_flag = SQLUtil.makeColumnString(MST_SMCMNG_DIC.ALERT_FLAG);

			// レコードの更新
			addSQL("UPDATE ");
			addSQL(strSQLmst_smcmng_dic);
			// The UPDATE has no WHERE clause, so it rewrites every existing row; with the table
			// kept at one row this replaces the settings in place.
			addSQL(" SET ");
			addSQL(strSQLuse_flag + " = ?,");
			addSQL(strSQLexpiry_date + " = ?,");
			addSQL(strSQLextension_mode + " = ?,");
			addSQL(strSQLalert_flag + " = ? ");
			addParam(p_RecordSmcMngDicMVO.getUseFlag());
			addParam(p_RecordSmcMngDicMVO.getExpiryDate());
			addParam(p_RecordSmcMngDicMVO.getExtensionMode());
			addParam(p_RecordSmcMngDicMVO.getAlert_flag());
			// The int from execute is treated as the affected row count: 0 means the table had no
			// row and drives the insert below.
			int ret = execute(this);

			// レコードがなければ登録
			if (ret == 0) {
				addSQL("INSERT INTO ");
				addSQL(strSQLmst_smcmng_dic);
				addSQL("(");
				addSQL(strSQLuse_flag + ",");
				addSQL(strSQLexpiry_date + ",");
				addSQL(strSQLextension_mode + ",");
				addSQL(strSQLalert_flag);
				addSQL(") ");
				addSQL("VALUES (?,?,?,?) ");
				// Same four values in the same order as the UPDATE, matching the column list
				// above.
				addParam(p_RecordSmcMngDicMVO.getUseFlag());
				addParam(p_RecordSmcMngDicMVO.getExpiryDate());
				addParam(p_RecordSmcMngDicMVO.getExtensionMode());
				addParam(p_RecordSmcMngDicMVO.getAlert_flag());
				ret = execute(this);
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 統合辞書管理レコードを取得します。
	 *
	 * @return 暗号化済みの値を持つRecordSmcMngDicMVO（レコードがなければ空のVOList）
	 */
	public VOList getvalues() throws QueryRunnerException {

		// Initial capacity 1 matches the single settings row; an empty table leaves the list with
		// no entries rather than returning null.
		VOList ret = new VOList(1);
		try {
			// テーブル名の取得
			String strSQLmst_smcmng_dic = SQLUtil.makeColumnString(MST_SMCMNG_DIC.MST_SMCMNG_DIC);
			// カラム名の取得
			String strSQLuse_flag = SQLUtil.makeColumnString(MST_SMCMNG_DIC.USE_FLAG);
			String strSQLexpiry_date = SQLUtil.makeColumnString(MST_SMCMNG_DIC.EXPIRY_DATE);
			String strSQLextension_mode = SQLUtil.makeColumnString(MST_SMCMNG_DIC.EXTENSION_MODE);
			String strSQLalert_flag = SQLUtil.makeColumnString(MST_SMCMNG_DIC.ALERT_FLAG);

			addSQL("SELECT ");
			addSQL(strSQLuse_flag + ",");
			addSQL(strSQLexpiry_date + ",");
			addSQL(strSQLextension_mode + ",");
			addSQL(strSQLalert_flag + " ");
			addSQL("FROM ");
			addSQL(strSQLmst_smcmng_dic);

			EntityList entityList = executeQuery(this);

			// 1行目のみ使用する
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				// The four column strings are passed as read, with the same trailing true that
				// MyDicDAO.getUseFlg passes when it builds this MVO.
				ret.addObject(new RecordSmcMngDicMVO(
						entity.getStringValue(MST_SMCMNG_DIC.USE_FLAG),
						entity.getStringValue(MST_SMCMNG_DIC.EXPIRY_DATE),
						entity.getStringValue(MST_SMCMNG_DIC.EXTENSION_MODE),
						entity.getStringValue(MST_SMCMNG_DIC.ALERT_FLAG),
						true));
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}
}
