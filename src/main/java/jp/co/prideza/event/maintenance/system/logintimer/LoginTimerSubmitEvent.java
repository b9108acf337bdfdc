/*
 * Writes the confirmed login timers from the session EditLoginTimerEVO through SystemInfoManager
 * and hands a SubmitResultEVO to the completion screen. Success sets the result to true; any
 * exception sets it to false.
 */
package jp.co.prideza.event.maintenance.system.logintimer;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * ログインタイマ変更完了画面表示イベントクラスです。<BR>
 */
public class LoginTimerSubmitEvent extends ForwardEvent {

	/**
	 * ログインタイマ変更完了画面表示イベントを実行します。<BR>
	 * 
	 * 保管しているログインタイマ変更入力VOを取得し更新メソッドを呼び出します。<BR>
	 * このメソッドの成功/失敗かの情報を設定しリクエスト上に設定します。<BR>
	 * その後、セッション上に設定してあるログインタイマ変更入力VOを破棄します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// Created before the update so that both outcomes can set its result.
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// A missing session EVO causes an exception inside updateTimeout, and that exception is
		// also reported as a false result.
		try{
			// 保管しているログインタイマEVOを取得・更新
			LoginTimerEVO loginTimerEVO = (LoginTimerEVO)session.getAttribute( "EditLoginTimerEVO" );

			// The values written are the milliseconds that LoginTimerConfirmEvent stored.
			updateTimeout( loginTimerEVO );

			// 更新成功を設定
			submitResultEVO.setResult( true );

		}catch( Exception ex ) {
		// 更新失敗
		    submitResultEVO.setResult( false );
		}
		// セッションからデータ削除
		session.removeAttribute( "EditLoginTimerEVO" );

		// The session entry is removed before this line, whether the update succeeded or failed.
		request.setAttribute( "SubmitResultEVO", submitResultEVO );

		return msg;
	}


	/**
	 * ログインタイマ情報を更新します。
	 * @param   loginTimerEVO  操作EVO
	 * @exception Exception Manager例外
	 */
	private void updateTimeout( LoginTimerEVO loginTimerEVO ) throws Exception {
		// All three updates share one bridge, run admin, then site admin, then user, and only then
		// call finish. A throw skips the remaining updates and finish, and is logged and rethrown.
		try {
			// SystemInfoManagerのインスタンスを生成
			super.makeBridge( SystemInfoManager.class );
			// アドミン権限タイムアウト時間の更新
			super.execMethod( "updateAdminTimeout",super.getSimpleVO( loginTimerEVO.getAdminTimeout() ) );

			// サイトアドミン権限タイムアウト時間の更新
			super.execMethod( "updateSiteAdminTimeout",super.getSimpleVO( loginTimerEVO.getSiteAdminTimeout() ) );

			// 個人ユーザ権限タイムアウト時間の更新
			super.execMethod( "updateUserTimeout",super.getSimpleVO( loginTimerEVO.getUserTimeout() ) );

			super.finish();

		} catch ( Exception ex ) {
			// 更新に失敗した場合
			Logger.error( this, LOGResourceController.getString(
					"COMMON_MSG_01", this.getClass().getName() ), ex );

			throw ex;
		}

		return;
	}

}
