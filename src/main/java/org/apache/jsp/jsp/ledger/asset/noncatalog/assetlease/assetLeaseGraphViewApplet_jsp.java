/*
 * Serves an HTML page that embeds a circle-graph applet sized from request attributes, with a
 * hidden bar holding two buttons. The service method reads the login user from the session and
 * redirects to an error page when the eventName attribute or a logged-in account is missing. It
 * then derives applet and window sizes from maxInfo and the split selectItem text, and writes them
 * into the markup and into an onload script that asks the parent window to resize. The button bar
 * is rendered by helper methods that borrow tag handlers from two pools set up in _jspInit and
 * released in _jspDestroy; a helper returns true when a tag asks to skip the rest of the page, and
 * its caller then stops writing.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

import java.io.IOException;
import java.util.ArrayList;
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

public final class assetLeaseGraphViewApplet_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * getJspImage Function
     * <p>
     * 指定したIDの画像を取得する
     * <p>
     * @param strID  JSPImage ID 
     * @return String  画像のファイル名
     */
    public String getJspImage(String strID) {
        return JSPImageController.getString(strID);
    }

  /**
   * Paths of the included fragments and the tag library descriptor this page depends on, filled
   * once in the static block and handed out by getDependants so the container can tell when any of
   * them changes.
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
   * Pool of AssetBtTag handlers shared by both button helpers; it is created in _jspInit and
   * released in _jspDestroy, so it must not be used outside that span.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody;
  /**
   * Pool of AssetBtGroupTag handlers for the button bar, with the same lifetime as the button
   * pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fa_005fbt_005fgroup_0026_005fwidth_005fheight_005fbgColor_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools are built from this servlet's config, so _jspInit must run before the first
    // request borrows a handler.
    _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fa_005fbt_005fgroup_0026_005fwidth_005fheight_005fbgColor_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody.release();
    _005fjspx_005ftagPool_005fa_005fbt_005fgroup_0026_005fwidth_005fheight_005fbgColor_nobody.release();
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
      // The Shift_JIS content type is set before the page context is created, so that the writer
      // obtained from it encodes output in that charset.
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument means the page context binds no session of its own. The 8192-character
      // buffer with auto flush keeps the early whitespace output uncommitted, which lets the later
      // sendRedirect calls still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      
/*----------------------------------------------------------
 * 設定部
 *----------------------------------------------------------
 */


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

/*---------------------------
 * LOG出力部
 *---------------------------
 */
    HttpSession    session   = request.getSession(false);
    // Logs request and session details at debug level before any check, so even requests that are
    // redirected get logged.
    Logger.debug( this, HTMLUtil.getJSPLog(request, session));

/*---------------------------
 * 変数の定義 2(リクエストから各種情報を取得)
 *---------------------------
 */
    String contextPath  = request.getContextPath();
    Locale locale = request.getLocale() ;

    //-----------------------------------------
    // 親フォームのイベント名取得(業務共通チェック用)
    //-----------------------------------------
    String strEventName  = (String)request.getAttribute( "eventName" );

