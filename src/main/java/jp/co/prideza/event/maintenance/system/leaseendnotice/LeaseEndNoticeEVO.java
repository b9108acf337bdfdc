package jp.co.prideza.event.maintenance.system.leaseendnotice;

import jp.co.prideza.event.BaseVO;

/**
 * リース満了日告知タイミングEvent Value Object.
 *
 */
public class LeaseEndNoticeEVO extends BaseVO {
	
	/** シリアライズID */
	private static final long serialVersionUID = -4542452074200283642L;
	/** リース満了告知タイミング(タイプ) */
	private String m_strNoticeType;
	/** リース満了告知インターバル(詳細) */
	private String m_strIntervalDetail;
	/** リース満了告知インターバル時間 */
	private String m_strIntervalTime;
	/** リース満了告知タイミング 週 */
	private String m_strDetailWeek;
	/** リース満了告知タイミング 日 */
	private String m_strDetailDay;

	/** タイミング 時 */
	private String m_strTimingHH;
	/** タイミング 分 */
	private String m_strTimingMM;
	/** 次回告知日付 */
	private String m_strNextTiming;
	
	/** 告知開始日 */
	private String m_strNoticeStartDay;

	/**
	 * リース満了日告知タイミングEVOクラスを構築します。
	 *
	 */
	public LeaseEndNoticeEVO() {
		super.setThisVO(this);
		
		// Every field starts as an empty string, so getters return "" rather than null until a
		// setter is called. Setters store values as given, including null.
		m_strNoticeType = "";
		m_strIntervalDetail = "";
		m_strIntervalTime = "";
		m_strDetailWeek = "";
		m_strDetailDay = "";
		// Hour and minute are kept as separate strings. This class does no range check, padding or
		// parsing on them.
		m_strTimingHH = "";
		m_strTimingMM = "";
		// The next notice date and the notice start day are plain strings. No date format is
		// enforced here, so parsing and validation fall to the code that reads them.
		m_strNextTiming = "";
		m_strNoticeStartDay = "";
	}

	/**
	 * リース満了告知タイミング(タイプ)を格納します。
	 * @param p_strNoticeType リース満了告知タイミング(タイプ)
	 */
	public void setNoticeType(String p_strNoticeType) {
		// Notice type, interval detail, interval time, week and day are stored as free strings
		// with no link between them. This class does not check that they agree.
		this.m_strNoticeType = p_strNoticeType;
	}

	/**
	 * リース満了告知タイミング(タイプ)を取得します。
	 * @return リース満了告知タイミング(タイプ)
	 */
	public String getNoticeType() {
		return m_strNoticeType;
	}

	/**
	 * リース満了タイミング(詳細)を格納します。
	 * @param p_strIntervalDetail リース満了タイミング(詳細)
	 */
	public void setIntervalDetail(String p_strIntervalDetail) {
		this.m_strIntervalDetail = p_strIntervalDetail;
	}

	/**
	 * リース満了タイミング(詳細)を取得します。
	 * @return リース満了タイミング(詳細)
	 */
	public String getIntervalDetail() {
		return m_strIntervalDetail;
	}

	/**
	 * リース満了告知インターバル時間を格納します。
	 * @param p_strIntervalTime リース満了告知インターバル時間
	 */
	public void setIntervalTime(String p_strIntervalTime) {
		this.m_strIntervalTime = p_strIntervalTime;
	}

	/**
	 * リース満了告知インターバル時間を取得します。
	 * @return リース満了告知インターバル時間
	 */
	public String getIntervalTime() {
		return m_strIntervalTime;
	}

	/**
	 * リース満了告知タイミング(週)を格納します。
	 * @param p_strDetailWeek リース満了告知タイミング(週)
	 */
	public void setDetailWeek(String p_strDetailWeek) {
		this.m_strDetailWeek = p_strDetailWeek;
	}
	
	/**
	 * リース満了告知タイミング(週)を取得します。
	 * @return リース満了告知タイミング(週)
	 */
	public String getDetailWeek() {
		return m_strDetailWeek;
	}

	/**
	 * リース満了告知タイミング(日)を格納します。
	 * @param p_strDetailDay リース満了告知タイミング(日)
	 */
	public void setDetailDay(String p_strDetailDay) {
		this.m_strDetailDay = p_strDetailDay;
	}

	/**
	 * リース満了告知タイミング(日)を取得します。
	 * @return リース満了告知タイミング(日)
	 */
	public String getDetailDay() {
		return m_strDetailDay;
	}

	/**
	 * リース満了告知時間(時)を格納します。
	 * @param p_strTimingHH リース満了告知時間(時)
	 */
	public void setTimingHH(String p_strTimingHH) {
		this.m_strTimingHH = p_strTimingHH;
	}

	/**
	 * リース満了告知時間(時)を取得します。
	 * @return リース満了告知時間(時)
	 */
	public String getTimingHH() {
		return m_strTimingHH;
	}

	/**
	 * リース満了告知時間(分)を格納します。
	 * @param p_strTimingMM リース満了告知時間(分)
	 */
	public void setTimingMM(String p_strTimingMM) {
		this.m_strTimingMM = p_strTimingMM;
	}

	/**
	 * リース満了告知時間(分)を取得します。
	 * @return リース満了告知時間(分)
	 */
	public String getTimingMM() {
		return m_strTimingMM;
	}

	/**
	 * 次回告知日付を格納します。
	 * @param p_strNextTiming 次回告知日付
	 */
	public void setNextTiming(String p_strNextTiming) {
		this.m_strNextTiming = p_strNextTiming;
	}

	/**
	 * 次回告知日付を取得します。
	 * @return 次回告知日付
	 */
	public String getNextTiming() {
		return m_strNextTiming;
	}
	
	/**
	 * 告知開始日を格納します。
	 * @param p_strNoticeStartDay 告知開始日
	 */
	public void setNoticeStartDay(String p_strNoticeStartDay) {
		this.m_strNoticeStartDay = p_strNoticeStartDay;
	}
	
	/**
	 * 告知開始日を取得します。
	 * @return 告知開始日
	 */
	public String getNoticeStartDay() {
		return m_strNoticeStartDay;
	}
}
