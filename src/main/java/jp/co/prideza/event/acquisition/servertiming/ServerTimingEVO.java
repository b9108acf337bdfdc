package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.event.BaseVO;

/**
 * サーバータイミングEVO
 */
public class ServerTimingEVO extends BaseVO {

    private static final long serialVersionUID = 3977577000510959926L;

    /** インターバル */
	private String m_strInterval;

	/** インターバル詳細 */
    private String m_strIntervalDetail;
	/** インターバル詳細から変換したタイム表示 */
    private String m_strIntervalTime;

	/** インターバル週 */
    private String m_strDetailWeek;

	/** インターバル日 */
    private String m_strDetailDay;

	/** インターバル時刻*/
	private String m_strTimingHH;
	private String m_strTimingMM;

	/** 次回実行タイミングの表示用文字列。*/
	private String m_strNextTiming;

    /**
     * コンストラクタ
     */
	public ServerTimingEVO(){
        // Registers this instance with BaseVO. Every field starts as an empty string, so getters
        // return null only after a setter was passed null.
        super.setThisVO(this);
        m_strInterval = "";
        m_strIntervalDetail = "";
        m_strIntervalTime = "";
        m_strDetailWeek = "";
        m_strDetailDay = "";
        m_strTimingHH = "";
        m_strTimingMM = "";
        m_strNextTiming = "";
	}

	/**
	 * インターバルを設定します
	 * @param p_strInterval interval to set
	 */
	public void setInterval(String p_strInterval) {
		m_strInterval = p_strInterval;
	}

	/**
	 * インターバルを取得します
	 * @return the interval
	 */
	public String getInterval() {
		return m_strInterval;
	}

    /**
     * インターバル詳細を設定します
     * @param p_strIntervalDetail String to set
     */
    public void setIntervalDetail(String p_strIntervalDetail) {
        m_strIntervalDetail = p_strIntervalDetail;
    }

    /**
     * インターバル詳細を取得します
     * @return the IntervalDetail
     */
    public String getIntervalDetail() {
        return m_strIntervalDetail;
    }

    /**
     * インターバル詳細から変換したタイム表示用文字列を設定します
     * @param p_strIntervalTime String to set
     */
    public void setIntervalTime(String p_strIntervalTime) {
        m_strIntervalTime = p_strIntervalTime;
    }

    /**
     * インターバル詳細から変換したタイム表示用文字列を取得します
     * @return the IntervalTime
     */
    public String getIntervalTime() {
        return m_strIntervalTime;
    }

    /**
     * インターバル週を設定します
     * @param p_strDetailWeek detailWeek to set
     */
    public void setDetailWeek(String p_strDetailWeek) {
        m_strDetailWeek = p_strDetailWeek;
    }

    /**
     * インターバル週を取得します
     * @return the detailWeek
     */
    public String getDetailWeek() {
        return m_strDetailWeek;
    }

    /**
     * インターバル日を設定します
     * @param p_strDetailDay String to set
     */
    public void setDetailDay(String p_strDetailDay) {
        m_strDetailDay = p_strDetailDay;
    }

    /**
     * インターバル日を取得します
     * @return the DetailDay
     */
    public String getDetailDay() {
        return m_strDetailDay;
    }

    /**
     * インターバル時刻時間を設定します
     * @param p_strTimingHH String to set
     */
    public void setTimingHH(String p_strTimingHH) {
        m_strTimingHH = p_strTimingHH;
    }

    /**
     * インターバル時刻時間を取得します
     * @return the TimingHH
     */
    public String getTimingHH() {
        return m_strTimingHH;
    }

    /**
     * インターバル時刻分を設定します
     * @param p_strTimingMM String to set
     */
    public void setTimingMM(String p_strTimingMM) {
        m_strTimingMM = p_strTimingMM;
    }

    /**
     * インターバル時刻分を取得します
     * @return the TimingMM
     */
    public String getTimingMM() {
        return m_strTimingMM;
    }

    /**
     * 次回実行タイミングの表示用文字列を設定します
     * @param p_strNextTiming String to set
     */
    public void setNextTiming(String p_strNextTiming) {
        m_strNextTiming = p_strNextTiming;
    }

    /**
     * 次回実行タイミングの表示用文字列を取得します
     * @return the NextTiming
     */
    public String getNextTiming() {
        return m_strNextTiming;
    }

    /**
     * インターバル情報を設定し、編集用の項目に展開します
     */
	public void setTimingPackage(String p_strInterval, String p_strIntervalDetail, String p_strIntervalTime){

	    // Stores the interval data and spreads it into the edit fields. The detail is the week for
	    // "8" and the day for "16". The time is read for every interval except "0".
	    setInterval(p_strInterval);
	    setIntervalDetail(p_strIntervalDetail);
	    setIntervalTime(p_strIntervalTime);

	    //これらの編集する項目をクリアしておく
	    setDetailWeek("");
        setDetailDay("");
        setTimingHH("");
        setTimingMM("");

        if(m_strInterval.equals("8")) setDetailWeek(m_strIntervalDetail);
        if(m_strInterval.equals("16"))
            setDetailDay(Integer.toString(Integer.parseInt(m_strIntervalDetail)));
        if(!m_strInterval.equals("0")){
            // The time needs at least one colon, e.g. "09:30" gives hour "9" and minute "30".
            // Without a colon straryTime[1] throws ArrayIndexOutOfBoundsException. Anything after
            // a second colon is ignored.
            String[] straryTime = m_strIntervalTime.split(":");
            setTimingHH(Integer.toString(Integer.parseInt(straryTime[0])));
            setTimingMM(Integer.toString(Integer.parseInt(straryTime[1])));
        }
	}
}
