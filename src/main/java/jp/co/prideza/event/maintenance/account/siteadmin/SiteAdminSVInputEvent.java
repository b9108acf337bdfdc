/*
 * Opens the supervisor change for one site group chosen through selectGroupID. It loads that
 * group's info through DBLoginManager.getSiteGroupInfo and compares the current supervisor with
 * the login user list. If the supervisor is logged in, it stops with MSG_138. Otherwise it stores
 * the group info in the session as EditSiteGroupInfoEVO and passes the login list on the request.
 * A failed load returns to the top page with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.siteadmin;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.position.SiteGroupInfoMVO;

/** <br>
 *   アカウントのサイトグループ選択表示イベント
 */
public class SiteAdminSVInputEvent
    extends ForwardEvent{

        @Override
        public MessageInfo execute() {
            
            // パラメータの取得
            String strGroupID = super.getParameter("selectGroupID");
            
            // サイトグループ情報の取得
            SiteGroupInfoEVO siteGroupInfoEVO;
            
            try {
                // getGroupInfo rethrows instead of returning null on failure, so the supervisor
                // read below only runs after a successful load.
                siteGroupInfoEVO = this.getGroupInfo(strGroupID);
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013" );
                return msg;
            }
           
            // 現在のSVの取得
            String strNowSVID = siteGroupInfoEVO.getSuperVisor();
            
            // ログインしているかどうかを確認
            ArrayList lstNowLogin = super.getNowLoginUserList(session);
            // The supervisor ID is looked up in the same list that is later handed to the page.
            if( lstNowLogin.contains(strNowSVID) ){
                msg.setURL("ERR_TO_CLOSE_WITH_RETURN_VALUE");
                msg.addMessage("MSG_138");
                return msg;
            }
            
            // 編集用データをセッションに設定
            session.setAttribute("EditSiteGroupInfoEVO", siteGroupInfoEVO);
            // The login list goes on the request so the page has it along with the group info in
            // the session.
            request.setAttribute("NowLoginList",lstNowLogin);
            
            return msg;
        }

        /**
         * サイトグループ情報を取得
         * 
         * @param p_strGroupID    グループID
         * @return                サイトグループ情報
         * @throws Exception
         */
        private SiteGroupInfoEVO getGroupInfo(String p_strGroupID) throws Exception{

            // サイトグループ情報
            SiteGroupInfoEVO siteGroupInfoEVO = null;
            
            // Only the first element of the result is converted; any failure is logged with
            // COMMON_MSG_01 and rethrown to execute.
            try{
                // プライマリーキーの取得
                SimpleVO simpleVO = super.getSimpleVO(p_strGroupID);
            
                // セッションの確立
                super.makeBridge( DBLoginManager.class );
            

                // サイト グループ情報の取得
                VOList getVOList = super.execMethod("getSiteGroupInfo", simpleVO);
            
                // 最後に必ず呼ぶ
                super.finish();
            
            
                // サイトグループ情報の取り出し
                SiteGroupInfoMVO siteGroupInfoMVO = (SiteGroupInfoMVO)getVOList.getObject(0);
            
                // コンバート
                siteGroupInfoEVO = ConvertVOUtil.toSiteGroupInfoEVO(siteGroupInfoMVO);
            
            }catch(Exception ex){
                Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
                throw ex;
            }
            
            // サイトグループデータを返す
            return siteGroupInfoEVO;
        }


}
