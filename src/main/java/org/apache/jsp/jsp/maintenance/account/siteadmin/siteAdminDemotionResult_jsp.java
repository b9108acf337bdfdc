/*
 * Renders an HTML result page from an AccountSubmitResultEVO that the forwarding code puts in the
 * request, and ends it with a close button drawn by an AssetBtTag. _jspService first reads the
 * logged-in user and the managed site group from the session. It redirects to an error page when
 * the request has no eventName attribute or no logged-in account, and only then writes the page.
 * The tag handler pool it uses is created in _jspInit and released in _jspDestroy. getDependants
 * reports the fragments and tag library the page was built from.
 */
package org.apache.jsp.jsp.maintenance.account.siteadmin;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class siteAdminDemotionResult_jsp extends HttpJspBase implements JspSourceDependent {

       /**
        * Delegates the lookup of the given code straight to JSPImageController.getString.
        */
       public String getJspImage(final String cd) {
         return jp.co.prideza.common.text.JSPImageController.getString(cd);
       }
       

  /**
   * Included fragment and tag library paths, returned through getDependants so the container can
   * tell when the page must be rebuilt because one of them changed.
   */
  private static java.util.Vector _jspx_includes;
  /**
   * Holds AssetBtTag handlers for the one tag use in _jspService; _jspService takes a handler and
   * hands it back, so it depends on _jspInit having run and _jspDestroy not yet having run.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtTag_onClickFunction_b_MsgID_btID_nobody;

  static {
    // The initial capacity of 7 matches the seven entries added below.
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  public void _jspInit() {
    this._jspx_tagPool_bt_assetBtTag_onClickFunction_b_MsgID_btID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    this._jspx_tagPool_bt_assetBtTag_onClickFunction_b_MsgID_btID_nobody.release(); 
  }

  /**
   * Reads session state first, then runs the flow and logon checks, and only then writes markup,
   * so a redirect happens before any page content is produced.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)

        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page URL, needsSession false, an 8192-character buffer and
      // autoflush; the buffer keeps the early whitespace uncommitted so the redirects below can
      // still be sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

        out.write("\r\n\r\n");
        out.write("\r\n\r\n\r\n");
        // /jsp/inc/jspCommon.jspf
 
String eventName      = null;
String sessionID      = null;

UserInfoEVO loginUserInfoEVO = null;
String strLoginUserID         = null;
String strLoginUserName       = null;
String strLoginUserAuthority  = null;

boolean isLoginUserCommon = false;

boolean isExportFlag = false;
boolean isLoginUserHasSV     = false;

String strNowManageGroupID    = null;
String strNowManageGroupName  = null;
boolean isNowManageGroupHasSV = false;

// Passing false returns null instead of creating a session, so a visitor without one keeps every
// login field at null or false and is then sent to the logon error page.
HttpSession session = request.getSession(false);

Logger.debug(this, HTMLUtil.getJSPLog(request, session));

final String contextPath = request.getContextPath();
final java.util.Locale locale                     = request.getLocale();

// Set by the code that forwarded here; a direct request has no such attribute and is redirected to
// the flow error page below.
eventName = (String) request.getAttribute("eventName");

if (session!=null){

  sessionID = session.getId();

  loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
  if (loginUserInfoEVO!=null){

    strLoginUserID        = loginUserInfoEVO.getAccount();
    strLoginUserName      = loginUserInfoEVO.getUserName();
    strLoginUserAuthority = loginUserInfoEVO.getAuthority();
    isLoginUserCommon     = loginUserInfoEVO.getCommon();
    isExportFlag          = loginUserInfoEVO.getExportFlag();
    isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

    // Common users and "A00001" users manage every site group;
    // "A00002" users manage the site group held in the session
    if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
      // A fixed group ID rather than one read from the session.
      strNowManageGroupID = "g0000000000";

    } else if(strLoginUserAuthority.equals("A00002")){

      SiteGroupInfoEVO nowManageSiteGroupInfoEVO
        = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
      // If the session holds no managed group, the group ID and name stay null and the supervisor
      // flag stays false.
      if (nowManageSiteGroupInfoEVO!=null){
        strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
        strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();

        // The login user is the supervisor of the managed site group
        if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
          isNowManageGroupHasSV = true;
        }

      }
    }

    // Escape names before they are written into the page
    strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
    strNowManageGroupName  = StringUtil.getHTMLEncoding(strNowManageGroupName);
  }

}
        out.write("\r\n\r\n");
        out.write("\r\n\r\n");
        out.write("\r\n\r\n");
        out.write("\r\n\r\n\r\n");
        out.write(13);
        out.write(10);
        out.write("\r\n\r\n\r\n");
        
// Returning right after the redirect stops the rest of the page; the finally block still releases
// the page context.
if (eventName==null){
  response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
  return;
}

        out.write(13);
        out.write(10);
        out.write(13);
        out.write(10);
        out.write(13);
        out.write(10);
        out.write("\r\n\r\n\r\n");
 
// Both a missing user object and a user object without an account count as not logged in.
if (loginUserInfoEVO==null  ||  loginUserInfoEVO.getAccount()==null){
  response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
  return;
}

        out.write(13);
        out.write(10);
        out.write("\r\n\r\n");
 
  // The forwarding code must supply this attribute; without it the getErrMsg call throws, and the
  // catch block passes the exception to handlePageException.
  AccountSubmitResultEVO accountSubmitResultEVO
    = (AccountSubmitResultEVO)request.getAttribute("AccountSubmitResultEVO");
  // Encoded once here, so the emptiness check and the styled output below both use the escaped
  // text.
  String strErrMsg = StringUtil.getHTMLEncoding(accountSubmitResultEVO.getErrMsg());
  
        out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
        out.write(13);
        out.write(10);
        out.write(9);
        out.print(HTMLUtil.getItem("ITEM_132", locale));
        out.write("&nbsp;");
        out.print(HTMLUtil.getItem("ITEM_160", locale));
        out.write("\r\n</TITLE>\r\n\r\n");
        out.write(13);
        out.write(10);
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
        // openAction sets window.returnValue to true after the common open routine; closeAction,
        // which the button below calls, closes the window.
        out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n\twindow.returnValue = true;\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");
 // isNowLogin takes precedence over the result: when it is true, only ITEM_118 is shown. Otherwise
 // getResult picks ITEM_161 for true or ITEM_162 for false. Each item is looked up for the request
 // locale, with the second argument giving its style.
 if (accountSubmitResultEVO.isNowLogin()) { 
        out.write("\r\n\t\t\t\t");
        out.write("\r\n\t\t\t    ");
        out.print(HTMLUtil.getItem("ITEM_118", "re_16_b", locale));
        out.write("\r\n\t\t\t");
 } else { 
        out.write("\r\n\t\t\t\t");
 if(accountSubmitResultEVO.getResult()){ 
        out.write("\r\n\t\t\t\t\t");
        out.write("\r\n\t\t\t\t    ");
        out.print(HTMLUtil.getItem("ITEM_161", "br_24_b", locale));
        out.write("\r\n\t\t\t\t");
 } else { 
        out.write("\r\n\t\t\t\t\t");
        out.write("\r\n\t\t\t\t    ");
        out.print(HTMLUtil.getItem("ITEM_162", "re_24_b", locale));
        out.write("\r\n\t\t\t\t\t");
 // A null or empty message skips the extra line breaks as well as the message itself.
 if (strErrMsg!=null && strErrMsg.length()>0){ 
        out.write("\r\n\t\t\t\t\t    <BR><BR>\r\n\t\t\t\t\t    ");
        out.print(HTMLUtil.getStyle(strErrMsg, "re_10_b"));
        out.write("\r\n\t\t\t\t\t");
 } 
        out.write("\r\n\t\t\t\t");
 } 
        out.write("\r\n\t\t\t");
 } 
        out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t");
        out.write("\r\n\t\t\t");
    // The handler is taken from the pool, given its page context, attributes and request, and then
    // run through doStartTag and doEndTag; there is no body between them.
    AssetBtTag _jspx_th_bt_assetBtTag_0 = (AssetBtTag) _jspx_tagPool_bt_assetBtTag_onClickFunction_b_MsgID_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_assetBtTag_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtTag_0.setParent(null);
    _jspx_th_bt_assetBtTag_0.setBtID("BT_027");
    _jspx_th_bt_assetBtTag_0.setB_MsgID("B_MSG_058");
    // Names the closeAction script function written in the page head.
    _jspx_th_bt_assetBtTag_0.setOnClickFunction("closeAction");
    _jspx_th_bt_assetBtTag_0.setRequest(request);
    _jspx_th_bt_assetBtTag_0.doStartTag();
    // SKIP_PAGE ends the response here, skipping the footer scripts and the return of the handler
    // to the pool.
    if (_jspx_th_bt_assetBtTag_0.doEndTag() == Tag.SKIP_PAGE) {
      return;
    }
    // Hands the handler back to the pool only after it has finished rendering.
    _jspx_tagPool_bt_assetBtTag_onClickFunction_b_MsgID_btID_nobody.reuse(_jspx_th_bt_assetBtTag_0);
    out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");
          } catch (Throwable t) {
            if (!(t instanceof SkipPageException)){
              out = _jspx_out;
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (pageContext != null) pageContext.handlePageException(t);
            }
          } finally {
            // Runs on every exit, including the early returns after the redirects, so the page
            // context is always handed back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
          }
  }
}
