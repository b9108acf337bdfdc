package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳コントロール取込結果レポートダウンロードイベントクラス
 */
public class LedgerControlImportReportDownloadEvent extends ForwardEvent
{
	// 実行
	@Override
	public MessageInfo execute()
	{
		try{
			// The report is the one stored under "SubmitResultEVO" by the import; if it is absent
			// or cannot be written, the export error page is shown instead of a download link.
			SubmitResultEVO	submitResultEVO	= (SubmitResultEVO)session.getAttribute("SubmitResultEVO");
			String strContent = submitResultEVO.getInfoMsg();
			String strExportFileName = putTextToFile("ledgerImport", strContent);

			// The link is the context path, then "/export/", then the name returned by
			// putTextToFile.
			strExportFileName = request.getContextPath() + "/export/" + strExportFileName;
			request.setAttribute("downLoadLinkPath", strExportFileName);

		}catch( Exception e ){
			System.out.println( e.getMessage());
			msg.setURL("EXPORT_ERR");
			msg.addMessage("MSG_020");
		}
		return msg;
	}

	/**
	 * メッセージをテキストファイルとして出力します。
	 *
	 * @param p_strFileName  ファイル名
	 * @param strContent  内容
	 * @return ユニークキー + "/" + 出力したファイル名
	 * @throws IOException  出力に失敗した場合。
	 */
	private String putTextToFile( String p_strFileName, String strContent ) throws IOException
	{
		String strExportFolderPath = StaticObject.serverAbsolutePathCollections.getExportFolderPath();
		// 古いexportファイルを削除
		ExportUtil.deleteExportFiles();
		String strFileName = p_strFileName + ".txt";
		String strUniqueKey = super.getUniqueKey();
		String strSaveFolder = strExportFolderPath + StaticFinal.PATH_SEPARATOR + strUniqueKey;		//ユニークキー毎のディレクトリ

		FileOutputStream fos = null;
		try
		{
			// mkdirs creates any missing parent folders and returns false when they already exist,
			// which is ignored.
			new File(strSaveFolder).mkdirs(); // ここで指定のフォルダを作成

			fos = new FileOutputStream(new File(strSaveFolder,strFileName));
			// String.getBytes with Shift-jis replaces characters that charset cannot encode, so
			// such characters do not survive in the file.
			fos.write( strContent.getBytes("Shift-jis") );
			fos.flush();
		}
		catch (FileNotFoundException e)
		{
			Logger.error(this, e.toString(), e);
			throw e;
		}
		catch (IOException e)
		{
			Logger.error(this, e.toString(), e);
			throw e;
		}
		catch (Exception e)
		{
			Logger.error(this, e.toString(), e);
			throw new IOException(e);
		}
		finally
		{
			// 出力ストリームを閉じる
			if (fos != null) fos.close();
		}

		// ZIP圧縮
		String strCompressFileName = "";
		try{
			// The returned name is the compressed file's name; a compression failure is thrown.
			strCompressFileName = IOUtil.makeCompressFile(strSaveFolder, strFileName);
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("XLS_UTIL_01"), ex);
			throw new IOException(ex);
		}
		return strUniqueKey + "/" + strCompressFileName;
	}
}
