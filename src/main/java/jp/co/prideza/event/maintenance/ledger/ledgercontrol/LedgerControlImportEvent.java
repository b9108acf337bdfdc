/*
 * Runs the final ledger-control import step. After the import-flag check it takes the prepared
 * ledger list from the session and writes it through ItemSetupManager's addAllLedgers. It then
 * stores a result report, the returned ledger index and an empty CustomLedger value in the session
 * before refreshing the menu and the list. Failures are logged and turned into SYSTEM_ERR on the
 * shared msg field.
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

public class LedgerControlImportEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// インポートフラグをチェックする
		if (!super.setImportFlg(this.session)) {
			// When the flag cannot be set, nothing is inserted and the base class's import error
			// message is returned instead.
			return super.getImportErrMsg();
		}

		// The list is read from the session with an unchecked cast, so an earlier step is expected
		// to have stored it under this key.
		ArrayList<LedgerControlImportInfoEVO> lstledImp =
				(ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoEVO");

		this.mainExecute(lstledImp);
		// mainExecute writes its outcome into the shared msg field, so returning msg here carries
		// that outcome.
		return msg;
	}

	private MessageInfo mainExecute(ArrayList<LedgerControlImportInfoEVO> lstLedImp) {

		try {

			// Add or Updateの結果
			String ledgerIndex = null;
			ArrayList<LedgerControlImportInfoEVO> lstLedImpOrg =
					(ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoOrigin");
			SubmitResultEVO submitResultEVO = new SubmitResultEVO();
			submitResultEVO.setResult(true);
			// The report is built from the original list lstLedImpInfoOrigin, not from the list
			// being inserted, and before the insert runs. It reaches the session only if
			// insertData returns normally.
			submitResultEVO.setInfoMsg(new LedgerControlImportReport().getStringInfo(lstLedImpOrg, request, session, locale));
			
			ledgerIndex = this.insertData(lstLedImp);

			// インポート結果を保存
			session.setAttribute("SubmitResultEVO", submitResultEVO);
			session.setAttribute("CustomLedger", "");
			session.setAttribute("ledgerIndex", ledgerIndex + "");

			// 左ナビゲーションなど表示部を更新する
			try {
				// If this fails, the session already holds the import result, but
				// setUpdateAfterList is skipped.
				super.refreshMenuInfo();
			}
			catch (Exception ex) {
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

			// 一覧更新
			super.setUpdateAfterList();
		}
		catch (Exception ex) {
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_05"), ex);
			msg.setURL("SYSTEM_ERR");
			msg.addMessage(ex.toString());
			request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
		}
		
		return msg;
	}

	private String insertData(ArrayList<LedgerControlImportInfoEVO> lstLedImpInfoEVO) throws Exception {		
		String ret = null;
		try {
			LedgerControlImportInfoListEVO ledImpLst = new LedgerControlImportInfoListEVO();
			ledImpLst.setLedgerControlInfoEVOList(lstLedImpInfoEVO);
			
			// makeBridge, execMethod and finish run in this order around the manager call. The
			// returned VOList is then turned into the ledger index string.
			super.makeBridge(ItemSetupManager.class);
			VOList voList = super.execMethod("addAllLedgers", ledImpLst);
			super.finish();
			ret = getStringFromVOList(voList);
		}
		catch (Exception ex) {
			// The error is logged with the class name and rethrown, so mainExecute's catch also
			// logs it, sets SYSTEM_ERR and adds the exception text.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return ret;
	}
}
