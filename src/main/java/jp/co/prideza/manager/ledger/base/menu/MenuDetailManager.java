/*
 * Reads, replaces and extends the menu-detail table. Each method gets the object it uses (the DAO,
 * MaxIndexManager or DBManager) through AssetInstance.addAssetInstance. Bulk insertion first asks
 * DBManager.deleteAllContent to clear the menu-detail table, then inserts every element of the
 * given list. Single insertion and getNextMenuID both read the max_menu_id value from
 * MaxIndexManager and pass that same string back to setMaxkeyValue; the single insert then uses it
 * as the menu ID of the row it stores. Failures surface as QueryRunnerException, either rethrown
 * unchanged or wrapped in a new one.
 */
package jp.co.prideza.manager.ledger.base.menu;

import java.io.IOException;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;

/**
 * Manager make the View Bean Content for a Menu.
 */
public class MenuDetailManager extends BaseManager {

    /**
     * デリゲートオブジェクト経由でDAOのgetMenuDetailMVOメソッドを実行する
     * @return the Value Object VOList.
     * @throws QueryRunnerException
     *             the DB accessor exception
     */
    public VOList getMenuDetailMVO() throws QueryRunnerException {
        VOList volist = null;

        try {
            MenuDetailDAO detailDAO = (MenuDetailDAO) AssetInstance
                    .addAssetInstance(this, MenuDetailDAO.class);

            // A QueryRunnerException from the DAO is wrapped in a new QueryRunnerException, so
            // callers see the DAO's exception only as its cause.
            volist = detailDAO.getMenuDetailMVO();
        }catch(QueryRunnerException e) {
            throw new QueryRunnerException(e);
        }

        return volist;
    }

    /**
     * 新規のマスタ台帳情報を更新する
     *
     * @param        lstMenuDetailMVO
     *               挿入する各マスタ台帳情報を保持しているリスト
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public void insertMenuDetailMVO(SimpleVO lstMenuDetailMVO) throws QueryRunnerException{
        // マスタ台帳情報テーブルのデータを削除
        try{
            // The delete runs before the list is read, so an empty list still ends with the table
            // cleared. If a later insert fails, the delete has already been issued.
            deleteMenuDetailMVO();
            MenuDetailDAO detailDAO = (MenuDetailDAO)AssetInstance.addAssetInstance(this, MenuDetailDAO.class);
            List<MenuDetailMVO> list = getListFromSimpleVO(lstMenuDetailMVO);
            if(!list.isEmpty()) {
                // Rows are inserted one at a time in list order, and the int counts the DAO
                // returns are ignored.
                for(int i = 0; i < list.size(); i++) {
                    // マスタ台帳
                    MenuDetailMVO detailMVO = list.get(i);
                    detailDAO.insertMenuDetailMVO(detailMVO);
                }
            }
        }catch(QueryRunnerException e) {
            throw e;
        }
    }

    /*
    * 最大キー情報を取得データを更新
    */
    public VOList getNextMenuID() throws QueryRunnerException {
        try {
            MaxIndexManager indexManager = (MaxIndexManager) AssetInstance.addAssetInstance(this,
                    MaxIndexManager.class);
            // The value returned to the caller is the string read on this line, not anything
            // produced by setMaxkeyValue.
            String maxIndex = this.getStringFromSimpleVO(indexManager.getMaxkeyValue(makeSimpleVO("max_menu_id")));
            indexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_menu_id", maxIndex));
            return this.makeVOList(maxIndex);
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 新規のメニューIDを採番してマスタ台帳情報を挿入する
     *
     * @param        menuDetailMVO
     *               挿入するマスタ台帳情報
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public void insertMenuDetailMVONotMenuIndex(MenuDetailMVO menuDetailMVO)
            throws QueryRunnerException{
        try{
            MaxIndexManager maxIndexManager = (MaxIndexManager) AssetInstance.addAssetInstance(this,
                    MaxIndexManager.class);
            MenuDetailDAO detailDAO = (MenuDetailDAO) AssetInstance.addAssetInstance(this,
                    MenuDetailDAO.class);

            //　メニューIDを更新
            String maxMenuID = this.getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_menu_id")));
            maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_menu_id", maxMenuID));

            //　新規のメニューIDを作成
            MenuDetailMVO copyMenuDetailMVO = (MenuDetailMVO)menuDetailMVO.getCopyThisVO();
            copyMenuDetailMVO.setMenuID(maxMenuID);

            // マスタ台帳
            detailDAO.insertMenuDetailMVONotMenuIndex(copyMenuDetailMVO);
        }catch(QueryRunnerException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            // ClassNotFoundExceptionをQueryRunnerExceptionに変更
            throw new QueryRunnerException(e);
        } catch (IOException e) {
            // IOExceptionをQueryRunnerExceptionに変更
            throw new QueryRunnerException(e);
        }
    }

    /**
     * マスタ台帳のすべてのデータを削除する
     * @throws QueryRunnerException
     */
    private void deleteMenuDetailMVO() throws QueryRunnerException {
        try{
            DBManager manager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
            // The table name comes from the TRN_LEDGER_MENU_DETAIL constant, and no condition from
            // the incoming list is passed along.
            manager.deleteAllContent(makeSimpleVO(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL));
        }catch(QueryRunnerException e) {
            throw new QueryRunnerException(e);
        }
    }
}
