/*
 * Renders a Shift_JIS HTML form for switching each kind of event notification on or off, after
 * checking that the request carries an event name and a logged-in user. _jspService reads the
 * login user from the session and derives the managing group from the user's authority. It
 * redirects to an error page when the event name or the login is missing. Otherwise it prints one
 * row with two radio buttons, valued 1 and 0, for each flag of the session's
 * EventAnnounceEventInfoEVO. The form posts to the context's /Servlet, and two pooled button tags,
 * created in _jspInit and released in _jspDestroy, draw the submit and close buttons.
 */
package org.apache.jsp.jsp.maintenance.system.eventannounce;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceEventInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;

/*
 * イベント通知登録ページ
 */
public final class eventAnnounceEventInput_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /*
       JSP内で使う画像URLのストリングを返す
       ※XMLに記述された画像IDを指定して取得する。
       @param imgID     画像ID
       @return 画像Folder/画像名＋拡張子
    */
    public String getJspImage(String imgID) {
        // Returns whatever JSPImageController.getString gives for the ID; no caching or checks
        // happen here.
        return JSPImageController.getString(imgID);
    }

  /**
   * The initial capacity of 7 matches the seven entries added in the static block. getDependants
   * hands this shared list to the container, which learns from it the fragments and the tag
   * library descriptor the page is built from.
   */
  private static java.util.Vector _jspx_dependants = new java.util.Vector(7);

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * There is one tag-handler pool per tag and attribute set: this one serves the button-group tag
   * with width, height and bgColor, and the next serves the body-less button tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * The container calls this once before any request. Both pools must exist before _jspService
   * runs, because it takes handlers from them without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the container takes the page out of service; the pools must
   * not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * The order of steps matters: the event-name check runs before the login check, both run before
   * any markup beyond whitespace is written, and the EVO is read only after the login is
   * confirmed.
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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no session required (so no session is created here),
      // an 8192-byte buffer and auto-flush on. The buffer keeps the early whitespace uncommitted,
      // so the later sendRedirect calls can still take effect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the page's base writer because out is swapped for a body-content writer
      // inside the button tag; the catch block restores out from it.
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// セッション情報を取得する
		    HttpSession DirectSession = request.getSession(false);
		    // getSession(false) returns null instead of creating a session, so DirectSession may
		    // be null here. Every later session read sits behind the null check or the login
		    // check.
		    Logger.debug(this, HTMLUtil.getJSPLog(request, DirectSession) );

/*************************************************************/
/*                          共通項目                         */
/*************************************************************/

// 使用用言語を取得をする
		String contextPath = request.getContextPath();
 		// Every HTMLUtil label and message below is looked up with this request locale.
 		Locale userLocale = request.getLocale();
  

