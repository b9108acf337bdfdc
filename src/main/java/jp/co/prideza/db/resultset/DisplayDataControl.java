/*
 * Renders column VOs as a plain-text table drawn with '+', '-' and '|', and holds two static
 * switches read once from the SQL_LOG resource when the class loads. The caller constructs it with
 * a row count, adds one ColumnDisplayVO per column in order, then calls dispString. dispString
 * sizes the border from the column widths, marks column boundaries with '+', centres header names,
 * left-aligns each row's values and closes the table only when there are rows. UpdateQueryRunner
 * reads isMakeSQLFlg and ResultSet reads isExecuteMakeTableFlg.
 */
package jp.co.prideza.db.resultset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.prideza.common.ResourceController;

/** <p>
 * データ表示用をコントロールするクラス
 * </p>
 * 
 *
 */
public class DisplayDataControl {

    /************************************************************************************************************/
    /** 定数定義部 * */
    /************************************************************************************************************/
    /**
     * SQLログリソースの名前
     */
    private static final String SQL_LOG = "SQL_LOG";

    /**
     * テーブル表示フラグ
     */
    public static final String EXECUTEQUERY_MAKE_TABLE_FLG = "EXECUTEQUERY_MAKE_TABLE_FLG";

    /**
     * SQLログ表示フラグ
     */
    public static final String MAKE_SQL_FLG = "MAKE_SQL_FLG";

    /**
     * 表示するかフラグ
     */
    public static boolean isExecuteMakeTableFlg;

    /**
     * SQLログ表示するかフラグ
     */
    public static boolean isMakeSQLFlg;

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // SQLデバッグログを出力するには、
    // SQL_LOGの、EXECUTEQUERY_MAKE_TABLE_FLGをtrue、もしくはMAKE_SQL_FLGをtrue
    // に設定して下さい。
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    /** 行の上下で出す文字 **/
    private static final char OUTPUT_CHAR = '+';

    /** 列の区切り文字 **/
    private static final char SEPERATOR_CHAR = '|';

    /** 行の線で置き換わる文字 **/
    private static final char ROW_CHAR = '-';

    /************************************************************************************************************/
    /** 変数定義部 * */
    /************************************************************************************************************/
    /** データの件数保持用 **/
    private int rowCount;

    /** カラム名の一覧 **/
    private List<ColumnDisplayVO> lstColumnDisplayVO;

    /** 横線の長さ **/
    private int outLineCount;

    /************************************************************************************************************/
    /** static初期化 * */
    /************************************************************************************************************/
    static {
        // リソースマップの取得
        Map<String, String> map = ResourceController.getResourceMap(SQL_LOG);

        // 表示フラグに対するプロパティ名が存在するかしないか。
        if (map.containsKey(EXECUTEQUERY_MAKE_TABLE_FLG)) {

            // boolean型に変換する
            boolean flg = new Boolean(map
                    .get(EXECUTEQUERY_MAKE_TABLE_FLG)).booleanValue();

            // セットする。
            isExecuteMakeTableFlg = flg;

        } else {
            // A missing key leaves table output off; a present value is parsed by Boolean, so only
            // 'true' in any letter case turns it on.
            isExecuteMakeTableFlg = false;
        }

        // SQLログ表示フラグに対するプロパティが存在するか
        if (map.containsKey(MAKE_SQL_FLG)) {
            // boolean型に変換する
            boolean flg = new Boolean(map.get(MAKE_SQL_FLG))
                    .booleanValue();

            // セットする。
            isMakeSQLFlg = flg;

        } else {
            // Same rule for the SQL log switch: an absent key or any text other than 'true' means
            // off.
            isMakeSQLFlg = false;
        }

    }

    /************************************************************************************************************/
    /** コンストラクタ * */
    /************************************************************************************************************/
    /**
     * データ表示用をコントロールするクラス。
     * 
     * @param p_rowCount
     *            データの件数。
     */
    public DisplayDataControl(int p_rowCount) {
        // The count must not exceed the number of values in each added column, because dispString
        // reads rows 0 to rowCount-1 from every column.
        rowCount = p_rowCount;
    }

