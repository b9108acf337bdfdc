/*
 * Builds and downloads a spreadsheet of IP and user rows for one page of an export. The view info
 * and the export type come from the session, while offset, limit and index come from request
 * parameters. The type picks a header list and a matching row source. Type "0" gives four columns
 * filled by the superclass detail loader, "1" gives IP and user pairs from the inventory manager,
 * and any other value lists IPs with blank users. execute returns at once when the export flag
 * cannot be set, and otherwise clears the running flag in finally on every exit.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

/**
 * IPユーザの台帳エクスポートを行う
 *
 */
public class IPUserExportExecEvent extends SuperExportExecEvent {

	/**
	 * IPユーザの台帳エクスポート処理
	 */
	@Override
	public MessageInfo execute() {

		// Returns the superclass error message before the try, so the finally that clears the
		// running flag is not reached when the flag was never set.
		if(!super.setExportFlg()){
			return super.getExportErrMsg();
		}

		try{

			// The export type read next is stored in the session by the select-set event in this
			// package.
			IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO)session.getAttribute("IPUserViewInfoEVO");

			String strExportType = (String)session.getAttribute("exportType");
			String strOffset = super.getParameter("offset");
			String strLimit = super.getParameter("limit");
			String strIndex = super.getParameter("index");

			try{

				//ヘッダ名を取得する
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("IP_USER", locale);
				String strFileName = exportHeaderVO.getFileName();

				// The suffix is one-based: index "0" with file name "X" gives "X_1".
				if(strIndex != null && strIndex.length() > 0){
					strFileName = strFileName + "_" + (Integer.parseInt(strIndex) + 1);
				}

				// Offset and limit are not null-checked; a missing or non-numeric value throws
				// NumberFormatException, which reaches the outer generic catch and becomes
				// MSG_020.
				int intOffset = Integer.parseInt(strOffset);
				int intLimit = Integer.parseInt(strLimit);
				ArrayList<String> exportHeader;
				ArrayList<HashMap<String, String>> exportDetail;

				// Failures while loading rows become MSG_013 without logging here; the detail
				// methods log before rethrowing.
				try{
					// A missing exportType in the session makes equals throw NullPointerException,
					// which the inner catch turns into MSG_013.
					if(strExportType.equals("0")){
						exportHeader = this.getFullHeader();
						exportDetail = super.getExportDetail(ipUserViewInfoEVO,intOffset,intLimit);
					}else if(strExportType.equals("1")){
						exportHeader = this.getUserSetHeader();
						exportDetail = this.getUserSetDetail(ipUserViewInfoEVO,intOffset,intLimit);
					}else{
						// Any type other than "0" and "1" falls through to template rows, which
						// share the two-column header.
						exportHeader = this.getUserSetHeader();
						exportDetail = this.getTemplateDetail(ipUserViewInfoEVO,intOffset,intLimit);
					}
				}catch(Exception e){
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");
					return msg;
				}

				// Each detail map uses the same column constants as keys that the header list
				// holds as entries.
				super.downLoadAction(super.makeXLS(exportHeader,exportDetail),strFileName);

			}catch(IOException ex){

			}catch(Exception ex){

				// Any other failure is logged with COMMON_MSG_03 and sends the user to EXPORT_ERR
				// with MSG_020.
				Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),ex);

				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");