/*************************************************************/
/*                     Event固有項目                         */
/*************************************************************/

 		// イベント名を取得する
    String eventNameC = (String)request.getAttribute("eventName");
 		
 		// セッションID
		String sessionIDC = null;
		// ログインユーザーID情報
		UserInfoEVO loginUserInfoEVOC = null;
		// These login fields keep their null or false defaults when there is no session or no
		// LoginUserInfoEVO; the login check further down turns that case into a redirect.
		String strLoginUserIDC = null;
		String strLoginUserNameC = null;
		String strLoginUserAuthorityC = null;
		boolean isLoginUserCommonC = false;
		boolean isExportFlagC = false;
		boolean isLoginUserHasSVC = false;
		// ログインユーザーが共通の場合は、g0000000000				
		String strNowManageGroupIDC = null;
		String strNowManageGroupNameC = null;
		boolean isNowManageGroupHasSVC = false;
		
		if (DirectSession != null){
			sessionIDC = DirectSession.getId();
			
			loginUserInfoEVOC = (UserInfoEVO)DirectSession.getAttribute("LoginUserInfoEVO");
			if( loginUserInfoEVOC != null ) {
				strLoginUserIDC = loginUserInfoEVOC.getAccount();
				strLoginUserNameC = loginUserInfoEVOC.getUserName();
				strLoginUserAuthorityC = loginUserInfoEVOC.getAuthority();
				isLoginUserCommonC = loginUserInfoEVOC.getCommon();
				isExportFlagC = loginUserInfoEVOC.getExportFlag();	
				isLoginUserHasSVC = loginUserInfoEVOC.getHasSV();	
				// The group is chosen by authority. A common user or authority A00001 gets the
				// fixed ID g0000000000. Authority A00002 takes the group from the session's
				// NowManageSiteGroupInfoEVO. Any other authority leaves the group ID and name
				// null. Example: a non-common A00002 user whose account equals that group's
				// supervisor gets the group ID and name, and isNowManageGroupHasSVC becomes true.
				if (isLoginUserCommonC || strLoginUserAuthorityC.equals("A00001")) {
					strNowManageGroupIDC = "g0000000000";
				} 
				else if (strLoginUserAuthorityC.equals("A00002")) {
					SiteGroupInfoEVO nowManageSiteGroupInfoEVOC = (SiteGroupInfoEVO)DirectSession.getAttribute("NowManageSiteGroupInfoEVO");
					if( nowManageSiteGroupInfoEVOC != null ) {
						strNowManageGroupIDC = nowManageSiteGroupInfoEVOC.getSiteGroupID();
						strNowManageGroupNameC = nowManageSiteGroupInfoEVOC.getSiteGroupName();
						// The null check on the account keeps equals from being called on null; a
						// null supervisor simply compares false.
						if (strLoginUserIDC != null && strLoginUserIDC.equals(nowManageSiteGroupInfoEVOC.getSuperVisor())) {
							isNowManageGroupHasSVC = true;
						}
					}
				}
				// Both names go through HTML encoding here, so markup in a user or group name is
				// escaped before any later output use.
				strLoginUserNameC = StringUtil.getHTMLEncoding(strLoginUserNameC);
				strNowManageGroupNameC = StringUtil.getHTMLEncoding(strNowManageGroupNameC);
			}
		}
 		
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// A missing eventName request attribute sends the user to the flow error page and stops. Only
	// whitespace has been written so far and the 8192-byte buffer has not filled, so the response
	// is not yet committed and the redirect can still be sent.
	if( eventNameC == null ) {
		// イベント未設定状態となっています。このアクションを無効にして元の画面に戻ります。
		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
		// The return still runs the finally block, so the page context is released.
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

// ログイン情報の確認(UserInfoEVOの有無とアカウントの確認)
		if( loginUserInfoEVOC == null || loginUserInfoEVOC.getAccount()==null ) {
			response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
			return;
		}
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

/*************************************************************/
/*               Event個別部分の読み込み                     */
/*************************************************************/

// イベント通知情報EVOを取得する
EventAnnounceEventInfoEVO eventAnnounceEventInfoEVO = (EventAnnounceEventInfoEVO)DirectSession.getAttribute("EventAnnounceEventInfoEVO");

      // The EventAnnounceEventInfoEVO read just above supplies the current state of every flag row
      // below.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_037", userLocale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n");                                                        
//CSS定義部分
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
      // Every asset URL is prefixed with the context path, so the links resolve under whatever
      // path the application is deployed at.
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
      // submitAction puts EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT into the hidden eventName field
      // before submitting, which tells the servlet which event to run. Both submitAction and
      // closeAction stop early when submitCommonAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\t// 編集中のデータを破棄し、ウィンドウを閉じます。\\\\nよろしいですか？\r\n\tif( submitCommonAction( \"");
      // The close confirmation text is a localized script message, printed inside a double-quoted
      // JavaScript string literal.
      out.print( HTMLUtil.getScriptMsg("S_MSG_027", userLocale) );
      out.write("\" ) ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
//タイトル部
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_706", "explanation2", userLocale) );
      out.write("\r\n<BR>\r\n");
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", userLocale), "explanation2", userLocale) );
      out.write("\r\n<BR><BR>\r\n\r\n<CENTER>\r\n<TABLE BORDER=\"1\" CELLSPACING=\"1\" CELLPADDING=\"4\" BORDERCOLOR=\"#3F3F3F\">\r\n\t<FORM action=\"");
      out.print( contextPath );
      // onSubmit returns false, so pressing Enter does not post the form. Only submitAction's
      // explicit submit() sends it, to /Servlet in the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\">\r\n\t\t<TR  bgColor=\"#3F3F3F\">\r\n\t\t\t<Th width=\"460\">\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_689", "wh_10_b", userLocale) );
      out.write("\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t</Th>\r\n\t\t\t<Th colspan=2 >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_690", "wh_10_b", userLocale) );
      out.write("\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t</Th>\r\n\t\t</TR>\t\t\t\t\t\t\t\t\t\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_691", "br_10_b", userLocale) );
      // Every flag row uses the same pattern. The value 1 radio is always written checked, and the
      // value 0 radio is also marked checked when the flag getter returns false. Browsers keep
      // only the last checked radio of a group, so a false flag selects 0 and a true flag leaves 1
      // selected. Example: getNormalTerminateFlg() false writes both inputs checked, and
      // normalTerminate=0 is what the form sends.
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=\"80\" >\r\n\t\t\t\t<INPUT TYPE=radio name=normalTerminate value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n\t\t    </TD>\r\n\t\t\t<TD width=\"80\" ><INPUT TYPE=radio name=normalTerminate value=\"");
      out.print( "0" );
      // The closing quote and the space are written as single characters, so the conditional
      // checked attribute lands inside the same INPUT tag, before its closing '>'.
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getNormalTerminateFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n           \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_692", "br_10_b", userLocale) );
      // The warnGenerate row repeats the 1/0 pattern, driven by getWarnGenerateFlg().
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=warnGenerate value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=warnGenerate value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getWarnGenerateFlg()) { 
      out.write(" checked ");
      }
      out.write(" >	            \r\n           \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_693", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=failing value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=failing value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getFailingFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_694", "br_10_b", userLocale) );
      // The entrySearch row repeats the same pattern; only the getter and the label item change
      // from row to row.
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=entrySearch value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=entrySearch value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getEntrySearchFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n        \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_695", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=diffDataSearch value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=diffDataSearch value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getDiffDataSearchFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n           \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_696", "br_10_b", userLocale) );
      out.write("\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=siteadminApply value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=siteadminApply value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getSiteadminApplyFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n           \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\">\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_697", "br_10_b", userLocale) );
      out.write("\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=loginPwd value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=loginPwd value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getLoginPwdFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n           \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t");
      out.write("\r\n\t\t<TR>\r\n\t\t\t<TD height=\"30\" >\r\n\t\t\t\t");
      out.write("\r\n                ");
      // The licenseWarning row is the last one. Altogether eight radio groups are posted with the
      // form, each as 1 or 0.
      out.print( HTMLUtil.getItem("ITEM_1140", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=licenseWarning value=\"");
      out.print( "1" );
      out.write("\" checked>\r\n\t\t\t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_698", "br_10_b", userLocale) );
      out.write("\r\n            </TD>\r\n\t\t\t<TD><INPUT TYPE=radio name=licenseWarning value=\"");
      out.print( "0" );
      out.write('"');
      out.write(' ');
      // 通知選択のチェック
							if ( ! eventAnnounceEventInfoEVO.getLicenseWarningFlg()) { 
      out.write(" checked ");
      }
      out.write(" >\r\n        \t\t");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_699", "br_10_b", userLocale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t");
      // Closes the form and the table. The buttons below sit outside the FORM element and reach it
      // only through their script functions.
      out.write("\r\n\t</FORM>\r\n</TABLE>\r\n<BR><BR>\r\n</CENTER>\r\n");

