/*
 * Switches the logged-in user's managed site group to the one chosen on the input screen and
 * rebuilds the menu for it.
 */
package jp.co.prideza.event.menu;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * チェンジ サイト グループ イベント
 **/
public class SiteGroupChangeSubmitEvent extends ForwardEvent {

	public SiteGroupChangeSubmitEvent() {
	}

	/**
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		String strSelectGroupID = super.getParameter("selectID");
		// A missing or empty selection returns to the input event with MSG_126, naming that event
		// through the nextEvent request attribute.
		if(strSelectGroupID == null || strSelectGroupID.length() == 0){
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_126");
			request.setAttribute("nextEvent", "SITE_GROUP_CHANGE_INPUT_EVENT");
			return msg;
		}
		SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = super.getNowLonginGroup();
		SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.get(strSelectGroupID);
		// The group is looked up by the submitted ID in the user's own group map, then the menu is
		// refreshed to match it; a refresh failure ends in SYSTEM_ERR.
		super.setNowManageSiteGroupInfo(siteGroupInfoEVO);

	    try {
	    	super.refreshMenuInfo();
	    }catch(Exception ex){

		    msg.setURL("SYSTEM_ERR");
	    	return msg;
		}

		return msg;
	}
}
