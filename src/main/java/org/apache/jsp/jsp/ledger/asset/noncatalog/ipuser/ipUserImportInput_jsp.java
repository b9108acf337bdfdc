/*
 * Renders a Shift_JIS HTML page where a logged-in user picks a file and submits it for IP user
 * import confirmation. _jspService first logs the request and reads the login user and the managed
 * site group from the session. It redirects to the flow error page when the request has no
 * eventName attribute, and to the logon error page when no login account is found. Otherwise it
 * writes a multipart form that posts to the context's /Servlet, plus localized labels from
 * HTMLUtil. It also writes a button group whose tag handlers come from pools that _jspInit creates
 * and _jspDestroy releases. On submit, client script swaps the button area for a progress message.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class ipUserImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  
//-----------------------------------------------------JSPイメージ取得----------------------------------------------------------//
	public String getJspImage( String imageID ){
		// Resolves an image ID to the text written into an IMG SRC attribute; the progress message
		// below calls it twice with COMMON_09.
		return JSPImageController.getString( imageID );
	}
//------------------------------------------------------------------------------------------------------------------------------//

  private static java.util.Vector _jspx_dependants = new java.util.Vector(7);

  static {
    // Resource paths this page depends on: six included fragments and one tag library descriptor.
    // getDependants returns this same list.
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
   * Pool of button-group handlers for the width, height and bgColor attribute set. It is filled in
   * _jspInit and released in _jspDestroy, so _jspService relies on _jspInit having run first.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of body-less button handlers. Both buttons draw from this one pool, and each handler goes
   * back through reuse after its doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    // Every exit from this block, including the early returns after redirects, passes through the
    // finally below.
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context exists, so the writer obtained from it
      // encodes output in Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no session required, an 8192-character buffer and
      // autoflush. The buffer still holds the few blank lines written before the checks below, so
      // the response is not yet committed when sendRedirect runs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // デバッグ出力
    session = request.getSession(false);
    // Logs request and session details at debug level before any check, so redirected requests are
    // logged too. session may be null here because getSession(false) never creates one.
    Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

//-------------------------------------------------コンテキストパスの取得---------------------------------------------------------//
    String contextPath = request.getContextPath();

//-------------------------------------------------ロケールIDの取得---------------------------------------------------------------//

    Locale locale = request.getLocale();

	// eventName is read as a request attribute, not a request parameter. A value must already be
	// set on the request when it reaches this page, and a null value triggers the flow error
	// redirect.
	String strEventName = (String) request.getAttribute( "eventName" );
	
// ---------------------------------ログインユーザ/現在管理サイトグループ情報設定-----------------------------------------------//
	String  sessionID                   = null;                   // セッションID
	// Stays null unless the session holds LoginUserInfoEVO; the logon check below depends on that.
	UserInfoEVO loginUserInfoEVO        = null;                        // ログインユーザ情報EVO
	String  strLoginUserID              = null;                   // ログインユーザID
	String  strLoginUserName            = null;                   // ログインユーザ名
	String  strLoginUserAuthority       = null;                   // ログインユーザ権限
	boolean isLoginUserCommon          = false;                   // ログインユーザ共通フラグ
	boolean isExportFlag                = false;                   // ログインユーザエクスポートフラグ
	boolean isLoginUserHasSV   = false;                   // ログインユーザSV保持フラグ
	
	// Set to a fixed group ID for common users or authority A00001, to the session's group for
	// authority A00002, and left null otherwise.
	String     strNowManageGroupID       = null;                   // 現在管理サイトグループID
	String     strNowManageGroupName     = null;                   // 現在管理サイトグループ名
	boolean isNowManageGroupHasSV = false;                   // 現在管理サイトグループSV保持フラグ
	
	// With no session, every login field keeps its default above, and the request ends at the
	// logon error redirect.
	if( session != null ){
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID          = loginUserInfoEVO.getAccount();                        // アカウント
		  	strLoginUserName        = loginUserInfoEVO.getUserName();                       // ユーザ
			strLoginUserAuthority   = loginUserInfoEVO.getAuthority();                      // 権限
			isLoginUserCommon      = loginUserInfoEVO.getCommon();                         // 共通フラグ
			isExportFlag            = loginUserInfoEVO.getExportFlag();                     // エクスポートフラグ
			isLoginUserHasSV = loginUserInfoEVO.getHasSV(); // スーパーバイザー保持フラグ
		
			// Common users and authority A00001 get the fixed ID g0000000000 without consulting
			// the session group. When isLoginUserCommon is false, strLoginUserAuthority must be
			// non-null, because equals is called on it.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){               // ログインユーザが共通 or コンテンツ管理者
    		      strNowManageGroupID  = "g0000000000";
   	    	} else if( strLoginUserAuthority.equals( "A00002" ) ){                             // ログインユーザがグループ管理者
    	   	 	// For authority A00002 only the group stored in NowManageSiteGroupInfoEVO counts.
    	   	 	// If that attribute is absent, the group ID and name stay null.
    	   	 	SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
    			if( nowManageSiteGroupInfoEVO != null ){
    				strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();         // 現在管理グループID
    				strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();       // 現在管理グループ名
       			// True only when the login account equals the group's supervisor, for example
       			// account "u1" with getSuperVisor returning "u1". The null test keeps equals from
       			// being called on a null account.
       			if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) isNowManageGroupHasSV = true; // スーパーバイザー保有フラグ
					   }
      	  }
	          	  
		  // Encoding runs after the authority branches, so the group name is encoded whichever
		  // branch set it.
		  strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName      );  // ログインユーザ名はエンコーディングする
		  strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );  // 現在管理サイトグループ名はエンコーディングする
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');

//---------------------------------------------------ダイレクト防止チェック----------------------------------------------------//
	// JSPダイレクト防止チェック
      out.write("\r\n\r\n\r\n");
    // This check runs before the logon check, so a request missing both eventName and a login user
    // goes to flowErr.jsp. The return stops all page output.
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
	// JSPログオンチェック
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	    // Reached when there is no session, no LoginUserInfoEVO in it, or a user object whose
	    // account is null.
	    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	    return;
	}

//---------------------------------------------------コンテンツ出力----------------------------------------------------------//

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Item ITEM_052, localized by the request locale, serves as the window title and again in
      // the form heading.
      out.print(HTMLUtil.getItem( "ITEM_052",locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Each stylesheet and script URL is prefixed with contextPath so it resolves when the
      // application is deployed under a non-root path.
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
      // On load, openAction calls openCommonAction, then calls commonFlushAction every 200 ms with
      // the msg1 and msg2 span IDs written further down. importAction does nothing further when
      // submitCommonAction returns true. Otherwise it replaces the actionButton contents with the
      // hidden actionMSG markup, makes the file input read-only and submits multiForm.
      // fileSelectAction copies the chosen path into the read-only dummy field.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.ipUserFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.ipUserFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The hidden eventName value tells /Servlet which event to run for this post. The response
      // opens in the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"IP_USER_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getItem( "ITEM_601","br_12_b", locale));
      out.write("\r\n                &nbsp;\r\n                ");
      out.print(HTMLUtil.getItem( "ITEM_052","br_12_b", locale));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      // getItemWithSub combines ITEM_368 with the separately styled ITEM_034 text into one line of
      // styled output.
      out.print(HTMLUtil.getItemWithSub("ITEM_368",HTMLUtil.getItem( "ITEM_034","re_10_b",locale ),"br_10",locale));
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                &nbsp;&nbsp;");
      out.print(HTMLUtil.getItem( "ITEM_041","br_10", locale));
      // The file input sits in a clipped 55px span, so its own path display is hidden; the user
      // sees the path through the dummy field that fileSelectAction fills.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"ipUserFile\" size=0 ");
      // Status script for message B_MSG_016 is written inside the input tag, so it must produce
      // attribute text.
      out.print(HTMLUtil.getStatusScript( "B_MSG_016",locale));
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n            \t");
      // msg1 starts hidden and msg2 visible. Both show ITEM_054 under different style keys, and
      // they are the two IDs passed to commonFlushAction.
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem( "ITEM_054","to_10_b", locale));
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem( "ITEM_054","br_10_b", locale));
      out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Same pattern as above: ITEM_040 in the re_10_b style is combined into ITEM_336.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem( "ITEM_040","re_10_b",locale ),"br_10",locale));
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:btGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_btGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The group tag is top-level, so it has no parent; the buttons below name it as theirs.
      _jspx_th_bt_btGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_btGroup_0.setParent(null);
      _jspx_th_bt_btGroup_0.setWidth(410);
      _jspx_th_bt_btGroup_0.setHeight("40");
      _jspx_th_bt_btGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_btGroup_0 = _jspx_th_bt_btGroup_0.doStartTag();
      // SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes them straight to the page writer.
      // Any other result pushes a BodyContent writer, so the group tag receives the buttons as
      // buffered content.
      if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_btGroup_0.doInitBody();
        }
        // The buttons are written again on each pass for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n        ");
          //  bt:bt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
          // The button handler gets the enclosing group as its parent, so it can reach the group
          // while rendering.
          _jspx_th_bt_bt_0.setParent(_jspx_th_bt_btGroup_0);
          // The import button; its click calls importAction, which starts the submit path.
          _jspx_th_bt_bt_0.setBtID( "BT_031" );
          _jspx_th_bt_bt_0.setB_MsgID( "B_MSG_015" );
          _jspx_th_bt_bt_0.setOnClickFunction( "importAction" );
          _jspx_th_bt_bt_0.setRequest(request);
          _jspx_th_bt_bt_0.doStartTag();
          // SKIP_PAGE ends the service at once without returning this handler to the pool; the
          // finally block still releases the page context.
          if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returning the handler here lets the next get, for the second button, hand out a
          // handler again.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_bt_0);
          out.write("\r\n        ");
          //  bt:bt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_1.setParent(_jspx_th_bt_btGroup_0);
          _jspx_th_bt_bt_1.setBtID( "BT_019" );
          _jspx_th_bt_bt_1.setB_MsgID( "B_MSG_017" );
          // The second button closes the window instead of submitting.
          _jspx_th_bt_bt_1.setOnClickFunction( "window.close" );
          _jspx_th_bt_bt_1.setRequest(request);
          _jspx_th_bt_bt_1.doStartTag();
          if (_jspx_th_bt_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_bt_1);
          out.write("\r\n    ");
          int evalDoAfterBody = _jspx_th_bt_btGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer swapped out by pushBody before the group's doEndTag runs, so
          // later output goes to the page again.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_btGroup_0);
      // This hidden block's inner HTML is what importAction copies into actionButton after
      // submitting.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print(HTMLUtil.getItem( "ITEM_055","br_12_b",locale));
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // The footer scripts are written after the closing HTML tag, with the same contextPath
      // prefix as the header resources.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
 } catch( Throwable t ){
	// A SkipPageException is swallowed without any handling. Any other Throwable reaches the page
	// exception handler.
	if (!(t instanceof SkipPageException)){
		// out is reset because, after pushBody, it may still point at a BodyContent instead of the
		// page writer.
		out = _jspx_out;
		// A buffer size of 0 means unbuffered output, so there is nothing to clear. Otherwise,
		// clearing drops the partial page so it is not sent ahead of the error handling.
		if (out != null && out.getBufferSize() != 0)
			out.clearBuffer();
		if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	}
  } finally {
  	// Runs on every path, including the returns after both redirects and after SKIP_PAGE.
  	if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
