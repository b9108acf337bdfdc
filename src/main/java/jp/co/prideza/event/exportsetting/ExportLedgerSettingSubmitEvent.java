/*
 * Reads the ledger list and export flag objects from the session and sets the export flag from the
 * "expFlg" request parameter. It then writes both objects through two manager bridges in a fixed
 * order: ledger info first, then the flag, then finish. Any exception, or any message queued
 * during the calls, sends control back to the confirm event through the error route. Otherwise a
 * successful SubmitResultEVO is placed on the request.
 */
package jp.co.prideza.event.exportsetting;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;

public class ExportLedgerSettingSubmitEvent extends ForwardEvent {

	private MessageInfo m_msg = null;

	@Override
	public MessageInfo execute() {

		ExportLedgerInfoListEVO ledgerListVO = (ExportLedgerInfoListEVO) session
				.getAttribute("ExportLedgerInfoListEVO");
		ExportFlgEVO exportFlgVO = (ExportFlgEVO) session
				.getAttribute("ExportFlgEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		boolean expFlg = false;

		// Boolean.parseBoolean yields false for a missing parameter or any text other than "true"
		// (case ignored), so absent input turns export off.
		expFlg = Boolean.parseBoolean(super.getParameter("expFlg"));

		exportFlgVO.setExportFlg(expFlg);

		// m_msg refers to the inherited msg object, so messages added during the bridge calls are
		// visible through it.
		m_msg = msg;

		try {
			// 出力台帳情報の更新
			super.makeBridge(ExportLedgerInfoManager.class);
			super.execMethod("updateExportLedgerInfoFlg", ledgerListVO);

			// フラグ情報の更新
			super.makeBridge(ExportFlgManager.class);
			super.execMethod("updateExportFlg", exportFlgVO);

			super.finish();
			submitResultEVO.setResult(true);

		} catch (Exception e) {
			m_msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent",
					"EXPORT_LEDGER_SETTING_CONFIRM_EVENT");
			return m_msg;
		}

		// Even without an exception, queued messages count as failure, and the SubmitResultEVO is
		// then never put on the request.
		if (m_msg.getMessage().size() > 0) {
			m_msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent",
					"EXPORT_LEDGER_SETTING_CONFIRM_EVENT");
			return m_msg;
		}

		// システムエラーがなければ成功返却値を登録
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return m_msg;
	}

}
