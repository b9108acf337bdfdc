/*
 * Renders a Shift_JIS HTML page with a form for editing an account's user name, authority and
 * export flag, which the page's scripts post to the context's /Servlet with an event name chosen
 * by the button pressed. Each request first reads the login user and managed site group from the
 * session. It redirects to the flow error page when the request has no eventName attribute, and to
 * the logon error page when no logged-in account is found. Otherwise it reads the account being
 * edited from the session attribute EditUserInfoEVO and writes the form. Two pooled custom tags,
 * set up in _jspInit and released in _jspDestroy, render the confirm and return buttons.
 */
package org.apache.jsp.jsp.maintenance.account.common;

import java.util.Locale;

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
import jp.co.prideza.common.staticvalue.StaticFinal;

@SuppressWarnings("all")
public final class commonUpdateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Delegates the key lookup to JSPImageController.getString and returns its result unchanged.
 */
public String getJspImage(String key){
    return JSPImageController.getString(key);
}

  /**
   * Resource paths this page depends on, filled once in the static block and handed out by
   * getDependants, so the container can tell when an included fragment or the tag library has
   * changed.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool hands out handlers of one tag for one attribute set. A handler taken with get is
   * given back with reuse only after its doEndTag, and both pools are created in _jspInit and
   * released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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

  /**
   * Returns the shared static vector itself, so every caller sees the same list.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools must exist before the first _jspService call, because the service code calls get
    // on them directly.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the handlers held by both pools; the pools are not used again after this.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These locals are declared before the try so that the catch and finally blocks can reach the
    // writer and page context.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before getPageContext obtains the writer, so the Shift_JIS charset
      // governs all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session created by the page context, an 8192-byte buffer
      // and autoflush on. Because output is buffered and only whitespace has been written before
      // the checks below, their redirects can still be sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the original writer, because out is replaced while a tag body is pushed and the
      // catch block needs the outer one back.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// getSession(false) returns null when no session exists. Every login field then keeps its null or
// false default, and the logon check below redirects.
session = request.getSession(false);
Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
String contextPath = request.getContextPath();
Locale locale = request.getLocale();
// A null eventName leads to the flow error redirect further down.
String strEventName = (String)request.getAttribute( "eventName" );
String sessionID = null;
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
if( session != null ){
	sessionID = session.getId();
	loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
	if( loginUserInfoEVO != null ){
		strLoginUserID        = loginUserInfoEVO.getAccount();
		strLoginUserName      = loginUserInfoEVO.getUserName();
		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
		isLoginUserCommon     = loginUserInfoEVO.getCommon();
		isExportFlag          = loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
		// The managed group is read from the session only when the login user is not common and
		// has authority A00002. A non-common user with A00003, for example, leaves both group ID
		// and group name null.
		if( !isLoginUserCommon && !strLoginUserAuthority.equals("A00001") ){
			if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// strLoginUserID is checked first so equals is never called on null. The flag
					// is set only when the login account equals the group's supervisor.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV = true;
					}
				}
			}
		}else{
			// common users and administrators manage the root group
			strNowManageGroupID = "g0000000000";
		}
		// Names are HTML-encoded before any output uses them. On the paths that never set the
		// group name, it is still null when passed here.
		strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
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

// Returning right after the redirect stops any page content from being written.
if( strEventName == null ){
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

// Reached with a null loginUserInfoEVO both when there is no session and when the session lacks
// LoginUserInfoEVO.
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

// The edited account is separate from the login user. ID and name are encoded because they are
// printed into attribute values and text, while the authority stays raw because it is only
// compared with codes.
UserInfoEVO editUserInfoEVO = (UserInfoEVO)session.getAttribute( "EditUserInfoEVO" );
String strID         = StringUtil.getHTMLEncoding( editUserInfoEVO.getAccount() );
String strUserName   = StringUtil.getHTMLEncoding( editUserInfoEVO.getUserName() );
String strAuthority  = editUserInfoEVO.getAuthority();
boolean bExportFlag  = editUserInfoEVO.getExportFlag();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");

// For A00001 the title is ITEM_106 followed by ITEM_064. Every other authority gets ITEM_003
// followed by ITEM_064, with a non-breaking space between the two in both cases.
if( strAuthority.equals("A00001") ){

      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem( "ITEM_106",  locale ) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem( "ITEM_064", locale ) );
      out.write("\r\n");
      out.write("\t");

}else{

      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem( "ITEM_003",  locale ) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem( "ITEM_064", locale ) );
      out.write("\r\n");
      out.write("\t");

}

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
      // returnAction and confirmAction each stop when submitCommonAction returns true. Otherwise
      // they write the event name into the hidden eventName field and submit actionForm.
      out.write("\r\n\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_DETAIL_VIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_UPDATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n");
      // These toggle the visibility of the element with id exportFlag, the export flag table row.
      // A hidden row still takes up its space in the layout.
      out.write("\t\r\nfunction nonedisplay()\r\n{\r\n\t\r\n\t\tdocument.getElementById('exportFlag').style.visibility = 'hidden';\r\n\t\r\n}\r\nfunction display()\r\n{\r\n\t\r\n\t\tdocument.getElementById('exportFlag').style.visibility = 'visible';\r\n\t\r\n}\r\n");
      out.write("\t\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_065", "explanation2", locale ));
      // ITEM_336 is written with the ITEM_023 text, styled as buttonM, passed in as its sub-item.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale ));
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=130px align=\"center\" valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false, so the form goes out only through the script functions' submit()
      // calls, into the _modalWin target. selectID carries the encoded account ID of the edited
      // user.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\"  >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"selectID\"  value=\"");
      out.print(strID);
      out.write("\" >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=150px nowRap align=right >\r\n\t\t\t\t\t\t    ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >");
      out.print(HTMLUtil.getStyle( strID, "br_12_b" ));
      out.write("</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=150px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"userName\" size=30 maxlength=");
      // The user name field's maxlength comes from StaticFinal.INPUT_MAXLENGTH.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strUserName);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_114", "br_10", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

// For A00001 the authority is sent unchanged through a hidden field. Neither the authority radios
// nor the export flag row are written.
if( strAuthority.equals("A00001") ){

      out.write("\r\n\t\t\t\t\t\t<INPUT type=\"hidden\" name=\"authority\" value=\"");
      out.print("A00001");
      out.write("\" >\r\n\t\t\t\t\t");

}else{

      out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD width=150px nowRap align=right >\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n                            \t");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_002", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t\t<INPUT type=\"radio\" name=\"authority\" value=\"");
      out.print("A00002");
      out.write('"');
      out.write(' ');
// Only the radio matching the stored authority is marked checked. If the authority is neither
// A00002 nor A00003, neither radio is checked.
if( strAuthority.equals("A00002") ){
      out.print("checked");
}
      out.write(" onclick=\"display();\" >");
      out.print(HTMLUtil.getItem("ITEM_107", "br_12_b", locale));
      out.write("\r\n\t\t\t\t\t\t\t\t&nbsp;&nbsp;\r\n\t\t\t\t\t\t\t\t<INPUT type=\"radio\" name=\"authority\" value=\"");
      out.print("A00003");
      out.write('"');
      out.write(' ');
if( strAuthority.equals("A00003") ){
      out.print("checked");
}
      out.write(" onclick=\"nonedisplay();\" >");
      out.print(HTMLUtil.getItem("ITEM_108", "br_12_b", locale));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
      // The export flag row is written only in this non-A00001 branch. Its id is what display()
      // and nonedisplay() look up.
      out.write("\t\r\n\t\t\t\t\t\r\n\t\t\t\t\t<TR id=\"exportFlag\">\r\n                        <TD width=150px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_916", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO  NAME=\"exportFlag\" VALUE=\"1\"  ");
// Exactly one export radio is checked: value 1 when bExportFlag is true, value 0 when it is false.
if(bExportFlag){
      out.print("checked");
}
      out.write("     > ");
      out.print(HTMLUtil.getItem("ITEM_917", "br_12_b", locale));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO  NAME=\"exportFlag\" VALUE=\"0\"   ");
if(!bExportFlag){
      out.print("checked");
}
      out.write(' ');
      out.write('>');
      out.write(' ');
      out.print(HTMLUtil.getItem("ITEM_918", "br_12_b", locale));
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

// The inline script runs while the page is parsed, just after the row exists, so the row's first
// visibility follows the stored authority. For any other code neither script is written and the
// row keeps its default visibility.
if( strAuthority.equals("A00002") ){

      out.write("\r\n\t\t\t\t\t\t\t<script>display()</script>\r\n\t\t\t\t\t\t");

}

      out.write("\r\n\t\t\t\t\t");

if( strAuthority.equals("A00003") ){

      out.write("\r\n\t\t\t\t\t<script>nonedisplay()</script>\r\n\t\t\t\t\t");

}

      out.write("\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\t\t\r\n\t\t\t\t\t");

}

      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The group tag is at the top level of the page, so it has no parent tag.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(520);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY leaves out both buttons. EVAL_BODY_INCLUDE writes the body straight to out, and
      // any other result pushes a BodyContent so the group tag receives the buttons' markup as its
      // body.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, that is both buttons, is written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The group handler is set as parent so each button can find its enclosing group.
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          // Button BT_024 with message B_MSG_069 calls confirmAction; the second button, BT_025
          // with B_MSG_075, calls returnAction.
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag stops the rest of the page; the finally block still releases
          // the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to its pool only after doEndTag has finished with it.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_075");
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must pair with the pushBody above, restoring the enclosing writer before the
        // group's doEndTag.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler goes back to its pool only when the page was not stopped by SKIP_PAGE.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // debugScript.ini and footer.js are loaded after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // A SkipPageException marks an intended stop and is dropped. Any other throwable clears the
    // unsent buffer and goes to handlePageException.
    if (!(t instanceof SkipPageException)){
      // Restores the outer writer in case the failure happened while a tag body was pushed.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
    // context is always handed back.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
