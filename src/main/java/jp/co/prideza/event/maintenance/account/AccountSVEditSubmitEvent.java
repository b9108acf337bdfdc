/*
 * Collects the SV groups picked on the edit form. For each index of the edited account's groups,
 * it reads "selectGroup_<i>" and keeps the non-null values in order. The list becomes the target
 * list of a new PossibleSVListEVO, which replaces any earlier one in the session together with its
 * possible-SV map.
 */
package jp.co.prideza.event.maintenance.account;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * AccountSVEditSubmitEvent.java 管轄ＳＶの編集入力チェックのイベントクラス
 */
public class AccountSVEditSubmitEvent extends ForwardEvent {
  /**
   * AccountSVEditSubmitEvent
   */
  public AccountSVEditSubmitEvent() {
    super();
  }

  /**
   * execute
   * 
   * @return MessageInfo
   */
  public MessageInfo execute() {
    UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");
    ArrayList<String> lstSV = new ArrayList<String>();

    // With three groups where only selectGroup_0 and selectGroup_2 are sent, the list holds two
    // values and leaves no gap for index 1.
    for (int i = 0; i < editVO.getGroup().size(); i++) {
      String strValue = super.getParameter("selectGroup_" + i);

      if (strValue != null) {
        lstSV.add(strValue);
      }
    }

    PossibleSVListEVO possibleSVListEVO = new PossibleSVListEVO();

    possibleSVListEVO.setTargetSVList(lstSV);
    session.setAttribute("PossibleSVListEVO", possibleSVListEVO);

    return msg;
  }
}
