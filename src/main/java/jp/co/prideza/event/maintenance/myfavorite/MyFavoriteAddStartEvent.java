/*
 * Prepares the menu tree for the add-favorite screen. It puts the object returned by getCopyThisVO
 * on the session's MenuInfoEVO into the request as EditMenuInfoEVO, with child v0000000001
 * removed.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * MyFavoriteのプラス
 */
public class MyFavoriteAddStartEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    // お気に入りメニュを追加する
    try {
      // メニューをコピーする
      MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO) session.getAttribute("MenuInfoEVO");
      // Any exception here, including a missing MenuInfoEVO in the session, is logged and ends in
      // SYSTEM_ERR.
      MenuInfoEVO editMenuInfoEVO = (MenuInfoEVO) rootMenuInfoEVO.getCopyThisVO();
      // 先頭メニュー(v0000000001)を除く
      editMenuInfoEVO.getChildSeqMap().remove("v0000000001");
      request.setAttribute("EditMenuInfoEVO", editMenuInfoEVO);
    } catch (Exception ex) {
      msg.setURL("SYSTEM_ERR");
      Logger.error(this, "Object copy err!!", ex);
      return msg;
    }
    return msg;

  }
}
