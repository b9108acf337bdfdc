/*
 * Turns import error codes into error state for the user. Each setter writes a URL key and one or
 * more message entries into the given MessageInfo, then sets nextEvent on the request. The four
 * entry points differ by the location data they carry: none, a sheet row number, a header column,
 * or a row plus an item name. A code that a method's switch does not list falls to default and
 * changes nothing.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import javax.servlet.http.HttpServletRequest;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * The error codes are final int instance fields set from literals, so they are constant variables
 * and can serve as case labels. Callers need an instance to read them. Some codes, such as
 * ERROR_LEDGER_OTHER_SOFT and ERROR_APP_NAME_EMPTY, appear in no switch here, so passing them to
 * any setter records nothing.
 */
public class LedgerControlImportError {
	
	// Excelファイル取り込み上のエラー
	// 取り込むファイルが選択されていない。取り込むファイルの選択をお願いします。
	public final int ERROR_FILE_NAME = 10;
	// シート名が【管理台帳名】でない。
	public final int ERROR_LEDGER_NAME = 20;
	// 他のアプリのフォーマットです。
	public final int ERROR_LEDGER_OTHER_SOFT = 21;
	// 台帳種類が未入力
	public final int ERROR_LEDGER_TYPE_EMPTY = 30;
	// 台帳種類ありえないの値
	public final int ERROR_LEDGER_TYPE_INCORRECT = 31;
	// キーワード＜未入力エラー＞
	public final int ERROR_KEYWORD_EMPTY = 50;
	// キーワード＜2文字以上入力エラー＞
	public final int ERROR_KEYWORD_SHORT = 51;
	// キーワードの重複
	public final int ERROR_KEYWORD_DUPP = 52;
	// 完全一致フラグ<未入力エラー>
	public final int ERROR_MATCH_FLAG_EMPTY = 60;
	// 完全一致フラグ<0,1/全角半角以外エラー>
	public final int ERROR_MATCH_FLAG_INCORRECT = 61;
	// 起動先アプリ < 未入力・空欄エラー >
	public final int ERROR_APP_NAME_EMPTY = 90;
	// 同一の項目名
	public final int ERROR_ITEM_NAME_DUPP = 100;
	// ドリルダウン先が参照できない
	public final int ERROR_CANNOT_REFER = 110;
	
	// 項目の個数がGISライン・項目名がGISライン情報を満たしていない。
	public final int ERROR_FORMAT = 120;
	
	// 項目内容の表示・非表示・数値対象が「０または１なし」
	public final int ERROR_DISPLAY = 130; 
	
	// カスタム台帳の数が上限を超えた
	public final int ERROR_EXCEED_NUMBER_OF_CUSTOM = 890;
	
	// システムエラー
	public final int ERROR_SYSTEM = 900;
	
	// 台帳情報の台帳名と項目名が同じエーラ
	public final int ERROR_ENTRY_NAME_AND_ITEM_NAME = 140;
	
	// （絞り込み項目を除く）項目は台帳情報の台帳名と同じ
	public final int ERROR_ENTRY_NAME_STRUCTURE = 141;
	
	// 項目名がすで存在する
	public final int ERROR_ITEM_NAME_EXIST = 142;
	
	//台帳名がすで存在する
	public final int ERROR_LEDGER_NAME_EXIST = 143;
	
