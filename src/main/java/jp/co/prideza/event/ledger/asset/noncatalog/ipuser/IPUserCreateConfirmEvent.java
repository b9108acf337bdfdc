/*
 * Checks the IP user entry form before registration. It copies the four IP octet fields and the
 * user name from the request into the editing object kept in the session, then collects error
 * messages in msg. The IP checks run in order (empty octet, format, then a duplicate lookup
 * against the ledger through the inventory bridge) and stop at the first failure. The name length
 * check runs whichever IP branch was taken. If any message was added, the request is sent to the
 * re-input event, and the editing object is written back to the session so the form can show the
 * entered values again.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <p>
 * タイトル: IPUserCreateConfirmEvent クラス
 * </p>
 * <p>
 * 説明: IPユーザ情報を登録する前に確認を行うクラス
 * </p>
 */
public class IPUserCreateConfirmEvent extends ForwardEvent {

  /**
   * 追加情報の確認を行います。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {

    // セッションからIPUserViewInfoEVOを取得する
    IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

    // リクエストから情報を取得する
    String strIP1 = super.getParameter("IP1");
    String strIP2 = super.getParameter("IP2");
    String strIP3 = super.getParameter("IP3");
    String strIP4 = super.getParameter("IP4");
    String strIPUserName = super.getParameter("ipUserName");

    // セッションから編集用IPユーザ情報を取得する
    IPUserDetailEVO editVO = (IPUserDetailEVO) session.getAttribute("EditIPUserDetailEVO");

    // 取得した値をセットする
    editVO.setInputIP1(strIP1);
    // The raw inputs are stored before validation so that an error return still redisplays what
    // the user typed.
    editVO.setInputIP2(strIP2);
    editVO.setInputIP3(strIP3);
    editVO.setInputIP4(strIP4);
    editVO.setIPUserName(strIPUserName);

    // 台帳に登録可能な文字数の最大を取得
    // 最大文字数を取得
    int intMaxIPUserName = 0;
    try {
      // The name limit is asked of getMaxLength for the ip_user_name column of trn_ip_user_detail
      // rather than fixed in code. If that lookup throws, the method returns at once with a system
      // error and runs none of the checks.
      intMaxIPUserName = super.getMaxLength("trn_ip_user_detail",
                                            "ip_user_name");
    }
    catch (Exception ex2) {
      // 例外発生はシステムエラー
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");

      // メッセージを返す
      return msg;
    }

    // チェック判定
    if (strIP1.length() == 0 || strIP2.length() == 0 || strIP3.length() == 0 ||
        strIP4.length() == 0) { // IPアドレスが入力されていない場合
      // A blank octet reports MSG_052 and skips both the format check and the duplicate lookup.
      msg.addMessage("MSG_052");
    }
    else if (!CheckUtil.isIPAddress(strIP1, strIP2, strIP3, strIP4)){ // IPアドレスの形式チェック
      // Reached only when all four octets are non-empty.
      msg.addMessage("MSG_053");
    }
    else{
      // ここまで来たらIPアドレスは存在する
      String strIP = IOUtil.combineIP(strIP1, strIP2, strIP3, strIP4);

      // IPアドレスを一時的にセットする
      editVO.setIP(strIP);

      // IPアドレスが重複する情報があるかチェック
      try{
        // 重複判定を行う
        if (isOverlapIP(ipUserViewInfoEVO, strIP)){
          // The lookup sees only the combined string built by IOUtil.combineIP. The editing object
          // already holds that string via setIP, even when a duplicate is found.
          msg.addMessage("MSG_054");
        }
      }
      catch (Exception ex) {
        // 例外発生はシステムエラー
        // スタックトレースは中で取っているので何もしないで良い
        msg.setURL("ERR_TO_CLOSE");
        // A failed lookup is a system error routed to ERR_TO_CLOSE, unlike validation errors,
        // which go to the re-input event.
        msg.addMessage("MSG_013");

        // メッセージを返す
        return msg;
      }
    }

    // The check is delegated to CheckUtil.isByteLength with the column limit. MSG_101 gets MSG_208
    // and the limit as its substitutions; for example, a limit of 64 is passed as the string "64".
    if (!CheckUtil.isByteLength(strIPUserName, intMaxIPUserName)) { // ユーザ名のチェック
      msg.addMessageWithSub("MSG_101",
                            "MSG_208",
                            new StringBuilder(String.valueOf(intMaxIPUserName)).toString());
    }

    // エラーが存在する場合
    if (msg.getMessage().size() > 0) {
      // The size of msg's message list is the error flag, so each check above adds to msg instead
      // of returning. nextEvent names the event to run next.
      msg.setURL("ERR_TO_EVENT");

      // 次に行うイベントを格納する
      request.setAttribute("nextEvent",
                           "IP_USER_CREATE_REINPUT_EVENT");
    }
    // 編集用IPユーザ情報をセッションに格納する
    session.setAttribute("EditIPUserDetailEVO", editVO);

    // When no message was added, msg is returned without a URL set by this method.
    return msg;

  }

  /**
   * IPユーザ情報台帳DBからIPアドレスの重複を検索する <br>
   * @param p_ipUserViewInfoEVO IPUserViewInfoEVO
   * @param p_strIP String 入力された文字列
   * @return boolean IPアドレスが重複していた場合はtrue そうでない場合はfalse
   * @throws Exception
   */
  private boolean isOverlapIP(IPUserViewInfoEVO p_ipUserViewInfoEVO,
                              String p_strIP) throws Exception {
    try {
      // 工場メソッドの初期化モード情報処理クラスにパラメータを設定
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new
          InventoryFactoryInitMVO();
      // The setup matches the submit event's, since both take DB and table from the same session
      // view object; the duplicate check therefore looks at the ledger the insert will write to.
      inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName()); // DB名の設定
      inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.
                                            getTableInfoEVO().getTableName()); // 台帳種別設定

      // グループのないテーブルなので「g0000000000」をセットする
      inventoryFactoryInitMVO.setGroupID("g0000000000");

      // BridgeInventoryManagerの設定
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

      // IPアドレスの重複検索
      VOList getVOList = super.execMethod(
          "isOverlapIP", super.getSimpleVO(p_strIP));

      // 処理の終了を処理クラスに通知
      super.finish();

      // finish has already been called, so getBooleanFromVOList works only on the list returned by
      // isOverlapIP.
      return super.getBooleanFromVOList(getVOList);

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
