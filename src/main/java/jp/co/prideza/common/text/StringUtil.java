/*
 * Converts and checks Japanese and ASCII text, escapes text for HTML, SQL LIKE and script strings,
 * maps flag strings, builds MD5 hex digests and searches arrays, through static methods that keep
 * no per-call state. The kana converters read shared lookup tables that static initializers fill
 * when the class loads, so the tables are ready before any method runs. hankakuToZenkaku and
 * halfToFull each walk the input twice over tableHtoZ: first for half-width kana, then for a char
 * followed by a full-width sound mark. Some methods are built from others: getHTMLEncoding runs
 * checkTrim, then convSign, then convSupplementSJIS, and encodeINPUT passes INPUT_MAP to
 * replaceAll, which calls replace once per pair. Many methods return null or the input unchanged
 * for null, but several call methods on the argument directly and throw NullPointerException
 * instead.
 */
package jp.co.prideza.common.text;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
* Stringのユーティルクラスです。<br>
*
*/
public class StringUtil {

    /* 変換マップ */
    private static final String[] INPUT_MAP = { "&", "&amp;", "<", "&lt;", ">", "&gt;", "\"", "&quot;" };
    /**
     * U+FFFD, the Unicode replacement character. hasMachineDependentChar looks for it directly,
     * and hasSpecificCode looks for it after decoding again; a decoder puts it in place of bytes
     * it cannot map.
     */
    private static final char RC = (char) 0xfffd;
    /**
     * Inclusive bounds for ASCII digits and for upper and lower Latin letters, read by
     * isHalfString.
     */
    private static final char HNSTART = '0';
    private static final char HNEND = '9';
    private static final char HESTART = 'A';
    private static final char HEEND = 'Z';
    private static final char HeSTART = 'a';
    private static final char HeEND = 'z';
    /**
     * The half-width katakana block, U+FF61 to U+FF9F inclusive. It holds half-width punctuation,
     * kana and both half-width sound marks, so HKSVSM equals HKEND and both marks count as
     * half-width kana.
     */
    private static final char HKSTART = (char) 0xFF61;
    private static final char HKEND = (char) 0xFF9F;
    private static final char HPR = '.';
    private static final char HHYPHEN = '-';
    private static final char HSL = '/';
    private static final char HSP = (char) 0x20;
    private static final char HLTAG = '<';
    private static final char HRTAG = '>';
    private static final char HAMP = '&';
    private static final char HQUOT = '"';
    private static final char HAPOS = '\'';
    /**
     * Full-width semi-voiced (U+309C) and voiced (U+309B) marks; the second pass of each
     * half-to-full converter checks whether the next char is one of these.
     */
    private static final char ZKSVSM = (char) 0x309C;
    private static final char ZKVSM = (char) 0x309B;
    /**
     * Half-width semi-voiced (U+FF9F) and voiced (U+FF9E) marks; the first pass looks for them
     * right after a half-width kana to build a two-char table key.
     */
    private static final char HKSVSM = (char) 0xFF9F;
    private static final char HKVSM = (char) 0xFF9E;
    private static final char ZKPR = (char) 0xFF0E;
    private static final char ZKHP = (char) 0xFF0D;
    private static final char ZKSL = (char) 0xFF0F;

    /* 全角→半角(数字) */
    static Hashtable tableFtoHN = new Hashtable();
    static {
        // Keys and values are one-char strings, so a lookup must pass a String, not a char or
        // Character.
        tableFtoHN.put("１", "1");
        tableFtoHN.put("２", "2");
        tableFtoHN.put("３", "3");
        tableFtoHN.put("４", "4");
        tableFtoHN.put("５", "5");
        tableFtoHN.put("６", "6");
        tableFtoHN.put("７", "7");
        tableFtoHN.put("８", "8");
        tableFtoHN.put("９", "9");
        tableFtoHN.put("０", "0");
    }

    // 半角→全角(数字)
    static Hashtable tableHtoFull = new Hashtable();
    static {
        // The reverse of tableFtoHN: one-char ASCII digit keys give full-width digit values.
        tableHtoFull.put("1", "１");
        tableHtoFull.put("2", "２");
        tableHtoFull.put("3", "３");
        tableHtoFull.put("4", "４");
        tableHtoFull.put("5", "５");
        tableHtoFull.put("6", "６");
        tableHtoFull.put("7", "７");
        tableHtoFull.put("8", "８");
        tableHtoFull.put("9", "９");
        tableHtoFull.put("0", "０");
    }

    // 半角カナに対する全角カナのテーブル
    static Hashtable tableHtoZ = new Hashtable();
    static {
        // Keys are either one half-width char or a half-width kana followed by a half-width sound
        // mark; each value is one full-width char. Both converters copy a char through unchanged
        // when it has no key here.
        tableHtoZ.put("ｰ", "ー");
        tableHtoZ.put("ｧ", "ァ");
        tableHtoZ.put("ｱ", "ア");
        tableHtoZ.put("ｨ", "ィ");
        tableHtoZ.put("ｲ", "イ");
        tableHtoZ.put("ｩ", "ゥ");
        tableHtoZ.put("ｳ", "ウ");
        tableHtoZ.put("ｪ", "ェ");
        tableHtoZ.put("ｴ", "エ");
        tableHtoZ.put("ｫ", "ォ");
        tableHtoZ.put("ｵ", "オ");
        tableHtoZ.put("ｶ", "カ");
        tableHtoZ.put("ｷ", "キ");
        tableHtoZ.put("ｸ", "ク");
        tableHtoZ.put("ｹ", "ケ");
        tableHtoZ.put("ｺ", "コ");
        // Two-char keys let a lookup on the base kana and its following mark find one combined
        // full-width kana, so "ｶﾞ" becomes "ガ" rather than "カ" plus a separate mark.
        tableHtoZ.put("ｶﾞ", "ガ");
        tableHtoZ.put("ｷﾞ", "ギ");
        tableHtoZ.put("ｸﾞ", "グ");
        tableHtoZ.put("ｹﾞ", "ゲ");
        tableHtoZ.put("ｺﾞ", "ゴ");
        tableHtoZ.put("ｻ", "サ");
        tableHtoZ.put("ｼ", "シ");
        tableHtoZ.put("ｽ", "ス");
        tableHtoZ.put("ｾ", "セ");
        tableHtoZ.put("ｿ", "ソ");
        tableHtoZ.put("ｻﾞ", "ザ");
        tableHtoZ.put("ｼﾞ", "ジ");
        tableHtoZ.put("ｽﾞ", "ズ");
        tableHtoZ.put("ｾﾞ", "ゼ");
        tableHtoZ.put("ｿﾞ", "ゾ");
        tableHtoZ.put("ﾀ", "タ");
        tableHtoZ.put("ﾁ", "チ");
        tableHtoZ.put("ｯ", "ッ");
        tableHtoZ.put("ﾂ", "ツ");
        tableHtoZ.put("ﾃ", "テ");
        tableHtoZ.put("ﾄ", "ト");
        tableHtoZ.put("ﾀﾞ", "ダ");
        tableHtoZ.put("ﾁﾞ", "ヂ");
        tableHtoZ.put("ﾂﾞ", "ヅ");
        tableHtoZ.put("ﾃﾞ", "デ");
        tableHtoZ.put("ﾄﾞ", "ド");
        tableHtoZ.put("ﾅ", "ナ");
        tableHtoZ.put("ﾆ", "ニ");
        tableHtoZ.put("ﾇ", "ヌ");
        tableHtoZ.put("ﾈ", "ネ");
        tableHtoZ.put("ﾉ", "ノ");
        tableHtoZ.put("ﾊ", "ハ");
        tableHtoZ.put("ﾋ", "ヒ");
        tableHtoZ.put("ﾌ", "フ");
        tableHtoZ.put("ﾍ", "ヘ");
        tableHtoZ.put("ﾎ", "ホ");
        tableHtoZ.put("ﾊﾞ", "バ");
        tableHtoZ.put("ﾋﾞ", "ビ");
        tableHtoZ.put("ﾌﾞ", "ブ");
        tableHtoZ.put("ﾍﾞ", "ベ");
        tableHtoZ.put("ﾎﾞ", "ボ");
        tableHtoZ.put("ﾊﾟ", "パ");
        tableHtoZ.put("ﾋﾟ", "ピ");
        tableHtoZ.put("ﾌﾟ", "プ");
        tableHtoZ.put("ﾍﾟ", "ペ");
        tableHtoZ.put("ﾎﾟ", "ポ");
        tableHtoZ.put("ﾏ", "マ");
        tableHtoZ.put("ﾐ", "ミ");
        tableHtoZ.put("ﾑ", "ム");
        tableHtoZ.put("ﾒ", "メ");
        tableHtoZ.put("ﾓ", "モ");
        tableHtoZ.put("ｬ", "ャ");
        tableHtoZ.put("ﾔ", "ヤ");
        tableHtoZ.put("ｭ", "ュ");
        tableHtoZ.put("ﾕ", "ユ");
        tableHtoZ.put("ｮ", "ョ");
        tableHtoZ.put("ﾖ", "ヨ");
        tableHtoZ.put("ﾗ", "ラ");
        tableHtoZ.put("ﾘ", "リ");
        tableHtoZ.put("ﾙ", "ル");
        tableHtoZ.put("ﾚ", "レ");
        tableHtoZ.put("ﾛ", "ロ");
        tableHtoZ.put("ﾜ", "ヮ");
        tableHtoZ.put("ﾜ", "ワ");
        tableHtoZ.put("ｦ", "ヲ");
        tableHtoZ.put("ﾝ", "ン");
        // Half-width punctuation is mapped too, so the converters change these chars as well as
        // kana.
        tableHtoZ.put("｡", "。");
        tableHtoZ.put("｢", "「");
        tableHtoZ.put("｣", "」");
        tableHtoZ.put("､", "、");
        tableHtoZ.put("･", "・");
    }

