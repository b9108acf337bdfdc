/*
 * Carries one database's details: its name, last update time, title, display name and an update
 * index. DBControl groups these objects by name, writes display names into the current, master,
 * clipboard and GN entries, and uses the update index to map a numeric DB index back to a DB name.
 * Both constructors call setThisVO with the new object.
 */
package jp.co.prideza.dbcontrol;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

public class DBDetailVO extends BaseVO{
	
	/*
	 * プロパティ
	 */
	
	/** シリアルバージョンUID*/
	private static final long serialVersionUID = 3691040971794232881L;
	
	/*
	 * インスタンス変数
	 */
	
	/** データベース名 */
	private String strDBName_;
	/** 最終更新日 */
	private Timestamp tmpUpdateDate_;
	/** データベースタイトル */
	private String strDBTitle_;
    /** データベース名(DB表示用) */
    private String strDisplayDBName_;
    /** データベースIndex */
    private int updateIndex_;
	
	/*
	 * コンストラクタ
	 */
	
    public DBDetailVO() {
		this.setThisVO(this);
	}
	
    public DBDetailVO(
			String strDBName, 
			Timestamp tmpUpdateDate, 
			String strDBTitle, 
			String strDisplayDBName, 
			int updateIndex) {
		this.setThisVO(this);
		
		strDBName_ = strDBName;
		tmpUpdateDate_ = tmpUpdateDate;
		strDBTitle_ = strDBTitle;
		strDisplayDBName_ = strDisplayDBName;
        updateIndex_ = updateIndex;
	}
	
	/*
	 * setter
	 */
	
    public void setDBName(String strDBName) {
		this.strDBName_ = strDBName;
	}

	public void setUpdateDate(Timestamp tmpUpdateDate) {
		this.tmpUpdateDate_ = tmpUpdateDate;
	}
	
	public void setDBTitle(String strDBTitle) {
		this.strDBTitle_ = strDBTitle;
	}
	
    public void setDisplayDBName(String strDisplayDBName) {
		this.strDisplayDBName_ = strDisplayDBName;
	}
	
    /**
     * DBControl.getDBNameForDBIndex compares this value with a requested index; an entry whose
     * index was never set holds 0.
     */
    public void setUpdateIndex(int updateIndex) {
        this.updateIndex_ = updateIndex;
	}
	
	/*
	 * getter
	 */
	
    public String getDBName() {
		return strDBName_;
	}
	
    public Timestamp getUpdateDate() {
		return tmpUpdateDate_;
	}
	
	public String getDBTitle() {
		return strDBTitle_;
	}
	
	public String getDisplayDBName() {
		return strDisplayDBName_;
	}
	
    public int getUpdateIndex() {
        return updateIndex_;
	}
}
