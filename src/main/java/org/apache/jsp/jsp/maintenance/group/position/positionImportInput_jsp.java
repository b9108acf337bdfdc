/*
 * Serves an HTML page with a multipart upload form that posts a chosen file to the context's
 * /Servlet endpoint with the event name POSITION_IMPORT_CONFIRM_EVENT, into a window named
 * _modalWin. _jspService first reads the login user from any existing session. It then redirects
 * to a flow error page when the request has no eventName attribute, and to a logon error page when
 * no account is found; only after both checks does it write the markup. Labels come from HTMLUtil
 * item keys resolved against the request locale. The two buttons are drawn by pooled custom tag
 * handlers in the private _jspx_meth methods, which use the pools set up in _jspInit and released
 * in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.group.position;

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
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class positionImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // イメージ表示処理
  public String getJspImage( String key ){

      return( JSPImageController.getString( key ) );

  }

  /**
   * Holds the paths of the included fragments and tag library this page depends on, filled once in
   * the static block and shared by every instance, since getDependants hands out this same Vector.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Initial capacity 7 matches the seven entries added below.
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
   * Meets the JspSourceDependent contract, letting the container learn which included resources
   * this page is built from.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool for the single bt:assetBtGroup use; a handler is borrowed in _jspx_meth_bt_assetBtGroup_0
   * and handed back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * One pool serves both bt:assetBt buttons because they set the same attributes; each button
   * borrows its own handler from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * The pools must exist before the first _jspService call, since the _jspx_meth methods use them
   * with no null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases both pools when the servlet is taken out of service; no rendering may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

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
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error page URL, no session creation, an 8192 character buffer and auto
      // flush. Only short whitespace runs are written before the two redirect checks, so the
      // buffer is not yet committed when sendRedirect runs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                      null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // getSession(false) never creates a session, so a first visit leaves session null and every
    // user field at its default, which later leads to the logon error redirect.
    session = request.getSession( false );
    Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
    // contextPath prefixes every stylesheet, script, form action and redirect URL written below.
    String contextPath = request.getContextPath();
    // The request locale is used for every HTMLUtil item lookup on the page.
    Locale locale      = request.getLocale();

/*
 * ユーザー情報をJSP用オブジェクトに格納
 */
    String            strEventName            = (String)            request.getAttribute( "eventName"              );

    String            sessionID     = null;
    UserInfoEVO       loginUserInfoEVO        = null;
    String            strLoginUserID          = null;
    String            strLoginUserName        = null;
    String            strLoginUserAuthority   = null;
    boolean           isLoginUserCommon       = false;
    boolean           isExportFlag            = false;
    boolean           isLoginUserHasSV        = false;
    String            strNowManageGroupID     = null;
    String            strNowManageGroupName   = null;
    boolean           isNowManageGroupHasSV   = false;

    if( session != null ){
        sessionID   = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
        // Only a stored user object fills these fields; the group ID choice below depends on the
        // authority string read here.
        if( loginUserInfoEVO != null ){
            strLoginUserID          = loginUserInfoEVO.getAccount();
            strLoginUserName        = loginUserInfoEVO.getUserName();
            strLoginUserAuthority   = loginUserInfoEVO.getAuthority();
            isLoginUserCommon       = loginUserInfoEVO.getCommon();
            isExportFlag            = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV        = loginUserInfoEVO.getHasSV();
            // (1)空間管理ユーザなら、空間グループはコモン(=g0000000000)
            // (2)職責ユーザ     なら、職責管理グループは所属を見る
            // (3)その他         なら、空間グループは未定(=NULL)
            if( isLoginUserCommon        || strLoginUserAuthority.equals( "A00001" ) ){
                // Reached whenever getCommon() is true, whatever the authority; a common user with
                // authority A00002 therefore lands here and gets no group name.
                strNowManageGroupID     = "g0000000000";
            }else if( strLoginUserAuthority.equals( "A00002" ) ){
                // For authority A00002 the group comes from the NowManageSiteGroupInfoEVO session
                // attribute; if that attribute is missing, group ID and name stay null.
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID         = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName       = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The supervisor flag is set only when the login account equals the group's
                    // supervisor value; the null check keeps equals from being called on a null
                    // account.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                        isNowManageGroupHasSV   = true;
                    }
                }
            }
            // HTMLエンコード
            strLoginUserName        = StringUtil.getHTMLEncoding(   strLoginUserName   );
            // Encoding happens only inside the logged-in branch, so without a user object both
            // names stay null.
            strNowManageGroupName   = StringUtil.getHTMLEncoding(   strNowManageGroupName   );
        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

/*
 * ＪＳＰが直接呼び出された場合、エラー画面に遷移します。
 */

    if( strEventName == null ){
        // Checked after the session block, so it applies even to a logged-in user; the return
        // after the redirect stops any markup from being written.
        response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
        return;
    }

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

