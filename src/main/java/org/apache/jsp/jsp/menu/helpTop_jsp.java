/*
 * Renders the help start page, which offers two buttons: one opens online help, the other opens
 * the user guide. It first runs the same session block as the other menu pages, which derives
 * login user and managed group values from an existing session. Inline script defines
 * onlineHelpAction and usersGuideAction. Each opens a new window, shows a localized alert if the
 * window could not be opened, and otherwise closes the current window. The buttons are drawn by
 * AssetBtTag handlers taken from a tag pool. The pool is created in _jspInit, borrowed and
 * returned during each request, and released in _jspDestroy. Texts come from localized item keys
 * and images from getJspImage.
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

public final class helpTop_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


    /**
     * Maps an image key to the string printed into IMG src attributes below; the result is written
     * out without escaping.
     */
    public String getJspImage(String strImageKey){
        return JSPImageController.getString(strImageKey);
    }


  /**
   * Lists one more fragment than the PDF page, jspCommon2.jspf; getDependants returns this Vector
   * itself.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(5);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pools handlers for bt tags that use exactly this attribute set (btID, B_MsgID, Background,
   * OnClickFunction, Request); both buttons on the page borrow from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request;

  /**
   * Runs once before any request is served; the pool is built from the servlet config, so
   * _jspService relies on this having run first.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all pooled handlers when the page is taken out of service; the pool must not be used
   * after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request.release();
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
      // Same setup as the PDF page: no error page, no session created here, 8192-byte buffer,
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
	
	// With false, no session is created; anonymous requests leave all user and group values at
	// null or false.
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

				// Common users and authority A00001 get the fixed group ID; their group name stays
				// null.
				strNowManageGroupID    = "g0000000000";
				
			}
			else if( strLoginUserAuthority.equals("A00002" /* SV */ )){
				// Authority A00002 reads the managed group from the session; without that
				// attribute the ID and name remain null and the supervisor flag stays false.
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// Marks the group as supervised by this user only when the account matches the
					// group's supervisor value exactly.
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
      out.write("\r\n\r\n<HTML><TITLE>Asset Coordinator 5 HELP</TITLE>\r\n\r\n<HEAD>\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // window.open returns null when the browser blocks the popup; that case shows the S_MSG_052
      // message for the request locale. The message is printed inside a double-quoted JavaScript
      // string.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\"> \r\n<!--\r\nvar hlpWin;\r\nvar pdfWin;\r\n\r\nfunction onlineHelpAction(){\r\n\thlpWin = window.open(\"http://www.help-site.example/product/pallet/ac5/help.html\",'_blank');\r\n\tif (hlpWin == null) {\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_052", loc) );
      // usersGuideAction opens modelessWin.jsp rather than the PDF directly, as its own comment
      // explains. It returns false when blocked, while onlineHelpAction returns nothing in that
      // case.
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\thlpWin.focus();\r\n\twindow.close();\r\n}\r\nfunction usersGuideAction(){\r\n\t// PDF起動ウィンドウをmodeless表示ができないため、modeless表示用JSPを起動\r\n\tpdfWin = window.open( \"");
      out.print(strContextPath);
      out.write("/jsp/modelessWin.jsp\", '_blank');\r\n\t\r\n\tif (pdfWin == null) {\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_052", loc) );
      out.write("\" );\r\n\t\treturn false;\r\n\t}\r\n\twindow.close();\r\n}\r\n//-->\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<body bgcolor=\"#000000\" STYLE=\"top: 5;left: 5;padding-left: 5;padding-top: 5;margin-left: 5;margin-top: 5;\" link=\"#E0E0FF\" vlink=\"#E0E0E0\" alink=\"#FFC0C0\" TEXT=\"#E0E0E0\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"970\" HEIGHT=\"300\"><TR><Th VALIGN=\"top\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"12\">\r\n<TR><TD VALIGN=\"top\" COLSPAN=\"2\">\r\n<IMG SRC=\"");
      out.print(getJspImage("HELP_03"));
      out.write(" \" WIDTH=\"960\" HEIGHT=\"40\" BORDER=\"0\"><BR CLEAR=ALL>\r\n</TD></TR>\r\n\r\n\r\n<TR><TD VALIGN=\"top\">\r\n<FONT SIZE=\"2\" COLOR=\"#E0E0E0\" STYLE=\"font-weight: bold;font-size: 10pt;line-height: 15pt;\">\r\n\r\n");
      // Heading and two list items come from localized items ITEM_895 to ITEM_897 for the request
      // locale and are printed as returned.
      out.print( HTMLUtil.getItem("ITEM_895", loc) );
      out.write("<BR>\r\n<UL>\r\n<LI>");
      out.print( HTMLUtil.getItem("ITEM_896", loc) );
      out.write("<BR>\r\n<LI>");
      out.print( HTMLUtil.getItem("ITEM_897", loc) );
      out.write("<BR>\r\n</UL>\r\n\r\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"575\">\r\n\t<tr>\r\n\t\t<td><img src=\"");
      // HELP_02 is used as a spacer image; only the width and height set here vary, e.g. a height
      // of 67 next to the first button.
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"1\" border=\"0\"></td>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"1\" border=\"0\"></td>\r\n\t</tr>\r\n\r\n\t<tr>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"1\" border=\"0\"></td>\r\n\t</tr>\r\n\t<tr>\r\n\t\t<td>\r\n\t\t\t");
      // Borrows a handler, marks it top-level (parent null) and binds it to onlineHelpAction. That
      // function name must match the function defined in the inline script above, or the button's
      // click has no handler.
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_0.setParent(null);
      _jspx_th_bt_0.setBtID("BT_185");
      _jspx_th_bt_0.setB_MsgID("B_MSG_351");
      _jspx_th_bt_0.setBackground("#000000");
      _jspx_th_bt_0.setOnClickFunction("onlineHelpAction");
      _jspx_th_bt_0.setRequest(request);
      // The doStartTag result is not checked and no body is processed. If doEndTag returns
      // SKIP_PAGE, the method returns at once without handing the handler back, while the finally
      // block still releases the page context.
      _jspx_th_bt_0.doStartTag();
      if (_jspx_th_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Hands the handler back to the pool only after doEndTag, so the pool never gives out a
      // handler that is still in use.
      _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request.reuse(_jspx_th_bt_0);
      out.write("\r\n\t\t</td>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"67\" border=\"0\"></td>\r\n\t</tr>\r\n\t<tr>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"9\" border=\"0\"></td>\r\n\t</tr>\r\n\t<tr>\r\n\t\t<td>\r\n\t\t\t");
      // Second button follows the same borrow, set, start, end, return order with BT_186 and
      // B_MSG_352, bound to usersGuideAction.
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_1.setParent(null);
      _jspx_th_bt_1.setBtID("BT_186");
      _jspx_th_bt_1.setB_MsgID("B_MSG_352");
      _jspx_th_bt_1.setBackground("#000000");
      _jspx_th_bt_1.setOnClickFunction("usersGuideAction");
      _jspx_th_bt_1.setRequest(request);
      _jspx_th_bt_1.doStartTag();
      if (_jspx_th_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_btID_B_MsgID_Background_OnClickFunction_Request.reuse(_jspx_th_bt_1);
      out.write("\r\n\t\t</td>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"53\" border=\"0\" alt=\"\"></td>\r\n\t</tr>\r\n\t<tr>\r\n\t\t<td><img src=\"");
      out.print(getJspImage("HELP_02"));
      out.write(" \" width=\"1\" height=\"12\" border=\"0\"></td>\r\n\t</tr>\r\n</table>\r\n\r\n</FONT>\r\n\r\n\r\n</TD><TD WIDTH=\"332\" VALIGN=\"top\"><IMG SRC=\"");
      // HELP_01 fills the 331-pixel right-hand column beside the text and buttons.
      out.print(getJspImage("HELP_01"));
      out.write(" \" BORDER=\"0\" WIDTH=\"331\" HEIGHT=\"291\"></TD>\r\n</TR>\r\n\r\n<TR><TD VALIGN=\"top\" COLSPAN=\"2\">\r\n<IMG SRC=\"");
      out.print(getJspImage("HELP_07"));
      out.write("\" WIDTH=\"960\" HEIGHT=\"4\" BORDER=\"0\"><BR CLEAR=ALL>\r\n</TD></TR>\r\n\r\n</TABLE>\r\n\r\n</Th></TR></TABLE>\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag, the same as on the
      // PDF page.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed. Other errors clear any buffered output and go to the page
      // context's error handling, provided the context was obtained.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always returns the page context to the factory, including after an early return from a
      // skipped tag.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
