/*
 * Renders a Shift_JIS HTML detail page for one PC user account that is held in the session as
 * ViewPCUserInfoEVO. _jspService first reads the login user and the currently managed group from
 * the session, then redirects to an error page when the request has no eventName attribute or no
 * logged-in account. It then writes the login ID, the manager key and a scrollable table of the
 * remaining key/value pairs. It ends with a pooled button group whose update/create buttons appear
 * only for authority A00001 or for the supervisor of the managed group. The two tag pools are
 * created in _jspInit, reused per request and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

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
import javax.servlet.jsp.tagext.BodyContent;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * ユーザー管理詳細照会
 * belongAccountDetailView.jsp
 */

public final class belongAccountDetailView_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Passes the id straight to JSPImageController.getString and returns its result unchanged.
   */
  public String getJspImage( String id ){
      return JSPImageController.getString( id );
  }

    /**
     * Capacity 7 matches the seven paths added in the static block below.
     */
    private static Vector dependants = new Vector(7);
  /**
   * Pools AssetBtGroupTag handlers, which are set with width, height and bgColor; it is created in
   * _jspInit and released in _jspDestroy, so it is non-null only between those two calls.
   */
  private TagHandlerPool _jspx_tagPool_ast_bt_group_width_height_bgColor;
  /**
   * Pools the AssetBtTag handlers for all four buttons, which share one pool because each uses the
   * same attribute set (btID, b_MsgID, onClickFunction, request).
   */
  private TagHandlerPool _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request;

  static {
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static list itself, listing the included fragments and the tag library this
   * page depends on.
   */
  public List getDependants() {
    return dependants;
  }

  /**
   * Both pools must exist before the first _jspService call, because the button section takes
   * handlers from them without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_ast_bt_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by each pool; no request should be served after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ast_bt_group_width_height_bgColor.release();
    _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are no error page, no session required, an 8192-byte buffer and autoflush
      // on; because of the buffer, the redirects further down can still run after the blank lines
      // written so far.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Passing false means no new session is created, so session stays null for a visitor without
      // one and the login check below redirects.
      session = request.getSession(false);
      out = pageContext.getOut();
      _jspx_out = out;


out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");


// Logs request and session details at debug level before any checks, so redirected requests are
// logged too.
Logger.debug( this , HTMLUtil.getJSPLog( request , session ) );

 String        contextPath             = request.getContextPath();                                   // コンテキスト
 Locale        locale                  = request.getLocale();                                        // ロケール
 String        strEventName            = (String)request.getAttribute("eventName");                  // イベント名

 // These login fields keep their null/false defaults when there is no session or no
 // LoginUserInfoEVO; the logon check below relies on that.
 String        sessionID                 = null;                                                          // セッションID
 UserInfoEVO   loginUserInfoEVO        = null;                                                          // ログインユーザー情報
 String        strLoginUserID            = null;                                                          // ログインユーザーID
 String        strLoginUserName          = null;                                                          // ログインユーザー名
 String        strLoginUserAuthority     = null;                                                          // ログインユーザー権限
 boolean       isLoginUserCommon         = false;                                                         // ログインユーザー共通フラグ
 boolean       isExportFlag              = false;                                                            // ログインユーザーエクスポート可否
 boolean       isLoginUserHasSV          = false;                                                         // ログインユーザーのスーパーバイザーフラグ
 String        strNowManageGroupID       = null;                                                          // 現在管理中のグループID
 String        strNowManageGroupName     = null;                                                          // 現在管理中のグループ名
 boolean       isNowManageGroupHasSV     = false;                                                         // ログインユーザーが現在管理中のグループのスーパーバイザーかのフラグ

  // Only this block fills the login fields; everything after reads them without reading the
  // session again.
  if( session != null ){
     // セッション情報を取得
   sessionID = session.getId();

     // ログインユーザ情報を取得
   loginUserInfoEVO = ( UserInfoEVO )session.getAttribute( "LoginUserInfoEVO" );
   if( loginUserInfoEVO != null ){
     // ログインユーザ情報の設定
     strLoginUserID        = loginUserInfoEVO.getAccount();       // ログインユーザID
     strLoginUserName      = loginUserInfoEVO.getUserName();      // ログインユーザ名
     strLoginUserAuthority = loginUserInfoEVO.getAuthority();     // ログインユーザ権限
     isLoginUserCommon     = loginUserInfoEVO.getCommon();        // ログインユーザ共通フラグ
     isExportFlag          = loginUserInfoEVO.getExportFlag();    // ログインユーザエクスポート可否
     isLoginUserHasSV      = loginUserInfoEVO.getHasSV();         // ログインユーザーのスーパーバイザーフラグ
	 // Common users and authority A00001 get the fixed group ID g0000000000 and no group name;
	 // only authority A00002 reads the group from the session, and any other authority leaves the
	 // group ID null.
	 if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
	  strNowManageGroupID   = "g0000000000";
	 } else if( strLoginUserAuthority.equals( "A00002" ) ){
	  // グループ情報を取得
	  SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
	  // Without NowManageSiteGroupInfoEVO the group stays null and isNowManageGroupHasSV stays
	  // false, which hides the update/create buttons for an A00002 user.
	  if( nowManageSiteGroupInfoEVO!= null ){
       // 現在管理しているグループIDを設定
       strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
       // 現在管理しているグループ名を設定
       strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
       // ログインユーザーが現在管理しているグループのスーパーバイザか設定
       if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
	 	  // Set only when the login account equals the group's supervisor value; for example,
	 	  // account "u01" with supervisor "u01" gives true, while a null account never matches.
	 	  isNowManageGroupHasSV = true;
	 	 }
	 	}
 	 }

     // ログインユーザ名をエンコード
     strLoginUserName    = StringUtil.getHTMLEncoding( strLoginUserName );

     // 現在管理しているグループ名をエンコード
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

// 直接アクセスのチェック
if( strEventName == null ){
// Requests that reach this page without an eventName request attribute are sent to the flow error
// page, and nothing more is rendered.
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

// ログインチェック
 if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){ 
	// This check runs after the eventName check, so a request missing both goes to the flow error
	// page, not the logon error page.
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
 } 
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

   // ビューの内容
   PCUserInfoEVO   viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute( "ViewPCUserInfoEVO" );
   // PCユーザ情報の取得
   SequencedHashMap <String,String>   shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
   // 管理者キー
   String                          strManagerKey =  StringUtil.getHTMLEncoding( viewPCUserInfoEVO.getManagerKey() );
   // PCユーザ情報のログインID
   String                          strID =  StringUtil.getHTMLEncoding( shmPCUserInfo.get( StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID ) );

// From here on the page reads ViewPCUserInfoEVO, its PC user map and the map's login-ID column;
// the manager key and login ID are HTML-encoded before any output.
out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
// The title is the ITEM_707 text and the ITEM_116 text joined by a non-breaking space.
out.print( HTMLUtil.getItem( "ITEM_707"   , locale) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_116"   , locale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
// Every stylesheet and script URL is prefixed with the context path, so the page works when the
// application is not deployed at the root.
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
// openAction runs from the body's onLoad handler and calls openCommonAction from function1.js,
// which is loaded above.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction createAction(){\r\n\tvar status   = ");
// The modal window options come from ShowModalDialogOption for the given key and locale and are
// written into the script as a JavaScript expression.
out.print( ShowModalDialogOption.getWindowOptions( "BELONG_ACCOUNT_CREATE_INPUT", locale ) );
out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
out.print(contextPath);
// When the create dialog returns a truthy value, this window sets its own returnValue to true and
// closes, passing the result on to the window that opened it.
out.write("/jsp/modalWin.jsp?eventName=BELONG_ACCOUNT_CREATE_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction updateAction(){\r\n\tvar status   = ");
out.print( ShowModalDialogOption.getWindowOptions( "BELONG_ACCOUNT_UPDATE_INPUT", locale ) );
out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
out.print(contextPath);
out.write("/jsp/modalWin.jsp?eventName=BELONG_ACCOUNT_UPDATE_INPUT_EVENT&nowID=");
// The encoded login ID is appended as nowID, so the update dialog gets the account shown here;
// when strID is empty, nowID is sent blank.
out.print(strID);
out.write("\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=\"10px\" leftMargin=\"15px\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem( "ITEM_333"   , "explanation2",  locale) );
out.write('\r');
out.write('\n');
 // The ITEM_709 text is added next to the heading only when the account has a non-empty login ID.
 if( strID != null && strID.length() > 0 ){ 
out.write("\r\n\t&nbsp;&nbsp;&nbsp;\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
out.print( HTMLUtil.getItem( "ITEM_709", "re_10" , locale ) );
out.write('\r');
out.write('\n');
 } 
out.write("\r\n\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=473px valign=\"middle\" >\r\n\t\t\t<TABLE border=0 >\r\n\t\t\t\t<TR>\r\n                    <TD nowRap width=250px align=right >\r\n\t                    ");
out.write("\r\n\t                    ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_110"  ,  locale) +
	                                                            "&nbsp;:&nbsp;", "br_10" ) );
out.write("\r\n                    </TD>\r\n                    <TD width=450px nowRap align=left  >\r\n\t                    ");
 // With no login ID, the ITEM_708 text is shown in the ID cell instead of an empty value.
 if( strID != null && strID.length() != 0 ){ 
out.write("\r\n\t\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle( strID, "br_10") );
out.write("\r\n\t\t\t\t\t\t");
 }else{ 
out.write("\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t");
out.print( HTMLUtil.getItem( "ITEM_708", "re_10" , locale ) );
out.write("\r\n\t\t\t\t\t\t");
 } 
out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t    \t        ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_255"   ,  locale) +
	                                                                "&nbsp;:&nbsp;", "br_10" ) );
out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
// The manager key is written as encoded above, even when it is empty.
out.print( HTMLUtil.getStyle( strManagerKey, "br_10") );
out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:370px;border:0;\" >\r\n\t\t\t\t");
 // An empty map shows the centered ITEM_137 text instead of a table.
 if( ! shmPCUserInfo.isEmpty() ){ 
out.write("\r\n\t\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t\t");
 // Rows start at index 1, so the entry at index 0 is not listed; a map with exactly one entry
 // gives an empty table.
 for( int i = 1 ; i < shmPCUserInfo.size() ; i++ ) {
	   // get(i) returns the key at position i and getValue(i) the value, so rows follow the map's
	   // insertion order.
	   String strKey   =   shmPCUserInfo.get( i );
	   String strValue =   shmPCUserInfo.getValue( i );
	   // HTMLエンコード
	   strKey          =  StringUtil.getHTMLEncoding( strKey );
	   strValue        =  StringUtil.getHTMLEncoding( strValue );
 
// Keys and values are HTML-encoded just above, before being written into the cells.
out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t<TD width=250px nowRap align=right >");
out.print( HTMLUtil.getStyle( strKey + "&nbsp;:&nbsp;", "br_10" ) );
out.write("</TD>\r\n\t\t\t\t\t\t\t\t<TD width=450px nowRap align=left  >");
out.print( HTMLUtil.getStyle( strValue, "br_10" ) );
out.write("</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
 } 
out.write("\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t");
 } else {
 
out.write("\r\n\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t<CENTER>\r\n                   \t");
out.write("\r\n                   \t");
out.print( HTMLUtil.getItem( "ITEM_137"   , "re_12_b"  , locale) );
out.write("\r\n                  \t</CENTER>\r\n\t\t\t\t");
 } 
// The form targets the window named _modalWin and posts to /Servlet with an eventName field that
// is left empty here.
out.write("\r\n\t\t\t</DIV>\r\n\t\t\t<FORM action=\"");
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
// The group handler comes from its pool and gets the page context, no parent, a width of 730 to
// match the content width above, a height of 40 and a dark background.
AssetBtGroupTag _jspx_th_ast_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_ast_bt_group_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_ast_bt_group_0.setPageContext(_jspx_page_context);
_jspx_th_ast_bt_group_0.setParent(null);
_jspx_th_ast_bt_group_0.setWidth(730);
_jspx_th_ast_bt_group_0.setHeight("40");
_jspx_th_ast_bt_group_0.setBgColor("#3F3F3F");
// SKIP_BODY leaves out every button; EVAL_BODY_INCLUDE writes the body straight to the page; any
// other result sends the body into a pushed BodyContent.
int _jspx_eval_ast_bt_group_0 = _jspx_th_ast_bt_group_0.doStartTag();
if (_jspx_eval_ast_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_ast_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		// From here until popBody, out is the BodyContent, so the button output goes to the group
		// tag and not directly to the response.
		out = _jspx_page_context.pushBody();
		_jspx_th_ast_bt_group_0.setBodyContent((BodyContent) out);
		_jspx_th_ast_bt_group_0.doInitBody();
	}
	// The body, with all buttons, is written again each time doAfterBody returns EVAL_BODY_AGAIN.
	do {
out.write("\r\n    ");
 // Only authority A00001 or the supervisor of the managed group sees the update/create buttons; a
 // common user whose authority is not A00001 does not.
 if( strLoginUserAuthority.equals( "A00001" ) ||
			  isNowManageGroupHasSV ){
 
out.write("\r\n    \t");
 // With a login ID, BT_086 (updateAction) and BT_123 (createAction) are shown; without one, only
 // BT_122, which also calls updateAction.
 if( strID != null && strID.length() > 0 ){ 
out.write("\r\n\t        ");
// Each button handler takes the group handler as its parent, gets the request and runs doStartTag
// and doEndTag, then goes back to the pool.
AssetBtTag _jspx_th_ast_bt_0 = (AssetBtTag) _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.get(AssetBtTag.class);
_jspx_th_ast_bt_0.setPageContext(_jspx_page_context);
_jspx_th_ast_bt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ast_bt_group_0);
_jspx_th_ast_bt_0.setBtID("BT_086");
_jspx_th_ast_bt_0.setB_MsgID("B_MSG_246");
_jspx_th_ast_bt_0.setOnClickFunction("updateAction");
_jspx_th_ast_bt_0.setRequest(request);
_jspx_th_ast_bt_0.doStartTag();
// SKIP_PAGE from doEndTag ends the page at once; the handler is then not given back to the pool.
if (_jspx_th_ast_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
// The handler is given back to the pool only after doEndTag has finished.
_jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.reuse(_jspx_th_ast_bt_0);
out.write("\r\n\t        ");
AssetBtTag _jspx_th_ast_bt_1 = (AssetBtTag) _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.get(AssetBtTag.class);
_jspx_th_ast_bt_1.setPageContext(_jspx_page_context);
_jspx_th_ast_bt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ast_bt_group_0);
_jspx_th_ast_bt_1.setBtID("BT_123");
_jspx_th_ast_bt_1.setB_MsgID("B_MSG_138");
_jspx_th_ast_bt_1.setOnClickFunction("createAction");
_jspx_th_ast_bt_1.setRequest(request);
_jspx_th_ast_bt_1.doStartTag();
if (_jspx_th_ast_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.reuse(_jspx_th_ast_bt_1);
out.write("\r\n    \t");
 }else{ 
out.write("\r\n\t        ");
AssetBtTag _jspx_th_ast_bt_2 = (AssetBtTag) _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.get(AssetBtTag.class);
_jspx_th_ast_bt_2.setPageContext(_jspx_page_context);
_jspx_th_ast_bt_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ast_bt_group_0);
_jspx_th_ast_bt_2.setBtID("BT_122");
_jspx_th_ast_bt_2.setB_MsgID("B_MSG_318");
_jspx_th_ast_bt_2.setOnClickFunction("updateAction");
_jspx_th_ast_bt_2.setRequest(request);
_jspx_th_ast_bt_2.doStartTag();
if (_jspx_th_ast_bt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.reuse(_jspx_th_ast_bt_2);
out.write("\r\n    \t");
 } 
out.write("\r\n    \r\n    ");
 } 
out.write("\r\n    ");
// The close button (BT_019, window.close) is shown to every user, whatever the authority.
AssetBtTag _jspx_th_ast_bt_3 = (AssetBtTag) _jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.get(AssetBtTag.class);
_jspx_th_ast_bt_3.setPageContext(_jspx_page_context);
_jspx_th_ast_bt_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ast_bt_group_0);
_jspx_th_ast_bt_3.setBtID("BT_019");
_jspx_th_ast_bt_3.setB_MsgID("B_MSG_017");
_jspx_th_ast_bt_3.setOnClickFunction("window.close");
_jspx_th_ast_bt_3.setRequest(request);
_jspx_th_ast_bt_3.doStartTag();
if (_jspx_th_ast_bt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_ast_bt_btID_b_MsgID_onClickFunction_request.reuse(_jspx_th_ast_bt_3);
out.write('\r');
out.write('\n');
// EVAL_BODY_AGAIN repeats the body; any other value ends the loop.
int evalDoAfterBody = _jspx_th_ast_bt_group_0.doAfterBody();
	if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
		break;
	} while (true);
	// popBody is called only if a body was pushed, and it restores out to the enclosing writer so
	// the closing HTML goes to the page.
	if (_jspx_eval_ast_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.popBody();
	}
}
// The group's doEndTag runs even when its body was skipped, and SKIP_PAGE here also ends the page.
if (_jspx_th_ast_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_ast_bt_group_width_height_bgColor.reuse(_jspx_th_ast_bt_group_0);
out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
// These scripts are written after the closing HTML tag, as the last output of the page.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling; any other throwable is passed to
      // the page context.
      if (!(t instanceof SkipPageException)){
        // out is set back to the page's first writer, because it may still point at a pushed
        // BodyContent when the failure happened inside the button group.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Output still in the buffer is cleared first, so the error handling starts from an empty
        // buffer.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on every path, including the early returns after
      // redirects and SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
