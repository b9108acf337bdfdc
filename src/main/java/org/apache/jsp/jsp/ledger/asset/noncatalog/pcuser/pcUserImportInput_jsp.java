/*
 * Renders the HTML page for choosing and uploading a PC user file, posting it as multipart data to
 * contextPath + "/Servlet" with the hidden event PC_USER_IMPORT_CONFIRM_EVENT. _jspService first
 * reads login details from an existing session without creating one. It redirects to the
 * flow-error page when the request has no "eventName" attribute and to the logon-error page when
 * no logged-in account is found; otherwise it writes the head, scripts, form and a button group
 * drawn from pooled tag handlers. _jspInit must create both tag pools before any request is
 * served, and _jspDestroy releases them; getDependants reports the included fragments and tag
 * library.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class pcUserImportInput_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Returns JSPImageController's string for the given image key; the page uses it to fill the
	 * IMG src attributes of the hidden progress panel near the end of the output.
	 */
	public String getJspImage( String imgName ){
		return JSPImageController.getString( imgName );
	}
	
  /**
   * Resource paths this page depends on, returned as-is by getDependants; the static block below
   * fills it with seven entries.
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
   * Pool of AssetBtGroupTag handlers: created in _jspInit, borrowed with get and handed back with
   * reuse after doEndTag in _jspService, released in _jspDestroy.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of AssetBtTag handlers; each pass through the button-group body borrows and returns two
   * of them, one per button.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools have to exist before the first request, because _jspService calls get on them
   * without checking for null.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument means no session is created here; the session is fetched below with
      // getSession(false), so a missing session stays null. The writer is buffered at 8192 bytes
      // with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer so the catch block can still clear it after pushBody
      // has replaced out with a body buffer.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//****************************************************
	//*                                                  *
	//*   セッション存在チェック                         *
	//*                                                  *
	//****************************************************

	session = request.getSession(false);
	jp.co.prideza.common.log.Logger.debug(this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request,session));


	// contextPath
	String contextPath = request.getContextPath();
	java.util.Locale locale = request.getLocale();

	// 遷移元 EVENT名の抽出
	String	strEventName = (String) request.getAttribute( "eventName" );


	//****************************************************
	//*                                                  *
	//*   ログインユーザ情報の抽出                       *
	//*                                                  *
	//****************************************************

	String				createSessionID			= null;
	String				strLoginUserID			= null;
	String				strLoginUserName		= null;
	String				strLoginUserAuthority	= null;
	boolean				isLoginUserCommon		= false;
	boolean				isExportFlag			= false;
	boolean				isLoginUserHasSV		= false;
	String				strNowManageGroupID		= null;
	String				strNowManageGroupName	= null;
	boolean				isNowManageGroupHasSV	= false;

	UserInfoEVO			loginUserInfoEVO			= null;
	SiteGroupInfoEVO	nowManageSiteGroupInfoEVO	= null;

	// With no session, every login variable keeps its null or false default, so the logon check
	// below redirects.
	if( session != null){

		createSessionID				= session.getId();

		loginUserInfoEVO			= (UserInfoEVO)		session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){

			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			// Common users and authority "A00001" get the fixed group ID "g0000000000". Authority
			// "A00002" reads the group from the session attribute. Any other authority leaves the
			// group ID and name null. Because of the short-circuit, equals is not evaluated when
			// isLoginUserCommon is true.
			if( isLoginUserCommon == true || strLoginUserAuthority.equals( "A00001" ) ){

				strNowManageGroupID	= "g0000000000";
			}
			else if( strLoginUserAuthority.equals( "A00002" ) ){

				nowManageSiteGroupInfoEVO	= (SiteGroupInfoEVO) session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){

					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();

					// The supervisor flag is set only when the login account equals the group's
					// supervisor value; for example account "u1" with supervisor "u1" gives true,
					// while a null account leaves it false.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){

						isNowManageGroupHasSV	= true;
					}
				}
			}

			// HTMLのための置換え
	    	strLoginUserName		= jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strLoginUserName );
	    	// The user name and the group name are both replaced in place by their HTML-encoded
	    	// forms, so any later output of these variables is escaped.
	    	strNowManageGroupName	= jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}



      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//****************************************************
	//*                                                  *
	//*   hiddenの整合性チェック                         *
	//*                                                  *
	//****************************************************

	if( strEventName == null ){

		// The redirect and return happen before any markup is written; only whitespace has been
		// buffered so far. The finally block still releases the page context.
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}



      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

			// This check runs after the eventName check, so a request lacking both the attribute
			// and a login reaches flowErr.jsp, not logonErr.jsp.
			if( loginUserInfoEVO == null ||
      			  loginUserInfoEVO.getAccount() == null ){

				response.sendRedirect( request.getContextPath() + "/jsp/err/logonErr.jsp" );
				return;
			}



      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // Text comes from HTMLUtil.getItem, keyed by item ID and the request locale; the same ID
      // appears again in the form heading with a style argument.
      out.print(HTMLUtil.getItem("ITEM_052",locale) );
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
      // openAction calls openCommonAction and then calls commonFlushAction with the span IDs msg1
      // and msg2 every 200 ms. fileSelectAction copies the chosen path into the read-only "dummy"
      // text field, because the file input is squeezed into a 55px hidden-overflow span.
      // importAction stops when submitCommonAction returns true; otherwise it swaps the button
      // area for the actionMSG panel, makes the file field read-only and submits.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.pcUserFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.pcUserFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The form targets a window named _modalWin. The hidden eventName field tells /Servlet which
      // event handles the upload.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"PC_USER_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_013", "br_12_b", locale) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_052", "br_12_b", locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");

			// getItemWithSub places one item, formatted with style "re_10_b", inside another item
			// formatted with "br_10", both for the same locale.
			out.print( 	
				HTMLUtil.getItemWithSub(
					"ITEM_368",
					HTMLUtil.getItem(
						"ITEM_034",
						"re_10_b",
						locale
					),
					"br_10",
					locale
				) 
			);

      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                &nbsp;");
      out.print(HTMLUtil.getItem("ITEM_041", "br_10", locale) );
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"pcUserFile\" size=0 ");
      // Markup from getStatusScript is inserted among the file input's attributes, just before its
      // onChange handler.
      out.print(HTMLUtil.getStatusScript( "B_MSG_016", locale ));
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n            \t");
      // msg1 starts hidden and msg2 visible; both show ITEM_054 in different styles, and
      // openAction's timer passes both IDs to commonFlushAction.
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem("ITEM_054", "to_10_b", locale) );
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem("ITEM_054", "br_10_b", locale) );
      out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write("\r\n");
      out.print(
				HTMLUtil.getItemWithSub(
					"ITEM_336",
					HTMLUtil.getItem(
						"ITEM_040" ,
						"re_10_b",
						locale
					),
					"br_10",
					locale
				) 
			);
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(410);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes the body straight to out. Any other
      // result pushes a BodyContent, hands it to the tag and calls doInitBody, and the writer is
      // restored by popBody after the loop.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n        ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_031");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
          _jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // A SKIP_PAGE result ends the service method at once, without returning this handler to
          // the pool; the finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n        ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // Second button: ID BT_019 with message B_MSG_017, wired to window.close instead of a
          // page script.
          _jspx_th_bt_assetBt_1.setBtID("BT_019");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          // The body, including both buttons, is repeated while the group's doAfterBody returns
          // EVAL_BODY_AGAIN; each pass borrows fresh handlers and returns them.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer, matching the pushBody done only in the buffered
          // case.
          out = _jspx_page_context.popBody();
        }
      }
      // The group handler goes back to its pool only after its doEndTag has run and did not
      // request SKIP_PAGE.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The actionMSG block stays hidden; importAction copies its innerHTML into the actionButton
      // div, replacing the buttons with this progress display once the user submits.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print(HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // These two script includes are written after the closing HTML tag, so they load after the
      // rest of the page markup.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without further handling. Any other throwable clears
      // what is still buffered in the top-level writer and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on the redirect returns and on the SKIP_PAGE returns, so the
      // page context is released on each of those exits.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
