/*
 * Produces the IP user list for display and supplies the key rule for the base list logic. execute
 * reads the stored conditions from the session, gets the list from the base getInventory, and puts
 * it in the request under ListViewInfoEVO, so the list lasts only for this request.
 * addToKeyInfoEVOList is an override that turns one row's values into a KeyInfoEVO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import java.util.ArrayList;

import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;

public class IPUserReferenceViewEvent extends SuperReferenceViewEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * 一覧取得
     */
    @Override
    public MessageInfo execute() {

        // 一覧条件取得
        IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

        // EVOの初期化
        ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();

        // 基底Eventの呼び出し
        try {
            // The empty ListViewInfoEVO created above is replaced by this result; if the call
            // throws, nothing is placed in the request.
            listViewInfoEVO = super.getInventory(ipUserViewInfoEVO);
        } catch (Exception e) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 値設定
        request.setAttribute("ListViewInfoEVO", listViewInfoEVO);

        return msg;
    }


    // ##############################################################
    // ######################## Protectedメソッド ####################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■addToKeyInfoEVOList ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * KeyInfoEVOListにKeyInfoEVOを追加する
     */
    @Override
    protected void addToKeyInfoEVOList(ArrayList<KeyInfoEVO> p_lstKeyInfoEVO, ArrayList<String> p_lstValues) {
        KeyInfoEVO keyInfoEVO = new KeyInfoEVO();

        // 検索条件値の最後の値をキーとして設定する
        keyInfoEVO.setManagerKey(p_lstValues.get(p_lstValues.size() - 1));

        p_lstKeyInfoEVO.add(keyInfoEVO);
    }
}
