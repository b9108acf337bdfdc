/*
 * Adds the keyword rows flagged for addition to the ledger control data of one table, then
 * forwards the outcome. execute reads the LedgerControlInfoEVO that an earlier step left in the
 * session. It calls dbNowTakeControl(true), runs updateDB, then calls dbNowTakeControl(false), and
 * records success or the exception text in a SubmitResultEVO request attribute. updateDB turns
 * each detail whose isAdd() is true into a LedgerControlItemMVO and sends the whole list in one
 * insertKeyword call on LedgerControlManager.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * DB更新処理用イベント。<br>
 */
public class LedgerControlKeywordAddSubmitEvent extends ForwardEvent
{
	/**
	 * ロジック実行メソッド。<br>
	 * @return MessageInfo メッセージ情報
	 * @throws なし
	 */
	public MessageInfo execute()
	{
		// セッションから入力情報を取得
		LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

		// The table name is read up front and is forwarded as the "tableName" request attribute at
		// the end.
		String strTableName = ledgerControlInfoEVO.getTableInfoEVO().getTableName();

		try
		{
			// If control cannot be taken, nothing is written, and the user is sent to ERR_TO_TOP
			// with MSG_013.
			super.dbNowTakeControl(true);
		}
		catch(Exception ex)
		{
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		//DB更新
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try
		{
			updateDB(ledgerControlInfoEVO);
			submitResultEVO.setResult(true);// 成功
			// Runs only when updateDB returned without an exception.
			super.setUpdateAfterList();
		}
		catch(Exception ex)
		{
			submitResultEVO.setResult(false);// 失敗
			// A failed update does not stop the flow; the exception message travels to the result
			// screen in the SubmitResultEVO.
			submitResultEVO.setErrMsg(ex.getMessage());//DB障害
		}
		finally
		{
			try
			{
				// Control is released in finally, so it runs after success and after failure
				// alike. If the release throws, this return replaces the normal path: no result
				// attributes are set and the session entry stays.
				super.dbNowTakeControl(false);
			}
			catch(Exception ex)
			{
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		request.setAttribute( "tableName", strTableName );
		// The session entry is dropped only on the normal path, which ends this add flow.
		session.removeAttribute("LedgerControlInfoEVO");
		return msg;
	}

/**
	 * ＤＢ登録処理メソッド。<br>
	 * @param p_ledgerControlInfoEVO 入力情報が格納された VO オブジェクト
	 * @throws Exception 例外
	 */
	private void updateDB(LedgerControlInfoEVO p_ledgerControlInfoEVO) throws Exception
	{
		try{
			ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = p_ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVO = new ArrayList<LedgerControlItemMVO>();

			// If no detail has isAdd() true, an empty list is still passed to insertKeyword.
			for(int i=0;i<lstLedgerControlDetailInfoEVO.size();i++){
				LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);
				if(ledgerControlDetailInfoEVO.isAdd()){
					LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();

					ledgerControlItemMVO.setLedgerKindName(p_ledgerControlInfoEVO.getTableInfoEVO().getTableName());
					ledgerControlItemMVO.setKeyword(ledgerControlDetailInfoEVO.getKeyword());
					ledgerControlItemMVO.setMatchFlg(ledgerControlDetailInfoEVO.getMatchFlg());

					lstLedgerControlItemMVO.add(ledgerControlItemMVO);
				}
			}

			super.makeBridge(LedgerControlManager.class);
			super.execMethod("insertKeyword", super.getSimpleVO(lstLedgerControlItemMVO));
			super.finish();
		}
		catch(Exception ex)
		{
			// The exception is logged and rethrown, so execute's catch marks the result as failed.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
