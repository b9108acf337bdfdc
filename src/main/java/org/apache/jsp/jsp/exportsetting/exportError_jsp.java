/*
 * Renders a Shift_JIS HTML pop-up that reports a failed export to a logged-in user. _jspService
 * first reads the login user and managed-group values from an existing session. It then redirects
 * to the flow error page when the eventName request attribute is missing, or to the logon error
 * page when no user is logged in. Otherwise it takes the ExportFlgEVO from the session, cuts its
 * last exception text at the first colon, builds the server log file path and writes the page. The
 * button tag handler comes from a pool that _jspInit creates and _jspDestroy releases, so requests
 * must only be served between those two calls.
 */
package org.apache.jsp.jsp.exportsetting;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.tag.AssetBtTag;

public final class exportError_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * JSPImageController クラスを利用して、イメージ設定値を文字列で取得します。
   * @param key JSPイメージのキー
   */
  public String getJspImage(String key) {
      // Delegates directly, so whatever JSPImageController returns for a missing key is passed
      // back unchanged.
      return JSPImageController.getString(key);
  }
private static java.util.Vector _jspx_dependants;

  // インクルードしているファイルとタグライブラリ
  static {
    // The seven paths are the included fragments and the tag library this page depends on;
    // getDependants hands the same list to the JSP container.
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
   * One pool per distinct attribute set of the bt:assetBt tag; it is null until _jspInit runs, so
   * _jspService and _jspDestroy rely on that call having happened first.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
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
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument means no session is created for the page, and output goes through an
      // 8192-character auto-flushing buffer; because nothing is flushed before the checks below,
      // sendRedirect can still replace the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// getSession(false) returns null rather than creating a session, which later sends an anonymous
// caller to the logon error page.
HttpSession session = request.getSession(false);

// アクセスログ出力
Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	//変数宣言
	String strContextPath    = "";
	Locale locale = request.getLocale();
	// Request attributes can only be set on the server side, so a null value here means the page
	// was requested directly rather than forwarded by an event handler.
	String strEventName     = (String)request.getAttribute("eventName");
//セッション関連値
	String strSessionID         = null;
	//ログインユーザ関連値
	UserInfoEVO LoginUserInfoEVO    = null;
	String strLoginUserID       = null;
	String strLoginUserName     = null;
	String strLoginUserAuthority= null;
	boolean blnLoginUserCommon  = false;
	boolean blnExportFlag = false;
    boolean blnLoginUserHasSV = false;
	//管理グループ関連値（ログイン ユーザが操作棟の管理者ユーザの場合）
	String strNowManageGroupID  = null;
	String strNowManageGroupName= null;
	boolean blnNowManageGroupHasSV = false;


	//セッションオブジェクト設定（ログインID、ログインユーザ名、操作グループ名）
	if(session != null){
		strSessionID = session.getId();
		//EVOの取得
		LoginUserInfoEVO  = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if(LoginUserInfoEVO != null){
			//ログインIDの取得
			strLoginUserID = LoginUserInfoEVO.getAccount();
			//ログインユーザ名の取得
			strLoginUserName = LoginUserInfoEVO.getUserName();
			//ログインユーザ権限の取得
			strLoginUserAuthority = LoginUserInfoEVO.getAuthority();
			//共通ユーザ権限か否か？の取得
			blnLoginUserCommon     = LoginUserInfoEVO.getCommon();
			//ExportFlagの取得
			blnExportFlag = LoginUserInfoEVO.getExportFlag();
			//HasSVの取得
			blnLoginUserHasSV = LoginUserInfoEVO.getHasSV();
			//共通ユーザ or 権限A00001
			if(blnLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				//管理グループはオール
				strNowManageGroupID       = "g0000000000";
			}
			//サイトグループ管理者
			else if(strLoginUserAuthority.equals("A00002")){
			    //操作するグループの情報を取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                // If the A00002 user has no NowManageSiteGroupInfoEVO in the session, the group
                // values stay null and blnNowManageGroupHasSV stays false.
                if(nowManageSiteGroupInfoEVO != null){
                    //グループIDの取得
                    strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    //グループ名の取得
                    strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    //ログインユーザがグループのスーパーバイザーか否か？の取得
                    if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                        blnNowManageGroupHasSV  = true;
                    }
                }
            }
			//特殊文字を置換して表示させる
			strLoginUserName       = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName  = StringUtil.getHTMLEncoding(strNowManageGroupName);

		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	/**
	* イベント経由で呼ばれているか確認 / Check that the page was reached through an event
	*/
	if(strEventName == null){
		// The return stops any HTML from being written after the redirect.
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

	/**
	* ログインした状態で動かしているかチェック / Check the state after logging in
	*/
	strContextPath  = request.getContextPath();
	// A missing EVO also covers the case of no session at all, since the EVO is only read when a
	// session exists.
	if(LoginUserInfoEVO == null || LoginUserInfoEVO.getAccount() == null){
		response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// session is non-null here, because the logon check above returns whenever no EVO could be
	// read from it.
	ExportFlgEVO exportFlgEVO = (ExportFlgEVO)session.getAttribute("ExportFlgEVO");

	//エラーを取得
	String strException = exportFlgEVO != null ? exportFlgEVO.getLastException() : "";
	//コロンより前の部分だけを残す
	if(strException.indexOf(":") > 0 ){
		strException = strException.substring(0,strException.indexOf(":"));
	}

	//ログファイル名
	String strLogFileFullPath ="";
	// The path is joined with a backslash and a fixed file name, and it is only displayed on the
	// page, never opened.
	strLogFileFullPath = StaticObject.serverAbsolutePathCollections.getLogFolderPath() + "\\" + "AssetCoordinator.log";

	// It stays 0 when there is no ExportFlgEVO, which hides the exception line below.
	int intLastError = 0;
	if(exportFlgEVO != null){
	    intLastError = exportFlgEVO.getLastError();
	}

      out.write("\r\n\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_962", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( strContextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // updateFlgAction submits the flag-update form only when chkShowNext is unchecked, then
      // closes the window in either case.
      out.write("\r\n\r\n<SCRIPT>\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction updateFlgAction(){\r\n\tif (!document.updateFlgForm.chkShowNext.checked){\t\t\r\n\t\tdocument.updateFlgForm.submit();\r\n\t}\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
      out.print( strContextPath);
      // The hidden eventName field makes the POST to /Servlet carry the flag-update event into the
      // window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"updateFlgForm\" target=\"_modalWin\" >\t\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"EXPORT_UPDATE_MSG_FLG_EVENT\" >\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_971", "rw_12_b2", locale) );
      out.write("\r\n\t\t\t");
// The trimmed exception name is shown only when the last error code is exactly 1; any other value,
// including the default 0, omits it.
if(intLastError == 1){ 
      out.write("\r\n\t\t\t<BR/><BR/>\r\n\t\t\t");
      out.print( HTMLUtil.getStyle(strException, "re_12_b") );
      out.write("\r\n\t\t\t");
 } 
      out.write("\r\n\t\t\t<BR/><BR/>\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_972", "br_12_b", locale) );
      out.write("\r\n\t\t\t<HR NOSHADE STYLE=\"color: #3f3f3f;filter:Alpha(style=2,opacity=100,finishopacity=0);color:#3f3f3f;height:7px;\" WIDTH=800px >\r\n\t\t\t");
      out.print( HTMLUtil.getStyle(strLogFileFullPath, "br_12") );
      // The checkbox starts checked, so by default pressing the button just closes the window
      // without submitting the form.
      out.write("\r\n\t\t\t<HR NOSHADE STYLE=\"color: #3f3f3f;filter:Alpha(style=2,opacity=100,finishopacity=0);color:#3f3f3f;height:7px;\" WIDTH=800px >\r\n\t\t\t<BR/><BR/><BR/>\r\n\t\t\t<input type=\"checkbox\" name=\"chkShowNext\" checked/> ");
      out.print( HTMLUtil.getItem("ITEM_809", "br_12_b", locale) );
      out.write("\r\n\t\t\t<BR/><BR/>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_027");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_0.setOnClickFunction("updateFlgAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // On SKIP_PAGE the method returns at once and the handler is not given back to the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // Returning the handler only after doEndTag lets the next request on this page reuse it.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\t</FORM>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException only ends the page, so it is swallowed; any other error discards the
      // buffered output and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirect returns, so the page context is always
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
