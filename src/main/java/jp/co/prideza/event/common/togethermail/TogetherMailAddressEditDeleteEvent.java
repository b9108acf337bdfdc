/*
 * Removes the addresses selected in the "other" list from the working MailAddressInfoEVO in the
 * session. It also saves the current input text back, so the typed text is not lost across the
 * round trip.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(宛先送信：その他宛先から選択された宛先を削除)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditDeleteEvent extends ForwardEvent {

  /**
   * 処理を実行する
   *
   * @return 次遷移先の情報
   */
  @Override
  public MessageInfo execute() {
    MailAddressInfoEVO mailAddressInfoEVO = (MailAddressInfoEVO) session.getAttribute("MailAddressInfoEVO");
    ArrayList<String> lstOtherAddress = mailAddressInfoEVO.getOtherAddressList();

    String strAddAddress = super.getParameter("addAddress");
    String[] straryOtherAddress = super.getParameterValues("otherAddress");

    // その他宛先から削除
    for (int i = 0; straryOtherAddress != null && i < straryOtherAddress.length; i++) {
      // ArrayList.remove(Object) drops only the first equal entry; when nothing is selected the
      // parameter array is null and the loop does not run.
      lstOtherAddress.remove(straryOtherAddress[i]);
    }

    // 適用
    mailAddressInfoEVO.setInputAddress(strAddAddress);
    mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);
    return msg;
  }

}
