/*
 * Builds a Shift_JIS HTML page offering a data extraction action. It first reads the logged-in
 * user and the managed group from the session, and redirects to an error page when the event name
 * attribute or the login user is missing. It then writes the page shell: a context menu, the
 * included general menu and button JSPs, and a bordered content box. That box holds one button
 * that posts DIFF_DATA_DB_INPUT_EVENT and, for one authority, a group-change button that reloads
 * with DIFF_DATA_DIRECT_SELECT_EVENT. The tag handler pool is created in _jspInit, borrowed and
 * returned per button in _jspService, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.analyze.diffdata;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * <PRE>
 * ゾーン差異参照データ抽出実行（直接指定された場合）を表示するJSP
 * </PRE>
 */

public final class diffDataDirectSelect_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Every image reference on the page goes through this helper: the key is passed to
   * JSPImageController and the returned string is written straight into src attributes or CSS
   * url(...) values.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }

  /**
   * Holds the paths of the included fragments and the tag library this page is built from; the
   * initial capacity of 8 matches the eight paths added in the static block below.
   */
  private static Vector _jspx_dependants = new Vector(8);

  /**
   * One pool serves both AssetBtTag buttons (BT_165 and BT_176); it is assigned in _jspInit, and
   * _jspService relies on it already being set.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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

  /**
   * Returns the shared static vector itself, so every caller sees the same list that the static
   * block filled.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pool is keyed on this servlet's configuration, so handlers are reused only within this
    // page.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers when the servlet is taken out of service; no get or reuse call
    // on the pool may follow.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    // All rendering runs inside this try, so any Throwable, including one from an included JSP or
    // a tag handler, reaches the catch block below.
    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The content type and charset are set before the page context and writer are obtained, so
      // the Shift_JIS encoding applies to everything the writer produces.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session requested, an 8192-byte buffer and autoflush on.
      // The buffer is what lets the later sendRedirect calls and the clearBuffer in the catch
      // block work, because only blank lines have been written before them and nothing is
      // committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
	// getSession(false) returns null instead of creating a session; in that case every login
	// variable below keeps its default and the request ends in the logon error redirect.
	session = request.getSession(false);

	// JSPログ
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	String contextPath  = request.getContextPath();
	Locale locale = request.getLocale();


    // イベント名
    String strEventName = (String) request.getAttribute("eventName");

	
	// ログインユーザ・管理グループの情報を取得する(共通JSP)　======================!!
	String sessionID                  = null;        // セッションID
	
	UserInfoEVO       loginUserInfoEVO    = null;     // ユーザ情報EVO
    String            strLoginUserID      = null;     // ログインユーザID
    String            strLoginUserName    = null;     // ログインユーザ名
    String            strLoginUserAuthority  = null;  // ログインユーザ権限
    boolean           isLoginUserCommon   = false;    // ログインユーザ権限      共通時
    boolean           isExportFlag        = false;    // エクスポート機能可／不可
    boolean           isLoginUserHasSV    = false;    // ログインユーザSV可能フラグ

    String            strNowManageGroupID        = null;    // 現在管理しているグループ情報：ID
    String            strNowManageGroupName      = null;    // 現在管理しているグループ情報：名
    boolean           isNowManageGroupHasSV      = false;   // 現在管理しているグループ情報：グループSV可能フラグ

	
	// Without a session none of these fields are filled, so loginUserInfoEVO stays null for the
	// login check that follows.
	if( session != null ){
	    sessionID = session.getId();

	    loginUserInfoEVO  = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        if( loginUserInfoEVO != null ){
            strLoginUserID    = loginUserInfoEVO.getAccount();
            strLoginUserName  = loginUserInfoEVO.getUserName();
            strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
            isLoginUserCommon = loginUserInfoEVO.getCommon();
            isExportFlag      = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV  = loginUserInfoEVO.getHasSV();

            // Common users and authority A00001 get the fixed group ID and no group name.
            // Authority A00002 reads the managed group from the session instead. Any other
            // authority leaves the group ID null.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
                strNowManageGroupID   = "g0000000000"; 
            }else if( strLoginUserAuthority.equals("A00002") ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO  = 
                                        (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" ) ;
                // When no managed group is stored in the session, the ID, the name and the
                // supervisor flag keep their null/false defaults.
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The supervisor flag is set only when the login account equals the group's
                    // supervisor value; the null check on the login ID keeps equals from being
                    // called on null.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                        isNowManageGroupHasSV  = true;
                    }
                }
            }

            // HTMLエンコード
            strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName);
            // Both names are HTML-encoded here, once, after all branches have set them, so any
            // later output of them is already escaped.
            strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName);

        }
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

// The event name check runs before the login check. A request with neither an event name nor a
// session therefore goes to flowErr.jsp, not logonErr.jsp. The return stops all further output,
// and the finally block still releases the page context.
if ( strEventName == null ){
	response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
	return;
}

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// A user object whose account is null counts as not logged in, the same as a missing user object.
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The title text is looked up by item key and the request locale, so the title follows the
      // browser's language setting.
      out.print(HTMLUtil.getItem("ITEM_548", locale) );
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
      out.write("\r\n");
      out.write("\r\n");
      // The menu table starts hidden. customPrint hides the element named tmenu before calling
      // window.print so that it does not appear in the printed output.
      out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");
 // The null checks repeat the guard above and always pass at this point. Only the empty-account
 // test can still drop the return-to-top link, which submits returnToTopForm.
 if (loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0) { 
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
      out.print(HTMLUtil.getItem("ITEM_892", locale) );
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");
 } 
      // The bookmark entry passes document.referrer as the URL to bookmark, not this page's own
      // address.
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
      out.print(HTMLUtil.getItem("ITEM_893", locale) );
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
      out.print(HTMLUtil.getItem("ITEM_894", locale) );
      out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/contextMenu.js\"></SCRIPT>\r\n");
      // buttonAction and reLoadAction set the hidden eventName field of the form named mainFrom
      // and submit it, so the form and field names written further down must stay exactly as
      // spelled. groupChangeAction reloads only when commonGroupChangeAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction buttonAction(){\r\n\tdocument.mainFrom.eventName.value=\"DIFF_DATA_DB_INPUT_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\nfunction groupChangeAction(){\r\n\tif( commonGroupChangeAction() ){\r\n\t\treLoadAction();\r\n\t}\r\n}\r\nfunction reLoadAction(){\r\n\tdocument.mainFrom.eventName.value=\"DIFF_DATA_DIRECT_SELECT_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  style=\"left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;\" >\r\n\r\n");
      out.write("\r\n");
 // The include writes into the same buffered writer with no flush, so the menu markup lands at
 // this point in the page and the response stays uncommitted.
 JspRuntimeLibrary.include(request, response, "/jsp/menu/generalMenu.jsp", out, false); 
      out.write("\r\n<div id=\"buttonarea\" class=\"ac3_font\">\r\n<TABLE width=986px height=\"72px\" border=0px cellspacing=0 cellpadding=0 align=center>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0>\r\n\t\t\t  <tr>\t\r\n\t\t\t\t<td width=6px height=6px>\r\n\t\t\t\t\t<img style=\"width: 6px; height: 6px;\" src=\"");
      out.print(getJspImage("MSG_TOP_LEFT_1"));
      out.write("\" width=6px height=6px></td>\r\n\t\t\t\t<td style=\"background-image:url(");
      out.print(getJspImage("MSG_TOP_1"));
      out.write("  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td width=6px height=6px><img src=\"");
      out.print(getJspImage("MSG_TOP_RIGHT_1"));
      out.write("\" width=6px height=6px></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n\t<TR >\r\n\t\t<TD align=center>\r\n\t\t\t<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>\r\n\t\t\t\t<tr width=100%>\t\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
      out.print(getJspImage("MSG_LEFT_1"));
      out.write(" ); background-position:left; background-repeat:repeat-y\"></td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t<table id=\"button_area\"  border=0 cellspacing=0 cellpadding=0 style=\"background-color: #3f3f3f\" >\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n");
      out.write("\t\t\t\t\t\t\t");
      out.write("\t\t\t\t\t\t\t\t\r\n");
      out.write("\t\t\t\t\t\t\t<td style=\"color:#FFFFFF \"><NoBR></NOBR></td>\r\n\t\t\t\t\t\t\t<td width=4px nowrap></td>\t\r\n\t\t\t\t\t\t\t");
      out.write("\r\n");
      out.write("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td width=\"100%\"></td>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
 // The shared button markup is inserted between the spacer cells inside the dark button row.
 JspRuntimeLibrary.include(request, response, "/jsp/menu/generalButton.jsp", out, false); 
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
      out.write(" \" width=\"6\">\r\n      </td>      \r\n\t  <td style=\"background-color: #C2C2C2;\" align=left>\r\n\t  \t<table cellpadding=0 cellspacing=0 border=0 width=100%>\r\n\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\r\n\t\t\t\t<div style=\"padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; width=100%; border:0px;\" >\r\n\t\t\t\t<table cellpadding=0 cellspacing=0 border=0 width=100%>\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\t\t\t\t\r\n\t\t\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t<div style=\"width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;\">\t\t\t\t\t\t\t\r\n<BR><BR>\r\n<CENTER>\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts to /Servlet with only the hidden eventName field. That field is empty until
      // one of the script functions fills it, and the value decides which event the servlet
      // handles.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_self\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_02"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_01"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_07"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" >\r\n\t\t\t<DIV style=\"width:800px;\" >\t\r\n\t\t\t  <table>\r\n\t\t\t     <tr>\r\n\t\t\t       <td align=\"center\">\r\n\t\t\t       <BR><BR>\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      // getItem with a second string argument returns the message for the key together with the
      // nomal_s1 value; the same pattern is used with nomal_s4 on the next output line.
      out.print(HTMLUtil.getItem("ITEM_564", "nomal_s1", locale));
      out.write("\r\n\t            <BR><BR>\r\n\t            ");
      // The inner item text is built first and passed to getItemWithSub as the value to substitute
      // into ITEM_336.
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_373", "nomal_s4", locale), "nomal_s1", locale));
      out.write("\r\n\t\t\t\t<BR><BR><BR>\r\n\t\t\t        </td>\r\n\t\t\t      </tr>\r\n\t\t\t      <tr>\r\n\t\t\t        <td align=\"center\"> \r\n\t\t\t          <table>\r\n\t\t\t            <tr>\r\n\t\t\t              <td>\t        \r\n\t\t\t                  ");
      out.write("\r\n");
      out.write("\t           \t\t\t\t ");
      // Each button follows the same tag lifecycle. A handler is taken from the pool, given the
      // page context and no parent, and its attributes are set. Then doStartTag and doEndTag run,
      // and the handler goes back to the pool with reuse.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_165");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_248");
      _jspx_th_bt_assetBt_0.setOnClickFunction("buttonAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // When doEndTag returns SKIP_PAGE the rest of the page is skipped and the handler is not
      // returned to the pool; the finally block still releases the page context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n               \t\t\t</td>\r\n\t\t\t              <td><span>&nbsp;&nbsp;&nbsp;</span></td>\r\n\t\t\t              <td>\r\n\t\t\t              ");
      out.write("\r\n                \t\t");
 // The group-change button is shown only to non-common users with authority A00002, the same case
 // in which the managed group was read from the session above.
 if( strLoginUserAuthority.equals("A00002") && !isLoginUserCommon ){ 
      out.write("              \t\t\r\n\t               \t\t ");
      out.write("\r\n                    ");
      // This button uses the same pool and lifecycle as BT_165, but its click calls
      // groupChangeAction instead of buttonAction.
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_176");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_182");
      _jspx_th_bt_assetBt_1.setOnClickFunction("groupChangeAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n                ");
 } 
      out.write("\r\n\t\t\t\t\r\n\t\t\t              </td>\r\n\t\t\t            </tr>\r\n\t\t\t          </table>\r\n\t\t\t        </td>\r\n\t\t\t      </tr>\r\n\t\t\t  </table>\r\n\t\t\t\t<BR><BR>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_08"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_05"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_04"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n</div>\r\n\t\t\t\t\t\t<!-- ============================= end Content Area ===========================-->\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t</div>\t\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t  </td>\r\n      <td width=\"6\" STYLE=\"background: url(");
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
      // These closing tags end the markup that was opened in the included menu and header parts.
      out.write("\r\n</TD></TR></TABLE>\r\n</body>\r\n</HTML>\r\n\r\n");
      // Both scripts are written after the closing HTML tag, so the browser loads them after the
      // page body has been parsed.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed without output. Any other Throwable first discards
      // whatever is still buffered, so partial markup is not sent, and is then passed to the page
      // context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every exit path, including the early returns after both
      // redirects and after a SKIP_PAGE result from a button tag.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
