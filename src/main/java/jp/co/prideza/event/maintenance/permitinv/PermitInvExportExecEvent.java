/*
 * Exports the registered node records as a tab-separated Shift_JIS text file. execute loads them
 * through the DBManager bridge and first writes them into a per-request folder, named by the
 * unique key, under the export directory. If that file is larger than
 * StaticFinal.EXPORT_TYPE_REGULATION, it is compressed and the user is sent to a download link.
 * Otherwise the file and folder are deleted and the same rows are written again straight into the
 * response. makeFile and writeResponse both go through writeStreamBuffer, so both outputs share
 * one format.
 */
package jp.co.prideza.event.maintenance.permitinv;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import javax.servlet.ServletOutputStream;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.NodeInfoMVO;

/**
 * PermitInvExportExecEvent.java
 *
 * エクスポート実行イベントクラス
 */
public class PermitInvExportExecEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		ArrayList<PermitInvInfoEVO> lstPermitInv;

		// IOException is caught first, so a failure after the response is committed is only
		// logged, because an error page can no longer be sent. Other failures, and an IOException
		// before commit, lead to EXPORT_ERR with MSG_020.
		try {
			// レコード取得
			try {
				lstPermitInv = this.getPermitInv();
			}catch(Exception ex){
				// DBからの情報取得失敗エラー画面へ遷移
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_013");
				return msg;
			}

			// エクスポート処理開始
			String strUniqueKey = super.getUniqueKey();
			// エクスポート時のファイルの名称をリソースファイルの中より取得
			ExportHeaderVO eVO = ExportUtil.getExportHeaderName("PARMIT_INV", locale);
			// 保存先フォルダ作成
			String strSaveFolder
				= StaticObject.serverAbsolutePathCollections.getExportFolderPath()
					+ StaticFinal.PATH_SEPARATOR
					+ strUniqueKey;

			// テンポラリエクスポート先へ出力
			this.makeFile(lstPermitInv, strSaveFolder, eVO);

			// サイズの検証
			long lsgFileSize = new File(strSaveFolder + StaticFinal.PATH_SEPARATOR + eVO.getFileName()).length();
			// 規定サイズを超えた場合、圧縮する
			if( lsgFileSize > StaticFinal.EXPORT_TYPE_REGULATION ) {

				// ファイル圧縮
				String strCompressFileName = IOUtil.makeCompressFile(strSaveFolder, eVO.getFileName());

				// リンクパス作成
				String strLinkPath
					= request.getContextPath() + "/"
						+ "export" + "/"
						+ strUniqueKey + "/"
						+ strCompressFileName;

				// The link mirrors the save folder under the web context. For example, context
				// path /app, unique key k1 and compressed name f.zip give /app/export/k1/f.zip.
				// Nothing here deletes the compressed file, so it remains for the download.
				msg.setURL("FILE_DOWNLOAD_EVENT");
				request.setAttribute("downLoadLinkPath", strLinkPath);
			}else {

				// 非圧縮ファイル削除
				new File(strSaveFolder + StaticFinal.PATH_SEPARATOR + eVO.getFileName()).delete();
				// 保存先フォルダ削除
				new File(strSaveFolder + StaticFinal.PATH_SEPARATOR).delete();

				// レスポンスよりエクスポートする
				this.writeResponse(lstPermitInv, eVO);
			}

		} catch (IOException e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), e);
			// レスポンス未送信の場合はエラー画面へ遷移
			if( !response.isCommitted() ) {
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}
			// 送信済みの場合はクライアント侧に対し、サイレントエラーとして処理

		} catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);

			msg.setURL("EXPORT_ERR");
			msg.addMessage("MSG_020");
			return msg;
		}

		return msg;
	}


	///////////////////////////// 以下private宣言 //////////////////////////////////


	/**
	 * レコード取得<br>
	 * @return レコード一覧
	 * @throws Exception
	 */
	private ArrayList<PermitInvInfoEVO> getPermitInv()
		throws Exception{

		ArrayList<PermitInvInfoEVO> lstPermitInv = null;

		try{
			super.makeBridge(DBManager.class);
			VOList getVOList = super.execMethod("getNodeInfoList");
			super.finish();

			// Each element is cast to NodeInfoMVO and copied field by field, in the bridge's
			// order. An empty result gives an empty list, which still yields an export with only
			// the header line.
			lstPermitInv = new ArrayList<PermitInvInfoEVO>();
			for(int i=0;i<getVOList.size();i++){
				NodeInfoMVO nodeInfoMVO = (NodeInfoMVO)getVOList.getObject(i);

				PermitInvInfoEVO permitInvInfoEVO = new PermitInvInfoEVO();
				permitInvInfoEVO.setNode      (nodeInfoMVO.getNode());
				permitInvInfoEVO.setPcName    (nodeInfoMVO.getPcName());
				permitInvInfoEVO.setIP        (nodeInfoMVO.getIP());
				permitInvInfoEVO.setMAC       (nodeInfoMVO.getMAC());
				permitInvInfoEVO.setLastUpdate(nodeInfoMVO.getLastUpdate());

				lstPermitInv.add(permitInvInfoEVO);
			}

			return lstPermitInv;

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), ex);
			throw ex;
		}
	}


	/**
	 * エクスポート先フォルダに出力する<br>
	 * @param p_lstExport
	 * @param p_strSaveFolder
	 * @param p_exportHeaderVO
	 * @throws Exception
	 */
	private void makeFile (ArrayList<PermitInvInfoEVO> p_lstExport, String p_strSaveFolder, ExportHeaderVO p_exportHeaderVO)
		throws Exception {

		FileOutputStream	fos	= null;

		try {
			// 一時エクスポートフォルダ容量の制約
			ExportUtil.deleteExportFiles();

			// 保存先フォルダ作成
			new File(p_strSaveFolder).mkdirs();

			// If the folder could not be created, opening the file throws FileNotFoundException,
			// which execute handles as an IOException raised before the response is committed.
			fos	= new FileOutputStream(new File(p_strSaveFolder, p_exportHeaderVO.getFileName()));
			// ストリーム(File出力)へエクスポートする
			this.writeStreamBuffer(fos, p_lstExport, p_exportHeaderVO);
		} catch (Exception e) {
			throw e;
		} finally {
			fos.close();
		}
	}


	/**
	 * レスポンスへエクスポートする<br>
	 * @param p_lstExport
	 * @param p_exportHeaderVO
	 * @throws Exception
	 */
	private void writeResponse (ArrayList<PermitInvInfoEVO> p_lstExport, ExportHeaderVO p_exportHeaderVO)
		throws Exception {

		ServletOutputStream	sos	= null;

		try {
			// Headers are set before the output stream is written to, because they cannot change
			// once the response is committed. The download name matches the temporary file's name.
			response.setContentType( "application/octet-stream" );
			response.setHeader(
				"Content-Disposition"
				, "attachment; filename=\""+p_exportHeaderVO.getFileName()+"\"");

			sos					= response.getOutputStream();

			this.writeStreamBuffer(sos, p_lstExport, p_exportHeaderVO);
		} catch (Exception e) {
			throw e;
		} finally {
			sos.close();
		}
	}


	/**
	 * ストリームエクスポートする<br>
	 * @param p_outStream
	 * @param p_lstExport
	 * @param p_exportHeaderVO
	 * @throws Exception
	 */
	private void writeStreamBuffer (OutputStream p_outStream, ArrayList<PermitInvInfoEVO> p_lstExport, ExportHeaderVO p_exportHeaderVO)
		throws Exception {

		BufferedOutputStream	bos	= null;
		BufferedWriter			bw	= null;

		try {
			// One tab-separated CSVLine is reused for the header and every row. The clear before
			// each line keeps fields from carrying over into the next line.
			CSVLine	csvLine = CSVLine.getInstance("\t");

			bos	= new BufferedOutputStream(p_outStream);
			// Closing bw in finally also closes bos and the stream passed in by the caller.
			bw	= new BufferedWriter(new OutputStreamWriter(bos, "SJIS"));

			// ヘッダ出力
			ArrayList<String> lstHeader = p_exportHeaderVO.getHeaderNamesList();
			csvLine.clear();
			for ( int i = 0; i < lstHeader.size(); i++ ) {
				csvLine.add(lstHeader.get(i));
			}
			bw.write(csvLine.getLine());
			bw.newLine();
			bw.flush();

			// データ出力
			for( int i = 0; i < p_lstExport.size(); i++ ) {
				csvLine.clear();
				PermitInvInfoEVO permitInvInfoEVO = p_lstExport.get(i);

				// Rows have four columns: IP, MAC, PC name and last update; the node is not
				// written. A null becomes an empty field, so IP a with a null MAC gives a, an
				// empty field, the name and the date, joined by tabs.
				String strIP          = permitInvInfoEVO.getIP();	// IP
				String strMAC         = permitInvInfoEVO.getMAC();	// MACｱﾄﾞﾚｽ
				String strPcName      = permitInvInfoEVO.getPcName();	// PCｺﾒﾝﾄ
				String strLastUpdate  = permitInvInfoEVO.getLastUpdate();	// 更新日時

				csvLine.add(strIP         == null? "":strIP);
				csvLine.add(strMAC        == null? "":strMAC);
				csvLine.add(strPcName     == null? "":strPcName);
				csvLine.add(strLastUpdate == null? "":strLastUpdate);

				bw.write(csvLine.getLine());
				bw.newLine();
				// Flushing each line sends it through the buffers at once. On the response this
				// can commit it, which is the case that execute's IOException branch treats as
				// silent.
				bw.flush();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			bw.close();
			bos.close();
		}
	}

}
