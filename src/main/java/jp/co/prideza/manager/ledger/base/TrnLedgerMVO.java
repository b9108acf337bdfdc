package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 台帳の詳細情報画面に表示する台帳情報を示す VO。
 */
public class TrnLedgerMVO extends BaseVO {

    /** serialVersionUID */
    private static final long serialVersionUID = 4048796766671418164L;

    /** 台帳ID */
    private String ledgerID;

    /** 台帳種別 */
    private String ledgerKindName;

    /** 表示フラグ */
    private boolean dispFlg;

    /** Default Constructor */
    public TrnLedgerMVO() {
        // dispFlg starts false, so a ledger is not marked for display until setDispFlg(true) is
        // called.
        setThisVO(this);
    }

    /**
     * 台帳IDを設定する
     * 
     * @param ledgerID 台帳ID
     */
    public void setLedgerID(String ledgerID) {

        this.ledgerID = ledgerID;
    }

    /**
     * 台帳種別を設定する
     * 
     * @param ledgerKindName 台帳種別
     */
    public void setLedgerKindName(String ledgerKindName) {

        this.ledgerKindName = ledgerKindName;
    }

    /**
     * 表示フラグを設定する
     * 
     * @param dispFlg 表示フラグ
     */
    public void setDispFlg(boolean dispFlg) {

        this.dispFlg = dispFlg;
    }

    /**
     * 台帳IDを返す
     * 
     * @return 台帳ID
     */
    public String getLedgerID() {

        return ledgerID;
    }

    /**
     * 台帳種別を返す
     * 
     * @return 台帳種別
     */
    public String getLedgerKindName() {

        return ledgerKindName;
    }

    /**
     * 表示フラグを返す
     * 
     * @return 表示フラグ
     */
    public boolean getDispFlg() {

        return dispFlg;
    }
}
