/*
 * Carries the four inputs for PivotDAO.changeManagerKeyData: a database name, a pivot table name,
 * the current manager key and the key to change to. The four-argument constructor sets all of them
 * after setThisVO(this). The no-argument one leaves all four null for the setters to fill. Getters
 * return the stored strings unchanged, and no field is checked for null or emptiness here.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import jp.co.prideza.event.BaseVO;

/**
 * PivotTableのマネージャーキーを変更するための変更情報のモデルクラス
 *
 */
public class ChangeManagerKeyDataMVO extends BaseVO {

    private static final long serialVersionUID = -8256831764872827657L;

    // データベース名
    private String dbName_ = null;

    // ピボットテーブル名
    private String pivotTableName_ = null;

    // マネージャーキー
    private String managerKey_ = null;

    // 変更マネージャーキー
    private String changeManagerKey_ = null;

    /**
     * コンストラクタ
     */
    public ChangeManagerKeyDataMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param dbName
     * @param pivotTableName
     * @param managerKey
     * @param changeManagerKey
     */
    public ChangeManagerKeyDataMVO(String dbName, String pivotTableName, String managerKey
            , String changeManagerKey) {
        setThisVO(this);
        dbName_ = dbName;
        pivotTableName_ = pivotTableName;
        managerKey_ = managerKey;
        changeManagerKey_ = changeManagerKey;
    }

    /* セッター */
    public void setDbName(String DbName) {
        dbName_ = DbName;
    }
    public void setPivotTableName(String PivotTableName) {
        pivotTableName_ = PivotTableName;
    }
    public void setManagerKey(String ManagerKey) {
        managerKey_ = ManagerKey;
    }
    public void setChangeManagerKey(String ChangeManagerKey) {
        changeManagerKey_ = ChangeManagerKey;
    }

    /* ゲッター */
    public String getDbName() {
        return dbName_;
    }
    public String getPivotTableName() {
        return pivotTableName_;
    }
    public String getManagerKey() {
        return managerKey_;
    }
    public String getChangeManagerKey() {
        return changeManagerKey_;
    }
}
