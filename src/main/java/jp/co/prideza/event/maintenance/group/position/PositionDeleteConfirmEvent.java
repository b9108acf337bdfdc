/*
 * Prepares the delete confirmation. It splits the comma-separated targetID parameter into position
 * IDs, looks each one up through PositionInfoManager, and puts the resulting PositionListEVO into
 * the request for display. The ID array is kept in the session as ListTargetID. An empty parameter
 * ends with MSG_266 and a lookup failure with MSG_013, both through ERR_TO_CLOSE.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

public class PositionDeleteConfirmEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		String strTargetID = super.getParameter("targetID");
		
		if(strTargetID.length() == 0) {
			msg.addMessage("MSG_266");
			msg.setURL("ERR_TO_CLOSE");
			return this.msg;
		}

		// Example: "3,7" gives ["3", "7"]. String.split drops trailing empty strings, so "3,7,"
		// also gives two IDs, while "3,,7" keeps an empty middle ID.
		String[] listTargetID = strTargetID.split(",");
		
		PositionListEVO positionListEVO = new PositionListEVO();

		try {
			positionListEVO = getPositionList(listTargetID);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}

		// Reached only after every lookup succeeded, so a failed lookup leaves any earlier
		// ListTargetID unchanged.
		super.session.setAttribute("ListTargetID", listTargetID);
		super.request.setAttribute("PositionListEVO", positionListEVO);
		return this.msg;
	}
	
	/**
	 * 削除すべき職位リストEVOを生成する。
	 * @param p_straryTargetID String target positionID
	 * @return PositionListEVO
	 * @throws Exception
	 */
	private PositionListEVO getPositionList(String[] p_straryTargetID) throws Exception {
		PositionListEVO positionListEVO = new PositionListEVO();

		try {
			SequencedHashMap<String, PositionInfoEVO> sequencedHashMap = new SequencedHashMap<String, PositionInfoEVO>(p_straryTargetID.length);
			
			// 密結合 テンプレートメソッド
			super.makeBridge(PositionInfoManager.class);
			// All lookups share one bridge that is opened before the loop and closed by finish
			// after it. Each lookup uses the first object of its VOList and is keyed in the map by
			// the returned position ID.
			for(int i = 0; i < p_straryTargetID.length; i++) {
				GetPositionMVO getPositionMVO = new GetPositionMVO();
				getPositionMVO.setPositionID(p_straryTargetID[i]);
				VOList volist = super.execMethod("getPositionMVO", getPositionMVO);
				PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
				positionInfoEVO.setPositionID(((GetPositionMVO) volist.getObject(0)).getPositionID());
				positionInfoEVO.setPositionName(((GetPositionMVO) volist.getObject(0)).getPositionName());
				positionInfoEVO.setDescription(((GetPositionMVO) volist.getObject(0)).getDescription());
				sequencedHashMap.put(positionInfoEVO.getPositionID(), positionInfoEVO);
			}
			super.finish();
			
			positionListEVO.setPositionList(sequencedHashMap);

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return positionListEVO;
	}
}
