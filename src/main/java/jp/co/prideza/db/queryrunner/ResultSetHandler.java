package jp.co.prideza.db.queryrunner;

/**
 * ResultSetHandler<br>
 * 
 * 説明：<br>
 * org.apache.commons.dbutils.ResultSetHandlerを継承する <br>
 * 
 */
public interface ResultSetHandler extends org.apache.commons.dbutils.ResultSetHandler {

	/**
	 * 検索結果の文字列を取得する。
	 * <p>
	 * ログ出力で使用される。
	 * 
	 * @return 検索結果の文字列
	 */
	public String getResultDataString();
}
