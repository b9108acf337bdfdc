/*
 * Renders the input screen for accepting a site-administrator application as Shift_JIS HTML. It
 * reads the login user from the session and redirects to an error page when the event name or
 * login is missing. Otherwise it pulls the application, the edited user and the
 * supervisor-candidate list from session attributes and writes them as read-only fields plus a
 * list of managed groups. Buttons built from pooled AssetBtTag and AssetBtGroupTag handlers call
 * JavaScript functions that set the hidden eventName and post actionForm back to /Servlet.
 * _jspInit must create the two tag pools before _jspService uses them, and _jspDestroy releases
 * them.
 */
package org.apache.jsp.jsp.maintenance.account.siteadminaccept;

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
import javax.servlet.jsp.tagext.BodyContent;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * サイト管理者申請受付入力画面
 */
public final class siteAdminAcceptInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  //////////////////////////////////////////////////////////////////////////
  // 画像IDに対応する画像タグ文字列を取得する
  //
  public String getJspImage(String imgMsgId) {
    // Delegates straight to JSPImageController, passing the image ID unchanged and returning its
    // tag string.
    return JSPImageController.getString(imgMsgId);
  }
  /////////////////////////////////////////////////////////////////////////

  private static Vector _jspx_includes;

  static {
    // Seven paths: the included fragments and the bt tag library descriptor that this page is
    // built from; getDependants hands this list to the JSP container.
    _jspx_includes = new Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static Vector itself, so callers see the same instance every time.
   */
  public List getDependants() {
    return _jspx_includes;
  }

  /**
   * One pool serves every AssetBtTag on the page; each use takes a handler with get() and hands it
   * back with reuse().
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody;
  /**
   * Pool for the single AssetBtGroupTag that frames the bottom buttons.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fbt_005fbtGroup_0026_005fwidth_005fheight_005fbgColor;

  /**
   * Both pools are built from the servlet config here, so this must run before any _jspService
   * call that takes handlers from them.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fbt_005fbtGroup_0026_005fwidth_005fheight_005fbgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases both pools' handlers; no tag may be taken from them after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.release();
    _005fjspx_005ftagPool_005fbt_005fbtGroup_0026_005fwidth_005fheight_005fbgColor.release();
  }

  /**
   * Handles one request: common pre-processing, event and login checks, session data lookup, then
   * HTML output, with any Throwable routed through the catch block and the page context always
   * released in finally.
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
      // The content type is set before getPageContext, so the writer obtained below already
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no session creation (the page fetches any existing session itself), an
      // 8192-character buffer and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // Template whitespace between directives; it reaches the client only if the page is not
      // redirected first.
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


/*******************************************************************************************************************
 *  共通前処理
 ******************************************************************************************************************/
// セッションオブジェクト取得
HttpSession sessionObject = request.getSession(false);
// ログ出力
Logger.debug(this, HTMLUtil.getJSPLog(request, sessionObject));
// コンテキストパス取得
String contextPath = request.getContextPath();
// ロケール設定・取得
Locale locale = request.getLocale();
// イベント名取得
String strEventName = (String) request.getAttribute("eventName");

/*------------------------------------------------------------------------------------------------------------------
 * ログインユーザ情報取得
 */
String strSessionID   = null;
// These defaults stay in place when there is no session or no LoginUserInfoEVO attribute, and the
// login check further down then redirects.
UserInfoEVO loginUserInfoEVO   = null;
String strLoginUserID = null;
String strLoginUserName = null;
String strLoginUserAuthority = null;
boolean isLoginUserCommon = false;
boolean isExportFlag = false;
boolean isLoginUserHasSV = false;

String strNowManageGroupID  = null;
String strNowManageGroupName= null;
boolean isNowManageGroupHasSV = false;

// Every login field is filled only inside this branch; with no session all of them keep their null
// or false values.
if( sessionObject != null ){
    // セッションID取得
    strSessionID = sessionObject.getId();
    // ログインユーザ情報取得
    loginUserInfoEVO = (UserInfoEVO) sessionObject.getAttribute("LoginUserInfoEVO");
    if( loginUserInfoEVO != null ){
        strLoginUserID = loginUserInfoEVO.getAccount();
        strLoginUserName = loginUserInfoEVO.getUserName();
        strLoginUserAuthority = loginUserInfoEVO.getAuthority();
        isLoginUserCommon = loginUserInfoEVO.getCommon();
        isExportFlag = loginUserInfoEVO.getExportFlag();
        isLoginUserHasSV = loginUserInfoEVO.getHasSV();
        // 管理サイトグループ情報取得
        if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
            // Common users and the authority code "A00001" get this fixed group ID and no group
            // name, so the HTML encoding below receives a null name.
            strNowManageGroupID = "g0000000000";
        } else if( strLoginUserAuthority.equals("A00002") )  {
            // Only authority "A00002" reads the current group from the session; any other
            // authority leaves the group ID, name and supervisor flag unset.
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) sessionObject.getAttribute("NowManageSiteGroupInfoEVO");
            if( nowManageSiteGroupInfoEVO != null ){
                strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                // スーパーバイザー確認
                if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                    // True only when the login account equals the group's supervisor account; a
                    // null login ID skips the comparison.
                    isNowManageGroupHasSV = true;
                }
            }
        }
        // Encoding runs after the group lookup so both the user name and the group name, whichever
        // branch set it, are escaped before any output uses them.
        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
}
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");


