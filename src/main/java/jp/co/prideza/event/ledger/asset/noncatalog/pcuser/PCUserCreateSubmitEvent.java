/*
 * Saves the PC user row prepared on the input screen. It reads the view info and the form values
 * from the session, inserts the values through the inventory manager, and records success or
 * failure in a request attribute. The form values are removed from the session after each insert
 * attempt, so a repeated submit takes the null path and reports false.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * PC保有者台帳追加確認画面遷移イベントクラス
 * 
 **/
public class PCUserCreateSubmitEvent extends ForwardEvent {
  /**
   * PC保有者台帳追加確認画面に遷移する。
   * 
   * @return フォワード先画面情報の格納されたMessageInfoインスタンス。
   **/
  public MessageInfo execute() {
    PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");
    // Holds the form values prepared by PCUserCreateInputEvent.
    PCUserInfoEVO editPCUserInfoEVO = (PCUserInfoEVO) session.getAttribute("EditPCUserInfoEVO");

    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    // With no prepared values, nothing is inserted, the result is false with no error message, and
    // the session is left unchanged.
    if (editPCUserInfoEVO == null) {
      submitResultEVO.setResult(false);
      request.setAttribute("SubmitResultEVO", submitResultEVO);
      return msg;
    }
    SequencedHashMap<String, String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();

    // データの登録
    try {
      // insert処理
      this.insertDB(pcUserViewInfoEVO, shmPCUserInfo);
      submitResultEVO.setResult(true);

    } catch (SQLSubmitCollectionException ex) {
      // Only this exception type passes its message to the result screen.
      submitResultEVO.setResult(false);
      submitResultEVO.setErrMsg(ex.getMessage());
    } catch (Exception ex) {
      // Any other failure gives false with no message; insertDB has already logged the cause.
      submitResultEVO.setResult(false);
    }
    // Stored per request, so the result shows only on this response.
    request.setAttribute("SubmitResultEVO", submitResultEVO);

    // 編集中のPCUserInfoEVOをセッションから削除
    session.removeAttribute("EditPCUserInfoEVO");

    return msg;
  }

  /**
   * PC情報を格納
   * 
   * @param p_shm
   *          PC保有者情報
   * @throws Exception
   **/
  private void insertDB(PCUserViewInfoEVO p_pcUserViewInfoEVO, SequencedHashMap<String, String> p_shm) throws Exception {

    try {
      InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
      // Uses the same database, table and current site group that PCUserCreateInputEvent uses for
      // its pattern lookup.
      inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
      inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
      inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
      // Sends the whole map, including the first column and the locked position ID values.
      super.execMethod("makePCUser", super.getSimpleVO(p_shm));

      super.finish();

    } catch (Exception ex) {
      Logger.error(this,
          LOGResourceController.getString("COMMON_MSG_01", this.getClass()
              .getName()), ex);
      // Rethrown unchanged, so execute can still tell SQLSubmitCollectionException apart from
      // other failures.
      throw ex;
    }
  }
}
