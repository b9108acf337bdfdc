package jp.co.prideza.common;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日付に関するユーティリティ
 */
public class DateUtil {

	/** getStrTimeの書式 */
	private static final String STR_TIME_FORMAT = "yyyyMMddHHmmssSSS";

	/** getStringToDateで解釈する書式 */
	private static final String[] STRING_TO_DATE_FORMATS = {
		"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd" };

	/**
	 * コンストラクタ
	 */
	private DateUtil() {
	}

	/**
	 * 現在日時のCalendarを返す
	 * @return Calendar
	 */
	public static Calendar getNowCalendar() {
		return Calendar.getInstance();
	}

	/**
	 * 現在日時のミリ秒を返す
	 * @return ミリ秒
	 */
	public static long getNowCalendarInMili() {
		return getNowCalendar().getTimeInMillis();
	}

	/**
	 * 現在日時のTimestampを返す
	 * @return Timestamp
	 */
	public static Timestamp getNowTimestamp() {
		return new Timestamp(getNowCalendarInMili());
	}

	/**
	 * 現在日時を文字列(yyyyMMddHHmmssSSS)で返す
	 * @return 現在日時の文字列
	 */
	public static String getStrTime() {
		return getDateString(STR_TIME_FORMAT, getNowCalendar());
	}

	/**
	 * CalendarをTimestampに変換する
	 * @param p_cal Calendar
	 * @return Timestamp
	 */
	public static Timestamp convertCalendarToTimestamp(Calendar p_cal) {
		return new Timestamp(p_cal.getTimeInMillis());
	}

	/**
	 * TimestampをCalendarに変換する
	 * @param p_tms Timestamp
	 * @return Calendar
	 */
	public static Calendar convertTimestampToCalendar(Timestamp p_tms) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(p_tms.getTime());
		return cal;
	}

	/**
	 * 年月日(月は1始まり)の0時0分0秒のCalendarを返す
	 * @param p_strYear 年
	 * @param p_strMonth 月
	 * @param p_strDay 日
	 * @return Calendar
	 */
	public static Calendar getCalendar(String p_strYear, String p_strMonth, String p_strDay) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Integer.parseInt(p_strYear), Integer.parseInt(p_strMonth) - 1, Integer.parseInt(p_strDay));
		return cal;
	}

	/**
	 * 年月日(月は1始まり)の0時0分0秒のTimestampを返す
	 * @param p_strYear 年
	 * @param p_strMonth 月
	 * @param p_strDay 日
	 * @return Timestamp
	 */
	public static Timestamp getTimestamp(String p_strYear, String p_strMonth, String p_strDay) {
		return convertCalendarToTimestamp(getCalendar(p_strYear, p_strMonth, p_strDay));
	}

	/**
	 * ミリ秒のTimestampを返す
	 * @param p_lngTime ミリ秒
	 * @return Timestamp
	 */
	public static Timestamp getTimestamp(long p_lngTime) {
		return new Timestamp(p_lngTime);
	}

	/**
	 * Calendarを書式(SimpleDateFormat)の文字列で返す
	 * @param p_strFormat 書式
	 * @param p_cal Calendar
	 * @return 日付文字列
	 */
	public static String getDateString(String p_strFormat, Calendar p_cal) {
		return new SimpleDateFormat(p_strFormat).format(p_cal.getTime());
	}

	/**
	 * Timestampを書式(SimpleDateFormat)の文字列で返す
	 * @param p_strFormat 書式
	 * @param p_tms Timestamp
	 * @return 日付文字列
	 */
	public static String getDateString(String p_strFormat, Timestamp p_tms) {
		return new SimpleDateFormat(p_strFormat).format(p_tms);
	}

	/**
	 * 日付文字列(yyyy/MM/dd HH:mm:ss、yyyy-MM-dd HH:mm:ss、yyyy/MM/dd、yyyy-MM-dd)をDateに変換する
	 * @param p_strDate 日付文字列
	 * @return Date。解釈できなければnull
	 */
	public static java.sql.Date getStringToDate(String p_strDate) {
		if (p_strDate == null) {
			return null;
		}
		for (String strFormat : STRING_TO_DATE_FORMATS) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(strFormat);
				format.setLenient(false);
				return new java.sql.Date(format.parse(p_strDate.trim()).getTime());
			} catch (ParseException e) {
				// 次の書式で解釈する
			}
		}
		return null;
	}

	/**
	 * 指定のミリ秒が現在より未来か
	 * @param p_lngTime ミリ秒
	 * @return true:未来
	 */
	public static boolean isFutureTime(long p_lngTime) {
		return p_lngTime > getNowCalendarInMili();
	}
}
