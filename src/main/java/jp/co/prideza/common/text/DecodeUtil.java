/*
 * Converts byte-count strings to and from KB, MB, GB and TB using powers of 1024, formats numbers
 * for display, and chooses a display decoding for each field name by checking the StaticObject
 * byte and numeric item maps. The display path runs from autoDecodeValueByKey through
 * getDecodeType and getDecodeValue to convertByteForDisp or convertNumericForDisp. Parse failures
 * become either fixed message strings, or null plus a log entry. A second path turns a map of
 * field names to ExtractInfoMVO filters into a SQL condition. getInventoryWhereSQL joins one
 * parenthesized group per entry with AND, getExtractSQL optionally adds a second condition joined
 * by the entry's AND or OR, and makeExtractSQL renders each condition as LIKE, NOT LIKE or an
 * operator looked up from mapUnitComparison.
 */
package jp.co.prideza.common.text;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;

/**
 * 資産・MAC情報のデータのデコード補助クラス
 */
public class DecodeUtil {
    /**
     * コンストラクタ
     */
    private DecodeUtil() {

    }

    /**
     * Byte→KB変換処理(変換後の桁数は小数2桁まで)
     * @param p_strByte Byte
     * @return 変換後のKB(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertByteToKB(String p_strByte) {
        // The exponent 1 divides by 1024 once, so "2048" gives "2.00".
        return convertCommonFromByte(p_strByte, 1);
    }

    /**
     * Byte→MB変換処理(変換後の桁数は小数2桁まで)
     * @param p_strByte Byte
     * @return 変換後のMB(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertByteToMB(String p_strByte) {
        // The exponent 2 divides by 1024 squared, so "1572864" gives "1.50".
        return convertCommonFromByte(p_strByte, 2);
    }

    /**
     * Byte→GB変換処理(変換後の桁数は小数2桁まで)
     * @param p_strByte Byte
     * @return 変換後のGB(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertByteToGB(String p_strByte) {
        // The exponent 3 divides by 1024 cubed, so "1073741824" gives "1.00".
        return convertCommonFromByte(p_strByte, 3);
    }

    /**
     * Byte→TB変換処理(変換後の桁数は小数2桁まで)
     * @param p_strByte Byte
     * @return 変換後のTB(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertByteToTB(String p_strByte) {
        // The exponent 4 divides by 1024 to the fourth power.
        return convertCommonFromByte(p_strByte, 4);
    }

    /**
     * 設定された容量から、バイトに直す
     * @param p_strValue 容量
     * @param p_strUnit 単位(TB/GB/MB/KB/Byte)
     * @return 変換後のByte(未知の単位の場合はnull)
     */
    public static String convertByteByUnit(String p_strValue, String p_strUnit) {
        // The unit must be non-null and match one of the five spellings exactly, including case;
        // "gb" falls through to the null branch.
        if (p_strUnit.equals("TB")) {
            return DecodeUtil.convertTBToByte(p_strValue);
        } else if (p_strUnit.equals("GB")) {
            return DecodeUtil.convertGBToByte(p_strValue);
        } else if (p_strUnit.equals("MB")) {
            return DecodeUtil.convertMBToByte(p_strValue);
        } else if (p_strUnit.equals("KB")) {
            return DecodeUtil.convertKBToByte(p_strValue);
        } else if (p_strUnit.equals("Byte")) {
            // Byte values are returned unchanged, without parsing, so no number check happens for
            // this unit.
            return p_strValue;
        } else {
            return null;
        }
    }

    /**
     * TB→Byte変換処理
     * @param p_strGB TB
     * @return 変換後のByte(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertTBToByte(String p_strGB) {
        // Multiplies by 1024 to the fourth power; "1" gives "1099511627776".
        return convertCommonToByte(p_strGB, 4);
    }

    /**
     * GB→Byte変換処理
     * @param p_strGB GB
     * @return 変換後のByte(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertGBToByte(String p_strGB) {
        return convertCommonToByte(p_strGB, 3);
    }

    /**
     * MB→Byte変換処理
     * @param p_strMB MB
     * @return 変換後のByte(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertMBToByte(String p_strMB) {
        return convertCommonToByte(p_strMB, 2);
    }

    /**
     * KB→Byte変換処理
     * @param p_strKB KB
     * @return 変換後のByte(変換前の値がnullの場合、戻り値もnull)
     */
    public static String convertKBToByte(String p_strKB) {
        // Multiplies by 1024; "1.5" gives "1536".
        return convertCommonToByte(p_strKB, 1);
    }

