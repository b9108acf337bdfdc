/*
 * Serves a page that draws a circle graph applet in a window its parent frame resizes, after
 * checking that the request came through the controller and that a user is logged in. _jspService
 * reads the login and managed-group details from the session, then redirects to an error page when
 * the eventName request attribute or the logged-in account is missing. Otherwise it sizes the
 * applet and the window from the maxInfo and selectItem request attributes and writes the HTML. It
 * then renders a hidden button group through pooled custom tags. The two tag pools are created in
 * _jspInit, borrowed and returned per request in _jspService, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.common.inv;

import java.util.ArrayList;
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

public final class invGraphViewApplet_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Passes id straight to JSPImageController.getString and returns its result; nothing else in
     * this class calls it.
     */
    public String getJspImage( String id ) {
        return JSPImageController.getString( id );
    }

  /**
   * Filled once in the static block with the included fragments and the tag library; getDependants
   * returns this same vector rather than a copy.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per tag class and attribute set: each get in _jspService is matched by a reuse once
   * that tag's doEndTag returns normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates both pools before any request is served; _jspService assumes they are non-null.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag instances so they can clean up when the servlet is taken out of
   * service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Writes the whole response in one pass; each early return inside the try still reaches the
   * finally that releases the page context.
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
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no automatic session, an 8192-character buffer and auto-flush
      // on, so the session is looked up separately below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// Passing false never creates a session, so without one every login field below keeps its null
	// or false default and the logon check further down redirects.
	session = request.getSession( false );

	Logger.debug ( this, HTMLUtil.getJSPLog( request, session ) );
	String contextPath = request.getContextPath();
	Locale locale = request.getLocale() ;

	//利用ユーザー／画面情報を取得
	//定数定義
	final String CONST_NONE_SITE_GROUP_ID = "g0000000000";
	// Compared against the user's authority code below to choose how the managed group is
	// resolved.
	final String CONST_SA = "A00001";
	final String CONST_SV = "A00002";
	//コントローラーから取得
	String eventName = (String)request.getAttribute( "eventName" );
	//SessionObjectから取得
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
	String loginUserID = null;
	String loginUserName = null;
	String loginUserAuthority = null;
	boolean loginUserCommon = false;
	boolean loginUserExport = false;
	// Copied from the user object, but later in this page nothing reads it.
	boolean loginUserHasSV	= false;
	String nowManageGroupID = null;
	String nowManageGroupName = null;
	boolean nowManageGroupHasSV = false;

	if( session != null ) {
		//利用ユーザー情報を取得
		sessionID = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if( loginUserInfoEVO != null ) {
		        //利用ユーザー情報を取得
			loginUserID = loginUserInfoEVO.getAccount();
			loginUserName = loginUserInfoEVO.getUserName();
			loginUserAuthority = loginUserInfoEVO.getAuthority();
			loginUserCommon = loginUserInfoEVO.getCommon();
			loginUserExport = loginUserInfoEVO.getExportFlag();
			// With the common flag set, the SA check that follows is skipped, so a common user
			// gets the all-groups ID whatever the authority.
			loginUserHasSV  = loginUserInfoEVO.getHasSV();

		        //業務管理対象情報を取得（SAの場合、全部のグループIDは'g0000000000'として表す）
			if( loginUserCommon || loginUserAuthority.equals(CONST_SA) ) {

		           //共通ユーザーまたはSA権限のユーザーの場合、全部のスポットに対する業務を行うため、スポットグループは'g0000000000'にする
		            nowManageGroupID = CONST_NONE_SITE_GROUP_ID ;

			} else if( loginUserAuthority.equals(CONST_SV) ) {

		           //SV権限のユーザーの場合、管理対象スポットグループ情報のオブジェクトから
		           //担当しているスポットグループを取得
		            SiteGroupInfoEVO nowManageGroupInfoEVO ;
		            // Only read for SV users; if the attribute is absent, the group ID, name and
		            // SV flag keep their defaults.
		            nowManageGroupInfoEVO = ( SiteGroupInfoEVO )
			                             session.getAttribute( "NowManageSiteGroupInfoEVO" );
		            if( nowManageGroupInfoEVO != null ) {
			    	//スポットグループID
			    	nowManageGroupID = nowManageGroupInfoEVO.getSiteGroupID();
			    	//スポットグループ名
			    	nowManageGroupName = nowManageGroupInfoEVO.getSiteGroupName();
			    	//SVとしての業務可否
			    	if( loginUserID != null && loginUserID.equals( nowManageGroupInfoEVO.getSuperVisor() ) ){
			    		// True only when the logged-in account equals the group's supervisor
			    		// value, e.g. account "u1" and supervisor "u1".
			    		nowManageGroupHasSV = true;
			    	}

		            }
			}

			//ユーザー名に対してセキュリティエンコードを実施
			loginUserName = StringUtil.getHTMLEncoding( loginUserName );
			// Encoded once here so later output of these names needs no further escaping.
			nowManageGroupName = StringUtil.getHTMLEncoding( nowManageGroupName );


		}
	}
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// フローチェック(eventNameのチェック)
	if( eventName == null ) {
		// The flow check runs before the logon check, so a request lacking eventName goes to the
		// flow error page even when no one is logged in.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	//LoginUserInfoEVOが存在しない場合、またはLoginUserInfoEVO⇒IDが存在しない場合、ログイン画面へ遷移させる
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		// Checked again here because the session block above may have left loginUserInfoEVO null,
		// or its account may be null.
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// アプレットグラフ
	String strParam = (String)request.getAttribute("appletParam");
	String strSelectItem = (String)request.getAttribute("selectItem");
	// 項目数
	int intMaxInfo = ((Integer)request.getAttribute("maxInfo")).intValue();
	// Each element of the returned list becomes one appletTitle PARAM below and adds 20 pixels to
	// the applet height.
	ArrayList lstTitle = StringUtil.getPartitionString(strSelectItem,30);
	// アプレットサイズを決定
	int intAppletWidth =  550 + 5 * intMaxInfo;
	int intAppletHeight = 430 + 20 * lstTitle.size();
	// 表示するウィンドウサイズを決定
	int intWindowWidth = Math.min(1000, intAppletWidth + 40);
	int intWindowHeight = Math.min(700, intAppletHeight + 120);

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Title text is looked up by item key for the request locale.
      out.print( HTMLUtil.getItem("ITEM_074", locale) );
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
      // On load, openAction hands the window and applet sizes to the parent frame's resizeAction
      // together with this window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\tparent.resizeAction( ");
      out.print( intWindowWidth );
      out.write(",\r\n\t                     ");
      out.print( intWindowHeight );
      out.write(",\r\n\t                     ");
      out.print( intAppletWidth );
      out.write(",\r\n\t                     ");
      out.print( intAppletHeight );
      out.write(",\r\n\t                     window );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=0px leftMargin=0px onLoad=\"JavaScript:openAction();\" >\r\n<APPLET width    = \"");
      out.print( intAppletWidth );
      out.write("\"\r\n        height   = \"");
      out.print( intAppletHeight );
      out.write("\"\r\n        align    = \"top\"\r\n        vspace   = \"0\"\r\n        hspace   = \"0\"\r\n\t\tcodebase = \"");
      out.print( contextPath );
      // The applet class is loaded from the applets folder under the context path.
      out.write("/applets\"\r\n\t\tcode     = \"CircleGraph.class\" >\r\n\r\n\t<PARAM name=\"appletWidth\"  value=\"");
      out.print( intAppletWidth );
      out.write("\" >\r\n\t<PARAM name=\"appletHeight\" value=\"");
      out.print( intAppletHeight );
      out.write("\" >\r\n\t");

		// Indexes start at 0, so the applet receives appletTitle_0 up to appletTitle_(n-1); each
		// value is HTML-encoded because it sits inside an attribute.
		for ( int i = 0; i < lstTitle.size(); i++ ) {
      out.write("\r\n\t\t<PARAM name=\"appletTitle_");
      out.print( i );
      out.write("\" value=\"");
      out.print( StringUtil.getHTMLEncoding((String)lstTitle.get(i) ));
      out.write("\" >\r\n\t");

		}
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The controller-supplied appletParam text is printed inside the APPLET element after the
      // title PARAMs.
      out.print( strParam );
      out.write("\r\n</APPLET>\r\n<SPAN id=\"actionArea\" style=\"display:none\" >\r\n\t");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      // The group width is the window width less 40, which equals the applet width unless the
      // window was capped, e.g. 640 - 40 = 600.
      _jspx_th_bt_assetBtGroup_0.setWidth(intWindowWidth - 40);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // SKIP_BODY leaves out the buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // result buffers them in a pushed body that the tag receives.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_021");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_241");
          _jspx_th_bt_assetBt_0.setOnClickFunction("printAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          // The button tags take no body, so only doEndTag's result decides whether the rest of
          // the page is skipped.
          _jspx_th_bt_assetBt_0.doStartTag();
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returned to the pool only after a normal doEndTag; on SKIP_PAGE the method returns
          // first.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_135");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // The group tag may ask for its body again, which writes both buttons once more.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer only when a body was pushed, keeping push and pop paired.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</SPAN>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException means a tag chose to end the page and is swallowed; other failures clear
      // any buffered output and go to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirects and SKIP_PAGE returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
