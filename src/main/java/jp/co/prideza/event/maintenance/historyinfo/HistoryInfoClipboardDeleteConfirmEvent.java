/*
 * Records the clipboard database name posted as "targetDBName" as fromDB in the session
 * "HistoryInfoEditEVO", for the delete submit that follows.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoClipboardDeleteConfirmEvent</p>
 * <p>説明: ヒストリー管理クリップボード削除編集画面で確認ボタン処理のイベント処理を行うクラス</p>
 */
public class HistoryInfoClipboardDeleteConfirmEvent extends ForwardEvent
{
  /**
   * EDOの設定を行う
   * <br>出力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    String strTargetDBName = super.getParameter("targetDBName");
    HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
    // HistoryInfoClipboardDeleteSubmitEvent uses this name as the key into the clipboard map of
    // "AllHistoryInfoEVO".
    historyInfoEditEVO.setFromDB(strTargetDBName);
    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);
    return msg;
  }
}
