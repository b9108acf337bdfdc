/*
 * Builds and executes SQL Server CREATE VIEW statements that flatten inventory ledger data for
 * display: a software-other-info view joining pivot rows to SAMAC dictionary, my dictionary and
 * license data, a store app view, a security report view, per-ledger views whose columns apply
 * value replacement, installed-or-not and patch mappings, and a network device view. Each method
 * accumulates statement text through addSQL, quoting identifiers with SQLUtil.makeColumnString and
 * literals with SQLUtil.makeString, then runs execute once and returns its int. Database names,
 * system mode, XP mode settings and patch mappings come from StaticObject, and group id
 * g0000000000 lifts the restriction to trn_belong_group_node_absolute membership.
 */
package jp.co.prideza.dbpackage.msde.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ledger.base.ViewValueNetworkMVO;
import jp.co.prideza.manager.softwaredictionary.MyDicDAO;
import jp.co.prideza.manager.softwaredictionary.SamacViewKeyMVO;
import jp.co.prideza.manager.softwaredictionary.util.MyDicUtil;
import jp.co.prideza.manager.softwaredictionary.util.SamacUtil;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.view.CatalogMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewValueInfoMVO;

/**
 * Every public create method builds a single CREATE VIEW and calls execute once; SQLUtilException
 * from quoting is rethrown as QueryRunnerException so callers handle one exception type.
 */
public class CreateViewDAO extends BaseDAO implements jp.co.prideza.manager.view.CreateViewDAO {
    // 初回実行メソッド
    public void firstExecMethod() {
    }

    // 個別ソフトに対して、ソフトその他情報表示用のVIEWを作成する（辞書絞込なし）
    public int createViewSoftOtherInfoByGroupIdAndLedgerKindName(ViewKeyMVO viewKey, ManagerKeyInfoMVO managerKeyInfoMVO, String strNarrowQuery) throws QueryRunnerException {
        // A default SamacViewKeyMVO is passed so the full overload runs without dictionary
        // narrowing; that overload calls length() on both narrow-query strings and reads entry 0
        // of the header list, so the default object has to provide non-null strings and a
        // non-empty header list.
        SamacViewKeyMVO samacViewKeyMVO = new SamacViewKeyMVO();

        return this.createViewSoftOtherInfoByGroupIdAndLedgerKindName(viewKey, managerKeyInfoMVO, strNarrowQuery, samacViewKeyMVO);
    }
    
    // 個別ソフトに対して、ソフトその他情報表示用のVIEWを作成する（辞書絞込あり）
    public int createViewSoftOtherInfoByGroupIdAndLedgerKindName(
                                                                 ViewKeyMVO viewKey,
                                                                 ManagerKeyInfoMVO managerKeyInfoMVO,
                                                                 String strNarrowQuery,
                                                                 SamacViewKeyMVO samacViewKeyMVO
                                                                 )
            throws QueryRunnerException {

        int ret = 0;

        try {

            // Identifiers pass through makeColumnString before being joined with .., so
            // dbPivotName reads as a quoted database..pivot_ledger-kind reference, and the manager
            // key pivot is taken from the same database.
            String dbName = SQLUtil.makeColumnString(viewKey.getDBName()); // DB名
            String groupId = viewKey.getGroupId(); // グループID
            String viewName = SQLUtil.makeColumnString(viewKey.getViewName()); // ビュー名
            String pivotName = SQLUtil.makeColumnString("pivot_" + viewKey.getLedgerKindName()); // ピボット名
            String managerPivotName = SQLUtil.makeColumnString(managerKeyInfoMVO.getPivotTableName()); // 管理キー情報ピボット名
            String dbPivotName = dbName + ".." + pivotName; // DB＋ピボット名
            String managerDbPivotName = dbName + ".." + managerPivotName; // DB＋管理キー情報ピボット名
            String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute"); // スコープID

            String strNodeNameOfInventory = ""; // デバイス名
            // softOtherInfoType selects the view shape: 1 yields one row per pivot row with a
            // device column, 0 yields one row per application with a count column; each alias is
            // filled only in its own mode and stays empty otherwise.
            if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
                // 1:デバイス数の場合のみ設定する
                strNodeNameOfInventory = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME); // デバイス名
            }

