/*
 * Pairs a database name with a view name as a BaseVO value object. Both constructors register the
 * instance through setThisVO, and the no-argument one leaves both names null until the setters
 * fill them.
 */
package jp.co.prideza.manager;

import jp.co.prideza.event.BaseVO;

public class ViewInfoMVO extends BaseVO {

	private static final long serialVersionUID = 6164101921255026743L;
 
    /**
     * DB名
     */
    private String dbName_;

    /**
     * ビュー名
     */
    private String viewName_;
    
    public ViewInfoMVO() {
		setThisVO(this);
    }

	public ViewInfoMVO(String dbName, String viewName) {
		this.setThisVO(this);
		this.dbName_ = dbName;
		this.viewName_ = viewName;
	}

	public void setDbName(String dbName) {
		this.dbName_ = dbName;
	}

	public void setViewName(String viewName) {
		this.viewName_ = viewName;
	}

	public String getDbName() {
		return this.dbName_;
	}

	public String getViewName() {
		return this.viewName_;
	}
}
