/*
 * Loads every position as an ID and name pair through PositionInfoManager and stores them in the
 * session as "PositionListEVO" for the site group screen. execute delegates to getPositionList,
 * which logs any failure and rethrows it; execute then turns that failure into the "ERR_TO_CLOSE"
 * route with "MSG_013" instead of letting it escape. The positions are put into a SequencedHashMap
 * keyed by position ID, in the index order of the map read from the manager's VOList.
 * SiteGroupUpdateSubmitEvent later removes the same "PositionListEVO" attribute after a normal
 * submit.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * <p>タイトル: SiteGroupUpdateInputEvent</p>
 * <p>説明: サイトグループ管理画面でサイトグループ情報取得のイベント処理を行うクラス </p>
 */
public class SiteGroupUpdateInputEvent extends ForwardEvent {
  /**
   * サイトグループを作成する時に該当 （グループ）画面の初期化、及びPosition表示情報を取得する
   * <br>出力: PositionListEVO : F12002_PositionInfo
   * @return MessageInfo
   */
  public MessageInfo execute() {
    try {
      // The session attribute is written only after the whole list has been built, so a failure
      // leaves any earlier "PositionListEVO" in place.
      PositionListEVO positionListEVO = this.getPositionList();
      session.setAttribute("PositionListEVO", positionListEVO);
    }
    catch (Exception ex) {
      // Nothing is logged here; getPositionList has already logged the exception before rethrowing
      // it.
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }
    return msg;
  }
  /**
   * 授権当ユーザのPosition情報のリストを取得する
   * <br>出力: PositionInfoMVO : F12002_PositionInfo
   * @return PositionListEVO : F12002_PositionInfo
   * @throws Exception
   */
  private PositionListEVO getPositionList() throws Exception
  {
    PositionListEVO positionListEVO = new PositionListEVO();
    try {
      // The manager call follows the makeBridge, execMethod, finish order that each manager call
      // in these events uses.
      super.makeBridge(PositionInfoManager.class);
      VOList volist = super.execMethod("getPositionIDAndNameMVO");
      super.finish();

      // Index i of this map gives the position ID through getKey and the position name through
      // getValue; the loop below relies on both sides having the same index range.
      DoubleKeyMap<String,String> positionListMap = (DoubleKeyMap<String,String>) super.getDoubleKeyMapFromVOList(volist);
      SequencedHashMap<String,PositionInfoEVO> positionEVOListMap = new SequencedHashMap<String,PositionInfoEVO>(positionListMap.size());
      // An empty VOList gives size 0, so the loop is skipped and an empty position list is stored
      // without any error.
      for(int i = 0;i < positionListMap.size();i++){
        PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
        positionInfoEVO.setPositionID(positionListMap.getKey(i));
        positionInfoEVO.setPositionName(positionListMap.getValue(i));
        positionEVOListMap.put(positionInfoEVO.getPositionID(),positionInfoEVO);
      }
      positionListEVO.setPositionList(positionEVOListMap);

      return positionListEVO;
    }
    catch(Exception ex){
      // The error is logged with this class's name and then rethrown, so execute can pick the
      // error route.
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                   ex);
      throw ex;
    }
  }
}
