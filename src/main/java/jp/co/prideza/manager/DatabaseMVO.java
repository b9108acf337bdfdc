/*
 * Carries one database's identification name, display name and an int count as a BaseVO value
 * object. Both constructors register the instance through setThisVO, and the setters and getters
 * read and write the three fields directly.
 */
package jp.co.prideza.manager;

import jp.co.prideza.event.BaseVO;

/**
* @management.class  データベース情報保持用クラス
*/
public class DatabaseMVO extends BaseVO {

    private static final long serialVersionUID = 3834874663334522932L;
 
    /**
     * DB識別名(DB名)
     */
    private String dbIdentificationName_;

    /**
     * DB表示用識別名
     */
    private String dbDispIdentificationName_;

    /**
     * 所有数
     */
    private int count_;
    
    /**
     * Leaves both names null and the count at 0 until the setters are called.
     */
    public DatabaseMVO() {
		setThisVO(this);
    }

	public DatabaseMVO(String dbIdentificationName, String dbDispIdentificationName, int count) {
		this.setThisVO(this);
		this.dbIdentificationName_ = dbIdentificationName;
		this.dbDispIdentificationName_ = dbDispIdentificationName;
		this.count_ = count;
	}

	public void setDBIdentificationName(String dbIdentificationName) {
		dbIdentificationName_ = dbIdentificationName;
	}
	
	public void setDBDispIdentificationName(String dbDispIdentificationName) {
		dbDispIdentificationName_ = dbDispIdentificationName;
	}

	public void setCount(int count) {
		count_ = count;
	}

	public String getDBIdentificationName() {
		return dbIdentificationName_;
	}

	public String getDBDispIdentificationName() {
		return dbDispIdentificationName_;
	}

	public int getCount() {
		return count_;
	}
}
