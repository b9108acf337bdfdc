/*
 * Renders the result page for a regular difference-data action and routes the user away when the
 * request is not fit to render it. _jspService reads the login user and the managed site group
 * from the session, then checks two things in order. A request without an "eventName" attribute is
 * redirected to the flow error page, and a request without a logged-in account is redirected to
 * the logon error page. Otherwise it writes the HTML shell, with the two menu includes and
 * image-framed panels. It then shows a success or failure message taken from the SubmitResultEVO
 * request attribute, and a button whose click posts a fresh event back to the servlet. The single
 * tag-handler pool is created in _jspInit, borrowed and returned during each request, and released
 * in _jspDestroy.
 */
package org.apache.jsp.jsp.analyze.diffdata;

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
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Servlet class behind the page; each request runs through _jspService, and the shared state is
 * the tag-handler pool plus the static dependants list.
 */
public final class diffDataRegularResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Resolves an image key to the string printed into the markup by delegating to
	 * JSPImageController; each image and background URL below goes through it.
	 */
	public String getJspImage(String imageID){
		return JSPImageController.getString(imageID);
	}

  /**
   * Sources this page was built from: header, common, direct-check, logon-check, context-menu and
   * footer fragments plus the bt tag library; it is filled once in the static block.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of AssetBtTag handlers for the one button tag on the page; it is null until _jspInit runs
   * and must not be used after _jspDestroy releases it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    // The capacity of 8 matches the eight entries added below.
    _jspx_dependants = new java.util.Vector(8);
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
   * Hands the Jasper runtime the dependants list so that it can tell when one of those sources has
   * changed.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates the tag pool from the servlet config; the container calls this before any request
   * reaches _jspService.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the whole response for one request; the two early returns and the tag's SKIP_PAGE
   * return all still pass through the finally block, which releases the page context.
   */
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
      // The arguments give no error page URL, no session creation (needsSession false), an
      // 8192-character buffer and auto-flush. Because the buffer is not yet full, the whitespace
      // written before the redirects below is still uncommitted, so sendRedirect can still replace
      // it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      	// getSession(false) returns null when no session exists, so every user field below keeps
      	// its default in that case.
      	out.write("\r\n\r\n");
      	out.write("\r\n\r\n\r\n");
      	// --------- ローカル変数定義 ---------------------------------------------
      	session = request.getSession(false);                  //セッションを取得
      	
      	// アクセスログ出力
      	Logger.debug(this,HTMLUtil.getJSPLog(request,session));
      	
      	
      	// テンプレート内で使用される共通パラメータを定義する
      	String contextName      = request.getContextPath();   //コンテキスト名を取得
      	// The request locale is passed to every HTMLUtil.getItem lookup on the page.
      	Locale locale           = request.getLocale();        //ロケールを取得
      	// Set by the dispatching code as a request attribute, not a parameter; a null value sends
      	// the user to the flow error page.
      	String strEventName     = (String)request.getAttribute("eventName"); // ★イベント名取得
      	
      	// ユーザー情報に関するパラメータを定義する
      	String sessionID              = null;                 //セッションID
      	// Remains null when there is no session or no "LoginUserInfoEVO" attribute; the logon
      	// check below relies on this.
      	UserInfoEVO loginUserInfoEVO  = null;                 //ログインユーザー情報EVO
      	String strLoginUserID         = null;                 //ログインユーザーID
      	String strLoginUserName       = null;                 //ログインユーザー名
      	String strLoginUserAuthority  = null;                 //ログインユーザー権限
      	boolean isLoginUserCommon     = false;                //ログインユーザー共通フラグ
      	boolean isExportFlag          = false;                //帳票印刷権限保有フラグ
      	boolean isLoginUserHasSV      = false;                //ログインユーザースーパーバイザーフラグ
      	
      	// The group ID is set in one of two ways. A common user or one with authority "A00001"
      	// gets the fixed ID "g0000000000". Authority "A00002" takes the ID and name from the
      	// "NowManageSiteGroupInfoEVO" session attribute. Any other authority, or a missing group
      	// attribute, leaves both null.
      	String strNowManageGroupID    = null;                 //管理対象資材グループID
      	String strNowManageGroupName  = null;                 //管理対象資材グループ名
      	// Set true only when the managed group's supervisor equals the login account. Example:
      	// account "u1" with authority "A00002" and a session group whose supervisor is "u1" gives
      	// the group's ID and name and a true flag.
      	boolean isNowManageGroupHasSV = false;                //管理対象資材グループスーパーバイザーフラグ
      	
      	if(session!=null){
      		sessionID = session.getId();
      
      		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
      		// When the user EVO is present, the user name and group name are HTML-encoded after
      		// the group lookup, so the encoded values are what the later code sees.
      		if(loginUserInfoEVO!=null){
      			strLoginUserID        = loginUserInfoEVO.getAccount();
      			strLoginUserName      = loginUserInfoEVO.getUserName(); 
      			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      			isLoginUserCommon     = loginUserInfoEVO.getCommon();
      			isExportFlag          = loginUserInfoEVO.getExportFlag();
      			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
      			
      			// 管理対象資材グループを取得する
      			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
      				// 絞込みをしない設定のため「g0000000000」を設定
      				strNowManageGroupID = "g0000000000";
      			}else if( strLoginUserAuthority.equals("A00002") ){
      				// 資材管理グループの絞込みをする設定のため値を設定
      				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
      				if( nowManageSiteGroupInfoEVO != null ){
      					// 管理対象資材グループID
      					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
      					// 管理対象資材グループ名
      					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
      					// 管理対象資材グループのスーパーバイザーがログインユーザーか判断する
      					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
      						isNowManageGroupHasSV = true;
      					}
      				}
      			}
      			
      			// HTML出力する前にエンコード処理を行う(XSS対策)
      			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
      			// HTML出力する前にエンコード処理を行う(XSS対策)
      			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
      		}
      	}
      	

      	out.write("\r\n\r\n");
      	out.write("\r\n\r\n");
      	out.write("\r\n\r\n");
      	out.write("\r\n\r\n\r\n");
      	out.write(13);
      	out.write(10);
      	out.write("\r\n\r\n\r\n");
      	
      	// The event check runs before the logon check, so a request lacking both ends on the flow
      	// error page.
      	if(strEventName==null){
      		// 本画面はイベントなしで遷移された場合、エラーページを表示する
      		// イベントなしで遷移されたことを表す為、遷移不正画面を表示する
      		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
      		// Returning skips the rest of the page; the finally block still releases the page
      		// context.
      		return;
      	}
      
      	out.write(13);
      	out.write(10);
      	
      	//-------------------処理モード前処理---------------------
      	//-------------------処理モード前処理（update）------此画面でのupdate処理なし；無し--------
      	
      
      	out.write(13);
      	out.write(10);
      	out.write(13);
      	out.write(10);
      	out.write("\r\n\r\n\r\n");
      	// Both a missing user EVO and an EVO without an account count as not logged in and lead to
      	// the logon error page.
      	if(loginUserInfoEVO==null || loginUserInfoEVO.getAccount()==null){
      		// ユーザーの情報をEVOから取得できなかった場合(未ログインあるいは、セッションの切れた場合),ログオンへ戻す。
      		response.sendRedirect(contextName + "/jsp/err/logonErr.jsp");
      		return;
      	}
      
      	// SubmitResultEVO is set by the servlet as a request attribute; its getResult value
      	// chooses the message shown further down.
      	out.write(13);
      	out.write(10);
      	out.write("\r\n\r\n");
      	// --------- ローカル変数定義 ---------------------------------------------
      	// サーブレットからSubmitResultEVOを取得する
      	SubmitResultEVO submitResultEVO = (SubmitResultEVO)request.getAttribute("SubmitResultEVO");
      
      	// The title text comes from HTMLUtil.getItem for the key and the request locale.
      	out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      	out.write(13);
      	out.write(10);
      	out.write("\t");
      	out.print(HTMLUtil.getItem("ITEM_548", locale));
      	out.write("\r\n</TITLE>\r\n\r\n");
      	out.write(13);
      	out.write(10);
      	// Stylesheet and script URLs are prefixed with the context path so that they resolve
      	// wherever the application is deployed.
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
      	out.write(13);
      	out.write(10);
      	out.write(13);
      	out.write(10);
      	// menu1 is a hidden, absolutely positioned table of menu links; customPrint hides tmenu
      	// before calling window.print.
      	out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");
      	// By this point the redirect above guarantees a non-null account, so in practice only an
      	// empty account string hides the top-page link.
      	if( loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0 ){
      	out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
      	out.print(HTMLUtil.getItem("ITEM_892", locale));
      	out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");
      	}
      	out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
      	out.print(HTMLUtil.getItem("ITEM_893", locale));
      	out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
      	out.print(HTMLUtil.getItem("ITEM_894", locale));
      	out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      	out.print(contextName);
      	out.write("/script/contextMenu.js\"></SCRIPT>\r\n");
      	// returnAction submits actionForm; the button tag below names it as its click function,
      	// and the BODY's handler suppresses the browser's own context menu.
      	out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction returnAction(){\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" style=\"left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;\" >\r\n\r\n");
      	out.write(13);
      	out.write(10);
      	// The general menu page is included into the same response without flushing out first, so
      	// its output lands inline at this point.
      	JspRuntimeLibrary.include(request, response, "/jsp/menu/generalMenu.jsp", out, false);
      	out.write(13);
      	out.write(10);

