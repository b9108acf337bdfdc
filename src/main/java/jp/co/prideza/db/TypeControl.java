/*
 * Maps a JDBC type number, given as an Integer, to the Java class used for that column's values.
 * Any number not listed gives null. The numbers are the private Integer constants below, compared
 * with equals, so a null argument also gives null.
 */
package jp.co.prideza.db;

/**
 * DBのタイプの管理。<br>
 * JDBCの型番号に対応するjava型を返す。
 */
@SuppressWarnings("unused")
public class TypeControl {

    /** LONGVARCHAR型 */
    private static final Integer TEXT_NUM = new Integer(-1);
    /** VARCHAR型 */
    private static final Integer STRING_NUM = new Integer(12);
    /** CHAR型 */
    private static final Integer CHAR_NUM = new Integer(1);
    /** INTEGER型 */
    private static final Integer INT_NUM = new Integer(4);
    /** SMALLINT型 */
    private static final Integer SMALLINT_NUM = new Integer(5);
    /** BOOLEAN型 */
    private static final Integer BOOLEAN_NUM = new Integer(16);
    /** DATE型 */
    private static final Integer DATE_NUM = new Integer(91);
    /** TIMESTAMP型 */
    private static final Integer TIMESTAMP_NUM = new Integer(93);
    /** BIT型 */
    private static final Integer BIT_NUM = new Integer(-7);
    /** FLOAT型 */
    private static final Integer FLOAT_NUM = new Integer(6);
    /** DOUBLE型 */
    private static final Integer DOUBLE_NUM = new Integer(8);
    /** LONGVARBINARY型 オブジェクトとみなす。 */
    private static final Integer LONG_VARBINARY = new Integer(-4);
    /** NVARCHAR型 */
    private static final Integer NSTRING_NUM = new Integer(-9);

    /**
     * データベースの物理型に対してのjava型を返す。
     * 
     * @param intType 物理型
     * 
     * @return 対応するjava型（該当なしの場合null）
     */
    public static Class getClassColumnType(Integer intType) {
        Class ret = null;
        try {
            Integer colTypeInt = intType;
            // Four text types, LONGVARCHAR, VARCHAR, CHAR and NVARCHAR, all map to String.
            if (STRING_NUM.equals(colTypeInt) || TEXT_NUM.equals(colTypeInt)|| CHAR_NUM.equals(colTypeInt)|| NSTRING_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.String");
            } else if (INT_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.Integer");
            } else if (SMALLINT_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.Short");
            } else if (BOOLEAN_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.Boolean");
            } else if (DATE_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.sql.Date");
            } else if (TIMESTAMP_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.sql.Timestamp");
            } else if (BIT_NUM.equals(colTypeInt)) {
                // BIT maps to Boolean just as BOOLEAN does, so both read as true or false.
                ret = Class.forName("java.lang.Boolean");
            } else if (DOUBLE_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.Double");
            } else if (FLOAT_NUM.equals(colTypeInt)) {
                ret = Class.forName("java.lang.Float");
            } else if (LONG_VARBINARY.equals(colTypeInt)) {
                // LONGVARBINARY gets Object rather than byte[]. Entity.get is where byte array
                // values are turned back into objects.
                ret = Class.forName("java.lang.Object");
            }

        } catch (ClassNotFoundException e) {
        }
        // A ClassNotFoundException from any lookup is swallowed above, which leaves null as the
        // result.
        return ret;
    }
}
