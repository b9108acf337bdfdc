/*
 * Looks up strings in property bundles chosen by a logical name. The RESOURCE_FILES bundle, loaded
 * once at class initialization, maps each name to a bundle base name, and
 * getResourceBundleFromMapResource loads and caches that bundle per name. The getString overloads
 * fetch a value by key and pass it through replaceString, which fills {?} placeholders in order,
 * or {N} indexes counted from 1, with the given parameters. getResourceMap and getKeys enumerate a
 * whole bundle, and the shared static cache is guarded by the synchronized lookup method.
 */
package jp.co.prideza.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * リソースファイルの読込み<br>
 * RESOURCE_FILESに定義されたリソースファイル群(*.properties)のリソースファイルから、引数のキーを元にし文字列を取り出す。<br>
 * 引数があれば、文字列の{N}または{?}部分を引数の内容にreplaceする。
 */
public class ResourceController {
    /**
     * リソースファイル
     */
    private static ResourceBundle RESOURCE_FILES = null;

    /**
     * maps of resource file
     */
    @SuppressWarnings("unchecked")
    private static Map<String, ResourceBundle> MAP_RESOURCE = new HashMap();

    /**
     * 「{?}」表現
     */
    private static String PARAM_SIMBOL_EXP = "\\x7B\\x3F\\x7D";
    /**
     * 「{N}」表現。パラメータ表現は「{N}」か「{?}」のどちらかに統一すること。
     */
    private static String PARAM_INDEX_SIMBOL_EXP = "\\x7B\\d+\\x7D";
    /**
     * Literal form of the {?} token, found with indexOf during placeholder replacement;
     * PARAM_SIMBOL_EXP is its regex form, used for counting and detection.
     */
    private static String PARAM_SIMBOL = "{?}";

    /**
     * scope synbol
     */
    private static String VALUE_SCOPE_SIMBOL = "\"";

    static {
        // Runs once, with the default locale, when the class is first used; if the bundle is
        // absent getBundle throws and class initialization fails, so no static method can run.
        RESOURCE_FILES = ResourceBundle.getBundle("RESOURCE_FILES");
    }

    /**
     * 引数のキーを元に、リソースファイルからナショナライズされた文字列を取得する。
     * @param resourceFileKeyName リソースファイルのキー
     * @param key ナショナライズされた文字列を引き出す為のキー
     * @return ナショナライズされた文字列
     */
    public static String getString(String resourceFileKeyName, String key) {
        return getString(resourceFileKeyName,key,new String[0]);
    }

    /**
     * 引数のキーを元に、リソースファイルからナショナライズされた文字列を取得し、文字列の{N}部分を引数の内容にreplaceする。
     * @param resourceFileKeyName　リソースファイルのキー
     * @param key　ナショナライズされた文字列を引き出す為のキー
     * @param params
     * @return ナショナライズされた文字列
     */
    public static String getString(String resourceFileKeyName, String key, String... params) {
        String ret = null;

        ResourceBundle resourceBundle = getResourceBundleFromMapResource(resourceFileKeyName,Locale.getDefault());

        // ResourceBundle.getString throws MissingResourceException when the key is absent; no
        // fallback is applied here.
        String valueString = resourceBundle.getString(key);
        // Trimming and quote stripping happen before substitution, so spaces inside surrounding
        // quotes survive.
        ret = cuttingValue(valueString);

        ret = replaceString(ret, params);

        return ret;
    }

    /**
     * 引数のキーを元に、リソースファイルから指定ロケールのナショナライズされた文字列を取得する。
     * @param resourceFileKeyName　リソースファイルのキー
     * @param locale ロケール
     * @param key　ナショナライズされた文字列を引き出す為のキー
     * @return ナショナライズされた文字列
     */
    public static String getString(String resourceFileKeyName, final Locale locale, String key) {
        return getString(resourceFileKeyName, locale, key, new String[0]);
    }

