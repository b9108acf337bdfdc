/*
 * Static format checks that each take a string, or its parts, and return true only when it passes
 * every test. The mail, IP and MAC checks first reject null and any text whose default-charset
 * byte count differs from its char count, then test structure. The date check sets parsed fields
 * on a calendar and compares them back, and number-parse failures are caught and reported as
 * false. The server, join and folder checks apply chains of regular expressions that the input
 * must or must not fully match. No state is shared, so the methods may be called in any order.
 */
package jp.co.prideza.common.text;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.io.IOUtil;

public class CheckUtil {

	/**
	 * メール形式の文字列か否かをチェックします
	 */
	public static boolean isMailddress(String p_strMail) {
		if(p_strMail == null) return false;
		// A character that takes more than one byte in the platform default charset makes the byte
		// count exceed the length, so such text is rejected.
		if(p_strMail.length() != p_strMail.getBytes().length) return false;

		// split drops trailing empty pieces, so "a@" gives one piece and fails, "@b" gives an
		// empty first piece and fails, "a@@b" gives three pieces and fails, and "a@b" passes.
		String[] straryIP = p_strMail.split("@");

		if(straryIP.length != 2) {
			return false;
		} else {
			if(straryIP[0].length() == 0 || straryIP[0].contains("@")) return false;
			if(straryIP[1].length() == 0 || straryIP[1].contains("@")) return false;
			return true;
		}
	}

