/*
 * Reads and writes license counts for two kinds of ledger: app-classified rows in
 * trn_view_ledger_table, joined to ledger detail and kind master data, and "other software" rows
 * in trn_license_ledger_table with their replacement mappings in trn_license_soft_replace. Each
 * query method appends SQL text with the inherited addSQL and one addParam value per "?", in
 * placeholder order. It then runs executeQuery(this) for reads or execute(this) for writes, which
 * give rows or an affected-row count. Read methods copy selected columns into MVOs, VOLists or
 * plain lists, and where SQLUtil quoting is used its SQLUtilException is rethrown wrapped in
 * QueryRunnerException. The two other-software insert methods guard each other with NOT EXISTS
 * checks and throw when nothing was inserted.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.license;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.license.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInfoDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseItemParamMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseOtherSoftInfoMVO;
import jp.co.prideza.manager.ledger.base.license.UpdateLicenseInstallNumMVO;
import jp.co.prideza.manager.ledger.base.license.UpdateLicenseMVO;
import jp.co.prideza.manager.ledger.base.license.UpdateSoftReplaceLicenseMVO;
import jp.co.prideza.manager.ledger.base.license.ViewTableMVO;

/**
 * ライセンス情報DAO
 */
public class LicenseDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.license.LicenseDAO {

	/**
	 * Has an empty body, so this DAO does no extra work when the hook is called.
	 */
	@Override
	public void firstExecMethod() {
	}

	/**
	 * ORDER BY句の項目を作成する。
	 * @param p_column カラム名
	 * @param p_sort 並び順
	 * @return ORDER BY句の項目
	 * @throws SQLUtilException
	 */
	private String makeOrderByItem(String p_column, String p_sort) throws SQLUtilException {
		// Each dot-separated part is quoted on its own, so column "TRN_VIEW.disp_sequence" with
		// sort "desc" becomes makeColumnString("TRN_VIEW") + "." +
		// makeColumnString("disp_sequence") + " DESC".
		StringBuilder item = new StringBuilder();
		// p_column must not be null, since trim() on null throws NullPointerException; spaces
		// around each part are also trimmed before quoting.
		String[] parts = p_column.trim().split("\\.");
		for (int i = 0; i < parts.length; i++) {
			if (i != 0) {item.append(".");}
			item.append(SQLUtil.makeColumnString(parts[i].trim()));
		}
		// Any sort value other than ASC or DESC in any letter case, including null and empty,
		// appends no direction, leaving the default ascending order; the caller's sort text itself
		// never reaches the SQL.
		String sort = (p_sort == null) ? "" : p_sort.trim();
		if ("DESC".equalsIgnoreCase(sort)) {
			item.append(" DESC");
		} else if ("ASC".equalsIgnoreCase(sort)) {
			item.append(" ASC");
		}
		return item.toString();
	}

