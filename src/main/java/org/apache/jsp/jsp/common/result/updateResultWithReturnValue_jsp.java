/*
 * Produces the result page after an update submit, which passes the outcome to the window that
 * opened it through window.returnValue. _jspService reads login and managed-group data from the
 * session, then rejects the request with a redirect when the eventName request attribute is
 * missing or no logged-in account exists. Accepted requests read SubmitResultEVO from the request
 * and write a page that stores the result flag in window.returnValue on load, shows a success
 * message or a failure message with the escaped error text, and draws a close button. That
 * button's AssetBtTag handler comes from a pool that lives from _jspInit to _jspDestroy.
 */
package org.apache.jsp.jsp.common.result;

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

/**
 * Requests reach _jspService through HttpJspBase, and getDependants serves the JspSourceDependent
 * contract.
 */
public final class updateResultWithReturnValue_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

//=============================================================================
//  getJspImage
//=============================================================================
public String getJspImage(String ItemID){
	// Hands the item ID to JSPImageController and returns its string unchanged.
	return JSPImageController.getString( ItemID );
}
//=============================================================================


  private static java.util.Vector _jspx_dependants;

  static {
    // Holds the seven fragments and the tag library descriptor the page depends on; the list is
    // static and shared by every instance.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool for AssetBtTag handlers with these four attributes and no body; valid only between
   * _jspInit and _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jp_co_prideza_tag_AssetBtTag_setRequest_setOnClickFunction_setB_MsgID_setBtID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Needs the servlet configuration, so it runs at initialisation rather than in a field
    // initialiser.
    _jspx_tagPool_jp_co_prideza_tag_AssetBtTag_setRequest_setOnClickFunction_setB_MsgID_setBtID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_jp_co_prideza_tag_AssetBtTag_setRequest_setOnClickFunction_setB_MsgID_setBtID_nobody.release();
  }

  /**
   * The session read, flow check and logon check come before any markup, so a rejection is a plain
   * redirect with nothing sent yet.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before getPageContext so the writer it creates uses Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no session needed, 8192-character buffer, auto-flush on; buffering keeps
      // the early blank lines unsent so sendRedirect and clearBuffer still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");


	/*** [核] JSP 用共通情報を取得します。	***/
	/*** [核] ======================================================================================================	***/
	HttpSession			session_jspCmn	= request.getSession(false);		// セッションオブジェクト
	// Runs before any check, so flow and logon failures are logged as well; the session argument
	// may be null.
	Logger.debug(this, HTMLUtil.getJSPLog(request, session_jspCmn));			// ログ出力

	// アプリケーション コンテキスト
	String	strAppPath_jspCmn	=		request.getContextPath()    ;
	// カレントロケール 
	java.util.Locale locale = request.getLocale ();

	// イベント ID	
	String	strEventName	=		(String)request.getAttribute("eventName");
	// セッション ID	
	String	strSessionID	=		null;
	// セッションにログインユーザー情報があること ！！
	UserInfoEVO			loginUserInfoEVO_jspCmn		=	null;							// ログインユーザー情報 EVO
	// With no session or no stored user these stay null or false, which the logon check turns into
	// a redirect.
	String				strLoginUserID_jspCmn 		=	null;							// ログインユーザーアカウント ID
	String				strLoginUserName_jspCmn 	=	null;							// ログインユーザーアカウント名称
	String				strLoginUserAuthority_jspCmn=	null;							// ログインユーザー権限
	boolean				isLoginUserCommon_jspCmn 		=	false;							// ログインユーザーは、共通ユーザーか
	boolean				isExportFlag_jspCmn 		=	false;							// エクスポート可能フラグ
	boolean				isLoginUserHasSV_jspCmn		=	false;							// ログインユーザーが担当するサイトグループは、SV がいるグループか


	String				strNowManageGroupID_jspCmn	=	null;							// 現在 管理する グループ ID
	String				strNowManageGroupName_jspCmn=	null;							// 現在 管理する グループ 名称
	boolean				isNowManageGroupHasSV_jspCmn	=	false;						// ログインユーザーが、現在 管理する グループの SV か

	if (session_jspCmn != null) {
		strSessionID					   			= session_jspCmn.getId();

		// ログインユーザー情報を取得します。
		loginUserInfoEVO_jspCmn		=	(UserInfoEVO)session_jspCmn.getAttribute("LoginUserInfoEVO");

		if( loginUserInfoEVO_jspCmn != null ){
			strLoginUserID_jspCmn           	=   loginUserInfoEVO_jspCmn.getAccount();
			strLoginUserName_jspCmn				=	loginUserInfoEVO_jspCmn.getUserName();
			// Compared with equals below without a null guard, so the authority must be non-null
			// whenever getCommon returns false.
			strLoginUserAuthority_jspCmn		=	loginUserInfoEVO_jspCmn.getAuthority();
			isLoginUserCommon_jspCmn			=	loginUserInfoEVO_jspCmn.getCommon();
			isExportFlag_jspCmn					=	loginUserInfoEVO_jspCmn.getExportFlag();
			isLoginUserHasSV_jspCmn				= 	loginUserInfoEVO_jspCmn.getHasSV();

			// 現在 管理する グループ ID
			if (isLoginUserCommon_jspCmn || strLoginUserAuthority_jspCmn.equals("A00001")) {
				// Common users and authority A00001 share this fixed group ID; no group name is
				// set for them.
				strNowManageGroupID_jspCmn=	"g0000000000";
			}else if (strLoginUserAuthority_jspCmn.equals("A00002")) {
				// Only authority A00002 looks up the current group in the session; without that
				// attribute, or for other authorities, ID and name remain null.
				SiteGroupInfoEVO	nowManageSiteGroupInfoEVO_jspCmn	=	(SiteGroupInfoEVO)session_jspCmn.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO_jspCmn != null ){
					strNowManageGroupID_jspCmn = nowManageSiteGroupInfoEVO_jspCmn.getSiteGroupID();
					strNowManageGroupName_jspCmn = nowManageSiteGroupInfoEVO_jspCmn.getSiteGroupName();
	
					// Guarded because the account is the receiver of equals; the flag is set only
					// when it matches the group's supervisor exactly, e.g. "u1" and "u1".
					if (strLoginUserID_jspCmn != null && strLoginUserID_jspCmn.equals( nowManageSiteGroupInfoEVO_jspCmn.getSuperVisor() )) {
						isNowManageGroupHasSV_jspCmn	=	true;
					}
				}
			}

			// 画面吐き出し前に、文字列を HTML 用にエンコードしておきます。
			strLoginUserName_jspCmn=StringUtil.getHTMLEncoding( strLoginUserName_jspCmn );
			strNowManageGroupName_jspCmn=StringUtil.getHTMLEncoding( strNowManageGroupName_jspCmn );
		}
	}

	/*** [核] ======================================================================================================	***/

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");

	/***	[G] 画面ごとのチェックロジック （Direct 画面未アクセスチェックなど） 	***/
	//直接アクセスチェック
	//若しくは、コンテキストから直接画面をアクセスしようとしてきた場合は、エラー画面に遷移します。
	if (strEventName == null) {
		// フローエラー画面を表示
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		// Stops output here, so the logon check never runs for such a request; finally still
		// releases the page context.
		return;
	}

