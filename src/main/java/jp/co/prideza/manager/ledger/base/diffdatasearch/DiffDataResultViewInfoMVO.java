package jp.co.prideza.manager.ledger.base.diffdatasearch;

import jp.co.prideza.event.BaseVO;

/**
 * ファイル名：DiffDataResultViewInfoMVO.java 機能概要：差分閲覧結果情報モデル 備考：
 * */
public class DiffDataResultViewInfoMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 1644237739876288694L;

	private int m_intTotalCount;
	private int m_intTotalPages;
	/**
	 * nowPage is 1-based. The manager requests rows from (nowPage - 1) * viewOfPage to nowPage *
	 * viewOfPage, so page 1 at 20 per page asks for 0 to 20.
	 */
	private int m_intNowPage;
	private int m_intViewOfPage;
	private boolean m_isMailSend;
	private String m_strTableName;
	/**
	 * Selects whose stored diff rows a page query reads.
	 */
	private String sessionID_;

	/**
	 * コンストラクタ
	 */
	public DiffDataResultViewInfoMVO() {
		// No fields are set here. The ints start at 0 and the strings at null, so set the page,
		// page size and session ID before paging.
		super.setThisVO(this);
	}

	/**
	 * 総レコード数のセッタ
	 * 
	 * @param p_intTotalCount
	 *            p_intTotalCount
	 */
	public void setTotalCount(int p_intTotalCount) {
		this.m_intTotalCount = p_intTotalCount;
	}

	/**
	 * 総レコード数のゲッタ
	 * 
	 * @return 総レコード数
	 */
	public int getTotalCount() {
		return m_intTotalCount;
	}

	/**
	 * 総ページ数のセッタ
	 * 
	 * @param p_intTotalPages
	 *            p_intTotalPages
	 */
	public void setTotalPages(int p_intTotalPages) {
		this.m_intTotalPages = p_intTotalPages;
	}

	/**
	 * 総ページ数のゲッタ
	 * 
	 * @return 総数ページ数
	 */
	public int getTotalPages() {
		return m_intTotalPages;
	}

	/**
	 * 現在ページのセッタ
	 * 
	 * @param p_intNowPage
	 *            p_intNowPage
	 */
	public void setNowPage(int p_intNowPage) {
		this.m_intNowPage = p_intNowPage;
	}

	/**
	 * 現在ページのゲッタ
	 * 
	 * @return 現在ページ
	 */
	public int getNowPage() {
		return m_intNowPage;
	}

	/**
	 * 1ページあたりの表示件数のセッタ
	 * 
	 * @param p_intViewOfPage
	 *            p_intViewOfPage
	 */
	public void setViewOfPage(int p_intViewOfPage) {
		this.m_intViewOfPage = p_intViewOfPage;
	}

	/**
	 * 1ページあたりの表示件数のゲッタ
	 * 
	 * @return 1ページあたりの表示件数
	 */
	public int getViewOfPage() {
		return m_intViewOfPage;
	}

	/**
	 * メール送信判定のセッタ
	 * 
	 * @param p_isMailSend
	 *            p_isMailSend
	 */
	public void setIsMailSend(boolean p_isMailSend) {
		this.m_isMailSend = p_isMailSend;
	}

	/**
	 * メール送信判定のゲッタ
	 * 
	 * @return メール送信の有無
	 */
	public boolean isMailSend() {
		return m_isMailSend;
	}

	/**
	 * テーブル名のセッタ
	 * 
	 * @param p_strTableName
	 *            p_strTableName
	 */
	public void setTableName(String p_strTableName) {
		this.m_strTableName = p_strTableName;
	}

	/**
	 * テーブル名のゲッタ
	 * 
	 * @return テーブル名
	 */
	public String getTableName() {
		return m_strTableName;
	}
	
	public String getSessionID() {
		return sessionID_;
	}

	public void setSessionID(String sessionID) {
		sessionID_ = sessionID;
	}
}
