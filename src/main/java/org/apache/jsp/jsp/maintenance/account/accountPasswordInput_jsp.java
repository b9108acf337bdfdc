/*
 * Renders an account password entry page. It reads the logged-in user and the managed site group
 * from the HTTP session. When the request has no eventName attribute or no logged-in user is
 * found, it redirects to an error page. Otherwise it writes an HTML form with a password field and
 * a confirmation field that posts to /Servlet in the _modalWin window, followed by pooled button
 * tags for submitting and closing. Tag handler pools are built in _jspInit, borrowed and returned
 * during _jspService, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.account;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class accountPasswordInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Returns whatever JSPImageController maps the given image ID to.
     */
    public String getJspImage(String imageID){return JSPImageController.getString(imageID);}

  /**
   * Holds the included fragments and tag library this page is built from, and getDependants hands
   * it out as is.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per tag and attribute combination; handlers are taken with get and handed back with
   * reuse after doEndTag.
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

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because the button rendering takes handlers
   * from them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer are obtained, so the output
      // is encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no session created for this page, an 8192-byte
      // buffer, and autoflush. Because of the buffer, the short whitespace writes before the
      // checks below do not commit the response, so sendRedirect can still be called.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// 直接呼び出し防止
HttpSession _H_Session = request.getSession( false );
// getSession(false) above returns null instead of creating a session. In that case every login
// field stays at its default, and the logon check further down redirects.
Logger.debug(this,HTMLUtil.getJSPLog(request,_H_Session));

/////////////////////////////////////////////////////////////////
// 基本データ定義
final String           _L_ContextPath      = request.getContextPath();
final java.util.Locale _L_Locale           = request.getLocale();
// The eventName request attribute tells apart a dispatched request from a direct call to this
// page; it is checked further down.
final String           _L_EventName        = (String)request.getAttribute("eventName");

// 初期化
String             _L_SessionID                = null;      // セッションID

UserInfoEVO        _L_LoginUserInfoEVO         = null;      // ログインユーザ情報EVO
String             _L_LoginUserID              = null;      // ログインユーザID
String             _L_LoginUserName            = null;      // ログインユーザ名
String             _L_LoginUserAuthority       = null;      // ログインユーザ権限
boolean            _L_LoginUserIsCommon        = false;     // ログインユーザ共用フラグ
boolean            _L_LoginUserIsExport        = false;     // ログインユーザCSV出力実行フラグ
boolean            _L_LoginUserHasSV           = false;     // ログインユーザスーパバイザーフラグ

String             _L_NowManageGroupID         = null;      //    現在管理しているサイトグループID
String             _L_NowManageGroupName       = null;      //    現在管理しているサイトグループ名
boolean            _L_NowManageGroupHasSV      = false;     // スーパバイザフラグ(ログインユーザがグループのスーパバイザの場合true)

if( _H_Session != null ){

    // セッションIDをセット
    _L_SessionID = _H_Session.getId();

    // ログインユーザの情報EVOをセッションから取得
    _L_LoginUserInfoEVO = (UserInfoEVO)_H_Session.getAttribute( "LoginUserInfoEVO" );

    // A session without LoginUserInfoEVO leaves _L_LoginUserID null, which later leads to the
    // logon error redirect.
    if( _L_LoginUserInfoEVO != null ){

        // ログインユーザID
        _L_LoginUserID              = _L_LoginUserInfoEVO.getAccount();
        // ログインユーザ名
        _L_LoginUserName            = _L_LoginUserInfoEVO.getUserName();
        // ログインユーザ権限
        _L_LoginUserAuthority       = _L_LoginUserInfoEVO.getAuthority();
        // ログインユーザ共用フラグ
        _L_LoginUserIsCommon        = _L_LoginUserInfoEVO.getCommon();
        // ログインユーザCSV出力能否
        _L_LoginUserIsExport        = _L_LoginUserInfoEVO.getExportFlag();
        // ログインユーザスーパバイザーフラグ
        _L_LoginUserHasSV           = _L_LoginUserInfoEVO.getHasSV();

        // The common flag is tested first, so common users get the fixed group ID without their
        // authority being compared. Authority A00001 also gets the fixed ID.
        if( _L_LoginUserIsCommon || _L_LoginUserAuthority.equals( "A00001" )){

            // システム管理者または、共用担当の場合は、サイトグループＩＤを固定値に
            _L_NowManageGroupID = "g0000000000";

        }else if( _L_LoginUserAuthority.equals( "A00002" )){

            // 担当においてのみサイトグループの考慮をする
            SiteGroupInfoEVO _L_NowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)_H_Session.getAttribute( "NowManageSiteGroupInfoEVO" );

            // Only authority A00002 reads the managed site group from the session. Any other
            // authority leaves the group ID and name null.
            if( _L_NowManageSiteGroupInfoEVO != null ){

                // サイトグループID
                _L_NowManageGroupID   = _L_NowManageSiteGroupInfoEVO.getSiteGroupID();
                // サイトグループ名
                _L_NowManageGroupName         = _L_NowManageSiteGroupInfoEVO.getSiteGroupName();

                // スーパバイザフラグ
                if( _L_LoginUserID != null && _L_LoginUserID.equals( _L_NowManageSiteGroupInfoEVO.getSuperVisor() )){
                    // ログインユーザＩＤがスーパバイザ
                    _L_NowManageGroupHasSV = true;
                }else{
                    // The supervisor flag is true only when the login ID is non-null and equals
                    // the group's supervisor. For example, a login of "u1" with supervisor "u2"
                    // gives false.
                    _L_NowManageGroupHasSV = false;
                }
            }
        }

        // ユーザ名エンコード
        _L_LoginUserName            = StringUtil.getHTMLEncoding( _L_LoginUserName );
        // サイトグループ名エンコード
        _L_NowManageGroupName       = StringUtil.getHTMLEncoding( _L_NowManageGroupName );
    }
}

      // Whitespace left over from the included fragments; it stays in the buffer until flushed.
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

/////////////////////////////////////////////////////////////////
// 基本動作チェック

// イベント名が設定されていない場合は、
// スイングバックエラー
if( _L_EventName == null ){

	// Returning here skips all page output, while the finally block still releases the page
	// context.
	response.sendRedirect( request.getContextPath() +  "/jsp/err/flowErr.jsp" );

	return;

}

        out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// セッションよりユーザＩＤを取得できない場合、スイングバックページを呼び出す。
if( _L_LoginUserID == null ){
	// Reached when the session is missing, has no user info EVO, or the EVO gives a null account.
	response.sendRedirect( _L_ContextPath +  "/jsp/err/logonErr.jsp" );
	return;
}

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // Page title text looked up by item ID for the request locale.
      out.print(HTMLUtil.getItem("ITEM_364",_L_Locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(_L_ContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(_L_ContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(_L_ContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(_L_ContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(_L_ContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(_L_ContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // submitAction stops when submitCommonAction returns true. Otherwise it writes
      // ACCOUNT_PASSWORD_SUBMIT_EVENT into the hidden eventName field before submitting, and that
      // value drives the server-side handling at /Servlet.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_PASSWORD_SUBMIT_EVENT\"\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return true;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write("\r\n");
      out.print(HTMLUtil.getItem("ITEM_121","explanation2",_L_Locale));
      // An explanation line whose text embeds another item rendered with the buttonM style.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",_L_Locale),"explanation2",_L_Locale));
      out.write("\r\n\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=80px align=\"center\" valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
      out.print(_L_ContextPath);
      // The form posts to the _modalWin target window; the hidden eventName field starts empty and
      // is filled only by submitAction.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<TABLE>\r\n                    <TR>\r\n                        <TD nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_112",_L_Locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n                        <TD nowRap align=left  >\r\n                            <INPUT type=\"password\" name=\"pass\" size=30 maxlength=");
      // Both password fields share the same maximum length from StaticFinal.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" >\r\n                            ");
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_019","br_10",_L_Locale));
      out.write("\r\n                        </TD>\r\n                    </TR>\r\n                    <TR>\r\n                        <TD nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      // The confirmation label joins ITEM_113 and ITEM_112 with a ")" between them, then appends
      // the same " : " separator as the first label.
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_113",_L_Locale)+")"+HTMLUtil.getItem("ITEM_112",_L_Locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n                        <TD nowRap align=left  >\r\n                            <INPUT type=\"password\" name=\"rePass\" size=30 maxlength=");
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" >\r\n                            ");
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_019","br_10",_L_Locale));
      out.write("\r\n                        </TD>\r\n                    </TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(480);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY skips the buttons entirely. EVAL_BODY_INCLUDE writes them straight to the page.
      // Any other return value pushes a BodyContent so the group tag receives its body as buffered
      // content.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, which holds both buttons, is rendered again each time doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_037");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // On SKIP_PAGE the method returns at once, and this handler is then not handed back to
          // the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction( "window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n");
          // Any value other than EVAL_BODY_AGAIN ends the loop, so a group tag that returns
          // SKIP_BODY here renders its body once.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer that was replaced by pushBody; this must pair with the
          // earlier push, or later output would go into the tag's body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // The group tag's end handling runs after its body is complete; SKIP_PAGE stops the rest of
      // the page, including the closing tags and footer scripts.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // Footer scripts are written after the closing HTML tag, as the footer fragment produces
      // them.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(_L_ContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(_L_ContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed without output changes. Any other throwable clears the
      // buffered, uncommitted output and is passed to the page context's exception handling, but
      // only if the page context was created.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
      // context is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
