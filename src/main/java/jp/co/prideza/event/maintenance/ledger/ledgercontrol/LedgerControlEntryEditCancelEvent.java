/*
 * Deselects one entry on the entry edit screen: it removes the value given by the selectIndex
 * parameter from the session's selected-index list and stores the edit object back.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerControlEntryEditCancelEvent extends ForwardEvent{
    
    @Override
    public MessageInfo execute()
    {
        
        // 選択されたindexの取得
        String strSelectIndex = super.getParameter("selectIndex");
        // A missing or non-numeric parameter makes parseInt throw, and this method does not catch
        // it.
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        
        // 選択された属性の取得
        LedgerControlEntryEditEVO ledgerControlEntryEditEVO = (LedgerControlEntryEditEVO) session.getAttribute("LedgerControlEntryEditEVO");
        // Boxing the value calls remove(Object), which deletes the matching index value rather
        // than the element at that position; for example, [5, 2] with "2" becomes [5], and an
        // absent value leaves the list unchanged.
        ledgerControlEntryEditEVO.getSelectIndex().remove(new Integer(intSelectIndex));
        
        session.setAttribute("LedgerControlEntryEditEVO", ledgerControlEntryEditEVO);

        return msg;
    }
}
