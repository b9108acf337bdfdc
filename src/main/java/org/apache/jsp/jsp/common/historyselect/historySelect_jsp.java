/*
 * Renders an HTML selection page that lists database history entries so the logged-in user can
 * pick one to work on. Login data and a HistorySelectInfoEVO are read from the session, and the
 * page redirects to an error page when the request carries no event name or no logged-in account.
 * It then emits a table for the current and master entries and two switchable lists built from the
 * GN and CB maps. The strNowView flag, derived from the selected database name, decides which list
 * the emitted openAction script shows on load. Each row's button submits that entry's database
 * name to the servlet. Tag handlers come from two pools that _jspInit creates, _jspService borrows
 * from and returns to, and _jspDestroy releases.
 */
package org.apache.jsp.jsp.common.historyselect;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.historyselect.HistorySelectInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, _jspService per request and _jspDestroy at shutdown; the two
 * pool fields are the only per-instance state shared across requests.
 */
public final class historySelect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	//ＪＳＰイメージ制御クラス
	public String getJspImage(String key){
		// This returns whatever JSPImageController maps the key to.
		return JSPImageController.getString(key);
	}

  /**
   * Paths of the included fragments and the tag library this page depends on; filled once in the
   * static block and handed out by getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Initial capacity 7 matches the seven paths added below, so the vector never grows.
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
   * Pool for assetBt handlers that take only request, onClickFunction, btID and b_MsgID: the close
   * button and the two list-switch buttons.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Pool for assetBt handlers that also take B_MsgSub and an onClickFunctionArgument: the select
   * button on every history row.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody;

  /**
   * Returns the shared static vector itself, so callers see the same list across all instances.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because every button block calls get on one of
   * them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; no request may render this page after this point.
   */
  public void _jspDestroy() {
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
      // Set before the page context is obtained, so the writer it creates encodes output as
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session creation, an 8192-byte buffer and autoflush.
      // Because the early output is only blank lines held in this buffer, the response is still
      // uncommitted when the redirects below run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// With false, no new session is created; on null every login variable stays null or false,
	// which later sends the user to the logon error page.
	session = request.getSession(false);

	Logger.debug(this, HTMLUtil.getJSPLog(request, session));/*「JSPエラー調査用」*/

	// Context path prefixed to every stylesheet, script and form URL emitted below.
	String contextPath = new String();
	contextPath = request.getContextPath();
	Locale locale = null;
	locale = request.getLocale();

	String strEventName = null;
	// The eventName request attribute is absent when the page is requested directly, and that case
	// is redirected to the flow error page.
	strEventName = (String)request.getAttribute("eventName");

	//セッション情報
	String sessionID            = null;
	UserInfoEVO loginUserInfoEVO= null;

	String strLoginUserID      = null;
	String strLoginUserName    = null;
	String strLoginUserAuthority="";        //ユーザ権限
	boolean isLoginUserCommon  = false;     //ログインユーザが「共通権限」か否か（画面表示用）
	boolean isExportFlag       = false;     //リスト出力権限
	boolean isLoginUserHasSV   = false;     //ログインユーザにSuperVisorが設定されているか否か

	String  strNowManageGroupID   = null;
	String  strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;  //現在管理しているグループにSuperVisorが設定されているか（画面表示用）
	// Login details are filled only when a session exists and holds LoginUserInfoEVO; otherwise
	// they keep the defaults declared above.
	if(session != null){
	    sessionID          = session.getId();
	    // セッションが取得できたらユーザ情報取得
		loginUserInfoEVO= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if(loginUserInfoEVO != null){

			// ユーザ情報の取得
			strLoginUserID      = loginUserInfoEVO.getAccount();
			strLoginUserName    = loginUserInfoEVO.getUserName();
			strLoginUserAuthority=loginUserInfoEVO.getAuthority();
			isLoginUserCommon   = loginUserInfoEVO.getCommon();
			isExportFlag		= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV    = loginUserInfoEVO.getHasSV();


			//グループ管理権限、および管理可能グループ情報の取得
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
			    // グループ情報の取得
			    strNowManageGroupID = "g0000000000";

            }else if(strLoginUserAuthority.equals("A00002")){

                // May be null when no managed group was stored in the session, in which case the
                // group ID, name and supervisor flag stay unset.
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

                if(nowManageSiteGroupInfoEVO != null){
                    // グループ情報の取得
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

	                // The supervisor flag is set only when the login account exactly equals the
	                // group's supervisor; the null check keeps a missing account from matching.
	                if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                        isNowManageGroupHasSV   = true;
	                }
                }
			}
			//HTMLエンコード
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


//セッション
HistorySelectInfoEVO historySelectInfoEVO =
(session == null) ? null : (HistorySelectInfoEVO)session.getAttribute("HistorySelectInfoEVO");
// With no history data in the session, the same two checks as the included fragments below run
// early, in the same order: missing event name first, then missing account. Each redirect returns
// at once, so no HTML is written.
if(historySelectInfoEVO == null){
	if(strEventName == null){
		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
		return;
	}
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
		response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
		return;
	}
}

