/*
 * Lists the export files open to the logged-in user and prepares them for download. It builds a
 * filesystem folder and a matching URL path under the context path's "/regularExport/", using the
 * same authority rules as the delete event. If the folder holds no files it forwards to the ledger
 * reference event with MSG_334. Otherwise it stores a new ExportDownloadEVO with the URL path and
 * the file list, sorted descending, in the session.
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;

import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ExportLedgerFolderCheckEvent extends ForwardEvent{

	private MessageInfo m_msg = null;

	@Override
	public MessageInfo execute() {
		String strExportFolderPath =  StaticObject.serverAbsolutePathCollections.getRegularExportFolderPath();
		// Example: context path "/app" gives "/app/regularExport/". That becomes
		// "/app/regularExport/administrator" for A00001, or
		// "/app/regularExport/siteAdministrator/G1" for A00002 with group G1. The URL path always
		// uses "/", while the filesystem path uses StaticFinal.PATH_SEPARATOR.
		String strUrlFolderPath = new StringBuilder(String.valueOf(StaticObject.contextPath)).append("/regularExport/").toString();
		String strAdminFolder = "administrator";
		String strSiteAdminFolder = "siteAdministrator";

		String strAuthority = super.getNowLonginAuthority();
		ArrayList<String> lstDirs = null;

		m_msg = msg;

		//ログイン権限 判断
		if ( strAuthority.equals("A00001") ) {
			//システム管理者
			strExportFolderPath = new StringBuilder(String.valueOf(strExportFolderPath)).append(StaticFinal.PATH_SEPARATOR).append(strAdminFolder).toString();
			strUrlFolderPath = new StringBuilder(String.valueOf(strUrlFolderPath)).append(strAdminFolder).toString();
		}
		else if ( strAuthority.equals("A00002") ) {
			//サイト管理者
			String strGroupID = super.getNowManageSiteGroupID();
			strExportFolderPath = new StringBuilder(String.valueOf(strExportFolderPath)).append(StaticFinal.PATH_SEPARATOR).append(strSiteAdminFolder).append(StaticFinal.PATH_SEPARATOR).append(strGroupID).toString();
			strUrlFolderPath = new StringBuilder(String.valueOf(strUrlFolderPath)).append(strSiteAdminFolder).append("/").append(strGroupID).toString();
		}

		//ファイルを取得
		lstDirs = FileControl.getAllFilesNDirs(strExportFolderPath, true, false, false);

		// ファイルが無い場合
		if (lstDirs == null || lstDirs.size() == 0){
			m_msg.setURL("ERR_TO_EVENT");
			m_msg.addMessage("MSG_334");
			// 遷移先：台帳選択画面のイベントをセット
			request.setAttribute("nextEvent", "EXPORT_LEDGER_REFERENCE_EVENT");
			return m_msg;
		}else{
			//ファイル情報を設定
			ExportDownloadEVO exportDownloadEVO = new ExportDownloadEVO();
			// The URL path, not the filesystem path, goes into the session object.
			// ExportLedgerDeleteEvent works out the filesystem folder again from the authority
			// instead of reading it from here.
			exportDownloadEVO.setFolderPath(strUrlFolderPath);
			exportDownloadEVO.setListFileName(lstDirs);

			//ファイル名を降順にソート
			exportDownloadEVO.sortListFile(true);

			//ファイル情報を保存
			session.setAttribute("ExportDownloadEVO", exportDownloadEVO);


			return m_msg;
		}
	}
}
