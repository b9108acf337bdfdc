/*
 * Imports a custom setup from an uploaded spreadsheet into the CustomEditEVO held in the session.
 * execute sets the import flag, runs mainExecute, clears the running flag in a finally block and
 * returns the shared msg that mainExecute fills. mainExecute first checks the header row against
 * the twelve localized captions for CUSTOM_EDIT. It then validates each data row by its field's
 * decode type and resolves the field through getIDFromName and getItemSetupFromID, using
 * isChangeNumeric for numeric values. Some errors return at once with ERR_TO_EVENT and nextEvent
 * set to CUSTOM_IMPORT_INPUT_EVENT, others are held in three strings and reported after the loop,
 * and only a fully valid file updates the session.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.io.InputStream;
import java.util.ArrayList;

import jp.co.prideza.common.ResourceController;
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
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>
 * クラス名: CustomImportEvent
 * </p>
 * <p>
 * 説明: カスタム帳票設定のインポートイベントクラス
 * </p>
 *
 *
 */
public class CustomImportEvent extends MultiPartEvent {

	/**
	 * 処理を実行します。
	 *
	 * @return バリデーション結果
	 */
	@Override
	public MessageInfo execute() {

		// インポートフラグを設定する
		if (!super.setImportFlg(this.session)) {
			// When the import flag cannot be set, the base class supplies the error and the try
			// below is never entered, so its finally does not run and the running flag is left as
			// it was.
			return super.getImportErrMsg();
		}
		try {

			// The return value is not kept because every path through mainExecute writes into and
			// returns the shared msg field, which is what execute returns below; an exception
			// thrown outside mainExecute's own catch still passes through the finally.
			this.mainExecute();

		} finally {
			// 実行中フラグを解除する
			super.setNowExecExportFlg(false);
		}

		// On success mainExecute does not touch msg, so it reaches the caller as it was before the
		// import.
		return msg;
	}

