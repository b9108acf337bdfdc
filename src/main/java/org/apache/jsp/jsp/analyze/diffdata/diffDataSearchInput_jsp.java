/*
 * Renders a search input page for difference data as Shift_JIS HTML, using login and pending-field
 * details held in the HTTP session. _jspService first collects the logged-in user's account data
 * and managed group. It then redirects to an error page when the request has no eventName
 * attribute or no logged-in account. Otherwise it writes the head with client-side script, a form
 * that posts to /Servlet with its hidden eventName filled by that script, and pooled button tags.
 * The two tag handler pools are created in _jspInit and released in _jspDestroy. Each handler
 * taken during a request goes back to its pool after doEndTag, unless doEndTag asks to skip the
 * page.
 */
package org.apache.jsp.jsp.analyze.diffdata;

import java.util.Locale;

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
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * 差異レポート検索フォーム
 */
public final class diffDataSearchInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Passes the file name to JSPImageController.getString and returns its result unchanged.
 */
public String getJspImage(String fileName) {
    return JSPImageController.getString(fileName);
}


  /**
   * Paths of the included fragments and the tag library descriptor this page depends on, handed
   * out by getDependants; the Vector is sized for exactly these seven entries.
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
   * Pool of AssetBtTag handlers shared by all three buttons; each button takes one, configures it,
   * and returns it after doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Pool of AssetBtGroupTag handlers for the bottom button bar that wraps the submit and close
   * buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools are built from the servlet config before any request arrives; _jspService uses
    // them without null checks, so this must run first.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases every pooled handler when the servlet is taken out of service, which pairs with the
    // creation in _jspInit.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Requests a page context with no error page URL, no automatic session, an 8192-character
      // buffer and autoflush; because no session is requested, the session is looked up by hand
      // below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
	// getSession(false) returns null rather than creating a session, so every session read below
	// is guarded against null.
	session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	
	String contextPath	 = request.getContextPath();
	Locale locale = request.getLocale() ;

	// The request attribute eventName marks an arrival through the expected flow; when it is null,
	// the page later redirects to the flow error page.
	String strEventName = (String)request.getAttribute("eventName");

	/** セッション情報 */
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

	// With no session or no LoginUserInfoEVO, all login fields keep their defaults: null strings
	// and false flags.
	if(session != null){
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if(loginUserInfoEVO != null){
			// ログインユーザ権限情報取得
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();	// 権限
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();	// EXPORT権限有無
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
	
			// 現在管理対象企業取得
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				// 共有ログイン時
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if(nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					// Example: account u1 and group supervisor u1 set the flag to true, while a
					// supervisor of u2 leaves it false.
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						isNowManageGroupHasSV = true;
					}
				}
			}
			
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
 	ItemSetupEVO itemSetupEVO = session != null ? (ItemSetupEVO)session.getAttribute("ItemSetupEVO") : null;

	/** 棚卸差異対象項目 */
	String strIsMatchWholeWordOnly = session != null ? (String)session.getAttribute("IsMatchWholeWordOnly") : null;
	String strFieldItemName = session != null ? (String)session.getAttribute("FieldItemName") : null;
	String strFieldName = "";
	
	// A missing field name becomes an empty string, so the value attribute of the input is printed
	// empty rather than as null.
	if( strFieldItemName != null ) strFieldName = strFieldItemName; 
	
	// Only the exact string "0" turns whole-word matching off: null, "1" or "x" keep it true, and
	// "0" makes it false, which decides the checked radio button.
	boolean bIsMatchWholeWordOnly = true;
	
	if( strIsMatchWholeWordOnly != null && strIsMatchWholeWordOnly.equals("0") ) bIsMatchWholeWordOnly = false;

      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