//基本データ
AllHistoryInfoEVO allHistoryInfoEVO = historySelectInfoEVO.getAllHistoryInfoEVO();

//作業中のデータベース名
String strSelectDBName = historySelectInfoEVO.getSelectDBName();

// Either entry may be null; both are checked before any row is rendered.
DBHistoryInfoEVO currentEVO = allHistoryInfoEVO.getCurrent();
DBHistoryInfoEVO masterEVO  = allHistoryInfoEVO.getMaster();

// Ordered maps keyed by database name; getValue(i) later reads them in insertion order.
SequencedHashMap<String,DBHistoryInfoEVO> shmCB  = allHistoryInfoEVO.getCB();
SequencedHashMap<String,DBHistoryInfoEVO> shmGN  = allHistoryInfoEVO.getGN();

//表示する画面
String strNowView = "";
for( int i=0; i<shmCB.size(); i++ ){
	if( shmCB.containsKey( strSelectDBName ) ){
        strNowView = "1";
		break;
	}
}
// Runs only while no CB match was found; a name present in both maps therefore yields "1".
for( int i=0; i<shmGN.size()&&strNowView.length()==0; i++ ){
	if( shmGN.containsKey( strSelectDBName ) ){
		strNowView = "2";
		break;
	}
}

// When the selected name is in neither map, the view falls back to the only list that is enabled.
// Example: isNotSelectGN true and isNotSelectCB false gives "1". When both are enabled or both
// disabled, the value stays "", and openAction shows neither area.
if( strNowView.length() == 0 ){
	if( historySelectInfoEVO.isNotSelectGN() && !historySelectInfoEVO.isNotSelectCB() ){
		strNowView = "1";
	}
	if( !historySelectInfoEVO.isNotSelectGN() && historySelectInfoEVO.isNotSelectCB() ){
		strNowView = "2";
	}

}
      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//直接イベントチェックのスクリプトレット
	if(strEventName == null){
		//画面のイベント名をチェックしエラーであればフローエラー画面に遷移
		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
		// Returning right after sendRedirect stops any HTML from being written after the redirect.
		return;

	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//ログインしているかのスクリプトレット
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
		//セッションタイムアウトへ
		response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
		// Reached only with a valid event name; the redirect goes to the logon error page under
		// the context path.
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The title text comes from HTMLUtil.getItem with the request locale, so it follows the
      // browser language.
      out.print(HTMLUtil.getItem("ITEM_562", locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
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
      out.write("\r\n");
      // The body of openAction is chosen on the server: a cbAction call for "1", a gnAction call
      // for "2", and only openCommonAction otherwise.
      out.write("\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");
if( strNowView.equals( "1" ) ){
		out.write("\r\n\t\tcbAction();\r\n\t");

}
		out.write("\r\n\t");

if( strNowView.equals( "2" ) ){
		out.write("\r\n\t\tgnAction();\r\n\t");

}
		// cbAction and gnAction show one DIV and hide the other. historySelectAction stops when
		// submitCommonAction returns true; otherwise it sets the event to
		// COMMON_HISTORY_SELECT_EXEC_EVENT, stores the chosen database name in targetDBName and
		// submits mainFrom. The body calls openAction on load and disables the context menu.
		out.write("\r\n}\r\nfunction cbAction(){\r\n\tdocument.getElementById( \"cbArea\" ).style.display=\"inline\"; \r\n\tdocument.getElementById( \"gnArea\" ).style.display=\"none\"; \r\n}\r\nfunction gnAction(){\r\n\tdocument.getElementById( \"cbArea\" ).style.display=\"none\"; \r\n\tdocument.getElementById( \"gnArea\" ).style.display=\"inLine\"; \r\n}\r\nfunction historySelectAction( target ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"COMMON_HISTORY_SELECT_EXEC_EVENT\";\r\n\tdocument.mainFrom.targetDBName.value = target;\r\n\tdocument.mainFrom.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts to the context's /Servlet into the window named _modalWin and carries only
      // the two hidden fields that historySelectAction fills.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\"    >\r\n\t<INPUT type=\"hidden\" name=\"targetDBName\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n<BR>\r\n\r\n");
      out.write("\r\n");
      out.print(HTMLUtil.getItem("ITEM_563", "br_12_b", locale));
      out.write("\r\n&nbsp;&nbsp;\r\n");
      out.write("\r\n");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_135");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest( request );
      _jspx_th_bt_assetBt_0.doStartTag();
      // On SKIP_PAGE the method returns without calling reuse, so that handler is not put back
      // into the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\r\n<BR><BR><BR>\r\n");
// The current/master table is emitted only when at least one of the two has a non-empty title and
// is not excluded by its isNotSelect flag. The inner conditions repeat each half, so the table
// always has at least one data row.
if( ( currentEVO != null && currentEVO.getTitle() != null && currentEVO.getTitle().length() > 0 && !historySelectInfoEVO.isNotSelectCurrent() ) ||
( masterEVO != null && masterEVO.getTitle() != null && masterEVO.getTitle().length() > 0 && !historySelectInfoEVO.isNotSelectMaster() ) ){
		out.write("\r\n\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t<TR bgcolor=\"#3f3f3f\">\r\n\t\t\t<TD width=50px  height=25px align=\"center\" >&nbsp;</TD>\r\n\t\t\t<TD width=150px height=25px align=\"center\" >\r\n\t\t\t\t");
		out.write("\r\n\t\t\t\t");
		out.print(HTMLUtil.getItem("ITEM_394", "wh_10_b", locale));
		out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=180px height=25px align=\"center\" >\r\n\t\t\t\t");
		out.write("\r\n\t\t\t\t");
		out.print(HTMLUtil.getItem("ITEM_395", "wh_10_b", locale));
		out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=300px height=25px align=\"center\" >\r\n\t\t\t\t");
		out.write("\r\n\t\t\t\t");
		out.print(HTMLUtil.getItem("ITEM_228", "wh_10_b", locale));
		out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t");
		out.write("\r\n\t\t");
if( currentEVO != null && currentEVO.getTitle() != null && currentEVO.getTitle().length() > 0 && !historySelectInfoEVO.isNotSelectCurrent() ){
		out.write("\r\n\t\t");

			// The database name is passed unencoded as the click argument, while the display name,
			// title and date are HTML-encoded before they are printed or passed as the button
			// subtitle.
			String strDBName = currentEVO.getDBName();

			String strDBDispName = currentEVO.getDBDispName();
				strDBDispName = StringUtil.getHTMLEncoding(strDBDispName);

			String strDBTitle = currentEVO.getTitle();
				strDBTitle = StringUtil.getHTMLEncoding(strDBTitle);

			String strDBDateTime = currentEVO.getDateTime();
				strDBDateTime = StringUtil.getHTMLEncoding(strDBDateTime);
		
		out.write("\r\n\t\t\t<TR height=25px  >\r\n\t\t\t\t<TD width=50px nowRap align=\"center\" bgColor=\"#3f3f3f\" >\r\n\t\t\t\t\t");
		//  bt:assetBt
		AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_1.setParent(null);
		_jspx_th_bt_assetBt_1.setBtID("BT_030");
		_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_255");
		_jspx_th_bt_assetBt_1.setB_MsgSub(strDBDispName);
		_jspx_th_bt_assetBt_1.setOnClickFunction("historySelectAction");
		_jspx_th_bt_assetBt_1.setOnClickFunctionArgument(strDBName);
		_jspx_th_bt_assetBt_1.setRequest( request );
		_jspx_th_bt_assetBt_1.doStartTag();
		if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
		out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD width=150px nowRap align=left  bgcolor=\"#ffffff\"   >");
// Each cell text is wrapped by HTMLUtil.getStyle with the "br_09" style key.
out.print(HTMLUtil.getStyle(strDBDispName, "br_09"));
		out.write("</TD>\r\n\t\t\t\t<TD width=180px nowRap align=\"center\" bgcolor=\"#ffffff\">");
out.print(HTMLUtil.getStyle(strDBDateTime, "br_09"));
		out.write("</TD>\r\n\t\t\t\t<TD width=300px nowRap align=left   bgcolor=\"#ffffff\"  >");
out.print(HTMLUtil.getStyle(strDBTitle, "br_09"));
		out.write("</TD>\r\n\t\t\t</TR>\r\n\t\t");
}
		out.write("\r\n\t\t");

		out.write("\r\n\t\t");

// The master row uses the same fields and the same button settings as the current row.
if( masterEVO != null && masterEVO.getTitle() != null && masterEVO.getTitle().length() > 0 && !historySelectInfoEVO.isNotSelectMaster() ){
		out.write("\r\n\t\t");

			String strDBName = masterEVO.getDBName();

			String strDBDispName = masterEVO.getDBDispName();
				strDBDispName = StringUtil.getHTMLEncoding(strDBDispName);

			String strDBTitle = masterEVO.getTitle();
				strDBTitle = StringUtil.getHTMLEncoding(strDBTitle);

			String strDBDateTime = masterEVO.getDateTime();
				strDBDateTime = StringUtil.getHTMLEncoding(strDBDateTime);
		
		out.write("\r\n\t\t\t<TR width=50px height=25px  >\r\n\t\t\t\t<TD nowRap align=\"center\" bgColor=\"#3f3f3f\" >\r\n\t\t\t\t\t");
		//  bt:assetBt
		AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_2.setParent(null);
		_jspx_th_bt_assetBt_2.setBtID("BT_030");
		_jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_255");
		_jspx_th_bt_assetBt_2.setB_MsgSub(strDBDispName);
		_jspx_th_bt_assetBt_2.setOnClickFunction("historySelectAction");
		_jspx_th_bt_assetBt_2.setOnClickFunctionArgument(strDBName);
		_jspx_th_bt_assetBt_2.setRequest( request );
		_jspx_th_bt_assetBt_2.doStartTag();
		if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
		out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD width=150px nowRap align=left  bgcolor=\"#ffffff\"     >");
out.print(HTMLUtil.getStyle(strDBDispName, "br_09"));
		out.write("</TD>\r\n\t\t\t\t<TD width=180px nowRap align=\"center\"bgcolor=\"#ffffff\"   >");
out.print(HTMLUtil.getStyle(strDBDateTime, "br_09"));
		out.write("</TD>\r\n\t\t\t\t<TD width=300px nowRap align=left  bgcolor=\"#ffffff\"     >");
out.print(HTMLUtil.getStyle(strDBTitle, "br_09"));
		out.write("</TD>\r\n\t\t\t</TR>\r\n\t\t");
}
		out.write("\r\n\t</TABLE>\r\n\t<BR>\r\n");
}
		out.write("\r\n\r\n");

