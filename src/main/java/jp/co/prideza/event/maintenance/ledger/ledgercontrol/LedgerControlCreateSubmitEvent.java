/*
 * Registers a new ledger from the LedgerControlInfoEVO held in the session. It first takes DB
 * control; if that fails, nothing is updated. updateDB then creates the ledger, which yields the
 * generated table name, stores one keyword row per detail entry under that name, and for table
 * type "1" also copies the ledger. After a successful update, menu info is refreshed and control
 * is released in the finally block. The success flag, any error message and the table name go into
 * request attributes, and the session copy is discarded.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

public class LedgerControlCreateSubmitEvent extends ForwardEvent{
    
    public MessageInfo execute()
    {
        LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");
        
        try
        {
            // Taking control must succeed before any update; on failure the user is sent to
            // ERR_TO_TOP with MSG_013 and the session object is left in place.
            super.dbNowTakeControl(true);
        }
        catch (Exception ex)
        {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // Stays empty when updateDB throws, so the request then carries an empty table name
        // alongside a false result.
        String strTableName = "";
        
        try 
        {
            // DB更新
            strTableName = this.updateDB(ledgerControlInfoEVO);

            // Reached only when updateDB returned normally, so true means the create, the keyword
            // insert and any copy all completed.
            submitResultEVO.setResult(true);
            try 
            {
                // If the refresh fails, the user goes to SYSTEM_ERR without the request attributes
                // being set and with LedgerControlInfoEVO still in the session.
                super.refreshMenuInfo();
            }
            catch (Exception ex) 
            {
                msg.setURL("SYSTEM_ERR");
                return msg;
            }
            super.setUpdateAfterList();
        }
        catch (Exception ex)
        {
            // An update failure is reported through SubmitResultEVO with the exception text, not
            // through an error page, so execution still reaches the request attributes below.
            submitResultEVO.setResult(false);
            submitResultEVO.setErrMsg(ex.getMessage());
            
        } finally {
            try
            {
                // Runs on every exit from the try above, including the early SYSTEM_ERR return, so
                // control taken at the start is released.
                super.dbNowTakeControl(false);
            }
            catch (Exception ex)
            {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }
        }
        
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        request.setAttribute("tableName", strTableName);
        // Removed only after a completed submit, so a retry from an error page still finds the
        // entered data.
        session.removeAttribute("LedgerControlInfoEVO");
        return msg;
    }

    /**
     * 台帳の各情報をDBに登録、更新する
     */
    private String updateDB(LedgerControlInfoEVO p_ledgerControlInfoEVO) throws Exception
    {
        String strNewTableName = "";
        try 
        {
            TableInfoEVO tableInfoEVO = p_ledgerControlInfoEVO.getTableInfoEVO();
    
            // The kind name is left blank here because the real name is only known after
            // createLedger, whose result supplies it.
            LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();
            ledgerControlMVO.setLedgerKindName("");
            ledgerControlMVO.setLedgerDispName(tableInfoEVO.getTableTitle());
            ledgerControlMVO.setDescription(tableInfoEVO.getDescription());
            ledgerControlMVO.setAppMstKind(tableInfoEVO.getTabelType());
            ledgerControlMVO.setNotManageXpMode(tableInfoEVO.isNotManageXpMode());
    
            super.makeBridge(LedgerControlManager.class);
            // The execMethod calls in this method name methods on the LedgerControlManager set up
            // by makeBridge; finish is called once, after the last of them.
            VOList getVOList = super.execMethod("createLedger",ledgerControlMVO);

            strNewTableName = super.getStringFromVOList(getVOList);
    
            // キーワードの登録
            ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = p_ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
            
            // Built with one item per detail row, each stamped with the new table name; an empty
            // detail list still leads to insertKeyword with an empty list.
            ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVO = new ArrayList<LedgerControlItemMVO>();
            
            for(int i=0; i<lstLedgerControlDetailInfoEVO.size(); i++)
            {
                LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);
                
                LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                
                ledgerControlItemMVO.setLedgerKindName(strNewTableName);
                ledgerControlItemMVO.setKeyword(ledgerControlDetailInfoEVO.getKeyword());
                ledgerControlItemMVO.setMatchFlg(ledgerControlDetailInfoEVO.getMatchFlg());
                
                lstLedgerControlItemMVO.add(ledgerControlItemMVO);
            }
            
            // All keywords are sent in a single call rather than one call per row.
            super.execMethod("insertKeyword",super.getSimpleVO(lstLedgerControlItemMVO));
            // XPモード用の台帳コピー
            if (tableInfoEVO.getTabelType().equals("1")) {

                // The same MVO is reused, now carrying the generated name and the current site
                // group ID that the copy needs.
                ledgerControlMVO.setLedgerKindName(strNewTableName);
                ledgerControlMVO.setGroupId(super.getNowManageSiteGroupID());
                super.execMethod("setCopyLedgerForXpMode", ledgerControlMVO);
            }
            super.finish();
        }
        catch (Exception ex)
        {
            // The exception is logged and rethrown, so finish is skipped and execute records the
            // failure in SubmitResultEVO.
            Logger.error(this,
                LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }
        return strNewTableName;
    }
}
