/*
 * Saves the chosen import format from the request into the session under isFileTypeExcel and shows
 * the import input screen. When the parameter is absent, any value already in the session is kept.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバーパスのインポート入力画面を表示します。<br>
 */
public class ServerPathImportInputEvent extends ForwardEvent{

	/**
	 * このクラスの処理を実行します。<br>
	 */
	public MessageInfo execute(){


		// インポート形式をリクエストから取得
		String strIsFileTypeExcel = super.getParameter("isFileTypeExcel");
		if (strIsFileTypeExcel != null) {// インポート形式がリクエストから取得できる場合
			session.setAttribute("isFileTypeExcel", strIsFileTypeExcel);
		}

		return msg;

	}//execute() ここまで
}
