/*
 * Starts a recipient edit by putting a copy of the message's MailAddressInfoEVO into the session.
 * The edit events then work on that copy, and the message keeps its addresses until
 * TogetherMailAddressEditExecEvent stores the copy back.
 */
package jp.co.prideza.event.common.togethermail;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(宛先送信画面へ遷移)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditInputEvent extends ForwardEvent {

  /**
   * 処理を実行する
   *
   * @return 次遷移先の情報
   */
  @Override
  public MessageInfo execute() {
    TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO) session.getAttribute("TogetherMailInfoEVO");
    MailAddressInfoEVO mailAddressInfoEVO = togetherMailInfoEVO.getMailMessageInfoEVO().getMailAddressInfoEVO();

    // 宛先情報をコピー
    try {
      session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO.getCopyThisVO());
    } catch (Exception ex) {
      // If the copy cannot be made, the flow goes to SYSTEM_ERR and no working copy is put in the
      // session.
      msg.setURL("SYSTEM_ERR");
      Logger.error(this, "Objext Copy Err!!", ex);
      return msg;
    }
    // An empty NowMoveListEVO means nothing is highlighted on first display.
    request.setAttribute("NowMoveListEVO", new NowMoveListEVO());
    return msg;
  }

}
