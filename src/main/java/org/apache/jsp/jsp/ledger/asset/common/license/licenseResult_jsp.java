/*
 * Renders the page shown after a license submission. It reads the logged-in user from the existing
 * session and redirects when the request has no "eventName" attribute or when there is no user
 * with an account. Otherwise it writes an HTML page whose message depends on the result in the
 * "SubmitResultEVO" request attribute. A pooled AssetBtTag draws a button that calls returnAction,
 * which posts a hidden form to /Servlet. The tag pool is created in _jspInit and released in
 * _jspDestroy, and each request's page context is released in the finally block.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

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
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Servlet that the JSP runtime calls through _jspService. getDependants reports the fragments and
 * tag library this page includes.
 */
public final class licenseResult_jsp extends HttpJspBase
implements org.apache.jasper.runtime.JspSourceDependent {
    
    /**
     * Returns whatever JSPImageController.getString gives for s, with no change.
     */
    public String getJspImage(String s){
    return JSPImageController.getString(s);
    }

    /**
     * Holds the seven included resources listed below, so the initial capacity of 7 matches its
     * final size.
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
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Holds AssetBtTag handlers shared by all requests to this servlet. _jspInit must create it
     * before _jspService can take a handler from it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_BT_0026_B_005fMsgID_005fOnClickFunction_005fBtID;

    public void _jspInit() {
        _jspx_tagPool_BT_0026_B_005fMsgID_005fOnClickFunction_005fBtID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        // Frees the pooled handlers, so the pool must not be used after destroy.
        _jspx_tagPool_BT_0026_B_005fMsgID_005fOnClickFunction_005fBtID.release();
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
            // Passes no error page URL (null) and needsSession false, so no session is created
            // here. It also sets an 8192-character buffer with autoflush, and the session is later
            // looked up with getSession(false).
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");

	// JSPとして共通的なローカル変数を設定
	// これらのローカル変数はＪＳＰのなかで仮引数のように利用する。
	session = request.getSession(false);	// セッション取得
	
	// デバッグ情報書き出し
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	
	// 共通的な変数初期化
	// ここで設定された変数はここ以降のＪＳＰで利用できます。
	String		contextPath		= request.getContextPath();		// ContextPath取得
	// This locale picks the language of every HTMLUtil.getItem text on the page.
	Locale		rLocale			= request.getLocale();			// Locale取得
	// A null here sends the request to the flow error page further down.
	String		strEventName	= (String)request.getAttribute( "eventName" ); // 直接呼出したかのチェックにも利用
	
	String		sessionID			= null;						// セッションIDバックアップ用
	
	// All login and group values keep these null or false defaults when there is no session or no
	// LoginUserInfoEVO.
	UserInfoEVO	loginUserInfoEVO	= null;						// ログイン担当者情報
	String		strLoginUserID		= null;						// ログイン担当者ID
	String		strLoginUserName	= null;						// ログイン担当者名
	String		strLoginUserAuthority = null;					// ログイン担当者権限
	boolean		isLoginUserCommon	= false;					// ログイン担当者全データ
	boolean		isExportFlag		= false;					// 外部データ使用権限
	boolean		isLoginUserHasSV	= false;						// ログイン担当者監督権限 true:有、false:無
	
	String		strNowManageGroupID = null;						// 管理中のグループID
	String		strNowManageGroupName = null;					// 管理中のグループ名
	boolean		isNowManageGroupHasSV = false;					// 編集中グループ監督権限
	SiteGroupInfoEVO nowManageSiteGroupEvo = null;
	
	// getSession(false) returns null when no session exists, so the login check below then
	// redirects to the logon error page.
	if ( session != null ) {
		sessionID		= session.getId();									// セッションIDバックアップ
		
		loginUserInfoEVO	= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");	// ユーザ情報取得
		if ( loginUserInfoEVO != null ) {	// ログインチェック
		
			strLoginUserID		= loginUserInfoEVO.getAccount();
			strLoginUserName	= loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon	= loginUserInfoEVO.getCommon();		// 全データ閲覧権限
			isExportFlag		= loginUserInfoEVO.getExportFlag();		// 外部データ使用権限
			isLoginUserHasSV	= loginUserInfoEVO.getHasSV();		// ログイン担当者管轄権限
	
			// A user with the common flag gets group ID "g0000000000" whatever the authority.
			// Example: common false and authority "A00002" takes the group from the session. Any
			// other authority leaves the group ID and name null.
			if ( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") ){
					
				// 管理者の場合
				strNowManageGroupID = "g0000000000";
			} else if ( strLoginUserAuthority.equals("A00002") ){
					
				// 編集担当者の場合
				// nowManageSiteGroupInfoEVO を利用したときはその有効性のチェックをすること。
				nowManageSiteGroupEvo 
					= (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
				// With no group in the session, the ID and name stay null and
				// isNowManageGroupHasSV stays false.
				if ( nowManageSiteGroupEvo != null ) {		// 編集中のグループの情報
					strNowManageGroupID = nowManageSiteGroupEvo.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupEvo.getSiteGroupName();

					// 編集権限
					if ( (strLoginUserID).equals(nowManageSiteGroupEvo.getSuperVisor()) )
						isNowManageGroupHasSV = true;
					
				}
			}
			
			// The names are encoded because they are meant for output as HTML text.
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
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

	//ＥｖｅｎｔＮａｍｅ直接チェック
	if( strEventName == null ) {
		// The redirect works because only buffered whitespace has been written so far. The return
		// stops any page output, and the finally block still releases the page context.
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

	//ログインチェック
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		// This check runs after the eventName check, so a direct request without a login goes to
		// the flow error page, not the logon one.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return ;
	}
		
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n");

	// JSPとして共通的なローカル変数を設定
	// これらのローカル変数はＪＳＰのなかで仮引数のように利用する。
	SubmitResultEVO submitResultEVO = (SubmitResultEVO)request.getAttribute("SubmitResultEVO");
	
            out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n	");
            out.write(13);
            out.write(10);
            out.write("	");
            // The title text is looked up by item key in the request locale.
            out.print(HTMLUtil.getItem("ITEM_089", rLocale));
            out.write("\r\n</TITLE>\r\n\r\n");
            out.write(13);
            out.write(10);
            // Each stylesheet and script path starts with the context path, so the links resolve
            // wherever the application is deployed.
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
            // openAction runs on load. returnAction stops if submitCommonAction() returns true,
            // and otherwise submits returnForm.
            out.write("\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.returnForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=10px leftMargin=15px BGCOLOR=\"#FFFFFF\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR>\r\n<CENTER>\r\n");

// A true result prints item ITEM_330 with style "br_24_b". A false result prints ITEM_130 with
// "re_24_b".
if (submitResultEVO.getResult()){
	
            out.write(13);
            out.write(10);
            out.write("	");
            out.write("\r\n    ");
            out.print(HTMLUtil.getItem("ITEM_330", "br_24_b", rLocale));
            out.write(13);
            out.write(10);
}else{
	
            out.write(13);
            out.write(10);
            out.write("	");
            out.write("\r\n    ");
            out.print(HTMLUtil.getItem("ITEM_130", "re_24_b", rLocale));
            out.write(13);
            out.write(10);
}
	
            out.write("\r\n<BR><BR><BR><BR>\r\n");
            //  bt:assetBt
            jp.co.prideza.tag.AssetBtTag _jspx_th_bt_BtTag_0;
            // The handler comes from the shared pool, so every attribute is set again before each
            // use: button ID, message ID, click function and request.
            _jspx_th_bt_BtTag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_BT_0026_B_005fMsgID_005fOnClickFunction_005fBtID.get(jp.co.prideza.tag.AssetBtTag.class);
            _jspx_th_bt_BtTag_0.setPageContext(_jspx_page_context);
            _jspx_th_bt_BtTag_0.setParent(null);
            _jspx_th_bt_BtTag_0.setBtID("BT_027");
            _jspx_th_bt_BtTag_0.setB_MsgID("B_MSG_140");
            _jspx_th_bt_BtTag_0.setOnClickFunction("returnAction");
            _jspx_th_bt_BtTag_0.setRequest(request);
            _jspx_th_bt_BtTag_0.doStartTag();
            // SKIP_PAGE from doEndTag ends the service method at once, and nothing after the
            // button is written.
            if (_jspx_th_bt_BtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
            }
            // The handler goes back to the pool only after a normal end tag.
            _jspx_tagPool_BT_0026_B_005fMsgID_005fOnClickFunction_005fBtID.reuse(_jspx_th_bt_BtTag_0);
            out.write("</TD>\r\n</CENTER>\r\n<FORM action=\"");
            out.print(contextPath);
            // The hidden form sends eventName LICENSE_REFERENCE_RELOAD_EVENT to /Servlet and opens
            // the response in the window named _modalWin.
            out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"returnForm\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\" value=\"LICENSE_REFERENCE_RELOAD_EVENT\" >\r\n</FORM>\r\n</BODY>\r\n</HTML>\r\n");
            out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath);
            out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath);
            out.write("/script/footer.js\"       ></SCRIPT>");
        } catch (Throwable t) {
            // A SkipPageException ends the page silently. Any other throwable clears the unsent
            // buffer and is passed to the page context's exception handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // This runs on every exit path, including the early returns after a redirect or
            // SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
