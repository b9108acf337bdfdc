/*
 * Renders an HTML popup that lists the clipboard history entries stored in the session, with a
 * delete-select button on each row. _jspService first reads login and site-group details from an
 * existing session. It redirects to a flow error page when the request has no eventName attribute.
 * It then writes the table only when the logged-in user has an account, and otherwise redirects to
 * a logon error page. Button tags come from two handler pools that _jspInit creates and
 * _jspDestroy releases; each handler is returned with reuse after its tag completes normally.
 */
package org.apache.jsp.jsp.maintenance.historyinfo;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

@SuppressWarnings("all")
public final class historyInfoClipboardDeleteInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	// 画像パスを返却
	  public String getJspImage(String imageID){
	    // Delegates straight to JSPImageController.getString with the given image ID; no state of
	    // this page is involved.
	    return JSPImageController.getString(imageID);
	  }


  /**
   * Holds the included fragments and tag library this page is built from, and getDependants hands
   * the list out as is.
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
   * Pool for assetBt handlers used with the request, onClickFunction, btID and b_MsgID attributes,
   * which here is the close button.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Separate pool for the row buttons, which also set b_MsgSub and onClickFunctionArgument, so
   * handlers with a different attribute set are never mixed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools are bound to this servlet's config and must exist before _jspService calls get on
    // them.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees every pooled handler when the page is taken out of service.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.release();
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
      // The content type is set before the page context is created so the writer it opens encodes
      // output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (false), an 8192-byte buffer and autoflush; because of
      // the buffer, the short whitespace written before the redirects below is still unsent, so
      // sendRedirect can take effect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

//-----------------------------------
//  JSP共通処理
//-----------------------------------
	session = request.getSession( false );

	//JSPのログ出力処理
	Logger.debug(this,HTMLUtil.getJSPLog(request , session ));

	// Context path prefixes every stylesheet, script, form action and redirect URL written below.
	String contextPath = request.getContextPath();

	//ロケールの取得
	java.util.Locale lcl = request.getLocale();

	//イベント名の取得(JSP入力チェック用)
	String strEventName  = (String)request.getAttribute( "eventName" );

//-----------------------------------
//  JSPでのログイン情報取得用変数
//-----------------------------------
	String sessionID = null;

	// Stays null without a session or without the LoginUserInfoEVO attribute, and the later check
	// on it sends such requests to the logon error page.
	UserInfoEVO loginUserInfoEVO = null;

	//ログインユーザのアカウント，氏名，権限
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;

	//ログインユーザが共通ユーザか，エクスポート権限をもつか
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;

	//ログインユーザの管理サイトグループがSVか
	boolean isLoginUserHasSV = false;

	//管理しているサイトグループの情報
	String strNowManageGroupID   = null;
	String strNowManageGroupName = null;

	//管理サイトグループの自分がそのSupervisorであるかどうか
	boolean isNowManageGroupHasSV = false;

//-----------------------------------
//  sessionから取得した値を各変数へ保持．
//-----------------------------------
if( ( session != null ) ){

// getSession(false) above never creates a session, so all of this block is skipped for a request
// that has none, leaving every login variable at its default.
SiteGroupInfoEVO nowManageSiteGroupInfoEVO = null;	//現在管理しているサイトグループ

	//sessionIDの取得
	sessionID = session.getId();

	//ログインユーザの情報の取得
	loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

	// Only a present user object fills the account, name, authority and flags; otherwise they stay
	// null or false.
	if( loginUserInfoEVO != null ){

	//ログインユーザのアカウント，氏名，権限
	strLoginUserID        = loginUserInfoEVO.getAccount();
	strLoginUserName      = loginUserInfoEVO.getUserName();
	strLoginUserAuthority = loginUserInfoEVO.getAuthority();

	//ログインユーザが共通ユーザか，エクスポート権限をもつか
	isLoginUserCommon  = loginUserInfoEVO.getCommon();
	isExportFlag       = loginUserInfoEVO.getExportFlag();

	//ログインユーザの管理サイトグループがSVか
	isLoginUserHasSV = loginUserInfoEVO.getHasSV();

//-----------------------------------
//  ログインユーザの権限のチェック
//-----------------------------------
	if( isLoginUserCommon || ( strLoginUserAuthority.equals("A00001") ) ){	//ユーザ管理者

		//ログインユーザが管理しているサイトグループID
		strNowManageGroupID = "g0000000000";

	}else if( strLoginUserAuthority.equals("A00002") ){							//企業ユーザの

		//現在管理しているサイトグループ取得
		nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

		// Common users and authority A00001 get a fixed group ID, A00002 users take the group
		// stored in the session, and other authorities leave the group ID null; a missing session
		// group also leaves ID and name null.
		if( nowManageSiteGroupInfoEVO != null ){

			//管理しているサイトグループの情報
			strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
			strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

			//管理サイトグループの自分がそのSupervisorであるかどうか
			if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){	//現在の管理しているサイトグループのSVの場合
				// Set only when the login account is non-null and equals the group's supervisor;
				// for example a null account or a different supervisor leaves it false.
				isNowManageGroupHasSV = true;
			}

		}//サイトグループの情報チェック

	}//ユーザ権限のチェック

	//ユーザ名のエンコード
	strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
	// User and group names are HTML-encoded here, once, before any page output uses them.
	strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

	}//ログインユーザ情報 nullチェック

}//セッション nullチェック


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


//-----------------------------------
//  JSP個別の入力チェックと処理
//-----------------------------------
	//履歴情報の取得
	AllHistoryInfoEVO allHistoryInfoEVO = ( session != null ) ? (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO") : null;
	//clipboard data
	SequencedHashMap<String,DBHistoryInfoEVO> shmCB = ( allHistoryInfoEVO != null ) ? allHistoryInfoEVO.getCB() : null;

      // Both lookups short-circuit to null, so shmCB is null when there is no session or no
      // AllHistoryInfoEVO attribute.
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// A missing eventName attribute means the request did not come through the event flow, so the
	// page redirects and returns before writing any markup.
	if( strEventName == null ){
		response.sendRedirect("" + request.getContextPath() + "/" + "jsp/err/flowErr.jsp");
		return;
	}

	//GUI表示用変数
	String strDBName     = null;	//ＤＢ　name
	String strDBDispName = null;	//ＤＢ　表示用
	String strDBDateTime = null;	//ＤＢ　登録日時
	String strDBTitle    = null;	//ＤＢ　タイトル

	// Reassigned on every loop pass and holds the entry of the current row.
	DBHistoryInfoEVO dbHistoryInfoEVO = null;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
// Rendering needs both a user object and a non-null account; any other case goes to the logon
// error redirect in the else branch.
if( ( loginUserInfoEVO != null ) && ( loginUserInfoEVO.getAccount() != null ) ){
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_451",lcl));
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
      // historySelectAction puts the confirm-delete event name and the clicked entry's key into
      // the hidden fields and posts to the servlet in the _modalWin window; when
      // submitCommonAction returns true nothing is submitted.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction historySelectAction( target ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"HISTORY_INFO_CLIPBOARD_DELETE_CONFIRM_EVENT\";\r\n\tdocument.mainFrom.targetDBName.value = target;\r\n\tdocument.mainFrom.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\"    >\r\n\t<INPUT type=\"hidden\" name=\"targetDBName\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n<BR>\r\n<table>\r\n");
      out.write("\r\n<Tr>\r\n<Td>\r\n");
      out.print(HTMLUtil.getItem("ITEM_452", "br_12_b",lcl));
      out.write("\r\n</Td>\r\n<Td>\r\n<span>\r\n&nbsp;&nbsp;\r\n</span>\r\n</Td>\r\n<TD>\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_025");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_073");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // When the tag asks to skip the page, the method returns before reuse, so this handler is
      // not put back in the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n</TD>\r\n</Tr>\r\n</table>\r\n<BR>\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >");
	out.print("\t<TR>\r\n\t\t<TD width=50px  height=25px align=\"center\" >&nbsp;</TD>\r\n\t\t<TD width=150px height=25px align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_394", "wh_10_b",lcl));
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=180px height=25px align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_395", "wh_10_b",lcl));
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=300px height=25px align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_228", "wh_10_b",lcl));
      out.write("\r\n\t\t</TD>\r\n\t</TR>");
      out.print("\r\n\t\t");
      // Rows follow the map's index order, so a clipboard with 2 entries yields rows for i = 0 and
      // 1; a null shmCB throws NullPointerException here, which the catch block passes to
      // handlePageException.
      for(int i = 0; i < shmCB.size(); i++){
		// get(i) yields the String key at position i, which becomes the button's click argument,
		// and getValue(i) yields that entry's DBHistoryInfoEVO.
		strDBName     = shmCB.get(i);
		dbHistoryInfoEVO = shmCB.getValue(i);

		//ＤＢ表示用名を取得
		strDBDispName =  StringUtil.getHTMLEncoding(dbHistoryInfoEVO.getDBDispName());

		//ＤＢタイトルを取得
		strDBTitle = StringUtil.getHTMLEncoding(dbHistoryInfoEVO.getTitle());

		//ＤＢ登録日時を取得
		strDBDateTime = StringUtil.getHTMLEncoding(dbHistoryInfoEVO.getDateTime());
      out.write("\r\n\t\t\t<TR height=25px bgColor=\"#FFFFFF\">");
	out.print("\r\n\t\t\t\t<TD width=50px nowRap align=\"center\" bgColor=\"#3F3F3F\" >");
      out.write("\r\n\t\t\t\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_030");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_270");
      // The already HTML-encoded display name is passed as the message substitution, while the raw
      // key goes to historySelectAction as its argument.
      _jspx_th_bt_assetBt_1.setB_MsgSub(strDBDispName);
      _jspx_th_bt_assetBt_1.setOnClickFunction("historySelectAction");
      _jspx_th_bt_assetBt_1.setOnClickFunctionArgument(strDBName);
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      // Same skip-page rule as the header button; the loop ends with the page when this happens.
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t\t\t</TD>");
	// Each data cell wraps its encoded value with HTMLUtil.getStyle using style br_09; column
	// widths match the header row.
	out.print("\r\n\t\t\t\t<TD width=150px nowRap align=left     >");      out.print(HTMLUtil.getStyle(strDBDispName,"br_09"));      out.write("</TD>");
	out.print("\r\n\t\t\t\t<TD width=180px nowRap align=\"center\" >");      out.print(HTMLUtil.getStyle(strDBDateTime,"br_09"));      out.write("</TD>");
	out.print("\r\n\t\t\t\t<TD width=300px nowRap align=left     >");      out.print(HTMLUtil.getStyle(strDBTitle,"br_09"));      out.write("</TD>");
	out.print("\r\n\t\t\t</TR>");
      out.print("\r\n\t\t");
      }
	// The table closes after the loop even when the clipboard is empty, leaving only the header
	// row.
	out.print("\r\n</TABLE>");
      out.write("\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
} else {
	// Reached when the session, user object or account is missing; nothing but whitespace has been
	// written by then.
	response.sendRedirect(contextPath + "/" + "jsp/err/logonErr.jsp");
}
    } catch (Throwable t) {
      // A SkipPageException ends the page silently; any other Throwable first clears any buffered
      // output, then goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after a redirect
      // or a skipped page.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