    /**
     * Byte→(Byte/KB/MB/GB/TB) 後表示用(単位を付与)
     * @param p_strByte byte換算の値
     * @return 変換後//パース失敗時:It is not byte type
     */
    public static String convertByteForDisp(String p_strByte) {
        if (p_strByte == null) {
            return null;
        }
        // An empty input stays empty rather than being shown as a parse failure.
        if (p_strByte.length() == 0) {
            return "";
        }
        try {
            // convertByte logs and returns null when parsing fails, so the array access on the
            // next line throws. The catch below turns that into the fixed message.
            String[] strary = DecodeUtil.convertByte(p_strByte);
            // The number and unit are joined with a single space, for example "1.50 MB".
            return strary[0] + " " + strary[1];
        } catch (Exception ex) {
            // パース失敗時は、it is not byte typeを返す
            // TODO このメッセージは表示しなくても良いのか？
            return "It is not byte type";
        }
    }

    /**
     * Byte→(Byte/KB/MB/GB/TB) 表示はこの次で行う
     * @param p_strByte byte換算の値
     * @return [0]が容量、[1]が単位
     */
    public static String[] convertByte(String p_strByte) {
        if (p_strByte == null) {
            return null;
        }
        if (p_strByte.length() == 0) {
            // An empty input yields two empty strings, so callers can still index both elements.
            return new String[] { "", "" };
        }
        try {
            // Double.parseDouble accepts forms such as "1e6" as well as plain digits, and it
            // throws on text, which the catch below handles.
            double dblByte = Double.parseDouble(p_strByte);
            int intCount = 0;
            // Divides by 1024 while the value is at least 1024, counting the steps. For example,
            // 1572864 bytes takes two steps to reach 1.5, so the count is 2 and the unit is MB.
            while (!(dblByte < 1024)) {
                // Stops after four divisions, so larger values stay expressed in TB. When the loop
                // breaks here the count reaches 5, which is why the TB test below uses >= 4.
                if (4 < ++intCount) {
                    break;
                }
                dblByte = dblByte / 1024;
            }
            // The value is formatted before the unit is chosen; both depend only on the finished
            // loop.
            String strDecode = execNumberFormat(dblByte);
            String strUnit = "";
            if (intCount == 0) {
                strUnit = "Byte";
            }
            if (intCount == 1) {
                strUnit = "KB";
            }
            if (intCount == 2) {
                strUnit = "MB";
            }
            if (intCount == 3) {
                strUnit = "GB";
            }
            if (intCount >= 4) {
                strUnit = "TB";
            }
            return new String[] { strDecode, strUnit };
        } catch (Exception ex) {
            // The DecodeUtil instance exists only to give the logger a source object. The null
            // return is what convertByteForDisp relies on.
            Logger.error(new DecodeUtil(), LOGResourceController.getString("DECODE_UTIL_01"), ex);
            return null;
        }
    }

    /**
     * 変換処理 共通Byte以外→Byte
     * @param p_str           変換したい値
     * @param p_int           1=KB、2=MB、3=GB、4=TB
     * @return Byteの値(変換前の値がnullの場合、戻り値もnull)
     */
    private static String convertCommonToByte(String p_str, int p_int) {
        // A null input stays null, and an empty input stays empty; only non-empty text is parsed.
        if (p_str == null) {
            return null;
        }
        if (p_str.length() == 0) {
            return "";
        }
        try {
            // Scales by 1024 raised to the unit index, as a double, so fractional inputs are
            // allowed. For example, "1.5" with index 2 gives 1572864.0.
            double dblByte = Double.parseDouble(p_str) * Math.pow(1024, p_int);
            // The cast to long drops any fraction, so 0.5 KB becomes "512" and 0.0001 KB becomes
            // "0". Values beyond the long range saturate at Long.MAX_VALUE by Java cast rules.
            return Long.toString((long) dblByte);

        } catch (Exception ex) {
            Logger.error(new DecodeUtil(), LOGResourceController.getString("DECODE_UTIL_01"), ex);
            return null;
        }
    }

