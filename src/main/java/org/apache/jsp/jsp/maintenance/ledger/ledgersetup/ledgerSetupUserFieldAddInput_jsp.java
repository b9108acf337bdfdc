/*
 * Serves an HTML page with a one-field form. It first checks that the request carries an eventName
 * attribute and that the session holds a logged-in user, and redirects to an error page when
 * either is missing. It then prints a text box prefilled from the session's ItemSetupEVO, plus a
 * bar with two buttons. The form posts eventName LEDGER_SETUP_USER_FIELD_ADD_EXEC_EVENT and the
 * typed fieldName to the application's /Servlet, into the window named _modalWin. _jspInit creates
 * the two tag handler pools, _jspService borrows from them and returns to them while drawing the
 * button bar, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgersetup;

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
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * The container calls _jspService once per request; the two pool fields are the only instance
 * state shared across requests.
 */
public final class ledgerSetupUserFieldAddInput_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Passes the key straight to JSPImageController.getString and returns its result unchanged.
   */
  public String getJspImage(String key){ 
    return JSPImageController.getString(key);
  }

  /**
   * Paths of the fragments and the tag library descriptor this page depends on, handed out by
   * getDependants as JspSourceDependent requires.
   */
  private static java.util.Vector _jspx_includes;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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

  /**
   * Each pool hands out reusable handlers for one tag with one fixed attribute set: the first for
   * the button group, the second for single buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_assetBt_AssetBtGroupTag_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody;

  /**
   * Must run before _jspService, since the pools are read there without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_assetBt_AssetBtGroupTag_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers when the page is taken out of service; the pools must not be used
   * after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_assetBt_AssetBtGroupTag_width_height_bgColor.release();
    _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody.release();
  }

  /**
   * Gathers login state, redirects and stops when eventName or the login is missing, then writes
   * the head, the form and the button bar; any throwable lands in the catch, and finally runs on
   * every path, early returns included.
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments ask for no error page, no new session, an 8192-byte output buffer and
      // autoflush; since needSession is false, the session is fetched below with
      // getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");




    out.write("\r\n\r\n\r\n");
    // getSession(false) returns null instead of creating a session; that leaves userInfoEVO null
    // and sends the request to the logon error page further down.
    session = request.getSession(false);
    Logger.debug(this , HTMLUtil.getJSPLog(request,session) ) ;
    String contextPath = request.getContextPath() ;
    Locale locale = request.getLocale();

    // Read before any check; a request without this attribute is redirected to the flow error page
    // once the common block is done.
    String strEventName = (String)request.getAttribute("eventName");

    String strSessionID = null;
    UserInfoEVO userInfoEVO = null;
    String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuth = null;
    boolean blnCommon = false ;
    boolean blnExportFlag = false;
    boolean blnLoginUserHasSV = false ;
    String strNowManageGroupID = null;
    String strNowManageGroupName = null;
    boolean blnNowManageGroupHasSV = false ;
 
    // The login fields and the managed group are filled only when a session with a
    // LoginUserInfoEVO exists; otherwise they keep their null or false defaults.
    if( session != null ){
        strSessionID   = session.getId();
        userInfoEVO    = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");   

        if( userInfoEVO != null ){
            strLoginUserID      = userInfoEVO.getAccount();
            strLoginUserName    = userInfoEVO.getUserName();
            strLoginUserAuth    = userInfoEVO.getAuthority();
            blnCommon           = userInfoEVO.getCommon();
            blnExportFlag       = userInfoEVO.getExportFlag();
            blnLoginUserHasSV   = userInfoEVO.getHasSV();   // ユーザがＳＶをもっているか
            
            // Three outcomes: a common user or authority A00001 gets group ID g0000000000,
            // authority A00002 takes its group from NowManageSiteGroupInfoEVO, and any other
            // authority leaves the group ID and name null.
            if ( !blnCommon && !strLoginUserAuth.equals("A00001") ) {   
                if ( strLoginUserAuth.equals("A00002") ) {  
                    SiteGroupInfoEVO siteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
                    if (  siteGroupInfoEVO != null ) {
                        strNowManageGroupID    = siteGroupInfoEVO.getSiteGroupID(); 
                        strNowManageGroupName  = siteGroupInfoEVO.getSiteGroupName();       
                        // Calling equals on the login ID makes a null supervisor compare as false;
                        // the flag is set only when the login account is that group's supervisor.
                        if( strLoginUserID != null && strLoginUserID.equals(siteGroupInfoEVO.getSuperVisor())){
                            blnNowManageGroupHasSV = true;
                        } // if
                    } // if
                } // if        
            } else {
                // 共通ユーザ、またはA00001の場合は、g0000000000とする
                strNowManageGroupID  = "g0000000000";
            } // if
            // Both names are HTML-encoded after the branch above so later output can print them as
            // text; the group name may still be null at this point.
            strLoginUserName        = StringUtil.getHTMLEncoding(strLoginUserName);      
            strNowManageGroupName   = StringUtil.getHTMLEncoding(strNowManageGroupName);
        } // if
    } // if

    out.write("\r\n\r\n");




    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    out.write("\r\n\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n");
    // Up to here only line breaks have gone into the 8192-byte buffer, so the response is not yet
    // committed and the redirect can still be sent; return stops all further page output.
    if (strEventName == null) {
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n\r\n\r\n");
    //ログインチェック
    if ((userInfoEVO == null) || (userInfoEVO.getAccount() == null)) {	//ログイン情報がない場合
        // A user object without an account also counts as not logged in.
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
        return;
	}

    out.write("\r\n");
    out.write("\r\n\r\n");
	// The session is non-null here, because a null session would have left userInfoEVO null and
	// returned above.
	ItemSetupEVO inEvo = (ItemSetupEVO) session.getAttribute("ItemSetupEVO");
	
	// Encoded because it is printed inside the text box's value attribute, where an unescaped
	// quote would end the attribute early.
	String fieldName = StringUtil.getHTMLEncoding(inEvo.getClassification());

    out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
    out.write('\r');
    out.write('\n');
    out.write('	');
    out.print( HTMLUtil.getItem("ITEM_774", locale) );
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
    // openAction runs on load. submitAction returns without submitting when submitCommonAction
    // reports true, and otherwise submits actionForm; this is the only way the form is sent, since
    // its onSubmit returns false.
    out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.print( HTMLUtil.getItem("ITEM_775", "explanation2", locale) );
    out.write("\r\n<BR>\r\n");
    out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_585", "buttonM", locale),"explanation2", locale) );
    out.write("\r\n\r\n<BR>\r\n<CENTER>\r\n<FORM action=\"");
    out.print(contextPath);
    // target _modalWin sends the server's response into a window of that name instead of this
    // page.
    out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LEDGER_SETUP_USER_FIELD_ADD_EXEC_EVENT\" >\r\n\t<TABLE>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t");
    out.print(HTMLUtil.getStyle( (HTMLUtil.getItem("ITEM_776", locale) + "&nbsp;:&nbsp;"), "br_10"));
    out.write("\r\n\t\t\t\t<INPUT type=\"text\" name=\"fieldName\" size=58 maxLength=");
    // The browser limits the typed length to StaticFinal.INPUT_MAXLENGTH.
    out.print( StaticFinal.INPUT_MAXLENGTH );
    out.write(" value=\"");
    out.print(fieldName);
    out.write("\" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=center >\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><TR>\r\n\t\t\t\t\t<TR><TD>");
    out.print( HTMLUtil.getItem("ITEM_777", "br_10", locale) );
    out.write("</TD></TR>\r\n\t\t\t\t\t<TR><TD>");
    out.print( HTMLUtil.getItem("ITEM_778", "br_10", locale) );
    out.write("</TD></TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</CENTER>\r\n\r\n");
    //  /taglib/bt.tld:AssetBtGroupTag
    jp.co.prideza.tag.AssetBtGroupTag _jspx_th_assetBt_AssetBtGroupTag_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_assetBt_AssetBtGroupTag_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
    // The handler is borrowed from the pool and gets no parent because it is the outermost tag; it
    // is sized 480 wide by "40" high with a dark background before doStartTag.
    _jspx_th_assetBt_AssetBtGroupTag_0.setPageContext(_jspx_page_context);
    _jspx_th_assetBt_AssetBtGroupTag_0.setParent(null);
    _jspx_th_assetBt_AssetBtGroupTag_0.setWidth(480);
    _jspx_th_assetBt_AssetBtGroupTag_0.setHeight("40");
    _jspx_th_assetBt_AssetBtGroupTag_0.setBgColor("#3F3F3F");
    // The returned code decides the body: SKIP_BODY omits both buttons, EVAL_BODY_INCLUDE writes
    // them straight to out, and any other value buffers them in a pushed BodyContent handed to the
    // tag.
    int _jspx_eval_assetBt_AssetBtGroupTag_0 = _jspx_th_assetBt_AssetBtGroupTag_0.doStartTag();
    if (_jspx_eval_assetBt_AssetBtGroupTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_assetBt_AssetBtGroupTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_assetBt_AssetBtGroupTag_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_assetBt_AssetBtGroupTag_0.doInitBody();
      }
      // The body, two buttons, is written again for as long as doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\r\n    ");
        //  /taglib/bt.tld:AssetBtTag
        jp.co.prideza.tag.AssetBtTag _jspx_th_assetBt_AssetBtTag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody.get(jp.co.prideza.tag.AssetBtTag.class);
        _jspx_th_assetBt_AssetBtTag_0.setPageContext(_jspx_page_context);
        // The group handler is set as parent, linking this button to its enclosing tag.
        _jspx_th_assetBt_AssetBtTag_0.setParent(_jspx_th_assetBt_AssetBtGroupTag_0);
        _jspx_th_assetBt_AssetBtTag_0.setBtID( "BT_113" );
        _jspx_th_assetBt_AssetBtTag_0.setB_MsgID( "B_MSG_142" );
        // Clicking this button calls submitAction from the head script.
        _jspx_th_assetBt_AssetBtTag_0.setOnClickFunction("submitAction");
        _jspx_th_assetBt_AssetBtTag_0.setRequest(request);
        _jspx_th_assetBt_AssetBtTag_0.doStartTag();
        // SKIP_PAGE from doEndTag stops the page at once; the finally block still releases the
        // page context.
        if (_jspx_th_assetBt_AssetBtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        // Returning the handler to the pool lets the next get, just below, hand it out again.
        _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody.reuse(_jspx_th_assetBt_AssetBtTag_0);
        out.write("\r\n    ");
        //  /taglib/bt.tld:AssetBtTag
        jp.co.prideza.tag.AssetBtTag _jspx_th_assetBt_AssetBtTag_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody.get(jp.co.prideza.tag.AssetBtTag.class);
        _jspx_th_assetBt_AssetBtTag_1.setPageContext(_jspx_page_context);
        _jspx_th_assetBt_AssetBtTag_1.setParent(_jspx_th_assetBt_AssetBtGroupTag_0);
        _jspx_th_assetBt_AssetBtTag_1.setBtID( "BT_025" );
        _jspx_th_assetBt_AssetBtTag_1.setB_MsgID( "B_MSG_073" );
        // The second button closes the browser window instead of submitting.
        _jspx_th_assetBt_AssetBtTag_1.setOnClickFunction("window.close");
        _jspx_th_assetBt_AssetBtTag_1.setRequest(request);
        _jspx_th_assetBt_AssetBtTag_1.doStartTag();
        if (_jspx_th_assetBt_AssetBtTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_assetBt_AssetBtTag_requestOnClickFunction_btID_b_MsgID_Nobody.reuse(_jspx_th_assetBt_AssetBtTag_1);
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_assetBt_AssetBtGroupTag_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Pops only when a body was pushed above, restoring out to the page writer before the
      // closing markup.
      if (_jspx_eval_assetBt_AssetBtGroupTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag runs even when the body was skipped; SKIP_PAGE ends output here.
    if (_jspx_th_assetBt_AssetBtGroupTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return;
    _jspx_tagPool_assetBt_AssetBtGroupTag_width_height_bgColor.reuse(_jspx_th_assetBt_AssetBtGroupTag_0);
    out.write("\r\n</BODY>\r\n</HTML>\r\n");
	// フッター（デバッグスクリプトも含む）
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    // The footer scripts are printed after the closing HTML tag, each prefixed with the context
    // path.
    out.print(contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException marks a deliberate stop and is ignored; any other throwable first discards
    // buffered, unsent output, then goes to the page context's handler.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the redirects and SKIP_PAGE returns, so the page context
    // obtained above is always released.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
