/*
 * Renders an HTML fragment of three button cells, wired to the client functions
 * returnToTopMenuAction, helpAction and logoutAction, followed by two script tags under the
 * context path. Before any markup is written, it reads the existing session without creating one
 * and derives the login user's details and managed group from two session attributes. The button
 * handlers come from a pool that _jspInit creates and _jspDestroy releases. Inside _jspService
 * each handler is taken from the pool, configured, run, then returned. Any throwable other than
 * SkipPageException clears buffered output and goes to the page context's exception handling, and
 * the page context is released in every case.
 */
package org.apache.jsp.jsp.menu;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class generalButton_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  public String getJspImage(String key){
    // Returns whatever JSPImageController maps the key to; the page body here does not call this
    // helper.
    return JSPImageController.getString(key);
  }

  private static java.util.Vector _jspx_dependants;

  //tagHandlerPool:assetBt
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tagB_assetBtTag;

  static {
    // The capacity of 4 matches the four entries added below, which are the included fragments and
    // the tag library this page depends on.
    _jspx_dependants = new java.util.Vector(4);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    // Hands the container the shared static list itself rather than a copy.
    return _jspx_dependants;
  }

  //Tag Pool
  public void _jspInit() {
    // The pool must exist before _jspService runs, because every button there is drawn from it.
    _jspx_tagPool_tagB_assetBtTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  //Tag Pool Release
  public void _jspDestroy() {
    // Releases the handlers still held in the pool when the servlet is destroyed.
    _jspx_tagPool_tagB_assetBtTag.release();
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
      // The arguments give no error page URL, no automatic session (false), an 8192-byte buffer
      // and autoflush on, so the session is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// getSession(false) returns null instead of creating a session, so a visitor without one still
	// gets the buttons and every user field keeps its default.
	session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request , session));
	String ctx = request.getContextPath();
	Locale currentLocale = request.getLocale();
	String strEventName = (String)request.getAttribute("eventName");



	//sessionID
	String sessionID = null;

	//セッションから取得したログインユーザーのUserInfo
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID = null;
	String strLoginUserName =null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;

    //トラッキングデータ参照・取込権限
    boolean isExportFlag = false;

	//ログインユーザースーパバイザ有無
	boolean isLoginUserHasSV = false;

	//セッションから取得したログインユーザーが管理しているグループGroupID
	//及び、グループ名
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;

	//現在選択されているグループのスーパバイザ有無
	boolean isNowManageGroupHasSV = false;


	if( session != null ){
		sessionID = session.getId();

		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null ){

			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();

            //トラッキングデータ参照・取込権限
            isExportFlag = loginUserInfoEVO.getExportFlag();

            //ユーザーのスーパバイザ有無
            isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get a fixed group ID; A00002 takes the group from
			// the session; any other authority leaves the group ID null.
			if( isLoginUserCommon  || strLoginUserAuthority.equals("A00001") ){

				strNowManageGroupID = "g0000000000";

			}else if( strLoginUserAuthority.equals("A00002") ){

				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
							(SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){

					// The supervisor flag is set only when the group's supervisor account equals
					// the login account, for example when both are "u01".
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
	                strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

					/**
					 *   現在のグループのスーパバイザーがログインユーザーか否かの判別
					 */
					if( strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV = true;
					}

				}
			}

			// Both values are encoded before output; the group name is still null for users
			// outside A00002 and is passed to getHTMLEncoding as it is.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<td>");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_tagB_assetBtTag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_tagB_assetBtTag.get(jp.co.prideza.tag.AssetBtTag.class);
      // The page context must be set before the other setters, and a null parent marks this button
      // as a top-level tag.
      _jspx_th_tagB_assetBtTag_0.setPageContext(_jspx_page_context);
      _jspx_th_tagB_assetBtTag_0.setParent(null);
      _jspx_th_tagB_assetBtTag_0.setBtID("BT_003");
      _jspx_th_tagB_assetBtTag_0.setB_MsgID("B_MSG_205");
      _jspx_th_tagB_assetBtTag_0.setBackground("#3F3F3F");
      _jspx_th_tagB_assetBtTag_0.setOnClickFunction("returnToTopMenuAction");
      _jspx_th_tagB_assetBtTag_0.setRequest(request);
      _jspx_th_tagB_assetBtTag_0.doStartTag();
      // If doEndTag returns SKIP_PAGE, rendering stops at once and the handler is not returned to
      // the pool, though the finally block still releases the page context.
      if (_jspx_th_tagB_assetBtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Returns the handler so the next get on this pool can hand it out again.
      _jspx_tagPool_tagB_assetBtTag.reuse(_jspx_th_tagB_assetBtTag_0);
      out.write("</td>\r\n<td width=4px nowrap></td>\t\r\n<td>");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_tagB_assetBtTag_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_tagB_assetBtTag.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_tagB_assetBtTag_1.setPageContext(_jspx_page_context);
      _jspx_th_tagB_assetBtTag_1.setParent(null);
      _jspx_th_tagB_assetBtTag_1.setBtID("BT_004");
      _jspx_th_tagB_assetBtTag_1.setB_MsgID("B_MSG_004");
      _jspx_th_tagB_assetBtTag_1.setBackground("#3F3F3F");
      _jspx_th_tagB_assetBtTag_1.setOnClickFunction("helpAction");
      _jspx_th_tagB_assetBtTag_1.setRequest(request);
      _jspx_th_tagB_assetBtTag_1.doStartTag();
      if (_jspx_th_tagB_assetBtTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_tagB_assetBtTag.reuse(_jspx_th_tagB_assetBtTag_1);
      out.write("</td>\r\n<td width=4px nowrap></td>\t\r\n<td>");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_tagB_assetBtTag_2 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_tagB_assetBtTag.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_tagB_assetBtTag_2.setPageContext(_jspx_page_context);
      _jspx_th_tagB_assetBtTag_2.setParent(null);
      _jspx_th_tagB_assetBtTag_2.setBtID("BT_005");
      _jspx_th_tagB_assetBtTag_2.setB_MsgID("B_MSG_002");
      _jspx_th_tagB_assetBtTag_2.setBackground("#3F3F3F");
      _jspx_th_tagB_assetBtTag_2.setOnClickFunction("logoutAction");
      _jspx_th_tagB_assetBtTag_2.setRequest(request);
      _jspx_th_tagB_assetBtTag_2.doStartTag();
      if (_jspx_th_tagB_assetBtTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_tagB_assetBtTag.reuse(_jspx_th_tagB_assetBtTag_2);
      out.write("</td>\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      // The context path prefixes both script URLs, so a context of "/app" yields
      // "/app/script/footer.js".
      out.print(ctx );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop, so only other throwables reach the error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered output that has not been flushed is dropped so a half-built fragment does not
        // precede the error response.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and failure alike, giving the page context back to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
