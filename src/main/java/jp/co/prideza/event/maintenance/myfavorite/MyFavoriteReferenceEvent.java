/*
 * Loads the current favorite menu IDs into a new MyFavoriteInfoEVO for display. It is placed in
 * the request, not the session, so no editing state is started.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * MyFavoriteの参照処理
 */
public class MyFavoriteReferenceEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    try {
      MyFavoriteInfoEVO myFavoriteInfoEVO = new  MyFavoriteInfoEVO();
      myFavoriteInfoEVO.setMenuIDList(super.getMyFavoriteMenuID());
      request.setAttribute("MyFavoriteInfoEVO", myFavoriteInfoEVO);
      finish();
    } catch (Exception ex) {
      msg.setURL("ERR_TO_TOP");
      msg.addMessage("MSG_013");
      return msg;
    }
    return msg;
  }
}
