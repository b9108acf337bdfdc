/*
 * Renders an HTML pop-up form that uploads one custom file as multipart data to the application's
 * /Servlet with the event CUSTOM_IMPORT_SUBMIT_EVENT, into a window named _modalWin. _jspService
 * reads the logged-in user's details from the session. It redirects to a flow error page when the
 * request has no eventName attribute, and to a logon error page when no logged-in account is
 * found; otherwise it writes the page. The button row comes from _jspx_meth_bt_group_0, which
 * nests the two button tags from _jspx_meth_bt_0 and _jspx_meth_bt_1. Their handlers come from
 * pools created in _jspInit and released in _jspDestroy. The session's CustomEditEVO decides
 * whether a flashing overwrite warning is shown when the page loads.
 */
package org.apache.jsp.jsp.maintenance.ledger.custom;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;

public final class customImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Looks up the image source for a key through JSPImageController; the busy message below uses
     * it for both COMMON_09 icons.
     */
    public String getJspImage(String key) {
        return JSPImageController.getString(key);
    }

  /**
   * Holds the included fragments and the tag library this page depends on, which the container
   * reads through getDependants to tell when any of them changes.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool for the button-group tag handler, sized by no more than the one group this page writes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_bt_group_setHeight_setBgColor_setWidth_setPageContext_setParent;
  /**
   * One pool serves both button tags, because they set the same attributes; each handler is taken
   * with get and handed back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest;

  static {
    // The capacity of 7 matches the seven entries added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs before any request, so _jspService and the tag methods can rely on both pools being
   * non-null.
   */
  public void _jspInit() {
    _jsp_tagPool_bt_group_setHeight_setBgColor_setWidth_setPageContext_setParent = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jsp_tagPool_bt_group_setHeight_setBgColor_setWidth_setPageContext_setParent.release();
    _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest.release();
  }

  /**
   * Builds the page context, checks flow and login, then writes the whole page; any failure is
   * routed to the page context's exception handling.
   */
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
      // Arguments mean: no error page URL, no session created for the page, an 8192-character
      // buffer and automatic flushing when it fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // Passing false never creates a session; with none, every login field keeps its default (null
    // or false) and the logon check below redirects.
    session = request.getSession( false );

//ログの出力
    Logger.debug( this, HTMLUtil.getJSPLog(request, session ) );

    String contextPath = request.getContextPath();
    Locale locale      = request.getLocale();

    // A request attribute, unlike a parameter, can only be set on the server side, so a page
    // requested straight from the browser gets null here.
    String strEventName = (String)request.getAttribute( "eventName" );
    String sessionID    = null;

    UserInfoEVO loginUserInfoEVO         = null;
    String strLoginUserID                = null;
    String strLoginUserName              = null;
    String strLoginUserAuthority         = null;
    boolean isLoginUserCommon            = false;
    boolean isExportFlag                 = false;
    boolean isLoginUserHasSV             = false;
    String strNowManageGroupID           = null;
    String strNowManageGroupName         = null;
    boolean isNowManageGroupHasSV        = false;

