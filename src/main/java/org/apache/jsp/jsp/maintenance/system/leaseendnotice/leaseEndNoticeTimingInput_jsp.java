/*
 * Renders an HTML form, in Shift_JIS, for choosing when lease-end notices are sent: every day, on
 * a weekday, on a day of the month, or not at all, plus an hour, a minute and a start day.
 * _jspService first reads the logged-in user from the session. It redirects to an error page when
 * the request has no eventName attribute or there is no logged-in account. Otherwise it fills the
 * form from the LeaseEndNoticeEVO stored in the session under "EditLeaseEndNoticeEVO" and posts it
 * to /Servlet with the timing confirm event. _jspInit must run before _jspService so the two tag
 * handler pools used for the button row exist, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.maintenance.system.leaseendnotice;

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
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.leaseendnotice.LeaseEndNoticeEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class leaseEndNoticeTimingInput_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Hands the key straight to JSPImageController and returns its result, with no caching or
	 * fallback here.
	 */
	public String getJspImage(String key) {
		return JSPImageController.getString(key);
	}

  /**
   * Holds the included fragments and the tag library descriptor this page depends on;
   * getDependants hands it to the JSP container so it can check whether any of them changed.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven entries added below.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Each pool hands out and takes back handler instances for one tag with one attribute set: the
   * button group, and the buttons inside it. Both are created in _jspInit and released in
   * _jspDestroy.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Returns the shared static Vector itself, so a caller that changes the list changes it for
   * every instance.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from this servlet's config; _jspService calls get() on them, so this has
   * to run first.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers, so the pools must not be used by any request after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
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
      // The arguments give no error page URL, do not create a session, use an 8192-character
      // buffer and turn on auto-flush. The buffer keeps the blank lines written before the checks
      // from committing the response, so the later sendRedirect calls can still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////共通情報をセット

session = request.getSession( false );
		// The session may be null here because getSession(false) never creates one; the debug log
		// is written either way.
		Logger.debug(this, HTMLUtil.getJSPLog(request, session));

String strContextPath  = request.getContextPath(); 
Locale locale = request.getLocale();					// ロケールの取得
String strEventName = (String)request.getAttribute( "eventName" );

// These defaults stay null or false when there is no session or no user object in it, and the
// logon check further down relies on loginUserInfoEVO staying null in that case.
String strSessionID = null;
UserInfoEVO     loginUserInfoEVO   = null;
String strLoginUserID = null;
String strLoginUserName = null;
String strLoginUserAuthority = null;
boolean isLoginUserCommon = false;
boolean isExportFlag = false;
boolean isLoginUserHasSV = false;

String strNowManageGroupID = null;
String strNowManageGroupName = null;
boolean isNowManageGroupHasSV = false;

if( session != null){
	strSessionID = session.getId();
	loginUserInfoEVO   = (UserInfoEVO)   session.getAttribute( "LoginUserInfoEVO" );
	if (loginUserInfoEVO != null) {
		strLoginUserID = loginUserInfoEVO.getAccount();
		strLoginUserName = loginUserInfoEVO.getUserName();
		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
		isLoginUserCommon = loginUserInfoEVO.getCommon();
		isExportFlag = loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV = loginUserInfoEVO.getHasSV();
		
		// Common users and authority "A00001" get the fixed group ID. Authority "A00002" takes the
		// group from the session and gets the supervisor flag only when the account matches the
		// group's supervisor, e.g. account "u1" with supervisor "u1" sets it. Any other authority
		// leaves the group ID null.
		if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
			strNowManageGroupID = "g0000000000";
			
		}else if( strLoginUserAuthority.equals("A00002") ) {
			SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
			if( nowManageSiteGroupInfoEVO != null ) {
				strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
				if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
					isNowManageGroupHasSV = true;
				}
			}
		}
		// Both names are HTML-encoded once here, so any later output of them can be written into
		// markup as text.
		strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);				//セキュリティ対応
		strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);				//セキュリティ対応
	}
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////直接指定チェック

if( strEventName == null ) {
	// A request without the eventName attribute is redirected to the flow error page. Returning at
	// once stops anything else from being written, and the finally block still releases the page
	// context.
	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////ログオンチェック

if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
	// Same pattern as the eventName check: with no user object or no account in it, the page
	// redirects to the logon error page and stops before reading any page-specific session data.
	response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////固有情報をセット

LeaseEndNoticeEVO editVO 	= (LeaseEndNoticeEVO)session.getAttribute( "EditLeaseEndNoticeEVO" );
// These stored values pre-fill the form. The notice type and weekday are later compared with
// equals, so they are expected to be non-null; the other values only pass through HTML encoding.
String strNoticeType 		= editVO.getNoticeType();		// お知らせ設定
String strDetailWeek		= editVO.getDetailWeek();		// 曜日
String strDetailDay			= editVO.getDetailDay();		// 日付
String strTimingHH			= editVO.getTimingHH();		// 時
String strTimingMM			= editVO.getTimingMM();		// 分
String strStartDay			= editVO.getNoticeStartDay();


      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write("\t");
      // Page title text is looked up by item key for the request's locale, as are all labels
      // below.
      out.print( HTMLUtil.getItem( "ITEM_1072", locale ) ); // タイミング設定
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      // Each stylesheet and script path is prefixed with the context path, so the links resolve
      // wherever the application is deployed.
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
      // On load, openAction runs openCommonAction and then intervalChange. intervalChange picks
      // the blocks to show by radio index, so the order of the noticetype radios written below
      // (everyday, week, month, nothing) must stay the same. Example: index 1 checked shows week,
      // time and startday, hides day and focuses timingHH.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\tintervalChange();\r\n}\r\n// タイミング種別変更\r\nfunction intervalChange(){\r\n\tif( document.inputForm.noticetype[0].checked ){\r\n\t\tdocument.getElementById(\"week\").style.display=\"none\";\r\n\t\tdocument.getElementById(\"day\" ).style.display=\"none\";\r\n\t\tdocument.getElementById(\"time\").style.display=\"block\";\r\n\t\tdocument.getElementById(\"startday\").style.display=\"block\";\r\n\t\tdocument.inputForm.timingHH.focus();\r\n\t}else if( document.inputForm.noticetype[1].checked ){\r\n\t\tdocument.getElementById(\"week\").style.display=\"block\";\r\n\t\tdocument.getElementById(\"day\" ).style.display=\"none\";\r\n\t\tdocument.getElementById(\"time\").style.display=\"block\";\r\n\t\tdocument.getElementById(\"startday\").style.display=\"block\";\r\n\t\tdocument.inputForm.timingHH.focus();\r\n\t}else if( document.inputForm.noticetype[2].checked ){\r\n\t\tdocument.getElementById(\"week\").style.display=\"none\";\r\n\t\tdocument.getElementById(\"day\" ).style.display=\"block\";\r\n\t\tdocument.getElementById(\"time\").style.display=\"block\";\r\n");
      // Index 3 hides all four blocks and focuses nothing. The focus call for index 2 uses the
      // field name dataileDay, so it must match the text input's name exactly. confirmAction stops
      // when submitCommonAction returns true and otherwise submits inputForm.
      out.write("\t\tdocument.getElementById(\"startday\").style.display=\"block\";\r\n\t\tdocument.inputForm.dataileDay.focus();\r\n\t}else if( document.inputForm.noticetype[3].checked ){\r\n\t\tdocument.getElementById(\"week\").style.display=\"none\";\r\n\t\tdocument.getElementById(\"day\" ).style.display=\"none\";\r\n\t\tdocument.getElementById(\"time\").style.display=\"none\";\r\n\t\tdocument.getElementById(\"startday\").style.display=\"none\";\r\n\t}\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
      out.write(13);
      out.write(10);
 //画面ヘッダ
      out.print( HTMLUtil.getItem( "ITEM_022", "explanation2", locale ) );
      // The second header line nests the ITEM_023 text, styled as buttonM, inside ITEM_336.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_023", "buttonM", locale ), "explanation2", locale ) );
      out.write("\r\n<BR><BR>\r\n\r\n<CENTER>\r\n<DIV style=\"height:204px\" >\r\n\t<FORM action=\"");
      out.print(strContextPath);
      // The form targets the window named _modalWin, and the hidden eventName tells /Servlet to
      // run the timing confirm step.
      out.write("/Servlet\" method=\"POST\" name=\"inputForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LEASE_END_NOTICE_TIMING_CONFIRM_EVENT\" >\r\n\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowRap align=center width=500px >\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"noticetype\" value=\"");
      out.print(StaticFinal.NOTICE_TYPE_EVERYDAY);
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      // A radio is marked checked only when the stored type equals its constant. If none match,
      // nothing is checked, intervalChange changes no block, and all four keep the display:none
      // they are written with.
      if( strNoticeType.equals( StaticFinal.NOTICE_TYPE_EVERYDAY ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_341", "br_10_b", locale )); // 毎日
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"noticetype\" value=\"");
      out.print(StaticFinal.NOTICE_TYPE_WEEK);
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strNoticeType.equals( StaticFinal.NOTICE_TYPE_WEEK ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_342", "br_10_b", locale )); // 毎週
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"noticetype\" value=\"");
      out.print(StaticFinal.NOTICE_TYPE_MONTH);
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strNoticeType.equals( StaticFinal.NOTICE_TYPE_MONTH ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_343", "br_10_b", locale )); //毎月
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"noticetype\" value=\"");
      out.print(StaticFinal.NOTICE_TYPE_NOTHING);
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strNoticeType.equals( StaticFinal.NOTICE_TYPE_NOTHING ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_1067", "br_10_b", locale )); // 無し
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t\t<BR>\r\n\t\t");
      // /** 週指定 **/ //
      out.write("\r\n\t\t<DIV id=\"week\" style=\"display:none\" >\r\n\t\t\t<BR>\r\n\t\t\t<TABLE border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR><TD bgcolor=\"#E0E0E0\" bordercolor=#000000 align=center width=\"450\" height=\"40\" >\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      // Weekday values run from "1" to "7". The existing comments label "1" as Sunday and "7" as
      // Saturday; each is checked against the stored detailWeek in the same way as the notice
      // type.
      out.print("1");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "1" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_344", "re_10", locale )); // 日曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("2");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "2" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_345", "br_10", locale )); // 月曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("3");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "3" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_346", "br_10", locale )); // 火曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("4");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "4" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_347", "br_10", locale )); // 水曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("5");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "5" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_348", "br_10", locale )); // 木曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("6");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "6" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_349", "br_10", locale )); // 金曜
      out.write("&nbsp;&nbsp;\r\n\t\t\t\t\t<INPUT type=\"radio\" name=\"detailWeek\" value=\"");
      out.print("7");
      out.write("\" onClick=\"JavaScript:intervalChange();\" ");
      if( strDetailWeek.equals( "7" ) ) { out.print("checked"); }
      out.write(" >\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_350", "bl_10", locale )); // 土曜
      out.write("\r\n\t\t\t\t</TD></TR>\r\n\t\t\t</TABLE>\r\n\t\t</DIV>\r\n\t\t");
      // /** 月指定 **/ //
      out.write("\r\n\t\t<DIV id=\"day\" style=\"display:none\" >\r\n\t\t\t<BR>\r\n\t\t\t<TABLE border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR><TD bgcolor=\"#E0E0E0\" bordercolor=#000000 align=center width=\"450\" height=\"40\" >\r\n\t\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD rowSpan=2 width=55px >\r\n\t\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" name=\"dataileDay\" size=2 maxLength=2 value=\"");
      // Stored values are HTML-encoded before they go into the value attribute, so a quote in the
      // data cannot end the attribute early.
      out.print(StringUtil.getHTMLEncoding(strDetailDay));
      out.write("\" >\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_194", "br_10", locale )); // 日
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_354", "br_8", locale ));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_355", "br_8", locale ));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</TD></TR>\r\n\t\t\t</TABLE>\r\n\t\t</DIV>\r\n\t\t");
      // /** 時刻指定 **/ //
      out.write("\r\n\t\t<DIV id=\"time\" style=\"display:none\" >\r\n\t\t\t<BR>\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t<INPUT type=\"text\"   style=\"ime-mode:disabled\" name=\"timingHH\" size=2 maxLength=2 value=\"");
      out.print(StringUtil.getHTMLEncoding(strTimingHH));
      out.write("\" >\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_351", "br_8", locale )); // 時
      out.write("\r\n\t\t\t\t\t\t<INPUT type=\"text\"   style=\"ime-mode:disabled\" name=\"timingMM\" size=2 maxLength=2 value=\"");
      out.print(StringUtil.getHTMLEncoding(strTimingMM));
      out.write("\" >\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_352", "br_8", locale )); // 分
      // Seconds are not entered by the user: timingSS is always submitted as "0" next to the hour
      // and minute fields.
      out.write("\r\n\t\t\t\t\t\t<INPUT type=\"hidden\" name=\"timingSS\" value=\"0\" >\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_353", "br_10", locale ));
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</DIV>\r\n\t\t");
      // /** 開始日指定 **/ //
      out.write("\r\n\t\t<DIV id=\"startday\" style=\"display:none\" >\r\n\t\t<BR>\r\n\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t<TR>\r\n\t\t\t\t<TD>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_1073", "br_10_b", locale ));
      // Unlike the two-character hour, minute and day fields, the start-day field has no
      // maxLength.
      out.write("\r\n\t\t\t\t\t<INPUT type=\"text\"   style=\"ime-mode:disabled\" name=\"noticeStartDay\" size=5 value=\"");
      out.print(StringUtil.getHTMLEncoding(strStartDay));
      out.write("\" >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_1074", "br_10_b", locale ));
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
      // The hint is wrapped in parentheses first and then styled as a whole with or_09_b.
      out.print(HTMLUtil.getStyle("( " + HTMLUtil.getItem("ITEM_196", locale) + " )" , "or_09_b"));
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t\t</DIV>\r\n\t</FORM>\r\n</DIV>\r\n</CENTER>\r\n\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // The group tag gets its page context and no parent because it is top level; width is passed
      // as an int, while height and colour are strings.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      // SKIP_BODY leaves out both buttons. EVAL_BODY_INCLUDE writes the body straight to out. Any
      // other result buffers the body through pushBody and hands that buffer to the tag before
      // doInitBody.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, meaning both buttons, is written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          // The parent is set to the group tag so the button can reach its enclosing group. This
          // first button calls the page's confirmAction function.
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // When doEndTag returns SKIP_PAGE the method returns without writing the rest of the
          // page, and this handler is not given back to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          // The handler goes back to its pool only after doEndTag has finished with it.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_166");
          // The second button uses the same pool and simply closes the browser window.
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write(13);
          out.write(10);
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
        	  break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the enclosing writer, and it is called only when pushBody was called
          // above, so the writer stack stays balanced.
          out = _jspx_page_context.popBody();
        }
      }
      // The group's handler is given back to its pool only when doEndTag does not return
      // SKIP_PAGE.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These two scripts are written after the closing HTML tag, at the very end of the response.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is ignored without any output. Any other error first clears whatever
      // is still buffered and is then passed to handlePageException, and only when a page context
      // exists.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects, so the page context
      // obtained above is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
