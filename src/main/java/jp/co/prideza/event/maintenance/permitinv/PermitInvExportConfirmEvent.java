/*
 * Checks that at least one record exists before an export. It asks the DBManager bridge for the
 * node count. A failed lookup and a zero count both lead to the close-on-error screen, with
 * different message codes. Otherwise the count is left in the request as permitInvCount for the
 * next page.
 */
package jp.co.prideza.event.maintenance.permitinv;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;

/**
 * PermitInvExportConfirmEvent.java
 *
 * エクスポート確認イベントクラス
 */
public class PermitInvExportConfirmEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		int intPermitInvCount;	// データレコード数

		// 登録済みレコード数を取得
		try {
			intPermitInvCount = this.getPermitInvCount();
		}catch(Exception ex){
			// DBからの情報取得失敗エラー画面へ遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 登録済みレコード数が０レコードの場合、エラー画面へ遷移する
		if (intPermitInvCount == 0){
			// Zero means there is nothing to export, so the user stops here with MSG_174 instead
			// of reaching the export page.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_174");
			return msg;
		}

		request.setAttribute("permitInvCount", new Integer(intPermitInvCount));

		return msg;
	}


	///////////////////////////// 以下private宣言 //////////////////////////////////


	/**
	 * 登録済みレコード数を取得する<br>
	 * @return 登録済みレコード数
	 * @throws Exception
	 */
	private int getPermitInvCount()
		throws Exception{

		int intPermitInvCount = -1;

		try{
			// makeBridge, execMethod and finish run in this order, and the count is read from the
			// returned list only after finish.
			super.makeBridge(DBManager.class);
			VOList getVOList = super.execMethod("getNodeCount",null);
			super.finish();

			intPermitInvCount = super.getIntFromVOList(getVOList);

			return intPermitInvCount;

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), ex);
			throw ex;
		}
	}
}
