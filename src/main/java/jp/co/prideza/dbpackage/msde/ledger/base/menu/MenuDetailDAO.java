/*
 * Reads and inserts rows of the ledger menu detail table, each row mapped to a MenuDetailMVO
 * holding menu id, parent menu id, title, ledger kind name and menu index. Every method first
 * quotes the table and column names through SQLUtil.makeColumnString, builds the statement piece
 * by piece with addSQL, binds values with addParam in placeholder order, then runs it with
 * executeQuery for the read or execute for the two inserts. The inserts differ only in where the
 * menu index comes from: one takes it from the caller, the other computes the next number inside
 * the database. Quoting errors surface as QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.menu;

import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailMVO;

public class MenuDetailDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.menu.MenuDetailDAO
{

  /** constructor */
  public MenuDetailDAO()
  {
  }


  public void firstExecMethod()
  {
  }


  /**
   * 全帳票メニュー取得<br>
   * メソッド説明：
   * ・パラメータなし
   * ・取得する全帳票メニューのリスト<MenuDetailMVO>を返す
   * @throws QueryRunnerException
   */
  public VOList getMenuDetailMVO()
    throws QueryRunnerException
  {
    // Left null when the table is empty, so callers get null rather than an empty list and must
    // check before iterating.
    VOList listMenuDetailMVO = null;

    try
    {
    // Each name goes through makeColumnString, which can throw SQLUtilException; that is why the
    // SQL building sits inside the try.
    String strTRN_LEDGER_MENU_DETAIL        = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
    String strTRN_LEDGER_MENU_DETAIL_MENU_ID = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_ID);
    String strTRN_LEDGER_MENU_DETAIL_PARENT_MENU_ID = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID);
    String strTRN_LEDGER_MENU_DETAIL_MENU_TITLE     = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_TITLE);
    String strTRN_LEDGER_MENU_DETAIL_LEDGER_KIND_NAME = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
    String strTRN_LEDGER_MENU_DETAIL_MENU_INDEX     = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

    //********************************************************************//
    // SELECT SQL                                                         //
    //********************************************************************//
    addSQL("SELECT ");
    addSQL(strTRN_LEDGER_MENU_DETAIL_MENU_ID);
    addSQL(", ");
    addSQL(strTRN_LEDGER_MENU_DETAIL_PARENT_MENU_ID);
    addSQL(", ");
    addSQL(strTRN_LEDGER_MENU_DETAIL_MENU_TITLE);
    addSQL(", ");
    addSQL(strTRN_LEDGER_MENU_DETAIL_LEDGER_KIND_NAME);
    addSQL(", ");
    addSQL(strTRN_LEDGER_MENU_DETAIL_MENU_INDEX);
    addSQL(" ");

    //********************************************************************//
    // FROM                                                               //
    //********************************************************************//
    addSQL("FROM ");
    addSQL(strTRN_LEDGER_MENU_DETAIL);

    //********************************************************************//
    // ORDER SQL                                                          //
    //********************************************************************//
    addSQL(" ORDER BY ");
    // Rows come back sorted by menu index, so list position follows that column.
    addSQL(strTRN_LEDGER_MENU_DETAIL_MENU_INDEX);

      EntityList entityList = this.executeQuery(this);

      if(!entityList.isEmpty())
      {
        listMenuDetailMVO = new VOList(entityList.size());

        for(int i=0; i<entityList.size();i++)
        {
          Entity entity = entityList.getEntity(i);

          MenuDetailMVO mvo = new MenuDetailMVO();
          // Values are looked up by the unquoted constant names, while the SQL above used the
          // quoted forms; the menu index is the only column read as an int.
          mvo.setMenuID(           entity.getStringValue(TRN_LEDGER_MENU_DETAIL.MENU_ID));
          mvo.setParentMenuID(     entity.getStringValue(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID));
          mvo.setMenuTitle(        entity.getStringValue(TRN_LEDGER_MENU_DETAIL.MENU_TITLE));
          mvo.setLedgerKindName(   entity.getStringValue(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME));
          mvo.setMenuIndex(        entity.getIntValue(TRN_LEDGER_MENU_DETAIL.MENU_INDEX));

          listMenuDetailMVO.addObject(mvo);
        }
      }
    }
    catch(QueryRunnerException e)
    {
      //例外に対するする処理
      throw e;
    }
    catch(SQLUtilException e)
    {
      //例外に対するする処理
      throw new QueryRunnerException(e);
    }
    finally
    {
    }
    return listMenuDetailMVO;
  }

    //************************************************************************
    // INSERT SQL  -->> メニュー詳細新規
    //************************************************************************
  public int insertMenuDetailMVO(MenuDetailMVO p_mvo)
    throws QueryRunnerException
  {
    int ret = 0;

    try
    {
      String strTRN_LEDGER_MENU_DETAIL = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
      String strMENU_ID                = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_ID);
      String strPARENT_MENU_ID         = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID);
      String strMENU_TITLE             = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_TITLE );
      String strLEDGER_KIND_NAME       = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
      String strMENU_INDEX             = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

      this.addSQL("INSERT INTO ");
      this.addSQL(strTRN_LEDGER_MENU_DETAIL);
      this.addSQL("(");
      this.addSQL(strMENU_ID);
      this.addSQL(", ");
      this.addSQL(strPARENT_MENU_ID);
      this.addSQL(", ");
      this.addSQL(strMENU_TITLE);
      this.addSQL(", ");
      this.addSQL(strLEDGER_KIND_NAME);
      this.addSQL(", ");
      this.addSQL(strMENU_INDEX);
      this.addSQL(") ");
      // Five placeholders, bound below in the same order as the column list: id, parent id, title,
      // kind name, index.
      this.addSQL("VALUES(?,?,?,?,?)");

      this.addParam(p_mvo.getMenuID());
      this.addParam(p_mvo.getParentMenuID());
      this.addParam(p_mvo.getMenuTitle() );
      this.addParam(p_mvo.getLedgerKindName());
      this.addParam(p_mvo.getMenuIndex());

      // Whatever execute returns is passed straight back to the caller.
      ret = this.execute(this);
    }
    catch(QueryRunnerException e)
    {
      throw e;
    }
    catch(SQLUtilException e)
    {
      //例外に対するする処理
      throw new QueryRunnerException(e);
    }
    finally
    {
    }
    return ret;
  }

    //************************************************************************
    // INSERT SQL  -->> メニュー詳細新規(MENU_INDEX無し)
    //************************************************************************
  public int insertMenuDetailMVONotMenuIndex(MenuDetailMVO p_mvo)
    throws QueryRunnerException
  {
    int ret = 0;

    try
    {
      String strTRN_LEDGER_MENU_DETAIL = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
      String strMENU_ID                = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_ID);
      String strPARENT_MENU_ID         = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID);
      String strMENU_TITLE             = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_TITLE );
      String strLEDGER_KIND_NAME       = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
      String strMENU_INDEX             = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

      this.addSQL("INSERT INTO ");
      this.addSQL(strTRN_LEDGER_MENU_DETAIL);
      this.addSQL("(");
      this.addSQL(strMENU_ID);
      this.addSQL(", ");
      this.addSQL(strPARENT_MENU_ID);
      this.addSQL(", ");
      this.addSQL(strMENU_TITLE);
      this.addSQL(", ");
      this.addSQL(strLEDGER_KIND_NAME);
      this.addSQL(", ");
      this.addSQL(strMENU_INDEX);
      this.addSQL(") ");
      //MENU_INDEXは既存の最大値+1にする
      this.addSQL(" SELECT ?,?,?,?,");
      // The subquery names dbo.trn_ledger_menu_detail and menu_index literally rather than through
      // the quoted constants, so changing those constants does not change this part.
      this.addSQL("(SELECT COALESCE(max(menu_index), 0) + 1 FROM dbo.trn_ledger_menu_detail)");

      // Exactly four addParam calls, matching the four ? in the SELECT; the number of parameters
      // must stay equal to the placeholders.
      this.addParam(p_mvo.getMenuID());
      this.addParam(p_mvo.getParentMenuID());
      this.addParam(p_mvo.getMenuTitle() );
      this.addParam(p_mvo.getLedgerKindName());

      // As in insertMenuDetailMVO, the result of execute is returned unchanged.
      ret = this.execute(this);
    }
    catch(QueryRunnerException e)
    {
      throw e;
    }
    catch(SQLUtilException e)
    {
      //例外に対するする処理
      throw new QueryRunnerException(e);
    }
    finally
    {
    }
    return ret;
  }
}
