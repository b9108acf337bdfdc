/*
 * Loads the warning detail list for the posted warning kind and places it, with the kind, in a
 * WarningDetailEVO request attribute for the detail screen. An empty list ends at ERR_TO_CLOSE
 * with MSG_060. A failure while building or loading the list ends at SYSTEM_ERR.
 */
package jp.co.prideza.event.common.warning;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.WarningMessageUtil;

/**
 * 警告リスト(詳細)表示時のイベント
 */
public class WarningDetailViewEvent extends ForwardEvent {

    /**
     * 警告リスト表示
     * イベントのエントリーポイント
     *
     * @return 終了時画面URL
     */
    public MessageInfo execute() {
        // 種別の取得
        String strSelectKind = super.getParameter("selectKind");
        // Parsed outside the try, so a missing or non-numeric selectKind throws
        // NumberFormatException out of execute instead of reaching SYSTEM_ERR.
        int intSelectKind = Integer.parseInt(strSelectKind);

        try {
            WarningDetailEVO warningDetailEVO = new WarningDetailEVO();
            warningDetailEVO.setSelectKind(intSelectKind);

            // 警告リスト(詳細)取得
            warningDetailEVO.setWarningMap(getWarningList(intSelectKind));

            // The empty check runs on the map returned by getWarningList for this kind.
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
     * 警告リスト(詳細)取得
     *
     * @return SequencedHashMap 警告リスト(詳細)
     */
    private SequencedHashMap<String, ArrayList<String>> getWarningList(int p_intSelectKind) throws Exception {
        try {
            WarningMessageUtil wmu = new WarningMessageUtil();
            return wmu.getWarningMsg(p_intSelectKind);

        }catch(Exception ex){
            Logger.error(this,this.getClass().getName(),ex);
            throw ex;
        }
    }

}
