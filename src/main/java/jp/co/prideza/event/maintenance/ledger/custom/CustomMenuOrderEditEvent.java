/*
 * Prepares the session for the order-editing screen. It turns each table in the session's
 * TableListEVO into an OrderEditDetailInfoEVO that carries the table name as key and the table
 * title as display text, in the list's current order. The resulting OrderEditInfoEVO is tagged
 * with CUSTOM_MENU_ORDER_SUBMIT_EVENT and stored under EditOrderEditInfoEVO, where the submit
 * event reads it back.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * マスタ管理の帳票カスタムメニュー用のＯｒｄｅｒイベントクラスです。
 * 
 *
 */
public class CustomMenuOrderEditEvent extends ForwardEvent {
    /**
     * コンストラクタです。
     */
    public CustomMenuOrderEditEvent() {
    }

    /**
     * 順番変更処理を行うメソッドです。
     * 
     * @return メッセージ情報。
     */
    public MessageInfo execute() {
        try {
            // TableListEVOを取得する。
            TableListEVO customTableListEVO = (TableListEVO) this.session.getAttribute("TableListEVO");
            // 順番変更に必要な情報を取得する。
            ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();
            // TableListEVO must be in session; if it is missing, the NullPointerException is
            // caught below. An empty list yields an empty order list.
            for (int i = 0; i < customTableListEVO.size(); i++) {
                // TableInfoEVOを取得する。
                TableInfoEVO tableInfoEVO = customTableListEVO.getTableInfoEVO(i);
                // key値を取得する。
                String strKey = tableInfoEVO.getTableName();
                // tableTitleを取得する。
                String strDisp = tableInfoEVO.getTableTitle();
                // OrderEditDetailInfoEVOを作成する。
                OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
                orderEditDetailInfoEVO.setKey(strKey);
                orderEditDetailInfoEVO.setDisp(strDisp);
                // 作成したOrderEditDetailInfoEVOを一覧に加える。
                lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
            }

            // 順番変更に必要な情報を作成する。
            OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();
            editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);
            editOrderEditInfoEVO.setOrgExecEvent("CUSTOM_MENU_ORDER_SUBMIT_EVENT");

            // 順番変更に必要な情報をSessionに設定する。
            this.session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

        } catch (Exception ex) {
            // Any failure, a missing session list included, gives ERR_TO_CLOSE with MSG_013 and
            // leaves EditOrderEditInfoEVO unset.
            this.msg.setURL("ERR_TO_CLOSE");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }
        return this.msg;
    }
}
