/*
 * Authenticates a login request and, on success, binds the user's data to the session and
 * registers that session in the application-wide session list. execute runs entirely inside a lock
 * on LoginEvent.class, the same lock CompulsionLogoutResultEvent holds while invalidating
 * sessions, so the duplicate-login scan and the list append cannot interleave with another login
 * or a forced logout. Checks run in order: non-empty account, byte length against the column
 * limit, existence, then MD5 password match. A login to an account already in use is diverted to
 * the forced-logout confirmation; otherwise the managed site group and session timeout are set
 * before registration.
 */
package jp.co.prideza.event.menu;

import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SessionListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.SystemInfoMVO;

public class LoginEvent extends ForwardEvent {

	/**
	 * Set by isLogined when the session scan fails, so execute can tell a failed check from a
	 * plain "not logged in"; execute resets it before each check.
	 */
	private boolean blnLoginCheckError = false;

	/**
	 *<p><b>LoginEvent</b><br>
	 *処理概要:LoginEventインスタンスの構築。<br></p>
	 */
	public LoginEvent() {
	}

	/**
	 * ログイン イベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo  execute(){

		synchronized ( LoginEvent.class){

			String strAccount = super.getParameter("account");
			String strPassword = super.getParameter("password");

			Logger.info(this,"Login demand by \"" + strAccount + "\"");

			// An empty account ends with MSG_005; clearMessage drops any messages already queued
			// so only this one is shown.
			if(strAccount.length() == 0){
				msg.setURL("ERR_TO_TOP");
				msg.clearMessage();
				msg.addMessage("MSG_005");
				return msg;
			}


			//ログインIDがOKか判定する
			int intMaxAccount;
			try {
				// The limit is the width of the account column, so an overlong ID is rejected
				// before any lookup.
				intMaxAccount = super.getMaxLength("trn_loginuser_table","account");
			} catch (Exception ex) {
					msg.setURL("ERR_TO_CLOSE");
					msg.addMessage("MSG_013");
					return msg;
			}

			if(!CheckUtil.isByteLength(strAccount,intMaxAccount)){
				msg.addMessage("MSG_003");
				msg.setURL("ERR_TO_TOP");
				return msg;
			}


			//ログインIDが存在するか判定する
			try {
				// An unknown account and a wrong password both give MSG_003, while database errors
				// give MSG_013.
				if(!isExistedAccount(strAccount)){
				    msg.addMessage("MSG_003");
				    msg.setURL("ERR_TO_TOP");
				    return msg;
				}
			} catch (Exception ex) {
			    msg.setURL("ERR_TO_TOP");
			    msg.addMessage("MSG_013");
			    return msg;
			}


			//ログインIDに該当するユーザ情報を取得
			UserInfoEVO userInfoEVO;
			try {
				userInfoEVO = this.getAccount(strAccount);
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}

			String strGetAccount = userInfoEVO.getAccount();
			String strGetPassword = userInfoEVO.getPassword();
			String strGetAuthority = userInfoEVO.getAuthority();
			SequencedHashMap<String, SiteGroupInfoEVO> shmGetGroup = userInfoEVO.getGroup();
			boolean blnGetCommon = userInfoEVO.getCommon();

			// Only the MD5 digest is compared, so the stored password must be held in the same
			// digest form.
			strPassword = StringUtil.makeMD5(strPassword);

			//パスワードの比較を行う
			if(!strPassword.equals(strGetPassword)){
				Logger.info(this,"Difference password of \"" + strAccount + "\"");
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_003");
				return msg;
			}


			//すでに対象IDでログインしていないか判定する
			blnLoginCheckError = false;
			// Reached when the account already has a live session; the account and stored digest
			// go to the confirmation view, and the session marker is what
			// CompulsionLogoutResultEvent checks before ending the other sessions.
			if(this.isLogined(blnGetCommon, strGetAuthority, strAccount)){
				request.setAttribute("eventName","COMPULSION_LOGINOUT_CONFIRM_EVENT");
				request.setAttribute("NOW_LOGIN_USER_ID",strAccount);
				request.setAttribute("NOW_LOGIN_USER_PWD",strGetPassword);
				//強制ログアウトはパスワードを確認したこのセッションにだけ許す
				request.getSession().setAttribute("COMPULSION_LOGOUT_USER_ID",strAccount);
				msg.setURL("COMPULSION_LOGINOUT_CONFIRM_EVENT");
				return msg;
			}
			// isLogined returned false because of an error, and msg already carries ERR_TO_TOP and
			// MSG_013.
			if(blnLoginCheckError){
				return msg;
			}

			//ここでSessionを確定させる
			session = request.getSession();

			boolean hasSV = false;

			// Non-common A00002 users must belong to at least one site group; the managed group is
			// the first whose supervisor is this account, else the group at index 0. Example:
			// groups g1 with supervisor u9 and g2 with supervisor u1, logging in as u1, select g2
			// and set hasSV to true.
			if(strGetAuthority.equals("A00002") && !blnGetCommon){
				if(shmGetGroup.isEmpty()){
					msg.setURL("ERR_TO_TOP");
					msg.addMessage("MSG_142");
					return msg;
				}
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = shmGetGroup.getValue(0);
				SiteGroupInfoEVO vo;
				for(int i=0; i<shmGetGroup.size(); i++){
					vo = shmGetGroup.getValue(i);
					String strSuperVisior = vo.getSuperVisor();
					if(strSuperVisior.equals(strGetAccount)){
						nowManageSiteGroupInfoEVO = vo;
						hasSV = true;
						break;
					}
				}
				super.setNowManageSiteGroupInfo(nowManageSiteGroupInfoEVO);
			}
			userInfoEVO.setHasSV(hasSV);

			//セッションのタイムアウト値を取得する
			int intSessionTimer;
			try {
				// A negative value means the authority matched none of the three known codes.
				// Timeouts are held in milliseconds, so 1800000 becomes 1800 seconds by integer
				// division.
				if( (intSessionTimer=this.getSessionTimer(strGetAuthority)) < 0) {
					msg.setURL("SYSTEM_ERR");
					return msg;
				}
				//セッション有効時間の設定（ミリ秒から秒に変換）
				session.setMaxInactiveInterval(intSessionTimer/1000);
			}catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}


			// Stored before registration so each session in the list already carries the
			// LoginUserInfoEVO that isUsedAccount and the forced logout read.
			session.setAttribute("LoginUserInfoEVO",userInfoEVO);

			//アプリケーションコンテキストにセッションを追加する
			ServletContext context = session.getServletContext();
			// The shared list is changed in place and then set back on the context; the lock on
			// LoginEvent.class keeps concurrent logins from appending at the same time.
			SessionListEVO sessionListEVO = (SessionListEVO)context.getAttribute("SessionListEVO");
			ArrayList<HttpSession> lstSession = sessionListEVO.getSessionList();
			lstSession.add(session);
			sessionListEVO.setSessionList(lstSession);
			context.setAttribute("SessionListEVO",sessionListEVO);

			Logger.info(this,"\"" + strAccount + "\" Logged it in");

			return msg;
		}
	}



	/**
	 * Returns the manager's answer on whether the account ID exists, logging and rethrowing any
	 * failure so execute maps it to MSG_013.
	 */
	private boolean isExistedAccount(String p_strAccount)throws Exception {
		try{
			SimpleVO simpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(DBLoginManager.class);

			VOList getVOList = super.execMethod("isExistedAccountID",simpleVO);

			super.finish();

			return super.getBooleanFromVOList(getVOList);

		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
	}

	/**
	 * @param p_strAccount アカウント
	 * @return ユーザ情報
	 */
	private UserInfoEVO getAccount(String p_strAccount) throws Exception{

		UserInfoEVO userInfoEVO = null;

		try{

			SimpleVO simpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(DBLoginManager.class);

			VOList getVOList = super.execMethod("getAccount",simpleVO);

			super.finish();

			// The manager returns the user record as the first element of the list, which is
			// converted to the event-layer form kept in the session.
			UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);
			userInfoEVO = ConvertVOUtil.toUserInfoEVO(userInfoMVO);

			return userInfoEVO;
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
	}
	/**
	 * @param p_strAuthority 権限
	 * @return int
	 * @throws Exception
	 */
	private int getSessionTimer(String p_strAuthority) throws Exception{
		try {
			SystemInfoMVO systemInfoMVO = super.getSystemInfoMVO();

			// Maps A00001, A00002 and A00003 to their timeouts from system info; any other code
			// yields -1, which execute treats as a system error.
			if(p_strAuthority.equals("A00001")) {
				return systemInfoMVO.getAdminTimeout() ;
			} else if(p_strAuthority.equals("A00002")) {
				return systemInfoMVO.getSiteAdminTimeout() ;
			} else if(p_strAuthority.equals("A00003")) {
				return systemInfoMVO.getUserTimeout() ;
			} else {
				return -1;
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
	}


	/**
	 * @param p_strAccount アカウント
	 * @return 使用中のセッションが無い場合true
	 */
	private boolean isUsedAccount(String p_strAccount) throws Exception{
		// Starts true, meaning the account is free, and flips to false at the first session whose
		// stored account equals the argument.
		boolean ret = true;
		SessionListEVO sessionListEVO = (SessionListEVO)context.getAttribute("SessionListEVO");
		ArrayList<HttpSession> lstSession = sessionListEVO.getSessionList();
		for(int i = 0; i < lstSession.size(); i++){
			HttpSession getSession = lstSession.get(i);
			// Invalidated sessions throw IllegalStateException and sessions without user info fail
			// on getAccount; both are skipped, so only readable entries count.
			try {
				if(getSession == null) continue;
				UserInfoEVO UiEvo = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
				String strAcnt = UiEvo.getAccount();

				if(p_strAccount.equals(strAcnt)){
					ret = false;
					break;
				}
			} catch(IllegalStateException ex) {
			} catch(Exception e) {
			}
		}
		return ret;
	}

	/**ログインチェック
	 */
	private boolean isLogined(boolean blnGetCommon, String strGetAuthority, String strAccount){

		// Common accounts other than A00001 are never treated as already logged in, so several
		// logins may share one account; all others are checked against the live session list.
		if(blnGetCommon && !strGetAuthority.equals("A00001")){
			return false;
		}else{
			try {
				if(this.isUsedAccount(strAccount)){
					return false;
				}else{
					return true;
				}
			} catch (Exception e) {
				// The failure is reported through msg and the field rather than the return value,
				// which stays false.
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				blnLoginCheckError = true;
				return false;
			}
		}
	}
}
