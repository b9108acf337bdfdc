/*
 * Renders an error page as a JSP-generated servlet. It reads optional login data from the session
 * and builds message HTML from a MessageListEVO request attribute, falling back to a default item
 * when there is none. It then writes a framed table and one button tag; page script shows one of
 * two message spans and, on return, either posts LOGOUT_EVENT to the top frame or closes the
 * window. The tag handler pool must be created in _jspInit before _jspService borrows from it, and
 * it is released in _jspDestroy.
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
import jp.co.prideza.event.util.MessageListEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class errToTop_jsp extends HttpJspBase
    implements JspSourceDependent {
  /**
   * Resolves an image key such as "COMMON_11" to the string printed into each src or background
   * attribute of the frame table.
   */
  public String getJspImage(String str){
		return JSPImageController.getString(str);
	}


  /**
   * Included fragments and the tag library this page was built from; getDependants hands out this
   * same Vector so the container can watch those files.
   */
  private static Vector jspDependants;
  static {
    jspDependants = new Vector(5);
    jspDependants.add("/jsp/inc/header.jspf");
    jspDependants.add("/jsp/inc/jspCommon.jspf");
    jspDependants.add("/taglib/bt.tld");
    jspDependants.add("/jsp/inc/jspCommon2.jspf");
    jspDependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of AssetBtTag handlers for the bodyless tag with onClickFunction, BtID and B_MsgID
   * attributes; it stays null until _jspInit runs.
   */
  private TagHandlerPool _jspx_tagPool_bt_Bt_onClickFunction_BtID_B_MsgID_nobody;

  public List getDependants() {
    return jspDependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_Bt_onClickFunction_BtID_B_MsgID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Relies on _jspInit having set the pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_Bt_onClickFunction_BtID_B_MsgID_nobody.release();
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
      // Set before getPageContext obtains the writer, so the output is encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are: no error page URL, no session required (false), an 8192-byte buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


  // With false no session is created, so a visitor without one leaves every login field at null or
  // false.
  session = request.getSession(false);
   Logger.debug(this ,HTMLUtil.getJSPLog( request, session ) );


  String strContextPath           = request.getContextPath();
  Locale localeObj                = request.getLocale();
  String strEventName             = (String)request.getAttribute("eventName");



  // Session情報の取得
  String                 sessionID                        = null;
  UserInfoEVO            loginUserInfoEVO                 = null;
  String                 strLoginUserID                   = null;
  String                 strLoginUserName                 = null;     // ログインユーザー名
  String                 strLoginUserAuthority            = null;
  boolean                isLoginUserCommon                = false;
  boolean                isExportFlag                     = false;
  boolean                isLoginUserHasSV                 = false;

  String                 strNowManageGroupID              = null;     // 選択中のサイトグループIDまたは選択されているサイトグループ
  String                 strNowManageGroupName            = null;     // 選択中のサイトグループ名
  boolean                isNowManageGroupHasSV            = false;    // 選択中のサイトグループの担当SV
  if( session != null ) {
          sessionID = session.getId();

    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ) {
      // 情報を取得
      strLoginUserID    = loginUserInfoEVO.getAccount();
      strLoginUserName  = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();    // 権限
      isLoginUserCommon = loginUserInfoEVO.getCommon();
      isExportFlag      = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV  = loginUserInfoEVO.getHasSV();

      // 管理対象のサイトグループを取得
      if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) { // 共用ユーザーもしくはシステム管理者の場合、すべてのデータが【選択中サイトグループ】
        strNowManageGroupID = "g0000000000";
      }
      else if( strLoginUserAuthority.equals( "A00002" ) ) {   // グループ管理者の場合、管理対象の【選択中サイトグループ】をSESSIONから取得
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ) {
          // 取得したら、選択中サイトグループ・選択中サイトグループ名を取得
          strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();

          // 担当SVの場合
          if( strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
            isNowManageGroupHasSV  = true;
          }
        }
      }

 //ﾀﾞﾌﾞﾙｸｫｰﾃｰｼｮﾝ対策
      strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName   = StringUtil.getHTMLEncoding(strNowManageGroupName);

    }
  }

