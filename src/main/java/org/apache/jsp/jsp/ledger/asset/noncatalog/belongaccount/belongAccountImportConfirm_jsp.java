/*
 * Renders the confirmation page for an account-membership import as Shift_JIS HTML. It is the last
 * step before the import is submitted. One _jspService call does all the work in order. It reads
 * the login user and managed group from the session, redirects to an error page when the request
 * has no event name or no logged-in user, and reads the row counts from the
 * BelongAccountImportInfoEVO session attribute. Those counts decide which warning blocks and which
 * buttons are printed. The tag-handler pools are shared by every request: they are created in
 * _jspInit, borrowed and returned inside _jspService, and released in _jspDestroy. The page's
 * JavaScript posts the hidden submitForm with an event name and an overWrite flag chosen by the
 * button that was clicked.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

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
import jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountImportInfoEVO;

/*====================================================================
 *	所属アカウントインポート　確認ページ
 *====================================================================*/
public final class belongAccountImportConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Looks up an image path by id through JSPImageController. The page uses it to fill the src of
   * the two COMMON_09 images around the processing message.
   */
  public String getJspImage( String imageID ) {
    return JSPImageController.getString( imageID );
  }

  /**
   * Holds the included fragments and the tag library this page depends on. getDependants returns
   * it so the container can tell when any of them changes.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool hands out tag handlers for one tag and attribute combination. A pool exists from
   * _jspInit until _jspDestroy, and every handler taken with get is handed back with reuse after
   * its doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    // The capacity of 7 matches the seven dependency paths added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static list itself, not a copy.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request is served, so both pools exist before _jspService calls get on
   * them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs once when the page is taken out of service and frees the handlers still held by both
   * pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the whole response for one request. The error-page checks must come before any HTML is
   * written, and every path, including the early returns after a redirect, ends in the finally
   * block that releases the page context.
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
      // Sets the content type before the page context and writer exist, so the JspWriter encodes
      // its output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments are: no error page URL, needsSession false (so no session is created here), an
      // 8192-character buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// Passing false means no new session is created. A visitor without a session leaves
	// loginUserInfoEVO null and is redirected by the login check further down.
	session = request.getSession( false );
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
	String contextPath  = request.getContextPath();
	Locale locale       = request.getLocale();
	String strEventName = ( String )request.getAttribute( "eventName" );

	// セッション変数の取得
	String strSessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon    = false;
	boolean isExportFlag         = false;
	boolean isLoginUserHasSV     = false;
	String strNowManageGroupID   = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV= false;

	if( session != null ){
		strSessionID = session.getId();
		// ユーザー
		loginUserInfoEVO = ( UserInfoEVO )session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// The common flag, or an authority of "A00001", fixes the group id to "g0000000000"
			// without reading any group object. Authority "A00002" takes the group from the
			// session. Any other authority leaves the group id and name null.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				strNowManageGroupID   = "g0000000000";
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
					( SiteGroupInfoEVO )session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account string equals the
					// group's supervisor. For example, an account "u01" and a supervisor "u01"
					// give true, while a null account never matches.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV = true;
					}
				}
			}
			// Encoding runs only when a user object was found, so the name values are HTML-escaped
			// before any later use on the page. When there is no user they stay null.
			strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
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

/*--------------------------------------------------------------------
	イベント名の未指定はエラーページ
--------------------------------------------------------------------*/
	if( strEventName == null ){
		// The whitespace written so far is still in the 8192-character buffer, so the response is
		// not committed and the redirect can still be sent. The return skips the rest of the page,
		// and the finally block still runs.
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

/*--------------------------------------------------------------------
	ログイン中のユーザー情報がなければエラーページ
--------------------------------------------------------------------*/
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	//	インポート情報
	BelongAccountImportInfoEVO belongAccountImportInfoEVO =
		(BelongAccountImportInfoEVO)session.getAttribute("BelongAccountImportInfoEVO");
	// These four counts drive the rest of the page. The detail-map size is shown in the heading,
	// the not-existing and not-managed list sizes decide the warning block, and the ID-update list
	// size decides which submit buttons appear.
	int intImportDataCount = belongAccountImportInfoEVO.getImportDetailMap().size();
	int intNotExtistCount = belongAccountImportInfoEVO.getNotExistList().size();
	int intNotManagementCount = belongAccountImportInfoEVO.getNotManagementList().size();
	int intIDUpdateCount = belongAccountImportInfoEVO.getIDUpdateList().size();


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem( "ITEM_033", locale ) );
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
      // openAction calls commonFlushAction on msg1 and msg2 every 400 ms. The two confirm-based
      // handlers set overWrite to "0" or "1" before calling submitAction. submitAction and
      // reFileSelectAction first swap the button area for the hidden processing message, then post
      // the form with their own event name.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 400 );\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.submitForm.eventName.value=\"BELONG_ACCOUNT_IMPORT_INPUT_EVENT\";\r\n\tdocument.submitForm.submit();\r\n}\r\nfunction disregardSubmitAction(){\r\n\t");
      out.write("\r\n\tif( !confirm( \"");
      out.print( HTMLUtil.getScriptMsg( "S_MSG_038", locale ) );
      out.write("\" ) ) return;\r\n\tdocument.submitForm.overWrite.value=\"");
      out.print( "0" );
      out.write("\";\r\n\tsubmitAction();\r\n}\r\nfunction overWriteSubmitAction(){\r\n\t");
      out.write("\r\n\tif( !confirm( \"");
      out.print( HTMLUtil.getScriptMsg( "S_MSG_039", locale ) );
      out.write("\" ) ) return;\r\n\tdocument.submitForm.overWrite.value=\"");
      out.print( "1" );
      out.write("\";\r\n\tsubmitAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML = document.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.submitForm.eventName.value = \"BELONG_ACCOUNT_IMPORT_SUBMIT_EVENT\";\r\n\tdocument.submitForm.submit();\r\n}\r\nfunction reFileSelectAction() {\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.submitForm.eventName.value=\"BELONG_ACCOUNT_IMPORT_RESELECT_EVENT\";\r\n\tdocument.submitForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      // The form posts to the Servlet endpoint in the _modalWin window. The overWrite field starts
      // at "0", so submitAction, when called directly by the single submit button, always sends
      // "0".
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"submitForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<INPUT type=\"hidden\" name=\"overWrite\" value=\"");
      out.print( "0" );
      out.write("\" >\r\n</FORM>\r\n\r\n<BR><BR>\r\n");
      out.write('\r');
      out.write('\n');
      // Puts the detail count, converted to a string and styled bw_10_b2, into the ITEM_053 text.
      // For 25 rows the value inserted is "25".
      out.print( HTMLUtil.getItemWithSub( "ITEM_053", HTMLUtil.getStyle( intImportDataCount + "", "bw_10_b2" ), "br_10_b", locale ) );
      out.write("\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=\"135\" align=\"center\" >\r\n           \t");
      // Both spans hold the ITEM_054 text in two different styles, one hidden and one shown. Their
      // ids are the ones openAction passes to commonFlushAction.
      out.write("\r\n\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t");

