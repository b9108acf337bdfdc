/*
 * Builds a result page: it reads login-user and managed-group values from an existing session,
 * sends the client to a flow-error page when the request has no eventName attribute, and otherwise
 * writes HTML. The page has a right-click menu, a message naming the user ID taken from a request
 * attribute, and a button that posts INDEX_EVENT back to the servlet. _jspInit creates one
 * tag-handler pool that _jspService borrows from and returns to on each request, and _jspDestroy
 * releases it. _jspInit must therefore run before the first request.
 */
package org.apache.jsp.jsp.menu;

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
import jp.co.prideza.event.base.UserInfoEVO;

public final class compulsionLogoutResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Resolves an image ID such as COMMON_02 to the text written into the src and background
 * attributes. The page calls it for each corner and edge piece of the framed table.
 */
public String getJspImage(String imageID){
	return JSPImageController.getString(imageID);
}

  /**
   * Lists the included fragments and the tag library the page was built from. getDependants
   * returns this list so the container can detect when any of them change.
   */
  private static java.util.Vector _jspx_dependants;

  static {
	_jspx_dependants = new java.util.Vector(7);
	_jspx_dependants.add("/jsp/inc/header.jspf");
	_jspx_dependants.add("/jsp/inc/jspCommon.jspf");
	_jspx_dependants.add("/taglib/bt.tld");
	_jspx_dependants.add("/jsp/inc/directCheck.jspf");
	_jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
	_jspx_dependants.add("/jsp/inc/contextMenu.jspf");
	_jspx_dependants.add("/jsp/inc/footer.jspf");

  }


	/**
	 * Pool of handlers for the single bt:assetBt tag, keyed to the exact set of attributes that
	 * tag sets.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtTag_setRequest_setOnClickFunction_setBtID_setBackground_nobody_b_MsgID;

  public java.util.List getDependants() {
	return _jspx_dependants;
  }

  public void _jspInit() {
	// Created once per servlet instance. _jspService calls get on this pool, so it must exist
	// before any request is served.
	_jspx_tagPool_bt_assetBtTag_setRequest_setOnClickFunction_setBtID_setBackground_nobody_b_MsgID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());

  }

  public void _jspDestroy() {
	// Releases every pooled handler when the servlet is taken out of service.
	_jspx_tagPool_bt_assetBtTag_setRequest_setOnClickFunction_setBtID_setBackground_nobody_b_MsgID.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type and Shift_JIS charset must be set before getOut so that the writer
      // encodes with that charset.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean: no error page URL, no session creation, an 8192-character buffer and
      // autoflush. Because no session is created here, the session variable stays null until
      // getSession(false) assigns it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// 既存セッションのみ取得
session = request.getSession(false);

// ログ出力
Logger.debug(this,HTMLUtil.getJSPLog(request,session));

// contextPath prefixes every stylesheet, script and form URL below. locale selects the language of
// every item text.
String contextPath = request.getContextPath();
Locale locale = request.getLocale();

// イベント名取得
String strEventName     =	(String)request.getAttribute("eventName");   // イベント名

// セッション関連変数
String sessionID	        	= null;	// セッションID
// Stays null when there is no session or the session lacks LoginUserInfoEVO. The login check
// before the menu relies on that null.
UserInfoEVO loginUserInfoEVO	= null;	// ログインユーザ情報
String strLoginUserID			= null;	// ログインユーザID
String strLoginUserName			= null;	// ログインユーザ名
String strLoginUserAuthority	= null;	// ログインユーザ権限
boolean isLoginUserCommon		= false;	// ログインユーザ共通ユーザフラグ
boolean isExportFlag			= false;	// ログインユーザエクスポート権限保有フラグfalse：エクスポート機能使用不可 true：エクスポート機能使用可
boolean isLoginUserHasSV		= false;	// ログインユーザSV保持フラグ
// The group ID is set only on the two authority branches below. For any other authority, the ID
// and the name stay null.
String strNowManageGroupID		= null;	// ログインユーザが扱うグループID
String strNowManageGroupName	= null;	// ログインユーザが扱うグループ名
boolean isNowManageGroupHasSV	= false;	// ログインユーザが扱うグループのスーパーバイザか

// -------------------------------------------------------------
// セッション情報取得
// -------------------------------------------------------------
if (session != null){
	// ログインユーザ情報取得
	sessionID	= session.getId();
	// If the attribute holds another type, the cast throws, and the catch block hands the error to
	// handlePageException.
	loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
	if (loginUserInfoEVO != null){

		strLoginUserID			= loginUserInfoEVO.getAccount();
		strLoginUserName		= loginUserInfoEVO.getUserName();
		strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
		isLoginUserCommon		= loginUserInfoEVO.getCommon();
		isExportFlag			= loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV		= loginUserInfoEVO.getHasSV();
		// If the common flag is set or the authority is A00001, the code uses the fixed group ID.
		// If the authority is A00002, the group comes from NowManageSiteGroupInfoEVO. For example,
		// a user with authority A00002 whose account equals that group's supervisor ends with
		// isNowManageGroupHasSV true.
		if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")){	// 共通ユーザの場合
			// g0000000000に設定
			strNowManageGroupID = "g0000000000";
		}else if (strLoginUserAuthority.equals("A00002")){					// ユーザ管理者の場合		

			SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
				(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
			if (nowManageSiteGroupInfoEVO != null){
				strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
				// The comparison is exact and case-sensitive. An account that differs only in
				// letter case does not count as the supervisor.
				if (strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
					isNowManageGroupHasSV = true;
				}
			}
		}

		// エンコード
		strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
		// The group name is encoded even when no group was found, in which case the value passed
		// is null.
		strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
	}
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

// ダイレクトアクセスチェック
if (strEventName == null){
	// Only whitespace has been written so far, and it is still in the unflushed 8192-character
	// buffer, so the redirect can still set headers. After the return, the finally block still
	// releases the page context.
	response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
	return;
}

      out.write("\r\n");
      out.write("\r\n\r\n");

// NOW_LOGIN_USER_ID、NOW_LOGIN_USER_PWD取得
String userID = (String)request.getAttribute("NOW_LOGIN_USER_ID");
String pwd    = (String)request.getAttribute("NOW_LOGIN_USER_PWD");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The title is item ITEM_856 in the request's locale.
      out.print(HTMLUtil.getItem("ITEM_856",locale));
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
      // Writes the hidden menu table that contextMenu.js shows. customPrint hides the menu before
      // opening the print dialog so that the menu does not appear on paper.
      out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");

// ログインチェック
if (loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0){

      // This first menu entry submits returnToTopForm. It is written only when the session held a
      // user whose account is non-empty.
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
      out.print(HTMLUtil.getItem("ITEM_892",locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");
      
}
      // This entry bookmarks the referring page through window.external.AddFavorite. The print
      // entry follows it.
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
      out.print(HTMLUtil.getItem("ITEM_893",locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
      out.print(HTMLUtil.getItem("ITEM_894",locale));
      out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/contextMenu.js\"></SCRIPT>\r\n");
      // loginAction submits actionForm. The button tag below names this function as its onClick
      // handler, so the two names must stay equal.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction loginAction(){\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  BGCOLOR=\"#FFFFFF\" STYLE=\"top: 0px;left: 0px;padding-left: 0px;padding-top: 0px;margin-left: 0px;margin-top: 0px;\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // The hidden eventName INDEX_EVENT is the only field that actionForm posts to /Servlet.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\">\r\n<INPUT type=\"hidden\" name=\"eventName\" value=\"INDEX_EVENT\" >\r\n<BR>\r\n<CENTER>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\" BORDER=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_02"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_01"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_07"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" width=\"480\" VALIGN=\"top\">\r\n\t\t\t<TABLE BORDER=\"0\" CELLPADDING=\"0\" cellspacing=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD  VALIGN=\"top\" >\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      // Writes message ITEM_880 with userID styled re_24_b inserted into it and the rest styled
      // br_24_b. If the NOW_LOGIN_USER_ID attribute is absent, userID is null.
      out.print(HTMLUtil.getItemWithSub("ITEM_880", HTMLUtil.getStyle(userID,"re_24_b"), "br_24_b", locale)
);
      out.write("\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_881","br_24_b",locale));
      out.write("\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t");
      out.write("\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\"  VALIGN=\"top\">\r\n\t\t\t<TABLE BORDER=\"0\" CELLPADDING=\"0\" cellspacing=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowrap VALIGN=\"top\" >\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBtTag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBtTag_setRequest_setOnClickFunction_setBtID_setBackground_nobody_b_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
      // The handler taken from the pool gets its page context, a null parent (it is the outermost
      // tag) and all its attributes before doStartTag runs.
      _jspx_th_bt_assetBtTag_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtTag_0.setParent(null);
      _jspx_th_bt_assetBtTag_0.setBtID("BT_027");
      _jspx_th_bt_assetBtTag_0.setB_MsgID("B_MSG_051");
      _jspx_th_bt_assetBtTag_0.setBackground("#ACABC1");
      // This must name the loginAction script function so that the button submits actionForm.
      _jspx_th_bt_assetBtTag_0.setOnClickFunction("loginAction");
      _jspx_th_bt_assetBtTag_0.setRequest(request);
      _jspx_th_bt_assetBtTag_0.doStartTag();
      // If doEndTag asks to skip the page, the method returns without returning the handler to the
      // pool. The finally block still releases the page context.
      if (_jspx_th_bt_assetBtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Returns the handler so the next request can reuse it with the same attribute set.
      _jspx_tagPool_bt_assetBtTag_setRequest_setOnClickFunction_setBtID_setBackground_nobody_b_MsgID.reuse(_jspx_th_bt_assetBtTag_0);
      out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_08"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_05"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_04"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\r\n</TABLE>\r\n</CENTER>\r\n</FORM>\r\n</BODY>\r\n</HTML>");
      // These two script tags are written after the closing HTML tag, so they end up after the
      // page body.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed. Any other throwable first discards any output still in
      // the buffer and then goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect and the skip-page returns, so the page context
      // is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
