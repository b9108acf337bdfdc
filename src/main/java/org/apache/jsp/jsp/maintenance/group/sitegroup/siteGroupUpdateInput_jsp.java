/*
 * Renders the form for editing a site group: its name, its description and ten position dropdowns,
 * followed by a confirm and a cancel button. _jspService reads the logged-on user from the
 * existing session and derives the group that user manages. It redirects to an error page when the
 * request has no eventName attribute or no logged-on account. Otherwise it reads
 * SiteGroupDetailEVO and PositionListEVO from the session and writes the page, calling getOption
 * once for each position row. Two tag handler pools are created in _jspInit, borrowed from and
 * returned while the button bar is written, and released in _jspDestroy.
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
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class siteGroupUpdateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	public String getJspImage(String id){
		return JSPImageController.getString(id) ;
	}
	/**
	 * Builds one SELECT element named "position" plus p_intIndex, so index 3 gives "position3".
	 * Each OPTION is one entry of p_positionEVOListMap, in the map's sequence order, and the
	 * option matching the position held in p_positionInfoEVO is preselected. An empty map yields a
	 * SELECT that holds only the blank option.
	 */
	private String getOption(SequencedHashMap<String, PositionInfoEVO> p_positionEVOListMap, PositionInfoEVO p_positionInfoEVO, int p_intIndex){
	    StringBuffer sb = new StringBuffer();
	    sb.append("<SELECT style=\"width:370px\" name=\"position"+p_intIndex+"\" >");
	    // The first option carries a single-space value and a blank label, so the user can submit
	    // "no position" for this row.
	    sb.append("<OPTION value=\" \" >&nbsp;</OPTION>");
		// The loop walks the map by position index through getValue(j) rather than by key, so
		// option order follows the order in which entries were put into the map.
		for(int j = 0; j < p_positionEVOListMap.size() ; j++){
		    PositionInfoEVO positionInfoEVO = p_positionEVOListMap.getValue(j);
		    String strPositionID = positionInfoEVO.getPositionID() ;
		    String strPositionName = positionInfoEVO.getPositionName() ;
			// Both values are HTML-encoded before they are placed in an attribute value or in
			// option text, so markup characters in an ID or a name cannot break the generated
			// HTML.
			strPositionID   = StringUtil.getHTMLEncoding( strPositionID  ) ;
			strPositionName = StringUtil.getHTMLEncoding( strPositionName  ) ;
		    // Only an option whose ID equals the group's stored position ID gets the selected
		    // attribute. When no option matches, the browser shows the first option, which is the
		    // blank one.
		    if(strPositionID.equals(p_positionInfoEVO.getPositionID())){
		        sb.append("<OPTION value=\""+strPositionID+"\" selected >"+strPositionName+"</OPTION>");
			}else{
			    sb.append("<OPTION value=\""+strPositionID+"\" >"+strPositionName+"</OPTION>");
		    }
		}
		sb.append("</SELECT>");
		return sb.toString();
	}
    /**
     * Paths of the included fragments and the tag library descriptor this page uses. getDependants
     * returns the list so the JSP container can tell which files the page depends on.
     */
    private static java.util.Vector _jspx_dependants;

    static {
      // The initial capacity of 7 equals the number of paths added just below.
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
     * Pool of AssetBtGroupTag handlers that are set up with width, height and bgColor. _jspService
     * borrows one handler per request for the button bar and returns it with reuse.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
    /**
     * Pool of AssetBtTag handlers that are set up with btID, b_MsgID, onClickFunction and request.
     * Each button in the bar borrows one handler and returns it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates both pools from the servlet configuration. This has to happen before _jspService
     * runs, because the button bar calls get on them without any null check.
     */
    public void _jspInit() {
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers held by both pools when the page is taken out of service.
     */
    public void _jspDestroy() {
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    }

    /**
     * Control first runs the logon and direct-access checks, either of which can redirect and
     * return. It then loads the group detail and position list from the session, writes the form,
     * and writes the button bar through the two custom tags.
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
        // The content type is set before the page context and its writer are obtained, so that the
        // Shift_JIS charset applies to all output.
        response.setContentType("text/html; charset=Shift_JIS");
        // The arguments mean: no error page URL, no automatic session (false), an 8192-byte buffer
        // and autoflush. Because no session is created here, the page fetches the session itself
        // just below.
        pageContext = _jspxFactory.getPageContext(this, request, response,
        			null, false, 8192, true);
        _jspx_page_context = pageContext;
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        out = pageContext.getOut();
        _jspx_out = out;

//ログオンチェック
HttpSession session_logonCheck = request.getSession(false);
Logger.debug(this,HTMLUtil.getJSPLog(request, session_logonCheck));
String contextPath = request.getContextPath();
Locale locale = request.getLocale() ;
// The eventName request attribute is tested further down. A request that arrives without one is
// treated as direct access and redirected to the flow error page.
String strEventName = (String)request.getAttribute("eventName");



      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

//セッションＩＤ
String sessionID = null;
//ログオンユーザ情報
UserInfoEVO loginUserInfoEVO = null   ;
// These defaults stay in place when there is no session or no LoginUserInfoEVO in it.
String strLoginUserID        = null   ;
String strLoginUserName      = null   ;
String strLoginUserAuthority = null   ;
boolean isLoginUserCommon    = false  ;
boolean isExportFlag         = false  ;
boolean isLoginUserHasSV     = false  ;

//管理サイトグループ情報
String strNowManageGroupID        = null   ;
String strNowManageGroupName      = null   ;
boolean isNowManageGroupHasSV     = false  ;

//セッション失効チェック
if(session_logonCheck != null){
	//セッションＩＤを取得する
	sessionID = session_logonCheck.getId();

	//ログオンユーザ情報を取得する
	loginUserInfoEVO = (UserInfoEVO)session_logonCheck.getAttribute("LoginUserInfoEVO");
	if(loginUserInfoEVO != null){
		strLoginUserID         = loginUserInfoEVO.getAccount() ;
		strLoginUserName       = loginUserInfoEVO.getUserName();
		strLoginUserAuthority  = loginUserInfoEVO.getAuthority() ;
		isLoginUserCommon      = loginUserInfoEVO.getCommon() ;
		isExportFlag           = loginUserInfoEVO.getExportFlag() ;
		isLoginUserHasSV       = loginUserInfoEVO.getHasSV() ;

		// The manage group is chosen by authority code. A common user or code A00001 gets the
		// fixed ID "g0000000000" and no group name. Code A00002 takes the ID and name from
		// NowManageSiteGroupInfoEVO in the session. Any other code leaves both values null.
		if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
			strNowManageGroupID = "g0000000000";
		}else if(strLoginUserAuthority.equals("A00002")){
			SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session_logonCheck.getAttribute("NowManageSiteGroupInfoEVO");
			if(nowManageSiteGroupInfoEVO != null){
				strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

				// The flag is set only when the login account equals the supervisor recorded on
				// the managed group. A null account never sets it.
				if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
					isNowManageGroupHasSV = true ;
				}
			}
		}

		//HTMLエンコード
		strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName ) ;
		strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName ) ;
	}
}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//直接入力防止
if(strEventName == null){
    // Only whitespace has been written into the 8192-byte buffer at this point, so the response is
    // not yet committed and the redirect can still be sent. The return skips the page body, and
    // the finally block still releases the page context.
    response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
    return;
}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//セッション失効防止
if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
	// This check runs after the eventName check, so a request that fails both goes to the flow
	// error page rather than the logon error page.
	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	return;
}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

//Entity EVOの取得
SiteGroupDetailEVO siteGroupDetailEVO = (SiteGroupDetailEVO)session_logonCheck.getAttribute( "SiteGroupDetailEVO" );
String strGroupID = siteGroupDetailEVO.getSiteGroupID();
String strGroupName = siteGroupDetailEVO.getSiteGroupName();
String strDescription = siteGroupDetailEVO.getDescription();
//リストの取得
PositionListEVO positionListEVO = (PositionListEVO)session_logonCheck.getAttribute( "PositionListEVO" );
SequencedHashMap<String, PositionInfoEVO> positionEVOListMap = positionListEVO.getPositionList() ;

//表示用に文字列のエンコード
strGroupName = StringUtil.getHTMLEncoding( strGroupName );
strDescription = StringUtil.getHTMLEncoding( strDescription );

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n	");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title is built from two resource items looked up for the request's locale and joined
      // by a non-breaking space.
      out.print( HTMLUtil.getItem("ITEM_141", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_064", locale) );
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
      // confirmAction stops if submitCommonAction returns true, then sets eventName to
      // SITEGROUP_UPDATE_CONFIRM_EVENT and submits. cancelAction passes the localized confirmation
      // message S_MSG_017 to submitCommonAction, and on the go-ahead sets
      // SITEGROUP_DETAIL_VIEW_EVENT and submits.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n	openCommonAction();\r\n}\r\n// 入力確認\r\nfunction confirmAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.actionForm.eventName.value=\"SITEGROUP_UPDATE_CONFIRM_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\n// 中止\r\nfunction cancelAction(){\r\n	// 編集中のデータを破棄し、処理選択に戻ります\\\\nよろしいですか？\r\n	if( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_017", locale) );
      out.write("\" ) ) return;\r\n	document.actionForm.eventName.value = \"SITEGROUP_DETAIL_VIEW_EVENT\";\r\n	document.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=5px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_065", "explanation2", locale) );
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale) );
      out.write("\r\n\r\n<DIV STYLE=\"width:400px;height:1px;\"></DIV>\r\n\r\n\r\n<TABLE border=0 cellSpacing=0 cellPadding=0 >\r\n	<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false, so the form is sent only through the script functions, which fill
      // in the empty hidden eventName first. The response is shown in the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\"   >\r\n	<INPUT type=\"hidden\" name=\"strGroupID\" value=\"");
      out.print( strGroupID );
      out.write("\" >\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n                ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_613", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD align=right valign=top width=\"70\" >\r\n				<INPUT type=\"text\" size=50 maxLength=");
      // The name input's maxLength comes from StaticFinal.INPUT_MAXLENGTH.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" name=\"siteGroupName\" value=\"");
      out.print( strGroupName );
      out.write("\" >\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right valign=top >\r\n                ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_586", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD valign=top >\r\n                <TABLE border=0 cellSpacing=0 cellPadding=0 ddsf >\r\n                    <TR>\r\n                        <TD>\r\n                            <TEXTAREA name=\"description\" cols=50 rows=5 >");
      out.print(strDescription );
      out.write("</TEXTAREA>\r\n                        </TD>\r\n                    </TR>\r\n                    <TR>\r\n                        <TD align=right >\r\n                            ");
      out.write("\r\n                            ");
      // Shows the description length limit by substituting getDescriptionMaxLength into item
      // ITEM_361.
      out.print(HTMLUtil.getItemWithSub("ITEM_361", siteGroupDetailEVO.getDescriptionMaxLength()+"", "or_10_b", locale) );
      out.write("\r\n                        </TD>\r\n                    </TR>\r\n                </TABLE>\r\n            </TD>\r\n        </TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_629", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      // The ten rows pass indexes 1 through 10 together with the matching getPositionInfoEVO1 to
      // getPositionInfoEVO10. The result is fields position1 to position10, all built from the
      // same positionEVOListMap.
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO1(), 1) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_630", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO2(), 2) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_631", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO3(), 3) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_632", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO4(), 4) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_633", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO5(), 5) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_634", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO6(), 6) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_635", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO7(), 7) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_636", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO8(), 8) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_637", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO9(), 9) );
      out.write("\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right width=\"120\" >\r\n            	");
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_638", locale)+ "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n            </TD>\r\n            <TD>\r\n            	");
      out.print( getOption(positionEVOListMap, siteGroupDetailEVO.getPositionInfoEVO10(), 10) );
      out.write("\r\n            </TD>\r\n        </TR>                        \r\n	</FORM>\r\n</TABLE>\r\n<DIV STYLE=\"height:30px;\" ></DIV>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(510);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY skips the buttons entirely. Any result other than EVAL_BODY_INCLUDE redirects
      // out into a BodyContent through pushBody, so the group tag receives the buttons' markup as
      // its body instead of it going straight to the page.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body, which holds both buttons, is written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // The enclosing group tag is set as the parent, so each button handler can reach it.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_070");
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // If doEndTag returns SKIP_PAGE, the rest of the page is dropped at once and this
          // handler is not returned to the pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Returns the handler to its pool so that a later button or request can use it again.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_075");
          // The second button calls the cancelAction script function defined in the page head.
          _jspx_th_bt_assetBt_1.setOnClickFunction("cancelAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the writer that was active before pushBody. It runs under the same
          // condition as pushBody so that the two calls always pair up.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // The group handler goes back to its pool only after its doEndTag has completed.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n\r\n");
      // The two footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without error handling. For any other throwable, out is
      // reset to the page-level writer, because it may still point at a pushed BodyContent.
      // Buffered output is then discarded and the page context's exception handling takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect or SKIP_PAGE, so the page
      // context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