out.write("\r\n\r\n");
out.write("\r\n\r\n");
 //出力データ作成

	MessageListEVO messageListEVO = (MessageListEVO)request.getAttribute("MessageListEVO");

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
 // The title text is looked up by the request locale.
 out.print(HTMLUtil.getItem("ITEM_100",localeObj)); 
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
// Each stylesheet and script URL is prefixed with the context path so the links resolve under any
// deployment path.
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
 out.print( strContextPath );
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
 out.print( strContextPath );
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
 out.print( strContextPath );
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
 out.print( strContextPath );
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
 out.print( strContextPath );
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
 out.print( strContextPath );
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
out.write("\r\n\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
 out.print( strContextPath );
// On load, openAction shows the forMain or forSub span depending on isMain(), then calls
// openCommonAction. returnAction submits errForm when in main mode and otherwise closes the
// window.
out.write("/script/errCommon.js\"       ></SCRIPT>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    if( isMain() )\r\n         document.getElementById(\"forMain\").style.display=\"inline\";\r\n    else document.getElementById(\"forSub\" ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\r\n\t\t\tdocument.errForm.submit();\r\n\telse\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFE080\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
 out.print( strContextPath );
// Target _top makes the LOGOUT_EVENT post replace the whole window rather than one frame.
out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n<CENTER>\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
// Three-by-three layout: the corners and edges come from getJspImage and the centre cell holds the
// messages. A space follows each printed value inside the quotes.
out.print(getJspImage("COMMON_11"));
out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
out.print(getJspImage("COMMON_18"));
out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
out.print(getJspImage("COMMON_13"));
out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n\t\t<TD background=\"");
out.print(getJspImage("COMMON_16"));
out.write(" \"></TD>\r\n\t\t<TD align=\"center\" >\r\n    \t\t<TABLE width=\"250\">\r\n                <TR>\r\n                    <Th style=\"word-wrap:break-word;\">\r\n                        ");

	       // The same messages are built twice, styled re_12_b for the main window and re_10_b for
	       // a sub window.
	       String strForMain = "";
	       String strForSub  = "";
	  // Without a MessageListEVO request attribute (the page opened directly) this takes the
	  // no-message branch.
	  if( messageListEVO != null && messageListEVO.hasMessage() ){
	       // Each message is HTML-encoded, styled and followed by <BR>; for example, two messages
	       // give two styled lines in each string.
	       for( int i = 0; i < messageListEVO.meassageSize(); i++ ){
	            strForMain += HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)), "re_12_b" ) + "<BR>";
	            strForSub  += HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)), "re_10_b" ) + "<BR>";
	       }
	  } else {
	            // With no messages, item ITEM_494 is used in both sizes, looked up by locale.
	            strForMain = HTMLUtil.getItem("ITEM_494","re_12_b",localeObj) + "<BR>";
	            strForSub  = HTMLUtil.getItem("ITEM_494","re_10_b",localeObj) + "<BR>";
	  }

// Both spans start hidden; only openAction makes one visible.
out.write("\r\n                        <SPAN id=\"forMain\" style=\"display:none\" >");
 out.print(strForMain); 
out.write("</SPAN>\r\n                        <SPAN id=\"forSub\"  style=\"display:none\" >");
 out.print(strForSub ); 
out.write("</SPAN>\r\n                        </SPAN>\r\n                    </Th>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
out.print(getJspImage("COMMON_10"));
out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n\t\t<TD><IMG src=\"");
out.print(getJspImage("COMMON_19"));
out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
out.print(getJspImage("COMMON_17"));
out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
out.print(getJspImage("COMMON_14"));
out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
out.write('\r');
out.write('\n');
// The handler is borrowed from the pool and all attributes are set before doStartTag.
AssetBtTag _jspx_th_bt_Bt_0 = (AssetBtTag) _jspx_tagPool_bt_Bt_onClickFunction_BtID_B_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_Bt_0.setPageContext(_jspx_page_context);
_jspx_th_bt_Bt_0.setParent(null);
_jspx_th_bt_Bt_0.setBtID("BT_038");
_jspx_th_bt_Bt_0.setB_MsgID("B_MSG_051");
_jspx_th_bt_Bt_0.setOnClickFunction("returnAction");
_jspx_th_bt_Bt_0.setRequest(request);
_jspx_th_bt_Bt_0.doStartTag();
// On SKIP_PAGE the method returns at once without handing the handler back to the pool; the
// finally block still runs.
if (_jspx_th_bt_Bt_0.doEndTag() == Tag.SKIP_PAGE) {
  return;
}
// Returns the handler to the pool so later requests can reuse it.
_jspx_tagPool_bt_Bt_onClickFunction_BtID_B_MsgID_nobody.reuse(_jspx_th_bt_Bt_0);
out.write("\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
// These scripts are written after the closing HTML tag.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
 out.print( strContextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
 out.print( strContextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
} catch (Throwable t) {
// SkipPageException ends the page silently. Any other throwable first clears buffered output, if
// there is a buffer, and is then passed to handlePageException.
if (!(t instanceof SkipPageException)){
out = _jspx_out;
if (out != null && out.getBufferSize() != 0)
out.clearBuffer();
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
}
} finally {
// Runs on every exit path, including the early return after SKIP_PAGE, so the page context is
// released whenever the factory was obtained.
if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}
}
