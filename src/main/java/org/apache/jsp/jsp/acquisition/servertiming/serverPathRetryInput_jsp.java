/*
 * Renders the small form for editing a server path's retry settings: a retry count and a retry
 * delay shown as minutes and seconds. Before any HTML is written, the page logs the request, reads
 * the logon data from the session, and redirects away if the request lacks an event name or a
 * logged-on user. It then reads the session's "EditInventoryServerListEVO" and splits its
 * millisecond delay into the minute and second dropdowns. Its "execute" button posts the form with
 * event SERVER_PATH_RETRY_EXEC_EVENT to /Servlet in the "_modalWin" window, and its close button
 * closes the window.
 */
package org.apache.jsp.jsp.acquisition.servertiming;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class serverPathRetryInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  /**
 * JSPイメージファイルのパスを取得する。
 *
 * @param gifName 画面イメージファイル名
 * @return 画像ファイルのパス
 */
  public String getJspImage(String gifName) {
    // Returns whatever path JSPImageController maps the given image name to; nothing else happens
    // here.
    return JSPImageController.getString(gifName);
  }  private static java.util.Vector _jspx_dependants;

  static {
    // Lists the six included fragments and the one tag library that this page is built from, seven
    // entries in all; getDependants hands out this same static Vector.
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
   * Pools of reusable tag handlers, one pool per tag and attribute set. _jspInit creates them and
   * _jspDestroy releases them, so both must exist before _jspService runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Each pool is tied to this servlet's config; _jspService takes handlers from these pools, so
    // they must be created first.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no automatic session (needsSession false), an 8192-byte
      // buffer, and autoflush on. The session is therefore fetched by hand below and may be null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

//システム共通の初期化処理
session = request.getSession( false );
// getSession(false) never creates a session, so a request with no session leaves every logon
// variable at its default below.
Logger.debug( (Object)this, HTMLUtil.getJSPLog(request, session) );

//コンテキスト名取得
String contextPath = request.getContextPath();

//言語種別
Locale locale = request.getLocale();

//直接イベント取得
String strEventName = (String)request.getAttribute( "eventName" );

//ログオン情報取得
String sessionID						= null;
UserInfoEVO loginUserInfoEVO			= null;
String strLoginUserID					= null;
String strLoginUserName					= null;
String strLoginUserAuthority			= null;
boolean isLoginUserCommon				= false;
boolean isExportFlag					= false;
boolean isLoginUserHasSV				= false;
String strNowManageGroupID				= null;
String strNowManageGroupName			= null;
boolean isNowManageGroupHasSV			= false;

if( session != null ){
	sessionID				= session.getId();
	loginUserInfoEVO		= (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
	if( loginUserInfoEVO != null ){
		strLoginUserID			= loginUserInfoEVO.getAccount();
		strLoginUserName		= loginUserInfoEVO.getUserName();
		strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
		isLoginUserCommon		= loginUserInfoEVO.getCommon();
		isExportFlag			= loginUserInfoEVO.getExportFlag();
		isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

		// Common users and authority "A00001" get the all-groups ID. Only "A00002" reads the
		// currently managed group from the session; any other authority leaves the group ID null.
		if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
		//共通ユーザと管理者は全管理グループを対象とする
			strNowManageGroupID		= "g0000000000";
		}else{
		//一般ユーザのみの時は現在管理しているグループを対象とする
			if( strLoginUserAuthority.equals( "A00002" ) ){
				SiteGroupInfoEVO  nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID		= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the logged-on account equals the
					// managed group's supervisor ID.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV	= true;
					}
				}
			}
		}
		// Names are HTML-encoded once here, so later output can print them without escaping again.
		strLoginUserName	= StringUtil.getHTMLEncoding( strLoginUserName );
		strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
	}
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//直接アクセスのチェック
//イベント名が無い場合はエラー画面へ遷移する。
if( strEventName == null ){
	// A missing "eventName" request attribute sends the browser to the flow error page; the return
	// stops all further output of this page.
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

//----------------------------------------------------------------------
// ログオンして正常にログオン情報を取得しているかのチェック
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	// loginUserInfoEVO can be non-null only when a session exists, so past this check session is
	// non-null for the session read below.
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}


      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

  //データ取得
  InventoryServerListEVO editVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO");
  
  // The retry count and delay come from the EVO being edited, which the session holds under
  // "EditInventoryServerListEVO".
  int intRetryCount = editVO.getRetryCount();
  int intRetryDelay = editVO.getRetryDelay();
  // Splits the delay in milliseconds into whole minutes and seconds for the two dropdowns.
  // Example: 125000 gives (125000 % 3600000) / 60000 = 2 minutes and (125000 % 60000) / 1000 = 5
  // seconds. Whole hours and leftover milliseconds are dropped, so 3725000 also shows 2 minutes 5
  // seconds.
  int intM = (intRetryDelay % 3600000)/60000;
  int intS = (intRetryDelay % 60000)/1000;

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The window title is message item ITEM_538, looked up for the request's locale.
      out.print( HTMLUtil.getItem("ITEM_538",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n");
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
      // execAction stops if submitCommonAction returns true. Otherwise it must fill the hidden
      // eventName field before submit(), since that field tells /Servlet which event to run.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 決定\r\nfunction execAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.eventName.value = \"SERVER_PATH_RETRY_EXEC_EVENT\";\r\n\tdocument.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15pxs onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_539","explanation2",locale) );
      out.write("\r\n<BR>\r\n");
      // The explanation text is ITEM_336 with the label of button item ITEM_086 put into it.
      out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_086","buttonM", locale),"explanation2",locale) );
      out.write("\r\n\t\t\t\r\n<BR>\r\n<CENTER>\r\n\r\n\t<TABLE BORDER=\"0\">\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts to the context's /Servlet and shows the response in the window named
      // "_modalWin".
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"inputForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t\t<TR>\r\n\t\t\t<TD width=130px  nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_284",locale)+"&nbsp;:&nbsp;","finding2") );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t<SELECT name=\"retryCount\" size=1 >\r\n\t\t\t\t\t");
// Writes options 0 to 99 and marks the one equal to the stored retry count as selected. println
// only adds a line break inside the tag. A count outside 0–99 marks no option.
for(int i=0;i<100;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(' ');
if(intRetryCount == i) out.println("selected");
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
}
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_286","br_10",locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD width=130px  nowRap align=right >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_285",locale)+"&nbsp;:&nbsp;","finding2") );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t<SELECT name=\"retryDelayMin\" size=1 >\r\n\t\t\t\t\t");
// Minute options 0 to 59. The minutes derived above fall in this range for any non-negative delay,
// so one option gets "selected".
for(int i=0;i<60;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(' ');
if(intM == i) out.println("selected");
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
}
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_352","br_10",locale) );
      out.write("\r\n\t\t\t\t<SELECT name=\"retryDelaySec\" size=1 >\r\n\t\t\t\t\t");
// Second options 0 to 59, preselected from the seconds derived from the same delay.
for(int i=0;i<60;i++){
      out.write("<OPTION value=");
      out.print(i);
      out.write(' ');
if(intS == i) out.println("selected");
      out.write(' ');
      out.write('>');
      out.print(i);
      out.write("</OPTION>");
}
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_287","br_10",locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</CENTER>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(340);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For any result other than EVAL_BODY_INCLUDE, output goes into a pushed BodyContent the
        // tag can read. The matching popBody after the loop puts "out" back to the page writer.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_036");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_164");
          _jspx_th_bt_assetBt_0.setOnClickFunction("execAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_147");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          // The group tag may ask to render both buttons again by returning EVAL_BODY_AGAIN; any
          // other value leaves the loop.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE from the group's end tag stops before the closing HTML and footer scripts are
      // written.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is dropped without output. Any other error first resets "out" to the
      // page writer, since a pushed BodyContent may be current. It then clears buffered partial
      // HTML and passes the error to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
