/*
 * Builds the license reference screen's state. It resolves which software the user came from,
 * reads the ledger title, looks up the current managing site group and fetches the license list
 * through LicenseManager. Everything is stored as the session attribute LicenseInfoEVO. The
 * reload, sort, view and submit events read that same attribute, so this event has to run before
 * them. Each lookup that fails ends the event with ERR_TO_CLOSE and MSG_013 before the session is
 * written. getLicense also flags each row that is close to running out of licenses.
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
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInfoDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * ライセンス参照画面のイベント
 *
 */
public class LicenseReferenceEvent extends ForwardEvent {

	/**
	 * execute
	 */
	public MessageInfo execute() {
		LicenseInfoEVO licenseInfoEVO = new LicenseInfoEVO();

		String strNodeIndex = super.getParameterNative("selectNodeIndex");	// 選択したノードのインデックス
		String strWindowType = super.getParameter("otherSoftWindowType");	// 遷移元がその他ソフトの時の分岐フラグ

		// ノード選択から遷移した時
		String selectAppName = "";
		// The node path runs only when both parameters are present. Otherwise selectAppName stays
		// empty, and the list for the whole table is fetched.
		if (strNodeIndex != null && strWindowType != null) {
			KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
			// The node index is parsed and used as a list position. A non-numeric or out-of-range
			// value throws here, outside any try.
			KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strNodeIndex));
			selectAppName = keyInfoEVO.getManagerKey();
			// Removes the first "APLREG_" from the manager key, so "APLREG_Editor" becomes
			// "Editor".
			selectAppName = selectAppName.replaceFirst("APLREG_", "");

			// For the "OLD" window type, the name is instead taken from column 1 of the row at the
			// same index in the saved list view, replacing the key-based name.
			if (strWindowType.equals("OLD")) {
				ListViewInfoEVO listViewInfoEVOForSAPL = (ListViewInfoEVO) session.getAttribute("ListViewInfoEVOForSAPL");
				ArrayList<OneLineInfoEVO> lstOneLineInfo = listViewInfoEVOForSAPL.getDetailList();
				OneLineInfoEVO oneLineInfo = lstOneLineInfo.get(Integer.parseInt(strNodeIndex));
				selectAppName = oneLineInfo.getOneLineData().get(1);
				selectAppName = selectAppName.replaceFirst("APLREG_", "");
			}

			// 直接遷移情報を設定する
			licenseInfoEVO.setOtherSoftTransition("licenseTransitionDirect");
		}

		String strTableName = super.getParameter("tableName");		// DB名

		String strTitle;
		try {
			// Any exception while reading the title ends the event with the close-window error,
			// before anything is stored.
			strTitle = super.getTableInfoEVO(strTableName).getTableTitle();
		}
		catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		licenseInfoEVO.setTitle(strTitle);
		licenseInfoEVO.setTableName(strTableName);

		// ソフト名称がある場合は変換する
		if (selectAppName != null && selectAppName.length() != 0) {
			selectAppName = selectAppName.replaceFirst("APLREG_", "");
			try {
				// The stripped name is replaced by the name LicenseManager returns for this table
				// and site group. The converted name filters the list below and is saved for the
				// reload and view events.
				selectAppName = getAppName(selectAppName, strTableName, super.getNowManageSiteGroupID());
			}
			catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
			licenseInfoEVO.setOtherSoftSelectAppName(selectAppName);
		}

		// Starts with no sort items. LicenseReferenceSortEvent later replaces this map in the
		// session.
		SequencedHashMap<String, String> shmSort = new SequencedHashMap<String, String>();	// ソート項目とソート順
		licenseInfoEVO.setSort(shmSort);

		try {
			// ライセンスを払い出す管理グループの情報を取得
			licenseInfoEVO.setTargetSiteGroup(getSiteGroupInfo(super.getNowManageSiteGroupID()));

			// 情報を取得
			ArrayList<LicenseInfoDetailEVO> lstLicense = getLicense(
					strTableName,
					shmSort,
					getSiteGroupInfo(super.getNowManageSiteGroupID()).getSiteGroupID(),
					selectAppName
				);
			// Set only after both the group lookup and the fetch succeed, so a failure leaves no
			// partial object in the session.
			licenseInfoEVO.setDetailList(lstLicense);
		}
		catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Replaces any LicenseInfoEVO left by an earlier visit, so the saved sort order and the
		// selected software start fresh.
		session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

		return msg;
	}

	// ==============================================
	//
	// privateメソッド
	//
	// ==============================================

	/**
	 * ソフト名称を取得する
	 * @param p_selectAppName
	 * @return
	 * @throws Exception
	 */
	private String getAppName(String p_selectAppName, String strTableName, String p_strGroupID) throws Exception {
		try {
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setGroupID(p_strGroupID);
			licenseInitMVO.setLedgerKind(strTableName);

			SimpleVO appNameVO = new SimpleVO();
			appNameVO.setString(p_selectAppName);

			super.makeBridge(LicenseManager.class, licenseInitMVO);
			VOList getVOList = super.execMethod("getOtherSoftReplaceLicenseName", appNameVO);
			super.finish();

			// Only the first returned element is read. An empty result throws here, and the
			// exception is logged and rethrown.
			SimpleVO simpleVO = (SimpleVO) getVOList.getObject(0);

			return simpleVO.getString();
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * グループの情報を取得する
	 * @param p_strGroupID
	 * @return
	 * @throws Exception
	 */
	private SiteGroupDetailEVO getSiteGroupInfo(String p_strGroupID) throws Exception {
		try {
			super.makeBridge(GroupManager.class);
			VOList getVOList = super.execMethod("getListSiteGroupDetailMVOByGroupID", super.getSimpleVO(p_strGroupID));
			super.finish();

			// Converts the first group returned for the ID into the screen-side object. An empty
			// result throws and is rethrown.
			return ConvertVOUtil.toSiteGroupDetailEVO((SiteGroupDetailMVO)getVOList.getObject(0));
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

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

			// The sort map and the software name travel together in one SimpleVO. An empty name is
			// passed as is.
			SimpleVO simpleVO = super.getSimpleVO(p_shmSorf);
			simpleVO.setString(p_strAppName);

			super.makeBridge(LicenseManager.class, licenseInitMVO);
			VOList getVOList = super.execMethod("getLicense", simpleVO);
			super.finish();

			getList = new ArrayList<LicenseInfoDetailEVO>();
			for (int i = 0; i < getVOList.size(); i++) {
				LicenseInfoDetailMVO mvo = (LicenseInfoDetailMVO)getVOList.getObject(i);
				// A row is flagged when its usable count is at or below the system-wide threshold
				// and it is installed or bought. With threshold 3, usable 2, installed 0 and
				// bought "5", the flag is true. With usable 0, installed 0 and bought "0", it is
				// false. The parse runs only when installed is 0, and a non-numeric bought value
				// throws NumberFormatException.
				mvo.setIsLicenseWarning(
						mvo.getUsableLicense() <= StaticObject.systemInfoMVO.getLicenseWarningCount() &&
						(mvo.getInstalledMachine() != 0 || Integer.parseInt(mvo.getBuyLicense()) != 0)
					);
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
