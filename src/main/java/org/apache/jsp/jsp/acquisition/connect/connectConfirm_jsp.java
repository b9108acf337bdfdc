/*
 * Renders the short "connecting" page shown when a connection target is chosen. It first rebuilds
 * the login context from the HTTP session. If the request has no event name, or no logged-in
 * account is found, it sends the browser to an error page. Otherwise it writes an HTML page whose
 * load handler blinks two message spans and posts a hidden form carrying
 * ACQUISITION_CONNECT_EXEC_EVENT to the context's /Servlet, with the window named _modalWin as
 * target. All of this runs in _jspService under one page context, which the finally block
 * releases.
 */
package org.apache.jsp.jsp.acquisition.connect;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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

/**
 * 接続先選択時の接続確認です。
 */

@SuppressWarnings("all")
public final class connectConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Header, shared fragments, access-check fragments, footer and tag library this page was built
   * from; getDependants returns them so the JSP container can tell when the page must be
   * regenerated.
   */
  private static java.util.Vector jspxDependants;
  static {
    jspxDependants = new java.util.Vector(7);
    jspxDependants.add("/jsp/inc/header.jspf");
    jspxDependants.add("/jsp/inc/jspCommon.jspf");
    jspxDependants.add("/taglib/bt.tld");
    jspxDependants.add("/jsp/inc/directCheck.jspf");
    jspxDependants.add("/jsp/inc/logonCheck.jspf");
    jspxDependants.add("/jsp/inc/jspCommon2.jspf");
    jspxDependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return jspxDependants;
  }

  /**
   * Handles one request. The order matters: the session is read first, then both access checks
   * run, and only whitespace has been written before the markup starts.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The Shift_JIS charset is set before getPageContext obtains the writer, so the page text is
      // encoded with it.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passing false asks for no session here. The 8192-character buffer with autoflush keeps the
      // leading whitespace uncommitted, so the sendRedirect calls further down can still change
      // the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // getSession(false) never creates a session. A visitor without one keeps every login variable at
  // its default value and ends on one of the error pages below.
  session = request.getSession( false );
  Logger.debug( this, HTMLUtil.getJSPLog(request, session) );
  String contextPath      = request.getContextPath();
  Locale locale           = request.getLocale();
  // Request attributes are set only by server-side code, so a plain browser request arrives
  // without eventName and is rejected further down.
  String strEventName = (String)request.getAttribute( "eventName" );
  // ログイン情報
  String sessionID   = null;
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID        = null;
  String strLoginUserName      = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon    = false;
  boolean isExportFlag         = false;
  boolean isLoginUserHasSV     = false;
  // 現在処理中ID・名前
  String strNowManageGroupID   = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV = false;
  // セッション情報が残っている場合
  if( session != null ){
    // セッションID
    sessionID = session.getId();
    // ブラウザーのセッションからLoginUserInfoEVOを復元
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    // Everything derived below needs the session's login object. Without it the values stay null
    // or false, and the logon check redirects.
    if( loginUserInfoEVO != null ){
      // ログインユーザID
      strLoginUserID = loginUserInfoEVO.getAccount();
      // ログインユーザ名称
      strLoginUserName = loginUserInfoEVO.getUserName();
      // ログインユーザ権限
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      // 管理者か否か
      isLoginUserCommon = loginUserInfoEVO.getCommon();
      // エクスポートフラグ
      isExportFlag = loginUserInfoEVO.getExportFlag();
      // SVか否か
      isLoginUserHasSV = loginUserInfoEVO.getHasSV();
      // 管理者の場合
      if( isLoginUserCommon == true
          || strLoginUserAuthority.equals( "A00001" ) ){
        // 現在処理中IDは固定(ワイルドカード)
        strNowManageGroupID = "g0000000000";
      // センター担当者の場合
      }else if( strLoginUserAuthority.equals( "A00002" ) ){
        // ブラウザーのセッションから負荷分散グループ情報を取得
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        // A center user whose session lacks the site-group object keeps a null group ID and name.
        if( nowManageSiteGroupInfoEVO != null ){
          // 現在処理中IDは負荷分散グループIDを割り当てる
          strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
          // 現在処理中名は負荷分散グループ名を割り当てる
          strNowManageGroupName
              = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // ログインユーザがSVの場合
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )){
            // The flag becomes true only when the group's supervisor equals the logged-in account;
            // a null account never matches.
            isNowManageGroupHasSV = true;
          }
        }
      }
      // HTML文字列のエンコード
      strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
      // Both names are encoded once here, before either can reach markup. The group name may still
      // be null at this point, for example for an administrator, who gets only the fixed ID.
      strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // This check runs before the login check, so a request without eventName goes to the flow error
  // page even when nobody is logged in.
  if( strEventName == null ){
    // The redirect works because only buffered whitespace has been written. The return leaves
    // _jspService, and the finally block still releases the page context.
    response.sendRedirect( request.getContextPath()+ "/jsp/err/flowErr.jsp" );
    return;
  }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // An account is required as well as the session object, so a login object whose getAccount
  // returns null counts as not logged in.
  if( loginUserInfoEVO == null
      || loginUserInfoEVO.getAccount() == null){
    response.sendRedirect( contextPath+ "/jsp/err/logonErr.jsp" );
    return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Title and message texts are looked up by item ID and the request locale, so the page
      // language follows the locale the request carries.
      out.print( HTMLUtil.getItem( "ITEM_072", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every static resource URL is prefixed with the context path, so the links work under
      // whatever path the application is deployed.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // On load the script calls openCommonAction and starts a 300 ms timer that passes msg1 and
      // msg2 to commonFlushAction. It submits mainForm only when submitCommonAction() returns
      // false; a true result skips the submit.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n	openCommonAction();\r\n	window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n	if( submitCommonAction() ) return;\r\n	document.mainForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" BGCOLOR=\"#E55C00\" STYLE=\"top: 0px;left: 0px;bottom:0x;right0px; padding-left: 0px;padding-top: 0px;margin-left: 0px;margin-top: 0px;margin-bottom: 0px;\">\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n	<FORM action=\"");
      out.print( contextPath );
      // The form posts to the shared /Servlet entry point. The hidden eventName selects the
      // connect execution step, and the response goes to the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" >\r\n		<INPUT type=\"hidden\" name=\"eventName\" value=\"ACQUISITION_CONNECT_EXEC_EVENT\" >\r\n		<TR>\r\n			<Th align=center >\r\n				<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n					<TR BGCOLOR=\"#E55C00\" STYLE=\"padding: 5px 5px 5px 5px;margin: 5px 5px 5px 5px;\">\r\n						<TD>&nbsp;&nbsp;</TD>\r\n						<TD>\r\n							<IMG SRC=\"");
      // The same image ID is resolved on both sides of the message text.
      out.print( getJspImage( "COMMON_37" ) );
      out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n						</TD>\r\n						<TD>&nbsp;&nbsp;</TD>\r\n						<TD NOWRAP>\r\n							");
      out.write("\r\n							<SPAN id=\"msg1\" style=\"display:inline\" >");
      // ITEM_278 is rendered twice with two style classes, one span visible and one hidden. These
      // ids are the ones the timer hands to commonFlushAction.
      out.print( HTMLUtil.getItem( "ITEM_278", "wh_16_b", locale ) );
      out.write("</SPAN>\r\n			                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_278", "wn_16_b", locale ) );
      out.write("</SPAN>\r\n						</TD>\r\n						<TD>&nbsp;&nbsp;</TD>\r\n						<TD>\r\n							<IMG SRC=\"");
      out.print( getJspImage( "COMMON_37" ) );
      out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n						</TD>\r\n						<TD>&nbsp;&nbsp;</TD>\r\n					</TR>\r\n					<TR><TD>&nbsp;</TD></TR>\r\n					<TR>\r\n						<TD align=\"center\" colspan=\"7\" >\r\n							");
      out.write("\r\n							");
      out.print( HTMLUtil.getItem( "ITEM_393", "wh_12_b", locale ) );
      out.write("\r\n						</TD>\r\n					</TR>\r\n				</TABLE>\r\n			</Th>\r\n		</TR>\r\n	</FORM>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, after the early redirect returns, and after an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Used by the image tags in the markup; the ID lookup is done by JSPImageController.
   */
  public String getJspImage( String imgid ){
    return JSPImageController.getString( imgid );
  }
}
