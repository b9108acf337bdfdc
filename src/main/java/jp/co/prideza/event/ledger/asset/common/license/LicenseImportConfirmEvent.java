/*
 * Validates an uploaded spreadsheet of purchased license counts and stages the rows for the submit
 * event. execute first claims the import-in-progress flag through setImportFlg, then runs
 * mainExecute. mainExecute reads the file row by row through XLSUtil. It checks the header row
 * first, then each data row against the session's LicenseInfoEVO, and stops at the first failure,
 * which it reports as message keys plus a cell address. If every row passes, the rows are stored
 * in the session as LicenseImportDetailSimpleVO; LicenseImportSubmitEvent reads that attribute and
 * removes it.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 「ファイル選択画面」イベントです。
 * 
 */
public class LicenseImportConfirmEvent extends MultiPartEvent {

	/**
	 * 実行します。
	 * 
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		// インポートを行っていないかチェック
		if (this.setImportFlg(session) == false) {
			// インポート中の場合

			// エラーメッセージ情報を返す
			return super.getImportErrMsg();
		}
		// The flag is released only when mainExecute throws or when msg holds any URL other than
		// the empty string, including null; each error branch of mainExecute sets a URL.
		try {
			// 処理実行
			this.mainExecute();
			// 遷移先URLが設定されている場合、インポート中フラグを解除する
			if (msg != null && !"".equals(msg.getURL())) {
				this.setNowExecImportFlg(false);
			}
		} catch (Exception e) {
			this.setNowExecImportFlg(false);
		}
		return msg;
	}

	/**
	 * 実行します。
	 * 
	 * @return MessageInfo
	 */
	private MessageInfo mainExecute() {

		// ファイルを選択していない場合の処理する。
		String strFileName = super.getParameter("licenseFile");
		// With no file chosen, control goes back to the input event through nextEvent.
		if (strFileName == null || strFileName.length() == 0) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent", "LICENSE_IMPORT_INPUT_EVENT");
			return this.msg;
		}

		int byteMaxBuyLicense;
		try {
			// 購入ライセンスの最大バイト数を取得する。
			int intMaxBuyLicense = super.getMaxLength("trn_view_ledger_table", "purchase_licence");
			// Turns the column length into a byte limit; for example, a length of 10 allows 20
			// bytes in the check below.
			byteMaxBuyLicense = intMaxBuyLicense * 2; // 半角文字だけの前提
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return this.msg;
		}

		// The main trio holds the error key, its secondary key and the cell address. The DETAIL
		// trio holds an optional second message line. An empty main key means no error so far, and
		// the loop keeps reading only while it is empty.
		String strMissMSG = "";
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";

		String strMissMSG_DETAIL = "";
		String strMissMSG_DETAIL_2 = "";
		String strMissMSG_DETAIL_EX = "";

		// セッションから索引用情報を取得する。
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		ArrayList<LicenseInfoDetailEVO> lstDetail = licenseInfoEVO.getDetailList();
		// Holds every classification already in the session's detail list; a row naming any other
		// classification is rejected.
		HashSet<String> isApp = new HashSet<String>();
		SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();

		for (int i = 0; i < lstDetail.size(); i++) {
			isApp.add(lstDetail.get(i).getAppClassification());
		}

