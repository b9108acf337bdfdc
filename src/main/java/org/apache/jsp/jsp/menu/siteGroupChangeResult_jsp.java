/*
 * Renders a page whose only job is to pass the name of the site group the user currently manages
 * back to the opening window and then close itself. The user and group fields are read from the
 * existing session without creating one. Two checks follow in order: a missing "eventName" request
 * attribute redirects to the flow error page, and missing user info or a missing account redirects
 * to the logon error page. Otherwise the page writes its head and a script that sets
 * window.returnValue on load. The page context obtained at the start is released in finally on
 * every path, including the early redirects.
 */
package org.apache.jsp.jsp.menu;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * <p>サイトグループ変更結果画面
 */
public final class siteGroupChangeResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

        /**
         * Delegates straight to JSPImageController.getString with the given item ID.
         */
        public String getJspImage(String itemID) {
                return JSPImageController.getString(itemID);
        }
  /**
   * Holds the included fragments and tag library this page depends on; getDependants returns this
   * same list.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    //ローカル宣言
    javax.servlet.jsp.JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are: no error page URL, needsSession false so no session is created, an
      // 8192-byte buffer and autoflush on. The buffer keeps the response uncommitted while only
      // whitespace has been written, so the sendRedirect calls below can still succeed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  //セッション情報を取得(存在しない場合はnull)
  HttpSession httpSession = request.getSession(false);
  // Logs request and session details at debug level before any checks run.
  Logger.debug(this, HTMLUtil.getJSPLog(request, httpSession));

  String contextPath = request.getContextPath();

  java.util.Locale locale = request.getLocale();

  // A null value here sends the user to the flow error page further down.
  String strEventName = (String)request.getAttribute("eventName");

  // セッション情報
  String strSessionID = null;
  // These defaults remain in effect when there is no session or no user info in it.
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID = null;
  String strLoginUserName = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon = false;
  boolean isExportFlag = false;
  boolean isLoginUserHasSV = false;
  String strNowManageGroupID = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV = false;

  //セッションが存在する場合
  if(httpSession != null){
    strSessionID                 = httpSession.getId();                                              //セッションID
    loginUserInfoEVO             = (UserInfoEVO)httpSession.getAttribute("LoginUserInfoEVO");        //ログインユーザ情報
    //LoginUserInfoが存在する場合
    if(loginUserInfoEVO != null){
      strLoginUserID             = loginUserInfoEVO.getAccount();                                    //ログインユーザID
      strLoginUserName           = loginUserInfoEVO.getUserName();                                   //ログインユーザ名称
      strLoginUserAuthority      = loginUserInfoEVO.getAuthority();                                  //ログインユーザ権限情報


      isLoginUserCommon          = loginUserInfoEVO.getCommon();                                     //ログインユーザ共通フラグ
      isExportFlag               = loginUserInfoEVO.getExportFlag();                                 //ログインユーザエクスポート可否フラグ
      isLoginUserHasSV           = loginUserInfoEVO.getHasSV();                                      //ログインユーザSV保持フラグ

      //共通権限またはSysAdmin権限の場合
      if(isLoginUserCommon||strLoginUserAuthority.equals("A00001")){
                strNowManageGroupID      = "g0000000000";                                          //現在管理しているサイグループIDを無期限に設定する
      //SiteAdmin権限の場合
      }else if(strLoginUserAuthority.equals("A00002")){
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)httpSession.getAttribute("NowManageSiteGroupInfoEVO"); //現在管理しているサイグループ情報
            //現在管理しているサイグループ情報が存在する場合
            if(nowManageSiteGroupInfoEVO != null){
                        strNowManageGroupID        = nowManageSiteGroupInfoEVO.getSiteGroupID();   //現在管理しているサイグループID
                        strNowManageGroupName      = nowManageSiteGroupInfoEVO.getSiteGroupName(); //現在管理しているサイグループ名称

                        // This is true only when the login account equals the group's supervisor.
                        // For example, account "u1" with supervisor "u1" gives true, and
                        // supervisor "u2" leaves it false.
                        if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))isNowManageGroupHasSV = true;
            }
      }
      // The names are HTML-encoded before use, because the group name is printed inside a
      // JavaScript string literal below.
      strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

    }

  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	// ①イベント名がnullの場合
	if( strEventName==null ){
		// The return ends the service method, but the finally block still releases the page
		// context.
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	// ②セッションからLoginUserInfoEVOを取得できない場合
	if( loginUserInfoEVO == null ) {
	    // A missing user object and a user object without an account both lead to the logon error
	    // page.
	    response.sendRedirect( contextPath  + "/jsp/err/logonErr.jsp" );
	 	return;
	} else if ( loginUserInfoEVO.getAccount() == null  ){
	    response.sendRedirect( contextPath  + "/jsp/err/logonErr.jsp" );
	 	return;
	}
	/*******セッション存在チェック*******/

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>部署管理グループ変更</title>\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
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
      // Builds returnValue as a two-element array: the quoted group name, then a boolean. When no
      // group name was found, print writes the text null, so the first element becomes the string
      // "null".
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\twindow.returnValue = new Array( \"");
      out.print(strNowManageGroupName);
      out.write("\", " );
      // This prints a bare true or false, which becomes a JavaScript boolean literal.
      out.print(isNowManageGroupHasSV);
      // The onLoad handler runs openAction, so the window closes as soon as the return value has
      // been set.
      out.write(" );\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n</BODY>\r\n\r\n</HTML>\r\n");

      // These footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable discards any buffered output
      // and is then handed to handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs even after the early returns from the redirect branches.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
