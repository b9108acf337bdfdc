/*
 * Opens the execution timing editor only when at least one inventory server is registered, and
 * gives it a copy of the displayed timing so edits leave ViewServerTimingEVO unchanged. Any
 * exception, including one from a missing session attribute, ends with SYSTEM_ERR.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 実行タイミングの入力イベント
 */
public class ServerTimingInputEvent extends ForwardEvent {

	public MessageInfo execute()  {

		try {

		    //インベントリサーバーが登録されていない場合はエラー
		    InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session.getAttribute("ViewInventoryServerListEVO");
		    if(inventoryServerListEVO.getInventoryServerEVOList().isEmpty()){
		        // With no servers there is nothing to schedule, so the window closes with MSG_080
		        // and MSG_184.
		        msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_080");
                msg.addMessage("MSG_184");
		        return msg;
		    }

			ServerTimingEVO viewVO = (ServerTimingEVO) session.getAttribute("ViewServerTimingEVO");

			//元のデータを保存するため、編集用のデータを別にインスタンス化する

            session.setAttribute("EditServerTimingEVO", viewVO.getCopyThisVO());

		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
			msg.setURL("SYSTEM_ERR");
            return msg;
		}

		return msg;

	}

}
