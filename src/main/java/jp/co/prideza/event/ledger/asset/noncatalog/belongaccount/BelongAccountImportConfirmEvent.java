/*
 * Checks an uploaded spreadsheet of management keys and login IDs against the ledger. On success,
 * it stores the accepted rows in session along with lists of unknown, unmanaged and changed keys.
 * execute first claims the import flag, then runs mainExecute, and releases the in-progress flag
 * when an error URL is set or an exception escapes. mainExecute loads reference data through
 * helper methods that each run makeBridge, execMethod and finish. It then reads the file row by
 * row and checks each login ID, stopping at the first error. That error is reported with its cell
 * position, such as B5.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属アカウント台帳⇒所属アカウントファイルのインポートファイルを選んだ後の実行EVENT.
 */
public class BelongAccountImportConfirmEvent extends MultiPartEvent {

	/**
	 * 所属アカウントファイルのインポートを実行する.
	 * 
	 * @return メッセージ
	 * @see jp.co.prideza.event.base.MultiPartEvent#execute()
	 */
	@Override
	public MessageInfo execute() {
		// If the import flag can't be claimed, the superclass's prepared error message is returned
		// and nothing is read.
		if (!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}
		try {
			this.mainExecute();
			// A non-empty URL on msg releases the in-progress flag. Otherwise the flag stays set
			// for the later steps.
			if( msg!=null && !"".equals(msg.getURL())){
				super.setNowExecImportFlg(false);
			}
		} catch (Exception e) {
			super.setNowExecImportFlg(false);
		}
		return msg;
	}

