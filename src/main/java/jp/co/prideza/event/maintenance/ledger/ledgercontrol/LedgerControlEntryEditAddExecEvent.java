/*
 * Adds the entries picked on the entry edit screen to the ledger's keyword list in the session.
 * With no selection it returns an error that routes to LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT.
 * Otherwise each selected position is turned into a new detail row marked as added and appended to
 * LedgerControlInfoEVO. The edit-screen state is then removed from the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerControlEntryEditAddExecEvent extends ForwardEvent{
    

    public MessageInfo execute() 
    {
        
        // 選択された属性の取得
        LedgerControlEntryEditEVO ledgerControlEntryEditEVO;
        ledgerControlEntryEditEVO = (LedgerControlEntryEditEVO) session.getAttribute("LedgerControlEntryEditEVO");
        
        // The edit object is left in the session here, so the return event can show the same
        // screen with its list intact.
        if(ledgerControlEntryEditEVO.getSelectIndex().isEmpty())
        {
            msg.addMessage("MSG_313");
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT");
            return msg;
        }
        
        LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");
        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
        
        ArrayList<String> lstDispEntry = ledgerControlEntryEditEVO.getDispEntryList();
        ArrayList<Integer> lstIndex = ledgerControlEntryEditEVO.getSelectIndex();
        
        for(int i=0; i<lstIndex.size(); i++)
        {
            // Selected indices are positions in the display list, taken in selection order; for
            // example, indices [2, 0] over ["a", "b", "c"] add "c" and then "a".
            String strAddEntry = lstDispEntry.get(lstIndex.get(i));
            
            // アプリIDの場合
            if(ledgerControlEntryEditEVO.getType().equals("0")) {
                // Only for type "0"; for example, "foo" becomes the keyword "APLREG_foo".
                strAddEntry = "APLREG_" + strAddEntry;
            }
            
            // The app name list holds a single element, the same string used as the keyword.
            ArrayList<String> lstEntry = new ArrayList<String>();
            lstEntry.add(strAddEntry);
            
            // リストへの追加処理
            LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
            ledgerControlDetailInfoEVO.setIsAdd(true);
            ledgerControlDetailInfoEVO.setKeyword(strAddEntry);
            ledgerControlDetailInfoEVO.setMatchFlg("1"); // 完全一致
            ledgerControlDetailInfoEVO.setAppNameList(lstEntry);

            // Appended after the existing rows; rows already in the list are not changed.
            lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
        }

        ledgerControlInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlDetailInfoEVO);
        
        session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);
        
        
        // Cleared only after a successful add, so the next edit starts with no selection.
        session.removeAttribute("LedgerControlEntryEditEVO");
        
        return msg;
    }

}
