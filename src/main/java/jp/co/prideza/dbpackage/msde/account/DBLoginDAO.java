/*
 * Reads and changes login account rows and looks up related PC-detail, group-membership and
 * supervisor rows. Each method follows the same steps. It passes every table and column name
 * through SQLUtil.makeColumnString, appends the SQL text piece by piece with addSQL, binds values
 * with addParam, and then calls executeQuery or execute inherited from BaseDAO. Result Entity rows
 * are mapped by column name into lists, maps or UserInfoMVO objects. A QueryRunnerException is
 * rethrown as is, and an SQLUtilException from building the SQL is wrapped in a
 * QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.account;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * ログイン画面の DAO クラスです。
 *
 */
public class DBLoginDAO extends BaseDAO implements jp.co.prideza.manager.account.DBLoginDAO {

	public void firstExecMethod(){
		// DB毎の内容は無し
	}

	/**
	 * 引数に指定されたアカウントと、そのユーザーの情報を持つ{@link UserInfoMVO}オブジェクトを持つ{@link VOList}を取得します。<br>
	 * <br>
	 * {@link UserInfoMVO}
	 * 「アカウント」
	 *  引数のアカウント(必須)
	 * 「パスワード」
	 * 	パスワード
	 * 「ユーザ名」
	 *  ユーザ名
	 * 「権限情報」
	 *  権限情報ID
	 * 「共通」
	 * 	共通フラグ
	 * 「エクスポート」
	 * 	エクスポートフラグ
	 * 「PCの絶対的なキー」
	 * 	アカウントに紐付くPCのノード絶対的なキー
	 * <br>
	 */
	public VOList getUserInfoMVO(String account)
			throws QueryRunnerException {
		// Collects one UserInfoMVO per result row; an unknown account yields an empty VOList
		// rather than null.
		VOList vo = new VOList();


		try{
			// makeColumnString runs inside the try, so a failure while building a name surfaces as
			// a QueryRunnerException.
			String trnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String accountColumn = SQLUtil.makeColumnString("account");
			String password = SQLUtil.makeColumnString("password");
			String userName = SQLUtil.makeColumnString("user_name");
			String authorityID = SQLUtil.makeColumnString("authority_id");
			String commonFlg = SQLUtil.makeColumnString("common");
			String exportFlg = SQLUtil.makeColumnString("export_flag");

			String trnPcuUserDetailTable = SQLUtil.makeColumnString("trn_pc_user_detail");

			String nodeAbsoluteColumn = SQLUtil.makeColumnString("node_absolute");
			String e0000000531 = SQLUtil.makeColumnString("e0000000531");

			addSQL(" SELECT ");
			addSQL("  LOGUSER." + password + ",");
			addSQL("  LOGUSER." + userName + ",");
			addSQL("  LOGUSER." + authorityID + ",");
			addSQL("  LOGUSER." + commonFlg + ",");
			addSQL("  LOGUSER." + exportFlg + ",");

			addSQL("  PC." + nodeAbsoluteColumn + " ");

			addSQL(" FROM ");
			addSQL(trnLoginuserTable + " LOGUSER ");
			// The LEFT JOIN keeps a login row that has no PC-detail row, and node_absolute then
			// comes back null. An account with two matching PC rows yields two entries that differ
			// only in the absolute key.
			addSQL("LEFT JOIN " + trnPcuUserDetailTable + " PC ON LOGUSER." + accountColumn + " = PC." + e0000000531);

			addSQL(" WHERE ");
			// The single placeholder is filled by the one addParam call below.
			addSQL("  LOGUSER." + accountColumn + "= ?");

			addParam(account);

			EntityList entityList = executeQuery(this);

			for (int i=0; i<entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				UserInfoMVO listPojo = new UserInfoMVO();

				// Values are read by bare column name, while the SELECT qualifies them with the
				// LOGUSER and PC aliases.
				String pswdtext = entity.getStringValue("password");
				String userNametext = entity.getStringValue("user_name");
				String authorityId = entity.getStringValue("authority_id");
				boolean common = entity.getBooleanValue("common");
				boolean exportFlag = entity.getBooleanValue("export_flag");

				String nodeAbsolute = entity.getStringValue("node_absolute");

				// The account is taken from the argument, not from the row; it equals the row's
				// value because of the WHERE clause.
				listPojo.setAccount(account);
				listPojo.setPassword(pswdtext);
				listPojo.setUserName(userNametext);
				listPojo.setAuthority(authorityId);
				listPojo.setCommon(common);
				listPojo.setExportFlag(exportFlag);

				listPojo.setAbsoluteKey(nodeAbsolute);

				vo.addObject(listPojo);

			}

			return vo;
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        } finally{
            // The return value is already fixed before the finally block runs, so clearing the
            // local does not change what the caller receives.
            vo = null;
        }
	}

