/*
 * Prepares "HistorySelectInfoEVO" for the history selection screen. It preselects the database
 * stored as fromDB in "HistoryInfoEditEVO", attaches "AllHistoryInfoEVO" and disables choosing the
 * master. It also removes "DBHistoryInfoEVO", so HistoryInfoMasterInputReLoadEvent applies a
 * selection only if one is stored again after this event.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.historyselect.HistorySelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: HistoryInfoMasterHistorySelectEvent</p>
 * <p>説明: ヒストリー管理マスター保存/比較編集画面でヒストリー選択のイベント処理を行うクラス </p>
 */
public class HistoryInfoMasterHistorySelectEvent extends ForwardEvent
{
  /**
   * HistorySelect内の初期化を行う
   *
   * <br>入力: HistoryInfoEditEVO : F42001_HistoryMasterEdit
   * <br>入力: AllHistoryInfoEVO : F42001_HistoryMasterEdit
   * <br>出力: HistorySelectInfoEVO : CommonHistorySearchSelectInfo
   * <br>出力: DBHistoryInfoEVOをセッションから削除する
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    try{
      HistorySelectInfoEVO historySelectInfoEVO = new HistorySelectInfoEVO();

      HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
      // An empty fromDB, as set by HistoryInfoMasterInputEvent, means no database is preselected.
      String strNowHistory = historyInfoEditEVO.getFromDB();

      historySelectInfoEVO.setSelectDBName(strNowHistory);

      AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
      historySelectInfoEVO.setAllHistoryInfoEVO(allHistoryInfoEVO);
      historySelectInfoEVO.setIsNotSelectMaster(true);//マスターの選択は不可にする

      session.setAttribute("HistorySelectInfoEVO", historySelectInfoEVO);
      //DBHistoryInfoEVOの削除
      session.removeAttribute("DBHistoryInfoEVO");
    }catch(Exception ex){
      // Any exception, such as a missing "HistoryInfoEditEVO", closes the screen with "MSG_013";
      // in that case "HistorySelectInfoEVO" is not stored.
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }
    return msg;
  }
}
