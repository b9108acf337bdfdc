/*
 * Renders an HTML page, shown inside a parent frame, that puts two values per item side by side
 * for each management key and shades the cells where they differ. _jspService first reads the
 * logged-in user and managed group from the session, then redirects to an error page when the
 * request has no eventName attribute or the session has no logged-in account. It takes row keys,
 * column widths and a per-key detail map from the DiffDataResultEVO request attribute, and the
 * column list from the DiffDataInfoEVO session attribute. From these it writes a header table, a
 * key column and a detail table, with spacer rows that give the header and detail tables the same
 * column widths. Each detail row emits a script call that records its first differing table name;
 * the page's jumpAction later sends that name and the row index to the parent frame.
 */
package org.apache.jsp.jsp.analyze.diffdata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultDetailEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase routes each request to _jspService, and JspSourceDependent exposes getDependants so
 * the container can see which included files this page relies on.
 */
public final class diffDataDirectResultView_jsp extends HttpJspBase
    implements JspSourceDependent {

/**
 * Looks the id up through JSPImageController.getString and returns the result unchanged.
 */
public String  getJspImage( String id ){
	return JSPImageController.getString( id );
}

  /**
   * Paths of the included fragments and tag library this page depends on, built once in the static
   * block and handed out by getDependants.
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

  /**
   * Builds the whole response in one pass: session and login state, two guard redirects, data
   * lookup, then the HTML with its embedded script. All output goes through the page-context
   * writer set up at the start.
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
      response.setContentType("text/html; charset=Shift_JIS");
      // Asks for no error page, no session creation, an 8192-byte buffer and auto-flush. Because
      // only a few line breaks are written before the guard checks below, the buffer stays
      // uncommitted and sendRedirect can still set headers there.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // getSession(false) returns null rather than creating a session, so a request without one leaves
  // all login and group fields at their null or false defaults.
  HttpSession nowSession = request.getSession(false);
  //debug用にリクエスト情報を表示
  Logger.debug(this, HTMLUtil.getJSPLog(request, nowSession));

  // コンテキストパスを保持
  String contextPath = request.getContextPath();

  Locale locale = request.getLocale();

  // イベント名を取得する
  String strEventName   = (String)request.getAttribute("eventName");

  String sessionID = null;

  // ログイン情報格納用
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID          = null;
  String strLoginUserName        = null;
  String strLoginUserAuthority   = null;
  boolean isLoginUserCommon      = false;
  boolean   isExportFlag           = false;
  boolean   isLoginUserHasSV       = false;

  // 現在管理しているグループ情報
  String strNowManageGroupID   = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV = false;

  // 上記で定義した情報をSessionから取得してセット
  if(nowSession != null){

    sessionID = nowSession.getId();

    // ログインユーザ情報
    loginUserInfoEVO = (UserInfoEVO)nowSession.getAttribute("LoginUserInfoEVO");
    if(loginUserInfoEVO != null){

      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

      // The managed group ID depends on the user: a common user or authority A00001 gets a fixed
      // ID, A00002 reads it from the NowManageSiteGroupInfoEVO session attribute, and any other
      // authority leaves it null.
      if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
        // 共通ユーザまたは権限A00001の場合、strNowManageGroupIDは「g0000000000」とする
        strNowManageGroupID = "g0000000000";
      }else if(strLoginUserAuthority.equals("A00002")) {
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO =  (SiteGroupInfoEVO)nowSession.getAttribute("NowManageSiteGroupInfoEVO");
        if(nowManageSiteGroupInfoEVO != null) {

          strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

          // Marks the group as having a supervisor only when the logged-in account matches the
          // group's supervisor ID exactly; a null account never matches.
          if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
            isNowManageGroupHasSV = true;
          }
        }
      }

      //HTML用にEncoding
      strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
  }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");


    // イベント名がない場合には画面を表示しない。
    if(strEventName == null){
      response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
      return;
    }

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");


    // ログイン情報の不備を確認
    if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
      response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
      return;
    }

      out.write("\r\n\r\n");
      out.write("\r\n");

    // Rows come from the manager key list, column widths from the width list, and cell data from
    // the detail map keyed first by manager key and then by ledger ID.
    DiffDataResultEVO diffDataResultEVO = (DiffDataResultEVO)request.getAttribute("DiffDataResultEVO");
    ArrayList<String> lstManagerKey   = diffDataResultEVO.getManagerKeyList();
    int intKeyWidth                   = diffDataResultEVO.getKeyWidth();
    ArrayList<Integer> lstWidth       = diffDataResultEVO.getWidthList();
    HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = diffDataResultEVO.getDetailMap();

    DiffDataInfoEVO diffDataInfoEVO  = (DiffDataInfoEVO)nowSession.getAttribute("DiffDataInfoEVO");
    // The item setup list defines the columns: their order sets both the header labels and the
    // cell order in each detail row.
    ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_548",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar aryTableName = new Array();\r\nfunction openAction(){\r\n\t");

    // The onload script varies with the data: with keys it calls tableViewReviseWithData; with
    // none it calls tableViewReviseWithoutData and every 500 ms runs commonFlushAction on the
    // spans msg1 and msg2, which are written only in the empty case near the end of the page.
    if( lstManagerKey != null && !lstManagerKey.isEmpty() ){

      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithData( 25, 0 );\r\n\t");
 
    }else{

      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithoutData( 25 );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 500 );\r\n\t");
 
    }

      // setTableName appends one entry per detail row, in row order, so aryTableName[i] holds row
      // i's first differing table name; jumpAction turns a missing entry into an empty string
      // before passing it on to the parent frame with the index.
      out.write("\r\n    parent.displayOn();\r\n}\r\nfunction setTableName( tabelName ){\r\n\taryTableName = aryTableName.concat( new Array( tabelName ) );\r\n}\r\nfunction jumpAction(nodeIndex){\r\n\tvar tableName = aryTableName[nodeIndex];\r\n\tif( tableName == null ) tableName = \"\";\r\n\tparent.jumpAction( nodeIndex, tableName );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY  onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px >\r\n\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:955px;height:404px;\">\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" align=\"left\">\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:25px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:25px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        <TD bgColor=\"#3F3F3F\" id=\"td_keyHeader\" align=\"center\" >\r\n\t\t\t\t                ");
      out.write("\r\n\t                        \t");
      out.print( HTMLUtil.getStyle(StringUtil.getHTMLEncoding(StaticFinal.MANAGEMENT_KEY_VIEW_NAME),"wh_09") );
      out.write("\r\n\t\t\t\t  \t      </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // A 1px white row whose single cell is filled by getDummySP with the key width plus one; the
      // key detail table ends with the same row so the two key tables line up.
      out.print( HTMLUtil.getDummySP(intKeyWidth+1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:25px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        ");
    // One header cell per item setup entry, showing its HTML-encoded classification in the header
    // style.
    for(int i=0; i<lstItemSetupEVO.size(); i++){
                                                          String strHead = lstItemSetupEVO.get(i).getClassification();
                                                          strHead = StringUtil.getHTMLEncoding(strHead);

      out.write("\r\n\t\t\t\t\t            <TD bgColor=#3F3F3F align=\"center\" >\r\n\t\t                            ");
      out.print( HTMLUtil.getStyle(strHead,"wh_09") );
      out.write("\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t        ");
 } 
      out.write("\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");
    // One spacer cell per width entry; the detail table repeats this loop with the same widths so
    // its columns stay under these headers.
    for(int k=0; k<lstWidth.size(); k++){

      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(k)+1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hidden;width:0px;height:0px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" >\r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");
    // Key rows alternate shades by index: even rows get #c2c2c2 and odd rows #d2d2d2, so row 0 is
    // #c2c2c2 and row 1 is #d2d2d2.
    for(int i=0; i<lstManagerKey.size(); i++){
                                                          String strManagerKey = lstManagerKey.get(i);
                                                          strManagerKey = StringUtil.getHTMLEncoding(strManagerKey);
                                                          String  strBgColor1 = "#d2d2d2";
                                                          if( (i % 2) == 0) strBgColor1 = "#c2c2c2";

      out.write("\r\n\t\t\t\t\t        <TR height=36px >\r\n\t\t\t\t\t            <TD bgColor=\"");
      out.print( strBgColor1 );
      // The row index passed here is the same index used for aryTableName, so clicking key i jumps
      // with the table name recorded by detail row i.
      out.write("\" nowRap >\r\n\t\t\t\t\t            \t<A href=\"JavaScript:jumpAction('");
      out.print( i );
      out.write("');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_025",locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strManagerKey,"br_09") );
      out.write("</A>\r\n\t\t\t\t\t           \t</TD>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t\t    ");
 } 
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(intKeyWidth+1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");
    // Detail rows use the same key order as the key column, so row i on both sides shows the same
    // key; strFirstTableName starts empty for each row.
    for(int i=0; i<lstManagerKey.size(); i++){
                                                          String strManagerKey                           = lstManagerKey.get(i);
                                                          HashMap<String, DiffDataResultDetailEVO> hmDiffDataResultDetailEVO  = hmDetail.get(strManagerKey);
                                                          String strFirstTableName = "";

      out.write("\r\n\t\t\t\t\t        <TR height=36px >\r\n\t\t\t\t\t            ");
    for(int j=0; j<lstItemSetupEVO.size(); j++){
                                                              // The ledger ID picks this column's detail entry,
                                                              // the classification goes into the tooltip, and the
                                                              // ledger kind name is the value kept as the row's
                                                              // first differing table.
                                                              String strID      = lstItemSetupEVO.get(j).getLedgerId();
                                                              String strHead    = lstItemSetupEVO.get(j).getClassification();
                                                              String strTableName    = lstItemSetupEVO.get(j).getLedgerKindName();
                                                              String strValue1 = "";
                                                              String strValue2 = "";
                                                              // The inner map is keyed by ledger ID. An item with
                                                              // no entry shows &nbsp; in both lines and counts as
                                                              // the same.
                                                              DiffDataResultDetailEVO  dataResultDetailEVO = hmDiffDataResultDetailEVO.get(strID);
                                                              if(dataResultDetailEVO != null){
                                                                strValue1 = StringUtil.getHTMLEncoding(dataResultDetailEVO.getValue1());
                                                                strValue2 = StringUtil.getHTMLEncoding(dataResultDetailEVO.getValue2());
                                                              }
                                                              // Both values are HTML-encoded and blanked to &nbsp;
                                                              // before the comparison below. So null and empty
                                                              // compare as equal, and the test is on the encoded
                                                              // text.
                                                              if(strValue1 == null || strValue1.length() == 0) strValue1 = "&nbsp;";
                                                              if(strValue2 == null || strValue2.length() == 0) strValue2 = "&nbsp;";

                                                              // 値が異なる項目は強調色で表示し、最初に差異のあったテーブル名を保持する
                                                              boolean isSame = strValue1.equals(strValue2);
                                                              String strBgColor = "";
                                                              if(!isSame){ 
                                                                strBgColor = "#FFE080";
                                                                if(strFirstTableName.length() == 0) strFirstTableName = strTableName;
                                                              }else{ 
                                                                strBgColor = "#D2D2D2";
                                                              }
                                                              String strBalloon = "";

                                                              // The tooltip has two lines, the management key and
                                                              // the classification. It sits inside a single-quoted
                                                              // title attribute, so the key is HTML-encoded with its
                                                              // quotes as &#39;.
                                                              strBalloon += StaticFinal.MANAGEMENT_KEY_VIEW_NAME + " : " + StringUtil.getHTMLEncoding(strManagerKey).replace("'", "&#39;") + "\n";
                                                              // The second tooltip line pairs the ITEM_006 label
                                                              // with the HTML-encoded classification.
                                                              strBalloon += HTMLUtil.getItem("ITEM_006",locale) + " : " + StringUtil.getHTMLEncoding(strHead);

      // The same background and tooltip are written on the outer cell and on each of the two inner
      // cells, so hovering anywhere in the cell shows the tooltip; value1 goes on the upper line
      // and value2 on the lower.
      out.write("\r\n\t\t\t\t                    <TD bgColor=\"");
      out.print( strBgColor    );
      out.write("\" nowRap title='");
      out.print( StringUtil.escScriptQuot(strBalloon) );
      out.write("' >\r\n\t\t\t\t                    \t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t                    \t\t<TR height=17px >\r\n\t\t\t\t                    \t\t\t<TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap title='");
      out.print( StringUtil.escScriptQuot(strBalloon) );
      out.write("' >\r\n\t\t\t\t\t\t\t                    \t");
      out.print( HTMLUtil.getStyle(strValue1,"br_09") );
      out.write("\r\n\t\t\t\t\t\t\t                    </TD>\r\n\t\t\t\t                    \t\t</TR> \r\n\t\t\t\t                    \t\t<TR height=17px >\r\n\t\t\t\t                    \t\t\t<TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap title='");
      out.print( StringUtil.escScriptQuot(strBalloon) );
      out.write("' >\r\n\t\t\t\t\t\t\t                    \t");
      out.print( HTMLUtil.getStyle(strValue2,"br_09") );
      out.write("\r\n\t\t\t\t\t\t\t                    </TD>\r\n\t\t\t\t                    \t\t</TR> \r\n\t\t\t\t                    \t</TABLE>\r\n\t\t\t\t                    </TD>\r\n\t\t\t\t                ");
 } 
      // Emitted after the row's cells so strFirstTableName holds the first difference across every
      // column; a row with no differences records an empty string.
      out.write("\r\n\t\t\t\t                <SCRIPT language=\"JavaScript\" >\r\n\t\t\t\t                \tsetTableName( \"");
      out.print( strFirstTableName );
      out.write("\" );\r\n\t\t\t\t                </SCRIPT>\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t        ");
 } 
      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");
    // Closes the detail table with the same spacer row as the header table, built from the same
    // width list.
    for(int k=0; k<lstWidth.size(); k++){

      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(k)+1,"wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");
 // Only with no keys: adds empty rows and a message box whose two spans show the ITEM_570 text in
 // two styles, msg1 shown and msg2 hidden.
 if( lstManagerKey == null || lstManagerKey.isEmpty() ){ 
      out.write("\r\n\t\t\t<TR><TD></TD></TR>\r\n\t\t\t<TR><TD></TD></TR>\r\n\t\t\t<TR><TD></TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3f3f3f\">\r\n\t\t\t\t\t");
      out.write("\r\n\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_570","wh_12_b",locale) );
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_570","re_12_b",locale) );
      out.write("</SPAN>\r\n</Th></TR></TABLE>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n\r\n");
      out.write("\r\n");
      // The footer scripts are written after the closing HTML tag, so they come last in the
      // output.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is passed over on purpose; any other throwable discards buffered output,
      // when there is a buffer, and is handed to the page context for error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects, so the page context
      // is always released once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
