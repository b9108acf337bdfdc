/*
 * Serves a page that embeds a PDF user guide in an OBJECT element, pointing it at the guide under
 * the request's context path, then adds the debug and footer scripts. Before writing any markup,
 * it runs the shared session block. That block reads the logged-in user from an existing session
 * and picks the managed group ID and name by authority. It then HTML-encodes the user and group
 * names. All output goes through a buffered page context, which the finally block always releases.
 */
package org.apache.jsp.jsp.menu;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class helpPdf_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


    /**
     * Returns the string that JSPImageController.getString maps to the given image key, unchanged.
     */
    public String getJspImage(String strImageKey){
        return JSPImageController.getString(strImageKey);
    }


  /**
   * Holds the paths of the included fragments and the tag library this page is built from;
   * getDependants hands the same Vector to the container, which compares them for changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(4);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are: no error page URL, needsSession false so this call creates no session, an
      // 8192-byte buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
	
	// Passing false makes getSession return null instead of creating a session, so a request
	// without a session skips the whole user block and every derived value keeps its default.
	HttpSession session = request.getSession(false);

	Logger.debug(this, HTMLUtil.getJSPLog(request,session));

	String     strContextPath        = request.getContextPath();
	java.util.Locale loc                  = request.getLocale();	
	String     strEventName          = (String)request.getAttribute("eventName");


	String            strSessionID           = null;
	UserInfoEVO       loginUserInfoEVO    = null;
	SiteGroupInfoEVO  nowManageSiteGroupInfoEVO = null;
	
	String  strLoginUserID         = null;
	String  strLoginUserName       = null;
	String  strLoginUserAuthority  = null;
	boolean isLoginUserCommon      = false;
	boolean isExportFlag           = false;
	boolean isLoginUserHasSV       = false;
	String  strNowManageGroupID    = null;
	String  strNowManageGroupName  = null;
	boolean isNowManageGroupHasSV  = false;

	if( session != null ){
		strSessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag      = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV  = loginUserInfoEVO.getHasSV();

			//
			// ログインユーザが業者かSV、管理者の場合のみ管理対象企業IDを保持する
			//
			if (   isLoginUserCommon == true 
			    || strLoginUserAuthority.equals("A00001" /* 業者 */) == true){

				// Common users and authority A00001 get this fixed group ID; their group name is
				// never set, so it stays null before the encoding step.
				strNowManageGroupID    = "g0000000000";
				
			}
			else if( strLoginUserAuthority.equals("A00002" /* SV */ )){
				// For authority A00002 the group comes from the NowManageSiteGroupInfoEVO session
				// attribute; when that attribute is absent, both group ID and name stay null.
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The flag becomes true only when the login account string equals the group's
					// supervisor value.
					if(strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) == true){
						isNowManageGroupHasSV = true;
					}
				}
			}

			//
			//ログインユーザ名はJSPで出力するのでエスケープ
			//

			strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);

			//
			//管理企業名はJSPで出力するのでエスケープ
			//

			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n<head>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=Shift_JIS\">\r\n<title>AC5_UsersGuide.pdf</title>\r\n</head>\r\n<body onload=\"focus()\">\r\n<OBJECT\r\nclassid=\"clsid:CA8A9780-280D-11CF-A24D-444553540000\"\r\nwidth=\"100%\"\r\nheight=\"100%\"\r\nid=Pdf1>\r\n<PARAM name=\"SRC\"\r\nvalue=\"");
      // The context path is printed without escaping, so the guide's URL is e.g.
      // "/app/doc/AC5_UsersGuide.pdf" for context "/app".
      out.print(strContextPath);
      out.write("/doc/AC5_UsersGuide.pdf\">\r\n</OBJECT>\r\n\r\n\r\n</body>\r\n</html>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. For any other error, buffered output is cleared
      // when buffering is on (size not zero) and the throwable goes to the page context's error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success and failure alike, so the page context obtained above is always returned
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
