/*
 * Value object for notice schedule settings, all kept as strings: notice method, interval detail
 * and count, weekday and day details, hour and minute of notification, next notification timing,
 * start day, and a last registered ID. The constructor gives every field an empty string, so
 * getters return "" rather than null until a setter stores something else. Each field has a plain
 * setter and getter with no checks or conversion, so callers must supply values already in the
 * form later code expects. LeaseEndNoticeDAO takes an instance when counting notice definitions.
 */
package jp.co.prideza.manager.system.leaseendnotice;

import jp.co.prideza.event.BaseVO;

public class LeaseEndNoticeMVO extends BaseVO {

	private static final long serialVersionUID = -4542452074200283642L;

    private String m_strNoticeType;            //通知方式
    private String m_strIntervalDetail;        //間隔詳細
    /**
     * Kept as a string even though it names a count; nothing here parses or checks it.
     */
    private String m_strIntervalTime;          //間隔数
    private String m_strDetailWeek;            //詳細－曜日
    private String m_strDetailDay;             //詳細－日付
    /**
     * Hour and minute are stored apart and unchecked, so no range such as 0 to 23 or 0 to 59 is
     * enforced in this class.
     */
    private String m_strTimingHH;              //通知タイミング（時間）
    private String m_strTimingMM;              //通知タイミング（分）
    private String m_strNextTiming;            //次回通知タイミング
    private String m_strNoticeStartDay;        //通知開始日
    private String m_strLeaseToEntryID;        //ﾘｰｽ期日近：最終登録ID

    /**
     * コンストラクタ
     */
    public LeaseEndNoticeMVO() {
        // Registers this instance with BaseVO before the fields receive their empty defaults.
        super.setThisVO(this);
        m_strNoticeType = "";
        m_strIntervalDetail = "";            
        m_strIntervalTime = "";              
        m_strDetailWeek = "";                
        m_strDetailDay = "";                 
        m_strTimingHH = "";                  
        m_strTimingMM = "";                  
        m_strNextTiming = "";                
        m_strNoticeStartDay = "";            
        m_strLeaseToEntryID = "";

    }

    /**
     * 通知方式のセッター
     * @param p_strNoticeType 
     */
    public void setNoticeType(String p_strNoticeType) {
        // Accepts any string, including null, which then replaces the empty default.
        this.m_strNoticeType = p_strNoticeType;
    }
    
    /**
     * 通知方式のゲッター
     * @return 通知方式
     */
    public String getNoticeType() {
        return this.m_strNoticeType;
    }

    /**
     * 間隔詳細のセッター
     * @param p_strIntervalDetail 
     */
    public void setIntervalDetail(String p_strIntervalDetail) {
        this.m_strIntervalDetail = p_strIntervalDetail;
    }
    
    /**
     * 間隔詳細のゲッター
     * @return 間隔詳細
     */
    public String getIntervalDetail() {
        return this.m_strIntervalDetail;
    }

    /**
     * 間隔数のセッター
     * @param p_strIntervalTime 
     */
    public void setIntervalTime(String p_strIntervalTime) {
        // Stored as given; a non-numeric string is accepted.
        this.m_strIntervalTime = p_strIntervalTime;
    }
    
    /**
     * 間隔数のゲッター
     * @return 間隔数
     */
    public String getIntervalTime() {
        return this.m_strIntervalTime;
    }

    /**
     * 曜日のセッター
     * @param p_strDetailWeek 
     */
    public void setDetailWeek(String p_strDetailWeek) {
        this.m_strDetailWeek = p_strDetailWeek;
    }
    
    /**
     * 曜日のゲッター
     * @return 曜日
     */
    public String getDetailWeek() {
        return this.m_strDetailWeek;
    }
    
    /**
     * 日付のセッター
     * @param p_strDetailDay 
     */
    public void setDetailDay(String p_strDetailDay) {
        this.m_strDetailDay = p_strDetailDay;
    }
    
    /**
     * 日付のゲッター
     * @return 日付
     */
    public String getDetailDay() {
        return this.m_strDetailDay;
    }
    
    /**
     * 通知タイミング時のセッター
     * @param p_strTimingHH 
     */
    public void setTimingHH(String p_strTimingHH) {
        // Any string is accepted, so an hour like "7" or "07" is kept exactly as passed.
        this.m_strTimingHH = p_strTimingHH;
    }
    
    /**
     * 通知タイミング時のゲッター
     * @return 通知タイミング時
     */
    public String getTimingHH() {
        return this.m_strTimingHH;
    }

    /**
     * 通知タイミング分のセッター
     * @param p_strTimingMM 
     */
    public void setTimingMM(String p_strTimingMM) {
        this.m_strTimingMM = p_strTimingMM;
    }
    
    /**
     * 通知タイミング分のゲッター
     * @return 通知タイミング分
     */
    public String getTimingMM() {
        return this.m_strTimingMM;
    }

    /**
     * 次回通知タイミングのセッター
     * @param p_strNextTiming 
     */
    public void setNextTiming(String p_strNextTiming) {
        // Only stores the value; no next timing is worked out from the other fields here.
        this.m_strNextTiming = p_strNextTiming;
    }
    
    /**
     * 次回通知タイミングのゲッター
     * @return 次回通知タイミング
     */
    public String getNextTiming() {
        return this.m_strNextTiming;
    }

    /**
     * 通知開始日のセッター
     * @param p_strNoticeStartDay 
     */
    public void setNoticeStartDay(String p_strNoticeStartDay) {
        this.m_strNoticeStartDay = p_strNoticeStartDay;
    }
    
    /**
     * 通知開始日のゲッター
     * @return 通知開始日
     */
    public String getNoticeStartDay() {
        return this.m_strNoticeStartDay;
    }
    
    /**
     * ﾘｰｽ期日近：最終登録IDのセッター
     * @param p_strLeaseToEntryID 
     */
    public void setLeaseToEntryID(String p_strLeaseToEntryID) {
        // A null passed here makes getLeaseToEntryID return null instead of "".
        this.m_strLeaseToEntryID = p_strLeaseToEntryID;
    }
    
    /**
     * ﾘｰｽ期日近：最終登録IDのゲッター
     * @return ﾘｰｽ期日近：最終登録ID
     */
    public String getLeaseToEntryID() {
        return this.m_strLeaseToEntryID;
    }

}
