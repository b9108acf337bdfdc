/*
 * Reads and edits the decode item table, whose rows pair a ledger_id with a numeric decode_type,
 * and joins it to the ledger detail, ledger kind and narrow condition tables to build lists for
 * display and filtering. Every method follows the same path: table and column names come from
 * SQLUtil.makeColumnString, SQL text and bind values are appended to the inherited BaseDAO state
 * with addSQL and addParam, and the statement runs through executeQuery(this) or execute(this).
 * Query results become GetDecodeItemMVO objects row by row, and a query with no rows gives an
 * empty list rather than null. Each SQLUtilException from name lookup is wrapped in a
 * QueryRunnerException, so callers handle a single checked exception type.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.decodeitem;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.dbnames.TRN_DECODE_ITEM_TABLE;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

/**
 * データベースアクセス用クラス
 * 
 */
public class DecodeItemDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemDAO {

    /**
     * Has an empty body, so calling it changes no state and runs no SQL.
     */
    public void firstExecMethod() {
    }

    /**
     * 明細帳テーブル（trn_decodeitem_table）下記4項目を取得する。 ・明細帳ID（ledger_id）
     * ・明細帳種別（decode_type）
     * ・明細帳項目名
     * ・明細帳表示名
     * 
     * @return List<GetDecodeItemMVO>:明細帳区分、明細帳表示名リスト
     * @throws QueryRunnerException
     */
    public List<GetDecodeItemMVO> getDecodeItemMVOList() throws QueryRunnerException {
        // Stays null only if an exception leaves the method; both branches of the row check below
        // assign a list before the return.
        List<GetDecodeItemMVO> lsResultList = null;
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrnDecodeItemTable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);

