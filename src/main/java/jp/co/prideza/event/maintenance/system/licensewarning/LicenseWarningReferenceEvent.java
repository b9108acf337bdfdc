/*
 * Builds the license warning display data from the system info MVO. The count is turned into text
 * with String.valueOf and placed in a fresh EVO stored under viewLicenseWarningInfoEVO, the key
 * LicenseWarningChangeInputEvent copies from.
 */
package jp.co.prideza.event.maintenance.system.licensewarning;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ライセンス警告通知数表示イベントクラスです。<BR>
 */
public class LicenseWarningReferenceEvent extends ForwardEvent {

	/**
	 * ライセンス警告通知表示画面表示イベントを実行します。<BR>
	 * システム情報のライセンス警告通知数を取得し、
	 * 表示用のライセンス警告通知表示VOを生成・生成したVOをセットし、セッションに設定します。<BR>
	 */
	@Override
	public MessageInfo execute() {
		
		// システム情報MVOのライセンス警告通知数
		String licenseWarningCount
		 = String.valueOf( StaticObject.systemInfoMVO.getLicenseWarningCount() );

		
		// ライセンス警告通知表示VOの取得・セット
		LicenseWarningInfoEVO licenseWarningInfoEVO = new LicenseWarningInfoEVO();
		// A new EVO on each call replaces whatever was stored under the view key before.
		licenseWarningInfoEVO.setLicenseWarningCount( licenseWarningCount );
		// セッションに設定
		session.setAttribute( "viewLicenseWarningInfoEVO", licenseWarningInfoEVO );

		// The URL is left unchanged; no error path exists in this event.
		return msg;
	}
}
