/*
 * Renders an HTML page that embeds the CircleGraph applet and a hidden pair of print and close
 * buttons, for a user who has reached it through the normal event flow and is logged on.
 * _jspService reads the login details from the session and redirects to a flow error page when the
 * request has no eventName attribute, or to a logon error page when no logged-on account is found.
 * It then sizes the applet and its window from the maxInfo and selectItem request attributes.
 * These sizes go both into the APPLET tag and into an onload script that asks the parent window to
 * resize. The button tags come from two handler pools that are created in _jspInit and released in
 * _jspDestroy, and each tag helper returns true when rendering must stop.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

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
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * JSP
 *
 * PC利用者画面のグラフ表示をするためのJSP（Applet呼び出し用)
 *
 */
public final class pcUserGraphViewApplet_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Resolves an image string by id through JSPImageController and reads no page state.
   */
  public String getJspImage( String  id){
    return JSPImageController.getString( id);
  }

    /**
     * Included fragments and the tag library descriptor this page depends on, handed to the
     * container through getDependants.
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
     * Pool for the button group handler; a handler taken from it goes back with reuse only when
     * its tag ends normally.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_actionGroup_height_bgColor_width;
    /**
     * Shared by both the print and close button handlers, which are taken and returned one after
     * the other.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates both pools before any request is served, since the tag helpers called from
     * _jspService take handlers from them.
     */
    public void _jspInit() {
      _jspx_tagPool_bt_actionGroup_height_bgColor_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
      _jspx_tagPool_bt_actionGroup_height_bgColor_width.release();
      _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody.release();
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

  // These stay null or false when there is no session or no LoginUserInfoEVO; only
  // loginUserInfoEVO and its account decide the logon redirect further down.
  String sessionID = null;
  UserInfoEVO loginUserInfoEVO   = null;
  String strLoginUserID          = null;
  String strLoginUserName        = null;
  String strLoginUserAuthority   = null;
  boolean isLoginUserCommon      = false;
  boolean isExportFlag           = false;
  boolean isLoginUserHasSV       = false;
  String strNowManageGroupID     = null;
  String strNowManageGroupName   = null;
  boolean isNowManageGroupHasSV  = false;

  try {
     _jspxFactory = JspFactory.getDefaultFactory();
     response.setContentType("text/html; charset=Shift_JIS");
     // The 8192-byte buffer holds the whitespace written before the redirect checks, so the
     // response is not yet committed when sendRedirect is called.
     pageContext = _jspxFactory.getPageContext(this, request, response,
     null, false, 8192, true);
     _jspx_page_context = pageContext;
     application = pageContext.getServletContext();
     config = pageContext.getServletConfig();
     out = pageContext.getOut();
     _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // Passing false means no session is created, so a visitor without one falls through to the
    // logon error redirect.
    session = request.getSession(false);
    
    Logger.debug( this ,  HTMLUtil.getJSPLog(request, session) );

    String contextPath = request.getContextPath();

    
     Locale locale = request.getLocale();

    
    // Read before any login check because it drives the flow error redirect, which is tested
    // first.
    String strEventName = (String)request.getAttribute("eventName");

    if (session != null) {
          
       sessionID = session.getId();
       loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

       if(loginUserInfoEVO != null) {
            
            strLoginUserID           = loginUserInfoEVO.getAccount();
            strLoginUserName         = loginUserInfoEVO.getUserName();
            strLoginUserAuthority    = loginUserInfoEVO.getAuthority();
            isLoginUserCommon        = loginUserInfoEVO.getCommon();
            isExportFlag             = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV         = loginUserInfoEVO.getHasSV();

            
            // A common user or authority A00001 gets the fixed group ID g0000000000. Authority
            // A00002 takes its group from NowManageSiteGroupInfoEVO. Any other authority leaves
            // the group ID and name null.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
                 strNowManageGroupID = "g0000000000";
            }else if( strLoginUserAuthority.equals( "A00002")) {
               SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

               if(nowManageSiteGroupInfoEVO!=null){
                    
                   strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // Marks the managed group as supervised by this user only when the login
                    // account equals the group's supervisor.
                    if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) isNowManageGroupHasSV = true;
            	 }
            }


           
            // Both names are HTML-encoded only after all reads from the EVOs are done.
            strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
            
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

      }
    }

      out.write("\r\n\r\n"); out.write("\r\n\r\n");
      out.write("\r\n\r\n"); out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


    
    // The flow check runs before the logon check, so a request without eventName goes to
    // flowErr.jsp even when the user is logged on; return stops all further output.
    if (strEventName  ==null ) {
       response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
       return ;
    }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


  // Reached only with an eventName present. A missing session, a missing LoginUserInfoEVO or a
  // null account each send the user to logonErr.jsp.
  if (loginUserInfoEVO ==null
      || loginUserInfoEVO.getAccount() == null){
    response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
    return ;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


 
 String strParam = (String)request.getAttribute( "appletParam");
 String strSelectItem = (String)request.getAttribute( "selectItem");
 // maxInfo must be set as an Integer request attribute; it is unboxed straight into an int.
 int intMaxInfo = (Integer)request.getAttribute( "maxInfo");

 ArrayList lstTitle = StringUtil.getPartitionString( strSelectItem, 30);
 // Applet width grows by 5 pixels per maxInfo and height by 20 per lstTitle entry. The window adds
 // 40 and 120 of margin and is capped at 1000 by 700. For example, maxInfo 20 with three titles
 // gives a 650 by 490 applet in a 690 by 610 window, while maxInfo 100 gives an applet 1050 wide
 // in a window capped at 1000.
 int intAppletWidth = 550 + 5*intMaxInfo;
 int intAppletHeight = 430 + 20 * lstTitle.size();
 int intWindowWidth = Math.min( 1000, intAppletWidth + 40);
 int intWindowHeight = Math.min( 700, intAppletHeight + 120);

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_074", locale) );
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
      // openAction runs from the body's onLoad. It passes the window size, the applet size and
      // this window to resizeAction in the parent frame.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\tparent.resizeAction( ");
      out.print(intWindowWidth);
      out.write(",\r\n\t                     ");
      out.print(intWindowHeight);
      out.write(",\r\n\t                     ");
      out.print(intAppletWidth);
      out.write(",\r\n\t                     ");
      out.print(intAppletHeight);
      out.write(",\r\n\t                     window );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=0px leftMargin=0px onLoad=\"JavaScript:openAction();\" >\r\n<APPLET width    = \"");
      out.print(intAppletWidth);
      out.write("\"\r\n        height   = \"");
      out.print(intAppletHeight);
      out.write("\"\r\n        align    = \"top\"\r\n        vspace   = \"0\"\r\n        hspace   = \"0\"\r\n\t\tcodebase = \"");
      out.print(contextPath);
      // appletWidth and appletHeight repeat the tag's own size as parameters the applet can read.
      out.write("/applets\"\r\n\t\tcode     = \"CircleGraph.class\" >\r\n\r\n\t<PARAM name=\"appletWidth\"  value=\"");
      out.print(intAppletWidth);
      out.write("\" >\r\n\t<PARAM name=\"appletHeight\" value=\"");
      out.print(intAppletHeight);
      out.write("\" >\r\n\t");

		// Writes one PARAM per title entry, named appletTitle_0, appletTitle_1 and so on, with
		// each value HTML-encoded.
		for( int i=0;  i < lstTitle.size();  i++){
      out.write("\r\n\t\t<PARAM name=\"appletTitle_");
      out.print(i);
      out.write("\" value=\"");
      out.print(StringUtil.getHTMLEncoding( (String)lstTitle.get(i)));
      out.write("\" >\r\n\t");
		}
      out.write('\r');
      out.write('\n');
      out.write('	');
      // appletParam is printed without encoding, directly into the APPLET body after the title
      // parameters.
      out.print(strParam);
      out.write("\r\n</APPLET>\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n\t");

    // The buttons render inside a hidden span. A true result means a tag asked to skip the rest of
    // the page, so nothing after it is written.
    if (_jspx_meth_bt_actionGroup_0(_jspx_page_context, request, intWindowWidth))
      return;
      out.write("\r\n</SPAN>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other error discards buffered output and is
      // passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a redirect, so an obtained page
      // context is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the button group 40 pixels high on a #3F3F3F background and 40 pixels narrower than
   * the window, which matches the applet width when the window is not capped (690 gives 650).
   */
  private boolean _jspx_meth_bt_actionGroup_0(PageContext _jspx_page_context, HttpServletRequest request, int intWindowWidth)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  button group tag
    jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_actionGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_actionGroup_height_bgColor_width.get(jp.co.prideza.tag.AssetBtGroupTag.class);
    _jspx_th_bt_actionGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_actionGroup_0.setParent(null);
    _jspx_th_bt_actionGroup_0.setWidth((intWindowWidth-40));
    _jspx_th_bt_actionGroup_0.setHeight("40");
    _jspx_th_bt_actionGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_actionGroup_0 = _jspx_th_bt_actionGroup_0.doStartTag();
    // Any start result other than EVAL_BODY_INCLUDE asks for buffered body content. Output
    // therefore goes into a pushed BodyContent, and popBody restores it after the loop.
    if (_jspx_eval_bt_actionGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_bt_actionGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_actionGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_actionGroup_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_bt_action_0(_jspx_th_bt_actionGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_bt_action_1(_jspx_th_bt_actionGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('	');
        // The body, made up of both buttons, repeats while doAfterBody returns EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_bt_actionGroup_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_actionGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // On SKIP_PAGE the handler is not returned to the pool, and true propagates up to _jspService.
    if (_jspx_th_bt_actionGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_actionGroup_height_bgColor_width.reuse(_jspx_th_bt_actionGroup_0);
    return false;
  }

  /**
   * Adds the print button BT_021, whose message is B_MSG_241 and whose click calls printAction. It
   * is nested under the group handler passed in, and it reaches the pool only after a normal end.
   */
  private boolean _jspx_meth_bt_action_0(JspTag _jspx_th_bt_actionGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  print button
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_action_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_action_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_action_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_actionGroup_0);
    _jspx_th_bt_action_0.setBtID("BT_021");
    _jspx_th_bt_action_0.setB_MsgID("B_MSG_241");
    _jspx_th_bt_action_0.setOnClickFunction("printAction");
    _jspx_th_bt_action_0.setRequest(request);
    _jspx_th_bt_action_0.doStartTag();
    if (_jspx_th_bt_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody.reuse(_jspx_th_bt_action_0);
    return false;
  }

  /**
   * Adds the close button BT_135, whose message is B_MSG_017 and whose click calls closeAction. It
   * follows the same steps as the print button, with its own handler from the shared pool.
   */
  private boolean _jspx_meth_bt_action_1(JspTag _jspx_th_bt_actionGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  close button
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_action_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_action_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_action_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_actionGroup_0);
    _jspx_th_bt_action_1.setBtID("BT_135");
    _jspx_th_bt_action_1.setB_MsgID("B_MSG_017");
    _jspx_th_bt_action_1.setOnClickFunction("closeAction");
    _jspx_th_bt_action_1.setRequest(request);
    _jspx_th_bt_action_1.doStartTag();
    if (_jspx_th_bt_action_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_action_onClickFunction_b_MsgID_btID_nobody.reuse(_jspx_th_bt_action_1);
    return false;
  }
}
