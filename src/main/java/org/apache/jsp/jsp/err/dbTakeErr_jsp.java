/*
 * Builds an HTML notice page in Shift_JIS whose text and OK-button behaviour are chosen in the
 * browser by the script function isMain(). A main window submits a logout request to the Servlet,
 * while a sub window simply closes itself. Before rendering, the page logs the request and copies
 * the login user and current site group from the existing session into locals, without creating a
 * session. One pool of AssetBtTag handlers is created in _jspInit, borrowed per request for the OK
 * button and released in _jspDestroy.
 */
package org.apache.jsp.jsp.err;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class dbTakeErr_jsp extends HttpJspBase
    implements JspSourceDependent {

/**
 * Resolves an image id through JSPImageController; the result is printed straight into src and
 * background attributes of the frame table.
 */
public String getJspImage(String ImageId){
	return JSPImageController.getString(ImageId);
}

  /**
   * Static list of the included fragments and tag library this page is built from; getDependants
   * hands it to the container so it can check those sources for changes.
   */
  private static Vector dependants;
  static {
    dependants = new Vector(5);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return dependants;
  }

  /**
   * Shared by every request to this page, so handlers are taken and returned per use in
   * _jspx_meth_asset_bt_0 rather than kept in fields.
   */
  private TagHandlerPool _jspx_tagPool_asset_bt_onClickFunction_otherButtonAttribute_btID;

  public void _jspInit() {
    _jspx_tagPool_asset_bt_onClickFunction_otherButtonAttribute_btID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_asset_bt_onClickFunction_otherButtonAttribute_btID.release();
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

      // JSPスタートログを書く
      // ログの書き込みはJSPで行う

    try {
      // The content type is set before the page context is made, because the writer obtained from
      // it must already know the Shift_JIS charset.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are no error-page URL, no session required, an 8192-character buffer and
      // auto-flush on, so output is held in the buffer until it fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      //  include file
      out.write("\r\n\r\n");

/*
// ＨＴＭＬ＞ヘッダー部分

*/

      //  include file
      out.write("\r\n\r\n\r\n");

  // getSession(false) never creates a session, so for an anonymous request session is null and all
  // the login values below keep their defaults.
  session = request.getSession(false);
  String logMsg = HTMLUtil.getJSPLog(request, session);
  Logger.debug(this, logMsg);

/*
// ＪＳＰ共通部品

*/

  String  strEventName        = (String)request.getAttribute("eventName");     // イベント名称
  // These defaults (null strings, false flags) remain whenever there is no session or no
  // LoginUserInfoEVO attribute in it.
  String  strSessionID        = null; // セッションID
  UserInfoEVO loginUserInfoEVO = null;
  String  strLoginUserID      = null; // ログインユーザID
  String  strLoginUserName    = null; // ログインユーザ名
  String  strLoginUserAuth    = null; // ログインユーザ権限
  boolean  isLoginUserCommon   = false; // ログインユーザ共通
  boolean isExportFlag        = false; // ログインユーザexport権限
  boolean isLoginUserHasSV    = false; // ログインユーザ担当管理
  String  strNowGroupID       = null; // 現在表示グループＩＤ
  String  strNowGroupName     = null; // 現在表示グループ名
  SiteGroupInfoEVO nowManageSiteGroupInfoEVO;

  boolean isNowManageGroupHasSV = false;

  if( session != null ){
	strSessionID     = session.getId();
	loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
        strLoginUserID   = loginUserInfoEVO.getAccount();
        strLoginUserName = loginUserInfoEVO.getUserName();
        strLoginUserAuth = loginUserInfoEVO.getAuthority();
        isLoginUserCommon = loginUserInfoEVO.getCommon();
        isExportFlag     = loginUserInfoEVO.getExportFlag();
        isLoginUserHasSV = loginUserInfoEVO.getHasSV();      // 担当管理フラグを設定
        // Authority must be non-null here, because equals is called on it. A common user or
        // "A00001" gets a fixed group id, "A00002" takes its group from the session, and any other
        // authority leaves group id and name null.
        if( isLoginUserCommon || strLoginUserAuth.equals( "A00001" ) ){
            // Masterログイン時
        	strNowGroupID = "g0000000000";
        } else if( strLoginUserAuth.equals( "A00002" ) ){
            // Group name and the supervisor check are set only when the session holds a
            // NowManageSiteGroupInfoEVO; otherwise they stay null and false.
            nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
            if( nowManageSiteGroupInfoEVO != null ){
            	strNowGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
            	strNowGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
				// 担当管理グループか否かの判定
				if( strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
					isNowManageGroupHasSV = true;
				}
            }
        }
        // Encoding happens after the group branch so that both names, as read, are escaped before
        // any display.
        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);	// タグ文字列でHTML処理させないための函数
        strNowGroupName  = StringUtil.getHTMLEncoding(strNowGroupName);
    }
  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");

  // contextPath prefixes every stylesheet, script and form URL below, and locale picks the
  // language of each item and balloon text.
  String contextPath = request.getContextPath();
  Locale locale = request.getLocale();

      out.write("\r\n\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print(HTMLUtil.getItem("ITEM_100",locale));
      out.write("\r\n</TITLE>\r\n\r\n");

/*
// ＨＴＭＬ＞ＣＳＳ＆ＪＳ

*/

      out.write("\r\n");
      //  include file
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

/*
// ＨＴＭＬ＞ＣＳＳ＆ＪＳ

*/

      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n");

      out.write("\r\n<SCRIPT language=\"JavaScript\" >\r\n");

      // メイン画面かサブ画面かはブラウザ側で判定する
      out.write("\r\nvar MSG = \"\";\r\nif( isMain() )\r\n\t\tMSG = \"");
      // Both balloon messages are written into the script, and the browser keeps B_MSG_051 for a
      // main window or B_MSG_017 otherwise.
      out.print(HTMLUtil.getBalloonMsg("B_MSG_051",locale));
      out.write("\";\r\nelse\tMSG = \"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_017",locale));
      out.write("\";");

      // openAction runs on load: it puts MSG as the title of the element with id okButton (set in
      // the button attributes), reveals the forMain or forSub span, then calls openCommonAction.
      // returnAction submits errForm in a main window and closes a sub window.
      out.write("\r\n\r\nfunction openAction(){\r\n    document.getElementById('okButton').title = MSG;\r\n    if(  isMain() )\r\n         document.getElementById('forMain').style.display=\"inline\";\r\n    else document.getElementById('forSub' ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\tdocument.errForm.submit();\r\n\telse\t\t\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction()\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The form targets _top, so the logout POST replaces the whole frameset instead of just this
      // frame.
      out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n<BR><BR>\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n        <TD><IMG src=\"");
      // A 3x3 table frames the message: the corner cells take images, and the edge cells use
      // images as backgrounds.
      out.print(getJspImage("COMMON_11"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_18"));
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_13"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_16"));
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n                <TR>\r\n                    <TD style=\"word-wrap:break-word;\">\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.write("\r\n                            ");
      // Both spans start hidden with display:none. The main text uses style re_12_b with ITEM_098
      // and ITEM_099, and the sub text uses re_10_b with ITEM_098 and ITEM_101.
      out.print(HTMLUtil.getItem("ITEM_098","re_12_b",locale));
      out.write("\r\n                            <BR>\r\n    \t\t\t\t        ");
      out.print(HTMLUtil.getItem("ITEM_099","re_12_b",locale));
      out.write("\r\n                        </SPAN>\r\n                        <SPAN id=\"forSub\" style=\"display:none\" >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getItem("ITEM_098","re_10_b",locale));
      out.write("\r\n                            <BR>\r\n                            ");
      out.print(HTMLUtil.getItem("ITEM_101","re_10_b",locale));
      out.write("\r\n                        </SPAN>\r\n\t\t\t\t    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_10"));
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_19"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_17"));
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_14"));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');

        // A true result means the button tag asked to skip the page. Then the closing tags and
        // footer scripts are not written, though the finally block still releases the page
        // context.
        if (_jspx_meth_asset_bt_0(_jspx_page_context, request))
            return;

      out.write("\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");

