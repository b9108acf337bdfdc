/*
 * Imports ledger item settings for one table from an uploaded spreadsheet and stages them for
 * submission. mainExecute reads the screen's LedgerSetupInfoEVO from the session and checks the
 * first counted row against the export header texts. It then validates each data row by the decode
 * type of its field name and groups the rows by field name in first-seen order. A second pass
 * merges the grouped fields with items already stored, found through getItemSetupFromName, and
 * picks copy, rename, update or new handling by table type. It then checks display counts and
 * stores a copy of the view object under SubmitLedgerSetupInfoEVO; every failure fills the shared
 * msg and returns at once, and execute runs only after setImportFlg succeeds and calls
 * setNowExecExportFlg(false) in a finally block.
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
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 台帳管理－台帳項目設定－インポート実行 イベント処理クラス
 * 
 */
public class LedgerSetupImportEvent extends MultiPartEvent {
	
	/**
	 * コンストラクタ
	 */
	public LedgerSetupImportEvent() {
		// Only the superclass constructor runs. The session, request, msg and locale used below
		// are not declared in this class, so they come from MultiPartEvent or one of its
		// ancestors.
		super();
	}
	
	/**
	 *  処理内容を実行します。
	 *  <br> ファイルが正しくアップアードされているかを確認します。
	 *  
	 *  @return MessageInfo
	 *  	メッセージ情報を含むオブジェクト
	 */
	public MessageInfo execute() {

		// The import is refused while the import flag cannot be set, and the returned import error
		// message is shown instead.
		if (!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}

		// The flag is cleared in finally, so an exception or an early return in mainExecute never
		// leaves it set.
		try {
			// Every return path in mainExecute hands back this same msg object, so ignoring its
			// result loses nothing; execute returns msg below either way.
			mainExecute();
		} finally {
			super.setNowExecExportFlg(false);
		}
		// The return value of mainExecute is not used. Results reach the caller through the shared
		// msg and the session.
		return msg;
	}
	
