/*
 * Carries one row of an item summary result: the name of a summarized field and its count. Both
 * are kept as strings, so the count is stored as text, not as a number.
 */
package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 設定
 * 
 * 項目集計の結果を表示するためのMVO
 * 
 */
public class ResultSummaryValueMVO extends BaseVO {
    /**
     * シリアルバージョンID
     */
    private static final long serialVersionUID = 3689348810463656246L;
    private String fieldName;
    /**
     * Because the count is a String, a caller that needs to do arithmetic must convert it first.
     */
    private String fieldCount;

    public ResultSummaryValueMVO() {
        setThisVO(this);
    }

    /**
     * フィールド名を設定
     * 
     * @param fieldName フィールド名
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * フィールド件数を設定
     * 
     * @param fieldCount フィールド件数
     */
    public void setFieldCount(String fieldCount) {
        this.fieldCount = fieldCount;
    }


    /**
     * フィールド名を取得
     * 
     * 
     * @return フィールド名
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * フィールド件数を取得
     * 
     * @return フィールド件数
     */
    public String getFieldCount() {
        return fieldCount;
    }
}
