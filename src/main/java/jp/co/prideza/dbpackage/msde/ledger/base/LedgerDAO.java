/*
 * Reads and writes the ledger tables: per-group view rows in trn_view_ledger_table, ledger
 * details, classification rows, hard replace values, description catalog keywords, ledger kind
 * master rows, basic catalog entries and network device item order. Each query method builds one
 * SQL statement through the inherited addSQL and addParam calls, then runs it with
 * executeQuery(this) for reads or execute(this) for writes. Most reads copy each result row into
 * an MVO, collected in a VOList, a List or a SequencedHashMap. The statement text and parameters
 * build up on this object between those calls, so fragments must be added in reading order and
 * parameters in the order of their ? placeholders. Identifiers and fixed literals in the later
 * methods pass through SQLUtil.makeColumnString and SQLUtil.makeString, and any SQLUtilException
 * is rethrown wrapped in QueryRunnerException, so callers handle one checked exception type.
 */
package jp.co.prideza.dbpackage.msde.ledger.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.ledger.base.CatalogInfoMVO;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.DescriptionCatalogMVO;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.SoftReplaceMVO;
import jp.co.prideza.manager.ledger.base.TrnBasicCatalogMVO;
import jp.co.prideza.manager.ledger.base.ViewKeyMVO;
import jp.co.prideza.manager.ledger.base.ViewValueMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;

/**
 * Implements the manager-layer interface of the same simple name, so callers reach these queries
 * through that interface, while the statement-building and execution methods come from BaseDAO.
 */
public class LedgerDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.LedgerDAO {

    public void firstExecMethod() {
    }

    /**
     * 集計台帳種別を取得する<br>
     *
     * @param p_keyMVO ViewKeyMVO ViewKeyMVO
     * @return 集計台帳種別List
     * @throws QueryRunnerException e
     */
    public VOList getViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
        // Starts as an empty VOList so a query with no rows returns an empty list rather than
        // null.
        VOList listViewValueMVO = new VOList(0);

        // DISTINCT collapses the duplicate rows that the one-to-many join to
        // trn_ledger_detail_table can produce, and TOP 1023 caps the distinct result at 1023 rows,
        // using Transact-SQL row-limit syntax.
        addSQL(" SELECT DISTINCT TOP 1023");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name, ");
        addSQL("     d.app_mst_kind");
        addSQL(" FROM ");
        addSQL("     trn_view_ledger_table a ");
        // Every join is a LEFT JOIN, so a view row with no matching detail row still appears, with
        // classification_name and app_mst_kind as NULL.
        addSQL(" LEFT JOIN trn_ledger_detail_table b  ");
        addSQL("     ON b.ledger_id = a.ledger_id  ");
        addSQL(" LEFT JOIN trn_ledger_table c ");
        addSQL("     ON c.ledger_id = a.ledger_id");
        addSQL("       AND c.ledger_kind_name = a.ledger_kind_name");
        // The kind master is joined through b's ledger_kind_name, not a's, so app_mst_kind stays
        // NULL whenever the detail row is missing.
        addSQL(" LEFT JOIN mst_ledger_kind_info d ");
        addSQL("     ON b.ledger_kind_name = d.ledger_kind_name");
        addSQL(" WHERE ");
        addSQL("     a.group_id = ? AND ");
        addSQL("     a.ledger_kind_name = ? AND ");
        // Because c is left-joined, a view row without a trn_ledger_table match has a NULL
        // disp_flg and fails this equality, so the filter also drops ledgers absent from that
        // table.
        addSQL("     c.disp_flg = 1");
        addSQL(" ORDER BY ");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name ");

