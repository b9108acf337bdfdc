/*
 * Handles one scanned device per request. It reads the device's TOTALRECORD, CURRENTRECORD and
 * NET_* parameters and checks whether the device already exists in the inventory ledger. It then
 * appends the device as a row to the NetworkSearchListViewInfoEVO that NetworkDeviceSearchEvent
 * published in the servlet context. When the last record arrives it sets that object's stop flag,
 * which ends the search event's polling loop. The private converters below turn code values into
 * fixed display labels and return an empty string for input they do not map or cannot parse.
 */
package jp.co.prideza.event.ledger.asset.networkdevice;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.NetworkSearchListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InvDeviceSearchMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class NetworkDeviceSearchExecEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {

    String eventName = request.getParameter("eventName");
    // Both counts are stored on the list object as the raw strings received; they are parsed only
    // for the last-record test.
    String totalRecord = request.getParameter("TOTALRECORD");
    String currentRecord = request.getParameter("CURRENTRECORD");
    String netIpAddress = request.getParameter("NET_IPADDRESS");
    String netCategory = request.getParameter("NET_CATEGORY");
    try {
      // If the conversion throws, netCategory keeps the raw request value.
      netCategory = changeCategoryItem(netCategory);
    } catch (Exception e) {

    }
    String netMacAddress = request.getParameter("NET_MACADDRESS");
    String netVendor = request.getParameter("NET_VENDOR");
    String netPcName = request.getParameter("NET_PCNAME");
    String netSysDescr = request.getParameter("NET_SYSDESCR");
    // アルファベットチェックエラーの場合
    String Error_Info = request.getParameter("ERROR_INFO");

    context = request.getSession().getServletContext();
    // The search event must already have put this object into the context, because every step
    // below reads from or writes to it.
    NetworkSearchListViewInfoEVO listViewInfoEVO =
        (NetworkSearchListViewInfoEVO) context
            .getAttribute("NetworkSearchListInfo");

    // 検索マネージャ
    NetworkDeviceSearchManager deviceMng = new NetworkDeviceSearchManager();

    InvViewInfoEVO invViewInfoEVO = listViewInfoEVO.getInvViewInfoEVO();

    // When CURRENTRECORD is absent, current stays 0.
    int current = 0;
    if (currentRecord != null) {
      current = Integer.parseInt(currentRecord);
    }

    if (totalRecord != null) {
      int total = Integer.parseInt(totalRecord);
      // アルファベットチェックエラーの場合
      if (Error_Info != null && !Error_Info.equals("")) {
        // On an alphabet-check error, total is forced so that this record counts as the last one.
        // For example, current 4 gives total 5, then current equals total minus 1, and the search
        // stops.
        total = current + 1;
      }

      // When total is 0, or TOTALRECORD is absent, no row is recorded and the request simply
      // forwards to eventName.
      if (total > 0) {
        try {
          // 登録状態の初期値
          String registedStatus = StaticFinal.UNREGISTERED;
          // 機器事前一致チェック
          if (checkDeviceExist(invViewInfoEVO, netIpAddress, netMacAddress,
              netPcName)) {
            registedStatus = StaticFinal.REGISTERED;
          }
          listViewInfoEVO.setTotalRecord(totalRecord);
          listViewInfoEVO.setCurrentRecord(currentRecord);
          OneLineInfoEVO oneLineInfoEvo = new OneLineInfoEVO();
          ArrayList<String> oneLineData = new ArrayList<String>();
          // 台帳行の情報の生成
          oneLineData.add("false");
          oneLineData.add(registedStatus);
          oneLineData.add(netIpAddress);
          oneLineData.add(netCategory);
          oneLineData.add(netMacAddress);
          oneLineData.add(netSysDescr);
          oneLineData.add(netPcName);
          oneLineData.add(netVendor);

          oneLineInfoEvo.setOneLineData(oneLineData);
          // リストの作成
          ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
          // 行をリストに追加する
          deviceMng.addItemToList(lstDetail, oneLineInfoEvo);
          // 全部登録済みかに判断
          listViewInfoEVO.setAllRegist(deviceMng.checkAllRegisted(lstDetail));
          // リストソート
          deviceMng.sortDeviceList(lstDetail, listViewInfoEVO.getSortMap());
          // 最終行の場合、検索停止
          if (current == total - 1) {
            listViewInfoEVO.setStopSearch(true);
          }
          // The object is written to both the session and the context, so the polling request in
          // the search event sees the new row.
          session.setAttribute("NetworkDeviceListViewInfoEVO",
              listViewInfoEVO);
          context.setAttribute("NetworkSearchListInfo",
              listViewInfoEVO);
        } catch (Exception ex) {
          // Any failure sends the user to ERR_TO_TOP with MSG_013 and skips the normal forward.
          msg.setURL("ERR_TO_TOP");
          msg.addMessage("MSG_013");
          return msg;
        }

      }
    }

    // The normal forward target is the eventName value itself.
    msg.setURL(eventName);
    return msg;
  }

  /**
   * 既に登録された機器かどうかの判断を行う
   * 
   * @throws Exception
   */
  private boolean checkDeviceExist(InvViewInfoEVO p_invViewInfoEVO,
      String ipAddress, String macAddress, String pcName) throws Exception {
    VOList lstSeq = new VOList();
    // The system's network device method setting is passed to the lookup together with the MAC
    // address, IP address and PC name.
    String strKind = super.getSystemInfoMVO().getNetworkDeviceMethod();
    String other =
        "1".equals(strKind) ? ipAddress : pcName;
    // Without inventory info no lookup is made, and the device is reported as registered.
    if (p_invViewInfoEVO != null) {
      InventoryFactoryInitMVO inventoryFactoryInitMVO =
          new InventoryFactoryInitMVO();
      inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
      inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO
          .getTableInfoEVO().getTableName());
      // The lookup always uses this fixed group ID.
      inventoryFactoryInitMVO.setGroupID("g0000000000");
      // スキャンした値
      InvDeviceSearchMVO invDeviceSearchMVO =
          new InvDeviceSearchMVO(macAddress, ipAddress, pcName, strKind);

      // 機器事前一致チェック
      super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
      // The result holds the matching ledger records; the bridge is finished before the result is
      // examined.
      lstSeq = super.execMethod("getNetworkDeviceInfo", invDeviceSearchMVO);
      super.finish();

      if (lstSeq.isEmpty()) {
        // 一致機器が見つからない場合、未登録です。
        return false;
      }
    }
    // 一致機器が見つかる場合（または台帳情報なしの場合）、登録済みです。
    return true;
  }

  /**
   * カテゴリのアイテム変換を行う
   * 
   * @throws Exception
   */
  private String changeCategoryItem(String reqCategoryData) throws Exception {
    // A null or empty input returns an empty string.
    String sData = "";
    try {
      if (reqCategoryData != null && reqCategoryData != "") {
        // Encoding the text to UTF-8 bytes and decoding them back returns the same text for a
        // normal string; a failure is logged and leaves sData empty.
        byte[] bCategory = reqCategoryData.getBytes("UTF-8");
        sData = new String(bCategory, 0, bCategory.length, "UTF-8");
      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqCategoryData + " : "
          + this.getClass().getName(), ex);
    }

    // Only this one English category is replaced with a fixed localized label; every other value
    // passes through unchanged.
    if (sData.equals("Router/Switch/HUB")) {
      sData =  "\u30eb\u30fc\u30bf\u30fc/\u30b9\u30a4\u30c3\u30c1/HUB";
    }
    return sData;
  }

  /**
   * SNMP活動時間のアイテム変換を行う 依頼値： 日：時間：分 実値：(日)(時間)(分)
   * 
   * @throws Exception
   */
  private String changeOidSnmpActivetime(String reqData) throws Exception {
    String sData = "";
    String day;
    String hour;
    String minute;
    String[] sTmp;

    try {
      if (reqData != null && reqData != "") {
        // The input is expected as day:hour:minute and is split into at most three parts. A
        // non-numeric day, or fewer than three parts, throws inside the try block, so the method
        // logs the error and returns an empty string.
        sTmp = reqData.split(":", 3);
        day = sTmp[0];
        // 0日の場合、日を表示しない
        if (Integer.parseInt(day) == 0) {
          hour = sTmp[1];
          minute = sTmp[2];
          sData = hour + "\u6642\u9593" + minute + "\u5206";
        } else {
          hour = sTmp[1];
          minute = sTmp[2];
          sData = sTmp[0] + "\u65e5" + hour + "\u6642\u9593"
              + minute + "\u5206";
        }
      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqData + " : "
          + this.getClass().getName(), ex);
    }

    return sData;
  }

  /**
   * デバイスステータスのアイテム変更
   * 
   * @throws Exception
   */
  private String changeOidDeviceStatus(String reqData) throws Exception {
    String sData = "";

    try {
      if (reqData != null && reqData != "") {
        // Only codes "1" to "5" have labels; any other code gives an empty string.
        if (reqData.equals("1")) {
          sData = "\u4e0d\u660e";
        } else if (reqData.equals("2")) {
          sData = "\u5b9f\u884c\u4e2d";
        } else if (reqData.equals("3")) {
          sData = "\u8b66\u544a";
        } else if (reqData.equals("4")) {
          sData = "\u30c6\u30b9\u30c8\u4e2d";
        } else if (reqData.equals("5")) {
          sData = "\u30c0\u30a6\u30f3";
        }
      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqData + " : "
          + this.getClass().getName(), ex);
    }

    return sData;
  }

  /**
   * プリンタのステータス変化
   * 
   * @throws Exception
   */
  private String changeOidPrinterStatus(String reqData) throws Exception {
    String sData = "";

    try {
      if (reqData != null && reqData != "") {
        // Only codes "1" to "5" have labels; any other code gives an empty string.
        if (reqData.equals("1")) {
          sData = "\u305d\u306e\u4ed6";
        } else if (reqData.equals("2")) {
          sData = "\u4e0d\u660e";
        } else if (reqData.equals("3")) {
          sData = "\u5f85\u6a5f\u4e2d";
        } else if (reqData.equals("4")) {
          sData = "\u5370\u5237\u4e2d";
        } else if (reqData.equals("5")) {
          sData = "\u6e96\u5099\u4e2d";
        }
      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqData + " : "
          + this.getClass().getName(), ex);
    }

    return sData;
  }

  /**
   * プリンタの状態のエラー変換
   * 
   * @throws Exception
   */
  private String changeOidPrinterError(String reqData) throws Exception {
    String sData = "";

    try {
      if (reqData != null && reqData != "") {
        // Codes "0" to "14" each map to a fixed label; any other code gives an empty string.
        if (reqData.equals("0")) {
          sData = "\u7528\u7d19\u4e0d\u8db3";
        } else if (reqData.equals("1")) {
          sData = "\u7528\u7d19\u5207\u308c";
        } else if (reqData.equals("2")) {
          sData = "\u30a4\u30f3\u30af\u4e0d\u8db3";
        } else if (reqData.equals("3")) {
          sData = "\u30a4\u30f3\u30af\u5207\u308c";
        } else if (reqData.equals("4")) {
          sData = "\u30c9\u30a2\u958b\u653e";
        } else if (reqData.equals("5")) {
          sData = "\u7d19\u8a70\u307e\u308a";
        } else if (reqData.equals("6")) {
          sData = "\u30aa\u30d5\u30e9\u30a4\u30f3";
        } else if (reqData.equals("7")) {
          sData = "\u30b5\u30fc\u30d3\u30b9\u8981\u6c42";
        } else if (reqData.equals("8")) {
          sData = "\u7d66\u7d19\u30c8\u30ec\u30a4\u304c\u3042\u308a\u307e\u305b\u3093";
        } else if (reqData.equals("9")) {
          sData = "\u6392\u7d19\u30c8\u30ec\u30a4\u304c\u3042\u308a\u307e\u305b\u3093";
        } else if (reqData.equals("10")) {
          sData = "\u63cf\u753b\u6d88\u8017\u54c1\u304c\u3042\u308a\u307e\u305b\u3093";
        } else if (reqData.equals("11")) {
          sData = "\u6392\u7d19\u30d3\u30f3\u304c\u6e80\u676f\u306b\u8fd1\u3044\u3067\u3059";
        } else if (reqData.equals("12")) {
          sData = "\u6392\u7d19\u30d3\u30f3\u304c\u6e80\u676f\u3067\u3059";
        } else if (reqData.equals("13")) {
          sData = "\u7d66\u7d19\u30c8\u30ec\u30a4\u304c\u7a7a\u3067\u3059";
        } else if (reqData.equals("14")) {
          sData = "\u671f\u9650\u5207\u308c\u9632\u6b62";
        }

      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqData + " : "
          + this.getClass().getName(), ex);
    }

    return sData;
  }

  /**
   * プリンタの紙の残りの変換
   * 
   * @throws Exception
   */
  private String changeOidPrinterPaperRemain(String reqData)
      throws Exception {
    String sData = "";

    try {
      if (reqData != null && reqData != "") {
        // The codes 0, -2 and -3 get fixed labels, and -1 gives an empty string. Any other value,
        // such as "250", is returned as is, as the remaining amount.
        if (reqData.equals("0")) {
          sData = "\u7d19\u306a\u3057";
        } else if (reqData.equals("-2")) {
          sData = "\u4e0d\u660e";
        } else if (reqData.equals("-3")) {
          sData = "\u7d19\u3042\u308a(\u6b8b\u91cf\u4e0d\u660e)";
        } else if (reqData.equals("-1")) {
          sData = "";
        } else {
          sData = reqData;
        }

      }
    } catch (Exception ex) {
      Logger.error(this, "Comvert Error : " + reqData + " : "
          + this.getClass().getName(), ex);
    }

    return sData;
  }

}
