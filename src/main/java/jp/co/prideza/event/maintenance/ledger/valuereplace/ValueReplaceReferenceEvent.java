/*
 * Loads the stored replacements for one target and puts them in the session for display. The table
 * comes from the session object chosen earlier and the target ID from the request. getHardRepace
 * fetches the pairs through ItemSetupManager, and execute turns them into detail entries in the
 * stored order.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 値置換照会イベントクラス
 *
 */
public class ValueReplaceReferenceEvent extends ForwardEvent{

    /**
     * 実行メソッド
     */
    @Override
    public MessageInfo execute(){
        ValueReplaceInfoEVO valueReplaceInfoEVO
                            = (ValueReplaceInfoEVO)session.getAttribute("ValueReplaceInfoEVO");

        String strTableName = valueReplaceInfoEVO.getTableInfoEVO().getTableName();
        String strTargetID = super.getParameter("targetID");

        //値置換取得
        SequencedHashMap<String, String> shmReplace;
        // On a lookup failure the session object keeps its previous target and pairs, and the user
        // is sent to the top error page.
        try {
            shmReplace = this.getHardRepace(strTableName, strTargetID);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        ValueReplaceDetailInfoEVO detailVO;
        ArrayList<ValueReplaceDetailInfoEVO> lstDetail = new ArrayList<>();

        // Each position i gives one entry: get(i) becomes the original value and getValue(i) the
        // replacement.
        for(int i = 0; i < shmReplace.size(); i++){
            detailVO = new ValueReplaceDetailInfoEVO();
            detailVO.setValue(shmReplace.get(i));
            detailVO.setReplace(shmReplace.getValue(i));

            lstDetail.add(detailVO);
        }

        // The target ID stored here is the one the import event later uses to look up known values
        // and the one the submit event writes to.
        valueReplaceInfoEVO.setTargetID(strTargetID);
        valueReplaceInfoEVO.setDetailList(lstDetail);
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);

        return msg;
    }


    /**
     * 値置換取得
     */
    private SequencedHashMap<String, String> getHardRepace(String p_strTableName, String p_strID) throws Exception{
        // Makes the bridge, calls getHardReplaceMap for the ID, finishes and then converts the
        // result; errors are logged and rethrown, so execute can show its error page.
        SequencedHashMap<String, String> shmGet = new SequencedHashMap<>();
        try {
            ItemSetupInitMVO  itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID("g0000000000");

            super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
            VOList getVOList = super.execMethod("getHardReplaceMap", super.getSimpleVO(p_strID));
            super.finish();

            shmGet = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
            throw ex;
        }
        return shmGet;
    }
}
