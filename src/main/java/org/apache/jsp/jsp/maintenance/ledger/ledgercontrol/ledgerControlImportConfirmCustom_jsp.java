/*
 * Renders an HTML confirmation page for a ledger-control import step, after checking that the
 * request carries an eventName attribute and that the session holds a logged-in user; if either
 * check fails it redirects to an error page instead. Every request parameter except three control
 * names is copied, in order, into hidden fields of a form that posts back to /Servlet, so the next
 * step receives the same values. A button-group tag wraps two pooled button tags whose click
 * handlers either resubmit that form with the custom import event or return to file selection. The
 * tag pools are created in _jspInit and released in _jspDestroy, and each _jspService call borrows
 * handlers from them and returns them.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * Page servlet whose per-request work all happens in _jspService; the only instance state is the
 * two tag-handler pools.
 */
public final class ledgerControlImportConfirmCustom_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Returns whatever JSPImageController maps the given key to, with no lookup or caching of its own.
 */
public String getJspImage(String strItem){
		return jp.co.prideza.common.text.JSPImageController.getString(strItem);
}

// Escapes a value for use inside a double-quoted HTML attribute
private static String escapeHtmlAttribute(String strValue){
		// A null input gives null rather than an empty string. Otherwise each of the five
		// characters below becomes an entity and every other character is copied, so a"b&c becomes
		// a&quot;b&amp;c.
		if( strValue == null ) return null;
		// The initial capacity is only the input length; the builder grows when entities lengthen
		// the text.
		StringBuilder sb = new StringBuilder(strValue.length());
		for(int i=0; i<strValue.length(); i++) {
			char c = strValue.charAt(i);
			switch(c) {
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '"':  sb.append("&quot;"); break;
				case '\'': sb.append("&#39;");  break;
				default:   sb.append(c);
			}
		}
		return sb.toString();
}



  /**
   * Paths of the included fragments and tag library this page depends on, filled once in the
   * static block and reported through getDependants.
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
   * Pool of button-group tag handlers, borrowed and returned once per request in _jspService.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of bodiless button tag handlers, from which two handlers are borrowed in turn for the two
   * buttons on each request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools must exist before _jspService calls get on them, so they are built here from the
    // servlet config.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the handlers the pools still hold when the servlet is taken out of service.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments give no error page URL, no session creation by the page context, an 8192-byte
      // buffer and auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;







      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // Passing false never creates a session, so session stays null for a visitor without one,
      // and every user field below then keeps its default.
      session = request.getSession(false);

      
      // Writes a debug log entry built from the request and session before any checks run.
      jp.co.prideza.common.log.Logger.debug(this,jp.co.prideza.common.text.HTMLUtil.getJSPLog(request, session));
 



      String contextPath = request.getContextPath();

      Locale locale = request.getLocale();
      
      String strEventName = (String)request.getAttribute("eventName");
      
      String sessionID = null;
      UserInfoEVO loginUserInfoEVO = null;
	  String strLoginUserID = null;
      String strLoginUserName = null;
      String strLoginUserAuthority = null;
      boolean isLoginUserCommon = false;
	  boolean isExportFlag = false;
	  boolean isLoginUserHasSV = false;

	  String  strNowManageGroupID  = null;
	  String  strNowManageGroupName = null;
	  boolean isNowManageGroupHasSV = false;
      
	// All login-derived values start as null or false and are only filled when both a session and
	// a LoginUserInfoEVO attribute exist.
	if( session != null ){
		sessionID = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
          strLoginUserID        = loginUserInfoEVO.getAccount();
          strLoginUserName      = loginUserInfoEVO.getUserName();
          strLoginUserAuthority = loginUserInfoEVO.getAuthority();
	      isLoginUserCommon     = loginUserInfoEVO.getCommon();
		  isExportFlag          = loginUserInfoEVO.getExportFlag();
		  isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
		  
		  // Common users and authority code "A00001" get the fixed group ID. Code "A00002" takes
		  // the group from the session attribute instead. Any other code leaves the group ID and
		  // name null.
		  if( isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
            	strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) {
	          SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
          	  if(nowManageSiteGroupInfoEVO!=null){
				strNowManageGroupID        = nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName      = nowManageSiteGroupInfoEVO.getSiteGroupName();
				// The supervisor flag is set only when the login account equals the group's
				// supervisor value, and never when the account is null.
				if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                    isNowManageGroupHasSV = true;
				}
          	  }
			}
          // Both names are replaced by their HTML-encoded forms.
          strLoginUserName = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strLoginUserName );
		  strNowManageGroupName = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}











      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


    // The redirect still works here because only line breaks have gone into the 8192-byte buffer,
    // so the response is not yet committed. The return still runs the finally block, which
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

    // This runs after the eventName check, so a request that fails both checks is sent to flowErr
    // rather than logonErr.
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
		String strTitleItemID = (String)request.getAttribute("titleItemID");
		String strExportEventName = (String)request.getAttribute("exportEventName");
		// SequencedHashMap keeps insertion order, which lets the loop below read names and values
		// by index in the order the parameters were enumerated.
		jp.co.prideza.common.SequencedHashMap<String, String> shmParam = new jp.co.prideza.common.SequencedHashMap<String, String>();
	    // Each parameter name is listed once. Because getParameter is used, a name with several
	    // values contributes only its first.
	    Enumeration enuParam = request.getParameterNames();
		while(enuParam.hasMoreElements()) {
			String strName = (String) enuParam.nextElement();
			String strValue = request.getParameter(strName);
			// These three are skipped so the form below does not repeat eventName, which it writes
			// separately from the exportEventName attribute.
			if( strName.equals("eventName") || strName.equals("exportEventName") || strName.equals("titleItemID") )
				continue;
			shmParam.put(strName, strValue);
		}  

      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The page title is looked up by item key for the request locale.
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_033", locale) );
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
      // In the client script, execFlg makes a second exportAction call show a message instead of
      // submitting again. submitAction returns early when submitCommonAction is true; otherwise it
      // switches exportForm to the custom import event. displayChange hides the submit div and
      // shows the receive frame.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportAction(pageIndex){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( jp.co.prideza.common.text.HTMLUtil.getScriptMsg("S_MSG_013", locale) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\tdocument.exportForm.submit();\r\n}\r\nfunction displayChange(){\r\n\tdocument.body.topMargin = \"0px\";\r\n\tdocument.body.leftMargin= \"0px\";\r\n\tdocument.getElementById(\"submit\").style.display=\"none\";\r\n\tdocument.getElementById(\"receive\").style.display=\"block\";\r\n}\r\nfunction reFileSelectAction() {\r\n\tdocument.rollbackForm.eventName.value=\"LEDGER_CONTROL_IMPORT_INPUT_EVENT\";\r\n\tdocument.rollbackForm.submit();\r\n}\r\nfunction submitAction (){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.exportForm.eventName.value=\"LEDGER_CONTROL_IMPORT_CUSTOM_EVENT\";\r\n\tdocument.exportForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // The rollbackForm field is overwritten by reFileSelectAction with the input event before it
      // is submitted, so its initial value is only a default.
      out.write("/Servlet\" method=\"POST\" name=\"rollbackForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"LEDGER_CONTROL_IMPORT_CUSTOM_EVENT\" >\r\n</FORM>\r\n<DIV id=\"submit\" style=\"display:block\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"exportForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
      // The initial event of exportForm comes from the exportEventName request attribute;
      // submitAction replaces it before posting.
      out.print(strExportEventName);
      out.write("\" >\r\n\t\t");
   // Emits one hidden field per collected parameter. For example, parameters a=1 and b=x"y become
   // name a value 1 and name b value x&quot;y.
   for(int i=0; i<shmParam.size(); i++) { 
      out.write("\r\n\t\t\t<INPUT type=\"hidden\" name=\"");
      out.print(escapeHtmlAttribute(shmParam.get(i)));
      out.write("\" value=\"");
      out.print(escapeHtmlAttribute(shmParam.getValue(i)));
      out.write("\" >\r\n\t\t");
   } 
      out.write("\r\n\t\t</FORM>\r\n</DIV>\r\n\t\t<BR>\r\n\t\t<TABLE width=80% border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-left: 50px\">\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowRap align=left height=55px>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_995", "br_12_b", locale) );
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_996", "br_12_b", locale) );
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowRap align=center height=55px >\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      // Builds one message from ITEM_336 with the ITEM_026 button label substituted into it,
      // styled as explanation3.
      out.print( jp.co.prideza.common.text.HTMLUtil.getItemWithSub("ITEM_336", jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation3", locale) );
      out.write("\r\n\t\t\t\t\t<BR>\t\t\t\t\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\t\t\r\n\t\t");
      // Group tag protocol: a handler is borrowed from the pool, given its context, parent and
      // attributes, then started. SKIP_BODY skips the buttons. Any result other than
      // EVAL_BODY_INCLUDE redirects output into a pushed body buffer, which popBody later undoes.
      // The body repeats while doAfterBody returns EVAL_BODY_AGAIN.
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_as_grp_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_as_grp_0.setPageContext(_jspx_page_context);
      _jspx_th_as_grp_0.setParent(null);
      _jspx_th_as_grp_0.setWidth(505);
      _jspx_th_as_grp_0.setHeight("40");
      _jspx_th_as_grp_0.setBgColor("#3F3F3F");
      int _jspx_eval_as_grp_0 = _jspx_th_as_grp_0.doStartTag();
      if (_jspx_eval_as_grp_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_as_grp_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_as_grp_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_as_grp_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          // Each button tag is bodiless, so only doStartTag and doEndTag run. A SKIP_PAGE result
          // ends the page at once; otherwise the handler goes back to the pool before the next one
          // is borrowed.
          jp.co.prideza.tag.AssetBtTag _jspx_th_as_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_as_bt_0.setPageContext(_jspx_page_context);
          _jspx_th_as_bt_0.setParent(_jspx_th_as_grp_0);
          // This button's click calls submitAction from the page script.
          _jspx_th_as_bt_0.setBtID("BT_018");
          _jspx_th_as_bt_0.setB_MsgID("B_MSG_014");
          _jspx_th_as_bt_0.setOnClickFunction("submitAction");
          _jspx_th_as_bt_0.setRequest(request);
          _jspx_th_as_bt_0.doStartTag();
          if (_jspx_th_as_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_as_bt_0);
          out.write("\r\n\t\t\t");
          jp.co.prideza.tag.AssetBtTag _jspx_th_as_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_as_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_as_bt_1.setParent(_jspx_th_as_grp_0);
          // This button's click calls reFileSelectAction, which posts rollbackForm.
          _jspx_th_as_bt_1.setBtID("BT_032");
          _jspx_th_as_bt_1.setB_MsgID("B_MSG_038");
          _jspx_th_as_bt_1.setOnClickFunction("reFileSelectAction");
          _jspx_th_as_bt_1.setRequest(request);
          _jspx_th_as_bt_1.doStartTag();
          if (_jspx_th_as_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_as_bt_1);
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_as_grp_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_as_grp_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_as_grp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_as_grp_0);
      // The hidden frame has id receive, which displayChange reveals, and its name is built from
      // the session ID plus _exportReceive. With no session, the printed name starts with null.
      out.write("\r\n\t\r\n<IFRAME type=\"hidden\" style=\"display:none\" id=\"receive\" src=\"\" width=0px height=100% name=\"");
      out.print(sessionID);
      out.write("_exportReceive\" frameBorder=0 ></IFRAME>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without further handling. Any other throwable discards the
      // buffered output and is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns and the SKIP_PAGE returns, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
