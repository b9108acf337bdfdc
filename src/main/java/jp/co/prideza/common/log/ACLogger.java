/*
 * Writes log records to log4j for Logger, which first sets a caller-class name and a source object
 * and then calls one level method. Each level method looks up the log4j logger by the source
 * object's runtime class. It also passes the caller-class name, which log4j uses to report the
 * frame that called that class as the record's location. Both values are kept per thread, and
 * static fields act as a fallback holding the last values set by any thread.
 */
package jp.co.prideza.common.log;

import jp.co.prideza.manager.BaseDAO;

/**
 * アクセス/ロガー
 * 
 */
public class ACLogger {

    /**
     * 内容作成クラス
     * 
     */
    private static String FQCN = BaseDAO.class.getName();

    /**
     * スレッドオブジェクト
     * 
     */
    private static Object obj = null;

    /**
     * スレッド毎の内容作成クラス
     * 
     */
    private static final ThreadLocal<String> threadFQCN = new ThreadLocal<String>();

    /**
     * スレッド毎のログ出力元オブジェクト
     * 
     */
    private static final ThreadLocal<Object> threadObj = new ThreadLocal<Object>();

    /**
     * Returns this thread's caller-class name. If this thread has set none, it returns the shared
     * last-set value, which is BaseDAO's name before any call to setFQCN.
     */
    private static String currentFQCN() {
        String f = threadFQCN.get();
        return f != null ? f : FQCN;
    }

    /**
     * Falls back to the shared object, and the result must not be null because every level method
     * calls getClass on it.
     */
    private static Object currentObject() {
        Object o = threadObj.get();
        return o != null ? o : obj;
    }

    /**
     * 内部処理クラス設定
     *
     * @param p_cls
     */
    public static void setFQCN(@SuppressWarnings("rawtypes") Class p_cls) {
        // Updates both the shared fallback and this thread's value.
        ACLogger.FQCN = p_cls.getName();
        threadFQCN.set(p_cls.getName());
    }

    /**
     * ログ出力元オブジェクト設定
     *
     * @param p_obj
     */
    public static void setObject(Object p_obj) {
        // This object is kept per calling thread. Logger.outputLog sets it immediately
        // before each level call.
        obj = p_obj;
        threadObj.set(p_obj);
    }

    /**
     * デバッグログ出力処理
     * 
     * @param p_msg
     * @param p_throwable
     */
    public static void debug(String p_msg, Throwable p_throwable) {
        // The logger category follows the source object's class, so a record from a BaseDAO
        // subclass is filed under that subclass's name.
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(currentObject().getClass());
        logger.log(currentFQCN(), org.apache.log4j.Level.DEBUG, p_msg, p_throwable);
    }

    /**
     * インフォログ出力処理
     * 
     * @param p_msg
     * @param p_throwable
     */
    public static void info(String p_msg, Throwable p_throwable) {
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(currentObject().getClass());
        logger.log(currentFQCN(), org.apache.log4j.Level.INFO, p_msg, p_throwable);
    }

    /**
     * ワーンログ出力処理
     * 
     * @param p_msg
     * @param p_throwable
     */
    public static void warn(String p_msg, Throwable p_throwable) {
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(currentObject().getClass());
        logger.log(currentFQCN(), org.apache.log4j.Level.WARN, p_msg, p_throwable);
    }

    /**
     * エラーログ出力処理
     * 
     * @param p_msg
     * @param p_throwable
     */
    public static void error(String p_msg, Throwable p_throwable) {
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(currentObject().getClass());
        logger.log(currentFQCN(), org.apache.log4j.Level.ERROR, p_msg, p_throwable);
    }

    /**
     * 致命的エラーログ出力処理
     * 
     * @param p_msg
     * @param p_throwable
     */
    public static void fatal(String p_msg, Throwable p_throwable) {
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(currentObject().getClass());
        logger.log(currentFQCN(), org.apache.log4j.Level.FATAL, p_msg, p_throwable);
    }
}
