/*
 * Renders an HTML input page where a logged-in user enters an IP address as four octet fields and
 * a PC name, pre-filled from the ClientInfoEVO in the session, and posts them to the context's
 * /Servlet as the EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT event. _jspService first reads the login
 * details from the session. It redirects to a flow error page when the request has no eventName
 * attribute, and to a logon error page when there is no logged-in account; only after both checks
 * pass does it write the page body. _jspInit creates two tag handler pools that supply the button
 * group and button tags drawn at the end, and _jspDestroy releases them. Labels and messages are
 * looked up through HTMLUtil by key and request locale.
 */
package org.apache.jsp.jsp.maintenance.system.eventannounce;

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
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * The servlet container calls _jspInit once, then _jspService for each request, and _jspDestroy
 * when the page is taken out of service.
 */
public final class eventAnnounceAddressInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Resolves an image key through JSPImageController; the page uses it for the spacer image source
   * inside the form table.
   */
  public String getJspImage( String strKey ){
    return JSPImageController.getString( strKey );
  }

  /**
   * Lists the seven included fragments and tag library this page is built from, returned through
   * getDependants as JspSourceDependent requires.
   */
  private static Vector _jspx_dependants = new Vector(7);

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Each pool hands out reusable handler instances for one tag and attribute set; a handler taken
   * with get goes back with reuse only after its doEndTag did not return SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from this servlet's config; _jspService uses them without a null check,
   * so this must run first.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler the pools still hold.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean: no error page, no automatic session (false), an 8192-byte buffer, and
      // autoflush on. Because no session is requested here, the session is fetched separately with
      // getSession(false), which returns null instead of creating one.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
	//-----------------------------------------------------
	//  \u5171\u901a\u5909\u6570\u306e\u6e96\u5099
	//-----------------------------------------------------
	// \u30bb\u30c3\u30b7\u30e7\u30f3\u53d6\u5f97
	HttpSession session = request.getSession(false);
// Logs request and session details at debug level before any checks, so rejected requests are
// logged as well.
Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	// URL\u306e\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30d1\u30b9\u53d6\u5f97
	String contextPath = request.getContextPath();
	//\u30ed\u30b1\u30fc\u30eb\u3092\u53d6\u5f97
	Locale locale = request.getLocale();

