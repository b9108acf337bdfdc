/*
 * Renders an HTML error screen that returns the user to a follow-up event. It logs the request,
 * reads the logged-in user and the managed group from the session, and redirects to the logon
 * error page when no account is found. Otherwise it writes a Shift_JIS page that shows the
 * request's messages, or a default item text, above a return button whose form posts the nextEvent
 * attribute to /Servlet. The tag handler pool is filled in _jspInit and released in _jspDestroy,
 * and _jspService and the button helper use it in between.
 */
package org.apache.jsp.jsp.err;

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
import jp.co.prideza.event.util.MessageListEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy, as
 * HttpJspBase defines.
 */
public final class errToEventForAllScreen_jsp extends HttpJspBase
    implements JspSourceDependent {


 /**
  * Resolves an image id through JSPImageController; the result is printed unencoded into the src
  * and background attributes of the frame table.
  */
 public String getJspImage(String id){
   return JSPImageController.getString(id);
 }


  /**
   * Included fragments and the tag library this page depends on, exposed through
   * JspSourceDependent so the container can track them.
   */
  private static Vector dependants;
  static {
    dependants = new Vector(6);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Null until _jspInit runs; handlers taken from it are given back with reuse.
   */
  private TagHandlerPool tagPool;

  /**
   * Returns the shared static vector itself, so callers see and could change the same list.
   */
  public List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    tagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    tagPool.release();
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


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context creates its writer, so the Shift_JIS
      // charset applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
	  // No error page, no automatic session (false), an 8192-byte buffer and autoflush; because
	  // the session flag is false, the session is fetched by hand below.
	  pageContext = _jspxFactory.getPageContext(this, request, response,
	  			null, false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

// --- jspCommon.jspf ---

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

 	// session null check

	HttpSession session = request.getSession(false);
	Logger.debug(this,HTMLUtil.getJSPLog(request ,session));
// --- eof(jspCommon.jspf) ---

	String contextPath = request.getContextPath();

	Locale locale = request.getLocale();



// --- logonCheck.jspf ---

	String strEventName = (String)request.getAttribute("eventName");
	String sessionID = null;
    UserInfoEVO  loginUserInfoEVO = null;
	String strLoginUserID = null;
	String strLoginUserName = null;
    String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag=false;
	boolean isLoginUserHasSV  = false;
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;

	if (session != null) {
		sessionID        = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get the fixed group id; A00002 takes the group
			// from the session's NowManageSiteGroupInfoEVO; any other authority, or a missing
			// group object, leaves the group id and name null.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){	// common or all group
				strNowManageGroupID = "g0000000000";							// dummy Group ID
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor account.
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) )
						isNowManageGroupHasSV = true;
				}
			}

			// Encoding happens once here, after all lookups, so later output of these values needs
			// no further encoding.
			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

// --- eof(logonCheck.jspf) ---
// --- jspCommon2.jspf ---
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// The whitespace written so far is still in the unflushed buffer, so the redirect can still be
	// sent; return skips the page body while finally still releases the page context.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){

		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

// --- eof(jspCommon2.jspf) ---
      out.write("\r\n");
      out.write("\r\n\r\n");

	// Both values are read from request attributes; nextEvent becomes the hidden eventName field
	// that returnAction submits.
	String strNextEvent		 =(String)request.getAttribute("nextEvent");
	MessageListEVO messageListEVO = (MessageListEVO)request.getAttribute("MessageListEVO");

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print( HTMLUtil.getItem("ITEM_100",locale) );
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
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nfunction openAction(){\r\n    if( isMain() )\r\n         document.getElementById(\"forMain\").style.display=\"inline\";\r\n    else document.getElementById(\"forSub\" ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( !isMain() )\tdocument.returnForm.target=\"_modalWin\";\r\n\tdocument.returnForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=\"10px\" leftMargin=\"15px\" bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"returnForm\" target=\"_top\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"");
      // Printed as is; a missing nextEvent attribute prints the text "null".
      out.print(strNextEvent);
      out.write("\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\" >\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_16") );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"300\">\r\n            ");
      out.write("\r\n                ");
      out.write("\r\n                <TR align=\"center\">\r\n            ");
      out.write("\r\n                    <TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t");

			// Both variants are built so the browser script can show forMain or forSub depending
			// on isMain(); only the style class differs.
			String strForMain = "";
			String strForSub  = "";
			if( messageListEVO != null && messageListEVO.hasMessage() ){
				// Each message is HTML-encoded, wrapped in its style class and ended with <BR>;
				// for example, two messages give two styled lines in each string.
				for(int i=0; i<messageListEVO.meassageSize(); i++) {
					strForMain += HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)),"re_12_b") + "<BR>";
					strForSub  += HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)),"re_10_b") + "<BR>";
				}
			}else{
				// Without a message list or with an empty one, the localized item ITEM_494 is
				// shown once in each variant.
				strForMain = HTMLUtil.getItem("ITEM_494","re_12_b",locale) + "<BR>";
				strForSub  = HTMLUtil.getItem("ITEM_494","re_10_b",locale) + "<BR>";
			}

      out.write("\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >");
      out.print(strForMain);
      out.write("</SPAN>\r\n                        <SPAN id=\"forSub\"  style=\"display:none\" >");
      out.print(strForSub );
      out.write("</SPAN>\r\n                        </SPAN>\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write("\r\n");

   // If the button tag asks to skip the page, the closing HTML and footer scripts are not written;
   // finally still releases the page context.
   if( _jspx_meth_bt_assetBt_0(pageContext, request) ) return;

      out.write("\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the request quietly; any other error discards the buffered output
      // and is passed to handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect and the skip-page return.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  // Renders the return button; true means the rest of the page is skipped
  private boolean _jspx_meth_bt_assetBt_0(PageContext pageContext, HttpServletRequest request)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    // The handler comes from the pool filled in _jspInit, so this method depends on init having
    // run.
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) tagPool.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent(null);
    _jspx_th_bt_assetBt_0.setBtID("BT_038");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_378");
    // The button's click calls returnAction from the page script, which submits returnForm.
    _jspx_th_bt_assetBt_0.setOnClickFunction("returnAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    _jspx_th_bt_assetBt_0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so this handler is not handed back to the
    // pool.
    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // The handler goes back to the pool only on the normal path, after doEndTag.
    tagPool.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }
}