    // ひらがなに対する全角カナのテーブル
    static Hashtable tableHtoK = new Hashtable();
    static {
        // Maps each hiragana to its katakana, small forms to small forms; keys are one-char
        // strings.
        tableHtoK.put("ぁ", "ァ");
        tableHtoK.put("あ", "ア");
        tableHtoK.put("ぃ", "ィ");
        tableHtoK.put("い", "イ");
        tableHtoK.put("ぅ", "ゥ");
        tableHtoK.put("う", "ウ");
        tableHtoK.put("ぇ", "ェ");
        tableHtoK.put("え", "エ");
        tableHtoK.put("ぉ", "ォ");
        tableHtoK.put("お", "オ");
        tableHtoK.put("か", "カ");
        tableHtoK.put("き", "キ");
        tableHtoK.put("く", "ク");
        tableHtoK.put("け", "ケ");
        tableHtoK.put("こ", "コ");
        tableHtoK.put("が", "ガ");
        tableHtoK.put("ぎ", "ギ");
        tableHtoK.put("ぐ", "グ");
        tableHtoK.put("げ", "ゲ");
        tableHtoK.put("ご", "ゴ");
        tableHtoK.put("さ", "サ");
        tableHtoK.put("し", "シ");
        tableHtoK.put("す", "ス");
        tableHtoK.put("せ", "セ");
        tableHtoK.put("そ", "ソ");
        tableHtoK.put("ざ", "ザ");
        tableHtoK.put("じ", "ジ");
        tableHtoK.put("ず", "ズ");
        tableHtoK.put("ぜ", "ゼ");
        tableHtoK.put("ぞ", "ゾ");
        tableHtoK.put("た", "タ");
        tableHtoK.put("ち", "チ");
        tableHtoK.put("っ", "ッ");
        tableHtoK.put("つ", "ツ");
        tableHtoK.put("て", "テ");
        tableHtoK.put("と", "ト");
        tableHtoK.put("だ", "ダ");
        tableHtoK.put("ぢ", "ヂ");
        tableHtoK.put("づ", "ヅ");
        tableHtoK.put("で", "デ");
        tableHtoK.put("ど", "ド");
        tableHtoK.put("な", "ナ");
        tableHtoK.put("に", "ニ");
        tableHtoK.put("ぬ", "ヌ");
        tableHtoK.put("ね", "ネ");
        tableHtoK.put("の", "ノ");
        tableHtoK.put("は", "ハ");
        tableHtoK.put("ひ", "ヒ");
        tableHtoK.put("ふ", "フ");
        tableHtoK.put("へ", "ヘ");
        tableHtoK.put("ほ", "ホ");
        tableHtoK.put("ば", "バ");
        tableHtoK.put("び", "ビ");
        tableHtoK.put("ぶ", "ブ");
        tableHtoK.put("べ", "ベ");
        tableHtoK.put("ぼ", "ボ");
        tableHtoK.put("ぱ", "パ");
        tableHtoK.put("ぴ", "ピ");
        tableHtoK.put("ぷ", "プ");
        tableHtoK.put("ぺ", "ペ");
        tableHtoK.put("ぽ", "ポ");
        tableHtoK.put("ま", "マ");
        tableHtoK.put("み", "ミ");
        tableHtoK.put("む", "ム");
        tableHtoK.put("め", "メ");
        tableHtoK.put("も", "モ");
        tableHtoK.put("ゃ", "ャ");
        tableHtoK.put("や", "ヤ");
        tableHtoK.put("ゅ", "ュ");
        tableHtoK.put("ゆ", "ユ");
        tableHtoK.put("ょ", "ョ");
        tableHtoK.put("よ", "ヨ");
        tableHtoK.put("ら", "ラ");
        tableHtoK.put("り", "リ");
        tableHtoK.put("る", "ル");
        tableHtoK.put("れ", "レ");
        tableHtoK.put("ろ", "ロ");
        tableHtoK.put("ゎ", "ヮ");
        tableHtoK.put("わ", "ワ");
        tableHtoK.put("を", "ヲ");
        tableHtoK.put("ん", "ン");
    }