            // trn_decode_item_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);

            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);

            // trn_ledger_detail_tableのテーブル名を取得
            String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");

            // trn_ledger_detail_tableのledger_id
            String strTrnLedgerDetailTableledgerID = SQLUtil.makeColumnString("ledger_id");

            // trn_ledger_detail_table.ledger_kind_name
            String strTrnLedgerDetailLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

            // trn_ledger_detail_table.classification_name
            String strMstClassificationName = SQLUtil.makeColumnString("classification_name");

            // mst_ledger_kind_infoのテーブル名を取得
            String strMstLedgerKindInfo = SQLUtil.makeColumnString("mst_ledger_kind_info");

            // mst_ledger_kind_info.ledger_kind_name
            String strMstLedgerKindnamesql = SQLUtil.makeColumnString("ledger_kind_name");

            // mst_ledger_kind_info.ledger_disp_name
            String strMstledgerdispname = SQLUtil.makeColumnString("ledger_disp_name");

            // Implicit join over three tables: each decode item row (A) gets its classification
            // name from the ledger detail row with the same ledger_id (B), and its display name
            // from the ledger kind row whose ledger_kind_name matches B's (C). A decode item row
            // with no matching B or C row is left out of the result.
            addSQL("SELECT ");

            // trn_decode_item_table.ledger_id
            addSQL("A." + strTrnDecodeItemLedgerID + ", ");

            // trn_decode_item_table.decode_type
            addSQL("A." + strTrnDecodeItemdecodetype + ", ");

            // trn_ledger_detail_table.classification_name
            addSQL("B." + strMstClassificationName + ", ");

            // mst_ledger_kind_info.ledger_disp_name
            addSQL("C." + strMstledgerdispname);

            // Tables are listed comma separated and all join conditions live in the WHERE clause
            // below, so dropping one of them turns that pair of tables into a cross product.
            addSQL("  FROM ");
            addSQL(strTrnDecodeItemTable + " A, ");
            addSQL(strTrnLedgerDetailTable + " B, ");
            addSQL(strMstLedgerKindInfo + " C ");

            addSQL(" WHERE ");
            addSQL("A." + strTrnDecodeItemLedgerID + " = " + "B." + strTrnLedgerDetailTableledgerID);
            addSQL("   AND   " + "B." + strTrnLedgerDetailLedgerKindName + " = " + "C."
                   + strMstLedgerKindnamesql);
            // Two kinds of row are filtered out: the ledger_id given by the first bind value, and
            // any ledger detail whose classification_name equals StaticFinal.STR_USER_CONUT. The
            // two ? markers are filled in the order of the addParam calls below.
            addSQL("   AND A." + strTrnDecodeItemLedgerID + "<>?");
            addSQL("   AND B." + strMstClassificationName + "<>?");

            // Sorted by display name first and classification name second, so items of the same
            // ledger kind come together and are ordered by name within it.
            addSQL(" ORDER BY ");
            addSQL("C." + strMstledgerdispname + ", ");
            addSQL("B." + strMstClassificationName);

            // Bound to the ledger_id marker; the next value fills the classification_name marker.
            addParam("t0000000546");
            addParam(StaticFinal.STR_USER_CONUT);

            // 一覧取得
            EntityList rst = executeQuery(this);

            // Each row is read by column name, so the selected columns must keep matching
            // TRN_DECODE_ITEM_TABLE.LEDGER_ID, TRN_DECODE_ITEM_TABLE.DECODE_TYPE,
            // "classification_name" and "ledger_disp_name"; the table aliases A, B and C are not
            // part of those names.
            if (!rst.isEmpty()) {
                lsResultList = new ArrayList<GetDecodeItemMVO>(rst.size());

                // 一覧の中身を設定
                for (int i = 0; i < rst.size(); i++) {
                    // 明細帳項目リスト取得
                    Entity entity = rst.getEntity(i);
                    // decode_type is read with getIntValue, so the column holds the integer type
                    // code that the filter queries further down compare against 1 and 2.
                    GetDecodeItemMVO mvo = new GetDecodeItemMVO();
                    // 明細帳ID
                    mvo.setLedgerId(entity.getStringValue(TRN_DECODE_ITEM_TABLE.LEDGER_ID));
                    // 明細帳種別
                    mvo.setDecodeType(entity.getIntValue(TRN_DECODE_ITEM_TABLE.DECODE_TYPE));
                    // 項目名
                    mvo.setClassificationName(entity.getStringValue("classification_name"));
                    // 明細帳表示名
                    mvo.setLedgerDispName(entity.getStringValue("ledger_disp_name"));
                    lsResultList.add(mvo);
                }
            } else {
                // An empty, zero-capacity list signals no rows, so callers can iterate without a
                // null check.
                lsResultList = new ArrayList<GetDecodeItemMVO>(0);
            }
        } catch (QueryRunnerException e) {
            // Rethrown unchanged so the caller sees the original database error and its stack
            // trace.
            throw e;
        } catch (SQLUtilException e) {
            // A failure while resolving table or column names is wrapped so the method exposes
            // only QueryRunnerException.
            throw new QueryRunnerException(e);
        } finally {
        }
        return lsResultList;
    }

    /**
     * 明細帳テーブル全項目を取得する。 ・明細帳ID（ledger_id）
     * ・明細帳区分（decode_type）
     * 
     * @return List<GetDecodeItemMVO>:明細帳区分、明細帳ID リスト
     * @throws QueryRunnerException
     */
    public List<GetDecodeItemMVO> getDecodeItemMVO() throws QueryRunnerException {
        List<GetDecodeItemMVO> lsResultList = null;
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrnDecodeItemTable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);

            // trn_decode_item_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);

            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);

            // Reads every decode item row with no join and no filter, so ledger_ids without a
            // ledger detail row are included, unlike in the display list above.
            addSQL("SELECT ");

            // trn_decode_item_table.ledger_id
            addSQL(strTrnDecodeItemLedgerID + ", ");

            // trn_decode_item_table.decode_type
            addSQL(strTrnDecodeItemdecodetype);

            addSQL("  FROM ");
            addSQL(strTrnDecodeItemTable);

            // Only decode_type is sorted on, so rows sharing a decode_type come back in whatever
            // order the database chooses.
            addSQL(" ORDER BY ");
            addSQL(strTrnDecodeItemdecodetype);

            // 一覧取得
            EntityList rst = executeQuery(this);

            // Only ledger_id and decode_type are set on each object; the classification and
            // display names are never assigned here.
            if (!rst.isEmpty()) {
                lsResultList = new ArrayList<GetDecodeItemMVO>(rst.size());

                // 一覧の中身を設定
                for (int i = 0; i < rst.size(); i++) {
                    // 明細帳項目リスト取得
                    Entity entity = rst.getEntity(i);
                    GetDecodeItemMVO mvo = new GetDecodeItemMVO();
                    // 明細帳ID
                    mvo.setLedgerId(entity.getStringValue(TRN_DECODE_ITEM_TABLE.LEDGER_ID));
                    // 明細帳種別
                    mvo.setDecodeType(entity.getIntValue(TRN_DECODE_ITEM_TABLE.DECODE_TYPE));
                    lsResultList.add(mvo);
                }
            } else {
                lsResultList = new ArrayList<GetDecodeItemMVO>(0);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return lsResultList;
    }

    /**
     * 明細帳区分選択用のテーブルを削除する。
     * 
     * @param decodeType
     *            : 明細帳区分
     * @throws QueryRunnerException
     */
    public void deleteDecodeItemMVO(int decodeType) throws QueryRunnerException {
        // Holds the ledger_id read by the lookup below; it stays empty when no ledger detail row
        // matches, and the second exclusion in the DELETE then compares against the empty string.
        String strLedgerDetailID = "";

        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrndecodeitemtable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);

            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);
            
            // trn_ledger_detail_tableのテーブル名を取得
            String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
            
            // trn_ledger_detailのledger_idカラムの名前を取得
            String strTrnLedgerDetailTableLedgerID = SQLUtil.makeColumnString("ledger_id");
            
            // trn_ledger_detail_tableのclassification_nameカラムの名前を取得
            String strTrnLedgerDetailTableClassification_Name = SQLUtil.makeColumnString("classification_name");
            
            // trn_decodeitem_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);


            // First step: find the ledger_id of the ledger detail whose classification_name equals
            // StaticFinal.STR_USER_CONUT, so that its decode item rows can be kept when the rest
            // are deleted.
            addSQL("SELECT ");
            addSQL(strTrnLedgerDetailTableLedgerID);
            addSQL("  FROM ");
            addSQL(strTrnLedgerDetailTable);
            addSQL(" WHERE ");
            addSQL(strTrnLedgerDetailTableClassification_Name + "=?");
            // This is the same value the display list excludes by classification name, so the
            // ledger found here is the one that list leaves out.
            addParam(StaticFinal.STR_USER_CONUT);

            EntityList rst = executeQuery(this);

            // If several ledger detail rows share that classification name, only the first
            // returned row's ledger_id is excluded from the DELETE.
            if (!rst.isEmpty()) {

                Entity entity = rst.getEntity(0);

                // Reads by position: column 0 is the single ledger_id selected above.
                strLedgerDetailID = entity.getStringValue(0);

            }
            // Second statement, built after the lookup has run: removes every row of the given
            // decode_type except those with two ledger_ids, the fixed one and the one just looked
            // up. For example, with decodeType 1 and a looked-up id X, type 1 rows with any other
            // ledger_id are deleted, while rows of other types are untouched.
            addSQL("DELETE FROM ");
            addSQL(strTrndecodeitemtable);
            addSQL(" WHERE " + strTrnDecodeItemdecodetype + " = ? ");
            addSQL(" AND "+strTrnDecodeItemLedgerID + "<>?");
            addSQL(" AND "+strTrnDecodeItemLedgerID + "<>?");
            // Bind order matches the markers: decode_type first, then the fixed ledger_id, then
            // the looked-up one.
            addParam(decodeType);
            addParam("t0000000546");
            addParam(strLedgerDetailID);
            // Runs as an update, not a query, so no rows come back and the method returns nothing.
            execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
    }

    /**
     * 明細帳区分選択用のテーブルから指定した明細帳IDのデータを削除する。
     * 
     * @param strLedgerID
     *            : 明細帳ID
     * @throws QueryRunnerException
     */
    public void deleteDecodeItemMVO(String strLedgerID) throws QueryRunnerException {
        // Deletes by ledger_id alone, so every decode_type row stored for that ledger_id goes, and
        // a ledger_id with no rows leaves the table unchanged.
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrndecodeitemtable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);

            // trn_decode_item_tableのledger_id
            String strSQLLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);

            addSQL("DELETE FROM ");
            addSQL(strTrndecodeitemtable);
            addSQL(" WHERE " + strSQLLedgerID + " = ? ");
            addParam(strLedgerID);
            execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
    }

    /**
     * 明細帳区分選択用のテーブルに一件データを挿入する。
     * 
     * @param strLedgerid
     *            : 明細帳id
     * @param intDecodetype
     *            : 明細帳区分
     * @throws QueryRunnerException
     */
    public void insertDecodeItemMVO(String strLedgerid, int intDecodetype) throws QueryRunnerException {
        // Adds one row with no check for an existing pair; the two ? markers take the ledger_id
        // and then the decode type, in that order.
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTRN_DECODE_ITEM_TABLE = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);
            // ledger_idを取得
            String strLEDGER_ID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);
            // decode_typeを取得
            String strDECODE_TYPE = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);

            addSQL("INSERT INTO ");
            addSQL(strTRN_DECODE_ITEM_TABLE);      
            addSQL("("+ strLEDGER_ID + "," );
            addSQL(strDECODE_TYPE + ")");
            addSQL(" VALUES(?,?)");
            addParam(strLedgerid);
            addParam(intDecodetype);
            execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
    }

    /**
     * 与えられたledgerIDのledger_idテーブルからledger_detail_idカラムの値を取得する
     * 
     * @param String
     *            strLedgerID
     * @return
     * @throws QueryRunnerException
     */
    public String getLedgerDetailIDbyLedgerID(String strLedgerID) throws QueryRunnerException {
        // Returned as is when no ledger detail row has that ledger_id, so callers get an empty
        // string instead of null for a missing id.
        String strLedgerDetailID = "";
        try {
            // trn_ledger_detailテーブルの物理名を取得
            String sqlTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
            // trn_ledger_detailのledger_idカラムの名前を取得
            String sqlLedgerID = SQLUtil.makeColumnString("ledger_id");
            // trn_ledger_detailのledger_detail_idカラムの名前を取得
            String sqlLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
            // Looks up by ledger_id and returns the ledger_detail_id column, the same column that
            // getDecodeItemInfoByLedgerDetailID filters on.
            addSQL("SELECT " + sqlLedgerDetailID);
            addSQL("  FROM " + sqlTrnLedgerDetailTable);
            addSQL(" WHERE " + sqlLedgerID + " = ? ");
            addParam(strLedgerID);

            EntityList rst = executeQuery(this);

            // Only the first row is read; if several rows share the ledger_id, which one comes
            // first is up to the database, since there is no ORDER BY.
            if (!rst.isEmpty()) {

                Entity entity = rst.getEntity(0);

                strLedgerDetailID = entity.getStringValue(0);

            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return strLedgerDetailID;
    }

    /**
     * 与えられたledger_idテーブルのledger_kind_nameテーブルの値を取得する
     * 
     * @param String
     *            strLedgerID
     * @return
     * @throws QueryRunnerException
     */
    public String getLedgerKindNamebyLedgerID(String strLedgerID) throws QueryRunnerException {
        // Same contract as the ledger detail ID lookup: an empty string for no match, otherwise
        // the value from the first returned row.
        String strLedgerKindName = "";
        try {
            // trn_ledger_detail_tableテーブルの物理名を取得
            String sqlTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
            // trn_ledger_detail_tableのledger_idカラムの名前を取得
            String sqlLedgerID = SQLUtil.makeColumnString("ledger_id");
            // trn_ledger_detail_tableのledger_kind_nameカラムの名前を取得
            String sqlLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
            // Selects ledger_kind_name, the value the display list matches against the ledger kind
            // table's ledger_kind_name.
            addSQL("SELECT " + sqlLedgerKindName);
            addSQL("  FROM " + sqlTrnLedgerDetailTable);
            addSQL(" WHERE " + sqlLedgerID + " = ? ");
            addParam(strLedgerID);

            EntityList rst = executeQuery(this);

            if (!rst.isEmpty()) {

                Entity entity = rst.getEntity(0);

                strLedgerKindName = entity.getStringValue(0);

            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return strLedgerKindName;
    }

    /**
     * sqlserver用。指定された項目を明細帳項目（decodeitem）に設定可能かどうか判定する。
     * 
     * @param columeName
     *            :判定対象のカラム名
     * @param pivotName
     *            :判定対象のテーブル名
     * @param DBName
     *            :データベース名
     * @return boolean（T:明細帳項目(decodeitem)に設定可能、F: 明細帳項目（decodeitem）に設定不可能）
     * @throws QueryRunnerException
     */
    public boolean isCanBeSetDecodeItem(String columeName, String pivotName, String DBName)
            throws QueryRunnerException {
        // The outcome depends only on whether the conversion query below succeeds, not on any
        // values it returns.
        boolean blCanBeSet = false;

        try {
            // Asks SQL Server to convert every value of the column to float; a single value that
            // can't be converted makes the whole statement fail. Names are bracket quoted so
            // spaces or reserved words in them still form valid identifiers.
            addSQL("SELECT CONVERT(float, " + quoteIdentifier(columeName) + ")");
            // The database..table form leaves the schema to SQL Server's default for the
            // connection.
            addSQL("  FROM " + quoteIdentifier(DBName) + ".." + quoteIdentifier(pivotName));
            
            // The result set is discarded; only success or failure matters.
            executeQuery(this);
            
            // Reached only when every value converted, including when the table has no rows, so an
            // empty table counts as settable.
            blCanBeSet = true;
            
        } catch (QueryRunnerException e) {
            /*
             * char型でnone数値型のデーターをfloat型へ強制的に変更した場合、[Invalid character value for
             * cast specification (Error)]というメッセージが出るため、このエラーの場合は他のエラーと区別対応必要
             */
            if (e.getMessage().indexOf(StaticFinal.DECODE_ITEM_CHECK) == -1) {
                // Any error whose message lacks StaticFinal.DECODE_ITEM_CHECK is passed on to the
                // caller; a message containing it leaves blCanBeSet false and the method returns
                // normally.
                throw e;
            }
        } finally {
        }
        return blCanBeSet;
    }

    /**
     * sqlserver用。識別子を角括弧で囲み、閉じ括弧を二重化する。
     * 
     * @param name
     *            :識別子
     * @return 角括弧で囲んだ識別子
     */
    private static String quoteIdentifier(String name) {
        // Null is treated as an empty name, so no NullPointerException is raised here.
        String value = (name == null) ? "" : name;
        // Doubling each closing bracket keeps it inside the quoted name: for example a]b becomes
        // [a]]b], which SQL Server reads back as the single identifier a]b.
        return "[" + value.replace("]", "]]") + "]";
    }

    /**
     * 文字型データを持つ検索可能項目を取得する。(decode_type = 2)<br>
     * @return 文字型データを持つ検索可能項目の情報
     * @throws QueryRunnerException DBアクセスエラー発生時に発生
     */
    public List<GetDecodeItemMVO> getByteItemDecodeFilterMVOList() throws QueryRunnerException {
        // Returns string-type decode items that also appear in the narrow condition table; the
        // numeric-type method below differs only in the decode_type it binds.
        List<GetDecodeItemMVO> lsResultList = null;
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrnDecodeItemTable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);
            
            // trn_decode_item_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);
            
            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);
            
            // trn_ledger_detail_tableのテーブル名を取得
            String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
            
            // classification_nameを取得
            String strClassificationName = SQLUtil.makeColumnString("classification_name");
            
            // trn_narrow_condition_tableのテーブル名を取得
            String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

            addSQL("SELECT ");
            
            // trn_decode_item_table.ledger_id
            addSQL("A." + strTrnDecodeItemLedgerID + ", ");
            
            // trn_decode_item_table.decode_type
            addSQL("A." + strTrnDecodeItemdecodetype + ", ");
            
            // trn_ledger_detail_table.classification_name
            addSQL("C." + strClassificationName + " ");
            
            // Uses explicit inner joins: B limits the result to ledger_ids present in the narrow
            // condition table and C supplies the classification name. B adds no columns, but a
            // ledger_id with several B rows appears once per B row.
            addSQL("  FROM ");
            addSQL(strTrnDecodeItemTable + " A inner join ");
            addSQL(strTrnNarrowConditionTable + " B ");
            // The decode item's ledger_id column name is reused for B and C, so these joins depend
            // on all three tables naming that column the same.
            addSQL("on A." + strTrnDecodeItemLedgerID + "= B." + strTrnDecodeItemLedgerID + " inner join ");
            addSQL(strTrnLedgerDetailTable + " C ");
            addSQL("on A." + strTrnDecodeItemLedgerID + "= C." + strTrnDecodeItemLedgerID);
            
            addSQL(" WHERE ");
            addSQL("A." + strTrnDecodeItemdecodetype + " = ?");
            // Bound as an int to match the integer decode_type column; it is the only parameter in
            // this statement.
            addParam(2);

            // 一覧取得
            EntityList rst = executeQuery(this);

            // Only ledger_id, decode_type and classification_name are mapped; with no ORDER BY,
            // list order is up to the database.
            if (!rst.isEmpty()) {
                lsResultList = new ArrayList<GetDecodeItemMVO>(rst.size());

                // 一覧の中身を設定
                for (int i = 0; i < rst.size(); i++) {
                    // 明細帳項目リスト取得
                    Entity entity = rst.getEntity(i);
                    GetDecodeItemMVO mvo = new GetDecodeItemMVO();
                    // 明細帳ID
                    mvo.setLedgerId(entity.getStringValue(TRN_DECODE_ITEM_TABLE.LEDGER_ID));
                    // 明細帳種別
                    mvo.setDecodeType(entity.getIntValue(TRN_DECODE_ITEM_TABLE.DECODE_TYPE));
                    // 項目名
                    mvo.setClassificationName(entity.getStringValue("classification_name"));
                    lsResultList.add(mvo);
                }
            } else {
                lsResultList = new ArrayList<GetDecodeItemMVO>(0);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return lsResultList;
    }
    
    /**
     * 数値型データを持つ検索条件項目を取得する。(decode_type = 1)<br>
     * @return 数値型データを持つ検索条件項目の情報
     * @throws QueryRunnerException DBアクセスエラー発生時に発生
     */
    public List<GetDecodeItemMVO> getNumericItemDecodeFilterMVOList() throws QueryRunnerException {
        // Same joins, columns and mapping as the string-type query, with decode_type 1 bound
        // instead of 2.
        List<GetDecodeItemMVO> lsResultList = null;
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrnDecodeItemTable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);
            
            // trn_decode_item_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);
            
            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);
            
            // trn_ledger_detail_tableのテーブル名を取得
            String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");
            
            // classification_nameを取得
            String strClassificationName = SQLUtil.makeColumnString("classification_name");
            
            // trn_narrow_condition_tableのテーブル名を取得
            String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");

            addSQL("SELECT ");
            
            // trn_decode_item_table.ledger_id
            addSQL("A." + strTrnDecodeItemLedgerID + ", ");
            
            // trn_decode_item_table.decode_type
            addSQL("A." + strTrnDecodeItemdecodetype + ", ");
            
            // trn_ledger_detail_table.classification_name
            addSQL("C." + strClassificationName);
            
            addSQL("  FROM ");
            addSQL(strTrnDecodeItemTable + " A inner join ");
            addSQL(strTrnNarrowConditionTable + " B ");
            addSQL("on A." + strTrnDecodeItemLedgerID + "= B." + strTrnDecodeItemLedgerID + " inner join ");
            addSQL(strTrnLedgerDetailTable + " C ");
            addSQL("on A." + strTrnDecodeItemLedgerID + "= C." + strTrnDecodeItemLedgerID);
            
            addSQL(" WHERE ");
            addSQL("A." + strTrnDecodeItemdecodetype + " = ?");
            // The only value that differs from the string-type query; the rest of the statement is
            // identical.
            addParam(1);

            // 一覧取得
            EntityList rst = executeQuery(this);

            if (!rst.isEmpty()) {
                lsResultList = new ArrayList<GetDecodeItemMVO>(rst.size());

                // 一覧の中身を設定
                for (int i = 0; i < rst.size(); i++) {
                    // 明細帳項目リスト取得
                    Entity entity = rst.getEntity(i);
                    GetDecodeItemMVO mvo = new GetDecodeItemMVO();
                    // 明細帳ID
                    mvo.setLedgerId(entity.getStringValue(TRN_DECODE_ITEM_TABLE.LEDGER_ID));
                    // 明細帳種別
                    mvo.setDecodeType(entity.getIntValue(TRN_DECODE_ITEM_TABLE.DECODE_TYPE));
                    // 項目名
                    mvo.setClassificationName(entity.getStringValue("classification_name"));
                    lsResultList.add(mvo);
                }
            } else {
                lsResultList = new ArrayList<GetDecodeItemMVO>(0);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return lsResultList;
    }

    /**
     * 明細帳詳細したのIDを条件とした明細帳項目(Decode type)を取得する。
     * 
     * @param ledgerDetailID
     * @return
     * @throws QueryRunnerException
     */
    public VOList getDecodeItemInfoByLedgerDetailID(String ledgerDetailID) throws QueryRunnerException {
        // Returns a VOList rather than a List, and never null on the normal path, since both
        // branches below assign it.
        VOList voList = null;
        try {
            // trn_decode_item_tableのテーブル名を取得
            String strTrnDecodeItemTable = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);

            // trn_ledger_detail_tableのテーブル名を取得
            String strTrnLedgerDetailTable = SQLUtil.makeColumnString("trn_ledger_detail_table");

            // trn_decode_item_tableのledger_id
            String strTrnDecodeItemLedgerID = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);

            // trn_decode_item_tableのdecode_type
            String strTrnDecodeItemdecodetype = SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);

            // trn_ledger_detail_table.classification_name
            String strMstClassificationName = SQLUtil.makeColumnString("classification_name");
            
            // ledger_detail_idを取得
            String strTrnLedgerDetail_LedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");

            addSQL("SELECT ");

            // trn_decode_item_table.ledger_id
            addSQL("A." + strTrnDecodeItemLedgerID + ", ");

            // trn_decode_item_table.decode_type
            addSQL("A." + strTrnDecodeItemdecodetype + ", ");

            // trn_ledger_detail_table.classification_name
            addSQL("B." + strMstClassificationName);

            // Implicit join on ledger_id filtered to a single ledger_detail_id, so the result
            // holds the decode items of the ledger whose detail row has that id, each carrying
            // that row's classification name.
            addSQL(" FROM ");
            addSQL(strTrnDecodeItemTable + " A ,");
            addSQL(strTrnLedgerDetailTable + " B ");

            addSQL("WHERE ");
            addSQL("A." + strTrnDecodeItemLedgerID + " = ");
            addSQL("B." + strTrnDecodeItemLedgerID + " AND ");

            // The join condition and this filter are linked by the AND emitted on the previous
            // line; removing either part leaves the SQL invalid.
            addSQL("B." + strTrnLedgerDetail_LedgerDetailID + "=?");
            addParam(ledgerDetailID);

            // 一覧取得
            EntityList rst = executeQuery(this);

            // Sized to the row count, then filled with addObject in result order; with no ORDER
            // BY, that order is up to the database.
            if (!rst.isEmpty()) {
                voList = new VOList(rst.size());

                // 一覧の中身を設定
                for (int i = 0; i < rst.size(); i++) {
                    // 明細帳項目リスト取得
                    Entity entity = rst.getEntity(i);
                    GetDecodeItemMVO mvo = new GetDecodeItemMVO();
                    // 明細帳ID
                    mvo.setLedgerId(entity.getStringValue(TRN_DECODE_ITEM_TABLE.LEDGER_ID));
                    // 明細帳種別
                    mvo.setDecodeType(entity.getIntValue(TRN_DECODE_ITEM_TABLE.DECODE_TYPE));
                    // 分類名
                    mvo.setClassificationName(entity.getStringValue("classification_name"));

                    voList.addObject(mvo);
                }
            } else {
                // No matching rows gives an empty VOList, so a ledger detail id with no decode
                // items is not an error.
                voList = new VOList(0);
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
        }
        return voList;
    }

}
