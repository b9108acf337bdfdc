/*
 * Prepares the site-group switch screen by placing the logged-in user's managed groups in the
 * request under ManagementGroupList.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * チェンジ サイト グループ イベント
 **/
public class SiteGroupChangeInputEvent extends ForwardEvent {

	public SiteGroupChangeInputEvent() {
	}

	/**
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = super.getNowLonginGroup();
		// Only non-common A00002 users may switch groups; anyone else gets MSG_143 and the window
		// closes.
		if(!super.getNowLonginAuthority().equals("A00002") || super.getNowLonginCommon()){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_143");
			return msg;
		}
		// With fewer than two groups there is nothing to switch to; one group, for example, gives
		// MSG_144.
		if(shmGroup.size() < 2){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_144");
			return msg;
		}

		request.setAttribute("ManagementGroupList", shmGroup);
		return msg;
	}
}
