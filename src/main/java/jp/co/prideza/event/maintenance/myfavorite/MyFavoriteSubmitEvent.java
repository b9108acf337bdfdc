/*
 * Saves the favorite list being edited through MyFavoriteManager. An empty list deletes the
 * logged-in account's favorites. Any other list is written with one entry per menu ID and its
 * position. After a successful save the menu information is refreshed. The outcome goes into the
 * request as SubmitResultEVO, and MyFavoriteInfoEVO is removed from the session.
 */
package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteMVO;
import jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteManager;

/**
 * <P>
 * MyFavoriteのSubmit処理
 */
public class MyFavoriteSubmitEvent extends ForwardEvent {

  /**
   * メイン処理
   * @return 処理結果
   */
  @Override
  public MessageInfo execute() {
    // 作業中の表示順を取得する
    MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO) session
        .getAttribute("MyFavoriteInfoEVO");
    ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    try {
      if (lstMenuID.isEmpty()) {
        // ０のケース、すべて削除する
        deleteMyFavorite();
      } else {
        // 新しい登録
        updateMyFavorite(lstMenuID);
      }
      // The result is true only when the save returned without an exception. If refreshMenuInfo
      // then fails, SYSTEM_ERR is returned at once, skipping the session cleanup and
      // SubmitResultEVO below.
      submitResultEVO.setResult(true);
      try {
        super.refreshMenuInfo();  // menuを取得する
      } catch (Exception ex) {
        msg.setURL("SYSTEM_ERR");
        return msg;
      }
    } catch (Exception ex) {
      // A failed save is reported as a false result rather than an error page.
      submitResultEVO.setResult(false);
    }
    session.removeAttribute("MyFavoriteInfoEVO");
    request.setAttribute("SubmitResultEVO", submitResultEVO);
    return msg;
  }

  /**
   * 表示順を登録する（更新）
   * @param p_lstMenuID メニュIDのリスト
   * @throws Exception
   */
  private void updateMyFavorite(ArrayList<String> p_lstMenuID) throws Exception {
    try {
      ArrayList<MyFavoriteMVO> lst = new ArrayList<MyFavoriteMVO>();
      // Index is the zero-based position in the list, so [A, B] becomes entries (account, A, 0)
      // and (account, B, 1).
      for (int i = 0; i < p_lstMenuID.size(); i++) {
        MyFavoriteMVO myFavoriteMVO = new  MyFavoriteMVO();
        // ログインのＩＤ
        myFavoriteMVO.setAccount(super.getNowLonginID());
        // メニュのＩＤ
        myFavoriteMVO.setMenuID(p_lstMenuID.get(i));
        // インデックス
        myFavoriteMVO.setIndex(i);
        lst.add(myFavoriteMVO);
      }

      // Each helper makes the bridge, calls the named manager method with the wrapped argument,
      // and then calls finish. On failure it logs the error and rethrows it, so execute can set
      // the result to false.
      super.makeBridge(MyFavoriteManager.class);
      super.execMethod("updateMyFavorite", super.getSimpleVO(lst));
      super.finish();
    } catch (Exception ex) {
      Logger.error(this, LOGResourceController.getString(
          "COMMON_MSG_01",
          getClass().getName()), ex);
      throw ex;
    }
  }

  /**
   * 登録情報を削除する
   * @throws Exception
   */
  private void deleteMyFavorite() throws Exception {
    try {
      super.makeBridge(MyFavoriteManager.class);
      super.execMethod("deleteMyFavorite", super.getSimpleVO(super.getNowLonginID()));
      super.finish();
    } catch (Exception ex) {
      Logger.error(this, LOGResourceController.getString(
          "COMMON_MSG_01",
          getClass().getName()), ex);
      throw ex;
    }
  }
}
