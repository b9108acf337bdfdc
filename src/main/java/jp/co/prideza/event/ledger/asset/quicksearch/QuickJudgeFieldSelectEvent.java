/*
 * Builds the field list for choosing a comparison field. execute reads the session's QuickInfoEVO
 * and collects the ledger IDs its judge rows already use. getFieldMap then fetches the table's
 * fields through ItemSetupManager, and the fields matching a used ID are dropped. The remaining
 * fields are stored in the session as a FieldSelectInfoEVO. An empty result or any failure ends at
 * ERR_TO_CLOSE with a message instead.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.FieldListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <P>
 * 比較情報のフィールドを選択するイベント
 * 
 */
public class QuickJudgeFieldSelectEvent extends ForwardEvent {

	/**
	 * 比較情報のフィールドを選択するイベント
	 * 
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		String strTableName = super.getParameter("selectTableName");
		QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session
				.getAttribute("QuickInfoEVO");
		ArrayList<UserJudgeInfoEVO> lstUserJudge = quickInfoEVO
				.getUserJudge();
		try {
			// Holds the ledger IDs already used by judge rows; it filters the field map below and
			// is also handed to the screen through setWithout.
			HashSet<String> hsWithout = new HashSet<String>();
			// 登録されているフィールドはセレクトボックスに表示しない
			for (int i = 0; i < lstUserJudge.size(); i++) {
				hsWithout.add(lstUserJudge.get(i).getLedgerID());
			}
			SequencedHashMap<String, String> shmField = getFieldMap(strTableName);
			for (int i = 0; i < shmField.size(); i++) {
				if(hsWithout.contains(shmField.get(i))){
					shmField.remove(i);
					// Stepping back after a removal rechecks index i, which now holds the entry
					// that followed the removed one; without it that entry would be skipped.
					i--;
				}
			}
			// When every field is already in use nothing is left to choose, so the request ends at
			// ERR_TO_CLOSE with MSG_179 instead of storing an empty list.
			if(shmField.isEmpty()){
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_179");
				return msg;
			}
			FieldListEVO fieldListEVO = new FieldListEVO();
			fieldListEVO.setFieldMap(shmField);
			fieldListEVO.setTableName(strTableName);
			FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();
			fieldSelectInfoEVO.setTableListEVO(super.getTableListEVO(true, true,
					false, false));
			fieldSelectInfoEVO.setFieldListEVO(fieldListEVO);
			fieldSelectInfoEVO.setWithout(hsWithout);
			session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
			session.removeAttribute("ItemSetupEVO");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

	/**
	 * 期待するTABLEのMAPを返す
	 * 
	 * @param p_strTableName
	 *            KEY TABLE名
	 * @return SequencedHashMap マップコレクション
	 * @throws Exception
	 *             例外
	 */
	private SequencedHashMap<String, String> getFieldMap(String p_strTableName)
			throws Exception {
		SequencedHashMap<String, String> getMap = new SequencedHashMap<String, String>();
		try {
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            // makeBridge, execMethod and finish must run in this order; a failure is logged and
            // rethrown so that execute turns it into MSG_013.
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			VOList getVOList = super.execMethod("getClassificationMap");
			super.finish();
			getMap = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString(
					"COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return getMap;
	}
}
