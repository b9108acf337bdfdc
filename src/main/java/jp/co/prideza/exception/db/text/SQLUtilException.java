/*
 * Checked exception with no state of its own; each constructor forwards the message, the cause or
 * both unchanged to Exception.
 */
package jp.co.prideza.exception.db.text;

/**
 * <p><strong>SQLUtilException</strong>のクラスです。
 */
public class SQLUtilException extends Exception{
    private static final long serialVersionUID = 3905522687828046391L;
    public SQLUtilException(){
        super();
    }
    public SQLUtilException(String msg){
        super(msg);
    }
    public SQLUtilException(String msg, Throwable ex){
        super(msg, ex);
    }
    public SQLUtilException(Throwable ex){
        super(ex);
    }
}
