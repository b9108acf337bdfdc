/*
 * Exports the belonging account list as a spreadsheet download. It claims the export flag first,
 * then reads the view info and export type from the session and the offset, limit and optional
 * index from the request. It builds a header row and detail rows according to the export type. The
 * workbook from makeXLS is passed to downLoadAction under a localized file name, and the flag is
 * released in the finally block on every exit after it was claimed.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント一覧にてエクスポートダイアログの実行ボタン押下時に行うエクスポートイベントクラス
 */
public class BelongAccountExportExecEvent extends SuperExportExecEvent {

	public MessageInfo execute() {
		// When the flag cannot be set, the superclass error is returned before the try block, so
		// the finally block never clears a flag that this call did not take.
		if(!super.setExportFlg())
			return super.getExportErrMsg();
		
		try{
			// VOの取得
			BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO)session.getAttribute("BelongAccountViewInfoEVO");
			String strExportType = (String)session.getAttribute("exportType");
			// A missing export type is treated as "0", the full-header export.
			if(strExportType == null)
				strExportType = "0";
			
			// オフセット、リミットの取得
			String strOffset = super.getParameter("offset");
			String strLimit = super.getParameter("limit");
			
			// インデックスの取得
			String strIndex = super.getParameter("index");
			
			// エクスポートファイルの共通情報の取得
			try{
				//ファイル名の取得
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("BELONG_ACCOUNT",locale);
				String strFileName = exportHeaderVO.getFileName();
				// A non-empty index is zero-based but is added to the file name one-based; for
				// example, index "2" gives the suffix "_3".
				if(strIndex != null && strIndex.length() > 0){
					strFileName += "_"+(Integer.parseInt(strIndex) + 1);
				}
				
				// parsing
				int intOffset = Integer.parseInt(strOffset);
				int intLimit = Integer.parseInt(strLimit);
				
				// ヘッダ、履歴の取得
				ArrayList<String> exportHeader;
				ArrayList<HashMap<String, String>> exportDetail;
				try{
					// 全カラムをエクスポートの場合と、所属アカウントカラムのみエクスポートの場合で条件変更
					if(strExportType.equals("0")){	// 一行目
						exportHeader = super.getFullHeader(belongAccountViewInfoEVO);
						exportDetail = super.getExportDetail(belongAccountViewInfoEVO, intOffset, intLimit);
					}else if(strExportType.equals("1")){	//	一行目
						exportHeader = this.getBelongHeader(belongAccountViewInfoEVO);
						exportDetail = super.getExportDetail(belongAccountViewInfoEVO, intOffset, intLimit);
					}else{	//	一行目無し
						exportHeader = this.getBelongHeader(belongAccountViewInfoEVO);
						exportDetail = super.getTemplateDetail(belongAccountViewInfoEVO, intOffset, intLimit);
					}
				}catch(Exception ex){
					// A failure while collecting the header or rows ends with MSG_013 before any
					// workbook is built.
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");	//ご指定の処理は出来ません。
					return msg;
				}
				
				// ワークブックを作成し、エクスポートファイルをダウンロード
				super.downLoadAction(super.makeXLS(exportHeader, exportDetail), strFileName);
			}catch (IOException ex) {
				//ここでは何もしない
			}catch(Exception ex){
				//その他例外発生
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");	//エクスポート処理に失敗しました。
				return msg;
			}
		}finally{
			//フラグを解除する
			super.setNowExecExportFlg(false);
		}
		return msg;
	}
	
	/**
	 * エクスポートの見出しを取得するメソッド
	 * @param p_belongAccountViewInfoEVO
	 * @return
	 */
	private ArrayList<String> getBelongHeader(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO){
		// Takes the display names of the first two headers, which this export treats as the
		// belonging columns; with fewer than two headers the returned list is empty.
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_belongAccountViewInfoEVO.getHeaderInfoEVOList();
		ArrayList<String> lstHeader = new ArrayList<String>();
		if(lstHeaderInfoEVO.size() >= 2){
			lstHeader.add(lstHeaderInfoEVO.get(0).getDispName());
			lstHeader.add(lstHeaderInfoEVO.get(1).getDispName());
		}
		return lstHeader;
	}
}
