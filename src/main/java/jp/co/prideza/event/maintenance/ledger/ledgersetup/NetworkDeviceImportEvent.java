/*
 * Imports an uploaded spreadsheet of network-device item settings into the ledger setup held in
 * the session. execute takes the import flag from the superclass, runs mainExecute and resets the
 * flag in finally. mainExecute checks the first row against localized header labels, validates
 * each data row's narrowing condition by the decode type of its display name, and groups the rows
 * by display name. Each group is then matched to a stored item through ItemSetupManager lookups
 * and merged with current items the file did not mention. The result is checked for display counts
 * and stored in the session as SubmitLedgerSetupInfoEVO, while failures are reported through the
 * inherited msg, mostly with ERR_TO_EVENT and a nextEvent pointing back to the import input event.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryNetworkDeviceManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * Runs as a multipart request event so the uploaded spreadsheet can be read through
 * getUploadBinaryFile and getParameter. Results are written to the inherited msg object and to
 * request and session attributes.
 */
public class NetworkDeviceImportEvent extends MultiPartEvent
{

	/**
	 * execメソッド
	 * 
	 * Import
	 * 
	 * @return 終了時URL
	 */
	@Override
	public MessageInfo execute()
	{
		// If the superclass does not grant the import flag for this session, its prepared error
		// message is returned at once and no file is read.
		if (!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}

		// mainExecute fills the inherited msg field itself, so its own return value is not needed.
		// execute returns that same field afterwards.
		try {
			// メイン処理
			mainExecute();
		} finally {
			// Reset inside finally so the flag is cleared whether mainExecute returns normally,
			// returns early on a validation error, or throws.
			super.setNowExecExportFlg(false);
		}
		return msg;
	}

