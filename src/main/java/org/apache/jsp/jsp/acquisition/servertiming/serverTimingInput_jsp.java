/*
 * Renders the server-timing input page as a Shift_JIS HTML form that posts a
 * SERVER_TIMING_CONFIRM_EVENT to the context's /Servlet. A request first reads login and
 * managed-group details from an existing session, if there is one. It then redirects to a flow
 * error page when the request has no eventName attribute, and to a logon error page when no
 * logged-in account is found. Otherwise it pre-fills the interval, week, day and time inputs from
 * the ServerTimingEVO stored in the session. Two tag-handler pools, created in _jspInit and
 * released in _jspDestroy, supply the button-group tag and its confirm and close buttons.
 */
package org.apache.jsp.jsp.acquisition.servertiming;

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
import jp.co.prideza.event.acquisition.servertiming.ServerTimingEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class serverTimingInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


/**
 * Delegates straight to JSPImageController.getString, so the result is whatever that controller
 * maps to the key.
 */
public String getJspImage(String key){
	return JSPImageController.getString(key);
}

  /**
   * Lists the included fragments and the tag library this page is built from; getDependants hands
   * this list to the JSP container, which uses JspSourceDependent to check those sources for
   * changes.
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
   * Pool of bt:assetBtGroup handlers that are configured with width, height and bgColor; handlers
   * are taken and returned per use instead of being created each request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of bt:assetBt handlers with no body, used for both buttons in the group; the same pool
   * serves the confirm and the close button.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pools are built from the servlet config here, so _jspInit must run before _jspService
    // calls get() on them.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases all handlers held by both pools when the page is taken out of service.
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


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is obtained, so the writer it creates
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no automatic session (false), an 8192-byte buffer and autoflush on;
      // because the context does not create a session, the session is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
	// getSession(false) returns null instead of creating a session, so every session read in this
	// block sits under the null check.
	session = request.getSession(false);

	// Writes a debug log entry built from the request and session before any checks run.
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	/**
 * 共通の変数の宣言
 */
 

	// コンテキストパス
	String contextPath = request.getContextPath();
	
	// ロケール
	Locale locale = request.getLocale();
	
	// 画面名称(リクエストに受け取る)
	String strEventName = (String)request.getAttribute( "eventName" );
	
	
	// セッションID
	String sessionID = null;
	
	// ログインセッション
	UserInfoEVO loginUserInfoEVO = null;			// ログインユーザ情報EVO
				
	// These defaults stay in place when there is no session or no LoginUserInfoEVO in it.
	String strLoginUserID			= null;		// ログインユーザID
	String strLoginUserName		= null; 	// ログインユーザ名
	String strLoginUserAuthority	= null;		// ログインユーザ権限
	boolean isLoginUserCommon		= false;	// ログインユーザが共通権限
	boolean isExportFlag			= false;	// システムエクスポート可能ユーザ
	boolean isLoginUserHasSV		= false;	// ログインユーザがスーパーバイザ権限を持っている
		
	// 管理セッション
	String strNowManageGroupID			= null;	// 管理中のグループID
	String strNowManageGroupName		= null;	// 管理中のグループ名
	boolean isNowManageGroupHasSV		= false;// 管理中のグループに対してログインユーザがスーパーバイザ権限を持っている

	if( session != null ){
		// セッションIDの取得
		sessionID = session.getId();
		
		// ログインユーザ情報の取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		
		
		// ログインユーザ情報が取得できた場合
		if( loginUserInfoEVO != null ){
			// ログインユーザIDの取得
			strLoginUserID 		  = loginUserInfoEVO.getAccount();
			
			// ログインユーザの名称取得
			strLoginUserName 	  = loginUserInfoEVO.getUserName();
			
			// ログインユーザ権限の取得
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			
			// ログインユーザフラグ
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag 	  = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV  = loginUserInfoEVO.getHasSV();

			// Common users and authority "A00001" get the fixed group ID "g0000000000" and no
			// group name, so the group-name encoding below works on null.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				
				// 共通ユーザはグループを持っていない
				strNowManageGroupID = "g0000000000";				// 管理グループIDに'g0000000000'をセット
				
			}else{
				// Only authority "A00002" reads a managed group from the session; any other
				// authority leaves the group ID and name null.
				if( strLoginUserAuthority.equals( "A00002" ) ){		// 非共通ユーザ

					// 管理しているグループを取得
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
										(SiteGroupInfoEVO)
												session.getAttribute( "NowManageSiteGroupInfoEVO" );
					
					if( nowManageSiteGroupInfoEVO != null ){
						// 管理グループ情報が取得された場合
						strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();	// 管理グループID
						strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();	// 管理グループ名
						
						
						// 管理しているグループのスーパーバイザがログインユーザと一致するか
						if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
							isNowManageGroupHasSV = true;
						}
					}
				
				}
			}// end if isLoginUserCommon

			// ユーザ名中の記号の変換
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );

			// 管理グループ名中の記号の変換
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
			
		}// end if loginUserInfoEVO
	
	}// end if session

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
	
	/**
 * イベント名がnullの場合はURIを直接叩いたと判断して
 * エラー画面に遷移する
 */
 
