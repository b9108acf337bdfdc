/*
 * Moves the addresses selected in the To, CC and BCC lists of the working MailAddressInfoEVO back
 * to the "other" list. It keeps the typed input and hands the moved addresses to the view for
 * highlighting.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : グループメール送信(宛先編集 --> その他)クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailAddressEditOutEvent extends ForwardEvent {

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
    String[] straryToaddress = super.getParameterValues("toAddress");
    String[] straryCcAddress = super.getParameterValues("ccAddress");
    String[] straryBccAddress = super.getParameterValues("bccAddress");
    // lstDel collects the selections in the order To, then CC, then BCC, and serves as both the
    // block to insert and the highlight list. addAll(0, ...) keeps the block's order, so selecting
    // a in To and b in CC with other [c] gives other [a, b, c].
    ArrayList<String> lstDel = new ArrayList<String>();
    // To情報削除
    for (int i = 0; straryToaddress != null && i < straryToaddress.length; i++) {
      // ArrayList.remove(Object) drops only the first equal entry; a null array, meaning nothing
      // was selected in that list, skips the loop.
      lstToAddress.remove(straryToaddress[i]);
      lstDel.add(straryToaddress[i]);
    }
    // CC情報削除
    for (int i = 0; straryCcAddress != null && i < straryCcAddress.length; i++) {
      lstCcAddress.remove(straryCcAddress[i]);
      lstDel.add(straryCcAddress[i]);
    }
    // Bcc情報削除
    for (int i = 0; straryBccAddress != null && i < straryBccAddress.length; i++) {
      lstBccAddress.remove(straryBccAddress[i]);
      lstDel.add(straryBccAddress[i]);
    }

    // その他宛先にAddressを追加
    lstOtherAddress.addAll(0, lstDel);

    // 適用及びhilight設定
    mailAddressInfoEVO.setInputAddress(strAddAddress);
    // The setters write the edited lists back before the object is stored in the session again.
    mailAddressInfoEVO.setToAddressList(lstToAddress);
    mailAddressInfoEVO.setCCAddressList(lstCcAddress);
    mailAddressInfoEVO.setBCCAddressList(lstBccAddress);
    mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
    session.setAttribute("MailAddressInfoEVO", mailAddressInfoEVO);
    NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
    nowMoveListEVO.setNowMoveList(lstDel);
    request.setAttribute("NowMoveListEVO", nowMoveListEVO);
    return msg;
  }

}
