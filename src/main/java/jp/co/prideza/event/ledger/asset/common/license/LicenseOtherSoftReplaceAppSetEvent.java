/*
 * Validates the replacement name and software names entered on the replacement edit form, then
 * adds the edited row to the replacement list kept in session or replaces it there. Each failed
 * check adds a message to msg, and any message routes to the re-input event. Otherwise the edited
 * row is written into the list, the edit fields are cleared and the EVO is stored in session
 * again. Nothing is sent to the license manager here.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LicenseOtherSoftReplaceAppSetEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {

		// セッション情報取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session.getAttribute("LicenseOtherSoftReplaceInfoEVO");

		// パラメータ情報取得
		String strReplaceName = super.getParameterNative("replaceName");

		// Stored before the checks, so the typed value stays in session even when validation
		// fails.
		editVO.setEditReplaceName(strReplaceName);

		// メッセージ生成
		{

			// 詳細一覧の取得
			ArrayList<LicenseInfoDetailEVO> lstDetail = licenseInfoEVO.getDetailList();

			// 「置き換え名称」の入力チェック
			if (editVO.getEditReplaceName().length() == 0) {
				msg.addMessage("MSG_453");
			}

			// 「置き換え名称」の文字数チェック
			if (editVO.getEditReplaceName().length() > 128) {
				msg.addMessageWithSub("MSG_454", "MSG_208", "128");
			}

			// 置換対象ソフト名の重複チェック
			if (editVO.getEditMode().equals("NEW")) {

				//ソフト名の重複ありの場合、 false

				boolean checkFlg = true;

				ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> tmpList =  editVO.getLstReplaceDetail();

				for (int i = 0; i < tmpList.size(); i++) {
					LicenseOtherSoftReplaceDetailInfoEVO info = tmpList.get(i);
					String strName = info.getAppName();
					if (editVO.getEditReplaceName().equals(strName)) {
						msg.addMessage("MSG_463");
						checkFlg = false;
					}
				}

				// Runs only when no registered replacement name matched, and then compares against
				// each license detail row's classification instead.
				if (checkFlg) {
					for (int j = 0; j < lstDetail.size(); j++) {
						LicenseInfoDetailEVO infoDetail = lstDetail.get(j);
						String strName = infoDetail.getAppClassification();
						if (editVO.getEditReplaceName().equals(strName)) {
							msg.addMessage("MSG_463");
						}
					}
				}
			}

			if (editVO.getEditMode().equals("UPDATE")) {

				String strExclusionNum = editVO.getSelectNum();

				//ソフト名の重複ありの場合、 false

				boolean checkFlg = true;
				// -1 excludes no row; a non-numeric selectNum makes parseInt throw
				// NumberFormatException.
				int exclusionNum = -1;

				if (strExclusionNum != null &&
						strExclusionNum.length() > 0) {
					exclusionNum = Integer.parseInt(strExclusionNum);
				}

				ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> tmpList =  editVO.getLstReplaceDetail();

				for (int i = 0; i < tmpList.size(); i++) {

					// Skipping the edited row lets it keep its own name: with selectNum "2" and
					// row 2 named X, saving X again adds no MSG_463.
					if (i == exclusionNum) {
						continue;
					}

					LicenseOtherSoftReplaceDetailInfoEVO info = tmpList.get(i);
					String strName = info.getAppName();
					if (editVO.getEditReplaceName().equals(strName)) {
						msg.addMessage("MSG_463");
						checkFlg = false;
					}
				}

				if (checkFlg) {

					// License detail rows classified under the edited row's current name are
					// skipped for the same reason.
					String exclusionName = (exclusionNum >= 0) ? tmpList.get(exclusionNum).getAppName() : null;

					for (int j = 0; j < lstDetail.size(); j++) {
						LicenseInfoDetailEVO infoDetail = lstDetail.get(j);
						String strName = infoDetail.getAppClassification();
						// 変更前のアプリ名を除き、メインテーブルのアプリ名と変更先が重複していないか
						if (strName.equals(exclusionName) == false) {
							if (editVO.getEditReplaceName().equals(strName)) {
								msg.addMessage("MSG_463");
							}
						}
					}
				}
			}

			// 置換対象ソフト名が選択されているかチェック
			if (editVO.getLstEditReplaceEditInfo().isEmpty()) {
				msg.addMessage("MSG_456");
			}

			// 置換対象ソフト名選択リストが2つ以上あるかチェック
			if (editVO.getLstEditReplaceEditInfo().size() <= 1) {
				// An empty selection adds both MSG_456 and MSG_459, and one selected name adds
				// only MSG_459, so at least two names must be chosen.
				msg.addMessage("MSG_459");
			}

		}
		if (msg.getMessage().size() > 0) {
			super.msg.setURL( "ERR_TO_EVENT" );
			super.request.setAttribute( "nextEvent", "LICENSE_OTHER_SOFT_REPLACE_DETAIL_REINPUT" );
		} else {

			ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> tmpList =  editVO.getLstReplaceDetail();
			LicenseOtherSoftReplaceDetailInfoEVO tmpInfo = new LicenseOtherSoftReplaceDetailInfoEVO();

			editVO.setEditReplaceName(strReplaceName);

			// データ登録
			tmpInfo.setAppNamePrev(editVO.getEditReplaceNamePrev());
			tmpInfo.setAppName(editVO.getEditReplaceName());
			tmpInfo.setLstAppName(editVO.getLstEditReplaceEditInfo());
			tmpInfo.setLstOldAppName(editVO.getLstEditOldReplaceEditInfo());
			tmpInfo.setEditMode(editVO.getEditMode());

			if (tmpInfo.getEditMode().equals("NEW")) {
				// A new row keeps its own name as its previous name, so a later UPDATE can find it
				// by that value.
				tmpInfo.setAppNamePrev(editVO.getEditReplaceName());
			}

			if (tmpInfo.getEditMode().equals("UPDATE")) {
				for (int i = 0 ; i < tmpList.size(); i++) {
					LicenseOtherSoftReplaceDetailInfoEVO tmp = tmpList.get(i);
					String appName = tmp.getAppNamePrev();
					if (appName != null &&
							appName.length() > 0) {
						// Rows are matched by previous name, not by selectNum. Every row with that
						// previous name is replaced, and rows with a null or empty previous name
						// never are.
						if (appName.equals(tmpInfo.getAppNamePrev())) {
							tmpList.set(i, tmpInfo);
						}
					}
				}

			} else {
				tmpList.add(tmpInfo);
			}

			editVO.setLstReplaceDetail(tmpList);

			// 編集VO初期化
			editVO.editInit();

			// セッション設定
			this.session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);
		}

		return this.msg;
	}

}