    /**
     * 半角カナを全角カナ変換します。<br>
     *
     * @param text
     *            変換対象文字列。
     * @return String 変換後の文字列。
     */
    public static String hankakuToZenkaku(String text) {

        // StringBuffer生成
        StringBuffer zenkakuBuffTemp = new StringBuffer();
        // The first buffer holds the output of the half-width pass; the second holds the output of
        // the sound-mark pass, which reads the first.
        StringBuffer zenkakuBuff = new StringBuffer();

        // Null returns null and "" returns "", so callers must handle a null result.
        if ((text == null) || (text.equals(""))) {
            return text;
        }

        // 回数分ループ
        for (int i = 0; i < text.length(); i++) {

            char ch = text.charAt(i); // 対象の文字
            char[] chArr = new char[1]; // char配列宣言

            // This first pass looks ahead for a half-width voiced mark, so two-char keys such as
            // "ｶﾞ" are looked up before the single char. Kana with no table entry are copied as
            // they are.
            chArr[0] = ch;

            // 対象の文字が半角カナかどうか
            if ((ch >= HKSTART) && (ch <= HKEND)) {
                // hashtableから全角カナの取得
                String mapped = null;
                // The bounds test runs first so the look-ahead never reads past the end; a kana in
                // the last position goes straight to the one-char lookup.
                if ((i + 1 < text.length()) && ((text.charAt(i + 1) == HKSVSM) || (text.charAt(i + 1) == HKVSM))) {
                    mapped = (String) tableHtoZ.get(new String(new char[] { ch, text.charAt(i + 1) }));
                    if (mapped != null) {
                        // Moving past the mark here stops the loop from handling it again as a
                        // char of its own.
                        i++;
                    }
                }
                if (mapped == null) {
                    // When the pair has no entry, as with "ｱﾞ", only the base kana is mapped here.
                    // The mark is read on the next loop step, has no one-char entry, and is copied
                    // as is.
                    mapped = (String) tableHtoZ.get(new String(chArr));
                }
                if (mapped == null) {
                    mapped = new String(chArr);
                }
                zenkakuBuffTemp.append(mapped);

                // 対象の文字が半角カナでなかったら
            } else {
                // Chars outside the half-width block, including full-width kana and full-width
                // marks, are copied as they are and looked at again only in the second pass.
                zenkakuBuffTemp.append(chArr);
            }
        }

        String zenkakuTemp = new String(zenkakuBuffTemp);

        // 回数分ループ
        for (int j = 0; j < zenkakuTemp.length(); j++) {

            char ch = zenkakuTemp.charAt(j);
            char chNext;
            // The last char has no successor, so chNext is set to a space; a space is never a
            // sound mark, so the last char always takes the one-char branch.
            if (j != (zenkakuTemp.length() - 1)) {
                chNext = zenkakuTemp.charAt(j + 1); // 対象の文字の次文字
            } else {
                chNext = (char) 0x20;
            }

            // 対象の文字が濁点かどうか
            if ((chNext == ZKSVSM) || (chNext == ZKVSM)) {
                char[] chArr = new char[2]; // char配列宣言

                chArr[0] = ch;
                chArr[1] = chNext;

                String mapped = (String) tableHtoZ.get(new String(chArr));
                if (mapped == null) {
                    mapped = new String(chArr);
                }

                // The mark was used together with ch, so the index moves past it.
                j++;
                zenkakuBuff.append(mapped);

                // 対象の文字が濁点でなかったら
            } else {
                char[] chArr = new char[1];

                chArr[0] = ch;

                zenkakuBuff.append(new String(chArr));
            }
        }
        return new String(zenkakuBuff);
    }

    /**
     * インポートされた特定コードの含む行がありかをチェックします。<br>
     *
     * @param text
     *            対象文字列。
     * @return boolean ture：含む false：含まない。
     */
    public static boolean hasMachineDependentChar(String text)
            throws UnsupportedEncodingException {
        // Returns true at the first U+FFFD, and false for null, "" or text without one; the scan
        // does no decoding of its own.
        boolean result = false;
        if ((text == null) || (text.equals(""))) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == RC) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 機種依存の一部の文字をSJISで扱える文字に変換します。<br>
     * 
     * @param value
     *            変換対象の文字列
     * @return 変換後の文字列を返す。
     */
    public static String convSupplementSJIS(String value) {

        // 変換対象の文字
        char C_FULLWIDTH_TILDE = 0xFF5E;
        // Code points that the loop replaces, each paired with a target declared below; every
        // other char is appended unchanged.
        char C_PARALLEL_TO = 0x2225;
        char C_FULLWIDTH_HYPHEN_MINUS = 0xFF0D;

        char C_FULLWIDTH_CENT_SIGN = 0xFFE0;
        char C_FULLWIDTH_POUND_SIGN = 0xFFE1;
        char C_FULLWIDTH_NOT_SIGN = 0xFFE2;

        // 変換後の文字
        char C_WAVE_DASH = 0x301C;
        char C_DOUBLE_VERTICAL_LINE = 0x2016;
        char C_MINUS_SIGN = 0x2212;
        char C_CENT_SIGN = 0x00A2;
        char C_POUND_SIGN = 0x00A3;
        char C_NOT_SIGN = 0x00AC;

        // The last branch turns U+2015 (horizontal bar) into this U+2014 (em dash).
        char EM_DASH = 0x2014;                  // （全角EMダッシュ）
        char C_HORIZONTAL_BAR = 0x2015;

        StringBuffer ss = new StringBuffer();
        // Null and "" both return "", not null, because the empty buffer is returned.
        if ((value != null) && (!value.equals(""))) {

            for (int i = 0; i < value.length(); i++) {
                char s = value.charAt(i);

                // Each char matches at most one branch, and no target is also a source, so one
                // pass is enough and branch order does not change the result. For example, "Ａ～Ｂ"
                // keeps Ａ and Ｂ and turns the full-width tilde U+FF5E into U+301C.
                if (s == C_FULLWIDTH_TILDE) {
                    s = C_WAVE_DASH;

                } else if (s == C_PARALLEL_TO) {
                    s = C_DOUBLE_VERTICAL_LINE;

                } else if (s == C_FULLWIDTH_HYPHEN_MINUS) {
                    s = C_MINUS_SIGN;

                } else if (s == C_FULLWIDTH_CENT_SIGN) {
                    s = C_CENT_SIGN;

                } else if (s == C_FULLWIDTH_POUND_SIGN) {
                    s = C_POUND_SIGN;

                } else if (s == C_FULLWIDTH_NOT_SIGN) {
                    s = C_NOT_SIGN;

                } else if (s == C_HORIZONTAL_BAR) {
                    s = EM_DASH;
                }

                ss.append(s);
            }
        }
        return ss.toString();
    }

    /**
     * 文字列内の一部の文字列をエンコード化します。
     * 
     * @param text
     *            指定のString
     * @return エンコード化されたString
     */
    public static String encodeINPUT(String text) {

        if (text == null) {
            return null;
        }

        // INPUT_MAP lists "&" first so that the '&' in "&lt;", "&gt;" and "&quot;" added by later
        // pairs is not escaped again. "<" becomes "&lt;", not "&amp;lt;". Null returns null.
        return StringUtil.replaceAll(text, INPUT_MAP);
    }

    /**
     * 文字列内の一部の文字列を置換します。
     * 
     * @param target
     *            指定のString
     * @param map
     *            変換のマップ
     * @return 文字列内の一部文字が置換されたString
     */
    protected static String replaceAll(String target, String[] map) {

        // map holds key/value pairs at even and odd indexes, so its length must be even or map[i +
        // 1] throws ArrayIndexOutOfBoundsException. Each pair works on the output of the pairs
        // before it.
        for (int i = 0; i < map.length; i += 2) {
            target = StringUtil.replace(target, map[i], map[i + 1]);
        }
        return target;
    }

