/*
 * Renders the HTML input form for creating a site group, with a name field, a description area and
 * ten position drop-downs. _jspService first reads the login user and managing-group details from
 * the session, then redirects to an error page when the request carries no eventName attribute or
 * no logged-in account. It then takes the site group draft (SiteGroupDetailEVO) and the position
 * list (PositionListEVO) from the session and fills each drop-down through getOption. Last, it
 * renders the confirm and cancel buttons with pooled custom tag handlers, which _jspInit creates
 * and _jspDestroy releases.
 */
package org.apache.jsp.jsp.maintenance.group.sitegroup;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class siteGroupCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
	implements org.apache.jasper.runtime.JspSourceDependent {
	

	/**
	 * Returns whatever JSPImageController holds for the given id, with no caching or change here.
	 */
	public String getJspImage(String id) {
		return JSPImageController.getString(id);
	}
	
	// 自由記述欄 2(start)>>>
	// 役職選択用のSELECTタグを生成する
	private String getOption(
		SequencedHashMap<String, PositionInfoEVO> p_positionEVOListMap,
		PositionInfoEVO p_positionInfoEVO,
		int p_intIndex){
		
		// Builds one complete SELECT element as a string for the form. The field name is
		// "position" plus the index, so index 3 gives name="position3". The first entry is a blank
		// option whose value is a single space. After it comes one option per position, in the
		// map's sequence order, and the option whose ID equals p_positionInfoEVO's ID is
		// preselected.
		StringBuffer sb = new StringBuffer();

		sb.append("<SELECT style=\"width:370px\" name=\"position" + p_intIndex + "\" >");
		sb.append("<OPTION value=\" \" >&nbsp;</OPTION>");
		// Walks the map by position index through getValue(j), so the options appear in the map's
		// insertion sequence and not in hash order.
		for( int j = 0;j < p_positionEVOListMap.size();j++ ){
			PositionInfoEVO positionInfoEVO = p_positionEVOListMap.getValue(j);
			String strPositionID = positionInfoEVO.getPositionID();
			String strPositionName = positionInfoEVO.getPositionName();

			// Both values are encoded before they go into the option's value attribute and its
			// text, so markup characters in the master data cannot break the SELECT.
			strPositionID = StringUtil.getHTMLEncoding(strPositionID);	//htmlエンコード
			strPositionName =  StringUtil.getHTMLEncoding(strPositionName);	//htmlエンコード
			
			// The encoded ID is compared against the draft's raw position ID. If none match, no
			// option carries "selected" and the browser shows the blank first entry.
			if( strPositionID.equals(p_positionInfoEVO.getPositionID()) ){
				sb.append("<OPTION value=\"" + strPositionID + "\" selected >" + strPositionName + "</OPTION>");
			}else{
				sb.append("<OPTION value=\"" + strPositionID + "\" >" + strPositionName + "</OPTION>");
			}
		}
		sb.append("</SELECT>");
		
		return sb.toString();
	}
	// <<<自由記述欄 2(end)
private static java.util.Vector dependants=new java.util.Vector( 7);
/**
 * Gives the JSP container the list of fragments and the tag library this page was built from, so
 * that a change to any of them can cause a rebuild.
 */
public java.util.List getDependants(){
   return dependants;
}
static {
      // The seven dependencies are registered once, at class load, in the shared static list.
      dependants.add("/jsp/inc/header.jspf");
      dependants.add("/jsp/inc/jspCommon.jspf");
      dependants.add("/taglib/bt.tld");
      dependants.add("/jsp/inc/directCheck.jspf");
      dependants.add("/jsp/inc/logonCheck.jspf");
      dependants.add("/jsp/inc/jspCommon2.jspf");
      dependants.add("/jsp/inc/footer.jspf");
}
	/**
	 * Each pool recycles one kind of tag handler across requests: the button group and the
	 * individual button.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

	/**
	 * Called once before any request is served; both pools must exist before _jspService borrows
	 * handlers from them.
	 */
	public void _jspInit() {
		_jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the handlers in both pools when the page is taken out of service.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
		_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
	}

	/**
	 * Handles one request. It sets up the page context, checks event and login, reads the session
	 * data, writes the form and button tags, and releases the page context in finally whether
	 * rendering succeeds or fails.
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
			// The content type must be set before the page context and writer are created, so that
			// the Shift_JIS charset applies to all output. The context is created with an
			// 8192-byte buffer and auto-flush on.
			response.setContentType("text/html; charset=Shift_JIS");
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, false, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("\r\n\r\n");
			out.write("\r\n\r\n\r\n");


	// Passing false means no new session is created, so session stays null for a visitor who has
	// none, and every login field below keeps its null or false default.
	session = request.getSession(false);
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	String contextPath = request.getContextPath();					// コンテキストパスの取得
	
	// ログインユーザ情報（言語、ユーザID、ユーザ名、ユーザ権限、共通ユーザフラグ、出力可フラグ）の初期化
	Locale locale = request.getLocale();
	// The attribute is set by whatever forwarded here. A null value marks a direct browser
	// request, which the check further down redirects away.
	String strEventName = (String) request.getAttribute("eventName");			// 画面表示させるイベントの取得
	

	// セッション情報の取得
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;		// ログインユーザ情報
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;
	
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	
	boolean isLoginUserHasSV = false;	// ログインユーザがSVを保有しているか
	boolean isNowManageGroupHasSV = false;	// ログインユーザが管理中サイトグループのSVか

	
	// With no session the whole block is skipped; loginUserInfoEVO stays null and the login check
	// below redirects.
	if( session != null ){
		// セッションIDを取得します。
		sessionID = session.getId();
	
		// ログイン情報の取得
	    //    -- ログインユーザID
	    //    -- ログインユーザ名
	    //    -- ログインユーザ権限
	    //    -- 共通ユーザフラグ
		//    -- 出力可フラグ（通常ユーザのみ利用）
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
		
			//　共通ユーザ、保守はルート組織で操作する為
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				// Any other authority, for example one that is neither A00001 nor A00002, leaves
				// the managing group ID and name null.
				strNowManageGroupID = "g0000000000";
			// サイトグループ管理者は認証済みサイトグループ情報から現在管理しているサイトグループを取得する
			}else if( strLoginUserAuthority.equals("A00002") ){
				// For authority A00002 the managing group comes from the session.
				// isNowManageGroupHasSV turns true only when the login account equals that group's
				// supervisor value.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						isNowManageGroupHasSV = true;
					}
				}
			}
			//htmlエンコード
			strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
			//htmlエンコード
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

	// Whitespace writes like these come from the template text between the included fragments;
	// they only add blank lines to the output.
	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n");
	out.write("\r\n\r\n\r\n\r\n");
	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n\r\n");

// ------------------------------
// 直接入力禁止の設定
// ------------------------------
if(strEventName == null){
	
	//イベント名が無い場合はフローエラーへ遷移
	response.sendRedirect(request.getContextPath() +"/jsp/err/flowErr.jsp");
	// Returning right after the redirect stops any page output. Only a few newlines have been
	// buffered so far, well under the 8192-byte buffer, so the response can still be redirected.
	return;
}

	out.write('\r');
	out.write('\n');
	out.write('\r');
	out.write('\n');
	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n\r\n");

// ログインチェック
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	// A session without a user record, or a record without an account, is sent to the logon error
	// page. Past this point session and loginUserInfoEVO are both non-null.
	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	return;
}

	out.write('\r');
	out.write('\n');
	out.write("\r\n\r\n");

// The draft must already be in the session, put there by the step that forwarded here. Its name
// and description refill the form, for example when the user comes back from the confirm screen.
SiteGroupDetailEVO siteGroupDetailEVO = (SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");


String strGroupName = siteGroupDetailEVO.getSiteGroupName();				// グループ名
String strDescription = siteGroupDetailEVO.getDescription();				//説明


PositionListEVO positionListEVO = (PositionListEVO)session.getAttribute("PositionListEVO");
// One position map is shared by all ten drop-downs, so every SELECT lists the same options.
SequencedHashMap<String, PositionInfoEVO> positionEVOListMap = positionListEVO.getPositionList();


// Both values are encoded because they go straight into the input's value attribute and the
// TEXTAREA body.
strGroupName = StringUtil.getHTMLEncoding( strGroupName );	//htmlエンコード
strDescription = StringUtil.getHTMLEncoding( strDescription );

	out.write("\r\n\r\n");
	out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
	out.write('\r');
	out.write('\n');
	out.write('\t');
	// The window title joins two locale-specific item texts with a non-breaking space.
	out.print( HTMLUtil.getItem("ITEM_141", locale) );
	out.write("&nbsp;");
	out.print( HTMLUtil.getItem("ITEM_021", locale) );
	out.write("\r\n</TITLE>\r\n\r\n");
	out.write('\r');
	out.write('\n');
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
	// confirmAction and closeAction stop early when submitCommonAction returns a truthy value.
	// Otherwise confirmAction sets the hidden eventName to SITEGROUP_CREATE_CONFIRM_EVENT before
	// submitting, and that is how the servlet tells the confirm step apart. closeAction passes a
	// locale message to submitCommonAction before closing the window.
	out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_CREATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 中止\r\nfunction closeAction(){\r\n\t// 編集中のデータを破棄し、ウィンドウを閉じます。\\\\nよろしいですか？\r\n\tif( submitCommonAction( \"");
	out.print( HTMLUtil.getScriptMsg("S_MSG_027", locale) );
	out.write("\" ) ) return;\r\n\twindow.close();\r\n\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
	out.write('\r');
	out.write('\n');
	out.print( HTMLUtil.getItem( "ITEM_616", "explanation3", locale));
	out.write("\r\n<BR>\r\n");
	out.write('\r');
	out.write('\n');
	out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem( "ITEM_023", "buttonM", locale), "explanation3", locale));
	out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=0 cellSpacing=0 cellPadding=0  >\r\n\t<FORM action=\"");
	out.print( contextPath );
	// onSubmit returns false, so pressing Enter does not submit the form; only the script's
	// explicit submit() posts it, into the _modalWin target.
	out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n                ");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_613", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD align=right valign=top width=\"70\" >\r\n\t\t\t\t<INPUT type=\"text\" size=50 maxLength=");
	// The name field's maximum length comes from the shared constant, so the browser cuts input at
	// the same limit the rest of the code uses.
	out.print( StaticFinal.INPUT_MAXLENGTH );
	out.write(" name=\"siteGroupName\" value=\"");
	out.print(strGroupName);
	out.write("\" >\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right valign=top >\r\n                ");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_586", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD valign=top >\r\n                <TABLE border=0 cellSpacing=0 cellPadding=0>\r\n                    <TR>\r\n                        <TD>\r\n                            <TEXTAREA name=\"description\" cols=50 rows=5 >");
	out.print(strDescription);
	out.write("</TEXTAREA>\r\n                        </TD>\r\n                    </TR>\r\n                    <TR>\r\n                        <TD align=right >\r\n                            ");
	out.write("\r\n                            ");
	// The hint text gets the draft's description limit as its substituted value, turned into a
	// string by concatenating with "".
	out.print( HTMLUtil.getItemWithSub("ITEM_361", siteGroupDetailEVO.getDescriptionMaxLength() + "", "or_10_b",locale) );
	out.write("\r\n                        </TD>\r\n                    </TR>\r\n                </TABLE>\r\n            </TD>\r\n        </TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_629", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	// The rows for positions 1 to 10 repeat one pattern: a label from its own item key, then
	// getOption with the matching draft slot and the same index. The browser therefore posts
	// fields position1 through position10.
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO1(),1) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_630", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO2(),2) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_631", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO3(),3) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_632", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO4(),4) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_633", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO5(),5) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_634", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO6(),6) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_635", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO7(),7) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_636", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO8(),8) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_637", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO9(),9) );
	out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            \t");
	out.write("\r\n                ");
	out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_638", locale) + "&nbsp;:&nbsp;", "br_10") );
	out.write("\r\n            </TD>\r\n            <TD>\r\n            \t");
	out.print( getOption(positionEVOListMap,siteGroupDetailEVO.getPositionInfoEVO10(),10) );
	out.write("\r\n            </TD>\r\n        </TR>                        \r\n\t</FORM>\r\n</TABLE>\r\n<DIV STYLE=\"height:21px;\"></DIV>\r\n");
			// コンポーネントボタングループ(start) >>>
			AssetBtGroupTag _jspx_th_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
			// The group handler is borrowed from its pool and set up with the page context, no
			// parent (it is a top-level tag), and fixed size and colour before it starts.
			_jspx_th_assetBtGroup_0.setPageContext(_jspx_page_context);
			_jspx_th_assetBtGroup_0.setParent(null);
			_jspx_th_assetBtGroup_0.setWidth(510);
			_jspx_th_assetBtGroup_0.setHeight("40");
			_jspx_th_assetBtGroup_0.setBgColor("#3f3f3f");
			// SKIP_BODY leaves out both buttons. Any return value other than EVAL_BODY_INCLUDE
			// makes output go to a pushed body buffer that the group tag receives through
			// setBodyContent.
			int _jspx_eval_assetBtGroup_0 = _jspx_th_assetBtGroup_0.doStartTag();
			if (_jspx_eval_assetBtGroup_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE) {
					out = pageContext.pushBody();
					_jspx_th_assetBtGroup_0.setBodyContent((BodyContent) out);
					_jspx_th_assetBtGroup_0.doInitBody();
				}
				// The body, both buttons, is rendered at least once and repeats only while
				// doAfterBody returns EVAL_BODY_AGAIN.
				do {
					out.write("\r\n    ");
						// コンポーネントボタンタグ(start) >>>
						AssetBtTag _jspx_th_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
						// The first button runs confirmAction on click. Its parent is the group
						// handler, so it can find the enclosing group.
						_jspx_th_assetBt_0.setPageContext(_jspx_page_context);
						_jspx_th_assetBt_0.setParent(_jspx_th_assetBtGroup_0);
						_jspx_th_assetBt_0.setBtID("BT_024");
						_jspx_th_assetBt_0.setB_MsgID("B_MSG_070");
						_jspx_th_assetBt_0.setOnClickFunction("confirmAction");
						_jspx_th_assetBt_0.setRequest(request);
						_jspx_th_assetBt_0.doStartTag();
						// If a button returns SKIP_PAGE the method returns at once and that
						// handler is not handed back to its pool.
						if (_jspx_th_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
							return;
						// The handler is returned to its pool only after its end tag has finished.
						_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_assetBt_0);
						// <<<コンポーネントボタンタグ(end) 
					out.write("\r\n    ");
						// コンポーネントボタンタグ(start) >>>
						AssetBtTag _jspx_th_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
						// The second button is set up the same way but runs closeAction, the
						// cancel path.
						_jspx_th_assetBt_1.setPageContext(_jspx_page_context);
						_jspx_th_assetBt_1.setParent(_jspx_th_assetBtGroup_0);
						_jspx_th_assetBt_1.setBtID("BT_025");
						_jspx_th_assetBt_1.setB_MsgID("B_MSG_073");
						_jspx_th_assetBt_1.setOnClickFunction("closeAction");
						_jspx_th_assetBt_1.setRequest(request);
						_jspx_th_assetBt_1.doStartTag();
						if (_jspx_th_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
							return;
						_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_assetBt_1);
						// <<<コンポーネントボタンタグ(end) 
					out.write('\r');
					out.write('\n');
					// Asks the group whether to render the buttons again; any answer other than
					// EVAL_BODY_AGAIN ends the loop.
					int evalDoAfterBody = _jspx_th_assetBtGroup_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				// Restores the outer writer that the pushBody call above replaced, so the closing
				// page text goes to the real response.
				if (_jspx_eval_assetBtGroup_0 != BodyTag.EVAL_BODY_INCLUDE)
					out = _jspx_page_context.popBody();
			}
			// The group's end tag may stop the rest of the page; in that case the footer scripts
			// are not written.
			if (_jspx_th_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE) {
				return;
			}
			// The group handler goes back to its pool for the next request only on the normal
			// path.
			_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_assetBtGroup_0);
			// <<<コンポーネントボタングループ(end) 


	out.write("\r\n</BODY>\r\n</HTML>\r\n\r\n");
	// The debug and footer scripts are written after the closing HTML tag, so they load last.
	out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print(contextPath);
	out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
	out.print(contextPath);
	out.write("/script/footer.js\"       ></SCRIPT>");
	} catch (Throwable t) {
	  // SkipPageException only means rendering stopped early. Any other error clears whatever
	  // output is still buffered and is passed to the page context's error handling.
	  if (!(t instanceof SkipPageException)){
		out = _jspx_out;
		if (out != null && out.getBufferSize() != 0)
		  out.clearBuffer();
		if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	  }
	} finally {
	  // Runs on every path, including the redirect returns, so the page context borrowed from the
	  // factory is always handed back.
	  if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
	}
  }
}
