/*
 * Supplies the inventory screen with one page of ledger data, or one page of ledger manager keys,
 * for a ledger view. The paged methods turn the caller's extraction map into a WHERE clause and
 * its sort map into an ORDER BY clause. They then pass these clauses, with the current database
 * name, the inherited group ID and view table name, the offset and the limit, to InventoryDAO.
 * Every data-reading method first looks up the classification mapping row whose app_name is
 * LastUpdate and passes that row's ledger detail ID to the DAO call. getList also fetches the
 * view's header names, drops the version column, and lines up each record's values by those
 * headers, splitting the first value off as the row key. Sort directions are reduced to ASC, DESC
 * or nothing before they enter the SQL.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 *  inventoryWinStoreApl管理<br/>
 *
 *
 */
public class InventoryWinStoreAplManager extends InventoryFactory {


    /**
     * 基本インスタンス
     *
     */
    @Override
    public InventoryWinStoreAplManager init( final InventoryFactoryInitMVO p_factoryInitMVO ) throws QueryRunnerException {
        try {
            // The cast requires super.init to return an instance of this class, or a
            // ClassCastException is thrown. A QueryRunnerException is rethrown unchanged, so the
            // catch adds no handling of its own.
            return (InventoryWinStoreAplManager) super.init( p_factoryInitMVO );
        } catch ( final QueryRunnerException e ) {
            throw e;
        }
    }


