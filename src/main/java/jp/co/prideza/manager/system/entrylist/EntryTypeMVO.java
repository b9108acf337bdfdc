/*
 * Value object carrying one application name; both constructors register the instance through
 * setThisVO, and the no-argument one leaves the name null.
 */
package jp.co.prideza.manager.system.entrylist;

import jp.co.prideza.event.BaseVO;

public class EntryTypeMVO extends BaseVO {
	private static final long serialVersionUID = 1079524168931148245L;

	private String appName_;
	
	public EntryTypeMVO() {
		setThisVO(this);
	}

	public EntryTypeMVO(String appName) {
		setThisVO(this);
		appName_ = appName;
	}

	public String getAppName() {
		return appName_;
	}

	public void setAppName(String appName) {
		appName_ = appName;
	}

	
}
