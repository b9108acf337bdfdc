/*
 * Renders the IP user list of the asset ledger's non-catalog reference view as an HTML page inside
 * a frame, and the page's script forwards every click to functions of its parent window. A single
 * request method first reads the login user and selected manage group from the session. It
 * redirects to an error page when the eventName request attribute or a logged-in account is
 * missing. It then reads the rows and column widths from the ListViewInfoEVO request attribute,
 * and the sort map, extract settings and headers from the IPUserViewInfoEVO session attribute.
 * Output is a grid with a fixed key column for index 1 and a scrolling detail area for indexes 2
 * and up, each with header, body and width-filler rows that must keep equal cell counts.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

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
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserViewInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/*
 *  アセット台帳管理(非カタログ管理)参照系台帳表示
 *
 *     ＩＰユーザ一覧
 *
 */
public final class ipUserReferenceView_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Returns whatever string JSPImageController holds for the given image id; the request method
     * below never calls it.
     */
    public String getJspImage(String image_id){
        return JSPImageController.getString(image_id);
    }

  /**
   * Included fragments and the tag library this page is built from, so the JSP container can tell
   * whether the page is stale when one of them changes.
   */
  private static Vector _jspx_dependants;

  static {
    // Initial capacity 7 matches the seven entries added right after.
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
   * Returns the shared static Vector itself, so any change a caller makes to it is seen by every
   * later request.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Writes the whole page in one pass; on any Throwable other than SkipPageException it drops
   * buffered output and passes the error to the page context, and the finally block always
   * releases the context.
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
      // Set before the page context and writer exist, so the Shift_JIS charset applies to every
      // byte written.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are: no error page, no session creation, an 8192-byte buffer and autoflush on.
      // Because no session is requested, session stays null until it is fetched explicitly below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // getSession(false) returns null instead of creating a session, and then every login value
    // below keeps its null or false default, which the logon check turns into a redirect.
    session = request.getSession(false);
    Logger.debug(this, HTMLUtil.getJSPLog(request,session));
	
  String contextPath    = request.getContextPath();
  
  Locale locale         = request.getLocale();	
	// Only the flow check further down reads this attribute; a null value means the page was not
	// reached through a normal event.
	String strEventName   = (String) request.getAttribute("eventName");
	
  //ログインユーザ情報、選択中の管理グループ情報を取得
  String     sessionID           = null;
  UserInfoEVO       loginUserInfoEVO = null;
	String     strLoginUserID      = null;
  String     strLoginUserName    = null;
  String     strLoginUserAuthority = null;
  boolean           bolLoginUserCommon  = false;
  boolean           bolExportFlag = false;
  boolean           bolLoginUserHasSV   = false;
  
  String     strNowManageGroupID   = null;
  String     strNowManageGroupName = null;
  boolean           bolNowManageGroupHasSV = false;

  // Login fields are filled only when a session exists and holds LoginUserInfoEVO; otherwise they
  // stay null or false.
  if(session != null){
    sessionID = session.getId();
    loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
    if(loginUserInfoEVO != null){
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      bolLoginUserCommon    = loginUserInfoEVO.getCommon();
      bolExportFlag = loginUserInfoEVO.getExportFlag();
      bolLoginUserHasSV     = loginUserInfoEVO.getHasSV();
      
	    //共通ユーザまたは権限A00001の場合
      if(bolLoginUserCommon
      || strLoginUserAuthority.equals("A00001")){
        strNowManageGroupID = "g0000000000";
      }
      //権限A00002の場合は選択中の管理グループが対象
      else if(strLoginUserAuthority.equals("A00002")){

        SiteGroupInfoEVO nowManageSiteGroupInfoEVO
          = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
          
        if(nowManageSiteGroupInfoEVO != null){
          strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
          //選択中の管理グループにSV権限を持つかを設定
          if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) bolNowManageGroupHasSV = true;
        }
      }
      
      // Both names are HTML-encoded once here, so any later output can print them without encoding
      // again.
      strLoginUserName 		= StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName 	= StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
  }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// The few line breaks written so far sit in the 8 KB buffer and are not yet committed, so the
	// redirect can still be sent; return ends the page, and the finally block still releases the
	// context.
	if(strEventName == null) {
		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // This check runs after the flow check, so a request that lacks eventName goes to the flow error
  // page even when nobody is logged in.
  if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
	response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
	return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    // Supplies the row list and the per-column widths; width index k belongs to the same column as
    // header index k.
    ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO) request.getAttribute("ListViewInfoEVO");
    ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
    ArrayList<Integer> lstWidth = listViewInfoEVO.getWidthList();
    
    // Read from the session directly, which the logon check above has already shown to be present.
    IPUserViewInfoEVO ipUserViewInfoEVO
    	= (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");
    // Maps a column index to "ASC" or "DESC". A column counts as the first sort key when
    // shmSort.get(0) returns its index.
    SequencedHashMap<Integer, String> shmSort = ipUserViewInfoEVO.getSortMap();
    
    ExtractInfoEVO extractInfoEVO = ipUserViewInfoEVO.getExtractInfoEVO();
    
    // Header 1 is the key column and headers 2 and up are detail columns; header 0 is never
    // rendered here.
    ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = ipUserViewInfoEVO.getHeaderInfoEVOList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The page title is item ITEM_358 in the request's locale.
      out.print( HTMLUtil.getItem("ITEM_358",locale) );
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
      // The layout script differs by case. With rows it calls tableViewReviseWithData(30, 0). With
      // none it calls tableViewReviseWithoutData(30) and sets a 300 ms timer that calls
      // commonFlushAction on the msg1 and msg2 spans written only in the empty case.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\t");
 if(lstDetail != null && !lstDetail.isEmpty()){ 
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithData( 30, 0 );\r\n\t");
} else { 
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithoutData( 30 );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n\r\n\t");
} 
      // The wrappers pass their arguments unchanged to the parent window's functions of the same
      // names. Every DIV starts at width 0, so openAction must run on load to size the grid before
      // parent.displayOn is called.
      out.write("\r\n\tparent.displayOn();\r\n}\r\nfunction jumpAction(nodeIndex)       { parent.jumpAction(nodeIndex);        }\r\nfunction sortAction(selectIndex,kind){ parent.sortAction(selectIndex,kind); }\r\nfunction detailAction(ID)            { parent.detailAction(ID);             }\r\nfunction extractAction(selectIndex)  { parent.extractAction(selectIndex);   }\r\nfunction pingAction(IP)              { parent.pingAction(IP);               }\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return true;\" onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px >\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:956px;height:404px;\" align=\"left\">\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" >\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:30px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:30px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        <TD bgColor=\"#666666\" id=\"td_keyHeader\" align=\"center\" >\r\n\t\t\t\t                ");
 // The key column header is written only when a header exists at index 1; otherwise its cell stays
 // empty.
 if(lstHeaderInfoEVO.size()>=2) {
						String strManagerHead = lstHeaderInfoEVO.get(1).getDispName();
						String strStyle  = "wh_09";
						String strDescGif = "nanameP1.gif";//▼
						String strAscGif  = "nanameP2.gif";//▲

						// Style or_09 in place of wh_09 marks a column that has an extract
						// condition.
						if(extractInfoEVO.containsKeyIndex(new Integer(1))) {
							strStyle  = "or_09";
						} //抽出処理

						// Icon choice: P images for an unsorted column, N for the first sort key
						// and O for any later key. Example: shmSort {1:"DESC"} has size 1, so the
						// descending icon becomes nanameN1.gif and the ascending one stays
						// nanameP2.gif.
						if(shmSort.containsKey(new Integer(1))){//この列でソートが行われているか
							// The key column also counts as first when it is the only sort entry,
							// a case the detail-column loop does not test.
							if(shmSort.size() == 1 || new Integer(1).equals(shmSort.get(0))){//第一ソートキーか
								String strKind = shmSort.get(new Integer(1));
								if(strKind.equals( "DESC" )) strDescGif = "nanameN1.gif";//▼
								if(strKind.equals( "ASC"  )) strAscGif  = "nanameN2.gif";//▲
							} else {
								String strKind = shmSort.get(new Integer(1));
								if(strKind.equals( "DESC" )) strDescGif = "nanameO1.gif";//▼
								if(strKind.equals( "ASC"  )) strAscGif  = "nanameO2.gif";//▲
							}
						}// ソート

						// Encoding happens before the text is wrapped in U tags, so header text
						// cannot add markup while the underline still renders.
						strManagerHead = StringUtil.getHTMLEncoding(strManagerHead);

      out.write("\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction('1');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strManagerHead + "</U>",strStyle) );
      // Both sort links pass the column index and the sort kind as quoted strings to sortAction.
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '1','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_207",locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '1','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206",locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t                ");
}
      out.write("\r\n\t\t\t\t  \t      </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // The one-pixel filler row sets the cell width to one more than the stored width, the same
      // formula the body uses, so header and body columns line up; it needs at least two width
      // entries.
      out.print( HTMLUtil.getDummySP(lstWidth.get(1) + 1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:30px;\" onScroll=\"JavaScript:commonScrollHeaderAction();\">\t            \r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t\t\t");
 // Detail headers start at index 2. Column 2 gets the lighter #666666 background and is followed
 // by an extra spacer cell, which the width rows and body rows repeat. Example: headers 0 to 4
 // give the cells 2, spacer, 3 and 4, four in all.
 for(int i=2; i<lstHeaderInfoEVO.size(); i++) {

						String strHead = lstHeaderInfoEVO.get(i).getDispName();
						String strStyle  = "wh_09";
						String strDescGif = "nanameP1.gif";//▼
						String strAscGif  = "nanameP2.gif";//▲

						if(extractInfoEVO.containsKeyIndex(new Integer(i))) {
							strStyle  = "or_09";
						} //抽出処理

						if(shmSort.containsKey(new Integer(i))){//この列でソートが行われているか
							// Here only a match with shmSort.get(0) marks the first sort key, even
							// when the map holds a single entry.
							if(new Integer(i).equals(shmSort.get(0))){//第一ソートキーか
								if(shmSort.get(new Integer(i)).equals( "DESC" )) strDescGif = "nanameN1.gif";//▼
								if(shmSort.get(new Integer(i)).equals( "ASC"  )) strAscGif  = "nanameN2.gif";//▲
							} else {
								if(shmSort.get(new Integer(i)).equals( "DESC" )) strDescGif = "nanameO1.gif";//▼
								if(shmSort.get(new Integer(i)).equals( "ASC"  )) strAscGif  = "nanameO2.gif";//▲
							}
						}// ソート

						strHead = StringUtil.getHTMLEncoding(strHead);

                        String strBgColer = "#3F3F3F";
                        if(i == 2){ strBgColer = "#666666"; }

      out.write("\r\n\t\t\t\t\t            <TD bgColor=");
      out.print( strBgColer );
      out.write(" align=\"center\" >\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction( '");
      out.print( i );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strHead + "</U>",strStyle) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write('\'');
      out.write(',');
      out.write('\'');
      out.print( "DESC" );
      out.write("' );\" ");
      // Unlike the key column, these status scripts also get the encoded header text.
      out.print( HTMLUtil.getStatusScript("B_MSG_207",strHead,locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write('\'');
      out.write(',');
      out.write('\'');
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206",strHead,locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t\t\t\t");
 if(i == 2){ 
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=#3F3F3F >&nbsp;</TD>\r\n\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t");
} 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");
 // Mirrors the header loop: it starts at 2 and adds a spacer cell after column 2 so the cell
 // counts match.
 for(int k=2; k<lstWidth.size(); k++) { 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(k) + 1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t");
 if(k == 2){ 
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t");
} 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hidden;width:0px;height:0px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollContinueAction();\">\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t");
 // One 17px row per detail line, in the same order as the detail table, so row i of both tables
 // lines up. Even rows get #A6A6A6 and odd rows #CECECE.
 for(int i=0; i<lstDetail.size(); i++) {
							OneLineInfoEVO oneLineInfoEVO = lstDetail.get(i);

							String strID = oneLineInfoEVO.getKey();
							// Line value 1 is shown here. Encoding comes before the empty test, so
							// both null and empty text show placeholder ITEM_102 in style re_09,
							// while other values link to detailAction with the row key.
							String strIP = StringUtil.getHTMLEncoding(oneLineInfoEVO.getOneLineData().get(1));
							
							String strBgColor;
							if( i%2 == 0 ) {
								strBgColor = "#A6A6A6";
							} else {
								strBgColor = "#CECECE";
							}//背景色設定 ここまで

      out.write("\r\n\t\t\t\t\t        <TR height=17px >\r\n\t\t\t\t\t            <TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap >\r\n\t\t\t\t\t            \t");
if(strIP==null || strIP.length()==0){
      out.write("\r\n\t\t\t\t\t            \t\t");
      out.write("\r\n\t\t\t\t\t\t            \t");
      out.print( HTMLUtil.getItem("ITEM_102","re_09",locale) );
      out.write("\r\n\t\t\t\t\t            \t");
}else{
      out.write("\r\n\t\t\t\t\t\t            \t<A href=\"JavaScript:detailAction('");
      out.print( strID );
      out.write("');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_136",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strIP,"br_09") );
      out.write("</A>\r\n\t\t\t\t\t            \t");
}
      out.write("\r\n\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t\t    ");
}
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // The body's filler row uses width index 1, matching the key header's filler.
      out.print( HTMLUtil.getDummySP(lstWidth.get(1) + 1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t       \r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t         \r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t");
 // A second pass over the same rows writes the scrolling part. Line values 2, 3 and 4 fill the
 // three detail cells, matching headers 2 to 4.
 for(int i=0; i<lstDetail.size(); i++) {
							ArrayList<String> lstValues = lstDetail.get(i).getOneLineData();
							
							String strIPUserName   = StringUtil.getHTMLEncoding(lstValues.get(2));
							String strInvIP        = StringUtil.getHTMLEncoding(lstValues.get(3));
							String strManagerKey   = StringUtil.getHTMLEncoding(lstValues.get(4));
							
							
							String strBgColor1;
							String strBgColor2;
							// The first cell uses a darker shade than the other two: even rows get
							// #A6A6A6 and #D2D2D2, odd rows #CECECE and #FFFFFF.
							if( i%2 == 0 ) {
								strBgColor1 = "#A6A6A6";
								strBgColor2 = "#D2D2D2";
							} else {
								strBgColor1 = "#CECECE";
								strBgColor2 = "#FFFFFF";
							}//背景色設定 ここまで

      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t\t\t\t<TD bgColor=");
      out.print( strBgColor1 );
      out.write(" nowRap title=\"");
      // Each cell's tooltip is its column's header text, so at least five headers must exist
      // whenever a row is written.
      out.print( StringUtil.getHTMLEncoding(lstHeaderInfoEVO.get(2).getDispName()) );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t\t");
 // The name cell is plain text; empty or null values show the red ITEM_102 placeholder, as in the
 // other cells.
 if(strIPUserName==null || strIPUserName.length()==0) { 
      out.write("\r\n\t\t\t\t\t            \t\t");
      out.write("\r\n\t\t\t\t\t\t            \t");
      out.print( HTMLUtil.getItem("ITEM_102","re_09",locale) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
} else {
      out.write("\r\n\t\t\t\t                    \t");
      out.print( HTMLUtil.getStyle(strIPUserName,"br_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t<TD bgColor=#3F3F3F >&nbsp;</TD>\r\n\t\t\t\t\t\t\t\t<TD bgColor=");
      out.print( strBgColor2 );
      out.write(" nowRap title=\"");
      out.print( StringUtil.getHTMLEncoding(lstHeaderInfoEVO.get(3).getDispName()) );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t\t");
 if(strInvIP==null || strInvIP.length()==0) { 
      out.write("\r\n\t\t\t\t\t            \t\t");
      out.write("\r\n\t\t\t\t\t\t            \t");
      out.print( HTMLUtil.getItem("ITEM_102","re_09",locale) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
} else {
      // The IP cell passes the encoded address to pingAction.
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t<A href=\"JavaScript:pingAction('");
      out.print( strInvIP );
      out.write("'); \"");
      out.print( HTMLUtil.getStatusScript("B_MSG_204",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strInvIP,"br_09") );
      out.write("</A>\r\n\t\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t<TD bgColor=");
      out.print( strBgColor2 );
      out.write(" nowRap title=\"");
      out.print( StringUtil.getHTMLEncoding(lstHeaderInfoEVO.get(4).getDispName()) );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t\t");
 if(strManagerKey==null || strManagerKey.length()==0) { 
      out.write("\r\n\t\t\t\t\t            \t\t");
      out.write("\r\n\t\t\t\t\t\t            \t");
      out.print( HTMLUtil.getItem("ITEM_102","re_09",locale) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
} else {
      // The manager cell passes the row index i, not the row key, to jumpAction.
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t<A href=\"JavaScript:jumpAction('");
      out.print( i );
      out.write("');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_025",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strManagerKey,"br_09") );
      out.write("</A>\r\n\t\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
} 
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t    \t\t");
 // The same width row as in the header, so the scrolling header and body columns keep equal
 // widths.
 for(int k=2; k<lstWidth.size(); k++) { 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(k) + 1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t");
 if(k == 2){ 
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t\t");
}
      out.write("\r\n\t\t\t\t\t\t\t");
} 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");
 // With no rows, spacer rows and a message box follow. The box holds item ITEM_274 twice, visible
 // in wh_12_b and hidden in re_12_b, under the span ids that openAction's timer uses.
 if(lstDetail == null || lstDetail.isEmpty()) { 
      out.write("\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3F3F3F\">\r\n\t\t\t\t\t");
      out.write("\r\n\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print(  HTMLUtil.getItem("ITEM_274","wh_12_b",locale) );
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print(  HTMLUtil.getItem("ITEM_274","re_12_b",locale) );
      out.write("</SPAN>\r\n</Th></TR></TABLE>\r\n\t\t\t\t</TD>\r\n\r\n\t\t\t</TR>\r\n\t\t");
} 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag, at the very end of
      // the output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is ignored because it marks a page that stopped on purpose. Other errors
      // clear the buffer only when one exists, so partial page output is not sent together with
      // the error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a redirect, so the page context is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
