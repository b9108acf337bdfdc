/*
 * Collects one result column's header and cell values as strings and tracks the largest byte
 * length seen, which DisplayDataControl uses as the column width when drawing a text table.
 * setColumnName and addData both feed that maximum; getData reads the cells back by row index.
 */
package jp.co.prideza.db.resultset;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/** <p>
 * データを表示用に配列としてセットするクラス
 * </p>
 * 
 *
 */
public class ColumnDisplayVO extends BaseVO {

    /************************************************************************************************************/
    /** 定数定義部 * */
    /************************************************************************************************************/
    private static final long serialVersionUID = -1181956900416629608L;

    /************************************************************************************************************/
    /** 変数定義部 * */
    /************************************************************************************************************/
    /** カラム名 **/
    private String columnName;

    /** カラムの中で一番長い値 **/
    private int maxValueLen;

    /** データリスト **/
    private List<String> lstData;

    /************************************************************************************************************/
    /** コンストラクタ * */
    /************************************************************************************************************/
    /**
     * データを表示用に配列としてセットするクラス
     */
    public ColumnDisplayVO() {
        super.setThisVO(this);
        // The list starts empty, so getData on a fresh instance throws IndexOutOfBoundsException.
        lstData = new ArrayList<String>();
    }

    /************************************************************************************************************/
    /** ゲッターセッター * */
    /************************************************************************************************************/
    /**
     * ゲッターメソッド
     * 
     * @return カラム名
     */
    public String getColumnName() {
        return this.columnName;
    }

    /**
     * ゲッターメソッド
     * 
     * @return カラムの中で一番長い値のレングス値
     */
    public int getMaxValueLen() {
        return this.maxValueLen;
    }

    /**
     * セッターメソッド
     * 
     * @param columnName
     *            カラム名
     */
    public void setColumnName(String columnName) {
        // The name is padded with one space on each side, so 'ID' is stored as ' ID ' and counts
        // as 4 bytes toward the width.
        this.columnName = " " + columnName + " ";

        // レングスの保持
        int len = this.columnName.getBytes().length;

        // Width is the byte length in the platform default charset, so a multibyte character
        // widens the column by more than one; the maximum only ever grows.
        if (len > getMaxValueLen()) {
            setMaxValueLen(len);
        }
    }

    /**
     * 内部用のセッターメソッド。
     * 
     * @param len
     *            渡されたランレングスを格納。
     */
    private void setMaxValueLen(int len) {
        this.maxValueLen = len;
    }

    /************************************************************************************************************/
    /** パブリックメソッド * */
    /************************************************************************************************************/
    /**
     * リザルトセットから渡された値のセット
     * 
     * @param data
     *            カラム列のデータ行。nullの場合も可。
     */
    public void addData(Object data) {
        // データ保持用
        String dispData = null;

        // Null becomes the six-character marker '(null)', so it is displayed and measured like any
        // other value.
        if (data == null) {
            dispData = "(null)";

        } else {
            dispData = data.toString();
        }

        // レングスの保持
        int len = dispData.getBytes().length;

        // Same byte-based width rule as for the header; a value shorter than the current maximum
        // leaves the width unchanged.
        if (len > getMaxValueLen()) {
            setMaxValueLen(len);
        }

        // リストにデータを格納
        lstData.add(dispData);
    }

    /**
     * ゲッターメソッド
     * 
     * @param index 行番号
     * @return データ
     */
    public String getData(int index) {
        // The index is the zero-based order in which addData was called; an index past the last
        // added row throws IndexOutOfBoundsException.
        return lstData.get(index);
    }

}
