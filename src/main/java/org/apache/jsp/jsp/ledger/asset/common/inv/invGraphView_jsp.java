/*
 * Builds an HTML popup page that either shows a small control area with an image and a close
 * button, or posts a hidden form into an iframe, depending on what its onload script finds in the
 * page. _jspService reads the login user and selected site group from an existing session. It
 * redirects to a flow-error page when the request has no eventName attribute, and to a logon-error
 * page when no user with an account is in the session. Only then does it write the markup. The
 * markup's form target and the iframe name share the value sessionID + "_graphApplet", so the form
 * submission loads into that iframe. Two tag handler pools are created in _jspInit, borrowed and
 * returned during each request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.common.inv;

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

public final class invGraphView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
    
    /**
     * Delegates to JSPImageController.getString; the page uses it to turn the locator
     * INV_GRAPH_VIEW_01 into the image SRC written inside the APPLET block.
     */
    public String getJspImage(String locator) {
     return jp.co.prideza.common.text.JSPImageController.getString(locator);
  }
  
  
  /**
   * Paths of the included fragments and the tag library that this page reports through
   * getDependants, so the container can treat changes to them as changes to this page.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per tag and attribute set, so handlers borrowed in _jspService are configured with
   * the same setters each time before reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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
   * Must run before any request, since _jspService calls get() on both pools without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler; the pools are not used again after this.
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
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no automatic session (false), an 8192-character buffer and autoflush,
      // which is why the session is fetched by hand below with getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // getSession(false) returns null instead of creating a session, so every session-based value
    // below keeps its default when the user has none.
    session = request.getSession(false);
    
    
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();
	String strEventName = (String)request.getAttribute("eventName");
	// Stays null without a session, but then loginUserInfoEVO is also null and the logon check
	// redirects, so sessionID is always set once markup is written.
	String sessionID = null;

	UserInfoEVO	loginUserInfoEVO = null;//ログインユーザ情報
	String strLoginUserID            = null;//ログインユーザ情報.アカウント
	String strLoginUserName          = null;//ログインユーザ情報.ユーザ名
	String strLoginUserAuthority     = null;//ログインユーザ情報.権限
	boolean isLoginUserCommon		 = false;//ログインユーザ情報.共通フラグ
	boolean isExportFlag			 = false;//ログインユーザ情報.ExcelExportフラグ
	boolean isLoginUserHasSV		 = false;//ログインユーザ情報.SVフラグ

	String strNowManageGroupID = null;//ログインユーザが、現在管理対象としているサイトグループ情報.ID
	String strNowManageGroupName = null;//ログインユーザが、現在管理対象としているサイトグループ情報.名称
	boolean isNowManageGroupHasSV   		 = false;//NowManage管理対象グループに対するSVか

	
	if(session != null){
		//セッション切れでないならば情報取得
		sessionID = session.getId();
		

		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if(loginUserInfoEVO != null){
			strLoginUserID        	= loginUserInfoEVO.getAccount();       //ログインユーザ情報.アカウント
			strLoginUserName       	= loginUserInfoEVO.getUserName();      //ログインユーザ情報.ユーザ名
			strLoginUserAuthority  	= loginUserInfoEVO.getAuthority();     //ログインユーザ情報.権限
			isLoginUserCommon		= loginUserInfoEVO.getCommon();        //ログインユーザ情報.共通フラグ
			isExportFlag			= loginUserInfoEVO.getExportFlag();    //ログインユーザ情報.ExcelExportフラグ
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();         //ログインユーザ情報.SVフラグ

			// Common users and authority A00001 get a fixed group ID and no group name; A00002
			// takes the group chosen into the session; any other authority leaves both group
			// values null.
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				//共通ユーザ又は権限A00001の場合は、ダミーの管理対象サイトグループ・IDをセットする。
				strNowManageGroupID = "g0000000000";
				
			} else if(strLoginUserAuthority.equals("A00002")){
				//権限A00002の場合、選択されたサイトグループ情報を取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
	
				if(nowManageSiteGroupInfoEVO != null){
					//選択されたサイトグループ情報が取得できたらIDと名称をセットする。
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					//ログインユーザがNowManage管理対象グループのSVか
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}	
				}

			}
			
			//エンコードなどの処理			
			strLoginUserName       = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName  = StringUtil.getHTMLEncoding(strNowManageGroupName);

		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


	//EVENT_NAMEがnullならエラーページ表示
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

	//未ログインならログオンエラーページ表示
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


	// Read from the request attributes, not the parameters; it is passed on to the next request
	// through the hidden form field below.
	String strSelectItemIndex = (String)request.getAttribute("selectItemIndex");

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_074",locale) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar appletWindow;\r\nfunction openAction(){\r\n\tif( document.getElementById(\"nonVM\") != null ){\r\n\t\tdocument.getElementById( \"controllArea\" ).style.display=\"inline\";\r\n\t\t");
      // Inserts the script that resizes and centres this window to 540 by 284; it runs only in the
      // branch where the nonVM element is found and the control area is made visible.
      out.print(jp.co.prideza.common.text.ShowModalDialogOption.getResizeWinWithCenterForModalScript(540,284));
      out.write("\r\n\t}else{\r\n\t\tdocument.mainForm.submit();\r\n\t}\r\n\topenCommonAction();\r\n}\r\nfunction resizeAction( windowWidth,windowHeight,appletWidth,appletHeight,appWin){\r\n\tappletWindow = appWin;\r\n\t");
      // resizeAction receives the window size as script variable names. It stores the passed
      // window for printAction, sizes the iframe to the given dimensions and copies that window's
      // actionArea markup into this page. printAction depends on resizeAction having run first.
      out.print(jp.co.prideza.common.text.ShowModalDialogOption.getResizeWinWithCenterForModalParamScript("windowWidth","windowHeight"));
      out.write("\r\n//\tresizeWinWithCenterForModal(windowWidth,windowHeight);\r\n\tdocument.getElementById(\"graphApplet\").width = appletWidth;\r\n\tdocument.getElementById(\"graphApplet\").height= appletHeight;\r\n\tdocument.getElementById(\"actionArea\").innerHTML = appletWindow.document.getElementById( \"actionArea\" ).innerHTML;\r\n\tdocument.getElementById(\"actionArea\").style.display= \"inline\";\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\nfunction printAction(){\r\n\tappletWindow.focus();\r\n\tappletWindow.print();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<DIV id=\"controllArea\" style=\"display:none;\" >\r\n\t<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"");
      out.print( sessionID );
      // The target name must match the iframe name written near the end of the page, or the
      // submission would open a new window instead of loading into the iframe.
      out.write("_graphApplet\"\">\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"       value=\"INV_GRAPH_VIEW_APPLET_EVENT\" >\r\n\t\t<INPUT type=\"hidden\" name=\"selectItemIndex\" value=\"");
      // A null index is printed by the writer as the text "null", so the hidden field then carries
      // that word rather than being empty.
      out.print(strSelectItemIndex == null ? null : StringUtil.getHTMLEncoding(strSelectItemIndex) );
      out.write("\"   >\r\n\t</FORM>\r\n\t<APPLET width=\"0\" height=\"0\" align=\"top\" vspace=\"0\" hspace=\"0\" >\r\n\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"100%\" HEIGHT=\"100%\">\r\n\t\t\t<TR>\r\n\t\t\t\t<TD ALIGN=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t<CENTER>\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("INV_GRAPH_VIEW_01"));
      out.write("\" BORDER=\"0\" WIDTH=\"415\" HEIGHT=\"125\"><BR>\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(500);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits the button entirely; EVAL_BODY_INCLUDE writes the body straight to out;
      // any other result redirects out into a pushed body buffer that the tag can read.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, the single close button, is written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Parented to the group tag so the button can find its enclosing group while rendering.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_135");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_0.setOnClickFunction("closeAction");
          _jspx_th_bt_assetBt_0.setRequest((javax.servlet.http.HttpServletRequest) request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE ends the request here, without returning the handler to the pool; the
          // finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
             return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above so later output goes to the real page writer again.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
         return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n\t\t\t\t\t</CENTER>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t\t<DIV id=\"nonVM\" ></DIV>\r\n\t</APPLET>\r\n</DIV>\r\n\r\n\r\n");
      // Starts at zero size on nowSearch.jsp; the form submission replaces its content and
      // resizeAction later gives it its real width and height.
      out.write("\r\n<IFRAME scrolling=no id=\"graphApplet\" src=\"");
      out.print( contextPath );
      out.write("/jsp/nowSearch.jsp\" marginheight=\"0\" marginwidth=\"0\" frameBorder=no width=0px height=0px name=\"");
      out.print( sessionID );
      out.write("_graphApplet\" ></IFRAME>\r\n\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n</SPAN>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // Written after the closing HTML tag, so both scripts load after the page body.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed silently. Any other error restores the page writer, because
      // out may still point at a pushed body buffer. It then drops the buffered partial HTML
      // before handing the error to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
      // context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
