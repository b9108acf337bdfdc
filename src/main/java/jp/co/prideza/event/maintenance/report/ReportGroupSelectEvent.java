/*
 * Prepares the two group lists for the distribution-target selection screen and stores both in the
 * session. TargetGroupListEVO is built from the groups already set on the report being edited, and
 * ReportInputReviewEvent later writes it back onto that report. AllGroupListEVO holds the groups
 * the user may pick. Under authority A00001 that list is every site group from GroupManager's
 * getSiteGroupInfoWithoutAdmin. Under any other authority it is only the login groups that the
 * login account supervises. Each failure sets a forward URL, and usually a message, on msg and
 * returns early.
 */
package jp.co.prideza.event.maintenance.report;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * 資料配布対象グループ選択処理イベント。
 */
public class ReportGroupSelectEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		ReportInfoEVO editVO =
				(ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
		String strLoginAccount = super.getNowLonginID();
		String strLoginAuthority = super.getNowLonginAuthority();
		//編集対象のレポート情報から設定済みのグループリストを取得
		try {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = 
				editVO.getTargetGroup();
			GroupListEVO groupListEVO = new GroupListEVO();
			groupListEVO.setGroupList(shmTargetGroup);
			// The session gets the value from getCopyThisVO rather than groupListEVO itself, and
			// editVO keeps its own map until the review event replaces it.
			session.setAttribute("TargetGroupListEVO", 
					groupListEVO.getCopyThisVO());
		} catch (Exception ex) {
			// Any exception in this block forwards to SYSTE_ERR without adding a message, unlike
			// the later error paths.
			msg.setURL("SYSTE_ERR");
			return msg;
		}
		//選択可能なグループリストを取得
		GroupListEVO allGroupListEVO = new GroupListEVO();
		if (strLoginAuthority.equals("A00001")) {
			try {
				//サーバサイト管理者の場合
				allGroupListEVO = getGroupList();
				if (allGroupListEVO == null) {
					msg.setURL("ERR_TO_TOP");
					//デフォルトのエラーメッセージ
					msg.addMessage("MSG_013");
					return msg;
				}
			} catch (SQLSubmitCollectionException ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_142");
				return msg;
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				//デフォルトのエラーメッセージ
				msg.addMessage("MSG_013");
				return msg;
			}
		} else {
			//サイト管理者の場合
			SequencedHashMap<String, SiteGroupInfoEVO> shmLoginGroup =
				super.getNowLonginGroup();
			SequencedHashMap<String, SiteGroupInfoEVO> shmAllGroup =
				new SequencedHashMap<String, SiteGroupInfoEVO>();
			SiteGroupInfoEVO siteGroupInfoEVO = null;
			// The index loop keeps the login groups' order and keeps only groups whose supervisor
			// equals the login account. For example, with G1 supervised by this account and G2 by
			// another, only G1 is offered. Entries are keyed by site group ID, so a repeated ID
			// overwrites the earlier entry.
			for (int i = 0; i < shmLoginGroup.size(); i++) {
				siteGroupInfoEVO = shmLoginGroup.getValue(i);
				if (strLoginAccount.equals(siteGroupInfoEVO.getSuperVisor())) {
					//サイト管理者である場合、ログイングループを対象グループとして選択可能
					shmAllGroup.put(siteGroupInfoEVO.getSiteGroupID(), 
							siteGroupInfoEVO);
				}
			}
			allGroupListEVO.setGroupList(shmAllGroup);
		}
		// This is stored even when the map is empty, so the screen always finds the attribute
		// after a successful run.
		session.setAttribute("AllGroupListEVO", allGroupListEVO);

		return msg;
	}

	/**
	 * 管理者グループを除くサイトグループのグループリストを取得する。
	 * @return 管理者グループを除くサイトグループのグループリスト
	 * @throws Exception ・SQL操作、Bridge作成時に例外発生
	 */
	private GroupListEVO getGroupList() throws Exception {
		// Returns a new list or throws; it never returns null.
		GroupListEVO groupListEVO = new GroupListEVO();
		try {
			super.makeBridge(GroupManager.class);
			VOList getVOList =
					super.execMethod("getSiteGroupInfoWithoutAdmin", null);
			// The bridge is finished before the returned VOList is converted, so the conversion
			// below runs without the bridge.
			super.finish();
			SequencedHashMap<String, SiteGroupDetailMVO> shmGet =
				(SequencedHashMap<String, SiteGroupDetailMVO>)
					super.getSequencedHashMapFromVOList(getVOList);
			SequencedHashMap<String, SiteGroupInfoEVO> shmSiteGroup =
				new SequencedHashMap<String, SiteGroupInfoEVO>();
			SiteGroupInfoEVO siteGroupInfoEVO = null;
			for (int i = 0; i < shmGet.size(); i++) {
				siteGroupInfoEVO = new SiteGroupInfoEVO();
				// The detail must be set before the put, because the map key is read back from the
				// EVO through getSiteGroupID.
				siteGroupInfoEVO.setSiteGroupDetailEVO(
						ConvertVOUtil.toSiteGroupDetailEVO(shmGet.getValue(i)));
				shmSiteGroup.put(siteGroupInfoEVO.getSiteGroupID(), siteGroupInfoEVO);
			}
			groupListEVO.setGroupList(shmSiteGroup);

		} catch (Exception ex) {
			// Logs and rethrows, so execute chooses its error page from the exception type.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				this.getClass().getName()), ex);
			throw ex;
		}
		return groupListEVO;
	}

}
