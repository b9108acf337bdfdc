/*
 * Deletes the IP user currently shown on the detail screen and reports success or failure as a
 * SubmitResultEVO request attribute. The ID comes from the ViewIPUserDetailEVO that the detail
 * view event placed in the session, so that event must have run earlier in the same session.
 * deleteDB wraps the ID in a simple VO and runs deleteIPUser through the inventory bridge. The
 * bridge is set up from the view info's DB and table names.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <p>タイトル: IPUserDeleteSubmitEvent クラス</p>
 * <p>説明: IPユーザ情報を削除するクラス</p>
 */
public class IPUserDeleteSubmitEvent extends ForwardEvent{
  /**
   * IPユーザ情報を削除します。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {
    // セッションからIPUserViewEVOを取得する
    IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");
    // セッションからViewIPUserDetailEVOを取得する
    IPUserDetailEVO viewlVO = (IPUserDetailEVO) session.getAttribute("ViewIPUserDetailEVO");
    // セットされているIDを取得する
    String strID = viewlVO.getID();

    // 結果格納部
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();

    // DBから削除
    try {
      // Only exceptions thrown inside deleteDB become a false result; reading the ID from a
      // missing detail object happens above, outside this try.
      deleteDB(ipUserViewInfoEVO, strID);
      // 削除が成功した場合
      submitResultEVO.setResult(true);
    }
    catch (Exception e) {
      // 失敗した場合
      submitResultEVO.setResult(false);
    }


    // リクエストの属性に格納する
    request.setAttribute("SubmitResultEVO", submitResultEVO);

    // The detail object stays in the session after deletion; SubmitResultEVO alone carries the
    // outcome.
    return msg;

  }

  /**
   * IPユーザ情報台帳DBから削除します
   *
   * @param p_ipUserViewInfoEVO IPUserViewInfoEVO
   * @param p_strID             String
   * @throws Exception
   */
  private void deleteDB(IPUserViewInfoEVO p_ipUserViewInfoEVO, String p_strID) throws Exception {
    try {

      // 工場メソッドの初期化モード情報処理クラスにパラメータを設定
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new
          InventoryFactoryInitMVO();
      // DB and table come from the list view's info object, so the delete applies to the ledger
      // that list was built from.
      inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName()); // DB名の設定
      inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.
                                            getTableInfoEVO().getTableName());
      // Fixed group ID for the group-less table, as in the other IP user events.
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      // BridgeInventoryManagerの設定
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

      // IPユーザ情報の削除
      super.execMethod("deleteIPUser", super.getSimpleVO(p_strID));

      // 処理の終了を処理クラスに通知
      super.finish();
    }
    catch (Exception e) {
      // スタックトレースを残す
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);

      // 例外発生はシステムエラー
      throw e;
    }

  }
}