    /************************************************************************************************************/
    /** パブリックメソッド * */
    /************************************************************************************************************/
    /**
     * ColumnDisplayVO追加
     * 
     * @param p_ColumnDisplayVO
     *            表示するデータを保持するVO
     */
    public void add(ColumnDisplayVO p_ColumnDisplayVO) {
        // インスタンスの確認
        if (lstColumnDisplayVO == null) {
            // The list is created lazily on the first add; until then getOutlineCount returns 0.
            lstColumnDisplayVO = new ArrayList<ColumnDisplayVO>();
        }

        // 追加
        if (p_ColumnDisplayVO instanceof ColumnDisplayVO) {
            // instanceof is false for null, so a null argument is ignored rather than stored.
            lstColumnDisplayVO.add(p_ColumnDisplayVO);
        }
    }

    /**
     * 表示用の形式の文字列を生成する。
     * 
     * @return 表示用の形式になった文字列。
     */
    public String dispString() {
        // 表示用文字列バッファ
        StringBuffer sb = new StringBuffer();

        // 横線の保持
        outLineCount = getOutlineCount();

        // 横線を作る
        String strOutline = getRepetitionCharacter(OUTPUT_CHAR, ROW_CHAR,
                outLineCount);

        // アウトライン用のセパレータ付置き換え処理
        int maxLen = 0;
        // 一覧分徐
        for (int i = 0; i < lstColumnDisplayVO.size(); i++) {
            // データを取り出す。
            ColumnDisplayVO columnDisplayVO = lstColumnDisplayVO
                    .get(i);

            // Each step moves past one column width plus its left separator and lands on that
            // column's right boundary. With widths 4 and 6 the border is 13 long, the boundaries
            // fall at indexes 5 and 12, and the line becomes '+----+------+'.
            maxLen = maxLen + columnDisplayVO.getMaxValueLen() + 1;

            // セパレータの置き換え(マルチバイト対応)
            strOutline = replaceChar(strOutline, maxLen, OUTPUT_CHAR);
        }

        // 1行目の値
        sb.append("\r\n" + strOutline + "\r\n");

        // 先頭のセパレータ
        sb.append(SEPERATOR_CHAR);

        // アウトラインの作成(TITLES)
        // 一覧分徐
        for (int i = 0; i < lstColumnDisplayVO.size(); i++) {
            // データを取り出す。
            ColumnDisplayVO columnDisplayVO = lstColumnDisplayVO
                    .get(i);

            // １件の値を取得
            String strData = getDisplayOneData(columnDisplayVO.getColumnName(),
                    columnDisplayVO.getMaxValueLen(), true);

            // 文字列でAppend
            sb.append(strData);

            // セパレータのAppend
            sb.append(SEPERATOR_CHAR);
        }

        // 区切り線
        sb.append("\r\n" + strOutline);

        // データの編集
        for (int nowRowCount = 0; nowRowCount < rowCount; nowRowCount++) {

            // データ部分の接頭辞
            sb.append("\r\n" + SEPERATOR_CHAR);

            // 今の行の列ごとのループ
            for (int i = 0; i < lstColumnDisplayVO.size(); i++) {
                // データを取り出す。
                ColumnDisplayVO columnDisplayVO = lstColumnDisplayVO
                        .get(i);

                // １件の値を取得
                String strData = getDisplayOneData(columnDisplayVO
                        .getData(nowRowCount), columnDisplayVO
                        .getMaxValueLen(), false);

                // 文字列でAppend
                sb.append(strData);

                // セパレータのAppend
                sb.append(SEPERATOR_CHAR);
            }
        }

        // 終了線(データがあるなら)
        if (rowCount != 0) {
            // With zero rows the table ends on the line under the header, so no closing border is
            // added.
            sb.append("\r\n" + strOutline);
        }
        // Lines are joined with CRLF and the result starts with one, so the table begins on a
        // fresh line when appended to a log message.
        return sb.toString();
    }

