/*
 * Renders the lease-file selection screen as a servlet whose _jspService writes Shift_JIS HTML
 * through the page's JspWriter. It first reads the login user and the site group being managed
 * from the HTTP session into local variables. It redirects to an error page when the request lacks
 * the eventName attribute or no logged-in user is found. Otherwise it writes a multipart form that
 * posts the chosen file to /Servlet with eventName ASSETLEASE_IMPORT_CONFIRM_EVENT. Its import and
 * close buttons come from pooled custom tag handlers that _jspInit creates and _jspDestroy
 * releases.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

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

/**
 * <P>説明     :  [リース台帳]リースファイル選択画面 </P>
 */
public final class assetLeaseImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Resolves an image key to the string printed into IMG SRC attributes, by delegating to
   * JSPImageController; the page uses it only for the COMMON_09 progress icons.
   */
  public String getJspImage( String _imgName ) {
    return JSPImageController.getString( _imgName );
  }

  /**
   * Included fragments and the tag library this page was built from, filled once in the static
   * block and returned by getDependants so the container can tell when the page must be rebuilt.
   */
  private static java.util.Vector _jspx_dependants;

  static {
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
   * Hands out the shared static list itself rather than a copy, so callers must not modify it.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One handler pool per tag and attribute set: the first serves the bt:assetBtGroup button bar,
   * the second both bt:assetBt buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Must run before any request is served, because _jspService takes handlers from these pools
   * without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers when the servlet is taken out of service; after this call the
   * pools must not be used.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Runs once per request: reads the session state, enforces the event and logon checks, then
   * streams the page; every exit, including the early redirects, goes through the finally block
   * that releases the page context.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type must be set before the writer is obtained so the Shift_JIS charset
      // applies to all page output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passing false means no session is created here, and the 8192-byte auto-flushing buffer
      // keeps the few blank lines written before the checks uncommitted, so sendRedirect can still
      // replace the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  //for debug=================================================
  session  = request.getSession(false);
  // Logs request and session details at debug level on every request, before any check runs.
  Logger.debug( this, HTMLUtil.getJSPLog(request,session) );
  //=========================================================
  

  String          contextPath;                //コンテキストパス
  String          sessionID;                  //セッションID
  Locale          locale;                     //ロケール
  UserInfoEVO     loginUserInfoEVO;           //ログインユーザ情報EVO
  String          strLoginUserID;             //ログインユーザID
  String          strLoginUserName;           //ログインユーザ名
  String          strLoginUserAuthority;      //ログインユーザ権限
  boolean         isLoginUserCommon;          //ログインユーザ権限のCommonBeanか判断するフラグ
  boolean         isExportFlag;               //ログインユーザのExport可否権限
  boolean         isLoginUserHasSV;           //ログインユーザがサイトグループのSVかの判断フラグ
  String          strNowManageGroupID;        //操作中のサイトグループID
  String          strNowManageGroupName;      //操作中のサイトグループ名
  SiteGroupInfoEVO nowManageSiteGroupInfoEVO; //操作中のサイトグループ情報EVO
  boolean          isNowManageGroupHasSV;     //操作中のグループに正しくSVが存在するかの判断フラグ
  String          strEventName;               //イベント名
  //本画面で使用する変数値を取得
  contextPath           = request.getContextPath();
  locale                = request.getLocale();
  strEventName          = (String)request.getAttribute("eventName");
  // Every session-derived value starts as null or false, so a missing session or missing login
  // info reaches the logon check below as a null user and the page redirects.
  sessionID             = null;
  loginUserInfoEVO      = null;
  strLoginUserID        = null;
  strLoginUserName      = null;
  strLoginUserAuthority = null;
  isLoginUserCommon     = false;
  isExportFlag          = false;
  isLoginUserHasSV      = false;
  strNowManageGroupID   = null;
  strNowManageGroupName = null;
  isNowManageGroupHasSV = false;
  if( session != null ) {
    sessionID = session.getId();
    // The user object is looked up under the session key LoginUserInfoEVO; if it is absent, all
    // user fields keep their defaults.
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
    if( loginUserInfoEVO != null ) {
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
      //Commonユーザか権限A00001の場合
      if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {
        // Common users and authority A00001 get this fixed group ID; their group name stays null
        // and isNowManageGroupHasSV stays false.
        strNowManageGroupID = "g0000000000";
      }
      //権限A00002の場合
      else if( strLoginUserAuthority.equals( "A00002" ) ) {
        // For authority A00002 the group comes from the session key NowManageSiteGroupInfoEVO;
        // without it, the group ID and name stay null.
        nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
        if( nowManageSiteGroupInfoEVO != null ) {
          strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // The supervisor flag is set only when the login account equals the group's supervisor
          // ID; a null account leaves it false.
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
            isNowManageGroupHasSV = true;
          }
        }
      }
      // The name and group name are HTML-encoded here, once, so any later output of them is
      // escaped; the raw values are not kept.
      strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName      );
      strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
  }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 
  // A request that reaches this page without the eventName attribute set by the controller is sent
  // to the flow error page, and nothing else is written.
  if( strEventName == null ) {
    response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
    return;
  }

      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 
  // Checked after the event check, so a request missing both goes to the flow error page, not the
  // logon error page.
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    return;
  }

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // ITEM_052 supplies the localized window title and, further down, the heading text; every
      // visible label is looked up by item ID and the request locale.
      out.print( HTMLUtil.getItem( "ITEM_052", locale ) 	 );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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
      // In the client script, openAction starts a 200 ms timer that calls commonFlushAction with
      // the msg1 and msg2 spans. fileSelectAction copies the chosen path into the read-only dummy
      // field. importAction stops when submitCommonAction returns true. Otherwise it replaces the
      // button bar with the hidden actionMSG progress markup, locks the file input and submits the
      // form.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.assetLeaseFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.assetLeaseFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The form posts to the single /Servlet entry point into the _modalWin window, and its
      // hidden eventName selects the confirm step that handles the uploaded file.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"ASSETLEASE_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_014", "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_052" , "br_12_b", locale) 	 );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      out.print(HTMLUtil.getItemWithSub("ITEM_368", HTMLUtil.getItem( "ITEM_034" ,"re_10_b", locale), "br_10", locale ));
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                &nbsp;&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_041", "br_10", locale ));
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"assetLeaseFile\" size=0 ");
      // Adds the status script for message B_MSG_016 to the file input; the input sits in a 55x25
      // pixel span with overflow hidden.
      out.print(HTMLUtil.getStatusScript("B_MSG_016", locale));
      // The read-only dummy text box holds the path that fileSelectAction copies from the file
      // input.
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n            \t");
      // The same ITEM_054 text is written twice with different styles, msg1 hidden and msg2 shown,
      // and both span IDs are passed to commonFlushAction on the timer.
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write("\r\n");
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem( "ITEM_040","re_10_b", locale ), "br_10", locale ));
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // Tag contract: the page context and parent must be set before doStartTag; the group tag is
      // top-level, so its parent is null.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(410);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // SKIP_BODY omits both buttons entirely. EVAL_BODY_INCLUDE writes the body straight to the
      // page. Any other result, such as EVAL_BODY_BUFFERED, captures the body in a pushed
      // BodyContent.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // While the body is pushed, out points at the body buffer, so the buttons' output goes
          // to the group tag instead of the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, with both buttons, is written again each time doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop after one pass.
        do {
          out.write("\r\n        ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Each button takes the group handler as its parent, and gets the request, a button ID,
          // a message ID and the client function name it calls on click.
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_031");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
          _jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // If a button's doEndTag returns SKIP_PAGE, the rest of the page is not written, and the
          // handler is not given back to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // A handler goes back to its pool only after doEndTag finishes, so the second button can
          // reuse the same instance.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n        ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_019");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          // BT_019 calls window.close, closing the window without submitting.
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must match the earlier pushBody so that out points back at the page writer
        // before the rest of the HTML is written.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group's doEndTag runs even when the body was skipped; SKIP_PAGE from it stops the page
      // before the closing markup.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      // The actionMSG block stays hidden until importAction copies its markup into actionButton,
      // showing the ITEM_055 marquee between two COMMON_09 icons while the upload runs.
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print( HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed, keeping whatever was already written; any other error
      // discards buffered output and goes to the container's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered page text is cleared so an error page is not mixed with partial output; if the
        // buffer has already been flushed, that text has been sent.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException((Throwable) t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects, so the page context
      // is always released when the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
