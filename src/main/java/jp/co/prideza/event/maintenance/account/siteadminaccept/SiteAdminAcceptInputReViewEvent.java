/*
 * Runs on return from group selection. It rebuilds the edited account's group map from
 * "TargetGroupListEVO" and keeps in the supervisor target list only the group IDs that are still
 * among those targets. Both group lists are then removed from session. Without
 * "TargetGroupListEVO" in session, the edit and supervisor objects are stored back unchanged.
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サイト管理画面のアカウント更新入力からの戻り時にサイトグループ情報に変更が無いか調べるクラス
 */
public class SiteAdminAcceptInputReViewEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptInputReViewEvent() {
		super();
	}
	
    /**
     * 遷移メソッド.
     * <p>サイト管理画面のアカウント更新入力からの戻り時にサイトグループ情報に変更が無いか調べる処理を行う。</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		UserInfoEVO editVO = 
			(UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		
		GroupListEVO targetGroupListEVO = 
			(GroupListEVO)session.getAttribute("TargetGroupListEVO");
		
		PossibleSVListEVO possibleSVListEVO = 
			(PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");
		
		if (targetGroupListEVO != null) {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = 
				targetGroupListEVO.getGroupList();
			
			ArrayList<String> lstTargetSV = 
				possibleSVListEVO.getTargetSVList();
			
			SequencedHashMap<String, SiteGroupInfoEVO> shmNewGroup = 
				new SequencedHashMap<String, SiteGroupInfoEVO>();
			ArrayList<String> lstNewSV = new ArrayList<String>();
			
			// For example, targets g1, g2 and an old supervisor list g2, g3 give a new map g1, g2
			// and a new list g2. g3 is dropped because it is no longer a target group. Order
			// follows the target map.
			for (int i = 0; i < shmTargetGroup.size(); i++) {
				SiteGroupInfoEVO siteGroupInfoEVO = shmTargetGroup.getValue(i);
				
				shmNewGroup.put(
						siteGroupInfoEVO.getSiteGroupID(), siteGroupInfoEVO
					);
				
				if (lstTargetSV.contains(siteGroupInfoEVO.getSiteGroupID())) {
					lstNewSV.add(siteGroupInfoEVO.getSiteGroupID());
				}
			}
			
			// The whole group map is replaced, so groups not in the target list are removed from
			// the account.
			editVO.setGroup(shmNewGroup);
			possibleSVListEVO.setTargetSVList(lstNewSV);
			
			session.removeAttribute("TargetGroupListEVO");
			session.removeAttribute("AllGroupListEVO");
		}
		
		session.setAttribute("EditUserInfoEVO", editVO);
		session.setAttribute("PossibleSVListEVO", possibleSVListEVO);
		
		return msg;
    }
}
