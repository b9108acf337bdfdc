/*
 * Resets the visitor's session on the index request and, for browsers the check accepts, records
 * the new session ID with the client IP through SameSessionManager. execute first invalidates any
 * current session, then stops if the request came from logout. Otherwise it creates a fresh
 * session and asks the manager whether that ID and address pair is already recorded, inserting it
 * with the current time only when it is not. Any failure in the lookup or the insert sends the
 * caller to a close-window error with MSG_013.
 */
package jp.co.prideza.event.menu;

import java.sql.Timestamp;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.io.BrowserUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.session.SameSessionMVO;
import jp.co.prideza.manager.session.SameSessionManager;

public class IndexEvent extends ForwardEvent {

	/**
	 *<p><b>IndexEvent</b><br>
	 *処理概要:IndexEventインスタンスの構築。<br></p>
	 */
	public IndexEvent() {
	}

	/**
	 * インデックス イベントの実行
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 * @return msg
	 **/
	public MessageInfo execute(){

		// Read before the session is dropped; a request forwarded from logout carries
		// "LOGOUT_EVENT" here and ends once the session is cleared.
		String regSession = (String)request.getAttribute("sessionReg");

		// Dropping the old session first means getSession(true) below issues a new session rather
		// than returning the current one.
		if(this.session != null){
			this.session.invalidate();
			this.session = null;
		}

		if((regSession != null) && (regSession.equals("LOGOUT_EVENT"))){
			return msg;
		}

		try{
			String userAgent = request.getHeader("user-agent");

			// Browsers this check rejects get the index page with no session record written.
			if(!BrowserUtil.isAfterIE8(userAgent)){
				return msg;
			}
			String ip = request.getRemoteAddr();

			HttpSession session = request.getSession(true);
			String sessionId = session.getId();

			// Inserting only when the pair is absent avoids a second record for the same session
			// ID and IP.
			if(!isExistSameSession(ip, sessionId))
				insertSessionData(ip, sessionId);

		}catch(Exception e){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}

	/**
	 * @param ipAddress IPアドレス
	 * @param sessionId セッションID
	 * @return 同一セッションが存在する場合true
	 * @throws Exception
	 */
	private boolean isExistSameSession(String ipAddress, String sessionId) throws Exception{
		try {
			SameSessionMVO sameSessionMVO = new SameSessionMVO(sessionId, ipAddress, null);
			super.makeBridge(SameSessionManager.class);
			VOList voList = super.execMethod("isExistSameSession", sameSessionMVO);
			super.finish();
			// The manager returns its answer as a SimpleVO in the first slot of the list.
			SimpleVO simpleVO = (SimpleVO)voList.getObject(0);
			return simpleVO.getBoolean();
		} catch(Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
			throw e;
		}
	}

	/**
	 * @param ipAddress IPアドレス
	 * @param sessionId セッションID
	 * @throws Exception
	 */
	private void insertSessionData(String ipAddress, String sessionId) throws Exception {
		try {
			// Unlike the lookup, which passes null, the insert carries a timestamp of the current
			// time.
			SameSessionMVO sameSessionMVO = new SameSessionMVO(sessionId, ipAddress, new Timestamp(System.currentTimeMillis()));
			super.makeBridge(SameSessionManager.class);
			super.execMethod("insertSessionInfo", sameSessionMVO);
			super.finish();
		} catch(Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
			throw e;
		}
	}
}