// The switch buttons appear only when both lists are enabled, since otherwise only one list can be
// shown. BT_092 calls gnAction and BT_093 calls cbAction.
if( !historySelectInfoEVO.isNotSelectGN() && !historySelectInfoEVO.isNotSelectCB() ){
		out.write("\r\n\t");
		out.write("\r\n\t");
		//  bt:assetBt
		AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_3.setParent(null);
		_jspx_th_bt_assetBt_3.setBtID("BT_092");
		_jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_253");
		_jspx_th_bt_assetBt_3.setOnClickFunction("gnAction");
		_jspx_th_bt_assetBt_3.setRequest( request );
		_jspx_th_bt_assetBt_3.doStartTag();
		if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
		out.write("\r\n\t&nbsp;&nbsp;\r\n\t");
		out.write("\r\n\t");
		//  bt:assetBt
		AssetBtTag _jspx_th_bt_assetBt_4 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
		_jspx_th_bt_assetBt_4.setPageContext(_jspx_page_context);
		_jspx_th_bt_assetBt_4.setParent(null);
		_jspx_th_bt_assetBt_4.setBtID("BT_093");
		_jspx_th_bt_assetBt_4.setB_MsgID("B_MSG_254");
		_jspx_th_bt_assetBt_4.setOnClickFunction("cbAction");
		_jspx_th_bt_assetBt_4.setRequest( request );
		_jspx_th_bt_assetBt_4.doStartTag();
		if (_jspx_th_bt_assetBt_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return;
		}
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_4);
		out.write("\r\n");
}
		// Starts hidden; only gnAction, called from openAction or the switch button, makes it
		// visible.
		out.write("\r\n<DIV id=\"gnArea\" style=\"display:none\" >\r\n\t");
