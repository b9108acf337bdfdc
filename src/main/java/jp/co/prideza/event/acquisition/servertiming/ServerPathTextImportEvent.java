/*
 * Parses a tab-separated list of inventory server paths and merges it into the server list being
 * edited in the session. execute first rejects an empty file parameter and loads the column byte
 * limits of mst_inventory_server. It then reads the text line by line, splits each path into
 * server, join name and folder, validates every field and checks for duplicates within the file.
 * The first failing line ends the import with its line number and returns the user to
 * SERVER_PATH_IMPORT_INPUT_EVENT. Valid rows overwrite matching rows of the edit list or are
 * appended, and the list is stored back under EditInventoryServerListEVO.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバーパステキストインポートイベント
 * 入力チェックにひっかかった場合はエラーの行番号を出力して入力画面へ戻る
 */
public class ServerPathTextImportEvent extends MultiPartEvent {

	public MessageInfo execute(){

		//画面の項目が空ならURLにテキスト未設定エラーコードと表示先イベントを格納
        String strFileName = super.getParameter("serverFile");
        if(strFileName == null || strFileName.length() == 0){
            //ファイルが選択されていないため未設定エラー
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			return msg;
        }
        //マスタの最大指定桁数を取得
        HashMap<String, Integer> hmInvServerMaxLength;
        try {
            // The limits are needed before parsing because every length check below compares
            // against them. If they cannot be read, the window is closed with MSG_013 instead of
            // returning to the input event.
            hmInvServerMaxLength = super.getMaxLengthMap("mst_inventory_server");
        } catch (Exception ex) {
            //マスタの最大指定桁数が取得できない場合エラー
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        int intMaxServerJoin = hmInvServerMaxLength.get("from_server_join_path").intValue();
        int intMaxFolder = hmInvServerMaxLength.get("from_server_path").intValue();
        int intMaxLoginID = hmInvServerMaxLength.get("login_id").intValue();
        int intMaxPassword = hmInvServerMaxLength.get("login_password").intValue();

		//編集中のVOのリストを取得
        InventoryServerListEVO editVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		ArrayList<InventoryServerEVO> editInventoryServerEVOlist = editVO.getInventoryServerEVOList();	//入力された値を保持する

		ArrayList<InventoryServerEVO> readList = new ArrayList<InventoryServerEVO>();

		//テキストインポート情報読み込み
        try{
            // A name that splits into exactly two parts on "." (one dot, e.g. "list.txt") is
            // rejected with MSG_289; names with no dot or with several dots go on.
            String[] checkFile = strFileName.split("\\.");
            if(checkFile.length == 2){
                msg.addMessage("MSG_289");
        		request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
        		msg.setURL("ERR_TO_EVENT");
        		return msg;
            }
            // The lines are read from the bytes of the serverFile parameter value, decoded in the
            // platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(strFileName.getBytes())));
            String line = null;
            int intLineCount = 0;
            while((line=bufferedReader.readLine()) !=null){
                // The counter goes up before any skip, so the number reported in messages is the
                // physical line, counting blank and skipped lines.
                intLineCount++;//行数カウント

                String[] column = line.split("\t");
                // Rows with fewer than two or more than four tab-separated columns are silently
                // ignored. Column 0 is never read, column 1 holds the path, and the optional
                // columns 2 and 3 hold login ID and password.
                if(column.length >= 2 && column.length <= 4){
                    // The regex splits on single backslashes, so "\\srv\share\data" gives "", "",
                    // "srv", "share", "data". Fewer than four parts means there is no join name,
                    // and the row is skipped.
                    String[] serverPath = column[1].split("\\\\");
                    if(serverPath.length < 4){
                        continue;
                    }

                    //サーバー(\\server)、参加名(\joinname)、フォルダー(\folder...)に分けるための加工
                    String strServer = "\\\\" + serverPath[2];
                    String strJoin = "\\" + serverPath[3];
                    String strFolder = "";
                    for(int i=4;i<serverPath.length;i++){
                        strFolder += "\\" + serverPath[i];
                    }

                    //フォルダーの末尾に\Pallet\Databaseをつける
                    strFolder += "\\Pallet\\Database";
                    String strLoginID = "";
                    if(column.length >= 3){
                        strLoginID = column[2];
                    }
                    String strPassword = "";
                    if(column.length == 4){
                        strPassword = column[3];
                    }

                    //項目毎の入力チェック
                    if(!CheckUtil.checkServerName(strServer)){
                		msg.setURL("ERR_TO_EVENT");
                		msg.addMessage("MSG_014");
                		msg.addMessageWithSub("MSG_250", "MSG_248", intLineCount + "");
                		request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                		return msg;
                    }
                    if(!CheckUtil.checkJoinName(strJoin)){
                		msg.setURL("ERR_TO_EVENT");
                		msg.addMessage("MSG_014");
                		msg.addMessageWithSub("MSG_251", "MSG_248", intLineCount + "");
                		request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                		return msg;
                    }
                    //サーバー名と参加名のバイト数チェック
                    if(strServer.length() > 0 && strJoin.length() > 0){
                        // The combined byte length is checked because submit saves the two parts
                        // as one column, from_server_join_path.
                        if(!CheckUtil.isByteLength(strServer + strJoin, intMaxServerJoin)){
                            msg.setURL("ERR_TO_EVENT");
                    		msg.addMessage("MSG_014");
                    		msg.addMessageWithSub("MSG_253", "MSG_248", intLineCount + "");
                    		msg.addMessageWithSub("MSG_208", intMaxServerJoin + "");
                    		request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                    		return msg;
                        }
                    }

                    if(strFolder.length() != 0){
                        if(!CheckUtil.isByteLength(strFolder, intMaxFolder)){
                			msg.setURL("ERR_TO_EVENT");
                			msg.addMessage("MSG_014");
                			msg.addMessageWithSub("MSG_254", "MSG_248", intLineCount + "");
                			msg.addMessageWithSub("MSG_208", intMaxFolder + "");
                			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                			return msg;
                        }else if(!CheckUtil.checkFolderName(strFolder)){
                            msg.setURL("ERR_TO_EVENT");
                    		msg.addMessage("MSG_014");
                    		msg.addMessageWithSub("MSG_252", "MSG_248", intLineCount + "");
                    		request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                    		return msg;
                        }
                    }

                    if(strLoginID.length() != 0){
        			    if(!CheckUtil.isByteLength(strLoginID, intMaxLoginID)){
                			msg.setURL("ERR_TO_EVENT");
                			msg.addMessage("MSG_014");
                			msg.addMessageWithSub("MSG_093", "MSG_248", intLineCount + "");
                			msg.addMessageWithSub("MSG_208", intMaxLoginID + "");
                			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                			return msg;
                        }
                    }

                    if(strPassword.length() != 0){
        			    if(!CheckUtil.isByteLength(strPassword, intMaxPassword)){
                			msg.setURL("ERR_TO_EVENT");
                			msg.addMessage("MSG_014");
                			msg.addMessageWithSub("MSG_171", "MSG_248", intLineCount + "");
                			msg.addMessageWithSub("MSG_208", intMaxPassword + "");
                			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                			return msg;
                        }
                    }

                    //重複チェック
                    for(int i=0;i<readList.size();i++){
                        InventoryServerEVO readEVO = readList.get(i);
                        if(readEVO.getFromServer().equals(strServer)
                        && readEVO.getFromJoin().equals(strJoin)
                        && readEVO.getFromFolder().equals(strFolder)){
                    		msg.setURL("ERR_TO_EVENT");
                			msg.addMessage("MSG_014");
                			msg.addMessageWithSub("MSG_286", "MSG_248", intLineCount + "");
                			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
                			return msg;
                        }
                    }

                    //VOへセット
                    InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();
                    inventoryServerEVO.setFromServer(strServer);
                    inventoryServerEVO.setFromJoin(strJoin);
                    inventoryServerEVO.setFromFolder(strFolder);
                    inventoryServerEVO.setLoginID(strLoginID);
                    inventoryServerEVO.setPassword(strPassword);

                    //テキストインポートは取込フラグを自動的に有効に設定する
                    inventoryServerEVO.setIsTakingInData("1");
                    inventoryServerEVO.setConnectStatus("-1");
                    //list:読み込み用へadd
                    readList.add(inventoryServerEVO);
                }
            }
        } catch (Exception ex) {
            // Any read or parse exception is shown to the user as its toString text rather than a
            // message code.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage(ex.toString());
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
        	return msg;
        }

        // This is reached when every line was skipped, for example empty input or only one-column
        // lines.
        if(readList.isEmpty()){
           //読み込めたデータがないためエラー
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_018");
			request.setAttribute("nextEvent", "SERVER_PATH_IMPORT_INPUT_EVENT");
			return msg;
        }

        //ここにくると読み込みリストがeditVOに設定済みどうか判断が必要
		for(int i=0;i<editInventoryServerEVOlist.size() && !readList.isEmpty();i++){
		    InventoryServerEVO nowEVO = editInventoryServerEVOlist.get(i);
		    //フォルダ名が設定されていない場合は、空文字をセットする
		    if( nowEVO.getFromFolder() == null ){
		        nowEVO.setFromFolder("");
		    }
		    for(int j=0;j<readList.size();j++){
		        InventoryServerEVO readEVO = readList.get(j);
		        if(readEVO.getFromServer().equals(nowEVO.getFromServer())
    	        && readEVO.getFromJoin().equals(nowEVO.getFromJoin())
    	        && readEVO.getFromFolder().equals(nowEVO.getFromFolder())){
		            //内容は上書きしてリストから削除する
                    nowEVO.setLoginID(readEVO.getLoginID());
		            nowEVO.setPassword(readEVO.getPassword());
                    nowEVO.setIsTakingInData(readEVO.getIsTakingInData());
                    //接続ステータスも設定
                    nowEVO.setConnectStatus(readEVO.getConnectStatus());
		            editInventoryServerEVOlist.set(i, nowEVO);

                    readList.remove(j);
                    break;
		        }
		    }
		}
		//リストの残りはそのまま足す
		editInventoryServerEVOlist.addAll(readList);

		//setして
		editVO.setInventoryServerEVOList(editInventoryServerEVOlist);
		session.setAttribute("EditInventoryServerListEVO", editVO);

		return msg;
	}
}