	/**
	 * トランザクションテーブルloginUserTableから グループに未所属のアカウント一覧を返却します。
	 * @param paramAuthority 権限情報ID
	 * @return リスト形式
	 */
	public List<String> getNotGroupAccountAndParamAuthority(String paramAuthority)
			throws QueryRunnerException {
		List<String> account = null;

		try {
			String trnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String userAccount = SQLUtil.makeColumnString("account");
			String authorityId = SQLUtil.makeColumnString("authority_id");
			String common = SQLUtil.makeColumnString("common");
			String trnBelongGroupTable = SQLUtil.makeColumnString("trn_belong_group_table");
			String belongGroupAccount = SQLUtil.makeColumnString("account");
			String trnPcuUserDetailTable = SQLUtil.makeColumnString("trn_pc_user_detail");
			String e0000000531 = SQLUtil.makeColumnString("e0000000531");

			addSQL("SELECT ");
			addSQL(" log." + userAccount + " ");
			addSQL("FROM ");
			addSQL(trnLoginuserTable + " log ");
			// The join can repeat an account once per PC row. The GROUP BY on account and common
			// below folds these back to one entry, so three PC rows for one account still give one
			// account.
			addSQL(" LEFT JOIN "+ trnPcuUserDetailTable + " pc ON log." + userAccount + " = pc." + e0000000531);
			addSQL("WHERE ");
			// The NOT IN subquery drops every account listed in trn_belong_group_table, whatever
			// its group.
			addSQL("  log." + userAccount + " NOT IN ");
			addSQL("  (SELECT ");
			addSQL("     DISTINCT(" + belongGroupAccount + ") ");
			addSQL("   FROM ");
			addSQL(trnBelongGroupTable + " ");
			addSQL("  ) ");
			addSQL("AND ");
			// The authority value arrives through the placeholder bound by
			// addParam(paramAuthority).
			addSQL(authorityId + " = ? ");
			addSQL("GROUP BY log." + userAccount + ", log." + common + " ");
			addSQL("ORDER BY ");
			// Rows with the larger common value come first, then accounts in ascending order
			// within each common value.
			addSQL("" + common + " DESC, ");
			addSQL("" + userAccount + " ");

			addParam(paramAuthority);

			EntityList entityList = executeQuery(this);

			// The list is presized to the row count and filled in result order.
			account = new ArrayList<String>(entityList.size());

			for (int i=0; i<entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				account.add(entity.getStringValue("account"));
			}
			return account;
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        } finally{
            account = null;
        }
	}

