/*
 * Renders the confirmation page for updating the logged-in user's own account. It checks that the
 * request came through the event flow and that a logged-in user is in the session, then reads the
 * account being edited from the session attribute "EditUserInfoEVO". It writes an HTML page
 * showing that account's ID and user name, HTML-encoded, with a form that posts a hidden eventName
 * field to /Servlet. Two pooled bt:assetBt button tags inside a bt:assetBtGroup tag call
 * submitAction or returnAction. _jspInit creates the two tag handler pools that every _jspService
 * call borrows from, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.maintenance.account.myaccount;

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
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class myAccountUpdateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

public String getJspImage( String id ) {
    // Passes id straight to JSPImageController.getString and returns its result unchanged.
    return JSPImageController.getString(id);
}

  /**
   * Paths of the included fragments and the tag library descriptor this page is built from,
   * returned by getDependants so the container can tell when any of them changes; filled once by
   * the static block and shared by every instance.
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
   * Returns the shared Vector itself, so every caller sees the same seven entries.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per tag and attribute set; a handler taken with get goes back with reuse only after
   * its doEndTag did not return SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public void _jspInit() {
    // Both pools are built from this servlet's config; HttpJspBase runs this during servlet init,
    // so the pools exist before any request reaches _jspService.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the handlers held in both pools when the servlet is taken out of service.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Declared null outside the try so the catch and finally blocks can test what was set before a
    // failure.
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
      // Set before the writer is obtained so the page output is encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, needsSession false so no session is created here, an 8192-character
      // buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      


    // getSession(false) returns null instead of creating a session, so a visitor without one keeps
    // loginUserInfoEVO null and is redirected to the logon error page below.
    HttpSession session=request.getSession(false);
    Logger.debug(this,HTMLUtil.getJSPLog(request,session));
    
    String contextPath = request.getContextPath();
    Locale locale = request.getLocale();

    String strEventName = (String)request.getAttribute("eventName");

    String sessionID            = null;
    UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID        = null;
    String strLoginUserName      = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon   = false;
    boolean isExportFlag = false;
    boolean isLoginUserHasSV = false;
    String strNowManageGroupID   = null; 
    String strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;
    if( session != null ){
        
        sessionID = session.getId();
        
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        if( loginUserInfoEVO != null  ){
            strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon     = loginUserInfoEVO.getCommon();
            isExportFlag          = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
            // Group selection: common users and A00001 take the root group ID; A00002 takes ID and
            // name from NowManageSiteGroupInfoEVO; any other authority leaves both null. For
            // example, authority A00002 with an account equal to the group's getSuperVisor() sets
            // isNowManageGroupHasSV to true.
            if( !isLoginUserCommon && !strLoginUserAuthority.equals("A00001") ){
                if( strLoginUserAuthority.equals("A00002") ){
                    SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                    if( nowManageSiteGroupInfoEVO != null ){
                        strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                        strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                        if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
                            isNowManageGroupHasSV = true;
                        }
                    }
                }
            } else {
                // common users and A00001 manage the root group
                strNowManageGroupID = "g0000000000";
            }

            // Names are HTML-encoded once here so later output can print them directly.
            strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
        }
    }
    
  

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      // Only a few line breaks are buffered at this point, so nothing is committed and the
      // redirect can still be sent; the return stops all page output, and the finally block still
      // releases the page context.
      if (strEventName == null) {
        response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
        return;
      }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      // Requires both a login object and a non-null account; passing this check also means session
      // is non-null, since loginUserInfoEVO is only ever read from a session.
      if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
        return;
      }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    // The edited account comes from the session, not the request, so the values shown are the ones
    // stored in the session attribute "EditUserInfoEVO".
    UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
    String strID   = editVO.getAccount();
    String strUserName = editVO.getUserName();

    // Encoded so that markup characters in the ID or name are printed as text in the table cells
    // below.
    strID   = StringUtil.getHTMLEncoding(strID);
    strUserName = StringUtil.getHTMLEncoding(strUserName);
    






      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title is two localized items joined by a non-breaking space.
      out.print( HTMLUtil.getItem("ITEM_123",locale) + "&nbsp;" + HTMLUtil.getItem("ITEM_064",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // Both client functions return early when submitCommonAction() returns true; otherwise they
      // set the hidden eventName input to the re-input or submit event and post actionForm to
      // /Servlet in the _modalWin target. The body's onLoad calls openAction.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_066","explanation2",locale));
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation2",locale));
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=120px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale) + "&nbsp;:&nbsp;",  "br_10"));
      out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >");
      out.print(HTMLUtil.getStyle(strID,  "br_10"));
      out.write("</TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_111",locale) + "&nbsp;:&nbsp;",  "br_10"));
      out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >");
      out.print(HTMLUtil.getStyle(strUserName,  "br_10"));
      out.write("</TD>\r\n                </TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // Top-level tag, so its parent is null; width, height and background color are fixed for the
      // button bar.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(515);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      // SKIP_BODY skips the buttons; EVAL_BODY_INCLUDE writes them straight to the current out;
      // any other result pushes a BodyContent and points out at it until popBody restores the page
      // writer.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n    ");
          // A true return means a button's doEndTag returned SKIP_PAGE; the rest of the page is
          // dropped and the group handler is not returned to its pool.
          if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return;
          out.write("\r\n    ");
          if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return;
          out.write('\r');
          out.write('\n');
          // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the group tag ends the page before reuse; otherwise the handler goes back
      // to its pool for later requests.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other Throwable discards buffered output when
      // a buffer exists and goes to handlePageException. If getPageContext itself failed, the page
      // context is null and the Throwable is not passed on.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns and SKIP_PAGE returns, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the submit button: ID BT_018, message B_MSG_135, with a click that calls submitAction
   * from the page script. The tag has no body, so the doStartTag result is ignored. Returns true
   * only when doEndTag returns SKIP_PAGE, in which case the handler is not reused.
   */
  private boolean _jspx_meth_bt_assetBt_0(AssetBtGroupTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_018");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_assetBt_0.setRequest( request );
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Same steps for the return button: ID BT_026, message B_MSG_068, with a click that calls
   * returnAction, which posts the re-input event instead of the submit event.
   */
  private boolean _jspx_meth_bt_assetBt_1(AssetBtGroupTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_026");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_068");
    _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
    _jspx_th_bt_assetBt_1.setRequest( request );
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
