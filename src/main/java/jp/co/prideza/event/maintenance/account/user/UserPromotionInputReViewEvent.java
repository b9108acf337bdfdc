/*
 * Redisplays the promotion input screen and stores the exportFlag parameter as valueExportFlag,
 * using "0" when it is absent. When a site group selection has come back in TargetGroupListEVO,
 * the edit user's groups are replaced by exactly the selected groups. The target SV list is then
 * trimmed to the IDs that are still among those groups. Finally the selection attributes are
 * removed, so a later redisplay keeps the edited state instead of applying the same selection
 * again.
 */
package jp.co.prideza.event.maintenance.account.user;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.MessageInfo;

public class UserPromotionInputReViewEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		UserInfoEVO editVO = (UserInfoEVO)super.session.getAttribute("EditUserInfoEVO");
		// サイトグループイベントから帰ってきたとき
		GroupListEVO targetGroupListEVO = (GroupListEVO)super.session.getAttribute("TargetGroupListEVO");
		PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO) super.session.getAttribute("PossibleSVListEVO");
		String strExportFlag = super.request.getParameter("exportFlag");
		if(strExportFlag == null) strExportFlag = "0";
		super.session.setAttribute("valueExportFlag", strExportFlag);
	
		if(targetGroupListEVO != null) {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = targetGroupListEVO.getGroupList();
			ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
			// 選択された昇格先サイトグループ。
			SequencedHashMap<String, SiteGroupInfoEVO> shmNewGroup = new SequencedHashMap<String, SiteGroupInfoEVO>();
			ArrayList<String> lstNewSV = new ArrayList<String>();

			// 昇格するサイトグループごとのSV用に昇格先群からのみ抽出する。
			for(int i = 0; i < shmTargetGroup.size(); i++) {
				SiteGroupInfoEVO siteGroupInfoEVO = shmTargetGroup.getValue(i);
				shmNewGroup.put(siteGroupInfoEVO.getSiteGroupID(), siteGroupInfoEVO);
				if(lstTargetSV.contains(siteGroupInfoEVO.getSiteGroupID())) {
					lstNewSV.add(siteGroupInfoEVO.getSiteGroupID());
				}
			}
			// 取得した情報を設置
			editVO.setGroup(shmNewGroup);
			possibleSVListEVO.setTargetSVList(lstNewSV);

			// 不要なSessionを削除
			super.session.removeAttribute("TargetGroupListEVO");
			super.session.removeAttribute("AllGroupListEVO");
		}

		// 最後にSessionを更新
		super.session.setAttribute("EditUserInfoEVO", editVO);
		super.session.setAttribute("PossibleSVListEVO", possibleSVListEVO);

		return this.msg;
	}
}
