/*
 * Reads and writes account-application rows in trn_apply. Each method builds its statement with
 * inherited addSQL and addParam calls, then runs it with executeQuery or execute on this object.
 * Parameters are added in the same order as the ? placeholders they fill. The two queries map
 * joined rows into ApplyInfoMVO objects collected in a VOList. Query exceptions are rethrown
 * unchanged.
 */
package jp.co.prideza.dbpackage.msde.account.apply;

import java.util.Iterator;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.apply.ApplyInfoMVO;

/**
 * 
 * 申請アカウントテーブル用のＤＡＯ
 *
 */
public class ApplyInfoDAO
	extends BaseDAO
	implements jp.co.prideza.manager.account.apply.ApplyInfoDAO
{
	/**
	 * Has an empty body, so calling it performs no setup.
	 */
	public void firstExecMethod()
	{
	}

	/**
	 * 
	 * 全てのアカウント申請一覧を取得
	 * 
	 * @return VOList 
	 * @throws QueryRunnerException
	 */
	public VOList getApplyList()
		throws QueryRunnerException
	{
		// Stays null when the query returns no rows, so this method returns null rather than an
		// empty list.
		VOList applyInfos = null;

		addSQL(" SELECT ");
		addSQL("     a.apply_account,");
		addSQL("     a.apply_memo,");
		addSQL("     a.written_date,");
		addSQL("     b.user_name,");
		addSQL("     b.authority_id");
		addSQL(" FROM  ");
		addSQL("trn_apply a ");
		// With a LEFT JOIN, an application whose account has no login user still appears, but with
		// null user_name and authority_id.
		addSQL(" LEFT JOIN trn_loginuser_table b ON ");
		addSQL("     a.apply_account=b.account");
		addSQL(" ORDER BY  ");
		addSQL("     a.written_date");

		try
		{

			EntityList entities = executeQuery(this);

			if(!entities.isEmpty())
			{
				applyInfos = new VOList(entities.size());
			}

			// With zero rows the loop body never runs, so the null applyInfos is never
			// dereferenced.
			for(int i = 0; i < entities.size(); i++)
			{
				Entity entity = entities.getEntity(i);

				ApplyInfoMVO applyInfo = new ApplyInfoMVO();
				applyInfo.setApplyAccount(entity.getStringValue("apply_account"));
				applyInfo.setApplyMemo(entity.getStringValue("apply_memo"));
				applyInfo.setWrittenDate(entity.getTimestampValue("written_date"));
				applyInfo.setApplyName(entity.getStringValue("user_name"));
				applyInfo.setAuthority(entity.getStringValue("authority_id"));

				applyInfos.addObject(applyInfo);
			}

			return applyInfos; //gc対象
		}
		catch(QueryRunnerException ex)
		{
			throw ex;
		}
		finally
		{
			// Only clears the local variable; the return value was already taken, so the caller
			// still receives the list.
			applyInfos = null;
		}

	}

	/**
	 * 
	 * accountをキーにアカウント申請情報を取得
	 * 
	 * @return VOList 
	 * @throws QueryRunnerException
	 */
	public VOList getApplyInfo(String p_strAccount)
		throws QueryRunnerException
	{
		// Starts as an empty list, so an account with no applications yields an empty, non-null
		// VOList, unlike getApplyList.
		VOList voList = new VOList(0);

		addSQL(" SELECT ");
		addSQL("     a.apply_account,");
		addSQL("     a.apply_memo,");
		addSQL("     a.written_date,");
		addSQL("     b.user_name,");
		addSQL("     b.authority_id");
		addSQL(" FROM  ");
		addSQL("trn_apply a ");
		addSQL(" LEFT JOIN trn_loginuser_table b ON ");
		addSQL("     a.apply_account=b.account");
		addSQL(" WHERE ");
		addSQL("     a.apply_account=? ");
		addSQL(" ORDER BY  ");
		addSQL("     a.written_date");

		// Binds the single placeholder in the WHERE clause.
		addParam(p_strAccount);

		try
		{

			EntityList entities = executeQuery(this);

			if(!entities.isEmpty())
			{
				voList = new VOList(entities.size());

				Iterator iterator = entities.iterator();
				while(iterator.hasNext())
				{
					Entity entity = (Entity)iterator.next();

					ApplyInfoMVO applyInfo = new ApplyInfoMVO();
					applyInfo.setApplyAccount(entity.getStringValue("apply_account"));
					applyInfo.setApplyMemo(entity.getStringValue("apply_memo"));
					applyInfo.setWrittenDate(entity.getTimestampValue("written_date"));
					applyInfo.setApplyName(entity.getStringValue("user_name"));
					applyInfo.setAuthority(entity.getStringValue("authority_id"));

					voList.addObject(applyInfo);
				}

			}

			return voList; //gc対象
		}
		catch(QueryRunnerException ex)
		{
			throw ex;
		}
		finally
		{
			voList = null;
		}
	}

	/**
	 * @param p_applyInfoMVO
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int insertApplyInfo(ApplyInfoMVO p_applyInfoMVO)
		throws QueryRunnerException
	{
		int ret = 0;

		addSQL("INSERT INTO ");
		addSQL("trn_apply ");
		addSQL("(");
		addSQL("apply_id,");
		addSQL("apply_account,");
		addSQL("apply_memo,");
		addSQL("written_date ");
		// The memo placeholder is wrapped in CONVERT to TEXT; the four values below fill id,
		// account, memo and date in that order.
		addSQL(")VALUES(?,?, CONVERT(TEXT, ?),?)");

		addParam(p_applyInfoMVO.getApplyID());
		addParam(p_applyInfoMVO.getApplyAccount());
		addParam(p_applyInfoMVO.getApplyMemo());
		addParam(p_applyInfoMVO.getWrittenDate());

		try
		{
			// Returns whatever execute reports for the insert.
			ret = execute(this);
			return ret;
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	* 
	 * @param p_applyInfoMVO
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int updateApplyInfo(ApplyInfoMVO p_applyInfoMVO)
		throws QueryRunnerException
	{
		int ret = 0;

		addSQL(" UPDATE trn_apply");
		addSQL(" SET apply_memo = CONVERT(TEXT, ?) ");
		// Changes only the memo, on every row whose apply_account matches, and leaves written_date
		// untouched.
		addSQL(" WHERE apply_account=?");

		addParam(p_applyInfoMVO.getApplyMemo());
		addParam(p_applyInfoMVO.getApplyAccount());

		try
		{
			ret = execute(this);
			return ret;
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * @param p_strAccount
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int deleteApplyInfoByAccount(String p_strAccount)
		throws QueryRunnerException
	{
		int ret = 0;

		// Removes every application row for the account, not just one.
		addSQL(" DELETE trn_apply");
		addSQL(" WHERE apply_account=?");

		addParam(p_strAccount);

		try
		{
			ret = execute(this);
			return ret;
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 渡されたアカウントがアカウント申請テーブルに存在するかチェック
	 * 
	 * @param p_strAccount
	 * @return boolean
	 * @throws QueryRunnerException
	 */
	public boolean isExistedAccountInApplyTable(String p_strAccount)
		throws QueryRunnerException
	{
		boolean ret = false;

		// Casting the count to bit turns any nonzero count into 1, e.g. 3 rows give 1 (true) and 0
		// rows give 0 (false).
		addSQL(" SELECT cast(COUNT(*) AS bit) FROM trn_apply");
		addSQL(" WHERE apply_account=?");

		addParam(p_strAccount);

		try
		{
			EntityList entities = executeQuery(this);
			if(!entities.isEmpty())
			{
				Entity entity = entities.getEntity(0);
				// Reads the first column by index; if no row came back, ret keeps its default of
				// false.
				ret = entity.getBooleanValue(0);
			}
			return ret;
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

}
