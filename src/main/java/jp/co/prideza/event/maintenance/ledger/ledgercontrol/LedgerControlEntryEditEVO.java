/*
 * Session state for the entry edit screen: whether entries are app IDs or attributes, the
 * positions currently selected, a map from initial to entries and the list shown. The add event
 * reads the type, the selection and the display list, and the cancel event removes values from the
 * selection. The constructor starts every field empty rather than null, and the setters store the
 * caller's objects without copying them.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class LedgerControlEntryEditEVO extends BaseVO{

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = 6442411883137776638L;
    
    // 区別(1:属性 or 0:アプリID)
    private String m_strType;
    
    // 編集リスト中の選択してあるindex
    private ArrayList<Integer> m_lstSelectIndex;
    
    // <頭文字, ArrayList<対応する音>> 
    private SequencedHashMap<String, ArrayList<String>> m_shmIndexMap;
    
    // 編集に表示するリスト
    private ArrayList<String> m_lstDispEntry;
    
    public LedgerControlEntryEditEVO()
    {
        super.setThisVO(this);
        
        m_strType = "";
        // Holds positions in m_lstDispEntry, not the entries themselves; the add event rejects an
        // empty list.
        m_lstSelectIndex = new ArrayList<Integer>();
        m_shmIndexMap = new SequencedHashMap<String, ArrayList<String>>();
        // Indexed by the values in m_lstSelectIndex, so reordering this list changes which entries
        // a stored selection points to.
        m_lstDispEntry = new ArrayList<String>();
    }
    
    public void setType(String p_strType)
    {
        m_strType = p_strType;
    }
    
    public void setSelectIndex(ArrayList<Integer> p_lstSelectIndex)
    {
        m_lstSelectIndex = p_lstSelectIndex;
    }
    
    public void setIndexMap(SequencedHashMap<String, ArrayList<String>> p_shmIndexMap)
    {
        m_shmIndexMap = p_shmIndexMap;
    }
    
    public void setDispEntryList(ArrayList<String> p_lstDispEntry)
    {
        m_lstDispEntry = p_lstDispEntry;
    }
    
    public String getType()
    {
        return m_strType;
    }
    
    public ArrayList<Integer> getSelectIndex()
    {
        return m_lstSelectIndex;
    }
    
    public SequencedHashMap<String, ArrayList<String>> getIndexMap()
    {
        return m_shmIndexMap;
    }
    
    public ArrayList<String> getDispEntryList()
    {
        return m_lstDispEntry;
    }
}
