/*
 * Renders an HTML error dialog in Shift_JIS for a logged-in user, or redirects to the logon error
 * page when the session has no user account. The messages shown come from a MessageListEVO request
 * attribute; when it holds none, a fixed localized item is shown instead. The page's script sets
 * window.returnValue to true, and it ends with a close button drawn by an AssetBtTag. That tag's
 * handler is borrowed per request from a pool that _jspInit creates and _jspDestroy releases, so
 * _jspInit must run before any _jspService call.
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

public final class errToCloseWithReturnValue_jsp extends HttpJspBase implements JspSourceDependent {

/**
 * Maps an image key to a path through JSPImageController; the eight frame images around the
 * message box are all resolved here.
 */
public String getJspImage(String key) {
      return JSPImageController.getString(key);
   }



  /**
   * Initial capacity six matches the six paths the static block adds.
   */
  private static Vector dependants = new Vector(6);
  static {
    dependants.add( "/jsp/inc/header.jspf" );
    dependants.add( "/jsp/inc/jspCommon.jspf" );
    dependants.add( "/taglib/bt.tld" );
    dependants.add( "/jsp/inc/logonCheck.jspf" );
    dependants.add( "/jsp/inc/jspCommon2.jspf" );
    dependants.add( "/jsp/inc/footer.jspf" );
  }

  /**
   * Returns the shared vector itself, so callers see the same list the static block filled.
   */
  public List getDependants() {
    return dependants;
  }

  /**
   * One pool for all requests, created in _jspInit; each request takes a handler from it and hands
   * it back after the tag finishes.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fjal_005fbt_0026_005fonClickFunction_005fbtID_005fb_MsgID;

  public void _jspInit() {
    this._005fjspx_005ftagPool_005fjal_005fbt_0026_005fonClickFunction_005fbtID_005fb_MsgID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005fjal_005fbt_0026_005fonClickFunction_005fbtID_005fb_MsgID.release();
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
      // The content type is set before the page context is made, so the writer from getOut encodes
      // as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument means no session is created here, and the 8192-character buffer
      // autoflushes. Because of the buffer, an early redirect can still replace any output already
      // written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");

/*********************************************************************
*  聞こえ検査システム  INCLUDE ヘッダ
*********************************************************************/

      out.write("\r\n\r\n\r\n");

/*********************************************************************
*  聞こえ検査システム  共通項目INCLUDE
*********************************************************************/


  // セッション取得
  HttpSession session = request.getSession(false);

  // JSPログ書き込み
  Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );


  String contextPath = request.getContextPath();
  Locale locale = request.getLocale();



  // イベント名を取得
  String strEventName = (String)request.getAttribute("eventName");



   // セッションが存在する場合
   String sessionID = null;

   UserInfoEVO loginUserInfoEVO = null;

   String strLoginUserID = null;
   String strLoginUserName = null;
   String strLoginUserAuthority = null;
   boolean isLoginUserCommon = false;
   boolean isExportFlag = false;
   boolean isLoginUserHasSV = false;


   String strNowManageGroupID = null;
   String strNowManageGroupName = null;
   boolean isNowManageGroupHasSV = false;

   // Without a session, every login variable keeps its null or false default, and the check
   // further down redirects.
   if(session != null)
   {

      sessionID = session.getId();

      // ユーザ情報取得
      loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

      if( loginUserInfoEVO != null )
      {

         // ログインユーザ情報
         strLoginUserID         = loginUserInfoEVO.getAccount();
         strLoginUserName       = loginUserInfoEVO.getUserName();
         strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
         isLoginUserCommon      = loginUserInfoEVO.getCommon();
         isExportFlag           = loginUserInfoEVO.getExportFlag();
         isLoginUserHasSV       = loginUserInfoEVO.getHasSV();

         // 管理拠点名取得
         // 共通ユーザの場合はダミー値を設定
         if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) == true)
         {
            strNowManageGroupID = "g0000000000";
         }
         else if( strLoginUserAuthority.equals( "A00002" ) == true )
         {
            // 管理拠点情報取得
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
            if( nowManageSiteGroupInfoEVO != null )
            {
               strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
               strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

               // The null check on the account keeps a missing account from counting as the
               // supervisor, even if getSuperVisor also returns null.
               if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
               {
                  isNowManageGroupHasSV = true;
               }
            }
         }

         //HTMLエンコード
         strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
         strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );


      }
   }

      out.write("\r\n\r\n");

