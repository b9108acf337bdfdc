/*
 * Renders the result page of a bundle create request in a small window. It first reads the login
 * user and the current management group from the session. Then it checks that the request came
 * through an event and from a logged-in user, and redirects to an error page if either check
 * fails. Otherwise it reads the submit result from the request and writes a success or failure
 * message, the error text and a close button. It also sets window.returnValue to true or false so
 * the opening window can read the outcome.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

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

public final class belongAccountBundleCreateResult_jsp extends HttpJspBase
                    implements JspSourceDependent {
  /**
   * Looks up an image string for the given key by delegating to JSPImageController.
   */
  public String getJspImage(String _key){  return JSPImageController.getString(_key);}

    /**
     * Paths of the included fragments and the tag library this page depends on; getDependants
     * hands this list to the container so a change in any of them can be detected.
     */
    private static Vector _jspx_includes;

    static {
        _jspx_includes = new Vector(7);
        _jspx_includes.add("/jsp/inc/header.jspf");
        _jspx_includes.add("/jsp/inc/jspCommon.jspf");
        _jspx_includes.add("/taglib/bt.tld");
        _jspx_includes.add("/jsp/inc/directCheck.jspf");
        _jspx_includes.add("/jsp/inc/logonCheck.jspf");
        _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
        _jspx_includes.add("/jsp/inc/footer.jspf");
    }

    public List getDependants() {
        return _jspx_includes;
    }

  /**
   * Pool of button tag handlers, created once in _jspInit and released in _jspDestroy; each
   * request borrows a handler from it and returns it.
   */
  private TagHandlerPool _jspx_tagPool_bt;

  public void _jspInit() {
    _jspx_tagPool_bt = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt.release();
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
      // No error page, no automatic session (the session is fetched separately below), an
      // 8192-byte buffer and auto flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


/**
 * ヘッダーインクルードJSP
 * 
 */

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");


    /**
     * プロジェクトJSP共通インクルードJSP
     * 
     */

  session = request.getSession(false);
  Logger.debug(this, HTMLUtil.getJSPLog(request, session));
    
  //コンテキスト名 START ========================================================================
  String contextPath = request.getContextPath();
  //コンテキスト名 END  ========================================================================
  
  //ローケル START ==============================================================================
  Locale   locale      = request.getLocale();
  //ローケル END    ==============================================================================
 
  //呼出元イベント名 START ==============================================================================
  String strEventName = (String)request.getAttribute("eventName");  
  //呼出元イベント名 END    ==============================================================================


  //セッション関連の変数宣言 START ===============================================================
  String sessionID  = null;  
  //セッション関連の変数宣言 END   ===============================================================

  //ログインユーザ関連の変数宣言 START ==========================================================
  UserInfoEVO loginUserInfoEVO  = null;  
  String strLoginUserID         = null;
  String strLoginUserName       = null;
  String strLoginUserAuthority  = null;
  boolean  isLoginUserCommon       = false;
  boolean  isExportFlag            = false;
  boolean  isLoginUserHasSV        = false;
  
  //ログインユーザ関連の変数宣言 END    ==============================================================

  //現在管理グループ関連の変数宣言 START ==============================================================
  String strNowManageGroupID    = null;
  String strNowManageGroupName  = null;
  boolean isNowManageGroupHasSV = false;
  //現在管理グループ関連の変数宣言 END    ==============================================================
  
  //セッション情報の取得 START ===================================================================
  if(session != null){
	    //セッションIDの取得
	    sessionID = session.getId();
	    //ログインユーザ情報EVOの取得
	    loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
	    //ログインユーザ情報EVOが取得できた場合
	    if(loginUserInfoEVO != null){
	    	
	      //ログインユーザIDの取得
	    	strLoginUserID        = loginUserInfoEVO.getAccount();
	    	//ログインユーザ名の取得
	    	strLoginUserName      = loginUserInfoEVO.getUserName();
	    	//ログインユーザ権限の取得
	    	strLoginUserAuthority = loginUserInfoEVO.getAuthority();	  

	    	isLoginUserCommon = loginUserInfoEVO.getCommon();
	    	isExportFlag      = loginUserInfoEVO.getExportFlag();
	    	isLoginUserHasSV  = loginUserInfoEVO.getHasSV();
	    	
	    	// The common flag is checked before the authority, so a common user gets the fixed
	    	// group ID whatever its authority code is.
	    	if((isLoginUserCommon == true) || (strLoginUserAuthority.equals("A00001"))){
	            //ログインユーザが「全社」もしくは「管理者」の場合、
	    		//現在管理グループをシステム固有のグループIDに設定する。
	    		strNowManageGroupID = "g0000000000";
		    }else if(strLoginUserAuthority.equals("A00002")){
		        //ログインユーザが「グループ管理者」の場合、
	    	    //現在管理グループ情報EVOの取得
		        SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
		        	(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
		        //現在管理グループ情報EVOが取得できた場合
		        if(nowManageSiteGroupInfoEVO != null){
		        	//現在管理グループＩＤの取得
		        	strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
		        	//現在管理グループ名の取得
		        	strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
		        	//[ログインユーザ]＝[現在管理グループの上長]の場合、
		        	//ログインユーザの管理下にある現在管理グループということになるので、
		        	//ログインユーザと現在管理グループの関係を｢直下の上長｣とする。
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
		        }
		    }
	    	
		    //ログインユーザ名の変換
		    strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
		    //現在管理グループ名の変換
		    strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
	    }
  }
  //セッション情報の取得 END     ===================================================================

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");


/**
 * ダイレクトアクセスチェック&不正イベントチェックインクルードJSP
 * 
 */


 /*	不正イベントチェック
 	不正イベントと判断するパターン
 	・直接URL入力アクセスなど直接JSPが呼び出された場合
 	 (呼び出し元のイベント名は"null"なので判断)
 */
 	
 		//不正イベントチェック
 if(strEventName == null){
 		// The few line breaks written so far are still in the page buffer, so the response is not
 		// yet committed and the redirect can go out; return stops all further output, and the
 		// finally block still releases the page context.
 		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
 		return;
 	}


out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");

	// A user object without an account counts as not logged in, the same as having no user object.
	if((loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null)){
		response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
		return;
	}

out.write(13);
out.write(10);
out.write("\r\n\r\n");

  // The calling event is expected to put SubmitResultEVO in the request; its error message is
  // HTML-encoded before it is embedded in the page.
  SubmitResultEVO submitResultEVO = (SubmitResultEVO)request.getAttribute("SubmitResultEVO");
  String strErrMsg	              = StringUtil.getHTMLEncoding(submitResultEVO.getErrMsg());
  
out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write(13);
out.write(10);
out.write(9);
out.print( HTMLUtil.getItem("ITEM_714", locale));
out.write("\r\n</TITLE>\r\n\r\n");
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( contextPath);
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( contextPath);
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( contextPath);
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( contextPath);
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print( contextPath);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
 // The result is baked into openAction as a literal, and openAction runs on body load, so
 // window.returnValue is set before the user can close the window.
 if(submitResultEVO.getResult() == true){
out.write("\r\n\t\twindow.returnValue = true;\r\n\t");
 }else{
out.write("\r\n\t\twindow.returnValue = false;\r\n\t");
 }
out.write("\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% height=100% >\r\n\t<TR>\r\n\t\t<TD width=100% height=100% align=\"center\" valign=\"middle\"\">\r\n\t\t\t");
 // Success shows item ITEM_718 in style br_24_b. Failure shows ITEM_719 in style re_24_b, followed
 // by the error message only when it is non-null and non-empty.
 if(submitResultEVO.getResult() == true){
out.write("\r\n\t\t\t\t");
out.write("\r\n\t\t\t    ");
out.print(HTMLUtil.getItem("ITEM_718", "br_24_b", locale));
out.write("\r\n\t\t\t");
 }else{
out.write("\r\n\t\t\t\t");
out.write("\r\n\t\t\t    ");
out.print(HTMLUtil.getItem("ITEM_719", "re_24_b", locale));
out.write("\r\n\t\t\t\t");
 			if(strErrMsg != null && strErrMsg.length()>0){ 
out.write("\r\n\t\t\t\t    <BR><BR>\r\n\t\t\t\t    ");
out.print(HTMLUtil.getStyle(strErrMsg, "re_10_b") );
out.write("\r\n\t\t\t\t");
 } 
out.write("\r\n\t\t\t");
 } 
out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t");
out.write("\r\n\t\t\t");
	// Borrows a button handler from the pool and configures it with button ID BT_027, message
	// B_MSG_017 and closeAction as its click handler, then runs it.
	AssetBtTag _jspx_th_bt_0 = (AssetBtTag) _jspx_tagPool_bt.get(AssetBtTag.class);
	_jspx_th_bt_0.setPageContext(_jspx_page_context);
	_jspx_th_bt_0.setParent(null);
	_jspx_th_bt_0.setBtID("BT_027");
	_jspx_th_bt_0.setB_MsgID("B_MSG_017");
	_jspx_th_bt_0.setOnClickFunction("closeAction");
	_jspx_th_bt_0.setRequest(request);
	_jspx_th_bt_0.doStartTag();
	// If the tag asks to skip the page, the rest of the output is dropped and the handler is not
	// returned to the pool.
	if (_jspx_th_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		return;
	// Returns the handler to the pool only after it has finished, so a later request gets a
	// handler that is no longer in use.
	_jspx_tagPool_bt.reuse(_jspx_th_bt_0);
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch( Throwable t ) {
        if (!(t instanceof SkipPageException)) {
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Runs on every exit, including the early returns after the redirects and after SKIP_PAGE,
        // so the page context is always released once it has been created.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
  }
}
