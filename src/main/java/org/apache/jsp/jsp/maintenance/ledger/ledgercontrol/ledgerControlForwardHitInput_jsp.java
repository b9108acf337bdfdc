/*
 * Renders a popup page with a keyword text field prefilled from the LedgerControlDetailInfoEVO
 * session attribute, plus a set button and a cancel button. _jspService first reads the logged-in
 * user and the managed site group from the session. It then redirects to an error page when the
 * request has no eventName attribute or no logged-in account, while only whitespace has been
 * buffered. The page's script submits the form with eventName
 * LEDGER_CONTROL_FORWARD_HIT_INPUT_SET_EVENT into the _modalWin target, and when toConfirm is "1"
 * it opens a confirm dialog on load. The two tag handler pools are created in _jspInit and
 * released in _jspDestroy, and each request borrows button tags from them and returns them with
 * reuse.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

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
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class ledgerControlForwardHitInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // Helper method to get the jsp image tag.
  public String getJspImage(String key) {
  // Returns whatever JSPImageController.getString yields for the key, with no caching or fallback
  // here.
  return (JSPImageController.getString(key));
  }


  /**
   * Holds the included fragments and the tag library descriptor this page depends on;
   * getDependants hands it to the container so changes to those files can be detected.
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
   * Pool of bt:assetBtGroup handlers; handlers are taken with get and handed back with reuse
   * within a single request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of body-less bt:assetBt handlers, shared by both buttons on the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pools need the servlet config, so they are built here before any request; get in
    // _jspService would fail on a null pool otherwise.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers; the pools must not be used after this.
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
      // No error page, no session creation, an 8192-character buffer and autoflush on; the buffer
      // is what lets the later sendRedirect calls still set headers.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Returns null instead of creating a session, which is why the session block below is
      // guarded.
      session = request.getSession(false);
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	
	String sessionID        = null;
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
	
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();
	// Read as a request attribute, not a parameter, so a client cannot set it through the query
	// string; the redirect check further down relies on this.
	String strEventName  = (String)request.getAttribute("eventName");

	if (session != null) {
		sessionID = session.getId();
		// ユーザ情報をセッションより取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if (loginUserInfoEVO != null) {
			// 各パラメータをセット
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
			
			// Either the common flag or authority "A00001" fixes the group ID to a constant.
			// Authority "A00002" takes the ID and name from the NowManageSiteGroupInfoEVO session
			// attribute. Any other authority leaves both null.
			if (isLoginUserCommon || strLoginUserAuthority.equals( "A00001")) {
				// 共通ユーザ
				strNowManageGroupID = "g0000000000";	// 共通ID
			} else if (strLoginUserAuthority.equals( "A00002")) {
				// 一般ユーザ
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = null;
				// 現在管理中の物件グループを取得
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if (nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// Supervisor
					if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
				}
			}
			// 表示用HTMLエンコーディング
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}// end of セッションがあるか？


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      // Writes a single CR (13) then LF (10) character.
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	/* ++++++++++++++++++++++++++++++++++++++++++ */
	/* 直接遷移をされないように、リクエストよりイベント名を確認 */
	/* ++++++++++++++++++++++++++++++++++++++++++ */
	if( strEventName == null ){
		// The return leaves through the finally block, so the page context is still released.
		response.sendRedirect( request.getContextPath()+"/jsp/err/flowErr.jsp" );
		return;
	}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	/* ++++++++++++++++++++++++++++++++ */
	/* ログイン状態であるかを確認 */
	/* ++++++++++++++++++++++++++++++++ */
	if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount()==null) {
		// A session whose UserInfoEVO has a null account counts as not logged in, the same as a
		// missing EVO.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

// session is non-null here, because loginUserInfoEVO came from it and the check above returned
// otherwise; getKeyword is called without a null check, so the attribute must be present.
LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlDetailInfoEVO)session.getAttribute("LedgerControlDetailInfoEVO");
// The keyword is HTML-encoded on the next step before it is placed in the input's value attribute.
String strKeyward = ledgerControlDetailInfoEVO.getKeyword();

// HTMLエンコーディング
strKeyward = StringUtil.getHTMLEncoding(strKeyward);

