/*
 * Turns the software dictionary alert flag off while keeping the other stored settings. execute
 * reads the current values through SmcMngDicManager, copies use flag, expiry date and extension
 * mode unchanged into a new record whose alert flag is the encrypted form of "false" and whose
 * encrypted marker is true, and writes it back.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.SmcMngDicManager;

/**
* Alert_flag変更イベントです。
*
*
*/
public class softwareDicAlertEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.IEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        TripleDES_ECB ED = new TripleDES_ECB();
        try {
            //マネージャを生成します。
            super.makeBridge(SmcMngDicManager.class);


            //現在の設定値を取得し、アラートフラグのみ暗号化済みのfalseに置き換えます。
            VOList getVOList = super.execMethod("getvalues");
            // Only the first element of the returned list is read, and it is cast to
            // RecordSmcMngDicMVO.
            RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO)getVOList.getObject(0);
            RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(
            		VO_data.getUseFlag(),
            		VO_data.getExpiryDate(),
            		VO_data.getExtensionMode(),
            		ED.encryptBASE64("false"),
            		/*暗号化済みFalse値＝false*/
            		true);
             //touroku
            super.execMethod("setvalues", p_vo);

            // finish runs only when both manager calls succeed; any exception skips it and is
            // logged, printed and reported as false.
            super.finish();
            //登録成功の判別のためTrueを返します。
            submitResultEVO.setResult(true);
        } catch (Exception e) {
            //例外発生時はログを出力します。
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);
            e.printStackTrace();
            //失敗の判別のためfalseを返します。
            submitResultEVO.setResult(false);
        }
        //submitResultEVOをリクエストスコープに設定します。
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        return msg;
    }
}