	/**
	 * トランザクションテーブルloginUserTableから グループに未所属、および権限情報IDがA00003のアカウント一覧を返却します。
	 * @return リスト形式
	 */
	public List<String> getNotGroupAccountForUser()
			throws QueryRunnerException {
		List<String> account = null;

		try {
			String trnLoginUserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String accountColumn = SQLUtil.makeColumnString("account");
			String authorityID = SQLUtil.makeColumnString("authority_id");
			String trnPcuUserDetailTable = SQLUtil.makeColumnString("trn_pc_user_detail");
			String nodeAbsoluteColumn = SQLUtil.makeColumnString("node_absolute");
			String e0000000531 = SQLUtil.makeColumnString("e0000000531");

			String trnBelongGroupNodeAbsolute = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");

			addSQL(" SELECT ");
			// DISTINCT folds the duplicate rows that both LEFT JOINs produce when an account has
			// several PC rows.
			addSQL("     DISTINCT log." + accountColumn);
			addSQL(" FROM ");
			addSQL(trnLoginUserTable + " log ");
			addSQL(" LEFT JOIN "+ trnPcuUserDetailTable + " pc   ");
			addSQL("     ON log." + accountColumn + " = pc." + e0000000531);
			addSQL(" LEFT JOIN "+ trnBelongGroupNodeAbsolute + " belong ");
			// Group membership is checked per PC node, through node_absolute, not per account.
			addSQL("     ON pc." + nodeAbsoluteColumn + " = belong." + nodeAbsolute);
			addSQL(" WHERE ");
			// The authority value is embedded as a literal through makeString, so this query has
			// no placeholders and no addParam call.
			addSQL("     log." + authorityID + "=" + SQLUtil.makeString("A00003"));
			// belong.node_absolute is null when the PC row's node has no membership row, or when
			// the account has no PC row at all. An account with two PC nodes, only one of them in
			// a group, is still returned through the other node's row.
			addSQL("     AND belong." + nodeAbsolute + " is null ");
			addSQL(" ORDER BY log." + accountColumn );

			EntityList entityList = executeQuery(this);
			account = new ArrayList<String>(entityList.size());

			for (int i=0; i<entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				account.add(entity.getStringValue("account"));
			}

			return account;
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        } finally{
            account = null;
        }
	}


	/**
	 * 指定アカウントをloginuserTableテーブルから削除するためのSQLを発行します。
	 *
	 * @param paramAccount アカウント
	 * @return VOList
	 */

