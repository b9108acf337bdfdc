/*
 * Renders the result page shown after a regular entry-search submission and offers a button that
 * posts back to the shared servlet for the reference event. _jspService reads the login user and
 * managed group from the session, and redirects away when the request lacks an eventName attribute
 * or a logged-in account. It then writes the page shell, the context menu and header/button
 * includes, and a success or failure message chosen from the SubmitResultEVO request attribute.
 * The button is drawn by a pooled AssetBtTag whose pool lives from _jspInit to _jspDestroy, and
 * its click calls the page's returnAction script to submit that form.
 */
package org.apache.jsp.jsp.analyze.entrysearch;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class entrySearchRegularResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Maps an image key such as MSG_TOP_LEFT_1 to the string printed into src and url() attributes,
   * so every frame image on the page is resolved through JSPImageController rather than written as
   * a literal path.
   */
  public String getJspImage(String strKey) { 
    return jp.co.prideza.common.text.JSPImageController.getString(strKey);
  }

	
  /**
   * Included fragments and the tag library this page depends on, filled once in the static block
   * and returned by getDependants so the container can track them.
   */
  private static java.util.Vector _jspx_dependants = new java.util.Vector(8);

  /**
   * Pool of AssetBtTag handlers for the single bt:assetBt tag on the page; it is created in
   * _jspInit, borrowed and returned in _jspx_meth_bt_bt_0, and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/contextMenu.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any request is served, because _jspx_meth_bt_bt_0 reads the pool without a
    // null check.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is obtained so the writer it creates
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page, no automatic session creation, an 8192-byte buffer and
      // autoflush; the buffer is what lets the later sendRedirect calls still succeed, since only
      // line breaks have been written when they run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// セッション (新規作成はしない)
	session = request.getSession(false);

// ブラウザ ログ
	jp.co.prideza.common.log.Logger.debug(this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request, session));


// コンテキストパス (リダイレクトなどの為)
	String strContextPath = request.getContextPath();


// ロケール (国際化の為)
	java.util.Locale locale = request.getLocale();

// リクエスト イベント名
	String strEventName = (String)request.getAttribute("eventName");


// 	セッション	情報
// 	***************************
	String sessionID = null;
	// These login and group values all stay null or false when there is no session or no
	// LoginUserInfoEVO in it, which the logon check below then turns into a redirect.
	jp.co.prideza.event.base.UserInfoEVO   loginUserInfoEVO     = null;
	String  strLoginUserID      = null;
	String  strLoginUserName    = null;
	String  strLoginUserAuthority = null;
	boolean isLoginUserCommon       = false;
	boolean isExportFlag       = false;
	boolean isLoginUserHasSV      = false;

	String strNowManageGroupID  = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;


	if (session != null) {
		sessionID = session.getId();

		loginUserInfoEVO       = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");

		if (loginUserInfoEVO != null) { 

			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag 		  = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// Common users and users whose authority equals the first code both get the fixed
			// group ID and no group name; users with any other authority than the two tested codes
			// get neither.
			if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {

				strNowManageGroupID    = "g0000000000";

			} else if (strLoginUserAuthority.equals("A00002")) {

				// For the second authority code the managed group comes from the session; if that
				// attribute is absent, the group ID, name and supervisor flag all keep their
				// defaults.
				SiteGroupInfoEVO   nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)  session.getAttribute("NowManageSiteGroupInfoEVO");

				if (nowManageSiteGroupInfoEVO != null) {

					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

					// The supervisor flag is set only when the login account exactly equals the
					// group's supervisor value, e.g. account "u1" and supervisor "u1"; a null
					// account leaves it false.
					if (strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )) {
						isNowManageGroupHasSV = true;
					}
				}
			}
			// Both names are HTML-encoded after the branches, so a null group name from the
			// non-group branches is passed to getHTMLEncoding as is.
			strLoginUserName = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName	 = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	} 

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 
// 	直接のURL指定 チェック
	if (strEventName == null) {
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		// Returning here skips all further output; the finally block still releases the page
		// context.
		return;
	}
	
 
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 
// ログオン チェック
 if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
		response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
		return;
	}
	
 
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

// 設定項目 BEGIN *****************************************************************************

// 結果表示用　リクエスト
SubmitResultEVO submitResultEVO = (SubmitResultEVO) request.getAttribute("SubmitResultEVO");

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');

	// Title text is looked up by item key in the request's locale, as are all other visible labels
	// on the page.
	out.print(HTMLUtil.getItem("ITEM_369", locale));
	
      out.write("\r\n</TITLE>\r\n\r\n");
 // 共通 START ************************************************************************************** 
      out.write("\r\n\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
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
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
 // 共通 END ****************************************************************************************

// コンテキストメニュー

      out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");
 // The return-to-top entry is written only for a non-empty account; the bookmark and print entries
 // are always written.
 if (loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0) {
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
      out.print(HTMLUtil.getItem("ITEM_892", locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");
 }
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
      out.print(HTMLUtil.getItem("ITEM_893", locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
      out.print(HTMLUtil.getItem("ITEM_894", locale));
      out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/script/contextMenu.js\"></SCRIPT>\r\n");

// 設定項目 END   *****************************************************************************

      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction returnAction(){\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  style=\"left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
 // ヘッダ 
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/jsp/menu/generalMenu.jsp", out, false);
      out.write('\r');
      out.write('\n');
      out.write("\r\n<div id=\"buttonarea\" class=\"ac3_font\">\r\n");
      out.write("<TABLE width=986px height=\"72px\" border=0px cellspacing=0 cellpadding=0 align=center>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0>\r\n\t\t\t  <tr>\t\r\n\t\t\t\t<td width=6px height=6px>\r\n\t\t\t\t\t<img style=\"width: 6px; height: 6px;\" src=\"");
      out.print(getJspImage("MSG_TOP_LEFT_1"));
      out.write("\" width=6px height=6px></td>\r\n\t\t\t\t<td style=\"background-image:url(");
      out.print(getJspImage("MSG_TOP_1"));
      out.write("  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td width=6px height=6px><img src=\"");
      out.print(getJspImage("MSG_TOP_RIGHT_1"));
      out.write("\" width=6px height=6px></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n\t<TR >\r\n\t\t<TD align=center>\r\n\t\t\t<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>\r\n\t\t\t\t<tr width=100%>\t\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
      out.print(getJspImage("MSG_LEFT_1"));
      out.write(" ); background-position:left; background-repeat:repeat-y\"></td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t<table id=\"button_area\"  border=0 cellspacing=0 cellpadding=0 style=\"background-color: #3f3f3f\" >\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td style=\"color:#FFFFFF \"><NoBR></NOBR></td>\r\n\t\t\t\t\t\t\t<td width=4px nowrap></td>\t\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td width=\"100%\"></td>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      // generalButton.jsp is included inside the button row, between the spacer cell and the
      // closing padding cell.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/jsp/menu/generalButton.jsp", out, false);
      out.write("\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\t\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
      out.print(getJspImage("MSG_RIGHT_1"));
      out.write(" ); background-position:right; background-repeat:repeat-y\"></td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0  border=0>\r\n\t\t\t   <tr>\t\r\n\t\t\t\t<td><img style=\"width: 6px; height: 6px;\" src=\"");
      out.print(getJspImage("MSG_BOTTOM_LEFT_1"));
      out.write("\"></td>\r\n\t\t\t\t<td style=\"background-image:url(");
      out.print(getJspImage("MSG_BOTTOM_1"));
      out.write(" ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td style=\"width: 6px; height: 6px;\"><img src=\"");
      out.print(getJspImage("MSG_BOTTOM_RIGHT_1"));
      out.write(" \" ></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n</TABLE>\r\n</div>\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<div id=\"content\">\r\n<table width=986px height=\"464px\"  border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\"  align=\"center\">\r\n    <tr height=6>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_TOP_LEFT_2"));
      out.write(" ) no-repeat;\"></td>\r\n      <td height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_TOP_2"));
      out.write("  ) repeat;\"></td>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_TOP_RIGHT_2"));
      out.write("  ) no-repeat;\"></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_LEFT_2"));
      out.write(") repeat;\">\r\n      \t<img src=\"");
      out.print(getJspImage("MSG_LEFT_2"));
      out.write(" \" width=\"6\">\r\n      </td>      \r\n\t  <td style=\"background-color: #C2C2C2;\" align=left>\r\n\t  \t<table cellpadding=0 cellspacing=0 border=0 width=100%>\r\n\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\r\n\t\t\t\t<div style=\"padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; width=100%; border:0px;\" >\r\n\t\t\t\t<table cellpadding=0 cellspacing=0 border=0 width=100%>\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\t\t\t\t\r\n\t\t\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t<div style=\"width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;\">\r\n\t\t\t\t\t\t\t\t\t\t\t\r\n<FORM action=\"");
      out.print(strContextPath );
      // The hidden eventName field is what the servlet at /Servlet reads to choose the next step
      // when the return button is pressed.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_self\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"ENTRY_SEARCH_REGULAR_REFERENCE_EVENT\" >\r\n</FORM>\r\n\r\n\r\n");
      out.write("<BR><BR><BR><BR>\r\n<CENTER>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_02"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_01"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_07"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" width=\"500\">\r\n\t\t\t<TABLE width=\"500\" >\r\n\t\t\t\t<TR><TD nowrap VALIGN=\"top\">\r\n\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
// getResult picks between the success item ITEM_067 and the failure item ITEM_130; if the
// SubmitResultEVO attribute is absent, the call throws and the catch block hands the exception to
// handlePageException.
if (submitResultEVO.getResult()) {
      out.write("\r\n\t\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t\t\t    ");
      out.print(HTMLUtil.getItem("ITEM_067", "br_24_b", locale));
      out.write("\r\n\t\t\t\t\t\t");
} else {
      out.write("\r\n\t\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t\t\t    ");
      out.print(HTMLUtil.getItem("ITEM_130", "re_24_b", locale));
      out.write("\r\n\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
      // A true result means the tag ended with SKIP_PAGE, so the rest of the page, including the
      // closing markup and footer scripts, is not written.
      if (_jspx_meth_bt_bt_0(_jspx_page_context, request))
        return;
      out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</TD></TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_08"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_05"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_04"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</div>\r\n\t\t\t\t\t\t<!-- ============================= end Content Area ===========================-->\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t</div>\t\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t  </td>\r\n      <td width=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_RIGHT_2"));
      out.write(" ) repeat;\">\r\n      \t<img src=\"");
      out.print(getJspImage("MSG_RIGHT_2"));
      out.write("\" width=\"6\">\r\n      </td>\r\n    </tr>\r\n    \r\n    <tr height=6>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_BOTTOM_LEFT_2"));
      out.write(" ) no-repeat;\"></td>\r\n      <td height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_BOTTOM_2"));
      out.write(" ) repeat;\"></td>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
      out.print(getJspImage("MSG_BOTTOM_RIGHT_2"));
      out.write(" ) no-repeat;\"></td>\r\n    </tr>\r\n</table>\t\r\n</div>\r\n");
      // The document is closed here, yet the debug and footer script tags below are still written
      // after the closing HTML tag.
      out.write("\r\n</TD></TR></TABLE>\r\n</body>\r\n</HTML>\r\n");
 // フッタ 

// デバッグ用
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException only signals that output should stop, so it is swallowed without
      // clearing the buffer or invoking error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing the buffer drops the partially written page so the error output does not follow
        // half-rendered HTML; a zero buffer size skips this.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects, so the page context taken
      // from the factory is always given back when the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Returns true when the page must stop after the button tag, false when rendering should
   * continue.
   */
  private boolean _jspx_meth_bt_bt_0(javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_bt_0.setParent(null);
    // BT_027 and B_MSG_057 are passed through to the tag as its button and message keys, and
    // returnAction names the script function written in the page head.
    _jspx_th_bt_bt_0.setBtID("BT_027");
    _jspx_th_bt_bt_0.setB_MsgID("B_MSG_057");
    _jspx_th_bt_bt_0.setOnClickFunction("returnAction");
    _jspx_th_bt_bt_0.setRequest(request);
    // The tag has no body, so doStartTag's return value is not inspected and only doEndTag decides
    // whether the page continues.
    _jspx_th_bt_bt_0.doStartTag();
    if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to the pool only on the continue path; on the SKIP_PAGE path it is not
    // returned.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_bt_0);
    return false;
  }
}