        // Parameters bind in placeholder order: the group id fills the first ?, the ledger kind
        // name the second.
        addParam(p_keyMVO.getGroupId());
        addParam(p_keyMVO.getLedgerKindName());
        try {
            // Runs the SQL and parameters accumulated above.
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                // Sized to the row count so the list holds one ViewValueMVO per result row, in the
                // ORDER BY sequence of disp_sequence, ledger_id and classification_name.
                listViewValueMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = entityList.getEntity(i);
                    ViewValueMVO viewValueMVO = new ViewValueMVO();

                    viewValueMVO.setDispSequence(entity.getIntValue("disp_sequence"));
                    viewValueMVO.setClassificationName(entity.getStringValue("classification_name"));
                    viewValueMVO.setLedgerID(entity.getStringValue("ledger_id"));
                    viewValueMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));

                    listViewValueMVO.addObject(viewValueMVO);
                }
                return listViewValueMVO;
            } else {
                return listViewValueMVO;
            }
        } catch (QueryRunnerException e) {
            // Rethrows unchanged, so the caller sees the same QueryRunnerException that
            // executeQuery raised.
            throw e;
        }
    }
    /**
     * すべての集計台帳種別を取得する<br>
     *
     * @param p_keyMVO ViewKeyMVO ViewKeyMVO
     * @return 集計台帳種別List
     * @throws QueryRunnerException e
     */
    public VOList getAllViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
        // Same query and mapping as getViewValue except for the disp_flg condition below.
        VOList listViewValueMVO = new VOList(0);

        addSQL(" SELECT DISTINCT TOP 1023");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name, ");
        addSQL("     d.app_mst_kind");
        addSQL(" FROM ");
        addSQL("     trn_view_ledger_table a ");
        addSQL(" LEFT JOIN trn_ledger_detail_table b  ");
        addSQL("     ON b.ledger_id = a.ledger_id  ");
        addSQL(" LEFT JOIN trn_ledger_table c ");
        addSQL("     ON c.ledger_id = a.ledger_id");
        addSQL("       AND c.ledger_kind_name = a.ledger_kind_name");
        addSQL(" LEFT JOIN mst_ledger_kind_info d ");
        addSQL("     ON b.ledger_kind_name = d.ledger_kind_name");
        addSQL(" WHERE ");
        addSQL("     a.group_id = ? AND ");
        addSQL("     a.ledger_kind_name = ? AND ");
        // Keeps a ledger whatever its disp_flg value, as long as a trn_ledger_table row matched;
        // for example, a ledger with disp_flg 0 is returned here but dropped by getViewValue.
        addSQL("     c.disp_flg IS NOT NULL");
        addSQL(" ORDER BY ");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name ");

        addParam(p_keyMVO.getGroupId());
        addParam(p_keyMVO.getLedgerKindName());
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listViewValueMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = entityList.getEntity(i);
                    ViewValueMVO viewValueMVO = new ViewValueMVO();

                    viewValueMVO.setDispSequence(entity.getIntValue("disp_sequence"));
                    viewValueMVO.setClassificationName(entity.getStringValue("classification_name"));
                    viewValueMVO.setLedgerID(entity.getStringValue("ledger_id"));
                    viewValueMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));

                    listViewValueMVO.addObject(viewValueMVO);
                }
                return listViewValueMVO;
            } else {
                return listViewValueMVO;
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 指定したアプリケーションの情報取得<BR><DETAIL/><P>
     * TABLE:TRN_CLASSIFICATION_TABLE<BR>
     * COLUMN:LEDGER_DETAIL_ID<BR>
     * CONDITION:APP_NAME=パラメータのアプリケーション名
     *
     * @param p_strEntryName アプリケーション名
     * @return VOList VOList
     * @throws QueryRunnerException QueryRunnerException
     */
    @Override
    public VOList getLedgerDetailIDByAppName(String p_strEntryName) throws QueryRunnerException {
        // Stays empty when no classification row has this app name.
        VOList listSimpleVO = new VOList(0);
        this.addSQL("SELECT ");
        this.addSQL("ledger_detail_id ");
        this.addSQL("FROM ");
        this.addSQL("trn_classification_table CLASS ");
        this.addSQL("WHERE ");
        this.addSQL("app_name= ? ");
        this.addParam(p_strEntryName);
        try {
            EntityList entityList = this.executeQuery(this);

            // Only the first row is read; with no ORDER BY, the database decides which row is
            // first when several rows share the app name.
            if (!entityList.isEmpty()) {
                listSimpleVO = new VOList(1);
                Entity entity = entityList.getEntity(0);
                // The detail id is returned inside a SearchConditionItemMVO, so callers read it
                // through getLedgerDetailID on the single element.
                SearchConditionItemMVO searchConditionItem = new SearchConditionItemMVO();
                searchConditionItem.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                listSimpleVO.addObject(searchConditionItem);
            }
            return listSimpleVO;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * カスタム集計台帳種別を取得する<br>
     *
     * @param p_keyMVO ViewKeyMVO ViewKeyMVO
     * @return カスタム集計台帳種別List
     * @throws QueryRunnerException e
     */
    public VOList getCustomViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
        // Unlike getViewValue, this query has no TOP cap and no join to trn_ledger_table, so
        // neither the row limit nor the disp_flg filter applies.
        VOList listViewValueMVO = new VOList(0);

        // DISTINCT still removes the duplicates that the join to trn_ledger_detail_table can
        // create.
        addSQL(" SELECT DISTINCT ");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name, ");
        addSQL("     d.app_mst_kind");
        addSQL(" FROM ");
        addSQL("     trn_view_ledger_table a ");
        addSQL(" LEFT JOIN trn_ledger_detail_table b  ");
        addSQL("     ON b.ledger_id = a.ledger_id  ");
        addSQL(" LEFT JOIN mst_ledger_kind_info d ");
        addSQL("     ON b.ledger_kind_name = d.ledger_kind_name");
        addSQL(" WHERE ");
        addSQL("     a.group_id = ? AND ");
        // The only conditions are group and ledger kind; the ledger_kind_name condition applies to
        // the view table a, not to the detail rows.
        addSQL("     a.ledger_kind_name = ? ");
        addSQL(" ORDER BY ");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.classification_name ");

        addParam(p_keyMVO.getGroupId());
        addParam(p_keyMVO.getLedgerKindName());
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listViewValueMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = entityList.getEntity(i);
                    ViewValueMVO viewValueMVO = new ViewValueMVO();

                    viewValueMVO.setDispSequence(entity.getIntValue("disp_sequence"));
                    viewValueMVO.setClassificationName(entity.getStringValue("classification_name"));
                    viewValueMVO.setLedgerID(entity.getStringValue("ledger_id"));
                    viewValueMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));

                    listViewValueMVO.addObject(viewValueMVO);
                }
                return listViewValueMVO;
            } else {
                return listViewValueMVO;
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * CSV集計台帳種別を取得する<br>
     *
     * @param p_keyMVO ViewKeyMVO ViewKeyMVO
     * @return CSV集計台帳種別List
     * @throws QueryRunnerException e
     */
    public VOList getExportValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
        VOList listViewValueMVO = new VOList(0);

        // Returns at most 1023 distinct rows, as in getViewValue.
        addSQL(" SELECT DISTINCT TOP 1023");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.ledger_kind_name, ");
        addSQL("     c.app_name");
        addSQL(" FROM ");
        // A comma-separated FROM with join conditions in WHERE acts as inner joins, so a view row
        // appears only when both a detail row and a classification row exist for it.
        addSQL("     trn_view_ledger_table a, ");
        addSQL("     trn_ledger_detail_table b, ");
        addSQL("     trn_classification_table c ");
        addSQL(" WHERE ");
        addSQL("     a.group_id = ? AND ");
        addSQL("     a.ledger_kind_name = ? AND ");
        // These two conditions chain view to detail by ledger_id and detail to classification by
        // ledger_detail_id; a ledger with several classified apps yields one row per app.
        addSQL("     a.ledger_id = b.ledger_id AND ");
        addSQL("     b.ledger_detail_id = c.ledger_detail_id");
        addSQL(" ORDER BY ");
        addSQL("     a.disp_sequence, ");
        addSQL("     a.ledger_id");
        addParam(p_keyMVO.getGroupId());
        addParam(p_keyMVO.getLedgerKindName());
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listViewValueMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = entityList.getEntity(i);
                    ViewValueMVO viewValueMVO = new ViewValueMVO();

                    viewValueMVO.setDispSequence(entity.getIntValue("disp_sequence"));
                    // The MVO slots are reused for export: the classification-name slot receives
                    // app_name and, two lines below, the app-master-kind slot receives
                    // ledger_kind_name, so readers of this list must take those getters in that
                    // sense.
                    viewValueMVO.setClassificationName(entity.getStringValue("app_name"));
                    viewValueMVO.setLedgerID(entity.getStringValue("ledger_id"));
                    viewValueMVO.setAppMstKind(entity.getStringValue("ledger_kind_name"));

                    listViewValueMVO.addObject(viewValueMVO);
                }
                return listViewValueMVO;
            } else {
                return listViewValueMVO;
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 集計台帳の情報を取得する<br>
     *
     * @param p_viewValueMVO ViewValueMVO ViewValueMVO
     * @return 集計台帳情報List
     * @throws QueryRunnerException e
     */
    public VOList getCatalogInfo(ViewValueMVO p_viewValueMVO) throws QueryRunnerException {
        VOList listCatalogInfoMVO = new VOList(0);

        // Reads one row per detail row of the ledger, with its classification and kind master data
        // beside it.
        addSQL(" SELECT ");
        addSQL("     a.ledger_id, ");
        addSQL("     b.app_name, ");
        addSQL("     b.ledger_detail_id, ");
        addSQL("     b.pivot_name, ");
        addSQL("     a.ledger_kind_name, ");
        addSQL("     c.app_mst_kind");
        addSQL(" FROM ");
        addSQL("     trn_ledger_detail_table a  ");
        // Left-joined, so a detail row without a classification row still yields a CatalogInfoMVO
        // whose app name, pivot name and classification detail id are NULL.
        addSQL(" LEFT JOIN trn_classification_table b ");
        addSQL("     ON a.ledger_detail_id");
        addSQL("      = b.ledger_detail_id  ");
        // Also left-joined, so app_mst_kind is NULL when the ledger kind has no master row.
        addSQL(" LEFT JOIN mst_ledger_kind_info c ");
        addSQL("     ON a.ledger_kind_name");
        addSQL("      = c.ledger_kind_name ");
        addSQL(" WHERE ");
        addSQL("     a.ledger_id = ? ");
        // The ledger id is the one bound parameter; no ORDER BY is given, so the row order is the
        // database's choice.
        addParam(p_viewValueMVO.getLedgerID());
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listCatalogInfoMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = entityList.getEntity(i);
                    CatalogInfoMVO catalogInfoMVO = new CatalogInfoMVO();

                    // ledger_detail_id is taken from the classification table b, so it is NULL
                    // whenever no classification row matched.
                    catalogInfoMVO.setLedgerDetailId(entity.getStringValue("ledger_detail_id"));
                    catalogInfoMVO.setAppName(entity.getStringValue("app_name"));
                    catalogInfoMVO.setPivotName(entity.getStringValue("pivot_name"));
                    catalogInfoMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                    catalogInfoMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));

                    listCatalogInfoMVO.addObject(catalogInfoMVO);
                }
                return listCatalogInfoMVO;
            } else {
                return listCatalogInfoMVO;
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * キー「台帳詳細ID」よりアプリ値と置換値を取得する<br>
     *
     * @param p_strLedgerDetailID String
     * @return VOList
     * @throws QueryRunnerException QueryRunnerException
     */
    @Override
    public VOList getHardValueReplaceByLedgerDetailID(String p_strLedgerDetailID) throws QueryRunnerException {
        // Returns every replace row for the detail id, without ordering; the list stays empty when
        // there are none.
        VOList listHardValueReplaceMVO = new VOList(0);
        addSQL(" SELECT ");
        addSQL("replace_value,");
        addSQL("app_value,");
        addSQL("ledger_detail_id");
        addSQL(" FROM ");
        addSQL("trn_hard_value_replace");
        addSQL(" WHERE ");
        // Exact match on the detail id, bound as the only parameter.
        addSQL("ledger_detail_id = ?");
        addParam(p_strLedgerDetailID);
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listHardValueReplaceMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++){
                    Entity entity = entityList.getEntity(i);
                    HardValueReplaceMVO hardValueReplaceMVO = new HardValueReplaceMVO();
                    hardValueReplaceMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                    hardValueReplaceMVO.setAppValue(entity.getStringValue("app_value"));
                    hardValueReplaceMVO.setReplaceValue(entity.getStringValue("replace_value"));

                    listHardValueReplaceMVO.addObject(hardValueReplaceMVO);
                }//end of for
            }
            // The list is returned whether or not rows were found, so callers never get null here.
            return listHardValueReplaceMVO;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * APPNAMEと完全一致する分類情報をリストにして返す<br>
     *
     * @param p_strAppName String
     * @return VOList
     * @throws QueryRunnerException QueryRunnerException
     */
    @Override
    public VOList getClassificationByAppName(String p_strAppName) throws QueryRunnerException {
        // Exact-match lookup; an app name registered under several detail ids yields one
        // ClassificationMVO per row.
        VOList listClassificationMVO = new VOList(0);
        addSQL(" SELECT ");
        addSQL("ledger_detail_id,");
        addSQL("app_name,");
        addSQL("pivot_name");
        addSQL(" FROM ");
        addSQL("trn_classification_table");
        addSQL(" WHERE ");
        // Uses = rather than LIKE, so wildcard characters in the argument are compared literally.
        addSQL("app_name = ?");
        addParam(p_strAppName);
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listClassificationMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++){
                    Entity entity = entityList.getEntity(i);
                    ClassificationMVO classificationMVO = new ClassificationMVO();
                    classificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                    classificationMVO.setAppName(entity.getStringValue("app_name"));
                    classificationMVO.setPivotName(entity.getStringValue("pivot_name"));

                    listClassificationMVO.addObject(classificationMVO);
                }//end of for
            }
            return listClassificationMVO;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * PIVOTNAMEと完全一致する分類情報をリストにして返す<br>
     *
     * @param p_strPivotName String
     * @return VOList
     * @throws QueryRunnerException QueryRunnerException
     */
    public VOList getClassificationByPivotName(String p_strPivotName) throws QueryRunnerException {
        // Same mapping as getClassificationByAppName, but filtered on pivot_name.
        VOList listClassificationMVO = new VOList(0);
        addSQL(" SELECT ");
        addSQL("ledger_detail_id,");
        addSQL("app_name,");
        addSQL("pivot_name");
        addSQL(" FROM ");
        addSQL("trn_classification_table");
        addSQL(" WHERE ");
        // Exact match on the pivot name, bound as the only parameter.
        addSQL("pivot_name = ?");
        addParam(p_strPivotName);
        try {
            EntityList entityList = executeQuery(this);
            if (!entityList.isEmpty()) {
                listClassificationMVO = new VOList(entityList.size());
                for (int i = 0; i < entityList.size(); i++){
                    Entity entity = entityList.getEntity(i);
                    ClassificationMVO classificationMVO = new ClassificationMVO();
                    classificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                    classificationMVO.setAppName(entity.getStringValue("app_name"));
                    classificationMVO.setPivotName(entity.getStringValue("pivot_name"));

                    listClassificationMVO.addObject(classificationMVO);
                }//end of for
            }
            return listClassificationMVO;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 一致する項目が有ったら分類名を取得する<br>
     *
     * @param p_strEntryName String
     * @return VOList
     * @throws QueryRunnerException QueryRunnerException
     */
    public VOList getClassificationNameFromClassificationTableByAppName(String p_strEntryName)
        throws QueryRunnerException
    {
        VOList listSimpleVO = new VOList(0);
        // TOP 1 returns at most one name; with no ORDER BY, the database picks which matching row
        // that is.
        this.addSQL("SELECT TOP 1 ");
        this.addSQL("classification_name ");
        this.addSQL("FROM ");
        this.addSQL("trn_classification_table CLASS, ");
        this.addSQL("trn_ledger_detail_table DETAIL ");
        this.addSQL("WHERE ");
        this.addSQL("app_name= ? ");
        this.addSQL("AND ");
        // The classification and detail tables are joined on ledger_detail_id, so an app name with
        // no detail row yields no name.
        this.addSQL("  DETAIL.ledger_detail_id=");
        this.addSQL("  CLASS.ledger_detail_id ");

        this.addParam(p_strEntryName);
        try {
            EntityList entityList = this.executeQuery(this);
            if (!entityList.isEmpty()) {
                listSimpleVO = new VOList(1);

                Entity entity = entityList.getEntity(0);

                String str = entity.getStringValue("classification_name");

                // The result is whatever makeVOList builds around the single name; when no row
                // matched, the empty VOList created at the start is returned instead.
                listSimpleVO = makeVOList(str);
            }

            return listSimpleVO;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 台帳IDより<br>
     * 台帳詳細IDと集計台帳種別他取得(先頭の1件のみ)
     * @param p_strLedgerID 台帳ID
     * @return LedgerDetailMVO
     */
    public LedgerDetailMVO getLedgerDetailByLedgerID(String p_strLedgerID)
    throws QueryRunnerException{
        // Stays null when no detail row has this ledger id, so callers must check for null before
        // using the result.
        LedgerDetailMVO ledgerDetailMVO = null;

        //SELECT句
        this.addSQL("SELECT TOP 1 ");
        // Selects ledger_id, ledger_detail_id, classification_name and ledger_kind_name; TOP 1
        // with no ORDER BY means any one of the ledger's detail rows may come back.
        this.addSQL("ledger_id,");
        this.addSQL("ledger_detail_id,");
        this.addSQL("classification_name,");
        this.addSQL("ledger_kind_name ");

        //FROM句
        this.addSQL("FROM ");
        this.addSQL("trn_ledger_detail_table ");

        //WHERE句
        this.addSQL("WHERE ");
        this.addSQL("ledger_id= ? ");

        //パラメータ
        this.addParam(p_strLedgerID);

        try {
            EntityList entityList = this.executeQuery(this);
            if (!entityList.isEmpty()) {
                // Only row 0 is read, which the TOP 1 above guarantees is the whole result.
                Entity entity = entityList.getEntity(0);
                ledgerDetailMVO = new LedgerDetailMVO();
                ledgerDetailMVO.setLedgerID(entity.getStringValue("ledger_id"));
                ledgerDetailMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                ledgerDetailMVO.setClassificationName(entity.getStringValue("classification_name"));
                ledgerDetailMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            }
            return ledgerDetailMVO;

        } catch(QueryRunnerException e){
            throw e;
        }
    }


    /**
     * 分類名より<br>
     * 台帳詳細IDと集計台帳種別他取得(先頭の1件のみ)
     * @param p_strClassificationName 分類名
     * @return LedgerDetailMVO
     */
    public LedgerDetailMVO getLedgerDetailByClassificationName(String p_strClassificationName)
    throws QueryRunnerException{
        // Returns null when no detail row has this classification name.
        LedgerDetailMVO ledgerDetailMVO = null;

        //SELECT句
        this.addSQL("SELECT TOP 1 ");
        this.addSQL("ledger_id,");
        this.addSQL("ledger_detail_id,");
        this.addSQL("classification_name,");
        this.addSQL("ledger_kind_name ");

        //FROM句
        this.addSQL("FROM ");
        this.addSQL("trn_ledger_detail_table ");

        //WHERE句
        this.addSQL("WHERE ");
        // Exact match on classification_name; when several ledgers share the name, TOP 1 keeps one
        // of them, chosen by the database.
        this.addSQL("classification_name= ? ");

        //パラメータ
        this.addParam(p_strClassificationName);

        try {
            EntityList entityList = this.executeQuery(this);
            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                ledgerDetailMVO = new LedgerDetailMVO();
                ledgerDetailMVO.setLedgerID(entity.getStringValue("ledger_id"));
                ledgerDetailMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                ledgerDetailMVO.setClassificationName(entity.getStringValue("classification_name"));
                ledgerDetailMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            }
            // The LedgerDetailMVO carries ledger id, detail id, classification name and kind name
            // from a single detail row.
            return ledgerDetailMVO;

        } catch(QueryRunnerException e){
            throw e;
        }
    }


    /**
     * 台帳IDよりアプリケーション名を取得<br>
     * @param ledgerID 台帳ID
     * @return アプリケーション名のリストを1件だけ持つVOList
     */
    public VOList getAppNameList(String ledgerID)
        throws QueryRunnerException
    {
        //戻り値
        VOList listSimpleVO = new VOList(0);

        //SELECT句
        this.addSQL(" SELECT ");
        // app_name values come from the classification table for every detail id that belongs to
        // the ledger.
        this.addSQL("app_name");

        //FROM句
        this.addSQL(" FROM ");
        this.addSQL("trn_classification_table");

        //WHERE句
        this.addSQL(" WHERE ");
        // The IN subquery gathers all detail ids of the ledger, so apps classified under any of
        // its details are returned, with duplicates kept.
        this.addSQL(
            "ledger_detail_id IN ("
        );
        this.addSQL("    SELECT ");
        this.addSQL("ledger_detail_id");
        this.addSQL("    FROM ");
        this.addSQL("trn_ledger_detail_table");
        this.addSQL("    WHERE ");
        this.addSQL("ledger_id=?)");
        this.addParam(ledgerID);

        //実行＆結果取得
        try {
            EntityList entityList = this.executeQuery(this);
            // A result list is built even when the query returns no rows, in which case makeVOList
            // receives an empty list.
            listSimpleVO = new VOList(1);
            List<String> list = new ArrayList<String>(entityList.size());
            for(int i=0;i<entityList.size();i++){
                Entity entity = entityList.getEntity(i);
                list.add(entity.getStringValue("app_name"));
            }//end of for

            // The whole List of names becomes the content of the returned VOList.
            listSimpleVO = makeVOList(list);

            return listSimpleVO;
        } catch(QueryRunnerException e){
            throw e;
         }//end of catch
    }//end of method


    /**
     * 台帳詳細IFから台帳ID、分類名を取得(台帳種別をキーにして集計ビュー向けに取得する)
     * @param p_ledgerDetailMVO 台帳詳細MVO
     * @return 台帳詳細MVOのリスト
     */
    public VOList getClassificationData(LedgerDetailMVO p_ledgerDetailMVO)
    throws QueryRunnerException{
        VOList listLedgerDetailMVO = new VOList(0);

        // Returns ledger id and classification name pairs for one ledger kind, limited to ledgers
        // in the group's view and ordered by their view position.
        this.addSQL("SELECT ");
        this.addSQL("  DETAIL.ledger_id,");
        this.addSQL("  DETAIL.classification_name ");
        this.addSQL("FROM ");
        // The derived table DETAIL removes duplicate ledger_id and classification_name pairs
        // before the join, so one pair appears once per matching view row.
        this.addSQL("  (SELECT DISTINCT ");
        this.addSQL("ledger_id,");
        this.addSQL("classification_name ");
        this.addSQL("   FROM ");
        this.addSQL("trn_ledger_detail_table ");
        this.addSQL("   WHERE ");
        this.addSQL("ledger_kind_name= ? ");
        this.addSQL("  ) DETAIL, ");
        this.addSQL("trn_view_ledger_table VIEWDB ");
        this.addSQL("WHERE ");
        // The inner join to VIEWDB drops ledgers that the group has no view row for.
        this.addSQL("  VIEWDB.group_id = ? ");
        this.addSQL("AND VIEWDB.ledger_kind_name=? ");
        this.addSQL("AND ");
        this.addSQL("  DETAIL.ledger_id=");
        this.addSQL("  VIEWDB.ledger_id ");
        this.addSQL("ORDER BY ");
        this.addSQL("  VIEWDB.disp_sequence,");
        this.addSQL("  DETAIL.classification_name ");

        // The ledger kind name is bound twice because it is used twice: first in the derived
        // table, then on VIEWDB; for example, kind K and group G bind as K, G, K.
        this.addParam(p_ledgerDetailMVO.getLedgerKindName());
        this.addParam(p_ledgerDetailMVO.getGroupID());
        this.addParam(p_ledgerDetailMVO.getLedgerKindName());

        try{
            EntityList entityList = this.executeQuery(this);
            // An empty result leaves the VOList(0) created above as the return value.
            if(!entityList.isEmpty()){
                listLedgerDetailMVO = new VOList(entityList.size());

                for(int i=0; i < entityList.size(); i++){
                    Entity entity = entityList.getEntity(i);

                    String ledgerID = entity.getStringValue("ledger_id");
                    String classification = entity.getStringValue("classification_name");
                    LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
                    ledgerDetailMVO.setLedgerID(ledgerID);
                    ledgerDetailMVO.setClassificationName(classification);
                    listLedgerDetailMVO.addObject(ledgerDetailMVO);
                }
                return listLedgerDetailMVO;
            }else{
                return listLedgerDetailMVO;
            }
        }catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * 台帳詳細IFから台帳ID、分類名を取得(台帳種別をキーにして集計ビュー向けに取得する、
     * 該当する台帳の表示区分が１のもののみ)
     * @param p_ledgerDetailMVO 台帳詳細MVO
     * @return 台帳詳細MVOのリスト
     */
    public VOList getDisplayOnClassificationData(LedgerDetailMVO p_ledgerDetailMVO)
    throws QueryRunnerException{
        VOList listLedgerDetailMVO = new VOList(0);

        // Returns ledger id and classification name pairs for one kind where the ledger's disp_flg
        // is 1, ordered by the group's display sequence.
        this.addSQL(" SELECT ");
        this.addSQL("     A.ledger_id, ");
        this.addSQL("     A.classification_name");
        this.addSQL(" FROM ");
        this.addSQL("     ( ");
        this.addSQL("         SELECT DISTINCT ");
        this.addSQL("ledger_id, ");
        this.addSQL("classification_name, ");
        this.addSQL("ledger_kind_name");
        this.addSQL("         FROM ");
        this.addSQL("trn_ledger_detail_table");
        this.addSQL("         WHERE ");
        this.addSQL("ledger_kind_name = ?");
        this.addSQL("     ) A ");
        // B is left-joined, but the WHERE condition on B.disp_flg discards rows with no B match,
        // so only ledgers present in trn_ledger_table with flag 1 remain.
        this.addSQL(" LEFT JOIN trn_ledger_table B ON ");
        this.addSQL("     A.ledger_kind_name = B.ledger_kind_name AND ");
        this.addSQL("     A.ledger_id = B.ledger_id");
        // The group condition sits in the ON clause, so a ledger the group has no view row for is
        // still returned, with NULL disp_sequence; SQL Server sorts those NULLs first in ascending
        // order.
        this.addSQL(" LEFT JOIN trn_view_ledger_table C ON ");
        this.addSQL("     C.group_id = ? AND ");
        this.addSQL("     A.ledger_kind_name = C.ledger_kind_name AND ");
        this.addSQL("     A.ledger_id = C.ledger_id");
        this.addSQL(" WHERE ");
        // Rows with disp_flg other than 1, including NULL, are excluded.
        this.addSQL("     B.disp_flg = 1");
        this.addSQL(" ORDER BY ");
        this.addSQL("     C.disp_sequence");

        // Binding order follows the placeholders: ledger kind for the derived table, then group id
        // in C's ON clause.
        this.addParam(p_ledgerDetailMVO.getLedgerKindName());
        this.addParam(p_ledgerDetailMVO.getGroupID());

        try{
            EntityList entityList = this.executeQuery(this);
            if(!entityList.isEmpty()){
                listLedgerDetailMVO = new VOList(entityList.size());

                for(int i=0; i < entityList.size(); i++){
                    Entity entity = entityList.getEntity(i);

                    String ledgerID = entity.getStringValue("ledger_id");
                    String classification = entity.getStringValue("classification_name");
                    LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
                    ledgerDetailMVO.setLedgerID(ledgerID);
                    ledgerDetailMVO.setClassificationName(classification);
                    listLedgerDetailMVO.addObject(ledgerDetailMVO);
                }
                return listLedgerDetailMVO;
            }else{
                return listLedgerDetailMVO;
            }
        }catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * 台帳IDより置換値項目を取得します。
     *
     * @param p_strLedgerID 台帳ID
     * @return VOList 置換値MVOのリスト
     * @throws QueryRunnerException
     */
    public VOList getHardValueReplaceMVOByLedgerID(String p_strLedgerID)
    throws QueryRunnerException{
        VOList listHardValueReplaceMVO = new VOList(0);

        // Gathers the hard replace pairs of every detail that belongs to the ledger.
        this.addSQL("SELECT ");
        this.addSQL(
            "  HARD.app_value,"
        );
        this.addSQL("  HARD.replace_value ");
        this.addSQL("FROM ");
        this.addSQL("trn_ledger_detail_table DETAIL, ");
        this.addSQL("trn_hard_value_replace HARD ");
        this.addSQL("WHERE ");
        this.addSQL(
            "  DETAIL.ledger_id = ? "
        );
        this.addSQL("AND ");
        // The join on ledger_detail_id links each detail of the ledger to its replace rows;
        // details without replace rows contribute nothing.
        this.addSQL("  DETAIL.ledger_detail_id=");
        this.addSQL("  HARD.ledger_detail_id ");
        this.addSQL("ORDER BY ");
        // Sorted by app_value, so the list is in app value order across all details of the ledger.
        this.addSQL("  HARD.app_value");

        this.addParam(p_strLedgerID);//台帳ID

        try{
            EntityList entityList = this.executeQuery(this);
            if(!entityList.isEmpty()){
                listHardValueReplaceMVO = new VOList(entityList.size());
                for(int i=0;i<entityList.size();i++){
                    Entity entity = entityList.getEntity(i);

                    String strHardAppValue = entity.getStringValue("app_value");
                    String strHardReplaceValue = entity.getStringValue("replace_value");

                    // Only app_value and replace_value are filled; the detail id is left unset on
                    // these MVOs.
                    HardValueReplaceMVO hardValueReplaceMVO = new HardValueReplaceMVO();
                    hardValueReplaceMVO.setAppValue(strHardAppValue);
                    hardValueReplaceMVO.setReplaceValue(strHardReplaceValue);

                    listHardValueReplaceMVO.addObject(hardValueReplaceMVO);
                }//end of for

            }
            return listHardValueReplaceMVO;
        }catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * SOFT系IFより台帳ID、台帳詳細IDを取得。
     * @param p_strLedgerKindName 台帳種別名
     * @return VOList 台帳ID, 台帳詳細ID
     * @throws QueryRunnerException
     */
    public VOList getSoftReplaceMVOByLedgerKindName(String p_strLedgerKindName)
        throws QueryRunnerException
    {
        VOList listSoftReplaceMVO = new VOList(0);

        // One row per classification row of each detail whose kind matches, giving ledger and
        // detail ids.
        this.addSQL("SELECT ");
        this.addSQL("  DETAIL.ledger_id,");
        this.addSQL("  CLASS.ledger_detail_id ");
        this.addSQL("FROM ");
        this.addSQL("trn_ledger_detail_table DETAIL,");
        this.addSQL("trn_classification_table CLASS ");
        this.addSQL("WHERE ");
        this.addSQL(
            "  DETAIL.ledger_kind_name = ? "
        );
        this.addSQL("AND ");
        // The inner join drops details without classification rows, and a detail with several
        // classified apps appears once per app.
        this.addSQL("  DETAIL.ledger_detail_id=");
        this.addSQL("  CLASS.ledger_detail_id ");
        this.addSQL("ORDER BY ");
        // Rows are ordered by ledger id, then app_name; app_name is used only for ordering and is
        // not selected.
        this.addSQL(
            "  DETAIL.ledger_id," );
        this.addSQL("  CLASS.app_name");

        this.addParam(p_strLedgerKindName);//台帳種別名

        try{
            EntityList entityList = this.executeQuery(this);
            if(!entityList.isEmpty()){
                listSoftReplaceMVO = new VOList(entityList.size());
                for(int i=0;i<entityList.size();i++){
                    Entity entity = entityList.getEntity(i);

                    // Each row becomes a SoftReplaceMVO holding only the ledger id and the detail
                    // id.
                    String strLedgerID = entity.getStringValue("ledger_id");
                    String strDetailID = entity.getStringValue("ledger_detail_id");

                    SoftReplaceMVO softReplaceMVO = new SoftReplaceMVO();
                    softReplaceMVO.setLedgerID(strLedgerID);
                    softReplaceMVO.setLedgerDetailID(strDetailID);
                    listSoftReplaceMVO.addObject(softReplaceMVO);
                }//end of for
            }
            return listSoftReplaceMVO;
        }catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * グループIDと台帳種別に一致する集計ビューの件数を数える
     * @param infoMVO 台帳情報
     * @return 件数を1件だけ持つVOList
     */
    public VOList getCountByGroupIDAndLedgerKindName(ViewLedgerInfoMVO infoMVO)
    throws QueryRunnerException{
        VOList listSimpleVO = new VOList(0);

        this.addSQL("SELECT ");
        // COUNT(*) with no GROUP BY returns exactly one row, so a group with no matching view rows
        // still yields CNT 0.
        this.addSQL("COUNT(*) AS CNT " );
        this.addSQL("FROM ");
        this.addSQL("trn_view_ledger_table ");
        this.addSQL("WHERE ");
        this.addSQL(
            "group_id= ? "
        );
        this.addSQL("AND ");
        this.addSQL(
            "ledger_kind_name= ? "
        );
        // Group id binds first, then ledger kind name, matching the placeholder order.
        this.addParam(infoMVO.getGroupID());
        this.addParam(infoMVO.getLedgerKindName());

        try {
            EntityList entityList = this.executeQuery(this);

            // Because the aggregate always yields a row, this branch runs even when the count is
            // 0.
            if (!entityList.isEmpty()) {
                listSimpleVO = new  VOList(1);

                Entity entity = entityList.getEntity(0);

                int count = entity.getIntValue("CNT");

                // The count is wrapped by makeVOList; for example, three matching view rows give a
                // VOList built from 3.
                listSimpleVO = makeVOList( count );
            }

            return listSimpleVO;

        } catch(QueryRunnerException e){
            throw e;
        }
    }

    /**
     * ソフト科目変換Viewより項目名を取得<BR>
     * @return ソフト科目変換MVOのリスト
     * @throws QueryRunnerException
     */
    public VOList getDescriptionCatalog()
    throws QueryRunnerException
    {
    	VOList listDescriptionCatalog = new VOList(0);

    	EntityList entityList;
        try {
        	// makeColumnString can throw SQLUtilException, which the catch below turns into
        	// QueryRunnerException.
        	String mstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
        	String keyword = SQLUtil.makeColumnString("keyword");
        	String matchFlg = SQLUtil.makeColumnString("match_flg");
            String ledgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

        	//SELECT句
        	this.addSQL("SELECT DISTINCT ");
        	this.addSQL(keyword + ",");//キーワード
        	this.addSQL(matchFlg + ",");//完全一致フラグ
        	this.addSQL(ledgerKindName);//台帳種別

        	//FROM句
        	this.addSQL(" FROM ");
        	this.addSQL(mstDescriptionCatalog);

            // Reads every distinct keyword, match flag and ledger kind combination from the
            // catalog, without filter or ordering.
            entityList = this.executeQuery(this);

            if (!entityList.isEmpty()) {
            	listDescriptionCatalog = new VOList(entityList.size());

            	// Iterates the EntityList directly; each element is cast to Entity.
            	Iterator iteratorList = entityList.iterator();
            	while( iteratorList.hasNext() ) {
        	        Entity   entity   = (Entity)(iteratorList.next());
            		DescriptionCatalogMVO descriptionCatalogMVO = new DescriptionCatalogMVO();

            		descriptionCatalogMVO.setKeyword(entity.getStringValue("keyword"));
            		// The match flag is stored as its first character, so the column must hold a
            		// non-empty string or charAt(0) throws StringIndexOutOfBoundsException.
            		descriptionCatalogMVO.setMatchFlg(entity.getStringValue("match_flg").charAt(0));
            		descriptionCatalogMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            		listDescriptionCatalog.addObject(descriptionCatalogMVO);
            	}
            }

        	entityList = null;

        	return listDescriptionCatalog;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	// Clearing the local in finally does not change what the caller receives, because the
        	// return value has already been evaluated.
        	listDescriptionCatalog = null;
        }
    }

    /**
     * ソフト科目変換Viewより項目名を取得<BR>
     * @param p_strLedgerKindName 台帳種別名
     * @return ソフト科目変換MVOのリスト
     * @throws QueryRunnerException
     */
	@Override
	public VOList getDescriptionCatalogByLedgerKindName(String p_strLedgerKindName)
			throws QueryRunnerException {
		VOList listDescriptionCatalog = new VOList(0);

    	EntityList entityList;
        try {
    		String mstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
        	String keyword = SQLUtil.makeColumnString("keyword");
        	String matchFlg = SQLUtil.makeColumnString("match_flg");
            String ledgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

    		//SELECT句
        	this.addSQL("SELECT DISTINCT ");
        	// Same columns as getDescriptionCatalog, but filtered to one ledger kind and sorted.
        	this.addSQL(keyword + ",");//キーワード
        	this.addSQL(matchFlg + ",");//完全一致フラグ
        	this.addSQL(ledgerKindName);//台帳種別

        	//FROM句
        	this.addSQL(" FROM ");
        	this.addSQL(mstDescriptionCatalog);

        	//WHERE句
        	this.addSQL(" WHERE ");
        	// The ledger kind column is compared with a bound parameter rather than a spliced
        	// literal.
        	this.addSQL(ledgerKindName);
        	this.addSQL(" = ?");

        	 //ORDER BY句
            this.addSQL(" ORDER BY ");
            // Ordered by match flag first, then keyword; for example, with flags '0' and '1', all
            // '0' keywords come before the '1' keywords, alphabetical within each.
            this.addSQL(matchFlg + "," + keyword);

            //パラメータ
            this.addParam(p_strLedgerKindName);

            entityList = this.executeQuery(this);

            if (!entityList.isEmpty()) {
            	listDescriptionCatalog = new VOList(entityList.size());

            	Iterator iteratorList = entityList.iterator();
            	while( iteratorList.hasNext() ) {
        	        Entity   entity   = (Entity)(iteratorList.next());
            		DescriptionCatalogMVO descriptionCatalogMVO = new DescriptionCatalogMVO();

            		descriptionCatalogMVO.setKeyword(entity.getStringValue("keyword"));
            		descriptionCatalogMVO.setMatchFlg(entity.getStringValue("match_flg").charAt(0));
            		descriptionCatalogMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            		listDescriptionCatalog.addObject(descriptionCatalogMVO);
            	}
            }

        	entityList = null;

        	// An empty result returns the VOList(0) created at the top; rows map as in
        	// getDescriptionCatalog.
        	return listDescriptionCatalog;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	// As in getDescriptionCatalog, clearing the local here leaves the returned list
        	// intact.
        	listDescriptionCatalog = null;
        }
	}

	/**
     * 分類テーブルに未反映の完全一致キーワードを取得<BR>
     * @return ソフト科目変換MVOのリスト
     * @throws QueryRunnerException
     */
	public VOList getUnreflectionCompleteLedgerDetailID()
			throws QueryRunnerException {

        VOList listDescriptionCatalogMVO = new VOList(0);

		EntityList entityList;
        try {
    		//DB、テーブル、カラム名宣言
        	String mstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
        	String keyword = SQLUtil.makeColumnString("keyword");
        	String matchFlg = SQLUtil.makeColumnString("match_flg");
            String ledgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
            String trnClassificationTable = SQLUtil.makeColumnString("trn_classification_table");
            String appName = SQLUtil.makeColumnString("app_name");

    		//SELECT句
    		this.addSQL("SELECT DISTINCT ");
    		// Columns are prefixed with the DISCRIP alias to keep them apart from the
    		// classification subquery's columns.
    		this.addSQL("  DISCRIP." + keyword + ",");
    		this.addSQL("  DISCRIP." + ledgerKindName + ", ");
    		this.addSQL("  DISCRIP." + matchFlg);

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(mstDescriptionCatalog + " DISCRIP ");

    		//WHERE句
    		this.addSQL(" WHERE ");
    		// Keeps catalog rows whose match_flg equals the literal '1' built by makeString.
    		this.addSQL("  DISCRIP." + matchFlg + "=");
    		this.addSQL(SQLUtil.makeString("1"));//フルマッチ
    		this.addSQL(" AND ");
    		// Rows of the soft_other_info ledger kind are left out.
    		this.addSQL("  DISCRIP." + ledgerKindName + " != ");
    		this.addSQL(SQLUtil.makeString("soft_other_info") + " ");
    		this.addSQL("AND ");
    		// Keeps keywords that no classification row uses as an app name; by SQL NOT IN rules,
    		// if any app_name in that table is NULL, the test is never true and the query returns
    		// no rows.
    		this.addSQL("  DISCRIP." + keyword + " NOT IN ");
    		this.addSQL("  (SELECT ");
    		this.addSQL(appName);
    		this.addSQL("   FROM ");
    		this.addSQL(trnClassificationTable);
    		this.addSQL("  ) ");

            // The query has no bound parameters; every value was spliced into the text above.
            entityList = this.executeQuery(this);

            if (!entityList.isEmpty()) {
            	listDescriptionCatalogMVO = new VOList(entityList.size());

            	for( int i=0; i < entityList.size(); i++ ) {
        	        Entity entity   = entityList.getEntity(i);
        	        DescriptionCatalogMVO descriptionCatalogMVO = new DescriptionCatalogMVO();

            		descriptionCatalogMVO.setKeyword(entity.getStringValue("keyword"));
            		descriptionCatalogMVO.setMatchFlg(entity.getStringValue("match_flg").charAt(0));
            		descriptionCatalogMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                    listDescriptionCatalogMVO.addObject(descriptionCatalogMVO);
            	}
            }

        	entityList = null;

        	return listDescriptionCatalogMVO;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	listDescriptionCatalogMVO = null;
        }
	}

	/**
	 * 前方一致で表示されるアプリケーション名一覧を取得する
	 */
	public VOList getFrontMatchAppNames() throws QueryRunnerException {

        VOList listDescriptionCatalogMVO = new VOList(0);

		EntityList entityList;
        try {
    		//DB、テーブル、カラム名宣言
        	String mstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
        	String keyword = SQLUtil.makeColumnString("keyword");
        	String matchFlg = SQLUtil.makeColumnString("match_flg");
            String ledgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

    		//SELECT句
    		this.addSQL(" SELECT ");
    		// Selects keyword, ledger kind and match flag without DISTINCT, so repeated catalog
    		// rows stay repeated.
    		this.addSQL(keyword + ",");
    		this.addSQL(ledgerKindName + ", ");
    		this.addSQL(matchFlg);

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(mstDescriptionCatalog);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		// Keeps rows whose match_flg is the literal '0', the opposite of the '1' filter in
    		// getUnreflectionCompleteLedgerDetailID.
    		this.addSQL(matchFlg + "=" + SQLUtil.makeString("0"));//前方一致
    		this.addSQL(" AND ");
    		// Two ledger kinds, soft_other_info and win_store_apl, are excluded.
    		this.addSQL(ledgerKindName + " != ");
    		this.addSQL(SQLUtil.makeString("soft_other_info"));
    		this.addSQL(" AND ");
    		// The second exclusion is joined with AND, so a row must differ from both names to be
    		// kept.
    		this.addSQL(ledgerKindName + " != ");
    		this.addSQL(SQLUtil.makeString("win_store_apl"));

            entityList = this.executeQuery(this);

            if (!entityList.isEmpty()) {
            	listDescriptionCatalogMVO = new VOList(entityList.size());

            	for( int i=0; i < entityList.size(); i++ ) {
        	        Entity entity   = entityList.getEntity(i);
        	        DescriptionCatalogMVO descriptionCatalogMVO = new DescriptionCatalogMVO();

            		descriptionCatalogMVO.setKeyword(entity.getStringValue("keyword"));
            		descriptionCatalogMVO.setMatchFlg(entity.getStringValue("match_flg").charAt(0));
            		descriptionCatalogMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                    listDescriptionCatalogMVO.addObject(descriptionCatalogMVO);
            	}
            }

        	entityList = null;

        	return listDescriptionCatalogMVO;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	listDescriptionCatalogMVO = null;
        }
	}

	/**
     * 未登録のものがソフトその他カテゴリ以外になるアプリケーション一覧を返す
     */
	public VOList getBasicCatalogMatchNotSoftOtherNotRegist(String p_strAppName)
			throws QueryRunnerException {

		try {
    		//DB,テーブル、カラム名宣言
    		String trnBasicCatalog = SQLUtil.makeColumnString("trn_basic_catalog");
    		// The same column name is quoted twice into two variables, one for the basic catalog
    		// and one for the classification subquery; both hold the same text.
    		String appName_basic = SQLUtil.makeColumnString("app_name");
    		String trnClassificationTable = SQLUtil.makeColumnString("trn_classification_table");
    		String appName_class = SQLUtil.makeColumnString("app_name");
    		String mstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
    		String keyword = SQLUtil.makeColumnString("keyword");
    		String matchFlg = SQLUtil.makeColumnString("match_flg");
    		String ledgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

    		//SELECT句
    		this.addSQL("SELECT DISTINCT ");
    		this.addSQL(appName_basic + " ");

    		//FROM句
    		this.addSQL("FROM ");
    		// The basic catalog is addressed as currentDB..table, the Transact-SQL three-part name
    		// with the default schema, so it is read from the database that dbControl reports as
    		// current.
    		this.addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + trnBasicCatalog + " ");

    		//WHERE句
    		this.addSQL("WHERE ");
    		// The LIKE parameter is the app name after SQLUtil.preLike with % appended, which
    		// gives a prefix match; for example, "abc" becomes "abc%" and matches "abcdef".
    		this.addSQL(appName_basic + " LIKE ? ");
    		this.addSQL("AND ");
    		// Drops names that already have a classification row.
    		this.addSQL(appName_basic + " NOT IN ");
    		this.addSQL("  (SELECT ");
    		this.addSQL(appName_class + " ");
    		this.addSQL("   FROM ");
    		this.addSQL(trnClassificationTable + " ");
    		this.addSQL("  ) ");
    		this.addSQL("AND ");
    		// Also drops names that match a full-match keyword ('1') filed under soft_other_info.
    		this.addSQL(appName_basic + " NOT IN ");
    		this.addSQL("  (SELECT ");
    		this.addSQL(keyword + " ");
    		this.addSQL("   FROM ");
    		this.addSQL(mstDescriptionCatalog);
    		this.addSQL("   WHERE ");
    		this.addSQL(matchFlg + "=");
    		this.addSQL(SQLUtil.makeString("1"));
    		this.addSQL("   AND ");
    		this.addSQL(ledgerKindName + " = ");
    		this.addSQL(SQLUtil.makeString("soft_other_info"));
    		this.addSQL("  ) ");

    		//パラメータ
    		this.addParam(SQLUtil.preLike(p_strAppName) + "%");

    		//実行
    		EntityList entityList = executeQuery(this);

            // Collects the distinct app names in result order; an empty result gives an empty
            // List.
            List<String> lstAppName = new ArrayList<String>(entityList.size());
            for(int i=0;i<entityList.size();i++) {
                Entity entity = entityList.getEntity(i);
                lstAppName.add(entity.getStringValue("app_name"));
            }

            // The name list is wrapped by makeVOList, so a VOList comes back even when the List is
            // empty.
            return makeVOList(lstAppName);

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

	}

	/*
	 * 表示順序の最大値+1を取得
	 */
	public int getMaxDispSequence(String ledgerkindName, String groupID)
			throws QueryRunnerException {
		// Stays 0 if the query returns no row.
		int ret = 0;//表示順位の最高値を計算


			try {
				//Select句
				this.addSQL("SELECT ");
				// The aggregate returns MAX(disp_sequence)+1 as one value; for example, sequences
				// 1, 2 and 5 give 6. An aggregate returns one row even with no matching rows, and
				// its value is then NULL.
				this.addSQL(" MAX(");
				this.addSQL("disp_sequence)+1 AS MAX ");

				//From句
				this.addSQL(" FROM ");
				this.addSQL("trn_view_ledger_table");

				//Where句
				this.addSQL(" WHERE ");
				this.addSQL("group_id = ? AND ");
				this.addSQL("ledger_kind_name = ? ");

				//パラメータ
				this.addParam(groupID);
				this.addParam(ledgerkindName);

				//実行
				EntityList entityList = executeQuery(this);
				// The aggregate always yields one row, so this branch reads the computed value.
				if(!entityList.isEmpty()){
					Entity entity = entityList.getEntity(0);
					ret = entity.getIntValue("MAX");
				}

			}catch(QueryRunnerException e){
				throw e;
			}

		return ret;
	}

	/**
	 * Mirror of getMaxDispSequence: returns the smallest display sequence minus one for the group
	 * and kind, e.g. sequences 1, 2 and 5 give 0, which places a new entry before all existing
	 * ones.
	 */
	public int getMinDispSequence(String ledgerkindName, String groupID)
			throws QueryRunnerException {
		int ret = 0;

		try {
			//Select句
			this.addSQL("SELECT ");
			this.addSQL(" MIN(");
			// Subtracting 1 in SQL means the value read below is already the candidate sequence,
			// not the current minimum.
			this.addSQL("disp_sequence)-1 AS MIN ");

			//From句
			this.addSQL(" FROM ");
			this.addSQL("trn_view_ledger_table");

			//Where句
			this.addSQL(" WHERE ");
			this.addSQL("group_id = ? AND ");
			this.addSQL("ledger_kind_name = ? ");

			//パラメータ
			this.addParam(groupID);
			this.addParam(ledgerkindName);

			//実行
			EntityList entityList = executeQuery(this);
			// As with the maximum, the aggregate yields a single row, so the value under MIN is
			// read from row 0.
			if(!entityList.isEmpty()){
				Entity entity = entityList.getEntity(0);
				ret = entity.getIntValue("MIN");
			}

		}catch(QueryRunnerException e){
			throw e;
		}

		return ret;
	}

	/**
	 * システム管理者グループの集計ビューを指定グループに取り込む
	 * @param p_strGroupID グループID
	 * @return 登録件数
	 */
	public int insertLedgerTableToAdminGroup(String p_strGroupID)
			throws QueryRunnerException {
		int ret = 0;

		this.addSQL("INSERT INTO ");
		this.addSQL("trn_view_ledger_table ");
		this.addSQL("( ");
		this.addSQL("group_id,");
		this.addSQL("ledger_kind_name,");
		this.addSQL("ledger_id,");
		this.addSQL("disp_sequence,");
		this.addSQL("purchase_licence,");
		this.addSQL("install_number ");
		this.addSQL(") ");
		// INSERT ... SELECT copies the source group's view rows in one statement; existing rows of
		// the target group are not removed or merged.
		this.addSQL("  SELECT ");
		this.addSQL("     ? ,");
		// addParam is called between addSQL calls here, but binding still follows placeholder
		// order: this first ? is the target group written into each copied row.
		this.addParam(p_strGroupID);
		this.addSQL("ledger_kind_name,");
		this.addSQL("ledger_id,");
		// ledger_kind_name, ledger_id and disp_sequence are copied as they are, so the target
		// group gets the same ordering as the source.
		this.addSQL("disp_sequence,");
		//追加した台帳の購入ライセンス数を0にする
		this.addSQL("0,");
		//追加した台帳のインストール数を0にする
		this.addSQL("0 ");
		this.addSQL("  FROM ");
		this.addSQL("trn_view_ledger_table ");
		this.addSQL("  WHERE ");
		this.addSQL("group_id= ?");
		// The second ? selects the source rows by this fixed group id.
		this.addParam("g0000000000");

		try {
			// Returns the value reported by execute for the INSERT.
			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}

	/**
	 * Copies every item order row of the fixed source group into the given group, keeping item_id
	 * and disp_sequence, with the same INSERT ... SELECT pattern as insertLedgerTableToAdminGroup.
	 */
	public int insertNetworkDeviceItemOrderToAdminGroup(String p_strGroupID)
			throws QueryRunnerException {
		int ret = 0;

		this.addSQL("INSERT INTO ");
		this.addSQL("trn_network_device_item_order ");
		this.addSQL("( ");
		this.addSQL("group_id,");
		this.addSQL("item_id,");
		this.addSQL("disp_sequence ");
		this.addSQL(") ");
		this.addSQL("  SELECT ");
		this.addSQL("     ? ,");
		// Binds the target group for the first ?, placed in the SELECT list so every copied row
		// gets it.
		this.addParam(p_strGroupID);
		this.addSQL("item_id,");
		this.addSQL("disp_sequence ");
		this.addSQL("  FROM ");
		this.addSQL("trn_network_device_item_order ");
		this.addSQL("  WHERE ");
		this.addSQL("group_id= ?");
		// Source group id for the WHERE ?; parameter order matches placeholder order.
		this.addParam("g0000000000");

		try {
			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}
	/**
	 * 置換値テーブルにキーワードを登録する。
	 * @param hardValueReplaceMVO
	 * @return 登録件数
	 */
	public int insertHardValueReplace(HardValueReplaceMVO hardValueReplaceMVO)
			throws QueryRunnerException {
		int ret = 0;

		this.addSQL("INSERT INTO ");
		this.addSQL("trn_hard_value_replace ");
		this.addSQL("(");
		this.addSQL("ledger_detail_id,");
		this.addSQL("app_value,");
		this.addSQL("replace_value ");
		// The three placeholders take detail id, app value and replace value in the column order
		// listed above.
		this.addSQL(")VALUES(?,?,?)");
		this.addParam(hardValueReplaceMVO.getLedgerDetailID());
		this.addParam(hardValueReplaceMVO.getAppValue());
		this.addParam(hardValueReplaceMVO.getReplaceValue());

		try {
			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}

	/**
	 * 指定したグループIDの集計ビューを削除<BR>
	 * @param p_strGroupID
	 * @return 削除件数
	 * @throws QueryRunnerException
	 */
	public int deleteViewLedgerTableByGroupID(String p_strGroupID)
			throws QueryRunnerException {
		int ret = 0;

		// DELETE without FROM is accepted by Transact-SQL; every view row of the group is removed,
		// across all ledger kinds.
		this.addSQL("DELETE ");
		this.addSQL("trn_view_ledger_table ");
		this.addSQL("WHERE ");
		this.addSQL("group_id = ?");
		this.addParam(p_strGroupID);

		try {
			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;
	}

    /**
     * 指定台帳詳細IDの置換値テーブルのデータを削除<BR>
     * @param p_strLedgerDetailID
     * @return 削除件数
     */
	public int deleteHardValueReplaceByLedgerDetailID(String p_strLedgerDetailID)
		throws QueryRunnerException
	{
		int ret = 0;

        // Removes every replace row of the detail id and returns what execute reports.
        this.addSQL("DELETE FROM ");
        this.addSQL("trn_hard_value_replace ");
        this.addSQL("WHERE ");
		this.addSQL("ledger_detail_id=?");
		this.addParam(p_strLedgerDetailID);

        try{
            ret = this.execute(this);
        }catch(QueryRunnerException e){
            throw e;
		}//end of catch
		return ret;
	}

	/**
	 * 台帳種別とグループIDに一致する集計ビューを削除する
	 */
    public int deleteViewLedgerTableByGroupIDAndLedgerKindName(ViewLedgerInfoMVO p_viewLedgerInfoMVO)
        throws QueryRunnerException{
        int ret = 0;

        this.addSQL("DELETE FROM ");
        this.addSQL("trn_view_ledger_table ");

        this.addSQL("WHERE ");
        // Each parameter is added right after its clause, so the kind name binds first and the
        // group id second.
        this.addSQL("ledger_kind_name= ? ");
        this.addParam(p_viewLedgerInfoMVO.getLedgerKindName());

        this.addSQL("AND ");
        this.addSQL("group_id = ? ");
        this.addParam(p_viewLedgerInfoMVO.getGroupID());

        try{
            //実行
            ret = this.execute(this);
        }catch(QueryRunnerException e){
            throw e;
        }//end of catch
        return ret;
    }

    /**
     * マスタ台帳種別情報を取得
     *
     * @return  MstLedgerKindInfoMVOのリスト
     */
	public List<MstLedgerKindInfoMVO> getMstLedgerKindInfoMVO()
			throws QueryRunnerException {

		try {
    		//DB、テーブル、カラム名宣言
    		String sqlMstLedgerKindInfo = SQLUtil.makeColumnString("mst_ledger_kind_info");
    		String sqlLedgerKindName_mst = SQLUtil.makeColumnString("ledger_kind_name");
    		String sqlLedgerDispName = SQLUtil.makeColumnString("ledger_disp_name");
    		String sqlAppMstKind = SQLUtil.makeColumnString("app_mst_kind");
    		String sqlDescription = SQLUtil.makeColumnString("description");
    		String sqlXpModeManageFlag = SQLUtil.makeColumnString("xpmode_manage_flag");

    		// Table and column names for the menu table come from TRN_LEDGER_MENU_DETAIL constants
    		// and are quoted like the others.
    		String sqlTrnLedgerMenuDetail = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
    		String sqlLedgerKindName_menu = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
    		String sqlMenuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

    		//SELECT句
    		this.addSQL("SELECT ");
    		this.addSQL(" A." + sqlLedgerKindName_mst + ", ");
    		this.addSQL(" A." + sqlLedgerDispName + ", ");
    		this.addSQL(" A." + sqlAppMstKind + ", ");
    		this.addSQL(" A." + sqlDescription + ", ");
    		this.addSQL(" A." + sqlXpModeManageFlag + " ");

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(sqlMstLedgerKindInfo + " A ");
            // The LEFT JOIN to the menu table serves only the ORDER BY; a kind with no menu row is
            // kept, and a kind with several menu rows appears once per row.
            this.addSQL(" LEFT JOIN " + sqlTrnLedgerMenuDetail + " B ");
    		this.addSQL(" ON A." + sqlLedgerKindName_mst + " = B." + sqlLedgerKindName_menu);

    		//ORDER BY句
    		this.addSQL(" ORDER BY ");
    		// Kinds are ordered by menu_index; kinds without a menu row have NULL there, which SQL
    		// Server sorts first.
    		this.addSQL(" B." + sqlMenuIndex);

    		//実行
    		EntityList entityList = executeQuery(this);

            // Sized to the row count; an empty result yields an empty List, not null.
            List<MstLedgerKindInfoMVO> lstMstLedgerKindInfoMVO
            	= new ArrayList<MstLedgerKindInfoMVO>(entityList.size());
            for(int i=0;i<entityList.size();i++) {
            	Entity entity = entityList.getEntity(i);
            	MstLedgerKindInfoMVO mstLedgerKindInfoMVO = new MstLedgerKindInfoMVO();
            	mstLedgerKindInfoMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            	mstLedgerKindInfoMVO.setLedgerDispName(entity.getStringValue("ledger_disp_name"));
            	mstLedgerKindInfoMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));
            	mstLedgerKindInfoMVO.setDescription(entity.getStringValue("description"));
            	mstLedgerKindInfoMVO.setXpModeManageFlag(entity.getStringValue("xpmode_manage_flag"));
                lstMstLedgerKindInfoMVO.add(mstLedgerKindInfoMVO);
            }

            return lstMstLedgerKindInfoMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

	}

	/**
	 * 台帳種別名より台帳詳細IDと分類方法を取得します。
	 *
	 * @param strLedgerKindName 台帳種別名
	 * @return VOList 分類方法MVOのリスト
	 * @throws QueryRunnerException
	 */
	public VOList getledgerDetailByLedgerKindName(String strLedgerKindName)
            throws QueryRunnerException{

		// Assigned a VOList after the query, so callers receive an empty list, not null, when no
		// details match.
		VOList listLedgerDetailMVO = null;//分類方法

		try {
    		//DB、テーブル、カラム名宣言
    		String strLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
    		String strLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
            String strLedgerID = SQLUtil.makeColumnString("ledger_id");
    		String strClassificationName = SQLUtil.makeColumnString("classification_name");
    		String strLedgerKindNameC = SQLUtil.makeColumnString("ledger_kind_name");

    		//SELECT句
    		this.addSQL("SELECT ");
    		this.addSQL(strLedgerDetailID + ", ");
            this.addSQL(strLedgerID + ", ");
    		this.addSQL(strClassificationName + ", ");
    		this.addSQL(strLedgerKindNameC + " ");

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(strLedgerDetailTable);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		this.addSQL(strLedgerKindNameC + "=?");
    		this.addParam(strLedgerKindName);

    		//実行
    		EntityList entityList = executeQuery(this);

    		// One LedgerDetailMVO per detail row of the kind, in database order since no ORDER BY
    		// is given.
    		listLedgerDetailMVO = new VOList(entityList.size());
    		for(int i=0;i<entityList.size();i++) {
                Entity entity = entityList.getEntity(i);

                LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
                ledgerDetailMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                ledgerDetailMVO.setLedgerID(entity.getStringValue("ledger_id"));
                ledgerDetailMVO.setClassificationName(entity.getStringValue("classification_name"));
                ledgerDetailMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                listLedgerDetailMVO.addObject(ledgerDetailMVO);
            }//end of for

    		return listLedgerDetailMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	listLedgerDetailMVO = null;
        }

	}

	/**
	 * 台帳種別名よりマスタ台帳種別情報を取得します。
	 *
	 * @param ledgerKindName 台帳種別名
	 * @return MstLedgerKindInfoMVO マスタ台帳種別情報
	 * @throws QueryRunnerException
	 */
	@Override
	public MstLedgerKindInfoMVO getMstLedgerKindInfoByLedgerKindName(
			String ledgerKindName
			) throws QueryRunnerException {

		// Created up front, so a missing kind returns an MVO with no fields set, not null.
		MstLedgerKindInfoMVO ledgerKindInfoMVO = new MstLedgerKindInfoMVO();

		try {

    		//DB、テーブル、カラム名宣言
    		String mstLedgerKindInfo
    			= SQLUtil.makeColumnString("mst_ledger_kind_info");
    		String ledgerKindNameCol
    			= SQLUtil.makeColumnString("ledger_kind_name");
    		String ledgerDispName
    			= SQLUtil.makeColumnString("ledger_disp_name");
    		String appMstKind
    			= SQLUtil.makeColumnString("app_mst_kind");
    		String description
    			= SQLUtil.makeColumnString("description");

    		//SELECT句
    		this.addSQL(" SELECT ");
    		this.addSQL(ledgerKindNameCol + ", ");
    		this.addSQL(ledgerDispName + ", ");
    		this.addSQL(appMstKind + ", ");
    		this.addSQL(description + " ");

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(mstLedgerKindInfo);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		this.addSQL(ledgerKindNameCol + "=?");

    		//パラメータ
    		this.addParam(ledgerKindName);

    		//実行
    		EntityList entityList = executeQuery(this);

    		// Only row 0 is mapped; xpmode_manage_flag is not selected here, so that field stays
    		// unset.
    		if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);

                ledgerKindInfoMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                ledgerKindInfoMVO.setLedgerDispName(entity.getStringValue("ledger_disp_name"));
                ledgerKindInfoMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));
                ledgerKindInfoMVO.setDescription(entity.getStringValue("description"));
            }

    		// Returned from inside the try, so the finally clause below does not change the value
    		// the caller gets.
    		return ledgerKindInfoMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	// Clearing this local runs after the return value is evaluated and has no effect on
        	// it.
        	ledgerKindInfoMVO = null;
        }
	}

	/**
     * 指定したアプリケーション種別の台帳種別情報を取得
     * @param appMstKind アプリケーション種別
     * @return  MstLedgerKindInfoMVOのリスト
      */
	 public List<MstLedgerKindInfoMVO> getMstLedgerKindInfoMVOByAppMstKind(String appMstKind)
	 throws QueryRunnerException{

		try {
    		//DB、テーブル、カラム名宣言
    		String sqlMstLedgerKindInfo = SQLUtil.makeColumnString("mst_ledger_kind_info");
    		String sqlLedgerKindName_mst = SQLUtil.makeColumnString("ledger_kind_name");
    		String sqlLedgerDispName = SQLUtil.makeColumnString("ledger_disp_name");
    		String sqlAppMstKind = SQLUtil.makeColumnString("app_mst_kind");
    		String sqlDescription = SQLUtil.makeColumnString("description");
    		String sqlXpModeManageFlag = SQLUtil.makeColumnString("xpmode_manage_flag");

    		String sqlTrnLedgerMenuDetail = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
    		String sqlLedgerKindName_menu = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
    		String sqlMenuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

    		//SELECT句
    		this.addSQL("SELECT ");
    		// Same columns, join and ordering as getMstLedgerKindInfoMVO, with a WHERE on
    		// app_mst_kind bound to the argument.
    		this.addSQL(" A." + sqlLedgerKindName_mst + ", ");
    		this.addSQL(" A." + sqlLedgerDispName + ", ");
    		this.addSQL(" A." + sqlAppMstKind + ", ");
    		this.addSQL(" A." + sqlDescription + ", ");
    		this.addSQL(" A." + sqlXpModeManageFlag + " ");

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(sqlMstLedgerKindInfo + " A ");
            this.addSQL(" LEFT JOIN " + sqlTrnLedgerMenuDetail + " B ");
    		this.addSQL(" ON A." + sqlLedgerKindName_mst + " = B." + sqlLedgerKindName_menu);

    		// WHERE句
    		this.addSQL(" WHERE A." + sqlAppMstKind + "= ?");

    		//ORDER BY句
    		this.addSQL(" ORDER BY ");
    		// Ordering by the menu index from the left-joined menu table puts kinds without a menu
    		// row first.
    		this.addSQL(" B." + sqlMenuIndex);

    		//パラメータ
    		this.addParam(appMstKind);

    		//実行
    		EntityList entityList = executeQuery(this);

            List<MstLedgerKindInfoMVO> lstMstLedgerKindInfoMVO
            	= new ArrayList<MstLedgerKindInfoMVO>(entityList.size());
            for(int i=0;i<entityList.size();i++) {
            	Entity entity = entityList.getEntity(i);
            	MstLedgerKindInfoMVO mstLedgerKindInfoMVO = new MstLedgerKindInfoMVO();
            	mstLedgerKindInfoMVO.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
            	mstLedgerKindInfoMVO.setLedgerDispName(entity.getStringValue("ledger_disp_name"));
            	mstLedgerKindInfoMVO.setAppMstKind(entity.getStringValue("app_mst_kind"));
            	mstLedgerKindInfoMVO.setDescription(entity.getStringValue("description"));
            	mstLedgerKindInfoMVO.setXpModeManageFlag(entity.getStringValue("xpmode_manage_flag"));
                lstMstLedgerKindInfoMVO.add(mstLedgerKindInfoMVO);
            }

            return lstMstLedgerKindInfoMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
	 }

	 /**
	  * 分類テーブルから部分一致で分類情報を取得します
	  */
	public VOList getClassificationByLikeAppName(String entryName)
			throws QueryRunnerException {

		// Assigned after the query, so the method returns a list, possibly empty, and never this
		// null.
		VOList listClassificationMVO = null;

		try {
    		//DB、テーブル、カラム名宣言
    		String trnClassificationTable = SQLUtil.makeColumnString("trn_classification_table");
    		String ledgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
            String appName = SQLUtil.makeColumnString("app_name");
    		String pivotName = SQLUtil.makeColumnString("pivot_name");

    		//SELECT句
    		this.addSQL(" SELECT ");
    		this.addSQL(ledgerDetailID + ",");
            this.addSQL(appName + ",");
    		this.addSQL(pivotName);

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(trnClassificationTable);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		this.addSQL(appName + " LIKE ?");
    		// The escaped name is wrapped in % on both sides for a contains match; for example,
    		// "note" matches "my notepad".
    		this.addParam("%" + SQLUtil.preLike(entryName) + "%");

    		//実行
    		EntityList entityList = executeQuery(this);

    		// One ClassificationMVO per matching row, with detail id, app name and pivot name.
    		listClassificationMVO = new VOList(entityList.size());
    		for(int i=0;i<entityList.size();i++) {
                Entity entity = entityList.getEntity(i);

                ClassificationMVO classificationMVO = new ClassificationMVO();
                classificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                classificationMVO.setAppName(entity.getStringValue("app_name"));
                classificationMVO.setPivotName(entity.getStringValue("pivot_name"));

                listClassificationMVO.addObject(classificationMVO);
            }//end of for

    		return listClassificationMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

	}

    /**
     * 基本科目テーブルでアプリケーション名が一致するものの有無
     *
     * @param basicCatalogMVO
     * @return 存在する場合true
     * @throws QueryRunnerException
     */
    public boolean isExistEntryNameTrnBasicCatalog(TrnBasicCatalogMVO basicCatalogMVO)
        throws QueryRunnerException
    {
    	boolean ret = false;

    	try {
    		//DB,テーブル、カラム名宣言
    		String dbName = SQLUtil.makeColumnString(basicCatalogMVO.getStrDBName());
    		// The database name comes from the MVO and is quoted like an identifier before being
    		// joined to the table name with "..".
    		String trnBasicCatalog = SQLUtil.makeColumnString("trn_basic_catalog");
    		String appName = SQLUtil.makeColumnString("app_name");

    		//SELECT句
    		this.addSQL(" SELECT ");
    		// convert(bit, count(*)) turns the count into 0 or 1, any nonzero count becoming 1;
    		// for example, 3 matching rows give 1, read below as true.
    		this.addSQL(" convert(bit, count(*)) as isExist");

    		//FROM句
    		this.addSQL(" FROM ");
    		// The basic catalog is read from the database named in the MVO, not from the current
    		// one.
    		this.addSQL(dbName + ".." + trnBasicCatalog);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		this.addSQL(appName + "=?");
    		//パラメータ
            this.addParam(basicCatalogMVO.getStrAppName());

            //実行
            EntityList entityList = executeQuery(this);
            // An aggregate query without GROUP BY returns exactly one row, so index 0 exists even
            // when no app name matches.
            ret = entityList.getEntity(0).getBooleanValue("isExist");

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

	/**
	 * アプリケーション名の前方一致文字列一覧を取得します。
	 */
	public VOList getClassificationByFrontMatchingAppName(String ledgerKindName, String pivotName, String entryName)
			throws QueryRunnerException {

		VOList listClassificationMVO = null;

		try {
    		//DB、テーブル、カラム名宣言
    		String strTrnClassificationTable = SQLUtil.makeColumnString("trn_classification_table");
    		String strLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
            String strAppName = SQLUtil.makeColumnString("app_name");
    		String strPivotName = SQLUtil.makeColumnString("pivot_name");

    		String strMstDescriptionCatalog = SQLUtil.makeColumnString("mst_description_catalog");
    		String strKeyword = SQLUtil.makeColumnString("keyword");
    		String strMatchFlg = SQLUtil.makeColumnString("match_flg");
    		String strLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

    		//SELECT句
    		this.addSQL(" SELECT ");
    		this.addSQL(strLedgerDetailID + ",");
            this.addSQL(strAppName + ",");
    		this.addSQL(strPivotName);

    		//FROM句
    		this.addSQL(" FROM ");
    		this.addSQL(strTrnClassificationTable);

    		//WHERE句
    		this.addSQL(" WHERE ");
    		// Three placeholders in reading order: the LIKE pattern, the pivot name, then the
    		// ledger kind in the subquery; the addParam calls below follow that order.
    		this.addSQL(strAppName + " LIKE ? ");
    		this.addSQL(" AND " + strPivotName + "=?");
    		//指定台帳種別の完全一致キーワードに該当するものは除く
    		this.addSQL(" AND " + strAppName + " NOT IN (");
    		this.addSQL("    SELECT ");
    		this.addSQL(strKeyword);
    		this.addSQL("    FROM ");
    		this.addSQL(strMstDescriptionCatalog);
    		this.addSQL("    WHERE ");
    		// Only full-match keywords ('1') of the given ledger kind are excluded from the prefix
    		// matches.
    		this.addSQL(strMatchFlg + "=" + SQLUtil.makeString("1") + " AND ");
    		this.addSQL(strLedgerKindName + "=?");
    		this.addSQL(")");
    		//パラメータ設定
    		this.addParam( SQLUtil.preLike(entryName) + "%" );
    		this.addParam(pivotName);
    		this.addParam(ledgerKindName);

    		//実行
    		EntityList entityList = executeQuery(this);

    		// Each remaining classification row becomes a ClassificationMVO; no ORDER BY is given.
    		listClassificationMVO = new VOList(entityList.size());
    		for(int i=0;i<entityList.size();i++) {
                Entity entity = entityList.getEntity(i);

                ClassificationMVO classificationMVO = new ClassificationMVO();
                classificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
                classificationMVO.setAppName(entity.getStringValue("app_name"));
                classificationMVO.setPivotName(entity.getStringValue("pivot_name"));

                listClassificationMVO.addObject(classificationMVO);
            }//end of for

    		return listClassificationMVO;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

	}

	/**
	 * 集計台帳情報を全グループへ追加します。
	 */
	public int insertViewLedgerTableIntoAllGroup(LedgerViewInfoMVO ledgerViewInfoMVO)
			throws QueryRunnerException {
		int ret = 0;

		try {
    		String sqlTrnViewLedgerTable = SQLUtil.makeColumnString("trn_view_ledger_table");
    		String sqlMstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
    		String sqlGroupID = SQLUtil.makeColumnString("group_id");

    		// Values are spliced into the SQL as literals, strings through makeString and numbers
    		// as plain ints, so this statement has no bound parameters.
    		String ledgerKindName = SQLUtil.makeString(ledgerViewInfoMVO.getLedgerKindName());
    		String ledgerID = SQLUtil.makeString(ledgerViewInfoMVO.getLedgerID());
    		int dispSequence = ledgerViewInfoMVO.getDispSequence();
    		int purchaseLicence = ledgerViewInfoMVO.getPurchaseLicence();
    		int install = ledgerViewInfoMVO.getInstallNumber();

    		this.addSQL(" INSERT INTO ");
    		this.addSQL(sqlTrnViewLedgerTable);

    		this.addSQL(" SELECT ");
    		// For each mst_group_info row, the SELECT emits that group's id plus the fixed values,
    		// so with three groups three rows are inserted; without a column list, these six
    		// values must match the table's column order.
    		this.addSQL(sqlGroupID + "," + ledgerKindName + "," + ledgerID + "," + dispSequence + ","
    				+ purchaseLicence + "," + install);

    		this.addSQL(" FROM ");
    		this.addSQL(sqlMstGroupInfo);

    		// Returns what execute reports for the INSERT.
    		ret = this.execute(this);

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

		return ret;
	}

	/**
	 * パソコン用ユーザー職位情報ＩＤ、パソコン用ユーザー職位名称の名称置換を行う
	 * @param getPositionMVO パソコン用ユーザー職位情報
	 */
	public int updatePCUserPositionHardValueReplace(GetPositionMVO getPositionMVO)
			throws QueryRunnerException {

		try {
			// The position name becomes the new replace_value and the position id is matched
			// against app_value.
			String replaceValue = getPositionMVO.getPositionName();
			String appValue = getPositionMVO.getPositionID();

			//DB、テーブル、カラム名宣言
			String sqlTrnHardValueReplace = SQLUtil.makeColumnString("trn_hard_value_replace");
			String sqlReplaceValue = SQLUtil.makeColumnString("replace_value");
			String sqlAppValue = SQLUtil.makeColumnString("app_value");
			String sqlLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
			// Ten fixed ledger detail ids are quoted as literals and combined below in an OR list.
			String positionID1 = SQLUtil.makeString("e0000000510");
			String positionID2 = SQLUtil.makeString("e0000000511");
			String positionID3 = SQLUtil.makeString("e0000000512");
			String positionID4 = SQLUtil.makeString("e0000000513");
			String positionID5 = SQLUtil.makeString("e0000000514");
			String positionID6 = SQLUtil.makeString("e0000000515");
			String positionID7 = SQLUtil.makeString("e0000000516");
			String positionID8 = SQLUtil.makeString("e0000000517");
			String positionID9 = SQLUtil.makeString("e0000000518");
			String positionID10 = SQLUtil.makeString("e0000000519");

			this.addSQL(" UPDATE ");
			this.addSQL(sqlTrnHardValueReplace);
			this.addSQL(" SET ");
			// Only replace_value is set; rows whose app_value differs are untouched.
			this.addSQL(sqlReplaceValue + "=? ");
			this.addSQL(" WHERE ");
			this.addSQL(sqlAppValue + "=? AND ( ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID1 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID2 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID3 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID4 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID5 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID6 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID7 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID8 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID9 + " OR ");
			this.addSQL(sqlLedgerDetailID + "=" + positionID10 + ") ");

			// replace_value binds to the SET placeholder first, then app_value to the WHERE
			// placeholder, matching their order in the text.
			this.addParam(replaceValue);
			this.addParam(appValue);

			return this.execute(this);
		// 共通例外でcatch
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * ソフト系の台帳名称のリストを取得します。
	 */
	public List<String> getListLedgerKindNameBySoftLedger()
		throws QueryRunnerException {

		try {
			String mstLedgerKindInfo
			= SQLUtil.makeColumnString("mst_ledger_kind_info");
			String ledgerKindNameCol
			= SQLUtil.makeColumnString("ledger_kind_name");
			String appMstKind
			= SQLUtil.makeColumnString("app_mst_kind");

			this.addSQL(" SELECT ");
			this.addSQL(ledgerKindNameCol);
			this.addSQL(" FROM ");
			this.addSQL(mstLedgerKindInfo);
			this.addSQL(" WHERE ");
			// Filters with the literal '1' on app_mst_kind, spliced through makeString rather than
			// bound.
			this.addSQL(appMstKind + "=" + SQLUtil.makeString("1"));

			EntityList entityList = executeQuery(this);
			List<String> ret = new ArrayList<String>(entityList.size());
			for(int i=0;i<entityList.size();i++) {
				Entity entity = entityList.getEntity(i);
				ret.add(entity.getStringValue("ledger_kind_name"));
			}

			return ret;
		// 共通例外でcatch
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

	}

    /**
     * Lists app name and app value pairs from the current database's basic catalog, for one node
     * path and an app-name prefix.
     */
    @Override
    /**
     * BasicCatalogのリストを取得
     * @param p_nodeAbsolute String ノード絶対パス
     * @param p_entryName String アプリケーション名(前方一致)
     * @return TrnBasicCatalogMVOのリスト
     */
    public VOList getBasicCatalogByNodeAboluteAndAppName(
    		String p_nodeAbsolute,
    		String p_entryName)
        throws QueryRunnerException
    {

    	VOList listBasicCatalog = new VOList(0);

    	try {
            // Here the current database name is quoted with makeColumnString before the ".." join,
            // unlike getBasicCatalogMatchNotSoftOtherNotRegist, which splices it raw.
            String currentDb = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
            String basicTable = SQLUtil.makeColumnString("trn_basic_catalog");
            String nodeAbsoluteColumn = SQLUtil.makeColumnString("node_absolute");
            String appNameColumn = SQLUtil.makeColumnString("app_name");
            String appValueColumn = SQLUtil.makeColumnString("app_value");

            this.addSQL("SELECT ");
            this.addSQL(appNameColumn + ",");
            this.addSQL(appValueColumn);
            this.addSQL(" FROM ");
            this.addSQL(currentDb + ".." + basicTable);
            this.addSQL(" WHERE ");
            // node_absolute must match exactly, while app_name uses LIKE with the pattern bound
            // below.
            this.addSQL(nodeAbsoluteColumn + " =  ?");
            this.addSQL(" AND ");
            this.addSQL(appNameColumn + " like ?");
            this.addParam(p_nodeAbsolute);
            // The prefix pattern is the name after SQLUtil.preLike plus %, so "ab" matches "abc"
            // and "abd"; the node path binds first to match placeholder order.
            this.addParam(SQLUtil.preLike(p_entryName) + "%");

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
            	listBasicCatalog = new VOList(entityList.size());

            	Iterator iteratorList = entityList.iterator();
            	while( iteratorList.hasNext() ) {

        	        //値の形式指定
        	        String appName = null;
        	        String appValue = null;

        	        Entity   entity   = (Entity)(iteratorList.next());
        	        appName = entity.getStringValue( "app_name" );
        	        appValue = entity.getStringValue( "app_value" );

        	        TrnBasicCatalogMVO trnBasicCatalogMVO = new TrnBasicCatalogMVO();

        	        trnBasicCatalogMVO.setStrAppName(appName);
        	        trnBasicCatalogMVO.setStrAppValue(appValue);

        	        listBasicCatalog.addObject(trnBasicCatalogMVO);
            	}
            }
            entityList = null;

            return listBasicCatalog;

        // 共通例外でcatch
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        	listBasicCatalog = null;
        }
    }

    /**
     * 台紙項目の表示順設定を取得
     * @param p_groupId String グループID
     * @return 台紙項目表示順設定のシーケンスマップ
     */
	public SequencedHashMap<String, String> getItemsDisplaySequenceList(String p_groupId)
		throws QueryRunnerException
	{
		//台紙項目表示順設定のシーケンスマップ
		SequencedHashMap<String, String> shmDisplaySequenceList = new SequencedHashMap();
		//SELECT句
		this.addSQL(" SELECT ");
		// Reads item_id and disp_sequence for one group, without ORDER BY, so map order follows
		// the database's row order.
		this.addSQL("item_id , ");
		this.addSQL("disp_sequence");

		//FROM句
		this.addSQL(" FROM ");
		this.addSQL("trn_network_device_item_order");

		//WHERE句
		this.addSQL(" WHERE ");
		// The group id is the only bound parameter.
		this.addSQL("group_id = ? ");

		//パラメータ
		this.addParam(p_groupId);

		EntityList entityList;
        try {
			entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					// Keys are item ids and values are display sequences kept as strings, read
					// with getStringValue rather than as ints.
					shmDisplaySequenceList.put(
							entity.getStringValue("item_id"),
							entity.getStringValue("disp_sequence"));
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
		// An empty result leaves the map empty; the map itself is returned, never null.
		return shmDisplaySequenceList;
	}
}