    /************************************************************************************************************/
    /** プライベートメソッド * */
    /************************************************************************************************************/
    /**
     * リストから横線の作成
     * 
     * @return 横線用のレングス値
     */
    private int getOutlineCount() {
        // 長さの保持
        int outLineCount = 0;

        // インスタンスの確認
        if (lstColumnDisplayVO == null) {
            // No columns added yet gives a length of 0.
            return outLineCount;
        }

        // 一覧分徐
        for (int i = 0; i < lstColumnDisplayVO.size(); i++) {
            // データを取り出す。
            ColumnDisplayVO columnDisplayVO = lstColumnDisplayVO
                    .get(i);

            // Widths are the byte lengths kept by ColumnDisplayVO, with the header's padding
            // spaces included.
            outLineCount = outLineCount + columnDisplayVO.getMaxValueLen();
        }
        // One separator per column plus the leading one, so widths 4 and 6 give 4+6+2+1 = 13.
        outLineCount = outLineCount + lstColumnDisplayVO.size() + 1;

        return outLineCount;
    }

    /**
     * １件の値を、カラム名はセンタリング、データは左寄せで返す。
     * 
     * @param p_data
     *            データ(カラム選択だったらカラム名)
     * @param p_maxValueLen
     *            区切り線に必要な長さ
     * @param p_isColumn
     *            カラムか
     * @return データ結果
     */
    private String getDisplayOneData(String p_data, int p_maxValueLen,
            boolean p_isColumn) {
        // バッファ用意
        StringBuffer sb = new StringBuffer();

        // データの表示に必要な長さの計算
        int len = p_data.getBytes().length;

        // 左スペースの計算
        int leftSpace = ((p_maxValueLen - len) / 2);

        // 左スペース
        String leftStr = "";

        // 右スペース
        String rightStr = "";

        // カラム名かデータかの判断
        if (p_isColumn) {
            // 左スペース＋データ＋右スペース
            // 必要な値をAppend
            leftStr = getRepetitionCharacter(' ', ' ', leftSpace);
            // Centering puts the odd leftover space on the right: width 7 and a 4-byte name give 1
            // space on the left and 2 on the right. Padding comes from byte counts, and a count of
            // zero or less yields no padding.
            rightStr = getRepetitionCharacter(' ', ' ', p_maxValueLen
                    - leftSpace - p_data.getBytes().length);
        } else {
            // データ＋右スペース
            // 差分のみスペースを作成
            rightStr = getRepetitionCharacter(' ', ' ', p_maxValueLen
                    - p_data.getBytes().length);
        }

        // Data cells get no left padding, so '42' in a 6-wide column becomes '42' followed by four
        // spaces.
        sb.append(leftStr).append(p_data).append(rightStr);

        return sb.toString();

    }

    /**
     * 指定したレングス回数指定した文字を繰り返す。
     * 
     * @param p_char
     *            先頭と末尾の文字
     * @param p_separator
     *            間を埋める文字
     * @param p_repeat
     *            繰返すレングス回数
     * @return 繰返す結果を格納する。
     */
    private String getRepetitionCharacter(char p_char, char p_separator,
            int p_repeat) {

        // 文字列バッファの使用
        StringBuffer sb = new StringBuffer();

        // レングス回数ループ
        for (int i = 0; i < p_repeat; i++) {
            // 最初か最後の一文字ならば
            if (i == 0 || i == p_repeat - 1) {
                // The first and last positions get p_char; p_repeat 1 yields just p_char, and 0 or
                // less yields an empty string.
                sb.append(p_char);
            } else {
                // For padding both characters are spaces, so the result is simply p_repeat spaces.
                sb.append(p_separator);
            }
        }

        // 文字列にして返す。
        return sb.toString();
    }

    /**
     * 特定の場所の文字を置き換える。
     * 
     * @param replaceStr
     *            置き換え処理を行いたい文字列
     * @param index
     *            置き換え処理する文字列の位置
     * @param replaceChar
     *            置き換わる文字
     * @return 置き換わった後の文字列
     */
    private String replaceChar(String replaceStr, int index, char replaceChar) {

        // 結果用文字列
        String str = "";

        // まずはインデックスまでの文字を持ってくる
        str = replaceStr.substring(0, index);

        // 置き換える。
        str = str + replaceChar;

        // 残りの文字列を足す。
        str = str + replaceStr.substring(index + 1, replaceStr.length());

        // The character at index is swapped for replaceChar and the length is unchanged; index
        // must be below the string length or substring throws.
        return str;
    }
}