// --------------------------------------------------------
// 未登録・未管理データのメッセージ
// --------------------------------------------------------
			if( intNotManagementCount > 0 || intNotExtistCount > 0 ){
              out.write("\r\n\t\t\t    <BR>\r\n\t\t\t\t<DIV align=\"left\" >\r\n\t\t\t\t\t");
// --------------------------------------------------------
// データなしメッセージ
// --------------------------------------------------------
					if( intNotExtistCount > 0 ){
              out.write("\r\n\t\t\t\t\t    <BR>\r\n\t\t\t           \t");
              out.write("\r\n\t\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_722", "br_10", locale ) );
              // The count is put into ITEM_312, wrapped in parentheses, and the whole string is
              // styled br_10_b.
              out.print( HTMLUtil.getStyle( "(" +
                                  HTMLUtil.getItemWithSub( "ITEM_312", intNotExtistCount + "", locale ) + ")", "br_10_b" ) );
              out.write("\r\n\t\t\t\t\t");
					}
              out.write("\r\n\t\t\t\t\t");
// --------------------------------------------------------
// 未管理メッセージ
// --------------------------------------------------------
					if( intNotManagementCount > 0 ){
              out.write("\r\n\t\t\t\t\t    <BR>\r\n\t\t\t           \t");
              out.write("\r\n\t\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_610", "br_10", locale ) );
              out.print( HTMLUtil.getStyle( "(" +
									HTMLUtil.getItemWithSub( "ITEM_312", intNotManagementCount + "", locale ) + ")", "br_10_b" ) );
              out.write("\r\n\t\t\t\t\t");
					}
              out.write("\r\n\t\t\t\t    <BR>\r\n\t\t           \t");
              out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_611", "br_10", locale ) );
              out.write("\r\n\t\t\t\t</DIV>\r\n\t\t\t");
			}
              out.write("\r\n\t\t\t");

