/*
 * Loads one position by the "positionID" request parameter and stores it in the session as
 * "PositionInfoEVO" for the update input screen. execute calls getPositionInfo, which opens a
 * bridge to PositionInfoManager, runs "getPositionMVO" and copies the ID, name and description of
 * the first result. The EVO also carries the maximum length of the description column, which the
 * submit event reads back from the same session key. If any step fails, the result is ERR_TO_CLOSE
 * with MSG_013 and nothing is written to the session.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * <b>ポジション情報変更入力画面表示イベント</b>
 */
public class PositionUpdateInputEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 * 
	 * <pre>
	 * ＜処理の流れ＞
	 * 1.ポジション情報の取得（getPositionInfo）
	 * </pre>
	 * @return 現在のエラーメッセージ
	 * */
	@Override
	public MessageInfo execute() {
		
		// ポジションID
		String strPositionID = super.getParameter("positionID");
		
		// ポジション情報EVO
		PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
		
		try{
			// 1.ポジション情報の取得（getPositionInfo）
			positionInfoEVO = getPositionInfo(strPositionID);
			
			// The description limit is kept on the EVO so the submit event can check the
			// description length without reading the column again.
			positionInfoEVO.setDescriptionMaxLength(
					super.getMaxLength("mst_position_info", "description"));
			
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// セッションにEVOをセット
		session.setAttribute("PositionInfoEVO", positionInfoEVO);
		
		return msg;
	}
	
	/**
	 * ポジション情報を取得します。
	 * @param	p_strPositionID	ポジションID
	 * @return ポジション情報
	 */
	private PositionInfoEVO getPositionInfo(String p_strPositionID) throws Exception{
		
		// ポジション情報EVO
		PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
		
		try{
			
			GetPositionMVO getPositionMVO = new GetPositionMVO();
			
			getPositionMVO.setPositionID(p_strPositionID);
			
			// Managerと接続
			super.makeBridge(PositionInfoManager.class);
			VOList volist = 
				super.execMethod("getPositionMVO", getPositionMVO);
			super.finish();
			
			// When no row matches, the EVO keeps its blank fields and is still stored in the
			// session; no error is raised for this case.
			if(!volist.isEmpty()){
				// EVOに表示するポジション情報を格納する
				positionInfoEVO.setPositionID(
						((GetPositionMVO)volist.getObject(0)).getPositionID());
				positionInfoEVO.setPositionName(
						((GetPositionMVO)volist.getObject(0)).getPositionName());
				positionInfoEVO.setDescription(
						((GetPositionMVO)volist.getObject(0)).getDescription());
			}
			
		}catch(Exception ex){
			// The exception is logged and then rethrown, so execute's catch picks the error
			// screen.
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
		
		return positionInfoEVO;
	}
}