/*
// ＨＴＭＬ＞フッター部分

*/

      out.write("\r\n");
      //  include file
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      // The footer scripts are written after the closing HTML tag, in the order the footer
      // fragment gives them.
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error drops buffered, not yet flushed
      // output and is passed to the page context to handle.
      if (!(t instanceof SkipPageException)) {
        // Restores the page's own writer, in case a tag had switched out to a nested writer when
        // the error occurred.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early return after SKIP_PAGE, so the page context
      // is always released once obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the OK button with an AssetBtTag borrowed from the pool and returns true only when
   * doEndTag returns SKIP_PAGE. The handler goes back to the pool only on the normal path, not
   * after SKIP_PAGE or an exception.
   */
  private boolean _jspx_meth_asset_bt_0(javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    AssetBtTag assetButton2 = (AssetBtTag) _jspx_tagPool_asset_bt_onClickFunction_otherButtonAttribute_btID.get(AssetBtTag.class);
    assetButton2.setPageContext(_jspx_page_context);
    assetButton2.setParent(null);
    assetButton2.setBtID("BT_038");
    // The extra attribute text is the status script for the variable MSG, then a space, then
    // id='okButton', giving "<status script> id='okButton'". That id is what openAction looks up
    // to set the tooltip.
    assetButton2.setOtherButtonAttribute(HTMLUtil.getStatusScriptByVar("MSG") + " " + "id='okButton'");
    // The name of the script function defined in the page head above, so clicking OK runs
    // returnAction.
    assetButton2.setOnClickFunction("returnAction");
    assetButton2.setRequest(request);
    assetButton2.doStartTag();
    if (assetButton2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_asset_bt_onClickFunction_otherButtonAttribute_btID.reuse(assetButton2);
    return false;
  }
}
