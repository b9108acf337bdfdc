package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 設定
 * 
 * ソフト名呼び替え設定のリスト型VO<br>
 * 属性：台帳ID、台帳明細ID
 *
 */
public class SoftReplaceMVO extends BaseVO {

    /** serialVersionUID */
    private static final long serialVersionUID = 4120853261264695607L;

    /** 台帳ID */
    private String ledgerID;

    /** 台帳明細ID */
    private String ledgerDetailID;

    /**
     * Registers this instance through setThisVO; both IDs stay null until set.
     */
    public SoftReplaceMVO() {
        setThisVO(this);
    }

    /**
     * 台帳IDの設定
     * 
     * @param ledgerID 台帳ID
     */
    public void setLedgerID(String ledgerID) {
        // The IDs are plain Strings stored as given, with no format or existence check.
        this.ledgerID = ledgerID;
    }

    /**
     * 台帳明細IDの設定
     * 
     * @param ledgerDetailID 台帳明細ID
     */
    public void setLedgerDetailID(String ledgerDetailID) {
        this.ledgerDetailID = ledgerDetailID;
    }

    /**
     * 台帳IDの取得
     * 
     * @return 台帳ID
     */
    public String getLedgerID() {
        return ledgerID;
    }

    /**
     * 台帳明細IDの取得
     * 
     * @return 台帳明細ID
     */
    public String getLedgerDetailID() {
        return ledgerDetailID;
    }

}