	/**
	 * メインイベント
	 * @return メッセージ情報を含むオブジェクト
	 */
	private MessageInfo mainExecute() {

		// セッションからLedgerSetupInfoEVOを取得
		LedgerSetupInfoEVO viewEVO = (LedgerSetupInfoEVO) session.getAttribute("ViewLedgerSetupInfoEVO");
		// The view object must already be in the session, or this line throws before any check
		// runs.
		String strTableName = viewEVO.getTableName();
		// The table's type string, read later as "0", "1" or "2", decides whether a field may span
		// several rows, whether repeated entry names are refused, and which merge branch each
		// field takes after the row loop.
		TableInfoEVO tableInfoEVO = viewEVO.getTableListEVO().getTableInfoEVO(strTableName);
        // Only the values of this map are used: first as the set of entry names a row may name in
        // column A, and at the end as the starting list of entry names that no item claims.
        SequencedHashMap<String, String> shmAppName = viewEVO.getAppNameMap();
        // The reset loop below calls setters on the elements this list returns, before any row of
        // the file is read. The same list is later searched for rename matches and for items
        // absent from the file.
        ArrayList<ItemSetupEVO> nowItemSetupEVOList = viewEVO.getItemSetupEVOList();
        // Consulted only for tables that are neither type "1" nor one of the two detail tables: an
        // existing field in this set must keep its stored name, and a changed name is refused.
        HashSet<String> hsNotRepcaleField = viewEVO.getNotRepcaleFields();
        // After all items are built, a non-copy item whose name is in this set must still be
        // displayed, or the import is refused with a reference to column L of its row.
        HashSet<String> hsNotNonDispField = viewEVO.getNotNonDispFields();
        
        // 絞込条件が未設定のアイテムは抽出条件を初期化
        for (int i=0; i<nowItemSetupEVOList.size(); i++) {
            // An item with an empty narrow text gets a fresh ExtractInfoDetailEVO, so later code
            // that carries its conditions over, such as the rename branch, takes no leftover
            // condition. A null narrow text does not match this test and is left alone.
            if ("".equals(nowItemSetupEVOList.get(i).getNarrow())) {
                nowItemSetupEVOList.get(i).setExtractInfoDetailEVO(new ExtractInfoDetailEVO());
                nowItemSetupEVOList.get(i).setNarrow("");
            }
        }

		// Only the presence of the uploaded file name is checked here; the content is read later
		// through getUploadBinaryFile under the same key "ledgerSetupFile".
		String strFileName = super.getParameter("ledgerSetupFile");
		if (strFileName == null || strFileName.length() == 0) {
			//ファイルが選択されていない場合
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
			return msg;
		}

		// The expected header texts are declared outside the try so the row loop, which runs in a
		// second try block, can compare the sheet's first row against them.
		String strEntryNameHedger = "";
		String strFieldNameHeader = "";
		String strIsDispHedger = "";
		String strValue1Header = "";
		String strUnit1Header = "";
		String strCondition1Header = "";
		String strDistinct1Header ="";
		String strConnectHeader = "";
		String strValue2Header = "";
		String strUnit2Header = "";
		String strCondition2Header = "";
		String strDistinct2Header = "";
		// The numeric mark is cleared at the start of each row, set by the numeric type branch,
		// and cleared again after a new field is built, so it never leaks from one field to the
		// next.
		boolean bIsNumber = false;

		try {
			// Expected header texts come from the same export definition, so a sheet exported by
			// this screen can be imported back. Only positions 0 to 11 are read.
			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("LEDGER_SETUP" , locale);
			// The network device table uses its own texts for the first two headers. Position 12
			// is removed and is never read.
			if (strTableName.equals("trn_network_device_info")) {
                exportHeaderVO.getHeaderNamesList().set(0, "ネットワーク機器 取得情報");
                exportHeaderVO.getHeaderNamesList().set(1, "表示名");
                exportHeaderVO.getHeaderNamesList().remove(12);          
			}
			// Each list position lines up with the sheet column of the same index: A entry name, B
			// field name, C to F first value, unit, condition and distinction, G connector, H to K
			// the second set, and L the display flag.
			strEntryNameHedger = exportHeaderVO.getHeaderNamesList().get(0);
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
			strIsDispHedger= exportHeaderVO.getHeaderNamesList().get(11);

		} catch(Exception ex) {
			// Any failure while loading the header definition, including a list shorter than
			// twelve entries, ends on the system error page with no message and before the
			// uploaded file is opened.
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		try {
			// The stream is handed straight to XLSUtil, which does all further reading of the
			// sheet.
			InputStream is = super.getUploadBinaryFile("ledgerSetupFile");
			// The row reads below use column indexes 0 to 12, thirteen columns.
			XLSUtil xlsUtil = new XLSUtil(is,"ledgerSetupFile", 13);

            // 一時的に値を保持しておくMap(key = FieldName)
            SequencedHashMap<String, ItemSetupEVO> shmTemp = new SequencedHashMap<String, ItemSetupEVO>();

            // FieldNameごとの行番号を保持する(エラー表示用)
            HashMap<String, ArrayList<Integer>> hmIndex = new HashMap<String, ArrayList<Integer>>();
            // Entry names seen so far, in row order. It feeds the duplicate-entry check for type
            // "0" tables other than the two detail tables and for type "2" tables, and is
            // discarded after the loop.
            List<String> entryNameList = new ArrayList<String>();

            // 各項目のFieldName,EntryName等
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
            // Unlike the other cell values, this one is never reset inside the loop, because it is
            // read from one row only and used after the loop for both the hidden XP Mode item and
            // the submitted flag.
            String strXpMode = "";
            // Holds the ledger kind of a stored item with the row's field name, or null when no
            // stored item has that name; it is reset for each row.
            String thisFieldLedgerTableName = null;

			// lineNum counts every sheet row, including the header and empty rows. lineNum + 1 is
			// the row number shown in errors, so lineNum 4 in column C reads as C5.
			int lineNum = 0;
			// Each pass does one of three things: skips an empty row, validates the header row, or
			// validates one data row and merges it into shmTemp. The loop ends when the reader has
			// no more rows or at the first all-blank row.
			while (xlsUtil.hasNext()) {
				// 各カラムの値を取得
				String[] straryLine = xlsUtil.next();

				// An empty row is skipped but still counted, so later row numbers still match the
				// sheet.
				if (straryLine.length == 0) {
					lineNum ++;
					continue;
				}

				// 各カラムの値を初期化
				strEntryName = "";
				strFieldName = "";
				strValue1 = "";
				strUnit1 = "";
				strCondition1 = "";
				strDistinct1 = "";
				strConnect = "";
				strValue2 = "";
				strUnit2 = "";
				strCondition2 = "";
				strDistinct2 = "";
				strIsDisp = "";
				thisFieldLedgerTableName = null;
				bIsNumber = false;

				// When column 0 is non-null, the row must have at least 12 cells. When it is null,
				// every field stays empty and the row ends the read.
				if (straryLine[0] != null) {
					strEntryName = straryLine[0].trim();
					strFieldName = straryLine[1].trim();
					strValue1 = straryLine[2].trim();
					strUnit1 = straryLine[3].trim();
					strCondition1 = straryLine[4].trim();
					strDistinct1 = straryLine[5].trim();
					strConnect = straryLine[6].trim();
					strValue2 = straryLine[7].trim();
					strUnit2 = straryLine[8].trim();
					strCondition2 = straryLine[9].trim();
					strDistinct2 = straryLine[10].trim();
					strIsDisp = straryLine[11].trim();
				}

				// Reading stops at the first row where entry name, field name and Condition1 are
				// all blank. Rows after it are ignored, even if they are filled.
				if ("".equals(strFieldName) && "".equals(strCondition1) && "".equals(strEntryName)) {
					// A sheet whose first counted row is blank reads no rows at all, so no header
					// check runs and the merge works only from stored items.
					break; // 全てBLANKなら読み込み終了
				}
				
				// The first counted row is the header. Each cell is passed through
				// removebracketForImportHeader, and a null result rejects that header cell at row
				// 1.
				if (lineNum == 0) {
				    // ヘッダーの取得値と設定値が違えば終わり
					String strGetEntryName = StringUtil.removebracketForImportHeader(strEntryName);
					String strGetFieldName = StringUtil.removebracketForImportHeader(strFieldName);
					String strGetIsDisp = StringUtil.removebracketForImportHeader(strIsDisp);
					String strGetValue1 = StringUtil.removebracketForImportHeader(strValue1);
					String strGetUnit1 = StringUtil.removebracketForImportHeader(strUnit1);
					String strGetCondition1 = StringUtil.removebracketForImportHeader(strCondition1);
					String strGetDistinct1 = StringUtil.removebracketForImportHeader(strDistinct1);
					String strGetConnect = StringUtil.removebracketForImportHeader(strConnect);
					String strGetValue2 = StringUtil.removebracketForImportHeader(strValue2);
					String strGetUnit2 = StringUtil.removebracketForImportHeader(strUnit2);
					String strGetCondition2 = StringUtil.removebracketForImportHeader(strCondition2);
					String strGetDistinct2 = StringUtil.removebracketForImportHeader(strDistinct2);
					// The null checks run in column order A to L and the first failing cell wins.
					// The message names the cell built from that column index and row 1, for
					// example column index 4 for a bad Condition1 header.
					if (strGetEntryName == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(0) + (lineNum + 1));
						// The raw trimmed cell text is appended in parentheses, so the user sees
						// exactly what was read in the rejected header cell.
						msg.addMessage("(" + strEntryName + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetFieldName == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(1) + (lineNum + 1));
						msg.addMessage("(" + strFieldName + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if(strGetValue1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(2) + (lineNum + 1));
						msg.addMessage("(" + strValue1 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetUnit1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(3) + (lineNum + 1));
						msg.addMessage("(" + strUnit1 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetCondition1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(4) + (lineNum + 1));
						msg.addMessage("(" + strCondition1 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if(strGetDistinct1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(5) + (lineNum + 1));
						msg.addMessage("(" + strDistinct1 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetConnect == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(6) + (lineNum + 1));
						msg.addMessage("(" + strConnect + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if(strGetValue2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(7) + (lineNum + 1));
						msg.addMessage("(" + strValue2 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetUnit2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(8) + (lineNum + 1));
						msg.addMessage("(" + strUnit2 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetCondition2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(9) + (lineNum + 1));
						msg.addMessage("(" + strCondition2 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if(strGetDistinct2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(10) + (lineNum + 1));
						msg.addMessage("(" + strDistinct2 + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (strGetIsDisp == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196" , "MSG_260" , StringUtil.convertColumnIDForExcel(11) + (lineNum + 1));
						msg.addMessage("(" + strIsDisp + ")");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					} else if (!strGetEntryName.equals(strEntryNameHedger)
							|| !strGetFieldName.equals(strFieldNameHeader)
							|| !strGetIsDisp.equals(strIsDispHedger)
							|| !strGetValue1.equals(strValue1Header)
							|| !strGetUnit1.equals(strUnit1Header)
							|| !strGetCondition1.equals(strCondition1Header)
							|| !strGetDistinct1.equals(strDistinct1Header)
							|| !strGetConnect.equals(strConnectHeader)
							|| !strGetValue2.equals(strValue2Header)
							|| !strGetUnit2.equals(strUnit2Header)
							|| !strGetCondition2.equals(strCondition2Header)
							|| !strGetDistinct2.equals(strDistinct2Header)) {
						// All twelve cleaned header texts must equal the expected ones exactly. A
						// single mismatch gives one general message with no cell reference, unlike
						// the null checks above.
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					}
					// After a valid header lineNum becomes 1, so when no empty row follows, the
					// first data row is reported as sheet row 2.
					lineNum ++;
					continue;
                } else {
                    // 同じエントリ名の重複チェック
                    if (lineNum != 0) {
                        // The XP Mode value is read only from column 12 of sheet row 2. If that
                        // row is empty it is skipped, and strXpMode stays "".
                        if(lineNum == 1) {
                            strXpMode = straryLine[12].trim();
                        }

                        // フィールド名称から、どのフィールドか判別する
                        ItemSetupEVO setupEVO = this.getItemSetupFromName(strFieldName);
                        if (setupEVO != null) {
                            thisFieldLedgerTableName = setupEVO.getLedgerKindName();
                        }

                        // A field owned by another table is left out of the entry-name duplicate
                        // check and out of entryNameList; unknown fields and fields of this table
                        // take part.
                        if (thisFieldLedgerTableName == null || thisFieldLedgerTableName.equals(strTableName)) {

                             // ソフト名称が同じ場合はエラー(タイプ0,2の場合)
                            if (((tableInfoEVO.getTabelType().equals("0") && !strTableName.equals("trn_pc_user_detail") &&  !strTableName.equals("trn_asset_lease_detail"))
                                   || tableInfoEVO.getTabelType().equals("2")) && entryNameList.contains(strEntryName)) {
                                // For example, on a type "2" table two rows with entry name X in
                                // column A pass the first time and fail on the second, which is
                                // reported at column A of that second row.
                                msg.setURL("ERR_TO_EVENT");
                                msg.addMessage("MSG_014");
                                msg.addMessageWithSub("MSG_324" , "MSG_260" , StringUtil.convertColumnIDForExcel(0) + (lineNum +1));
                                msg.addMessageWithSub("MSG_297", strEntryName);
                                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                                return msg;
                            }
                            // Empty entry names are recorded too, so two rows with a blank column
                            // A on a type "2" table fail here before the later blank-entry check
                            // is reached.
                            entryNameList.add(strEntryName);
                        }
                    }


					// The field name is required, may be at most 128 characters, and may not be
					// the reserved management-key name.
					if (strFieldName.length() == 0) {
						// フィールド名称が未入力の場合
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_034", "MSG_260", StringUtil.convertColumnIDForExcel(1) + (lineNum +1));
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;

					} else if (strFieldName.length() > StaticFinal.DB_COLUMN_LENGTH_LIMIT) {
						// フィールド名称の桁数が、128桁を超える場合
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_038", "MSG_260", StringUtil.convertColumnIDForExcel(1) + (lineNum +1));
						// The limit shown in this message is the literal text "128", not a value
						// read from StaticFinal.DB_COLUMN_LENGTH_LIMIT, so the two must be kept in
						// step by hand.
						msg.addMessageWithSub("MSG_208", "128");
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;

					} else if (strFieldName.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_047", "MSG_260", StringUtil.convertColumnIDForExcel(1) + (lineNum +1));
						request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
						return msg;
					}

					// The decode type controls which columns apply. Type 2 is capacity with units,
					// type 0 is string and type 1 is number. Other values skip the condition
					// checks.
					int type = DecodeUtil.getDecodeType(strFieldName);

                    // 容量(単位付き)型データ
					if (type == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {

						// Capacity fields ignore the distinction columns.
						strDistinct1 ="";
						strDistinct2 ="";

						// When a first unit is given, the row must also have a first value and a
						// first condition. The checks run in the order unit name, value,
						// condition, and only the first failure is reported.
						if (!"".equals(strUnit1)) {

							// The unit must be Byte, KB, MB, GB or TB, matched case-sensitively.
							if (!strUnit1.equals("Byte") && !strUnit1.equals("KB") && !strUnit1.equals("MB")
									&& !strUnit1.equals("GB") && !strUnit1.equals("TB")) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								// The cell reference in this branch is built by hand from a column
								// letter and lineNum + 1, wrapped in the MSG_355 and MSG_342
								// texts; for lineNum 4 the unit cell reads D5.
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1) +  ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						// With a first condition set, the condition text must be a known capacity
						// condition, the value is tested with CheckUtil.isHalfLong, and a unit
						// must be present, checked in that order.
						if (!"".equals(strCondition1)) {
							// An empty result from the byte lookup means the condition text is not
							// a known condition for this locale.
							if ("".equals(HTMLUtil.getIndexConditionByte(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!CheckUtil.isHalfLong(strValue1)) {
								// Here MSG_014 is added before the URL is set; the order of these
								// calls does not change which messages are collected.
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strUnit1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						// A connector requires a complete first condition, the exact text AND or
						// OR, and a complete second condition.
						if (!"".equals(strConnect)) {

							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!CheckUtil.isHalfLong(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strUnit1)) {

								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition1)) {

								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"AND".equals(strConnect) && !"OR".equals(strConnect)) {

								// Only the upper-case words pass, so "and" or "Or" is rejected
								// with a reference to column G of the row.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_084");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strValue2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!CheckUtil.isHalfLong(strValue2)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strUnit2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"".equals(strUnit2)) {
								// Reached only when the second value, unit and condition are all
								// present; the second unit is held to the same five names as the
								// first, matched case-sensitively.
								if (!strUnit2.equals("Byte") && !strUnit2.equals("KB") && !strUnit2.equals("MB")
										&& !strUnit2.equals("GB") && !strUnit2.equals("TB")) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_085");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;

								} else if ("".equals(strValue2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_257");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1) +ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;

								} else if ("".equals(strCondition2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
							// Still inside the connector block, so for capacity fields a second
							// condition is checked against the capacity condition list only when a
							// connector is given.
							if (!"".equals(strCondition2)) {
								if ("".equals(strUnit2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_085");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;

								} else if ("".equals(HTMLUtil.getIndexConditionByte(strCondition2, locale))) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
						}
					}

                    // 文字列型データ
					if (type == StaticFinal.DECODE_TYPE_NORMAL) {

						// String fields ignore the unit columns. Columns F and K hold the
						// distinctions.
						strUnit1 ="";
						strUnit2 ="";

						// For string fields a first value needs a first condition, and a first
						// condition needs a first distinction; the value itself is free text and
						// no check requires it.
						if (!"".equals(strValue1) && "".equals(strCondition1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_082");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
							return msg;

						} else if (!"".equals(strCondition1) && "".equals(strDistinct1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_083");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F"+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
							return msg;
						}

						// An empty result from the string condition lookup means the text is not a
						// known string condition for this locale, reported at column E.
						if (!"".equals(strCondition1)) {
							if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strDistinct1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F"+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						if (!"".equals(strDistinct1)) {
							// A distinction must equal the trimmed ITEM_698 or ITEM_699 text for
							// the current locale.
							if (!strDistinct1.equals(HTMLUtil.getItem("ITEM_698",locale).trim()) && !strDistinct1.equals(HTMLUtil.getItem("ITEM_699",locale).trim())) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F"+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition1)) {
								// A distinction given without a condition is rejected, and the
								// message points at the condition cell in column E rather than at
								// the distinction.
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						// With a connector, the checks walk the row left to right: first condition
						// and distinction (E, F), connector (G), then second condition and
						// distinction (J, K). For string fields the second value in H is never
						// required.
						if (!"".equals(strConnect)) {
							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strDistinct1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!strDistinct1.equals(HTMLUtil.getItem("ITEM_698",locale).trim()) && !strDistinct1.equals(HTMLUtil.getItem("ITEM_699",locale).trim())) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"AND".equals(strConnect) && !"OR".equals(strConnect)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_084");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strDistinct2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K"+ (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"".equals(strDistinct2)){
								// The second distinction must equal the same two locale texts,
								// ITEM_698 or ITEM_699 trimmed, as the first one.
								if (!strDistinct2.equals(HTMLUtil.getItem("ITEM_698",locale).trim()) && !strDistinct2.equals(HTMLUtil.getItem("ITEM_699",locale).trim())) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_083");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;

								} else if ("".equals(strCondition2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_082");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
							// The second condition is looked up against the string condition list
							// only inside the connector block; a second condition without a
							// connector is not checked here.
							if (!"".equals(strCondition2)) {
								if ("".equals(HTMLUtil.getIndexConditionString(strCondition2, locale))) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_082");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;

								} else if ("".equals(strDistinct2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_083");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
						}
					}

                    // 数値型データ
					if (type == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
						// This marks the condition built for the row as numeric. The mark is read
						// only when the field is first created.
						bIsNumber=true;
						// For numeric fields a first value without a first condition is refused at
						// column E; the reverse case is checked in the next block.
						if (!"".equals(strValue1) && "".equals(strCondition1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_086");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
							return msg;
						}

						if (!"".equals(strCondition1)) {

							// The condition must be a known numeric condition, then the value must
							// be present, then the database must accept it as a number, in that
							// order.
							if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");

								return msg;

							} else if (!isChangeNumeric(strValue1)) {
								// isChangeNumeric asks the database to convert the text, and any
								// failure there counts as not numeric, so a lost connection is
								// reported to the user as a bad value in column C.
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								msg.setURL("ERR_TO_EVENT");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						// A connector requires a numeric first value and condition, AND or OR, and
						// a numeric second value and condition, each failure reported at its own
						// column.
						if (!"".equals(strConnect)) {
							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!isChangeNumeric(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "C" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								msg.setURL("ERR_TO_EVENT");
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"AND".equals(strConnect) && !"OR".equals(strConnect)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_084");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strValue2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!isChangeNumeric(strValue2)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;

							} else if (!"".equals(strCondition2) && "".equals(HTMLUtil.getIndexConditionNumber(strCondition2, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

					}

					// shmTemp is keyed by field name and keeps first-seen order. The first row for
					// a field fixes its display flag and conditions. Later rows for the same
					// field, allowed only on type "1" tables, add an entry name and a row number,
					// and their other cells are ignored.
					ItemSetupEVO tempItemSetupEVO = shmTemp.get(strFieldName);

                    // tempItemSetupEVOがnull＝まだshmTempにキーがない場合
					if (tempItemSetupEVO == null) {
						// First row for this field name: the item is built from this row alone,
						// with a one-element entry list that later rows of a type "1" table may
						// extend.
						tempItemSetupEVO = new ItemSetupEVO();
						ArrayList<String> lstAppName = new ArrayList<String>();
						lstAppName.add(strEntryName);
						tempItemSetupEVO.setClassification(strFieldName);
						tempItemSetupEVO.setAppNameList(lstAppName);
						// The display flag text from column L is converted by
						// StringUtil.convertFlgToBool, and only this first row's flag is kept for
						// the field.
						tempItemSetupEVO.setIsDisp(StringUtil.convertFlgToBool(strIsDisp));

                        // コピーとしての当該フィールドがあれば、true
                        boolean isCopy = (thisFieldLedgerTableName != null)
                                                    && !thisFieldLedgerTableName.equals(strTableName);
                        // For example, importing trn_pc_user_detail with a field name whose stored
                        // item belongs to trn_asset_lease_detail marks the field as a copy; an
                        // unknown field or one of this table stays a non-copy.
                        tempItemSetupEVO.setIsCopy(isCopy);

						ExtractInfoDetailEVO extractInfo = null;

						// Together the two branches build the condition whenever Condition1 is
						// set, with or without Value1. When Condition1 is empty, the field gets a
						// blank condition and an empty narrow text.
						if (!"".equals(strValue1)  && !"".equals(strCondition1)) {
							extractInfo = new ExtractInfoDetailEVO();
							extractInfo.setValue1(strValue1);
							// Conditions and distinctions are stored as converted by
							// HTMLUtil.getIndexCondition and HTMLUtil.getDistinction rather than
							// as sheet text; the type-specific lookups above served only to
							// validate the text.
							extractInfo.setCondition1(HTMLUtil.getIndexCondition(strCondition1, locale));
							extractInfo.setUnit1(strUnit1);
							extractInfo.setDistinction1(HTMLUtil.getDistinction(strDistinct1, locale));
							extractInfo.setValue2(strValue2);
							extractInfo.setCondition2(HTMLUtil.getIndexCondition(strCondition2, locale));
							extractInfo.setUnit2(strUnit2);
							extractInfo.setDistinction2(HTMLUtil.getDistinction(strDistinct2, locale));
							// The connector is stored as read, so it is "AND", "OR" or an empty
							// string when no second condition is used.
							extractInfo.setBoolean(strConnect);
							if(bIsNumber) {
								extractInfo.setIsNumber(true);
							}
						}
						if ("".equals(strValue1) && !"".equals(strCondition1)) {
							extractInfo = new ExtractInfoDetailEVO();
							extractInfo.setValue1(strValue1);
							extractInfo.setCondition1(HTMLUtil.getIndexCondition(strCondition1, locale));
							extractInfo.setUnit1(strUnit1);
							extractInfo.setDistinction1(HTMLUtil.getDistinction(strDistinct1, locale));
							extractInfo.setValue2(strValue2);
							extractInfo.setCondition2(HTMLUtil.getIndexCondition(strCondition2, locale));
							extractInfo.setUnit2(strUnit2);
							extractInfo.setDistinction2(HTMLUtil.getDistinction(strDistinct2, locale));
							extractInfo.setBoolean(strConnect);
							if(bIsNumber) {
								extractInfo.setIsNumber(true);
							}
						}
						// This resets the numeric mark so the next new field does not inherit it.
						bIsNumber = false;

						if (extractInfo != null) {
							tempItemSetupEVO.setExtractInfoDetailEVO(extractInfo);
							// The narrow text is derived from the stored conditions through
							// getNarrowString, so it follows the imported conditions rather than
							// any sheet column.
							tempItemSetupEVO.setNarrow(extractInfo.getNarrowString(locale));

						} else {
							// When column E is empty, any values in columns C, D and F to K are
							// dropped and the field gets an empty condition and narrow text.
							tempItemSetupEVO.setExtractInfoDetailEVO(new ExtractInfoDetailEVO());
							tempItemSetupEVO.setNarrow("");
						}

						// hmIndex lists rows in the same order as the field's entry-name list.
						// Index j of one therefore gives the sheet row for entry j of the other,
						// which the checks after the loop rely on.
						ArrayList<Integer> lstIndex = new ArrayList<Integer>();
						lstIndex.add(lineNum);
						hmIndex.put(strFieldName,lstIndex);

                    // すでに同じキーの値が登録されている場合
                    } else {
                        // ソフトごとの台帳項目の場合は表示名が同じでも登録されるが、その際はアプリをListに登録
                        // ソフトごとの台帳項目以外の場合はエラーを返す
                        if(tableInfoEVO.getTabelType().equals("1")) {
                            // フィールド名がすでに登録されていて、エントリ名が同じ場合は登録しない
                            if (!tempItemSetupEVO.getAppNameList().contains(strEntryName)) {
                                // Only an unseen entry name is added, so a repeat of the same
                                // field and entry on a type "1" table is skipped quietly and its
                                // row number is not recorded.
                                tempItemSetupEVO.getAppNameList().add(strEntryName);
                                ArrayList<Integer> lstIndex = hmIndex.get(strFieldName);
                                lstIndex.add(lineNum);
                                hmIndex.put(strFieldName,lstIndex);
                            }

                        } else {
                            // On tables other than type "1", a second row with a field name
                            // already seen fails at column B of that row, and the field name is
                            // added to the message.
                            msg.setURL("ERR_TO_EVENT");
                            msg.addMessage("MSG_014");
                            msg.addMessageWithSub("MSG_045" , "MSG_260" , StringUtil.convertColumnIDForExcel(1) + (lineNum +1));
                            msg.addMessageWithSub("MSG_294", null, strFieldName);
                            request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                            return msg;
                        }
                    }
                    // The same item object is stored again on the repeat path, so the map always
                    // holds the item with its grown entry list.
                    shmTemp.put(strFieldName, tempItemSetupEVO);
				}

				lineNum ++	;
			}
            entryNameList = null;

            // 表示名が違うがクライアントアプリ名が同じものが複数あるようであればエラー
            // ソフトごとの台帳項目のみ
            if(tableInfoEVO.getTabelType().equals("1")) {
                // Because the rows only append unseen names, no entry list holds a repeat, so
                // equal size plus containsAll means two non-copy fields claim exactly the same
                // entry set.
                for (int i=0; i < shmTemp.size(); i++) {
                    List<String> listNowI = shmTemp.getValue(i).getAppNameList();
                    if (shmTemp.getValue(i).isCopy()) {
                        continue;
                    }

                    // Starting at i + 1 compares each pair of fields once; for fields P with [a,
                    // b] and Q with [b, a] the sizes match, containsAll holds and both names go
                    // into the error.
                    for (int j=i+1 ; j < shmTemp.size(); j++) {
                        List<String> listNowJ = shmTemp.getValue(j).getAppNameList();
                        if (shmTemp.getValue(j).isCopy()) {
                            continue;
                        }

                        // 要素数が同じ場合のみcontainsAllの判定
                        if (listNowI.size() == listNowJ.size() && listNowI.containsAll(listNowJ)) {
                            // The two field names are formatted into one resource text, which
                            // becomes the detail line of the message.
                            String fields = SRCResourceController.getString("LEDGER_SETUP_IMPORT_EVENT_01",
                                    shmTemp.getValue(i).getClassification(), shmTemp.getValue(j).getClassification());
                            msg.setURL("ERR_TO_EVENT");
                            msg.addMessage("MSG_014");
                            msg.addMessageWithSub("MSG_326" , null);
                            msg.addMessageWithSub("MSG_294", fields);
                            request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                            return msg;
                        }
                    }
                }
            }

            boolean existXpModeItem = false;

               // 取り込み台帳項目アイテムリスト
            ArrayList<ItemSetupEVO> lstNewItemSetupEVO = new ArrayList<ItemSetupEVO>();

           // 一時Mapから取り込み台帳項目アイテムを作成していく
            for (int i=0; i < shmTemp.size(); i++) {
                // Positional access: get(i) yields the field name and getValue(i) its grouped
                // item, in the order the fields first appeared in the sheet.
                strFieldName = shmTemp.get(i);
                ItemSetupEVO tempItemSetupEVO = shmTemp.getValue(i);

                // 登録済みのアイテム情報を取得
                ItemSetupEVO nowItemSetupEVO;
				try {
					// The same lookup as in the row loop runs again here; unlike a failure there,
					// a failure here closes the screen with MSG_013 instead of returning to the
					// input event.
					nowItemSetupEVO = getItemSetupFromName(strFieldName);
				} catch (Exception ex) {
					msg.setURL("ERR_TO_CLOSE");
					msg.addMessage("MSG_013");
					return msg;
				}

                // すでにアイテムが登録されたいて、かつ、そのアイテムが当該テーブルに関連していない場合
                if (nowItemSetupEVO != null && !nowItemSetupEVO.getLedgerKindName().equals(strTableName)) {

                    // Only trn_asset_lease_detail refuses a field already stored for another
                    // table; the message points at column B of the first row recorded for the
                    // field.
                    if(strTableName.equals("trn_asset_lease_detail")) {
                        msg.setURL("ERR_TO_EVENT");
                        msg.addMessage("MSG_014");
                        msg.addMessageWithSub("MSG_295",
                                "MSG_260",
                                StringUtil.convertColumnIDForExcel(1) + (hmIndex.get(strFieldName).get(0) +1));
                                msg.addMessageWithSub("MSG_294", strFieldName);
                                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                            return msg;
                    }

                        // 他のテーブルに登録済みのアイテムは、コピーとして自動で登録する
                        ItemSetupEVO itemSetupEVO = new ItemSetupEVO();

                        // アイテムは登録済みのアイテムを設定するが、表示設定関連のみ当該アイテムのものに設定
                        itemSetupEVO.setAppNameList(nowItemSetupEVO.getAppNameList());
                        itemSetupEVO.setClassification(nowItemSetupEVO.getClassification());
                        itemSetupEVO.setIsCopy(true);
                        itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                        // The stored ledgerId and owning table are kept, so the copy refers to the
                        // same stored item as its owning table.
                        itemSetupEVO.setLedgerId(nowItemSetupEVO.getLedgerId());
                        itemSetupEVO.setLedgerKindName(nowItemSetupEVO.getLedgerKindName());

                        // ただ、絞込用抽出条件はコピーアイテムを登録する場合は特別扱いとしてインポートの設定に従う
                        if (!"".equals(tempItemSetupEVO.getNarrow())) {
                            itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                            itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                        } else {
                            itemSetupEVO.setExtractInfoDetailEVO(nowItemSetupEVO.getExtractInfoDetailEVO());
                            itemSetupEVO.setNarrow(nowItemSetupEVO.getNarrow());
                        }
                        // An XP Mode item that arrives as a copy on a type "1" table stops the
                        // hidden XP Mode item below from being added a second time.
                        if(tableInfoEVO.getTabelType().equals("1") && nowItemSetupEVO.getLedgerId().equals(StaticObject.xpModeInfo.getLedgerId())) {
                            existXpModeItem = true;
                        }
                        lstNewItemSetupEVO.add(itemSetupEVO);
                        // A copy skips the entry-name checks below, because its entry list comes
                        // from the stored item and not from the sheet.
                        continue;

                // アイテムが未登録、または当該テーブルのアイテムの場合
                } else {
                    // On other tables, each entry name must be non-empty and must appear in the
                    // view's app-name map. Errors point at column A of the row recorded for that
                    // entry.
                    if (!strTableName.equals("trn_asset_lease_detail") && !strTableName.equals("trn_pc_user_detail")) {
                        // エントリ名が未入力、または存在しないエントリ名の場合はエラー
                        for (int j=0; j < tempItemSetupEVO.getAppNameList().size(); j++) {
                            String strApp = tempItemSetupEVO.getAppNameList().get(j);
                            if (strApp == null || strApp.length() == 0) {
                                msg.setURL("ERR_TO_EVENT");
                                msg.addMessage("MSG_014");
                                msg.addMessageWithSub("MSG_037",
                                        "MSG_260",
                                        StringUtil.convertColumnIDForExcel(0) + (hmIndex.get(strFieldName).get(j) +1));
                                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                                return msg;
                            }
                            // The entry name is matched against the map's values, not its keys, so
                            // a name absent from the view's app-name map is refused and repeated
                            // in the message.
                            if (!shmAppName.containsValue(strApp)) {
                                msg.setURL("ERR_TO_EVENT");
                                msg.addMessage("MSG_014");
                                msg.addMessageWithSub("MSG_296",
                                        "MSG_260",
                                        StringUtil.convertColumnIDForExcel(0) + (hmIndex.get(strFieldName).get(j) +1));
                                msg.addMessageWithSub("MSG_297", strApp);
                                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                                return msg;
                            }
                        }

                        // An existing field of this type "1" table keeps its ledgerId, and takes
                        // its entries and conditions from the file.
                        if(tableInfoEVO.getTabelType().equals("1")) {
                            if (nowItemSetupEVO != null) {
                                // 新規のアイテムとして登録するが、ledgerIDを既存のものに設定
                                ItemSetupEVO itemSetupEVO = new ItemSetupEVO();

                                itemSetupEVO.setAppNameList(tempItemSetupEVO.getAppNameList());
                                itemSetupEVO.setClassification(nowItemSetupEVO.getClassification());
                                itemSetupEVO.setIsCopy(false);
                                itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                                itemSetupEVO.setLedgerId(nowItemSetupEVO.getLedgerId());
                                itemSetupEVO.setLedgerKindName(strTableName);
                                itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                                itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                                lstNewItemSetupEVO.add(itemSetupEVO);
                                continue;
                            }

                            // A new field name on a type "1" table is taken as a rename when an
                            // existing item has exactly the same entry-name set. That item keeps
                            // its ledgerId and its old conditions, so imported conditions for the
                            // row are not used.
                            boolean changedClassificationName = false;
                            if (nowItemSetupEVO == null) {
                                for (int j=0; j < nowItemSetupEVOList.size(); j++) {
                                    // アプリ名称のリストが一致する既存アイテムがあれば、表示名の変更として扱う
                                   if (nowItemSetupEVOList.get(j).getAppNameList().size() == tempItemSetupEVO.getAppNameList().size()
                                           && nowItemSetupEVOList.get(j).getAppNameList().containsAll(tempItemSetupEVO.getAppNameList())) {
                                       // For example, a stored item X with entries [a, b] and a
                                       // new sheet field Y with [b, a] become item Y with X's
                                       // ledgerId and X's stored conditions.
                                       ItemSetupEVO matchedItemSetupEVO = nowItemSetupEVOList.get(j);
                                       ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
    
                                       itemSetupEVO.setAppNameList(matchedItemSetupEVO.getAppNameList());
                                       itemSetupEVO.setClassification(tempItemSetupEVO.getClassification());
                                       itemSetupEVO.setIsCopy(false);
                                       itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                                       itemSetupEVO.setLedgerId(matchedItemSetupEVO.getLedgerId());
                                       itemSetupEVO.setLedgerKindName(strTableName);
                                       itemSetupEVO.setExtractInfoDetailEVO(matchedItemSetupEVO.getExtractInfoDetailEVO());
                                       itemSetupEVO.setNarrow(matchedItemSetupEVO.getNarrow());
                                       lstNewItemSetupEVO.add(itemSetupEVO);
                                       // あたかも同じフィールド名のアイテムとして取り扱うが、一旦フラグオン
                                       changedClassificationName = true;
                                   // Only the first stored item whose entry set matches is used,
                                   // so the scan order of the stored list decides between equal
                                   // candidates.
                                   break;
                                   }
                                }
                            }

                            // An empty ledgerId marks the item as new, with no existing item to
                            // match.
                            if (!changedClassificationName) {
                                // 新規のアイテムとして登録
                                ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
        
                                itemSetupEVO.setAppNameList(tempItemSetupEVO.getAppNameList());
                                itemSetupEVO.setClassification(tempItemSetupEVO.getClassification());
                                itemSetupEVO.setIsCopy(false);
                                itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                                itemSetupEVO.setLedgerId("");
                                itemSetupEVO.setLedgerKindName(strTableName);
                                itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                                itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                                lstNewItemSetupEVO.add(itemSetupEVO);
                            }
                            continue;
                        }

                        // 同じエントリ名のアプリが設定された既存アイテムのIDを取得する
                        String strNowLedgerID = "";
                        String strNowFieldName = "";
                        // On these tables each field has exactly one entry name, because a
                        // repeated field name fails in the row loop, so get(0) is the field's
                        // whole entry list.
                        for(int j=0; j<nowItemSetupEVOList.size(); j++) {
                            // This assumes every existing item has at least one entry name,
                            // because get(0) on an empty list throws.
                            if (nowItemSetupEVOList.get(j).getAppNameList().get(0).equals(tempItemSetupEVO.getAppNameList().get(0))) {
                                // The first stored item with the same first entry name supplies
                                // the ledgerId and the stored name; when none matches,
                                // strNowLedgerID stays empty.
                                strNowLedgerID = nowItemSetupEVOList.get(j).getLedgerId();
                                strNowFieldName = nowItemSetupEVOList.get(j).getClassification();
                                break;
                            }
                        }
                        // If no existing item has this entry name, the import stops with a system
                        // error and no message.
                        if (strNowLedgerID.length() == 0) {
                            msg.setURL("SYSTEM_ERR");
                            return msg;
                        }
                        // 表示名の変更を許可しない項目の表示名が変更されていたらエラー
                        if (hsNotRepcaleField.contains(strNowFieldName) && !strNowFieldName.equals(strFieldName)) {
                            // For example, a protected stored name "Old" whose entry now comes
                            // with "New" in column B is refused at column A of the field's row,
                            // and the entry name is shown.
                            msg.setURL("ERR_TO_EVENT");
                            msg.addMessage("MSG_014");
                            msg.addMessageWithSub("MSG_298",
                                    "MSG_260",
                                    StringUtil.convertColumnIDForExcel(0) + (hmIndex.get(strFieldName).get(0) +1));
                            msg.addMessageWithSub("MSG_297", tempItemSetupEVO.getAppNameList().get(0));
                            request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                            return msg;
                        }
                        ItemSetupEVO itemSetupEVO = new ItemSetupEVO();

                        // 既存アイテムのIDで、入力値を登録する
                        itemSetupEVO.setAppNameList(tempItemSetupEVO.getAppNameList());
                        // The name from the sheet is saved under the existing ledgerId, which is
                        // how a rename of an unprotected field is carried out on these tables.
                        itemSetupEVO.setClassification(strFieldName);
                        itemSetupEVO.setIsCopy(false);
                        itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                        itemSetupEVO.setLedgerId(strNowLedgerID);
                        itemSetupEVO.setLedgerKindName(strTableName);
                        itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                        itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                        lstNewItemSetupEVO.add(itemSetupEVO);
                        continue;
                    }

                        // PCユーザー明細・リース明細で、既存アイテムがある場合は既存アイテムの設定を引き継ぐ
                        if(nowItemSetupEVO != null) {
                            // Reached only for trn_asset_lease_detail and trn_pc_user_detail.
                            // Entry names from the sheet are not checked, and the stored entry
                            // list and name are kept.
                            ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
    
                            itemSetupEVO.setAppNameList(nowItemSetupEVO.getAppNameList());
                            itemSetupEVO.setClassification(nowItemSetupEVO.getClassification());
                            itemSetupEVO.setIsCopy(false);
                            itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                            itemSetupEVO.setLedgerId(nowItemSetupEVO.getLedgerId());
                            itemSetupEVO.setLedgerKindName(strTableName);
    
                            if (!"".equals(tempItemSetupEVO.getNarrow())) {
                                itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                                itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                            } else {
                                itemSetupEVO.setExtractInfoDetailEVO(nowItemSetupEVO.getExtractInfoDetailEVO());
                                itemSetupEVO.setNarrow(nowItemSetupEVO.getNarrow());
                            }
                            lstNewItemSetupEVO.add(itemSetupEVO);

                        } else {
                            // 登録済みのアイテムではない場合は、一時登録Mapからアイテムを作成
                            ItemSetupEVO itemSetupEVO = new ItemSetupEVO();

                            // A new item on these two tables starts with an empty entry list, so
                            // the entry names given in column A are not kept.
                            itemSetupEVO.setAppNameList(new ArrayList<String>());
                            itemSetupEVO.setClassification(strFieldName);
                            itemSetupEVO.setIsCopy(false);
                            itemSetupEVO.setIsDisp(tempItemSetupEVO.isDisp());
                            itemSetupEVO.setLedgerId("");
                            itemSetupEVO.setLedgerKindName(strTableName);
                            itemSetupEVO.setExtractInfoDetailEVO(tempItemSetupEVO.getExtractInfoDetailEVO());
                            itemSetupEVO.setNarrow(tempItemSetupEVO.getNarrow());
                            lstNewItemSetupEVO.add(itemSetupEVO);
                        }
                }

           }

            // 取得更新項目で非表示を許可しないものが非表示だったらエラーにする
            for (int i=0; i<lstNewItemSetupEVO.size(); i++) {
               // This check runs after every item is built, so a field renamed on a type "1" table
               // is tested under its new name.
               ItemSetupEVO newItemSetupEVO = lstNewItemSetupEVO.get(i);
               // 取得更新項目で非表示を許可しないもの。かつ非表示
               if (!newItemSetupEVO.isCopy() && hsNotNonDispField.contains(newItemSetupEVO.getClassification())) {
                   // Copies are exempt. The cell reported is column index 11 on the first row
                   // recorded in hmIndex under the item's name.
                   if (!newItemSetupEVO.isDisp()) {
                       msg.setURL("ERR_TO_EVENT");
                       msg.addMessage("MSG_014");
                       msg.addMessageWithSub("MSG_195",
                               "MSG_260",
                               StringUtil.convertColumnIDForExcel(11) + (hmIndex.get(newItemSetupEVO.getClassification()).get(0) +1));
                       request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                       return msg;
                   }
               }
           }
           // コピーアイテムでない、既存アイテムがインポートデータになかったらそれをリストに保持
           ArrayList<ItemSetupEVO> lstNotImport = new ArrayList<ItemSetupEVO>();
           // The list starts with every stored item; items matched in the new list by ledgerId and
           // every copy are then removed, leaving stored items the file did not mention.
           lstNotImport.addAll(nowItemSetupEVOList);

           for (int i=0; i<nowItemSetupEVOList.size(); i++) {
               ItemSetupEVO nowItemSetupEVO = nowItemSetupEVOList.get(i);
               if (!nowItemSetupEVO.isCopy()) {
                   for    (int j=0; j<lstNewItemSetupEVO.size(); j++) {
                       ItemSetupEVO newItemSetupEVO = lstNewItemSetupEVO.get(j);
                       // Matching is by ledgerId, so a renamed item still counts as imported and
                       // is not kept a second time.
                       if (nowItemSetupEVO.getLedgerId().equals(newItemSetupEVO.getLedgerId())) {
                           lstNotImport.remove(nowItemSetupEVO);
                           break;
                       }
                   }

               // コピーアイテムは別のテーブルのものなので、このままデータとして保持
               } else {
                   // Stored copies belong to other tables, so they are never carried over from the
                   // old list; only copies built in the merge above reach the result.
                   lstNotImport.remove(nowItemSetupEVO);
                    continue;
                }
           }

            // ソフトごとの台帳項目以外で、既存アイテムがインポートデータになかったものは取り込み設定に追加
            if (!lstNotImport.isEmpty() && (!tableInfoEVO.getTabelType().equals("1"))) {
                // On tables other than type "1", a stored item absent from the file is kept as it
                // was; on a type "1" table it is dropped.
                lstNewItemSetupEVO.addAll(lstNotImport);
            }

            // 取り込み台帳項目の表示件数をカウント
            int intDispCount = 0;
            // Copies count too; for example, three displayed items and one hidden item give a
            // count of 3.
            for (int i=0; i<lstNewItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);
                if (itemSetupEVO.isDisp()) {
                    intDispCount++;
                }
            }
           // 表示件数が１つも存在しない場合はエラー
            if (intDispCount <= 0) {
                // Unlike the other checks, this one adds no MSG_014 before its message.
                msg.setURL("ERR_TO_EVENT");
                msg.addMessage("MSG_046");
                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                return msg;
            }

            // 表示件数の上限(1023件)を超える場合はエラー
            if (intDispCount > StaticFinal.MAX_VIEW_COLUMN) {
                msg.setURL("ERR_TO_EVENT");
                msg.addMessage("MSG_014");
                // The limit in this message is the literal text "1023", while the test uses
                // StaticFinal.MAX_VIEW_COLUMN.
                msg.addMessageWithSub("MSG_189", "MSG_230", "1023");
                request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
                return msg;
            }

            // どのItemSetupにも属さなかったエントリを格納
            ArrayList<String> lstNotAdjustEntryName = new ArrayList<String>();
            // For example, app names [a, b, c] with items claiming [a] and [c] leave [b] as the
            // only unassigned entry.
            lstNotAdjustEntryName.addAll(shmAppName.values());

           for (int i=0; i<lstNewItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);
                // removeAll drops every occurrence of each claimed name from the working list.
                lstNotAdjustEntryName.removeAll(itemSetupEVO.getAppNameList());
           }

            // ソフトごとの台帳項目で、XP Mode項目がなければ非表示のコピーとして追加する
            if(tableInfoEVO.getTabelType().equals("1") && !existXpModeItem) {
                ItemSetupEVO xpModeItemSetupEVO = new ItemSetupEVO();
                xpModeItemSetupEVO.setClassification("Windows XP Mode");
                xpModeItemSetupEVO.setIsCopy(true);
                xpModeItemSetupEVO.setIsDisp(false);
                // The ledgerId comes from StaticObject.xpModeInfo, the same id the merge compared
                // against to detect an imported XP Mode copy.
                xpModeItemSetupEVO.setLedgerId(StaticObject.xpModeInfo.getLedgerId());
                xpModeItemSetupEVO.setIsNew(false);
                xpModeItemSetupEVO.setLedgerKindName("os_info");
                ArrayList<String> appList = new ArrayList<String>();
                // The hidden item's table kind and entry name are fixed literals and do not come
                // from the sheet.
                appList.add("XPmodeINV_Flag");
                xpModeItemSetupEVO.setAppNameList(appList);
                // A value of "0" in column 12 of the first data row sets the narrow text from
                // ITEM_1065. Any other value leaves the narrow text empty.
                if (strXpMode.equals("0")) {
                    xpModeItemSetupEVO.setNarrow(HTMLUtil.getItem("ITEM_1065", locale));
                } else {
                    xpModeItemSetupEVO.setNarrow("");
                }
                // It is added after the display-count checks; since it is hidden it would not
                // change them anyway.
                lstNewItemSetupEVO.add(xpModeItemSetupEVO);
                
            }

            try {
                // The result goes into a copy stored under the submit key. The view attribute
                // stays in the session for a later import.
                LedgerSetupInfoEVO submitEVO = (LedgerSetupInfoEVO) viewEVO.getCopyThisVO();
                submitEVO.setItemSetupEVOList(lstNewItemSetupEVO);
                // Entry names that no item claims go with the submission alongside the new item
                // list.
                submitEVO.setNotAdjustEntryList(lstNotAdjustEntryName);

                // Column 12 maps "0" to "true" and "1" to "false". Any other value, including an
                // unread cell, maps to "".
                if (strXpMode.equals("0")) {
                    strXpMode = "true";
                } else if(strXpMode.equals("1")) {
                    strXpMode = "false";
                } else {
                    strXpMode = "";
                }
                // The converted value replaces the raw cell text only on the submitted copy; the
                // hidden item above was built from the raw value.
                submitEVO.setXpModeNotManage(strXpMode);
                // On success no URL is set here, so msg goes back with whatever it held when
                // mainExecute began.
                session.setAttribute("SubmitLedgerSetupInfoEVO", submitEVO);

            } catch (Exception ex) {
                // A failed copy is logged and ends on the system error page, and nothing is stored
                // under the submit key.
                Logger.error(this,"Object Copy Error",ex);
                msg.setURL("SYSTEM_ERR");
                return msg;
            }
        } catch (Exception ex) {
            // Any exception not handled above, including short rows, a failing manager lookup in
            // the row loop or a bad upload stream, lands here and is shown as its own text on the
            // input screen.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
            msg.setURL("ERR_TO_EVENT");
            //インポートに失敗しました
            msg.addMessage(ex.toString());
            request.setAttribute("nextEvent", "LEDGER_SETUP_IMPORT_INPUT_EVENT");
        }
		// Reached both on success and after the outer catch; both paths return the shared msg.
		return msg;
	}
	
	  /**
     * フィールド名称から、ItemSetupEVOを取得します。
     * <br>ledgerIdを取得し、ItemSetupを取得します
     */
    private ItemSetupEVO getItemSetupFromName(String p_strName) throws Exception{
        // Returns null when the name has no ledgerId, which callers read as "not stored yet".
        ItemSetupEVO itemSetupEVO = null;
        try {
            // The same init object, with an empty ledger kind and a fixed group id, is used for
            // both manager calls.
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind("");
            // The group id is passed unchanged to the manager with an empty ledger kind.
            itemSetupInitMVO.setGroupID("g0000000000");


            // The lookup runs in two steps: name to ledgerId, then ledgerId to item. It returns
            // null when the name has no id.
            super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
            // The name is wrapped by getSimpleVO, and the single string result is read back with
            // getStringFromVOList.
            VOList getVOList = super.execMethod("getLedgerId",super.getSimpleVO(p_strName));
            String strID = super.getStringFromVOList(getVOList);

            if (strID != null && strID.length() > 0) {
                // The bridge is made again before the second call with the same init object, and
                // finish is called once after both calls.
                super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
                VOList getVOList2 = super.execMethod("getItemSetup",super.getSimpleVO(strID));
                // The first object of the result is cast to ItemSetupMVO and converted with
                // ConvertVOUtil before it is returned.
                ItemSetupMVO itemSetupMVO = (ItemSetupMVO) getVOList2.getObject(0);
                itemSetupEVO = ConvertVOUtil.toItemSetupEVO(itemSetupMVO);
            }

            // finish runs only on success. On an exception the error is logged and rethrown to the
            // caller.
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The exception is rethrown unchanged after logging, so each caller chooses its own
            // error page.
            throw ex;
        }
        // Null when the name has no id; otherwise the converted item whose getLedgerKindName tells
        // which table owns it.
        return itemSetupEVO;
    }


    /**
     * 数値型の文字列が数値型かどうかDBで確認。
     * @param p_str 数値型の文字列
     * @return boolean 数値型か
     */
    private boolean isChangeNumeric(String p_str) throws Exception {
        try {
                // The DB bridge is made without an init object, and finish runs before the result
                // is inspected; if finish throws, the catch below returns false as well.
                super.makeBridge(DBManager.class);
                VOList getVOList = super.execMethod("changeFloatValue",super.getSimpleVO(p_str));
                super.finish();

                // A non-null converted value means the DB accepted the text as a number.
                if (super.getStringFromVOList(getVOList) != null) {
                    return true;
                } else {
                    return false;
                }
        } catch (Exception ex) {
            // Every exception maps to false, so callers report a non-numeric value to the user
            // rather than a system error.
            return false;
        }

    }
}
