/*
 * Validates an edited site group before confirmation. It first writes the screen's name,
 * description and ten position slots into the session's SiteGroupDetailEVO, so that object holds
 * the entered values whether or not the checks pass. It then checks, in order: empty name, name
 * byte length against the database column limit, description byte length, at least one chosen
 * position, a name used by another group, and an identical position set in another group. Each
 * validation failure sets ERR_TO_EVENT and nextEvent SITEGROUP_UPDATE_REINPUT_EVENT, while lookup
 * failures end with MSG_013.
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
 * サイトグループ情報更新(確認)
 * サイトグループ情報更新を定義します。
 */
public class SiteGroupUpdateConfirmEvent extends ForwardEvent{

	/**
	 *<p>イベント処理を行う。</p>
	 *@return JSPのURLや次に実行すべきイベントIDが返ってくる。
	 *
	 */
	@Override
	public MessageInfo execute(){

		// 職位マップ
		PositionListEVO positionListEVO = (PositionListEVO) session.getAttribute("PositionListEVO");
		// The map is keyed by the values the screen posts in position1 to position10.
		SequencedHashMap<String, PositionInfoEVO> positionEVOListMap = positionListEVO.getPositionList();

		int intSiteGroupNameLength;

		// グループ名の最大長取得
		try {
			// The limit comes from the group_name column of mst_group_info and is used by the
			// byte-length check below.
			intSiteGroupNameLength = super.getMaxLength("mst_group_info", "group_name");
		} catch (Exception ex) {
			// A failed limit lookup ends at ERR_TO_CLOSE before any session data is modified.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		boolean isSelectPosition = false;

		// SessionからSiteGroupDetailEVOの取得
		SiteGroupDetailEVO siteGroupDetailEVO = (SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");

		// SessionのSiteGroupDetailEVO.SiteGroupNameに画面のグループ名をセット
		siteGroupDetailEVO.setSiteGroupName(super.getParameter("siteGroupName"));

		// SessionのSiteGroupDetailEVO.DescriptionにParameterの入力内容を格納
		siteGroupDetailEVO.setDescription(super.getParameter("description"));

		// SessionのSiteGroupDetailEVO.PositionInfoEVO1に画面で選択された職位を格納
		if (!super.getParameter("position1").equals("")) {
			// A non-empty posted value must be a key of the session position map, because its ID
			// and name are copied from the entry found.
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position1"));
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionName(positionInfoEVO.getPositionName());
			// A selection in any single slot sets this flag, which satisfies the
			// at-least-one-position check.
			isSelectPosition = true;
		} else {
			// An empty selection clears both ID and name, so a slot that was filled before this
			// edit ends up empty.
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO1().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO2に画面で選択された職位を格納
		if (!super.getParameter("position2").equals("")) {
			// The slots are independent, so gaps are accepted; for example, slot 1 left empty with
			// slot 2 chosen still passes.
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position2"));
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO2().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO3に画面で選択された職位を格納
		if (!super.getParameter("position3").equals("")) {
			// Nothing here compares one slot with another; only the whole set is later compared
			// against other groups.
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position3"));
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO3().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO4に画面で選択された職位を格納
		if (!super.getParameter("position4").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position4"));
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO4().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO5に画面で選択された職位を格納
		if (!super.getParameter("position5").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position5"));
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO5().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO6に画面で選択された職位を格納
		if (!super.getParameter("position6").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position6"));
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO6().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO7に画面で選択された職位を格納
		if (!super.getParameter("position7").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position7"));
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO7().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO8に画面で選択された職位を格納
		if (!super.getParameter("position8").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position8"));
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO8().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO9に画面で選択された職位を格納
		if (!super.getParameter("position9").equals("")) {
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position9"));
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO9().setPositionName(null);
		}

		// SessionのSiteGroupDetailEVO.PositionInfoEVO10に画面で選択された職位を格納
		if (!super.getParameter("position10").equals("")) {
			// Slot 10 is the last slot, so at most ten positions can describe a group.
			PositionInfoEVO positionInfoEVO = positionEVOListMap.get(super.getParameter("position10"));
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionID(positionInfoEVO.getPositionID());
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionName(positionInfoEVO.getPositionName());
			isSelectPosition = true;
		} else {
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionID(null);
			siteGroupDetailEVO.getPositionInfoEVO10().setPositionName(null);
		}

		// 入力チェック
		if (siteGroupDetailEVO.getSiteGroupName().length() == 0) {

			// エラーメッセージ
			msg.addMessage("MSG_269");
			// An empty name is reported before any length check.
			msg.setURL("ERR_TO_EVENT");

			// リクエスト内にネクストイベントをセット
			request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
			return msg;

		} else if (!CheckUtil.isByteLength(siteGroupDetailEVO.getSiteGroupName(), intSiteGroupNameLength)) {

			// エラーメッセージ
			msg.setURL("ERR_TO_EVENT");
			// If the column limit were 50, a name of 51 bytes as measured by CheckUtil would fail;
			// the limit is inserted into MSG_270 through MSG_208.
			msg.addMessageWithSub("MSG_270","MSG_208",intSiteGroupNameLength + "");

			// リクエスト内にネクストイベントをセット
			request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
			return msg;

		}else if (!CheckUtil.isByteLength(siteGroupDetailEVO.getDescription(), siteGroupDetailEVO.getDescriptionMaxLength())) {

			// エラーメッセージ
			msg.setURL("ERR_TO_EVENT");
			// The description limit is taken from the EVO itself rather than from a database
			// lookup.
			msg.addMessageWithSub("MSG_271","MSG_208",siteGroupDetailEVO.getDescriptionMaxLength() + "");

			// リクエスト内にネクストイベントをセット
			request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
			return msg;

		} else if (!isSelectPosition) {

			// エラーメッセージ
			msg.addMessage("MSG_272");
			// This branch is reached only when all ten slots were posted empty.
			msg.setURL("ERR_TO_EVENT");

			// リクエスト内にネクストイベントをセット
			request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
			return msg;

		} else {
			// The remaining checks query the database, so their failures go to ERR_TO_TOP instead
			// of the reinput screen.
			try {
				// グループ名の重複チェック
				if (isExistGroupNameWithoutThis(siteGroupDetailEVO.getSiteGroupID(), siteGroupDetailEVO.getSiteGroupName())) {

					// エラーメッセージ
					msg.addMessage("MSG_303");
					msg.setURL("ERR_TO_EVENT");

					// リクエスト内にネクストイベントをセット
					request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
					return msg;

				}

				// 職位の組み合わせの重複チェック
				String strOverlapName = isExistPositionSetWithoutThis(siteGroupDetailEVO);

				// An empty string from the helper means no other group has the same position set.
				if (strOverlapName != null && strOverlapName.length() > 0) {

					// エラーメッセージ
					msg.addMessage("MSG_274");
					// MSG_001 carries the name of the first group found with the same position
					// set.
					msg.addMessage("MSG_001",strOverlapName);
					msg.setURL("ERR_TO_EVENT");

					// リクエスト内にネクストイベントをセット
					request.setAttribute("nextEvent","SITEGROUP_UPDATE_REINPUT_EVENT");
					return msg;
				}
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		// On success msg is returned unchanged, and the session EVO already holds the validated
		// values.
		return msg;
	}

    /** グループ名重複判定処理（自身の含まれるIDを除く）
     *  mst_group_infoのgroup_idが変更するグループだけを除くgroup_nameに引数で渡した文字列が存在するかどうかを判定する。
     * 		引数
     * 			@param p_strID : group_id
     * 			@param p_strName : group_name
     *      戻り値
     * 			存在する場合はtrue、存在しない場合はfalseを返す
     */
	private boolean isExistGroupNameWithoutThis(String p_strID, String p_strName) throws Exception{
		try{
			super.makeBridge(GroupManager.class);
   			VOList volist = super.execMethod("getSiteGroupIDAndName");
   			super.finish();

   			// グループリスト
   			DoubleKeyMap<String,String> getSiteGroupMap
   	    			= (DoubleKeyMap<String,String>)getDoubleKeyMapFromVOList(volist);

   			// 重複名称からID取得
   			String strGetID = getSiteGroupMap.getKeyForValue(p_strName);
   			// Example: with G1 "Sales" and G2 "Support", renaming G1 to "Support" finds G2, which
   			// differs from G1, so the result is true; keeping "Sales" finds G1 itself, so the
   			// result is false.
   			if(strGetID != null && !p_strID.equals(strGetID)) {
   				return true;
   			}
   			return false;

		}catch(Exception ex){
			// The error is logged and rethrown so that execute can route it to ERR_TO_TOP.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
	}

    /** 職位セット重複判定処理（自身のみ存在する場合があるのを除く）
     *  サイトグループ情報を参照し、引数で渡したSiteGroupDetailEVOの職位の組み合わせと同じ行が他に存在しないかを判定する。
     * 		引数
     * 			@param siteGroupDetailEVO : サイトグループ詳細情報
     *      戻り値
     * 			同じセットが存在する場合は先頭のグループ名、存在しない場合は空文字（""）を返す。
     */
	private String isExistPositionSetWithoutThis(SiteGroupDetailEVO siteGroupDetailEVO) throws Exception{
		String strRet = "" ;
		try{
			// サイトグループ詳細情報MVO
			SiteGroupDetailMVO siteGroupDetailMVO = ConvertVOUtil.toSiteGroupDetailMVO(siteGroupDetailEVO);

			// mvoマップ
			SequencedHashMap<String,SiteGroupDetailMVO> shm;

			super.makeBridge(GroupManager.class);
   			// The manager receives this group's converted values and returns the groups whose
   			// position combination matches them.
   			VOList volist = super.execMethod("checkEqualsSiteGroupInfoWithoutAdmin",siteGroupDetailMVO);
   			super.finish();
   			shm
   				= (SequencedHashMap<String, SiteGroupDetailMVO>)super.getSequencedHashMapFromVOList(volist);

			// The edited group is removed by its own ID, so saving it with unchanged positions
			// does not count as a clash with itself.
			shm.remove(siteGroupDetailEVO.getSiteGroupID());

			if(!shm.isEmpty()) {
				// When several groups match, only the first one in the returned order is reported.
				strRet = shm.getValue(0).getStrSiteGroupName();
			}
			return strRet;

		}catch(Exception ex){
			// The error is logged and rethrown so that execute can route it to ERR_TO_TOP.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
	}
}
