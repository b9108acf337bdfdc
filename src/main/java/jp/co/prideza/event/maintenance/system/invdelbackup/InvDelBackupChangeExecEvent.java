/*
 * Applies the edited receipt and delivery-note backup settings from the request to the edit object
 * held in session under "EditInvDelBackupEVO", validates them and saves them through
 * InvDelBackupManager. Validation runs only when the type equals StaticFinal.INV_DEL_BACKUP. In
 * that case the directory is checked first, and the login ID and password are checked only when
 * the directory starts with a backslash. Any validation message sends the user through
 * ERR_TO_EVENT to the reinput event with the session object kept. Otherwise the save outcome goes
 * to the request as SubmitResultEVO and the edit object leaves the session.
 */
package jp.co.prideza.event.maintenance.system.invdelbackup;

import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

/**
 * 領収書・納品書退避情報を更新するイベントクラスです。
 *
 */
public class InvDelBackupChangeExecEvent extends ForwardEvent {
	
	/**
	 * 領収書・納品書退避情報を更新します。
	 *
	 */
	@Override
	public MessageInfo execute() {
		
		String invDelBakupType;
		String backupPathName;
		String loginID;
		String loginPassword;
		
		invDelBakupType = super.getParameter("invDelBakupType");
		backupPathName = super.getParameter("backupDirectory");
		loginID = super.getParameter("loginID");
		loginPassword = super.getParameter("loginPassword");
		
		// The session object is changed in place before validation, so the reinput screen shows
		// exactly what the user typed.
		InvDelBackupEVO editVO = (InvDelBackupEVO) session.getAttribute("EditInvDelBackupEVO");
		editVO.setInvDelBakupType(invDelBakupType);
		editVO.setBackupPathName(backupPathName);
		editVO.setLoginID(loginID);
		editVO.setLoginPassword(loginPassword);
		
		// Any other type value, including null, takes the else branch.
		if (StaticFinal.INV_DEL_BACKUP.equals(invDelBakupType)) {
			//退避種別＝退避あり時
			//入力項目のエラーチェックを行います。
			this.checkBackupDirectory(backupPathName);
			// A failed limit lookup inside checkBackupDirectory also lands here, and its
			// ERR_TO_CLOSE URL is replaced by ERR_TO_EVENT.
			if ((msg.getMessage().size()) > 0) {
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "INV_DEL_BACKUP_CHANGE_REINPUT_EVENT");
				return msg;
			}
			// The literal "\\" is a single backslash, so a network path such as \\host\dir
			// triggers the login checks, while D:\backup skips them and keeps whatever ID and
			// password were entered.
			if (backupPathName.startsWith("\\")) {
				//退避ディレクトリが「\」で始まる場合はログイン情報も入力チェックを行う
				this.checkLoginInfo(loginID, loginPassword);
				if ((msg.getMessage().size()) > 0) {
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "INV_DEL_BACKUP_CHANGE_REINPUT_EVENT");
					return msg;
				}
			}
		} else {
			//退避種別＝退避なし時、退避ディレクトリ、ログインID、ログインパスワードには空文字を設定する
			editVO.setBackupPathName("");
			editVO.setLoginID("");
			editVO.setLoginPassword("");
		}
		
		//結果VOに結果を設定します
		SubmitResultEVO	submitResultEVO = new SubmitResultEVO();
		
		// updateAction logs and rethrows; here any exception becomes result false, so the outcome
		// reaches the screen only through SubmitResultEVO.
		try {
			this.updateAction(editVO);
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		// Removed whether the save succeeded or failed.
		session.removeAttribute("EditInvDelBackupEVO");
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}
	
	/**
	 * 領収書・納品書退避情報の更新を行います。
	 * @param p_invDelBackupEVO 領収書・納品書退避DTO
	 * @throws Exception
	 */
	private void updateAction(InvDelBackupEVO p_invDelBackupEVO) throws Exception {

		// Copies the four fields into an InvDelBackupMVO and calls the manager's
		// updateInvDelBackupInfo through makeBridge, execMethod and finish; any exception is
		// logged under COMMON_MSG_01 with this class name and then rethrown.
		try {
			//領収書・納品書退避MVOにEVOの情報をセットします。
			InvDelBackupMVO invDelBackupMVO = new InvDelBackupMVO();
			invDelBackupMVO.setInvDelBakupType(p_invDelBackupEVO.getInvDelBakupType());
			invDelBackupMVO.setBackupPathName(p_invDelBackupEVO.getBackupPathName());
			invDelBackupMVO.setLoginID(p_invDelBackupEVO.getLoginID());
			invDelBackupMVO.setLoginPassword(p_invDelBackupEVO.getLoginPassword());
			//Managerを呼び出し、領収書・納品書退避情報を更新します。
			super.makeBridge(InvDelBackupManager.class);
			super.execMethod("updateInvDelBackupInfo", invDelBackupMVO);
			super.finish();
		} catch (Exception ex) {
			//ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
	
	/**
	 * 退避ディレクトリのエラーチェックを行います。
	 * @param p_path 退避ディレクトリ
	 */
	private void checkBackupDirectory (String p_path) {
		//タイプ＝退避ありの場合
		HashMap<String, Integer> hmCleanupInfMaxLength;
		// Adds at most one message: MSG_403 when empty, MSG_404 when too long, MSG_405 when the
		// format is bad.
		if(p_path == null || p_path.equals("")) {
			//未入力
			msg.addMessage("MSG_403");
		} else {
			//最大桁数を取得します。
			try {
				// The byte limit comes from the backup_directory entry of the trn_cleanup_info
				// length map; if the map cannot be read, MSG_013 is added and no further check
				// runs.
				hmCleanupInfMaxLength = super.getMaxLengthMap("trn_cleanup_info");
			} catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return;
			}
			//最大桁数を超えていないかの検証に、最大桁数を取得します。
			int intMaxPath = hmCleanupInfMaxLength.get("backup_directory").intValue();
			// Length is tested before format, so an over-long path reports only MSG_404.
			if(!CheckUtil.isByteLength(p_path, intMaxPath)) {
				//設定可能範囲外の場合
				msg.addMessage("MSG_404");
			} else {
				//パスネームの書式チェック
				if (!CheckUtil.checkFolderPathName(p_path)) {
					msg.addMessage("MSG_405");
				}
			}
		}
		return;
	}
	
	/**
	 * ログイン情報のエラーチェックを行います。
	 * @param p_loginID ログインID
	 * @param p_loginPassword ログインパスワード
	 */
	private void checkLoginInfo(String p_loginID, String p_loginPassword) {
		// Both fields are optional; null or empty values skip their checks.
		HashMap<String, Integer> hmCleanupInfMaxLength;
		//最大桁数を取得します。
		try {
			hmCleanupInfMaxLength = super.getMaxLengthMap("trn_cleanup_info");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return;
		}
		//ログインID
		if(p_loginID != null && !p_loginID.equals("")) {
			//最大桁数を超えていないかの検証に、最大桁数を取得します。
			int intMaxPath = hmCleanupInfMaxLength.get("login_id").intValue();
			// An over-long ID adds MSG_093 and returns at once, so the password is not checked.
			if (!CheckUtil.isByteLength(p_loginID , intMaxPath)) {
				msg.addMessage("MSG_093");
				return;
			}
		}
		//ログインパスワードのエラーチェックを行います。
		if(p_loginPassword != null && !p_loginPassword.equals("")) {
			//半角文字チェック
			if(!StringUtil.isHalfString(p_loginPassword)) {
				// A password with non-half-width characters gets MSG_009 and its length is not
				// checked.
				msg.addMessage("MSG_009");
			} else {
				//最大桁数を超えていないかの検証に、最大桁数を取得します。
				int intMaxPath = hmCleanupInfMaxLength.get("login_password").intValue();
				// Otherwise a password over the login_password limit gets MSG_171.
				if(!CheckUtil.isByteLength(p_loginPassword, intMaxPath)) {
					msg.addMessage("MSG_171");
					return;
				}
			}
		}
	}
}
