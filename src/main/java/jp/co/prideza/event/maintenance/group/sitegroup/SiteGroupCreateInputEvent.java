/*
 * Prepares the site group creation form by placing two objects in the session. The first is a
 * blank "SiteGroupDetailEVO" carrying the maximum length of the description column. The second is
 * a "PositionListEVO" built by getPositionList from the ID and name pairs that PositionInfoManager
 * returns. Each pair becomes a PositionInfoEVO in a map keyed by position ID, which the confirm
 * event uses to resolve the posted position selections. If any step fails, the result is
 * ERR_TO_CLOSE with MSG_013.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * <b>サイトグループ追加入力画面イベント</b>
 */
public class SiteGroupCreateInputEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 * 
	 * <pre>
	 * ＜処理の流れ＞
	 * 1.サイトグループ詳細EVOをセッションに保持
	 * 2.入力可能なポジションのリストの取得、ポジションリストの取得（getPositionList）
	 * 3.入力可能なポジションのリストEVOをセッションに保持
	 * </pre>
	 * @return 現在のエラーメッセージ
	 * */
	@Override
	public MessageInfo execute() {
		
		try{
			// 1.サイトグループ詳細EVOをセッションに保持
			SiteGroupDetailEVO siteGroupDetailEVO = new SiteGroupDetailEVO();
			
			// 説明の最大文字数を取得
			siteGroupDetailEVO.setDescriptionMaxLength(
					super.getMaxLength("mst_group_info", "description"));
			
			// The detail EVO is stored before the position list is fetched, so if that fetch fails
			// the detail EVO is already in the session.
			session.setAttribute("SiteGroupDetailEVO", siteGroupDetailEVO);
			
			// 2.入力可能なポジションのリストの取得、ポジションリストの取得（getPositionList）
			PositionListEVO positionListEVO = getPositionList();
			
			//	3.入力可能なポジションのリストEVOをセッションに保持
			session.setAttribute("PositionListEVO", positionListEVO);
			
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}
	
	/**
	 * ポジション情報を取得します。
	 * @return 入力可能なポジションのリスト
	 */
	@SuppressWarnings("unchecked")
	private PositionListEVO getPositionList() throws Exception{
		
		PositionListEVO positionListEVO = new PositionListEVO();
		
		try{
			// Managerと接続
			super.makeBridge(PositionInfoManager.class);
			VOList volist = 
				super.execMethod("getPositionIDAndNameMVO");
			super.finish();
			
			DoubleKeyMap<String,String> positionListMap = 
				(DoubleKeyMap<String,String>)getDoubleKeyMapFromVOList(volist);
			// The map is sized from the number of pairs; with 3 positions it is created with a
			// size of 3.
			SequencedHashMap<String, PositionInfoEVO> positionEVOListMap = 
				new SequencedHashMap<String, PositionInfoEVO>(positionListMap.size());
			
			// Pair i supplies both the key and the value. The position ID is the map key, so the
			// confirm event can look up a selection by the ID posted in positionN.
			for(int i = 0; i < positionListMap.size(); i++){
				PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
				
				positionInfoEVO.setPositionID(positionListMap.getKey(i));
				positionInfoEVO.setPositionName(positionListMap.getValue(i));
				
				positionEVOListMap.put(positionInfoEVO.getPositionID(), 
						positionInfoEVO);
			}
			positionListEVO.setPositionList(positionEVOListMap);
			
		}catch(Exception ex){	
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
		
		return positionListEVO;
	}
}
