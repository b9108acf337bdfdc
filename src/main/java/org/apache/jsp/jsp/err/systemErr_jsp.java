/*
 * Renders a Shift_JIS HTML "system error" notice and offers one button that either logs the user
 * out or closes the window. _jspService obtains a page context and reads the login user and
 * managed-group details from an existing session, if there is one. It then writes the page head
 * with a localized title, stylesheets and scripts, an image-framed message box and a pooled button
 * tag. The button calls returnAction, which submits errForm with LOGOUT_EVENT in the main window
 * and otherwise closes the window. The tag pool is created in _jspInit and released in
 * _jspDestroy, so requests must only be served between those two calls.
 */
package org.apache.jsp.jsp.err;

import java.util.Locale;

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

/**
 * システムエラーのお知らせページ<br>
 */
public final class systemErr_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * JSP画像取得メソッド<br>
     * <br>
     * @param strImageType	画像パラメータ
     * @return	画像ファイル名
     */
  public String getJspImage( String strImageType ){
    // Each SYSTEM_ERR key below comes through here, and the returned name is printed directly into
    // a src or background attribute.
    return( JSPImageController.getString( strImageType ) );
  }


  /**
   * Lists the included fragments and the tag library this page depends on; getDependants hands out
   * this same Vector instance.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector(5);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Holds the AssetBtTag handlers for the button tag; it is null until _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_tag_btID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_tag_btID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_tag_btID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before getPageContext so that the writer obtained below uses
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no session created for the page (needsSession false), an
      // 8192-byte buffer and automatic flushing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    /* *******************************************************************
    *	   ヘッダー部分
    */

    HttpSession pageHttpSession	= request.getSession( false );		//セッション取得

    // Writes a debug log entry for the request; pageHttpSession is null here when the client has
    // no session, because getSession(false) never creates one.
    Logger.debug( this , HTMLUtil.getJSPLog( request , pageHttpSession ) );


    String    strContextPath      = request.getContextPath();				//コンテキストパス取得
    Locale    locale              = request.getLocale();				//ページに表示する言語の取得

    // Null when no earlier component set the eventName request attribute.
    String    strEventName        = (String)request.getAttribute( "eventName" );	//イベント名

    //ユーザ情報
    String        strSessionID                = null;				//セッションID
    UserInfoEVO   loginUserInfoEVO            = null;				//ユーザ情報
    String        strLoginUserID              = null;				//ユーザID
    String        strLoginUserName            = null;				//ユーザ名
    String        strLoginUserAuthority       = null;				//ユーザ権限
    boolean       isLoginUserCommon           = false;				//ユーザが共通か非共通か
    boolean       isExportFlag				  = false;				//出力フラグ
    boolean       isLoginUserHasSV            = false;				//ユーザが担当SVを持っているか否か

    //現在管理中のグループ情報
    String        strNowManageGroupID		  = null;				//現在管理中のグループID
    String        strNowManageGroupName       = null;				//現在管理中のグループ名
    boolean       isNowManageGroupHasSV       = false;				//担当SVが管理中のグループか否か


    // Without a session this whole block is skipped, leaving every name and ID null and every flag
    // false.
    if( pageHttpSession != null ){
        strSessionID = pageHttpSession.getId();

        loginUserInfoEVO = (UserInfoEVO)pageHttpSession.getAttribute( "LoginUserInfoEVO" );  	//ログインユーザ情報
        if( loginUserInfoEVO != null ){
            strLoginUserID        = loginUserInfoEVO.getAccount();				//ユーザID
            strLoginUserName      = loginUserInfoEVO.getUserName();				//ユーザ名
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();				//ユーザ権限
            isLoginUserCommon 	  = loginUserInfoEVO.getCommon();				//ユーザが共通か非共通か
            isExportFlag 		  = loginUserInfoEVO.getExportFlag();		 	//出力フラグ
            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();				//ユーザが担当SVを持っているか否か

            // Because || short-circuits, a common user takes this branch without the authority
            // being compared, e.g. common=true with authority A00002 still gets the fixed group ID
            // and no group name.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
                strNowManageGroupID = "g0000000000";

            }else if( strLoginUserAuthority.equals("A00002") ){
                // For A00002 the group comes from the NowManageSiteGroupInfoEVO session attribute;
                // if that attribute is absent, the group ID and name stay null.
                SiteGroupInfoEVO	nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)pageHttpSession.getAttribute( "NowManageSiteGroupInfoEVO" );
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // Set only when the login account equals the group's supervisor value; every
                    // other authority leaves it false.
                    if( strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )	isNowManageGroupHasSV = true;

                }
            }

            // Encoding runs after all branches, so each name is escaped exactly once; the group
            // name may still be null here when no group was chosen.
            strLoginUserName       = StringUtil.getHTMLEncoding( strLoginUserName   );
            strNowManageGroupName  = StringUtil.getHTMLEncoding( strNowManageGroupName   );

        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title text is looked up by item key in the request's locale.
      out.print( HTMLUtil.getItem( "ITEM_100" , locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every asset path is prefixed with the context path so links resolve under any deployment
      // root, e.g. context "/app" gives "/app/style/style.css".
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
      // Both balloon messages are written on the server, and the browser chooses between them at
      // load time using isMain(), which must come from a script loaded earlier in the head; the
      // message text lands inside a JavaScript string literal.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT languagr=\"JavaScript\" >\r\nvar MSG    = \"\";\r\nif( isMain() )\r\n\t\tMSG = \"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_051"  , locale ) );
      out.write("\";\r\nelse\tMSG = \"");
      out.print( HTMLUtil.getBalloonMsg( "B_MSG_017"  , locale ) );
      // openAction runs on load: it sets the button tooltip, shows exactly one of the two message
      // spans and then calls openCommonAction.
      out.write("\";\r\nfunction openAction(){\r\n    document.getElementById('okButton').title = MSG;\r\n    if(  isMain() )\r\n         document.getElementById('forMain').style.display=\"inline\";\r\n    else document.getElementById('forSub' ).style.display=\"inline\";\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( isMain() )\tdocument.errForm.submit();\r\n\telse\t\t\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" BGCOLOR=\"#FF8000\" TEXT=\"#F0F0FF\">\r\n\r\n<BR><BR>\r\n<CENTER>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      // The eight SYSTEM_ERR images form a 3x3 frame: the corners are 15x15 images, the edges are
      // cell backgrounds and the message sits in the centre cell.
      out.print( getJspImage( "SYSTEM_ERR_01" ) );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "SYSTEM_ERR_02" ) );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "SYSTEM_ERR_03" ) );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "SYSTEM_ERR_04" ) );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD style=\"word-wrap:break-word;\">\r\n\t\t\t\t\t\t<CENTER>\r\n\t                        ");
      out.write("\r\n\t                        ");
      // Both spans carry the same ITEM_499 and ITEM_500 texts and differ only in style class
      // (wh_12_b or wh_10_b); each stays hidden until openAction reveals one.
      out.write("\r\n\t                        <SPAN id=\"forMain\" style=\"display:none\" >\r\n\t                            ");
      out.print( HTMLUtil.getItem( "ITEM_499" , "wh_12_b" , locale ) );
      out.write("\r\n\t                            <BR>\r\n\t    \t\t\t\t        ");
      out.print( HTMLUtil.getItem( "ITEM_500" , "wh_12_b" , locale ) );
      out.write("\r\n\t                        </SPAN>\r\n\t                        <SPAN id=\"forSub\" style=\"display:none\" >\r\n\t                            ");
      out.print( HTMLUtil.getItem( "ITEM_499" , "wh_10_b" , locale ) );
      out.write("\r\n\t                            <BR>\r\n\t                            ");
      out.print( HTMLUtil.getItem( "ITEM_500" , "wh_10_b" , locale ) );
      out.write("\r\n\t                        </SPAN>\r\n\t\t\t\t\t\t</CENTER>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "SYSTEM_ERR_05" ) );
      out.write(" \"></TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "SYSTEM_ERR_06" ) );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t\t<TD background=\"");
      out.print( getJspImage( "SYSTEM_ERR_07" ) );
      out.write(" \"></TD>\r\n\t\t<TD><IMG src=\"");
      out.print( getJspImage( "SYSTEM_ERR_08" ) );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // A handler is borrowed from the pool; page context and parent are set before any attribute,
      // following the tag lifecycle.
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_tag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_tag_btID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_tag_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_tag_0.setParent(null);
      _jspx_th_bt_tag_0.setBtID("BT_038");
      // The id okButton is what openAction looks up to set the tooltip from MSG, so dropping it
      // would make that script fail.
      _jspx_th_bt_tag_0.setOtherButtonAttribute(jp.co.prideza.common.text.HTMLUtil.getStatusScriptByVar( "MSG")+" "+ "id='okButton'");
      _jspx_th_bt_tag_0.setOnClickFunction("returnAction");
      _jspx_th_bt_tag_0.setRequest(request);
      _jspx_th_bt_tag_0.doStartTag();
      // On SKIP_PAGE the method returns at once and the handler is not returned to the pool; the
      // finally block still releases the page context.
      if (_jspx_th_bt_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only on the normal path.
      _jspx_tagPool_bt_tag_btID_nobody.reuse(_jspx_th_bt_tag_0);
      out.write("\r\n\r\n\r\n<FORM action=\"");
      out.print( strContextPath );
      // target _top makes the logout post replace the whole top-level window rather than just the
      // current frame.
      out.write("/Servlet\" method=\"POST\" target=\"_top\" name=\"errForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LOGOUT_EVENT\" >\r\n</FORM>\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // These two scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently; any other throwable clears pending buffered
      // output and is handed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the output is unbuffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early SKIP_PAGE return, giving the page context
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
