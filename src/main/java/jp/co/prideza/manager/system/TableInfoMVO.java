/*
 * Pairs a table name with a field name so that one BaseVO can carry both. Both start null and
 * change only through their setters.
 */
package jp.co.prideza.manager.system;

import jp.co.prideza.event.BaseVO;

/**
 * 確認するテーブルのフィールド情報
 *
 */
public class TableInfoMVO extends BaseVO
{
	private static final long serialVersionUID = 5955098948502131942L;

    /** テーブル名 */
    private String m_strTblName;

    /** フィールド */
    private String m_strFieldName;


    /**
     * コンストラクタ
     */
    public TableInfoMVO()
    {
        super();
        setThisVO(this);
    }

    /**
     * setTblName
     * @param p_strTblName String
     */
    public void setTblName(String p_strTblName){
    	// Stores the name as given, with no trimming and no null check.
    	m_strTblName = p_strTblName;
    }

    /**
     * setFieldName
     * @param p_strFieldName String
     */
    public void setFieldName(String p_strFieldName){
    	m_strFieldName = p_strFieldName;
    }

    /**
     * getTblName()
     * @return m_strTblName
     */
    public String getTblName() {
		return m_strTblName;
	}

    /**
     * getFieldName()
     * @return m_strFieldName
     */
    public String getFieldName() {
		return m_strFieldName;
	}

}
