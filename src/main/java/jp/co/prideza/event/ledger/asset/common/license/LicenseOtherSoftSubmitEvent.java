/*
 * Saves the license rows edited on the other-software input screen, which are held in the
 * session's LicenseInfoEVO, through LicenseManager, and reports the outcome in a SubmitResultEVO
 * request attribute. execute chooses between two paths. updateDB sends kept rows and deleted rows
 * in separate calls, and insertDB sends every row in one call. Both helpers log and rethrow, so
 * any failure reaches execute's catch and becomes a false result, including a missing session
 * entry or a null software name. The returned message is the same on both outcomes.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * ライセンス管理のその他ソフトウェア入力画面からのsubmitイベント
 */
public class LicenseOtherSoftSubmitEvent extends ForwardEvent {

	/**
	 * execute
	 */
	public MessageInfo execute() {
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			// The update path is taken only when the stored software name equals this exact
			// string. Any other value falls through to insert, and a null name throws here and is
			// caught below.
			if (licenseInfoEVO.getOtherSoftName().equals("LICENSE_OTHER_SOFT_INPUT_EVENT")) {
				updateDB(licenseInfoEVO);	// 更新処理
			} else {
				insertDB(licenseInfoEVO);	// 登録処理
			}

			// Reached only when the chosen helper returned without throwing.
			submitResultEVO.setResult(true);

		} catch (Exception ex) {
			// The exception is not passed on; the false result is the only trace of it at this
			// level.
			submitResultEVO.setResult(false);
		}

		// Set on both outcomes, so the next screen can always read a result.
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	/**
	 * 更新処理
	 * @param p_licenseInfoEVO
	 * @throws Exception
	 */
	private void updateDB(LicenseInfoEVO p_licenseInfoEVO) throws Exception {
		try {
			String strTargetSiteGroupID = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
			licenseInitMVO.setGroupID(strTargetSiteGroupID);

			ArrayList<LicenseInfoDetailEVO> lstDetail = p_licenseInfoEVO.getDetailList();
			// Keyed by software classification, so when two kept rows share a classification, the
			// later row's purchase count replaces the earlier one.
			HashMap<String, String> hmDBUpdate = new HashMap<String, String>();
			for (int i = 0; i < lstDetail.size(); i++) {
				LicenseInfoDetailEVO detailVO = lstDetail.get(i);
				if (!detailVO.getIsDelete()) {
					hmDBUpdate.put(detailVO.getAppClassification(), detailVO.getBuyLicense());
				}
			}
			SimpleVO simpleUpdateVO = super.getSimpleVO(hmDBUpdate);

			// Rows flagged for deletion are gathered separately, so each row lands in exactly one
			// of the two maps.
			HashMap<String, String> hmDBDelete = new HashMap<String, String>();
			for (int i = 0; i < lstDetail.size(); i++) {
				LicenseInfoDetailEVO detailVO = lstDetail.get(i);
				if (detailVO.getIsDelete()) {
					hmDBDelete.put(detailVO.getAppClassification(), detailVO.getBuyLicense());
				}
			}
			SimpleVO simpleDeleteVO = super.getSimpleVO(hmDBDelete);

			// Both manager calls run on the bridge opened here and closed by finish. If setLicense
			// throws, the delete call and finish are skipped and control jumps to the catch.
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			super.execMethod("setLicense", simpleUpdateVO);
			super.execMethod("deleteOtherSoftLicense", simpleDeleteVO);
			super.finish();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 登録処理
	 * @param p_licenseInfoEVO
	 * @throws Exception
	 */
	private void insertDB(LicenseInfoEVO p_licenseInfoEVO) throws Exception {
		try {
			String strTargetSiteGroupID = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
			licenseInitMVO.setGroupID(strTargetSiteGroupID);

			HashMap<String, String> hmDBUpdate = new HashMap<String, String>();
			ArrayList<LicenseInfoDetailEVO> lstDetail = p_licenseInfoEVO.getDetailList();
			for (int i = 0; i < lstDetail.size(); i++) {
				LicenseInfoDetailEVO detailVO = lstDetail.get(i);
				// Unlike updateDB, the delete flag is not checked, so every detail row is sent to
				// the insert call.
				hmDBUpdate.put(detailVO.getAppClassification(), detailVO.getBuyLicense());
			}
			SimpleVO simpleVO = super.getSimpleVO(hmDBUpdate);

			super.makeBridge(LicenseManager.class, licenseInitMVO);
			super.execMethod("setOtherSoftInsertLicense", simpleVO);
			super.finish();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
