/*
 * Writes the lease list as a spreadsheet download. execute claims the shared export flag and picks
 * full columns or lease-only columns from the exportType stored by the export settings screen. It
 * then builds header and rows for the page given by offset and limit, passes them to makeXLS and
 * downLoadAction, and releases the flag in the finally block.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 一覧出力
 */
public class AssetLeaseExportExecEvent extends SuperExportExecEvent {
	/**
	 * 一覧出力
	 */
	@Override
	public MessageInfo execute() {
		//出力中は他の出力を行わせない
		if (!super.setExportFlg()) {
			// Refused while another export holds the flag; the try/finally starts after this
			// return, so a refused call never clears the flag held by the running export.
			return super.getExportErrMsg();
		}

		try {
			//初期設定
			AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
			//出力種別（未設定の場合は"0"）
			String strExportType = (String)session.getAttribute("exportType");
			// Without a stored choice the full export is used.
			if (strExportType == null) {
				strExportType = "0";
			}
			//リクエストより画面表示中のオフセット値
			String strOffset = super.getParameter("offset");
			//リクエストより画面表示中のリミット値
			String strLimit = super.getParameter("limit");
			//リクエストよりリソースバンドルのindex
			String strIndex = super.getParameter("index");

			// An IOException from the download is caught below and msg is returned unchanged, with
			// no log entry.
			try {
				//ヘッダーリソースより必要な書き出し項目を連結したヘッダー名とファイル名を取得
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("ASSET_LEASE", locale);
				String strFileName = exportHeaderVO.getFileName();
				//指定するリソースが選択されていた場合(選択リソースの番号をファイル名に付加)
				if (strIndex != null && strIndex.length() > 0) {
					// The resource index is zero-based but the suffix is one-based: index "2" on
					// file name X gives X_3.
					strFileName = strFileName + "_" + (Integer.parseInt(strIndex) + 1);
				}

				// A missing or non-numeric offset or limit throws here, inside the outer try but
				// outside the inner one, so it ends in the logged MSG_020 error rather than
				// MSG_013.
				int intOffset = Integer.parseInt(strOffset);
				int intLimit = Integer.parseInt(strLimit);
				ArrayList<String> exportHeader = null;
				ArrayList<HashMap<String, String>> exportDetail = null;
				try {
					// Type "0" exports every header column with the export detail rows; any other
					// value limits columns through getAssetLeaseHeader and takes rows from the
					// template detail.
					if (strExportType.equals("0")) {
						//ヘッダ
						exportHeader = super.getFullHeader(assetLeaseViewInfoEVO);
						//詳細
						exportDetail = super.getExportDetail(assetLeaseViewInfoEVO, intOffset, intLimit);
					} else {
						//ヘッダ
						exportHeader = getAssetLeaseHeader(assetLeaseViewInfoEVO);
						//詳細
						exportDetail = super.getTemplateDetail(assetLeaseViewInfoEVO, intOffset, intLimit);
					}
				} catch (Exception ex) {
					//文書出力エラーメッセージセット
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");
					return msg;
				}
				//出力処理
				super.downLoadAction(super.makeXLS(exportHeader, exportDetail), strFileName);
			} catch (IOException ex) {
				//画面に何もしない。
			} catch (Exception ex) {
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
				//文書出力エラーメッセージセット
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}
		} finally {
			//出力フラグを降ろす。
			super.setNowExecExportFlg(false);
		}

		return msg;
	}

	/**
	 * リース契約画面EVOをもとに書き出すデータのヘッダリストを取得します。
	 * @return 書き出しデータのヘッダリスト
	 */
	private ArrayList<String> getAssetLeaseHeader(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO) {

		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		HashSet<String> hsAssetLeaseField = p_assetLeaseViewInfoEVO.getAssetLeaseFieldSet();
		ArrayList<String> lstHeader = new ArrayList<String>();

		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			// The first header is kept unconditionally, the others only when their display name is
			// in the lease field set: headers [K, A, B, C] with set {B} give [K, B].
			// AssetLeaseExportSelectSetEvent counts columns by the same rule.
			if (i == 0 || hsAssetLeaseField.contains(strHeader)) {
				lstHeader.add(strHeader);
			}
		}
		return lstHeader;
	}
}
