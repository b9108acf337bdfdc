/*
 * Registers the rows a user selected in the network device search list into the inventory ledger.
 * For each selected row it resolves a manager key and asks the inventory bridge whether a matching
 * device exists. It then creates or updates the device and marks the row registered on success.
 * Each database call goes through makeBridge, execMethod and finish on BridgeInventoryManager.
 * Failures become messages in msg instead of stopping the loop. At the end the list's
 * all-registered flag is recomputed and the view is saved to the session.
 */
package jp.co.prideza.event.ledger.asset.networkdevice;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.ledger.asset.NetworkSearchListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvReferenceDetailEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InvDeviceSearchMVO;
import jp.co.prideza.manager.ledger.base.inventory.InvReferenceDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/** 
 * <p>ネットワークデバイス　イベント処理</p>
 */
public class NetworkDeviceSearchUpdateEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		// The finally block clears the network-device-sync flag even when mainExecute throws, so a
		// failed run does not leave the flag set.
		try {
			// イベントの実行
			mainExecute();
		} finally {
			// ネットワークデバイス同期化中のフラグを落とす
			super.setNowExecNetworkDeviceSearchFlg(false);
		}
		
		// This returns the shared msg that mainExecute filled.
		return msg;
	}
	/** 
	 * イベントのメイン処理を行います。 
	 * 
	 * @return 処理結果を格納した {@link MessageInfo} クラスです。
	 */
	protected MessageInfo mainExecute() {
		
		// 選択項目
		String selectIndex = request.getParameter("selectedIndex");
		// 設定値取得
		NetworkSearchListViewInfoEVO listViewInfoEVO = (NetworkSearchListViewInfoEVO) session.getAttribute("NetworkDeviceListViewInfoEVO");
		// InvViewInfoEVO supplies the database name and table name for every bridge call below.
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
		if(listViewInfoEVO != null) {
			// 明細情報
			ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
			// 選択情報を元に更新処理
			if(selectIndex != null){
				// selectedIndex is a comma-separated list of row positions; for example, "0,3"
				// processes rows 0 and 3 of the detail list. A non-numeric or out-of-range entry
				// throws outside the inner try blocks.
				String[] indexArray = selectIndex.split(",");
				if(indexArray != null && indexArray.length > 0) {
					for(int i=0; i<indexArray.length; i++) {

						// 選択されたインデックス取得
						int index = Integer.parseInt(indexArray[i]);
						OneLineInfoEVO oneline = lstDetail.get(index);
						ArrayList<String> linedata = oneline.getOneLineData();
						
						SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();
						// Columns 4, 2 and 6 of the row hold the MAC address, IP address and
						// computer name, matching the header order.
						shmInvView.put(StaticFinal.MAC_ADDRESS, linedata.get(4));
						shmInvView.put(StaticFinal.IP_ADDRESS, linedata.get(2));
						shmInvView.put(StaticFinal.PC_NAME, linedata.get(6));

						String strSearchType = super.getSystemInfoMVO().getNetworkDeviceMethod();
						String strMACAddress = shmInvView.get(StaticFinal.MAC_ADDRESS);
						String strIPAdress = "";
						String managerKey = "";

						// With search method "1", the IP address is the second search value. Any
						// other method puts the computer name in its place.
						if (strSearchType.equals("1"))
							// 検索方式　IPアドレス
							strIPAdress = shmInvView.get(StaticFinal.IP_ADDRESS);
						else
							// 検索方式　コンピュータ名
							strIPAdress = shmInvView.get(StaticFinal.PC_NAME);

						// The manager key lookup runs only when the MAC address or the chosen
						// value is non-empty. A failed lookup adds the exception's message and
						// leaves managerKey empty.
						if ( strMACAddress.length() > 0 || strIPAdress.length() > 0) {
							try	{
								// ManagerKeyを取得
								managerKey = this.getManagerKeyByNetworkDevice(invViewInfoEVO, shmInvView, strSearchType);
							} catch (Exception e) {
								msg.addMessage(e.getMessage());
							}
						}

						// ManagerKey を追加
						if (!managerKey.isEmpty())
							linedata.add(linedata.size(), managerKey);
						else
							linedata.add(linedata.size(), "");

						// 登録済みかを判定して登録・更新
						try {
							
							// By this point the manager key, or an empty string, has been appended
							// as a new last column of the row. The existence check then searches
							// by the row's MAC address, IP address and computer name.
							VOList result	 = this.checkDeviceExist(invViewInfoEVO, linedata);
							
							// If a device matched and its 管理グループ differs from the current site
							// group, the row is inserted as a new device. If the group is the
							// same, the matched device is updated. No match also leads to an
							// insert.
							if(!result.isEmpty()) {
								ArrayList lstGroupSiteAdmin = new ArrayList();
								lstGroupSiteAdmin.add(super.getNowManageSiteGroupID());

								SequencedHashMap<String, String> shmResult = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(result);

								String groupID = shmResult.get("管理グループ");
								// lstGroupSiteAdmin holds only the current site group, so this
								// compares the match's group with that group.
								if (!groupID.equals(lstGroupSiteAdmin.get(0))) {
									//　拠点ＡＧが異なる場合は登録する
									this.insertDevice(linedata, invViewInfoEVO);
								} else {
									// 登録済みのデバイス
									this.updateDevice(result, linedata, invViewInfoEVO);
								}
							}
							else {
								//　登録するためのデータが見つからない場合は登録する
								this.insertDevice(linedata, invViewInfoEVO);
							}

							// 選択した行を登録済み状態に更新
							linedata.set(1, StaticFinal.REGISTERED);
						}
						catch (SQLSubmitCollectionException e) {
							// Any failure while checking, inserting or updating adds MSG_431 and
							// skips the REGISTERED update, so the row keeps its previous status.
							msg.addMessage("MSG_431");
						}
						catch (QueryRunnerException e) {
							msg.addMessage("MSG_431");
						}
						catch (Exception e) {
							msg.addMessage("MSG_431");
						}

						// msg accumulates across rows, so once any row has failed, the error URL
						// is set again for every later row. The loop still processes the remaining
						// rows.
						if ( msg.getMessage().size() > 0) {
							msg.setURL("ERR_TO_CLOSE");
						}
					}
				}				
			}
			
			// 全データ登録済みかのチェック
			NetworkDeviceSearchManager deviceMng = new NetworkDeviceSearchManager();
			// The flag is recomputed over all rows, not only the selected ones, so an unselected
			// unregistered row keeps it false.
			listViewInfoEVO.setAllRegist(deviceMng.checkAllRegisted(lstDetail));
			
			listViewInfoEVO.setDetailList(lstDetail);
			session.setAttribute("NetworkDeviceListViewInfoEVO", listViewInfoEVO);
		}			

		return msg;
	}

	/** ネットワークデバイスとMACアドレス、IPアドレス、コンピューター名より、台帳のデータを取得して、ManagerKeyを取得する。
	 * 
	 * @param p_invViewInfoEVO
	 * @param hsmData
	 * @param strSearchType
	 * @return
	 * @throws Exception
	 */
	private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> hsmData, String strSearchType) throws Exception
	{

		SequencedHashMap<String, SequencedHashMap<String, String>> seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String>>() ;
		try{
			// The row map is stored under the search type as its key, so the bridge method
			// receives both in one request.
			seqNewData.put(strSearchType, hsmData);
			// VO作成
			SimpleVO simpleVO = super.getSimpleVO(seqNewData);
			// ブリッジ生成・設定
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			// The bridge always starts with this fixed group ID. Where a search needs the site
			// group, it travels in the request data instead, as in checkDeviceExist.
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// メソッド実行
			VOList managerKey = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
			// ブリッジ終了
			super.finish();

			// The bridge is finished before the key is read from the returned VOList.
			return super.getStringFromVOList(managerKey);
		}
		catch(Exception ex){
			// The error is logged and rethrown, so mainExecute turns it into a message.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
	}

	/** ネットワークデバイスに登録されていない場合は登録する。
	 * 
	 * @param linedata
	 * @param invViewInfoEVO
	 */
	private void insertDevice(ArrayList<String> linedata, InvViewInfoEVO invViewInfoEVO) {
		// Row positions 2 to 8 are read, so the row needs at least nine entries; position 8 holds
		// the absolute path.
		if (linedata != null && linedata.size() > 0) {
			// IPアドレス
			String ipAddress     = linedata.get(2);
			// デバイスカテゴリ
			String category      = linedata.get(3);
			// MACアドレス
			String macAddress    = linedata.get(4);
			// ベンダー名
			String vendor        = linedata.get(7);
			// コンピュータ名
			String pcName        = linedata.get(6);
			// ネットワークデバイス名
			String sysDescr      = linedata.get(5);
			// 絶対パス
			String NodeAbsolute = linedata.get(8);

			InvReferenceDetailEVO editVO = new InvReferenceDetailEVO();
			// Only an IP that divideIP splits into four or more parts fills the four input fields.
			// The full string is always stored through setIP.
			String[] straryIP = IOUtil.divideIP(ipAddress);
			if (straryIP != null && straryIP.length >= 4) {
				//  IPアドレス入力エリアに表示するために各項目の値を設定する
				editVO.setInputIP1(straryIP[0]);
				editVO.setInputIP2(straryIP[1]);
				editVO.setInputIP3(straryIP[2]);
				editVO.setInputIP4(straryIP[3]);
			}
			editVO.setIP(ipAddress);
			editVO.setDeviceCategory(category);
			editVO.setMACAddress(macAddress);
			editVO.setDeviceName(sysDescr);
			editVO.setPCName(pcName);
			editVO.setVendorName(vendor);
			// groupID追加
			editVO.setGroupID(super.getNowManageSiteGroupID());
			// 入力画面への移動用GroupID追加
			editVO.setGroupID(super.getNowManageSiteGroupID());
			// 絶対パス追加
			editVO.setNodeAbsolute(NodeAbsolute);

			// ネットワークデバイス登録処理
			SubmitResultEVO submitResultEVO = new SubmitResultEVO();
			// A failure is recorded in the local result and rethrown, so the caller reports it.
			try {
				// Wrapping the failure in RuntimeException lets this method go without a throws
				// clause. mainExecute's catch of Exception reports it as MSG_431.
				insertDB(invViewInfoEVO, editVO);
				submitResultEVO.setResult(true);
			} catch(Exception ex) {
				submitResultEVO.setResult(false);
				throw new RuntimeException(ex);
			}
		}
	}

	/**
	 * デバイスを更新する。
	 * @param result
	 * @param linedata
	 * @param invViewInfoEVO
	 */
	private void updateDevice(VOList result, ArrayList<String> linedata, InvViewInfoEVO invViewInfoEVO) throws Exception {

		if (linedata != null && linedata.size() > 0) {
			// IPアドレス
			String ipAddress     = linedata.get(2);
			// デバイスカテゴリ
			String category      = linedata.get(3);
			// MACアドレス
			String macAddress    = linedata.get(4);
			// ベンダー名
			String vendor        = linedata.get(7);
			// コンピュータ名
			String pcName        = linedata.get(6);
			// ネットワークデバイス名
			String sysDescr      = linedata.get(5);
			// 絶対パス
			String NodeAbsolute = linedata.get(8);
			// 管理グループID
			String groupID = super.getNowManageSiteGroupID();

			// 検索結果
			SequencedHashMap<String, String> shmInvView = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(result);
			InvReferenceDetailEVO editVO = new InvReferenceDetailEVO();

			// The update target's manager key comes from the ID field of the matched search
			// result, not from the key appended to the row.
			editVO.setManagerKey(shmInvView.get(StaticFinal.ID));
			editVO.setDeviceCategory(category);
			editVO.setIP(ipAddress);
			String[] straryIP = IOUtil.divideIP(ipAddress);
			if (straryIP != null && straryIP.length >= 4) {
				//  IPアドレス入力エリアに表示するために各項目の値を設定する
				editVO.setInputIP1(straryIP[0]);
				editVO.setInputIP2(straryIP[1]);
				editVO.setInputIP3(straryIP[2]);
				editVO.setInputIP4(straryIP[3]);
			}
			editVO.setMACAddress(macAddress);
			editVO.setDeviceName(sysDescr);
			editVO.setPCName(pcName);
			editVO.setVendorName(vendor);
			// groupID追加
			editVO.setGroupID(super.getNowManageSiteGroupID());
			// 絶対パス追加
			editVO.setNodeAbsolute(NodeAbsolute);
			// groupID holds the same current site group read at the start, so this last set keeps
			// that value.
			editVO.setGroupID(groupID);

			// 更新処理
			SubmitResultEVO submitResultEVO = new SubmitResultEVO();
			try {
				updateDB(invViewInfoEVO, editVO);
				submitResultEVO.setResult(true);
			} catch(Exception ex) {
				submitResultEVO.setResult(false);
				// The exception is rethrown unchanged, so mainExecute sees the bridge's own
				// exception type.
				throw ex;
			}
		}
	}

	/** ネットワークデバイスの更新処理を行う。
	 * 
	 * @param p_invViewInfoEVO
	 * @param p_invReferenceDetailEVO
	 * @throws Exception
	 */
	private void updateDB(InvViewInfoEVO p_invViewInfoEVO, InvReferenceDetailEVO p_invReferenceDetailEVO) throws Exception
	{
		// A null view or a null detail makes this method return without doing anything or raising
		// an error.
		if( p_invViewInfoEVO != null && p_invReferenceDetailEVO != null )
		{
			try
			{
				InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
				inventoryFactoryInitMVO.setGroupID("g0000000000");
				// The EVO is converted to the manager-side MVO before the bridge is made.
				InvReferenceDetailMVO invReferenceDetailMVO = ConvertVOUtil.toInvReferenceDetailMVO(p_invReferenceDetailEVO);
				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
				super.execMethod("updateNetworkDevice", invReferenceDetailMVO);
				super.finish();
			}
			catch(Exception ex)
			{
				Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
				throw ex;
			}
		}
	}

	/** ネットワークデバイスが登録されているか確認を行う。
	 * 
	 * @param p_invViewInfoEVO
	 * @param linedata
	 * @return 検索結果
	 * @throws Exception
	 */
	private VOList checkDeviceExist(InvViewInfoEVO p_invViewInfoEVO, ArrayList<String> linedata) throws Exception
	{
		// An empty VOList is returned when the view or the row is missing. mainExecute treats that
		// as no match and inserts.
		VOList lstSeq = new VOList();

		if( p_invViewInfoEVO != null && linedata != null && linedata.size() > 0)
		{
			// IPアドレス
			String ipAddress     = linedata.get(2);
			// MACアドレス
			String macAddress    = linedata.get(4);
			// コンピュータ名
			String pcName        = linedata.get(6);

			//system設定値（検索方式を取得）
			String strKind = super.getSystemInfoMVO().getNetworkDeviceMethod();

			//ネットワークデバイスの情報を抽出
			if( p_invViewInfoEVO != null){
				//ブリッジ生成・設定
				InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
				// グループID
				inventoryFactoryInitMVO.setGroupID("g0000000000");
				// MVO
				InvDeviceSearchMVO invDeviceSearchMVO  = new InvDeviceSearchMVO(macAddress, ipAddress, pcName, strKind, super.getNowManageSiteGroupID());
				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
				lstSeq = super.execMethod("getNetworkDeviceInfo", invDeviceSearchMVO);
				//ブリッジ終了
				super.finish();
			}

		}
		return lstSeq;
	}

	/** ネットワークデバイスの登録処理を行う。
	 * 
	 * @param p_invViewInfoEVO
	 * @param p_invReferenceDetailEVO
	 * @throws Exception
	 */
	private void insertDB(InvViewInfoEVO p_invViewInfoEVO, InvReferenceDetailEVO p_invReferenceDetailEVO) throws Exception
	{
		// Does nothing, and raises no error, when either argument is null.
		if( p_invViewInfoEVO != null && p_invReferenceDetailEVO != null )
		{

			//ブリッジ生成・設定
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			InvReferenceDetailMVO invReferenceDetailMVO = ConvertVOUtil.toInvReferenceDetailMVO(p_invReferenceDetailEVO);
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			//ネットワークデバイスの新規作成
			super.execMethod("createNetworkDevice", invReferenceDetailMVO);
			//ブリッジ終了
			super.finish();
		}
	}
}
