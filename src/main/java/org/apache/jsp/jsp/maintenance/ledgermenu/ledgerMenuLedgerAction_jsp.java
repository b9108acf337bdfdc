/*
 * Builds an HTML page listing the places one ledger menu item can be moved to, and each choice
 * posts a move request back to the servlet. The login user is read from the session first. A
 * request without an eventName attribute, or without a logged-in account, is redirected and
 * nothing else renders. Otherwise the page takes the menu tree held in the session's
 * LedgerMenuInfoEVO and finds the item named by the targetID attribute. It then writes a row to
 * move the item to the top when it has a parent, plus one row per group menu except the current
 * parent. The tag handler pool is created in _jspInit, borrowed from and returned to during a
 * request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.ledgermenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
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

public final class ledgerMenuLedgerAction_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Turns an image key into the string placed inside the CSS url(...) values of the page's style
   * block; the keys used are COMMON_40, COMMON_41 and COMMON_42.
   */
  public String getJspImage(String id){ return JSPImageController.getString(id); }

  /**
   * Fragments and the tag library descriptor this page includes. getDependants hands back this
   * same shared Vector, and the container can check these resources for changes.
   */
  private static Vector dependants = new Vector(7);
  static {
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return dependants;
  }

  /**
   * Stays null until _jspInit runs. _jspService and _jspDestroy both use it without a null check,
   * so init must come first.
   */
  private TagHandlerPool tagPool;

  public void _jspInit() {
    tagPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
  }

  public void _jspDestroy() {
    tagPool.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      response.setContentType("text/html; charset=Shift_JIS");
      // The page context is requested without a session (false), with an 8192-byte buffer and
      // autoflush on. That is why the code below fetches the session itself.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // getSession(false) returns null rather than creating a session. In that case every login field
  // below stays null and the logon check later redirects.
  HttpSession session = request.getSession(false);
  
  Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

  String contextPath = request.getContextPath();
  Locale locale      = request.getLocale();

  String strEventName = (String)request.getAttribute( "eventName" );

  String      sessionID           = null;
  UserInfoEVO loginUserInfoEVO    = null;
  String      strLoginUserID      = null;
  String      strLoginUserName    = null;
  String      strLoginUserAuthority = null;
  boolean     isLoginUserCommon   = false;
  boolean     isExportFlag        = false;
  boolean     isLoginUserHasSV    = false;

  String strNowManageGroupID    = null;
  String strNowManageGroupName  = null;
  boolean isNowManageGroupHasSV = false;

  // The login fields are filled only when both the session and its LoginUserInfoEVO exist; the
  // later checks rely on these null defaults.
  if( session != null ){
	sessionID     = session.getId();
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
	if( loginUserInfoEVO != null ){
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

      // A common user, or authority A00001, gets the fixed group id. Authority A00002 takes the
      // group from NowManageSiteGroupInfoEVO in the session. Any other authority leaves the group
      // fields null.
      if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
        strNowManageGroupID    = "g0000000000";
      }else if( strLoginUserAuthority.equals( "A00002" ) ){
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ){
          strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // The supervisor flag is set only when the group's supervisor equals the login account.
          // For example, account "u1" with supervisor "u1" gives true, and a null account always
          // gives false.
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
            isNowManageGroupHasSV = true;
          }
        }
      }
      // The names are HTML-encoded here once, so later output can print them directly.
      strLoginUserName     = StringUtil.getHTMLEncoding( strLoginUserName );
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

  // A request reaching this page without the eventName attribute goes to the flow error page. The
  // return still passes through the finally block, which releases the page context.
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

  // A missing user object or a null account counts as not logged on and redirects to the logon
  // error page.
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    return ;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// The target menu is found by searching the whole tree from the root for targetID. The parent
	// ID decides which move rows are offered below.
	String strTargetId = (String)request.getAttribute( "targetID" );
	LedgerMenuInfoEVO ledgerMenuInfoEVO = (LedgerMenuInfoEVO)session.getAttribute( "LedgerMenuInfoEVO" );
	MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();
	HashMap<String,String>   hmNameByID  = ledgerMenuInfoEVO.getNameByIDMap();
	ArrayList<String> lstGroupMenu       = ledgerMenuInfoEVO.getGroupMenuList();
	MenuInfoEVO targetMenuInfoEVO        = MenuUtil.searchID( rootMenuInfoEVO, strTargetId );
    String strMyMenuName   = StringUtil.getHTMLEncoding( targetMenuInfoEVO.getName() );
    String strMyParentID   = targetMenuInfoEVO.getParentID();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem( "ITEM_792", locale ) );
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
      out.write("\r\n\r\n<STYLE>\r\n.mouseout_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #858585 url(");
      out.print( getJspImage( "COMMON_41" ) );
      out.write(" );\r\n\t border     : outset #858585 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.mouseover_{\r\n\t filter     : filter: height: 1em;\r\n\t background : #FF3C00 url(");
      out.print( getJspImage( "COMMON_42" ) );
      out.write(" );\r\n\t border     : outset #FF3C00 thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n.nonclick_{\r\n\tfilter       : height: 1em;\r\n\tcolor        : #B3B3FF;\r\n\tbackground   : #858585 url(");
      out.print( getJspImage( "COMMON_40" ) );
      // Inside the emitted script, moveAction stops if submitCommonAction returns true. Otherwise
      // it sets eventName to LEDGER_MENU_MOVE_EXEC_EVENT and the chosen moveID, then submits. The
      // form's onSubmit returns false, so only this script call posts it, and the result opens in
      // the _modalWin target.
      out.write(" );\r\n\tborder-color : #858585;border-width: thin;padding: 0.2em 0.1em 0.1em 0.1em;\r\n}\r\n</STYLE>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面オープン\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 移動先クリック\r\nfunction moveAction( moveID ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value = \"LEDGER_MENU_MOVE_EXEC_EVENT\";\r\n\tdocument.actionForm.moveID.value = moveID;\r\n\tdocument.actionForm.submit();\r\n}\r\n// 台帳メニューマウスアウト\r\nfunction mouseOutLedgerAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseout_\";\r\n}\r\n// グループメニューマウスアウト\r\nfunction mouseOutGroupAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"nonclick_\";\r\n}\r\n// マウスイン\r\nfunction mouseOverAction( menuID ){\r\n\tdocument.getElementById( menuID ).className = \"mouseover_\";\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<INPUT type=\"hidden\" name=\"targetID\"  value=\"");
      // The target ID is echoed back encoded, so the move request names the same item this page
      // was opened for.
      out.print( StringUtil.getHTMLEncoding( strTargetId ) );
      out.write("\" >\r\n\t<INPUT type=\"hidden\" name=\"moveID\"    value=\"\"                   >\r\n</FORM>\r\n\r\n\r\n<TABLE leftMargin=\"15px\" BORDER=\"0\" style=\"vertical-align: middle\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_796", "explanation2", locale ) );
      out.write("\t\t\t\t\t\t\t\t            \r\n\t\t</TD>\r\n\t\t<TD>&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // The close button tag is borrowed from the pool and configured as a top-level tag. If
      // doEndTag asks to skip the page, the method returns before reuse and the handler is not
      // given back to the pool.
      AssetBtTag _jspx_th_bt_button_0 = (AssetBtTag) tagPool.get(AssetBtTag.class);
      _jspx_th_bt_button_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_button_0.setParent(null);
      _jspx_th_bt_button_0.setBtID("BT_025");
      _jspx_th_bt_button_0.setB_MsgID("B_MSG_073");
      _jspx_th_bt_button_0.setOnClickFunction("window.close");
      _jspx_th_bt_button_0.setRequest(request);
      _jspx_th_bt_button_0.doStartTag();
      if (_jspx_th_bt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      tagPool.reuse(_jspx_th_bt_button_0);
      out.write("\r\n\t\t</TD>\t\t\t\t\t\t\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=100% >\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_797", locale ) + "&nbsp;:&nbsp;" + strMyMenuName, "br_10_b" ) );
      out.write("\r\n<HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=100% >\r\n<BR>\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_803" , "br_10_b", locale ) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t");

	// Records whether at least one destination row was written; when none is, the no-destination
	// message shows instead.
	boolean hasMove = false;
	// A non-empty parent ID means the item sits below another menu, so a row that moves it to the
	// top is offered. Its moveID is the empty string. For example, parent "" shows no top row,
	// while parent "m2" shows one.
	if( strMyParentID.length() > 0 ){
		hasMove = true;
    
      out.write("\r\n\t\t<TR height=\"25\" >\r\n\t\t\t<TD width=\"300\" style=\"cursor:pointer\" title=\"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_329", locale ) );
      out.write("\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutLedgerAction( 'top_' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction     ( 'top_' );\"\r\n\t\t\t    onClick     = \"JavaScript:moveAction          ( ''     );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"mouseout_\" id=\"top_\" >\r\n\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getItem( "ITEM_805", "wh_08", locale ) );
      out.write("&nbsp;\r\n\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t");

	}
    
      out.write('\r');
      out.write('\n');
      out.write('	');
