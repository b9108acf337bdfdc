/*
 * Names a pivot table by its database and table name, together with the manager key to change to.
 * PivotDAO takes it in getDeleteDataByManagerKeyChange, getManagerKeyPivotTableData,
 * getManagerKeyColumnValueIsNull and getManagerKeyByNetworkDevice. The three-argument constructor
 * fills every field after setThisVO(this), while the no-argument one leaves them null.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import jp.co.prideza.event.BaseVO;

public class ManagerDataMVO extends BaseVO {

    private static final long serialVersionUID = 5432190396242107219L;

    // データベース名
    private String dbName_ = null;

    // ピボットテーブル名
    private String pivotTableName_ = null;

    // 変更マネージャーキー
    private String changeManagerKey_ = null;

    /**
     * コンストラクタ
     */
    public ManagerDataMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param dbName
     * @param pivotTableName
     * @param changeManagerKey
     */
    public ManagerDataMVO(String dbName, String pivotTableName, String changeManagerKey) {
        setThisVO(this);
        dbName_ = dbName;
        pivotTableName_ = pivotTableName;
        changeManagerKey_ = changeManagerKey;
    }

    /* セッター */
    public void setDbName(String DbName) {
        dbName_ = DbName;
    }
    public void setPivotTableName(String PivotTableName) {
        pivotTableName_ = PivotTableName;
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
    public String getChangeManagerKey() {
        return changeManagerKey_;
    }

}
