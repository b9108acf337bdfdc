/*
 * Prepares the login timer edit screen. It builds a LoginTimerEVO from the current system info
 * timeouts and stores the getCopyThisVO result under EditLoginTimerEVO, the key
 * LoginTimerConfirmEvent and LoginTimerSubmitEvent use. A copy failure goes to the system error
 * screen.
 */
package jp.co.prideza.event.maintenance.system.logintimer;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ログインタイマ変更画面表示イベントクラスです。<BR>
 */
public class LoginTimerInputEvent extends ForwardEvent {

	/**
	 * ログインタイマ変更入力画面表示イベントを実行します。<BR>
	 * 
	 * 各セッションタイムアウト時間を取得して、ログインタイマ情報のEVOデータを生成しセットします。<BR>
	 * その後、変更ができるようにこのデータのコピーを生成しセッションに設定します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// The three getters are read one after another from getSystemInfoMVO.
		LoginTimerEVO loginTimerEVO
		 = new LoginTimerEVO( super.getSystemInfoMVO().getAdminTimeout(), super.getSystemInfoMVO().getSiteAdminTimeout(), super.getSystemInfoMVO().getUserTimeout() );

		try {
			// 生成したEVOのコピーをセッションに渡す
			session.setAttribute( "EditLoginTimerEVO" , loginTimerEVO.getCopyThisVO() );
		} catch( Exception ex ) {
			// 例外発生時
			Logger.error( this, "Object Copy Err!", ex);
			// On a copy failure, nothing is stored under the edit key.
			msg.setURL( "SYSTEM_ERR" );		//システムエラー画面
			return msg;
		}

		return msg;
	}
}
