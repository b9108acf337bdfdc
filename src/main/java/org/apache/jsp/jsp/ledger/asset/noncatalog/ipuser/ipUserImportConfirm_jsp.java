/*
 * Renders the Shift_JIS confirmation page for an IP user import. It reads the logged-in user from
 * the session. It redirects to an error page when the request has no eventName attribute or the
 * session has no user account; otherwise it writes a page showing the import count and two
 * buttons. Each button is an AssetBtTag nested in an AssetBtGroupTag, both borrowed from tag
 * handler pools that _jspInit creates and _jspDestroy releases, so _jspInit must run before any
 * request is served. Errors other than SkipPageException clear the buffer and are passed to the
 * page context, which is released in finally.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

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

/**
 * IP電話URLインポート確認画面
 */
@SuppressWarnings({"unchecked", "unused"})
public final class ipUserImportConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

  // 共通メソッド
  public String getJspImage( String strFileName ){
    // Image paths come from JSPImageController; this page uses it for the two COMMON_09 icons that
    // surround the progress marquee.
    return JSPImageController.getString( strFileName );
  }
  //+++++ 共通処理[END] +++++//

  private static Vector _jspx_dependants;

  // The pool hands out AssetBtGroupTag handlers; it is filled in _jspInit, and handlers go back to
  // it through reuse after doEndTag.
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  // The pool hands out AssetBtTag handlers for both buttons in the group body, so one handler can
  // serve BT_018 and later BT_032.
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    // The capacity of 7 matches the seven adds below. getDependants returns this same shared
    // Vector.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return _jspx_dependants;
  }

  // Both pools are built from the servlet config; _jspService calls get and reuse on them, so they
  // must exist first.
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases both pools; handlers that were returned with reuse are let go here.
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are no error page URL, needsSession false, an 8192-byte buffer and autoflush
      // true; because no session is requested here, the session is read below with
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
      
    // getSession(false) returns null instead of creating a session, so a visitor with no session
    // keeps every login field at null or false and is later redirected to logonErr.jsp.
    HttpSession httpSession = request.getSession( false );
    Logger.debug( this, HTMLUtil.getJSPLog( request, httpSession ) );
  
    final String strContextPath = request.getContextPath();
    
    final Locale   locale          = request.getLocale();
    // A null eventName sends the user to the flow error page further down.
    final String   strEventName    = ( String )request.getAttribute( "eventName" );
    	
    String          strSessionID             = null;

    UserInfoEVO     loginUserInfoEVO          = null;
    String          strLoginUserID            = null;
    String          strLoginUserName          = null;
    String          strLoginUserAuthority     = null;
    boolean         isLoginUserCommon         = false;
    boolean         isExportFlag              = false;
    boolean         isLoginUserHasSV          = false;
    String          strNowManageGroupID       = null;
    String          strNowManageGroupName     = null;
    boolean         isNowManageGroupHasSV     = false;
    
    // When the session or its LoginUserInfoEVO is missing, every field above keeps its default
    // value.
    if( httpSession != null ){
      strSessionID             = httpSession.getId();
    
      loginUserInfoEVO         = (UserInfoEVO)httpSession.getAttribute( "LoginUserInfoEVO" );

      if( loginUserInfoEVO != null ){
        strLoginUserID         = loginUserInfoEVO.getAccount();
 	    strLoginUserName       = loginUserInfoEVO.getUserName();
 	    strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
 	    isLoginUserCommon      = loginUserInfoEVO.getCommon();
 	    isExportFlag           = loginUserInfoEVO.getExportFlag();
 	    isLoginUserHasSV       = loginUserInfoEVO.getHasSV();

	    // Common users and authority A00001 get the fixed group ID g0000000000. Authority A00002
	    // takes its group from the session attribute NowManageSiteGroupInfoEVO. Any other
	    // authority leaves the group ID and name null.
	    if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
		  strNowManageGroupID = "g0000000000";
	    }else{
	      if( strLoginUserAuthority.equals( "A00002" ) ){
	        // 管理課グループの場合
	        SiteGroupInfoEVO siteGroupInfoEVO = (SiteGroupInfoEVO)httpSession.getAttribute( "NowManageSiteGroupInfoEVO" );
	          
	        if( siteGroupInfoEVO != null ){
	          strNowManageGroupID    = siteGroupInfoEVO.getSiteGroupID();
	          strNowManageGroupName  = siteGroupInfoEVO.getSiteGroupName();
	            
	          // SVかそうでないか見る
	          if( strLoginUserID != null && strLoginUserID.equals( siteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;
	        }
	      }
	    }
	    
	    // The names are encoded in place, so from here on both variables hold the escaped form.
	    strLoginUserName    = StringUtil.getHTMLEncoding( strLoginUserName );
	    strNowManageGroupName  = StringUtil.getHTMLEncoding( strNowManageGroupName  );
      }
    }
    
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      
// This check runs before the logon check, so a request without eventName goes to flowErr.jsp even
// when no user is logged in; the return stops the rest of the page from being written.
if( strEventName == null ){
  response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
  
  return;
}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      
// ログインする時サーバ側に作成されたセッションが無い場合はエラー
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
  response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
  
  return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
   
// The import count is read as a String from the request attribute pcUserImportCount and shown in
// the ITEM_053 message, wrapped by HTMLUtil.getStyle with style bw_10_b2.
String strImportCount = ( String )request.getAttribute( "pcUserImportCount" );

    
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title text is the ITEM_033 entry for the request locale.
      out.print( HTMLUtil.getItem( "ITEM_033", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // openAction calls openCommonAction, then calls commonFlushAction on the msg1 and msg2 spans
      // every 400 ms. submitAction and returnAction stop early when submitCommonAction returns
      // true; reFileSelectAction does not call it. Before submitting, submitAction and
      // reFileSelectAction replace the actionButton div's HTML with the actionMSG div's HTML, so
      // the buttons give way to the progress marquee.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	openCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 400 );\r\n}\r\nfunction returnAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.submitForm.eventName.value=\"IP_USER_IMPORT_INPUT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\nfunction submitAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.getElementById(\"actionButton\").innerHTML=\r\n	document.getElementById(\"actionMSG\"   ).innerHTML;\r\n	document.submitForm.eventName.value=\"IP_USER_IMPORT_SUBMIT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\nfunction reFileSelectAction() {\r\n	document.getElementById(\"actionButton\").innerHTML=\r\n	document.getElementById(\"actionMSG\"   ).innerHTML;\r\n	document.submitForm.eventName.value=\"IP_USER_IMPORT_RESELECT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(strContextPath);
      // The form posts to /Servlet in the window named _modalWin; its only field is eventName,
      // which the scripts fill with the chosen event.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"submitForm\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n\r\n<BR><BR>\r\n");
      out.write("\r\n&nbsp;&nbsp;&nbsp;&nbsp;");
      // The styled import count is placed inside the ITEM_053 text using style br_10_b.
      out.print(HTMLUtil.getItemWithSub( "ITEM_053", HTMLUtil.getStyle( strImportCount, "bw_10_b2" ), "br_10_b", locale ) );
      out.write("\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n	<TR>\r\n		<TD height=\"116\" >\r\n           	");
      // msg1 and msg2 hold the same ITEM_054 text in two styles, one hidden and one inline, and
      // are the two span IDs passed to commonFlushAction.
      out.write("\r\n		    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem( "ITEM_054" , "to_10_b", locale ));
      out.write("</SPAN>\r\n		    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem( "ITEM_054" , "br_10_b", locale ));
      out.write("</SPAN>\r\n		</TD>\r\n	</TR>\r\n</TABLE>\r\n</CENTER>\r\n\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n	");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // The group handler comes from its pool and is top-level, so it has no parent; it is given
      // width 410, height "40" and background #3F3F3F.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(410);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY leaves out both buttons. EVAL_BODY_INCLUDE writes the body straight to out. Any
      // other value buffers the body in a BodyContent through pushBody, and popBody restores the
      // writer afterwards.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; each pass
        // renders both buttons.
        do {
          out.write("\r\n		");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          // The first button is BT_018 with message B_MSG_014 and runs submitAction; its parent is
          // the group tag.
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_014");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // A SKIP_PAGE result from doEndTag ends the whole response at once; otherwise the
          // handler goes back to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
             return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n		");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          // The second button is BT_032 with message B_MSG_038 and runs reFileSelectAction, which
          // posts IP_USER_IMPORT_RESELECT_EVENT.
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_032");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_038");
          _jspx_th_bt_assetBt_1.setOnClickFunction("reFileSelectAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
             return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // If the group tag returns SKIP_PAGE, the rest of the page is not written; otherwise its
      // handler goes back to its pool.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The actionMSG div starts hidden; its markup, the ITEM_056 marquee between two icons, is
      // what the scripts copy into actionButton on submit or reselect.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n	<CENTER>\r\n		<TABLE>\r\n			<TR>\r\n				<Th height=22px align=center >\r\n					<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n						<TR>\r\n							<TD>\r\n								<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n							</TD>\r\n							<TD NOWRAP>\r\n								&nbsp;\r\n								<MARQUEE width=200 >\r\n									<DIV ALIGN=\"left\" style=\"filter: height: 1em;color: #000080;padding: 0.1em;\">\r\n										");
      out.write("\r\n										");
      out.print( HTMLUtil.getItem( "ITEM_056", "br_12_b", locale ) );
      out.write("\r\n									</DIV>\r\n								</MARQUEE>\r\n								&nbsp;\r\n							</TD>\r\n							<TD>\r\n								<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n							</TD>\r\n						</TR>\r\n					</TABLE>\r\n				</Th>\r\n			</TR>\r\n		</TABLE>\r\n	</CENTER>\r\n</DIV>\r\n</BODY>\r\n</HTML>");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. For other errors, out is reset to the original
      // writer, because it may still be a pushed BodyContent; the buffer is cleared when it has a
      // size, and the error goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released only if the factory was obtained, which also covers the early
      // returns after a redirect.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