out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");


	/***	[G] 画面ごとのチェックロジック （ログオンチェックなど） 	***/
	/*********************************************************************/
	/*  ログオンチェックロジック                                         */
	/*  （各JSPの先頭で呼び出す）                                     */
	/*                                                                   */
	/*  ・セッションにユーザー情報が存在しない場合はエラー               */
	/*********************************************************************/

	// ユーザー情報が存在しない場合はエラー
	if ( loginUserInfoEVO_jspCmn == null || loginUserInfoEVO_jspCmn.getAccount() == null) {
		// Runs after the flow check, so a request missing both eventName and a login lands on the
		// flow error page instead.
		response.sendRedirect(strAppPath_jspCmn + "/jsp/err/logonErr.jsp");
		return;
	}

out.write("\r\n");
out.write("\r\n\r\n");

	/*** SubmitResultEVO を取得 ***/
	SubmitResultEVO submitResultEVO = (SubmitResultEVO) request.getAttribute( "SubmitResultEVO" );

	// エラーメッセージ
	String strErrMsg;
	// The SubmitResultEVO attribute must be present; without it getErrMsg throws a
	// NullPointerException that the catch block hands to handlePageException.
	strErrMsg = StringUtil.getHTMLEncoding( submitResultEVO.getErrMsg() );