/*-----------------------------------------------------------------------*/
/*  1.0.0 共通メニュー(ヘッダ部)                                         */
/*-----------------------------------------------------------------------*/


      	// 1.1共通メニューの作成
      	// 1.1.1 メインメニュー選択の場合の共通メニューボタンの生成

      	out.write("\r\n<div id=\"buttonarea\" class=\"ac3_font\">\r\n<TABLE width=986px height=\"72px\" border=0px cellspacing=0 cellpadding=0 align=center>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0>\r\n\t\t\t  <tr>\t\r\n\t\t\t\t<td width=6px height=6px>\r\n\t\t\t\t\t<img style=\"width: 6px; height: 6px;\" src=\"");
      	// The 6-pixel corner and edge images frame the button area; each is looked up through
      	// getJspImage.
      	out.print(getJspImage("MSG_TOP_LEFT_1"));
      	out.write("\" width=6px height=6px></td>\r\n\t\t\t\t<td style=\"background-image:url(");
      	out.print(getJspImage("MSG_TOP_1"));
      	out.write("  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td width=6px height=6px><img src=\"");
      	out.print(getJspImage("MSG_TOP_RIGHT_1"));
      	out.write("\" width=6px height=6px></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n\t<TR >\r\n\t\t<TD align=center>\r\n\t\t\t<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>\r\n\t\t\t\t<tr width=100%>\t\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
      	out.print(getJspImage("MSG_LEFT_1"));
      	out.write(" ); background-position:left; background-repeat:repeat-y\"></td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t<table id=\"button_area\"  border=0 cellspacing=0 cellpadding=0 style=\"background-color: #3f3f3f\" >\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
      	// 1.1.2 メインメニューボタンの場合
      	out.write("\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td style=\"color:#FFFFFF \"><NoBR></NOBR></td>\r\n\t\t\t\t\t\t\t<td width=4px nowrap></td>\t\r\n\t\t\t\t\t\t\t");
      	// 1.2.1 メニューボタンの場合
      	out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td width=\"100%\"></td>\r\n\t\t\t\t\t\t\t");
      	out.write("\r\n");
      	out.write("\t\t\t\t\t\t\t");
      	// The general button page is included inside the button-area table row, so whatever it
      	// writes must fit into that row.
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
      	// A second framed panel uses the "_2" image set around the scrollable content area.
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
      	out.write(" \" width=\"6\">\r\n      </td>      \r\n\t  <td style=\"background-color: #C2C2C2;\" align=left>\r\n\t  \t<table cellpadding=0 cellspacing=0 border=0 width=100%>\r\n\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\r\n\t\t\t\t<div style=\"padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; width=100%; border:0px;\" >\r\n\t\t\t\t<table cellpadding=0 cellspacing=0 border=0 width=100%>\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\t\t\t\t\r\n\t\t\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t<div style=\"width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;\">\t\t\r\n");
      	out.write("<FORM action=\"");
      	out.print(contextName);
      	// The hidden eventName gives the POST to /Servlet the event
      	// DIFF_DATA_REGULAR_REFERENCE_EVENT; this form is what returnAction submits.
      	out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_self\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"DIFF_DATA_REGULAR_REFERENCE_EVENT\" >\r\n</FORM>\r\n\r\n\r\n<BR><BR><BR><BR>\r\n<CENTER>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      	out.print(getJspImage("COMMON_02"));
      	out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      	out.print(getJspImage("COMMON_01"));
      	out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      	out.print(getJspImage("COMMON_07"));
      	out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      	out.print(getJspImage("COMMON_03"));
      	out.write(" \"></TD>\r\n\t\t<TD align=\"center\" width=\"500\">\r\n\t\t\t<TABLE width=\"500\" >\r\n\t\t\t\t<TR><TD nowrap VALIGN=\"top\">\r\n\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t");
      	out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
      	// A true result prints the ITEM_067 text with the "br_24_b" argument, and a false result
      	// prints ITEM_130 with "re_24_b".
      	if(submitResultEVO.getResult()){
      		out.write("\r\n\t\t\t\t\t\t    ");
      		out.write("\r\n\t\t\t\t\t\t    ");
      		out.print(HTMLUtil.getItem("ITEM_067","br_24_b", locale));
      		out.write("\r\n\t\t\t\t\t\t");
      	}else{ 
      		out.write("\r\n\t\t\t\t\t\t    ");
      		out.write("\r\n\t\t\t\t\t\t    ");
      		out.print(HTMLUtil.getItem("ITEM_130","re_24_b", locale));
      		out.write("\r\n\t\t\t\t\t\t");
      	}
      	out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
      	
		// The button tag is run by hand in the standard tag sequence: borrow it from the pool, set
		// the page context, parent and attributes, call doStartTag then doEndTag, and hand it back
		// with reuse.
		AssetBtTag boAssetBtTag = null;
		// get returns a pooled handler or a new AssetBtTag instance.
		boAssetBtTag = (AssetBtTag)_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		boAssetBtTag.setPageContext(_jspx_page_context);
		boAssetBtTag.setParent(null);
		boAssetBtTag.setBtID("BT_027");
		boAssetBtTag.setB_MsgID("B_MSG_057");
		boAssetBtTag.setOnClickFunction("returnAction");
		boAssetBtTag.setRequest(request);
		// The handler has no body, so the return value of doStartTag is not looked at.
		boAssetBtTag.doStartTag();
		// SKIP_PAGE ends the service method here, before the handler goes back to the pool and
		// before the remaining markup is written.
		if (boAssetBtTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		// Returning the handler lets the next request reuse this instance with fresh attributes.
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(boAssetBtTag);
		out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t");
		// The eight COMMON_ images form the 15-pixel border of the message box.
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
      	// The footer scripts are written after the closing HTML tag, taken from the context path's
      	// init and script folders.
      	out.write("\r\n</TD></TR></TABLE>\r\n</body>\r\n</HTML>\r\n\r\n");
      	out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      	out.print(contextName);
      	out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      	out.print(contextName);
      	out.write("/script/footer.js\"       ></SCRIPT>");

      } catch (Throwable t) {
        // A SkipPageException ends the page without error handling; any other Throwable clears the
        // unsent buffer before the page context handles it.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          // A buffer size of zero means nothing is held back, so there is nothing to clear.
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          // The page context is null only if the failure happened before getPageContext returned;
          // in that case the throwable is not passed on.
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Runs on every exit path, early returns included, so the page context obtained from the
        // factory is always given back.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
	}
}
