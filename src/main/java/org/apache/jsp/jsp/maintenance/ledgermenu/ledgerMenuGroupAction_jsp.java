/*
 * Renders the HTML page for one ledger menu group, picked by the targetID request attribute, that
 * lets the user reorder, delete or move it. The page first checks that the request carries an
 * event name and that the session holds a logged-in user, redirecting otherwise. It then reads the
 * menu tree from the session's LedgerMenuInfoEVO and draws the target's children and grandchildren
 * as a two-level tree with connector images. It adds buttons built from pooled AssetBtTag handlers
 * and lists the menus the group may be moved under. Browser functions post the hidden actionForm
 * with an event name, or open a modal dialog for ordering. The grandchild flag set while drawing
 * the tree later decides whether any top-level groups are offered as destinations.
 */
package org.apache.jsp.jsp.maintenance.ledgermenu;

import java.io.IOException;
import java.net.URLEncoder;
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
import jp.co.prideza.event.maintenance.ledgermenu.LedgerMenuInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for this page, built on the Jasper runtime base class; the tag pool field is its only
 * per-instance state and is shared by every request.
 */
public final class ledgerMenuGroupAction_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Resolves an image key to the value printed into CSS url() and IMG SRC attributes, by
   * delegating to JSPImageController.getString; used for backgrounds and tree connectors.
   */
  public String getJspImage( String strKey ){
		return JSPImageController.getString(strKey);
	}

  /**
   * Fragments and tag library this page is built from, returned by getDependants so the JSP
   * container can check whether the page is stale when one of them changes.
   */
  private static Vector dependants;
  static {
    dependants = new Vector(7);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of AssetBtTag handlers created in _jspInit and released in _jspDestroy; each button below
   * takes a handler with get and hands it back with reuse.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the whole response in one pass: context setup, session and user checks, menu data
   * lookup, then the head, buttons, tree and move list, with exceptions handled in the catch and
   * the page context always released in finally.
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
      // Arguments are no error page, needsSession false, an 8192-character buffer and autoflush
      // on; because no session is created here, the session is fetched below with
      // getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	String strContextPath  = null;
	Locale locale          = null;
	String strEventName    = null;
	String strSessionID    = null;
	UserInfoEVO userInfoEVO = null;
	String strLoginUserID  = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	boolean fg_LoginUserCommon = false;
	boolean fg_ExportFlag = false;
	boolean fg_LoginUserHasSV = false;
	String strNowManageGroupID               = null;
	String strNowManageGroupName             = null;
	boolean fg_NowManageGroupHasSV = false;
	// getSession(false) returns null when no session exists, so every session read before the
	// logon check is guarded by a null test.
	HttpSession       session                = request.getSession(false);
	SiteGroupInfoEVO siteGroupInfoEVO;
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
	strContextPath  = request.getContextPath();
	locale          = request.getLocale();
	strEventName    = (String)request.getAttribute( "eventName" );
	userInfoEVO = null;
	if( session != null ){
		strSessionID  = session.getId();
		userInfoEVO   = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		if( userInfoEVO != null ){
			strLoginUserID          = userInfoEVO.getAccount();
			strLoginUserName        = userInfoEVO.getUserName();
			strLoginUserAuthority   = userInfoEVO.getAuthority();
			fg_LoginUserCommon      = userInfoEVO.getCommon();
			fg_ExportFlag           = userInfoEVO.getExportFlag();
			fg_LoginUserHasSV       = userInfoEVO.getHasSV();
			// A user with the common flag, or authority "A00001", gets the fixed group ID;
			// "A00002" takes the group from the session's NowManageSiteGroupInfoEVO; any other
			// authority leaves the group ID and name null.
			if( fg_LoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				siteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( siteGroupInfoEVO != null ){
					strNowManageGroupID   = siteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = siteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value.
					if( strLoginUserID != null && strLoginUserID.equals(siteGroupInfoEVO.getSuperVisor()) ) fg_NowManageGroupHasSV = true;
				}
			}
			// Names are HTML-encoded here, once, so any later printing of these variables needs no
			// further escaping.
			strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// Without an eventName attribute the request is sent to the flow error page; the return stops
	// the method before any HTML is written, and only buffered whitespace has been produced so
	// far.
	if( strEventName == null ){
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

	// Logon check; userInfoEVO can only be non-null when a session existed, so past this point the
	// session variable is non-null and the reads below may use it directly.
	if( userInfoEVO == null || userInfoEVO.getAccount() == null ){
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	String strTargetId = (String)request.getAttribute( "targetID" );
	LedgerMenuInfoEVO ledgerMenuInfoEVO = (LedgerMenuInfoEVO)session.getAttribute( "LedgerMenuInfoEVO" );

	//----------------------------------
	// 各種情報の取得
	//----------------------------------
	MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();
	// Children whose IDs appear in the ledger list are drawn with a different background and text
	// style; the group list decides which top-level menus are offered as move destinations.
	ArrayList<String> lstLedgerMenu = ledgerMenuInfoEVO.getLedgerMenuList();
	ArrayList<String> lstGroupMenu = ledgerMenuInfoEVO.getGroupMenuList();

	// 最上位階層のメニュー
	SequencedHashMap<String, MenuInfoEVO> shmFirst = rootMenuInfoEVO.getChildSeqMap();

	// 操作対象（現在表示中）のメニュー情報
	MenuInfoEVO targetMenuInfoEVO = MenuUtil.searchID( rootMenuInfoEVO, strTargetId );
	// The target is found by searching the whole tree from the root for strTargetId; its name is
	// encoded because it is printed in the heading further down.
	String strMyMenuName = targetMenuInfoEVO.getName();
	strMyMenuName = StringUtil.getHTMLEncoding( strMyMenuName );

	//----------------------------------
	// 移動エリア表示のための情報取得
	// 操作対象（現在表示中）の親IDを取得します
	//----------------------------------
	String strMyParentID = targetMenuInfoEVO.getParentID();

	// 操作対象（現在表示中）の子メニュー情報
	SequencedHashMap<String, MenuInfoEVO> shmChild = targetMenuInfoEVO.getChildSeqMap();

	// 孫メニューが存在するかどうか
	boolean fg_HasGrandChild = false;

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Every visible label comes from HTMLUtil.getItem with a key and the request locale, so the
      // page text follows the browser's language.
      out.print( HTMLUtil.getItem( "ITEM_792", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n<STYLE>\r\n.mouseout_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #858585 url(");
      out.print( getJspImage("COMMON_41") );
      out.write(" );\r\n\t border     : outset #858585 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.mouseover_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #FF3C00 url(");
      out.print( getJspImage("COMMON_42") );
      out.write(" );\r\n\t border     : outset #FF3C00 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.nonclick_{\r\n\tfilter       : height: 1em;\r\n\tcolor        : #919191;\r\n\tbackground   : #858585 url(");
      out.print( getJspImage("COMMON_40") );
      // Client functions: orderAction opens a modal dialog for ordering and, if it returns a
      // truthy value, sets this window's return value and closes it; moveAction and deleteAction
      // stop when submitCommonAction returns true, otherwise set the event name and submit
      // actionForm.
      out.write(" );\r\n\tborder-color : #858585;border-width: thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n</STYLE>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面オープン\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 順序変更\r\nfunction orderAction(){\r\n\tvar status   = ");
      out.print(ShowModalDialogOption.getWindowOptions( "COMMON_ORDER_EDIT", locale ));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(strContextPath);
      out.write("/jsp/modalWin.jsp?eventName=LEDGER_MENU_ORDER_EDIT_EVENT&targetID=");
      // URL-encoded with Shift_JIS to match the page charset; a null target ID is printed as the
      // literal text null.
      out.print( strTargetId == null ? "null" : URLEncoder.encode( strTargetId, "Shift_JIS" ) );
      out.write("\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\n// 移動\r\nfunction moveAction( moveID ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value = \"LEDGER_MENU_MOVE_EXEC_EVENT\";\r\n\tdocument.actionForm.moveID.value    = moveID;\r\n\tdocument.actionForm.submit();\r\n}\r\n// 削除\r\nfunction deleteAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value = \"LEDGER_MENU_GROUP_DELETE_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 台帳メニューマウスアウト\r\nfunction mouseOutLedgerAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseout_\";\r\n}\r\n// グループメニューマウスアウト\r\nfunction mouseOutGroupAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"nonclick_\";\r\n}\r\n// マウスイン\r\nfunction mouseOverAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseover_\";\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(strContextPath);
      // The form targets the _modalWin window and its onSubmit returns false, so it is only sent
      // through the script's explicit submit() calls.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<INPUT type=\"hidden\" name=\"targetID\"  value=\"");
      // HTML-encoded because the value is placed inside a quoted attribute.
      out.print( strTargetId == null ? "null" : StringUtil.getHTMLEncoding( strTargetId ) );
      out.write("\"            >\r\n\t<INPUT type=\"hidden\" name=\"moveID\"    value=\"\"                              >\r\n</FORM>\r\n\r\n\r\n\r\n<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_796", "explanation2", locale ) );
      out.write("\r\n\t\t\t");
 // The ordering hint is shown only when the target has children, matching the order button, which
 // is rendered under the same condition.
 if( !shmChild.isEmpty() ){ 
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_802", "explanation2", locale ) + HTMLUtil.getItemWithSub("ITEM_024", HTMLUtil.getItem("ITEM_764", "buttonM", locale ), "explanation2", locale ) );
      out.write("\r\n\t\t\t");
 } 
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_801", "explanation2", locale ) + HTMLUtil.getItemWithSub("ITEM_024", HTMLUtil.getItem("ITEM_509", "buttonM", locale ), "explanation2", locale ) );
      out.write("\r\n\t\t</TD>\r\n\t\t");
 if( !shmChild.isEmpty() ){ 
      out.write("\r\n\t\t<TD>\t\t\r\n\t\t\t");
      // Handler lifecycle: take from the pool, set page context and a null parent, set the button
      // ID, balloon message ID and client function, then run start and end tag; a SKIP_PAGE result
      // ends the page at once, otherwise the handler goes back to the pool.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_068");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_191");
      _jspx_th_bt_assetBt_0.setOnClickFunction("orderAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t            \r\n\t\t</TD>\r\n\t\t");
 } 
      out.write("\r\n\t\t<TD>&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      // The delete button is rendered whatever the number of children and calls deleteAction.
      _jspx_th_bt_assetBt_1.setBtID("BT_029");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_328");
      _jspx_th_bt_assetBt_1.setOnClickFunction("deleteAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD>&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_2.setParent(null);
      // The close button passes window.close as its click function, so it closes the dialog
      // without posting anything.
      _jspx_th_bt_assetBt_2.setBtID("BT_144");
      _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_073");
      _jspx_th_bt_assetBt_2.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_2.setRequest(request);
      _jspx_th_bt_assetBt_2.doStartTag();
      if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n\r\n<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=100% >\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      // Heading made of the ITEM_798 label, a separator and the already encoded target name.
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_798", locale ) + "&nbsp;:&nbsp;" + strMyMenuName, "br_10_b" ) );
      out.write('\r');
      out.write('\n');
 if( !shmChild.isEmpty() ){ 
      out.write("\r\n\t<BR><BR>\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t");

		// Each child opens a table row with its name cell; the grandchild section below fills the
		// rest of that row and adds extra rows as needed.
		for( int i = 0; i < shmChild.size(); i++ ){

			//----------------------------------
			// 表示情報の取得
			//----------------------------------
			MenuInfoEVO childMenuInfoEVO = shmChild.getValue( i );
			String strChildName = childMenuInfoEVO.getName();
			String strChildMenuID = childMenuInfoEVO.getMenuID();
			strChildName = StringUtil.getHTMLEncoding( strChildName );

      out.write("\r\n\t\t<TR height=\"25\" >\r\n\t\t\t<TD width=\"300\" >\r\n\t\t\t\t");
 // Children listed as ledger menus get the COMMON_41 background and wh_08 text style; all other
 // children get COMMON_40 and br_08.
 if( lstLedgerMenu.contains(strChildMenuID) ){ 
      out.write("\r\n\t\t\t\t\t<DIV ALIGN=\"center\" STYLE=\"filter: height: 1em;color: #919191;background: #858585 url(");
      out.print( getJspImage("COMMON_41") );
      out.write(" );border: outset #858585 thin;padding: 0.2em 0.1em 0.1em 0.1em;\">\r\n\t\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getStyle( strChildName, "wh_08" ) );
      out.write("&nbsp;\r\n\t\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t");
 }else{ 
      out.write("\r\n\t\t\t\t\t<DIV ALIGN=\"center\" STYLE=\"filter: height: 1em;color: #919191;background: #858585 url(");
      out.print( getJspImage("COMMON_40") );
      out.write(" );border-color: #858585;border-width: thin;padding: 0.2em 0.1em 0.1em 0.1em;\">\r\n\t\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getStyle( strChildName, "br_08" ) );
      out.write("&nbsp;\r\n\t\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t\t</DIV>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t");

			SequencedHashMap<String, MenuInfoEVO> shmGrandChild = childMenuInfoEVO.getChildSeqMap();
			// The first grandchild shares the child's row; for j greater than 0 a new row is
			// opened with an empty first cell so the grandchild stays in the second column.
			for( int j = 0; j < shmGrandChild.size(); j++ ){
				fg_HasGrandChild = true;

				//----------------------------------
				// 表示情報の取得
				//----------------------------------
				MenuInfoEVO grandChildMenuInfoEVO = shmGrandChild.getValue( j );
				String strGrandChildName = grandChildMenuInfoEVO.getName();
				strGrandChildName = StringUtil.getHTMLEncoding( strGrandChildName );

      out.write("\r\n\t\t\t\t");
 if( j > 0 ){ 
      out.write("\r\n\t\t\t\t\t<TR height=\"25\" >\r\n\t\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t");
 // Connector image by position: a single grandchild gets COMMON_29; with three, j=0 gets
 // COMMON_30, j=1 gets COMMON_28 and j=2 gets COMMON_31. An HTML comment beside each image keeps a
 // matching box-drawing character.
 if( shmGrandChild.size() == 1 ){ 
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print( getJspImage("COMMON_29") );
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"><!--");
      out.print( HTMLUtil.getStyle( "─", "br_12_b" ) );
      out.write("--></TD>\r\n\t\t\t\t");
 }else if( j == 0 ){ 
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print( getJspImage("COMMON_30") );
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"><!--");
      out.print( HTMLUtil.getStyle( "┬", "br_12_b" ) );
      out.write("--></TD>\r\n\t\t\t\t");
 }else if( j < shmGrandChild.size()-1 ){ 
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print( getJspImage("COMMON_28") );
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"><!--");
      out.print( HTMLUtil.getStyle( "├", "br_12_b" ) );
      out.write("--></TD>\r\n\t\t\t\t");
 }else{ 
      out.write("\r\n\t\t\t\t\t<TD align=\"center\" ><IMG SRC=\"");
      out.print( getJspImage("COMMON_31") );
      out.write(" \" BORDER=\"0\" WIDTH=\"21\" HEIGHT=\"25\"><!--");
      out.print( HTMLUtil.getStyle( "└", "br_12_b" ) );
      out.write("--></TD>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t<TD width=\"300\" >\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\" STYLE=\"filter: height: 1em;color: #919191;background: #858585 url(");
      out.print( getJspImage("COMMON_41") );
      out.write(" );border: outset #858585 thin;padding: 0.2em 0.1em 0.1em 0.1em;\">\r\n\t\t\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getStyle( strGrandChildName, "wh_08" ) );
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t");
 // A child with no grandchildren closes its row with two empty cells, keeping every row three
 // cells wide.
 if( shmGrandChild.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t");
 } 
      out.write("\r\n\t\t");
 if( shmChild.isEmpty() ){ 
      out.write("\r\n\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n\t");
 }else{ 
      out.write("\r\n\t\t<BR>\r\n\t");
 } 
      out.write("\r\n<BR>\r\n<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=100% >\r\n<BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_803", "br_10_b", locale ) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t");
 
		// Becomes true when any destination row is written; if it is still false after both
		// destination sections, the ITEM_804 message is shown instead.
		boolean fg_Move = false;

		// 操作対象（現在表示中）の親IDが存在すれば上位移動が可能です
		// 親IDが空ならば最上位のため上位へ移動はできません。
		if( 0 < strMyParentID.length() ){
	
			fg_Move = true;

      // Row for moving the target up: it uses the element id top_, the ledger mouse-out style, and
      // calls moveAction with an empty moveID.
      out.write("\r\n\t\t<TR height=\"25\" >\r\n\t\t\t<TD width=\"300\" style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_329", locale));
      out.write("\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutLedgerAction( 'top_' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction     ( 'top_' );\"\r\n\t\t\t    onClick     = \"JavaScript:moveAction          ( ''     );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"top_\" >\r\n\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_805", "wh_08", locale ) );
      out.write("&nbsp;\r\n\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t");
 
		}
	
      out.write('\r');
      out.write('\n');
      out.write('	');

		// The loop condition also tests fg_HasGrandChild, so when the target has grandchildren no
		// top-level groups are listed and only the upward move can appear.
		for( int i = 0; i < shmFirst.size() && !fg_HasGrandChild; i++ ){
			// The string at position i of the top-level map is used as the menu ID for the skip
			// test, the element id and the move call; getValue(i) supplies the matching menu's
			// name.
			String strMenuID = shmFirst.get( i );

			//----------------------------------
			// 表示情報の取得
			//----------------------------------
			String strName = shmFirst.getValue( i ).getName(); 

			// 条件に合致したもののみ表示されます。
			if( !lstGroupMenu.contains(strMenuID) || strMenuID.equals(strMyParentID) || strMenuID.equals(strTargetId) ) continue;
	
			fg_Move = true;
			strName = StringUtil.getHTMLEncoding( strName );

      out.write("\r\n\t\t<TR height=\"25\" >\r\n\t\t\t<TD width=\"300\" style=\"cursor:pointer\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_329", locale));
      out.write("\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutGroupAction( '");
      out.print(strMenuID);
      out.write("' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction    ( '");
      out.print(strMenuID);
      out.write("' );\"\r\n\t\t\t    onClick     = \"JavaScript:moveAction         ( '");
      out.print(strMenuID);
      // The menu ID serves as the DIV id that mouseOutGroupAction and mouseOverAction look up, so
      // the hover style switches between nonclick_ and mouseover_.
      out.write("' );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" id=\"");
      out.print(strMenuID);
      out.write("\" >\r\n\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getStyle( strName, "br_08" ) );
      out.write("&nbsp;\r\n\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t");
 
		}	
	
      out.write('\r');
      out.write('\n');
      out.write('	');
 // No destination was written, meaning the target is at top level and no other group qualified, or
 // it has grandchildren and no parent.
 if( !fg_Move ){ 
      out.write("\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_804", "re_10_b", locale ) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t");
 } 
      out.write("\r\n\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // The debug and footer scripts are written after the closing HTML tag, at the very end of
      // the output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other error clears the buffered output, when
      // there is a buffer, and is handed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
      // context is always released back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