out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write("\r\n");
out.write("\t");
out.print( HTMLUtil.getItem("ITEM_618",locale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");
// Resource URLs start with the context path, e.g. context "/app" gives "/app/style/style.css".
out.write("<LINK rel=\"stylesheet\" href=\"");
out.print(strAppPath_jspCmn);
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strAppPath_jspCmn);
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strAppPath_jspCmn);
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strAppPath_jspCmn);
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print(strAppPath_jspCmn);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strAppPath_jspCmn);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
// openAction fires on body load; the server writes exactly one of the two assignments below, so
// the browser sees a literal true or false.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");

	if( submitResultEVO.getResult() ){
		out.write("\r\n\t\twindow.returnValue = true;\r\n\t");
	}else{
		out.write("\r\n\t\twindow.returnValue = false;\r\n\t");
	}

out.write("\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");

				// The result flag also chooses the message: style br_24_b for success, re_24_b for
				// failure followed by any error text.
				if( submitResultEVO.getResult() ){

				out.write("\r\n\t\t\t\t");
out.write("\r\n\t\t\t    ");
out.print( HTMLUtil.getItem("ITEM_067", "br_24_b", locale ) );
out.write("\r\n\t\t\t");

				}else{

				out.write("\r\n\t\t\t\t");
out.write("\r\n\t\t\t    ");
out.print( HTMLUtil.getItem("ITEM_130","re_24_b",locale) );
out.write("\r\n\t\t\t\t");

					// A null or empty escaped message leaves only the failure text, without the
					// extra breaks.
					if( strErrMsg != null && strErrMsg.length() > 0 ){

				out.write("\r\n\t\t\t\t    <BR><BR>\r\n\t\t\t\t    ");
out.print( HTMLUtil.getStyle(strErrMsg,"re_10_b") );
out.write("\r\n\t\t\t\t");

					}

				out.write("\r\n\t\t\t");

				}
			
out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t");
out.write("\r\n\t\t\t");

  // Page context and parent are set before the attributes and doStartTag; clicking the button
  // calls closeAction defined in the head script.
  AssetBtTag _jspx_th_jp_co_prideza_tag_AssetBtTag_0 = (AssetBtTag) _jspx_tagPool_jp_co_prideza_tag_AssetBtTag_setRequest_setOnClickFunction_setB_MsgID_setBtID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setPageContext(_jspx_page_context);
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setParent(null);
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setBtID("BT_027");
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setB_MsgID("B_MSG_017");
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setOnClickFunction("closeAction");
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.setRequest(request);
  _jspx_th_jp_co_prideza_tag_AssetBtTag_0.doStartTag();
  // SKIP_PAGE makes the method return immediately, so neither the footer nor the pool return
  // happens.
  if (_jspx_th_jp_co_prideza_tag_AssetBtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  // Reuse comes after doEndTag so a later request can take the same handler.
  _jspx_tagPool_jp_co_prideza_tag_AssetBtTag_setRequest_setOnClickFunction_setB_MsgID_setBtID_nobody.reuse(_jspx_th_jp_co_prideza_tag_AssetBtTag_0);
out.write("\r\n");
out.write("\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( strAppPath_jspCmn );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( strAppPath_jspCmn );
out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // A SkipPageException is ignored; other errors clear the unsent buffer before the page context
    // handles them.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Executes on every exit from the try, early returns included, so the page context obtained
    // from the factory is released.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
