/*
 * Turns a JDBC result set into an EntityList of dynamic Entity beans and, when
 * DisplayDataControl's table switch is on, also builds a text table of the same rows. handle first
 * builds one template Entity whose properties mirror the column names and mapped types, then
 * copies it for each row and fills the copy from that row's values. The table text is kept in
 * dispResult and returned by getResultDataString, so that call reflects data only after handle has
 * run. The incoming result set is closed when handle finishes, whether it returns or throws.
 */
package jp.co.prideza.db.resultset;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.TypeControl;
import jp.co.prideza.db.queryrunner.ResultSetHandler;
import jp.co.prideza.exception.queryrunner.ResultSetException;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/** <p>
 * 戻り値用 リザルトセットのクラス
 * </p>
 * 
 *
 */
public class ResultSet implements ResultSetHandler {

    /*******************************************************************************************************************/
    /** メンバフィールド * */
    /*******************************************************************************************************************/
    /**
     * ResultSetの移動先の絶対位置。
     */
    private int m_nAbsolute = -1;

    /**
     * 表示用のデータ文字列。
     */
    private String dispResult = "";

    /*******************************************************************************************************************/
    /** コンストラクタ * */
    /*******************************************************************************************************************/

    /**
     * デフォルトコンストラクタ。
     */
    public ResultSet() {
    }

    /**
     * 引数ありのコンストラクタ。
     * 
     * @param p_nAbsolute
     *            対象の絶対位置。
     */
    public ResultSet(int p_nAbsolute) {
        // Values of 1 or more make handle skip ahead; 0 or negative values, like the default -1,
        // read from the first row.
        m_nAbsolute = p_nAbsolute;
    }

    /*******************************************************************************************************************/
    /** パブリックメソッドオーバーライド * */
    /*******************************************************************************************************************/

    /**
     * 指定されたResultSetのデータを、Entityのリストに変換して返す。
     * 
     * @param p_resultSet
     *            変換するResultSet。
     * @return 変換されたEntityのリスト。
     * @exception SQLException
     *                SQLExceptionが発生した場合。
     */
    @Override
    public Object handle(java.sql.ResultSet p_resultSet) throws SQLException {

        if (m_nAbsolute > 0) {
            // absolute places the cursor on that row and the loop's first next moves past it, so
            // with 10 the first row read is row 11.
            p_resultSet.absolute(m_nAbsolute);
        }
        // 戻り値用のリストの作成
        EntityList lstRet = new EntityList();

        // メタデータ
        java.sql.ResultSetMetaData metaData = null;

        // Metadata access, row reading and entity building all run inside this try, so an
        // SQLException from any of them is logged before being rethrown.
        try {
            // メタデータの取得。
            metaData = p_resultSet.getMetaData();

            // カラム数
            int count = metaData.getColumnCount();

            // 表示用のVOの格納先
            List<ColumnDisplayVO> lstColumnDisplay = new ArrayList<ColumnDisplayVO>(
                    count);

            // 初めてのEntityの格納。以降はコピーする。
            Entity entity = getEntity(metaData);

            // 初回のタイトルだけ作っておく
            if (DisplayDataControl.isExecuteMakeTableFlg) {

                // Header VOs are created only when the switch is on; the row loop reads them by
                // index under the same switch, so list position i stays aligned with column i+1.
                for (int i = 0; i < count; i++) {
                    // カラム名の格納
                    String columnName = metaData
                            .getColumnName(i + 1);

                    // 新しいVOのインスタンス
                    ColumnDisplayVO columnDisplayVO = new ColumnDisplayVO();

                    // データを格納(カラム名の格納)
                    columnDisplayVO.setColumnName(columnName);

                    // リストに格納
                    lstColumnDisplay.add(columnDisplayVO);
                }
            }

            // レコード数
            int rowCount = 0;

            // 全行ループ
            // エンティティを更新していく。
            while (p_resultSet.next() == true) {
                // エンティティのコピー
                Entity cloneEntity = entity.copyEntity();

                // レコード数のカウント
                rowCount++;

                // カラムのループ
                for (int i = 0; i < count; i++) {
                    // カラム名の格納
                    String columnName = metaData
                            .getColumnName(i + 1);

                    // カラムの値の取得
                    Object value = p_resultSet.getObject(columnName);

                    // 表示用VOにSET
                    if (DisplayDataControl.isExecuteMakeTableFlg) {

                        // データを取り出す。
                        ColumnDisplayVO columnDisplayVO = lstColumnDisplay
                                .get(i);

                        // データを格納
                        columnDisplayVO.addData(value);
                    }
                    // カラムの値を設定
                    cloneEntity.set(columnName, value);

                }
                // beanのデータを設定
                lstRet.addObject(cloneEntity);
            }

            // 表示用の文字列を作成する
            if (DisplayDataControl.isExecuteMakeTableFlg) {

                // 表示用の画面
                DisplayDataControl displayDataControl = new DisplayDataControl(
                        rowCount);

                // リストのデータ保存
                for (int i = 0; i < lstColumnDisplay.size(); i++) {

                    // VOを追加
                    displayDataControl.add(lstColumnDisplay
                            .get(i));

                }

                // 文字列を保存する。
                dispResult = displayDataControl.dispString();

                // 参照を解放
                displayDataControl = null;
            }

            // The list is empty when the result set has no rows; the table text then holds only
            // the header and its lines.
            return lstRet;
        } catch (SQLException e) {
            // Only SQLException is logged here; other exceptions pass through unlogged, though
            // finally still closes the result set.
            Logger.error(this, ResultSetException.EXCEPTION_METADATA, e);
            throw e;
        } finally {
            // The null check keeps a null argument from raising a second exception here on top of
            // the one from getMetaData.
            if (p_resultSet != null) {
                p_resultSet.close();
            }
        }
    }

