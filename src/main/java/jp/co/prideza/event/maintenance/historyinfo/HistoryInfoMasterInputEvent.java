/*
 * Resets the master save screen by storing a new "HistoryInfoEditEVO" in the session, with an
 * empty title and an empty fromDB.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoMasterInputEvent</p>
 * <p>説明: ヒストリー管理マスター保存/比較編集画面でヒストリー管理マスター保存編集画面に入るのイベント処理を行うクラス </p>
 */
public class HistoryInfoMasterInputEvent extends ForwardEvent
{

  /**
   * HistoryInfoEditEVOをセットする
   * <br>出力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   *
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    HistoryInfoEditEVO historyInfoEditEVO = new HistoryInfoEditEVO();
    historyInfoEditEVO.setInputTitle("");
    historyInfoEditEVO.setFromDB("");
    // This replaces any edit state left by an earlier visit, so a new entry always starts blank.
    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);
    return msg;
  }
}