    /**
     * 変換処理 共通Byte→Byte以外
     * @param p_str           変換したい値
     * @param p_int           1=KB、2=MB、3=GB、4=TB
     * @return byteより算出され小数2桁までで切ったものが返ってきます
     */
    private static String convertCommonFromByte(String p_str, int p_int) {
        if (p_str == null) {
            return null;
        }
        if (p_str.length() == 0) {
            return "";
        }
        try {
            // Dividing by 1024 raised to the unit index converts bytes to the target unit before
            // formatting.
            double dblByte = Double.parseDouble(p_str) / Math.pow(1024, p_int);
            return execNumberFormat(dblByte);
        } catch (Exception ex) {
            Logger.error(new DecodeUtil(), LOGResourceController.getString("DECODE_UTIL_01"), ex);
            return null;
        }
    }

    /**
     * 数値フォーマット処理 変換結果を小数3桁目まで丸めた後、小数2桁までで切る。
     *
     * @param p_dbl           変換したい値
     *  @return 小数2桁までで切ったものが返ってきます
     */
    private static String execNumberFormat(double p_dbl) {
        // The default-locale NumberFormat also inserts grouping separators, so 1234.5 becomes
        // "1,234.50" in a locale that groups with commas.
        NumberFormat nf = NumberFormat.getInstance();
        // Allowing three fraction digits makes the formatter round at the third decimal. The next
        // step then drops that digit, so the result is effectively cut to two decimals.
        nf.setMaximumFractionDigits(3);
        // At least two fraction digits are always printed, so 2 becomes "2.00" and the result
        // always has a decimal part.
        nf.setMinimumFractionDigits(2);
        try {
            String tmpDblVal = nf.format(p_dbl);
            // 小数部が3桁の場合は最後の1桁を切り捨てる
            if (tmpDblVal.substring(tmpDblVal.indexOf(".") + 1, tmpDblVal.length()).length() == 3) {
                // Removes the third decimal digit. For example, 1.2346 is formatted as "1.235" and
                // returned as "1.23", while "1.50" has only two digits and is kept as is.
                tmpDblVal = tmpDblVal.substring(0, tmpDblVal.length() - 1);
            }
            return tmpDblVal;
        } catch (Exception ex) {
            Logger.error(new DecodeUtil(), LOGResourceController.getString("DECODE_UTIL_01"), ex);
            return null;
        }
    }



    /**
     * 数値型→表示用(カンマ区切り文字取得)
     * @param p_strNumeric 元データ
     * @return 変換後データ
     */
    public static String convertNumericForDisp(String p_strNumeric) {
        // Null and empty inputs pass through unchanged, as in the byte conversions.
        if (p_strNumeric == null) {
            return null;
        }

        if (p_strNumeric.length() == 0) {
            return "";
        }

        try {
            NumberFormat nf = NumberFormat.getInstance();
            // Requests no practical limit on fraction digits, so the decimals of the parsed double
            // are kept, while grouping separators are still added to the integer part.
            nf.setMaximumFractionDigits(Integer.MAX_VALUE);
            // For example, "1234567.5" becomes "1,234,567.5" in a locale that groups with commas.
            // Non-numeric text throws and yields the message below.
            return nf.format(Double.parseDouble(p_strNumeric));
        } catch (Exception ex) {
            // パース失敗時は、numeric typeでは無いことを示すメッセージを表示
            // TODO このメッセージは表示しなくても良いのか？
            return "not a numeric type";
        }
    }

    /**
     * タイプから、データをデコードする
     * @param p_strValue データ
     * @param p_intType タイプ(NUMERIC=1　BYTE=2)
     * @return デコード後文字列
     */
    public static String getDecodeValue(String p_strValue, int p_intType) {
        // The type normally comes from getDecodeType, which returns the NUMERIC or BYTE code, or
        // the normal code.
        switch (p_intType) {
            case StaticFinal.DECODE_TYPE_NUMERIC_NUMBER:
                return convertNumericForDisp(p_strValue);

            case StaticFinal.DECODE_TYPE_BYTE_NUMBER:
                return convertByteForDisp(p_strValue);

            // Any other type code, including the normal one, returns the value undecoded.
            default:
                return p_strValue;
        }
    }

