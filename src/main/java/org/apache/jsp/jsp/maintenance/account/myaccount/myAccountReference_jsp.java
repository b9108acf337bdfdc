/*
 * Builds the account reference page for the logged-in user, first reading login details from the
 * existing session without creating one. Two guards then run in order: a request without an
 * eventName attribute is redirected to the flow error page, and one without login information is
 * redirected to the logon error page. After that, the viewed user's account and name are read from
 * the session, escaped, and written into the page. A button group follows, whose buttons depend on
 * the isNowLogin request attribute and the login authority. The button tag handlers come from two
 * pools that _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp.maintenance.account.myaccount;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * <B>マイアカウント初期表示JSPファイル</B>
 */


public final class myAccountReference_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Passes the key straight to JSPImageController.getString and returns its result unchanged.
	 */
	public String getJspImage(String key){
		return JSPImageController.getString(key);
	}

  /**
   * Holds the seven paths of the included fragments and the tag library this page depends on;
   * getDependants returns this same list.
   */
  private static Vector _jspx_dependants;

  /**
   * Pool of AssetBtGroupTag handlers, shared across requests; one handler is taken per request and
   * handed back with reuse.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of AssetBtTag handlers; up to three are taken per request, one for each button rendered.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because the service method calls get and reuse
   * on them without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Gives back every handler still held by the pools once the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    // The page context is requested with no error page, needsSession false, an 8192-byte buffer
    // and autoflush on. Because of needsSession false, no session is created here; the page
    // fetches one itself with getSession(false).
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// ----------------------------------------
// セッションを破壊せずに持ってくる。なかったらnullが返る。
HttpSession session = request.getSession(false);

// 起動時パスログ出力
Logger.debug(this, HTMLUtil.getJSPLog(request, session));

// ----------------------------------------
/*  セッション生存中の初期表示用変数群                                       */
/*                                                                          */
/*  sessionID                     セッションID                              */
/*                                                                          */
/*  loginUserInfoEVO              ユーザー情報                              */
/*  strLoginUserID                ログインユーザID                          */
/*  strLoginUserName              ログインユーザ名                          */
/*  strLoginUserAuthority         ログインユーザ権限                        */
/*  isLoginUserCommon             ログインユーザ共通アカウントフラグ        */
/*  isExportFlag                  ログインユーザ輸出入フラグ                */
/*  isLoginUserHasSV              ログインユーザSVフラグ                    */
/*                                                                          */
/*  strNowManageGroupID           管理対象拠点グループID                    */
/*  strNowManageGroupName         管理対象拠点グループ名                    */
/*  isNowManageGroupHasSV         現在管理拠点グループ担当者SVフラグ        */
// ----------------------------------------

String contextPath = request.getContextPath();
// The request locale drives every HTMLUtil.getItem lookup, so all labels and messages follow the
// browser's language.
Locale locale = request.getLocale();


// The eventName attribute is set by whatever forwarded here; a null value triggers the flow error
// redirect further down.
String strEventName = (String)request.getAttribute("eventName");


// These defaults remain in place whenever there is no session or no LoginUserInfoEVO, and in that
// case the login check redirects.
String      sessionID              = null;                // セッションID
UserInfoEVO loginUserInfoEVO       = null;                // ユーザー情報
String      strLoginUserID         = null;                // ログインユーザID
String      strLoginUserName       = null;                // ログインユーザ名
String      strLoginUserAuthority  = null;                // ログインユーザ権限
boolean     isLoginUserCommon      = false;               // ログインユーザ共通アカウントフラグ
boolean     isExportFlag           = false;               // ログインユーザ輸出入フラグ
boolean     isLoginUserHasSV       = false;               // ログインユーザSVフラグ
String      strNowManageGroupID    = null;                // 管理対象拠点グループID
String      strNowManageGroupName  = null;                // 管理対象拠点グループ名
boolean     isNowManageGroupHasSV  = false;               // 現在管理拠点グループ担当者SVフラグ

