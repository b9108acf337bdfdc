/*
 * Keeps the filter conditions of several fields in a HashMap keyed by an integer index; the submit
 * event uses the edited field's index as that key. A put replaces any entry at the same index. Get
 * and remove return null when the index has no entry.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

public class ExtractInfoEVO extends BaseVO {
    
    public ExtractInfoEVO()
    {
        super.setThisVO(this);
        m_hmExtractInfoDetailEVO = new HashMap<>();
    }
    
    /**
     * 複数セルの絞込み情報を、HashMap型でセットをします。
     * @param p_hmExtractInfoDetailEVO HashMap<Integer, ExtractInfoDetailEVO>型の絞込み情報
     * @see #getExtractInfoDetailEVOMap()
     */
    public void setAllExtractInfoDetailEVO(HashMap<Integer, ExtractInfoDetailEVO> p_hmExtractInfoDetailEVO)
    {
        // Keeps the caller's map itself rather than a copy, so later puts and removes change that
        // map. A null map makes every later map call throw NullPointerException.
        m_hmExtractInfoDetailEVO = p_hmExtractInfoDetailEVO;
    }
    

    
    /**
     * HashMap<Integer, ExtractInfoDetailEVO>型で複数セルの絞込み情報を取得します。
     * @return HashMap型　複数セルの絞込み情報。
     * @see #setAllExtractInfoDetailEVO(HashMap)
     */
    public HashMap<Integer, ExtractInfoDetailEVO> getExtractInfoDetailEVOMap()
    {
        // Returns the live map, so changes made through it act on this object.
        return m_hmExtractInfoDetailEVO;
    }
    
    public void putExtractInfoDetailEVO(int p_intIndex, ExtractInfoDetailEVO p_extractInfoDetailEVO){
        m_hmExtractInfoDetailEVO.put(new Integer(p_intIndex), p_extractInfoDetailEVO);
    }
    
    /**
     * 絞込み情報を取得します。
     * @param p_intIndex 対象のインデックス
     * @return ExtractInfoDetailEVO型　絞込み情報。
     * @see #putExtractInfoDetailEVO(int, ExtractInfoDetailEVO)
     */
    public ExtractInfoDetailEVO getExtractInfoDetailEVO(int p_intIndex)
    {
        return m_hmExtractInfoDetailEVO.get(new Integer(p_intIndex));
    }
    
    /**
     * 絞込み情報を削除（破棄）します。
     * @param p_intIndex 対象のキー値
     * @return ExtractInfoDetailEVO 削除された絞込み情報
     */
    public ExtractInfoDetailEVO removeExtractInfoDetailEVO(int p_intIndex){
        return m_hmExtractInfoDetailEVO.remove(new Integer(p_intIndex));
    }
    
    public boolean containsKeyIndex(int p_intIndex){
        return m_hmExtractInfoDetailEVO.containsKey(new Integer(p_intIndex));
    }
    
    public ArrayList<ExtractInfoDetailEVO> getExtractInfoDetailEVOList(){
        // Returns a new list holding the same detail objects. Their order follows HashMap
        // iteration, which need not match index order.
        return new ArrayList<>(m_hmExtractInfoDetailEVO.values());
    }
    
    private static final long serialVersionUID = 6806217814489392454L;
    
    /** 絞込み情報を保存しておくHashMap */
    private HashMap<Integer, ExtractInfoDetailEVO> m_hmExtractInfoDetailEVO;
    
}