            String strAppName = SQLUtil.makeColumnString("app_name"); // アプリケーション名
            String strFieldName = SQLUtil.makeColumnString(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME); // ソフト名（フィールド名）
            String strInstallNumber = ""; // インストール数（フィールド名）
            if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
                // 0:インストール数の場合のみ設定する
                strInstallNumber = SQLUtil.makeColumnString(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER); // インストール数（フィールド名）
            }
            String osPivotName = SQLUtil.makeColumnString("pivot_os_info"); // OSピボット名
            // This XP mode entry id column is referenced only when viewKey.isXpModeDispType() is
            // true, in the OS pivot filter further down.
            String xpModeEntryId = SQLUtil.makeColumnString(StaticObject.xpModeInfo.getEntryID()); // エントリーID

            addSQL("CREATE VIEW ");
            addSQL(viewName);
            addSQL(" AS ");
            // These display titles drive the column lists of the DIC and MY subqueries, while
            // headerList drives the outer select; both go through SamacUtil.getDicColum to map a
            // title to each table's column.
            List<String> DicDispTitle = SamacUtil.getLedgerDispTitleName();

            // ミリオン辞書の絞込クエリ
            String strSamacDicNarrowQuery = samacViewKeyMVO.getStrSamacDicNarrowQuery();
            // マイ辞書の絞込クエリ
            String strMyDicNarrowQuery = samacViewKeyMVO.getStrMyDicNarrowQuery();
            // SamacViewKeyMVO.strHeaderListのHeader情報
            VOList headerVOList = samacViewKeyMVO.getStrHeaderList();
            // Only the first SimpleVO of the header list is used, and getObject(0) requires at
            // least one entry.
            SimpleVO headerVO = (SimpleVO) headerVOList.getObject(0);
            List<String> headerList = headerVO.getList();
            // マイ辞書の種別名の一覧
            List<String> myDispTypeList = MyDicUtil.getMyDispTypeList();
            // ミリオン辞書を使用するかの設定情報
            MyDicDAO myDicDAO = (MyDicDAO) AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // SamacUseFlg gates every reference to the DIC alias: the DIC join, its registration
            // CASE branch, the ISNULL fallbacks and the SAMAC narrow query are emitted only when
            // it is true, so the SQL never names DIC without joining it.
            boolean SamacUseFlg = myDicDAO.getUseFlg();
            // Localized titles from the resource bundle are compared with header names to decide
            // which columns get the license CASE, the registration CASE or the varchar(300) cast.
            String strDicType = SRCResourceController.getString("STATIC_FINAL_94");
            String strLicense = SRCResourceController.getString("STATIC_FINAL_96");
            String strUseDic = SRCResourceController.getString("STATIC_FINAL_97");
            // 辞書の絞込クエリがある場合は外側のSELECTで囲む
            if((SamacUseFlg && strSamacDicNarrowQuery.length() != 0) || strMyDicNarrowQuery.length() != 0) {
                addSQL(" SELECT * FROM (");
            }
            addSQL(" SELECT PSOI.* ");
            // Starts at 1, so the first header gets no dictionary column here; the base columns
            // arrive through PSOI.*. Each later header becomes one comma-prefixed expression
            // aliased with the header text.
            for(int i = 1; i < headerList.size(); i++) {
                String columName = headerList.get(i);
                addSQL(",");
                // The license label depends only on whether the LIC join found a matching
                // classification name: a match yields OTHER_SOFT_LICENSE_02, no match
                // OTHER_SOFT_LICENSE_01.
                if(columName.equals(strLicense)) {
                    // ライセンス設定をカラムとして表示するようクエリ追加
                    // classification_nameの有無からライセンス状態に変換
                    addSQL(" CONVERT (varchar(300) ,CASE ");
                    addSQL(" WHEN LIC.classification_name");
                    addSQL(" IS NOT NULL THEN '" + SRCResourceController.getString("OTHER_SOFT_LICENSE_02") + "'");
                    addSQL(" ELSE '" + SRCResourceController.getString("OTHER_SOFT_LICENSE_01") + "' END) ");
                } else if (columName.equals(strUseDic)) {
                    // 登録有無をカラムとして表示するようクエリ追加
                    // sw_nameの有無から登録状態に変換
                     addSQL(" CONVERT (varchar(300) ,CASE ");
                     // With SAMAC on, the DIC check comes first, so an application registered in
                     // both dictionaries shows the SAMAC registration label; with neither match
                     // the column is an empty string.
                     if(SamacUseFlg) {
                         addSQL(" WHEN DIC.sw_name IS NOT NULL THEN '" + SRCResourceController.getString("OTHER_SOFT_REGIST_01") + "'");
                     }
                     addSQL(" WHEN MY.m_sw_name IS NOT NULL THEN '" + SRCResourceController.getString("OTHER_SOFT_REGIST_02") + "'");
                     addSQL(" ELSE '' END) ");
                } else {
                    if(columName.equals(strDicType)) {
                        // 種別カラムの場合はVARCHAR(300)にキャストする。
                        addSQL ("CONVERT (varchar(300) , ");
                    }
                    // With SAMAC on the value is ISNULL(DIC.col, MY.col), so the SAMAC dictionary
                    // wins and the my dictionary fills gaps; with SAMAC off only MY.col is
                    // emitted. For the type header this becomes CONVERT (varchar(300) , ISNULL(
                    // DIC.col, MY.col) ), giving one type whichever source supplies it.
                    if(SamacUseFlg) {
                        addSQL("ISNULL( ");
                        addSQL("DIC." + SamacUtil.getDicColum(columName, "mst_samac_dic") + ", ");
                    }
                    addSQL("MY." + SamacUtil.getDicColum(columName, "mst_my_dic"));
                    if(SamacUseFlg) {
                        addSQL(")");
                    }
                    if(columName.equals(strDicType)) {
                        addSQL(" ) ");
                    }
                } // ライセンス、登録有無カラム以外
                // The header text is used as the alias without makeColumnString quoting, so it has
                // to be usable as a SQL Server alias as it stands.
                addSQL( " AS " + columName);
            } // for
            // PSOI is the inner select over the ledger pivot; its columns depend on
            // softOtherInfoType below.
            addSQL(" FROM ( ");
            addSQL(" SELECT ");

            // Device mode: one row per pivot row carrying the manager node, the application name
            // and idx, with no grouping.
            if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
                // 1:デバイス数の場合

                addSQL(managerDbPivotName + "." + strNodeAbsolute);
                addSQL(" AS " + strNodeNameOfInventory + "\n");

                addSQL(", " + dbPivotName + "." + strAppName);
                addSQL(" AS ");
                addSQL(strFieldName + "\n");

                // 取り出したログと辞書の関連をとるためのレコード数カラムを取得
                addSQL(", " + dbPivotName + ".[idx] AS [idx] \n");
                addSQL(" FROM " + dbPivotName + "\n");
                addSQL(" LEFT JOIN " + managerDbPivotName + "\n");
                addSQL(" ON ");
                addSQL(dbPivotName + "." + strNodeAbsolute);
                addSQL(" = " + managerDbPivotName + "." + strNodeAbsolute + "\n");
                // The OS pivot is cross-joined with a comma only in XP display mode and only when
                // the manager pivot is not already the OS pivot; the later AND on node_absolute
                // ties its rows to the manager node.
                if(viewKey.isXpModeDispType() && !managerPivotName.equals(osPivotName)){
                    addSQL(", " + dbName + ".." + osPivotName);
                }
                // The group restriction keeps only manager nodes listed for groupId in
                // trn_belong_group_node_absolute, a table named here without a database prefix,
                // unlike the pivots.
                if(!groupId.equals("g0000000000")) {
                    // グループID(g0000000000:All)以外の場合に制限する。
                    addSQL(" WHERE ");
                    addSQL(managerDbPivotName + "." + strNodeAbsolute);
                    addSQL(" IN (");
                    addSQL(" SELECT node_absolute");
                    addSQL(" FROM  trn_belong_group_node_absolute");
                    addSQL(" WHERE group_id=" + SQLUtil.makeString(groupId));
                    addSQL(" )");
                }
            } else {
                // 0:インストール数の場合

                addSQL(dbPivotName + "." + strAppName);
                addSQL(" AS ");
                addSQL(strFieldName + "\n");
                addSQL(", CONVERT (varchar(512) ," + "COUNT(" + managerDbPivotName + "." + strNodeAbsolute + "))");
                addSQL(" AS ");
                addSQL(strInstallNumber + "\n");

                addSQL(" FROM " + dbPivotName + "\n");
                addSQL(" LEFT JOIN " + managerDbPivotName + "\n");
                addSQL(" ON ");
                addSQL(dbPivotName + "." + strNodeAbsolute);
                addSQL(" = " + managerDbPivotName + "." + strNodeAbsolute + "\n");
                if(viewKey.isXpModeDispType()  && !managerPivotName.equals(osPivotName)){
                    addSQL(", " + dbName + ".." + osPivotName);
                }
                if(!groupId.equals("g0000000000")) {
                    // グループID(g0000000000:All)以外の場合に制限する。
                    addSQL(" WHERE ");
                    addSQL(managerDbPivotName + "." + strNodeAbsolute);
                    addSQL(" IN (");
                    addSQL(" SELECT node_absolute");
                    addSQL(" FROM  trn_belong_group_node_absolute");
                    addSQL(" WHERE group_id=" + SQLUtil.makeString(groupId));
                    addSQL(" )");
                }
            }

            // The XP filter opens with WHERE only when no group clause was written above; for any
            // other group id the WHERE already exists and AND is used. Rows pass when the OS
            // pivot's XP mode entry is 0 or NULL.
            if(viewKey.isXpModeDispType()) {
                if(groupId.equals("g0000000000")) {
                    addSQL(" WHERE (" );
                } else {
                    addSQL(" AND (" );
                }
                addSQL("(" + dbName + ".." + osPivotName + "." + xpModeEntryId + "=0 ");
                addSQL("OR ");
                addSQL(dbName + ".." +osPivotName + "." + xpModeEntryId + " is NULL) ");

                // When the manager pivot is itself the OS pivot no comma join was added, so there
                // is nothing to correlate and the node equality is left out.
                if(!managerPivotName.equals(osPivotName)){
                    addSQL(" AND " + managerDbPivotName + "." + strNodeAbsolute);
                    addSQL(" = " + dbName + ".." + osPivotName + "." + strNodeAbsolute);
                }
                addSQL(")");
            }

            // The caller's narrow query begins with its own WHERE; when one has already been
            // written (XP mode or a specific group) the first WHERE is turned into AND. Example:
            // for a specific group and narrow text WHERE a = 1, the SQL continues after the group
            // subquery with AND a = 1.
            if(strNarrowQuery.length() != 0) {
                if(viewKey.isXpModeDispType() || !groupId.equals("g0000000000")) {
                    strNarrowQuery = strNarrowQuery.replaceFirst("WHERE ", "AND ");
                }
                addSQL(" " + strNarrowQuery);
            }
          // GROUP BY follows the narrow query, so in install-count mode the narrowing filters
          // pivot rows before they are counted.
          if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
              // 0:インストール数の場合に設定する
              addSQL(" GROUP BY ");
              addSQL(dbPivotName + "." + strAppName);
          }
          // PSOI closes the inner select; every dictionary and license join below matches on
          // PSOI's software name column.
          addSQL(" ) PSOI ");

          // ミリオン辞書使用の場合はクエリ追加
          if(SamacUseFlg) {
              // The DIC subquery keeps, per sw_name, only the row with the smallest record_id, so
              // with distinct record_id values each name contributes one row; sw_name gets the
              // APLREG_ prefix, so the join matches only PSOI names carrying that prefix.
              addSQL("LEFT JOIN ( SELECT ");
              addSQL("'APLREG_'+ sw_name AS sw_name");
              for(int i = 0; i < DicDispTitle.size(); i++) {
                  addSQL(",");
                  addSQL(SamacUtil.getDicColum(DicDispTitle.get(i), "mst_samac_dic"));
              }
              addSQL(" FROM mst_samac_dic");
              addSQL(" WHERE record_id");
              addSQL(" IN ( SELECT min ( record_id ) ");
              addSQL(" FROM mst_samac_dic");
              addSQL(" GROUP BY sw_name ) ");
              addSQL(" ) DIC");
              addSQL(" ON PSOI." + strFieldName + " = " + "DIC" + "." + "sw_name");
          }

          // マイ辞書クエリ追加
          addSQL(" LEFT JOIN ( SELECT ");
          // MY takes every mst_my_dic row, with the same APLREG_ prefix on m_sw_name so it is
          // matched against PSOI the same way as DIC.
          addSQL("'APLREG_'+ m_sw_name AS m_sw_name");
          for(int i = 0; i < DicDispTitle.size(); i++) {
              addSQL(",");
              if(DicDispTitle.get(i).equals(strDicType)) {
                  // 種別カラムの場合のみ、種別IDに対し種別名をマッピングする。
                  // 長さ300のvarcharに変換し、元のカラム名で出力する。

                  addSQL("CONVERT (varchar(300) , CASE " + SamacUtil.getDicColum(DicDispTitle.get(i), "mst_my_dic") +" ");

                  // The type id is mapped by list position: with a type list of A and B this emits
                  // WHEN 0 THEN 'A' WHEN 1 THEN 'B'; there is no ELSE, so an id outside the list
                  // becomes NULL.
                  for(int k = 0; k < myDispTypeList.size(); k++) {
                      addSQL( " WHEN "+ k +  " THEN '" +myDispTypeList.get(k) +"' ");
                  }
                  //最後にカラム名を変更する。
                  addSQL(" END ) AS "+ SamacUtil.getDicColum(DicDispTitle.get(i), "mst_my_dic"));
              } else {
              addSQL(SamacUtil.getDicColum(DicDispTitle.get(i), "mst_my_dic"));
              }
          }
          addSQL(" FROM mst_my_dic");
          addSQL(" ) MY");
          addSQL(" ON PSOI." + strFieldName + " = " + "MY" + "." + "m_sw_name");

          // ライセンス情報を付与する為の指定
          // ライセンス置換テーブルに置換名があればそれを、なければ台帳の分類名を使い、
          // GROUP BY句で重複を除去したうえでソフト名と結合する。
          addSQL(" LEFT JOIN ( SELECT * FROM ( SELECT");
          // A replacement name from trn_license_soft_replace takes precedence over the ledger's
          // classification name, and the APLREG_ prefix lets LIC match PSOI names the same way as
          // DIC and MY.
          addSQL("'APLREG_'+ ISNULL(");
          addSQL(" b.classification_name");
          addSQL(" , a.classification_name");
          addSQL(" ) AS classification_name");
          addSQL(" FROM ");
          addSQL( "trn_license_ledger_table a " );
          addSQL(" LEFT JOIN ");
          addSQL( "trn_license_soft_replace b " );
          addSQL(" ON a.classification_name = b.app_name" );
          addSQL(" WHERE ");
          // License rows are filtered by the literal groupId even when it is g0000000000, unlike
          // the pivot filters, which skip that id.
          addSQL(" a.group_id = " + SQLUtil.makeString(groupId));
          // Grouping by the prefixed name removes duplicates, so each software name matches at
          // most one LIC row and the license CASE is not repeated per ledger entry.
          addSQL(" ) GLL GROUP BY GLL.classification_name");
          addSQL(" ) LIC");
          addSQL(" ON PSOI." + strFieldName + " = " + "LIC" + "." + "classification_name");

          // ミリオン辞書もしくは、マイ辞書の絞込のための情報が存在する場合はクエリに付加する
          if((SamacUseFlg && strSamacDicNarrowQuery.length() != 0) || strMyDicNarrowQuery.length() != 0) {
              addSQL(" ) LEDGER ");
              addSQL(" WHERE ");
              if(SamacUseFlg && strSamacDicNarrowQuery.length() != 0) {
                  addSQL(strSamacDicNarrowQuery);
                  if(strMyDicNarrowQuery.length() != 0) {
                      addSQL(" OR ");
                         }
               }
               if(strMyDicNarrowQuery.length() != 0) {
                  addSQL(strMyDicNarrowQuery);
               }
          }
          // Runs the whole CREATE VIEW once; the int it returns is passed back to the caller.
          ret = this.execute(this);

        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } catch (QueryRunnerException e) {
            throw e;
        }
        return ret;
    }

    // 個別ソフトに対して、ストアアプリ情報表示用のVIEWを作成する
    public int createViewWinStoreAplByGroupIdAndLedgerKindName(ViewKeyMVO viewKey, ManagerKeyInfoMVO managerKeyInfoMVO) throws QueryRunnerException {
        int ret = 0;

        try {

            // Unlike the pivot, the group membership table is addressed through the main database,
            // so the group filter does not depend on which database holds the pivot.
            String groupId = viewKey.getGroupId(); // グループID
            String mainDbName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()); // メインDB名
            String trnBelongTbl = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
            String strGroupID = SQLUtil.makeColumnString("group_id"); // グループID

            String dbName = SQLUtil.makeColumnString(viewKey.getDBName()); // DB名
            String viewName = SQLUtil.makeColumnString(viewKey.getViewName()); // ビュー名
            String pivotName = SQLUtil.makeColumnString("pivot_" + viewKey.getLedgerKindName()); // ピボット名

            String dbPivotName = dbName + ".." + pivotName; // DB＋ピボット名

            String strDisplayName = SQLUtil.makeColumnString("display_name");
            String strDisplayNameReplaceName = SQLUtil.makeColumnString(StaticFinal.STR_DISPLAY_NAME); // 置換後の表示Name (フィールド名)

            String strPackageName = SQLUtil.makeColumnString("package_name");
            String strPackageNameReplaceName = SQLUtil.makeColumnString(StaticFinal.STR_PACKAGE_NAME); // 置換後のPackageName (フィールド名)

            String strPublisher = SQLUtil.makeColumnString("publisher");
            String strPublisherReplaceName = SQLUtil.makeColumnString(StaticFinal.STR_PUBLISHER); // 置換後のPublisher (フィールド名)

            String strUserName = SQLUtil.makeColumnString("user_name");
            String strUserInstCntReplaceName = SQLUtil.makeColumnString(StaticFinal.STR_USER_CONUT); // 置換後のユーザー数 (フィールド名)

            // ポリシー
            String strPolicy = SQLUtil.makeColumnString("policy");
            // ポリシー(フィールド名)　
            String strPolicyReplaceName = SQLUtil.makeColumnString(StaticFinal.STR_POLICY);

            // 現在利用
            String strValid = SQLUtil.makeString(StaticFinal.STR_VALID);
            // 現在未使用
            String strInValid = SQLUtil.makeString(StaticFinal.STR_INVALID);

            String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute"); // スコープID

            // SQL作成
            addSQL("CREATE VIEW ");
            addSQL(viewName);

            addSQL(" AS ");
            addSQL(" SELECT ");
            // distinct applies to the whole select list, and with the GROUP BY at the end each row
            // is one combination of display name, package name, publisher and policy.
            addSQL("distinct(apl." + strDisplayName + ")");
            addSQL(" AS ");
            addSQL(strDisplayNameReplaceName);

            addSQL(",");
            // A null package name or publisher is shown as an empty string instead of NULL.
            addSQL(" (CASE WHEN ");
            addSQL(" apl." + strPackageName + " is null THEN \'\'");
            addSQL(" ELSE apl." + strPackageName);
            addSQL(" END ");
            addSQL(" ) AS " + strPackageNameReplaceName);

            addSQL(" , ");
            addSQL(" (CASE WHEN ");
            addSQL(" apl." + strPublisher + " is null THEN \'\'");
            addSQL(" ELSE apl." + strPublisher);
            addSQL(" END ");
            addSQL(" ) AS " +strPublisherReplaceName);

            addSQL(" , ");
            // The user count is a correlated subquery counting pivot rows with the same display
            // name; STR with width LEN(count) renders it without padding. Example: a count of 12
            // gives LEN 2 and STR(12, 2) = '12', where STR's default width of 10 would left-pad
            // it.
            addSQL(" (SELECT STR(COUNT(" + dbPivotName + "." + strUserName + "),");
            addSQL(" LEN(COUNT(" + dbPivotName + "." + strUserName + ")))");
            addSQL(" FROM " + dbPivotName );
            addSQL(" WHERE " + dbPivotName + "." + strDisplayName + " =");
            addSQL(" apl." + strDisplayName);
            // Only this count is limited to the group's nodes; the applications listed come from
            // the whole pivot, so one with no rows in the group shows a count of 0.
            if(!groupId.equals("g0000000000")) {
                // グループID(g0000000000:All)以外の場合に制限する。
                addSQL(" AND ");
                addSQL(dbPivotName + "." + strNodeAbsolute);
                addSQL(" IN (");
                addSQL("SELECT ");
                addSQL(mainDbName + ".." + trnBelongTbl +"."+ strNodeAbsolute);
                addSQL(" FROM  " + mainDbName + ".." + trnBelongTbl );
                addSQL(" WHERE " + mainDbName + ".." + trnBelongTbl +"."+ strGroupID);
                addSQL("=" + SQLUtil.makeString(groupId) + ")");
            }
            addSQL(")");
            addSQL(" AS ");
            addSQL(strUserInstCntReplaceName);

            addSQL(" , ");
            addSQL(" (CASE WHEN ");
            // Policy: NULL stays empty; otherwise the application is shown as valid if any pivot
            // row with the same display name has policy '1', else as invalid.
            addSQL(" apl." + strPolicy + " is null THEN \'\'");

            //nullでなく、
            //ポリシー値が1のものが有るもの
            addSQL(" WHEN EXISTS (");

            addSQL(" SELECT distinct(" + dbPivotName + "." + strDisplayName + ") ");
            addSQL(" FROM " + dbPivotName);

            addSQL(" WHERE " + dbPivotName + "." + strPolicy + " = '1' AND ");

            addSQL(dbPivotName + "." + strDisplayName + " = apl." + strDisplayName);

            addSQL(" GROUP BY " + dbPivotName + "." + strDisplayName + ")");
            addSQL(" THEN " + strValid);
            addSQL(" ELSE " + strInValid);
            addSQL(" END ");
            addSQL(" ) AS " + strPolicyReplaceName);


            // apl aliases the pivot for the outer rows so the correlated subqueries above can
            // refer to the current application.
            addSQL(" FROM " + dbPivotName + " apl");
            addSQL(" GROUP BY");
            addSQL(" apl." + strDisplayName + ",");
            addSQL(" apl." + strPackageName + ",");
            addSQL(" apl." + strPublisher + ",");
            addSQL(" apl." + strPolicy );
            ret = this.execute(this);
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } catch (QueryRunnerException e) {
            throw e;
        }

        return ret;
    }

    /**
     * Builds a view with one row per reported PC and group membership, renaming the security
     * report columns to the StaticFinal labels.
     */
    public int createViewSecurityReportByGroupIdAndLedgerKindName(ViewKeyMVO viewKey, ManagerKeyInfoMVO managerKeyInfoMVO) throws QueryRunnerException {
        int ret = 0;

        try {
            String dbName = SQLUtil.makeColumnString(viewKey.getDBName()); // DB名
            String viewName = SQLUtil.makeColumnString(viewKey.getViewName()); // ビュー名
            // The ledger kind name is used directly as the security report table name, without a
            // pivot_ prefix.
            String securityReportName = SQLUtil.makeColumnString(viewKey.getLedgerKindName()); // セキュリティ情報レポートテーブル名
            String managerPivotName = SQLUtil.makeColumnString(managerKeyInfoMVO.getPivotTableName()); // 管理キー情報ピボット名

            String dbSecurityReportName = dbName + ".." + securityReportName; // "セキュリティ情報レポートテーブル"
            String dbGroupInfoName = dbName + ".." + SQLUtil.makeColumnString("mst_group_info"); // "グループ情報テーブル"
            String dbPCDetailName = dbName + ".." + SQLUtil.makeColumnString("trn_pc_user_detail"); // "ＰＣ詳細情報テーブル"
            String dbBelongGroupNodeAbsolute = dbName + ".." + SQLUtil.makeColumnString("trn_belong_group_node_absolute"); // "ＰＣ所属グループテーブル"
            // The manager pivot is looked up in the current database from dbControl, while the
            // report, group and PC detail tables come from viewKey's database.
            String managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()) + ".." + managerPivotName; // DB名＋管理キー情報ピボット名

            String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute"); // スコープID

            String strGroupName = SQLUtil.makeColumnString("group_name"); // "グループ名"
            String strPCDetail = SQLUtil.makeColumnString("e0000000520"); // "PC詳細情報"
            String strGroupId = SQLUtil.makeColumnString("group_id"); // "グループID"
            String strInventoryUpdate = SQLUtil.makeColumnString("inventory_update"); // "在庫更新"
            String strPatchInv = SQLUtil.makeColumnString("patchinv"); // "パッチインベントリ"
            String strVirusInvExists = SQLUtil.makeColumnString("virusinv_exists"); // "ウィルス在INV"
            String strVirusInvPatternDate = SQLUtil.makeColumnString("virusinv_patterndate"); // "ウィルスINVパターン日付"
            String strP2PInstalled = SQLUtil.makeColumnString("p2pinv_installed"); // "P2PINV インストール"
            String strWinnyShare = SQLUtil.makeColumnString("winny_share"); // "Winny 共有フォルダ"
            String strScreenSaverPolicy = SQLUtil.makeColumnString("screensaver_policy"); // "スクリーンセーバーポリシー"
            String strShareFolderPolicy = SQLUtil.makeColumnString("sharefolder_policy"); // "共有フォルダポリシー"
            String strAccountPolicy = SQLUtil.makeColumnString("account_policy"); // "アカウントポリシー"

            // 同じ項目名があるのでAlias(AS句)を使う
            String strNodeNameOfInventory = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME); // デバイス名

            // AS句で設定する
            String strASGroupName = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_MANAGEMENT_GROUP); // "管理グループ"
            String strASInventoryUpdate = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_INVENTORY_UPDATE); // "在庫更新"
            String strASPatchInv = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_PATCHINV); // "パッチインベントリ"
            String strASVirusInvExists = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_VIRUSINV_EXISTS); // "ウィルス在INV"
            String strASVirusInvPatternDate = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_VIRUSINV_PATTERNDATE); // "ウィルスINVパターン日付"
            String strASP2PInstalled = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_P2PINV_INSTALLED); // "P2PINV インストール"
            String strASWinnyShare = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_SHARE_WINNY); // "Winny 共有フォルダ"
            String strASScreenSaverPolicy = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_SCREENSAVER); // "スクリーンセーバーポリシー"
            String strASShareFolderPolicy = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_SHAREFOLDER); // "共有フォルダポリシー"
            String strASAccountPolicy = SQLUtil.makeColumnString(StaticFinal.SECURITY_REPORT_ACCOUNT); // "アカウントポリシー"
            String strASPCDetail = SQLUtil.makeColumnString(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_PCUSER); // "ログインID"

            // SQL作成
            addSQL("CREATE VIEW ");
            addSQL(viewName);

            addSQL(" AS ");
            addSQL(" SELECT \n");
            // The manager pivot's node becomes the device column; because that pivot is LEFT
            // JOINed last, a PC without a manager row still appears with a NULL device.
            addSQL(managerDbPivotName + "." + strNodeAbsolute + " AS " + strNodeNameOfInventory + ", \n");
            addSQL(" pc_group." + strGroupName + " AS " + strASGroupName + ", " + "\n");
            addSQL(" pc_group." + strPCDetail + " AS " + strASPCDetail + ", "+ "\n");
            addSQL(" sec." + strInventoryUpdate + " AS " + strASInventoryUpdate + ", "+ "\n");
            addSQL(" sec." + strPatchInv + " AS " + strASPatchInv + ", "+ "\n");
            addSQL(" sec." + strVirusInvExists + " AS " + strASVirusInvExists + ", " + "\n");
            addSQL(" sec." + strVirusInvPatternDate + " AS " + strASVirusInvPatternDate + ", " + "\n");
            addSQL(" sec." + strP2PInstalled + " AS " + strASP2PInstalled + ", " + "\n");
            addSQL(" sec." + strWinnyShare + " AS " + strASWinnyShare + ", " + "\n");
            addSQL(" sec." + strScreenSaverPolicy + " AS " + strASScreenSaverPolicy + ", " + "\n");
            addSQL(" sec." + strShareFolderPolicy + " AS " + strASShareFolderPolicy + ", " + "\n");
            addSQL(" sec." + strAccountPolicy + " AS " + strASAccountPolicy + " " + "\n");

            // pc_group pairs each PC detail row with its group membership and group name; both
            // joins are LEFT, so a PC in no group keeps a NULL group name and a PC in several
            // groups appears once per group.
            addSQL(" FROM ");
            addSQL(" ( ");
            addSQL(" SELECT ");
            addSQL(dbPCDetailName + "." + strNodeAbsolute + ", ");
            addSQL(dbPCDetailName + "." + strPCDetail + ", ");
            addSQL(dbGroupInfoName + "." + strGroupName);

            addSQL(" FROM ");
            addSQL(dbPCDetailName);

            // For DBGroup
            addSQL(" LEFT JOIN " + dbBelongGroupNodeAbsolute);
            addSQL(" ON ");
            addSQL(dbPCDetailName + "." + strNodeAbsolute + "=" + dbBelongGroupNodeAbsolute + "." + strNodeAbsolute + "\n");

            // For DBGroupName
            addSQL(" LEFT JOIN " + dbGroupInfoName);
            addSQL(" ON ");
            addSQL(dbBelongGroupNodeAbsolute + "." + strGroupId + "=" + dbGroupInfoName + "." + strGroupId + "\n");
            addSQL(" ) pc_group \n");

            // INNER JOIN drops PCs that have no security report row, so only reported nodes appear
            // in the view.
            addSQL(" INNER JOIN  " + dbSecurityReportName + " sec ");
            addSQL(" ON pc_group." + strNodeAbsolute + " = " + "sec." + strNodeAbsolute);


            addSQL(" LEFT JOIN " + managerDbPivotName + "\n");
            addSQL(" ON \n" );
            addSQL(managerDbPivotName + "." + strNodeAbsolute + " = pc_group." + strNodeAbsolute);
            ret = this.execute(this);

        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } catch (QueryRunnerException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Viewの作成を行う。<br>
     *
     * 機能概要：<br>
     * 個別ソフトに対して、Viewを作成する。
     *
     * @viewKey ビュー作成対象のキー情報
     * @viewValues ビュー作成対象の列分値
     * @managerKeyInfoMVO 管理キー情報
     * @return ビュー作成結果
     * @exception QueryRunnerException QueryRunnerのExcepion<br>
     */
    public int createViewByGroupIdAndLedgerKindName(
                                                    ViewKeyMVO viewKey,
                                                    List<ViewValueInfoMVO> viewValues,
                                                    ManagerKeyInfoMVO managerKeyInfoMVO,
                                                    Set<String> setPositionDispName,
                                                    DoubleKeyMap<String, String> keyMap)
            throws QueryRunnerException {

        int ret = 0;

        try {

            // Names are kept raw here and quoted at each use, because ledgerKindName and pivot
            // names are compared below as plain strings.
            String dbName = viewKey.getDBName(); // DB名
            String groupId = viewKey.getGroupId(); // グループID
            String viewName = viewKey.getViewName(); // ビュー名
            String ledgerKindName = viewKey.getLedgerKindName();

            // Collects each distinct pivot other than the manager key pivot, in first-seen order,
            // reading only the first catalog of each column; get(0) requires every view value to
            // have at least one catalog.
            List<String> lstPivotName = new ArrayList();
            for (int i = 0; i < viewValues.size(); i++) {
                ViewValueInfoMVO vValue = viewValues.get(i);
                List<CatalogMVO> listCatalogMVO = vValue.getCatalogs();
                CatalogMVO catalogMVO = listCatalogMVO.get(0);
                String strPivotName = catalogMVO.getPivotName();

                if (!managerKeyInfoMVO.getPivotTableName().equals(strPivotName)) {
                    if (!lstPivotName.contains(strPivotName)) {
                        lstPivotName.add(strPivotName);
                    }
                }

            }

            String managerDbPivotName = null;
            String strNodeAbsolute = null;
            // The base table depends on the ledger kind. For PC user detail and asset lease the
            // base is that main-database table and the manager key pivot is put first in the join
            // list; for network device info the base is keyed by id and the manager pivot is not
            // added; otherwise the manager pivot itself is the base.
            if ("trn_pc_user_detail".equals(ledgerKindName)) {
                managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_pc_user_detail");
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
                lstPivotName.add(0, managerKeyInfoMVO.getPivotTableName());
            } else if ("trn_asset_lease_detail".equals(ledgerKindName)) {
                managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_asset_lease_detail");
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
                lstPivotName.add(0, managerKeyInfoMVO.getPivotTableName());
            } else if ("trn_network_device_info".equals(ledgerKindName)) {
                managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_network_device_info");
                strNodeAbsolute = SQLUtil.makeColumnString("id");

            } else {
                managerDbPivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(managerKeyInfoMVO.getPivotTableName());
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            }

            // Network device views expose the key as an ID column; all others use the management
            // key view name.
            String strNodeInventoryReplaceName = null;
            if("trn_network_device_info".equals(ledgerKindName)){
                strNodeInventoryReplaceName = SQLUtil.makeColumnString("ID"); // デバイス名
            }else{
                strNodeInventoryReplaceName = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME); // デバイス名
            }

            addSQL(" CREATE VIEW ");
            addSQL(viewName);

            addSQL(" AS");
            addSQL("\n SELECT ");
            // The network id is cast to VARCHAR before being exposed as the ID column.
            if ("trn_network_device_info".equals(ledgerKindName)) {
                addSQL(" CAST( ");
                addSQL(managerDbPivotName + "." + strNodeAbsolute);
                addSQL(" AS VARCHAR ) ");
                addSQL(" AS ");
                addSQL(strNodeInventoryReplaceName);
            } else {
                addSQL(managerDbPivotName + "." + strNodeAbsolute);
                addSQL(" AS ");
                addSQL(strNodeInventoryReplaceName);

            }
            for (int i = 0; i < viewValues.size(); i++) {

                ViewValueInfoMVO vValue = viewValues.get(i);
                String classificationName = SQLUtil.makeColumnString(vValue.getClassificationName());
                // appMstKind picks the expression: 0 applies per-value replacements, 1 reduces to
                // installed or not installed, 2 maps patch states; any other value adds no column
                // for this entry.
                String appMstKind = vValue.getAppMstKind();
                // 種別(0:強制置換値、1:インストール有無、2:パッチ)
                List catalogs = vValue.getCatalogs();

                if (appMstKind.equals("0")) {
                    // 強制置換値を適用した値の場合

                    addSQL(", \n ( CASE \n");
                    // For each catalog it emits WHEN branches from the replacement map, then ELSE
                    // with the raw value and END. Example with one catalog and map A to B: ( CASE
                    // WHEN p.col = 'A' THEN 'B' ELSE p.col END ) AS name, so unmapped values pass
                    // through unchanged.
                    for (int j = 0; j < catalogs.size(); j++) {
                        CatalogMVO c = (CatalogMVO) catalogs.get(j);
                        String ledgerDetailID = null;

                        if ("trn_network_device_info".equals(ledgerKindName)) {
                            // Network columns are named by the catalog's app name with every =
                            // removed rather than by ledger detail id.
                            ledgerDetailID = SQLUtil.makeColumnString(c.getAppName().replace("=", ""));
                        } else {
                            ledgerDetailID = SQLUtil.makeColumnString(c.getLedgerDetailId());
                        }
                        String pivotName = null;

                        // Ledger detail tables and the network table live in the main database;
                        // every other pivot is taken from viewKey's database.
                        if (c.getPivotName().equals("trn_pc_user_detail")
                            || c.getPivotName().equals("trn_asset_lease_detail")
                            || c.getPivotName().equals("trn_network_device_info")) {
                            pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                        } else {
                            pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                        }

                        // 条件を追加
                        SequencedHashMap<String, String> hardReplaceValues = selectHardReplaceValues(c);

                        // get(k) is read as the k-th original value in insertion order, then used
                        // as the key to fetch its replacement, so the WHEN branches follow the
                        // map's order.
                        for (int k = 0; k < hardReplaceValues.size(); k++) {
                            String hardAppValue = hardReplaceValues.get(k);
                            String hardReplaceValue = hardReplaceValues.get(hardAppValue);
                            addSQL(" WHEN " + pivotName + ".");
                            addSQL(ledgerDetailID);
                            addSQL(" = ");
                            addSQL(SQLUtil.makeString(hardAppValue));
                            addSQL(" THEN ");
                            addSQL(SQLUtil.makeString(hardReplaceValue) + "\n");
                        }

                        // With no replacement rule a NULL becomes an empty string; when rules
                        // exist a NULL falls to the ELSE and stays NULL.
                        if (hardReplaceValues.size() == 0) {
                            addSQL(" WHEN " + pivotName + ".");
                            addSQL(ledgerDetailID + " is null THEN ");
                            addSQL("'' \n");
                        }

                        addSQL(" ELSE ");
                        addSQL(pivotName);
                        addSQL(".");
                        addSQL(ledgerDetailID + "\n");
                        addSQL(" END");
                        addSQL("\n");
                    }
                    addSQL(") AS ");
                    addSQL(classificationName);
                    addSQL("\n");
                } else if (appMstKind.equals("1")) {
                    // インストール有無の場合

                    addSQL(", ( CASE WHEN");
                    addSQL("\n");
                    // Catalogs are ORed, so the column is installed if any catalog's value is
                    // other than empty, NULL or '0'. Example: values '' and '3' give installed; ''
                    // and NULL give not installed.
                    for (int j = 0; j < catalogs.size(); j++) {
                        CatalogMVO c = (CatalogMVO) catalogs.get(j);
                        String ledgerDetailID = null;

                        if ("trn_network_device_info".equals(ledgerKindName)) {
                            ledgerDetailID = c.getAppName().replace("=", "");
                        } else {
                            ledgerDetailID = c.getLedgerDetailId();
                        }
                        String pivotName = null;

                        if (c.getPivotName().equals("trn_pc_user_detail")
                            || c.getPivotName().equals("trn_asset_lease_detail")
                            || c.getPivotName().equals("trn_network_device_info")) {
                            pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                        } else {
                            pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                        }

                        // OR is written only between catalogs, so the first condition follows WHEN
                        // directly.
                        if (j != 0) {
                            addSQL(" OR");
                        }
                        addSQL(" not (");
                        addSQL(pivotName);
                        addSQL(".");
                        addSQL(ledgerDetailID + " = ''" + " OR");
                        addSQL(" ");
                        addSQL(pivotName);
                        addSQL(".");
                        addSQL(ledgerDetailID + " is null" + " OR");
                        addSQL(" ");
                        addSQL(pivotName);
                        addSQL(".");
                        addSQL(ledgerDetailID + " = '0')");
                        addSQL("\n");
                    }
                    // 空文字、Null、0は未インストールと設定する。
                    addSQL(" THEN ");
                    addSQL(SQLUtil.makeString(StaticFinal.INSTALLED));
                    addSQL(" ELSE ");
                    addSQL(SQLUtil.makeString(StaticFinal.NOT_INSTALLED));
                    addSQL(" END");
                    addSQL(") AS ");
                    addSQL(classificationName);
                    addSQL("\n");
                } else if (appMstKind.equals("2")) {
                    // パッチの場合

                    addSQL(", ( CASE ");
                    addSQL("\n");

                    for (int j = 0; j < catalogs.size(); j++) {
                        CatalogMVO catalogMVO = (CatalogMVO) catalogs.get(j);
                        String ledgerDetailID = catalogMVO.getLedgerDetailId();
                        String pivotName = null;

                        // In the patch branch only the two ledger detail tables are resolved in
                        // the main database.
                        if (catalogMVO.getPivotName().equals("trn_pc_user_detail")
                            || catalogMVO.getPivotName().equals("trn_asset_lease_detail")) {
                            pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(catalogMVO.getPivotName());
                        } else {
                            pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(catalogMVO.getPivotName());
                        }

                        // Patch mappings come from the shared StaticObject.patchReplaceValues,
                        // read by position like the replacement map; a value with no mapping
                        // becomes PATCH_VALUE_NOTSET instead of passing through.
                        for (int k = 0; k < StaticObject.patchReplaceValues.size(); k++) {
                            String patchAppValue = StaticObject.patchReplaceValues.get(k);
                            String patchReplaceValue = StaticObject.patchReplaceValues.get(patchAppValue);

                            addSQL(" WHEN ");
                            addSQL(pivotName);
                            addSQL(".");
                            addSQL(ledgerDetailID);
                            addSQL(" = ");
                            addSQL(SQLUtil.makeString(patchAppValue));
                            addSQL(" THEN ");
                            addSQL(SQLUtil.makeString(patchReplaceValue));
                            addSQL("\n");
                        }

                        addSQL(" ELSE ");
                        addSQL(SQLUtil.makeString(StaticFinal.PATCH_VALUE_NOTSET));
                        addSQL("\n");
                        addSQL(" END");
                        addSQL("\n");
                    }
                    addSQL(") AS ");
                    addSQL(classificationName);
                    addSQL("\n");

                }
            }
            // Each collected pivot is LEFT JOINed to the base on the node key column, so base rows
            // with no data in a pivot keep NULLs in its columns.
            addSQL("FROM " + managerDbPivotName + "\n");
            // 管理キー情報のテーブル以外のピボットを結合する
            for (int i = 0; i < lstPivotName.size(); i++) {
                String pivotName = lstPivotName.get(i);

                // The base table itself is skipped so it is not joined to itself when it was also
                // collected as a pivot.
                if (("trn_pc_user_detail".equals(ledgerKindName) && "trn_pc_user_detail".equals(pivotName))
                    || ("trn_asset_lease_detail".equals(ledgerKindName) && "trn_asset_lease_detail".equals(pivotName)) 
                    || ("trn_network_device_info".equals(ledgerKindName) && "trn_network_device_info".equals(pivotName))) {
                    continue;
                }

                if (pivotName.equals("trn_pc_user_detail") || pivotName.equals("trn_asset_lease_detail")) {
                    pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(pivotName);
                } else {
                    pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(pivotName);
                }

                addSQL(" LEFT JOIN " + pivotName + "\n");
                // For network device views strNodeAbsolute is id, so these joins match id on both
                // sides.
                addSQL(" ON " + managerDbPivotName + "." + strNodeAbsolute);
                addSQL(" = ");
                addSQL(pivotName + "." + strNodeAbsolute + "\n");
            }

            // Asset lease views skip the group restriction; network views filter on the base
            // table's node_absolute column, since their key column is id.
            if (!groupId.equals("g0000000000")) {
                if(!"trn_asset_lease_detail".equals(ledgerKindName)){
                // グループID(g0000000000:All)以外の場合に制限する。
                    addSQL(" WHERE ");
                    if("trn_network_device_info".equals(ledgerKindName)){
                        addSQL(managerDbPivotName + "." + "node_absolute");
                    } else {
                        addSQL(managerDbPivotName + "." + strNodeAbsolute);
                    }
                    addSQL(" IN (");
                    addSQL(" SELECT node_absolute");
                    addSQL(" FROM  trn_belong_group_node_absolute");
                    addSQL(" WHERE group_id=" + SQLUtil.makeString(groupId));
                    addSQL(" )");
                }
            }
            ret = this.execute(this);

        } catch (QueryRunnerException e) {
            // The accumulated SQL text is logged before the exception propagates, so a failing
            // CREATE VIEW can be inspected.
            Logger.info(this, super.getSQLOnly());
            throw e;
        } catch (SQLUtilException e) {

            Logger.info(this, super.getSQLOnly());
            throw new QueryRunnerException(e);

        }
        return ret;
    }


    /**
     * Viewの作成を行う。<br>
     *
     * 機能概要：<br>
     * 個別ソフトに対して、Viewを作成する。
     *
     * @viewKey ビュー作成対象のキー情報
     * @viewValues ビューに表示する列<br>
     * @viewAllValues ビュー作成対象の列分値
     * @managerKeyInfoMVO 管理キー情報
    * @p_strNarrowSQL 絞込み用のＳＱＬ<br>
     * @return ビュー作成結果
     * @exception QueryRunnerException QueryRunnerのExcepion<br>
     */
    public int createViewByGroupIdAndLedgerKindName(
                                                    ViewKeyMVO viewKey,
                                                    List<ViewValueInfoMVO> viewValues,
                                                    List<ViewValueInfoMVO> viewAllValues,
                                                    ManagerKeyInfoMVO managerKeyInfoMVO,
                                                    Set<String> setPositionDispName,
                                                    DoubleKeyMap<String, String> keyMap,
                                                    String p_strNarrowSQL
                                                    )
            throws QueryRunnerException {

        int ret = 0;
        
        try {

            String dbName = viewKey.getDBName(); // DB名
            String groupId = viewKey.getGroupId(); // グループID
            String viewName = viewKey.getViewName(); // ビュー名
            String ledgerKindName = viewKey.getLedgerKindName();
            String strNarrowSQL = p_strNarrowSQL;

            // Joins are collected from viewAllValues, not viewValues, because the inner select A
            // computes every column while the outer select shows only the displayed ones;
            // strNarrowSQL, applied to A, can therefore filter on columns that are not shown.
            List<String> lstPivotName = new ArrayList();
            for(int i = 0; i < viewAllValues.size(); i++) {
                ViewValueInfoMVO vValue = viewAllValues.get(i);
                List<CatalogMVO> listCatalogMVO = vValue.getCatalogs();
                CatalogMVO catalogMVO = listCatalogMVO.get(0);
                String strPivotName = catalogMVO.getPivotName();

                if(!managerKeyInfoMVO.getPivotTableName().equals(strPivotName)) {
                    if (!lstPivotName.contains(strPivotName)) {
                        lstPivotName.add(strPivotName);
                    }
                }

            }

            String managerDbPivotName = null;
            String strNodeAbsolute = null;
            // Same base-table choice as the five-argument method but without a network device
            // branch; any other ledger kind uses the manager key pivot as the base.
            if ("trn_pc_user_detail".equals(ledgerKindName)) {
                managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_pc_user_detail");
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
                lstPivotName.add(0, managerKeyInfoMVO.getPivotTableName());
            } else if ("trn_asset_lease_detail".equals(ledgerKindName)) {
                managerDbPivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_asset_lease_detail");
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
                lstPivotName.add(0, managerKeyInfoMVO.getPivotTableName());
            } else {
                managerDbPivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(managerKeyInfoMVO.getPivotTableName());
                strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            }

            String strNodeInventoryReplaceName = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME); // デバイス名
            
            addSQL(" CREATE VIEW ");
            addSQL(viewName);
            addSQL(" AS");
            // The outer select names the device column and the displayed classification names,
            // each of which has to be one of the aliases computed in A from viewAllValues.
            addSQL("\n SELECT " + strNodeInventoryReplaceName);
            
            for(int i = 0; i < viewValues.size(); i++) {
                addSQL(" , "+SQLUtil.makeColumnString((viewValues.get(i)).getClassificationName()));
            } // for
            
            // The inner select A starts with the node key as the device column; the CASE columns
            // below follow the same rules as the five-argument method.
            addSQL(" FROM \n (SELECT ");
            addSQL(managerDbPivotName + "." + strNodeAbsolute);
            addSQL(" AS ");
            addSQL(strNodeInventoryReplaceName);
            
            for(int i = 0; i < viewAllValues.size(); i++) {
            ViewValueInfoMVO vValue = viewAllValues.get(i);
            String classificationName = SQLUtil.makeColumnString(vValue.getClassificationName());
            String appMstKind = vValue.getAppMstKind();
            // 種別(0:強制置換値、1:インストール有無、2:パッチ)
            List catalogs = vValue.getCatalogs();
            // Reset for each column; ledgerDetailID and pivotName are reassigned per catalog
            // before use.
            String ledgerDetailID = "";
            String pivotName = "";
            SequencedHashMap<String, String> hardReplaceValues = null;

            if(appMstKind.equals("0")) {
                // 強制置換値を適用した値の場合

                addSQL(", \n ( CASE \n");
                for(int j = 0; j < catalogs.size(); j++) {
                    CatalogMVO c = (CatalogMVO) catalogs.get(j);
                    ledgerDetailID = SQLUtil.makeColumnString(c.getLedgerDetailId());

                    // Only the two ledger detail tables are taken from the main database here;
                    // every other pivot, network ones included, is resolved in viewKey's database.
                    if( c.getPivotName().equals("trn_pc_user_detail") ||
                        c.getPivotName().equals("trn_asset_lease_detail")) {
                        pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(c.getPivotName());

                    } else {
                        pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                    }

                    // 条件を追加
                    hardReplaceValues = selectHardReplaceValues(c);

                    for(int k = 0; k < hardReplaceValues.size(); k++) {
                        String hardAppValue = hardReplaceValues.get(k);
                        String hardReplaceValue = hardReplaceValues.get(hardAppValue);
                        addSQL(" WHEN " + pivotName + ".");
                        addSQL(ledgerDetailID);
                        addSQL(" = ");
                        addSQL(SQLUtil.makeString(hardAppValue));
                        addSQL(" THEN ");
                        addSQL(SQLUtil.makeString(hardReplaceValue) + "\n");
                    }

                    if(hardReplaceValues.size() == 0) {
                        addSQL(" WHEN " + pivotName + ".");
                        addSQL( ledgerDetailID + " is null THEN ");
                        addSQL( "'' \n");
                    }

                    addSQL(" ELSE ");
                    addSQL(pivotName);
                    addSQL(".");
                    addSQL(ledgerDetailID + "\n");
                    addSQL(" END");
                    addSQL("\n");
                }
                addSQL(") AS ");
                addSQL(classificationName);
                addSQL("\n");
            }else if(appMstKind.equals("1")) {
                // インストール有無の場合

                addSQL(", ( CASE WHEN");
                addSQL("\n");
                for(int j = 0; j < catalogs.size(); j++) {
                    CatalogMVO c = (CatalogMVO) catalogs.get(j);
                    ledgerDetailID = c.getLedgerDetailId();

                    if( c.getPivotName().equals("trn_pc_user_detail")
                        || c.getPivotName().equals("trn_asset_lease_detail")) {

                        pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                    } else {
                        pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(c.getPivotName());
                    }

                    if(j != 0) {
                        addSQL(" OR");
                    }
                    addSQL(" not (");
                    addSQL(pivotName);
                    addSQL(".");
                    addSQL(ledgerDetailID + " = ''" + " OR");
                    addSQL(" ");
                    addSQL(pivotName);
                    addSQL(".");
                    addSQL(ledgerDetailID + " is null" + " OR");
                    addSQL(" ");
                    addSQL(pivotName);
                    addSQL(".");
                    addSQL(ledgerDetailID + " = '0')");
                    addSQL("\n");
                }
                // 空文字、Null、0は未インストールと設定する。
                addSQL(" THEN ");
                addSQL(SQLUtil.makeString(StaticFinal.INSTALLED));
                addSQL(" ELSE ");
                addSQL(SQLUtil.makeString(StaticFinal.NOT_INSTALLED));
                addSQL(" END");
                addSQL(") AS ");
                addSQL(classificationName);
                addSQL("\n");
            }else if(appMstKind.equals("2")) {
                // パッチの場合

                addSQL(", ( CASE ");
                addSQL("\n");

                for(int j = 0; j < catalogs.size(); j++) {
                    CatalogMVO catalogMVO = (CatalogMVO) catalogs.get(j);
                    ledgerDetailID = catalogMVO.getLedgerDetailId();

                    if( catalogMVO.getPivotName().equals("trn_pc_user_detail")
                        || catalogMVO.getPivotName().equals("trn_asset_lease_detail")) {

                        pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(catalogMVO.getPivotName());

                    } else {
                        pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(catalogMVO.getPivotName());
                    }

                    for(int k = 0; k < StaticObject.patchReplaceValues.size(); k++) {
                        String patchAppValue = StaticObject.patchReplaceValues.get(k);
                        String patchReplaceValue = StaticObject.patchReplaceValues.get(patchAppValue);

                        addSQL(" WHEN ");
                        addSQL(pivotName);
                        addSQL( "." );
                        addSQL(ledgerDetailID);
                        addSQL(" = ");
                        addSQL(SQLUtil.makeString(patchAppValue));
                        addSQL(" THEN ");
                        addSQL(SQLUtil.makeString(patchReplaceValue));
                        addSQL("\n");
                    }

                    addSQL(" ELSE ");
                    addSQL(SQLUtil.makeString( StaticFinal.PATCH_VALUE_NOTSET));
                    addSQL("\n");
                    addSQL(" END");
                    addSQL("\n");
                }
                addSQL(") AS ");
                addSQL(classificationName);
                addSQL("\n");

            } // if
        } // for

        addSQL("FROM " + managerDbPivotName + "\n");

        // 管理キー情報のテーブル以外のピボットを結合する
        for(int i = 0; i < lstPivotName.size(); i++) {
            String pivotName = lstPivotName.get(i);

            if(("trn_pc_user_detail".equals(ledgerKindName) && "trn_pc_user_detail".equals(pivotName))
                || ("trn_asset_lease_detail".equals(ledgerKindName) && "trn_asset_lease_detail".equals(pivotName))) {
                continue;
            }

            if(pivotName.equals("trn_pc_user_detail")
                    || pivotName.equals("trn_asset_lease_detail")) {
                pivotName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString(pivotName);
            } else {
                pivotName = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(pivotName);
            }

            addSQL(" LEFT JOIN " + pivotName + "\n");
            addSQL(" ON " + managerDbPivotName + "." + strNodeAbsolute);
            addSQL(" = ");
            addSQL(pivotName + "." + strNodeAbsolute + "\n");



        } // for
        // The group filter is applied inside A, before strNarrowSQL, and is skipped for asset
        // lease views.
        if(!groupId.equals("g0000000000")) {
            if(!"trn_asset_lease_detail".equals(ledgerKindName)){
                // グループID(g0000000000:All)以外の場合に制限する。
                addSQL(" WHERE ");
                addSQL(managerDbPivotName + "." + strNodeAbsolute);
                addSQL(" IN (");
                addSQL(" SELECT node_absolute");
                addSQL(" FROM  trn_belong_group_node_absolute");
                addSQL(" WHERE group_id=" + SQLUtil.makeString(groupId));
                addSQL(" )");
            }
        } //if

        // strNarrowSQL is appended verbatim after the alias A, so an empty string gives an
        // unfiltered view and any filter has to be written against A's column aliases.
        addSQL(") A ");
        addSQL(strNarrowSQL);
        ret = this.execute(this);

        } catch (QueryRunnerException e) {
            Logger.info(this, super.getSQLOnly());
            throw e;
        } catch (SQLUtilException e) {

            Logger.info(this, super.getSQLOnly());
            throw new QueryRunnerException(e);

        }
        return ret;
    }


    /**
     * 強制置換の設定を読み取り返す。<br>
     *
     * 機能概要：<br>
     *
     * @param c CatalogMVO
     * @return 置換前の値と置換後の値のマップ
     * @exception QueryRunnerException QueryRunnerのExcepion<br>
     */
    public SequencedHashMap<String, String> selectHardReplaceValues(CatalogMVO c) throws QueryRunnerException {
        // Each call builds a new map and queries LedgerDAO once, so a view with many replacement
        // catalogs issues one lookup per catalog.
        SequencedHashMap<String, String> hardReplaceValues = new SequencedHashMap();

        try {

            LedgerDAO ledgerDAO = (LedgerDAO) AssetInstance.addAssetInstance(this, LedgerDAO.class);

            // The lookup is by ledger detail id even for network views, where the SQL column name
            // comes from the app name instead.
            VOList listHardValueReplaceMVO = ledgerDAO.getHardValueReplaceByLedgerDetailID(c.getLedgerDetailId());
            while (listHardValueReplaceMVO.hasNext()) {
                HardValueReplaceMVO replaceMVO = (HardValueReplaceMVO) listHardValueReplaceMVO.next();
                String hardAppValue = replaceMVO.getAppValue();
                String hardReplaceValue = replaceMVO.getReplaceValue();

                // Entries are stored in the order the VOList returns them, and that order becomes
                // the order of the WHEN branches in the view.
                hardReplaceValues.put(hardAppValue, hardReplaceValue);
            }

        } catch (QueryRunnerException ex) {
            throw ex;
        }

        return hardReplaceValues;
    }



    /**
     *
     * 機能概要：<br>
     * ネットワーク機器情報のViewを作成する。
     *
     * @return ビュー作成結果
     * @exception QueryRunnerException QueryRunnerのExcepion<br>
     */

    public int createViewNetworkDevice(ViewKeyMVO viewKey, List<ViewValueNetworkMVO> viewValues, String p_strNarrowSQL, ManagerKeyInfoMVO managerKeyInfoMVO, List<ViewValueNetworkMVO> viewAllValues) throws QueryRunnerException{

        int ret = 0;

        try {

            String viewName = viewKey.getViewName(); // ビュー名
            // The source is the trn_network_device_info table in the main database; viewKey only
            // supplies the view name.
            String strDBTableName = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName()) + ".." + SQLUtil.makeColumnString("trn_network_device_info");
            String idColumn = SQLUtil.makeColumnString("id");
            String idViewLabel = SQLUtil.makeColumnString("ID"); // デバイス名

            addSQL(" CREATE VIEW ");
            addSQL(viewName);

            addSQL(" AS");
            addSQL("\n SELECT ");
            addSQL(idViewLabel);

            // Outer columns come from viewValues' display names, while every column of
            // viewAllValues is computed in A, so narrowing can use columns that are not shown.
            for (ViewValueNetworkMVO viewValueNetworkMVO :viewValues ) {
                addSQL(" , " + SQLUtil.makeColumnString(viewValueNetworkMVO.getDispName()));
            }

            addSQL(" FROM \n (SELECT ");
            addSQL(" CAST( ");
            addSQL(strDBTableName + "." + idColumn);
            addSQL(" AS VARCHAR ) ");
            addSQL(" AS ");
            addSQL(idViewLabel);

            for (int i = 0; i < viewAllValues.size(); i++) {
                ViewValueNetworkMVO vValue = viewAllValues.get(i);
                String itemId = SQLUtil.makeColumnString(vValue.getItemId());
                String dispName = SQLUtil.makeColumnString(vValue.getDispName());

                // Each item column turns NULL into an empty string and is renamed to its display
                // name.
                addSQL(", ( CASE WHEN\n");
                addSQL(strDBTableName + "." + itemId);
                addSQL(" is null THEN '' \n ELSE ");
                addSQL(strDBTableName + "." + itemId);
                addSQL(" END) AS ");
                addSQL(dispName);
                addSQL("\n");
            }

            addSQL("FROM " + strDBTableName + "\n");
            addSQL(") A");
            // Unlike the seven-argument ledger method, a null narrow SQL is skipped here, leaving
            // the view unfiltered.
            if(p_strNarrowSQL !=null){
                addSQL("\n");
                addSQL(p_strNarrowSQL);
            }
            ret = this.execute(this);
        } catch (QueryRunnerException e) {
            Logger.info(this, super.getSQLOnly());
            throw e;
        } catch (SQLUtilException e) {
            Logger.info(this, super.getSQLOnly());
            throw new QueryRunnerException(e);
        }
        return ret;
    }
}
