/*
 * Renders a small Shift_JIS HTML window in which a logged-in user enters an entry search keyword,
 * built entirely inside _jspService. The request must carry an eventName attribute and the session
 * must hold a LoginUserInfoEVO with an account; otherwise the page redirects to an error page
 * before any HTML is written. The keyword field is prefilled from the EditEntrySearchInfoEVO in
 * the session. Two pooled AssetBtTag buttons are wired to the client-side cancelAction and
 * wordSetAction functions. The tag handler pool is created in _jspInit and released in
 * _jspDestroy, and _jspService relies on _jspInit having run first.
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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class entrySearchWordInput_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Delegates to JSPImageController.getString and returns its result unchanged.
     */
    public String getJspImage(String imageCode) {
        return JSPImageController.getString(imageCode);
    }

  /**
   * Paths of the included fragments and tag library this page depends on, filled once by the
   * static block; the initial capacity matches the seven entries added.
   */
  private static Vector _jspx_dependants = new Vector<>(7);

  /**
   * Pool shared by both AssetBtTag buttons: a handler is taken with get, has all its setters
   * called, runs, and is handed back with reuse.
   */
  private TagHandlerPool _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID;

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static Vector itself rather than a copy.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // _jspService dereferences this pool with no null check, so this must run before any request
    // is served.
    _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pool created in _jspInit; without a prior _jspInit this throws
    // NullPointerException.
    _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID.release();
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
      // The content type is set before the page context and writer are obtained, so it is fixed
      // before any output is written.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error page URL, needsSession false (no session is created here), an
      // 8192-character buffer and autoFlush true.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");

      out.write("\r\n\r\n\r\n"); 
  // getSession(false) returns null instead of creating a session, which is why every session read
  // below is guarded by a null check.
  HttpSession session = request.getSession(false);

  // Logging happens before any check, so requests later redirected for a missing eventName or
  // login are logged too.
  Logger.debug(this, HTMLUtil.getJSPLog( request, session ) );  

  /** 1)パラメータ定義 */
  /** コンテキストパス */
  String contextPath = request.getContextPath();

  /** ロケール */
  Locale locale = request.getLocale();

  /** イベント名 */
  String strEventName  = (String)request.getAttribute("eventName");

  /** セッションID */
  String sessionID = null;

  /* ログインユーザ情報 */
  UserInfoEVO loginUserInfoEVO = null;
  
   String strLoginUserID        = null;
  String strLoginUserName      = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon    = false;
  boolean isExportFlag         = false;
  boolean isLoginUserHasSV     = false;
  String        strNowManageGroupID         = null;
  String        strNowManageGroupName       = null;
  boolean       isNowManageGroupHasSV       = false;

  // Without a session, or without LoginUserInfoEVO in it, loginUserInfoEVO stays null and the
  // later login check redirects to the logon error page.
  if(session != null){
    sessionID        = session.getId();
    loginUserInfoEVO      = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
    if(loginUserInfoEVO != null){
        strLoginUserID        = loginUserInfoEVO.getAccount();
        strLoginUserName      = loginUserInfoEVO.getUserName();
        strLoginUserAuthority = loginUserInfoEVO.getAuthority();
        isLoginUserCommon     = loginUserInfoEVO.getCommon();
        isExportFlag          = loginUserInfoEVO.getExportFlag();
        isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
        // A common user or authority A00001 gets the fixed group ID g0000000000; authority A00002
        // takes the ID and name from NowManageSiteGroupInfoEVO in the session; any other authority
        // leaves both null.
        if(isLoginUserCommon||strLoginUserAuthority.equals("A00001")){
            strNowManageGroupID = "g0000000000";
        }else if(strLoginUserAuthority.equals("A00002")){
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO =(SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
            if( nowManageSiteGroupInfoEVO != null ){
                strNowManageGroupID         = nowManageSiteGroupInfoEVO.getSiteGroupID();
                strNowManageGroupName       = nowManageSiteGroupInfoEVO.getSiteGroupName();
                // The null check on the account keeps equals from being called on null; the flag
                // turns true only when the account equals the group's supervisor value.
                if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))
                    isNowManageGroupHasSV = true;
            }
        }
        // Encoding happens after the group lookup, so the comparisons above see raw values and
        // only the stored display strings are encoded.
        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
  }

  out.write("\r\n\r\n"); 
  out.write("\r\n\r\n"); 
  out.write("\r\n\r\n"); 
  out.write("\r\n\r\n\r\n\r\n"); 
   
  /** 2)パラメータ取得 */
  EntrySearchInfoEVO editEVO     = (session != null) ? (EntrySearchInfoEVO)session.getAttribute( "EditEntrySearchInfoEVO" ) : null;

  // strKeyword is null when there is no session or no edit object, and it is HTML-encoded later
  // when written into the input's value attribute.
  String strKeyword                = (editEVO != null) ? editEVO.getEntryKeyWard() : null;
  // "1" のときは画面表示時にエントリ選択を開く
  String strToEntrySelect         = (String)request.getAttribute("toEntrySelect");

  out.write("\r\n\r\n"); 
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n\r\n"); 

    /** 1)イベント名確認 --------------------------------------------------------------*/
    if( strEventName == null ){
        //イベント名不正
        response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
        // Returning right after sendRedirect stops any page output; the finally block still
        // releases the page context.
        return;
    }
  
  out.write('\r');
  out.write('\n');
  out.write('\r');
  out.write('\n');
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n\r\n"); 

    /** 2)ログイン確認  --------------------------------------------------------------*/
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){  //ログイン情報取得不可
        // This check runs after the eventName check, so a request missing both is sent to the flow
        // error page, not the logon one.
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
        return;
    }
  
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t"); 
  out.write('\r');
  out.write('\n');
  out.write('\t');
  out.print(HTMLUtil.getItem("ITEM_399", locale));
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

  out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n\t"); 
