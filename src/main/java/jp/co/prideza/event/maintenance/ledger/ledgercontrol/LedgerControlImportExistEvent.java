/*
 * Finishes a bulk import of ledger master rows for the existing-data case. The row list held in
 * the session is wrapped and handed to ItemSetupManager's addAllLedgers. The returned ledger ID, a
 * text report built from the original rows and a success result are then stored back in the
 * session. execute checks the import flag and calls mainExecute, which calls insertData and routes
 * any failure through the shared msg field.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 功能台帳マスタ一括取込（既存データ選択時）イベントクラス
 */
public class LedgerControlImportExistEvent extends ForwardEvent
{
	@Override
	public MessageInfo execute()
	{
		// When the base class refuses the import flag for this session, its import error message
		// is returned and nothing is read or written.
		if(!super.setImportFlg(session)) return super.getImportErrMsg();


		// The cast is unchecked and sits outside any try, so a wrong type under this key fails
		// here rather than in mainExecute's handler.
		@SuppressWarnings("unchecked")
		ArrayList<LedgerControlImportInfoEVO> lstledImp = (ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoEVO");

		//既存のアイテムを修正する場合
		mainExecute(lstledImp);
		// mainExecute always returns this same msg object, so returning the field carries the URL
		// and messages it set.
		return msg;
	}

	@SuppressWarnings("unchecked")
	private MessageInfo mainExecute( ArrayList<LedgerControlImportInfoEVO> lstLedImp )
	{
		try
		{
			String ledgerIndex = null;

			//台帳情報を登録
			ledgerIndex = insertData(lstLedImp);

			// The report is built from this separate original list, not from the list just
			// inserted.
			ArrayList<LedgerControlImportInfoEVO> lstLedImpOrg = (ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoOrigin");

			//取込結果レポートを作成
			SubmitResultEVO submitResultEVO = new SubmitResultEVO();
			submitResultEVO.setResult(true);
			submitResultEVO.setInfoMsg(new LedgerControlImportReport().getStringInfo(lstLedImpOrg, request, session, locale));

			session.setAttribute("SubmitResultEVO", submitResultEVO);
			session.setAttribute("CustomLedger", "");
			session.setAttribute("ledgerIndex", ledgerIndex);

			// A menu refresh failure goes to the system error page without a message and skips
			// setUpdateAfterList, while the session values set above stay in place.
			try {
				super.refreshMenuInfo();
			} catch (Exception ex) {
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

			super.setUpdateAfterList();
		}
		catch( Exception ex )
		{
			// Failures from insertData, the report or the session writes end here; the exception
			// text is added to msg and nextEvent points back to the import input event.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);

			msg.setURL("SYSTEM_ERR");
			msg.addMessage(ex.toString());
			request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
		}

		return msg;
	}

	/**
	 * 要求された台帳情報を登録する
	 *
	 * @throws Exception  例外が発生した場合。
	 */
	private String insertData(ArrayList<LedgerControlImportInfoEVO> lstLedgerControlImportInfoEVO 	) throws Exception
	{
		String ret = null;

		try {
			LedgerControlImportInfoListEVO ledImpLst = new LedgerControlImportInfoListEVO();
			ledImpLst.setLedgerControlInfoEVOList(lstLedgerControlImportInfoEVO);

			// makeBridge, execMethod and finish run in this order, and the VOList is read only
			// after finish.
			super.makeBridge(ItemSetupManager.class);
			VOList voList = super.execMethod("addAllLedgers", ledImpLst);
			super.finish();

			// ID取得
			ret = this.getStringFromVOList(voList);

		} catch (Exception ex) {
			// Logged with this class name, then rethrown so that mainExecute's handler sets the
			// error page.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return ret;
	}


}
