/*
 * Narrows the header list in the session's InvViewInfoEVO to match the items of the custom ledger
 * being edited. When the session's CustomEditEVO has no items, the method returns ERR_TO_CLOSE
 * with two messages and sets nextEvent to CUSTOM_INPUT_EVENT. Otherwise it keeps header 0 and
 * walks the items. For each item not marked new, it appends the first later header whose display
 * name equals the item's classification. It then writes both objects back to the session.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（フィルタ条件の決定）のイベントクラスです。
 */
public class CustomNarrowInputEvent extends ForwardEvent{
    /**
     * Rebuilds the header list: the current header at position 0, then one header per existing
     * item, in item list order.
     */
    public MessageInfo execute(){

        // セッションオブジェクトの取得
        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");  // 変更後のカスタム台帳情報
        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");

        // ----------------------------------------------
        // チェック処理１
        // ----------------------------------------------
        // itemSetupEVOListが存在しない場合、終了に戻る
        if(customEditEVO.getDetailList().isEmpty()){
            msg.addMessage("MSG_046");
            msg.addMessage("MSG_039");
            msg.setURL("ERR_TO_CLOSE");
            request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");
            return msg;
        }

        ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
        ArrayList<HeaderInfoEVO> lstNowHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
        // A fresh list is built so that the current headers can still be searched while the new
        // order is assembled.
        ArrayList<HeaderInfoEVO> lstNewHeaderInfoEVO = new ArrayList<HeaderInfoEVO>();
        // Index0の要素を入れる
        lstNewHeaderInfoEVO.add(lstNowHeaderInfoEVO.get(0));

        // itemSetupEVOListの数だけ、nowSetupEVOListの全部の情報を比較
        for(int i = 0; i < lstItemSetupEVO.size(); i++){
            // For example, items A (new), B and C with current headers [H0, C, B] give [H0, B, C].
            ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

            // Classificationから項目名を取得
            String strItemName = itemSetupEVO.getClassification();

            // 新項目、追加されたか否かを判断
            if (!itemSetupEVO.getIsNew()){
                // 新項目、追加された場合、無視する

                // 新項目、追加されていない場合、HeaderInfoEVOを追加
                for(int j = 1; j < lstNowHeaderInfoEVO.size(); j++){
                    // The search starts at 1 because header 0 was already added and is never
                    // matched against an item.
                    HeaderInfoEVO headerInfoEVO = lstNowHeaderInfoEVO.get(j);

                    // HeaderInfoEVO毎で表示名を比較
                    if(strItemName.equals(headerInfoEVO.getDispName())){
                        // 一致したHeaderInfoEVOを追加
                        lstNewHeaderInfoEVO.add(headerInfoEVO);
                        // Only the first matching header is taken. An item with no matching header
                        // adds nothing, so the result can be shorter than the item count plus one.
                        break;
                    }
                }
            }
        }

        // ヘッダをセット
        invViewInfoEVO.setHeaderInfoEVOList(lstNewHeaderInfoEVO);

        // セッションに格納
        session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
        session.setAttribute("CustomEditEVO", customEditEVO);

        return msg;
    }
}
