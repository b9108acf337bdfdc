/*
 * Renders an HTML upload form for a diff data file, which posts as multipart data to the context's
 * /Servlet with event DIFF_DATA_FIELD_IMPORT_EXEC_EVENT and targets a window named _modalWin.
 * _jspService first reads the login user and the managed site group from the existing session. It
 * redirects to a flow error page when the request lacks an eventName attribute, and to a logon
 * error page when no logged-in account exists. It then reads DiffDataInfoEVO from the session to
 * decide whether an overwrite notice blinks on load. Labels come from HTMLUtil by item code and
 * locale. Two tag handler pools, created in _jspInit and released in _jspDestroy, supply the
 * button group and its two buttons.
 */
package org.apache.jsp.jsp.analyze.diffdata;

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
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class diffDataFieldImportInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  /**
   * ファイル内の文字列をイメージに置き換え行う。<P>
   *
   * @param id イメージコード
   * @return イメージタグ
   */
  public String getJspImage( String id ){
    // Delegates to JSPImageController; the page prints the result inside the SRC attribute of both
    // images framing the progress message, each with id COMMON_09.
    return JSPImageController.getString( id );
  }

  /**
   * Paths of the included fragments and the bt tag library this page depends on; getDependants
   * hands out this same Vector rather than a copy.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Pool for bt:assetBtGroup handlers used with the width, height and bgColor attributes; handlers
   * are taken from it per request and returned with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool for body-less bt:assetBt handlers used with the request, onClickFunction, btID and
   * b_MsgID attributes; both buttons of the page draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pools are built from the servlet config at init, so they exist before any call to
    // _jspService takes handlers from them.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers when the servlet is destroyed; a pool must not be used after
    // this.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context obtains its writer, so the Shift_JIS
      // charset applies to everything written.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session created by the page context, an 8192-byte buffer and
      // auto-flush. The buffer keeps the early line breaks uncommitted, so the later sendRedirect
      // calls can still change the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // The original writer is kept because out is replaced by a body content while the button
      // group is evaluated; the catch block restores it from here.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

      //==============================================================================================
      // スクリプトレット処理
      //==============================================================================================

        HttpSession  session = request.getSession(false);
        // Writes a debug log line built by HTMLUtil from the request and the session, which may be
        // null.
        String    strLog = HTMLUtil.getJSPLog( request, session );
        Logger.debug( this , strLog );

        // Prefix for every stylesheet, script and form action URL on the page and for the logon
        // error redirect.
        String contextPath = request.getContextPath();

        //ロケールを取得
        Locale locale = request.getLocale();


        //カレントイベント名（Servletへはこのイベント名を指定）
        String strEventName = (String)request.getAttribute( "eventName" );

        //自分のセッションIDを取得
        String sessionID = null;

        //ログインユーザ情報
        UserInfoEVO  loginUserInfoEVO = null;
        // These values keep their defaults when there is no session or no LoginUserInfoEVO in it.
        String       strLoginUserID     = null;
        String       strLoginUserName   = null;
        String       strLoginUserAuthority = null;
        boolean      isLoginUserCommon     = false;
        boolean      isExportFlag          = false;
        boolean      isLoginUserHasSV      = false;

        //現在管理しているグループ情報
        String       strNowManageGroupID   = null;
        String       strNowManageGroupName = null;
        boolean      isNowManageGroupHasSV = false;

        if( session != null ){
            sessionID = session.getId();
            loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
            if( loginUserInfoEVO != null ) {
                //ログインユーザ情報
                strLoginUserID        = loginUserInfoEVO.getAccount();
                strLoginUserName      = loginUserInfoEVO.getUserName();           //ユーザー名
                strLoginUserAuthority = loginUserInfoEVO.getAuthority();
                isLoginUserCommon     = loginUserInfoEVO.getCommon();
                isExportFlag          = loginUserInfoEVO.getExportFlag();         //データエクスポート
                isLoginUserHasSV      = loginUserInfoEVO.getHasSV();              //スーパーバイザーかどうかのフラグ

                //現在管理しているサイトグループ情報を取得
                if( ! isLoginUserCommon && ! strLoginUserAuthority.equals( "A00001" ) ) {
                    // Only a non-common user with authority A00002 reads the managed group from
                    // the session. Any other authority except A00001 leaves the group id and name
                    // null. A common user, or authority A00001, takes the else branch.
                    if( strLoginUserAuthority.equals( "A00002" ) ) {
                        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
                        if( nowManageSiteGroupInfoEVO != null ) {
                            strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                            strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                            // The user is the group's supervisor only when the login account
                            // equals the group's supervisor value; a null account leaves the flag
                            // false.
                            if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
                                isNowManageGroupHasSV = true;
                            }
                        }
                    }
                } else {
                    // Fixed group id for the else branch; the group name stays null there.
                    strNowManageGroupID   = "g0000000000";
                }
                // Both names are HTML-encoded before any of them could reach the output.
                strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );       //ユーザー名
                strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
            }
        }




      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

        //戻り先セッションフィールド、HTTPリクエストフィールドがnullの場合はエラーとします。

    if( strEventName == null ){
        // This check runs before the login check, so a request without the eventName attribute
        // goes to flowErr.jsp even when nobody is logged in. The return still passes through
        // finally, which releases the page context.
        response.sendRedirect( request.getContextPath()+"/jsp/err/flowErr.jsp");
        return;
    }
    
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

    // The session was read with getSession(false), so a missing session also ends up here: session null
    // leaves loginUserInfoEVO null.
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
        //ログインエラー
        response.sendRedirect( contextPath+ "/jsp/err/logonErr.jsp"  );
        // Nothing of the form has been written yet, so only a blank redirect response goes out.
        return;
    }
    
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");


//■変数宣言
    DiffDataInfoEVO diffDataInfoEVO = null;

    // session is non-null at this point, because the login check above needs a session to find the
    // user.
    diffDataInfoEVO = (DiffDataInfoEVO) session.getAttribute( "DiffDataInfoEVO" );

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print(HTMLUtil.getItem( "ITEM_052", locale ) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n    ");

        // When the item setup list is non-empty, the onload script shows overWriteQ and calls
        // commonFlushAction on msg1 and msg2 every 200 ms. Their starting displays, none and
        // inline, let the two spans alternate.
        if( ! diffDataInfoEVO.getItemSetupEVOList().isEmpty() ){

      out.write("\r\n    \tdocument.getElementById( \"overWriteQ\" ).style.display = \"inline\";\r\n\t    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n\t");

        }

      // fileSelectAction copies the chosen path into the read-only dummy field. importAction stops
      // if submitCommonAction returns true. Otherwise it swaps the button area for the content of
      // the hidden actionMSG block, locks the file field and submits multiForm.
      out.write("\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.diffDataFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.diffDataFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY  onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" style=\"overflow:hidden;\">\r\n\r\n<center>\r\n\r\n\t<TABLE width=400 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\" >\r\n\t\t<TR>\r\n");
      out.write("<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The hidden eventName field selects the import execution event at /Servlet; the name
      // diffDataFile below is the part the upload carries.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"DIFF_DATA_FIELD_IMPORT_EXEC_EVENT\" >\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getItem( "ITEM_548", "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print(HTMLUtil.getItem( "ITEM_052", "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItemWithSub( "ITEM_368", HTMLUtil.getItem( "ITEM_034", "buttonM", locale) , "explanation2", locale ));
      out.print(HTMLUtil.getItem( "ITEM_041", "explanation2", locale ));
      // The file input sits absolutely inside a 54px span with hidden overflow, so only its button
      // part shows; the selected path appears in the dummy field instead.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:54px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66px;height=23px\" type=\"file\" name=\"diffDataFile\" size=0 ");
      out.print(HTMLUtil.getStatusScript( "B_MSG_016", locale ) );
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=77 style=\"background-color:#F0EFF4\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n\t\t\t\t<DIV id=\"overWriteQ\" style=\"display:none\" >\r\n\t                ");
      out.write("\r\n\t\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n<CENTER>\r\n\r\n");
      out.write("\r\n");
      out.print(HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "buttonM", locale) , "explanation2", locale ));
      out.write("\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(420);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes them straight to out. Any other
      // result pushes a BodyContent so the tag receives the body, and that body is popped after
      // the loop.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, so each pass emits both
        // buttons again.
        do {
          out.write("\r\n        ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_031");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
          _jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the service method at once, without returning this
          // handler to its pool; finally still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to its pool only after its end tag has completed.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n        ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_019");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          // Asking the group tag after both buttons decides whether the whole body is evaluated
          // again.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer so the rest of the page is not captured in the
          // tag's body content.
          out = _jspx_page_context.popBody();
        }
      }
      // As with the buttons, SKIP_PAGE here ends the request before the group handler is reused.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // Hidden block whose inner HTML importAction copies into actionButton during submission: a
      // scrolling ITEM_055 message between two COMMON_09 images.
      out.write("\r\n</DIV>\r\n\r\n</Center>\r\n<center>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print(HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n</center>\r\n</BODY>\r\n</HTML>");
      // The debug and footer scripts are written after the closing HTML tag, so they load last.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page silently. Any other throwable clears buffered output and
      // is passed to handlePageException, using the original writer since out may still be a body
      // content.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so each
      // page context obtained is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
