package jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid;

import java.util.List;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * ログインIDとPCユーザ台帳の関連づけを表すインターフェースです <br>
 * <br>
 */
public interface BelongLoginIDDAO extends ImplBaseDAO {

	/**
	 * ログインIDとPCユーザ台帳の関連づけに必要なViewを作成します
	 */
	public void makeBelongLoginIDView(String groupID) throws QueryRunnerException;

	/**
	 * 個体キー値の一覧を取得します。
	 */
	public List<String> getListManagerKey() throws QueryRunnerException;

	/**
	 * ログインID未登録の個体キー値の一覧を取得します。
	 */
	public List<String> getNotRegistManagerKey(String groupID) throws QueryRunnerException;

	/**
	 * ログインID登録済みの個体キー値と、アカウントのMapを取得します。
	 */
	public DoubleKeyMap<String, String> getMapRegistManagerKeyAndAccount(String groupID) throws QueryRunnerException;

}
