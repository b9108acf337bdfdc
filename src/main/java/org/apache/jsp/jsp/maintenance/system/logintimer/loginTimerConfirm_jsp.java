/*
 * Renders a confirmation page showing the three login timeout values that are being edited and are
 * held in the session. First it reads the logged-in user and the management group from the
 * session. It then redirects to an error page if the request lacks the eventName attribute or if
 * no user account is found. Otherwise it formats the admin, site admin and user timeouts from the
 * EditLoginTimerEVO session attribute and writes the HTML. That HTML includes a form whose scripts
 * post back with one of two event names, and two buttons drawn by pooled custom tags. The tag
 * pools are created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.system.logintimer;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.logintimer.LoginTimerEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The Jasper runtime calls _jspInit once, _jspService for each request, and _jspDestroy when the
 * page is unloaded.
 */
public final class loginTimerConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

  public
  String getJspImage( String key ){
    // Delegates the key lookup to JSPImageController and returns its string unchanged.
    return JSPImageController.getString(key);
  }

  /**
   * A static list shared by every instance: the included fragments and the tag library descriptor
   * the container watches when deciding whether to recompile the page.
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
    // Returns the static Vector itself, so the seven entries added in the static block are what
    // the container sees.
    return _jspx_dependants;
  }

  /**
   * One pool per tag and attribute combination; handlers taken with get must be handed back with
   * reuse only after doEndTag completes.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public void _jspInit() {
    // Must run before _jspService, which takes handlers from these pools.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the handlers still held in both pools when the page is taken out of service.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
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
      // No error page URL (null) and needsSession false, so no session is created here; output is
      // buffered in 8192 bytes with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");





/* jspCommon2.jspf */

	// スクリプトレット内のログ出力
	session = request.getSession( false );
	// getSession(false) above leaves session null when none exists; every user field below then
	// keeps its default, and the logon check further down redirects.
	Logger.debug(this, HTMLUtil.getJSPLog( request, session ));

	// コンテキストパスの取得
	String contextPath = request.getContextPath();
	// ロケールの取得
	Locale locale = request.getLocale();
	// イベント名の取得
	String strEventName = (String)request.getAttribute( "eventName" );

	// These defaults remain for any user who is neither common, A00001 nor A00002, so
	// strNowManageGroupID and strNowManageGroupName stay null for them.
	String			sessionID				= null;
		// セッションID
	UserInfoEVO		loginUserInfoEVO		= null;
		// ログインユーザ情報
	String			strLoginUserID			= null;
		// ログインユーザIDの文字列
	String			strLoginUserName		= null;
		// ログインユーザ名称の文字列
	String			strLoginUserAuthority	= null;
		// ログインユーザの権限の文字列
	boolean			isLoginUserCommon		= false;
		// ログインユーザ識別フラグ
	boolean			isExportFlag		  	= false;
		// 情報抽出フラグ
	boolean			isLoginUserHasSV		= false;
		// ログインユーザスーパーバイザーフラグ
	String			strNowManageGroupID		= null;
		// 管理グループIDの文字列
	String			strNowManageGroupName	= null;
		// 管理グループ名称の文字列
	boolean			isNowManageGroupHasSV	= false;
		// 管理グループスーパーバイザーフラグ


	// 管理単位の設定
	if( session != null ){
		//セッションIDの取得
		sessionID = session.getId();

		// ログインユーザ情報の取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag		  	= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			// Common users and A00001 take the first branch even if they also have the A00002
			// authority, because that branch is tested first.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				// 共通ユーザ又は共通管理者の場合

				strNowManageGroupID		= "g0000000000";
				// 管理グループはオープングループ
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				// サイト管理者の場合

				// 管理グループ情報の取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO	= (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){

					// For example, an A00002 user whose account equals the group's supervisor gets
					// isNowManageGroupHasSV true; if the group attribute is missing, the ID, name
					// and flag keep their defaults.
					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The null test on the login ID makes a missing account compare as not being
					// the supervisor instead of calling equals on null.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						// 管理グループのスーパーバイザーかチェック
						isNowManageGroupHasSV = true;
					}
				}
			}

			// 文字列のエンコーディング
			strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );
			// Encoding happens after the branch so the name values are escaped once, whichever
			// authority path set them.
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}
	// 下記以降で操作を継続
	
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

