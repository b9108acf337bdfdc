/*
 * Deletes the clipboard chosen on the confirm screen. execute looks up the DBHistoryInfoEVO in the
 * clipboard map of "AllHistoryInfoEVO", using the fromDB name stored by
 * HistoryInfoClipboardDeleteConfirmEvent as the key. It then takes that entry's index and passes
 * it to deleteClipboard. deleteClipboard wraps the index in a SimpleVO and calls
 * deleteClipboardMaster on UpdateClipboardMasterManager. Success or failure is reported in the
 * request as "SubmitResultEVO". The session's history lists are not changed here.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.dbstatus.UpdateClipboardMasterManager;

/**
 * <p>タイトル: HistoryInfoClipboardDeleteSubmitEvent</p>
 * <p>説明: ヒストリー管理クリップボード削除編集画面で登録ボタン処理のイベント処理を行うクラス </p>
 */
public class HistoryInfoClipboardDeleteSubmitEvent extends ForwardEvent
{
  /**
   * 削除確定されたクリップボードの内容をDBから削除する
   * <br>入力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * <br>入力: SubmitResultEVO : CommonSubmitResultInfo
   * <br>入力: AllHistoryInfoEVO : F42001_HistoryMasterEdit
   * <br>入力: DBHistoryInfoEVO : F42001_HistoryMasterEdit
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    //セッションから履歴情報保持EVOを取得
    AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
    //Listを取得
    SequencedHashMap<String,DBHistoryInfoEVO> shmCB = allHistoryInfoEVO.getCB();

    HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
    DBHistoryInfoEVO dbHistoryInfoEVO;
    // The key is the database name that the confirm event stored as fromDB.
    dbHistoryInfoEVO = shmCB.get(historyInfoEditEVO.getFromDB());

    // The manager identifies the clipboard by this index, not by its database name.
    int intIndex = dbHistoryInfoEVO.getIndex();

    SubmitResultEVO submitResultEVO = new SubmitResultEVO();

    try {
      this.deleteClipboard(intIndex);
      submitResultEVO.setResult(true); //完了セット
    }
    catch(Exception ex) {
      // No message is set; deleteClipboard has already logged the exception.
      submitResultEVO.setResult(false); //結果をセットする
    }
    request.setAttribute("SubmitResultEVO", submitResultEVO);
    return msg;
  }

  /**
   * クリップボードの内容をDBから削除する
   * <br>入力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * @param p_intIndex int : 削除するクリップボード
   * @throws Exception 例外発生時
   */
  private void deleteClipboard(int p_intIndex) throws Exception
  {
    try{
      // The index is wrapped in a SimpleVO, which is the argument form execMethod is given here.
      SimpleVO simpleVO = super.getSimpleVO(p_intIndex);
      super.makeBridge(UpdateClipboardMasterManager.class);
      super.execMethod("deleteClipboardMaster",simpleVO);
      super.finish();
    }catch(Exception ex){
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                   ex);
      // Rethrown after logging so execute can record a false result.
      throw ex;
    }
  }
}
