package jp.co.prideza.manager.ledger.base.pivot;

import jp.co.prideza.event.BaseVO;

/**
 * One parameter object shared by many PivotDAO methods. Each method reads only the fields it
 * needs, so unused fields may stay null.
 */
public class PivotInfoMVO extends BaseVO {

    private static final long serialVersionUID = 3834024770877534776L;

    //　アプリケーション名
    private String appName;

    //　値
    private String value;

    //　データベース名
    private String dbName;

    //　ピボット名（項目名）
    private String pivotName;

    //　台帳詳細ID
    private String ledgerDetailID;

    // コンストラクタ
    public PivotInfoMVO() {
        // There is no constructor with arguments: every field starts null and must be filled
        // through setters before a DAO call.
        setThisVO(this);
    }

    /**
     * アプリケーション名　セッター
     * @param appName アプリケーション名
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * データベース名　セッター
     * @param dbName データベース名
     */
    public void setDbName(String dbName) {
        this.dbName = dbName;
    }
    /**
     * ピボット名　セッター
     * @param pivotName ピボット名
     */
    public void setPivotName(String pivotName) {
        this.pivotName = pivotName;
    }

    /**
     * 台帳詳細ID　セッター
     * @param ledgerDetailID 台帳詳細ID
     */
    public void setLedgerDetailID(String ledgerDetailID) {
        this.ledgerDetailID = ledgerDetailID;
    }

    /**
     * アプリケーション名　ゲッター
     * @return アプリケーション名
     */
    public String getAppName() {
        return appName;
    }

    /**
     * データベース名　ゲッター
     * @return データベース名
     */
    public String getDbName() {
        return dbName;
    }

    /**
     * ピボット名　ゲッター
     * @return ピボット　名
     */
    public String getPivotName() {
        return pivotName;
    }

    /**
     * 値　ゲッター
     * @return 値
     */
    public String getValue() {
        return value;
    }

    /**
     * 値　セッター
     * @param value 値
     */
    public void setValue(String value) {
        // value is the only field without a named meaning; what it holds depends on the DAO method
        // receiving this object.
        this.value = value;
    }

    /**
     * 台帳詳細ID　ゲッター
     * @return 台帳詳細ID
     */
    public String getLedgerDetailID() {
        return ledgerDetailID;
    }
}