// Only the exact string "1" adds the submitAction call to openAction; null or any other value
// leaves just openCommonAction on load.
if( strToEntrySelect != null && strToEntrySelect.equals("1")){
  out.write("\r\n\t\tsubmitAction();\r\n\t"); 
}
  out.write("\r\n}\r\nfunction submitAction(){\r\n\tvar status   = "); 
  out.print(ShowModalDialogOption.getWindowOptions("COMMON_FIELD_SELECT", locale));
  out.write(";\r\n\tvar retValue = window.showModalDialog( \""); 
  out.print(contextPath);
  // When the entry selection modal returns a truthy value, this window sets its own returnValue to
  // true and closes, passing the result back to its opener.
  out.write("/jsp/modalWin.jsp?eventName=COMMON_ENTRY_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction wordSetAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainForm.eventName.value=\""); 
  // wordSetAction puts this event name into the hidden eventName field before submitting mainForm.
  out.print("ENTRY_SEARCH_WORD_INPUT_SET_EVENT");
  out.write("\";\r\n\tdocument.mainForm.submit();\r\n}\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n    \t<TD>\r\n\t\t\t"); 
  out.write("\r\n            "); 
  out.print(HTMLUtil.getItem( "ITEM_401", "explanation2", locale));
  out.write("\r\n            <BR>\r\n        \t"); 
  out.print(HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_400","buttonM",locale), "explanation2", locale));
  out.write("\r\n        </TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n        <TD>\r\n        \t"); 
  out.write("&nbsp;&nbsp;"); 
  AssetBtTag customTag1 = null;
  // A handler is taken from the pool, given its page context, parent and attributes, then
  // doStartTag and doEndTag run before reuse; on SKIP_PAGE the method returns without handing the
  // handler back.
  customTag1 = (AssetBtTag) _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID.get( AssetBtTag.class);
  customTag1.setPageContext( _jspx_page_context);
  customTag1.setParent(null);
  customTag1.setBtID( "BT_025");
  customTag1.setB_MsgID( "B_MSG_073");
  customTag1.setOnClickFunction( "cancelAction");
  customTag1.setRequest( request);
  customTag1.doStartTag();
  if (customTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID.reuse(customTag1);
  out.write("\r\n        </TD>\r\n      </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n<CENTER>\r\n\r\n<FORM action=\""); 
  out.print(contextPath);
  // The form posts to contextPath/Servlet in the _modalWin target, and onSubmit returns false, so
  // a submission happens only through document.mainForm.submit() in wordSetAction.
  out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t<TR>\r\n\t    \t<TD>\r\n\t\t\t\t"); 
  out.write("\r\n\t            "); 
  out.print(HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_402", locale) + "&nbsp;:&nbsp;","br_10_b"));
  out.write("\r\n\t        </TD>\r\n\t\t\t<TD>\r\n\t            <INPUT type=\"text\" name=\"entryKeyword\" size=20 maxlength="); 
  // The maxlength attribute takes its value from StaticFinal.INPUT_MAXLENGTH.
  out.print( StaticFinal.INPUT_MAXLENGTH);
  out.write(" value=\""); 
  // Encoding is needed here because strKeyword is read raw from the session object.
  out.print( StringUtil.getHTMLEncoding(strKeyword));
  out.write("\" >\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t        \t"); 
  out.write("\r\n\t        \t&nbsp;&nbsp;"); 
  AssetBtTag custom1 = null;
  custom1 = (AssetBtTag) _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID.get( AssetBtTag.class);
  custom1.setPageContext( _jspx_page_context);
  custom1.setParent(null);
  // This second button follows the same pooled sequence as the first, with its click wired to
  // wordSetAction.
  custom1.setBtID( "BT_094");
  custom1.setB_MsgID( "B_MSG_259");
  custom1.setOnClickFunction( "wordSetAction");
  custom1.setRequest( request);
  custom1.doStartTag();
  if (custom1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jsp_tagPool_asset_bt_onClickFunction_b_MsgID_btID.reuse(custom1);
  out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<BR>\r\n"); 
  out.write('\r');
  out.write('\n');
  out.print(HTMLUtil.getItem( "ITEM_403", "br_08", locale));
  out.write("\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n"); 
  out.write("\r\n"); 
  // The debug and footer scripts are written after the closing HTML tag, so they load last.
  out.write("<SCRIPT type=\"text/JavaScript\" src=\""); 
  out.print(contextPath);
  out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n"); 
  out.write("<SCRIPT type=\"text/JavaScript\" src=\""); 
  out.print(contextPath);
  out.write("/script/footer.js\"       ></SCRIPT>"); 
      } catch (Throwable t) {
        // SkipPageException is dropped silently; any other throwable clears output that has not
        // yet been flushed and is passed to handlePageException.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // The page context is released on every exit path, including the early returns after
        // redirects and SKIP_PAGE.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
}