/* directCheck.jspf */

	if( strEventName == null ){
		// Checked before the logon check, so a request without eventName always goes to the flow
		// error page; return stops all later output, and the finally block still releases the page
		// context.
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
/* logonCheck.jspf */

	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		// A null session always ends up here, because loginUserInfoEVO stays null; the session
		// read on the next step therefore only runs with an existing session.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// 該当変数の生成
	LoginTimerEVO	loginTimerEVO		= (LoginTimerEVO)session.getAttribute( "EditLoginTimerEVO" );
	// The three raw int values from the edited settings object, read once and only used for
	// formatting.
	int				intAdminTimeout		= loginTimerEVO.getAdminTimeout();
	int				intSiteAdminTimeout	= loginTimerEVO.getSiteAdminTimeout();
	int				intUserTimeout		= loginTimerEVO.getUserTimeout();
	FormatUtil		formatUtil			= FormatUtil.getInstance();
	// Each value is formatted by getTimeStrByMili with false as the second argument, and the
	// result is printed as is inside the value cells below.
	String			strAdminTimeout		= formatUtil.getTimeStrByMili( intAdminTimeout, false );
	String			strSiteAdminTimeout	= formatUtil.getTimeStrByMili( intSiteAdminTimeout, false );
	String			strUserTimeout		= formatUtil.getTimeStrByMili( intUserTimeout, false );

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Labels and texts come from HTMLUtil item keys resolved with the request locale read at the
      // top.
      out.print(HTMLUtil.getItem("ITEM_648",locale));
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
      // submitAction and reinputAction differ only in the event name placed in the hidden
      // eventName field, LOGIN_TIMER_SUBMIT_EVENT or LOGIN_TIMER_REINPUT_EVENT. Each stops without
      // submitting when submitCommonAction() returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LOGIN_TIMER_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction reinputAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LOGIN_TIMER_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write(' ');
      out.print(HTMLUtil.getItem("ITEM_657","explanation",locale));
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      // Builds one explanation line from item ITEM_336 with the text of ITEM_026 (style buttonM)
      // passed in as its sub item.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation",locale));
      out.write("\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false so a plain form submit does nothing; the script functions call
      // submit(), which does not fire onSubmit. The response opens in the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\">\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" width=\"300\" HEIGHT=\"25\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      // Label cells use the finding1 style and value cells use finding2; the same pattern repeats
      // for the site admin and user rows.
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_651",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=\"285\">");
      out.print(HTMLUtil.getStyle(strAdminTimeout,"finding2"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" HEIGHT=\"25\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_652",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>");
      out.print(HTMLUtil.getStyle(strSiteAdminTimeout,"finding2"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD ALIGN=\"right\" HEIGHT=\"25\">\r\n\t\t\t    ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_653",locale)+"&nbsp;:&nbsp;","finding1"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>");
      out.print(HTMLUtil.getStyle(strUserTimeout,"finding2"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</FORM>\r\n</TABLE>\r\n</CENTER>\r\n<BR><BR>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // Parent null marks the group as a top-level tag; every attribute is set before doStartTag,
      // as the tag protocol requires.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(460);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // SKIP_BODY omits both buttons, EVAL_BODY_INCLUDE writes them straight to out, and any other
      // value buffers them through pushBody into a BodyContent handed to the tag.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The buttons are written again for as long as the group's doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The group is set as each button's parent so the button tag can reach its enclosing
          // group.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_168");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest( request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE ends the whole page at once; the handler is then not returned to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          // Handing the handler back to the pool lets the second button, and later requests, take
          // a handler from it.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_309");
          _jspx_th_bt_assetBt_1.setOnClickFunction("reinputAction");
          _jspx_th_bt_assetBt_1.setRequest( request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer, so the closing HTML below goes to the page and
          // not into the group's body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The footer scripts are written after the closing HTML tag, exactly as the included footer
      // fragment supplies them.
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error clears the buffered, uncommitted
      // output and passes the error to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect or SKIP_PAGE, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
