/*
 * Renders a Shift_JIS HTML page from which the browser can start a locally installed console
 * program for one machine, identified by the MotherBoardId request attribute. _jspService first
 * reads the logged-in user and the managed group from the session. It then redirects to an error
 * page when the eventName attribute is missing or no user account is found, and otherwise writes
 * the page. The page's script uses ActiveX objects to find the program folder in an ini file under
 * the Windows folder and runs AMTCons.exe with a /UUID argument, and escapeScript and
 * stripArgBreaks prepare the id for that script. Two pooled button tags, whose pools are created
 * in _jspInit and released in _jspDestroy, render the launch and close buttons.
 */
package org.apache.jsp.jsp.command.amt;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * Implements JspSourceDependent so that getDependants can report the fragments and tag library
 * this page was built from.
 */
public final class amt_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever JSPImageController maps to the key.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }

  private static String escapeScript(String s) {
    // A null input gives the four letters null rather than a Java null, so the page script can
    // detect a missing id by comparing with the string "null".
    if (s == null) return "null";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // The c < 128 test keeps non-ASCII letters such as kana out of the copy branch, although
      // Character.isLetterOrDigit accepts them.
      if (c < 128 && Character.isLetterOrDigit(c)) {
        sb.append(c);
      } else {
        String h = Integer.toHexString(c);
        sb.append('\\').append('u').append("0000".substring(h.length())).append(h);
      }
    }
    return sb.toString();
  }

  /**
   * Removes double quotes, whitespace and control characters so the id stays one unquoted word
   * after /UUID= in the command line built by submitAction. For example, AB CD"1 becomes ABCD1,
   * and null is returned as null.
   */
  private static String stripArgBreaks(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c != '"' && !Character.isWhitespace(c) && !Character.isISOControl(c)) sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Paths of the included fragments and tag library, filled once in the static block and returned
   * by getDependants. The capacity of 7 matches the seven entries added.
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
   * Handler pools for the button group tag and the button tag. _jspService takes each handler with
   * get and hands it back with reuse once its doEndTag has finished.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_AssetBtGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_AssetBt;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, since it takes handlers from them with no null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_AssetBtGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_AssetBt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by both pools when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_AssetBtGroup.release();
    _jspx_tagPool_AssetBt.release();
  }

  /**
   * Order matters: session values are read, then the eventName check and then the logon check may
   * redirect and return, and only after both checks is any HTML written.
   */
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer are obtained so the output
      // uses Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error page URL, no session required, an 8192-character buffer and
      // autoflush. Buffering is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // getSession(false) never creates a session, so for a visitor without one, session stays
      // null and every user and group value below keeps its default.
      session = request.getSession(false);
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

/*================================================================================*/
//							JSPファイルの初期設定処理
/*================================================================================*/

	Logger.debug( this, HTMLUtil.getJSPLog(request, session));
	//	リクエストオブジェクトからコンテキストを取得
	String contextPath = request.getContextPath(); // コンテキストパス

	//---------------------------------------------------------------------------
	//	ローカル変数定義
	//---------------------------------------------------------------------------
	Locale locale = request.getLocale(); //ロケール
	// リクエスト
	String strEventName = (String) request.getAttribute("eventName");

	//---------------------------------------------------------------------------
	//	セッション情報処理
	//---------------------------------------------------------------------------
	String sessionID = null;					// セッション識別子

	// ユーザ情報系取得
	UserInfoEVO loginUserInfoEVO  = null;		// ログインユーザ情報
	String strLoginUserID         = null;		// ログインユーザID
	String strLoginUserName       = null;		// ログインユーザ名
	String strLoginUserAuthority  = null;		// ログインユーザ権限
	boolean isLoginUserCommon     = false;		// ログインユーザ共通フラグ
	boolean isExportFlag          = false;		// ログインユーザエクスポート権限フラグ
	boolean isLoginUserHasSV      = false;		// ログインユーザSVフラグ

	// 管理グループ情報系取得
	String strNowManageGroupID           = null;	// 管理中グループID
	String strNowManageGroupName         = null;	// 管理中グループ名

	boolean isNowManageGroupHasSV  = false;		// 管理中グループSVフラグ

	if( session != null ){
		sessionID    = session.getId();
		// ユーザ情報系取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ){
			strLoginUserID          = loginUserInfoEVO.getAccount();
			strLoginUserName        = loginUserInfoEVO.getUserName();
			strLoginUserAuthority   = loginUserInfoEVO.getAuthority();
			isLoginUserCommon       = loginUserInfoEVO.getCommon();
			isExportFlag            = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV        = loginUserInfoEVO.getHasSV();

			// 共通ユーザ or 管理者なら管理グループは、デフォルトグループとする。
			if ( isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
				// Common users and authority A00001 always get the fixed default group ID, and no
				// group name is set on this branch.
				strNowManageGroupID = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")){
				// 管理グループ情報系取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO  = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				// For authority A00002 the group comes from the NowManageSiteGroupInfoEVO session
				// attribute. When that attribute is absent, or for any other authority, the group
				// ID and name stay null.
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID            = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName          = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag becomes true only when the login account equals the
					// group's supervisor value, and a null account keeps it false.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
				}
			}
			// HTMLエンコード
			strLoginUserName    = StringUtil.getHTMLEncoding(strLoginUserName);
			// Both encodings run only when a user object was found in the session.
			strNowManageGroupName    = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}

	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

