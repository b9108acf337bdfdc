/*
 * Prepares the session state for the add-time screen where a software name and its purchase
 * license count are entered. execute resolves the selected application name from the request's
 * node index, either from the tree key list in session "IndexKeyList" or, for the "OLD" window,
 * from column 1 of the matching row in "ListViewInfoEVOForSAPL". It then reads the ledger title
 * for the requested table and the currently managed site group through GroupManager, and stores a
 * fresh LicenseInfoEVO under "LicenseInfoEVO". If either lookup fails, control goes to
 * "ERR_TO_CLOSE" with MSG_013; if either parameter is missing or empty, nothing is stored.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <H2>追加時各ソフト名入力情報イベントクラス</H2>
 */
public class LicenseOtherSoftAddEvent extends ForwardEvent
{

    /**
     * 追加時各ソフト情報入力画面表示をするためのイベントクラス
     */
    public LicenseOtherSoftAddEvent()
    {
    }

    /**
     * 各ソフト名入力画面表示イベント実行
     */
    @Override
    public MessageInfo execute()
    {
        //選択ノード情報受取り
        String strNodeIndex = super.getParameterNative("selectNodeIndex");
        String strWindowType = super.getParameter("otherSoftWindowType");
        // Both parameters must be non-null and non-empty; otherwise the whole block is skipped and
        // msg returns with nothing put in the session.
        if (strNodeIndex != null && strWindowType != null && (strNodeIndex.length() > 0) && (strWindowType.length() > 0)) {
            //ツリー情報セッション取得
            KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
            // The node index is parsed as an int and used as a position in the session key list,
            // so it must match the list the tree was built from; a non-numeric or out-of-range
            // value throws here.
            KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strNodeIndex));
            // replaceFirst takes a regex, but "APLREG_" has no special characters, so only the
            // first literal occurrence is removed, e.g. "APLREG_Foo" becomes "Foo".
            String strSelectKey = keyInfoEVO.getManagerKey().replaceFirst("APLREG_", "");

            // For the OLD window the same index is read as a row of the detail list instead, and
            // that row's value at position 1 overrides the key taken from the tree.
            if (strWindowType.equals("OLD")) {
                //OLD画面の場合は詳細リストよりアプリ名を取得

                ListViewInfoEVO listViewInfoEVOForSAPL = (ListViewInfoEVO) session
                                .getAttribute("ListViewInfoEVOForSAPL");
                ArrayList<OneLineInfoEVO> lstOneLineInfo = listViewInfoEVOForSAPL.getDetailList();
                OneLineInfoEVO oneLineInfo = lstOneLineInfo.get(Integer.parseInt(strNodeIndex));
                strSelectKey = oneLineInfo.getOneLineData().get(1).replaceFirst(
                                "APLREG_",
                                "");
            }

            String strTableName = getParameter("tableName");
            // 簿冊タイトル取得
            String strTitle;
            try {
                // A missing table info makes getTableTitle throw as well, and that case also lands
                // in the catch below.
                strTitle = super.getTableInfoEVO(strTableName).getTableTitle();
            } catch (Exception ex) {
                //エラー画面に遷移
                msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_013");
                return msg;
            }

            //ライセンスEVOへデータセット
            LicenseInfoEVO licenseInfoEVO = new LicenseInfoEVO();
            licenseInfoEVO.setTitle(strTitle); //簿冊タイトル取得
            licenseInfoEVO.setTableName(strTableName);
            licenseInfoEVO.setOtherSoftTransition("licenseTransitionDirect");
            try {
                // getSiteGroupInfo has already logged the cause before rethrowing, so this catch
                // only routes to the error page.
                licenseInfoEVO.setTargetSiteGroup(getSiteGroupInfo(super.getNowManageSiteGroupID()));
            } catch (Exception ex) {
                //エラー画面に遷移
                msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_013");
                return msg;
            }

            //選択されたソフト名がある時のみセットする
            if ((strSelectKey != null) && (strSelectKey.length() != 0)) {
                //先頭の"APLREG_"を取り除く
                strSelectKey = strSelectKey.replaceFirst("APLREG_", "");

                //入力画面に表示されるコンボボックスに出すアプリ名
                licenseInfoEVO.setOtherSoftSelectAppName(strSelectKey);
            }
            //セッション情報をセット
            session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

        }
        // On success no URL or message is set here, so msg goes back as the base class supplied
        // it.
        return msg;
    }

    /**
     * 指定グループIDを基に指定グループの情報を
     * 返す
     * */
    private SiteGroupDetailEVO getSiteGroupInfo(String p_strGroupID)throws Exception
    {

        // Fetches the site group detail for one group ID and converts the first returned MVO to an
        // EVO. Any exception is logged with COMMON_MSG_01 and rethrown to execute.
        try {
            // makeBridge, execMethod and finish must run in this order; finish also runs when
            // execMethod throws.
            super.makeBridge(GroupManager.class);
            //検索時にはシンプルVOを持っていく。主キー条件のみ
            VOList getVOList;
            try {
                getVOList = super.execMethod("getListSiteGroupDetailMVOByGroupID", super.getSimpleVO(p_strGroupID));
            } finally {
                super.finish();
            }
            // getObject(0) needs at least one row for the ID; an empty result fails here and is
            // logged and rethrown like any other error.
            return (ConvertVOUtil.toSiteGroupDetailEVO((SiteGroupDetailMVO) getVOList.getObject(0)));
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

    }

}
