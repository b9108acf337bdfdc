/*
 * Copies edited replacement texts from the form back into the session's detail list, so the edits
 * survive when the page is redrawn.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 値置換リロードイベント
 *
 */
public class ValueReplaceInputReLoadEvent extends ForwardEvent{

    /**
     * 実行メソッド
     */
    @Override
    public MessageInfo execute(){
        ValueReplaceInfoEVO valueReplaceInfoEVO
                            = (ValueReplaceInfoEVO)session.getAttribute("ValueReplaceInfoEVO");

        String strValue;
        ValueReplaceDetailInfoEVO detailVO;
        int i = 0;
        // Reads InputFormName_0, InputFormName_1 and so on until a name is absent, writing each
        // into the detail entry at the same index; a field numbered past the list's end makes get
        // throw.
        while(true){
            strValue = super.getParameter("InputFormName_" + i);
            if(strValue == null) break;

            detailVO = valueReplaceInfoEVO.getDetailList().get(i);
            detailVO.setReplace(strValue);

            i++;
        }

        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);

        return msg;
    }

}
