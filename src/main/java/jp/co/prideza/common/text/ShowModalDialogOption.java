/*
 * Builds JavaScript snippets that size modal dialogs, with adjustments for older Internet
 * Explorer. getShowModalDialogData reads an option string from SHOW_MODAL_DIALOG_OPTION by id and
 * locale, optionally appends the default option, and parses dialogWidth and dialogHeight out of it
 * into a ShowModalDialogVO. The public methods turn that VO, or sizes passed in directly, into
 * scripts that test the browser at runtime. Those scripts pick either the given sizes or sizes
 * reduced by 6px in width and 52px in height. Every public method logs the error and returns
 * NOT_FOUND_MSG if building the string throws.
 */
package jp.co.prideza.common.text;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.log.Logger;

/**
 * JavaScriptのshowModalDialog用オプション文字列を、IEのバージョン別に生成するためのクラスです
 */
public class ShowModalDialogOption {

	private static final String PROPERTY_FILE = "SHOW_MODAL_DIALOG_OPTION";

	private static final String NOT_FOUND_MSG = "The word is not found";

	private static final String DEFAULT_WINDOW_OPTION = "DEFAULT_WINDOW_OPTION";

	/**
	 * Amounts subtracted for IE11, or for IE exposing msInterpolationMode. They are applied in
	 * Java to parsed or passed sizes, and inside the generated JavaScript for the param variant.
	 */
	private static final int IE7_DIFF_WIDTH = 6;
	private static final int IE7_DIFF_HEIGHT = 52;

	/**
	 * idからwindowオプションを取得します。ただし、DEFAULT_WINDOW_OPTIONがidの最後に挿入されます。
	 *
	 * @param id Property上のID
	 * @param language Property指定の言語
	 *
	 * @return windowオプション(幅と高さが見つかった場合は、IE11またはmsInterpolationModeが定義されたIEで幅6px・高さ52pxを減らすスクリプト)
	 */
	public static String getWindowOptions(String id, Locale language){
		return getWindowOptions(id, language, true);
	}

	/**
	 * idからwindowオプションを取得します。
	 *
	 * @param id Property上のID
	 * @param language Property指定の言語
	 * @param defaultFlg falseを指定するとDEFAULT_WINDOW_OPTIONを付加しません。
	 *
	 * @return windowオプション(幅と高さが見つかった場合は、IE11またはmsInterpolationModeが定義されたIEで幅6px・高さ52pxを減らすスクリプト)
	 */
	public static String getWindowOptions(String id, Locale language,boolean defaultFlg) {

		String ret = "";

		try{

			ShowModalDialogVO dialogVO = getShowModalDialogData(id, language, defaultFlg);

			// When no size pair is found, this option string is returned unchanged, with no
			// browser check.
			ret = dialogVO.getModalScript();

			boolean find = dialogVO.isFind();

			int width = dialogVO.getDefaultWidth();
			int height = dialogVO.getDefaultHeight();
			int widthIE7 = dialogVO.getIE7Width();
			int heightIE7 = dialogVO.getIE7Height();

			//IE11、またはmsInterpolationModeが定義されたIEの場合は、widthとheightを縦52横6px減らす
			String ieOptionString = ret;
			String ieOptionStringIE7 = ret;

			// The IE string is made by replacing the exact dialogWidth:Npx and dialogHeight:Npx
			// texts. For example, dialogWidth:400px;dialogHeight:300px becomes
			// dialogWidth:394px;dialogHeight:248px.
			if(find){
				String widthString = "dialogWidth:" + width + "px";
				String heightString = "dialogHeight:" + height + "px";
				String widthStringIE7 = "dialogWidth:" + widthIE7 + "px";
				String heightStringIE7 = "dialogHeight:" + heightIE7 + "px";
				ieOptionStringIE7 = ieOptionStringIE7.replace(widthString, widthStringIE7);
				ieOptionStringIE7 = ieOptionStringIE7.replace(heightString, heightStringIE7);

				StringBuffer sb = new StringBuffer();
				// The option strings are placed inside double-quoted JavaScript literals within an
				// immediately invoked function, so the result is an expression whose value is the
				// chosen option. IE11 is detected by Trident/7. in appVersion, and older IE by
				// msInterpolationMode.
				sb.append(" (function() { \n")
					.append("           var option = \"\"; \n")
					.append("           var appVersion = navigator.appVersion; \n")
					.append("           var isIE11 = !!appVersion.match(/Trident\\/7\\./); \n")
					.append("           if (isIE11) { \n")
					.append("               option = \"" + ieOptionStringIE7 + "\"; \n")
					.append("           } else if (navigator.appName == \"Microsoft Internet Explorer\" &&  \n")
					.append("               typeof document.documentElement.style.msInterpolationMode != \"undefined\") { \n")
					.append("               option = \"" + ieOptionStringIE7 + "\"; \n")
					.append("           } else { \n")
					.append("               option = \"" + ieOptionString +"\"; \n")
					.append("           } \n")
					.append("           return option; \n")
					.append("       })(); \n");

				ret = sb.toString();
			}

		}catch(Exception e){
			// Any exception yields the literal NOT_FOUND_MSG in place of a script, so callers
			// receive that text rather than an exception.
			Logger.error(new ShowModalDialogOption(), e.toString(), e);

			ret =  NOT_FOUND_MSG;
		}

		return ret;

	}

