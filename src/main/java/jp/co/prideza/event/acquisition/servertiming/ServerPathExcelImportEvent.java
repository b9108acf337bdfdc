/*
 * Imports server path settings from an uploaded Excel sheet into the edit settings list held in
 * the session. execute() takes the import flag, runs mainExecute(), and always clears the running
 * flag afterwards. mainExecute() checks the header row against the SERVER_PATH export header
 * names, then checks each data row's six cells against the table's column byte lengths and against
 * the rows already read. A row whose server, join and folder match an existing edit entry updates
 * that entry; every other row is appended. Any failed check stops the import before the session's
 * edit VO is changed and returns to the import input event.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 「サーバ設定」のExcelImportイベントです。<br>
 */
public class ServerPathExcelImportEvent extends MultiPartEvent{


	/**
	 * このクラスの処理を実行します。<br><br>
	 * @return メッセージ情報
	 */
	public MessageInfo execute() {

		// If the import flag cannot be set, the parent's import error message is returned and
		// nothing is read.
		if (!super.setImportFlg(session)){
			return super.getImportErrMsg();
		}

		//インポート処理本体
		try {
			// The returned MessageInfo is not used because mainExecute() fills the same shared msg
			// field that execute() returns.
			mainExecute();
		} finally {
			// Runs in finally so an exception thrown in mainExecute() still releases the flag.
			super.setNowExecExportFlg(false);
		}

		return msg;

	}//execute() ここまで


