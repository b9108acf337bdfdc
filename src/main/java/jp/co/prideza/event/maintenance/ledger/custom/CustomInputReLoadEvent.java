/*
 * Refreshes the custom-ledger edit state kept in session under CustomEditEVO after a sub-screen
 * returns. It copies the title and description from the request into the table info, appends an
 * item chosen on the selection screen if one is in session, and reorders the detail list if an
 * order result is in session. Both sub-screen results are then removed from session.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票のカスタムを編集画面から編集後に並び変えもしくは選択項目を編集した場合に画面の情報の再取得を行います。
 *
 */
public class CustomInputReLoadEvent extends ForwardEvent {

    public CustomInputReLoadEvent() {
    }

    public MessageInfo execute() {
        // CustomEditEVOを取得する。
        CustomEditEVO customEditEVO = (CustomEditEVO) this.session.getAttribute("CustomEditEVO");
        // テーブル情報のsessionからの取得・設定
        TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();
        // The tableTitle and descriptin parameters (spelled as here) overwrite the title and
        // description on every reload. CustomEditEVO must already be in session, or the table-info
        // lookup above throws NullPointerException.
        String strTableTitle = super.getParameter("tableTitle");
        String strDescription = super.getParameter("descriptin");
        tableInfoEVO.setTableTitle(strTableTitle);
        tableInfoEVO.setDescription(strDescription);
        customEditEVO.setTableInfoEVO(tableInfoEVO);

        // 選択モードの場合は項目を追加する。
        ItemSetupEVO itemSetupEVO = (ItemSetupEVO) this.session.getAttribute("ItemSetupEVO");
        // A non-null ItemSetupEVO is appended at the end of the detail list and marked as
        // displayed, copied and new.
        if (itemSetupEVO != null) {
            // 選択中のItemSetupEVO一覧を取得する。
            ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
            // 追加する項目に必要な情報を設定する。
            itemSetupEVO.setIsDisp(true);
            itemSetupEVO.setIsCopy(true);
            itemSetupEVO.setIsNew(true);
            // ItemSetupEVO一覧に加える。
            lstItemSetupEVO.add(itemSetupEVO);
            // 選択中のItemSetupEVO一覧を設定する。
            customEditEVO.setDetailList(lstItemSetupEVO);
        }

        // 並び替えの場合は選択項目を並び替える。
        OrderEditInfoEVO orderEditInfoEVO = (OrderEditInfoEVO) this.session.getAttribute("OrderEditInfoEVO");
        // For each key in the order result, the first item whose ledger id equals it is moved from
        // the current list to the end of the new one. Items matching no key are left out, keys
        // matching nothing are ignored, and a repeated key finds nothing the second time. Example:
        // keys [B, A] over items [A, B, C] give [B, A].
        if (orderEditInfoEVO != null) {
            // 並び変えた後の情報を取得する。
            ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = orderEditInfoEVO.getOrderEditDetailEVOList();

            // もともとのデータを取得する。
            ArrayList<ItemSetupEVO> lstNowItemSetupEVO = customEditEVO.getDetailList();

            ArrayList<ItemSetupEVO> lstNewItemSetupEVO = new ArrayList<ItemSetupEVO>();

            for (int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
                // キーを取得する。
                String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();
                for (int j = 0; j < lstNowItemSetupEVO.size(); j++) {
                    if (strKey.equals(lstNowItemSetupEVO.get(j).getLedgerId())) {
                        lstNewItemSetupEVO.add(lstNowItemSetupEVO.remove(j));
                        break;
                    }
                }
            }

            // 並び替えた一覧を設定する。
            customEditEVO.setDetailList(lstNewItemSetupEVO);

        }

        // The two sub-screen attributes are removed after use, so a later reload with neither a
        // new selection nor a new order leaves the list unchanged.
        this.session.setAttribute("CustomEditEVO", customEditEVO);
        this.session.removeAttribute("ItemSetupEVO");
        this.session.removeAttribute("OrderEditInfoEVO");

        return this.msg;
    }
}
