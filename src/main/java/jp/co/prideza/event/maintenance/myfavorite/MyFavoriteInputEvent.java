/*
 * Starts a favorites edit. A new MyFavoriteInfoEVO gets the IDs from getMyFavoriteMenuID and a
 * limit of 20, then goes into the session for the later events.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * MyFavoriteの入力処理
 */
public class MyFavoriteInputEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    try {
      MyFavoriteInfoEVO myFavoriteInfoEVO = new MyFavoriteInfoEVO();
      myFavoriteInfoEVO.setMenuIDList(super.getMyFavoriteMenuID());
      myFavoriteInfoEVO.setLimit(20);
      session.setAttribute("MyFavoriteInfoEVO", myFavoriteInfoEVO);

    } catch (Exception ex) {
      // Any exception ends in ERR_TO_CLOSE with MSG_013, and the session attribute is not set.
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }

    return msg;
  }
}
