/*
 * Saves the automatic export flag. It reads the "autoExec" request parameter into the ExportFlgEVO
 * already in the session and persists it through ExportFlgManager using makeBridge, execMethod and
 * finish. On success it puts a SubmitResultEVO in request scope for the next screen, and any
 * exception sends the user to "SYSTEM_ERR".
 */
package jp.co.prideza.event.exportsetting;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;

public class ExportFlagSettingEvent extends ForwardEvent
{
	@Override
	public MessageInfo execute() {

		String strExportFlg = super.getParameter("autoExec");
		ExportFlgEVO exportFlgEVO =
				(ExportFlgEVO) session.getAttribute("ExportFlgEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// Only the exact string "1" turns the flag on; a missing parameter or any other value
		// turns it off.
		if ( "1".equals(strExportFlg) ) {
			exportFlgEVO.setExportFlg(true);
		}
		else{
			exportFlgEVO.setExportFlg(false);
		}
		
		try {
			//データ更新処理
			super.makeBridge(ExportFlgManager.class);
			super.execMethod("updateExportFlg", exportFlgEVO);
			super.finish();
			
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		
		// 完了画面すハンドリングリエストスコープ 次の画面で取得して表示サせます
    	request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}
}
