/*
 * Builds the MySoft dictionary display-order list from resource strings and converts between an
 * entry and its position. Each call re-reads the resources and rebuilds the list. Index 0 holds a
 * blank placeholder, so real entries start at 1.
 */
package jp.co.prideza.manager.softwaredictionary.util;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.text.SRCResourceController;

public class MyDicUtil {

	/**
	 * MySoft辞書の表示順を表すList
	 * @return 表示順List スクリプトに合わせて要素1～
	 */
	public static List<String> getMyDispTypeList() {
		List<String> lst = new ArrayList<String>();
		// リソースから表示順の要素数を取得
		int lstSize = Integer.parseInt(SRCResourceController.getString("MY_DIC_COLUM_SIZE"));

		// A size of zero or less yields an empty list, with no blank slot at index 0.
		if(lstSize > 0) {
			// 要素0は空文字
			lst.add("");
			// 要素名をセットするためのループ
			for(int i = 1; i < lstSize + 1; i++) {
				// For i = 3 the key is MY_DIC_PARAM_03, because the format pads the number to two
				// digits.
				String tmp = "MY_DIC_PARAM_" + String.format("%1$02d", i);
				lst.add(SRCResourceController.getString(tmp));
			}
		}
		return lst;
	}

	/**
	 * MySoft辞書の表示順を表す0開始の数値を返す
	 * @param selectType 選択されている表示順
	 * @return 開始値ずれ＋１した表示順
	 */
	public static int getMyDispTypeNum(String selectType) {
		List<String> lst = getMyDispTypeList();
		// Returns -1 when selectType is not in the list.
		return lst.indexOf(selectType);
	}

	/**
	 * 所定の数値から表示順を返す
	 * @param selectType 選択されている表示順値
	 * @return 表示順
	 */
	public static String getMyDispTypeName(int selectType) {
		List<String> lst = getMyDispTypeList();
		// Throws IndexOutOfBoundsException for a negative value or one above the resource size.
		return lst.get(selectType);
	}
}
