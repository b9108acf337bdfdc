/*
 * Bundles a database name, a pivot table name and a list of application names, the argument that
 * PivotDAO.createPivotTable and insertNodeToPivotTable take. Unlike the other models here, its
 * fields have no trailing underscore, and its accessors spell the database name as DBName.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * ピボットテーブル作成時の情報のモデルクラス
 *
 */
public class CreatePivotTableMVO extends BaseVO {

    private static final long serialVersionUID = 3258135756147930929L;

    // データベース名
    private String dbName;

    // ピボットテーブル名
    private String tableName;

    // アプリケーション名リスト
    private List<String> listAppName;


    // コンストラクタ
    public CreatePivotTableMVO() {
        setThisVO(this);
    }

    // コンストラクタ(引数3つ)
    public CreatePivotTableMVO(String dbName, String tableName, List<String> listAppName) {
        setThisVO(this);
        this.dbName = dbName;
        this.tableName = tableName;
        // The list reference is stored directly, so later changes the caller makes to that list
        // are visible through getListAppName.
        this.listAppName = listAppName;
    }

    //セッター(データベース名)
    public void setDBName(String dbName) {
        this.dbName = dbName;
    }

    //セッター(ピボットテーブル名)
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    //セッター(アプリケーション名リスト)
    public void setListAppName(List<String> listAppName) {
        this.listAppName = listAppName;
    }

    //ゲッター(データベース名)
    public String getDBName() {
        return dbName;
    }

    //ゲッター(ピボットテーブル名)
    public String getTableName() {
        return tableName;
    }

    //ゲッター(アプリケーション名リスト)
    public List<String> getListAppName() {
        return listAppName;
    }
}
