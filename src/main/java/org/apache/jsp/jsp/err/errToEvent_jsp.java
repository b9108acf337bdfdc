/*
 * Renders an HTML message page whose button posts the next event name back to the servlet. Each
 * request reads the login user from the existing session, works out the site group being managed,
 * and redirects to the logon error page when no account is logged in. Messages from the request's
 * MessageListEVO are HTML-encoded and written twice, at two style sizes, in hidden spans; the page
 * script reveals one of them depending on isMain(). The button comes from a tag handler pool that
 * is created in _jspInit, used per request in _jspService and released in _jspDestroy.
 */
package org.apache.jsp.jsp.err;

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
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageListEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * イベントまで戻す場合に通過
 */
public final class errToEvent_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * JSP画像ファイル名を取得する。
	 *
	 * @return JSP画像ファイル名
	 */
    public String getJspImage(String key) {
        // The returned string is printed directly into the src and background attributes of the
        // frame table below.
        return JSPImageController.getString(key);
    }
    /**
     * Resource paths reported by getDependants; the initial capacity of six matches the six
     * entries added in the static block.
     */
    private static Vector jspDependants = new Vector(6);

    static {
        jspDependants.add("/jsp/inc/header.jspf");
        jspDependants.add("/jsp/inc/jspCommon.jspf");
        jspDependants.add("/taglib/bt.tld");
        jspDependants.add("/jsp/inc/logonCheck.jspf");
        jspDependants.add("/jsp/inc/jspCommon2.jspf");
        jspDependants.add("/jsp/inc/footer.jspf");
    }

    /**
     * Handler pool shared by all requests; it stays null until _jspInit runs, so _jspService and
     * _jspDestroy rely on _jspInit having been called first.
     */
    private TagHandlerPool _jspx_tagPool_bt;


    /**
     * Hands back the static Vector itself, so every caller shares the same list.
     */
    public List getDependants() {
        return jspDependants;
    }

    public void _jspInit() {
        _jspx_tagPool_bt = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        // Frees the handlers the pool still holds at the end of the servlet's life.
        _jspx_tagPool_bt.release();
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
            // The content type is set before the page context and writer exist, so the page text
            // is sent as Shift_JIS.
            response.setContentType("text/html; charset=Shift_JIS");
            // Arguments are: no error page URL, no session required, an 8192-character buffer and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
// getSession(false) never creates a session; without one every login field below stays null and
// the login check further down redirects.
HttpSession jspSession = request.getSession(false);
	Logger.debug(this,HTMLUtil.getJSPLog(request,jspSession));
	
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();
	String strEventName = (String)request.getAttribute("eventName");
	
	// ログイン情報 
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;
	boolean isLoginUserHasSV  = false;
	// 現在管理しているサイトグループの情報
	String strNowManageGroupID   = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;
	
	if(jspSession!=null){
		sessionID = jspSession.getId();
		loginUserInfoEVO = (UserInfoEVO)jspSession.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon 	  = loginUserInfoEVO.getCommon();
			isExportFlag 		  = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV	  = loginUserInfoEVO.getHasSV();
			
			// The group ID depends on the user. Common users and authority A00001 get the fixed ID
			// g0000000000 with no name. A00002 takes ID and name from the session attribute
			// NowManageSiteGroupInfoEVO. Any other authority leaves both null.
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)jspSession.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value, and the null check on the account keeps equals from being
					// called on null.
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) )
						isNowManageGroupHasSV = true;
				}
			}
			// Encoding happens after the group lookup, so the group name taken from the session is
			// encoded as well as the user name.
			strLoginUserName 	  = StringUtil.getHTMLEncoding(strLoginUserName);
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

	// ログインユーザー情報が無い場合
	if( (loginUserInfoEVO == null)||(loginUserInfoEVO.getAccount() == null) ){
		// 認証失敗へ
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}
	// ▲▲▲▲▲▲▲▲▲▲▲▲▲ ここまでログインチェック ▲▲▲▲▲▲▲▲▲▲▲▲▲

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
 
	
	// This value becomes the eventName field of returnForm, so it names the event the servlet
	// receives when the button is pressed.
	String strNextEvent   		= (String)request.getAttribute("nextEvent");
	MessageListEVO messageListEVO = (MessageListEVO)request.getAttribute("MessageListEVO");
	

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      // The title text is looked up by item key in the client's request locale.
      out.print( HTMLUtil.getItem("ITEM_100",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      // openAction shows forMain or forSub depending on isMain(). returnAction points the form at
      // the _modalWin target when the page is not the main window, then posts returnForm.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nfunction openAction(){\r\n    if( isMain() )\r\n         document.getElementById(\"forMain\").style.display=\"inline\";\r\n    else document.getElementById(\"forSub\" ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( !isMain() )\tdocument.returnForm.target=\"_modalWin\";\r\n\tdocument.returnForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=\"10px\" leftMargin=\"15px\" bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"returnForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"");
      out.print( strNextEvent );
      out.write("\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\" >\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_16") );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"300\">\r\n            ");
      out.write("\r\n                ");
      out.write("\r\n                <TR align=\"center\">\r\n            ");
      out.write("\r\n                    <TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t");

							// Builds the same messages twice: re_12_b styling for the forMain span
							// and re_10_b for forSub. For example, two messages give two styled,
							// encoded lines in each string, each line ending in <BR>. A null or
							// empty list falls back to the single item ITEM_494 in the request
							// locale.
							String strForMain = "";
		String strForSub  = "";
		if( messageListEVO != null && messageListEVO.hasMessage() ){
			// The loop runs from zero up to the size the list reports, reading each message by
			// index once for each of the two strings.
			for( int i=0; i<messageListEVO.meassageSize(); i++ ){
				strForMain += HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)),"re_12_b") + "<BR>";
				strForSub  += HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)),"re_10_b") + "<BR>";
			}
		}else{
			strForMain = HTMLUtil.getItem("ITEM_494","re_12_b",locale) + "<BR>";
			strForSub  = HTMLUtil.getItem("ITEM_494","re_10_b",locale) + "<BR>";
		}
		
      out.write("\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >");
      out.print( strForMain );
      out.write("</SPAN>\r\n                        <SPAN id=\"forSub\"  style=\"display:none\" >");
      out.print( strForSub  );
      out.write("</SPAN>\r\n                        </SPAN>\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write(13);
      out.write(10);
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_038");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_079");
      _jspx_th_bt_assetBt_0.setOnClickFunction("returnAction");
      // The handler receives the request directly as well as the page context set above.
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // When doEndTag asks to skip the rest of the page, the method returns before the handler
      // goes back to the pool and before the closing markup is written.
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The handler goes back to the pool only after a normal end tag, so a later request can take
      // it again.
      _jspx_tagPool_bt.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // These script tags follow the closing HTML tag, so the footer scripts are loaded last.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException only means the page stopped early and is dropped. Any other error
      // clears output that is still in the buffer, so no half-written page is sent, and then goes
      // to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirect and the skipped page,
      // so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
