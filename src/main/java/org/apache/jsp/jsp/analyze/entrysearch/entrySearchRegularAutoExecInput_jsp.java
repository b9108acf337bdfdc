/*
 * Renders a Shift_JIS HTML page where a logged-in user switches automatic execution of a stored
 * regular entry search on or off, then posts that choice to the application's servlet. _jspService
 * reads the login user and the regular-execution settings from the session. It redirects to an
 * error page when the request has no eventName attribute or no logged-in account, and otherwise
 * writes the page. The starting on/off state is written into the page's JavaScript. The browser
 * script then swaps between two clickable cells and fills the hidden autoExec field before
 * submitting. Two tag handler pools, created in _jspInit and released in _jspDestroy, supply the
 * handlers that draw the button bar.
 */
package org.apache.jsp.jsp.analyze.entrysearch;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class entrySearchRegularAutoExecInput_jsp extends HttpJspBase
    implements JspSourceDependent {

/**
 * Delegates straight to JSPImageController.getString with the given image ID.
 */
public String getJspImage( String imageID ){
    return JSPImageController.getString( imageID );
}

  /**
   * Included fragments and the tag library the page is built from; getDependants returns this list
   * so the container can check whether any of them changed.
   */
  private static Vector _jspx_dependants;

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

  /**
   * One pool per tag and attribute set; handlers are taken with get and handed back with reuse
   * once their end tag completes.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * The pools must exist before the first _jspService call, because the button bar takes handlers
   * from them on every request.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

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
      // No error page, needsSession false so no session is created here, an 8192-byte buffer and
      // autoflush; the buffer is what lets the redirects below still work after some whitespace
      // has been written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");



    // getSession(false) returns null instead of creating a session, so every session read below is
    // guarded.
    HttpSession session = request.getSession(false);

    Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

    //コンテキストパスの取得
    String contextPath = request.getContextPath();

    //クライアントの言語情報の取得
    Locale locale = request.getLocale();

    //イベント名
    String strEventName = (String)request.getAttribute( "eventName" );

    //セッション情報
    String sessionID               = null;

    //ログインユーザ情報
    UserInfoEVO loginUserInfoEVO          = null;
    String            strLoginUserID       = null;
    String            strLoginUserName     = null;
    String            strLoginUserAuthority= null;
    boolean           isLoginUserCommon    = false;
    boolean           isExportFlag         = false;
    boolean           isLoginUserHasSV     = false;
    String            strNowManageGroupID  = null;
    String            strNowManageGroupName= null;
    boolean           isNowManageGroupHasSV= false;


    if( session != null ){
        sessionID            = session.getId();
        loginUserInfoEVO     = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        if( loginUserInfoEVO != null ){
            strLoginUserID            = loginUserInfoEVO.getAccount();
            strLoginUserName          = loginUserInfoEVO.getUserName();
            strLoginUserAuthority     = loginUserInfoEVO.getAuthority();
            isLoginUserCommon         = loginUserInfoEVO.getCommon();
            isExportFlag              = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV          = loginUserInfoEVO.getHasSV();

            // Common users and authority "A00001" get the fixed group ID "g0000000000". "A00002"
            // takes the group from NowManageSiteGroupInfoEVO in the session. Any other authority
            // leaves the group ID and name null.
            if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
                strNowManageGroupID = "g0000000000";
            }else if( strLoginUserAuthority.equals( "A00002" ) ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The supervisor flag is set only when the login account equals the group's
                    // supervisor; a null account leaves it false.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;
                }
            }

            //文字列のHTMLエンコード
            strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
            // Encoded once here so later writes of these values into HTML use escaped text.
            strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");

    //定期実行情報の取得
    EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = ( session == null ) ? null : (EntrySearchRegularInfoEVO)session.getAttribute( "EntrySearchRegularInfoEVO" );
    // False when there is no session, no EntrySearchRegularInfoEVO, or the object reports no
    // regular execution; this picks the starting value of the page's autoExecFlg.
    boolean isRegularExec = entrySearchRegularInfoEVO != null && entrySearchRegularInfoEVO.isRegularExec();

      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // The eventName check runs before the login check, so a request without eventName goes to
      // flowErr.jsp even when nobody is logged in. Both checks return before any HTML is written.
      out.write("\r\n\r\n\r\n");

//イベント名がなければエラー画面に遷移
if( strEventName == null ){ response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );return; }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


//【共通】ログインCHECK
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    // Reached when the session, its LoginUserInfoEVO or that user's account is missing.
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Title is two localized items joined by a non-breaking space.
      out.print( HTMLUtil.getItem( "ITEM_369", locale ) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem( "ITEM_550", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path so it resolves under
      // whatever path the application is deployed at.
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar autoExecFlg;\r\nfunction openAction(){\r\n    openCommonAction();\r\n\t");
 // Only one of these two assignments reaches the browser, fixing the toggle's start state; for
 // example, a session object that reports regular execution starts the page with autoExecFlg true.
 if( isRegularExec ){ 
      out.write("\r\n\t\tautoExecFlg = true;\r\n\t");
 }else{ 
      out.write("\r\n\t\tautoExecFlg = false;\r\n\t");
 } 
      // submitAction stops when submitCommonAction returns true. Otherwise it sets autoExec to "1"
      // for on or "0" for off and submits. The form name mainFrom must match the FORM written
      // further down.
      out.write("\r\n\tautoExecDisplayChange();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tif( autoExecFlg ){\r\n\t\tdocument.mainFrom.autoExec.value = \"");
      out.print("1");
      out.write("\";\r\n\t}else{\r\n\t\tdocument.mainFrom.autoExec.value = \"");
      out.print("0");
      // changeAction flips the flag. autoExecDisplayChange shows the exec cell and hides notExec
      // when the flag is true, and the reverse when it is false. For example, starting on, one
      // click shows notExec and a submit sends autoExec "0".
      out.write("\";\r\n\t}\r\n\tdocument.mainFrom.submit();\r\n}\r\nfunction changeAction(){\r\n\tautoExecFlg = !autoExecFlg;\r\n\tautoExecDisplayChange();\r\n}\r\nfunction autoExecDisplayChange(){\r\n\tif( autoExecFlg ){\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"inline\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"none\";\r\n\t}else{\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"none\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"inline\";\r\n\t}\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n");
      out.write('\r');
      out.write('\n');
 //初期メッセージ設定 
      out.print( HTMLUtil.getItem(     "ITEM_553",                                          "explanation2", locale ) );
      // The second message is ITEM_336 with ITEM_086, styled as buttonM, passed in as its sub
      // item.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336",    HTMLUtil.getItem( "ITEM_086", "buttonM", locale ), "explanation2", locale ) );
      out.write("\r\n<BR><BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<FORM action=\"");
      out.print( contextPath );
      // Posts to /Servlet with a fixed event name into the _modalWin window; autoExec stays empty
      // until submitAction fills it.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"ENTRY_SEARCH_REGULAR_AUTO_EXEC_SUBMIT_EVENT\" >\r\n\t\t<INPUT type=\"hidden\" name=\"autoExec\"  >\r\n\t\t\t<TR height=\"35\" >\r\n\t\t\t\t<TD>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_547", "br_12_b", locale ) );
      // Both cells are written with display:none, so neither shows until openAction runs on load
      // and picks one by autoExecFlg.
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD width=\"145\" id=\"exec\"    align=\"center\" bgcolor=\"#3f3f3f\" title=\"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_286", locale ) );
      out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getStyle( "<U>" + HTMLUtil.getItem( "ITEM_551", locale ) + "</U>", "wh_12_b" ) );
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD width=\"145\" id=\"notExec\" align=\"center\" bgcolor=\"#FF3030\" title=\"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_286", locale ) );
      out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getStyle( "<U>" + HTMLUtil.getItem( "ITEM_552", locale ) + "</U>", "wh_12_b" ) );
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</TABLE>\r\n</FORM>\t\t\r\n</CENTER>\r\n<BR>\r\n");

	/* ******************** */
	// 機能ボタングループ
	// ******************** 
	
	AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
// Width is passed as an int and height as a string, matching the handler's setters.
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(470);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// SKIP_BODY drops the buttons entirely. EVAL_BODY_INCLUDE writes them straight to the page. Any
// other value routes them through a pushed BodyContent, which must be popped at the end.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
 {
out = _jspx_page_context.pushBody();
_jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
_jspx_th_bt_assetBtGroup_0.doInitBody();
}
// Writes the body again for as long as doAfterBody returns EVAL_BODY_AGAIN.
do {
out.write("\r\n    ");
AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
// The first button calls the page's submitAction and the second calls window.close; the group
// handler is set as parent of both.
_jspx_th_bt_assetBt_0.setBtID("BT_036");
_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_165");
_jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
_jspx_th_bt_assetBt_0.setRequest(request);
int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
// SKIP_PAGE ends the response at once, and this handler is then not returned to its pool.
if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
// Handed back only after a normal end, so the next button can take it again.
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
out.write("\r\n    ");
AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_1.setBtID("BT_025");
_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
_jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
_jspx_th_bt_assetBt_1.setRequest(request);
int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
 break;
} while (true);
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
// Restores the page writer that pushBody replaced.
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
// The closing tags are followed by the debug and footer scripts, which are written after </HTML>.
out.write("\r\n\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // Goes back to the original writer, because out may still point at a pushed BodyContent
        // when the error happens.
        out = _jspx_out;
        // Drops buffered output so the error handling starts from an empty response.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirect returns, so the page context is always
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