//ボタン定義
      //  bt:assetBtGroup 
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The group handler taken from the pool needs its page context and a null parent (top level)
      // before doStartTag. Width is passed as an int and height as a String, matching the tag's
      // setters.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(710);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // doStartTag decides how the body is handled. SKIP_BODY skips both buttons,
      // EVAL_BODY_INCLUDE writes them straight to out, and any other value buffers them in a
      // pushed BodyContent that the tag receives.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body loop emits both buttons, then repeats while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt 
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Setting the group tag as parent lets the button handler reach its enclosing handler
          // through getParent.
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_070");
          // Clicking this button runs submitAction from the page script above.
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest( request );
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag stops the page at once. The handler is then not returned to
          // the pool, but the finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // A handler goes back to its pool only after doEndTag has finished normally, so a later
          // tag can take the same instance.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt 
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          // The second button runs closeAction, which asks for confirmation before closing the
          // window.
          _jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
          _jspx_th_bt_assetBt_1.setRequest( request );
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The body writer is popped only when one was pushed, which restores out to the page
        // writer before the closing HTML is written.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler is returned to its pool only on this normal path, after its end tag.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The footer scripts are written after the closing HTML tag, so they come last in the
      // response.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");

// jsp終了直前の共通スクリプト(debugScript.ini, footer.js)の読み込み
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException means a tag or forward ended the page on purpose, so it is swallowed.
      // For any other throwable, out is first reset to the base writer, because it may still point
      // at a pushed body writer; then the unsent buffer is cleared and the error is passed to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing is skipped for an unbuffered writer, which holds no buffered output.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on normal completion, early return and exception alike, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
