/*
 * Loads the replacement edit form, either blank for a new row or filled from a selected row of the
 * in-session list, and stores the edit EVO back in session.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LicenseOtherSoftReplaceDetailInputEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {
		// セッション情報
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session.getAttribute("LicenseOtherSoftReplaceInfoEVO");

		// 編集VO初期化
		editVO.editInit();

		// パラメータ取得
		String strSelectIndex = super.getParameter("selectIndex");
		String strCreateFlg = super.getParameter("createFlg");

		// selectIndex is an index into the replacement list; a non-numeric value makes parseInt
		// throw NumberFormatException.
		int selectIndex = -1;
		if (strSelectIndex.isEmpty() == false) {
			selectIndex = Integer.parseInt(strSelectIndex);
		}

		// 置き換え名称設定
		if (strCreateFlg.equals("1") &&
				strSelectIndex.length() == 0) {
			editVO.setEditReplaceNamePrev("");
			editVO.setEditReplaceName("");
			editVO.setLstEditReplaceEditInfo(new ArrayList<String>());
			editVO.setEditMode("NEW");
		}else if (strCreateFlg.equals("0") &&
				strSelectIndex.length() > 0) {

			ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstReplaceInfoEVO = editVO.getLstReplaceDetail();
			LicenseOtherSoftReplaceDetailInfoEVO tmp = lstReplaceInfoEVO.get(selectIndex);
			ArrayList<String> lstAppName = tmp.getLstAppName();
			editVO.setEditReplaceNamePrev(tmp.getAppNamePrev());
			editVO.setEditReplaceName(tmp.getAppName());
			// Copies are used so form edits do not change the stored row until the app-set event
			// writes it; the second copy keeps the names as they were before editing.
			editVO.setLstEditReplaceEditInfo((ArrayList<String>) lstAppName.clone());
			editVO.setLstEditOldReplaceEditInfo((ArrayList<String>) lstAppName.clone());
			editVO.setEditMode("UPDATE");
			editVO.setSelectNum(strSelectIndex);
		}

		// セッション情報設定
		this.session.setAttribute("LicenseInfoEVO", licenseInfoEVO);
		this.session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);

		return this.msg;
	}
}
