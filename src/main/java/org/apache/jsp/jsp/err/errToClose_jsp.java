/*
 * Renders a localized HTML error page that shows a list of messages and a button that closes the
 * browser window. _jspInit creates the tag-handler pool, each request runs through _jspService,
 * and _jspDestroy releases the pool. _jspService reads the logged-in user and the managed group
 * from the session and redirects to the logon error page when no account is present. Otherwise it
 * writes the head with stylesheets and scripts, a framed table whose border images come from
 * getJspImage, the messages from the request's MessageListEVO or a fixed item text, the close
 * button via a pooled AssetBtTag, and footer scripts.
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

public final class errToClose_jsp extends HttpJspBase
    implements JspSourceDependent {

  	/**
  	 * Looks up an image path by key through JSPImageController; used only for the eight border
  	 * cells around the message table.
  	 */
  	public String getJspImage(String strProp)
	{
		return JSPImageController.getString(strProp);
	}


  /**
   * Paths of the included fragments and the tag library, returned by getDependants so the JSP
   * container can tell when this page must be rebuilt.
   */
  private static Vector _jspx_dependants;

  static {
    _jspx_dependants = new Vector(6);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool that hands out AssetBtTag handlers. It is filled in _jspInit and released in _jspDestroy,
   * so it must exist before _jspService runs.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is created, so the writer it supplies
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no automatic session, an 8192-byte buffer and
      // auto-flush. Because no session is created here, the session is fetched by hand further
      // down.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// With false, no new session is made; when none exists, session is null and every login
	// variable keeps its default, which leads to the redirect below.
	HttpSession session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));

	String contextPath  = request.getContextPath();
	Locale locale = request.getLocale();
	String strEventName = (String)request.getAttribute("eventName");

	//サーバーセッションID
	String sessionID = null;	

	//ユーザー情報オブジェクトを取得
	UserInfoEVO loginUserInfoEVO = null;

	//1.ユーザー情報関連
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;	//共通ユーザーか？
	boolean isExportFlag = false;
	boolean isLoginUserHasSV = false;	//ログインユーザーがSVか？

	//2.管理中のグループ関連
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;

	//ログイン中のアカウントID/アカウント名/
	if(session != null)
	{
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
	
		if(loginUserInfoEVO != null)
		{
			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			//共通ユーザーまたは権限A00001の場合は全体グループ、A00002の場合は管理中のグループ
			if(!isLoginUserCommon && !strLoginUserAuthority.equals("A00001"))
			{
				if(strLoginUserAuthority.equals("A00002"))
				{
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO
						= (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					if(nowManageSiteGroupInfoEVO != null)
					{
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
						// The supervisor flag is set only when the login account equals the
						// group's supervisor; a null account never matches.
						if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))
						{
							isNowManageGroupHasSV = true;
						}
					}
				}
			}
			else
			{
				strNowManageGroupID = "g0000000000";
			}
			// Names are HTML-encoded here, once, before any of them can reach the page output.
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

	//ログインチェック
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// The controller sets this attribute; without it (the page opened directly) the fixed text is
	// shown.
	MessageListEVO messageList = (MessageListEVO)request.getAttribute("MessageListEVO");

      out.write("\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title text comes from item ITEM_100 in the request's locale.
      out.print(HTMLUtil.getItem("ITEM_100",locale));
      out.write("\r\n</TITLE>\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // On load, openAction calls openCommonAction from errCommon.js; the context menu is
      // suppressed by returning false.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFE080\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
      // The page is framed by a three-by-three table: 15x15 corner images, edge images as cell
      // backgrounds, and the 267-pixel-wide message cell in the middle.
      out.print(getJspImage("COMMON_11"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_18"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_13"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_16"));
      out.write(" \"></TD>\r\n\t\t<TD align=\"center\" >\r\n\t\t\t<TABLE width=\"267\">\r\n\t\t\t    <TR>\r\n\t\t\t        <TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t");

							// Each message is HTML-encoded, wrapped in style re_10_b and followed
							// by a break. For example, a list with two messages produces two
							// styled lines. A null or empty list shows item ITEM_494 in the same
							// style instead.
							if (messageList != null && messageList.hasMessage()) {
								for (int i = 0 ; i <messageList.meassageSize();i++ ) {
						 			out.println(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageList.getMessage(i)),"re_10_b"));
									out.println("</BR>");
								}
							} 
							else{
									
						 			out.println(HTMLUtil.getItem("ITEM_494","re_10_b",locale));
									out.println("</BR>");
							}

						
      out.write("\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_10"));
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_19"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print(getJspImage("COMMON_17"));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print(getJspImage("COMMON_14"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_038");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // When doEndTag returns SKIP_PAGE, the rest of the page is not written and the handler is
      // not returned to the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // Hands the handler back to the pool for later requests once this tag has finished.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without further handling. For any other Throwable,
      // buffered output is discarded so no partial page is sent, and the error goes to
      // handlePageException; if it happened before the writer was set, there is nothing to clear.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect return and the SKIP_PAGE return, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

}
