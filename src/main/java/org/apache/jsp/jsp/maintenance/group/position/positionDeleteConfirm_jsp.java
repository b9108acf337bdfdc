/*
 * Renders a page that lists every position held in the request's PositionListEVO and offers two
 * buttons: one posts POSITION_DELETE_SUBMIT_EVENT to /Servlet and the other closes the window.
 * Before any markup, it reads the logged-in user and the managed group from the session. It then
 * redirects to the flow error page when the request carries no eventName attribute, and to the
 * logon error page when no logged-in account is found. The buttons are drawn by
 * _jspx_meth_bt_assetBtGroup_0, which nests two assetBt tags. Their handlers come from two pools
 * created in _jspInit and released in _jspDestroy. A true return from any helper means a tag asked
 * to skip the page, and rendering stops there.
 */
package org.apache.jsp.jsp.maintenance.group.position;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

@SuppressWarnings("unchecked")
public final class positionDeleteConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Passes the key to JSPImageController.getString and returns its result unchanged.
	 */
	public String getJspImage( String key ){
		return jp.co.prideza.common.text.JSPImageController.getString( key ); }

/**
 * Holds the included fragments and the tag library this page depends on. getDependants hands it to
 * the container, which can check these resources for changes.
 */
private static java.util.Vector _jspx_includes;

static {
  _jspx_includes = new java.util.Vector(7);
  _jspx_includes.add("/jsp/inc/header.jspf");
  _jspx_includes.add("/jsp/inc/jspCommon.jspf");
  _jspx_includes.add("/taglib/bt.tld");
  _jspx_includes.add("/jsp/inc/directCheck.jspf");
  _jspx_includes.add("/jsp/inc/logonCheck.jspf");
  _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
  _jspx_includes.add("/jsp/inc/footer.jspf");
}

  /**
   * Pool of AssetBtGroupTag handlers for the width/height/bgColor attribute set. A handler is
   * taken with get and handed back with reuse once its tag finishes normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool shared by both assetBt buttons, because they set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Both pools must exist before _jspService runs, since the tag helpers call get on them without
   * a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      // The arguments are no error page URL, no session required (false), an 8192-byte buffer and
      // autoflush on. The session is therefore fetched separately below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	// With false, no new session is created. A request without one keeps session null, and every
	// user field below keeps its default.
	session = request.getSession(false);

	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	String 			contextPath					= request.getContextPath();

	//ユーザが表示に使用する言語を取得
	java.util.Locale	locale						= request.getLocale();

	// A null value here is what later sends the request to the flow error page.
	String strEventName = (String)request.getAttribute("eventName");




	String					strLoginUserID				= null;		//ユーザID
	String					strLoginUserName			= null;		//ユーザ名
	String					strLoginUserAuthority		= null;		//ユーザ権限
	UserInfoEVO				loginUserInfoEVO			= null;		//ログインユーザ情報
	boolean					isLoginUserCommon			= false;	//共用アカウントかどうか
	boolean					isExportFlag				= false;	//データ出力できるかどうか
	boolean					isLoginUserHasSV			= false;	//スーパーバイザーかどうか
	String					strNowManageGroupID			= null;		//管理ユーザグループID
	String					strNowManageGroupName		= null;		//管理ユーザグループ名
	boolean					isNowManageGroupHasSV		= false;	//管理ユーザグループスーパーバイザーかどうか

	String					sessionID					= null;		//セッションID

	if(session != null ){
		sessionID				= session.getId();
		loginUserInfoEVO		= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if ( loginUserInfoEVO != null ) {

			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			// The group ID depends on the user. A common account or authority A00001 gets the
			// fixed ID "g0000000000". A00002 takes its ID from NowManageSiteGroupInfoEVO in the
			// session. Any other authority leaves the ID null. For example, account "u1" with
			// A00002, in a group whose supervisor is "u1", sets isNowManageGroupHasSV to true.
			if ( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {									//共用アカウントorシステム管理者（A00001）
				strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) { 												// グループ管理者（A00002）
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if ( nowManageSiteGroupInfoEVO != null ) {
					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The null check on the user ID comes first, so equals is never called on
					// null.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {isNowManageGroupHasSV = true; }
				}
			}
			// Encoding happens after all branches, so the name is encoded whichever branch set it.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}


out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");


	//初回にはサーブレットを通過し、その後サーブレットを通過しない場合にエラー画面へ遷移させる
	if( strEventName == null ){
		//フローエラー
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp"); return; }

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	// This check runs after the flow check. A request with neither an eventName nor a logged-in
	// user therefore gets the flow error page, not the logon error page.
	if( (loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null)) {
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp"); return; }

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");


	// The PositionListEVO request attribute is read alongside eventName. Its map order sets the
	// order of the table rows.
	PositionListEVO					positionListEVO  					= (PositionListEVO)request.getAttribute("PositionListEVO");
	SequencedHashMap<String, PositionInfoEVO>	shmPositionInfoEVO	= positionListEVO.getPositionList();

out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
out.print( HTMLUtil.getItem( "ITEM_577", locale ) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_008", locale ) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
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
// Both the submit and close functions first call submitCommonAction and stop if it returns true.
// The form's onSubmit returns false, so only submitAction posts it, into the window named
// _modalWin, after it fills the hidden eventName field.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 削除\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"POSITION_DELETE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 中止\r\nfunction closeAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<TABLE border=0 cellSpacing=0 cellPadding=0 >\r\n\t<FORM action=\"");
out.print( contextPath);
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t</FORM>\t\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<BR>\r\n\t\t\t");
out.write("\r\n\t\t\t");
out.print( HTMLUtil.getItem( "ITEM_596", "explanation2", locale ));
out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
out.write("\r\n\t\t\t");
out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_509", "buttonM", locale ), "explanation2", locale ));
out.write("\r\n\t\t</TD>\r\n\t\t<TD VALIGN=\"bottom\">\r\n\t\t\t");
// A true result means a button tag returned SKIP_PAGE. Returning here drops the rest of the page,
// while the finally block still releases the page context.
if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, _jspx_out, request))
        return;
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3f3f3f\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n    <TR BGCOLOR=\"#3F3F3F\">\r\n        <TD align=right width=\"30\" height=30px >&nbsp;\r\n        </TD>\r\n        <TD align=\"center\" width=\"300\" >\r\n            ");
out.write("\r\n            ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_578", locale ) +"&nbsp;&nbsp;", "wh_10_b" ));
out.write("\r\n        </TD>\r\n        <TD align=\"center\" width=\"370\" >\r\n            ");
out.write("\r\n            ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_586", locale ) +"&nbsp;&nbsp;", "wh_10_b" ));
out.write("\r\n        </TD>\r\n    </TR>\r\n\t");

		// Rows are read by index through getValue(i), and each row is numbered i+1. For example,
		// the first entry shows "1&nbsp;" in the number cell. An empty map leaves only the header
		// row.
		for (int i = 0; i < shmPositionInfoEVO.size(); i++) {
			PositionInfoEVO positionInfoEVO = shmPositionInfoEVO.getValue( i );
			String strPositionName = positionInfoEVO.getPositionName();
			String strDescription = positionInfoEVO.getDescription();
			// Name and description are HTML-encoded before printing. The name goes into a styled
			// cell and the description into a read-only textarea.
			strPositionName = StringUtil.getHTMLEncoding( strPositionName );
			strDescription = StringUtil.getHTMLEncoding( strDescription );

out.write("\r\n        <TR>\r\n            <TD align=\"right\" valign=top >\r\n            \t");
out.print( HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" ));
out.write("\r\n            </TD>\r\n            <TD valign=top bgColor=#FFFFFF >");
out.print( HTMLUtil.getStyle( strPositionName, "br_10" ));
out.write("\r\n            </TD>\r\n            <TD align=\"center\" valign=top bgColor=#FFFFFF >\r\n\t            <TEXTAREA name=\"description\" cols=50 rows=5 readonly=true style=\"background:#EEEEEE;border:1px solid #666666;\">");
out.print( strDescription);
out.write("</TEXTAREA>\r\n            </TD>\r\n        </TR>\r\n\t");
} //end:for
// The closing tags are written first, and the footer scripts below are appended after them.
out.write("\r\n</TABLE>\r\n\r\n</BODY>\r\n</HTML>\r\n");

	/*####################################################################################
	################# 以下はJSP共通処理 ##################################################
	####################################################################################*/


