/*
 * Holds a database name, a table name and a list of column names together as the target object
 * that several DBDAO methods take. The constructors differ in how the column list starts out: the
 * caller's own list, a one-element list, an empty list, or null.
 */
package jp.co.prideza.manager;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

public class DBDetailMVO extends BaseVO{
    
    private static final long serialVersionUID = 3257568412443291959L;
    
    private String m_strDBName;
    private String m_strTableName;
    /**
     * Held by reference in every setter and constructor that takes a list; the no-argument
     * constructor leaves it null.
     */
    private List<String> m_lstColumnName;

    public DBDetailMVO(){
        // All three fields stay null, so getColumnName returns null until setColumnName is called.
        setThisVO(this);
    }
    
    /**
     * @param strDBName DB名
     * @param tableName テーブル名
     * @param lstCol カラム名のリスト
     */
    public DBDetailMVO(String strDBName, String tableName,List<String> lstCol){
        setThisVO(this);
        this.m_strDBName = strDBName;
        this.m_strTableName = tableName;
        // Stores the caller's list itself, so later changes by either side are shared.
        this.m_lstColumnName = lstCol;
    }
    
    /**
     * @param strDBName DB名
     * @param tableName テーブル名
     * @param col カラム名
     */
    public DBDetailMVO(String strDBName, String tableName,String col){
        setThisVO(this);
        this.m_strDBName = strDBName;
        this.m_strTableName = tableName;
        this.m_lstColumnName = new ArrayList<>(1);
        // A null col still yields a one-element list that holds null.
        m_lstColumnName.add(col);
    }
    
    /**
     * @param strDBName DB名
     * @param tableName テーブル名
     */
    public DBDetailMVO(String strDBName, String tableName){
        setThisVO(this);
        this.m_strDBName = strDBName;
        this.m_strTableName = tableName;
        this.m_lstColumnName = new ArrayList<String>();
    }

    /**
     * @param p_strDBName
     */
    public void setDBName(String p_strDBName){
        m_strDBName = p_strDBName;
    }
    
    /**
     * @param p_strTableName
     */
    public void setTableName(String p_strTableName){
        m_strTableName = p_strTableName;
    }
    
    /**
     * @param p_lstColumnName
     */
    public void setColumnName(List<String> p_lstColumnName){
        m_lstColumnName = p_lstColumnName;
    }
    
    /**
     * @return m_strDBName
     */
    public String getDBName(){
        return m_strDBName;
    }
    
    /**
     * @return m_strTableName
     */
    public String getTableName(){
        return m_strTableName;
    }
    
    /**
     * @return m_lstColumnName
     */
    public List<String> getColumnName(){
        // Returns the stored list, not a copy, so adding to it changes this MVO.
        return m_lstColumnName;
    }
}