//ログインしているユーザに関する情報を取り出して、(共通、グループ、一般)の番号をセットする
    if( session != null ){
        sessionID = session.getId();

        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
        if( loginUserInfoEVO != null ) {
            strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon     = loginUserInfoEVO.getCommon();
            isExportFlag          = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

            // Picks the managed group: common users and authority A00001 get the fixed group
            // g0000000000, A00002 takes the group stored in the session, and any other authority
            // leaves the group ID and name null.
            if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {
                strNowManageGroupID = "g0000000000";
            } else if( strLoginUserAuthority.equals( "A00002" ) ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
                if( nowManageSiteGroupInfoEVO != null ) {
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // The supervisor flag turns true only when the login account equals that
                    // group's supervisor account.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
                        isNowManageGroupHasSV = true;
                    }
                }
            }

            // Both names are HTML-encoded once here, so any later output of them needs no further
            // escaping.
            strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
            strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// Null when there is no session; the edit object's detail list decides whether the overwrite
	// warning is emitted in openAction.
	CustomEditEVO customEditEVO = ( session != null ) ? (CustomEditEVO)session.getAttribute( "CustomEditEVO" ) : null;

      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// 以下のパラメータはこのFrameの直接起動以外承認しない
	if( strEventName == null ) {
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" ); // Flow Error
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// Runs after the flow check, so a request without eventName always gets the flow error even
	// when nobody is logged in.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" ); // Logon Error
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text is the locale-specific item ITEM_052; the same key is repeated as the form
      // heading below.
      out.print( HTMLUtil.getItem( "ITEM_052", locale ) );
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
      // openAction runs on body load; the script written between its braces depends on the
      // server-side check that follows.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n    ");

    	// When the edit object already holds detail rows, the script unhides overWriteQ and
    	// toggles msg1 and msg2 every 400 ms. With an empty list, openAction only calls
    	// openCommonAction.
    	if( !customEditEVO.getDetailList().isEmpty() ) {

      out.write("\r\n    \tdocument.getElementById( \"overWriteQ\" ).style.display = \"inline\";\r\n\t    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 400 );\r\n\t");

    	}

      // fileSelectAction copies the chosen path into the read-only dummy box. importAction stops
      // when submitCommonAction returns true; otherwise it replaces the button area with the
      // hidden busy message, locks the file field and submits the form.
      out.write("\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.customFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.customFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print( contextPath );
      // The hidden eventName tells the receiving servlet which event to run; the result opens in
      // the window or frame named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"CUSTOM_IMPORT_SUBMIT_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_204", "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_052",  "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      out.print( HTMLUtil.getItemWithSub( "ITEM_368", HTMLUtil.getItem( "ITEM_034", "re_10_b", locale ), "br_10", locale ) );
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                ");
      out.print( HTMLUtil.getItem( "ITEM_041", "br_10", locale ) );
      // The file input is clipped inside a 55 by 25 pixel span, so mainly its browse button shows;
      // the selected path is echoed in the dummy box.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"customFile\" size=0 ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_016", locale ) );
      // msg1 and msg2 carry the same item text in two styles, one hidden and one shown, so
      // swapping their display values makes the warning appear to flash.
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n\t\t\t\t<DIV id=\"overWriteQ\" style=\"display:none\" >\r\n\t                ");
      out.write("\r\n\t\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "re_10_b", locale ), "br_10", locale ) );
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      // A true result means a tag asked to skip the rest of the page, so nothing further,
      // including the footer scripts, is written.
      if (_jspx_meth_bt_group_0(_jspx_page_context, request))
        return;
      // actionMSG stays hidden; importAction copies its HTML into actionButton so a scrolling busy
      // notice replaces the buttons during upload.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print( HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // The footer scripts are written after the closing HTML tag.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch( Throwable t ) {
      // SkipPageException ends the page silently. For any other throwable, buffered output is
      // discarded when a buffer exists, and the page context handles the error.
      if( !(t instanceof SkipPageException) ){
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if( _jspx_page_context != null ) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirects, so the page context always goes back to
      // the factory.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the button group: width 410, height 40, dark background. The body, holding both
   * buttons, is skipped on SKIP_BODY, written straight out on EVAL_BODY_INCLUDE, and captured in a
   * pushed BodyContent otherwise. It is repeated while doAfterBody returns EVAL_BODY_AGAIN, and
   * the method returns true only when the page must stop.
   */
  private boolean _jspx_meth_bt_group_0(javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_group_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jsp_tagPool_bt_group_setHeight_setBgColor_setWidth_setPageContext_setParent.get(jp.co.prideza.tag.AssetBtGroupTag.class);
    _jspx_th_bt_group_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_group_0.setParent(null);
    _jspx_th_bt_group_0.setWidth(410);
    _jspx_th_bt_group_0.setHeight("40");
    _jspx_th_bt_group_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_group_0 = _jspx_th_bt_group_0.doStartTag();
    if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Output is redirected into the body content until the matching popBody after the loop;
        // skipping that pop would leave later page text captured in the buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_group_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_group_0.doInitBody();
      }
      do {
        out.write("\r\n        ");
        // A true result from a child button is passed straight up, which ends the whole page.
        if (_jspx_meth_bt_0(_jspx_th_bt_group_0, _jspx_page_context, request))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_bt_1(_jspx_th_bt_group_0, _jspx_page_context, request))
          return true;
        out.write("\r\n    ");
        int evalDoAfterBody = _jspx_th_bt_group_0.doAfterBody();
        // Any result other than EVAL_BODY_AGAIN ends the loop, so the body is normally written
        // once.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // On SKIP_PAGE the handler is not returned to the pool; the handler goes back to the pool only
    // after a normal end.
    if (_jspx_th_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bt_group_setHeight_setBgColor_setWidth_setPageContext_setParent.reuse(_jspx_th_bt_group_0);
    return false;
  }

  /**
   * Import button BT_031 with status message B_MSG_015; its click calls importAction from this
   * page's script. The group handler is set as its parent tag.
   */
  private boolean _jspx_meth_bt_0(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_group_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_group_0);
    _jspx_th_bt_0.setBtID("BT_031");
    _jspx_th_bt_0.setB_MsgID("B_MSG_015");
    _jspx_th_bt_0.setOnClickFunction("importAction");
    _jspx_th_bt_0.setRequest(request);
    // The start result is ignored because this tag has no body to evaluate.
    _jspx_th_bt_0.doStartTag();
    if (_jspx_th_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest.reuse(_jspx_th_bt_0);
    return false;
  }

  /**
   * Close button BT_019 with status message B_MSG_017; its click calls window.close, so the pop-up
   * closes without submitting.
   */
  private boolean _jspx_meth_bt_1(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_group_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_group_0);
    _jspx_th_bt_1.setBtID("BT_019");
    _jspx_th_bt_1.setB_MsgID("B_MSG_017");
    _jspx_th_bt_1.setOnClickFunction("window.close");
    _jspx_th_bt_1.setRequest(request);
    _jspx_th_bt_1.doStartTag();
    if (_jspx_th_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bt_setB_MsgID_setBtID_setPageContext_setParent_setOnClickFunction_setRequest.reuse(_jspx_th_bt_1);
    return false;
  }
}
