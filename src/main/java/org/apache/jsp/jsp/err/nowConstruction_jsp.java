/*
 * Renders an under-construction page in one pass of _jspService. It performs the same session read
 * as the error page, links the shared stylesheets and scripts, includes the general menu from
 * /jsp/menu/generalMenu.jsp and shows a centered image looked up by key. All output goes into the
 * buffered JspWriter taken from the page context, which is released at the end however the request
 * finishes. No tag handlers are pooled, so the class needs no init or destroy step and holds no
 * per-instance state.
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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * 「ただいま工事中です」ＪＳＰ
 */
public final class nowConstruction_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Maps an image key to a path through JSPImageController. Here it is used once, for the
     * NOW_CONSTRUCTION_01 image.
     */
    public String getJspImage( String strKey ){
        return JSPImageController.getString( strKey );
    }

  /**
   * The five include and descriptor paths reported to the container through getDependants. The
   * list is static and shared by all instances.
   */
  private static Vector jspx_dependants;

  static {
    jspx_dependants = new Vector(5);
    jspx_dependants.add("/jsp/inc/header.jspf");
    jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    jspx_dependants.add("/taglib/bt.tld");
    jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return jspx_dependants;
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
      // No error page, no new session, an 8192-character buffer and autoflush on. Buffering is
      // what lets the catch block clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

// ---------------------------------------------
// ■■■■■■■■■■■■■■■■■■■■■■■■■■■
// セッションからの取得
// セッションから各暗黙オブジェクトの情報を取得する。
// ---------------------------------------------
HttpSession session           = request.getSession( false );

// ログ出力
Logger.debug(this, HTMLUtil.getJSPLog(request, session ) );

    // ---------------------------------------------
    // 基本オブジェクト(RequestやSessionから取得するもの)
    // ---------------------------------------------
    // コンテキストパス
    String ctxPath = request.getContextPath();

    // Locale(RequestのLocaleを取得)
    Locale locale = request.getLocale();

    // エベント名
    String strEventNameItem = (String)request.getAttribute("eventName");


    // ---------------------------------------------
    // フレームワーク内で定義されている情報の場所
    // ---------------------------------------------
    // セッションID、及び、セッションIDより取得した情報
    String sessionIDItem           = null;
    // ログインユーザ情報
    UserInfoEVO loginUserInfoEVO   = null;
    String strLoginUserIDItem      =null;
    String strLoginUserNameItem    =null;
    String strLoginUserAuthorityItem=null;
    boolean isLoginUserCommonItem = false;
    // エクスポート可能ユーザか
    boolean isExportFlagItem      = false;

    // ログインユーザがSVを持っているか
    boolean isLoginUserHasSVItem   = false;


    // 管理サイトグループ
    String strNowManageGroupIDItem   =null;
    String strNowManageGroupNameItem =null;

    // 選択中の管理サイトグループのSVとログインユーザは一致しているか
    boolean isNowManageGroupHasSVItem= false;


    if( session != null){
        // -------------------------
        //セッションID、及び、セッションIDより取得した情報
        sessionIDItem           = session.getId();

        // ログインユーザ
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        // The authority code picks the group. Common users and A00001 get the fixed common group
        // ID, A00002 reads NowManageSiteGroupInfoEVO from the session, and any other code leaves
        // the group null.
        if( loginUserInfoEVO != null){

            strLoginUserIDItem = loginUserInfoEVO.getAccount();
            strLoginUserNameItem = loginUserInfoEVO.getUserName();
            strLoginUserAuthorityItem = loginUserInfoEVO.getAuthority();
            isLoginUserCommonItem = loginUserInfoEVO.getCommon();

            isExportFlagItem      = loginUserInfoEVO.getExportFlag();

            isLoginUserHasSVItem  = loginUserInfoEVO.getHasSV();
            // 共通ユーザか、若しくは、管理者なら
            if( isLoginUserCommonItem
                || strLoginUserAuthorityItem.equals( "A00001" ) ){

                //選択サイトグループ＝共通グループ固定
                strNowManageGroupIDItem   = "g0000000000";

            // スーパーバイザなら
            }else if( strLoginUserAuthorityItem.equals( "A00002" ) ){

                // NowManageSiteGroupInfoEVOオブジェクトの取得(スーパーバイザによる選択サイトグループ)
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
                                                (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

                // If the supervisor has no stored group, the ID and name stay null and the
                // supervisor match is never tested.
                if( nowManageSiteGroupInfoEVO !=null){
                    strNowManageGroupIDItem   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupNameItem = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // ログインユーザとSVが一致するか
                    if( strLoginUserIDItem.equals(nowManageSiteGroupInfoEVO.getSuperVisor()))
                        isNowManageGroupHasSVItem= true;
                }
            }

            // ---------------------------
            // ログインユーザ名とグループ名の特殊文字置換処理
            // ---------------------------
            strLoginUserNameItem  = StringUtil.getHTMLEncoding( strLoginUserNameItem );

            // サイトグループ名も特殊文字処理
            strNowManageGroupNameItem = StringUtil.getHTMLEncoding( strNowManageGroupNameItem ) ;

        }//if( loginUserInfoEVO != null )
    }//if( session != null )

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text is fetched for the request's locale, so it follows the browser's language
      // preference.
      out.print( HTMLUtil.getItem( "ITEM_100", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( ctxPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( ctxPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( ctxPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( ctxPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( ctxPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( ctxPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Returning false from onContextMenu suppresses the browser's right-click menu. The zero
      // margins let the included menu sit flush against the window edge.
      out.write("\r\n\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=\"0px\" leftMargin=\"0px\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Includes the menu JSP through the runtime library without flushing first (false), so its
      // output is placed in the same buffered writer right after the BODY tag.
      JspRuntimeLibrary.include(request, response, "/jsp/menu/generalMenu.jsp", out, false);
      out.write("\r\n\r\n");
      out.write("<BR><BR><BR><BR><BR>\r\n<DIV align=center >\r\n<IMAGE src=\"");
      // The image path is printed from the key lookup, followed by a space before the closing
      // quote.
      out.print( getJspImage( "NOW_CONSTRUCTION_01" ));
      out.write(" \" >\r\n</DIV>\r\n</BODY>\r\n</HTML>");
      out.write('\r');
      out.write('\n');
      // The debug and footer scripts follow the closing HTML tag, with URLs prefixed by the
      // context path.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( ctxPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( ctxPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is swallowed. Any other throwable clears the buffered output and goes
      // to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, so the page context is always returned to the factory that supplied
      // it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