// With no session, every variable keeps its default and loginUserInfoEVO stays null, so the logon
// check redirects before any page content is produced.
if( session != null ) {
    sessionID    = session.getId();
    loginUserInfoEVO  = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ) {

        // ------------------------
        // ログインユーザに関する基本情報格納
        // ------------------------
        strLoginUserID         = loginUserInfoEVO.getAccount();
        strLoginUserName       = loginUserInfoEVO.getUserName();
        strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
        isLoginUserCommon      = loginUserInfoEVO.getCommon();
        isExportFlag           = loginUserInfoEVO.getExportFlag();
        isLoginUserHasSV       = loginUserInfoEVO.getHasSV();

        // -----------------------------------------
        // 共通アカウントまたは管理ユーザの場合は全拠点グループを対象とする
        // -----------------------------------------
        if( ( isLoginUserCommon )
         || ( strLoginUserAuthority.equals( "A00001" ) ) ) {

            // 拠点グループIDを全てのIDとする。
            strNowManageGroupID = "g0000000000";

        } else if( strLoginUserAuthority.equals( "A00002" ) ) {

            // ---------------------------------
            // 拠点グループ情報取得準備
            // ---------------------------------
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

            // If the session holds no group for this user, the group ID and name stay null and the
            // SV flag stays false.
            if( nowManageSiteGroupInfoEVO != null ) {

                // The group ID and name are taken only on the A00002 branch; for A00001 or common
                // accounts the group ID is the fixed literal above and the name stays null.
                strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                // 拠点グループSVの特定
                if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;

            }

        }

        // Escaping is done after all branches, so the raw names are what get compared and stored
        // above, and only the escaped forms go on to output.
        strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName      );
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

//---------------------------------------
// ダイレクト（直リンク）防止チェッカー
//---------------------------------------
if(strEventName == null){
	// So far only line breaks have been written into the 8192-byte buffer, so the response is not
	// committed and the redirect can still replace it. The return skips the rest of the page,
	// while the finally block still releases the page context.
	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	return;
}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//---------------------------------------
// ログインチェッカー
//---------------------------------------
if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
	// This check runs after the eventName check, so a request missing both is sent to the flow
	// error page rather than here. Passing this check also guarantees that session is non-null for
	// the lines below.
	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


//---------------------------------------
// 閲覧ユーザ情報取得（画面入出力用）
//---------------------------------------
UserInfoEVO viewVO		  = (UserInfoEVO)session.getAttribute("ViewUserInfoEVO");

// The account and name are HTML-escaped here because they are written verbatim into table cells
// below.
String    strID			     = StringUtil.getHTMLEncoding( viewVO.getAccount()		);
String    strUserName	     = StringUtil.getHTMLEncoding( viewVO.getUserName()		);


//---------------------------------------
// ログイン情報
//---------------------------------------
boolean bIsNowLogin			 = (Boolean)request.getAttribute("isNowLogin");



      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title is made of two localized items joined by a non-breaking space.
      out.print(HTMLUtil.getItem("ITEM_123", locale ));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_116", locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Each stylesheet and script URL is prefixed with the context path, so the links resolve
      // wherever the application is deployed.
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
      // updateAction and passChangeAction stop when submitCommonAction() returns true. Otherwise
      // they set the hidden eventName field and submit actionForm. Their names match the
      // onClickFunction values given to the buttons below, which is how a button selects the next
      // event.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction updateAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction passChangeAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_333","explanation2",locale));
      out.write("\r\n\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=90px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n\t\t\t    <TR>\r\n                   <TD nowRap align=right >\r\n                       ");
      out.write("\r\n                       ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                   </TD>\r\n                   <TD nowRap align=left  >");
      out.print(HTMLUtil.getStyle(strID, "br_10_b" ));
      out.write("</TD>\r\n               </TR>\r\n               <TR>\r\n                   <TD nowRap align=right >\r\n                       ");
      out.write("\r\n                       ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                   </TD>\r\n                   <TD nowRap align=left  >");
      out.print(HTMLUtil.getStyle(strUserName, "br_10_b" ));
      // The form posts to /Servlet into the window named _modalWin, and its only field is the
      // hidden eventName filled in by the scripts above.
      out.write("</TD>\r\n               </TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD align=center height=30px >\r\n\t\t    &nbsp;\r\n\t\t\t");
