/*
 * Runs on return from the order-edit screen. If the session holds an OrderEditInfoEVO, its detail
 * keys replace the favorite menu IDs in their new order. OrderEditInfoEVO is then always dropped
 * from the session.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * MyFavoriteの表示順の一覧で戻る処理時
 */
public class MyFavoriteInputReLoadEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    // 編集した内容を保持
    MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO) session
        .getAttribute("MyFavoriteInfoEVO");
    OrderEditInfoEVO orderEditInfoEVO = (OrderEditInfoEVO) session
        .getAttribute("OrderEditInfoEVO");
    // With no OrderEditInfoEVO, the list is stored back unchanged, so leaving without an edit
    // keeps the earlier order.
    if (orderEditInfoEVO != null) {
      ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO =
          orderEditInfoEVO.getOrderEditDetailEVOList();
      ArrayList<String> lstNewMenuID = new ArrayList<String>();
      // Keys are copied in list order, so each detail's position becomes its favorite position.
      // For example, details keyed [B, A] give menuIDList [B, A].
      for (int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
        String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();
        lstNewMenuID.add(strKey);
      }
      myFavoriteInfoEVO.setMenuIDList(lstNewMenuID);
    }
    session.setAttribute("MyFavoriteInfoEVO", myFavoriteInfoEVO);
    session.removeAttribute("OrderEditInfoEVO");
    return msg;
  }
}
