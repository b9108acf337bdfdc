/*
 * Shows the current login timers. It builds a LoginTimerEVO from the system info MVO and places it
 * in the request only, so nothing is left in the session.
 */
package jp.co.prideza.event.maintenance.system.logintimer;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ログインタイマ表示画面表示イベントクラスです。<BR>
 */
public class LoginTimerReferenceEvent extends ForwardEvent {

	/**
	 * ログインタイマ表示画面表示イベントを実行します。<BR>
	 * 
	 * システム情報のログインタイマーの各項目のタイマ値から、
	 * 表示用のログインタイマ情報EVOデータを生成しセットします。
	 * その後、テンプレート上へはリクエストに表示用データをセットして渡します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// The getSystemInfoMVO getters supply the values in the constructor's order: admin, site
		// admin, user.
		LoginTimerEVO loginTimerEVO = new LoginTimerEVO( super.getSystemInfoMVO().getAdminTimeout(), super.getSystemInfoMVO().getSiteAdminTimeout(), super.getSystemInfoMVO().getUserTimeout() );

		// リクエストに渡す
		request.setAttribute( "LoginTimerEVO", loginTimerEVO );

		return msg;
	}
}
