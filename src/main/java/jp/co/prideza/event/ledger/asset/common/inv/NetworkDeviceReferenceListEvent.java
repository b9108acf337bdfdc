/*
 * Serves the network device ledger list screen by writing plain-text replies chosen by the request
 * parameter eventName. "oidcount" writes a record count and "oidgetitem" writes a tab-separated
 * item range. "networkselect" takes the rows picked on screen from the ListViewInfoEVO in the
 * shared context, writes one line per row for the requested range, and appends those rows to the
 * context attribute "lstUpdateRec". "netupdate" then handles one of those pending rows per
 * request: it merges the screen values into the row, looks up a management key and writes the
 * update through the inventory bridge. Every backend call follows makeBridge, execMethod, then
 * finish on the superclass, so "networkselect" must run before "netupdate".
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryNetworkDeviceManager;

/**
 * ネットワーク機器台帳のリスト一覧イベント
 */
public class NetworkDeviceReferenceListEvent extends ForwardEvent {

    /**
     * execute method
     *
     * @return MessageInfo Object
     */
    @Override
    public MessageInfo execute() {
        // pw starts as null so that the finally block only closes a writer that was actually
        // obtained.
        PrintWriter pw = null;
        try {
            // The encoding is set before getWriter because the servlet writer takes its charset
            // when it is created, so the UTF-8 Japanese text below would not be encoded as UTF-8
            // if the order were swapped.
            response.setCharacterEncoding("UTF-8");
            pw = response.getWriter();
            // A name matching none of the four branches writes nothing and returns msg unchanged;
            // any exception in a branch ends in the catch block below.
            String eventName = request.getParameter("eventName");

            if (eventName.equals("oidcount")) {
                int recordCnt = getNetworkDeviceCount();
                // The count is written alone on one line, which is the whole reply for this event.
                pw.println(recordCnt);
            } else if (eventName.equals("oidgetitem")) {
                String startItem = request.getParameter("STARTITEM");
                String endItem = request.getParameter("ENDITEM");
                // STARTITEM and ENDITEM are passed through unchecked; the reply is every returned
                // item followed by a tab.
                StringBuffer dataBuf = getoiditems(startItem, endItem);
                String data = dataBuf.toString();
                pw.println(data);
            } else if (eventName.equals("networkselect")) {
                String strStartRec = request.getParameter("STARTREC");
                String strEndRec = request.getParameter("ENDREC");
                // A missing STARTREC or ENDREC stays 0. In getUpdateData the range check then
                // becomes i < -1 || i > -1, which drops every row, so the reply is empty; a
                // non-numeric value throws and yields MSG_013.
                int startRec = 0;
                int endRec = 0;
                if (strStartRec != null) {
                    startRec = new Integer(strStartRec).intValue();
                }
                if (strEndRec != null) {
                    endRec = new Integer(strEndRec).intValue();
                }
                StringBuffer dataBuf = getUpdateData(startRec, endRec);
                String data = dataBuf.toString();
                pw.println(data);
            } else if (eventName.equals("netupdate")) {
                // These three attributes come from the earlier list display and from
                // "networkselect"; lstUpdateRec holds the rows still waiting to be processed.
                InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) context.getAttribute("InvViewInfoEVO");
                ArrayList<OneLineInfoEVO> lstUpdateSelect = (ArrayList<OneLineInfoEVO>) context.getAttribute("lstUpdateRec");
                ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO) context.getAttribute("ListViewInfoEVO");
                ArrayList<OneLineInfoEVO> lstInvDetail = listViewInfoEVO.getDetailList();
                // With no pending rows nothing is updated and the reply body stays empty.
                if (lstUpdateSelect != null && !lstUpdateSelect.isEmpty()) {
                    String strError = request.getParameter("ERROR_INFO");
                    // An empty or absent ERROR_INFO lets processing continue. Otherwise the client
                    // reported a failure: the pending list is dropped, the message is queued and
                    // control is forwarded to the reload event through ERR_TO_EVENT.
                    if (strError == null || strError.isEmpty()) {
                        
                    } else {
                        context.removeAttribute("lstUpdateRec");
                        msg.addMessage(strError);
                        msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent", "NETWORK_REFERENCE_RELOAD_EVENT");
                        return msg;
                    }
                    // CURRENTRECORD is 1-based, so "3" selects index 2 of lstUpdateRec. When it is
                    // absent the index stays -1, the get below throws, and the reply becomes
                    // MSG_013.
                    String strCurrentRec = request.getParameter("CURRENTRECORD");
                    int currentRec = -1;
                    if (strCurrentRec != null) {
                        currentRec = new Integer(strCurrentRec).intValue() - 1;
                    }
                    OneLineInfoEVO oneLineInfoEVO = new OneLineInfoEVO();
                    // The freshly created object is replaced at once. The edits below go to the
                    // data list of the element held in lstUpdateRec, and that same element is
                    // later put back into the detail list.
                    oneLineInfoEVO = lstUpdateSelect.get(currentRec);
                    ArrayList<String> lstOneLineData = oneLineInfoEVO.getOneLineData();
                    SequencedHashMap<String, String> hsmUpdateDetail = new SequencedHashMap<String, String>();
                    // colIndex maps item numbers 1 to 7 (IP, MAC, PC name, vendor, category,
                    // device name, group ID) to column positions in the row.
                    HashMap<Integer, Integer> colIndex = getHeaderIndex();
                    boolean updateFlag = false;
                    String strID = request.getParameter("REQ_ID");
                    // Column 0 of the row is the record ID. strID is overwritten with it so that
                    // the lookup in the detail list further down matches on the stored ID rather
                    // than on REQ_ID.
                    if ((lstOneLineData != null) || !(strID.isEmpty())) {
                        // 画面より取得した変更データ
                        String strIPAddress = request.getParameter("NET_IPADDRESS");
                        String strMACAddress = request.getParameter("NET_MACADDRESS");
                        String strPCName = request.getParameter("NET_PCNAME");
                        // DBから取得したデータ
                        String dbstrID = lstOneLineData.get(0);
                        strID = dbstrID;
                        // Each stored value is read through the header mapping. A header missing
                        // from the view leaves colIndex.get returning null, and unboxing it
                        // throws, so all six headers must be present.
                        String dbstrIPAddress = lstOneLineData.get(colIndex.get(1));
                        String dbstrMACAddress = lstOneLineData.get(colIndex.get(2));
                        String dbstrPCName = lstOneLineData.get(colIndex.get(3));
                        String dbstrVendor = lstOneLineData.get(colIndex.get(4));
                        String dbstrCategory = lstOneLineData.get(colIndex.get(5));
                        String dbstrSysDescr = lstOneLineData.get(colIndex.get(6));

                        //画面より取得したリクエストデータ
                        String strVendor = request.getParameter("NET_VENDOR");
                        String strCategory = request.getParameter("NET_CATEGORY");
                        // The category is normalised before it is compared or stored; only the
                        // English router label is translated to its Japanese form.
                        strCategory = this.changeCategoryItem(strCategory);
                        String strSysDescr = request.getParameter("NET_SYSDESCR");

                        // REQ_KIND "1" needs an IP and keeps the stored value for every other
                        // field left blank on screen. REQ_KIND "2" needs both an IP and a PC name
                        // and writes every screen value as sent, blanks included. Any other kind
                        // leaves updateFlag false, so nothing is written to the DB.
                        String strReqKind = request.getParameter("REQ_KIND");
                        if (strReqKind.equals("1") && !strIPAddress.isEmpty()) {
                            updateFlag = true;
                            //データを作成する
                            lstOneLineData.set(colIndex.get(1), strIPAddress);
                            if (strMACAddress.isEmpty()) {
                                lstOneLineData.set(colIndex.get(2), dbstrMACAddress);
                                strMACAddress = dbstrMACAddress;
                            }
                            if (strPCName.isEmpty()) {
                                lstOneLineData.set(colIndex.get(3), dbstrPCName);
                                strPCName = dbstrPCName;
                            }

                            if (strVendor.isEmpty()) {
                                lstOneLineData.set(colIndex.get(4), dbstrVendor);
                                strVendor = dbstrVendor;
                            }
                            // The screen category is used only when the stored one is empty. With
                            // stored "" and screen "Router/Switch/HUB" the result is
                            // "ルーター/スイッチ/HUB"; with a stored "PC" the row keeps "PC" whatever the
                            // screen sent.
                            if (dbstrCategory.isEmpty() && !strCategory.isEmpty()) {
                                lstOneLineData.set(colIndex.get(5), strCategory);
                            } else {
                                lstOneLineData.set(colIndex.get(5), dbstrCategory);
                                strCategory = dbstrCategory;
                            }
                            if (strSysDescr.isEmpty()) {
                                lstOneLineData.set(colIndex.get(6), dbstrSysDescr);
                                strSysDescr = dbstrSysDescr;
                            }
                        } else if (strReqKind.equals("2") && !strPCName.isEmpty() && !strIPAddress.isEmpty()) {
                            updateFlag = true;
                            //データを作成する
                            lstOneLineData.set(colIndex.get(1), strIPAddress);
                            lstOneLineData.set(colIndex.get(2), strMACAddress);
                            lstOneLineData.set(colIndex.get(3), strPCName);
                            lstOneLineData.set(colIndex.get(4), strVendor);
                            // The same category rule as for kind "1" applies here, so a category
                            // already in the DB is never overwritten by this event.
                            if (dbstrCategory.isEmpty() && !strCategory.isEmpty()) {
                                lstOneLineData.set(colIndex.get(5), strCategory);
                            } else {
                                lstOneLineData.set(colIndex.get(5), dbstrCategory);
                                strCategory = dbstrCategory;
                            }
                            lstOneLineData.set(colIndex.get(6), strSysDescr);
                        }


                        if (updateFlag) {
                            //管理キー検索用のデータMapを作成する
                            SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();
                            shmInvView.put(StaticFinal.MAC_ADDRESS, strMACAddress);
                            shmInvView.put(StaticFinal.IP_ADDRESS, strIPAddress);
                            shmInvView.put(StaticFinal.PC_NAME, strPCName);

                            // A NetworkDeviceMethod of "1" pairs the MAC with the IP address for
                            // the management key lookup; any other value pairs it with the PC name
                            // instead.
                            String strSearchType = super.getSystemInfoMVO().getNetworkDeviceMethod();
                            String strMAC = shmInvView.get(StaticFinal.MAC_ADDRESS);
                            String strIP = "";
                            String managerKey = "";
                            if (strSearchType.equals("1")) {
                                strIP = shmInvView.get(StaticFinal.IP_ADDRESS);
                            } else {
                                strIP = shmInvView.get(StaticFinal.PC_NAME);
                            }
                            // The lookup runs only if the MAC or the paired value is non-empty. A
                            // failed lookup only adds its message, and the update still proceeds
                            // with an empty managerKey.
                            if (strMAC.length() > 0 || strIP.length() > 0) {
                                try {
                                    managerKey = getManagerKeyByNetworkDevice(invViewInfoEVO, shmInvView, strSearchType);
                                } catch (Exception e) {
                                    msg.addMessage(e.getMessage());
                                }
                            }
                            // The device name column receives the sysDescr value, and the
                            // looked-up management key is stored alongside the edited fields.
                            hsmUpdateDetail.put(StaticFinal.ID, dbstrID);
                            hsmUpdateDetail.put(StaticFinal.IP_ADDRESS, strIPAddress);
                            hsmUpdateDetail.put(StaticFinal.MAC_ADDRESS, strMACAddress);
                            hsmUpdateDetail.put(StaticFinal.PC_NAME, strPCName);
                            hsmUpdateDetail.put(StaticFinal.VENDOR_NAME, strVendor);
                            hsmUpdateDetail.put(StaticFinal.DEVICE_CATEGORY, strCategory);
                            hsmUpdateDetail.put(StaticFinal.DEVICE_NAME, strSysDescr);
                            hsmUpdateDetail.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, managerKey);
                            //DB更新処理を行う
                            updateDB(invViewInfoEVO, hsmUpdateDetail);
                        }
                    }
                    // This is a string comparison of two 1-based numbers, so TOTALRECORD "4" with
                    // CURRENTRECORD "4" marks the last row. At that point the pending list is
                    // cleared and result "1" is stored for the screen. Writings such as "04" and
                    // "4" do not match.
                    String strTotalRec = request.getParameter("TOTALRECORD");
                    if (strTotalRec != null && strTotalRec.equals(strCurrentRec)) {
                        SubmitResultEVO submitResultEVO = IOUtil.getConfirmOperateResult("1");
                        context.removeAttribute("lstUpdateRec");
                        context.setAttribute("SubmitResultEVO", submitResultEVO);
                        context.setAttribute("ListViewInfoEVO", listViewInfoEVO);
                    } else {
                        //取得した最新情報を、既存のデータと入れ替える
                        if (lstInvDetail != null && !lstInvDetail.isEmpty()) {
                            for (int i = 0; i < lstInvDetail.size(); i++) {
                                ArrayList<String> lstOneLine = lstInvDetail.get(i).getOneLineData();
                                if (lstOneLine != null && !lstOneLine.isEmpty() && strID.equals(lstOneLine.get(0))) {
                                    lstInvDetail.set(i, oneLineInfoEVO);
                                    context.setAttribute("ListViewInfoEVO", listViewInfoEVO);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return msg;
        } catch (Exception ex) {
            // Any failure in any branch writes the message object itself to the reply and also
            // returns it.
            msg.addMessage("MSG_013");
            pw.println(msg);
            return msg;
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * ネットワーク機器データよりManagerKeyを取得する
     * @param p_invViewInfoEVO InvViewInfoEVO Object
     * @param hsmData InsertOrUpdate Data Map
     * @param strSearchType 検索種別
     * @return ManagerKey
     * @throws java.lang.Exception Exception Object
     */
    private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> hsmData, String strSearchType)
            throws Exception {
        // The key map is stored under the search type, so the backend receives both the type and
        // the MAC/IP or MAC/PC-name pair in one value object.
        SequencedHashMap<String, SequencedHashMap<String, String> > seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String> >();
        try {
            seqNewData.put(strSearchType, hsmData);
            SimpleVO simpleVO = super.getSimpleVO(seqNewData);
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
            // The bridge is built for the view's database and table with the fixed group ID
            // "g0000000000", the same setup that updateDB and getoiditems use.
            inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID("g0000000000");
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList managerKey = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
            super.finish();
            // finish runs before the result is read. The key is returned as the single string held
            // in the VOList.
            return super.getStringFromVOList(managerKey);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
    
    /**
     * すでに登録したネットワーク機器台帳レコードの数をカウント
     *
     * @return int recordCnt
     * @throws java.lang.Exception Exception Object
     */
    private int getNetworkDeviceCount() throws Exception {
        try {
            // This bridge is built without init data, unlike the inventory bridge calls in the
            // rest of this class.
            super.makeBridge(InventoryNetworkDeviceManager.class);
            VOList getVOList = super.execMethod("getNetworkDeviceCount");
            super.finish();
            // The count comes back as the one integer carried by the VOList.
            return super.getIntFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * 指定範囲のOID項目を取得
     *
     * @param p_startItem String OID start item name
     * @param p_endItem String OID end item name
     * @return タブ区切りのOID項目
     * @throws java.lang.Exception Exception Object
     */
    private StringBuffer getoiditems(String p_startItem, String p_endItem) throws Exception {
        StringBuffer ret = new StringBuffer();
        try {
            ArrayList<String> paramList = new ArrayList<String>();
            // Start and end item are sent as a two-element list in that order; their meaning is
            // left to the backend method.
            paramList.add(p_startItem);
            paramList.add(p_endItem);
            SimpleVO simpleVO = super.getSimpleVO(paramList);
            // 取得情報をVOに格納する
            TableInfoEVO tableInfoEVO = new TableInfoEVO();
            // The view information is built here rather than read from the context: table
            // trn_network_device_info, custom index -1, summary off and the current DB name, so
            // this event does not depend on earlier screen state.
            int intCustomIndex = -1;
            tableInfoEVO.setTableName("trn_network_device_info");
            tableInfoEVO.setCustomIndex(intCustomIndex);
            InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
            invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
            invViewInfoEVO.setIsSummaryUsed(false);
            
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(invViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(invViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID("g0000000000");
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = super.execMethod("getNetworkDeviceItems", simpleVO);
            super.finish();

            ArrayList<String> listOID = new ArrayList<String>();
            listOID = (ArrayList<String>) super.getListFromVOList(getVOList);
            // Every item is followed by a tab, so a non-empty reply ends in a trailing tab and an
            // empty result gives an empty string.
            for (int i = 0; i < listOID.size(); i++) {
                ret.append(listOID.get(i));
                ret.append("\t");
            }
            return ret;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * 選択されたレコードのうち指定範囲のものを更新対象として取得
     *
     * @param startRec int 開始位置
     * @param endRec int 終了の位置
     * @return 更新対象レコードのデータ
     * @throws java.lang.Exception Exception Object
     *
     */
    private StringBuffer getUpdateData(int startRec, int endRec) throws Exception {
        StringBuffer ret = new StringBuffer();
        try {
            ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO) context.getAttribute("ListViewInfoEVO");
            ArrayList<OneLineInfoEVO> lstUpdateSelect = (ArrayList<OneLineInfoEVO>) context.getAttribute("lstUpdateRec");
            HashMap<Integer, Integer> colIndex = new HashMap<Integer, Integer>();
            colIndex = this.getHeaderIndex();
            String strComName = (String) context.getAttribute("communityName");
            String strKind = super.getSystemInfoMVO().getNetworkDeviceMethod();
            String selectedIndex = (String) context.getAttribute("selectItemIndex");
            // Without selectItemIndex or a list view in the context the reply is empty and
            // lstUpdateRec is left untouched.
            if (selectedIndex != null) {
                String[] strarySelectIndex = selectedIndex.split(",");
                if (listViewInfoEVO != null) {
                    ArrayList<OneLineInfoEVO> lstInvDetail = listViewInfoEVO.getDetailList();
                    ArrayList<OneLineInfoEVO> lstSelected = new ArrayList<OneLineInfoEVO>();
                    ArrayList<OneLineInfoEVO> lstDeleteTmp = new ArrayList<OneLineInfoEVO>();
                    String item = "";
                    // selectItemIndex is a comma-separated list of positions in the detail list,
                    // such as "4,7,9". Rows are gathered in that order, and a non-numeric or
                    // out-of-range entry throws.
                    for (int i = 0; i < strarySelectIndex.length; i++) {
                        item = strarySelectIndex[i];
                        lstSelected.add(lstInvDetail.get(Integer.parseInt(item)));
                    }
                    // Only positions startRec to endRec (1-based, inclusive) are kept. For "4,7,9"
                    // with a range of 2 to 3, position 0 (row 4) is dropped and rows 7 and 9
                    // remain.
                    for (int i = 0; i < lstSelected.size(); i++) {
                        if (i < startRec - 1 || i > endRec - 1) {
                            lstDeleteTmp.add(lstSelected.get(i));
                        }
                    }
                    // removeAll drops every element equal to one in lstDeleteTmp, so when an index
                    // appears twice and one copy falls outside the range, both copies go.
                    lstSelected.removeAll(lstDeleteTmp);
                    for (OneLineInfoEVO oneLineInfoEVO: lstSelected) {
                        ArrayList<String> lstOneLine = oneLineInfoEVO.getOneLineData();
                        ret.append(this.convertData(lstOneLine, colIndex, strKind, strComName));
                    }
                    if (lstUpdateSelect == null) {
                        lstUpdateSelect = new ArrayList<OneLineInfoEVO>();
                    }
                    // Rows are appended, not replaced, so successive range requests build the
                    // pending list in order for "netupdate" to walk by CURRENTRECORD.
                    lstUpdateSelect.addAll(lstSelected);
                    context.setAttribute("lstUpdateRec", lstUpdateSelect);
                }
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return ret;
    }

    /**
     * 1レコードをタブ区切りの1行(IP、種別、PC名、MAC、コミュニティ名、ID)に変換
     */
    private String convertData(ArrayList<String> lstOneLine, HashMap<Integer, Integer> colIndex, String strKind, String strComName)
            throws Exception {
        // The reply column order differs from the header order: IP, kind, PC name, MAC, community
        // name, ID, ending with a newline.
        String result = "";
        try {
            int ipIndex = colIndex.get(1);
            int macIndex = colIndex.get(2);
            int pcIndex = colIndex.get(3);
            String strIpAddress = lstOneLine.get(ipIndex);
            // Null column values and a null community name become empty strings, so each line
            // always has six fields.
            if (strIpAddress == null) {
                strIpAddress = "";
            }
            String strMacAddress = lstOneLine.get(macIndex);
            if (strMacAddress == null) {
                strMacAddress = "";
            }
            String strPCName = lstOneLine.get(pcIndex);
            if (strPCName == null) {
                strPCName = "";
            }
            if (strComName == null) {
                strComName = "";
            }
            // A system setting of "1" or "2" is used as is. Otherwise the kind is derived from the
            // row: an IP gives "1", a PC name alone gives "2", and neither gives "1". For example,
            // IP "" with PC name "host" gives "2".
            if (strKind != null && (strKind.equals("1") || strKind.equals("2"))) {

            } else {
                if (!strIpAddress.equals("")) {
                    strKind = "1";
                } else if (!strPCName.equals("")) {
                    strKind = "2";
                } else {
                    strKind = "1";
                }
            }
            String strID = lstOneLine.get(0);
            result = strIpAddress + "\t" + strKind + "\t" + strPCName + "\t" + strMacAddress + "\t" + strComName + "\t" + strID + "\n";
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return result;
    }

    /**
     * ヘッダー名から項目番号(1:IP～7:グループID)と列位置の対応を作成
     */
    private HashMap<Integer, Integer> getHeaderIndex()
            throws Exception {
        // Without an InvViewInfoEVO in the context the map is empty, and callers that read from it
        // will then fail on the missing entries.
        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) context.getAttribute("InvViewInfoEVO");
        HashMap<Integer, Integer> colIndex = new HashMap<Integer, Integer>();
        try {
            if (invViewInfoEVO != null) {
                ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
                // Header 0 is skipped, matching column 0 of each row, which callers read as the
                // ID. A display name that appears twice maps to its last position.
                for (int i = 1; i < lstHeaderInfoEVO.size(); i++) {
                    String strHeadString = lstHeaderInfoEVO.get(i).getDispName();
                    if (strHeadString.equals(StaticFinal.IP_ADDRESS)) {
                        colIndex.put(1, i);
                    } else if (strHeadString.equals(StaticFinal.MAC_ADDRESS)) {
                        colIndex.put(2, i);
                    } else if (strHeadString.equals(StaticFinal.PC_NAME)) {
                        colIndex.put(3, i);
                    } else if (strHeadString.equals(StaticFinal.VENDOR_NAME)) {
                        colIndex.put(4, i);
                    } else if (strHeadString.equals(StaticFinal.DEVICE_CATEGORY)) {
                        colIndex.put(5, i);
                    } else if (strHeadString.equals(StaticFinal.DEVICE_NAME)) {
                        colIndex.put(6, i);
                    } else if (strHeadString.equals(StaticFinal.GROUP_ID)) {
                        colIndex.put(7, i);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return colIndex;
    }
    

    /**
     * Update the network device data
     *
     * @param p_invViewInfoEVO InvViewInfoEVO Object
     * @param shmNewNetworkInfo 更新のデータ
     * @throws java.lang.Exception Exception Object
     */
    private void updateDB(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> shmNewNetworkInfo)
            throws Exception {
        try {
            // The whole update map is sent to "updateNetwork" and the result of that call is not
            // read.
            SimpleVO simpleVO = super.getSimpleVO(shmNewNetworkInfo);
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID("g0000000000");
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            super.execMethod("updateNetwork", simpleVO);
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * カテゴリーを日本語表記に変換
     *
     * @param reqCategoryData カテゴリー
     * @return 変換後の文字列
     */
    private String changeCategoryItem(String reqCategoryData) throws Exception {
        // Null input gives an empty string.
        String sData = "";

        try {
            if (reqCategoryData != null && reqCategoryData != "") {
                // Encoding to UTF-8 bytes and decoding them back yields the same text. An encoding
                // failure is only logged, and sData stays empty.
                byte[] bCategory = reqCategoryData.getBytes("UTF-8");
                sData = new String(bCategory, 0, bCategory.length, "UTF-8");
            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqCategoryData).append(" : ")
                    .append(this.getClass().getName()).toString(), ex);
        }
        // Only this exact English label is translated; any other value is returned as it is.
        if (sData.equals("Router/Switch/HUB")) {
            sData = "ルーター/スイッチ/HUB";
        }
        return sData;
    }

    /**
     * OIDより取得したコードを日本語表記に変更
     *
     * @param reqData OIDより取得したコード
     * @return 変換後の文字列
     */
    private String changeOidSnmpActivetime(String reqData) throws Exception {
        // The input is expected as days:hours:minutes. "0:5:30" becomes "5時間30分" and "2:5:30"
        // becomes "2日5時間30分".
        String sData = "";
        int day;
        try {
            if (reqData != null && reqData != "") {
                // The limit of 3 keeps everything after the second colon in the minutes part.
                String[] sTmp = reqData.split(":", 3);
                day = Integer.parseInt(sTmp[0]);
                if (day == 0) {
                    sData = new StringBuilder().append(sTmp[1]).append("時間").append(sTmp[2]).append("分").toString();
                } else {
                    sData = new StringBuilder().append(sTmp[0]).append("日").append(sTmp[1]).append("時間").append(sTmp[2]).append("分").toString();
                }
            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqData).append(" : ").append(this.getClass().getName()).toString(), ex);
        }
        return sData;
    }

    /**
     * OIDより取得したコードを日本語表記に変更
     *
     * @param reqData OIDより取得したコード
     * @return 変換後の文字列
     */
    private String changeOidDeviceStatus(String reqData) throws Exception {
        // Only codes "1" to "5" are mapped; any other code, or null, gives an empty string.
        String sData = "";
        try {
            if (reqData != null && reqData != "") {
                if (reqData.equals("1")) {
                    sData = "不明";
                } else if (reqData.equals("2")) {
                    sData = "実行中";
                } else if (reqData.equals("3")) {
                    sData = "警告";
                } else if (reqData.equals("4")) {
                    sData = "テスト中";
                } else if (reqData.equals("5")) {
                    sData = "ダウン";
                }
            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqData).append(" : ").append(this.getClass().getName()).toString(), ex);
        }
        return sData;
    }

    /**
     * OIDより取得したコードを日本語表記に変更
     *
     * @param reqData OIDより取得したコード
     * @return 変換後の文字列
     */
    private String changeOidPrinterStatus(String reqData) throws Exception {
        // Only codes "1" to "5" are mapped; any other value gives an empty string.
        String sData = "";
        try {
            if (reqData != null && reqData != "") {
                if (reqData.equals("1")) {
                    sData = "その他";
                } else if (reqData.equals("2")) {
                    sData = "不明";
                } else if (reqData.equals("3")) {
                    sData = "待機中";
                } else if (reqData.equals("4")) {
                    sData = "印刷中";
                } else if (reqData.equals("5")) {
                    sData = "準備中";
                }
            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqData).append(" : ").append(this.getClass().getName()).toString(), ex);
        }
        return sData;
    }

    /**
     * OIDより取得したコードを日本語表記に変更
     *
     * @param reqData OIDより取得したコード
     * @return 変換後の文字列
     */
    private String changeOidPrinterError(String reqData) throws Exception {
        // Codes "0" to "14" each map to one label; anything else gives an empty string.
        String sData = "";
        try {
            if (reqData != null && reqData != "") {
                if (reqData.equals("0")) {
                    sData = "用紙不足";
                } else if (reqData.equals("1")) {
                    sData = "用紙切れ";
                } else if (reqData.equals("2")) {
                    sData = "インク不足";
                } else if (reqData.equals("3")) {
                    sData = "インク切れ";
                } else if (reqData.equals("4")) {
                    sData = "ドア開放";
                } else if (reqData.equals("5")) {
                    sData = "紙詰まり";
                } else if (reqData.equals("6")) {
                    sData = "オフライン";
                } else if (reqData.equals("7")) {
                    sData = "サービス要求";
                } else if (reqData.equals("8")) {
                    sData = "給紙トレイがありません";
                } else if (reqData.equals("9")) {
                    sData = "排紙トレイがありません";
                } else if (reqData.equals("10")) {
                    sData = "描画消耗品がありません";
                } else if (reqData.equals("11")) {
                    sData = "排紙ビンが満杯に近いです";
                } else if (reqData.equals("12")) {
                    sData = "排紙ビンが満杯です";
                } else if (reqData.equals("13")) {
                    sData = "給紙トレイが空です";
                } else if (reqData.equals("14")) {
                    sData = "期限切れ防止";
                }

            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqData).append(" : ").append(this.getClass().getName()).toString(), ex);
        }
        return sData;
    }

    /**
     * OIDより取得したコードを日本語表記に変更
     *
     * @param reqData OIDより取得したコード
     * @return 変換後の文字列
     */
    private String changeOidPrinterPaperRemain(String reqData) throws Exception {
        // Codes "0", "-2" and "-3" get labels and "-1" gives an empty string. Any other value is
        // returned unchanged, for example "250" stays "250".
        String sData = "";
        try {
            if (reqData != null && reqData != "") {
                if (reqData.equals("0")) {
                    sData = "紙なし";
                } else if (reqData.equals("-2")) {
                    sData = "不明";
                } else if (reqData.equals("-3")) {
                    sData = "紙あり(残量不明)";
                } else if (reqData.equals("-1")) {
                    sData = "";
                } else {
                    sData = reqData;
                }
            }
        } catch (Exception ex) {
            Logger.error(this,
                    new StringBuilder().append("Comvert Error : ").append(reqData).append(" : ").append(this.getClass().getName()).toString(), ex);
        }
        return sData;
    }

    /**
     * GroupID を取得
     *
     * @param p_groupName GroupName
     * @return 処理結果
     * @throws Exception Exceptionオジェクト
     */
    private String getGroupIdByName(String p_groupName) throws Exception {
        // When no ID is found by name, the fixed group ID "g0000000000" is returned. That is the
        // same ID the bridge init in this class always uses.
        String groupID = "";
        try {
            super.makeBridge(InventoryNetworkDeviceManager.class);
            VOList getVOList = super.execMethod("getGroupIDByName", super.getSimpleVO(p_groupName));
            groupID = super.getStringFromVOList(getVOList);
            if (groupID == null) {
                groupID = "g0000000000".toString();
            }
            super.finish();
            return groupID;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
