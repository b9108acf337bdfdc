/*
 * Loads the processing-error list for abolished or deleted slips and places it, together with the
 * posted selectKind, in a WarningDetailEVO request attribute for the detail screen. An empty list
 * ends at ERR_TO_CLOSE with MSG_060. Any exception ends at SYSTEM_ERR, including a missing or
 * non-numeric selectKind.
 */
package jp.co.prideza.event.common.warning;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.InvDelBackWarningMessageUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 廃止伝票処理エラー詳細表示時のイベント
 */
public class InvDelBackWarningDetailViewEvent extends ForwardEvent {

    /**
     * 廃止伝票処理エラーリスト表示
     * イベントのエントリーポイント
     */
    public MessageInfo execute() {
        try {
            // 種別の取得
            String strSelectKind = super.getParameter("selectKind");
            // Parsed inside the try, so a bad value reaches SYSTEM_ERR with no message added. The
            // kind is only stored and is not used to filter the list.
            int intSelectKind = Integer.parseInt(strSelectKind);

            WarningDetailEVO warningDetailEVO = new WarningDetailEVO();

            // 警告リスト(詳細)取得
            warningDetailEVO.setWarningMap(getWarningList());
            warningDetailEVO.setSelectKind(intSelectKind);

            // The empty check runs on the map returned by getWarningList.
            if(warningDetailEVO.getWarningMap().isEmpty()){
                msg.addMessage("MSG_060");
                msg.setURL("ERR_TO_CLOSE");
                return this.msg;
            }else{
                request.setAttribute("WarningDetailEVO", warningDetailEVO);
            }

        } catch (Exception ex)    {
            // Not logged here; failures inside getWarningList are logged there before being
            // rethrown.
            msg.setURL("SYSTEM_ERR");
            return this.msg;
        }

        return this.msg;
    }

    /**
     * 廃止・削除伝票処理エラーリスト(詳細)取得
     *
     * @return SequencedHashMap 廃止・削除伝票処理エラーリスト(詳細)
     */
    private SequencedHashMap<String, ArrayList<String>> getWarningList() throws Exception {
        try {
            InvDelBackWarningMessageUtil wmu = new InvDelBackWarningMessageUtil();
            return wmu.getWarningMsg();

        }catch(Exception ex){
            Logger.error(this,this.getClass().getName(),ex);
            throw ex;
        }
    }

}