/*      出力データを取得    */
/*  =======================  */
String strToConfirm = (String)request.getAttribute("toConfirm");
// 画面タイトルを取得
String strPopupTitle = HTMLUtil.getItem("ITEM_832", locale );

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);

out.print( strPopupTitle );

      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
/*    このhtmlファイル共通のスクリプト部．style.cssの読み込み・window制御  */
/* --------------------------------------------------------------------  */

// １．style.cssの読み込み
/*    style.css：共通スタイル定義    */
/*    style3.0.css(共通)：スタイル定義    */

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

//２．クライアントスクリプト

      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // Only the exact string "1" adds the confirmAction() call to openAction, so the confirm dialog
 // opens on load; null or any other value leaves it out.
 if (strToConfirm != null && strToConfirm.equals("1")) { 
      out.write("\r\n\t\tconfirmAction();\r\n\t");
 } 
      // wordSetAction stops if submitCommonAction returns true, otherwise it sets the hidden
      // eventName and submits. confirmAction closes this window with returnValue true only when
      // the dialog returns a truthy value, while cancelAction returns false.
      out.write("\r\n}\r\nfunction wordSetAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LEDGER_CONTROL_FORWARD_HIT_INPUT_SET_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction confirmAction(){\r\n\tvar status   = ");
      // The options string is emitted as a JavaScript expression assigned to status, so it must be
      // valid script.
      out.print( ShowModalDialogOption.getWindowOptions("LEDGER_CONTROL_FORWARD_HIT_CONFIRM", locale) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      // The body disables the context menu and runs openAction on load.
      out.write("/jsp/modalWin.jsp?eventName=LEDGER_CONTROL_FORWARD_HIT_CONFIRM_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.returnValue = false;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);

out.print( HTMLUtil.getItem("ITEM_401", "explanation2", locale) );

      out.write(13);
      out.write(10);

// The localized ITEM_034 text is passed in as the substitution for ITEM_336.
out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_034", "buttonM", locale), "explanation2", locale) );

      out.write("\r\n\r\n<BR>\r\n<CENTER>\r\n<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false so pressing Enter in the field does not post; the form's submit()
      // call in wordSetAction does not fire onsubmit, so that path still posts.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<TABLE BORDER=\"0\">\r\n\t\t<TR>\r\n\t\t\t<TD nowRap HEIGHT=\"38\">\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_833", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n\t\t\t\t<INPUT type=\"text\" name=\"keyward\" size=50 maxLength=");
      // The input's maxLength comes from StaticFinal.INPUT_MAXLENGTH.
      out.print(StaticFinal.INPUT_MAXLENGTH );
      out.write(" value=\"");
      out.print(strKeyward );
      out.write("\" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=center >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><TR>\r\n\t\t\t\t\t<TR><TD>");
      out.print( HTMLUtil.getItem("ITEM_835", "br_10", locale) );
      out.write("</TD></TR>\r\n\t\t\t\t\t<TR><TD>");
      out.print( HTMLUtil.getItem("ITEM_836", "br_10", locale) );
      out.write("</TD></TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</CENTER>\r\n<BR>\r\n");
  /* ボタングループ */ 
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The group tag has no parent and gets fixed width 510, height "40" and background
      // "#3F3F3F".
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons and EVAL_BODY_INCLUDE writes them straight to out. Any other
      // result swaps out for a BodyContent that captures the body for the tag.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // Repeats the button body for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
           /* ボタン */ 
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          // First button, BT_162, calls wordSetAction; its parent is the group tag so it can find
          // the group.
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_162");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_337");
          _jspx_th_bt_assetBt_0.setOnClickFunction("wordSetAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE stops the page at once, skipping the reuse call below and all later output.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returns the handler to the pool only after doEndTag has finished with it.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
           /* ボタン */ 
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          // Second button, BT_025, calls cancelAction.
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_assetBt_1.setOnClickFunction("cancelAction");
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
          // Restores out to the enclosing writer; this must pair with the pushBody above or later
          // writes would go into the body content.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The closing BODY and HTML tags are written here, so the two footer SCRIPT elements that
      // follow come after HTML closes.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");

//共通フッター取得
//JS(initialze)
//JS(footer)

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop and is ignored; any other throwable discards the
      // buffered output and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        // out may still be a pushed BodyContent, so the page writer is restored before clearing.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
