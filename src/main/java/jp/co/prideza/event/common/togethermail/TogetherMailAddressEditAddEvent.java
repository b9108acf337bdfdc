/*
 * Validates one address typed into the input field of the recipient editor and, if it passes, adds
 * it to the head of the "other" list of the working MailAddressInfoEVO held in the session. The
 * checks run in a fixed order: empty, mail format, byte length, then already present in any of the
 * four lists. The first check that fails returns ERR_TO_EVENT with the reinput event as the next
 * step. On success the input field is cleared and the new address is handed to the view as the one
 * to highlight.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(宛先送信：宛先入力フィールドに入力された宛先を追加)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditAddEvent extends ForwardEvent {

  /**
   * 処理を実行する
   *
   * @return 次遷移先の情報
   */
  @Override
  public MessageInfo execute() {
    MailAddressInfoEVO mailAddressInfoEVO = (MailAddressInfoEVO) session.getAttribute("MailAddressInfoEVO");
    ArrayList<String> lstToAddress = mailAddressInfoEVO.getToAddressList();
    ArrayList<String> lstCcAddress = mailAddressInfoEVO.getCCAddressList();
    ArrayList<String> lstBccAddress = mailAddressInfoEVO.getBCCAddressList();
    ArrayList<String> lstOtherAddress = mailAddressInfoEVO.getOtherAddressList();

    String strAddAddress = super.getParameter("addAddress");
    // The raw input is saved into the session object before any check, so every error return still
    // keeps what was typed for the reinput screen.
    mailAddressInfoEVO.setInputAddress(strAddAddress);
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);

    // 何も入力されて無い場合
    if (strAddAddress.length() == 0) {
      msg.setURL("ERR_TO_EVENT");
      msg.addMessage("MSG_238");
      request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_ADDRESS_EDIT_REINPUT_EVENT");
      return msg;
    }
    // メールアドレスじゃ無い場合
    if (!CheckUtil.isMailddress(strAddAddress)) {
      msg.setURL("ERR_TO_EVENT");
      msg.addMessage("MSG_240");
      request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_ADDRESS_EDIT_REINPUT_EVENT");
      return msg;
    }
    // Byte数100以内
    if (!CheckUtil.isByteLength(strAddAddress, StaticFinal.INPUT_MAIL_MAX_LEN)) {
      msg.setURL("ERR_TO_EVENT");
      msg.addMessageWithSub("MSG_116", "MSG_208", "100");
      request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_ADDRESS_EDIT_REINPUT_EVENT");
      return msg;
    }
    // 既に存在する場合
    if (lstToAddress.contains(strAddAddress) || lstCcAddress.contains(strAddAddress) ||
            lstBccAddress.contains(strAddAddress) || lstOtherAddress.contains(strAddAddress)) {
      msg.setURL("ERR_TO_EVENT");
      msg.addMessage("MSG_239");
      request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_ADDRESS_EDIT_REINPUT_EVENT");
      return msg;
    }
    // 適用
    lstOtherAddress.add(0, strAddAddress);
    mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
    // The input is cleared only here, after a successful add.
    mailAddressInfoEVO.setInputAddress("");
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);

    // hilight設定
    NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
    // The highlight list holds just this one address.
    ArrayList<String> lstNowMove = new ArrayList<String>();
    lstNowMove.add(strAddAddress);
    nowMoveListEVO.setNowMoveList(lstNowMove);
    request.setAttribute("NowMoveListEVO", nowMoveListEVO);
    return msg;
  }

}
