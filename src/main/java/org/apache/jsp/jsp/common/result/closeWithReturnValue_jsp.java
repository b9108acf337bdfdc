/*
 * Renders a Shift_JIS page whose only job on load is to set window.returnValue to true and close
 * its own window, which reports success to whatever opened it. Before that, it reads the logged-in
 * user's details from the session, if one exists. It redirects to a flow-error page when the
 * request has no "eventName" attribute, and to a logon-error page when no account is logged in.
 * The page uses no custom tags, so unlike a page with a button it keeps no tag pool and needs no
 * _jspInit or _jspDestroy.
 */
package org.apache.jsp.jsp.common.result;

import java.io.IOException;
import java.util.List;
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
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class closeWithReturnValue_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Returns whatever JSPImageController.getString yields for the given image ID.
	 */
	public String getJspImage(String imageID) {
		return JSPImageController.getString(imageID);
	}


  /**
   * Holds the included fragment and tag library paths that getDependants reports to the container,
   * so it can watch those sources for changes.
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

  public List getDependants() {
    return _jspx_dependants;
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
      // Passing false for needsSession means no session is created here; the session is fetched
      // below with getSession(false), so it stays null for a new client.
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
		request.getLocale();
	
		//■ユーザの情報の取得
		String sessionID                       = null;				//セッションIDの取得
		// Each of these keeps its null or false default unless a session holding login user info
		// exists.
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


		// A null session skips all user lookups, which leaves loginUserInfoEVO null so the logon
		// check redirects.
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
					// Shared users and authority A00001 get this fixed group ID, and their group
					// name stays null.
					strNowManageGroupID       = "g0000000000";
				}
				//現在操作中の管理グループIDと管理グループ名を取得する。
				else if( strLoginUserAuthority.equals("A00002") ){
					// Only authority A00002 reads the managed group from the session; other codes
					// leave the group ID and name null.
					nowManageSiteGroupInfoEVO =
						(SiteGroupInfoEVO)
						session.getAttribute("NowManageSiteGroupInfoEVO");
				
					if( nowManageSiteGroupInfoEVO != null ){
						strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
		
						//現在参照中の管理グループの担当者か判断する
						if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
							// True only when the login ID matches the group's supervisor value.
							isNowManageGroupHasSV = true;
						}
		
					}
				}
		
				//HTMLエンコードを行う。
				strLoginUserName     = StringUtil.getHTMLEncoding(strLoginUserName);
				// The names are HTML-encoded here, before any of them could reach the page markup.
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

// A missing eventName redirects at once. Only buffered whitespace has been written so far, so the
// response is not yet committed and the redirect can still go out.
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
 // A null session, missing user info, or a null account all send the client to the logon-error
 // page.
 if(loginUserInfoEVO==null || loginUserInfoEVO.getAccount()==null){
	response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
	return;
}

      out.write(13);
      out.write(10);
      // The page is written with an empty title, because it closes itself as soon as it loads.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE></TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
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
      // openAction runs on load: it sets window.returnValue to true for the opening window and
      // then closes this one. The returned value is fixed, so this page always reports success.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\twindow.returnValue = true;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  onLoad=\"JavaScript:openAction();\" >\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable clears the buffered output
      // and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after the redirects, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
