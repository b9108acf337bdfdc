/*
 * Builds the admin reference list. getAllAcount fetches every account through DBLoginManager's
 * getAllAccountAdmin. execute pairs that list with super.getNowLoginUserList(session) in an
 * AccountListEVO stored in the request as "AccountListEVO". If the fetch throws, getAllAcount logs
 * the error and rethrows it. execute then returns MSG_013 with ERR_TO_TOP and builds no list.
 */
package jp.co.prideza.event.maintenance.account.admin;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.account.AccountListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 * AdminReferenceEvent.java 管理者参照一覧のイベントクラス
 */
public class AdminReferenceEvent extends ForwardEvent {
  /**
   * AdminReferenceEvent
   */
  public AdminReferenceEvent() {
    super();
  }

  /**
   * execute
   * 
   * @return MessageInfo
   */
  public MessageInfo execute() {
    ArrayList<String> lstGetAllAccount;

    try {
      lstGetAllAccount = getAllAcount();
    } catch (Exception ex) {
      msg.setURL("ERR_TO_TOP");
      msg.addMessage("MSG_013");
      return msg;
    }

    // The login list is read only after the account fetch has succeeded.
    ArrayList<String> lstNowLogin = super.getNowLoginUserList(session);
    AccountListEVO accountListEVO = new AccountListEVO();

    accountListEVO.setCommonList(lstGetAllAccount);
    accountListEVO.setNowLoginList(lstNowLogin);

    request.setAttribute("AccountListEVO", accountListEVO);

    return msg;
  }

  private ArrayList<String> getAllAcount() throws Exception {
    ArrayList<String> lstAccount = null;

    try {
      super.makeBridge(DBLoginManager.class);

      VOList getVOList = super.execMethod("getAllAccountAdmin");

      super.finish();

      // getListFromVOList returns an untyped list, which is cast to a list of strings for
      // setCommonList.
      lstAccount = (ArrayList<String>) super.getListFromVOList(getVOList);

      return lstAccount;
    } catch (Exception ex) {
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);

      throw ex;
    }
  }
}
