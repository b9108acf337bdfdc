/*
 * Checked exception that stores the given message in a separate field and returns that field from
 * toString.
 */
package jp.co.prideza.exception;

/**
 * <p><strong>INIFileException</strong>のクラスです。
 */
public class INIFileException extends Exception {
	private static final long serialVersionUID = 3256999939077648434L;

	String m_strMessage = "";

	public INIFileException() {
		super();
	}

	public INIFileException(String msg) {
		super(msg);
		m_strMessage = msg;
	}

	public INIFileException (String msg, Throwable ex) {
		super(msg, ex);
		m_strMessage  = msg;
	}

	public INIFileException(Throwable ex) {
		super(ex);
	}

	/**
	 * Gives the empty string after the no-argument or cause-only constructor, because only the
	 * message constructors set the field; getMessage is not affected.
	 */
	public String toString(){
		return m_strMessage;
	}
}