    /**
     * 棚卸画面 　棚卸リスト情報を取得する<br/>
     * 　　ページ単位のデータリスト
     * @param ListInitMVO p_listInitMVO 抽出リスト、ソート、OFFSET、件数
     * @return VOList <DisplayInventoryDataMVO>
     * @throws QueryRunnerException
     */
    @Override
    public VOList getList( final ListInitMVO p_listInitMVO ) throws QueryRunnerException {

        // 戻り値VOList (必要件数のデータ情報を持つ)
        final VOList listDisplayInventoryDataMVO = new VOList( 1 );

        // 抽出リスト
        final HashMap<String,ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();

        // ソート
        final SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

        // OFFSET
        final int offSet = p_listInitMVO.getOffSet();

        // 件数
        final int limit = p_listInitMVO.getLimit();

        // Every step that can fail sits in this block, so an ORMappingException from the mapping
        // lookup is rewrapped at the end, while a QueryRunnerException passes through as it is.
        try {

            // DAOのアセット取得
            final InventoryDAO inventoryDAO         = (InventoryDAO) AssetInstance.addAssetInstance( this, InventoryDAO.class );
            final LedgerManager ledgerManager       = (LedgerManager) AssetInstance.addAssetInstance( this, LedgerManager.class );
            final ORMappingManager mappingManager   = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

            // ヘッダ情報を取得
            VOList headerList = new VOList( 0 );

            final LedgerViewInfoMVO infoMVO = new LedgerViewInfoMVO();
            infoMVO.setGroupID( this.groupID );
            infoMVO.setLedgerKindName( this.ledgerKindName );

            // Header names are looked up by the inherited group ID and ledger kind name. Each
            // returned entry is a SimpleVO whose getList() gives the column names.
            final VOList tmpHeaderList = ledgerManager.getViewHeaderNames( infoMVO );

            // Each pass replaces headerList, so when several entries come back, only the last one
            // decides the columns used below. When nothing comes back, headerList stays the empty
            // VOList created above.
            while ( tmpHeaderList.hasNext() ) {

                final SimpleVO simpleVO = (SimpleVO)tmpHeaderList.next();
                final List<String> tmpHeaderNameList = simpleVO.getList();

                final ArrayList<String> newHeaderNameList = new ArrayList<String>();

                for ( final String headerName : tmpHeaderNameList ) {
                    // Any header equal to StaticFinal.STR_VERSION is skipped, so that column is
                    // neither copied out of the records nor listed in the returned header map.
                    if ( headerName.equals( StaticFinal.STR_VERSION ) ) {
                        continue;
                    } else {
                        newHeaderNameList.add( headerName );
                    }
                }

                headerList = makeVOList( makeSimpleVO( newHeaderNameList ) );

            }

            // 抽出リスト
            final String strExtrect = getInventoryWhereSQL(hmExtract);

            // ソート
            final String strSort = getinventoryOrderSQL( shmSort, "" );

            // カレントDB
            final String dbName = StaticObject.dbControl.getCurrentDBName();


            // 台帳マッピングテーブルより台帳IDを取得
            final ORMappingControl control = new ORMappingControl( new TrnClassificationTableMappingVO() );
            // Both columns are requested, but only the ledger detail ID is read from the result.
            control.addExpresion( "ledger_detail_id" );
            control.addExpresion( "pivot_name" );
            // 台帳ID 台帳テーブル名 アプリ名
            control.addCondition( "app_name", "LastUpdate" );
            // Takes the first mapping row whose app_name is LastUpdate. Its ledger detail ID
            // becomes the second argument of the DAO call, next to the parameter object.
            final TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select( this.makeORMappingManagerMVO( control ) ).getObject( 0 );
            final String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

            // Packs the already rendered WHERE and ORDER BY strings together with the paging
            // values and the inherited view table name and group ID, so the DAO gets all query
            // inputs in one object.
            final ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
            parameterMVO.setDbName( dbName );
            parameterMVO.setExtrect( strExtrect );
            parameterMVO.setGroupID( this.groupID );
            parameterMVO.setLimit( limit );
            parameterMVO.setOffSet( offSet );
            parameterMVO.setSort( strSort );
            parameterMVO.setViewTableName( this.viewTableName );

            // DAO呼び出し
            final VOList listFieldAndInstallCountInfo = inventoryDAO.getWinStoreAplFieldInfo( parameterMVO
                                                                                            , lastUpdate );

            // List<List<String>> dataList
            final List<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();

            // 戻りは(管理キー、データ)のList×　レコード数
            while ( listFieldAndInstallCountInfo.hasNext() ) {

                // 1レコード分を取得
                final SimpleVO simpleVO = (SimpleVO) listFieldAndInstallCountInfo.next();

                // key＝カラム名、値＝カラム値のSEQハッシュに変換
                final SequencedHashMap<String,String> seqOneLineData = getSequencedHashMapFromSimpleVO( simpleVO );

                // このグリッドデータレコードの値リスト（アバウトキーは値より削除）List<"値">
                final ArrayList<String> valueList = new ArrayList<String>();

                // This list is rebuilt for each record, but headerList does not change inside the
                // loop, so every record gets the same column order.
                final List<String> listHeaderList = getListFromSimpleVO( headerList );

                // ヘッダー情報から値を取り出し配列にセット
                for ( int i = 0; i < listHeaderList.size(); i++ ) {

                    final String strColumn = listHeaderList.get(i);
                    // Values are read by header name, so valueList follows the header order
                    // whatever the column order inside the record is.
                    final String strValue = seqOneLineData.get( strColumn );

                    valueList.add( strValue );
                }

                dataList.add( valueList );
            }

            // List<InventoryOneLineInfoMVO>
            // 台帳管理の1行分のグリッドデータリスト
            // (台帳管理キーが取り出され、アバウトキーにセットされている)
            final List<InventoryOneLineInfoMVO> listInventoryOneLineInfoMVO = new ArrayList<InventoryOneLineInfoMVO>( dataList.size() );

            // dataListループ
            for (int i = 0; i < dataList.size(); i++) {

                // Example: headers [K, A, B] and a record {K=k1, A=x, B=y} give valueList [k1, x,
                // y]. This row then gets the absolute key k1 and the values [x, y].
                final InventoryOneLineInfoMVO inventoryOneLineInfoMVO = new InventoryOneLineInfoMVO();

                // List<List<String>>をループして１行分ずつのグリッドデータリストを作成
                final List listValues = dataList.get(i);

                // アバウトキーを取り出す
                final String strAbsoluteKey = (String) listValues.get(0);

                // リストからアバウトキーを抜く
                listValues.remove(0);

                // The first value, which comes from the first header column, becomes the absolute
                // key. It has already been removed from listValues, which also changes the list
                // held in dataList, so lstValues holds only the remaining columns.
                inventoryOneLineInfoMVO.setAbsoluteKey(strAbsoluteKey);

                // Copies the remaining values into a new list of the same size, keeping their
                // order.
                final List<String> listValue = new ArrayList<String>( listValues.size() );

                // 出来上がったグリッド行をlistValueにセットする
                for ( int j = 0; j < listValues.size(); j++ ) {

                    // このリストに一行分のグリッドデータを作成
                    listValue.add( (String) listValues.get(j) );
                }

                // The MVO holds its own copy, so later changes to dataList do not reach it.
                inventoryOneLineInfoMVO.setLstValues( listValue );

                // InstallCount(警告ボタンインターバル)は使用しないのでfalse
                inventoryOneLineInfoMVO.setAlertInterval( false );

                listInventoryOneLineInfoMVO.add( inventoryOneLineInfoMVO );
            }

            // SequencedHashMap<String,Integer>
            // InstallCountは使用しないので、nullをセット
            final SequencedHashMap<String,Integer> shmFieldAndInstallCountInfo = new SequencedHashMap<String,Integer>( headerList.size() );

            // The header map keeps every header, including the first column used as the key, and
            // maps each one to null. In the example above it is {K=null, A=null, B=null}.
            final List<String> listHeaderList = getListFromSimpleVO( headerList );

            for ( int i = 0; i < listHeaderList.size(); i++ ) {

                final String strColumn = listHeaderList.get(i);

                shmFieldAndInstallCountInfo.put( strColumn, null );
            }

            // DisplayInventoryDataMVOに情報を設定
            final DisplayInventoryDataMVO displayInventoryDataMVO = new DisplayInventoryDataMVO();
            // The result is one VOList holding a single DisplayInventoryDataMVO, which pairs the
            // row list with the header map.
            displayInventoryDataMVO.setLstInventoryOneLineInfoMVO( listInventoryOneLineInfoMVO );
            displayInventoryDataMVO.setShmFieldAndInstallCountInfo( shmFieldAndInstallCountInfo );

            // VOListに情報を追加
            listDisplayInventoryDataMVO.addObject( displayInventoryDataMVO );

            return listDisplayInventoryDataMVO;

        } catch ( final QueryRunnerException e ) {
            throw e;
        } catch ( final ORMappingException e ) {
            // An ORMappingException from the mapping lookup is wrapped, so callers only have to
            // handle QueryRunnerException.
            throw new QueryRunnerException( e );
        }
    }

