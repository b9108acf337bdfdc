package jp.co.prideza.dbpackage.msde.db.text;

import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.text.ImplSQLUtil;

/**
 * SQL文字列生成ユーティリティクラス<BR>
 */
public class SQLUtil implements ImplSQLUtil {
	/**
	 * コンストラクタ<BR>
	 */
	public SQLUtil() {
	}

	/**
	 * LIKE検索文字列の'を''に、%,_,[を[]で囲んでエスケープする<BR>
	 * 
	 * @param strSearchString 検索文字列
	 * @return 変換後の文字列
	 */
	public String preLike(String strSearchString) {
		StringBuffer strbufLikeString = new StringBuffer();
		// The quote is doubled, and %, _ and [ are wrapped in brackets so LIKE matches them
		// literally. For example, 50%_a becomes 50[%][_]a. A null argument throws
		// NullPointerException.
		for (int j = 0; j < strSearchString.length(); j++) {
			if (strSearchString.charAt(j) == '\'')
				strbufLikeString.append("''");
			else if (strSearchString.charAt(j) == '%')
				strbufLikeString.append("[%]");
			else if (strSearchString.charAt(j) == '_')
				strbufLikeString.append("[_]");
			else if (strSearchString.charAt(j) == '[')
				strbufLikeString.append("[[]");
			else
				strbufLikeString.append(strSearchString.charAt(j));
		}

		return strbufLikeString.toString();
	}
	
	/**
	 * 指定された文字列に特殊文字を処理し，それをシングルクォーテーションで囲み返す<BR>
	 * 
	 * @param str 任意の文字列
	 * @return 引数値をDB格納用に処理後の文字列
	 */
	public String makeString(String str) {
		String sql = null;
		// Null becomes the bare SQL keyword null, not the quoted text 'null'.
		if (str == null) {
			// nullの場合
			sql = "null";
		} else {
			// 特殊文字を処理し，それをシングルクォーテーションで括る
			str = StringUtil.singleqW(str);
			sql = new StringBuilder("'").append(str).append("'").toString();
		}

		return sql;
	}

	/**
	 * 指定された文字列に特殊文字を処理し，それを[]で囲み返す<BR>
	 * 
	 * @param strColumn 任意の文字列
	 * @return 引数値をDB格納用に処理後の文字列
	 */
	public String makeColumnString(String strColumn) {
		// The closing bracket is doubled so the name stays one identifier. For example, a]b
		// becomes [a]]b]. A null argument throws NullPointerException.
		// 「]」を「]]」に置換する
		return new StringBuilder("[").append(strColumn.replaceAll("]", "]]")).append("]").toString();
	}

	/**
	 * 選択列の最大数
	 *
	 * @return 選択列の最大数
	 */
	public int getMaxColumnCount() {
		return 1023;
	}
}
