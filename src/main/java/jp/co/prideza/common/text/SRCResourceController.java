/*
 * Looks up strings by id in the SRC resource set through ResourceController. An overload passes
 * extra target values along with the lookup.
 */
package jp.co.prideza.common.text;

import jp.co.prideza.common.ResourceController;

/**
 *
 * 共通文字を取得するためのクラス
 *
 */
public class SRCResourceController {

	private static final String SRC_PROPERTIES = "SRC";

	public static String getString(String id) {
		return ResourceController.getString(SRC_PROPERTIES, id);
	}

	public static String getString(String id, String... target) {
		return ResourceController.getString(SRC_PROPERTIES, id, target);
	}
}
