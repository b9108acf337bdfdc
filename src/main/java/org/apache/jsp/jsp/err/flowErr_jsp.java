/*
 * Renders an HTML error page with a framed message box, a button tag, and a hidden form that posts
 * LOGOUT_EVENT to the application's /Servlet. Each request runs _jspService, which gets a
 * PageContext from the default JspFactory, reads login details from an existing session into
 * locals, writes markup through the buffered JspWriter, and releases the page context in finally.
 * The tag handler pool is created in _jspInit and released in _jspDestroy. A handler borrowed from
 * it in _jspService goes back through reuse after its end tag. Image paths come from getJspImage,
 * and localized text comes from HTMLUtil.getItem using the request locale.
 */
package org.apache.jsp.jsp.err;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class flowErr_jsp extends HttpJspBase implements JspSourceDependent {

	
	/**
	 * Looks up an image path by key through JSPImageController; the eight cells of the message
	 * frame use keys FLOW_ERR_01 to FLOW_ERR_08.
	 */
	public String getJspImage( String key ){
		return JSPImageController.getString(key);
	}
	

  /**
   * Holds the paths of the included fragments and the tag library this page depends on, and
   * getDependants returns it as is.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 5 matches the five entries added below.
    _jspx_dependants = new Vector(5);
    _jspx_dependants.addElement("/jsp/inc/header.jspf");
    _jspx_dependants.addElement("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.addElement("/taglib/bt.tld");
    _jspx_dependants.addElement("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.addElement("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of AssetBtTag handlers shared across requests; it is usable only between _jspInit and
   * _jspDestroy.
   */
  private TagHandlerPool _jspx_tagPool_bt_MsgTag_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pool is built from the servlet config, so this must run before any _jspService call
    // borrows a handler.
    _jspx_tagPool_bt_MsgTag_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers; the pool must not be used after this.
    _jspx_tagPool_bt_MsgTag_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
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
      // The arguments are: no error page URL, no session required (so none is created here), an
      // 8192-byte buffer, and autoflush on. Buffering lets the catch block discard partial output
      // before the exception is handled.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// Passing false leaves session null when none exists instead of creating one. A visitor who is
	// not logged in therefore keeps every user field at its default of null or false.
	session = request.getSession(false);
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

	String contextPath		=	request.getContextPath();
	Locale clientLocale		=	request.getLocale();
	String strEventName		=	(String)request.getAttribute("eventName");

	String sessionID			=	null;
	UserInfoEVO loginUserInfoEVO	=	null;
	String strLoginUserID			=	null;
	String strLoginUserName			=	null;
	String strLoginUserAuthority	=	null;
	boolean isLoginUserCommon		=	false;
	boolean isExportFlag			=	false;
	boolean isLoginUserHasSV		=	false;
	String strNowManageGroupID		=	null;
	String strNowManageGroupName	=	null;
	boolean isNowManageGroupHasSV	=	false;

	if( session != null ){
		sessionID			=	session.getId();
		loginUserInfoEVO	=	(UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ){
			strLoginUserID				=	loginUserInfoEVO.getAccount();
			strLoginUserName			=	loginUserInfoEVO.getUserName();
			strLoginUserAuthority		=	loginUserInfoEVO.getAuthority();
			isLoginUserCommon			=	loginUserInfoEVO.getCommon();
			isExportFlag				=	loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV			=	loginUserInfoEVO.getHasSV();
			// Common users and A00001 authority get a fixed group ID but no group name. A00002
			// reads the current group from the session. Any other authority leaves both group ID
			// and name null.
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				strNowManageGroupID		=	"g0000000000";       //共通ユーザまたはA00001権限のときは固定値を渡す
			}else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID		=	nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	=	nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The flag is set only when the login account equals the group's supervisor
					// ID; for example, account "u1" with supervisor "u1" gives true.
					if( strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						isNowManageGroupHasSV	=	true;
					}
				}
			}
			// Both names are HTML-encoded here. For users not in the A00002 branch,
			// strNowManageGroupName is still null at this point and is passed to getHTMLEncoding
			// as null.
			strLoginUserName			=	StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName		=	StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The title text comes from resource key ITEM_100, localized by the request's preferred
      // locale.
      out.print(HTMLUtil.getItem("ITEM_100",clientLocale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so the links resolve
      // under whatever path the application is deployed at.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      // returnAction, set as the button's click handler below, submits returnForm when isMain()
      // returns true and otherwise closes the window.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction returnAction(){\r\n\tif( isMain() )\r\n\t\t\tdocument.returnForm.submit();\r\n\telse\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  BGCOLOR=\"#FF8000\" TEXT=\"#F0F0FF\">\r\n\r\n<BR><BR>\r\n<CENTER>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("FLOW_ERR_01"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("FLOW_ERR_02"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("FLOW_ERR_03"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("FLOW_ERR_04"));
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      // The message text is key ITEM_493, passed with the style argument "wh_12_b" and the client
      // locale.
      out.print(HTMLUtil.getItem("ITEM_493","wh_12_b",clientLocale) );
      out.write("\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("FLOW_ERR_05"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("FLOW_ERR_06"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("FLOW_ERR_07"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("FLOW_ERR_08"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_MsgTag_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_MsgTag_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      // A handler borrowed from the pool needs its page context and parent set before its
      // attributes; the parent is null because the tag is not nested in another tag.
      _jspx_th_bt_MsgTag_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_MsgTag_1.setParent(null);
      _jspx_th_bt_MsgTag_1.setBtID("BT_038");
      _jspx_th_bt_MsgTag_1.setB_MsgID("B_MSG_051");
      _jspx_th_bt_MsgTag_1.setOnClickFunction("returnAction");
      _jspx_th_bt_MsgTag_1.setRequest(request);
      _jspx_th_bt_MsgTag_1.doStartTag();
      // A SKIP_PAGE result ends the method at once, so the handler is not handed back through
      // reuse, though the finally block still releases the page context.
      if (_jspx_th_bt_MsgTag_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      // Handing the handler back lets later requests borrow the same instance.
      _jspx_tagPool_bt_MsgTag_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_MsgTag_1);
      out.write("\r\n\r\n\r\n<FORM action=\"");
      out.print(contextPath );
      // target="_top" makes the logout POST load into the top-level window rather than the current
      // frame.
      out.write("/Servlet\" method=\"POST\" name=\"returnForm\" target=\"_top\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // These two scripts are written after the closing HTML tag, so they come last in the
      // response.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed without touching the output. Any other throwable first
      // clears the buffered output, if there is a buffer, and is then passed to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early return after SKIP_PAGE, so the page context
      // always goes back to the factory once one was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