	/**
	 * 	エラー格式差異があった時
	 * @param msg
	 * @param request
	 * @param intErrorCode
	 */
	public void setError(MessageInfo msg , HttpServletRequest request,int  intErrorCode) {
		// This handles errors that carry no cell position. A code can be handled by only one
		// overload: ERROR_FORMAT and ERROR_FILE_NAME are listed only here, so passing them with a
		// row number does nothing.
		switch (intErrorCode) {
			case ERROR_FILE_NAME:
				
				// Each case sets three things in the same order: the URL key on msg, the message
				// entries, then nextEvent on the request. A new case needs all three to behave
				// like its neighbours.
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_016");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_CANNOT_REFER:
				
				msg.setURL("ERR_TO_EVENT");
				// Entries are appended in call order, so reordering these lines changes the order
				// of the messages held in msg.
				msg.addMessage("MSG_356");
				msg.addMessage("MSG_358");
				msg.addMessage("MSG_359");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_LEDGER_NAME_EXIST:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_306");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_EXCEED_NUMBER_OF_CUSTOM:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_354");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_SYSTEM:
				// Only this case sets the URL to SYSTEM_ERR instead of ERR_TO_EVENT. The nextEvent
				// attribute still points to the import input event.
				msg.setURL("SYSTEM_ERR");
				msg.addMessage("MSG_014");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_FORMAT:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_017");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			default:
				break;
		}
	}
	
	/**
	 * Excel取り込み上のエラー
	 * （台帳情報）
	 * - 項目を含む * (必ず入力されている項目)に未入力
	 * - 項目の入力は間違う場合
	 * - 項目の個数はロジックのある項目の個数と異なる場合
	 * @param msg
	 * @param request
	 * @param intErrorCode
	 * @param lineNum
	 */
	public void setError(MessageInfo msg , HttpServletRequest request,int  intErrorCode,int lineNum) {
		// This is the row-level variant. lineNum is placed into the text, and each case fixes
		// which full-width column letter comes before it.
		switch (intErrorCode) {
			case ERROR_LEDGER_NAME:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_175");
				// One entry is built from resolved text: MSG_355, the column letter, the row, then
				// MSG_342. With lineNum 12 the middle part reads Ａ12.
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ａ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			// 同一項目名が存在する　同一項目名は
			case ERROR_ITEM_NAME_DUPP:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				// This case puts the row number straight after MSG_341, with no column letter and
				// no MSG_355 prefix.
				msg.addMessage(ResourceController.getString("MSG", "MSG_341") + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			// The letters in this switch tie codes to sheet columns: Ｂ for ledger type, Ｄ for
			// keyword, Ｅ for match flag and Ｑ for display. If the import layout moves a column,
			// these literals must change with it.
			case ERROR_DISPLAY:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_350");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｑ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_MATCH_FLAG_EMPTY:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_353");
				msg.addMessage("MSG_337");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｅ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_MATCH_FLAG_INCORRECT:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_337");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｅ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_KEYWORD_EMPTY:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_310");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｄ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_KEYWORD_SHORT:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				// MSG_338 is resolved through ResourceController before it is added, while most
				// neighbouring cases pass the raw key.
				msg.addMessage(ResourceController.getString("MSG", "MSG_338"));
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｄ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_KEYWORD_DUPP:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage(ResourceController.getString("MSG", "MSG_413"));
				msg.addMessage(ResourceController.getString("MSG", "MSG_425"));
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｄ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_LEDGER_TYPE_EMPTY:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_339");
				msg.addMessage("MSG_340");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｂ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_LEDGER_TYPE_INCORRECT:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_340");
				msg.addMessage(ResourceController.getString("MSG", "MSG_355") + "Ｂ" + lineNum + ResourceController.getString("MSG", "MSG_342"));
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * （台帳情報）
	 * 台帳情報とＧＩＳライン連動項目のデータ構造が違う場
	 * @param msg
	 * @param request
	 * @param col
	 * @param strContent
	 */
	public void setErrorHeader(MessageInfo msg ,HttpServletRequest request , int col,String strContent) {
		msg.setURL("ERR_TO_EVENT");
		msg.addMessage("MSG_014");
		msg.addMessage("MSG_196");
		// The cell reference is the column ID that StringUtil converts from col, followed by a
		// fixed row 1. Header errors therefore always point at the first sheet row.
		msg.addMessage(
				ResourceController.getString("MSG", "MSG_355") +
				StringUtil.convertColumnIDForExcel(col) + "1" + 
				")");
		
		request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
	}
	
	/**
	 * （台帳情報）
	 * 台帳情報に台帳名と項目名が同じ。
	 * 台帳、項目名が台帳情報と同じくＧＩＳラインに存在する場合
	 * @param msg
	 * @param request
	 * @param intErrorCode
	 * @param lineNum
	 * @param itemName
	 */
	public void setErrorForSoft(MessageInfo msg , HttpServletRequest request,int  intErrorCode,int lineNum ,String itemName) {
		// This is the name-clash variant. lineNum and itemName are passed as arguments to the
		// resource messages MSG_248 and MSG_294 instead of being concatenated, so the resource
		// text decides where they appear.
		switch (intErrorCode) {
			case ERROR_ENTRY_NAME_AND_ITEM_NAME:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_367");
				msg.addMessage("(" + ResourceController.getString("MSG", "MSG_248", String.valueOf(lineNum)) + ")");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			case ERROR_ENTRY_NAME_STRUCTURE:
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				msg.addMessage("MSG_368");
				// One parenthesised entry joins the row message and the item-name message with a
				// comma.
				msg.addMessage("(" + ResourceController.getString("MSG", "MSG_248", String.valueOf(lineNum)) + "," + ResourceController.getString("MSG", "MSG_294", itemName) + ")");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			// 項目名がすでに存在する
			case ERROR_ITEM_NAME_EXIST:
				msg.setURL("ERR_TO_EVENT");
				// This case uses neither lineNum nor itemName. It adds only MSG_104, without the
				// leading MSG_014 entry that the other cases add.
				msg.addMessage("MSG_104");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
				break;
			default:
				break;
		}
	}
}
