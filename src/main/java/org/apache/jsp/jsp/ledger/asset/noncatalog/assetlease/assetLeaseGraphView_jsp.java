/*
 * Renders the asset-lease graph popup page. It reads the login user and the current managed group
 * from the session, then redirects to flowErr.jsp when the eventName request attribute is missing
 * or to logonErr.jsp when no logged-in account is found. Otherwise it writes an HTML page whose
 * onLoad script either reveals a control area and resizes the window, or posts a hidden form
 * carrying ASSETLEASE_GRAPH_VIEW_APPLET_EVENT and selectItemIndex to /Servlet. That post targets
 * an iframe named after the session ID. A close button group is drawn with tag handlers taken from
 * two pools, which _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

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
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class assetLeaseGraphView_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Returns the string JSPImageController maps to the key; the page uses it for the source of the
 * INV_GRAPH_VIEW_01 image.
 */
public String getJspImage( String key ) {
	return JSPImageController.getString( key );
}
	

  /**
   * Paths of the included fragments and tag library that getDependants reports; the static block
   * fills it once with seven entries.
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
   * Pools hold tag handler instances across requests; every get in _jspService is paired with
   * reuse after a normal doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates both pools from the servlet config; _jspService dereferences them, so this must run
   * before the first request.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      // The content type is set before the page context and writer are obtained, so the Shift_JIS
      // charset applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (false), an 8192-byte buffer and autoflush; the
      // session is fetched below with getSession(false), so it stays null when none exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//session取得
	session = request.getSession(false);
	
	//-----------------------------------------------------------------------
	//コンソールへデバッグログを出力
	//-----------------------------------------------------------------------
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

  //自分自身のコンテキストパス
  String contextPath = request.getContextPath();


	//ロケール 
	Locale locale = request.getLocale();

	// eventName is read as a request attribute, not a parameter; a null value leads to the
	// flowErr.jsp redirect further down.
	String strEventName     =(String)request.getAttribute("eventName");

    String sessionID              = null;
    
    UserInfoEVO   loginUserInfoEVO          = null;
    String strLoginUserID         = null;
    String strLoginUserName       = null;
    String strLoginUserAuthority  = null;
    boolean        isLoginUserCommon         = false;
    boolean        isExportFlag              = false;
    boolean        isLoginUserHasSV          = false;
    String strNowManageGroupID    = null;
    String strNowManageGroupName  = null;
    boolean        isNowManageGroupHasSV     = false;

    // With no session, every login field keeps its default, so the logon check below redirects to
    // logonErr.jsp.
    if( session != null ){

    	  //セッションID取得
       sessionID = session.getId();

    	  //ログインユーザ情報を取得
       loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

          if( loginUserInfoEVO != null ){
          	strLoginUserID        = loginUserInfoEVO.getAccount();
             strLoginUserName      = loginUserInfoEVO.getUserName();
             strLoginUserAuthority = loginUserInfoEVO.getAuthority();
             isLoginUserCommon         = loginUserInfoEVO.getCommon ();
             isExportFlag              = loginUserInfoEVO.getExportFlag();
             isLoginUserHasSV          = loginUserInfoEVO.getHasSV();

                // Common users and authority A00001 get the fixed group ID "g0000000000"; A00002
                // takes the group from the NowManageSiteGroupInfoEVO session attribute; any other
                // authority leaves the group ID null.
                if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
             		strNowManageGroupID   = "g0000000000";
    	        	}else if( strLoginUserAuthority.equals("A00002") ){
             	//現在管理中グループ情報を取得
                  SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

                     if( nowManageSiteGroupInfoEVO != null ){
                 	strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID ();
                 	strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName ();
                 		//現在管理中グループのスーパーバイザーか判定
                      if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                	      isNowManageGroupHasSV = true;
                	     }
                 }
             }
             
             // Encoding happens after the comparisons above, so those still see the raw values.
             strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName      );
             strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
          }
     }
   
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

//eventNameが正規のものか確認
if(strEventName == null) {
		//flowErr.jspへリダイレクトします。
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

	//ログインユーザ情報が取得できるか確認
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount()==null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");


	// Copied into the hidden selectItemIndex field of mainForm and posted back with the applet
	// event.
	String strSelectItemIndex = (String)request.getAttribute("selectItemIndex");


out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
// Title text for ITEM_074, resolved for the request's locale.
out.print(HTMLUtil.getItem("ITEM_074", locale));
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
// openAction checks for an element with id nonVM. If one is found, it shows controllArea and
// resizes the window to 540 by 284, centred; otherwise it submits mainForm into the iframe.
// resizeAction receives the framed window and copies that window's actionArea markup into this
// page.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar appletWindow;\r\nfunction openAction(){\r\n\tif( document.getElementById(\"nonVM\") != null ){\r\n\t\tdocument.getElementById( \"controllArea\" ).style.display=\"inline\";\r\n\t\t");
out.print(ShowModalDialogOption.getResizeWinWithCenterForModalScript(540,284));
out.write("\r\n\t}else{\r\n\t\tdocument.mainForm.submit();\r\n\t}\r\n\topenCommonAction();\r\n}\r\nfunction resizeAction( windowWidth,windowHeight,appletWidth,appletHeight,appWin){\r\n\tappletWindow = appWin;\r\n\t");
out.print(ShowModalDialogOption.getResizeWinWithCenterForModalParamScript("windowWidth","windowHeight"));
out.write("\r\n//\tresizeWinWithCenterForModal(windowWidth,windowHeight);\r\n\tdocument.getElementById(\"graphApplet\").width = appletWidth;\r\n\tdocument.getElementById(\"graphApplet\").height= appletHeight;\r\n\tdocument.getElementById(\"actionArea\").innerHTML = appletWindow.document.getElementById( \"actionArea\" ).innerHTML;\r\n\tdocument.getElementById(\"actionArea\").style.display= \"inline\";\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\nfunction printAction(){\r\n\tappletWindow.focus();\r\n\tappletWindow.print();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<DIV id=\"controllArea\" style=\"display:none;\" >\r\n\t<FORM action=\"");
out.print(contextPath);
// The target "<sessionID>_graphApplet" matches the iframe name written below, so the servlet
// response loads into that iframe. sessionID is non-null here, because a null session already
// caused the logon redirect.
out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"");
out.print(sessionID);
out.write("_graphApplet\"\">\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"       value=\"ASSETLEASE_GRAPH_VIEW_APPLET_EVENT\" >\r\n\t\t<INPUT type=\"hidden\" name=\"selectItemIndex\" value=\"");
out.print(strSelectItemIndex);
out.write("\"   >\r\n\t</FORM>\r\n\t<APPLET width=\"0\" height=\"0\" align=\"top\" vspace=\"0\" hspace=\"0\" >\r\n\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"100%\" HEIGHT=\"100%\">\r\n\t\t\t<TR>\r\n\t\t\t\t<TD ALIGN=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t<CENTER>\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t<IMG SRC=\"");
out.print(getJspImage("INV_GRAPH_VIEW_01"));
out.write("\" BORDER=\"0\" WIDTH=\"415\" HEIGHT=\"125\"><BR>\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
//  bt:assetBtGroup
AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(500);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// SKIP_BODY skips the body. Any value other than EVAL_BODY_INCLUDE sends output into a BodyContent
// through pushBody, and that must be matched by the popBody after the loop.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_bt_assetBtGroup_0.doInitBody();
	}
	// The body repeats while doAfterBody returns EVAL_BODY_AGAIN; each pass writes one close
	// button.
	do {
out.write("\r\n\t\t\t\t\t\t\t");
  //  bt:assetBt
  AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
  _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
  _jspx_th_bt_assetBt_0.setBtID("BT_135");
  _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
  _jspx_th_bt_assetBt_0.setOnClickFunction("closeAction");
  _jspx_th_bt_assetBt_0.setRequest(request);
  int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
  // SKIP_PAGE from doEndTag stops the page at once; the handler is then not returned to its pool.
  if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
out.write("\r\n\t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		// Restores the page writer, so later markup goes to the response rather than the tag's
		// body content.
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
out.write("\r\n\t\t\t\t\t</CENTER>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t\t<DIV id=\"nonVM\" ></DIV>\r\n\t</APPLET>\r\n</DIV>\r\n\r\n\r\n");
// The iframe first shows nowSearch.jsp at zero size; resizeAction later sets its width and height
// from the values the framed page passes.
out.write("\r\n<IFRAME scrolling=no id=\"graphApplet\" src=\"");
out.print(contextPath);
out.write("/jsp/nowSearch.jsp\" marginheight=\"0\" marginwidth=\"0\" frameBorder=no width=0px height=0px name=\"");
out.print(sessionID);
out.write("_graphApplet\" ></IFRAME>\r\n\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n</SPAN>\r\n\r\n</BODY>\r\n</HTML>");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
     } catch( Throwable t ){
       // SkipPageException is how a tag ends a page on purpose, so it is swallowed; other errors
       // clear unflushed output and are passed to handlePageException.
       if( !( t instanceof SkipPageException )) {
         out = _jspx_out;
         if (out != null && out.getBufferSize() != 0)
           out.clearBuffer();
         if( _jspx_page_context != null )
        	 _jspx_page_context.handlePageException( t );
       }
     } finally {
       // Runs on every exit, including the early redirect returns, to hand the page context back
       // to the factory.
       if( _jspxFactory != null )
    	   _jspxFactory.releasePageContext( _jspx_page_context );
     }
  }
}
