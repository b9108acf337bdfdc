/*
 * Turns timestamps, millisecond durations, notice schedules and date strings into display text,
 * using patterns and unit labels read from the FORMAT resource through ResourceController. Callers
 * share the one instance returned by getInstance. Most methods look up their pattern or label on
 * every call, but convertDate uses the datePatterns array, which is read once when that instance
 * is built. Timestamp formatting goes through DateUtil.getDateString, and both timing-info methods
 * end by reusing getTimeFormat for the hour and minute part.
 */
package jp.co.prideza.common;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.prideza.common.staticvalue.StaticFinal;

public class FormatUtil {

	/**
	 * Bundle name passed with each of the keys below to ResourceController.getString; every value
	 * read this way is trimmed before use.
	 */
	private final String FORMAT_PROPERTIES = "FORMAT";
	private final String DATE_FORMAT = "DATE_FORMAT";
	private final String TIME_FORMAT = "TIME_FORMAT";
	private final String DATETIME_FORMAT = "DATETIME_FORMAT";
	private final String DATETIMESEC_FORMAT = "DATETIMESEC_FORMAT";
	private final String DAY_FORMAT = "DAY_FORMAT";
	private final String HOUR_FORMAT = "HOUR_FORMAT";
	private final String MINUTE_FORMAT = "MINUTE_FORMAT";
	private final String SECOND_FORMAT = "SECOND_FORMAT";
	private final String SUN_FORMAT = "SUN_FORMAT";
	private final String MON_FORMAT = "MON_FORMAT";
	private final String TUE_FORMAT = "TUE_FORMAT";
	private final String WED_FORMAT = "WED_FORMAT";
	private final String THU_FORMAT = "THU_FORMAT";
	private final String FRI_FORMAT = "FRI_FORMAT";
	private final String SAT_FORMAT = "SAT_FORMAT";
	private final String DAILY_FORMAT = "DAILY_FORMAT";
	private final String WEEKLY_FORMAT = "WEEKLY_FORMAT";
	private final String MONTHLY_FORMAT = "MONTHLY_FORMAT";
	private final String DATE_FORMAT_WAREKI1 = "DATE_FORMAT_WAREKI1";
	private final String DATE_FORMAT_WAREKI2 = "DATE_FORMAT_WAREKI2";
	private final String DATE_FORMAT_WAREKI3 = "DATE_FORMAT_WAREKI3";
	private final String DATE_FORMAT_SEIREKI1 = "DATE_FORMAT_SEIREKI1";
	private final String DATE_FORMAT_SEIREKI2 = "DATE_FORMAT_SEIREKI2";
	private final String DATE_FORMAT_SEIREKI3 = "DATE_FORMAT_SEIREKI3";
	private final String DATE_FORMAT_SEIREKI4 = "DATE_FORMAT_SEIREKI4";
	private final String DATE_FORMAT_SEIREKI5 = "DATE_FORMAT_SEIREKI5";
	private final String DATE_FORMAT_SEIREKI6 = "DATE_FORMAT_SEIREKI6";
	private final String DATE_FORMAT_SEIREKI7 = "DATE_FORMAT_SEIREKI7";
	private final String DATE_FORMAT_SEIREKI8 = "DATE_FORMAT_SEIREKI8";
	/**
	 * Candidate input patterns for convertDate, tried in this order, so an earlier pattern that
	 * parses the input wins over a later one.
	 */
	private final String[] datePatterns = {
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_WAREKI1).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_WAREKI2).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_WAREKI3).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI1).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI2).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI3).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI4).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI5).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI6).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI7).trim(),
			ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT_SEIREKI8).trim(),
	} ;

	/**
	 * Created eagerly when the class initializes, which is also when datePatterns reads its
	 * resource values.
	 */
	private static FormatUtil fu = new FormatUtil();

	private FormatUtil() {
	}
	public static FormatUtil getInstance() {
		return fu;
	}

	/**
	 * Returns null for a null timestamp instead of formatting; every Timestamp overload below has
	 * the same guard.
	 */
	public String getDateFormat(Timestamp p_tms) {
		if (p_tms == null) {
			return null;
		}
		String strFormat = ResourceController.getString(FORMAT_PROPERTIES, DATE_FORMAT).trim();
		return DateUtil.getDateString(strFormat, p_tms);
	}

	/**
	 * Uses the caller's pattern as given, with no resource lookup or trim.
	 */
	public String getDateFormat(String p_strFormat, Timestamp p_tms) {
		if (p_tms == null) {
			return null;
		}
		return DateUtil.getDateString(p_strFormat, p_tms);
	}

	public String getTimeFormat(Timestamp p_tms) {
		if (p_tms == null) {
			return null;
		}
		String strFormat = ResourceController.getString(FORMAT_PROPERTIES, TIME_FORMAT).trim();
		return DateUtil.getDateString(strFormat, p_tms);
	}

	public String getDateTimeFormat(Timestamp p_tms) {
		if (p_tms == null) {
			return null;
		}
		String strFormat = ResourceController.getString(FORMAT_PROPERTIES, DATETIME_FORMAT).trim();
		return DateUtil.getDateString(strFormat, p_tms);
	}

	public String getDateTimeSecFormat(Timestamp p_tms) {
		if (p_tms == null) {
			return null;
		}
		String strFormat = ResourceController.getString(FORMAT_PROPERTIES, DATETIMESEC_FORMAT).trim();
		return DateUtil.getDateString(strFormat, p_tms);
	}


	public String getTimeStrByMili(String p_strMili) {
		return getTimeStrByMili(p_strMili, true);
	}


	/**
	 * Any parse failure, including a null or non-numeric string, is caught and reported as null
	 * rather than thrown.
	 */
	public String getTimeStrByMili(String p_strMili, boolean p_blnSecUsed) {

		try {
			return getTimeStrByMili(Long.parseLong(p_strMili), p_blnSecUsed);

		} catch (Exception ex) {
			return null;
		}
	}

	public String getTimeStrByMili(long p_lngMili) {
		return getTimeStrByMili(p_lngMili, true);
	}

	public String getTimeStrByMili(long p_lngMili, boolean p_blnSecUsed) {

		// Zero and negative durations give a single zero in the smallest unit shown: seconds when
		// the flag is set, otherwise minutes.
		if (p_lngMili <= 0) {

			if (p_blnSecUsed) {
				return "0" + ResourceController.getString(FORMAT_PROPERTIES, SECOND_FORMAT).trim();
			}

			return "0" + ResourceController.getString(FORMAT_PROPERTIES, MINUTE_FORMAT).trim();
		}

		String strTime = "";
		// Splits the value into hours, minutes and seconds. For 3,725,000 ms this gives 1 h, 2 min
		// and 5 s, so the result is "1"+HOUR+"2"+MINUTE+"5"+SECOND. Leftover milliseconds are
		// dropped.
		long lngH = p_lngMili / 3600000L;
		long lngM = p_lngMili % 3600000L / 60000L;
		long lngS = p_lngMili % 60000L / 1000L;

		// Units that are zero are skipped, so 3,600,000 ms yields only the hour part.
		if (lngH > 0) {

			strTime += lngH + ResourceController.getString(FORMAT_PROPERTIES, HOUR_FORMAT).trim();

		}

		if (lngM > 0) {

			strTime+= lngM + ResourceController.getString(FORMAT_PROPERTIES, MINUTE_FORMAT).trim();

		}

		if (p_blnSecUsed && lngS > 0) {

			strTime+= lngS + ResourceController.getString(FORMAT_PROPERTIES, SECOND_FORMAT).trim();

		}

		// A positive value below the first unit shown comes back as an empty string, e.g. 500 ms,
		// or 30,000 ms with seconds turned off.
		return strTime;
	}


	/**
	 * Builds schedule text from interval codes. "4" gives the daily label, "8" gives the weekly
	 * label plus a weekday, and "16" gives the monthly label plus the day number and day label.
	 * p_strInterval must be non-null, and so must p_strDetailWeek when the interval is "8".
	 */
	public String getTimingInfo(String p_strInterval, String p_strDetailWeek, String p_strDetailDay, String p_strTimingHH, String m_strTimingMM ){
		String strTimingInfo = "";
		// Interval "0" returns an empty string with no time appended.
		if (p_strInterval.equals("0")){
			return "";
		}
		if (p_strInterval.equals("4")){
			//毎日
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, DAILY_FORMAT).trim();
		}
		if (p_strInterval.equals("8")){
			//毎週
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, WEEKLY_FORMAT).trim();
			// Weekday codes are the single values 1, 2, 4 … 64 for Sunday to Saturday; any other
			// value, such as "3", adds no weekday label.
			if (p_strDetailWeek.equals("1")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, SUN_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("2")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, MON_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("4")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, TUE_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("8")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, WED_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("16")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, THU_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("32")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, FRI_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("64")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, SAT_FORMAT).trim();
			}
		}
		if (p_strInterval.equals("16")){
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, MONTHLY_FORMAT).trim();
			// p_strDetailDay is inserted as given, with no check or padding.
			strTimingInfo += p_strDetailDay +ResourceController.getString(FORMAT_PROPERTIES, DAY_FORMAT).trim() ;
		}
		// The time is appended for any interval other than "0", including unknown codes, which
		// then yield only a space plus the time.
		try {
			Calendar cal = Calendar.getInstance();
			// A non-numeric hour or minute throws NumberFormatException, which is swallowed, so
			// the text is returned without a time part.
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p_strTimingHH));
			cal.set(Calendar.MINUTE, Integer.parseInt(m_strTimingMM));
			// Seconds and milliseconds are zeroed so only the parsed hour and minute vary; the
			// calendar keeps today's date, and getTimeFormat shows only the fields that
			// TIME_FORMAT selects.
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			strTimingInfo += " " + getTimeFormat(DateUtil.convertCalendarToTimestamp(cal));
		}catch (NumberFormatException e) {
		}
		return strTimingInfo;
	}
	/**
	 *
	 * リース満了物件の通知間隔の表示文字列を取得する。
	 *
	 * @param p_strInterval
	 * @param p_strDetailWeek
	 * @param p_strDetailDay
	 * @param p_strTimingHH
	 * @param m_strTimingMM
	 * @return
	 */
	public String getLeaseEndNoticeTimingInfo(String p_strInterval, String p_strDetailWeek, String p_strDetailDay, String p_strTimingHH, String m_strTimingMM ){
		// Follows the same layout as getTimingInfo, but the interval codes come from StaticFinal
		// constants.
		String strTimingInfo = "";
		if (p_strInterval.equals(StaticFinal.NOTICE_TYPE_NOTHING)){
			return "";
		}
		if (p_strInterval.equals(StaticFinal.NOTICE_TYPE_EVERYDAY)){
			//毎日
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, DAILY_FORMAT).trim();
		}
		if (p_strInterval.equals(StaticFinal.NOTICE_TYPE_WEEK)){
			//毎週
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, WEEKLY_FORMAT).trim();
			// Here Sunday is "1" through Saturday "7", unlike the power-of-two weekday codes in
			// getTimingInfo.
			if (p_strDetailWeek.equals("1")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, SUN_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("2")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, MON_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("3")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, TUE_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("4")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, WED_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("5")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, THU_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("6")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, FRI_FORMAT).trim();
			}
			if (p_strDetailWeek.equals("7")){
				strTimingInfo += ResourceController.getString(FORMAT_PROPERTIES, SAT_FORMAT).trim();
			}
		}
		if (p_strInterval.equals(StaticFinal.NOTICE_TYPE_MONTH)){
			strTimingInfo = ResourceController.getString(FORMAT_PROPERTIES, MONTHLY_FORMAT).trim();
			strTimingInfo += p_strDetailDay +ResourceController.getString(FORMAT_PROPERTIES, DAY_FORMAT).trim() ;
		}
		// As above, an unparsable hour or minute leaves the time out, and the label part is still
		// returned.
		try {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p_strTimingHH));
			cal.set(Calendar.MINUTE, Integer.parseInt(m_strTimingMM));
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			strTimingInfo += " " + getTimeFormat(DateUtil.convertCalendarToTimestamp(cal));
		}catch (NumberFormatException e) {
		}
		return strTimingInfo;
	}
	/**
	 * 日付フォーマット変換
	 * @param p_val
	 * @return
	 */
	public String convertDate(String p_val) {
		// Stays null when no pattern gives a 10-character result, so null, empty or unparsable
		// input returns null.
		String retVal = null ;
		for (int i = 0; i < datePatterns.length; i++) {
			/* 和暦 */
			SimpleDateFormat sdf1 = new SimpleDateFormat(datePatterns[i], new Locale("ja", "JP", "JP"));
			/* 西暦 */
			SimpleDateFormat sdf2 = new SimpleDateFormat(datePatterns[i], Locale.JAPAN);
			try {
				// sdf1 parses with the imperial-calendar locale so era-based input can be read.
				// SimpleDateFormat.parse need not consume the whole string, so trailing text after
				// a match is ignored.
				Date date = sdf1.parse(p_val);
				// Input read as a Heisei date, or through a pattern with an era field, is written
				// with Gregorian years through the Japan-locale formatter. Every other match is
				// written back through the imperial-calendar formatter it was parsed with.
				if(p_val.startsWith(StaticFinal.STR_HEISEI) || p_val.startsWith("H")
						|| datePatterns[i].indexOf('G') >= 0) {
					/* 西暦 */
					sdf2.applyPattern("yyyy/MM/dd");
					retVal = sdf2.format(date);
				}else {
					sdf1.applyPattern("yyyy/MM/dd");
					retVal = sdf1.format(date);
				}
				// The length check rejects results that don't fit the yyyy/MM/dd shape, and the
				// loop then goes on to the next pattern.
				if (retVal.length() != 10) {
					retVal = null;
				}
				// The first accepted result ends the loop, so later patterns are never tried for
				// that input.
				if (retVal != null) {
					break;
				}
			}catch (Exception e) {
			}
		}
		return retVal;
	}
}
