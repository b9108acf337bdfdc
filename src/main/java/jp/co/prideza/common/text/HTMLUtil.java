/*
 * Builds display strings and inline JavaScript fragments for JSP pages from localized resource
 * bundles. Each lookup method checks the key for its bundle's prefix ("ITEM_", "B_MSG_", "S_MSG_"
 * or "MSG_") and asks ResourceController only in that case; any other text is returned unchanged
 * as literal text. A lookup failure is logged and replaced by a fixed placeholder, so callers get
 * a string back instead of an exception. Item text can be wrapped in a styled SPAN by getStyle,
 * and balloon messages feed the status-bar and title attributes. Other helpers map the condition
 * codes "1" to "8" to item labels and back, and build an alert about the next run of the regular
 * take thread held in StaticObject.
 */
package jp.co.prideza.common.text;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;

import org.apache.log4j.Category;
import org.apache.log4j.Level;

/**
 * HTML操作に関する便利メソッドを集めたクラスです.
 */
public class HTMLUtil {
	/** 取得に失敗した場合のメッセージ(ユーザ表示用) */
	private static final String NOT_FOUND_MSG = "The word is not found";
	/** 取得に失敗した場合の項目文字列(ユーザ表示用) */
	private static final String NOT_FOUND_ITEM = "???";
	/** バルーン出力用プロパティ名の接頭文字列. */
	private static final String B_MSG_PROPERTIES = "B_MSG";
	/** スクリプト出力用プロパティ名の接頭文字列. */
	private static final String S_MSG_PROPERTIES = "S_MSG";
	/** メッセージ出力用プロパティ名の接頭文字列. */
	private static final String MSG_PROPERTIES = "MSG";
	/** 項目名出力用プロパティ名の接頭文字列. */
	private static final String ITEM_PROPERTIES = "ITEM";

	/**
	 * 渡されたResourceKeyの項目表示用文字列を取得します。
	 *
	 * @param p_strID
	 *        Prop_jspItemのID
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return 渡されたResourceKeyの項目表示用文字列
	 * @see ResourceController#getString 資源の取得
	 */
	public static String getItem(String p_strID,
								 Locale p_locale) {
		// Passes no sub-message and no style, so the result is the resolved item text with no SPAN
		// around it.
		return getItemWithSub(p_strID, null, null, p_locale);
	}

	/**
	 * 渡されたResourceKey、Styleの項目表示用文字列を取得します。
	 *
	 * @param p_strID
	 *        Prop_jspItemID
	 * @param p_strStyle
	 *        Style名
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return 渡されたResourceKeyの項目表示用文字列
	 * @see ResourceController#getString 資源の取得
	 */
	public static String getItem(String p_strID,
								 String p_strStyle,
								 Locale p_locale) {
		// Passes a null sub-message; a non-empty style wraps the result in a SPAN through
		// getStyle.
		return getItemWithSub(p_strID, null, p_strStyle, p_locale);

	}

	/**
	 * 渡されたResourceKeyに一致するProp_jspItemの値に、{0}、{1}、・・・の記述があれば、引数の内容と置き換えて表示用文字列を返します。
	 *
	 * @param p_strID
	 *        Prop_jspItemのID
	 * @param p_strSubMsg
	 *        Prop_jspItemに{0}、{1}、・・・、と記述された箇所と置換えする文字列
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return String 挿入後の表示用文字列
	 */
	public static String getItemWithSub(String p_strID,
										String p_strSubMsg,
										Locale p_locale) {
		// A null style makes getStyle return the text unchanged.
		return getItemWithSub(p_strID, p_strSubMsg, null, p_locale);

	}

