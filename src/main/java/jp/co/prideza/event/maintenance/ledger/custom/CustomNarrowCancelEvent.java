/*
 * Applies one filter-condition detail, taken from session under the "Delete" keys, to the edited
 * custom ledger and to the saved filter settings, then stores both back in session. The update
 * happens only when DeleteFlag is "1" and the detail, the row index and the field id are all
 * present. An edited ledger with no items returns close-on-error messages instead.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（解除）のイベントクラスです。
 */
public class CustomNarrowCancelEvent extends ForwardEvent{
    public MessageInfo execute(){

        // セッションオブジェクトの取得
        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");  // 変更後のカスタム台帳情報
        ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO)session.getAttribute("ExtractInfoEVO");  // 一時保存した変更後のフィルタ設定情報
        ExtractInfoDetailEVO extractInfoDetailEVO = (ExtractInfoDetailEVO)
                                                session.getAttribute("ExtractInfoDetailEVODelete");  // フィルタ条件情報
        Integer index = (Integer)session.getAttribute("IndexItemSetupDelete");  // 項目情報一覧に表示されているIndex
        String strFieldIndex = (String)session.getAttribute("FieldIndexDelete");  // 項目ID
        String strDeleteFlag = (String)session.getAttribute("DeleteFlag");

        // ----------------------------------------------
        // チェック処理１
        // ----------------------------------------------
        if (customEditEVO.getDetailList().isEmpty()){
            // When the edited ledger has no items, the two messages, the close-on-error URL and
            // the next event name are returned, and session is left untouched.
            msg.addMessage("MSG_046");
            msg.addMessage("MSG_035");
            msg.setURL("ERR_TO_CLOSE");
            request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");
            return msg;
        }

        ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();

        // Only the exact string "1" triggers the update; a null or any other flag leaves the item
        // and the filter settings unchanged, but both objects are still stored back.
        if("1".equals(strDeleteFlag)){
            // 抽出条件詳細が解除されたら、フィルタ設定情報に反映
            if(extractInfoDetailEVO != null && index != null && strFieldIndex != null){
                // index selects the row in the item list, and the field id string keys the filter
                // settings, so the same detail object ends up in both places; e.g. index 2 with
                // field id "5" updates row 2 and filter entry 5. A non-numeric field id makes
                // parseInt throw.
                ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(index);
                itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
                itemSetupEVO.setNarrow(extractInfoDetailEVO.getNarrowString(locale));
                extractInfoEVO.putExtractInfoDetailEVO(Integer.parseInt(strFieldIndex), extractInfoDetailEVO);
            }
        }

        // セッションに格納
        session.setAttribute("CustomEditEVO", customEditEVO);
        session.setAttribute("ExtractInfoEVO", extractInfoEVO);
        return msg;
    }
}
