/*
 * Ends a recipient edit. If the working MailAddressInfoEVO has at least one To address, it is
 * placed into the MailMessageInfoEVO of the TogetherMailInfoEVO, and the working copy is removed
 * from the session.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(宛先編集：設定実施)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditExecEvent extends ForwardEvent {

  /**
   * 処理を実行する
   *
   * @return 次遷移先の情報
   */
  @Override
  public MessageInfo execute() {
    MailAddressInfoEVO mailAddressInfoEVO = (MailAddressInfoEVO) session.getAttribute("MailAddressInfoEVO");
    ArrayList<String> lstToAddress = mailAddressInfoEVO.getToAddressList();

    String strAddAddress = super.getParameter("addAddress");
    // The input is saved before the check so the reinput screen shown after the MSG_241 error
    // still shows it.
    mailAddressInfoEVO.setInputAddress(strAddAddress);
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);

    // Toアドレスがゼロの場合
    if (lstToAddress.isEmpty()) {
      msg.setURL("ERR_TO_EVENT");
      msg.addMessage("MSG_241");
      request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_ADDRESS_EDIT_REINPUT_EVENT");
      return msg;
    }

    // 適用
    TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO)
            session.getAttribute("TogetherMailInfoEVO");
    MailMessageInfoEVO mailMessageInfoEVO = togetherMailInfoEVO.getMailMessageInfoEVO();
    mailMessageInfoEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
    session.setAttribute("TogetherMailInfoEVO", togetherMailInfoEVO);
    // After this removal, the other edit events, which read MailAddressInfoEVO from the session,
    // need TogetherMailAddressEditInputEvent to put a new copy there first.
    session.removeAttribute("MailAddressInfoEVO");
    return msg;
  }

}
