/*
 * Renders a form in which the logged-in user types a password twice, with a row of two buttons and
 * a hidden progress message, and posts it to the application's /Servlet endpoint under the fixed
 * event BELONG_ACCOUNT_BUNDLE_CREATE_SUBMIT_EVENT. Each request first reads the login user from
 * the session, and for authority A00002 also the group being managed. It then redirects to a
 * flow-error page when the request carries no eventName attribute, and to a logon-error page when
 * no logged-in account is found. Labels and messages come from HTMLUtil lookups by item ID and the
 * request locale. Button markup comes from two custom tags whose handler pools _jspInit creates
 * and _jspDestroy releases, so init must run before any request is served.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * Servlet for the page: HttpJspBase routes each request to _jspService and calls _jspInit and
 * _jspDestroy around the servlet's life.
 */
public final class belongAccountBundleCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Looks up an image key in JSPImageController and returns the string it holds; the progress
   * message uses this twice, with key COMMON_09, as the src of its two icons.
   */
  public String getJspImage(String id) {
    return JSPImageController.getString(id);
  }

  /**
   * Paths of the included fragments and the tag library descriptor this page is built from,
   * exposed through getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Pool of AssetBtGroupTag handlers for tags using exactly the width, height and bgColor
   * attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of body-less AssetBtTag handlers for tags using the request, onClickFunction, btID and
   * B_MsgID attributes; both buttons draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from the servlet config here, so _jspService can only take handlers from
   * them once this has run.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler; no request may be served after this, since the pools are then
   * no longer usable.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Sets up the page context, reads the session login data, redirects on a missing event or login,
   * then writes the HTML, the button tags and the scripts in that order.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type and Shift_JIS charset are set before the page context is created, so the
      // writer obtained from it encodes with that charset.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session created for the page, an 8192-byte buffer and
      // autoflush; the redirects further down work only because the few line breaks written before
      // them are still in this unflushed buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // With false no new session is created, so session is null for a visitor without one; every
      // later session read checks for that.
      session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

 /**
 * この画面が呼び出される画面名の取得
 */
 String  contextPath        = request.getContextPath();
 // The locale drives every item and message lookup below.
 java.util.Locale locale = request.getLocale();
 // The event name is taken from a request attribute, not a form parameter; when it is absent the
 // page redirects further down.
 String strEventName        = (String)request.getAttribute("eventName");
		/**
		 * EVO関連の取得
		 */
		/** ログインユーザーが管理使用可能なグループ情報  */
 String  sessionID              = null;
 // These defaults stay in place when there is no session or no login user object.
 UserInfoEVO loginUserInfoEVO   = null;
 String  strLoginUserID         = null;
 String  strLoginUserName       = null;
 String  strLoginUserAuthority  = null;
 boolean isLoginUserCommon      = false;
 boolean isExportFlag      		= false;
 boolean isLoginUserHasSV       = false;
		/** ログインユーザーが保有する使用中グループ情報  */
 String  strNowManageGroupID    = null;
 String  strNowManageGroupName  = null;
 // Becomes true only for an A00002 user whose account equals the supervisor of the group currently
 // managed.
 boolean isNowManageGroupHasSV = false;
        /** セッション存在するならば、、、 */
	if( session != null ){
 		/** セッション情報の取得 */
 		sessionID     = session.getId();
        	/** ログインユーザーの情報を取得 */
		loginUserInfoEVO        = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		// When the login user is missing, all fields keep their defaults and the check further
		// down redirects to the logon error page.
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
			/** 共通ユーザー、または権限が A00001 の場合 */
			if( isLoginUserCommon  || strLoginUserAuthority.equals( "A00001" ) ){
				/** 管理使用グループに共通グループを登録 */
				strNowManageGroupID   = "g0000000000";
			/** 権限が A00002 の場合 */
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				/** 現在使用中のグループ情報を取得 */
		        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
		        // When the session holds no managed-group object, the group ID and name stay null
		        // and isNowManageGroupHasSV stays false.
		        if( nowManageSiteGroupInfoEVO != null ){
					/** 現在使用中のグループID・グループ名 */
        	    		strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
	        	    	strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
	        	    	/** ログインユーザが現在使用中のグループの管理者である場合 */
	        	    	if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
	        	    		isNowManageGroupHasSV = true;
	        	    }
			}
			// The user and group names are HTML-encoded here, after all branches, so every path
			// that found a login user gets the encoded form.
			strLoginUserName       = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName  = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 /** 編集中のユーザー情報を取得 */
 UserInfoEVO editVO = session != null ? (UserInfoEVO)session.getAttribute( "EditUserInfoEVO" ) : null;
 // Both password values start empty and are printed as the value attributes, so the form always
 // opens with blank fields.
 String strPassword       = "";
 String strRePassword     = "";

      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
//イベント名が無い場合はフローエラー画面へ
        if( strEventName == null ){
        	// The return stops all further output; the redirect replaces only line breaks still
        	// held in the buffer.
        	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp" );
            return;
        }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
//セッション切れの場合のチェック
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
        // Example: a session exists but has no LoginUserInfoEVO, so loginUserInfoEVO is null and
        // the user is sent here, before any HTML is written.
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        return;
    }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_714", locale) );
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
      // submitAction passes message S_MSG_036 to submitCommonAction and stops when it returns
      // true; otherwise it copies the hidden actionMSG markup over the button row, so the buttons
      // vanish and cannot be pressed again, makes both password fields read-only and submits the
      // form.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\t");
  //共通チェック  //////////////////////////////////////////////////////////////////////////////////////////
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_036", locale) );
      out.write("\" ) ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML = document.getElementById(\"actionMSG\" ).innerHTML;\r\n\tdocument.actionForm.pass.readOnly=true;\r\n\tdocument.actionForm.rePass.readOnly=true;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_715", "br_12_b", locale) );
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_716", "re_10", locale) );
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_121", "explanation2", locale) );
      // Builds item ITEM_336 with the ITEM_026 label, styled buttonM, passed as its sub-item, both
      // in explanation2 style.
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale) );
      out.write("\r\n<BR>\r\n<CENTER>\r\n<FORM action=\"");
      out.print( contextPath );
      // The form posts to /Servlet into the window or frame named _modalWin, and the hidden
      // eventName field fixes which event the server handles.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"BELONG_ACCOUNT_BUNDLE_CREATE_SUBMIT_EVENT\" >\r\n\t<TABLE border=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=right >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t<INPUT type=\"password\" name=\"pass\" size=30 maxlength=");
      // Both password fields share the same maxlength, StaticFinal.INPUT_MAXLENGTH.
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" value=\"");
      out.print( strPassword );
      out.write("\" >\r\n                ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_019", "br_10", locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t        <TD nowRap align=right >\r\n    \t        ");
      out.write("\r\n                ");
      // The confirmation label joins ITEM_113, a closing parenthesis and ITEM_112, then wraps the
      // whole text in style br_10.
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_113", locale) + ")" + HTMLUtil.getItem("ITEM_112", locale)  + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n            </TD>\r\n\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t<INPUT type=\"password\" name=\"rePass\" size=30 maxlength=");
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" value=\"");
      out.print( strRePassword );
      out.write("\" >\r\n                ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_019", "br_10", locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n\t");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // Top-level tag, so it has no parent; it draws a group 500 wide and "40" high on a #3F3F3F
      // background.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(500);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // SKIP_BODY leaves out both buttons; EVAL_BODY_INCLUDE writes them straight to the page; any
      // other result pushes a body buffer so the group tag receives the buttons' markup as body
      // content.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body runs again while doAfterBody returns EVAL_BODY_AGAIN; each pass takes fresh
        // button handlers from the pool.
        do {
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The group handler is set as parent so the button handler can reach its enclosing
          // group.
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          // The first button, BT_018 with message B_MSG_056, runs submitAction; the second, BT_025
          // with B_MSG_073, runs window.close.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_056");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from the end tag stops rendering at once; the handler is then not returned
          // to the pool, while the finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
          }
          // The handler goes back to the pool only after doEndTag has finished with it.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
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
          // Restores the writer saved by pushBody, so the markup after the group goes to the
          // response again; this pop must pair with the push above.
          out = _jspx_page_context.popBody();
        }
      }
      // The group's end tag writes its output; as with the buttons, SKIP_PAGE ends the page before
      // its handler is pooled again.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // Hidden block holding the progress message with an icon on each side; submitAction copies
      // its markup into actionButton when the form is sent.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<TH height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=280 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print( HTMLUtil.getItem("ITEM_717", "br_12_b", locale) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");    } catch (Throwable t) {
      // SkipPageException means rendering was stopped on purpose and is dropped silently; for any
      // other error out is reset to the page writer, since it may still point at a pushed body
      // buffer, buffered output is cleared and the page context handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so each
      // page context obtained above is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