if(strEventName == null){
	// The few line breaks written so far are still in the 8192-byte buffer, so the response is not
	// yet committed and the redirect can be sent; the return stops all further rendering.
	response.sendRedirect( request.getContextPath() + 
										"/jsp/err/flowErr.jsp" );
	return;
}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	/**
 * ログインユーザチェック
 * セッションのログインユーザ情報にNULLが入っていた場合に遷移する。
 */
 
if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
	// A null loginUserInfoEVO covers both a missing session and a session without login data, and
	// an account of null is treated the same way.
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}

      out.write("\r\n");
      out.write("\r\n\r\n");

	// The session is non-null here, because loginUserInfoEVO can only be set inside the session
	// check; the page expects a ServerTimingEVO under "EditServerTimingEVO", whose string values
	// drive every checked radio and pre-filled field below.
	ServerTimingEVO editVO = (ServerTimingEVO)session.getAttribute("EditServerTimingEVO");
	String strInterval	= editVO.getInterval();
	String strDetailWeek= editVO.getDetailWeek();
	String strDetailDay	= editVO.getDetailDay();
	String strTimingHH	= editVO.getTimingHH();
	String strTimingMM	= editVO.getTimingMM();

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("	");
      out.print( HTMLUtil.getItem("ITEM_337", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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
      // On load, openAction calls intervalChange, which reads interval radios by index in the
      // order written below: index 0 (value 4) shows only the time block, 1 (value 8) shows week
      // and time, 2 (value 16) shows day and time, and 3 (value 0) hides all three. The focus
      // target dataileDay must match the day input's name.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n	openCommonAction();\r\n	intervalChange();\r\n}\r\n// タイミング種別変更\r\nfunction intervalChange(){\r\n	if( document.inputForm.interval[0].checked ){\r\n		document.getElementById(\"week\").style.display=\"none\";\r\n		document.getElementById(\"day\" ).style.display=\"none\";\r\n		document.getElementById(\"time\").style.display=\"block\";\r\n		document.inputForm.timingHH.focus();\r\n	}else if( document.inputForm.interval[1].checked ){\r\n		document.getElementById(\"week\").style.display=\"block\";\r\n		document.getElementById(\"day\" ).style.display=\"none\";\r\n		document.getElementById(\"time\").style.display=\"block\";\r\n		document.inputForm.timingHH.focus();\r\n	}else if( document.inputForm.interval[2].checked ){\r\n		document.getElementById(\"week\").style.display=\"none\";\r\n		document.getElementById(\"day\" ).style.display=\"block\";\r\n		document.getElementById(\"time\").style.display=\"block\";\r\n		document.inputForm.dataileDay.focus();\r\n	}else if( document.inputForm.interval[3].checked ){\r\n		document.getElementById(\"week\").style.display=\"none\";\r\n		document.getElementById(\"day\" ).style.display=\"none\";\r\n		document.getElementById(\"time\").style.display=\"none\";\r\n	}\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
      out.write("\r\n");
      out.print( HTMLUtil.getItem("ITEM_022", "explanation2", locale) );
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale) );
      out.write("\r\n<BR><BR>\r\n\r\n<CENTER>\r\n<DIV style=\"height:150px\" >\r\n	<FORM action=\"");
      out.print(contextPath );
      // The form posts into the window named _modalWin, and the hidden eventName tells the servlet
      // which event to run.
      out.write("/Servlet\" method=\"POST\" name=\"inputForm\" target=\"_modalWin\" >\r\n		<INPUT type=\"hidden\" name=\"eventName\" value=\"SERVER_TIMING_CONFIRM_EVENT\" >\r\n		<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n			<TR>\r\n				<TD nowRap align=center width=500px >\r\n					<INPUT type=\"radio\" name=\"interval\" value=\"");
      out.print( "4" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
// Exactly one interval radio is checked when strInterval equals one of the literals; for example
// "16" checks the third radio, which intervalChange maps to the day and time blocks. A value
// matching none leaves every radio unchecked and, since all blocks start hidden, nothing is shown.
if(strInterval.equals("4")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_341", "br_10_b", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"interval\" value=\"");
      out.print( "8" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strInterval.equals("8")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_342", "br_10_b", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"interval\" value=\"");
      out.print( "16" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strInterval.equals("16")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_343", "br_10_b", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"interval\" value=\"");
      out.print( "0" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strInterval.equals("0")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_331", "br_10_b", locale) );
      out.write("\r\n				</TD>\r\n			</TR>\r\n		</TABLE>\r\n		<BR>\r\n		");
      out.write("\r\n		<DIV id=\"week\" style=\"display:none\" >\r\n			<BR>\r\n			<TABLE border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >\r\n				<TR><TD bgcolor=\"#E0E0E0\" bordercolor=#000000 align=center width=\"450\" height=\"40\" >\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      // The seven detailWeek radios use the values 1, 2, 4, 8, 16, 32 and 64, and the stored
      // strDetailWeek string checks at most one of them by plain string comparison.
      out.print( "1" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("1")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_344", "re_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "2" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("2")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_345", "br_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "4" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("4")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_346", "br_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "8" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("8")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_347", "br_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "16" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("16")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_348", "br_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "32" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("32")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_349", "br_10", locale) );
      out.write("&nbsp;&nbsp;\r\n					<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print( "64" );
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
if(strDetailWeek.equals("64")){out.print("checked");}
      out.write(" >\r\n					");
      out.print( HTMLUtil.getItem("ITEM_350", "bl_10", locale) );
      out.write("\r\n				</TD></TR>\r\n			</TABLE>\r\n		</DIV>\r\n		");
      out.write("\r\n		<DIV id=\"day\" style=\"display:none\" >\r\n			<BR>\r\n			<TABLE border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >\r\n				<TR><TD bgcolor=\"#E0E0E0\" bordercolor=#000000 align=center width=\"450\" height=\"40\" >\r\n					<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n						<TR>\r\n							<TD rowSpan=2 width=55px >\r\n								<INPUT type=\"text\" style=\"ime-mode:disabled\" name=\"dataileDay\" size=2 maxLength=2 value=\"");
      // The stored day is HTML-encoded because it is written inside a quoted value attribute; the
      // field accepts at most two characters.
      out.print(StringUtil.getHTMLEncoding(strDetailDay));
      out.write("\" >\r\n								");
      out.print( HTMLUtil.getItem("ITEM_194", "br_10", locale) );
      out.write("\r\n							</TD>\r\n							<TD>\r\n								");
      out.write("\r\n								");
      out.print( HTMLUtil.getItem("ITEM_354", "br_8", locale) );
      out.write("\r\n							</TD>\r\n						</TR>\r\n						<TR>\r\n							<TD>\r\n								");
      out.write("\r\n								");
      out.print( HTMLUtil.getItem("ITEM_355", "br_8", locale) );
      out.write("\r\n							</TD>\r\n						</TR>\r\n					</TABLE>\r\n				</TD></TR>\r\n			</TABLE>\r\n		</DIV>\r\n		");
      out.write("\r\n		<DIV id=\"time\" style=\"display:none\" >\r\n			<BR>\r\n			<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n				<TR>\r\n					<TD>\r\n						<INPUT type=\"text\"   style=\"ime-mode:disabled\" name=\"timingHH\" size=2 maxLength=2 value=\"");
      // Hour and minute are encoded for the same reason as the day field, and each is limited to
      // two characters by maxLength.
      out.print(StringUtil.getHTMLEncoding(strTimingHH));
      out.write("\" >\r\n							");
      out.print( HTMLUtil.getItem("ITEM_351", "br_8", locale) );
      out.write("\r\n						<INPUT type=\"text\"   style=\"ime-mode:disabled\" name=\"timingMM\" size=2 maxLength=2 value=\"");
      out.print(StringUtil.getHTMLEncoding(strTimingMM));
      out.write("\" >\r\n							");
      out.print( HTMLUtil.getItem("ITEM_352", "br_8", locale) );
      // Seconds are not editable and are always submitted as 0.
      out.write("\r\n						<INPUT type=\"hidden\" name=\"timingSS\" value=\"0\" >\r\n						");
      out.write("\r\n						");
      out.print( HTMLUtil.getItem("ITEM_353", "br_10", locale) );
      out.write("\r\n					</TD>\r\n				</TR>\r\n			</TABLE>\r\n		</DIV>\r\n	</FORM>\r\n</DIV>\r\n</CENTER>\r\n\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY leaves out both buttons; EVAL_BODY_INCLUDE writes the body straight to the page;
      // any other result pushes a BodyContent so the group tag receives the buttons' output as its
      // body.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n	");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The group tag is set as parent, which lets the button tag find its enclosing group.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
          // The button is wired to the confirmAction script, which runs submitCommonAction and
          // submits inputForm only when that returns false.
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // A SKIP_PAGE result ends the response at once, and in that case the handler is not
          // returned to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to the pool only after doEndTag has finished, so the second
          // button may get the same instance.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n	");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_166");
          // The second button closes the window through window.close instead of submitting the
          // form.
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n");
          // The group body repeats only while doAfterBody returns EVAL_BODY_AGAIN; any other
          // result leaves the loop after one pass.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the enclosing writer, so the group's doEndTag and the closing markup
          // write to the page instead of the body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The page ends with </HTML>, and the footer scripts that follow are written after it.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException means a tag chose to stop the page, so it is ignored; any other error
      // clears the buffered output first, so the partial page is not sent with the error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after the redirects and SKIP_PAGE, so
      // the page context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
