/*
 * Renders a confirmation page for creating an account, showing the account ID, name and absolute
 * key of the user stored in the session under "EditUserInfoEVO". _jspService first reads the
 * logged-in user from the session. It then makes three checks in order, redirecting to an error
 * page and stopping if any fails: a missing eventName request attribute, a missing login user, and
 * a missing edit user. If all pass, it writes the HTML and two buttons built from pooled tag
 * handlers, which call the page's submitAction and returnAction scripts. Those scripts post the
 * hidden form to /Servlet with different event names. _jspInit must create the pools before any
 * request is served, and _jspDestroy releases them.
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

public final class belongAccountCreateConfirm_jsp
    extends HttpJspBase
    implements JspSourceDependent
{



	/**
	 * Passes key to JSPImageController and returns its result unchanged; nothing in _jspService
	 * calls this method.
	 */
	public String getJspImage(String key)
	{
		return JSPImageController.getString(key);
	}



    /**
     * Holds the paths of the fragments and tag library this page depends on; getDependants hands
     * it to the container, which uses the list to check those resources for changes.
     */
    private static Vector _jspx_includes;

    static {
        // The initial capacity of 7 matches the seven paths added below, so the Vector never
        // grows.
        _jspx_includes = new Vector(7);
        _jspx_includes.add("/jsp/inc/header.jspf");
        _jspx_includes.add("/jsp/inc/jspCommon.jspf");
        _jspx_includes.add("/taglib/bt.tld");
        _jspx_includes.add("/jsp/inc/directCheck.jspf");
        _jspx_includes.add("/jsp/inc/logonCheck.jspf");
        _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
        _jspx_includes.add("/jsp/inc/footer.jspf");
    }

    /**
     * Returns the shared static Vector itself rather than a copy, so any caller that modifies it
     * affects every instance of this page.
     */
    public List getDependants() {
        return _jspx_includes;
    }

    /**
     * One pool per distinct tag-and-attribute combination: the first serves the single
     * AssetBtGroupTag, the second serves both AssetBtTag buttons.
     */
    private TagHandlerPool _jspx_tagPool_jpcoportal_bt_group_width_height_bgColor;
    private TagHandlerPool _jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest;

    /**
     * Both pools are built from the servlet config here; _jspService calls get on them without a
     * null check, so this must run before the first request.
     */
    public void _jspInit() {
        _jspx_tagPool_jpcoportal_bt_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers; no request may use the pools after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jpcoportal_bt_group_width_height_bgColor.release();
        _jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest.release();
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
            // The content type is set before the page context obtains its writer, so the Shift_JIS
            // encoding applies to everything written.
            response.setContentType("text/html; charset=Shift_JIS");
            // The arguments request no error page URL, no automatic session creation (false), an
            // 8192-byte output buffer and auto-flush. Because of the buffer, the early redirects
            // below still work after a few line breaks have been written.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;
            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");

              /* *****************************************************************  */
              /*  AssetlibShare 共有jsp                                             */
              /* *****************************************************************  */
              session = request.getSession(false);
              /* ---------------------------------------------- ログ出力         */
              Logger.debug( this, HTMLUtil.getJSPLog(request, session) );

              /* ---------------------------------------------- 変数定義         */
              /* ---  コンテキスト  -- */
              String contextPath = request.getContextPath();
              /* ---------- ロケール -- */
              Locale locale = request.getLocale();
              /* ------------ イベント -- */
              // イベント名
              String strEventName = (String)request.getAttribute("eventName");

              /* ---------------------------------------------- セッション変数   */
              /*  セッションから、ログインユーザーの情報を取得し、該当データを	 */
              /*  変数にセットする                                               */
              /* ---------- 自分 ---------- */
              // セッションＩＤ
              String sessionID = null;

              // ログインユーザーＶＯ
              UserInfoEVO loginUserInfoEVO = null;

              // ログインユーザのアカウントＩＤ
              String strLoginUserID = null;
              // ログインユーザの名前
              String strLoginUserName = null;
              // ログインユーザーの権限ＩＤ
              String strLoginUserAuthority = null;
              // ログインユーザーは共通アカウントかどうか
              boolean isLoginUserCommon = false;

              boolean isExportFlag = false;

              // ログインユーザーがSVかどうか
              boolean isLoginUserHasSV = false;

              /* ---------- 選択グループ ---------- */
              // 選択グループのＩＤ
              String strNowManageGroupID = null;
              // 選択グループの名前
              String strNowManageGroupName = null;
              // 選択グループのSVかどうか
              boolean isNowManageGroupHasSV = false;

              // セッションを取得
              if(session!=null)
              {
                  // セッションＩＤの取得
                  sessionID = session.getId();

                  // ログインユーザーＶＯを取得
                  loginUserInfoEVO=(UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
                  // If the session holds no login user, every login and group variable keeps its
                  // null or false default, and the logon check further down redirects.
                  if(loginUserInfoEVO!=null)
                  {
                      // ログインユーザのアカウントＩＤを取得
                      strLoginUserID = loginUserInfoEVO.getAccount();

                      // ログインユーザの名前を取得
                      strLoginUserName = loginUserInfoEVO.getUserName();

                      // ログインユーザーの権限ＩＤを取得
                      strLoginUserAuthority = loginUserInfoEVO.getAuthority();

                      // ログインユーザーは共通アカウントかどうかを取得
                      isLoginUserCommon = loginUserInfoEVO.getCommon();

                      isExportFlag = loginUserInfoEVO.getExportFlag();

                      // ログインユーザーがSVかどうかを取得
                      isLoginUserHasSV = loginUserInfoEVO.getHasSV();

                      // ログインユーザーが共通アカウント、または"A00001"の場合
                      if ( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {

                          // 選択グループのＩＤに"g0000000000"をセット
                          strNowManageGroupID = "g0000000000";

                      // ログインユーザーが"A00002"の場合
                      } else if ( strLoginUserAuthority.equals("A00002") ) {
                          // 選択グループの情報を取得
                          SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                          // Group data is read only for the "A00002" branch. If the session has no
                          // group object, the group ID and name stay null. The common/"A00001"
                          // branch sets only the fixed group ID and leaves the name null.
                          if(nowManageSiteGroupInfoEVO!=null)
                          {
                              // 選択グループのＩＤをセット
                              strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();

                              // 選択グループの名前をセット
                              strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                              // 選択グループがSVかどうかをセット
                              if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
                                  // The flag is set only when the login account ID is non-null and
                                  // exactly equals the group's supervisor value; any other case
                                  // leaves it false.
                                  isNowManageGroupHasSV = true;
                              }
                          }
                      }

                      // Encoding happens once, after all branches, so both values are HTML-escaped
                      // before any later use; the group name may still be null at this point.
                      strLoginUserName	  	= StringUtil.getHTMLEncoding(strLoginUserName);
                      strNowManageGroupName   = StringUtil.getHTMLEncoding(strNowManageGroupName);

                  }
              }
              out.write("\r\n\r\n");
              out.write("\r\n\r\n");
              out.write("\r\n\r\n");
              out.write("\r\n\r\n\r\n");
              out.write('\r');
              out.write('\n');
              out.write("\r\n\r\n\r\n");
              /* -------------------------------------------------- イベントなし  */
              /*  イベントがセットされていない場合はエラーとなる	     	     */
              if(strEventName==null)
              {
                  //（イベント名がnullのとき）
                  // 異常ページにリダイレクト
                  response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
                  // The return ends the service method, skipping all output; the finally block
                  // below still releases the page context. Because this check comes before the
                  // logon check, a request without an event name goes to the flow error page even
                  // when nobody is logged in.
                  return;
              }
              out.write('\r');
              out.write('\n');
              out.write('\r');
              out.write('\n');
              out.write('\r');
              out.write('\n');
              out.write("\r\n\r\n\r\n");
              /* -------------------------------------------------- 未ログオン  */
              /*  ログインユーザーＶＯが存在しない場合はエラーとなる	         */
              if(loginUserInfoEVO==null || loginUserInfoEVO.getAccount()==null)

              {

                  // 異常ページにリダイレクト
                  response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp" );
                  // The redirect covers both a missing login object and one whose account is null.
                  return;

              }
              out.write('\r');
              out.write('\n');
              out.write("\r\n\r\n");

              /* -------------------------------------------------- 正常アクセス  */
              /*  上記既存チェックが全てパス                                     */

              // 編集中のユーザー情報を取得
              UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
              // session is non-null here, because the logon check above passes only when
              // loginUserInfoEVO was read from it. A missing edit user means the page was reached
              // outside its expected flow, so the request goes to the flow error page.
              if(editVO==null)
              {
                  // 異常ページにリダイレクト
                  response.sendRedirect(contextPath + "/jsp/err/flowErr.jsp" );
                  return;
              }

              // All three edit-user values are HTML-encoded before being printed in the table rows
              // below.
              String strID = StringUtil.getHTMLEncoding(editVO.getAccount());
              String strName = StringUtil.getHTMLEncoding(editVO.getUserName());
              String strManagerKey = StringUtil.getHTMLEncoding(editVO.getAbsoluteKey());

              /* 以下ＨＴＭＬ                                                   */
              out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
// The title joins two locale-specific item texts with a non-breaking space, using the request's
// locale.
out.print( HTMLUtil.getItem("ITEM_132", locale) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem("ITEM_021", locale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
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
// returnAction and submitAction differ only in the event name they put into the hidden field. Each
// stops without submitting when submitCommonAction(), from the loaded scripts, returns a true
// value.
out.write("\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"BELONG_ACCOUNT_CREATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"BELONG_ACCOUNT_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n");
out.write("\r\n");
// The body disables the context menu, and on load calls openAction, which only forwards to
// openCommonAction.
out.write("<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem("ITEM_025", "explanation2", locale) );
// Item ITEM_336 is written with the text of ITEM_026 (styled "buttonM") embedded as its
// substitute, all in the "explanation2" style.
out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale) );
out.write("\r\n");
out.write("\r\n");
out.write("<BR><BR>\r\n");
out.write("\r\n");
out.write("<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=170px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t    \t        ");
out.write("\r\n\t\t                ");
// Each row pairs a localized label, followed by " : " and styled "br_10", with a value cell in the
// same style.
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_255", locale) + "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD nowRap align=left >\r\n\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle(strManagerKey, "br_10") );
out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t                ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >");
out.print( HTMLUtil.getStyle(strID, "br_10") );
out.write("</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n                       ");
out.write("\r\n                       ");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >");
out.print( HTMLUtil.getStyle(strName, "br_10") );
out.write("</TD>\r\n\t\t\t\t</TR>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
out.write("\r\n                        ");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002", locale) + "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >\r\n                    \t");
// The fourth row shows a fixed localized item rather than a value taken from editVO.
out.print( HTMLUtil.getItem("ITEM_108", "br_10", locale) );
// The form carries only the hidden eventName field and posts to contextPath + "/Servlet" in the
// "_modalWin" target; the scripts fill in eventName before submitting.
out.write("\r\n                    </TD>\r\n                </TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");
// The button bar is an AssetBtGroupTag from the pool, configured 580 wide, 40 high and with a dark
// background colour.
AssetBtGroupTag _jspx_th_jpcoportal_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_jpcoportal_bt_group_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_jpcoportal_bt_group_0.setPageContext(_jspx_page_context);
_jspx_th_jpcoportal_bt_group_0.setParent(null);
_jspx_th_jpcoportal_bt_group_0.setWidth(580);
_jspx_th_jpcoportal_bt_group_0.setHeight("40");
_jspx_th_jpcoportal_bt_group_0.setBgColor("#3F3F3F");
// doStartTag decides how the body is handled. SKIP_BODY skips both buttons. EVAL_BODY_INCLUDE
// writes them straight to the page writer. Any other value pushes a BodyContent buffer that the
// group tag receives.
int _jspx_eval_jpcoportal_bt_group_0 = _jspx_th_jpcoportal_bt_group_0.doStartTag();
if (_jspx_eval_jpcoportal_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_jpcoportal_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_jpcoportal_bt_group_0.setBodyContent((BodyContent) out);
        _jspx_th_jpcoportal_bt_group_0.doInitBody();
    }
    // The two buttons are written again each time doAfterBody returns EVAL_BODY_AGAIN; any other
    // return ends the loop.
    do {
out.write('\r');
out.write('\n');
out.write('	');
// The first button (BT_018, message B_MSG_054) calls submitAction when clicked. It gets the group
// tag as its parent and the request itself.
AssetBtTag _jspx_th_jpcoportal_bt_button_0 = (AssetBtTag) _jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest.get(AssetBtTag.class);
_jspx_th_jpcoportal_bt_button_0.setPageContext(_jspx_page_context);
_jspx_th_jpcoportal_bt_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_jpcoportal_bt_group_0);
_jspx_th_jpcoportal_bt_button_0.setBtID("BT_018");
_jspx_th_jpcoportal_bt_button_0.setB_MsgID("B_MSG_054");
_jspx_th_jpcoportal_bt_button_0.setOnClickFunction("submitAction");
_jspx_th_jpcoportal_bt_button_0.setRequest(request);
_jspx_th_jpcoportal_bt_button_0.doStartTag();
// If doEndTag returns SKIP_PAGE, the page ends at once and this handler is not returned to the
// pool.
if (_jspx_th_jpcoportal_bt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
_jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest.reuse(_jspx_th_jpcoportal_bt_button_0);
out.write('\r');
out.write('\n');
out.write('	');
// The second button (BT_026, message B_MSG_067) calls returnAction, which sends the re-input
// event.
AssetBtTag _jspx_th_jpcoportal_bt_button_1 = (AssetBtTag) _jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest.get(AssetBtTag.class);
_jspx_th_jpcoportal_bt_button_1.setPageContext(_jspx_page_context);
_jspx_th_jpcoportal_bt_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_jpcoportal_bt_group_0);
_jspx_th_jpcoportal_bt_button_1.setBtID("BT_026");
_jspx_th_jpcoportal_bt_button_1.setB_MsgID("B_MSG_067");
_jspx_th_jpcoportal_bt_button_1.setOnClickFunction("returnAction");
_jspx_th_jpcoportal_bt_button_1.setRequest(request);
_jspx_th_jpcoportal_bt_button_1.doStartTag();
if (_jspx_th_jpcoportal_bt_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
_jspx_tagPool_jpcoportal_bt_button_B_MsgID_BtID_onClickFunction_nest.reuse(_jspx_th_jpcoportal_bt_button_1);
out.write('\r');
out.write('\n');
        int evalDoAfterBody = _jspx_th_jpcoportal_bt_group_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
    } while (true);
    // popBody restores the page writer and must mirror the pushBody above. It is skipped under the
    // same EVAL_BODY_INCLUDE condition, so the writer stack stays balanced.
    if (_jspx_eval_jpcoportal_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
    }
}
if (_jspx_th_jpcoportal_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
// The group handler goes back to its pool only after a normal doEndTag; the SKIP_PAGE return above
// bypasses this.
_jspx_tagPool_jpcoportal_bt_group_width_height_bgColor.reuse(_jspx_th_jpcoportal_bt_group_0);
out.write("\r\n");
out.write("</BODY>\r\n");
out.write("</HTML>\r\n");
// The debug and footer scripts are written after the closing HTML tag, so they load last.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
} catch (Throwable t) {
// A SkipPageException is ignored. Any other throwable clears the buffered output, if a writer
// exists and has a buffer, and is passed to handlePageException. _jspx_out is still null when the
// failure happens before the writer is obtained.
if (!(t instanceof SkipPageException)){
out = _jspx_out;
if (out != null && out.getBufferSize() != 0)
out.clearBuffer();
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
}
} finally {
// The page context is released on every exit path, including the early returns after redirects and
// SKIP_PAGE.
if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}


}
