/*
 * Opens the position creation form by reading the maximum length of mst_position_info.description
 * and storing it on a new session PositionInfoEVO. PositionCreateSubmitEvent later checks the
 * description against this limit. A failed lookup ends the event with ERR_TO_CLOSE and MSG_013.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class PositionCreateInputEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		int intDescriptinMaxLength;
		try {
			intDescriptinMaxLength = super.getMaxLength("mst_position_info", "description");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}
		
		PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
		positionInfoEVO.setDescriptionMaxLength(intDescriptinMaxLength);
		super.session.setAttribute("PositionInfoEVO", positionInfoEVO);
		return this.msg;
	}
}
