/*
 * Takes the key chosen on the selection screen and compares it with the current key held in the
 * session EVO. Choosing the current key again yields MSG_137 and sends the user back through
 * "MANAGEMENT_KEY_SELECT_EVENT". Any other key becomes the EVO's selected key, which the submit
 * event later applies.
 */
package jp.co.prideza.event.maintenance.system.managementkey;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 管理キー情報選択実行イベント。<br>
 * 
 * <p><b>[ 業務概要 ]</b></p>
 * 選択された管理キーが現状の管理キーと異なる場合は、選択された管理キーが処理対象となる様にする。<br>
 * <p>関連クラス：ManagementKeyInfoEVO</p>
 */
public class ManagementKeySelectExecEvent extends ForwardEvent {

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	@Override
	public MessageInfo execute() {
		
		// Relies on ManagementKeyReferenceEvent having stored this EVO earlier in the same
		// session.
		ManagementKeyInfoEVO managementKeyInfoEVO = (ManagementKeyInfoEVO)session.getAttribute("ManagementKeyInfoEVO");
		
		String strSelectManagementKey = super.getParameter("selectManagementKey");
		String strNowManagmentKey = managementKeyInfoEVO.getNowKey();
		
		//選択した管理キーと現状のキーが異なる場合にだけEVOの選択値を変更する
		if(strSelectManagementKey.equals(strNowManagmentKey)) {
			
			msg.addMessage("MSG_137");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "MANAGEMENT_KEY_SELECT_EVENT");
			return msg;			
		}
		else {

			//選択した管理キーをBeanに登録しセッションに保持する
			managementKeyInfoEVO.setSelectKey(strSelectManagementKey);
			session.setAttribute("ManagementKeyInfoEVO", managementKeyInfoEVO);
		}
	    
		return msg;
	}
}