    /**
     * 任意の文字列から指定文字列を置換する
     * 
     * @param target
     *            対象文字列。
     * @param keyword
     *            置換するキーワード文字列。
     * @param value
     *            置換する文字列。
     *
     * @return String 置換後文字列。
     */
    public static final String replace(String target, String keyword, String value) {
        // A null keyword, value or target throws NullPointerException. An empty keyword returns
        // target unchanged, because it would match at every index.
        int klen = keyword.length();
        int vlen = value.length();
        if (klen == 0) {
            return target;
        }
        int length = target.length();
        // Replacing a keyword with an equal string gives the same text, so no copy is made.
        if ((length == 0) || (klen == vlen && keyword.equals(value))) {
            return target;
        }
        int idx = target.indexOf(keyword);
        if (idx < 0) {
            return target;
        }
        // The original length is only a starting capacity; the buffer grows when value is longer
        // than keyword.
        StringBuffer buffer = new StringBuffer(length);
        int next = 0;
        // next is the first index not yet copied. Each match copies the gap before it, then value,
        // then moves next past the keyword, so matches never overlap: "a&&b" with "&" to "&amp;"
        // gives "a&amp;&amp;b".
        for (; idx >= 0; idx = target.indexOf(keyword, next)) {
            if (next < idx) {
                buffer.append(target.substring(next, idx));
                next = idx;
            }
            next += klen;
            buffer.append(value);
        }
        // Copies the text after the last match; when the text ends in a match, next equals length
        // and nothing is added.
        if (next < length) {
            buffer.append(target.substring(next));
        }
        return buffer.toString();
    }

    /**
     * 2文字目以降の半角スペース文字を HTML の &amp;nbsp; に置き換える
     * 
     * @param wrd
     *            対象文字列。
     *
     * @return String nbsp文字。
     */
    public static String checkSp(String wrd) {

        // wrd must be non-empty, since charAt(0) throws on "". The first char is copied as is, so
        // only spaces from index 1 on become "&nbsp;": " a b" gives " a&nbsp;b".
        String return_wrd = String.valueOf(wrd.charAt(0));

        for (int i = 1; i < wrd.length(); i++) {
            char cha = wrd.charAt(i);

            if (cha == ' ') {
                // concat makes a new string for every char, so the cost grows with the square of
                // the length.
                return_wrd = return_wrd.concat("&nbsp;");
            } else {
                return_wrd = return_wrd.concat(String.valueOf(cha));
            }
        }

        return return_wrd;
    }

    /**
     * 指定文字列に対し、指定カウント文字列をカットする
     * 
     * @param value
     *            対象文字列。
     * @param idx
     *            カット文字カウント。
     *
     * @return String 置換後文字列。
     */
    public static String getCut(String value, int idx) {
        // Returns the first len - idx chars but always at least the first char: "abcdef" with idx
        // 2 gives "abcd", and any idx of len - 1 or more gives "a". An empty value throws
        // StringIndexOutOfBoundsException at charAt(0), and a negative idx throws once i reaches
        // len.
        int len = value.length();
        int tlen = len - idx;
        String str = value;
        String res = String.valueOf(str.charAt(0));

        for (int i = 1; i < tlen; i++) {
            res = res.concat(String.valueOf(str.charAt(i)));
        }

        return res;
    }

    /**
     * 引数の先頭に&gt;を付け、改行を&gt;に変換する
     *
     * @param includeKaigyoBun
     *            改行を含んだ文章。
     * @return String 改行を&gt;にした文字列。
     */
    public static String changeHTMLR(String includeKaigyoBun) {
        // nullだったら空文字にする
        if (includeKaigyoBun == null) {
            includeKaigyoBun = "";
        }
        StringBuffer sb = new StringBuffer();
        String str = null;
        // The prefix is written even for null or "", which both give "&gt;". "a\nb" gives
        // "&gt;a&gt;b", and a "\r" before "\n" is kept.
        sb.append("&gt;"); // 先頭に&gt;を挿入
        for (int i = 0; i < includeKaigyoBun.length(); i++) {
            if ((str = includeKaigyoBun.substring(i, i + 1)).equals("\n")) {
                sb.append("&gt;"); // 改行を&gt;に変換
            } else {
                sb.append(str);
            }
        }

        return new String(sb);
    }

    /**
     * 引数の改行をHTML改行タグに変換
     *
     * @param includeKaigyoBun
     *            改行を含んだ文章。
     * @return String 改行をbrにした文字列。
     */
    public static String changeHTML(String includeKaigyoBun) {
        // nullだったら空文字にする
        if (includeKaigyoBun == null) {
            // Null and "" both return "".
            includeKaigyoBun = "";
        }
        StringBuffer sb = new StringBuffer();
        String str = null;
        // Only "\n" is converted, so "a\r\nb" gives "a\r<br>b" and a lone "\r" is kept.
        for (int i = 0; i < includeKaigyoBun.length(); i++) {
            if ((str = includeKaigyoBun.substring(i, i + 1)).equals("\n")) {
                sb.append("<br>"); // 改行を<br>に変換
            } else {
                sb.append(str);
            }
        }

        return new String(sb);
    }

    /**
     * 文字列(A_%_B)をエスケープさせる
     *
     * @param chk
     *            対象文字列。
     * @return String '_','%','~'の手前に'~'を加え、前後を'%'で囲んだ文字列。
     */
    public static String checkChar(String chk) {

        // Builds a LIKE pattern for a contains-search with '~' as the escape char: "a_b%" gives
        // "%a~_b~%%" and "" gives "%%". Null throws NullPointerException.
        String return_str = "%";

        for (int i = 0; i < chk.length(); i++) {
            char ch = chk.charAt(i);
            // The full-width underscore and percent are escaped as their half-width forms, so they
            // match the half-width wildcard chars literally.
            if ((ch == '_') || (ch == '＿')) {
                return_str = return_str.concat("~_");
            } else if ((ch == '%') || (ch == '％')) {
                return_str = return_str.concat("~%");
            } else if ((ch == '\'') || (ch == '’')) {
                // Both apostrophe forms become one ASCII quote and are not doubled here, unlike in
                // checkChars.
                return_str = return_str.concat("'");
            } else if (ch == '~') {
                // The escape char itself is doubled so that a literal '~' in the input is not read
                // as an escape.
                return_str = return_str.concat("~~");
            } else {
                return_str = return_str.concat(String.valueOf(ch));
            }
        }

        return_str = return_str.concat("%");

        return return_str;
    }

    /**
     * 文字列内に’が存在した場合、''に置換する
     *
     * @param chks
     *            文字列。
     * @return String 置換(2つに増える)後 文字列
     */
    public static String checkChars(String chks) {
        // 0文字の場合はそのまま返す
        if (chks.equals("")) {
            // Only "" returns early; null throws NullPointerException at equals.
            return chks;
        }

        char chs = chks.charAt(0);
        String return_strs = null;

        // Both the ASCII apostrophe and the full-width right quote become two ASCII quotes, so
        // "it’s" gives "it''s".
        if ((chs == '\'') || (chs == '’')) {
            return_strs = "''";
        } else {
            return_strs = String.valueOf(chs);
        }

        for (int i = 1; i < chks.length(); i++) {
            chs = chks.charAt(i);
            if ((chs == '\'') || (chs == '’')) {
                return_strs = return_strs.concat("''");
            } else {
                return_strs = return_strs.concat(String.valueOf(chs));
            }
        }

        return return_strs;
    }

