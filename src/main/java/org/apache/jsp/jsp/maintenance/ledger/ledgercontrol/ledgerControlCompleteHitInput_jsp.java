/*
 * Renders a modal HTML page that shows the keyword held in the session's
 * LedgerControlDetailInfoEVO in an editable text field. It also shows two buttons that open a
 * further modal dialog, and a bottom group with add and cancel buttons. _jspService first rebuilds
 * login and managed-group state from the session, then redirects to an error page when the request
 * has no eventName attribute or no logged-in user, and only then writes the head, the scripts and
 * the form. Button markup comes from AssetBtTag and AssetBtGroupTag handlers borrowed from three
 * TagHandlerPool fields, which _jspInit creates and _jspDestroy releases. Each button helper
 * returns true when its tag asks to skip the rest of the page, and the caller then returns at
 * once.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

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
import javax.servlet.jsp.tagext.JspTag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * HttpJspBase drives the life cycle: _jspInit once, then _jspService per request, then
 * _jspDestroy. JspSourceDependent exposes the included fragments through getDependants.
 */
public final class ledgerControlCompleteHitInput_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Passes the key straight to JSPImageController.getString, with no caching or fallback here.
	 */
	public String getJspImage( String key ){
		return	JSPImageController.getString( key );
	}

  /**
   * Paths of the included fragments and tag library this page depends on. The static block fills
   * it once at class load, and getDependants returns this same Vector.
   */
  private static Vector _jspx_dependants;
  static {
    // An initial capacity of 7 matches the seven add calls below, so the Vector never has to grow.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of AssetBtTag handlers that carry an onClick function argument. _jspx_meth_asset_bt_0 and
   * _jspx_meth_asset_bt_1 take a handler with get and hand it back with reuse.
   */
  private TagHandlerPool _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody;
  /**
   * Pool for the AssetBtGroupTag that wraps the bottom button row; only
   * _jspx_meth_asset_bt_group_2 uses it.
   */
  private TagHandlerPool _jspx_tagPool_asset_bt_group_width_height_bgColor;
  /**
   * Pool of AssetBtTag handlers without an onClick argument, used by the add and cancel buttons
   * inside the group.
   */
  private TagHandlerPool _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool is built from the servlet config. The fields are null until this runs, so a get
   * before it would throw a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_asset_bt_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all three pools; the button helpers must not run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody.release();
    _jspx_tagPool_asset_bt_group_width_height_bgColor.release();
    _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody.release();
  }

  /**
   * Builds the page for one request. Header state is computed first, then both redirect checks run
   * before any markup beyond blank lines is written. Because of that order, sendRedirect runs
   * while the 8192-byte buffer holds only whitespace and the response is not yet committed.
   */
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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no session creation, an 8192-byte buffer and autoflush.
      // The session is therefore fetched below with getSession(false), which returns null when
      // none exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
    			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//========[ヘッダー共通処理Start]========
	HttpSession	i_objSession			= request.getSession(false);

    // Logged at debug level before any check, so requests that are later redirected are logged
    // too.
    Logger.debug( this, HTMLUtil.getJSPLog( request, i_objSession ) );

	// This prefix goes in front of every stylesheet, script, redirect and form URL written below.
	String		i_strContextPath			= request.getContextPath();
	Locale		i_objLocale					= request.getLocale();

	//イベント名保持エリア取得
	String		i_strEventName			= (String) request.getAttribute( "eventName" );

	//★初期化
	String		i_strSessionID					= null;
	// These keep their null or false defaults when there is no session or no LoginUserInfoEVO in
	// it; the login check below turns that case into a redirect.
	UserInfoEVO	i_objLoginUserInfoEVO		= null;
	String		i_strLoginUserID				= null;
	String		i_strLoginUserName				= null;
	String		i_strLoginUserAuthority			= null;
	boolean		i_bLoginUserCommon				= false;
	boolean		i_isExportFlag					= false;
	boolean		i_bLoginUserHasSV				= false;
	// The common flag or authority "A00001" fixes this id to "g0000000000". Authority "A00002"
	// takes the id and name from NowManageSiteGroupInfoEVO in the session, and any other authority
	// leaves both null. Example: common false, authority "A00002", and a session group whose
	// supervisor equals the login account gives that group's id and name, with
	// i_bNowManageGroupHasSV true.
	String		i_strNowManageGroupID			= null;
	String		i_strNowManageGroupName			= null;
	boolean		i_bNowManageGroupHasSV			= false;

	//★サーバー側のセッション情報取得
	if( i_objSession != null ){
		//セッションID
		i_strSessionID            = i_objSession.getId();
		//ログインユーザ情報
		i_objLoginUserInfoEVO     = (UserInfoEVO)			i_objSession.getAttribute( "LoginUserInfoEVO" );
		//情報取得OK？
		if(i_objLoginUserInfoEVO != null){

			//ログインユーザ
			i_strLoginUserID          = i_objLoginUserInfoEVO.getAccount();
			//ログインユーザー名
			i_strLoginUserName        = i_objLoginUserInfoEVO.getUserName();
			//ログインユーザ権限
			i_strLoginUserAuthority   = i_objLoginUserInfoEVO.getAuthority();
			//共通管理者フラグ
			i_bLoginUserCommon        = i_objLoginUserInfoEVO.getCommon();
			//エクスポートフラグ
			i_isExportFlag            = i_objLoginUserInfoEVO.getExportFlag();
			//ログインユーザーが組情報にSVとして属しているか？
			i_bLoginUserHasSV         = i_objLoginUserInfoEVO.getHasSV();

			//管理対象グループ取得
			if(i_bLoginUserCommon || i_strLoginUserAuthority.equals("A00001")){
				//共通管理者or通管理者?
				//管理対象グループは g0000000000 となる。
				i_strNowManageGroupID   = "g0000000000";
			}else if(i_strLoginUserAuthority.equals("A00002")){
				//SV?
				SiteGroupInfoEVO i_objNowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)i_objSession.getAttribute( "NowManageSiteGroupInfoEVO" );
				//情報取得OK？
				if(i_objNowManageSiteGroupInfoEVO != null){
					//管理グループID
					i_strNowManageGroupID   = i_objNowManageSiteGroupInfoEVO.getSiteGroupID();
					//管理グループ名
					i_strNowManageGroupName = i_objNowManageSiteGroupInfoEVO.getSiteGroupName();
					//ログインユーザーは対象グループのSVか？
					if(i_strLoginUserID != null && i_strLoginUserID.equals( i_objNowManageSiteGroupInfoEVO.getSuperVisor() ))
					{
						// Set only on an exact string match between the login account and the
						// group's supervisor. The null guard keeps a missing account from ever
						// matching.
						i_bNowManageGroupHasSV = true;
					}

				}
			}

			//HTMLエンコード
			i_strLoginUserName   = StringUtil.getHTMLEncoding( i_strLoginUserName );
			//HTMLエンコード
			i_strNowManageGroupName = StringUtil.getHTMLEncoding( i_strNowManageGroupName );

		}

	}

	//========[ヘッダー共通処理End]========

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	// Holds the target of whichever check fails first. A request without the eventName attribute
	// goes to flowErr.jsp even when the user is not logged in. Only after that does a missing
	// LoginUserInfoEVO or account send the request to logonErr.jsp. Each check returns right after
	// sendRedirect, so no page markup follows it.
	String		i_strForwardPath	= null;

	//イベントフロー正常判定1 (Nothingならエラーにとばす)
	if(i_strEventName == null){
		//エラーページにとばす
		i_strForwardPath = i_strContextPath + "/jsp/err/flowErr.jsp";
		//ページ転送
		response.sendRedirect( i_strForwardPath );
		//リターン
		return;
	}

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	//ログイン判定(セッションタイムアウトはエラーにとばす)
	if(i_objLoginUserInfoEVO == null || i_objLoginUserInfoEVO.getAccount() == null ){
		//エラーページにとばす
		i_strForwardPath = i_strContextPath + "/jsp/err/logonErr.jsp";
		//ページ転送
		response.sendRedirect( i_strForwardPath );
		//リターン
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	// i_objSession cannot be null here: the login check only passes when LoginUserInfoEVO was read
	// from a session.
	LedgerControlDetailInfoEVO	i_objLedgerControlDetailInfoEVO =
			(LedgerControlDetailInfoEVO) i_objSession.getAttribute(
				"LedgerControlDetailInfoEVO" );
	String				i_strKeyward									=
			i_objLedgerControlDetailInfoEVO.getKeyword();

	// Encoded because the value is printed inside the quoted value attribute of the keyward input;
	// a raw double quote in the keyword would otherwise end the attribute early.
	i_strKeyward								=
			StringUtil.getHTMLEncoding(
				i_strKeyward
			);

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
// The title is the item ITEM_832, localized for the request locale.
out.print( HTMLUtil.getItem( "ITEM_832", i_objLocale ) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( i_strContextPath );
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( i_strContextPath );
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( i_strContextPath );
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( i_strContextPath );
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print( i_strContextPath );
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( i_strContextPath );
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction addAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value = \"LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction entryEditAction(type){\r\n\tvar status   = ");
// The dialog feature string comes from ShowModalDialogOption for LEDGER_CONTROL_ENTRY_EDIT and the
// locale, and is printed as a JavaScript expression.
out.print( ShowModalDialogOption.getWindowOptions( "LEDGER_CONTROL_ENTRY_EDIT", i_objLocale ) );
out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
out.print( i_strContextPath );
out.write("/jsp/modalWin.jsp?eventName=LEDGER_CONTROL_ENTRY_EDIT_START_EVENT&type=\" + type, window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.returnValue = false;\r\n\twindow.close();\r\n}\r\n\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" ");
// onContextMenu returns false so the context menu never opens, and onLoad runs openAction.
out.write(" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem( "ITEM_401", "explanation2", i_objLocale ) );
// ITEM_585, rendered with class buttonM, is passed as the second argument of getItemWithSub for
// ITEM_336.
out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_585", "buttonM", i_objLocale ), "explanation2", i_objLocale ) );
out.write("\r\n<BR>\r\n");
out.print( HTMLUtil.getItem( "ITEM_848", "explanation2", i_objLocale ) );
out.write("\r\n<BR>\r\n<CENTER>\r\n<FORM action=\"");
out.print( i_strContextPath );
// onSubmit returns false, so pressing Enter in the text field does not post the form. Only the
// explicit submit() in addAction sends it, because calling form.submit() bypasses the onsubmit
// handler. The response is aimed at the _modalWin window.
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\"");
// Left empty here; addAction fills it just before submitting.
out.write(" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<TABLE>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t");
out.write("\r\n\t\t\t\t");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_834", i_objLocale ) + "&nbsp;:&nbsp;", "br_10" ) );
out.write("\r\n\t\t\t\t<INPUT type=\"text\" name=\"keyward\" size=");
// The field is 60 characters wide, and its maximum input length comes from
// StaticFinal.INPUT_MAXLENGTH.
out.print( 60 );
out.write(" maxLength=");
out.print( StaticFinal.INPUT_MAXLENGTH );
out.write(" value=\"");
out.print( i_strKeyward );
out.write("\"");
out.write(" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=center >\r\n\t\t\t\t");
out.write("\r\n\t\t\t\t");
out.write("\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><TR>\r\n\t\t\t\t\t<TR><TD>");
out.print( HTMLUtil.getItem( "ITEM_835", "br_10", i_objLocale ) );
out.write("</TD></TR>\r\n\t\t\t\t\t<TR><TD>");
out.print( HTMLUtil.getItem( "ITEM_836", "br_10", i_objLocale ) );
out.write("</TD></TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n<TABLE ");
out.write("border=\"0\" ");
out.write("HEIGHT=\"65\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
out.write("\r\n\t\t\t");
// The first entry-edit button passes type "1". A true return means a tag asked to skip the page,
// so nothing more is written.
if (_jspx_meth_asset_bt_0(_jspx_page_context, request))
        return;
out.write("\r\n\t\t</TD>\r\n\t\t<TD>");
out.print( HTMLUtil.getStyle("&nbsp;\uff65\uff65\uff65&nbsp;","br_10_b" ) );
out.write("</TD>\r\n\t\t<TD>\r\n\t\t\t");
out.write("\r\n\t\t\t");
out.print( HTMLUtil.getItem( "ITEM_845", "br_08", i_objLocale ) );
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
out.write("\r\n\t\t\t");
// The second entry-edit button passes type "0"; it is otherwise built like the first.
if (_jspx_meth_asset_bt_1(_jspx_page_context, request))
        return;
out.write("\r\n\t\t</TD>\r\n\t\t<TD>");
out.print( HTMLUtil.getStyle("&nbsp;\uff65\uff65\uff65&nbsp;","br_10_b" ) );
out.write("</TD>\r\n\t\t<TD>\r\n\t\t\t");
out.write("\r\n\t\t\t");
out.print( HTMLUtil.getItem( "ITEM_846", "br_08", i_objLocale ) );
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n<BR>\r\n\r\n");
// Bottom row: the add and cancel buttons inside a button group.
if (_jspx_meth_asset_bt_group_2(_jspx_page_context, request))
        return;
out.write("\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( i_strContextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( i_strContextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException just ends the page. Any other throwable first discards the unflushed
      // buffered output, then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
      // context always goes back to the factory once it has been obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Borrows a handler from the with-argument pool, sets it up as a top-level tag with ids BT_132 and
 * B_MSG_339, and makes its click call entryEditAction with "1". The handler goes back to the pool
 * only after doEndTag returns something other than SKIP_PAGE.
 */
private boolean _jspx_meth_asset_bt_0(PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_0 = (AssetBtTag) _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_0.setParent(null);
    _jspx_th_asset_bt_0.setBtID("BT_132");
    _jspx_th_asset_bt_0.setB_MsgID("B_MSG_339");
    _jspx_th_asset_bt_0.setOnClickFunction("entryEditAction");
    _jspx_th_asset_bt_0.setOnClickFunctionArgument("1");
    _jspx_th_asset_bt_0.setRequest(request);
    // The tag has no body, so the doStartTag result is not checked.
    _jspx_th_asset_bt_0.doStartTag();
    if (_jspx_th_asset_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody.reuse(_jspx_th_asset_bt_0);
    return false;
  }

/**
 * Same as _jspx_meth_asset_bt_0 except for the id BT_139 and the argument "0", which becomes the
 * type parameter of the dialog URL.
 */
private boolean _jspx_meth_asset_bt_1(PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_1 = (AssetBtTag) _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_1.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_1.setParent(null);
    _jspx_th_asset_bt_1.setBtID("BT_139");
    _jspx_th_asset_bt_1.setB_MsgID("B_MSG_339");
    _jspx_th_asset_bt_1.setOnClickFunction("entryEditAction");
    _jspx_th_asset_bt_1.setOnClickFunctionArgument("0");
    _jspx_th_asset_bt_1.setRequest(request);
    _jspx_th_asset_bt_1.doStartTag();
    if (_jspx_th_asset_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_asset_bt_with_argument_onClickFunctionArgument_onClickFunction_BT_ID_B_MsgID_nobody.reuse(_jspx_th_asset_bt_1);
    return false;
  }

/**
 * Sets the group to width 600, height "40" and background #3F3F3F. SKIP_BODY from doStartTag skips
 * the body. EVAL_BODY_INCLUDE writes the body straight to the page writer. Any other value pushes
 * a BodyContent, so the group captures the buttons' markup itself.
 */
private boolean _jspx_meth_asset_bt_group_2(PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
    // This local writer is swapped for the BodyContent by pushBody and restored by popBody.
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_asset_bt_group_2 = (AssetBtGroupTag) _jspx_tagPool_asset_bt_group_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_asset_bt_group_2.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_group_2.setParent(null);
    _jspx_th_asset_bt_group_2.setWidth(600);
    _jspx_th_asset_bt_group_2.setHeight("40");
    _jspx_th_asset_bt_group_2.setBgColor("#3F3F3F");
    int _jspx_eval_asset_bt_group_2 = _jspx_th_asset_bt_group_2.doStartTag();
    if (_jspx_eval_asset_bt_group_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_asset_bt_group_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // pushBody makes the BodyContent the page context's current writer, so the child tags'
        // output lands in it. doInitBody runs once, before the first pass.
        out = _jspx_page_context.pushBody();
        _jspx_th_asset_bt_group_2.setBodyContent((BodyContent) out);
        _jspx_th_asset_bt_group_2.doInitBody();
      }
      // The body is repeated while doAfterBody returns EVAL_BODY_AGAIN, and each pass renders both
      // buttons again.
      do {
        out.write("\r\n    ");
        // A true return from a child means SKIP_PAGE. It passes straight up, so _jspService
        // returns too.
        if (_jspx_meth_asset_bt_3((JspTag) _jspx_th_asset_bt_group_2, _jspx_page_context, request))
          return true;
        out.write("\r\n    ");
        if (_jspx_meth_asset_bt_4((JspTag) _jspx_th_asset_bt_group_2, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_asset_bt_group_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody runs only when pushBody did, which keeps the page context's writer stack balanced.
      if (_jspx_eval_asset_bt_group_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_asset_bt_group_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_asset_bt_group_width_height_bgColor.reuse(_jspx_th_asset_bt_group_2);
    return false;
  }

/**
 * Add button with ids BT_036 and B_MSG_331, whose click calls addAction. Its parent is set to the
 * group tag, so the tag can reach the group through getParent.
 */
private boolean _jspx_meth_asset_bt_3(JspTag _jspx_th_asset_bt_group_2, PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_3 = (AssetBtTag) _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_3.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_asset_bt_group_2);
    _jspx_th_asset_bt_3.setBtID("BT_036");
    _jspx_th_asset_bt_3.setB_MsgID("B_MSG_331");
    _jspx_th_asset_bt_3.setOnClickFunction("addAction");
    _jspx_th_asset_bt_3.setRequest(request);
    _jspx_th_asset_bt_3.doStartTag();
    if (_jspx_th_asset_bt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody.reuse(_jspx_th_asset_bt_3);
    return false;
  }

/**
 * Cancel button with ids BT_025 and B_MSG_073, whose click calls cancelAction; it is parented to
 * the group the same way as the add button.
 */
private boolean _jspx_meth_asset_bt_4(JspTag _jspx_th_asset_bt_group_2, PageContext _jspx_page_context, HttpServletRequest request)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_4 = (AssetBtTag) _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_4.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_asset_bt_group_2);
    _jspx_th_asset_bt_4.setBtID("BT_025");
    _jspx_th_asset_bt_4.setB_MsgID("B_MSG_073");
    _jspx_th_asset_bt_4.setOnClickFunction("cancelAction");
    _jspx_th_asset_bt_4.setRequest(request);
    _jspx_th_asset_bt_4.doStartTag();
    if (_jspx_th_asset_bt_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_asset_bt_onClickFunction_BT_ID_B_MsgID_nobody.reuse(_jspx_th_asset_bt_4);
    return false;
  }
}
