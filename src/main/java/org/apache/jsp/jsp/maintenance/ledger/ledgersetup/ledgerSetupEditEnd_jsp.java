/*
 * Renders a Shift_JIS HTML page that posts a hidden form with the event name
 * LEDGER_SETUP_EDIT_CONFIRM_EVENT to the /Servlet endpoint, targeting "_modalWin", as soon as the
 * browser loads it. _jspService first reads the login user and the currently managed site group
 * from the session. It then redirects to a flow error page when the request carries no "eventName"
 * attribute, and to a logon error page when no user with an account is found. Markup is written
 * only after both checks pass, and every stylesheet, script and form URL is prefixed with the
 * context path.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgersetup;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class ledgerSetupEditEnd_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Delegates the lookup to JSPImageController.getString with the given key; nothing in this
	 * page calls it.
	 */
	public String getJspImage( String key ){
		return JSPImageController.getString(key);
	}

  /**
   * Lists the included fragments and tag library this page depends on. It is filled once in the
   * static block and handed out by getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants  = new java.util.Vector(7);
    _jspx_dependants .add("/jsp/inc/header.jspf");
    _jspx_dependants .add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants .add("/taglib/bt.tld");
    _jspx_dependants .add("/jsp/inc/directCheck.jspf");
    _jspx_dependants .add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants .add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants .add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static list itself, so any change a caller makes is seen by every instance.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no new session, an 8192-byte buffer and autoflush.
      // Because the session is not created here, the session read below may be null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // セッション情報の取得
    HttpSession session = request.getSession(false);
	// Logs before any check, so requests that are later redirected still leave a debug entry.
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

	// ベースURL作成
	String contextPath = request.getContextPath();

	// ロケールの取得
	Locale locale = request.getLocale();

	// イベント名の取得
	String strEventName = (String)request.getAttribute("eventName");

	// 変数初期化
	//	セッションID
	String sessionID = null;

	// ログインユーザ情報
	UserInfoEVO  loginUserInfoEVO = null;

	// ログインユーザID
	String strLoginUserID = null;

	// ログインユーザ名
	String strLoginUserName = null;

	// ログインユーザ権限
	String strLoginUserAuthority = null;

	// ログインユーザ管理権限
	boolean isLoginUserCommon = false;
	
	boolean isExportFlag = false;
	
	// ログインユーザ スーパーバイザー権限
	boolean isLoginUserHasSV = false;

	// 現在管理中サイトグループID
	String strNowManageGroupID = null;

	// 現在管理中サイトグループ名
	String strNowManageGroupName = null;
	
	// 現在管理中サイトグループのスーパーバイザー権限
	boolean isNowManageGroupHasSV = false;

	// セッション取得
	if( session != null ){
		// セッションIDの取得
		sessionID = session.getId();

		// セッションよりユーザ情報をEVOに取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		// ユーザ情報EVO取得
		if(loginUserInfoEVO != null ){
			// ユーザID取得
			strLoginUserID = loginUserInfoEVO.getAccount();
			// ユーザ名称取得
			strLoginUserName = loginUserInfoEVO.getUserName();
			// ユーザ権限取得
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			// ユーザ管理区分取得
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			// ユーザデータ出力区分取得
			isExportFlag = loginUserInfoEVO.getExportFlag();
			
			// ユーザスーパーバイザー権限取得
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// 現在管理中の情報をEVOに取得
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				// Common users and authority "A00001" get this fixed group ID but no group name,
				// so strNowManageGroupName stays null and encodes from null.
				strNowManageGroupID = "g0000000000" ;
			}else if( strLoginUserAuthority.equals("A00002") ){
				// サイトグループ情報EVO取得
				SiteGroupInfoEVO  nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

				// If an "A00002" user has no NowManageSiteGroupInfoEVO in the session, the group
				// ID and name stay null and isNowManageGroupHasSV stays false. The supervisor flag
				// is set only when the login account equals the group's supervisor.
				if(nowManageSiteGroupInfoEVO != null ){
					// サイトグループID取得
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					// サイトグループ名称取得
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// ログインユーザがサイトグループのスーパーバイザーかどうか判定する
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor() )) isNowManageGroupHasSV = true;
				}
			}

			// HTMLエンコードする(利用者)
			strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
			// HTMLエンコードする(管理対象)
			strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

//////////////////////////////////////////////////////////////////////////////
//　画面のフローチェック用
//////////////////////////////////////////////////////////////////////////////
		if( strEventName == null ){
			// 画面フローエラー処理
			response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
			// Nothing has been flushed yet, only line breaks sit in the 8192-byte buffer, so the
			// redirect can still set headers. The return still runs the finally block.
			return;
	 	}

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
//////////////////////////////////////////////////////////////////////////////
//　ログイン情報チェック
//////////////////////////////////////////////////////////////////////////////

	if( loginUserInfoEVO == null
	|| loginUserInfoEVO.getAccount() == null)
	{
		// ログインエラー処理
		response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // The title text is looked up by key for the request locale.
      out.print(HTMLUtil.getItem("ITEM_743",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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
      // On load, openAction returns without submitting if submitCommonAction() returns true.
      // Otherwise it submits actionForm at once, so the page exists only to forward the user.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The hidden eventName selects the event that /Servlet runs, and the response opens in the
      // window or frame named "_modalWin".
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LEDGER_SETUP_EDIT_CONFIRM_EVENT\" >\r\n</FORM>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed because it only signals that the page should stop. For any
      // other error, buffered output is discarded so no partial page is sent before
      // handlePageException runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // out is null when the failure happened before getOut, so the buffer is cleared only once
        // a writer exists.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
