/*
 * Deletes one exported file from the logged-in user's export folder and refreshes the download
 * list in the session. The folder is the regular export root with "/administrator" appended for
 * authority A00001, or "/siteAdministrator/<group id>" for A00002; any other authority uses the
 * root as it is. The file name comes from the "deleteFileName" parameter. After deletion the
 * folder is listed again, sorted descending and stored back into the session's ExportDownloadEVO,
 * or the user is sent to the ledger reference event when no files remain.
 */
package jp.co.prideza.event.exportsetting;

import java.io.File;

import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ExportLedgerDeleteEvent extends ForwardEvent{

	private MessageInfo m_msg = null;

	@Override
	public MessageInfo execute() {
		String strExportFolderPath =  StaticObject.serverAbsolutePathCollections.getRegularExportFolderPath();
		// These suffixes already carry a leading separator, so they are appended straight onto the
		// root path.
		String strAdminFolder = new StringBuilder(String.valueOf(StaticFinal.PATH_SEPARATOR)).append("administrator").toString();
		String strSiteAdminFolder = new StringBuilder(String.valueOf(StaticFinal.PATH_SEPARATOR)).append("siteAdministrator").toString();

		String strAuthority = super.getNowLonginAuthority();
		String strDeleteFileName = null;
		ExportDownloadEVO exportDownloadEVO = (ExportDownloadEVO)session.getAttribute("ExportDownloadEVO");

		m_msg = msg;

		//ログイン権限 判断
		if ( strAuthority.equals("A00001") ) {
			//システム管理者
			strExportFolderPath = new StringBuilder(String.valueOf(strExportFolderPath)).append(strAdminFolder).toString();
		}
		else if ( strAuthority.equals("A00002") ) {
			//サイト管理者
			String strGroupID = super.getNowManageSiteGroupID();
			strExportFolderPath = new StringBuilder(String.valueOf(strExportFolderPath)).append(strSiteAdminFolder).append(StaticFinal.PATH_SEPARATOR).append(strGroupID).toString();
		}

		//削除するファイル名を取得
		strDeleteFileName = super.getParameter("deleteFileName");

		//フォルダ外を指すファイル名は受け付けない
		if ( strDeleteFileName != null && ( !new File(strDeleteFileName).getName().equals(strDeleteFileName)
				|| "..".equals(strDeleteFileName) || ".".equals(strDeleteFileName) ) ){
			// Reached when the name has a directory part or is "." or "..". File.getName strips
			// any directory part, so "sub/x.csv" yields "x.csv" and fails the equality. This keeps
			// the delete inside the chosen folder.
			m_msg.setURL("SYSTEM_ERR");
			return m_msg;
		}

		//ファイルオブジェクトを取得
		File file = new File(new StringBuilder(String.valueOf(strExportFolderPath)).append(StaticFinal.PATH_SEPARATOR).append(strDeleteFileName).toString());

		//ファイル削除の処理
		boolean isSuccess = file.delete();

		//削除失敗した場合
		if ( ! isSuccess ){
			// システムエラーへ
			m_msg.setURL("SYSTEM_ERR");
			// File.delete returns false both when the file does not exist and when it cannot be
			// removed, so both cases lead to the system error page.
			return m_msg;
		}

		//リストファイルの再セット
		exportDownloadEVO.setListFileName(FileControl.getAllFilesNDirs(strExportFolderPath, true, false, false));

		// ファイルが無い場合
		if (exportDownloadEVO.getListFileName() == null || exportDownloadEVO.getListFileName().size() == 0){
			// ERR_TO_EVENT together with the nextEvent request attribute forwards to the ledger
			// reference screen with message MSG_334 once the folder is empty.
			m_msg.setURL("ERR_TO_EVENT");
			m_msg.addMessage("MSG_334");
			// 遷移先：台帳選択画面のイベントをセット
			request.setAttribute("nextEvent", "EXPORT_LEDGER_REFERENCE_EVENT");
			return m_msg;
		}else{
			//ファイル名を降順にソート
			exportDownloadEVO.sortListFile(true);

			//ファイル名リストを保存
			session.setAttribute("ExportDownloadEVO", exportDownloadEVO);

			return m_msg;
		}


	}
}