// Each group menu becomes a destination, except the item's own parent, where it already sits. For
// example, with list [m1, m2, m3] and parent m2, only m1 and m3 get rows. The display name comes
// from the ID-to-name map.
for( int i = 0; i < lstGroupMenu.size(); i++ ){
		String strMenuID    = lstGroupMenu.get( i );
		String strName  = hmNameByID.get( strMenuID );
		if( strMenuID.equals( strMyParentID ) ) continue;
		hasMove = true;
		strName = StringUtil.getHTMLEncoding( strName );
    
      out.write("\r\n\t\t<TR height=\"25\" >\r\n\t\t\t<TD width=\"300\" style=\"cursor:pointer\" title=\"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_329", locale ) );
      out.write("\"\r\n\t\t\t    onMouseOut  = \"JavaScript:mouseOutGroupAction( '");
      // The menu ID is used as the DIV's element id and as the argument of the mouse handlers.
      // Hovering therefore switches the class of the matching DIV: mouseover_ on entry and back to
      // nonclick_ on exit.
      out.print( strMenuID );
      out.write("' );\" \r\n\t\t\t    onMouseOver = \"JavaScript:mouseOverAction    ( '");
      out.print( strMenuID );
      out.write("' );\"\r\n\t\t\t    onClick     = \"JavaScript:moveAction         ( '");
      out.print( strMenuID );
      out.write("' );\"\r\n\t\t\t>\r\n\t\t\t\t<DIV ALIGN=\"center\" class=\"nonclick_\" id=\"");
      out.print( strMenuID );
      out.write("\" >\r\n\t\t\t\t\t<NOBR><B>\r\n\t\t\t\t\t&nbsp;");
      out.print( HTMLUtil.getStyle( strName, "br_08" ) );
      out.write("&nbsp;\r\n\t\t\t\t\t</B></NOBR>\r\n\t\t\t\t</DIV>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t");
 
	} 
      out.write('\r');
      out.write('\n');
      out.write('	');

	// Reached with hasMove still false only when there is no parent and every group menu was
	// skipped or the list was empty.
	if( !hasMove ){
    
      out.write("\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_804" , "re_10_b", locale ) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t");

	}
    
      // These debug and footer script tags are written after the closing HTML tag, so they load
      // after the page body.
      out.write("\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after redirects and the skipped tag,
      // so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
