/*
 * Renders a read-only confirmation page for a report being created, using the report object stored
 * in the session under "EditReportInfoEVO". _jspService first reads the logged-in user and the
 * managed site group from the session. It redirects to a flow error page when the request has no
 * "eventName" attribute, and to a logon error page when no user with an account is found.
 * Otherwise it writes HTML showing the title, importance, author, limit date, detail, target
 * groups and two usage flags. Two pooled button tags call submitAction or returnAction, which post
 * REPORT_CREATE_SUBMIT_EVENT or REPORT_CREATE_REINPUT_EVENT back to the servlet. The tag pools are
 * created in _jspInit and released in _jspDestroy, so the page can only render between those two
 * calls.
 */
package org.apache.jsp.jsp.maintenance.report;

import java.io.IOException;
import java.sql.Timestamp;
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

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class reportCreateConfirm_jsp extends HttpJspBase implements JspSourceDependent {

	/**
	 * Returns the image path registered for an id in JSPImageController; the importance row uses
	 * it to pick the icon for each importance code.
	 */
	public String getJspImage( String id )
	{
		return JSPImageController.getString( id );
	}

	/**
	 * Included fragments and the button tag library this page is built from; getDependants hands
	 * the list to the JSP container so it can check them for changes.
	 */
	private static Vector _jspx_dependants;

	static
	{
		_jspx_dependants = new Vector(7);
		_jspx_dependants.add( "/jsp/inc/header.jspf" );
		_jspx_dependants.add( "/jsp/inc/jspCommon.jspf" );
		_jspx_dependants.add( "/taglib/bt.tld" );
		_jspx_dependants.add( "/jsp/inc/directCheck.jspf" );
		_jspx_dependants.add( "/jsp/inc/logonCheck.jspf" );
		_jspx_dependants.add( "/jsp/inc/jspCommon2.jspf" );
		_jspx_dependants.add( "/jsp/inc/footer.jspf" );
	}

	public List getDependants()
	{
		return _jspx_dependants;
	}

	/**
	 * Handler pools for the button-group tag and the button tag. They are filled in _jspInit and
	 * emptied in _jspDestroy. Each handler taken with get during a request is handed back with
	 * reuse once its doEndTag completes normally.
	 */
	private TagHandlerPool assetBtGroupTagPool;
	private TagHandlerPool assetBtTagPool;

	public void _jspInit()
	{
		assetBtGroupTagPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
		assetBtTagPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
	}

	public void _jspDestroy()
	{
		assetBtGroupTagPool.release();
		assetBtTagPool.release();
	}

	/**
	 * Runs in a fixed order: set up the page context, read login data, run the flow and logon
	 * checks, read the report, write the HTML and buttons, then write the footer. An early return
	 * at any check still passes through the finally block that releases the page context.
	 */
	public void _jspService( HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
	{

		JspFactory jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try
		{
			jspxFactory = JspFactory.getDefaultFactory();
			// The content type is set before the page context and writer are obtained, so the
			// Shift_JIS charset applies to all output.
			response.setContentType( "text/html; charset=Shift_JIS" );
			// The page context is created without a session, with an 8192-byte buffer and
			// auto-flush, which is why the session is fetched by hand below.
			pageContext = jspxFactory.getPageContext( this, request, response, null, false, 8192, true );
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write( "\r\n\r\n" );
			out.write( "\r\n\r\n\r\n" );

			// getSession(false) does not create a session, so session is null for a visitor
			// without one; loginUserInfoEVO then stays null and the logon check below redirects.
			session = request.getSession( false );

/*-----------------------------------------------------------------------------
 
 ＨＥＡＤＥＲ
 
 -----------------------------------------------------------------------------*/

	String strUserID = null;

	String strUserName = null;

	String strUserAuthority  = null;

	boolean isUserCommon = false;
	
	boolean isExportFlag		= false;

	boolean hasSV 	= false;

	String strNowManageGroupID = null;

	String strNowManageGroupName = null;

	boolean isNowManageGroupHasSV = false;

/*-----------------------------------------------------------------------------
 
 共通ＪＳＰ
 
 -----------------------------------------------------------------------------*/

// デバッグ様式表示用の[sessionID]を取得する。
	String strSessionID = null;

// デバッグ用ログを出力する。
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

// 現在のコンテキストパスを取得する。
	String strRP = request.getContextPath();

// リクエストからロケールを取得する。
	Locale locale =	request.getLocale();

// サーブレットから送信されたイベント名を受信する。
	String strEventName = (String)request.getAttribute( "eventName" );

/*-----------------------------------------------------------------------------
 
 ログイン情報、サイトグループ情報を取得する。
 
 -----------------------------------------------------------------------------*/

// セッション情報からUserInfoEVOを取得する。
	UserInfoEVO loginUserInfoEVO = null;

	// With no session every login field keeps its default: null strings and false flags.
	if( session == null )
		loginUserInfoEVO 	= null;
	else
	{
		strSessionID = session.getId();

		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );


// セッション情報からサイトグループ情報を取得する。
		if( loginUserInfoEVO != null )
		{
// ログインユーザＩＤを取得する。
			strUserID = loginUserInfoEVO.getAccount();

			strUserName = loginUserInfoEVO.getUserName();

// ログインユーザの権限を取得する。
			strUserAuthority = loginUserInfoEVO.getAuthority();

			isUserCommon = loginUserInfoEVO.getCommon();
		
			isExportFlag = loginUserInfoEVO.getExportFlag();

// ログインユーザがユーザマネージャを持つかを取得する。
			hasSV = loginUserInfoEVO.getHasSV();

// 共通ユーザ、A00001権限以外は、A00002権限のときだけ管理中のサイトグループを取得する。
			if( !isUserCommon && !strUserAuthority.equals( "A00001" ) )
			{
				if( strUserAuthority.equals( "A00002" ) )
				{
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
					if( nowManageSiteGroupInfoEVO != null )
					{
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
						// The flag is set only when the login account equals the group's
						// supervisor; a null account or a missing group leaves it false.
						if( strUserID != null && strUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
							isNowManageGroupHasSV = true;
					}
				}
			}
			else
			{
				strNowManageGroupID = "g0000000000";
			}

// HTMLエンコードする。
			strUserName 	= StringUtil.getHTMLEncoding( strUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}

/*-----------------------------------------------------------------------------
 
 フローキーチェック
 
 -----------------------------------------------------------------------------*/

/*-----------------------------------------------------------------------------
 
 正規ログインチェックを、インクルードファイルにより行う。
 
 -----------------------------------------------------------------------------*/

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	// The flow check runs before the logon check, so a request without an eventName attribute is
	// sent to flowErr.jsp even if the user is logged in. The return stops any page HTML from being
	// written after the redirect.
	if( strEventName == null )
	{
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

	// The account is checked as well as the object, so a user object without an account also
	// counts as not logged in.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null )
	{
		response.sendRedirect( strRP + "/jsp/err/logonErr.jsp" );
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

/*-----------------------------------------------------------------------------
 
 HTML処理１：変数定義を行う。
 
 -----------------------------------------------------------------------------*/

// セッション情報から編集対象のレポート情報を取得する。
ReportInfoEVO editVO = (ReportInfoEVO)session.getAttribute( "EditReportInfoEVO" );

	// The author, title and detail are HTML-encoded before output. The detail in particular is
	// printed straight into the TEXTAREA without getStyle wrapping.
	String strWrittenUserName = StringUtil.getHTMLEncoding( editVO.getWrittenUserName() );

	String strTitle = editVO.getTitle();

	strTitle = StringUtil.getHTMLEncoding( strTitle );

	Timestamp tmLimitDate = editVO.getLimitDate();

	String strDetail = editVO.getDetail();

	strDetail = StringUtil.getHTMLEncoding( strDetail );

	SequencedHashMap<String,SiteGroupInfoEVO> shmTargetGroup = editVO.getTargetGroup();

	String strImportanceCD = editVO.getImportanceCD();
	boolean blnSiteAdminUsed = editVO.getSiteAdminUsed();
	boolean blnCommonUsed = editVO.getCommonUsed();

// フォーマットユーティリティを取得する。
	FormatUtil fu = FormatUtil.getInstance();

	// The limit date is turned into display text by FormatUtil and is printed without HTML
	// encoding.
	String strLimitDate = fu.getDateFormat(tmLimitDate);

/*-----------------------------------------------------------------------------
 
 HTML処理２：ヘッダ情報を出力する。
 
 -----------------------------------------------------------------------------*/

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
out.print( HTMLUtil.getItem("ITEM_201",locale) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem("ITEM_021",locale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( strRP );
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( strRP );
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( strRP );
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print( strRP );
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print( strRP );
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( strRP );
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
// Each button function first calls submitCommonAction() and does nothing further if it returns
// true. Otherwise it writes the event name into the hidden field and submits the form to the
// "_modalWin" target; onSubmit returns false, so the form is sent only by these script calls.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	openCommonAction();\r\n}\r\nfunction returnAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.actionForm.eventName.value=\"REPORT_CREATE_REINPUT_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.actionForm.eventName.value=\"REPORT_CREATE_SUBMIT_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
out.print( strRP );
out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.print( HTMLUtil.getItem("ITEM_025", "explanation2", locale) );
out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026",		"buttonM",		locale), "explanation2", locale) );
out.write("\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n	<TR>\r\n		<TD height=\"430\" valign=\"top\" >\r\n			<TABLE BORDER=\"0\" >\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.print( "			" );
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_228", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left >\r\n						");
out.print( HTMLUtil.getStyle(strTitle, "br_10") );
out.write("\r\n					</TD>\r\n				</TR>\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_229", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=\"480\" align=\"left\" >\r\n						<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >\r\n							<TR>\r\n								");
// Importance codes "3", "2" and "1" each select their own label item and icon. Any other code
// leaves the inner table row empty.
if( strImportanceCD.equals("3") ){
out.write("\r\n									<TD>");
out.print( HTMLUtil.getItem("ITEM_233",locale) );
out.write("</TD>\r\n									<TD><IMAGE src=\"");
out.print( getJspImage("COMMON_36") );
out.write(" \" /></TD>\r\n								");
}else if( strImportanceCD.equals("2") ){
out.write("\r\n									<TD>");
out.print( HTMLUtil.getItem("ITEM_234",locale) );
out.write("</TD>\r\n									<TD><IMAGE src=\"");
out.print( getJspImage("COMMON_38") );
out.write(" \" /></TD>\r\n								");
}else if( strImportanceCD.equals("1") ){
out.write("\r\n									<TD>");
out.print( HTMLUtil.getItem("ITEM_235",locale) );
out.write("</TD>\r\n									<TD><IMAGE src=\"");
out.print( getJspImage("COMMON_34") );
out.write(" \" /></TD>\r\n								");
}
out.write("\r\n							</TR>\r\n						</TABLE>\r\n					</TD>\r\n				</TR>\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_240", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left  >\r\n						");
out.print( HTMLUtil.getStyle(strWrittenUserName, "br_10") );
out.write("\r\n					</TD>\r\n				</TR>\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_230", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left  >\r\n						");
out.print( HTMLUtil.getStyle(strLimitDate, "br_10") );
out.write("\r\n					</TD>\r\n				</TR>\r\n			</TABLE>\r\n			<BR>\r\n			<CENTER>\r\n				<TEXTAREA name=\"detail\" cols=80 rows=15 style=\"background:#EEEEEE;border:1px solid #666666;\" readOnly >");
out.print( strDetail );
out.write("</TEXTAREA>\r\n			</CENTER>\r\n			<BR>\r\n			<TABLE BORDER=\"0\">\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_081", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left  >\r\n						");
// The target-group cell has three cases. With no groups it shows the ITEM_149 text. With more than
// one it shows a drop-down: a styled heading option, then one option per group in map order, so
// three groups give four options. With exactly one group it shows that group's name as plain
// styled text.
if( shmTargetGroup.size() == 0 ){
out.write("\r\n							");
out.write("\r\n							");
out.print( HTMLUtil.getItem("ITEM_149", "br_10", locale) );
out.write("\r\n						");
}else{
out.write("\r\n							");
if( shmTargetGroup.size() > 1 ){
out.write("\r\n								<SELECT size=1 >\r\n									");
out.write("\r\n									<OPTION style=\"color: #FFFFFF;background: #3F3F3F;\" >");
out.print( HTMLUtil.getItem("ITEM_595", locale) );
out.write("</OPTION>\r\n									");
for( int i = 0 ; i < shmTargetGroup.size() ; i++ ){ 
												SiteGroupInfoEVO siteGroupInfoEVO = shmTargetGroup.getValue(i);
												
												String strSiteGroup = StringUtil.getHTMLEncoding( siteGroupInfoEVO.getSiteGroupName() );
												
// Each group name is HTML-encoded just before it goes inside an OPTION tag.
out.print( "<OPTION>" + strSiteGroup + "</OPTION>" );
} 
out.write("\r\n								</SELECT>\r\n							");
}else{
out.write("\r\n								");
String strTargetGroup = shmTargetGroup.getValue(0).getSiteGroupName();
								strTargetGroup = StringUtil.getHTMLEncoding( strTargetGroup );
out.write("\r\n									");
out.print( HTMLUtil.getStyle(strTargetGroup, "br_10") );
out.write("\r\n							");
}
out.write("\r\n						");
}
out.write("\r\n					</TD>\r\n				</TR>\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_237", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left  >\r\n						");
// The site-admin usage flag chooses between ITEM_238 and ITEM_149 text.
if( blnSiteAdminUsed ){
out.write("\r\n							");
out.write("\r\n							");
out.print( HTMLUtil.getItem("ITEM_238", "br_10", locale) );
out.write("\r\n						");
}else{
out.write("\r\n							");
out.write("\r\n							");
out.print( HTMLUtil.getItem("ITEM_149", "br_10", locale) );
out.write("\r\n						");
}
out.write("\r\n					</TD>\r\n				</TR>\r\n				<TR>\r\n					<TD nowRap width=140px align=right >\r\n						");
out.write("\r\n						");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_003", locale)+ "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n					</TD>\r\n					<TD nowRap width=480px align=left  >\r\n						");
// The common usage flag chooses between ITEM_239 and ITEM_241 text.
if( blnCommonUsed ){
out.write("\r\n							");
out.write("\r\n							");
out.print( HTMLUtil.getItem("ITEM_239", "br_10", locale) );
out.write("\r\n						");
}else{
out.write("\r\n							");
out.write("\r\n							");
out.print( HTMLUtil.getItem("ITEM_241", "br_10", locale) );
out.write("\r\n						");
}
out.write("\r\n					</TD>\r\n				</TR>\r\n			</TABLE>\r\n		</TD>\r\n	</TR>\r\n</TABLE>\r\n");

/*-----------------------------------------------------------------------------
 
 ＢＵＴＴＯＮ
 
 -----------------------------------------------------------------------------*/
	AssetBtGroupTag _jspx_th_bt_buttonGroup_0 = (AssetBtGroupTag) assetBtGroupTagPool.get(AssetBtGroupTag.class);
	_jspx_th_bt_buttonGroup_0.setPageContext(_jspx_page_context);
	_jspx_th_bt_buttonGroup_0.setParent(null);
	_jspx_th_bt_buttonGroup_0.setWidth(630);
	_jspx_th_bt_buttonGroup_0.setHeight("40");
	_jspx_th_bt_buttonGroup_0.setBgColor("#3F3F3F");
	int _jspx_eval_bt_buttonGroup_0 = _jspx_th_bt_buttonGroup_0.doStartTag();
	if (_jspx_eval_bt_buttonGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_bt_buttonGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_bt_buttonGroup_0.setBodyContent((BodyContent) out);
			_jspx_th_bt_buttonGroup_0.doInitBody();
		}
		do {
			out.write("\r\n		");
			AssetBtTag _jspx_th_bt_button_0 = (AssetBtTag) assetBtTagPool.get(AssetBtTag.class);
			_jspx_th_bt_button_0.setPageContext(_jspx_page_context);
			_jspx_th_bt_button_0.setParent(_jspx_th_bt_buttonGroup_0);
			_jspx_th_bt_button_0.setBtID("BT_018");
			_jspx_th_bt_button_0.setB_MsgID("B_MSG_137");
			_jspx_th_bt_button_0.setOnClickFunction("submitAction");
			// The button also receives the request, in addition to the page context, through
			// setRequest.
			_jspx_th_bt_button_0.setRequest(request);
			_jspx_th_bt_button_0.doStartTag();
			// A SKIP_PAGE result from a button's doEndTag ends the page at once; that handler and
			// the group handler are then not returned to their pools.
			if (_jspx_th_bt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			assetBtTagPool.reuse(_jspx_th_bt_button_0);
			out.write("\r\n		");
			AssetBtTag _jspx_th_bt_button_1 = (AssetBtTag) assetBtTagPool.get(AssetBtTag.class);
			_jspx_th_bt_button_1.setPageContext(_jspx_page_context);
			_jspx_th_bt_button_1.setParent(_jspx_th_bt_buttonGroup_0);
			_jspx_th_bt_button_1.setBtID("BT_026");
			_jspx_th_bt_button_1.setB_MsgID("B_MSG_068");
			_jspx_th_bt_button_1.setOnClickFunction("returnAction");
			_jspx_th_bt_button_1.setRequest(request);
			_jspx_th_bt_button_1.doStartTag();
			if (_jspx_th_bt_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			assetBtTagPool.reuse(_jspx_th_bt_button_1);
			out.write('\r');
			out.write('\n');
			// Each pass writes both buttons again, so the group tag decides how many times its
			// body is rendered.
			int evalDoAfterBody = _jspx_th_bt_buttonGroup_0.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_bt_buttonGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	// The group handler goes back to its pool only after its doEndTag completes without SKIP_PAGE.
	if (_jspx_th_bt_buttonGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		return;
	}
	assetBtGroupTagPool.reuse(_jspx_th_bt_buttonGroup_0);
	// The footer scripts are written after the closing HTML tag, so they appear after </HTML> in
	// the response.
	out.write("\r\n</BODY>\r\n</HTML>");

/*-----------------------------------------------------------------------------
 
 ＦＯＯＴＥＲ
 
 -----------------------------------------------------------------------------*/

out.write( "\r\n<" );
out.write( "SCRIPT type=\"text/JavaScript\" src=\"" );
out.print( strRP );
out.write( "/init/debugScript.ini\"       ></SCRIPT>" );
out.write( "\r\n<" );
out.write( "SCRIPT type=\"text/JavaScript\" src=\"" );
out.print( strRP );
out.write( "/script/footer.js\"       ></SCRIPT>" );
		}
		catch( Throwable t )
		{
			// SkipPageException marks a deliberate stop and is ignored. Any other throwable
			// discards buffered output, if a buffer exists, and passes the error to
			// handlePageException.
			if( !( t instanceof SkipPageException ) )
			{
				// out may still point at a pushed body buffer when the error occurs, so it is
				// reset to the page's own writer before the buffer is cleared.
				out = _jspx_out;
				if( out != null && out.getBufferSize() != 0 )
					out.clearBuffer();
				if( _jspx_page_context != null )	_jspx_page_context.handlePageException( t );
			}
	}
		finally
		{
			// The release runs on every exit, including the early returns after redirects and
			// SKIP_PAGE.
			if( jspxFactory != null )	jspxFactory.releasePageContext( _jspx_page_context );
		}
	}
}
