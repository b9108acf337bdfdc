package jp.co.prideza.manager.ledger.noncatalog.ipuser;

import java.util.List;
import java.util.Map;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;

/**
 * IPユーザー台帳のDAOメソッドを定義する<BR>
 *
 *
 */
public interface IPUserDAO extends ImplBaseDAO {
	/**
	 * IPアドレスが格納されている分析表とIPアドレスが属している分析項目{@link TrnLedgerDetailMVO}のIDからビューを作成する<BR>
	 * @param pivotName 分析表{@link TrnPivotTableMVO}の名前<BR>
	 * @param ledgerDetailID IPアドレスが所属する分析項目{@link TrnLedgerDetailMVO}のID<BR>
	 * @throws QueryRunnerException
	 */
	public void makeIPUserView(String pivotName, String ledgerDetailID)throws QueryRunnerException;
	/**
	 * IPユーザ台帳一覧から必要なIPアドレスを抜き出す<BR>
	 * @param listInitMVO 一覧設定MVO{@link ListInitMVO}<BR>
	 * @param strPivotName IPアドレスが格納されている分析表名<BR>
	 * @param strLedgerDetailID IPアドレスが所属する分析項目{@link TrnLedgerDetailMVO}のID<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public List<String> getIPList(ListInitMVO listInitMVO,String strPivotName, String strLedgerDetailID)throws QueryRunnerException;
	/**
	 * IPユーザ台帳一覧のIPアドレス数を取得する<BR>
	 * @param strLedgerDetailID IPアドレスが所属する分析項目{@link TrnLedgerDetailMVO}のID<BR>
	 * @param strPivotName IPアドレスが格納されている分析表名<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getIPListCount(String strLedgerDetailID, String strPivotName)throws QueryRunnerException;
	/**
	 * IPユーザーの総数を取得する<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getAllUserCount() throws QueryRunnerException;

	/**
	 * IPユーザ詳細の一覧を取得する<BR>
	 * @param offset 指定したオフセット件数までスキップする<BR>
	 * @param limit 表示件数<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getUserSet(int offset, int limit) throws QueryRunnerException;

	/**
	 * IPユーザデータを取得する<BR>
	 * @param p_viewName ビューテーブル名<BR>
	 * @param p_strIPUserID 表示対象IPユーザのID<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getIPUserByIPUserID(String p_viewName,String p_strIPUserID)throws QueryRunnerException;

	/**
	 * IPアドレスの登録状況を取得する<BR>
	 * @param IP IPアドレス<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList isOverlapIP(String IP)throws QueryRunnerException;
	/**
	 * 新規IPユーザーを登録する<BR>
	 * @param detailVO IPユーザ詳細MVO<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int insertIPUser(IPUserDetailMVO detailVO) throws QueryRunnerException;
	/**
	 * IPユーザーIDをキーとしてIPユーザー詳細MVOを更新する<BR>
	 * @param detailVO IPユーザー詳細MVO<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int updateIPUserByIPUserID(IPUserDetailMVO detailVO)throws QueryRunnerException;
	/**
	 * IPアドレスをキーとしてIPユーザー詳細MVOを更新する<BR>
	 * @param detailVO IPユーザー詳細MVO<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int updateIPUserByIP(IPUserDetailMVO detailVO)throws QueryRunnerException;
	/**
	 * IPユーザーIDをキーとしてがIPユーザー詳細MVOを削除する<BR>
	 * @param strIPUserID IPユーザーID<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public int deleteIPUserByIPUserID(String strIPUserID)throws QueryRunnerException;
	/**
	 * 主キーをキーとして、IPアドレスのMapを取得する<BR>
	 * @param absolute_key 絶対キー<BR>
	 * @return
	 * @throws QueryRunnerException
	 */
	public Map<String, String> getIPAddressByAbsoluteKey(List<String> absolute_key)throws QueryRunnerException;
}
