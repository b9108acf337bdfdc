/*
 * Removes one entry, chosen by its position, from the favorite list being edited in the session,
 * then stores the list back.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * MyFavoriteのマイナス
 */
public class MyFavoriteDeleteEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    // お気に入りメニュを削除する
    MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO) session
        .getAttribute("MyFavoriteInfoEVO");
    ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();
    String strDeleteIndex = super.getParameter("deleteIndex");
    // deleteIndex is a zero-based position in menuIDList, not a menu ID. For the list [A, B, C]
    // and deleteIndex 1, B is removed and [A, C] remains.
    int intDeleteIndex = Integer.parseInt(strDeleteIndex);
    lstMenuID.remove(intDeleteIndex);  // 削除
    myFavoriteInfoEVO.setMenuIDList(lstMenuID);
    session.setAttribute("MyFavoriteInfoEVO", myFavoriteInfoEVO);
    return msg;
  }
}
