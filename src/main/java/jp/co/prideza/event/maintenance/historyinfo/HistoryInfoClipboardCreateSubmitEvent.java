/*
 * Validates a clipboard title and then copies the current history database into a clipboard
 * database. execute stores the posted title in "HistoryInfoEditEVO" and checks it against the byte
 * length of the update_title column. It takes database control with dbNowTakeControl(true) and
 * reads a clipboard master row through getClipboardMasterMVO. It stamps that row with the title
 * and the current time, then hands it to execClipBoard, which adds the master row, clears the
 * target database's tables and copies the tables across. Control is released in finally, and the
 * outcome goes to the request as "SubmitResultEVO".
 */
package jp.co.prideza.event.maintenance.historyinfo;

import java.sql.Timestamp;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.dbstatus.DBStatusMVO;
import jp.co.prideza.manager.dbstatus.UpdateClipboardMasterMVO;
import jp.co.prideza.manager.dbstatus.UpdateClipboardMasterManager;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;

/**
 * <p>タイトル: HistoryInfoClipboardCreateSubmitEvent</p>
 * <p>説明: ヒストリー管理クリップボード保存編集画面でヒストリー管理クリップボード登録のイベント処理を行うクラス</p>
 */
public class HistoryInfoClipboardCreateSubmitEvent extends ForwardEvent
{
  /**
   * クリップボード内容を登録する
   * <br>入力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * <br>入力: SubmitResultEVO : CommonSubmitResultInfo
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    //タイトルの取得
    String strTitle = super.getParameter("title");

    // The title is saved into the session EVO before any check, so the reinput event can show what
    // was typed.
    HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
    historyInfoEditEVO.setInputTitle(strTitle);
    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);

    ////タイトルの長さ取得
    int intMaxTitle;
    try {
      // The limit comes from the trn_update_master.update_title column; if it cannot be read, the
      // screen closes with "MSG_013" before any validation.
      intMaxTitle = super.getMaxLength("trn_update_master", "update_title");
    }
    catch (Exception ex) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }
    //タイトル空チェック
    if (strTitle.length() == 0) {
      // The length check runs only for a non-empty title, so at most one message is added for the
      // title.
      msg.addMessage("MSG_064");
    }
    //タイトルが長すぎの場合
    else if (!CheckUtil.isByteLength(strTitle, intMaxTitle)) {
      // "MSG_208" and the limit are passed as sub-values of "MSG_102".
      msg.addMessageWithSub("MSG_102","MSG_208", String.valueOf(intMaxTitle));
    }

    // Any message collected above stops the submit before database control is taken.
    if (msg.getMessage().size() > 0) {
      // ★入力チェック エラーの場合
      msg.setURL("ERR_TO_EVENT");
      // The error route reads "nextEvent" to return to the clipboard create screen in reinput
      // mode.
      request.setAttribute("nextEvent", "HISTORY_INFO_CLIPBOARD_CREATE_REINPUT_EVENT");
      return msg;
    }

    try {
      // Control is taken before any manager call and released in the finally below, so it is
      // released on both success and failure.
      super.dbNowTakeControl(true);
    }catch (Exception ex) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }

    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    try{
      //セッションから履歴情報保持EVOを取得
      AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
      // The current history entry's database name is the copy source, set as dbName1 below.
      DBHistoryInfoEVO currentHistoryInfoEVO = allHistoryInfoEVO.getCurrent();
      //更新状態保持MVO
      DBStatusMVO statusMVO = new DBStatusMVO();
      //クリップボードマスターMVOのリストを取得
      VOList toCBvolist = this.getClipboardMasterMVO(this.getSimpleVO(-1));

      //copy from master
      //クリップボードマスターMVOを取得
      UpdateClipboardMasterMVO updateClipboardMasterMVO
          = (UpdateClipboardMasterMVO) toCBvolist.getObject(0);
      //タイトルを変更する
      updateClipboardMasterMVO.setUpdateTitle(strTitle);
      //更新日時を変更する
      updateClipboardMasterMVO.setUpdateDate(new java.sql.Timestamp(DateUtil.getNowCalendarInMili()));
      //更新状態保持MVOに設定する
      statusMVO.setDbName1(currentHistoryInfoEVO.getDBName());
      // dbName2 is the clipboard database named by the master row; copyTable copies from dbName1
      // into it.
      statusMVO.setDbName2(updateClipboardMasterMVO.getUpdateTargetDB());

      //クリップボードへコピーする
      this.execClipBoard(strTitle, updateClipboardMasterMVO.getUpdateTargetDB(),
                         updateClipboardMasterMVO, statusMVO);

      // The result is set to true before setUpdateAfterList runs, so an exception there turns the
      // result back to false after the copy has already run.
      submitResultEVO.setResult(true); //完了セット
      super.setUpdateAfterList();
    }
    catch(Exception ex){
      // No message is added; the helper methods log their own exceptions.
      submitResultEVO.setResult(false);
    }
    finally{
      try {
        // If the release fails, the return inside finally ends execute on the error route, and
        // "SubmitResultEVO" is never placed in the request.
        super.dbNowTakeControl(false);
      }catch (Exception ex) {
        msg.setURL("ERR_TO_CLOSE");
        msg.addMessage("MSG_013");
        return msg;
      }
    }
    //完了情報をセットする
    request.setAttribute("SubmitResultEVO", submitResultEVO);
    return msg;
  }

  /**
   * クリップボードマスターMVOのリストを取得する
   * <br>出力: UpdateClipboardMasterMVO : F42001_HistoryMasterEdit
   * @param p_CBindex SimpleVO
   * @throws Exception 例外発生時
   * @return VOList
   */
  private VOList getClipboardMasterMVO(SimpleVO p_CBindex) throws Exception
  {
    try{
      super.makeBridge(UpdateClipboardMasterManager.class);
      // execute takes element 0 of this list as the master row for the new clipboard.
      VOList toCBvolist = super.execMethod("getClipboardMasterMVO",p_CBindex);
      super.finish();
      return toCBvolist;
    }
    catch(Exception ex){
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                   ex);
      // Logs with this class's name and rethrows, so execute records a false result.
      throw ex;
    }
  }

  /**
   * ManagerのexecMethodを呼び出しクリップボードへコピーする
   * <br>入力: UpdateClipboardMasterMVO : F42001_HistoryMasterEdit
   * <br>入力: DBStatusMVO
   * @param p_strSnapshotTitle String : 作成するクリップボードのタイトル
   * @param p_strToDBName String : クリップボード名
   * @param clipboardMasterMVO UpdateClipboardMasterMVO : 作成するクリップボードの内容
   * @param statusMVO DBStatusMVO : 作成元のテーブルとDB名
   * @throws Exception 例外発生時
   */
  private void execClipBoard(String p_strSnapshotTitle, String p_strToDBName,
                             UpdateClipboardMasterMVO  clipboardMasterMVO,
                             DBStatusMVO statusMVO)
      throws Exception
  {
    try{
      // The target database name is wrapped in a SimpleVO for deleteAllTable.
      SimpleVO dbName = this.getSimpleVO(p_strToDBName);
      //クリップボードマスタ情報を保持するMVOを取得する。
      super.makeBridge(UpdateClipboardMasterManager.class);
      // The master row is added first; the second makeBridge then switches to
      // UpdateDBStatusManager, and both of its calls run before the single finish.
      super.execMethod("addClipboardMaster",clipboardMasterMVO);
      //テーブル全データクリア
      super.makeBridge(UpdateDBStatusManager.class);
      super.execMethod("deleteAllTable",dbName);
      //テーブルコピー
      super.execMethod("copyTable",statusMVO);
      super.finish();
    }
    catch(Exception ex){
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                   ex);
      // Logs with this class's name and rethrows, so execute records a false result.
      throw ex;
    }
  }
}
