/*
 * Renders a read-only detail page for an asset lease record held in the session, with a button bar
 * whose buttons depend on the user's authority. Each request first passes two guards. A missing
 * "eventName" request attribute redirects to the flow error page, and a missing login user or
 * account redirects to the logon error page. The page then reads the view object stored under
 * "ViewAssetLeaseInfoEVO", prints the manager key and one table row per lease map entry after the
 * first, and emits client script that posts update and delete events to the servlet. Two tag
 * handler pools, created in _jspInit and released in _jspDestroy, supply the button group tag and
 * the button tags for every request.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

import java.util.Locale;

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
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class assetLeaseDetailView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


/**
 * Passes the id straight to JSPImageController and returns its string.
 */
public java.lang.String getJspImage(java.lang.String id) {
	return JSPImageController.getString(id);
}

  /**
   * Paths of the included fragments and the tag library descriptor. getDependants returns them so
   * the container can check these sources for changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Each request borrows tag instances with get and hands them back with reuse. Both pools must
   * therefore exist before the first _jspService call, and they are released only in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_btGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_btGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_btGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.release();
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
      // The Shift_JIS content type is set before the page context and its writer are obtained, so
      // all output is written in that encoding.
      response.setContentType("text/html; charset=Shift_JIS");
      // The page context has no error page, does not create a session, and uses an 8192-character
      // buffer with autoflush on. The buffer lets the catch block discard partial output before
      // error handling.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
 
	// Because the page context was asked for no session, the session is fetched here with
	// getSession(false), which returns null rather than creating one.
	session = request.getSession( false );
	Logger.debug(this, HTMLUtil.getJSPLog( request, session));

	String								contextPath					= request.getContextPath( );												// コンテキストパス
	Locale								locale						= request.getLocale( );																// ロケール
	
	String								strEventName				= (String) request.getAttribute( "eventName" );										// 開始イベント名
	
	//------ log on user info ------
	String								sessionID					=   null;

	UserInfoEVO							loginUserInfoEVO			=   null;
	String								strLoginUserID				=   null;
	String								strLoginUserName			=   null;
	String								strLoginUserAuthority		=   null;
	boolean								isLoginUserCommon			= false;
	boolean								isExportFlag					= false;
	boolean								isLoginUserHasSV			= false;
	
	//------ now manage group info ------
	String								strNowManageGroupID			=   null;
	String								strNowManageGroupName		=   null;
	boolean								isNowManageGroupHasSV		= false;
	
	// When there is no session or no login user, every field keeps its default of null or false.
	// The logon check further down relies on loginUserInfoEVO staying null in that case.
	if( session != null ){
		sessionID = session.getId( );
		loginUserInfoEVO = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID			= loginUserInfoEVO.getAccount   (		 );
			strLoginUserName		= loginUserInfoEVO.getUserName  (		 );
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority (		 );
			isLoginUserCommon		= loginUserInfoEVO.getCommon	(		 );
			isExportFlag				= loginUserInfoEVO.getExportFlag	(		 );
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV		(		 );

			// A user who is not common and whose authority is not "A00001" gets a managed group
			// only when the authority is "A00002". Any other such authority leaves the group ID,
			// name and SV flag unset. Common users and "A00001" go to the else branch.
			if( !isLoginUserCommon &&
				!strLoginUserAuthority.equals( "A00001" ) ){	// スーパーＵＳＥＲではない場合
				if( strLoginUserAuthority.equals( "A00002" ) ){  // 管理ＵＳＥＲの場合
					SiteGroupInfoEVO	nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute( "NowManageSiteGroupInfoEVO" );
					if( nowManageSiteGroupInfoEVO != null ){
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

						// The flag is true only when the login account equals the group's
						// supervisor. For example, account "u1" with supervisor "u1" enables the
						// update and delete buttons below, while supervisor "u2" does not.
						if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )	isNowManageGroupHasSV = true;
					}
				}
			} else {											// スーパーＵＳＥＲの場合
				// Only the group ID is set here. The group name stays null and
				// isNowManageGroupHasSV stays false, so a common user whose authority is not
				// "A00001" gets no update or delete button.
				strNowManageGroupID = "g0000000000";
			}
			// Both names are HTML-encoded once here, before any use in markup.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");
// This check runs before the logon check, so a request without eventName goes to the flow error
// page even when nobody is logged in. The return stops all further output after the redirect.
if( strEventName == null ){
// ============================
// イベント発生元が設定されていないので、フローエラー画面へ遷移する
// ============================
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
// This also covers a null session, since loginUserInfoEVO is only assigned when a session exists.
// Passing the check therefore means session is non-null for the getAttribute call that follows.
if( ( loginUserInfoEVO == null ) || ( loginUserInfoEVO.getAccount() == null ) ){
response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
return;
}
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
 // ============================ session 取り込み
	AssetLeaseInfoEVO	viewEVO			= (AssetLeaseInfoEVO) session.getAttribute( "ViewAssetLeaseInfoEVO" );
	SequencedHashMap< String, String >	shmAssetLeaseInfo	= viewEVO.getAssetLeaseInfo();
	boolean								isRelatedNode		= viewEVO.isRelatedNode();
	String								strManagerKey		= viewEVO.getManagerKey();
out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
// The title joins two locale-specific item texts with a non-breaking space.
out.print( HTMLUtil.getItem( "ITEM_014", locale ) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_116", locale ) );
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
// quickAction sets a two-element array of false as the window's return value and then closes the
// window. deleteAction and updateAction stop when submitCommonAction returns true. Otherwise they
// set eventName and post actionForm into the "_modalWin" window. Only deleteAction passes the
// S_MSG_033 message text to submitCommonAction.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction quickAction(){\r\n\tvar retValue = new Array(2);\r\n\tretValue[0] = false;\r\n\tretValue[1] = false;\r\n\twindow.returnValue = retValue;\r\n\twindow.close();\r\n}\r\nfunction deleteAction(){\r\n\t");
out.write("\r\n\tif( submitCommonAction( \"");
out.print( HTMLUtil.getScriptMsg("S_MSG_033",locale));
out.write("\" ) ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_DETELE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction updateAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
out.print( contextPath);
// The script functions fill this single hidden field just before each submit, and it tells the
// servlet which event to run.
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n</FORM>\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem( "ITEM_333", "explanation2", locale ) );
out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=300px valign=\"top\" >\r\n\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t                <TD nowRap align=right width=\"250\" >\r\n\t                \t");
out.write("\r\n\t                \t");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_255", locale ) + "&nbsp;:&nbsp;", "br_10" ) );
out.write("\r\n\t                </TD>\r\n\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t                ");
// The manager key is HTML-encoded before styling, just like the map entries below.
out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strManagerKey ), "br_10" ) );
out.write("\r\n\t                </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:260px;border:0;\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t");

						// The loop starts at index 1, so the entry at index 0 is never shown. A
						// map of 4 entries yields rows for indices 1, 2 and 3; a map of 0 or 1
						// entries yields no rows at all.
						for( int i = 1; i < shmAssetLeaseInfo.size(); i++ ){
							// The string from get(i) fills the label column and the one from
							// getValue(i) fills the value column.
							String	strKey	= shmAssetLeaseInfo.get( i );
							String	strValue	= shmAssetLeaseInfo.getValue( i );
							strKey = StringUtil.getHTMLEncoding( strKey );
							strValue = StringUtil.getHTMLEncoding( strValue );
					
out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t                \t");
out.print( HTMLUtil.getStyle( strKey + "&nbsp;:&nbsp;", "br_10" ) );
out.write("\r\n\t\t\t                </TD>\r\n\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t\t                ");
out.print( HTMLUtil.getStyle( strValue, "br_10" ) );
out.write("\r\n\t\t\t                </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						}
					
out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");

{
	AssetBtGroupTag assetBtGroupTag = null;
	// The tag is taken from its pool and configured with page context, size and colour before
	// doStartTag, whose result decides how the button body is handled.
	assetBtGroupTag = (AssetBtGroupTag) _jspx_tagPool_bt_btGroup_width_height_bgColor.get(AssetBtGroupTag.class);
	assetBtGroupTag.setPageContext(_jspx_page_context);
	assetBtGroupTag.setParent(null);
	assetBtGroupTag.setWidth(730);
	assetBtGroupTag.setHeight("40");
	assetBtGroupTag.setBgColor("#3F3F3F");
	int _jspx_eval_bt_btGroup_1 = assetBtGroupTag.doStartTag();
	// SKIP_BODY omits all buttons. EVAL_BODY_INCLUDE writes them straight to the page. Any other
	// result buffers them in a pushed BodyContent for the tag, and that buffer is popped after the
	// loop so out points back at the page writer.
	if (_jspx_eval_bt_btGroup_1 != Tag.SKIP_BODY) {
		// buffered body: write the group body into a pushed BodyContent
		if (_jspx_eval_bt_btGroup_1 != Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			assetBtGroupTag.setBodyContent((BodyContent) out);
			assetBtGroupTag.doInitBody();
		}
		// The body, with its buttons, repeats for as long as doAfterBody returns EVAL_BODY_AGAIN.
		do {
out.write('\r');
out.write('\n');
out.write('\t');
 // The button wired to quickAction is added only when the view object reports a related node.
 if( isRelatedNode ){
out.write("\r\n\t\t");

{
	AssetBtTag assetBtTag = null;
	assetBtTag = (AssetBtTag) _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	assetBtTag.setPageContext(_jspx_page_context);
	// Each button names the group tag as its parent and receives the request. Its id, message id
	// and onclick function name are passed as they stand.
	assetBtTag.setParent(assetBtGroupTag);
	assetBtTag.setBtID("BT_117");
	assetBtTag.setB_MsgID("B_MSG_027");
	assetBtTag.setOnClickFunction("quickAction");
	assetBtTag.setRequest(request);
	assetBtTag.doStartTag();
	// SKIP_PAGE ends the response at once. The finally block still releases the page context, but
	// this tag is not returned to its pool.
	if (assetBtTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	_jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.reuse(assetBtTag);
}
out.write('\r');
out.write('\n');
out.write('\t');
 }
out.write('\r');
out.write('\n');
out.write('\t');
 // Update and delete appear together only for authority "A00001" or for the supervisor of the
 // managed group found above.
 if( strLoginUserAuthority.equals( "A00001" ) ||
										isNowManageGroupHasSV){
out.write("\r\n\t\t");

{
	AssetBtTag assetBtTag = null;
	assetBtTag = (AssetBtTag) _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	assetBtTag.setPageContext(_jspx_page_context);
	assetBtTag.setParent(assetBtGroupTag);
	assetBtTag.setBtID("BT_028");
	assetBtTag.setB_MsgID("B_MSG_134");
	assetBtTag.setOnClickFunction("updateAction");
	assetBtTag.setRequest(request);
	assetBtTag.doStartTag();
	if (assetBtTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	_jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.reuse(assetBtTag);
}
out.write("\r\n\t\t");

{
	AssetBtTag assetBtTag = null;
	assetBtTag = (AssetBtTag) _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	assetBtTag.setPageContext(_jspx_page_context);
	assetBtTag.setParent(assetBtGroupTag);
	assetBtTag.setBtID("BT_029");
	assetBtTag.setB_MsgID("B_MSG_133");
	assetBtTag.setOnClickFunction("deleteAction");
	assetBtTag.setRequest(request);
	assetBtTag.doStartTag();
	if (assetBtTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	_jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.reuse(assetBtTag);
}
out.write('\r');
out.write('\n');
out.write('\t');
 }
out.write('\r');
out.write('\n');
out.write('\t');

{
	// The close button is emitted in every case that reaches this point.
	AssetBtTag assetBtTag = null;
	assetBtTag = (AssetBtTag) _jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	assetBtTag.setPageContext(_jspx_page_context);
	assetBtTag.setParent(assetBtGroupTag);
	assetBtTag.setBtID("BT_135");
	assetBtTag.setB_MsgID("B_MSG_017");
	assetBtTag.setOnClickFunction("closeAction");
	assetBtTag.setRequest(request);
	assetBtTag.doStartTag();
	if (assetBtTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	_jspx_tagPool_bt_bt_onClickFunction_btID_b_MsgID_nobody.reuse(assetBtTag);
}
out.write('\r');
out.write('\n');
			int evalDoAfterBody = assetBtGroupTag.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_bt_btGroup_1 != Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	// The group's end tag runs only after all nested buttons have been written and the body
	// buffer, if any, has been popped.
	if (assetBtGroupTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	}
	// The group tag goes back to its pool only after doEndTag, so a SKIP_PAGE result keeps it out
	// of the pool.
	_jspx_tagPool_bt_btGroup_width_height_bgColor.reuse(assetBtGroupTag);
}

// The footer scripts are written after the closing HTML tag.
out.write("\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
  } catch( Throwable t ) {
    // SkipPageException only signals that output was stopped, so it is swallowed. For anything
    // else, buffered output is cleared and the page context's handlePageException takes over.
    if( !( t instanceof SkipPageException ) ){
      out = _jspx_out;
      if( ( out != null ) && ( out.getBufferSize() != 0 ) )
        out.clearBuffer();
      if( _jspx_page_context != null ) _jspx_page_context.handlePageException( t );
    }
  } finally {
    // This runs on every path, including the early returns after redirects and after SKIP_PAGE.
    if( _jspxFactory != null ) _jspxFactory.releasePageContext( _jspx_page_context );
  }
}
}
