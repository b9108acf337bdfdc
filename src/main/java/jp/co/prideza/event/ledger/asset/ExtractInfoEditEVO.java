/*
 * Carries the state of one filter edit between requests: the target table and field, the field's
 * index and type, the current and new detail objects, a string list and a maximum value length.
 * The submit event reads it from the session and fills the new detail. It checks the table and
 * field names against the inventory manager, stores the detail in ExtractInfoEVO under the field
 * index, and then removes this object from the session.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class ExtractInfoEditEVO extends BaseVO {
    public ExtractInfoEditEVO(){
        super.setThisVO(this);
        m_strTableName = "";
        m_strFieldName = "";
        m_intFieldIndex = 0;
        m_intFieldType = 0;
        // Both detail references start null, so a new detail must be set before the submit event
        // calls setters on it.
        m_nowExtractInfoDetailEVO = null;
        m_newExtractInfoDetailEVO = null;
        m_lstVariety = null;
        m_intMaxValueLength = 0;
    }
    
    public void setTableName(String p_strTableName){
        m_strTableName = p_strTableName;
    }
    
    public String getTableName(){
        return m_strTableName;
    }
    
    public void setFieldName(String p_strFieldName){
        m_strFieldName = p_strFieldName;
    }
    
    public String getFieldName(){
        return m_strFieldName;
    }
    
    /**
     * This index becomes the key in ExtractInfoEVO, and after a submit it is saved to the session
     * as IndexExtractInfoDetailEVO.
     */
    public void setFieldIndex(int p_intFieldIndex){
        m_intFieldIndex = p_intFieldIndex;
    }
    
    public int getFieldIndex(){
        return m_intFieldIndex;
    }
    
    public void setFieldType(int p_intFieldType){
        m_intFieldType = p_intFieldType;
    }
    
    public int getFieldType(){
        return m_intFieldType;
    }
    
    public void setNowExtractInfoDetailEVO(ExtractInfoDetailEVO p_nowExtractInfoDetailEVO){
        m_nowExtractInfoDetailEVO = p_nowExtractInfoDetailEVO;
    }
    
    public ExtractInfoDetailEVO getNowExtractInfoDetailEVO(){
        return m_nowExtractInfoDetailEVO;
    }
    
    /**
     * The submit event fills this object in place and puts that same instance into ExtractInfoEVO,
     * so both references point to one object.
     */
    public void setNewExtractInfoDetailEVO(ExtractInfoDetailEVO p_newExtractInfoDetailEVO){
        m_newExtractInfoDetailEVO = p_newExtractInfoDetailEVO;
    }
    
    public ExtractInfoDetailEVO getNewExtractInfoDetailEVO(){
        return m_newExtractInfoDetailEVO;
    }
    
    public void setVarietyList(ArrayList<String> p_lstVariety){
        m_lstVariety = p_lstVariety;
    }
    
    public ArrayList<String> getVarietyList(){
        return m_lstVariety;
    }
    
    public void setMaxValueLength(int p_intMaxValueLength){
        m_intMaxValueLength = p_intMaxValueLength;
    }
    
    public int getMaxValueLength(){
        return m_intMaxValueLength;
    }
    
    private static final long serialVersionUID = 3689910691037720625L;
    
    private String m_strTableName;
    private String m_strFieldName;
    private int m_intFieldIndex;
    private int m_intFieldType;
    private ExtractInfoDetailEVO m_nowExtractInfoDetailEVO;
    private ExtractInfoDetailEVO m_newExtractInfoDetailEVO;
    private ArrayList<String> m_lstVariety;
    private int m_intMaxValueLength;
}
