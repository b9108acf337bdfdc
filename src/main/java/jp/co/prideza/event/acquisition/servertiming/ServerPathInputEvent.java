/*
 * Prepares the server path edit screen by storing getCopyThisVO() of the session's view VO as the
 * edit VO, which the import and retry events later read and change. When the view VO is missing or
 * the copy fails, the error is logged and the system error page is shown.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバーパスの一覧情報を表示します。<br>
 */
public class ServerPathInputEvent extends ForwardEvent{


	/**
	 * このクラスの処理を実行します。<br>
	 */
	public MessageInfo execute(){

		try{
			InventoryServerListEVO viewVO = (InventoryServerListEVO)session.getAttribute("ViewInventoryServerListEVO");
			session.setAttribute("EditInventoryServerListEVO", viewVO.getCopyThisVO());

		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		return msg;
	}//execute() ここまで
}