	/**
	 * ライセンス情報を取得する。
	 * <p>
	 * 台帳の画面に表示するライセンス情報を取得する。
	 * </p>
	 * @param p_licenseItemParamMVO PK
	 * @return   ライセンス情報
	 * @throws QueryRunnerException
	 */
	public VOList getLicenseItem(LicenseItemParamMVO p_licenseItemParamMVO) throws QueryRunnerException{
		// Starts as an empty list, so an empty result returns a list of size zero rather than
		// null.
		VOList listLicenseInfoDetailMVO = new VOList(0);
		String ledgerName = p_licenseItemParamMVO.getLedgerKindName();
		String group_id = p_licenseItemParamMVO.getGroupID();
		String strColumn,strSort;
		Entity entity;

		// The code reads get(i) as a column name and getValue(i) as its direction, so the map's
		// order becomes the ORDER BY order.
		SequencedHashMap mapSort = p_licenseItemParamMVO.getMapSort();
		try{
			// Each selected value is aliased by a StaticFinal constant, and the same constants
			// read the row back below, so an alias changed here must be changed in the matching
			// getter too.
			addSQL("SELECT ");
			addSQL("  DETAIL.ledger_kind_name ,");
			addSQL("  DETAIL.classification_name ");
			addSQL(StaticFinal.LICENSE_APP_CLASSIFICATION +",");
			addSQL("  TRN_VIEW.purchase_licence ");
			addSQL(StaticFinal.LICENSE_BUY_LICENSE + ",");
			addSQL("  TRN_VIEW.install_number ");
			addSQL(StaticFinal.LICENSE_INSTALLED_MACHINE + ",");
			// Usable licenses are computed in SQL as purchased minus installed and are not
			// clamped, so 10 purchased and 12 installed yields -2.
			addSQL("  TRN_VIEW.purchase_licence - ");
			addSQL("  TRN_VIEW.install_number ");
			addSQL(StaticFinal.LICENSE_USABLE_LICENSE+ " ");
			addSQL("FROM ");
			addSQL("trn_view_ledger_table TRN_VIEW,");
			addSQL("mst_ledger_kind_info MST,");
			// The derived table takes DISTINCT ledger_id, kind name and classification, so each
			// ledger contributes one row per distinct kind and classification pair rather than one
			// per detail row.
			addSQL("  (SELECT DISTINCT ");
			addSQL("ledger_id,");
			addSQL("ledger_kind_name,");
			addSQL("classification_name ");
			addSQL("   FROM ");
			addSQL("trn_ledger_detail_table ");
			addSQL("  ) DETAIL ");

			// These two placeholders take the ledger kind name and the group ID, bound below by
			// addParam in that order.
			addSQL("WHERE ");
			addSQL("  TRN_VIEW.ledger_kind_name");
			addSQL("  =? ");
			addSQL("AND ");
			addSQL("  TRN_VIEW.group_id");
			addSQL("  =? ");
			addSQL("AND ");
			addSQL("  DETAIL.ledger_id=");
			addSQL("  TRN_VIEW.ledger_id ");
			addSQL("AND ");
			addSQL("  MST.ledger_kind_name=");
			addSQL("  DETAIL.ledger_kind_name ");
			addSQL("AND ");
			// Limits results to ledger kinds whose app_mst_kind is "1"; the literal goes through
			// SQLUtil.makeString rather than a placeholder, so it needs no addParam entry.
			addSQL("  MST.app_mst_kind" +"  ="+SQLUtil.makeString("1")+ " ");

			// With no sort entries the rows fall back to disp_sequence; otherwise each entry is
			// appended comma-separated through makeOrderByItem.
			addSQL("ORDER BY ");
			if (0 != mapSort.size()) {
				for (int i = 0; i < mapSort.size(); i++) {
					if( i != 0){addSQL(",");}
					strColumn = (String)mapSort.get(i);
					strSort = (String)mapSort.getValue(i);
					addSQL(makeOrderByItem(strColumn, strSort));
				}// end of for(int i=0; i < mapSort.size(); i++)
			}//end of if (0 != mapSort.size())
			else {
				addSQL("TRN_VIEW.disp_sequence");
			}
			// Parameters are added after the ORDER BY text but bind by position, so this order
			// must match the two "?" in the WHERE clause.
			addParam(ledgerName);
			addParam(group_id);

			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				listLicenseInfoDetailMVO = new VOList(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					entity = entityList.getEntity(i);
					LicenseInfoDetailMVO detailVO = new LicenseInfoDetailMVO();
					String strKindName = entity.getStringValue("ledger_kind_name");
					String hederName = entity.getStringValue(StaticFinal.LICENSE_APP_CLASSIFICATION);
					int licence = entity.getIntValue(StaticFinal.LICENSE_BUY_LICENSE);
					int install = entity.getIntValue(StaticFinal.LICENSE_INSTALLED_MACHINE);
					int usableLicence = entity.getIntValue(StaticFinal.LICENSE_USABLE_LICENSE);

					detailVO.setAppClassification(hederName);
					detailVO.setInstalledMachine(install);
					// The purchased count is stored as a String, while installed and usable counts
					// are stored as int.
					detailVO.setBuyLicense(String.valueOf(licence));
					detailVO.setUsableLicense(usableLicence);
					// A row is marked as a copy when its detail ledger kind differs from the
					// requested one: requesting "A" and getting a row of kind "B" gives true, and
					// a row of kind "A" gives false.
					detailVO.setIsCopy(!strKindName.equals(ledgerName));
					listLicenseInfoDetailMVO.addObject(detailVO);
				}//end of for (int i = 0; i < entityList.size(); i++)

				return listLicenseInfoDetailMVO;

			}//end of if (!entityList.isEmpty())
			else{
				return listLicenseInfoDetailMVO;
			}
		}
		catch (QueryRunnerException e){
			// Query errors pass through unchanged, while quoting errors from SQLUtil are wrapped
			// below, so callers only handle QueryRunnerException.
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getLicenseItem

	/**
	 * 設定したライセンス数を取得する
	 * <p>
	 * ビューのテーブルからライセンス数を取得する。
	 * </p>
	 * @param p_viewTableMVO PK
	 * @exception QueryRunnerException
	 * @return 設定したライセンス数を取得する
	 */
	public int getInstalledCountFromViewTable(ViewTableMVO p_viewTableMVO)
	  throws QueryRunnerException {
		// Stays -1 only when the query returns no row at all, which separates "no result" from a
		// count of zero.
		int ret = -1;
		String strViewTable = p_viewTableMVO.getViewTable();
		String strClassification = p_viewTableMVO.getClassificationName();

		try {
			// The table name is appended as given, neither quoted nor bound, so the caller must
			// pass a valid table name; the classification column is quoted and compared with the
			// StaticFinal.INSTALLED literal.
			addSQL(" SELECT COUNT(*) FROM ");
			addSQL(strViewTable);
			addSQL(" WHERE ");
			addSQL(SQLUtil.makeColumnString(strClassification) + "=");
			addSQL(SQLUtil.makeString(StaticFinal.INSTALLED));

			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				// The COUNT(*) result has no alias, so it is read from the first column by index.
				ret = entity.getIntValue(0);
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getInstalledCountFromViewTable

	/**
	 * ライセンス情報を更新する。
	 * <p>
	 * ビューのテーブルのライセンス情報を更新する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @throws QueryRunnerException
	 * @return 更新件数
	 */
	public int updateLicense(UpdateLicenseMVO p_updateLicenseMVO) throws QueryRunnerException {
		int ret = 0;

		// Sets purchase_licence on the group's row whose ledger_id matches the ledger that owns
		// the given classification name.
		addSQL("UPDATE ");
		addSQL("trn_view_ledger_table ");

		addSQL("SET ");
		addSQL("purchase_licence= ? ");

		addSQL("WHERE ");
		addSQL("ledger_id=");
		// The subquery is compared with "=", so it must return at most one ledger_id for the
		// classification; when it returns none the comparison is NULL, nothing matches and 0 is
		// returned.
		addSQL("  (SELECT ");
		addSQL("ledger_id");
		addSQL("   FROM ");
		addSQL("trn_ledger_detail_table");
		addSQL("   WHERE ");
		addSQL("classification_name= ? ");
		addSQL("   GROUP BY ");
		addSQL("ledger_id");
		addSQL("   ) ");
		addSQL("AND ");
		addSQL("group_id=?");

		// Bound in placeholder order: new purchase count, classification name for the subquery,
		// then group ID.
		addParam(p_updateLicenseMVO.getPurchaseLicense());
		addParam(p_updateLicenseMVO.getClassificationName());
		addParam(p_updateLicenseMVO.getGroupID());

		try {
			// Returns the number of rows updated; 0 means no matching ledger in this group.
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;

	}//end of updateLicense

	/**
	 * ライセンスの設定台数を利用設定のライセンス管理台帳用に設定する
	 * <p>
	 * ライセンスの設定台数を利用設定のライセンス管理台帳用に設定する。
	 * </p>
	 * @param p_infoMVO PK
	 * @throws QueryRunnerException
	 * @return ret
	 */
	public int setInstallCountFromLedgerViewByLedgerID(LedgerViewInfoMVO p_infoMVO)
	  throws QueryRunnerException {
		int ret = 0;

		// Only the row matching group, kind and ledger ID together is updated, so a wrong key
		// leaves the table unchanged and returns 0.
		addSQL("UPDATE ");
		addSQL("trn_view_ledger_table ");
		addSQL("SET ");
		addSQL("install_number=? ");
		addSQL("WHERE ");
		addSQL("group_id=? AND ");
		addSQL("ledger_kind_name=? AND ");
		addSQL("ledger_id=?");

		// Four values bound in the order of the four placeholders: install count, group, ledger
		// kind, ledger ID.
		addParam(p_infoMVO.getInstallNumber());
		addParam(p_infoMVO.getGroupID());
		addParam(p_infoMVO.getLedgerKindName());
		addParam(p_infoMVO.getLedgerID());

		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}//end of setInstallCountFromLedgerViewByLedgerID

	/**
	 * ライセンス不足しているの警告をもつアプリを取得する。
	 * <p>
	 * ライセンス不足しているアプリを取得する。
	 * </p>
	 * @param p_licenseItemParamMVO PK
	 * @return VOList 台帳のリスト
	 * @throws QueryRunnerException
	 */
	public VOList getLicenseWarningItemList(LicenseItemParamMVO p_licenseItemParamMVO)
	  throws QueryRunnerException {

		try {
			addSQL("SELECT ");
			// DISTINCT applies to the whole selected row, not only to ledger_id despite the
			// parentheses; disp_sequence is selected because a DISTINCT query can only order by
			// selected columns.
			addSQL(" DISTINCT(TRN_VIEW.ledger_id),");
			addSQL(" LEDGER_DETAIL.classification_name,");
			addSQL(" TRN_VIEW.disp_sequence");
			addSQL(" FROM ");
			addSQL("trn_ledger_detail_table LEDGER_DETAIL,");
			addSQL("trn_view_ledger_table TRN_VIEW,");
			addSQL("mst_ledger_kind_info LEDGER_KIND");
			addSQL(" WHERE");
			addSQL(" LEDGER_DETAIL.ledger_id =");
			addSQL(" TRN_VIEW.ledger_id AND");
			addSQL(" LEDGER_KIND.ledger_kind_name =");
			addSQL(" LEDGER_DETAIL.ledger_kind_name AND");
			// As in getLicenseItem, only kinds with app_mst_kind "1" are checked.
			addSQL(" LEDGER_KIND.app_mst_kind = " + SQLUtil.makeString("1") + " AND");
			//0台の場合はライセンス不足として扱わない
			addSQL(" (TRN_VIEW.purchase_licence != 0 OR");
			// Rows with both purchased and installed at zero are skipped, so an unused entry (0 -
			// 0 = 0) never warns even though 0 is within any non-negative threshold.
			addSQL(" TRN_VIEW.install_number != 0) AND");
			// A row warns when remaining licenses are at or below the threshold: with a threshold
			// of 2, 10 purchased and 9 installed gives 1 and warns, while 10 and 5 gives 5 and
			// does not.
			addSQL(" TRN_VIEW.purchase_licence - ");
			addSQL(" TRN_VIEW.install_number <= ? AND");
			addSQL(" TRN_VIEW.group_id = ? AND");
			addSQL(" TRN_VIEW.ledger_kind_name = ? AND");
			addSQL(" LEDGER_DETAIL.classification_name != ");
			//"Windows XP Mode"はライセンス閾値から除外
			addSQL(SQLUtil.makeString("Windows XP Mode"));
			addSQL(" ORDER BY ");
			addSQL(" TRN_VIEW.disp_sequence");

			// The threshold comes from the shared StaticObject.systemInfoMVO, which must be loaded
			// before this method runs.
			addParam(StaticObject.systemInfoMVO.getLicenseWarningCount());
			addParam(p_licenseItemParamMVO.getGroupID());
			addParam(p_licenseItemParamMVO.getLedgerKindName());

			//クエリ実行
			EntityList entityList = executeQuery(this);
			ArrayList<LedgerDetailMVO> lstLedgerViewInfoMVO = new ArrayList<LedgerDetailMVO>();
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++){
					LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
					Entity entity = entityList.getEntity(i);
					// Only the classification name is copied; ledger_id and disp_sequence serve
					// only the DISTINCT and ORDER BY.
					ledgerDetailMVO.setClassificationName(entity.getStringValue("classification_name"));
					lstLedgerViewInfoMVO.add(ledgerDetailMVO);
				}//end of for (int i = 0; i < entityList.size(); i++)
			}//end of if (!entityList.isEmpty())

			// makeVOList wraps the list, and an empty result gives an empty VOList.
			return makeVOList(lstLedgerViewInfoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getLicenseWarningItemList

	/**
	 * 設定したライセンス数を取得する
	 * <p>
	 * ビューのテーブルからライセンス数を取得する。
	 * </p>
	 * @param p_viewTableMVO PK
	 * @return 設定したライセンス数を取得する
	 * @throws QueryRunnerException
	 */
	public int getInstalledCountFromViewTableColumn(ViewTableMVO p_viewTableMVO)
	  throws QueryRunnerException {
		// The same lookup as getInstalledCountFromViewTable, but counting the classification
		// column; since the WHERE clause already requires that column to equal the installed
		// value, NULLs are excluded either way and both give the same number.
		int ret = -1;
		String strViewTable = p_viewTableMVO.getViewTable();
		String strClassification = p_viewTableMVO.getClassificationName();

		try {
			// COUNT of a column skips NULL values in it, unlike COUNT(*).
			addSQL(" SELECT COUNT(" + SQLUtil.makeColumnString(strClassification) + ") FROM ");
			addSQL(strViewTable);
			addSQL(" WHERE ");
			addSQL(SQLUtil.makeColumnString(strClassification) + "=");
			addSQL(SQLUtil.makeString(StaticFinal.INSTALLED));

			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				ret = entity.getIntValue(0);
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getInstalledCountFromViewTableColumn

	/**
	 * 他のソフトのライセンス情報を取得する。
	 * <p>
	 * 他のソフトのライセンス管理に表示するライセンス情報を取得する。
	 * </p>
	 * @param p_licenseItemParamMVO PK
	 * @param isExclusionInstallCount isExclusionInstallCount
	 * @return ライセンス情報
	 * @throws QueryRunnerException
	 */
	public VOList getOtherSoftLicenseItem(LicenseItemParamMVO p_licenseItemParamMVO,
								   boolean isExclusionInstallCount)
	  throws QueryRunnerException {
		// Same row mapping as getLicenseItem, but read from trn_license_ledger_table alone, with
		// no joins.
		VOList listLicenseInfoDetailMVO = new VOList(0);
		String ledgerName = p_licenseItemParamMVO.getLedgerKindName();
		String group_id = p_licenseItemParamMVO.getGroupID();
		String strColumn,strSort;
		Entity entity;

		SequencedHashMap mapSort = p_licenseItemParamMVO.getMapSort();
		try{
			addSQL("SELECT ");
			addSQL("ledger_kind_name ,");
			addSQL("classification_name " + StaticFinal.LICENSE_APP_CLASSIFICATION + ",");
			addSQL("purchase_licence " + StaticFinal.LICENSE_BUY_LICENSE + ",");
			addSQL("install_number " + StaticFinal.LICENSE_INSTALLED_MACHINE + ",");
			addSQL("purchase_licence - ");
			addSQL("install_number "+ StaticFinal.LICENSE_USABLE_LICENSE+ " ");
			addSQL(" FROM ");
			addSQL("trn_license_ledger_table TRN_VIEW");
			addSQL(" WHERE ");
			addSQL("ledger_kind_name =? ");
			addSQL(" AND ");
			addSQL("group_id =? ");
			// When isExclusionInstallCount is false, only rows with at least one install are
			// returned; when true, rows with zero installs are kept.
			if (!isExclusionInstallCount) {
				addSQL(" AND ");
				addSQL("install_number > 0 ");
			}
			addSQL("ORDER BY ");
			if (0 != mapSort.size()) {
				for (int i = 0; i < mapSort.size(); i++) {
					if( i != 0){addSQL(",");}
					strColumn = (String)mapSort.get(i);
					strSort = (String)mapSort.getValue(i);
					addSQL(makeOrderByItem(strColumn, strSort));
				}// end of for(int i=0; i < mapSort.size(); i++)
			}//end of if (0 != mapSort.size())
			else {
				// license_id is the default order when the sort map is empty.
				addSQL("license_id");
			}
			// Only kind and group are bound; the optional install filter uses a literal and needs
			// no parameter.
			addParam(ledgerName);
			addParam(group_id);
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				listLicenseInfoDetailMVO = new VOList(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					entity = entityList.getEntity(i);
					LicenseInfoDetailMVO detailVO = new LicenseInfoDetailMVO();
					String strKindName = entity.getStringValue("ledger_kind_name");
					String hederName = entity.getStringValue(StaticFinal.LICENSE_APP_CLASSIFICATION);
					int licence = entity.getIntValue(StaticFinal.LICENSE_BUY_LICENSE);
					int install = entity.getIntValue(StaticFinal.LICENSE_INSTALLED_MACHINE);
					int usableLicence = entity.getIntValue(StaticFinal.LICENSE_USABLE_LICENSE);

					detailVO.setAppClassification(hederName);
					detailVO.setInstalledMachine(install);
					detailVO.setBuyLicense(String.valueOf(licence));
					detailVO.setUsableLicense(usableLicence);
					detailVO.setIsCopy(!strKindName.equals(ledgerName));
					listLicenseInfoDetailMVO.addObject(detailVO);
				}//end of for (int i = 0; i < entityList.size(); i++)

				return listLicenseInfoDetailMVO;

			}//end of if (!entityList.isEmpty())
			else{
				return listLicenseInfoDetailMVO;
			}
		}
		catch (QueryRunnerException e){
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getOtherSoftLicenseItem

	/**
	 * 他のソフトのライセンス情報を取得する。
	 * <p>
	 * 他のソフトのライセンス管理に表示するライセンス情報を取得する。
	 * </p>
	 * @param p_licenseItemParamMVO PK
	 * @param p_strAppName 他のアプリ名
	 * @param isExclusionInstallCount isExclusionInstallCount
	 * @return ライセンス情報
	 * @throws QueryRunnerException
	 */
	public VOList getOtherSoftLicenseWhereItem(LicenseItemParamMVO p_licenseItemParamMVO,
										String p_strAppName,
										boolean isExclusionInstallCount)
	  throws QueryRunnerException {
		// Like getOtherSoftLicenseItem, narrowed to the one classification name given by
		// p_strAppName.
		VOList listLicenseInfoDetailMVO = new VOList(0);
		String ledgerName = p_licenseItemParamMVO.getLedgerKindName();
		String group_id = p_licenseItemParamMVO.getGroupID();
		String strColumn,strSort;
		Entity entity;

		SequencedHashMap mapSort = p_licenseItemParamMVO.getMapSort();
		try{
			addSQL("SELECT ");
			addSQL("ledger_kind_name ,");
			addSQL("classification_name " + StaticFinal.LICENSE_APP_CLASSIFICATION + ",");
			addSQL("purchase_licence " + StaticFinal.LICENSE_BUY_LICENSE + ",");
			addSQL("install_number " + StaticFinal.LICENSE_INSTALLED_MACHINE + ",");
			addSQL("purchase_licence - ");
			addSQL("install_number "+ StaticFinal.LICENSE_USABLE_LICENSE+ " ");
			addSQL(" FROM ");
			addSQL("trn_license_ledger_table TRN_VIEW");
			addSQL(" WHERE ");
			// The placeholders run classification, kind, group, matching the addParam calls below.
			addSQL("classification_name =? ");
			addSQL(" AND ");
			addSQL("ledger_kind_name =? ");
			addSQL(" AND ");
			addSQL("group_id =? ");
			if (!isExclusionInstallCount) {
				addSQL(" AND ");
				addSQL("install_number > 0 ");
			}
			addSQL("ORDER BY ");
			if (0 != mapSort.size()) {
				for (int i = 0; i < mapSort.size(); i++) {
					if( i != 0){addSQL(",");}
					strColumn = (String)mapSort.get(i);
					strSort = (String)mapSort.getValue(i);
					addSQL(makeOrderByItem(strColumn, strSort));
				}// end of for(int i=0; i < mapSort.size(); i++)
			}//end of if (0 != mapSort.size())
			else {
				addSQL("license_id");
			}
			// The app name is bound first because classification_name is the first placeholder in
			// the WHERE clause.
			addParam(p_strAppName);
			addParam(ledgerName);
			addParam(group_id);
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				listLicenseInfoDetailMVO = new VOList(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					entity = entityList.getEntity(i);
					LicenseInfoDetailMVO detailVO = new LicenseInfoDetailMVO();
					String strKindName = entity.getStringValue("ledger_kind_name");
					String hederName = entity.getStringValue(StaticFinal.LICENSE_APP_CLASSIFICATION);
					int licence = entity.getIntValue(StaticFinal.LICENSE_BUY_LICENSE);
					int install = entity.getIntValue(StaticFinal.LICENSE_INSTALLED_MACHINE);
					int usableLicence = entity.getIntValue(StaticFinal.LICENSE_USABLE_LICENSE);

					detailVO.setAppClassification(hederName);
					detailVO.setInstalledMachine(install);
					detailVO.setBuyLicense(String.valueOf(licence));
					detailVO.setUsableLicense(usableLicence);
					detailVO.setIsCopy(!strKindName.equals(ledgerName));
					listLicenseInfoDetailMVO.addObject(detailVO);
				}//end of for (int i = 0; i < entityList.size(); i++)

				return listLicenseInfoDetailMVO;

			}//end of if (!entityList.isEmpty())
			else{
				return listLicenseInfoDetailMVO;
			}
		}
		catch (QueryRunnerException e){
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getOtherSoftLicenseWhereItem

	/**
	 * 設定したインストール数を取得する
	 * <p>
	 * ビューのテーブルからライセンス数を取得する。
	 * </p>
	 * @param p_ledgerKindName 台帳種別名
	 * @param p_group_id group_id
	 * @return アプリケーションのリスト
	 * @exception QueryRunnerException
	 */
	public List<LicenseOtherSoftInfoMVO> getOtherSoftInstalledCountFromViewTableColumn(String p_ledgerKindName, String p_group_id)
	  throws QueryRunnerException {
		List<LicenseOtherSoftInfoMVO> ret = new ArrayList<LicenseOtherSoftInfoMVO>();
		// The per-group view name joins current database name, ledger kind and group ID, e.g.
		// "db", "k" and "g1" give "view_db_k_g1"; the parts are concatenated unquoted, so together
		// they must form a valid object name.
		String dbName = StaticObject.dbControl.getCurrentDBName();
		String strViewTable = "view_" + dbName + "_" + p_ledgerKindName + "_" + p_group_id;
		Entity entity;

		try {
			// Two of the view's column names come from resource strings and are quoted here, while
			// license_id, install_number and classification_name are fixed.
			String fieldName = SQLUtil.makeColumnString(SRCResourceController.getString("STATIC_FINAL_07"));
			String installNum = SQLUtil.makeColumnString(SRCResourceController.getString("STATIC_FINAL_28"));
			String ledgerId = SQLUtil.makeColumnString("license_id");
			String nowInstallNum = SQLUtil.makeColumnString("install_number");
			String classficationName = SQLUtil.makeColumnString("classification_name");

			addSQL(" SELECT ");
			addSQL(" TRN_LIC." + ledgerId);
			addSQL(" ," + "TRN_LIC." + nowInstallNum);
			addSQL(" ," + "TRN_LIC." + classficationName);
			// The LEFT JOIN keeps every license row of the group even without a matching view row,
			// and ISNULL turns the missing install count into 0.
			addSQL(" ," + "ISNULL( TRNVIEW." + installNum + " ,0) AS" + installNum+ " FROM ( ");
			addSQL(" SELECT ");
			addSQL(ledgerId);
			addSQL(" ," + nowInstallNum);
			addSQL(" ," + classficationName);
			addSQL(" FROM ");
			addSQL("trn_license_ledger_table");
			// Only the inner license query filters by group; the view is already chosen per group
			// through its name.
			addSQL(" WHERE group_id = ?");
			addSQL(" ) TRN_LIC ");
			addSQL(" LEFT JOIN " + strViewTable + " TRNVIEW");
			// Rows match when the view field holds "APLREG_" followed by the classification name,
			// so classification "Editor" joins the field value "APLREG_Editor".
			addSQL(" ON 'APLREG_'+ TRN_LIC." + classficationName);
			addSQL(" = TRNVIEW." + fieldName);
			// Sorted by license_id, then by classification name.
			addSQL(" ORDER BY TRN_LIC." + ledgerId + " , TRN_LIC." + classficationName);

			addParam(p_group_id);

			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					entity = entityList.getEntity(i);
					LicenseOtherSoftInfoMVO tmp = new LicenseOtherSoftInfoMVO();
					// License ID and current install number are kept as strings, while the view's
					// install count is read as an int.
					tmp.setLedgerId(entity.getStringValue("license_id"));
					tmp.setNowInstallNum(entity.getStringValue("install_number"));
					tmp.setClassification_name(entity.getStringValue("classification_name"));
					// The count is read back under the raw resource string, not the quoted column
					// form used in the SQL.
					tmp.setInstallNum(entity.getIntValue(SRCResourceController.getString("STATIC_FINAL_28")));
					ret.add(tmp);
				} //end of for (int i = 0; i < entityList.size(); i++)
			} //end of if (!entityList.isEmpty())

			return ret;

		}
		catch (QueryRunnerException e) {
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getOtherSoftInstalledCountFromViewTableColumn

	/**
	 * 他のソフトのインストール数を設定する
	 * <p>
	 * ライセンス台帳テーブルのインストール数を更新する。
	 * </p>
	 * @param p_updateLicenseInstallNumMVO PK
	 * @throws QueryRunnerException
	 * @return 更新件数
	 */
	public int setOtherSoftInstallCount(UpdateLicenseInstallNumMVO p_updateLicenseInstallNumMVO)
	  throws QueryRunnerException {
		int ret = 0;

		// Updates install_number of every row with this group and classification name, across all
		// ledger kinds.
		addSQL("UPDATE ");
		addSQL("trn_license_ledger_table ");
		addSQL("SET ");
		addSQL("install_number=? ");
		addSQL("WHERE ");
		addSQL("group_id=? AND ");
		addSQL("classification_name=? ");

		// Bound in order: new install count, group ID, then the app name compared with
		// classification_name.
		addParam(p_updateLicenseInstallNumMVO.getUpdateInstallNum());
		addParam(p_updateLicenseInstallNumMVO.getGroupId());
		addParam(p_updateLicenseInstallNumMVO.getAppName());

		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}//end of setOtherSoftInstallCount

	/**
	 * 他のソフトのライセンス情報を更新する。
	 * <p>
	 * トランザクションのライセンス情報を更新する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @return 更新件数
	 * @throws QueryRunnerException
	 */
	public int updateOtherSoftLicense(UpdateLicenseMVO p_updateLicenseMVO) throws QueryRunnerException {
		int ret = 0;

		// Sets purchase_licence on the row whose license_id is the one found for this
		// classification in this group.
		addSQL("UPDATE ");
		addSQL("trn_license_ledger_table ");

		addSQL("SET ");
		addSQL("purchase_licence= ? ");

		// The subquery must give at most one license_id; with none, nothing is updated and 0 is
		// returned.
		addSQL("WHERE ");
		addSQL("license_id=");
		addSQL("  (SELECT ");
		addSQL("license_id");
		addSQL("   FROM ");
		addSQL("trn_license_ledger_table");
		addSQL("   WHERE ");
		addSQL("classification_name= ? ");
		addSQL("   AND   ");
		addSQL("group_id= ? ");
		addSQL("   GROUP BY ");
		addSQL("license_id");
		addSQL("   ) ");
		addSQL("AND ");
		addSQL("group_id=?");

		// The group ID is bound twice, once for the subquery and once for the outer WHERE, to fill
		// all four placeholders.
		addParam(p_updateLicenseMVO.getPurchaseLicense());
		addParam(p_updateLicenseMVO.getClassificationName());
		addParam(p_updateLicenseMVO.getGroupID());
		addParam(p_updateLicenseMVO.getGroupID());

		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;

	}//end of updateOtherSoftLicense

	/**
	 * 他のソフトのソフト情報を削除する。
	 * <p>
	 * トランザクションのソフト情報を削除する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @return 削除件数
	 * @throws QueryRunnerException
	 */
	public int deleteOtherSoftLicense(UpdateLicenseMVO p_updateLicenseMVO) throws QueryRunnerException {
		int ret = 0;

		// Deletes only "soft_other_info" rows with the given classification and group; other kinds
		// with the same name are kept.
		addSQL("DELETE FROM ");
		addSQL("trn_license_ledger_table ");

		addSQL(" WHERE ");
		addSQL("classification_name= ? ");
		addSQL(" AND ");
		addSQL("group_id= ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name= ? ");

		addParam(p_updateLicenseMVO.getClassificationName());
		addParam(p_updateLicenseMVO.getGroupID());
		// The ledger kind is fixed to "soft_other_info" and bound as a parameter rather than taken
		// from the MVO.
		addParam("soft_other_info");

		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}//end of deleteOtherSoftLicense

	/**
	 * 他のソフトの追加したかの判定情報を取得する。
	 * <p>
	 * 他のソフトの追加したかを判定する。
	 * </p>
	 * @param p_appName 他のアプリ名
	 * @param p_ledgerKindName 台帳種別名
	 * @param p_groupId グループ名
	 * @return 判定のカウント
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftAppName(String p_appName,
									String p_ledgerKindName,
									String p_groupId)
									throws QueryRunnerException{
		// Returns how many ledger rows match all three keys, 0 when none, so a non-zero result
		// means the name is already registered.
		int ret = 0;

		addSQL(" SELECT * FROM ");
		addSQL("trn_license_ledger_table ");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");

		addParam(p_appName);
		addParam(p_ledgerKindName);
		addParam(p_groupId);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				if (entityList.size() > 0) ret = entityList.size();
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftAppName

	/**
	 * 他のソフトの置き換えた判定情報を取得する。
	 * <p>
	 * 他のソフトの置き換えたかを判定する。
	 * </p>
	 * @param p_appName アプリ名初期値
	 * @param p_ledgerKindName 台帳種別名
	 * @param p_groupId グループID
	 * @return 判定のカウント
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftAppNameReplace(String p_appName,
									String p_ledgerKindName,
									String p_groupId)
									throws QueryRunnerException{
		// The same count as getOtherSoftAppName, taken from the replacement table instead.
		int ret = 0;

		addSQL(" SELECT * FROM ");
		addSQL("trn_license_soft_replace ");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");

		addParam(p_appName);
		addParam(p_ledgerKindName);
		addParam(p_groupId);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				if (entityList.size() > 0) ret = entityList.size();
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftAppNameReplace

	/**
	 * 他のソフトの登録内容を設定する。
	 * <p>
	 * 他のソフトでライセンス情報を新規登録する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @return 登録件数
	 * @throws QueryRunnerException
	 */
	public int InsertOtherSoftLicense(UpdateLicenseMVO p_updateLicenseMVO)
									  throws QueryRunnerException{
		// All inserted values come from the MVO except install_number, inserted as '0', and the
		// ledger kind, fixed to "soft_other_info".
		int ret = 0;
		String licenseId = p_updateLicenseMVO.getLicenseId();
		String classificationName = p_updateLicenseMVO.getClassificationName();
		String groupId = p_updateLicenseMVO.getGroupID();
		String purchaseLicense = p_updateLicenseMVO.getPurchaseLicense();
		boolean replaceFlg = p_updateLicenseMVO.getReplaceFlg();

		addSQL("INSERT INTO ");
		addSQL("trn_license_ledger_table ( ");
		addSQL("license_id, ");
		addSQL("classification_name, ");
		addSQL("purchase_licence, ");
		addSQL("install_number, ");
		addSQL("group_id, ");
		addSQL("ledger_kind_name, ");
		addSQL("replace_flg  ");

		//置き換え情報に登録済みのアプリは登録しない
		addSQL(" ) SELECT ");
		addSQL(" ?, ?, ?, '0', ?, ?, ? ");
		// INSERT ... SELECT with WHERE NOT EXISTS adds the row only when no replacement entry has
		// the same classification, group and kind; otherwise zero rows are inserted.
		addSQL("WHERE NOT EXISTS ( "
				+ "SELECT * FROM ");
		addSQL("trn_license_soft_replace");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		addSQL(" ) ");
		// Six values fill the SELECT list in column order, then three more fill the NOT EXISTS
		// subquery.
		addParam(licenseId);
		addParam(classificationName);
		addParam(purchaseLicense);
		addParam(groupId);
		addParam("soft_other_info");
		addParam(replaceFlg);

		addParam(classificationName);
		addParam(groupId);
		addParam("soft_other_info");

		try {
			ret = execute(this);
			// Zero inserted rows, meaning a replacement entry blocked the name, becomes a
			// QueryRunnerException, so a normal return always reports at least one row.
			if (ret == 0)throw new QueryRunnerException();

		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}//end of InsertOtherSoftLicense

	/**
	 * 他のソフトの登録内容を修正する。
	 * <p>
	 * 他のソフトでライセンス情報をアプリ名を修正する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @param p_appNamePrev p_appNamePrev
	 * @return 更新件数
	 * @throws QueryRunnerException
	 */
	public int UpdateOtherSoftLicenseAppName(UpdateLicenseMVO p_updateLicenseMVO, String p_appNamePrev)
									  throws QueryRunnerException{
		int ret = 0;
		// Renames classification_name from p_appNamePrev to the MVO's name within the group's
		// "soft_other_info" rows.
		String classificationName = p_updateLicenseMVO.getClassificationName();
		String groupId = p_updateLicenseMVO.getGroupID();

		addSQL(" UPDATE ");
		addSQL("trn_license_ledger_table");
		addSQL(" SET ");
		addSQL("classification_name = ? ");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		// The new name is bound first for SET, then the previous name for WHERE; swapping them
		// would rename in the opposite direction.
		addParam(classificationName);
		addParam(p_appNamePrev);
		addParam(groupId);
		addParam("soft_other_info");

		try {
			// Returns the number of renamed rows, 0 when the previous name is absent, without
			// throwing.
			ret = execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}//end of UpdateOtherSoftLicenseAppName

	/**
	 * 他のソフトの該当アプリ名があるかを確認する。
	 * <p>
	 * 他のソフトで該当アプリ名があるかを確認する。
	 * </p>
	 * @param p_updateLicenseMVO PK
	 * @return 取得数
	 * @throws QueryRunnerException
	 */
	public int SelectOtherSoftLicenseAppName(UpdateLicenseMVO p_updateLicenseMVO)
	  throws QueryRunnerException {
		// Counts the group's "soft_other_info" rows with this classification; 0 means the name is
		// not registered.
		int ret = 0;
		String classificationName = p_updateLicenseMVO.getClassificationName();
		String groupId = p_updateLicenseMVO.getGroupID();

		addSQL(" SELECT * FROM ");
		addSQL("trn_license_ledger_table");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");

		addParam(classificationName);
		addParam(groupId);
		addParam("soft_other_info");

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				if (entityList.size() > 0) ret = entityList.size();
			}
			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of SelectOtherSoftLicenseAppName


	/**
	 * 他のソフトの置き換え情報の登録内容を設定する。
	 * <p>
	 * 他のソフトの置き換え情報を新規登録する。
	 * </p>
	 * @param p_updateSoftReplaceLicenseMVO PK
	 * @return 登録件数
	 * @throws QueryRunnerException 例外
	 */
	public int InsertOtherSoftReplaceLicense(UpdateSoftReplaceLicenseMVO p_updateSoftReplaceLicenseMVO)
			throws QueryRunnerException{
		int ret = 0;
		String licenseId = p_updateSoftReplaceLicenseMVO.getLicenseId();
		String AppName = p_updateSoftReplaceLicenseMVO.getAppName();
		String classificationName = p_updateSoftReplaceLicenseMVO.getClassificationName();
		String groupId = p_updateSoftReplaceLicenseMVO.getGroupID();
		// Always false, so the NOT EXISTS check below only looks for ledger rows whose replace_flg
		// is false.
		boolean replaceflg = false;

		addSQL("INSERT INTO ");
		addSQL("trn_license_soft_replace ( ");
		addSQL("license_id, ");
		addSQL("app_name, ");
		addSQL("classification_name, ");
		addSQL("group_id, ");
		addSQL("ledger_kind_name  ");
		addSQL(" ) SELECT ");
		addSQL(" ?, ?, ?, ?, ? ");
		// The replacement row is inserted only if the ledger table has no row with the same
		// classification, group and kind and replace_flg false.
		addSQL("WHERE NOT EXISTS ( SELECT * FROM ");
		addSQL("trn_license_ledger_table");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		addSQL(" AND ");
		addSQL("replace_flg = ? ");
		addSQL(" ) ");
		// Five values fill the inserted columns, then four fill the subquery, the last being the
		// replace flag.
		addParam(licenseId);
		addParam(AppName);
		addParam(classificationName);
		addParam(groupId);
		addParam("soft_other_info");

		addParam(classificationName);
		addParam(groupId);
		addParam("soft_other_info");
		addParam(replaceflg);

		try {
			ret = execute(this);
			// As in InsertOtherSoftLicense, a blocked insert that returns 0 becomes an exception.
			if (ret == 0)throw new QueryRunnerException();

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}//end of InsertOtherSoftReplaceLicense


	/**
	 * 他のソフトの置き換え情報の登録内容を削除する。
	 * <p>
	 * 他のソフトの置き換え情報を削除する。
	 * </p>
	 * @param p_updateSoftReplaceLicenseMVO PK
	 * @return 削除件数
	 * @throws QueryRunnerException 例外
	 */
	public int deleteOtherSoftReplaceLicense(UpdateSoftReplaceLicenseMVO p_updateSoftReplaceLicenseMVO)
			throws QueryRunnerException{
		int ret = 0;
		String AppName = p_updateSoftReplaceLicenseMVO.getAppName();
		String ClassificationName = p_updateSoftReplaceLicenseMVO.getClassificationName();
		// A null or empty classification leaves out that condition, so every replacement row for
		// the app name in the group is deleted; a non-empty one deletes only that pairing.
		boolean isClassName = false;//分類名の指定があるか
		if (ClassificationName != null && ClassificationName.length() > 0)isClassName = true;
		String groupId = p_updateSoftReplaceLicenseMVO.getGroupID();

		addSQL("DELETE FROM ");
		addSQL("trn_license_soft_replace ");
		addSQL(" WHERE ");
		addSQL("app_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("ledger_kind_name = ? ");
		if (isClassName) {
			addSQL(" AND ");
			addSQL("classification_name = ? ");
		}
		addParam(AppName);
		addParam(groupId);
		addParam("soft_other_info");

		// The classification is added last and only together with its condition, keeping
		// placeholders and parameters aligned.
		if (isClassName) {
			addParam(ClassificationName);
		}

		try {
			ret = execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}//end of deleteOtherSoftReplaceLicense

	/**
	 * 他のソフト アプリ名を取得する。
	 * <p>
	 * 他のソフト アプリ名を取得する。
	 * </p>
	 * @param p_groupId PK
	 * @return ArrayList
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftReplaceAppName(String p_groupId)
	  throws QueryRunnerException {
		ArrayList<String> ret = new ArrayList<String>();

		addSQL(" SELECT ");
		addSQL("app_name");
		addSQL(" FROM ");
		addSQL("trn_license_soft_replace ");
		addSQL(" WHERE ");
		addSQL("group_id = ? ");
		// GROUP BY lists each app name once even when it replaces several classifications; there
		// is no ORDER BY, so the order is up to the database.
		addSQL(" GROUP BY ");
		addSQL("app_name");
		addParam(p_groupId);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					ret.add(entity.getStringValue("app_name"));
				}//end of for (int i = 0; i < entityList.size(); i++)

			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftReplaceAppName


	/**
	 * 他のソフト 置き換え元情報を取得する。
	 * <p>
	 * 他のソフト 置き換え元情報を取得する。
	 * </p>
	 * @param p_groupId PK
	 * @param p_appName アプリ名
	 * @return ArrayList
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftReplaceSource(String p_groupId, String p_appName)
	  throws QueryRunnerException {
		ArrayList<String> ret = new ArrayList<String>();

		// Returns each classification mapped to the given app in the group, one entry per row.
		addSQL(" SELECT ");
		addSQL("classification_name");
		addSQL(" FROM ");
		addSQL("trn_license_soft_replace ");
		addSQL(" WHERE ");
		addSQL("group_id = ? ");
		addSQL(" AND ");
		addSQL("app_name = ? ");
		addParam(p_groupId);
		addParam(p_appName);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					ret.add(entity.getStringValue("classification_name"));
				}//end of for (int i = 0; i < entityList.size(); i++)

			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftReplaceSource


	/**
	 * 他のソフトのソフト数をカウントメソッド
	 * <p>
	 * 他のソフト数をカウントするメソッド
	 * </p>
	 * @param p_tableName テーブル名
	 * @return 登録数
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftLicenseCount(String p_tableName)
	  throws QueryRunnerException {
		int ret = 0;

		// The table name is concatenated as given; the count returns as text under the COUNT alias
		// and is parsed with Integer.parseInt.
		addSQL(" SELECT COUNT(*) AS COUNT FROM ");
		addSQL(p_tableName + " ");
		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				String tmp = entity.getStringValue("COUNT");
				// parseInt throws NumberFormatException on non-numeric text, and that exception is
				// not caught here.
				ret = Integer.parseInt(tmp);
			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseCount

	/**
	 * 他のソフトのインサートするライセンスIDを取得するメソッド
	 * <p>
	 * 他のソフトのインサートを登録するメソッド
	 * </p>
	 * @param p_tableName テーブル名
	 * @return license_id ライセンスID
	 * @throws QueryRunnerException
	 */
	public String getOtherSoftLicenseInsertId(String p_tableName)
	  throws QueryRunnerException {
		// Stays "" only when no row comes back.
		String ret = "";

		// Builds the next ID from the highest one: MAX(license_id) "t0000000041" gives RIGHT 10
		// "0000000041", plus 1 gives 42, padded to ten digits with prefix "t" gives "t0000000042";
		// the numeric part must fit in an INT, and on an empty table MAX is NULL and so is the
		// result.
		addSQL(" SELECT 't' + RIGHT ('0000000000' + CONVERT(VARCHAR, CONVERT(INT,RIGHT (MAX( ");
		addSQL("license_id");
		addSQL(" ),10) +1)) ,10 ) ");
		addSQL(" AS license_id");
		addSQL(" FROM ");
		// The table name is appended unquoted and must have a license_id column in this
		// prefix-plus-ten-digits form.
		addSQL(p_tableName + " ");
		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				ret = entity.getStringValue("license_id");
			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseInsertId

	/**
	 * 他のソフト ツール名を取得する。
	 * <p>
	 * 他のソフト ツール名を取得する。
	 * </p>
	 * @param p_licenseName ライセンス名
	 * @param p_groupId グループID
	 * @return string
	 * @throws QueryRunnerException
	 */
	public String getOtherSoftLicenseReplaceName(String p_licenseName, String p_groupId)
	  throws QueryRunnerException {
		String ret = "";

		addSQL(" SELECT ");
		// ISNULL turns a NULL app_name into an empty string.
		addSQL(" ISNULL( app_name ,'' ) AS app_name");
		addSQL(" FROM ");
		addSQL("trn_license_soft_replace");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");

		addParam(p_licenseName);
		addParam(p_groupId);
		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			// Only the first row is read; with several apps for the classification, which one is
			// returned depends on row order, since there is no ORDER BY. With no rows the result
			// stays "".
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				ret = entity.getStringValue("app_name");
			}

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseReplaceName

	/**
	 * 他のソフトのライセンス名を取得するメソッド
	 * <p>
	 * 他のソフトの名称を一覧を取得するメソッド
	 * </p>
	 * @param p_groupId グループID
	 * @return ArrayList
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftLicenseAppName(String p_groupId)
	  throws QueryRunnerException {
		ArrayList<String> ret = new ArrayList<String>();

		// Returns every classification in the group from any ledger kind, not only
		// "soft_other_info", in database order.
		addSQL(" SELECT ");
		addSQL("classification_name");
		addSQL(" FROM ");
		addSQL("trn_license_ledger_table ");
		addSQL(" WHERE ");
		addSQL("group_id = ? ");
		addParam(p_groupId);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					ret.add(entity.getStringValue("classification_name"));
				}//end of for (int i = 0; i < entityList.size(); i++)

			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseAppName

	/**
	 * 他のソフトのライセンス名を取得するメソッド
	 * <p>
	 * 他のソフトの一つの名称を一覧を取得するメソッド
	 * </p>
	 * @param p_groupId グループID
	 * @param p_appName アプリ名
	 * @return ArrayList
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftLicenseOneAppName(String p_groupId, String p_appName)
	  throws QueryRunnerException {
		// Returns the given name once per matching row in the group: an empty list means the name
		// is absent, and a size above 1 means several rows share it.
		ArrayList<String> ret = new ArrayList<String>();

		addSQL(" SELECT ");
		addSQL("classification_name");
		addSQL(" FROM ");
		addSQL("trn_license_ledger_table ");
		addSQL(" WHERE ");
		addSQL("classification_name = ? ");
		addSQL(" AND ");
		addSQL("group_id = ? ");

		addParam(p_appName);
		addParam(p_groupId);

		try {
			//クエリ実行
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					ret.add(entity.getStringValue("classification_name"));
				}//end of for (int i = 0; i < entityList.size(); i++)

			}//end of if (!entityList.isEmpty())

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseOneAppName

	/**
	 * 他のソフトの設定したインストール数を取得する
	 * <p>
	 * ビューのテーブルからライセンス数を取得する。
	 * </p>
	 * @param p_updateLicenseInstallNumMVO PK
	 * @return 登録数
	 * @exception QueryRunnerException 例外
	 */
	public int getOtherSoftLicenseInstallNum(UpdateLicenseInstallNumMVO p_updateLicenseInstallNumMVO)
	  throws QueryRunnerException {
		int ret = 0;

		try {
			//データベース名
			String dbName = "AssetCoordinator_current";
			//コンピュータ名のカラム名
			String node = "node_absolute";
			//ソフトテーブル名
			String tableName = dbName + ".." + "pivot_" + "soft_other_info";
			//OSテーブル名
			String osTableName = dbName + ".." + "pivot_os_info";

			// The database, node column and table names above are fixed; writing tables as
			// database..table reaches them whatever the connection's current database is.
			String groupId = p_updateLicenseInstallNumMVO.getGroupId();
			// The XP mode entry column name comes from the shared StaticObject.xpModeInfo and is
			// quoted before use.
			String xpModeEntryId = SQLUtil.makeColumnString(StaticObject.xpModeInfo.getEntryID());
			addSQL(" SELECT ");
			addSQL(" COUNT( DISTINCT " + tableName + "." + node + " ) AS COUNT");
			addSQL(" FROM ");
			addSQL(tableName);
			// The OS table is joined only when the group filter or the XP filter needs it; for
			// group "g0000000000" without the XP flag, the soft table is counted alone.
			if (!groupId.equals("g0000000000") || p_updateLicenseInstallNumMVO.isXpFlg()) {
				addSQL(" LEFT JOIN ");
				addSQL(osTableName);
				addSQL(" ON ");
				addSQL(tableName + "." + node);
				addSQL(" = ");
				addSQL(osTableName + "." + node);
			}
			// The replacement list must hold at least one name for these parentheses to contain a
			// condition; each name is bound as "APLREG_" + name, so ["A","B"] gives app_name = ?
			// OR app_name = ? with "APLREG_A" and "APLREG_B".
			addSQL(" WHERE ( ");
			for (int i = 0; i < p_updateLicenseInstallNumMVO.getLstSoftReplace().size(); i++) {
				if (i == 0) {
					addSQL("app_name = ?");
					addParam("APLREG_" + p_updateLicenseInstallNumMVO.getLstSoftReplace().get(i));
				} else {
					addSQL(" OR app_name = ?");
					addParam("APLREG_" + p_updateLicenseInstallNumMVO.getLstSoftReplace().get(i));
				}
			}
			addSQL(" ) AND ");
			// Only entries whose app_value is "1" are counted.
			addSQL("app_value = ?");
			addParam("1");
			// For any group other than "g0000000000", counted nodes must be listed for that group
			// in trn_belong_group_node_absolute.
			if (!groupId.equals("g0000000000")) {
				addSQL(" AND ( ");
				addSQL(osTableName + "." + node);
				addSQL(" IN (");
				addSQL(" SELECT " + node);
				addSQL(" FROM  trn_belong_group_node_absolute");
				addSQL(" WHERE group_id= ?");
				addSQL(" ))");
				addParam(groupId);
			}

			// With the XP flag, nodes whose XP mode entry is "0" or NULL are kept and all others
			// dropped.
			if (p_updateLicenseInstallNumMVO.isXpFlg()) {
				addSQL(" AND ( ");
				addSQL(osTableName + "." + xpModeEntryId + "= ?");
				addSQL(" OR ");
				addSQL(osTableName + "." + xpModeEntryId+ " is NULL )");
				addParam("0");
			}

			// Parameters were added as the text was built: app names, then "1", then the group,
			// then "0", matching the placeholders in order.
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				// COUNT returns a single row, so the loop assigns once; a node matching several
				// apps still counts once because of DISTINCT.
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					ret = Integer.parseInt(entity.getStringValue("COUNT"));
				}//end of for (int i = 0; i < entityList.size(); i++)

			}//end of if (!entityList.isEmpty())

			return ret;

		}
		catch (QueryRunnerException e) {
			throw e;
		}
		catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}//end of getOtherSoftLicenseInstallNum

	/**
	 * 他のソフトライセンス不足しているの警告をもつアプリを取得する。
	 * <p>
	 * ライセンス不足しているアプリを取得する。
	 * </p>
	 * @param p_licenseItemParamMVO PK
	 * @return VOList 台帳のリスト
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftLicenseWarningItemList(LicenseItemParamMVO p_licenseItemParamMVO)
	  throws QueryRunnerException {

		// Unlike getLicenseWarningItemList, this skips any row with zero installs even if licenses
		// were bought, excludes no name, and sorts by classification.
		try {
			addSQL("SELECT ");
			addSQL("classification_name");
			addSQL(" FROM ");
			addSQL("trn_license_ledger_table");
			addSQL(" WHERE ( ");
			addSQL("install_number != 0 ");
			addSQL(" ) AND ( ");
			addSQL("purchase_licence");
			addSQL(" - ");
			addSQL("install_number");
			// With a threshold of 1, 3 purchased and 2 installed gives 1 and warns, while 5
			// purchased and 0 installed is skipped by the install check.
			addSQL(" ) <= ? ");
			addSQL(" AND ");
			addSQL("group_id = ? ");
			addSQL(" AND ");
			addSQL("ledger_kind_name = ? ");
			addSQL(" ORDER BY ");
			addSQL("classification_name");

			addParam(StaticObject.systemInfoMVO.getLicenseWarningCount());
			addParam(p_licenseItemParamMVO.getGroupID());
			addParam(p_licenseItemParamMVO.getLedgerKindName());

			//クエリ実行
			EntityList entityList = executeQuery(this);
			ArrayList<LedgerDetailMVO> lstLedgerViewInfoMVO = new ArrayList<LedgerDetailMVO>();
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++){
					LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
					Entity entity = entityList.getEntity(i);
					ledgerDetailMVO.setClassificationName(entity.getStringValue("classification_name"));
					lstLedgerViewInfoMVO.add(ledgerDetailMVO);
				}//end of for (int i = 0; i < entityList.size(); i++)
			}//end of if (!entityList.isEmpty())
			// An empty result gives an empty VOList.
			return makeVOList(lstLedgerViewInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}//end of getOtherSoftLicenseWarningItemList
}
