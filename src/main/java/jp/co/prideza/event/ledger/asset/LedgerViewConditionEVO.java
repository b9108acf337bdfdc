/*
 * Holds the conditions for one ledger list view: the database and table being listed, paging
 * counters, sort order, extraction conditions, column headers and two flags. InputCandidateEvent
 * reads it from the session for the database name and table name. The constructor gives every
 * field a non-null default, and each setter stores the value it is given as-is.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.TableInfoEVO;

/**
 * 台帳一覧表示条件情報を保持するクラス.
 *
 */
public class LedgerViewConditionEVO extends BaseVO {
    private static final long serialVersionUID = -4650038067995994263L;
    /** データベース名 */
    private String m_strDBName;
    /** テーブル情報 */
    private TableInfoEVO m_tableInfoEVO;
    /** 一覧の総件数 */
    private int m_intTotalCount;
    /** 上記を表示数で割った値(ページの総数) */
    private int m_intTotalPages;
    /** 表示しているページ */
    private int m_intNowPage;
    /** 一覧の表示件数 */
    private int m_intViewOfPage;
    /** ソート情報 */
    private SequencedHashMap<Integer, String> m_shmSort;
    /** 抽出条件情報 */
    private ExtractInfoEVO m_extractInfoEVO;
    /** ヘッダー情報 */
    private ArrayList<HeaderInfoEVO> m_lstHeaderInfoEVO;
    /** メールを送ったかどうか */
    private boolean m_isMailSend;
    /** ソフトサマリー表示ボタン 押下時 true: */
    private boolean m_isSummayUsed;

    /**
     * Registers itself with BaseVO, then sets an empty string, zero counters, false flags, empty
     * sort map and header list, and new TableInfoEVO and ExtractInfoEVO instances.
     */
    public LedgerViewConditionEVO() {
        super.setThisVO(this);
        this.m_strDBName = "";
        this.m_tableInfoEVO = new TableInfoEVO();
        this.m_intTotalCount = 0;
        this.m_intTotalPages = 0;
        this.m_intNowPage = 0;
        this.m_intViewOfPage = 0;
        this.m_shmSort = new SequencedHashMap();
        this.m_extractInfoEVO = new ExtractInfoEVO();
        this.m_lstHeaderInfoEVO = new ArrayList();
        this.m_isMailSend = false;
        this.m_isSummayUsed = false;
    }

    public void setDBName(String p_strDBName) {
        this.m_strDBName = p_strDBName;
    }

    public String getDBName() {
        return this.m_strDBName;
    }

    public void setTableInfoEVO(TableInfoEVO p_tableInfoEVO) {
        this.m_tableInfoEVO = p_tableInfoEVO;
    }

    /**
     * Callers read getTableInfoEVO().getTableName() directly, which works on the default instance
     * until another is set.
     */
    public TableInfoEVO getTableInfoEVO() {
        return this.m_tableInfoEVO;
    }

    public void setTotalCount(int p_intTotalCount) {
        this.m_intTotalCount = p_intTotalCount;
    }

    public int getTotalCount() {
        return this.m_intTotalCount;
    }

    /**
     * Total count, total pages, current page and page size are separate fields, and nothing here
     * derives one from another. For example, 100 items at 20 per page means the caller must set
     * total pages to 5 itself.
     */
    public void setTotalPages(int p_intTotalPages) {
        this.m_intTotalPages = p_intTotalPages;
    }

    public int getTotalPages() {
        return this.m_intTotalPages;
    }

    public void setNowPage(int p_intNowPage) {
        this.m_intNowPage = p_intNowPage;
    }

    public int getNowPage() {
        return this.m_intNowPage;
    }

    public void setViewOfPage(int p_intViewOfPage) {
        this.m_intViewOfPage = p_intViewOfPage;
    }

    public int getViewOfPage() {
        return this.m_intViewOfPage;
    }

    /**
     * The map is kept by reference with Integer keys and String values, so later changes to it by
     * the caller show through getSortMap.
     */
    public void setSortMap(SequencedHashMap<Integer, String> p_shmSort) {
        this.m_shmSort = p_shmSort;
    }

    public SequencedHashMap<Integer, String> getSortMap() {
        return this.m_shmSort;
    }

    public void setExtractInfoEVO(ExtractInfoEVO p_extractInfoEVO) {
        this.m_extractInfoEVO = p_extractInfoEVO;
    }

    public ExtractInfoEVO getExtractInfoEVO() {
        return this.m_extractInfoEVO;
    }

    public void setHeaderInfoEVOList(ArrayList<HeaderInfoEVO> p_lstHeaderInfoEVO) {
        this.m_lstHeaderInfoEVO = p_lstHeaderInfoEVO;
    }

    public ArrayList<HeaderInfoEVO> getHeaderInfoEVOList() {
        return this.m_lstHeaderInfoEVO;
    }

    public void setIsMailSend(boolean p_isMailSend) {
        this.m_isMailSend = p_isMailSend;
    }

    public boolean isMailSend() {
        return this.m_isMailSend;
    }

    public void setIsSummaryUsed(boolean p_blnSummaryUsed) {
        this.m_isSummayUsed = p_blnSummaryUsed;
    }

    public boolean isSummaryUsed() {
        return this.m_isSummayUsed;
    }
}
