/*
 * Renders the entry-search input screen for a direct search. It checks the session for a logged-in
 * user and the entry data, then writes an HTML page with its client-side scripts, the target
 * schema details and a numbered table of search entries, each with update and delete controls.
 * _jspInit creates two tag handler pools. _jspService borrows button tag handlers from them while
 * writing and hands them back, and _jspDestroy releases the pools. Within _jspService, the event
 * name, login and session data checks redirect and return before the HTML head is written. On
 * first arrival, the entry data moves from the "EntrySearchInfoEVO" session attribute to
 * "EditEntrySearchInfoEVO".
 */
package org.apache.jsp.jsp.analyze.entrysearch;

import java.io.IOException;
import java.util.ArrayList;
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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class entrySearchTargetDBInput_jsp extends HttpJspBase
    implements JspSourceDependent 
{
	/**
	 * Looks up an image path by id through JSPImageController; every corner and edge image of the
	 * two framed panels below comes from here.
	 */
	public String getJspImage(String imgId) {
		return JSPImageController.getString(imgId);
	}

	/**
	 * The included fragments and the tag library this page depends on, reported to the JSP
	 * container through getDependants.
	 */
	private static Vector jspDependants;

	static {
		// The initial capacity of 8 matches the eight paths added below.
		jspDependants = new Vector(8);
		jspDependants.add("/jsp/inc/header.jspf");
		jspDependants.add("/jsp/inc/jspCommon.jspf");
		jspDependants.add("/taglib/bt.tld");
		jspDependants.add("/jsp/inc/directCheck.jspf");
		jspDependants.add("/jsp/inc/logonCheck.jspf");
		jspDependants.add("/jsp/inc/jspCommon2.jspf");
		jspDependants.add("/jsp/inc/contextMenu.jspf");
		jspDependants.add("/jsp/inc/footer.jspf");
	}

	/**
	 * Holds AssetBtTag handlers for the buttons that take no click argument; a handler is borrowed
	 * with get and handed back with reuse once its end tag has run.
	 */
	private TagHandlerPool assetBtPool;
	/**
	 * A separate pool for the per-row delete buttons, which always get setOnClickFunctionArgument;
	 * handlers from assetBtPool never get it.
	 */
	private TagHandlerPool assetBtArgPool;

	public List getDependants() {
		return jspDependants;
	}

	/**
	 * Runs before any request is served, so both pools are non-null by the time _jspService
	 * borrows handlers from them.
	 */
	public void _jspInit() {
		assetBtPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		assetBtArgPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Frees the pooled tag handlers when the page is taken out of service.
	 */
	public void _jspDestroy() {
		assetBtPool.release();
		assetBtArgPool.release();
	}

	/**
	 * Builds the whole response in one pass: page context setup, session and login checks, data
	 * loading, then sequential HTML output with pooled button tags. Any throwable goes to the page
	 * context, and the page context is released in finally even after an early return.
	 */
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
			// The arguments are: no error page, no session requested (the session is read below
			// with getSession(false)), an 8192-byte buffer and autoflush. Because only a little
			// whitespace is buffered before the checks, the response is not yet committed when
			// sendRedirect is called.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, false, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("\r\n\r\n");
			out.write("\r\n\r\n\r\n");

	// Obtain the current session without creating a new one.
	session = request.getSession(false);

	// Logging happens before any check, so requests that are later redirected still leave a log
	// line.
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	String contextPath = request.getContextPath();
	
	// -------------------------------------------------------------------------
	// Authorization.(Current)
	// -------------------------------------------------------------------------
	Locale locale = request.getLocale();
	
	// Obtain event's name.
	String strEventName = (String)request.getAttribute("eventName");
	
	// Session ID.
	String sessionID = null;
	
	// Logged-in user specific
	UserInfoEVO loginUserInfoEVO = null;
	// These defaults stay null or false when there is no session or no LoginUserInfoEVO; the login
	// check below redirects in that case before the page body is written.
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon      = false;
	boolean isExportFlag           = false;
	boolean isLoginUserHasSV		= false;
	
	// Managing group specific
	String strNowManageGroupID   = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;
	
	// With no session, every user and group value keeps its default and sessionID stays null.
	if( session != null ){
		// Obtain session ID.
		sessionID       = session.getId();
		
		// Obtain login user information.
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		
		// Only a stored LoginUserInfoEVO fills the user fields; without one, the later login check
		// sends the request to the login error page.
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			
			// The managing group is picked by authority. The common flag or authority "A00001"
			// sets a fixed group id, "A00002" reads the group from the session, and any other
			// authority leaves the group id null. For example, a non-common user with "A00002" and
			// no "NowManageSiteGroupInfoEVO" attribute gets no group at all.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {
				strNowManageGroupID = "g0000000000";
			} else if( strLoginUserAuthority.equals( "A00002" ) ) {
				// Obtain managing group information.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
			  	    // The supervisor flag is set only when the logged-in account equals the
			  	    // group's supervisor; the null check keeps an account-less user from matching.
			  	    if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {
			  	    	isNowManageGroupHasSV = true;
			  	    }
				}
			}
			
			// Encoding of HTML.
			strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
			// Both names are HTML-encoded once here, so any later output of them does not need to
			// encode them again.
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n\r\n\r\n");

	// Examine event's name.
	if( strEventName == null ){
		// This check and the login check come before the session data below is read, because a
		// request that fails them may have no session.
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

	// -------------------------------------------------------------------------
	// Authorization.(Common)
	// -------------------------------------------------------------------------
	// Logged-in user information
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		// If they were NULL, redirected to the login error.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		// Returning here ends all page output; the finally block at the end still releases the
		// page context.
		return;
	}

	// Obtain edit data sets.
	EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO)session.getAttribute( "EditEntrySearchInfoEVO" );
	
	// The edit copy takes priority over the registration copy. On first arrival only
	// "EntrySearchInfoEVO" exists: it is stored as "EditEntrySearchInfoEVO" and the original is
	// removed, so a reload finds the edit copy. If neither attribute is present, the flow error
	// page is shown.
	if( editEVO == null ){
		// If there is no data sets for editing, obtain registration data sets.
		editEVO = (EntrySearchInfoEVO)session.getAttribute( "EntrySearchInfoEVO" );
		if( editEVO == null ){
			response.sendRedirect(contextPath + "/jsp/err/flowErr.jsp");
			return;
		}
		
		// Store the data sets in the session, and delete registration data sets.
		session.setAttribute( "EditEntrySearchInfoEVO", editEVO );
		// Removing the registration copy leaves a single copy of the entry data in the session.
		session.removeAttribute( "EntrySearchInfoEVO" );
	}
	
	// Is regular search ?
	boolean isRegular = editEVO.isRegular();
	
	// Schema.
	DBHistoryInfoEVO dbHistoryInfoEVO = editEVO.getTargetDBHistoryInfoEVO();
	
	// Schema
	String strDBDispName = dbHistoryInfoEVO.getDBDispName();
	
	// Title
	String strDBTitle   = dbHistoryInfoEVO.getTitle();
	
	// Date/Time
	String strDBDateTime   = dbHistoryInfoEVO.getDateTime();
	
	// Encoding of HTML.
	strDBDispName = StringUtil.getHTMLEncoding( strDBDispName );
	// All three schema values end up inside HTML cells below, so they are encoded before any use.
	strDBTitle    = StringUtil.getHTMLEncoding( strDBTitle );
	strDBDateTime = StringUtil.getHTMLEncoding( strDBDateTime );
	
	// This session object supplies the list of entries shown in the table; without it the screen
	// cannot be drawn, so the request goes to the flow error page.
	EntrySearchRegularInfoEVO entrySearchQuickInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute( "EntrySearchDirectInfoEVO" );
	if( entrySearchQuickInfoEVO == null ){
		response.sendRedirect(contextPath + "/jsp/err/flowErr.jsp");
		return;
	}
	
	// This list drives the add button, the count message and one table row per element.
	ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO =  entrySearchQuickInfoEVO.getEntrySearchInfoEVOList();
	
	int intMax = entrySearchQuickInfoEVO.getMax();
	
	String strResultView = (String)request.getAttribute( "resultView" );
	// Only the exact string "1" turns result view on; a missing attribute or any other value
	// leaves it off, and openAction then does not call retryAction.
	boolean isResultView = ( strResultView != null && strResultView.equals("1") );
	
	// The number of entries is always limited to 20 on this screen.
	intMax = 20;

	out.write("\r\n\r\n");
	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n\r\n");

	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
	out.write('\r');
	out.write('\n');
	out.write('\t');
	// The title and every other label come from the localized item table for the request locale.
	out.print( HTMLUtil.getItem("ITEM_375", locale) );
	out.write("\r\n</TITLE>\r\n\r\n");
	out.write('\r');
	out.write('\n');

	// Retrieve the common style file.
	out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
	// Every stylesheet and script path is prefixed with the context path, so the links resolve
	// wherever the application is deployed.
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
	out.write('\r');
	out.write('\n');

	// Defines customPrint, which hides the element named tmenu before printing, and opens the
	// hidden, absolutely positioned menu1 table that holds the custom context menu links.
	out.write("\r\n<style type=\"text/css\">\r\n<!--\r\n\ta.custom:hover {color:white; background-color:#2569C3;}\r\n-->\r\n</style>\r\n<script type=\"text/javascript\">\r\n<!--\r\nfunction customPrint() {\r\n\ttmenu.style.visibility = \"hidden\";\r\n\twindow.print();\r\n}\r\n//-->\r\n</script>\r\n\r\n<table id=menu1 style=\"position:absolute;visibility:hidden\" border=1 bordercolor=\"#2569C3\" cellspacing=0 cellpadding=5 bgcolor=\"#C5E5FC\">\r\n<tr><td>\r\n");

