/*
 * Renders a popup page for a PC user graph. It reads the logged-on user, and for some authorities
 * the managed site group, from the HTTP session. It redirects to a flow error page when the
 * request has no eventName attribute, and to a logon error page when no user is logged on.
 * Otherwise it writes HTML whose onLoad script either shows a control area with a close button or
 * posts a hidden form into a named iframe. Tag handler pools are created in _jspInit, borrowed and
 * handed back while the button group is written, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class pcUserGraphView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Looks up an image reference by key through JSPImageController; the page uses it for the
 * INV_GRAPH_VIEW_01 image shown beside the close button.
 */
public String getJspImage(String name){
	return JSPImageController.getString( name );
}


  
  
  /**
   * Holds the included fragments and the tag library this page was built from; getDependants hands
   * the same list to the container so it can tell when any of them changes.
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
   * Pools AssetBtGroupTag handlers so each request borrows one with get and returns it with reuse
   * instead of building a new one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools are created from this servlet's config before any request is served, since
    // _jspService uses them without a null check.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL is passed, no session is created or joined here (false), and output is
      // buffered in 8192 bytes with autoflush on; the page fetches any existing session itself
      // just below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
// getSession(false) never creates a session, so a request without one leaves mySession null and,
// later, loginUserInfoEVO null.
javax.servlet.http.HttpSession mySession = request.getSession(false);
Logger.debug(this,HTMLUtil.getJSPLog(request, mySession));

// Background colour passed to the button group tag.
final String BOX_COL = "#3F3F3F";

String contextPath = request.getContextPath();
Locale locale = request.getLocale();
String strEventName  = (String)request.getAttribute("eventName");

String sessionID = null;
//	ユーザ情報
UserInfoEVO loginUserInfoEVO   = null;
String strLoginUserID        = null;
String strLoginUserName      = null;
String strLoginUserAuthority = null;
boolean isLoginUserCommon    = false;
boolean isExportFlag         = false;
boolean isLoginUserHasSV      = false;
//	現在管理中グループの情報
String strNowManageGroupID   = null;
String strNowManageGroupName = null;
boolean isNowManageGroupHasSV= false;
//----------------------------------------------------
//	Session情報の取得
//----------------------------------------------------
if( mySession != null ){
	sessionID = mySession.getId();
	loginUserInfoEVO = (UserInfoEVO)mySession.getAttribute( "LoginUserInfoEVO" );
	if( loginUserInfoEVO != null ){
		//	ユーザ情報の取得
		//		ユーザID, ユーザ名, ユーザの権限情報,
		strLoginUserID        = loginUserInfoEVO.getAccount();
		strLoginUserName      = loginUserInfoEVO.getUserName();
		
		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
		isLoginUserCommon     = loginUserInfoEVO.getCommon();
		isExportFlag          = loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
		
		// Common users and A00001 users get the fixed group ID g0000000000; A00002 users take the
		// group stored in the session; any other authority leaves the group ID and name null.
		if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
			//	共通ユーザ又はシステム管理者以上の権限を所有している場合は全表示とする。
			strNowManageGroupID   = "g0000000000";
		}else if( strLoginUserAuthority.equals("A00002") ){
			//	現在管理中グループの情報の取得
			SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)mySession.getAttribute( "NowManageSiteGroupInfoEVO" );
			if( nowManageSiteGroupInfoEVO != null ){
				//		グループID, グループ名称, グループ内のSVか？
				strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
				// The user counts as supervisor of the managed group only when the login account
				// equals that group's supervisor ID, so a null account leaves the flag false.
				if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
					isNowManageGroupHasSV = true;
				}
			}
		}
		
		//////////////////////////////
		//	表示用に文字列を変換する。
		strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName );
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
//----------------------------------------------------
//	Direct起動しているかチェック
//----------------------------------------------------
//	Directで起動されるはずのない画面なので
//	Directでこの画面が起動していた場合はエラー画面を表示する。
if( strEventName == null ){
	response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
	// The return stops the page after the redirect so no HTML is written into the redirected
	// response.
	return;
}
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");
//----------------------------------------------------
//	ログオン状態か判断
//----------------------------------------------------
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	response.sendRedirect( contextPath+"/jsp/err/logonErr.jsp" );
	return;
}
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	String strSelectItemIndex = (String)request.getAttribute("selectItemIndex");

out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
out.print( HTMLUtil.getItem("ITEM_074",locale) );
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
// openAction runs on load: when an element with id nonVM exists it shows controllArea and resizes
// the window to 540 by 284, otherwise it submits mainForm into the iframe; in both cases it then
// calls openCommonAction.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar appletWindow;\r\nfunction openAction(){\r\n\tif( document.getElementById(\"nonVM\") != null ){\r\n\t\tdocument.getElementById( \"controllArea\" ).style.display=\"inline\";\r\n\t\t");
out.print(ShowModalDialogOption.getResizeWinWithCenterForModalScript(540,284));
// resizeAction takes a window reference and sizes; it stores the window in appletWindow, sizes the
// iframe, and copies that window's actionArea markup into this page. printAction relies on
// appletWindow, so it works only after resizeAction has run.
out.write("\r\n\t}else{\r\n\t\tdocument.mainForm.submit();\r\n\t}\r\n\topenCommonAction();\r\n}\r\nfunction resizeAction( windowWidth,windowHeight,appletWidth,appletHeight,appWin){\r\n\tappletWindow = appWin;\r\n\t");
out.print(ShowModalDialogOption.getResizeWinWithCenterForModalParamScript("windowWidth","windowHeight"));
out.write("\r\n//\tresizeWinWithCenterForModal(windowWidth,windowHeight);\r\n\tdocument.getElementById(\"graphApplet\").width = appletWidth;\r\n\tdocument.getElementById(\"graphApplet\").height= appletHeight;\r\n\tdocument.getElementById(\"actionArea\").innerHTML = appletWindow.document.getElementById( \"actionArea\" ).innerHTML;\r\n\tdocument.getElementById(\"actionArea\").style.display= \"inline\";\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\nfunction printAction(){\r\n\tappletWindow.focus();\r\n\tappletWindow.print();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<DIV id=\"controllArea\" style=\"display:none;\" >\r\n\t<FORM action=\"");
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"");
// The form target is the session ID plus _graphApplet, which must match the iframe name written
// near the end of the page so the posted event loads inside that iframe.
out.print(sessionID);
out.write("_graphApplet\"\">\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"       value=\"PC_USER_GRAPH_VIEW_APPLET_EVENT\" >\r\n\t\t<INPUT type=\"hidden\" name=\"selectItemIndex\" value=\"");
// selectItemIndex is passed on from the request attribute, HTML-encoded before being placed in the
// value attribute.
out.print( strSelectItemIndex != null ? StringUtil.getHTMLEncoding( strSelectItemIndex ) : null );
out.write("\"   >\r\n\t</FORM>\r\n\t<APPLET width=\"0\" height=\"0\" align=\"top\" vspace=\"0\" hspace=\"0\" >\r\n\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"100%\" HEIGHT=\"100%\">\r\n\t\t\t<TR>\r\n\t\t\t\t<TD ALIGN=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t<CENTER>\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t<IMG SRC=\"");
out.print( getJspImage("INV_GRAPH_VIEW_01") );
out.write("\" BORDER=\"0\" WIDTH=\"415\" HEIGHT=\"125\"><BR>\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
//  bt:assetBtGroup
jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
// The group tag is top level, so its parent is null; width 500, height 40 and BOX_COL set its box.
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(500);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor(BOX_COL);
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// With a result other than SKIP_BODY the body is written; with a result other than
// EVAL_BODY_INCLUDE a BodyContent buffer is pushed first, so the body output goes to the tag
// rather than straight to the page.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_bt_assetBtGroup_0.doInitBody();
	}
	// The body, which holds the single close button, repeats for as long as doAfterBody returns
	// EVAL_BODY_AGAIN.
	do {
out.write("\r\n\t\t\t\t\t\t\t");
//  bt:assetBt
jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
// The button gets the group tag as its parent so it can reach the group while it renders.
_jspx_th_bt_assetBt_0.setParent((jp.co.prideza.tag.AssetBtGroupTag) _jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_0.setBtID("BT_135");
_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
// The button calls closeAction, which closes this window.
_jspx_th_bt_assetBt_0.setOnClickFunction("closeAction");
_jspx_th_bt_assetBt_0.setRequest(request);
// The button tag takes no body, so only doEndTag's result decides whether the page goes on.
int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
// SKIP_PAGE from the tag ends the request at once; the handler is then not handed back to its
// pool.
if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
out.write("\r\n\t\t\t\t\t\t");
int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
	if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
		break;
} while (true);
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		// Popping restores the page writer that was in use before pushBody, so the rest of the
		// page writes to the response again.
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
out.write("\r\n\t\t\t\t\t</CENTER>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t\t<DIV id=\"nonVM\" ></DIV>\r\n\t</APPLET>\r\n</DIV>\r\n\r\n\r\n");
// The iframe starts at zero size showing nowSearch.jsp, and resizeAction gives it its size later.
out.write("\r\n<IFRAME scrolling=no id=\"graphApplet\" src=\"");
out.print(contextPath);
out.write("/jsp/nowSearch.jsp\" marginheight=\"0\" marginwidth=\"0\" frameBorder=no width=0px height=0px name=\"");
out.print(sessionID);
out.write("_graphApplet\" ></IFRAME>\r\n\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n</SPAN>\r\n\r\n</BODY>\r\n</HTML>");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed without any handling; any other Throwable discards
      // buffered, unsent output and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is handed back to the factory on every path, including the early returns,
      // whenever the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
