/*
 * Checks an uploaded Excel sheet of network devices against the current inventory view and, when
 * it passes, stages the rows in the session for import. execute guards the import flag and hands
 * off to mainExecute, which reads the header row and then checks each data row. For each row it
 * looks up an existing device record and a management key through BridgeInventoryManager, maps the
 * group name to an ID via GroupManager, and checks lengths and numeric formats. Validation
 * failures go into the shared msg field with a return to the import input event, while success
 * leaves a NonCatalogImportInfoEVO in the session. Each backend call runs makeBridge, execMethod
 * and finish in that order.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InvDeviceSearchMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class NetworkImportConfirmEvent extends MultiPartEvent{

	/**執行*/
	@Override
	public MessageInfo execute(){
		// When setImportFlg refuses, no work is done and its own error message is returned instead
		// of msg.
		if(!super.setImportFlg(session)){
			return super.getImportErrMsg();
		}
		try{
			mainExecute();
			// mainExecute fills the shared msg field, so msg is returned below. The running-import
			// flag is cleared when a URL has been set, as every error path does, and on any
			// exception.
			if(msg!=null&&!"".equals(msg.getURL())){super.setNowExecImportFlg(false);}
		}catch(Exception e){
			super.setNowExecImportFlg(false);
		}	
		return msg;
	}
	
	private MessageInfo mainExecute(){
		
		String strMissMSG = null;
		String strMissMSG_2 = null;
		String strMissMSG_EX = null;
		String strMissMSG_DETAIL = null;
		String strMissMSG_DETAIL_2 = null;
		String strMissMSG_DETAIL_EX = null;
		
		//インベビュー情報を取得する
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
		//機器追加情報を取得する
		String strFileName = super.getParameter("networkFile");//入力されたファイル名
		
		// A missing or empty file name sends the user back to the input event with MSG_016 before
		// anything is read.
		if(strFileName==null||strFileName.length()==0){
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent","NETWORK_IMPORT_INPUT_EVENT");
			return msg;
		}
		
		HashSet<String> hsOriginHeaderData = new HashSet<String>();

		HashMap<String,Integer> hmNetworkMaxLength = null;
		try{
			// Byte-length limits per column come from the view definition. ID is then forced to
			// 15, overriding the view's value, and the per-row length check uses it.
			hmNetworkMaxLength = super.getMaxLengthMapFromView(invViewInfoEVO.getDBName(),super.getNowManageSiteGroupID(),invViewInfoEVO.getTableInfoEVO().getTableName());
			//PCが登録されていないインポートも可能な物はIDの長さを15にする
			hmNetworkMaxLength.put("ID",15);
		}catch(Exception e){
			//メッセージを設定する
			msg.setURL("ERR_TO_CLOSE");
			// Without the limit map no row could be checked, so the dialog is closed with MSG_013.
			msg.addMessage("MSG_013");
			return msg;
		}
		
		//表示情報を取得する
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
		
		//表示ヘッダーを設定する
		ArrayList<String> lstPossibleHeader = new ArrayList<String>();
		// The view's display names, in view order, are both the allowed header names and the
		// positional template the file must match.
		for(int i = 0; i < lstHeaderInfoEVO.size(); i++){
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			lstPossibleHeader.add(strHeader);
		}
		strMissMSG = "";
		strMissMSG_2 = "";
		strMissMSG_EX = "";
		strMissMSG_DETAIL = "";
		strMissMSG_DETAIL_2 = "";
		strMissMSG_DETAIL_EX = "";
		ArrayList<String> lstImportHeader = new ArrayList<String>();
		//インポートヘッダーにIDを追加する
		lstImportHeader.add("ID");
		SequencedHashMap<String, ArrayList<String>> shmImportDetail = null;
		// These hold positions in lstPossibleHeader, not file columns, and stay 0 when the view
		// lacks the name.
		int indexMac = 0;
		int indexIP = 0;
		int indexCompName = 0;
		//Key追加用Int
		int i=0;
		int indexManagementKey = 0;
		int indexGroupName = 0;
		shmImportDetail = new SequencedHashMap<String, ArrayList<String>>();
		HashSet<String> setManagementKey = new HashSet<String>();
		ArrayList<String> lstNotManagement = new ArrayList<String>();
		// This never changes from 0, so every row is keyed by its first value: either the
		// generated key or the stored record's first value.
		int intManagementKeyColumnIndex = 0;
		try	{
			
			DoubleKeyMap<String,String> dkmGroupIDAndName = null;			
			dkmGroupIDAndName = GetlstGroupIDAndName();
			
			//ExcelのStream情報を取得する
			InputStream is = super.getUploadBinaryFile("networkFile");	
			//ファイルの内容をまず取得する
			XLSUtil xlsUtil = new XLSUtil(is, "networkFile", 256);		
			//引数は、ストリーム、パートネーム、キャッシュの大きさ
			//ヘッダーのインデックスを設定する
			for(int j=0;j<lstPossibleHeader.size();j++){
				if(lstPossibleHeader.get(j).equals("MACアドレス")){
					indexMac = j;
				}
				else if(lstPossibleHeader.get(j).equals("IPアドレス")){
					indexIP = j;
				}
				else if(lstPossibleHeader.get(j).equals("コンピューター名")){
					indexCompName = j;
				}
				else if(lstPossibleHeader.get(j).equals("管理キー")){
					indexManagementKey = j;
				}
				else if(lstPossibleHeader.get(j).equals("管理グループ")){
					indexGroupName = j;
				}
			}
			
			if(xlsUtil.hasNext()){
				String[] straryLine = xlsUtil.next();
				for(int y=0;y<straryLine.length;y++){
					String strGetHead = straryLine[y].trim();
					// A management key header in the file is rejected with MSG_031 because the key
					// is filled in from the lookup.
					if(strGetHead.equals("[管理キー]")){
						strMissMSG = "MSG_031";
						strMissMSG_2 = "MSG_260";
						// Error locations are the label from convertColumnIDForExcel followed by a
						// row number. Header errors always use row 1.
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(y)+1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					// The first blank header cell ends the header, so columns to its right are
					// ignored.
					if(strGetHead.length()==0){break;}
					String strRemoveHead = StringUtil.removebracketForImportHeader(strGetHead);
					if(strRemoveHead==null){
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(y)+1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					strGetHead = strRemoveHead;
					// Unknown names give MSG_031 and repeated names give MSG_024. The first fault
					// stops header parsing.
					if(lstPossibleHeader.contains(strGetHead)){
						if(lstImportHeader.contains(strGetHead)){
							strMissMSG = "MSG_024";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(y)+1;
							strMissMSG_DETAIL = strGetHead;
							break;
						}
						else{
							lstImportHeader.add(strGetHead);
						}
					}
					else{
						strMissMSG = "MSG_031";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(y)+1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
				}
			}
			else{
				// An empty workbook gives MSG_018.
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
			}

			/* *****************************************************************
			 * データ部
			 * ***************************************************************
			 */	
			int line = 2; //現在の行を設定する
			// Any error recorded in strMissMSG stops reading further rows. line tracks the sheet
			// row for messages, starting just after the header.
			while(xlsUtil.hasNext() && strMissMSG.length()==0){
				int lineNum=0;
				String[] straryLine = xlsUtil.next();
				ArrayList<String> lstNewHeader = new ArrayList<String>();
				Boolean flag = false;
				for(int j=0;j<lstImportHeader.size();j++){
					// This rebuilds the expected header by inserting 管理キー at indexManagementKey,
					// and j-- retries the same import header after it. For example, [ID, A, B]
					// with indexManagementKey 1 becomes [ID, 管理キー, A, B].
					if(j == indexManagementKey && flag==false){
						lstNewHeader.add("管理キー");
						j--;
						flag = true;
					}else{
						lstNewHeader.add(lstImportHeader.get(j));
					}
				}
				// The rebuilt header must equal the view's display names position by position. The
				// first mismatch gives MSG_024, though the current row is still processed before
				// the loop ends.
				for(int j=0;j<lstPossibleHeader.size();j++){
					if(lstPossibleHeader.get(j).equals(lstNewHeader.get(j))){
						continue;
					}
					else{
						strMissMSG = "MSG_024";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(j)+1;
						strMissMSG_DETAIL = lstNewHeader.get(j);
						break;
					}
				}
				if(straryLine.length != 0){
					VOList lstSeq = new VOList();
					String macAddress = "";
					String ipAddress = "";
					String pcName = "";
					String groupName = "";
					for(int k=0;k<straryLine.length;k++){
						// File columns sit one to the left of view positions because the file has
						// no ID column. The group is read two to the left, which lines up when
						// 管理キー precedes 管理グループ in the view: with the group at view index 4, row
						// cell 2 is read.
						if(k==indexMac-1){
							macAddress=straryLine[k].trim();
						}
						if(k==indexIP-1){
							ipAddress=straryLine[k].trim();
						}
						if(k==indexCompName-1){
							pcName=straryLine[k].trim();
						}
						if(k==indexGroupName-2){
							groupName=straryLine[k].trim();
						}
					}
					
					// Rows blank in all three identity cells are skipped. line is advanced here
					// because continue bypasses the increment at the loop end.
					if("".equals(macAddress) && "".equals(ipAddress) && "".equals(pcName)){
						line++;
						continue;
					}
					
					String strKind = super.getSystemInfoMVO().getNetworkDeviceMethod();
					// IP is always required. The computer name is required only when the network
					// device method is "2". These errors cite row line.
					if("".equals(ipAddress)){
						strMissMSG = "MSG_441";
						strMissMSG_2 = "MSG_260";
						// This break leaves the row loop itself, so only the first missing value
						// is reported.
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(indexIP)+line;
						break;
					}
					if(strKind.equals("2")){
						//ホスト名の場合の処理
						if("".equals(pcName)){
							strMissMSG = "MSG_442";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(indexCompName)+line;
							break;
						}
					}
										
					InvDeviceSearchMVO invDeviceSearchMVO = new InvDeviceSearchMVO(macAddress,ipAddress,pcName,strKind);
					
					InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
					inventoryFactoryInitMVO.setDBName(invViewInfoEVO.getDBName());
					inventoryFactoryInitMVO.setLedgerKind(invViewInfoEVO.getTableInfoEVO().getTableName());
					// The same fixed group ID is passed to both inventory lookups in this class.
					inventoryFactoryInitMVO.setGroupID("g0000000000");
					super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
					lstSeq = super.execMethod("getNetworkDeviceInfo", invDeviceSearchMVO);					
					super.finish();
					// An empty result means no stored device matched the MAC, IP and name.
					SequencedHashMap<String, String> shmNetInfo = (SequencedHashMap) super.getSequencedHashMapFromVOList(lstSeq);
					
					ArrayList<String> lstImportData = new ArrayList<String>();
					if(shmNetInfo.size()==0){
						// New devices get the next generated key, followed by the trimmed cell at
						// each header position, skipping StaticFinal.GROUP_ID.
						lstImportData.add("Key"+i);
						i++;
						for(int j=0;j<lstNewHeader.size();j++){
							if(lstNewHeader.get(j).equals(StaticFinal.GROUP_ID)){
								continue;
							}
							else{
								lstImportData.add(straryLine[j].trim());
							}
						}
					}
					else{
						// A stored device's row starts with the stored record's first value. x is
						// fixed at 1, and both branches append a value equal to straryLine[j-1].
						lstImportData.add(shmNetInfo.getValue(0));
						for(int j=1;j<shmNetInfo.size();j++){
							int x=1;
							if(x<lstNewHeader.size()){
								if(shmNetInfo.get(lstNewHeader.get(x)).equals(straryLine[j-1])){
									lstImportData.add(shmNetInfo.get(lstNewHeader.get(x)));
								}
								else{
									lstImportData.add(straryLine[j-1]);
								}
							}
						}
					}
					
					SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();
					shmInvView.put(StaticFinal.MAC_ADDRESS, macAddress);
					shmInvView.put(StaticFinal.IP_ADDRESS, ipAddress);
					shmInvView.put(StaticFinal.PC_NAME, pcName);
					
					// The management key search uses the MAC plus either the IP (strKind "1") or
					// the computer name, and is skipped when both are empty.
					String strMACAddress = shmInvView.get(StaticFinal.MAC_ADDRESS);
					String strIPAdress = "";
					String managerKey = "";
					if(strKind.equals("1"))
					{
						strIPAdress = shmInvView.get(StaticFinal.IP_ADDRESS);
					}
					else
					{
						strIPAdress = shmInvView.get(StaticFinal.PC_NAME);
					}
					
					if(strMACAddress.length() > 0 || strIPAdress.length() > 0)
					{
						try
						{
							// 管理キーを取得し値を設定する
							managerKey = getManagerKeyByNetworkDevice(invViewInfoEVO, shmInvView, strKind);
						}
						catch(Exception e)
						{
							// 例外を発生させず、メッセージを追加して処理を続行する
							msg.addMessage(e.getMessage());
						}
					}
					
					//取得した管理キーを設定する
					if(!"".equals(managerKey)){
						// A found key overwrites the value at indexManagementKey+1, while an empty
						// result leaves the row as built.
						lstImportData.set(indexManagementKey+1, managerKey);						
					}
					
					String groupID="";
					// This scans the group name-to-ID pairs without stopping, so with duplicate
					// names the last matching ID wins. A match replaces the value at
					// indexGroupName-1.
					for(int j=0;j<dkmGroupIDAndName.size();j++){
						if(groupName.equals(dkmGroupIDAndName.getValue(j))){
							groupID = dkmGroupIDAndName.getKey(j);							
						}						
					}
					if(!"".equals(groupID)){
						lstImportData.set(indexGroupName-1, groupID);	
					}
					
					String strManagementKey = lstImportData.get(intManagementKeyColumnIndex);
				
				
					//整合性チェックを行う
					for(int j=0;j<lstNewHeader.size() && strMissMSG.length()==0;j++){
						String strKey = lstNewHeader.get(j);
						String strValue = lstImportData.get(j);
						int intMaxLenght = hmNetworkMaxLength.get(strKey).intValue();
						if(!CheckUtil.isByteLength(strValue,intMaxLenght)){
							strMissMSG = "MSG_281";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(j)+line;
							strMissMSG_DETAIL = "MSG_208";
							strMissMSG_DETAIL_EX = intMaxLenght+"";
							break;
						}
						if(DecodeUtil.getDecodeType(strKey)!=StaticFinal.DECODE_TYPE_NORMAL){
							if(strValue.length()>StaticFinal.NUMERIC_INPUT_MAX_LENGTH){
								strMissMSG = "MSG_281";
								strMissMSG_2 = "MSG_260";
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(j)+line;
								strMissMSG_DETAIL = "MSG_284";
								strMissMSG_DETAIL_EX = "15";
								break;
							}
							if(!CheckUtil.isHalfDouble(strValue)){
								strMissMSG = "MSG_256";
								strMissMSG_2 = "MSG_260";
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(j)+line;
								strMissMSG_DETAIL = strValue;
								break;
							}
						}
					}
					// The row is stored even when a check has just failed; the error then ends the
					// loop, and the staged rows are not saved.
					shmImportDetail.put(strManagementKey, lstImportData);
					lineNum++;
				}
				line++;
			}
			// A file whose rows were all blank yields MSG_018.
			if(shmImportDetail.size()==0&&strMissMSG.length()==0){
				strMissMSG = "MSG_018";
				strMissMSG_EX ="";
				strMissMSG_DETAIL ="";
				strMissMSG_DETAIL_EX="";
			}
		}
		catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_05"),ex);
			// ex.toString() usually reads "class: message". When it splits into exactly two parts,
			// the text after the colon becomes the message key; otherwise the whole string is
			// used.
			String strMsg = ex.toString();
			String[] strary = strMsg.split(":");
			if(strary.length==2){
				strMissMSG = strary[1];
			}
			else{
				strMissMSG = strMsg;
			}
		}
				
		// The reply leads with MSG_014, then adds the main message with MSG_260 and its location
		// when one is set, then the optional detail with its limit.
		if(strMissMSG != null && strMissMSG.length()>0){
			// インポート入力画面へ戻す
			request.setAttribute("nextEvent", "NETWORK_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
						
			msg.addMessage("MSG_014");
			if(strMissMSG_EX!=null && strMissMSG_EX.length()>0){
				msg.addMessageWithSub(strMissMSG,strMissMSG_2,strMissMSG_EX);
			}
			else{
				msg.addMessageWithSub(strMissMSG,strMissMSG_2);
			}
			if(strMissMSG_DETAIL!=null && strMissMSG_DETAIL.length()>0){
				if(strMissMSG_DETAIL_EX!=null && strMissMSG_DETAIL_EX.length()>0){
					msg.addMessageWithSub(strMissMSG_DETAIL,strMissMSG_DETAIL_2,strMissMSG_DETAIL_EX);
				}
				else{
					msg.addMessageWithSub(strMissMSG_DETAIL,strMissMSG_DETAIL_2);
				}
			}
			return msg;
		}
		
		// 各行の最後に設定した管理キーの列をヘッダーに加える
		lstImportHeader.add(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);
		
		// 非カタログインポート情報EVOを設定する
		NonCatalogImportInfoEVO nonCatalogImportInfoEVO = new NonCatalogImportInfoEVO();
		nonCatalogImportInfoEVO.setImportHeader(lstImportHeader);
		// Nothing in this method adds to lstNotManagement, so it is always staged empty.
		nonCatalogImportInfoEVO.setNotManagementList(lstNotManagement);
		nonCatalogImportInfoEVO.setImportDetail(shmImportDetail);
		
		// セッションへ非カタログインポート情報EVOを登録する
		session.setAttribute("NonCatalogImportInfoEVO", nonCatalogImportInfoEVO);
		
		return msg;
	}
	
	/**
	 * Wraps the row's MAC, IP and name map in an outer map keyed by the search type and sends it
	 * as a SimpleVO to the inventory manager. It returns the key as a string, and on failure it
	 * logs and rethrows so the caller can add the message and carry on.
	 */
	private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO,SequencedHashMap<String, String> hsmData, String strSearchType) throws Exception{
		
		String strRet = "";
		SequencedHashMap<String, SequencedHashMap<String, String>> seqNewData = null;
		
		try
		{
			seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String>>();
			seqNewData.put(strSearchType, hsmData);

			SimpleVO simpleVO = super.getSimpleVO(seqNewData);

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			VOList objvolist = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
			super.finish();

			strRet = super.getStringFromVOList(objvolist);

			return strRet;
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		
	}
	
	/**
	 * Loads all site groups as pairs; mainExecute reads getKey as the group ID and getValue as the
	 * group name.
	 */
	private DoubleKeyMap<String,String> GetlstGroupIDAndName() throws Exception {
		
		super.makeBridge(GroupManager.class);
		VOList volist = super.execMethod("getAllSiteGroupIDAndName");
		super.finish();
		return (DoubleKeyMap<String,String>) super.getDoubleKeyMapFromVOList(volist);
		
	}
	
}
