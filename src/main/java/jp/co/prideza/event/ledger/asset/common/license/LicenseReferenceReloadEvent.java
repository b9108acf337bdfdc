/*
 * Refreshes the license list of a reference screen that is already open. It reuses the table, sort
 * order, site group and software name that the reference event stored in the session
 * LicenseInfoEVO, and writes the new list back into that same object. A missing session entry or
 * target group throws before the try. When the fetch fails, the session is left as it was and the
 * user gets ERR_TO_CLOSE with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInfoDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * ライセンス参照画面のリロード
 *
 */
public class LicenseReferenceReloadEvent extends ForwardEvent {

	/**
	 * execute
	 */
	public MessageInfo execute() {

		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
		String strTableName = licenseInfoEVO.getTableName();
		SequencedHashMap shmSorf = licenseInfoEVO.getSort();
		SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();
		// May be empty when the screen was opened without a selected node. It is passed through
		// unchanged as the filter.
		String strAppName = licenseInfoEVO.getOtherSoftSelectAppName();
		String strTargetSiteGroupID = targetSiteGroup.getSiteGroupID();

		ArrayList<LicenseInfoDetailEVO> lstLicense;
		try {
			lstLicense = getLicense(strTableName, shmSorf, strTargetSiteGroupID, strAppName);
		}
		catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Only the detail list changes. The sort order, title and group stay as stored.
		licenseInfoEVO.setDetailList(lstLicense);
		session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

		return msg;
	}

	// ==============================================
	//
	// privateメソッド
	//
	// ==============================================

	/**
	 * 一覧情報を取得する
	 * @param p_strTableName
	 * @param p_shmSorf
	 * @return
	 * @throws Exception
	 */
	private ArrayList<LicenseInfoDetailEVO> getLicense(
			String p_strTableName,
			SequencedHashMap p_shmSorf,
			String p_strTargetSiteGroupID,
			String p_strAppName
		) throws Exception {

		ArrayList<LicenseInfoDetailEVO> getList = null;

		try {
			// ライセンス情報を取得する
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_strTableName);
			licenseInitMVO.setGroupID(p_strTargetSiteGroupID);

			SimpleVO simpleVO = super.getSimpleVO(p_shmSorf);
			simpleVO.setString(p_strAppName);
			// This true flag is the only difference from the fetches in the reference and view
			// events.
			simpleVO.setBoolean(true);

			super.makeBridge(LicenseManager.class, licenseInitMVO);
			VOList getVOList = super.execMethod("getLicense", simpleVO);
			super.finish();

			getList = new ArrayList<LicenseInfoDetailEVO>();
			for (int i = 0; i < getVOList.size(); i++) {
				LicenseInfoDetailMVO mvo = (LicenseInfoDetailMVO)getVOList.getObject(i);
				// Same warning rule as the other fetches: usable at or below the configured count,
				// and either installed or bought is non-zero. A non-numeric bought value throws
				// and ends the reload with the close-window error.
				mvo.setIsLicenseWarning(mvo.getUsableLicense() <= StaticObject.systemInfoMVO.getLicenseWarningCount() &&
											(mvo.getInstalledMachine() != 0 || Integer.parseInt(mvo.getBuyLicense()) != 0));
				getList.add(ConvertVOUtil.toLicenseInfoDetailEVO(mvo));
			}
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return getList;
	}
}
