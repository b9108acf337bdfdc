/*
 * Renders a Shift_JIS HTML result page for a window opened as a dialog. It first reads the
 * logged-in user's details from the session, if one exists. It redirects to a flow-error page when
 * the request has no "eventName" attribute, and to a logon-error page when no account is logged
 * in. Otherwise it reads a SubmitResultEVO from the request, and its result flag sets both the
 * page script's window.returnValue and whether a success message or a failure message with an
 * encoded error text is shown. A pooled AssetBtTag renders the close button; _jspInit must create
 * the pool before _jspService borrows from it, and _jspDestroy releases it.
 */
package org.apache.jsp.jsp.common.result;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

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
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class allClearResultWithReturnValue_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Returns whatever JSPImageController.getString yields for the given image ID.
	 */
	public String getJspImage(String imageID) {
		return JSPImageController.getString(imageID);
	}


  /**
   * Holds the paths of the included fragments and the tag library this page depends on;
   * getDependants hands this list to the container so it can watch those sources for changes.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of reusable AssetBtTag handlers for the one button on this page; it is shared by all
   * requests served by this instance.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Created once per servlet instance, so the pool must exist before _jspService borrows a
    // handler from it.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers when the page is taken out of service.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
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
      // The arguments mean: no error page URL, no session required, an 8192-byte buffer and
      // autoFlush on. Because no session is required, the code below fetches the session itself
      // with getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      
		//■セッションの取得
		session = request.getSession(false);

		//■ログ出力
		Logger.debug(this, HTMLUtil.getJSPLog(request,session));
	
		//■パスの取得
		String contextPath = request.getContextPath();

		//■ロケール情報の取得
		Locale locale = request.getLocale();
	
		//■ユーザの情報の取得
		String sessionID                       = null;				//セッションIDの取得
		// Every user field below keeps its null or false default when there is no session or no
		// login user in it; the logon check further down relies on loginUserInfoEVO staying null
		// in those cases.
		UserInfoEVO loginUserInfoEVO       = null;				//ログインユーザ情報EVO
		String   strLoginUserID                = null;				//ログインユーザID
		String   strLoginUserName              = null;				//ログインユーザ名称
		String   strLoginUserAuthority         = null;				//ログインユーザ権限
		boolean  isLoginUserCommon             = false;             //ログインユーザ共有判断フラグ
		boolean  isExportFlag                  = false;             //ＣＳＶ出力を許可判断フラグ
		boolean  isLoginUserHasSV              = false;             //ログインユーザＳＶ判断フラグ
		String   strNowManageGroupID           = null;              //現在操作中の管理グループID
		String   strNowManageGroupName         = null;              //現在操作中の管理グループ名称
		boolean  isNowManageGroupHasSV         = false;             //現在操作中の管理グループの担当者判断フラグ

		SiteGroupInfoEVO  nowManageSiteGroupInfoEVO=null;    //現在参照中の管理グループ情報EVO


		// getSession(false) never creates a session, so session is null for a client that does not
		// have one yet.
		if( session != null ){
			//セッションID
			sessionID          = session.getId();
		
			//セッション内に格納されたログインユーザ情報を取得する
			loginUserInfoEVO = (UserInfoEVO) 
				session.getAttribute("LoginUserInfoEVO");
		
			//ログインユーザ情報EVOからログインユーザID,ユーザ名称、権限コードを取得する
			if( loginUserInfoEVO != null ){
				strLoginUserID        = loginUserInfoEVO.getAccount();
				strLoginUserName      = loginUserInfoEVO.getUserName();
				strLoginUserAuthority = loginUserInfoEVO.getAuthority();
				isLoginUserCommon     = loginUserInfoEVO.getCommon();
				isExportFlag          = loginUserInfoEVO.getExportFlag();
				isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
				
				//共有ユーザあるいは権限A00001の場合の処理
				if(isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
					// Shared users and authority A00001 get this fixed group ID; the group name
					// stays null for them.
					strNowManageGroupID       = "g0000000000";
				}
				//現在操作中の管理グループIDと管理グループ名を取得する。
				else if( strLoginUserAuthority.equals("A00002") ){
					// Only authority A00002 reads the current managed group from the session; any
					// other authority code leaves the group ID and name null.
					nowManageSiteGroupInfoEVO =
						(SiteGroupInfoEVO)
						session.getAttribute("NowManageSiteGroupInfoEVO");
				
					if( nowManageSiteGroupInfoEVO != null ){
						strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
		
						//現在参照中の管理グループの担当者か判断する
						if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
							// Set only when the login ID equals the group's supervisor value; a
							// null login ID never matches.
							isNowManageGroupHasSV = true;
						}
		
					}
				}
		
				//HTMLエンコードを行う。
				strLoginUserName     = StringUtil.getHTMLEncoding(strLoginUserName);
				// The user and group names are HTML-encoded at this point, before any of them
				// could reach the page markup.
				strNowManageGroupName= StringUtil.getHTMLEncoding(strNowManageGroupName);
			}
		}
	
	

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

//■イベント名が無い場合はフローエラー画面へ
String strEventName = (String) request.getAttribute("eventName");

      // Writes CR (13) and LF (10) as character codes, which adds one line break to the output.
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

// A missing eventName ends the request with a redirect. Only whitespace is in the 8192-byte buffer
// at this point, so the response is not yet committed and the redirect can still be sent. The
// finally block still releases the page context.
if ( strEventName == null ) {
	response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
	return;                                                 // ↑を評価したら何もしない
}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
	//■ログインするクライアントユーザのチェック


      out.write("\r\n\r\n\r\n");
 // This covers a null session, a session without user info, and user info with a null account; all
 // three go to the logon-error page.
 if(loginUserInfoEVO==null || loginUserInfoEVO.getAccount()==null){
	response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

	//---▼結果データ表示部▼---
	//結果情報ＥＶＯの取得
	SubmitResultEVO submitResultEvo = (SubmitResultEVO)
			request.getAttribute("SubmitResultEVO");
	// disMsg is the HTML-encoded error message from the submit result, and it is shown only on the
	// failure branch below.
	String             disMsg=StringUtil.getHTMLEncoding(submitResultEvo.getErrMsg());
	//---▲結果データ表示部▲---

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      // The title text is the localized item ITEM_621 for the request's locale.
      out.print(HTMLUtil.getItem("ITEM_621",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      // Each stylesheet and script URL is prefixed with the context path so it resolves under
      // whatever path the application is deployed at.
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // The result flag decides which literal is written into openAction, so the window that opened
 // this dialog reads true from window.returnValue on success and false otherwise.
 if ( submitResultEvo.getResult()==true ){
      out.write("\r\n\t\twindow.returnValue = true;\r\n\t");
 }else{
      out.write("\r\n\t\twindow.returnValue = false;\r\n\t");
 }
      out.write("\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");
 // The same flag picks the message: ITEM_622 with style br_24_b on success, or ITEM_623 with style
 // re_24_b on failure.
 if (submitResultEvo.getResult()==true){
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t    ");
      out.print(HTMLUtil.getItem( "ITEM_622",           "br_24_b", locale ));
      out.write("\r\n\t\t\t");
 }else{
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t    ");
      out.print(HTMLUtil.getItem( "ITEM_623",           "re_24_b", locale ));
      out.write("\r\n\t\t\t\t");
 	// The error block is written only for a non-empty message; a null or empty disMsg skips both
 	// the BR tags and the text.
 	if( disMsg!=null && disMsg.length()>0 ){
      out.write("\r\n\t\t\t\t    <BR><BR>\r\n\t\t\t\t    ");
      out.print(HTMLUtil.getStyle( disMsg,               "re_10_b"        ));
      out.write("\r\n\t\t\t\t");
 	}
      out.write("\r\n\t\t\t");
 }
      out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_027");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_0.setOnClickFunction("closeAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // If doEndTag returns SKIP_PAGE, nothing more is written and the handler is not given back
      // to the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only on the normal path, after doEndTag has finished
      // with it.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable first clears the buffered
      // partial output, then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a redirect or SKIP_PAGE, so the
      // page context is always returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
