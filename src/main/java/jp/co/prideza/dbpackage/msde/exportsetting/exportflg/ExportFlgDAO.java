/*
 * Reads and writes rows of the mst_export_flg table, which holds export settings per authority ID
 * and group ID: an export flag, a show-message flag, a last error number and last exception text.
 * Each method builds its statement by appending fragments with addSQL and binds values with
 * addParam in the same order as the ? placeholders. It then runs the statement with executeQuery
 * for reads or execute for writes. Read methods turn each returned Entity into a value object
 * inside a VOList, and writes return the int given by execute. A SQLUtilException is rethrown as
 * QueryRunnerException, except in checkAuthorityReport, which passes it on unchanged.
 */
package jp.co.prideza.dbpackage.msde.exportsetting.exportflg;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;

/**
 * Implements the manager-layer ExportFlgDAO interface on top of BaseDAO. The SQL text and
 * parameters are appended through the inherited addSQL and addParam calls, so each public method
 * adds its whole statement and all its parameters before running it with this as the argument.
 */
public class ExportFlgDAO extends BaseDAO implements jp.co.prideza.manager.exportsetting.exportflg.ExportFlgDAO{
    
    /**
     * Returns every row of the table, one ExportFlgMVO per row, in the order the query yields
     * them. With no rows it returns an empty list.
     */
    public  VOList  getExportFlg()throws QueryRunnerException{
        VOList listExportFlgMVO = new VOList(0);
        
        try{
            
            //TblName
            String strMstExportFlg = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId = SQLUtil.makeColumnString("authority_id");
            String strGroupId = SQLUtil.makeColumnString("group_id");
            String strExportFlg = SQLUtil.makeColumnString("export_flg");
            String strLastError = SQLUtil.makeColumnString("last_error");
            String strShowMessage = SQLUtil.makeColumnString("show_message");
            String strLastException = SQLUtil.makeColumnString("last_exception");
            
            // The selected columns are comma-joined by hand: every name but the last carries a
            // trailing comma. A new column must therefore be added before last_exception, or
            // last_exception must be given a comma.
            addSQL(" SELECT ");
            
            addSQL(strAuthorityId + ",");
            addSQL(strGroupId + ",");
            addSQL(strExportFlg + ",");
            addSQL(strLastError + ",");
            addSQL(strShowMessage + ",");
            addSQL(strLastException);
            
            addSQL(" FROM ");
            
            addSQL(strMstExportFlg);
            
            // Runs the statement and parameters built above on this DAO and returns the result
            // rows as an EntityList.
            EntityList entityList = executeQuery(this);
            
            //結果セット作成
            listExportFlgMVO = new VOList(entityList.size());
            
            for(int cnt = 0; cnt < entityList.size(); cnt++){
                Entity entity = entityList.getEntity(cnt);
                
                ExportFlgMVO exportFlgMVO = new ExportFlgMVO();
                // The string keys read here must match the column names in the SELECT list.
                // export_flg and show_message are read as booleans and last_error as an int,
                // matching the MVO setters.
                exportFlgMVO.setAuthorityId(entity.getStringValue("authority_id"));
                exportFlgMVO.setGroupId(entity.getStringValue("group_id"));
                exportFlgMVO.setExportFlg(entity.getBooleanValue("export_flg"));
                exportFlgMVO.setLastError(entity.getIntValue("last_error"));
                exportFlgMVO.setShowMessage(entity.getBooleanValue("show_message"));
                exportFlgMVO.setLastException(entity.getStringValue("last_exception"));
                
                listExportFlgMVO.addObject(exportFlgMVO);
            }
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException e){
            // Failures from SQLUtil are wrapped so that callers only have to handle
            // QueryRunnerException.
            throw new QueryRunnerException(e);
        }
        
        return listExportFlgMVO;
    }
    
