/*
 * Maintains status across databases. getDBCompositionControlVO merges rows from the update master,
 * generate master and clipboard master into one map keyed by database name. It stores that map in
 * StaticObject.dbControl, creating the DBControl on first use. copyTable empties the destination
 * through deleteAllTable, recreates each source table there and restores its primary key.
 * getExecutedDB lists the target databases of dated rows in all three masters. Collaborators come
 * from AssetInstance, and QueryRunnerException is rethrown unchanged.
 */
package jp.co.prideza.manager.dbstatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;

public class UpdateDBStatusManager extends BaseManager{

    /**
     * update全体を制御するDBのデータを取得
     * getDBCompositionControlVO
     *
     * @return DB名をキーとしたDBDetailVOのマップ
     */
    public VOList getDBCompositionControlVO() throws QueryRunnerException{

        VOList mapMainMaster;

        try{

            UpdateMasterManager updateMasterManager = (UpdateMasterManager)AssetInstance.addAssetInstance(
                    this, UpdateMasterManager.class);
            mapMainMaster = updateMasterManager.getAllUpdateMasterMVO();

            UpdateGenerateMasterManager generateMasterManager = (UpdateGenerateMasterManager)AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterManager.class);
            VOList lstGenerateMasterMVO = generateMasterManager.getAllGenerateMasterMVO();

            UpdateClipboardMasterManager clipboardMasterManager = (UpdateClipboardMasterManager)AssetInstance.addAssetInstance(
                    this, UpdateClipboardMasterManager.class);
            VOList lstClipBoardMasterMVO = clipboardMasterManager.getClipBoardMasterMVO();

            // Creates the shared DBControl on first use, so setDBCompositionControlDB below always
            // has a target. Other code that reads StaticObject.dbControl relies on this call
            // having run.
            if( StaticObject.dbControl == null ){
                StaticObject.dbControl = new DBControl();
            }

            // Keyed by DB name, and the loops fill it in the order update master, generate master,
            // clipboard master. A later put for the same name replaces the earlier entry. For
            // example, if DB "A" is in the update master and also in the generate master with
            // index 2, the map ends up holding the generate entry with index 2.
            SequencedHashMap<String,DBDetailVO> mapRet = new SequencedHashMap<String,DBDetailVO>();
            SequencedHashMap<String, UpdateMasterMVO> seqUpdateMaster = getSequencedHashMapFromSimpleVO(mapMainMaster);
            // Entries from the update master get no update index, only a name, title and date.
            for(int i=0; i<seqUpdateMaster.size(); i++){
                UpdateMasterMVO updateMasterMVO = seqUpdateMaster.getValue(i);
                DBDetailVO detailVO = new DBDetailVO();
                detailVO.setDBName(updateMasterMVO.getUpdateTargetDB());
                detailVO.setDBTitle(updateMasterMVO.getUpdateTitle());
                detailVO.setUpdateDate(updateMasterMVO.getUpdateDate());

                mapRet.put(detailVO.getDBName(), detailVO);
            }

            for(int i=0; i<lstGenerateMasterMVO.size(); i++){
                UpdateGenerateMasterMVO generateMasterMVO=(UpdateGenerateMasterMVO)lstGenerateMasterMVO.getObject(i);
                DBDetailVO detailVO = new DBDetailVO();

                // Only generate rows with index 1 or more are added. A row with index 0 or below
                // never reaches the map.
                if(generateMasterMVO.getUpdateIndex() >= 1)
                    {
                    detailVO.setUpdateIndex(generateMasterMVO.getUpdateIndex());
                    detailVO.setDBName(generateMasterMVO.getUpdateTargetDB());
                    detailVO.setDBTitle(generateMasterMVO.getUpdateTitle());
                    detailVO.setUpdateDate(generateMasterMVO.getUpdateDate());
                    detailVO.setUpdateIndex(generateMasterMVO.getUpdateIndex());

                    mapRet.put(detailVO.getDBName(), detailVO);
                }
                }

            for(int i=0; i<lstClipBoardMasterMVO.size(); i++){
                UpdateClipboardMasterMVO clipboardMasterMVO=(UpdateClipboardMasterMVO)lstClipBoardMasterMVO.getObject(i);
                DBDetailVO detailVO = new DBDetailVO();

                // Clipboard rows are kept from index 0 upward, unlike generate rows. A clipboard
                // row that the delete flow renumbered to 0 therefore still appears.
                if(clipboardMasterMVO.getUpdateIndex() >= 0)
                {
                detailVO.setUpdateIndex(clipboardMasterMVO.getUpdateIndex());
                detailVO.setDBName(clipboardMasterMVO.getUpdateTargetDB());
                detailVO.setDBTitle(clipboardMasterMVO.getUpdateTitle());
                detailVO.setUpdateDate(clipboardMasterMVO.getUpdateDate());
                detailVO.setUpdateIndex(clipboardMasterMVO.getUpdateIndex());

                mapRet.put(detailVO.getDBName(), detailVO);
                }

            }

            // The same map is stored in the shared DBControl and also returned. Callers that
            // ignore the return value still refresh the shared state.
            StaticObject.dbControl.setDBCompositionControlDB(makeSimpleVO(mapRet));

            return makeVOList(makeSimpleVO(mapRet));
        }catch(QueryRunnerException e){
            throw e;
        }

    }

    /**
     * 渡されたDB名のDBから全テーブルを削除する
     * deleteAllTable
     *
     * @param simpleVO DB名
     */
    public void deleteAllTable(SimpleVO simpleVO) throws QueryRunnerException{
        String dbName = getStringFromSimpleVO(simpleVO);

        DBManager dbManager;
        try {
            dbManager = (DBManager) AssetInstance.addAssetInstance(
                    this, DBManager.class);
            // Table names are fetched first and then dropped one at a time. If a drop fails
            // partway, the exception propagates with the earlier tables already gone.
            List<String> lstTables = getListFromSimpleVO(dbManager.getAllTableFromDBName(makeSimpleVO(dbName)));
            for(String table : lstTables){
                dbManager.dropTable(new DBDetailMVO(dbName,table));
            }
        }catch(QueryRunnerException e){
            throw e;
        }

    }

    /**
     * 更新目標データをコピーする
     * copyTable
     *
     * @param statusMVO コピー元DB名とコピー先DB名
     */
    public void copyTable(DBStatusMVO statusMVO) throws QueryRunnerException{

        // dbName1 is the source and dbName2 is the destination.
        String db1 = statusMVO.getDbName1();
        String db2 = statusMVO.getDbName2();

        DBManager dbManager;
        try {
            dbManager = (DBManager) AssetInstance.addAssetInstance(
                    this, DBManager.class);
            // The destination is emptied before any table is created in it.
            deleteAllTable(makeSimpleVO(db2));

            List<String> lstTables = getListFromSimpleVO(dbManager.getAllTableFromDBName(makeSimpleVO(db1)) );
            // Maps each source table name to the list of its primary key column names.
            Map<String,List<String>> mapPrimaryKey = getMapFromSimpleVO(dbManager.getAllTableAndPrimaryKeyFromDBName(makeSimpleVO(db1)));
            for(String table : lstTables){
                DBDetailMVO detailMVO1 = new DBDetailMVO(db1,table);
                DBDetailMVO detailMVO2 = new DBDetailMVO(db2,table);
                // Source descriptor first, destination second. createAndCopyTable receives them in
                // this order.
                List<DBDetailMVO> list = new ArrayList<DBDetailMVO>(2);
                list.add(detailMVO1);
                list.add(detailMVO2);
                dbManager.createAndCopyTable(makeSimpleVO(list));

                List<String> lstPri = mapPrimaryKey.get(table);
                // A table absent from the key map gets no primary key. Keys are added after the
                // copy, using the destination descriptor.
                if(lstPri != null){
                    detailMVO2.setColumnName(lstPri);
                    dbManager.addPrimaryKey(detailMVO2);
                }

            }


        }catch(QueryRunnerException e){
            throw e;
        }

    }

    /**
     * 更新日時が設定されているDB名の一覧を取得する
     * getExecutedDB
     */
    public VOList getExecutedDB() throws QueryRunnerException{

        VOList list;
        // Names are appended in master order (update, generate, clipboard) with no duplicate
        // check. A DB dated in two masters therefore appears twice.
        ArrayList<String> listDBNames = new ArrayList<String>();
        try{
            UpdateMasterManager updateMasterManager = (UpdateMasterManager) AssetInstance.addAssetInstance(
                    this, UpdateMasterManager.class);
            list = updateMasterManager.getAllUpdateMasterMVO();
            SequencedHashMap<String, UpdateMasterMVO> sequencedHashMap = getSequencedHashMapFromSimpleVO(list);
            for(int i =0 ; i < sequencedHashMap.size(); i++){
                UpdateMasterMVO updateMasterMVO = sequencedHashMap.getValue(i);
                // Rows without an update date are left out.
                if(updateMasterMVO.getUpdateDate() != null){
                    listDBNames.add(updateMasterMVO.getUpdateTargetDB());
                }
            }

            UpdateGenerateMasterManager updateGenerateMasterManager = (UpdateGenerateMasterManager) AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterManager.class);
            list = updateGenerateMasterManager.getAllGenerateMasterMVO();
            UpdateGenerateMasterMVO updateGenerateMasterMVO;
            for(int i = 0 ; i < list.size(); i++){
                updateGenerateMasterMVO = (UpdateGenerateMasterMVO)list.getObject(i);
                if(updateGenerateMasterMVO.getUpdateDate() != null){
                    listDBNames.add(updateGenerateMasterMVO.getUpdateTargetDB());
                }
            }

            UpdateClipboardMasterManager updateClipboardMasterManager = (UpdateClipboardMasterManager) AssetInstance.addAssetInstance(
                    this, UpdateClipboardMasterManager.class);
            list = updateClipboardMasterManager.getClipBoardMasterMVO();
            UpdateClipboardMasterMVO updateClipboardMasterMVO;
            for(int i = 0 ; i < list.size(); i++){
                updateClipboardMasterMVO = (UpdateClipboardMasterMVO)list.getObject(i);
                if(updateClipboardMasterMVO.getUpdateDate() != null){
                    listDBNames.add(updateClipboardMasterMVO.getUpdateTargetDB());
                }
            }
            return makeVOList(listDBNames);
        }catch(QueryRunnerException e){
            throw e;
        }

    }


}