    /**
     * 表示対象の全値をキーに応じてデコード
     * @param p_shm 表示対象
     * @return 表示後の値
     */
    public static SequencedHashMap<String, String> autoDecodeValueByKey(SequencedHashMap<String, String> p_shm) {
        if (p_shm == null) {
            return null;
        }
        SequencedHashMap<String, String> shmRet = new SequencedHashMap<String, String>();
        // Iterates by position so that the result keeps the same entry order as the input. get(i)
        // supplies the key at index i, and getValue(i) supplies its value.
        for (int i = 0; i < p_shm.size(); i++) {
            // Each key is both kept in the result and used to choose how its own value is decoded.
            shmRet.put(p_shm.get(i), autoDecodeValueByKey(p_shm.get(i), p_shm.getValue(i)));
        }
        return shmRet;
    }

    /**
     * キーから値のデコード
     *
     * @param p_strKey キー
     * @param p_strValue    値
     * @return 表示後値
     */
    public static String autoDecodeValueByKey(String p_strKey, String p_strValue) {
        return getDecodeValue(p_strValue, getDecodeType(p_strKey));
    }

    /**
     * フィールド名からデコードタイプを取得
     * @param p_strFieldName フィールド名
     * @return デコードタイプ(通常0　NUMERIC=1　BYTE=2)
     */
    public static int getDecodeType(String p_strFieldName) {
        // Matching is done against the values of the two maps, not their keys. The byte map is
        // checked first, so a field listed in both maps is treated as a byte field.
        if (StaticObject.mapBYTEDecodeItem.containsValue(p_strFieldName)) {
            return StaticFinal.DECODE_TYPE_BYTE_NUMBER;
        } else if (StaticObject.mapNUMERICDecodeItem.containsValue(p_strFieldName)) {
            return StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;
        } else {
            return StaticFinal.DECODE_TYPE_NORMAL;
        }
    }

    /**
     * インベントリ用抽出情報Mapより、発行SQLを取得します。
     *
     * @param mapSibori 抽出情報Map
     * @return SQL
     * @throws QueryRunnerException 例外
     */
    public static String getInventoryWhereSQL(HashMap<String, ExtractInfoMVO> mapSibori)
            throws QueryRunnerException {
        // An empty or null filter map produces an empty string, so callers can append the result
        // unconditionally.
        StringBuffer sbWhere = new StringBuffer();
        if (mapSibori != null && mapSibori.size() >= 1) {
            try {
                // For two filters the result looks like " WHERE  (cond1)  AND  (cond2) ".
                sbWhere.append(" WHERE ");
                // HashMap iteration order is unspecified, so the order of the AND-joined groups
                // can vary between runs. Because AND joins them, the filtering result is the same
                // in any order.
                Iterator<String> it = mapSibori.keySet().iterator();
                while (it.hasNext()) {
                    sbWhere.append(" (");
                    String strKey = it.next();
                    ExtractInfoMVO extractInfoVO = mapSibori.get(strKey);
                    sbWhere.append(getExtractSQL(strKey, extractInfoVO));
                    sbWhere.append(") ");

                    // AND is appended only between groups, never after the last one.
                    if (it.hasNext()) {
                        sbWhere.append(" AND ");
                    }
                }
            } catch (SQLUtilException e) {
                // SQLUtilException from building a condition is rethrown wrapped in
                // QueryRunnerException, the type this method declares.
                throw new QueryRunnerException(e);
            }
            return sbWhere.toString();
        } else {
            return "";
        }
    }

    /**
     * インベントリ用抽出情報Mapより、発行SQLを取得します(一番前にWhereは付与されません)
     *
     * @param mapSibori 抽出情報Map
     * @return SQL
     * @throws QueryRunnerException 例外
     */
    public static String getInventoryWhereSQLNotWhere(HashMap<String, ExtractInfoMVO> mapSibori)
            throws QueryRunnerException {
        // This method builds the same groups as getInventoryWhereSQL but without the leading
        // WHERE, so the result can be appended after an existing condition.
        StringBuffer sbWhere = new StringBuffer();
        if (mapSibori != null && mapSibori.size() >= 1) {
            try {
                Iterator<String> it = mapSibori.keySet().iterator();
                while (it.hasNext()) {
                    sbWhere.append(" (");
                    String strKey = it.next();
                    ExtractInfoMVO extractInfoVO = mapSibori.get(strKey);
                    sbWhere.append(getExtractSQL(strKey, extractInfoVO));
                    sbWhere.append(") ");

                    if (it.hasNext()) {
                        sbWhere.append(" AND ");
                    }
                }
            } catch (SQLUtilException e) {
                throw new QueryRunnerException(e);
            }
            return sbWhere.toString();
        } else {
            return "";
        }

    }