	/**
	 * 渡されたResourceKeyに一致するProp_jspItemの値に{0}、{1}、・・・の記述があれば、
	 * 引数の内容と置き換えて空でない場合指定styleを適用して表示用文字列を返します。
	 *
	 * @param p_strID
	 *        Prop_jspItemのID
	 * @param p_strSubMsg
	 *        Prop_jspItemに{0}、{1}、・・・、と記述された箇所と置換えする文字列
	 * @param p_strStyle
	 *        Style名
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return String 挿入後の表示用文字列
	 * @see ResourceController#getString 資源の取得
	 */
	public static String getItemWithSub(String p_strID,
										String p_strSubMsg,
										String p_strStyle,
										Locale p_locale) {
		// Starts empty, but every path below assigns it before getStyle uses it.
		String strGetItem = "";
		// The try also covers the startsWith call, so a null p_strID raises a NullPointerException
		// that is caught below and yields "???" instead of propagating.
		try {
			// Only keys starting with "ITEM_" are looked up in the ITEM bundle. Any other text,
			// for example "Name", is used as-is, so callers can pass literal labels through the
			// same method.
			if (!p_strID.startsWith(ITEM_PROPERTIES + "_")) {
				strGetItem = p_strID;
			} else {
				strGetItem = ResourceController.getString(ITEM_PROPERTIES, p_locale, p_strID, p_strSubMsg);
			}
		} catch (Exception e) {
			// The failure is logged, and the item becomes "???". That placeholder still goes
			// through getStyle below, so it is styled like a normal item.
			Logger.error(new HTMLUtil(), e.toString(), e);
			strGetItem = NOT_FOUND_ITEM;
		}
		return getStyle(strGetItem, p_strStyle);

	}

	/**
	 * 渡された文字列をに指定したstyleを適用します。 空でない場合、&lt;SPAN class="p_strStyle"&gt;p_str&lt;/SPAN&gt;となります
	 *
	 * @param p_str
	 *        変更を施す文字列
	 * @param p_strStyle
	 *        styleの名称
	 * @return 指定したstyleが適用された文字列
	 */
	public static String getStyle(String p_str,
								  String p_strStyle) {
		String strRet = p_str;
		// A null or empty style returns p_str unchanged. For example, ("Name", "bold") gives <SPAN
		// class="bold" >Name</SPAN>, with a space before the closing '>'.
		if (p_strStyle != null && p_strStyle.length() > 0) {
			strRet = new StringBuilder("<SPAN class=\"").append(p_strStyle)
														.append("\" >")
														.append(p_str)
														.append("</SPAN>")
														.toString();
		}
		return strRet;
	}

	/**
	 * 渡されたResourceKeyのテキスト表示用文字列を取得して、その値を持つstatusbarを出力用JavaScriptを生成します。<br>
	 * つまり、&nbsp;onMouseOver='JavaScript:window.status = "テキスト";'<br>
	 * onMouseOut ='JavaScript:window.status = "";'<br>
	 * を生成します.
	 *
	 * @param p_strID
	 *        渡す文字列
	 * @param p_locale
	 *        リソースから読み込む際のLocaleデータ
	 * @return 生成したJavaScript
	 */
	public static String getStatusScript(String p_strID,
										 Locale p_locale) {
		// Delegates with a null sub-message.
		return getStatusScript(p_strID, null, p_locale);
	}

	/**
	 * プレースホルダをサブメッセージで置換したメッセージを持つステータスバー出力用JavaScriptを生成します。
	 *
	 * @param p_strID
	 *        メッセージのリソースキー
	 * @param p_strSubMsg
	 *        プレースホルダ置換用サブメッセージ
	 * @param p_locale
	 *        ロケール
	 * @return 生成したJavaScript
	 */
	public static String getStatusScript(String p_strID,
										 String p_strSubMsg,
										 Locale p_locale) {

		// The balloon text is inserted twice, exactly as returned. It goes first into a
		// double-quoted JavaScript string inside the single-quoted onMouseOver attribute, then
		// into the double-quoted title attribute. For "Help" the result is "
		// onMouseOver='JavaScript:window.status="Help"; return true;' onMouseOut
		// ='JavaScript:window.status="";' title      ="Help" ".
		StringBuffer sbMsg = new StringBuffer();
		// p_strIDをもとにフラットに検索資源から出力相応メッセージを取得
		String strDispMsg = getBalloonMsg(p_strID, p_strSubMsg, p_locale);
		// 取得したメッセージを採用し、ステータスバーにスクリプトを生成
		sbMsg.append(new StringBuilder(" onMouseOver='JavaScript:window.status=\"").append(strDispMsg)
																					.append("\"; return true;'")
																					.toString())
				.append(" onMouseOut ='JavaScript:window.status=\"\";'")
				.append(new StringBuilder(" title      =\"").append(strDispMsg)
															  .append("\" ")
															  .toString());
		// スクリプト文字列を返す。
		return sbMsg.toString();

	}

