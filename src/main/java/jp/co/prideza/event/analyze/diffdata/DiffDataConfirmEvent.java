/*
 * Checks, before the diff analysis goes on, that at least one item is selected in the session's
 * DiffDataInfoEVO.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析項目確認イベント */
public class DiffDataConfirmEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッションに保持した情報取得
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

		// フィールド必須チェック
		if(lstItemSetupEVO.isEmpty()){
			msg.addMessage("MSG_180");
			msg.setURL("ERR_TO_EVENT");
			// When no items are selected, the error page forwards back to the field re-input event
			// so the user can select items again.
			request.setAttribute("nextEvent","DIFF_DATA_FIELD_REINPUT_EVENT");
			return msg;
		}

		return msg;
	}

}