// The eventName attribute is set by whatever forwarded the request here; a direct request leaves
// it null, which is caught by the redirect below.
String strEventName  =(String)request.getAttribute("eventName");


	//\u5909\u6570
	String sessionID		= null;
	// These defaults stay in place whenever the session or its LoginUserInfoEVO is missing.
	UserInfoEVO loginUserInfoEVO	= null;
	String strLoginUserID		= null;
	String strLoginUserName		= null;
	String strLoginUserAuthority	= null;
	boolean isLoginUserCommon	= false;
	boolean isExportFlag		= false;
	boolean isLoginUserHasSV	= false;
	String strNowManageGroupID	= null;
	String strNowManageGroupName	= null;
	boolean isNowManageGroupHasSV	= false;
			// \u30bb\u30c3\u30b7\u30e7\u30f3\u304b\u3089\u30e6\u30fc\u30b6\u60c5\u5831\u53d6\u5f97
			if( session != null ){
				sessionID 		= session.getId();
				loginUserInfoEVO        = ( UserInfoEVO )session.getAttribute("LoginUserInfoEVO");
				if( loginUserInfoEVO != null ){
					strLoginUserID = loginUserInfoEVO.getAccount();
					strLoginUserName = loginUserInfoEVO.getUserName();
					strLoginUserAuthority = loginUserInfoEVO.getAuthority();
					isLoginUserCommon = loginUserInfoEVO.getCommon();
					// \u6a29\u9650\u30c1\u30a7\u30c3\u30af\u30d5\u30e9\u30b0\u3092\u8a2d\u5b9a
					// CSV\u51fa\u529b
					isExportFlag = loginUserInfoEVO.getExportFlag();
					// SV\u6a29\u9650\u5224\u5b9a
					isLoginUserHasSV = loginUserInfoEVO.getHasSV();
					// Common users and authority A00001 get the fixed group ID. Authority A00002
					// takes its group from NowManageSiteGroupInfoEVO in the session. Any other
					// authority leaves the group ID and name null.
					if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
						strNowManageGroupID = "g0000000000";
					}else if( strLoginUserAuthority.equals("A00002") ) {
						SiteGroupInfoEVO nowManageSiteGroupInfoEVO = ( SiteGroupInfoEVO )session.getAttribute("NowManageSiteGroupInfoEVO");
						if( nowManageSiteGroupInfoEVO != null ){
							strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
							strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
							// The supervisor flag is set only when the login account equals the
							// group's supervisor value, for example account "u1" with supervisor
							// "u1".
							if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
								isNowManageGroupHasSV = true;
							}
						}
					}
					// Both names are HTML-encoded in place after the group lookup, so any later
					// markup can embed them.
					strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );
					strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );

				}
			}

      // Nothing so far exceeds the 8192-byte buffer, so the response is still uncommitted and the
      // redirects below can still replace these line breaks.
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// \u30a4\u30d9\u30f3\u30c8\u540d\u306e\u6307\u5b9a\u306a\u3057\u3092\u30c1\u30a7\u30c3\u30af
	if( strEventName == null ){
		// The event check comes before the logon check, so a request with no eventName goes to
		// flowErr even when nobody is logged in. The return stops further output, and finally
		// still releases the page context.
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

	//-----------------------------------------------------
	//  \u30bb\u30c3\u30b7\u30e7\u30f3\u30c1\u30a7\u30c3\u30af
	//-----------------------------------------------------
	//\u4ee5\u4e0b\u306e\u6761\u4ef6\u3067\u4e8b\u524d\u5fc5\u8981\u6761\u4ef6\u306e\u30c1\u30a7\u30c3\u30af\u3092\u884c\u3046
	//
	//1.\u30ed\u30b0\u30a4\u30f3\u30e6\u30fc\u30b6\u60c5\u5831\u304c\u306a\u3044
	if( loginUserInfoEVO == null
			|| loginUserInfoEVO.getAccount() == null ){

		//\u30ed\u30b0\u30a4\u30f3\u30a8\u30e9\u30fc\u8868\u793a
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );

		return;

	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// Session is non-null here: a null session leaves loginUserInfoEVO null, which already
	// redirected. The five values are HTML-encoded because they are printed inside value="..."
	// attributes.
	ClientInfoEVO	clientInfoEVO        = ( ClientInfoEVO )session.getAttribute("ClientInfoEVO");
	String adminIP1 = StringUtil.getHTMLEncoding( clientInfoEVO.getIP1() );
	String adminIP2 = StringUtil.getHTMLEncoding( clientInfoEVO.getIP2() );
	String adminIP3 = StringUtil.getHTMLEncoding( clientInfoEVO.getIP3() );
	String adminIP4 = StringUtil.getHTMLEncoding( clientInfoEVO.getIP4() );
	String strAdminPCName = StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() );

	// PingNet\u9001\u4fe1\u5148\u306e\u6307\u5b9a\u65b9\u6cd5\u3092\u30bb\u30c3\u30b7\u30e7\u30f3\u304b\u3089\u53d6\u5f97
	int intPingNetSendClientMethod = ( ( Integer )( session.getAttribute("pingNetSendClientMethod") ) ).intValue();

      // Page markup starts only after every redirect decision, so a rejected request never
      // receives HTML from this page.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem( "ITEM_668", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // submitAction stores the confirm event name in the hidden field and posts the form.
      // closeAction asks for confirmation with the S_MSG_027 text before closing the window. In
      // both, a true result from submitCommonAction aborts the action.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\t// \u7de8\u96c6\u4e2d\u306e\u30c7\u30fc\u30bf\u3092\u7834\u68c4\u3057\u3001\u30a6\u30a3\u30f3\u30c9\u30a6\u3092\u9589\u3058\u307e\u3059\u3002\\\\n\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f\r\n\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg( "S_MSG_027", locale ) );
      out.write("\" ) ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_669", "explanation2", locale ) );
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_023", "buttonM", locale ), "explanation2", locale ) );
      out.write("\r\n<BR><BR>\r\n\r\n<CENTER>\r\n<TABLE BORDER=\"0\" >\r\n\t<FORM action=\"");
      out.print( contextPath );
      // onSubmit always returns false, so pressing Enter does not post; only submitAction submits,
      // into the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\">\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" width=\"180\" HEIGHT=\"28\">\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_665", locale )+"&nbsp;:&nbsp;", "finding1" ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD ALIGN=\"left\">\r\n\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"adminIP1\" value=\"");
      out.print( adminIP1 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"adminIP2\" value=\"");
      out.print( adminIP2 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"adminIP3\" value=\"");
      out.print( adminIP3 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"adminIP4\" value=\"");
      out.print( adminIP4 );
      out.write("\" >\r\n\t\t\t\t");
