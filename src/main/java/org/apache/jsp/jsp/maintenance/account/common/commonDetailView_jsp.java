/*
 * Renders an HTML detail page for one account, read from the session attribute "ViewUserInfoEVO",
 * once two checks pass: the request must carry an "eventName" attribute, and a login user with an
 * account must be in the session. _jspService reads the login state from the session and redirects
 * to an error page when either check fails. It then writes the title, the stylesheets, inline
 * script functions that post an event name through actionForm, and a table of the viewed account's
 * ID, name, authority and export setting. The button bar comes from _jspx_meth_bt_assetBtGroup_0,
 * which nests up to four assetBt buttons taken from two handler pools that _jspInit creates and
 * _jspDestroy releases. Which rows and buttons appear depends on the viewed account's authority
 * code, the login user's authority code, the supervisor match and the request attribute
 * "isNowLogin".
 */
package org.apache.jsp.jsp.maintenance.account.common;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for the account detail page; getDependants reports the fragments and tag library listed
 * in _jspx_dependants, and the two pool fields must be set by _jspInit before any request is
 * served.
 */
public final class commonDetailView_jsp extends HttpJspBase
    implements JspSourceDependent {


    //string取得用メソッド
    public String getJspImage( String str ){
        // Passes str straight to JSPImageController.getString and returns its result unchanged.
        return JSPImageController.getString( str );
    }

  /**
   * Static and filled once in the block below, so every instance shares the same list;
   * getDependants returns this very object.
   */
  private static Vector _jspx_dependants;

  static {
    // The capacity of 7 matches the seven paths added below.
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
   * Pool of AssetBtGroupTag handlers kept across requests; a handler goes back through reuse only
   * when doEndTag does not return SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * One pool serves all four assetBt buttons, because they share the same attribute set; each
   * button method takes a handler from it and returns that handler after its tag ends.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools stay null until this runs, so the tag methods depend on it having run first.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; after this, the tag methods can no longer draw from the pools.
   */
  public void _jspDestroy() {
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
      // Set before getPageContext so that the writer it hands back encodes the page as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passes no error page URL and false for needsSession, so no session is created here, plus
      // an 8192-byte buffer with autoflush on; until that buffer fills, nothing is committed,
      // which is why the redirects below can still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

    /** ヘッダーjspF */
//ログ出力
session = request.getSession( false );
// getSession(false) above never creates a session, so session may be null here and all the login
// fields below then keep their defaults.
Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

/** session関係(パラメータ関係) */
String  contextPath = request.getContextPath();//webアプリケーションのpathの取得

/** locale取得 */
Locale locale = request.getLocale();

/** イベント情報 */
String strEventName = (String)request.getAttribute( "eventName" );

/** ログイン者情報の取得 **/
String              sessionID                = null;//セッションID
// These defaults (nulls and false) stay in place when there is no session or no
// "LoginUserInfoEVO"; the login check further down relies on loginUserInfoEVO being null in that
// case.
UserInfoEVO         loginUserInfoEVO         = null;//ログイン者のユーザEVO
String              strLoginUserID           = null;//ログインユーザのID
String              strLoginUserName         = null;//ログインユーザ名
String              strLoginUserAuthority    = null;//ログインユーザの権限
boolean             isLoginUserCommon        = false;//ログインユーザの共通権限フラグ
boolean             isExportFlag             = false;//エクスポートフラグ
boolean             isLoginUserHasSV         = false;//ログインユーザがSVかどうか
String              strNowManageGroupID      = null;//管理対象グループID
String              strNowManageGroupName    = null;//管理対象グループ名
boolean             isNowManageGroupHasSV    = false;//管理対象グループのSVがログイン者か否か
if( session != null ){
    //セッションID
    sessionID = session.getId();
    //userぜんぶ（ログイン者の情報）を取得
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null){
        //ユーザIDを取得
        strLoginUserID           = loginUserInfoEVO.getAccount();
        //ユーザ名を取得
        strLoginUserName         = loginUserInfoEVO.getUserName();
        //権限コードを取得
        strLoginUserAuthority    = loginUserInfoEVO.getAuthority();
        //ログインユーザが共通権限を持っているかどうかを取得
        isLoginUserCommon        = loginUserInfoEVO.getCommon();
        //エクスポートフラグの取得
        isExportFlag             = loginUserInfoEVO.getExportFlag();
        //SVを持つかどうかの情報をセッションより取得
        isLoginUserHasSV         = loginUserInfoEVO.getHasSV();
        //まずは、共通権限のログインユーザであるか、システム管理者であるか、
        //それ以外であるか（運用担当者または通常ユーザ）で処理を分ける
        if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
            //管理対象グループは「共通」とする
            strNowManageGroupID = "g0000000000";
        }else if( strLoginUserAuthority.equals( "A00002" ) ){
            //運用担当者のみ以下情報を取得
            //セッションより管理対象グループの情報を取得
            SiteGroupInfoEVO    nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
            // The managed group is read only for authority A00002; if the session attribute is
            // missing, the group ID, the group name and the supervisor flag all keep their
            // defaults.
            if( nowManageSiteGroupInfoEVO != null){
                //管理対象グループIDを取得
                strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                //管理対象グループ名を取得
                strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                //管理対象グループのSVを取得し、ログインユーザと同一であればＳＶとみなす
                if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                    //ＳＶフラグを設定
                    isNowManageGroupHasSV = true;
                }
            }
        }
        //必ずエンコードを行う。
        strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName );
        // Both names are encoded even when the group name is still null; the encoded values are
        // what any later output uses.
        strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

   	//直接アクセスを禁止。
    if( strEventName == null ){
        // Only blank lines have been buffered so far, so the redirect can still replace the
        // response, and the return stops all further output.
        response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
        return;
    }

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

   	/** ログイン判定 **/
    if(  (loginUserInfoEVO == null)
      || (loginUserInfoEVO.getAccount()==null) ){
        //ログインエラーの時
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        // Returning right after the redirect keeps the rest of the page from rendering; the
        // finally block still releases the page context.
        return;
    }

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

    //ローカル変数
	UserInfoEVO viewVO = (UserInfoEVO)session.getAttribute("ViewUserInfoEVO");
	// session is non-null here, because a null session leaves loginUserInfoEVO null and the
	// redirect above has already returned; the ID and name are HTML-encoded because they are
	// printed, while the authority stays raw because it is only compared.
	String strID       = StringUtil.getHTMLEncoding(viewVO.getAccount());
	String strUserName = StringUtil.getHTMLEncoding(viewVO.getUserName());
	String strAuthority= viewVO.getAuthority();
	boolean bExportFlag= viewVO.getExportFlag();

	// Maps the viewed account's code to a label key: A00001 to ITEM_106, A00002 to ITEM_107,
	// A00003 to ITEM_108; any other code leaves the empty string, which is used only in the
	// authority row.
	String strAuthorityItem = "";
	if( strAuthority.equals( "A00001" ) )   strAuthorityItem = "ITEM_106";
	if( strAuthority.equals( "A00002" ) )   strAuthorityItem = "ITEM_107";
	if( strAuthority.equals( "A00003" ) )   strAuthorityItem = "ITEM_108";

    //ログイン判定
    boolean bIsNowLogin = ((Boolean)request.getAttribute("isNowLogin")).booleanValue();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
// The title keys off the viewed account's authority, not the login user's: A00001 gives ITEM_106,
// every other code gives ITEM_003, each followed by a non-breaking space and ITEM_116.
if(strAuthority.equals("A00001")){
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print(HTMLUtil.getItem("ITEM_106" , locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_116" , locale));
      out.write("\r\n\t");
}else{
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print(HTMLUtil.getItem("ITEM_003" , locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_116" , locale));
      out.write("\r\n\t");
}
      out.write("\r\n</TITLE>\r\n");
      out.write("\r\n\r\n");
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
      // updateAction and deleteAction first call submitCommonAction and stop when it returns true;
      // otherwise they write an event name into the hidden field and submit actionForm.
      // passChangeAction opens modalWin.jsp with the password event, and only on a truthy return
      // does it set returnValue to true and close this window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction updateAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction passChangeAction(){\r\n\tvar status   = ");
      out.print(ShowModalDialogOption.getWindowOptions( "ACCOUNT_PASSWORD_INPUT" , locale ) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_PASSWORD_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction deleteAction(){\r\n\t");
      out.write("\r\n    if( submitCommonAction( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_011",locale));
      // The body blocks the context menu and calls openAction on load, and openAction passes
      // straight through to openCommonAction.
      out.write("\" ) ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_DELETE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=\"10px\" leftMargin=\"15px\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write(13);
      out.write(10);

	/** 説明文表示 */
  String compName = "explanation2";

      // Prints the explanatory text for ITEM_333 in the "explanation2" style, ahead of the detail
      // table.
      out.print(HTMLUtil.getItem("ITEM_333",compName,locale));

      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=100px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n\t\t\t    <TR>\r\n                   <TD nowRap align=right >\r\n                       ");
      out.write("\r\n                       ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110" , locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                   </TD>\r\n                   <TD nowRap align=left  >");
      // strID was already encoded when it was read from viewVO, so it is wrapped in the br_12_b
      // style without being encoded a second time.
      out.print(HTMLUtil.getStyle(strID, "br_12_b"));
      out.write("</TD>\r\n               </TR>\r\n               <TR>\r\n                   <TD nowRap align=right >\r\n                       ");
      out.write("\r\n                       ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001" , locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                   </TD>\r\n                   <TD nowRap align=left  >");
      out.print(HTMLUtil.getStyle(strUserName, "br_12_b"));
      out.write("</TD>\r\n               </TR>\r\n\t\t\t\t");

                // The authority row is skipped for a viewed account with code A00001; the export
                // row below appears only for A00002, so an A00003 account shows the authority row
                // alone.
                if( !strAuthority.equals( "A00001" ) ){
				
      out.write("\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD nowRap align=right >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002" , locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD nowRap align=left  >");
      // Looks up the key chosen from the viewed account's code; for example, A00003 gives ITEM_108
      // in style br_12_b.
      out.print(HTMLUtil.getItem(strAuthorityItem, "br_12_b" , locale));
      out.write("</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
                    if( strAuthority.equals( "A00002" ) ){
					
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916" , locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t\t\r\n                            ");
                            // The export flag read from viewVO decides the text: true prints
                            // ITEM_917, false prints ITEM_918.
                            if( bExportFlag ){
                                out.print(HTMLUtil.getItem("ITEM_917" , "br_12_b", locale));
							
      out.write("\r\n                            ");
                            }else{
                                out.print(HTMLUtil.getItem("ITEM_918" , "br_12_b", locale));
							
      out.write("\r\n                            ");
                            }
							
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
                    }
      out.write("\r\n\t\t\t\t\t");
      out.write("\t    \t\t\t\t\t\r\n\t\t\t\t");
                }
				
      out.write("\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      // The form posts to /Servlet in the "_modalWin" window; its hidden eventName field stays
      // empty until one of the script functions above fills it just before submitting.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD align=center height=30px >\r\n\t\t    &nbsp;\r\n\t\t    ");
                // ITEM_117 is shown only when "isNowLogin" is true and the login user either has
                // code A00001 or was matched as the managed group's supervisor; for example, an
                // A00002 user whose account equals that supervisor sees it.
                if( ( strLoginUserAuthority.equals( "A00001" ) || isNowManageGroupHasSV ) && bIsNowLogin ){
				
      out.write("\r\n\t\t\t    ");
      out.write("\r\n\t\t\t    ");
      out.print(HTMLUtil.getItem( "ITEM_117", "to_10_b", locale));
      out.write("\r\n\t\t\t");
}
      out.write("\r\n\t\t    &nbsp;\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      // A true return means a tag ended with SKIP_PAGE; the service then returns at once, so the
      // closing BODY and HTML tags and the footer scripts are not written.
      if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, request, strLoginUserAuthority, bIsNowLogin))
        return;
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other throwable first clears whatever is
      // still buffered and is then handed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects and after SKIP_PAGE,
      // so the page context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Builds the button bar inside an assetBtGroup tag 520 wide, "30" high, with background #3f3f3f,
   * and runs it through the start, body, after-body and end steps. The login authority and
   * isNowLogin come in as arguments because they are locals of _jspService. It returns true when
   * any tag asks for the rest of the page to be skipped.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context, HttpServletRequest request,
          String strLoginUserAuthority, boolean bIsNowLogin)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    //  bt:assetBtGroup
    _jspx_th_bt_assetBtGroup_0.setWidth(520);
    _jspx_th_bt_assetBtGroup_0.setHeight("30");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // The body is written unless doStartTag returns SKIP_BODY; for any value other than
    // EVAL_BODY_INCLUDE, the output goes into a BodyContent pushed here and handed to the tag.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        // doInitBody runs only on the buffered path, after setBodyContent, so the tag sees its
        // BodyContent before the first pass of the body.
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      do {
        out.write(13);
        out.write(10);
        out.write("\t\r\n\t");
        // The update, password and delete buttons appear only when the login user has code A00001
        // and "isNowLogin" is false; the close button below is added on every pass of the body.
        if (strLoginUserAuthority.equals( "A00001" ) && !bIsNowLogin ){
          out.write("\t\t\t\r\n       \t");
          // A true result from a button means its tag returned SKIP_PAGE, and the group method
          // passes that straight up to _jspService.
          if (_jspx_meth_bt_assetBt_0((JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return true;
          out.write("\r\n       \t");
          if (_jspx_meth_bt_assetBt_1((JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return true;
          out.write("\r\n        ");
          if (_jspx_meth_bt_assetBt_2((JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
            return true;
          out.write("\t       \r\n   \t");
        }
        out.write("\t    \t\r\n\t");
        if (_jspx_meth_bt_assetBt_3((JspTag) _jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("    \t\r\n");
        // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN; any other value ends
        // the loop.
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE) {
        // Restores the writer that was replaced by pushBody above, so that later output goes back
        // to the page writer instead of the tag's BodyContent.
        out = _jspx_page_context.popBody();
      }
    }
    // On SKIP_PAGE the method returns before reuse, so the handler goes back to the pool only when
    // the page carries on.
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Adds button BT_028 with message B_MSG_135, whose click calls updateAction; that name must
   * match the function in the inline script. The tag has no body, so the result of doStartTag is
   * ignored.
   */
  private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context,
          HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    //  bt:assetBt
    _jspx_th_bt_assetBt_0.setBtID("BT_028");
    //  bt:assetBt
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
    //  bt:assetBt
    _jspx_th_bt_assetBt_0.setOnClickFunction("updateAction");
    //  bt:assetBt
    _jspx_th_bt_assetBt_0.setRequest(request);
    _jspx_th_bt_assetBt_0.doStartTag();
    // Only SKIP_PAGE stops the page; any other doEndTag result lets the handler go back to the
    // shared pool.
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Adds button BT_040 with message B_MSG_037, whose click calls passChangeAction to open the
   * password dialog; it follows the same no-body start and end steps as the other buttons.
   */
  private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context,
          HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    //  bt:assetBt
    _jspx_th_bt_assetBt_1.setBtID("BT_040");
    //  bt:assetBt
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_037");
    //  bt:assetBt
    _jspx_th_bt_assetBt_1.setOnClickFunction("passChangeAction");
    //  bt:assetBt
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    // As with the other buttons, SKIP_PAGE returns true before reuse, and that result ends the
    // whole page in _jspService.
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }

  /**
   * Adds button BT_029 with message B_MSG_133, whose click calls deleteAction, which passes
   * S_MSG_011 to submitCommonAction before it posts the delete event.
   */
  private boolean _jspx_meth_bt_assetBt_2(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context,
          HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_2.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    //  bt:assetBt
    _jspx_th_bt_assetBt_2.setBtID("BT_029");
    //  bt:assetBt
    _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_133");
    //  bt:assetBt
    _jspx_th_bt_assetBt_2.setOnClickFunction("deleteAction");
    //  bt:assetBt
    _jspx_th_bt_assetBt_2.setRequest(request);
    _jspx_th_bt_assetBt_2.doStartTag();
    // A SKIP_PAGE here also stops the group loop, so no later button in the bar is added.
    if (_jspx_th_bt_assetBt_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
    return false;
  }

  /**
   * Adds button BT_135 with message B_MSG_017, whose click calls window.close; this is the one
   * button not limited by authority or login state.
   */
  private boolean _jspx_meth_bt_assetBt_3(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context,
          HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_3.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    //  bt:assetBt
    _jspx_th_bt_assetBt_3.setBtID("BT_135");
    //  bt:assetBt
    _jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_017");
    //  bt:assetBt
    _jspx_th_bt_assetBt_3.setOnClickFunction("window.close");
    //  bt:assetBt
    _jspx_th_bt_assetBt_3.setRequest(request);
    _jspx_th_bt_assetBt_3.doStartTag();
    // A true result here also ends the page, and the handler is then not put back through reuse.
    if (_jspx_th_bt_assetBt_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
    return false;
  }
}
