/*
 * Exports the PC user list as an Excel download. execute claims the export flag and picks header
 * and rows from the session exportType. Type "0" uses all columns, "1" uses PC user columns, and
 * any other value uses PC user columns with template rows. Rows are paged with the offset and
 * limit parameters, and makeXLS output goes to downLoadAction. Once the main try is entered,
 * finally clears the flag on every path.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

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
 * PCユーザ情報一覧画面のDB表示画面のExcelエクスポート実行イベントクラスです.
 */
public class PCUserExportExecEvent extends SuperExportExecEvent {

	/**
	 * PCユーザ情報一覧画面のDB表示画面のExcelエクスポート実行処理を行います.
	 * 
	 * @return MessageInfo クライアントに転送する画面情報
	 */
	@Override
	public MessageInfo execute() {

		// エクスポートの実行フラグをセット
		if (!super.setExportFlg()) {
			// The flag could not be set, so the base class's error message is returned and nothing
			// is exported.
			return super.getExportErrMsg();
		}

		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) this.session.getAttribute("PCUserViewInfoEVO");
		// エクスポートの種類(0:全項目, 1:PCユーザ項目, それ以外:テンプレート)
		String strExportType = (String) this.session.getAttribute("exportType");
		if (strExportType == null) {
			// A missing type falls back to the full-column export.
			strExportType = "0";
		}
		// 下限
		String strOffset = super.getParameter("offset");
		// 件数
		String strLimit = super.getParameter("limit");
		// インデックス
		String strIndex = super.getParameter("index");

		try {

			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("PC_USER", this.locale);

			// ファイル名を取得
			String strFileName = exportHeaderVO.getFileName();
			if (strIndex != null && strIndex.length() > 0) {
				// The index is zero-based and the suffix one-based, so index "0" produces
				// FileName_1.
				strFileName = new StringBuilder(String.valueOf(strFileName)).append("_")
						.append(Integer.parseInt(strIndex) + 1).toString();
			}
			// Non-numeric offset or limit raises NumberFormatException, which the outer catch
			// turns into EXPORT_ERR with MSG_020.
			int intOffset = Integer.parseInt(strOffset);
			int intLimit = Integer.parseInt(strLimit);

			ArrayList<String> exportHeader = null;

			ArrayList<HashMap<String, String>> exportDetail = null;

			try {
				if (strExportType.equals("0")) {
					exportHeader = super.getFullHeader(pcUserViewInfoEVO);
					exportDetail = super.getExportDetail(pcUserViewInfoEVO, intOffset, intLimit);
				} else if (strExportType.equals("1")) {
					exportHeader = this.getPCUserHeader(pcUserViewInfoEVO);
					exportDetail = super.getExportDetail(pcUserViewInfoEVO, intOffset, intLimit);
				} else {
					exportHeader = this.getPCUserHeader(pcUserViewInfoEVO);
					exportDetail = super.getTemplateDetail(pcUserViewInfoEVO, intOffset, intLimit);
				}
			} catch (Exception ex) {
				// Retrieval failures get MSG_013 without logging here; the finally block still
				// clears the flag.
				this.msg.setURL("EXPORT_ERR");
				this.msg.addMessage("MSG_013");
				return this.msg;
			}

			// ヘッダーと明細からExcelファイルを作成し、ダウンロード処理を行なう
			super.downLoadAction(super.makeXLS(exportHeader, exportDetail), strFileName);

		} // End of try

		catch (IOException e) {
			// ダウンロード操作時のエラー：何もしない（かえって警告が出てしまうため）
		}

		catch (Exception ex) {
			// 例外があった場合、ログ出力して、例外対応させる。
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
			this.msg.setURL("EXPORT_ERR");
			this.msg.addMessage("MSG_020");
			return this.msg;
		}
		// エクスポート処理を終了したのでフラグを切る
		finally {
			// Runs after the early returns inside the try as well, so the flag is never left set
			// once the try is entered.
			super.setNowExecExportFlg(false);
		}

		return this.msg;

	}

	/**
	 * PCユーザ項目のヘッダーを取得します.
	 * 
	 * @param p_pcUserViewInfoEVO
	 *            PCユーザ情報VO
	 * @return ヘッダーリスト
	 */
	private ArrayList<String> getPCUserHeader(PCUserViewInfoEVO p_pcUserViewInfoEVO) {

		// ヘッダー情報一覧
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_pcUserViewInfoEVO.getHeaderInfoEVOList();
		// The PC user field set decides which display names count as PC user columns.
		HashSet<String> hsPCUserField = p_pcUserViewInfoEVO.getPCUserFieldSet();
		ArrayList<String> lstHeader = new ArrayList<String>();

		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			// index番号は保持
			if (i == 0 || hsPCUserField.contains(strHeader)) {
				lstHeader.add(strHeader);
			}
		}

		return lstHeader;
	}
}