    /**
     * 棚卸画面　ページ単位の管理キーを取得する
     * @param ListInitMVO p_listInitMVO 抽出リスト、ソートリスト、OFFSET、検索件数
     * @return VOList
     * @throws QueryRunnerException
     */
    @Override
    public VOList getListManagerKeyValue( final ListInitMVO p_listInitMVO ) throws QueryRunnerException {

        // 戻り値 台帳管理キーのVOリスト
        List<String> retListManagerKeyValue = null;

        // 抽出リスト
        final HashMap<String,ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();

        // ソート
        final SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

        // OFFSET
        final int offSet = p_listInitMVO.getOffSet();

        // 検索件数
        final int limit = p_listInitMVO.getLimit();

        // Follows the same steps as getList up to the DAO call, but with no header lookup. The DAO
        // returns the page's manager keys as plain strings.
        try {

            // DAO取得
            final InventoryDAO inventoryDAO     = (InventoryDAO) AssetInstance.addAssetInstance( this, InventoryDAO.class );
            final ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

            // 抽出リスト
            final String strExtrect = getInventoryWhereSQL(hmExtract);

            // ソート
            final String strSort = getinventoryOrderSQL( shmSort, "" );

            // カレントDB名を取得
            final String dbName = StaticObject.dbControl.getCurrentDBName();


            // 台帳マッピングテーブルより台帳IDを取得
            final ORMappingControl control = new ORMappingControl( new TrnClassificationTableMappingVO() );
            control.addExpresion( "ledger_detail_id" );
            control.addExpresion( "pivot_name" );
            // 台帳ID 台帳テーブル名 アプリ名
            control.addCondition( "app_name", "LastUpdate" );
            // This is the same LastUpdate lookup as in getList; the first matching row supplies
            // the ledger detail ID.
            final TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select( this.makeORMappingManagerMVO( control ) ).getObject( 0 );
            final String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

            final ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
            parameterMVO.setDbName( dbName );
            parameterMVO.setExtrect( strExtrect );
            parameterMVO.setGroupID( this.groupID );
            parameterMVO.setLimit( limit );
            parameterMVO.setOffSet( offSet );
            parameterMVO.setSort( strSort );
            parameterMVO.setViewTableName( this.viewTableName );

            // DAO呼び出し
            retListManagerKeyValue = inventoryDAO.getListOtherManagerKeyValue(parameterMVO, lastUpdate);

            // makeVOList wraps the key strings, so the caller receives a VOList as from the other
            // list methods.
            return makeVOList( retListManagerKeyValue );

        } catch ( final QueryRunnerException e ) {
            throw e;
        } catch ( final ORMappingException e ) {
            throw new QueryRunnerException( e );
        }
    }

