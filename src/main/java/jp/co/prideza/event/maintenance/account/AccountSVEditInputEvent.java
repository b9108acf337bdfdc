/*
 * Prepares the SV groups that can be chosen for the account held in the session under
 * "EditUserInfoEVO". getNotExistSVGroupList fetches candidate groups keyed by group ID through
 * DBLoginManager's getNotExistSVGroupInfo. execute keeps only those whose key is among the
 * account's own groups. The filtered map goes into the PossibleSVListEVO already in the session,
 * which AccountSVEditSubmitEvent puts there. A fetch failure returns MSG_013 and an empty result
 * returns MSG_129, both with ERR_TO_CLOSE.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 * AccountSVEditInputEvent.java 管轄ＳＶ編集の入力イベントクラス
 */
public class AccountSVEditInputEvent extends ForwardEvent {
  public AccountSVEditInputEvent() {
    super();
  }

  /**
   * execute
   * 
   * @return MessageInfo
   */
  public MessageInfo execute() {
    UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");
    String strID = editVO.getAccount();
    SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = editVO.getGroup();
    DoubleKeyMap<String, String> dkmAllPossibleSV = new DoubleKeyMap<String, String>();

    try {
      dkmAllPossibleSV = getNotExistSVGroupList(strID);
    } catch (Exception e) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }

    DoubleKeyMap<String, String> dkmPossibleSV = new DoubleKeyMap<String, String>();

    for (int i = 0; i < shmTargetGroup.size(); i++) {
      // Getting by index yields the group ID key, so the filtered map follows the order of the
      // account's groups.
      String strGroupID = shmTargetGroup.get(i);

      // For example, if the account has G1 and G2 and the fetch returns G2 and G3, only G2 is
      // kept.
      if (dkmAllPossibleSV.containsKey(strGroupID)) {
        dkmPossibleSV.put(strGroupID, dkmAllPossibleSV.getValueForKey(strGroupID));
      }
    }

    if (dkmPossibleSV.isEmpty()) {
      msg.addMessage("MSG_129");
      msg.setURL("ERR_TO_CLOSE");
      return msg;
    } else {
      // The existing session object is reused, so its target list from the submit event is kept.
      PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO) session.getAttribute("PossibleSVListEVO");

      possibleSVListEVO.setPossibleSVList(dkmPossibleSV);
      session.setAttribute("PossibleSVListEVO", possibleSVListEVO);
    }

    return msg;
  }

  private DoubleKeyMap<String, String> getNotExistSVGroupList(String p_strID) throws Exception {
    DoubleKeyMap<String, String> dkmGet = new DoubleKeyMap<String, String>();

    try {
      SimpleVO simpleVO = super.getSimpleVO(p_strID);

      super.makeBridge(DBLoginManager.class);

      VOList getVOList = super.execMethod("getNotExistSVGroupInfo", simpleVO);

      super.finish();

      // The map comes back untyped from getDoubleKeyMapFromVOList and is cast to String keys and
      // values.
      dkmGet = (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);

      return dkmGet;
    } catch (Exception ex) {
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);

      throw ex;
    }
  }
}
