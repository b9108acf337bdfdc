/*
 * Prepares a group mail from the target keys already held in the session's TogetherMailInfoEVO. It
 * looks up each key's mail address in the inventory ledger, keeps the non-empty ones, and reads
 * the sender and To settings from MailUtil. It then builds a MailMessageInfoEVO with every found
 * address in BCC. Each failure returns ERR_TO_CLOSE with its own messages instead of going on: a
 * lookup error, no usable address, a mail setting error, or a missing From address. Otherwise the
 * updated map, real count and message are written back to the session object.
 */
package jp.co.prideza.event.common.togethermail;

import java.util.ArrayList;
import java.util.HashMap;

import javax.mail.MessagingException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <p>タイトル : グループメール送信画面遷移クラス</p>
 * <p>説明 : </p>
 */
public class TogetherMailInputEvent extends ForwardEvent {

  /**
   * Runs the lookup, the filter, the sender setup and the message build in that order. A failing
   * step returns at once, and since no setter runs before the last step, the session object is
   * left as it was.
   */
  @Override
  public MessageInfo execute() {

    TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO) session.getAttribute("TogetherMailInfoEVO");
    SequencedHashMap<String, String> shmAddress = togetherMailInfoEVO.getAddressMap();

    try {
      // メールアドレス取得
      shmAddress = getMailAddressMap(shmAddress);
    } catch (Exception ex) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }

    // メールアドレスリスト
    ArrayList<String> lstRealAddress = new ArrayList<String>();
    // Null values come from keys with no address found; they and empty strings are skipped, so
    // three keys with one missing address give a real count of 2.
    for (int i = 0; i < shmAddress.size(); i++) {
      String strMailAddress = shmAddress.getValue(i);
      if (strMailAddress != null && strMailAddress.length() > 0) {
        lstRealAddress.add(strMailAddress);
      }
    }
    // 有効なアドレスが存在しない場合
    if (lstRealAddress.isEmpty()) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_223");
      msg.addMessage("MSG_224");
      return msg;
    }

    MailAddressInfoEVO mailAddressInfoEVO = null;
    try {
      // メール送信情報取得（Fromアドレスなど）
      mailAddressInfoEVO = getMailInfo();
    } catch (javax.mail.MessagingException ex) {
      // MessagingException is caught before the general Exception, so mail setting errors show
      // MSG_409 and MSG_423 rather than MSG_013.
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_409");
      msg.addMessage("MSG_423");
      return msg;
    } catch (Exception ex) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }
    // メール送信情報が取得出来ない又はFromアドレスが設定されいない場合
    if (mailAddressInfoEVO == null || mailAddressInfoEVO.getFromAddress() == null ||
            mailAddressInfoEVO.getFromAddress().length() == 0) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_236");
      return msg;
    }

    // 一応Bccに全宛先を持たせてみる
    mailAddressInfoEVO.setBCCAddressList(lstRealAddress);
    MailMessageInfoEVO mailMessageInfoEVO = new MailMessageInfoEVO();
    mailMessageInfoEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
    mailMessageInfoEVO.setSubjectMaxLen(StaticFinal.MAIL_MAX_SUBJECT_LENGTH);
    mailMessageInfoEVO.setMSGMaxLen(StaticFinal.MAIL_MAX_MESSAGE_LENGTH);

    // セッション情報書き換え
    togetherMailInfoEVO.setAddressMap(shmAddress);
    togetherMailInfoEVO.setRealCount(lstRealAddress.size());
    togetherMailInfoEVO.setMailMessageInfoEVO(mailMessageInfoEVO);
    session.setAttribute("TogetherMailInfoEVO", togetherMailInfoEVO);
    return msg;
  }

  /**
   * Builds a map with the same order as the given one. Each key maps to the mail address returned
   * by the inventory bridge's getMailAddressByAbsoluteKey, and a key with no result maps to null
   * because HashMap.get returns null. Any exception is logged and rethrown for execute to report
   * as MSG_013.
   */
  private SequencedHashMap<String, String> getMailAddressMap(SequencedHashMap<String, String> p_shmAddress) throws Exception {
    SequencedHashMap<String, String> retMap = new SequencedHashMap<String, String>();
    try {
      // インベントリ準備
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
      inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
      inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      ArrayList<String> lstTragetKey = new ArrayList<String>();
      lstTragetKey.addAll(p_shmAddress.keySet());

      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
      VOList getVOlist;
      try {
        getVOlist = super.execMethod("getMailAddressByAbsoluteKey",
                super.getSimpleVO(lstTragetKey));
      } finally {
        // finish is in a finally block so it is called even when execMethod throws.
        super.finish();
      }
      HashMap<String, String> hmMail = (HashMap<String, String>) super.getMapFromVOList(getVOlist);
      for (int i = 0; i < p_shmAddress.size(); i++) {
        String strManagerKey = p_shmAddress.get(i);
        String strMailAddress = hmMail.get(strManagerKey);
        retMap.put(strManagerKey, strMailAddress);
      }
      return retMap;
    } catch (Exception ex) {
      // ローカライズログ
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
      throw ex;
    }
  }

  /**
   * Builds the sender info from MailUtil: the From address, the sender name, and a To list with
   * exactly one entry. A MessagingException is logged with its own message and rethrown as is, so
   * execute can tell it apart from other errors.
   */
  private MailAddressInfoEVO getMailInfo() throws Exception {
    MailAddressInfoEVO mailAddressInfoEVO = null;
    try {
      mailAddressInfoEVO = new MailAddressInfoEVO();

      // Fromアドレスを取得
      mailAddressInfoEVO.setFromAddress(MailUtil.getFromMailAddress());

      // 送信元名前を取得
      mailAddressInfoEVO.setFromName(MailUtil.getSendFromName());

      // Toアドレスを取得
      ArrayList<String> lst = new ArrayList<String>();
      lst.add(MailUtil.getToMailAddress());
      mailAddressInfoEVO.setToAddressList(lst);

      return mailAddressInfoEVO;
    } catch (javax.mail.MessagingException e) {
      // ローカライズログ
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_06"), e);
      throw e;
    } catch (Exception ex) {
      // ローカライズログ
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
      throw ex;
    }
  }

}
