/*
 * Checks the edit form posted for one PC user ledger row and stores the entered values back into
 * the edit object kept in the session under "EditPCUserInfoEVO". It first loads the maximum length
 * of each column for the current view. It then walks the row's columns by position, reading each
 * value from the form field "InputFormName_" plus that position. If any message was added by the
 * end, control is routed back to the re-input event so the user can correct the form.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * PCユーザ管理台帳の情報_編集シリーズイベントを操作するクラスです。<br>
 * ［PCユーザ管理台帳編集確認イベント］<br>
 */

public class PCUserUpdateConfirmEvent extends ForwardEvent{

	public MessageInfo execute() {

		PCUserViewInfoEVO pcUserViewInfoEVO
			= (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");

		HashMap<String, Integer> hmPCUserMaxLength;
		//項目ごとの最大長を取得
		try{
			// The lengths are keyed by column name; any failure ends the event with a close-error
			// URL and MSG_013 before the session is touched.
			hmPCUserMaxLength = super.getMaxLengthMapFromView(
				pcUserViewInfoEVO.getDBName(),
				super.getNowManageSiteGroupID(),
				pcUserViewInfoEVO.getTableInfoEVO().getTableName());
		}catch(Exception e){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		//編集用EVOを取得
		PCUserInfoEVO editPCUserInfoEVO
			= (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");

		HashSet<Integer> hsPositionIndex = editPCUserInfoEVO.getPositionIndexSet();
		HashSet<Integer> hsNotEditIndex = editPCUserInfoEVO.getNotEditIndexSet();
		HashSet<Integer> hsByteIndex = editPCUserInfoEVO.getByteIndexSet();
		HashSet<Integer> hsNumericIndex = editPCUserInfoEVO.getNumericIndexSet();
		SequencedHashMap<String, String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();
		SequencedHashMap<String, String> shmNewPCUserInfo = new SequencedHashMap<String, String>();
		// The loop position i must match the position sets built by the input event, because those
		// sets hold column positions, not names.
		for (int i = 0; i < shmPCUserInfo.size(); i++) {
			String strKey = shmPCUserInfo.get(i);
			String strValue = shmPCUserInfo.getValue(i);
			if (strValue == null){
				strValue = "";
			}
			// The finally block stores a value for each column even when continue skips the later
			// checks, so the new map keeps every column in the same order. Input that fails a
			// check is still stored, so the re-input screen can show it.
			try{
				// Non-editable columns keep the stored value, with null turned into an empty
				// string.
				if (hsNotEditIndex.contains(i)){
					continue;
				}
				strValue = this.getParameter("InputFormName_" + i );
				// Position columns take the form value with no length or number check.
				if (hsPositionIndex.contains(i)){
					continue;
				}
				int intMaxLenght = (hmPCUserMaxLength.get(strKey)).intValue();
				// An over-long value adds two messages and skips the number check, so a column
				// reports at most one kind of error.
				if (!CheckUtil.isByteLength(strValue, intMaxLenght)) {
					msg.addMessageWithSub("MSG_280", strKey);
					msg.addMessageWithSub("MSG_208", String.valueOf(intMaxLenght));
					continue;
				}
				// Byte columns and numeric columns both have to pass the same isHalfDouble check.
				if (hsNumericIndex.contains(i) || hsByteIndex.contains(i)) {
					if (!CheckUtil.isHalfDouble(strValue)) {
						msg.addMessage("MSG_256", strKey);
					}
				}
			}finally{
				shmNewPCUserInfo.put(strKey, strValue);
			}
		}// end for
		//入力内容の格納
		editPCUserInfoEVO.setPCUserInfo(shmNewPCUserInfo);
		session.setAttribute("EditPCUserInfoEVO", editPCUserInfoEVO);

		// Routes to the re-input event whenever msg holds any message, and these messages come
		// from the length and number checks.
		if (msg.getMessage().size() > 0 ){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "PC_USER_UPDATE_REINPUT_EVENT");
		}

		return msg;
	}
}