/**
 * イベント名存在確認
 */
if( strEventName == null ){
    // イベント未設定
    response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp") ;
    // The return stops all further output after the redirect; the finally block still releases the
    // page context.
    return;
}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");



/**
 * ログイン認証チェック
 */
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    // ログインされていない
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" ) ;
    // Same early exit for a missing user or account; it runs after the event check, so a request
    // lacking both is sent to the flow error page.
    return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

/*******************************************************************************************************************
 *  本処理
 ******************************************************************************************************************/

// 表示パラメータ取得
ApplyInfoEVO viewVO = (ApplyInfoEVO) sessionObject.getAttribute("ViewApplyInfoEVO");
// From here the session is known to exist, because a null session leaves loginUserInfoEVO null and
// the redirect above fires; these attributes are used without null checks and must have been
// stored by the earlier event.
UserInfoEVO editVO = (UserInfoEVO) sessionObject.getAttribute("EditUserInfoEVO");
PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO)sessionObject.getAttribute("PossibleSVListEVO");
// Group IDs in this list are highlighted in the group list, and its size is compared with the
// group count to decide whether the export-flag row appears.
ArrayList<String> lstTargetSV  = possibleSVListEVO.getTargetSVList();
String strExportFlag    = (String)sessionObject.getAttribute("valueExportFlag");

// 出力フラグが"1"の場合のみ true
boolean bExportFlag = false;
// Calling equals on the literal tolerates a missing attribute: null or any value other than "1"
// leaves the flag false, which later checks the "0" radio button.
if ("1".equals(strExportFlag)) {
    bExportFlag = true;
}

// Account and name are escaped once here; the account is written both into the hidden selectID
// field and into the visible table.
String strApplyAccount = StringUtil.getHTMLEncoding(viewVO.getApplyAccount());
String strApplyName = StringUtil.getHTMLEncoding(viewVO.getApplyName());
// The memo stays unescaped here and is escaped at the point it goes into the textarea.
String strApplyMeno = viewVO.getApplyMemo();

FormatUtil fu = FormatUtil.getInstance();
// The written date of the application is turned into display text by the FormatUtil singleton.
String strApplyDateTime = fu.getDateTimeFormat(viewVO.getWrittenDate());

