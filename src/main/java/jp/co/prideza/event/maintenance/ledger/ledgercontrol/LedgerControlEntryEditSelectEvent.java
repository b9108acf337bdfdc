/*
 * Handles a request that selects one entry from the edit screen's display list, first checking it
 * against the keywords held in the ledger control info in session. It reads both value objects
 * from session and turns the "selectIndex" parameter into a list position. For type "0" it
 * prefixes the entry before comparing. On a collision it returns an error routed to ERR_TO_EVENT
 * with a next event that goes back to the edit screen, and the selection is left unchanged.
 * Otherwise it records the index in the selection list and writes the edit object back to session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * Adds one display entry to the selection after checking it against the ledger's current keywords.
 */
public class LedgerControlEntryEditSelectEvent extends ForwardEvent{

    @Override
    public MessageInfo execute()
    {
        // 属性情報取得
        LedgerControlEntryEditEVO ledgerControlEntryEditEVO;
        ledgerControlEntryEditEVO = (LedgerControlEntryEditEVO) session.getAttribute("LedgerControlEntryEditEVO");
        
        // キーワードからの情報取得
        LedgerControlInfoEVO ledgerControlInfoEVO;
        ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");
        // Both session attributes must already be set, or a NullPointerException is thrown when
        // their getters are called.
        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();

        // 選択されたindexの取得
        String strSelectIndex = super.getParameter("selectIndex");
        // A missing or non-numeric parameter throws here; an index outside the display list throws
        // at the get below.
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        
        // 選択された属性名
        String strEntry = ledgerControlEntryEditEVO.getDispEntryList().get(intSelectIndex);
        
        // アプリIDの場合
        if(ledgerControlEntryEditEVO.getType().equals("0"))
        {
            // For example, entry "ABC" becomes "APLREG_ABC", and the checks below compare this
            // prefixed form.
            strEntry = "APLREG_" + strEntry;
        }
        
        // 重複がないかチェック
        for(int i=0; i<lstLedgerControlDetailInfoEVO.size(); i++)
        {
            String strNowKeyward = lstLedgerControlDetailInfoEVO.get(i).getKeyword();
            // Any flag other than "1", not only "0", takes the prefix branch; a null flag throws.
            String strNowMatchFlg = lstLedgerControlDetailInfoEVO.get(i).getMatchFlg();
            
            // 完全一致(1)
            if(strNowMatchFlg.equals("1"))
            {
                // Only identical strings clash here, so "APLREG_A" is accepted next to an exact
                // keyword "APLREG_AB".
                if(strNowKeyward.equals(strEntry))
                {
                    msg.setURL("ERR_TO_EVENT");
                    msg.addMessage("MSG_309");
                    request.setAttribute("nextEvent", "LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT");    
                    return msg;
                }
            }
            // 部分一致(0)
            else
            {
                // 11<->111,so strEntry("1") -> strNowKeyward("11") string in string("11")
                // ...and strEntry("111") -> strNowKeyward("11") string in string("111")
                if(strNowKeyward.startsWith(strEntry) || strEntry.startsWith(strNowKeyward))
                {
                    msg.setURL("ERR_TO_EVENT");
                    // The conflicting keyword is passed with MSG_315 so the message can name it.
                    msg.addMessage("MSG_315", strNowKeyward);
                    request.setAttribute("nextEvent", "LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT");  
                    return msg;
                }
            }
        }
        
        // 選択されたindexの追加
        if(!ledgerControlEntryEditEVO.getSelectIndex().contains(Integer.valueOf(intSelectIndex)))
        {
            // The contains check means selecting the same index twice still stores it only once.
            ledgerControlEntryEditEVO.getSelectIndex().add(Integer.valueOf(intSelectIndex));
        }
        session.setAttribute("LedgerControlEntryEditEVO", ledgerControlEntryEditEVO);
        
        // On success this method adds no message or error URL to msg.
        return msg;
    }
}
