package jp.co.prideza.manager.catalogload;

import java.util.Locale;

import jp.co.prideza.event.BaseVO;

/**
 * @Purpose: メインカタログ情報の初期設定
 *
 */
public class MainCatalogLoadInitMVO extends BaseVO {

    /**
     * バージョンUID
     */
    private static final long serialVersionUID = 5173496146534403599L;

    /** サーバパス */
    private String serverPath;

    /** データベースタイトル */
    private String title;

    /** ロケール */
    private Locale locale;

    /** 初期時刻 */
    private long startTime;

    /**
     * コンストラクタ
     */
    public MainCatalogLoadInitMVO() {
        // Registers this instance with BaseVO through setThisVO. The fields stay null and
        // startTime stays 0 until they are set.
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param serverPath サーバパス
     * @param title データベースタイトル
     * @param locale ロケール情報
     * @param startTime 初期時刻
     */
    public MainCatalogLoadInitMVO(String serverPath, String title, Locale locale, long startTime) {
        // setThisVO is called first, as in the no-argument constructor. The four values are then
        // stored as given, with no checks.
        setThisVO(this);
        this.serverPath = serverPath;
        this.title = title;
        this.locale = locale;
        this.startTime = startTime;
    }

    /**
     * サーバパスを設定する
     * @param serverPath サーバパス
     */
    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    /**
     * データベースタイトルを設定する
     * @param title データベースタイトル
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * サーバパスを取得する
     * @return サーバパス
     */
    public String getServerPath() {
        return this.serverPath;
    }

    /**
     * データベースタイトルを取得する
     * @return データベースタイトル
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * ロケール情報を取得する
     * @return ロケール情報
     */
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * ロケール情報を設定する
     * @param locale ロケール情報
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * 初期時刻を取得する
     * @return 初期時刻
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 初期時刻を設定する
     * @param timeStartTime 初期時刻
     */
    public void setStartTime(long timeStartTime) {
        this.startTime = timeStartTime;
    }
}
