/*
 * Prepares the group-selection dialog for the account being edited. The user's current groups are
 * wrapped in a GroupListEVO and stored as TargetGroupListEVO. All site groups are loaded through
 * DBLoginManager and stored as AllGroupListEVO. Each failure ends the event early with its own
 * target: SYSTEM_ERR for the user's groups, ERR_TO_CLOSE for the full list.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.position.SiteGroupInfoMVO;

/**
 * ログインアカウントグループ選択Event
 */
public class AccountGroupSelectEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// Reads the account being edited, which an earlier input step placed in the session.
		UserInfoEVO userInfoEVO =
			(UserInfoEVO)session.getAttribute("EditUserInfoEVO");

		try {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroupBase =
				userInfoEVO.getGroup();
			GroupListEVO groupListEVO = new GroupListEVO();
			groupListEVO.setGroupList(shmTargetGroupBase);
			session.setAttribute("TargetGroupListEVO", groupListEVO.getCopyThisVO());
		} catch (Exception ex) {
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		try {
			GroupListEVO allGroupListEVO = this.getSiteGroupList();
			// With no site groups to choose from, the dialog closes with MSG_157 and
			// AllGroupListEVO is not stored.
			if (allGroupListEVO.getGroupList().isEmpty()) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_157");
				return msg;
			}
			session.setAttribute("AllGroupListEVO", allGroupListEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}
	//拠点グループ情報をとってくるロジック
	@SuppressWarnings("unchecked")
	private GroupListEVO getSiteGroupList()  throws Exception {
		GroupListEVO groupListEVO = new GroupListEVO();

		try {
			super.makeBridge(DBLoginManager.class);
			// Passing null means the manager method takes no argument object.
			VOList getVOList =
				super.execMethod(
					"getSiteGroupInfoWithoutAdmin",
					null);
			super.finish();

			SequencedHashMap<String, SiteGroupInfoMVO> shmGet =
				(SequencedHashMap)
				super.getSequencedHashMapFromVOList(getVOList);
			SequencedHashMap<String, SiteGroupInfoEVO> shmSiteGroup =
				new SequencedHashMap<String, SiteGroupInfoEVO>();

			// get(i) and getValue(i) pair the i-th key with its value. Each manager-side
			// SiteGroupInfoMVO is converted to the screen-side SiteGroupInfoEVO under the same key
			// and in the same order.
			for (int i = 0; i < shmGet.size(); i++) {
				shmSiteGroup.put(
					shmGet.get(i),
					ConvertVOUtil.toSiteGroupInfoEVO(shmGet.getValue(i)));
			}

			groupListEVO = new GroupListEVO();
			groupListEVO.setGroupList(shmSiteGroup);

		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
			// Rethrown so execute can choose the error screen.
			throw ex;
		}

		return groupListEVO;
	}
}
