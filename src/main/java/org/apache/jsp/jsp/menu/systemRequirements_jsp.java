/*
 * Renders a system requirements page with a localized title, two images and a one-button group
 * whose button closes the window. The login user and managed group fields are read from the
 * session the same way as elsewhere, but this page makes no eventName or logon check before
 * rendering. It also marks the response no-cache. Tag handlers come from two pools created in
 * _jspInit and released in _jspDestroy. Each handler is obtained from its pool, given its page
 * context, parent and attributes, and run through its start, body and end calls. It goes back to
 * the pool with reuse only when the page is not skipped.
 */
package org.apache.jsp.jsp.menu;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * <p>システム要件を表示する画面
 */
public final class systemRequirements_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

        /**
         * Delegates to JSPImageController.getString. Here it supplies the src values of the two
         * requirement images.
         */
        public String getJspImage(String itemID) {
                return JSPImageController.getString(itemID);
        }
  /**
   * Holds the fragments and tag library this page depends on, exposed through getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 5 matches the five paths added below.
    _jspx_dependants = new java.util.Vector(5);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * This pool holds reusable group tag handlers. It must be set by _jspInit before any request
   * reaches _jspService.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_AssetBtGroupTag;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_AssetBtTag;

  public void _jspInit() {
    // Both pools are built from the same servlet config.
    _jspx_tagPool_AssetBtGroupTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_AssetBtTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releasing the pools at destroy time lets go of the handler instances they still hold.
    _jspx_tagPool_AssetBtGroupTag.release();
    _jspx_tagPool_AssetBtTag.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    //ローカル宣言
    javax.servlet.jsp.JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL is given, needsSession is false so no session is created, and the buffer
      // is 8192 bytes with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  //セッション情報を取得(存在しない場合はnull)
  HttpSession httpSession = request.getSession(false);
  // Writes a debug log entry built from the request and the possibly null session.
  Logger.debug(this, HTMLUtil.getJSPLog(request, httpSession));

  String contextPath = request.getContextPath();

  java.util.Locale locale = request.getLocale();

  // Read here, but unlike the result page, a null value causes no redirect.
  String strEventName = (String)request.getAttribute("eventName");

  // セッション情報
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

  //セッションが存在する場合
  if(httpSession != null){
    strSessionID                 = httpSession.getId();                                              //セッションID
    loginUserInfoEVO             = (UserInfoEVO)httpSession.getAttribute("LoginUserInfoEVO");        //ログインユーザ情報
    //LoginUserInfoが存在する場合
    if(loginUserInfoEVO != null){
      strLoginUserID             = loginUserInfoEVO.getAccount();                                    //ログインユーザID
      strLoginUserName           = loginUserInfoEVO.getUserName();                                   //ログインユーザ名称
      strLoginUserAuthority      = loginUserInfoEVO.getAuthority();                                  //ログインユーザ権限情報


      isLoginUserCommon          = loginUserInfoEVO.getCommon();                                     //ログインユーザ共通フラグ
      isExportFlag               = loginUserInfoEVO.getExportFlag();                                 //ログインユーザエクスポート可否フラグ
      isLoginUserHasSV           = loginUserInfoEVO.getHasSV();                                      //ログインユーザSV保持フラグ

      //共通権限またはSysAdmin権限の場合
      if(isLoginUserCommon||strLoginUserAuthority.equals("A00001")){
                strNowManageGroupID      = "g0000000000";                                          //現在管理しているサイグループIDを無期限に設定する
      //SiteAdmin権限の場合
      }else if(strLoginUserAuthority.equals("A00002")){
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)httpSession.getAttribute("NowManageSiteGroupInfoEVO"); //現在管理しているサイグループ情報
            //現在管理しているサイグループ情報が存在する場合
            if(nowManageSiteGroupInfoEVO != null){
                        strNowManageGroupID        = nowManageSiteGroupInfoEVO.getSiteGroupID();   //現在管理しているサイグループID
                        strNowManageGroupName      = nowManageSiteGroupInfoEVO.getSiteGroupName(); //現在管理しているサイグループ名称

                        // Set to true only when the login account equals the group's supervisor.
                        if(strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))isNowManageGroupHasSV = true;
            }
      }
      // HTML-encodes both names, keeping null as whatever StringUtil returns for it.
      strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

    }

  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
	//キャッシュ更新
	response.setHeader("Cache-Control", "no-cache");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      // The title text comes from item "ITEM_855", resolved for the request locale.
      out.print( HTMLUtil.getItem("ITEM_855", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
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
      out.write("\r\n\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY BGCOLOR=\"#FFFFFF\" STYLE=\"top: 8px;left: 8px;padding-left: 8px;padding-top: 8px;margin-left: 8px;margin-top: 8px;\" onLoad=\"JavaScript:openAction();\">\r\n<CENTER>\r\n\t<IMG SRC=\"");
      // The image URL comes from getJspImage. Note that the literal that follows starts with a
      // space before the closing quote.
      out.print(getJspImage("SYSTEM_REQUIREMENTS_01"));
      out.write(" \" BORDER=\"0\" WIDTH=\"428\" HEIGHT=\"44\" ><BR CLEAR=ALL>\r\n\t<IMG SRC=\"");
      out.print(getJspImage("SYSTEM_REQUIREMENTS_02"));
      out.write(" \"  BORDER=\"0\" WIDTH=\"428\" HEIGHT=\"160\"><BR CLEAR=ALL>\r\n</CENTER>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_group_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_AssetBtGroupTag.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_group_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_group_0.setParent(null);
      _jspx_th_bt_group_0.setWidth(420);
      _jspx_th_bt_group_0.setHeight("40");
      _jspx_th_bt_group_0.setBgColor("#3F3F3F");
      // The start result picks the path: SKIP_BODY skips the body, EVAL_BODY_INCLUDE writes the
      // body straight to out, and any other value pushes a BodyContent buffer that the tag
      // receives.
      int _jspx_eval_bt_group_0 = _jspx_th_bt_group_0.doStartTag();
      if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_group_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_group_0.doInitBody();
        }
        // The body is written at least once. It repeats only while doAfterBody returns
        // BodyTag.EVAL_BODY_BUFFERED, and any other value ends the loop.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_button_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_AssetBtTag.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_button_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_button_0.setParent(_jspx_th_bt_group_0);
          _jspx_th_bt_button_0.setBtID("BT_135");
          _jspx_th_bt_button_0.setB_MsgID("B_MSG_017");
          _jspx_th_bt_button_0.setOnClickFunction("window.close");
          _jspx_th_bt_button_0.setRequest(request);
          // The result of doStartTag is not checked, so the button has no body to evaluate.
          _jspx_th_bt_button_0.doStartTag();
          // SKIP_PAGE ends the page here without returning the handler to its pool; finally still
          // releases the page context.
          if (_jspx_th_bt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to its pool only after a normal end tag.
          _jspx_tagPool_AssetBtTag.reuse(_jspx_th_bt_button_0);
          out.write("</CENTER>\r\n");
          int evalDoAfterBody = _jspx_th_bt_group_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        // This must use the same condition as the pushBody above, so that out again refers to the
        // enclosing writer after the body.
        if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE result from the group stops the remaining output, including the footer
      // scripts.
      if (_jspx_th_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler is returned to its pool only on this normal path.
      _jspx_tagPool_AssetBtGroupTag.reuse(_jspx_th_bt_group_0);
      out.write("\r\n</BODY>\r\n</HTML>");

      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException stops quietly. Any other throwable clears buffered output and then goes
      // to handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the SKIP_PAGE returns inside the tag handling.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
