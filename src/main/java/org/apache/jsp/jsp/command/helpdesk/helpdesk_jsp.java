/*
 * Renders an HTML page with a button that, in the browser, launches a local program against an IP
 * address taken from the request attribute "IP". Each request runs through _jspService in order:
 * it reads login data from the existing session, redirects to an error page if the "eventName"
 * attribute or the logged-in user is missing, then writes the page. The page's script uses ActiveX
 * to read dmifr.ini, finds RemoteFilesDirectory under [LocalDirectories], and runs Dmrmtrcc from
 * there with the IP. Tag handler pools are created in _jspInit, borrowed and returned per request,
 * and released in _jspDestroy.
 */
package org.apache.jsp.jsp.command.helpdesk;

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
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class helpdesk_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Delegates straight to JSPImageController.getString with the same key; nothing else in this
   * class calls it.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString( key );
  }


  /**
   * The seven resources this page includes or declares; getDependants returns this same Vector,
   * not a copy, so the container can track changes to them.
   */
  private static Vector jspDependants = new Vector(7);

  static {
    jspDependants.add("/jsp/inc/header.jspf");
    jspDependants.add("/jsp/inc/jspCommon.jspf");
    jspDependants.add("/taglib/bt.tld");
    jspDependants.add("/jsp/inc/directCheck.jspf");
    jspDependants.add("/jsp/inc/logonCheck.jspf");
    jspDependants.add("/jsp/inc/jspCommon2.jspf");
    jspDependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return jspDependants;
  }

  /**
   * One pool per custom tag type; both are null until _jspInit runs and must not be used after
   * _jspDestroy releases them.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup;
  private TagHandlerPool _jspx_tagPool_bt_assetBt;

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup.release();
    _jspx_tagPool_bt_assetBt.release();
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
      // No error page (null), no automatic session (false), an 8192-byte buffer and autoflush;
      // because no session is requested here, the session is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

  // getSession(false) never creates a session, so session is null for a visitor without one and
  // every session read below is guarded.
  HttpSession session = request.getSession( false );
  Logger.debug(this, HTMLUtil.getJSPLog( request, session ) );

  /* ----------------------------------------------------------
   * 共通処理
   * ---------------------------------------------------------*/
  String contextPath          = request.getContextPath();
  Locale locale               = request.getLocale();

  //イベント名を取得
  String strEventName = (String)request.getAttribute("eventName");


  /* ----------------------------------------------------------
   * HttpSessionより取得したデータを設定
   * ---------------------------------------------------------*/
  String      sessionID               = null;
  UserInfoEVO loginUserInfoEVO        = null;
  String      strLoginUserID          = null;
  String      strLoginUserName        = null;
  String      strLoginUserAuthority   = null;
  boolean     isLoginUserCommon       = false;
  boolean     isExportFlag            = false;
  boolean     isLoginUserHasSV        = false;

  String      strNowManageGroupID     = null;
  String      strNowManageGroupName   = null;
  boolean     isNowManageGroupHasSV   = false;

  // With no session or no "LoginUserInfoEVO" attribute, all these values keep their null/false
  // defaults, which the login check further down turns into a redirect.
  if( session != null ){
    sessionID = session.getId();
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
      // A common user or authority "A00001" gets the fixed group ID "g0000000000"; authority
      // "A00002" takes the group from the "NowManageSiteGroupInfoEVO" session attribute; any other
      // authority leaves the group fields null.
      if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
        strNowManageGroupID = "g0000000000";
      }else if( strLoginUserAuthority.equals( "A00002" ) ){
        SiteGroupInfoEVO  nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ){
          strNowManageGroupID     = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName   = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // The supervisor flag is set only when the login account equals the group's supervisor;
          // a null account never matches.
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
            isNowManageGroupHasSV = true;
          }
        }
      }
      // Both names are HTML-encoded once here, so any later output of them needs no further
      // escaping.
      strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
      strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
  }

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");

  // 直接アクセスチェック用
  if ( strEventName == null ) {
	//エラーreturn
    response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	return;
  }

