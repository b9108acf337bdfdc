/*
 * Deletes every position that the manager reports as deletable and puts a SubmitResultEVO with the
 * outcome into the request. In one makeBridge/finish sequence it fetches position data with
 * getPositionMVO, collects IDs from getDeletablePositionMVO, and passes them all in a single
 * deletePositionMVO call.
 */
package jp.co.prideza.event.maintenance.group.position;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetListPositionMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

public class PositionDeleteAllEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		try {
			// Any exception while fetching or deleting is logged inside allDeletePosition and
			// shows up here only as result false.
			allDeletePosition();
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		super.request.setAttribute("SubmitResultEVO", submitResultEVO);
		return this.msg;
	}
	
	/**
	 * 削除可能な全職位情報を削除する。
	 * @throws Exception
	 */
	private void allDeletePosition() throws Exception {
		try {
			// 密結合 テンプレートメソッド
			super.makeBridge(PositionInfoManager.class);
			VOList getVOList = super.execMethod("getPositionMVO");
			// 取り出す。
			GetListPositionMVO getListPositionMVO = (GetListPositionMVO) getVOList.getObject(0);
			List<GetPositionMVO> lstDeletablePositionInfoEVO = getListPositionMVO.getDeletablePositionMVO();
			ArrayList<String> lstTargetPositionID = new ArrayList<String>();
			// 削除可能職位IDを取り出す。
			for(int i = 0; i < lstDeletablePositionInfoEVO.size(); i++) {
				lstTargetPositionID.add(lstDeletablePositionInfoEVO.get(i).getPositionID());
			}
			super.execMethod("deletePositionMVO", super.getSimpleVO(lstTargetPositionID));
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