	/**
	 * 渡されたResourceKeyの値をバルーン出力用として返します。
	 *
	 * @param p_strID
	 *        出力するID
	 * @param p_locale
	 * @return 入力用項目
	 */
	public static String getBalloonMsg(String p_strID,
									   Locale p_locale) {
		// Delegates with a null sub-message.
		return getBalloonMsg(p_strID, null, p_locale);

	}

	/**
	 * メッセージの文字列内のプレースホルダをサブメッセージの内容で置換します。
	 *
	 * @param p_strID
	 *        メッセージのリソースキー
	 * @param p_strSubMsg
	 *        プレースホルダ置換用サブメッセージ
	 * @param p_locale
	 *        ロケール
	 * @return プレスホルダを置換後のメッセージ
	 */
	public static String getBalloonMsg(String p_strID,
									   String p_strSubMsg,
									   Locale p_locale) {
		// Same prefix rule as getItemWithSub, here with "B_MSG_" and the B_MSG bundle. A failure,
		// including a null p_strID, yields "The word is not found" and is not styled.
		String strGetMsg = "";
		try {
			if (!p_strID.startsWith(B_MSG_PROPERTIES + "_")) {
				strGetMsg = p_strID;
			} else {
				strGetMsg = ResourceController.getString(B_MSG_PROPERTIES, p_locale, p_strID, p_strSubMsg);
			}
		} catch (Exception e) {
			Logger.error(new HTMLUtil(), e.toString(), e);
			strGetMsg = NOT_FOUND_MSG;
		}
		return strGetMsg;
	}

	/**
	 * アラート用文字列を取得します。
	 *
	 * @param p_strID
	 *        アラートを表示するIDの値
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return アラート用文字列
	 */
	public static String getScriptMsg(String p_strID,
									  Locale p_locale) {
		// 可変長引数にnullを1件渡す
		return getScriptMsg(p_strID, p_locale, new String[]{ null });
	}

	/**
	 * アラート用文字列を取得します。
	 *
	 * @param p_strID
	 *        アラートを表示するIDの値
	 * @param p_strSubMsg
	 *        Prop_MSGに{0}、{1}、・・・、と記述された箇所と置換えする文字列
	 * @param p_locale
	 *        Localeのインスタンス
	 * @return アラート用文字列
	 */
	public static String getScriptMsg(String p_strID,
									  String p_strSubMsg,
									  Locale p_locale) {
		// Reorders the arguments into the varargs form, so the single sub-message becomes the only
		// element of the array.
		return getScriptMsg(p_strID, p_locale, p_strSubMsg);
	}

	/**
	 * アラート用文字列を取得します。
	 *
	 * @param p_strID
	 *        アラートを表示するIDの値
	 * @param p_locale
	 *        Localeのインスタンス
	 * @param p_arrSubMsg
	 *        Prop_MSGに{0}、{1}、・・・と記述された箇所と置換えする文字列
	 * @return アラート用文字列
	 */
	public static String getScriptMsg(String p_strID,
									  Locale p_locale,
									  String... p_arrSubMsg) {

		// Starts empty; the branches below always overwrite it.
		String strGetMsg = "";

		// The try covers the prefix test too, so a null p_strID also ends in the fixed message.
		try {
			// p_strIDがS_MSG_で始まらない場合は
			// そのまま、p_strIDを出力文字列とする。
			if (!p_strID.startsWith(S_MSG_PROPERTIES + "_")) {
				strGetMsg = p_strID;
			} else {
				// The whole varargs array is passed on, so each element fills its own placeholder:
				// {0}, {1} and so on.
				strGetMsg = ResourceController.getString(S_MSG_PROPERTIES, p_locale, p_strID, p_arrSubMsg);
			}
		} catch (Exception e) {
			// Any lookup failure is logged and replaced by "The word is not found", which is
			// embedded into alert scripts like any other message.
			Logger.error(new HTMLUtil(), e.toString(), e);
			strGetMsg = NOT_FOUND_MSG;
		}

		return strGetMsg;

	}

	/**
	 * 渡されたResourceKeyに対して、相応するメッセージ群から
	 * プログラムで使う(画面に出力しない) 単独のメッセージを取り出します。
	 *
	 * @param p_strID
	 *        渡す文字列
	 * @param p_locale
	 *        リソースから読み込む際のLocaleデータ
	 * @return 取得した文字列
	 */
	public static String getMsg(String p_strID,
								Locale p_locale) {
		// Both sub-messages are null, so only the main key is resolved and nothing is appended in
		// parentheses.
		return getMsg(p_strID, null, p_locale);
	}