out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");

	//ログインユーザ情報がなければ（セッションも無くなっていれば）
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		//ログインエラーへ飛ばす
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

out.write("\r\n");
out.write("\r\n\r\n");

	//ネットワーク情報取得
	String sIpAddress      = (String) request.getAttribute("IP");

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
out.write("\r\n\t");
out.print( HTMLUtil.getItem("ITEM_477", locale) );
out.write("\r\n</TITLE>\r\n\r\n\r\n");
out.write("\r\n");

// Every stylesheet and script URL is prefixed with the context path so it resolves under any
// deployment path.
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/style.css\"     type=\"text/css\" >\r\n");
out.write("<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n");
out.write("<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n");
out.write("<LINK rel=\"stylesheet\" href=\"");
out.print(contextPath);
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print(contextPath);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");

// openAction runs on body load and every 300 ms calls commonFlushAction with the IDs of the two
// message spans written further down.
out.write("\r\n\r\n<SCRIPT>\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\twindow.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n}\r\nfunction submitAction(){\r\n\r\n\t// ActiveXObject作成\r\n    var fsObj;\r\n\ttry{\r\n\t\r\n\t\tfsObj = new ActiveXObject( \"Scripting.FileSystemObject\" );\r\n\r\n\t}catch( err ){\r\n\t\t");
out.write("\r\n\t\t");
out.write("\r\n\t\talert( \"");
out.print( HTMLUtil.getScriptMsg("S_MSG_025", locale) );
// GetSpecialFolder(0) is the Windows folder and mode 1 opens the file read-only; each failure step
// shows its own localized message and stops.
out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\t// Dmifr.iniファイルオブジェクトから、ヘルプデスク管理実行パス取得\r\n\tvar getPath = \"\";\r\n\tvar fileObj = null;\r\n\t\r\n\t\r\n\ttry {\r\n\t\tfileObj = fsObj.OpenTextFile( fsObj.GetSpecialFolder(0) + \"\\\\\" + \"dmifr.ini\",1);\r\n\t}catch( err ){\r\n\t\t");
out.write("\r\n\t\talert( \"");
out.print( HTMLUtil.getScriptMsg("S_MSG_023", locale) );
out.write("\" );\r\n\t\treturn;\r\n\r\n\t}\r\n\r\n\t");
// Section headers toggle the flag, so only a key inside [LocalDirectories] counts; the line must
// split on "=" into exactly two parts, so "RemoteFilesDirectory=D:\tools" gives getPath "D:\tools"
// while a value containing "=" is ignored.
out.write("\t\r\n\tvar strLocalDirectoriesFlg = false;\r\n\twhile( !fileObj.AtEndOfStream ){\r\n\t\tvar line = fileObj.ReadLine();\r\n\t\tif (line.length > 1 && line.charAt(0) == \"[\" && line.charAt(line.length-1) == \"]\") {\r\n\t\t\tif ( line == \"[LocalDirectories]\" ) {\r\n\t\t\t\tstrLocalDirectoriesFlg = true;\r\n\t\t\t} else {\r\n\t\t\t\tstrLocalDirectoriesFlg = false;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\tvar getLine = line.split(\"=\");\r\n\t\tif( getLine.length == 2 && getLine[0] == \"RemoteFilesDirectory\" && strLocalDirectoriesFlg) {\r\n\t\t\tgetPath = getLine[1];\r\n\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n\t\r\n\tif( getPath == \"\" ){\r\n\t\t");
out.write("\r\n\t\t");
out.write("\r\n\t\talert( \"");
out.print( HTMLUtil.getScriptMsg("S_MSG_024", locale) );
out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\tif( fileObj != null){\r\n\t\tfileObj.Close();\r\n\t}\r\n\r\n\r\n\t// ヘルプデスク管理起動\r\n\tvar exePath = \"\\\"\" + getPath + \"\\\\Dmrmtrcc\" + \"\\\" \\:\" + \"");
out.print( sIpAddress );
out.write("\";\r\n\ttry{\r\n\t\t\r\n\t    var wshShell = new ActiveXObject( \"WScript.Shell\" );\r\n\t    wshShell.run( exePath );\r\n\r\n\t}catch( err ){\r\n\t\t");
out.write("\r\n\t\talert( \"");
out.print( HTMLUtil.getScriptMsg("S_MSG_026", locale) );
out.write("\" + \"\\n\\n\" + \"CMD> \" + exePath );\r\n\t\treturn;\r\n\t}\r\n\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");