/*==============================================================================*/
//							直アクセスチェック
/*==============================================================================*/

	if( strEventName == null ){
		// A request carrying no eventName attribute goes to the flow error page, and the return
		// stops all further output.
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

/*==============================================================================*/
//							ログオンチェック
/*==============================================================================*/

	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		// A missing user object or account sends the browser to the logon error page. The return
		// keeps any HTML from following the redirect.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	//リクエストスコープキー取得
	String strMngKey = (String) request.getAttribute("ManagerKey");
	// Either attribute may be null. strMbId is escaped wherever it enters the script and is shown
	// in the table only when it is non-null.
	String strMbId = (String) request.getAttribute("MotherBoardId");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_887", locale) );
      out.write("\r\n</TITLE>\r\n\r\n\r\n");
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
      // openAction passes the two message span ids to commonFlushAction every 300 ms. submitAction
      // first needs a FileSystemObject, and when ActiveX creation fails it alerts S_MSG_048 and
      // stops.
      out.write("\r\n\r\n<SCRIPT>\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\twindow.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n}\r\nfunction submitAction(){\r\n\r\n\t// ActiveXObject作成\r\n    var fsObj;\r\n\ttry{\r\n\t\r\n\t\tfsObj = new ActiveXObject( \"Scripting.FileSystemObject\" );\r\n\r\n\t}catch( err ){\r\n\t\t");
      out.write("\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_048", locale) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\t// MotherBoardIDがない場合\r\n\tif (\"");
      // The escaped id is written into three string literals. Because escapeScript turns null into
      // the text null and keeps an empty id empty, the "null" and "" comparisons catch a missing
      // id and alert S_MSG_051.
      out.print(escapeScript(strMbId));
      out.write("\" == null || \"");
      out.print(escapeScript(strMbId));
      out.write("\" == \"null\" || \"");
      out.print(escapeScript(strMbId));
      out.write("\" == \"\") {\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_051", locale) );
      // Opens dmifr.ini in the Windows folder, GetSpecialFolder(0), for reading (mode 1). Failure
      // alerts S_MSG_023.
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\t// Dmifr.iniファイルオブジェクトから、AMTコンソール実行パス取得\r\n\tvar getPath = \"\";\r\n\tvar fileObj = null;\r\n\t\r\n\t\r\n\ttry {\r\n\t\tfileObj = fsObj.OpenTextFile( fsObj.GetSpecialFolder(0) + \"\\\\\" + \"dmifr.ini\",1);\r\n\t}catch( err ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_023", locale) );
      out.write("\" );\r\n\t\treturn;\r\n\r\n\t}\r\n\r\n\t");
      // Scans the ini line by line: each bracketed line resets the section flag, and the first
      // CURDIR32=value line inside [LocalDirectories] supplies the folder. For example,
      // [LocalDirectories] followed by CURDIR32=C:\Tools sets getPath to C:\Tools, while a line
      // holding a second = splits into three parts and is passed over.
      out.write("\t\r\n\tvar strLocalDirectoriesFlg = false;\r\n\twhile( !fileObj.AtEndOfStream ){\r\n\t\tvar line = fileObj.ReadLine();\r\n\t\tif (line.length > 1 && line.charAt(0) == \"[\" && line.charAt(line.length-1) == \"]\") {\r\n\t\t\tif ( line == \"[LocalDirectories]\" ) {\r\n\t\t\t\tstrLocalDirectoriesFlg = true;\r\n\t\t\t} else {\r\n\t\t\t\tstrLocalDirectoriesFlg = false;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\tvar getLine = line.split(\"=\");\r\n\t\tif( getLine.length == 2 && getLine[0] == \"CURDIR32\" && strLocalDirectoriesFlg) {\r\n\t\t\tgetPath = getLine[1];\r\n\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n\t\r\n\tif( getPath == \"\" ){\r\n\t\t");
      out.write("\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_049", locale) );
      // When no folder was found, the file is closed and S_MSG_049 is shown. Otherwise the file is
      // closed, and isFile must confirm that AMTCons.exe exists in that folder, or S_MSG_049 is
      // shown again.
      out.write("\" );\r\n\t\tfileObj.Close();\r\n\t\treturn;\r\n\t}\r\n\tif( fileObj != null){\r\n\t\tfileObj.Close();\r\n\t}\r\n\r\n\t// AMTコンソール実行ファイルが存在しない場合（利用者PCでの実行）\r\n\tif (!isFile(getPath + \"\\\\AMTCons.exe\")) {\r\n\t\t");
      out.write("\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_049", locale) );
      // Builds the quoted program path followed by /UUID= and the id. For example, with folder
      // C:\Tools and id ABC123 this gives "C:\Tools\AMTCons.exe " /UUID=ABC123.
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\t// AMTコンソール起動\r\n\tvar exePath = \"\\\"\" + getPath + \"\\\\AMTCons.exe \" + \"\\\" /UUID\\=\" + \"");
      out.print(escapeScript(stripArgBreaks(strMbId)));
      out.write("\";\r\n\ttry{\r\n\t\t\r\n\t    var wshShell = new ActiveXObject( \"WScript.Shell\" );\r\n\t    wshShell.run( exePath );\r\n\r\n\t}catch( err ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_050", locale) );
      // When WScript.Shell cannot be created or run fails, S_MSG_050 is shown together with the
      // attempted command. The body's onLoad starts openAction.
      out.write("\" + \"\\n\\n\" + \"CMD> \" + exePath );\r\n\t\treturn;\r\n\t}\r\n\r\n}\r\nfunction isFile(fileName){\r\n\tvar fs, f, s;\r\n\tfs = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\tif (fs.FileExists(fileName)) {\r\n　　　　return true;\r\n　　}else{\r\n　　　　return false;\r\n　　}\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // Explanatory text lines, taken from item keys for the request locale.
      out.print(HTMLUtil.getItem("ITEM_885","explanation2", locale));
      out.write("\r\n<BR>\r\n");
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026","buttonM", locale), "explanation2", locale));
      out.write("\r\n\r\n\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR><TD width=\"510\" ><HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=500px ></TD></TR>\r\n\t<TR>\r\n\t\t<TD height=25px width=\"510\" align=\"left\" >\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD align=\"center\" >\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print( "&nbsp;&nbsp;&nbsp;&nbsp;" + HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_888", locale) + "&nbsp;:&nbsp;", "br_12_b"));
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t");
      // Shows the ManagerKey attribute in the br_12_b style next to its label.
      out.print( HTMLUtil.getStyle(strMngKey, "br_12_b") );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD height=20px width=\"510\" align=\"left\" >\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD align=\"right\" >\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print( "&nbsp;&nbsp;&nbsp;&nbsp;" + HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_886", locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t");
      // When no MotherBoardId attribute was set, the id cell is left empty.
      if (strMbId != null) {
      out.write("\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strMbId, "br_10") );
      out.write("\r\n\t\t\t\t\t\t");
      }
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD width=\"510\" ><HR NOSHADE STYLE=\"color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;\" WIDTH=500px ></TD></TR>\r\n\t<TR>\r\n\t\t<TD height=46px align=center >\r\n\t\t\t");
      // These two spans are the ids openAction passes to commonFlushAction. The first starts shown
      // and the second hidden, and they use different styles.
      out.write("\r\n            <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem("ITEM_479","br_12_b", locale));
      out.write("</SPAN>\r\n            <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem("ITEM_479","re_12_b", locale));
      out.write("</SPAN>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n");
      //  AssetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_AssetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_AssetBtGroup.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The group is a top-level tag, so its parent is null. Its width, height and background
      // color describe the button bar.
      _jspx_th_AssetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_AssetBtGroup_0.setParent(null);
      _jspx_th_AssetBtGroup_0.setWidth(510);
      _jspx_th_AssetBtGroup_0.setHeight("40");
      _jspx_th_AssetBtGroup_0.setBgColor("#3F3F3F");
      // SKIP_BODY skips the two buttons entirely, and only doEndTag runs.
      int _jspx_eval_AssetBtGroup_0 = _jspx_th_AssetBtGroup_0.doStartTag();
      if (_jspx_eval_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE is treated as buffered. out is replaced by a
        // BodyContent that the tag receives and that popBody later removes.
        if (_jspx_eval_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_AssetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_AssetBtGroup_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  AssetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_AssetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_AssetBt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_AssetBt_0.setPageContext(_jspx_page_context);
          // The enclosing group handler is set as parent for this button.
          _jspx_th_AssetBt_0.setParent(_jspx_th_AssetBtGroup_0);
          // Launch button: BT_018 with label B_MSG_348 calls submitAction on click and gets the
          // request.
          _jspx_th_AssetBt_0.setBtID("BT_018");
          _jspx_th_AssetBt_0.setB_MsgID("B_MSG_348");
          _jspx_th_AssetBt_0.setOnClickFunction("submitAction");
          _jspx_th_AssetBt_0.setRequest(request);
          _jspx_th_AssetBt_0.doStartTag();
          // SKIP_PAGE ends the page at once, and this handler is then not given back to the pool.
          if (_jspx_th_AssetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to the pool only after its doEndTag has completed.
          _jspx_tagPool_AssetBt.reuse(_jspx_th_AssetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('	');
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  AssetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_AssetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_AssetBt.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_AssetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_AssetBt_1.setParent(_jspx_th_AssetBtGroup_0);
          _jspx_th_AssetBt_1.setBtID("BT_019");
          _jspx_th_AssetBt_1.setB_MsgID("B_MSG_017");
          // Close button: BT_019 with label B_MSG_017 closes the browser window.
          _jspx_th_AssetBt_1.setOnClickFunction("window.close");
          _jspx_th_AssetBt_1.setRequest(request);
          _jspx_th_AssetBt_1.doStartTag();
          if (_jspx_th_AssetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_AssetBt.reuse(_jspx_th_AssetBt_1);
          out.write('\r');
          out.write('\n');
          // doAfterBody decides whether the button pair is written once more.
          int evalDoAfterBody = _jspx_th_AssetBtGroup_0.doAfterBody();
          if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            continue;
          // popBody restores the enclosing writer. Without it, the closing HTML would be written
          // into the group's body content.
          if (_jspx_eval_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          break;
        } while (true);
      }
      // The group's doEndTag is checked for SKIP_PAGE in the same way as the buttons.
      if (_jspx_th_AssetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_AssetBtGroup.reuse(_jspx_th_AssetBtGroup_0);
      // The closing tags, followed by the footer scripts, which come after the closing HTML tag.
      out.write("\r\n\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable has its buffered output
      // discarded and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // The buffer is cleared only when one exists, since a zero-size buffer has already sent
        // everything.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context can be null if the failure happened before getPageContext returned.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect, so the page context is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
