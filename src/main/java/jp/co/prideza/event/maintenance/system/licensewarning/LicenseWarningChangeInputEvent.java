/*
 * Opens the license warning count edit screen by copying the display EVO that
 * LicenseWarningReferenceEvent put in the session into the edit slot that
 * LicenseWarningChangeSubmitEvent later reads, so the displayed EVO itself is not touched by
 * edits.
 */
package jp.co.prideza.event.maintenance.system.licensewarning;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ライセンス警告通知表示変更画面表示イベントクラスです。<BR>
 */
public class LicenseWarningChangeInputEvent extends ForwardEvent {

	/**
	 * ライセンス警告通知表示変更入力画面の表示イベントを実行します。<BR>
	 * 
	 * 変更画面へ遷移する場合はライセンス警告通知表示変更VOのデータをコピーしてセッションで受け渡します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// Any exception here goes to the system error screen, including a missing view EVO, whose
		// null dereference lands in the same catch.
		try {
			// セッション上のEVOのコピーを渡す
			LicenseWarningInfoEVO viewVO
			 = (LicenseWarningInfoEVO)session.getAttribute( "viewLicenseWarningInfoEVO" );
			// The edit key is the one LicenseWarningChangeSubmitEvent reads and later removes.
			session.setAttribute( "editLicenseWarningInfoEVO", viewVO.getCopyThisVO() );
		} catch( Exception ex ) {
			// 例外発生時
			Logger.error( this, "Object Copy Err!!", ex);
			msg.setURL( "SYSTEM_ERR" );		//システムエラー画面
			return msg;
		}
		return msg;
	}
}