    /**
     * 引数のキーを元に、リソースファイルから指定ロケールのナショナライズされた文字列を取得し、文字列の{N}部分を引数の内容にreplaceする。
     * @param resourceFileKeyName　リソースファイルのキー
     * @param locale ロケール
     * @param key ナショナライズされた文字列を引き出す為のキー
     * @param params
     * @return ナショナライズされた文字列
     */
    public static String getString(String resourceFileKeyName, final Locale locale, String key, String... params) {
        String ret = null;

        ResourceBundle resourceBundle = getResourceBundleFromMapResource(resourceFileKeyName,locale);

        String valueString = resourceBundle.getString(key);

        // The raw bundle value goes straight to replaceString here, without the trim and quote
        // stripping that cuttingValue applies in the default-locale overload.
        ret = replaceString(valueString,params);

        return ret;
    }

    /**
     * リソースデータを全てマップで取得する。
     * @param resourceFileKeyName　リソースファイルのキー
     * @return リソースデータのマップ
     */
    public static Map<String, String> getResourceMap(String resourceFileKeyName) {
        return getResourceMap(resourceFileKeyName,Locale.getDefault());
    }

    /**
     * リソースデータを全てマップで取得する。
     * @param resourceFileKeyName　リソースファイルのキー
     * @param locale ロケール
     * @return リソースデータのマップ
     */
    public static Map<String, String> getResourceMap(String resourceFileKeyName,final Locale locale) {
        Map<String, String> ret = new HashMap<String, String>();

        ResourceBundle resourceBundle = getResourceBundleFromMapResource(resourceFileKeyName,locale);
        // ResourceBundle.getKeys also yields keys inherited from parent bundles, so fallback
        // entries appear in the result.
        Enumeration<String> e = resourceBundle.getKeys();

        while(e.hasMoreElements()) {
            String key = e.nextElement();

            // Values are trimmed, but surrounding double quotes are kept here.
            String value = resourceBundle.getString(key).trim();
            ret.put(key, value);

        }

        return ret;
    }

    /**
     * リソースデータのキーを全てリストで取得する。
     * @param resourceFileKeyName　リソースファイルのキー
     * @return キーリスト
     */
    public static List<String> getKeys (String resourceFileKeyName) {

        return getKeys(resourceFileKeyName, Locale.getDefault());
    }

    /**
     * リソースデータのキーを全てリストで取得する。
     * @param resourceFileKeyName　リソースファイルのキー
     * @param locale ロケール
     * @return キーリスト
     */
    public static List<String> getKeys(String resourceFileKeyName, final Locale locale) {
        List<String> ret = new ArrayList<String>();

        ResourceBundle resourceBundle = getResourceBundleFromMapResource(resourceFileKeyName,locale);
        Enumeration<String> e = resourceBundle.getKeys();

        while(e.hasMoreElements()) {
            String key = e.nextElement();

            ret.add(key);
        }

        return ret;
    }



