/*
 * Loads the detail rows for the SAPL named in the session's SaplInfoEVO and stores them back on
 * that same object, together with starting column widths. execute reads the SAPL name and the sort
 * order. getSaplDetailInfo queries SaplDetailManager with the managing site group ID, the SAPL
 * name and that sort order, and converts each returned MVO into a SaplInfoDetailEVO. execute then
 * sets the list and a width map keyed by column label; SaplDetailExportExecEvent later exports
 * this list.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.sapl.SaplDetailManager;
import jp.co.prideza.manager.ledger.base.sapl.SaplInfoDetailMVO;

/**
 * <PRE>
 *
 * SAPL詳細画面上に表示させる値を取得・編集するイベントです。<br>
 *
 * </PRE>
 */
public class SaplDetailReferenceViewEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        SaplInfoEVO saplInfoEVO
            = (SaplInfoEVO)super.session.getAttribute("SaplInfoEVO");

        //  SAPL
        String strSaplName = saplInfoEVO.getSaplName();
        //  詳細情報ソート情報
        SequencedHashMap<String, String> shmSorf
            = saplInfoEVO.getSort();

        //  リスト取得
        ArrayList<SaplInfoDetailEVO> lstSaplDetail;
        // If the lookup fails, the screen closes with MSG_013 and the session object keeps its
        // previous list and widths.
        try {
            lstSaplDetail = this.getSaplDetailInfo(
                    strSaplName, shmSorf);
        } catch (Exception ex) {
            // 画面を閉じます。
            super.msg.setURL("ERR_TO_CLOSE");
            super.msg.addMessage("MSG_013");
            return super.msg;
        }

        //  項目ごとのデータサイズを取得
        //  現在の文字サイズ取得マップ
        HashMap<String, Integer> hmNowWidth
            = new HashMap<String, Integer>();
        //  ユーザ名
        hmNowWidth.put(StaticFinal.STR_USER_NAME,
                StaticFinal.STR_USER_NAME.getBytes().length
                + 6);

        //  ノード・絶対値
        hmNowWidth.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME,
                StaticFinal.MANAGEMENT_KEY_VIEW_NAME.getBytes().length
                + 6);

        //  バージョン
        hmNowWidth.put(StaticFinal.STR_VERSION,
                StaticFinal.STR_VERSION.getBytes().length
                + 6);

        //  VOに再設定
        saplInfoEVO.setDetailList(lstSaplDetail);
        // Each column's starting width is the byte length of its label in the platform default
        // encoding plus 6; for example, a 10-byte label starts at 16.
        saplInfoEVO.setWidthMap(hmNowWidth);

        //  セッションに設定
        super.session.setAttribute("SaplInfoEVO", saplInfoEVO);

        return super.msg;
    }

    /**
     * SAPL詳細情報を取得します。
     *
     * @param p_saplName SAPL名
     * @param p_shmSorf 詳細情報ソート情報
     * @return SAPL詳細VOリスト
     * @throws Exception 一般例外発生時に投げます。
     */
    private ArrayList<SaplInfoDetailEVO>
        getSaplDetailInfo(String p_saplName,
                SequencedHashMap<String, String> p_shmSorf)
            throws Exception {

        // SAPLVOリスト
        ArrayList<SaplInfoDetailEVO> getList = null;

        // The sort map itself becomes the search VO, and the site group ID and the SAPL name are
        // attached as its list in that order, group ID first.
        try {
            // 拠点グループID
            String groupID = super.getNowManageSiteGroupID();

            // 検索用VO
            SimpleVO simpleVO = super.getSimpleVO(p_shmSorf);
            // パラメータ格納リスト
            ArrayList<String> paramList = new ArrayList<String>();
            paramList.add(groupID);
            paramList.add(p_saplName);
            //複数保持のセット
            simpleVO.setList(paramList);

            // SaplDetailManagerをインスタンス化し、メソッドを呼び出す。
            super.makeBridge(SaplDetailManager.class);
            VOList getVOList = super.execMethod(
                    "getSaplDetailInfo",
                    simpleVO);

            super.finish();

            getList = new ArrayList<SaplInfoDetailEVO>();
            // SAPL詳細MVOリスト分
            for(int i = 0; i < getVOList.size(); i++) {

                // SAPL詳細MVO取得
                SaplInfoDetailMVO mvo =
                    (SaplInfoDetailMVO)getVOList.getObject(i);

                // SAPL詳細EVO
                SaplInfoDetailEVO saplInfoDetail = new SaplInfoDetailEVO();

                // ユーザ名
                saplInfoDetail.setUserName(mvo.getUserName());
                // ノード・絶対値
                saplInfoDetail.setNodeAbsolute(mvo.getNodeAbsolute());
                // バージョン
                saplInfoDetail.setVersion(mvo.getVersion());
                // アラートフラッグ
                saplInfoDetail.setAlert(mvo.isAlert());

                // Each row copies the user name, node absolute value, version and alert flag, and
                // rows keep the order the manager returned them in; no rows gives an empty list,
                // not null.
                getList.add(saplInfoDetail);
            }

            return getList;

        } catch (Exception ex) {

            // The failure is logged with this class's name and rethrown for execute to handle.
            Logger.error(this,
                    LOGResourceController
                            .getString("COMMON_MSG_01",
                                    this.getClass().getName()),
                    ex);

            throw ex;
        }
    }
}
