/*
 * Groups a database name, a pivot name and a ledger ID into one object, which is the argument type
 * of PivotDAO.checkEntryFormat. Both constructors start with setThisVO(this). The three-argument
 * one fills every field, while the no-argument one leaves them null until the setters run. Setters
 * and getters store and return the strings as given, with no checks.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import jp.co.prideza.event.BaseVO;

/**
 * エントリ名が存在するかチェック情報のモデルクラス
 *
 */
public class CheckDecodeItemMVO extends BaseVO {

    private static final long serialVersionUID = -1381197858192858217L;

    // データベース名
    private String dbName_ = null;

    // ピボットテーブル名
    private String pivotName_ = null;

    // 台帳ID
    private String ledgerID_ = null;

    /**
     * コンストラクタ
     */
    public CheckDecodeItemMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param dbName
     * @param pivotName
     * @param ledgerID
     */
    public CheckDecodeItemMVO(String dbName, String pivotName, String ledgerID) {
        setThisVO(this);
        dbName_ = dbName;
        pivotName_ = pivotName;
        ledgerID_ = ledgerID;
    }

    /* セッター */
    public void setDbName(String vl) {
        dbName_ = vl;
    }
    public void setPivotName(String vl) {
        pivotName_ = vl;
    }
    public void setLedgerID(String vl) {
        ledgerID_ = vl;
    }

    /* ゲッター */
    public String getDbName() {
        return dbName_;
    }
    public String getPivotName() {
        return pivotName_;
    }
    public String getLedgerID() {
        return ledgerID_;
    }

}