    /**
     * replace function<br>
     * (0)数値インデックス({1},{2},{3}....)<br>
     * (1)プレースホルダー({?})
     * @param valueString 文字列
     * @param params
     * @return 変換された文字列
     */
    public static String replaceString(String valueString, String... params) {
        String ret = valueString;

        if (params == null || params.length == 0) {
            return ret;

        } else {
            String param[] = null; // パラメータ配列

            // null -> ""
            param = new String[params.length];
            // Nulls are converted first because String.replace throws NullPointerException on a
            // null replacement.
            for (int i = 0; i < params.length; i++) {
                String prm = params[i];
                if (prm == null) {
                    param[i] = "";
                } else {
                    param[i] = params[i];
                }
            }

            /* プレースホルダーと数値インデックスが混在する場合は変換しない */
            if (Pattern.compile(PARAM_SIMBOL_EXP).matcher(valueString).find() && Pattern.compile(PARAM_INDEX_SIMBOL_EXP).matcher(valueString).find()) {
                return ret;
            }

            // プレースホルダー
            if ((" " + valueString + " ").split(PARAM_SIMBOL_EXP).length - 1 == param.length) {
                // Reached only when the number of {?} tokens equals the number of parameters.
                // Padding with spaces keeps a token at either end from being lost, because split
                // drops trailing empty strings: a{?}b{?} splits into three pieces, giving 2. On
                // any mismatch the tokens are left untouched.
                String sub1 = null;
                String sub2 = null;

                for (String prm : param) {
                    int idx = ret.indexOf(PARAM_SIMBOL);

                    // Cutting just after the first {?} confines String.replace to that one token,
                    // so each parameter fills the next token from left to right.
                    sub1 = ret.substring(0,idx + PARAM_SIMBOL.length());
                    sub2 = ret.substring(idx + PARAM_SIMBOL.length());

                    sub1 = sub1.replace(PARAM_SIMBOL, prm);

                    ret = sub1 + sub2;
                }
            }

            // 数値インデックス
            int cnt = 1;
            String ret2 = ret;
            // Parameter i replaces every {i}, counting from 1. If any {i} up to the parameter
            // count is missing, the loop reverts to ret and stops, so surplus parameters cancel
            // all numeric substitution: {1} with a and b stays {1}, while {1} of {2} with 3 and 5
            // gives 3 of 5.
            for (String prm : param) {
                String replace = "{" + (cnt++) + "}";

                int idx = ret2.indexOf(replace);
                if (idx == -1) {
                    ret2 = ret;
                    break;
                }

                ret2 = ret2.replace(replace, prm);
            }

            // This also reverts when an index exceeds the parameter count, or when a parameter
            // value itself contains a token such as {9}.
            if (Pattern.compile(PARAM_INDEX_SIMBOL_EXP).matcher(ret2).find()) { // 置換後も{x}が残っている場合
                ret2 = ret;
            }

            ret = ret2;

            return ret;

        }
    }

    /**
     * キーを元に保持しているリソースファイルからリソースバンドルを取得する。
     * @param resourceFileKeyName リソースファイルのキー
     * @param locale ロケール
     * @return キーに対応するリソースバンドル
     */
    private static synchronized ResourceBundle getResourceBundleFromMapResource(String resourceFileKeyName, final Locale locale) {
        boolean mapChange = true;

        // One bundle is cached per name, and a hit is reused only when its locale's ISO3 language
        // equals the requested one. Locales that differ only by country therefore share it.
        if (MAP_RESOURCE.containsKey(resourceFileKeyName)) {
            Locale locale_ = MAP_RESOURCE.get(resourceFileKeyName).getLocale();
            if (locale_.getISO3Language().equals(locale.getISO3Language())) {
                mapChange = false;
            }
         }

        if (mapChange) {
            // An unknown name throws MissingResourceException here, before anything is cached.
            String fileName = RESOURCE_FILES.getString(resourceFileKeyName);
            ResourceBundle resource = ResourceBundle.getBundle(fileName, locale);
            // This replaces a bundle cached for another language, so alternating languages for one
            // name reload it on every switch.
            MAP_RESOURCE.put(resourceFileKeyName, resource);
        }

        return MAP_RESOURCE.get(resourceFileKeyName);
    }

    /**
     * リソースファイルから取得した文字列のダブルクォーテーションを削除し、両スペースをtrimする。
     * @param valueString リソースファイルから取得された文字列
     * @return ダブルクォーテーションを削除及び両スペースをtrimされた文字列
     */
    private static String cuttingValue(String valueString) {
        String ret = null;

        if (valueString != null) {
            ret = valueString.trim();

            // One pair of enclosing quotes is stripped only if at least one character lies between
            // them. The greedy group keeps inner quotes, so "a" "b" becomes a" "b.
            String expString = "^" + VALUE_SCOPE_SIMBOL + "(.+)" + VALUE_SCOPE_SIMBOL + "$";
            Pattern pattern = Pattern.compile(expString);
            Matcher matcher = pattern.matcher(ret);
            if (matcher.find()) {
                ret = matcher.group(1);
            }
        }

        return ret;
    }
}
