/*
 * Prepares the site group list screen: it fetches site groups through
 * getSiteGroupInfoWithoutAdmin, converts them into display objects keyed by group ID, attaches the
 * system group limit, and asks PositionInfoManager whether any positions exist. Both results are
 * placed in request attributes. A failure in either lookup is logged in the helper and rethrown,
 * and execute then turns it into ERR_TO_TOP with MSG_013.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/** サイトグループマスタ一覧表示
 * サイトグループマスタ一覧表示のclassです
 */
public class SiteGroupReferenceEvent extends ForwardEvent{

	/**
	 *<p>イベント処理を行う。</p>
	 *@return JSPのURLや次に実行すべきイベントIDが返ってくる。
	 */
	@Override
	public MessageInfo execute() {
		try {
			GroupDetailListEVO groupDetailListEVO = getGroupDetailList();
			// The maximum group count is taken from the system definition values held in
			// StaticObject.
			groupDetailListEVO.setMaxGroup(StaticObject.systemDefineValueMVO.getGroupLimit());
			boolean isEmptyPosition = isEmptyPosition();
			request.setAttribute("GroupDetailListEVO",groupDetailListEVO);
			request.setAttribute("isEmptyPosition",isEmptyPosition);
		} catch (Exception ex) {
			// Either helper's rethrown exception lands here, so the screen is never shown with
			// partial data.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

	/** サイトグループ詳細情報リスト取得処理
	 *  管理者権限を持たないサイトグループ情報をすべて取得する。
	 * 		引数
	 *			なし
	 *      戻り値
	 * 			@return GroupDetailListEVO : サイトグループ詳細情報リスト
	 */
	private GroupDetailListEVO getGroupDetailList() throws Exception{

		// サイトグループ詳細情報リスト
		GroupDetailListEVO groupDetailListEVO = new GroupDetailListEVO();

		// サイトグループ詳細情報リストVO
		SequencedHashMap<String, SiteGroupDetailEVO> shmGroupDetailListEVO;

		try{
			super.makeBridge(GroupManager.class);
			VOList getVOList = super.execMethod("getSiteGroupInfoWithoutAdmin");
			super.finish();

			SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO
					= (SequencedHashMap<String, SiteGroupDetailMVO>)super.getSequencedHashMapFromVOList(getVOList);

			// Each manager record is converted and re-keyed by its own site group ID, in the
			// manager's order.
			shmGroupDetailListEVO = new SequencedHashMap<String, SiteGroupDetailEVO>();
			// サイトグループ詳細情報リストVOに詰める
			for(int i = 0; i < shmSiteGroupInfoMVO.size(); i++){
				SiteGroupDetailEVO siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO(shmSiteGroupInfoMVO.getValue(i));
				shmGroupDetailListEVO.put(siteGroupDetailEVO.getSiteGroupID(),siteGroupDetailEVO);
			}

			groupDetailListEVO.setGroupDetailList(shmGroupDetailListEVO);
		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
		return groupDetailListEVO;
	}

	/** 職位が未作成判定処理
	 *  職位マスタが未作成かどうかの判定を行う。
	 * 		引数
	 *			なし
	 *      戻り値
	 * 			@return boolean : 職位マスタが未作成ならtrueを返す
	 */
	private boolean isEmptyPosition() throws Exception{
		try{
			super.makeBridge(PositionInfoManager.class);
			VOList getVOList = super.execMethod("getPositionIDAndNameMVO");
			super.finish();

			DoubleKeyMap<String, String> positionListMap
					= (DoubleKeyMap<String, String>)super.getDoubleKeyMapFromVOList(getVOList);

			// The result is true only when the manager returns no ID/name pairs at all.
			return positionListMap.isEmpty();

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
	}
}
