/*
 * Opens the clipboard delete screen with a fresh HistoryInfoEditEVO whose fromDB is empty, and
 * closes the screen with "MSG_228" when the clipboard map in "AllHistoryInfoEVO" has no entries.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoClipboardDeleteInputEvent</p>
 * <p>説明: ヒストリー管理クリップボード削除のイベント処理をおこなうクラス </p>
 */
public class HistoryInfoClipboardDeleteInputEvent extends ForwardEvent
{
  /**
   * 削除リストの一覧表をセットする
   * <br>出力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * <br>入力: AllHistoryInfoEVO : F42001_HistoryMasterEdit
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    HistoryInfoEditEVO historyInfoEditEVO = new HistoryInfoEditEVO();
    historyInfoEditEVO.setFromDB("");
    // The fresh EVO is stored before the emptiness check, so the session is reset even when the
    // screen is closed.
    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);
    //[1]セッションからAllHistoryInfoEVOを取得
    AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
    //[2]一覧表（フレーム参照）がない場合はエラーとする
    SequencedHashMap<String,DBHistoryInfoEVO> shmCB = allHistoryInfoEVO.getCB();
    // With no clipboard there is nothing to choose, so the error route closes the window instead
    // of showing an empty list.
    if(shmCB.isEmpty()){
      msg.addMessage("MSG_228");
      msg.setURL("ERR_TO_CLOSE");
      return msg;
    }
    return msg;
  }
}
