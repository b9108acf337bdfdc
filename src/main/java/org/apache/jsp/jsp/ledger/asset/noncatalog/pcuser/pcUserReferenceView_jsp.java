/*
 * Renders the body of a non-catalog PC user reference list as a frame page whose script hands user
 * actions to its parent window through parent.sortAction, parent.detailAction,
 * parent.extractAction and parent.displayOn. _jspService first reads the login user from the
 * session. It redirects to the flow error page when the request has no eventName attribute, and to
 * the logon error page when no login account exists. It then takes rows and column widths from the
 * request's ListViewInfoEVO, and headers, sort map and extract conditions from the session's
 * PCUserViewInfoEVO. These feed a four-pane table: a frozen key header and key column, a scrolling
 * header and a scrolling grid, all sized from the same width list.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.pcuser.PCUserViewInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/***********************************************************************************
 * NonCatalogPCUser Reference View JSP
 ***********************************************************************************/
public final class pcUserReferenceView_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Returns whatever string JSPImageController holds for the given key.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }

  /**
   * Paths of the included fragments and tag library this page depends on, filled once in the
   * static block and handed out by getDependants under the JspSourceDependent contract.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Returns the shared static vector itself, so every caller sees the same list.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Writes the whole page into the buffered JspWriter; each early return after a redirect stops
   * rendering before any table markup is built.
   */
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
      // The content type is set before the page context is created, so the writer it hands out
      // already encodes text as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The factory is asked for no session (false), an 8192-character buffer and autoflush; the
      // page looks up its own session below without creating one.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

	// getSession(false) never creates a session; with none, every login field below keeps its null
	// or false default and the logon check later redirects.
	HttpSession httpSession = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, httpSession));
 	String contextPath = request.getContextPath();
 	Locale locale = request.getLocale();
	// eventName must be set on the request by whatever forwarded here; a request without it is
	// sent to the flow error page below.
	Object strObj = request.getAttribute("eventName");
 	String strEventName = null;
 	if (strObj != null) strEventName = (String)strObj;

	String strSessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
 	String strLoginUserID = null;
 	String strLoginUserName = null;
 	String strLoginUserAuthority = null;
 	boolean isLoginUserCommon = false;
 	boolean isExportFlag = false;
 	boolean isLoginUserHasSV = false;
 	String strNowManageGroupID = null;
 	String strNowManageGroupName = null;
 	boolean isNowManageGroupHasSV = false;
	if (httpSession != null) {
		strSessionID = httpSession.getId();
		loginUserInfoEVO = (UserInfoEVO) httpSession.getAttribute("LoginUserInfoEVO");
		if (loginUserInfoEVO != null) {
			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			// Group choice: common users and authority A00001 get the fixed ID g0000000000 with no
			// name, A00002 takes the group from the session's NowManageSiteGroupInfoEVO when
			// present, and any other authority leaves the group null.
			if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
				strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) httpSession.getAttribute("NowManageSiteGroupInfoEVO");
				if (nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value; the null check keeps equals off a null account.
					if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
						isNowManageGroupHasSV = true;
					}
				}
			}
			// Both names are HTML-encoded once, after all lookups are done, so any later output
			// can print them directly.
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 // The return stops rendering, so no table is written for a request that carries no event.
 if ( strEventName == null ) {
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 // Requires a session holding a LoginUserInfoEVO with a non-null account; anything else goes to
 // the logon error page.
 if ( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");
  
	// Row data comes from the request, while headers, sort state and extract conditions come from
	// the session; both objects are dereferenced without null checks, so both must be present.
	ListViewInfoEVO listViewInfoEVO =
		(ListViewInfoEVO)request.getAttribute( "ListViewInfoEVO" );
	ArrayList<OneLineInfoEVO> lstPCUserDetail = listViewInfoEVO.getDetailList();
	ArrayList<Integer> lstWidth = listViewInfoEVO.getWidthList();

	PCUserViewInfoEVO pcUserViewInfoEVO =
		(PCUserViewInfoEVO) httpSession.getAttribute( "PCUserViewInfoEVO" );
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
	SequencedHashMap<Integer, String> shmSort = pcUserViewInfoEVO.getSortMap();
	ExtractInfoEVO extractInfoEVO = pcUserViewInfoEVO.getExtractInfoEVO();
	// When any account exists, strContWidth becomes 17 instead of 0 and is passed to
	// tableViewReviseWithData, widening the frozen content column for the per-row marker image;
	// strMainHeight is 388 in both cases.
	boolean isExistAccount = listViewInfoEVO.isExistAccount();
	String strContWidth = "0";
	String strMainHeight = "388";
	if ( isExistAccount ) {
		strContWidth = "17";
		strMainHeight = "388";
	}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The window title is the ITEM_013 text for the request locale.
      out.print( HTMLUtil.getItem( "ITEM_013", locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n");
      out.write("// Start ADD by VND(DevA)        -        RQ_No14        -        20091110 \r\n");
      // Gives the parent frame the column count; parent.isSplit is written only when
      // ExportUtil.isSplit returns true for the total count and that column count.
      out.write("parent.cols = ");
      out.print(lstHeaderInfoEVO.size() );
      out.write(";\r\n");
if(ExportUtil.isSplit(pcUserViewInfoEVO.getTotalCount(),lstHeaderInfoEVO.size())){ 
      out.write("parent.isSplit = true;");
} 
      out.write("\r\n");
      out.write("// End ADD by VND(DevA)        -        RQ_No14        -        20091110 \r\n");
      out.write("\r\n");
      // partialMode is the client-side selection state: while it is true, sort, detail and extract
      // clicks are refused with an alert, and the checkbox pane pattan_2 replaces the marker pane
      // pattan_1.
      out.write("var partialMode = false;\r\n");
      out.write("function openAction(){\r\n");
      out.write("\t");

	// With rows, openAction lays out the table passing the frozen width chosen above; with none it
	// lays out the empty table and calls commonFlushAction every 300 ms for the msg1 and msg2
	// spans written at the page end.
	if ( lstPCUserDetail != null && !lstPCUserDetail.isEmpty() ) {
		
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithData( 30, ");
      out.print( strContWidth );
      out.write(" );\r\n\t");

	} else {
		
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithoutData( 30 );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n\r\n\t");

	}
	
      out.write("\r\n\t\r\n\t");
      out.write("\r\n\t");
 // Tells the parent frame that the account marker column is shown.
 if ( isExistAccount ) { 
      out.write("\r\n\t\tparent.isInfoLineView = true;\r\n\t");
 } 
      // This frame registers itself as parent.detailFrame before calling parent.displayOn, so the
      // parent can reach it once it is shown.
      out.write("\r\n\tparent.detailFrame = window;\r\n\tparent.displayOn();\r\n}\r\nfunction sortAction(itemIndex,kind){\r\n\tif( checkPartialMode() ) return;\r\n\tparent.sortAction(itemIndex,kind);\r\n}\r\nfunction detailAction(nodeIndex){\r\n\tif( checkPartialMode() ) return;\r\n\tparent.detailAction(nodeIndex);\r\n}\r\nfunction extractAction(itemIndex){\r\n\tif( checkPartialMode() ) return;\r\n\tparent.extractAction(itemIndex);\r\n}\r\nfunction checkPartialMode(){\r\n\tif( partialMode ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_035",locale));
      // Entering partial mode always uses width 17 for the checkbox column, while cancelling
      // restores strContWidth and unchecks every box, so without account markers the column
      // shrinks back to 0.
      out.write("\" );\r\n\t\treturn true;\r\n\t}\r\n\treturn false;\r\n}\r\nfunction partialStartAction(){\r\n\ttableViewReviseWithData( 30, 17 );\r\n\tdocument.getElementById( \"pattan_1\" ).style.display = \"none\";\r\n\tdocument.getElementById( \"pattan_2\" ).style.display = \"inline\";\r\n\tpartialMode = true;\r\n}\r\nfunction partialCancelAction(){\r\n\ttableViewReviseWithData( 30, ");
      out.print(strContWidth);
      out.write(" );\r\n\tdocument.getElementById( \"pattan_1\" ).style.display = \"inLine\";\r\n\tdocument.getElementById( \"pattan_2\" ).style.display = \"none\";\r\n\tallAction(false);\r\n\tpartialMode = false;\r\n}\r\nfunction allAction(bool){\r\n\tfor( var i=0 ; i<");
      // The server row count becomes the loop bound; IDs ck_0 to ck_(n-1) match the checkbox loop
      // below, so three rows give ck_0, ck_1 and ck_2.
      out.print(lstPCUserDetail.size() );
      out.write(" ; i++ ){\r\n\t\tvar elem = document.getElementById( \"ck_\" + i );\r\n\t\tif( elem ){\r\n\t\t\telem.checked = bool;\r\n\t\t}\r\n\t}\r\n}\r\nfunction getSelectIndex(){\r\n\tvar selectIndex = \"\";\r\n\tfor( var i=0 ; i<");
      out.print(lstPCUserDetail.size() );
      // getSelectIndex returns checked row indexes as a comma list, for example "0,2" when rows 0
      // and 2 are checked, and an empty string when none are.
      out.write(" ; i++ ){\r\n\t\tvar elem = document.getElementById( \"ck_\" + i );\r\n\t\tif( elem && elem.checked ){\r\n\t\t\tif( selectIndex == \"\" )\r\n\t\t\t\t\tselectIndex  = i + \"\";\r\n\t\t\telse\tselectIndex += \",\" + i;\r\n\t\t}\r\n\t}\r\n\treturn selectIndex;\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px >\r\n\r\n");
      out.write("\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:954px;height:");
      out.print(strMainHeight);
      out.write("px;\" align=\"center\" >\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" >\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:30px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:30px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px  >\r\n\t\t\t\t\t        <TD bgColor=\"#3F3F3F\" align=\"center\" id=\"td_keyHeader\" >\r\n\t\t\t\t                ");

					// Header 0 belongs to the key column and goes into the frozen keyHeader pane;
					// the scrolling header loop below therefore starts at index 1.
					if ( !lstHeaderInfoEVO.isEmpty() ) {
						String strManagerHead = ( lstHeaderInfoEVO.get(0) ).getDispName();
						String strStyle = "wh_09";
						String strDescGif = "nanameP1.gif";
						String strAscGif = "nanameP2.gif";

						// A column with an extract condition shows its title in the or_09 style
						// instead of wh_09.
						if ( extractInfoEVO.containsKeyIndex(new Integer(0)) ) {
							strStyle = "or_09";
						}
						// For a sorted column only the arrow matching its stored direction
						// changes, from the P image to the N or O image chosen by this branch; the
						// other arrow keeps its P image.
						if ( shmSort.containsKey(new Integer(0)) ) {
							if ( shmSort.size() == 1 ||  new Integer(0).equals(shmSort.get(0)) ) {
								String strKind = shmSort.get(new Integer(0));
								if ( strKind.equals( "DESC" ) ) strDescGif = "nanameN1.gif";
								if ( strKind.equals( "ASC" ) )  strAscGif = "nanameN2.gif";
							} else {
								String strKind = shmSort.get(new Integer(0));
								if ( strKind.equals( "DESC" ) ) strDescGif = "nanameO1.gif";
								if ( strKind.equals( "ASC" ) )  strAscGif = "nanameO2.gif";
							}
						}
						// Encoded just before output, so the <U> tags added around it stay real
						// markup.
						strManagerHead = StringUtil.getHTMLEncoding(strManagerHead);
						
      out.write("\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction('0');\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_226", locale));
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strManagerHead + "</U>", strStyle));
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_207", locale));
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strDescGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_206", locale));
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strAscGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t                ");

					}
	                
      out.write("\r\n\t\t\t\t  \t    \t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px >\r\n\t\t\t\t\t\t\t<TD bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t\t");
      // Spacer row sized from width 0 plus one, for example 120 gives 121; the key column writes
      // the same spacer after its rows, so the frozen header and the rows below keep one width.
      out.print(HTMLUtil.getDummySP( (lstWidth.get( 0 ).intValue() + 1), "wh_09" ));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n  \t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:30px;\" onScroll=\"JavaScript:commonScrollHeaderAction();\">\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        ");

					// Headers from index 1 fill the scrolling header; i is the column index passed
					// back through extractAction and sortAction.
					for ( int i=1 ; i<lstHeaderInfoEVO.size() ; i++ ) {
						HeaderInfoEVO headerInfoEVO = ( lstHeaderInfoEVO.get(i) );
						String strHead = headerInfoEVO.getDispName();
						String strStyle = "wh_09";
						String strDescGif = "nanameP1.gif";
						String strAscGif = "nanameP2.gif";

						if ( extractInfoEVO.containsKeyIndex(new Integer(i)) ) {
							strStyle = "or_09";
						}
						// Same arrow choice as for column 0, applied per column with the map
						// looked up by the column index.
						if ( shmSort.containsKey(new Integer(i)) ) {
							if ( new Integer(i).equals(shmSort.get(0)) ) {
								if ( shmSort.get(new Integer(i)).equals( "DESC" ) ) strDescGif = "nanameN1.gif";
								if ( shmSort.get(new Integer(i)).equals( "ASC" ) )  strAscGif = "nanameN2.gif";
							} else {
								if ( shmSort.get(new Integer(i)).equals( "DESC" ) ) strDescGif = "nanameO1.gif";
								if ( shmSort.get(new Integer(i)).equals( "ASC" ) )  strAscGif = "nanameO2.gif";
							}
						}
						String strBkColor = "";
						// isUserInv columns get a lighter header colour here and lighter cell
						// shades in the grid, so the same flag marks them in both places.
						if (headerInfoEVO.isUserInv()) {
							strBkColor = "#666666";
						} else {
							strBkColor = "#3F3F3F";
						}
						strHead = StringUtil.getHTMLEncoding(strHead);
						
      out.write("\r\n\t\t\t\t\t            <TD bgColor=\"");
      out.print(strBkColor);
      out.write("\" align=\"center\" >\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction( '");
      out.print(i);
      out.write("' );\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_226", locale));
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strHead + "</U>", strStyle));
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print(i);
      out.write("','");
      out.print( "DESC" );
      out.write("' );\" ");
      // Unlike column 0, these sort hints pass the header title to getStatusScript.
      out.print(HTMLUtil.getStatusScript("B_MSG_207", strHead, locale));
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strDescGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print(i);
      out.write("','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_206", strHead, locale));
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strAscGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t        ");

					}
	                
      out.write("\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

				  	// One spacer per scrolling column, width plus one; the grid repeats the same
				  	// spacers so the scrolling header and body columns line up.
				  	for ( int i=1 ; i<lstWidth.size() ; i++ ) {
				  		
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getDummySP( (lstWidth.get( i ).intValue() + 1), "wh_09" ));
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");

					}
				  	
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hidden;width:0px;height:0px;\" >\r\n\t\t\t\t\t<DIV id=\"pattan_1\" style=\"display:inline;\" >\r\n\t\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t    ");
   				// Frozen content column: one 17px row per data row, holding the blink image only
   				// when that row has an account; the height must match the key and grid rows.
   				for ( int i=0 ; i<lstPCUserDetail.size() ; i++ ) {
							OneLineInfoEVO oneLineInfoEVO = ( lstPCUserDetail.get(i) );
	  						boolean isExistAccountThisLine = oneLineInfoEVO.isExistAccount();
	  						
      out.write("\r\n\t\t\t\t\t\t        <TR height=17px >\r\n\t\t\t\t\t\t            <TD nowRap >\r\n\t\t\t\t\t\t\t\t\t\t");
   	    					if ( isExistAccountThisLine ) { 
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/id_blink2.gif\" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"10\">\r\n\t\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t\t        </TR>\r\n\t\t\t\t\t\t    ");
 } 
      out.write("\r\n\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t<DIV id=\"pattan_2\" style=\"display:none;\" >\r\n\t\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t    ");
 // One checkbox per row for partial mode, with IDs that allAction and getSelectIndex rebuild from
 // the same count.
 for ( int i=0 ; i<lstPCUserDetail.size() ; i++ ) {
      out.write("\r\n\t\t\t\t\t\t        <TR height=17px >\r\n\t\t\t\t\t\t            <TD nowRap >\r\n\t\t\t\t\t\t            \t<INPUT type=\"checkbox\" id=\"ck_");
      out.print(i);
      out.write("\" style=\"height:15px;width:15px;\" >\r\n\t\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t\t        </TR>\r\n\t\t\t\t\t\t    ");
 } 
      out.write("\r\n\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n   \t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollContinueAction();\">\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");
 // Frozen key column, one link per row that passes the row index to detailAction.
 for ( int i=0 ; i<lstPCUserDetail.size() ; i++ ) {
						OneLineInfoEVO oneLineInfoEVO = ( lstPCUserDetail.get(i) );
						String strManagerKey = oneLineInfoEVO.getKey();
	                
      out.write("\r\n\t\t\t\t        <TR height=17px >\r\n\t\t\t\t        \t");

									String strBgColor = "#FFFFFF";
									// Even rows are shaded #D2D2D2 and odd rows white, so row 0 is
									// shaded; the grid uses the same parity.
									if ( (i % 2) == 0 ) strBgColor = "#D2D2D2";
									// An empty key shows the ITEM_102 label instead, and is
									// encoded after that substitution.
									if ( strManagerKey.length() == 0 ) {
										strManagerKey = HTMLUtil.getItem( "ITEM_102", locale );
									}
									strManagerKey = StringUtil.getHTMLEncoding(strManagerKey);
									
      out.write("\r\n\t\t\t\t\t            <TD nowRap bgColor=\"");
      out.print(strBgColor);
      out.write("\" >\r\n\t\t\t\t\t            \t<A href=\"JavaScript:detailAction('");
      out.print(i);
      out.write("');\" ");
      out.print(HTMLUtil.getStatusScript("B_MSG_136", locale));
      out.write(" >");
      out.print( HTMLUtil.getStyle( strManagerKey, "br_09" ));
      out.write("</A>\r\n\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t\t    ");
 } 
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getDummySP( (lstWidth.get( 0 ).intValue() + 1), "wh_09" ));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");
 
						for ( int i=0 ; i<lstPCUserDetail.size() ; i++ ) {
							OneLineInfoEVO oneLineInfoEVO = ( lstPCUserDetail.get(i) );
							ArrayList<String> lstOnLine = oneLineInfoEVO.getOneLineData();
							// Single quotes become &#39; after encoding because the key ends up
							// inside the single-quoted title attribute.
							String strManagerKey = StringUtil.getHTMLEncoding( String.valueOf( oneLineInfoEVO.getKey() ) ).replace( "'", "&#39;" );
	                
      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t            ");

									// Element 0 of each line is the key and is skipped; j indexes
									// both the line values and lstHeaderInfoEVO, so value j sits
									// under header j.
									for ( int j=1, elemIndex=0 ; j<lstOnLine.size() ; j++, elemIndex++ ) {
										String strValue = ( lstOnLine.get(j));
										HeaderInfoEVO headerInfoEVO = ( lstHeaderInfoEVO.get(j) );
										String strHead = headerInfoEVO.getDispName();
										String strBgColor;
										if (headerInfoEVO.isUserInv()) {
											// isUserInv columns use #A6A6A6 and #CECECE, others
											// #D2D2D2 and white; even rows take the first colour
											// of each pair.
											if ((i % 2) == 0) {
												strBgColor = "#A6A6A6";
											} else {
												strBgColor = "#CECECE";
											}
										} else {
											if ((i % 2) == 0) {
												strBgColor = "#D2D2D2";
											} else {
												strBgColor = "#FFFFFF";
											}
										}
										strHead = StringUtil.getHTMLEncoding(strHead);
										strValue = StringUtil.getHTMLEncoding(strValue);
										// The empty check runs after encoding, so the &nbsp; is
										// added raw and not escaped. Without it, an empty cell
										// would collapse and break row alignment with the frozen
										// columns.
										if ( strValue == null || strValue.length() == 0 ) {
											strValue = "&nbsp;";
										}
										// Tooltip of two lines, for key K1 and header Name reading
										// the ITEM_255 label then " : K1", a newline, then the
										// ITEM_006 label then " : Name".
										String strBalloon = "";
										strBalloon += HTMLUtil.getItem("ITEM_255", locale) + " : " + strManagerKey + "\n";
										strBalloon += HTMLUtil.getItem("ITEM_006", locale) + " : " + strHead;
				                	
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor);
      out.write("\" nowRap title='");
      // escScriptQuot is applied because the tooltip is placed in a single-quoted attribute.
      out.print( StringUtil.escScriptQuot( strBalloon ));
      out.write("' ");

											// Type 0 columns keep the default alignment; any other
											// type is right-aligned.
											if ( headerInfoEVO.getType() != 0){
												out.print("align=right");
											}
											
      out.write(" >\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( strValue, "br_09" ));
      out.write("\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t                ");

	                                	}
	                                
      out.write("\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t        ");
 } 
      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

				  	// Grid spacers use the same widths as the scrolling header spacers, so header
				  	// and body columns stay aligned while scrolling.
				  	for ( int i=1 ; i<lstWidth.size() ; i++ ) {
				  		
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getDummySP( (lstWidth.get( i ).intValue() + 1), "wh_09" ));
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");

					}
				  	
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");
 // With no rows, three blank rows and a centred ITEM_274 notice are added; msg1 and msg2 hold the
 // same item in two styles, alternated by the timer set in openAction.
 if ( lstPCUserDetail == null || lstPCUserDetail.isEmpty() ) { 
      out.write("\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n");
      out.write("\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3F3F3F\">");
      out.write("\r\n\t\t\t\t\t");
      out.write("\r\n");
      out.write("\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem("ITEM_274", "wh_12_b", locale));
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem("ITEM_274", "re_12_b", locale));
      out.write("</SPAN>\r\n");
      out.write("</Th></TR></TABLE>");
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n\r\n");
      out.write("\r\n");
      // These two scripts are written after the closing HTML tag.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is not handled as an error; any other throwable first discards unflushed
      // output when a buffer exists, then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releases the page context whenever a factory was obtained, whether the page finished,
      // returned early or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