    /**
     * Looks up the setting for one pair of authority ID and group ID. At most one ExportFlgMVO is
     * returned: only the first row is mapped even if several match, and no match gives an empty
     * list.
     */
    public  VOList  getExportFlgByAuthorityAndGroup(ExportFlgMVO p_exportFlgMVO)throws QueryRunnerException{
        VOList listExportFlgMVO = new VOList(0);
        
        try{
            
            //TblName
            String strMstExportFlg = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId = SQLUtil.makeColumnString("authority_id");
            String strGroupId = SQLUtil.makeColumnString("group_id");
            String strExportFlg = SQLUtil.makeColumnString("export_flg");
            String strLastError = SQLUtil.makeColumnString("last_error");
            String strShowMessage = SQLUtil.makeColumnString("show_message");
            String strLastException = SQLUtil.makeColumnString("last_exception");
            
            addSQL(" SELECT ");
            
            addSQL(strAuthorityId + ",");
            addSQL(strGroupId + ",");
            addSQL(strExportFlg + ",");
            addSQL(strLastError + ",");
            addSQL(strShowMessage + ",");
            addSQL(strLastException);
            
            addSQL(" FROM ");
            
            addSQL(strMstExportFlg);
            
            addSQL(" WHERE ");
            addSQL(strAuthorityId + "=?");
            addSQL(" AND ");
            addSQL(strGroupId + "=?");
            
            // Bound in placeholder order: the authority ID fills the first ? and the group ID the
            // second. Swapping these two calls would swap the filter values.
            addParam(p_exportFlgMVO.getAuthorityId());
            addParam(p_exportFlgMVO.getGroupId());
            
            EntityList entityList = executeQuery(this);
            
            // Rows after the first are never read. A caller that needs all matches has to use
            // getExportFlg instead.
            if(entityList.isEmpty() == false){
                //結果セット作成
                listExportFlgMVO = new VOList(1);
                
                Entity entity = entityList.getEntity(0);
                
                ExportFlgMVO exportFlgMVO = new ExportFlgMVO();
                
                exportFlgMVO.setAuthorityId(entity.getStringValue("authority_id"));
                exportFlgMVO.setGroupId(entity.getStringValue("group_id"));
                exportFlgMVO.setExportFlg(entity.getBooleanValue("export_flg"));
                exportFlgMVO.setLastError(entity.getIntValue("last_error"));
                exportFlgMVO.setShowMessage(entity.getBooleanValue("show_message"));
                exportFlgMVO.setLastException(entity.getStringValue("last_exception"));
                
                listExportFlgMVO.addObject(exportFlgMVO);
            }
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        
        return listExportFlgMVO;
    }
    
    /**
     * Does the same lookup as getExportFlgByAuthorityAndGroup, but keyed by the user info's
     * authority and the first entry of its group ID list. That list must hold at least one entry,
     * since get(0) is read unconditionally, and any further groups are ignored.
     */
    public  VOList  getExportFlgByUserInfo(UserInfoEVO p_userInfo)throws QueryRunnerException{
        VOList listExportFlgMVO = new VOList(0);
        
        try{
            
            //TblName
            String strMstExportFlg = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId = SQLUtil.makeColumnString("authority_id");
            String strGroupId = SQLUtil.makeColumnString("group_id");
            String strExportFlg = SQLUtil.makeColumnString("export_flg");
            String strLastError = SQLUtil.makeColumnString("last_error");
            String strShowMessage = SQLUtil.makeColumnString("show_message");
            String strLastException = SQLUtil.makeColumnString("last_exception");
            
            addSQL(" SELECT ");
            
            addSQL(strAuthorityId + ",");
            addSQL(strGroupId + ",");
            addSQL(strExportFlg + ",");
            addSQL(strLastError + ",");
            addSQL(strShowMessage + ",");
            addSQL(strLastException);
            
            addSQL(" FROM ");
            
            addSQL(strMstExportFlg);
            
            addSQL(" WHERE ");
            addSQL(strAuthorityId + "=?");
            addSQL(" AND ");
            addSQL(strGroupId + "=?");
            
            addParam(p_userInfo.getAuthority());
            // Only the first group is used. For example, a user in groups G1 and G2 is matched
            // against the row for G1 alone.
            addParam(p_userInfo.getGroupID().get(0));
            
            EntityList entityList = executeQuery(this);
            
            if(entityList.isEmpty() == false){
                //結果セット作成
                listExportFlgMVO = new VOList(1);
                
                Entity entity = entityList.getEntity(0);
                
                ExportFlgMVO exportFlgMVO = new ExportFlgMVO();
                
                exportFlgMVO.setAuthorityId(entity.getStringValue("authority_id"));
                exportFlgMVO.setGroupId(entity.getStringValue("group_id"));
                exportFlgMVO.setExportFlg(entity.getBooleanValue("export_flg"));
                exportFlgMVO.setLastError(entity.getIntValue("last_error"));
                exportFlgMVO.setShowMessage(entity.getBooleanValue("show_message"));
                exportFlgMVO.setLastException(entity.getStringValue("last_exception"));
                
                listExportFlgMVO.addObject(exportFlgMVO);
            }
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        
        return listExportFlgMVO;
    }
    
    /**
     * Adds one row with all six columns taken from the event object and returns the value that
     * execute reports for the statement.
     */
    public  int  insertExportFlg(ExportFlgEVO p_exportFlgEVO)throws QueryRunnerException{
        int ret = 0;
        
        try{
            //TblName
            String strMstExportFlg = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId = SQLUtil.makeColumnString("authority_id");
            String strGroupId = SQLUtil.makeColumnString("group_id");
            String strExportFlg = SQLUtil.makeColumnString("export_flg");
            String strLastError = SQLUtil.makeColumnString("last_error");
            String strShowMessage = SQLUtil.makeColumnString("show_message");
            String strLastException = SQLUtil.makeColumnString("last_exception");
            
            addSQL("INSERT INTO ");
            addSQL(strMstExportFlg + " ");
            addSQL("(");
            addSQL(strAuthorityId + ",");
            addSQL(strGroupId + ",");
            addSQL(strExportFlg + ",");
            addSQL(strLastError + ",");
            addSQL(strShowMessage + ",");
            addSQL(strLastException);
            // Six placeholders, matched one-to-one by the six addParam calls below in the same
            // column order. The two flags are bound as Java booleans and last_error as the
            // getter's value.
            addSQL(")VALUES(?,?,?,?,?,?)");
            
            addParam(p_exportFlgEVO.getAuthorityId());
            addParam(p_exportFlgEVO.getGroupId());
            addParam(p_exportFlgEVO.isExportFlg());
            addParam(p_exportFlgEVO.getLastError());
            addParam(p_exportFlgEVO.isShowMessage());
            addParam(p_exportFlgEVO.getLastException());
            
            ret = execute(this);
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        
        return ret;
    }
    
    /**
     * Overwrites the export flag, error number, show-message flag and exception text of the rows
     * whose authority ID and group ID match the event object. The two key columns themselves are
     * never changed. The result is whatever execute returns.
     */
    public  int  updateExportFlg(ExportFlgEVO p_exportFlgEVO)throws QueryRunnerException{
        
        int ret = 0;
        
        try{
            //TblName
            String strMstExportFlg = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId = SQLUtil.makeColumnString("authority_id");
            String strGroupId = SQLUtil.makeColumnString("group_id");
            String strExportFlg = SQLUtil.makeColumnString("export_flg");
            String strLastError = SQLUtil.makeColumnString("last_error");
            String strShowMessage = SQLUtil.makeColumnString("show_message");
            String strLastException = SQLUtil.makeColumnString("last_exception");
            
            addSQL(" UPDATE ");
            addSQL(strMstExportFlg + " ");
            
            addSQL(" SET ");
            addSQL(strExportFlg + "=?,");
            addSQL(strLastError + "=?,");
            addSQL(strShowMessage + "=?,");
            addSQL(strLastException + "=?");
            
            addSQL(" WHERE ");
            addSQL(strAuthorityId + "=?");
            addSQL(" AND ");
            addSQL(strGroupId + "=?");
            
            // Parameters follow placeholder order: the four SET values first, then the two WHERE
            // keys. Example: authority A, group G and flag true give SET export_flg=true, … WHERE
            // authority_id=A AND group_id=G, so moving the key calls above the SET values would
            // bind the keys into the SET clause.
            addParam(p_exportFlgEVO.isExportFlg());
            addParam(p_exportFlgEVO.getLastError());
            addParam(p_exportFlgEVO.isShowMessage());
            addParam(p_exportFlgEVO.getLastException());
            addParam(p_exportFlgEVO.getAuthorityId());
            addParam(p_exportFlgEVO.getGroupId());
            
            ret = execute(this);
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException e){
            throw new QueryRunnerException(e);
        }
        
        return ret;
    }
    
    public void firstExecMethod() {
        
    }
    
    /**
     * Checks whether export is enabled for the ledger info's authority and group. Only rows whose
     * export_flg equals true are selected, and for each one its authority_id is set on an
     * ExportLedgerInfoMVO that is added to the returned list. An empty list means no enabled row
     * matched.
     */
    public VOList checkAuthorityReport(ExportLedgerInfoMVO p_exportLedgerInfoMVO)
            throws QueryRunnerException,SQLUtilException{
        ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();
        VOList list = new VOList(0);
        
        try{
            //TblName
            String strMstExportFlg  = SQLUtil.makeColumnString("mst_export_flg");
            
            //FieldName
            String strAuthorityId   = SQLUtil.makeColumnString("authority_id");
            String strGroupId       = SQLUtil.makeColumnString("group_id");
            String strExportFlg     = SQLUtil.makeColumnString("export_flg");
            
            //SQL作成
            addSQL("SELECT ");
            
            // Only authority_id is fetched, since the rows are used just to record that an enabled
            // match exists.
            addSQL(strAuthorityId);
            
            addSQL("FROM ");
            addSQL(strMstExportFlg);
            
            //where条件の追加
            addSQL("WHERE ");
            
            addSQL(strAuthorityId + "=?");
            addSQL(" AND ");
            addSQL(strGroupId + "=?");
            addSQL(" AND ");
            addSQL(strExportFlg + "=?");
            
            // The first two placeholders take the ledger info's authority ID and group ID, in that
            // order.
            addParam(p_exportLedgerInfoMVO.getAuthorityId());
            addParam(p_exportLedgerInfoMVO.getGroupId());
            // The third placeholder is fixed to true, so disabled settings never appear in the
            // result.
            addParam(true);
            
            EntityList entityList = executeQuery(this);
            
            if(entityList.isEmpty() == false){
                int size = entityList.size();
                for(int i = 0; i < size; i++){
                    Entity  entity = entityList.getEntity(i);
                    exportLedgerInfoMVO.setAuthorityId(entity.getStringValue("authority_id"));
                    list.addObject(exportLedgerInfoMVO);
                }
            }
            
        }catch(QueryRunnerException e){
            throw e;
        }catch(SQLUtilException sql){
            // Unlike the other methods, this one does not wrap SQLUtilException, which is why the
            // method declares both exception types.
            throw sql;
        }
        
        return list;
    }
}