// The marker follows the IP fields only when the method equals PING_NETSEND_CLIENT_METHOD_FOR_IP;
// when the value matches neither constant, no field gets a marker.
if( intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP ){

      out.write("\t\t\t\t\r\n\t\t\t\t\t&nbsp;&nbsp;\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_114", "br_10", locale ) );
      out.write("\r\n\t\t\t\t");
} 
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" HEIGHT=\"28\">\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_666", locale )+"&nbsp;:&nbsp;", "finding1" ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD ALIGN=\"left\">\r\n\t\t\t\t<INPUT type=\"text\" size= 37 maxLength=");
      // The PC name field's maximum length comes from a shared constant, so the form limit matches
      // the value used elsewhere.
      out.print( StaticFinal.PC_NAME_MAX_LENGTH );
      out.write(" name=\"adminPCName\" value=\"");
      out.print( strAdminPCName );
      out.write("\" >\r\n\t\t\t\t");
// Same marker, placed by the PC name field when the method is
// PING_NETSEND_CLIENT_METHOD_FOR_PCNAME.
if( intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME ){

      out.write("\t\t\t\t\r\n\t\t\t\t\t&nbsp;&nbsp;\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_114", "br_10", locale ) );
      out.write("\r\n\t\t\t\t");

}

      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\t\t\t\t\t\t\t\r\n\t\t<TR><TD><IMG SRC=\"");
      out.print( getJspImage("COMMON_20") );
      out.write(" \" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"5\" ><BR CLEAR=ALL>\r\n\t\t<TR>\r\n\t\t\t<TD colspan=\"2\" align=\"center\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_038", "or_10_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</FORM>\r\n</TABLE>\r\n</CENTER>\r\n<BR>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // A top-level tag has no parent; its width, height and colour must be set before doStartTag
      // reads them.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight( "40" );
      _jspx_th_bt_assetBtGroup_0.setBgColor( "#3F3F3F" );
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes the body straight to the current
      // writer. Any other result pushes a BodyContent so the group tag can capture the button
      // markup.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, both buttons, is rendered again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop after one pass.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Setting the group as parent lets the button tag find its enclosing group. BT_024 calls
          // submitAction when clicked.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID( "BT_024" );
          _jspx_th_bt_assetBt_0.setB_MsgID( "B_MSG_070" );
          _jspx_th_bt_assetBt_0.setOnClickFunction( "submitAction" );
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // On SKIP_PAGE the method returns immediately, so this handler is not returned to the
          // pool and the rest of the page is not written.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // The second button calls closeAction, which asks for confirmation before closing the
          // window.
          _jspx_th_bt_assetBt_1.setBtID( "BT_025" );
          _jspx_th_bt_assetBt_1.setB_MsgID( "B_MSG_073" );
          _jspx_th_bt_assetBt_1.setOnClickFunction( "closeAction" );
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
          // popBody restores out to the enclosing writer; without it the closing HTML would go
          // into the group's BodyContent.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The two footer scripts are written after the closing HTML tag.
      out.write("\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. Any other throwable discards
      // buffered output when there is a buffer, then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects or SKIP_PAGE, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