    /**
     * nullを""に変換
     *
     * @param data
     *            変換前文字列。
     * @return String 変換後文字(null→"")。
     */
    public static String nullToBlank(String data) {
        if (data == null) {
            data = "";
        }
        return data;
    }

    /**
     * 該当特定コード創始の含む行がありかをチェックします。
     *
     * @param text
     *            対象文字列。
     * @return boolean ture:含む false:含まない。
     */
    public static boolean hasSpecificCode(String text) throws UnsupportedEncodingException {
        boolean result = false;
        String sjis = null;

        if ((text == null) || (text.equals(""))) {
            return false;
        }

        try {
            // ISO8859_1 writes each char up to U+00FF as one byte of the same value, so text built
            // from raw bytes with that charset gives those bytes back; chars above U+00FF become
            // '?'. Decoding the bytes as SJIS then puts U+FFFD wherever a sequence is not valid
            // SJIS, and the loop reports the first one.
            byte[] row = text.getBytes("ISO8859_1");

            sjis = new String(row, "SJIS");

            for (int i = 0; i < sjis.length(); i++) {
                if (sjis.charAt(i) == RC) {
                    result = true;
                    break;
                }
            }
        } catch (UnsupportedEncodingException ex) {
            throw new UnsupportedEncodingException();
        }

        return result;
    }

    /**
     * 該当特定コード創始の含む行がありかをチェックします。
     * 
     * @param tmpbuffer
     *            対象バイト列。
     * @return result ture:含む false:含まない。
     */
    public static boolean hasSpecificCode(byte tmpbuffer[])
            throws UnsupportedEncodingException {
        // ISO8859_1 turns each byte into one char, so the String overload gets back the same bytes
        // and tests them as SJIS.
        return hasSpecificCode(new String(tmpbuffer, "ISO8859_1"));
    }

    /**
     * 半角カナを全角カナ変換します。
     * 
     * @param text
     *            指定のString。
     * @return String 半角カナ→全角文字列。
     */
    public static String halfToFull(String text) {
        // StringBuffer生成
        StringBuffer zenkakuBuffTemp = new StringBuffer();
        // Gives the same output as hankakuToZenkaku for every input; the only difference is how
        // the next char is read during the first pass.
        StringBuffer zenkakuBuff = new StringBuffer();

        if ((text == null) || (text.equals(""))) {
            return text;
        }

        // 回数分ループ
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i); // 対象の文字
            char[] chArr = new char[1]; // char配列宣言
            // nextchArr is created fresh for each char and stays '\0' when ch is the last char, so
            // a kana at the end never pairs with a mark.
            char nextchArr[] = new char[1];

            chArr[0] = ch;

