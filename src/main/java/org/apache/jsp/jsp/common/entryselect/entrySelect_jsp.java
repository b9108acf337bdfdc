/*
 * Renders an HTML page that lists the entries of the EntryListEVO held in the session as clickable
 * cells, two per row, under a title, a close button and the HTML-encoded field name. Clicking a
 * cell posts COMMON_ENTRY_SELECT_EXEC_EVENT and the entry's index to /Servlet, into the window
 * named _modalWin. Before any markup, the page reads login and managed-group data from the
 * session. It redirects to the flow-error page when the eventName request attribute is absent, and
 * to the logon-error page when no logged-in account exists. The close button comes from an
 * AssetBtTag handler pool that _jspInit creates and _jspDestroy releases; _jspService borrows from
 * it through _jspx_meth_bt_asset_bt_0.
 */
package org.apache.jsp.jsp.common.entryselect;

import java.util.ArrayList;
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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.entryselect.EntryListEVO;
import jp.co.prideza.tag.AssetBtTag;

public final class entrySelect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Resolves an image id to its image path through JSPImageController; each entry cell uses it
     * for its frame images.
     */
    public String getJspImage(String imageid){
        return(JSPImageController.getString(imageid));
    }



  /**
   * Lists the included fragments and the tag library this page depends on; getDependants returns
   * it to satisfy the JspSourceDependent contract.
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
   * Pool of AssetBtTag handlers; each handler borrowed for the close button goes back here only
   * when the page continues past it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_asset_bt;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_asset_bt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_asset_bt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Arguments are no error page, no automatic session (false), an 8192-byte buffer and
      // autoflush; because no session is created here, the existing session is fetched by hand
      // below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//sessionチェック
	HttpSession session = request.getSession(false);
	//////////////////////session check end///////////////////////////////

	//ログ
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

	// Prefixes every stylesheet, script and form URL written below.
	String contextPath = request.getContextPath();

	//ロケール情報取得
	Locale locale = request.getLocale();

	//イベント名チェック
	String strEventName = (String)request.getAttribute("eventName");


	/*============Session対象の属性=====================================*/

	//session id
	String strSession_sessionID = null;

	//ログインユーザ情報
	UserInfoEVO userInfoEVO      = null;

	// These keep their null or false defaults when there is no session or no LoginUserInfoEVO; the
	// logon check further down then redirects.
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean bLoginUserCommon     = false;
	boolean bExportFlag          = false;
	boolean bLoginUserHasSV      = false;

	//現在管理グループ情報
	String strNowManageGroupID   = null;
	// Set only for authority A00002 with a NowManageSiteGroupInfoEVO in the session; otherwise it
	// stays null.
	String strNowManageGroupName = null;
	boolean bNowManageGroupHasSV = false;


	// getSession(false) yields null instead of creating a session, so every session read is
	// guarded here.
	if( session != null ){

		//session id
		strSession_sessionID = session.getId();

		//ユーザ情報の取得
		userInfoEVO = (
			(UserInfoEVO)session.getAttribute("LoginUserInfoEVO")
		);

		if( userInfoEVO != null ){

			//ログイン情報保存
			strLoginUserID        = userInfoEVO.getAccount();
			strLoginUserName      = userInfoEVO.getUserName();
			strLoginUserAuthority = userInfoEVO.getAuthority();
			bLoginUserCommon      = userInfoEVO.getCommon();
			bExportFlag           = userInfoEVO.getExportFlag();
			bLoginUserHasSV       = userInfoEVO.getHasSV();

			// The authority check is reached only when bLoginUserCommon is false, so in that case
			// the authority must be non-null or equals throws; common users take the fixed group
			// ID.
			if( bLoginUserCommon == true || strLoginUserAuthority.equals("A00001") ){

				//管理グループIDに固定値を設定
				strNowManageGroupID = "g0000000000";

			}else if( strLoginUserAuthority.equals("A00002") ){

				//現在管理グループ取得
				SiteGroupInfoEVO siteGroupInfoEVO = (
					(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO")
				);
				// Without a site group in the session, both the group ID and the name stay null.
				if( siteGroupInfoEVO != null ){

					strNowManageGroupID   = siteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = siteGroupInfoEVO.getSiteGroupName();

					// The supervisor flag is set only when the login account equals the group's
					// supervisor value exactly.
					if( strLoginUserID != null && strLoginUserID.equals(siteGroupInfoEVO.getSuperVisor()) ){ bNowManageGroupHasSV = true; }

				}

			}

			// Both names are encoded once, here, before any of them can be written into markup.
			strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

		}

	}

	/*==============================================================================*/

	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n\r\n\r\n\r\n");
	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n\r\n");

   	/* ////////////////直接URL遷移チェック ////////////////*/

	/********************************************
	 * メニューを経由せずに直接遷移してた場合
	 ********************************************/
	if( strEventName == null ){
		// A request that lacks the eventName attribute is sent to the flow-error page; so far only
		// whitespace sits in the 8192-byte buffer, so the response is still uncommitted and the
		// redirect can take effect, and the return stops rendering.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}
	out.write('\r');
	out.write('\n');
	out.write('\r');
	out.write('\n');
	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n\r\n");



	/* ////////////////ログインしているかチェック////////////////*/

	/********************************************
	 * ログインしていなかった場合
	 ********************************************/
	if( userInfoEVO == null || userInfoEVO.getAccount() == null ){
		// This runs after the flow check, so a request without eventName goes to the flow error
		// even when nobody is logged in; a user object without an account counts as not logged in.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n");

	/* データ取得 */
	EntryListEVO entryListEVO = (EntryListEVO)session.getAttribute("EntryListEVO");

	// The session is non-null here because userInfoEVO could only be set from it. A missing
	// EntryListEVO or entry list throws, and the catch block below routes that to
	// handlePageException.
	ArrayList<String> lstEntry = entryListEVO.getEntryList();
	// The field name is HTML-encoded right after this and then shown in brackets above the entry
	// grid.
	String strFieldName = entryListEVO.getFieldName();

	//フィールド名のエスケープ
	strFieldName = StringUtil.getHTMLEncoding(strFieldName);


	out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
	out.write('\r');
	out.write('\n');
	out.write('\t');
	// Title text is looked up by item id for the request's locale.
	out.print( HTMLUtil.getItem("ITEM_397",locale) );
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
	out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
	out.print( contextPath );
	// In the emitted script, selectAction does nothing more when submitCommonAction() returns
	// true; otherwise it fills the hidden fields and submits selectForm.
	out.write("/style/link.css\" type=\"text/css\" >\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction selectAction(selectIndex){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.selectForm.eventName.value = \"COMMON_ENTRY_SELECT_EXEC_EVENT\";\r\n\tdocument.selectForm.selectIndex.value  = selectIndex;\r\n\tdocument.selectForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onload=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
	out.print( contextPath );
	// The hidden eventName and selectIndex fields start empty; only selectAction fills them before
	// the post.
	out.write("/Servlet\" method=\"POST\" name=\"selectForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t<INPUT type=\"hidden\" name=\"selectIndex\" >\r\n</FORM>\r\n\r\n<BR>\r\n<TABLE border=0 >\r\n\t<TR>\r\n\t\t<TD width=250px >\r\n\t\t\t");
	out.write("\r\n            ");
	out.print( HTMLUtil.getItem("ITEM_398","br_12_b",locale) );
	out.write("\r\n\t\t</TD>\r\n\t\t<TD width=200px >\r\n            ");
	out.write("\r\n\t\t\t");

	// A true result means the button tag asked to skip the page, so the rest of the page is not
	// written.
	if( _jspx_meth_bt_asset_bt_0(_jspx_page_context, request) )
		return;

	out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD colSpan=2 >\r\n\t\t\t");
	out.write("\r\n            ");
	// The field name was already encoded, so getStyle receives escaped text.
	out.print( HTMLUtil.getStyle("[" + strFieldName + "]", "br_12") );
	out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<CENTER>\r\n\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t<TABLE cellspacing=\"3px\" cellpadding=\"3px\" BORDER=\"0\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t");

				//配列からデータをまわす
				for(int i=0; i<lstEntry.size(); i++){
					// Each entry is encoded before output, because the list content is written
					// straight into the cell markup.
					String strName = lstEntry.get(i);
					strName = StringUtil.getHTMLEncoding(strName);

					//２つおきに</TR><TR>をする
					if( ( i != 0) && ((i % 2) == 0) ){
						// Every even index except 0 starts a new row; with 5 entries, i=2 and i=4
						// break, giving the rows [0,1], [2,3] and [4].
						out.println("</TR><TR>");
					}

	out.write("\r\n\t\t\t\t\t\t<TD width=\"355\" height=\"30\" align=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"355\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TH BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\"></TH>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
	out.print( getJspImage("COMMON_25") );
	out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\" align=\"center\" >\r\n\t\t\t\t\t\t\t\t\t\t<DIV CLASS=\"navi\" >\r\n\t\t\t\t\t\t\t\t\t\t\t<A href=\"#\" onClick=\"JavaScript:selectAction( '");
	// The zero-based list position becomes the quoted argument of selectAction and ends up in the
	// selectIndex field.
	out.print(i);
	out.write("' );\" >\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
	out.print(HTMLUtil.getStyle(strName, "br_10"));
	out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t</A>\r\n\t\t\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t<TD STYLE=\"background: url(");
	out.print( getJspImage("COMMON_26") );
	out.write(" ) repeat-y top left;\" HEIGHT=\"100%\" ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"3\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"4\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
	out.print( getJspImage("COMMON_27") );
	out.write(" \" BORDER=\"0\" WIDTH=\"4\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"100%\" STYLE=\"background: url(");
	out.print( getJspImage("COMMON_23") );
	out.write(" ) repeat-x top left;\"> </TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
	out.print( getJspImage("COMMON_22") );
	out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t");

				}

				//あまりを求める
				int intAmari = lstEntry.size() % 2;
				// Pads an odd count to full rows: 5 entries give intAmari 1, so one empty 355px
				// cell is added; an empty list writes no cells and one empty row.
				if(intAmari != 0){
					//不足分つめる
					for(int i=0; i < 2 - intAmari; i++){
						out.println("<TD width=355px height=30px >&nbsp;</TD>");
					}
				}

	out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
	out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print( contextPath );
	out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print( contextPath );
	out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException ends the page quietly; any other failure discards unflushed output and
    // goes to handlePageException.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the early returns after the redirects, so the page context is
    // always released.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}

  /**
   * Renders button BT_019 with message B_MSG_017, which runs window.close when clicked; it returns
   * true when doEndTag answers SKIP_PAGE.
   */
  private boolean _jspx_meth_bt_asset_bt_0(PageContext _jspx_page_context, HttpServletRequest request)

          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_asset_bt_0 = (AssetBtTag) _jspx_tagPool_bt_asset_bt.get(AssetBtTag.class);
    _jspx_th_bt_asset_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_asset_bt_0.setParent(null);
    _jspx_th_bt_asset_bt_0.setBtID("BT_019");
    _jspx_th_bt_asset_bt_0.setB_MsgID("B_MSG_017");
    _jspx_th_bt_asset_bt_0.setOnClickFunction("window.close");
    _jspx_th_bt_asset_bt_0.setRequest(request);
    _jspx_th_bt_asset_bt_0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so that handler is not handed back to the
    // pool.
    if (_jspx_th_bt_asset_bt_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_asset_bt.reuse(_jspx_th_bt_asset_bt_0);
    return false;
  }
}