	/**
	 * IPアドレスのフォーマットチェックを行います
	 */
	public static boolean isIPAddress(String p_strIP) {
		if(p_strIP == null) return false;
		if(p_strIP.length() != p_strIP.getBytes().length) return false;

		p_strIP += ". ";
		String[] straryIP = p_strIP.split("\\.");

		if(straryIP.length != 5) {
			return false;
		} else {

			try {
				for(int i = 0; i < straryIP.length; i++) {
					// Caps each piece at three characters before parsing; the fifth piece is
					// always the single space.
					if(straryIP[i].length() > 3) return false;
				}

				// Only the first four pieces are parsed; a non-numeric piece throws
				// NumberFormatException, which returns false below.
				int intIP_1 = Integer.parseInt(straryIP[0]);
				int intIP_2 = Integer.parseInt(straryIP[1]);
				int intIP_3 = Integer.parseInt(straryIP[2]);
				int intIP_4 = Integer.parseInt(straryIP[3]);

				if(0 <= intIP_1 && intIP_1 <= 255) {
					if(0 <= intIP_2 && intIP_2 <= 255) {
						if(0 <= intIP_3 && intIP_3 <= 255) {
							if(0 <= intIP_4 && intIP_4 <= 255) {
								return true;
							} else {
								return false;
							}
						}  else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} catch(NumberFormatException p_ex) {
				return false;
			}
		}
	}

	/**
	 * MACアドレスのフォーマットチェックを行います
	 */
	public static boolean isMACAddress(String p_strMAC) {
		if(p_strMAC == null) return false;
		if(p_strMAC.length() != p_strMAC.getBytes().length) return false;
		// Exactly twelve characters with no separators, so "00-1A-2B-3C-4D-5E" is rejected while
		// "001A2B3C4D5E" passes.
		if(p_strMAC.length() != 12) return false;
		// The switch below accepts only digits and upper-case A to F; any other character returns
		// false.
		char[] charary = StringUtil.replaceUpperCase(p_strMAC).toCharArray();

		for(int i = 0; i < charary.length; i++) {
			switch(charary[i]) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F': break;
			default: return false;
			}
		}

		return true;
	}

	/**
	 * Joins the four parts with IOUtil.combineIP and applies the single-string check to the
	 * result.
	 */
	public static boolean isIPAddress(String p_strIP1, String p_strIP2, String p_strIP3, String p_strIP4) {
		return isIPAddress(IOUtil.combineIP(p_strIP1, p_strIP2, p_strIP3, p_strIP4));
	}

	public static boolean isReallyDate(String p_strY, String p_strM, String p_strD) {
		// Any part that is not an integer returns false instead of throwing.
		try {
			return isReallyDate(Integer.parseInt(p_strY), Integer.parseInt(p_strM), Integer.parseInt(p_strD));
		} catch(NumberFormatException p_ex) {
			return false;
		}
	}

	/**
	 * Sets the fields on the calendar from DateUtil.getNowCalendar and reads them back; if the
	 * calendar moves an impossible value, such as day 30 of month 2 into March, a field differs
	 * and the result is false.
	 */
	public static boolean isReallyDate(int p_intY, int p_intM, int p_intD) {
		// The month arrives as 1 to 12 but Calendar.MONTH counts from 0, so 4 becomes 3 for April.
		p_intM--;
		Calendar cal = DateUtil.getNowCalendar();

		cal.set(Calendar.YEAR, p_intY);
		cal.set(Calendar.MONTH, p_intM);
		cal.set(Calendar.DATE, p_intD);

		if(cal.get(Calendar.YEAR) == p_intY && cal.get(Calendar.MONTH) == p_intM && cal.get(Calendar.DATE) == p_intD) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isTelephoneNo(String p_strTelNo) {
		// Null and empty both count as invalid.
		if(p_strTelNo == null || p_strTelNo.length() == 0) {
			return false;
		}

		char[] charyCheck1 = p_strTelNo.toCharArray();
		// Allowed characters are digits, hyphen, hash, asterisk and space, so "03-1234 5678"
		// passes and "+81" fails on the plus sign.
		char[] charyCheck2 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '#', '*', ' '};

		for(int i = 0; i < charyCheck1.length; i++) {
			boolean blnCk = false;

			for(int j = 0; j < charyCheck2.length; j++) {
				if(charyCheck1[i] == charyCheck2[j]) {
					blnCk = true;
					break;
				}
			}

			if(!blnCk) {
				return false;
			}
		}

		return true;
	}

	/**
	 * True when the default-charset byte count is at most the limit, so a multi-byte character
	 * counts as more than one.
	 */
	public static boolean isByteLength(String p_strCheck, int p_intLength) {
		if(p_strCheck == null) return false;
		byte[] btary = p_strCheck.getBytes();
		if(btary.length <= p_intLength) return true;
		return false;
	}

	public static boolean isHalfLong(String p_strCheck) {
		if(p_strCheck == null) return false;
		// An empty string counts as valid, unlike null.
		if(p_strCheck.length() == 0) return true;

		try {
			// Parsing alone is not enough: the text must also pass StringUtil.isNumberString, and
			// a value beyond the long range throws and returns false.
			Long.parseLong(p_strCheck);

			if(StringUtil.isNumberString(p_strCheck)) {
				return true;
			} else {
				return false;
			}

		} catch(NumberFormatException p_nfe) {
			return false;
		}
	}

	public static boolean isHalfDouble(String p_strCheck) {
		if(p_strCheck == null) return false;
		if(p_strCheck.length() == 0) return true;

		try {
			// Both Double.parseDouble and StringUtil.isNumberStringWithDecimalPoint must accept
			// the text; a parse failure returns false.
			Double.parseDouble(p_strCheck);

			if(StringUtil.isNumberStringWithDecimalPoint(p_strCheck)) {
				return true;
			} else {
				return false;
			}

		} catch(NumberFormatException p_nfe) {
			return false;
		}
	}

	/**
	 * サーバー名のチェックを行う(サーバー名の前に"\\"がある場合)
	 *
	 * @param p_strServer
	 *            サーバー名
	 * @return boolean true:OK
	 */
	public static boolean checkServerName(String p_strServer) {

		// Must start with two backslashes followed by at least one more character.
		String regex1 = "^\\\\\\\\.+";// "\\"より始まるかをチェックする
		// matches() needs the whole string to fit, so this rejects only text that starts with
		// three backslashes.
		String regex2 = "\\\\\\\\\\\\.*";// "\\\"は含まれないかをチェックする
		// Rejects any backslash at index 3 or later, since the pattern needs at least three
		// characters before it; `\\srv` passes but `\\srv\share` fails.
		String regex3 = "...+\\\\+.*";// "\"は2つ以下か、末尾に連続してないかをチェックする
		// Inside the brackets | is a literal, so the pipe is rejected along with the quote, slash,
		// colon, asterisk, question mark and angle brackets.
		String regex4 = ".*[\"|/|:|\\*|\\?|<|>].*";// """|/|:|*|?|<|>ような禁止文字があるかを確認する

		Pattern pattern = Pattern.compile(regex1, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(p_strServer);
		if (!matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex2, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strServer);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex3, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strServer);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex4, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strServer);
		if (matcher.matches()) {
			return false;
		}

		return true;
	}

