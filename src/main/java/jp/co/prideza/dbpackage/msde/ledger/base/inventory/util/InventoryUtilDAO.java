/*
 * Reads, for one ledger, the classification rows of each of its detail entries together with the
 * kind info matched through the detail's ledger kind name, and returns them as generic name/value
 * objects. getAppNameValue builds the SQL in pieces with the inherited addSQL and addParam, runs
 * it with executeQuery, then copies every column of every row into a SimpleVO.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.inventory.util;

import java.util.Iterator;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

public class InventoryUtilDAO  extends BaseDAO implements jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilDAO
{
  @Override
public void firstExecMethod()
  {

  }


  @Override
public VOList getAppNameValue(String p_strLedgerId)
  	throws QueryRunnerException
  {
    // Returned unchanged when nothing matches, so an unknown ledger id yields an empty list, not
    // null.
    VOList listSimpleVOList = new VOList(0);


    addSQL("SELECT ");
    addSQL("  CLASS.ledger_detail_id,");
    addSQL("  CLASS.app_name,");
    addSQL("  CLASS.pivot_name,");
    addSQL("  INFO.app_mst_kind ");
    addSQL("FROM ");
    addSQL("trn_classification_table CLASS, ");
    addSQL("trn_ledger_detail_table DETAIL, ");
    addSQL("mst_ledger_kind_info INFO ");
    addSQL("WHERE ");
    addSQL("  DETAIL.ledger_id= ? ");
    // The ledger id is the only bound parameter and fills the single ? placeholder; the two AND
    // clauses below join classification rows to their detail row and the detail to its kind info
    // by ledger kind name.
    addParam(p_strLedgerId);
    addSQL("AND ");
    addSQL("  CLASS.ledger_detail_id=");
    addSQL("  DETAIL.ledger_detail_id ");
    addSQL("AND ");
    addSQL("  INFO.ledger_kind_name=");
    addSQL("  DETAIL.ledger_kind_name ");


    try
    {
      EntityList entityList = this.executeQuery(this);
      if(!entityList.isEmpty())//存在すれば
      {
        listSimpleVOList = new VOList(entityList.size());
        for(Iterator iterator = entityList.iterator();iterator.hasNext();)
        {
          Entity entity = (Entity)iterator.next();
          // Each row becomes one map, filled in column index order with the column name as key and
          // the value read as a string.
          SequencedHashMap<String,String> seqMap = new SequencedHashMap<String,String>(entity.size());
          for(int i = 0;i < entity.size();i++)
          {
            String strColumnName = entity.getColumnName(i);
            String strValue = entity.getStringValue(strColumnName);
            seqMap.put(strColumnName,strValue);
          }
          SimpleVO simpleVO = new SimpleVO();
          simpleVO.setSequencedHashMap(seqMap);
          listSimpleVOList.addObject(simpleVO);
        }
      }
    }
    catch(QueryRunnerException e)
    {
      throw e;
    }
    finally
    {
    }


    return listSimpleVOList;
  }
}
