/*
 * Checked exception with no state of its own; its constructors forward the message and cause
 * unchanged to Exception.
 */
package jp.co.prideza.exception.ormapping;

/**
 * <p><strong>ORMappingExceptionクラス</strong>のクラスです。
 */
public class ORMappingException extends Exception {
	private static final long serialVersionUID = -2757514797149879955L;
	public ORMappingException() {
		super();
	}
	public ORMappingException(String msg) {
		super(msg);
	}
	public ORMappingException(String msg, Throwable ex) {
		super(msg, ex);
	}
	public ORMappingException(Throwable ex) {
		super(ex);
	}
}
