/*
 * Prepares the extract search screen by making sure the header list in the lease view info has a
 * column for every item of the setting being edited, then hands the view info to commonAction.
 * Standard settings (EditLedgerSetupInfoEVO) are matched position by position, custom settings
 * (CustomEditEVO) by display name. Each branch also stores the selected item in session as a
 * zero-based IndexItemSetup.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;

import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 抽出検索
 */
public class AssetLeaseExtractInputEvent extends SuperExtractInputEvent {

	@Override
	public MessageInfo execute() {

		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");

		if (session.getAttribute("EditLedgerSetupInfoEVO") != null) {
			// 標準設定の場合
			//セッションよりEditLedgerSetupInfoEVOを取得
			LedgerSetupInfoEVO editLedgerSetupInfoEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editLedgerSetupInfoEVO.getItemSetupEVOList();
			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();

			//AssetLeaseViewInfoEVO内のHeaderInfoEVOListにないカラムが増えた場合
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
				// Item i is compared with header i + 1 because header 0 has no item. Inserting at
				// i + 1 on a mismatch keeps the pair aligned for the next item. A header list
				// that does not reach index i + 1 counts as a mismatch.
				if (i + 1 >= lstHeaderInfoEVO.size()
						|| !itemSetup.getClassification().equals(lstHeaderInfoEVO.get(i + 1).getDispName())) {
					//該当カラムを追加
					HeaderInfoEVO newHeader = new HeaderInfoEVO();
					// A new header takes the item's classification as display name and the decode
					// type DecodeUtil derives from that classification.
					newHeader.setDispName(itemSetup.getClassification());
					newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));
					//利用者情報・リース契約情報のカラムの場合
					if (itemSetup.getLedgerKindName().equals("trn_pc_user_detail") ||
						itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")) {
						newHeader.setIsUserInv(true);
					} else {
						newHeader.setIsUserInv(false);
					}
					// Example: items [A, B, C] with headers [K, A, C]. A matches header 1, B
					// differs from C at header 2 and is inserted there, giving [K, A, B, C], and C
					// then matches header 3.
					lstHeaderInfoEVO.add(i + 1, newHeader);
				}
			}
			//パラメータよりIndexItemSetupEVOを取得
			String strIndexItemSetupEVO = request.getParameter("selectItemIndex");
			// selectItemIndex must be an integer string; it is one-based, so "3" is stored as 2.
			Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO) - 1;
			session.setAttribute("IndexItemSetup", indexItemSetupEVO);
		}

		// Checked independently of the standard branch, so with both attributes present both
		// updates run and this IndexItemSetup overwrites the earlier one with the same value.
		if (session.getAttribute("CustomEditEVO") != null) {
			// カスタム設定の場合
			//セッションよりCustomeEditEVOを取得
			CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
			//パラメータよりIndexItemSetuPEVOを取得
			String strIndexItemSetupEVO = request.getParameter("selectItemIndex");
			Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO) - 1;
			//CustomEditEVO内のItemSetupEVOListを取得
			ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
			//lstItemSetupEVOより
			//AssetLeaseViewInfoEVOに項目があるか比較
			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();


			//AssetLeaseViewInfoEVO内のHeaderInfoEVOListにないカラムが増えた場合
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
				boolean isFound = false;
				// The search scans the whole list, including headers appended in earlier passes,
				// so a classification repeated in the detail list adds only one header.
				for (int j = 0; j < lstHeaderInfoEVO.size(); j++) {
					HeaderInfoEVO itemHeader = lstHeaderInfoEVO.get(j);
					if (itemHeader.getDispName().equals(itemSetup.getClassification())) {
						//同じカラムが存在
						isFound = true;
						break;
					}
				}
				if (!isFound) {
					//該当カラムを追加
					HeaderInfoEVO newHeader = new HeaderInfoEVO();
					newHeader.setDispName(itemSetup.getClassification());
					newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));
					//利用者情報・リース契約情報のカラムの場合
					if (itemSetup.getLedgerKindName().equals("trn_pc_user_detail") ||
						itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")) {
						newHeader.setIsUserInv(true);
					} else {
						newHeader.setIsUserInv(false);
					}
					// Unlike the standard branch, missing columns go to the end, so existing
					// header positions stay where they were.
					lstHeaderInfoEVO.add(newHeader);
				}
			}
			// The updated view info is also stored under InvViewInfoEVO; only this custom branch
			// writes that attribute.
			assetLeaseViewInfoEVO.setHeaderInfoEVOList(lstHeaderInfoEVO);
			//セッションへ保存
			session.setAttribute("InvViewInfoEVO", assetLeaseViewInfoEVO);
			//IndexItemSetuEVOをセッションへ保存
			session.setAttribute("IndexItemSetup", indexItemSetupEVO);
		}

		//共通処理
		try {
			// Runs after any header updates; an exception here becomes the MSG_013 close message.
			super.commonAction(assetLeaseViewInfoEVO);
		} catch (Exception ex) {
			//初期情報の取得に失敗
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}
}
