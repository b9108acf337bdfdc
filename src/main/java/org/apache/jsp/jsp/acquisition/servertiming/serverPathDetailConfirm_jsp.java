/*
 * Renders an HTML confirmation page for a server-path edit held in the session, and lets the
 * browser either submit it or go back to re-input. _jspInit creates the two tag handler pools,
 * _jspService borrows handlers from them for the button bar and hands them back, and _jspDestroy
 * releases the pools, so init must run before any request and destroy after the last one. Each
 * request first reads the logged-in user from the session and redirects to an error page when
 * there is no event name or no user account. It then reads the edit object from the session and
 * writes the page. If the edit's connect status is "1", the page's load script submits the exec
 * event at once instead of showing the body.
 */
package org.apache.jsp.jsp.acquisition.servertiming;

import java.util.ArrayList;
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
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class serverPathDetailConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever JSPImageController maps the key to, unchanged.
   */
  public String getJspImage( String				key ) {			return( JSPImageController.getString( key ) );		}

  /**
   * Paths of the included fragments and the tag library this page depends on; getDependants hands
   * them to the JSP container so it can check them for changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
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
   * Pool of bt:assetBtGroup handlers that take width, height and bgColor attributes; filled in
   * _jspInit and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of body-less bt:assetBt handlers that take request, onClickFunction, btID and B_MsgID
   * attributes; each request borrows three handlers from it, one per button.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // Asks for no new session (false), an 8192-byte buffer and auto flush; because output is
      // buffered and only blank lines are written before the checks below, the sendRedirect calls
      // there can still take effect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // getSession(false) returns null instead of creating a session, so a request without one
      // leaves every user field null and is redirected by the checks below.
      session = request.getSession( false );
      Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
      String					contextPath				= request.getContextPath();									//	コンテキストパスの取得
      Locale					locale					= request.getLocale();
      String					strEventName			= (String)request.getAttribute( "eventName" );
      String					sessionID				= null;
      UserInfoEVO				loginUserInfoEVO		= null;
      String					strLoginUserID			= null;
      String					strLoginUserName		= null;
      String					strLoginUserAuthority	= null;
      String					strNowManageGroupID		= null;
      String					strNowManageGroupName	= null;
      boolean					isLoginUserCommon       = false;
      boolean					isExportFlag			= false;
      boolean					isLoginUserHasSV		= false;
      boolean					isNowManageGroupHasSV	= false;
      // Fills the user fields from the session's LoginUserInfoEVO; when either the session or that
      // object is missing, all of them keep their null or false defaults.
      if( session != null ){
          sessionID          = session.getId();
          loginUserInfoEVO   = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
          if( loginUserInfoEVO != null ){
              strLoginUserID          = loginUserInfoEVO.getAccount();
              strLoginUserName        = loginUserInfoEVO.getUserName();
              strLoginUserAuthority   = loginUserInfoEVO.getAuthority();
              isLoginUserCommon       = loginUserInfoEVO.getCommon();
              isExportFlag            = loginUserInfoEVO.getExportFlag();
              isLoginUserHasSV        = loginUserInfoEVO.getHasSV();
              // A common user or authority A00001 gets the fixed group id g0000000000 and no group
              // name. Authority A00002 takes the id and name from the session's
              // NowManageSiteGroupInfoEVO, and any other authority leaves both null.
              if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
                  strNowManageGroupID = "g0000000000";
              }
              else if( strLoginUserAuthority.equals( "A00002" ) ){
                  SiteGroupInfoEVO nowManageSiteGroupInfoEVO = ( SiteGroupInfoEVO )session.getAttribute( "NowManageSiteGroupInfoEVO" );
                  if( nowManageSiteGroupInfoEVO != null ){
                      strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                      strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                      // The user counts as supervisor of the managed group only when its account
                      // equals the group's supervisor value; a null account never matches.
                      if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                          isNowManageGroupHasSV = true;
                      }
                  }
              }
              // Both names are HTML-encoded here, after the group lookup, so that later output of
              // them is already escaped.
              strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
              strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName );
          }
      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

		// Without an eventName request attribute, the page redirects to flowErr.jsp and writes
		// nothing more. This check runs before the logon check, so a request missing both goes to
		// the flow error page.
		if( strEventName == null ){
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

		// A missing user object and a user object with a null account are both treated as not
		// logged on.
		if( ( loginUserInfoEVO == null ) || ( loginUserInfoEVO.getAccount() == null ) ){
			response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
			return;
		}
	
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

		// Reads the edit object stored in the session under EditInventoryServerEVO. The lines
		// below dereference it and later its connect status with no null checks, so both must be
		// set before this page is reached.
		InventoryServerEVO	editEVO			= (InventoryServerEVO)session.getAttribute( "EditInventoryServerEVO" );
		String				strConnectStatus= editEVO.getConnectStatus();
		ArrayList<String>	lstErrInfo		= editEVO.getErrInfoList();
		String				strServer		= editEVO.getFromServer();
		String				strJoin			= editEVO.getFromJoin();
		String				strFolder		= editEVO.getFromFolder();
		String				strLoginID		= editEVO.getLoginID();

		// The four displayed values are HTML-encoded before they are printed into the table cells.
		strServer	= StringUtil.getHTMLEncoding( strServer );
		strJoin		= StringUtil.getHTMLEncoding( strJoin );
		strFolder	= StringUtil.getHTMLEncoding( strFolder );
		strLoginID	= StringUtil.getHTMLEncoding( strLoginID );

		// Joins the error messages, each HTML-encoded and followed by a newline, for the textarea;
		// for messages a and b the result is "a\nb\n". A null list gives an empty buffer, because
		// the null test is part of the loop condition.
		StringBuffer			sbErr			= new StringBuffer();
		for( int i = 0 ; ( lstErrInfo != null ) && ( i < lstErrInfo.size() ) ; i++ ){
			sbErr.append( StringUtil.getHTMLEncoding( lstErrInfo.get( i ) ) + "\n" );
		}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The window title is two localized items joined by a non-breaking space.
      out.print(HTMLUtil.getItem("ITEM_527",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_059",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // openAction runs on body load; the Java branch below decides which statement is written
      // into it.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");

		// Status "1" writes a call to execAction, so the page submits the exec event on load
		// without ever showing itself. Any other status writes a statement that makes the hidden
		// body visible, so the user can confirm or go back.
		if( strConnectStatus.equals( "1" ) ){
		
      out.write("\r\n\t\texecAction();\r\n\t");

		}
		else{
		
      out.write("\r\n\t\tdocument.body.style.display = \"inLine\";\r\n\t");

		}
	
      // returnAction and execAction set the hidden eventName field and submit inputForm; each
      // stops early when submitCommonAction returns true. The body starts with display:none, and
      // openAction decides whether it is shown.
      out.write("\r\n}\r\n// 再入力\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.eventName.value = \"SERVER_PATH_DETAIL_REINPUT_EVENT\";\r\n\tdocument.inputForm.submit();\r\n}\r\n// 設定する\r\nfunction execAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.eventName.value = \"SERVER_PATH_DETAIL_EXEC_EVENT\";\r\n\tdocument.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" style=\"display:none;\" bgColor=#FFFFFF topMargin=10px leftMargin=15pxs onLoad=\"JavaScript:openAction();\" styel=\"overflow :hidden;\" >\r\n\r\n<BR><BR>\r\n");
      out.write('\r');
      out.write('\n');
      // Localized heading shown above the error textarea.
      out.print(HTMLUtil.getItem("ITEM_069", "re_12_b", locale));
      out.write("\r\n<BR>\r\n<TEXTAREA cols=79 rows=5 >");
      // sbErr is already encoded line by line, so it is printed as is.
      out.print( sbErr );
      out.write("</TEXTAREA>\r\n<BR><BR><BR>\r\n<TABLE border=\"0\" >\r\n\t<FORM action=\"");
      out.print(contextPath );
      // The form posts to the context's /Servlet into the window named _modalWin. Its only field
      // is the hidden eventName, because the values shown below are plain text, not inputs.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"inputForm\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      // Each row pairs a bold localized label followed by " : " with the encoded value in the
      // regular style.
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_290", locale) + "&nbsp;:&nbsp;" , "br_10_b"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( strServer , "br_10"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_288", locale) + "&nbsp;:&nbsp;" , "br_10_b"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( strJoin , "br_10"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_289", locale) + "&nbsp;:&nbsp;", "br_10_b" ));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( strFolder , "br_10" ));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10_b" ));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle( strLoginID , "br_10" ));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</FORM>\r\n</TABLE>\r\n<BR><BR>\r\n<DIV style=\"height:47px\" align=\"center\" >\r\n    ");
      out.write("\r\n    ");
      // Explanation text under the table, followed by a second line with a button-styled item
      // substituted into it.
      out.print(HTMLUtil.getItem("ITEM_070", "explanation2", locale));
      out.print(HTMLUtil.getItemWithSub("ITEM_024", HTMLUtil.getItem("ITEM_426", "buttonM", locale),"explanation2",locale));
      out.write("\r\n</DIV>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(600);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY skips the buttons, and EVAL_BODY_INCLUDE writes them straight to the current
      // writer. Any other result sends output into a pushed BodyContent, which the tag receives
      // before doInitBody.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body holding the three buttons repeats for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // Button that calls execAction, which submits SERVER_PATH_DETAIL_EXEC_EVENT.
          _jspx_th_bt_assetBt_0.setBtID("BT_022");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_084");
          _jspx_th_bt_assetBt_0.setOnClickFunction("execAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
          // Button that calls returnAction, which submits SERVER_PATH_DETAIL_REINPUT_EVENT.
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_2.setBtID("BT_025");
          _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_073");
          // Button whose click calls window.close, closing the browser window without submitting.
          _jspx_th_bt_assetBt_2.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_2.setRequest(request);
          int _jspx_eval_bt_assetBt_2 = _jspx_th_bt_assetBt_2.doStartTag();
          if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The writer is restored only when a body was pushed above, so each push is matched by
        // exactly one pop.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // Closing markup, followed by the footer scripts from the context's init and script folders.
      out.write("\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      //  HTMLインクルード:footer
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after the
      // redirects and the SKIP_PAGE checks.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