// The redirect happens while only a few line breaks sit in the 8192-character buffer, so the
// response is not yet committed; the return passes through finally, which releases the page
// context.
if(strEventName == null){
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
 // This check comes after the event check, so a request missing both goes to the flow error page.
 // loginUserInfoEVO is set only when a session exists, so passing here also guarantees a non-null
 // session for the removals below.
 if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text comes from HTMLUtil.getItem for key ITEM_937 in the request locale.
      out.print(HTMLUtil.getItem("ITEM_937", locale));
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
      // ledgerSearchAction opens modalWin.jsp with the field-select event in a modal dialog. A
      // truthy return value leads to overWriteQ, which asks for confirmation with S_MSG_037 only
      // when itemName already holds text, and then reLoadAction resubmits with the reinput event.
      // Every submitting function stops when submitCommonAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n\r\nfunction ledgerSearchAction(){\r\n\tvar status   = \"dialogWidth:725px;dialogHeight:425px;edge:sunken;resizable=no;status=yes;help:no\";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=DIFF_DATA_FIELD_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) overWriteQ();\r\n}\r\n\r\nfunction overWriteQ(){\r\n\t\r\n\tif( document.mainFrom.itemName.value.length > 0 ){\r\n\t\t");
      out.write("\r\n\t\tif( !confirm( \"");
      out.print(HTMLUtil.getScriptMsg( "S_MSG_037" , locale ));
      out.write("\" ) ) return;\r\n\t}\r\n\t\r\n\treLoadAction();\r\n}\r\nfunction reLoadAction(){\r\n\t\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"DIFF_DATA_SEARCH_REINPUT_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\n\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"DIFF_DATA_SEARCH_SUBMIT_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\n\r\nfunction closeAction(){\r\n    if( submitCommonAction() ) return;\r\n    ");

    	// These removals run on the server while the closeAction body is being written, not when
    	// the user closes the window. The stored field name and match flag are therefore shown on
    	// one render only, unless they are stored again.
    	session.removeAttribute("IsMatchWholeWordOnly");	
    	session.removeAttribute("FieldItemName");    	
    	
      out.write("\r\n    \twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n");
      out.write("<BR>\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<tr>\r\n\t\t<TD>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</TD>\r\n\t\t<td>\r\n\t\t");
      out.write("\r\n\t\t");
      out.print(HTMLUtil.getItem("ITEM_938", "br_12_b", locale));
      out.write("\r\n\t\t</td>\r\n\t</tr>\r\n\t<TR>\r\n\t\t<TD>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</TD>\r\n    \t<TD>\r\n\t\t\t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getItem("ITEM_758", "explanation2", locale));
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_585", "buttonM", locale), "explanation2", locale));
      out.write("\r\n        </TD>\r\n\t </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n<CENTER>\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false, so pressing Enter never posts; only the script functions post,
      // after setting eventName, and they target the _modalWin window.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t<TR>\r\n\t    \t<TD>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_006", locale) + "&nbsp;:&nbsp;" , "br_10_b"));
      out.write("\r\n\t        </TD>\r\n\t\t\t<TD>\r\n\t            <INPUT type=\"text\" name=\"itemName\" size=50 maxlength=");
      // The item name input takes the general input limit of 512.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      // The field name is HTML-encoded before it goes into the value attribute, so quotes and
      // angle brackets in it cannot end the attribute.
      out.print(StringUtil.getHTMLEncoding( strFieldName ));
      out.write("\" >\r\n\t\t\t</TD>\r\n\t\t\t<TD>&nbsp;&nbsp;&nbsp;&nbsp;</TD>\r\n\t\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // The search button calls ledgerSearchAction. It has no body, so the doStartTag result is
      // unused, and a SKIP_PAGE from doEndTag ends the request without returning the handler to
      // the pool.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_089");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_240");
      _jspx_th_bt_assetBt_0.setOnClickFunction("ledgerSearchAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<tr>\r\n\t\t\t<TD ></TD>\r\n\t\t\t<TD >\t\t\t\t\r\n\t\t\t\t<INPUT TYPE=RADIO NAME=\"isMatchWholeWordOnly\" VALUE=\"1\"   ");
// Exactly one of the two radio buttons is printed as checked: value 1 when bIsMatchWholeWordOnly
// is true, value 0 otherwise.
if( bIsMatchWholeWordOnly ) out.print( "checked" ); 
      out.write("      > ");
      out.print(HTMLUtil.getItem("ITEM_384", "br_10", locale));
      out.write("&nbsp;\r\n\t\t\t\t<INPUT TYPE=RADIO NAME=\"isMatchWholeWordOnly\" VALUE=\"0\"  ");
if( !bIsMatchWholeWordOnly ) out.print( "checked" ); 
      out.write("       > ");
      out.print(HTMLUtil.getItem("ITEM_385", "br_10", locale));
      out.write("\r\n       \t\t</TD>\r\n\t\t\t<TD ></TD>\r\n\t\t\t<TD ></TD>\r\n\t\t</tr>\r\n\t</TABLE>\r\n</FORM>\r\n<BR>\r\n</CENTER>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      // The button bar is 600 wide and "40" high with a dark background; the two buttons below are
      // nested in it through setParent.
      _jspx_th_bt_assetBtGroup_0.setWidth(600);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY leaves the buttons out, and EVAL_BODY_INCLUDE writes them straight to the
      // current writer. Any other value pushes a BodyContent, so the buttons are buffered and
      // handed to the group tag through setBodyContent and doInitBody.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, and each pass takes fresh
        // button handlers from the pool and returns them.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          // Setting the group as parent lets the nested button reach its enclosing group tag.
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_113");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_141");
          // The submit button calls submitAction, which posts with the submit event.
          _jspx_th_bt_assetBt_1.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_2.setBtID("BT_025");
          _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_073");
          // The close button calls closeAction, which closes the window after submitCommonAction
          // allows it.
          _jspx_th_bt_assetBt_2.setOnClickFunction("closeAction");
          _jspx_th_bt_assetBt_2.setRequest(request);
          int _jspx_eval_bt_assetBt_2 = _jspx_th_bt_assetBt_2.doStartTag();
          if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when a body was pushed, which restores the outer writer; without it,
        // the footer below would land in the group's buffer.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group's doEndTag runs after its body, and a SKIP_PAGE result stops output before the
      // closing tags and footer scripts.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag, at the very end of
      // the response.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so nothing is done. Otherwise
      // out is reset from _jspx_out because it may still point at a pushed body, unsent buffered
      // output is cleared, and the page context handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every exit, including the early returns after redirects
      // and after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
