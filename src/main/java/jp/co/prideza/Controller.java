/*
 * Front-controller servlet that turns each request's event name into an Event class, runs it, and
 * forwards to a page. Both class names and target pages are looked up in the EVENT and URL
 * property sets. init sets up the following once, in order: shared folder paths in StaticObject,
 * the log4j file location, two session lists in the servlet context, the trial deadline, the
 * database and a connection-retry thread. Each request passes through doPostForAsset, which
 * checks, in turn: database readiness, same-session rules for POPUP_EVENT, whether a DB take is
 * running, and login state. It then executes the event on a per-request connection kept in the
 * request attribute "RequestEventConnection", and always closes that connection before forwarding.
 * Request attributes "eventName", "ControllerStartTime" and "sessionReg" carry state between these
 * steps and the events or pages.
 */
package jp.co.prideza;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.TrialDeadLine;
import jp.co.prideza.common.io.BrowserUtil;
import jp.co.prideza.common.io.FileUpload;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.log.RollFileAppenderImpl;
import jp.co.prideza.common.staticvalue.ServerAbsolutePathCollections;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.Event;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.ServerInfoEVO;
import jp.co.prideza.event.base.SessionListEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.MessageListEVO;
import jp.co.prideza.manager.session.SameSessionMVO;
import jp.co.prideza.manager.session.SameSessionManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.thread.TryConnectionThread;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.log4j.Category;
import org.apache.log4j.NDC;
import org.apache.log4j.RollingFileAppender;

/**
 * 画面フローを制御するサーブレット
 */
public class Controller extends HttpServlet {
	private static final long serialVersionUID = 4049080440587629106L;
	/* EVENTを設定するプロパティファイル名 */
	private final String EVENT_PROPERTIES = "EVENT";
	/**
	 * Base name of the property set mapping event names and error keys such as SYSTEM_ERR or
	 * SESSION_ERR to forward or redirect paths, read by getURL; EVENT_PROPERTIES above maps the
	 * same event names to Event class names for getEventInstance.
	 */
	private final String URL_PROPERTIES = "URL";

	/**
	 * The inherited init(ServletConfig) stores the config and then calls the no-argument init
	 * below, where all setup happens.
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	}

	/**
	 * Steps run in a fixed order: folder paths first, because later code reads them; logging next,
	 * so the remaining steps can log; the context lists must exist before any request calls
	 * isDataUpdateAfterEvent.
	 */
	@Override
	public void init() throws ServletException {
		ServletContext context = getServletContext();

		// Paths live in a static holder shared by the whole class loader, so they are built only
		// on the first init and kept across later servlet instances.
		if (StaticObject.serverAbsolutePathCollections == null) {
			StaticObject.serverAbsolutePathCollections = new ServerAbsolutePathCollections();
			setServerAbsolutePath(StaticObject.serverAbsolutePathCollections , context.getRealPath(""));
		}

		Logger.setLog4jFile(context.getRealPath("/"));

		try{
			/*
			 * log4jでログの出力先を上書きする。
			 */
			String strLogPath = context.getRealPath("log");
			// The log goes under the web application's log folder, e.g. real path "/opt/app/log"
			// gives "/opt/app/log/AssetCoordinator.log" when PATH_SEPARATOR is "/".
			String log4jFilePath = strLogPath + StaticFinal.PATH_SEPARATOR + "AssetCoordinator.log";

			// The root logger must already carry an appender named "fOut" of type
			// RollFileAppenderImpl; if it is missing or of another type, the cast or setFile
			// throws and init fails with a ServletException.
			Category logObj = org.apache.log4j.Logger.getRootLogger();
	        RollingFileAppender rfa = (RollFileAppenderImpl)logObj.getAppender("fOut");
			rfa.setFile(log4jFilePath);
			rfa.setAppend(true);
			// activateOptions makes the appender reopen its file at the new path in append mode;
			// setFile alone does not switch the output.
			rfa.activateOptions();
			logObj.addAppender(rfa);
		} catch (Exception e) {
			// Printed to standard output because the log4j file output could not be set up.
			System.out.println(LOGResourceController.getString("CONTROLLER_01"));
			throw new ServletException(e);
		}

		Logger.info(this, LOGResourceController.getString("CONTROLLER_02"));

		/* 生成したセッションを退避させておくリストを構築する。 */
		context.setAttribute("SessionListEVO", new SessionListEVO());

		/* セッション情報からコンテキストのインスタンス変数に更新した情報を持っているセッションを退避させるリストを構築する。 */
		context.setAttribute("UpdateAfterSessionListEVO", new SessionListEVO());

		// Created only once per class loader and kept in StaticObject for the rest of the program
		// to read.
		if (StaticObject.trialDeadLine == null) {
			StaticObject.trialDeadLine = new TrialDeadLine();
		}

		// A database failure here is only logged so the servlet still starts; doPostForAsset
		// retries dbinit on each request while DBConnector.isGetConnection is false.
		try {
			ControllerDBInit.dbinit();
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("CONTROLLER_03"), e);
		}

