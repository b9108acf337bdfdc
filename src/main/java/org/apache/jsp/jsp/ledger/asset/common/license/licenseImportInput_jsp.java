/*
 * Renders the input page for importing a license file, answering with a Shift_JIS HTML page or
 * with a redirect to an error page. It first reads the login user and managed site group from the
 * session, then stops with a redirect when the request has no eventName attribute or no logged-in
 * account. Otherwise it writes a multipart form that posts the chosen file to the context's
 * /Servlet with eventName LICENSE_IMPORT_CONFIRM_EVENT. Below the form it writes a button group
 * built from two pooled tag handlers, whose pools are created in _jspInit and released in
 * _jspDestroy. Embedded JavaScript copies the selected path into a read-only box and, on submit,
 * replaces the buttons with a wait message.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class licenseImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Resolves an image key such as COMMON_09 to the text written into the IMG SRC attributes of the
   * wait message; the lookup is delegated entirely to JSPImageController.
   */
  public String getJspImage( String strImageName ){
    return jp.co.prideza.common.text.JSPImageController.getString(strImageName); 
  }
  /**
   * Holds the seven included fragments and tag library this page relies on, handed out unchanged
   * by getDependants as the JspSourceDependent contract requires.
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

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per tag handler class: _jspService borrows handlers with get and hands them back with
   * reuse, so each pool must exist before the first request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jal_bt_gr;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jal_bt;

  /**
   * Runs once before any request is served; without it the get calls in _jspService would hit null
   * pools.
   */
  public void _jspInit() {
    _jspx_tagPool_jal_bt_gr = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jal_bt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page is taken out of service, pairing with the creation
   * in _jspInit.
   */
  public void _jspDestroy() {
    _jspx_tagPool_jal_bt_gr.release();
    _jspx_tagPool_jal_bt.release();
  }

  /**
   * Builds the page context, gathers session data, applies two redirect guards in order and then
   * writes the page; every early return still passes through the finally block that releases the
   * page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context obtains its writer so the Shift_JIS
      // charset applies to everything written afterwards.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no session participation, an 8192-byte buffer and
      // auto-flush; because output is buffered, the blank lines written before the guards below
      // leave the response uncommitted, so sendRedirect can still succeed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
    // Passing false never creates a session; with no session every login field keeps its default
    // and the logon guard below redirects.
    HttpSession  mySession = request.getSession(false);
    // Logging happens for every request, including ones that are redirected by the guards below.
    Logger.debug( this, HTMLUtil.getJSPLog( request , mySession) );
  
    /*--------------------------------------------------------------------*/
    /*   セッション及び制御系パラメータ                                   */
    /*--------------------------------------------------------------------*/
	String              contextPath             = request.getContextPath();  
    Locale              locale                  = request.getLocale();

    // A request reaching this page without the eventName attribute, for example a direct browser
    // request, leaves this null and is sent to the flow error page.
    String              strEventName            
                        = (String) request.getAttribute("eventName")        ;
    
    // Defaults below stay in place whenever there is no session or no LoginUserInfoEVO in it.
    String              sessionID               = null;    

    UserInfoEVO         loginUserEVO            = null                      ;
    String              strLoginUserID          = null                      ;
    String              strLoginUserName        = null                      ;

    String              strLoginUserAuthority   = null                      ;
    boolean             bLoginUserCommon        = false                     ;
    boolean             bExportFlag             = false                     ;
    boolean             bLoginUserHasSV         = false                     ;

    String              strNowManagedSiteGroupID = null                     ;
    String              strNowManagedSiteGroupName  = null                  ;
    boolean             bNowManagedSiteGroupHasSV   = false                 ;

    if( mySession != null ){
        sessionID  = mySession.getId()      ;
        loginUserEVO    = (UserInfoEVO)mySession.getAttribute( "LoginUserInfoEVO");
    

        if( loginUserEVO != null ){
            strLoginUserID          = loginUserEVO.getAccount()         ;
            strLoginUserName        = loginUserEVO.getUserName()        ;
    
            strLoginUserAuthority   = loginUserEVO.getAuthority()       ;
            bLoginUserCommon        = loginUserEVO.getCommon()          ;
            bExportFlag             = loginUserEVO.getExportFlag()         ;
            bLoginUserHasSV         = loginUserEVO.getHasSV()           ;
    
            /*----------------------------------------------------------------*/
            /*        処理対象ｸﾞﾙｰﾌﾟ                                          */
            /*----------------------------------------------------------------*/
            if( bLoginUserCommon || strLoginUserAuthority.equals( "A00001") ){
                // Common users and authority A00001 get the fixed group ID g0000000000 and no
                // group name; authorities other than A00001 and A00002 leave both ID and name
                // null.
                strNowManagedSiteGroupID     
                            = "g0000000000"                                 ;

            }else if( strLoginUserAuthority.equals( "A00002" ) ){
                // For authority A00002 the group comes from the session; if that attribute is
                // missing, ID, name and supervisor flag keep their defaults.
                SiteGroupInfoEVO    nowManageSiteGroupInfoEVO 
                    = (SiteGroupInfoEVO)mySession.getAttribute( "NowManageSiteGroupInfoEVO" );
                if( nowManageSiteGroupInfoEVO != null ) {
                    strNowManagedSiteGroupID        
                        = nowManageSiteGroupInfoEVO.getSiteGroupID()        ;
                    strNowManagedSiteGroupName      
                        = nowManageSiteGroupInfoEVO.getSiteGroupName()      ;
                    // The null check on the account comes first, so a user without an account
                    // never gets the supervisor flag and equals is never called on null.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor())){
                        bNowManagedSiteGroupHasSV = true                    ;
                    }
                }
            }
            // Names are HTML-encoded here, after all branches, so any later use in markup gets the
            // encoded form; the group name may still be null at this point.
            strLoginUserName            =StringUtil.getHTMLEncoding( strLoginUserName          ); 
            strNowManagedSiteGroupName  =StringUtil.getHTMLEncoding( strNowManagedSiteGroupName); 
        }
    }
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 //直接アクセスチェック

    if( strEventName == null ){
        // Returning right after the redirect keeps the rest of the page from being written into
        // the response.
        response.sendRedirect( request.getContextPath()+ "/jsp/err/flowErr.jsp" );
        return;
    }

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
// 不正アクセス
    if( (loginUserEVO == null ) || 
        (loginUserEVO.getAccount() == null) ){
        // This check runs after the flow check, so a request with neither eventName nor a session
        // goes to flowErr.jsp, not logonErr.jsp.
        response.sendRedirect( contextPath +
                "/jsp/err/logonErr.jsp" );
        return;
    }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The window title is the localized item ITEM_052, the same item shown later as the form
      // heading.
      out.print( HTMLUtil.getItem("ITEM_052", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // openAction shows the overWriteQ block and every 200 ms calls commonFlushAction with the
      // msg1 and msg2 span ids; importAction stops if submitCommonAction returns true, otherwise
      // swaps the button area for the actionMSG content, locks the file field and submits into the
      // _modalWin window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n    openCommonAction();\r\n   \tdocument.getElementById( \"overWriteQ\" ).style.display = \"inline\";\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\n// 参照\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.licenseFile.value;\r\n\t window.focus();\r\n}\r\n// 確認\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.licenseFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The hidden eventName is what tells /Servlet which event to run for this post.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LICENSE_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_1139","br_12_b", locale ));
      out.write("\r\n                &nbsp;\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_052","br_12_b", locale ));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      out.print(HTMLUtil.getItemWithSub("ITEM_368",HTMLUtil.getItem("ITEM_034","buttonM",locale),"explanation3", locale));
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                ");
      out.print(HTMLUtil.getItem("ITEM_041","explanation3", locale ));
      // The file input sits inside a 55 by 25 pixel span with hidden overflow, so only a clipped
      // part of the native control is visible; the chosen path is echoed into the dummy text box
      // instead.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"licenseFile\" size=0 ");
      // Extra attributes from getStatusScript for message B_MSG_016 are placed inside the file
      // input tag, before its onChange handler.
      out.print(HTMLUtil.getStatusScript("B_MSG_016", locale));
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n\t\t\t\t<DIV id=\"overWriteQ\" style=\"display:none\" >\r\n\t                ");
      // msg1 and msg2 carry the same item ITEM_054 in styles to_10_b and br_10_b, starting with
      // only msg2 visible; both ids are the ones openAction's timer passes to commonFlushAction.
      out.write("\r\n\t\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_054","to_10_b", locale) );
      out.write("</SPAN>\r\n\t\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_054","br_10_b", locale) );
      out.write("</SPAN>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_040","re_10_b", locale),"br_10", locale));
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      // The group tag is 410 wide, 40 high with background #3f3f3f, and contains the two buttons
      // as its body.
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_jal_bt_gr_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_jal_bt_gr.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_jal_bt_gr_0.setPageContext(_jspx_page_context);
      _jspx_th_jal_bt_gr_0.setParent(null);
      _jspx_th_jal_bt_gr_0.setWidth(410);
      _jspx_th_jal_bt_gr_0.setHeight("40");
      _jspx_th_jal_bt_gr_0.setBgColor("#3f3f3f");
      int _jspx_eval_jal_bt_gr_0 = _jspx_th_jal_bt_gr_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // value swaps out for a BodyContent handed to the tag, restored by popBody after the loop.
      if (_jspx_eval_jal_bt_gr_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_jal_bt_gr_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_jal_bt_gr_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_jal_bt_gr_0.doInitBody();
        }
        do {
          out.write("\r\n        ");
          // The import button BT_031 uses message B_MSG_015 and calls importAction on click.
          jp.co.prideza.tag.AssetBtTag _jspx_th_jal_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_jal_bt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_jal_bt_0.setPageContext(_jspx_page_context);
          _jspx_th_jal_bt_0.setParent(_jspx_th_jal_bt_gr_0);
          _jspx_th_jal_bt_0.setBtID("BT_031");
          _jspx_th_jal_bt_0.setB_MsgID("B_MSG_015");
          _jspx_th_jal_bt_0.setOnClickFunction("importAction");
          _jspx_th_jal_bt_0.setRequest(request);
          _jspx_th_jal_bt_0.doStartTag();
          // SKIP_PAGE ends the whole request at once; the handler is then not returned to its
          // pool.
          if (_jspx_th_jal_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
           return;
          }
          _jspx_tagPool_jal_bt.reuse(_jspx_th_jal_bt_0);
          out.write("\r\n        ");
          // The second button BT_019 uses message B_MSG_017 and closes the window on click.
          jp.co.prideza.tag.AssetBtTag _jspx_th_jal_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_jal_bt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_jal_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_jal_bt_1.setParent(_jspx_th_jal_bt_gr_0);
          _jspx_th_jal_bt_1.setBtID("BT_019");
          _jspx_th_jal_bt_1.setB_MsgID("B_MSG_017");
          _jspx_th_jal_bt_1.setOnClickFunction("window.close");
          _jspx_th_jal_bt_1.setRequest(request);
          _jspx_th_jal_bt_1.doStartTag();
          if (_jspx_th_jal_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
           return;
          }
          _jspx_tagPool_jal_bt.reuse(_jspx_th_jal_bt_1);
          out.write("\r\n    ");
          // If doAfterBody returns EVAL_BODY_AGAIN, both buttons are written once more; any other
          // value ends the loop.
          int evalDoAfterBody = _jspx_th_jal_bt_gr_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when pushBody ran above, so out points back at the page writer before
        // the group's end tag.
        if (_jspx_eval_jal_bt_gr_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // As with the buttons, SKIP_PAGE from the group tag stops the request before the handler
      // goes back to its pool.
      if (_jspx_th_jal_bt_gr_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       return;
      }
      _jspx_tagPool_jal_bt_gr.reuse(_jspx_th_jal_bt_gr_0);
      // The hidden actionMSG block, two COMMON_09 images around a scrolling ITEM_055 message, is
      // what importAction copies into actionButton on submit.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print(HTMLUtil.getItem("ITEM_055","br_12_b", locale ));
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // The footer scripts are written after the closing HTML tag, each path prefixed with the
      // context path like the other resources.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect and SKIP_PAGE returns, so the page context is
      // always given back to the factory that issued it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
