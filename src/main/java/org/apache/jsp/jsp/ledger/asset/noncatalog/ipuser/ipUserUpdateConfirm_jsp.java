/*
 * Renders the confirmation screen for an IP-user edit. It reads the logged-in user and current
 * managing group from the session, then redirects to an error page if the request has no
 * "eventName" attribute or no logged-in account. Otherwise it prints the IP and the HTML-encoded
 * user name from the session's "EditIPUserDetailEVO" as a two-row table. Two pooled custom tags
 * draw a button group whose buttons call submitAction or returnAction, which post the hidden form
 * with IP_USER_UPDATE_SUBMIT_EVENT or IP_USER_UPDATE_REINPUT_EVENT. _jspInit must run before
 * _jspService so the tag pools exist, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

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
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserDetailEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class ipUserUpdateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Passes the key to JSPImageController.getString and returns its result unchanged.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }

  /**
   * Included fragments and the tag library this page is built from, filled once in the static
   * block and returned as-is by getDependants.
   */
  private static Vector _jspx_dependants;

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

  /**
   * Pools of reusable tag handlers, created in _jspInit and released in _jspDestroy; _jspService
   * borrows a handler with get and hands it back with reuse.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before the first _jspService call, because that method calls get on them
   * unconditionally.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Control runs from session reading, through the two redirect checks, to the HTML and button
   * output. Every exit path, including the early returns after a redirect, passes through the
   * finally block that releases the page context.
   */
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
      // The arguments mean no error page, no automatic session (false), an 8192-byte buffer and
      // autoflush. Because no session is requested here, the session is fetched later with
      // getSession(false), so a missing session stays null instead of being created.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// ---------------------------------------------------------------------
	// 変数定義
	// ---------------------------------------------------------------------

	// ログ出力
	session = request.getSession( false );
	// Logs the request and session details before any checks, so even requests that end in a
	// redirect are recorded.
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	// コンテキストパス
	String contextPath = request.getContextPath();
	
	// ロケール(画面の言語を判定)
    Locale locale = request.getLocale();

	// 開始処理イベント
	String eventName = (String) request.getAttribute( "eventName" );

	// セッションID
	String sessionID = null;

	// ログインユーザー情報
	UserInfoEVO loginUserInfoEVO   = null;
	// These defaults are what later code sees when there is no session or no LoginUserInfoEVO in
	// it.
	String strLoginUserID          = null;
    String strLoginUserName        = null;
	String strLoginUserAuthority   = null;
	boolean isLoginUserCommon      = false;
	boolean isExportFlag           = false;
	boolean isLoginUserHasSV       = false;

	// 現在管理機関情報
	String strNowManageGroupID     = null;
	String strNowManageGroupName   = null;
	boolean isNowManageGroupHasSV  = false;

	// セッションがあれば
	if ( null != session ) {

		// セッションID
		sessionID = session.getId();

		// ログインユーザー情報
		loginUserInfoEVO      = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );
		if ( null != loginUserInfoEVO ) {
			strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// 共通ユーザーまたは権限A00001なら共通グループ
			if (( true == isLoginUserCommon          )||
				( true == strLoginUserAuthority.equals( "A00001" ))) {

				// Common users and authority A00001 get this fixed group ID; the group name stays
				// null and isNowManageGroupHasSV stays false.
				strNowManageGroupID       = "g0000000000";

			}
			// 権限A00002なら現在管理機関情報から取得
			else if ( true == strLoginUserAuthority.equals( "A00002" ) ) {

				// For A00002, the group comes from the session. isNowManageGroupHasSV becomes true
				// only when the login account equals the group's supervisor. Any other authority
				// leaves the group ID null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
					(SiteGroupInfoEVO) session.getAttribute( "NowManageSiteGroupInfoEVO" );

				if ( null != nowManageSiteGroupInfoEVO ) {
					strNowManageGroupID       = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName     = nowManageSiteGroupInfoEVO.getSiteGroupName();
					if ( strLoginUserID != null && true == strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )) {
						isNowManageGroupHasSV = true;
					}
				}
			}
            
            
            // HTML変換
            strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
            // The names are HTML-encoded once here, so any markup that prints them does not need
            // to encode them again.
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
            

		}
	}

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	// ---------------------------------------------------------------------
	// イベントネームヌル
	// ---------------------------------------------------------------------
	if ( null == eventName ) {
		// Only a few line breaks have been written into the 8192-byte buffer, so the response is
		// not yet committed and the redirect can still be sent. The return skips all page output.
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

	// ---------------------------------------------------------------------
	// ログインユーザー情報アカウント存在チェック(NULLのみチェック)
	// ---------------------------------------------------------------------
	if (( null == loginUserInfoEVO  )||
		( null == loginUserInfoEVO.getAccount() ) ) {

		// This check runs after the eventName check, so a request missing both is sent to
		// flowErr.jsp rather than to logonErr.jsp.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");


	// 変更確認VO
	IPUserDetailEVO editVO = (IPUserDetailEVO)session.getAttribute("EditIPUserDetailEVO");
	
	// A non-null loginUserInfoEVO could only come from a session, so session is non-null at this
	// point. The IP is printed without encoding, while the user name is HTML-encoded.
	String strIP            = editVO.getIP();
	String strIPUserName    = StringUtil.getHTMLEncoding(editVO.getIPUserName());
	
	
out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n	");
out.write('\r');
out.write('\n');
out.write('	');
// The title joins two locale-dependent items with a non-breaking space.
out.print( HTMLUtil.getItem( "ITEM_601", locale ) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_064", locale ) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
	
// ========================================================================
//
//  関数名         ：  ENVスタイルシート読み込み
//  パラメータ     ：なし
//  戻り値         ：なし
//
// ========================================================================

out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
// Prefixing each stylesheet and script with the context path makes the links resolve wherever the
// application is deployed.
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

// ========================================================================
//
//  関数名         ：  共通画面JavaScript
//  パラメータ     ：なし
//  戻り値         ：なし
//
// ========================================================================

out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	openCommonAction();\r\n}\r\nfunction returnAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.actionForm.eventName.value=\"IP_USER_UPDATE_REINPUT_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.actionForm.eventName.value=\"IP_USER_UPDATE_SUBMIT_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
// The form posts to /Servlet in the _modalWin window. Both script functions stop early when
// submitCommonAction returns true; otherwise they set the hidden eventName field and submit the
// form.
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n\r\n\r\n");

// ========================================================================
//
//  関数名         ：  共通画面HEADタグ
//  パラメータ     ：なし
//  戻り値         ：なし
//
// ========================================================================
	
	
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem( "ITEM_066", "explanation2", locale ) );
// The ITEM_336 text gets ITEM_026, rendered with the buttonM style, substituted into it.
out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale) );
out.write("\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n	<TR>\r\n		<TD height=\"");
// Prints 103, the sum of the two heights, as the cell height.
out.print( 75+28 );
out.write("\" >\r\n			<TABLE border=\"0\" >\r\n				<TR>\r\n					<TD width=130px nowRap align=right >\r\n						");
out.write("\r\n						");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248", locale)+"&nbsp;:&nbsp;", "br_10_b" ));
out.write("\r\n					</TD>\r\n					<TD nowRap align=left  >\r\n						");
out.print(HTMLUtil.getStyle( strIP, "br_10" ));
out.write("\r\n					</TD>\r\n				</TR>\r\n				<TR><TD HEIGHT=\"10\"></TD></TR>\r\n				<TR>\r\n					<TD width=130px nowRap align=right >\r\n						");
out.write("\r\n						");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_602", locale)+"&nbsp;:&nbsp;", "br_10_b" ));
out.write("\r\n					</TD>\r\n					<TD nowRap align=left  >\r\n						");
out.print(HTMLUtil.getStyle( strIPUserName, "br_10" ));
out.write("\r\n					</TD>\r\n				</TR>\r\n			</TABLE>\r\n		</TD>\r\n	</TR>\r\n</TABLE>\r\n");
// The button group is 500 wide and 40 high on a #3F3F3F background, and it has no parent tag.
AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(500);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes the body straight to the page. Any other
// value swaps out for a pushed BodyContent, which is handed to the tag before the body runs.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
		_jspx_th_bt_assetBtGroup_0.doInitBody();
	}
	// The body, containing both buttons, is emitted again for as long as doAfterBody returns
	// EVAL_BODY_AGAIN.
	do {
		out.write('\r');
		out.write('\n');
		out.write('	');
		AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
		// Button BT_018 with message B_MSG_135 calls submitAction, which sends
		// IP_USER_UPDATE_SUBMIT_EVENT.
		_jspx_th_bt_assetBt_0.setBtID("BT_018");
		_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
		_jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
		_jspx_th_bt_assetBt_0.setRequest(request);
		_jspx_th_bt_assetBt_0.doStartTag();
		// SKIP_PAGE ends the page at once, and the handler is then not returned to the pool.
		if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
		out.write('\r');
		out.write('\n');
		out.write('	');
		AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
		// Button BT_026 with message B_MSG_068 calls returnAction, which sends
		// IP_USER_UPDATE_REINPUT_EVENT.
		_jspx_th_bt_assetBt_1.setBtID("BT_026");
		_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_068");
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
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		// popBody restores out to the enclosing writer, so everything written after the group goes
		// to the page again.
		out = _jspx_page_context.popBody();
	}
}
// The group handler is returned to its pool only after doEndTag, and only when it does not return
// SKIP_PAGE.
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
// The footer scripts are written after the closing HTML tag.
out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");

// ========================================================================
//
//  関数名         ：  共通画面FOOTERタグ
//  パラメータ     ：なし
//  戻り値         ：なし
//
// ========================================================================
	
	
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without further handling. Any other throwable resets out
      // to the page's own writer, drops the unsent buffered output, and passes the error to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The factory is null only if getDefaultFactory was never reached, so the check avoids
      // releasing a context that does not exist.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
