/*
 * Checks the values entered for a new reference item and, when they pass, looks up its management
 * key before the Submit step. It reads the field list that the Create event stored as
 * shmNetworkInfo and the group from GroupManageNetworkDetail, then rebuilds each value from
 * request parameters and stores the result as NewNetworkDeviceInfo. Any validation message sends
 * control back to INV_REFERENCE_CREATE_REINPUT_EVENT. Otherwise the key is fetched through
 * BridgeInventoryManager and shmNetworkInfo is dropped from the session.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <p>
 * <ul>
 * <li>参照項目新規作成（Confirm）。</li>
 * <li>Inputから受け取ったデータをNEW用として保持する。</li>
 * </ul>
 * </p>
*/
public class InvReferenceCreateConfirmEvent  extends ForwardEvent {

	/**
	 * <p>
	 * 処理を実行する。
	 *
	 * <p>
	 * １．参照新規作成のConfirm画面情報処理<br />
	 * </p>
	 */
	public MessageInfo execute(){

		InvViewInfoEVO invViewInfoEVO 			= (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");							//!< 参照項目画面情報
		SiteGroupDetailEVO groupManage			= (SiteGroupDetailEVO) session.getAttribute("GroupManageNetworkDetail");			//!< 参照作成グループ情報

		SequencedHashMap<String, String> shmNetworkInfo = (SequencedHashMap<String, String>) session.getAttribute("shmNetworkInfo");		//!< 新規作成の旧データ

		//１．１．新規作成とする値を取得する
		SequencedHashMap<String, String> shmNewNetworkInfo = new SequencedHashMap<String, String>();
		// A missing shmNetworkInfo leaves the new map empty and skips every input check.
		if(shmNetworkInfo != null){

			for(int i=0; i<shmNetworkInfo.size(); i++){

				String strKey = shmNetworkInfo.get(i);
				String strValue = shmNetworkInfo.getValue(i); // 旧値
				if(strValue == null) strValue = "";

				try{

					if(strKey.equals(StaticFinal.IP_ADDRESS)){
						//IPAddress
						String strIP1 = super.getParameter("InputFormName_"+i+"_1");
						String strIP2 = super.getParameter("InputFormName_"+i+"_2");
						String strIP3 = super.getParameter("InputFormName_"+i+"_3");
						String strIP4 = super.getParameter("InputFormName_"+i+"_4");
						strValue = IOUtil.combineIP(strIP1,strIP2,strIP3,strIP4);

						if(strIP1.length()==0 || strIP2.length()==0 || strIP3.length()==0 || strIP4.length()==0){
									//IP が空白の場合
							msg.addMessage("MSG_052");	//IPアドレスは入力必須項目です。
						}else{
							//IPチェック
							if(CheckUtil.isIPAddress(strIP1,strIP2,strIP3,strIP4) == false) {
								msg.addMessage("MSG_053");	//IPアドレスが不正です。
							}
						}
						// The continue still runs the finally block, so the combined IP is stored
						// even when a message was added.
						continue;
					}
					else if(strKey.equals(StaticFinal.GROUP_ID)) {
						//グループ名

						// 名前の取得
						strValue = groupManage.getSiteGroupName();
						// No request parameter is read here; the finally block stores the session
						// group's name as this field's value.
						continue;
					}
					else{
						// Every other field is read from InputFormName_ plus its index, e.g.
						// InputFormName_2 for MAC_ADDRESS in the example above.
						strValue = super.getParameter("InputFormName_"+i);
						// 入力チェック
						// 最大300バイト
						int intMaxLenght = 300;
						// A value over 300 bytes adds two messages, one naming the field key and
						// one giving the limit.
						if(CheckUtil.isByteLength(strValue, intMaxLenght) == false) {
							msg.addMessageWithSub("MSG_328",strKey);	//strKeyを
							msg.addMessageWithSub("MSG_329",intMaxLenght+"");	//strKeyをkeyMaxLengthバイト以内にしてください。
						}
					}
				}
				finally{
					// This runs for all three branches, so each key from shmNetworkInfo gets an
					// entry in the new map.
					shmNewNetworkInfo.put(strKey, strValue);
				}
			}	// for(int i=0; i<shmNetworkInfo.size(); i++)

		}

		// The map is stored before the error check so that the ReInput event can rebuild the form
		// from the entered values.
		session.setAttribute("NewNetworkDeviceInfo", shmNewNetworkInfo);

		// Any message from the loop, including those from the IP and 300-byte checks, routes back
		// to input, and no key lookup is made.
		if(msg.getMessage().size() > 0){

			//!< エラーの場合
			msg.setURL("ERR_TO_EVENT");																	//!< Inputに飛ぶ
			request.setAttribute("nextEvent", "INV_REFERENCE_CREATE_REINPUT_EVENT");					//!< Inputイベントに戻る

		}else{
			//!< エラーのない場合
			//!< 未登録であれば登録する
			String strSearchType = super.getSystemInfoMVO().getNetworkDeviceMethod();					//!< ネットワーク機器検索方法
			String strMACAddress = shmNewNetworkInfo.get(StaticFinal.MAC_ADDRESS);						//!< MACアドレス
			String strIPAdress = "";																	//!< IPアドレス orPC名
			String managerKey = "";
			// A search method of "1" matches on the IP address; any other value matches on the PC
			// name.
			if(strSearchType.equals("1")){
				//!< IPアドレスの場合
				strIPAdress = shmNewNetworkInfo.get(StaticFinal.IP_ADDRESS);							//!< IPアドレス
			}else{
				//!< PC名の場合
				strIPAdress = shmNewNetworkInfo.get(StaticFinal.PC_NAME);								//!< PC名
			}

			// The lookup runs only when the MAC address or the chosen IP or PC-name value is
			// non-empty; with both empty the key stays "".
			if(strMACAddress.length() > 0 || strIPAdress.length() > 0) {

				// A failed lookup adds the exception text to msg, but the method still goes on,
				// storing an empty key and dropping shmNetworkInfo.
				try {
					//!< キーの取得
					managerKey = getManagerKeyByNetworkDevice(invViewInfoEVO, shmNewNetworkInfo, strSearchType);

				} catch(Exception e) {
					//!< 失敗
					msg.addMessage(e.getMessage());

				}

			}

			// After this step the management-key entry is always present, holding "" when no key
			// was found.
			if(!managerKey.isEmpty()){
				shmNewNetworkInfo.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, managerKey);					//!< 管理キー
			}else{
				shmNewNetworkInfo.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, "");					//!< 管理キー
			}

			// The entry is removed so that a later ReInput rebuilds shmNetworkInfo from
			// NewNetworkDeviceInfo.
			session.removeAttribute("shmNetworkInfo");

			session.setAttribute("NewNetworkDeviceInfo", shmNewNetworkInfo);							//!< Submit：Viewに受け渡し
		}

		return msg;

	}

	/**
	 * <p>
	 * 管理キーを取得する。
	 * </p>

	 * @param	p_invViewInfoEVO				参照項目画面情報
	 * @param	hsmData							新規機器情報
	 * @param	strSearchType					検索方法
	 * @return	管理キー
	 * @throws Exception
	 */
	private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> hsmData,String strSearchType) throws Exception {

		// The device values are wrapped in an outer map keyed by the search method, so the manager
		// gets both in one VO.
		SequencedHashMap<String, SequencedHashMap<String, String>> seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String>>();

		try {

			seqNewData.put(strSearchType, hsmData);

			SimpleVO simpleVO = super.getSimpleVO(seqNewData);

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID( "g0000000000" );		//群ID：シングルグループの場合デフォルト群ID

			// The bridge is set up with the ledger's database name, its table name as the ledger
			// kind and a fixed group ID; finish is called after the single execMethod call.
			super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);

			VOList managerKey = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
			super.finish();

			// The returned VO list is turned into the key string handed back to execute.
			return super.getStringFromVOList(managerKey);

		} catch(Exception ex) {

			// The error is logged with the class name and rethrown, and execute turns it into a
			// message.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
