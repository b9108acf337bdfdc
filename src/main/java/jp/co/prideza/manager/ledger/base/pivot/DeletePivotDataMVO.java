/*
 * Carries a database name, a pivot table name and one manager-key value, the argument of
 * PivotDAO.deletePivotDataByManagerKey. The three-argument constructor sets all of them after
 * setThisVO(this), and the no-argument form leaves them null for the setters. No field is
 * validated here, so a null or empty key value is handed on exactly as stored.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import jp.co.prideza.event.BaseVO;

/**
 * PivotTableのマネージャーキーを削除するための情報のモデルクラス
 *
 */
public class DeletePivotDataMVO extends BaseVO {

    private static final long serialVersionUID = -8256831764872827657L;

    // データベース名
    private String dbName_ = null;

    // ピボットテーブル名
    private String pivotTableName_ = null;

    // マネージャーキー値
    private String managerKeyValue_ = null;

    /**
     * コンストラクタ
     */
    public DeletePivotDataMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param dbName
     * @param pivotTableName
     * @param managerKeyValue
     */
    public DeletePivotDataMVO(String dbName, String pivotTableName, String managerKeyValue) {
        setThisVO(this);
        dbName_ = dbName;
        pivotTableName_ = pivotTableName;
        managerKeyValue_ = managerKeyValue;
    }

    /* セッター */
    public void setDbName(String DbName) {
        dbName_ = DbName;
    }
    public void setPivotTableName(String PivotTableName) {
        pivotTableName_ = PivotTableName;
    }
    /**
     * Only a single key value is held, so each key value to delete needs its own object.
     */
    public void setManagerKeyValue(String ManagerKeyValue) {
        managerKeyValue_ = ManagerKeyValue;
    }

    /* ゲッター */
    public String getDbName() {
        return dbName_;
    }
    public String getPivotTableName() {
        return pivotTableName_;
    }
    public String getManagerKeyValue() {
        return managerKeyValue_;
    }
}
