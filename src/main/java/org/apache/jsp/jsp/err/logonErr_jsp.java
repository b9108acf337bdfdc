/*
 * Renders a Shift_JIS HTML error notice: a framed message box, an OK button from the bt tag
 * library and a hidden form whose submission logs the user out. _jspService first reads the
 * existing session without creating one and copies the login-user and managed-site-group values
 * out of it, then writes the page. The page's script decides in the browser whether it is running
 * in the main window. In the main window, the forMain text is shown and OK submits errForm with
 * LOGOUT_EVENT. Otherwise, the forSub text is shown and OK closes the window. The tag handler pool
 * is created in _jspInit and released in _jspDestroy, so those calls must come before and after
 * every request.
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
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
* エラー画面<BR>
* 対象：JSP<BR>
* 概要：対象エラーを告知し、
* OKボタンがクリックされると
* MainページからエラーFormをSubmitし<BR>
* 各モジュールのJSPから openWindow される WindowEventを終了する。<BR>
*/
public final class logonErr_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Looks up an image path by key through JSPImageController. The result is printed straight
     * into the src and background attributes below, where a space follows it before the closing
     * quote.
     */
    public String getJspImage( String strKey ){
        return JSPImageController.getString( strKey );
    }

  /**
   * The include files and tag library descriptor this page depends on, handed to the JSP container
   * through getDependants so it can check them for changes. The list is static and shared by every
   * instance.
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

  /**
   * Pool of AssetBtTag handlers for the single button that sets btID, onClickFunction and
   * otherButtonAttribute. It stays null until _jspInit runs.
   */
  private TagHandlerPool _jspx_tagPool_bt_Button_otherButtonAttribute_onClickFunction_btID;

  public List getDependants() {
    return jspx_dependants;
  }

  public void _jspInit() {
    // Taking the pool from the servlet config lets handler instances be reused across requests
    // instead of built for each one.
    _jspx_tagPool_bt_Button_otherButtonAttribute_onClickFunction_btID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers. After this, _jspService must not run again on this instance.
    _jspx_tagPool_bt_Button_otherButtonAttribute_onClickFunction_btID.release();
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
      // The arguments mean no error page, no new session (false), an 8192-character buffer and
      // autoflush on. Because output is buffered, the catch block can still clear a partly written
      // page.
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


    // getSession(false) returns null when no session exists. In that case every login and group
    // value keeps its default of null or false.
    if( session != null){
        // -------------------------
        //セッションID、及び、セッションIDより取得した情報
        sessionIDItem           = session.getId();

        // ログインユーザ
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        // With no LoginUserInfoEVO attribute, the user values stay empty and the site-group choice
        // below is skipped entirely.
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

                // A supervisor without a stored NowManageSiteGroupInfoEVO keeps a null group ID
                // and name. The supervisor match is tested only when that group exists.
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
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text is looked up for the request locale, which the servlet API derives from the
      // browser's Accept-Language header.
      out.print( HTMLUtil.getItem( "ITEM_100", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so the links still
      // resolve when the application is deployed under a non-root path.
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
      out.write("\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctxPath);
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\n");
      out.write("\r\nvar MSG = \"\";\r\nif( isMain() )\r\n\t\tMSG = \"");
      // MSG is chosen in the browser: isMain() picks the B_MSG_051 text for the main window and
      // the B_MSG_017 text otherwise. Both texts are printed into double-quoted JavaScript
      // literals.
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_051", locale ) );
      out.write("\";\r\nelse\tMSG = \"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_017", locale ) );
      // openAction runs on load: it sets the OK button's tooltip to MSG, reveals forMain or
      // forSub, and then calls openCommonAction. returnAction is the button's click handler: it
      // submits errForm in the main window and otherwise closes the window.
      out.write("\";\r\n\r\nfunction openAction(){\r\n    document.getElementById('okButton').title = MSG;\r\n     if(  isMain() )\r\n         document.getElementById('forMain').style.display=\"inline\";\r\n    else document.getElementById('forSub' ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\tdocument.errForm.submit();\r\n\telse\t\t\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY  bgColor=\"#FFFFC0\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR><BR>\r\n<CENTER>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "COMMON_11" ));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "COMMON_18" ));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "COMMON_13" ));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "COMMON_16" ));
      // Both message spans start with display:none and are always written. Only the one matching
      // the window kind is made visible by openAction.
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD style=\"word-wrap:break-word;\" width=350px >\r\n\t\t\t\t\t\t<DIV ALIGN=\"center\">\r\n\t\t\t\t\t\t    <SPAN id=\"forMain\" style=\"display:none\" >\r\n\t\t\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t\t\t        ");
      out.write("\r\n\t\t\t\t\t\t\t    ");
      out.print( HTMLUtil.getItem("ITEM_145","re_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t        <BR>\r\n\t\t\t\t\t\t\t    ");
      out.print( HTMLUtil.getItem("ITEM_131","re_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t    </SPAN>\r\n\t\t\t\t\t\t    <SPAN id=\"forSub\" style=\"display:none\"  >\r\n\t\t\t\t\t\t    \t");
      out.write("\r\n\t\t\t\t\t\t        ");
      out.write("\r\n\t\t\t\t\t\t        ");
      // The getItem calls under forSub pass re_10_b where forMain passes re_12_b, and this span
      // adds the ITEM_144 text before ITEM_131.
      out.print( HTMLUtil.getItem("ITEM_145","re_10_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t        <BR>\r\n\t\t\t\t\t\t        ");
      out.print( HTMLUtil.getItem("ITEM_144","re_10_b", locale ) );
      out.print( HTMLUtil.getItem("ITEM_131","re_10_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t    </SPAN>\r\n\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "COMMON_10" ));
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "COMMON_19" ));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "COMMON_17" ));
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "COMMON_14" ));
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n");
      out.write('\r');
      out.write('\n');
      // The button handler is taken from the pool and configured before it runs. Its id='okButton'
      // attribute is what openAction looks up, and returnAction is named as its click function.
      AssetBtTag _jspx_th_bt_Button_0 = (AssetBtTag) _jspx_tagPool_bt_Button_otherButtonAttribute_onClickFunction_btID.get(AssetBtTag.class);
      _jspx_th_bt_Button_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_Button_0.setParent(null);
      _jspx_th_bt_Button_0.setBtID("BT_038");
      // Combines the script HTMLUtil builds from the JavaScript variable MSG with the id
      // attribute, separated by a single space.
      _jspx_th_bt_Button_0.setOtherButtonAttribute( HTMLUtil.getStatusScriptByVar("MSG") + " " + "id='okButton'" );
      _jspx_th_bt_Button_0.setOnClickFunction("returnAction");
      _jspx_th_bt_Button_0.setRequest(request);
      _jspx_th_bt_Button_0.doStartTag();
      // If the tag asks to skip the rest of the page, returning here also skips the reuse call, so
      // that handler is not handed back to the pool.
      if (_jspx_th_bt_Button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_Button_otherButtonAttribute_onClickFunction_btID.reuse(_jspx_th_bt_Button_0);
      // errForm posts eventName=LOGOUT_EVENT to the application's /Servlet with target _top, so
      // the logout response replaces the whole top-level window rather than a frame.
      out.write("\r\n\r\n</CENTER>\r\n\r\n<FORM action=\"");
      out.print( ctxPath );
      out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n</BODY>\r\n</HTML>");
      out.write('\r');
      out.write('\n');
      // The debug and footer scripts are written after the closing HTML tag, again prefixed with
      // the context path.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( ctxPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( ctxPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other throwable discards the buffered
      // output and is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early return after SKIP_PAGE and any exception, so the
      // page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