		try {
			// Guarded so only one retry thread runs per class loader; destroy interrupts it and
			// clears the field so a later init can start a fresh one.
			if (StaticObject.tryConnectionThread == null) {
				StaticObject.tryConnectionThread = new TryConnectionThread();
				StaticObject.tryConnectionThread.start();
			}
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("CONTROLLER_03"), e);
		}

		Logger.info(this, LOGResourceController.getString("CONTROLLER_04"));
	}

	/**
	 * サーバ制御設定フォルダ場所を設定する。
	 * @param sapc サーバフォルダ設定情報
	 * @param p_strRealPath 　webapps
	 */
	private void setServerAbsolutePath(ServerAbsolutePathCollections sapc , String p_strRealPath){
		// Every folder is a direct child of the web application's real path, e.g. "/opt/app" gives
		// "/opt/app/applets", "/opt/app/export" and so on.
		sapc.setServletPath(p_strRealPath);
		sapc.setAppletsFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "applets");
		sapc.setAnalyzeResultFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "analyzeResult");
		sapc.setBatchsFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "batchs");
		sapc.setBulkFilesFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "bulkFiles");
		sapc.setExportFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "export");
		sapc.setRegularExportFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "regularExport");
		sapc.setImagesFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "images");
		sapc.setInitFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "init");
		sapc.setJspFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "jsp");
		sapc.setLibFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "lib");
		sapc.setMailMessageFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "mailMessage");
		sapc.setLogFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "log");
		sapc.setScriptFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "script");
		sapc.setStyleFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "style");
		sapc.setToolsFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "tools");
		sapc.setTempFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "temp");
		sapc.setWEB_INFOFolderPath(p_strRealPath + StaticFinal.PATH_SEPARATOR + "WEB-INF");

		// These two depend on getters, so WEB-INF and bulkFiles must be set before this point,
		// e.g. "/opt/app/WEB-INF/classes" and "/opt/app/bulkFiles/Database".
		sapc.setClassesFolderPath(sapc.getWEB_INFOFolderPath() + StaticFinal.PATH_SEPARATOR + "classes");
		sapc.setDatabaseFolderPath(sapc.getBulkFilesFolderPath() + StaticFinal.PATH_SEPARATOR + "Database");

	}

	/**
	 * コンテナ終了時に不要なリソースを削除する。
	 */
	public void destroy() {
		// Each worker thread is first asked to stop through threadStop, then interrupted to wake
		// it from any wait, and its field is cleared so a later init sees it as absent.
		if (StaticObject.regularTakeThread != null) {
			//通常取り込みスレッドを停止させる。
			StaticObject.regularTakeThread.threadStop();
			StaticObject.regularTakeThread.interrupt();
			StaticObject.regularTakeThread = null;
		}

		if (StaticObject.leaseEndNoticeThread != null) {
			StaticObject.leaseEndNoticeThread.threadStop();
			StaticObject.leaseEndNoticeThread.interrupt();
			StaticObject.leaseEndNoticeThread = null;
		}


		// The retry thread is only interrupted; it gets no threadStop call, unlike the two threads
		// above.
		if (StaticObject.tryConnectionThread != null) {
			StaticObject.tryConnectionThread.interrupt();
			StaticObject.tryConnectionThread = null;
		}



		Logger.info(this, LOGResourceController.getString("CONTROLLER_05"));
	}


	/**
	 * GETリクエストを処理する。
	 * @param request サーブレットリクエスト
	 * @param response サーブレットレスポンス
	 * @exception ServletException 例外
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET requests carry no event name, so doPostForAsset treats them as POPUP_EVENT; the
		// context path, server info and log context set in doPost are skipped.
		doPostForAsset(null , request , response , null);
	}

	/**
	 * POSTリクエストを処理する。
	 * @param request サーブレットリクエスト
	 * @param response サーブレットレスポンス
	 * @exception ServletException 例外
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The context path is recorded by the first request that reaches here, because HttpServlet
		// has no request during init.
		if(StaticObject.contextPath == null || "".equals(StaticObject.contextPath)){
			StaticObject.contextPath = request.getContextPath();
		}


		//サーバ情報EVOを構築する。
		if(StaticObject.acServerInfo == null){
			// Port and host come from the first POST only and are kept for the life of the class
			// loader.
			ServerInfoEVO serverInfoEVO = new ServerInfoEVO();
			serverInfoEVO.setPortNumber(String.valueOf(request.getServerPort()));
			serverInfoEVO.setServerName(request.getServerName());
			StaticObject.acServerInfo = serverInfoEVO;
		}


		// Container threads are reused, so the log context left by an earlier request is cleared
		// before this request's user is pushed. getSession() here creates a session if the request
		// had none.
		NDC.remove();
		UserInfoEVO checkUserInfoEVO = (UserInfoEVO)request.getSession().getAttribute("LoginUserInfoEVO");
		if(checkUserInfoEVO != null){
			String strAccount = checkUserInfoEVO.getAccount();
			if(strAccount != null){
				NDC.push("id:" + strAccount + "(" + request.getRemoteAddr() + ") " );
			}
		}

		String strEventName = null;
		FileUpload fileUpload = null;

		// For multipart bodies the form fields are only available after parsing, so eventName is
		// read from the parsed upload. The upload is closed in finally even when parsing fails,
		// and a parse failure reaches the container as a ServletException.
		if(DiskFileUpload.isMultipartContent(request)) {
		// MULTIPART の場合はファイルをチェックする
			fileUpload = new FileUpload(request);
			try {
				fileUpload.makeUpData();
			} catch (FileUploadException e) {
				throw new ServletException(e);
			} finally {
				fileUpload.close();
			}
			strEventName = fileUpload.getParameter("eventName");
		} else {
		// NOMAL の場合はパラメータを取得
			strEventName = request.getParameter("eventName");
		}

		// fileUpload stays null for ordinary requests, which makes getEventInstance choose a
		// ForwardEvent instead of a MultiPartEvent.
		doPostForAsset(strEventName , request , response , fileUpload);


	}


	private void doPostForAsset(String p_strEventName , HttpServletRequest request ,
								HttpServletResponse response , FileUpload fileUpload )
			throws ServletException, IOException {

		String strEventName = "";
		String strNextURL = "";
		// Repeats the context-path capture because GET requests reach this method without passing
		// through doPost.
		if(StaticObject.contextPath == null || "".equals(StaticObject.contextPath)){
			StaticObject.contextPath = request.getContextPath();
		}

		try {
			// Lazy retry of database setup; if it fails again, the user is redirected to the
			// system error page and no event runs.
			if(!DBConnector.isGetConnection){
				ControllerDBInit.dbinit();
			}
		} catch (Exception e) {
			response.sendRedirect(request.getContextPath() + getURL("SYSTEM_ERR"));
			return;
		}

		// EventName が無い場合は、初期画面を表示する。
		if (p_strEventName == null) {
			// A missing event name shows the initial popup screen.
			strEventName = "POPUP_EVENT";
		} else {
			strEventName = p_strEventName;
		}

		String registSession = request.getParameter("sessionReg");

		// A logout, or any non-empty sessionReg parameter, sets the "sessionReg" request attribute
		// to LOGOUT_EVENT for the event or page to read.
		if(strEventName.equals("LOGOUT_EVENT") || (registSession != null && registSession.length() != 0)){
			request.setAttribute("sessionReg" , "LOGOUT_EVENT");
		}

		// For the popup screen, same-session records for the client address are deleted first;
		// then, only for browsers BrowserUtil reports as IE8 or later, a still-existing record for
		// this session ID and address sends the user to SAME_SESSION_ALERT instead of running the
		// event. Any database failure goes to SYSTEM_ERR.
		if(strEventName.equals("POPUP_EVENT")){
			String client = request.getRemoteAddr();
			try{
				//セッション削除チェック
				deleteSession(client);

				//IE8以降の場合。
				String userAgent = request.getHeader("user-agent");
				boolean bolIE = BrowserUtil.isAfterIE8(userAgent);
				if (bolIE){
					HttpSession session = request.getSession(true);
					if (session != null) {
						String sessionId = session.getId();

						if (isExistSameSession(client , sessionId)){
							Logger.info(this , LOGResourceController.getString("CONTROLLER_12") + " sessionid : " +  sessionId);

							forward(request , response , getURL("SAME_SESSION_ALERT"));
							return;
						}
					}
				}

			} catch (Exception e) {
				response.sendRedirect(request.getContextPath() + getURL("SYSTEM_ERR"));
				return;
			}
		}


		/**
		 * 必要なEventインスタンスを取得する。
		 */
		Event event =  getEventInstance(strEventName , request , response , fileUpload);

		// getEventInstance returns null when the name has no EVENT entry, the class cannot be
		// created, or it is not the expected Event subtype.
		if (event == null) {
			Logger.debug(this, LOGResourceController.getString("CONTROLLER_06"));
			response.sendRedirect(request.getContextPath() + getURL("SYSTEM_ERR"));
			return;
		}

		// Stored so the event can replace it during execute; the value is read back afterwards to
		// pick the forward URL.
		request.setAttribute("eventName", strEventName);

		// Stays true for the exempt events below, which both skips the start/end timing logs and
		// stops the end log from reading a missing ControllerStartTime.
		boolean fLogDisp = true;

		if (!strEventName.equals("POPUP_EVENT") &&
				!strEventName.equals("INDEX_EVENT") &&
				!strEventName.equals("LOGOUT_EVENT") &&
				!strEventName.equals("MANAGEMENT_KEY_SUBMIT_EXEC_EVENT") &&
				!strEventName.equals("DIRECT_TAKE_REFLECT_EXEC_EVENT") &&
				!strEventName.equals("DIRECT_TAKE_PADC_EXEC_EVENT") &&
				!strEventName.equals("HELP_JSP_EVENT") &&
				!strEventName.equals("HELP_TOP_EVENT")) {

			// A running take sends the user to TAKE_DB_ERR. When no take is running, isNowTakeDB
			// also stores the start time and writes the start log that the end log below pairs
			// with.
			try {
				fLogDisp = isNowTakeDB(strEventName , request);
				if (fLogDisp) {
					response.sendRedirect(request.getContextPath() + getURL("TAKE_DB_ERR"));
					return;
				}
			} catch (Exception e2) {
				// DBエラーが発生した場合。
				Logger.error(this , this.getClass().getName(),  e2);
				response.sendRedirect(request.getContextPath() + getURL("SYSTEM_ERR"));
				return;
			}
		}


		/* execute前に、execute内でセッション生成をさせる前に、セッションを取得して、
		 * セッションが生成されていなかったら、エラー画面に遷移する。
		 * ログイン画面・ポップアップ画面・インデックス画面
		 * はセッションの情報が無くても表示して良いので、それ以外の場合、セッションの状況をチェックする。
		 *
		 */


		if (!strEventName.equals("POPUP_EVENT") &&
				!strEventName.equals("INDEX_EVENT") &&
				!strEventName.equals("LOGIN_EVENT") &&
				!strEventName.equals("LOGOUT_EVENT") &&
				!strEventName.equals("COMPULSION_LOGINOUT_RESULT_EVENT") &&
				!strEventName.equals("HELP_JSP_EVENT") &&
				!strEventName.equals("HELP_TOP_EVENT") &&
				!strEventName.equals("SAPL_COUNT_REFERENCE") &&
				!strEventName.equals("active") &&
				!strEventName.equals("oidcount") &&
				!strEventName.equals("oidgetitem") &&
				!strEventName.equals("networkselect") &&
				!strEventName.equals("netupdate") &&
				!strEventName.equals("netsearch") &&
				!strEventName.equals("SAPL_ALLLIST_REFERENCE")) {

			// セッションを取得
			HttpSession session = request.getSession(false);

			// getSession(false) does not create a session, so a request without one is treated as
			// expired.
			if (session == null) {
				Logger.debug(this, LOGResourceController.getString("CONTROLLER_07"));
				response.sendRedirect(request.getContextPath() + getURL("SESSION_ERR"));
				return;
			}

			UserInfoEVO userInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

			// A session without a logged-in account is sent to the logon error page.
			if(userInfoEVO == null || userInfoEVO.getAccount() == null){
				Logger.debug(this, LOGResourceController.getString("CONTROLLER_08"));
				response.sendRedirect(request.getContextPath() + getURL("LOGON_ERR"));
				return;
			}

			// A session recorded in the context's "UpdateAfterSessionListEVO" list is refused with
			// UPDATE_AFTER_EVENT_ERR; the check also removes dead sessions from that list.
			if (isDataUpdateAfterEvent(session)) {
					Logger.debug(this, LOGResourceController.getString("CONTROLLER_09"));
					response.sendRedirect(request.getContextPath() + getURL("UPDATE_AFTER_EVENT_ERR"));
					return;
			}

			// Arriving from the menu starts a fresh screen: every session attribute except login,
			// menu and current site-group info is dropped. The names are copied into a list first,
			// so the session's enumeration is not walked while attributes are being removed.
			String strMenuID = request.getParameter("menuID");
			if (strMenuID != null) {

				//ログイン情報・メニュー情報・管理サイトグループ情報以外のセッション属性を削除する。
				Enumeration enu = session.getAttributeNames();
				ArrayList<String> lstEnu = new ArrayList<String>();
				while (enu.hasMoreElements()) {
					lstEnu.add((String)enu.nextElement());
				}

				for (int i = 0; i < lstEnu.size(); i++) {
					String strKeyName = lstEnu.get(i);

					if(
						!strKeyName.equals("LoginUserInfoEVO") &&
						!strKeyName.equals("MenuInfoEVO") &&
						!strKeyName.equals("NowManageSiteGroupInfoEVO")){
						session.removeAttribute(strKeyName);
					}
				}

				//メニューから遷移した場合はメニューを設定する。
				session.setAttribute("menuID", strMenuID);
			}
		}


		Connection eventConnection = null;

		try {
			//DBコネクションを取得して、リクエストに退避させる用のクラス。
			DBConnector dbc = DBConnector.getInstance();
			//DBから、コネクションを取得。
			eventConnection = dbc.getConnection();
			// The event finds its connection in this request attribute. The finally block reads
			// the connection back from the attribute rather than from the local variable, so
			// whatever connection the attribute holds at the end is the one that gets closed.
			request.setAttribute("RequestEventConnection", eventConnection);

			// 必要なEventインスタンスからメッセージを取得する。
			MessageInfo msgInfo = event.execute();




			//必要であれば、退避させたEventNameを取得する。
			strEventName = (String)request.getAttribute("eventName");
			// A message with a non-empty URL key decides the next page and its messages are passed
			// to the page; otherwise the URL is keyed by the possibly updated event name, e.g.
			// "LOGIN_EVENT" looks up the LOGIN_EVENT entry in URL.
			if(msgInfo != null && msgInfo.getURL().length() > 0){
				//forward先URLを取得する。
				strNextURL = getURL(msgInfo.getURL());
				MessageListEVO messageListEVO = new MessageListEVO();
				messageListEVO.setMassageList(msgInfo.getMessage());
				request.setAttribute("MessageListEVO" , messageListEVO);
			}else{
				strNextURL = getURL(strEventName);
			}
		} catch (Exception e) {
			Logger.error(this, this.getClass().getName(), e);
			response.sendRedirect(request.getContextPath() + getURL("SYSTEM_ERR"));
			return;
		}finally{
			// リクエストに退避させたコネクションを閉じる。
			eventConnection = (Connection)request.getAttribute("RequestEventConnection");
			if (eventConnection != null){
				DbUtils.closeQuietly(eventConnection);
				eventConnection = null;
			}
			request.removeAttribute("RequestEventConnection");
		}


		// The forward happens after the connection is closed and outside the try, so a forward
		// failure reaches the container instead of the SYSTEM_ERR redirect.
		forward(request , response , strNextURL);
		if (!fLogDisp && !"DIRECT_TAKE_PADC_EXEC_EVENT".equals(strEventName)) {
			// Elapsed time is in milliseconds, e.g. a start of 1000 and an end of 1250 log
			// "(hash:250)".
			long startTime = ((Long) request.getAttribute("ControllerStartTime")).longValue();
			long endTime = System.currentTimeMillis();
			Logger.info(this,getEndLog(strEventName, request.hashCode(), startTime, endTime));
		}

	}


	/**
	 * Eventクラスのインスタンスを取得する。
	 * @param eventName イベント名
	 * @return Eventクラスのインスタンス
	 */
	private Event getEventInstance(String eventName , HttpServletRequest request ,
			HttpServletResponse response , FileUpload fileUpload) {

		// The class is created with its public no-argument constructor. Ordinary requests are
		// initialised with the request and response, and multipart requests with the parsed upload
		// and response. A class of the wrong subtype fails the cast, which is caught like any
		// other failure and yields null.
		try {
			// 設定ファイルEVENT.propertiesから、クラス名を取得する。
			String className = ResourceController.getString(EVENT_PROPERTIES, eventName);
			// className のクラスのインスタンスを生成
			Event tempEvent = (Event) Class.forName(className).newInstance();

			Logger.debug(this , "#className:" + className);
			if(fileUpload == null){
					ForwardEvent forwardEvent = (ForwardEvent) tempEvent;
					forwardEvent.init(request , response);
					return forwardEvent;
			}else{
					MultiPartEvent multiPartEvent = (MultiPartEvent)tempEvent;
					multiPartEvent.init(fileUpload , response);
					return multiPartEvent;
			}
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("CONTROLLER_10"), e);
			return null;
		}
	}

	/**
	 * 次のURLへフォワードする。
	 * @param request リクエスト
	 * @param response レスポンス
	 * @param p_strNextURL 次のURL
	 */
	private void forward(HttpServletRequest request , HttpServletResponse response ,
										  String p_strNextURL)
			throws IOException, ServletException {

		Logger.debug(this, "#url:" + p_strNextURL);
		// An empty or null URL forwards nothing, leaving the response to whatever the event
		// already wrote.
		if (p_strNextURL == null || p_strNextURL.length() == 0) {
			return;
		}
		_dispatch(request, response, p_strNextURL);
	}

	/**
	 * 次のURLへディスパッチする。
	 * @param request リクエスト
	 * @param response レスポンス
	 * @param p_strNextURL 次のURL
	 */
	private void _dispatch(HttpServletRequest request,HttpServletResponse response,
						   String p_strNextURL)
			throws IOException, ServletException {

		//JSPにフォワードする。
		RequestDispatcher rd = request.getRequestDispatcher(p_strNextURL);
		// forward requires the response not to be committed yet; the target is resolved relative
		// to the context root.
		rd.forward(request,response);

	}

	/**
	 * eventName からURLを取得する。
	 * @param p_strEventName イベント名
	 * @return URLの文字列
	 */
	private String getURL(String p_strEventName) {

		try {
			// A missing key is logged and replaced by the SYSTEM_ERR page path.
			return ResourceController.getString(URL_PROPERTIES, p_strEventName);
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("CONTROLLER_11"), e);
			return getURL("SYSTEM_ERR");
		}
	}

	/**
	 * 正常にログインが成功し、コンテキストのインスタンス変数に情報があるセッションか、どうか判別する。
	 * @param p_session セッション
	 * @return true:コンテキストのインスタンス変数に更新情報のあるセッションである。
	 * .           false:コンテキストのインスタンス変数に更新情報のないセッションである。
	 */
	private boolean isDataUpdateAfterEvent(HttpSession p_session) {
		// Each listed session is probed with getAttribute; an invalidated session throws
		// IllegalStateException and is left out. Live sessions are copied into a new list, which
		// replaces the stored list, so every call also prunes dead entries. The result is true
		// when a live entry has the current session's ID.
		boolean ret = false;

		ServletContext context = p_session.getServletContext();
		SessionListEVO sessionListEVO = (SessionListEVO) context.getAttribute("UpdateAfterSessionListEVO");
		ArrayList<HttpSession> lstSession = sessionListEVO.getSessionList();
		ArrayList<HttpSession> lstSessionNew = new ArrayList<HttpSession>();
		for (int i = 0; i < lstSession.size(); i++) {
			HttpSession getSession = lstSession.get(i);
			try {

				if (getSession != null) {  //セッションが生きている場合だけ、チェック対象とする。

					//これで例外が発生すれば、セッションが死んでいる。発生しなければセッションが生きている。
					getSession.getAttribute("LoginUserInfoEVO");
					lstSessionNew.add(getSession);
					if (getSession.getId().equals(p_session.getId())) {
						ret = true;
					}

				}

			} catch (java.lang.IllegalStateException e) {
			} catch(Exception e){
			}
		}

		sessionListEVO.setSessionList(lstSessionNew);
		context.setAttribute("UpdateAfterSessionListEVO", sessionListEVO);

		return ret;
	}

	/**
	 * 取り込み中のDBかどうかを取得する。
	 * @throws Exception 例外
	 */
	private boolean isNowTakeDB(String strEventName , HttpServletRequest request) throws Exception {

		// The first object of the manager's result holds the answer; errors reported inside the
		// VOList are raised by ExceptionUtil, then logged and rethrown, and the caller turns them
		// into a SYSTEM_ERR redirect.
		boolean fLog = false;
		Connection con = null;
		SimpleVO simpleVO = null;
		try {
			// コネクションの取得
			con = DBConnector.getInstance().getConnection();
			Bridge bridge = new Bridge(con, DBTakeUtilManager.class);
			VOList getVOList = bridge.execMethod("isNowTakeDB", null);
			ExceptionUtil.checkExceptionFromVOList(getVOList);
			bridge.finish();
			simpleVO = (SimpleVO) getVOList.getObject(0);
			return simpleVO.getBoolean();
		} catch (Exception e) {
			Logger.error(this, this.getClass().getName(), e);
			throw e;
		} finally {
			if (con != null) {
				DbUtils.closeQuietly(con);
				con = null;
			}
			// Runs even on failure: with no result, fLog is true and no start time is stored. Only
			// when no take is running, and the event is not DIRECT_TAKE_PADC_EXEC_EVENT, are the
			// start time and start log written.
			fLog = simpleVO == null || simpleVO.getBoolean();
			if (!fLog && !"DIRECT_TAKE_PADC_EXEC_EVENT".equals(strEventName)) {
				request.setAttribute("ControllerStartTime", Long.valueOf(System.currentTimeMillis()));
				Logger.info(this,getStartLog(strEventName, request.hashCode()));
			}

		}
	}

	/**
	 * セッション削除
	 * @param ipAddress　ipアドレース
	 * @throws Exception 例外
	 */
	private void deleteSession(String ipAddress) throws Exception {

		// Record is built from the client address alone, so SameSessionManager is asked to delete
		// by address; failures are logged and rethrown so the popup check redirects to SYSTEM_ERR.
		Connection con = null;
		try {
			// コネクションの取得
			con = DBConnector.getInstance().getConnection();

			//セッション廃棄
			SameSessionMVO sessionVO = new SameSessionMVO(null , ipAddress , null);

			Bridge bridge = new Bridge(con, SameSessionManager.class);
			bridge.execMethod("deleteSameSession", sessionVO);

			bridge.finish();

		} catch (Exception e) {
			Logger.error(this, this.getClass().getName(), e);
			throw e;
		} finally {
			if (con != null) {
				DbUtils.closeQuietly(con);
				con = null;
			}
		}
	}

	/**
	 * セッションがあるかチェック
	 * @throws Exception 例外
	 */
	private boolean isExistSameSession(String ipAddress , String sessionId) throws Exception {

		// Queries by both session ID and client address; the answer is the boolean in the first
		// returned object.
		Connection con = null;
		SimpleVO simpleVO = null;
		try {
			// コネクションの取得
			con = DBConnector.getInstance().getConnection();
			SameSessionMVO sessionVO = new SameSessionMVO(sessionId , ipAddress , null);
			Bridge bridge = new Bridge(con, SameSessionManager.class);
			VOList getVOList = bridge.execMethod("isExistSameSession", sessionVO);
			bridge.finish();
			simpleVO = (SimpleVO) getVOList.getObject(0);

			return simpleVO.getBoolean();
		} catch (Exception e) {
			Logger.error(this, this.getClass().getName(), e);
			throw e;
		} finally {
			if (con != null) {
				DbUtils.closeQuietly(con);
				con = null;
			}
		}
	}

	/**
	 * 開始ログを取得する。
	 */
	public String getStartLog(String event, int hashCode) {

		// Format example: event "LOGIN_EVENT" and request hash 12345 give
		// "#[start]eventName:LOGIN_EVENT(12345)", which the end log matches by the same hash.
		StringBuilder buf = new StringBuilder();
		buf.append("#[start]eventName:");
		buf.append(event);
		buf.append("(");
		buf.append(hashCode);
		buf.append(")");
		return buf.toString();
	}

	/**
	 * 終了ログを取得する。
	 */
	public String getEndLog(String event, int hashCode, long startTime, long endTime) {

		// Adds elapsed milliseconds after a colon, e.g. "#[ end ]eventName:LOGIN_EVENT(12345:250)"
		// for start 1000 and end 1250.
		StringBuilder buf = new StringBuilder();
		buf.append("#[ end ]eventName:");
		buf.append(event);
		buf.append("(");
		buf.append(hashCode);
		buf.append(":");
		buf.append(endTime - startTime);
		buf.append(")");
		return buf.toString();

	}
}