/*---------------------------
 * TaffyJSP共通機能 1
 *
 * なお、出力用のＨＴＭＬ文字列のエンコードについては、
 * 機能共通情報ＥＶＯ(UserInfoEVO)からの取得情報についての
 * みEncodeし、セッションから直接取得する情報についても
 * 用途確認のうえ、必要に応じてEncodeすること。
 *---------------------------
 */
    String          sessionID             = null;
    UserInfoEVO     loginUserInfoEVO      = null;
    String          strLoginUserID        = null;
    String          strLoginUserName      = null;
    String          strLoginUserAuthority = null;
    boolean         isLoginUserCommon     = false;
    boolean         isExportFlag          = false;
    boolean         isLoginUserHasSV      = false;
    String          strNowManageGroupID   = null;
    String          strNowManageGroupName = null;
    boolean         isNowManageGroupHasSV = false;


    if ( session != null ) {
         sessionID             = session.getId();
         loginUserInfoEVO      = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        if ( loginUserInfoEVO != null ) {
             strLoginUserID        = loginUserInfoEVO.getAccount();
             strLoginUserName      = loginUserInfoEVO.getUserName();
             strLoginUserAuthority = loginUserInfoEVO.getAuthority();
             isLoginUserCommon     = loginUserInfoEVO.getCommon();
             isExportFlag          = loginUserInfoEVO.getExportFlag();
             isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

            // With any authority other than the two tested here, the managed group ID and name
            // both stay null. The supervisor flag is set only when the account equals the managed
            // group's supervisor.
            if(( isLoginUserCommon  
            		||(strLoginUserAuthority.equals("A00001"))))
            {
            	// 共通業務・システム管理者の場合、管理グループには共通業務のグループIDをセットする
            	strNowManageGroupID   = "g0000000000";
            }
            else if(strLoginUserAuthority.equals("A00002") )
            {
               	// 一般業務ログインの場合、管理グループの情報を取得する
               	SiteGroupInfoEVO  nowManageSiteGroupInfoEVO  = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
                if ( nowManageSiteGroupInfoEVO != null ) {
                    	strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    	strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
  	                    if ( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {
   	                    	isNowManageGroupHasSV = true;
   	                    }
   	            }
            }

            // Encoding happens after the branches, so the name read from the group object is
            // encoded too.
            strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
            strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
    }

/*---------------------------
 * 変数の定義 3.
 *	 縮尺、面積に関すること
 *---------------------------
 */
	String strParam			  = null;
	String strSelectItem	  = null;
	int intMaxInfo;

	ArrayList lstTitle	  = null;
	
	int intAppletWidth = 0;
	int intAppletHeight = 0;
	int intWindowWidth = 0;
	int intWindowHeight = 0;



      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

/*----------------------------------------------------------
 * 業務共通チェック
 *----------------------------------------------------------
 */
    if ( strEventName == null ) {
        // The redirect is safe here because only whitespace has been buffered and nothing has been
        // sent yet. The return ends the method, but the finally block still releases the page
        // context.
        response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
        return;
    }

      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

/*--------------------------------------------------
 * UserInfoEVO有効性確認 ( NULLチェック ) /社員コードの有無をチェックする
 *--------------------------------------------------
 */
    if ( loginUserInfoEVO == null
      || loginUserInfoEVO.getAccount() == null
       ) {
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        return;
    }

      out.write("\r\n");
      out.write("\r\n\r\n");

/*---------------------------
 * 初期処理
 *	リクエストから アプレットのパラメータを取得
 *---------------------------
 */
	strParam			= (String)request.getAttribute( "appletParam" );
	strSelectItem		= (String)request.getAttribute( "selectItem" );
	// The request must carry maxInfo as an Integer; otherwise the cast or unboxing throws, and the
	// catch block passes the error to the page's exception handling.
	intMaxInfo			= ((Integer)request.getAttribute("maxInfo")).intValue();

	// The number of pieces returned here sets both the applet height and how many appletTitle_
	// PARAM tags are written.
	lstTitle	= StringUtil.getPartitionString( strSelectItem, 30 );

	// 基本幅550に、intMaxInfoに応じた幅を加える。
	intAppletWidth = 550 + (5 * intMaxInfo);
	// タイトルの行数に応じて、高さを20ずつ増やす。
	intAppletHeight  = 350 + 80 + (20 * lstTitle.size());

	//100%で表示可能なウィンドウの幅が1000以上になったら、幅を1000に固定する。
	//また、100%で表示可能なウィンドウの高さが700以上になったら、高さを700に固定する。
	//ただし、これは画面サイズを判断して求めているものではなく、intAppletWidthとintAppletHeightから求めている。
	intWindowWidth = ((intAppletWidth + 40) < 1000) ? (intAppletWidth + 40) : 1000;
	// The window adds a 120 margin to the height, capped at 700. Height 470 gives 590, while ten
	// title pieces give 630, so 750 is capped to 700.
	intWindowHeight = ((intAppletHeight + 120) < 700) ? (intAppletHeight + 120) : 700;
	

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      // The page title is a localized item looked up with the request locale.
      out.print(HTMLUtil.getItem( "ITEM_074", locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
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

/*---------------------------
 * 共通Script
 *---------------------------
 */

      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n");

/*-------------------
 * ロード処理
 *-------------------
 */

      out.write("function openAction(){\r\n\tparent.resizeAction( ");
      // On load, openAction passes the window size, the applet size and this window to the
      // parent's resizeAction, so the enclosing page must define that function.
      out.print(intWindowWidth);
      out.write(",\r\n\t                     ");
      out.print(intWindowHeight);
      out.write(",\r\n\t                     ");
      out.print(intAppletWidth);
      out.write(",\r\n\t                     ");
      out.print(intAppletHeight);
      out.write(",\r\n\t                     window );\r\n}\r\n");

      out.write("</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=0px leftMargin=0px onLoad=\"JavaScript:openAction();\" >\r\n<APPLET width    = \"");
      // The same width and height go into both the APPLET attributes and the appletWidth and
      // appletHeight parameters, so the applet sees the size it was laid out with.
      out.print(intAppletWidth);
      out.write("\"\r\n        height   = \"");
      out.print(intAppletHeight);
      out.write("\"\r\n        align    = \"top\"\r\n        vspace   = \"0\"\r\n        hspace   = \"0\"\r\n\t\tcodebase = \"");
      out.print(contextPath);
      out.write("/applets\"\r\n\t\tcode     = \"CircleGraph.class\" >\r\n\r\n\t<PARAM name=\"appletWidth\"  value=\"");
      out.print(intAppletWidth);
      out.write("\" >\r\n\t<PARAM name=\"appletHeight\" value=\"");
      out.print(intAppletHeight);
      out.write("\" >\r\n\t");

	// Writes one PARAM per title piece, numbered from zero. Two pieces give appletTitle_0 and
	// appletTitle_1, each HTML-encoded.
	for (int i = 0; i < lstTitle.size(); i++) {

      out.write("\r\n\t\t<PARAM name=\"appletTitle_");
      out.print(i);
      out.write("\" value=\"");
      out.print(StringUtil.getHTMLEncoding( (String)lstTitle.get(i)));
      out.write("\" >\r\n\t");

	}

      out.write("\r\n\t");
      // The appletParam attribute is written as it stands inside the APPLET element, after the
      // size and title parameters.
      out.print(strParam);
      out.write("\r\n</APPLET>\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n\t");
      // If the button group or a button ends with SKIP_PAGE, the method returns here, and the
      // closing tags and footer scripts are not written.
      if (_jspx_meth_a_005fbt_005fgroup_005f0(_jspx_page_context, intWindowWidth, request))
        return;
      out.write("\r\n</SPAN>\r\n</BODY>\r\n</HTML>\r\n");

/*----------------------------------------------------------
 * 共通フッター項目設定 
 *----------------------------------------------------------
 */
 
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is dropped without output. Any other error discards the unflushed
      // buffer before the page context handles it, so partial markup is not mixed with the error
      // output.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect, so the page context is
      // always handed back to the factory once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the button bar: it borrows a group handler, runs its body while doAfterBody asks for
   * another pass, and returns true only when a nested button or the group's end tag requests
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_a_005fbt_005fgroup_005f0(PageContext _jspx_page_context, int intWindowWidth, HttpServletRequest request)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_a_005fbt_005fgroup_005f0 = (AssetBtGroupTag) _005fjspx_005ftagPool_005fa_005fbt_005fgroup_0026_005fwidth_005fheight_005fbgColor_nobody.get(AssetBtGroupTag.class);
    _jspx_th_a_005fbt_005fgroup_005f0.setPageContext(_jspx_page_context);
    _jspx_th_a_005fbt_005fgroup_005f0.setParent(null);
    // Undoes the 40 margin added to the window width. A window of 690 gives a bar width of 650,
    // and the 1000 cap gives 960.
    _jspx_th_a_005fbt_005fgroup_005f0.setWidth(intWindowWidth-40);
    _jspx_th_a_005fbt_005fgroup_005f0.setHeight("40");
    _jspx_th_a_005fbt_005fgroup_005f0.setBgColor("#3F3F3F");
    int _jspx_eval_a_005fbt_005fgroup_005f0 = _jspx_th_a_005fbt_005fgroup_005f0.doStartTag();
    if (_jspx_eval_a_005fbt_005fgroup_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // When the start tag returns neither SKIP_BODY nor EVAL_BODY_INCLUDE, the body output is
      // redirected into a BodyContent. That BodyContent must be popped at the end so out points at
      // the page writer again.
      if (_jspx_eval_a_005fbt_005fgroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_a_005fbt_005fgroup_005f0.setBodyContent((BodyContent) out);
        _jspx_th_a_005fbt_005fgroup_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        // A true result from either button is passed straight up without popping the body or
        // returning the group handler to its pool.
        if (_jspx_meth_a_005fbt_005f0(_jspx_th_a_005fbt_005fgroup_005f0, _jspx_page_context, request))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_a_005fbt_005f1(_jspx_th_a_005fbt_005fgroup_005f0, _jspx_page_context, request))
                return true;
        out.write("\r\n\t");
        int evalDoAfterBody = _jspx_th_a_005fbt_005fgroup_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_a_005fbt_005fgroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_a_005fbt_005fgroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // The handler goes back to the pool only on the normal path. After SKIP_PAGE it is left out of
    // the pool.
    _005fjspx_005ftagPool_005fa_005fbt_005fgroup_0026_005fwidth_005fheight_005fbgColor_nobody.reuse(_jspx_th_a_005fbt_005fgroup_005f0);
    return false;
  }

  /**
   * Renders the first button, whose click calls the page's printAction function, under the given
   * group tag. It returns true when its end tag requests SKIP_PAGE.
   */
  private boolean _jspx_meth_a_005fbt_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_a_005fbt_005fgroup_005f0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_a_005fbt_005f0 = (AssetBtTag) _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody.get(AssetBtTag.class);
    _jspx_th_a_005fbt_005f0.setPageContext(_jspx_page_context);
    _jspx_th_a_005fbt_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_a_005fbt_005fgroup_005f0);
    _jspx_th_a_005fbt_005f0.setBtID("BT_021");
    _jspx_th_a_005fbt_005f0.setB_MsgID("B_MSG_241");
    _jspx_th_a_005fbt_005f0.setOnClickFunction("printAction");
    _jspx_th_a_005fbt_005f0.setRequest(request);
    // The start tag result is ignored, because this button has no body to evaluate.
    _jspx_th_a_005fbt_005f0.doStartTag();
    if (_jspx_th_a_005fbt_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody.reuse(_jspx_th_a_005fbt_005f0);
    return false;
  }

  /**
   * Renders the second button, whose click calls closeAction. It follows the same pooling and
   * SKIP_PAGE rules as the first button, and only the IDs and the function name differ.
   */
  private boolean _jspx_meth_a_005fbt_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_a_005fbt_005fgroup_005f0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_a_005fbt_005f1 = (AssetBtTag) _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody.get(AssetBtTag.class);
    _jspx_th_a_005fbt_005f1.setPageContext(_jspx_page_context);
    _jspx_th_a_005fbt_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_a_005fbt_005fgroup_005f0);
    _jspx_th_a_005fbt_005f1.setBtID("BT_135");
    _jspx_th_a_005fbt_005f1.setB_MsgID("B_MSG_017");
    _jspx_th_a_005fbt_005f1.setOnClickFunction("closeAction");
    // The request is handed to the tag directly, as with the first button, so the tag can read
    // request data beyond what the page context gives it.
    _jspx_th_a_005fbt_005f1.setRequest(request);
    _jspx_th_a_005fbt_005f1.doStartTag();
    if (_jspx_th_a_005fbt_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fa_005fbt_0026_005fb_005fmsgID_005ftext_005fonClickFunction_005fbtID_005fauthority_nobody.reuse(_jspx_th_a_005fbt_005f1);
    return false;
  }
}
