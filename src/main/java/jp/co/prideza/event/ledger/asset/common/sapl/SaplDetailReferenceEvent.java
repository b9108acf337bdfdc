/*
 * Records which SAPL the user picked from the SAPL list so the detail screens can load it. The
 * selected row's key becomes the SAPL name of a new SaplInfoEVO, which is stored in the session
 * with an empty sort order and replaces any earlier detail state.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 *
 * 選択されたSAPLの詳細参照用情報をセッションに設定するイベントです。
 *
 * </PRE>
 *
 */
public class SaplDetailReferenceEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        //  選択されたSAPLの行番号を取得
        String saplNameRecordCnt = getParameter("saplNameRecordCnt");

        //  SAPL一覧情報を取得
        ListViewInfoEVO listViewInfoEVO =
            (ListViewInfoEVO)super.session.getAttribute("ListViewInfoEVOForSAPL");
        //  一覧の行情報を取得
        ArrayList<OneLineInfoEVO> dataList = listViewInfoEVO.getDetailList();
        // saplNameRecordCnt must be a decimal index into the rows of the list stored under
        // ListViewInfoEVOForSAPL; for example, 2 selects the third row, whose key is taken as the
        // SAPL name.
        OneLineInfoEVO oneLineInfoEVO = dataList.get(Integer.parseInt(saplNameRecordCnt));
        String saplName = oneLineInfoEVO.getKey();

        //  SAPL情報VOの作成
        SaplInfoEVO saplInfoEVO = new SaplInfoEVO();

        //SAPL名をVOに設定
        saplInfoEVO.setSaplName(saplName);
        //  ソート情報を設定
        SequencedHashMap<String, String> shmSort
                = new SequencedHashMap<String, String>();

        saplInfoEVO.setSort(shmSort);
        //  セッションに設定
        super.session.setAttribute("SaplInfoEVO", saplInfoEVO);

        return super.msg;
    }
}
