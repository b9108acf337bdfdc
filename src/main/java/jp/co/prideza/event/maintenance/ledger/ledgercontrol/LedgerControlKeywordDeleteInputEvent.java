/*
 * Loads the keywords of the table named by the "tableName" parameter, marks which ones may not be
 * deleted, and stores the result in the session as LedgerControlInfoEVO for the selection screen.
 * A keyword is blocked when any of its app names is in a protected set: the keys of
 * StaticObject.mapManagerKeyInfo plus four fixed names. If no keyword is deletable, the flow
 * returns to table selection with MSG_314. Any exception sends the user to ERR_TO_TOP with
 * MSG_013, and the session is not updated.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * 削除対象選択用イベント。<br>
 * 削除のキーワード一覧を取得し、セッションに設定<br>
 */
public class LedgerControlKeywordDeleteInputEvent extends ForwardEvent
{
	/**
	 * ロジック実行メソッド。<br>
	 * @return MessageInfo メッセージ情報
	 * @throws なし
	 */
	public MessageInfo execute()
	{
		String strTableName = super.getParameter( "tableName" );
		LedgerControlInfoEVO ledgerControlInfoEVO = new LedgerControlInfoEVO();

		try
		{
			ledgerControlInfoEVO.setTableInfoEVO(getTableInfoEVO(strTableName));

			ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = getKeyword(strTableName);

			//do not delete Owner,email..etc
			HashSet<String> hsNotDelete = new HashSet<String>();
			// The protected set combines the configured manager keys with the fixed names added
			// below.
			hsNotDelete.addAll(StaticObject.mapManagerKeyInfo.keySet());
			hsNotDelete.add("LastUpdate");
			hsNotDelete.add("OwnerName");
			hsNotDelete.add("MailAddress");
			hsNotDelete.add("XPmodeINV_Flag");
			boolean isDeleteOKForAll = false;
			boolean isDeleteNGForAll = false;

			for(int i = 0 ;i<lstLedgerControlDetailInfoEVO.size(); i++){
				LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);
				ArrayList<String> lstEntry = ledgerControlDetailInfoEVO.getAppNameList();

				// Each row starts as deletable and becomes blocked only if a protected name is
				// found.
				ledgerControlDetailInfoEVO.setIsDeleteNG(false);//Default OK
				// One protected app name is enough, so the scan stops at the first match.
				for(int j = 0 ;j<lstEntry.size(); j++){
					if(hsNotDelete.contains(lstEntry.get(j))){
						ledgerControlDetailInfoEVO.setIsDeleteNG(true);
						break;
					}
				}

				// Both flags accumulate by OR. NGForAll becomes true if at least one row is
				// blocked, and OKForAll becomes true if at least one row is deletable. Rows
				// [blocked, ok] give true and true. Rows [blocked, blocked], or no rows at all,
				// leave OKForAll false, which leads to the MSG_314 return.
				isDeleteNGForAll |= ledgerControlDetailInfoEVO.isDeleteNG();
				isDeleteOKForAll |= !ledgerControlDetailInfoEVO.isDeleteNG();
			}

			if(!isDeleteOKForAll){
				msg.addMessage("MSG_314");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_TABLE_SELECT_EVENT");
				return msg;
			}

			ledgerControlInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlDetailInfoEVO);
			// Tells later screens whether some rows could not be offered for deletion.
			ledgerControlInfoEVO.setIsDeleteNGForAll(isDeleteNGForAll);
		}
		catch(Exception ex)
		{
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// セッションへ情報を登録
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);

		return msg;
	}


	/**
	 * 条件削除リストを取得する。<br>
	 * @param p_strTableName 表名
	 * @return lstLedgerControlDetailInfoEVO 削除条件リスト
	 * @throws Exception 例外
	 */
	private ArrayList<LedgerControlDetailInfoEVO> getKeyword( String p_strTableName) throws Exception
	{
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = new ArrayList<LedgerControlDetailInfoEVO>();
		try
		{
			super.makeBridge(LedgerControlManager.class);
			VOList getVOList = super.execMethod("getKeyword", super.getSimpleVO(p_strTableName));
			super.finish();

			for(int i=0;i<getVOList.size();i++){
				LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
				LedgerControlItemMVO ledgerControlItemMVO = (LedgerControlItemMVO) getVOList.getObject(i);

				ledgerControlDetailInfoEVO.setKeyword(ledgerControlItemMVO.getKeyword());
				ledgerControlDetailInfoEVO.setMatchFlg(ledgerControlItemMVO.getMatchFlg());
				// The manager's app-name list is cast to ArrayList so it fits the detail EVO's
				// setter.
				ledgerControlDetailInfoEVO.setAppNameList((ArrayList<String>)ledgerControlItemMVO.getLstAppName());

				lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
			}
			return lstLedgerControlDetailInfoEVO;
		}
		catch(Exception ex)
		{
			// The exception is logged and rethrown; execute's catch turns it into the MSG_013
			// error.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

}