// One of two localized messages is shown, each with its own style class, depending on the
// isNowLogin flag.
if(bIsNowLogin){
      out.write("\r\n\t\t        ");
      out.write("\r\n\t\t        ");
      out.print(HTMLUtil.getItem("ITEM_126","to_10_b",locale));
      out.write("\r\n\t\t\t");
 }else{ 
      out.write("\r\n\t\t        ");
      out.write("\r\n\t\t        ");
      out.print(HTMLUtil.getItem("ITEM_627","br_10_b",locale));
      out.write("\r\n\t\t\t");
 }
      out.write("\r\n\t\t    &nbsp;\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
// The group handler is taken from the pool and configured as a top-level tag (null parent) that is
// 515 wide, "40" high and has a dark background, before doStartTag is called.
AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(515);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// SKIP_BODY skips the buttons entirely. EVAL_BODY_INCLUDE writes them straight to out. Any other
// value sends the body into a pushed BodyContent that the tag receives, and popBody later restores
// the outer writer.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
_jspx_th_bt_assetBtGroup_0.doInitBody();
}
do {
out.write("\r\n    ");
// For example, with isNowLogin false and authority A00001, three buttons are rendered: BT_028,
// BT_040 and BT_019. With isNowLogin false and another authority, only BT_040 and BT_019 are
// rendered. With isNowLogin true, only BT_019 is rendered.
if( !bIsNowLogin ){
out.write("\r\n        ");
if(strLoginUserAuthority.equals("A00001")){
out.write("\r\n            ");
AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
// Each button's parent is the group handler, so a button can reach its enclosing group.
_jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_0.setBtID("BT_028");
_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
_jspx_th_bt_assetBt_0.setOnClickFunction("updateAction");
_jspx_th_bt_assetBt_0.setRequest(request);
// If doEndTag returns SKIP_PAGE, the page stops at once and this handler is not handed back to the
// pool. Otherwise reuse returns it for later requests.
_jspx_th_bt_assetBt_0.doStartTag();
if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
out.write("\r\n        ");
}
out.write("\r\n        ");
AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_1.setBtID("BT_040");
_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_037");
_jspx_th_bt_assetBt_1.setOnClickFunction("passChangeAction");
_jspx_th_bt_assetBt_1.setRequest(request);
_jspx_th_bt_assetBt_1.doStartTag();
if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
out.write("\r\n    ");
}
out.write("\r\n    ");
AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_2.setBtID("BT_019");
_jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_017");
// The close button's handler is the browser's window.close rather than a script defined on this
// page.
_jspx_th_bt_assetBt_2.setOnClickFunction("window.close");
_jspx_th_bt_assetBt_2.setRequest(request);
_jspx_th_bt_assetBt_2.doStartTag();
if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
out.write('\r');
out.write('\n');
// The body is rendered again only while the group returns EVAL_BODY_AGAIN; any other value ends
// the loop after one pass.
int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
// The writer is popped only when a body was pushed above, which keeps the push and pop balanced.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
// The group handler is returned to its pool only after doEndTag completes without SKIP_PAGE.
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
// The footer scripts are written after the closing HTML tag, in the order the page lists them.
out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException ends the page silently. For any other throwable, out is reset to the
    // outermost writer, since a pushed body may still be current. Any buffered output is then
    // cleared, and the throwable is passed to handlePageException.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
    // context is always handed back to the factory.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
