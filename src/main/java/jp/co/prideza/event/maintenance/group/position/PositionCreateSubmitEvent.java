/*
 * Validates and saves a new position. The name and description parameters are copied into the
 * session PositionInfoEVO and then checked in this order: empty name, name byte length against
 * mst_position_info.position_name, description byte length against the stored limit, and an
 * existing position with the same name. A failed check returns ERR_TO_EVENT with nextEvent
 * POSITION_CREATE_REINPUT_EVENT and keeps the session object. Lookup failures close the screen
 * with MSG_013. Otherwise the position is inserted, the session object is removed, and
 * SubmitResultEVO reports success or failure.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

public class PositionCreateSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		PositionInfoEVO positionInfoEVO = (PositionInfoEVO) super.session.getAttribute("PositionInfoEVO");
		positionInfoEVO.setPositionName(super.getParameter("positionName"));
		positionInfoEVO.setDescription(super.getParameter("description"));

		int intPositionNameMaxLength;
		
		try {
			intPositionNameMaxLength = super.getMaxLength("mst_position_info", "position_name");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}

		if(positionInfoEVO.getPositionName().length() == 0) {
			this.msg.addMessage("MSG_263");
			this.msg.setURL("ERR_TO_EVENT");
			super.request.setAttribute("nextEvent", "POSITION_CREATE_REINPUT_EVENT");
			return this.msg;
		}

		// 職位名の長さチェック
		if(!CheckUtil.isByteLength(positionInfoEVO.getPositionName(), intPositionNameMaxLength)) {
			this.msg.setURL("ERR_TO_EVENT");
			this.msg.addMessageWithSub("MSG_267", "MSG_208", intPositionNameMaxLength + "");
			super.request.setAttribute("nextEvent", "POSITION_CREATE_REINPUT_EVENT");
			return this.msg;
		}
		
		// The description limit is read from PositionInfoEVO, so this check relies on
		// PositionCreateInputEvent having set it on the same session object.
		if(!CheckUtil.isByteLength(positionInfoEVO.getDescription(), positionInfoEVO.getDescriptionMaxLength())) {
			this.msg.setURL("ERR_TO_EVENT");
			this.msg.addMessageWithSub("MSG_264", "MSG_208", positionInfoEVO.getDescriptionMaxLength() + "");
			super.request.setAttribute("nextEvent", "POSITION_CREATE_REINPUT_EVENT");
			return this.msg;
		}
		
		try {
			// A failed duplicate lookup is treated as a system error that closes with MSG_013, not
			// as a duplicate.
			if(isExistPosition(positionInfoEVO.getPositionName())) {
				this.msg.setURL("ERR_TO_EVENT");
				this.msg.addMessage("MSG_265");
				super.request.setAttribute("nextEvent", "POSITION_CREATE_REINPUT_EVENT");
				return this.msg;
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}
		
		// Insert errors produce no message; after being logged in insertPosition they only set the
		// result to false.
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {
			insertPosition(positionInfoEVO);
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		
		// 不要なSession削除
		super.session.removeAttribute("PositionInfoEVO");
		
		super.request.setAttribute("SubmitResultEVO", submitResultEVO);
		return this.msg;
	}
	
	/**
	 * 職位情報を登録する
	 * @param p_positionInfoEVO PositionInfoEVO
	 * @throws Exception 
	 */
	private void insertPosition(PositionInfoEVO p_positionInfoEVO) throws Exception {
		try {
			// 正規化情報の生成
			GetPositionMVO getPositionMVO = new GetPositionMVO();
			getPositionMVO.setPositionName(p_positionInfoEVO.getPositionName());
			getPositionMVO.setDescription(p_positionInfoEVO.getDescription());
			
			// 密結合 テンプレートメソッド
			super.makeBridge(PositionInfoManager.class);
			super.execMethod("insertPositionMVO", getPositionMVO);
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
	
	/**
	 * 職位名の重複チェックを行う。
	 * @param p_strPositionName String 職位名
	 * @return 重複の場合trueを返す。
	 * @throws Exception
	 */
	private boolean isExistPosition(String p_strPositionName) throws Exception {
		// Loads the ID and name of every position and looks for the given name among the map's
		// values, so only the name is compared.
		try {
			// 密結合 テンプレートメソッド
			super.makeBridge(PositionInfoManager.class);
			VOList voList = super.execMethod("getPositionIDAndNameMVO");
			super.finish();
			DoubleKeyMap<String, String> getPositionMap = (DoubleKeyMap) super.getDoubleKeyMapFromVOList(voList);
			
			return getPositionMap.containsValue(p_strPositionName);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