// Ordered map of the edited user's groups; the page reads it by position with getValue(i), so the
// list shows groups in the map's sequence.
SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
      // Title is two localized items joined by a non-breaking space.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_165", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_181", locale) );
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
      // Each function that posts the form returns early when submitCommonAction() is true;
      // otherwise it sets the hidden eventName and submits, so the event posted decides which
      // screen the server returns. groupAction and svAction open a modal dialog and re-post with
      // the review event only when the dialog returns a truthy value, which redraws this page from
      // the updated session data.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_ACCEPT_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 管理グループ設定\r\nfunction groupAction(){\r\n\tvar status   = ");
      // Dialog features come from ShowModalDialogOption keyed by screen name and locale and are
      // inlined as a JavaScript value.
      out.print( ShowModalDialogOption.getWindowOptions("CHOICE_GROUP_SELECT",locale) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_GROUP_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\n// スーパーバイザー設定\r\nfunction svAction(){\r\n\tvar status   = ");
      out.print( ShowModalDialogOption.getWindowOptions("ACCOUNT_SV_EDIT_INPUT",locale) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_SV_EDIT_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\n// 再表示\r\nfunction reviewAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_ACCEPT_INPUT_REVIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 中止\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_ACCEPT_DETAIL_VIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The form targets the _modalWin window; eventName starts empty and is filled only by the
      // script functions, while selectID carries the escaped applicant account.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<INPUT type=\"hidden\" name=\"selectID\" value=\"");
      out.print(strApplyAccount);
      out.write("\" >\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Explanatory text, the second line wrapping another localized item styled as a button
      // label.
      out.print( HTMLUtil.getItem("ITEM_139", "explanation2", locale) );
      out.print( HTMLUtil.getItemWithSub(
                                  "ITEM_336",
                                  HTMLUtil.getItem("ITEM_023", "buttonM", locale),
                                  "explanation2", locale
                                )
            );
      out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=463px valign=\"top\" >\r\n\t\t\t<TABLE border=\"0\" >\r\n                <TR>\r\n                    <TD width=200px nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      // Each label is a localized item followed by " : ", styled with the br_10 class, beside its
      // value cell.
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_167", locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                    </TD>\r\n                    <TD width=500px nowRap align=left  >\r\n                        ");
      out.print( HTMLUtil.getStyle(strApplyAccount,"br_10") );
      out.write("\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD width=200px nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_168", locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                    </TD>\r\n                    <TD width=500px nowRap align=left  >\r\n                        ");
      out.print( HTMLUtil.getStyle(strApplyName,"br_10") );
      out.write("\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD width=200px nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_169", locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                    </TD>\r\n                    <TD width=500px nowRap align=left  >\r\n                        ");
      out.print( HTMLUtil.getStyle(strApplyDateTime,"br_10") );
      out.write("\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD width=200px nowRap align=right valign=top >\r\n                        ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_170", locale)+"&nbsp;:&nbsp;","br_10") );
      // Read-only textarea, so the memo is shown but not edited on this screen.
      out.write("\r\n                    </TD>\r\n                    <TD width=500px nowRap align=left  valign=top >\r\n                        <TEXTAREA name=\"applyMeno\" style=\"background:#F0EFF4\" cols=50 rows=8 readOnly >");
      out.print(StringUtil.getHTMLEncoding(strApplyMeno));
      out.write("</TEXTAREA>\r\n                    </TD>\r\n                </TR>\r\n\t\t\t\t    \r\n\t\t\t\t");
      out.write("\t             \r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\t             \t\t\t\t\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=200px nowRap align=right >\r\n\t\t\t\t\t   ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_004", locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                    </TD>\r\n\t\t\t\t\t<TD width=500px nowRap align=left  >\r\n\t\t\t\t\t\t");

                            {
                              // Button tag lifecycle: take a handler from the pool, give it the
                              // page context and no parent, set its ID, message and click
                              // function, then run start and end. A SKIP_PAGE result ends the
                              // request at once without returning the handler to the pool;
                              // otherwise reuse() puts it back.
                              AssetBtTag _jspx_th_bt_005fbt_005f0 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
                              _jspx_th_bt_005fbt_005f0.setPageContext(_jspx_page_context);
                              _jspx_th_bt_005fbt_005f0.setParent(null);
                              _jspx_th_bt_005fbt_005f0.setBtID("BT_116");
                              _jspx_th_bt_005fbt_005f0.setB_MsgID("B_MSG_180");
                              _jspx_th_bt_005fbt_005f0.setOnClickFunction("groupAction");
                              _jspx_th_bt_005fbt_005f0.setRequest(request);
                              _jspx_th_bt_005fbt_005f0.doStartTag();
                              if (_jspx_th_bt_005fbt_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                              }
                              _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.reuse(_jspx_th_bt_005fbt_005f0);
                            }
      out.write("\r\n\t\t\t\t\t\t");
 // The supervisor button appears only when the edited user has at least one group.
 if( !shmGroup.isEmpty() ) {
      out.write("\t\t\t\t\t\r\n                            ");

                              {
                                AssetBtTag _jspx_th_bt_005fbt_005f1 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
                                _jspx_th_bt_005fbt_005f1.setPageContext(_jspx_page_context);
                                _jspx_th_bt_005fbt_005f1.setParent(null);
                                _jspx_th_bt_005fbt_005f1.setBtID("BT_047");
                                _jspx_th_bt_005fbt_005f1.setB_MsgID("B_MSG_033");
                                _jspx_th_bt_005fbt_005f1.setOnClickFunction("svAction");
                                _jspx_th_bt_005fbt_005f1.setRequest(request);
                                _jspx_th_bt_005fbt_005f1.doStartTag();
                                if (_jspx_th_bt_005fbt_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.reuse(_jspx_th_bt_005fbt_005f1);
                              }
      out.write("\r\n\t\t\t\t\t\t");
 } 
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=200px nowRap align=right >&nbsp;</TD>\r\n\t\t\t\t\t<TD width=500px nowRap align=left  >\r\n\t\t\t\t\t\t");
 // The group list is drawn only for a non-empty map; with no groups the cell stays empty.
 if( !shmGroup.isEmpty() ) { 
      out.write("\r\n\t\t\t\t\t\t\t<SELECT style=\"width:445px;background:#F0EFF4\" size=10 >\r\n\t\t\t\t\t\t\t\t");
 
                                    // Index loop from 0 to size()-1 so options follow the map's
                                    // order.
                                    for( int i=0; i<shmGroup.size(); i++  ){
                                        SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue(i);
                                        String strGroupID = siteGroupInfoEVO.getSiteGroupID();
                                        String strGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());
                                    
      out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION ");
 // A group whose ID is in lstTargetSV gets red text; for groups g1 and g2 with lstTargetSV holding
 // only g2, the second option is red.
 if( lstTargetSV.contains(strGroupID) ){ 
      out.print("style='color:#F00000;'");
  }
      out.write(' ');
      out.write('>');
      out.print(strGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t                        ");
 // The notice under the list appears only when at least one group is highlighted.
 if( !lstTargetSV.isEmpty() ){ //リスト内容がある場合のみ 
      out.write("\r\n\t                        \t<BR>\r\n\t                            ");
      out.write("\r\n\t                            ");
      out.print(HTMLUtil.getItem("ITEM_140", "re_10", locale));
      out.write("\r\n\t                        ");
 
                    } 
      out.write("\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
      out.write("\t\r\n\t\t\t\t");
 // The export-flag row is drawn only when the two counts differ: 3 groups and 3 targets hide it, 3
 // groups and 1 target show it. Only the counts are compared, not which IDs match.
 if( lstTargetSV.size()!=shmGroup.size() ){ 
      out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=200px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916", locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"1\"  ");
 // Exactly one radio is checked, since the two conditions are opposites of bExportFlag.
 if( bExportFlag ) { 
      out.print("checked");
  }
      out.write("      > ");
      out.print(HTMLUtil.getItem("ITEM_917","br_10", locale));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"0\"  ");
 if( !bExportFlag ) { 
      out.print("checked");
  }
      out.write("  > ");
      out.print(HTMLUtil.getItem("ITEM_918","br_10", locale));
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // Nested in the count check, this extra line shows only when the row is shown and the user has
 // two or more groups.
 if(shmGroup.size() > 1) { 
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=150px nowRap align=right >\r\n                            \r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1030",locale),"re_10" ));
      out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
 }
        }
      out.write("\r\n\t\t\t\t");
      // The form closes before the button group, so the bottom buttons sit outside it; their click
      // functions still post actionForm by name.
      out.write("\t\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</FORM>\r\n");

                            {
                              // The group tag frames the bottom buttons with a width of 730, a
                              // height given as the string "40" and a dark background.
                              AssetBtGroupTag _jspx_th_bt_005fbtGroup_005f0 = (AssetBtGroupTag) _005fjspx_005ftagPool_005fbt_005fbtGroup_0026_005fwidth_005fheight_005fbgColor.get(AssetBtGroupTag.class);
                              _jspx_th_bt_005fbtGroup_005f0.setPageContext(_jspx_page_context);
                              _jspx_th_bt_005fbtGroup_005f0.setParent(null);
                              _jspx_th_bt_005fbtGroup_005f0.setWidth(730);
                              _jspx_th_bt_005fbtGroup_005f0.setHeight("40");
                              _jspx_th_bt_005fbtGroup_005f0.setBgColor("#3f3f3f");
                              // SKIP_BODY skips the buttons entirely; EVAL_BODY_INCLUDE writes
                              // them straight to the page writer; any other result swaps out for a
                              // BodyContent buffer that the tag receives and that popBody below
                              // must undo.
                              int _jspx_eval_bt_005fbtGroup_005f0 = _jspx_th_bt_005fbtGroup_005f0.doStartTag();
                              if (_jspx_eval_bt_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_bt_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                  out = _jspx_page_context.pushBody();
                                  _jspx_th_bt_005fbtGroup_005f0.setBodyContent((BodyContent) out);
                                  _jspx_th_bt_005fbtGroup_005f0.doInitBody();
                                }
                                // The body runs again as long as doAfterBody returns
                                // EVAL_BODY_AGAIN, and stops on any other value.
                                do {
                                  out.write('\r');
                                  out.write('\n');
                                  out.write('\t');
                                  {
                                    AssetBtTag _jspx_th_bt_005fbt_005f2 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
                                    _jspx_th_bt_005fbt_005f2.setPageContext(_jspx_page_context);
                                    // Unlike the two buttons above, these take the group tag as
                                    // parent, which places them inside the enclosing group.
                                    _jspx_th_bt_005fbt_005f2.setParent(_jspx_th_bt_005fbtGroup_005f0);
                                    _jspx_th_bt_005fbt_005f2.setBtID("BT_024");
                                    _jspx_th_bt_005fbt_005f2.setB_MsgID("B_MSG_069");
                                    // Confirm button, bound to confirmAction and the confirm
                                    // event.
                                    _jspx_th_bt_005fbt_005f2.setOnClickFunction("confirmAction");
                                    _jspx_th_bt_005fbt_005f2.setRequest(request);
                                    _jspx_th_bt_005fbt_005f2.doStartTag();
                                    if (_jspx_th_bt_005fbt_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                      return;
                                    }
                                    _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.reuse(_jspx_th_bt_005fbt_005f2);
                                  }
                                  out.write('\r');
                                  out.write('\n');
                                  out.write('\t');
                                  {
                                    AssetBtTag _jspx_th_bt_005fbt_005f3 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
                                    _jspx_th_bt_005fbt_005f3.setPageContext(_jspx_page_context);
                                    _jspx_th_bt_005fbt_005f3.setParent(_jspx_th_bt_005fbtGroup_005f0);
                                    _jspx_th_bt_005fbt_005f3.setBtID("BT_025");
                                    _jspx_th_bt_005fbt_005f3.setB_MsgID("B_MSG_109");
                                    // Return button, bound to returnAction and the detail-view
                                    // event.
                                    _jspx_th_bt_005fbt_005f3.setOnClickFunction("returnAction");
                                    _jspx_th_bt_005fbt_005f3.setRequest(request);
                                    _jspx_th_bt_005fbt_005f3.doStartTag();
                                    if (_jspx_th_bt_005fbt_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                      return;
                                    }
                                    _005fjspx_005ftagPool_005fbt_005fbt_0026_005fwidth_005fb_005fmsgID_005fbtID_005fonClickFunction_005frequest_005fnobody.reuse(_jspx_th_bt_005fbt_005f3);
                                  }
                                  out.write('\r');
                                  out.write('\n');
                                  // Asked after each pass over the body whether to repeat it.
                                  int evalDoAfterBody = _jspx_th_bt_005fbtGroup_005f0.doAfterBody();
                                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                                if (_jspx_eval_bt_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                  // Restores the page writer only when a body buffer was pushed,
                                  // keeping pushBody and popBody paired.
                                  out = _jspx_page_context.popBody();
                                }
                              }
                              // The group's end tag runs whether or not its body was evaluated;
                              // SKIP_PAGE again ends the request.
                              if (_jspx_th_bt_005fbtGroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                              }
                              // Returns the group handler to its pool only on the normal path.
                              _005fjspx_005ftagPool_005fbt_005fbtGroup_0026_005fwidth_005fheight_005fbgColor.reuse(_jspx_th_bt_005fbtGroup_005f0);
                            }
      // The two footer scripts are written after the closing HTML tag.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is dropped silently; any other Throwable resets out to the original
      // writer in case a body buffer was still pushed, discards buffered but unsent HTML, and is
      // passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirects, the early SKIP_PAGE returns and errors, so
      // the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
