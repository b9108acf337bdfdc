/*
 * Checked exception with no state of its own; each constructor forwards the message, the cause or
 * both unchanged to Exception.
 */
package jp.co.prideza.exception;

/**
 * <p><strong>BulkInsertFileException</strong>のクラスです。
 */
public class BulkInsertFileException extends Exception {
    private static final long serialVersionUID = 3544390292657942835L;
    public BulkInsertFileException() {
        super();
    }
    public BulkInsertFileException(String msg) {
        super(msg);
    }
    public BulkInsertFileException(String msg, Throwable ex) {
        super(msg, ex);
    }
    public BulkInsertFileException(Throwable ex) {
        super(ex);
    }
}
