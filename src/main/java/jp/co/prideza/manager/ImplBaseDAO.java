package jp.co.prideza.manager;

/**
 * @management.interface DAOベースインターフェース
 */
public interface ImplBaseDAO {

    /**
     * DAOで管理している値の初期化をします
     */
    public void firstExecMethod();
}
