/*
 * Checks the two databases chosen for the difference-set search before the field input screen
 * opens. Both names must be non-empty and different; otherwise the user returns to the database
 * re-input event with MSG_217 or MSG_258. On success, the system's search limit is stored in the
 * session's DiffDataInfoEVO, where DiffDataFieldImportExecEvent uses it as the maximum number of
 * fields.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataFieldInputEvent extends ForwardEvent {

	public DiffDataFieldInputEvent(){
		//nop
	}

	@Override
	public MessageInfo execute(){
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");

		String strTargetDBName_1 = diffDataInfoEVO.getTargetDBName_1();
		String strTargetDBName_2 = diffDataInfoEVO.getTargetDBName_2();

		if(strTargetDBName_1 == null || strTargetDBName_2 == null || strTargetDBName_1.length() == 0 || strTargetDBName_2.length() == 0){
			msg.addMessage("MSG_217");		//どちらかが未入力の場合
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "DIFF_DATA_DB_REINPUT_EVENT");	//再入力
			return msg;
		}else{
			if(strTargetDBName_1.equals(strTargetDBName_2)){
				msg.addMessage("MSG_258");		//同じ場合
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "DIFF_DATA_DB_REINPUT_EVENT");	//再入力
				return msg;
			}
		}

		//ここまで来れば、差集合検索の上限件数を取得して差集合項目入力画面へ
		try{
			// If the limit cannot be read, the user goes to the top screen before the object is
			// stored back in the session.
			diffDataInfoEVO.setMax(super.getSystemDefineValueMVO().getDiffDataSearchLimit());
		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		session.setAttribute("DiffDataInfoEVO",diffDataInfoEVO);

		return msg;

	}
}
