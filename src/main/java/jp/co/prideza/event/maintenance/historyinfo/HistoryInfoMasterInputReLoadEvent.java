/*
 * Refreshes "HistoryInfoEditEVO" on reload. It takes the posted title when one is present, and
 * takes fromDB from "DBHistoryInfoEVO" when that attribute exists. It then drops
 * "DBHistoryInfoEVO", so a selection is applied only once.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoMasterInputReLoadEvent</p>
 * <p>説明: ヒストリー管理マスター保存/比較編集画面でヒストリー管理マスター保存編集画面をリロードするイベント処理を行うクラス </p>
 */
public class HistoryInfoMasterInputReLoadEvent extends ForwardEvent
{

  /**
   * 出力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * <br>入力: DBHistoryInfoEVO : F42001_HistoryMasterEdit
   *
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");

    String strTitle = super.getParameter("title");
    // A null title means the parameter was not posted, so the saved title is kept; an empty string
    // is still stored.
    if(strTitle != null){
      historyInfoEditEVO.setInputTitle(strTitle);
    }

    DBHistoryInfoEVO historyInfoEVO = (DBHistoryInfoEVO)session.getAttribute("DBHistoryInfoEVO");
    if(historyInfoEVO != null){
      historyInfoEditEVO.setFromDB(historyInfoEVO.getDBName());
    }

    session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);
    // Removing it means a later reload without a new selection keeps the fromDB already stored.
    session.removeAttribute("DBHistoryInfoEVO");
    return msg;
  }
}
