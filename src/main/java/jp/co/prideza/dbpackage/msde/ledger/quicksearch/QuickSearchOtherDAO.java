/*
 * Reads software names for one node from same-named pivot tables in several databases, merged with
 * UNION. One query returns the names alone. The other joins them to the dictionary tables and the
 * license table to build one row of display values per name. The second query's columns come from
 * the LedgerItemMVO list and resource strings. Its select list and its reading loop walk that list
 * the same way, so values line up with the displayed items.
 */
package jp.co.prideza.dbpackage.msde.ledger.quicksearch;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerItemMVO;
import jp.co.prideza.manager.softwaredictionary.MyDicDAO;
import jp.co.prideza.manager.softwaredictionary.QuickSearchDicInfoMVO;
import jp.co.prideza.manager.softwaredictionary.util.SamacUtil;

/**
 * <p>
 * クラス概要：クイックサーチソフト管理台帳に関するDBアクセス
 * </p>
 */
public class QuickSearchOtherDAO extends BaseDAO
implements jp.co.prideza.manager.ledger.quicksearch.QuickSearchOtherDAO {

    // 初回処理
    public void firstExecMethod() {

    }

    /**
     * <pre>
     * 指定ノードのソフトウェア名(String)を持つVOリストを返す
     * データがない場合は空のVOリストを返す
     *
     * TABLE:
     *          各DBのピボットテーブル(pivot_台帳名)
     *
     * @param dbNames 対象DB名リスト
     * @param p_node 管理キー
     * @param p_ledgerName 台帳名
     * @return VOList:String
     * @throws QueryRunnerException
     *  </pre>
     */
    public VOList getOterHistoryAll(List<String> dbNames
            , String p_node
            , String p_ledgerName)
    throws QueryRunnerException {
        // Returned as is when the query yields no rows.
        VOList voReturnValue = new VOList(0);
        try {

            // SQL
            addSQL("SELECT ");
            addSQL("   FIELD.app_name ");
            addSQL("FROM ");

            addSQL("  ( ");
            // Adds one branch per database, each binding p_node once; for example, three databases
            // give three bound copies. UNION removes duplicate names across all branches. Database
            // and ledger names are concatenated into the SQL as given.
            for (int i = 0; i < dbNames.size(); i++){

                String selectedDBName = dbNames.get(i);
                if (i != 0) {
                    addSQL(" UNION ");
                }

                addSQL("SELECT ");
                addSQL("app_name ");
                addSQL("FROM ");
                addSQL(selectedDBName+"..pivot_"+p_ledgerName+" ");
                addSQL("WHERE ");
                addSQL("node_absolute=? ");

                addParam(p_node);

            }

            addSQL(") FIELD ");

            addSQL("ORDER BY ");
            addSQL("   FIELD.app_name ");

            EntityList defaultEntitylist = executeQuery(this);

            if( !defaultEntitylist.isEmpty() ){
                // This VOList(1) is replaced by the makeVOList result after the loop.
                voReturnValue = new VOList(1);

                // data作成
                List<String> lstOtherSoftHisInfo = new ArrayList<String>(defaultEntitylist.size());

                for( int i=0; i < defaultEntitylist.size(); i++ ){
                    Entity othersoftHisEntity = defaultEntitylist.getEntity(i);

                    // 追加
                    lstOtherSoftHisInfo.add(othersoftHisEntity.getStringValue("app_name"));

                }
                voReturnValue = makeVOList(lstOtherSoftHisInfo);

            }
        }catch (QueryRunnerException e){
            throw e;
        }

        return voReturnValue;
    }
    /**
     * <pre>
     * QuickSearchDicInfoMVOオブジェクトを所有者に持つVOリストを返す
     * データがない場合は空のVOリストを返す
     *
     * TABLE:
     *          各DBのピボットテーブル(pivot_台帳名)
     *          辞書テーブル(mst_samac_dic)
     *          曖昧辞書テーブル(mst_my_dic)
     *          ライセンス台帳テーブル(trn_license_ledger_table)
     *
     * @param dbNames 対象DB名リスト
     * @param p_node 管理キー
     * @param p_ledgerName 台帳名
     * @param fields 台帳項目情報(LedgerItemMVO)のリスト
     * @return VOList:QuickSearchDicInfoMVO
     * @throws QueryRunnerException
     * </pre>
     */
    public VOList getOterDicAll(List<String> dbNames
    		, String p_node
    		, String p_ledgerName
            , VOList fields)
    throws QueryRunnerException {
        // 戻り値
        VOList voReturnValue = new VOList(0);

        try {
        	//クイックサーチ画面タイトル名称
            SamacUtil.getQuickDispTitleName();

            // 辞書テーブル 登録済みか否かを判断
            MyDicDAO dao = (MyDicDAO) AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // ソフト辞書登録済みフラグ
            boolean SamacUseFlg = dao.getUseFlg();

            // 台帳項目情報MVOクラスから取得するか処理
        	String strDicType = SRCResourceController.getString("STATIC_FINAL_94");
        	// These resource strings are compared with each item's classification name to pick the
        	// license column, the registration column or the dictionary-type wrapping.
        	String strLicense = SRCResourceController.getString("STATIC_FINAL_96");
        	String strUseDic = SRCResourceController.getString("STATIC_FINAL_97");

            // 表示順用フラグ
            boolean blFirstRow = false;

        	//SQL作成
        	addSQL("SELECT ");

            //フィールドの順番を設定
            for(int i=1;i<fields.size();i++){
                // The loop starts at index 1, so the first item of fields never becomes a column.
                // Only items whose display flag is "1" add a column, and blFirstRow puts a comma
                // before every column after the first.
                LedgerItemMVO lstTmp = (LedgerItemMVO) fields.getObject(i);
                if (lstTmp.getDispFlg().equals("1")) {
                    // 2回目以降なら,を挿入する
                    if (blFirstRow) {
                        addSQL(",");
                    }
                    blFirstRow = true;
                    if(lstTmp.getClassificationName().equals(strLicense))
                	{
                        // The license column shows resource text OTHER_SOFT_LICENSE_02 when a LIC
                        // row matched, otherwise OTHER_SOFT_LICENSE_01.
                        addSQL(" CONVERT (varchar(300) ,CASE ");
                        addSQL(" WHEN LIC.classification_name");
                        addSQL( " IS NOT NULL THEN '"+ SRCResourceController.getString("OTHER_SOFT_LICENSE_02") + "'");
                        addSQL( " ELSE '" + SRCResourceController.getString("OTHER_SOFT_LICENSE_01") + "'" + " END) ");
                        addSQL(" AS " + strLicense );
                	}else if(lstTmp.getClassificationName().equals(strUseDic)){
                    // CASE tests DIC before MY, so a name found in both dictionaries shows the DIC
                    // text. Without the dictionary flag, only MY is tested.
                    addSQL(" CONVERT (varchar(300) ,CASE ");
                    if (SamacUseFlg) {
                        //「サマックDB、あいまい辞書に該当がある場合」の条件を付加
                        addSQL(" WHEN DIC.sw_name IS NOT NULL THEN '" + SRCResourceController.getString("OTHER_SOFT_REGIST_01") + "'");
                    }
                    //「あいまい辞書に該当がある場合」の条件を付加
                    addSQL(" WHEN MY.m_sw_name IS NOT NULL THEN '" + SRCResourceController.getString("OTHER_SOFT_REGIST_02") + "'" );
                    //不明の場合は何も表示しない
                    addSQL(" ELSE '' " + "END) ");
                    addSQL(" AS " + strUseDic );
                	}else {

                        // 辞書テーブル 登録済みか否かを判断Start
                        if(lstTmp.getClassificationName().equals(strDicType)){
                            // Other items take the DIC value, falling back to MY through ISNULL
                            // when the dictionary is in use, otherwise MY alone. The
                            // dictionary-type item is also converted to varchar(300). The alias is
                            // the mst_samac_dic column name, which the reading loop below looks
                            // up.
                            addSQL("CONVERT (varchar(300) , ");
                        }
                        if (SamacUseFlg) {
                            addSQL("ISNULL( ");
                            addSQL("DIC." + SamacUtil.getDicColum(lstTmp.getClassificationName(), "mst_samac_dic") + ", ");
                        }
                        addSQL("MY." + SamacUtil.getDicColum(lstTmp.getClassificationName(), "mst_my_dic") + "");
                        if (SamacUseFlg) {
                            addSQL(")");
                        }
                        if(lstTmp.getClassificationName().equals(strDicType)){
                            addSQL(" ) ");
                        }
                        // 辞書テーブル 登録済みか否かを判断End

                        addSQL(" AS " + SamacUtil.getDicColum(lstTmp.getClassificationName(), "mst_samac_dic") + "");
                    }
                }
            }

            //	「以下のソフトウェア名と一致する値を曖昧辞書から取得する」にあたるデータ群(取得するフィールドは ソフトウェア名のみ )
    		addSQL(" FROM ");
            addSQL("  ( ");
            // Adds the same per-database UNION branches as getOterHistoryAll. The select list
            // added above has no placeholders, so these p_node bindings stay in placeholder order.
            for (int i = 0; i < dbNames.size(); i++){

                String selectedDBName = dbNames.get(i);
                if (i != 0) {
                    addSQL(" UNION ");
                }

                addSQL("SELECT ");
                addSQL("app_name ");
                addSQL("FROM ");
                addSQL(selectedDBName+"..pivot_"+p_ledgerName+" ");
                addSQL("WHERE ");
                addSQL("node_absolute=? ");

                addParam(p_node);

            }

            addSQL(") FIELD ");

            if (SamacUseFlg) {
                // Keeps only the lowest record_id per sw_name, so each name matches at most one
                // DIC row. The 'APLREG_' prefix means only app names of the form APLREG_<sw_name>
                // match.
                addSQL(" LEFT JOIN ( ");
                addSQL(" SELECT ");
                addSQL("'APLREG_'+ sw_name AS sw_name");
                // Selects the dictionary column for every item from index 1 except license and
                // registration, whatever its display flag.
                for(int i=1;i<fields.size();i++){
                    LedgerItemMVO lstTmp = (LedgerItemMVO) fields.getObject(i);
                    if(lstTmp.getClassificationName().equals(strLicense) || lstTmp.getClassificationName().equals(strUseDic)){
                    }else{
                        addSQL( ","+ SamacUtil.getDicColum(lstTmp.getClassificationName(), "mst_samac_dic") + "");
                   }
                }
                addSQL(" FROM mst_samac_dic");
                addSQL(" WHERE record_id");
                addSQL(" IN ( SELECT min ( record_id ) ");
                addSQL(" FROM mst_samac_dic");
                addSQL(" GROUP BY sw_name ) ");
                addSQL(" ) DIC");
                addSQL(" ON FIELD.app_name = DIC.sw_name");
            }
            addSQL(" LEFT JOIN ( ");
            addSQL(" SELECT ");
            // MY is not reduced per name, so each matching row there yields its own
            // output row.
            addSQL("'APLREG_'+ m_sw_name AS m_sw_name");
            // Adds the mst_my_dic column for each item from index 1, skipping the license and
            // registration items, as for DIC.
            for(int i=1;i<fields.size();i++){
                LedgerItemMVO lstTmp = (LedgerItemMVO) fields.getObject(i);
                if(lstTmp.getClassificationName().equals(strLicense) || lstTmp.getClassificationName().equals(strUseDic)){
                }else{
                    addSQL( ","+ SamacUtil.getDicColum(lstTmp.getClassificationName(), "mst_my_dic") + "");
               }
            }
            addSQL(" FROM mst_my_dic");
            addSQL(" ) MY");
            addSQL(" ON FIELD.app_name = MY.m_sw_name");

            // DISTINCT gives one LIC row per classification name, so the license join does not
            // repeat output rows.
            addSQL(" LEFT JOIN ( SELECT DISTINCT");
            addSQL("'APLREG_'+ classification_name AS classification_name");
            addSQL(" FROM trn_license_ledger_table");
            addSQL(" ) LIC");
            addSQL(" ON FIELD.app_name = LIC.classification_name");

            addSQL(" ORDER BY ");
            addSQL("   FIELD.app_name ");
            EntityList defaultEntitylist = executeQuery(this);

            if( !defaultEntitylist.isEmpty() ){
                // This VOList(1) is replaced by the makeVOList result after the loop.
                voReturnValue = new VOList(1);

                // data作成
                List<QuickSearchDicInfoMVO> lstOterDicAll = new ArrayList<QuickSearchDicInfoMVO>(defaultEntitylist.size());

                for( int i=0; i < defaultEntitylist.size(); i++ ){


                    Entity oterdicEntity = defaultEntitylist.getEntity(i);
                    // 辞書情報
                    QuickSearchDicInfoMVO list = new QuickSearchDicInfoMVO();

                    ArrayList<String> strDetail = new ArrayList<String>();

                    // Walks fields with the same start index and display-flag test as the select
                    // list, so each position in strDetail matches a displayed item.
                    for( int k=1;k<fields.size();k++){

                        LedgerItemMVO lstTmp = (LedgerItemMVO) fields.getObject(k);

                        //真のアイテム表示フラグの時のみセットする
                        if (lstTmp.getDispFlg().equals("1")) {

                        String strColName = lstTmp.getClassificationName();
                        String deta = "";


                        //ライセンス・辞書登録の項目は辞書引きせず項目名をそのまま列名とする
                        if(strColName.equals(strLicense) || strColName.equals(strUseDic)){
                            // License and registration columns were aliased with the resource
                            // string itself, so that string is the column name to read.
                            deta = strColName;
                        }else {
                            // データ取得
                            deta = SamacUtil.getDicColum(strColName, "mst_samac_dic");
                        }
                        // Reads the value through the column alias built above for this item.
                        String strdata = oterdicEntity.getStringValue(deta);
                        strDetail.add(strdata);
                    }
                    }

                    // データの挿入
                    list.setDicInfoDetail(strDetail);

                    lstOterDicAll.add(list);

                }
                voReturnValue = makeVOList(lstOterDicAll);

            }

        }catch (QueryRunnerException e){
            throw e;
        }

        return voReturnValue;
    }
}
