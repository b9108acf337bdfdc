/*
 * Renders an HTML page that lists management keys as radio buttons inside a POST form, with a
 * select button and a close button drawn by custom tags. _jspService first reads the login user
 * and the current site group from the session. It redirects to a flow error page when the request
 * has no eventName attribute, and to a logon error page when the session holds no login account.
 * Only after both checks does it read the ManagementKeyInfoEVO from the session and write the
 * markup. The two tag handler pools are created in _jspInit and released in _jspDestroy, and
 * _jspService borrows handlers from them and returns each one with reuse.
 */
package org.apache.jsp.jsp.maintenance.system.managementkey;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.managementkey.ManagementKeyInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class managementKeySelect_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Returns whatever JSPImageController holds for the given key.
	 */
	public String getJspImage( String key ){
		return JSPImageController.getString( key );
	}



  /**
   * Paths of the included fragments and the tag library this page depends on, exposed through
   * getDependants.
   */
  private static Vector jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
    jspx_dependants = new Vector(7);
    jspx_dependants.add("/jsp/inc/header.jspf");
    jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    jspx_dependants.add("/taglib/bt.tld");
    jspx_dependants.add("/jsp/inc/directCheck.jspf");
    jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of handlers for the button group tag; the name lists the attributes the page sets on it.
   */
  private TagHandlerPool _jspx_tagPool_bt_group_width_height_bgColor;
  /**
   * Pool of handlers for the individual button tag, shared by both buttons on the page.
   */
  private TagHandlerPool _jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID;

  public List getDependants() {
    return jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService calls get on them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_group_width_height_bgColor.release();
    _jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID.release();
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
      // The page asks for no error page and no session, with an 8192-char buffer and autoflush.
      // Because of the buffer, the whitespace written before the checks is not yet sent, so the
      // response can still be redirected.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      /*----------------------------------------------------------------------------*\

    共通処理の記述個所です。

\*----------------------------------------------------------------------------*/

	session = request.getSession(false);

	// The session was fetched with getSession(false), so it is null when none exists; no new
	// session is created here.
	Logger.debug(this,	 HTMLUtil.getJSPLog(request, session));


	String	contextPath	= request.getContextPath();
	Locale	locale		= request.getLocale();

	// The event name is read as a request attribute, not as a request parameter; a null value
	// triggers the flow error redirect below.
	String strEventName =
		(String)request.getAttribute( "eventName" );

	// These defaults remain when the session is null or holds no LoginUserInfoEVO.
	// loginUserInfoEVO then stays null, which triggers the logon redirect below.
	String			sessionID					= null;
	UserInfoEVO		loginUserInfoEVO			= null;
	String			strLoginUserID				= null;
	String			strLoginUserName			= null;
	String			strLoginUserAuthority		= null;
	boolean			isLoginUserCommon			= false;
	boolean 		isExportFlag				= false;
	boolean			isLoginUserHasSV			= false;
	String			strNowManageGroupID			= null;
	String			strNowManageGroupName		= null;
	boolean			isNowManageGroupHasSV		= false;


	if( session != null ){

		sessionID = session.getId();

		// ログイン情報EVOの取得
		loginUserInfoEVO =
			(UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null ){

			// ログインユーザーID、名前、権限の取得
			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// 現在管理対象サイトグループ情報EVOの取得
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){

				// Common users and authority "A00001" get this fixed group ID, and
				// strNowManageGroupName stays null.
				strNowManageGroupID = "g0000000000";

			} else if( strLoginUserAuthority.equals( "A00002" ) ){

				// For authority "A00002" the group comes from the session. If the attribute is
				// absent, the group ID and name stay null, as they do for any other authority.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
					(SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

				if( nowManageSiteGroupInfoEVO != null ){

					strNowManageGroupID =
						nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName =
						nowManageSiteGroupInfoEVO.getSiteGroupName();

					// ログインユーザーが現在管理対象サイトグループのスーパーバイザか
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						// The flag is set only when the login account equals the group's
						// supervisor value.
						isNowManageGroupHasSV = true;
					}

				}

			}

            // 名前をHTMLエンコード

			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			// Encoding runs after the branches, so it applies to whichever group name was set,
			// including none.
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}

	}
      /*----------------------------------------------------------------------------*\

    共通処理終了

\*----------------------------------------------------------------------------*/

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");
 /*----------------------------------------------------------------------------*\

    直接入力制御処理です
    直接入力の場合はエラーページを表示します

\*----------------------------------------------------------------------------*/

	// イベント名が指定されていない場合はエラーとします
	if( strEventName == null ){
		// The return stops the page here, so no markup follows the redirect.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;

	}
 /*----------------------------------------------------------------------------*\

    直接入力制御処理

\*----------------------------------------------------------------------------*/

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");
 /*----------------------------------------------------------------------------*\

    ログイン確認制御処理です
    ログインしていない場合はエラーページを表示します

\*----------------------------------------------------------------------------*/

	// ログイン情報がセッションに無い場合はエラーとします
	if( loginUserInfoEVO == null
	||  loginUserInfoEVO.getAccount() == null ){

		// Both a missing user EVO and a user EVO without an account lead to this redirect and
		// return.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;

	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	// Read only after the session and login checks have passed; it supplies the key map to list
	// and the key to preselect.
	ManagementKeyInfoEVO managementKeyInfoEVO =
		(ManagementKeyInfoEVO)session.getAttribute( "ManagementKeyInfoEVO" );
	SequencedHashMap<String,String> shmManagementKeyALL =
		managementKeyInfoEVO.getKeyMap();
	String strSelectManagementKey =
		managementKeyInfoEVO.getSelectKey();

out.write("\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
// The title text is looked up by item ID for the request's locale.
out.print( HTMLUtil.getItem( "ITEM_587", locale ) );
out.write("\r\n</TITLE>\r\n\r\n");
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

// selectAction submits inputForm and is the handler named by the select button below. openAction
// runs on load and calls openCommonAction, which this page does not define.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction selectAction(){\r\n\tdocument.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");

out.write("\r\n");
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem( "ITEM_589", "explanation2", locale ) );
out.write("\r\n<BR>\r\n");
// The explanation line embeds the label looked up for "ITEM_044" with style "buttonM".
out.print( HTMLUtil.getItemWithSub(	"ITEM_336", HTMLUtil.getItem( "ITEM_044", "buttonM", locale ), "explanation2", locale ) );
out.write("\r\n\r\n<CENTER>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<FORM action=\"");
out.print( contextPath );
// The hidden eventName tells the servlet which event to run on submit, and the target sends the
// response to the "_modalWin" window.
out.write("/Servlet\" method=\"POST\" name=\"inputForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"MANAGEMENT_KEY_SELECT_EXEC_EVENT\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=center >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t");

					// Walks the map by position from 0 to size-1, so the radio buttons appear in
					// the map's sequence order. get(i) gives the key used as the radio value, and
					// getValue(i) gives the display name, which is HTML-encoded before styling.
					for( int i =0; i < shmManagementKeyALL.size(); i++ ){
						String strKey = shmManagementKeyALL.get( i );
						String strName = StringUtil.getHTMLEncoding( shmManagementKeyALL.getValue( i ) );

out.write("\r\n\t\t\t\t\t\t<TR><TD>\r\n\t\t\t\t\t\t\t<INPUT type=\"radio\" name=\"selectManagementKey\" value=\"");
out.print( strKey );
out.write("\" ");
// Marks the radio whose key equals the stored selection. With keys "K1" and "K2" and a selected
// key of "K2", only the second radio is checked; if nothing matches, none is checked.
if ( strSelectManagementKey.equals( strKey ) ){out.print( "checked" );}
out.write(" >\r\n\t\t\t\t\t\t\t&nbsp;");
out.print( HTMLUtil.getStyle( strName, "finding1" ) );
out.write("\r\n\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t");

					}

out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</FORM>\r\n</TABLE>\r\n<BR>\r\n");
 /*-------------------------------------------------*\

	ボタン

\*-------------------------------------------------*/
	AssetBtGroupTag _jspx_th_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_bt_group_width_height_bgColor.get(AssetBtGroupTag.class);
	// The group tag has no parent, so it is the outer tag, and it receives its size and colour
	// before doStartTag.
	_jspx_th_bt_group_0.setPageContext(_jspx_page_context);
	_jspx_th_bt_group_0.setParent(null);
	_jspx_th_bt_group_0.setWidth(320);
	_jspx_th_bt_group_0.setHeight("40");
	_jspx_th_bt_group_0.setBgColor("#3F3F3F");
	int _jspx_eval_bt_group_0 = _jspx_th_bt_group_0.doStartTag();
	// SKIP_BODY would omit both buttons and go straight to the group's end tag.
	if (_jspx_eval_bt_group_0 != Tag.SKIP_BODY) {
		// For any result other than EVAL_BODY_INCLUDE, pushBody redirects out into a BodyContent,
		// so the group tag collects the buttons' output. popBody below restores the original
		// writer.
		if (_jspx_eval_bt_group_0 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_bt_group_0.setBodyContent((BodyContent) out);
			_jspx_th_bt_group_0.doInitBody();
		}
		// The body, meaning both buttons, is written again each time doAfterBody returns
		// EVAL_BODY_AGAIN.
		do {
            /*-------------------------------------------------*\

				選択ボタン

			\*-------------------------------------------------*/
out.write("\r\n    ");
	AssetBtTag _jspx_th_bt_button_0 = (AssetBtTag) _jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID.get(AssetBtTag.class);
	_jspx_th_bt_button_0.setPageContext(_jspx_page_context);
	// Setting the group as parent links each button to its enclosing group tag.
	_jspx_th_bt_button_0.setParent(_jspx_th_bt_group_0);
	_jspx_th_bt_button_0.setBtID("BT_030");
	_jspx_th_bt_button_0.setB_MsgID("B_MSG_293");
	// The name must match the selectAction script function written in the head.
	_jspx_th_bt_button_0.setOnClickFunction("selectAction");
	_jspx_th_bt_button_0.setRequest(request);
	_jspx_th_bt_button_0.doStartTag();
	// On SKIP_PAGE the page ends here, and the handler is not returned to the pool.
	if (_jspx_th_bt_button_0.doEndTag() == Tag.SKIP_PAGE)
		return;
	_jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_button_0);
 /*-------------------------------------------------*\

	閉じるボタン

\*-------------------------------------------------*/
out.write("\r\n    ");
		AssetBtTag _jspx_th_bt_button_1 = (AssetBtTag) _jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID.get(AssetBtTag.class);
		_jspx_th_bt_button_1.setPageContext(_jspx_page_context);
		_jspx_th_bt_button_1.setParent(_jspx_th_bt_group_0);
		_jspx_th_bt_button_1.setBtID("BT_025");
		_jspx_th_bt_button_1.setB_MsgID("B_MSG_073");
		// This button runs window.close instead of a page function.
		_jspx_th_bt_button_1.setOnClickFunction("window.close");
		_jspx_th_bt_button_1.setRequest(request);
		_jspx_th_bt_button_1.doStartTag();
		if (_jspx_th_bt_button_1.doEndTag() == Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_bt_button_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_button_1);
out.write('\r');
out.write('\n');
		// Any result other than EVAL_BODY_AGAIN leaves the loop after a single pass.
		int evalDoAfterBody = _jspx_th_bt_group_0.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_bt_group_0 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.popBody();
	}
}
// The group's end tag runs after its body, whether or not the body was evaluated.
if (_jspx_th_bt_group_0.doEndTag() == Tag.SKIP_PAGE)
	return;
_jspx_tagPool_bt_group_width_height_bgColor.reuse(_jspx_th_bt_group_0);
 /*----------------------------------------------------------------------------*\

    フッター処理起動

\*----------------------------------------------------------------------------*/

out.write("\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");

 /*----------------------------------------------------------------------------*\

	デバッグ・フッター処理です

\*----------------------------------------------------------------------------*/

out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
// These debug and footer scripts are written after the closing HTML tag.
out.print( contextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
 // フッター処理終了
     } catch( Throwable t ){
      // SkipPageException only ends the page. Any other Throwable clears the buffered output and
      // is handed to the page context for error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects, so the page context is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
