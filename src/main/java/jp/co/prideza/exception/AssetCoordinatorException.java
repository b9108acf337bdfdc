/*
 * Base checked exception that keeps its own copy of the message in m_strMessage and reports that
 * copy from getMessage, so subclasses can set the text directly.
 */
package jp.co.prideza.exception;

/**
 * <p><strong>AssetCoordinatorException</strong>のクラスです。
 */
public class AssetCoordinatorException extends Exception {
	private static final long serialVersionUID = 3256726173534073145L;
	protected String m_strMessage;

	public AssetCoordinatorException() {
		super();
	}

	public AssetCoordinatorException(String msg) {
		super(msg);
		m_strMessage = msg;
	}

	public AssetCoordinatorException(String msg, Throwable ex) {
		super(msg, ex);
		m_strMessage  = msg;
	}

	public AssetCoordinatorException(Throwable ex) {
		super(ex);
	}

	/**
	 * Returns only the stored field, so the result is null after the no-argument or cause-only
	 * constructor until initCause sets it.
	 */
	public String getMessage() {
		return m_strMessage;
	}

	public Throwable initCause(Throwable cause) {
		super.initCause(cause);
		// The cause must be non-null, because its message replaces the stored one.
		m_strMessage = cause.getMessage();
		return this;
	}
}
