/*
 * Moves the group codes picked in the request parameter "allGroup" into the session's target list
 * "TargetGroupListEVO", taking each entry from the full list "AllGroupListEVO". Empty codes and
 * codes already in the target are skipped, so the target never gets a duplicate key. The codes
 * actually added go into a NowMoveListEVO in request scope, and the updated target list is written
 * back to the session.
 */
package jp.co.prideza.event.common.groupselect;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 * グループ選択?右へ移動イベントクラス
 * </PRE>
 */
public class GroupSelectInEvent extends ForwardEvent {

	/**
	 * 処理
	 * @return メッセージ情報
	 */
    @SuppressWarnings("unchecked")
	@Override
    public MessageInfo execute() {

    	//GroupListEVO取得（対象リスト）
    	GroupListEVO targetGroupListEVO = (GroupListEVO)this.session.getAttribute("TargetGroupListEVO");

    	//GroupListEVO取得（全リスト）
    	GroupListEVO allGroupListEVO = (GroupListEVO)this.session.getAttribute("AllGroupListEVO");

    	//サイトグループ情報EVOのSequencedHashMapを作成（対象リスト）
    	SequencedHashMap<String, SiteGroupInfoEVO> shmTargetList = targetGroupListEVO.getGroupList();

    	//サイトグループ情報EVOのSequencedHashMapを作成（全リスト）
    	SequencedHashMap<String, SiteGroupInfoEVO> shmAllSiteGroup = allGroupListEVO.getGroupList();

    	//サイトグループリスト取得＆配列生成
    	String[] straryAddGroupCD = this.getParameterValues("allGroup");

    	//移動したサイトグループリスト作成
    	ArrayList<String> lstNowMove = new ArrayList<String>();

    	for(int i = 0; i < straryAddGroupCD.length; i++) {
    		String strAddGroupCD = straryAddGroupCD[i];

    		// The containsKey test also covers repeats within one request: for allGroup =
    		// {"A","A",""} the first "A" is added, the second is then already present and the
    		// empty code is ignored, so lstNowMove ends as ["A"].
    		if(strAddGroupCD.length() != 0 && !shmTargetList.containsKey(strAddGroupCD)){
    			shmTargetList.put(strAddGroupCD, shmAllSiteGroup.get(strAddGroupCD));
    			lstNowMove.add(strAddGroupCD);
    		}
    	}
    	targetGroupListEVO.setGroupList(shmTargetList);

    	//NowMoveListEVOインスタンス生成
    	NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
    	nowMoveListEVO.setNowMoveList(lstNowMove);
    	//NowMoveListEVOをリクエストスコープにセット
    	this.request.setAttribute("NowMoveListEVO", nowMoveListEVO);

    	//GroupListEVOセッション情報更新
    	this.session.setAttribute("TargetGroupListEVO", targetGroupListEVO);


    	return this.msg;
    }
}
