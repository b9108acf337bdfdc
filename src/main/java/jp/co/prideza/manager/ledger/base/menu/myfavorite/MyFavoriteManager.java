/*
 * Reads, replaces and deletes an account's favorite menus through MyFavoriteDAO, which each method
 * obtains via AssetInstance.addAssetInstance. Where the account arrives in a SimpleVO, it is
 * unwrapped with getStringFromSimpleVO before it reaches the DAO. Replacement first deletes the
 * account's existing favorites through deleteMyFavorite, then inserts each new entry in list
 * order.
 */
package jp.co.prideza.manager.ledger.base.menu.myfavorite;

import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class MyFavoriteManager extends BaseManager {

    /**
     * デリゲートオブジェクト経由でDAOのgetMyFavoriteメソッドを実行する
     * 
     * @param simpleVO
     *            アカウント
     * @return the Value Object VOList.
     * @throws QueryRunnerException
     * 
     */
    public VOList getMyFavorite(SimpleVO simpleVO) throws QueryRunnerException {
        VOList volist = null;

        try {
            MyFavoriteDAO myFavoriteDAO = (MyFavoriteDAO) AssetInstance.addAssetInstance(this, MyFavoriteDAO.class);
            volist = myFavoriteDAO.getMyFavorite(getStringFromSimpleVO(simpleVO));
            return volist;
        } catch (QueryRunnerException e) {
            throw new QueryRunnerException(e);
        }
    }

    public void updateMyFavorite(SimpleVO lstMyFavoriteMVO) throws QueryRunnerException {
        // 新規のマイお気に入り設定を登録する

        try {
            List<MyFavoriteMVO> list = this.getListFromSimpleVO(lstMyFavoriteMVO);
            // An empty list skips both the delete and the inserts, so the stored favorites stay as
            // they are instead of being cleared.
            if (!list.isEmpty()) {
            	// 既存のマイお気に入り設定を削除する
                deleteMyFavorite(makeSimpleVO(list.get(0).getAccount()));

                MyFavoriteDAO myFavoriteDAO = (MyFavoriteDAO) AssetInstance.addAssetInstance(this, MyFavoriteDAO.class);

                for (int i = 0; i < list.size(); i++) {
                    // A failing insert stops the loop, and by then the delete and any earlier
                    // inserts have already been issued.
                    myFavoriteDAO.insertMyFavorite(list.get(i));
                }
            }
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * マイお気に入りを削除する
     * 
     * @param simpleVO
     *            アカウント
     * @throws QueryRunnerException
     *             QueryRunner実行時の例外
     */
    public void deleteMyFavorite(SimpleVO simpleVO) throws QueryRunnerException {
        try {
            MyFavoriteDAO myFavoriteDAO = (MyFavoriteDAO) AssetInstance.addAssetInstance(this, MyFavoriteDAO.class);

            myFavoriteDAO.deleteMyFavorite(getStringFromSimpleVO(simpleVO));
        } catch (QueryRunnerException e) {
            throw new QueryRunnerException(e);
        }
    }

    public void deleteMyFavoriteByAccountAndMenuId(MyFavoriteMVO myFavoriteMVO) throws QueryRunnerException {
        // 指定したアカウントとメニューIDのお気に入りを削除する
        try {
            MyFavoriteDAO myFavoriteDAO = (MyFavoriteDAO) AssetInstance.addAssetInstance(this, MyFavoriteDAO.class);

            // DAO failures are wrapped in a new QueryRunnerException here, while updateMyFavorite
            // rethrows the original exception.
            myFavoriteDAO.deleteMyFavoriteByAccountAndMenuId(myFavoriteMVO);
        } catch (QueryRunnerException e) {
            throw new QueryRunnerException(e);
        }
    }
}
