/*
 * Renders the ledger import confirmation page. The page is an HTML form where a logged-in user
 * picks a file and posts it as multipart data to /Servlet with the event
 * LEDGER_CONTROL_IMPORT_SUBMIT_EVENT. _jspService first reads login details from an existing
 * session. It redirects to a flow error page when the request has no eventName attribute, and to a
 * logon error page when no user with an account is stored; only after both checks pass does it
 * write the page body. Two tag handler pools, created in _jspInit and released in _jspDestroy,
 * supply the button group tag and its two button tags.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class ledgerControlImportConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	
	
	/**
	 * Delegates the lookup of an image source string for the given ID to JSPImageController; the
	 * progress message below uses it for both of its icons.
	 */
	public String getJspImage( String p_imgID ) {
		return JSPImageController.getString( p_imgID );
	}
	

  /**
   * Included fragments and the tag library descriptor this page depends on, reported through
   * getDependants as its source dependencies.
   */
  private static java.util.Vector dependants;
  static {
    // Initial capacity 7 matches the seven entries added below.
    dependants = new java.util.Vector(7);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of bt:assetBtGroup handlers, shared across requests; each handler taken with get must be
   * handed back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * One pool serves both bt:assetBt buttons because they set the same attribute set (request,
   * onClickFunction, btID, b_MsgID) and have no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Returns the static vector itself, so callers see the same list instance every time.
   */
  public java.util.List getDependants() {
    return dependants;
  }

  /**
   * Both pools are built from the servlet config here and must exist before _jspService calls get
   * on them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler; the pools are not to be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Processes one request: takes a page context, checks flow and login, writes the page, and
   * releases the context in the finally block on every exit path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page URL, no automatic session (false), an 8192-byte buffer and
      // autoflush on; because of the false flag the session is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
		// getSession(false) never creates a session, so session is null for a visitor without one
		// and the logon check below redirects.
		session = request.getSession(false);
		// Debug log of the request and session as summarised by HTMLUtil.
		Logger.debug(this,HTMLUtil.getJSPLog(request,session));
		String contextPath    = request.getContextPath();
		Locale locale         = request.getLocale();

/* jspCommon.jspf 自動生成タグ */ 
	String strEventName = (String)request.getAttribute("eventName");
			
			// These defaults remain null or false when there is no session or no LoginUserInfoEVO,
			// which the logon check treats as not logged in.
			String sessionID = null;
			UserInfoEVO loginUserInfoEVO = null;
			
			String strLoginUserID             = null;
			String strLoginUserName           = null;
			String strLoginUserAuthority      = null;
			boolean isLoginUserCommon    = false;
			boolean isExportFlag         = false;

			boolean isLoginUserHasSV          = false;
			String strNowManageGroupID        = null;
			String strNowManageGroupName      = null;

			boolean isNowManageGroupHasSV     = false;
			
			if( session != null ) {
				sessionID = session.getId();

				loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
				if( loginUserInfoEVO != null) {
					strLoginUserID        = loginUserInfoEVO.getAccount();
					strLoginUserName      = loginUserInfoEVO.getUserName();
					strLoginUserAuthority = loginUserInfoEVO.getAuthority();
					isLoginUserCommon     = loginUserInfoEVO.getCommon();
					isExportFlag          = loginUserInfoEVO.getExportFlag();
					isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
					
					// Group choice: a common user or authority A00001 gets the fixed ID
					// g0000000000 with no group name; A00002 takes ID and name from the session's
					// NowManageSiteGroupInfoEVO; any other authority leaves both null.
					if( (isLoginUserCommon) || (strLoginUserAuthority.equals("A00001")) ) {
						strNowManageGroupID     = "g0000000000";
					}
					else if( strLoginUserAuthority.equals("A00002") ) {
						SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
						if( nowManageSiteGroupInfoEVO != null) {
							strNowManageGroupID      = nowManageSiteGroupInfoEVO.getSiteGroupID();
							strNowManageGroupName    = nowManageSiteGroupInfoEVO.getSiteGroupName();

							// Marks the managed group as supervised by the current user when the
							// login account equals the group's supervisor value.
							if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;
						}
					}
					
					// Names are HTML-encoded here so that any later output of them into markup is
					// escaped.
					strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName   );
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
 /* directCheck.jspf 自動生成の分岐タグ */ 
	if( strEventName == null ) {
		response.sendRedirect( request.getContextPath()+"/jsp/err/flowErr.jsp");
		return;
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
 /* logonCheck.jspf 自動生成の分岐タグ */ 
	if( (loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null) ) {
		// ログイン情報が無い場合はエラー
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		// Return stops the page after the logon redirect so no markup follows; the page context is
		// still released in finally.
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // Title text is resolved by item ID and the request locale, so it follows the browser
      // language.
      out.print( HTMLUtil.getItem( "ITEM_052", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path so it resolves under any
      // deployment path.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // fileSelectAction copies the chosen path into the read-only dummy field, since the file
      // input itself sits clipped in a 55px span. importAction does nothing more if
      // submitCommonAction returns true; otherwise it replaces the button area with the hidden
      // progress message, makes the file input read-only and submits.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\n//function openAction(){\r\n//    openCommonAction();\r\n//   \tdocument.getElementById( \"overWriteQ\" ).style.display = \"inline\";\r\n//    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n//}\r\n// 参照\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.ledgerExport.value;\r\n\t window.focus();\r\n}\r\n// 確認\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.ledgerExport.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print( contextPath );
      // The hidden eventName tells /Servlet which event to run; the response goes to the window
      // named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LEDGER_CONTROL_IMPORT_SUBMIT_EVENT\" >\r\n\t<TABLE width=\"530\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_068", "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_052", "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      // The explanation line is built from ITEM_368, with the styled ITEM_034 text passed as its
      // second argument.
      out.print( HTMLUtil.getItemWithSub( "ITEM_368",  HTMLUtil.getItem( "ITEM_034", "buttonM", locale ) , "explanation3", locale ) );
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                &nbsp;\r\n\t\t\t                ");
      out.print( HTMLUtil.getItem( "ITEM_041", "explanation3", locale ) );
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"ledgerExport\" size=0 ");
      // Status script for message B_MSG_016, written as attributes of the file input.
      out.print( HTMLUtil.getStatusScript( "B_MSG_016", locale ) );
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=103 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"left\" valign=\"bottom\" >\r\n\t                ");
      out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_966", "or_10_b", locale ) );
      out.write("\t\t\t\t    \r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "re_10_b", locale ), "br_10", locale ) );
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(530);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // result pushes a BodyContent so the group tag receives the buttons' output, and it is
      // popped after the loop.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // Each pass writes both buttons; the loop repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n        ");
          // First button, BT_031 with message B_MSG_015, runs importAction on click.
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_031");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
          _jspx_th_bt_assetBt_0.setOnClickFunction( "importAction" );
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from a button's end tag ends the page at once; that handler is then not
          // returned to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n        ");
          // Second button, BT_019 with message B_MSG_017, closes the window on click.
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_019");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction( "window.close" );
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          // Any result other than EVAL_BODY_AGAIN ends the loop after a single pass.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed, which points out back at the enclosing writer.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group's end tag may also stop the page with SKIP_PAGE before its handler returns to
      // the pool.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Handler goes back to its pool only after doEndTag, ready for the next request.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // actionMSG starts hidden; importAction copies its contents into actionButton so the user
      // sees a progress message during the upload.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      // Progress text scrolls upward in a marquee between the two icons.
      out.print( HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // Debug and footer scripts are written after the closing HTML tag, with the same
      // context-path prefix.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends quietly. For any other throwable, out is reset to the top-level
      // writer, because it may still point at a pushed body, its buffered partial page is cleared,
      // and handlePageException takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early redirect returns, so the page context is always
      // handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
