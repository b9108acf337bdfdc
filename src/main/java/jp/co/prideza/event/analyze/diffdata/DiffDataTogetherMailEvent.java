/*
 * Prepares the "send list mail" step from the DB comparison result screen. execute runs the
 * comparison again through DiffDataResultUtilFromDB with commit off and collects its manager keys.
 * Each key becomes an entry with a null value in an ordered address map. The map and its size are
 * stored in the session as a TogetherMailInfoEVO, and any failure sends the user to the system
 * error page.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.togethermail.TogetherMailInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * DBデータ比較結果画面からの「一覧メール送信」イベントです。<p/>
 */
public class DiffDataTogetherMailEvent extends ForwardEvent{

    /**
     * (非 Javadoc)
     * @see jp.co.prideza.event.base.BaseEvent#execute()
     */
    public MessageInfo execute() {

        DiffDataInfoEVO diffDataInfoEVO = null;
        DiffDataResultEVO diffDataResultEVO = null;

        try {
            // The comparison settings come from the session. If they are missing, getResult fails
            // and the error page is shown.
            diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
            // DBデータ比較結果取得
            diffDataResultEVO = this.getResult(diffDataInfoEVO);
        } catch (Exception ex) {
            // エラーページへ
            msg.setURL("SYSTEM_ERR");
            return msg;
        }

        ArrayList<String> lstManagerKey = diffDataResultEVO.getManagerKeyList();
        TogetherMailInfoEVO togetherMailInfoEVO = new TogetherMailInfoEVO();
        SequencedHashMap<String,String> shmAddress = new SequencedHashMap<String,String>();
        // Manager keys come from a TreeMap key set, so they are unique and sorted. The address map
        // therefore keeps that order, and the target count equals the number of managers; three
        // keys give a count of 3.
        for (int i =0;i < lstManagerKey.size();i ++) {
            shmAddress.put(lstManagerKey.get(i), null);
        }
        // アドレスマップ
        togetherMailInfoEVO.setAddressMap(shmAddress);
        // 対象数
        togetherMailInfoEVO.setTargetCount(shmAddress.size());
        // セッションへ格納
        session.setAttribute("TogetherMailInfoEVO", togetherMailInfoEVO);

        return msg;
    }

    /**
     * DBデータ比較結果をマネージャごとのリストで取得します。<p/>
     *
     * @param p_diffDataInfoEVO DB比較指示格納画面情報
     * @return マネージャごとリスト形式の比較結果格納画面情報
     * @throws Exception DBデータ比較結果取得例外
     */
    private DiffDataResultEVO getResult(DiffDataInfoEVO p_diffDataInfoEVO) throws Exception {
        DiffDataResultEVO diffDataResultEVO = null;
        try {
            // DBからDBデータ比較結果取得
            DiffDataResultUtilFromDB DiffDataResultUtilFromDB = new DiffDataResultUtilFromDB();
            // Passing false means the results are only read and nothing is written back to the
            // database.
            diffDataResultEVO = DiffDataResultUtilFromDB.getDiffDataResult(p_diffDataInfoEVO, request,
                    super.getNowManageSiteGroupID(), super.getNowSessionIDList(), false);
        } catch (Exception ex) {
            // The error is logged and rethrown, so execute shows the error page.
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
        return diffDataResultEVO;
    }

}