    /**
     * 棚卸画面　ページ単位の管理キー（その他）を取得する
     * @param ListInitMVO p_listInitMVO 抽出条件、ソート条件、OFFSET、取得件数
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList getListManagerKeyValueOther( final ListInitMVO p_listInitMVO ) throws QueryRunnerException {

        // 戻り値 台帳管理キーのVOリスト
        List<String> retListManagerKeyValue = null;

        // 抽出リスト
        final HashMap<String,ExtractInfoMVO> hmExtract = p_listInitMVO.getMapExtract();

        // ソート
        final SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

        // OFFSET
        final int offSet = p_listInitMVO.getOffSet();

        // 検索件数
        final int limit = p_listInitMVO.getLimit();

        // Matches getListManagerKeyValue step for step, except that the keys come from the DAO's
        // getListManagerKeyValueOther.
        try {

            // DAO取得
            final InventoryDAO inventoryDAO     = (InventoryDAO) AssetInstance.addAssetInstance( this, InventoryDAO.class );
            final ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

            // 抽出リスト
            final String strExtrect = getInventoryWhereSQL(hmExtract);

            // ソート
            final String strSort = getinventoryOrderSQL( shmSort, "" );

            // カレントDB名を取得
            final String dbName = StaticObject.dbControl.getCurrentDBName();


            // 台帳マッピングテーブルより台帳IDを取得
            final ORMappingControl control = new ORMappingControl( new TrnClassificationTableMappingVO() );
            control.addExpresion( "ledger_detail_id" );
            control.addExpresion( "pivot_name" );
            // 台帳ID 台帳テーブル名 アプリ名
            control.addCondition( "app_name", "LastUpdate" );
            final TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select( this.makeORMappingManagerMVO( control ) ).getObject( 0 );
            final String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

            final ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
            parameterMVO.setDbName( dbName );
            parameterMVO.setExtrect( strExtrect );
            parameterMVO.setGroupID( this.groupID );
            parameterMVO.setLimit( limit );
            parameterMVO.setOffSet( offSet );
            parameterMVO.setSort( strSort );
            parameterMVO.setViewTableName( this.viewTableName );

            // DAO呼び出し
            retListManagerKeyValue = inventoryDAO.getListManagerKeyValueOther(parameterMVO, lastUpdate);

            return makeVOList( retListManagerKeyValue );

        } catch ( final QueryRunnerException e ) {
            throw e;
        } catch ( final ORMappingException e ) {
            throw new QueryRunnerException( e );
        }
    }

    /**
     * 1台帳TABLEに対する台帳管理キーを取得する
     * @param KeyInfoEVO p_keyInfoEVO 台帳管理キー
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList getManagerKeyList( final KeyInfoEVO p_keyInfoEVO ) throws QueryRunnerException {

        // 戻り値 台帳管理キーのVOリスト
        VOList listSimpleVO = null;

        // No WHERE, ORDER BY, offset or limit is built here. The DAO gets the manager key from
        // p_keyInfoEVO, together with the inherited group ID and xpModeDispType and the LastUpdate
        // ledger detail ID.
        try {

            // DAO取得
            final InventoryDAO inventoryDAO     = (InventoryDAO) AssetInstance.addAssetInstance( this, InventoryDAO.class );
            final ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

            // 台帳マッピングテーブルより台帳IDを取得
            final ORMappingControl control = new ORMappingControl( new TrnClassificationTableMappingVO() );
            control.addExpresion( "ledger_detail_id" );
            control.addExpresion( "pivot_name" );
            // 台帳ID 台帳テーブル名 アプリ名
            control.addCondition( "app_name", "LastUpdate" );
            final TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select( this.makeORMappingManagerMVO( control ) ).getObject( 0 );
            final String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

            // DAO呼び出し
            listSimpleVO = inventoryDAO.getOtherManagerKeyList( p_keyInfoEVO.getManagerKey(),
                                                                this.groupID,
                                                                lastUpdate,
                                                                this.xpModeDispType );

            // The DAO's VOList is returned without any further conversion.
            return listSimpleVO;

        } catch ( final QueryRunnerException e ) {
            throw e;
        } catch ( final ORMappingException e ) {
            throw new QueryRunnerException( e );
        }
    }

    /**
     * ソート条件をSQLに変換
     * @param mapSort ソート内容(ハッシュ)
     * @param name 特定のテーブル指定(親コントローラで使用しない)
     * @return (String)order by 句(SQL)
     * @throws QueryRunnerException
     */
    @Override
    protected String getinventoryOrderSQL( final SequencedHashMap<String, String> mapSort, final String name ) throws QueryRunnerException {

        // An empty sort map gives an empty string, so callers can append the result as it is. A
        // null map throws a NullPointerException here.
        if ( mapSort.size() < 1 ) {
            return "";
        }

        final StringBuffer sbOrder = new StringBuffer();
        String sortTableName = "";
        // name qualifies each column with a table name. Every caller in this class passes an empty
        // string, which leaves the columns unqualified, while a name such as t would give
        // t.column.
        if ( name.length() > 0 ) {
            sortTableName = name + ".";
        }
        // The ORDER BY keyword is written once, before the first entry.
        sbOrder.append( " ORDER BY \n" );

        try {
            for ( int i = 0; i < mapSort.size(); i++ ) {
                final String strAppName = mapSort.get(i);
                // For the i-th entry, in the map's sequence, get(i) supplies the column name and
                // getValue(i) the direction, so the first entry is the primary sort key.
                final String strSort = toSortDirection( mapSort.getValue(i) );

                // A comma separator goes before every entry except the first.
                if ( i != 0 ) {
                    sbOrder.append(" , ");
                }

                // Columns found among the values of either decode map are cast to FLOAT, so they
                // sort by numeric value rather than by text comparison. All other columns go
                // through makeColumnString without a cast.
                if ( StaticObject.mapBYTEDecodeItem.containsValue( strAppName ) || StaticObject.mapNUMERICDecodeItem.containsValue( strAppName ) ) {
                    // Example: the entries (size, desc) and (name, up), with size in a decode map,
                    // give " ORDER BY \n CAST( <size> AS FLOAT) DESC ,  <name> ", where <size> and
                    // <name> are makeColumnString's output. The unknown direction up adds no
                    // keyword.
                    sbOrder.append(" CAST( " + sortTableName + SQLUtil.makeColumnString( strAppName ) + " AS FLOAT) " + strSort);
                } else {
                    sbOrder.append(" " + sortTableName + SQLUtil.makeColumnString( strAppName ) + " " + strSort);
                }
            }
        } catch ( final SQLUtilException e ) {
            // A SQLUtilException from makeColumnString is wrapped, so the method only declares
            // QueryRunnerException.
            throw new QueryRunnerException( e );
        }

        return sbOrder.toString();
    }

    /**
     * ソート方向をSQLのキーワードに変換
     * @param value ソート方向
     * @return "ASC"、"DESC"、またはそれ以外の場合は空文字
     */
    private static String toSortDirection( final String value ) {
        // Only ASC or DESC can reach the SQL, so the caller's direction text itself is never
        // inserted into the clause. A null value yields an empty string.
        if ( value == null ) {
            return "";
        }
        // Surrounding spaces are trimmed and case is ignored, so " desc " gives DESC.
        final String trimmed = value.trim();
        if ( "DESC".equalsIgnoreCase( trimmed ) ) {
            return "DESC";
        }
        if ( "ASC".equalsIgnoreCase( trimmed ) ) {
            return "ASC";
        }
        // Any other text yields an empty string, which leaves the column with no direction
        // keyword; SQL then sorts it in ascending order by default.
        return "";
    }
}
