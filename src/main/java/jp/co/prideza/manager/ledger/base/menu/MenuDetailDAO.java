package jp.co.prideza.manager.ledger.base.menu;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * マスター台帳メニュー詳細DAOインターフェース
 *
 */
public interface MenuDetailDAO extends ImplBaseDAO {

    /**
     * マスター台帳のメニュー詳細を取得する
     * @return the Value Object VOList.
     * @throws QueryRunnerException
     *             the DB accessor exception
     */
    public VOList getMenuDetailMVO() throws QueryRunnerException;

    /**
     * マスター台帳のメニュー詳細を挿入する
     * @param        menuDetailMVO
     *               マスター台帳メニュー
     * @return       SQL発行後の更新件数
     * @throws QueryRunnerException
     * 				the DB accessor exception.
     */
    public int insertMenuDetailMVO(MenuDetailMVO menuDetailMVO) throws QueryRunnerException;

    /**
     * マスター台帳のメニュー詳細を順番番号なしで挿入する
     * @param        menuDetailMVO
     *               マスター台帳メニュー
     * @return       SQL発行後の更新件数
     * @throws QueryRunnerException
     * 				the DB accessor exception.
     */
    public int insertMenuDetailMVONotMenuIndex(MenuDetailMVO menuDetailMVO) throws QueryRunnerException;
}