	public VOList deleteAccountByAccountID(final String paramAccount)
			throws QueryRunnerException {

		// 更新件数を管理します
		int ret = 0;

		try {
			String trnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String account = SQLUtil.makeColumnString("account");

			addSQL("DELETE FROM ");
			addSQL(trnLoginuserTable + " ");
			addSQL("WHERE ");
			addSQL(account + " = ?");

			addParam(paramAccount);

			// execute returns the count that the existing comment calls the update count.
			// makeVOList wraps that count for the caller, and 0 means no row matched.
			ret = execute(this);
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
		return makeVOList(ret);

	}

	/**
	 * trn_loginuser_table内の、パラメータアカウント該当するパスワードを更新する。
	 *
	 * @param p_UserInfoMVO アカウントと更新パスワードを保持するUserInfoMVO
	 * @return VOList 更新件数を格納したVOList
	 */

	public VOList updatePassword(UserInfoMVO p_UserInfoMVO)
			throws QueryRunnerException {

		// 更新パスワードを格納します。
		final String strParamPassword = p_UserInfoMVO.getPassword();
		// Both getters run before the try, so a null argument fails here with a
		// NullPointerException that is not wrapped.
		final String strParamAccountName = p_UserInfoMVO.getAccount();

		// 更新件数を管理します
		int ret = 0;

		try {
			String trnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String account = SQLUtil.makeColumnString("account");
			String password = SQLUtil.makeColumnString("password");

			addSQL("UPDATE ");
			addSQL(trnLoginuserTable + " ");
			addSQL("SET ");
			addSQL(password + "= ? ");
			addSQL("WHERE ");
			addSQL(account + "= ?");

			// The bind order must match the placeholder order, password in SET first and account
			// in WHERE second; swapping them would write the account as the password.
			addParam(strParamPassword);
			addParam(strParamAccountName);

			ret = execute(this);
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
		return makeVOList(ret);
	}

	/**
	 * 引数に指定されたアカウントがloginuserTable内に存在するかを確認します。
	 *
	 * @return true 存在する false 存在しない
	 */
	public boolean isExistAccount(String account)
			throws QueryRunnerException {
		boolean result = false;
		try{

			String trnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String tableColumn = SQLUtil.makeColumnString("account");

			addSQL("SELECT ");
			// An aggregate without GROUP BY always returns exactly one row, even when nothing
			// matches, so getEntity(0) below has a row to read; the CASE turns the count into a
			// bit read as a boolean.
			addSQL(" (case when count(*) > 0 then cast(1 as bit) else cast(0 as bit) end) as isExist ");
			addSQL(" FROM ");
			addSQL(trnLoginuserTable + " ");
			addSQL("WHERE ");
			addSQL(tableColumn + "= ?");

			addParam(account);

			EntityList entityList = executeQuery(this);
			Entity entity = entityList.getEntity(0);

			result = entity.getBooleanValue("isExist");

			return result;

		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
	}

	/**
	 * trn_pc_user_detail に登録されており、アカウントが未設定、または
	 * trn_loginuser_table にアカウントが存在しないノード絶対キーを返却します。
	 *
	 */
	public List<String> getListNotBelongManagerKey()
			throws QueryRunnerException {
		try {
			List<String> retList = null;;
			String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String sqlNodeAbsolute_pc = SQLUtil.makeColumnString("node_absolute");
			String sqlAccount_pc = SQLUtil.makeColumnString("e0000000531");

			String sqlTrnLoginUserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String sqlAccount_login = SQLUtil.makeColumnString("account");

			addSQL(" SELECT ");
			addSQL("    a." + sqlNodeAbsolute_pc);
			addSQL(" FROM ");
			addSQL(sqlTrnPCUserDetail + " a ");
			addSQL(" WHERE ");
			// The three ORed conditions select PC rows whose account value is null, empty, or not
			// present in trn_loginuser_table.
			addSQL("     a." + sqlAccount_pc + " IS NULL OR a." + sqlAccount_pc + " = '' OR ");
			addSQL("     a." + sqlAccount_pc + " NOT IN ");
			addSQL("     (SELECT " + sqlAccount_login + " FROM " + sqlTrnLoginUserTable + ") ");

			EntityList entityList = executeQuery(this);
			retList = new ArrayList<String>(entityList.size());

			// Each PC row gives one node key, in database order, because no ORDER BY is present.
			for (int i=0; i<entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);

				retList.add(entity.getStringValue("node_absolute"));
			}

			return retList;

		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
	}

	/**
	 * trn_supervisor_group_table　に、引数に指定されたアカウントが存在するかを確認します。
	 *
	 * @return true 存在する false 存在しない
	 */
	public boolean isExistTrnSupervisorGroupTableByAccount(String p_account)
			throws QueryRunnerException {

		boolean result = false;
		try{

			String strSQLTrnSupervisorGroupTable = SQLUtil.makeColumnString("trn_supervisor_group_table");
			String strSQLAccount = SQLUtil.makeColumnString("account");

			addSQL("SELECT ");
			// Same single-row count-to-bit pattern as isExistAccount, applied here to the
			// supervisor group table.
			addSQL(" (case when count(*) > 0 then cast(1 as bit) else cast(0 as bit) end) as isExist ");
			addSQL(" FROM ");
			addSQL(strSQLTrnSupervisorGroupTable + " ");
			addSQL("WHERE ");
			addSQL(strSQLAccount + "= ?");

			addParam(p_account);

			EntityList entityList = executeQuery(this);
			Entity entity = entityList.getEntity(0);

			result = entity.getBooleanValue("isExist");

			return result;

		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }

	}

	/**
	 * グループ毎に共通フラグが立っていないアカウントリストを取得します。<br>
	 * @return グループ名をKey、アカウントリストをValueとしたハッシュマップ<グループ名, アカウントリスト>
	 */
	public SequencedHashMap<String, List<String>> getNotCommonAccountAndGroupName() throws QueryRunnerException {
		try {
			// Filled in query order, which sorts by group name, so keys are added group by group.
			SequencedHashMap<String, List<String>> ret = new SequencedHashMap<String, List<String>>();

			String trnloginUserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			//トランザクションテーブルloginuserテーブル
			String login_account = SQLUtil.makeColumnString("account");
			String login_authority = SQLUtil.makeColumnString("authority_id");
			//トランザクションテーブルPC・ユーザ詳細テーブル
			String trnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String pc_node = SQLUtil.makeColumnString("node_absolute");
			String pc_account = SQLUtil.makeColumnString("e0000000531");
			//トランザクションテーブル所属グループテーブル
			String trnBelongGroup = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
			String belong_node = SQLUtil.makeColumnString("node_absolute");
			String belong_groupid = SQLUtil.makeColumnString("group_id");
			//マスタテーブルグループ情報テーブル
			String mstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
			String group_group_name = SQLUtil.makeColumnString("group_name");
			String group_group_id = SQLUtil.makeColumnString("group_id");

			addSQL(" SELECT ");
			addSQL("     a." + login_account + ", ");
			addSQL("     d." + group_group_name);
			addSQL(" FROM ");
			// The comma joins are inner joins, so an account appears only when it has a PC row
			// whose node belongs to a group with a row in mst_group_info.
			addSQL(trnloginUserTable + " a, ");
			addSQL(trnPCUserDetail + " b, ");
			addSQL(trnBelongGroup + " c, ");
			addSQL(mstGroupInfo + " d ");
			addSQL(" WHERE ");
			addSQL("     a." + login_account + "= b." + pc_account + " AND ");
			addSQL("     b." + pc_node + " = c." + belong_node + " AND ");
			addSQL("     c." + belong_groupid + " = d." + group_group_id + " AND ");
			// Only accounts whose authority equals this literal are included; no placeholders are
			// bound in this method.
			addSQL("     a." + login_authority + "=" + SQLUtil.makeString("A00003") + " AND ");
			addSQL("     common != " + SQLUtil.makeString("1"));
			addSQL(" ORDER BY ");
			addSQL("     d." + group_group_name + ", ");
			addSQL("     a." + login_account);

			EntityList entityList = executeQuery(this);

			for (int i=0; i<entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);

				String groupName = entity.getStringValue("group_name");
				String account = entity.getStringValue("account");

				// The first row of a group creates its list, and later rows append to it. Rows
				// (g1,u1), (g1,u2), (g2,u3) give g1=[u1,u2] and g2=[u3].
				if (!ret.containsKey(groupName)){
					ret.put(groupName, new ArrayList<String>());
				}
				List<String> lstAccount = ret.get(groupName);
				lstAccount.add(account);
			}

			return ret;
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
	}

	/**
	 * 引数に指定されたグループIDのSV情報を保持するUserInfoMVOを取得します。
	 * @param p_groupID 取得したいグループID
	 */
	public UserInfoMVO getSVUserInfoMVOByGroupID(String p_groupID)
			throws QueryRunnerException {
		try {
			// Returned even when nothing matches, with only the fields that are set below filled
			// in.
			UserInfoMVO userInfoMVO = new UserInfoMVO();

			String strTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String strTrnSupervisorGroupTable = SQLUtil.makeColumnString("trn_supervisor_group_table");

			String svAccount	= SQLUtil.makeColumnString("account");			//アカウント
			String pcUserName	= SQLUtil.makeColumnString("e0000000520");		//ユーザ名
			String mailAddress	= SQLUtil.makeColumnString("e0000000524");		//MailAddress
			String groupId		= SQLUtil.makeColumnString("group_id");			//グループID
			String pcAccount	= SQLUtil.makeColumnString("e0000000531");		//アカウント

			addSQL("SELECT ");
			addSQL("s." + svAccount + ", ");
			addSQL("p." + pcUserName + ", ");
			addSQL("p." + mailAddress + " ");

			addSQL("FROM ");
			addSQL(strTrnSupervisorGroupTable + " s, ");
			addSQL(strTrnPCUserDetail + "p ");

			addSQL("WHERE ");
			addSQL("s." + groupId + " = ? AND ");

			// The supervisor account is matched to the PC row through e0000000531, the same join
			// column the other queries use.
			addSQL("s." + svAccount + " = p." + pcAccount);

			addParam(p_groupID);

			EntityList entityList = executeQuery(this);
			// When the group has several matching rows, only the first is used, and no ORDER BY
			// fixes which one that is.
			if (entityList.size() != 0){
				Entity entity = entityList.getEntity(0);
				userInfoMVO.setAccount(entity.getStringValue("account"));
				userInfoMVO.setUserName(entity.getStringValue("e0000000520"));
				userInfoMVO.setMailAddress(entity.getStringValue("e0000000524"));
			}
			return userInfoMVO;
		} catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e){
            throw new QueryRunnerException(e);
        }
	}
}