	/**
	 * 処理を実行します。
	 *
	 * @return バリデーション結果
	 */
	private MessageInfo mainExecute() {

		// Holds the ledger ID of each accepted row so that a later row resolving to the same ID is
		// rejected.
		ArrayList<String> lstFieldID = new ArrayList<>(); // フィールドIDリスト
		// Errors found before a break are not reported at once but left in these three values; a
		// non-empty strMissMSG after the loop becomes the error response, with strMissMSG_2 as
		// sub-message and strMissMSG_EX as the cell address, for example C5.
		String strMissMSG = ""; // エラーメッセージ
		String strMissMSG_2 = "";
		String strMissMSG_EX = ""; // 拡張メッセージ
		// Rows are gathered in this scratch object and copied into the session's edit object only
		// when the whole file passes, so a failed import leaves the session's object unchanged.
		CustomEditEVO customEditEVOTemp = new CustomEditEVO();
		// A null index is stored as customIndex -1; a non-null value must parse as an int, since
		// parseInt sits outside any catch in this method.
		String strIndex = (String) session.getAttribute("IndexCustomLedger");

		TableInfoEVO tablenfoEVO = new TableInfoEVO();

		if (strIndex != null) {
			int indexCustomLedger = Integer.parseInt(strIndex);
			tablenfoEVO.setCustomIndex(indexCustomLedger);
		} else {
			tablenfoEVO.setCustomIndex(-1);
		}
		// Set only while a numeric-type row is validated and reset after that row's ItemSetupEVO
		// is built, so it marks just the current row's extract detail as numeric.
		boolean bIsNumber = false;

		// A missing or empty file parameter skips all reading and ends with MSG_016.
		String strFileName = super.getParameter("customFile");

		if (strFileName != null && strFileName.length() != 0) {
			String strCustomNameHeader = "";
			String strDescriptionHeader = "";
			String strFieldNameHeader = "";
			String strValue1Header = "";
			String strUnit1Header = "";
			String strCondition1Header = "";
			String strDistinct1Header = "";
			String strConnectHeader = "";
			String strValue2Header = "";
			String strUnit2Header = "";
			String strCondition2Header = "";
			String strDistinct2Header = "";

			// Fetches the twelve localized header captions in column order A to L; any failure,
			// including a list shorter than twelve, ends the import with SYSTEM_ERR and no other
			// message.
			try {
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("CUSTOM_EDIT", locale);
				strCustomNameHeader = exportHeaderVO.getHeaderNamesList().get(0);
				strDescriptionHeader = exportHeaderVO.getHeaderNamesList().get(1);
				strFieldNameHeader = exportHeaderVO.getHeaderNamesList().get(2);
				strValue1Header = exportHeaderVO.getHeaderNamesList().get(3);
				strUnit1Header = exportHeaderVO.getHeaderNamesList().get(4);
				strCondition1Header = exportHeaderVO.getHeaderNamesList().get(5);
				strDistinct1Header = exportHeaderVO.getHeaderNamesList().get(6);
				strConnectHeader = exportHeaderVO.getHeaderNamesList().get(7);
				strValue2Header = exportHeaderVO.getHeaderNamesList().get(8);
				strUnit2Header = exportHeaderVO.getHeaderNamesList().get(9);
				strCondition2Header = exportHeaderVO.getHeaderNamesList().get(10);
				strDistinct2Header = exportHeaderVO.getHeaderNamesList().get(11);
			} catch (Exception ex) {
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

			// Everything from opening the upload to the end of the row loop, including manager
			// lookups that rethrow, is covered by the catch below.
			try {
				// ストリーム取得
				InputStream is = super.getUploadBinaryFile("customFile");

				// The sheet is read with 12 passed to XLSUtil as the column count; each next()
				// call returns one row's cells as strings.
				XLSUtil xlsUtil = new XLSUtil(is, "customFile", 12);
				// 1行目はヘッダとしてチェックする
				if (xlsUtil.hasNext()) {
					// The header row is indexed without a length check, so a row with fewer than
					// twelve cells throws and is reported through the catch below. An empty sheet
					// skips this block, reads no rows and ends as MSG_018.
					String[] straryLine = xlsUtil.next();

					String strCustomName = straryLine[0].trim();
					String strDescription = straryLine[1].trim();
					String strFieldName = straryLine[2].trim();
					String strCondValu_1 = straryLine[3].trim();
					String strCondUnit_1 = straryLine[4].trim();
					String strCondComp_1 = straryLine[5].trim();
					String strCondDist_1 = straryLine[6].trim();
					String strCondConnect = straryLine[7].trim();
					String strCondValu_2 = straryLine[8].trim();
					String strCondUnit_2 = straryLine[9].trim();
					String strCondComp_2 = straryLine[10].trim();
					String strCondDist_2 = straryLine[11].trim();

					// Each header cell is passed through removebracketForImportHeader before
					// comparison; a null result for any of them rejects the file.
					String strGetCustomName = StringUtil.removebracketForImportHeader(strCustomName);
					String strGetDescription = StringUtil.removebracketForImportHeader(strDescription);
					String strGetFieldName = StringUtil.removebracketForImportHeader(strFieldName);
					String strGetValue1 = StringUtil.removebracketForImportHeader(strCondValu_1);
					String strGetUnit1 = StringUtil.removebracketForImportHeader(strCondUnit_1);
					String strGetCondition1 = StringUtil.removebracketForImportHeader(strCondComp_1);
					String strGetDistinct1 = StringUtil.removebracketForImportHeader(strCondDist_1);
					String strGetConnect = StringUtil.removebracketForImportHeader(strCondConnect);
					String strGetValue2 = StringUtil.removebracketForImportHeader(strCondValu_2);
					String strGetUnit2 = StringUtil.removebracketForImportHeader(strCondUnit_2);
					String strGetCondition2 = StringUtil.removebracketForImportHeader(strCondComp_2);
					String strGetDistinct2 = StringUtil.removebracketForImportHeader(strCondDist_2);

					// Each of these twelve null checks gives the same error, MSG_014 with MSG_017,
					// and sends the user back to CUSTOM_IMPORT_INPUT_EVENT.
					if (strGetCustomName == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetDescription == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetFieldName == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetValue1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetUnit1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetCondition1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetDistinct1 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetConnect == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetValue2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetUnit2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetCondition2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					if (strGetDistinct2 == null) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}
					// Every caption must equal the localized header exactly and in order, so
					// captions in another language than locale, or columns in another order, are
					// rejected with the same MSG_017 error.
					if (!(strGetCustomName.equals(strCustomNameHeader) && strGetDescription.equals(strDescriptionHeader)
							&& strGetFieldName.equals(strFieldNameHeader)
							&& strGetValue1.equals(strValue1Header)
							&& strGetUnit1.equals(strUnit1Header)
							&& strGetCondition1.equals(strCondition1Header)
							&& strGetDistinct1.equals(strDistinct1Header)
							&& strGetConnect.equals(strConnectHeader)
							&& strGetValue2.equals(strValue2Header)
							&& strGetUnit2.equals(strUnit2Header)
							&& strGetCondition2.equals(strCondition2Header)
							&& strGetDistinct2.equals(strDistinct2Header)
							)) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessage("MSG_017");
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}

				}

				// i counts data rows from 0, so the sheet row is i + 2 because row 1 is the
				// header. For example the third data row, i = 2, is reported as row 4, and an
				// error in its first unit reads E4.
				int i = 0;
				while (xlsUtil.hasNext()) {
					// 抽出情報取得
					String[] straryLine = xlsUtil.next();

					// ２．取込時のデータの妥当性をチェックします。
					// 空行は行番号だけ進めて読み飛ばす
					if (straryLine.length == 0) {
						// Empty rows still advance i so later error addresses keep matching sheet
						// rows; if the first data row is empty, the i == 0 block further down
						// never runs, skipping the table title, description and custom-name check.
						i++;
						continue;
					}

					// Any non-empty row must have exactly twelve cells; otherwise reading stops
					// with MSG_017 and no cell address.
					if (straryLine.length != 12) {
						strMissMSG = "MSG_017";
						strMissMSG_EX = "";
						break;
					}

					String strCustomName = straryLine[0].trim();
					String strDescription = straryLine[1].trim();
					String strFieldName = straryLine[2].trim();
					String strValue1 = straryLine[3].trim();
					String strUnit1 = straryLine[4].trim();
					String strCondition1 = straryLine[5].trim();
					String strDistinct1 = straryLine[6].trim();
					String strCondConnect = straryLine[7].trim();
					String strValue2 = straryLine[8].trim();
					String strUnit2 = straryLine[9].trim();
					String strCondition2 = straryLine[10].trim();
					String strDistinct2 = straryLine[11].trim();

					// A row whose name, field, first value, first unit, first condition and first
					// distinction are all blank ends the reading; rows after it are ignored
					// without error.
					if ("".equals(strCustomName) && "".equals(strFieldName) && "".equals(strCondition1)
							&& "".equals(strValue1) && "".equals(strUnit1) && "".equals(strDistinct1)) {
						break;
					}

					// A row that gets here without a field name fails at once, addressed by column
					// index 2 converted through convertColumnIDForExcel plus the sheet row number.
					if ("".equals(strFieldName)) {
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_034", "MSG_260",
								String.valueOf(StringUtil.convertColumnIDForExcel(2)) + (i + 2));
						request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
						return msg;
					}

					// The field name is looked up through ItemSetupManager; an empty ID is
					// reported as MSG_177 at column C, while a null ID passes on and ends the
					// import with MSG_013 further down.
					String strID = getIDFromName(strFieldName);
					if (strID != null && strID.length() == 0) {
						strMissMSG = "MSG_177";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = "C" + (i + 2);
						break;
					}

					// The decode type chooses which of the three validation blocks below applies;
					// a type matching none of them gets no column checks and its cells are stored
					// as read.
					int type = DecodeUtil.getDecodeType(strFieldName);

					// Capacity fields: distinctions are blanked so only empty ones reach the
					// stored detail, units must be exactly Byte, KB, MB, GB or TB in that case,
					// and values must pass CheckUtil.isHalfLong.
					if (type == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
						// 容量
						strDistinct1 = "";
						strDistinct2 = "";
						// A given first unit requires a value and a condition; the unit spelling
						// is checked first, so a bad unit is reported before a missing value.
						if (!"".equals(strUnit1)) {

							if (!strUnit1.equals("Byte") && !strUnit1.equals("KB") && !strUnit1.equals("MB")
									&& !strUnit1.equals("GB") && !strUnit1.equals("TB")) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
						}
						// The condition text must map through getIndexConditionByte for this
						// locale, an empty result meaning no match; then value 1 must pass
						// isHalfLong and unit 1 must be present.
						if (!"".equals(strCondition1)) {
							if ("".equals(HTMLUtil.getIndexConditionByte(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!CheckUtil.isHalfLong(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strUnit1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
						}

						// A connector demands a complete pair of conditions, with the first side
						// checked before the connector and the connector before the second side.
						// Without a connector the second-side columns are not checked at all, yet
						// they are still copied into the extract detail below.
						if (!"".equals(strCondConnect)) {
							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!CheckUtil.isHalfLong(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strUnit1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!strUnit1.equals("Byte") && !strUnit1.equals("KB") && !strUnit1.equals("MB")
									&& !strUnit1.equals("GB") && !strUnit1.equals("TB")) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "E" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(HTMLUtil.getIndexConditionByte(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							// Only the literal uppercase AND or OR is accepted; any other spelling
							// fails with MSG_084 at column H.
							if (!"AND".equals(strCondConnect) && !"OR".equals(strCondConnect)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_084");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strValue2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_257");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!CheckUtil.isHalfLong(strValue2)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_062");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strUnit2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_085");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							// The second unit gets the same five-unit check as the first; by this
							// point value 2 and condition 2 are already known to be non-blank.
							if (!"".equals(strUnit2)) {
								if (!strUnit2.equals("Byte") && !strUnit2.equals("KB") && !strUnit2.equals("MB")
										&& !strUnit2.equals("GB") && !strUnit2.equals("TB")) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_085");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
								if ("".equals(strValue2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_257");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
								if ("".equals(strCondition2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
							// Condition 2 must map through getIndexConditionByte just like
							// condition 1, and a failure is reported at column K.
							if (!"".equals(strCondition2)) {
								if ("".equals(strUnit2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_085");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "J" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
								if ("".equals(HTMLUtil.getIndexConditionByte(strCondition2, locale))) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
							}

						}
					}

					// Text fields: units are blanked, a value requires a condition, a condition
					// requires a distinction, and each distinction must equal the trimmed
					// localized ITEM_698 or ITEM_699 text. A blank value with a condition is
					// accepted.
					if (type == StaticFinal.DECODE_TYPE_NORMAL) {
						// 文字
						strUnit1 = "";
						strUnit2 = "";

						if (!"".equals(strValue1) && "".equals(strCondition1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_082");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
									+ ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
							return msg;
						}
						if (!"".equals(strCondition1) && "".equals(strDistinct1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_083");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (i + 2)
									+ ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
							return msg;
						}
						// The condition must map through getIndexConditionString for this locale;
						// an empty result means no match and fails at column F.
						if (!"".equals(strCondition1)) {
							if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strDistinct1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
						}
						// A distinction without condition 1 also fails, so for text fields the
						// condition and distinction are given together or not at all.
						if (!"".equals(strDistinct1)) {

							// Only the localized item is trimmed here; the sheet cell was already
							// trimmed when the row was read.
							if (!strDistinct1.equals(HTMLUtil.getItem("ITEM_698", locale).trim())
									&& !strDistinct1.equals(HTMLUtil.getItem("ITEM_699", locale).trim())) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}

							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
						}
						// With a connector, the condition and distinction on both sides are
						// required and validated; values are never required for text fields, even
						// on the second side.
						if (!"".equals(strCondConnect)) {

							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}

							if ("".equals(HTMLUtil.getIndexConditionString(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strDistinct1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!strDistinct1.equals(HTMLUtil.getItem("ITEM_698", locale).trim())
									&& !strDistinct1.equals(HTMLUtil.getItem("ITEM_699", locale).trim())) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "G" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!"AND".equals(strCondConnect) && !"OR".equals(strCondConnect)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_084");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "H" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_082");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strDistinct2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_083");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "L" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!"".equals(strDistinct2)) {
								if (!strDistinct2.equals(HTMLUtil.getItem("ITEM_698", locale).trim())
										&& !strDistinct2.equals(HTMLUtil.getItem("ITEM_699", locale).trim())) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_083");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "L" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}

								if ("".equals(strCondition2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_082");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
							if (!"".equals(strCondition2)) {
								if ("".equals(HTMLUtil.getIndexConditionString(strCondition2, locale))) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_082");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
								if ("".equals(strDistinct2)) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_083");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "L" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}
							}
						}
					}

					// Numeric fields: condition 1 must map through getIndexConditionNumber and,
					// once a condition or connector is present, each value must be non-blank and
					// accepted by isChangeNumeric. Units and distinctions are neither checked nor
					// blanked for this type.
					if (type == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
						// 数値
						bIsNumber = true;
						// A value without a condition is rejected with MSG_086 at column F.
						if (!"".equals(strValue1) && "".equals(strCondition1)) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessage("MSG_086");
							msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
									+ ResourceController.getString("MSG", "MSG_342"));
							request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
							return msg;
						}

						if (!"".equals(strCondition1)) {

							if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							// isChangeNumeric asks the database manager to convert the text, so
							// each numeric value costs a call; any failure there counts as
							// non-numeric and yields MSG_256 at column D.
							if (!isChangeNumeric(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								msg.setURL("ERR_TO_EVENT");
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
						}
						if (!"".equals(strCondConnect)) {

							if ("".equals(strValue1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!isChangeNumeric(strValue1)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "D" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								msg.setURL("ERR_TO_EVENT");
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition1)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition1, locale))) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "F" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							// Second-side checks run only with a connector and do not look at the
							// unit or distinction columns.
							if ("".equals(strValue2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_255");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if (!isChangeNumeric(strValue2)) {
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_256");
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "I" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							if ("".equals(strCondition2)) {
								msg.setURL("ERR_TO_EVENT");
								msg.addMessage("MSG_014");
								msg.addMessage("MSG_086");
								msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
										+ ResourceController.getString("MSG", "MSG_342"));
								request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
								return msg;
							}
							// Condition 2 is already known to be non-blank here, so only its
							// mapping is tested.
							if (!"".equals(strCondition2)) {
								if ("".equals(HTMLUtil.getIndexConditionNumber(strCondition2, locale))) {
									msg.setURL("ERR_TO_EVENT");
									msg.addMessage("MSG_014");
									msg.addMessage("MSG_086");
									msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "K" + (i + 2)
											+ ResourceController.getString("MSG", "MSG_342"));
									request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
									return msg;
								}

							}
						}
					}

					// The extract detail stays null when condition 1 is blank, which leaves the
					// row without narrowing.
					ExtractInfoDetailEVO extractInfoDetailEVO = null;
					// Together with the next block, a detail is built whenever condition 1 is
					// non-blank, whatever column D holds; conditions and distinctions are
					// converted from their localized text through HTMLUtil, and the connector is
					// stored as read.
					if (!"".equals(strValue1) && !"".equals(strCondition1)) {
						extractInfoDetailEVO = new ExtractInfoDetailEVO();

						extractInfoDetailEVO.setValue1(strValue1);
						extractInfoDetailEVO.setCondition1(HTMLUtil.getIndexCondition(strCondition1, locale));
						extractInfoDetailEVO.setUnit1(strUnit1);
						extractInfoDetailEVO.setDistinction1(HTMLUtil.getDistinction(strDistinct1, locale));
						extractInfoDetailEVO.setValue2(strValue2);
						extractInfoDetailEVO.setCondition2(HTMLUtil.getIndexCondition(strCondition2, locale));
						extractInfoDetailEVO.setUnit2(strUnit2);
						extractInfoDetailEVO.setDistinction2(HTMLUtil.getDistinction(strDistinct2, locale));
						extractInfoDetailEVO.setBoolean(strCondConnect);

						if (bIsNumber) {
							extractInfoDetailEVO.setIsNumber(true);
						}
					}

					if ("".equals(strValue1) && !"".equals(strCondition1)) {
						extractInfoDetailEVO = new ExtractInfoDetailEVO();

						extractInfoDetailEVO.setValue1(strValue1);
						extractInfoDetailEVO.setCondition1(HTMLUtil.getIndexCondition(strCondition1, locale));
						extractInfoDetailEVO.setUnit1(strUnit1);
						extractInfoDetailEVO.setDistinction1(HTMLUtil.getDistinction(strDistinct1, locale));
						extractInfoDetailEVO.setValue2(strValue2);
						extractInfoDetailEVO.setCondition2(HTMLUtil.getIndexCondition(strCondition2, locale));
						extractInfoDetailEVO.setUnit2(strUnit2);
						extractInfoDetailEVO.setDistinction2(HTMLUtil.getDistinction(strDistinct2, locale));
						extractInfoDetailEVO.setBoolean(strCondConnect);

						if (bIsNumber) {
							extractInfoDetailEVO.setIsNumber(true);
						}
					}

					// The new instance is replaced by the one read for the ledger ID; each row
					// thus costs two ItemSetupManager calls plus any numeric checks.
					ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
					itemSetupEVO = getItemSetupFromID(strID);
					// The classification keeps the field name exactly as written in column C after
					// trimming.
					itemSetupEVO.setClassification(strFieldName);
					itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
					bIsNumber = false;
					// The narrowing text for the row is derived from its detail in this locale, or
					// left empty when the row has no condition.
					if (extractInfoDetailEVO != null) {
						itemSetupEVO.setNarrow(extractInfoDetailEVO.getNarrowString(locale));
					} else {
						itemSetupEVO.setNarrow("");
					}
					// The row is appended before the name and duplicate checks below; if one of
					// those fails the scratch list is simply abandoned, since an error never
					// reaches the session update.
					customEditEVOTemp.getDetailList().add(itemSetupEVO);

					// Only the first data row supplies the table's name and description; columns A
					// and B of later rows are ignored. A blank name here gives MSG_175 at cell A2.
					if (i == 0) {
						if ("".equals(strCustomName)) {
							strMissMSG = "MSG_175";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = "A" + (i + 2);
							break;
						}

						// The table name is taken from the sheet only when the session index is
						// the string -1; a null index also maps to -1 above but does not take this
						// branch.
						if ("-1".equals(strIndex)) {
							tablenfoEVO.setTableName(strCustomName);
						}
						tablenfoEVO.setTableTitle(strCustomName);
						tablenfoEVO.setDescription(strDescription);
					}

					if (strFieldName.length() == 0) {
						strMissMSG = "MSG_034";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = "A" + (i + 2);
						break;
					}
					// A null ID ends with ERR_TO_CLOSE and MSG_013 instead of the return-to-input
					// error used elsewhere, and no nextEvent is set.
					if (strID == null) {
						msg.setURL("ERR_TO_CLOSE");
						msg.addMessage("MSG_013");
						return msg;
					} else {
						// A field used on an earlier row fails with MSG_045 at column C of the
						// repeated row; since the list holds IDs, two names resolving to one ID
						// also count as a repeat.
						if (lstFieldID.contains(strID)) {
							strMissMSG = "MSG_045";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = "C" + (i + 2);
							break;
						}
						lstFieldID.add(strID);
					}
					i++;
				}
				// No accepted rows and no other error, as with a header-only sheet or a blank
				// first data row, gives MSG_018.
				if (lstFieldID.isEmpty() && strMissMSG.length() == 0) {
					strMissMSG = "MSG_018";
					strMissMSG_EX = "";
				}
			} catch (Exception ex) {
				// Any exception in the block, including a rethrow from the manager lookups, is
				// logged here and turned into a deferred error without a cell address.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
				String strMsg = ex.toString();
				// The message key is taken from the exception's text: whatever follows the first
				// colon, up to any second colon. For "Exception: X" this gives " X", with the
				// leading space kept. Without text after a colon, the whole text is used. It becomes
				// the main message of the error shown below.
				String[] straryMsg = strMsg.split(":");
				strMissMSG = straryMsg.length > 1 ? straryMsg[1] : strMsg;
				strMissMSG_EX = "";
			}
		} else {
			strMissMSG = "MSG_016";
			strMissMSG_EX = "";
		}

		// Deferred errors share one response: MSG_014 first, then the main key with its sub key,
		// with the cell address attached only when set. strMissMSG_2 is still empty for MSG_016,
		// MSG_017, MSG_018 and exception messages.
		if (strMissMSG.length() > 0) {
			request.setAttribute("nextEvent", "CUSTOM_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_014");
			if (strMissMSG_EX.length() > 0) {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
			} else {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2);
			}
			return msg;
		}

		// Requires the session to already hold a CustomEditEVO with table info; otherwise the next
		// line throws outside any catch here, though execute's finally still clears the running
		// flag.
		CustomEditEVO customEditEVO = (CustomEditEVO) session.getAttribute("CustomEditEVO");
		// テーブルINFO

		tablenfoEVO.setTableName(customEditEVO.getTableInfoEVO().getTableName());
		// The table name is kept from the existing session object, replacing any name the first
		// row set, while title, description and index come from the import.
		customEditEVO.setTableInfoEVO(tablenfoEVO);
		// The imported rows replace the previous detail rows wholesale; nothing from the old list
		// is merged.
		customEditEVO.getDetailList().clear();
		customEditEVO.setDetailList(customEditEVOTemp.getDetailList());

		// Writes the object back, marks the import with ImportFlag set to 1 and drops any
		// CustomUpdateEVO held in the session.
		session.setAttribute("CustomEditEVO", customEditEVO);
		session.setAttribute("ImportFlag", "1");
		session.removeAttribute("CustomUpdateEVO");
		return msg;

	}

	/**
	 * 名前よりID(文字列)を取得します。
	 *
	 * @return 文字列
	 * @throws Exception
	 *             例外
	 */
	private String getIDFromName(String p_strName) throws Exception {
		// 変数宣言
		String strID = null;

		// Each call opens its own ItemSetupManager bridge with an empty ledger kind and the fixed
		// group ID shown, calls getLedgerId with the name and closes the bridge with finish before
		// reading the result.
		try {
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind("");
			itemSetupInitMVO.setGroupID("g0000000000");

			// マネージャークラスのインスタンス作成
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			VOList getVOList = super.execMethod("getLedgerId", super.getSimpleVO(p_strName));

			// EJBを終了
			super.finish();

			// The caller treats the two non-ID results differently: an empty string becomes
			// MSG_177 and null becomes MSG_013.
			strID = super.getStringFromVOList(getVOList);

			return strID;

		} catch (Exception ex) {
			// Logs with the class name and rethrows, so the caller's catch turns the failure into
			// a deferred error built from the exception text.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * IDより補完画面用 (itemsetupEVO)のデータを取得します。
	 *
	 * @return 補完画面用 (itemsetupEVO)のデータ
	 * @throws Exception
	 *             例外
	 */
	private ItemSetupEVO getItemSetupFromID(String p_strID) throws Exception {
		// 変数宣言
		ItemSetupEVO itemSetupEVO = null;

		// Uses the same bridge setup as getIDFromName, but calls getItemSetup with the ledger ID.
		try {
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind("");
			itemSetupInitMVO.setGroupID("g0000000000");

			// マネージャークラスのインスタンス作成
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			VOList getVOList = super.execMethod("getItemSetup", super.getSimpleVO(p_strID));

			// EJBを終了
			super.finish();

			// Only the first object of the result is used, cast to ItemSetupMVO and converted for
			// the edit screen.
			ItemSetupMVO itemSetupMVO = (ItemSetupMVO) getVOList.getObject(0);

			itemSetupEVO = ConvertVOUtil.toItemSetupEVO(itemSetupMVO);
			// Display and copy flags are switched on for every row read through this method.
			itemSetupEVO.setIsDisp(true);
			itemSetupEVO.setIsCopy(true);

			return itemSetupEVO;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 数値変換可能かチェックします。
	 *
	 * @return boolean型 true = 数値変換可能,false = 数値変換不可能
	 * @throws Exception
	 *             例外
	 */
	private boolean isChangeNumeric(String p_str) throws Exception {
		try {
			super.makeBridge(DBManager.class);
			// Asks DBManager's changeFloatValue to convert the text; a non-null string back means
			// the value is convertible, and null means it is not.
			VOList getVOList = super.execMethod("changeFloatValue", super.getSimpleVO(p_str));

			// EJBを終了
			super.finish();

			// 取得データを設定
			String getValue = super.getStringFromVOList(getVOList);
			if (getValue != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			// Any failure, including an error from the bridge, is reported as non-numeric without
			// logging, so callers see a bad value rather than an exception.
			return false;
		}
	}

}
