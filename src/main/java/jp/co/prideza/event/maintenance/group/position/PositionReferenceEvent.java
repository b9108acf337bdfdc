/*
 * Prepares the position list screen by fetching all positions and giving the view two request
 * attributes, one for positions that cannot be deleted and one for those that can. getPositionList
 * reads the list through PositionInfoManager. execute copies each GetPositionMVO into a
 * PositionInfoEVO holding just its ID and name, and keys it by ID in a SequencedHashMap. If the
 * fetch fails, the user is sent to ERR_TO_TOP with MSG_013 and no attributes are set.
 */
package jp.co.prideza.event.maintenance.group.position;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetListPositionMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * 役職参照画面イベント
 */
public class PositionReferenceEvent extends ForwardEvent {

	/**
	 * 初期処理
     *
	 * @return MessageInfo
     */
	@Override
	@SuppressWarnings("unchecked")
	public MessageInfo execute() {

		GetListPositionMVO getListPositionMVO;

		// 役職一覧を取得
		try {
			getListPositionMVO = this.getPositionList();
        } catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
        }

		ArrayList<GetPositionMVO> lstUndeletableGetPositionMVO =
											(ArrayList<GetPositionMVO>)getListPositionMVO.getUndeletablePositionMVO();
		ArrayList<GetPositionMVO> lstDeletablePositionInfoEVO =
											(ArrayList<GetPositionMVO>)getListPositionMVO.getDeletablePositionMVO();

		
		SequencedHashMap<String, PositionInfoEVO> shmUndeletablePositionInfoEVO = new SequencedHashMap<String, PositionInfoEVO>();

		for (int i=0 ; i<lstUndeletableGetPositionMVO.size() ; i++){
			GetPositionMVO getPositionMVO = lstUndeletableGetPositionMVO.get(i);
			//MVOをEVOの形式に詰め直し、削除不可リストに追加する
			PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
			// Only ID and name are copied; the description does not reach this screen.
			positionInfoEVO.setPositionID(getPositionMVO.getPositionID());
			positionInfoEVO.setPositionName(getPositionMVO.getPositionName());
			shmUndeletablePositionInfoEVO.put(positionInfoEVO.getPositionID(), positionInfoEVO);
        }

		PositionListEVO undeletablePositionListEVO = new PositionListEVO();
		undeletablePositionListEVO.setPositionList(shmUndeletablePositionInfoEVO);


		SequencedHashMap<String, PositionInfoEVO> shmDeletablePositionInfoEVO = new SequencedHashMap<String, PositionInfoEVO>();

		for (int i=0 ; i<lstDeletablePositionInfoEVO.size() ; i++){
			GetPositionMVO getPositionMVO = lstDeletablePositionInfoEVO.get(i);
			//MVOをEVOの形式に詰め直し、削除可能リストに追加する
			PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
			positionInfoEVO.setPositionID(getPositionMVO.getPositionID());
			positionInfoEVO.setPositionName(getPositionMVO.getPositionName());
			shmDeletablePositionInfoEVO.put(positionInfoEVO.getPositionID(), positionInfoEVO);
		}

		PositionListEVO deletablePositionListEVO = new PositionListEVO();
		deletablePositionListEVO.setPositionList(shmDeletablePositionInfoEVO);

		
		// These two attributes are the screen's only output; msg is returned without a URL or
		// messages added here.
		request.setAttribute("UndeletablePositionListEVO", undeletablePositionListEVO);
		request.setAttribute("DeletablePositionListEVO", deletablePositionListEVO);

		return msg;

    }

	/**
	 * <pre>
	 * [概要]
	 *  役職情報一覧を取得します。
	 * </pre>
	 * 
     * @return 役職情報一覧
     * @throws Exception
     */
	private GetListPositionMVO getPositionList() throws Exception {
		VOList volist;
		try {
			super.makeBridge(PositionInfoManager.class);

			//Bridge生成＆トランザクション開始
			volist = super.execMethod("getPositionMVO");
			// finish closes the bridge before the result is read; element 0 is the
			// GetListPositionMVO holding both lists.
			super.finish();
			return (GetListPositionMVO) volist.getObject(0);

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
					ex);
			// Logged, then rethrown so execute maps the failure to ERR_TO_TOP.
			throw ex;
        }
    }
}
