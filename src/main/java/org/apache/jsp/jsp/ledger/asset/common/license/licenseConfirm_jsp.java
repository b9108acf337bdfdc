/*
 * Builds the license-request confirmation page as an HTTP servlet: each request reads the login
 * user and managed site group from the session, redirects to an error page when the event name or
 * login is missing, then writes a Shift_JIS HTML page. The page takes its title, target site group
 * and detail rows from a LicenseInfoEVO in the session and lists each detail's classification and
 * purchased license. Two pooled custom tags render a submit button and a return button, which post
 * the hidden eventName to /Servlet as LICENSE_SUBMIT_EVENT or LICENSE_INPUT_EVENT. The tag pools
 * are created in _jspInit, borrowed and returned in _jspService, and released in _jspDestroy, so
 * _jspInit must run first.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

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
import jp.co.prideza.event.base.SiteGroupDetailEVO;

public final class licenseConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Returns whatever JSPImageController maps to the given image ID; nothing in this class calls it.
 */
public String getJspImage(String strImageID){
  return JSPImageController.getString(strImageID);
}

  /**
   * Paths of the included fragments and the tag library this page depends on, exposed to the
   * container through getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of AssetBtGroupTag handlers for the width/height/bgColor attribute combination; null
   * until _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of AssetBtTag handlers for the request/onClickFunction/btID/b_MsgID combination with no
   * body; both buttons below borrow from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    // Initial capacity 7 matches the seven paths added below.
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
   * Returns the shared static vector itself, so callers see the same instance on every call.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from this servlet's config; _jspService calls get on them, so it would
   * fail with a null pool if this had not run.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by each pool when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Renders one request; every exit, including the early redirects and SKIP_PAGE returns, passes
   * through the finally block that releases the page context.
   */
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
      // Content type is set before getPageContext obtains the writer, so the page is encoded as
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session required, an 8192-character buffer and auto-flush on,
      // so a session is never created here.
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

    // getSession(false) returns null when the client has no session; all login and group variables
    // then keep their null or false defaults.
    HttpSession session = request.getSession(false);

    Logger.debug(this, HTMLUtil.getJSPLog(request, session));
    
    //コンテキストパス
    String contextPath   = request.getContextPath();                 //アプリのルートディレクトリ
    
    //ブラウザーのロケール情報
    java.util.Locale locale = request.getLocale();
    
    //イベント名
    String strEventName = (String)request.getAttribute("eventName");
    
  //--------------------[セッションオブジェクト取得]--------------------
  //--------------------------------------------------------------------

    String sessionID = null;
    //ログインユーザー情報
    jp.co.prideza.event.base.UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID        = null;
    String strLoginUserName      = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon    = false;
    boolean isExportFlag         = false;
    boolean isLoginUserHasSV     = false;
    
    //管理中サイトグループ情報
    String strNowManageGroupID   = null;
    String strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;
    
    if(session != null) {
      //セッションID
      sessionID = session.getId();
      //ログインユーザー情報
      loginUserInfoEVO = (jp.co.prideza.event.base.UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
      if(loginUserInfoEVO != null) {
        strLoginUserID        = loginUserInfoEVO.getAccount();         //ログイン者ID
        strLoginUserName      = loginUserInfoEVO.getUserName();        //ログイン者名
        strLoginUserAuthority = loginUserInfoEVO.getAuthority();       //ログイン者権限コード
        isLoginUserCommon     = loginUserInfoEVO.getCommon();          //ログイン者共通者フラグ
        isExportFlag          = loginUserInfoEVO.getExportFlag();      //エクスポート許可フラグ
        isLoginUserHasSV      = loginUserInfoEVO.getHasSV();           //ログイン者SVフラグ
        //ログイン者権限：共通者/A00001→g0000000000は固定
        if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
          strNowManageGroupID = "g0000000000";
        }else if(strLoginUserAuthority.equals("A00002")) {
          jp.co.prideza.event.base.SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
              (jp.co.prideza.event.base.SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
          if(nowManageSiteGroupInfoEVO != null) {
            strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();     //管理中のサイトグループID
            strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();   //管理中のサイトグループ名
            String strSupervisor  = nowManageSiteGroupInfoEVO.getSuperVisor();      //SVのアカウントID
            // The supervisor flag is set only when the login account equals the group's supervisor
            // account, compared before any HTML encoding.
            if(strLoginUserID.equals(strSupervisor)) {
              isNowManageGroupHasSV = true;
            }
          }
        }
        //HTML/Java Script用
        //ユーザー名
        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
        //管理中のサイトグループ名
        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
      }
      
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
  
    // The redirect works because only a few newlines sit in the 8192-character buffer, so the
    // response is not yet committed; return stops any further output.
    if(strEventName == null) {
      //画面名→エラー
      response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
      return;
    }                                                                                       

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
     
    // Checked after the event-name test, so a request lacking both goes to the flow error page
    // rather than the logon error page.
    if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
      //ログインエラー
      response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
      return;
    }

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");


    // The session is non-null here because the login check above passed only if a UserInfoEVO was
    // read from it; the LicenseInfoEVO and its target site group must also be present, since both
    // are dereferenced without checks.
    jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO licenseInfoEVO =
        (jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
    //タイトル
    String strTitle = licenseInfoEVO.getTitle();
    strTitle = StringUtil.getHTMLEncoding(strTitle);
    //申請対象サイトグループ
    SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();
    //申請詳細一覧
    java.util.ArrayList lstDetail      = licenseInfoEVO.getDetailList();
    //申請対象サイトグループ
    String strTargetSiteGroupName      = targetSiteGroup.getSiteGroupName();
    strTargetSiteGroupName             = StringUtil.getHTMLEncoding(strTargetSiteGroupName);
    

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      // Page title text comes from the localized item ITEM_089 for the browser locale.
      out.print( HTMLUtil.getItem("ITEM_089", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
      out.write("<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n");
      out.write("<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n");
      out.write("<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n");
      out.write("<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n");
      out.write("<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Each action returns early when submitCommonAction reports true; otherwise it sets the
      // hidden eventName and submits actionForm, LICENSE_SUBMIT_EVENT from submit and
      // LICENSE_INPUT_EVENT from return.
      out.write("\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n    document.actionForm.eventName.value=\"LICENSE_SUBMIT_EVENT\";\r\n    document.actionForm.submit();\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LICENSE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n\r\n");
      out.write("<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=10px leftMargin=15px BGCOLOR=\"#FFFFFF\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n");
      out.write(13);
      out.write(10);
  //タイトル
      out.print(HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b") );
      out.write("\r\n&nbsp;&nbsp;\r\n");
      out.write(13);
      out.write(10);
      // Shows localized label ITEM_081 followed by the HTML-encoded target site group name.
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_081", locale) + "&nbsp:&nbsp" + strTargetSiteGroupName, "br_10") );
      out.write("\r\n\r\n<BR><BR>\r\n");
      out.write(13);
      out.write(10);

  //説明文
  String strItem3 = HTMLUtil.getItem("ITEM_066", "explanation2", locale);
  strItem3 += HTMLUtil.getItem("ITEM_039", "explanation2", locale);
  strItem3 += HTMLUtil.getItem("ITEM_026", "buttonM", locale);
  strItem3 += HTMLUtil.getItem("ITEM_024", "explanation2", locale);
      out.print( strItem3 );
      // The form posts to the shared /Servlet into the _modalWin target, and its onSubmit returns
      // false so only the script functions submit it.
      out.write("\r\n<BR><BR>\r\n\r\n<DIV style=\"overflow-y:scroll;height:332px;\" >\r\n\t<TABLE bgColor=#FFFFFF border=1px bordercolor=#EBE9ED cellpadding=0px cellspacing=0px; >\r\n\t\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n    \t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t<TR>\r\n\t            <TD width=400px bgColor=#3F3F3F height=30px align=center >");
      out.print(HTMLUtil.getStyle(StaticFinal.LICENSE_APP_CLASSIFICATION, "wh_10") );
      out.write("</TH>\r\n\t            <TD width=130px bgColor=#3F3F3F height=30px align=center >");
      out.print(HTMLUtil.getStyle(StaticFinal.LICENSE_BUY_LICENSE, "wh_10") );
      out.write("</TH>\r\n\t\t\t</TR>\r\n\t\t\t");

	// One table row per detail entry; an empty list leaves only the header row, while a null list
	// would throw here.
	for(int i = 0; i < lstDetail.size(); i++){
		jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO detailVO =
			(jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO)lstDetail.get(i);
		String strAppClassification = detailVO.getAppClassification();              //機器分類
		// Both cell values are HTML-encoded before printing, since they come from the detail
		// objects.
		strAppClassification        = StringUtil.getHTMLEncoding(strAppClassification);
		String strBuyLicense        = detailVO.getBuyLicense();                     //購入ライセンス
		strBuyLicense               = StringUtil.getHTMLEncoding(strBuyLicense);
	
      out.write("\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=left  bgColor=#FFFFFF >");
      out.print(strAppClassification );
      out.write("</TD>\r\n\t\t\t\t\t<TD nowRap align=right bgColor=#FFFFFF >");
      out.print(strBuyLicense);
      out.write("&nbsp;</TD>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t");

	}
	
      out.write("\r\n\t\t</FORM>\r\n\t</TABLE>\r\n</DIV>\r\n<BR>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(790);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // value redirects out into a BodyContent that the tag processes in doEndTag.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, so the group tag decides how
        // many times the two buttons are written.
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_046");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write(13);
          out.write(10);
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the page writer only when pushBody was called, keeping the push and
          // pop paired.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs even when the body was skipped; SKIP_PAGE ends rendering, and otherwise the
      // group handler is returned to its pool.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The footer script tags are written after the closing HTML tag, ending the output.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other error resets out to the page writer,
      // because out may still point to a pushed BodyContent.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered output is discarded so the error handling does not append to a partly written
        // page.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing the page context here covers every path, including the early returns for
      // redirects and SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