	/**
	 * 所属アカウントファイルのインポートを実行する.
	 * 
	 * @return メッセージ
	 */
	private MessageInfo mainExecute() {
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session
				.getAttribute("BelongAccountViewInfoEVO");
		String strFileName = super
				.getParameter("belongAccountFile");
		// With no file chosen, the user is sent back to the import input event with MSG_016.
		if (strFileName == null || strFileName.length() == 0) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "BELONG_ACCOUNT_IMPORT_INPUT_EVENT");
			return msg;
		}
		SequencedHashMap<String, String> shmAllKeyAndID = new SequencedHashMap<String, String>();
		HashSet<String> hsBelongManagementKey = new HashSet<String>();
		HashSet<String> hsNotManagementKey = new HashSet<String>();
		HashSet<String> hsButLoginID = new HashSet<String>();
		try {
			//全管理キーと所属アカウントを取得する。
			shmAllKeyAndID = this.getAllManagerKeyAndLoginID(belongAccountViewInfoEVO);
			
			//ログインユーザーの権限が[A00001]以外の場合、テーブルtrn_pc_user_detailから管理対象外の管理キーを取得する。
			if(!super.getNowLonginAuthority().equals("A00001")) {
				// Only users whose authority isn't A00001 get an exclusion set. For A00001 the set
				// stays empty, so every key in the file counts as managed.
				hsNotManagementKey = this.getNotManagementKey();
			}
			//所属データの管理キーから、台帳以外にあるユーザーを削除した管理キー一覧を取得する。
			hsBelongManagementKey.addAll(shmAllKeyAndID.keySet());
			// The result is the set of ledger keys that belong to an account. A row for one of
			// these keys must not have an empty login ID.
			hsBelongManagementKey.removeAll(this.getNotAccountList());
			//既に存在しているIDを取得する。
			hsButLoginID.addAll(this.getCommonLoginID());
			
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		int intMaxLoginID;
		try {
			// The width of the account column is used as the byte limit for each login ID.
			intMaxLoginID = super.getMaxLength("trn_loginuser_table","account");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = belongAccountViewInfoEVO.getHeaderInfoEVOList();
		// The header row must match the display names of the first two view headers: the
		// management key, then the login ID.
		String strManagerKeyHeader = lstHeaderInfoEVO.get(0).getDispName();
		String strLoginIDHeader = lstHeaderInfoEVO.get(1).getDispName();
		String strMissMSG = "";
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";
		String strMissMSG_DETAIL = "";
		String strMissMSG_DETAIL_2 = "";
		String strMissMSG_DETAIL_EX = "";
		HashMap<String, String> hmImportData = new HashMap<String, String>();
		ArrayList<String> lstNotExist = new ArrayList<String>();
		ArrayList<String> lstNotManagement = new ArrayList<String>();
		ArrayList<String> lstIDUpdate = new ArrayList<String>();
		try {
			InputStream is = super.getUploadBinaryFile("belongAccountFile");
			XLSUtil xlsUtil = new XLSUtil(is, "belongAccountFile", 2);
			SequencedHashMap<String, String> shmReadData = new SequencedHashMap<String, String>();
			HashMap<String,Integer> hmReadIndex = new HashMap<String,Integer>();
			String[] straryLine;
			String strManagerKey;
			String strLoginID;
			String strGetManagerKeyHead;
			String strGetLoginID;
			int i = 0;
			HashSet<String> hsManagerKeyOverlap = new HashSet<String>();
			// The loop stops at the first error because strMissMSG becomes non-empty. i counts
			// every row read, blank rows included, so i+1 is the spreadsheet row number. For
			// example, the third row read has i=2 and is reported as A3 or B3.
			while (xlsUtil.hasNext() && strMissMSG.length() == 0) {
				straryLine = xlsUtil.next();
				// An empty row is skipped but still counted, so later row numbers stay aligned
				// with the sheet.
				if (straryLine.length == 0) {
					i++;
					continue;
				}
				strManagerKey = straryLine[0].trim();
				strLoginID = straryLine[1].trim();
				// The row with i == 0 is treated as the header. A null from
				// removebracketForImportHeader means the header text has a bad format, so MSG_196
				// is reported at A1 or B1.
				if (i == 0) {
					strGetManagerKeyHead = StringUtil
							.removebracketForImportHeader(strManagerKey);
					strGetLoginID = StringUtil
							.removebracketForImportHeader(strLoginID);
					if (strGetManagerKeyHead == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						strMissMSG_DETAIL = "("+ strManagerKey + ")";
						break;
					}
					if (strGetLoginID == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
						strMissMSG_DETAIL = "("+ strLoginID + ")";
						break;
					}
					if (strManagerKeyHeader.equals(strGetManagerKeyHead) == false
							|| strLoginIDHeader.equals(strGetLoginID) == false) {
						strMissMSG = "MSG_017";
						break;
					}
				}else{
					// Data rows need a management key (MSG_026). A key may appear only once in the
					// file (MSG_027).
					if(strManagerKey.length() == 0){
						strMissMSG = "MSG_026";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						break;
					}
					if(hsManagerKeyOverlap.contains(strManagerKey)){
						strMissMSG = "MSG_027";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						strMissMSG_DETAIL = "(" + strManagerKey + ")";
						break;
					}else{
						hsManagerKeyOverlap.add(strManagerKey);
					}
					// Keys missing from the ledger and keys the user doesn't manage are only
					// collected, not rejected. Only the remaining rows keep their login ID and row
					// index for the next checks.
					if(!shmAllKeyAndID.containsKey(strManagerKey)) {
						//存在しないkeyを追加する
						lstNotExist.add(strManagerKey);
					}else{
						//管理しているキーかどうか
						if(hsNotManagementKey.contains(strManagerKey)) {
							lstNotManagement.add(strManagerKey);
						}else {
							shmReadData.put(strManagerKey, strLoginID);
							hmReadIndex.put(strManagerKey,i);
						}
					}
				}
				i++;
			}
			// A ledger key that is absent from the accepted rows keeps its current ID, so that ID
			// counts as taken. For example, if the ledger has K1→u1 and K2→u2 and the file has
			// only K1→u2, then u2 is taken and the K1 row fails with MSG_007.
			for(int i1=0;i1<shmAllKeyAndID.size() && strMissMSG.length() == 0;i1++) {
				String strKey = shmAllKeyAndID.get(i1);
				String strID = shmAllKeyAndID.getValue(i1);
				if(!shmReadData.containsKey(strKey) && strID!=null && strID.length()>0){
					hsButLoginID.add(strID);
				}
			}
			HashSet<String> hsLoginIDOverlap =  new HashSet<String>();
			for(int i1=0;i1<shmReadData.size() && strMissMSG.length()==0;i1++) {
				strManagerKey = shmReadData.get(i1);
				strLoginID = shmReadData.getValue(i1);
				// A non-empty ID is checked in this order: byte length (MSG_093), half-width
				// characters (MSG_006), repeats within the file (MSG_287), and IDs already taken
				// (MSG_007). Each error points at column B of the row that held the ID.
				if (strLoginID.length() > 0) {
					if (CheckUtil.isByteLength(strLoginID, intMaxLoginID) == false) {
						strMissMSG = "MSG_093";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (hmReadIndex.get(strManagerKey)+1);
						strMissMSG_DETAIL = "MSG_208";
						strMissMSG_DETAIL_EX = intMaxLoginID + "";
						break;
					}
					if (StringUtil.isHalfString(strLoginID) == false) {
						strMissMSG = "MSG_006";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (hmReadIndex.get(strManagerKey)+1);
						strMissMSG_DETAIL = "("+ strLoginID + ")";
						break;
					}
					if (hsLoginIDOverlap.contains(strLoginID)) {
						strMissMSG = "MSG_287";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (hmReadIndex.get(strManagerKey)+1);
						strMissMSG_DETAIL = "(" + strLoginID + ")";
						break;
					}
					if (hsButLoginID.contains(strLoginID)) {
						strMissMSG = "MSG_007";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (hmReadIndex.get(strManagerKey)+1);
						strMissMSG_DETAIL = "("+ strLoginID + ")";
						break;
					}
					hsLoginIDOverlap.add(strLoginID);
					// A key is listed for update only if it belongs to an account and its new ID
					// differs from the one stored in the ledger.
					if(hsBelongManagementKey.contains(strManagerKey)) {
						if(!shmAllKeyAndID.get(strManagerKey).equals(strLoginID)){
							//所属アカウントの更新
							lstIDUpdate.add(strManagerKey);
						}
					}
				} else {
					// An empty ID is accepted only for keys that have no account. Clearing the ID
					// of a key that belongs to an account fails with MSG_008.
					if(hsBelongManagementKey.contains(strManagerKey)) {
						strMissMSG = "MSG_008";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (hmReadIndex.get(strManagerKey)+1);
						strMissMSG_DETAIL = "MSG_288";
						break;
					}
				}
				// Every row that passes is kept, including rows with an empty login ID.
				hmImportData.put(strManagerKey, strLoginID);
			}
			// A file that passes every check but yields no accepted rows is reported as MSG_018,
			// with no cell position.
			if (hmImportData.isEmpty() && strMissMSG.length() == 0) {
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
				strMissMSG_DETAIL = "";
				strMissMSG_DETAIL_EX = "";
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_05"), ex);
			String strMsg = ex.toString();
			String[] strary = strMsg.split(":");
			// When the exception text splits on ':' into exactly two parts, the second part
			// becomes the message key. Otherwise the whole text is used.
			if (strary.length == 2) {
				strMissMSG = strary[1];
			} else {
				strMissMSG = strMsg;
			}
		}
		// Every error goes back to the input event under a MSG_014 heading. The main message
		// follows, with its cell position if there is one, and then the detail message if any.
		if (strMissMSG != null && strMissMSG.length() > 0) {
			request.setAttribute("nextEvent",
					"BELONG_ACCOUNT_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_014");
			if (strMissMSG_EX != null && strMissMSG_EX.length() > 0) {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
			} else {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2);
			}
			if (strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0) {
				if (strMissMSG_DETAIL_EX != null
						&& strMissMSG_DETAIL_EX.length() > 0) {
					msg.addMessageWithSub(strMissMSG_DETAIL,
							strMissMSG_DETAIL_2, strMissMSG_DETAIL_EX);
				} else {
					msg.addMessageWithSub(strMissMSG_DETAIL,
							strMissMSG_DETAIL_2);
				}
			}
			return msg;
		}
		// Only a fully successful check replaces the session's import info, for the next step to
		// use.
		BelongAccountImportInfoEVO belongAccountImportInfoEVO = new BelongAccountImportInfoEVO();
		belongAccountImportInfoEVO.setImportDetailMap(hmImportData);
		belongAccountImportInfoEVO.setNotManagementList(lstNotManagement);
		belongAccountImportInfoEVO.setNotExistList(lstNotExist);
		belongAccountImportInfoEVO.setIDUpdateList(lstIDUpdate);
		session.setAttribute("BelongAccountImportInfoEVO",
				belongAccountImportInfoEVO);
		return msg;
	}

	/**
	 * 所属アカウント情報テーブルから、全部的情報は管理キーと所属アカウントを取得する
	 * 
	 * @param p_belongAccountViewInfoEVO
	 *            所属アカウント台帳の画面情報データ
	 * @return 全部的情報は管理キーと所属アカウントのHashMap
	 * @throws Exception
	 *             例外
	 */
	private SequencedHashMap<String, String> getAllManagerKeyAndLoginID(
			BelongAccountViewInfoEVO p_belongAccountViewInfoEVO) throws Exception {
		SequencedHashMap<String, String> shmAllKeyAndID = new SequencedHashMap<String, String>();
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO
					.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO
					.getTableInfoEVO().getTableName());
			// This lookup uses a fixed group ID rather than the current site group, so it returns
			// keys and IDs from every group.
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(BridgeInventoryManager.class,
					inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getAllManagerKeyAndAccount");
			super.finish();
			// The result is ordered pairs of management key and login ID. The key loop in
			// mainExecute relies on indexed access to them.
			shmAllKeyAndID = (SequencedHashMap<String, String>) super
					.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return shmAllKeyAndID;
	}

	/**
	 * 台帳に所属しない管理キーを取得する
	 * 
	 * @return 管理キーリスト
	 * @throws Exception
	 *             例外
	 */
	private ArrayList<String> getNotAccountList() throws Exception {
		ArrayList<String> lstNotAccount = new ArrayList<String>();
		try {
			super.makeBridge(DBLoginManager.class);
			// Returns the management keys that have no account, using the same fixed group ID as
			// the full key lookup.
			VOList getVOList = super.execMethod("getListNotBelongManagerKey",
					super.getSimpleVO("g0000000000"));
			super.finish();
			lstNotAccount = (ArrayList<String>) super.getListFromVOList(
					getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return lstNotAccount;
	}

	/**
	 * 機器情報テーブルから管理されない管理キーを取得する
	 * 
	 * @return 管理されない管理キーリスト
	 * @throws Exception
	 *             例外
	 */
	private HashSet<String> getNotManagementKey() throws Exception {
		HashSet<String> hsNotManagerKey = new HashSet<String>();
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			// Queries trn_pc_user_detail in the current database, scoped to the current site
			// group. This differs from the view's table used by the other lookups.
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl
					.getCurrentDBName());
			inventoryFactoryInitMVO
					.setLedgerKind("trn_pc_user_detail");
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			super.makeBridge(BridgeInventoryManager.class,
					inventoryFactoryInitMVO);
			VOList getVOList = super
					.execMethod("getNotBelongManagerKeyList");
			super.finish();
			hsNotManagerKey
					.addAll((ArrayList<String>) super.getListFromVOList(getVOList));
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsNotManagerKey;
	}

	/**
	 * ログイン情報テーブルから共通アカウントのログインIDを取得する
	 * 
	 * @return ログイン情報テーブルから既存のログインIDのハッシュセット
	 * @throws Exception
	 *             例外
	 */
	private HashSet<String> getCommonLoginID() throws Exception {
		HashSet<String> hsCommonLoginID = new HashSet<String>();
		try {
			super.makeBridge(DBLoginManager.class);
			// Returns the login IDs of common accounts. mainExecute puts them into the set of IDs
			// that the file may not use.
			VOList getVOList = super.execMethod("getCommonAccount");
			super.finish();
			hsCommonLoginID.addAll((ArrayList<String>) super
					.getListFromVOList(getVOList));
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsCommonLoginID;
	}
}
