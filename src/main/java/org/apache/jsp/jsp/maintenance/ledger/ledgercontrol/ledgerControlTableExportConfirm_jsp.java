/*
 * Renders a confirmation page whose form re-posts the current request's parameters to the
 * context's Servlet under the event name given in the exportEventName request attribute, with the
 * response loading into a hidden iframe. _jspService reads the login user from the session and
 * derives the managed group. It redirects to an error page when the eventName attribute or the
 * logged-in account is missing. Otherwise it copies every non-control parameter into hidden inputs
 * and writes localized texts plus a two-button group. The button tag handlers come from two pools
 * that _jspInit creates and _jspDestroy releases, and each request borrows them from and returns
 * them to those pools.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

import java.io.IOException;
import java.util.Enumeration;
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

import jp.co.prideza.common.SequencedHashMap;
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

/**
 * 
 *  ＜p＞
 *  帳票出力確認画面
 *  ＜/p＞
 *  
 *
 */
public final class ledgerControlTableExportConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * ＜p＞
     * JSPイメージ文字列取得メソッド
     * ＜/p＞
     * 
     *
     */
    public String getJspImage(String jspImageID) {
        // Delegates straight to JSPImageController, so the result for any ID, including null, is
        // whatever that class returns.
        return JSPImageController.getString(jspImageID);
    }


  /**
   * Paths of the included fragments and tag library this page is built from; getDependants hands
   * out this same list rather than a copy.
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
   * Pool for the button-group handler; it stays null until _jspInit runs, so _jspService must not
   * be called before initialization.
   */
  private TagHandlerPool _jspx_tagPool_ams_assetBtGroup;
  private TagHandlerPool _jspx_tagPool_ams_assetBt;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_ams_assetBtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ams_assetBt = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_ams_assetBtGroup.release();
    _jspx_tagPool_ams_assetBt.release();
  }

  // HTML属性値として出力する文字列をエスケープする
  private static String escapeAttribute(String value) {
    // A null name or value is passed through as null, and JspWriter.print then writes it as the
    // text "null".
    if (value == null) {
      return null;
    }
    // The capacity is only a starting size and grows as entities are added. For example, a"b (3
    // chars) becomes a&quot;b (8 chars).
    StringBuilder sb = new StringBuilder(value.length());
    // Every other character, including non-ASCII text, is copied unchanged, so only these five
    // characters are turned into entities.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no automatic session, an 8192-character buffer and
      // autoflush. Because output stays buffered, the redirects below can still be sent after the
      // blank lines already written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 // Passing false returns null when no session exists, and that makes the later login check
 // redirect.
 session = request.getSession(false);

 // JSPインスタンスログ出力
 Logger.debug(this, HTMLUtil.getJSPLog(request, session));

 // コンテキストパス
 final String contextPath = request.getContextPath();

 // リクエストロケール取得
 final Locale locale = request.getLocale();

 // イベント名
 String strEventName = (String)request.getAttribute( "eventName" );

 String strSessionID = null;

 UserInfoEVO loginUserInfoEVO = null;

 String strLoginUserID = null;

 String strLoginUserName = null;

 String strLoginUserAuthority = null;

 boolean isLoginUserCommon = false;

 boolean exportFlag = false;

 boolean isLoginUserHasSV = false;

 String strNowManageGroupID = null;

 String strNowManageGroupName = null;

 boolean isNowManageGroupHasSV = false;

 if ( session != null ) {
   strSessionID = session.getId();
   loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
   if( loginUserInfoEVO != null ) {
     strLoginUserID = loginUserInfoEVO.getAccount();
     strLoginUserName = loginUserInfoEVO.getUserName();
     strLoginUserAuthority = loginUserInfoEVO.getAuthority();
     isLoginUserCommon = loginUserInfoEVO.getCommon();
     exportFlag = loginUserInfoEVO.getExportFlag();
     isLoginUserHasSV = loginUserInfoEVO.getHasSV();
     // A common user or one with the first authority code gets the fixed group ID. The second code
     // takes the group from the session, and any other authority leaves the group ID and name
     // null.
     if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {
       strNowManageGroupID = "g0000000000";
     } else if( strLoginUserAuthority.equals( "A00002" ) ) {
       SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
       if( nowManageSiteGroupInfoEVO != null ) {
         strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
         strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
         // The group counts as supervised by the user only when the login account equals the
         // group's supervisor account; a null account never matches.
         if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
           isNowManageGroupHasSV = true;
         }
       }
     }
     // Both names are HTML-encoded here, so later code can print them without encoding them again.
     strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
     strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
   }
 }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 // The page needs an eventName request attribute set by whatever forwarded here; without it the
 // user is sent to the flow error page and nothing more is written.
 if ( strEventName == null ) {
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
 // loginUserInfoEVO is only assigned when a session exists, so past this check both the session
 // and strSessionID are non-null.
 if( ( loginUserInfoEVO == null ) || ( loginUserInfoEVO.getAccount() == null ) ) {
   response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
   return;
 }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  // Both values are request attributes supplied by the forwarding code, not request parameters. A
  // missing exportEventName prints as "null" in the form.
  String strTitleItemID = (String)request.getAttribute("titleItemID");
  String strExportEventName = (String)request.getAttribute("exportEventName");
  
  SequencedHashMap<String, String> shmParam = new SequencedHashMap<String, String>();

  Enumeration enuParam = request.getParameterNames();
  
  // 画面制御用以外のパラメータを出力先へ引き継ぐ
  while( enuParam.hasMoreElements() ) {
    String strName = (String) enuParam.nextElement();
    String strValue = request.getParameter(strName);
    
    // These three names steer the pages themselves; dropping them keeps an old eventName from
    // being forwarded next to the new one written as the form's first hidden input.
    if( strName.equals("eventName") || strName.equals("exportEventName") || strName.equals("titleItemID") ) {continue;}
    
    shmParam.put(strName, strValue);
  }

      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write(9);
      out.print( HTMLUtil.getItem( "ITEM_047", locale ) );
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
      // execFlg blocks a second submit: the first click sets it and submits, and later clicks only
      // show the S_MSG_013 alert.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportAction(pageIndex){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_013", locale) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\tdocument.exportForm.submit();\r\n}\r\nfunction displayChange(){\r\n\tdocument.body.topMargin = \"0px\";\r\n\tdocument.body.leftMargin= \"0px\";\r\n\tdocument.getElementById(\"submit\").style.display=\"none\";\r\n\tdocument.getElementById(\"receive\").style.display=\"block\";\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<DIV id=\"submit\" style=\"display:block\" >\r\n\t<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"exportForm\" target=\"");
      // The form target is the session ID plus "_exportReceive", the same name given to the iframe
      // below, so the export response loads into that iframe instead of replacing this page.
      out.print( strSessionID );
      out.write("_exportReceive\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
      out.print( strExportEventName );
      out.write("\" >\r\n\t\t");
// Each collected parameter becomes one hidden input, with name and value taken from position i of
// the map and escaped for use inside a double-quoted attribute.
for( int i=0; i<shmParam.size(); i++ ){
      out.write("\r\n\t\t\t<INPUT type=\"hidden\" name=\"");
      out.print( escapeAttribute( shmParam.get(i) ) );
      out.write("\" value=\"");
      out.print( escapeAttribute( shmParam.getValue(i) ) );
      out.write("\" >\r\n\t\t");
 }
      out.write("\r\n\t</FORM>\r\n\t<BR>\r\n\t<TABLE width=100% border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      // The heading joins the caller's title item and ITEM_047 with a non-breaking space, both in
      // the br_12_b style.
      out.print( HTMLUtil.getItem( strTitleItemID, "br_12_b", locale ) );
      out.write("\r\n\t\t\t\t&nbsp;\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_047"  , "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD align=left height=55px >\r\n\t\t\t\t");
      out.write("\t\t\t\t\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_048"  , "br_10", locale ) );
      out.write("\r\n\t\t\t\t<BR>\t\t\t\t\r\n\t\t\t\t<BR>\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_966", "or_10_b", locale ) );
      out.write("\r\n\t\t\t\t<BR>\t\t\t\t\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      // The ITEM_026 label, rendered in button style, is passed into ITEM_336 as its sub-item
      // inside the explanation text.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale ), "explanation3", locale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t<BR>\r\n\t\t\t</TD>\t\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t");

      // ボタングループ（出力・閉じる）
      AssetBtGroupTag _jspx_th_ams_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_ams_assetBtGroup.get(AssetBtGroupTag.class);
      _jspx_th_ams_assetBtGroup_0.setPageContext(_jspx_page_context);
      // A null parent marks this as the top-level tag; the two buttons below name it as their
      // parent.
      _jspx_th_ams_assetBtGroup_0.setParent(null);
      _jspx_th_ams_assetBtGroup_0.setWidth( 555 );
      _jspx_th_ams_assetBtGroup_0.setHeight( "40" );
      _jspx_th_ams_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_ams_assetBtGroup_0 = _jspx_th_ams_assetBtGroup_0.doStartTag();
      if (_jspx_eval_ams_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, pushBody redirects out into a BodyContent for the tag. The matching
        // popBody below has to run, or later page output would keep going into that buffer.
        if (_jspx_eval_ams_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ams_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_ams_assetBtGroup_0.doInitBody();
        }
        // The body, which writes both buttons, is evaluated again each time doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t");
          AssetBtTag _jspx_th_ams_assetBt_0 = (AssetBtTag) _jspx_tagPool_ams_assetBt.get(AssetBtTag.class);
          _jspx_th_ams_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_ams_assetBt_0.setParent(_jspx_th_ams_assetBtGroup_0);
          _jspx_th_ams_assetBt_0.setBtID("BT_018");
          _jspx_th_ams_assetBt_0.setB_MsgID("B_MSG_018");
          // The export button calls the exportAction script function, which is guarded by execFlg;
          // the second button closes the window.
          _jspx_th_ams_assetBt_0.setOnClickFunction("exportAction");
          _jspx_th_ams_assetBt_0.setRequest( request );
          _jspx_th_ams_assetBt_0.doStartTag();
          // A SKIP_PAGE result ends the request at once; the finally block still releases the page
          // context.
          if (_jspx_th_ams_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returning the handler to the pool lets the same instance serve the next request.
          _jspx_tagPool_ams_assetBt.reuse(_jspx_th_ams_assetBt_0);
          out.write("\r\n\t\t");
          AssetBtTag _jspx_th_ams_assetBt_1 = (AssetBtTag) _jspx_tagPool_ams_assetBt.get(AssetBtTag.class);
          _jspx_th_ams_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_ams_assetBt_1.setParent(_jspx_th_ams_assetBtGroup_0);
          _jspx_th_ams_assetBt_1.setBtID("BT_019");
          _jspx_th_ams_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_ams_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_ams_assetBt_1.setRequest( request );
          _jspx_th_ams_assetBt_1.doStartTag();
          if (_jspx_th_ams_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_ams_assetBt.reuse(_jspx_th_ams_assetBt_1);
          out.write('\r');
          out.write('\n');
          out.write(9);
        } while (_jspx_th_ams_assetBtGroup_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_ams_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group tag's end result is checked only after its body output has been popped back into
      // the page writer.
      if (_jspx_th_ams_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_ams_assetBtGroup.reuse(_jspx_th_ams_assetBtGroup_0);
      // The iframe starts hidden and empty; the page's displayChange function hides the form block
      // and shows this frame.
      out.write("\r\n</DIV>\r\n<IFRAME type=\"hidden\" style=\"display:none\" id=\"receive\" src=\"\" width=100% height=100% name=\"");
      out.print( strSessionID );
      out.write("_exportReceive\" frameBorder=0 ></IFRAME>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // out is reset to the page's own writer because a pushed BodyContent may still be current
        // when the exception is thrown. Clearing the buffer discards the half-written page before
        // handlePageException takes over.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the redirect and SKIP_PAGE returns, so the page context
      // is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
