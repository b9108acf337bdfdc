/*
 * Holds one keyword row of a ledger's control settings: the keyword, a match flag, a list of app
 * names and the delete-NG and added flags, plus a set of condition fields. In this package, the
 * entry-edit add event fills keyword, match flag, app list and the added flag, while the
 * create-submit event reads the keyword and match flag to build keyword items. Each m_ field has
 * two accessor pairs, for example setKeyword and setM_strKeyword, that read and write the same
 * field, so either name may be used interchangeably. The condition fields are set only through
 * their own accessors.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class LedgerControlDetailInfoEVO extends BaseVO {
    
	/**
	 *  serialVersionUID
	 */
	private static final long serialVersionUID = -7676248874336808563L;
    
    /**
     * Set by the add event to the displayed entry, with the APLREG_ prefix added when the entry is
     * an app ID.
     */
    private String m_strKeyword;
    /**
     * Passed unchanged into LedgerControlItemMVO on submit; the add event always sets "1".
     */
    private String m_strMatchFlg;
    /**
     * The add event puts exactly one element here, equal to the keyword.
     */
    private ArrayList<String> m_lstAppName;
    private boolean m_isDeleteNG;
    /**
     * The add event sets this to true for rows created from the edit screen.
     */
    private boolean m_isAdd;
	private String ledger_kind_name;
    private String classification_name;
    /**
     * An int, so it reads 0 until set, while the other condition fields read null or false.
     */
    private int condition_no;
    private String condition_value;
    private String condition_unit;
    private String condition_compare;
    private boolean condition_distinction;
    private String condition_connect;
    private String condition_value_type;
    
    /**
     * Keyword and match flag start as empty strings and the app list as an empty list, so their
     * getters return non-null values until a setter passes null.
     */
    public LedgerControlDetailInfoEVO() {
        setThisVO(this);
        m_strKeyword = "";
        m_strMatchFlg = "";
        m_lstAppName = new ArrayList<String>();
        m_isDeleteNG = false;
        m_isAdd = false;
    }
    
    public void setKeyword(String p_strKeyword){
        m_strKeyword = p_strKeyword;
    }
    
    public void setMatchFlg(String p_strMatchFlg){
        m_strMatchFlg = p_strMatchFlg;
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller are visible
     * here.
     */
    public void setAppNameList(ArrayList<String> p_lstAppName){
        m_lstAppName = p_lstAppName;
    }
    
    public void setIsDeleteNG(boolean p_isDeleteNG) {
        m_isDeleteNG = p_isDeleteNG;
    }
    
    public void setIsAdd(boolean p_isAdd) {
        m_isAdd = p_isAdd;
    }
    
    public String getKeyword(){
        return m_strKeyword;
    }
    
    public String getMatchFlg(){
        return m_strMatchFlg;
    }
    
    /**
     * Returns the live list; adding to it changes this row.
     */
    public ArrayList<String> getAppNameList(){
        return m_lstAppName;
    }
    
    public boolean isDeleteNG() {
        return m_isDeleteNG;
    }
    
    public boolean isAdd() {
        return m_isAdd;
    }
    public String getClassification_name() {
        return classification_name;
    }
    public void setClassification_name(String classification_name) {
        this.classification_name = classification_name;
    }
    public String getCondition_compare() {
        return condition_compare;
    }
    public void setCondition_compare(String condition_compare) {
        this.condition_compare = condition_compare;
    }
    public String getCondition_connect() {
        return condition_connect;
    }
    public void setCondition_connect(String condition_connect) {
        this.condition_connect = condition_connect;
    }
    /**
     * Uses the get prefix for a boolean, unlike isAdd and isDeleteNG.
     */
    public boolean getCondition_distinction() {
        return condition_distinction;
    }
    public void setCondition_distinction(boolean condition_distinction) {
        this.condition_distinction = condition_distinction;
    }
    public int getCondition_no() {
        return condition_no;
    }
    public void setCondition_no(int condition_no) {
        this.condition_no = condition_no;
    }
    public String getCondition_unit() {
        return condition_unit;
    }
    public void setCondition_unit(String condition_unit) {
        this.condition_unit = condition_unit;
    }
    public String getCondition_value() {
        return condition_value;
    }
    public void setCondition_value(String condition_value) {
        this.condition_value = condition_value;
    }
    public String getCondition_value_type() {
        return condition_value_type;
    }
    public void setCondition_value_type(String condition_value_type) {
        this.condition_value_type = condition_value_type;
    }
    public String getLedger_kind_name() {
        return ledger_kind_name;
    }
    public void setLedger_kind_name(String ledger_kind_name) {
        this.ledger_kind_name = ledger_kind_name;
    }
    /**
     * Same field as isAdd and setIsAdd.
     */
    public boolean isM_isAdd() {
        return m_isAdd;
    }
    public void setM_isAdd(boolean add) {
        m_isAdd = add;
    }
    public boolean isM_isDeleteNG() {
        return m_isDeleteNG;
    }
    public void setM_isDeleteNG(boolean deleteNG) {
        m_isDeleteNG = deleteNG;
    }
    /**
     * Same field as getAppNameList; also returns the live list.
     */
    public ArrayList<String> getM_lstAppName() {
        return m_lstAppName;
    }
    public void setM_lstAppName(ArrayList<String> appName) {
        m_lstAppName = appName;
    }
    public String getM_strKeyword() {
        return m_strKeyword;
    }
    public void setM_strKeyword(String keyword) {
        m_strKeyword = keyword;
    }
    public String getM_strMatchFlg() {
        return m_strMatchFlg;
    }
    public void setM_strMatchFlg(String matchFlg) {
        m_strMatchFlg = matchFlg;
    }
}
