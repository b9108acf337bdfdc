/*
 * Renders a Shift_JIS HTML form for entering a menu group name, pre-filled from the MenuInfoEVO
 * held in session as "AddMenuInfoEVO", which posts the event LEDGER_MENU_GROUP_ADD_EXEC_EVENT to
 * /Servlet in the _modalWin window. _jspService reads the login user from the session and
 * redirects instead of rendering when the request has no "eventName" attribute or there is no
 * logged-in account. It then writes the page and hands the button row to
 * _jspx_meth_bt_assetBtGroup_0, whose tag body renders a submit button and a close button. Tag
 * handlers come from two pools built in _jspInit and released in _jspDestroy. Each tag helper
 * returns true when a tag asks to skip the rest of the page, and that makes _jspService return
 * before the closing HTML.
 */
package org.apache.jsp.jsp.maintenance.ledgermenu;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class ledgerMenuGroupAddInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Returns whatever JSPImageController maps the id to; nothing in this class calls it.
   */
  public String getJspImage(String id) {
    return JSPImageController.getString(id);
  }

  /**
   * Order matters here: the eventName check runs before the login check, and both must run before
   * the session-held MenuInfoEVO is read.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    final PageContext pageContext;
    final ServletContext application;
    final ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are no error page URL, no new session, an 8192-character buffer and
      // autoflush. The short whitespace written before the redirects below stays in that buffer,
      // so the response is not yet committed when sendRedirect is called.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	final String ErrFileName				= "/jsp/err/flowErr.jsp";			//エラーの場合に転送される画面ファイル名
	final String NextTarget					= "_modalWin";						//次ページのターゲットウィンドウ名

	// getSession(false) returns null instead of creating a session. A null session leaves
	// loginUserInfoEVO null, and that leads to the logon redirect further down.
	HttpSession session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request,session));
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();
	String strEventName = (String)request.getAttribute("eventName");
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO		= null;
	String strLoginUserID				= null;
	String strLoginUserName				= null;
	String strLoginUserAuthority		= null;
	boolean isLoginUserCommon			= false;
	boolean isExportFlag				= false;
	boolean isLoginUserHasSV			= false;
	String strNowManageGroupID			= null;
	String strNowManageGroupName		= null;
	boolean isNowManageGroupHasSV		= false;
	if( session != null ) {
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ) {
			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();
			// 共通ユーザーおよび権限A00001は全体グループ、権限A00002は現在の管理グループを使用
			if( !isLoginUserCommon && !strLoginUserAuthority.equals("A00001") ) {
				if( strLoginUserAuthority.equals("A00002") ) {
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					if( nowManageSiteGroupInfoEVO != null ) {
						strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
						// The flag is set only when a non-null account equals the group's
						// supervisor value, so a missing account always leaves it false.
						if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {
							isNowManageGroupHasSV = true;
						}
					}
				}
			} else {
				strNowManageGroupID = "g0000000000";
			}
			// Encoding runs after the group branch so that a name taken from
			// NowManageSiteGroupInfoEVO is encoded as well. A null name from the A00001 or common
			// path is passed to getHTMLEncoding as is.
			strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// Even a logged-in user is sent to the flow error page when the request has no eventName
	// attribute. The return stops everything else, including the page body.
	if( strEventName == null ) {
		response.sendRedirect( request.getContextPath() + ErrFileName );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// Both the EVO and its account must be present. A session that holds an EVO without an account
	// is still treated as not logged on.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


	// The session is non-null here, because a null session would have triggered the logon redirect
	// above. The name is HTML-encoded because it is written inside the value="..." attribute of
	// the input field.
	MenuInfoEVO addEVO = (MenuInfoEVO)session.getAttribute("AddMenuInfoEVO");	//EVO取得
	String strName = StringUtil.getHTMLEncoding( addEVO.getName() );							//メニューグループ名を取得

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_792",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // The form's own onSubmit returns false, so the form is posted only through
      // document.actionForm.submit() in submitAction. That call happens only when
      // submitCommonAction() returns a false value.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=");
      out.write("#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_799","explanation2",locale) );
      out.write("\r\n<BR>\r\n");
      out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_585","buttonM",locale),"explanation2",locale) );
      out.write("\r\n\r\n<BR>\r\n<CENTER>\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"");
      out.print( NextTarget );
      out.write("\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"");
      // This fixed event name tells /Servlet which action to run when the form is posted.
      out.print( "LEDGER_MENU_GROUP_ADD_EXEC_EVENT" );
      out.write("\" >\r\n\t<TABLE BORDER=\"0\">\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_800",locale) + "&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t\t<INPUT type=\"text\" name=\"groupMenu\" size=60 maxLength=");
      // The browser limits the name field to StaticFinal.INPUT_MAXLENGTH characters. Any check on
      // the posted value itself happens elsewhere.
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" value=\"");
      out.print(strName);
      out.write("\" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</CENTER>\r\n\r\n");
      // True means a tag returned SKIP_PAGE, so the page ends here without the closing BODY and
      // HTML tags or the footer scripts.
      if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, request))
        return;
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed, because it only signals the end of the page. Any other
      // error discards still-buffered output and passes the error to the page context's exception
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after a redirect.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Lists the fragments and tag library this page was built from. getDependants hands it to the
   * container, which uses it to tell when the page must be rebuilt.
   */
  private static Vector _jspx_dependants;

  static {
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

  /**
   * The container keeps one pool per tag and attribute set. These two are created in _jspInit and
   * must exist before any request uses them.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Runs the bt:assetBtGroup tag with a fixed size and colour and writes its body, which holds the
   * two buttons. Returns true when either button or the group asks to skip the rest of the page.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(510);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // SKIP_BODY drops both buttons. EVAL_BODY_INCLUDE writes the body straight to the page writer.
    // Any other result sends the body through a BodyContent that is pushed here and popped after
    // the loop.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      do {
        out.write("\r\n    ");
        // A true result is passed straight up, so _jspService stops writing the page.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n    ");
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        // The body is written once more each time doAfterBody returns EVAL_BODY_AGAIN. With any
        // other result the loop ends after a single pass.
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to the pool only after a normal end, so later requests can use it
    // again.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Renders button BT_113 with message B_MSG_325. Its click calls submitAction, the script
   * function written into the page head.
   */
  private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_113");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_325");
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    // The tag has no body, so the result of doStartTag is not needed. Only the doEndTag result
    // decides whether the page continues.
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Renders button BT_025 with message B_MSG_073, whose click runs window.close to close the
   * window. It uses the same pool and the same skip-page rule as the submit button.
   */
  private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_025");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
    _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