	/**
	 * メイン処理
	 * 
	 * @return 終了時URL
	 */
	private MessageInfo mainExecute()
	{
		/**
		 * 現在画面表示項目の退避
		 */
		LedgerSetupInfoEVO viewEVO = (LedgerSetupInfoEVO) session.getAttribute("ViewLedgerSetupInfoEVO");
		// The table name is the key for the current table's TableInfoEVO, whose table type later
		// decides whether existing items missing from the file are kept. It also becomes the
		// ledger kind of newly created items.
		String strTableName = viewEVO.getTableName();
		TableInfoEVO tableInfoEVO = viewEVO.getTableListEVO().getTableInfoEVO(strTableName);

		// 帳簿名称マップ
		SequencedHashMap<String, String> shmAppName = viewEVO.getAppNameMap();

		// This is the list held by the session's view EVO, so the reset loop below changes its
		// entries in place. The same list later supplies the existing items that the file did not
		// mention.
		ArrayList<ItemSetupEVO> nowItemSetupEVOList = viewEVO.getItemSetupEVOList();

		// 現在選択中の文字フィールド
		viewEVO.getNotRepcaleFields();
		// 現在選択中の非表示が不可能なフィールド
		HashSet<String> hsNotNonDispField = viewEVO.getNotNonDispFields();

		// 絞り込み条件がない項目を初期化
		for (int i = 0; i < nowItemSetupEVOList.size(); i++) {
			// Items with an empty narrow string get a fresh ExtractInfoDetailEVO, so a leftover
			// condition object cannot survive when no condition text is shown. This runs even when
			// no file was uploaded.
			if ("".equals(nowItemSetupEVOList.get(i).getNarrow())) {
				nowItemSetupEVOList.get(i).setExtractInfoDetailEVO(new ExtractInfoDetailEVO());
				nowItemSetupEVOList.get(i).setNarrow("");
			}
		}

		// アップロードファイル名がある場合はImport処理へ
		String strFileName = super.getParameter("ledgerSetupFile");
		// Only a non-null, non-empty upload name starts the import. Otherwise the else branch at
		// the end reports MSG_016 and sends the user back to the import input event.
		if (strFileName != null && strFileName.length() != 0) {

			// These hold the localized header labels that the first spreadsheet row must match.
			// They are filled from the LEDGER_SETUP export header definition before any row is
			// read.
			String strEntryNameHedger = "";
			String strFieldNameHeader = "";
			String strIsDispHedger = "";
			String strValue1Header = "";
			String strUnit1Header = "";
			String strCondition1Header = "";
			String strDistinct1Header = "";
			String strConnectHeader = "";
			String strValue2Header = "";
			String strUnit2Header = "";
			String strCondition2Header = "";
			String strDistinct2Header = "";
			// Set while validating a numeric-type row and copied into the row's
			// ExtractInfoDetailEVO as the number flag. It is reset to false after each grouped row
			// so it does not carry over into the next one.
			boolean bIsNumber = false;

			ExportHeaderVO exportHeaderVO = null;
			try {
				// ヘッダー取得
				exportHeaderVO = ExportUtil.getExportHeaderName("LEDGER_SETUP", locale);
				// The export header list is adjusted for this screen: the first two labels are
				// replaced and the entry at index 12 is dropped, which leaves indices 0 to 11
				// unchanged for the reads below. Any failure here, such as a list too short for
				// these indices, ends the import with SYSTEM_ERR.
				exportHeaderVO.getHeaderNamesList().set(0, "ネットワーク機器 取得情報");
				exportHeaderVO.getHeaderNamesList().set(1, "表示名");
				exportHeaderVO.getHeaderNamesList().remove(12);

				strEntryNameHedger = "";
				// Labels are read one position ahead of the file columns. Header index 1 is
				// compared with file column 0, index 2 with column 1, and so on up to index 11,
				// which is compared with column 10, the import flag.
				strFieldNameHeader = exportHeaderVO.getHeaderNamesList().get(1);
				strValue1Header = exportHeaderVO.getHeaderNamesList().get(2);
				strUnit1Header = exportHeaderVO.getHeaderNamesList().get(3);
				strCondition1Header = exportHeaderVO.getHeaderNamesList().get(4);
				strDistinct1Header = exportHeaderVO.getHeaderNamesList().get(5);
				strConnectHeader = exportHeaderVO.getHeaderNamesList().get(6);
				strValue2Header = exportHeaderVO.getHeaderNamesList().get(7);
				strUnit2Header = exportHeaderVO.getHeaderNamesList().get(8);
				strCondition2Header = exportHeaderVO.getHeaderNamesList().get(9);
				strDistinct2Header = exportHeaderVO.getHeaderNamesList().get(10);
				strIsDispHedger = exportHeaderVO.getHeaderNamesList().get(11);
			} catch (Exception ex) {
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

			// Everything from opening the upload to storing the result is inside this try. An
			// exception not handled by an inner catch is logged and shown to the user as its own
			// text, with the next event set back to the import input.
			try {

				// InputStream取得
				InputStream is = super.getUploadBinaryFile("ledgerSetupFile");

				// XLSUtil
				XLSUtil xlsUtil = new XLSUtil(is, "ledgerSetupFile", 12);

				// 帳簿属性名を一時的に格納するマップ
				SequencedHashMap<String, ItemSetupEVO> shmTemp = new SequencedHashMap<String, ItemSetupEVO>();
				// shmTemp groups rows by display name in first-seen order. hmIndex keeps the
				// zero-based row numbers of the rows that contributed to each group, so later
				// errors can point at a spreadsheet row.
				HashMap<String, ArrayList<Integer>> hmIndex = new HashMap<String, ArrayList<Integer>>();

				List<String> entryNameList = new ArrayList<String>();
				List<String> networkInfoList = new ArrayList<String>();

				/*
				 * 取得情報リスト存在チェック用を取得
				 */
				super.makeBridge(InventoryNetworkDeviceManager.class);
				// OIDリストを取得
				VOList testOid = super.execMethod("GetOidFromNetworkInfo");
				ArrayList<String> listOID = new ArrayList<String>();
				listOID = (ArrayList<String>) super.getListFromVOList(testOid);

				// 表示名リストを取得
				VOList listItem = super.execMethod("getDisplayNameNetworkDevice");
				ArrayList<String> lstDisplayName = new ArrayList<String>();
				// The display names known for network devices. A data row whose non-empty first
				// cell is not exactly one of these strings is rejected.
				lstDisplayName = (ArrayList<String>) super.getListFromVOList(listItem);

				// 行取得
				int lineNum = 0;
				// lineNum counts every row consumed, empty ones included, so the first row read
				// has lineNum 0 and is treated as the header, and lineNum + 1 is the one-based row
				// quoted in error messages. For example, the fifth row read has lineNum 4 and is
				// reported as row 5.
				while (xlsUtil.hasNext()) {
					String[] straryLine = xlsUtil.next();
					// 空行の場合は読み飛ばし
					if (straryLine.length == 0) {
						// A zero-length row is skipped but still counted, so reported row numbers
						// stay aligned with the sheet. If the very first row is empty, the next
						// row is checked as data rather than as a header.
						lineNum++;
						continue;
					}

					// ファイルから取得した内容を整理
					String strEntryName = "";
					String strFieldName = "";
					String strValue1 = "";
					String strUnit1 = "";
					String strCondition1 = "";
					String strDistinct1 = "";
					String strConnect = "";
					String strValue2 = "";
					String strUnit2 = "";
					String strCondition2 = "";
					String strDistinct2 = "";
					String strIsDisp = "";

					// When the first cell is present, cells 1 to 10 are read as well, and a row
					// with fewer cells, or a null among them, raises an exception that the outer
					// catch reports. When the first cell is null, every field stays empty and the
					// row ends the reading loop.
					if (straryLine[0] != null) {
						strFieldName = straryLine[0].trim();
						strValue1 = straryLine[1].trim();
						strUnit1 = straryLine[2].trim();
						strCondition1 = straryLine[3].trim();
						strDistinct1 = straryLine[4].trim();
						strConnect = straryLine[5].trim();
						strValue2 = straryLine[6].trim();
						strUnit2 = straryLine[7].trim();
						strCondition2 = straryLine[8].trim();
						strDistinct2 = straryLine[9].trim();
						strIsDisp = straryLine[10].trim();
					}

					// fieldNameと条件が空白の場合は読み込みを終了
					if (!"".equals(strFieldName) || !"".equals(strCondition1) || !"".equals(strEntryName)) {

						// ヘッダーチェック
						if (lineNum == 0) {
							// Header row: each cell is passed through removebracketForImportHeader
							// and then compared with its expected label. A null result from that
							// helper is reported as a bad header cell, with its column and row.
							String strGetEntryName = "";
							String strGetFieldName = "";
							String strGetValue1 = "";
							String strGetUnit1 = "";
							String strGetCondition1 = "";
							String strGetDistinct1 = "";
							String strGetConnect = "";
							String strGetValue2 = "";
							String strGetUnit2 = "";
							String strGetCondition2 = "";
							String strGetDistinct2 = "";
							String strGetIsDisp = "";

							strGetFieldName = StringUtil.removebracketForImportHeader(strFieldName);
							strGetIsDisp = StringUtil.removebracketForImportHeader(strIsDisp);
							strGetValue1 = StringUtil.removebracketForImportHeader(strValue1);
							strGetUnit1 = StringUtil.removebracketForImportHeader(strUnit1);
							strGetCondition1 = StringUtil.removebracketForImportHeader(strCondition1);
							strGetDistinct1 = StringUtil.removebracketForImportHeader(strDistinct1);
							strGetConnect = StringUtil.removebracketForImportHeader(strConnect);
							strGetValue2 = StringUtil.removebracketForImportHeader(strValue2);
							strGetUnit2 = StringUtil.removebracketForImportHeader(strUnit2);
							strGetCondition2 = StringUtil.removebracketForImportHeader(strCondition2);
							strGetDistinct2 = StringUtil.removebracketForImportHeader(strDistinct2);

							// 帳簿名が間違っていないか
							if (strGetEntryName == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(0)
										+ (lineNum + 1));
								msg.addMessage("(" + strEntryName + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// フィールド名が間違っていないか
							if (strGetFieldName == null) {
								// Each header check below passes a zero-based column index and
								// lineNum + 1, which is 1 on the header row, and also echoes the
								// raw cell text in parentheses.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(1)
										+ (lineNum + 1));
								msg.addMessage("(" + strFieldName + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 値1が間違っていないか
							if (strGetValue1 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(2)
										+ (lineNum + 1));
								msg.addMessage("(" + strValue1 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 単位1が間違っていないか
							if (strGetUnit1 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(3)
										+ (lineNum + 1));
								msg.addMessage("(" + strUnit1 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 条件1が間違っていないか
							if (strGetCondition1 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(4)
										+ (lineNum + 1));
								msg.addMessage("(" + strCondition1 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 区分1が間違っていないか
							if (strGetDistinct1 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(5)
										+ (lineNum + 1));
								msg.addMessage("(" + strDistinct1 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 接続
							if (strGetConnect == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(6)
										+ (lineNum + 1));
								msg.addMessage("(" + strConnect + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 値2
							if (strGetValue2 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(7)
										+ (lineNum + 1));
								msg.addMessage("(" + strValue2 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 単位2
							if (strGetUnit2 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(8)
										+ (lineNum + 1));
								msg.addMessage("(" + strUnit2 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 条件2
							if (strGetCondition2 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(9)
										+ (lineNum + 1));
								msg.addMessage("(" + strCondition2 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 区分2
							if (strGetDistinct2 == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(10)
										+ (lineNum + 1));
								msg.addMessage("(" + strDistinct2 + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 項目取込みが間違っていないか
							if (strGetIsDisp == null) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(11)
										+ (lineNum + 1));
								msg.addMessage("(" + strIsDisp + ")");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}

							// Every cleaned cell must equal its label exactly, with no case
							// folding. Any single difference rejects the file with MSG_017 before
							// a data row is looked at.
							if (!(strGetEntryName.equals("") && strGetFieldName.equals(strFieldNameHeader)
									&& strGetIsDisp.equals(strIsDispHedger) && strGetValue1.equals(strValue1Header)
									&& strGetUnit1.equals(strUnit1Header) && strGetCondition1.equals(strCondition1Header)
									&& strGetDistinct1.equals(strDistinct1Header)
									&& strGetConnect.equals(strConnectHeader) && strGetValue2.equals(strValue2Header)
									&& strGetUnit2.equals(strUnit2Header) && strGetCondition2.equals(strCondition2Header) && strGetDistinct2
										.equals(strDistinct2Header))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_017");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}

							// 1行目以降
						} else {

							// 表示名が存在するか
							if (!"".equals(strFieldName)) {
								// Data rows: a non-empty display name must match one of the known
								// network-device display names exactly. An empty name skips this
								// search and is caught by the length check further down.
								Boolean flag = false;
								for (int k = 0; k < lstDisplayName.size(); k++) {
									if (strFieldName.equals(lstDisplayName.get(k))) {
										flag = true;
										break;
									}
								}
								if (!flag) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessageWithSub("MSG_440", "MSG_260", StringUtil.convertColumnIDForExcel(0)
											+ (lineNum + 1));
									msg.addMessageWithSub("MSG_436", strFieldName);
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
							entryNameList.add(strFieldName);

							// 項目取込みに0,1以外入っていないか
							if (!("0".equals(strIsDisp) || "1".equals(strIsDisp))) {
								// The import flag must be the trimmed text 0 or 1. An empty cell
								// is rejected too.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_438", "MSG_260", StringUtil.convertColumnIDForExcel(10)
										+ (lineNum + 1));
								msg.addMessageWithSub("MSG_439", strIsDisp);
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// 必須項目が存在し項目取込みが0の場合はエラーを返す
							if (("種別".equals(strFieldName) || "IPアドレス".equals(strFieldName)
									|| "MACアドレス".equals(strFieldName) || "ネットワーク機器名".equals(strFieldName)
									|| "コンピューター名".equals(strFieldName) || "管理キー".equals(strFieldName) || "ベンダー名"
										.equals(strFieldName))
									&& "0".equals(strIsDisp)) {
								// Reached when the row names one of the seven fixed display names
								// listed in the condition and sets the flag to 0. Those items
								// cannot be left out of the import.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_438", "MSG_260", StringUtil.convertColumnIDForExcel(10)
										+ (lineNum + 1));
								msg.addMessageWithSub("MSG_439", strIsDisp);
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}

							// A row gets this far with an empty display name only because
							// condition 1 was filled, and such a row is rejected here.
							if (strFieldName.length() == 0) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_434", "MSG_260", StringUtil.convertColumnIDForExcel(0)
										+ (lineNum + 1));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							} else if (strFieldName.length() > StaticFinal.DB_COLUMN_LENGTH_LIMIT) {
								// Names longer than StaticFinal.DB_COLUMN_LENGTH_LIMIT characters
								// are rejected, and the message argument is the literal 128.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessageWithSub("MSG_038", "MSG_260", StringUtil.convertColumnIDForExcel(1)
										+ (lineNum + 1));
								msg.addMessageWithSub("MSG_208", "128");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
							// フィールド名からタイプを取得
							int type = DecodeUtil.getDecodeType(strFieldName);

							// タイプがバイトの項目に対するチェック
							if (type == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
								// 区分は空白
								strDistinct1 = "";
								// Byte-type rows: distinctions are cleared so they are not stored.
								// The type returned by getDecodeType selects at most one of the
								// byte, normal and numeric blocks, and a type matching none of
								// them gets no condition checks.
								strDistinct2 = "";
								// 単位1が指定されている場合のチェック
								if (!"".equals(strUnit1)) {
									// Units are compared case-sensitively against Byte, KB, MB, GB
									// and TB, and a filled unit also requires value 1 and
									// condition 1. Messages name the cell with fixed letters (C
									// for value 1, D for unit 1, E for condition 1) followed by
									// lineNum + 1, so a bad unit on the fifth row read gives D5.
									if ((!strUnit1.equals("Byte")) && (!strUnit1.equals("KB"))
											&& (!strUnit1.equals("MB")) && (!strUnit1.equals("GB"))
											&& (!strUnit1.equals("TB"))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_085");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}

									// 値1チェック
									if ("".equals(strValue1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_257");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
									// 条件チェック
									if ("".equals(strCondition1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
								}
								// 条件1が指定されている場合のチェック
								if (!"".equals(strCondition1)) {
									// 条件が存在するかdecodeする
									if ("".equals(HTMLUtil.getIndexConditionByte(strCondition1, this.locale))) {
										// getIndexConditionByte returns an empty string when the
										// text is not a byte condition known for the current
										// locale. After that, value 1 must be a half-width long
										// and unit 1 must be filled, checked in that order.
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!CheckUtil.isHalfLong(strValue1)) {
										// 値1が半角数値で設定されているか。
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_062");
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strUnit1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_085");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
								}
								// 演算子が定義されているかをチェックする
								if (!"".equals(strConnect)) {
									// 値1が定義されているかどうかチェック
									if ("".equals(strValue1)) {
										// With a connector, the full second clause is required.
										// The chain checks value 1, its number format, unit 1,
										// condition 1, the connector being exactly AND or OR,
										// value 2, its number format, unit 2 and condition 2, and
										// only the first failure is reported; letters G to J name
										// the connector and second-clause cells.
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_257");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!CheckUtil.isHalfLong(strValue1)) {
										// 値1が半角数値で設定されているか。
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_062");
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strUnit1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_085");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strCondition1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件が"AND","OR"でないとき
									} else if ((!"AND".equals(strConnect)) && (!"OR".equals(strConnect))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_084");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 値2が定義されているか
									} else if ("".equals(strValue2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_257");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 値2が正しい値か
									} else if (!CheckUtil.isHalfLong(strValue2)) {
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_062");
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 単位2が値2に対して定義されているか
									} else if ("".equals(strUnit2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_085");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件2が定義されているか
									} else if ("".equals(strCondition2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
									// 単位が存在するかCHECK
									if (!"".equals(strUnit2)) {
										// Reached only after the chain above found unit 2 and
										// condition 2 filled, so this mainly checks that unit 2 is
										// one of the five allowed units, reported at column I.
										if ((!strUnit2.equals("Byte")) && (!strUnit2.equals("KB"))
												&& (!strUnit2.equals("MB")) && (!strUnit2.equals("GB"))
												&& (!strUnit2.equals("TB"))) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_085");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
											// 値2が定義されているか
										} else if ("".equals(strValue2)) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_257");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
											// 条件2が定義されているか。
										} else if ("".equals(strCondition2)) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_086");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
									}
									// 条件2が正しい値か
									if (!"".equals(strCondition2)) {
										// Condition 2 is decoded with the same byte lookup used
										// for condition 1 and is reported at column J if it is
										// unknown.
										if ("".equals(strUnit2)) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_085");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										} else if ("".equals(HTMLUtil.getIndexConditionByte(strCondition2, this.locale))) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_086");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
									}
								}
							}
							if (type == StaticFinal.DECODE_TYPE_NORMAL) {

								// 単位は空白
								strUnit1 = "";
								// Normal text rows: units are cleared. Value 1 needs condition 1
								// and condition 1 needs a distinction, with columns E and F named
								// in the messages.
								strUnit2 = "";
								// 値1チェック
								if (!"".equals(strValue1) && "".equals(strCondition1)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_082");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
									// 条件1チェック
								} else if (!"".equals(strCondition1) && "".equals(strDistinct1)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_083");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
								// 条件1
								if (!"".equals(strCondition1)) {
									// 条件が存在するかdecodeする
									if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, this.locale))) {
										// getIndexConditionString returns an empty string for
										// condition text that is not known for text items in this
										// locale.
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_082");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 区分が存在するか
									} else if ("".equals(strDistinct1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_083");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
								}
								// 区分1があっているか
								if (!"".equals(strDistinct1)) {
									// A distinction must equal the trimmed localized ITEM_698 or
									// ITEM_699 label, and any other text is rejected at column F.
									// A distinction without condition 1 is then rejected at column
									// E.
									if (strDistinct1.equals(HTMLUtil.getItem("ITEM_698", this.locale).trim())) {
										// 正しい区分
									} else if (strDistinct1.equals(HTMLUtil.getItem("ITEM_699", this.locale).trim())) {
										// 正しい区分
									} else {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_083");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
									// 区分１が存在する場合,条件1も必須である
									if ("".equals(strCondition1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_082");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
								}
								// 接続が定義されているかチェック
								if (!"".equals(strConnect)) {
									// 条件が存在するかCHECK
									if ("".equals(strCondition1)) {
										// A connector requires a valid first clause and a complete
										// second one: condition 1 known, distinction 1 valid,
										// connector AND or OR, then condition 2 and distinction 2.
										// Each failure is reported at its own column (E, F, G, J
										// or K).
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_082");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件が存在するかdecodeする
									} else if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, this.locale))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_082");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strDistinct1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_083");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 区分がこれ以外のもの
									} else if (!strDistinct1.equals(HTMLUtil.getItem("ITEM_698", this.locale).trim())
											&& !strDistinct1.equals(HTMLUtil.getItem("ITEM_699", this.locale).trim())) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_083");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F"
												+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 接続が正しい値か
									} else if ((!("AND".equals(strConnect))) && (!("OR".equals(strConnect)))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_084");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件2が定義されているか
									} else if ("".equals(strCondition2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_082");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件2の区分が定義されているか
									} else if ("".equals(strDistinct2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_083");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 区分2が正しい値か
									} else if (!"".equals(strDistinct2)) {
										// Distinction 2 is checked against the same two localized
										// labels as distinction 1.
										if (strDistinct2.equals(HTMLUtil.getItem("ITEM_698", this.locale).trim())) {
											// 正しい区分
										} else if (strDistinct2.equals(HTMLUtil.getItem("ITEM_699", this.locale).trim())) {
											// 正しい区分
										} else {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_083");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K"
													+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
										// 条件２が定義されているか
										if ("".equals(strCondition2)) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_082");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J"
													+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
									}
									if (!"".equals(strCondition2)) {
										// 条件２が存在するかCHECK
										if ("".equals(HTMLUtil.getIndexConditionString(strCondition2, this.locale))) {
											// Condition 2 must also decode as a known text
											// condition and needs distinction 2 beside it.
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_082");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J"
													+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
											// 区分2が存在するか
										} else if ("".equals(strDistinct2)) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_083");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K"
													+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
									}
								}
							}
							if (type == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {

								// Numeric rows set bIsNumber. Value 1 needs condition 1, and
								// condition 1 must be a known number condition with a value 1 that
								// isChangeNumeric accepts.
								bIsNumber = true;
								// 値1チェック
								if (!"".equals(strValue1) && "".equals(strCondition1)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
								// 条件1の正しさをチェック
								if (!"".equals(strCondition1)) {
									// 条件が存在するかdecodeする
									if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, this.locale))) {
										// getIndexConditionNumber returns an empty string for
										// unknown number-condition text. Each value is then
										// validated by a database round trip in isChangeNumeric.
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strValue1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_255");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!isChangeNumeric(strValue1)) {
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_256");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										msg.setURL("ERR_TO_EVENT");
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									}
								}
								if (!"".equals(strConnect)) {
									// 数値の場合値1が半角数値で指定されたかチェック
									if ("".equals(strValue1)) {
										// A connector requires value 1 numeric, a known condition
										// 1, a connector of AND or OR, and a numeric value 2 with
										// a known condition 2. These are checked in that order and
										// the first failure is reported.
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_255");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!isChangeNumeric(strValue1)) {
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_256");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										msg.setURL("ERR_TO_EVENT");
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
										// 条件が存在するかCHECK
									} else if ("".equals(strCondition1)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, this.locale))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ((!"AND".equals(strConnect)) && (!"OR".equals(strConnect))) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_084");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strValue2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_255");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!isChangeNumeric(strValue2)) {
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_256");
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if ("".equals(strCondition2)) {
										msg.setURL("ERR_TO_EVENT");
										msg.addMessage("MSG_014");
										msg.addMessage("MSG_086");
										msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
												+ ResourceController.getString("MSG", "MSG_342"));
										request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
										return msg;
									} else if (!"".equals(strCondition2)) {
										// 条件の２の正しさをチェック
										if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition2, this.locale))) {
											msg.setURL("ERR_TO_EVENT");
											msg.addMessage("MSG_014");
											msg.addMessage("MSG_086");
											msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1)
													+ ResourceController.getString("MSG", "MSG_342"));
											request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
											return msg;
										}
									}
								}
							}

							// Rows are grouped by display name: the first row for a name creates
							// the item with its import flag and narrowing condition.
							ItemSetupEVO tempItemSetupEVO = shmTemp.get(strFieldName);
							// まだない場合新着
							if (tempItemSetupEVO == null) {
								tempItemSetupEVO = new ItemSetupEVO();

								ArrayList<String> lstAppName = new ArrayList<String>();
								// The app-name list starts with strEntryName, and its first
								// element is later passed to getItemSetupFromName as the OID.
								lstAppName.add(strEntryName);

								tempItemSetupEVO.setClassification(strFieldName);
								tempItemSetupEVO.setAppNameList(lstAppName);
								// The import flag is stored as the item's display setting through
								// convertFlgToBool.
								tempItemSetupEVO.setIsDisp(StringUtil.convertFlgToBool(strIsDisp));

								// 絞り込み条件
								ExtractInfoDetailEVO extractInfo = null;

								// 値１にも条件にも入力がある場合
								if (!"".equals(strValue1) && !"".equals(strCondition1)) {
									// 絞り込み条件をセット
									extractInfo = new ExtractInfoDetailEVO();
									// A condition object is built only when condition 1 is filled.
									// This block and the next differ only in whether value 1 is
									// empty and set the same fields, so a row without condition 1
									// leaves extractInfo null.
									extractInfo.setValue1(strValue1);
									// ←ここでdecodeを行う必要がある
									extractInfo.setCondition1(HTMLUtil.getIndexCondition(strCondition1, this.locale));
									extractInfo.setUnit1(strUnit1);
									// ←ここでdecodeを行う必要がある
									extractInfo.setDistinction1(HTMLUtil.getDistinction(strDistinct1, this.locale));
									extractInfo.setValue2(strValue2);
									// ←ここでdecodeを行う必要がある
									extractInfo.setCondition2(HTMLUtil.getIndexCondition(strCondition2, this.locale));
									extractInfo.setUnit2(strUnit2);
									// ←ここでdecodeを行う必要がある
									extractInfo.setDistinction2(HTMLUtil.getDistinction(strDistinct2, this.locale));
									extractInfo.setBoolean(strConnect);
									// 数値型の時trueをセット
									if (bIsNumber) {
										extractInfo.setIsNumber(true);
									}
								}
								// 値にはないが
								// 条件はある場合
								if ("".equals(strValue1) && !"".equals(strCondition1)) {
									// 絞り込み条件をセット
									extractInfo = new ExtractInfoDetailEVO();
									extractInfo.setValue1(strValue1);
									// ←ここでdecodeを行う必要がある
									extractInfo.setCondition1(HTMLUtil.getIndexCondition(strCondition1, this.locale));
									extractInfo.setUnit1(strUnit1);
									// ←ここでdecodeを行う必要がある
									extractInfo.setDistinction1(HTMLUtil.getDistinction(strDistinct1, this.locale));
									extractInfo.setValue2(strValue2);
									// ←ここでdecodeを行う必要がある
									extractInfo.setCondition2(HTMLUtil.getIndexCondition(strCondition2, this.locale));
									extractInfo.setUnit2(strUnit2);
									// ←ここでdecodeを行う必要がある
									extractInfo.setDistinction2(HTMLUtil.getDistinction(strDistinct2, this.locale));
									extractInfo.setBoolean(strConnect);
									// 数値型の時trueをセット
									if (bIsNumber) {
										extractInfo.setIsNumber(true);
									}
								}
								// Cleared once the row's condition is built, so the next row's
								// numeric flag starts from false.
								bIsNumber = false;

								// 絞り込み条件をSET
								if (extractInfo != null) {
									tempItemSetupEVO.setExtractInfoDetailEVO(extractInfo);
									// A non-empty narrow string built by getNarrowString marks the
									// item as carrying an imported condition. When it is empty,
									// the existing condition is kept later.
									tempItemSetupEVO.setNarrow(extractInfo.getNarrowString(locale));
								} else {
									tempItemSetupEVO.setExtractInfoDetailEVO(new ExtractInfoDetailEVO());
									tempItemSetupEVO.setNarrow("");
								}

								// インデックスを設定
								ArrayList<Integer> lstIndex = new ArrayList<Integer>();
								// The row's lineNum is recorded as the first index for this name,
								// and the hide check reads index 0 of this list.
								lstIndex.add(Integer.valueOf(lineNum));
								hmIndex.put(strFieldName, lstIndex);

								// 項目属性が存在する場合
							} else {
								bIsNumber = false;
								// A repeated display name only adds a new app name, with its row
								// index, if that name is not listed yet. The repeated row's flag
								// and condition are ignored, so the first row for a name decides
								// them, and bIsNumber is reset here too.
								if (!tempItemSetupEVO.getAppNameList().contains(strEntryName)) {
									tempItemSetupEVO.getAppNameList().add(strEntryName);
									// インデックスに追加
									ArrayList<Integer> lstIndex = hmIndex.get(strFieldName);
									lstIndex.add(Integer.valueOf(lineNum));
									hmIndex.put(strFieldName, lstIndex);
								}
							}

							shmTemp.put(strFieldName, tempItemSetupEVO);
						}
					} else {
						break;
					}
					lineNum++;
				}

				entryNameList = null;
				networkInfoList = null;

				// 代入項目属性リスト
				ArrayList<ItemSetupEVO> lstNewItemSetupEVO = new ArrayList<ItemSetupEVO>();

				// EVOを作成する
				for (int i = 0; i < shmTemp.size(); i++) {
					// 項目属性名
					String strFieldName = shmTemp.get(i);
					// Each grouped item is resolved by position: get(i) gives the display name and
					// getValue(i) the grouped item built from the file.
					ItemSetupEVO tempItemSetupEVO = shmTemp.getValue(i);
					ItemSetupEVO nowItemSetupEVO = null;
					// The first app name of the group serves as the OID in the lookup below.
					String strOid = tempItemSetupEVO.getAppNameList().get(0);
					//get ID from display name
					super.makeBridge(ItemSetupManager.class);
					// getNetworkId turns the display name into an ID string, which may come back
					// null or empty. The ID and OID then select the existing item definition.
					VOList getVOList = super.execMethod("getNetworkId", super.getSimpleVO(strFieldName));
					String strID = super.getStringFromVOList(getVOList);
					// IDとOIDから現在の項目属性EVOを取得する
					try {
						nowItemSetupEVO = getItemSetupFromName(strID, strOid);
					} catch (Exception ex) {
						// Any failure in that lookup aborts the whole import with ERR_TO_CLOSE and
						// MSG_013 instead of returning to the input screen.
						msg.setURL("ERR_TO_CLOSE");
						msg.addMessage("MSG_013");
						return msg;
					}

					if (nowItemSetupEVO != null) {
						// An existing item is taken over as a copy. It keeps the stored app names
						// and ledger ID, uses the fixed ledger kind trn_network_device_info and
						// takes its display flag from the file; it keeps the stored classification
						// unless the ID lookup came back empty.
						ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
						itemSetupEVO.setAppNameList(nowItemSetupEVO.getAppNameList());
						if (strID == null || "".equals(strID)) {
							itemSetupEVO.setClassification(strFieldName);
						} else {
							itemSetupEVO.setClassification(nowItemSetupEVO.getClassification());
						}
						itemSetupEVO.setIsCopy(true);
						itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
						itemSetupEVO.setLedgerId(nowItemSetupEVO.getLedgerId());
						itemSetupEVO.setLedgerKindName("trn_network_device_info");

						// インポートに絞り込み条件があるものはその条件を使う
						if (!"".equals(tempItemSetupEVO.getNarrow())) {
							// A condition imported from the file replaces the stored one. A row
							// without a condition leaves the stored condition and narrow text
							// unchanged.
							itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
							itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
							// インポートに絞り込み条件がないものは今の条件のままにする
						} else {
							itemSetupEVO.setExtractInfoDetailEVO(nowItemSetupEVO.getExtractInfoDetailEVO());
							itemSetupEVO.setNarrow(nowItemSetupEVO.getNarrow());
						}
						lstNewItemSetupEVO.add(itemSetupEVO);

					} else {
						String strNowLedgerID = "";
						// No existing item: a new, non-copy item is built from the file data, with
						// an empty ledger ID and the current table name as its ledger kind.
						ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
						itemSetupEVO.setAppNameList(tempItemSetupEVO.getAppNameList());
						itemSetupEVO.setClassification(strFieldName);
						itemSetupEVO.setIsCopy(false);
						itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
						itemSetupEVO.setLedgerId(strNowLedgerID);
						itemSetupEVO.setLedgerKindName(strTableName);

						itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
						itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
						lstNewItemSetupEVO.add(itemSetupEVO);
					}
				}

				// 非表示が不可の物が表示になっていない場合にエラー
				for (int i = 0; i < lstNewItemSetupEVO.size(); i++) {
					ItemSetupEVO newItemSetupEVO = lstNewItemSetupEVO.get(i);
					// Only new, non-copy items are checked. One whose classification is in the set
					// of fields that may not be hidden but whose import flag is 0 is rejected at
					// column index 10 on the row of its first file line; a first line with lineNum
					// 3 is reported as row 4.
					if (!newItemSetupEVO.isCopy()
							&& (hsNotNonDispField.contains(newItemSetupEVO.getClassification()))
							&& !newItemSetupEVO.isDisp()) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub(
								"MSG_195",
								"MSG_260",
								StringUtil.convertColumnIDForExcel(10)
										+ (hmIndex.get(newItemSetupEVO.getClassification()).get(0) + 1));
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					}
				}

				// インポートされなかった既存の項目を最後に追加する
				ArrayList<ItemSetupEVO> lstNotImport = new ArrayList<ItemSetupEVO>();
				// lstNotImport starts with every current item. Copies are always removed, and a
				// non-copy item is removed when any new item has an equal ledger ID, which leaves
				// the current items the file did not cover.
				lstNotImport.addAll(nowItemSetupEVOList);
				for (int i = 0; i < nowItemSetupEVOList.size(); i++) {
					ItemSetupEVO nowItemSetupEVO = nowItemSetupEVOList.get(i);
					if (!nowItemSetupEVO.isCopy()) {
						// インポートデータを確認し、含まれているのであれば削除
						for (int j = 0; j < lstNewItemSetupEVO.size(); j++) {
							ItemSetupEVO newItemSetupEVO = lstNewItemSetupEVO.get(j);
							if (nowItemSetupEVO.getLedgerId().equals(newItemSetupEVO.getLedgerId())) {
								lstNotImport.remove(nowItemSetupEVO);
								break;
							}
						}
					} else {
						lstNotImport.remove(nowItemSetupEVO);
					}
				}
				// Leftover current items are appended after the imported ones unless the table
				// type is 1, in which case the result holds only imported items.
				if (!lstNotImport.isEmpty() && !tableInfoEVO.getTabelType().equals("1")) {
					lstNewItemSetupEVO.addAll(lstNotImport);
				}
				// 表示項目が0個、または1023個を超える場合エラーを返す
				int intDispCount = 0;
				// At least one item must be displayed, and no more than
				// StaticFinal.MAX_VIEW_COLUMN. The second message quotes the literal 1023.
				for (int i = 0; i < lstNewItemSetupEVO.size(); i++) {
					ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);
					if (itemSetupEVO.isDisp()) {
						intDispCount++;
					}
				}
				if (intDispCount <= 0) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_046");
					request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
					return msg;
				}
				if (intDispCount > StaticFinal.MAX_VIEW_COLUMN) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_189", "MSG_230", "1023");
					request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
					return msg;
				}

				/*
				 * 帳簿名調整項目の設定 帳簿名調整をしなかった帳簿名リストの保有
				 */
				ArrayList<String> lstNotAdjustEntryName = new ArrayList<String>();
				// Starts from every app name in the view's name map and removes each name used by
				// any resulting item. removeAll drops every occurrence, so the names that remain
				// are ones no item refers to.
				lstNotAdjustEntryName.addAll(shmAppName.values());

				for (int i = 0; i < lstNewItemSetupEVO.size(); i++) {
					ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);
					lstNotAdjustEntryName.removeAll(itemSetupEVO.getAppNameList());
				}

				try {
					// The result is set on the object returned by getCopyThisVO and stored under
					// SubmitLedgerSetupInfoEVO, a separate session key from the view EVO. A copy
					// failure is logged and ends with SYSTEM_ERR.
					LedgerSetupInfoEVO submitEVO = (LedgerSetupInfoEVO) viewEVO.getCopyThisVO();
					submitEVO.setItemSetupEVOList(lstNewItemSetupEVO);
					submitEVO.setNotAdjustEntryList(lstNotAdjustEntryName);
					session.setAttribute("SubmitLedgerSetupInfoEVO", submitEVO);
				} catch (Exception ex) {
					Logger.error(this, "Object Copy Error", ex);
					msg.setURL("SYSTEM_ERR");
					return msg;
				}
			} catch (Exception ex) {
				// Failures not handled above, including short rows and service errors during
				// validation, are logged and shown with the exception's text. The method then
				// returns msg normally.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage(ex.toString());
				request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
			}

		}
		// ファイル名指定なし
		else {
			// No file name: the user is sent back to the import input event with MSG_016.
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
		}

		return msg;
	}

	/**
	 * IDとOIDから項目属性を取得します。
	 * 
	 * @param p_strName
	 *            　ID
	 * @param strOid
	 *            　OID
	 * @return 項目属性
	 * @exception Exception
	 */
	private ItemSetupEVO getItemSetupFromName(String p_strName, String strOid) throws Exception
	{

		// Returns null without calling the service when the ID is null or empty and the OID is
		// null. Otherwise both values go as a two-element list, ID first, to
		// getItemNetworDeviceImport, and the first object of the result is converted with
		// ConvertVOUtil.toItemSetupEVO.
		ItemSetupEVO itemSetupEVO = null;

		try {
			VOList getVOList2;
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind("");
			itemSetupInitMVO.setGroupID("g0000000000");

			ItemSetupMVO itemSetupMVO;
			if ((p_strName != null && p_strName.length() > 0) || strOid != null) {
				super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
				List<String> lstInfo = new ArrayList<String>();
				lstInfo.add(p_strName);
				lstInfo.add(strOid);
				getVOList2 = super.execMethod("getItemNetworDeviceImport", super.getSimpleVO(lstInfo));
				itemSetupMVO = (ItemSetupMVO) getVOList2.getObject(0);
				itemSetupEVO = ConvertVOUtil.toItemSetupEVO(itemSetupMVO);
			}
			// finish is called once the lookup is done, including the case where the service was
			// skipped.
			super.finish();
			return itemSetupEVO;
		} catch (Exception ex) {
			// Errors are logged with the class name and rethrown, so mainExecute can stop the
			// import.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 文字列が数値（実数型を含む）を表しているか判定します．
	 * 
	 * @param str
	 *            　Unicode文字列データ
	 * @return true：数値に変換できる場合
	 * @exception Exception
	 */
	private boolean isChangeNumeric(String str) throws Exception
	{
		try {
			// Whether the text is numeric is decided by the database: changeFloatValue is called
			// with the string, and a non-null converted value means true.
			super.makeBridge(DBManager.class);
			VOList getVOList = super.execMethod("changeFloatValue", super.getSimpleVO(str));
			super.finish();
			if (super.getStringFromVOList(getVOList) != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			// Every exception, including a failed database call, is reported as false, so the user
			// sees an invalid-number message rather than a system error.
			return false;
		}
	}

}
