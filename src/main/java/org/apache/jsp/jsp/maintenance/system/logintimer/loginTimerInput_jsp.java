/*
 * Renders a form for editing three login timeouts (admin, site admin and user), each held in
 * milliseconds by the LoginTimerEVO stored in the session under EditLoginTimerEVO. _jspService
 * first reads login details from an existing session. It redirects to an error page if the request
 * has no eventName attribute or no logged-in account. It then splits each timeout into hours and
 * minutes, which preselect six drop-downs. Confirming posts the form to /Servlet with eventName
 * LOGIN_TIMER_CONFIRM_EVENT, and pooled custom tags draw the confirm and close buttons; the tag
 * pools are built in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.system.logintimer;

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
import jp.co.prideza.event.maintenance.system.logintimer.LoginTimerEVO;

public final class loginTimerInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Hands the key straight to JSPImageController.getString and returns its result unchanged.
 */
public String getJspImage(String s){
	return JSPImageController.getString(s);
}



  /**
   * Paths of the included fragments and the tag library descriptor this page depends on, handed to
   * the container through getDependants so that a change in any of them can be detected.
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

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Pools that hand out and take back handler instances for the btgroup and bt tags; each get in
   * _jspService is followed by a reuse once that tag has ended normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_btgroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_bt;

  public void _jspInit() {
    _jspx_tagPool_bt_btgroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_bt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases both pools created in _jspInit; after this the handlers they held are no longer used.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_btgroup.release();
    _jspx_tagPool_bt_bt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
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
      // Arguments: no error page URL, no session requested, an 8192-character buffer and autoflush
      // on. Only blank lines are written before the redirects below, so the response is still
      // uncommitted when sendRedirect runs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

/**********************************************************************

 * ヘッダインクルード(JSP用)

**********************************************************************/
session = request.getSession(false);
// The session comes from getSession(false), so a request without one leaves session null rather
// than creating a session; the later logon check then turns that into a redirect.
Logger.debug(this, HTMLUtil.getJSPLog(request, session));

//サーブレットコンテキストパスの取得
String strContextPath = request.getContextPath();
//Locale情報の取得
java.util.Locale locale = request.getLocale();
// Read from request attributes, not parameters, so a plain browser request cannot supply it and
// leaves it null.
String strEventName = (String) request.getAttribute("eventName");

	//ＵＳＥＲ情報
String sessionID = null;
// These defaults stay in force when there is no session or no LoginUserInfoEVO in it.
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

if (session != null) {
	//セッションIDの取得
	sessionID = session.getId();
	//セッションからＵＳＥＲ情報を取り出す。
	loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
	if (loginUserInfoEVO != null) {
		strLoginUserID = loginUserInfoEVO.getAccount();
		strLoginUserName = loginUserInfoEVO.getUserName();
		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
		isLoginUserCommon = loginUserInfoEVO.getCommon();
		isExportFlag = loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV = loginUserInfoEVO.getHasSV();
		// Three cases: a common user or authority A00001 gets the fixed group ID g0000000000;
		// authority A00002 takes its group from NowManageSiteGroupInfoEVO in the session; any
		// other authority leaves the group fields null. equals is called on the authority here, so
		// it must be non-null for users that are not common.
		if (!isLoginUserCommon && !strLoginUserAuthority.equals("A00001")) {
			if (strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
				if (nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// Set only when the logged-in account equals the group's supervisor; a null
					// account never matches.
					if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
						isNowManageGroupHasSV = true;
					}
				}
			}
		} else {
			// 共通ユーザ・A00001 権限は全体グループを管理する
			strNowManageGroupID = "g0000000000";
		}
		// Encoded in place, so from here on both variables hold the encoded text rather than the
		// raw values.
		strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
		strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
	}
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

