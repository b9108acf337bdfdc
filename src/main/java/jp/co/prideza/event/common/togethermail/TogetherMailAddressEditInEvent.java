/*
 * Moves the addresses selected in the "other" list into the To, CC or BCC list named by the
 * insertBox parameter. It then writes the lists back to the working MailAddressInfoEVO in the
 * session and passes the moved addresses to the view for highlighting.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(その他 --> 宛先編集)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditInEvent extends ForwardEvent {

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
    // The expected values are "toAddress", "ccAddress" and "bccAddress"; any other value puts each
    // removed address back at the head of the other list.
    String strInsertBox = super.getParameter("insertBox");
    String[] straryOtherAddress = super.getParameterValues("otherAddress");
    ArrayList<String> lstMove = new ArrayList<String>();

    // その他宛先から削除,To, Cc,Bccに追加
    for (int i = 0; straryOtherAddress != null && i < straryOtherAddress.length; i++) {
      lstOtherAddress.remove(straryOtherAddress[i]);
      lstMove.add(straryOtherAddress[i]);
      // 選択された追加対象に振り分け
      if (strInsertBox.equals("toAddress")) {
        // Each address goes in at index 0, so the selection order is reversed: moving [a, b] to To
        // turns To [c] into [b, a, c].
        lstToAddress.add(0, straryOtherAddress[i]);
      } else if (strInsertBox.equals("ccAddress")) {
        lstCcAddress.add(0, straryOtherAddress[i]);
      } else if (strInsertBox.equals("bccAddress")) {
        lstBccAddress.add(0, straryOtherAddress[i]);
      } else {
        lstOtherAddress.add(0, straryOtherAddress[i]);
      }
    }

    // 適用及びhilight設定
    mailAddressInfoEVO.setInputAddress(strAddAddress);
    mailAddressInfoEVO.setToAddressList(lstToAddress);
    mailAddressInfoEVO.setCCAddressList(lstCcAddress);
    mailAddressInfoEVO.setBCCAddressList(lstBccAddress);
    mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);
    NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
    nowMoveListEVO.setNowMoveList(lstMove);
    request.setAttribute("NowMoveListEVO", nowMoveListEVO);
    return msg;
  }

}
