/*
 * Renders, for a logged-in user, an HTML page that lists a menu tree of up to four levels taken
 * from the EditMenuInfoEVO request attribute, so that one entry can be picked and posted back with
 * event name MY_FAVORITE_ADD_EXEC_EVENT. _jspService first reads the login and group data from the
 * session. It redirects to an error page when the request has no eventName attribute or no
 * logged-in account. Otherwise it writes the head with styles and scripts, then walks the tree
 * with four nested loops, drawing a connector image beside each entry. The single tag handler pool
 * is created in _jspInit, used in _jspService and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.myfavorite;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;

/**
 * Serves one page: HttpJspBase routes each request to _jspService, and JspSourceDependent lets the
 * container ask which included fragments and tag library files the page depends on.
 */
public final class myFavoriteAdd_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  //------------------------------------------------------------------------
  /**
   * 画像ファイルのパスを取得するラッパーメソッド。<br>
   *
   * @param  id 読み込む画像ファイルのID。
   * @return 画像ファイルのパス。
   */
    public String getJspImage(String id){
        // Resolves an image ID through JSPImageController.getString; the page prints the result
        // straight into CSS url(...) values and IMG SRC attributes, for example
        // getJspImage("COMMON_29") for the connector cell of an only child.
        return JSPImageController.getString(id);
    }
  //------------------------------------------------------------------------

  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 equals the seven paths added below, so the Vector never grows; the
    // list is filled once when the class loads and is shared by all instances.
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
   * Pool of AssetBtTag handlers for the one bt:assetBt button on the page; it is null until
   * _jspInit runs and is released in _jspDestroy, so _jspService relies on init having run first.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Returns the static Vector itself, so a caller that modifies the list changes it for every
   * instance.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Builds the pool from this servlet's config; _jspService fetches the button handler from it,
    // so this must finish before the first request is served.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers when the servlet is taken out of service; no request may use the
    // pool afterwards.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // All locals start null so the catch and finally blocks can tell how far setup got: the page
    // context is released only if the factory was obtained, and the buffer is cleared only if a
    // writer exists.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error page URL, needsSession false so the page context never creates a
      // session, an 8192-byte buffer and autoflush on; because output is buffered and nothing is
      // flushed before the checks below, the redirects can still be sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


    // getSession(false) returns null instead of creating a session; in that case every user and
    // group value below keeps its null or false default, and the logon check further down
    // redirects.
    session = request.getSession(false);
    // Logs request and session details at debug level before any check, so rejected requests are
    // logged too.
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));

    // 各種情報の取得
    String  contextPath = request.getContextPath();
    // The request locale drives every HTMLUtil.getItem and getBalloonMsg lookup on the page.
    Locale  locale      = request.getLocale();

    //カレントイベント
    String  strEventName  = (String)request.getAttribute("eventName");

    String sessionID = null;

    //利用者情報
    UserInfoEVO loginUserInfoEVO  = null;
    String strLoginUserID         = null;
    String strLoginUserName       = null;
    String strLoginUserAuthority  = null;
    boolean isLoginUserCommon     = false;
    boolean isExportFlag          = false;

    boolean isLoginUserHasSV       = false;

    //管理グループ情報
    String strNowManageGroupID     = null;
    String strNowManageGroupName   = null;
    boolean isNowManageGroupHasSV  = false;

    if(session != null){
        //セッションID取得
        sessionID = session.getId();

        //利用者情報取得
        loginUserInfoEVO      = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        // Without the LoginUserInfoEVO attribute nothing is read and the group stays unset; the
        // logon check redirects later.
        if(loginUserInfoEVO != null){
            strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon     = loginUserInfoEVO.getCommon();
            isExportFlag          = loginUserInfoEVO.getExportFlag();

            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

            //管理グループ情報取得
            if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
                // Common users and authority A00001 get the fixed group ID g0000000000 with no
                // group name; authority A00002 takes the ID and name from the session's
                // NowManageSiteGroupInfoEVO; any other authority leaves both null.
                strNowManageGroupID     = "g0000000000";
            }else if(strLoginUserAuthority.equals("A00002")){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO  = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                if(nowManageSiteGroupInfoEVO != null){
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // isNowManageGroupHasSV becomes true only when the login account equals the
                    // group's supervisor; the null test comes first, so an account-less user is
                    // never compared.
                    if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                        isNowManageGroupHasSV = true;
                    }
                }
            }

            //htmlエンコード
            strLoginUserName    = StringUtil.getHTMLEncoding(strLoginUserName);
            // Encoding runs after the authority branches so it covers whichever name each branch
            // set.
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

        }
    }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

    // Checked first: a request with no eventName attribute goes to flowErr.jsp even when the user
    // is also not logged in; return stops all further output, and the finally block still releases
    // the page context.
    if (strEventName == null){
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

    // Second gate: no session, no LoginUserInfoEVO, or an account of null all lead to
    // logonErr.jsp; contextPath holds the same value as the request.getContextPath() used in the
    // first redirect.
    if ((loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null)){
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
        return;
    }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    // お気に入りメニュー情報EVOを取得
    MenuInfoEVO editMenuInfoEVO = (MenuInfoEVO)request.getAttribute("EditMenuInfoEVO");

      // Precondition: the request carries an EditMenuInfoEVO attribute, because its child map is
      // read directly to build the menu table.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text is item ITEM_808 in the request's locale.
      out.print(HTMLUtil.getItem("ITEM_808", locale));
      out.write("\r\n</TITLE>\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every resource URL is prefixed with the context path so links resolve wherever the
      // application is deployed.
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
      out.write("\r\n\r\n<STYLE>\r\n.mouseout_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #8080FF url(");
      // The three CSS classes share a layout and differ in colour and background image: mouseout_
      // is the resting look of a clickable entry, mouseover_ its hover look, and nonclick_ the
      // look of an entry whose event is noEvent.
      out.print(getJspImage("COMMON_41"));
      out.write(" );\r\n\t border     : outset #3F3F3F thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.mouseover_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #FF3C00 url(");
      out.print(getJspImage("COMMON_42"));
      out.write(" );\r\n\t border     : outset #FF3C00 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.nonclick_{\r\n\tfilter       : height: 1em;\r\n\tcolor        : #B3B3FF;\r\n\tbackground   : #8080FF url(");
      out.print(getJspImage("COMMON_40"));
      // The script swaps an entry's class by element ID on hover. fieldMenuClick returns without
      // submitting when submitCommonAction() is true; otherwise it writes
      // MY_FAVORITE_ADD_EXEC_EVENT and the clicked menu ID into actionForm and posts it to the
      // _modalWin window.
      out.write(" );\r\n\tborder-color : #8080FF;border-width: thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n</STYLE>\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction mouseOutAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseout_\";\r\n}\r\nfunction mouseOverAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseover_\";\r\n}\r\nfunction fieldMenuClick( menuID ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value = \"MY_FAVORITE_ADD_EXEC_EVENT\";\r\n\tdocument.actionForm.selectID.value  = menuID;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n\r\n<BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      // eventName and selectID are the only fields actionForm posts, so the chosen entry reaches
      // /Servlet as selectID.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t<INPUT type=\"hidden\" name=\"selectID\"  >\r\n\t</FORM>\r\n\t<TR>\r\n\t\t<TD width=\"400\" > \r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // Explanatory text from item ITEM_786 with the explanation key, in the request's locale.
      out.print(HTMLUtil.getItem("ITEM_786", "explanation", locale));
      out.write("\r\n\t\t</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_025");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_073");
      // Button BT_025 with balloon message B_MSG_073 runs window.close when clicked.
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // A SKIP_PAGE result ends the response here; the finally block still releases the page
      // context.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // Handing the handler back lets the next request reuse it instead of creating a new one.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR><BR>\r\n<DIV style=\"display:none\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"fieldExecuteForm\" target=\"_self\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"menuID\"      >\r\n\t\t<INPUT type=\"hidden\" name=\"tableName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"customIndex\" >\r\n\t</FORM>\r\n</DIV>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t");
 // 1段目.... ///////////////////////////////////
      SequencedHashMap<String, MenuInfoEVO> shmFirst = editMenuInfoEVO.getChildSeqMap();
      // Each row has up to seven cells: the level-1 item, level-2 connector, level-2 item, level-3
      // connector, level-3 item, level-4 connector and level-4 item. The first child of any entry
      // continues its parent's row. Later children open a new row, padded with blank cells up to
      // their column. Each level-1 entry starts its own row of height 25.
      for(int i=0; i<shmFirst.size(); i++){
        // Entries are read by position from 0 to size-1 with getValue, so the display order is the
        // map's sequence order; the same holds at every level.
        MenuInfoEVO firstMenuInfoEVO = shmFirst.getValue(i);
        String strFirstName         = firstMenuInfoEVO.getName();
        String strFirstMenuID       = firstMenuInfoEVO.getMenuID();
        String strFirstEventName    = firstMenuInfoEVO.getEventName();
        String strFirstTableName    = firstMenuInfoEVO.getTableName();
        String strFirstCustomIndex  = String.valueOf(firstMenuInfoEVO.getCustomIndex());

        // Encoded before being passed to getStyle, the same order used at every level.
        strFirstName = StringUtil.getHTMLEncoding(strFirstName);

      out.write("\r\n\t<TR height=\"25\" >\r\n\t\t");
 // ***********項目(第1段)*****************************************
          if(!strFirstEventName.equals("noEvent")){
      // Any event other than noEvent makes the cell clickable. The menu ID is printed as the DIV
      // id and as the script argument, because mouseOutAction and mouseOverAction find the DIV
      // with getElementById. Menu IDs must therefore be unique across the tree for hover to act on
      // the right entry.
      out.write("\r\n\t\t\t<TD style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_345", locale));
      out.write("\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '");
      out.print(strFirstMenuID);
      out.write("' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '");
      out.print(strFirstMenuID);
      out.write("' );\"\r\n\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '");
      out.print(strFirstMenuID);
      out.write("' );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"");
      out.print(strFirstMenuID);
      out.write("\" >\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strFirstName, "wh_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t");

          }else{
            
      // noEvent entries get no handlers and no id, and use class nonclick_ and text style br_08
      // instead of wh_08, so they are shown but cannot be chosen.
      out.write("\r\n\t\t\t<TD>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strFirstName, "br_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t");

          }
      out.write("\r\n\t\t");
 
        // 2段目 //////////////////////////////////
        SequencedHashMap<String, MenuInfoEVO> shmSecond = firstMenuInfoEVO.getChildSeqMap();
        // Second-level children of the current first-level entry; an empty map writes no cells,
        // leaving the first-level entry alone on its row.
        for(int j=0; j<shmSecond.size(); j++){
          MenuInfoEVO secondMenuInfoEVO = shmSecond.getValue(j);
          String strSecondName        = secondMenuInfoEVO.getName();
          String strSecondMenuID      = secondMenuInfoEVO.getMenuID();
          String strSecondEventName   = secondMenuInfoEVO.getEventName();
          String strSecondTableName   = secondMenuInfoEVO.getTableName();
          String strSecondCustomIndex = String.valueOf(secondMenuInfoEVO.getCustomIndex());
          strSecondName = StringUtil.getHTMLEncoding(strSecondName);

      out.write("\r\n\t\t\t");
 // ***********項目(第2段)*****************************************
            if( j > 0 ){
      // Only the second and later children open a new row; the blank cell keeps the first column
      // empty under the parent.
      out.write("\r\n\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t");

            }
      out.write("\r\n\t\t\t");
 // ***********アイコン(第2段)*************************************
            if( shmSecond.size() == 1 ){
      // The connector image depends on position among siblings: an only child gets COMMON_29, the
      // first of several COMMON_30, middle ones COMMON_28 and the last COMMON_31. For three
      // children, j=0, 1 and 2 give COMMON_30, COMMON_28 and COMMON_31.
      out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_29"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

            }else if( j == 0 ){
      out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_30"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

            }else if( j < shmSecond.size()-1 ){
      out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_28"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

            }else{
      out.write("\r\n\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_31"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t");

            }
            
      out.write("\r\n\t\t\t");
 // ***********項目(第2段)*****************************************
            if( !strSecondEventName.equals("noEvent") ){
      // Same clickable rule as the first level, two columns further right.
      out.write("\r\n\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_345", locale));
      out.write("\"\r\n\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '");
      out.print(strSecondMenuID);
      out.write("' );\" \r\n\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '");
      out.print(strSecondMenuID);
      out.write("' );\"\r\n\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '");
      out.print(strSecondMenuID);
      out.write("' );\"\r\n\t\t\t\t>\r\n\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"");
      out.print(strSecondMenuID);
      out.write("\" >\r\n\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strSecondName, "wh_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</TD>\r\n\t\t\t");

            }else{
            
      out.write("\r\n\t\t\t\t<TD>\r\n\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strSecondName, "br_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t</TD>\r\n\t\t\t");

            }
      out.write("\r\n\t\t\t");
  
          //  3段目 ///////////////////////////////////////
            SequencedHashMap<String, MenuInfoEVO> shmThird = secondMenuInfoEVO.getChildSeqMap();
            // The third-level loop mirrors the second, but its continuation rows also need the
            // cells under the level-2 columns.
            for(int k=0; k<shmThird.size(); k++){
              MenuInfoEVO thirdMenuInfoEVO = shmThird.getValue(k);
              String strThirdName        = thirdMenuInfoEVO.getName();
              String strThirdMenuID      = thirdMenuInfoEVO.getMenuID();
              String strThirdEventName   = thirdMenuInfoEVO.getEventName();
              String strThirdTableName   = thirdMenuInfoEVO.getTableName();
              String strThirdCustomIndex = String.valueOf(thirdMenuInfoEVO.getCustomIndex());
              strThirdName = StringUtil.getHTMLEncoding(strThirdName);
            
      out.write("\r\n\t\t\t\t");
 // ***********項目(第3段)*****************************************
                if( k > 0 ){
      // A continuation row pads column 1. In the level-2 connector column it draws COMMON_35 only
      // while the current second-level entry has later siblings (j < size-1), else a blank: for
      // j=1 of 3 siblings the image is drawn, for j=2 of 3 it is not.
      out.write("\r\n\t\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

                  if(j < shmSecond.size()-1){
      out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");

                  }else{
      out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

                  }
      out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t");

                }
                
      out.write("\r\n\t\t\t\t");
   // ***********アイコン(第3段)*********************************
                if( shmThird.size() == 1 ){
      // The same four-case position rule, counted among the siblings under the current
      // second-level entry.
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_29"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

                }else if( k == 0 ){
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_30"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

                }else if( k < shmThird.size()-1 ){
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_28"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

                }else{
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_31"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t");

                }
                
      out.write("\r\n\t\t\t\t");
 // ***********項目(第3段)*********************************
                if( !strThirdEventName.equals("noEvent") ){
      out.write("\r\n\t\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_345", locale));
      out.write("\"\r\n\t\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '");
      out.print(strThirdMenuID);
      out.write("' );\" \r\n\t\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '");
      out.print(strThirdMenuID);
      out.write("' );\"\r\n\t\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '");
      out.print(strThirdMenuID);
      out.write("' );\"\r\n\t\t\t\t\t>\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"");
      out.print(strThirdMenuID);
      out.write("\" >\r\n\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strThirdName, "wh_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t");

                }else{ 
                
      out.write("\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strThirdName, "br_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t");

                }
                
      out.write("\r\n\t\t\t\t");
  
                // 4段目 //////////////////////////////////
                SequencedHashMap<String, MenuInfoEVO> shmFourth = thirdMenuInfoEVO.getChildSeqMap();
                // Fourth and deepest level; only this loop writes the closing tag of an item row.
                for(int l=0; l<shmFourth.size(); l++){
                  MenuInfoEVO fourthMenuInfoEVO = shmFourth.getValue(l);
                  String strFourthName        = fourthMenuInfoEVO.getName();
                  String strFourthMenuID      = fourthMenuInfoEVO.getMenuID();
                  String strFourthEventName   = fourthMenuInfoEVO.getEventName();
                  String strFourthTableName   = fourthMenuInfoEVO.getTableName();
                  String strFourthCustomIndex = String.valueOf(fourthMenuInfoEVO.getCustomIndex());
                  strFourthName = StringUtil.getHTMLEncoding(strFourthName);
                
      out.write("\r\n\t\t\t\t\t");
 // ***********項目(第4段)*****************************************
                    if( l > 0 ){
      // Continuation rows at this depth repeat both ancestor checks, with blank cells in the item
      // columns between them. COMMON_35 goes under level 2 while j < shmSecond.size()-1 and under
      // level 3 while k < shmThird.size()-1; otherwise the cell is blank.
      out.write("\r\n\t\t\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");
  if(j < shmSecond.size()-1){ 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t\t");
  }else{ 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");
  } 
      out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");
 if(k < shmThird.size()-1){ 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t\t");
  }else{ 
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t\t");
  } 
      out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");
  
                    }
                    
      out.write("\r\n\t\t\t\t\t");
 // ***********アイコン(第4段)*********************************
                    if( shmFourth.size() == 1 ){ 
      // Connector for the fourth level, chosen by l and shmFourth.size() with the same four-case
      // rule.
      out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_29"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");
  }else if(l == 0){ 
      out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_30"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");
  }else if(l < shmFourth.size()-1){ 
      out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_28"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");
  }else{ 
      out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_31"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");
  } 
      out.write("\r\n\t\t\t\t\t");
 // ***********項目(第4段)*********************************
                    if( !strFourthEventName.equals("noEvent") ){
      // Clickable fourth-level entry with the same handlers and ID rules as the other levels.
      out.write("\r\n\t\t\t\t\t\t<TD style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_345", locale));
      out.write("\"\r\n\t\t\t\t\t\t    onMouseOut  = \"JavaScript:mouseOutAction ( '");
      out.print(strFourthMenuID);
      out.write("' );\" \r\n\t\t\t\t\t\t    onMouseOver = \"JavaScript:mouseOverAction( '");
      out.print(strFourthMenuID);
      out.write("' );\"\r\n\t\t\t\t\t\t    onClick     = \"JavaScript:fieldMenuClick ( '");
      out.print(strFourthMenuID);
      out.write("' );\"\r\n\t\t\t\t\t    >\r\n\t\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"");
      out.print(strFourthMenuID);
      out.write("\" >\r\n\t\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strFourthName, "wh_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t");
  }else{ 
      out.write("\r\n\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" >\r\n\t\t\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t\t&nbsp;");
      out.print(HTMLUtil.getStyle(strFourthName, "br_08"));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t");
  } 
      // Closes the row after the fourth-level item cell.
      out.write("\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

                  }
                
      out.write("\r\n\t\t\t\t");
 
                  // After a non-empty fourth level, a spacer row carries the ancestors' COMMON_35
                  // cells down. shmSecond.size() > j + 1 is the same test as j < size-1: size 2
                  // with j 0 draws the image, size 2 with j 1 writes a blank.
                  if( !shmFourth.isEmpty() ){
                
      out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

                     if( shmSecond.size() > j + 1){
                   
      out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");
  
                     }else{
                   
      out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");
  
                     }
                   
      out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");

                      if( shmThird.size() > k + 1){
                   
      out.write("\r\n\t\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t\t");
  
                      }else{
                   
      out.write("\r\n\t\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t\t");
  
                      }
                   
      out.write("\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

                  }
                
      out.write("\r\n\r\n\t\t\t");
 
             //LOOP3
           }
           
      out.write("\r\n\r\n\t\t\t");
 
          // After a non-empty third level, a spacer row continues only the level-2 connector
          // column, using the same later-sibling test.
          if( !shmThird.isEmpty() ){
      out.write("\t\t\t\t\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");
 
                 if( shmSecond.size() > j + 1){
               
      out.write("\r\n\t\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print(getJspImage("COMMON_35"));
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"></TD>\r\n\t\t\t\t\t");
  
                 }else{
               
      out.write("\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t");
  
                 }
               
      out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t");
 
           }
         
      out.write("\r\n\r\n\t\t");
 
         //LOOP2
       }
       
      out.write("\r\n\r\n\t\t");
 
         // A non-empty second level ends with one blank row before the next first-level entry; a
         // first-level entry without children gets no spacer.
         if( !shmSecond.isEmpty() ){
         
      out.write("\t\t\t\t\r\n\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t");
  
         }
       
      out.write("\r\n\r\n\t");
 
      //LOOP1
    }
    
      // The two scripts are written after the closing HTML tag, so they come at the very end of
      // the response, after the whole table.
      out.write("\r\n</TABLE>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed so a skipped page ends quietly; any other error first
      // discards buffered output not yet sent, then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
      // context is handed back to the factory whenever one was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
