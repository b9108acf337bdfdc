/*
 * Renders a fixed error notice page in Shift_JIS. It first reads the login user and the managed
 * site group from the session, if there is one, then writes the page. The page has stylesheets,
 * scripts, a bordered message box and one button drawn by a pooled tag handler. Client script
 * decides which of two message variants to show and what the button does: post a logout event to
 * /Servlet or close the window. The tag handler pool is created in _jspInit, borrowed and returned
 * during each request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.err;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class updateAfterEventErr_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Delegates to JSPImageController.getString. The result is printed straight into the src and
 * background attributes of the border table cells below.
 */
public String getJspImage(String code){ return jp.co.prideza.common.text.JSPImageController.getString(code);}

  /**
   * Holds the included fragments and the tag library this page depends on. getDependants returns
   * this same shared Vector.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 5 matches the five entries added next.
    _jspx_dependants = new java.util.Vector(5);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of button tag handlers shared across requests. It is null until _jspInit runs and is
   * released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_Bt_trigger_otherButtonAttribute_onClickFunction_btID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any _jspService call, because the service method takes its button handler
    // from this pool.
    _jspx_tagPool_bt_Bt_trigger_otherButtonAttribute_onClickFunction_btID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_Bt_trigger_otherButtonAttribute_onClickFunction_btID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The charset has to be set before the page context obtains the response writer, or it would
      // not apply to the output.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean: no error page, no session creation, an 8192-byte buffer and autoflush
      // on. The buffer is what the catch block clears when an error occurs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

   // getSession(false) never creates a session. When it returns null, every login and group field
   // below keeps its null or false default.
   HttpSession 		hSession 		= request.getSession(false);
   Logger.debug(this,HTMLUtil.getJSPLog(request,hSession));
   String				contextPath		 = request.getContextPath();

   java.util.Locale		locale 			= request.getLocale();
   
   String				strEventName	 = (String)request.getAttribute("eventName");

   String				strSessionID	 = null;
   
   UserInfoEVO          loginUserInfoEVO	= null;
   String				strLoginUserID	 = null;
   String				strLoginUserName = null;
   String				strLoginUserAuthority = null;
   boolean				isLoginUserCommon = false;
   boolean              isExportFlag      = false;
   boolean				isLoginUserHasSV = false;

   SiteGroupInfoEVO     nowManageSiteGroupInfoEVO = null;
   String				strNowManageGroupID 	= null;
   String				strNowManageGroupName 	= null;
   boolean				isNowManageGroupHasSV = false;

   if( hSession != null ){
       strSessionID		 = hSession.getId();

       loginUserInfoEVO = (UserInfoEVO)hSession.getAttribute("LoginUserInfoEVO");
       if( loginUserInfoEVO != null ){
	       strLoginUserID = loginUserInfoEVO.getAccount();
	       strLoginUserName = loginUserInfoEVO.getUserName();
	       strLoginUserAuthority = loginUserInfoEVO.getAuthority();
	       isLoginUserCommon = loginUserInfoEVO.getCommon();
		   isExportFlag = loginUserInfoEVO.getExportFlag();
	       isLoginUserHasSV = loginUserInfoEVO.getHasSV();

	       // Common users and authority "A00001" get a fixed group ID. "A00002" reads the group
	       // from the session. Any other authority leaves the group ID and name null.
	       if( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") )
			   strNowManageGroupID = "g0000000000";
	       else if( strLoginUserAuthority.equals("A00002") ){
	           nowManageSiteGroupInfoEVO 
	               = (SiteGroupInfoEVO)hSession.getAttribute("NowManageSiteGroupInfoEVO");
	           if( nowManageSiteGroupInfoEVO != null ){
				   strNowManageGroupID 	= nowManageSiteGroupInfoEVO.getSiteGroupID();
				   strNowManageGroupName 	= nowManageSiteGroupInfoEVO.getSiteGroupName();

	               // The group supervisor flag is set only when the login account equals the
	               // group's supervisor value.
	               if(strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))
	                   isNowManageGroupHasSV = true;
	           }
	       }

           // HTML-encode names against XSS
           strLoginUserName  = StringUtil.getHTMLEncoding( strLoginUserName );
           // This runs only when a login user object was found, so with no session or no user both
           // names stay null and unencoded.
           strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
       }
   }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // The title text comes from HTMLUtil.getItem, keyed by item code and the request locale.
      out.print(HTMLUtil.getItem( "ITEM_100", locale ));
      out.write("\r\n");
      out.write("</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // Every asset URL is prefixed with the context path so the links resolve under the
      // application's deployment path.
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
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
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n");
      // Both balloon messages are rendered on the server. The browser picks one at load time
      // through isMain(), which comes from a script loaded above.
      out.write("\r\nvar MSG = \"\";\r\nif( isMain() )\r\n\t\tMSG = \"");
      out.print(HTMLUtil.getBalloonMsg( "B_MSG_051", locale ));
      out.write("\";\r\nelse\tMSG = \"");
      out.print(HTMLUtil.getBalloonMsg( "B_MSG_017", locale ));
      // openAction runs on load. It sets the button tooltip to MSG, shows exactly one of the two
      // hidden spans, then calls openCommonAction. returnAction submits errForm in the main window
      // and closes the window otherwise.
      out.write("\";\r\n\r\nfunction openAction(){\r\n    document.getElementById('okButton').title = MSG;\r\n    if(  isMain() )\r\n         document.getElementById('forMain').style.display=\"inline\";\r\n    else document.getElementById('forSub' ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\tdocument.errForm.submit();\r\n\telse\t\t\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction()\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The hidden field always posts LOGOUT_EVENT. target _top makes the response replace the
      // whole window rather than a frame.
      out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n<BR><BR>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_16") );
      // Both spans start with display:none, so neither message appears unless openAction runs.
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n                <TR>\r\n                    <TD style=\"word-wrap:break-word;\" align=center >\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >\r\n                            ");
      out.write("\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getItem( "ITEM_203", "re_12_b", locale ));
      out.write("\r\n                            <BR>\r\n    \t\t\t\t        ");
      out.print(HTMLUtil.getItem( "ITEM_131", "re_12_b", locale ));
      out.write("\r\n                        </SPAN>\r\n                        <SPAN id=\"forSub\" style=\"display:none\" >\r\n                            ");
      out.write("\r\n                            ");
      out.write("\r\n                            ");
      // The sub-window variant passes re_10_b instead of re_12_b. It also inserts ITEM_144 before
      // ITEM_131.
      out.print(HTMLUtil.getItem( "ITEM_203", "re_10_b", locale ));
      out.write("\r\n                            <BR>\r\n                            ");
      out.print(HTMLUtil.getItem( "ITEM_144", "re_10_b", locale ));
      out.print(HTMLUtil.getItem( "ITEM_131", "re_10_b", locale ));
      out.write("\r\n                        </SPAN>\r\n\t\t\t\t    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_Bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_Bt_trigger_otherButtonAttribute_onClickFunction_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_Bt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_Bt_0.setParent(null);
      _jspx_th_bt_Bt_0.setBtID("BT_038");
      // The attribute string combines the status script bound to the JavaScript variable MSG with
      // id okButton. openAction finds the button by that id, so the two must stay in sync.
      _jspx_th_bt_Bt_0.setOtherButtonAttribute("" + HTMLUtil.getStatusScriptByVar("MSG") + " " + "id='okButton'");
      // Names the returnAction function defined in the page script, so the button's click runs it.
      _jspx_th_bt_Bt_0.setOnClickFunction("returnAction");
      _jspx_th_bt_Bt_0.setRequest(request);
      _jspx_th_bt_Bt_0.doStartTag();
      // On SKIP_PAGE the method returns at once. Reuse and the rest of the page are skipped, but
      // the finally block still releases the page context.
      if (_jspx_th_bt_Bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Returns the handler so a later request can take it from the pool.
      _jspx_tagPool_bt_Bt_trigger_otherButtonAttribute_onClickFunction_btID_nobody.reuse(_jspx_th_bt_Bt_0);
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other throwable first discards unflushed
      // buffered output, then goes to handlePageException. Output already flushed through
      // autoflush past 8192 bytes cannot be withdrawn.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early SKIP_PAGE return, so the page context is
      // always handed back to the factory that issued it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
