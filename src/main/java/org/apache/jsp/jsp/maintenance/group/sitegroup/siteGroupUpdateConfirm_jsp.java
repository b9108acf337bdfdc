/*
 * Renders a read-only confirmation page for edited site group data held in the session as a
 * SiteGroupDetailEVO. _jspService first reads the logged-in user from the session and, depending
 * on the common flag or authority code, derives the currently managed group ID and name. It
 * redirects to a flow error page when the request has no eventName attribute, and to a logon error
 * page when there is no logged-in account. Otherwise it HTML-encodes the group name, description
 * and ten position names and writes them into a table. It then emits a button group whose two
 * buttons call submitAction or reinputAction; these set the hidden eventName field and POST the
 * form to /Servlet. Tag handlers come from two pools that are created in _jspInit and released in
 * _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.group.sitegroup;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspService once per request; the only per-instance state is the two tag
 * handler pools, which are shared across concurrent requests.
 */
public final class siteGroupUpdateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

/**
 * Returns whatever JSPImageController maps to the given key; nothing else in this class calls it.
 */
public String getJspImage(String key){
	return JSPImageController.getString(key);
}



  /**
   * Holds the included fragments and the tag library descriptor this page depends on, so that the
   * container can tell when the page must be retranslated after one of them changes.
   */
  private static Vector _jspx_includes;

  static {
    // The initial capacity of 7 matches the seven entries added below.
    _jspx_includes = new Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the static vector itself rather than a copy, so every caller sees the same list
   * instance.
   */
  public List getDependants() {
    return _jspx_includes;
  }

  /**
   * Pool for the button-group tag handler; it must be created in _jspInit before any request and
   * released in _jspDestroy, with get/reuse pairs in between.
   */
  private TagHandlerPool _jsp_jspCommon2_footer_tag_assetBtGroupTag_width_height_bgColor_nobody;
  /**
   * Pool shared by both button tags; each button takes a handler from it and returns it after
   * doEndTag, so one pooled instance can serve both buttons in turn.
   */
  private TagHandlerPool _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody;

  /**
   * Both pools are built from the servlet config, so this must run after the servlet has been
   * initialised and before the first _jspService call.
   */
  public void _jspInit() {
    _jsp_jspCommon2_footer_tag_assetBtGroupTag_width_height_bgColor_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jsp_jspCommon2_footer_tag_assetBtGroupTag_width_height_bgColor_nobody.release();
    _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody.release();
  }

  /**
   * The order of checks matters: session values are read first, then the eventName check runs,
   * then the logon check, and only after that is the session detail object read and the HTML
   * written.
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
      // The content type is set before the page context is obtained, so the JspWriter it creates
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no automatic session (the session is fetched below
      // with getSession(false)), an 8192-byte buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	// HttpSessionを取得します。
	session = request.getSession(false);
	// Logs request and session details at debug level before any redirect decision, so even
	// rejected requests are logged.
	Logger.debug(this, HTMLUtil.getJSPLog(request,session));
	
	// web起動ディレクトリ名を取得します。
	String contextPath = request.getContextPath();
	
	// ロケールを取得します。
	Locale locale = request.getLocale();
	
	// イベント名を取得します。
	// 前処理を経ずに表示された場合はnull
	String strEventName			= (String)request.getAttribute("eventName");
	
	// session処理で使う変数--------------------------------------------
	// セッションID（必要な時のみ取得）
	String sessionID 						= null;
	// ログインユーザの情報（必ず取得）
	UserInfoEVO loginUserInfoEVO 			= null;
	// ログインユーザのID（必要な時のみ取得）
	String strLoginUserID 					= null;
	// ログインユーザの名前（必要な時のみ取得）
	String strLoginUserName					= null;
	// ログインユーザの権限（必要な時のみ取得）
	String strLoginUserAuthority 			= null;
	// ログインユーザが共通フラグ（必要な時のみ取得）
	boolean isLoginUserCommon 				= false;
	// ログインユーザのエクスポート権限フラグ
	boolean isExportFlag 					= false;
	// ログインユーザがSV権限か否か
	boolean isLoginUserHasSV	 			= false;
	// 現在管理対象のサイトグループID（必要な時のみ取得）
	String strNowManageGroupID				= null;
	// 現在管理対象のサイトグループ名（必要な時のみ取得）
	String strNowManageGroupName 			= null;
	// 現在管理対象のサイトグループのスーパーバイザーがログインユーザと同一か否か
	boolean isNowManageGroupHasSV			= false;
	// session処理で使う変数(end)-------------------------------------
	
	if(session != null) {
		// セッションIDの取得処理。
		sessionID = session.getId();
		
		// ログインユーザの情報を取得します。
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		
		// When there is no session or no LoginUserInfoEVO, every login-derived variable keeps its
		// null or false default, and the logon check further down then redirects.
		if( loginUserInfoEVO != null ) 
		{
			// ユーザIDを取得します。
			strLoginUserID = loginUserInfoEVO.getAccount();
			// ユーザ名を取得します。
			strLoginUserName = loginUserInfoEVO.getUserName();
			// 権限を取得します。
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			// 共通フラグを取得します。
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			// エクスポート権限フラグを取得します。
			isExportFlag = loginUserInfoEVO.getExportFlag();
			// SV権限の有無を取得します。
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			
			//サイトグループID・サイトグループ名の取得処理
			//共通ユーザまたは権限A00001の場合
			if ((isLoginUserCommon) || (strLoginUserAuthority.equals("A00001")) ) {
				// Common users and authority A00001 get this fixed group ID and no group name;
				// unless the user is common, the authority must be non-null because equals is
				// called on it.
				strNowManageGroupID = "g0000000000";
			} else if ( strLoginUserAuthority.equals("A00002") ){
				// 現在管理対象のサイトグループ情報を取得します。
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
					(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				// Without a NowManageSiteGroupInfoEVO in the session, an A00002 user keeps a null
				// group ID and name.
				if (nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The flag becomes true only when the login account equals the group's
					// supervisor; a null account never matches.
					if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						// ログインユーザと、現在管理対象のスーパーバイザーが一致している
						isNowManageGroupHasSV = true;
					}
				}
			}
			
			// ユーザ名に、<>を含めている場合への対応
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			
			// 管理対象のグループ名に、<>を含めている場合への対応
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

      // This text goes only into the 8192-byte buffer, which has not been flushed, so the response
      // is still uncommitted and the sendRedirect calls below can still succeed.
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write((char)13);
      out.write((char)10);
      out.write("\r\n\r\n\r\n");
 
	// イベント名が存在しない場合、当画面に入るための前処理が
	// 行われていないことになるのでエラー画面へリダイレクト
	if(strEventName == null) {
		// Without an eventName request attribute, the page was reached without its server-side
		// preprocessing. The return ends the service method, and the finally block still releases
		// the page context.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

      out.write((char)13);
      out.write((char)10);
      out.write((char)13);
      out.write((char)10);
      out.write((char)13);
      out.write((char)10);
      out.write("\r\n\r\n\r\n");

	// Because this check comes after the eventName check, a direct request with no login goes to
	// the flow error page rather than the logon error page.
	if( (loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null) )
	{
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write((char)13);
      out.write((char)10);
      out.write("\r\n\r\n");
 
	// A non-null loginUserInfoEVO could only come from a session, so session is non-null here.
	// SiteGroupDetailEVO and all ten position info objects must also be present, or the resulting
	// exception falls to the catch block.
	SiteGroupDetailEVO siteGroupDetailEVO = 
			(SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");
	// サイトグループ名
	String strGroupName			  	  = siteGroupDetailEVO.getSiteGroupName();
	// 説明
	String strDescription = siteGroupDetailEVO.getDescription();
	// 位置１
	String strPositionName1  	  = siteGroupDetailEVO.getPositionInfoEVO1().getPositionName();
	// 位置２
	String strPositionName2  	  = siteGroupDetailEVO.getPositionInfoEVO2().getPositionName();
	// 位置３
	String strPositionName3  	  = siteGroupDetailEVO.getPositionInfoEVO3().getPositionName();
	// 位置４
	String strPositionName4  	  = siteGroupDetailEVO.getPositionInfoEVO4().getPositionName();
	// 位置５
	String strPositionName5  	  = siteGroupDetailEVO.getPositionInfoEVO5().getPositionName();
	// 位置６
	String strPositionName6  	  = siteGroupDetailEVO.getPositionInfoEVO6().getPositionName();
	// 位置７
	String strPositionName7  	  = siteGroupDetailEVO.getPositionInfoEVO7().getPositionName();
	// 位置８
	String strPositionName8  	  = siteGroupDetailEVO.getPositionInfoEVO8().getPositionName();
	// 位置９
	String strPositionName9  	  = siteGroupDetailEVO.getPositionInfoEVO9().getPositionName();
	// 位置１０
	String strPositionName10  	  = siteGroupDetailEVO.getPositionInfoEVO10().getPositionName();
	
	// Every value is encoded before output because the values are printed into the HTML as is; the
	// description goes straight into the TEXTAREA content.
	strGroupName			  	  = StringUtil.getHTMLEncoding(strGroupName);
	strDescription				  = StringUtil.getHTMLEncoding(strDescription);
	strPositionName1  	 	 	  = StringUtil.getHTMLEncoding(strPositionName1);
	strPositionName2  	 	 	  = StringUtil.getHTMLEncoding(strPositionName2);
	strPositionName3  	 	 	  = StringUtil.getHTMLEncoding(strPositionName3);
	strPositionName4  	 	 	  = StringUtil.getHTMLEncoding(strPositionName4);
	strPositionName5  	 	 	  = StringUtil.getHTMLEncoding(strPositionName5);
	strPositionName6  	 	 	  = StringUtil.getHTMLEncoding(strPositionName6);
	strPositionName7  	 	 	  = StringUtil.getHTMLEncoding(strPositionName7);
	strPositionName8  	 	 	  = StringUtil.getHTMLEncoding(strPositionName8);
	strPositionName9  	 	 	  = StringUtil.getHTMLEncoding(strPositionName9);
	strPositionName10  	 	 	  = StringUtil.getHTMLEncoding(strPositionName10);

      // The title is built from two localized items joined by a non-breaking space.
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write((char)13);
      out.write((char)10);
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_141",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_064",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write((char)13);
      out.write((char)10);
      // Each stylesheet and script URL is prefixed with the context path, so it resolves under
      // whatever path the application is deployed at.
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

	
      // openAction runs on body load. submitAction and reinputAction stop when submitCommonAction
      // returns true; otherwise they set eventName to the update-submit or reinput event and
      // submit actionForm.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 再入力\r\nfunction reinputAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=4px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
      out.write((char)13);
      out.write((char)10);
      out.print(HTMLUtil.getItem("ITEM_640",	"explanation2",	locale));
      out.write("\r\n<BR>\r\n");
      out.write((char)13);
      out.write((char)10);
      // The localized ITEM_026 text, styled as buttonM, is passed as the substitution value into
      // the ITEM_336 explanation.
      out.print(HTMLUtil.getItemWithSub( "ITEM_336",	HTMLUtil.getItem(	"ITEM_026",	"buttonM",	locale), "explanation2", locale ) );
      out.write("\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The form's onSubmit returns false, so only the script functions' submit() calls post it,
      // into the _modalWin target. eventName is its only field, so the displayed values are not
      // posted back from this page.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n<TABLE border=0 cellSpacing=0 cellPadding=0 >\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_613",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD align=left valign=top width=\"350\" >");
      out.print(HTMLUtil.getStyle( strGroupName, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right valign=top >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_586",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      // The description is shown in a readonly textarea so that line breaks are kept without
      // allowing edits.
      out.write("\r\n        </TD>\r\n        <TD valign=top >\r\n            <TABLE border=0 cellSpacing=0 cellPadding=0 ddsf >\r\n                <TR>\r\n                    <TD>\r\n                        <TEXTAREA name=\"description\" cols=50 rows=5 readonly=true style=\"background:#EEEEEE;border:1px solid #666666;\">");
      out.print(strDescription);
      out.write("</TEXTAREA>\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD align=right >\r\n                        ");
      out.write("\r\n                        ");
      // Concatenating with an empty string converts the maximum description length to the String
      // that getItemWithSub takes as its substitution.
      out.print(HTMLUtil.getItemWithSub( "ITEM_361",siteGroupDetailEVO.getDescriptionMaxLength() + "",	"or_10_b", locale ) );
      out.write("\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n    </TR>\r\n    <TR><TD>&nbsp;</TD></TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      // The ten rows from here on pair labels ITEM_629 through ITEM_638 with position names 1
      // through 10, in that order.
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_629",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName1, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_630",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName2, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_631",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName3, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_632",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName4, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_633",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName5, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_634",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName6, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_635",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName7, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_636",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName8, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_637",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName9, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_638",locale) + "&nbsp;:&nbsp;", "br_10" ) );
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle( strPositionName10, "br_10" ) );
      out.write("\r\n        </TD>\r\n    </TR>                        \r\n</TABLE>\r\n<DIV STYLE=\"width:400px;height:59px;\"></DIV>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_jspCommon_tag_assetBtGroupTag_0 = null;
      // The usual tag lifecycle applies: take a handler from the pool, set the page context, set
      // the parent to null because this tag is top-level, set the attributes, then call
      // doStartTag.
      _jspx_th_jspCommon_tag_assetBtGroupTag_0 = (AssetBtGroupTag) _jsp_jspCommon2_footer_tag_assetBtGroupTag_width_height_bgColor_nobody.get(AssetBtGroupTag.class);
      _jspx_th_jspCommon_tag_assetBtGroupTag_0.setPageContext(_jspx_page_context);
      _jspx_th_jspCommon_tag_assetBtGroupTag_0.setParent(null);
      _jspx_th_jspCommon_tag_assetBtGroupTag_0.setWidth(510);
      _jspx_th_jspCommon_tag_assetBtGroupTag_0.setHeight("40");
      _jspx_th_jspCommon_tag_assetBtGroupTag_0.setBgColor("#3F3F3F");
      int _jspx_eval_jspCommon_tag_assetBtGroupTag_0 = _jspx_th_jspCommon_tag_assetBtGroupTag_0.doStartTag();
      // SKIP_BODY skips the buttons entirely, and EVAL_BODY_INCLUDE writes them straight to the
      // page. Any other result pushes a BodyContent, so the group tag receives the buttons' markup
      // as buffered body content.
      if (_jspx_eval_jspCommon_tag_assetBtGroupTag_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_jspCommon_tag_assetBtGroupTag_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_jspCommon_tag_assetBtGroupTag_0.setBodyContent((BodyContent) out);
          _jspx_th_jspCommon_tag_assetBtGroupTag_0.doInitBody();
        }
        // The body is rendered again for as long as doAfterBody returns EVAL_BODY_AGAIN, and both
        // buttons are rebuilt on each pass.
        do {
          out.write("\r\n\t    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_jspCommon_tag_assetBtTag_0 = null;
          _jspx_th_jspCommon_tag_assetBtTag_0 = (AssetBtTag) _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody.get(AssetBtTag.class);
          _jspx_th_jspCommon_tag_assetBtTag_0.setPageContext(_jspx_page_context);
          // The parent is set to the group tag so that the button handler can reach its enclosing
          // group.
          _jspx_th_jspCommon_tag_assetBtTag_0.setParent(_jspx_th_jspCommon_tag_assetBtGroupTag_0);
          _jspx_th_jspCommon_tag_assetBtTag_0.setBtID("BT_018");
          _jspx_th_jspCommon_tag_assetBtTag_0.setB_MsgID("B_MSG_137");
          _jspx_th_jspCommon_tag_assetBtTag_0.setOnClickFunction("submitAction");
          _jspx_th_jspCommon_tag_assetBtTag_0.setRequest(request);
          _jspx_th_jspCommon_tag_assetBtTag_0.doStartTag();
          // A SKIP_PAGE result abandons the rest of the page; in that case the handler is not
          // returned to the pool.
          if (_jspx_th_jspCommon_tag_assetBtTag_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // The handler goes back to the pool only after doEndTag, so the next button can take the
          // same instance.
          _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody.reuse(_jspx_th_jspCommon_tag_assetBtTag_0);
          out.write("\r\n\t    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_jspCommon_tag_assetBtTag_1 = null;
          _jspx_th_jspCommon_tag_assetBtTag_1 = (AssetBtTag) _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody.get(AssetBtTag.class);
          _jspx_th_jspCommon_tag_assetBtTag_1.setPageContext(_jspx_page_context);
          _jspx_th_jspCommon_tag_assetBtTag_1.setParent(_jspx_th_jspCommon_tag_assetBtGroupTag_0);
          _jspx_th_jspCommon_tag_assetBtTag_1.setBtID("BT_026");
          _jspx_th_jspCommon_tag_assetBtTag_1.setB_MsgID("B_MSG_306");
          // The second button calls reinputAction, which posts the reinput event instead of the
          // submit event.
          _jspx_th_jspCommon_tag_assetBtTag_1.setOnClickFunction("reinputAction");
          _jspx_th_jspCommon_tag_assetBtTag_1.setRequest(request);
          _jspx_th_jspCommon_tag_assetBtTag_1.doStartTag();
          if (_jspx_th_jspCommon_tag_assetBtTag_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jsp_jspCommon2_footer_tag_assetBtTag_request_onClickFunction_B_MsgID_BtID_nobody.reuse(_jspx_th_jspCommon_tag_assetBtTag_1);
          out.write((char)13);
          out.write((char)10);
          int evalDoAfterBody = _jspx_th_jspCommon_tag_assetBtGroupTag_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when pushBody ran above, which keeps the writer stack balanced and
        // restores out to the page writer.
        if (_jspx_eval_jspCommon_tag_assetBtGroupTag_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The group's end tag handles whatever body the buttons produced; SKIP_PAGE stops the page
      // here.
      if (_jspx_th_jspCommon_tag_assetBtGroupTag_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jsp_jspCommon2_footer_tag_assetBtGroupTag_width_height_bgColor_nobody.reuse(_jspx_th_jspCommon_tag_assetBtGroupTag_0);
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently; any other Throwable first discards the
      // unflushed output and then goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent if the exception came from inside the tag
        // body, so it is reset to the outermost writer before clearing.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns and the SKIP_PAGE returns, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
