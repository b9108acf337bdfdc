/*
 * Renders a site map as an HTML table of up to four nested menu levels, taken from the MenuInfoEVO
 * tree held in the session. _jspService first reads the logged-in user and the managed site group
 * from the session. It redirects to an error page when the request has no eventName attribute or
 * when there is no logged-in user with an account. It then writes stylesheets, scripts, a hidden
 * POST form and the table. Each clickable cell calls the page's fieldMenuClick script, which fills
 * that form and submits it; images come from JSPImageController and are chosen by each item's
 * position among its siblings.
 */
package org.apache.jsp.jsp.menu;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class siteMap_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Looks up an image reference by ID through JSPImageController. Callers print the result
   * directly into CSS url() values and IMG src attributes.
   */
  public String getJspImage(String id){
      return JSPImageController.getString(id);
  }  

  /**
   * Paths of the include fragments and the tag library descriptor that this page is built from.
   * The list is filled once in the static block. getDependants returns this same shared Vector, so
   * callers must not modify it.
   */
  private static Vector _jspx_dependants;

  static {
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
      // The content type is set before the page context obtains the writer, so all output is
      // encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean: no error page, no session created by the page context, an 8192-byte
      // buffer and autoflush. Because of this the page reads the session itself with
      // getSession(false), which never creates one, so session is null for a visitor who has none.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

//session の取得
	HttpSession session = request.getSession(false);
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

//クライアント情報の取得
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();

	//イベント名
	String strEventName = (String) request.getAttribute("eventName");

	//セッション情報
	String      sessionID = null;
	// These defaults remain when there is no session or no LoginUserInfoEVO. Later code only
	// relies on them after the logon check.
	UserInfoEVO loginUserInfoEVO			= null;
	String		strLoginUserID				= null;
	String      strLoginUserName			= null;
	String		strLoginUserAuthority		= null;
	boolean		isLoginUserCommon			= false;
	boolean		isExportFlag				= false;
	boolean		isLoginUserHasSV			= false;
	String      strNowManageGroupID			= null;
	String      strNowManageGroupName		= null;
	boolean		isNowManageGroupHasSV		= false;
	
	if(session != null){
	
		sessionID = session.getId();
		
		loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
		if (loginUserInfoEVO != null){
			strLoginUserID				= loginUserInfoEVO.getAccount();
			strLoginUserName			= loginUserInfoEVO.getUserName();
			strLoginUserAuthority		= loginUserInfoEVO.getAuthority();
			isLoginUserCommon			= loginUserInfoEVO.getCommon();
			isExportFlag				= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV			= loginUserInfoEVO.getHasSV();
			
			// Common users and authority A00001 get the fixed group ID g0000000000. Authority
			// A00002 takes its group from the session's NowManageSiteGroupInfoEVO. Any other
			// authority leaves the group null. Unless the user is common, strLoginUserAuthority
			// must be non-null here, because equals is called on it.
			if ( isLoginUserCommon 
				 || strLoginUserAuthority.equals("A00001") ){
				strNowManageGroupID	= "g0000000000";
			}
			else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
									(SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
				if ( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID 	= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					// The group counts as supervised by this user only when the login account
					// equals the group's supervisor value. The null check keeps equals from being
					// called on a null account.
					if ( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						isNowManageGroupHasSV = true;
					}
				}
			}

			// Encoding happens after the branching above, so the raw values are the ones compared.
			// The encoded forms are what the page would print.
			strLoginUserName 		= StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName 	= StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

//直アクセスチェック 
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");

	// A request with no eventName request attribute goes to the flow error page. The return stops
	// all further output. Up to here only whitespace has gone into the 8192-byte buffer, so the
	// response is not yet committed and the redirect can still be sent.
	if (strEventName == null){
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

//ログインチェック
out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");

   	// This check also guarantees that session is non-null below. loginUserInfoEVO is only assigned
   	// inside the session null check, so a missing session always ends here with a redirect. The
   	// return runs the finally block, which releases the page context.
   	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
   	    response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
  	    return;
   	}

out.write(13);
out.write(10);
out.write("\r\n\r\n");

// The root menu's children form the first visible level. vo is read under the same
// LoginUserInfoEVO key as loginUserInfoEVO above, so it refers to the same object and is non-null
// here.
MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO) session.getAttribute("MenuInfoEVO");

// 帳票出力メニューの表示判定に使用するログインユーザー情報
UserInfoEVO vo = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");

out.write("\r\n\r\n\r\n");
out.write(13);
out.write(10);
// Every stylesheet and script URL is prefixed with the context path, so the links resolve wherever
// the application is mounted.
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

// These three image references are placed into the background url() of the mouseout_, mouseover_
// and nonclick_ CSS classes written next.
final String JSP_COMMON_41 = getJspImage("COMMON_41");
final String COMMON_42 = getJspImage("COMMON_42");
final String COMMON_40 = getJspImage("COMMON_40");

out.write("\r\n\r\n<STYLE>\r\n.mouseout_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #8080FF url(");
out.print( JSP_COMMON_41 );
out.write(" );\r\n\t border     : outset #3F3F3F thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.mouseover_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #FF3C00 url(");
out.print( COMMON_42 );
out.write(" );\r\n\t border     : outset #FF3C00 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.nonclick_{\r\n\tfilter       : height: 1em;\r\n\tcolor        : #B3B3FF;\r\n\tbackground   : #8080FF url(");
out.print( COMMON_40 );
// In the emitted script, execFlg lets only the first menu click submit until the page reloads.
// fieldMenuClick copies its four arguments into the hidden form fields of the same name. The two
// mouse functions swap the class of the element whose id is the given menu ID.
out.write(" );\r\n\tborder-color : #8080FF;border-width: thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n</STYLE>\r\n\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction mouseOutAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseout_\";\r\n}\r\nfunction mouseOverAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseover_\";\r\n}\r\nfunction fieldMenuClick( eventName, menuID, tableName, customIndex ){\r\n\tif( execFlg ) return;\r\n\texecFlg = true;\r\n\tdocument.fieldExecuteForm.eventName.value   = eventName;\r\n\tdocument.fieldExecuteForm.menuID.value      = menuID;\r\n\tdocument.fieldExecuteForm.tableName.value   = tableName; \r\n\tdocument.fieldExecuteForm.customIndex.value = customIndex;\r\n\tdocument.fieldExecuteForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n<DIV style=\"display:none\" >\r\n\t<FORM action=\"");
out.print(contextPath);
// The hidden form posts to the context path plus /Servlet in the current frame. Each table row
// holds alternating image and name columns per level, and empty cells pad the columns of levels
// that do not start in that row.
out.write("/Servlet\" method=\"POST\" name=\"fieldExecuteForm\" target=\"_self\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"menuID\"      >\r\n\t\t<INPUT type=\"hidden\" name=\"tableName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"customIndex\" >\r\n\t</FORM>\r\n</DIV>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t");

	//第2メニュー
	SequencedHashMap<String, MenuInfoEVO> shmFirst = rootMenuInfoEVO.getChildSeqMap();
	// Items are read by position with getValue(i), so rows follow the map's sequence order rather
	// than hash order.
	for(int i=0;i<shmFirst.size();i++){
		
		MenuInfoEVO firstMenuInfoEVO	= shmFirst.getValue(i);
		String strFirstName				= firstMenuInfoEVO.getName();
		String strFirstMenuID			= firstMenuInfoEVO.getMenuID();
		String strFirstEventName		= firstMenuInfoEVO.getEventName();
		String strFirstTableName		= firstMenuInfoEVO.getTableName();
		int    intFirstCustomIndex		= firstMenuInfoEVO.getCustomIndex();

		// After encoding, the item is filtered. Any menu ID other than
		// StaticFinal.LEDGER_EXPORT_MENU_ID is always shown. That one is hidden only for a user
		// whose trimmed authority is A00002 and who has neither the export flag nor SV. Example:
		// an A00002 user with exportFlag false and hasSV true still sees it. A hidden item also
		// hides all its descendants, because the nested loops sit inside this if.
		strFirstName = StringUtil.getHTMLEncoding(strFirstName);
		
		// 帳票出力メニューは、権限A00002のユーザーには帳票出力権限またはSVがある場合のみ表示
		if(!strFirstMenuID.trim().equals(StaticFinal.LEDGER_EXPORT_MENU_ID) || 
		    (!vo.getAuthority().trim().equals("A00002") || vo.getExportFlag() || vo.getHasSV())){
		
out.write("\r\n\t<TR height=\"25\" >\r\n\t\t");

			// An event name of exactly "noEvent" draws a plain label with class nonclick_ and
			// style br_08. Any other value draws a cell with hover and click handlers and style
			// wh_08. The event name must be non-null, since equals is called on it.
			if (!strFirstEventName.equals("noEvent")){
		
out.write("\r\n\t\t\t<TD style=\"cursor:pointer\" title=\"");
// The tooltip is balloon message B_MSG_343 resolved for the request's locale. The same tooltip is
// used at every level.
out.print( HTMLUtil.getBalloonMsg("B_MSG_343", locale ) );
out.write( "\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '" );
out.print( strFirstMenuID );
out.write( "\' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '" );
out.print( strFirstMenuID );
// The four onClick arguments are each written inside single quotes. The integer customIndex
// therefore reaches fieldMenuClick as a string.
out.write( "\' );\"\r\n\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '" );
out.print( strFirstEventName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strFirstMenuID );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strFirstTableName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( intFirstCustomIndex );
// The DIV's id is the menu ID that the hover handlers pass to getElementById. Menu IDs must be
// unique on the page, or hovering one cell may restyle another.
out.write( "\' );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"" );
out.print( strFirstMenuID );
out.write( "\" >\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strFirstName, "wh_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t" );

			}
			else{
			
out.write( "\r\n\t\t\t<TD>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strFirstName, "br_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t" );

			}
		
out.write("\r\n\t\t");

		//第3メニュー
		SequencedHashMap<String, MenuInfoEVO> shmSecond = firstMenuInfoEVO.getChildSeqMap();
		// The first second-level child (j == 0) continues the first-level item's row. Later
		// children each start a new row.
		for(int j=0;j<shmSecond.size();j++){
			
			MenuInfoEVO secondMenuInfoEVO	= shmSecond.getValue(j);
			String strSecondName			= secondMenuInfoEVO.getName();
			String strSecondMenuID			= secondMenuInfoEVO.getMenuID();
			String strSecondEventName		= secondMenuInfoEVO.getEventName();
			String strSecondTableName		= secondMenuInfoEVO.getTableName();
			int    intSecondCustomIndex		= secondMenuInfoEVO.getCustomIndex();

			strSecondName = StringUtil.getHTMLEncoding(strSecondName);
			
		
out.write("\r\n\t\t\t");

			// A new row for j > 0 starts with an empty cell under the first-level column, so the
			// image and name line up with j == 0.
			if(j > 0){
		
out.write("\r\n\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t");

			}
		
out.write("\r\n\t\t\t");

			// The image depends on the item's position among its siblings. A lone child gets
			// COMMON_29. Otherwise, with 3 siblings, j=0 gets COMMON_30, j=1 gets COMMON_28 and
			// j=2 gets COMMON_31. The same rule is used for levels three and four.
			if ( shmSecond.size() == 1){
		
out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_29") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

			}
			else if(j == 0){
		
out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_30") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

			}
			else if(j < shmSecond.size()-1 ){
		
out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_28") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

			}
			else{
		
out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_31") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

			}
		
out.write("\r\n\t\t\t");

			if (!strSecondEventName.equals("noEvent")){
		
out.write("\r\n\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
out.print( HTMLUtil.getBalloonMsg("B_MSG_343", locale ) );
out.write( "\"\r\n\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '" );
out.print( strSecondMenuID );
out.write( "\' );\" \r\n\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '" );
out.print( strSecondMenuID );
out.write( "\' );\"\r\n\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '" );
out.print( strSecondEventName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strSecondMenuID );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strSecondTableName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( intSecondCustomIndex );
out.write( "\' );\"\r\n\t\t\t\t>\r\n\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"" );
out.print( strSecondMenuID );
out.write( "\" >\r\n\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strSecondName, "wh_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</TD>\r\n\t\t\t" );

			}
			else{
			
out.write( "\r\n\t\t\t\t<TD>\r\n\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strSecondName, "br_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</TD>\r\n\t\t\t" );

			}
		
out.write("\r\n\t\t\t");

			//第4メニュー
			SequencedHashMap<String, MenuInfoEVO> shmThird = secondMenuInfoEVO.getChildSeqMap();
			// The third level repeats the second level's pattern one pair of columns further
			// right. Its first child continues the current row.
			for(int k=0;k<shmThird.size();k++){
				
				MenuInfoEVO thirdMenuInfoEVO	= shmThird.getValue(k);
				String strThirdName				= thirdMenuInfoEVO.getName();
				String strThirdMenuID			= thirdMenuInfoEVO.getMenuID();
				String strThirdEventName		= thirdMenuInfoEVO.getEventName();
				String strThirdTableName		= thirdMenuInfoEVO.getTableName();
				int    intThirdCustomIndex		= thirdMenuInfoEVO.getCustomIndex();

				strThirdName = StringUtil.getHTMLEncoding(strThirdName);
		
out.write("\r\n\t\t\t\t");

				if(k > 0){
				
out.write("\r\n\t\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						// In a continued row, the second-level image column shows COMMON_35 only
						// while item j still has later siblings. Example: with 3 second-level
						// items, j=0 and j=1 show it and j=2 leaves the cell empty.
						if(j < shmSecond.size()-1 ){
                        
out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						}
                        
out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t");

				}
				
out.write("\r\n\t\t\t\t");

			// This applies the sibling-position rule to k within shmThird.
			if ( shmThird.size() == 1){
				
out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_29") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

			}
			else if(k == 0){
				
out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_30") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

			}
			else if(k < shmThird.size()-1 ){
				
out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_28") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

			}
			else{
				
out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_31") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

			}
		
out.write("\r\n\t\t\t\t");

			if (!strThirdEventName.equals("noEvent")){
		
out.write("\r\n\t\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
out.print( HTMLUtil.getBalloonMsg("B_MSG_343", locale ) );
out.write( "\"\r\n\t\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '" );
out.print( strThirdMenuID );
out.write( "\' );\" \r\n\t\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '" );
out.print( strThirdMenuID );
out.write( "\' );\"\r\n\t\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '" );
out.print( strThirdEventName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strThirdMenuID );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strThirdTableName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( intThirdCustomIndex );
out.write( "\' );\"\r\n\t\t\t\t\t>\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"" );
out.print( strThirdMenuID );
out.write( "\" >\r\n\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strThirdName, "wh_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t" );

			}
			else{
			
out.write( "\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strThirdName, "br_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t" );

			}
		
out.write("\r\n\t\t\t\t");

			//第5メニュー
			SequencedHashMap<String, MenuInfoEVO> shmFourth = thirdMenuInfoEVO.getChildSeqMap();
			// The fourth level is the deepest one drawn. Children of fourth-level items are never
			// read.
			for(int l=0;l<shmFourth.size();l++){
				
				MenuInfoEVO fourthMenuInfoEVO	= shmFourth.getValue(l);
				String strFourthName			= fourthMenuInfoEVO.getName();
				String strFourthMenuID			= fourthMenuInfoEVO.getMenuID();
				String strFourthEventName		= fourthMenuInfoEVO.getEventName();
				String strFourthTableName		= fourthMenuInfoEVO.getTableName();
				int    intFourthCustomIndex		= fourthMenuInfoEVO.getCustomIndex();

				strFourthName = StringUtil.getHTMLEncoding(strFourthName);
			
out.write("\r\n\t\t\t\t\t");

				if(l > 0){
				
out.write("\r\n\t\t\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");

						if(j < shmSecond.size()-1 ){
                        
out.write("\r\n\t\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");

						}
                        
out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");

						// The third-level column follows the same later-sibling test as the
						// second-level column above, using k against shmThird.
						if(k < shmThird.size()-1 ){
                        
out.write("\r\n\t\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");

						}
                        
out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");

				}
				
out.write("\r\n\t\t\t\t\t");

			if ( shmFourth.size() == 1){
				
out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_29") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");

			}
			else if(l == 0){
				
out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_30") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");

			}
			else if(l < shmFourth.size()-1 ){
				
out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_28") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");

			}
			else{
				
out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_31") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");

			}
		
out.write("\r\n\t\t\t\t\t");

			if (!strFourthEventName.equals("noEvent")){
		
out.write("\r\n\t\t\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
out.print( HTMLUtil.getBalloonMsg("B_MSG_343", locale ) );
out.write( "\"\r\n\t\t\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '" );
out.print( strFourthMenuID );
out.write( "\' );\" \r\n\t\t\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '" );
out.print( strFourthMenuID );
out.write( "\' );\"\r\n\t\t\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '" );
out.print( strFourthEventName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strFourthMenuID );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( strFourthTableName );
out.write( '\'' );
out.write( ',' );
out.write( '\'' );
out.print( intFourthCustomIndex );
out.write( "\' );\"\r\n\t\t\t\t\t    >\r\n\t\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"" );
out.print( strFourthMenuID );
out.write( "\" >\r\n\t\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strFourthName, "wh_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t" );

			}
			else{
			
out.write( "\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t\t&nbsp;" );
out.print( HTMLUtil.getStyle( strFourthName, "br_08" ) );
out.write( "&nbsp;\r\n\t\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t" );

			}
		
// Each fourth-level item closes its row here. This is the only row end written inside the item
// loops; the filler rows below close their own rows.
out.write("\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

			}
		
out.write("\r\n\t\t\t\t\r\n\t\t\t\t");

			// After a third-level item's children, this filler row repeats the COMMON_35 cells in
			// the second- and third-level image columns wherever later siblings remain.
			// shmSecond.size() > j+1 is the same test as j < shmSecond.size()-1.
			if (!shmFourth.isEmpty()){
			
out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						if(shmSecond.size() > j+1 ){
                        
out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						}
						
out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						if(shmThird.size() > k+1 ){
                        
out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

						}
						
out.write("\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

			}
			
out.write("\r\n\r\n\t\t\t");

			}
		
out.write("\r\n\r\n\t\t\t");

			// This filler row is written after a second-level item that has children. It keeps
			// only the second-level image column.
			if (!shmThird.isEmpty()){
			
out.write("\t\t\t\t\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");

						if(shmSecond.size() > j+1 ){
                        
out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
out.print( getJspImage("COMMON_35") );
out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");

						}
						else{
                        
out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");

						}
						
out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t");

			}
			
out.write("\r\n\r\n\t\t");

		}
		
out.write("\r\n\r\n\t\t");

		// An empty row separates a first-level item that has children from the next first-level
		// item.
		if (!shmSecond.isEmpty()){
		
out.write("\t\t\t\t\r\n\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t");

		}
		
out.write("\r\n\r\n\t");

		}
	}		
	
// The table is closed only once, after all first-level items. The footer scripts are then loaded
// with the context path prefix.
out.write("\r\n</TABLE>");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
} catch (Throwable t) {
        // SkipPageException is ignored. For any other throwable, buffered output is discarded when
        // there is a buffer, and the page context handles the exception.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // The page context is released in every case, including the two redirect returns inside
        // the try block.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
  }
}
