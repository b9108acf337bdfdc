/*
 * Loads one site group's detail through GroupManager and fills in the names of its ten positions
 * from a PositionInfoManager map of position ID to name. It also records the description column's
 * maximum length and stores the result in the session as SiteGroupDetailEVO, which the delete
 * submit event later reads. It then checks the sessions from cleanUpSessionList and sets request
 * attribute isNowLogin when any logged-in user's group map holds the selected ID. Each manager
 * call follows the same order: makeBridge, execMethod, finish.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * サイトグループ情報 detail/view event class.
 *
 */
public class SiteGroupDetailViewEvent extends ForwardEvent {

    /**
     * strGroupID, taken from the request parameter, keys both the detail lookup and the later
     * login check.
     */
    public MessageInfo execute() {

        // サイトグループID(選択）
        String strGroupID = super.getParameter("strGroupID");

        // Failures from either manager call, the name fills or getMaxLength all end in the catch
        // below, before the session attribute is set.
        try {
    		//サイトグループDetail取得
            SiteGroupDetailEVO siteGroupDetailEVO = getListSiteGroupDetail(strGroupID);

			//POSITIONリスト取得
			DoubleKeyMap<String,String> getPositionMap = getPositionMap();

			//(1～10) ポジション名取得
			siteGroupDetailEVO.getPositionInfoEVO1()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO1().getPositionID()));
			// Slots 2 to 10 repeat the slot 1 lookup. Each slot's position ID is resolved through
			// getValueForKey on the same map, so a new slot needs its own statement here.
			siteGroupDetailEVO.getPositionInfoEVO2()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO2().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO3()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO3().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO4()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO4().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO5()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO5().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO6()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO6().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO7()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO7().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO8()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO8().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO9()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO9().getPositionID()));
			siteGroupDetailEVO.getPositionInfoEVO10()
				.setPositionName(getPositionMap.getValueForKey(
					siteGroupDetailEVO.getPositionInfoEVO10().getPositionID()));

			//DB.サイトグループの説明最大文字列長取得
			int intDescriptinMaxLength =super.getMaxLength("mst_group_info","description");
			// EVOにセット
			siteGroupDetailEVO.setDescriptionMaxLength(intDescriptinMaxLength);

			//セッション格納
			session.setAttribute("SiteGroupDetailEVO",siteGroupDetailEVO);

        }catch(Exception ex) {
            // This path returns before the login check, so isNowLogin is never set and
            // SiteGroupDetailEVO is not replaced in the session.
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
		}

        //ログイン中チェック
        boolean isNowLogin = false;

    	// The loop stops at the first session whose LoginUserInfoEVO group map contains
    	// strGroupID. An empty list leaves isNowLogin false.
    	ArrayList<HttpSession> lstSession = super.cleanUpSessionList();
    	for (int i=0;i<lstSession.size();i++ ) {
    		HttpSession getSession = lstSession.get(i);

    		UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
    		SequencedHashMap<String,SiteGroupInfoEVO> shmSiteGroupInfoEVO =
    			userInfoEVO.getGroup();
            if(shmSiteGroupInfoEVO.containsKey(strGroupID)) {
                isNowLogin = true;
                break;
            }
    	}

    	// This only reports the state for the view. It deletes nothing; the delete submit event
    	// repeats the same scan before deleting.
    	request.setAttribute("isNowLogin",isNowLogin);

        return msg;
    }

    /**
     * サイトグループ情報リスト取得※1(Detail表示）.
     * DB.サイトグループ情報よりグループID選択のレコード列をSiteGroupDetailEVOにセットして返す。
     * @param p_strGroupID サイトグループID
     * @return SiteGroupDetailEVO 取得サイトグループ詳細 OR カラム値なし
     * @throws Exception 例外エラー
     */
    private SiteGroupDetailEVO getListSiteGroupDetail(String p_strGroupID) throws Exception {
        // The fresh EVO is the fallback. When no row matches the ID, the caller receives an empty
        // detail rather than null.
        SiteGroupDetailEVO siteGroupDetailEVO = new SiteGroupDetailEVO();

        try {
            // ブリッジ生成
        	super.makeBridge(GroupManager.class);

            // メソッド実行
            VOList volist = super.execMethod(
                    "getListSiteGroupDetailMVOByGroupID",super.getSimpleVO(p_strGroupID));

            // ブリッジを閉じる
            super.finish();

            // Only the first row (index 0) is converted; any further rows are ignored.
            if(volist.isEmpty() == false) {
                //MVO→EVO
                SiteGroupDetailMVO siteGroupDetailMVO = (SiteGroupDetailMVO)volist.getObject(0);
                siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO(siteGroupDetailMVO);
            }
            return siteGroupDetailEVO;

        }catch(Exception ex) {
             // The error is logged here and rethrown, so execute's catch chooses the ERR_TO_CLOSE
             // page.
             Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName())  ,ex);
            throw ex;
        }
    }

    /**
     * ポジションMAP取得.
     * @return DoubleKeyMap ポジションMAP
     * @throws Exception 例外エラー
     */
    private DoubleKeyMap<String, String> getPositionMap() throws Exception {
        try {
            // ブリッジ生成
        	super.makeBridge(PositionInfoManager.class);

            // メソッド実行
            VOList volist = super.execMethod("getPositionIDAndNameMVO");

            // ブリッジを閉じる
            super.finish();

            // The raw cast means the String,String typing is not checked at runtime. execute
            // relies on keys being position IDs and values being position names.
            return (DoubleKeyMap)super.getDoubleKeyMapFromVOList(volist);

        }catch(Exception ex) {
             Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName())  ,ex);
            throw ex;
        }
    }
}
