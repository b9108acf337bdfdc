/*
 * Keeps, in the session, the list of entry strings offered for selection together with the name of
 * the field they belong to. EntrySelectEvent fills it and EntrySelectExecEvent reads one entry by
 * index.
 */
package jp.co.prideza.event.common.entryselect;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class EntryListEVO extends BaseVO {

    private static final long serialVersionUID = -4941610725341947569L;

    private ArrayList<String> m_lstEntry;

    private String m_strFieldName;

    public EntryListEVO() {
        super.setThisVO(this);

        // Defaults are an empty list and an empty name, so the empty check in EntrySelectEvent
        // also works on a new instance.
        m_lstEntry = new ArrayList<String>();
        m_strFieldName = "";
    }

    public void setEntryList(ArrayList<String> p_lstEntry) {
        m_lstEntry = p_lstEntry;
    }

    public ArrayList<String> getEntryList() {
        return m_lstEntry;
    }

    public void setFieldName(String p_strFieldName) {
        m_strFieldName = p_strFieldName;
    }

    public String getFieldName() {
        return m_strFieldName;
    }

}
