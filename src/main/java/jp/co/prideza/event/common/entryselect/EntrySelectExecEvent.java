/*
 * Records the entry the user picked from the list EntrySelectEvent stored, then clears the
 * selection state from the session.
 */
package jp.co.prideza.event.common.entryselect;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * エントリー選択実行イベントクラスです。<br>
 * このイベントクラスを処理するにあたり、EntrySelectEventと同じセッション上の情報が必要となります。<br>
 * 
 */
public class EntrySelectExecEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        String strIndex = super.getParameter("selectIndex");
        // selectIndex is a zero-based position in the session list; for example, "2" selects the
        // third entry.
        int intIndex = Integer.parseInt(strIndex);

        //エントリー選択の情報をセッションから取得
        EntryListEVO entryListEVO = (EntryListEVO) session.getAttribute("EntryListEVO");

        ArrayList<String> lstEntry = entryListEVO.getEntryList();
        String strEntryName = lstEntry.get(intIndex);

        // After the choice is stored, the list is removed, so EntrySelectEvent must run again
        // before another selection.
        session.setAttribute("selectEntry", strEntryName);

        //残ったセッションのEntryListEVOを削除する
        session.removeAttribute("EntryListEVO");
        session.removeAttribute("FieldSelectInfoEVO");
        return msg;
    }

}
