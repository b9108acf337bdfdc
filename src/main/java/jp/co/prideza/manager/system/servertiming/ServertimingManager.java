/*
 * Rebuilds the mst_inventory_server table from a list carried in a SimpleVO, and reads its stored
 * rows back as a VOList. insertInventoryServer calls deleteAllContent on that table in the main
 * database and then inserts one newly indexed row per submitted entry.
 * getAquisitionServersInfoNotConnectTry only loads the rows through the DAO and wraps them, making
 * no further calls on them. Both methods obtain their DAO and manager instances through
 * AssetInstance.addAssetInstance, passing this manager as owner.
 */
package jp.co.prideza.manager.system.servertiming;

import java.text.DecimalFormat;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDAO;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;

/**
 * 各サーバーへタイミングを取得します。
 * 
 */
public class ServertimingManager extends BaseManager {

    /**
    * DB[mst_inventory_server]にデータを投入します。
    * 
    * @param p_simpleVO　シンプルVO
    */
    public void insertInventoryServer(SimpleVO p_simpleVO) throws QueryRunnerException {
        try {
            ServerTimingDAO serverTimingDAO = (ServerTimingDAO) AssetInstance.addAssetInstance(this,
                    ServerTimingDAO.class);
            MaxIndexManager maxIndexManager = (MaxIndexManager) AssetInstance.addAssetInstance(this,
                    MaxIndexManager.class);

            // The submitted entries. Only the join path, path, login ID, password and collection
            // flag of each are carried into the rows written below.
            List<InventoryServerMVO> lstAquisitionServersInfo = this
                    .getListFromSimpleVO(p_simpleVO);

            // 既存の登録内容を全件削除
            DBDAO dbdao = (DBDAO) AssetInstance.addAssetInstance(this, DBDAO.class);
            DBDetailMVO detailMVO = new DBDetailMVO();
            detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
            detailMVO.setTableName("mst_inventory_server");
            dbdao.deleteAllContent(detailMVO);

            String strMaxAbsoluteKey = "";
            // Only the first character of the max key for max_inventory_server_id is used later.
            // The key must have at least one character, or charAt(0) throws
            // StringIndexOutOfBoundsException.
            strMaxAbsoluteKey = this
                    .getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(this
                            .makeSimpleVO("max_inventory_server_id")));

            char cInitial = strMaxAbsoluteKey.charAt(0);

            //そのカラムの情報に向け、インデックスを１つづ振ります
            DecimalFormat maxFormat = new DecimalFormat("0000000000");

            for (int i = 0; i < lstAquisitionServersInfo.size(); i++) {

                InventoryServerMVO asvo = lstAquisitionServersInfo.get(i);

                String strFromServerJoinPath = asvo.getFromServerJoinPath();
                String strFromServerPath = asvo.getFromServerPath();
                String strLoginID = asvo.getLoginID();
                String strPassword = asvo.getPassword();
                String strIsTakingInData = asvo.getIsTakingInData();
                // The index is that character followed by the zero-based loop position, padded to
                // ten digits. With first character c, entry 0 gets c0000000000 and entry 12 gets
                // c0000000012, so numbering starts at zero again on every call.
                String strServerId = String.valueOf(cInitial) + maxFormat.format(i);

                // A fresh object keeps the connectability flags false and the error list empty,
                // whatever the source entry held.
                InventoryServerMVO inventoryServerMVO = new InventoryServerMVO();

                inventoryServerMVO.setIdx(strServerId);
                inventoryServerMVO.setFromServerJoinPath(strFromServerJoinPath);
                inventoryServerMVO.setFromServerPath(strFromServerPath);
                inventoryServerMVO.setLoginID(strLoginID);
                inventoryServerMVO.setPassword(strPassword);
                inventoryServerMVO.setIsTakingInData(strIsTakingInData);

                serverTimingDAO.insertInventoryServer(inventoryServerMVO);
            }

        } catch (QueryRunnerException p_e) {

            throw p_e;
        }
    }

    /**
     * アクイジションサーバー情報を取得します。
     * @return アクイジションサーバー情報リスト
     * @throw QueryRunnerException
     */
    public VOList getAquisitionServersInfoNotConnectTry() throws QueryRunnerException {

        VOList lstInventoryServerMVO = null;

        try {

            ServerTimingDAO dao = (ServerTimingDAO) AssetInstance.addAssetInstance(this,
                    ServerTimingDAO.class);

            List<InventoryServerMVO> list = dao.getInventoryServerInfo();

            // Sized to the row count up front; the elements are added in the order the DAO
            // returned them.
            lstInventoryServerMVO = new VOList(list.size());

            for (InventoryServerMVO inventoryServerMVO : list) {

                lstInventoryServerMVO.addObject(inventoryServerMVO);
            }

        } catch (QueryRunnerException p_e) {

            throw p_e;
        }

        return lstInventoryServerMVO;
    }
}
