/*
 * Loads the PC user list rows for display from the session view state through the shared
 * getInventory, putting them on the request as ListViewInfoEVO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;

public class PCUserReferenceViewEvent extends SuperReferenceViewEvent {

    @Override
    public MessageInfo execute() {

        PCUserViewInfoEVO pcUserViewInfoEVO =
                (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");

        // The empty instance is replaced by getInventory, and it is never shown because both
        // failure paths return first.
        ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();

        try {

            listViewInfoEVO = super.getInventory(pcUserViewInfoEVO);

        } catch (SQLSubmitCollectionException ex) {

            //Asset Submitの時に反映するエラー、画面から一覧画面へ戻る、メッセージを表示
            //set url
            msg.setURL("ERR_TO_EVENT_FOR_ALL_SCREEN");

            //add message id
            msg.addMessage("MSG_407");
            msg.addMessage("MSG_408");

            // The error page reads nextEvent to decide where to go after showing MSG_407 and
            // MSG_408.
            request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");

            return msg;

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");

            return msg;
        }

        request.setAttribute("ListViewInfoEVO", listViewInfoEVO);
        return msg;
    }
}
