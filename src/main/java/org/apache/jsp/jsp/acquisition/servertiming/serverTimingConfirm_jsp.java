/*
 * Renders a Shift_JIS HTML confirmation page for the server timing setting held in the session.
 * `_jspService` reads the login user and managed group from the session. It redirects to a flow
 * error page when the request has no "eventName" attribute, and to a logon error page when there
 * is no logged-in account. Otherwise it formats the edited timing with `FormatUtil` and writes it
 * inside an image-bordered table. Two pooled button tags then post a hidden form with either a
 * submit or a re-input event name. The tag pools are created in `_jspInit` and released in
 * `_jspDestroy`, and the page context is released after every request.
 */
package org.apache.jsp.jsp.acquisition.servertiming;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.acquisition.servertiming.ServerTimingEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class serverTimingConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  /**
   * Path list built once in the static block and handed out by `getDependants`.
   */
  private static java.util.Vector _jspx_includes;
  static {
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static vector itself, not a copy, so every caller sees the same seven
   * entries.
   */
  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Creates the two tag handler pools that `_jspService` draws from. It must run before any
   * request, because `_jspService` calls `get` on both pools without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

   /**
    * Resolves an image ID to a string through `JSPImageController`; the page uses it for the eight
    * border cells around the timing table.
    */
   public String getJspImage( String imageID ){
			return JSPImageController.getString(imageID);
		}
		

  /**
   * The group-tag pool and the button-tag pool; each handler taken from one is handed back with
   * `reuse` after its `doEndTag`.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID;

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.release();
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
      // Arguments are: no error page URL, no session creation, an 8192-byte buffer and auto-flush
      // on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// Passing false means no new session is created. When `ses` is null every login field stays
	// null, and the logon check below redirects.
	HttpSession ses = request.getSession( false );
	Logger.debug(this, HTMLUtil.getJSPLog(request, ses));
	
	String contextName = request.getContextPath();

			Locale locale = request.getLocale();

	// Read as a request attribute, not a form parameter, so it is only present when another
	// component set it before this page ran.
	String strEventName = (String)request.getAttribute("eventName");
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag =false;
	
	boolean isLoginUserHasSV = false;

	
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	
	boolean isNowManageGroupHasSV = false;
	
	
	if (ses != null) {
		
		sessionID = ses.getId();
			

		loginUserInfoEVO
		= (UserInfoEVO)ses.getAttribute("LoginUserInfoEVO");

		if (loginUserInfoEVO != null) {
			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon      = loginUserInfoEVO.getCommon();
			isExportFlag	   = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// Group choice: a common user or authority "A00001" gets the fixed group ID
			// "g0000000000". Authority "A00002" takes the group from the session's
			// `NowManageSiteGroupInfoEVO`. Any other authority leaves the group ID and name null.
			if (isLoginUserCommon  || strLoginUserAuthority.equals("A00001") ) {
							
				strNowManageGroupID = "g0000000000";
							
			} else {
				if (strLoginUserAuthority.equals("A00002")) {

					SiteGroupInfoEVO nowManageSiteGroupInfoEVO
						= (SiteGroupInfoEVO)ses.getAttribute("NowManageSiteGroupInfoEVO");

					if (nowManageSiteGroupInfoEVO != null) {
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
						
						// `isNowManageGroupHasSV` becomes true only when the logged-in account
						// equals the supervisor recorded on the current managed group.
						if (strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )) {
							isNowManageGroupHasSV = true;
						}
					}
				}
			}
			// Both names are HTML-encoded once here, after lookup, so any later use of them prints
			// escaped text.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );			
		}
	}
			out.write("\r\n\r\n");
			out.write("\r\n\r\n");
			out.write("\r\n\r\n");
			out.write("\r\n\r\n\r\n");
			out.write("\r\n");
			out.write("\r\n\r\n\r\n");

	// イベント名が無い場合は直接アクセスとしてフローエラー画面へ
	if (strEventName == null) {
		// Only line breaks have been written so far and they still sit in the 8192-byte buffer, so
		// the response is not committed and the redirect can be sent. The `return` stops before
		// any HTML is produced.
		String strLocation = request.getContextPath() + "/jsp/err/flowErr.jsp";
		response.sendRedirect(strLocation);
		return;	
	}

			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n\r\n\r\n");

	// 未ログインの場合はログオンエラー画面へ
	if ( loginUserInfoEVO == null 
	|| loginUserInfoEVO.getAccount() == null ) {
		// Reached both when there is no session and when the session lacks a user object or its
		// account is null.
		response.sendRedirect(contextName + "/jsp/err/logonErr.jsp");
		return;
	}

			out.write("\r\n");
			out.write("\r\n\r\n");

	// `ses` cannot be null here: reaching this line requires a non-null `loginUserInfoEVO`, which
	// only comes from the session.
	ServerTimingEVO editVO = (ServerTimingEVO)ses.getAttribute("EditServerTimingEVO");
	
	FormatUtil fu = FormatUtil.getInstance();
	
	// Builds one display text from the interval, weekday, day, hour and minute of the edited
	// setting.
	String strTimingInfo = fu.getTimingInfo(
		editVO.getInterval(),
		editVO.getDetailWeek(),
		editVO.getDetailDay(),
		editVO.getTimingHH(),
		editVO.getTimingMM() );
	

	// An empty formatted text is replaced with the ITEM_331 message for the request locale, so the
	// confirmation never shows a blank timing.
	if (strTimingInfo.length() == 0) {
		strTimingInfo = HTMLUtil.getItem("ITEM_331", locale);				
	}

			out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
			out.write("\r\n\t");
			out.print(HTMLUtil.getItem("ITEM_337", locale));
			out.write("\r\n</TITLE>\r\n\r\n");
			out.write("\r\n");
			out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
			out.print(contextName);
			out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
			out.print(contextName);
			out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
			out.print(contextName);
			out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
			out.print(contextName);
			out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
			out.print(contextName);
			out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
			out.print(contextName);
			out.write("/script/function1.js\"       ></SCRIPT>\r\n");
			// Client-side script: `submitAction` and `returnAction` set the hidden `eventName` to
			// SERVER_TIMING_SUBMIT_EVENT or SERVER_TIMING_REINPUT_EVENT and post the form. A true
			// result from `submitCommonAction` stops the post.
			out.write("\r\n\r\n<SCRIPT language=\"JavaScript\">\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainForm.eventName.value=\"SERVER_TIMING_SUBMIT_EVENT\";\r\n\tdocument.mainForm.submit();\r\n}\r\n// 再入力\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainForm.eventName.value=\"SERVER_TIMING_REINPUT_EVENT\";\r\n\tdocument.mainForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n");
	// Writes CR then LF as character codes 13 and 10.
	out.write(13);
	out.write(10);
	out.print(HTMLUtil.getItem("ITEM_025", "explanation2", locale));
	// The ITEM_336 message is rendered with the ITEM_026 button label substituted into it.
	out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2",locale));
			out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<DIV style=\"height:150px\" >\r\n\t<FORM action=\"");
			out.print(contextName);
			// The form posts to the context's /Servlet path in the `_modalWin` window; its only
			// field is the hidden event name set by the scripts.
			out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t</FORM>\r\n\t<BR>\r\n\t<TABLE cellspacing=\"0\" cellpadding=\"0\" BORDER=\"0\">\r\n\t\t<TR>\r\n\t\t\t<TD><IMG src=\"");
			out.print(getJspImage("COMMON_02"));
			out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t\t<TD background=\"");
			out.print(getJspImage("COMMON_01"));
			out.write(" \"></TD>\r\n\t\t\t<TD><IMG src=\"");
			out.print(getJspImage("COMMON_07"));
			out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD background=\"");
			out.print(getJspImage("COMMON_03"));
			out.write(" \"></TD>\r\n\t\t\t<TD align=\"center\" width=\"190\">\r\n\t\t\t\t<TABLE width=\"400\" HEIGHT=\"50\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD nowrap valign=\"middle\" align=\"center\" >\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t\t");
			// The timing text is styled first and then substituted into the ITEM_357 message, so
			// the sentence frames the highlighted timing.
			out.print(HTMLUtil.getItemWithSub("ITEM_357",HTMLUtil.getStyle(strTimingInfo, "bw_14_b4" ), "br_12_b",locale));
			out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t\t<TD background=\"");
			out.print(getJspImage("COMMON_06"));
			out.write(" \"></TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD><IMG src=\"");
			out.print(getJspImage("COMMON_08"));
			out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t\t<TD background=\"");
			out.print(getJspImage("COMMON_05"));
			out.write(" \"></TD>\r\n\t\t\t<TD><IMG src=\"");
			out.print(getJspImage("COMMON_04"));
			out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</DIV>\r\n</CENTER>\r\n");

  // 実行・再入力ボタン
  jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
  // Standard tag lifecycle for the button group: set context and attributes, then `doStartTag`
  // decides whether the body is skipped, included directly or buffered.
  _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBtGroup_0.setParent(null);
  _jspx_th_bt_assetBtGroup_0.setWidth(510);
  _jspx_th_bt_assetBtGroup_0.setHeight("40");
  _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
  int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
  if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
    // For a buffered body, `out` is swapped to a `BodyContent` via `pushBody`, so the button tags
    // write into the group tag's buffer. The matching `popBody` after the loop restores the page
    // writer.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
      _jspx_th_bt_assetBtGroup_0.doInitBody();
    }
    // The body runs once, then again each time `doAfterBody` returns `EVAL_BODY_AGAIN`.
    do {
      out.write("\r\n\t");
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 =
      		(jp.co.prideza.tag.AssetBtTag)	_jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
      // First button: BT_018 with message B_MSG_165, wired to the `submitAction` script.
      _jspx_th_bt_assetBt_0.setBtID("BT_018");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_165");
      _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // A `SKIP_PAGE` result ends the request at once without returning the handler to the pool;
      // the `finally` block still releases the page context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t");
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 =
      		(jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
      // Second button: BT_026 with message B_MSG_067, wired to the `returnAction` script.
      _jspx_th_bt_assetBt_1.setBtID("BT_026");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
      _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n");
      int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  // The group's `doEndTag` runs whether or not the body was evaluated, and can also stop the rest
  // of the page.
  if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
    return;
  _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);

			// The debug and footer script tags are written after the closing HTML tag.
			out.write("\r\n\r\n</BODY>\r\n</HTML>");
			out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
			out.print(contextName);
			out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
			out.print(contextName);
			out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A `SkipPageException` is swallowed with no output change. Any other failure discards
      // unflushed output and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means unbuffered output, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs for every exit path, including the redirect returns, and is skipped only when the
      // factory itself could not be obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
