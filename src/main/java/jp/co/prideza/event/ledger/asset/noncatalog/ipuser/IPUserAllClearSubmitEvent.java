/*
 * Asks the inventory bridge to run doBatchDeleteIPUserDetail on the IP user ledger and reports the
 * outcome as a SubmitResultEVO request attribute. execute reads the view info object stored in the
 * session under "IPUserViewInfoEVO" and passes it to allClear. Any exception from that call
 * becomes a false result rather than an error page. allClear builds the factory init object from
 * the view's DB name and table name, then calls makeBridge, execMethod and finish on the
 * ForwardEvent base, in that order.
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
 * <p>
 * タイトル: IPUserAllClearSubmitEvent クラス
 * </p>
 * <p>
 * 説明: IPユーザ情報を削除するクラス
 * </p>
 */
public class IPUserAllClearSubmitEvent extends ForwardEvent {
  /**
   * IPUser台帳のDBを削除します。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {
    // セッションからIPUserViewEVOを取得する
    IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

    // 結果格納部
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();

    // IPユーザテーブルのクリア
    try {
      // If the session holds no view info object, allClear throws on its first dereference; that
      // exception is caught here and yields a false result, just as a database failure does.
      allClear(ipUserViewInfoEVO);
      // 更新が成功した場合
      submitResultEVO.setResult(true);
    }
    catch (Exception e) {
      // 失敗した場合
      submitResultEVO.setResult(false);
    }

    // リクエストの属性に格納する
    request.setAttribute("SubmitResultEVO", submitResultEVO);

    // Nothing is added to msg here, so the outcome reaches the page only through the
    // SubmitResultEVO attribute.
    return msg;
  }

  /**
   * IPユーザ用台帳DBのクリアを行う 一括削除
   * @param p_ipUserViewInfoEVO IPUserViewInfoEVO
   * @throws Exception
   */
  private void allClear(IPUserViewInfoEVO p_ipUserViewInfoEVO) throws
      Exception {
    try {

      // 工場メソッドの初期化モード情報処理クラスにパラメータを設定
      InventoryFactoryInitMVO inventoryFactoryInitMVO =
          new InventoryFactoryInitMVO();
      // The DB name and ledger kind both come from the session's view object, so the clear targets
      // the ledger table that view was opened on.
      inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName()); // DB名の設定
      inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.
                                            getTableInfoEVO().getTableName()); // 台帳種別設定

      // グループのないテーブルなので「g0000000000」をセットする
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      // BridgeInventoryManagerの設定
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

      // DBのクリア
      super.execMethod("doBatchDeleteIPUserDetail");

      // 処理の終了を処理クラスに通知
      super.finish();
    }

    catch (Exception e) {
      // The error is logged here before rethrowing, which is why execute's catch does no logging
      // of its own.
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
      throw e;
    }

  }

}