            // 対象の文字が半角カナかどうか
            if ((ch >= HKSTART) && (ch <= HKEND)) {

                String mapped = null;

                if (i != (text.length() - 1)) {
                    nextchArr[0] = text.charAt(i + 1);
                }
                if ((nextchArr[0] == HKSVSM) || (nextchArr[0] == HKVSM)) {
                    // For "ﾊﾟ" this builds the key for "パ", and the i++ below then skips the mark.
                    mapped = (String) tableHtoZ.get(new StringBuilder(String.valueOf(new String(chArr))).append(
                            new String(nextchArr)).toString());
                    // When the pair has no entry, the base kana is mapped alone and the mark is
                    // handled as the next char.
                    if (mapped == null) {
                        // 全角カナ変換
                        mapped = (String) tableHtoZ.get(new String(chArr));
                    } else {
                        i++;
                    }
                } else {
                    // 全角カナ変換
                    mapped = (String) tableHtoZ.get(new String(chArr));
                }
                if (mapped == null) {
                    mapped = new String(chArr);
                }

                zenkakuBuffTemp.append(mapped);

                // 対象の文字が半角カナでなかったら
            } else {
                zenkakuBuffTemp.append(chArr);
            }
        }

        String zenkakuTemp = new String(zenkakuBuffTemp);

        // 回数分ループ
        for (int j = 0; j < zenkakuTemp.length(); j++) {

            char ch = zenkakuTemp.charAt(j);
            char chNext;
            // The last char gets a space as its next char, which is never a mark, so it takes the
            // one-char branch.
            if (j != (zenkakuTemp.length() - 1)) {
                chNext = zenkakuTemp.charAt(j + 1); // 対象の文字の次文字
            } else {
                chNext = (char) 0x20;
            }

            // 対象の文字が濁点かどうか
            if ((chNext == ZKSVSM) || (chNext == ZKVSM)) {
                char[] chArr = new char[2]; // char配列宣言

                chArr[0] = ch;
                chArr[1] = chNext;

                String mapped = (String) tableHtoZ.get(new String(chArr));
                if (mapped == null) {
                    mapped = new String(chArr);
                }
                // The mark was used together with ch, so the index moves past it.
                j++;
                zenkakuBuff.append(mapped);

                // 対象の文字が濁点でなかったら
            } else {
                char[] chArr = new char[1];

                chArr[0] = ch;

                zenkakuBuff.append(new String(chArr));
            }
        }

        return new String(zenkakuBuff);
    }

    /**
     * 文字列を観察し「<」「>」などをエスケープシーケンスへ置換します。
     *
     * @param text
     *            指定のString。
     * @return String エスケープシーケンス置換後Stirng。
     */
    public static String convSign(String text) {

        String LT = "&lt;";
        String GT = "&gt;";
        String AMP = "&amp;";
        String QUOT = "&quot;";

        // Escaping works one char at a time, so the '&' inside an entity written here is never
        // escaped again: "a<b&c" gives "a&lt;b&amp;c". Null and "" are returned as they are.
        if ((text != null) && (!text.equals(""))) {
            char[] chArr = text.toCharArray();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < chArr.length; i++) {
                if (chArr[i] == '<') {
                    sb.append(LT);
                } else if (chArr[i] == '>') {
                    sb.append(GT);
                } else if (chArr[i] == '&') {
                    sb.append(AMP);
                } else if (chArr[i] == '"') {
                    sb.append(QUOT);
                } else {
                    sb.append(chArr[i]);
                }
            }
            return sb.toString();
        } else {
            return text;
        }
    }

    /**
     * 文字列を観察し「&amp;」「&gt;」「&lt;」「&quot;」文字を&、>、<、"文字に変換します。
     *
     * @param text
     *            指定のString。
     * @return String 変換後のString。
     */
    public static String convReSign(String text) {

        if ((text == null) || (text.equals(""))) {
            return text;
        }

        // String.replaceAll takes a regex, but these patterns and replacements hold no special
        // chars, so they act literally. "&amp;" is handled last so "&amp;lt;" becomes "&lt;", not
        // "<", which reverses exactly one convSign call.
        text = text.replaceAll("&gt;", ">");
        text = text.replaceAll("&lt;", "<");
        text = text.replaceAll("&quot;", "\"");
        text = text.replaceAll("&amp;", "&");

        return text;
    }

    /**
     * SQL文のシングルクォート（ ' ）をシングルクォート２つと置き換えます。
     * 
     * @param param
     *            指定のString。
     * @return String シングルクォート２つと置き換えた後のString。
     */
    public static String escapeSingleQuot(String param) {
        // Doubles each ASCII quote, so "O'Neil" gives "O''Neil"; the full-width quote is left
        // alone, unlike in checkChars. Null throws NullPointerException.
        char[] ch = param.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '\'') {
                sb.append('\'');
            }
            sb.append(ch[i]);
        }
        return sb.toString();
    }

    /**
     * スクリプト用にシングルクォートの前にバックスラッシュを挿入する
     * 
     * @param param
     *            置換対象の文字列
     * @return String バックスラッシュを挿入した文字列を返す。
     */
    public static String escScriptQuot(String param) {
        String return_str = "";
        // With returnDelims true, each quote comes back as a token of its own, so "it's" gives
        // "it\'s" with one backslash before each quote; "" gives "".
        StringTokenizer st = new StringTokenizer(param, "'", true);
        while (st.hasMoreTokens()) {
            String dammy_str = st.nextToken();
            if (dammy_str.equals("'")) {
                return_str = new StringBuilder(String.valueOf(return_str)).append("\\'").toString();
            } else {
                return_str = new StringBuilder(String.valueOf(return_str)).append(dammy_str).toString();
            }
        }
        return return_str;
    }

    /**
     * 半角カナの文字列がありかをチェックします。
     * 
     * @param text
     *            指定のString。
     * @return boolean ture:半角カナをある
     */
    public static boolean checkHalfKana(String text) {
        // The range includes both sound marks and the half-width punctuation, so text holding only
        // "ﾞ" returns true.
        if ((text != null) && (!text.equals(""))) {
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if ((HKSTART <= ch) && (ch <= HKEND)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * StringをTRIMします。
     *
     * @param text
     *            指定のString。
     * @return String TRIM後文字列。
     */
    public static String checkTrim(String text) {
        if ((text != null) && (!text.equals(""))) {
            text = text.trim();
            int i = 0;
            int j = text.length();
            for (; (i < j) && Character.isWhitespace(text.charAt(i)); i++) {
                ;
            }
            for (; (i < j) && Character.isWhitespace(text.charAt(j - 1)); j--) {
                ;
            }
            text = text.substring(i, j);
        }
        return text;
    }

    /**
     * 文字列が半角英数字のみかをチェックします。
     * 
     * @param text
     *            指定のString。
     * @return boolean true:半角英数字のみ
     */
    public static boolean isHalfString(String text) {
        // Only ASCII 0-9, A-Z and a-z pass, so full-width letters or digits give false; "" gives
        // true because the loop never runs.
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (((HNSTART <= ch) && (ch <= HNEND)) || ((HESTART <= ch) && (ch <= HEEND))
                    || ((HeSTART <= ch) && (ch <= HeEND))) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 文字列が数字のみかをチェックします。
     * 
     * @param text
     *            指定のString。
     * @return boolean ture:数字のみ false:数字以外がある
     */
    public static boolean isNumberString(String text) {
        // "" returns true because the loop never runs; full-width digits give false.
        if (text == null) {
            return false;
        }
        int i = text.length();
        for (int j = 0; j < i; j++) {
            char c = text.charAt(j);
            if (('0' <= c) && (c <= '9')) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 文字列が数字・符号・小数点のみかをチェックします。
     * 
     * @param text
     *            指定のString。
     * @return boolean ture:のみ false:それ以外がある
     */
    public static boolean isNumberStringWithDecimalPoint(String text) {
        // Each char is checked on its own, not the shape of the number, so "1.2.3", "--" and ""
        // also return true.
        if (text == null) {
            return false;
        }
        int i = text.length();
        for (int j = 0; j < i; j++) {
            char c = text.charAt(j);
            if ((('0' <= c) && (c <= '9')) || (c == '+') || (c == '-') || (c == '.')) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 入力された文字列に最初と最後にスペースが含まれているかをチェックします。
     * 
     * @param text
     *            指定のString。
     * @return boolean ture:含まれる false:ない
     */
    public static boolean isInitialOrFinalSP(String text) {
        // Null throws NullPointerException and "" returns false. indexOf(...) == 0 means the text
        // starts with that space, and lastIndexOf(...) == length - 1 means it ends with it; both
        // the ASCII space and the ideographic space count.
        if (text.length() > 0) {
            if ((text.indexOf(" ") == 0) ||

                    (text.indexOf("　") == 0) || (text.lastIndexOf(" ") == text.length() - 1)

                    || (text.lastIndexOf("　") == text.length() - 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MD5ハッシュを生成します。
     * 
     * @param p_str
     *            対象文字列。
     * @return String ハッシュ値の16進文字列。
     */
    public static String makeMD5(String p_str) {
        StringBuffer sbRet = new StringBuffer();
        try {
            if (p_str == null) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on the JVM's setting.
            byte[] btIN = p_str.getBytes();
            md.update(btIN);
            byte[] dtOUT = md.digest();
            for (int i = 0; i < dtOUT.length; i++) {

                int r = (int) dtOUT[i];

                if (dtOUT[i] >= 0) {
                    r = (int) dtOUT[i];
                    // 負の値を0～255に補正
                } else {
                    // Java bytes are signed; adding 256 maps -1 to 255 and -128 to 128.
                    r = 256 + (int) dtOUT[i];
                }

                // 0xF以下の場合は、0を補足
                if (r < 0x10) {
                    // A single hex digit gets a leading zero, so each byte takes two chars and a
                    // digest is 32 lowercase hex chars.
                    sbRet.append("0");
                }
                // 16進数(2桁)で出力
                sbRet.append(Integer.toString(r, 16));
            }
        } catch (Exception e) {
            // Any exception, including a missing MD5 algorithm, is logged and returns null, so
            // null stands for both null input and failure.
            Logger.error(new StringUtil(), LOGResourceController.getString("STRING_UTIL_01"), e);
            return null;
        }
        return sbRet.toString();
    }

    /**
     * HTML表示用エンコーディング
     * 
     * @param p_str
     *            対象文字列。
     * @return String エンコーディング変換後文字列。
     */
    public static String getHTMLEncoding(String p_str) {
        // Null becomes "" first, so the result is never null. Trimming runs before escaping.
        // convSupplementSJIS changes only non-ASCII chars, so it leaves the entities written by
        // convSign alone.
        String strHTML = p_str;
        if (strHTML == null) {
            strHTML = "";
        }
        // 前後の空白を抜く
        strHTML = StringUtil.checkTrim(strHTML);
        // < > " &をエンコーディングする
        strHTML = StringUtil.convSign(strHTML);
        // 機種依存補助記号(需要の多いもののみ)
        strHTML = StringUtil.convSupplementSJIS(strHTML);
        return strHTML;
    }

    /**
     * サーバー処理用エンコーディング
     * 
     * @param p_str
     *            対象文字列。
     * @return String 前後の空白を抜いた後の文字列。
     */
    public static String getServletEncoding(String p_str) {
        // Null passes through as null here, unlike in getHTMLEncoding.
        // 前後の空白を抜く
        return StringUtil.checkTrim(p_str);
    }

    /**
     * 小文字を大文字に変換
     *
     * @param p_str
     *            変換対象文字列。
     * @return String 変換後文字列。
     */
    public static String replaceUpperCase(String p_str) {
        if (p_str == null) {
            return null;
        }

        // Works one char at a time, so the length never changes; Character.toUpperCase also
        // handles non-ASCII letters such as full-width Latin ones.
        char[] chary = p_str.toCharArray();
        for (int i = 0; i < chary.length; i++) {
            if (Character.isLowerCase(chary[i])) {
                chary[i] = Character.toUpperCase(chary[i]);
            }
        }
        return new String(chary);
    }

    /**
     * 大文字を小文字に変換
     *
     * @param p_str
     *            変換対象文字列。
     * @return 変換後文字列。
     */
    public static String replaceLowerCase(String p_str) {
        if (p_str == null) {
            return null;
        }

        // Works one char at a time, so the length never changes; non-ASCII upper-case letters are
        // lowered as well.
        char[] chary = p_str.toCharArray();
        for (int i = 0; i < chary.length; i++) {
            if (Character.isUpperCase(chary[i])) {
                chary[i] = Character.toLowerCase(chary[i]);
            }
        }
        return new String(chary);
    }

    /**
     * 先頭のシングルクォートを消去
     * 
     * @param p_str
     *            対象文字列。
     * @return 先頭のシングルクォートを消去した後の文字列。
     */
    public static String removeSingleQuotation(String p_str) {
        if (p_str == null) {
            return null;
        }

        // Only one leading quote is removed: "''a" gives "'a".
        if (p_str.startsWith("\'")) {
            return p_str.substring(1, p_str.length());
        } else {
            return p_str;
        }
    }

    /**
     * カンマ区切りの文字列をカンマをといて１つの文字列にして返す
     *
     * @param p_str
     *            対象文字列。
     * @return カンマ区切りの文字列をカンマをとって１つの文字列にあとの文字列。
     */
    public static String removeComma(String p_str) {
        if (p_str == null) {
            return null;
        }

        String strRet = "";
        // Joining the split parts drops every comma: "1,234,567" gives "1234567". Both "" and
        // ",,," give "", since split removes trailing empty parts.
        String[] strary = p_str.split(",");
        for (int i = 0; i < strary.length; i++) {
            strRet = new StringBuilder(String.valueOf(strRet)).append(strary[i]).toString();
        }
        return strRet;
    }

    /**
     * ０（なし）１（有り）を×（なし）○（有り）に置き換える
     *
     * @param p_str
     *            対象文字列。
     * @return 置き換え後文字列( 0→×, 1→○ )。
     */
    public static String convertFlgToMarubatsu(String p_str) {
        if (p_str == null) {
            // Null is treated like "0"; any value other than "1" or "0" is returned unchanged.
            return StaticFinal.NOT_INSTALLED;
        }
        if (p_str.equals("1")) {
            return StaticFinal.INSTALLED;
        } else if (p_str.equals("0")) {
            return StaticFinal.NOT_INSTALLED;
        }
        return p_str;
    }

    /**
     * ×（なし）○（有り）を０（なし）１（有り）に置き換える
     * @param p_str
     *            対象文字列。
     * @return 置き換え後文字列( ×->0, ○->1 )。
     */
    public static String convertMarubatsuToFlg(String p_str) {
        if (p_str == null) {
            // Null gives "0", matching the null case of convertFlgToMarubatsu; any other unknown
            // value passes through unchanged.
            return "0";
        }
        if (p_str.equals(StaticFinal.INSTALLED)) {
            return "1";
        } else if (p_str.equals(StaticFinal.NOT_INSTALLED)) {
            return "0";
        }
        return p_str;
    }

    /**
     * flgをbooleanに置き換える
     * 
     * @param p_str
     *            対象文字列。
     * @return "1"の場合true、それ以外はfalse
     */
    public static boolean convertFlgToBool(String p_str) {
        if (p_str == null) {
            return false;
        }

        // Only "1" gives true; "0", null and every other value give false.
        if (p_str.equals("1")) {
            return true;
        } else if (p_str.equals("0")) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * booleanをflgに置き換える
     *
     * @param p_bln
     *            対象booleanFlg。
     * @return true:"1" false:"0"
     */
    public static String convertBoolToFlg(boolean p_bln) {
        if (p_bln) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * 拡張子なしファイル名を戻します
     *
     * @param p_strFileName
     *            拡張子付きのファイル名
     * @return 拡張子なしのファイル名
     */
    public static String removeExtension(String p_strFileName) {
        // Cuts at the last dot, so "a.b.csv" gives "a.b". With no dot, lastIndexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException; null throws NullPointerException.
        int intDot = p_strFileName.lastIndexOf(".");
        return p_strFileName.substring(0, intDot);
    }

    /**
     * 文字列を指定バイト数以内ごとに分割します。
     * 
     * @param p_str
     *            入力文字列。
     * @param p_int
     *            1行の最大バイト数
     * @return 分割後の文字列のリスト
     */
    public static ArrayList getPartitionString(String p_str, int p_int) {
        // Splits greedily by encoded byte length in the platform default charset, so where lines
        // break depends on that charset. With ASCII text, "abcde" and 2 give ["ab", "cd", "e"].
        // Null throws NullPointerException.
        String strLine = "";
        ArrayList lstDummy = new ArrayList();
        for (int i = 0; i < p_str.length(); i++) {
            String strCheck = p_str.substring(i, i + 1);
            // バイト数で長さを比較します。
            if (strLine.getBytes().length + strCheck.getBytes().length <= p_int) {
                // 文字数を足しても指定の文字数内だった場合
                strLine += strCheck;
            } else {
                // 文字数を足すと指定の文字数を超える場合
                lstDummy.add(strLine);
                // When one char has more bytes than p_int, the empty current line is added first
                // and the char still starts the next line; with p_int 0, "ab" gives ["", "a",
                // "b"].
                strLine = new String(strCheck);
            }
        }
        // Adds the unfinished last line; an empty input gives an empty list.
        if (strLine.length() > 0) {
            lstDummy.add(strLine);
        }
        return lstDummy;
    }

    /**
     * 文字列の各バイト値を10進数で連結した文字列に変換します。
     * 
     * @param p_str
     *            対象文字列。
     * @return 変換後文字列。
     */
    public static String convertJumpMark(String p_str) {
        String strMark = "";
        // Uses the platform default charset. Byte.toString prints signed values, so bytes of 0x80
        // and above appear with a minus sign, and parts have no separator: "AB" gives "6566".
        byte[] btaryMark = p_str.getBytes();
        for (int i = 0; i < btaryMark.length; i++) {
            strMark += Byte.toString(btaryMark[i]);
        }
        return strMark;
    }

    /**
     * ひとつのシングルクォーテーションをふたつのシングルクォーテーションに変換して返す
     *
     * @param strMoto
     *            変換前文字列。
     * @return String 変換後文字列。
     */
    public static String singleqW(String strMoto) {
        // ひとつのシングルクォーテーションをふたつのシングルクォーテーションに変換
        StringBuffer strbufTemp = new StringBuffer();
        // Doubles each ASCII quote, like escapeSingleQuot; null throws NullPointerException.
        for (int j = 0; j < strMoto.length(); j++) {
            if (strMoto.charAt(j) == '\'') {
                strbufTemp.append("''");
            } else {
                strbufTemp.append(strMoto.charAt(j));
            }
        }
        return new String(strbufTemp);
    }

    /**
     * インポートファイルheaderからsheet名を抽出
     * 
     * @param p_str
     *            対象文字列。
     * @return 変換後文字列。
     */
    public static String removebracketForImportHeader(String p_str) {
        if (p_str == null) {
            return null;
        }

        // Needs at least "[" and "]": "[Sheet1]" gives "Sheet1" and "[]" gives "". Anything
        // shorter than two chars or not wrapped in brackets gives null.
        if (p_str.length() < 2) {
            return null;
        }

        if (p_str.substring(0, 1).equals("[") && p_str.substring(p_str.length() - 1, p_str.length()).equals("]")) {
            return new String(p_str.substring(1, p_str.length() - 1));
        } else {
            return null;
        }
    }

    /**
     * 入力されたオブジェクトから出力用の文字列を返す
     * 
     * @param p_sb
     *            対象StringBuffer。
     * @param p_key
     *            対象Key。
     * @param p_value
     *            対象Value
     * @return 変換後StringBuffer。
     */
    public static StringBuffer makeToString(StringBuffer p_sb, Object p_key, Object p_value) {
        
        // A new buffer is built from the text of p_sb, so the caller's buffer stays as it was and
        // only the returned buffer holds the new entry.
        StringBuffer sb = null;
        if (p_sb == null) {
            sb = new StringBuffer();
        } else {
            sb = new StringBuffer(p_sb.toString());
        }

        // A separator goes only between entries: null with "a" and 1 gives "a:[1]", and passing
        // that with "b" and 2 gives "a:[1];b:[2]". A null key or value prints as "null".
        if (sb.length() != 0) {
            sb.append(";");
        }

        sb.append(p_key + ":[" + p_value + "]");

        return sb;
    }

    /**
     * 指定した値が配列に含まれているかをチェックし、indexを戻す
     * 
     * @param p_arr
     *            配列
     * @param compare
     *            指定した値
     * @return 指定した値のindex。-1の場合は存在しない
     */
    public static int containsIndex(int[] p_arr, int compare) {
        // Returns the first matching index, or -1 for a null array, an empty array or no match.
        int index = -1;
        if ((p_arr == null) || (p_arr.length == 0)) {
            return index;
        }

        int size = p_arr.length;
        for (int i = 0; i < size; i++) {
            int val = p_arr[i];
            if (compare == val) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 指定した値が配列に含まれているかをチェックし、indexを戻す
     * 
     * @param p_arr
     *            配列
     * @param compare
     *            指定した値
     * @return 指定した値のindex。-1の場合は存在しない
     */
    public static int containsIndex(boolean[] p_arr, boolean compare) {
        // First match wins; since a boolean array holds only two values, this is the first index
        // holding compare.
        int index = -1;
        if ((p_arr == null) || (p_arr.length == 0)) {
            return index;
        }

        int size = p_arr.length;
        for (int i = 0; i < size; i++) {
            boolean val = p_arr[i];
            if (compare == val) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 指定した値が配列に含まれているかをチェックし、indexを戻す
     * 
     * @param p_arr
     *            配列
     * @param compare
     *            指定した値
     * @return 指定した値のindex。-1の場合は存在しない
     */
    public static int containsIndex(long[] p_arr, long compare) {
        // Returns the first index equal to compare, or -1 for null, empty or no match.
        int index = -1;
        if ((p_arr == null) || (p_arr.length == 0)) {
            return index;
        }

        int size = p_arr.length;
        for (int i = 0; i < size; i++) {
            long val = p_arr[i];
            if (compare == val) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 指定した値が配列に含まれているかをチェックし、indexを戻す
     * 
     * @param p_arr
     *            配列
     * @param compare
     *            指定した値
     * @return 指定した値のindex。-1の場合は存在しない
     */
    public static int containsIndex(double[] p_arr, double compare) {
        // Compares with ==, so NaN is never found and 0.0 matches -0.0.
        int index = -1;
        if ((p_arr == null) || (p_arr.length == 0)) {
            return index;
        }

        int size = p_arr.length;
        for (int i = 0; i < size; i++) {
            double val = p_arr[i];
            if (compare == val) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 指定した値が配列に含まれているかをチェックし、indexを戻す
     * 
     * @param p_arr
     *            配列
     * @param compare
     *            指定した値
     * @return 指定した値のindex。-1の場合は存在しない
     */
    public static int containsIndex(Object[] p_arr, Object compare) {
        int index = -1;
        if ((p_arr == null) || (p_arr.length == 0)) {
            return index;
        }

        int size = p_arr.length;
        // A null compare is matched only by a null element; otherwise equals decides and null
        // elements are skipped.
        if (compare == null) {
            for (int i = 0; i < size; i++) {
                Object val = p_arr[i];
                if (val == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                Object val = p_arr[i];
                if ((val != null) && (compare.equals(val))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * インデックスをExcelカラム位置に変換する
     * 
     * @param p_intIndex
     *            変更されたいindex
     * @return Excelカラム
     */
    public static String convertColumnIDForExcel(int p_intIndex) {
        // Index 0 gives "A", 25 "Z", 26 "AA", 51 "AZ" and 52 "BA". The first letter is taken at
        // intHight - 1 because an intHight of 0 means no first letter.
        String strReturn = "";
        String strAlpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int intHight = p_intIndex / strAlpha.length();
        int intLow = p_intIndex % strAlpha.length();

        // Indexes up to 701 ("ZZ") give at most two letters; 702 and above make intHight 27 or
        // more and return null.
        if (intHight > strAlpha.length()) {
            return null;
        }

        if (intHight > 0) {
            strReturn = strAlpha.substring(intHight - 1, intHight);
        }

        return new StringBuilder(String.valueOf(strReturn)).append(strAlpha.substring(intLow, intLow + 1)).toString();
    }

    /**
     * 全角Dateを半角Dateに変換する
     * 
     * @param text
     *            　指定のString
     * @return String 全角Dateから半角Dateに変換後String
     */
    public static String zenkakuDateToHankakuDate(String text) {
        // Each change swaps one char for one char, so indexes in sb stay in step with text.
        // Full-width digits shift by one fixed offset: '２' minus '０' plus '0' is '2'. Null throws
        // NullPointerException.
        StringBuffer sb = new StringBuffer(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '０') && (c <= '９')) {
                sb.setCharAt(i, (char) (c - '０' + '0'));
            }
            if (c == '－') {
                // c equals '－' here, so the expression reduces to the half-width '-'; the same
                // holds for the slash and period below.
                sb.setCharAt(i, (char) (c - '－' + '-'));
            }
            if (c == '／') {
                sb.setCharAt(i, (char) (c - '／' + '/'));
            }
            if (c == '．') {
                sb.setCharAt(i, (char) (c - '．' + '.'));
            }
        }
        return sb.toString();
    }
}
