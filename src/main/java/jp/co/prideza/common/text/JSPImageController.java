package jp.co.prideza.common.text;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.staticvalue.StaticObject;

/**
 * リソース上のJSP用画像格納先から画像取得を便宜的にするためのクラスです.
 */
public class JSPImageController {

	/** JSP画像用プロパティ名. */
	private static final String JSP_IMAGES_PROPERTIES = "JSP_IMAGES";

	/**
	 * 渡されたResourceKeyの値をJSP画像用パスとして返します。
	 * @param key Prop_JSPImageのKey
	 * @return パス文字列
	 */
	public static String getString(String key) {
		return makePath(ResourceController.getString(JSP_IMAGES_PROPERTIES, key));
	}

	/**
	 * 渡されたResourceKeyに対して、JSPImagesPropertiesから合致するデータの
	 * {0}以降の項目を、ソース側で指定したものと入れ替えます。
	 * @param key Prop_JSPImageのKey
	 * @param params {0}～{n}までの文字列
	 * @return パス文字列
	 */
	public static String getString(String key, String ... params) {
		return makePath(ResourceController.getString(JSP_IMAGES_PROPERTIES, key, params));
	}

	/**
	 * 渡されたパスの先頭にContextPathを追加します。
	 * @param imagePath 画像パス
	 * @return String 結合後パス
	 */
	private static String makePath(String imagePath) {
		// This is plain concatenation with no separator added: context path "/app" and value
		// "/img/a.gif" give "/app/img/a.gif".
		return StaticObject.contextPath+(imagePath);
	}
}
