/*
 * Loads one IP user by the ID in the selectID request parameter and stores it in the session as
 * ViewIPUserDetailEVO, where the delete event later reads its ID. getIPUserData sets up the
 * inventory bridge from the session's view info, runs getIPUser with the ID and calls finish. It
 * then converts the first element of the returned list to an IPUserDetailEVO. A failure in
 * getIPUserData is logged there, then sends the user to ERR_TO_TOP with MSG_013 and leaves any
 * earlier detail object in the session untouched.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

/**
 * <p>タイトル: IPUserDetailViewEvent クラス</p>
 * <p>説明: IPユーザ情報詳細情報を表示するクラス</p>
 */
public class IPUserDetailViewEvent extends ForwardEvent{
  /**
   * IPユーザ情報詳細情報を表示します。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {
    // セッションからIPUserViewEVOを取得する
    IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");
    // The empty initial value is replaced by the parameter read on the next step.
    String strSelectID = "";

    // パラメータより選択されたIDを取得する
    strSelectID = super.getParameter("selectID");

    // IPユーザ管理番号よりIPユーザの詳細情報を取得する
    IPUserDetailEVO viewVO;
    try {
      // Both the lookup and the MVO-to-EVO conversion run inside getIPUserData, so an error in
      // either lands in this catch.
      viewVO = getIPUserData(ipUserViewInfoEVO, strSelectID);
    }
    catch (Exception ex2) {
      // 例外発生はシステムエラー
      // スタックトレースは中で取っているので何もしないで良い
      msg.setURL("ERR_TO_TOP");
      // This event's system error goes to ERR_TO_TOP, not ERR_TO_CLOSE as in the confirm event.
      msg.addMessage("MSG_013");

      // メッセージを返す
      return msg;
    }

    // セッションにIPユーザ情報詳細を格納する
    session.setAttribute("ViewIPUserDetailEVO", viewVO);

    // The session attribute is overwritten only when the lookup succeeded.
    return msg;

  }

  /**
   * IPユーザ管理番号からIPユーザ情報を取得する。
   *
   * @param p_ipUserViewInfoEVO IPUserViewInfoEVO
   * @param p_strID             String ID
   * @return IPUserDetailEVO
   * @throws Exception
   */
  private IPUserDetailEVO getIPUserData(IPUserViewInfoEVO p_ipUserViewInfoEVO,
                                        String p_strID) throws Exception {
    // Starts as null, but it is returned only after the conversion succeeds, because every
    // exception in the try is rethrown.
    IPUserDetailEVO ipUserDetailEVO = null;
    try {
      // 工場メソッドの初期化モード情報処理クラスにパラメータを設定
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new
          InventoryFactoryInitMVO();
      // The DB name and ledger kind come from the session view object, the same source the delete
      // event later uses for the same ledger.
      inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName()); // DB名の設定
      inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.
                                            getTableInfoEVO().getTableName()); // 台帳種別設定
      // グループのないテーブルなので「g0000000000」をセットする
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      // BridgeInventoryManagerの設定
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
      // IPユーザ情報を取得する
      VOList getVOList = super.execMethod(
          "getIPUser", super.getSimpleVO(p_strID));

      // 処理の終了を処理クラスに通知
      super.finish();

      // IPUserDetailMVOをIPUserDetailEVOに変換する
      ipUserDetailEVO = ConvertVOUtil.toIPUserDetailEVO(
          (IPUserDetailMVO) getVOList.getObject(0));

    }
    catch (Exception e) {
      // スタックトレースを残す
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
      // 例外発生はシステムエラー
      throw e;
    }

    // Holds the converted first element of getIPUser's result.
    return ipUserDetailEVO;

  }

}