	/**
	 * Excelインポートの主処理です。<br>
	 *
	 */
	protected MessageInfo mainExecute(){
		//インポートエディターVO
		InventoryServerListEVO editVO;

		//編集エリア準備
		String strFileName = super.getParameter("serverFile");
		// A missing or empty file parameter sends the user back to the import input screen before
		// the session or database is touched.
		if (strFileName == null || strFileName.length() == 0){
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			return msg;
		}//if ここまで
		// The list from this VO is changed in place below and stored back into the session only
		// once every row has passed its checks.
		editVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO");//編集VO
		//リストを取得
		ArrayList<InventoryServerEVO> editInventoryServerEVOlist = editVO.getInventoryServerEVOList();
		//カラム長を取得
		HashMap<String, Integer> hmInvServerMaxLength;
		try{
			// Byte limits come from the mst_inventory_server column lengths, so the checks follow
			// the table definition; a failure here closes the window instead of returning to the
			// input screen.
			hmInvServerMaxLength = super.getMaxLengthMap("mst_inventory_server");
		}catch(Exception ex){
			//DBエラーの場合,システムエラーを表示
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		//バイト数がオーバーしていないかチェック
		int intMaxServerJoin = hmInvServerMaxLength.get("from_server_join_path").intValue();//サーバ名＋結合名の最大サイズ
		int intMaxFolder = hmInvServerMaxLength.get("from_server_path").intValue();//フォルダ名の最大サイズ
		int intMaxLoginID = hmInvServerMaxLength.get("login_id").intValue();//ログインIDの最大サイズ
		int intMaxPassword = hmInvServerMaxLength.get("login_password").intValue();//パスワードの最大サイズ

		//インポートデータ格納用
		//エラーチェックが済んだデータから格納する
		ArrayList<InventoryServerEVO> readList = new ArrayList<InventoryServerEVO>();


		//アップロードファイルを取得
		try {
			InputStream is = super.getUploadBinaryFile("serverFile");

			// インポートユーティリティを宣言
			XLSUtil xlsUtil = new XLSUtil(is, "serverFile", 6);//この局では、#ID以外の項目数を渡す(#ID不要のため)

			//1)ヘッダー行をチェック
			//読み飛ばす(ヘッダ行で使う)
			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("SERVER_PATH", locale);
			List<String> headerList = exportHeaderVO.getHeaderNamesList();
			// An empty sheet skips the header check, leaves readList empty and ends with MSG_018
			// below.
			if (xlsUtil.hasNext()) {

				String[] headLine = xlsUtil.next();//ヘッダー行の値をチェック
				for (int i = 0; i < headerList.size(); i ++ ) {
					// The header is sheet row 1, so errors point to the column ID plus "1". A
					// header row with fewer cells than headerList throws an index exception, which
					// the outer catch reports.
					String strRemoveHead = StringUtil.removebracketForImportHeader(headLine[i].trim());
					if(strRemoveHead==null){//IDと項目名の取得に失敗した場合
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(i);//カラムIDをセット
						msg.addMessageWithSub("MSG_196", "MSG_260", strColumnID+"1");
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;

					} else if (!strRemoveHead.equals(headerList.get(i))) {//取得した項目名がマスタの項目名と不一致の場合
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(i);//カラムIDをセット
						msg.addMessageWithSub("MSG_017", "MSG_260", strColumnID+"1");
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;

					}
				}
			}
			//2)ヘッダー行のチェック終了


			//次のデータ読み飛ばし(ヘッダ行)
			int i = 0;
			// i counts the data rows read, blank ones included, so the sheet row of the current
			// line is i+2: the header takes row 1 and rows are numbered from 1.
			while (xlsUtil.hasNext()) {
				// 1行分のデータを読み込み
				String[] straryLine = xlsUtil.next();
				// A blank row is skipped but still counted, so row numbers in later error messages
				// stay aligned with the sheet.
				if (straryLine.length == 0) {
					i ++;
					continue;
				}//if ここまで

				//項目数が違う場合エラーとする
				if (straryLine.length != 6){//この局では、#ID以外の項目数を渡す(#ID不要のため)
					//項目数エラー
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");//取り込みエラーです。
					msg.addMessage("MSG_017");//取り込んだファイルの項目定義がフォーマットと異なります。
					request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
					return msg;
				}

				//データ調整
				String strServer  = straryLine[0].trim();//サーバ名
				String strJoin    = straryLine[1].trim();//結合名
				String strFolder  = straryLine[2].trim();//フォルダ名
				String strLoginID = straryLine[3].trim();//ログインID
				String strPassword = straryLine[4].trim();//パスワード
				String strIsTakingInData = straryLine[5].trim();//取り込み設定
				// Any value other than exactly "1" after trimming, such as "yes", "01" or an empty
				// cell, is stored as "0".
				if (!strIsTakingInData.equals("1")) strIsTakingInData = "0";

				//サーバ名のチェック
				if (strServer.length() == 0){//サーバ名が空文字の場合
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");//取り込みエラーです。
					String strColumnID = StringUtil.convertColumnIDForExcel(0);//カラムIDをセット
					// For the first data row, i is 0, so the message points to the column ID
					// followed by row 2.
					msg.addMessageWithSub("MSG_249", "MSG_260", strColumnID+(i+2));
					request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
					return msg;

				}else if (!CheckUtil.checkServerName(strServer)){//サーバ名に使用できない文字が含まれていた場合
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");//取り込みエラーです。
					String strColumnID = StringUtil.convertColumnIDForExcel(0);//カラムIDをセット
					msg.addMessageWithSub("MSG_250", "MSG_260", strColumnID+(i+2));
					request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
					return msg;

				}

				//結合名のチェック
				if (strJoin.length() == 0){//結合名が空文字の場合
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");//取り込みエラーです。
					String strColumnID = StringUtil.convertColumnIDForExcel(1);//カラムIDをセット
					msg.addMessageWithSub("MSG_185", "MSG_260", strColumnID+(i+2));//結合名を入力してください。
					request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
					return msg;

				}else if (!CheckUtil.checkJoinName(strJoin)){//結合に使用できない文字が含まれていた場合
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");//取り込みエラーです。
					String strColumnID = StringUtil.convertColumnIDForExcel(1);//カラムIDをセット
					msg.addMessageWithSub("MSG_251", "MSG_260", strColumnID+(i+2));//結合名に使用できない文字が含まれています。
					request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
					return msg;

				}

				if (strServer.length() > 0 && strJoin.length() > 0){
					// The limit covers server name and join name together, so two values that each
					// fit can still fail when joined; the error points to the join name column.
					if (!CheckUtil.isByteLength(strServer+strJoin, intMaxServerJoin)){
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(1);//カラムIDをセット
						msg.addMessageWithSub("MSG_253", "MSG_260", strColumnID+(i+2));
						msg.addMessageWithSub("MSG_208", intMaxServerJoin+"");
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;
					}
				}

				//フォルダ名のチェック
				if (strFolder.length() != 0){
					// The folder is optional; an empty folder skips both the length and character
					// checks and is kept as an empty string.
					if (!CheckUtil.isByteLength(strFolder, intMaxFolder)){//フォルダのバイト数をチェック
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(2);//カラムIDをセット
						msg.addMessageWithSub("MSG_254", "MSG_260", strColumnID+(i+2));
						msg.addMessageWithSub("MSG_208", intMaxFolder+"");
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;

					}else if (!CheckUtil.checkFolderName(strFolder)){
						//フォルダに使用できない文字が含まれていた場合
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(2);//カラムIDをセット
						msg.addMessageWithSub("MSG_252", "MSG_260", strColumnID+(i+2));
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;

					}//if else ここまで

				}//if ここまで

				//ログインIDのチェック
				if (strLoginID.length() != 0){
					// The login ID and password below are optional and are checked only for byte
					// length, not for characters.
					if (!CheckUtil.isByteLength(strLoginID, intMaxLoginID)){//ログインIDのバイト数をチェック
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(3);//カラムIDをセット
						msg.addMessageWithSub("MSG_093", "MSG_260", strColumnID+(i+2));
						msg.addMessageWithSub("MSG_208", intMaxLoginID+"");//入力可能なデータサイズを超えています。
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;
					}
				}

				//パスワードのチェック
				if (strPassword.length() != 0){
					if (!CheckUtil.isByteLength(strPassword, intMaxPassword)){//パスワードのバイト数をチェック
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						String strColumnID = StringUtil.convertColumnIDForExcel(4);//カラムIDをセット
						msg.addMessageWithSub("MSG_171", "MSG_260", strColumnID+(i+2));
						msg.addMessageWithSub("MSG_208", intMaxPassword+"");//入力可能なデータサイズを超えています。
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;
					}
				}

				//インポートデータ内でサーバ＋結合名＋フォルダの整合性チェック
				for (int j = 0; j < readList.size(); j ++){
					// Compares the row against every row already accepted, so the work grows with
					// the square of the row count. Matching is exact and case-sensitive, and two
					// rows with empty folders and the same server and join count as duplicates.
					InventoryServerEVO readEVO = readList.get(j);
					if (readEVO.getFromServer().equals(strServer)
						&& readEVO.getFromJoin().equals(strJoin)
						&& readEVO.getFromFolder().equals(strFolder)){
						//インポートデータ内で同じサーバ＋結合名＋フォルダが存在
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");//取り込みエラーです。
						msg.addMessageWithSub("MSG_286", "MSG_248", i+2+"");
						request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
						return msg;

					}//if ここまで
				}//for ここまで

				//すべてのチェックが終わったら、リストに格納
				InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();
				inventoryServerEVO.setFromServer(strServer);
				inventoryServerEVO.setFromJoin(strJoin);
				inventoryServerEVO.setFromFolder(strFolder);
				inventoryServerEVO.setLoginID(strLoginID);
				inventoryServerEVO.setPassword(strPassword);
				inventoryServerEVO.setIsTakingInData(strIsTakingInData);
				// Every imported row starts with connection status "-1", and the merge below
				// copies it onto matched entries as well.
				inventoryServerEVO.setConnectStatus("-1");//接続状態は一旦初期化する。
				readList.add(inventoryServerEVO);

				i ++;

			}//while ここまで

		} catch (Exception ex) {//なんらかの例外が発生した場合
			// Any other failure, including sheet read errors and the short header case, is logged
			// and shown to the user as the exception's text.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage(ex.toString());
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
			return msg;
		}

		//インポートデータが空の時(CSVとか)
		if (readList.isEmpty()){
			// Also reached when the sheet holds only a header or only blank rows.
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_018");//取り込んだファイルからデータが取り込めませんでした。
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
			return msg;
		}


		//ここからエディター編集エリアとの突き合わせをする。
		//編集サーバリストをひとつずつループし、readListから該当がないか確認する。
		//readlistをループし、編集サーバリストに該当するサーバ＋結合名＋フォルダがあるか確認する。存在すれば、
		//readListからログインID、パスワード、取り込み設定、接続状態を取り込む。
		for (int i = 0; i < editInventoryServerEVOlist.size() && !readList.isEmpty(); i++){

			// The loop ends early once every imported row has been matched, because nothing
			// remains to compare.
			InventoryServerEVO nowEVO = editInventoryServerEVOlist.get(i);
			// Existing entries may have a null folder; setting it to "" lets them match imported
			// rows whose folder cell was empty.
			if (nowEVO.getFromFolder() == null) nowEVO.setFromFolder("");


			for (int j = 0; j < readList.size(); j++){
				InventoryServerEVO readEVO = readList.get(j);

				if (readEVO.getFromServer().equals(nowEVO.getFromServer())
					&& readEVO.getFromJoin().equals(nowEVO.getFromJoin())
					&& readEVO.getFromFolder().equals(nowEVO.getFromFolder())){

					// Only the login ID, password, import setting and connection status are taken
					// from the file; the matching key fields stay as they are.
					nowEVO.setLoginID(readEVO.getLoginID());
					nowEVO.setPassword(readEVO.getPassword());
					nowEVO.setIsTakingInData(readEVO.getIsTakingInData());
					nowEVO.setConnectStatus(readEVO.getConnectStatus());

					editInventoryServerEVOlist.set(i, nowEVO);
					//この処理が終わるたびにreadListから抜き取ることで、
					//編集VOを走査して、同じサーバ＋結合名＋フォルダが存在するか確認する
					//方法を楽にする
					readList.remove(j);
					break;
				}
			}
		}

		//未反映エリアのデータをすべて編集エリアへ移す
		editInventoryServerEVOlist.addAll(readList);

		//編集VOをセッションへ保存
		editVO.setInventoryServerEVOList(editInventoryServerEVOlist);
		// The leftover imported rows are appended after the existing entries, in sheet order,
		// before the VO is saved back.
		session.setAttribute("EditInventoryServerListEVO", editVO);

		return msg;
	}
}
