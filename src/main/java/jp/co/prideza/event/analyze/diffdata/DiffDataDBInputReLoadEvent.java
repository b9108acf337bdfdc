/*
 * Copies the DB name from the history entry the user just picked into the first or second
 * comparison target of the session's DiffDataInfoEVO. It then drops that history entry from the
 * session.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析DB履歴選択後再表示イベント */
public class DiffDataDBInputReLoadEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// どの履歴を選択してきたかの判断
		String strTargetHistory = super.getParameter("targetHistory");

        DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");

        DBHistoryInfoEVO historyInfoEVO = (DBHistoryInfoEVO)session.getAttribute("DBHistoryInfoEVO");

        if(historyInfoEVO != null){

        	// A targetHistory of "1" fills target 1 and "2" fills target 2. Any other value, or no
        	// history entry in the session, leaves both targets unchanged.
        	if(strTargetHistory.equals("1")){
        		diffDataInfoEVO.setTargetDBName_1(historyInfoEVO.getDBName());
        	}
        	if(strTargetHistory.equals("2")){
        		diffDataInfoEVO.setTargetDBName_2(historyInfoEVO.getDBName());
        	}
        }

        session.setAttribute("DiffDataInfoEVO",diffDataInfoEVO);

        // 不要情報削除
        session.removeAttribute("DBHistoryInfoEVO");

		return msg;
	}

}
