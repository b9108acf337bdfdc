/*
 * Renders a confirmation page for clearing all users, built from session data and request
 * parameters. It first reads the logged-in user and the currently managed group from the session,
 * then redirects to an error page if no event name was set or no logged-in account is present.
 * Next it picks two notice messages from the backup type stored on the session and copies most
 * incoming parameters into hidden form fields. The page's script then posts that form with the
 * event PC_USER_ALL_CLEAR_SUBMIT_EVENT. Two tag handler pools, created in _jspInit and released in
 * _jspDestroy, supply the button group and button tags for each request.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.util.Enumeration;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * Servlet for the all-clear confirmation page; its only per-instance state is the two tag handler
 * pools shared by all requests.
 */
public final class pcUserAllClearConfirm_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent
{

	//画像セット取得メソッド
	public String getJspImage( String strImageID ){
		// Delegates to JSPImageController with the image ID unchanged and returns its string.
		return JSPImageController.getString( strImageID );
	}
  private static java.util.Vector _jspx_dependants;

  static {
    // Seven included fragments and tag library descriptors that this page depends on, returned
    // as-is by getDependants.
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
   * Pool for the button group tag, filled in _jspInit and emptied in _jspDestroy; each request
   * borrows a handler with get and returns it with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool for the body-less button tag; both buttons on the page are borrowed from it one after the
   * other and returned before the next is taken.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pools must exist before the first request, because _jspService calls get on them without
    // a null check.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the handlers held by both pools when the servlet is taken out of service.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Handles one request: it gathers session state, runs the two redirect checks, selects the
   * messages, copies parameters and writes the HTML, then releases the page context in the finally
   * block.
   */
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
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, false so no session is created, an 8192-byte buffer and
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

	// セッションチェックを実施
	HttpSession session = request.getSession(false);
	// getSession(false) never creates a session, so session stays null for a caller without one
	// and all session-based fields below keep their defaults.
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	//コンテキストパスを取得
	String contextPath = request.getContextPath();
	// ユーザーロケール情報を取得する
	Locale locale = request.getLocale();
	//イベント名を取得
	String strEventName = (String)request.getAttribute( "eventName" );

	//セッションID格納用
	String sessionID = null;

	//ログインユーザ情報
	UserInfoEVO loginUserInfoEVO = null;
	// Defaults for a missing session or missing user; the logon check further down redirects in
	// that case.
	String strLoginUserID        = null;
	String strLoginUserName      = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon    = false;
	boolean isExportFlag         = false;
	boolean isLoginUserHasSV     = false;

	//管理中グループ情報
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;

	// Each session read here is guarded, so a missing session or user leaves the group ID and
	// group name null.
	if( session != null ){
		// セッションIDを取得
		sessionID = session.getId();

		//ログインユーザ情報取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
			// Common users and authority A00001 get the fixed group ID g0000000000 and no group
			// name; authority A00002 takes the ID and name from NowManageSiteGroupInfoEVO.
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				// If this attribute is missing, the A00002 branch leaves the group ID and name
				// null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor value; a null account never matches.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV = true;
					}
				}
			}

			// Both names are HTML-encoded after the branch above, so the name is encoded even when
			// no group was assigned.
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


	//イベント名がnullの場合はフローエラーページへリダイレクト
	if( strEventName == null ){
		// Stops the page before any further output so the redirect can still be sent; writes up to
		// here only went to the buffer.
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


	//ログイン後イベント実行時にログイン情報が取得出来ない場合はログインエラーページへリダイレクト
	boolean isLogonErr = true;
	// The page counts as logged in only when the user object and its account are both non-null.
	if( loginUserInfoEVO != null ){
		if( loginUserInfoEVO.getAccount() != null ){
			isLogonErr = false;
		}
	}
	if( isLogonErr ){
		// After this check passes, loginUserInfoEVO came from a non-null session, so the
		// session.getAttribute call below runs on a non-null session.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// 削除在庫バックアップ区分を取得
	InvDelBackupEVO viewEVO = (InvDelBackupEVO)session.getAttribute( "ViewInvDelBackupEVO" );
	// Reads the backup type and path from the backup object the session holds under
	// ViewInvDelBackupEVO.
	String invDelBackupType = viewEVO.getInvDelBakupType();
	String backupPathName = viewEVO.getBackupPathName();

	String strMsg1 = "";
	String strMsg2 = "";
	// Each of the three backup types picks its own item key with fixed styles bw_14_b2 and
	// bw_14_b3; for any other value both messages stay empty, so each span shows only the ITEM_615
	// line and a line break.
	if( StaticFinal.INV_DEL_NOTHING.equals(invDelBackupType) ) {
		strMsg1 = HTMLUtil.getItem("ITEM_1121","bw_14_b2",locale);
		strMsg2 = HTMLUtil.getItem("ITEM_1121","bw_14_b3",locale);

	} else if( StaticFinal.INV_DEL_BACKUPNOTHING.equals(invDelBackupType) ) {
		strMsg1 = HTMLUtil.getItem("ITEM_1122","bw_14_b2",locale);
		strMsg2 = HTMLUtil.getItem("ITEM_1122","bw_14_b3",locale);

	} else if( StaticFinal.INV_DEL_BACKUP.equals(invDelBackupType) ) {
		strMsg1 = HTMLUtil.getItem("ITEM_1123","bw_14_b2",locale);
		strMsg2 = HTMLUtil.getItem("ITEM_1123","bw_14_b3",locale);
	}

	//パラメータリスト
	SequencedHashMap<String,String> shmParam = new SequencedHashMap();
	String strName;
	String strValue;
	// Collects every request parameter except three into an insertion-ordered map that is later
	// written out as hidden fields.
	Enumeration enuParam = request.getParameterNames();
	while( enuParam.hasMoreElements() ){
		strName  = (String)enuParam.nextElement();
		// getParameter returns only the first value, so a multi-valued parameter is reposted with
		// a single value.
		strValue = request.getParameter(strName);
		//パラメータ除外
		if( ( strName.equals( "eventName" ) ) || ( strName.equals( "clearEventName" ) ) || ( strName.equals( "titleItemID" ) ) ){
			// The form writes its own eventName, so dropping the incoming one avoids a second
			// field; e.g. eventName=X and userID=5 post as
			// eventName=PC_USER_ALL_CLEAR_SUBMIT_EVENT plus userID=5.
			continue;
		}
		shmParam.put( strName, strValue );
	}

      out.write("\r\n\t");
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_614",locale) );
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
      // execFlg blocks a second submit: the first click sets it and a later click shows the
      // S_MSG_047 alert and returns; commonFlushAction is scheduled every 500 ms with the two
      // message span IDs.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 500 );\r\n}\r\nfunction submitAction(){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_047",locale) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_034",locale) );
      // submitAction and cancelAction stop early when submitCommonAction returns true; otherwise
      // submit posts the form and cancel closes the window.
      out.write("\" ) ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction cancelAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      // Posts to the Servlet path in the window or frame named _modalWin, with the fixed submit
      // event as the first hidden field.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"PC_USER_ALL_CLEAR_SUBMIT_EVENT\" >\r\n\t");

	// Writes one hidden input per kept parameter, in insertion order; get(i) supplies the name and
	// getValue(i) the value at position i, both HTML-encoded.
	for( int i = 0; i < shmParam.size(); i++ ){
		
      out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"");
      out.print( StringUtil.getHTMLEncoding( shmParam.get(i) ) );
      out.write("\" value=\"");
      out.print( StringUtil.getHTMLEncoding( shmParam.getValue(i) ) );
      out.write("\" >\r\n\t");

	}
	
      out.write("\r\n</FORM>\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_013","br_12_b",locale) );
      out.write("\r\n&nbsp;\r\n");
      out.print( HTMLUtil.getItem("ITEM_614","br_12_b",locale) );
      out.write("\r\n\r\n<BR><BR><BR><BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" BGCOLOR=\"#3F3F3F\">\r\n\r\n\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"4\" BGCOLOR=\"#3F3F3F\"><TR><TH>\r\n\t\t\t");
      // msg1 starts hidden and msg2 starts shown; each holds the ITEM_615 text in one style plus
      // the matching backup message chosen above.
      out.write("\r\n\t\t    <SPAN id=\"msg1\" style=\"display:none\"   ><p style=\"line-height: 1.5;\">");
      out.print( HTMLUtil.getItem("ITEM_615","bw_14_b2",locale) );
      out.write("<br>");
      out.print(strMsg1);
      out.write("</p></SPAN>\r\n\t\t    <SPAN id=\"msg2\" style=\"display:inline\" ><p style=\"line-height: 1.5;\">");
      out.print( HTMLUtil.getItem("ITEM_615","bw_14_b3",locale) );
      out.write("<br>");
      out.print(strMsg2);
      out.write("</p></SPAN>\r\n\t\t</TH></TR></TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD HEIGHT=\"20\">&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // Writes ITEM_336 with the red-styled ITEM_026 text passed in as its sub-item.
      out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","re_10_b",locale),"br_10",locale) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR><BR><BR><BR>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      // Button group parent: fixed width 510, height 40 and background #3F3F3F, matching the
      // message table's background.
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      // Follows the tag life cycle: SKIP_BODY skips the buttons, EVAL_BODY_INCLUDE writes them
      // straight to out, and any other result buffers them in a pushed body content.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // The submit button, wired to submitAction.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_305");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // If a button's doEndTag returns SKIP_PAGE, the method returns at once and that handler
          // is not handed back to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // The cancel button, wired to cancelAction.
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_assetBt_1.setOnClickFunction("cancelAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          // The button pair is written again for as long as the group tag's doAfterBody returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only the body that was pushed above, so out points back at the page writer before
        // the group's end tag runs.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A SKIP_PAGE result also skips writing the closing HTML and the footer scripts.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other error clears unsent buffered output and
      // is passed to the page context's handler.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect returns, so each page context obtained from the
      // factory is released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
