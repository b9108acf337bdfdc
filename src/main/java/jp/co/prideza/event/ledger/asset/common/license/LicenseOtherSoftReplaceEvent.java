/*
 * Prepares the replacement settings screen by creating a fresh LicenseOtherSoftReplaceInfoEVO and
 * filling it with the registered replacement rows and a sorted list of selectable software names.
 * Registered rows come from the license manager's getOtherSoftReplaceLicenseList. Candidates come
 * from the inventory manager's getOtherSoftReplaceList, summarised on the catalog application name
 * field. Both bridges are opened in turn, and finish is called once after the second call. The new
 * EVO replaces any earlier one in session, so unsaved edits from an earlier visit are dropped.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

public class LicenseOtherSoftReplaceEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {

		// セッションからの情報取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		// 編集用VO生成
		LicenseOtherSoftReplaceInfoEVO licenseOtherSoftReplaceInfoEVO = new LicenseOtherSoftReplaceInfoEVO();
		// 結果一覧
		ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstReplaceInfoEVO = new ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>();
		// 対象グループ取得
		String strTargetSiteGroupID = licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();

		// 必須情報セット
		LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
		licenseInitMVO.setLedgerKind(licenseInfoEVO.getTableName());
		licenseInitMVO.setGroupID(strTargetSiteGroupID);

		// VO生成
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setString(strTargetSiteGroupID);
		try{
			// 置き換え設定一覧の取得
			super.makeBridge(LicenseManager.class, licenseInitMVO);

			VOList getVOList = super.execMethod("getOtherSoftReplaceLicenseList", simpleVO);

			SimpleVO getSimpleVO = (SimpleVO)getVOList.getObject(0);
			// Copied into a new ArrayList so later adds and replacements made through the session
			// do not act on the list object returned by the manager.
			lstReplaceInfoEVO = new ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>((ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>) getSimpleVO.getList());

			// EVOに追加
			licenseOtherSoftReplaceInfoEVO.setLstReplaceDetail(lstReplaceInfoEVO);

			// インベントリ取得用のMVO設定
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName( "AssetCoordinator_current" );
			inventoryFactoryInitMVO.setLedgerKind( licenseInfoEVO.getTableName() );
			inventoryFactoryInitMVO.setGroupID(strTargetSiteGroupID);
			// Boolean.valueOf gives false for a missing parameter or any value other than "true",
			// ignoring case.
			inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));

			// ドロップダウンリスト取得用のDTO設定
			SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
			summaryInitMVO.setSumField( StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME );
			summaryInitMVO.setOrder( super.getSystemInfoMVO().getQuickSetOrder() );
			summaryInitMVO.setMapExtract( new HashMap<>() );
			summaryInitMVO.setM_strLedgerKindName(licenseInfoEVO.getTableName());
			summaryInitMVO.setGroupID(strTargetSiteGroupID);

			// 置換対象選択肢の取得
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			VOList getReplaceVOList = super.execMethod("getOtherSoftReplaceList",summaryInitMVO);

			SimpleVO getReiplaceSimpleVO = (SimpleVO)getReplaceVOList.getObject(0);
			ArrayList<String> lstReplaceCandidate = (ArrayList<String>) getReiplaceSimpleVO.getList();

			for (int i = 0; i < lstReplaceCandidate.size(); i++) {
				// replaceFirst removes the first "APLREG_" anywhere in the name, e.g. "APLREG_Foo"
				// becomes "Foo".
				lstReplaceCandidate.set(i, lstReplaceCandidate.get(i).replaceFirst("APLREG_", ""));
			}

			for (LicenseOtherSoftReplaceDetailInfoEVO tmp : lstReplaceInfoEVO) {
				// Software names already used by registered rows are appended to the candidates;
				// duplicates are not removed before sorting.
				lstReplaceCandidate.addAll( tmp.getLstAppName());
			}

			Collections.sort(lstReplaceCandidate);

			licenseOtherSoftReplaceInfoEVO.setLstReplaceCandidate(lstReplaceCandidate);

			super.finish();

		} catch (Exception ex) {
			// ログ書き込み
            Logger.error( this, LOGResourceController.getString( "COMMON_MSG_01",this.getClass().getName() ), ex );
		}

		// Reached even after an exception, so the session then holds an EVO with whatever was set
		// before the failure, possibly an empty row list.
		session.setAttribute("LicenseInfoEVO", licenseInfoEVO);
		session.setAttribute("LicenseOtherSoftReplaceInfoEVO", licenseOtherSoftReplaceInfoEVO);

		return this.msg;
	}
}
