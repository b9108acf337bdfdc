/*
 * Declares a checked exception for result-set failures, with a shared message constant for
 * metadata errors.
 */
package jp.co.prideza.exception.queryrunner;

/**
 * <p><strong>ResultSetExceptionクラス</strong>のクラスです。
 */
public class ResultSetException extends Exception {
	/**
	 * Fixed explicitly because Exception is Serializable, so the serialized form is not tied to a
	 * computed version.
	 */
	private static final long serialVersionUID = 1L;
	/** 結果セットのメタデータ取得時の例外メッセージ */
	public static final String EXCEPTION_METADATA = "ResultSet metadata error";
}
