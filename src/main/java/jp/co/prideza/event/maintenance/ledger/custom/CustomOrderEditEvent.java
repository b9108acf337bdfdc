/*
 * Builds the input for the display-order editing screen from the items of the custom ledger being
 * edited. Each item becomes a key/display pair, kept in list order, and the pairs are wrapped in
 * an OrderEditInfoEVO stored as "EditOrderEditInfoEVO". Any previous "OrderEditInfoEVO" is
 * removed, so the order screen starts from this list.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（表示順変更）のイベントクラスです。
 */
public class CustomOrderEditEvent extends ForwardEvent{
    public MessageInfo execute(){

        // セッションオブジェクトの取得
        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");  // 変更後のカスタム台帳情報

        // ----------------------------------------------
        // チェック処理１
        // ----------------------------------------------
        // 項目情報が存在しない場合は終了に戻る
        if (customEditEVO.getDetailList().isEmpty()){
            // An empty item list ends with the same close-on-error messages and next event used by
            // the other custom ledger events, and no order data is built.
            msg.addMessage("MSG_046");
            msg.addMessage("MSG_035");
            msg.setURL("ERR_TO_CLOSE");
            request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");
            return msg;
        }

        ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();

        // OrderEditDetailInfoEVOListの作成
        ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();
        // itemSetupEVOの値からOrderEditDetailInfoEVOを作成
        for (int i = 0; i < lstItemSetupEVO.size(); i++) {
            // 項目情報一覧からItemSetupEVOを取得
            ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
            // The ledger id becomes the key and the classification becomes the display text. Items
            // A, B, C give pairs in that same order, and two items with the same ledger id give
            // two pairs with equal keys.
            String strKey = itemSetupEVO.getLedgerId();
            String strDisp = itemSetupEVO.getClassification();
            OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
            orderEditDetailInfoEVO.setKey(strKey);
            orderEditDetailInfoEVO.setDisp(strDisp);

            lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
        }
        OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();
        editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);

        // セッションに格納
        session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);
        // Dropping the earlier order result keeps a previous ordering from being shown instead of
        // the list just built.
        session.removeAttribute("OrderEditInfoEVO");

        return msg;

    }

}
