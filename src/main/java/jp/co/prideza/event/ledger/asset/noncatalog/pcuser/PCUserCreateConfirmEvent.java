/*
 * Validates the values entered on the new PC user form before confirmation. execute walks each
 * field of the session's "EditPCUserInfoEVO" in order and takes the form value
 * "InputFormName_<index>" unless the field is not editable. It checks byte length against
 * per-field maxima from the view, requiredness and uniqueness for the node name at index 0, and
 * numeric format for numeric or byte fields. Messages accumulate instead of stopping the walk. The
 * rebuilt values go back to the session, and any message sends the user to
 * PC_USER_CREATE_REINPUT_EVENT.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**	PCユーザ新規作成の確認イベント処理 */
public class PCUserCreateConfirmEvent  extends ForwardEvent{

	/** イベント処理開始
	 * @return MessageInfo 処理結果 */
	public MessageInfo execute(){

		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");

		// 項目ごとの許容最大文字数を取得
		HashMap<String,Integer> hmPCUserMaxLength;
		try {
			// A failure to load the length limits closes the window with MSG_013 before any field
			// is read.
			hmPCUserMaxLength = super.getMaxLengthMapFromView(pcUserViewInfoEVO.getDBName(),super.getNowManageSiteGroupID(),pcUserViewInfoEVO.getTableInfoEVO().getTableName());
		} catch (Exception e) {

			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		//PC情報の取得
		PCUserInfoEVO editPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");

		HashSet<Integer> hsPositionIndex = editPCUserInfoEVO.getPositionIndexSet();
		HashSet<Integer> hsNotEditIndex = editPCUserInfoEVO.getNotEditIndexSet();
		HashSet<Integer> hsByteIndex = editPCUserInfoEVO.getByteIndexSet();
		HashSet<Integer> hsNumericIndex = editPCUserInfoEVO.getNumericIndexSet();

		SequencedHashMap<String,String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();
		SequencedHashMap<String,String> shmNewPCUserInfo = new SequencedHashMap<String,String>();

		// The finally block stores a value for every field, even when a check fails or a continue
		// skips the rest, so the new map keeps all keys in their original order.
		for(int i = 0; i < shmPCUserInfo.size();i++){

			String strKey = shmPCUserInfo.get(i);
			String strValue = shmPCUserInfo.getValue(i);
			// A null stored value becomes "", which is what a non-editable field keeps.
			if(strValue == null){
				strValue="";
			}
			//項目の取得
			try {

				//編集不可項目は処理を行わない
				if(hsNotEditIndex.contains(i)){
					continue;
				}

				strValue = super.getParameter("InputFormName_" + i);

				//位置情報項目は処理を行わない
				if(hsPositionIndex.contains(i)){
					// Position fields take the form value but skip all checks.
					continue;
				}
				int intMaxLenght = hmPCUserMaxLength.get(strKey).intValue();
				//文字数のチェック
				if(i==0){ //ノード名に関しては130　byte 以下
					// The node name is limited to ABSOLUTE_NODE_MAX_LENGTH bytes instead of its
					// view maximum; a failed length check skips the remaining checks for that
					// field.
					if(!CheckUtil.isByteLength(strValue, StaticFinal.ABSOLUTE_NODE_MAX_LENGTH)){
						msg.addMessageWithSub("MSG_328",strKey );
						msg.addMessageWithSub("MSG_329","130");
						continue;
					}
				}else{
					if(!CheckUtil.isByteLength(strValue, intMaxLenght)){
						msg.addMessageWithSub("MSG_280",strKey );
						msg.addMessageWithSub("MSG_208",String.valueOf(intMaxLenght));
						continue;
					}
				}

				if(i==0) {
					if(strValue == null || strValue.length() == 0){
						msg.addMessage("MSG_026");
						continue;
					}else{

						try{
							// isExistedNode returns true when no row is found for the node, so
							// MSG_027 is added when the name is already in use; a lookup failure
							// aborts with MSG_013.
							if(!isExistedNode(pcUserViewInfoEVO,strValue)){
								msg.addMessage("MSG_027");
								continue;
							}
						}catch(Exception e){
							msg.setURL("ERR_TO_CLOSE");
							msg.addMessage("MSG_013");
							return msg;
						}
					}
				}


				//差し込み画面の項目の数値チェック
				if(hsNumericIndex.contains(i) || hsByteIndex.contains(i)){
					// Only a message is added here; the value is still stored by the finally
					// block.
					if(!CheckUtil.isHalfDouble(strValue)){
						msg.addMessage("MSG_256",strKey);
					}
				}
			}finally{
			    //フォームから取得した値を格納
			    shmNewPCUserInfo.put(strKey, strValue);
			}
		}
		editPCUserInfoEVO.setPCUserInfo(shmNewPCUserInfo);
		session.setAttribute("EditPCUserInfoEVO", editPCUserInfoEVO);
		// A message from any field sends the user back to reinput, with the entered values kept in
		// the session.
		if(msg.getMessage().size() > 0){
	    	 msg.setURL("ERR_TO_EVENT");
	    	 request.setAttribute("nextEvent","PC_USER_CREATE_REINPUT_EVENT");
		}

		return msg;
	}

	/**	同一ノードが存在するかどうかをの取得
	 * @param p_pcUserViewInfoEVO 対象DBの情報
	 * @param p_strNode 調べるノード
	 * @return boolean 実行結果
	 * @throws Exception */
	private boolean isExistedNode(PCUserViewInfoEVO p_pcUserViewInfoEVO,String p_strNode) throws Exception{
			// Looks up the node under a fixed group ID instead of the current site's, and reports
			// whether the result list is empty.
			try{
			    InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
				//ノードが一致すればよいので、参照サイトで
				inventoryFactoryInitMVO.setGroupID("g0000000000");
				super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);
				VOList getVOList = super.execMethod("getOneLineData",super.getSimpleVO(p_strNode));
				super.finish();
				return getVOList.isEmpty();

			}catch(Exception ex){
				Logger.error(
						this,
						LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
				throw ex;


		}
	}
}
