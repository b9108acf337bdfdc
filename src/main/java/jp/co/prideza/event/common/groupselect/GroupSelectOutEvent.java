/*
 * Removes the group codes picked in the request parameter "targetGroup" from the session's target
 * list "TargetGroupListEVO", then writes the list back to the session. Each non-empty code is
 * recorded in a NowMoveListEVO placed in request scope.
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
 * グループ選択?左へ移動イベントクラス
 * </PRE>
 */
public class GroupSelectOutEvent extends ForwardEvent {

	/**
	 * 処理
	 * @return メッセージ情報
	 */
    @SuppressWarnings("unchecked")
	@Override
    public MessageInfo execute() {

    	//GroupListEVO取得（対象リスト）
    	GroupListEVO targetGroupListEVO = (GroupListEVO)this.session.getAttribute("TargetGroupListEVO");

    	//サイトグループ情報EVOのSequencedHashMapを作成（対象リスト）
    	SequencedHashMap<String, SiteGroupInfoEVO> shmTargetList = targetGroupListEVO.getGroupList();

    	//サイトグループリスト取得＆配列生成
    	String[] straryDeleteGroupCD = this.getParameterValues("targetGroup");

    	//移動したサイトグループリスト作成
    	ArrayList<String> lstNowMove = new ArrayList<String>();

    	for(int i = 0; i < straryDeleteGroupCD.length; i++) {
    		String strDeleteGroupCD = straryDeleteGroupCD[i];

    		// Only empty codes are skipped, so a code is recorded in lstNowMove even if it was not
    		// in the target list, and a code sent twice is recorded twice.
    		if(strDeleteGroupCD.length() != 0) {
    			shmTargetList.remove(strDeleteGroupCD);
    			lstNowMove.add(strDeleteGroupCD);
    		}
    	}

    	targetGroupListEVO.setGroupList(shmTargetList);

    	//GroupListEVOセッション情報更新
    	this.session.setAttribute("TargetGroupListEVO", targetGroupListEVO);

    	//NowMoveListEVOインスタンス生成
    	NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
    	nowMoveListEVO.setNowMoveList(lstNowMove);
    	//NowMoveListEVOをリクエストスコープにセット
    	this.request.setAttribute("NowMoveListEVO", nowMoveListEVO);

    	return this.msg;
    }
}
