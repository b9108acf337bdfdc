package jp.co.prideza.manager.ledger.base.menu.myfavorite;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * マイお気に入り情報のDAOインターフェース
 */
public interface MyFavoriteDAO extends ImplBaseDAO {

    /**
     * マイお気に入りを取得する
     * @return the Value Object VOList.
     * @throws QueryRunnerException
     *             the DB accessor exception
     */
    public VOList getMyFavorite(String account) throws QueryRunnerException;
    
    /**
     * マイお気に入りを削除する
     * @param        account
     *               アカウント
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public void deleteMyFavorite(String account) throws QueryRunnerException;
    
    /**
     * マイお気に入りを保存する 
     * @param myFavoriteMVO
     *        マイお気に入り情報
     * @exception QueryRunnerException
     *            QueryRunnerでの例外
     */
    public int insertMyFavorite(MyFavoriteMVO myFavoriteMVO) throws QueryRunnerException;

    /**
     * 指定したアカウントのお気に入りを1件のみ削除する  
     * @param myFavoriteMVO
     *        マイお気に入り情報
     * @exception QueryRunnerException
     *            QueryRunnerでの例外
     */
    public void deleteMyFavoriteByAccountAndMenuId(MyFavoriteMVO myFavoriteMVO) throws QueryRunnerException;
}
