/*
 * Renders an HTML page where a logged-in user switches one on/off setting, read from the session's
 * ExportFlgEVO, and posts the choice to the application's /Servlet endpoint. Each request goes
 * through _jspService, which first reads login and managing-group data from the session. It
 * redirects to an error page when the request has no eventName attribute or no logged-in account,
 * and otherwise streams the page. The server-side flag only seeds a JavaScript variable; toggling,
 * switching the display and encoding the choice as "1" or "0" all happen in the browser script.
 * Two tag handler pools, created in _jspInit and released in _jspDestroy, supply the button group
 * and button tags.
 */
package org.apache.jsp.jsp.exportsetting;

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
import javax.servlet.jsp.tagext.BodyContent;

import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * The container calls _jspInit once, _jspService once per request, and _jspDestroy when the
 * servlet is taken out of service.
 */
public final class exportFlagSetting_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Turns an image key into the path written into IMG SRC attributes; the lookup is left
     * entirely to JSPImageController.
     */
    public String getJspImage(String key){
        return jp.co.prideza.common.text.JSPImageController.getString(key);
    }


  /**
   * Lists the page fragments and the tag library descriptor this page depends on, exposed through
   * getDependants; the capacity of 7 matches the seven entries added below.
   */
  private static java.util.Vector _jspx_dependants = new java.util.Vector(7);

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of button-group handlers: get hands out an instance and reuse gives it back, so instances
   * are shared across requests and each use sets every attribute again before doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool for the body-less button tags; both buttons draw from it in turn, and each handler is
   * returned before the next one is taken.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds both pools from the servlet config; this must run before _jspService, which calls get
   * on them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Writes the page in a fixed order: session data, then the two redirect checks, then the head
   * and its script, then the body with the tag-rendered buttons. A return inside the try still
   * passes through the finally block, so redirects and early tag exits also release the page
   * context.
   */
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

    String  contextPath = null;

    Locale                      locale           = null;
    String                      sessionID        = null;

    // Filled only when a session exists and holds LoginUserInfoEVO; otherwise it stays null, and
    // the login check further down relies on that.
    jp.co.prideza.event.base.UserInfoEVO  loginUserInfoEVO   = null;
    String                      strLoginUserID              = null;
    String                      strLoginUserName            = null;
    String                      strLoginUserAuthority       = null;
    boolean                     isLoginUserCommon           = false;
    boolean                     isExportFlag                = false;
    boolean                     isLoginUserHasSV            = false;

    String                      strNowManageGroupID         = null;
    String                      strNowManageGroupName       = null;
    boolean                     isNowManageGroupHasSV       = false;

    String                      strEventName    = null;
    
    // Defaults to true, so the page starts with the setting on when the session holds no
    // ExportFlgEVO.
    boolean isRegularExec = true;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Content type and charset are set before the page context and its writer are obtained, so
      // Shift_JIS applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are: no error page, no session required, an 8192-character buffer and autoflush.
      // Because output is buffered, the short whitespace writes before the redirect checks leave
      // the response uncommitted, so sendRedirect can still run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
