/*
 * Holds one filter condition as up to two clauses, plus the joining text and the numeric and
 * deleted flags, and renders them as display text in getNarrowString. Each clause is a value, a
 * unit, a condition code and a distinction flag. The numeric flag picks a layout with no units and
 * no distinction text; otherwise a non-empty first unit picks the unit layout. Every string starts
 * empty, so the object renders as an empty string until a first value or condition is set.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.Locale;

import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.BaseVO;

public class ExtractInfoDetailEVO extends BaseVO {
    
    /**
     * Registers this instance with BaseVO before setting defaults. The empty strings mean
     * getNarrowString's emptiness and length checks never meet null on a new object.
     */
    public ExtractInfoDetailEVO(){
        super.setThisVO(this);
        m_strBoolean = "";
        m_strValue1 = "";
        m_strUnit1 = "";
        m_strCondition1 = "";
        m_blnDistinction1 = true;
        m_strValue2 = "";
        m_strUnit2 = "";
        m_strCondition2 = "";
        m_blnDistinction2 = true;
        m_bIsNumber = false;
        m_bIsDeleted = false;
    }
    
    /**
     * When this is non-empty, getNarrowString renders the second clause after it, with a space on
     * each side. ExtractNumericSubmitEvent also stores the second value and condition only in that
     * case.
     */
    public void setBoolean(String p_strBoolean){
        m_strBoolean = p_strBoolean;
    }
    
    public String getBoolean(){
        return m_strBoolean;
    }
    
    public void setValue1(String p_strValue1){
        m_strValue1 = p_strValue1;
    }
    
    public String getValue1(){
        return m_strValue1;
    }
    
    public void setUnit1(String p_strUnit1){
        m_strUnit1 = p_strUnit1;
    }
    
    public String getUnit1(){
        return m_strUnit1;
    }
    
    public void setCondition1(String p_strCondition1){
        m_strCondition1 = p_strCondition1;
    }
    
    public String getCondition1(){
        return m_strCondition1;
    }
    
    public void setDistinction1(boolean p_blnDistinction1){
        m_blnDistinction1 = p_blnDistinction1;
    }
    
    public boolean getDistinction1(){
        return m_blnDistinction1;
    }
    
    public void setValue2(String p_strValue2){
        m_strValue2 = p_strValue2;
    }
    
    public String getValue2(){
        return m_strValue2;
    }
    
    public void setUnit2(String p_strUnit2){
        m_strUnit2 = p_strUnit2;
    }
    
    public String getUnit2(){
        return m_strUnit2;
    }
    
    public void setCondition2(String p_strCondition2){
        m_strCondition2 = p_strCondition2;
    }
    
    public String getCondition2(){
        return m_strCondition2;
    }
    
    public void setDistinction2(boolean p_blnDistinction2){
        m_blnDistinction2 = p_blnDistinction2;
    }
    
    public boolean getDistinction2(){
        return m_blnDistinction2;
    }
    
    public boolean getIsNumber(){
        return m_bIsNumber;
    }
    
    public void setIsNumber(boolean p_bIsNumber){
        m_bIsNumber = p_bIsNumber;
    }
    
    public boolean getIsDeleted(){
        return m_bIsDeleted;
    }
    
    public void setIsDeleted(boolean p_bIsDeleted){
        m_bIsDeleted = p_bIsDeleted;
    }
    
    /**
     * Builds the display text, rendering each condition code through HTMLUtil for the given
     * locale. Example in the numeric layout: value1 "10", joining text "AND" and value2 "20" give
     * "[10]", the first condition text, " AND ", "[20]" and the second condition text. An empty
     * string is returned when value1 and condition1 are both empty.
     */
    public String getNarrowString(Locale locale){
        
        StringBuffer sb = new StringBuffer();
        
        // Either field alone starts the output, so a condition with no value still renders as "[]"
        // followed by its condition text.
        if (!"".equals(m_strValue1) || !"".equals(m_strCondition1)){
            if(m_bIsNumber){
                sb.append("[").append(m_strValue1).append("]");
                sb.append(HTMLUtil.getValueCondition(m_strCondition1, locale));
                if(m_strBoolean.length()>0){
                    sb.append(" ").append(m_strBoolean).append(" ");
                    sb.append("[").append(m_strValue2).append("]");
                    sb.append(HTMLUtil.getValueCondition(m_strCondition2, locale));
                }
            } else {
                // Only the first unit picks the layout. In the unit layout the second unit is
                // appended after value2 even when it is empty.
                if(m_strUnit1.equals("")){
                    sb.append("[").append(m_strValue1).append("]");
                    sb.append(HTMLUtil.getValueCondition(m_strCondition1, locale));
                    sb.append("(");
                    // The text in parentheses is an item looked up for the locale, and the first
                    // distinction flag chooses which key is used.
                    sb.append((m_blnDistinction1 ? HTMLUtil.getItem("ITEM_681", locale) : HTMLUtil.getItem("ITEM_960", locale)));
                    sb.append(")");
                    if(m_strBoolean != null && m_strBoolean.length()>0){
                        sb.append(" ").append(m_strBoolean).append(" ");
                        sb.append("[").append(m_strValue2).append("]");
                        sb.append(HTMLUtil.getValueCondition(m_strCondition2, locale));
                        sb.append("(");
                        sb.append((m_blnDistinction2 ? HTMLUtil.getItem("ITEM_681", locale) : HTMLUtil.getItem("ITEM_960", locale)));
                        sb.append(")");
                    }
                } else {
                    // Example: value1 "5" with unit1 "kg" gives "[5kg]" before the condition text.
                    sb.append("[").append(m_strValue1).append(m_strUnit1).append("]");
                    sb.append(HTMLUtil.getValueCondition(m_strCondition1, locale));
                    if(m_strBoolean.length()>0){
                        sb.append(" ").append(m_strBoolean).append(" ");
                        sb.append("[").append(m_strValue2).append(m_strUnit2).append("]");
                        sb.append(HTMLUtil.getValueCondition(m_strCondition2, locale));
                    }
                }
            }
        }
        
        return sb.toString();
    }
    
    private static final long serialVersionUID = 3689910691037720625L;
    
    private String m_strBoolean;
    private String m_strValue1;
    private String m_strUnit1;
    private String m_strCondition1;
    private boolean m_blnDistinction1;
    private String m_strValue2;
    private String m_strUnit2;
    private String m_strCondition2;
    private boolean m_blnDistinction2;
    private boolean m_bIsNumber;
    /**
     * getNarrowString does not read this flag; the submit event sets it when a condition is
     * cleared.
     */
    private boolean m_bIsDeleted;
}
