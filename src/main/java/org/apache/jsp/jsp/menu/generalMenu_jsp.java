/*
 * Renders the general menu frame for a logged-in user. The top of the frame shows the user name
 * and authority, and, for non-common A00002 users, the site group currently being managed. Below
 * that is a breadcrumb-style menu bar built from the menu tree stored in the session. _jspService
 * reads the login user and managed-group objects from an existing session. It redirects to the
 * flow error page when the request carries no eventName attribute, and to the logon error page
 * when no logged-in account is found. Otherwise it writes the style and script includes, the
 * client-side menu functions with the session's menu script, hidden forms posting to /Servlet, and
 * the header and menu tables.
 */
package org.apache.jsp.jsp.menu;

import java.util.ArrayList;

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

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;

/**
 * Servlet form of the menu page; getDependants reports the included fragments and tag library to
 * the Jasper runtime through the JspSourceDependent interface.
 */
public final class generalMenu_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Resolves an image key through JSPImageController and returns the string printed into src
 * attributes and CSS url() values throughout the markup, e.g. COMMON_20 for spacer images.
 */
public String getJspImage(String key){

	return jp.co.prideza.common.text.JSPImageController.getString( key );
}

  /**
   * Shared list of the page's include dependencies, filled once in the static initializer and
   * handed out as the same instance by getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Initial capacity matches the seven paths added below.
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
   * Builds the whole page in one pass: page context setup, reading login state, two guard
   * redirects, then markup output; the finally block releases the page context on every path,
   * including the early returns after a redirect.
   */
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
      // The page context is requested with no error page URL, needsSession false, an
      // 8192-character buffer and autoflush on, so the session variable is filled by hand further
      // down.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the writer is obtained so that output is encoded as
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

      // Passing false means no new session is created; with no session, every login field keeps
      // its default, so the logon check below redirects (once the eventName check has passed).
      session = request.getSession( false );
      jp.co.prideza.common.log.Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

      String contextPath    = request.getContextPath();
      java.util.Locale locale = request.getLocale();


 // eventName is read as a request attribute, not a parameter; it is only tested for null, to
 // confirm that the page was reached through request processing that set it.
 String strEventName = (String)request.getAttribute("eventName");

 String sessionID = null;

 UserInfoEVO loginUserInfoEVO = null;
 String strLoginUserID        = null;
 String strLoginUserName      = null;
 String strLoginUserAuthority = null;
 boolean isLoginUserCommon    = false;
 boolean isExportFlag         = false;
 boolean isLoginUserHasSV     = false;
 String strNowManageGroupID   = null;
 String strNowManageGroupName = null;
 boolean isNowManageGroupHasSV = false;

 // Copies the logged-in user's account, name, authority and flags into locals, and works out which
 // site group is being managed.
 if( session != null ){
 	sessionID = session.getId();
 	loginUserInfoEVO =
 		 (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
 	if( loginUserInfoEVO != null ){
 		strLoginUserID        = loginUserInfoEVO.getAccount();
 		strLoginUserName      = loginUserInfoEVO.getUserName();
 		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
 		isLoginUserCommon     = loginUserInfoEVO.getCommon();
 		isExportFlag          = loginUserInfoEVO.getExportFlag();
 		isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

 		// Only non-common users whose authority is not A00001 reach this branch, and of those only
 		// A00002 users load a managed group; any other authority, such as A00003, leaves the group
 		// ID and name null.
 		if( !isLoginUserCommon && !strLoginUserAuthority.equals( "A00001" ) ){
 			if( strLoginUserAuthority.equals( "A00002" ) ){
 				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
 				(SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

 				if( nowManageSiteGroupInfoEVO != null ){
 					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
 					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

 					// The supervisor flag is set only when the login account equals the group's
 					// supervisor; the null check on the account keeps equals from being called on
 					// null.
 					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
 						isNowManageGroupHasSV = true;
 				}
 			}
 		}else{
 			// common users and A00001 users manage the all-groups ID
 			strNowManageGroupID = "g0000000000";
 		}
 	// Both display strings are HTML-encoded once here, so the later prints into the header cells
 	// use them without further encoding.
 	strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
    strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
 	}
 }
 

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


 // This check runs before the logon check, so a request without eventName goes to the flow error
 // page even when nobody is logged in; only whitespace has been buffered, so the response is not
 // yet committed and the redirect can still be sent.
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

 // A missing user object or a user with no account both count as not logged in; return stops the
 // rest of the page from being written.
 if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
  	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
  	return;
 }

      out.write("\r\n");
      out.write("\r\n\r\n");

 // session is known to be non-null here because loginUserInfoEVO came from it; menuID marks the
 // user's current position in the menu tree and drives the breadcrumb below.
 MenuInfoEVO menuInfoEVO = (MenuInfoEVO)session.getAttribute( "MenuInfoEVO" );
 String strMenuID           = (String)session.getAttribute( "menuID" );
 String strMenuScript       = menuInfoEVO.getScript();

 StaticObject.trialDeadLine.isTrial();
 // The label is picked from three authority codes, and any other code leaves it empty; for
 // example, A00002 yields the localized ITEM_107 text.
 String strAuthorityDisp = "";
 if( strLoginUserAuthority.equals( "A00001" ) ){
   strAuthorityDisp = HTMLUtil.getItem( "ITEM_106", locale );
 }
 if( strLoginUserAuthority.equals( "A00002" ) ){
   strAuthorityDisp = HTMLUtil.getItem( "ITEM_107", locale );
 }
 if( strLoginUserAuthority.equals( "A00003" ) ){
   strAuthorityDisp = HTMLUtil.getItem( "ITEM_108", locale );
 }

      out.write("\r\n\r\n");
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
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      // menuLoad's body is the session's menu script, printed as-is; it is called inline after the
      // logo, before the menu bar whose anchors refer to window.menu_<id>. menuSubmitAction fills
      // executeForm, posts it, then shows the menulocker overlay so further clicks are swallowed
      // while the request is under way.
      out.write("/script/menu.js\" ></SCRIPT>\r\n<SCRIPT lang=\"JavaScript\" >\r\nfunction menuClick( menuObj ){\r\n\tvar showX = event.x + 10;\r\n\tvar showY = event.y + 10;\r\n\tMM_showMenu( menuObj, showX, showY, null, null );\r\n\tdocument.getElementById( \"menucloser\" ).style.visibility = \"visible\";\r\n}\r\nfunction menuOut(menuObj){\r\n\twindow.status=\"\";\r\n\tMM_startTimeout();\r\n}\r\nfunction menuLoad(){\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(strMenuScript);
      out.write("\r\n}\r\nfunction menuSubmitAction(menuID,event,tableName,customIndex){\r\n\r\n\tdocument.executeForm.menuID.value      = menuID;\r\n\tdocument.executeForm.eventName.value   = event;\r\n\tdocument.executeForm.tableName.value   = tableName;\r\n\tdocument.executeForm.customIndex.value = customIndex;\r\n\tdocument.executeForm.submit();\r\n\t\r\n\tdocument.getElementById( \"menulocker\" ).style.visibility = \"visible\";\r\n}\r\nfunction commonGroupChangeAction(){\r\n\tvar status   = ");
      // getWindowOptions is printed as a JavaScript expression assigned to status, which becomes
      // the showModalDialog feature argument.
      out.print(ShowModalDialogOption.getWindowOptions( "COMMON_GROUP_CHANGE_ACTION", locale, false ));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      // The group-change dialog returns an array of group name and supervisor flag; on success the
      // text of the nowGroupName span is replaced, and that span exists only when the
      // managed-group cell below was rendered.
      out.write("/jsp/modalWin.jsp?eventName=SITE_GROUP_CHANGE_INPUT_EVENT\", window.name, status );\r\n\tif( typeof( retValue ) == \"object\" ){\r\n\t\tvar dispWord = retValue[0];\r\n\t\tif( retValue[1] ) dispWord += \"(SV)\";\r\n\t\tdocument.getElementById( \"nowGroupName\" ).innerHTML = dispWord;\r\n\t\treturn true;\r\n\t}\r\n\treturn false;\r\n}\r\nfunction helpAction(){\r\n\tvar eventName = \"HELP_TOP_EVENT\";\r\n\tvar status   = ");
      out.print(ShowModalDialogOption.getWindowOptions( "HELP_TOP", locale));
      out.write(";\r\n\twindow.showModalDialog( \"");
      out.print(contextPath);
      // The three forms sit in a hidden DIV and are submitted only by script: returnToTopForm and
      // executeForm post into this frame (_self), while logoutForm targets _top so the whole
      // window is replaced.
      out.write("/jsp/modalWin.jsp?eventName=\"+eventName, window.name, status );\r\n}\r\nfunction logoutAction(){\r\n\tdocument.logoutForm.submit();\r\n}\r\nfunction returnToTopMenuAction(){\r\n\tdocument.returnToTopForm.submit();\r\n}\r\n//function resize() {\r\n//\tdocument.getElementById( \"closeImg\" ).width = document.body.clientWidth - 10;\r\n//\tdocument.getElementById( \"closeImg\" ).height = document.body.clientHeight - 10;\r\n//}\r\nfunction resize() {\r\n\tdocument.getElementById( \"closeImg\" ).width = document.body.clientWidth - 10;\r\n\tdocument.getElementById( \"closeImg\" ).height = document.body.clientHeight - 10;\r\n\tdocument.getElementById( \"closeLockImg\" ).width = document.body.clientWidth - 10;\r\n\tdocument.getElementById( \"closeLockImg\" ).height = document.body.clientHeight - 10;\r\n}\r\nwindow.onresize = resize;\r\n</SCRIPT>\r\n<DIV style=\"display:none\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"returnToTopForm\"  target=\"_self\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value=\"RETURN_TO_TOP_EVENT\" >\r\n\t</FORM>\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"logoutForm\"  target=\"_top\"  >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n\t</FORM>\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"executeForm\" target=\"_self\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"menuID\"      >\r\n\t\t<INPUT type=\"hidden\" name=\"tableName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"customIndex\" >\r\n\t</FORM>\r\n</DIV>\r\n\r\n<TABLE width=\"1014\" height=\"674px\" cellpadding=\"0px\" cellspacing=\"0px\" style=\"border: solid 1px;border-top: 0xp; left:0px; margin-left:0px;  top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0;\" bordercolor=\"#000000\" bgcolor=\"#FFFFFF\" >\r\n<TR valign=\"top\"><TD valign=\"top\"> \r\n<!--============================================= Logo ===================================================-->\r\n<DIV id=\"logo\" >\r\n");
      out.write("\r\n<TABLE  CELLSPACING=\"0\" CELLPADDING=\"0\" style=\"border:0; width:100%; height:39px; background:#000 url(");
      out.print(getJspImage("GENERAL_MENU_03"));
      out.write(") 7px 4px no-repeat;\">\r\n<TR>\r\n\t<TD ><img src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" width=7></TD>\r\n\t<TD>\r\n\t<TABLE  CELLSPACING=\"0\" CELLPADDING=\"0\" style=\"width:763px;height:39px; float:right; margin:0; padding:0;\"  >\r\n\t\t<TR style=\"FONT-SIZE:9pt; FONT-FAMILY:'ＭＳ ゴシック','monospace';\"  height=\"39px\" >\r\n\t\t\t<TD ><img src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" width=5></TD>\t\t\t\r\n\t\t\t<TD width=\"100%\" ><HR NOSHADE STYLE=\"color: #FFFFFF;filter:Alpha(style=1,opacity=100,finishopacity=15);color:FFFFFF;height:2px;\" WIDTH=100% ></TD>\r\n\t\t\t<TD align = \"right\" style=\"color: #FFFFFF\" >\r\n\t\t\t\t<NOBR>\r\n\t\t\t\t\t<SPAN >");
      out.print(HTMLUtil.getItem( "ITEM_001", "wh_09", locale ));
      out.write(": </SPAN>\r\n\t\t\t\t\t<span >");
      out.print(HTMLUtil.getStyle( strLoginUserName, "wh_09" ));
      out.write("</span>\r\n\t\t\t\t</NOBR>\t\t\r\n\t\t\t</TD>\t\t\r\n\t\t\t<TD style=\"color: #FFFFFF\">\r\n\t\t\t\t<NOBR >\r\n\t\t\t\t\t");

					// Common users, other than those with A00001, get the ITEM_003 text appended
					// in parentheses; e.g. a common A00002 user shows the ITEM_107 text followed
					// by "(" + ITEM_003 + ")".
					String strKengen = strAuthorityDisp;
					if( isLoginUserCommon && !strLoginUserAuthority.equals( "A00001" ) )
						strKengen = strKengen + "(" + HTMLUtil.getItem( "ITEM_003", locale ) + ")";
					
      out.write("\r\n\t\t\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_002", "wh_09", locale ));
      out.write(":\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getStyle( strKengen, "wh_09" ) );
      out.write("\r\n\t\t\t\t</NOBR>\r\n\t\t\t</TD>\t\t\t\r\n\t\t\t<TD style=\"color: #FFFFFF\">\r\n\t\t\t");
 // Same condition as the branch that loaded the managed group above, so this cell appears only for
 // users whose group name may have been read.
 if( !isLoginUserCommon && strLoginUserAuthority.equals( "A00002" ) ){

      out.write("\r\n\t\t\t\t<NOBR>\r\n\t\t\t\t\t");
 // The span id lets commonGroupChangeAction swap the displayed group name in the browser without
 // reloading this frame.
 String strKanri = "<SPAN id=\"nowGroupName\" >" + strNowManageGroupName;

							// When the user supervises the managed group, the localized ITEM_511
							// text is appended in parentheses.
							if( isNowManageGroupHasSV )
								strKanri = strKanri + "(" + HTMLUtil.getItem( "ITEM_511", locale ) + ")";
							strKanri = strKanri + "</SPAN>";
						
      out.write("\r\n\t\t\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem( "ITEM_004", "wh_09", locale ));
      out.write(":\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getStyle( strKanri, "wh_09" ));
      out.write("\r\n\t\t\t\t</NOBR>\r\n\t\t\t");
}
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t</TD>\r\n\t<TD ><img src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" width=7></TD>\r\n</TR>\r\n</TABLE>\r\n</DIV>\r\n<!--============================================= end Logo ===================================================-->\r\n\r\n<SCRIPT language=\"JavaScript1.2\">menuLoad();</SCRIPT>\r\n<!-- =========================================== Menu ========================================================-->\r\n<div id =\"menubar\" >\t\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" width=\"100%\">\r\n\t<TR ><TD nowrap height=\"9px\"></TD></TR>\r\n\t<TR><TD>\r\n\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" width=\"100%\">\t\r\n\t<TR height=\"20px\" >\r\n\t   <td  ><img src=\"");
      out.print(getJspImage("GENERAL_MENU_04"));
      out.write("\" style=\"width:21;\"></td>\r\n\t   \r\n\t   ");
 // Common A00003 users get only the ITEM_046 label in place of the breadcrumb; everyone else gets
 // the navigation trail.
 if( strLoginUserAuthority.equals( "A00003" )
	 && isLoginUserCommon ){ 
      out.write("\r\n\t   <td nowrap  >");
      out.print(HTMLUtil.getItem( "ITEM_046", "or_10_b", locale ));
      out.write("</td>\r\n\t\t");
}else{
      out.write("\r\n\t\t\t");

				// getMenuNaVi yields the trail of entries from the menu tree toward menuID, drawn
				// left to right in list order.
				ArrayList<MenuInfoEVO> lstNavi = MenuUtil.getMenuNaVi( menuInfoEVO, strMenuID );
				// A menu ID that is not in this user's menu (an entry left out while there is no
				// data, such as the immediate entry search) has no trail; the bar is drawn without one.
				if( lstNavi == null ) lstNavi = new ArrayList<MenuInfoEVO>();
				// Names are HTML-encoded per entry because they come from the menu data, not from
				// the already-encoded header strings.
				for( int i = 0; i < lstNavi.size(); ++i ){
					MenuInfoEVO naviVO = lstNavi.get( i );
					String strID   = naviVO.getMenuID();
					String strName = StringUtil.getHTMLEncoding( naviVO.getName() );
					
      out.write("\r\n\t\t\t\t");
 // An entry with no children is drawn as plain text in the current_menu style; an entry with
 // children becomes a clickable box that opens its drop-down, followed by an arrow image.
 if( naviVO.getChildSeqMap().isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t<TD nowRap>\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t<!--<DIV ALIGN=\"center\" STYLE=\"cursor: height: 1em;color: #CCCC99;padding: 0.1em;border-color: #000000;border-width: thin;background: #CCCC99;\">-->\r\n\t\t\t\t\t\t<div  style=\"margin-top:5;\"  >");
      out.print(HTMLUtil.getStyle( strName, "current_menu" ));
      out.write("</div>\r\n\t\t\t\t\t</TD>\t\r\n\t\t\t\t");
}else{ 
      out.write("\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t<TD ALIGN=\"center\" nowRap >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t<a onMouseOut=\"JavaScript:menuOut();\" onClick=\"JavaScript:menuClick( window.menu_");
      // The menu ID becomes part of a JavaScript identifier, window.menu_<id>, which must match an
      // object defined by the menu script printed into menuLoad.
      out.print(strID);
      out.write(" );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_041", locale ));
      out.write(" >\r\n\t\t\t\t\t\t <DIV ALIGN=\"center\" NoWrap  STYLE=\"cursor: pointer;height:20px; color: #000000; background: url('");
      out.print(getJspImage("MSG_MENU_BG"));
      out.write("'); letter-spacing: 4px; border:  0.2mm solid #2569C3; padding-left:0.3em; padding-right:0.1em; padding-top:0.25em; padding-bottom:0.25em;margin: 3 1 1 1;\">\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle( strName, "clickok" ));
      out.write("\r\n\t\t\t\t\t\t </DIV>\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t   </TD>\r\n\t\t\t\t   \r\n\t\t\t\t   <td ><img src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\"  height=\"8\"></td>\r\n\t\t\t\t   <TD width=11 >\r\n\t\t\t\t\t\t<div  style=\"width:11px; height:15px; margin-left:1; margin-right:1; margin-top:3; margin-bottom:1\"  ><IMG SRC=\"");
      out.print(getJspImage("MSG_MENU_ARROW"));
      out.write("\" BORDER=\"0\" width=\"11\" HEIGHT=\"15\" align=middle> </div>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t   <td  ><img src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" height=\"8\"></td>\r\n\t\t\t\t");
}
      out.write("\r\n\t\t\t");

				}
			
      out.write(" \r\n\t\t");
 } 
      out.write("\r\n\t\t<td  align=\"right\" width=\"100%\"><div  style=\"margin-top:3; margin-right:12\" ><IMG SRC=\"");
      out.print(getJspImage("MSG_PC_LOGO"));
      // menucloser and menulocker are hidden, absolutely positioned overlays whose images resize()
      // stretches to the window size minus 10 pixels. Clicking the closer hides open menus, while
      // the locker's handler returns false and so blocks clicks after a submit.
      out.write("\" BORDER=\"0\" WIDTH=\"237\" HEIGHT=\"18\"  > </div></td>\r\n\t</TR>\r\n\t</TABLE>\r\n\t</TD></TR>\t\r\n\t<TR ><TD nowrap height=\"6px\"></TD></TR>\r\n</TABLE>\r\n</div>\r\n<!-- ====================================== end Menu ================================================================-->\r\n\r\n<DIV id=\"menucloser\" style=\"Z-INDEX: 0; VISIBILITY: hidden; POSITION: absolute; TOP: 0px;LEFT: 0px;\">\r\n  <A onclick=\"JavaScript:hideActiveMenus()\" ><IMG src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" name=\"closeImg\" border=\"0\" onLoad=\"JavaScript:resize()\" ></A>\r\n</DIV>\r\n<DIV id=\"menulocker\" style=\"Z-INDEX: 0; VISIBILITY: hidden; POSITION: absolute; TOP: 0px;LEFT: 0px;\">\r\n  <A onclick=\"JavaScript:return false;\" ><IMG src=\"");
      out.print(getJspImage("COMMON_20"));
      out.write("\" name=\"closeLockImg\" border=\"0\" onLoad=\"JavaScript:resize()\" ></A>\r\n</DIV>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other throwable discards buffered output,
      // when there is a writer with a non-zero buffer, before the page context handles it.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects; the null check covers a
      // failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