				return msg;

			}

		}finally{

			// Runs after the early returns in both catch blocks as well as after a normal finish.
			super.setNowExecExportFlg(false);

		}

		return msg;

	}

	/**
	 * フルエクスポートの場合のヘッダ情報を取得する
	 * @return
	 */
	protected ArrayList<String> getFullHeader(){
		// The list order is the column order; its four entries match the column count of 4 the
		// select-set event reports for a full export.
		ArrayList<String> lstHeader = new ArrayList<String>();
		lstHeader.add(StaticFinal.IP_USER_COLUMN_LEDGER_IP);
		lstHeader.add(StaticFinal.IP_USER_COLUMN_USER);
		lstHeader.add(StaticFinal.IP_USER_COLUMN_INVENTORY_IP);
		lstHeader.add(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY);
		return lstHeader;
	}

	/**
	 * ユーザ設定エクスポートの場合のヘッダ情報を取得する
	 * @return
	 */
	protected ArrayList<String> getUserSetHeader(){
		// Used by both the user-set and template exports, matching the column count of 2 the
		// select-set event gives them.
		ArrayList<String> lstHeader = new ArrayList<String>();
		lstHeader.add(StaticFinal.IP_USER_COLUMN_LEDGER_IP);
		lstHeader.add(StaticFinal.IP_USER_COLUMN_USER);
		return lstHeader;
	}

	/**
	 * ユーザ設定エクスポートの場合の明細情報を取得する
	 * @param p_ipUserViewInfoEVO
	 * @param p_intOffset
	 * @param p_intLimit
	 * @return
	 * @throws Exception
	 */
	protected ArrayList<HashMap<String, String>> getUserSetDetail(IPUserViewInfoEVO p_ipUserViewInfoEVO, int p_intOffset, int p_intLimit) throws Exception{

		// Asks the inventory manager for one page of user-set rows and turns each IPUserDetailMVO
		// into a map of IP and user name.
		ArrayList<HashMap<String, String>> lstDetail = new ArrayList<HashMap<String, String>>();

		try{

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());

			//インベントリテーブル設定(このグループの場合は)A00001固定
			inventoryFactoryInitMVO.setGroupID("A00001");

			ListInitMVO listInitMVO = new ListInitMVO();
			listInitMVO.setOffSet(p_intOffset);
			listInitMVO.setLimit(p_intLimit);

			// The bridge must be made before execMethod, and finish is called before the returned
			// list is read.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// The manager method is named by string, and the page window travels in listInitMVO.
			VOList getVOList = super.execMethod("getUserSet",listInitMVO);

			super.finish();

			HashMap<String, String> hmDetail;

			for(int i = 0; i < getVOList.size(); i++){

				// An element of another type fails here with ClassCastException, which is logged
				// and rethrown below.
				IPUserDetailMVO detailMVO = (IPUserDetailMVO)getVOList.getObject(i);

				hmDetail = new HashMap<String, String>();

				hmDetail.put(StaticFinal.IP_USER_COLUMN_LEDGER_IP, detailMVO.getIP());
				hmDetail.put(StaticFinal.IP_USER_COLUMN_USER, detailMVO.getIPUserName());

				lstDetail.add(hmDetail);

			}

		}catch(Exception ex){

			// Logs with the class name, then rethrows so execute answers with MSG_013.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);

			throw ex;
		}

		return lstDetail;
	}

	/**
	 * テンプレートエクスポートの場合の明細情報を取得する
	 * @param p_ipUserViewInfoEVO
	 * @param p_intOffset
	 * @param p_intLimit
	 * @return
	 * @throws Exception
	 */
	protected ArrayList<HashMap<String, String>> getTemplateDetail(IPUserViewInfoEVO p_ipUserViewInfoEVO, int p_intOffset, int p_intLimit) throws Exception{

		// Same setup as getUserSetDetail, but it calls "getIPList", which yields plain IP strings
		// rather than detail objects.
		ArrayList<HashMap<String, String>> lstDetail = new ArrayList<HashMap<String, String>>();

		try{

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());

			//インベントリテーブル設定(このグループの場合は)A00001固定
			inventoryFactoryInitMVO.setGroupID("A00001");

			ListInitMVO listInitMVO = new ListInitMVO();
			listInitMVO.setOffSet(p_intOffset);
			listInitMVO.setLimit(p_intLimit);

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			VOList getVOList = super.execMethod("getIPList",listInitMVO);

			super.finish();

			ArrayList<String> lstIP = (ArrayList<String>) super.getListFromVOList(getVOList);

			HashMap<String, String> hmDetail;

			for(int i = 0; i < lstIP.size(); i++){

				hmDetail = new HashMap<String, String>();

				hmDetail.put(StaticFinal.IP_USER_COLUMN_LEDGER_IP, lstIP.get(i));
				// Each row gets an empty string rather than null, so every map has both header
				// keys.
				hmDetail.put(StaticFinal.IP_USER_COLUMN_USER, "");

				lstDetail.add(hmDetail);

			}

		}catch(Exception ex){

			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);

			throw ex;
		}

		return lstDetail;
	}

}