    /*******************************************************************************************************************/
    /** パブリックメソッド * */
    /*******************************************************************************************************************/
    /**
     * ResultSetから生成した文字列を取得する
     * 
     * @return ResultSetから生成した文字列
     */
    @Override
    public String getResultDataString() {

        // Returns the empty string until handle has run with the table switch on; after that, the
        // last table built by this instance.
        return this.dispResult;
    }

    /*******************************************************************************************************************/
    /** プライベートメソッド * */
    /*******************************************************************************************************************/
    /**
     * メタデータを元に、データをセットできるEntityを生成する。
     * 
     * @param metaData
     *            MetaData
     * @return メタデータのカラムを持つEntity
     * @exception SQLException
     *                SQLExceptionが発生した場合。
     */
    private Entity getEntity(ResultSetMetaData metaData) throws SQLException {

        // Entityクラスの作成用クラス
        Entity entity = null;

        // Column types are mapped through TypeControl, so each DynaProperty carries a Java class
        // for its SQL type code.
        try {
            // カラム数
            int count = metaData.getColumnCount();

            // ダイナミクス用のインスタンス
            DynaProperty[] dynaProperty = new DynaProperty[count];

            // ループ
            for (int i = 0; i < count; i++) {
                // カラム名の格納
                String col = metaData.getColumnName(i + 1);

                // 列のSQLタイプ
                Integer inttype = new Integer(metaData
                        .getColumnType(i + 1));

                // SQLTypeに対するクラス
                Class type = TypeControl.getClassColumnType(inttype);

                // ダイナミクスの設定。
                dynaProperty[i] = new DynaProperty(col, type);
            }

            // DynaClassの作成
            BasicDynaClass dynaClass = new BasicDynaClass("Entity", null,
                    dynaProperty);

            // インスタンスの生成
            entity = new Entity(dynaClass);

            // The returned Entity serves only as a template; handle fills copies of it and never
            // sets values on this instance.
            return entity;
        } catch (SQLException e) {
            // A failure here is logged once in this method and again by the catch in handle, which
            // receives the rethrown exception.
            Logger.error(this, ResultSetException.EXCEPTION_METADATA, e);
            throw e;
        }
    }

}
