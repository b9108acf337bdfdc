/*
 * Value object carrying a manager key and an alert flag for one user in quick search; the
 * constructor passes the instance to BaseVO through setThisVO.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.event.BaseVO;

/**
 * クイック検索内のユーザー別の詳細情報を保持するValueObject
 */
public class QuickSearchUserInfoMVO extends BaseVO {

    private static final long serialVersionUID = -2388840324701287108L;

    private String managerKey;
    private boolean alert;

    public QuickSearchUserInfoMVO() {
        setThisVO(this);
    }

    public void setManagerKey(String managerKey) {
        this.managerKey = managerKey;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public String getManagerKey() {
        return managerKey;
    }

    public boolean getAlert() {
        return alert;
    }
}
