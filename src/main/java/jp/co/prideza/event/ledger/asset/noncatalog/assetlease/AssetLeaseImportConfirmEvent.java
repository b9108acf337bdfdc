/*
 * Checks an uploaded asset lease spreadsheet and, if it passes, stores its header and rows in the
 * session for the next import step. execute guards the run with an import flag and clears the flag
 * when mainExecute sets an error destination or throws. mainExecute treats the first row as
 * headers, rejecting unknown or repeated columns and requiring the management key column. It then
 * checks every data row for an empty or repeated key, byte length, numeric code columns and the
 * lease-end date. The first error stops all checking and becomes messages with a cell reference;
 * on success, the key column is moved to the front of the header and of every row.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class AssetLeaseImportConfirmEvent extends MultiPartEvent {
	public MessageInfo execute() {
		// If the import flag cannot be set, the event returns the base class's error message
		// without reading the file.
		if(!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}
		try {
			// The return value is ignored; mainExecute reports through the shared msg field.
			mainExecute();
			// Every error branch in mainExecute sets a URL, so the flag stays set only when
			// checking succeeded and the next step takes over.
			if(msg != null && !"".equals(msg.getURL())) {
				super.setNowExecImportFlg(false);
			}
		} catch(Exception e) {
			super.setNowExecImportFlg(false);
		}
		return msg;
	}

	private MessageInfo mainExecute() {
		// セッションより検索Viewの条件を取得
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session.getAttribute("AssetLeaseViewInfoEVO");
		
		String strFileName = super.getParameter("assetLeaseFile");
		// With no uploaded file name, the user goes back to the import input event with MSG_016.
		if(strFileName == null || strFileName.length() == 0) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "ASSETLEASE_IMPORT_INPUT_EVENT");
			return msg;
		}
		
		HashMap<String, Integer> hmAssetLeaseMaxLength;
		try {
			// Maps each column name to its maximum byte length; the size check looks up every
			// imported header in this map.
			hmAssetLeaseMaxLength = super.getMaxLengthMapFromView(assetLeaseViewInfoEVO.getDBName(), super.getNowManageSiteGroupID(), assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
		} catch(Exception e) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// インポート可能なヘッダの取得
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		HashSet<String> hsAssetLeaseField = assetLeaseViewInfoEVO.getAssetLeaseFieldSet();
		ArrayList<String> lstPossibleHeader = new ArrayList<String>();
		for(int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			// Index 0, the management key column, is always importable; other columns must be in
			// the asset lease field set.
			if(i == 0 || hsAssetLeaseField.contains(strHeader)) {
				lstPossibleHeader.add(strHeader);
			}
		}
		
		String strMissMSG = "";
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";
		String strMissMSG_DETAIL = "";
		String strMissMSG_DETAIL_2 = "";
		String strMissMSG_DETAIL_EX = "";
		
		// インポートヘッダ、インポート詳細を取得する
		ArrayList<String> lstImportHeader = new ArrayList<String>();
		SequencedHashMap<String, ArrayList<String>> shmImportDetail = new SequencedHashMap<String, ArrayList<String>>();
		HashSet<String> hsOverlap = new HashSet<String>();
		int intManagementKeyColumnIndex = -1;
		String strManagerDispName = assetLeaseViewInfoEVO.getHeaderInfoEVOList().get(0).getDispName();
		try {
			InputStream is = super.getUploadBinaryFile("assetLeaseFile");
			//行毎に処理を行う
			XLSUtil xlsUtil = new XLSUtil(is, "assetLeaseFile", 256);
			if(xlsUtil.hasNext()) {
				String[] straryLine = xlsUtil.next();
				for(int i = 0; i < straryLine.length; i++) {
					String strGetHead = straryLine[i].trim();
					// A blank header cell ends the header row, so any columns to its right are
					// ignored in every data row.
					if(strGetHead.length() == 0){
						break;
					}
					
					String strRemoveHead = StringUtil.removebracketForImportHeader(strGetHead);
					if(strRemoveHead == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						// The cell reference is the Excel column name for i followed by row 1,
						// because headers sit on the first sheet row.
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + 1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					strGetHead = strRemoveHead;
					
					if(!lstPossibleHeader.contains(strGetHead)){
						strMissMSG = "MSG_031";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + 1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					if(lstImportHeader.contains(strGetHead)) {
						strMissMSG = "MSG_024";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + 1;
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					if(strGetHead.equals(strManagerDispName)) {
						intManagementKeyColumnIndex = i;
					}
					lstImportHeader.add(strGetHead);
				}
				// Reporting a missing key column only when no other error exists keeps the first
				// header error's message intact.
				if(intManagementKeyColumnIndex < 0 && strMissMSG.length() == 0) {
					strMissMSG = "MSG_025";
					strMissMSG_EX = "";
				}
			} else {
				// A file with no rows at all is reported as MSG_018.
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
			}
			
			// Data starts on sheet row 2, and the counter advances on skipped empty rows too, so
			// reported cells match the sheet.
			int row=2;
			while(xlsUtil.hasNext() && (strMissMSG.length() == 0)){
				String[] straryLine = xlsUtil.next();
				if(straryLine.length == 0) {
					row++;
					continue;
				}
				ArrayList<String> lstImportData = new ArrayList<String>();

				for(int i = 0; i < lstImportHeader.size(); i++) {
					// Only as many cells as there are headers are read. A non-empty row with fewer
					// cells throws, and the outer handler turns the exception text into the
					// message.
					lstImportData.add(straryLine[i].trim());
				}
				
				//管理項目のvalue
				String strManagementKey = lstImportData.get(intManagementKeyColumnIndex);
				if (strManagementKey.length() == 0) {
					strMissMSG = "MSG_026";
					strMissMSG_2 = "MSG_260";
					strMissMSG_EX = StringUtil.convertColumnIDForExcel(intManagementKeyColumnIndex) + row;
					break;
				
				}
				//HashSet<String> 管理項目重複チェック
				if(hsOverlap.contains(strManagementKey)) {
					strMissMSG = "MSG_027";
					strMissMSG_2 = "MSG_260";
					strMissMSG_EX = StringUtil.convertColumnIDForExcel(intManagementKeyColumnIndex) + row;
					break;
				}
				hsOverlap.add(strManagementKey);
				
				//サイズチェック
				for (int col = 0; col < lstImportHeader.size(); col++) {
					if(strMissMSG.length() > 0){
						break;
					}
					String strKey = lstImportHeader.get(col);
					
					String strValue = lstImportData.get(col);
					// The value is unboxed from the map; a header absent from the map throws and
					// reaches the outer handler.
					int intMaxLenght = hmAssetLeaseMaxLength.get(strKey);
					if (!CheckUtil.isByteLength(strValue, intMaxLenght)) {
						strMissMSG = "MSG_281";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(col) + row;
						strMissMSG_DETAIL = "MSG_208";
						strMissMSG_DETAIL_EX = "" + intMaxLenght;
						break;						
					}
					//コードマスタエリアは数値でないとエラー
					if (DecodeUtil.getDecodeType(strKey) != StaticFinal.DECODE_TYPE_NORMAL) {
						if (strValue.length() > StaticFinal.NUMERIC_INPUT_MAX_LENGTH) {
							strMissMSG = "MSG_281";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(col) + row;
							strMissMSG_DETAIL = "MSG_284";
							strMissMSG_DETAIL_EX = "15";
							break;							
						}
						if (!CheckUtil.isHalfDouble(strValue)) {
							strMissMSG = "MSG_256";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(col) + row;
							strMissMSG_DETAIL = strValue;
							break;
						}

					} else if(strKey.equals(StaticFinal.STR_LEASE_TO) && strValue != null  && strValue.length() !=0){
						// A value in year/month/day form gets one-digit parts padded, so month "1"
						// and day "5" become "01" and "05". Slashes are then turned into dashes so
						// Timestamp.valueOf can parse the value at midnight; a parse failure gives
						// MSG_400.
						String[] vals = strValue.split("/");
						if(vals != null && vals.length == 3){
							if(vals[1].length() == 1){
								vals[1] = "0" + vals[1];
							}
							if(vals[2].length() == 1){
								vals[2] = "0" + vals[2];
							}
							strValue = vals[0] + "/" + vals[1] + "/" + vals[2];
						}
						String tmpValue = strValue.replaceAll("/", "-");
						try {
							FormatUtil.getInstance().getDateFormat("yyyy/MM/dd",Timestamp.valueOf(tmpValue + " 00:00:00"));
							// On success the padded slash form replaces the original cell value in
							// the stored row.
							lstImportData.remove(col);
							lstImportData.add(col, strValue);
						} catch (Exception e) {
							strMissMSG = "MSG_400";
							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(col) + row;
							strMissMSG_DETAIL = "MSG_399";
							strMissMSG_DETAIL_2 = "yyyy/mm/dd";
							break;
						}
					}

				}
				// The key value is moved to index 0 of the row, matching the header reordering
				// made on success.
				lstImportData.add(0, lstImportData.remove(intManagementKeyColumnIndex));
				shmImportDetail.put(strManagementKey, lstImportData);
				row++;
			}
			// A header row with no data rows beneath it is also reported as MSG_018.
			if(shmImportDetail.size() == 0 && strMissMSG.length() == 0) {
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
				strMissMSG_DETAIL = "";
				strMissMSG_DETAIL_EX = "";
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
			// 想定外のエラーはここでCatchしておく
			String strMsg = ex.toString();
			// Exception text such as "SomeException: text" is split on colons; with exactly two
			// parts, the part after the colon (leading space kept) is used, otherwise the whole
			// text.
			String[] strary = strMsg.split(":");
			if (strary.length == 2) {
				strMissMSG = strary[1];
			} else {
				strMissMSG = strMsg;
			}
		}
		if(strMissMSG != null && strMissMSG.length() > 0) {
			request.setAttribute("nextEvent", "ASSETLEASE_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_014");
			// The sub-arguments include the cell reference only when one was recorded;
			// header-level errors such as MSG_025 and MSG_018 leave it empty.
			if(strMissMSG_EX != null && strMissMSG_EX.length() > 0) {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
			} else {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2);
			}
			if (strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0) {
				if (strMissMSG_DETAIL_EX != null && strMissMSG_DETAIL_EX.length() > 0) {
					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2, strMissMSG_DETAIL_EX);
				} else {
					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2);
				}
			}
		} else {
			// Moves the key header to the front so header positions line up with each row
			// reordered above.
			lstImportHeader.add(0, lstImportHeader.remove(intManagementKeyColumnIndex));
			NonCatalogImportInfoEVO nonCatalogImportInfoEVO = new NonCatalogImportInfoEVO();
			nonCatalogImportInfoEVO.setImportHeader(lstImportHeader);
			nonCatalogImportInfoEVO.setImportDetail(shmImportDetail);
			// The next import step reads the checked header and the rows keyed by management key
			// from this session attribute.
			session.setAttribute("NonCatalogImportInfoEVO", nonCatalogImportInfoEVO);
		}
		return msg;
	}
}
