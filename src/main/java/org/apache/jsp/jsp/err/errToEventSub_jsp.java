/*
 * Renders an error page that appears after an event fails, inside either a main window or a modal
 * sub window. The service method reads login state from an existing session without creating one,
 * and redirects to the logon error page when no logged-in account is found. Otherwise it writes
 * HTML whose messages come from the request's MessageListEVO, or from a fallback item when there
 * are none. Both window variants of the message go into hidden spans, and page script reveals one
 * on load. A pooled button tag submits a hidden form that carries the next event name back to the
 * Servlet.
 */
package org.apache.jsp.jsp.err;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageListEVO;

import org.apache.jasper.runtime.TagHandlerPool;

public final class errToEventSub_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * 引数をもとに画像を取得する。
 *
 * @param	strID		画像ID
 *
 * @return	String
 */
  public String getJspImage(String strID){
    // Looks up an image path by ID; each result is printed directly into the src or background
    // attributes of the frame table below.
    return JSPImageController.getString(strID);
  }

  /**
   * Holds the included fragments and the tag library descriptor this page depends on;
   * getDependants hands out this shared list itself.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Capacity of six matches the six entries added below.
    _jspx_dependants = new java.util.Vector(6);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * One pool, kept across requests, for the bt:assetBt handlers; it stays null until _jspInit
   * runs, and _jspService dereferences it.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pool is built from the servlet config and must exist before the first request is served.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled tag handlers when the page is taken out of service.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The content type is set before the page context is obtained, so the writer it supplies
      // encodes in Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument means no session is created here, so session stays null until it is
      // read below. Output is buffered at 8192 bytes with autoflush. The redirect below and the
      // buffer clearing in the catch block both depend on nothing having been sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
  
//--- このテンプレートＪＳＰ上のセッション使用可
  session = request.getSession(false); //nullが返る可能性あり

  //ログ出力
  Logger.debug( this,HTMLUtil.getJSPLog(request,session) );

  //初期化
  // ＜共通情報取り出しの初期化＞
  String contextPath = request.getContextPath();

  //＜ロケール取得＞
  Locale locale = request.getLocale();

  //イベント名を取得
  String strEventName = (String)request.getAttribute( "eventName" );

  //＜ログイン情報系＞
  String sessionID            = null;
  // These defaults remain when there is no session or no login object in it; the login check
  // further down relies on loginUserInfoEVO still being null in that case.
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID       = null ;
  String strLoginUserName     = null ;
  String strLoginUserAuthority = null ;
  boolean isLoginUserCommon   = false;
  boolean isExportFlag        = false;
  boolean isLoginUserHasSV    = false;

  //＜管理グループ系＞
  String strNowManageGroupID      = null ;
  String strNowManageGroupName    = null ;
  boolean isNowManageGroupHasSV   = false;

  //セッション情報が存在する
  if( session != null ){

    //セッションIDを取得
    sessionID = session.getId();

    //ログイン情報
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
      strLoginUserID        = loginUserInfoEVO.getAccount();       //ログインID
      strLoginUserName      = loginUserInfoEVO.getUserName();      //ユーザ名
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();     //権限
      isLoginUserCommon     = loginUserInfoEVO.getCommon();        //共用者フラグ（boolean）
      isExportFlag          = loginUserInfoEVO.getExportFlag();    //データエクスポート権限（boolean）
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();         //スーパーバイザーフラグ（boolean：true=スーパーバイザー）

      //ログインユーザーが共用者または管理者の場合
      if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
        // Reached when the common flag is set or the authority equals A00001; the group name stays
        // null on this path.
        strNowManageGroupID = "g0000000000"; // すべてのグループID

      //ログインユーザがグループ管理者の場合
      }
      else if( strLoginUserAuthority.equals("A00002") ){
        // Only the A00002 authority reads the managed group; if the session lacks
        // NowManageSiteGroupInfoEVO, the group ID and name stay null.
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ){
        strNowManageGroupID         = nowManageSiteGroupInfoEVO.getSiteGroupID();   //現在管理対象とするサイトグループID
        strNowManageGroupName       = nowManageSiteGroupInfoEVO.getSiteGroupName(); //現在管理対象とするサイトグループ名
          // The supervisor flag is set only when a non-null login ID equals the group's supervisor
          // value.
          if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) isNowManageGroupHasSV=true;
        }
      }

    //HTMLエンコード
    strLoginUserName    = StringUtil.getHTMLEncoding(strLoginUserName   );
    // Encoding runs only inside the login-object branch, so both names are encoded just when a
    // login object was found.
    strNowManageGroupName   = StringUtil.getHTMLEncoding(strNowManageGroupName  );
    }
  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//ログインチェック
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    // Taken when there is no session, no login object, or a null account. Returning stops all
    // further output, and the finally block still releases the page context.
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  //次イベント名を取得
  String strNextEvent = (String)request.getAttribute( "nextEvent" );

  //＜メッセージ系＞
  MessageListEVO messageListEvo = (MessageListEVO)request.getAttribute( "MessageListEVO" );

      // The title text is item ITEM_100, resolved for the request locale.
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_100", locale) );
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
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      // openAction shows the forMain or the forSub span depending on isMain(), which comes from
      // errCommon.js. returnAction sets the form target to _modalWin when the page is not in the
      // main window, then submits returnForm.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nfunction openAction(){\r\n    if( isMain() )\r\n         document.getElementById(\"forMain\").style.display=\"inline\";\r\n    else document.getElementById(\"forSub\" ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( !isMain() )\tdocument.returnForm.target=\"_modalWin\";\r\n\tdocument.returnForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=\"10px\" leftMargin=\"15px\" bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"returnForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"");
      // Whatever the request's nextEvent attribute holds becomes the event posted back to the
      // Servlet.
      out.print( strNextEvent );
      out.write("\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\" >\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_16") );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n            ");
      out.write("\r\n                ");
      out.write("\r\n                <TR align=\"center\">\r\n            ");
      out.write("\r\n                    <TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t");

						// Both variants are built on every request, so the client can pick one
						// without another round trip.
						String strForMain = "";		//ポップアップウィンドウ用div表示メッセージ
						String strForSub = "";		//モーダルサブウィンドウ用div表示メッセージ

						if( messageListEvo != null && messageListEvo.hasMessage() ){
						  // Each message is HTML-encoded and then styled. For example, two
						  // messages yield two lines in each string, each ending in BR, styled
						  // re_12_b in the main variant and re_10_b in the sub variant.
						  for(int i=0 ; i < messageListEvo.meassageSize() ;i++){
						    strForMain += HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageListEvo.getMessage(i)),"re_12_b") + "<BR>";
						    strForSub  += HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageListEvo.getMessage(i)),"re_10_b") + "<BR>";
						  }
						}
						else{
							// Used when the list is missing or reports no messages; item ITEM_494
							// is resolved with the same two styles.
							strForMain = HTMLUtil.getItem("ITEM_494","re_12_b",locale) + "<BR>";
							strForSub  = HTMLUtil.getItem("ITEM_494","re_10_b",locale) + "<BR>";
						}

      out.write("\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >");
      out.print( strForMain );
      out.write("</SPAN>\r\n                        <SPAN id=\"forSub\"  style=\"display:none\" >");
      out.print( strForSub );
      out.write("</SPAN>\r\n                        </SPAN>\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_038");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_079");
      _jspx_th_bt_assetBt_0.setOnClickFunction("returnAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
      // If the end tag returns SKIP_PAGE, the rest of the page is not written and this handler is
      // not handed back to the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // The handler is returned to the pool only after a normal end tag.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable discards buffered output and
      // is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the redirect and SKIP_PAGE returns, so the page context
      // is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
