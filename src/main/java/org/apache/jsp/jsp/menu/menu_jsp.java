/*
 * Serves the menu page reached after login: it reads the session without creating one and loads
 * the logged-in user's details and managed site group, then runs two gate checks before any HTML
 * is written. A request without an eventName request attribute is redirected to the flow-error
 * page, and a request without a login user or account is redirected to the logon-error page; each
 * check ends the method with return. Otherwise it writes a page whose onload script renames the
 * window after the session ID, puts an event name chosen from the user's authority code into a
 * hidden field and posts the form to /Servlet under the context path. The page context is taken
 * from the default JspFactory at the start and released in the finally block on every exit,
 * including both redirects.
 */
package org.apache.jsp.jsp.menu;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class menu_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Passes id straight to JSPImageController.getString and returns its result as is, adding no
 * caching or null handling of its own.
 */
public String getJspImage(String id){
	return JSPImageController.getString(id);
}

  /**
   * Static, so it is filled once when the class loads and shared by every request; besides the
   * header and footer it lists the direct-call check and logon check fragments whose code runs
   * inline below.
   */
  private static java.util.Vector jspDependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
    jspDependants = new java.util.Vector(7);
    jspDependants.add("/jsp/inc/header.jspf");
    jspDependants.add("/jsp/inc/jspCommon.jspf");
    jspDependants.add("/taglib/bt.tld");
    jspDependants.add("/jsp/inc/directCheck.jspf");
    jspDependants.add("/jsp/inc/logonCheck.jspf");
    jspDependants.add("/jsp/inc/jspCommon2.jspf");
    jspDependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Hands out the shared static vector itself rather than a copy.
   */
  public java.util.List getDependants() {
    return jspDependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Every setup variable starts as null before the try, so the catch and finally blocks can test
    // how far setup got before something failed.
    JspFactory factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments in order: no error page URL, no session required (false), an 8192-character
      // output buffer, and autoflush on.
      pageContext = factory.getPageContext(this, request, response,
      			null, false, 8192, true);
      // These copies keep the original context and writer for the catch block, which restores out
      // from _jspx_out before clearing it.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//=====================================================================
	// セッションの取り出し(falseは新規生成しない指示)
	//=====================================================================
	javax.servlet.http.HttpSession session = request.getSession(false);
	// Runs on every request, before either gate check, so requests that are later redirected are
	// logged too; the session passed in may be null.
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

    //=== コンテキストパス ====================================================
    String contextPath = request.getContextPath();

	//=====================================================================
	// Locale
	//=====================================================================
	Locale locale = request.getLocale();
	
	//=====================================================================
	// イベント名の取り出し
	//=====================================================================
	
	String strEventName = (String)request.getAttribute("eventName");

	//=====================================================================
	// 変数の宣言
	//=====================================================================
	
	//--- セッションID ----------------------------------------------------
	String sessionID    = null;
	
	//--- ログインユーザ情報 ----------------------------------------------
	UserInfoEVO loginUserInfoEVO = null;
	
	//--- ログインユーザID ------------------------------------------------
	String strLoginUserID        = null;
	
	//--- ログインユーザ名 ------------------------------------------------
	String strLoginUserName      = null;
	
	//--- ログインユーザ権限 ----------------------------------------------
	String strLoginUserAuthority = null;

	//--- ログインユーザ機種Ｇ権限 ----------------------------------------
	boolean isLoginUserCommon    = false;
	
	//--- ログインユーザエクスポート権限 ----------------------------------
	boolean isExportFlag         = false;

	//--- ログインユーザ　SV管理有り／無し --------------------------------
	boolean isLoginUserHasSV     = false;
	
	//--- 現在管理している現場群ID ----------------------------------------
	String strNowManageGroupID   = null;

	//--- 現在管理している現場群名 ----------------------------------------
	String strNowManageGroupName = null;

	//--- 現在管理している現場群のSV保有有無 ------------------------------
	boolean isNowManageGroupHasSV = false;

	//=====================================================================
	// 変数への代入
	//=====================================================================
	
	//--- セッションが存在する場合 ----------------------------------------
	if(session != null){
		//--- セッションIDの取り出し --------------------------------------
		sessionID = session.getId();
		
		//--- ログインユーザ情報の取り出し --------------------------------
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		//--- ログインユーザ情報が存在する場合 ----------------------------
		if(loginUserInfoEVO != null){
			//--- ログインユーザID ----------------------------------------
			strLoginUserID   = loginUserInfoEVO.getAccount();
			
			//--- ログインユーザ名 ----------------------------------------
			strLoginUserName = loginUserInfoEVO.getUserName();
			
			//--- ログインユーザ権限 --------------------------------------
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			
			//--- ログインユーザ機種Ｇ権限 --------------------------------
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			
			//--- ログインユーザエクスポート権限 --------------------------
			isExportFlag = loginUserInfoEVO.getExportFlag();
			
			//--- ログインユーザＳＶ保有有無 ------------------------------
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			
			//--- 管理現場群の決定 ----------------------------------------
			//--- システム管理権限（機種共通権限含む）の場合 --------------
			if(isLoginUserCommon || 
			   strLoginUserAuthority.equals("A00001")){
				//--- 現在管理している現場群IDは全権扱い ------------------
				strNowManageGroupID = "g0000000000";
			}
			//--- オーナー権限の場合 --------------------------------------
			else if(strLoginUserAuthority.equals("A00002")){
				//--- 選択済み現場群情報の取り出し ----------------------
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
					(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

				//--- 選択済み現場群が見つかった場合 --------------------
				if(nowManageSiteGroupInfoEVO != null){
					//--- 選択されている現場群ID --------------------------
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					
					//--- 選択されている現場群名 --------------------------
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					//--- 選択されている現場群のＳＶ保有有無 --------------
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						// The null check on the account comes first, so equals is never called on
						// a null account; the flag is set only when the account equals the
						// selected group's supervisor.
						isNowManageGroupHasSV = true;
					}
				}
			}
			
			//--- 表示のためエンコーディング ---------------------------------
			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
			// Both names are encoded after the branch, so strNowManageGroupName is passed in still
			// null for administrators and for owners with no selected group.
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

// Only line breaks have been written at this point, far less than the 8192-character buffer, so
// the response is not yet committed and the redirects below can still take effect.
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//=====================================================================
	// 直接呼び出しをふさぐためのインクルード用JSP
	//	・イベント名がnullの場合正常な遷移でないと判断
	//	・フロー異常ページにより次のページに遷移
	//=====================================================================

out.write('\r');
// The eventName check runs before the logon check, so a request with no eventName goes to the
// flow-error page even when no user is logged in.
out.write('\n');
out.write("\r\n\r\n\r\n");

	//--- イベント名が存在しない場合 --------------------------------------
	if(strEventName == null){
		//--- フロー異常ページへ遷移する ---------------------------------
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		// Returning here ends _jspService, so nothing else is written; the finally block still
		// releases the page context.
		return;
	}

out.write('\r');
out.write('\n');

	//=====================================================================
	// 直接呼び出しをふさぐためのインクルード用JSP(EOF)
	//=====================================================================

out.write('\r');
// Login state was already loaded from the session above; this check only tests the result.
out.write('\n');

	//=====================================================================
	// ログオンの有無を判断するためのインクルード用JSP
	//	・ログインユーザ情報が存在しない場合ログオンされていないと判断
	//	・ログオンエラーページに遷移する。
	//=====================================================================

out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	//--- ログインユーザ情報またはユーザＩＤが存在しない場合 --------------
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
		//--- ログオンエラーページへ遷移する ------------------------------
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		// A user object that exists but has a null account also counts as not logged on, e.g. an
		// object whose getAccount returns null is sent to logon-error.jsp.
		return;
	}

out.write('\r');
out.write('\n');

	//=====================================================================
	// ログオンの有無を判断するためのインクルード用JSP(EOF)
	//=====================================================================

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n\r\n");
out.write('\r');
out.write('\n');
// Stylesheets and scripts, each loaded from under the context path.
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print(contextPath);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
out.write("\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nfunction openAction(){\r\n\twindow.name=\"");
// The window is named after the session ID plus _detail, e.g. a session ID of ABC gives
// ABC_detail; sessionID is not null here, since the logon check already required a user object,
// and that object was only read when a session existed.
out.print(sessionID);
out.write("_detail\";\r\n\t");

		//=========================================================================
		// 次のイベント名
		//=========================================================================
		String strNextEvent = "";

		//--- システム管理者の場合 --------------------------------------------------
		if(strLoginUserAuthority.equals("A00001")){
			//--- システム管理トップへ遷移 ------------------------------------------
			strNextEvent = "TOP_MENU_ADMIN_EVENT";
		}
		//--- オーナーの場合 --------------------------------------------------------
		if(strLoginUserAuthority.equals("A00002")){
			//--- オーナー管理トップへ遷移 ------------------------------------------
			strNextEvent = "TOP_MENU_SITEADMIN_EVENT";
		}
		//--- ユーザの場合 ----------------------------------------------------------
		if(strLoginUserAuthority.equals("A00003")){
			//--- ユーザ管理トップへ遷移 --------------------------------------------
			strNextEvent = "TOP_MENU_USER_EVENT";
		}

// strNextEvent comes from three separate if tests on the authority code: A00001, A00002 and A00003
// each map to one event, and any other code leaves the empty string, which is then submitted as
// the event name; isLoginUserCommon plays no part here.
out.write("\r\n\tdocument.actionForm.eventName.value=\"");
out.print(strNextEvent);
// Returning false from onContextMenu suppresses the browser context menu, and onLoad calls
// openAction, so the form is posted as soon as the page has loaded.
out.write("\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  onLoad=\"JavaScript:openAction();\" BGCOLOR=\"#FFFFFF\" STYLE=\"top: 0px;left: 0px;padding-left: 0px;padding-top: 0px;margin-left: 0px;margin-top: 0px;\">\r\n<FORM action=\"");
// The form posts to /Servlet under the context path with target _self, so the response replaces
// this page in the same window.
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_self\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n</BODY>\r\n</HTML>\r\n\r\n");
// Footer scripts, each loaded from under the context path.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");

    } catch (Throwable t) {
      // SkipPageException means the page chose to stop, so it is dropped without clearing output
      // or forwarding.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered, unsent output so error content does not follow partial page text; a
        // buffer size of 0 means unbuffered, leaving nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context for error handling; if setup failed before a
        // page context existed, nothing further is done with it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including both redirect returns, and returns the page context obtained
      // at the start to the factory.
      if (factory != null) factory.releasePageContext(_jspx_page_context);
    }
  }
}
