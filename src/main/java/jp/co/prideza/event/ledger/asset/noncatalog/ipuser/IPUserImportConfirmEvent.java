/*
 * Reads an uploaded spreadsheet of IP addresses and user names, checks it row by row, and keeps
 * the valid rows in the session for the submit event. The first row must be a header naming the
 * same two columns the export writes. Each later row needs a present, well-formed and unique IP
 * and a user name within the byte limit of the database column. The first problem stops the scan
 * and becomes a message that names the cell. A clean file stores a SimpleVO of IPUserDetailEVO
 * rows and the row count.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * IPユーザの台帳インポートを行う
 *
 */
public class IPUserImportConfirmEvent extends MultiPartEvent {

	/**
	 * IPユーザの台帳インポート処理
	 */
	@Override
	public MessageInfo execute(){

		if(!super.setImportFlg(session)){
			return super.getImportErrMsg();
		}

		try{

			this.mainExecute();

			//エラー遷移する場合はインポート実行中フラグを解除する
			if(msg != null && !"".equals(msg.getURL())){
				super.setNowExecImportFlg(false);
			}

		}catch(Exception e){

			super.setNowExecImportFlg(false);

		}

		return msg;

	}

	private MessageInfo mainExecute(){

		String strFileName = super.getParameter("ipUserFile");

		if(strFileName == null || strFileName.length() == 0){

			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");

			request.setAttribute("nextEvent", "IP_USER_IMPORT_INPUT_EVENT");

			return msg;

		}

		int intMaxIPUserName;

		try{

			// The user name limit is read from the column definition in the database rather than
			// from a constant.
			intMaxIPUserName = super.getMaxLength("trn_ip_user_detail", "ip_user_name");

		}catch(Exception ex){

			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");

			return msg;

		}

		String strMissMSG = "";
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";

		String strMissMSG_DETAIL = "";
		String strMissMSG_DETAIL_2 = "";
		String strMissMSG_DETAIL_EX = "";

		String strIP;
		String strIPUserName;

		String strGetIP;
		String strGetIPUserName;

		//取込済みの明細リスト
		ArrayList<IPUserDetailEVO> lstImportDetail = new ArrayList<IPUserDetailEVO>();

		//excelから一行分情報を取得
		String[] straryLine;

		try{

			InputStream is = super.getUploadBinaryFile("ipUserFile");
			XLSUtil xlsUtil = new XLSUtil(is, "ipUserFile", 2);

			//IPリストの重複を確認するために利用
			HashSet<String> hsOverlap = new HashSet<String>();

			// The loop also tests strMissMSG, although each error branch already breaks out
			// directly.
			for(int i = 0;xlsUtil.hasNext() && strMissMSG.length() == 0;i++){

				straryLine = xlsUtil.next();

				// Empty lines are skipped, but i still advances, so i + 1 stays the count of lines
				// read.
				if(straryLine.length == 0){
					continue;
				}

				// Both cells are trimmed before any check, so surrounding spaces never count as
				// part of the IP or the name.
				strIP = straryLine[0].trim();
				strIPUserName = straryLine[1].trim();

				//ヘッダをチェックする場合
				if(i == 0){

					//ヘッダの括弧を取り除く
					strGetIP = StringUtil.removebracketForImportHeader(strIP);
					strGetIPUserName = StringUtil.removebracketForImportHeader(strIPUserName);

					// A null after bracket removal marks a malformed header cell; the position is
					// built as convertColumnIDForExcel(0) + "1", since i is 0 on the header row.
					if(strGetIP == null){

						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);

						break;

					}else if(strGetIPUserName == null){

						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);

						break;

					}else if(!strGetIP.equals(StaticFinal.IP_USER_COLUMN_LEDGER_IP) || !strGetIPUserName.equals(StaticFinal.IP_USER_COLUMN_USER)){

						// Both header cells were parsed, but at least one differs from the export
						// column names; no cell position is given.
						strMissMSG = "MSG_017";
						break;

					}

				//データの場合
				}else{

					//IPが空の場合
					if(strIP.length() == 0){

						// For example, an empty IP on the third line read (i = 2) reports row 3 of
						// column 0.
						strMissMSG = "MSG_052";

						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);

						break;

					//IPがIPアドレスでない場合
					}else if(!CheckUtil.isIPAddress(strIP)){

						strMissMSG = "MSG_053";

						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);

						break;

					//IPが重複している場合
					}else if(hsOverlap.contains(strIP)){

						// Duplicates are exact matches of the trimmed text; the detail message
						// carries the repeated IP.
						strMissMSG = "MSG_054";

						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);

						strMissMSG_DETAIL = strIP;

						break;

					}else{

						// The IP is recorded before the name length check, but a length failure
						// ends the scan anyway.
						hsOverlap.add(strIP);

						//IPユーザ名の長さが規定値を超える場合
						if(!CheckUtil.isByteLength(strIPUserName, intMaxIPUserName)){

							strMissMSG = "MSG_101";

							strMissMSG_2 = "MSG_260";
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);

							// The detail message takes the byte limit as its extra argument.
							strMissMSG_DETAIL = "MSG_208";
							strMissMSG_DETAIL_EX = intMaxIPUserName + "";

							break;

						}else{

						    IPUserDetailEVO ipUserDetailEVO = new IPUserDetailEVO();

							ipUserDetailEVO.setIP(strIP);
							ipUserDetailEVO.setIPUserName(strIPUserName);

							lstImportDetail.add(ipUserDetailEVO);

						}
					}
				}
			}

			// A file holding only a header or only empty lines ends with no rows and no error,
			// which is reported as MSG_018.
			if(lstImportDetail.size() == 0 && strMissMSG.length() == 0){
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
				strMissMSG_DETAIL = "";
				strMissMSG_DETAIL_EX = "";
			}

		//ファイルがバイナリファイルでない場合などのエラーが発生した場合
		}catch(Exception ex){

			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);

			// Text of the form "java.io.IOException: X" splits into two parts, and " X", with its
			// leading space, becomes the message; text containing more colons is used whole.
			String strMsg = ex.toString();

			String[] strary = strMsg.split(":");

			if(strary.length == 2){

				strMissMSG = strary[1];

			}else{

				strMissMSG = strMsg;

			}

		}

		// Any failure sends the user back to the import input event with MSG_014, then the
		// specific message and, when present, its cell position and detail.
		if(strMissMSG != null && strMissMSG.length() > 0){

			request.setAttribute("nextEvent", "IP_USER_IMPORT_INPUT_EVENT");

			msg.setURL("ERR_TO_EVENT");

			msg.addMessage("MSG_014");

			if(strMissMSG_EX != null && strMissMSG_EX.length() > 0){

				msg.addMessageWithSub(strMissMSG,strMissMSG_2,strMissMSG_EX);

			}else{

				msg.addMessageWithSub(strMissMSG,strMissMSG_2);

			}

			if(strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0){

				if(strMissMSG_DETAIL_EX != null && strMissMSG_DETAIL_EX.length() > 0){

					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2,strMissMSG_DETAIL_EX);

				}else{

					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2);

				}
			}

		}else{

			SimpleVO simpleVO = super.getSimpleVO(lstImportDetail);

			session.setAttribute("IPUserImportDetailSimpleVO",simpleVO);

			// The count of accepted rows is passed as a string request attribute.
			request.setAttribute("pcUserImportCount", Integer.toString(lstImportDetail.size()));

		}

		return msg;

	}

}
