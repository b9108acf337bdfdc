/*
 * Loads the network device list for display. It reads InvViewInfoEVO from the session and runs the
 * inherited inventory search. It then fetches all site group IDs and names through GroupManager.
 * The list result is stored in the request, in the session under two names, and in the context.
 * The group map is stored in the session as SSGroupName.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.group.GroupManager;

/**
 * 	ネットワーク機器情報一覧を検索して表示するイベントクラス
 */
public class NetworkReferenceViewEvent extends SuperReferenceViewEvent {

	/**
	 * A search failure ends the event. SQLSubmitCollectionException leads to the shared error
	 * screen, with nextEvent set back to the top. Any other exception goes to the top screen with
	 * MSG_013.
	 */
	@Override
	public MessageInfo execute() {
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
		ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();
		DoubleKeyMap<String, String> GroupIDAndName = null;

		try {
			// 検索
			listViewInfoEVO = super.getInventory(invViewInfoEVO);

		} catch (SQLSubmitCollectionException sse) {
			msg.setURL("ERR_TO_EVENT_FOR_ALL_SCREEN");
			msg.addMessage("MSG_407");
			msg.addMessage("MSG_408");
			request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
			return msg;
		} catch (Exception e) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// A group lookup failure does not stop the event. The exception text is added to msg, and
		// SSGroupName is set to null.
		try {
			// サイトグループのIDと名称を取得
			GroupIDAndName = lstGroupIDAndName();
		} catch (Exception e) {
			msg.addMessage(e.getMessage());
		}
		session.setAttribute("SSGroupName", GroupIDAndName);

		// アトリビュートに退避
		request.setAttribute("ListViewInfoEVO", listViewInfoEVO);
		session.setAttribute("ListViewInfoEVO", listViewInfoEVO);
		// NetworkUpdateExeEvent later reads this context copy, moves it into the session and
		// removes it from the context.
		context.setAttribute("ListViewInfoEVO", listViewInfoEVO);
		session.setAttribute("ListViewInfoEVOForSAPL", listViewInfoEVO);

		return msg;
	}

	/**
	 * 全サイトグループのIDと名称を取得する
	 * @throws Exception 
	 *
	 */
	private DoubleKeyMap<String, String> lstGroupIDAndName() throws Exception {
		// The bridge is made, called and finished in that order, as in the other events.
		super.makeBridge(GroupManager.class);
		VOList volist = super.execMethod("getAllSiteGroupIDAndName");
		super.finish();
		return (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(volist);
	}

}
