/*
 * Renders a session-error page as Shift_JIS HTML. It logs the request and reads the login user and
 * managed group from an existing session without creating one. It then writes a framed message box
 * whose text depends, in the browser, on whether the page sits in the main window or a sub window.
 * A pooled button tag draws the OK button: in the main window it submits a hidden logout form,
 * otherwise it closes the window. The tag handler pool is created in _jspInit and released in
 * _jspDestroy, and each request borrows one handler and gives it back.
 */
package org.apache.jsp.jsp.err;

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

/**
 * Generated page servlet; the container calls _jspInit once, _jspService per request and
 * _jspDestroy at unload.
 */
@SuppressWarnings("all")
public final class sessionErr_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  //##################################################################################################
  // Common functions							 			 										   Start
  //##################################################################################################

public String getJspImage( String id )
{
	// Returns whatever the image controller maps to the id; the page uses it for the eight frame
	// images around the message box.
	return JSPImageController.getString( id );
}

//##################################################################################################
// Common functions												 										   End
//##################################################################################################
  private static java.util.Vector _jspx_dependants = new java.util.Vector(5);

  static {
    // Include fragments and the tag library this page was built from; getDependants hands the same
    // list to the container.
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Single pool per servlet instance, shared by concurrent requests, holding the AssetBtTag
   * handlers used for the OK button.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_otherButtonAttribute_onClickFunction_btID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any request, since _jspService takes its button handler from this pool.
    _jspx_tagPool_bt_assetBt_request_otherButtonAttribute_onClickFunction_btID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees every handler still held by the pool when the servlet is unloaded.
    _jspx_tagPool_bt_assetBt_request_otherButtonAttribute_onClickFunction_btID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    JspFactory _jspxFactory = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before getOut so the page writer encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, needsSession false, an 8192-byte buffer and autoflush on; because no
      // session is requested, the session variable stays null until the explicit lookup below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// セッションインスタンス取得
	session = request.getSession( false );

	// ロギング処理
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

    // Prefix for every stylesheet, script and form URL, so the page works under any deployment
    // path.
    String	contextPath = request.getContextPath();						// ContextPath

	// Chooses the language of the title, item texts and balloon messages.
	Locale	locale		= request.getLocale();	// Locale

	// イベントパラメータ
	String strEventName			= (String) request.getAttribute( "eventName" );

	// セッションID
	String	sessionID			= null;

	// ユーザ情報
	UserInfoEVO loginUserInfoEVO	= null;

	// These stay null or false unless a session exists and holds a LoginUserInfoEVO attribute.
	String	strLoginUserID			= null;		// ログインユーザID
	String	strLoginUserName		= null;		// ログインユーザ名前
	String	strLoginUserAuthority	= null;		// ログインユーザ権限
	boolean isLoginUserCommon		= false;	// ログインユーザ共通権限
	boolean isExportFlag			= false;	// ログインユーザエクスポート権限
	boolean isLoginUserHasSV		= false;	// ログインユーザ配下SV有無

	// 管理グループ情報
	String	strNowManageGroupID		= null;		// 管理グループID
	String	strNowManageGroupName	= null;		// 管理グループ名
	boolean isNowManageGroupHasSV	= false;	// 管理グループにおけるスーパバイザのログインユーザとの同一件有無

	// セッションIDを取得
	if( session != null )
	{
		// getSession(false) is used above, so an expired or absent session leaves everything unset
		// instead of creating a new session.
		sessionID =  session.getId() ;

		// A missing attribute gives null, which skips all user and group setup.
		loginUserInfoEVO = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null )
		{
			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			// The common flag or authority A00001 selects the fixed group ID; A00002 reads the
			// group from the session; any other authority leaves the group ID null.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) )
				strNowManageGroupID	= "g0000000000";
			else if( strLoginUserAuthority.equals( "A00002" ) )
			{
				// Absent when no group is being managed; the group fields then stay null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute( "NowManageSiteGroupInfoEVO" );

				if( nowManageSiteGroupInfoEVO != null )
				{
					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();

					// For example, an A00002 user whose account equals the group's supervisor gets
					// isNowManageGroupHasSV true.
					if( strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
						isNowManageGroupHasSV	= true;
				}
			}

			// Both names are HTML-encoded here, before any output; the group name can still be
			// null when no group was found.
			strLoginUserName	= StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      // Page title text comes from ITEM_100 for the request locale.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print(HTMLUtil.getItem("ITEM_100", locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Stylesheets and common scripts, each prefixed with the context path.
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
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      // isMain() runs in the browser at load and picks which balloon message MSG holds; openAction
      // then puts it in the OK button title and shows the forMain or forSub span, both hidden at
      // first.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nvar MSG = \"\";\r\nif( isMain() )\r\n\t\tMSG = \"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_051", locale));
      out.write("\";\r\nelse\tMSG = \"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_017", locale));
      out.write("\";\r\n\r\nfunction openAction(){\r\n    document.getElementById('okButton').title = MSG;\r\n     if(  isMain() )\r\n         document.getElementById('forMain').style.display=\"inline\";\r\n    else document.getElementById('forSub' ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\tdocument.errForm.submit();\r\n\telse\t\t\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  onLoad=\"JavaScript:openAction();\" bgColor=\"#FFE080\">\r\n\r\n<CENTER>\r\n<BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      // Each frame image string gets a trailing space before it is placed in the attribute.
      out.print(getJspImage("COMMON_11")+" ");
      out.write("\" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_18")+" ");
      out.write("\"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_13")+" ");
      out.write("\" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_16")+" ");
      // The main-window text uses style re_12_b; the sub-window text below uses re_10_b and adds
      // ITEM_144 in front of ITEM_131.
      out.write("\"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t<SPAN id=\"forMain\" style=\"display:none\" >\r\n\t\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t\t        ");
      out.write("\r\n\t\t\t\t\t\t    ");
      out.print(HTMLUtil.getItem("ITEM_501", "re_12_b", locale));
      out.write("\r\n\t\t\t\t\t        <BR>\r\n\t\t\t\t\t\t    ");
      out.print(HTMLUtil.getItem("ITEM_131", "re_12_b", locale));
      out.write("\r\n\t\t\t\t\t    </SPAN>\r\n\t\t\t\t\t    <SPAN id=\"forSub\" style=\"display:none\"  >\r\n\t\t\t\t\t    \t");
      out.write("\r\n\t\t\t\t\t        ");
      out.write("\r\n\t\t\t\t\t        ");
      out.print(HTMLUtil.getItem("ITEM_501", "re_10_b", locale));
      out.write("\r\n\t\t\t\t\t        <BR>\r\n\t\t\t\t\t        ");
      out.print(HTMLUtil.getItem("ITEM_144", "re_10_b", locale));
      out.print(HTMLUtil.getItem("ITEM_131", "re_10_b", locale));
      out.write("\r\n\t\t\t\t\t    </SPAN>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_10")+" ");
      out.write("\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_19")+" ");
      out.write("\" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_17")+" ");
      out.write("\"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_14")+" ");
      out.write("\" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_otherButtonAttribute_onClickFunction_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      // A top-level tag, so it has no parent; its attributes must be set before doStartTag.
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_038");
      // The status script reads the JavaScript variable MSG, and the okButton id lets openAction
      // find the button.
      _jspx_th_bt_assetBt_0.setOtherButtonAttribute(HTMLUtil.getStatusScriptByVar("MSG") + " " +"id='okButton'");
      // returnAction submits errForm in the main window and closes a sub window.
      _jspx_th_bt_assetBt_0.setOnClickFunction("returnAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // On SKIP_PAGE the method returns without returning the handler to the pool; the finally
      // block still releases the page context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Returns the handler to the pool only after doEndTag has finished.
      _jspx_tagPool_bt_assetBt_request_otherButtonAttribute_onClickFunction_btID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\r\n</CENTER>\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // Targets _top so the logout post replaces the whole window, not just the frame holding this
      // page.
      out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n</BODY>\r\n</HTML>");
      // These scripts are written after the closing HTML tag, at the very end of the output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException only stops rendering, so it is ignored; any other error discards the
      // unsent buffered output and goes to the container's page exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early return, so the page context is always handed back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