// getSession(false) returns null instead of creating a session, which is why every session read
// below is guarded.
session = request.getSession(false);

  // Logs request and session details before any checks, so requests that get redirected are logged
  // too.
  jp.co.prideza.common.log.Logger.debug( this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request, session) );


  contextPath = request.getContextPath();

  locale = request.getLocale();


  // Its absence sends the request to the flow-error page further down.
  strEventName    = (String)request.getAttribute( "eventName" );



  if( session != null ){
    sessionID         = session.getId();

    loginUserInfoEVO  = (jp.co.prideza.event.base.UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
      strLoginUserID     = loginUserInfoEVO.getAccount();
      strLoginUserName   = loginUserInfoEVO.getUserName();

      strLoginUserAuthority = loginUserInfoEVO.getAuthority();

      isLoginUserCommon     = loginUserInfoEVO.getCommon();

      isExportFlag  = loginUserInfoEVO.getExportFlag();

      isLoginUserHasSV = loginUserInfoEVO.getHasSV();

      // Picks the managing group. A common user or authority "A00001" gets the fixed ID
      // "g0000000000", while authority "A00002" takes the group stored in the session. Any other
      // authority leaves the ID null.
      if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
        strNowManageGroupID   = "g0000000000";
      }else if( strLoginUserAuthority.equals("A00002") ){
        jp.co.prideza.event.base.SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (jp.co.prideza.event.base.SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ){
          strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();

          // The supervisor flag is set only when the login account equals the group's supervisor;
          // the null check keeps equals from being called on a null account.
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
            isNowManageGroupHasSV = true;
          }
        }
      }

      // Both display names are replaced by their HTML-encoded form before any of the page body is
      // written.
      strLoginUserName   = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName  = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
  }
  out.write("\r\n\r\n");
  out.write("\r\n\r\n");
  out.write("\r\n\r\n");
  out.write("\r\n\r\n\r\n");

  // The ternary avoids calling getAttribute on a null session; with no session or no stored
  // object, the flag keeps its default of true.
  jp.co.prideza.event.exportsetting.ExportFlgEVO exportFlgEVO = session != null ? (jp.co.prideza.event.exportsetting.ExportFlgEVO)session.getAttribute( "ExportFlgEVO" ) : null;
  
  if( exportFlgEVO != null ){
    // Example: an ExportFlgEVO whose isExportFlg() returns false makes the script start with
    // autoExecFlg = false, so the "notExec" cell is the one shown.
    isRegularExec = exportFlgEVO.isExportFlg();
  }

  out.write("\r\n\r\n");


  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n\r\n");

  // Checked before the login check, so a request with neither an eventName nor a login goes to
  // flowErr.jsp.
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

  // A session with no LoginUserInfoEVO, or one whose account is null, is treated as not logged in
  // and redirected to logonErr.jsp using the context path captured earlier.
  if( loginUserInfoEVO == null ||  loginUserInfoEVO.getAccount() == null ){
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp");
    return;
  }

  out.write('\r');
  out.write('\n');
  out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
  out.write('\r');
  out.write('\n');
  out.write('\t');
  out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_982", locale ) );
  out.write("\r\n</TITLE>\r\n\r\n");
  out.write('\r');
  out.write('\n');
  // Every stylesheet and script URL is prefixed with the context path, so the links resolve
  // wherever the application is mounted.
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


  // openAction runs on body load; it sets autoExecFlg from the server-side flag and then shows the
  // matching cell.
  out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// \u753b\u9762\u958b\u59cb\r\nvar autoExecFlg;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // This branch is the only place the session flag reaches the browser; after load, the value lives
 // only in the script variable.
 if( isRegularExec ){ 
  out.write("\r\n\t\tautoExecFlg = true;\r\n\t");
 }else{ 
  out.write("\r\n\t\tautoExecFlg = false;\r\n\t");
 } 
  // submitAction maps the script flag to the hidden autoExec field as "1" or "0", then replaces
  // the form's eventName with the submit event before posting. changeAction flips the flag and
  // refreshes the display. autoExecDisplayChange shows one of the "exec" and "notExec" cells and
  // hides the other.
  out.write("\r\n\tautoExecDisplayChange();\r\n}\r\n\r\n// \u6c7a\u5b9a\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tif( autoExecFlg ){\r\n\t\tdocument.mainForm.autoExec.value = \"");
 out.print( "1" ); 
  out.write("\";\r\n\t}else{\r\n\t\tdocument.mainForm.autoExec.value = \"");
 out.print( "0" ); 
  out.write("\";\r\n\t}\r\n\tdocument.mainForm.eventName.value=\"EXPORT_FLAG_SETTING_SUBMIT_EVENT\";\r\n\tdocument.mainForm.submit();\r\n}\r\n\r\nfunction changeAction(){\r\n\tautoExecFlg = !autoExecFlg;\r\n\tautoExecDisplayChange();\r\n}\r\n\r\n\r\n// \u4e2d\u6b62\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n\r\nfunction autoExecDisplayChange(){\r\n\tif( autoExecFlg ){\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"inline\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"none\";\r\n\t}else{\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"none\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"inline\";\r\n\t}\r\n}\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
  out.print( contextPath );
  // The hidden eventName starts as the confirm event, but submitAction overwrites it before
  // submitting; the form posts into the window named _modalWin.
  out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"EXPORT_FLAG_SETTING_CONFIRM_EVENT\" >\r\n\t<INPUT type=\"hidden\" name=\"autoExec\"  >\r\n</FORM>\r\n\r\n<DIV id=\"area\" style=\"display:inline\" >\r\n\t<BR><BR>\r\n\t<CENTER>\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=\"center\">\r\n\t\t\t\t");
  out.write("\r\n\t\t\t\t");
  out.print(jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_553", "br_10",  locale) );
  out.write(" \r\n\t\t\t\t");
  out.print(jp.co.prideza.common.text.HTMLUtil.getItemWithSub( "ITEM_336", jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_086", "re_10_b",  locale), "br_10",  locale) );
  out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD align=\"center\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t<TR height=\"35\" >\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t    ");
  out.print(jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_547",  "br_12_b", locale) );
  // Both toggle cells are written with display:none, so only openAction's call to
  // autoExecDisplayChange makes one visible. Both cells share the same tooltip and call
  // changeAction on click and double-click.
  out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t<TD width=\"145\" id=\"exec\"    align=\"center\" bgcolor=\"#3f3f3f\" title=\"");
  out.print(jp.co.prideza.common.text.HTMLUtil.getBalloonMsg( "B_MSG_286", locale) );
  out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t    ");
  out.print(jp.co.prideza.common.text.HTMLUtil.getStyle( "<U>"+jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_551", locale)+"</U>",  "wh_12_b") );
  out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=\"145\" id=\"notExec\" align=\"center\" bgcolor=\"#FF3030\" title=\"");
  out.print(jp.co.prideza.common.text.HTMLUtil.getBalloonMsg( "B_MSG_286", locale) );
  out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t    ");
  out.print(jp.co.prideza.common.text.HTMLUtil.getStyle( "<U>"+jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_552", locale)+"</U>",  "wh_12_b") );
  out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\t\t\r\n\t</TABLE>\r\n\t<BR>\r\n\t");

  // button group holding the submit and cancel buttons
  AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
  // The pooled handler gets its page context and attributes before doStartTag; its parent is null
  // because it sits directly in the page.
  _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBtGroup_0.setParent(null);
  _jspx_th_bt_assetBtGroup_0.setWidth(510);
  _jspx_th_bt_assetBtGroup_0.setHeight("40");
  _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
  // doStartTag decides how the body is handled. SKIP_BODY omits the buttons, and EVAL_BODY_INCLUDE
  // writes them straight to the current writer. Any other value pushes a BodyContent, so the group
  // receives the button markup as buffered content.
  int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      // pushBody swaps out for the BodyContent, and the matching popBody below restores the outer
      // writer; the two must stay paired or later output goes to the wrong writer.
      out = _jspx_page_context.pushBody();
      _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
      _jspx_th_bt_assetBtGroup_0.doInitBody();
    }
    int evalDoAfterBody;
    // The body, made of two buttons, repeats while doAfterBody returns EVAL_BODY_AGAIN; a single
    // pass yields one submit and one cancel button.
    do {
      out.write("\r\n\t\t");
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
      // The submit button is wired to the script function submitAction and also receives the
      // request.
      _jspx_th_bt_assetBt_0.setBtID("BT_036");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_165");
      _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // SKIP_PAGE from a button stops the rest of the page; the finally block still releases the
      // page context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Handed back only after doEndTag, so the second button may receive the same instance with
      // its attributes set again.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t");
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
      // The cancel button calls cancelAction, which closes the window unless submitCommonAction
      // returns true.
      _jspx_th_bt_assetBt_1.setOnClickFunction("cancelAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write('\r');
      out.write('\n');
      out.write('\t');
      evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
    } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  // The group's doEndTag runs after popBody, so it has the complete body content when deciding
  // what to write.
  if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
  out.write("\r\n\t</CENTER>\r\n</DIV>\r\n\r\n<DIV id=\"execArea\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t\t<TR>\r\n\t\t\t<Th align=center >\r\n\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t<TR BGCOLOR=\"#E55C00\" STYLE=\"padding: 5px 5px 5px 5px;margin: 5px 5px 5px 5px;\">\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<IMG SRC=\"");
  // The same image key is used on both sides of the message row.
  out.print(getJspImage("COMMON_37"));
  out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD NOWRAP>\r\n\t\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t\t<SPAN id=\"exec_msg1\" style=\"display:inline\" >");
  // The same item is written into two differently styled spans; exec_msg1 starts visible and
  // exec_msg2 starts hidden.
  out.print(jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_278", "wh_16_b", locale) );
  out.write("</SPAN>\r\n\t\t\t                <SPAN id=\"exec_msg2\" style=\"display:none\"   >");
  out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_278", "wn_16_b", locale) );
  out.write("</SPAN>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<IMG SRC=\"");
  out.print(getJspImage("COMMON_37"));
  out.write("\" BORDER=\"0\" WIDTH=\"30\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"center\" colspan=\"7\" >\r\n\t\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t\t");
  out.print(jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_393", "wh_12_b", locale) );
  out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</Th>\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n");
  // The debug and footer scripts are written after the closing HTML tag.
  out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print( contextPath );
  out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print( contextPath );
  out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit from the try, including the early returns for redirects and SKIP_PAGE,
      // giving the page context back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
