/*
 * Renders the confirmation page for a clear operation. It reads the login user and managed site
 * group from the session, then redirects to an error page when the request has no eventName
 * attribute or no logged-in account. Otherwise it writes an HTML form that re-posts the request
 * parameters as hidden fields, under the event name taken from the clearEventName attribute. It
 * also writes a button group with submit and cancel buttons. _jspService drives the whole page and
 * delegates the buttons to _jspx_meth_bt_assetBtGroup_0, which calls the two button methods. All
 * of them draw tag handlers from the two pools that _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp.common.allclear;

import java.util.Enumeration;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * HttpJspBase calls _jspInit once before any request, _jspService per request, and _jspDestroy at
 * the end, so the pool fields are only valid between the first and last of these.
 */
public final class allClearConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Delegates directly to JSPImageController; nothing in this class calls it.
   */
  public String getJspImage(String item) {
      return JSPImageController.getString(item);
  }


  /**
   * Lists the seven included fragments and the tag library file this page depends on;
   * getDependants hands out this same Vector instance.
   */
  private static java.util.Vector dependants;
  static {
    dependants = new java.util.Vector(7);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of handlers for the button group tag, whose width, height and bgColor attributes are set
   * in _jspx_meth_bt_assetBtGroup_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool shared by both button tags, which have no body and take request, onClickFunction, btID
   * and B_MsgID attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return dependants;
  }

  /**
   * Both pools are built from the servlet config here, so a request arriving before this runs
   * would find null pools.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; no tag method may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  // Escapes a value for use inside a double-quoted HTML attribute
  private static String escapeAttr(String value) {
    // A null value comes back as null, which JspWriter.print then writes as the text null.
    if (value == null) return null;
    // Input is escaped one character at a time, so existing entities are escaped again. For
    // example, "a&amp;b" becomes "a&amp;amp;b", and "x\"y" becomes "x&quot;y".
    StringBuilder sb = new StringBuilder(value.length());
    // Each character maps to at most one entity, so the output is never shorter than the input,
    // and the builder's initial capacity is only a starting size.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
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
      // The charset is set before the page context obtains its writer, so the Shift_JIS encoding
      // applies to everything written below.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean: no error page, no automatic session, an 8192-character buffer with
      // autoflush; because no session is created here, the session is fetched later with
      // getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");





	//セッション情報の取得
	session = request.getSession(false);

	//ログ吐き出し
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	//リクエスト情報の取得
	String strContextPath = request.getContextPath();
	// This locale drives every item and script-message lookup written into the page.
	Locale locale = request.getLocale();	//言語設定

	//処理名の取得
	String strEventName = (String)request.getAttribute("eventName");
	
	//----ログイン情報等の取得
	String strSessionID = null;
	UserInfoEVO loginUserInfoEVO = null;		//ログインユーザ情報
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	// These defaults stay in force when there is no session or no LoginUserInfoEVO in it.
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;
	boolean isLoginUserHasSV = false;
	String strNowManageGroupID = null;			//管理中サイトグループ情報
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;	//管理中サイトグループのスーパバイザーであるかの判別

	//セッションが取得できた場合
	if ( session != null ){
		//セッションIDの取得
		strSessionID = session.getId();

		//ログインユーザ情報の取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
	
		//ログイン情報が取得できた場合
		if ( loginUserInfoEVO != null ){
			//----ログインユーザ情報
			strLoginUserID = loginUserInfoEVO.getAccount();
			// The raw user name is replaced by its HTML-encoded form further down, before any use.
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			
			//共用ログインの場合、又は権限が管理者の場合
			if ( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") ){
				//仮のサイトID設定
				strNowManageGroupID = "g0000000000";
			}
			//一般ユーザの場合
			else if ( strLoginUserAuthority.equals("A00002") ){
				//------------------------------------------
				//管理中サイトグループ情報の取得
				//------------------------------------------
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
	
				// When no managed group is stored, the group ID and name stay null and the
				// supervisor flag stays false.
				if ( nowManageSiteGroupInfoEVO != null ){
					//サイトグループIDとサイトグループ名を取得する
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
	
					//ログインユーザが管理中グループのスーパバイザーの場合
					if ( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
						isNowManageGroupHasSV = true;
				}
			}
			//ログイン中ユーザ名のエンコード
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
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

		// Only line breaks have been written into the 8192-character buffer so far, so the
		// response is not yet committed and the redirect can still set its headers. This check
		// runs before the login check, so a missing eventName sends even a logged-out user to the
		// flow error page.
		if ( strEventName == null ){
			//フローエラー画面に遷移
			response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
			return;
		}





out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	//セッションが取得できない場合、又はログインユーザ情報が取得できない場合
	if ( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		//ログインエラー画面に遷移
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
		// Returning here stops the page, so no HTML is written after the logon redirect.
		return;
	}





out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	//------------------------------------------------------------------------
	//パラメータの取得
	//------------------------------------------------------------------------
	//タイトルのアイテムIDを取得する
	String strTitleItemID = (String)request.getAttribute("titleItemID");
	
	//-------------------------------
	//遷移情報の作成
	//-------------------------------
	//クリアイベント名の取得
	String strClearEventName = (String)request.getAttribute("clearEventName");
	
	//戻り情報の作成
	SequencedHashMap<String, String> shmParam = new SequencedHashMap<String, String>();
	// Copies each request parameter into an ordered map, except the three names that this page
	// sets itself. For example, eventName=X&id=5&id=6&page=2 yields id→5 and page→2, because
	// getParameter returns only the first value of a repeated name.
	Enumeration enuParam = request.getParameterNames();
	while (enuParam.hasMoreElements()) {
		String strName  = (String)enuParam.nextElement();
		String strValue = request.getParameter(strName);

		//作成不要な情報を除外する
		if( strName.equals("eventName")
		 || strName.equals("clearEventName")
		 || strName.equals("titleItemID") )
				continue;

		// Each name arrives once from getParameterNames, so no entry is overwritten; the map is
		// read back by index when the hidden fields are written.
		shmParam.put( strName, strValue );
	}

	

// Starts the HTML document; the title text comes from item ITEM_614 in the request locale.
out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
out.print(HTMLUtil.getItem("ITEM_614", locale));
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
// execFlg makes a second submitAction call show the S_MSG_047 alert and return instead of posting
// again. openAction calls commonFlushAction every 500 ms with the IDs of the two spans written
// further down. If submitCommonAction returns true, neither the submit nor the window close
// happens.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 500 );\r\n}\r\nfunction submitAction(){\r\n\tif( execFlg ){\r\n\t\t");
out.write("\r\n\t\talert( \"");
out.print(HTMLUtil.getScriptMsg("S_MSG_047", locale));
out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\r\n\t");
out.write("\r\n\tif( submitCommonAction( \"");
out.print(HTMLUtil.getScriptMsg("S_MSG_034", locale));
// The form posts to /Servlet under the context path and opens the result in the window named
// _modalWin.
out.write("\" ) ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
out.print(strContextPath);
// The posted eventName is the clearEventName attribute; the incoming eventName parameter was left
// out of shmParam, so it is not sent twice.
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
out.print(strClearEventName);
out.write("\" >\r\n\t");

	//遷移情報の作成
		for ( int i = 0; i < shmParam.size(); i++){

// Each remaining parameter becomes one hidden input, with both name and value passed through
// escapeAttr, so a quote inside a value cannot end the attribute early.
out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"");
out.print(escapeAttr(shmParam.get(i)));
out.write("\" value=\"");
out.print(escapeAttr(shmParam.getValue(i)));
out.write("\" >\r\n\t");
}
out.write("\r\n</FORM>\r\n\r\n<BR>\r\n");
out.write('\r');
out.write('\n');
// The heading joins the item named by the titleItemID attribute with item ITEM_614, separated by a
// non-breaking space.
out.print(HTMLUtil.getItem(strTitleItemID, "br_12_b", locale));
out.write("\r\n&nbsp;\r\n");
out.print(HTMLUtil.getItem("ITEM_614", "br_12_b", locale));
out.write("\r\n\r\n<BR><BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" BGCOLOR=\"#3F3F3F\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"4\" BGCOLOR=\"#3F3F3F\"><TR><TH>\r\n\t\t\t");
// msg1 starts hidden and msg2 visible; these are the IDs passed to commonFlushAction in
// openAction.
out.write("\r\n\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
out.print(HTMLUtil.getItem("ITEM_615", "bw_14_b2", locale));
out.write("</SPAN>\r\n\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
out.print(HTMLUtil.getItem("ITEM_615", "bw_14_b3", locale));
out.write("</SPAN>\r\n\r\n</TH></TR></TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\r\n<!--\t<TR><TD>&nbsp;</TD></TR>-->\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" >\r\n\t\t\t");
out.write("\r\n\t\t\t");
// Item ITEM_336 is written with the text of item ITEM_026, in its own style, substituted into it.
out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "re_10_b", locale), "br_10", locale));
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n");
// A true result means a tag returned SKIP_PAGE; the return then leaves out the closing BODY and
// HTML tags and the footer scripts.
if (_jspx_meth_bt_assetBtGroup_0(pageContext, request))
					return;
out.write("\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error first discards buffered output,
      // then goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on every path, including both early redirects.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Takes a group handler from its pool, sets its fixed size and color, and runs the tag protocol
   * around the two buttons. It returns true only when the group or a button asks to skip the rest
   * of the page.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext pageContext, HttpServletRequest request)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(510);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // SKIP_BODY omits both buttons. EVAL_BODY_INCLUDE writes them straight to the page. Any other
    // result buffers them in a pushed BodyContent that the tag itself receives.
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      // The two buttons are written once per pass; another pass happens only while doAfterBody
      // returns EVAL_BODY_AGAIN.
      do {
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_bt_assetBt_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_bt_assetBt_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer after buffering, so later output from _jspService is not captured
      // in the tag's body.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // The handler is returned to the pool only on the normal path, for reuse by a later request.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Submit button: ID BT_018 with message B_MSG_305, wired to the submitAction script function
   * written in the head.
   */
  private boolean _jspx_meth_bt_assetBt_0(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_018");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_305");
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    // The start result is not checked because the tag has no body; only doEndTag decides whether
    // the page continues.
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Cancel button: ID BT_025 with message B_MSG_073, wired to cancelAction, which closes the
   * window unless submitCommonAction returns true.
   */
  private boolean _jspx_meth_bt_assetBt_1(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_025");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
    _jspx_th_bt_assetBt_1.setOnClickFunction("cancelAction");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    // SKIP_PAGE from this tag returns true through the group method up to _jspService, which then
    // stops writing.
    if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