/*********************************************************************
*  聞こえ検査システム  セッションチェック
*********************************************************************/

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

 // 未ログインの場合はログオンエラー画面へ
 if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null )
 {
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    // Returning here skips the whole page body, but the finally block still releases the page
    // context.
    return;
 }

      out.write('\r');
      out.write('\n');
 
  // The forwarding code puts a MessageListEVO in the request; without it (the page opened
  // directly) the no-message branch below is taken.
  MessageListEVO messageListEVO = (MessageListEVO)request.getAttribute("MessageListEVO");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title text is looked up by item key in the request's locale.
      out.print(HTMLUtil.getItem("ITEM_100",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      // The inline script sets window.returnValue before the page loads, so the opener gets true
      // when the dialog closes. The onLoad handler calls openAction, which only calls
      // openCommonAction from errCommon.js.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nwindow.returnValue = true;\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=\"#FFE080\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<BR><BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_16") );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n                <TR>\r\n                    <TD style=\"word-wrap:break-word;\">\r\n                        ");
// A list that is present but reports no message falls through to the default item, the same as a
// missing list.
if( messageListEVO != null && messageListEVO.hasMessage() ) {
                           // Messageの表示
                           for (int i=0; i<messageListEVO.meassageSize(); i++) {
                              // Each message is HTML-encoded before it is wrapped in the re_10_b
                              // style. For example, a list of three messages gives three styled
                              // lines, each followed by a break tag.
                              out.println( HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)), "re_10_b" ) );
                              out.println("</BR>");
                           }
                        } else {
                           // Messageの表示
                           out.println( HTMLUtil.getItem("ITEM_494", "re_10_b", locale) );
                           out.println("</BR>");
                        }

      out.write("\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print(getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print(getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n");
      out.write('\r');
      out.write('\n');
      //  bt:assetBt
      AssetBtTag _jspx_th_jal_005fbt_005f0 = (AssetBtTag) _005fjspx_005ftagPool_005fjal_005fbt_0026_005fonClickFunction_005fbtID_005fb_MsgID.get(AssetBtTag.class);
      _jspx_th_jal_005fbt_005f0.setPageContext(_jspx_page_context);
      _jspx_th_jal_005fbt_005f0.setParent(null);
      // All attributes are set before doStartTag, because the tag reads them when it renders. The
      // button calls window.close when clicked.
      _jspx_th_jal_005fbt_005f0.setBtID("BT_038");
      _jspx_th_jal_005fbt_005f0.setB_MsgID("B_MSG_017");
      _jspx_th_jal_005fbt_005f0.setOnClickFunction("window.close");
      _jspx_th_jal_005fbt_005f0.setRequest(request);
      // The start-tag result is kept but never used, since the tag has no body here.
      int _jspx_eval_jal_005fbt_005f0 = _jspx_th_jal_005fbt_005f0.doStartTag();
      // SKIP_PAGE ends the request at once, so neither the footer nor the reuse call that follows
      // is reached.
      if (_jspx_th_jal_005fbt_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The handler goes back to the pool only after doEndTag, once it has finished rendering.
      _005fjspx_005ftagPool_005fjal_005fbt_0026_005fonClickFunction_005fbtID_005fb_MsgID.reuse(_jspx_th_jal_005fbt_005f0);
      out.write("\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");

/*********************************************************************
*  聞こえ検査システム  デバッグ用スクリプトINCLUDE
*********************************************************************/

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed on purpose, because it only means that page output was
      // stopped early.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // The unflushed buffer is cleared so that a partial page does not come before the error
        // page's output.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null only if the failure came before it was obtained, and then the
        // throwable is dropped.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns, so each page context obtained is
      // given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
