/*
 * Produces the closing page of the connect flow. It performs the same session-based login setup as
 * the confirmation page, with the same two redirects for a missing eventName and a missing
 * logged-in account. Then it reads the connectStatus request attribute and writes a page whose
 * load handler stores that value in window.returnValue and closes the window. A caller that opened
 * this page with showModalDialog therefore receives the status as the dialog's return value.
 * Everything runs in _jspService under one page context, which the finally block releases.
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
 * 接続実行結果を呼び出し元の画面へ返します。
 */

@SuppressWarnings("all")
public final class connectExecResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Fragments and tag library listed for the container's staleness check through getDependants;
   * the list is the same as the confirmation page's.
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
   * The connect status is read only after both access checks pass, so the error redirects never
   * depend on it.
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
      response.setContentType("text/html; charset=Shift_JIS");
      // The buffered, auto-flushing writer holds back the early whitespace, which the redirects
      // below rely on to leave the response uncommitted.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // No session is created here. A visitor without one keeps loginUserInfoEVO null, and the logon
  // check redirects.
  session = request.getSession( false );
  Logger.debug( this, HTMLUtil.getJSPLog(request, session) );
  String contextPath      = request.getContextPath();
  Locale locale           = request.getLocale();
  // Only server-side code can set this attribute, so a direct browser request arrives without it.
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
    // The group fields are filled in two cases: for administrators with the fixed ID, and for
    // center users who have a site group in the session. For any other authority they stay null.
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
        // If the session lacks the site-group object, the group ID, name and supervisor flag keep
        // their defaults.
        if( nowManageSiteGroupInfoEVO != null ){
          // 現在処理中IDは負荷分散グループIDを割り当てる
          strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
          // 現在処理中名は負荷分散グループ名を割り当てる
          strNowManageGroupName
              = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // ログインユーザがSVの場合
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )){
            isNowManageGroupHasSV = true;
          }
        }
      }
      // HTML文字列のエンコード
      strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
      // The encoding happens before any name could reach markup, even though this page writes
      // neither name.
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

  // Checked before the login check, so a missing eventName takes precedence over a missing login.
  if( strEventName == null ){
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

  // A login object without an account is treated like no login at all.
  if( loginUserInfoEVO == null
      || loginUserInfoEVO.getAccount() == null){
    response.sendRedirect( contextPath+ "/jsp/err/logonErr.jsp" );
    return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  // The status is kept as a raw string. If the attribute is absent, JspWriter.print writes the
  // text null, so the caller receives the string "null" rather than an empty value.
  String strConnectStatus = (String)request.getAttribute( "connectStatus" );

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem( "ITEM_072", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	window.returnValue = \"");
      // The status is printed between the quotes of a JavaScript string literal, so the opener
      // gets it as a string.
      out.print( strConnectStatus );
      // The body is empty; the load handler sets the return value and closes the window right
      // away, so the user never sees this page's content.
      out.write("\";\r\n	window.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  onLoad=\"JavaScript:openAction();\" >\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other exception clears pending output and
      // is handed to the container's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Release happens on normal completion, on the redirect returns and after an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Maps an image ID to its source string through JSPImageController.
   */
  public String getJspImage( String imgid ){
    return JSPImageController.getString( imgid );
  }
}
