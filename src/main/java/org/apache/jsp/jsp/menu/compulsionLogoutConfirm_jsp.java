/*
 * Renders an HTML page that asks the user to confirm a forced logout for the user ID held in the
 * request attribute NOW_LOGIN_USER_ID. The page reads the login user and the managed group from
 * the session, if one exists. It requires the request attribute eventName; without it the request
 * is redirected to the flow error page. The output is a form that posts to /Servlet, plus two
 * AssetBtTag buttons. The first button submits the form with the event
 * COMPULSION_LOGINOUT_RESULT_EVENT. The second switches the event to INDEX_EVENT and then submits.
 * One tag handler pool serves both buttons: _jspInit creates it, each request borrows from it, and
 * _jspDestroy releases it.
 */
package org.apache.jsp.jsp.menu;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class compulsionLogoutConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Delegates to JSPImageController.getString. The returned string is printed straight into the
   * src and background attributes of the frame table cells.
   */
  public String getJspImage(String id) {
    return JSPImageController.getString(id);
  }

  /**
   * Paths of the included fragments and the tag library this page depends on, returned through
   * getDependants so the JSP container can track them.
   */
  private static Vector _jspx_dependants;
static {
  // Initial capacity 7 matches the seven paths added below.
  _jspx_dependants = new Vector(7);
  _jspx_dependants.add("/jsp/inc/header.jspf");
  _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
  _jspx_dependants.add("/taglib/bt.tld");
  _jspx_dependants.add("/jsp/inc/directCheck.jspf");
  _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
  _jspx_dependants.add("/jsp/inc/contextMenu.jspf");
  _jspx_dependants.add("/jsp/inc/footer.jspf");
}

  /**
   * Pool of AssetBtTag handlers shared by both buttons on the page. Handlers are taken with get
   * and handed back with reuse once they have rendered.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any request, because _jspService calls get on this pool without checking for
    // null.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases all pooled handlers. No request may use the pool after this call.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody.release();
  }

  /**
   * Runs top to bottom: it sets up the page context, reads session and request data, and may
   * redirect and stop. Otherwise it writes the head, context menu, scripts, form, message and two
   * buttons, and ends with the footer scripts.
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
      // The content type is set before the writer is obtained, so the Shift_JIS charset applies to
      // everything written through out.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, needsSession false (so no session is created here),
      // an 8192-byte buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the original writer so the catch block can clear its buffer even if out were
      // reassigned.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // jspCommon1
    session = request.getSession(false);
    // The session was fetched with getSession(false), so it may be null. In that case every user
    // field below keeps its null or false default.
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));
    String contextPath = request.getContextPath();
    Locale locale = request.getLocale();
    // *************************************************************************
    // ユーザ情報
    String strEventName =
             (String)request.getAttribute("eventName");

    // These defaults stand when there is no session or no LoginUserInfoEVO in it.
    String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;
	boolean isLoginUserHasSV = false;
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;
    if (session != null){
    	sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if (loginUserInfoEVO != null) {
	        strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			// Chooses the managed group. Common users and authority A00001 get the fixed ID
			// g0000000000, and A00002 takes the ID from NowManageSiteGroupInfoEVO. Any other
			// authority leaves it null. The authority must be non-null unless the user is common,
			// since equals is called on it.
			if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
				strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO
								  = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if (nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value. This requires a non-null account.
					if (strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
						isNowManageGroupHasSV = true;
					}
				}
			}
			// Encoding runs after every field has been read, so the ID fields keep raw values
			// while the two name fields end up holding HTML-encoded text.
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 // Only whitespace has been written so far, and it sits in the 8192-byte buffer, so the response
 // is not yet committed and the redirect can proceed. The return ends rendering, and the finally
 // block still releases the page context.
 if (strEventName == null) {
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");

	// The ID is HTML-encoded before use because it is printed into the hidden input's value and
	// into the confirmation message.
	String userID = (String)request.getAttribute("NOW_LOGIN_USER_ID");	// 表示用
	userID = StringUtil.getHTMLEncoding(userID);
	String pwd = (String)request.getAttribute("NOW_LOGIN_USER_PWD");

	

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // Page title text, looked up by item key for the request locale.
      out.print(HTMLUtil.getItem("ITEM_856", locale));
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
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");
 // The return-to-top link is written only when the login account is non-null and non-empty. The
 // remaining menu entries are always written.
 if(loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0) { 
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
      out.print(HTMLUtil.getItem("ITEM_892", locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");
 } 
      out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
      out.print(HTMLUtil.getItem("ITEM_893", locale));
      out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
      out.print(HTMLUtil.getItem("ITEM_894", locale));
      out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/contextMenu.js\"></SCRIPT>\r\n");


      // One form serves both buttons. loginAction submits it unchanged, while returnIndex
      // overwrites the hidden eventName with INDEX_EVENT before calling loginAction.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction loginAction(){\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction returnIndex() {\r\n\tdocument.actionForm.eventName.value = \"INDEX_EVENT\";\r\n\tloginAction();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  BGCOLOR=\"#FFFFFF\" STYLE=\"top: 0px;left: 0px;padding-left: 0px;padding-top: 0px;margin-left: 0px;margin-top: 0px;\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // Default event sent when the form is submitted through loginAction.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\">\r\n<INPUT type=\"hidden\" name=\"eventName\" value=\"COMPULSION_LOGINOUT_RESULT_EVENT\" >\r\n<INPUT type=\"hidden\" name=\"userID\" value=\"");
      out.print(userID);
      out.write("\" >\r\n\r\n<BR>\r\n<CENTER>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\" BORDER=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      // A 3x3 frame table surrounds the content. Corner cells hold 15x15 images and edge cells use
      // background images, all resolved through getJspImage.
      out.print(getJspImage("COMMON_02"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_01"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_07"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" width=\"800\" VALIGN=\"top\">\r\n\t\t\t<TABLE BORDER=\"0\" CELLPADDING=\"0\" cellspacing=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowrap VALIGN=\"top\" >\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t        ");
      // Message item ITEM_877 with the encoded user ID inserted as a sub-item styled re_16_b,
      // while the surrounding text uses nomal_s1.
      out.print(HTMLUtil.getItemWithSub("ITEM_877", HTMLUtil.getStyle(userID, "re_16_b"), "nomal_s1", locale));
      out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_878", "nomal_s1", locale));
      out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_879", "re_10_b", locale));
      out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t");
      out.write("\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_03"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" width=\"800\" VALIGN=\"top\">\r\n\t\t\t<TABLE BORDER=\"0\" CELLPADDING=\"0\" cellspacing=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowrap VALIGN=\"top\" width=\"350\" colspan=3>\r\n\t\t\t\t\t\t<DIV ALIGN=\"right\">\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      // The first button's click calls loginAction, submitting COMPULSION_LOGINOUT_RESULT_EVENT
      // with the hidden userID.
      _jspx_th_bt_assetBt_0.setBtID("BT_163");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_347");
      _jspx_th_bt_assetBt_0.setBackground("#ACABC1");
      _jspx_th_bt_assetBt_0.setOnClickFunction("loginAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t\t\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      // The second button's click calls returnIndex, which submits the same form with INDEX_EVENT
      // instead.
      _jspx_th_bt_assetBt_1.setBtID("BT_149");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_051");
      _jspx_th_bt_assetBt_1.setBackground("#ACABC1");
      _jspx_th_bt_assetBt_1.setOnClickFunction("returnIndex");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_background_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_06"));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_08"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_05"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_04"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\r\n</TABLE>\r\n</CENTER>\r\n</FORM>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // The footer scripts are written after the closing HTML tag, using the same context path
      // prefix as the head resources.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is passed over silently. Any other throwable discards the buffered
      // output and is handed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means unbuffered output, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the redirect return and SKIP_PAGE, so the page context
      // is always returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
