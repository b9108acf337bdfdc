/*
 * Writes the session's value/replacement pairs for the current table and target to the database
 * and reports success or failure in the request. execute takes DB control before updateDB and
 * releases it in finally, so control is given back even when the update fails. updateDB turns the
 * detail list into an ordered map and sends it through ItemSetupManager.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.itemsetup.SetHardValueMVO;

/**
 * 値置換更新イベント
 *
 */
public class ValueReplaceSubmitEvent extends ForwardEvent{
    /**
     * 実行メソッド
     */
    @Override
    public MessageInfo execute(){
        /**セッション情報**/
        ValueReplaceInfoEVO valueReplaceInfoEVO
                = (ValueReplaceInfoEVO)session.getAttribute("ValueReplaceInfoEVO");

        try {
            // If control cannot be taken, nothing is written and the top error page is shown.
            super.dbNowTakeControl(true);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try{
            /**ＤＢ更新**/
            updateDB(valueReplaceInfoEVO);
            submitResultEVO.setResult(true);
            super.setUpdateAfterList();
        }catch(Exception ex){
            // A failed update does not lead to an error page: it is recorded only as a false
            // result, and the list refresh is skipped.
            submitResultEVO.setResult(false);
        }finally{
            try {
                // A failure to release control replaces the normal result with the top error page,
                // and SubmitResultEVO is then not placed in the request.
                super.dbNowTakeControl(false);
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return msg;
    }

    /**
     * ＤＢ更新処理
     */
    private void updateDB(ValueReplaceInfoEVO p_valueReplaceInfoEVO) throws Exception{

        try {
            ItemSetupInitMVO  itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_valueReplaceInfoEVO.getTableInfoEVO().getTableName());
            itemSetupInitMVO.setGroupID("g0000000000");
            SequencedHashMap<String, String> shmDBUpdate = new SequencedHashMap<>();
            ArrayList<ValueReplaceDetailInfoEVO> lstDetail = p_valueReplaceInfoEVO.getDetailList();
            ValueReplaceDetailInfoEVO detailVO;
            // Keys are the original values and map values the replacements, added in detail-list
            // order.
            for(int i = 0; i < lstDetail.size(); i++){
                detailVO = lstDetail.get(i);
                shmDBUpdate.put(detailVO.getValue(), detailVO.getReplace());
            }
            SetHardValueMVO setHardValueMVO = new SetHardValueMVO();
            // The target ID kept in the session is sent as the ledger ID, together with the
            // ordered map.
            setHardValueMVO.setLedgerID(p_valueReplaceInfoEVO.getTargetID());
            setHardValueMVO.setSeqSetData(shmDBUpdate);

            super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
            super.execMethod("setHardReplace", setHardValueMVO);
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
            throw ex;
        }
    }
}