out.write("\r\n");
out.write("\r\n");
out.print(HTMLUtil.getItem("ITEM_478", "explanation2",locale));
out.write("\r\n<BR>\r\n");
// The ITEM_026 text, styled as "buttonM", is passed as the sub-item of ITEM_336, all in the
// "explanation2" style.
out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale ) );
out.write("\r\n\r\n\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR><TD width=\"410\" ><HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=400px ></TD></TR>\r\n\t<TR>\r\n\t\t<TD height=20px width=\"410\" align=\"center\" >\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD align=\"right\" >\r\n\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248", locale) +"&nbsp;:&nbsp;", "br_12") );
out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle(sIpAddress, "br_12") );
out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD width=\"410\" ><HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=400px ></TD></TR>\r\n\t<TR>\r\n\t\t<TD height=46px align=center >\r\n\t\t\t");
// Both spans hold the same ITEM_479 text in different styles, one shown and one hidden; their IDs
// match the arguments given to commonFlushAction.
out.write("\r\n            <SPAN id=\"msg1\" style=\"display:inline\" >");
out.print(HTMLUtil.getItem("ITEM_479", "br_12_b",locale));
out.write("</SPAN>\r\n            <SPAN id=\"msg2\" style=\"display:none\"   >");
out.print(HTMLUtil.getItem("ITEM_479", "re_12_b",locale));
out.write("</SPAN>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n");
//  bt:assetBtGroup
AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup.get(AssetBtGroupTag.class);
// Page context and parent must be set before doStartTag; a null parent marks this as a top-level
// tag.
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
// 408 + 2 gives 410, the same width as the table cells above, so the button bar lines up with
// them.
_jspx_th_bt_assetBtGroup_0.setWidth((408 + 2));
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
// SKIP_BODY drops the buttons entirely; EVAL_BODY_INCLUDE writes them straight to the page; any
// other value buffers them in a pushed BodyContent that the group tag receives.
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
    _jspx_th_bt_assetBtGroup_0.doInitBody();
  }
  int evalDoAfterBody;
  // The buttons are written again each time doAfterBody returns EVAL_BODY_AGAIN.
  do {
    out.write("\r\n\t\r\n\t");
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    // Setting the group as parent lets the button find its enclosing group.
    _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_018");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_244");
    // "submitAction" is the script function written above that starts the local program.
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    _jspx_th_bt_assetBt_0.doStartTag();
    // SKIP_PAGE ends the page at once; the handler is then not returned to the pool, but the
    // finally block still releases the page context.
    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
    // The handler goes back to the pool only after doEndTag has finished with it.
    _jspx_tagPool_bt_assetBt.reuse(_jspx_th_bt_assetBt_0);
    out.write("\r\n\t\r\n\t");
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_019");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
    // The second button closes the browser window.
    _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return;
    }
    _jspx_tagPool_bt_assetBt.reuse(_jspx_th_bt_assetBt_1);
    out.write("\r\n");
    evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
  } while (evalDoAfterBody == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    // popBody must pair with the earlier pushBody, or all later output would land in the group's
    // body content instead of the page.
    out = _jspx_page_context.popBody();
  }
}
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
// The group handler is returned only when the page was not skipped.
_jspx_tagPool_bt_assetBtGroup.reuse(_jspx_th_bt_assetBtGroup_0);

out.write("\r\n\r\n\r\n</BODY>\r\n</HTML>\r\n");
// The footer scripts are written after the closing HTML tag.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException means the page ended on purpose and is dropped; out is reset to the
      // original writer because it may still point at a pushed BodyContent, and buffered output is
      // cleared before the error is handled.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs for every exit, including the early redirects and SKIP_PAGE returns, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
