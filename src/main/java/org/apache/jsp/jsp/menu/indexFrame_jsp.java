/*
 * Reads the current session without creating one, logs the request, pulls the logged-in user's
 * account details and works out which site group that user manages, then writes an HTML frameset
 * whose single frame loads the login page under the context path. _jspService takes a page context
 * from the default JspFactory at the start, sends all output through that context's buffered
 * writer, and gives the context back to the factory in its finally block on every exit.
 * getDependants exposes the included fragments and tag library this page is built from.
 */
package org.apache.jsp.jsp.menu;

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

public final class indexFrame_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Passes id straight to JSPImageController.getString and returns its result as is, adding no
 * caching or null handling of its own.
 */
public String getJspImage(String id){
	return JSPImageController.getString(id);
}

  /**
   * Filled once when the class loads and shared by every instance and every request, since it is
   * static.
   */
  private static java.util.Vector jspDependants;

  static {
    // The initial capacity of 4 matches the four paths added below.
    jspDependants = new java.util.Vector(4);
    jspDependants.add("/jsp/inc/header.jspf");
    jspDependants.add("/jsp/inc/jspCommon.jspf");
    jspDependants.add("/taglib/bt.tld");
    jspDependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Hands out the shared static vector itself rather than a copy.
   */
  public java.util.List getDependants() {
    return jspDependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Every setup variable starts as null before the try, so the catch and finally blocks can test
    // how far setup got before something failed.
    JspFactory factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      factory = JspFactory.getDefaultFactory();
      // The Shift_JIS charset is set on the response before any body text is written.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments in order: no error page URL, no session required (false), an 8192-character
      // output buffer, and autoflush on.
      pageContext = factory.getPageContext(this, request, response,
      			null, false, 8192, true);
      // These copies keep the original context and writer for the catch block, which restores out
      // from _jspx_out before clearing it.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//=====================================================================
	// セッションの取り出し(falseは新規生成しない指示)
	//=====================================================================
	javax.servlet.http.HttpSession session = request.getSession(false);
	// Runs on every request, including requests with no session; HTMLUtil receives whatever
	// getSession(false) returned, which may be null.
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

    //=== コンテキストパス ====================================================
    String contextPath = request.getContextPath();

	//=====================================================================
	// Locale
	//=====================================================================
	Locale locale = request.getLocale();
	
	//=====================================================================
	// イベント名の取り出し
	//=====================================================================
	
	String strEventName = (String)request.getAttribute("eventName");

	//=====================================================================
	// 変数の宣言
	//=====================================================================
	
	//--- セッションID ----------------------------------------------------
	String sessionID    = null;
	
	//--- ログインユーザ情報 ----------------------------------------------
	UserInfoEVO loginUserInfoEVO = null;
	
	//--- ログインユーザID ------------------------------------------------
	String strLoginUserID        = null;
	
	//--- ログインユーザ名 ------------------------------------------------
	String strLoginUserName      = null;
	
	//--- ログインユーザ権限 ----------------------------------------------
	String strLoginUserAuthority = null;

	//--- ログインユーザ機種Ｇ権限 ----------------------------------------
	boolean isLoginUserCommon    = false;
	
	//--- ログインユーザエクスポート権限 ----------------------------------
	boolean isExportFlag         = false;

	//--- ログインユーザ　SV管理有り／無し --------------------------------
	boolean isLoginUserHasSV     = false;
	
	//--- 現在管理している現場群ID ----------------------------------------
	String strNowManageGroupID   = null;

	//--- 現在管理している現場群名 ----------------------------------------
	String strNowManageGroupName = null;

	//--- 現在管理している現場群のSV保有有無 ------------------------------
	boolean isNowManageGroupHasSV = false;

	//=====================================================================
	// 変数への代入
	//=====================================================================
	
	//--- セッションが存在する場合 ----------------------------------------
	if(session != null){
		//--- セッションIDの取り出し --------------------------------------
		sessionID = session.getId();
		
		//--- ログインユーザ情報の取り出し --------------------------------
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		//--- ログインユーザ情報が存在する場合 ----------------------------
		if(loginUserInfoEVO != null){
			//--- ログインユーザID ----------------------------------------
			strLoginUserID   = loginUserInfoEVO.getAccount();
			
			//--- ログインユーザ名 ----------------------------------------
			strLoginUserName = loginUserInfoEVO.getUserName();
			
			//--- ログインユーザ権限 --------------------------------------
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			
			//--- ログインユーザ機種Ｇ権限 --------------------------------
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			
			//--- ログインユーザエクスポート権限 --------------------------
			isExportFlag = loginUserInfoEVO.getExportFlag();
			
			//--- ログインユーザＳＶ保有有無 ------------------------------
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			
			//--- 管理現場群の決定 ----------------------------------------
			//--- システム管理権限（機種共通権限含む）の場合 --------------
			if(isLoginUserCommon || 
			   strLoginUserAuthority.equals("A00001")){
				//--- 現在管理している現場群IDは全権扱い ------------------
				strNowManageGroupID = "g0000000000";
			}
			//--- オーナー権限の場合 --------------------------------------
			else if(strLoginUserAuthority.equals("A00002")){
				//--- 選択済み現場群情報の取り出し ----------------------
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
					(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

				//--- 選択済み現場群が見つかった場合 --------------------
				if(nowManageSiteGroupInfoEVO != null){
					//--- 選択されている現場群ID --------------------------
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					
					//--- 選択されている現場群名 --------------------------
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					//--- 選択されている現場群のＳＶ保有有無 --------------
					if(strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						// Becomes true only in the owner branch, and only when the selected
						// group's supervisor equals the login account; in every other path it
						// keeps its initial false.
						isNowManageGroupHasSV = true;
					}
				}
			}
			
			//--- 表示のためエンコーディング ---------------------------------
			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
			// Both names are encoded after the branch, so strNowManageGroupName is passed in still
			// null for administrators and for owners with no selected group.
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

// Line breaks between the included fragments; they are written before the cache header and the
// frameset markup.
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//--- キャッシュを無効にする -----------------------------------------
	response.setHeader("Cache-Control","no-cache"); 

// With cols and rows both set to *, the one frame takes the whole window.
out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>PALLET CONTROL Asset Coordinator 5</TITLE>\r\n<FRAMESET cols=\"*\" frameborder=\"0\" rows=\"*\" > \r\n  <FRAME src=\"");
// The context path prefix keeps the frame URL valid when the application is not deployed at the
// root, e.g. a context path of /app gives /app/jsp/menu/login.jsp.
out.print(contextPath);
out.write("/jsp/menu/login.jsp\" SCROLLING=\"auto\" >\r\n  <NOFRAMES>\r\n  このページはフレーム対応のブラウザでご覧ください。\r\n  </NOFRAMES>\r\n</FRAMESET>\r\n</HEAD>\r\n</HTML>\r\n");
// Footer scripts, each loaded from under the context path.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");

    } catch (Throwable t) {
      // SkipPageException means the page chose to stop, so it is dropped without clearing output
      // or forwarding.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered, unsent output so error content does not follow partial page text; a
        // buffer size of 0 means unbuffered, leaving nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context for error handling; if setup failed before a
        // page context existed, nothing further is done with it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path and returns the page context obtained at the start to the factory.
      if (factory != null) factory.releasePageContext(_jspx_page_context);
    }
  }
}