	/**
	 * propertyに設定されたサイズで、自身の画面をリサイズし画面中央に移動するスクリプトを返します。
	 *
	 * @param id modalScriptが設定されているproperty上のKey
	 * @param locale propertyに指定の言語
	 * @return modalScript
	 */
	public static String getResizeWinWithCenterForModalScript(String id, Locale locale) {
		return getResizeWinWithCenterForModalScript(id, locale, true);

	}

	/**
	 * propertyに設定されたサイズで、自身の画面をリサイズし画面中央に移動するスクリプトを返します。
	 *
	 * @param id modalScriptが設定されているproperty上のKey
	 * @param locale propertyに指定の言語
	 * @param defaultFlg falseを指定するとDEFAULT_WINDOW_OPTIONを付加しません。
	 * @return modalScript
	 */
	public static String getResizeWinWithCenterForModalScript(String id, Locale locale, boolean defaultFlg) {
		String ret = "";
		try{

			ShowModalDialogVO dialogVO = getShowModalDialogData(id, locale, defaultFlg);

			ret = dialogVO.getModalScript();

			boolean find = dialogVO.isFind();

			int width = dialogVO.getDefaultWidth();
			int height = dialogVO.getDefaultHeight();
			int widthIE7 = dialogVO.getIE7Width();
			int heightIE7 = dialogVO.getIE7Height();

			// Unlike getWindowOptions, this emits statements that call resizeWinWithCenterForModal
			// rather than an option string. Without a found pair it returns the raw option string.
			if (find) {

				StringBuffer sb = new StringBuffer();
				sb.append("var appVersion = navigator.appVersion; \n")
					.append("var isIE11 = !!appVersion.match(/Trident\\/7\\./); \n")
					.append("if (isIE11) { \n")
					.append("resizeWinWithCenterForModal( " + widthIE7 + "," + heightIE7 + " );")
					.append("} else if (navigator.appName == \"Microsoft Internet Explorer\" && ")
					.append("typeof document.documentElement.style.msInterpolationMode != \"undefined\") { ")
					.append("resizeWinWithCenterForModal( " + widthIE7 + "," + heightIE7 + " );")
					.append("} else { ")
					.append("resizeWinWithCenterForModal( " + width + "," + height + " );")
					.append("}");
				ret = sb.toString();

			}


		} catch(Exception e){
			Logger.error(new ShowModalDialogOption(), e.toString(), e);
			ret = NOT_FOUND_MSG;
		}

		return ret;
	}

	/**
	 * 指定のサイズで、自身の画面をリサイズし画面中央に移動するスクリプトを返します。
	 *
	 * @param width IE以外での画面サイズwidth
	 * @param height IE以外での画面サイズheight
	 * @return modalScript
	 */
	public static String getResizeWinWithCenterForModalScript(int width, int height) {
		String ret = "";
		try{

			// For example, 500 by 400 gives IE sizes of 494 by 348. No lower bound is applied, so
			// a width below 6 or a height below 52 produces a negative value.
			int widthIE7 = width - IE7_DIFF_WIDTH;
			int heightIE7 = height - IE7_DIFF_HEIGHT;

			StringBuffer sb = new StringBuffer();
			sb.append("var appVersion = navigator.appVersion; \n")
				.append("var isIE11 = !!appVersion.match(/Trident\\/7\\./); \n")
				.append("if (isIE11) { \n")
				.append("resizeWinWithCenterForModal( " + widthIE7 + "," + heightIE7 + " );")
				.append("} else if (navigator.appName == \"Microsoft Internet Explorer\" && ")
				.append("typeof document.documentElement.style.msInterpolationMode != \"undefined\") { ")
				.append("resizeWinWithCenterForModal( " + widthIE7 + "," + heightIE7 + " );")
				.append("} else { ")
				.append("resizeWinWithCenterForModal( " + width + "," + height + " );")
				.append("}");

			ret = sb.toString();

		} catch(Exception e){
			Logger.error(new ShowModalDialogOption(), e.toString(), e);
			ret = NOT_FOUND_MSG;
		}

		return ret;
	}