/*
 * ユーザ状態のチェックを行います。
 */

    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
        // A user object without an account is treated the same as no user object.
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        return;
    }

      out.write("\r\n");
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The window title and the heading both use ITEM_052, so changing that item changes both.
      out.print( HTMLUtil.getItem( "ITEM_052", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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
      // openAction shows the overWriteQ block and calls commonFlushAction with the msg1 and msg2
      // span ids every 200 ms. fileSelectAction copies the chosen path into the read-only dummy
      // box, because the real file input is clipped inside a 55 by 25 pixel span. importAction
      // stops if submitCommonAction returns true; otherwise it swaps the button area for the
      // waiting message, makes the file field read only and submits.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n    openCommonAction();\r\n   \tdocument.getElementById( \"overWriteQ\" ).style.display = \"inline\";\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\n// 参照\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.positionFile.value;\r\n\t window.focus();\r\n}\r\n// 確認\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.positionFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print( contextPath );
      // The hidden eventName value travels with the upload, and the multipart encoding is needed
      // to carry the positionFile input.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"POSITION_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_577",          "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_052",          "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      // ITEM_368 is rendered with ITEM_034, in buttonM style, as its substitution, all in
      // explanation3 style.
      out.print( HTMLUtil.getItemWithSub( "ITEM_368",
                                                                          HTMLUtil.getItem( "ITEM_034", "buttonM",  locale ),
                                                                                            "explanation3", locale ) );
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                ");
      out.print( HTMLUtil.getItem(        "ITEM_041",                   "explanation3", locale ) );
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"positionFile\" size=0 ");
      // The getStatusScript result is written inside the INPUT tag, so it has to be attribute
      // text.
      out.print( HTMLUtil.getStatusScript( "B_MSG_016", locale ));
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n\t\t\t\t<DIV id=\"overWriteQ\" style=\"display:none\" >\r\n\t                ");
      out.write("\r\n\t\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      // msg1 starts hidden and msg2 visible, both showing ITEM_054 in different styles; this is
      // the pair openAction hands to commonFlushAction.
      out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b",   locale ) );
      out.write("</SPAN>\r\n\t\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b",   locale ) );
      out.write("</SPAN>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");

//  現在の処理を説明

      out.write("\r\n");
      // Same substitution pattern as above: ITEM_040 in re_10_b style is placed inside ITEM_336.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "re_10_b",   locale ), "br_10", locale ) );
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      // True means a tag ended the page with SKIP_PAGE, so the rest of the markup, including the
      // actionMSG block and footer scripts, is not written.
      if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, request))
        return;
      // actionMSG stays hidden; importAction copies its inner HTML into actionButton when the form
      // is sent.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print( HTMLUtil.getItem( "ITEM_055", "br_12_b",   locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch( Throwable t ) {
      // SkipPageException marks a deliberate stop and is swallowed without touching output; any
      // other throwable first discards unflushed buffered output when a buffer exists, then goes
      // to handlePageException.
      if( !(t instanceof SkipPageException) ) {
        JspWriter _jspx_out_ = _jspx_out;
        if( _jspx_out_ != null && ((JspWriter)_jspx_out_).getBufferSize() != 0 ) {
          _jspx_out.clearBuffer();
        }
        if( _jspx_page_context != null ){
          _jspx_page_context.handlePageException( t );
        }
      }
    }
    finally {
      // Runs on every exit once a factory was obtained, including the early returns after
      // redirects and SKIP_PAGE, so the page context is always handed back.
      if( _jspxFactory != null ){
        _jspxFactory.releasePageContext( _jspx_page_context );
      }
    }

  }

  /**
   * Renders the bt:assetBtGroup, width 410, height 40, background #3f3f3f, around the two buttons
   * and returns true only when a tag asks to skip the rest of the page. If doStartTag returns
   * neither SKIP_BODY nor EVAL_BODY_INCLUDE, the body goes into a pushed BodyContent given to the
   * group tag before the buttons run. The body repeats while doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(410);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // This push is undone by popBody after the loop; without it later page output would keep
        // going into the body buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      do {
        out.write("\r\n        ");
        // A button that ends the page makes this method return true at once, skipping the group's
        // doAfterBody and doEndTag.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n    ");
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // On SKIP_PAGE the method returns before reuse, so the handler goes back to the pool only on a
    // normal end.
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Renders the BT_031 button with message B_MSG_015, whose click runs the page's importAction
   * script, and hands the request to the tag. The doStartTag result is not checked because the tag
   * has no body.
   */
  private boolean _jspx_meth_bt_assetBt_0(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_assetBtGroup_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((AssetBtGroupTag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_031");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
    _jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Renders the BT_019 button with message B_MSG_017, wired to window.close so it closes the
   * window without submitting. Like the other button, it borrows from the shared pool and returns
   * true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_bt_assetBt_1(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_assetBtGroup_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((AssetBtGroupTag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_019");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
    _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