// --------------------------------------------------------
// ID更新メッセージ
// --------------------------------------------------------
			if( intIDUpdateCount > 0 ){
              out.write("\r\n\t\t\t\t<DIV align=\"left\" >\r\n\t\t\t\t    <BR>\r\n\t\t           \t");
              out.write("\r\n\t\t\t\t    ");
      out.print( HTMLUtil.getItem( "ITEM_723", "br_10", locale ) );
              out.print( HTMLUtil.getStyle( "(" +
							 HTMLUtil.getItemWithSub( "ITEM_312", intIDUpdateCount + "", locale ) + ")", "br_10_b" ) );
              out.write("\r\n\t\t\t\t    <BR>\r\n\t\t           \t");
              out.write("\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_726", "br_10", locale ) );
              out.print( HTMLUtil.getItemWithSub( "ITEM_024", HTMLUtil.getItem( "ITEM_724", "re_10_b", locale ), "br_10", locale ) );
              out.write("\r\n\t\t\t\t    <BR>\r\n\t\t           \t");
              out.write("\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_727", "br_10", locale ) );
              out.print( HTMLUtil.getItemWithSub( "ITEM_024", HTMLUtil.getItem( "ITEM_725", "re_10_b", locale ), "br_10", locale ) );
              out.write("\r\n\t\t\t\t</DIV>\r\n\t\t\t");
			}
              out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n\t");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(480);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY prints no buttons. Any other result except EVAL_BODY_INCLUDE sends the body to a
      // pushed BodyContent, so out is switched to that buffer until popBody.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          // With ID updates the user must choose between overwrite (BT_126, overWrite "1") and
          // disregard (BT_127, overWrite "0"). Without them a single BT_018 button submits with
          // the default "0".
          if( intIDUpdateCount > 0 ){
            out.write("\r\n\t\t\t");
            //  bt:assetBt
            jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
            _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
            _jspx_th_bt_assetBt_0.setBtID("BT_126");
            _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_014");
            _jspx_th_bt_assetBt_0.setOnClickFunction("overWriteSubmitAction");
            _jspx_th_bt_assetBt_0.setRequest(request);
            _jspx_th_bt_assetBt_0.doStartTag();
            // SKIP_PAGE ends the page at once. The handler is then not given back to the pool, but
            // the finally block still releases the page context.
            if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
            }
            // Returns the handler to its pool only after doEndTag, so the next button takes a
            // fresh or recycled handler from the same pool.
            _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
            out.write("\r\n\t\t\t");
            //  bt:assetBt
            jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
            _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
            _jspx_th_bt_assetBt_1.setBtID("BT_127");
            _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_014");
            _jspx_th_bt_assetBt_1.setOnClickFunction("disregardSubmitAction");
            _jspx_th_bt_assetBt_1.setRequest(request);
            _jspx_th_bt_assetBt_1.doStartTag();
            if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
            }
            _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
            out.write("\r\n\t\t");
          }else{
            out.write("\r\n\t\t\t");
            //  bt:assetBt
            jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_2 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
            _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
            _jspx_th_bt_assetBt_2.setBtID("BT_018");
            _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_014");
            _jspx_th_bt_assetBt_2.setOnClickFunction("submitAction");
            _jspx_th_bt_assetBt_2.setRequest(request);
            _jspx_th_bt_assetBt_2.doStartTag();
            if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              return;
            }
            _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
            out.write("\r\n\t\t");
          }
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_3 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_3.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_3.setBtID("BT_032");
          _jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_038");
          _jspx_th_bt_assetBt_3.setOnClickFunction("reFileSelectAction");
          _jspx_th_bt_assetBt_3.setRequest(request);
          _jspx_th_bt_assetBt_3.doStartTag();
          if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
          out.write('\r');
          out.write('\n');
          out.write('\t');
        } while (_jspx_th_bt_assetBtGroup_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer. Without this pop, everything after the button group would go
          // into the tag's buffer instead of the response.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The hidden actionMSG block is the processing message that submitAction and
      // reFileSelectAction copy into actionButton, so the buttons disappear once a post starts.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage ( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t\t<MARQUEE width=200 >\r\n\t\t\t\t\t\t\t\t\t<DIV ALIGN=\"left\" style=\"filter: height: 1em;color: #000080;padding: 0.1em;\">\r\n\t\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_056", "br_12_b", locale ) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t\t</MARQUEE>\r\n\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage ( "COMMON_09" ) );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</BODY>\r\n</HTML>");

      // These two script tags are written after the closing HTML tag, at the very end of the
      // output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including redirects and SKIP_PAGE returns, so the page context taken
      // from the factory is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