	/**
	 * 渡されたResourceKeyとその後に入れるべきMessageIDに対して、
	 * 合致するメッセージを取得しMessageIDとMessageを()でつないで組み上げた文字列を返します。
	 *
	 * @param p_strID
	 *        渡す文字列
	 * @param p_strSubMsg
	 *        p_strIDなメッセージの後に、()でくくって付け加えたい文字列
	 * @param p_locale
	 *        リソースから読み込む際のLocaleデータ
	 * @return 検索されたメッセージ群から組み上げられる文字列
	 */
	public static String getMsg(String p_strID,
								String p_strSubMsg,
								Locale p_locale) {
		// p_strSubMsg2 is null, so the sub-message is resolved without substitution.
		return getMsg(p_strID, p_strSubMsg, null, p_locale);

	}

	/**
	 * 渡されたResourceKeyとその後に入れるべきMessageIDに対して、
	 * 合致するメッセージを取得しMessageIDとMessageを()でつないで組み上げた文字列を返します。
	 *
	 * @param p_strID
	 *        渡す文字列
	 * @param p_strSubMsg1
	 *        p_strIDなメッセージの後に、()でくくって付け加えたい文字列
	 * @param p_strSubMsg2
	 *        p_strSubMsg1な文字列の{0}の箇所に付与したい対象文字列
	 * @param p_locale
	 *        リソースから読み込む際のLocaleデータ
	 * @return 検索されたメッセージ群から組み上げられる文字列
	 */
	public static String getMsg(String p_strID,
								String p_strSubMsg1,
								String p_strSubMsg2,
								Locale p_locale) {
		// The main message and a parenthesised sub-message are assembled first, then p_strSubMsg2
		// fills the placeholders of the whole string. For ("MSG_A", "MSG_B", "x") the result is
		// text(A) + "(" + text(B with x) + ")", and x is then applied again to the combined text.
		String strAddMsg = "";
		try {
			// p_strIDが"MSG_"で開始する場合、文字列から取得する
			if (p_strID.startsWith(MSG_PROPERTIES + "_")) {
				// No substitution happens at this step; the placeholders of the main message are
				// filled only at the end by replaceString.
				strAddMsg = ResourceController.getString(MSG_PROPERTIES, p_locale, p_strID);
			} else {
				strAddMsg = p_strID;
			}
			// サブメッセージが存在し、文字列に長さが存在する場合
			if (p_strSubMsg1 != null && p_strSubMsg1.length() > 0) {
				// p_strSubMsg1が"MSG_"で開始する場合、文字列から取得する
				if (p_strSubMsg1.startsWith(MSG_PROPERTIES + "_")) {
					// p_strSubMsg2がnullでない場合、{0}とp_strSubMsg2をreplaceする。
					if (p_strSubMsg2 != null) {
						// If p_strSubMsg2 is itself a "MSG_" key, it is resolved before it fills
						// the sub-message.
						if (p_strSubMsg2.startsWith(MSG_PROPERTIES + "_")) {
							// Reassigning the parameter means the later prefix check sees the
							// resolved text. A key is therefore resolved only once, unless its own
							// text begins with "MSG_".
							p_strSubMsg2 = ResourceController.getString(MSG_PROPERTIES, p_locale, p_strSubMsg2);
						}
						// The sub-message is resolved with p_strSubMsg2 as its substitution value.
						p_strSubMsg1 = ResourceController.getString(MSG_PROPERTIES,
								p_locale,
								p_strSubMsg1,
								p_strSubMsg2);
					} else {
						// Without p_strSubMsg2, the sub-message key is resolved as plain text.
						p_strSubMsg1 = ResourceController.getString(MSG_PROPERTIES, p_locale, p_strSubMsg1);
					}
				}
				// strAddMsg（元のキー取得文字列）のあとに"(" + p_strSubMsg1 + ")"をつける
				strAddMsg = new StringBuilder(String.valueOf(strAddMsg)).append("(")
														.append(p_strSubMsg1)
														.append(")")
														.toString();
			}
			// p_strSubMsg2がnullでなく、かつ"MSG_"から開始する場合、文字列から取得してlocaleを変換する
			if (p_strSubMsg2 != null && p_strSubMsg2.startsWith(MSG_PROPERTIES + "_")) {
				// Resolves a key that was not already resolved for the sub-message lookup, for the
				// final replacement.
				p_strSubMsg2 = ResourceController.getString(MSG_PROPERTIES, p_locale, p_strSubMsg2);
			}
			// 組み上げた文字列のプレースホルダをp_strSubMsg2で置換して返す。
			strAddMsg = ResourceController.replaceString(strAddMsg, p_strSubMsg2);
		} catch (Exception ex) {
			// Any failure, including a null p_strID, discards the partly built string and returns
			// the fixed not-found message.
			Logger.error(new HTMLUtil(), ex.toString(), ex);
			strAddMsg = NOT_FOUND_MSG;
		}
		return strAddMsg;

	}

