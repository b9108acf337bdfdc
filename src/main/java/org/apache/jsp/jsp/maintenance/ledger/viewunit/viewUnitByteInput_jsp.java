/*
 * Renders a pop-up page that lists the byte decode items held in the session, with buttons to
 * confirm, cancel, add an item through a modal dialog, or delete a row. _jspInit builds two pools
 * of AssetBtTag handlers and _jspDestroy releases them; between those calls every request in
 * _jspService borrows handlers from these pools. _jspService reads the logged-in user from the
 * session and redirects away when the request has no eventName attribute or no logged-in user. It
 * then writes the HTML head and client scripts, and one table row per item. The scripts fill the
 * hidden eventName and selectIndex fields and post the form to /Servlet in the window named
 * _modalWin.
 */
package org.apache.jsp.jsp.maintenance.ledger.viewunit;

import java.io.IOException;
import java.util.ArrayList;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeListEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class viewUnitByteInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Looks up the string for the given key through JSPImageController and returns whatever it
   * returns.
   */
  public String getJspImage( String key ) {
    return JSPImageController.getString(key);
  }


  /**
   * Lists the included fragments and the tag library this page depends on, returned by
   * getDependants; the initial capacity of 7 equals the seven entries added below.
   */
  private static Vector _jspx_dependants;
  /**
   * Pool of button handlers configured with a button ID, message ID, click function and request;
   * the confirm, close and add buttons all take their handlers from it.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Pool for the per-row delete buttons, which also receive click-function arguments; it is kept
   * apart from the plain button pool.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody;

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
   * Both pools are created once per servlet instance from its config, so they must exist before
   * any _jspService call uses get on them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns the pooled tag handlers when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.release();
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
      // The content type is set before the page context and its writer exist, so the Shift_JIS
      // charset applies to everything written.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (session flag false), an 8192-byte buffer and
      // autoflush; the buffer keeps the few line breaks written before the redirect checks
      // uncommitted, so sendRedirect can still run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// jspファイルのclass/methodを出力
    session = request.getSession(false); // セッションオブジェクト取得
	// getSession(false) above returns null when no session exists, and no new session is created;
	// the null case is handled by the checks that follow.
	Logger.debug(this, HTMLUtil.getJSPLog( request, session ) );

  
			// コンテキストパスの取得(例：/webBalance)
			// Locale情報の取得(LangCodeJ ja_JP,LangCodeE en_GB)
			// イベント名称の取得(ブラウザで入力され、Servletで設定されたobject)
			String contextPath = request.getContextPath();
			Locale locale      = request.getLocale();
			// The event name is a request attribute, not a parameter; a null here means the
			// request did not set it, and the page redirects to the flow error page further down.
			String strEventName = (String)request.getAttribute("eventName");

			// セッション情報の取得
			String      sessionID           = null;
			UserInfoEVO loginUserInfoEVO    = null;
			String      strLoginUserID      = null;
			String      strLoginUserName    = null;
			String      strLoginUserAuthority = null;
			boolean     isLoginUserCommon   = false;
			boolean     isExportFlag        = false; // CSV出力可否
			boolean     isLoginUserHasSV    = false; // ログインユーザがSVかどうか
			String      strNowManageGroupID = null;
			String      strNowManageGroupName = null;
			boolean     isNowManageGroupHasSV = false; // 管理サイトグループのSVとログインユーザが一致するかどうか

		    // セッションが無効化されているかどうかチェック
			if( session != null ) {
				// セッションIDの取得
				sessionID = session.getId();
		
				// ログインユーザIDの取得(ログオンしていないときは、null)
				loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
				if( loginUserInfoEVO != null ) {
					strLoginUserID        = loginUserInfoEVO.getAccount();
					strLoginUserName      = loginUserInfoEVO.getUserName();
					strLoginUserAuthority = loginUserInfoEVO.getAuthority();
					isLoginUserCommon     = loginUserInfoEVO.getCommon();
					isExportFlag          = loginUserInfoEVO.getExportFlag(); // CSV出力可否
					isLoginUserHasSV      = loginUserInfoEVO.getHasSV(); // ログインユーザがSVかどうか
					// Common users and authority A00001 get the fixed top group ID; A00002 takes
					// the group from the session; any other authority leaves the group ID, its
					// name and the SV flag at null or false.
					if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
						strNowManageGroupID = "g0000000000"; // 共通ユーザと管理者はトップグループ固定
					} else if( strLoginUserAuthority.equals("A00002") ) {
						// 管理サイトグループ情報の取得(認証がグループマネージャーでログオンしていないときは、null)
						SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
						if( nowManageSiteGroupInfoEVO != null ) {
							strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
							strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
							// True only when the login ID is non-null and equals the group's
							// supervisor ID; a missing supervisor therefore gives false.
							isNowManageGroupHasSV = (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ? true: false); // ログインユーザIDとSVIDが一致するかどうかチェック
						}
					}
					// Both names are HTML-encoded here; a null group name is passed to the encoder
					// as is when the user has no managed group.
					strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
					strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
				}
			}
					
	
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');

	// The redirect is followed by return so that nothing more is rendered; the finally block still
	// releases the page context.
	if( strEventName == null ) {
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

		// This also covers a missing session, because loginUserInfoEVO stays null when session is
		// null; from here on session is therefore non-null.
		if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
			response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
			return;
		}
	
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


	// Reads the item list under EditByteItemDecodeListEVO and the filter map under
	// shmDecodeWithFilter from the session; the list's order gives the row indexes sent back on
	// delete.
	ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditByteItemDecodeListEVO");
	ArrayList<ItemDecodeEVO> listBYTEDecodeItem = itemDecodeListEVO.getItemDecodeEVOList();
	SequencedHashMap<String, String> shmDecodeWithFilter = (SequencedHashMap<String, String>)session.getAttribute("shmDecodeWithFilter");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_735", locale) ); // Note ここからjspファイル独自のタイトル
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
      // confirmAction replaces the contents of actionArea with the hidden execMSG block before
      // submitting. In deleteAction an isFilter of 1 selects confirmation S_MSG_058 and any other
      // value S_MSG_021. A true return from submitCommonAction stops the submit.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionArea\").innerHTML = document.getElementById(\"execMSG\").innerHTML;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_BYTE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 削除\r\nfunction deleteAction( isFilter, selectIndex ){\t\r\n\tif (isFilter == 1){\r\n\t\t");
      out.write("\r\n\t\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_058", locale) );
      out.write("\" ) ) return;\r\n\t} else {\r\n\t\t");
      out.write("\r\n\t\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_021", locale) );
      out.write("\" ) ) return;\t\t\r\n\t}\r\n\t\r\n\tdocument.actionForm.eventName.value   = \"VIEW_UNIT_BYTE_DELETE_EVENT\";\r\n\tdocument.actionForm.selectIndex.value = selectIndex;\r\n\tdocument.actionForm.submit();\r\n}\r\n// 中止\r\nfunction closeAction(){\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_027", locale) );
      out.write("\" ) ) return;\r\n\twindow.close();\r\n}\r\n// 項目追加\r\nfunction inputAction(){\r\n\tvar status   = ");
      // The modal dialog opens with the window options registered for COMMON_LEDGER_SELECT.
      // reLoadAction runs only when the dialog returns a truthy value, which redraws the list with
      // the added item.
      out.print( ShowModalDialogOption.getWindowOptions("COMMON_LEDGER_SELECT", locale) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=VIEW_UNIT_BYTE_FIELD_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\n// 再表示\r\nfunction reLoadAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_BYTE_INPUT_RELOAD_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n<CENTER>\r\n\r\n<TABLE BORDER=\"0\" width=640 >\r\n\t<FORM action=\"");
      out.print( contextPath );
      // The form posts to /Servlet with target _modalWin, so each event's response opens in that
      // window; selectIndex is filled only by deleteAction.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\"  target=\"_modalWin\">\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t\t<INPUT type=\"hidden\" name=\"selectIndex\" >\r\n\t</FORM>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_741", "explanation2", locale) );
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale) );
      out.write("\r\n       \t</TD>\r\n\t    <TD align=right width=\"75px\">\r\n\t\t    ");

		// Each button follows the same sequence: borrow a handler from the pool, set its page
		// context, a null parent for a top-level tag, and its attributes, then run start and end
		// tag. SKIP_PAGE from doEndTag ends the method at once without returning the handler to
		// the pool; otherwise reuse hands it back.
		AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_0.setParent(null);
		_jspx_th_bt_assetBt_0.setBtID("BT_024");
		_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_070");
		_jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
		_jspx_th_bt_assetBt_0.setRequest(request);
		_jspx_th_bt_assetBt_0.doStartTag();
		if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD align=right width=\"65px\">\r\n\t\t    ");

		// The close button calls closeAction, which asks for confirmation with S_MSG_027 and then
		// closes the window.
		AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_1.setParent(null);
		_jspx_th_bt_assetBt_1.setBtID("BT_144");
		_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
		_jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
		_jspx_th_bt_assetBt_1.setRequest(request);
		_jspx_th_bt_assetBt_1.doStartTag();
		if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\t\t\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<TABLE border=\"0\" >\r\n\t<TR>\r\n\t\t<TD width=\"640\" id=\"actionArea\" height=\"30\" >\r\n\t\t    ");
      out.write("\r\n\t\t\t");

		// This button sits inside actionArea, so confirmAction's innerHTML swap replaces it with
		// the running message.
		AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_2.setParent(null);
		_jspx_th_bt_assetBt_2.setBtID("BT_067");
		_jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_322");
		_jspx_th_bt_assetBt_2.setOnClickFunction("inputAction");
		_jspx_th_bt_assetBt_2.setRequest(request);
		_jspx_th_bt_assetBt_2.doStartTag();
		if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD align=\"center\" >\r\n\t\t\t");

				// An empty list shows message ITEM_739 in place of the table, and no delete
				// buttons are drawn.
				if(listBYTEDecodeItem.size() > 0) {
			
      out.write("\t\t\t\r\n\t\t\t\t<DIV style=\"overflow-y:auto;height:209\">\r\n\t\t\t\t<TABLE border=\"1\"  cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=300px  height=30px align=center>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_005", "wh_10_b", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=300px height=30px align=\"center\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_006", "wh_10_b", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD align=\"center\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_008", "wh_10_b", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\t\t\t\t\t\t\t\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						// Loop index i is both the row's position in the session list and the
						// value later placed in selectIndex; for example the third row sends 2.
						for ( int i=0; i<listBYTEDecodeItem.size(); i++ ) {
							ItemDecodeEVO itemDecodeEVO = listBYTEDecodeItem.get(i);	

							String strByteLedgerDisplayName   =	itemDecodeEVO.getLedgerDisplayName();
							String strByteClassificationName  = itemDecodeEVO.getClassification();
							
							// The filter lookup below is made with this encoded classification
							// name, not the raw value from the item.
							strByteLedgerDisplayName  =	StringUtil.getHTMLEncoding( strByteLedgerDisplayName );
							strByteClassificationName = StringUtil.getHTMLEncoding( strByteClassificationName );
							
						
      out.write("\r\n\t\t\t\t\t\t<TR bgColor=#FFFFFF>\r\n\t\t\t\t\t\t\t<TD width=300px  height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strByteLedgerDisplayName, "br_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD width=300px height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strByteClassificationName, "br_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");

		AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_3.setParent(null);
		_jspx_th_bt_assetBt_3.setBtID("BT_029");
		_jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_297");
		_jspx_th_bt_assetBt_3.setOnClickFunction("deleteAction");
		// The first argument is 1 when the filter map has a non-null value for the classification
		// name and 0 otherwise, and the second is row index i. Together they match
		// deleteAction(isFilter, selectIndex); for example a filtered first row gives 1 and 0.
		_jspx_th_bt_assetBt_3.setOnClickFunctionArgument(shmDecodeWithFilter.get(strByteClassificationName) != null ? 1 : 0);
		_jspx_th_bt_assetBt_3.setOnClickFunctionArgument(i);
		_jspx_th_bt_assetBt_3.setRequest(request);
		_jspx_th_bt_assetBt_3.doStartTag();
		if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t</TD>\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						}
						
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t\t\t");

				} else {
			
      out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_739", "bw_14_b4", locale) );
      out.write("\r\n\t\t\t");

				}
			
      // The execMSG block stays hidden; confirmAction copies its scrolling message into actionArea
      // while the confirm request is sent.
      out.write("\t\t\t\t\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n<DIV id=\"execMSG\" style=\"display:none\" >\r\n\t<TABLE><TR>\r\n\t\t<TD>\r\n\t\t\t<MARQUEE width=620px  >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_768", "re_10_b", locale) );
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_220", "re_10_b", locale) );
      out.write("\r\n\t\t\t</MARQUEE>\r\n\t\t</TD>\r\n\t</TR></TABLE>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch( Throwable t ) {
      // A SkipPageException means rendering was stopped on purpose and is ignored. For any other
      // error, buffered output is discarded when there is a buffer, and the page context then
      // handles the exception.
      if( !(t instanceof SkipPageException) ){
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if( _jspx_page_context != null ) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
      // context is always released once it was obtained from a factory.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
