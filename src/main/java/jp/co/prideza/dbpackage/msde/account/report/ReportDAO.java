/*
 * Reads bulletin-board posts from trn_report and deletes posts whose limit date has passed. Each
 * read joins trn_loginuser_table to pick up the writer's user_name. Every method first appends SQL
 * text with addSQL and positional values with addParam, both inherited from BaseDAO, then runs the
 * statement through executeQuery(this) or execute(this), so the fragments and parameters must be
 * complete before that call. The read methods differ only in their WHERE clause and return type:
 * getReport yields a List that may be empty, while the four filtered variants yield a VOList that
 * is null when no row matches. Rows arrive highest report_id first and are copied field by field
 * into ReportInfoMVO objects.
 */
package jp.co.prideza.dbpackage.msde.account.report;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.report.ReportInfoMVO;

/**
 *
 * 掲示板DAOの実装クラス
 */
public class ReportDAO extends BaseDAO implements jp.co.prideza.manager.account.report.ReportDAO {

    /**
     * 初期処理（何もしない）
     */
    public void firstExecMethod() {
    }

    /**
     * 掲示の一覧を取得する
     *
     * @return List
     * @throws QueryRunnerException 一覧取得に失敗した場合
     */
    public List<ReportInfoMVO> getReport()
            throws QueryRunnerException {
        // Starts as an empty list rather than null, so a query with no rows hands the caller an
        // empty list; it is replaced by a list sized to the row count only when rows exist.
        List<ReportInfoMVO> listReportInfoMVO = new ArrayList<ReportInfoMVO>(0);

        // ここからSQL文
        addSQL(" SELECT ");
        addSQL("     a.report_id,");
        addSQL("     a.site_admin_used,");
        addSQL("     a.common_used,");
        addSQL("     a.written_account,");
        addSQL("     a.written_date,");
        addSQL("     a.limit_date,");
        addSQL("     a.importance_cd,");
        addSQL("     a.title,");
        // user_name comes from the left-joined login table, so a post whose written_account has no
        // matching login row still appears, and its user_name column is then SQL NULL.
        addSQL("     b.user_name");
        addSQL(" FROM trn_report a");
        addSQL(" LEFT JOIN trn_loginuser_table b ON ");
        addSQL(" a.written_account");
        addSQL(" = b.account");
        // Descending report_id puts the highest ids first; the copy loop below keeps that order.
        addSQL(" ORDER BY report_id DESC");
        // ここまでSQL文

        try {
            // Runs the statement built by the addSQL calls above; a database failure surfaces as
            // QueryRunnerException.
            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 1つ以上の行が取得できた場合
                listReportInfoMVO = new ArrayList<ReportInfoMVO>(entityList.size());
            }

            ReportInfoMVO reportVO;
            // The loop walks the rows in result order, so the returned list stays sorted by
            // report_id descending. For example, rows with ids 12, 9 and 3 land at list positions
            // 0, 1 and 2.
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = entityList.getEntity(i);
                reportVO = new ReportInfoMVO();

                reportVO.setReportID(entity.getStringValue("report_id"));
                // The flag columns are read back as booleans here, although the filtered queries
                // below compare them with String parameters.
                reportVO.setSiteAdminUsed(entity.getBooleanValue("site_admin_used"));
                reportVO.setCommonUsed(entity.getBooleanValue("common_used"));
                reportVO.setWrittenUserID(entity.getStringValue("written_account"));
                reportVO.setWrittenDate(entity.getTimestampValue("written_date"));
                reportVO.setLimitDate(entity.getTimestampValue("limit_date"));
                reportVO.setImportanceCD(entity.getStringValue("importance_cd"));
                reportVO.setTitle(entity.getStringValue("title"));
                reportVO.setWrittenUserName(entity.getStringValue("user_name"));

                listReportInfoMVO.add(reportVO);
            }
        } catch (QueryRunnerException e) {
            // Rethrown unchanged, so callers receive the original exception and no partial list is
            // returned.
            throw e;
        }

        return listReportInfoMVO;
    }

    /**
     * 対象グループ指定のない掲示と、アカウントの所属グループ向けの掲示の一覧を取得する
     *
     * @param p_strAccount アカウント
     * @return VOList（該当なしの場合はnull）
     * @throws QueryRunnerException 一覧取得に失敗した場合
     */
    public VOList getReportForNoJoinSiteAdmin(final String p_strAccount)
            throws QueryRunnerException {
        // Stays null when no row matches, so callers must test for null rather than for an empty
        // VOList.
        VOList listReportInfoMVO = null;

        // ここからSQL文
        addSQL(" SELECT");
        addSQL("     a.report_id,");
        addSQL("     a.site_admin_used,");
        addSQL("     a.common_used,");
        addSQL("     a.written_account,");
        addSQL("     a.written_date,");
        addSQL("     a.limit_date,");
        addSQL("     a.importance_cd,");
        addSQL("     a.title,");
        addSQL("     b.user_name");
        addSQL(" FROM");
        addSQL(" trn_report a");
        addSQL(" LEFT JOIN trn_loginuser_table b ON ");
        addSQL(" a.written_account = b.account");
        addSQL(" WHERE");
        // A post is returned if it targets no group at all, or if one of its target groups
        // contains the account. For example, post 5 with no row in trn_report_target_group is
        // included, while post 7 targeting group G is included only if trn_belong_group_table has
        // a row for G and the account.
        addSQL(" a.report_id NOT IN (SELECT report_id");
        addSQL(" FROM");
        addSQL(" trn_report_target_group");
        addSQL(" )     OR");
        addSQL(" a.report_id IN (");
        addSQL(" SELECT");
        // Inside this subquery the aliases a and b refer to trn_report_target_group and
        // trn_belong_group_table, shadowing the outer a and b.
        addSQL(" a.report_id");
        addSQL(" FROM");
        addSQL(" trn_report_target_group a");
        addSQL(" LEFT JOIN trn_belong_group_table b");
        addSQL(" ON a.group_id = b.group_id");
        addSQL(" WHERE b.account =?");
        addSQL(" )");
        addSQL(" ORDER BY a.report_id DESC");
        // Binds the only placeholder, the b.account condition inside the subquery.
        addParam(p_strAccount);
        // ここまでSQL文

        try {
            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 1つ以上の行が取得できた場合
                listReportInfoMVO = new VOList(entityList.size());
            }

            ReportInfoMVO reportVO;
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = entityList.getEntity(i);
                reportVO = new ReportInfoMVO();

                reportVO.setReportID(entity.getStringValue("report_id"));
                reportVO.setSiteAdminUsed(entity.getBooleanValue("site_admin_used"));
                reportVO.setCommonUsed(entity.getBooleanValue("common_used"));
                reportVO.setWrittenUserID(entity.getStringValue("written_account"));
                reportVO.setWrittenDate(entity.getTimestampValue("written_date"));
                reportVO.setLimitDate(entity.getTimestampValue("limit_date"));
                reportVO.setImportanceCD(entity.getStringValue("importance_cd"));
                reportVO.setTitle(entity.getStringValue("title"));
                reportVO.setWrittenUserName(entity.getStringValue("user_name"));

                // listReportInfoMVO is non-null here because the loop runs only when entityList
                // has rows, which is exactly when the VOList was created above.
                listReportInfoMVO.addObject(reportVO);
            }
        } catch (QueryRunnerException e) {
            throw e;
        }

        return listReportInfoMVO;
    }

    /**
     * 共通使用フラグで絞り込んだ掲示の一覧を取得する(その1)
     *
     * @param p_strFlg 共通使用フラグ
     * @return VOList（該当なしの場合はnull）
     * @throws QueryRunnerException 一覧取得に失敗した場合
     */
    public VOList getReportForJoinSiteAdmin(final String p_strFlg)
            throws QueryRunnerException {
        // Same null-on-no-rows rule as the other VOList methods.
        VOList listReportInfoMVO = null;

        // ここからSQL文
        addSQL(" SELECT ");
        addSQL("     a.report_id,");
        addSQL("     a.site_admin_used,");
        addSQL("     a.common_used,");
        addSQL("     a.written_account,");
        addSQL("     a.written_date,");
        addSQL("     a.limit_date,");
        addSQL("     a.importance_cd,");
        addSQL("     a.title,");
        addSQL("     b.user_name");
        addSQL(" FROM");
        addSQL(" trn_report  a");
        addSQL(" LEFT JOIN trn_loginuser_table b ON");
        addSQL(" a.written_account  = b.account");
        addSQL(" WHERE");
        // Filters on common_used alone, so site_admin_used may hold any value; the flag is bound
        // as a String.
        addSQL("     a.common_used  = ?");
        addSQL(" ORDER BY");
        addSQL("     a.report_id DESC");
        addParam(p_strFlg);
        // ここまでSQL文

        try {
            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 1つ以上の行が取得できた場合
                listReportInfoMVO = new VOList(entityList.size());
            }

            ReportInfoMVO reportVO;
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = entityList.getEntity(i);
                reportVO = new ReportInfoMVO();

                reportVO.setReportID(entity.getStringValue("report_id"));
                reportVO.setSiteAdminUsed(entity.getBooleanValue("site_admin_used"));
                reportVO.setCommonUsed(entity.getBooleanValue("common_used"));
                reportVO.setWrittenUserID(entity.getStringValue("written_account"));
                reportVO.setWrittenDate(entity.getTimestampValue("written_date"));
                reportVO.setLimitDate(entity.getTimestampValue("limit_date"));
                reportVO.setImportanceCD(entity.getStringValue("importance_cd"));
                reportVO.setTitle(entity.getStringValue("title"));
                reportVO.setWrittenUserName(entity.getStringValue("user_name"));

                listReportInfoMVO.addObject(reportVO);
            }
        } catch (QueryRunnerException e) {
            throw e;
        }

        return listReportInfoMVO;
    }

    /**
     * SiteAdmin使用フラグと共通使用フラグで絞り込んだ掲示の一覧を取得する(その2)
     *
     * @param p_strAdminFlg SiteAdmin使用フラグ
     * @param p_strCommonFlg 共通使用フラグ
     * @return VOList（該当なしの場合はnull）
     * @throws QueryRunnerException 一覧取得に失敗した場合
     */
    public VOList getReportForJoinUser(
            final String p_strAdminFlg,
            final String p_strCommonFlg)
            throws QueryRunnerException {
        // Same null-on-no-rows rule as the other VOList methods.
        VOList listReportInfoMVO = null;

        // ここからSQL文
        addSQL(" SELECT ");
        addSQL("     a.report_id,");
        addSQL("     a.site_admin_used,");
        addSQL("     a.common_used,");
        addSQL("     a.written_account,");
        addSQL("     a.written_date,");
        addSQL("     a.limit_date,");
        addSQL("     a.importance_cd,");
        addSQL("     a.title,");
        addSQL("     b.user_name");
        addSQL(" FROM");
        addSQL(" trn_report  a");
        addSQL(" LEFT JOIN trn_loginuser_table  b ");
        addSQL(" ON a.written_account  = b.account");
        addSQL(" WHERE");
        // Both flags must match for a post to be returned; target groups and the reading account
        // play no part in this query.
        addSQL("     a.site_admin_used  = ? AND");
        addSQL(" a.common_used = ?");
        addSQL(" ORDER BY");
        addSQL("     a.report_id DESC");
        // Parameters are added in placeholder order: the first binds site_admin_used and the
        // second common_used. Swapping these two calls would swap the filters.
        addParam(p_strAdminFlg);
        addParam(p_strCommonFlg);
        // ここまでSQL文

        try {
            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 1つ以上の行が取得できた場合
                listReportInfoMVO = new VOList(entityList.size());
            }

            ReportInfoMVO reportVO;
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = entityList.getEntity(i);
                reportVO = new ReportInfoMVO();

                reportVO.setReportID(entity.getStringValue("report_id"));
                reportVO.setSiteAdminUsed(entity.getBooleanValue("site_admin_used"));
                reportVO.setCommonUsed(entity.getBooleanValue("common_used"));
                reportVO.setWrittenUserID(entity.getStringValue("written_account"));
                reportVO.setWrittenDate(entity.getTimestampValue("written_date"));
                reportVO.setLimitDate(entity.getTimestampValue("limit_date"));
                reportVO.setImportanceCD(entity.getStringValue("importance_cd"));
                reportVO.setTitle(entity.getStringValue("title"));
                reportVO.setWrittenUserName(entity.getStringValue("user_name"));

                listReportInfoMVO.addObject(reportVO);
            }
        } catch (QueryRunnerException e) {
            throw e;
        }

        return listReportInfoMVO;
    }

    /**
     * 対象グループ指定のない掲示と、アカウントの属するノード向けの掲示のうち、
     * SiteAdmin使用フラグが一致するものの一覧を取得する
     *
     * @param p_strAccount アカウント
     * @param p_strAdminFlg SiteAdmin使用フラグ
     * @return VOList（該当なしの場合はnull）
     * @throws QueryRunnerException 一覧取得に失敗した場合
     */
    public VOList getReportForNoJoinUser(
            final String p_strAccount,
            final String p_strAdminFlg)
            throws QueryRunnerException {
        VOList listReportInfoMVO = null;

        // ここからSQL文
        addSQL(" SELECT");
        addSQL("     a.report_id,");
        addSQL("     a.site_admin_used,");
        addSQL("     a.common_used,");
        addSQL("     a.written_account,");
        addSQL("     a.written_date,");
        addSQL("     a.limit_date,");
        addSQL("     a.importance_cd,");
        addSQL("     a.title,");
        addSQL("     b.user_name");
        addSQL(" FROM");
        addSQL(" trn_report a");
        addSQL(" LEFT JOIN trn_loginuser_table b ON ");
        addSQL(" a.written_account = b.account");
        addSQL(" WHERE");
        // The parentheses group the two OR branches so the trailing AND on site_admin_used applies
        // to both. Without them the AND would bind only to the IN branch, and every post with no
        // target group would pass regardless of the flag.
        addSQL(" (");
        addSQL("     a.report_id NOT IN (SELECT");
        addSQL("                             report_id");
        addSQL("                         FROM");
        addSQL("                             trn_report_target_group");
        addSQL("                         )     OR");
        addSQL("     a.report_id IN ( ");
        addSQL("                          SELECT ");
        addSQL("                              a.report_id ");
        addSQL("                          FROM ");
        addSQL("                              trn_report_target_group a ");
        // Membership here goes through node_absolute: a target group matches when one of its nodes
        // appears in trn_pc_user_detail on a row whose e0000000531 equals the account. Because the
        // WHERE tests a column of c, groups with no matching detail row drop out, just as with
        // inner joins.
        addSQL("                          LEFT JOIN trn_belong_group_node_absolute b ON ");
        addSQL("                              a.group_id = b.group_id");
        addSQL("                          LEFT JOIN trn_pc_user_detail c ON ");
        addSQL("                              b.node_absolute = c.node_absolute");
        addSQL("                          WHERE c.e0000000531=? ");
        // GROUP BY collapses report_ids repeated by the joins to one per post; the IN test gives
        // the same result either way.
        addSQL("                          GROUP BY a.report_id");
        addSQL("                     )");
        addSQL(" )");
        addSQL(" AND  a.site_admin_used = ?");
        addSQL(" ORDER BY a.report_id DESC");
        // Order matters: the account binds the subquery placeholder, which comes first in the
        // text, and the admin flag binds the outer AND condition.
        addParam(p_strAccount);
        addParam(p_strAdminFlg);
        // ここまでSQL文

        try {
            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                // 1つ以上の行が取得できた場合
                listReportInfoMVO = new VOList(entityList.size());
            }

            ReportInfoMVO reportVO;
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = entityList.getEntity(i);
                reportVO = new ReportInfoMVO();

                reportVO.setReportID(entity.getStringValue("report_id"));
                reportVO.setSiteAdminUsed(entity.getBooleanValue("site_admin_used"));
                reportVO.setCommonUsed(entity.getBooleanValue("common_used"));
                reportVO.setWrittenUserID(entity.getStringValue("written_account"));
                reportVO.setWrittenDate(entity.getTimestampValue("written_date"));
                reportVO.setLimitDate(entity.getTimestampValue("limit_date"));
                reportVO.setImportanceCD(entity.getStringValue("importance_cd"));
                reportVO.setTitle(entity.getStringValue("title"));
                reportVO.setWrittenUserName(entity.getStringValue("user_name"));

                listReportInfoMVO.addObject(reportVO);
            }
        } catch (QueryRunnerException e) {
            throw e;
        }

        return listReportInfoMVO;
    }

    /**
     * 掲示の有効期限が指定日時より前のデータを削除する
     *
     * @param p_strLimitDate 基準日時
     * @return 削除件数
     * @throws QueryRunnerException 削除に失敗した場合
     */
    public int deleteReportByLimitDate(final String p_strLimitDate)
            throws QueryRunnerException {
        int ret = 0;

        // ここからSQL文
        addSQL(" DELETE FROM trn_report");
        // Strictly less than, so a post whose limit_date equals the given value is kept. The value
        // is passed as a String, and the comparison with the column is left to the database.
        addSQL(" WHERE limit_date < ?");
        addParam(p_strLimitDate);
        // ここまでSQL文

        try {
            // The result of execute(this) is returned to the caller as the number of deleted rows.
            ret = execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        }

        return ret;
    }
}
