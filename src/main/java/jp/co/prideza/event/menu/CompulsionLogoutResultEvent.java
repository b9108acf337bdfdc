package jp.co.prideza.event.menu;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SessionListEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class CompulsionLogoutResultEvent extends ForwardEvent {

	public CompulsionLogoutResultEvent() {
	}

	/**
	 * コンパルション ログアウト リザルトイベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 **/
	public MessageInfo execute(){

		String userID = request.getParameter("userID");

		// Only the session whose login has just given this account's password (LoginEvent) may
		// end the account's sessions; any other request ends none and gets the login error.
		if(session == null || userID == null || !userID.equals(session.getAttribute("COMPULSION_LOGOUT_USER_ID"))){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_003");
			return msg;
		}
		session.removeAttribute("COMPULSION_LOGOUT_USER_ID");

		SessionListEVO sessionListEVO = (SessionListEVO)context.getAttribute("SessionListEVO");
		ArrayList<HttpSession> lstSession = sessionListEVO.getSessionList();

		synchronized(LoginEvent.class){
		for(int i = 0; i < lstSession.size(); i++){
			try {
				HttpSession getSession = lstSession.get(i);
				if(getSession != null){
					UserInfoEVO UiEvo = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
					String strAccount = UiEvo.getAccount();

					if(userID.equals(strAccount)){
						if(getSession != null) {
							getSession.invalidate();
							getSession = null;
						}
					}
				}
			} catch(IllegalStateException ex) {
			} catch(Exception e) {
			}
		}

		}
		request.setAttribute("NOW_LOGIN_USER_ID",userID);

		return msg;
	}
}