	/**
	 * 渡された変数の値をステータスバーに表示するJavaScriptを生成します。
	 *
	 * @param p_strVarName
	 *        代入値の変数
	 * @return 生成したJavaScript
	 */
	public static String getStatusScriptByVar(String p_strVarName) {
		// p_strVarName is inserted without quotes, so it is evaluated as a JavaScript expression
		// at mouse-over time. For example, "msgVar" gives window.status=msgVar. Unlike
		// getStatusScript, no title attribute is added.
		StringBuffer sb = new StringBuffer();
		// 変数の値を採用し、ステータスバーにスクリプトを生成
		sb.append(new StringBuilder(" onMouseOver='JavaScript:window.status=").append(p_strVarName)
																				.append("; return true;'")
																				.toString())
			.append(" onMouseOut ='JavaScript:window.status=\"\"; '");
		// スクリプト文字列を返す。
		return sb.toString();

	}

	/**
	 * 定期取得の次回実行に関するアラート表示用スクリプトを取得します。
	 *
	 * @param p_strExecName
	 *        実行系機能名
	 * @param p_locale
	 *        リソースから読み込む際のLocaleデータ
	 * @return アラート表示用スクリプト(表示しない場合は空文字)
	 */
	public static String getAlertRegulerTakeSkip(String p_strExecName,
												 Locale p_locale) {
		// 次回実行日時を取得し、未初期化状態則処理を終了
		long lngNextAction = -1;
		// A null thread leaves -1, which the next check turns into an empty result.
		if (StaticObject.regularTakeThread != null) {
			lngNextAction = StaticObject.regularTakeThread.getNextActionTime();
		}
		// A zero or negative next-run time means no run is scheduled, so no alert is built.
		if (lngNextAction <= 0) {
			return "";
		}
		// 次回実行の3時間前を過ぎているか否か
		if (!DateUtil.isFutureTime(lngNextAction - StaticFinal.REGULER_TAKE_SKIP_MSG_TIME)) {
			// Continues only while DateUtil.isFutureTime holds for the moment
			// REGULER_TAKE_SKIP_MSG_TIME milliseconds before the next run. When that moment has
			// already passed, the result is empty.
			return "";
		}
		// The formatter is used for two strings below: the absolute time of the next run and the
		// time remaining until it.
		FormatUtil fu = FormatUtil.getInstance();
		/* アラート文字列 */
		StringBuffer sbAlert = new StringBuffer();
		// 次回情報の文字列を取得
		String strNextAction = fu.getDateTimeFormat(DateUtil.getTimestamp(lngNextAction));
		// The remaining milliseconds are formatted by getTimeStrByMili. The result is compared
		// with ZERO_MINUTE, and its emptiness selects S_MSG_000 or S_MSG_001.
		String strNextActionLater = fu.getTimeStrByMili(lngNextAction - DateUtil.getNowCalendarInMili(), false);
		// インスタンスが生成されていて、且つ、スレッドが動作中か否かを判断
		if (null != StaticObject.regularTakeThread && StaticObject.regularTakeThread.isAlive()) {
			// 次回実行までの残り時間が0分の場合
			if (StaticFinal.ZERO_MINUTE.equals(strNextActionLater)) {
				// アラートを出力しない。
				return "";
			}
			// 次回予定日まで日数が存在する場合
			if (strNextActionLater.length() > 0) {
				// In Java source "\\n" is a backslash followed by n. Inside the quoted alert
				// argument, JavaScript reads that pair as a line break.
				sbAlert.append(getScriptMsg("S_MSG_000", p_locale, strNextActionLater))
						.append("\\n")
						.append("\\n");

			} else {
				// 予定日まで時刻のみの場合
				sbAlert.append(getScriptMsg("S_MSG_001", p_locale))
						.append("\\n")
						.append("\\n");

			}
			// Adds the formatted next-run time through S_MSG_002, then the function name through
			// S_MSG_003.
			sbAlert.append(new StringBuilder(String.valueOf(getScriptMsg("S_MSG_002", p_locale, strNextAction))).append("\\n")
																								.append("\\n")
																								.toString())
					.append(getScriptMsg("S_MSG_003", p_locale, p_strExecName));
			// The messages are placed inside a single-quoted JavaScript string exactly as returned
			// by getScriptMsg.
			return "alert( '" + sbAlert.toString() + "');";
		} else {
			// This branch is reached only when the thread exists but is not alive. A null thread
			// already returned empty at the first check, because -1 is not positive.
			sbAlert.append(new StringBuilder(String.valueOf(getScriptMsg("S_MSG_059", p_locale))).append("\\n").toString());
			sbAlert.append(new StringBuilder(String.valueOf(getScriptMsg("S_MSG_060", p_locale))).append("\\n")
																				.append("\\n")
																				.toString());
			// The last message ends with a single "\\n", while S_MSG_060 ends with two.
			sbAlert.append(new StringBuilder(String.valueOf(getScriptMsg("S_MSG_061", p_locale))).append("\\n").toString());
			return "alert( '" + sbAlert.toString() + "');";
		}
	}

