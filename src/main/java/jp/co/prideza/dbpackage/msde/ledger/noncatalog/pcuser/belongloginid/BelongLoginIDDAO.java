/*
 * Builds SQL over trn_pc_user_detail, trn_loginuser_table and trn_belong_group_node_absolute to
 * relate PC users to login accounts, using the BaseDAO statement buffer. makeBelongLoginIDView
 * creates a view for one group. getListManagerKey then reads keys from the view made for group
 * "g0000000000", so that view has to be created first. The other two queries return PC users whose
 * e0000000531 value is null, empty or unmatched, and those whose value matches an account. In
 * every method, a groupID other than "g0000000000" narrows results to the node_absolute values
 * listed for that group in trn_belong_group_node_absolute.
 */
package jp.co.prideza.dbpackage.msde.ledger.noncatalog.pcuser.belongloginid;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**<p>
 * このクラスはユーザの所属帳票関連のDB接続を行うクラスです。<br>
 * </p>
 *  
 */
public class BelongLoginIDDAO extends BaseDAO implements jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.BelongLoginIDDAO  {

	/**
	 * ＰＣユーザー管理情報から所属ログインＩＤビューを作成します。<br>
	 * 
	 * @param groupID  ユーザグループＩＤ
	 * @exception QueryRunnerException 例外が発生しました。
	 */
	public void makeBelongLoginIDView(String groupID) throws QueryRunnerException {
		try {

			// ユーザビュー名文字列
			String sqlViewName = SQLUtil.makeColumnString(new StringBuilder("view_").append(StaticObject.dbControl.getMainDBName()).append("_").append("belong_loginid").append("_").append(groupID).toString());

			// ＰＣユーザー管理情報テーブル名
			String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			
			// 管理キーラベル
			String sqlNodeAbsolute_pc = SQLUtil.makeColumnString("node_absolute");
			
			// ＷＩＮID
			String sqlLoginID_pc = SQLUtil.makeColumnString("e0000000531");
			
			// ＰＣ利用者名
			String sqlPCUserName_pc = SQLUtil.makeColumnString("e0000000520");
			
			// ログインユーザテーブル
			String sqlTrnLoginUserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			
			// ユーザ名
			String sqlLoginName_log = SQLUtil.makeColumnString("user_name");
			
			// アカウント
			String sqlAccount_log = SQLUtil.makeColumnString("account");
			
			// 所属グループテーブル
			String sqlTrnBelongGroupNodeAbsolute = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
			
			// 管理キーラベル
			String sqlNodeAbsolute_belong = SQLUtil.makeColumnString("node_absolute");
			
			// グループＩＤラベル
			String sqlGroupID_belong = SQLUtil.makeColumnString("group_id");

            // ビューの列名
            String sqlDispManagerKey = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
            // Display column names come from StaticFinal constants, so readers of the view such as
            // getListManagerKey must use the same constants.
            String sqlDispLoginID = SQLUtil.makeColumnString(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID);
            String sqlDispLoginName = SQLUtil.makeColumnString(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_NAME);
            String sqlDispPCUserName = SQLUtil.makeColumnString(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_PCUSER);
 
            
			// sqlの作成
			addSQL(new StringBuilder(" CREATE VIEW ").append(sqlViewName).append(" AS ").toString());
			// For main DB main and groupID g1 this begins CREATE VIEW view_main_belong_loginid_g1
			// AS, with the name passed through makeColumnString; the same arguments always produce
			// the same view name.
			addSQL( "    SELECT  ");
			// The key column is exposed under MANAGEMENT_KEY_VIEW_NAME, the name getListManagerKey
			// reads back.
			addSQL(new StringBuilder("        a.").append(sqlNodeAbsolute_pc).append(" as ").append(sqlDispManagerKey).append(", ").toString());
            addSQL(new StringBuilder("        a.").append(sqlLoginID_pc).append(" as ").append(sqlDispLoginID).append(", ").toString());
			// The login name comes from the login table; the LEFT JOIN keeps PC users whose login
			// ID matches no account and leaves this column null for them.
			addSQL(new StringBuilder("        b.").append(sqlLoginName_log).append(" as ").append(sqlDispLoginName).append(", ").toString());
			addSQL(new StringBuilder("        a.").append(sqlPCUserName_pc).append(" as ").append(sqlDispPCUserName).toString());
			addSQL( "    FROM ");
			addSQL(new StringBuilder(String.valueOf(sqlTrnPCUserDetail)).append(" a ").toString());
			addSQL(new StringBuilder("    LEFT JOIN ").append(sqlTrnLoginUserTable).append(" b ").toString());
			// Join condition: the PC user's e0000000531 equals the login table's account.
			addSQL(new StringBuilder("    ON a.").append(sqlLoginID_pc).append(" =  b.").append(sqlAccount_log).toString());
			
			// ＰＣ利用者所属画面のとき
			if(!"g0000000000".equals(groupID))
            {
			    // 指定されたユーザグループＩＤに所属する管理キーに絞り込む
			    addSQL(new StringBuilder("    WHERE a.").append(sqlNodeAbsolute_pc).append(" IN ( ").toString());
			    // Only keys listed for the group in the membership table remain in the view.
			    addSQL(new StringBuilder("     SELECT ").append(sqlNodeAbsolute_belong).append(" FROM ").append(sqlTrnBelongGroupNodeAbsolute).toString());
			    // The group ID is embedded as a literal through SQLUtil.makeString rather than
			    // bound with addParam, unlike the query methods below.
			    addSQL(new StringBuilder("     WHERE ").append(sqlGroupID_belong).append(" = ").append(SQLUtil.makeString(groupID)).toString());
			    addSQL("    ) ");
            }

			// 実行
			execute(this);
		} catch(QueryRunnerException e){
			// Rethrown unchanged.
			throw e;
		} catch(SQLUtilException e){
			// SQLUtil failures are wrapped so only QueryRunnerException escapes.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ＰＣユーザー管理情報の管理キーを取得します。<br>
	 * 
	 * @exception QueryRunnerException
	 * @return 管理キーリスト
	 */
	public List<String> getListManagerKey() throws QueryRunnerException {
		List<String> ret = null;
		try {

			// ユーザビュー名文字列
			String sqlViewName = SQLUtil.makeColumnString(new StringBuilder("view_").append(StaticObject.dbControl.getMainDBName()).append("_").append("belong_loginid").append("_")
				.append("g0000000000").toString());

			// 列名
			String sqlDispManagerKey = SQLUtil.makeColumnString(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

			// Reads only the view built for group "g0000000000", which makeBelongLoginIDView
			// creates with no group filter; if that view has not been created, the query errors.
			addSQL(" SELECT ");
			addSQL(sqlDispManagerKey);
			addSQL(new StringBuilder("FROM ").append(sqlViewName).toString());
			
			// 実行
			EntityList entityList = executeQuery(this);
			
			ret = new ArrayList<String>(entityList.size());
			
			for(int i = 0 ; i < entityList.size() ; i ++){
				Entity entity = entityList.getEntity(i);
				// Read by the same constant used as the column alias when the view was created.
				String value = entity.getStringValue(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
				ret.add(value);
			}
		} catch(QueryRunnerException e){
			throw e;
		} catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}
		// An empty view gives an empty list, because any failure throws before this return.
		return ret;
	}

	/**
	 * ＰＣユーザー管理情報のＰＣユーザーテーブルに登録されているログインＩＤがＰＣユーザ管理情報のＰＣユーザーテーブルに未設定である管理キーを取得します。<br>
	 * 
	 * @param groupID
	 *            グループＩＤ
	 * @exception QueryRunnerException
	 *                例外が発生しました
	 * @return ＰＣユーザー管理情報のＰＣユーザーテーブルに登録されているログインＩＤがＰＣユーザ管理情報の
	 * 			ＰＣユーザーテーブルに未設定である管理キーのリスト。
	 */

	public List<String> getNotRegistManagerKey(String groupID) throws QueryRunnerException {
		try {
            List<String> retList = null;
			String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String sqlNodeAbsolute_pc = SQLUtil.makeColumnString("node_absolute");
			String sqlAccount_pc = SQLUtil.makeColumnString("e0000000531");
			String sqlTrnLoginUserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String sqlAccount_login = SQLUtil.makeColumnString("account");

			addSQL(" SELECT ");
			addSQL(new StringBuilder("    a.").append(sqlNodeAbsolute_pc).toString());
			addSQL(" FROM ");
			addSQL(new StringBuilder(String.valueOf(sqlTrnPCUserDetail)).append(" a ").toString());

			// The opening parenthesis groups the three OR conditions, so the optional AND group
			// filter below applies to all of them.
			addSQL(" WHERE ( ");
			
			// PCアカウントがnullであるモノ
			addSQL(new StringBuilder("     a.").append(sqlAccount_pc).append(" IS NULL OR a.").append(sqlAccount_pc).append(" = '' OR ").toString());
			
			// ログインIDがアカウントテーブルに無いモノ
			addSQL(new StringBuilder("     a.").append(sqlAccount_pc).append(" NOT IN ").toString());
			// A login ID absent from trn_loginuser_table's account column also counts as
			// unregistered.
			addSQL(new StringBuilder("     (SELECT ").append(sqlAccount_login).append(" FROM ").append(sqlTrnLoginUserTable).append(") ) ").toString());

			// ＰＣ利用者所属ユーザー管理キーのとき
			String sqlTrnBelongGroupNodeAbsolute = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
			String sqlNodeAbsolute_belong = SQLUtil.makeColumnString("node_absolute");
			String sqlGroupID_belong = SQLUtil.makeColumnString("group_id");
			
			// Here the group ID is bound with addParam, matching the single ? in the subquery.
			if(!"g0000000000".equals(groupID))
            {
			    addSQL(" AND ");
			    addSQL(new StringBuilder("     a.").append(sqlNodeAbsolute_pc).append(" IN ( ").toString());
			    addSQL(" SELECT ");
			    addSQL(sqlNodeAbsolute_belong);
			    addSQL(" FROM ");
			    addSQL(sqlTrnBelongGroupNodeAbsolute);
			    addSQL(" WHERE ");
			    addSQL(new StringBuilder(String.valueOf(sqlGroupID_belong)).append("=?) ").toString());
			    addParam(groupID);
            }
            
            // 実行
            EntityList entityList = executeQuery(this);
            
            retList = new ArrayList<String>(entityList.size());
            
            for(int i = 0 ; i < entityList.size() ; i ++){
                Entity entity = entityList.getEntity(i);
                // Read by the raw column name node_absolute, since the SELECT does not alias it.
                String value = entity.getStringValue("node_absolute");
                retList.add(value);
            }
            
            return retList;
		} catch(QueryRunnerException e){
			throw e;
		} catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ＰＣユーザー管理情報のＰＣユーザーテーブルに登録されているログインＩＤがＰＣユーザ管理情報のＰＣユーザーテーブルに
	 * 設定されている管理キーを取得します。
	 * <br>
	 * @param groupID グループＩＤ
	 * @exception QueryRunnerException 例外が発生しました。
	 * @return ログインＩＤが指定されている管理キー
	 */
	public DoubleKeyMap<String, String> getMapRegistManagerKeyAndAccount(String groupID) throws QueryRunnerException {
		try {
			DoubleKeyMap<String, String> ret = null;

			String sqlTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String sqlNodeAbsolute_pc = SQLUtil.makeColumnString("node_absolute");
			String sqlAccount_pc = SQLUtil.makeColumnString("e0000000531");
			String sqlTrnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");
			String sqlAccount_login = SQLUtil.makeColumnString("account");
			String sqlTrnBelongGroupNodeAbsolute = SQLUtil.makeColumnString("trn_belong_group_node_absolute");
			String sqlNodeAbsolute_belong = SQLUtil.makeColumnString("node_absolute");
			String sqlGroupID_belong = SQLUtil.makeColumnString("group_id");

			// ＰＣユーザー管理用ログインＩＤ情報を取得
			addSQL(" SELECT  ");
			addSQL(new StringBuilder("     a.").append(sqlNodeAbsolute_pc).append(", a.").append(sqlAccount_pc).toString());
			addSQL(" FROM ");
			// The comma join with its equality in WHERE works as an inner join: only PC users
			// whose e0000000531 equals some account are returned, and null or unmatched login IDs
			// drop out.
			addSQL(new StringBuilder(String.valueOf(sqlTrnPCUserDetail)).append(" a, ").toString());
			addSQL(new StringBuilder(String.valueOf(sqlTrnLoginuserTable)).append(" b ").toString());
			addSQL(" WHERE ");
			addSQL(new StringBuilder("     a.").append(sqlAccount_pc).append(" = b.").append(sqlAccount_login).toString());

			// ＰＣ利用者所属ユーザーを選択したとき
			if(!"g0000000000".equals(groupID))
            {
			    // Same group restriction as getNotRegistManagerKey, with the group ID bound as a
			    // parameter.
			    addSQL(" AND ");
			    addSQL(new StringBuilder("     a.").append(sqlNodeAbsolute_pc).append(" IN ( ").toString());
			    addSQL(" SELECT ");
			    addSQL(sqlNodeAbsolute_belong);
			    addSQL(" FROM ");
			    addSQL(sqlTrnBelongGroupNodeAbsolute);
			    addSQL(" WHERE ");
			    addSQL(new StringBuilder(String.valueOf(sqlGroupID_belong)).append("=?) ").toString());
			    addParam(groupID);
            }
            
            EntityList entityList = executeQuery(this);
            
            ret = new DoubleKeyMap<String, String>(entityList.size());
            
            for(int i = 0 ; i < entityList.size() ; i ++){
                Entity entity = entityList.getEntity(i);
                // Each row pairs node_absolute with its login ID; if an account appears more than
                // once in trn_loginuser_table, the join returns the same pair once per match.
                ret.put(entity.getStringValue("node_absolute"), entity.getStringValue("e0000000531"));
            }
            
            return ret;
		} catch(QueryRunnerException e){
			throw e;
		} catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Empty body, so calling it does nothing.
	 */
	public void firstExecMethod(){}
}
