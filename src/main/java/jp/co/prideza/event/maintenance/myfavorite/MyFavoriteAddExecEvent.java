/*
 * Adds the menu ID chosen on screen to the favorite list being edited, which is kept in the
 * session as MyFavoriteInfoEVO.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * MyFavoriteのプラス
 */
public class MyFavoriteAddExecEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    // 選択したのIDを取得する
    String strSelectMenuID = super.getParameter("selectID");
    MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO) session
        .getAttribute("MyFavoriteInfoEVO");
    ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();
    // An ID already in the list is not added again. Instead the result goes to ERR_TO_EVENT with
    // MSG_327, and nextEvent names the add-start event to run next.
    if (lstMenuID.contains(strSelectMenuID)) {
      // すでに追加したメニュー
      msg.setURL("ERR_TO_EVENT");
      msg.addMessage("MSG_327");
      request.setAttribute("nextEvent", "MY_FAVORITE_ADD_START_EVENT");
    } else {
      lstMenuID.add(strSelectMenuID);
      myFavoriteInfoEVO.setMenuIDList(lstMenuID);
      session.setAttribute("MyFavoriteInfoEVO", myFavoriteInfoEVO);
    }
    return msg;
  }
}
