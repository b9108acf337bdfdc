/*
 * Validates the site group creation form before it is confirmed. execute reads "PositionListEVO"
 * and "SiteGroupDetailEVO", which the input event put in the session, and copies in the posted
 * name and description. Each of the ten "positionN" parameters is resolved against the position
 * list to fill slot N of the detail EVO, or clears that slot. It then checks the name, the byte
 * lengths of the name and description, and that at least one slot is filled. Last, it calls
 * isExistGroupName and isExistPositionSet, which query GroupManager. The updated detail EVO stays
 * in the session, where the submit event reads it.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <b>サイトグループ追加画面イベント</b>
 */
public class SiteGroupCreateConfirmEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 * 
	 * <pre>
	 * ＜処理の流れ＞
	 * 1.セッションに保持したEVOを取得し、パラメータを格納する
	 * 2.存在するサイトグループ名か、ポジション情報が既存と一致しないか
	 * </pre>
	 * @return 現在のエラーメッセージ
	 * */
	@Override
	public MessageInfo execute(){
		
		// セッションから、入力可能なポジションの一覧(EVO)を取得
		PositionListEVO positionListEVO = 
			(PositionListEVO)session.getAttribute("PositionListEVO");
		
		// セッションから、入力可能なポジションの一覧を取得
		SequencedHashMap<String, PositionInfoEVO> positionEVOListMap = 
			positionListEVO.getPositionList();
		
		// 各マスタ（マスタメンテナンス用DB）のカラムの最大長格納用
		int intSiteGroupNameLength = 0;
		
		// Only the group name limit is read here; the description limit was stored on the detail
		// EVO by the input event.
		try{
			// マスタ（マスタメンテナンス用DB）のカラムの最大長を取得
			intSiteGroupNameLength = 
				super.getMaxLength("mst_group_info", "group_name");
					
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// 1つ以上ポジションが選択されたかを判別するためのフラグ
		boolean isSelectPosition = false;
		
		// 1.セッションに保持したEVOを取得し、パラメータを格納する
		SiteGroupDetailEVO siteGroupDetailEVO = 
			(SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");
		
		// The values go into the session object, so they remain after a return to reinput and are
		// the values the submit event inserts.
		siteGroupDetailEVO.setSiteGroupName(
				super.getParameter("siteGroupName"));
		
		siteGroupDetailEVO.setDescription(
				super.getParameter("description"));
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position1").equals("")){
			// The posted value is used as a key into the map built by the input event, which is
			// keyed by position ID. The ID and name copied into the slot come from that map entry,
			// not from the request.
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position1"));
			
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionName(
					positionInfoEVO.getPositionName());
			
			// Any filled slot sets the flag, so a form with only position3 filled still passes the
			// at-least-one check.
			isSelectPosition = true;
		}else{
			// Clearing to null matters because the detail EVO is reused from the session. Without
			// it, a position chosen on an earlier attempt would stay after that slot is blanked.
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position2").equals("")){
			// Slots 2 to 10 repeat the pattern of slot 1, each with its own parameter name and EVO
			// getter, so a change to one slot's handling must be made in all ten blocks.
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position2"));
			
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position3").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position3"));
			
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position4").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position4"));
			
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position5").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position5"));
			
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position6").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position6"));
			
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position7").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position7"));
			
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position8").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position8"));
			
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position9").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position9"));
			
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionName(null);
		}
		
		// パラメータが空でなければ、情報を格納する。
		if(!super.getParameter("position10").equals("")){
			PositionInfoEVO positionInfoEVO = 
				positionEVOListMap.get(super.getParameter("position10"));
			
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionID(
					positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionName(
					positionInfoEVO.getPositionName());
			
			isSelectPosition = true;
		}else{
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionName(null);
		}
		
		// 2.エラーチェック
		// サイトグループ名が未入力であるか
		if(siteGroupDetailEVO.getSiteGroupName().length() == 0){
			// サイトグループ名が未入力の場合
			msg.addMessage("MSG_269");
			// The checks run in this order and each returns at once, so only the first failure
			// adds a message.
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
			return msg;
		}
		// サイトグループ名のバイト数範囲外であるか
		if(!CheckUtil.isByteLength(
				siteGroupDetailEVO.getSiteGroupName(), intSiteGroupNameLength)){
			// サイトグループ名のバイト数範囲外である場合
			msg.setURL("ERR_TO_EVENT");
			// The group name limit is passed as text for the sub-message; a limit of 50 is passed
			// as "50".
			msg.addMessageWithSub("MSG_270", "MSG_208", 
					String.valueOf(intSiteGroupNameLength));
			request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
			return msg;
		}
		// 説明のバイト数範囲外であるか
		if(!CheckUtil.isByteLength(
				siteGroupDetailEVO.getDescription(), 
				siteGroupDetailEVO.getDescriptionMaxLength())){
			// 説明のバイト数範囲外である場合
			msg.setURL("ERR_TO_EVENT");
			// The description limit is the value the input event stored on the EVO.
			msg.addMessageWithSub("MSG_271", "MSG_208", 
					String.valueOf(siteGroupDetailEVO.getDescriptionMaxLength()));
			request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
			return msg;
		}
		// ポジションが1つ以上選択されているか
		if(!isSelectPosition){
			// ポジションが1つも選択されていない場合
			msg.addMessage("MSG_272");
			// The position check comes after the length checks, so a form with a name that is too
			// long and no positions reports only the name.
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
			return msg;
		}
		
		// The two database checks run only after the local checks pass. A failure of either
		// manager call leads to ERR_TO_TOP, unlike the ERR_TO_CLOSE used when the column limit
		// cannot be read.
		try{
			// DBに同じ名前のサイトグループが登録されていないか
			if(isExistGroupName(siteGroupDetailEVO.getSiteGroupName())){
				// すでに名前のサイトグループが登録されている場合
				msg.addMessage("MSG_303");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
				return msg;
			}
			
			// DBに同じポジションセットでサイトグループが作られていないか          
			String strOverlapName = isExistPositionSet(siteGroupDetailEVO);
			// A null or empty name means no group with the same positions was found.
			if(strOverlapName != null && strOverlapName.length() > 0){
				// エラーメッセージと存在するサイトグループ名をセット
				msg.addMessage("MSG_274");
				// The name of the conflicting group is added as a separate MSG_001 message after
				// MSG_274.
				msg.addMessage("MSG_001", strOverlapName);
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "SITEGROUP_CREATE_REINPUT_EVENT");
				return msg;
			}			
		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// On success this method sets no URL or message and writes nothing to the request; the
		// detail EVO in the session is the result.
		return msg;
	}
	
	/**
	 * データベースにすでにサイトグループが登録されているかチェックします。
	 * @param	p_strName 名前
	 * @return 登録されているときはtrue、登録されていないときはfalse
	 * @throws Exception 各メソッド呼び出し時に異常が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private boolean isExistGroupName(String p_strName) throws Exception{
		
		try{
			// Managerと接続
			super.makeBridge(GroupManager.class);
			// "getSiteGroupIDAndName" supplies ID and name pairs. Unlike the position rename
			// check, no ID is removed, because the new group has none yet.
			VOList volist = 
				super.execMethod("getSiteGroupIDAndName");
			super.finish();
			
			DoubleKeyMap<String,String> getSiteGroupMap = 
				(DoubleKeyMap<String,String>)getDoubleKeyMapFromVOList(volist);
			
			// The name is compared against the map's values, not its ID keys.
			return getSiteGroupMap.containsValue(p_strName);
		}catch(Exception ex){	
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
	}
	
	/**
	 * すでにポジションを登録されているサイトグループが存在するかをチェックします。
	 * @param	siteGroupDetailEVO 自分自身のサイトグループの情報
	 * @return 登録されているときはそのサイトグループ名、存在しないときは空文字
	 * @throws Exception 各メソッド呼び出し時に異常が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private String isExistPositionSet(SiteGroupDetailEVO siteGroupDetailEVO)
		throws Exception{
		
		// 戻り値（すでにポジションが登録されているサイトグループの名前）
		String strRet = "";
		
		// The EVO, with all ten position slots, is converted to a SiteGroupDetailMVO and sent to
		// "checkEqualsSiteGroupInfoWithoutAdmin". The returned list is read as SiteGroupDetailMVO
		// entries.
		try{
			// サイトグループ詳細EVOをMVOと変換
			SiteGroupDetailMVO siteGroupDetailMVO = 
				ConvertVOUtil.toSiteGroupDetailMVO(siteGroupDetailEVO);
			
			// Managerと接続
			super.makeBridge(GroupManager.class);
			VOList volist = 
				super.execMethod("checkEqualsSiteGroupInfoWithoutAdmin", 
						siteGroupDetailMVO);
			super.finish();
			
			SequencedHashMap<String, SiteGroupDetailMVO> shm = 
				(SequencedHashMap<String, SiteGroupDetailMVO>)
					super.getSequencedHashMapFromVOList(volist);
			
			// DBに同じポジションで登録されているサイトグループが存在する場合
			// "すでにポジションが登録されているサイトグループ" の名前をMVOから取得
			if(!shm.isEmpty()){
				// Only the first entry is reported, so two matching groups yield just the first
				// one's name.
				strRet = shm.getValue(0).getStrSiteGroupName();
			}
		}catch(Exception ex){	
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
		
		// The result is "" when the manager returned no entries; the caller treats "" as no
		// conflict.
		return strRet;
	}
}