/**********************************************************************

 * JSP直接呼び出しチェック

 * →フロー違反時 /jsp/err/flowErr.jspへリダイレクトし、 returnする。

**********************************************************************/
if (strEventName == null) {
	// Returning right after the redirect keeps the form from being rendered for a request without
	// an eventName.
	response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

/**********************************************************************

 * JSPログオン済みチェック

 * →フロー違反時 /jsp/err/logonErr.jspへリダイレクトし、 returnする。

**********************************************************************/
if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
	// Also reached when there was no session at all, since loginUserInfoEVO then stays null. The
	// flow check runs first, so a request missing both ends up at flowErr.jsp.
	response.sendRedirect(strContextPath+"/jsp/err/logonErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

	// No null check on the session here: passing the logon check means loginUserInfoEVO came from
	// a session, so session is non-null at this point.
	LoginTimerEVO loginTimerEVO = (LoginTimerEVO)session.getAttribute("EditLoginTimerEVO");

	int intAdminTimeout = loginTimerEVO.getAdminTimeout();
	int intSiteAdminTimeout = loginTimerEVO.getSiteAdminTimeout();
	int intUserTimeout  = loginTimerEVO.getUserTimeout();
	// Timeouts are in milliseconds: 3600000 is one hour and 60000 is one minute. Hours are taken
	// modulo 60 hours (216000000, still within int range), minutes modulo one hour, and seconds
	// are dropped. For 5400000 ms: 5400000 % 216000000 = 5400000, and / 3600000 gives 1 hour;
	// 5400000 % 3600000 = 1800000, and / 60000 gives 30 minutes.
	int adminIntT = intAdminTimeout % (3600000*60) / (3600000);
	int adminIntM = intAdminTimeout % (3600000) / (60000);

	// Same hour and minute split for the site-admin timeout.
	int siteAdminIntT = intSiteAdminTimeout % (3600000*60) / (3600000);
	int siteAdminIntM = intSiteAdminTimeout % (3600000) / (60000);

	// Same split for the user timeout.
	int userIntT = intUserTimeout % (3600000*60) / (3600000);
	int userIntM = intUserTimeout % (3600000) / (60000);


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write('\t');
      // Title text comes from resource key ITEM_648, resolved for the request locale.
      out.print(HTMLUtil.getItem("ITEM_648",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      // Every stylesheet and script URL is prefixed with the context path, so the links resolve
      // wherever the application is deployed.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // confirmAction stops if submitCommonAction returns true; otherwise it sets the hidden
      // eventName to LOGIN_TIMER_CONFIRM_EVENT and posts. closeAction passes the localized
      // S_MSG_027 script message to the same check before closing the window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LOGIN_TIMER_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\t// 編集中のデータを破棄し、ウィンドウを閉じます。\\\\nよろしいですか？\r\n\tif( submitCommonAction( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_027",locale));
      out.write("\" ) ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n\r\n<BR>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write(' ');
      out.print(HTMLUtil.getItem("ITEM_654","explanation",locale));
      out.write("\r\n<BR>\r\n");
      out.write(13);
      out.write(10);
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023","buttonM",locale),"explanation",locale));
      out.write("\r\n<BR><BR>\r\n<CENTER>\r\n \r\n\r\n<TABLE BORDER=0 CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<FORM action=\"");
      out.print(strContextPath);
      // onSubmit returns false, so pressing Enter does not post; only confirmAction submits, and
      // the response opens in the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\">\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" width=\"300\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_651",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=\"280\">\r\n\t\t\t\t<SELECT name=\"adminTime\">\r\n\t\t\t\t\t");
// Hour choices run from 0 to 5. Only the option equal to adminIntT gets the selected attribute, so
// an hour value of 6 or more preselects nothing.
for(int i=0;i<6;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( adminIntT == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_655","jifun",locale));
      out.write("\r\n\t\t\t\t<SELECT name=\"adminMinute\">\r\n\t\t\t\t\t");
// Minute choices 0 to 59 cover every value adminIntM can take after the modulo split.
for(int i=0;i<60;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( adminIntM == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_352","jifun",locale));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_652",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t<SELECT name=\"siteAdminTime\">\r\n\t\t\t\t\t");
// Site-admin hour choices, with the same 0 to 5 range and the same preselection rule.
for(int i=0;i<6;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( siteAdminIntT == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_655","jifun",locale));
      out.write("\r\n\t\t\t\t<SELECT name=\"siteAdminMinute\">\r\n\t\t\t\t\t");
// Site-admin minutes, 0 to 59, preselecting siteAdminIntM.
for(int i=0;i<60;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( siteAdminIntM == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_352",locale),"jifun"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_653",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t<SELECT name=\"userTime\">\r\n\t\t\t\t\t");
// User hour choices, 0 to 5, preselecting userIntT.
for(int i=0;i<6;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( userIntT == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_655","jifun",locale));
      out.write("\r\n\t\t\t\t<SELECT name=\"userMinute\">\r\n\t\t\t\t\t");
// User minutes, 0 to 59, preselecting userIntM.
for(int i=0;i<60;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(" ");
if ( userIntM == i ){
                                       out.println( "selected" );
                                       }
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
} 
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_352","jifun",locale));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</FORM>\r\n</TABLE>\r\n</CENTER>\r\n<BR><BR>\r\n");
      //  bt:btgroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_btgroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_btgroup.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_btgroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_btgroup_0.setParent(null);
      _jspx_th_bt_btgroup_0.setWidth(460);
      _jspx_th_bt_btgroup_0.setHeight("40");
      _jspx_th_bt_btgroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_btgroup_0 = _jspx_th_bt_btgroup_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out. Any other
      // start result points out at a pushed BodyContent, which the tag receives before the first
      // body pass.
      if (_jspx_eval_bt_btgroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_btgroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_btgroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_btgroup_0.doInitBody();
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, writing both buttons on each
        // pass.
        do {
          out.write(13);
          out.write(10);
          out.write('\t');
          //  bt:bt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_bt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_0.setParent(_jspx_th_bt_btgroup_0);
          _jspx_th_bt_bt_0.setBtID("BT_024");
          _jspx_th_bt_bt_0.setB_MsgID("B_MSG_070");
          _jspx_th_bt_bt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_bt_0.setRequest(request);
          _jspx_th_bt_bt_0.doStartTag();
          // SKIP_PAGE from this button ends the service method at once, and nothing after it is
          // written.
          if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_bt.reuse(_jspx_th_bt_bt_0);
          out.write("\r\n    ");
          //  bt:bt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_bt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_1.setParent(_jspx_th_bt_btgroup_0);
          _jspx_th_bt_bt_1.setBtID("BT_025");
          _jspx_th_bt_bt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_bt_1.setOnClickFunction("closeAction");
          _jspx_th_bt_bt_1.setRequest(request);
          _jspx_th_bt_bt_1.doStartTag();
          // Same early end if the close button asks to skip the rest of the page.
          if (_jspx_th_bt_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_bt.reuse(_jspx_th_bt_bt_1);
          out.write(13);
          out.write(10);
        } while (_jspx_th_bt_btgroup_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        // Undoes the earlier pushBody under the same condition, so out points at the page writer
        // again before the closing HTML is written.
        if (_jspx_eval_bt_btgroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the group's end tag also stops the page before the closing markup and
      // footer scripts.
      if (_jspx_th_bt_btgroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_btgroup.reuse(_jspx_th_bt_btgroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other error first clears buffered output,
      // so nothing half-rendered reaches the client, and then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        // Reset to the page writer, because out may still point at a pushed BodyContent if the
        // failure happened inside the button group.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after redirects and SKIP_PAGE, so the
      // page context always goes back to the factory that issued it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