	/**
	 * サーバー名のチェックを行う(サーバー名の前に"\\"がない場合)
	 *
	 * @param p_strJoin
	 *            サーバー名
	 * @return boolean true:OK
	 */
	public static boolean checkJoinName(String p_strJoin) {

		// Must start with one backslash followed by at least one character.
		String regex1 = "^\\\\.+";// "\\"より始まるかをチェックする
		// Rejects text that starts with two backslashes; the next two checks match
		// checkServerName, so `\share` passes while `\share\sub` fails on its later backslash.
		String regex2 = "\\\\\\\\.*";// "\\"は含まれないかをチェックする
		String regex3 = "...+\\\\+.*";// "\"は2つ以下か、末尾に連続してないかをチェックする
		String regex4 = ".*[\"|/|:|\\*|\\?|<|>].*";// """|/|:|*|?|<|>ような禁止文字があるかを確認する

		Pattern pattern = Pattern.compile(regex1, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(p_strJoin);
		if (!matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex2, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strJoin);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex3, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strJoin);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex4, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strJoin);
		if (matcher.matches()) {
			return false;
		}

		return true;
	}

	/**
	 * フォルダ名のチェックを行う(パスのパターン)
	 *
	 * @param p_strFolder
	 *            フォルダ名
	 * @return boolean true:OK
	 */
	public static boolean checkFolderName(String p_strFolder) {

		// Must start with a backslash and have at least one character after it.
		String regex1 = "^\\\\.+";// "\\"より始まるかをチェックする
		// Unlike the server checks, the leading .* lets this reject a doubled backslash anywhere,
		// so `\a\\b` fails while `\a\b` passes.
		String regex2 = ".*\\\\\\\\.*";// "\\"は含まれないかをチェックする
		String regex3 = ".*[\"|/|:|\\*|\\?|<|>].*";// """|/|:|*|?|<|>ような禁止文字があるかを確認する
		// Rejects a trailing backslash, so `\a\` fails.
		String regex4 = ".*\\\\$";// 末尾は"\\"かないかをチェックする

		Pattern pattern = Pattern.compile(regex1, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(p_strFolder);
		if (!matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex2, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strFolder);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex3, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strFolder);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex4, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strFolder);
		if (matcher.matches()) {
			return false;
		}

		return true;
	}

	/**
	 * フォルダ名のチェックを行う(フルパスのパターン)
	 *
	 * @param p_strFolder
	 *            フルパス
	 * @return boolean true:OK
	 */
	public static boolean checkFolderPathName(String p_strFolder) {

		// There is no starting rule here and the colon is absent from the forbidden set, so
		// `C:\data\sub` passes; only the listed characters and a trailing backslash reject a path.
		String regex1 = ".*[\"|/|\\*|\\?|<|>].*";// """|/|*|?|<|>ような禁止文字があるかを確認する
		String regex2 = ".*\\\\$";// 末尾は"\\"かないかをチェックする

		Pattern pattern = Pattern.compile(regex1, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(p_strFolder);
		if (matcher.matches()) {
			return false;
		}
		pattern = Pattern.compile(regex2, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(p_strFolder);
		if (matcher.matches()) {
			return false;
		}

		return true;
	}
}
