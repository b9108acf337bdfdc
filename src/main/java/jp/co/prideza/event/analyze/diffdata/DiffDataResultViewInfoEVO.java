/*
 * Holds the paging and display state for the DB comparison result screen: the result count, total
 * pages, current page, page size, mail-send flag, current table name and session ID. Each field
 * has a plain getter and setter. The constructor registers the object with BaseVO through
 * setThisVO and sets every counter to zero. No derived values are computed here; for example, the
 * total page count is never calculated from the result count and page size.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.BaseVO;

/**
 * DBデータ比較結果の主画面情報を持つクラスです。<p/>
 */
public class DiffDataResultViewInfoEVO extends BaseVO {

    /**
     * シリアルＩＤ
     */
    private static final long serialVersionUID = 4053685644541952805L;

    /**
     * 結果件数
     */
    private int m_intTotalCount;

    /**
     * 合計ページ
     */
    private int m_intTotalPages;

    /**
     * 現在ページ
     */
    private int m_intNowPage;

    /**
     * ページ表示件数
     */
    private int m_intViewOfPage;

    /**
     * メール送信フラグ
     */
    private boolean m_isMailSend;

    /**
     * 現在表示テーブル名
     */
    private String m_strTableName;

    /** セッションID */
    private String sessionID_;

    /**
     * コンストラクタです。<p/>
     */
    public DiffDataResultViewInfoEVO() {
        // The object registers itself with the BaseVO parent before its fields are given their
        // starting values.
        super.setThisVO(this);
        m_intTotalCount = 0;
        m_intTotalPages = 0;
        m_intNowPage = 0;
        m_intViewOfPage = 0;
        m_isMailSend = false;
        // The table name starts as an empty string, not null. The session ID is not set here, so
        // it stays null until setSessionID is called.
        m_strTableName = "";
    }

    /**
     * 結果件数を設定します。<p/>
     *
     * @param p_intTotalCount 結果件数
     */
    public void setTotalCount(int p_intTotalCount) {
        // The value is stored as given; nothing here checks it for negatives or updates the total
        // page count.
        this.m_intTotalCount = p_intTotalCount;
    }

    /**
     * 結果件数を取得します。<p/>
     *
     * @return 結果件数
     */
    public int getTotalCount() {
        return m_intTotalCount;
    }

    /**
     * 合計ページを設定します。<p/>
     *
     * @param p_intTotalPages 合計ページ
     */
    public void setTotalPages(int p_intTotalPages) {
        this.m_intTotalPages = p_intTotalPages;
    }

    /**
     * 合計ページを取得します。<p/>
     *
     * @return 合計ページ
     */
    public int getTotalPages() {
        return m_intTotalPages;
    }

    /**
     * 現在ページを設定します。<p/>
     *
     * @param p_intNowPage 現在ページ
     */
    public void setNowPage(int p_intNowPage) {
        // The current page is not checked against the total page count.
        this.m_intNowPage = p_intNowPage;
    }

    /**
     * 現在ページを取得します。<p/>。
     *
     * @return 現在ページ
     */
    public int getNowPage() {
        return m_intNowPage;
    }

    /**
     * ページ表示件数を設定します。<p/>
     *
     * @param p_intViewOfPage ページ表示件数
     */
    public void setViewOfPage(int p_intViewOfPage) {
        this.m_intViewOfPage = p_intViewOfPage;
    }

    /**
     * ページ表示件数を取得します。<p/>
     *
     * @return ページ表示件数
     */
    public int getViewOfPage() {
        return m_intViewOfPage;
    }

    /**
     * メール送信フラグを設定します。<p/>
     *
     * @param p_isMailSend メール送信フラグ
     */
    public void setIsMailSend(boolean p_isMailSend) {
        // Only a flag is stored; this class does not send any mail itself.
        this.m_isMailSend = p_isMailSend;
    }

    /**
     * メール送信フラグを取得します。<p/>
     *
     * @return メール送信フラグ
     */
    public boolean isMailSend() {
        return m_isMailSend;
    }

    /**
     * 現在表示テーブル名を設定します。<p/>
     *
     * @param p_strTableName  現在表示テーブル名
     */
    public void setTableName(String p_strTableName) {
        this.m_strTableName = p_strTableName;
    }

    /**
     * 現在表示テーブル名を取得します。<p/>
     *
     * @return 現在表示テーブル名
     */
    public String getTableName() {
        return m_strTableName;
    }

    /**
     * セッションIDを取得します。<p/>
     *
     * @return sessionID_
     */
    public String getSessionID() {
        // Returns null if setSessionID has not been called, since the constructor leaves this
        // field unset.
        return sessionID_;
    }

    /**
     * セッションIDを設定します。<p/>
     *
     * @param sessionID セッションID
     */
    public void setSessionID(String sessionID) {
        sessionID_ = sessionID;
    }
}
