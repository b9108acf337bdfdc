/*
 * Prepares a fresh HistoryInfoEditEVO with an empty title for the clipboard save screen, but only
 * while the clipboard map in "AllHistoryInfoEVO" holds fewer entries than getMaxClipboard.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoClipboardCreateInputEvent</p>
 * <p>説明: ヒストリー管理クリップボード保存編集画面でヒストリー管理クリップボード保存入力のイベント処理を行うクラス </p>
 */
public class HistoryInfoClipboardCreateInputEvent extends ForwardEvent
{
  /**
   * EDOの初期化を行う
   * <br>出力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    HistoryInfoEditEVO historyInfoEditEVO = new HistoryInfoEditEVO();
    historyInfoEditEVO.setInputTitle("");
    AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
    // For example, with a maximum of 5 and 5 saved clipboards the check is true, so the screen
    // closes with "MSG_229" and "5" as its sub-value; the new EVO is then never stored.
    if(allHistoryInfoEVO.getMaxClipboard() <= allHistoryInfoEVO.getCB().size()){
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessageWithSub("MSG_229",String.valueOf(allHistoryInfoEVO.getMaxClipboard()));
      return msg;
    }
    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);
    return msg;
  }
}
