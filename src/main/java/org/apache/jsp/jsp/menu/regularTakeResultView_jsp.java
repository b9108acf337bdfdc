/*
 * Renders the result page for a regular import run: it reads the shared import-result object and
 * the fix log path, then prints HTML showing an error block, entry-search and difference-data
 * notices, a message-clear checkbox and an asset button. Before any of this, a request without the
 * "eventName" attribute is redirected to the flow error page, and one without a logged-in account
 * is redirected to the logon error page. Pressing the button runs okAction, which posts
 * REGULAR_TAKE_RESULT_CLEAR_EVENT with msgClean set to "1" or "0". The AssetBtTag handler pool is
 * created in _jspInit, used per request in _jspService and released in _jspDestroy.
 */
package org.apache.jsp.jsp.menu;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.thread.RegularTakeAfterResultEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 *      進捗画面のjspクラスです.
 */
public final class regularTakeResultView_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Delegates straight to JSPImageController.getString; _jspService itself never calls it.
	 */
	public String getJspImage( String pName ){
		return JSPImageController.getString( pName );
	}

  /**
   * Lists the included fragments and tag library this page depends on, so the JSP container can
   * check them for changes through getDependants.
   */
  private static java.util.Vector dependants = new java.util.Vector(7);
  /**
   * Stays null until _jspInit runs, so _jspService depends on the container calling _jspInit
   * first.
   */
  private TagHandlerPool     _jspx_tagPool_bt_AssetBtTag;

  static {
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return dependants;
  }

  /**
   * Builds the pool from the servlet config once, before any request is served.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_AssetBtTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled AssetBtTag handler when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_AssetBtTag.release();
  }

  /**
   * Runs the session and login checks, the direct-access and logon redirects, the result HTML and
   * then the footer scripts, in that order; any early return still reaches the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The charset must be set before the writer is obtained, or the Shift_JIS encoding would not
      // apply to the output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passes no error page, no session creation (false), an 8192-character buffer and autoflush
      // on; the session is therefore fetched separately with getSession(false) and may be null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // JSPでの共通レイアウト
      out.write("\r\n");
      out.write("\r\n");

	// セッションの取得
	session = request.getSession( false );

	// 開発用の出力
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	// コンテキストパスの取得
	String jspContextPath = request.getContextPath();

	// Every HTMLUtil.getItem call below uses this request locale to pick its text.
	Locale jspLocale = request.getLocale();

      //	reqeust情報取得.
	
	String strEventName     = (String)request.getAttribute( "eventName" );

/**************************************
 * 権限チェックのScriptlet
 **************************************/
	String             strSessionID                = null;
	// All login fields keep these null/false defaults when there is no session or no
	// LoginUserInfoEVO.
	UserInfoEVO        loginUserInfoEVO            = null;
	String             strLoginUserID              = null;
	String             strLoginUserName            = null;
	String             strLoginUserAuthority       = null;
	boolean            isLoginUserCommon           = false;
	boolean            isExportFlag                = false;
	boolean            isLoginUserHasSV            = false;

	String             strNowManageGroupID         = null;
	String             strNowManageGroupName       = null;
	boolean            isNowManageGroupHasSV       = false;
	
	if( session != null ){
		// セッションIDの取得
		strSessionID     = session.getId();
		// The logged-in user object is read from the session; if it is missing, the logon check
		// further down redirects.
		loginUserInfoEVO = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID          = loginUserInfoEVO.getAccount();
			strLoginUserName        = loginUserInfoEVO.getUserName();
			strLoginUserAuthority   = loginUserInfoEVO.getAuthority();
			isLoginUserCommon       = loginUserInfoEVO.getCommon();
			isExportFlag            = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV        = loginUserInfoEVO.getHasSV();

/******************
 * 一般ユーザならＩＤ
 * 取得
 ******************/
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				// A common user, or one with authority "A00001", gets this fixed group ID and no
				// group name.
				strNowManageGroupID   = "g0000000000";

/******************
 * 管理者ならサイト
 * グループ取得
 ******************/
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				// With authority "A00002", the group comes from the session; if that attribute is
				// absent, the group ID and name stay null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The group supervisor flag is set only when the login account equals the
					// group's supervisor; the null check keeps equals from being called on a null
					// account.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
						isNowManageGroupHasSV = true;
				}
			}
			// Both names are HTML-encoded once, after every branch, so any later use sees the
			// encoded form.
			strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName   );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName   );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      // 直接アクセスの禁止
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// This check runs before the login check, so a request missing both the event name and a login
	// goes to the flow error page; the return stops all further output.
	if (strEventName == null){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// Redirects when there is no user object or its account is null, then returns.
	if( (loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null) ) {
		response.sendRedirect( jspContextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");
      //	取込結果とログパスの取得.
	RegularTakeAfterResultEVO regularTakeAfterResultEVO = StaticObject.regularTakeAfterResultEVO;
	// Builds the log path as log folder + separator + "fixLog.log"; for example, folder "/app/log"
	// and separator "/" give "/app/log/fixLog.log". The result object above is static and shared,
	// so every viewer sees the same latest run.
	String           strFixlogRealPath = StaticObject.serverAbsolutePathCollections.getLogFolderPath() + StaticFinal.PATH_SEPARATOR + "fixLog.log";

      out.write("\r\n");
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      // Writes CR, LF and TAB as character codes, the same as "\r\n\t".
      out.write(13);
      out.write(10);
      out.write(9);
      // Prints the title text for item key ITEM_807 in the request locale.
      out.print( HTMLUtil.getItem( "ITEM_807", jspLocale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n");
      // 外部ファイル読込み
      out.write("\r\n");
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( jspContextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( jspContextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( jspContextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( jspContextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( jspContextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( jspContextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // okAction copies the checkbox state into the hidden msgClean field, "1" when checked and
      // "0" otherwise, then submits the form; the checkbox starts out checked.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction okAction(){\r\n\tif( document.getElementById( \"clean\" ).checked ){\r\n\t\tdocument.actionForm.msgClean.value = \"");
      out.print("1");
      out.write("\"\r\n\t}else{\r\n\t\tdocument.actionForm.msgClean.value = \"");
      out.print("0");
      // Returning false from onContextMenu suppresses the browser context menu, and onLoad calls
      // openAction, which forwards to openCommonAction from the included scripts.
      out.write("\"\r\n\t}\t\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=\"#FFFFFF\" topMargin=\"10px\" leftMargin=\"15px\" onLoad=\"JavaScript:openAction()\" >\r\n\r\n<FORM action=\"");
      out.print( jspContextPath );
      // The form posts to /Servlet into the "_modalWin" target; msgClean stays empty until
      // okAction fills it.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"REGULAR_TAKE_RESULT_CLEAR_EVENT\" >\r\n\t<INPUT type=\"hidden\" name=\"msgClean\"  >\r\n</FORM>\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\r\n\r\n\r\n\t\t\t");
   // Error block, shown only when the import failed: a heading, an optional error message, then a
   // label and the fix log path between two rules.
   if( regularTakeAfterResultEVO.isTakeErr() ){ out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_810", "rw_12_b2", jspLocale ) );
      out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t");
   // Prints the error message only when it is non-null, so a failure without a message shows just
   // the heading and the log path.
   if( regularTakeAfterResultEVO.getErrMSG() != null ){ out.write("\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( regularTakeAfterResultEVO.getErrMSG(), "re_10_b" ) );
      out.write("\r\n\t\t\t\t");
   } out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_315", "br_10_b", jspLocale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=95% >\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle( strFixlogRealPath, "br_10" ) );
      out.write("\r\n\t\t\t\t<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=95% >\r\n\t\t\t");
   } out.write("\r\n\r\n\t\t\t");
   // Each of the two flags prints its own message.
   if( regularTakeAfterResultEVO.isFindEntrySerch()        ){ out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_811", "rw_12_b2", jspLocale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t");
   } out.write("\r\n\r\n\t\t\t");
   if( regularTakeAfterResultEVO.isFindDiffData()        ){ out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_812", "rw_12_b2", jspLocale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t");
   } out.write("\r\n\t\t\t");
   // The shared note and rules appear once when either flag is set; with both flags true, two
   // messages are shown but the note appears only once.
   if( regularTakeAfterResultEVO.isFindEntrySerch() ||
	   regularTakeAfterResultEVO.isFindDiffData()        ){ out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=95% >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_813", "br_10_b", jspLocale ) );
      out.write("\r\n\t\t\t\t<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=95% >\r\n\t\t\t\t<BR>\r\n\t\t\t");
   } out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t<INPUT type=\"checkBox\" id=\"clean\"  checked >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // Label text placed beside the message-clear checkbox.
      out.print( HTMLUtil.getItem( "ITEM_809", "br_10_b", jspLocale ) );
      out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // アセットタグ
      AssetBtTag _jspx_th_bt_AssetBtTag_0 = (AssetBtTag) _jspx_tagPool_bt_AssetBtTag.get(AssetBtTag.class);
      // Sets up the button: the page context, no parent tag, the button and message IDs, okAction
      // as its click handler, and the current request.
      _jspx_th_bt_AssetBtTag_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_AssetBtTag_0.setParent(null);
      _jspx_th_bt_AssetBtTag_0.setBtID("BT_027");
      _jspx_th_bt_AssetBtTag_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_AssetBtTag_0.setOnClickFunction("okAction");
      _jspx_th_bt_AssetBtTag_0.setRequest(request);
      // If doEndTag returns SKIP_PAGE, the page stops here and the handler is not returned to the
      // pool.
      _jspx_th_bt_AssetBtTag_0.doStartTag();
      if (_jspx_th_bt_AssetBtTag_0.doEndTag() == Tag.SKIP_PAGE) return;
      // Returns the handler to the pool for later requests.
      _jspx_tagPool_bt_AssetBtTag.reuse(_jspx_th_bt_AssetBtTag_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      // フッターjspf
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      // The footer scripts are written after the closing HTML tag.
      out.print( jspContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( jspContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other throwable clears the buffered output
      // and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect returns, so the page context is always
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
