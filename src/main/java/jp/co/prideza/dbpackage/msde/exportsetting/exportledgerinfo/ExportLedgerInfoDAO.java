/*
 * Reads and maintains trn_export_ledger_info rows, each recording whether one ledger is exported
 * for an authority and group, with its export kind and custom index. Every method takes the same
 * path: build quoted table and column names with SQLUtil.makeColumnString, append SQL text with
 * addSQL and positional values with addParam in the same order as the ? markers, then pass this
 * object to executeQuery for reads or execute for writes. Read methods turn each result Entity
 * into a new ExportLedgerInfoMVO, kept in query order. Callers see only QueryRunnerException,
 * because SQLUtilException from name building is wrapped in one.
 */
package jp.co.prideza.dbpackage.msde.exportsetting.exportledgerinfo;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportLedgerInfoEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;

/**
 ********************************************************************************
 * <br>[機  能] データベースへ出力する帳票に関する情報を取扱うDAOクラス
 */
public class ExportLedgerInfoDAO extends BaseDAO implements
        jp.co.prideza.manager
        .exportsetting.exportledgerinfo.ExportLedgerInfoDAO
{
    /**
     * <br>[機  能] 特にありません。
     */
    @Override
    public void firstExecMethod()
    {
    }

    /**
     * <br>[機  能] 出力する帳票情報の一覧取得を行う
     * <br>[解  説] TRN_EXPORT_LEDGER_INFOテーブルからの全レコード抽出を行う
     * @return List List
     * @throws QueryRunnerException SQL例外
     */
    public List<ExportLedgerInfoMVO> getExportLedgerInfo()
        throws QueryRunnerException
    {
        // 取扱情報存在しない場合は ZERO_LENGTH_LIST
        List<ExportLedgerInfoMVO> ret = new ArrayList<ExportLedgerInfoMVO>(0);

        // Name building sits inside the try so that a SQLUtilException from makeColumnString
        // reaches the caller wrapped, by the second catch below.
        try {
            // TRN_EXPORT_LEDGER_INFO
            // データベースへ出力する帳票に関する情報を取扱う
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            // These export-table columns are used under alias A when the SELECT is assembled.
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");
            String ledgerExportKindCol = SQLUtil.makeColumnString("ledger_export_kind");
            String exportCustomIndexCol = SQLUtil.makeColumnString("custom_index");
            // 帳票情報
            String ledgerKindTable = SQLUtil.makeColumnString("mst_ledger_kind_info");
            String kindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String dispNameCol = SQLUtil.makeColumnString("ledger_disp_name");
            // ユーザ台帳メニュー情報
            String menuTable = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
            String kindName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
            String menuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);
            // カスタム台帳情報
            String customDetailTable = SQLUtil.makeColumnString("trn_custom_ledger_info");
            String customGroupID = SQLUtil.makeColumnString("group_id");
            String customIndex = SQLUtil.makeColumnString("custom_index");
            String customName = SQLUtil.makeColumnString("custom_name");

            addSQL("SELECT ");
            addSQL("\tA." + authorityID + ",");
            addSQL("\tA." + groupID + ",");
            addSQL("\tA." + ledgerKindNameCol + ",");
            addSQL("\tA." + exportFlgCol + ",");
            addSQL("\tA." + ledgerExportKindCol + ",");
            // The result column is named ledger_disp_name by the "name = expression" form, so the
            // mapping loop can read it under that label.
            addSQL("\tledger_disp_name = ");// 台帳表示名
            addSQL(" \tCASE A." + ledgerExportKindCol);
            // Rows whose ledger_export_kind is 'custom_ledger' take D.custom_name; with no
            // matching D row the LEFT JOIN makes the name null.
            addSQL(" \tWHEN 'custom_ledger' THEN D." + customName);
            addSQL("\tELSE ");
            // For other rows, two kinds get fixed labels from StaticFinal, embedded as quoted
            // literals. For example, ledger_kind_name 'trn_ip_user_detail' yields
            // IP_USER_DETAIL_JP whatever B holds, while any other kind falls back to B's
            // ledger_disp_name.
            addSQL("\t\tCASE A." + kindNameCol);
            addSQL(" \t\tWHEN 'trn_ip_user_detail'  THEN '"
                    + StaticFinal.IP_USER_DETAIL_JP + "'");
            addSQL("\t\tWHEN 'view_belong_loginid'  THEN '"
                    + StaticFinal.VIEW_BELONG_LOGINID_JP + "'");
            addSQL(" \tELSE " + dispNameCol);
            // The first END closes the inner CASE and the second closes the outer one.
            addSQL(" \tEND END ,");
            addSQL("\tA." + exportCustomIndexCol);
            addSQL(" FROM ");
            addSQL(exportLedgerTable + " A ");
            addSQL("\tLEFT JOIN " + ledgerKindTable + "B ");
            addSQL("\tON A." + ledgerKindNameCol + "=B." + kindNameCol);
            // Because these are LEFT JOINs, every A row is kept even without a menu or master row.
            // If C holds several rows for one kind, that A row appears once for each match.
            addSQL("\tLEFT JOIN " + menuTable + " C ");
            addSQL(" \tON A." + ledgerKindNameCol + "=C." + kindName);
            // The two-column condition ties a custom row to its own group's custom ledger entry
            // rather than to any ledger sharing the index.
            addSQL("\tLEFT JOIN " + customDetailTable + " D  ");
            addSQL(" \tON A." + groupID + "=D." + customGroupID);
            addSQL(" \tAND A." + exportCustomIndexCol + "=D." + customIndex);
            addSQL(" ORDER BY ");
            // Rows are grouped by export kind and, within each kind, follow the menu order from C.
            addSQL("\tA." + ledgerExportKindCol + ",C." + menuIndex);

            // SQLを実行
            EntityList list = executeQuery(this);

            // The list is pre-sized to the row count, so an empty result returns an empty list.
            ret = new ArrayList<ExportLedgerInfoMVO>(list.size());

            // The labels read below must match the SELECT column names, including the computed
            // ledger_disp_name.
            for (int ii = 0; ii < list.size(); ii++) {
                Entity entity = list.getEntity(ii);

                // リストに情報を追加
                ExportLedgerInfoMVO vt = new ExportLedgerInfoMVO();

                vt.setAuthorityId(entity.getStringValue("authority_id"));
                vt.setGroupId(entity.getStringValue("group_id"));
                vt.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                vt.setLedgerKindDispName(entity.getStringValue("ledger_disp_name"));
                // export_flg is read as a boolean, matching the 1 compared in checkLedgerReport's
                // filter.
                vt.setExportFlg(entity.getBooleanValue("export_flg"));
                vt.setLedgerExportKind(entity.getStringValue("ledger_export_kind"));
                vt.setCustomIndex(entity.getIntValue("custom_index"));

                ret.add(vt);
            }
        }
        catch (QueryRunnerException e) {
            // QueryRunnerException is rethrown as is, so the SQLUtilException catch below wraps
            // only name-building failures.
            throw e;
        }
        catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] 出力する帳票情報の一覧取得を行う
     * <br>[解  説] TRN_EXPORT_LEDGER_INFOテーブルからユーザの権限、グループIDに該当するレコード抽出を行う
     * @param p_userInfo ユーザ情報
     * @return List List
     * @throws QueryRunnerException SQL例外
     */
    public List<ExportLedgerInfoMVO> getExportLedgerByUserInfo(final UserInfoEVO p_userInfo)
        throws QueryRunnerException
    {
        // 取扱情報存在しない場合は ZERO_LENGTH_LIST
        List<ExportLedgerInfoMVO> ret = new ArrayList<ExportLedgerInfoMVO>(0);

        // Builds the same joined query as getExportLedgerInfo but narrowed to one authority and
        // group.
        try {
            // TRN_EXPORT_LEDGER_INFO
            // データベースへ出力する帳票に関する情報を取扱う
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");
            String ledgerExportKindCol = SQLUtil.makeColumnString("ledger_export_kind");
            String exportCustomIndexCol = SQLUtil.makeColumnString("custom_index");
            // 帳票情報
            String ledgerKindTable = SQLUtil.makeColumnString("mst_ledger_kind_info");
            String kindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String dispNameCol = SQLUtil.makeColumnString("ledger_disp_name");
            // ユーザ台帳メニュー情報
            String menuTable = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
            String kindName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
            String menuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);
            // カスタム台帳情報
            String customDetailTable = SQLUtil.makeColumnString("trn_custom_ledger_info");
            String customGroupID = SQLUtil.makeColumnString("group_id");
            String customIndex = SQLUtil.makeColumnString("custom_index");
            String customName = SQLUtil.makeColumnString("custom_name");

            addSQL("SELECT ");
            addSQL("\tA." + authorityID + ",");
            addSQL("\tA." + groupID + ",");
            addSQL("\tA." + ledgerKindNameCol + ",");
            addSQL("\tA." + exportFlgCol + ",");
            addSQL("\tA." + ledgerExportKindCol + ",");
            // Same display-name derivation as in getExportLedgerInfo: the custom name for
            // 'custom_ledger', fixed labels for two kinds, otherwise the master display name.
            addSQL("\tledger_disp_name = ");// 台帳表示名
            addSQL(" \tCASE A." + ledgerExportKindCol);
            addSQL(" \tWHEN 'custom_ledger' THEN D." + customName);
            addSQL("\tELSE ");
            addSQL("\t\tCASE A." + kindNameCol);
            addSQL(" \t\tWHEN 'trn_ip_user_detail'  THEN '"
                    + StaticFinal.IP_USER_DETAIL_JP + "'");
            addSQL("\t\tWHEN 'view_belong_loginid'  THEN '"
                    + StaticFinal.VIEW_BELONG_LOGINID_JP + "'");
            addSQL(" \tELSE " + dispNameCol);
            addSQL(" \tEND END ,");
            addSQL("\tA." + exportCustomIndexCol);
            addSQL(" FROM ");
            addSQL(exportLedgerTable + " A ");
            addSQL("\tLEFT JOIN " + ledgerKindTable + "B ");
            addSQL("\tON A." + ledgerKindNameCol + "=B." + kindNameCol);
            addSQL("\tLEFT JOIN " + menuTable + " C ");
            addSQL(" \tON A." + ledgerKindNameCol + "=C." + kindName);
            addSQL("\tLEFT JOIN " + customDetailTable + " D  ");
            addSQL(" \tON A." + groupID + "=D." + customGroupID);
            addSQL(" \tAND A." + exportCustomIndexCol + "=D." + customIndex);
            // The two markers here are the only ones in the statement; they are bound by the two
            // addParam calls in this order.
            addSQL(" WHERE ");
            addSQL(" \tA." + authorityID + "=? ");
            addSQL(" AND A." + groupID + "=? ");
            addSQL(" ORDER BY ");
            // custom_index is a third sort key, which orders rows that tie on export kind and menu
            // index.
            addSQL("\tA." + ledgerExportKindCol + ",C." + menuIndex
                    + ",A." + exportCustomIndexCol);
            // Authority is bound first, then only the first group ID of the user. An empty group
            // list throws IndexOutOfBoundsException before the query runs.
            addParam(p_userInfo.getAuthority());
            addParam(p_userInfo.getGroupID().get(0));

            // SQLを実行
            EntityList list = executeQuery(this);

            // With no matching rows, an empty list is returned.
            ret = new ArrayList<ExportLedgerInfoMVO>(list.size());

            for (int ii = 0; ii < list.size(); ii++) {
                Entity entity = list.getEntity(ii);

                // リストに情報を追加
                ExportLedgerInfoMVO vt = new ExportLedgerInfoMVO();

                // Mapping is identical to getExportLedgerInfo, so both lists carry the same
                // fields.
                vt.setAuthorityId(entity.getStringValue("authority_id"));
                vt.setGroupId(entity.getStringValue("group_id"));
                vt.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                vt.setLedgerKindDispName(entity.getStringValue("ledger_disp_name"));
                vt.setExportFlg(entity.getBooleanValue("export_flg"));
                vt.setLedgerExportKind(entity.getStringValue("ledger_export_kind"));
                vt.setCustomIndex(entity.getIntValue("custom_index"));

                ret.add(vt);
            }
        }
        catch (QueryRunnerException e) {
            throw e;
        }
        catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] 帳票ダミーデータの一覧取得を行う
     * @param userInfo ユーザー情報
     * @return List List
     * @throws QueryRunnerException SQL例外
     */
    public List<ExportLedgerInfoMVO> getDummyExportLedger(final UserInfoEVO userInfo)
        throws QueryRunnerException
    {
        // 登録対象のユーザ権限、ユーザグループID
        String userAuthority = userInfo.getAuthority();
        // Only the first group ID is used. An empty list throws here, before any SQL is built.
        String userGroupId = userInfo.getGroupID().get(0);
        // 取扱情報存在しない場合は ZERO_LENGTH_LIST
        List<ExportLedgerInfoMVO> ret = new ArrayList<ExportLedgerInfoMVO>(0);

        // Rows come from the ledger master and the group's custom ledgers, not from
        // trn_export_ledger_info. They describe every exportable ledger, with the authority and
        // group filled in from the user.
        try {
            // 帳票情報
            String ledgerKindTable = SQLUtil.makeColumnString("mst_ledger_kind_info");
            // 帳票名
            String kindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            // 帳票表示名
            String dispNameCol = SQLUtil.makeColumnString("ledger_disp_name");
            // ユーザ台帳メニュー情報
            String menuTable = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
            // 台帳種類名
            String kindName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
            // メニューインデクス
            String menuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);
            // カスタム台帳情報
            String customDetailTable = SQLUtil.makeColumnString("trn_custom_ledger_info");
            // ledger_export_kind is not read from a table here; it is the name given to the
            // computed kind column in both halves of the union.
            String customLedgerKind = SQLUtil.makeColumnString("ledger_kind_name");
            String customGroupID = SQLUtil.makeColumnString("group_id");
            String customName = SQLUtil.makeColumnString("custom_name");
            String customIndex = SQLUtil.makeColumnString("custom_index");
            String ledgerExportKind = SQLUtil.makeColumnString("ledger_export_kind");
            // SELECT句：LEDGER_KIND_NAME,LEDGER_DISP_NAME
            addSQL("SELECT ");
            // mIndex is the menu position for master ledgers; the second half fills the same
            // column with custom_index.
            addSQL(" \tB." + menuIndex + " mIndex,");
            addSQL(" \tA." + kindNameCol + ",");
            // Same fixed labels for the two special kinds as in the list queries; other kinds keep
            // the master display name.
            addSQL("\t" + dispNameCol + "= ");
            addSQL("\tCASE A." + kindNameCol);
            addSQL("\tWHEN 'trn_ip_user_detail' THEN '"
                    + StaticFinal.IP_USER_DETAIL_JP + "'");
            addSQL("\tWHEN 'view_belong_loginid' THEN '"
                    + StaticFinal.VIEW_BELONG_LOGINID_JP + "'");
            addSQL(" \tELSE A." + dispNameCol);
            addSQL("\tEND ,");
            // Export kind is derived from the kind name. For example, 'trn_pc_user_detail',
            // 'trn_asset_lease_detail' and 'trn_ip_user_detail' become 'user_ledger',
            // 'trn_network_device_info' becomes 'w_network_ledger', and anything else becomes
            // 'asset_ledger'.
            addSQL(" \t" + ledgerExportKind + "=");
            addSQL("\tCASE A." + kindNameCol);
            addSQL(" \tWHEN 'trn_pc_user_detail' THEN 'user_ledger' ");
            addSQL(" \tWHEN 'trn_asset_lease_detail' THEN 'user_ledger' ");
            addSQL(" \tWHEN 'trn_ip_user_detail' THEN 'user_ledger' ");
            addSQL(" \tWHEN 'trn_network_device_info' THEN 'w_network_ledger' ");
            addSQL(" \tELSE 'asset_ledger' END ");
            // FROM句：帳票情報
            addSQL(" FROM ");
            addSQL(ledgerKindTable + " A ");
            // FROM句：メニュー情報
            addSQL("\tLEFT JOIN " + menuTable + "B ");
            // FROM句の結合条件
            addSQL("\tON A." + kindNameCol + "=B." + kindName);
            // UNION ALL keeps every row from both halves without removing duplicates. The result
            // column names come from the first SELECT, which is why the mapping reads
            // ledger_disp_name and ledger_export_kind.
            addSQL(" UNION ALL ");// 共用体作成

            // SELECT句：カスタム台帳情報
            addSQL("SELECT ");
            // Columns are listed in the same order as the first half, because a union matches
            // columns by position.
            addSQL("  \t" + customIndex + " mIndex, ");
            addSQL("\t" + customLedgerKind + " '" + kindNameCol + "', ");
            addSQL("\t" + customName + " '" + dispNameCol + "', ");
            // Every custom row is given the constant kind 'custom_ledger'.
            addSQL("\t 'custom_ledger' " + ledgerExportKind + " ");
            // FROM句の設定
            addSQL(" FROM ");
            addSQL("\t" + customDetailTable);
            // WHERE句の作成
            addSQL(" WHERE ");
            // This is the only marker in the whole union, so exactly one parameter, the group ID,
            // is bound.
            addSQL(" \t" + customGroupID + "=?");
            // ORDER BY
            addSQL(" ORDER BY " + ledgerExportKind + ", mIndex");
            addParam(userGroupId);

            // SQLを実行
            EntityList list = executeQuery(this);

            ret = new ArrayList<ExportLedgerInfoMVO>(list.size());

            for (int ii = 0; ii < list.size(); ii++) {
                Entity entity = list.getEntity(ii);

                // リストに情報を追加
                ExportLedgerInfoMVO vt = new ExportLedgerInfoMVO();

                // Authority and group come from the user, not from the rows. The export flag is
                // left unset on these models.
                vt.setAuthorityId(userAuthority);
                vt.setGroupId(userGroupId);
                vt.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                vt.setLedgerKindDispName(entity.getStringValue("ledger_disp_name"));
                vt.setLedgerExportKind(entity.getStringValue("ledger_export_kind"));
                // mIndex goes into customIndex for every row, so non-custom rows carry their menu
                // index in that field.
                vt.setCustomIndex(entity.getIntValue("mIndex"));

                ret.add(vt);
            }
        }
        catch (QueryRunnerException e) {
            throw e;
        }
        catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] TRN_EXPORT_LEDGER_INFOテーブルに登録を行うメソッド
     * @param  p_exportLedgerInfoMVO 出力する帳票情報ModelVO
     * @return int 追加したレコード数
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public int insertExportLedgerInfo(
            ExportLedgerInfoMVO p_exportLedgerInfoMVO)
        throws QueryRunnerException {

        // Stays 0 only if execute is never reached; otherwise it holds execute's result.
        int ret = 0;

        try {
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");
            String ledgerExportKindCol = SQLUtil.makeColumnString("ledger_export_kind");
            String exportCustomIndexCol = SQLUtil.makeColumnString("custom_index");

            addSQL(" INSERT INTO ");
            addSQL(exportLedgerTable + " ");
            addSQL(" ( ");
            addSQL(authorityID + ",");
            addSQL(groupID + ",");
            addSQL(ledgerKindNameCol + ",");
            addSQL(exportFlgCol + ",");
            addSQL(ledgerExportKindCol + ",");
            addSQL(exportCustomIndexCol);
            // Six markers, bound positionally by the six addParam calls below.
            addSQL(" )VALUES(?,?,?,?,?,?)");
            // The parameter order must follow the column list above: authority, group, kind name,
            // flag, export kind, custom index.
            addParam(p_exportLedgerInfoMVO.getAuthorityId());
            addParam(p_exportLedgerInfoMVO.getGroupId());
            addParam(p_exportLedgerInfoMVO.getLedgerKindName());
            addParam(p_exportLedgerInfoMVO.isExportFlg());
            addParam(p_exportLedgerInfoMVO.getLedgerExportKind());
            addParam(p_exportLedgerInfoMVO.getCustomIndex());

            // execute returns the count that is passed back as the number of records added.
            ret = execute(this);
        } catch (QueryRunnerException e){
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] 帳票出力の有無のみを更新するメソッド
     * @param p_exportLedgerInfoEVO 出力情報更新EVO
     * @return 更新数
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public int updateExportFlagOnly(final ExportLedgerInfoEVO p_exportLedgerInfoEVO)
        throws QueryRunnerException {

        int ret = 0;

        try {
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");

            // Changes only export_flg. Export kind and custom index stay as they are;
            // updateExportLedgerInfo changes those.
            addSQL(" UPDATE ");
            addSQL(exportLedgerTable + " ");
            addSQL(" SET ");
            addSQL(exportFlgCol + "=?");
            addSQL(" WHERE ");
            addSQL(authorityID + "=?");
            addSQL(" AND ");
            addSQL(groupID + "=?");
            addSQL(" AND ");
            addSQL(ledgerKindNameCol + "=?");
            // The flag is bound first because its marker in SET comes before the three WHERE
            // markers.
            addParam(p_exportLedgerInfoEVO.isExportFlg());
            addParam(p_exportLedgerInfoEVO.getAuthorityId());
            addParam(p_exportLedgerInfoEVO.getGroupId());
            addParam(p_exportLedgerInfoEVO.getLedgerKindName());

            // Every row matching authority, group and kind name is updated, since custom_index is
            // not part of the match. No match gives 0.
            ret = execute(this);
        } catch (QueryRunnerException e){
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] 帳票情報を削除するするメソッド
     * <br>[解  説] 削除条件は、権限、グループID、帳票種類名である。
     * @param p_exportLedgerInfoMVO 出力情報ModelVO
     * @return 削除数
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public int deleteExportInfo(
        final ExportLedgerInfoMVO p_exportLedgerInfoMVO)
        throws QueryRunnerException {

        int ret = 0;

        try {
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");

            // Rows are matched on the same three columns as the flag update, so every custom index
            // under one kind name is deleted together.
            addSQL(" DELETE FROM ");
            addSQL(exportLedgerTable + " ");
            addSQL(" WHERE ");
            addSQL(authorityID + "=?");
            addSQL(" AND ");
            addSQL(groupID + "=?");
            addSQL(" AND ");
            addSQL(ledgerKindNameCol + "=?");
            // Binding order follows the WHERE clause: authority, group, kind name.
            addParam(p_exportLedgerInfoMVO.getAuthorityId());
            addParam(p_exportLedgerInfoMVO.getGroupId());
            addParam(p_exportLedgerInfoMVO.getLedgerKindName());

            ret = execute(this);
        } catch (QueryRunnerException e){
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }

    /**
     * <br>[機  能] 帳票の出力対応をチェック
     * <br>[解  説] 帳票を出力しているグループ名と、権限を取得する
     * @param  p_exportLedgerInfoMVO 出力情報モデルVO
     * @return 権限及びグループ情報
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public VOList checkLedgerReport(
            ExportLedgerInfoMVO p_exportLedgerInfoMVO)
        throws QueryRunnerException
    {
        // An empty VOList is returned when no group exports the ledger.
        VOList list = new VOList();

        try {
            // The export kind must be non-null, because equals is called on it. Custom ledgers are
            // also restricted to the given group; other ledgers are checked across all groups.
            if(p_exportLedgerInfoMVO.getLedgerExportKind().equals("custom_ledger")){
                addSQL("SELECT DISTINCT ");
                addSQL(" C.group_name,");
                addSQL(" A.authority_id");
                addSQL(" FROM ");
                addSQL("trn_export_ledger_info A ");
                addSQL("     LEFT JOIN ");
                addSQL("mst_export_flg B ON ");
                addSQL("     A.authority_id = B.authority_id AND ");
                addSQL("     A.group_id = B.group_id");
                addSQL("     LEFT JOIN ");
                addSQL("mst_group_info C ON ");
                addSQL(" A.group_id = C.group_id");
                addSQL(" WHERE ");
                addSQL("    A.ledger_kind_name = ? AND ");
                addSQL("    A.group_id = ? AND ");
                // Only rows flagged for export are counted, with the flag stored as 1.
                addSQL("    A.export_flg = 1 ");
                // DISTINCT collapses repeated group-name and authority pairs produced by the
                // joins. Results come back sorted by group name.
                addSQL(" ORDER BY C.group_name");
                addParam(p_exportLedgerInfoMVO.getLedgerKindName());
                addParam(p_exportLedgerInfoMVO.getGroupId());
            }
            else{
                addSQL("SELECT DISTINCT ");
                addSQL(" C.group_name,");
                addSQL(" A.authority_id");
                addSQL(" FROM ");
                addSQL("trn_export_ledger_info A ");
                addSQL("     LEFT JOIN ");
                addSQL("mst_export_flg B ON ");
                addSQL("     A.authority_id = B.authority_id AND ");
                addSQL("     A.group_id = B.group_id");
                addSQL("     LEFT JOIN ");
                addSQL("mst_group_info C ON ");
                addSQL(" A.group_id = C.group_id");
                addSQL(" WHERE ");
                addSQL("    A.ledger_kind_name = ? AND ");
                addSQL("    A.export_flg = 1 ");
                addSQL(" ORDER BY C.group_name");
                // Only the kind name is bound here, because this branch has a single marker.
                addParam(p_exportLedgerInfoMVO.getLedgerKindName());
            }

            EntityList elist = executeQuery(this);

            // The empty check is redundant with the loop bound but keeps the empty result as a
            // plain new VOList.
            if (!(elist.isEmpty())) {
                for (int ii = 0; ii < elist.size(); ii++) {
                    Entity entity = elist.getEntity(ii);
                    ExportLedgerInfoMVO model = new ExportLedgerInfoMVO();

                    // The group name, not the group ID, is stored in the groupId field. Callers
                    // receive display names in that slot.
                    model.setGroupId(entity.getStringValue("group_name"));
                    model.setAuthorityId(entity.getStringValue("authority_id"));

                    list.addObject(model);
                }
            }

        } catch (QueryRunnerException e) {
            // Table and column names here are written inline without makeColumnString, so no
            // SQLUtilException can arise and only QueryRunnerException is handled.
            throw e;
        }

        return list;
    }

    /**
     * <br>[機  能] 帳票出力の有無、種類、カスタムインデックスを更新するメソッド
     * @param p_exportLedgerInfoMVO 出力情報ModelVO
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public void updateExportLedgerInfo(final ExportLedgerInfoMVO p_exportLedgerInfoMVO)
        throws QueryRunnerException {

        try {
            String exportLedgerTable = SQLUtil
                .makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil
                .makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");
            String ledgerExportKindCol = SQLUtil
                .makeColumnString("ledger_export_kind");
            String exportCustomIndexCol = SQLUtil
                .makeColumnString("custom_index");

            // Rewrites flag, export kind and custom index together for every row matching
            // authority, group and kind name.
            addSQL("UPDATE ");
            addSQL(exportLedgerTable + " ");
            addSQL("SET ");
            addSQL(exportFlgCol + "=? ,");
            addSQL(ledgerExportKindCol + "=? ,");
            addSQL(exportCustomIndexCol + "=? ");
            addSQL(" WHERE ");
            addSQL(authorityID + "=?");
            addSQL(" AND ");
            addSQL(groupID + "=?");
            addSQL(" AND ");
            addSQL(ledgerKindNameCol + "=?");
            // The three SET values are bound before the three WHERE keys, following the marker
            // order.
            addParam(p_exportLedgerInfoMVO.isExportFlg());
            addParam(p_exportLedgerInfoMVO.getLedgerExportKind());
            addParam(p_exportLedgerInfoMVO.getCustomIndex());
            addParam(p_exportLedgerInfoMVO.getAuthorityId());
            addParam(p_exportLedgerInfoMVO.getGroupId());
            addParam(p_exportLedgerInfoMVO.getLedgerKindName());

            // The affected row count is discarded, so a key that matches nothing goes unreported
            // to the caller.
            execute(this);
        }
        catch (QueryRunnerException e) {
            throw e;
        }
        catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <br>[機  能] 帳票情報を取得する
     * <br>[解  説] 戻り値は帳票情報MVOのLIST(MVO)。
     * @param p_exportLedgerInfoMVO 権限IDグループ帳票種類名
     * @return 帳票情報
     * @throws QueryRunnerException SQL例外
     */
    @Override
    public List<ExportLedgerInfoMVO> getExportInfo(final ExportLedgerInfoMVO p_exportLedgerInfoMVO)
        throws QueryRunnerException
    {
        // 取扱情報存在しない場合は 空のArrayList(Size = 0)
        List<ExportLedgerInfoMVO> ret = new ArrayList<ExportLedgerInfoMVO>();

        try {
            String exportLedgerTable = SQLUtil.makeColumnString("trn_export_ledger_info");
            String authorityID = SQLUtil.makeColumnString("authority_id");
            String groupID = SQLUtil.makeColumnString("group_id");
            String ledgerKindNameCol = SQLUtil.makeColumnString("ledger_kind_name");
            String exportFlgCol = SQLUtil.makeColumnString("export_flg");
            String ledgerExportKindCol = SQLUtil.makeColumnString("ledger_export_kind");
            String exportCustomIndexCol = SQLUtil.makeColumnString("custom_index");

            // Plain single-table read with no joins, so ledgerKindDispName is never filled on the
            // returned models.
            addSQL("SELECT ");
            addSQL(authorityID + ",");
            addSQL(groupID + ",");
            addSQL(ledgerKindNameCol + ",");
            addSQL(exportFlgCol + ",");
            addSQL(ledgerExportKindCol + ",");
            addSQL(exportCustomIndexCol + " ");
            addSQL("FROM ");
            addSQL(exportLedgerTable + " ");
            addSQL("WHERE ");
            addSQL(authorityID + " = ? AND ");
            addSQL(groupID + " = ? AND ");
            // The three key columns form the match, so several rows can come back when custom
            // indexes differ under one kind name.
            addSQL(ledgerKindNameCol + " = ?");
            addParam(p_exportLedgerInfoMVO.getAuthorityId());
            addParam(p_exportLedgerInfoMVO.getGroupId());
            addParam(p_exportLedgerInfoMVO.getLedgerKindName());

            // SQLを実行
            EntityList list = executeQuery(this);

            // No pre-sizing is done here; with no rows the list created above is returned empty.
            for (int ii = 0; ii < list.size(); ii++) {
                Entity entity = list.getEntity(ii);

                // リストに情報を追加
                ExportLedgerInfoMVO vt = new ExportLedgerInfoMVO();

                vt.setAuthorityId(entity.getStringValue("authority_id"));
                vt.setGroupId(entity.getStringValue("group_id"));
                vt.setLedgerKindName(entity.getStringValue("ledger_kind_name"));
                vt.setExportFlg(entity.getBooleanValue("export_flg"));
                vt.setLedgerExportKind(entity.getStringValue("ledger_export_kind"));
                // custom_index is copied as stored, unlike getDummyExportLedger, where menu
                // indexes also land in this field.
                vt.setCustomIndex(entity.getIntValue("custom_index"));

                ret.add(vt);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }

        return ret;
    }
}
