/*
 * Builds the data for the order-edit screen from the favorite list being edited. Each menu ID is
 * looked up in the session's menu tree with MenuUtil.searchID and becomes an
 * OrderEditDetailInfoEVO, with the menu ID as key and the menu name as display text. The list goes
 * into the session as EditOrderEditInfoEVO, in the same order as menuIDList. Any earlier
 * OrderEditInfoEVO is removed, so MyFavoriteInputReLoadEvent only applies an order produced after
 * this point.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <P>
 * MyFavoriteの表示順変更
 */
public class MyFavoriteOrderEditEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    // 作業中のお気に入りメニュを取得する
    MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO) session
        .getAttribute("MyFavoriteInfoEVO");
    ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();

    // メニュIDからメニュ名を取得する
    if (lstMenuID.isEmpty()) {
      // メニューがない場合、処理しない
      msg.addMessage("MSG_179");
      // With an empty list there is nothing to reorder. MSG_179 and MSG_035 are reported, the flow
      // goes to ERR_TO_CLOSE, and the session is left unchanged.
      msg.addMessage("MSG_035");
      msg.setURL("ERR_TO_CLOSE");
    } else {
      // すべてのメニューを取得する
      MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO) session.getAttribute("MenuInfoEVO");
      ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO =
        new ArrayList<OrderEditDetailInfoEVO>();
      for (int i = 0; i < lstMenuID.size(); i++) {
        MenuInfoEVO menuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, lstMenuID.get(i));
        // The key is the ID read from the found menu, which MyFavoriteInputReLoadEvent later reads
        // back as the favorite ID.
        String strKey = menuInfoEVO.getMenuID();
        String strDisp = menuInfoEVO.getName();
        OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
        orderEditDetailInfoEVO.setKey(strKey);
        orderEditDetailInfoEVO.setDisp(strDisp);
        lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
      }
      OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();
      editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);
      session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);
      session.removeAttribute("OrderEditInfoEVO");
    }
    return msg;
  }
}
