/*
 * Applies the settings form to the session objects. The "autoExecFlg" parameter sets the automatic
 * export flag. For each ledger in the session list, the request parameter named after its ledger
 * kind name sets that ledger's export flag. Both objects are saved back to the session, and if the
 * message holder already has messages, the user is forwarded to the setting input event.
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ExportLedgerSettingConfirmEvent extends ForwardEvent{

	
	private MessageInfo m_msg = null;

	
	
	
	@Override
	public MessageInfo execute() {
		ExportLedgerInfoListEVO ledgerListVO = (ExportLedgerInfoListEVO)session.getAttribute("ExportLedgerInfoListEVO");
		ArrayList<ExportLedgerInfoEVO> lstExpLedger = ledgerListVO.getExportLedgerInfoEVOList();
		ExportFlgEVO exportFlgEVO = (ExportFlgEVO)session.getAttribute("ExportFlgEVO");
		
		//自動出力フラグの更新
		exportFlgEVO.setExportFlg(Boolean.parseBoolean(super.getParameter("autoExecFlg")));
		
		m_msg = msg;
		
		//入力フォームからエクスポート有無台帳種別を取得
		for (int i=0; i<lstExpLedger.size(); i++){
			ExportLedgerInfoEVO exportLedgerInfoEVO = lstExpLedger.get(i);
			boolean expFlg = false;
			
			// Boolean.parseBoolean gives true only for "true", ignoring case, so a missing
			// parameter, as from an unchecked box, clears the flag.
			expFlg = Boolean.parseBoolean(super.getParameter(exportLedgerInfoEVO.getLedgerKindName()));
			exportLedgerInfoEVO.setExportFlg(expFlg);
			lstExpLedger.set(i, exportLedgerInfoEVO);
		}
		
		ledgerListVO.setExportLedgerInfoEVOList(lstExpLedger);
		session.setAttribute("ExportLedgerInfoListEVO", ledgerListVO);
		session.setAttribute("ExportFlgEVO", exportFlgEVO);
		
		//バリデーション
		if(m_msg.getMessage().size() > 0){
			// Returns to the input screen with the edited values already stored in the session.
			m_msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "EXPORT_LEDGER_SETTING_INPUT_EVENT");
        	return m_msg;
        }

		
		
		return m_msg;
	}
}