// Check whether login.
if( loginUserInfoEVO != null && loginUserInfoEVO.getAccount() != null && loginUserInfoEVO.getAccount().length() != 0 ) {

	// The return-to-top link is written only for a logged-in user whose account is non-empty; it
	// submits the form named returnToTopForm.
	out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"document.returnToTopForm.submit()\">");
	out.print(HTMLUtil.getItem("ITEM_892", locale));
	out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n");

}

	// This link adds the referring page to the browser favorites, and the next link prints the
	// page through customPrint.
	out.write("\r\n<a class=\"custom\" href=\"#\" onClick=\"window.external.AddFavorite(document.referrer,'PALLET CONTROL Asset Coordinator 5')\">");
	out.print(HTMLUtil.getItem("ITEM_893", locale));
	out.write("</a>\r\n<hr color=\"#2569C3\" size=1 noshade>\r\n<a class=\"custom\" href=\"#\" onClick=\"customPrint();\">");
	out.print(HTMLUtil.getItem("ITEM_894", locale));
	out.write("</a>\r\n</td></tr>\r\n</table>\r\n\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print(contextPath);
	out.write("/script/contextMenu.js\"></SCRIPT>\r\n");

    // -------------------------------------------------------------------------
    // Authorization.(Menu)
    // -------------------------------------------------------------------------

	out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// Start UPDATE by ACME(Dev01) - RQ_18 - 20091021\r\n//function openAction(){\r\n//    openCommonAction();\r\n//}\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // Adds a retryAction call to openAction only in result view, so the entry dialog reopens as soon
 // as the page loads.
 if( isResultView ){ 
	out.write("\r\n\t\tretryAction();\r\n\t");
 } 
	// cancelAction asks for confirmation and then posts mainFrom with the select event; declining
	// the confirm sends nothing.
	out.write("\r\n}\r\n// End UPDATE by ACME(Dev01) - RQ_18 ? 20091021\r\nfunction cancelAction(){\r\n    ");
	out.write("\r\n    if( !confirm( \"");
	out.print(HTMLUtil.getScriptMsg("S_MSG_030", locale));
	out.write("\" ) ) return;\r\n    document.mainFrom.eventName.value=\"ENTRY_SEARCH_DIRECT_SELECT_EVENT\";\r\n    document.mainFrom.submit();\r\n}\r\n\r\nfunction historySelectAction(){\r\n\tvar status   = ");
	// Each dialog gets its window options from ShowModalDialogOption for its own key. Every dialog
	// opened here calls reLoadAction when it returns a truthy value, so the page refreshes with
	// the changed entries.
	out.print( ShowModalDialogOption.getWindowOptions( "COMMON_DB_HISTORY_SELECT", locale )  );
	out.write(";;\r\n\tvar retValue = window.showModalDialog( \"");
	out.print(contextPath);
	// reLoadAction and finishAction call submitCommonAction first and stop if it returns true;
	// otherwise they set the event name and post mainFrom to the servlet.
	out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_HISTORY_SELECT_EVENT\", \"\", status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\nfunction reLoadAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\nfunction finishAction(){\r\n\tif( submitCommonAction() ) return;\r\n\t//document.mainFrom.eventName.value=\"ENTRY_SEARCH_INPUT_FINISH_EVENT\";\r\n\tdocument.mainFrom.eventName.value=\"ENTRY_SEARCH_DIRECT_CONFIRM_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n} \r\nfunction addAction(){\r\n\tvar status   = ");
	out.print( ShowModalDialogOption.getWindowOptions( "COMMON_ENTRY_SEARCH_ENTRY_SET", locale )  );
	out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
	out.print(contextPath);
	// regularInput is written as the fixed value "0" on this screen, whatever isRegular holds.
	out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_ENTRY_INPUT_EVENT&regularInput=");
	out.print( "0" );
	out.write("\", \"\", status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\nfunction deleteAction(index){\r\n\t");
	out.write("\r\n\tif( !confirm( \"");
	out.print(HTMLUtil.getScriptMsg("S_MSG_016", locale));
	// deleteAction puts the row index into the hidden deleteIndex field before posting, which
	// tells the delete event which entry to remove.
	out.write("\" ) )\treturn;\r\n\tdocument.mainFrom.deleteIndex.value=index;\r\n\t//document.actionForm.eventName.value=\"ENTRY_SEARCH_REGULAR_DELETE_EVENT\";\r\n\tdocument.mainFrom.eventName.value=\"ENTRY_SEARCH_DIRECT_DELETE_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\n");
	out.write("\r\nfunction retryAction(){\r\n\tvar status   = ");
	out.print( ShowModalDialogOption.getWindowOptions( "COMMON_ENTRY_SEARCH_ENTRY_SET", locale )  );
	out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
	out.print(contextPath);
	out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_ENTRY_INPUT_RESTART_EVENT\", \"\", status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\nfunction updateAction(index){\r\n\tvar status   = ");
	out.print( ShowModalDialogOption.getWindowOptions( "COMMON_ENTRY_SEARCH_ENTRY_SET", locale )  );
	out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
	out.print(contextPath);
	// updateAction appends the 0-based row index as selectIndex; for example, the first row opens
	// the dialog with selectIndex=0.
	out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_ENTRY_INPUT_EVENT&selectIndex=\" + index, \"\", status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\n");
	// onLoad runs openAction, which carries the optional retryAction call, and the browser context
	// menu is suppressed.
	out.write("\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" style=\"left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;\" >\r\n");
	out.write('\r');
	out.write('\n');
	// The general menu page is included into the same writer without flushing, so its output lands
	// in place within the buffer.
	JspRuntimeLibrary.include(request, response, "/jsp/menu/generalMenu.jsp", out, false);
	// The button bar is framed by 6-pixel corner and edge images from getJspImage, drawn as a
	// three-row table.
	out.write("\r\n<div id=\"buttonarea\" class=\"ac3_font\">\r\n<TABLE width=986px height=\"72px\" border=0px cellspacing=0 cellpadding=0 align=center>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0>\r\n\t\t\t  <tr>\t\r\n\t\t\t\t<td width=6px height=6px>\r\n\t\t\t\t\t<img style=\"width: 6px; height: 6px;\" src=\"");
	out.print( getJspImage("MSG_TOP_LEFT_1") );
	out.write("\" width=6px height=6px></td>\r\n\t\t\t\t<td style=\"background-image:url(");
	out.print( getJspImage("MSG_TOP_1") );
	out.write("  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td width=6px height=6px><img src=\"");
	out.print( getJspImage("MSG_TOP_RIGHT_1") );
	out.write("\" width=6px height=6px></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n\t<TR >\r\n\t\t<TD align=center>\r\n\t\t\t<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>\r\n\t\t\t\t<tr width=100%>\t\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
	out.print(getJspImage("MSG_LEFT_1"));
	out.write(" ); background-position:left; background-repeat:repeat-y\"></td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t<table id=\"button_area\"  border=0 cellspacing=0 cellpadding=0 style=\"background-color: #3f3f3f\" >\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
	out.write("\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<td width=\"100%\"></td>\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t");
	// The shared buttons from generalButton.jsp are inserted into the dark button row after the
	// spacer cell.
	JspRuntimeLibrary.include(request, response, "/jsp/menu/generalButton.jsp", out, false);
	out.write("\r\n\t\t\t\t\t\t\t<td width=3px nowrap></td>\t\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td style=\"width:6px; background-image:url(");
	out.print( getJspImage("MSG_RIGHT_1") );
	out.write(" ); background-position:right; background-repeat:repeat-y\"></td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<tr height=6>\r\n\t\t<TD>\r\n\t\t\t<table width=100% cellspacing=0 cellpadding=0  border=0>\r\n\t\t\t   <tr>\t\r\n\t\t\t\t<td><img style=\"width: 6px; height: 6px;\" src=\"");
	out.print( getJspImage("MSG_BOTTOM_LEFT_1") );
	out.write("\"></td>\r\n\t\t\t\t<td style=\"background-image:url(");
	out.print( getJspImage("MSG_BOTTOM_1") );
	out.write(" ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;\" width=100%> </td>\r\n\t\t\t\t<td style=\"width: 6px; height: 6px;\"><img src=\"");
	out.print( getJspImage("MSG_BOTTOM_RIGHT_1") );
	out.write(" \" ></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\t\t</TD>\r\n\t</tr>\r\n</TABLE>\r\n</div>\r\n");
	out.write("\r\n<div id=\"content\">\r\n<table width=986px height=\"464px\"  border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\"  align=\"center\">\r\n    <tr height=6>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_TOP_LEFT_2"));
	out.write(" ) no-repeat;\"></td>\r\n      <td height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_TOP_2"));
	out.write("  ) repeat;\"></td>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_TOP_RIGHT_2"));
	out.write("  ) no-repeat;\"></td>\r\n    </tr>\r\n    <tr>\r\n      <td width=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_LEFT_2"));
	out.write(") repeat;\">\r\n      \t<img src=\"");
	out.print(getJspImage("MSG_LEFT_2"));
	// mainFrom posts to the servlet; its hidden eventName and deleteIndex fields are filled only
	// by the scripts above before each submit.
	out.write(" \" width=\"6\">\r\n      </td>      \r\n\t  <td style=\"background-color: #C2C2C2;\" align=left>\r\n\t  \t<table cellpadding=0 cellspacing=0 border=0 width=100%>\r\n\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\r\n\t\t\t\t<div style=\"padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; width=100%; border:0px;\" >\r\n\t\t\t\t<table cellpadding=0 cellspacing=0 border=0 width=100%>\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\t\t\t\t\r\n\t\t\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t<div style=\"width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;\">\r\n\r\n<FORM action=\"");
	out.print(contextPath);
	out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_self\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\" >\r\n    <INPUT type=\"hidden\" name=\"deleteIndex\" >\r\n\r\n\r\n");
	out.write("\r\n<TABLE topMargin=\"30px\" leftMargin=\"30px\" BORDER=\"0\">\r\n\t\t<TR></TR> <TR></TR><TR>\t</TR><TR> </TR>\t<TR></TR><TR></TR>\r\n\t\t<TR>\r\n\t\t\t<TD></TD> <TD></TD> <TD></TD> <TD></TD>\r\n\t\t\t<TD nowRap >\r\n\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" BGCOLOR=\"#3f3f3f\"><TR><TD>\r\n\t            ");
	out.write("\r\n\t            ");
	out.print( HTMLUtil.getItem("ITEM_948", "bw_14_b2", locale)  );
	out.write("\t            \r\n</TD></TR></TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n<CENTER>\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n    \t<TD>\r\n    \t\t");
	out.write("\r\n\t\t\t");
	out.write("\r\n            <BR>\r\n        \t");
	// The ITEM_023 label, styled as a button caption, is placed inside the ITEM_949 explanation
	// text.
	out.print(HTMLUtil.getItemWithSub("ITEM_949", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale));
	out.write("\r\n        \t");
	out.write("\r\n        </TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n        <TD>\r\n        \t");
	out.write("&nbsp;&nbsp;");

	// asset:bt (finish)
	AssetBtTag bt = (AssetBtTag) assetBtPool.get(AssetBtTag.class);
	// Each pooled tag goes through the same lifecycle: set the page context and parent, set the
	// attributes, then doStartTag, doEndTag and hand it back to the pool.
	bt.setPageContext(_jspx_page_context);
	bt.setParent(null);
	bt.setBtID("BT_147");
	bt.setB_MsgID("B_MSG_070");
	bt.setOnClickFunction("finishAction");
	bt.setRequest(request);
	bt.doStartTag();
	// SKIP_PAGE ends the page immediately; in that case the handler is not handed back to the
	// pool.
	if (bt.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	// Once handed back, the handler may be given out again, so the bt variable is reused for later
	// buttons only after a fresh get.
	assetBtPool.reuse(bt);

	out.write("\r\n        </TD>\r\n        <TD>&nbsp;&nbsp;</TD>\r\n        <TD>\r\n        \t");

	// asset:bt (cancel)
	AssetBtTag bt1 = (AssetBtTag) assetBtPool.get(AssetBtTag.class);
	bt1.setPageContext(_jspx_page_context);
	bt1.setParent(null);
	bt1.setBtID("BT_142");
	bt1.setB_MsgID("B_MSG_258");
	bt1.setOnClickFunction("cancelAction");
	bt1.setRequest(request);
	bt1.doStartTag();
	if (bt1.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	assetBtPool.reuse(bt1);

	out.write("\r\n        </TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<BR>\r\n\r\n");
 // The schema name line appears only for a regular search.
 if( isRegular ){ 
	out.write("\r\n\t");
	out.write("\r\n\t");
	out.print( HTMLUtil.getItemWithSub("ITEM_413", HTMLUtil.getStyle(strDBDispName, "br_10_b"), "br_10", locale)  );
	out.write("\r\n");
 } 
	out.write("\r\n\r\n<TABLE width=380px >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t");
	out.write("\r\n\t\t");
	out.print( HTMLUtil.getItem("ITEM_950", "br_12_b", locale)  );
	out.write("\t\t\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<TABLE BORDER=\"1\" CELLSPACING=\"1\" CELLPADDING=\"3\" BGCOLOR=\"#3f3f3f\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >\r\n\t<TR>\r\n    \t<TD width=120px height=60px align=\"center\" bgColor=#3f3f3f >\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD height=\"20\" >\r\n\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_390", "wh_10", locale)  );
	out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
 // The history-select button appears only for a direct search; its dialog can change the target
 // schema and then reloads the page.
 if( !isRegular ){ 
	out.write("\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"center\" >\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t");

	// asset:bt (history select)
	bt = (AssetBtTag) assetBtPool.get(AssetBtTag.class);
	// bt is reassigned from the pool here because its earlier handler was already handed back.
	bt.setPageContext(_jspx_page_context);
	bt.setParent(null);
	bt.setBtID("BT_030");
	bt.setB_MsgID("B_MSG_252");
	bt.setOnClickFunction("historySelectAction");
	bt.setRequest(request);
	bt.doStartTag();
	if (bt.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	assetBtPool.reuse(bt);

	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");
 } 
	out.write("\r\n\t\t\t</TABLE>\r\n    \t</TD>\r\n\t\t");
 // The schema, date/time and title cell appears only when the encoded title is non-empty; with an
 // empty title the row holds just the label cell.
 if( strDBTitle.length() > 0 ){ 
	out.write("\r\n\t    \t<TD bgColor=#FFFFFF>\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"right\" >\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_394", locale)	+ "&nbsp;:&nbsp;", "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t               \t\t");
	out.print( HTMLUtil.getStyle(strDBDispName, "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"right\" >\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_395", locale)	+ "&nbsp;:&nbsp;", "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t               \t\t");
	out.print( HTMLUtil.getStyle(strDBDateTime, "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=\"right\" >\r\n\t\t\t\t\t\t\t");
	out.write("\r\n\t\t\t\t\t\t\t");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_228", locale)	+ "&nbsp;:&nbsp;", "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD>\r\n\t\t               \t\t");
	out.print( HTMLUtil.getStyle(strDBTitle, "br_10")  );
	out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t    \t</TD>\r\n\t\t");
 } 
	out.write("\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<BR>\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"1\" CELLPADDING=\"3\" BGCOLOR=\"#FFFFFF\" >\r\n\t<TR>\r\n\t\t<TD width=80px align=\"left\" valign=\"bottom\">\r\n\t\t\t");
 // The add button appears only while there is room. With the limit of 20, it shows for 19 entries
 // and disappears at 20.
 if( lstEntrySearchInfoEVO.size() < intMax ){ 
	out.write("\r\n\t\t\t");

	// asset:bt (add)
	bt = (AssetBtTag) assetBtPool.get(AssetBtTag.class);
	bt.setPageContext(_jspx_page_context);
	bt.setParent(null);
	bt.setBtID("BT_067");
	bt.setB_MsgID("B_MSG_105");
	bt.setOnClickFunction("addAction");
	bt.setRequest(request);
	bt.doStartTag();
	if (bt.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	assetBtPool.reuse(bt);

	out.write("\r\n\t\t\t");
 } 
	out.write("\r\n\t\t</TD>\r\n\t\t<TD width=380px align=\"left\" valign=\"bottom\">\t\t\r\n\t\t\t");
 // The caption above the entry table is written only when at least one entry exists.
 if( !lstEntrySearchInfoEVO.isEmpty() ){ 
	out.write("\r\n\t\t\t");
	out.write("\r\n\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_951", "br_10_b", locale)  );
	out.write("\r\n\t\t\t");
 } 
	out.write("\r\n\t\t</TD>\r\n\t\t<TD width=20px align=\"left\"/>\r\n\t\t<TD width=15px align=\"left\"/>\r\n\t\t<TD width=380px align=\"right\" valign=\"bottom\">\r\n\t\t\t");
 // Uses the same test as the add button, so the two stay consistent. Below the limit, ITEM_406
 // shows the limit; at or above it, ITEM_412 shows it in the "re_10_b" style.
 if( lstEntrySearchInfoEVO.size() < intMax ){ 
	out.write("\r\n\t            ");
	out.write("\r\n\t            ");
	// intMax + "" turns the limit into the substitution text, so "20" is what appears in the
	// message.
	out.print( HTMLUtil.getItemWithSub("ITEM_406", intMax + "", "br_10_b", locale)  );
	out.write("\r\n\t        ");
	}else{
	out.write("\r\n\t            ");
	out.write("\r\n\t            ");
	out.print( HTMLUtil.getItemWithSub("ITEM_412", intMax + "", "re_10_b", locale)  );
	out.write("\r\n\t        ");
	}
	out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\t\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t");
	out.write("\r\n\t\t<TR bgcolor=\"#3f3f3f\">\r\n\t\t\t<TD width=30px  height=30px align=\"center\" >&nbsp;</TD>\r\n\t\t\t<TD width=350px height=30px align=\"center\" >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_372", "wh_10_b", locale)  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=100px height=30px align=\"center\" >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_389", "wh_10_b", locale)  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=350px height=30px align=\"center\" >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_383", "wh_10_b", locale)  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=30px height=30px align=\"center\" >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");
	out.print( HTMLUtil.getItem("ITEM_008", "wh_10_b", locale)  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t");
	out.write("\r\n\t\t");
	out.write("\r\n\t\t");
// One row per entry. The 0-based index i is passed to updateAction and deleteAction, and i + 1 is
// shown as the row number; the third entry, for example, shows 3 and passes 2.
for( int i=0; i<lstEntrySearchInfoEVO.size(); i++ ){
			EntrySearchInfoEVO entrySearchInfoEVO = lstEntrySearchInfoEVO.get(i);
			boolean isFreeInputCheck = entrySearchInfoEVO.isFreeInputCheck();
			boolean isValueCheck = entrySearchInfoEVO.isValueCheck();
			// The value is encoded before it is wrapped in quotes and a style, so characters in it
			// cannot break the cell markup.
			String strValue = StringUtil.getHTMLEncoding(entrySearchInfoEVO.getValue());
			boolean isPartialHit = entrySearchInfoEVO.isPartialHit();
			String strOperator = StringUtil.getHTMLEncoding(entrySearchInfoEVO.getOperatorSelect());
	
			String strValueCheck = "";
			String strPartialHit = "";
			String strEntryName = "";
		
// 何れかをチェックしているかどうかで処理を変える
			if( isFreeInputCheck ){
				strValueCheck = HTMLUtil.getItem("ITEM_946", locale);
				strValue = StringUtil.getHTMLEncoding(entrySearchInfoEVO.getFreeInput());
// スタイルを設定する
				if( isPartialHit ){
					// For free input, the entry name cell and the condition cell show the same
					// message. The free input text is quoted inside ITEM_392 for a partial hit and
					// inside ITEM_391 otherwise.
					strPartialHit = strEntryName 
						= HTMLUtil.getItemWithSub("ITEM_392", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
				}else{
					strPartialHit = strEntryName 
						= HTMLUtil.getItemWithSub("ITEM_391", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
				}
			}else{
				// Without free input, the entry's own name is shown; the condition cell then
				// depends on the value check.
				strEntryName = StringUtil.getHTMLEncoding(entrySearchInfoEVO.getEntryName());
				// With a value check, the operator code picks the message: codes 1 to 6 map to
				// ITEM_516 through ITEM_521 in order, and any other number maps to ITEM_522. For
				// example, "3" with the value abc gives ITEM_518 around the quoted, styled "abc".
				if( isValueCheck ){
// 値チェック
					strValueCheck = HTMLUtil.getItem("ITEM_408", locale);
					// The operator code selects the comparison message.
					switch( Integer.parseInt(strOperator) ){
					case 1:
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_516", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					case 2: 
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_517", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					case 3:		
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_518", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					case 4:	
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_519", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					case 5:	
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_520", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					case 6:	
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_521", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					default: 
						strPartialHit = HTMLUtil.getItemWithSub("ITEM_522", HTMLUtil.getStyle("\"" + strValue + "\"", "br_09_b"), locale);
						break;
					}
				}else{
					// With neither free input nor a value check, the condition cell shows a plain
					// "-".
					strValueCheck = HTMLUtil.getItem("ITEM_407", locale);
					strPartialHit = "-";
				}
			}
	out.write("\r\n\t\t");
	out.write("\r\n\t\t<TR height=25px  >\r\n\t\t\t<TD width=30px nowRap align=\"center\" bgColor=\"#3f3f3f\" >");
	// The trailing &nbsp; keeps a space between the row number and the cell border.
	out.print(HTMLUtil.getStyle( (i + 1) + "&nbsp;", "wh_10") );
	out.write("</TD>\r\n\t\t\t");	
	out.write("\r\n\t\t\t<TD width=350px nowRap align=left  bgcolor=\"#ffffff\"   >\r\n\t\t\t\t");
	// The entry name is a link that opens the update dialog for this row. getStatusScript adds the
	// B_MSG_167 status attributes to the anchor.
	out.write("\r\n\t\t\t\t<A href=\"JavaScript:updateAction( ");
	out.print( i );
	out.write(" );\" ");
	out.print(HTMLUtil.getStatusScript("B_MSG_167", locale));
	out.write(" >\r\n\t\t\t\t\t");
	out.print( HTMLUtil.getStyle(strEntryName, "br_09")  );
	out.write("\r\n\t\t\t\t</A>\r\n\t\t\t<TD width=100px nowRap align=\"left\" bgcolor=\"#ffffff\">\r\n\t\t\t\t");
	out.print( HTMLUtil.getStyle(strValueCheck, "br_09")  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=350px nowRap align=left   bgcolor=\"#ffffff\"  >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");
	out.print( HTMLUtil.getStyle(strPartialHit, "br_09")  );
	out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=30px nowRap align=\"center\" bgColor=\"#ffffff\" >\r\n\t\t\t\t");
	out.write("\r\n\t\t\t\t");

	// asset:bt (delete)
	AssetBtTag btDel = (AssetBtTag) assetBtArgPool.get(AssetBtTag.class);
	// Delete buttons come from the argument pool, so a handler configured with a row argument is
	// never given out for the argument-less buttons.
	btDel.setPageContext(_jspx_page_context);
	btDel.setParent(null);
	btDel.setBtID("BT_069");
	btDel.setB_MsgID("B_MSG_163");
	btDel.setOnClickFunction("deleteAction");
	// The row index becomes the argument of deleteAction; clicking the button on the third row
	// calls deleteAction(2), which sets deleteIndex to 2.
	btDel.setOnClickFunctionArgument(i);
	btDel.setRequest(request);
	btDel.doStartTag();
	if (btDel.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	// The delete handler goes back to its own pool and is taken out again for the next row.
	assetBtArgPool.reuse(btDel);

	out.write("\r\n\t\t\t</TD>\r\n\t\t\t");	
	out.write("\r\n\t\t</TR>\r\n\t\t");
	out.write("\r\n\t\t");
}
	out.write("\r\n\t\t");
	out.write("\r\n\t</TABLE>\r\n\r\n</CENTER>\r\n</FORM>\r\n</div>\r\n\t\t\t\t\t\t<!-- ============================= end Content Area ===========================-->\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t</div>\t\r\n\t\t\t\t<!-- ============================= Content Area ===========================-->\t\t\t\t\t\t\t\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t  </td>\r\n      <td width=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_RIGHT_2"));
	out.write(" ) repeat;\">\r\n      \t<img src=\"");
	out.print(getJspImage("MSG_RIGHT_2"));
	out.write("\" width=\"6\">\r\n      </td>\r\n    </tr>\r\n    \r\n    <tr height=6>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_BOTTOM_LEFT_2"));
	out.write(" ) no-repeat;\"></td>\r\n      <td height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_BOTTOM_2"));
	out.write(" ) repeat;\"></td>\r\n      <td width=\"6\" height=\"6\" STYLE=\"background: url(");
	out.print(getJspImage("MSG_BOTTOM_RIGHT_2"));
	out.write(" ) no-repeat;\"></td>\r\n    </tr>\r\n</table>\t\r\n</div>\r\n\r\n</BODY>\r\n</HTML>\r\n\r\n");
	// The debug and footer scripts are written after the closing HTML tag.
	out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print(contextPath);
	out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print(contextPath);
	out.write("/script/footer.js\"       ></SCRIPT>");
} catch( Throwable t ){
		// SkipPageException ends the page without any error handling; any other throwable goes to
		// error processing.
		if (!(t instanceof SkipPageException)) {
			out = _jspx_out;
			// Clearing the buffer discards the half-written page, so the error output does not
			// follow partial HTML; it applies only when the page is buffered.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
		}
	} finally {
		// Runs on every exit path, including each early return after a redirect or SKIP_PAGE, so
		// the page context is always released.
		if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
	}
}
}
