/*
 * Checked exception with no state; its constructors forward to Exception, and BaseDAO rethrows it
 * unchanged from its query and update methods.
 */
package jp.co.prideza.exception.queryrunner;

/**
 * <p><strong>QueryRunnerExceptionクラス</strong>のクラスです。
 */
public class QueryRunnerException extends Exception {
	private static final long serialVersionUID = 3257853160151529780L;
	public QueryRunnerException() {
		super();
	}
	public QueryRunnerException(String msg) {
		super(msg);
	}
	public QueryRunnerException(String msg, Throwable ex) {
		super(msg, ex);
	}
	public QueryRunnerException(Throwable ex) {
		super(ex);
	}
}