		// *******************************************************
		// ファイルから取込データを取得
		// *******************************************************
		ArrayList<LicenseInfoDetailEVO> lstImportDetail = new ArrayList<LicenseInfoDetailEVO>();
		try {
			// アップロードファイルを取得
			InputStream is = super.getUploadBinaryFile("licenseFile");

			// ****************** インポート・チェック ***********************
			// エクセルからインポート情報を取得
			XLSUtil xlsUtil = new XLSUtil(is, "licenseFile", 3);

			// Collects the classifications accepted from this file, so a repeat is reported at its
			// second occurrence.
			HashSet<String> hsOverlap = new HashSet<String>();

			// 頭からインポート行ごとにチェックする。
			for (int i = 0; xlsUtil.hasNext() && strMissMSG.length() == 0; i++) {

				// i also advances when an empty line is skipped, because continue still runs i++.
				String[] straryLine = null;
				if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
					straryLine = xlsUtil.nextNoTrim();
				} else {
					straryLine = xlsUtil.next();
				}

				// 取得した値を確認する。
				if (straryLine.length == 0) {
					// skip
					continue;
				}

				// A line with fewer than three cells throws on the array access below, and the
				// outer catch turns that exception into the error key.
				String strSiteGroup = null;
				String strAppClassification = null;
				String strBuyLicense = null;

				// For soft_other_info the second column is read untrimmed, so surrounding spaces
				// stay part of the classification that is looked up in isApp.
				if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
					strSiteGroup = straryLine[0].trim();
					strAppClassification = straryLine[1];
					strBuyLicense = straryLine[2].trim();
				} else {
					strSiteGroup = straryLine[0].trim();
					strAppClassification = straryLine[1].trim();
					strBuyLicense = straryLine[2].trim();
				}