// When GN selection is disabled the DIV stays empty.
if( !historySelectInfoEVO.isNotSelectGN() ){
		out.write("\r\n\t\t<BR><BR>\r\n\t\t");
// An empty GN map shows the ITEM_544 message instead of a table.
if( !shmGN.isEmpty() ){
		out.write("\r\n\t\t\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t");
			out.write("\r\n\t\t\t\t<TR bgcolor=\"#3f3f3f\">\r\n\t\t\t\t\t<TD width=50px  height=25px align=\"center\" >&nbsp;</TD>\r\n\t\t\t\t\t<TD width=150px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_394", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=180px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_395", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=300px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_228", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\r\n\t\t\t\t");

				// Rows follow the map's insertion order through index-based getValue; each row
				// borrows and returns its own handler.
				for( int i=0; i<shmGN.size(); i++ ){
					DBHistoryInfoEVO vo = shmGN.getValue( i );
					
						String strDBName = vo.getDBName();

						String strDBDispName = vo.getDBDispName();
							strDBDispName = StringUtil.getHTMLEncoding(strDBDispName);

						String strDBTitle = vo.getTitle();
							strDBTitle = StringUtil.getHTMLEncoding(strDBTitle);

						String strDBDateTime = vo.getDateTime();
							strDBDateTime = StringUtil.getHTMLEncoding(strDBDateTime);
					
					out.write("\r\n\t\t\t\t\t<TR height=25px>\r\n\t\t\t\t\t\t<TD width=50px nowRap align=\"center\" bgColor=\"#3f3f3f\" >\r\n\t\t\t\t\t\t\t");
					//  bt:assetBt
					AssetBtTag _jspx_th_bt_assetBt_5 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.get(AssetBtTag.class);
					_jspx_th_bt_assetBt_5.setPageContext(_jspx_page_context);
					_jspx_th_bt_assetBt_5.setParent(null);
					_jspx_th_bt_assetBt_5.setBtID("BT_030");
					_jspx_th_bt_assetBt_5.setB_MsgID("B_MSG_255");
					_jspx_th_bt_assetBt_5.setB_MsgSub(strDBDispName);
					_jspx_th_bt_assetBt_5.setOnClickFunction("historySelectAction");
					_jspx_th_bt_assetBt_5.setOnClickFunctionArgument(strDBName);
					_jspx_th_bt_assetBt_5.setRequest( request );
					_jspx_th_bt_assetBt_5.doStartTag();
					if (_jspx_th_bt_assetBt_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						return;
					}
					_jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_5);
					out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=150px nowRap align=left  bgcolor=\"#ffffff\"   >");
out.print(HTMLUtil.getStyle(strDBDispName, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t\t<TD width=180px nowRap align=\"center\" bgcolor=\"#ffffff\">");
out.print(HTMLUtil.getStyle(strDBDateTime, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t\t<TD width=300px nowRap align=left   bgcolor=\"#ffffff\"  >");
out.print(HTMLUtil.getStyle(strDBTitle, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

				}

			
			out.write("\r\n\t\t\t</TABLE>\r\n\t\t");

}else{
			
			out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t");
			out.write("\r\n\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_544", "rw_14_b3", locale));
			out.write("\r\n\t\t\t<BR>\r\n\t\t");
		}
		out.write("\r\n\t");
}
		// The CB area mirrors the GN area: hidden at first and shown by cbAction.
		out.write("\r\n</DIV>\r\n<DIV id=\"cbArea\" style=\"display:none\" >\r\n\t");
// When CB selection is disabled the DIV stays empty.
if( !historySelectInfoEVO.isNotSelectCB() ){
		out.write("\r\n\t\t<BR><BR>\r\n\t\t");
// An empty CB map shows the ITEM_545 message instead of a table.
if( !shmCB.isEmpty() ){
		out.write("\r\n\t\t\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t");
			out.write("\r\n\t\t\t\t<TR bgcolor=\"#3f3f3f\">\r\n\t\t\t\t\t<TD width=50px  height=25px align=\"center\" >&nbsp;</TD>\r\n\t\t\t\t\t<TD width=150px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_394", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=180px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_395", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=300px height=25px align=\"center\" >\r\n\t\t\t\t\t\t");
			out.write("\r\n\t\t\t\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_228", "wh_10_b", locale));
			out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");

				// Same row layout and button settings as the GN loop, applied to shmCB in
				// insertion order.
				for( int i=0; i<shmCB.size(); i++ ){
					DBHistoryInfoEVO vo = shmCB.getValue( i );
					
						String strDBName = vo.getDBName();

						String strDBDispName = vo.getDBDispName();
							strDBDispName = StringUtil.getHTMLEncoding(strDBDispName);

						String strDBTitle = vo.getTitle();
							strDBTitle = StringUtil.getHTMLEncoding(strDBTitle);

						String strDBDateTime = vo.getDateTime();
							strDBDateTime = StringUtil.getHTMLEncoding(strDBDateTime);
					
					out.write("\r\n\t\t\t\t\t<TR height=25px>\r\n\t\t\t\t\t\t<TD width=50px nowRap align=\"center\" bgColor=\"#3f3f3f\" >\r\n\t\t\t\t\t\t\t");
					//  bt:assetBt
					AssetBtTag _jspx_th_bt_assetBt_6 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.get(AssetBtTag.class);
					_jspx_th_bt_assetBt_6.setPageContext(_jspx_page_context);
					_jspx_th_bt_assetBt_6.setParent(null);
					_jspx_th_bt_assetBt_6.setBtID("BT_030");
					_jspx_th_bt_assetBt_6.setB_MsgID("B_MSG_255");
					_jspx_th_bt_assetBt_6.setB_MsgSub(strDBDispName);
					_jspx_th_bt_assetBt_6.setOnClickFunction("historySelectAction");
					_jspx_th_bt_assetBt_6.setOnClickFunctionArgument(strDBName);
					_jspx_th_bt_assetBt_6.setRequest( request );
					_jspx_th_bt_assetBt_6.doStartTag();
					if (_jspx_th_bt_assetBt_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						return;
					}
					_jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgSub_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_6);
					out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=150px nowRap align=left bgcolor=\"#ffffff\"     >");
out.print(HTMLUtil.getStyle(strDBDispName, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t\t<TD width=180px nowRap align=\"center\" bgcolor=\"#ffffff\" >");
out.print(HTMLUtil.getStyle(strDBDateTime, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t\t<TD width=300px nowRap align=left   bgcolor=\"#ffffff\"  >");
out.print(HTMLUtil.getStyle(strDBTitle, "br_09"));
					out.write("</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

				}

			
			out.write("\r\n\t\t\t</TABLE>\r\n\t\t");

}else{
			
			out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t");
			out.write("\r\n\t\t\t");
			out.print(HTMLUtil.getItem("ITEM_545", "rw_14_b3", locale));
			out.write("\r\n\t\t\t<BR>\r\n\t\t");
		}
		out.write("\r\n\t");
}
		// The closing tags are written before the footer scripts, so those scripts appear after
		// the closing HTML tag.
		out.write("\r\n</DIV>\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n\r\n");
      out.write("\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the returns after redirects and SKIP_PAGE, so the page
      // context is always released once obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
