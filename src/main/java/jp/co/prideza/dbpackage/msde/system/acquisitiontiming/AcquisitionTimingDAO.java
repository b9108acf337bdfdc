/*
 * Reads, inserts and updates the acquisition-timing settings in the mst_acquisition_timing table,
 * passing them in and out as AcquisitionMVO objects. Each method quotes the table and column names
 * with SQLUtil.makeColumnString, builds its statement piece by piece through the inherited addSQL
 * and addParam, then runs it with executeQuery or execute from BaseDAO. The reader keeps only the
 * first row returned. The frequency update has no WHERE clause, so it writes the same three values
 * to every row present. Failures while quoting names are rethrown as QueryRunnerException, so
 * callers handle a single exception type.
 */
package jp.co.prideza.dbpackage.msde.system.acquisitiontiming;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;

/**
 * 取得タイミングに関するDAOクラスです。
 */
public class AcquisitionTimingDAO extends BaseDAO implements jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingDAO {

	/**
	 * DB（mst_acquisition_timing）から取得設定を取得します。
	 * 
	 * @return AcquisitionMVOのVOList
	 * @throws QueryRunnerException
	 */
	public VOList getAcquisitionTiming() throws QueryRunnerException {
		// Starts as an empty list, so a table with no rows yields an empty VOList rather than
		// null.
		VOList listAcquisitionMVO = new VOList(0);

		try {
			// makeColumnString can throw SQLUtilException, which is why the whole build sits
			// inside the try and is wrapped below.
			String strMstAcquisitionTiming = SQLUtil.makeColumnString("mst_acquisition_timing");
			String strFreqType = SQLUtil.makeColumnString("freq_type");
			String strFreqInterval = SQLUtil.makeColumnString("freq_interval");
			String strActiveStartTime = SQLUtil.makeColumnString("active_start_time");
			String strLastTimeInventoryCounter = SQLUtil.makeColumnString("last_time_inventory_counter");
			String strFirstTimeInventoryTime = SQLUtil.makeColumnString("first_time_inventory_time");
			String strSecondTimeInventoryTime = SQLUtil.makeColumnString("second_time_inventory_time");

			// SELECT文作成
			addSQL(" SELECT ");
			addSQL(strFreqType + ",");
			addSQL(strFreqInterval + ",");
			addSQL(strActiveStartTime + ",");
			addSQL(strLastTimeInventoryCounter + ",");
			addSQL(strFirstTimeInventoryTime + ",");
			addSQL(strSecondTimeInventoryTime);
			addSQL(" FROM ");
			addSQL(strMstAcquisitionTiming);

			// The entity is read by column name below, so the select list and the getters only
			// need to agree on names, not on position.
			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				// Only the first row is converted and any further rows are ignored, so the list
				// holds at most one AcquisitionMVO.
				listAcquisitionMVO = new VOList(1);
				Entity entity = entityList.getEntity(0);
				AcquisitionMVO acquisitionMVO = new AcquisitionMVO();
				acquisitionMVO.setFreqType(entity.getIntValue("freq_type"));
				acquisitionMVO.setFreqInterval(entity.getIntValue("freq_interval"));
				acquisitionMVO.setActionStartTime(entity.getStringValue("active_start_time"));
				acquisitionMVO.setLastTimeInvantoryCounter(entity.getIntValue("last_time_inventory_counter"));
				acquisitionMVO.setFirstTimeInvantoryTime(entity.getIntValue("first_time_inventory_time"));
				acquisitionMVO.setSecondTimeInventoryTime(entity.getIntValue("second_time_inventory_time"));

				listAcquisitionMVO.addObject(acquisitionMVO);
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			// Wraps the name-quoting failure so that QueryRunnerException stays the method's only
			// checked exception.
			throw new QueryRunnerException(e);
		}

		return listAcquisitionMVO;
	}

	/**
	 * テーブル(mst_acquisition_timing)に情報を挿入します。
	 * 
	 * @param p_acquisitionMVO
	 * @return 登録件数
	 * @throws QueryRunnerException
	 */
	public int insertAcquisitionTiming(AcquisitionMVO p_acquisitionMVO) throws QueryRunnerException {
		int ret = 0;

		try {
			String strMstAcquisitionTiming = SQLUtil.makeColumnString("mst_acquisition_timing");
			String strFreqType = SQLUtil.makeColumnString("freq_type");
			String strFreqInterval = SQLUtil.makeColumnString("freq_interval");
			String strActiveStartTime = SQLUtil.makeColumnString("active_start_time");
			String strLastTimeInventoryCounter = SQLUtil.makeColumnString("last_time_inventory_counter");
			String strFirstTimeInventoryTime = SQLUtil.makeColumnString("first_time_inventory_time");
			String strSecondTimeInventoryTime = SQLUtil.makeColumnString("second_time_inventory_time");

			// INSERT文作成
			addSQL("INSERT INTO ");
			addSQL(strMstAcquisitionTiming + " ");
			addSQL("(");
			addSQL(strFreqType + ",");
			addSQL(strFreqInterval + ",");
			addSQL(strActiveStartTime + ",");
			addSQL(strLastTimeInventoryCounter + ",");
			addSQL(strFirstTimeInventoryTime + ", ");
			addSQL(strSecondTimeInventoryTime);
			// The six placeholders are bound in addParam order, so the getters below must stay in
			// the same order as the column list above.
			addSQL(")VALUES(?,?,?,?,?,?)");
			addParam(p_acquisitionMVO.getFreqType());
			addParam(p_acquisitionMVO.getFreqInterval());
			addParam(p_acquisitionMVO.getActionStartTime());
			addParam(p_acquisitionMVO.getLastTimeInvantoryCounter());
			addParam(p_acquisitionMVO.getFirstTimeInventoryTime());
			addParam(p_acquisitionMVO.getSecondTimeInventoryTime());

			ret = execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * テーブル(mst_acquisition_timing)の取得頻度情報（種別・間隔・開始時刻）のみを更新します。
	 * 
	 * @param p_acquisitionMVO
	 * @return 更新件数
	 * @throws QueryRunnerException
	 */
	public int updateAcquisitionTimingFreqInfoOnly(AcquisitionMVO p_acquisitionMVO) throws QueryRunnerException {
		int ret = 0;

		try {
			String strMstAcquisitionTiming = SQLUtil.makeColumnString("mst_acquisition_timing");
			String strFreqType = SQLUtil.makeColumnString("freq_type");
			String strFreqInterval = SQLUtil.makeColumnString("freq_interval");
			String strActiveStartTime = SQLUtil.makeColumnString("active_start_time");

			addSQL(" UPDATE ");
			addSQL(strMstAcquisitionTiming + " ");
			addSQL(" SET ");
			addSQL(strFreqType + "=?,");
			addSQL(strFreqInterval + "=?,");
			// No WHERE clause follows, so every row in the table receives these values, while the
			// inventory counter and inventory time columns are left untouched.
			addSQL(strActiveStartTime + "=?");

			// Bound in the same order as the three placeholders: type, interval, start time.
			addParam(p_acquisitionMVO.getFreqType());
			addParam(p_acquisitionMVO.getFreqInterval());
			addParam(p_acquisitionMVO.getActionStartTime());

			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * 使用しない親クラスメソッド実装
	 */
	public void firstExecMethod() {

	}

}
