package jp.co.prideza.manager.system.servertiming;

import java.util.List;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 各サーバーへタイミングの DAOクラス
 * 
 */
public interface ServerTimingDAO extends ImplBaseDAO {

    /**
     * 詳細:インベントリーサーバー情報を取得します
     * 戻り値:インベントリーサーバー情報リスト
     */
    public List<InventoryServerMVO> getInventoryServerInfo() throws QueryRunnerException;

    /**
     * インベントリーサーバー情報を投入します。
     * 引数：p_inventoryServerMVO　インベントリーサーバー
     */
    public int insertInventoryServer(InventoryServerMVO p_inventoryServerMVO)
            throws QueryRunnerException;

}
