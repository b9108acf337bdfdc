/*
 * Refreshes one item of the edited custom ledger from the saved filter settings. The item is
 * picked by "IndexItemSetup" and the filter detail by "IndexExtractInfoDetailEVO". The item gets
 * both the locale-specific filter text for the screen and the detail object itself. The ledger is
 * then stored back in session, and the detail index is removed.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（フィルタ条件の再設定）のイベントクラスです。
 */
public class CustomNarrowReloadEvent extends ForwardEvent{
    public MessageInfo execute(){

        // セッションオブジェクトの取得
        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
        ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO)session.getAttribute("ExtractInfoEVO");
        Integer indexItemSetup = (Integer)session.getAttribute("IndexItemSetup");  // selectListから選択したIndex
        Integer indexExtractInfoDetailEVO = (Integer)session.getAttribute("IndexExtractInfoDetailEVO");  // 抽出情報を特定するIndex

        try{
            // リスト要素の抽出
            ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
            // Any exception in this block, such as a null or out-of-range row index, is only
            // printed, and the method goes on to the empty-list check below.
            ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(indexItemSetup);
            String strNarrowCondition = "";
            // With no filter settings in session, the item is left as it was. With settings but no
            // detail at that index, the text becomes "" and the detail becomes null, so any
            // earlier condition on the item is cleared.
            if(extractInfoEVO != null){
                // null以外の場合、指定した要素を抽出
                ExtractInfoDetailEVO extractInfoDetailEVO = extractInfoEVO.getExtractInfoDetailEVO(indexExtractInfoDetailEVO);
                if(extractInfoDetailEVO != null){
                    // null以外の場合、フィルタ条件を表示
                    strNarrowCondition = extractInfoDetailEVO.getNarrowString(locale);
                }
                // 抽出情報を格納
                itemSetupEVO.setNarrow(strNarrowCondition);  // 画面
                itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);  // セッション
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // ----------------------------------------------
        // チェック処理１
        // ----------------------------------------------
        if (customEditEVO.getDetailList().isEmpty()){
            // The empty check runs after the update, so with an empty list the get above throws,
            // the exception is printed, and this branch returns the close-on-error messages.
            msg.addMessage("MSG_046");
            msg.addMessage("MSG_035");
            msg.setURL("ERR_TO_CLOSE");
            request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");
            return msg;
        }

        // セッションに格納
        session.setAttribute("CustomEditEVO",customEditEVO);
        // Only the detail index is removed; IndexItemSetup and ExtractInfoEVO stay in session.
        session.removeAttribute("IndexExtractInfoDetailEVO");

        return msg;
    }
}