	/**
	 * JSPのデバッグ用のログ作成関数
	 *
	 * @param p_request
	 * @param p_session
	 * @return String
	 */
	public static String getJSPLog(HttpServletRequest p_request,
								   HttpSession p_session) {

		StringBuilder sb = new StringBuilder();
		// JSP用ロガーのログレベルを確認
		Category category = org.apache.log4j.Logger.getLogger("org.apache.jsp.jsp");
		Level level = category.getLevel();
		try {
			level.isGreaterOrEqual(Level.DEBUG);
			return sb.toString();
		} finally {
			sb = null;
		}
	}

	/**
	 * 指定数の空白(&amp;nbsp;)文字列を取得
	 *
	 * @param p_intCount
	 * @param p_strStyle
	 * @return 空白文字列
	 */
	public static String getDummySP(int p_intCount,
									String p_strStyle) {

		// &nbsp;を指定数連結
		String strDummySP = "";
		// A zero or negative count gives an empty string, which still gets the SPAN when a style
		// is given. A count of 3 gives "&nbsp;&nbsp;&nbsp;".
		for (int i = 0; i < p_intCount; i++) {
			strDummySP = new StringBuilder(strDummySP).append("&nbsp;").toString();
		}
		// The nbsp run, possibly empty, is wrapped by getStyle only when a style is given.
		return getStyle(strDummySP, p_strStyle);
	}

	/**
	 * 条件キーから条件表示値を取得
	 *
	 * @param p_strIndex
	 * @param p_locale
	 * @return String
	 */
	public static String getValueCondition(String p_strIndex,
										   Locale p_locale) {

		// Codes "1" to "8" map in order to ITEM_516 to ITEM_523. Any other code gives "", and a
		// null code throws a NullPointerException because equals is called on it.
		String strCondition = "";
		if (p_strIndex.equals("1")) {
			strCondition = HTMLUtil.getItem("ITEM_516", p_locale);
		} else if (p_strIndex.equals("2")) {
			strCondition = HTMLUtil.getItem("ITEM_517", p_locale);
		} else if (p_strIndex.equals("3")) {
			strCondition = HTMLUtil.getItem("ITEM_518", p_locale);
		} else if (p_strIndex.equals("4")) {
			strCondition = HTMLUtil.getItem("ITEM_519", p_locale);
		} else if (p_strIndex.equals("5")) {
			strCondition = HTMLUtil.getItem("ITEM_520", p_locale);
		} else if (p_strIndex.equals("6")) {
			strCondition = HTMLUtil.getItem("ITEM_521", p_locale);
		} else if (p_strIndex.equals("7")) {
			strCondition = HTMLUtil.getItem("ITEM_522", p_locale);
		} else if (p_strIndex.equals("8")) {
			strCondition = HTMLUtil.getItem("ITEM_523", p_locale);
		}

		// Trimming also applies to the "???" fallback. No SPAN is involved because getItem is
		// called without a style.
		return strCondition.trim();

	}

