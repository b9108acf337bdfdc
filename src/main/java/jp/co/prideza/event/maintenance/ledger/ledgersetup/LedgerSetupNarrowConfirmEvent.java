/*
 * Finishes the service/information-outlet narrowing step of the ledger setup. It reads the edit
 * EVO that the setup events share under EditLedgerSetupInfoEVO. Unless the step is being skipped,
 * it records its reinput event in the back-event list. For table type 1, it fills in the XP-mode
 * not-manage choice if that is still blank. It then sets the next step's skip flag and writes the
 * EVO back.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 *使用サービス/情報コンセントの選択完了イベントクラス
 */
public class LedgerSetupNarrowConfirmEvent extends ForwardEvent {

	/**
	 * 使用サービス/情報コンセントの選択完了処理
	 * @return  MessageInfoクラス
	 */
	@Override
	public MessageInfo execute() {
		//セッションからLedgerSetupInfoEVOを取得する	
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		// イベントリストが存在し、「戻る」処理の場合は次回正常に処理が動作する様にする
		if (!editEVO.isSkip()) {
			//取得したLedgerSetupInfoEVOの中から、イベントリストを取得する
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();
			
			//取得したイベントリストの中に、自イベントを追加する
			lstBackEvent.add("LEDGER_SETUP_NARROW_REINPUT_EVENT");
		}
		
		//xpModeの管理しない選択が未設定の場合、リクエストから取得して設定する
		if(editEVO.getTableType().equals("1") && StringUtil.nullToBlank(editEVO.getXpModeNotManage()).equals("")){
			String xpMode = super.getParameter("selectNotManageXpMode");
			
			if(xpMode == null){
				// A missing parameter is stored as "false", which is not blank. On later passes
				// the blank test above therefore keeps the stored choice instead of reading the
				// request again.
				xpMode = "false";
			}
			
			editEVO.setXpModeNotManage(xpMode);
		}
		// The skip flag is the inverse of isDisp. For example, isDisp true gives isSkip false, so
		// the next confirm step adds its own back event.
		editEVO.setIsSkip(!editEVO.isDisp());
		
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return msg;
	}
}
