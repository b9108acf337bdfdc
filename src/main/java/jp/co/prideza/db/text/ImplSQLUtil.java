package jp.co.prideza.db.text;

/**
 * Implemented per DB server. SQLUtil loads the configured class and calls these methods by name
 * through reflection.
 */
public interface ImplSQLUtil {

	/**
	 * <pre>引数のLike演算子使用のための共通事前処理を行う。</pre>
	 * @param strSearchString 編集対象の文字列
	 * @return 編集後文字列
	 */
	public String preLike(String strSearchString);

	/**
	 * <pre>引数を使用できるSQL文字列に変換する。</pre>
	 * @param str 編集基の文字列
	 * @return 編集後文字列
	 */
	public String makeString(String str);

	/**
	 * <pre>引数のカラム名を使用できるカラム文字列に変換する。</pre>
	 * @param strColumn カラム
	 * @return カラム文字列
	 */
	public String makeColumnString(String strColumn);

	/**
	 * <pre>システムでサポートされる最大カラム数を取得する。</pre>
	 * @return 最大カラム数
	 */
	public int getMaxColumnCount();

}
