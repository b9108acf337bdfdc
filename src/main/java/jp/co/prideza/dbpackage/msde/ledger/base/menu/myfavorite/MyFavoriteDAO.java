/*
 * Reads, adds and deletes the favorite-menu rows of one account in trn_my_favorite_table. Each
 * query method builds one parameterized SQL statement with the inherited addSQL and addParam
 * calls, then runs it through executeQuery or execute on this object. Table and column names pass
 * through SQLUtil.makeColumnString first. Any SQLUtilException from building the statement is
 * rethrown wrapped in a QueryRunnerException, so callers handle a single exception type. Every "?"
 * placeholder must be matched by an addParam call in the same order within the same method.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.menu.myfavorite;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteMVO;

/**
 * マイお気に入り データアクセスオブジェクトクラス
 */
public class MyFavoriteDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteDAO{
	
	/**
	 * データアクセス実行前に呼び出される。 
	 */
	public void firstExecMethod(){
	}
	
	/**
	 * マイお気に入りデータを取得する。<br>
	 * 
	 * @param String account ユーザID
	 * @return VOList マイお気に入りデータ
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public VOList getMyFavorite(String account)throws QueryRunnerException {
		
		// Stays null when no rows match, so callers get null rather than an empty list for an
		// account with no favorites.
		VOList myFavoriteMVOlist = null;
		
		try{
			// トランザクションテーブル
			String oTrnMyFavoriteTable = SQLUtil.makeColumnString("trn_my_favorite_table");
			//ユーザID
			String oAccount = SQLUtil.makeColumnString("account");
			//メニューID
			String oMenuID = SQLUtil.makeColumnString("menu_id");
			//インデックス
			String oIndex = SQLUtil.makeColumnString("index");
			
			addSQL("SELECT ");
			addSQL(oMenuID + ", ");
			addSQL(oIndex + "  ");
			addSQL("FROM ");
			addSQL(oTrnMyFavoriteTable);
			addSQL(" WHERE ");
			addSQL(oAccount + "= ? ");
			addSQL(" ORDER BY ");
			// Sorting by index returns the favorites in their stored position order.
			addSQL(oIndex);
			addParam(account);//ユーザID
			
			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				myFavoriteMVOlist = new VOList(entityList.size());
		
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					
					//マイお気に入りMVOの作成
					MyFavoriteMVO myFavoriteMVO = new MyFavoriteMVO();
					
					// The account comes from the argument, not from the row, because the SELECT
					// fetches only menu_id and index.
					myFavoriteMVO.setAccount(account);//ユーザID
					myFavoriteMVO.setMenuID(entity.getStringValue("menu_id"));//メニューID
					myFavoriteMVO.setIndex(entity.getIntValue("index"));//インデックス
					
					// マイお気に入りMVOのリスト追加
					myFavoriteMVOlist.addObject(myFavoriteMVO);
				}
			}
			// The finally block clears only the local variable after the return value is already
			// taken, so the caller still receives the list.
			return myFavoriteMVOlist;
		}catch (QueryRunnerException e) {
			// A QueryRunnerException passes through unchanged, while an SQLUtilException below is
			// wrapped.
			throw e;
		} catch (SQLUtilException e) {			
			throw new QueryRunnerException(e);
		}finally{
			myFavoriteMVOlist = null;
		}
	}	
	
	/**
	 * マイお気に入りデータを追加する。<br>
	 * 
	 * @param MyFavoriteMVO myFavorite 追加するマイお気に入りMVO
	 * @return int 更新件数
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public int insertMyFavorite(MyFavoriteMVO myFavoriteMVO)throws QueryRunnerException {		
		
		int ret = 0;
		try{
			// トランザクションテーブル
			String oTrnMyFavoriteTable = SQLUtil.makeColumnString("trn_my_favorite_table");
			//ユーザID
			String oAccount = SQLUtil.makeColumnString("account");
			//メニューID
			String oMenuID = SQLUtil.makeColumnString("menu_id");
			//インデックス
			String oIndex = SQLUtil.makeColumnString("index");
			
			addSQL("INSERT INTO ");
			addSQL(oTrnMyFavoriteTable);
			addSQL("(" + oAccount + ", "); 
			addSQL(oMenuID + ", ");
			addSQL(oIndex + ") ");
			// The three placeholders are bound in the order account, menu ID, index by the next
			// three addParam calls, so reordering the column list means reordering those calls
			// too.
			addSQL("VALUES(?,?,?)");
			
			addParam(myFavoriteMVO.getAccount());//ユーザID
			addParam(myFavoriteMVO.getMenuID());//メニューID
			addParam(myFavoriteMVO.getIndex());//インデックス

			// execute's result is returned to the caller as the update count.
			ret = execute(this);
			
		}catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {			
			throw new QueryRunnerException(e);
		}	
		return ret;
	}
	
	/**
	 * マイお気に入りデータを削除する。<br>
	 * 
	 * @param String account 削除するユーザ
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public void deleteMyFavorite(String account)throws QueryRunnerException {		
		
		try{
			// トランザクションテーブル
			String oTrnMyFavoriteTable = SQLUtil.makeColumnString("trn_my_favorite_table");
			//ユーザID
			String oAccount = SQLUtil.makeColumnString("account");
			
			// Deletes every favorite row of the account whatever its menu ID, and the count from
			// execute is discarded.
			addSQL("DELETE ");
			addSQL("FROM ");
			addSQL(oTrnMyFavoriteTable);
			addSQL(" WHERE ");
			addSQL(oAccount + "= ? ");
			
			//ユーザID
			addParam(account);
			
			execute(this);

		}catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {			
			throw new QueryRunnerException(e);
		}
	}
	
	/**
	 * マイお気に入りデータの指定されたユーザー、メニューID に該当するものを削除する。<br>
	 * 
	 * @param MyFavoriteMVO myFavoriteMVO 削除するマイお気に入りMVO
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public void deleteMyFavoriteByAccountAndMenuId(MyFavoriteMVO myFavoriteMVO)throws QueryRunnerException {		
		
		
		try{
			String account = myFavoriteMVO.getAccount();
			String menuId = myFavoriteMVO.getMenuID();
			
			// トランザクションテーブル
			String oTrnMyFavoriteTable = SQLUtil.makeColumnString("trn_my_favorite_table");
			//ユーザID
			String oAccount = SQLUtil.makeColumnString("account");
			//メニューID
			String oMenuID = SQLUtil.makeColumnString("menu_id");
			
			addSQL("DELETE ");
			addSQL("FROM ");
			addSQL(oTrnMyFavoriteTable);
			addSQL(" WHERE ");
			addSQL(oAccount + "= ? ");
			// Narrows the delete to one menu of the account; account and then menu ID are bound to
			// the two placeholders in that order.
			addSQL("AND " + oMenuID + "= ? ");
			
			//ユーザID & メニューID
			addParam(account);
			addParam(menuId);
			
			execute(this);

		}catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {			
			throw new QueryRunnerException(e);
		}	
	}

}
