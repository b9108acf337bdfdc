/*
 * Renders a popup that lets a logged-in user reorder a list of entries held in the session, by
 * sorting, moving one entry up or down, or moving it to the top or bottom, and then posts the
 * chosen action back to the servlet. _jspService first reads the session and login details, then
 * redirects to an error page when the request carries no eventName attribute or no logged-in
 * account. Otherwise it reads the OrderEditInfoEVO under EditOrderEditInfoEVO and writes the HTML,
 * the JavaScript actions and the buttons. Tag handlers come from three pools that _jspInit creates
 * and _jspDestroy releases.
 */
package org.apache.jsp.jsp.common.orderedit;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * ソース名 	: orderEdit_jsp.java
 */
public final class orderEdit_jsp extends HttpJspBase
    implements JspSourceDependent {


	  /**
	   * Looks up the string for an image id through JSPImageController and returns it unchanged.
	   */
	  public String getJspImage( String imageId ){
	    return JSPImageController.getString( imageId );
	  }

  
  /**
   * Paths of the included fragments and the tag library descriptor this page is built from,
   * returned by getDependants so the container can tell which sources the page depends on.
   */
  private static Vector _jspx_dependants;
  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Pool of AssetBtTag handlers for buttons that also pass an argument to their click function;
   * only the two sort buttons draw from it.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody;
  /**
   * Pool of AssetBtTag handlers for buttons whose click function takes no argument, used for the
   * four move buttons and the two buttons inside the group.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody;
  /**
   * Pool of AssetBtGroupTag handlers for the bar that wraps the change and close buttons.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_request_height_bgColor;
    public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates the three pools from the servlet config; _jspService calls get and reuse on them, so
   * this must run before any request is served.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBtGroup_width_request_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; the pools must not be used by any request after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBtGroup_width_request_height_bgColor.release();
  }

  /**
   * Sets up the page context, resolves the login state, checks the request, then writes the page.
   * Every exit, including the early returns after a redirect, passes through the finally block
   * that releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The content type and Shift_JIS charset are set before the page context obtains its writer,
      // because a charset set after the writer exists no longer applies to it.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no session creation, an 8192-byte buffer and autoflush. The session is
      // instead fetched below with getSession(false), so it stays null when none exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      //--------------------------------------------------------------------------
      //   【プログラム名】jspCommon.jspf
      //   【プログラム概要】
      //   	ＪＳＰ共通の処理を行います。
      //   	（セッション取得・ＪＳＰログ　等）
      //--------------------------------------------------------------------------
      // セッション取得・無い場合に作製しない
      session = request.getSession( false );
      // ＪＳＰ情報のログ出力
      Logger.debug( this , HTMLUtil.getJSPLog( request, session ) );
      // コンテキストパスを取得
      String contextPath = request.getContextPath();
      // ロケールを取得
      Locale locale = request.getLocale();
      //--------------------------------------------------------------------------
      //   【プログラム名】jspCommon2.jspf
      //   【プログラム概要】
      //   	ＪＳＰ共通の処理を行います。
      //   	（イベント名・管理グループ名　等）
      //--------------------------------------------------------------------------
      // 初期値取得
      String strEventName = (String)request.getAttribute( "eventName" );
      // These hold their null or false defaults whenever there is no session or no
      // LoginUserInfoEVO in it; the later login check relies on that.
      String sessionID 				= null;
      UserInfoEVO loginUserInfoEVO 	= null;
      String strLoginUserID 			= null;
      String strLoginUserName 		= null;
      String strLoginUserAuthority 	= null;
      boolean isLoginUserCommon 		= false;
      boolean isExportFlag 			= false;
      boolean isLoginUserHasSV 		= false;
      String strNowManageGroupID 		= null;
      String strNowManageGroupName 	= null;
      boolean isNowManageGroupHasSV 	= false;
      // getSession(false) returns null rather than creating a session, so every session read is
      // guarded here.
      if( session != null ){
        // セッションIDを取得
        sessionID = session.getId();
        // ログインユーザー情報を取得
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
        // Each login field below is copied only when the session holds a LoginUserInfoEVO.
        if( loginUserInfoEVO != null ){
          strLoginUserID 			= loginUserInfoEVO.getAccount();
          strLoginUserName		= loginUserInfoEVO.getUserName();
          strLoginUserAuthority 	= loginUserInfoEVO.getAuthority();
          isLoginUserCommon		= loginUserInfoEVO.getCommon();
          isExportFlag			= loginUserInfoEVO.getExportFlag();
          isLoginUserHasSV		= loginUserInfoEVO.getHasSV();
          // 管理グループ名
          if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
            strNowManageGroupID 	= "g0000000000";
          }
          else if( strLoginUserAuthority.equals("A00002") ){
            // For authority A00002 the current managed group comes from the
            // NowManageSiteGroupInfoEVO session attribute; if that is absent, the group ID and
            // name stay null.
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
            if( nowManageSiteGroupInfoEVO != null ){
              strNowManageGroupID 	= nowManageSiteGroupInfoEVO.getSiteGroupID();
              strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
              // The SV flag is set only when the login account equals the group's supervisor, e.g.
              // account u01 and supervisor u01; a null account never matches.
              if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                // SVを持っている場合
                isNowManageGroupHasSV = true;
              }
            }
          }
          // HTML ENCODING
          strLoginUserName 		= StringUtil.getHTMLEncoding( strLoginUserName );
          // Both names are HTML-encoded here so they can be printed into markup without further
          // encoding.
          strNowManageGroupName 	= StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
      }
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      //--------------------------------------------------------------------------
      //   【プログラム名】directCheck.jspf
      //   【プログラム概要】
      //   	ＪＳＰ共通の処理を行います。
      //   	（直接実行かどうかチェック）
      //--------------------------------------------------------------------------
      // eventName が null の場合は不正操作とみなす
      if( strEventName == null ){
        // フローエラー 画面へ遷移
        response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
        // The few line breaks written so far sit in the 8192-byte buffer, so the response is not
        // yet committed and the redirect can still be sent; returning stops the page from being
        // written.
        return;
      }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      // loginUserInfoEVO、もしくは loginUserInfoEVO.getAccount() がnullの場合は
      // セッション切断とみなす
      if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
        // ログイン失敗画面へ遷移
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        // Returns before the session is read again, so the code below can assume a non-null
        // session and login account.
        return;
      }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// session is non-null here because a LoginUserInfoEVO was found in it. If EditOrderEditInfoEVO
	// is not in the session, the next line throws a NullPointerException, which the catch block
	// passes to handlePageException.
	OrderEditInfoEVO editOrderEditInfoEVO				= (OrderEditInfoEVO)session.getAttribute( "EditOrderEditInfoEVO" );
	ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO	= editOrderEditInfoEVO.getOrderEditDetailEVOList();
	// Position of the entry to preselect; the option loop compares it with each row index.
	int intMoveIndex							= editOrderEditInfoEVO.getMoveIndex();
	// When non-empty, this event name replaces the default exec event that submitAction posts.
	String strOrgExecEvent						= editOrderEditInfoEVO.getOrgExecEvent();

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Title text comes from HTMLUtil.getItem for the request locale.
      out.print( HTMLUtil.getItem("ITEM_214",locale) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面オープン\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 変更\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\t");
      // The event name is chosen while the page is written, not in the browser. A null or empty
      // strOrgExecEvent yields COMMON_ORDER_EDIT_EXEC_EVENT; any other value is printed as is
      // inside the JavaScript string literal.
      if( strOrgExecEvent != null && strOrgExecEvent.length() > 0 ){
      out.write("\r\n\t\tdocument.actionForm.eventName.value=\"");
      out.print( strOrgExecEvent );
      out.write("\";\r\n\t");
      }else{
      out.write("\r\n\t\tdocument.actionForm.eventName.value=\"COMMON_ORDER_EDIT_EXEC_EVENT\";\r\n\t");
      }
      // The four move functions differ only in direction and reach: moveCourse UP or DW, and
      // maxMove 1 to go all the way to the end or 0 for a single step. Both up functions stop when
      // selectedIndex is 0 or below, so the first row is never moved up.
      out.write("\r\n\tdocument.actionForm.submit();\r\n}\r\n// ▲▲\r\nfunction toTopAction(){\r\n\tif( !rowSelectedCheck() )  return;\r\n\tif(\tdocument.actionForm.orderIndex.selectedIndex <= 0 ) return;\r\n\tdocument.actionForm.moveCourse.value = \"");
      out.print( "UP" );
      out.write("\";\r\n\tdocument.actionForm.maxMove.value    = \"");
      out.print( "1" );
      out.write("\";\r\n\tmoveAction();\r\n}\r\n// ▲\r\nfunction oneUpAction(){\r\n\tif( !rowSelectedCheck() )  return;\r\n\tif(\tdocument.actionForm.orderIndex.selectedIndex <= 0 ) return;\r\n\tdocument.actionForm.moveCourse.value = \"");
      out.print( "UP" );
      out.write("\";\r\n\tdocument.actionForm.maxMove.value    = \"");
      out.print( "0" );
      out.write("\";\r\n\tmoveAction();\r\n}\r\n// ▼\r\nfunction oneDownAction(){\r\n\tif( !rowSelectedCheck() )  return;\r\n\tif(\tdocument.actionForm.orderIndex.selectedIndex >= ( ");
      // The list size is printed into the script, so with 5 entries the check reads selectedIndex
      // >= (5 - 1) and the last row is never moved down. With 0 entries it reads >= (0 - 1), but
      // rowSelectedCheck has already returned false by then.
      out.print(lstOrderEditDetailInfoEVO.size());
      out.write(" - 1 ) ) return;\r\n\tdocument.actionForm.moveCourse.value = \"");
      out.print( "DW" );
      out.write("\";\r\n\tdocument.actionForm.maxMove.value    = \"");
      out.print( "0" );
      out.write("\";\r\n\tmoveAction();\r\n}\r\n// ▼▼\r\nfunction toLastAction(){\r\n\tif( !rowSelectedCheck() )  return;\r\n\tif(\tdocument.actionForm.orderIndex.selectedIndex >= ( ");
      out.print(lstOrderEditDetailInfoEVO.size());
      out.write(" - 1 ) ) return;\r\n\tdocument.actionForm.moveCourse.value = \"");
      out.print( "DW" );
      out.write("\";\r\n\tdocument.actionForm.maxMove.value    = \"");
      out.print( "1" );
      // moveAction and sortAction fill the hidden fields and post with their own event names; each
      // stops when submitCommonAction from the included script returns true. rowSelectedCheck
      // rejects a missing selection (index below 0) and an empty value.
      out.write("\";\r\n\tmoveAction();\r\n}\r\n// 移動\r\nfunction moveAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"COMMON_ORDER_EDIT_MOVE_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// ソート\r\nfunction sortAction( sortKind ){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.sortKind.value = sortKind;\r\n\tdocument.actionForm.eventName.value=\"COMMON_ORDER_EDIT_SORT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 行選択チェック\r\nfunction rowSelectedCheck(){\r\n\tvar selectValue = document.actionForm.orderIndex.value;\r\n\tvar selectIndex = document.actionForm.orderIndex.selectedIndex;\r\n\tif( selectIndex <  0  )\treturn false;\r\n\tif( selectValue == \"\" )\treturn false;\r\n\treturn true;\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px >\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts to the servlet into the _modalWin target. The hidden fields are empty until
      // the script fills them, and the orderIndex select posts the chosen row position alongside
      // them.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t<INPUT type=\"hidden\" name=\"moveCourse\" >\r\n\t<INPUT type=\"hidden\" name=\"maxMove\"    >\r\n\t<INPUT type=\"hidden\" name=\"sortKind\"   >\r\n\t<TABLE border=\"");
      out.write("0");
      out.write("\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap colspan=2 >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n                ");
      // Explanation lines and a button label are looked up per locale, each with a style key as
      // the second argument.
      out.print( HTMLUtil.getItem("ITEM_215","explanation2",locale) );
      out.write("\r\n                <BR>\r\n                ");
      out.print( HTMLUtil.getItem("ITEM_039","explanation2",locale) );
      out.print( HTMLUtil.getItem("ITEM_216","buttonM",locale) );
      out.print( HTMLUtil.getItem("ITEM_024","explanation2",locale) );
      out.write("<BR>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD HEIGHT=\"");
      out.write("4");
      out.write("\"></TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD>\r\n\t\t\t\t<!-- ↓昇順 -->\r\n\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBtArg_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBtArg_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtArg_0.setParent(null);
      _jspx_th_bt_assetBtArg_0.setBtID("BT_008");
      _jspx_th_bt_assetBtArg_0.setB_MsgID("B_MSG_206");
      _jspx_th_bt_assetBtArg_0.setOnClickFunction("sortAction");
      // ASC is passed as the argument to sortAction, which copies it into the sortKind hidden
      // field.
      _jspx_th_bt_assetBtArg_0.setOnClickFunctionArgument("ASC");
      _jspx_th_bt_assetBtArg_0.setRequest(request);
      _jspx_th_bt_assetBtArg_0.doStartTag();
      if (_jspx_th_bt_assetBtArg_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBtArg_0);
      out.write("\r\n\t\t\t\t&nbsp;&nbsp;\r\n\t\t\t\t<!--↑降順 -->\r\n\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBtArg_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBtArg_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtArg_1.setParent(null);
      _jspx_th_bt_assetBtArg_1.setBtID("BT_076");
      _jspx_th_bt_assetBtArg_1.setB_MsgID("B_MSG_207");
      _jspx_th_bt_assetBtArg_1.setOnClickFunction("sortAction");
      // Same as the ascending button but passes DESC as the sort kind.
      _jspx_th_bt_assetBtArg_1.setOnClickFunctionArgument("DESC");
      _jspx_th_bt_assetBtArg_1.setRequest(request);
      _jspx_th_bt_assetBtArg_1.doStartTag();
      if (_jspx_th_bt_assetBtArg_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtArg_request_onClickFunctionArgument_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBtArg_1);
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap height=\"");
      out.write("240");
      out.write("\" >\r\n\t\t\t\t<SELECT size=\"18\" name=\"orderIndex\" STYLE=\"width: 375px;color: #3f3f3f;\">\r\n\t\t\t\t\t");

				// Option values are the list positions 0 to size-1, which is what orderIndex posts
				// and what the script's selectedIndex checks compare against. For example, with
				// three entries and a move index of 1, the second option is written as selected;
				// an index outside the range selects nothing.
				for( int i=0; i<lstOrderEditDetailInfoEVO.size(); i++ ){
					OrderEditDetailInfoEVO orderEditDetailInfoEVO = lstOrderEditDetailInfoEVO.get(i);
					// Display text is HTML-encoded before being printed inside the OPTION element.
					String strDisp						= StringUtil.getHTMLEncoding( orderEditDetailInfoEVO.getDisp() );
					
					String strSelected							= "";
					if( i == intMoveIndex ){
						strSelected = "selected";
					}
				
      out.write("\r\n\t\t\t\t\t\t<OPTION value=\"");
      out.print( i );
      out.write('"');
      out.write(' ');
      out.print( strSelected );
      out.write(' ');
      out.write('>');
      out.print( strDisp );
      out.write("</OPTION>\r\n\t\t\t\t\t");

				}
			
      out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t</TD>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"");
      out.write("0");
      out.write("\" cellspacing=\"");
      out.write("0");
      out.write("\" cellpadding=\"");
      out.write("0");
      out.write("\" >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD height=80 valign=\"top\" >\r\n\t\t\t\t\t\t\t<!-- ▲▲ -->\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_070");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_061");
      _jspx_th_bt_assetBt_0.setOnClickFunction("toTopAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD height=40 valign=\"top\" >\r\n\t\t\t\t\t\t\t<!-- ▲ -->\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_071");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_192");
      _jspx_th_bt_assetBt_1.setOnClickFunction("oneUpAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD height=40 valign=\"bottom\">\r\n\t\t\t\t\t\t\t<!-- ▼ -->\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_2 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_2.setParent(null);
      _jspx_th_bt_assetBt_2.setBtID("BT_072");
      _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_193");
      _jspx_th_bt_assetBt_2.setOnClickFunction("oneDownAction");
      _jspx_th_bt_assetBt_2.setRequest(request);
      _jspx_th_bt_assetBt_2.doStartTag();
      if (_jspx_th_bt_assetBt_2.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD height=80 valign=\"bottom\" >\r\n\t\t\t\t\t\t\t<!-- ▼▼ -->\r\n\t\t\t\t\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_3 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_3.setParent(null);
      _jspx_th_bt_assetBt_3.setBtID("BT_073");
      _jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_116");
      _jspx_th_bt_assetBt_3.setOnClickFunction("toLastAction");
      _jspx_th_bt_assetBt_3.setRequest(request);
      _jspx_th_bt_assetBt_3.doStartTag();
      if (_jspx_th_bt_assetBt_3.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE><BR>\r\n</FORM>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_request_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(410);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      // If doStartTag returns neither SKIP_BODY nor EVAL_BODY_INCLUDE, the body is buffered:
      // pushBody sends out into a BodyContent handed to the tag. popBody must restore out
      // afterwards, or the closing HTML would land in that buffer.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN, and written
        // once otherwise.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_4 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_4.setPageContext(_jspx_page_context);
          // The nested buttons name the group tag as their parent, while the earlier buttons have
          // a null parent.
          _jspx_th_bt_assetBt_4.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_4.setBtID("BT_074");
          _jspx_th_bt_assetBt_4.setB_MsgID("B_MSG_191");
          // Calls submitAction, which posts the exec event chosen above.
          _jspx_th_bt_assetBt_4.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_4.setRequest(request);
          _jspx_th_bt_assetBt_4.doStartTag();
          if (_jspx_th_bt_assetBt_4.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_4);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_5 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_5.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_5.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_5.setBtID("BT_019");
          _jspx_th_bt_assetBt_5.setB_MsgID("B_MSG_017");
          // Closes the popup window in the browser without posting anything.
          _jspx_th_bt_assetBt_5.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_5.setRequest(request);
          _jspx_th_bt_assetBt_5.doStartTag();
          if (_jspx_th_bt_assetBt_5.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_assetBt_5);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The group's end tag is run whether or not its body was written.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_request_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException only ends the page early, so it is swallowed; any other error is passed
      // on to the error handling.
      if (!(t instanceof SkipPageException)){
        // out may still be a BodyContent from pushBody, so it is reset to the page writer before
        // clearing. Clearing drops any partly written HTML that is still in the buffer.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirects, so the page context always goes back to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
