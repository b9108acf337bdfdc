/*
 * Validates the submitted license warning count, stores it through SystemInfoManager and reports
 * success or failure to the completion screen. The input text is first written into the session
 * edit EVO, then checked in three steps (empty, isHalfLong, range 0 to 99999). Each failing step
 * routes to ERR_TO_EVENT with LICENSE_WARNING_CHANGE_REINPUT_EVENT as the next event. Only a value
 * that passes every check reaches updateLicenseWarningCnt, whose outcome becomes the
 * SubmitResultEVO. The edit EVO is removed after an update attempt, whatever its result, but stays
 * in the session on a validation error.
 */
package jp.co.prideza.event.maintenance.system.licensewarning;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * ライセンス警告通知表示変更完了画面表示イベントクラスです。<BR>
 */
public class LicenseWarningChangeSubmitEvent extends ForwardEvent {

	/**
	 * ライセンス警告通知表示変更完了イベントを実行します。<BR>
	 * 
	 * パラメータから警告通知を、セッションから既存のライセンス警告通知表示変更EVOを取得し、<BR>
	 * 必要な情報を設定します。その後データベースを更新します。<BR>
	 * また完了画面へ渡すSubmitResultEVOを取得・設定し、ライセンス警告通知変更表示EVOを破棄します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// フォームデータをビーンにセット
		LicenseWarningInfoEVO editVO
			= (LicenseWarningInfoEVO)session.getAttribute( "editLicenseWarningInfoEVO" );

		String strWarningCount = super.getParameter( "warningCount" );
		// The raw text is stored before validation, so on an error route the session EVO still
		// holds what was entered.
		editVO.setLicenseWarningCount( strWarningCount );

		// テキストボックスに入力値なし（テキストボックス未変更時）
		if( strWarningCount.length() == 0 ){
			// An empty field reports MSG_422 and goes back to re-input.
			msg.setURL( "ERR_TO_EVENT" );
			msg.addMessage( "MSG_422" );
			request.setAttribute( "nextEvent", "LICENSE_WARNING_CHANGE_REINPUT_EVENT" );
			return msg;
		}

		// 入力値が半角数値以外の場合
		if( !CheckUtil.isHalfLong( strWarningCount ) ){
			// Runs before Long.parseLong, so parsing is only reached for text that isHalfLong
			// accepts.
			msg.addMessage( "MSG_062" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "LICENSE_WARNING_CHANGE_REINPUT_EVENT" );
			return msg;
		}

		// 入力値が0〜99999まで以外の場合
		long intWarningCount = Long.parseLong( strWarningCount );
		// Both ends are inclusive: "99999" passes, "100000" gives MSG_063. The upper bound also
		// keeps the later Integer.parseInt within int range.
		if( 0 > intWarningCount || 99999 < intWarningCount  ){
			msg.addMessage( "MSG_063" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "LICENSE_WARNING_CHANGE_REINPUT_EVENT" );
			return msg;
		}

		// 完了画面に渡す成功or失敗オブジェクト
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// A failed update is not sent to an error screen; it only sets the result to false, and
		// the flow continues to the completion screen.
		try{
			// ライセンス警告値更新
			updateLicenseWarningCnt( Integer.parseInt( strWarningCount ) );
			// 更新成功
			submitResultEVO.setResult( true );

		}catch( Exception ex ) {
			// 更新失敗
			submitResultEVO.setResult( false );
		}

		// 完了画面渡すパラメーター
		request.setAttribute( "SubmitResultEVO", submitResultEVO );

		// セッションからデータ削除
		session.removeAttribute( "editLicenseWarningInfoEVO" );

		// The URL is left unchanged on both the success path and the failure path.
		return msg;
	}

	/**
	 * ライセンス警告通知表示を更新します。
	 * @param   p_warningCount 警告通知
	 * @exception Exception Manager例外
	 */
	private void updateLicenseWarningCnt( int p_warningCount ) throws Exception {
		// Each bridge block pairs makeBridge with finish. If execMethod throws, finish in that
		// block is skipped and the exception is logged and rethrown to execute.
		try {
			// SystemInfoManagerのインスタンスを生成
			super.makeBridge( SystemInfoManager.class );
			// ライセンス警告通知数の更新
			super.execMethod( "updateLicenseWarningConut", super.getSimpleVO( p_warningCount ) );
			super.finish();

		} catch ( Exception ex ) {
			// 更新に失敗した場合
			Logger.error( this, LOGResourceController.getString(
					"COMMON_MSG_01", this.getClass().getName() ), ex );

			throw ex;
		}

		// A separate bridge calls getSystemInfoMVO only after the update finished, so the reload
		// follows the write. If the update fails, this block is never reached.
		try {
			// システム情報取得Manager呼び出し
			super.makeBridge( SystemInfoManager.class );

			// システム情報MVOを再取得する
			super.execMethod( "getSystemInfoMVO" );
			super.finish();

		} catch ( Exception ex ) {
			// 取得に失敗した場合
			Logger.error( this, LOGResourceController.getString(
					"COMMON_MSG_01", this.getClass().getName() ), ex );

			throw ex;
		}

		return;
	}

}
