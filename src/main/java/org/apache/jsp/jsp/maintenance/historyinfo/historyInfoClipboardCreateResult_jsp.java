/*
 * Builds an HTML result page, sent as Shift_JIS, that shows a success or failure message and a
 * button that closes the window, depending on the SubmitResultEVO request attribute. Each request
 * reads the logged-on user from the session. It then redirects to the flow error page when there
 * is no eventName request attribute, or to the logon error page when no user account is found.
 * Only after both checks does it write the page. One AssetBtTag handler pool is shared by all
 * requests: _jspInit creates it, each request borrows a handler from it and returns it, and
 * _jspDestroy releases it.
 */
package org.apache.jsp.jsp.maintenance.historyinfo;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class historyInfoClipboardCreateResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  public String getJspImage(String Name){
    return jp.co.prideza.common.text.JSPImageController.getString(Name);
  }

  /**
   * Lists the seven included fragments and the tag library; getDependants returns this list so the
   * container can tell which sources the page depends on.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Holds AssetBtTag handlers for one fixed attribute set; it is null before _jspInit runs and
   * must not be used after _jspDestroy releases it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      // Passing false for the session argument means no session is created here, and 8192 with
      // autoflush true sets the output buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// With false, no new session is created, so an anonymous request leaves every login field at
	// its default and fails the logon check below.
	HttpSession session = request.getSession( false );

	jp.co.prideza.common.log.Logger.debug(this,
		jp.co.prideza.common.text.HTMLUtil.getJSPLog(request,session));


	String				contextPath	= request.getContextPath();
	Locale				locale		= request.getLocale();
	String				strEventName;

	//logged-on user information from the session
	String				sessionID					= null;
	UserInfoEVO			loginUserInfoEVO			= null;
	String				strLoginUserID				= null;
	String				strLoginUserName			= null;
	String				strLoginUserAuthority		= null;
	boolean				isLoginUserCommon			= false;
	boolean				isExportFlag				= false;
	boolean				isLoginUserHasSV			= false;
	String				strNowManageGroupID			= null;
	String				strNowManageGroupName		= null;
	boolean				isNowManageGroupHasSV		= false;

	if( session != null ){
		sessionID				= session.getId();
		loginUserInfoEVO		= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if( loginUserInfoEVO != null ){
			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			// The common flag or authority A00001 gets the fixed group ID with no group name,
			// A00002 takes the group from the session, and any other authority leaves both group
			// fields null.
			if( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") ){
				strNowManageGroupID		= "g0000000000";
			}
			else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO	= (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();

					// Only a non-null account equal to the group's supervisor sets the flag; a
					// missing session group leaves it false.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV	= true;
					}
				}
			}

			// Both values are HTML-encoded once here, and strNowManageGroupName may still be null
			// at this point, for example for the fixed-group case above.
			strLoginUserName		= jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName	= jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strNowManageGroupName);

		}
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");


	// So far only whitespace has been buffered, so the response is not committed and sendRedirect
	// can still replace it.
	strEventName		= (String)request.getAttribute("eventName");

	//direct access without an event
	if( strEventName == null ){
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");


	//not logged on
   if(	loginUserInfoEVO == null						||
		loginUserInfoEVO.getAccount() == null
   ){
		// The event check runs first, so a request with no eventName goes to the flow error page
		// even when nobody is logged on.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");



	// The page expects this attribute to be set; its getResult value drives both the script return
	// value and the message shown below.
	SubmitResultEVO	submitResultEVO	= (SubmitResultEVO)request.getAttribute("SubmitResultEVO");

	

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print(HTMLUtil.getItem( "ITEM_457", locale) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // openAction runs on body load and sets window.returnValue to the submit result, true or false,
 // for whatever window opened this page.
 if( submitResultEVO.getResult() ) { 
      out.write("\r\n\t\twindow.returnValue = true;\r\n\t");
 } else { 
      out.write("\r\n\t\twindow.returnValue = false;\r\n\t");
 } 
      out.write("\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");
 // On success the page shows ITEM_462 in style br_24_b; on failure it shows ITEM_463 in style
 // re_24_b.
 if( submitResultEVO.getResult() ) { 
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t    ");
      out.print(HTMLUtil.getItem( "ITEM_462", "br_24_b", locale));
      out.write("\r\n\t\t\t");
 } else { 
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t    ");
      out.print(HTMLUtil.getItem( "ITEM_463", "re_24_b", locale));
      out.write("\r\n\t\t\t");
 } 
      out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      // The handler is borrowed from the shared pool, and its parent is null because it is a
      // top-level tag.
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_027");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_075");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest(request);
      // The tag has no body, so the return value of doStartTag is not checked.
      _jspx_th_bt_assetBt_0.doStartTag();
      // On SKIP_PAGE the method returns at once, so the handler is not returned to the pool and
      // the rest of the page is not written; the finally block still releases the page context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // On the normal path the handler goes back to the pool so later requests can reuse it.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is dropped without output; any other throwable first clears the
      // buffered output and then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after redirects, so each page context
      // obtained above is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
