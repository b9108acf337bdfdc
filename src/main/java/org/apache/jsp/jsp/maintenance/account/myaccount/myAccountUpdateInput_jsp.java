/*
 * Renders a Shift_JIS HTML form that lets the user stored in session as EditUserInfoEVO change
 * their display name. Each request runs through _jspService. It reads the login user from the
 * session and derives the group that user manages. It redirects to an error page when the
 * eventName request attribute or the login account is missing. Otherwise it writes the head,
 * localized labels, a form showing the account ID with an editable userName field, and a button
 * bar built from pooled custom tag handlers. The two handler pools are instance state created in
 * _jspInit and released in _jspDestroy, so every service call relies on _jspInit having run first.
 */
package org.apache.jsp.jsp.maintenance.account.myaccount;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class myAccountUpdateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	
	public String getJspImage(String imageType){
        return JSPImageController.getString(imageType);
	}

  /**
   * Holds the include fragments and tag library the page is built from. The capacity of 7 matches
   * the seven entries added below.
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
   * Hands back the shared static Vector itself rather than a copy, so every caller sees the same
   * list instance.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * The pools let handler instances be reused across requests: this one serves the button-group
   * tag and the next one serves the individual button tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Must run before any _jspService call, because the service method calls get on both pools
   * without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns each pooled handler to the container. After this the pools must not be used again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Passes no error page URL and needsSession false, so no session is created here. It also
      // sets an 8192-character buffer with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");

//--------------------------------------------------------------------
// JSP共通設定の読み込み
//--------------------------------------------------------------------
      out.write("\r\n\r\n\r\n");

      // getSession(false) returns null instead of creating a session, and then every
      // session-derived value below keeps its null or false default.
      session = request.getSession(false);
      Logger.debug(this, HTMLUtil.getJSPLog(request, session));
      String            strContextPath = request.getContextPath();
      Locale			locale = request.getLocale();
      String            strEventName = (String)request.getAttribute("eventName");

      // セッション情報のIDを取得

      String sessionID = null;
      UserInfoEVO loginUserInfoEVO = null;

      String strLoginUserID;
      String strLoginUserName;
      String strLoginUserAuthority;				// ログイン者ユーザ権限ID
      boolean isLoginUserCommon;
      boolean isExportFlag;
      boolean isLoginUserHasSV;

      String strNowManageGroupID;
      String strNowManageGroupName;
      boolean isNowManageGroupHasSV;

	  // 変数初期化
      strLoginUserID = null;		// ログイン者ユーザID
      strLoginUserName = null;		// ログイン者表示用ユーザ名
      strLoginUserAuthority = null;	// ログイン者ユーザ権限ID
      isLoginUserCommon = false;			// ログイン者共通フラグ
      isExportFlag = false;			// ログイン者エクスポート許可フラグ
      isLoginUserHasSV = false;		// ログイン者とSV関係の判定結果

      strNowManageGroupID = null;		// ログイン者が管理するグループID
      strNowManageGroupName = null;	// ログイン者が管理するグループ名
      isNowManageGroupHasSV = false;	// ログイン者とSV関係の判定結果

	  // セッションが取得できた場合
      if (session != null ) {
        // ログインユーザ情報を取得
        sessionID = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        // セッションにログイン情報がある場合
        if( loginUserInfoEVO != null ){
          // ログインユーザ情報を取得
          strLoginUserID = loginUserInfoEVO.getAccount();
          strLoginUserName = loginUserInfoEVO.getUserName();
          strLoginUserAuthority = loginUserInfoEVO.getAuthority();
          isLoginUserCommon = loginUserInfoEVO.getCommon();
          isExportFlag = loginUserInfoEVO.getExportFlag();
          isLoginUserHasSV = loginUserInfoEVO.getHasSV();

          // Common users and authority "A00001" get the fixed ID "g0000000000" with no group name.
          // Authority "A00002" takes the group from the NowManageSiteGroupInfoEVO session
          // attribute, if that attribute is present. Any other authority leaves the group ID and
          // name null.
          if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
            // 共通ユーザ or 共通参照者 の場合
            strNowManageGroupID = "g0000000000";
          }else if( strLoginUserAuthority.equals( "A00002" ) ){
            // 拠点内管理者の場合
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO
                         = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
            // 現在管理中の拠点グループ情報がある場合
            if( nowManageSiteGroupInfoEVO != null ){
              // 現在管理中の拠点グループを取得
              strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
              strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
              // ログイン者とSV関係の判定
              if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                isNowManageGroupHasSV = true;
              }
            }
          }

          // Both display names are passed through getHTMLEncoding once, after whichever branch set
          // them.
          strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
          strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
      }

      out.write("\r\n\r\n");

      out.write("\r\n\r\n");

//--------------------------------------------------------------------
//ダイレクトアクセスチェック
//--------------------------------------------------------------------
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

      // A request that reaches the page without an eventName attribute is sent to the flow error
      // page. Only whitespace has gone into the 8192-character buffer so far, so the response is
      // not yet committed and the redirect can still be issued. The return stops all further
      // rendering.
      if( strEventName == null ){
        // ダイレクトアクセスエラー画面へ遷移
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

      // Runs after the direct-access check, so a direct hit always gets the flow error rather than
      // the login error. loginUserInfoEVO can only be non-null when a session exists, so passing
      // this check guarantees session is non-null below.
      if(( loginUserInfoEVO == null ) || ( loginUserInfoEVO.getAccount() == null )){
        // ログイン認証エラー画面へ遷移
        response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
        return;
      }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

//--------------------------------------------------
//編集対象ユーザ情報の取得
//--------------------------------------------------
      UserInfoEVO        editVO  =   (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
      // editVO comes from the EditUserInfoEVO session attribute. The ID and name are encoded
      // before being printed into the markup, and the name later pre-fills the input's value
      // attribute.
      String             strID  =   StringUtil.getHTMLEncoding(editVO.getAccount());
      String             strUserName  =   StringUtil.getHTMLEncoding(editVO.getUserName());

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title is two localized items joined by a non-breaking space.
      out.print( HTMLUtil.getItem("ITEM_123",locale));
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_064",locale));
      out.write("\r\n</TITLE>\r\n\r\n");

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Both button handlers first call submitCommonAction and abort if it returns true. Otherwise
      // they store an event name in the hidden eventName field and submit: returnAction sends
      // ACCOUNT_MYACCOUNT_REFERENCE_EVENT and confirmAction sends
      // ACCOUNT_MYACCOUNT_UPDATE_CONFIRM_EVENT.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_REFERENCE_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_MYACCOUNT_UPDATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");

      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_065","explanation2",locale));
      // The ITEM_023 text, styled as buttonM, is handed to ITEM_336 as its sub-item, and the
      // result is written in the explanation2 style.
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023","buttonM",locale) ,"explanation2", locale));
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=120px align=\"center\" valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
      out.print(strContextPath);
      // onSubmit returns false, so pressing Enter does not post the form. Only the scripted
      // submit() calls send it to /Servlet, targeting the _modalWin window.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t<TR>\r\n                        <TD nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale) + "&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n                        <TD nowRap align=left  >");
      out.print( HTMLUtil.getStyle(strID,"br_10"));
      out.write("</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n                        <TD nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale) + "&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n                        <TD nowRap align=left  >\r\n                            <INPUT type=\"text\" name=\"userName\" size=30 maxlength=");
      // The input's maxlength comes from StaticFinal.INPUT_MAXLENGTH rather than a literal.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strUserName);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_114","br_10",locale));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // This outermost tag gets the page context and no parent. Its width, height and background
      // color are fixed here.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(515);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      // SKIP_BODY skips the buttons entirely. EVAL_BODY_INCLUDE writes them straight to out. Any
      // other result buffers them in a BodyContent.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here until popBody, out is the pushed BodyContent, so the button markup goes into
          // the group tag's buffer rather than the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        int evalDoAfterBody;
        // The two buttons are rendered again each time doAfterBody returns EVAL_BODY_AGAIN. The
        // loop runs once when it returns anything else.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The parent link lets the button handler reach its enclosing group tag.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
          // BT_024 is wired to the confirmAction script function defined in the head.
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE ends the page at once. The handler is then not returned to the pool, but the
          // finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Reuse happens only after doEndTag completes normally, returning the handler for the
          // next get.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_075");
          // BT_025 is wired to returnAction, which submits ACCOUNT_MYACCOUNT_REFERENCE_EVENT.
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer. It must pair with the pushBody above under the
          // same condition, or later writes would land in the group tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // The group tag's doEndTag runs whether or not the body was evaluated, and SKIP_PAGE from it
      // stops the page as well.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These two script tags are written after the closing HTML tag, so they are the last output
      // of the response.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is swallowed with no output change. Any other Throwable clears buffered
      // output and is handed to the page context.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent if the failure happened inside the button
        // loop. Resetting it to the original writer makes the buffer clear apply to page output.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
      // context obtained above is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