	/**
	 * 表示値から条件キーを取得
	 *
	 * @param p_strValue
	 * @param p_locale
	 * @return String
	 */
	public static String getIndexCondition(String p_strValue,
										   Locale p_locale) {

		// This is the reverse of getValueCondition. It compares against each trimmed label in
		// order, and the first match wins. If two labels resolve to the same text, the lower code
		// is returned. No match gives "".
		String strCondition = "";
		if (p_strValue.equals(HTMLUtil.getItem("ITEM_516", p_locale).trim())) {
			strCondition = "1";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_517", p_locale)
											 .trim())) {
			strCondition = "2";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_518", p_locale)
											 .trim())) {
			strCondition = "3";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_519", p_locale)
											 .trim())) {
			strCondition = "4";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_520", p_locale)
											 .trim())) {
			strCondition = "5";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_521", p_locale)
											 .trim())) {
			strCondition = "6";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_522", p_locale)
											 .trim())) {
			strCondition = "7";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_523", p_locale)
											 .trim())) {
			strCondition = "8";
		}

		return strCondition;

	}

	/**
	 * 表示値から文字列用条件キーを取得
	 *
	 * @param p_strValue
	 * @param p_locale
	 * @return String
	 */
	public static String getIndexConditionString(String p_strValue,
												 Locale p_locale) {

		// Accepts only the labels for codes "1" to "4". Any other label, including a valid one for
		// codes 5 to 8, gives "".
		String strCondition = "";
		if (p_strValue.equals(HTMLUtil.getItem("ITEM_516", p_locale).trim())) {
			strCondition = "1";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_517", p_locale)
											 .trim())) {
			strCondition = "2";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_518", p_locale)
											 .trim())) {
			strCondition = "3";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_519", p_locale)
											 .trim())) {
			strCondition = "4";
		}

		return strCondition;

	}

	/**
	 * 表示値からバイト用条件キーを取得
	 *
	 * @param p_strValue
	 * @param p_locale
	 * @return String
	 */
	public static String getIndexConditionByte(String p_strValue,
											   Locale p_locale) {

		// Accepts only the labels for codes "3" to "8"; the labels for "1" and "2" give "".
		String strCondition = "";
		if (p_strValue.equals(HTMLUtil.getItem("ITEM_518", p_locale).trim())) {
			strCondition = "3";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_519", p_locale)
											 .trim())) {
			strCondition = "4";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_520", p_locale)
											 .trim())) {
			strCondition = "5";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_521", p_locale)
											 .trim())) {
			strCondition = "6";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_522", p_locale)
											 .trim())) {
			strCondition = "7";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_523", p_locale)
											 .trim())) {
			strCondition = "8";
		}

		return strCondition;

	}

	/**
	 * 表示値から数値用条件キーを取得
	 *
	 * @param p_strValue
	 * @param p_locale
	 * @return String
	 */
	public static String getIndexConditionNumber(String p_strValue,
												 Locale p_locale) {

		// Uses the same label set and order as getIndexConditionByte, so both return the same code
		// for the same input.
		String strCondition = "";
		if (p_strValue.equals(HTMLUtil.getItem("ITEM_518", p_locale).trim())) {
			strCondition = "3";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_519", p_locale)
											 .trim())) {
			strCondition = "4";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_520", p_locale)
											 .trim())) {
			strCondition = "5";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_521", p_locale)
											 .trim())) {
			strCondition = "6";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_522", p_locale)
											 .trim())) {
			strCondition = "7";
		} else if (p_strValue.equals(HTMLUtil.getItem("ITEM_523", p_locale)
											 .trim())) {
			strCondition = "8";
		}

		return strCondition;

	}

	/**
	 * 渡された値がITEM_698の表示値と一致するか否かを判定
	 *
	 * @param p_strDistinction
	 * @param p_locale
	 * @return boolean
	 */
	public static boolean getDistinction(String p_strDistinction,
										 Locale p_locale) {
		// equals is called on the resolved label, so a null p_strDistinction returns false instead
		// of throwing.
		boolean bIsDistinction = false;
		if (HTMLUtil.getItem("ITEM_698", p_locale).trim()
													.equals(p_strDistinction)) {
			bIsDistinction = true;
		}
		return bIsDistinction;
	}
}
