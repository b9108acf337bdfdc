/*
 * Prepares the license reference screen for display. For the other-software table, it first has
 * LicenseManager update that software's license data. It then fetches the license list with the
 * session's sort order, group and name, and computes the column widths. The results go back into
 * the session LicenseInfoEVO created by the reference event. Either failure stops the event with
 * ERR_TO_CLOSE and MSG_013. Because the update runs first, a failed fetch can follow an update
 * that already completed.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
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
 * ライセンス参照画面の画面表示イベント
 *
 */
public class LicenseReferenceViewEvent extends ForwardEvent {

	/**
	 * execute
	 */
	public MessageInfo execute() {

		// データの取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");

		String strTableName = licenseInfoEVO.getTableName();
		SequencedHashMap shmSorf = licenseInfoEVO.getSort();
		SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();
		String strAppName = licenseInfoEVO.getOtherSoftSelectAppName();
		String strTargetSiteGroupID = targetSiteGroup.getSiteGroupID();

		// その他ソフトのウィンドウの時
		if (strTableName.equals("soft_other_info")) {

			// その他ソフトのライセンス情報を更新する
			try {
				UpdateOtherSoftLicense(strTargetSiteGroupID, strAppName);
			}
			catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		// 一覧情報の取得
		ArrayList<LicenseInfoDetailEVO> lstLicense;
		try {
			lstLicense = getLicense(strTableName, shmSorf, strTargetSiteGroupID, strAppName);
		}
		catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 各列の幅を設定する
		HashMap<String, Integer> hmNowWidth = new HashMap<String, Integer>();	// 現在の幅
		// Each column starts at its header's byte length plus 6, so a 9-byte header gives 15.
		hmNowWidth.put(StaticFinal.LICENSE_APP_CLASSIFICATION, StaticFinal.LICENSE_APP_CLASSIFICATION.getBytes().length + 6);		//	ソフト名
		hmNowWidth.put(StaticFinal.LICENSE_INSTALLED_MACHINE, StaticFinal.LICENSE_INSTALLED_MACHINE.getBytes().length +6);		//	インスト済
		hmNowWidth.put(StaticFinal.LICENSE_BUY_LICENSE, StaticFinal.LICENSE_BUY_LICENSE.getBytes().length +6);					//	購入済
		hmNowWidth.put(StaticFinal.LICENSE_USABLE_LICENSE, StaticFinal.LICENSE_USABLE_LICENSE.getBytes().length + 6);			//	残量
		// Only the software-name column grows with the data. The other three keep their
		// header-based widths.
		for (int i = 0; i < lstLicense.size(); i++) {
			LicenseInfoDetailEVO detailVO = lstLicense.get(i);
			String strAppClassification = detailVO.getAppClassification();
			// ソフト名の幅は先頭35文字までで計算する
			if(strAppClassification.length() > 35) strAppClassification = strAppClassification.substring(0, 35);
			hmNowWidth.put(StaticFinal.LICENSE_APP_CLASSIFICATION,
					Math.max(hmNowWidth.get(StaticFinal.LICENSE_APP_CLASSIFICATION).intValue(), strAppClassification.getBytes().length));
		}

		licenseInfoEVO.setDetailList(lstLicense);
		// The widths are stored next to the list they were computed from. Reload and sort do not
		// recompute them.
		licenseInfoEVO.setWidthMap(hmNowWidth);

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

			super.makeBridge(LicenseManager.class, licenseInitMVO);
			VOList getVOList = super.execMethod("getLicense", simpleVO);
			super.finish();

			getList = new ArrayList<LicenseInfoDetailEVO>();
			for (int i = 0; i < getVOList.size(); i++) {
				LicenseInfoDetailMVO mvo = (LicenseInfoDetailMVO)getVOList.getObject(i);
				mvo.setIsLicenseWarning(mvo.getUsableLicense() <= StaticObject.systemInfoMVO.getLicenseWarningCount() &&
												(mvo.getInstalledMachine() != 0
														|| Integer.parseInt(mvo.getBuyLicense()) != 0));
				getList.add(ConvertVOUtil.toLicenseInfoDetailEVO(mvo));
			}
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return getList;
	}

	/**
	 * その他ソフトのライセンス情報を更新する
	 * @param p_strGroupID
	 * @param p_strAppName
	 * @throws Exception
	 */
	private void UpdateOtherSoftLicense(String p_strGroupID, String p_strAppName) throws Exception {
		try {
			// Null when the attribute was never set, and HashMap accepts a null value.
			String strXpFlg = (String)session.getAttribute("licenseXpFlg");

			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			// Only the group is set here, while the fetch also sets the ledger kind.
			licenseInitMVO.setGroupID(p_strGroupID);

			Map<String, String> licenseMap = new HashMap<String, String>();
			licenseMap.put("groupId", p_strGroupID);
			licenseMap.put("licenseXpFlg", strXpFlg);

			SimpleVO licenseVO = new SimpleVO();
			licenseVO.setMap(licenseMap);

			// Without a name, the string field is left unset, and the manager receives only the
			// group and flag map.
			if (p_strAppName != null && !p_strAppName.equals("")) {
				licenseVO.setString(p_strAppName);
			}

			// The update opens its own bridge and closes it with finish before getLicense opens
			// another one.
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			super.execMethod("setOtherSoftUpdateLicense", licenseVO);
			super.finish();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
