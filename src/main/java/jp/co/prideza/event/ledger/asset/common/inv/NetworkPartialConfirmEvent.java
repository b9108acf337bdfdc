/*
 * Prepares the confirmation screen for deleting selected network-ledger rows. execute validates
 * the comma-separated selectIndex parameter and loads the deletion backup settings through
 * getInvDelBackupInfo into the session for the later submit step. It also records in the session
 * which list columns hold the device category and the IP address.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

/*******************************************************************************
*機能			：ネットワーク台帳の一部データ削除確認イベント
*******************************************************************************/
public class NetworkPartialConfirmEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public NetworkPartialConfirmEvent() {
	}

	/**
	 * イベント開始メソッド
	 *
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
	
		//一部データ削除確認JSPで必要となる抜き出し選択状態のリストを取得
		String strSelectIndex = super.getParameter("selectIndex");
		
		// Splitting an empty string yields one empty element, so the length() check is what
		// catches an empty parameter; a value of only commas, such as ",", splits to zero elements
		// and is caught by the second check.
		String[] strarySelectIndex = strSelectIndex.split(",");
		
		if (strSelectIndex.length() == 0 || strarySelectIndex.length == 0) {

			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_266");
			return msg;
		}
		// The array goes on the request so the confirmation JSP can show the chosen rows.
		request.setAttribute("selectIndexAray", strarySelectIndex);	
		
		//一部データ削除時のバックアップ情報を取得
		InvDelBackupEVO invDelBackupEVO = null;
		try {
			// Any failure while loading the backup settings sends the user to the top-level error
			// page with MSG_013.
			invDelBackupEVO = getInvDelBackupInfo();
		} catch (Exception ex) {
			
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		//セッション内情報を更新
		session.setAttribute("ViewInvDelBackupEVO", invDelBackupEVO);
		
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
		
		int DeviceCatIdx = 0;
		int IPIdx = 0;
		
		//機器種別、IPアドレスの列位置を取得
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
		// Zero also means not found, so the loop stops early only after both columns are seen at
		// positions other than 0; otherwise it scans every header. For example, with the category
		// at 3 and the IP address at 5, it stops after i = 5.
		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			
			if(lstHeaderInfoEVO.get(i).getDispName().equals(StaticFinal.DEVICE_CATEGORY)) {
				DeviceCatIdx = i;
			}else if(lstHeaderInfoEVO.get(i).getDispName().equals(StaticFinal.IP_ADDRESS)) {
				IPIdx = i;
			}
			
			if(DeviceCatIdx != 0 && IPIdx != 0) break;
		}
		
		// Either index stays 0 when its header is absent.
		session.setAttribute("DeviceCatIdx", DeviceCatIdx);
		session.setAttribute("IPIdx", IPIdx);

		return msg;
	}
	
	/**************************************************
	 * 一部データ削除時削除パラメータ情報の取得
	 **************************************************/	
	private InvDelBackupEVO getInvDelBackupInfo() throws Exception {
		
		InvDelBackupEVO invDelBackupEVO = new InvDelBackupEVO();
		
        try{
			super.makeBridge(InvDelBackupManager.class);
			VOList getVOList = super.execMethod("getInvDelBackupInfo");
			
			super.finish();
			
			// Only the first object in the result is read as the backup settings.
			InvDelBackupMVO invDelBackupMVO = (InvDelBackupMVO)getVOList.getObject(0);
		
			invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
			
			invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
			
			invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
			
			invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());
			
			return invDelBackupEVO;
			
		}catch(QueryRunnerException ex){
			throw ex;
		}catch (ORMappingException e){
			// ORMappingException is wrapped so that callers see QueryRunnerException from both
			// layers, while other exceptions pass through unchanged.
			throw new QueryRunnerException(e);
		}
	}
	
	//表示順情報を取得する
	private HashMap<String, String> getDisplaySequenceList(String p_groupId) throws Exception {
        HashMap<String, String> hmDisplaySequenceList = new HashMap<String, String>();
        try {

            super.makeBridge(LedgerControlManager.class);
            VOList getVOList = super.execMethod("getDisplaySequenceList", super.getSimpleVO(p_groupId));
		
			SequencedHashMap<String, String> displaySequenceList = new SequencedHashMap<String, String>();
								
			displaySequenceList = (SequencedHashMap<String,String>)super.getSequencedHashMapFromVOList(getVOList);
				
			super.finish();
				
			// Each position's get(i) and getValue(i) are copied into a plain HashMap keyed by
			// get(i), so the sequence order is not kept.
			for (int i = 0; i < displaySequenceList.size(); i++) {

				hmDisplaySequenceList.put(displaySequenceList.get(i), displaySequenceList.getValue(i));
			}	
			
			return hmDisplaySequenceList;
            
		} catch (Exception ex) {
			
			// The error is logged and then rethrown to the caller.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
	}
}
