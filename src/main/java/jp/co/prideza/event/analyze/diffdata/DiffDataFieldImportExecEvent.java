/*
 * Imports the difference-set field list from an uploaded spreadsheet. execute first claims the
 * session's import flag, so a repeated click gets an error message. mainExecute then reads the
 * sheet row by row, turns each field name into a ledger ID through getIDFromName and stops at the
 * first bad row. When every row passes, each ID is loaded through getItemSetupFromID, and the list
 * is stored in the session's DiffDataInfoEVO. An error sends the user back to the import input
 * event or closes the screen.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.io.InputStream;
import java.util.ArrayList;

import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class DiffDataFieldImportExecEvent extends MultiPartEvent {

	public DiffDataFieldImportExecEvent(){
		//nop
	}

	@Override
	public MessageInfo execute(){
		//インポート中フラグを立てられるかで、連打チェックを実現
		if(!super.setImportFlg(super.session)) {
			//インポート中にもかかわらずその後の処理に行ってしまった際のエラー文言を返す
			return super.getImportErrMsg();
		}
		try {
			return mainExecute();
		}finally {
			super.setNowExecExportFlg(false);
		}

	}

	/**
	 * メイン処理
	 * @return 処理結果
	 */
	private MessageInfo mainExecute(){

		// Must already be in the session: getMax supplies the cap set by DiffDataFieldInputEvent,
		// and the finished list is stored on this object.
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		ArrayList<String> lstFieldID = new ArrayList<String>();

		// A non-empty strMissMSG marks an error, and the other two strings are its substitutions.
		// An empty strMissMSG_EX selects the two-argument message form below.
		String strMissMSG = "";
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";

		String strFileName = super.getParameter("diffDataFile");
		if(strFileName != null && strFileName.length() != 0){
			//ファイルが指定されているのでExcelを読んでいく

			try{
				InputStream is = super.getUploadBinaryFile("diffDataFile");
				XLSUtil xlsUtil = new XLSUtil(is,"diffDataFile",1);

				//先頭行を読み飛ばす
				if(xlsUtil.hasNext()){
					xlsUtil.next();
				}

				//2行目以降を読み込む
				int i = 0;
				while(xlsUtil.hasNext()){
					String[] straryLine = xlsUtil.next();
					if(straryLine.length != 0){
						//項目数が多すぎる
						if(straryLine.length != 1){
							strMissMSG = "MSG_017";
							strMissMSG_EX = "";
							break;
						}

						//項目数が1つだけの場合
						//項目名
						String strFieldName = straryLine[0].trim();

						//項目未入力
						if(strFieldName.length() == 0){
							strMissMSG = "MSG_034";	//{0}が入力されていません。
							strMissMSG_2 = "MSG_260";	//項目名
							strMissMSG_EX = "A" + (i + 2);
							break;
						}

						//項目名からIDを取得
						String strID = this.getIDFromName(strFieldName);
						//表の情報が取得できなければビリーブエラーなのですぐに閉じる
						if(strID == null){
							msg.setURL("ERR_TO_CLOSE");
							msg.addMessage("MSG_013");
							return msg;
						}

						//該当する項目はない
						if(strID.length() == 0){
							strMissMSG = "MSG_177";	//指定名の項目は見つかりません。
							strMissMSG_2 = "MSG_260";	//項目名
							strMissMSG_EX = "A" + (i + 2);
							break;
						}

						//既に項目に追加されている
						if(lstFieldID.contains(strID)){
							strMissMSG = "MSG_045";	//既に追加された項目です。
							strMissMSG_2 = "MSG_260";	//項目名
							strMissMSG_EX = "A" + (i + 2);
							break;
						}

						//上限を超えた
						lstFieldID.add(strID);
						if(lstFieldID.size() > diffDataInfoEVO.getMax()){
							strMissMSG = "MSG_259";	//差集合項目は{0}個まで選択可能です。
							strMissMSG_2 = "MSG_230";	//取込処理を行う
							strMissMSG_EX = "" + diffDataInfoEVO.getMax();
							break;
						}

					}
					i++;
				}

				//一番目がデータ行の場合に次へを押されると読み込まれてエラーもなく、追加失敗となることへの対応
				if(lstFieldID.isEmpty() && strMissMSG.length() == 0){
					strMissMSG = "MSG_018";	//ファイルに読み取り可能なデータがありません。
					strMissMSG_EX = "";
				}
			}catch(Exception ex){
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
				String strMsg = ex.toString();
				// Uses the trimmed segment between the first and second colon of the exception's
				// toString() as the message key, or a generic error key when there is no colon.
				String[] straryMsg = strMsg.split(":");
				strMissMSG = straryMsg.length > 1 ? straryMsg[1].trim() : "MSG_013";
				strMissMSG_EX = "";
			}
		}else{
			//処理上はあり得ないはずなのでリターン無しで下を処理してもよいが……
			strMissMSG = "MSG_016";
			strMissMSG_EX = "";
		}

		//エラーが発生しているのでメッセージを返して入力画面に戻る
		if(strMissMSG.length() > 0){
			request.setAttribute("nextEvent", "DIFF_DATA_FIELD_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");

			msg.addMessage("MSG_014");
			if(strMissMSG_EX.length() > 0){
				msg.addMessageWithSub(strMissMSG,strMissMSG_2,strMissMSG_EX);
			}else{
				msg.addMessageWithSub(strMissMSG,strMissMSG_2);
			}

			return msg;
		}

		//マスタの情報を取得
		TableListEVO tableListEVO;
		try{
			tableListEVO = super.getTableListEVO(true,true,true,false);
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		//IDから項目情報を取得
		ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
		// IDs are resolved in sheet order, so the stored list keeps the row order. One failed
		// lookup discards the whole list and goes to the top screen.
		for(int i = 0; i < lstFieldID.size(); i++){
			try{
				lstItemSetupEVO.add(this.getItemSetupFromID(lstFieldID.get(i), tableListEVO));
			}catch(Exception ex){
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		//項目情報をセッションに保持
		diffDataInfoEVO.setItemSetupEVOList(lstItemSetupEVO);
		session.setAttribute("DiffDataInfoEVO", diffDataInfoEVO);

		return msg;
	}

	/**
	 * 項目名から台帳項目を検索してIDを返す
	 * @return ID
	 */
	private String getIDFromName(String p_strName) throws Exception {
		// mainExecute reads three outcomes from this value: null closes the screen, an empty
		// string means no field has that name, and anything else is the ID. A failure is logged
		// and rethrown to the caller.
		String strID = null;
		try{
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind("");
			itemSetupInitMVO.setGroupID("g0000000000");
			super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
			VOList getVOList = super.execMethod("getLedgerId",super.getSimpleVO(p_strName));
			super.finish();
			strID = super.getStringFromVOList(getVOList);
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()), ex);
			throw ex;
		}
		return strID;
	}

	private ItemSetupEVO getItemSetupFromID(String p_strID,TableListEVO p_tableListEVO) throws Exception {
		// Converts the first object returned for the ID. Its table title comes from the table list
		// that mainExecute loaded once.
		ItemSetupEVO itemSetupEVO = null;
		try{
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind("");
			itemSetupInitMVO.setGroupID("g0000000000");
			super.makeBridge(ItemSetupManager.class,itemSetupInitMVO);
			VOList getVOList = super.execMethod("getItemSetup",super.getSimpleVO(p_strID));
			super.finish();
			ItemSetupMVO itemSetupMVO = (ItemSetupMVO)getVOList.getObject(0);
			itemSetupEVO = ConvertVOUtil.toItemSetupEVO(itemSetupMVO);
			itemSetupEVO.setTableTitle(p_tableListEVO.getTableInfoEVO(itemSetupEVO.getLedgerKindName()).getTableTitle());
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()), ex);
			throw ex;
		}
		return itemSetupEVO;
	}
}