    /**
     * 抽出SQL
     *
     * @param ledgerDispName     台帳表示項目名
     * @param extractInfoVO      抽出情報VO
     * @return 抽出SQL
     * @throws SQLUtilException SQL例外
     */
    protected static String getExtractSQL(String ledgerDispName, ExtractInfoMVO extractInfoVO) throws SQLUtilException {
        StringBuffer sb = new StringBuffer();
        // The unit type decides whether makeExtractSQL compares numerically through a cast or as
        // strings.
        int unitType = StaticFinal.DECODE_TYPE_NORMAL; // 単位
        String bool = extractInfoVO.getBool();
        ExtractinfoDetailMVO firstExtractinfoDetailMVO = null;
        ExtractinfoDetailMVO secondExtractinfoDetailMVO = null;

        // 数値の場合と容量の場合は、特殊な処理を行う
        if (StaticObject.mapBYTEDecodeItem.containsValue(ledgerDispName)) {
            // Uses the same byte-before-numeric precedence as getDecodeType.
            unitType = StaticFinal.DECODE_TYPE_BYTE_NUMBER;
        } else if (StaticObject.mapNUMERICDecodeItem.containsValue(ledgerDispName)) {
            unitType = StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;
        }

        // SQLの抽出文を発生させる
        firstExtractinfoDetailMVO = extractInfoVO.getFirstExtractInfoDetail();

        // A second condition is read only when the bool value is exactly "AND" or "OR". Any other
        // value, including null, uses the first condition alone.
        if ("AND".equals(bool) || "OR".equals(bool)) {
            secondExtractinfoDetailMVO = extractInfoVO.getSecondExtractInfoDetail();
        }

        try {
            sb.append(makeExtractSQL(ledgerDispName, unitType, firstExtractinfoDetailMVO));
            if (secondExtractinfoDetailMVO != null) {
                // The bool text is placed directly between the two conditions. It relies on the
                // spaces that makeExtractSQL puts around each condition it builds.
                sb.append(bool);
                sb.append(makeExtractSQL(ledgerDispName, unitType, secondExtractinfoDetailMVO));
            }

        } catch (SQLUtilException e) {
            throw e;
        }

        return sb.toString();
    }