	/**
	 * JavaScript変数で指定されたサイズで、自身の画面をリサイズし画面中央に移動するスクリプトを返します。
	 * IEの場合は変数から幅6px・高さ52pxを減らしてからリサイズします。
	 *
	 * @param widthParamName 変数などパラメータ名（width）
	 * @param  heightParamName 変数などパラメータ名（height）
	 * @return modalScript
	 */
	public static String getResizeWinWithCenterForModalParamScript(String widthParamName, String heightParamName) {
		String ret = "";
		try{

			StringBuffer sb = new StringBuffer();
			// The subtraction happens in the browser on the named variables, which must be
			// assignable JavaScript variables in scope. They are reduced in place, and the resize
			// call that follows runs in every browser.
			sb.append("var appVersion = navigator.appVersion; \n")
				.append("var isIE11 = !!appVersion.match(/Trident\\/7\\./); \n")
				.append("if (isIE11) { \n")
				.append(widthParamName + " -=" + IE7_DIFF_WIDTH + ";")
				.append(heightParamName + " -=" + IE7_DIFF_HEIGHT + ";")
				.append("} else if (navigator.appName == \"Microsoft Internet Explorer\" && ")
				.append("typeof document.documentElement.style.msInterpolationMode != \"undefined\") { ")
				.append(widthParamName + " -=" + IE7_DIFF_WIDTH + ";")
				.append(heightParamName + " -=" + IE7_DIFF_HEIGHT + ";")
				.append("}")
				.append("resizeWinWithCenterForModal( " + widthParamName + "," + heightParamName + " );");

			ret = sb.toString();

		} catch(Exception e){
			Logger.error(new ShowModalDialogOption(), e.toString(), e);
			ret = NOT_FOUND_MSG;
		}

		return ret;
	}

	/*
	 * propertyファイルを読み込み、VOを返します。
	 *
	 * @param id modalScriptが設定されているproperty上のKey
	 * @param language propertyに指定の言語
	 * @param defaultFlg falseを指定するとDEFAULT_WINDOW_OPTIONを付加しない
	 * @return ShowModalDialogVO
	 */
	private static ShowModalDialogVO getShowModalDialogData(String id, Locale language, boolean defaultFlg){

		ShowModalDialogVO ret = new ShowModalDialogVO();

		//propertyファイルに指定されているmodalScriptを取得
		String msg = ResourceController.getString(PROPERTY_FILE, language, id);
		//最後にDEFAULT文字列を付加
		if(defaultFlg){
			String defaultOption = ResourceController.getString(PROPERTY_FILE, language, DEFAULT_WINDOW_OPTION);
			msg = msg + defaultOption;
		}

		//幅と高さの初期値
		int width = -1;
		int height = -1;

		int widthIE7 = -1;
		int heightIE7 = -1;

		boolean find = false; //値が検出できたかどうか

		//正規表現でpropertyに記述されているmodalScript(showModalDialogのオプション)から幅と高さを取得
		Matcher m = Pattern.compile("dialogWidth:(\\d+)px.*dialogHeight:(\\d+)px").matcher(msg);
		m.reset();
		while (m.find()) {
			find = true;
			for(int i = 0; i < m.groupCount() ; i ++){
				int val = Integer.parseInt(m.group(i + 1));
				if(i == 0){//幅
					width = val;
				}else if(i == 1){//高さ
					height = val;
				}
			}
		}

		//幅と高さの値が取れなかった場合、高さ、幅の順に書かれている場合があるので、そのパターンで取得
		if(find == false){
			m = Pattern.compile("dialogHeight:(\\d+)px.*dialogWidth:(\\d+)px").matcher(msg);
			m.reset();
			while (m.find()) {
				find = true;
				for(int i = 0; i < m.groupCount() ; i ++){
					int val = Integer.parseInt(m.group(i + 1));
					if(i == 0){//高さ
						height = val;
					}else if(i == 1){//幅
						width = val;
					}
				}
			}
		}

		//IE用のサイズ取得(幅6px・高さ52pxを減らす)
		if(find){
			widthIE7 = width - IE7_DIFF_WIDTH;
			heightIE7 = height - IE7_DIFF_HEIGHT;
		}

		ret.setFind(find);
		ret.setModalScript(msg);
		ret.setDefaultHeight(height);
		ret.setDefaultWidth(width);
		ret.setIE7Height(heightIE7);
		ret.setIE7Width(widthIE7);

		return ret;
	}
}
