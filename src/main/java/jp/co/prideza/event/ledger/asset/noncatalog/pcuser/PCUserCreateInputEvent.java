/*
 * Prepares the input screen for adding a PC user ledger entry by building an empty edit record
 * from the ledger view held in the session. The headers are walked to find which columns are byte,
 * numeric, position-name or locked, and locked columns are prefilled with position IDs from the
 * group's position pattern. Each private helper opens a manager bridge, runs one named method,
 * finishes the bridge and then converts the returned VOList. Helpers log and rethrow, and execute
 * turns any failure into an error forward. On success the record is stored in the session as
 * "EditPCUserInfoEVO" and the inherited msg is returned.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.account.position.PositionMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/**
 * PC保有者台帳追加入力画面遷移イベントクラス
 * 
 **/
public class PCUserCreateInputEvent extends ForwardEvent {
  /**
   * PC保有者台帳追加入力画面に遷移する。
   * 
   * @return フォワード先画面情報の格納されたMessageInfoインスタンス。
   **/
  public MessageInfo execute() {
    // The ledger view must already be in the session; its header list and PC user field set decide
    // which columns the new record gets.
    PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");

    ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
    HashSet<String> hsPCUserField = pcUserViewInfoEVO.getPCUserFieldSet();

    // Each index set holds positions counted among the included columns only, not positions in the
    // header list.
    HashSet<Integer> hsNotEditIndex = new HashSet<Integer>();
    HashSet<Integer> hsPositionIndex = new HashSet<Integer>();
    HashSet<Integer> hsByteIndex = new HashSet<Integer>();
    HashSet<Integer> hsNumericIndex = new HashSet<Integer>();

    SequencedHashMap<String, String> shmPCUserInfo = new SequencedHashMap<String, String>();
    PositionListEVO positionListEVO = new PositionListEVO();

    try {
      // Any exception from these helpers, already logged by them, lands in the catch below and
      // becomes MSG_013.
      HashSet<String> hsPositionNames = this.getPositionNames();
      HashMap<String, String> hmPositionPattern = this.getPositionPatternMap(pcUserViewInfoEVO);
      // A sorted copy of the pattern field names; each one matched by an included header is
      // removed, so leftovers are pattern fields with no column here.
      ArrayList<String> lstPositionCheck = new ArrayList<String>();
      lstPositionCheck.addAll(hmPositionPattern.keySet());
      Collections.sort(lstPositionCheck);

      // colIndex advances only for included headers; for headers [ID, Name, Dept] with field set
      // {Dept}, ID gets index 0 and Dept gets index 1, while Name is skipped.
      int colIndex = 0;
      for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
        HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);
        String strHeader = headerInfoEVO.getDispName();
        // The first header is always included, even when it is not in the PC user field set.
        if (i == 0 || hsPCUserField.contains(strHeader)) {
          // Every included column starts empty; a locked column is overwritten below with its
          // position ID.
          shmPCUserInfo.put(strHeader, "");

          // Byteタイプを判断
          if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
            hsByteIndex.add(colIndex);
          }
          // 数値タイプを判断
          if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
            hsNumericIndex.add(colIndex);
          }
          // 役職を判断
          if (hsPositionNames.contains(strHeader)) {
            hsPositionIndex.add(colIndex);
          }
          // ポジションパターンに含まれる項目は編集不可とし、役職IDを設定
          if (hmPositionPattern.containsKey(strHeader)) {
            hsNotEditIndex.add(colIndex);
            shmPCUserInfo.put(strHeader, hmPositionPattern.get(strHeader));
            // Removal is by object, not by index, because the argument is a String.
            lstPositionCheck.remove(strHeader);
          }
          colIndex += 1;
        }
      }
      // 現在のグループポジションパターンと違うパターンの紐付けがあるのでエラー
      if (!lstPositionCheck.isEmpty()) {
        msg.setURL("ERR_TO_CLOSE");
        msg.addMessage("MSG_316");
        for (int i = 0; i < lstPositionCheck.size(); i++) {
          msg.addMessage("(" + lstPositionCheck.get(i) + ")");
        }
        return msg;
      }
      // shmPositionを作成
      positionListEVO = this.getPositionListEVO();

    } catch (Exception ex) {
      msg.setURL("ERR_TO_CLOSE");
      msg.addMessage("MSG_013");
      return msg;
    }

    // Bundles the column metadata and the prefilled values so the input screen can tell which
    // columns to lock, validate as byte or numeric, or offer a position choice for.
    PCUserInfoEVO editPCUserInfoEVO = new PCUserInfoEVO();

    editPCUserInfoEVO.setNotEditIndexSet(hsNotEditIndex);
    editPCUserInfoEVO.setPCUserInfo(shmPCUserInfo);
    editPCUserInfoEVO.setPositionIndexSet(hsPositionIndex);
    editPCUserInfoEVO.setByteIndexSet(hsByteIndex);
    editPCUserInfoEVO.setNumericIndexSet(hsNumericIndex);
    editPCUserInfoEVO.setPositionListEVO(positionListEVO);

    session.setAttribute("EditPCUserInfoEVO", editPCUserInfoEVO);

    return msg;
  }

  /**
   * 役職名を取得し、
   * 
   * @return hsPositionNames
   * @throws Exception
   **/
  private HashSet<String> getPositionNames() throws Exception {
    HashSet<String> hsPositionNames = new HashSet<String>();

    try {
      super.makeBridge(SystemReferenceValueManager.class);
      VOList getVOList = super.execMethod("getReferencePositionIDAndName");

      // The bridge is finished before the result is converted, so the conversion works only on the
      // returned VOList.
      super.finish();

      DoubleKeyMap<String, String> dkmPositionNames = (DoubleKeyMap<String, String>) super
          .getDoubleKeyMapFromVOList(getVOList);
      hsPositionNames.addAll(dkmPositionNames.getValueList());

    } catch (Exception ex) {
      Logger.error(this,
          LOGResourceController.getString("COMMON_MSG_01",
              this.getClass().getName()), ex);
      throw ex;
    }
    return hsPositionNames;

  }

  /**
   * 役職のパターンマップを取得
   * 
   * @throws Exception
   **/
  private HashMap<String, String> getPositionPatternMap(PCUserViewInfoEVO p_pcUserViewInfoEVO) throws Exception {
    HashMap<String, String> hsPositionPatternMap = new HashMap<String, String>();
    try {
      // For any other login authority the map stays empty, so execute locks no columns and the
      // pattern check always passes.
      if (super.getNowLonginAuthority().equals("A00002")) {

        InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
        inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
        inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
        inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

        super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
        VOList getVOList = super.execMethod("getMapGroupNameAndPositionMVO");

        super.finish();
        HashMap<String, PositionMVO> hmPositionMVO = (HashMap<String, PositionMVO>) super.getMapFromVOList(getVOList);

        Iterator<String> it = hmPositionMVO.keySet().iterator();
        while (it.hasNext()) {
          String strFieldName = it.next();
          hsPositionPatternMap.put(strFieldName, hmPositionMVO.get(strFieldName).getPositionID());
        }
      }
    } catch (Exception ex) {
      Logger.error(this,
          LOGResourceController.getString("COMMON_MSG_01",
              this.getClass().getName()), ex);
      throw ex;
    }
    return hsPositionPatternMap;

  }

  /**
   * 役職情報を取得し、PositionListEVOに格納
   * 
   * @return positionListEVO
   * @throws Exception
   **/
  private PositionListEVO getPositionListEVO() throws Exception {
    PositionListEVO positionListEVO = new PositionListEVO();
    try {
      super.makeBridge(PositionInfoManager.class);
      VOList getVOList = super.execMethod("getPositionIDAndNameMVO");

      super.finish();
      if (!getVOList.isEmpty()) {
        SequencedHashMap<String, PositionInfoEVO> shmPositionInfoEVO = new SequencedHashMap<String, PositionInfoEVO>();
        DoubleKeyMap<String, String> dkmPosition = (DoubleKeyMap<String, String>) super
            .getDoubleKeyMapFromVOList(getVOList);
        // Entries are added in the index order of the double-key map and keyed by position ID, so
        // the screen sees positions in that order.
        for (int i = 0; i < dkmPosition.size(); i++) {
          PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
          positionInfoEVO.setPositionID(dkmPosition.getKey(i));
          positionInfoEVO.setPositionName(dkmPosition.getValue(i));

          shmPositionInfoEVO.put(positionInfoEVO.getPositionID(), positionInfoEVO);
        }
        positionListEVO.setPositionList(shmPositionInfoEVO);
      }

    } catch (Exception ex) {
      Logger.error(this,
          LOGResourceController.getString("COMMON_MSG_01",
              this.getClass().getName()), ex);
      throw ex;
    }
    return positionListEVO;
  }
}
