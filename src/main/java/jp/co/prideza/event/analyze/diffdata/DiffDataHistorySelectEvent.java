/*
 * Prepares the history selection screen for one side of the comparison. targetHistory "1" or "2"
 * picks which stored database name is shown as selected, and the full history comes from the
 * session's DiffDataInfoEVO. For a regular run, both the current entry and the checkbox are made
 * unselectable. The result is stored as HistorySelectInfoEVO, and DBHistoryInfoEVO is cleared.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.historyselect.HistorySelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataHistorySelectEvent extends ForwardEvent {

	public DiffDataHistorySelectEvent() {
		//nop
	}

	@Override
	public MessageInfo execute(){
		//対象の状態（比較元or先）のgetParameterを取得
		String strTargetHistory = super.getParameter("targetHistory");

		try{
		//画面への表示用情報を作成する
			HistorySelectInfoEVO historySelectInfoEVO = new HistorySelectInfoEVO();

			//セッションのDiffDataInfoEVOから履歴情報を取得する
			DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
			// Any other targetHistory value leaves the selection empty. A missing parameter makes
			// equals throw, and the catch turns that into the close-screen error.
			String strNowHistory = "";
			if(strTargetHistory.equals("1")){
				strNowHistory = diffDataInfoEVO.getTargetDBName_1();
			}
			if(strTargetHistory.equals("2")){
				strNowHistory = diffDataInfoEVO.getTargetDBName_2();
			}
			historySelectInfoEVO.setSelectDBName(strNowHistory);

		//全DB情報を設定する
			AllHistoryInfoEVO allHistoryInfoEVO = diffDataInfoEVO.getAllHistoryInfoEVO();
			historySelectInfoEVO.setAllHistoryInfoEVO(allHistoryInfoEVO);

			//定期実行の場合は、カレントもチェックボックスも選択させない
			if(diffDataInfoEVO.isRegular()){
				historySelectInfoEVO.setIsNotSelectCurrent(true);
				historySelectInfoEVO.setIsNotSelectCB(true);
			}

			session.setAttribute("HistorySelectInfoEVO", historySelectInfoEVO);
			//履歴選択画面の情報をクリアする
			session.removeAttribute("DBHistoryInfoEVO");

		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

}
