/*
 * Renders a confirmation page for lease-end notice timing settings kept in the session, after
 * checking that the request carries an event name and that a user is logged in. _jspService first
 * reads login and managed-group details from the session. It then redirects to an error page if
 * either check fails. Otherwise it formats the timing and start day from the session's edit object
 * into locale-specific text and writes the HTML. The page's form posts a hidden eventName through
 * submitAction or returnAction, which are bound to two assetBt buttons nested in an assetBtGroup
 * tag whose handlers come from pools created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.system.leaseendnotice;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.leaseendnotice.LeaseEndNoticeEVO;

/**
 * Servlet whose _jspService writes the whole page; getDependants reports the fragment and tag
 * library paths listed in the static block.
 */
public final class leaseEndNoticeTimingConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  //画像管理classでの画像取り出し
  public String getJspImage (String strKey) {
    // Looks up an image path by key through JSPImageController; the result is printed straight
    // into src or background attributes, each followed by a space before the closing quote.
    return JSPImageController.getString(strKey);
  }


  /**
   * Raw Vector of resource paths returned by getDependants; filled once in the static block and
   * shared by every instance of this class.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Initial capacity 7 matches the seven paths added below.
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
   * Pool for assetBtGroup handlers; each request borrows one and returns it with reuse only after
   * doEndTag finishes without SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Single pool shared by both body-less assetBt buttons; each button borrows a handler in turn
   * and returns it before the next one is taken.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Pools are built from the servlet config before any request is served, so _jspService can use
    // them without null checks.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Returns all pooled handlers when the servlet is taken out of service; after this, no request
    // may use the pools.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error page URL, no automatic session (false), an 8192-character buffer
      // and autoflush; because no session is created here, the code below fetches it with
      // getSession(false) and must cope with null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


		//---------------------------------------------------------------------------------------------------------
		// 変数宣言
		//---------------------------------------------------------------------------------------------------------
		// セッションID
		String sessionID = null;
		// ログインユーザーアカウント
		String strLoginUserID = null;
		// ログインユーザー名
		String strLoginUserName = null;
		// ログインユーザーの権限コード
		String strLoginUserAuthority = null;
		// ログインユーザーは共通ユーザーか
		boolean isLoginUserCommon = false;
		// エクスポートフラグ
		boolean isExportFlag = false;
		// ログインユーザーはSV・SMか
		boolean isLoginUserHasSV = false;
		// 現在管理グループID
		String strNowManageGroupID = null;
		// 現在管理グループ名
		String strNowManageGroupName = null;
		// 今選択されてるグループはSV・SMが属しているグループか
		boolean isNowManageGroupHasSV = false;
		// セッション
		HttpSession session = null;

		// ユーザ情報EVO
		UserInfoEVO loginUserInfoEVO = null;
		// 今ユーザーが管理するグループの情報EVO
		SiteGroupInfoEVO nowManageSiteGroupInfoEVO = null;

		//---------------------------------------------------------------------------------------------------------
		// セッション取得
		//---------------------------------------------------------------------------------------------------------
		session = request.getSession(false);


	// ログ
	Logger.debug(this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request, session));

	// コンテキストパス取得
	String contextPath = request.getContextPath();

	// ブラウザロケールの取得
	Locale locale = request.getLocale();

	// イベント名
	String strEventName = (String)request.getAttribute( "eventName" );

	//---------------------------------------------------------------------------------------------------------
	// セッションが取得できている場合
	//---------------------------------------------------------------------------------------------------------
	if(session != null){
		//---------------------------------------------------------------------------------------------------------
		// セッションIDの取得
		//---------------------------------------------------------------------------------------------------------
		sessionID = session.getId();
		//---------------------------------------------------------------------------------------------------------
		// ユーザ情報EVOの取得
		//---------------------------------------------------------------------------------------------------------
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		//---------------------------------------------------------------------------------------------------------
		if( loginUserInfoEVO != null ){

			//---------------------------------------------------------------------------------------------------------
			// ユーザ情報の取得
			//---------------------------------------------------------------------------------------------------------
			// ログインIDの取得
			strLoginUserID = loginUserInfoEVO.getAccount();
			// ログインユーザ名の取得
			strLoginUserName = loginUserInfoEVO.getUserName();
			// ログインユーザの権限コードの取得
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			// ログインユーザは共通ユーザーかの取得
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			// エクスポートフラグの取得
			isExportFlag = loginUserInfoEVO.getExportFlag();
			// ログインユーザはSV・SMかの取得
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// 共通ユーザーまたは権限コードA00001の場合、現在の管理グループIDを固定値に設定
			if( isLoginUserCommon == true
				|| strLoginUserAuthority.equals("A00001") ) {
				// Common users and authority A00001 get this fixed group ID without any group
				// lookup, so strNowManageGroupName stays null and is passed to getHTMLEncoding as
				// null.
				strNowManageGroupID = "g0000000000";
			// 権限コードA00002の場合
			}else if( strLoginUserAuthority.equals("A00002") ){
				//---------------------------------------------------------------------------------------------------------
				// 現在管理しているグループ情報EVOを取得
				//---------------------------------------------------------------------------------------------------------
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				//---------------------------------------------------------------------------------------------------------
				if( nowManageSiteGroupInfoEVO != null ){
					//---------------------------------------------------------------------------------------------------------
					// グループの情報を取得
					//---------------------------------------------------------------------------------------------------------
					// グループIDの取得
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					// グループ名の取得
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

					//---------------------------------------------------------------------------------------------------------
					// 選択されているグループがSV・SMが属しているかを確認
					//---------------------------------------------------------------------------------------------------------
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						// The selected group counts as one the login user supervises only when the
						// login account equals the group's supervisor value exactly.
						isNowManageGroupHasSV = true;
					}
				}
			}

			// ログインユーザ名をHTMLエンコード
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			// 管理グループ名をHTMLエンコード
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

	// When the request has no eventName attribute, the page redirects to the flow error page and
	// returns before any page HTML is written; the finally block still releases the page context.
	if(strEventName == null){
		String strLoginPath = request.getContextPath() + "/jsp/err/flowErr.jsp";
		response.sendRedirect(  strLoginPath );
		// Returning here skips all output below while still running the finally block.
		return;
	}
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// Also covers a missing session: loginUserInfoEVO is set only inside the session != null
	// branch, so a null session leads to this logon error redirect.
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {

		// Built from contextPath, which was read from the request earlier and equals
		// request.getContextPath() as used in the flow error redirect.
		String strLoginPath = contextPath + "/jsp/err/logonErr.jsp";
		//ログイン画面へリダイレクトする
		response.sendRedirect( strLoginPath );

		// Stops rendering; past this point both the session and loginUserInfoEVO are known to be
		// non-null.
		return;
	}
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
 

	// The edit object under EditLeaseEndNoticeEVO supplies every value shown on this page; session
	// is non-null here because of the logon check above.
	LeaseEndNoticeEVO editVO = (LeaseEndNoticeEVO)session.getAttribute( "EditLeaseEndNoticeEVO" );
	FormatUtil fu = FormatUtil.getInstance();
	// FormatUtil combines notice type, week, day, hour and minute into one display string; an
	// empty result is treated below as no timing set.
	String strTimingInfo = fu.getLeaseEndNoticeTimingInfo( editVO.getNoticeType(), editVO.getDetailWeek(), editVO.getDetailDay(), editVO.getTimingHH(), editVO.getTimingMM() );
	String strStartDay = editVO.getNoticeStartDay();
	// The start day is put into the ITEM_1076 template only when non-empty; an empty value stays
	// empty and is displayed as such.
	if( strStartDay.length() != 0 )	strStartDay = HTMLUtil.getItemWithSub( "ITEM_1076", strStartDay, locale );

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Title text is looked up by item key in the browser's locale, as are all other texts on the
      // page.
      out.print( HTMLUtil.getItem( "ITEM_1072", locale ) );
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
      // Both submitAction and returnAction stop when submitCommonAction returns true; otherwise
      // they set eventName to the SUBMIT or REINPUT event and post mainForm. openAction runs on
      // load, and the context menu is disabled.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\">\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainForm.eventName.value=\"LEASE_END_NOTICE_TIMING_SUBMIT_EVENT\";\r\n\tdocument.mainForm.submit();\r\n}\r\n// 再入力\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainForm.eventName.value=\"LEASE_END_NOTICE_TIMING_REINPUT_EVENT\";\r\n\tdocument.mainForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_025", "explanation2", locale) );
      // The ITEM_026 text is substituted into the ITEM_336 template, and both are given the
      // explanation2 style name.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_026", "buttonM", locale ), "explanation2", locale) );
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<DIV style=\"height:204px\" >\r\n\t<FORM action=\"");
      out.print( contextPath );
      // The form posts to contextPath plus /Servlet into the window named _modalWin; eventName is
      // its only field and is filled only by the script functions.
      out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t</FORM>\r\n\t<BR>\r\n\t<TABLE cellspacing=\"0\" cellpadding=\"0\" BORDER=\"0\">\r\n\t\t<TR>\r\n\t\t\t<TD><IMG src=\"");
      // A three-by-three table frames the message cell, with images in the corners and background
      // images along the edges.
      out.print( getJspImage("COMMON_02") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t\t<TD background=\"");
      out.print( getJspImage("COMMON_01") );
      out.write(" \"></TD>\r\n\t\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_07") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD background=\"");
      out.print( getJspImage("COMMON_03") );
      out.write(" \"></TD>\r\n\t\t\t<TD align=\"center\" width=\"190\">\r\n\t\t\t\t<TABLE width=\"400\" HEIGHT=\"50\" BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD nowrap valign=\"middle\" align=\"center\" >\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t\t");
 // With no timing text, the ITEM_1067 text is used in its place and shown through ITEM_357 without
 // any start day; otherwise the timing goes through ITEM_1073 and the start day through ITEM_1075.
 if( strTimingInfo.length() == 0 ) { 
      out.write("\r\n\t\t\t\t\t\t\t\t");
 strTimingInfo = HTMLUtil.getItem( "ITEM_1067", locale ); 
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      // getStyle gets the value with the style name bw_14_b4, and the outer template gets br_12_b,
      // the same pair used in the other branch.
      out.print( HTMLUtil.getItemWithSub( "ITEM_357", HTMLUtil.getStyle( strTimingInfo, "bw_14_b4"), "br_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t\t");
 } else { 
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      // Here strTimingInfo is the non-empty FormatUtil result, not an item text.
      out.print( HTMLUtil.getItemWithSub( "ITEM_1073", HTMLUtil.getStyle( strTimingInfo, "bw_14_b4"), "br_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      // strStartDay may still be an empty string here, in which case the template receives an
      // empty styled value.
      out.print( HTMLUtil.getItemWithSub( "ITEM_1075", HTMLUtil.getStyle( strStartDay, "bw_14_b4"), "br_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t\t<TD background=\"");
      out.print( getJspImage("COMMON_06") );
      out.write(" \"></TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_08") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t\t<TD background=\"");
      out.print( getJspImage("COMMON_05") );
      out.write(" \"></TD>\r\n\t\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_04") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</DIV>\r\n</CENTER>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      // Button bar settings: width 510, height 40 and a dark grey background.
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY skips both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // value pushes a BodyContent, so the group tag receives the buttons' output as a buffer.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, meaning both buttons, is written again each time doAfterBody returns
        // EVAL_BODY_AGAIN, and once otherwise.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Setting the group as parent lets the button tag find its enclosing group.
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          // First button: BT_018 with message B_MSG_165, calling submitAction; the request is
          // passed to the tag.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_165");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the response at once, and the handler is then not
          // returned to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          // Second button: BT_026 with message B_MSG_067, calling returnAction to go back for
          // re-entry.
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must pair with the pushBody above; without it, the closing HTML and scripts
        // would go into the group's body buffer instead of the response.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The group's end tag writes its own output after the buttons; SKIP_PAGE here also stops the
      // page.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // The group handler goes back to the pool only after a normal doEndTag.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page silently; any other throwable discards the buffered
      // output, when there is a buffer, and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early redirect returns and the SKIP_PAGE returns, so the
      // page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
