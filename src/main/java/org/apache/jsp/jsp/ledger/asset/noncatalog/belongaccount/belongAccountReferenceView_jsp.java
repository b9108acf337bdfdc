/*
 * Renders the reference view of belong-account ledger lines as a Shift_JIS HTML frame page.
 * _jspService first reads the login user from the session, then redirects to an error page when
 * the request has no eventName attribute or no logged-in account. It then reads a ListViewInfoEVO
 * from the request and a BelongAccountViewInfoEVO from the session. Header and width entry 0 feed
 * a fixed key column, while entries 1 onward feed a scrolling grid. Each detail line yields a
 * marker cell, a key link and data cells. Sort, extract and detail clicks, the column count and
 * layout flags are passed to the parent frame through the emitted JavaScript.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;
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
import jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO;

/**
 * The only state held outside _jspService is the static dependantFiles list; all request data
 * lives in locals of _jspService.
 */
public final class belongAccountReferenceView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * イメージするファイルを指定します。
     */
    public String getJspImage(String strFile) {
        return JSPImageController.getString(strFile);
    }

  /**
   * The capacity of 7 matches the seven paths the static block adds. getDependants returns this
   * same list instance, not a copy.
   */
  private static java.util.Vector dependantFiles = new java.util.Vector(7);
  static {
    dependantFiles.add("/jsp/inc/header.jspf");
    dependantFiles.add("/jsp/inc/jspCommon.jspf");
    dependantFiles.add("/taglib/bt.tld");
    dependantFiles.add("/jsp/inc/directCheck.jspf");
    dependantFiles.add("/jsp/inc/logonCheck.jspf");
    dependantFiles.add("/jsp/inc/jspCommon2.jspf");
    dependantFiles.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return dependantFiles;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Set before any output is written, so the Shift_JIS charset covers the whole response.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no session creation, and an 8192-char buffer with
      // auto-flush. Because no session is created here, the page reads the session itself with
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

    	HttpSession jspSession = request.getSession(false);
    	Logger.debug(this, HTMLUtil.getJSPLog(request, jspSession));

    	String contextPath = request.getContextPath();

    	// ユーザ情報を抽出
    	Locale locale = request.getLocale();
    	// Only the presence of this attribute is used, by the flow guard below.
    	String strEventName  = (String)request.getAttribute("eventName");
    	
    	String strSessionID = null;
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

    	// The login fields stay null or false unless both the session and its LoginUserInfoEVO
    	// attribute exist. The logon redirect below relies on loginUserInfoEVO staying null in
    	// that case.
    	if ( jspSession != null ) {
    		strSessionID     = jspSession.getId();
    		loginUserInfoEVO = (UserInfoEVO)jspSession.getAttribute("LoginUserInfoEVO");
    		if ( loginUserInfoEVO != null ) {
    			// Login User
    			strLoginUserID        = loginUserInfoEVO.getAccount();
    			strLoginUserName      = loginUserInfoEVO.getUserName();
    			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
    			isLoginUserCommon     = loginUserInfoEVO.getCommon();
    			isExportFlag          = loginUserInfoEVO.getExportFlag();
    			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
    			// A common user, or authority A00001, gets the fixed group id. Authority A00002
    			// takes the id and name from the NowManageSiteGroupInfoEVO session attribute and
    			// counts as supervisor only when its account equals that group's supervisor. Any
    			// other authority leaves the group id and name null. Because equals is called on
    			// the authority, it must be non-null for a user who is not common.
    			if ( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
    				// Common
    				strNowManageGroupID = "g0000000000";
    			}
     			else if ( strLoginUserAuthority.equals("A00002") ) {
    				// Group
    				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)jspSession.getAttribute("NowManageSiteGroupInfoEVO");
    				if ( nowManageSiteGroupInfoEVO != null ) {
    					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
    					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
    					if ( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {
    						// User is SupervisorUser
    						isNowManageGroupHasSV = true;
    					}
    				}
    			}
			
    			// HTML加工
    			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
    			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    		}
    	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	    // イベント名が無い場合はフローエラー画面へ遷移
	    if (strEventName == null) {
	    	// Only line breaks have been written so far, well inside the 8192-char buffer, so the
	    	// response is not committed and the redirect can still replace the page. The return
	    	// stops all further output.
	    	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	    	return;
	    }
    	
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	    // 未ログインの場合はログオンエラー画面へ遷移
	    if ( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
	    	// This runs after the event-name test, so a request lacking both goes to the flow
	    	// error page. Passing this guard also proves jspSession is non-null, which the
	    	// BelongAccountViewInfoEVO session read below depends on.
	    	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	    	return;
	    }
    	
      out.write("\r\n");
      out.write("\r\n\r\n");
 
	// Nhận thông tin từ Eventbean
	ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO)request.getAttribute("ListViewInfoEVO");
	// Both the ListViewInfoEVO request attribute and the BelongAccountViewInfoEVO session
	// attribute must be present, since both are dereferenced without a null check.
	ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
	ArrayList<Integer> lstWidth         = listViewInfoEVO.getWidthList();
	BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO)jspSession.getAttribute("BelongAccountViewInfoEVO");
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO         = belongAccountViewInfoEVO.getHeaderInfoEVOList();
	SequencedHashMap<Integer,String> shmSort          = belongAccountViewInfoEVO.getSortMap();
	ExtractInfoEVO extractInfoEVO                     = belongAccountViewInfoEVO.getExtractInfoEVO();

	// When the list reports an existing account, 17 instead of 0 becomes the second argument of
	// tableViewReviseWithData, and the parent is told isInfoLineView.
	boolean isExistAccount   = listViewInfoEVO.isExistAccount();
	String  strContWidth     = "0";
	String  strMainHeight    = "441";
	if ( isExistAccount ) {
		strContWidth = "17";
		strMainHeight = "423";
	}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      out.print( HTMLUtil.getItem("ITEM_707", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
      // Every stylesheet and script URL is prefixed with the context path, so the links resolve
      // under whatever path the application is mounted at.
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// Start ADD by Vendor(DevA)        -        RQ_No14        -        20091110 \r\nparent.cols = ");
      // parent.cols gets the header count. parent.isSplit is written only when ExportUtil.isSplit
      // returns true for the total count and that header count; otherwise the parent's value is
      // left unchanged.
      out.print(lstHeaderInfoEVO.size()); 
      out.write(";\r\n");
 if ( ExportUtil.isSplit(belongAccountViewInfoEVO.getTotalCount(), lstHeaderInfoEVO.size()) ) { 
      out.write("parent.isSplit = true;");
 } 
      out.write("\r\n// End ADD by Vendor(DevA)        -        RQ_No14        -        20091110 \r\nfunction openAction(){\r\n\t");
// With at least one line, tableViewReviseWithData(30, strContWidth) is emitted. Otherwise
// tableViewReviseWithoutData(30) is emitted, plus a 300 ms timer that calls commonFlushAction with
// the ids msg1 and msg2.
if ( lstDetail != null && !lstDetail.isEmpty() ) { 
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithData( 30, ");
      out.print(strContWidth);
      out.write(" );\r\n\t");
} else {
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithoutData( 30 );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n\r\n\t");
 } 
      out.write("\r\n\t\r\n\t");
      out.write("\r\n\t");
 if ( isExistAccount ) { 
      out.write("\r\n\t\tparent.isInfoLineView = true;\r\n\t");
 } 
      // openAction runs on load and registers this window as parent.detailFrame before calling
      // parent.displayOn. The three wrapper functions forward clicks to the parent's handlers with
      // unchanged arguments.
      out.write("\r\n\tparent.detailFrame = window;\r\n\tparent.displayOn();\r\n}\r\nfunction sortAction   ( itemIndex,kind ){ parent.sortAction   ( itemIndex, kind ); }\r\nfunction extractAction( itemIndex      ){ parent.extractAction( itemIndex       ); }\r\nfunction detailAction ( nodeIndex      ){ parent.detailAction ( nodeIndex       ); }\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px >\r\n\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:958px;height:388px;\" align=\"left\" >\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" >\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:30px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:30px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px  >\r\n\t\t\t\t\t        <TD bgColor=\"#3F3F3F\" align=\"center\" id=\"td_keyHeader\" >\r\n\t\t\t\t                ");
  // Header 0 is drawn apart from the others, in the fixed keyHeader cell, with extract index '0'
  // and its own sort arrows.
  if ( !lstHeaderInfoEVO.isEmpty() ) {
                   		String strManagerHead = lstHeaderInfoEVO.get(0).getDispName();
                       	String strStyle    = "wh_09";
                       	String strDescGif  = "nanameP1.gif";
                       	String strAscGif   = "nanameP2.gif";
                       	// Style or_09 marks a column that has an extract condition; other columns
                       	// keep wh_09.
                       	if ( extractInfoEVO.containsKeyIndex(new Integer(0)) ) {
                       		strStyle = "or_09";
                       	}
						// Only the arrow matching the direction stored for column 0 changes. The O
						// pair is used when the sort map has more than one entry and its value for
						// key 0 is not equal to Integer 0; otherwise the N pair is used. For
						// example, the map {0=DESC} has size 1, so the DESC arrow becomes
						// nanameN1.gif and the ASC arrow stays nanameP2.gif.
						if ( shmSort.containsKey(new Integer(0)) ) {
							if(shmSort.size() != 1 && !(new Integer(0)).equals(shmSort.get(0))){
                               	String strKind = shmSort.get(new Integer(0));
                               	if ( strKind.equals("DESC") ) {
                               		strDescGif  = "nanameO1.gif";
                               	}
                               	if ( strKind.equals("ASC") ) {
                               		strAscGif   = "nanameO2.gif";
                               	}
							}else{
	                           	String strKind = shmSort.get(new Integer(0));
				               	if ( strKind.equals("DESC") ) {
				               		strDescGif  = "nanameN1.gif";
				               	}
				               	if ( strKind.equals("ASC") ) {
				               		strAscGif   = "nanameN2.gif";
				               	}
							}	
                       	}
                       	//	HTML加工
                       	strManagerHead = StringUtil.getHTMLEncoding(strManagerHead);
  
      out.write("\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction('0');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strManagerHead + "</U>",  strStyle) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_207", locale) );
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strDescGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206", locale) );
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strAscGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t                ");
  } 
      out.write("\r\n\t\t\t\t  \t    \t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px >\r\n\t\t\t\t\t\t\t<TD bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t\t");
      // The spacer is one pixel wider than column 0's width, so a width of 120 gives 121. lstWidth
      // must hold at least one entry.
      out.print( HTMLUtil.getDummySP(lstWidth.get(0).intValue() + 1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\t            \r\n\t            ");
      out.write("\t            \r\n\t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:30px;\" onScroll=\"JavaScript:commonScrollHeaderAction();\">\r\n\t            ");
      out.write("\t            \r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        ");

				int i;
				// i is declared outside the loop and reused by every later loop on the page.
				// Headers 1 onward go into the scrollable header DIV, and the index written into
				// extractAction and sortAction is the header index itself.
				for (i = 1; i < lstHeaderInfoEVO.size(); i++) {
                    HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);
                    String strHead = headerInfoEVO.getDispName();

                    String strStyle    = "wh_09";
                    String strDescGif  = "nanameP1.gif";
                    String strAscGif   = "nanameP2.gif";
                    if ( extractInfoEVO.containsKeyIndex(new Integer(i)) ) {
                    	strStyle = "or_09";
                    }
					// Here the N pair is chosen when the map's value for key 0 equals Integer i,
					// and the O pair otherwise. Only the arrow matching the stored direction
					// changes, and a column absent from the map keeps the P pair.
					if ( shmSort.containsKey(new Integer(i)) ) {
						if ( (new Integer(i)).equals(shmSort.get(0)) ) {
							if ( shmSort.get(new Integer(i)).equals("DESC") ) {
								strDescGif  = "nanameN1.gif";
							}
							if ( shmSort.get(new Integer(i)).equals("ASC")  ) {
								strAscGif   = "nanameN2.gif";
							}
						} else {
							if ( shmSort.get(new Integer(i)).equals("DESC") ) {
								strDescGif  = "nanameO1.gif";
							}
							if ( shmSort.get(new Integer(i)).equals("ASC")  ) {
								strAscGif   = "nanameO2.gif";
							}
						}
					}
                    //	HTML加工
                    strHead = StringUtil.getHTMLEncoding(strHead);
				
      out.write("\r\n\t\t\t\t\t            <TD bgColor=\"#3F3F3F\" align=\"center\" >\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction( '");
      out.print(i);
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strHead + "</U>",  strStyle) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print(i);
      out.write("','");
      out.print( "DESC" );
      out.write("' );\" ");
      // Unlike column 0, the status scripts for these arrows also receive the encoded header name.
      out.print( HTMLUtil.getStatusScript("B_MSG_207", strHead, locale) );
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strDescGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print(i);
      out.write("','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206", strHead, locale) );
      out.write(" ><IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/");
      out.print(strAscGif);
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t        ");
}
      out.write("\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");
// This spacer row has one cell per width entry from index 1, each width plus one. The same row is
// repeated under the data grid so the header and data tables line up.
for (i = 1; i < lstWidth.size(); i++) {
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(i).intValue() + 1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hidden;width:0px;height:0px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px>\r\n\t\t\t\t\t    ");

						// The marker column gets one 17px row per detail line, holding
						// id_blink2.gif only when that line reports an account and left empty
						// otherwise.
						for (i = 0; i < lstDetail.size(); i++) {
							OneLineInfoEVO oneLineInfoEVO = lstDetail.get(i);
							boolean isExistAccountThisLine = oneLineInfoEVO.isExistAccount();
						
      out.write("\r\n\t\t\t\t\t        <TR height=17px >\r\n\t\t\t\t\t            <TD>\r\n\t\t\t\t\t\t\t\t\t");
 if ( isExistAccountThisLine ) { 
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(contextPath);
      out.write("/images2/id_blink2.gif\" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"10\">\r\n\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t\t    ");

						}
						
      out.write("\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\t            \r\n\t            ");
      out.write("\r\n\t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollContinueAction();\">\t            \r\n\t            ");
      out.write("\t            \r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");

						for (i = 0; i < lstDetail.size(); i++) {
							OneLineInfoEVO oneLineInfoEVO = lstDetail.get(i);
							String strManagerKey = oneLineInfoEVO.getKey();
						
      out.write("\r\n\t\t\t\t        <TR height=17px >\r\n\t\t\t\t        \t");
						String strBgColor1		= "#FFFFFF";
							if ( (i % 2) == 0 ) {
								strBgColor1   = "#D2D2D2";
							}
							// An empty key is shown as the ITEM_102 text instead. getKey must not
							// return null here, since length() is called on it.
							if (strManagerKey.length() == 0) {
								strManagerKey = HTMLUtil.getItem("ITEM_102", locale);
							}
							//	HTML加工
							strManagerKey = StringUtil.getHTMLEncoding(strManagerKey);
						
      out.write("\r\n\t\t\t\t\t            <TD nowRap bgColor=\"");
      out.print( strBgColor1 );
      out.write("\" >\r\n\t\t\t\t\t            \t<A href=\"JavaScript:detailAction( '");
      // detailAction receives the line's position in lstDetail, not its key.
      out.print(i);
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_136", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strManagerKey, "br_09") );
      out.write("</A>\r\n\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t\t    ");

						}
						
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t\t");
      // The key column spacer is column 0's width plus 19, followed by a 2-wide wh_04 spacer. With
      // a width of 120 that gives 139 and 2.
      out.print( HTMLUtil.getDummySP(lstWidth.get(0).intValue() + 19, "wh_09") + HTMLUtil.getDummySP(2, "wh_04") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t        \r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t       \r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");

				   		for (i = 0; i < lstDetail.size(); i++) {
				   			OneLineInfoEVO oneLineInfoEVO = lstDetail.get(i);
							ArrayList<String> lstOnLine = oneLineInfoEVO.getOneLineData();
							// This copy of the key is used only in the tooltip. String.valueOf
							// turns a null key into the text null, and single quotes become &#39;
							// after encoding.
							String strManagerKey = StringUtil.getHTMLEncoding( String.valueOf( oneLineInfoEVO.getKey() ) ).replace( "'", "&#39;" );

					
      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t            ");
						// Element 0 of each line's data is skipped because column 0 is shown in
						// the key column. The data index j is also the header index, so the header
						// list must be at least as long as each line's data. For example, a line
						// with 4 values yields 3 cells, matched to headers 1 to 3.
						int j = 1;
						for ( int elemIndex = 0; j < lstOnLine.size(); j++,elemIndex++ ) {
							String strValue = lstOnLine.get(j);
                            HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(j);
                            String strHead = headerInfoEVO.getDispName();
							String strBgColor;
							if ( (i % 2) == 0 ) {
								strBgColor   = "#D2D2D2";
							} else {
								strBgColor   = "#FFFFFF";
							}
							//	HTML加工
                            strHead = StringUtil.getHTMLEncoding(strHead);
							strValue = StringUtil.getHTMLEncoding(strValue);
							// The empty test runs on the encoded value. Blank cells get &nbsp; so
							// they still draw at row height.
							if ( strValue == null || strValue.length() == 0 ) {
								strValue = "&nbsp;";
							}

							// セルのツールチップ（キーと項目名）
							String strBalloon = "";
							// The tooltip uses the encoded key (quotes as &#39;) and the encoded
							// header name. It goes into a single-quoted title attribute, so
							// escScriptQuot is applied when it is written.
							strBalloon = strBalloon + HTMLUtil.getItem("ITEM_255", locale) + " : " + strManagerKey + "\n";
							strBalloon = strBalloon + HTMLUtil.getItem("ITEM_006", locale) + " : " + strHead;

						
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap title='");
      out.print( StringUtil.escScriptQuot( strBalloon ) );
      out.write("' ");

							// Any header type other than 0 right-aligns the cell.
							if ( headerInfoEVO.getType() != 0 ) {
							
      out.write("align=right");

							}
							
      out.write(" >\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strValue, "br_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t                ");

						}
						
      out.write("\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t        ");

				   		}
				   		
      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");
// This spacer row repeats the header's spacer row, so data columns keep the header widths.
for (i = 1; i < lstWidth.size(); i++) {
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(i).intValue() + 1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t            </DIV>\r\n\t            \r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");
 // This block is drawn only when there are no lines. It adds three blank rows, then a box that
 // holds ITEM_274 twice, in style wh_12_b (shown) and re_12_b (hidden), as the spans msg1 and msg2
 // named in the on-load timer.
 if ( lstDetail == null || lstDetail.isEmpty() ) { 
      out.write("\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3F3F3F\">\r\n\t\t\t\t\t");
      out.write("\r\n\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_274", "wh_12_b", locale) );
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_274", "re_12_b", locale) );
      out.write("</SPAN>\r\n</Th></TR></TABLE>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n</BODY>\r\n</HTML>\r\n\r\n\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without further handling. Any other error discards
      // buffered output, if there is any, and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early redirect returns, so the page context is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
