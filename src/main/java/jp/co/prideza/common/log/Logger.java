/*
 * Application-wide logging front end: each public level method passes the source object, the
 * message, an optional throwable and a level name to outputLog. outputLog tags the thread's
 * diagnostic context and shortens long messages for most sources. It then picks the caller-class
 * name that ACLogger hands to log4j, stores the source object and calls the matching ACLogger
 * level method. setLog4jFile works on its own and loads a language-specific log4j configuration
 * when one exists.
 */
package jp.co.prideza.common.log;

import java.io.File;
import java.util.Locale;

import jp.co.prideza.db.queryrunner.ProcedureRunner;
import jp.co.prideza.db.queryrunner.SelectQueryRunner;
import jp.co.prideza.db.queryrunner.UpdateQueryRunner;
import jp.co.prideza.manager.BaseDAO;

import org.apache.log4j.NDC;
import org.apache.log4j.PropertyConfigurator;

/**
 * ログクラス
 *
 */

public class Logger {
    /**
     * These level names are compared against outputLog's last argument, and any other value writes
     * nothing.
     */
    private static final String LOG4J_DEBUG = "DEBUG";
    private static final String LOG4J_INFO = "INFO";
    private static final String LOG4J_WARN = "WARN";
    private static final String LOG4J_ERROR = "ERROR";
    private static final String LOG4J_FATAL = "FATAL";

    /**
     * log4jの設定ファイルを言語によって決めます。
     *
     * @param rootPath
     *            web rootパス　デプロイパス
     */
    public static void setLog4jFile(String rootPath) {
        // rootPath is used exactly as given, so it must end with a separator. For example, "/app/"
        // with default language "ja" gives "/app/WEB-INF/classes/log4j_ja.properties".
        StringBuilder log4jFileStringBuilder = new StringBuilder();
        log4jFileStringBuilder.append(rootPath);
        log4jFileStringBuilder.append("WEB-INF/classes/log4j_");
        log4jFileStringBuilder.append(Locale.getDefault().getLanguage());
        log4jFileStringBuilder.append(".properties");

        final String log4jFile = log4jFileStringBuilder.toString();

        // When no file exists for the language, the current log4j configuration is left unchanged.
        if (new File(log4jFile).exists()) {
            PropertyConfigurator.configure(log4jFile);
        }
    }

    /**
     * デバッグログ出力
     *
     * @param p_obj
     * @param p_expMsg
     */
    public static void debug(Object p_obj, String p_expMsg) {
        outputLog(p_obj, p_expMsg, null, LOG4J_DEBUG);
    }

    /**
     * 情報ログ出力
     * 
     * @param p_obj
     * @param p_expMsg
     */
    public static void info(Object p_obj, String p_expMsg) {
        outputLog(p_obj, p_expMsg, null, LOG4J_INFO);
    }

    /**
     * 警告ログ出力
     *
     * @param p_obj
     * @param p_expMsg
     */
    public static void warn(Object p_obj, String p_expMsg) {
        outputLog(p_obj, p_expMsg, null, LOG4J_WARN);
    }

    /**
     * 警告ログ出力
     * 
     * @param p_obj
     * @param p_expMsg
     * @param p_throwable
     */
    public static void warn(Object p_obj, String p_expMsg, Throwable p_throwable) {
        outputLog(p_obj, p_expMsg, p_throwable, LOG4J_WARN);
    }

    /**
     * エラーログ出力
     * 
     * @param p_obj
     * @param p_expMsg
     * @param p_throwable
     */
    public static void error(Object p_obj, String p_expMsg, Throwable p_throwable) {
        outputLog(p_obj, p_expMsg, p_throwable, LOG4J_ERROR);
    }

    /**
     * 致命的なエラー出力イベント
     * 
     * @param p_obj
     * @param p_expMsg
     * @param p_throwable
     */
    public static void fatal(Object p_obj, String p_expMsg, Throwable p_throwable) {
        outputLog(p_obj, p_expMsg, p_throwable, LOG4J_FATAL);
    }

    /**
     * ログ出力
     *
     * @param p_obj
     * @param p_expMag
     * @param p_throwable
     * @param p_logLv
     */
    private static void outputLog(Object p_obj, String p_expMag, Throwable p_throwable, String p_logLv) {
        // Threads with no nested diagnostic context get "id:$SYS", so their records still carry an
        // id.
        if (NDC.get() == null || "".equals(NDC.get())) {
            NDC.push("id:$SYS");
        }
        if (p_obj == null) {
            // A null source object is reported with the LOGGER_01 resource message and the
            // caller's throwable, and the caller's own message is not written.
            ACLogger.warn(LOGResourceController.getString("LOGGER_01"), p_throwable);
            return;
        }

        String msg = p_expMag;

        // Messages over 300 characters are cut to their first 300 plus "...", so 500 characters
        // become 303. Sources that are a BaseDAO, a Thread or a ProcedureRunner keep their
        // messages whole.
        if (p_expMag != null && p_expMag.length() > 300) {
            if (!(p_obj instanceof BaseDAO) && !(p_obj instanceof Thread)
                    && !(p_obj instanceof ProcedureRunner)) {
                msg = new StringBuilder(p_expMag.substring(0, 300)).append("...").toString();
            }
        }

        // デフォルトはLogger
        if (p_obj instanceof SelectQueryRunner) {
            // Query runners and DAOs log with BaseDAO as the caller class, so the location points
            // at the code that called BaseDAO. Every other source uses Logger, so the location
            // points at the caller of Logger.
            ACLogger.setFQCN(BaseDAO.class);
        } else if (p_obj instanceof UpdateQueryRunner) {
            ACLogger.setFQCN(BaseDAO.class);
        } else if (p_obj instanceof BaseDAO) {
            ACLogger.setFQCN(BaseDAO.class);
        } else {
            ACLogger.setFQCN(Logger.class);
        }

        // Must come after setFQCN and before the level call, because ACLogger reads both values
        // for this thread when it writes the record.
        ACLogger.setObject(p_obj);

        if (LOG4J_DEBUG.equals(p_logLv)) {
            ACLogger.debug(msg, p_throwable);
        } else if (LOG4J_INFO.equals(p_logLv)) {
            ACLogger.info(msg, p_throwable);
        } else if (LOG4J_WARN.equals(p_logLv)) {
            ACLogger.warn(msg, p_throwable);
        } else if (LOG4J_ERROR.equals(p_logLv)) {
            ACLogger.error(msg, p_throwable);
        } else if (LOG4J_FATAL.equals(p_logLv)) {
            ACLogger.fatal(msg, p_throwable);
        }
    }
}