out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other Throwable discards buffered output
      // and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns after a redirect, so the page context
      // is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Runs the group tag lifecycle. SKIP_BODY from doStartTag skips the body, and EVAL_BODY_INCLUDE
 * writes the body straight to out. Any other value buffers the body in a BodyContent. The body
 * repeats while doAfterBody returns EVAL_BODY_AGAIN. The handler goes back to the pool only when
 * doEndTag does not return SKIP_PAGE.
 */
private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context, javax.servlet.jsp.JspWriter out, HttpServletRequest request)
        throws Throwable {
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(200);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#FFFFFF");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE) {
          // pushBody sends later writes into a buffer owned by the tag. The matching popBody below
          // restores the page writer once the body loop ends.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n    \t\t");
          // A nested button's SKIP_PAGE result is passed straight up, ending the group without
          // running its doEndTag.
          if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return true;
          out.write("\r\n\t\t    ");
          if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      return false;
    }

    /**
     * Renders the button bound to the script function submitAction. Setting the group tag as
     * parent links this button to its group. The tag has no body, so the doStartTag result is not
     * used, and only doEndTag decides whether the page stops.
     */
    private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
      _jspx_th_bt_assetBt_0.setBtID("BT_134");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_300");
      _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      return false;
    }

    /**
     * Renders the button bound to closeAction in the same way as the submit button, taking a
     * handler from the same shared pool.
     */
    private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
      _jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      return false;
    }
}