    /**
     * 抽出SQLをつくる
     *
     * @param ledgerDispName     台帳表示項目名
     * @param unitType          単位
     * @param extractinfoDetailMVO 抽出情報詳細VO
     * @return 抽出SQL
     * @throws SQLUtilException SQLUtil例外
     */
    private static String makeExtractSQL(String ledgerDispName, int unitType, ExtractinfoDetailMVO extractinfoDetailMVO)
            throws SQLUtilException {
        // Comparison code "1" means contains and "2" means does not contain. Codes "3" to "8" are
        // looked up in mapUnitComparison.
        StringBuffer sb = new StringBuffer();
        String comparation = extractinfoDetailMVO.getExtactComparation();
        String word = extractinfoDetailMVO.getExtractWord();
        // When the flag is true, matching is case-sensitive on the raw column. When it is false,
        // both the column and the word are lowercased.
        boolean identificateWordFlg = extractinfoDetailMVO.getIdentificateWord();
        try {
            if ("1".equals(comparation)) {
                // 包含の場合
                if (word != null && !"".equals(word)) {
                    if (identificateWordFlg) {
                        // Wraps the escaped word in % on both sides, so it matches anywhere in the
                        // column.
                        sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " like '%"
                                        + SQLUtil.preLike(word) + "%') ");
                        // APLREG_で始まっている場合は、
                        // '%APLREG[_]'を'APLREG[_]%'に置換
                        if(-1 != sb.indexOf("%APLREG[_]")) {
                            // If the pattern contains %APLREG[_], only its first occurrence is
                            // rewritten to APLREG[_]%. That anchors the pattern at the start, so
                            // '%APLREG[_]abc%' becomes 'APLREG[_]%abc%'.
                            sb = sb.replace(sb.indexOf("%APLREG[_]"),
                            		sb.indexOf("%APLREG[_]")
                                    + ("%APLREG[_]").length(),
                                    "APLREG[_]%");
                        }
                    } else {
                        // The word is lowercased before escaping, matching the lower() applied to
                        // the column.
                        sb.append(" (lower(" + SQLUtil.makeColumnString(ledgerDispName) + ") like '%"
                                            + SQLUtil.preLike(word.toLowerCase()) + "%') ");
                        // aplreg_で始まっている場合は、
                        // '%aplreg[_]'を'aplreg[_]%'に置換
                        if(-1 != sb.indexOf("%aplreg[_]")) {
                            // Same start-anchoring rewrite as the case-sensitive branch, for the
                            // lowercased form.
                            sb = sb.replace(sb.indexOf("%aplreg[_]"),
                            	    sb.indexOf("%aplreg[_]")
                                    + ("%aplreg[_]").length(),
                                    "aplreg[_]%");
                        }
                    }
                } else {
                    // 空の場合は抽出できるように
                    sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " = '' OR " + SQLUtil
                            .makeColumnString(ledgerDispName) + " IS NULL) ");
                }
            } else if ("2".equals(comparation)) {
                // 不包含の場合
                if (word != null && !"".equals(word)) {
                    if (identificateWordFlg) {
                        // This branch is the negated form of the contains pattern, with the same
                        // escaping and the same APLREG rewrite.
                        sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " not like '%"
                                    + SQLUtil.preLike(word) + "%') ");
                        // APLREG_で始まっている場合は、
                        // '%APLREG[_]'を'APLREG[_]%'に置換
                        if(-1 != sb.indexOf("%APLREG[_]")) {
                            sb = sb.replace(sb.indexOf("%APLREG[_]"),
                                    sb.indexOf("%APLREG[_]")
                                    + ("%APLREG[_]").length(),
                                    "APLREG[_]%");
                        }
                    } else {
                        sb.append(" (lower(" + SQLUtil.makeColumnString(ledgerDispName) + ") not like '%"
                                           + SQLUtil.preLike(word.toLowerCase()) + "%') ");
                        // aplreg_で始まっている場合は、
                        // '%aplreg[_]'を'aplreg[_]%'に置換
                        if(-1 != sb.indexOf("%aplreg[_]")) {
                            sb = sb.replace(sb.indexOf("%aplreg[_]"),
                                    sb.indexOf("%aplreg[_]")
                                    + ("%aplreg[_]").length(),
                                    "aplreg[_]%");
                        }
                    }
                } else {
                    // 空の場合は抽出できるように
                    sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " != '' AND " + SQLUtil
                            .makeColumnString(ledgerDispName) + " IS NOT NULL) ");
                }
            } else {
                // 包含・不包含以外の抽出条件の場合
                String com = mapUnitComparison.getValueForKey(comparation);
					if (unitType == StaticFinal.DECODE_TYPE_BYTE_NUMBER || unitType == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
						// 数値として埋め込むため、数値以外の値は使わない
						if (com != null && word != null && word.matches("-?[0-9]+(\\.[0-9]+)?")) {
							// The word is placed directly into the SQL as a numeric literal
							// against the column cast to FLOAT. For byte fields it is compared as
							// written, with no unit conversion. If the operator is unknown or the
							// word is not plain decimal, a condition that matches no rows is used.
							sb.append(" CAST(" +
									SQLUtil.makeColumnString(ledgerDispName) +
									" AS FLOAT) " + com + " " + word + " ");
						} else {
							sb.append(" 1 = 0 ");
						}
					} else {
						// For text fields with an unknown code nothing is appended, so this method
						// returns an empty string.
						if (com != null) {
							// String fields compare the word as a string literal built by
							// SQLUtil.makeString, using the looked-up operator.
							sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " " + com
									+ " " + SQLUtil.makeString(word) + ") ");
						}
					}
				}
        } catch (SQLUtilException e) {
            throw e;
        }

        // The returned fragment usually begins and ends with a space, so the caller can
        // concatenate it directly.
        return sb.toString();
    }

    /* 単位比較判定 */
    private static final DoubleKeyMap<String, String> mapUnitComparison = new DoubleKeyMap<String, String>();

    static {
        // Maps the screen's comparison codes to SQL operators. Codes "1" and "2" are absent
        // because makeExtractSQL handles them before reaching this lookup.
        mapUnitComparison.put("3", ">");
        mapUnitComparison.put("4", "<");
        mapUnitComparison.put("5", ">=");
        mapUnitComparison.put("6", "<=");
        mapUnitComparison.put("7", "=");
        mapUnitComparison.put("8", "!=");
    }
}
