/*
 * Renders the confirmation page for changing a belong account's login ID. It first sends the
 * browser to an error page when the request has no eventName attribute or the session holds no
 * logged-in user. It then reads the BelongAccountEditEVO from the session to show the manager key
 * and the current and new IDs. When the new ID is in that object's not-belong list, it adds a
 * flashing warning message. The form posts to /Servlet with an eventName set by submitAction or
 * returnAction, and two pooled button tags inside a pooled group tag call those functions.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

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
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountEditEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, _jspService for each request and _jspDestroy at unload, so
 * the pool fields are set up before any request uses them. JspSourceDependent lets the container
 * check the paths in getDependants.
 */
public final class belongAccountUpdateConfirm_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Passes the image ID to JSPImageController.getString unchanged and returns its result.
     */
    public String getJspImage(String strImageID){
    	return JSPImageController.getString(strImageID);
    }

  /**
   * Seven include and taglib paths, filled once by the static block and shared by every instance;
   * getDependants returns this same Vector rather than a copy.
   */
  private static java.util.Vector dependants = new java.util.Vector(7);
  /**
   * Pool of AssetBtGroupTag handlers; the handler is taken in _jspService and handed back with
   * reuse after doEndTag.
   */
  private TagHandlerPool _jspx_tagP_c_group_shadow$18x560;
  /**
   * One pool serves both AssetBtTag buttons, because each handler goes back through reuse before
   * the next one is taken.
   */
  private TagHandlerPool _jspx_tagP_c_bt_script$018_B_MSG$111$068;

  static {
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return dependants;
  }

  /**
   * Both pools must exist before the first request, since _jspService calls get on them without
   * checking for null.
   */
  public void _jspInit() {
    _jspx_tagP_c_group_shadow$18x560 = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagP_c_bt_script$018_B_MSG$111$068 = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by both pools when the servlet is unloaded.
   */
  public void _jspDestroy() {
    _jspx_tagP_c_group_shadow$18x560.release();
    _jspx_tagP_c_bt_script$018_B_MSG$111$068.release();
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
      // No error page, no session from the page context (needsSession false), an 8192-byte buffer
      // and autoflush. Until that buffer fills, nothing reaches the client, so the sendRedirect
      // calls below can still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // getSession(false) never creates a session; with none, every login variable keeps its null or
    // false default and the logon check below redirects.
    session = request.getSession(false);
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));

    String contextPath  = request.getContextPath();
    Locale locale       = request.getLocale();
    String strEventName = (String)request.getAttribute("eventName");


    String sessionID = null;
    UserInfoEVO loginUserInfoEVO      = null;
    String strLoginUserID             = null;
    String strLoginUserName           = null;
    String strLoginUserAuthority      = null;
    boolean isLoginUserCommon         = false;
    boolean isExportFlag              = false;
    boolean isLoginUserHasSV          = false;
    String strNowManageGroupID        = null;
    String strNowManageGroupName      = null;
    boolean isNowManageGroupHasSV     = false;

    if( session != null ) {
        sessionID = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        if( loginUserInfoEVO != null ) {
            strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon     = loginUserInfoEVO.getCommon();
            isExportFlag          = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

            // Users flagged common, or with authority A00001, get the fixed group ID g0000000000.
            // A00002 takes its group from NowManageSiteGroupInfoEVO, and any other authority
            // leaves the group null.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
            	strNowManageGroupID = "g0000000000";
            }else if( strLoginUserAuthority.equals("A00002") ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                if( nowManageSiteGroupInfoEVO != null ) {
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The group supervisor flag is set only when the login account exactly equals
                    // the group's supervisor value; a null account leaves it false.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
                        isNowManageGroupHasSV = true;
                    }
                }
            }
            // The name and group name are HTML-encoded once here so later output can print them
            // directly; the account ID is not encoded.
            strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");


	// A request with no eventName attribute goes to flowErr.jsp, and return stops all further
	// output. This check runs before the logon check, so a request that fails both ends at
	// flowErr.
	if( strEventName == null ) {
		response.sendRedirect( request.getContextPath()+"/jsp/err/flowErr.jsp" );
        return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// Both a missing user object and a user with a null account send the browser to logonErr.jsp.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect( contextPath+"/jsp/err/logonErr.jsp" );
        return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");

		// The manager key is encoded here, while both IDs are encoded only where they are printed.
		// The not-belong list is used only for the contains checks below.
		BelongAccountEditEVO belongAccountEditEVO = (BelongAccountEditEVO)session.getAttribute("BelongAccountEditEVO");
		String strManagerKey   = StringUtil.getHTMLEncoding( belongAccountEditEVO.getManagerKey() );
		String strNowID        = belongAccountEditEVO.getNowLoginID();
		String strNewID        = belongAccountEditEVO.getNewLoginID();
		ArrayList<String> lstNotBelong = belongAccountEditEVO.getNotBelongList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print( HTMLUtil.getItem( "ITEM_645", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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
      out.write("\r\n\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");

		// The same test is repeated where the spans are written, so the script and the msg1 and
		// msg2 spans appear together or not at all. Example: with the list ["u01","u02"], new ID
		// "u02" emits both the 300 ms commonFlushAction interval and the spans; "u03" emits
		// neither.
		if( lstNotBelong.contains( strNewID ) ) {

      out.write("\r\n\t\twindow.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 300 );\r\n\t");

		}

      // Each function sets the hidden eventName before submitting, so the servlet tells re-input
      // from submit only by that value. If submitCommonAction returns true, the function stops
      // without submitting.
      out.write("\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"BELONG_ACCOUNT_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"BELONG_ACCOUNT_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write("\r\n");
      out.print( HTMLUtil.getItem( "ITEM_025", "explanation2", locale ) );
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_026", "buttonM", locale ), "explanation2", locale )   );
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=155x valign=\"middle\" >\r\n\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t\t\t\t    ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_255", locale ) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n\t\t\t\t\t</TD>\r\n                    <TD nowRap align=left  >\r\n                       \t");
      out.print( HTMLUtil.getStyle( strManagerKey, "br_10" ) );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t\t\t\t    ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_110", locale ) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n\t\t\t\t\t</TD>\r\n                    <TD nowRap align=left  >\r\n                       \t");
      out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strNowID ), "br_10" ) );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t\t\t\t    ");
      out.write("\r\n                       ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_646", locale ) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n\t\t\t\t\t</TD>\r\n                    <TD nowRap align=left  >\r\n                       \t");
      out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strNewID ), "br_10" ) );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
      out.print( contextPath );
      // onSubmit returns false, so pressing Enter does not post the form; only the script
      // functions submit it, into the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t\t<BR>\r\n\t\t\t");

			if( lstNotBelong.contains( strNewID ) ) {

      out.write("\r\n\t\t\t    ");
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_732", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_732", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t");

			}

      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");

  // A group handler is taken from its pool and given the page context, no parent, width 560,
  // height "40" and background #3F3F3F before doStartTag.
  AssetBtGroupTag _jspx_th_c_group_0 = (AssetBtGroupTag) _jspx_tagP_c_group_shadow$18x560.get(AssetBtGroupTag.class);
  _jspx_th_c_group_0.setPageContext(_jspx_page_context);
  _jspx_th_c_group_0.setParent(null);
  _jspx_th_c_group_0.setWidth(560);
  _jspx_th_c_group_0.setHeight("40");
  _jspx_th_c_group_0.setBgColor("#3F3F3F");
  int _jspx_eval_c_group_0 = _jspx_th_c_group_0.doStartTag();
  // SKIP_BODY writes no buttons. EVAL_BODY_INCLUDE writes them straight to the page. Any other
  // result makes a BodyContent writer with pushBody that the tag receives before doInitBody.
  if (_jspx_eval_c_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_c_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_c_group_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
      _jspx_th_c_group_0.doInitBody();
    }
    do {
      out.write("\r\n");
      out.write("\t");

  // Submit button BT_018 with message B_MSG_137 calls the script function submitAction. Its parent
  // is the group handler, and it also receives the request.
  AssetBtTag _jspx_th_c_bt_0 = (AssetBtTag) _jspx_tagP_c_bt_script$018_B_MSG$111$068.get(AssetBtTag.class);
  _jspx_th_c_bt_0.setPageContext(_jspx_page_context);
  _jspx_th_c_bt_0.setParent( (javax.servlet.jsp.tagext.Tag) _jspx_th_c_group_0 );
  _jspx_th_c_bt_0.setBtID("BT_018");
  _jspx_th_c_bt_0.setB_MsgID("B_MSG_137");
  _jspx_th_c_bt_0.setOnClickFunction("submitAction");
  _jspx_th_c_bt_0.setRequest(request);
  _jspx_th_c_bt_0.doStartTag();
  // On SKIP_PAGE the method returns at once, so nothing more is written and this handler is not
  // returned to its pool.
  if (_jspx_th_c_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
  _jspx_tagP_c_bt_script$018_B_MSG$111$068.reuse(_jspx_th_c_bt_0);
      out.write("\r\n");
      out.write("\t");

  // Return button BT_026 with message B_MSG_068 calls returnAction and is set up the same way as
  // the submit button.
  AssetBtTag _jspx_th_c_bt_1 = (AssetBtTag) _jspx_tagP_c_bt_script$018_B_MSG$111$068.get(AssetBtTag.class);
  _jspx_th_c_bt_1.setPageContext(_jspx_page_context);
  _jspx_th_c_bt_1.setParent( (javax.servlet.jsp.tagext.Tag) _jspx_th_c_group_0 );
  _jspx_th_c_bt_1.setBtID("BT_026");
  _jspx_th_c_bt_1.setB_MsgID("B_MSG_068");
  _jspx_th_c_bt_1.setOnClickFunction("returnAction");
  _jspx_th_c_bt_1.setRequest(request);
  _jspx_th_c_bt_1.doStartTag();
  if (_jspx_th_c_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
  _jspx_tagP_c_bt_script$018_B_MSG$111$068.reuse(_jspx_th_c_bt_1);
      out.write("\r\n");
      // EVAL_BODY_AGAIN from doAfterBody writes both buttons again; any other result ends the
      // loop.
      int evalDoAfterBody = _jspx_th_c_group_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // popBody runs only when pushBody ran, keeping the two paired and restoring the page writer
    // before doEndTag.
    if (_jspx_eval_c_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_c_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    return;
  _jspx_tagP_c_group_shadow$18x560.reuse(_jspx_th_c_group_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These two script tags are written after the closing HTML tag and load a debug script and
      // footer.js from the context path.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable clears the buffered partial
      // output, if the writer is buffered, and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect and SKIP_PAGE returns, so the page context
      // always goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
