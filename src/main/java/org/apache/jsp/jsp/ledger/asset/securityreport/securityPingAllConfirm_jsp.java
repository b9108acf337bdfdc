/*
 * Renders a confirmation and progress screen for a "ping all" run, tied to a login session. Login
 * details and the managed group are read from the session first. The page then redirects to an
 * error page when the request has no `eventName` attribute or no logged-in account. Otherwise it
 * writes HTML with two hidden blocks: `area` holds the execute and cancel buttons, and `execArea`
 * holds the stop button. Browser script shows one of them based on the `ExecPingStatus` request
 * attribute. Button tags come from two handler pools, created in `_jspInit` and released in
 * `_jspDestroy`.
 */
package org.apache.jsp.jsp.ledger.asset.securityreport;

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

public final class securityPingAllConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Delegates image lookup by id to `JSPImageController`; the page uses it for the two `COMMON_37`
   * images that frame the running message in `execArea`.
   */
  public String getJspImage(String id){
    return JSPImageController.getString(id);
  }

  /**
   * Fragments and tag library this page includes, returned from `getDependants` so the container
   * can tell when any of them changes; it is filled once in the static block.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven entries added below.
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
   * Pool of group-area tag handlers, one per use in `_jspx_meth_b_groupArea_0`.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_b_groupArea_width_height_bgColor_8;
  /**
   * Pool shared by all three button tags; each button method takes a handler and returns it with
   * `reuse` only when the page is not being skipped.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_b_b_func_request_btID;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools must exist before any request, since every tag method calls `get` on them without
    // a null check.
    _jspx_tagPool_b_groupArea_width_height_bgColor_8 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_b_b_func_request_btID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees pooled handlers once the servlet is taken out of service.
    _jspx_tagPool_b_groupArea_width_height_bgColor_8.release();
    _jspx_tagPool_b_b_func_request_btID.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type and charset are set before the page context is obtained, so the writer
      // encodes the page as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are: no error page, no session created by the context, an 8192-character
      // buffer and autoflush. Because of this buffer, the few line breaks written before the
      // redirects below stay unsent, so `sendRedirect` can still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// `false` means no new session is made; without one, every login value stays null and the
	// logon check further down redirects.
	session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();

	// The forwarding component sets this attribute; a null value means the page was reached
	// outside the expected flow.
	String strEventName          = (String)request.getAttribute("eventName");

 	//ログイン認証
	String sessionID             = null;
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon    = false;
	boolean isExportFlag    	= false;
	boolean isLoginUserHasSV     = false;

	String strNowManageGroupID		= null;
	String strNowManageGroupName	= null;
	boolean isNowManageGroupHasSV	= false;

	if(session != null){
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		// ログイン情報が取れれば
		if(loginUserInfoEVO != null){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// Common users and authority `A00001` get the fixed group id. Authority `A00002` takes
			// its group from the session, if one is stored. Any other authority leaves the group
			// id and name null.
			if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
				strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if(nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value, and only when a login account exists.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
				}
			}

			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// フロー認証
	if (strEventName == null) {
		// Returning right after the redirect stops any further output; the `finally` block still
		// releases the page context.
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

// This runs after the flow check, so a request that lacks both the event name and the login goes
// to the flow error page. A missing session, a missing user object or a null account all lead
// here.
if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\t");
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Title text is looked up by item key in the request's locale.
      out.print( HTMLUtil.getItem("ITEM_927", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      out.write('\r');
      out.write('\n');

	String strPingStatus 	= "";

	// The empty default is overwritten by the attribute, which may be null. `JspWriter.print`
	// writes null as the text "null", so `eventType` then becomes "null" and the confirmation area
	// is shown.
	strPingStatus 		= (String)request.getAttribute("ExecPingStatus");

      // In the browser, `openAction` starts two blink timers, at 1000 ms and 500 ms. These swap
      // the paired message spans. Only the exact value "execute" shows `execArea` on an orange
      // background and resubmits the form every 4600 ms.
      out.write("\r\n<SCRIPT language=\"JavaScript\" >\r\n// \u753b\u9762\u958b\u59cb\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\twindow.setInterval( \"commonFlushAction( 'exec_msg1','exec_msg2' )\", 1000 );\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 500 );\r\n   \r\n  \t \r\n\r\n   \r\n   var eventType=\"");
      out.print(strPingStatus);
      // `execAction` switches the hidden event to the execute event before it submits.
      // `stopAction` does the same with the stop event. `submitAction` submits whatever value the
      // hidden field holds, which is the start event when the page loads.
      out.write("\";\r\n   \r\n   if(eventType == \"execute\")\r\n   { \r\n\t\tdocument.getElementById( \"area\"     ).style.display = \"none\";\r\n\t\tdocument.getElementById( \"execArea\" ).style.display = \"inline\";\r\n\t\tdocument.body.bgColor =\"#E55C00\";\r\n   \t\treRequestTimer = window.setInterval( \"execAction()\", 4600 );\r\n   }\r\n   else\r\n   {\r\n   \t\tdocument.body.bgColor =\"#FFFFFF\";\r\n\t\tdocument.getElementById( \"area\"     ).style.display = \"inline\";\r\n\t\tdocument.getElementById( \"execArea\" ).style.display = \"none\";\r\n   }\r\n   \r\n}\r\n// \u81ea\u52d5\u518d\u8868\u793a\r\nfunction execAction(){\r\n\tdocument.actionForm.eventName.value=\"SECURITY_PING_ALL_EXECUTE_EVENT\";\r\n\t\r\n\tdocument.actionForm.submit();\r\n\twindow.clearTimeout( reRequestTimer );\r\n}\r\n// \u5b9f\u884c\r\nfunction submitAction(){\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      // A localized message is passed to `submitCommonAction`; a true result returns before the
      // form is submitted.
      out.print( HTMLUtil.getScriptMsg("S_MSG_053", locale) );
      out.write("\" ) ) return;\r\n\r\n\t\r\n\t\r\n\t\t\r\n\tdocument.actionForm.submit();\r\n}\r\n// \u4e2d\u6b62\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n\r\n// Stop\r\nfunction stopAction(){\r\n\t\t\tdocument.actionForm.eventName.value=\"SECURITY_PING_ALL_STOP_EXEC_EVENT\";\r\n\t\t\tdocument.actionForm.submit();\r\n}\r\n\r\n\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px  leftMargin=15px   onLoad=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts to the servlet in the window named `_modalWin`; its hidden field starts as
      // the start event.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"SECURITY_PING_ALL_START_EVENT\" >\r\n\t\r\n</FORM>\r\n<DIV id=\"area\" style=\"display:none\" >\r\n\t<BR><BR>\r\n\t<CENTER>\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=\"center\">\r\n\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"4\" BGCOLOR=\"#3f3f3f\"><TR><TH>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      // `msg1` and `msg2` carry the same item in two styles with opposite initial display, so the
      // blink timer alternates between them.
      out.print( HTMLUtil.getItem("ITEM_928", "bw_14_b2", locale) );
      out.write("</SPAN>\r\n\t\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_928", "bw_14_b3", locale) );
      out.write("</SPAN>\r\n\t\t\t\t</TH></TR></TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=\"center\" >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_929", "br_10", locale) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_930", "br_10", locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=\"center\" >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
      // The outer item gets the text of a second item as its substitution, in a different style.
      out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026", "re_10_b", locale),"br_10",locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t<BR>\r\n\t");
      // A true result means a tag asked to skip the rest of the page, so rendering stops here.
      if (_jspx_meth_b_groupArea_0(_jspx_page_context, request))
        return;
      out.write("\r\n\t</CENTER>\r\n</DIV>\r\n\r\n<DIV id=\"execArea\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t\t<TR>\r\n\t\t\t<Th align=center >\r\n\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t<TR BGCOLOR=\"#E55C00\" STYLE=\"padding: 5px 5px 5px 5px;margin: 5px 5px 5px 5px;\">\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_37"));
      out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD NOWRAP>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t<SPAN id=\"exec_msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_931", "wh_16_b", locale) );
      out.write("</SPAN>\r\n\t\t\t                <SPAN id=\"exec_msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_931", "wn_16_b", locale) );
      out.write("</SPAN>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_37"));
      out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"center\" colspan=\"7\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_393", "wh_12_b", locale) );
      out.write("\r\n\t\t\t\t\t\t\t<br>\r\n\t\t\t\t\t\t\t<br>\r\n\t\t\t\t\t\t\t<br>\r\n\t\t\t\t\t\t");
      // The stop button sits outside the group area; the same skip rule applies.
      if (_jspx_meth_b_b_func_request_2(_jspx_page_context, request))
        return;
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t\r\n\t\t\t\t</TABLE>\r\n\t\t\t</Th>\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // `SkipPageException` ends the request quietly. Any other error discards unsent buffered
      // output and is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirect returns, so the page context always goes
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the group-area tag with fixed width 510, height "40" and a dark background, and writes
   * the execute and cancel buttons as its body. It returns true when any tag asks to skip the
   * page; the handler is returned to its pool only on the normal path.
   */
  private boolean _jspx_meth_b_groupArea_0(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    jp.co.prideza.tag.AssetBtGroupTag _jspx_th_b_groupArea_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_b_groupArea_width_height_bgColor_8.get(jp.co.prideza.tag.AssetBtGroupTag.class);
    _jspx_th_b_groupArea_0.setPageContext(_jspx_page_context);
    _jspx_th_b_groupArea_0.setParent(null);
    _jspx_th_b_groupArea_0.setWidth(510);
    _jspx_th_b_groupArea_0.setHeight("40");
    _jspx_th_b_groupArea_0.setBgColor("#3f3f3f");
    int _jspx_eval_b_groupArea_0 = _jspx_th_b_groupArea_0.doStartTag();
    // `SKIP_BODY` leaves out the buttons entirely. `EVAL_BODY_INCLUDE` writes them straight to the
    // page. Any other result buffers them in a body content the tag receives.
    if (_jspx_eval_b_groupArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_b_groupArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_b_groupArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_b_groupArea_0.doInitBody();
      }
      // The body is written once more each time `doAfterBody` returns `EVAL_BODY_AGAIN`.
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_b_b_func_request_0(_jspx_th_b_groupArea_0, _jspx_page_context, request))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_b_b_func_request_1(_jspx_th_b_groupArea_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_b_groupArea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer only when a body buffer was pushed, keeping push and pop paired.
      if (_jspx_eval_b_groupArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // `SKIP_PAGE` from the end tag makes `_jspService` return without writing the rest of the
    // page.
    if (_jspx_th_b_groupArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_b_groupArea_width_height_bgColor_8.reuse(_jspx_th_b_groupArea_0);
    return false;
  }

  /**
   * Execute button `BT_018` with message `B_MSG_359`, which calls `submitAction`. Its parent is
   * the group-area tag, so it renders inside that tag's body.
   */
  private boolean _jspx_meth_b_b_func_request_0(javax.servlet.jsp.tagext.JspTag _jspx_th_b_groupArea_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_b_b_func_request_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_b_b_func_request_btID.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_b_b_func_request_0.setPageContext(_jspx_page_context);
    _jspx_th_b_b_func_request_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_b_groupArea_0);
    _jspx_th_b_b_func_request_0.setBtID("BT_018");
    _jspx_th_b_b_func_request_0.setB_MsgID("B_MSG_359");
    _jspx_th_b_b_func_request_0.setOnClickFunction("submitAction");
    _jspx_th_b_b_func_request_0.setRequest(request);
    // The start-tag result is ignored because the button has no body to evaluate.
    _jspx_th_b_b_func_request_0.doStartTag();
    if (_jspx_th_b_b_func_request_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_b_b_func_request_btID.reuse(_jspx_th_b_b_func_request_0);
    return false;
  }

  /**
   * Button `BT_025` with message `B_MSG_073`, which calls `cancelAction`, also nested in the group
   * area.
   */
  private boolean _jspx_meth_b_b_func_request_1(javax.servlet.jsp.tagext.JspTag _jspx_th_b_groupArea_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_b_b_func_request_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_b_b_func_request_btID.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_b_b_func_request_1.setPageContext(_jspx_page_context);
    _jspx_th_b_b_func_request_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_b_groupArea_0);
    _jspx_th_b_b_func_request_1.setBtID("BT_025");
    _jspx_th_b_b_func_request_1.setB_MsgID("B_MSG_073");
    _jspx_th_b_b_func_request_1.setOnClickFunction("cancelAction");
    _jspx_th_b_b_func_request_1.setRequest(request);
    _jspx_th_b_b_func_request_1.doStartTag();
    if (_jspx_th_b_b_func_request_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_b_b_func_request_btID.reuse(_jspx_th_b_b_func_request_1);
    return false;
  }

  /**
   * Stop button: it reuses id `BT_025` with message `B_MSG_360` and calls `stopAction`. Its parent
   * is null because it sits outside the group area, in `execArea`.
   */
  private boolean _jspx_meth_b_b_func_request_2(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_b_b_func_request_2 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_b_b_func_request_btID.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_b_b_func_request_2.setPageContext(_jspx_page_context);
    _jspx_th_b_b_func_request_2.setParent(null);
    _jspx_th_b_b_func_request_2.setBtID("BT_025");
    _jspx_th_b_b_func_request_2.setB_MsgID("B_MSG_360");
    _jspx_th_b_b_func_request_2.setOnClickFunction("stopAction");
    _jspx_th_b_b_func_request_2.setRequest(request);
    _jspx_th_b_b_func_request_2.doStartTag();
    // `SKIP_PAGE` here also makes `_jspService` return, and the handler is not given back to the
    // pool.
    if (_jspx_th_b_b_func_request_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_b_b_func_request_btID.reuse(_jspx_th_b_b_func_request_2);
    return false;
  }
}