				// The line at i == 0 is treated as the header; the only checks it gets are label
				// checks.
				if (i == 0) {
					// 1回目の場合、ヘッダー情報チェックを行う。

					String strGetSiteGroup = StringUtil.removebracketForImportHeader(strSiteGroup);
					String strGetAppClassification = StringUtil.removebracketForImportHeader(strAppClassification);
					String strGetBuyLicense = StringUtil.removebracketForImportHeader(strBuyLicense);

					// サイトグループが無ければエラー
					if (strGetSiteGroup == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						// The cell address is the converted column ID followed by i + 1, so a
						// header error reports row 1.
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						break;
					}
					// アプリケーション分類が無ければエラー
					if (strGetAppClassification == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
						break;
					}
					// 購入ライセンスが無ければエラー
					if (strGetBuyLicense == null) {
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(2) + (i + 1);
						break;
					}

					// ヘッダー部の文字列チェック
					if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
						// For soft_other_info the second header label must be the other-soft name
						// constant rather than the classification label.
						if (!strGetSiteGroup.equals(StaticFinal.LICENSE_TARGET_SITE_GROUP)
								|| !strGetAppClassification.equals(StaticFinal.LICENSE_OTHER_SOFT_NAME)
								|| !strGetBuyLicense.equals(StaticFinal.LICENSE_BUY_LICENSE)) {
							strMissMSG = "MSG_017";
							break;
						}
					} else {
						if (!strGetSiteGroup.equals(StaticFinal.LICENSE_TARGET_SITE_GROUP)
								|| !strGetAppClassification.equals(StaticFinal.LICENSE_APP_CLASSIFICATION)
								|| !strGetBuyLicense.equals(StaticFinal.LICENSE_BUY_LICENSE)) {
							strMissMSG = "MSG_017";
							break;
						}
					}

				} else {
					// ヘッダー部以外の行をチェックする。
					// *******************************************************
					// 未入力チェック
					// *******************************************************

					// サイトグループ
					if (i == 1 && strSiteGroup.length() == 0) {
						// Site group is checked only on the first data row (i == 1); the site
						// group cells of later rows are read but never compared.
						strMissMSG = "MSG_419";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						break;
					}
					// 対象サイトグループと一致しなければエラー
					if (i == 1 && !strSiteGroup.equals(targetSiteGroup.getSiteGroupName())) {
						// The cell must equal the target site group's name held in the session,
						// compared after trimming.
						strMissMSG = "MSG_420";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(0) + (i + 1);
						break;
					}

					// アプリケーション分類
					if (strAppClassification.length() == 0) {
						// Each classification check picks a different key for soft_other_info than
						// for the other ledgers.
						if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
							strMissMSG = "MSG_465";
						} else {
							strMissMSG = "MSG_414";
						}
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);
						break;

					} else if (!isApp.contains(strAppClassification)) {
						// 索引に存在しなければエラー

						if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
							strMissMSG = "MSG_466";
						} else {
							strMissMSG = "MSG_418";
						}
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);

						// The detail line carries the offending classification as its message
						// text.
						strMissMSG_DETAIL = strAppClassification;
						break;

					} else if (hsOverlap.contains(strAppClassification)) {
						// ファイル内で重複があった場合エラー

						if (licenseInfoEVO.getTableName().equals("soft_other_info")) {
							strMissMSG = "MSG_467";
						} else {
							strMissMSG = "MSG_415";
						}
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(1) + (i + 1);

						strMissMSG_DETAIL = strAppClassification;
						break;

					} else {
						// 格納
						hsOverlap.add(strAppClassification);
					}

					// 購入ライセンス
					if (strBuyLicense.length() == 0) {
						strMissMSG = "MSG_417";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(2) + (i + 1);
						break;
					}

					// *******************************************************
					// 値チェック
					// *******************************************************

					// 桁数チェック
					if (CheckUtil.isByteLength(strBuyLicense, byteMaxBuyLicense) == false) {

						// The detail line carries the byte limit, for example "20" when the column
						// length is 10.
						strMissMSG = "MSG_416";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(2) + (i + 1);

						strMissMSG_DETAIL = "MSG_208";
						strMissMSG_DETAIL_EX = byteMaxBuyLicense + "";

						break;
					}

					// 購入ライセンス
					if (!CheckUtil.isHalfLong(strBuyLicense)) {
						strMissMSG = "MSG_421";
						strMissMSG_2 = "MSG_260";
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(2) + (i + 1);
						break;
					}

					// A row is stored only after passing every check; on any error the whole list
					// is dropped, because the error branch never stores it.
					LicenseInfoDetailEVO licenseInfoDetailEVO = new LicenseInfoDetailEVO();
					licenseInfoDetailEVO.setAppClassification(strAppClassification);
					licenseInfoDetailEVO.setBuyLicense(strBuyLicense);

					lstImportDetail.add(licenseInfoDetailEVO);
				}
			}

			// A file holding only a header, or only empty lines, ends here with no cell address.
			if (lstImportDetail.size() == 0 && strMissMSG.length() == 0) {
				// 取り込むデータが無い場合

				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
				strMissMSG_DETAIL = "";
				strMissMSG_DETAIL_EX = "";
			}

		} catch (Exception ex) {
			// The text after the colon of ex.toString() becomes the error key when there is
			// exactly one colon; for example, "java.io.IOException: bad" yields " bad", leading
			// space included.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
			String strMsg = ex.toString();
			String[] strary = strMsg.split(":");
			if (strary.length == 2) {
				strMissMSG = strary[1];
			} else {
				strMissMSG = strMsg;
			}
		}

		// The error display is the common key MSG_014, then the main line with or without its cell
		// address, then the optional detail line.
		if (strMissMSG != null && strMissMSG.length() > 0) {
			// エラーがある場合、エラー表示で返す。
			request.setAttribute("nextEvent", "LICENSE_IMPORT_INPUT_EVENT");

			this.msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_014");

			if (strMissMSG_EX != null && strMissMSG_EX.length() > 0) {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
			} else {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2);
			}
			if (strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0) {
				if (strMissMSG_DETAIL_EX != null && strMissMSG_DETAIL_EX.length() > 0) {
					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2, strMissMSG_DETAIL_EX);
				} else {
					msg.addMessageWithSub(strMissMSG_DETAIL, strMissMSG_DETAIL_2);
				}
			}

			return msg;

		} else {
			// ****************** インポート完了 ***********************
			// インポートデータをセッションに保持する
			SimpleVO simpleVO = super.getSimpleVO(lstImportDetail);
			// LicenseImportSubmitEvent reads this attribute back as the list to register.
			session.setAttribute("LicenseImportDetailSimpleVO", simpleVO);

			// リクエストにインポート数を設定する。
			request.setAttribute("buyLicenseImportCount", Integer.toString(lstImportDetail.size()));

			return this.msg;
		}

	}

}
