/*
 * Registers the IP user held in the session's editing object into the ledger and reports the
 * outcome as a SubmitResultEVO request attribute. execute takes the view info and the editing
 * object that the confirm step stored, calls insertDB, and maps any exception to a false result.
 * insertDB converts the editing object to an IPUserDetailMVO and runs createIPUser through the
 * inventory bridge. The bridge is set up the same way as in the other IP user events. The editing
 * object is removed from the session after the attempt, whether it succeeded or not.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

/**
 * <p>タイトル: IPUserCreateSubmitEvent クラス</p>
 * <p>説明: IPユーザ情報を登録するクラス</p>
 */
public class IPUserCreateSubmitEvent extends ForwardEvent{
  /**
   * IPユーザ情報を登録します。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {
    // セッションからIPUserViewEVOを取得する
    IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

    // セッションからEditIPUserDetailEVOを取得する
    IPUserDetailEVO editVO = (IPUserDetailEVO) session.getAttribute("EditIPUserDetailEVO");

    // 結果格納部
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();

    // DBに追加
    try {
      // No checks are repeated here; whatever the editing object holds, including the combined IP
      // set by the confirm step, is handed to the conversion and insert.
      insertDB(ipUserViewInfoEVO, editVO);

      // 登録が成功した場合
      submitResultEVO.setResult(true);
    }

    catch (Exception e) {
      // 失敗した場合
      submitResultEVO.setResult(false);
    }
    // 編集用IPユーザ情報をセッションから削除する
    session.removeAttribute("EditIPUserDetailEVO");
    // リクエストの属性に格納する
    request.setAttribute("SubmitResultEVO", submitResultEVO);

    // This class adds no URL or message to msg; the page learns the outcome only from
    // SubmitResultEVO.
    return msg;

  }

  /**
   * IP情報台帳DBへ新しく追加する
   *
   * @param p_ipUserViewInfoEVO IPUserViewInfoEVO
   * @param p_ipUserDetailEVO   IPUserDetailEVO
   * @throws Exception
   */
  private void insertDB(IPUserViewInfoEVO p_ipUserViewInfoEVO,
                        IPUserDetailEVO p_ipUserDetailEVO) throws Exception {
    try {

      // 工場メソッドの初期化モード情報処理クラスにパラメータを設定
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new
          InventoryFactoryInitMVO();
      inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName()); // DB名の設定
      // The ledger kind is the view's table name, the same table the confirm step searched for
      // duplicates.
      inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.
                                            getTableInfoEVO().getTableName());
      // Same fixed group ID as the other IP user events use for this group-less table.
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      // IPUserDetailEVOをIPUserDetailMVOに変換する
      IPUserDetailMVO ipUserDetailMVO = ConvertVOUtil.toIPUserDetailMVO(
          p_ipUserDetailEVO);

      // BridgeInventoryManagerの設定
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
      // IPユーザ情報の登録
      super.execMethod("createIPUser",
                       ipUserDetailMVO);
      // finish is reached only when createIPUser does not throw.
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
