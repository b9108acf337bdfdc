/*
 * Computes the row and column counts for a license export and passes them to the next screen. The
 * requested export type is read, and the row count is taken from the detail list of the session's
 * LicenseInfoEVO. The column count is the size of the full header list when the type is "0" and of
 * the template header list otherwise. Both counts go on the request as strings, and the type goes
 * on both the session and the request.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 「ファイル出力選択画面」イベントです。
 * 
 */
public class LicenseExportSelectSetEvent extends ForwardEvent {

	/**
	 * 実行します。
	 * 
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		String strExportType;
		// Both counts are assigned only inside the try; the catch returns, so they are always set
		// when the request attributes are written below.
		int intExportRow;
		int intExportCol;

		// エクスポート種別を取得する。
		strExportType = super.getParameter("exportType");
		// A missing exportType parameter or a missing LicenseInfoEVO session attribute throws
		// inside this try and ends in the close-window error below.
		try {
			LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
			// 「全項目出力」か「テンプレート出力」かを判定。
			if (strExportType.equals("0")) {
				// 全項目出力の場合
				// エクセルの行数取得
				intExportRow = licenseInfoEVO.getDetailList().size();
				// エクセルの列数取得
				intExportCol = this.getFullHeader().size();
			} else {
				// テンプレート出力の場合
				// エクセルの行数取得
				intExportRow = licenseInfoEVO.getDetailList().size();
				// エクセルの列数取得
				intExportCol = this.getTemplateHeader().size();
			}
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}

		// セッションにエクスポート種別を設定。
		session.setAttribute("exportType", strExportType);
		// リクエストにエクスポート種別を設定。
		request.setAttribute("exportType", strExportType);
		// リクエストにエクセルの行数を設定。
		request.setAttribute("exportRow", intExportRow + "");
		// リクエストにエクセルの列数を設定。
		request.setAttribute("exportCol", intExportCol + "");

		return this.msg;
	}

	/**
	 * 全項目のヘッダーを返します。
	 * 
	 * @return ヘッダー配列
	 */
	private ArrayList<String> getFullHeader() {

		// Five labels; the order here sets the full export's column order, and the list size
		// becomes exportCol.
		ArrayList<String> lstHeader = new ArrayList<String>();

		// *********************************************
		// 上段カラム設定
		// *********************************************
		// １つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		// ２つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_APP_CLASSIFICATION);
		// ３つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_INSTALLED_MACHINE);
		// ４つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);
		// ５つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_USABLE_LICENSE);

		return lstHeader;

	}

	/**
	 * テンプレートのヘッダーを返します。
	 * 
	 * @return ヘッダー配列
	 */
	private ArrayList<String> getTemplateHeader() {

		// Three labels, the full header without the two count columns; the import confirm event
		// checks an uploaded header against these same constants.
		ArrayList<String> lstHeader = new ArrayList<String>();

		// *********************************************
		// 上段カラム設定
		// *********************************************
		// １つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		// ２つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_APP_CLASSIFICATION);
		// ３つ目のカラムを設定
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);

		return lstHeader;
	}

}
