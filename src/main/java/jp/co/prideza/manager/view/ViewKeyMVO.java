/*
 * Serializable value object identifying one view by group, ledger kind and related String keys,
 * plus a boolean display flag; CreateViewDAO's create methods take one as their first argument.
 */
package jp.co.prideza.manager.view;

import jp.co.prideza.event.BaseVO;

public class ViewKeyMVO extends BaseVO {

	private static final long serialVersionUID = 3689068460785283891L;

	/**
	 * コンストラクタ
	 */
    public ViewKeyMVO() {
        super.setThisVO(this);
    }

    public void setDBName( String dbName ) {
        this.dbName = dbName;
    }

    public String getDBName() {
        return this.dbName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLedgerKindName() {
        return ledgerKindName;
    }

    public void setGroupId(String id) {
        groupId = id;
    }

    public void setLedgerKindName(String name) {
        ledgerKindName = name;
    }

    public String getPivotName() {
        return pivotName;
    }

    public void setPivotName(String pivotName) {
        this.pivotName = pivotName;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getAppMstKind() {
		return appMstKind;
	}

	/**
	 * Despite the get prefix, this overload stores its argument in appMstKind; it is the accessor
	 * path for setting that field, while the no-arg overload reads it.
	 */
	public void getAppMstKind(String appKind) {
		this.appMstKind = appKind;
	}

    /**
     * Only dbName is private, so it can be changed only through setDBName.
     */
    private String dbName;
    /**
     * Every field except dbName has package access. Classes in jp.co.prideza.manager.view can
     * read and write them directly, bypassing the accessors.
     */
    String groupId;
    String ledgerKindName;
    String pivotName;
    String viewName;
    String appMstKind;

    /**
     * Defaults to false; the constructor does not set it.
     */
    boolean xpModeDispType;

	/**
	 * @return xpModeDispType を戻します。
	 */
	public boolean isXpModeDispType() {
		return xpModeDispType;
	}
	/**
	 * @param xpModeDispType 設定する xpModeDispType。
	 */
	public void setXpModeDispType(boolean xpModeDispType) {
		this.xpModeDispType = xpModeDispType;
	}
}
