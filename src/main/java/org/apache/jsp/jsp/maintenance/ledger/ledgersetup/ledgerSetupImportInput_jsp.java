/*
 * Renders the ledger-setup import page, where a user picks a spreadsheet file and posts it as
 * multipart data to the application's /Servlet in a window named _modalWin. _jspService first
 * reads the login user and managed site group from the session. It redirects to an error page when
 * the request has no event name or no logged-in account, and otherwise writes the HTML. Two pooled
 * button tags are nested inside a pooled group tag and wired to the page's importAction and
 * window.close scripts. The hidden eventName value picks one of two import events from the ledger
 * being viewed in the session.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgersetup;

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
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class ledgerSetupImportInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Resolves an image id through JSPImageController; the returned string is printed straight into
   * IMG SRC attributes further down.
   */
  public String getJspImage(String strImageID){
    return( JSPImageController.getString( strImageID ) );
  }

  /**
   * Holds the seven included fragments and the tag library this page depends on; getDependants
   * returns this same list so the container can check those resources for changes.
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
   * Pools that hand out and take back the group tag and button tag handlers; _jspInit must run
   * before _jspService uses them, and _jspDestroy releases them.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the page for one request; every path, including the early redirects and thrown errors,
   * ends in the finally block that releases the page context.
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
      // Arguments are no error page, needsSession false, an 8192-character buffer and autoflush
      // on, so the session is not bound here and is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// getSession(false) returns null rather than creating a session, so a visitor without one ends
	// up at the logon error redirect.
	session = request.getSession( false );
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	String contextPath = request.getContextPath();
	Locale locale      = request.getLocale();

	// A missing attribute leaves this null, which triggers the flow error redirect below.
	String strEventName	= (String)request.getAttribute( "eventName" );

	String           sessionID            = null;

	String           strLoginUserID       = null;
	String           strLoginUserName     = null;
	String           strLoginUserAuthority= null;
	boolean          boolLoginUserCommon  = false;
    boolean          boolExportFlag       = false;
    boolean          boolLoginUserHasSV   = false;
	String           strNowManageGroupID  = null;
	String           strNowManageGroupName= null;
	boolean          boolNowManageGroupHasSV = false;

	UserInfoEVO 	 loginUserInfoEVO = null;

	// Every login-derived value keeps its null or false default unless both the session and its
	// LoginUserInfoEVO exist.
	if( session != null ){
		sessionID = session.getId();

		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			boolLoginUserCommon   = loginUserInfoEVO.getCommon();
            boolExportFlag        = loginUserInfoEVO.getExportFlag();
            boolLoginUserHasSV    = loginUserInfoEVO.getHasSV();
            
			// Either the common flag or authority A00001 fixes the group id to g0000000000; A00002
			// takes id and name from the session's NowManageSiteGroupInfoEVO; any other authority
			// leaves both null.
			if( boolLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    
                   // The supervisor flag is set only when the login account equals the group's
                   // supervisor string exactly.
                   if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() )){ 
                		boolNowManageGroupHasSV = true;
                	}
                   
				}
			}
			
			// Names are HTML-encoded once here, before any of them can reach the output.
			strLoginUserName       = StringUtil.getHTMLEncoding( strLoginUserName       );
			strNowManageGroupName  = StringUtil.getHTMLEncoding( strNowManageGroupName  );
		}
    }
	out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write(0x0D);
out.write(0x0A);
out.write("\r\n\r\n\r\n");
	// Only whitespace is in the 8192-character buffer so far, so the response is not yet committed
	// and the redirect can still be sent; the return skips the rest of the page.
	if( strEventName == null ){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}
out.write(0x0D);
out.write(0x0A);
out.write(0x0D);
out.write(0x0A);
out.write(0x0D);
out.write(0x0A);
out.write("\r\n\r\n\r\n");
	// A non-null loginUserInfoEVO implies a non-null session, which the session.getAttribute call
	// for the hidden eventName relies on.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){

		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}
out.write(0x0D);
out.write(0x0A);
out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write(0x0D);
out.write(0x0A);
out.write('	');
// Page title text comes from message ITEM_052 in the request's locale.
out.print( HTMLUtil.getItem( "ITEM_052", locale ) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write(0x0D);
out.write(0x0A);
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
// openAction calls commonFlushAction with the ids msg1 and msg2 every 200 ms; fileSelectAction
// copies the chosen path into the read-only dummy box; importAction stops if submitCommonAction
// returns true, and otherwise swaps the button block for the actionMSG contents, locks the file
// field and submits.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.ledgerSetupFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.ledgerSetupFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
out.print( contextPath );
out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"");
	// the network-device ledger's sheet (11 columns) goes to the import written for it
	LedgerSetupInfoEVO viewEVO = (LedgerSetupInfoEVO)session.getAttribute( "ViewLedgerSetupInfoEVO" );
	// With no ViewLedgerSetupInfoEVO in the session, or any other table name, the general
	// LEDGER_SETUP_IMPORT_SUBMIT_EVENT is posted.
	out.print( viewEVO != null && "trn_network_device_info".equals( viewEVO.getTableName() ) ? "NETWORK_DEVICE_IMPORT_EVENT" : "LEDGER_SETUP_IMPORT_SUBMIT_EVENT" );
out.write("\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
out.write("\r\n                ");
out.print( HTMLUtil.getItem( "ITEM_743","br_12_b", locale ) );
out.write("\r\n                &nbsp;\r\n                ");
out.print( HTMLUtil.getItem( "ITEM_052","br_12_b", locale ) );
out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
out.write("\r\n\t\t\t                ");
// ITEM_034 text is built first and passed into ITEM_368 as its substitute part.
out.print( HTMLUtil.getItemWithSub( "ITEM_368", HTMLUtil.getItem( "ITEM_034", "re_10_b", locale ), "br_10", locale ) );
out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                &nbsp;&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_041","br_10", locale ) );
// The file input sits inside a 55px-wide span with overflow hidden, so only part of it shows; the
// chosen path is shown in the dummy field instead.
out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"ledgerSetupFile\" size=0 ");
// Status-bar script for B_MSG_016 is written as attributes inside the file input tag.
out.print( HTMLUtil.getStatusScript( "B_MSG_016",locale ) );
out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n                ");
out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
out.write(0x0D);
out.write(0x0A);
out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "re_10_b", locale ), "br_10", locale ) );
out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");

	// The group handler comes from its pool, gets its width, height and colour, and goes back to
	// the pool only after doEndTag.
	AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
	_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
	_jspx_th_bt_assetBtGroup_0.setParent(null);
	_jspx_th_bt_assetBtGroup_0.setWidth(410);
	_jspx_th_bt_assetBtGroup_0.setHeight("40");
	_jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
	int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
	// Returning SKIP_BODY leaves out both buttons; any other value except EVAL_BODY_INCLUDE
	// redirects out into a pushed BodyContent that the tag receives.
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
			_jspx_th_bt_assetBtGroup_0.doInitBody();
		}
		int evalDoAfterBody;
		// The body, both buttons included, is written again each time doAfterBody returns
		// EVAL_BODY_AGAIN.
		do {
			out.write("\r\n        ");

		// This button has the group as parent and calls importAction on click.
		AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
		_jspx_th_bt_assetBt_0.setBtID("BT_031");
		_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
		_jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
		_jspx_th_bt_assetBt_0.setRequest(request);
		_jspx_th_bt_assetBt_0.doStartTag();
		// On SKIP_PAGE the service method returns at once and this handler is not handed back to
		// the pool.
		if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);

		out.write("\r\n        ");

		// This second button calls window.close on click.
		AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
		_jspx_th_bt_assetBt_1.setBtID("BT_019");
		_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
		_jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
		_jspx_th_bt_assetBt_1.setRequest(request);
		_jspx_th_bt_assetBt_1.doStartTag();
		if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
		out.write("\r\n    ");
		evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
	} while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	// The pop has to match the push above, because it puts out back to the page writer before the
	// closing HTML is written.
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
}
// The group tag's own SKIP_PAGE also ends the page before the remaining markup is written.
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	return;
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
// actionMSG stays hidden until importAction copies its contents into actionButton, so the marquee
// text of ITEM_055 replaces the buttons while the upload is sent.
out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
out.print( getJspImage( "COMMON_09" ) );
out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
out.write("\r\n                                    ");
out.print( HTMLUtil.getItem( "ITEM_055","br_12_b", locale ) );
out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
out.print( getJspImage( "COMMON_09" ) );
out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
// These two script tags are written after the closing HTML tag.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException just ends output; for any other error out goes back to the page writer,
      // since it may still be a pushed BodyContent, and the buffer is cleared before
      // handlePageException runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The context is released only when a factory was obtained, so it still runs on the redirect
      // returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
